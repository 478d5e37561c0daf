/*
 * Runs the shared RecordKeeper check against four /web/ct controllers in a full Spring Boot
 * context through MockMvc, then checks how some of their endpoints answer when the record id is
 * left out. Each RecordKeeper is built from the MockMvc, the controller's base path and the record
 * name, and check takes three field names as they stand; for these four the first two names are
 * the same. The refusal test sends plain signed-in requests that carry only the non-id parameters.
 */
package com.altelio.laser.controller.ct;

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
 * The /web/ct controllers of the lead hand-out rules, each keeping one kind of record: CtCustclueRuleCon,
 * CtCustclueRuserCon, CtCustCluePprocessCon, CtCustClueCtrCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CtRecordKeepersTest {

    /**
     * Set up by AutoConfigureMockMvc, so every request goes through the application's web layer
     * without a running server.
     */
    @Autowired
    private MockMvc mockMvc;

    @Test
    void ctCustclueRule() throws Exception {
        new RecordKeeper(mockMvc, "/web/ct/ctCustclueRule", "CtCustclueRule").check("custclueRuleId", "custclueRuleId", "custclueRuleCode");
    }

    @Test
    void ctCustclueRuser() throws Exception {
        new RecordKeeper(mockMvc, "/web/ct/ctCustclueRuser", "CtCustclueRuser").check("custclueRuserId", "custclueRuserId", "custclueRuserCode");
    }

    @Test
    void ctCustCluePprocess() throws Exception {
        new RecordKeeper(mockMvc, "/web/ct/ctCustCluePprocess", "CtCustCluePprocess").check("custcluePprocessId", "custcluePprocessId", "custcluePprocessCode");
    }

    @Test
    void ctCustClueCtr() throws Exception {
        new RecordKeeper(mockMvc, "/web/ct/ctCustClueCtr", "CtCustClueCtr").check("custclueCtrId", "custclueCtrId", "custclueCtrCode");
    }

    @Test
    void aRuleWithoutItsIdIsRefused() throws Exception {
        // A delete or state change without its id is expected to answer success false with the
        // literal text null as msg, not a JSON null.
        mockMvc.perform(signedIn("/web/ct/ctCustclueRule/deleteCtCustclueRule.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/ctCustclueRuser/deleteCtCustclueRuser.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        // The state change sends dataState but no id, so the missing id alone decides the refusal.
        mockMvc.perform(signedIn("/web/ct/ctCustClueCtr/updateCtCustClueCtrState.json").param("dataState", "1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        // A get without its id answers an empty body rather than JSON.
        mockMvc.perform(signedIn("/web/ct/ctCustCluePprocess/getCtCustCluePprocess.json")).andExpect(content().string(""));
    }
}
