/*
 * Drives the qt endpoints through MockMvc as the member that signedIn supplies, with each test
 * sending form parameters and checking the JSON or raw body that comes back. Six tests pass a base
 * path, a record name and three field names to RecordKeeper.check. The other tests follow one flow
 * step by step, reading ids and codes out of one response with JsonPath and sending them in the
 * next request. Records persist between requests in the shared Spring context, so later steps
 * depend on what earlier ones saved, and counts are checked against a reading taken first.
 */
package com.altelio.laser.controller.qt;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.jayway.jsonpath.JsonPath;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/qt controllers that keep one kind of record each: QtRecruitCon, QuestproCon (and options), QuesttempCon,
 * QuestuserCon (and values); a withdrawn recruit restored by its update; the position types of the tenant; a template
 * saved with its questions and options; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class QtRecordKeepersTest {

    /**
     * One MockMvc from the shared Spring Boot test context, so every request reaches the real
     * controllers without a running server.
     */
    @Autowired
    private MockMvc mockMvc;

    @Test
    void questpro() throws Exception {
        // Questpro and QuestproOption share the base path /web/qt/questpro, and only the record
        // name and field names differ between the two calls.
        new RecordKeeper(mockMvc, "/web/qt/questpro", "Questpro").check("questproId", "questproId", "questproCode");
    }

    @Test
    void questproOption() throws Exception {
        new RecordKeeper(mockMvc, "/web/qt/questpro", "QuestproOption").check("questproOptionId", "questproOptionId", "questproOptionCode");
    }

    @Test
    void questuser() throws Exception {
        // The Questuser path is capitalised, unlike the other qt paths, and it matches the
        // Questuser URLs used in missingIdGetsTheControllersOwnAnswer.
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
    void withdrawnRecruitIsRestoredByItsUpdate() throws Exception {
        String base = "/web/qt/recruit/";
        // A recruit is saved, set to dataState -1 and then updated, and afterwards reads back as
        // dataState 0.
        mockMvc.perform(signedIn(base + "saveRecruit.json").param("recruitCode", "RW1")).andExpect(jsonPath("$.success").value(true));
        // memberBcode P0001 on the listed row comes from the signed-in member, since the save sent
        // only a recruitCode.
        String page = mockMvc.perform(signedIn(base + "queryRecruitPage.json").param("recruitCode", "RW1"))
                .andExpect(jsonPath("$.list[0].memberBcode").value("P0001")).andReturn().getResponse().getContentAsString();
        // JsonPath returns the id as a number, and the cast to Object makes String.valueOf use its
        // Object overload, so an id of 42 becomes "42" for the request parameters.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].recruitId"));
        // oldDataState 0 names the state the record is expected to be in before it moves to -1.
        mockMvc.perform(signedIn(base + "updateRecruitState.json").param("recruitId", id).param("dataState", "-1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // The update sends no dataState, yet the read below finds 0, so updateRecruit itself puts
        // the state back.
        mockMvc.perform(signedIn(base + "updateRecruit.json").param("recruitId", id).param("recruitCode", "RW1"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "getRecruit.json").param("recruitId", id)).andExpect(jsonPath("$.dataState").value(0));
    }

    @Test
    void positionTypesAreTheTenantsSetting() throws Exception {
        // the tenant's position types, a setting of the platform cache
        SupDisUtil.setMap("DdFalgSetting-key", "00000001-PositionJson-PositionJson", "[{\"name\":\"Sales\"}]");
        // The body is compared as the raw string, so the controller must return the cached JSON
        // exactly as stored, with no success or dataObj wrapper around it.
        mockMvc.perform(signedIn("/web/qt/recruit/queryPositionTypeList.json")).andExpect(content().string("[{\"name\":\"Sales\"}]"));
    }

    @Test
    void templateIsSavedWithItsQuestionsAndTheirOptions() throws Exception {
        // Counting the templates first makes the +1 check below hold whatever earlier tests left
        // in the store.
        int templates = JsonPath.read(mockMvc.perform(signedIn("/web/qt/questtemp/queryQuesttempPage.json"))
                .andReturn().getResponse().getContentAsString(), "$.total");
        // paramStr holds one template entry with a question whose option list has code OPT1, and
        // the save answers with the new template code in dataObj.
        String saved = mockMvc.perform(signedIn("/web/qt/questtemp/saveQuest.json").param("paramStr",
                "{\"questtempList\":[{\"qtQuestpro\":{\"questproOptionList\":[{\"questproOptionCode\":\"OPT1\"}]}}]}"))
                .andReturn().getResponse().getContentAsString();
        mockMvc.perform(signedIn("/web/qt/questtemp/queryQuesttempPage.json")).andExpect(jsonPath("$.total").value(templates + 1));
        // Filtering by the code from dataObj narrows the page to this one template, and its first
        // question gives the questproCode used to look up the option.
        String page = mockMvc.perform(signedIn("/web/qt/questtemp/queryQuesttempPage.json")
                .param("questtempCode", (String) JsonPath.read(saved, "$.dataObj"))).andReturn().getResponse().getContentAsString();
        // Finding OPT1 under the question's code shows that the option was saved together with the
        // question and the template.
        mockMvc.perform(signedIn("/web/qt/questpro/queryQuestproOptionPage.json")
                .param("questproCode", (String) JsonPath.read(page, "$.list[0].questtempList[0].questproCode")))
                .andExpect(jsonPath("$.list[0].questproOptionCode").value("OPT1"));
        // Without paramStr the save answers with the text "null" in msg rather than failing the
        // request.
        mockMvc.perform(signedIn("/web/qt/questtemp/saveQuest.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each pattern takes get or delete in place of %s. No id parameter is sent, so get must
        // return an empty body and delete must report success false.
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

    /** The cities of the recruitments kept are listed once each. */
    @Test
    void recruitmentCitiesAreListed() throws Exception {
        // Adding nanoTime keeps this city apart from cities stored by other tests, so the filter
        // below matches only the two records stored here.
        String city = "City" + System.nanoTime();
        // The same city is stored twice, and the JsonPath filter picks every entry equal to it, so
        // hasSize(1) proves the list removes duplicates.
        RecordKeeper.stored("qt.recruit.saverecruit", "recruitCity", city);
        RecordKeeper.stored("qt.recruit.saverecruit", "recruitCity", city);
        mockMvc.perform(signedIn("/web/qt/recruit/getQtRecruitCityList.json"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj[?(@ == '" + city + "')]").value(hasSize(1)));
    }
}
