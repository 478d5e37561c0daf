/*
 * Drives /web/oc/contractEngine. The pay-back test saves through two URLs and reads each kept
 * record back from the platform by its code. The state tests store an order under a fresh billcode
 * with OcOrders.store and call a next-step or batch endpoint. They then read dataState back
 * through /web/oc/contract/getContract.json. Refusals are checked through msg, errorCode or
 * success.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/contractEngine: the refund process (oc.controller.ContractEngineCon) and the order engine
 * (order.controller.ContractEngineCon): the pay-back keeps the state sent, the next step moves an order to its next state or
 * to the state sent.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ContractEngineTest {

    private static final String BASE = "/web/oc/contractEngine/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void payBackKeepsTheStateSent() throws Exception {
        // Both the engine path and /web/oc/occontract take the same save and answer the new
        // pay-back code in dataObj.
        for (String url : new String[] {BASE + "sendSavePayBack.json", "/web/oc/occontract/sendSavePayBack.json"}) {
            String code = read(mockMvc, url, "$.dataObj", "dataState", "1");
            // The kept record's dataState is 1, the value sent.
            assertEquals(1, JSON.parseObject(RecordKeeper.platform("oc.ocContractEngine.getPayBack", "payBackCode", code)).getIntValue("dataState"));
        }
    }

    @Test
    void nextStepNeedsTheBillcodeAndIsSentToTheEngine() throws Exception {
        // Without a billcode, errorCode is error and msg is the text null. A billcode of no stored
        // order gives success false.
        mockMvc.perform(signedIn(BASE + "sendContractNext.json"))
                .andExpect(jsonPath("$.errorCode").value("error")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "sendContractNext.json").param("contractBillcode", "CB-NEXT"))
                .andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void nextStepMovesTheOrderToItsNextStateOrTheStateSent() throws Exception {
        String billcode = newCode("CBN");
        // A freshly stored order is in state 0, the old state the batch test also relies on, so a
        // plain next step moves it to 1.
        String contractId = OcOrders.store(mockMvc, billcode);
        mockMvc.perform(signedIn(BASE + "sendContractNext.json").param("contractBillcode", billcode)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/oc/contract/getContract.json").param("contractId", contractId)).andExpect(jsonPath("$.dataState").value(1));
        // dataStatestr 4 sets that state directly, skipping 2 and 3.
        mockMvc.perform(signedIn(BASE + "sendContractNextBySg.json").param("contractBillcode", billcode).param("dataStatestr", "4"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/oc/contract/getContract.json").param("contractId", contractId)).andExpect(jsonPath("$.dataState").value(4));
    }

    @Test
    void shippingIsRefusedWhileARefundOfTheOrderAwaitsAudit() throws Exception {
        String billcode = newCode("CBS");
        // The order has money 10 and one goods line CG1 with amount 1, which the refund below
        // names in full.
        OcOrders.store(mockMvc, billcode, "contractMoney", "10", "goodsList[0].contractGoodsCode", "CG1", "goodsList[0].goodsCamount", "1");
        // The refund is sent as JSON in params, and it stays pending audit.
        mockMvc.perform(signedIn("/web/oc/refund/saveRefund.json").param("params", "{\"contractBillcode\":\"" + billcode
                        + "\",\"refundMoney\":10,\"ocRefundGoodsBeanList\":[{\"contractGoodsCode\":\"CG1\",\"goodsCamount\":1}]}"))
                .andExpect(jsonPath("$.success").value(true));
        // With a refund awaiting audit, the step is refused with 当前订单已发起退款退货申请，请审核后再选择发货 (a refund
        // and return request is open for this order; audit it before choosing to ship).
        mockMvc.perform(signedIn(BASE + "sendContractNextBySg.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.msg").value("当前订单已发起退款退货申请，请审核后再选择发货"));
    }

    @Test
    void batchStateChangeMovesTheOrdersInTheOldState() throws Exception {
        String billcode = newCode("CBE");
        String contractId = OcOrders.store(mockMvc, billcode);
        // contractBillcodeStr carries the billcodes. The order found in old state 0 is moved to 3.
        mockMvc.perform(signedIn(BASE + "sendDataStateBatch.json").param("contractBillcodeStr", billcode).param("dataState", "3")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/oc/contract/getContract.json").param("contractId", contractId))
                .andExpect(jsonPath("$.dataState").value(3));
    }

    @Test
    void batchStateChangeNeedsBothStatesAndOrdersInTheOldState() throws Exception {
        // Without oldDataState and billcodes, msg is the text null.
        mockMvc.perform(signedIn(BASE + "sendDataStateBatch.json").param("dataState", "3"))
                .andExpect(jsonPath("$.msg").value("null"));
        // When no order with the given billcode is in old state 2, the answer is 订单状态有误 (order
        // state is wrong).
        mockMvc.perform(signedIn(BASE + "sendDataStateBatch.json").param("dataState", "3").param("oldDataState", "2")
                        .param("contractBillcodeStr", "CB-NONE"))
                .andExpect(jsonPath("$.msg").value("订单状态有误"));
        // The batch next step with no parameters also answers msg as the text null.
        mockMvc.perform(signedIn(BASE + "sendBatchContractNext.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
