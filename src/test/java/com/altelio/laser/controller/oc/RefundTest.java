package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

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

    private static final String BASE = "/web/oc/refund/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * saveRefund reads the order by oc.contract.getContractByCode, whose code travels inside the parameter "map",
     * which the stand-in does not read: the refund itself cannot be made from a known order here.
     */
    @Test
    void refundNeedsItsGoodsAndTheRefundId() throws Exception {
        mockMvc.perform(signedIn(BASE + "saveRefund.json")).andExpect(jsonPath("$.msg").value("参数为空"));
        mockMvc.perform(signedIn(BASE + "saveRefund.json").param("params", "{\"contractBillcode\":\"CB-1\",\"refundMoney\":1}"))
                .andExpect(jsonPath("$.msg").value("参数为空"));
        mockMvc.perform(signedIn(BASE + "updateRefundState.json").param("dataState", "1")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "deleteRefund.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "getRefund.json")).andExpect(content().string(""));
    }

    @Test
    void refundCausesAreKeptAsFlagSettings() throws Exception {
        mockMvc.perform(signedIn(BASE + "saveFalgSetting.json").param("flagSettingCode", OcOrders.newCode("FS")))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "deleteFalgSetting.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    /**
     * The stand-in names the ids of RefundPmGoods refundPmGoodsId, the domain refundPmgoodsId: the record is given its
     * id on save, and the update, which the stand-in matches by refundPmGoodsId, is left out.
     */
    @Test
    void refundPromotionGoodsAreKept() throws Exception {
        String base = "/web/oc/refundPmGoods/";
        String id = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 900000));
        String goodsCode = OcOrders.newCode("G");
        mockMvc.perform(signedIn(base + "saveRefundPmGoods.json").param("refundPmgoodsId", id).param("goodsCode", goodsCode))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "queryRefundPmGoodsPage.json").param("goodsCode", goodsCode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        mockMvc.perform(signedIn(base + "getRefundPmGoods.json").param("refundPmgoodsId", id)).andExpect(jsonPath("$.goodsCode").value(goodsCode));
        mockMvc.perform(signedIn(base + "updateRefundPmGoodsState.json").param("refundPmgoodsId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "getRefundPmGoods.json").param("refundPmgoodsId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(base + "deleteRefundPmGoods.json").param("refundPmgoodsId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "queryRefundPmGoodsPage.json").param("goodsCode", goodsCode)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn(base + "deleteRefundPmGoods.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
