package com.altelio.laser.controller.oc.controller;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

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

    @Autowired
    private MockMvc mockMvc;

    @Test
    void serviceRuleIsSavedAndDeletionWithoutCodeIsRefused() throws Exception {
        mockMvc.perform(signedIn("/web/ocs/ocstime/saveServiceByRule.json").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"ocstimeCode\":\"OT1\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/ocs/ocstime/queryOcsOcsTimePage.json")).andExpect(jsonPath("$.total").isNumber());
        mockMvc.perform(signedIn("/web/ocs/ocstime/deleteOcsOcsTimeByCode.json"))
                .andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void searchFindsNothingInAnEmptyIndexAndReadsTheRequestChannel() throws Exception {
        mockMvc.perform(signedIn("/web/es/searchengine/find.json")).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn("/web/es/searchengine/fetchNowChannel.json").param("channelCode", "CH1"))
                .andExpect(jsonPath("$.dataObj").value("CH1"));
    }
}
