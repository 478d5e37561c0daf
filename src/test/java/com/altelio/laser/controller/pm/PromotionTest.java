/*
 * Exercises the promotion controller, whose savePromotion takes the whole promotion as JSON in
 * paramStr and refuses a request without it. The first test saves two promotions, finds one
 * through the page query, reads it, changes its state and deletes it. The JSON names member OTHER,
 * yet the page query under P0001 and the member name "demo" show that the signed-in user becomes
 * the owner. The second test links promotions to goods through the sku in each range list, then
 * runs an order's calculation and finish against bill CB1.
 */
package com.altelio.laser.controller.pm;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/pm/promotion (PromotionCon): the promotion comes as JSON and is kept as the signed-in user's, with its name,
 * picture, type and goods range.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PromotionTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void promotionIsSavedAsTheUsersAndReadBack() throws Exception {
        // Without paramStr there is no promotion to read, so the save is refused.
        mockMvc.perform(signedIn("/web/pm/promotion/savePromotion.json")).andExpect(jsonPath("$.success").value(false));
        String name = newCode("PM");
        // Two promotions whose names end in their pbCode, so the page query below can pick the 104
        // one alone.
        for (String pbCode : new String[] {"104", "105"}) {
            // memberCode OTHER in the JSON is not kept: the record is found under P0001.
            mockMvc.perform(signedIn("/web/pm/promotion/savePromotion.json").param("paramStr", "{\"memberCode\":\"OTHER\",\"promotionName\":\""
                            + name + pbCode + "\",\"promotionUrl\":\"pm.png\",\"pbCode\":\"" + pbCode
                            + "\",\"pmPromotionRangeList\":[{\"skuCode\":\"SKU1\"}]}"))
                    .andExpect(jsonPath("$.success").value(true));
        }
        String page = mockMvc.perform(signedIn("/web/pm/promotion/queryPromotionPage.json").param("memberCode", "P0001")
                        .param("promotionName", name + "104"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // The cast makes String.valueOf take Object, so a numeric id becomes its text instead of
        // being matched to the char[] overload.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].promotionId"));
        mockMvc.perform(signedIn("/web/pm/promotion/getPromotion.json").param("promotionId", id))
                .andExpect(jsonPath("$.memberName").value("demo"))
                .andExpect(jsonPath("$.pbCode").value("104"))
                .andExpect(jsonPath("$.promotionUrl").value("pm.png"))
                .andExpect(jsonPath("$.pmPromotionRangeList[0].skuCode").value("SKU1"));
        // Moves the promotion from state 0 to state 1; oldDataState names the state it must be in
        // first.
        mockMvc.perform(signedIn("/web/pm/promotion/updatePromotionState.json").param("promotionId", id)
                .param("dataState", "1").param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        // Deletes the 104 promotion; the 105 one is not looked up again.
        mockMvc.perform(signedIn("/web/pm/promotion/deletePromotion.json").param("promotionId", id))
                .andExpect(jsonPath("$.success").value(true));
    }

    /** Saves a promotion of this name whose range is the sku. */
    private void promotion(String name, String skuCode) throws Exception {
        // Only a name and one range line: no member, type or picture is needed for the save to
        // pass.
        mockMvc.perform(signedIn("/web/pm/promotion/savePromotion.json").param("paramStr", "{\"promotionName\":\"" + name
                + "\",\"pmPromotionRangeList\":[{\"skuCode\":\"" + skuCode + "\"}]}")).andExpect(jsonPath("$.success").value(true));
    }

    /**
     * The promotions of a goods are the tenant's whose range list names one of its skus; an order's calculation and its
     * finish go through.
     */
    @Test
    void promotionsOfAGoodsAndOfAnOrder() throws Exception {
        // The sku is saved under the goods code, which is what lets the goods lookup below reach
        // promotions through their sku ranges.
        String goodsCode = newCode("G");
        String skuCode = newCode("SKU");
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", skuCode).param("goodsCode", goodsCode))
                .andExpect(jsonPath("$.success").value(true));
        String name = newCode("PM");
        promotion(name, skuCode);
        // A second promotion on an unrelated sku, so the total of 1 below shows that only a
        // matching range counts.
        promotion(newCode("PM"), newCode("SKU"));
        String list = mockMvc.perform(signedIn("/web/pm/promotion/queryPromotionListByGoodsCode.json").param("goodsCode", goodsCode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].promotionName").value(name))
                .andReturn().getResponse().getContentAsString();
        // A goods code with no skus finds no promotion.
        mockMvc.perform(signedIn("/web/pm/promotion/queryPromotionListByGoodsCode.json").param("goodsCode", newCode("G")))
                .andExpect(jsonPath("$.total").value(0));
        String code = JsonPath.read(list, "$.list[0].promotionCode");
        // The calculation must succeed and echo the promotion's code in dataObj.
        mockMvc.perform(signedIn("/web/pm/promotion/calcPromotionByOrder.json").param("contractBillCode", "CB1")
                .param("paramStr", "{\"promotionCalcList\":[{\"promotionCode\":\"" + code + "\"}]}"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj", containsString(code)));
        // An unknown promotion code fails the whole calculation.
        mockMvc.perform(signedIn("/web/pm/promotion/calcPromotionByOrder.json").param("contractBillCode", "CB1")
                .param("paramStr", "{\"promotionCalcList\":[{\"promotionCode\":\"NOSUCH\"}]}"))
                .andExpect(jsonPath("$.success").value(false));
        // Finishes the same bill, CB1, for user U0001.
        mockMvc.perform(signedIn("/web/pm/promotion/promotionByFinishOrder.json").param("contractBillCode", "CB1").param("userCode", "U0001"))
                .andExpect(jsonPath("$.success").value(true));
    }
}
