package com.altelio.laser.controller.suyang;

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
 * /web/suyang/SuyanDb (SuyanDbCon, the live figures) and the checks of the /web/suyang settings controllers, whose
 * records SuyangRecordKeepersTest drives.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SuyanDbConTest {

    private static final String[] SETTINGS = {"General", "GeneralStat", "GoodsGeneral", "GoodsMonitorCr", "GoodsRankUv",
        "GoodsSaleBrandStat", "GoodsSaleClasstreeStat", "GoodsSingle", "GoodsType", "GoodsVisitStat", "KeywordsCloud",
        "KeywordsGoodsRank", "KeywordsRank", "PathRank"};

    @Autowired
    private MockMvc mockMvc;

    @Test
    void settingsWithoutAnIdAreRefused() throws Exception {
        for (String entity : SETTINGS) {
            String base = "/web/suyang/" + entity + "/";
            mockMvc.perform(signedIn(base + "delete" + entity + ".json")).andExpect(jsonPath("$.success").value(false));
            mockMvc.perform(signedIn(base + "get" + entity + ".json")).andExpect(content().string(""));
        }
        mockMvc.perform(signedIn("/web/suyang/GoodsSaleStatService/deleteGoodsSaleStat.json")).andExpect(jsonPath("$.success").value(false));
    }

    /** The live figures are counts and sums of the records kept: the top list is of the skus holding the keyword. */
    @Test
    void liveFiguresAreCountedFromTheRecordsKept() throws Exception {
        String word = "SY" + System.nanoTime();
        RecordKeeper.stored("rs.sku.saveSku", "skuCode", word, "skuName", "pen " + word);
        String base = "/web/suyang/SuyanDb/";
        mockMvc.perform(signedIn(base + "commodities.json").param("platform", "tb").param("Keyword", word))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].skuCode").value(word));
        mockMvc.perform(signedIn(base + "survey.json").param("platform", "tb")).andExpect(jsonPath("$.orderCount").isNumber());
        mockMvc.perform(signedIn(base + "trading.json").param("platform", "tb")).andExpect(jsonPath("$.contractCount").isNumber());
        mockMvc.perform(signedIn(base + "pageView.json").param("platform", "tb")).andExpect(jsonPath("$.pv").isNumber());
    }
}
