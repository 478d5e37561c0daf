/*
 * Runs the shared RecordKeeper check once per /web/suyang record controller, one JUnit test each,
 * so a failure names the entity. Each test builds a RecordKeeper from the shared MockMvc, the
 * controller's base path and the entity name used in its action names. It then calls check with
 * three names, the first two ending in Id and the third in Code. The class keeps no state of its
 * own beyond the injected MockMvc.
 */
package com.altelio.laser.controller.suyang;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/suyang controllers that keep one kind of record each: GeneralCon, GeneralStatCon, GoodsGeneralCon, GoodsMonitorCrCon, GoodsRankUvCon, GoodsSaleBrandStatCon, GoodsSaleClasstreeStatCon, GoodsSaleStatServiceCon, GoodsSingleCon, GoodsTypeCon, GoodsVisitStatCon, KeywordsCloudCon, KeywordsGoodsRankCon, KeywordsRankCon, PathRankCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SuyangRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void general() throws Exception {
        // In every test here the second and third names are the entity name with its first letter
        // lowered plus Id and Code, as in generalId and generalCode.
        new RecordKeeper(mockMvc, "/web/suyang/General", "General").check("generalId", "generalId", "generalCode");
    }

    @Test
    void generalStat() throws Exception {
        // In every test but goodsSaleStat the base path ends in the entity name itself, so the
        // path and the action names are built from the same word.
        new RecordKeeper(mockMvc, "/web/suyang/GeneralStat", "GeneralStat").check("generalStatId", "generalStatId", "generalStatCode");
    }

    @Test
    void goodsGeneral() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/GoodsGeneral", "GoodsGeneral").check("goodsGeneralId", "goodsGeneralId", "goodsGeneralCode");
    }

    @Test
    void goodsMonitorCr() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/GoodsMonitorCr", "GoodsMonitorCr").check("goodsMonitorCrId", "goodsMonitorCrId", "goodsMonitorCrCode");
    }

    @Test
    void goodsRankUv() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/GoodsRankUv", "GoodsRankUv").check("goodsRankUvId", "goodsRankUvId", "goodsRankUvCode");
    }

    @Test
    void goodsSaleBrandStat() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/GoodsSaleBrandStat", "GoodsSaleBrandStat").check("goodsSaleBrandStatId", "goodsSaleBrandStatId", "goodsSaleBrandStatCode");
    }

    @Test
    void goodsSaleClasstreeStat() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/GoodsSaleClasstreeStat", "GoodsSaleClasstreeStat").check("goodsSaleClasstreeStatId", "goodsSaleClasstreeStatId", "goodsSaleClasstreeStatCode");
    }

    @Test
    void goodsSaleStat() throws Exception {
        // Here the base path ends in GoodsSaleStatService while the entity name is GoodsSaleStat,
        // so path and action names differ, matching the separate delete check in SuyanDbConTest.
        new RecordKeeper(mockMvc, "/web/suyang/GoodsSaleStatService", "GoodsSaleStat").check("goodsSaleStatId", "goodsSaleStatId", "goodsSaleStatCode");
    }

    @Test
    void goodsSingle() throws Exception {
        // Unlike every other test in this class, the first two names differ, GoodsSingleId against
        // goodsSingleId, in their first letter only; changing either one changes what check is
        // given.
        new RecordKeeper(mockMvc, "/web/suyang/GoodsSingle", "GoodsSingle").check("GoodsSingleId", "goodsSingleId", "goodsSingleCode");
    }

    @Test
    void goodsType() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/GoodsType", "GoodsType").check("goodsTypeId", "goodsTypeId", "goodsTypeCode");
    }

    @Test
    void goodsVisitStat() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/GoodsVisitStat", "GoodsVisitStat").check("goodsVisitStatId", "goodsVisitStatId", "goodsVisitStatCode");
    }

    @Test
    void keywordsCloud() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/KeywordsCloud", "KeywordsCloud").check("keywordsCloudId", "keywordsCloudId", "keywordsCloudCode");
    }

    @Test
    void keywordsGoodsRank() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/KeywordsGoodsRank", "KeywordsGoodsRank").check("keywordsGoodsRankId", "keywordsGoodsRankId", "keywordsGoodsRankCode");
    }

    @Test
    void keywordsRank() throws Exception {
        new RecordKeeper(mockMvc, "/web/suyang/KeywordsRank", "KeywordsRank").check("keywordsRankId", "keywordsRankId", "keywordsRankCode");
    }

    @Test
    void pathRank() throws Exception {
        // PathRank is the last of the fourteen names that SuyanDbConTest also lists in its
        // SETTINGS array.
        new RecordKeeper(mockMvc, "/web/suyang/PathRank", "PathRank").check("pathRankId", "pathRankId", "pathRankCode");
    }
}
