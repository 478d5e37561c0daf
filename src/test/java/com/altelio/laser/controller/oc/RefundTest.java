/*
 * Drives the refund endpoints through MockMvc as a signed-in user. Each refund test first stores
 * an order with one goods line through OcOrders.store: goods CG1, amount 2, order money 100. It
 * then saves a refund of 10 for one CG1 through saved(). A refund is found again by its fresh
 * refund code on the platform page, and the refundId listed there feeds the update, state, get and
 * delete calls, so those calls must come after the page query. Records live in the running
 * application rather than in this class, and newCode gives every test its own codes.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/refund (RefundCon) and /web/oc/refundPmGoods (RefundPmGoodsCon): refunds of an order and the promotions of
 * the refunded goods.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RefundTest {

    /**
     * Ends in a slash so that endpoint names are appended directly.
     */
    private static final String BASE = "/web/oc/refund/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void refundOfTheOrdersGoodsIsKept() throws Exception {
        String billcode = order();
        String refundCode = saved(billcode);
        // Filtering by the fresh refund code should match only this refund, which is why total is
        // 1; refundMoney 10 is the amount that saved() sends.
        String page = mockMvc.perform(signedIn(BASE + "queryRefundPagePlat.json").param("refundCode", refundCode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].contractBillcode").value(billcode))
                .andExpect(jsonPath("$.list[0].refundMoney").value(10)).andReturn().getResponse().getContentAsString();
        // JsonPath.read is generic, so the cast to Object selects String.valueOf(Object) and turns
        // the id into parameter text whatever numeric type it was parsed as.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].refundId"));
        mockMvc.perform(signedIn(BASE + "updateRefund.json").param("refundId", id).param("refundMeo", "broken"))
                .andExpect(jsonPath("$.success").value(true));
        // The state change names both the old and the new state, so this step depends on a newly
        // saved refund being in state 0.
        mockMvc.perform(signedIn(BASE + "updateRefundState.json").param("refundId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getRefund.json").param("refundId", id))
                .andExpect(jsonPath("$.refundMeo").value("broken")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteRefund.json").param("refundId", id)).andExpect(jsonPath("$.success").value(true));
        // Once the refund is deleted, getRefund answers with an empty body rather than with a
        // message.
        mockMvc.perform(signedIn(BASE + "getRefund.json").param("refundId", id)).andExpect(content().string(""));
    }

    @Test
    void refundAboveTheOrderOrOfGoodsNotInItOrBeyondTheirAmountIsRefused() throws Exception {
        // Each refused case changes one argument of refund() against the order of 100 holding 2 ×
        // CG1. The refund code RF-X is shared by all three attempts, each of which is expected to
        // be refused.
        String billcode = order();
        // Money 200 is above the order's 100.
        mockMvc.perform(signedIn(BASE + "saveRefund.json").param("params", refund(billcode, "RF-X", "200", "CG1", "1")))
                .andExpect(jsonPath("$.msg").value("退款金额不能大于订单金额"));
        // CG9 is not a goods line of the order.
        mockMvc.perform(signedIn(BASE + "saveRefund.json").param("params", refund(billcode, "RF-X", "10", "CG9", "1")))
                .andExpect(jsonPath("$.msg").value("商品为空"));
        // Amount 3 is above the 2 CG1 in the order.
        mockMvc.perform(signedIn(BASE + "saveRefund.json").param("params", refund(billcode, "RF-X", "10", "CG1", "3")))
                .andExpect(jsonPath("$.msg").value("商品数量不足"));
    }

    @Test
    void refundNeedsItsGoodsAndTheRefundId() throws Exception {
        mockMvc.perform(signedIn(BASE + "saveRefund.json")).andExpect(jsonPath("$.msg").value("参数为空"));
        // A refund with an order code and money but no refund code and no goods list gets the same
        // message as a request with no params at all.
        mockMvc.perform(signedIn(BASE + "saveRefund.json").param("params", "{\"contractBillcode\":\"CB-1\",\"refundMoney\":1}"))
                .andExpect(jsonPath("$.msg").value("参数为空"));
        // Without a refundId, the state update and the delete answer with the literal text "null"
        // as their msg, and getRefund answers with an empty body.
        mockMvc.perform(signedIn(BASE + "updateRefundState.json").param("dataState", "1")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "deleteRefund.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "getRefund.json")).andExpect(content().string(""));
    }

    @Test
    void refundIsAuditedSentAndReceivedOrRejectedOnce() throws Exception {
        String refundCode = saved(order());
        mockMvc.perform(signedIn(BASE + "audit.json").param("refundCode", refundCode).param("memberCode", "P0001"))
                .andExpect(jsonPath("$.success").value(true));
        // Auditing a second time is refused as already audited.
        mockMvc.perform(signedIn(BASE + "audit.json").param("refundCode", refundCode).param("memberCode", "P0001"))
                .andExpect(jsonPath("$.msg").value("已审核"));
        // Sending and then receiving the goods after the audit leaves the refund in dataState 3.
        mockMvc.perform(signedIn(BASE + "sendGoods.json").param("refundCode", refundCode)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "arrGoods.json").param("refundCode", refundCode)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryRefundPagePlat.json").param("refundCode", refundCode)).andExpect(jsonPath("$.list[0].dataState").value(3));
        String rejected = saved(order());
        // A second refund is rejected instead. A second reject gets the same already-audited
        // message, so reject and audit share that check, and a rejected refund ends in dataState
        // -1.
        mockMvc.perform(signedIn(BASE + "res.json").param("refundCode", rejected)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "res.json").param("refundCode", rejected)).andExpect(jsonPath("$.msg").value("已审核"));
        mockMvc.perform(signedIn(BASE + "queryRefundPagePlat.json").param("refundCode", rejected)).andExpect(jsonPath("$.list[0].dataState").value(-1));
    }

    @Test
    void refundCausesAreKeptAsFlagSettings() throws Exception {
        mockMvc.perform(signedIn(BASE + "saveFalgSetting.json").param("flagSettingCode", newCode("FS")))
                .andExpect(jsonPath("$.success").value(true));
        // A delete without a flagSettingId answers with the literal text "null".
        mockMvc.perform(signedIn(BASE + "deleteFalgSetting.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    /** A refund cause that is added is among the causes listed, and is changed by the id listed with it. */
    @Test
    void addedRefundCauseIsListed() throws Exception {
        String code = newCode("FS");
        mockMvc.perform(signedIn(BASE + "saveFalgSetting.json").param("flagSettingCode", code)).andExpect(jsonPath("$.success").value(true));
        // queryRefCause takes no filter, so the filter expression picks out the new cause by its
        // fresh code among all the causes listed.
        String list = mockMvc.perform(signedIn(BASE + "queryRefCause.json")).andExpect(jsonPath("$[?(@.flagSettingCode == '" + code + "')]").exists())
                .andReturn().getResponse().getContentAsString();
        // A filter expression always yields a list; because the code is fresh, its first entry is
        // the cause just saved.
        List<Object> ids = JsonPath.read(list, "$[?(@.flagSettingCode == '" + code + "')].flagSettingId");
        String id = String.valueOf(ids.get(0));
        mockMvc.perform(signedIn(BASE + "updateFalgSetting.json").param("flagSettingId", id).param("flagSettingInfo", "torn"))
                .andExpect(jsonPath("$.success").value(true));
        // The filter yields a list here as well; the expected value "torn" is set by the update
        // above.
        mockMvc.perform(signedIn(BASE + "queryRefCause.json")).andExpect(jsonPath("$[?(@.flagSettingCode == '" + code + "')].flagSettingInfo").value("torn"));
    }

    /** The store page of the signed-in merchant, which has no stores, holds its own refunds and not another merchant's. */
    @Test
    void storeRefundPageOfAMerchantWithoutStoresHoldsOnlyItsOwnRefunds() throws Exception {
        // Both orders get a refund through the same signed-in requests; only the order whose
        // member code is P0001 should appear on that user's store page.
        String own = saved(order("P0001"));
        String other = saved(order("P0999"));
        mockMvc.perform(signedIn(BASE + "queryRefundStorePagePlat.json").param("refundCode", own)).andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(signedIn(BASE + "queryRefundStorePagePlat.json").param("refundCode", other)).andExpect(jsonPath("$.total").value(0));
    }

    /** An order of one goods line of this seller. */
    private String order(String memberCcode) throws Exception {
        // The member code is set both on the order and on its goods line, under the field name
        // memberCcode that the order endpoint reads.
        String billcode = newCode("CBR");
        OcOrders.store(mockMvc, billcode, "contractMoney", "100", "memberCcode", memberCcode, "goodsList[0].contractGoodsCode", "CG1",
                "goodsList[0].goodsCamount", "2", "goodsList[0].memberCcode", memberCcode);
        return billcode;
    }

    private String order() throws Exception {
        String billcode = newCode("CBR");
        // Same one-line order of 100 holding 2 × CG1, sent without any member code.
        OcOrders.store(mockMvc, billcode, "contractMoney", "100", "goodsList[0].contractGoodsCode", "CG1", "goodsList[0].goodsCamount", "2");
        return billcode;
    }

    /** A refund of one of the order's goods, saved through the refund page; answers its code. */
    private String saved(String billcode) throws Exception {
        String refundCode = newCode("RF");
        // Expecting success here stops the calling test at this point if the save is refused,
        // before the refund code is used.
        mockMvc.perform(signedIn(BASE + "saveRefund.json").param("params", refund(billcode, refundCode, "10", "CG1", "1")))
                .andExpect(jsonPath("$.success").value(true));
        return refundCode;
    }

    private static String refund(String billcode, String refundCode, String money, String goodsCode, String amount) {
        // Built by concatenation: money and amount go in unquoted and so must be numeric text, and
        // the codes are not escaped, so they must not contain quotes.
        return "{\"contractBillcode\":\"" + billcode + "\",\"refundCode\":\"" + refundCode + "\",\"refundMoney\":" + money
                + ",\"ocRefundGoodsBeanList\":[{\"contractGoodsCode\":\"" + goodsCode + "\",\"goodsCamount\":" + amount + "}]}";
    }

    /**
     * The stand-in gives a saved RefundPmGoods a refundPmGoodsId beside the domain's refundPmgoodsId (its ids are given
     * only where a field of that exact name is absent): the record is given its id on save.
     */
    @Test
    void refundPromotionGoodsAreKept() throws Exception {
        String base = "/web/oc/refundPmGoods/";
        // The caller chooses refundPmgoodsId itself, so a random six-digit id from 100000 to
        // 899999 is sent on save and reused by every later call.
        String id = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 900000));
        String goodsCode = newCode("G");
        mockMvc.perform(signedIn(base + "saveRefundPmGoods.json").param("refundPmgoodsId", id).param("goodsCode", goodsCode))
                .andExpect(jsonPath("$.success").value(true));
        // tenantCode is not sent on save; the page returns the tenant 00000001 that the server
        // filled in.
        mockMvc.perform(signedIn(base + "queryRefundPmGoodsPage.json").param("goodsCode", goodsCode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        mockMvc.perform(signedIn(base + "updateRefundPmGoods.json").param("refundPmgoodsId", id).param("pmPromotionCode", "PM1"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "getRefundPmGoods.json").param("refundPmgoodsId", id))
                .andExpect(jsonPath("$.goodsCode").value(goodsCode)).andExpect(jsonPath("$.pmPromotionCode").value("PM1"));
        mockMvc.perform(signedIn(base + "updateRefundPmGoodsState.json").param("refundPmgoodsId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "getRefundPmGoods.json").param("refundPmgoodsId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(base + "deleteRefundPmGoods.json").param("refundPmgoodsId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, the goods code matches no record; a delete without an id answers with
        // the literal text "null".
        mockMvc.perform(signedIn(base + "queryRefundPmGoodsPage.json").param("goodsCode", goodsCode)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn(base + "deleteRefundPmGoods.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
