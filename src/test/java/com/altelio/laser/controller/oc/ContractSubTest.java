/*
 * Checks the contract-sub routes: the shared RecordKeeper round trip, the parameter checks of the
 * payment routes, and the empty answer for an order with no payments.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/contractSub (ContractSubCon): the payments of an order paid in several parts.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ContractSubTest {

    private static final String BASE = "/web/oc/contractSub/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void paymentsAreKept() throws Exception {
        // Runs RecordKeeper's round trip over /web/oc/contractSub with the three field names its
        // check takes.
        new RecordKeeper(mockMvc, "/web/oc/contractSub", "ContractSub").check("contractSubId", "contractSubId", "contractSubCode");
    }

    @Test
    void paymentsNeedTheOrderAndTheMoney() throws Exception {
        // A bill code alone, without the money, gets the missing-parameter answer "null".
        mockMvc.perform(signedIn(BASE + "addContractSub.json").param("contractBillcode", "CB-1"))
                .andExpect(jsonPath("$.msg").value("null"));
        // Without orderNo both payment queries stop at the same check and answer the same message.
        mockMvc.perform(signedIn(BASE + "getPaymentData.json")).andExpect(jsonPath("$.msg").value("订单号入参为空!"));
        mockMvc.perform(signedIn(BASE + "getPaymentRecord.json")).andExpect(jsonPath("$.msg").value("订单号入参为空!"));
    }

    @Test
    void paymentRecordsOfAnOrderWithoutPaymentsAreAnEmptyList() throws Exception {
        // An order number with no payments still succeeds, with an empty dataObj rather than an
        // error.
        mockMvc.perform(signedIn(BASE + "getPaymentRecord.json").param("orderNo", "CB-NONE"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj").isEmpty());
    }
}
