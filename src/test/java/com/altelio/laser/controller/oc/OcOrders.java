package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;

import com.jayway.jsonpath.JsonPath;

import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Orders that the /web/oc (and /web/sg, /web/wo) tests start from, kept by the platform stand-in through /web/oc.
 */
public final class OcOrders {

    private OcOrders() {
    }

    /**
     * Stores an order with this bill code and these further fields (name, value, ...) and answers its contractId.
     */
    static String store(MockMvc mockMvc, String billcode, String... fields) throws Exception {
        MockHttpServletRequestBuilder save = signedIn("/web/oc/occontract/saveOcContract.json").param("contractBillcode", billcode);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            save.param(fields[i], fields[i + 1]);
        }
        mockMvc.perform(save);
        String page = mockMvc.perform(signedIn("/web/oc/occontract/queryOcContractPage.json").param("contractBillcode", billcode))
                .andReturn().getResponse().getContentAsString();
        return String.valueOf((Object) JsonPath.read(page, "$.list[0].contractId"));
    }

    /** Saves a sku on sale (dataOpbillstate 1) at this price and answers its skuCode. */
    static String sku(MockMvc mockMvc, String price) throws Exception {
        String skuCode = newCode("SKU");
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", skuCode).param("goodsCode", newCode("G"))
                .param("goodsSupplynum", "100").param("dataOpbillstate", "1").param("pricesetNprice", price));
        return skuCode;
    }

    /** An order of one package of two goods lines (2 x 10, 1 x 7), made through /web/oc/contract; answers its billcode. */
    public static String saved(MockMvc mockMvc) throws Exception {
        String order = order("27", line(sku(mockMvc, "10"), 2, 10), line(sku(mockMvc, "7"), 1, 7));
        return JsonPath.read(mockMvc.perform(signedIn("/web/oc/contract/saveContract.json").param("orderDomainStr", "[" + order + "]"))
                .andReturn().getResponse().getContentAsString(), "$.dataObj.contractBillcode");
    }

    /** An order (orderDomainStr element) of one package holding these goods lines, paying contractInmoney. */
    static String order(String contractInmoney, String... lines) {
        return "{\"contractInmoney\":" + contractInmoney + ",\"packageList\":[{\"contractGoodsList\":[" + String.join(",", lines) + "]}]}";
    }

    /** A goods line of the order: amount of the sku at the price submitted. */
    static String line(String skuCode, int amount, int price) {
        return "{\"skuCode\":\"" + skuCode + "\",\"tenantCode\":\"00000001\",\"goodsCamount\":" + amount + ",\"pricesetNprice\":" + price + "}";
    }
}
