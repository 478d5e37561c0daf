/*
 * Runs the shared RecordKeeper check over several /web/rs controllers that each keep one kind of
 * record, passing the base path, the entity name used in the endpoint names and three field names.
 * A few endpoint-specific tests sit beside those checks: a brand application's state change, the
 * platform and JD class queries, and what each listed controller answers to a get or delete sent
 * without an id.
 */
package com.altelio.laser.controller.rs;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/rs controllers that keep one kind of record each: BrandauCon (a brand application is found by its brand name), ContractMtCon, GoodsRelCon, LaundryGoodsCon, RsGoodsClassCon, RsPropertiesOptionCon, RsSkuCon, SkuStoreCon, GoodsFileCon; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RsRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void skuStore() throws Exception {
        new RecordKeeper(mockMvc, "/web/rs/skuStore", "SkuStore").check("skuStoreId", "skuStoreId", "skuStoreCode");
    }

    @Test
    void laundryGoods() throws Exception {
        // The first two names differ here (laundryId and laundryGoodsId), unlike most calls in
        // this class.
        new RecordKeeper(mockMvc, "/web/rs/laundryGoods", "LaundryGoods").check("laundryId", "laundryGoodsId", "laundryGoodsCode");
    }

    @Test
    void rsGoodsClass() throws Exception {
        new RecordKeeper(mockMvc, "/web/rs/rsGoodsClass", "RsGoodsClass").check("goodsClassId", "goodsClassId", "goodsClassCode");
    }

    @Test
    void goodsRel() throws Exception {
        new RecordKeeper(mockMvc, "/web/rs/goodsRel", "GoodsRel").check("goodsRelId", "goodsRelId", "goodsRelCode");
    }

    @Test
    void brandau() throws Exception {
        new RecordKeeper(mockMvc, "/web/rs/brandau", "Brandau").check("brandauId", "brandauId", "brandName");
    }

    @Test
    void brandauStateIsSetByItsIdWithTheMemoSent() throws Exception {
        // A fresh brand name keeps the page lookup below to this one application.
        String name = newCode("B");
        mockMvc.perform(signedIn("/web/rs/brandau/saveBrandau.json").param("brandName", name)).andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, "/web/rs/brandau/queryBrandauPage.json", "$.list[0].brandauId", "brandName", name);
        // The state change names the new dataState, the old one and a memo, all tied to the
        // application's id.
        mockMvc.perform(signedIn("/web/rs/brandau/updateBrandauState.json").param("brandauId", id).param("dataState", "2")
                .param("oldDataState", "0").param("memo", "logo unclear")).andExpect(jsonPath("$.success").value(true));
        // dataState was sent as the string "2" and is expected back as the number 2, next to the
        // memo given.
        mockMvc.perform(signedIn("/web/rs/brandau/getBrandau.json").param("brandauId", id))
                .andExpect(jsonPath("$.dataState").value(2)).andExpect(jsonPath("$.memo").value("logo unclear"));
    }

    @Test
    void thePlatformsClassesAreThoseOfTheTenantsOperator() throws Exception {
        String name = newCode("C");
        // The class is saved with only a name and is then found through the platform query by that
        // name.
        mockMvc.perform(signedIn("/web/rs/classtree/saveClasstree.json").param("classtreeName", name)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/classtree/queryClasstreePageByPlant.json").param("classtreeName", name))
                .andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void theJdPreferredClassesAreNotTheJdBookClasses() throws Exception {
        String name = newCode("BOOK");
        // A root class (parent "-1") of classtreeType "5" is saved through saveClasstreeAllType.
        mockMvc.perform(signedIn("/web/rs/classtree/saveClasstreeAllType.json").param("classtreeName", name)
                .param("classtreeParentcode", "-1").param("classtreeType", "5")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/classtree/queryClasstreePageByJdBook.json")).andExpect(jsonPath("$[*].classtreeName", hasItem(name)));
        // The whole response body is searched, not one field, so the name must not appear anywhere
        // in the JD class list.
        mockMvc.perform(signedIn("/web/rs/classtree/queryClasstreePageByJd.json")).andExpect(content().string(not(containsString(name))));
    }

    @Test
    void rsPropertiesOption() throws Exception {
        // As with laundry goods, the first two names differ: rsPropertiesOptionId and
        // propertiesOptionId.
        new RecordKeeper(mockMvc, "/web/rs/rsPropertiesOption", "RsPropertiesOption").check("rsPropertiesOptionId", "propertiesOptionId", "propertiesOptionCode");
    }

    @Test
    void rsSku() throws Exception {
        new RecordKeeper(mockMvc, "/web/rs/sku", "Sku").check("skuId", "skuId", "skuCode");
    }

    @Test
    void contractMt() throws Exception {
        new RecordKeeper(mockMvc, "/web/rs/contractMt", "ContractMt").check("contractMtId", "contractMtId", "contractMtCode");
    }

    @Test
    void goodsFile() throws Exception {
        new RecordKeeper(mockMvc, "/web/rs/goodsFile", "GoodsFile").check("goodsFileId", "goodsFileId", "goodsFileCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each template's %s is filled with get and delete; the spec group controller is checked
        // through its Spec endpoints.
        for (String url : new String[] {
                "/web/rs/goodsFilesort/%sGoodsFilesort.json",
                "/web/rs/skuStore/%sSkuStore.json",
                "/web/rs/laundryGoods/%sLaundryGoods.json",
                "/web/rs/rsGoodsClass/%sRsGoodsClass.json",
                "/web/rs/goodsRel/%sGoodsRel.json",
                "/web/rs/brandau/%sBrandau.json",
                "/web/rs/rsPropertiesOption/%sRsPropertiesOption.json",
                "/web/rs/contractMt/%sContractMt.json",
                "/web/rs/sku/%sSku.json",
                "/web/rs/goodsFile/%sGoodsFile.json",
                "/web/rs/brand/%sBrand.json",
                "/web/rs/brandrelation/%sBrandRelation.json",
                "/web/rs/pntree/%sPntree.json",
                "/web/rs/classtree/%sClasstree.json",
                "/web/rs/specGroup/%sSpec.json",
                "/web/rs/specOption/%sSpecOption.json",
                "/web/rs/storeRule/%sStoreRule.json"}) {
            // A get without an id answers with an empty body, and a delete without one reports
            // failure.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
