/*
 * Drives the order-shipping endpoint through MockMvc against an order made by OcOrders.saved,
 * whose goods lines are found by their amount on the order's goods page. ship clears a per-user
 * repeat-save mark before every save, so several saves in a row within one test are not refused
 * for coming too fast. The first test walks one goods line down to nothing, checks the refusals on
 * the way and counts the shipments kept. The second has two shipments taken back by an approved
 * cancel and an approved return, reads both in state -1, and sends an id no shipment has.
 */
package com.altelio.laser.controller.sg;

import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.endsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.oc.OcOrders;
import com.jayway.jsonpath.JsonPath;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Shipments of an order made through /web/oc (SendgoodsCon saveSendgoodsByOder): each goods line of the order ships
 * what is left of it, counting only its own shipped lines; an order's cancel or return, once approved, takes its
 * shipment back (auditSendGoodsCancel, auditSendGoodsReturn).
 */
@SpringBootTest
@AutoConfigureMockMvc
class SendgoodsOfAnOrderTest {

    private static final String BASE = "/web/sg/sendgoods/";

    @Autowired
    private MockMvc mockMvc;

    /** Ships this amount of the order's goods line (the save refuses a second click within 3 s: that mark is cleared). */
    private ResultActions ship(String billcode, String contractGoodsCode, int amount) throws Exception {
        // Without deleting the mark, the second save inside its window would fail, and every test
        // here saves more than once.
        SupDisUtil.del("USER_SENDGOODS_CHECKP0001");
        // paramStr is the JSON the save reads: the order code, fixed package fields and a single
        // goods line; only the line code and its amount vary between calls.
        return mockMvc.perform(signedIn(BASE + "saveSendgoodsByOder.json").param("paramStr", "{\"contractBillcode\":\"" + billcode
                + "\",\"packageBillno\":\"SF300\",\"packageName\":\"SF\",\"packageMode\":\"manual\",\"sgSendgoodsGoodsBeanList\":"
                + "[{\"contractGoodsCode\":\"" + contractGoodsCode + "\",\"sendgoodsGoodsCamount\":" + amount + "}]}"));
    }

    /** The code of the order's goods line of this amount (OcOrders.saved: 2 at 10, 1 at 7). */
    private String goodsLine(String billcode, int amount) throws Exception {
        String page = mockMvc.perform(signedIn("/web/oc/contract/queryContractGoodsPage.json").param("contractBillcode", billcode))
                .andReturn().getResponse().getContentAsString();
        // The filter keeps lines whose goodsCamount equals the amount and get(0) takes the first,
        // so an amount matching no line throws IndexOutOfBoundsException here.
        return JsonPath.<List<String>>read(page, "$.list[?(@.goodsCamount == " + amount + ")].contractGoodsCode").get(0);
    }

    @Test
    void eachGoodsLineOfAnOrderShipsWhatIsLeftOfIt() throws Exception {
        String billcode = OcOrders.saved(mockMvc);
        String two = goodsLine(billcode, 2);
        // The line of 2 ships 1 and has 1 left; the line of 1 then ships on its own, its count not
        // touching the other line.
        ship(billcode, two, 1).andExpect(jsonPath("$.success").value(true));
        ship(billcode, goodsLine(billcode, 1), 1).andExpect(jsonPath("$.success").value(true));
        // Only 1 of the 2 is left, so asking for 2 is refused, and the refusal ships nothing.
        ship(billcode, two, 2).andExpect(jsonPath("$.msg").value(endsWith(",商品剩余数量不足")));
        ship(billcode, two, 1).andExpect(jsonPath("$.success").value(true));
        // 1 + 1 = 2 units have now gone out on this line, so even 1 more is refused.
        ship(billcode, two, 1).andExpect(jsonPath("$.msg").value(endsWith(",商品已发完")));
        // Three saves succeeded (two on the line of 2, one on the line of 1), so three shipments;
        // the one carrying 1 unit at price 7 is worth 7.
        mockMvc.perform(signedIn(BASE + "querySendgoodsPage.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.list[?(@.goodsMoney == 7)]").isNotEmpty());
    }

    @Test
    void anApprovedCancelOrReturnTakesTheShipmentBack() throws Exception {
        String billcode = OcOrders.saved(mockMvc);
        ship(billcode, goodsLine(billcode, 2), 1).andExpect(jsonPath("$.success").value(true));
        ship(billcode, goodsLine(billcode, 1), 1).andExpect(jsonPath("$.success").value(true));
        // The two reads take different entries of the same page, so each audit below gets its own
        // shipment.
        String cancelled = read(mockMvc, BASE + "querySendgoodsPage.json", "$.list[0].sendgoodsId", "contractBillcode", billcode);
        String returned = read(mockMvc, BASE + "querySendgoodsPage.json", "$.list[1].sendgoodsId", "contractBillcode", billcode);
        mockMvc.perform(signedIn(BASE + "auditSendGoodsCancel.json").param("sendgoodsId", cancelled)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "auditSendGoodsReturn.json").param("sendgoodsId", returned)).andExpect(jsonPath("$.success").value(true));
        for (String id : new String[] {cancelled, returned}) {
            // Both approvals leave their shipment in state -1.
            mockMvc.perform(signedIn(BASE + "getSendgoods.json").param("sendgoodsId", id)).andExpect(jsonPath("$.dataState").value(-1));
        }
        // An id with no shipment behind it is answered with errorCode notfound.
        mockMvc.perform(signedIn(BASE + "auditSendGoodsCancel.json").param("sendgoodsId", "987654321"))
                .andExpect(jsonPath("$.errorCode").value("notfound"));
    }
}
