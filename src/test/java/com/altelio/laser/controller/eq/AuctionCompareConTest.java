package com.altelio.laser.controller.eq;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/eq/auctionCompare (AuctionCompareCon). The enquiries are the platform's own (no /web route saves them): the
 * seeded enquiry EQ0001 is there from the start, its review state (dataOpbillstate) changes and it takes quotes; the
 * count is the signed-in user's enquiries, which the test puts into the platform stand-in.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AuctionCompareConTest {

    private static final String BASE = "/web/eq/auctionCompare/";

    @Autowired
    private MockMvc mockMvc;

    /** The review state of the seeded enquiry EQ0001 (auctionId 1) changes from the state sent only, and is put back. */
    @Test
    void compareStateOfTheEnquiryChanges() throws Exception {
        mockMvc.perform(signedIn(BASE + "updateAuctionCompareState.json").param("dataOpbillstate", "1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateAuctionCompareState.json").param("auctionId", "1").param("dataOpbillstate", "1")
                .param("oldDataOpbillstate", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "updateAuctionCompareState.json").param("auctionId", "1").param("dataOpbillstate", "0")
                .param("oldDataOpbillstate", "0")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "updateAuctionCompareState.json").param("auctionId", "1").param("dataOpbillstate", "0")
                .param("oldDataOpbillstate", "1")).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void countByStateIsTheSignedInUsersOnly() throws Exception {
        stored("eq.eqAuction.saveAuction", "userCode", "U0001");
        String before = mockMvc.perform(signedIn(BASE + "queryCountByState.json")).andExpect(jsonPath("$.success").value(true))
                .andReturn().getResponse().getContentAsString();
        int count = Integer.parseInt(JsonPath.read(before, "$.dataObj"));
        stored("eq.eqAuction.saveAuction", "userCode", "U0001");
        stored("eq.eqAuction.saveAuction", "userCode", "U0002");
        mockMvc.perform(signedIn(BASE + "queryCountByState.json")).andExpect(jsonPath("$.dataObj").value(String.valueOf(count + 1)));
    }

    /** The seeded enquiry EQ0001 takes quotes from the start. */
    @Test
    void theSeededEnquiryTakesAQuote() throws Exception {
        mockMvc.perform(signedIn("/web/eq/auctionEnroll/saveAuctionEnroll.json").param("paramStr", "{\"auctionCode\":\"EQ0001\",\"auctionPriceAmount\":90}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/eq/auctionEnroll/queryAuctionEnrollPage.json").param("auctionCode", "EQ0001").param("auctionPriceAmount", "90"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].memberCcode").value("P0001"));
    }
}
