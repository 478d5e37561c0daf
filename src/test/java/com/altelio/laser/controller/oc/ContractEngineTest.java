/*
 * Drives the contract-engine routes through MockMvc as a signed-in user and checks the JSON each
 * one answers. Every request is built with signedIn on the shared BASE prefix. The batch state
 * test first stores a fresh order through OcOrders.store under a unique bill code from newCode,
 * then reads it back through the order service to see the new state. The other tests send requests
 * with a parameter missing and check the controller's error answer, or check the message naming
 * the engine route the call was passed on to.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/contractEngine: the refund process (ContractEngineCon, 071_controller) and the order engine
 * (ContractEngineCon, 073_order). The stand-in keeps the pay-back it is sent and changes the state of the orders; the
 * engine's next step is no route it serves, so those tests check the controllers' own checks and that the call goes on
 * to the engine's route.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ContractEngineTest {

    /**
     * Prefix of every route in this class; each test appends the action name and the .json suffix.
     */
    private static final String BASE = "/web/oc/contractEngine/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void payBackIsSentToTheEngine() throws Exception {
        // dataState 1 is the only parameter sent; success with a dataObj present shows the
        // pay-back went through.
        mockMvc.perform(signedIn(BASE + "sendSavePayBack.json").param("dataState", "1"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj").exists());
    }

    @Test
    void nextStepNeedsTheBillcodeAndIsSentToTheEngine() throws Exception {
        // Without contractBillcode the controller stops before the engine and answers errorCode
        // "error" with a msg holding the text "null".
        mockMvc.perform(signedIn(BASE + "sendContractNext.json"))
                .andExpect(jsonPath("$.errorCode").value("error")).andExpect(jsonPath("$.msg").value("null"));
        // With a bill code the check passes, and the message naming the engine route is how
        // reaching the engine is observed.
        mockMvc.perform(signedIn(BASE + "sendContractNext.json").param("contractBillcode", "CB-NEXT"))
                .andExpect(jsonPath("$.msg").value("route not served: oc.ocContractEngine.sendContractNext"));
    }

    @Test
    void batchStateChangeMovesTheOrdersInTheOldState() throws Exception {
        // A fresh bill code keeps this order apart from orders other tests store.
        String billcode = newCode("CBE");
        String contractId = OcOrders.store(mockMvc, billcode);
        // The test expects the stored order to be in state 0, so oldDataState 0 matches it and it
        // moves to 3.
        mockMvc.perform(signedIn(BASE + "sendDataStateBatch.json").param("contractBillcodeStr", billcode).param("dataState", "3")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        // Reading by contractId confirms the change was stored, not only accepted.
        mockMvc.perform(signedIn("/web/oc/contract/getContract.json").param("contractId", contractId))
                .andExpect(jsonPath("$.dataState").value(3));
    }

    @Test
    void batchStateChangeNeedsBothStatesAndOrdersInTheOldState() throws Exception {
        // With no oldDataState and no bill codes, msg "null" is the missing-parameter answer.
        mockMvc.perform(signedIn(BASE + "sendDataStateBatch.json").param("dataState", "3"))
                .andExpect(jsonPath("$.msg").value("null"));
        // CB-NONE matches no stored order, so none is in state 2 and the controller answers its
        // order-state message.
        mockMvc.perform(signedIn(BASE + "sendDataStateBatch.json").param("dataState", "3").param("oldDataState", "2")
                        .param("contractBillcodeStr", "CB-NONE"))
                .andExpect(jsonPath("$.msg").value("订单状态有误"));
        // The batch next-step route, given no parameters, answers the same missing-parameter
        // message.
        mockMvc.perform(signedIn(BASE + "sendBatchContractNext.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
