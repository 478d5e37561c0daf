/*
 * Tests quoting on enquiries. The enquiry helper writes an enquiry record directly through
 * RecordKeeper.platform, with a closing time relative to now and an invitation flag. The quote
 * helper posts a quote and returns the page found by enquiry code and amount. The main test
 * follows one quote through save, ranking, get with its files and goods, data and state updates,
 * and deletion by code. The other test walks through the refusals the save and related calls give.
 */
package com.altelio.laser.controller.eq;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/eq/auctionEnroll (AuctionEnrollCon): quotes on an enquiry. No /web controller saves the enquiry (eq.eqAuction),
 * so each test first stores one in the platform stand-in, as the back end would hold it.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AuctionEnrollConTest {

    private static final String BASE = "/web/eq/auctionEnroll/";
    /**
     * Milliseconds in a day, added to the current time so an enquiry closes a day ahead or, when
     * negated, closed a day ago.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Autowired
    private MockMvc mockMvc;

    /** Stores an enquiry of the seeded tenant in the stand-in and answers its code. */
    private static String enquiry(long closesIn, String invited) {
        // Eight characters of a random UUID keep enquiry codes apart between tests.
        String code = "EQ" + UUID.randomUUID().toString().substring(0, 8);
        JSONObject auction = new JSONObject();
        auction.put("auctionCode", code);
        auction.put("tenantCode", "00000001");
        // The closing time in epoch milliseconds.
        auction.put("auctionEdate", System.currentTimeMillis() + closesIn);
        // "0" is passed for open enquiries and "1" for the invitation-only one that the user is
        // not on.
        auction.put("memberCappoint", invited);
        auction.put("memberCode", "BUYER1");
        auction.put("memberName", "Buyer One");
        // These three values come back on the quote's get as auctionSupplierCode,
        // auctionSupplierName and auctionPriceType respectively.
        auction.put("invoiceType", "VAT");
        auction.put("invoiceTaxRate", "13");
        auction.put("auctionBrand", "unit");
        platform("eq.eqAuction.saveAuction", "eqAuctionDomain", auction.toJSONString());
        return code;
    }

    /**
     * Filtering by both enquiry code and amount singles out one quote when an enquiry holds
     * several, so total must be 1.
     */
    private String quote(String auctionCode, int amount) throws Exception {
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json")
                        .param("paramStr", "{\"auctionCode\":\"" + auctionCode + "\",\"auctionPriceAmount\":" + amount + "}"))
                .andExpect(jsonPath("$.success").value(true));
        return mockMvc.perform(signedIn(BASE + "queryAuctionEnrollPage.json").param("auctionCode", auctionCode)
                        .param("auctionPriceAmount", String.valueOf(amount)))
                .andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString();
    }

    @Test
    void quoteIsSavedForTheSignedInUserQueriedRankedUpdatedAndDeleted() throws Exception {
        // Open for a day and not invitation-only.
        String auctionCode = enquiry(DAY, "0");
        String page = quote(auctionCode, 120);
        // the quote is the signed-in user's, for the enquiry's owner, numbered BJ<year><month><6 digits>
        assertEquals("P0001", JsonPath.read(page, "$.list[0].memberCcode"));
        assertEquals("Demo User", JsonPath.read(page, "$.list[0].memberCname"));
        assertEquals("BUYER1", JsonPath.read(page, "$.list[0].memberCode"));
        assertEquals(0, (int) JsonPath.read(page, "$.list[0].auctionDataState"));
        String dearCode = JsonPath.read(page, "$.list[0].auctionEnrollCode");
        assertTrue(dearCode.matches("BJ\\d{6}\\d{6}"), dearCode);
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].auctionEnrollId"));
        // A cheaper quote of 100 on the same enquiry gives the ranking two entries, 100 ahead of
        // 120.
        String cheapCode = JsonPath.read(quote(auctionCode, 100), "$.list[0].auctionEnrollCode");

        // ranking: none until it is worked out, then the cheapest quote first
        mockMvc.perform(signedIn(BASE + "getAuctionEnrollSort.json").param("auctionCode", auctionCode).param("auctionEnrollCode", dearCode))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("正在排名"));
        // Works out the ranking for the enquiry; before this call, getAuctionEnrollSort answers
        // the refusal above.
        mockMvc.perform(signedIn(BASE + "reordAuctionEnrollSort.json").param("auctionCode", auctionCode))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuctionEnrollSort.json").param("auctionCode", auctionCode).param("auctionEnrollCode", cheapCode))
                .andExpect(jsonPath("$.dataObj").value(1));
        mockMvc.perform(signedIn(BASE + "getAuctionEnrollSort.json").param("auctionCode", auctionCode).param("auctionEnrollCode", dearCode))
                .andExpect(jsonPath("$.dataObj").value(2));

        // get adds the quote's files and goods (kept by /web/eq/auctionEnrollfile and /web/eq/auctionGoods) and the enquiry's
        // invoice type, tax rate and price type
        for (String enrollCode : new String[] {dearCode, cheapCode}) {
            // Each quote gets a differently named file, so the single file expected below shows
            // files are matched by quote code.
            mockMvc.perform(signedIn("/web/eq/auctionEnrollfile/saveAuctionEnrollfile.json").param("auctionEnrollCode", enrollCode)
                    .param("auctionEnrollfileName", "quote-" + enrollCode + ".pdf")).andExpect(jsonPath("$.success").value(true));
            mockMvc.perform(signedIn("/web/eq/auctionGoods/saveAuctionGoods.json").param("auctionEnrollCode", enrollCode)
                    .param("auctionCode", auctionCode)).andExpect(jsonPath("$.success").value(true));
        }
        // The amount goes from 120 to 110, still above the cheaper quote.
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollData.json").param("auctionEnrollId", id).param("auctionPriceAmount", "110"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuctionEnroll.json").param("auctionEnrollId", id))
                .andExpect(jsonPath("$.auctionPriceAmount").value(110))
                .andExpect(jsonPath("$.eqAuctionEnrollfileDomainList.length()").value(1))
                .andExpect(jsonPath("$.eqAuctionEnrollfileDomainList[0].auctionEnrollfileName").value("quote-" + dearCode + ".pdf"))
                .andExpect(jsonPath("$.eqAuctionGoodsDomainList[0].auctionCode").value(auctionCode))
                .andExpect(jsonPath("$.auctionSupplierCode").value("VAT"))
                .andExpect(jsonPath("$.auctionSupplierName").value("13"))
                .andExpect(jsonPath("$.auctionPriceType").value("unit"));
        // Moves state 0 to 1 with a memo, passing the current state as oldDataState.
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollStateAndMemo.json").param("auctionEnrollId", id)
                        .param("dataState", "1").param("oldDataState", "0").param("memo", "accepted"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuctionEnroll.json").param("auctionEnrollId", id)).andExpect(jsonPath("$.dataState").value(1));
        // Deleting the dearer quote by its code leaves the cheaper one, hence total 1.
        mockMvc.perform(signedIn(BASE + "deleteAuctionEnrollByCode.json").param("auctionEnrollCode", dearCode))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryAuctionEnrollPage.json").param("auctionCode", auctionCode))
                .andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void quoteIsRefusedWithoutEnquiryAfterClosingAndOutsideTheInvitation() throws Exception {
        // With no paramStr at all, msg holds the text "null".
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        // The JSON has an amount but no auctionCode.
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("paramStr", "{\"auctionPriceAmount\":5}"))
                .andExpect(jsonPath("$.msg").value("参数缺失"));
        // An auctionCode with no enquiry behind it.
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("paramStr", "{\"auctionCode\":\"NOSUCH\"}"))
                .andExpect(jsonPath("$.msg").value("询价单不存"));
        // The enquiry closed a day ago.
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("paramStr", "{\"auctionCode\":\"" + enquiry(-DAY, "0") + "\"}"))
                .andExpect(jsonPath("$.msg").value("询价已截止"));
        // An invitation-only enquiry that the signed-in user is not invited to.
        mockMvc.perform(signedIn(BASE + "saveAuctionEnroll.json").param("paramStr", "{\"auctionCode\":\"" + enquiry(DAY, "1") + "\"}"))
                .andExpect(jsonPath("$.msg").value("该询价单为邀请询价，您不是邀请列表中"));
        // Without auctionEnrollCode the rank query is refused before any lookup.
        mockMvc.perform(signedIn(BASE + "getAuctionEnrollSort.json").param("auctionCode", "X"))
                .andExpect(jsonPath("$.msg").value("参数为空"));
        // An id that no quote has.
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollData.json").param("auctionEnrollId", "987654"))
                .andExpect(jsonPath("$.msg").value("找不到报价信息"));
        // With no parameters at all, msg holds the text "null".
        mockMvc.perform(signedIn(BASE + "updateAuctionEnrollState.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }
}
