/*
 * Tests the e-sign endpoints. The buyer of an order is registered with a phone, a name and an id
 * number, and gets a customerId. A signed callback then writes that customer's verification status
 * onto the order. The enterprise's auto-sign authority is also requested and read. App and
 * enterprise settings come from the platform cache through SupDisUtil.setMap under keys prefixed
 * with the tenant code. The auto-sign test depends on that cache state: its first request expects
 * the enterprise customer id to be unset, so it must run before any test sets that key.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.fadada.sdk.utils.crypt.FddEncryptTool;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/fdd/plat (FddController): e-sign with Fadada (the SDK stand-in in stubs/com/fadada): the buyer of an order
 * is registered and verified, and the enterprise's auto-sign authority is asked for.
 */
@SpringBootTest
@AutoConfigureMockMvc
class FddTest {

    private static final String BASE = "/web/oc/fdd/plat/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void buyerOfTheOrderIsRegisteredAndVerified() throws Exception {
        // Makes a real order through saveContract, so the order has goods and a package like a
        // user-made one.
        String billcode = OcOrders.saved(mockMvc);
        mockMvc.perform(signedIn(BASE + "registerPersonAutoVerify.json").param("contractBillcode", billcode)
                        .param("phoneNo", "13800000000").param("userName", "Li").param("certIdentNo", "110101199001010011"))
                .andExpect(jsonPath("$.dataObj.contractBillcode").value(billcode)).andExpect(jsonPath("$.dataObj.customerId").isNotEmpty());
        // The status is found by bill code, and it shows the name given at registration.
        mockMvc.perform(signedIn(BASE + "personVerifyStatus.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.dataObj.userName").value("Li"));
        // An unknown bill code gets the order-not-found message and no status.
        mockMvc.perform(signedIn(BASE + "personVerifyStatus.json").param("contractBillcode", "CB-NONE"))
                .andExpect(jsonPath("$.msg").value("订单不存在!"));
    }

    /** An order whose contract state is not set yet is registered too. */
    @Test
    void buyerOfAnOrderWithoutContractStateIsRegistered() throws Exception {
        String billcode = newCode("CBF");
        // Stored straight into the order store with only a bill code and a buyer, so no contract
        // state field is set.
        stored("oc.contract.saveContract", "contractBillcode", billcode, "memberBcode", "P0001");
        mockMvc.perform(signedIn(BASE + "registerPersonAutoVerify.json").param("contractBillcode", billcode)
                        .param("phoneNo", "13800000000").param("userName", "Li").param("certIdentNo", "110101199001010011"))
                .andExpect(jsonPath("$.dataObj.contractBillcode").value(billcode));
    }

    /** The verification status that Fadada's callback brings is kept on the order. */
    @Test
    void verificationStatusOfTheCallbackIsKeptOnTheOrder() throws Exception {
        // the tenant's Fadada app, settings of the platform cache
        SupDisUtil.setMap("DdFalgSetting-key", "2020121500000001-fdd-appId", "APP-FDD-1");
        SupDisUtil.setMap("DdFalgSetting-key", "2020121500000001-fdd-appKey", "KEY-FDD-1");
        // Both app settings must be in the cache before the callback, because the sign below is
        // computed from the same app id and key.
        String billcode = OcOrders.saved(mockMvc);
        // Registers the buyer and keeps the customerId, which the callback must name and the sign
        // must contain.
        String customerId = read(mockMvc, BASE + "registerPersonAutoVerify.json", "$.dataObj.customerId", "contractBillcode", billcode,
                "phoneNo", "13800000000", "userName", "Li", "certIdentNo", "110101199001010011");
        // signed as Fadada signs it: certStatus 0, serialNo S1, status 3 (failed), statusDesc failed
        String sign = Base64.getEncoder().encodeToString(FddEncryptTool.sha1("APP-FDD-1" + FddEncryptTool.md5Digest("1700000000000")
                + FddEncryptTool.sha1("KEY-FDD-1" + "1" + "0" + customerId + "S1" + "3" + "failed")).getBytes());
        // The sign was built from exactly these values, in this order: appId, the md5 of timestamp
        // 1700000000000, and the sha1 of key + authenticationType 1 + certStatus 0 + customerId +
        // S1 + status 3 + "failed". Any parameter changed here must be changed there too; the
        // answer is not checked, and the effect is read from the order instead.
        mockMvc.perform(signedIn(BASE + "personVerifyNotifyFdd.json").param("appId", "APP-FDD-1").param("authenticationType", "1")
                .param("customerId", customerId).param("certStatus", "0").param("serialNo", "S1").param("status", "3")
                .param("statusDesc", "failed").param("timestamp", "1700000000000").param("sign", sign));
        // The order's cortState is "3", the status that the callback sent.
        mockMvc.perform(signedIn("/web/oc/contract/getContractByCode.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.cortState").value("3"));
    }

    @Test
    void autoSignAuthorityOfTheEnterpriseIsAskedForAndRead() throws Exception {
        // Runs before the enterprise customer id is set, so the answer carries the empty
        // customer_id message.
        mockMvc.perform(signedIn(BASE + "getAutoSignAuthResult.json"))
                .andExpect(jsonPath("$.dataObj").value(containsString("customer_id不能为空")));
        // the enterprise's Fadada account, a setting of the platform cache
        SupDisUtil.setMap("DdFalgSetting-key", "2020121500000001-contract-enterpriseCustomerId", "ENT-FDD-1");
        // With the id set, the result reads status 0, meaning not yet authorised.
        mockMvc.perform(signedIn(BASE + "getAutoSignAuthResult.json"))
                .andExpect(jsonPath("$.dataObj").value(containsString("\"status\":\"0\"")));
        // The authorisation request answers text that carries customer_id=ENT-FDD-1, the id taken
        // from the cache.
        mockMvc.perform(signedIn(BASE + "autoSignAuth.json"))
                .andExpect(jsonPath("$.dataObj").value(containsString("customer_id=ENT-FDD-1")));
        // After the request, the same query reads status 1, so the authorisation state persists
        // between calls.
        mockMvc.perform(signedIn(BASE + "getAutoSignAuthResult.json"))
                .andExpect(jsonPath("$.dataObj").value(containsString("\"status\":\"1\"")));
    }
}
