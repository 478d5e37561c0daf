/*
 * Exercises the evaluation endpoints as one signed-in buyer: goods and shop evaluations are saved,
 * found by a random code or order, then updated, shown or hidden, switched between data states and
 * deleted. saveGoodsEvaluation is the shared setup and returns the id that later requests need.
 * The checkCanEvaluate and template tests show which saved rows each query lets through. Each test
 * makes its own codes from UUIDs so that totals stay exact.
 */
package com.altelio.laser.controller.res;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/res/evaluate (the goods and shop evaluations of orders; its detail lines are in ResRecordKeepersTest) and
 * /web/res/evaluateForStore.
 */
@SpringBootTest
@AutoConfigureMockMvc
class EvaluateTest {

    private static final String BASE = "/web/res/evaluate/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * Saves one goods evaluation with the given code, comma-separated picture list and store code,
     * then finds it by that code and returns its id as text. The store code goes into memberCode,
     * and memberName becomes "Shop " plus that code, which the store page test reads back.
     */
    private String saveGoodsEvaluation(String code, String imgs, String store) throws Exception {
        // paramStr is a JSON array, so one call could save several evaluations; this helper sends
        // exactly one.
        mockMvc.perform(signedIn(BASE + "saveEvaluateGoods.json").param("paramStr", "[{\"evaluateGoodsCode\":\"" + code
                        + "\",\"evaluateGoodsImgs\":\"" + imgs + "\",\"memberCode\":\"" + store + "\",\"memberName\":\"Shop " + store + "\"}]"))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.dataObj").value("ok"));
        String page = mockMvc.perform(signedIn(BASE + "queryEvaluateGoodsPage.json").param("evaluateGoodsCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString();
        return String.valueOf((Object) JsonPath.read(page, "$.list[0].evaluateGoodsId"));
    }

    @Test
    void goodsEvaluationIsSavedShownFoundUpdatedSwitchedAndDeleted() throws Exception {
        String code = "G" + UUID.randomUUID();
        String id = saveGoodsEvaluation(code, "a.jpg,b.jpg", "P0001");
        // This query returns the picture string split on commas, so a.jpg,b.jpg becomes a list of
        // 2.
        mockMvc.perform(signedIn(BASE + "queryEvaluateGoodsPagetrue.json").param("evaluateGoodsCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberBcode").value("P0001"))
                .andExpect(jsonPath("$.list[0].evaluateGoodsImgsList.length()").value(2));
        // A newly saved evaluation is shown by default.
        mockMvc.perform(signedIn(BASE + "getEvaluateGoods.json").param("evaluateGoodsId", id))
                .andExpect(jsonPath("$.evaluateGoodsCode").value(code))
                .andExpect(jsonPath("$.evaluateGoodsShow").value(true));
        mockMvc.perform(signedIn(BASE + "updateEvaluateGoods.json").param("evaluateGoodsId", id).param("evaluateGoodsImgs", "c.jpg"))
                .andExpect(jsonPath("$.success").value(true));
        // The state change passes both the new state and the old one, here 0 to 1.
        mockMvc.perform(signedIn(BASE + "updateEvaluateGoodsState.json").param("evaluateGoodsId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        // The update replaced the pictures rather than adding to them, so only c.jpg remains.
        mockMvc.perform(signedIn(BASE + "getEvaluateGoods.json").param("evaluateGoodsId", id))
                .andExpect(jsonPath("$.evaluateGoodsImgs").value("c.jpg"))
                .andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteEvaluateGoods.json").param("evaluateGoodsId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, the query by the same code totals 0.
        mockMvc.perform(signedIn(BASE + "queryEvaluateGoodsPage.json").param("evaluateGoodsCode", code)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void shopEvaluationIsSavedForTheSignedInBuyerFoundByItsOrderUpdatedSwitchedAndDeleted() throws Exception {
        String order = "O" + UUID.randomUUID();
        // No buyer fields are sent, so the memberBcode value checked below comes from the
        // signed-in user.
        mockMvc.perform(signedIn(BASE + "saveEvaluateShop.json").param("contractBillcode", order)
                        .param("paramStr", "[{\"evaluateScopeCode\":\"S1\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(BASE + "queryEvaluateShopPage.json").param("contractBillcode", order))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberBcode").value("P0001"))
                .andExpect(jsonPath("$.list[0].evaluateShopShow").value(true))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].evaluateShopId"));
        // Setting evaluateShopShow to false through the general update hides the row, and the get
        // that follows confirms it.
        mockMvc.perform(signedIn(BASE + "updateEvaluateShop.json").param("evaluateShopId", id).param("evaluateShopShow", "false"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getEvaluateShop.json").param("evaluateShopId", id)).andExpect(jsonPath("$.evaluateShopShow").value(false));
        mockMvc.perform(signedIn(BASE + "updateEvaluateShopState.json").param("evaluateShopId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getEvaluateShop.json").param("evaluateShopId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteEvaluateShop.json").param("evaluateShopId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryEvaluateShopPage.json").param("contractBillcode", order)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void missingOrWrongParametersAreRefused() throws Exception {
        // Each call below leaves out or mismatches a parameter and must be refused.
        mockMvc.perform(signedIn(BASE + "saveEvaluateGoods.json")).andExpect(jsonPath("$.success").value(false));
        // Without type, checkCanEvaluate answers msg equal to the text null; type order is not an
        // accepted value and gets a different message.
        mockMvc.perform(signedIn(BASE + "checkCanEvaluate.json").param("orderCode", "O1").param("bgcode", "B1"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "checkCanEvaluate.json").param("orderCode", "O1").param("bgcode", "B1").param("type", "order"))
                .andExpect(jsonPath("$.msg").value("参数有误"));
        // No show value is sent to the goods switch, and the shop switch gets no id, so both are
        // refused.
        mockMvc.perform(signedIn(BASE + "updateGoodsShow.json").param("evaluateGoodsId", "1")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "updateShopShow.json").param("show", "true")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "deleteEvaluateScope.json")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void storePageListsTheSignedInStoresEvaluationsWithTheirPictures() throws Exception {
        // The first part of the picture string is random, so a query by this exact string can only
        // match the two evaluations saved next.
        String imgs = "x" + UUID.randomUUID() + ".jpg,y.jpg,z.jpg";
        saveGoodsEvaluation("G" + UUID.randomUUID(), imgs, "P0001");
        // This evaluation belongs to another store, so the store page counts 1: only the P0001 row
        // belongs to the signed-in store.
        saveGoodsEvaluation("G" + UUID.randomUUID(), imgs, "OTHER");
        // Index 2 is the third item of the comma-split picture list, z.jpg.
        mockMvc.perform(signedIn("/web/res/evaluateForStore/queryEvaluateGoodsForGoods.json").param("evaluateGoodsImgs", imgs))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberName").value("Shop P0001"))
                .andExpect(jsonPath("$.list[0].evaluateGoodsImgsList[2]").value("z.jpg"));
    }

    @Test
    void evaluationsAreShownOrHiddenByTheirIds() throws Exception {
        String code = "E" + UUID.randomUUID();
        String id = saveGoodsEvaluation(code, "a.jpg", "P0001");
        // updateGoodsShow changes visibility by id alone, without going through the general
        // update.
        mockMvc.perform(signedIn(BASE + "updateGoodsShow.json").param("evaluateGoodsId", id).param("show", "false")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getEvaluateGoods.json").param("evaluateGoodsId", id)).andExpect(jsonPath("$.evaluateGoodsShow").value(false));
        String order = "O" + UUID.randomUUID();
        // An empty paramStr list still creates the shop evaluation for the order, which the page
        // query then finds.
        mockMvc.perform(signedIn(BASE + "saveEvaluateShop.json").param("contractBillcode", order).param("paramStr", "[]"));
        String shop = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn(BASE + "queryEvaluateShopPage.json").param("contractBillcode", order))
                .andReturn().getResponse().getContentAsString(), "$.list[0].evaluateShopId"));
        mockMvc.perform(signedIn(BASE + "updateShopShow.json").param("evaluateShopId", shop).param("show", "false")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getEvaluateShop.json").param("evaluateShopId", shop)).andExpect(jsonPath("$.evaluateShopShow").value(false));
    }

    @Test
    void anOrdersShopAndEachGoodsAreEvaluatedOnce() throws Exception {
        String order = "O" + UUID.randomUUID();
        // The order gets a shop evaluation and one goods evaluation for SKU1 before the checks
        // run.
        mockMvc.perform(signedIn(BASE + "saveEvaluateShop.json").param("contractBillcode", order).param("paramStr", "[]"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "saveEvaluateGoods.json").param("paramStr", "[{\"contractBillcode\":\"" + order + "\",\"skuCode\":\"SKU1\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // For type shop the order alone decides: bgcode B1 matches nothing saved, yet the order
        // already has a shop evaluation.
        mockMvc.perform(signedIn(BASE + "checkCanEvaluate.json").param("orderCode", order).param("bgcode", "B1").param("type", "shop"))
                .andExpect(jsonPath("$.msg").value("已评价"));
        mockMvc.perform(signedIn(BASE + "checkCanEvaluate.json").param("orderCode", order).param("bgcode", "SKU1").param("type", "goods"))
                .andExpect(jsonPath("$.msg").value("已评价"));
        // SKU2 has no evaluation in this order, so the check succeeds.
        mockMvc.perform(signedIn(BASE + "checkCanEvaluate.json").param("orderCode", order).param("bgcode", "SKU2").param("type", "goods"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void onlyTemplatesInUseAreListedForTheTargetAsked() throws Exception {
        String code = "TP" + UUID.randomUUID();
        // Each pass saves a template for one target, checks that it is not yet listed as in use,
        // then switches its state from 0 to 1.
        for (String target : new String[] {"goods", "shop"}) {
            mockMvc.perform(signedIn("/web/res/template/saveTemplate.json").param("templateCode", code + target).param("templateApplyTarget", target))
                    .andExpect(jsonPath("$.success").value(true));
            // A freshly saved template is not returned by queryUseTemplate until its state is
            // switched.
            mockMvc.perform(signedIn("/web/res/template/queryUseTemplate.json").param("applyTarget", target))
                    .andExpect(jsonPath("$[?(@.templateCode=='" + code + target + "')]").isEmpty());
            String id = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn("/web/res/template/queryTemplatePage.json")
                    .param("templateCode", code + target)).andReturn().getResponse().getContentAsString(), "$.list[0].templateId"));
            mockMvc.perform(signedIn("/web/res/template/updateTemplateState.json").param("templateId", id).param("dataState", "1").param("oldDataState", "0"))
                    .andExpect(jsonPath("$.success").value(true));
        }
        // Both templates are now in use, but asking for shop lists only the shop one, so the list
        // is filtered by apply target.
        mockMvc.perform(signedIn("/web/res/template/queryUseTemplate.json").param("applyTarget", "shop"))
                .andExpect(jsonPath("$[?(@.templateCode=='" + code + "shop')]").isNotEmpty())
                .andExpect(jsonPath("$[?(@.templateCode=='" + code + "goods')]").isEmpty());
    }
}
