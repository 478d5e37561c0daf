package com.altelio.laser.controller.pte;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/pte: payment (PayCon), the settlement base (BalanceBaseCon) and the sends (PteChannelsendCon,
 * PteChannelsendlistCon), whose routes are no record verbs: the stand-in refuses them, so these check what the
 * controllers check and pass on.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PteSendsAndPayTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void payingWithoutABillOrForAnUnknownBillAnswersNothing() throws Exception {
        mockMvc.perform(signedIn("/web/pte/pay/saveOrderToPay.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn("/web/pte/pay/saveOrderToPay.json").param("contractBillcode", "NOSUCHBILL"))
                .andExpect(content().string(""));
        mockMvc.perform(signedIn("/web/pte/pay/paymentCommit.json").param("ptradeSeqno", "PT1"))
                .andExpect(content().string(""));
    }

    @Test
    void settlementAndSendsArePassedToTheirRoutes() throws Exception {
        mockMvc.perform(signedIn("/web/pte/balanceBase/sendSaveBalanceop.json").param("balanceopCode", "BO1"))
                .andExpect(jsonPath("$.dataObj").value("BO1"));
        mockMvc.perform(signedIn("/web/pte/channelsend/autoSend.json"))
                .andExpect(jsonPath("$.msg", containsString("pte.pteChannelsend.autoSend")));
        mockMvc.perform(signedIn("/web/pte/channelsendlist/loadSendChannelsendlistProcess.json"))
                .andExpect(jsonPath("$.msg", containsString("loadSendChannelsendlistProcess")));
    }
}
