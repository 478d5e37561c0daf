package com.altelio.laser.controller.eq;

import static com.altelio.laser.controller.WebRequests.anonymous;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/eq/auctionCompare (AuctionCompareCon). The platform stand-in takes eq.eqAuction.updateAuctionCompareState, which
 * changes the enquiry's dataOpbillstate, as a dataState change of records of its own ("AuctionCompare", not the
 * enquiries), and eq.eqAuction.queryCountByState, a count, as the list of "CountBy" records, which none are; so these
 * tests check what the controller itself does: its own check, and that it hands back the platform's answer.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AuctionCompareConTest {

    private static final String BASE = "/web/eq/auctionCompare/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void compareStateNeedsTheEnquiryAndPassesOnThePlatformsAnswer() throws Exception {
        mockMvc.perform(signedIn(BASE + "updateAuctionCompareState.json").param("dataOpbillstate", "1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateAuctionCompareState.json").param("auctionId", "424242")
                        .param("dataOpbillstate", "1").param("oldDataOpbillstate", "0"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.errorCode").value("notfound"));
    }

    @Test
    void countByStateIsTheSignedInUsersOnly() throws Exception {
        mockMvc.perform(signedIn(BASE + "queryCountByState.json"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj").value("[]"));
        mockMvc.perform(anonymous(BASE + "queryCountByState.json")).andExpect(jsonPath("$.errorCode").value("nologin"));
    }
}
