/*
 * Walks the award notice of one auction through its refusals in turn, saving awards between reads
 * so that each getAuctionWinByCode call meets the next missing piece. No code gives an empty body,
 * and an unknown code gives the missing-auction message. A known auction gives the no-award text
 * in dataObj until the signed-in buyer P0001 holds an award, even when another buyer holds one.
 */
package com.altelio.laser.controller.atp;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/atp/auctionWin (AtpAuctionWinCon): the award notice of an auction is built only from the auction, the signed-in
 * buyer's award and the auction's lots, in that order.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AtpAuctionWinConTest {

    private static final String BASE = "/web/atp/auctionWin/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void awardNoticeNeedsTheAuctionTheBuyersAwardAndItsLots() throws Exception {
        mockMvc.perform(signedIn(BASE + "getAuctionWinByCode.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "getAuctionWinByCode.json").param("auctionCode", "NOSUCH"))
                .andExpect(jsonPath("$.msg").value("场次信息为空"));

        String code = "AT" + UUID.randomUUID().toString().substring(0, 8);
        // Empty extra JSON saves an auction with no lots, so once the award exists the notice
        // stops at the lot check.
        AtpAuctionConTest.saveAuction(mockMvc, code, "");
        mockMvc.perform(signedIn(BASE + "getAuctionWinByCode.json").param("auctionCode", code))
                .andExpect(jsonPath("$.dataObj").value("暂无中标信息"));
        // another buyer's award is not the signed-in buyer's
        mockMvc.perform(signedIn(BASE + "saveAuctionWin.json").param("auctionCode", code).param("memberBcode", "P0002"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuctionWinByCode.json").param("auctionCode", code))
                .andExpect(jsonPath("$.dataObj").value("暂无中标信息"));
        // With P0001's own award saved, the read gets past the award step and fails on the lots.
        mockMvc.perform(signedIn(BASE + "saveAuctionWin.json").param("auctionCode", code).param("memberBcode", "P0001"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getAuctionWinByCode.json").param("auctionCode", code))
                .andExpect(jsonPath("$.dataObj").value("包裹信息异常"));
    }
}
