/*
 * Drives the order endpoints with signed-in MockMvc requests from WebRequests and checks their
 * JSON answers. Each test saves its own orders, finds their ids through a page query filtered by
 * order code, and then acts on those ids. The tests share one application context and one store,
 * so they use fresh codes from newCode to keep their records apart. The salesman tests first save
 * a user, a SKU and its goods through other controllers, because a salesman order looks up its
 * customer by phone and its goods by SKU.
 */
package com.altelio.laser.controller.co;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Contract orders of /web/co/corder (CorderCon): an order is kept (save, page, get, update, state, delete); the
 * offline payment moves only an order awaiting payment (state 1) to paid (2); the price, freight, voucher, shipment and
 * display sent are read on the order; the checks of the order changes.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CorderTest {

    /**
     * Built by AutoConfigureMockMvc, it sends requests through the full Spring MVC stack without
     * starting a server.
     */
    @Autowired
    private MockMvc mockMvc;

    @Test
    void corder() throws Exception {
        // The id field name is given twice and the order code field once; these are the same field
        // names the order endpoints below take as request parameters.
        new RecordKeeper(mockMvc, "/web/co/corder", "Corder").check("corderId", "corderId", "corderCode");
    }

    @Test
    void anOfflinePaymentMovesOnlyAnOrderAwaitingPayment() throws Exception {
        // With no corderCode the call fails, and the message is the text "null" rather than a JSON
        // null.
        mockMvc.perform(signedIn("/web/co/corder/offlinePayContractState.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        // A newly saved order starts at dataState 0, as the page query below confirms.
        mockMvc.perform(signedIn("/web/co/corder/saveCorder.json").param("corderCode", "CO-PAY").param("userCode", "U0001"))
                .andExpect(jsonPath("$.success").value(true));
        // The order is at state 0 and not awaiting payment, so offline payment is refused; this is
        // the "only" half of the rule.
        mockMvc.perform(signedIn("/web/co/corder/offlinePayContractState.json").param("corderCode", "CO-PAY"))
                .andExpect(jsonPath("$.success").value(false));
        // The body is kept so the order's generated id can be read out of it.
        String page = mockMvc.perform(signedIn("/web/co/corder/queryCorderPage.json").param("corderCode", "CO-PAY"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001")).andExpect(jsonPath("$.list[0].dataState").value(0))
                .andReturn().getResponse().getContentAsString();
        // JsonPath.read returns a generic type, so the cast to Object makes String.valueOf(Object)
        // the chosen overload, and a numeric id becomes its decimal text.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].corderId"));
        // oldDataState names the state the order is expected to hold before the move from 0 to 1.
        mockMvc.perform(signedIn("/web/co/corder/updateCorderState.json").param("corderId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // At state 1 the order is awaiting payment, so the same call now succeeds.
        mockMvc.perform(signedIn("/web/co/corder/offlinePayContractState.json").param("corderCode", "CO-PAY"))
                .andExpect(jsonPath("$.success").value(true));
        // The order is now at 2, paid.
        mockMvc.perform(signedIn("/web/co/corder/getCorder.json").param("corderId", id)).andExpect(jsonPath("$.dataState").value(2));
    }

    @Test
    void theChangesSentAreSetOnTheOrderOfItsIdOrBillcode() throws Exception {
        String code = newCode("CO");
        String billcode = newCode("CB");
        mockMvc.perform(signedIn("/web/co/corder/saveCorder.json").param("corderCode", code).param("contractBillcode", billcode)
                .param("userCode", "U0001")).andExpect(jsonPath("$.success").value(true));
        // This performs the page query filtered by this order's code and returns the corderId of
        // the first row, which is the only match because the code is fresh.
        String id = read(mockMvc, "/web/co/corder/queryCorderPage.json", "$.list[0].corderId", "corderCode", code);
        mockMvc.perform(signedIn("/web/co/corder/updateContractFreight.json").param("corderId", id).param("freight", "12"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/co/corder/updateContractSubMoney.json").param("corderId", id).param("subMoney", "20")
                .param("remark", "discount")).andExpect(jsonPath("$.success").value(true));
        // Freight lands in goodsLogmoney, subMoney in contractMoney and the remark in memo, so the
        // values come back as 12, 20 and "discount".
        mockMvc.perform(signedIn("/web/co/corder/getCorder.json").param("corderId", id)).andExpect(jsonPath("$.goodsLogmoney").value(12))
                .andExpect(jsonPath("$.contractMoney").value(20)).andExpect(jsonPath("$.memo").value("discount"));
        // Shipment, voucher and display are addressed by contractBillcode rather than by id, which
        // is why the order was saved with a fresh billcode.
        mockMvc.perform(signedIn("/web/co/corder/updateContractConfirmShipment.json").param("contractBillcode", billcode).param("takeCode", "T1")
                .param("areaCode", "310000").param("areaName", "Shanghai").param("goodsReceiptArrdess", "1 Main St").param("goodsReceiptMem", "Ann")
                .param("goodsReceiptPhone", "13900000000"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/co/corder/updateContractVoucher.json").param("contractBillcode", billcode).param("voucher", "V1.png"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/co/corder/updateByContractBillcodeDisplay.json").param("contractBillcode", billcode).param("display", "1"))
                .andExpect(jsonPath("$.success").value(true));
        // Display is read back as the string "1", not as a number.
        mockMvc.perform(signedIn("/web/co/corder/getCorder.json").param("corderId", id)).andExpect(jsonPath("$.takeCode").value("T1"))
                .andExpect(jsonPath("$.areaName").value("Shanghai")).andExpect(jsonPath("$.goodsReceiptArrdess").value("1 Main St"))
                .andExpect(jsonPath("$.goodsReceiptMem").value("Ann")).andExpect(jsonPath("$.voucher").value("V1.png"))
                .andExpect(jsonPath("$.display").value("1")).andExpect(jsonPath("$.goodsReceiptPhone").value("13900000000"));
        // No order has id 0, so the freight change answers with errorCode notfound instead of
        // success.
        mockMvc.perform(signedIn("/web/co/corder/updateContractFreight.json").param("corderId", "0").param("freight", "12"))
                .andExpect(jsonPath("$.errorCode").value("notfound"));
    }

    @Test
    void orderChangesNeedTheirParameters() throws Exception {
        // Each call below leaves out a parameter that the endpoint needs, and each is expected to
        // answer with the message "null"; here remark is missing, which the discount call above
        // sends.
        mockMvc.perform(signedIn("/web/co/corder/updateContractSubMoney.json").param("corderId", "1").param("subMoney", "10"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/co/corder/updateByContractBillcodeContractState.json").param("contractBillcode", "CB").param("dataState", "2"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/co/corder/updateByContractBillcodeDisplay.json").param("contractBillcode", "CB"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/co/corder/updateContractState.json").param("corderId", "1"))
                .andExpect(jsonPath("$.msg").value("null"));
        // No paramStr is sent, so there is no order list to save.
        mockMvc.perform(signedIn("/web/co/corder/salesmanSaveCorder.json")).andExpect(jsonPath("$.msg").value("null"));
        // With no corderId the get answers with an empty body rather than a JSON error.
        mockMvc.perform(signedIn("/web/co/corder/getCorder.json")).andExpect(content().string(""));
    }

    /** A salesman orders for the customer of this phone: the order keeps goodsOneweight x amount and the freight; a phone no user holds is refused. */
    @Test
    void aSalesmanOrderIsCreatedWithItsWeightAndMoney() throws Exception {
        String phone = newCode("139");
        String skuCode = newCode("SKU");
        String goodsCode = newCode("G");
        String code = newCode("CO");
        // The phone saved here is the custrelCode the salesman order sends, so this is the
        // customer the order finds.
        mockMvc.perform(signedIn("/web/um/userserviceinfo/saveUserinfoservice.json").param("userinfoCode", newCode("UI"))
                .param("userinfoPhone", phone));
        // The SKU is priced at 10, and its goodsCode ties it to the goods saved next.
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", skuCode).param("goodsCode", goodsCode)
                .param("pricesetNprice", "10").param("goodsSupplynum", "100").param("dataOpbillstate", "1"));
        // The goods carry goodsOneweight 1.5; the nested file and SKU lists each hold one
        // near-empty object.
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"" + goodsCode
                + "\",\"classtreeCode\":\"C1\",\"goodsOneweight\":1.5,\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}"));
        // One order buys 2 of the SKU and adds freight 5 in goodsLogmoney.
        mockMvc.perform(signedIn("/web/co/corder/salesmanSaveCorder.json").param("paramStr", "[{\"corderCode\":\"" + code + "\",\"custrelCode\":\""
                + phone + "\",\"goodsLogmoney\":5,\"skuIdList\":[{\"skuCode\":\"" + skuCode + "\",\"goodsNum\":2}]}]"))
                .andExpect(jsonPath("$.success").value(true));
        // The weight is 1.5 × 2 = 3.0, and the money is 10 × 2 + 5 = 25.0.
        mockMvc.perform(signedIn("/web/co/corder/queryCorderPage.json").param("corderCode", code))
                .andExpect(jsonPath("$.list[0].goodsWeight").value(3.0)).andExpect(jsonPath("$.list[0].contractMoney").value(25.0));
        // The phone is fresh and was never saved for a user, so the order is refused with the
        // message shown.
        mockMvc.perform(signedIn("/web/co/corder/salesmanSaveCorder.json").param("paramStr", "[{\"corderCode\":\"" + newCode("CO")
                + "\",\"custrelCode\":\"" + newCode("199") + "\",\"skuIdList\":[{\"skuCode\":\"" + skuCode + "\",\"goodsNum\":2}]}]"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("co.corder.con用户信息不存在"));
    }

    @Test
    void theFreightCheckNeedsTheGoods() throws Exception {
        // With no skuIdStr at all the check answers with one message, and with an empty array it
        // answers with another.
        mockMvc.perform(signedIn("/web/co/corder/checkCalculateFreightFare.json")).andExpect(jsonPath("$.msg").value("参数为空"));
        mockMvc.perform(signedIn("/web/co/corder/checkCalculateFreightFare.json").param("skuIdStr", "[]"))
                .andExpect(jsonPath("$.msg").value("传入参数异常"));
    }

    /** Each order of a salesman's request is saved, not only the first. */
    @Test
    void everyOrderOfASalesmansRequestIsSaved() throws Exception {
        String phone = newCode("139");
        String skuCode = newCode("SKU");
        String goodsCode = newCode("G");
        String[] codes = {newCode("CO"), newCode("CO")};
        mockMvc.perform(signedIn("/web/um/userserviceinfo/saveUserinfoservice.json").param("userinfoCode", newCode("UI"))
                .param("userinfoPhone", phone));
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", skuCode).param("goodsCode", goodsCode)
                .param("pricesetNprice", "10").param("goodsSupplynum", "100").param("dataOpbillstate", "1"));
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"" + goodsCode
                + "\",\"classtreeCode\":\"C1\",\"goodsOneweight\":1,\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}"));
        // The template ends open at corderCode, so appending a code and a closing quote and brace
        // completes one order.
        String order = "{\"custrelCode\":\"" + phone + "\",\"goodsLogmoney\":0,\"skuIdList\":[{\"skuCode\":\"" + skuCode + "\",\"goodsNum\":1}],\"corderCode\":\"";
        // Two orders that differ only in code go in one request.
        mockMvc.perform(signedIn("/web/co/corder/salesmanSaveCorder.json").param("paramStr", "[" + order + codes[0] + "\"}," + order + codes[1] + "\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // Each code is queried alone and must match exactly one order, so the second order counts
        // as well as the first.
        for (String code : codes) {
            mockMvc.perform(signedIn("/web/co/corder/queryCorderPage.json").param("corderCode", code)).andExpect(jsonPath("$.total").value(1));
        }
    }
}
