/*
 * Tests two single-record atp controllers, the followed-goods and winning-bid records. Their basic
 * save, query, update and delete path is run by the shared RecordKeeper helper, which is given the
 * controller's base path, the record name and its id and code field names. A further test saves
 * followed goods for two buyers under one fresh auction and checks that the page query filters by
 * buyer and auction together.
 */
package com.altelio.laser.controller.atp;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/atp controllers that keep one kind of record each: AtpAuctionUserginfoCon, AtpAuctionWinCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AtpRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void auctionUserginfo() throws Exception {
        // The id field name is passed twice and the code field name once, in the argument order
        // RecordKeeper.check expects.
        new RecordKeeper(mockMvc, "/web/atp/auctionUserginfo", "AuctionUserginfo")
                .check("auctionUserginfoId", "auctionUserginfoId", "auctionUserginfoCode");
    }

    /** A buyer's followed goods are found by the buyer and the auction. */
    @Test
    void followedGoodsAreFoundByBuyerAndAuction() throws Exception {
        // A fresh auction code keeps rows from other runs out of the count below.
        String auctionCode = newCode("AT");
        // Each buyer gets its own enrol and goods codes, so the returned row shows which buyer's
        // record was found.
        for (String buyer : new String[] {"P0001", "P0002"}) {
            mockMvc.perform(signedIn("/web/atp/auctionUserginfo/saveAuctionUserginfo.json").param("memberBcode", buyer)
                    .param("auctionCode", auctionCode).param("auctionEnrollCode", "E-" + buyer).param("auctionGinfoCode", "G-" + buyer))
                    .andExpect(jsonPath("$.success").value(true));
        }
        // Both records share the auction, so a total of 1 with P0002's codes shows the buyer
        // filter left out P0001's row.
        mockMvc.perform(signedIn("/web/atp/auctionUserginfo/queryAuctionUserginfoPage.json").param("memberBcode", "P0002")
                .param("auctionCode", auctionCode)).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].auctionEnrollCode").value("E-P0002")).andExpect(jsonPath("$.list[0].auctionGinfoCode").value("G-P0002"));
    }

    @Test
    void auctionWin() throws Exception {
        // The same shared check as above, applied to winning-bid records.
        new RecordKeeper(mockMvc, "/web/atp/auctionWin", "AuctionWin").check("auctionWinId", "auctionWinId", "auctionWinCode");
    }
}
