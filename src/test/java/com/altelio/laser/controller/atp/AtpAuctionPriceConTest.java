package com.altelio.laser.controller.atp;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static com.altelio.laser.controller.atp.AtpAuctionConTest.DAY;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.jayway.jsonpath.JsonPath;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import platform.PlatformStandIn;

/**
 * /web/atp/auctionPrice (AtpAuctionPriceCon): the bids of an auction's lot. A bid is saved only after the auction is
 * read through at.atAuction.getatAuctionByCodeNew, which the platform stand-in keeps apart from the auctions (it strips
 * no "New"), so saveAuctionPrice always answers that there is no auction; these tests put the bids in the stand-in as
 * the bidding service would, and drive the rest through the controller.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AtpAuctionPriceConTest {

    private static final String BASE = "/web/atp/auctionPrice/";

    @Autowired
    private MockMvc mockMvc;

    private static void bid(String auctionCode, String lot, String bidder, int amount) {
        JSONObject price = new JSONObject();
        price.put("auctionCode", auctionCode);
        price.put("auctionGinfoCode", lot);
        price.put("memberBname", bidder);
        price.put("auctionPriceAmount", amount);
        price.put("auctionPriceOld", amount - 1);
        price.put("tenantCode", "00000001");
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "at.atAuctionPrice.saveatAuctionPrice");
        params.put("atAuctionPriceDomain", price.toJSONString());
        ProxyMessage message = new ProxyMessage();
        message.setAllParamMap(params);
        PlatformStandIn.getInstance().invoke(message);
    }

    private static String code() {
        return "AT" + UUID.randomUUID().toString().substring(0, 8);
    }

    @Test
    void bidIsQueriedUpdatedStateChangedAndDeleted() throws Exception {
        String lot = code();
        bid(code(), lot, "Buyer Co", 10);
        String page = mockMvc.perform(signedIn(BASE + "queryAuctionPricePage.json").param("auctionGinfoCode", lot))
                .andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].auctionPriceId"));
        mockMvc.perform(signedIn(BASE + "updateAuctionPrice.json").param("auctionPriceId", id).param("auctionPriceAmount", "12"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "updateAuctionPriceState.json").param("auctionPriceId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuctionPrice.json").param("auctionPriceId", id))
                .andExpect(jsonPath("$.auctionPriceAmount").value(12)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteAuctionPrice.json").param("auctionPriceId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryAuctionPricePage.json").param("auctionGinfoCode", lot)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void biddersAreHiddenUntilTheAuctionEndsAndAmountsForSealedBids() throws Exception {
        String sealed = code();
        String sealedId = AtpAuctionConTest.saveAuction(mockMvc, sealed, "\"auctionruleType\":\"0\",\"auctionSdate\":" + (System.currentTimeMillis() - DAY));
        bid(sealed, "L1", "Buyer Co", 10);
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", sealed).param("auctionGinfoCode", "L1"))
                .andExpect(jsonPath("$.list[0].memberBname").value("******"))
                .andExpect(jsonPath("$.list[0].auctionPriceAmount").doesNotExist())
                .andExpect(jsonPath("$.list[0].auctionPriceOld").doesNotExist());
        String open = code();
        AtpAuctionConTest.saveAuction(mockMvc, open, "\"auctionruleType\":\"1\"");
        bid(open, "L1", "Buyer Co", 10);
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", open).param("auctionGinfoCode", "L1"))
                .andExpect(jsonPath("$.list[0].memberBname").value("******"))
                .andExpect(jsonPath("$.list[0].auctionPriceAmount").value(10));
        // once the auction is terminated (state 2) the bidders are shown
        mockMvc.perform(signedIn(AtpAuctionConTest.BASE + "updateAuctionTerminationForAt.json").param("auctionStr", sealedId))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", sealed).param("auctionGinfoCode", "L1"))
                .andExpect(jsonPath("$.list[0].memberBname").value("Buyer Co"))
                .andExpect(jsonPath("$.list[0].auctionPriceAmount").value(10));
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", open).param("auctionGinfoCode", "NOBIDS"))
                .andExpect(content().string(""));
    }

    @Test
    void bidNeedsItsLotAndAuction() throws Exception {
        mockMvc.perform(signedIn(BASE + "saveAuctionPrice.json").param("auctionCode", "X").param("auctionPriceNow", "5"))
                .andExpect(jsonPath("$.msg").value("auctionGinfoCode is null"));
        mockMvc.perform(signedIn(BASE + "saveAuctionPrice.json").param("auctionCode", "NOSUCH").param("auctionGinfoCode", "L1")
                        .param("auctionPriceNow", "5"))
                .andExpect(jsonPath("$.msg").value("参数异常，无场次信息"));
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", "X")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "deleteAuctionPrice.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
