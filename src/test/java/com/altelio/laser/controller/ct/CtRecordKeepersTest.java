package com.altelio.laser.controller.ct;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/ct controllers of the lead hand-out rules: CtCustclueRuleCon, CtCustclueRuserCon, CtCustCluePprocessCon,
 * CtCustClueCtrCon. Their domains carry the tenant only (no id or code), so a saved record is found by the code that
 * the save answers; its answers carry no id, so get, update, state change and delete cannot address it.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CtRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    /** Saves through base/save{entity}.json; the page query by the answered code returns the record, with the tenant. */
    private void saveAndFind(String base, String entity, String codeField) throws Exception {
        String code = JsonPath.read(mockMvc.perform(signedIn(base + "/save" + entity + ".json"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString(), "$.dataObj");
        mockMvc.perform(signedIn(base + "/query" + entity + "Page.json").param(codeField, code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
    }

    @Test
    void ctCustclueRule() throws Exception {
        saveAndFind("/web/ct/ctCustclueRule", "CtCustclueRule", "custclueRuleCode");
    }

    @Test
    void ctCustclueRuser() throws Exception {
        saveAndFind("/web/ct/ctCustclueRuser", "CtCustclueRuser", "custclueRuserCode");
    }

    @Test
    void ctCustCluePprocess() throws Exception {
        saveAndFind("/web/ct/ctCustCluePprocess", "CtCustCluePprocess", "custCluePprocessCode");
    }

    @Test
    void ctCustClueCtr() throws Exception {
        saveAndFind("/web/ct/ctCustClueCtr", "CtCustClueCtr", "custClueCtrCode");
    }

    @Test
    void aRuleWithoutItsIdIsRefused() throws Exception {
        mockMvc.perform(signedIn("/web/ct/ctCustclueRule/deleteCtCustclueRule.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/ctCustClueCtr/updateCtCustClueCtrState.json").param("dataState", "1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/ctCustCluePprocess/getCtCustCluePprocess.json")).andExpect(content().string(""));
    }
}
