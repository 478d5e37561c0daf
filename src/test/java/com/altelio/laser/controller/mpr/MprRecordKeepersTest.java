/*
 * Checks the price controllers under /web/mpr/mpMprice. Three tests give a RecordKeeper the base
 * path, the record name, and its id and code field names, and leave the round of calls to
 * RecordKeeper.check. The others post directly: two prices where only one gets a setting and a
 * member, a price saved with one stair, and get and delete calls without an id.
 */
package com.altelio.laser.controller.mpr;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/mpr controllers that keep one kind of record each: MpMpriceCon (prices, whose update takes JSON, members and
 * settings); the price pages that join each price's settings and members; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class MprRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void mpMprice() throws Exception {
        // The price record alone is set up with updatingAsJson under the parameter name
        // mpMpriceDomain. The member and setting records below are not.
        new RecordKeeper(mockMvc, "/web/mpr/mpMprice", "MpMprice").updatingAsJson("mpMpriceDomain").check("mpMpriceId", "mpriceId", "mpriceCode");
    }

    @Test
    void mpMpriceMem() throws Exception {
        // Members and settings share the price controller's base path. Only the record name and
        // field names change.
        new RecordKeeper(mockMvc, "/web/mpr/mpMprice", "MpMpriceMem").check("mpMpriceMemId", "mpriceMemId", "mpriceMemCode");
    }

    @Test
    void mpMpriceConf() throws Exception {
        new RecordKeeper(mockMvc, "/web/mpr/mpMprice", "MpMpriceConf").check("mpMpriceConfId", "mpriceConfId", "mpriceConfCode");
    }

    @Test
    void pricePagesCarryTheSettingsAndMembersOfEachPrice() throws Exception {
        String base = "/web/mpr/mpMprice/";
        // PA and PB are both saved bare. Only PB then gets a setting of value 9 and a member of
        // value G1, each linked by mpriceCode.
        mockMvc.perform(signedIn(base + "saveMpMprice.json").param("mpriceCode", "PA")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "saveMpMprice.json").param("mpriceCode", "PB")).andExpect(jsonPath("$.success").value(true));
        // These two saves are not asserted. The page query below shows whether they were stored
        // under PB.
        mockMvc.perform(signedIn(base + "saveMpMpriceConf.json").param("mpriceCode", "PB").param("mpriceConfValue", "9"));
        mockMvc.perform(signedIn(base + "saveMpMpriceMem.json").param("mpriceCode", "PB").param("mpriceMemValue", "G1"));
        // When the page is filtered to PB, the first row nests PB's setting list and member list
        // with the values just saved.
        mockMvc.perform(signedIn(base + "queryMpMpricePages.json").param("mpriceCode", "PB"))
                .andExpect(jsonPath("$.list[0].mpMpriceConfDomainList[0].mpriceConfValue").value("9"))
                .andExpect(jsonPath("$.list[0].mpMpriceMemDomainList[0].mpriceMemValue").value("G1"));
        // PA has no settings, so its row has no mpMpriceConfDomainList key at all, rather than an
        // empty list.
        mockMvc.perform(signedIn(base + "queryMpMpricePages.json").param("mpriceCode", "PA"))
                .andExpect(jsonPath("$.list[0].mpMpriceConfDomainList").doesNotExist());
    }

    /** The stairs saved with a price are found by the price's own code. */
    @Test
    void stairsAreFoundByTheCodeOfTheirPrice() throws Exception {
        // A fresh code keeps the stair total at exactly 1 when the same data is reused across
        // runs.
        String code = newCode("MP");
        // The stair is sent as indexed form fields under mpMpriceStairDomainList[0], and the save
        // answers the price code in dataObj.
        mockMvc.perform(signedIn("/web/mpr/mpMprice/saveMpMprice.json").param("mpriceCode", code)
                .param("mpMpriceStairDomainList[0].mpriceStairStart", "1").param("mpMpriceStairDomainList[0].mpriceStairPrice", "9"))
                .andExpect(jsonPath("$.dataObj").value(code));
        // The stair price sent as the text 9 comes back as the number 9.
        mockMvc.perform(signedIn("/web/mpr/mpMprice/queryMpMpriceStairPage.json").param("mpriceCode", code))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].mpriceStairPrice").value(9));
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // %s becomes get and then delete, so the three templates make six requests, none with an
        // id parameter.
        for (String url : new String[] {
                "/web/mpr/mpMprice/%sMpMprice.json",
                "/web/mpr/mpMprice/%sMpMpriceMem.json",
                "/web/mpr/mpMprice/%sMpMpriceConf.json"}) {
            // With no id, get answers an empty body and delete answers success false.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
