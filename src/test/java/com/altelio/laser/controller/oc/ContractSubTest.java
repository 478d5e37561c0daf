package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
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
        new RecordKeeper(mockMvc, "/web/oc/contractSub", "ContractSub").check("contractSubId", "contractSubId", "contractSubCode");
    }

    @Test
    void paymentsNeedTheOrderAndTheMoney() throws Exception {
        mockMvc.perform(signedIn(BASE + "addContractSub.json").param("contractBillcode", "CB-1"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "getPaymentData.json")).andExpect(jsonPath("$.msg").value("订单号入参为空!"));
        mockMvc.perform(signedIn(BASE + "getPaymentRecord.json")).andExpect(jsonPath("$.msg").value("订单号入参为空!"));
    }

    /** The whole remaining money paid on an order in state 5 that has no memberGname yet. */
    @Test
    void paymentOfAnOrderInStateFiveWithoutMemberGnameIsKept() throws Exception {
        String billcode = newCode("CBS");
        stored("oc.contract.saveContract", "contractBillcode", billcode, "memberBcode", "P0001", "dataState", "5", "dataBmoney", "100");
        mockMvc.perform(signedIn(BASE + "addContractSub.json").param("contractBillcode", billcode).param("contractSubGmoney", "100"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void paymentsOfAnotherMembersOrderAreNotShown() throws Exception {
        String billcode = newCode("CBO");
        stored("oc.contract.saveContract", "contractBillcode", billcode, "memberBcode", "P9999", "dataBmoney", "100",
                "contractEarnest", "10", "contractPaymoney", "0", "contractPaygmoney", "0");
        mockMvc.perform(signedIn(BASE + "getPaymentData.json").param("orderNo", billcode)).andExpect(jsonPath("$.msg").value("无操作权限"));
        mockMvc.perform(signedIn(BASE + "getPaymentRecord.json").param("orderNo", billcode)).andExpect(jsonPath("$.msg").value("无操作权限"));
    }

    @Test
    void paymentRecordsOfAnOrderWithoutPaymentsAreAnEmptyList() throws Exception {
        mockMvc.perform(signedIn(BASE + "getPaymentRecord.json").param("orderNo", "CB-NONE"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj").isEmpty());
    }
}
