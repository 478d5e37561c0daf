/*
 * Covers the cart routes and the regular-goods list. saveCart stores a cart row under a random
 * shoppingId for member P0001 and returns that id, which the cart tests then use to read, update,
 * change state and delete, one id at a time or as a comma-joined list. Adding goods to the cart
 * first needs a sku and its goods stored through the rs routes, and the skuId is read back from
 * the sku page. The regular-list tests use RecordKeeper and check that a saved row takes a member
 * code other than the one sent.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.jayway.jsonpath.JsonPath;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/shopping (ShoppingCon), the shopping cart, and /web/oc/regular (RegularCon), the list of goods bought
 * regularly.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ShoppingAndRegularTest {

    private static final String SHOPPING = "/web/oc/shopping/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * Picks the id itself, a random number from 100000 to 899999, because later calls address the
     * cart by it.
     */
    private String saveCart(String code) throws Exception {
        String id = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 900000));
        mockMvc.perform(signedIn(SHOPPING + "saveShopping.json").param("shoppingId", id).param("shoppingCode", code)
                        .param("memberBcode", "P0001"))
                .andExpect(jsonPath("$.success").value(true));
        return id;
    }

    /**
     * The cart list (queryShoppingPage) finds the user's cart; its rows then pass the promotion check
     * pm.PmPromotion.checkPromotionForShoppingList, no route the stand-in serves, which leaves them out.
     */
    @Test
    void cartIsKept() throws Exception {
        String code = newCode("SH");
        String id = saveCart(code);
        // The unique code makes total 1 this cart.
        mockMvc.perform(signedIn(SHOPPING + "queryShoppingPage.json").param("shoppingCode", code)).andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(signedIn(SHOPPING + "getShopping.json").param("shoppingId", id))
                .andExpect(jsonPath("$.shoppingCode").value(code)).andExpect(jsonPath("$.tenantCode").value("00000001"));
        // shoppingType is sent as 2 and later reads back as the string "2".
        mockMvc.perform(signedIn(SHOPPING + "updateShopping.json").param("shoppingId", id).param("shoppingType", "2"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SHOPPING + "updateShoppingState.json").param("shoppingId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SHOPPING + "getShopping.json").param("shoppingId", id))
                .andExpect(jsonPath("$.shoppingType").value("2")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(SHOPPING + "deleteShopping.json").param("shoppingId", id)).andExpect(jsonPath("$.success").value(true));
        // After deletion the read returns an empty body.
        mockMvc.perform(signedIn(SHOPPING + "getShopping.json").param("shoppingId", id)).andExpect(content().string(""));
    }

    @Test
    void cartsAreDeletedByAListOfIds() throws Exception {
        String first = saveCart(newCode("SH"));
        String second = saveCart(newCode("SH"));
        // Without shoppingId the delete gets msg "null".
        mockMvc.perform(signedIn(SHOPPING + "deleteShopping.json")).andExpect(jsonPath("$.msg").value("null"));
        // Two ids joined by a comma are deleted in one call; both reads then come back empty.
        mockMvc.perform(signedIn(SHOPPING + "deleteShopping.json").param("shoppingId", first + "," + second))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SHOPPING + "getShopping.json").param("shoppingId", first)).andExpect(content().string(""));
        mockMvc.perform(signedIn(SHOPPING + "getShopping.json").param("shoppingId", second)).andExpect(content().string(""));
    }

    /**
     * Goods go into the cart from the sku (rs.rsSku.getSku) and its goods (rs.resourceGoods.getResourceGoodsByCode).
     */
    @Test
    void goodsOfAKnownSkuGoIntoTheCart() throws Exception {
        String goodsCode = newCode("G");
        // The sku gets supply 100 and dataOpbillstate 1; these saves are not checked, and the
        // later add shows whether they took effect.
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", newCode("SKU")).param("goodsCode", goodsCode)
                .param("goodsSupplynum", "100").param("dataOpbillstate", "1"));
        // The goods record carries the same goodsCode, with one file entry and one sku entry.
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"" + goodsCode
                + "\",\"classtreeCode\":\"C1\",\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}"));
        // The sku's id is read from the page by goodsCode, since the save answer is not parsed.
        String page = mockMvc.perform(signedIn("/web/rs/sku/querySkuPage.json").param("goodsCode", goodsCode))
                .andReturn().getResponse().getContentAsString();
        String skuId = String.valueOf((Object) JsonPath.read(page, "$.list[0].skuId"));
        // A known sku with goodsNum 1 and type 0 goes into the cart.
        mockMvc.perform(signedIn(SHOPPING + "addNewShoppingGoods.json").param("skuId", skuId).param("goodsNum", "1").param("type", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // skuId -1 matches no sku, so the add is refused with the controller's own message.
        mockMvc.perform(signedIn(SHOPPING + "addNewShoppingGoods.json").param("skuId", "-1").param("goodsNum", "1").param("type", "0"))
                .andExpect(jsonPath("$.msg").value("商品已下架或库存不足"));
        // Without goodsNum and type the controller answers its parameter message.
        mockMvc.perform(signedIn(SHOPPING + "addNewShoppingGoods.json").param("skuId", skuId)).andExpect(jsonPath("$.msg").value("参数异常"));
    }

    @Test
    void regularListIsKept() throws Exception {
        // Runs RecordKeeper's round trip over /web/oc/regular with the three field names its check
        // takes.
        new RecordKeeper(mockMvc, "/web/oc/regular", "Regular").check("regularId", "regularId", "regularCode");
    }

    @Test
    void regularListBelongsToTheUserAndRemovalNeedsTheSku() throws Exception {
        String code = newCode("RG");
        // memberCode P9999 is sent with the row.
        mockMvc.perform(signedIn("/web/oc/regular/saveRegular.json").param("regularCode", code).param("memberCode", "P9999"))
                .andExpect(jsonPath("$.success").value(true));
        // The row reads back P0001 rather than the P9999 sent, so the controller sets the member
        // code itself.
        mockMvc.perform(signedIn("/web/oc/regular/queryRegularPage.json").param("regularCode", code))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"));
        // Removal with neither member code nor sku code answers msg "null".
        mockMvc.perform(signedIn("/web/oc/regular/deleteRegularGoodsByMemberCodeAndSkuCode.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
