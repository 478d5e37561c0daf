/*
 * Hands each of two controllers to RecordKeeper with its route prefix, its record name and three
 * field names, so one shared check covers each controller's record path.
 */
package com.altelio.laser.controller.atp;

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
        // The id field name is given twice, as the first two arguments of check, and the third
        // names the code field.
        new RecordKeeper(mockMvc, "/web/atp/auctionUserginfo", "AuctionUserginfo")
                .check("auctionUserginfoId", "auctionUserginfoId", "auctionUserginfoCode");
    }

    @Test
    void auctionWin() throws Exception {
        new RecordKeeper(mockMvc, "/web/atp/auctionWin", "AuctionWin").check("auctionWinId", "auctionWinId", "auctionWinCode");
    }
}
