/*
 * Moves recharges through their review states by calling the recharge endpoints and then checks
 * dataState through the get and page queries. The saved helper creates a recharge under a channel
 * code that only its test uses and returns that recharge's id, so each state check acts on its own
 * record. The offline recharge test depends on the seeded member P0001 and the seeded channel
 * mockQj.
 */
package com.altelio.laser.controller.cp;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/cp/recharge (RechargeCon): an offline recharge is submitted (0 to 1), approved (1 to 2) and carried out
 * (2 to 3), each step only from the state before it; a rejected one goes from 1 to -1. The offline recharge itself
 * needs a kept member and a channel that the tenant keeps for recharges (the seeded mockQj), and is saved with the
 * member's name and the channel's type.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RechargeReviewTest {

    /**
     * The trailing slash lets endpoint names be appended directly.
     */
    private static final String BASE = "/web/cp/recharge/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * The recharge is saved with only a channel code, then found by that channel on the page
     * query, and the id of the first row is returned; the channel must be unused elsewhere for
     * that row to be this recharge.
     */
    private String saved(String channel) throws Exception {
        mockMvc.perform(signedIn(BASE + "saveRecharge.json").param("fchannelCode", channel)).andExpect(jsonPath("$.success").value(true));
        // The cast to Object selects String.valueOf(Object) for the generic result of
        // JsonPath.read.
        return String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn(BASE + "queryBlessingPointPage.json").param("fchannelCode", channel))
                .andReturn().getResponse().getContentAsString(), "$.list[0].rechargeId"));
    }

    @Test
    void rechargeIsSubmittedApprovedAndCarriedOutInTurn() throws Exception {
        String id = saved("RV1");
        // Approval needs state 1, so it is refused at the starting state 0.
        mockMvc.perform(signedIn(BASE + "examineBlessingPointSuccess.json").param("rechargeId", id)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "submissionExamine.json").param("rechargeId", id)).andExpect(jsonPath("$.success").value(true));
        // Carrying out needs state 2, so it is refused at 1.
        mockMvc.perform(signedIn(BASE + "checkBlessingPoint.json").param("rechargeId", id)).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "examineBlessingPointSuccess.json").param("rechargeId", id).param("memo", "ok"))
                .andExpect(jsonPath("$.success").value(true));
        // From 2 the recharge is carried out, reaching 3.
        mockMvc.perform(signedIn(BASE + "checkBlessingPoint.json").param("rechargeId", id)).andExpect(jsonPath("$.success").value(true));
        // The data-state page filtered by this test's channel and state 3 finds exactly this one
        // recharge.
        mockMvc.perform(signedIn(BASE + "queryBlessingPointDataStatePage.json").param("fchannelCode", "RV1").param("dataState", "3"))
                .andExpect(jsonPath("$.total").value(1));
    }

    /** A refusal sent no rechargeId changes no recharge. */
    @Test
    void rejectedRechargeGoesToMinusOne() throws Exception {
        String id = saved("RV2");
        mockMvc.perform(signedIn(BASE + "submissionExamine.json").param("rechargeId", id)).andExpect(jsonPath("$.success").value(true));
        // Without a rechargeId the refusal answers with errorCode noparam.
        mockMvc.perform(signedIn(BASE + "examineBlessingPointFail.json").param("memo", "no")).andExpect(jsonPath("$.errorCode").value("noparam"));
        mockMvc.perform(signedIn(BASE + "getRecharge.json").param("rechargeId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "examineBlessingPointFail.json").param("rechargeId", id).param("memo", "no"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getRecharge.json").param("rechargeId", id)).andExpect(jsonPath("$.dataState").value(-1));
    }

    @Test
    void offlineRechargeNeedsTheMemberAndTheChannel() throws Exception {
        // With no userinfoCode, the message names both required fields.
        mockMvc.perform(signedIn(BASE + "blessingPointRecharge.json").param("fchannelCode", "C1"))
                .andExpect(jsonPath("$.msg").value("UserinfoCode FchannelCode"));
        // An unknown member is refused with a message that names the member lookup result.
        mockMvc.perform(signedIn(BASE + "blessingPointRecharge.json").param("fchannelCode", "C1").param("userinfoCode", "NO-SUCH-MEMBER"))
                .andExpect(jsonPath("$.msg").value("umUserinfoReDomainBean"));
        // The member is known, but C1 is not a recharge channel of the tenant, so a third message
        // is given.
        mockMvc.perform(signedIn(BASE + "blessingPointRecharge.json").param("fchannelCode", "C1").param("userinfoCode", "P0001"))
                .andExpect(jsonPath("$.msg").value("数据为空"));
        mockMvc.perform(signedIn(BASE + "blessingPointRecharge.json").param("fchannelCode", "mockQj").param("userinfoCode", "P0001")
                .param("rechargeMoney", "15")).andExpect(jsonPath("$.success").value(true));
        // The name "Demo Company" and the type "BANK" are copied onto the recharge from the seeded
        // member and channel.
        mockMvc.perform(signedIn(BASE + "queryBlessingPointPage.json").param("fchannelCode", "mockQj").param("userinfoCode", "P0001"))
                .andExpect(jsonPath("$.list[0].rechargeMoney").value(15)).andExpect(jsonPath("$.list[0].userinfoName").value("Demo Company"))
                .andExpect(jsonPath("$.list[0].fchannelClassifyCode").value("BANK"));
        // Without a rechargeId, both submission and carrying out answer with the message "null".
        mockMvc.perform(signedIn(BASE + "submissionExamine.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "checkBlessingPoint.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
