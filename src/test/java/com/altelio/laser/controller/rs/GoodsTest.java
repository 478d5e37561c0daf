/*
 * Drives the goods endpoints under /web/rs through MockMvc against the full Spring Boot context,
 * and sends every request through signedIn before checking its JSON body. Records use fixed codes
 * or codes from newCode. Many tests follow the same steps: save a record, find it with a page
 * query filtered on its code, then pass the id that query returns to a get or a delete. The
 * readBack and filesort helpers package those steps. importFindsTheSpecsOfItsGoodsType first
 * builds the goods type, class, spec group and option that its import lines name.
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

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * /web/rs: goods (ResourceGoodsCon, ResourceGoodsBusCon), SKUs, brands, brand relations, goods types, classes,
 * properties and their values, spec groups and options, picture sorts (GoodsFilesortCon), store price rules, goods
 * files, the goods push and the goods groups (RsGoodsClassCon) with their tree. Goods saved here carry a goods type
 * (pntreeCode), since a picture sort's deletion looks for goods of its type.
 */
@SpringBootTest
@AutoConfigureMockMvc
class GoodsTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void goodsNeedPicturesSpecsAndAClassAndAreKeptAsTheUsers() throws Exception {
        // Both goods controllers are held to the same save rules; the base path is part of
        // goodsCode, so the two saved goods get distinct codes, GD/web/rs/resourceGoods and
        // GD/web/rs/resourceBusGoods.
        for (String base : new String[] {"/web/rs/resourceGoods", "/web/rs/resourceBusGoods"}) {
            // With no paramStr at all the save only has to fail; no message is asserted.
            mockMvc.perform(signedIn(base + "/saveResourceGoods.json")).andExpect(jsonPath("$.success").value(false));
            // The three checks that follow each add the field the previous request lacked, which
            // exposes the order of validation: pictures first (goodsName alone), then specs (files
            // only), then class (files and SKUs).
            mockMvc.perform(signedIn(base + "/saveResourceGoods.json").param("paramStr", "{\"goodsName\":\"G\"}"))
                    .andExpect(jsonPath("$.msg").value("商品图片不能为空"));
            mockMvc.perform(signedIn(base + "/saveResourceGoods.json").param("paramStr", "{\"rsGoodsFileDomainList\":[{}]}"))
                    .andExpect(jsonPath("$.msg").value("商品规格信息不能为空"));
            mockMvc.perform(signedIn(base + "/saveResourceGoods.json")
                            .param("paramStr", "{\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{}]}"))
                    .andExpect(jsonPath("$.msg").value("商品分类信息不能为空"));
            // A memberCode of OTHER is sent, yet the page query below expects P0001, so the stored
            // member code is not the one in the body; 2.5 checks that a fractional weight survives
            // the round trip.
            mockMvc.perform(signedIn(base + "/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"GD" + base + "\",\"pntreeCode\":\"PT-FULL\","
                            + "\"memberCode\":\"OTHER\",\"classtreeCode\":\"CT1\",\"goodsOneweight\":2.5,\"mschannelCode\":\"MS-GD\","
                            + "\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}"))
                    .andExpect(jsonPath("$.success").value(true));
            // The filter on both goodsCode and mschannelCode must match exactly the goods just
            // saved for this base.
            mockMvc.perform(signedIn(base + "/queryResourceGoodsPage.json").param("goodsCode", "GD" + base).param("mschannelCode", "MS-GD"))
                    .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].memberCode").value("P0001"))
                    .andExpect(jsonPath("$.list[0].goodsOneweight").value(2.5));
        }
        // Only the ResourceGoodsCon goods is checked for goodsOrigin "0"; the bus goods is not
        // asserted.
        mockMvc.perform(signedIn("/web/rs/resourceGoods/queryResourceGoodsPage.json").param("goodsCode", "GD/web/rs/resourceGoods"))
                .andExpect(jsonPath("$.list[0].goodsOrigin").value("0"));
    }

    @Test
    void brandsBrandApplicationsGoodsTypesAndClassesRefuseANameTheyHaveAndClassesFormATree() throws Exception {
        mockMvc.perform(signedIn("/web/rs/brand/saveBrand.json").param("brandName", "BR-ONE"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/brand/saveBrand.json").param("brandName", "BR-ONE"))
                .andExpect(jsonPath("$.msg").value("商品品牌重复"));
        // checkBrandName answers with the brand record when the name exists and, as the next line
        // expects, with an empty body when it does not.
        mockMvc.perform(signedIn("/web/rs/brand/checkBrandName.json").param("brandName", "BR-ONE"))
                .andExpect(jsonPath("$.brandName").value("BR-ONE"));
        mockMvc.perform(signedIn("/web/rs/brand/checkBrandName.json").param("brandName", "BR-NONE")).andExpect(content().string(""));
        // A brand application is refused for a name that already belongs to a saved brand.
        mockMvc.perform(signedIn("/web/rs/brandau/saveBrandau.json").param("brandName", "BR-ONE"))
                .andExpect(jsonPath("$.msg").value("该品牌已存在"));
        mockMvc.perform(signedIn("/web/rs/pntree/savePntree.json").param("pntreeName", "PN-ONE"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/pntree/savePntree.json").param("pntreeName", "PN-ONE"))
                .andExpect(jsonPath("$.msg").value("商品类型名称重复"));
        // "-1" as classtreeParentcode marks a root class.
        mockMvc.perform(signedIn("/web/rs/classtree/saveClasstree.json").param("classtreeName", "CT-ONE")
                .param("classtreeParentcode", "-1").param("classtreeType", "0")).andExpect(jsonPath("$.success").value(true));
        // This save sends only the name, with no parent or type, and is still refused because of
        // the name alone.
        mockMvc.perform(signedIn("/web/rs/classtree/saveClasstree.json").param("classtreeName", "CT-ONE"))
                .andExpect(jsonPath("$.msg").value("商品分类名称已被使用，请重新填写"));
        // This query answers with a bare JSON array ($[*]) rather than the total/list object the
        // other page queries return, so the body is kept for looking up the id.
        String tree = mockMvc.perform(signedIn("/web/rs/classtree/queryClasstreePage.json"))
                .andExpect(jsonPath("$[*].classtreeName", hasItem("CT-ONE"))).andReturn().getResponse().getContentAsString();
        // A JSONPath filter always yields a list, even for one match, hence get(0); String.valueOf
        // turns the number into a request parameter.
        mockMvc.perform(signedIn("/web/rs/classtree/getClasstree.json")
                        .param("classtreeId", String.valueOf(JsonPath.<List<Object>>read(tree, "$[?(@.classtreeName=='CT-ONE')].classtreeId").get(0))))
                .andExpect(jsonPath("$.classtreeName").value("CT-ONE"));
    }

    @Test
    void goodsGroupsFormATreeByTheirParentCode() throws Exception {
        String base = "/web/rs/rsGoodsClass/";
        // The root and child codes must differ for the tree to form; both come from newCode with
        // the same prefix.
        String root = newCode("GC");
        String child = newCode("GC");
        // The root, with parent "-1", is saved before the child that names it as parent.
        for (String[] group : new String[][] {{root, "-1"}, {child, root}}) {
            mockMvc.perform(signedIn(base + "saveRsGoodsClass.json").param("goodsClassCode", group[0]).param("goodsClassName", group[0])
                    .param("goodsClassParentcode", group[1])).andExpect(jsonPath("$.success").value(true));
        }
        // Each id is read from a page query filtered on the group's code.
        String rootId = read(mockMvc, base + "queryRsGoodsClassPage.json", "$.list[0].goodsClassId", "goodsClassCode", root);
        String childId = read(mockMvc, base + "queryRsGoodsClassPage.json", "$.list[0].goodsClassId", "goodsClassCode", child);
        // hasChild is true for the root and, on the next line, false for the childless child.
        mockMvc.perform(signedIn(base + "getRsGoodsClass.json").param("goodsClassId", rootId)).andExpect(jsonPath("$.hasChild").value(true));
        mockMvc.perform(signedIn(base + "getRsGoodsClass.json").param("goodsClassId", childId)).andExpect(jsonPath("$.hasChild").value(false));
        // The tree list nests children in childList; the filter returns a list of matches, hence
        // hasItem.
        mockMvc.perform(signedIn(base + "queryRsGoodsClassPageList.json"))
                .andExpect(jsonPath("$[?(@.goodsClassCode=='" + root + "')].childList[0].goodsClassCode", hasItem(child)));
        // The child is deleted before the root, so the root has no children left when it is
        // removed.
        for (String id : new String[] {childId, rootId}) {
            mockMvc.perform(signedIn(base + "deleteRsGoodsClass.json").param("goodsClassId", id)).andExpect(jsonPath("$.success").value(true));
        }
        // A get for a deleted id answers with an empty body.
        mockMvc.perform(signedIn(base + "getRsGoodsClass.json").param("goodsClassId", rootId)).andExpect(content().string(""));
    }

    @Test
    void specOptionNeedsItsGroupAndANewName() throws Exception {
        mockMvc.perform(signedIn("/web/rs/specGroup/saveSpecGroup.json").param("specGroupCode", "SG1"))
                .andExpect(jsonPath("$.success").value(true));
        // Without specGroupCode the save is refused before the name is looked at.
        mockMvc.perform(signedIn("/web/rs/specOption/saveSpecOption.json").param("specOptionName", "Red"))
                .andExpect(jsonPath("$.msg").value("参数不全"));
        mockMvc.perform(signedIn("/web/rs/specOption/saveSpecOption.json").param("specGroupCode", "SG1").param("specOptionName", "Red"))
                .andExpect(jsonPath("$.success").value(true));
        // A second option with the same name in the same group is refused; the total of 1 on the
        // next query confirms it was not stored.
        mockMvc.perform(signedIn("/web/rs/specOption/saveSpecOption.json").param("specGroupCode", "SG1").param("specOptionName", "Red"))
                .andExpect(jsonPath("$.msg", containsString("已存在")));
        String page = mockMvc.perform(signedIn("/web/rs/specOption/querySpecOptionPage.json").param("specGroupCode", "SG1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // The cast makes Java pick String.valueOf(Object); otherwise inference on JsonPath.read's
        // generic result can choose the char[] overload and fail at run time.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].specOptionId"));
        mockMvc.perform(signedIn("/web/rs/specOption/getSpecOption.json").param("specOptionId", id))
                .andExpect(jsonPath("$.specOptionName").value("Red"));
        mockMvc.perform(signedIn("/web/rs/specOption/deleteSpecOption.json").param("specOptionId", id))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void pictureSortIsNotDeletedWhileGoodsOfItsTypeExist() throws Exception {
        // The saved goods carries goods type PT-USED, so FS-USED below has goods of its type while
        // FS-FREE, of PT-FREE, has none.
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"GD-PS\","
                        + "\"pntreeCode\":\"PT-USED\",\"classtreeCode\":\"CT1\",\"rsGoodsFileDomainList\":[{}],"
                        + "\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}"))
                .andExpect(jsonPath("$.success").value(true));
        String used = filesort("FS-USED", "PT-USED");
        String free = filesort("FS-FREE", "PT-FREE");
        mockMvc.perform(signedIn("/web/rs/goodsFilesort/getGoodsFilesort.json").param("goodsFilesortId", free))
                .andExpect(jsonPath("$.goodsFilesortCode").value("FS-FREE"));
        // Deleting the sort whose type has goods is refused with a message, while the sort of the
        // unused type on the next line is deleted.
        mockMvc.perform(signedIn("/web/rs/goodsFilesort/deleteGoodsFilesort.json").param("goodsFilesortId", used))
                .andExpect(jsonPath("$.msg").value("图片使用中"));
        mockMvc.perform(signedIn("/web/rs/goodsFilesort/deleteGoodsFilesort.json").param("goodsFilesortId", free))
                .andExpect(jsonPath("$.success").value(true));
    }

    /**
     * Saves a picture sort for the given goods type and returns its id as a string, found by a
     * page query on the code; that query must return exactly one record, so a code already stored
     * would fail the assertion.
     */
    private String filesort(String code, String pntreeCode) throws Exception {
        mockMvc.perform(signedIn("/web/rs/goodsFilesort/saveGoodsFilesort.json").param("goodsFilesortCode", code)
                .param("pntreeCode", pntreeCode)).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/rs/goodsFilesort/queryGoodsFilesortPage.json").param("goodsFilesortCode", code))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        return String.valueOf((Object) JsonPath.read(page, "$.list[0].goodsFilesortId"));
    }

    /** A package sku's first edit links the skus sent; its links list them, one whose goods is not kept too. */
    @Test
    void aPackageSkusFirstEditLinksItsSkus() throws Exception {
        // Only the component SKU is saved; the package code is never saved as a SKU, and its first
        // updateSkuFromTc call creates the link to the SKUs listed in paramStr.
        String sku = newCode("SKU");
        String pack = newCode("PKG");
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", sku).param("goodsCode", newCode("GD")))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/sku/updateSkuFromTc.json").param("skuCode", pack).param("paramStr", "[{\"skuCode\":\"" + sku + "\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // The relation query by the package code lists the linked SKU first.
        mockMvc.perform(signedIn("/web/rs/sku/querySkuRelation.json").param("skuCode", pack)).andExpect(jsonPath("$.list[0].skuCode").value(sku));
    }

    @Test
    void goodsNumberOfASkuIsCheckedForUse() throws Exception {
        // With no goodsNo the check answers with a message rather than a success flag.
        mockMvc.perform(signedIn("/web/rs/sku/checkGoodsNo.json")).andExpect(jsonPath("$.msg").value("货品编号为空"));
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", "SKU-GN").param("goodsNo", "GN-USED"))
                .andExpect(jsonPath("$.success").value(true));
        // An unused goods number passes; GN-USED, just saved on SKU-GN, is refused on the next
        // line.
        mockMvc.perform(signedIn("/web/rs/sku/checkGoodsNo.json").param("goodsNo", "GN-FREE")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/sku/checkGoodsNo.json").param("goodsNo", "GN-USED"))
                .andExpect(jsonPath("$.msg").value("货品编号已经存在"));
    }

    @Test
    void brandsRelationsTypesPropertiesValuesAndSpecGroupsAreReadBackAsSaved() throws Exception {
        // The brand sets brandCode and brandName to BR-RB; only the first pair is used for the
        // query and the final check.
        readBack("/web/rs/brand/", "saveBrand", "queryBrandPage", "getBrand", "brandId", "brandCode", "BR-RB", "brandName", "BR-RB");
        readBack("/web/rs/brandrelation/", "saveBrandRelation", "queryBrandRelationPage", "getBrandRelation", "brandRelationId", "brandCode", "BR-REL");
        readBack("/web/rs/pntree/", "savePntree", "queryPntreePage", "getPntree", "pntreeId", "pntreeCode", "PT-RB", "pntreeName", "PT-RB");
        readBack("/web/rs/prop/", "saveProp", "queryPropertiesPage", "getProp", "propertiesId", "propertiesCode", "PR-RB");
        readBack("/web/rs/propvalue/", "savePropValue", "queryPropertiesValuePage", "getPropValue", "propertiesValueId", "propertiesValueCode", "PV-RB");
        // The spec group controller also serves plain specs (saveSpec, getSpec) on the next line;
        // getSepcGroup is the endpoint name as it stands.
        readBack("/web/rs/specGroup/", "saveSpecGroup", "listSpecGroupQuery", "getSepcGroup", "specGroupId", "specGroupCode", "SG-RB");
        readBack("/web/rs/specGroup/", "saveSpec", "querySpecPage", "getSpec", "specId", "specCode", "SP-RB");
    }

    /** Saves a record with the field values given, finds it by the first on its page query and reads it by its id. */
    private void readBack(String base, String save, String page, String get, String id, String... fields) throws Exception {
        MockHttpServletRequestBuilder request = signedIn(base + save + ".json");
        // param adds to the builder it is called on, so ignoring its return value keeps the
        // parameters.
        for (int i = 0; i < fields.length; i += 2) {
            request.param(fields[i], fields[i + 1]);
        }
        mockMvc.perform(request).andExpect(jsonPath("$.success").value(true));
        String list = mockMvc.perform(signedIn(base + page + ".json").param(fields[0], fields[1]))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        mockMvc.perform(signedIn(base + get + ".json").param(id, String.valueOf((Object) JsonPath.read(list, "$.list[0]." + id))))
                .andExpect(jsonPath("$." + fields[0]).value(fields[1]));
    }

    @Test
    void storeRuleForASkuAndProvinceIsSavedOnce() throws Exception {
        // The rule list is one JSON array; the same string is saved twice below.
        String rule = "[{\"skuCode\":\"SKU-SR\",\"provinceCode\":\"P1\",\"tenantCode\":\"00000001\"}]";
        // Without rsStoreRuleStr the save fails.
        mockMvc.perform(signedIn("/web/rs/storeRule/saveStoreRule.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/rs/storeRule/saveStoreRule.json").param("rsStoreRuleStr", rule))
                .andExpect(jsonPath("$.success").value(true));
        // Saving the same SKU and province again still reports success, yet the query below finds
        // one rule only.
        mockMvc.perform(signedIn("/web/rs/storeRule/saveStoreRule.json").param("rsStoreRuleStr", rule))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/storeRule/queryStoreRulePage.json").param("skuCode", "SKU-SR"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].userCode").value("U0001"));
    }

    @Test
    void goodsFilesNeedTheirListAndThePushIsPassedOn() throws Exception {
        mockMvc.perform(signedIn("/web/rs/goodsFile/addGoodsFiles.json")).andExpect(jsonPath("$.success").value(false));
        // Files in both paramStr and paramGoods are stored; the next request shows paramGoods can
        // be left out.
        mockMvc.perform(signedIn("/web/rs/goodsFile/addGoodsFiles.json").param("paramStr", "[{\"goodsFileCode\":\"GF-A\"}]")
                .param("paramGoods", "[{\"goodsFileCode\":\"GF-B\"}]")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/goodsFile/addGoodsFiles.json").param("paramStr", "[{\"goodsFileCode\":\"GF-C\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // Each of the three codes must be stored exactly once, with tenant 00000001, which the
        // JSON sent never set.
        for (String code : new String[] {"GF-A", "GF-B", "GF-C"}) {
            mockMvc.perform(signedIn("/web/rs/goodsFile/queryGoodsFilePage.json").param("goodsFileCode", code))
                    .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        }
        // A get with no goodsFileId answers with an empty body.
        mockMvc.perform(signedIn("/web/rs/goodsFile/getGoodsFile.json")).andExpect(content().string(""));
        // The push endpoint reports success with no parameters at all.
        mockMvc.perform(signedIn("/web/rs/flowData/loadFlowDataProcess.json")).andExpect(jsonPath("$.success").value(true));
    }

    /** The goods types picked by the values sent are listed (getChildByPntree). */
    @Test
    void typesOfAKindAreListed() throws Exception {
        String kind = newCode("K");
        // Two types share one fresh pntreeType, so the list below must hold exactly those two.
        for (int i = 0; i < 2; i++) {
            mockMvc.perform(signedIn("/web/rs/pntree/savePntree.json").param("pntreeName", newCode("PN")).param("pntreeType", kind))
                    .andExpect(jsonPath("$.success").value(true));
        }
        // getChildByPntree answers with a bare array; its length of 2 shows that only types of
        // this kind are returned.
        mockMvc.perform(signedIn("/web/rs/pntree/getChildByPntree.json").param("pntreeType", kind))
                .andExpect(jsonPath("$.length()").value(2)).andExpect(jsonPath("$[1].pntreeType").value(kind));
    }

    /**
     * An import finds a spec among the options of its goods type's spec groups; one that is none of them is refused. Two
     * lines of one goods, with a brand kept and the seeded supplier and freight template, are imported and read back; a sku
     * number that its goods keeps is refused. Two lines of one goods whose sku numbers contain one another, one without a
     * count, are imported.
     */
    @Test
    void importFindsTheSpecsOfItsGoodsType() throws Exception {
        // Fresh codes keep this test's type, class, group and brand apart from records saved
        // elsewhere.
        String type = newCode("PT");
        String tree = newCode("CT");
        String group = newCode("SG");
        String brand = newCode("BR");
        mockMvc.perform(signedIn("/web/rs/pntree/savePntree.json").param("pntreeCode", type).param("pntreeName", type))
                .andExpect(jsonPath("$.success").value(true));
        // The class is tied to the new type by pntreeCode, and the import lines name it by
        // classtreeName.
        mockMvc.perform(signedIn("/web/rs/classtree/saveClasstree.json").param("classtreeName", tree).param("pntreeCode", type)
                .param("classtreeParentcode", "-1").param("classtreeType", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/specGroup/saveSpecGroup.json").param("specGroupCode", group).param("pntreeCode", type)
                .param("specGroupName", "Colour")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/specOption/saveSpecOption.json").param("specGroupCode", group).param("specOptionName", "Red"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/brand/saveBrand.json").param("brandName", brand)).andExpect(jsonPath("$.success").value(true));
        // The placeholders fill, in order, goodsNo, skuNo, brandName, freightTemName, memberCname
        // and goodsSpec, with prices, memo and goodsNum fixed.
        String line = "{\"goodsNo\":\"%s\",\"classtreeName\":\"" + tree + "\",\"skuNo\":\"%s\",\"brandName\":\"%s\",\"freightTemName\":\"%s\","
                + "\"memberCname\":\"%s\",\"goodsSpec\":\"%s\",\"pricesetNprice\":1,\"pricesetBaseprice\":1,\"pricesetMakeprice\":1,"
                + "\"invrateMeno\":\"m\",\"goodsNum\":1}";
        String url = "/web/rs/resourceGoods/importResourceGoodsBatch.json";
        // goodsSpec "Red/Huge" holds two specs; Red is an option of the type's group and Huge is
        // not, so the message names only Huge.
        mockMvc.perform(signedIn(url).param("paramStr", "[" + String.format(line, newCode("GN"), newCode("SN"), "NoBrand", "NoFreight",
                        "NoSupplier", "Red/Huge") + "]"))
                .andExpect(jsonPath("$.msg", containsString("规格： 【Huge】 不存在")))
                .andExpect(jsonPath("$.msg", not(containsString("【Red】"))));
        String keptNo = newCode("GN");
        String keptSku = newCode("SN");
        // The goods saved directly keeps keptNo and keptSku, so an import line with the same goods
        // and SKU numbers is refused with that SKU number in the message.
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsNo\":\"" + keptNo
                        + "\",\"pntreeCode\":\"" + type + "\",\"classtreeCode\":\"CT1\",\"rsGoodsFileDomainList\":[{}],"
                        + "\"rsSkuDomainList\":[{\"skuNo\":\"" + keptSku + "\",\"rsGoodsFileDomainList\":[{}]}]}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(url).param("paramStr", "[" + String.format(line, keptNo, keptSku, brand, "Demo freight", "Demo Company", "Red")
                + "]")).andExpect(jsonPath("$.msg", containsString("【" + keptSku + "】 已存在")));
        String goodsNo = newCode("GN");
        // Two lines with one goodsNo and different SKU numbers make one goods (total 1, below)
        // with two SKUs; "Demo freight" resolves to freight template FE0001.
        mockMvc.perform(signedIn(url).param("paramStr", "[" + String.format(line, goodsNo, newCode("SN"), brand, "Demo freight", "Demo Company", "Red")
                + "," + String.format(line, goodsNo, newCode("SN"), brand, "Demo freight", "Demo Company", "Red") + "]"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/rs/resourceGoods/queryResourceGoodsPage.json").param("goodsNo", goodsNo))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].freightTemCode").value("FE0001"))
                .andReturn().getResponse().getContentAsString();
        // The SKU query uses the goodsCode the import assigned, read from the page just fetched.
        mockMvc.perform(signedIn("/web/rs/sku/querySkuPage.json").param("goodsCode", JsonPath.<String>read(page, "$.list[0].goodsCode")))
                .andExpect(jsonPath("$.total").value(2));
        String sku = newCode("SN");
        String other = newCode("GN");
        // The first SKU number is the second plus "0", so one contains the other (for SKU-A they
        // would be SKU-A0 and SKU-A); replace drops goodsNum from the second line and depends on
        // that exact text in the template.
        mockMvc.perform(signedIn(url).param("paramStr", "[" + String.format(line, other, sku + "0", brand, "Demo freight", "Demo Company", "Red")
                + "," + String.format(line, other, sku, brand, "Demo freight", "Demo Company", "Red").replace(",\"goodsNum\":1", "") + "]"))
                .andExpect(jsonPath("$.success").value(true));
    }
}
