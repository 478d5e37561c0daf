/*
 * Drives two AuctionCompareCon endpoints with signed-in MockMvc requests, storing the records they
 * read through RecordKeeper.stored first. One test checks that a state update without auctionId
 * fails, then stores a compare sheet with that id and checks that the update succeeds. The other
 * reads the enquiry count as a baseline, stores enquiries for two user codes, and expects the
 * count to rise by one only.
 */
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
 * /web/eq/auctionCompare (AuctionCompareCon). The compare sheets and the enquiries are the platform's own (no /web
 * route saves them), so the tests put them into the platform stand-in: the review state (dataOpbillstate) of a sheet
 * changes, and the count is the signed-in user's enquiries.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AuctionCompareConTest {

    private static final String BASE = "/web/eq/auctionCompare/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void compareStateOfTheEnquiryChanges() throws Exception {
        // Nothing is stored yet and no auctionId is sent, so the update must fail; msg is the
        // literal string "null", not a JSON null.
        mockMvc.perform(signedIn(BASE + "updateAuctionCompareState.json").param("dataOpbillstate", "1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        // The sheet starts at state 0, which the update below passes as oldDataOpbillstate when it
        // moves the sheet to 1.
        stored("eq.eqAuction.saveAuctionCompare", "auctionId", "424242", "dataOpbillstate", "0");
        mockMvc.perform(signedIn(BASE + "updateAuctionCompareState.json").param("auctionId", "424242")
                        .param("dataOpbillstate", "1").param("oldDataOpbillstate", "0"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void countByStateIsTheSignedInUsersOnly() throws Exception {
        // The count is read as a baseline rather than checked against a fixed number, since other
        // records may already exist when this test runs.
        stored("eq.eqAuction.saveAuction", "userCode", "U0001");
        String before = mockMvc.perform(signedIn(BASE + "queryCountByState.json")).andExpect(jsonPath("$.success").value(true))
                .andReturn().getResponse().getContentAsString();
        // dataObj comes back as a string, hence parseInt; for example "3" becomes 3 and the final
        // check then expects "4".
        int count = Integer.parseInt(JsonPath.read(before, "$.dataObj"));
        stored("eq.eqAuction.saveAuction", "userCode", "U0001");
        stored("eq.eqAuction.saveAuction", "userCode", "U0002");
        // One enquiry each was stored for U0001 and U0002, yet only one more is expected, so the
        // U0002 enquiry must not be counted for the signed-in user.
        mockMvc.perform(signedIn(BASE + "queryCountByState.json")).andExpect(jsonPath("$.dataObj").value(String.valueOf(count + 1)));
    }
}
