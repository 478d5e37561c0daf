/*
 * Tests the bid endpoints of the auction price controller through MockMvc, always as the signed-in
 * demo buyer. Most tests first create a fresh auction with AtpAuctionConTest.saveAuction, then
 * place bids on lot L1 with the bid helper and check what the query, update, state, delete and
 * offer-info endpoints return. The auction rule type sent on creation decides the behaviour under
 * test: 0 is sealed, 1 is rising and 3 is falling. Each test makes its own auction code with
 * newCode, so rows left by other tests or earlier runs do not change the totals checked here.
 */
package com.altelio.laser.controller.atp;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static com.altelio.laser.controller.atp.AtpAuctionConTest.DAY;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;


import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/atp/auctionPrice (AtpAuctionPriceCon): the bids on an auction's lot, placed by the signed-in buyer once the
 * auction is found by its code. The current highest and lowest bids (at.atAuctionPrice.getMaxPriceNow, getMinPriceNow)
 * are read from the bids kept, so a bid that does not beat the best is refused.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AtpAuctionPriceConTest {

    /**
     * Every endpoint path below is appended to this prefix; the server-time test uses the auction
     * controller's prefix instead.
     */
    private static final String BASE = "/web/atp/auctionPrice/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * Sends the same amount as both the current price and the bid amount, and fails the test
     * unless the server accepts the bid, so the tests can rely on each earlier bid being stored.
     */
    private void bid(String auctionCode, String lot, int amount) throws Exception {
        mockMvc.perform(signedIn(BASE + "saveAuctionPrice.json").param("auctionCode", auctionCode).param("auctionGinfoCode", lot)
                        .param("auctionPriceNow", String.valueOf(amount)).param("auctionPriceAmount", String.valueOf(amount)))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void bidIsPlacedByTheSignedInBuyerQueriedUpdatedStateChangedAndDeleted() throws Exception {
        // A fresh code means the page query below can only find the single bid placed here.
        String auction = newCode("AT");
        AtpAuctionConTest.saveAuction(mockMvc, auction, "\"auctionruleType\":\"1\"");
        bid(auction, "L1", 10);
        // The bid request sends no member or user fields, so the buyer code, company name and user
        // code checked here must come from the signed-in session.
        String page = mockMvc.perform(signedIn(BASE + "queryAuctionPricePage.json").param("auctionCode", auction))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].auctionPriceNow").value(10))
                .andExpect(jsonPath("$.list[0].memberBcode").value("P0001"))
                .andExpect(jsonPath("$.list[0].memberBname").value("Demo Company"))
                .andExpect(jsonPath("$.list[0].userCode").value("U0001"))
                .andReturn().getResponse().getContentAsString();
        // The cast to Object makes String.valueOf take its Object overload; without it the generic
        // result of JsonPath.read can be taken as char[], which fails at run time on a number.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].auctionPriceId"));
        mockMvc.perform(signedIn(BASE + "updateAuctionPrice.json").param("auctionPriceId", id).param("auctionPriceAmount", "12"))
                .andExpect(jsonPath("$.success").value(true));
        // The request carries the expected current state 0 next to the new state 1; the get call
        // below checks both this change and the amount update to 12.
        mockMvc.perform(signedIn(BASE + "updateAuctionPriceState.json").param("auctionPriceId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuctionPrice.json").param("auctionPriceId", id))
                .andExpect(jsonPath("$.auctionPriceAmount").value(12)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteAuctionPrice.json").param("auctionPriceId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryAuctionPricePage.json").param("auctionCode", auction)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void biddersAreHiddenUntilTheAuctionEndsAndAmountsForSealedBids() throws Exception {
        String sealed = newCode("AT");
        // The sealed auction starts DAY before the current time, and its returned id is kept so
        // the auction can be terminated later in this test.
        String sealedId = AtpAuctionConTest.saveAuction(mockMvc, sealed, "\"auctionruleType\":\"0\",\"auctionSdate\":" + (System.currentTimeMillis() - DAY));
        bid(sealed, "L1", 10);
        // While a sealed auction runs, the bidder's name comes back masked and the amount is left
        // out of the JSON altogether.
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", sealed).param("auctionGinfoCode", "L1"))
                .andExpect(jsonPath("$.list[0].memberBname").value("******"))
                .andExpect(jsonPath("$.list[0].auctionPriceAmount").doesNotExist());
        String open = newCode("AT");
        AtpAuctionConTest.saveAuction(mockMvc, open, "\"auctionruleType\":\"1\"");
        bid(open, "L1", 10);
        // In an open auction only the bidder is masked; the amount of 10 is shown.
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", open).param("auctionGinfoCode", "L1"))
                .andExpect(jsonPath("$.list[0].memberBname").value("******"))
                .andExpect(jsonPath("$.list[0].auctionPriceAmount").value(10));
        // once the auction is terminated (state 2) the bidders are shown
        mockMvc.perform(signedIn(AtpAuctionConTest.BASE + "updateAuctionTerminationForAt.json").param("auctionStr", sealedId))
                .andExpect(jsonPath("$.success").value(true));
        // After the sealed auction's termination, the same query shows both the real company name
        // and the amount.
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", sealed).param("auctionGinfoCode", "L1"))
                .andExpect(jsonPath("$.list[0].memberBname").value("Demo Company"))
                .andExpect(jsonPath("$.list[0].auctionPriceAmount").value(10));
        // A lot with no bids returns an empty body rather than an empty list.
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", open).param("auctionGinfoCode", "NOBIDS"))
                .andExpect(content().string(""));
    }

    @Test
    void bidNeedsItsLotAndAuctionAndNoNegativeAmountInAnOpenAuction() throws Exception {
        // Auction X does not exist, yet the message names the missing lot, so the lot is checked
        // before the auction is looked up.
        mockMvc.perform(signedIn(BASE + "saveAuctionPrice.json").param("auctionCode", "X").param("auctionPriceNow", "5"))
                .andExpect(jsonPath("$.msg").value("auctionGinfoCode is null"));
        // With the lot given, an unknown auction code gets the no-auction refusal.
        mockMvc.perform(signedIn(BASE + "saveAuctionPrice.json").param("auctionCode", "NOSUCH").param("auctionGinfoCode", "L1")
                        .param("auctionPriceNow", "5"))
                .andExpect(jsonPath("$.msg").value("参数异常，无场次信息"));
        String open = newCode("AT");
        AtpAuctionConTest.saveAuction(mockMvc, open, "\"auctionruleType\":\"1\"");
        // In an open auction a negative price is refused before any comparison with earlier bids.
        mockMvc.perform(signedIn(BASE + "saveAuctionPrice.json").param("auctionCode", open).param("auctionGinfoCode", "L1")
                        .param("auctionPriceNow", "-5"))
                .andExpect(jsonPath("$.msg").value("不能输入负数！"));
        // Offer info for an unknown auction with no lot also yields an empty body.
        mockMvc.perform(signedIn(BASE + "queryofferInfo.json").param("auctionCode", "X")).andExpect(content().string(""));
        // Deleting without an id answers with the text "null" as its message.
        mockMvc.perform(signedIn(BASE + "deleteAuctionPrice.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    /** In an open (rising) auction a bid must be above the highest so far; in a falling one below the lowest. */
    @Test
    void bidMustBeatTheCurrentBest() throws Exception {
        String rising = newCode("AT");
        AtpAuctionConTest.saveAuction(mockMvc, rising, "\"auctionruleType\":\"1\"");
        bid(rising, "L1", 10);
        // 8 is below the best bid of 10 in a rising auction, so it is refused; this request sends
        // only auctionPriceNow, which is the value compared.
        mockMvc.perform(signedIn(BASE + "saveAuctionPrice.json").param("auctionCode", rising).param("auctionGinfoCode", "L1")
                .param("auctionPriceNow", "8")).andExpect(jsonPath("$.msg").value("不能低于或等于当前出价"));
        // 12 beats 10, and the helper asserts that it is accepted.
        bid(rising, "L1", 12);
        String falling = newCode("AT");
        // Rule type 3 is the falling auction, where the comparison is reversed.
        AtpAuctionConTest.saveAuction(mockMvc, falling, "\"auctionruleType\":\"3\"");
        bid(falling, "L1", 10);
        // 11 is above the lowest bid of 10, so it is refused.
        mockMvc.perform(signedIn(BASE + "saveAuctionPrice.json").param("auctionCode", falling).param("auctionGinfoCode", "L1")
                .param("auctionPriceNow", "11")).andExpect(jsonPath("$.msg").value("不能高于或等于当前出价"));
    }

    /** The server time is the platform's, in milliseconds. */
    @Test
    void serverTimeIsThePlatforms() throws Exception {
        // Only checks that a number is returned, not its value.
        mockMvc.perform(signedIn(AtpAuctionConTest.BASE + "querySysDate.json")).andExpect(jsonPath("$.dataObj").isNumber());
    }
}
