/*
 * Checks two groups of routes under /web/suyang as a signed-in member. Each settings controller
 * must refuse a delete and a single read that carry no id. The live figures of SuyanDb are checked
 * against records created through other routes (a sku, a contract, a footprint). Each figure is
 * read, one record is added, and it is read again, so the checks hold whatever records exist
 * already. The last test writes another tenant's sku and contract through platform and expects no
 * figure to move.
 */
package com.altelio.laser.controller.suyang;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/suyang/SuyanDb (SuyanDbCon, the live figures) and the checks of the /web/suyang settings controllers, whose
 * records SuyangRecordKeepersTest drives.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SuyanDbConTest {

    /**
     * Each name is both the route folder and the suffix of its route names, e.g. "GoodsType" gives
     * /web/suyang/GoodsType/deleteGoodsType.json and getGoodsType.json.
     */
    private static final String[] SETTINGS = {"General", "GeneralStat", "GoodsGeneral", "GoodsMonitorCr", "GoodsRankUv",
        "GoodsSaleBrandStat", "GoodsSaleClasstreeStat", "GoodsSingle", "GoodsType", "GoodsVisitStat", "KeywordsCloud",
        "KeywordsGoodsRank", "KeywordsRank", "PathRank"};

    @Autowired
    private MockMvc mockMvc;

    @Test
    void settingsWithoutAnIdAreRefused() throws Exception {
        for (String entity : SETTINGS) {
            String base = "/web/suyang/" + entity + "/";
            // A delete without an id answers success false, while a get without one answers an
            // empty body.
            mockMvc.perform(signedIn(base + "delete" + entity + ".json")).andExpect(jsonPath("$.success").value(false));
            mockMvc.perform(signedIn(base + "get" + entity + ".json")).andExpect(content().string(""));
        }
        // GoodsSaleStat breaks the naming pattern, as its folder is GoodsSaleStatService, so it is
        // checked on its own and for delete only.
        mockMvc.perform(signedIn("/web/suyang/GoodsSaleStatService/deleteGoodsSaleStat.json")).andExpect(jsonPath("$.success").value(false));
    }

    /**
     * The live figures are of the records kept: the top list is of the skus holding the keyword; an order saved counts
     * in the survey and, once paid, in trading; a footprint saved is a page view.
     */
    @Test
    void liveFiguresAreCountedFromTheRecordsKept() throws Exception {
        // The code from newCode("SY") serves as sku code, part of the sku name, search keyword,
        // contract bill code and footprint code, so each lookup below is expected to match this
        // run's records alone.
        String word = newCode("SY");
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", word).param("skuName", "pen " + word))
                .andExpect(jsonPath("$.success").value(true));
        String base = "/web/suyang/SuyanDb/";
        // The keyword search on platform "tb" is expected to return exactly one sku, the one whose
        // name holds the word.
        mockMvc.perform(signedIn(base + "commodities.json").param("platform", "tb").param("Keyword", word))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].skuCode").value(word));
        // Baselines taken before any record is added, so the later checks compare differences and
        // not absolute counts.
        int orders = figure(base + "survey.json", "$.orderCount");
        int paid = figure(base + "trading.json", "$.contractCount");
        int views = figure(base + "pageView.json", "$.pv");
        mockMvc.perform(signedIn("/web/oc/occontract/saveOcContract.json").param("contractBillcode", word))
                .andExpect(jsonPath("$.success").value(true));
        // The contract id is found by paging contracts on the bill code, then its state moves from
        // 0 to 2; only after this move is trading expected to count it.
        mockMvc.perform(signedIn("/web/oc/occontract/updateOcContractState.json").param("dataState", "2").param("oldDataState", "0")
                .param("contractId", read(mockMvc, "/web/oc/occontract/queryOcContractPage.json", "$.list[0].contractId", "contractBillcode", word)))
                .andExpect(jsonPath("$.success").value(true));
        // A footprint of type "goods" is what the pageView figure counts.
        mockMvc.perform(signedIn("/web/um/footprint/saveFootprint.json").param("footprintCode", word).param("footprintType", "goods")
                .param("footprintOpcode", word)).andExpect(jsonPath("$.success").value(true));
        // Each figure must have risen by exactly one: the saved contract counts in the survey, the
        // paid one in trading, the footprint in page views.
        assertEquals(orders + 1, figure(base + "survey.json", "$.orderCount"));
        assertEquals(paid + 1, figure(base + "trading.json", "$.contractCount"));
        assertEquals(views + 1, figure(base + "pageView.json", "$.pv"));
    }

    /**
     * Reads one JSON path from the route with platform "tb" and parses it as an int, so an answer
     * that is not a whole number fails the test with a NumberFormatException.
     */
    private int figure(String url, String path) throws Exception {
        return Integer.parseInt(read(mockMvc, url, path, "platform", "tb"));
    }

    /**
     * The figures are the signed-in tenant's: another tenant's sku and paid order (put here, as no route of this tenant
     * makes them) are not.
     */
    @Test
    void figuresAreTheTenantsOwn() throws Exception {
        String word = newCode("SYT");
        String base = "/web/suyang/SuyanDb/";
        // The sku is written for tenant 00000002 through platform, and the search with its word
        // must then find nothing for the signed-in tenant.
        platform("rs.sku.saveSku", "record", "{\"tenantCode\":\"00000002\",\"skuCode\":\"" + word + "\",\"skuName\":\"pen " + word + "\"}");
        mockMvc.perform(signedIn(base + "commodities.json").param("platform", "tb").param("Keyword", word)).andExpect(jsonPath("$.length()").value(0));
        int orders = figure(base + "survey.json", "$.orderCount");
        int paid = figure(base + "trading.json", "$.contractCount");
        // A contract already in state 2 for the other tenant must leave both the order and the
        // paid counts as they were.
        platform("oc.contract.saveContract", "record", "{\"tenantCode\":\"00000002\",\"contractBillcode\":\"" + word + "\",\"dataState\":2}");
        assertEquals(orders, figure(base + "survey.json", "$.orderCount"));
        assertEquals(paid, figure(base + "trading.json", "$.contractCount"));
    }
}
