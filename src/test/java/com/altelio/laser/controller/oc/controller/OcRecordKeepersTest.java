/*
 * Runs the shared RecordKeeper round trip over each /web/oc controller that keeps one kind of
 * record, giving it the route, the record name and three field names. Two further tests check
 * queries beyond that round trip: orders found by their session number, and shopsets listed for
 * the tenant. The last test sends each controller's update or delete with no parameters and
 * expects msg "null" from all of them.
 */
package com.altelio.laser.controller.oc.controller;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/oc controllers that keep one kind of record each.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OcRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void shopset() throws Exception {
        // The three names follow the order the other checks use, with the first one written
        // shopsetID.
        new RecordKeeper(mockMvc, "/web/oc/shopset", "Shopset").check("shopsetID", "shopsetId", "shopsetCode");
    }

    @Test
    void contractCtrl() throws Exception {
        new RecordKeeper(mockMvc, "/web/oc/ocContractCtrl", "OcContractCtrl").check("contractCtrlId", "contractCtrlId", "contractCtrlCode");
    }

    @Test
    void contractCtrlNode() throws Exception {
        // Only the first name is the node's own; the other two are the same ones the contractCtrl
        // check uses.
        new RecordKeeper(mockMvc, "/web/oc/ocContractCtrlNode", "OcContractCtrlNode").check("contractCtrlNodeId", "contractCtrlId", "contractCtrlCode");
    }

    @Test
    void contractGoods() throws Exception {
        new RecordKeeper(mockMvc, "/web/oc/occontractgoods", "OcContractGoods").check("contractGoodsId", "contractGoodsId", "contractGoodsCode");
    }

    @Test
    void refundGoods() throws Exception {
        new RecordKeeper(mockMvc, "/web/oc/ocrefundgoods", "OcRefundGoods").check("refundGoodsId", "refundGoodsId", "refundGoodsCode");
    }

    @Test
    void dicSetting() throws Exception {
        new RecordKeeper(mockMvc, "/web/oc/DicSetting", "DicSetting").check("dicSettingId", "dicSettingId", "dicSettingCode");
    }

    @Test
    void settl() throws Exception {
        new RecordKeeper(mockMvc, "/web/oc/ocsettl", "OcSettl").check("settlId", "settlId", "settlCode");
    }

    @Test
    void cflowPservice() throws Exception {
        new RecordKeeper(mockMvc, "/web/oc/cflowPservice", "CflowPservice").check("cflowPserviceId", "cflowPserviceId", "cflowPserviceCode");
    }

    @Test
    void contract() throws Exception {
        // The order update sends its fields as JSON in paramStr, so updatingAsJson is set before
        // check runs.
        new RecordKeeper(mockMvc, "/web/oc/occontract", "OcContract").updatingAsJson("paramStr").check("contractId", "contractId", "contractBillcode");
    }

    @Test
    void contractsAreFoundByTheirSessionNumber() throws Exception {
        // An eight-character random suffix keeps this test's bill codes apart from other runs.
        String n = "N" + UUID.randomUUID().toString().substring(0, 8);
        // Order A carries the session number n exactly; order B carries X followed by n, which
        // contains n but differs.
        mockMvc.perform(signedIn("/web/oc/occontract/saveOcContract.json").param("contractBillcode", "A" + n).param("contractNbillcode", n));
        mockMvc.perform(signedIn("/web/oc/occontract/saveOcContract.json").param("contractBillcode", "B" + n).param("contractNbillcode", "X" + n));
        // The list must contain A and leave out B, so the match is on the whole number, not on a
        // part of it.
        mockMvc.perform(signedIn("/web/oc/occontract/queryOcContractByContractNbillCode.json").param("contractNbillcode", n))
                .andExpect(jsonPath("$.list[*].contractBillcode", hasItem("A" + n)))
                .andExpect(jsonPath("$.list[*].contractBillcode", not(hasItem("B" + n))));
        // The page query also finds only A.
        mockMvc.perform(signedIn("/web/oc/occontract/queryContractPageReDomain.json").param("contractNbillcode", n))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].contractBillcode").value("A" + n));
    }

    @Test
    void shopsetsAreListedForTheTenant() throws Exception {
        // A random code keeps this shopset apart from others.
        String code = "S" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn("/web/oc/shopset/saveShopset.json").param("shopsetCode", code));
        // No type was saved, yet the query with shopsetType 1 still finds the shopset, with
        // tenantCode filled in.
        mockMvc.perform(signedIn("/web/oc/shopset/queryShopsetByTypemap.json").param("shopsetType", "1").param("shopsetCode", code))
                .andExpect(jsonPath("$[0].shopsetCode").value(code)).andExpect(jsonPath("$[0].tenantCode").value("00000001"));
    }

    /** Without the record's id (or, for the order update, its JSON) each controller answers its own error. */
    @Test
    void missingIdsGetTheControllersAnswer() throws Exception {
        // Each path is appended to /web/oc/ with .json; each is a delete or state update with no
        // id, or the order update with no JSON.
        for (String url : new String[] {"cflowPservice/deleteCflowPservice", "DicSetting/updateDicSettingState",
                "ocContractCtrl/deleteOcContractCtrl", "ocContractCtrlNode/updateOcContractCtrlNodeState", "occontract/updateOcContract",
                "occontractgoods/deleteOcContractGoods", "ocrefundgoods/updateOcRefundGoodsState", "ocsettl/deleteOcSettl", "shopset/deleteShopset"}) {
            // Every one of these controllers answers msg "null" when its required parameter is
            // missing.
            mockMvc.perform(signedIn("/web/oc/" + url + ".json")).andExpect(jsonPath("$.msg").value("null"));
        }
    }
}
