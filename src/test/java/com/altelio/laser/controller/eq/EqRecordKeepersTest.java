/*
 * Runs each /web/eq record controller through the shared RecordKeeper routine, then checks that
 * file and goods-info records saved under one enquiry code are found by that code. The four
 * single-entity tests differ only in their base URL, entity name and field names. The last test
 * sends its own signed-in requests and reads the paged JSON answers.
 */
package com.altelio.laser.controller.eq;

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
 * The /web/eq controllers that keep one kind of record each: AuctionFileCon, AuctionGinfoCon, AuctionGoodsCon,
 * AuctionEnrollfileCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class EqRecordKeepersTest {

    /**
     * Shared by every test here and handed to each RecordKeeper, so all requests reach the same
     * application context.
     */
    @Autowired
    private MockMvc mockMvc;

    @Test
    void auctionFile() throws Exception {
        // The same shape repeats in the three tests below: the base URL and entity name, then the
        // id field given twice and the code field.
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

    /** An enquiry's files and goods info are found by its code; a file keeps its name and address. */
    @Test
    void enquiryFilesAndGoodsInfoAreFoundByTheEnquiry() throws Exception {
        String enquiry = newCode("EQ");
        // Saves the same pair of records under a second, different code as well, so the total of 1
        // asserted below shows that the page filters by auctionCode instead of listing everything.
        for (String auctionCode : new String[] {enquiry, newCode("EQ")}) {
            mockMvc.perform(signedIn("/web/eq/auctionFile/saveAuctionFile.json").param("auctionCode", auctionCode)
                    .param("auctionFileName", "spec.pdf").param("auctionFileUrl", "http://files/spec.pdf")).andExpect(jsonPath("$.success").value(true));
            mockMvc.perform(signedIn("/web/eq/auctionGinfo/saveAuctionGinfo.json").param("auctionCode", auctionCode))
                    .andExpect(jsonPath("$.success").value(true));
        }
        // Only the file saved under the enquiry code may appear, and it must come back with the
        // name and URL sent when it was saved.
        mockMvc.perform(signedIn("/web/eq/auctionFile/queryAuctionFilePage.json").param("auctionCode", enquiry))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].auctionFileName").value("spec.pdf"))
                .andExpect(jsonPath("$.list[0].auctionFileUrl").value("http://files/spec.pdf"));
        // The goods info was saved with nothing but its code, yet it comes back with a tenant code
        // the request never sent, so the controller fills that field itself.
        mockMvc.perform(signedIn("/web/eq/auctionGinfo/queryAuctionGinfoPage.json").param("auctionCode", enquiry))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
    }
}
