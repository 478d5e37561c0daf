/*
 * Runs RecordKeeper's shared record check once for each of four /web/eq controllers, each in its
 * own test so that a failure names the controller. Each RecordKeeper gets the controller's base
 * path and entity name, and check receives three field names: here the entity's id twice and its
 * code field.
 */
package com.altelio.laser.controller.eq;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/eq controllers that keep one kind of record each: AuctionFileCon, AuctionGinfoCon, AuctionGoodsCon,
 * AuctionEnrollfileCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class EqRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void auctionFile() throws Exception {
        new RecordKeeper(mockMvc, "/web/eq/auctionFile", "AuctionFile").check("auctionFileId", "auctionFileId", "auctionFileCode");
    }

    @Test
    void auctionGinfo() throws Exception {
        new RecordKeeper(mockMvc, "/web/eq/auctionGinfo", "AuctionGinfo").check("auctionGinfoId", "auctionGinfoId", "auctionGinfoCode");
    }

    @Test
    void auctionGoods() throws Exception {
        new RecordKeeper(mockMvc, "/web/eq/auctionGoods", "AuctionGoods").check("auctionGoodsId", "auctionGoodsId", "auctionGoodsCode");
    }

    @Test
    void auctionEnrollfile() throws Exception {
        new RecordKeeper(mockMvc, "/web/eq/auctionEnrollfile", "AuctionEnrollfile")
                .check("auctionEnrollfileId", "auctionEnrollfileId", "auctionEnrollfileCode");
    }
}
