package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/contract (ContractCon): the order service.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OcContractTest {

    private static final String BASE = "/web/oc/contract/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void orderIsReadChangedAndRemoved() throws Exception {
        String billcode = newCode("CBO");
        String contractId = OcOrders.store(mockMvc, billcode, "memberBcode", "P0001");
        mockMvc.perform(signedIn(BASE + "updateContract.json").param("contractId", contractId).param("contractRemark", "gift wrap"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getContract.json").param("contractId", contractId))
                .andExpect(jsonPath("$.contractBillcode").value(billcode)).andExpect(jsonPath("$.contractRemark").value("gift wrap"));
        mockMvc.perform(signedIn(BASE + "updateContractState.json").param("contractId", contractId).param("dataState", "2")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getContract.json").param("contractId", contractId)).andExpect(jsonPath("$.dataState").value(2));
        mockMvc.perform(signedIn(BASE + "deleteContract.json").param("contractId", contractId)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getContract.json").param("contractId", contractId)).andExpect(content().string(""));
    }

    @Test
    void requiredParametersAreChecked() throws Exception {
        mockMvc.perform(signedIn(BASE + "saveContract.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "saveContract.json").param("orderDomainStr", "[]")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "saveContract.json").param("orderDomainStr",
                "[{\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"NOSUCHSKU\",\"goodsCamount\":1}]}]}]"))
                .andExpect(jsonPath("$.msg").value("商品不存在"));
        mockMvc.perform(signedIn(BASE + "updateContractState.json").param("contractId", "1")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateContractSubMoney.json").param("contractId", "1").param("subMoney", "9"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "syncContractBatchState.json")).andExpect(jsonPath("$.msg").value("订单批号为空"));
        mockMvc.perform(signedIn(BASE + "getContract.json")).andExpect(content().string(""));
    }

    /** The payment result is asked for each order number sent (merOrderId), by its payment record. */
    @Test
    void paymentResultTakesTheOrderNumbersSent() throws Exception {
        String order = newCode("PAY");
        stored("pte.ptradeInfo.savePtradeInfo", "businessOrder", order);
        mockMvc.perform(signedIn(BASE + "queryPaymentResult.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "queryPaymentResult.json").param("merOrderId", newCode("PAY")))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj.length()").value(0));
        mockMvc.perform(signedIn(BASE + "queryPaymentResult.json").param("merOrderId", order)).andExpect(content().string(""));
    }
}
