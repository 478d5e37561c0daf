/*
 * Runs the back-end goods and sku actions over MockMvc as one signed-in user and checks the data
 * states they leave behind. The goods and sku helpers save a fresh record under a newCode code and
 * return its id through read, so each test acts on rows only it knows. State checks then go
 * through the get endpoints. The region price test relies on stored to put in place the laundry
 * goods row that the price update needs.
 */
package com.altelio.laser.controller.rs;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The actions of /web/rs that the back end carries out on the goods and skus kept: audit, shelf and take-off by id
 * lists, the sku's files, region prices, the class name check, the release of virtual classes, the maintenance
 * contract's submission and the stock of skus.
 */
@SpringBootTest
@AutoConfigureMockMvc
class GoodsActionsTest {

    private static final String GOODS = "/web/rs/resourceGoods/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * Saves one goods with a unique code, one empty file and one sku that has its own empty file,
     * then returns the goods id found by that code.
     */
    private String goods() throws Exception {
        String code = newCode("GA");
        mockMvc.perform(signedIn(GOODS + "saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"" + code + "\",\"pntreeCode\":\"PT-GA\","
                + "\"classtreeCode\":\"CT1\",\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}"))
                .andExpect(jsonPath("$.success").value(true));
        return read(mockMvc, GOODS + "queryResourceGoodsPage.json", "$.list[0].goodsId", "goodsCode", code);
    }

    /**
     * Saves a sku with a unique code plus any extra parameters, given as name, value pairs, and
     * returns its id found by the code.
     */
    private String sku(String... fields) throws Exception {
        String code = newCode("SKU");
        // The request builder is kept in a variable so the loop can add parameters to it before it
        // is performed.
        org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder save = signedIn("/web/rs/sku/saveSku.json").param("skuCode", code);
        // Stepping by 2 reads each name together with its value; an odd number of fields makes the
        // last fields[i + 1] run past the array.
        for (int i = 0; i < fields.length; i += 2) {
            save.param(fields[i], fields[i + 1]);
        }
        mockMvc.perform(save).andExpect(jsonPath("$.success").value(true));
        return read(mockMvc, "/web/rs/sku/querySkuPage.json", "$.list[0].skuId", "skuCode", code);
    }

    /**
     * Asserts the goods' data state as read through the get endpoint.
     */
    private void goodsState(String id, int dataState) throws Exception {
        mockMvc.perform(signedIn(GOODS + "getResourceGoods.json").param("goodsId", id)).andExpect(jsonPath("$.dataState").value(dataState));
    }

    @Test
    void goodsAreSubmittedPassedRefusedAndTakenOffByTheirIds() throws Exception {
        String first = goods();
        String second = goods();
        // The ids go as one comma-separated string, and the second goods reaching state 1 shows
        // the submit was applied beyond the first id.
        mockMvc.perform(signedIn(GOODS + "updateAhResource.json").param("goodsIdStr", first + "," + second)).andExpect(jsonPath("$.success").value(true));
        goodsState(second, 1);
        mockMvc.perform(signedIn(GOODS + "updateAuditResourcePass.json").param("goodsIdStr", first)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(GOODS + "updateAuditResourceNoPass.json").param("goodsIdStr", second)).andExpect(jsonPath("$.success").value(true));
        // Passing takes the first goods from 1 to 2, and refusal takes the second from 1 back to
        // 0.
        goodsState(first, 2);
        goodsState(second, 0);
        // Taking off a passed goods moves it from 2 to 3.
        mockMvc.perform(signedIn(GOODS + "updateCannelResourceList.json").param("goodsIdStr", first)).andExpect(jsonPath("$.success").value(true));
        goodsState(first, 3);
        // The combined call submits and passes in one step, taking the refused goods from 0
        // straight to 2.
        mockMvc.perform(signedIn(GOODS + "updateAhAndAuditResourcePass.json").param("goodsIdStr", second)).andExpect(jsonPath("$.success").value(true));
        goodsState(second, 2);
    }

    @Test
    void skusArePassedAndTakenOffByTheirIds() throws Exception {
        String first = sku();
        String second = sku();
        // Passing a sku sets dataState 2 and dataOpbillstate 1 together.
        mockMvc.perform(signedIn("/web/rs/sku/updateAuditSkuPass.json").param("skuIds", first + "," + second)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/sku/getSku.json").param("skuId", second)).andExpect(jsonPath("$.dataState").value(2))
                .andExpect(jsonPath("$.dataOpbillstate").value(1));
        mockMvc.perform(signedIn("/web/rs/sku/updateCannelSkuList.json").param("skuIds", first)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/sku/getSku.json").param("skuId", first)).andExpect(jsonPath("$.dataState").value(3));
        String third = sku();
        // The same pass action under the goods path also gives the sku state 2.
        mockMvc.perform(signedIn(GOODS + "updateAuditSkuPass.json").param("skuIds", third)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/sku/getSku.json").param("skuId", third)).andExpect(jsonPath("$.dataState").value(2));
    }

    @Test
    void skuFilesAreReplacedByTheListSent() throws Exception {
        String skuCode = newCode("SKF");
        // The first call stores two files for the sku code.
        mockMvc.perform(signedIn("/web/rs/sku/updateSkuFile.json").param("skuCode", skuCode)
                .param("fileList", "[{\"goodsFileUrl\":\"a.jpg\"},{\"goodsFileUrl\":\"b.jpg\"}]")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/sku/updateSkuFile.json").param("skuCode", skuCode).param("fileList", "[{\"goodsFileUrl\":\"c.jpg\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // After the second call only one row is left, so each call replaces the sku's files with
        // the list sent; the tenant code is filled in with the signed-in tenant.
        mockMvc.perform(signedIn("/web/rs/goodsFile/queryGoodsFilePage.json").param("skuCode", skuCode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        // Without fileList the call is refused with msg equal to the text null.
        mockMvc.perform(signedIn("/web/rs/sku/updateSkuFile.json").param("skuCode", skuCode)).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void regionPriceIsSetOnTheStoreRuleAndTheLaundryGoodsOfTheSku() throws Exception {
        String sku = newCode("SKP");
        // This endpoint reports success through errorCode rather than the success flag the other
        // endpoints use.
        mockMvc.perform(signedIn("/web/rs/storeRule/saveStoreRule.json")
                .param("rsStoreRuleStr", "[{\"skuCode\":\"" + sku + "\",\"cityCode\":\"C1\",\"areaCode\":\"A1\",\"tenantCode\":\"00000001\"}]"))
                .andExpect(jsonPath("$.errorCode").value("success"));
        String rule = read(mockMvc, "/web/rs/storeRule/queryStoreRulePage.json", "$.list[0].storeRuleId", "skuCode", sku);
        // No laundry goods row exists yet for this sku, city and area, so the price update is
        // refused with a message.
        mockMvc.perform(signedIn("/web/rs/storeRule/updateStoreRulePrice.json").param("ruleId", rule).param("subMoney", "8"))
                .andExpect(jsonPath("$.msg").value("给地区没有相应门店商品"));
        // stored places a laundry goods row for the same sku, city C1 and area A1, after which the
        // same update succeeds.
        stored("rs.laundryGoods.saveLaundryGoods", "skuCode", sku, "cityCode", "C1", "areaCode", "A1");
        mockMvc.perform(signedIn("/web/rs/storeRule/updateStoreRulePrice.json").param("ruleId", rule).param("subMoney", "8"))
                .andExpect(jsonPath("$.success").value(true));
        // subMoney 8 is stored on the rule as pricesetNprice 8.
        mockMvc.perform(signedIn("/web/rs/storeRule/getStoreRule.json").param("ruleId", rule)).andExpect(jsonPath("$.pricesetNprice").value(8));
        // The laundry goods price is set by sku and area, here to 9, which the page query then
        // shows.
        mockMvc.perform(signedIn("/web/rs/laundryGoods/updateLaundryGoodsPrice.json").param("skuCode", sku).param("areaCode", "A1").param("subMoney", "9"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/laundryGoods/queryLaundryGoodsPage.json").param("skuCode", sku))
                .andExpect(jsonPath("$.list[0].pricesetNprice").value(9));
    }

    @Test
    void classNameCheckAnswersTheClassOfThatName() throws Exception {
        String name = newCode("CN");
        // The name is unique, so the check below can match only this class.
        mockMvc.perform(signedIn("/web/rs/classtree/saveClasstree.json").param("classtreeName", name)
                .param("classtreeParentcode", "-1").param("classtreeType", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/classtree/checkClasstreeName.json").param("classtreeName", name))
                .andExpect(jsonPath("$.classtreeName").value(name));
        // A name that was never saved gives an empty body rather than an error.
        mockMvc.perform(signedIn("/web/rs/classtree/checkClasstreeName.json").param("classtreeName", newCode("CN"))).andExpect(content().string(""));
    }

    @Test
    void releaseOfVirtualClassesSetsTheTenantsNewClassesToOne() throws Exception {
        String code = newCode("GC");
        mockMvc.perform(signedIn("/web/rs/rsGoodsClass/saveRsGoodsClass.json").param("goodsClassCode", code).param("goodsClassName", code))
                .andExpect(jsonPath("$.success").value(true));
        // The release takes no parameters and acts on the signed-in tenant's classes, taking the
        // new one to state 1.
        mockMvc.perform(signedIn("/web/rs/rsGoodsClass/goodsClassRel.json")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/rsGoodsClass/queryRsGoodsClassPage.json").param("goodsClassCode", code))
                .andExpect(jsonPath("$.list[0].dataState").value(1));
        // the member's class is removed again: a class saved without a name is refused while the member has one
        mockMvc.perform(signedIn("/web/rs/rsGoodsClass/deleteRsGoodsClass.json")
                .param("goodsClassId", read(mockMvc, "/web/rs/rsGoodsClass/queryRsGoodsClassPage.json", "$.list[0].goodsClassId", "goodsClassCode", code)));
    }

    @Test
    void maintenanceContractIsSubmittedWithItsSubmitter() throws Exception {
        String code = newCode("MT");
        mockMvc.perform(signedIn("/web/rs/contractMt/saveContractMt.json").param("contractMtCode", code)).andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, "/web/rs/contractMt/queryContractMtPage.json", "$.list[0].contractMtId", "contractMtCode", code);
        // The id goes into the JSON list unquoted, as a number.
        mockMvc.perform(signedIn("/web/rs/contractMt/actSubmitMt.json").param("contractMtDomainStr", "[{\"contractMtId\":" + id + "}]"))
                .andExpect(jsonPath("$.success").value(true));
        // After submission, extend holds U0001, the code of the signed-in user.
        mockMvc.perform(signedIn("/web/rs/contractMt/getContractMt.json").param("contractMtId", id)).andExpect(jsonPath("$.extend").value("U0001"));
        // An empty list is refused with msg equal to the text null.
        mockMvc.perform(signedIn("/web/rs/contractMt/actSubmitMt.json").param("contractMtDomainStr", "[]")).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void stockOfSkusIsTheirSupplyInTheArea() throws Exception {
        String code = newCode("SKS");
        // The sku's skuNo is the code and its supply is 5; the stock query below names the sku by
        // that code in its skuId field.
        sku("skuNo", code, "goodsSupplynum", "5");
        // Asking for 2 out of a supply of 5 gives stockStateId 33 inside the JSON string dataObj,
        // which is why containsString is used rather than a JSON path into it.
        mockMvc.perform(signedIn(GOODS + "stock/getNewStockById.json").param("skuNums", "[{\"skuId\":\"" + code + "\",\"num\":2}]").param("area", "1_72"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj", containsString("\"stockStateId\":33")));
        // Asking for 9, more than the supply of 5, gives 34.
        mockMvc.perform(signedIn(GOODS + "stock/getNewStockById.json").param("skuNums", "[{\"skuId\":\"" + code + "\",\"num\":9}]").param("area", "1_72"))
                .andExpect(jsonPath("$.dataObj", containsString("\"stockStateId\":34")));
    }
}
