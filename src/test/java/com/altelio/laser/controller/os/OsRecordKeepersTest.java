package com.altelio.laser.controller.os;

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
 * The /web/os controllers that keep one kind of record each: OsoauthrightsCon (its memo stands for the code, which the
 * stand-in also names after the route's entity); and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OsRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void osoauthrights() throws Exception {
        new RecordKeeper(mockMvc, "/web/os/osoauthrights", "Osoauthrights").check("oauthRightsId", "oauthRightsId", "memo");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        for (String url : new String[] {
                "/web/os/osoauthrights/%sOsoauthrights.json"}) {
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
