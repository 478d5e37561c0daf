/*
 * Tests the user-rights endpoints by walking a saved rights record through update, stop, start and
 * delete, and by saving the goods and member grades linked to a rights code. Each test builds a
 * rights code from "T" plus 8 UUID hex characters. That code filters every query and ties the
 * goods and grades to their rights. The grade test must save grades before the rights and delete
 * the rights at the end. The discount test first saves a rights goods line so that
 * getTotalDiscountPrice has a SKU it applies to.
 */
package com.altelio.laser.controller.ur;

import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;


import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ur/userrights: user rights, started (0 from -1) and stopped (-1 from 0), the goods and the member grades they
 * apply to. (While no grade, entity UserrightsList, is kept, the stand-in reads the grades from the store of
 * Userrights, so a first grade set while rights of the tenant are kept is refused as set already: the grades here are
 * set before their rights are saved, and the test of the rights deletes what it saved.)
 */
@SpringBootTest
@AutoConfigureMockMvc
class UserrightsTest {

    private static final String BASE = "/web/ur/userrights/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void userrightsAreStartedAndStopped() throws Exception {
        // The random code keeps this test's page lookup from matching rows left by earlier runs.
        String code = "T" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn(BASE + "saveUserrights.json").param("userrightsCode", code))
                .andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, BASE + "queryUserrightsPage.json", "$.list[0].userrightsId", "userrightsCode", code);
        mockMvc.perform(signedIn(BASE + "getUserrights.json").param("userrightsId", id))
                .andExpect(jsonPath("$.tenantCode").value("00000001"));
        // The code is renamed here, so every later check, including the final empty query, uses
        // code + "B".
        mockMvc.perform(signedIn(BASE + "updateUserrights.json").param("userrightsId", id).param("userrightsCode", code + "B"))
                .andExpect(jsonPath("$.success").value(true));
        // Stopping gives dataState -1, and the same get checks that the renamed code was kept.
        mockMvc.perform(signedIn(BASE + "stoppedUserrightsState.json").param("userrightsId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getUserrights.json").param("userrightsId", id))
                .andExpect(jsonPath("$.dataState").value(-1)).andExpect(jsonPath("$.userrightsCode").value(code + "B"));
        // Starting takes the state from -1 back to 0.
        mockMvc.perform(signedIn(BASE + "updateUserrightsState.json").param("userrightsId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getUserrights.json").param("userrightsId", id)).andExpect(jsonPath("$.dataState").value(0));
        mockMvc.perform(signedIn(BASE + "deleteUserrights.json").param("userrightsId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryUserrightsPage.json").param("userrightsCode", code + "B")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void goodsOfUserrightsReplaceTheEarlierOnesOfTheirType() throws Exception {
        String code = "T" + UUID.randomUUID().toString().substring(0, 8);
        // A template with one %s for the SKU code, so the two batches differ only in that code and
        // share the same rights code and goods type.
        String goods = "[{\"userrightsCode\":\"" + code + "\",\"userrightsGoodsType\":\"sku\",\"userrightsGoodsOpcode\":\"%s\"}]";
        mockMvc.perform(signedIn(BASE + "saveUserrightsGoodsBatch.json").param("paramStr", String.format(goods, "S1")))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "saveUserrightsGoodsBatch.json").param("paramStr", String.format(goods, "S2")))
                .andExpect(jsonPath("$.success").value(true));
        // A total of 1 holding S2 shows that the second batch replaced the first one's sku row and
        // did not add to it.
        mockMvc.perform(signedIn(BASE + "queryUserrightsGoodsPageByMemberGrade.json").param("userrightsCode", code))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].userrightsGoodsOpcode").value("S2"));
    }

    @Test
    void gradeIsSetOnceAndReplacesTheEarlierGradesOfItsRights() throws Exception {
        String code = "T" + UUID.randomUUID().toString().substring(0, 8);
        // The template's two %s fill in the grade code and the grade name; both get the rights
        // code as a prefix, so they are unique to this run.
        String grade = "[{\"userrightsCode\":\"" + code + "\",\"userrightsListOpcode\":\"%s\",\"userrightsListOpname\":\"%s\"}]";
        mockMvc.perform(signedIn(BASE + "saveUserrightsList.json").param("params", String.format(grade, code + "G", code + "Gold")))
                .andExpect(jsonPath("$.success").value(true));
        // Saving the same grade again for the same rights is accepted, not refused as a duplicate.
        mockMvc.perform(signedIn(BASE + "saveUserrightsList.json").param("params", String.format(grade, code + "G", code + "Gold")))
                .andExpect(jsonPath("$.success").value(true));
        // The same grade code under a different rights code (code + "X") is refused with the fixed
        // message, so a grade can belong to only one rights code.
        mockMvc.perform(signedIn(BASE + "saveUserrightsList.json").param("params", "[{\"userrightsCode\":\"" + code
                + "X\",\"userrightsListOpcode\":\"" + code + "G\",\"userrightsListOpname\":\"" + code + "Gold\"}]"))
                .andExpect(jsonPath("$.msg").value("该会员等级已经设置"));
        // A different grade for the same rights is saved, and the query below shows it replaced
        // Gold.
        mockMvc.perform(signedIn(BASE + "saveUserrightsList.json").param("params", String.format(grade, code + "S", code + "Silver")))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "saveUserrights.json").param("userrightsCode", code)).andExpect(jsonPath("$.success").value(true));
        // The page row carries its grades in urUserrightsListReDomainList; one entry named code +
        // "Silver" proves the replacement.
        mockMvc.perform(signedIn(BASE + "queryUserrightsPage.json").param("userrightsCode", code))
                .andExpect(jsonPath("$.list[0].urUserrightsListReDomainList.length()").value(1))
                .andExpect(jsonPath("$.list[0].urUserrightsListReDomainList[0].userrightsListOpname").value(code + "Silver"));
        String id = read(mockMvc, BASE + "queryUserrightsPage.json", "$.list[0].userrightsId", "userrightsCode", code);
        mockMvc.perform(signedIn(BASE + "deleteUserrights.json").param("userrightsId", id)).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void missingParametersGetTheControllersErrorAnswer() throws Exception {
        // The missing SKU list gets the controller's own error text, not a generic failure.
        mockMvc.perform(signedIn(BASE + "getTotalDiscountPrice.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("param rsSkuListStr is null"));
        // An empty grade list is refused.
        mockMvc.perform(signedIn(BASE + "saveUserrightsList.json").param("params", "")).andExpect(jsonPath("$.success").value(false));
        // No id is sent, and the stop request is refused.
        mockMvc.perform(signedIn(BASE + "stoppedUserrightsState.json")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void discountIsThePriceDifferenceOfTheSkusNamedByRights() throws Exception {
        String code = "T" + UUID.randomUUID().toString().substring(0, 8);
        // Only the SKU code + "S1" is linked to the rights, so only that SKU should get a
        // discount.
        mockMvc.perform(signedIn(BASE + "saveUserrightsGoodsBatch.json").param("paramStr",
                "[{\"userrightsCode\":\"" + code + "\",\"userrightsGoodsType\":\"sku\",\"userrightsGoodsOpcode\":\"" + code + "S1\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // S1 has a difference of 10 − 7 = 3 per unit over 2 units, which is 6; S2 would add (10 −
        // 1) × 1 = 9 if it counted.
        String skus = "[{\"skuCode\":\"" + code + "S1\",\"pricesetMakeprice\":10,\"pricesetNprice\":7,\"goodsNum\":2},"
                + "{\"skuCode\":\"" + code + "S2\",\"pricesetMakeprice\":10,\"pricesetNprice\":1,\"goodsNum\":1}]";
        // The expected 6 equals S1's share alone, so SKUs not named by the rights add nothing.
        mockMvc.perform(signedIn(BASE + "getTotalDiscountPrice.json").param("rsSkuListStr", skus))
                .andExpect(jsonPath("$.dataObj.totalDiscountPrice").value(6));
        mockMvc.perform(signedIn(BASE + "commitOrder.json").param("rsSkuListStr", skus)).andExpect(jsonPath("$.success").value(true));
    }
}
