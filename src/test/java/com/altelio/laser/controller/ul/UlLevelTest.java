/*
 * Checks three level features under /web/ul. The initialisation test saves through MockMvc, takes
 * the returned code from dataObj and reads the record straight from the platform with
 * HtmlIBaseService, without going through the controller. The rule test saves a rule under a
 * random api name and reads the rule list before and after saving a level list for that api and
 * member P0001. It ends by reading the rule by api with and without levelCode.
 */
package com.altelio.laser.controller.ul;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.service.HtmlIBaseService;
import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ul/ulLevelBase, /web/ul/ulLevelListconf and the rules of /web/ul/ulLevelRule; the record keeping of the
 * level rules, clearings and lists is in UlRecordKeepersTest.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UlLevelTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Used to read the saved initialisation back from the platform route directly, not through a
     * controller.
     */
    @Autowired
    private HtmlIBaseService htmlIBaseService;

    @Test
    void levelInitialisationIsKeptForTheSignedInMember() throws Exception {
        // The generic JsonPath.read result is assigned to String, so dataObj must hold a string or
        // the assignment fails with a cast error.
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/ul/ulLevelBase/saveUlLevelInitialization.json")
                .param("levelUserqua", "buy")).andExpect(jsonPath("$.success").value(true))
                .andReturn().getResponse().getContentAsString(), "$.dataObj");
        // The map names the platform route, and sendMesReJson's answer is parsed as a JSON object
        // with fastjson.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ul.levelBase.getUlLevelInitialization");
        pmap.putParam("ulLevelInitializationCode", code);
        JSONObject kept = JSON.parseObject(htmlIBaseService.sendMesReJson(pmap));
        // Of the three values checked, only levelUserqua was sent by the save; the member code and
        // name come from the signed-in request.
        assertEquals("P0001", kept.getString("memberMcode"));
        assertEquals("Demo Company", kept.getString("memberMname"));
        assertEquals("buy", kept.getString("levelUserqua"));
    }

    @Test
    void levelListCacheIsLoaded() throws Exception {
        // Only success true is checked; the loaded cache itself is not inspected.
        mockMvc.perform(signedIn("/web/ul/ulLevelListconf/queryLevelListconfCache.json")).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void rulesAreMarkedJoinedWhereTheUserHasALevelListOfTheirEvent() throws Exception {
        // Eight characters of a random UUID give a fresh api name per run, so list[0] of the
        // queries below can be taken as this rule.
        String api = "api" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/saveUlLevelRule.json").param("levelRuleApi", api).param("levelCode", "L1"))
                .andExpect(jsonPath("$.success").value(true));
        // Before any level list exists for the api the rule reads dataState 98; once the level
        // list for P0001 is saved the same query must read 99.
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/queryAddUlByUser.json").param("levelRuleApi", api))
                .andExpect(jsonPath("$.list[0].dataState").value(98));
        mockMvc.perform(signedIn("/web/ul/ulLevelUllist/saveUlLevelUllist.json").param("levelRuleApi", api).param("memberCode", "P0001"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/queryAddUlByUser.json").param("levelRuleApi", api))
                .andExpect(jsonPath("$.list[0].dataState").value(99));
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/getUlLevelRuleByLevelRuleApi.json").param("levelRuleApi", api).param("levelCode", "L1"))
                .andExpect(jsonPath("$.levelRuleApi").value(api));
        // Without levelCode the lookup answers with an empty body, so the rule is found only with
        // both api and levelCode.
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/getUlLevelRuleByLevelRuleApi.json").param("levelRuleApi", api))
                .andExpect(content().string(""));
    }
}
