package com.altelio.laser.controller.qt;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/qt controllers that keep one kind of record each: QtRecruitCon, QuestproCon (and options), QuesttempCon,
 * QuestuserCon (and values); and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class QtRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void questpro() throws Exception {
        new RecordKeeper(mockMvc, "/web/qt/questpro", "Questpro").check("questproId", "questproId", "questproCode");
    }

    @Test
    void questproOption() throws Exception {
        new RecordKeeper(mockMvc, "/web/qt/questpro", "QuestproOption").check("questproOptionId", "questproOptionId", "questproOptionCode");
    }

    @Test
    void questuser() throws Exception {
        new RecordKeeper(mockMvc, "/web/qt/Questuser", "Questuser").check("questuserId", "questuserId", "questuserCode");
    }

    @Test
    void questuserValue() throws Exception {
        new RecordKeeper(mockMvc, "/web/qt/Questuser", "QuestuserValue").check("questuserValueId", "questuserValueId", "questuserValueCode");
    }

    @Test
    void qtRecruit() throws Exception {
        new RecordKeeper(mockMvc, "/web/qt/recruit", "Recruit").check("recruitId", "recruitId", "recruitCode");
    }

    @Test
    void questtemp() throws Exception {
        new RecordKeeper(mockMvc, "/web/qt/questtemp", "Questtemp").check("questtempId", "questtempId", "questtempCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        for (String url : new String[] {
                "/web/qt/questpro/%sQuestpro.json",
                "/web/qt/questpro/%sQuestproOption.json",
                "/web/qt/Questuser/%sQuestuser.json",
                "/web/qt/Questuser/%sQuestuserValue.json",
                "/web/qt/recruit/%sRecruit.json",
                "/web/qt/questtemp/%sQuesttemp.json"}) {
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
