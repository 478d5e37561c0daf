/*
 * Runs the shared RecordKeeper check on the bank card, user bank and recharge controllers, then
 * one loop that calls get, delete and state update on each without an id. Each URL template has a
 * %s for the action verb, so one list of three templates covers all three verbs for every
 * controller.
 */
package com.altelio.laser.controller.cp;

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
 * The /web/cp controllers that keep one kind of record each: BankCardCon, UserbankCon, RechargeCon (a recharge has no
 * code of its own, so it is found by its channel code).
 */
@SpringBootTest
@AutoConfigureMockMvc
class CpRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void bankCard() throws Exception {
        // The first two names differ in case, bankcardId against bankCardId, so they are passed
        // separately.
        new RecordKeeper(mockMvc, "/web/cp/bankCard", "BankCard").check("bankcardId", "bankCardId", "bankCardCode");
    }

    @Test
    void userbank() throws Exception {
        new RecordKeeper(mockMvc, "/web/cp/userbank", "Userbank").check("userbankId", "userbankId", "userbankCode");
    }

    @Test
    void recharge() throws Exception {
        new RecordKeeper(mockMvc, "/web/cp/recharge", "Recharge").check("rechargeId", "rechargeId", "fchannelCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        for (String url : new String[] {
                "/web/cp/bankCard/%sBankCard.json",
                "/web/cp/userbank/%sUserbank.json",
                "/web/cp/recharge/%sRecharge.json"}) {
            // A get without an id answers an empty body, while a delete fails with the text null
            // as its message.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false))
                    .andExpect(jsonPath("$.msg").value("null"));
            // The update verb becomes the state endpoint; for example, the recharge template gives
            // /web/cp/recharge/updateRechargeState.json, which fails when given dataState but no
            // id.
            mockMvc.perform(signedIn(String.format(url, "update").replace(".json", "State.json")).param("dataState", "1"))
                    .andExpect(jsonPath("$.success").value(false));
        }
    }
}
