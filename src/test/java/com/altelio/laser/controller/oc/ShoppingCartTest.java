/*
 * Exercises the cart endpoints as the signed-in user. Goods are seeded through the resource
 * endpoints by sku(), and a cart line is found again through lineOf() by its sku code. A line
 * enters the cart in one of three ways: stored exactly as sent through insertShoppingGoods, added
 * from a list of sku codes, or added by sku id. Most tests then take the line's id from the cart
 * page and use it for reads, count changes or deletes. Other tests check that a line of another
 * member, written directly into the platform through RecordKeeper, stays hidden and unchanged, and
 * that checkout sums the chosen lines and takes points off the money.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The cart lines of /web/oc/shopping (ShoppingCon): goods added by sku code or id (a sku picked by its spec), the
 * count changed, the cart page and the page of the lines chosen for an order, read back with their sku, goods and ids.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ShoppingCartTest {

    /**
     * Ends in a slash so that endpoint names are appended directly.
     */
    private static final String SHOPPING = "/web/oc/shopping/";

    @Autowired
    private MockMvc mockMvc;

    /** A sku on sale at this price, with its goods; answers its skuCode, skuId and goodsCode. */
    private String[] sku(String price) throws Exception {
        // Both codes are fresh, so the pages filtered by them show only what this call makes.
        String skuCode = newCode("SKU");
        String goodsCode = newCode("G");
        // Supply 100 and dataOpbillstate 1 let the cart accept the sku. Neither save is checked
        // here, so a refused save shows up only in the caller's later assertions.
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", skuCode).param("goodsCode", goodsCode)
                .param("skuName", "red").param("pricesetNprice", price).param("goodsSupplynum", "100").param("dataOpbillstate", "1"));
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"" + goodsCode
                + "\",\"classtreeCode\":\"C1\",\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}"));
        // The skuId is known only after saving, so it is read from the sku page filtered by the
        // new code. The array is ordered as [0] skuCode, [1] skuId, [2] goodsCode.
        return new String[] {skuCode, read(mockMvc, "/web/rs/sku/querySkuPage.json", "$.list[0].skuId", "skuCode", skuCode), goodsCode};
    }

    /** The id of the user's cart line of this sku. */
    private String lineOf(String skuCode) throws Exception {
        // The first line of the page filtered by sku code is the user's only line for that sku,
        // because every test uses fresh sku codes.
        return read(mockMvc, SHOPPING + "queryShoppingGoodsPage.json", "$.list[0].shoppingGoodsId", "skuCode", skuCode);
    }

    /** Of a goods with the skus Red/L and Blue/L, the spec Blue/L picks the blue one; the cart refuses Green/L, which none has. */
    @Test
    void skuIsPickedBySpec() throws Exception {
        String goodsCode = newCode("G");
        // Formatted with the sku name and the first spec value; every sku shares the second spec
        // value L. For example, format(sku, "blue", "Blue") gives the spec values Blue and L.
        String sku = "{\"skuName\":\"%s\",\"memberCode\":\"P9999\",\"dataOpbillstate\":1,\"rsGoodsFileDomainList\":[{}],"
                + "\"specList\":[{\"specValueValue\":\"%s\"},{\"specValueValue\":\"L\"}]}";
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"" + goodsCode
                + "\",\"classtreeCode\":\"C1\",\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[" + String.format(sku, "red", "Red") + ","
                + String.format(sku, "blue", "Blue") + "]}")).andExpect(jsonPath("$.success").value(true));
        // getSkuBySpec takes the spec values joined by a slash.
        mockMvc.perform(signedIn("/web/rs/sku/getSkuBySpec.json").param("goodsCode", goodsCode).param("specStr", "Blue/L"))
                .andExpect(jsonPath("$.skuName").value("blue"));
        // addShoppingGoodsBySpec takes the same kind of values as a JSON array; no sku has
        // Green/L, and the refusal comes back as lacking stock.
        mockMvc.perform(signedIn(SHOPPING + "addShoppingGoodsBySpec.json").param("goodsCode", goodsCode).param("specStr", "[\"Green\",\"L\"]"))
                .andExpect(jsonPath("$.msg").value("商品库存不足"));
    }

    /** A line kept as it is sent (insertShoppingGoods) keeps its sku, goods and id, and the buyer is the user. */
    @Test
    void cartLineKeepsItsSkuGoodsAndId() throws Exception {
        String skuCode = newCode("SKU");
        // memberBcode P9999 is sent, but the line reads back with P0001, so the server sets the
        // buyer from the signed-in user rather than from the request.
        mockMvc.perform(signedIn(SHOPPING + "insertShoppingGoods.json").param("skuCode", skuCode).param("goodsCode", "G1")
                .param("skuName", "red").param("goodsCamount", "1").param("goodsSupplynum", "100").param("memberBcode", "P9999"))
                .andExpect(jsonPath("$.success").value(true));
        String id = lineOf(skuCode);
        mockMvc.perform(signedIn(SHOPPING + "getShoppingGoods.json").param("shoppingGoodsId", id))
                .andExpect(jsonPath("$.goodsCode").value("G1")).andExpect(jsonPath("$.skuName").value("red"))
                .andExpect(jsonPath("$.goodsSupplynum").value(100)).andExpect(jsonPath("$.memberBcode").value("P0001"));
        // The update changes the count to 4; the sku code read back afterwards is still the one
        // inserted.
        mockMvc.perform(signedIn(SHOPPING + "updateShoppingGoods.json").param("shoppingGoodsId", id).param("goodsCamount", "4"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SHOPPING + "getShoppingGoods.json").param("shoppingGoodsId", id))
                .andExpect(jsonPath("$.goodsCamount").value(4)).andExpect(jsonPath("$.skuCode").value(skuCode));
    }

    @Test
    void goodsAreAddedBySkuCode() throws Exception {
        String[] sku = sku("10");
        // goodsBeanStr is a JSON array with one entry per sku, each giving a count and,
        // optionally, a goodsContract that the line keeps as sent.
        mockMvc.perform(signedIn(SHOPPING + "addShoppingGoodsCode.json")
                        .param("goodsBeanStr", "[{\"skuCode\":\"" + sku[0] + "\",\"goodsNum\":2,\"goodsContract\":\"GC1\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // The line takes its goods code and its price of 10 from the seeded sku, not from the
        // request.
        mockMvc.perform(signedIn(SHOPPING + "queryShoppingGoodsPage.json").param("skuCode", sku[0]))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].goodsCode").value(sku[2]))
                .andExpect(jsonPath("$.list[0].goodsCamount").value(2)).andExpect(jsonPath("$.list[0].pricesetNprice").value(10))
                .andExpect(jsonPath("$.list[0].goodsContract").value("GC1")).andExpect(jsonPath("$.list[0].memberBcode").value("P0001"));
        // A fresh code matches no sku and is refused with the stock message.
        mockMvc.perform(signedIn(SHOPPING + "addShoppingGoodsCode.json").param("goodsBeanStr", "[{\"skuCode\":\"" + newCode("NO") + "\"}]"))
                .andExpect(jsonPath("$.msg").value("商品库存不足"));
    }

    @Test
    void goodsAreAddedBySkuId() throws Exception {
        String[] sku = sku("10");
        mockMvc.perform(signedIn(SHOPPING + "addShoppingGoods.json").param("skuId", sku[1]).param("goodsNum", "3"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SHOPPING + "queryShoppingGoodsPage.json").param("skuCode", sku[0]))
                .andExpect(jsonPath("$.list[0].goodsCode").value(sku[2])).andExpect(jsonPath("$.list[0].skuName").value("red"))
                .andExpect(jsonPath("$.list[0].goodsCamount").value(3));
        // skuId -1 matches no sku and is refused as off sale or out of stock.
        mockMvc.perform(signedIn(SHOPPING + "addShoppingGoods.json").param("skuId", "-1").param("goodsNum", "3"))
                .andExpect(jsonPath("$.msg").value("商品已下架或库存不足"));
    }

    @Test
    void goodsAreAddedBySkuCodeWithAType() throws Exception {
        String[] sku = sku("10");
        mockMvc.perform(signedIn(SHOPPING + "addNewShoppingGoodsCode.json").param("type", "0")
                        .param("goodsBeanStr", "[{\"skuCode\":\"" + sku[0] + "\",\"goodsNum\":2}]"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SHOPPING + "queryShoppingGoodsPage.json").param("skuCode", sku[0]))
                .andExpect(jsonPath("$.list[0].goodsCode").value(sku[2])).andExpect(jsonPath("$.list[0].goodsCamount").value(2));
    }

    @Test
    void countOfALineIsChanged() throws Exception {
        String skuCode = newCode("SKU");
        // goodsSupplynum 100 is sent so that raising the count is allowed;
        // countChangeNeedsAKeptLineWithItsSupply shows what happens without it.
        mockMvc.perform(signedIn(SHOPPING + "insertShoppingGoods.json").param("skuCode", skuCode).param("goodsCamount", "1")
                .param("goodsSupplynum", "100"));
        String id = lineOf(skuCode);
        // Both count endpoints set the count outright rather than adding to it: 5 and then 6
        // leaves 6, not 11.
        mockMvc.perform(signedIn(SHOPPING + "updateShoppingGoodsNum.json").param("shoppingGoodsId", id).param("amount", "5"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SHOPPING + "getShoppingGoods.json").param("shoppingGoodsId", id)).andExpect(jsonPath("$.goodsCamount").value(5));
        mockMvc.perform(signedIn(SHOPPING + "updateNewShoppingGoodsNum.json").param("shoppingGoodsId", id).param("amount", "6"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SHOPPING + "getShoppingGoods.json").param("shoppingGoodsId", id)).andExpect(jsonPath("$.goodsCamount").value(6));
    }

    /** A batch delete removes the lines listed, and only those. */
    @Test
    void batchDeleteRemovesOnlyTheLinesListed() throws Exception {
        String gone = newCode("SKU");
        String kept = newCode("SKU");
        // Each line is inserted with a sku code only, so lineOf can tell the two lines apart.
        mockMvc.perform(signedIn(SHOPPING + "insertShoppingGoods.json").param("skuCode", gone));
        mockMvc.perform(signedIn(SHOPPING + "insertShoppingGoods.json").param("skuCode", kept));
        // The ids are sent as a JSON array; only the line of gone is listed.
        mockMvc.perform(signedIn(SHOPPING + "deleteShoppingGoodsBatch.json").param("shoppingGoodsIdStr", "[" + lineOf(gone) + "]"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(SHOPPING + "queryShoppingGoodsPage.json").param("skuCode", gone)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn(SHOPPING + "queryShoppingGoodsPage.json").param("skuCode", kept)).andExpect(jsonPath("$.total").value(1));
    }

    /** A line in another member's cart is neither listed, changed nor deleted. */
    @Test
    void linesOfAnotherMembersCartAreLeftAlone() throws Exception {
        String skuCode = newCode("SKU");
        // Written straight into the platform for member P9999, so the line belongs to a member
        // other than the signed-in user.
        stored("oc.shopping.saveShoppingGoods", "skuCode", skuCode, "memberBcode", "P9999", "goodsCamount", "1");
        // The platform page is not restricted to the signed-in user, so the other member's line id
        // can be read from it.
        String id = String.valueOf((Object) JsonPath.read(platform("oc.shopping.queryShoppingGoodsPage", "map",
                "{\"skuCode\":\"" + skuCode + "\"}"), "$.list[0].shoppingGoodsId"));
        mockMvc.perform(signedIn(SHOPPING + "queryShoppingGoodsPage.json").param("skuCode", skuCode)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn(SHOPPING + "updateShoppingGoods.json").param("shoppingGoodsId", id).param("goodsCamount", "4"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(SHOPPING + "deleteShoppingGoodsBatch.json").param("shoppingGoodsIdStr", "[" + id + "]"))
                .andExpect(jsonPath("$.success").value(false));
        // getShoppingGoods still answers for that id with count 1, so the line is neither changed
        // nor deleted.
        mockMvc.perform(signedIn(SHOPPING + "getShoppingGoods.json").param("shoppingGoodsId", id)).andExpect(jsonPath("$.goodsCamount").value(1));
    }

    /** The count is changed only on a line that is kept and says how many can be had. */
    @Test
    void countChangeNeedsAKeptLineWithItsSupply() throws Exception {
        String skuCode = newCode("SKU");
        // No goodsSupplynum is given, so there is no supply to check a larger count against.
        mockMvc.perform(signedIn(SHOPPING + "insertShoppingGoods.json").param("skuCode", skuCode).param("goodsCamount", "1"));
        mockMvc.perform(signedIn(SHOPPING + "updateShoppingGoodsNum.json").param("shoppingGoodsId", lineOf(skuCode)).param("amount", "5"))
                .andExpect(jsonPath("$.msg").value("购物车商品库存不足"));
        mockMvc.perform(signedIn(SHOPPING + "updateShoppingGoodsNum.json").param("shoppingGoodsId", "-1").param("amount", "5"))
                .andExpect(jsonPath("$.msg").value("数据不存在"));
        // Without an amount, the endpoint answers with the literal text "null" as its msg.
        mockMvc.perform(signedIn(SHOPPING + "updateShoppingGoodsNum.json").param("shoppingGoodsId", "-1"))
                .andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void cartPageShowsTheLinesInTheirPackages() throws Exception {
        String[] sku = sku("10");
        mockMvc.perform(signedIn(SHOPPING + "addShoppingGoods.json").param("skuId", sku[1]).param("goodsNum", "2"));
        String id = lineOf(sku[0]);
        // On the new cart page, lines sit under list entries, then under shoppingpackageList, then
        // under shoppingGoodsList; this filter picks the line by its sku code.
        String line = "$.list[*].shoppingpackageList[*].shoppingGoodsList[?(@.skuCode == '" + sku[0] + "')]";
        // Wildcard paths yield lists, hence hasItem. The id is compared as an Integer because the
        // JSON holds it as a number, while lineOf returns text.
        mockMvc.perform(signedIn(SHOPPING + "queryNewShoppingPage.json"))
                .andExpect(jsonPath("$.list[*].memberBcode", hasItem("P0001")))
                .andExpect(jsonPath(line + ".goodsCode", hasItem(sku[2])))
                .andExpect(jsonPath(line + ".shoppingGoodsId", hasItem(Integer.valueOf(id))));
    }

    @Test
    void linesChosenForAnOrderAreSummed() throws Exception {
        String[] first = sku("10");
        String[] second = sku("7");
        mockMvc.perform(signedIn(SHOPPING + "addShoppingGoodsCode.json").param("goodsBeanStr", "[{\"skuCode\":\"" + first[0]
                + "\",\"goodsNum\":2},{\"skuCode\":\"" + second[0] + "\",\"goodsNum\":1}]"));
        // The two chosen lines come back as one entry whose goodsMoney is 10 × 2 + 7 × 1 = 27; the
        // second sku's goods is among that entry's package goods.
        mockMvc.perform(signedIn(SHOPPING + "queryShoppingToContract.json")
                        .param("shoppingGoodsIdStr", "[" + lineOf(first[0]) + "," + lineOf(second[0]) + "]"))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].goodsMoney").value(27))
                .andExpect(jsonPath("$[0].shoppingpackageList[*].shoppingGoodsList[*].goodsCode", hasItem(second[2])));
    }

    /** The checkout offers the buyer's points as money off, up to the goods' money: none while no points are kept. */
    @Test
    void checkoutOffersTheBuyersPoints() throws Exception {
        String[] sku = sku("10");
        mockMvc.perform(signedIn(SHOPPING + "addShoppingGoodsCode.json").param("goodsBeanStr", "[{\"skuCode\":\"" + sku[0] + "\",\"goodsNum\":2}]"));
        String checkout = SHOPPING + "queryShoppingToContract.json";
        // 2 × 10 gives 20 of goods money; no points are kept yet, so disamount is 0.
        mockMvc.perform(signedIn(checkout).param("shoppingGoodsIdStr", "[" + lineOf(sku[0]) + "]"))
                .andExpect(jsonPath("$[0].goodsMoney").value(20)).andExpect(jsonPath("$[0].upmMap.disamount").value(0));
        // points are credited by the points service only: the buyer's account is put there as that service keeps it
        String account = platform("upm.upmUpoints.saveUpoints", "upmUpointsDomain",
                "{\"memberCode\":\"P0001\",\"upointsType\":\"0\",\"upointsNum\":15,\"tenantCode\":\"00000001\"}");
        try {
            // 15 points are kept, and 15 is below the 20 of goods money, so all 15 are offered as
            // money off.
            mockMvc.perform(signedIn(checkout).param("shoppingGoodsIdStr", "[" + lineOf(sku[0]) + "]"))
                    .andExpect(jsonPath("$[0].upmMap.disamount").value(15));
        } finally {
            // Deleting the account by the code that saveUpoints answered runs even when the
            // assertion fails, so later tests find no points for P0001.
            platform("upm.upmUpoints.deleteUpoints", "upointsCode", account);
        }
    }
}
