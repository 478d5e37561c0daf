package com.altelio.laser.controller.co;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Contract orders of /web/co/corder (CorderCon): an order is saved and found by the page query; the offline payment
 * moves only an order awaiting payment (state 1); the checks of the order changes.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CorderTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void anOrderIsSavedForTheTenantAndFoundByThePageQuery() throws Exception {
        mockMvc.perform(signedIn("/web/co/corder/saveCorder.json").param("corderCode", "CO-1").param("contractBillcode", "CB-CO-1"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj").value("CO-1"));
        mockMvc.perform(signedIn("/web/co/corder/queryCorderPage.json").param("corderCode", "CO-1"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].contractBillcode").value("CB-CO-1"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andExpect(jsonPath("$.list[0].dataState").value(0));
    }

    @Test
    void anOfflinePaymentMovesOnlyAnOrderAwaitingPayment() throws Exception {
        mockMvc.perform(signedIn("/web/co/corder/offlinePayContractState.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/co/corder/saveCorder.json").param("corderCode", "CO-PAY")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/co/corder/offlinePayContractState.json").param("corderCode", "CO-PAY"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/co/corder/queryCorderPage.json").param("corderCode", "CO-PAY"))
                .andExpect(jsonPath("$.list[0].dataState").value(0));
    }

    @Test
    void orderChangesNeedTheirParameters() throws Exception {
        mockMvc.perform(signedIn("/web/co/corder/updateContractSubMoney.json").param("corderId", "1").param("subMoney", "10"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/co/corder/updateByContractBillcodeContractState.json").param("contractBillcode", "CB").param("dataState", "2"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/co/corder/updateByContractBillcodeDisplay.json").param("contractBillcode", "CB"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/co/corder/updateContractState.json").param("corderId", "1"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/co/corder/salesmanSaveCorder.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/co/corder/getCorder.json")).andExpect(content().string(""));
    }

    @Test
    void theFreightCheckNeedsTheGoods() throws Exception {
        mockMvc.perform(signedIn("/web/co/corder/checkCalculateFreightFare.json")).andExpect(jsonPath("$.msg").value("参数为空"));
        mockMvc.perform(signedIn("/web/co/corder/checkCalculateFreightFare.json").param("skuIdStr", "[]"))
                .andExpect(jsonPath("$.msg").value("传入参数异常"));
    }
}
