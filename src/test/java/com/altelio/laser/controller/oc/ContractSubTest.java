/*
 * Tests the payment records of an order through MockMvc against the full Spring context. Each test
 * either seeds rows with stored or RecordKeeper, or uses rows it has just made, and then checks
 * the JSON answer of signedIn requests. Fresh codes from newCode keep each test's orders apart
 * from rows left by other tests. Ownership turns on memberBcode: the expectations treat P0001 as
 * the signed-in user's member and P9999 as another member. Pages are read back through read with a
 * code filter to find the ids that later requests need.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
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

    /**
     * Ends with a slash so each endpoint name is appended directly.
     */
    private static final String BASE = "/web/oc/contractSub/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void paymentsAreKept() throws Exception {
        new RecordKeeper(mockMvc, "/web/oc/contractSub", "ContractSub").check("contractSubId", "contractSubId", "contractSubCode");
    }

    @Test
    void paymentsNeedTheOrderAndTheMoney() throws Exception {
        // The money parameter contractSubGmoney is left out, and the answer's msg is expected to
        // be the literal text "null".
        mockMvc.perform(signedIn(BASE + "addContractSub.json").param("contractBillcode", "CB-1"))
                .andExpect(jsonPath("$.msg").value("null"));
        // Without orderNo, both read endpoints answer the same empty-order-number message before
        // looking anything up.
        mockMvc.perform(signedIn(BASE + "getPaymentData.json")).andExpect(jsonPath("$.msg").value("订单号入参为空!"));
        mockMvc.perform(signedIn(BASE + "getPaymentRecord.json")).andExpect(jsonPath("$.msg").value("订单号入参为空!"));
    }

    /** The whole remaining money paid on an order in state 5 that has no memberGname yet. */
    @Test
    void paymentOfAnOrderInStateFiveWithoutMemberGnameIsKept() throws Exception {
        String billcode = newCode("CBS");
        // The order is in state 5 with dataBmoney 100 and no memberGname, so the 100 paid below is
        // the whole amount due.
        stored("oc.contract.saveContract", "contractBillcode", billcode, "memberBcode", "P0001", "dataState", "5", "dataBmoney", "100");
        mockMvc.perform(signedIn(BASE + "addContractSub.json").param("contractBillcode", billcode).param("contractSubGmoney", "100"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void paymentsOfAnotherMembersOrderAreNotShown() throws Exception {
        String billcode = newCode("CBO");
        // The earnest and paid-money fields are filled, so the refusal checked below comes for an
        // order with complete money data.
        stored("oc.contract.saveContract", "contractBillcode", billcode, "memberBcode", "P9999", "dataBmoney", "100",
                "contractEarnest", "10", "contractPaymoney", "0", "contractPaygmoney", "0");
        mockMvc.perform(signedIn(BASE + "getPaymentData.json").param("orderNo", billcode)).andExpect(jsonPath("$.msg").value("无操作权限"));
        mockMvc.perform(signedIn(BASE + "getPaymentRecord.json").param("orderNo", billcode)).andExpect(jsonPath("$.msg").value("无操作权限"));
    }

    /** A payment of another member's order is not changed, moved or removed by its id; one of the user's own order is. */
    @Test
    void paymentsOfAnotherMembersOrderAreNotChanged() throws Exception {
        String other = newCode("CBO");
        String own = newCode("CBU");
        stored("oc.contract.saveContract", "contractBillcode", other, "memberBcode", "P9999");
        stored("oc.contract.saveContract", "contractBillcode", own, "memberBcode", "P0001");
        // Only the other member's payment gets dataState 0, so the state check below can show that
        // the refused update left it unchanged.
        stored("oc.contractSub.saveContractSub", "contractSubCode", other, "contractBillcode", other, "memberBcode", "P9999", "dataState", "0");
        stored("oc.contractSub.saveContractSub", "contractSubCode", own, "contractBillcode", own, "memberBcode", "P0001");
        // The id is looked up on the page filtered by this test's fresh contractSubCode, so the
        // first row is the seeded payment.
        String id = read(mockMvc, BASE + "queryContractSubPage.json", "$.list[0].contractSubId", "contractSubCode", other);
        mockMvc.perform(signedIn(BASE + "updateContractSub.json").param("contractSubId", id).param("memo", "changed"))
                .andExpect(jsonPath("$.msg").value("无操作权限"));
        // oldDataState 0 matches the seeded state, so the only thing left to refuse the change is
        // ownership.
        mockMvc.perform(signedIn(BASE + "updateContractSubState.json").param("contractSubId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.msg").value("无操作权限"));
        mockMvc.perform(signedIn(BASE + "deleteContractSub.json").param("contractSubId", id)).andExpect(jsonPath("$.msg").value("无操作权限"));
        // After the three refusals, the record still has state 0 and no memo, which shows that
        // none of them wrote anything.
        mockMvc.perform(signedIn(BASE + "getContractSub.json").param("contractSubId", id))
                .andExpect(jsonPath("$.dataState").value(0)).andExpect(jsonPath("$.memo").doesNotExist());
        // The same update on the user's own payment succeeds, so the refusals above come from
        // ownership and not from the request.
        String ownId = read(mockMvc, BASE + "queryContractSubPage.json", "$.list[0].contractSubId", "contractSubCode", own);
        mockMvc.perform(signedIn(BASE + "updateContractSub.json").param("contractSubId", ownId).param("memo", "changed"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void paymentRecordsOfAnOrderWithoutPaymentsAreAnEmptyList() throws Exception {
        // CB-NONE is never stored; the answer is success with an empty dataObj rather than an
        // error.
        mockMvc.perform(signedIn(BASE + "getPaymentRecord.json").param("orderNo", "CB-NONE"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj").isEmpty());
    }
}
