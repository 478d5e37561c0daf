/*
 * Checks the service-time rule endpoints, where save and update take JSON bodies, and the search
 * endpoints. A rule is found again by a random code, and the ocstimeId listed with it drives the
 * update; the rule is then deleted by its updated code. For search, two skus share a random word,
 * and a page size of 1 shows that the total counts both skus while the list holds one, both for
 * find with request parameters and for search with a body.
 */
package com.altelio.laser.controller.oc.controller;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ocs/ocstime and /web/es/searchengine.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OcsAndSearchTest {

    private static final String BASE = "/web/ocs/ocstime/";

    @Autowired
    private MockMvc mockMvc;

    /** The rule is kept for the tenant and the user; its code changes with the update, and it is deleted by code. */
    @Test
    void serviceRuleIsKept() throws Exception {
        // Eight characters of a random UUID give a code that no earlier run has used.
        String code = "OT" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn(BASE + "saveServiceByRule.json").contentType(MediaType.APPLICATION_JSON).content("{\"ocstimeCode\":\"" + code + "\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // Only the code is sent; the tenant and user on the page come from the signed-in user.
        String page = mockMvc.perform(signedIn(BASE + "queryOcsOcsTimePage.json").param("ocstimeCode", code))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andExpect(jsonPath("$.list[0].ocstimeCode").value(code))
                .andExpect(jsonPath("$.list[0].userCode").value("U0001")).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].ocstimeId"));
        // The id goes into the body unquoted, as a number. The update changes the code to U plus
        // the old code, so the delete and the recount use the new code.
        mockMvc.perform(signedIn(BASE + "updateOcsTime.json").contentType(MediaType.APPLICATION_JSON)
                .content("{\"ocstimeId\":" + id + ",\"ocstimeCode\":\"U" + code + "\"}")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "deleteOcsOcsTimeByCode.json").param("ocstimeCode", "U" + code)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryOcsOcsTimePage.json").param("ocstimeCode", "U" + code)).andExpect(jsonPath("$.total").value(0));
        // A delete without a code answers with a message naming the missing ocstimeCode.
        mockMvc.perform(signedIn(BASE + "deleteOcsOcsTimeByCode.json")).andExpect(jsonPath("$.msg").value("ocstimeCode is null"));
    }

    /** The search finds the tenant's skus holding the words; the new search takes its conditions from the body. */
    @Test
    void searchFindsTheSkusByWords() throws Exception {
        String word = "W" + UUID.randomUUID().toString().substring(0, 8);
        // Both sku names hold the random word, so exactly two skus match it.
        for (String name : new String[] {"Blue " + word, "Red " + word}) {
            mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuName", name)).andExpect(jsonPath("$.success").value(true));
        }
        mockMvc.perform(signedIn("/web/es/searchengine/find.json").param("searchParam", word).param("rows", "1"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list.length()").value(1));
        mockMvc.perform(signedIn("/web/es/searchengine/search.json").contentType(MediaType.APPLICATION_JSON)
                .content("{\"boolMap\":{\"skuName\":\"" + word + "\"},\"pageMap\":{\"rows\":1}}"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list.length()").value(1));
        // fetchNowChannel hands back the channel code it is given in dataObj.
        mockMvc.perform(signedIn("/web/es/searchengine/fetchNowChannel.json").param("channelCode", "CH1"))
                .andExpect(jsonPath("$.dataObj").value("CH1"));
    }
}
