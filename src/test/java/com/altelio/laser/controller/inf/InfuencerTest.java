/*
 * Drives the live-room goods and replay controllers with signed-in MockMvc requests, sending each
 * record as a JSON string in paramStr and reading ids back from the paged answers. The goods test
 * takes one record through save, refused and accepted price updates, a state switch and a delete.
 * The replay tests do the same for replays and check lookup by room code. The last test checks
 * each endpoint's answer when its parameters are missing.
 */
package com.altelio.laser.controller.inf;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/inf: the goods of a live room (InfuencerGoodsCon), whose update checks the live prices, and the replays
 * (InfuencerRplyCon); both take their records as JSON text in paramStr.
 */
@SpringBootTest
@AutoConfigureMockMvc
class InfuencerTest {

    /**
     * Base URLs of the two controllers; endpoint names are appended to them.
     */
    private static final String GOODS = "/web/inf/infuencerGoods/";
    private static final String RPLY = "/web/inf/infuencerRply/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void liveGoodsAreKeptAndTheirPricesChecked() throws Exception {
        // With the fixed code IG1, the total-1 check below holds only if no other record with that
        // code is left.
        mockMvc.perform(signedIn(GOODS + "saveInfuencerGoods.json").param("paramStr", "{\"infuencerGoodsCode\":\"IG1\"}"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(GOODS + "queryInfuencerGoodsPage.json").param("infuencerGoodsCode", "IG1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // The cast to Object picks String.valueOf(Object) for the generic read; the id is then
        // placed unquoted in the JSON below.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].infuencerGoodsId"));
        // Template for infuencerGoodsPrice, Price1 and Price2, in that order, with the stock fixed
        // at 5; only these three values change between the updates below.
        String prices = "{\"infuencerGoodsId\":" + id + ",\"infuencerGoodsPrice\":%s,\"infuencerGoodsPrice1\":%s,"
                + "\"infuencerGoodsPrice2\":%s,\"infuencerGoodsNum\":5}";
        // The updates trace as follows: with 10, 12, 20, Price1 is above Price; with 30, 12, 20,
        // Price is above Price2; 10, 8, 20 keeps Price1 ≤ Price ≤ Price2 and is the one accepted.
        mockMvc.perform(signedIn(GOODS + "updateInfuencerGoods.json").param("paramStr", String.format(prices, 10, 12, 20)))
                .andExpect(jsonPath("$.msg").value("直播结算价不能大于直播销售价"));
        mockMvc.perform(signedIn(GOODS + "updateInfuencerGoods.json").param("paramStr", String.format(prices, 30, 12, 20)))
                .andExpect(jsonPath("$.msg").value("直播销售价不能大于直播市场价"));
        // An update carrying only the id is refused with the message for missing prices and stock.
        mockMvc.perform(signedIn(GOODS + "updateInfuencerGoods.json").param("paramStr", "{\"infuencerGoodsId\":" + id + "}"))
                .andExpect(jsonPath("$.msg").value("直播销售价、结算价、市场价或活动库存不能为空"));
        mockMvc.perform(signedIn(GOODS + "updateInfuencerGoods.json").param("paramStr", String.format(prices, 10, 8, 20)))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(GOODS + "updateInfuencerGoodsState.json").param("infuencerGoodsId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // The read-back shows the accepted Price1 of 8 and the state switched from 0 to 1.
        mockMvc.perform(signedIn(GOODS + "getInfuencerGoods.json").param("infuencerGoodsId", id))
                .andExpect(jsonPath("$.infuencerGoodsPrice1").value(8)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(GOODS + "deleteInfuencerGoods.json").param("infuencerGoodsId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, a state change on the same id answers an error message instead of
        // success.
        mockMvc.perform(signedIn(GOODS + "updateInfuencerGoodsState.json").param("infuencerGoodsId", id).param("dataState", "1"))
                .andExpect(jsonPath("$.msg").value("直播商品不存在"));
    }

    @Test
    void replayIsSavedPagedUpdatedAndDeleted() throws Exception {
        mockMvc.perform(signedIn(RPLY + "saveInfuencerRply.json").param("paramStr", "{\"infuencerRplyCode\":\"IR1\"}"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(RPLY + "queryInfuencerRplyPage.json").param("infuencerRplyCode", "IR1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].infuencerRplyId"));
        // The update sends only the id and a new code; the get afterwards must show IR1B.
        mockMvc.perform(signedIn(RPLY + "updateInfuencerRply.json").param("paramStr", "{\"infuencerRplyId\":" + id + ",\"infuencerRplyCode\":\"IR1B\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(RPLY + "updateInfuencerRplyState.json").param("infuencerRplyId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(RPLY + "getInfuencerRply.json").param("infuencerRplyId", id))
                .andExpect(jsonPath("$.infuencerRplyCode").value("IR1B")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(RPLY + "deleteInfuencerRply.json").param("infuencerRplyId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, the get answers an empty body, not a JSON message.
        mockMvc.perform(signedIn(RPLY + "getInfuencerRply.json").param("infuencerRplyId", id)).andExpect(content().string(""));
    }

    /** The replays of a live room are found by its code. */
    @Test
    void replaysAreFoundByTheirRoom() throws Exception {
        String room = newCode("I");
        // A second room with its own replay is saved too, so the total of 1 below shows that the
        // query filters by infuencerCode; each replay's code is R followed by its room code.
        for (String infuencerCode : new String[] {room, newCode("I")}) {
            mockMvc.perform(signedIn(RPLY + "saveInfuencerRply.json").param("paramStr", "{\"infuencerRplyCode\":\"R" + infuencerCode
                    + "\",\"infuencerCode\":\"" + infuencerCode + "\"}")).andExpect(jsonPath("$.success").value(true));
        }
        // Answers a single replay object, not a page, so the path reads the field at the root.
        mockMvc.perform(signedIn(RPLY + "getInfuencerRplyToInfuencerCode.json").param("infuencerCode", room))
                .andExpect(jsonPath("$.infuencerRplyCode").value("R" + room));
        mockMvc.perform(signedIn(RPLY + "queryInfuencerRplyPageStr.json").param("infuencerCode", room)).andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void missingParametersGetTheControllersOwnAnswer() throws Exception {
        // Each endpoint called without its parameters answers its own message: the goods save and
        // the single state update answer null, the batch and Wx updates answer param is null, the
        // replay save answers null, and the replay list for room I1 answers a failure message.
        mockMvc.perform(signedIn(GOODS + "saveInfuencerGoods.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(GOODS + "updateInfuencerGoodsState.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(GOODS + "batchUpdateInfuencerGoodsState.json")).andExpect(jsonPath("$.msg").value("param is null"));
        mockMvc.perform(signedIn(GOODS + "updateWxInfuencerGoods.json")).andExpect(jsonPath("$.msg").value("param is null"));
        mockMvc.perform(signedIn(RPLY + "saveInfuencerRply.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(RPLY + "getInfuencerRplyList.json").param("infuencerCode", "I1")).andExpect(jsonPath("$.msg").value("获取失败"));
    }
}
