/*
 * Tests the order endpoints end to end through MockMvc. Orders are either stored straight into the
 * data stores with stored, or made by OcOrders from order JSON that goes to saveContract as
 * orderDomainStr. Each test uses fresh codes from newCode and reads back only by those codes,
 * since other tests leave rows in the same stores. The cart tests go through cartLine, which saves
 * the sku's goods and puts two of the sku in the cart. ContractCon is injected so the Fubang push
 * can be called as a method, without going through HTTP.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.order.controller.ContractCon;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/contract (ContractCon): the order service; orders are created from skus (saveContract), from cart lines
 * (saveContract with shoppingGoodsIdList, and /web/oc/shopping saveContractByOcShopping).
 */
@SpringBootTest
@AutoConfigureMockMvc
class OcContractTest {

    private static final String BASE = "/web/oc/contract/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * Used only by the Fubang test, which checks the message of the result object returned by the
     * method itself.
     */
    @Autowired
    private ContractCon contractCon;

    @Test
    void orderIsReadChangedAndRemoved() throws Exception {
        String billcode = newCode("CBO");
        // store saves the order and then reads its contractId back from the page filtered by the
        // bill code.
        String contractId = OcOrders.store(mockMvc, billcode, "memberBcode", "P0001");
        mockMvc.perform(signedIn(BASE + "updateContract.json").param("contractId", contractId).param("contractRemark", "gift wrap"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getContract.json").param("contractId", contractId))
                .andExpect(jsonPath("$.contractBillcode").value(billcode)).andExpect(jsonPath("$.contractRemark").value("gift wrap"));
        // The state change names oldDataState 0, the state of a freshly stored order, next to the
        // new state 2.
        mockMvc.perform(signedIn(BASE + "updateContractState.json").param("contractId", contractId).param("dataState", "2")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getContract.json").param("contractId", contractId)).andExpect(jsonPath("$.dataState").value(2));
        mockMvc.perform(signedIn(BASE + "deleteContract.json").param("contractId", contractId)).andExpect(jsonPath("$.success").value(true));
        // After deletion, getContract answers an empty body rather than JSON.
        mockMvc.perform(signedIn(BASE + "getContract.json").param("contractId", contractId)).andExpect(content().string(""));
    }

    @Test
    void requiredParametersAreChecked() throws Exception {
        // Both a missing orderDomainStr and an empty list of orders get the literal msg "null".
        mockMvc.perform(signedIn(BASE + "saveContract.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "saveContract.json").param("orderDomainStr", "[]")).andExpect(jsonPath("$.msg").value("null"));
        // A well-formed order whose sku does not exist is refused with the goods-not-found
        // message.
        mockMvc.perform(signedIn(BASE + "saveContract.json").param("orderDomainStr",
                "[{\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"NOSUCHSKU\",\"goodsCamount\":1}]}]}]"))
                .andExpect(jsonPath("$.msg").value("商品不存在"));
        // dataState and oldDataState are left out here, as is remark in the next request; both
        // answers carry msg "null".
        mockMvc.perform(signedIn(BASE + "updateContractState.json").param("contractId", "1")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateContractSubMoney.json").param("contractId", "1").param("subMoney", "9"))
                .andExpect(jsonPath("$.msg").value("null"));
        // A batch sync without a batch code gets the empty-batch message.
        mockMvc.perform(signedIn(BASE + "syncContractBatchState.json")).andExpect(jsonPath("$.msg").value("订单批号为空"));
        mockMvc.perform(signedIn(BASE + "getContract.json")).andExpect(content().string(""));
    }

    /** The payment result is asked for each order number sent (merOrderId), by its payment record. */
    @Test
    void paymentResultTakesTheOrderNumbersSent() throws Exception {
        String order = newCode("PAY");
        // Stores a payment record whose businessOrder is the order number queried on the last
        // request.
        stored("pte.ptradeInfo.savePtradeInfo", "businessOrder", order);
        // Without merOrderId, the answer is an empty body.
        mockMvc.perform(signedIn(BASE + "queryPaymentResult.json")).andExpect(content().string(""));
        // A number without any payment record answers success with an empty list.
        mockMvc.perform(signedIn(BASE + "queryPaymentResult.json").param("merOrderId", newCode("PAY")))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj.length()").value(0));
        // A number that does have a payment record also answers an empty body.
        mockMvc.perform(signedIn(BASE + "queryPaymentResult.json").param("merOrderId", order)).andExpect(content().string(""));
    }

    @Test
    void orderOfTwoGoodsIsCreatedAndReadBack() throws Exception {
        // Two goods lines, 2 x 10 and 1 x 7, make 27 of money and 3 goods; contractInmoney is sent
        // as 27 to match.
        String order = OcOrders.order("27", OcOrders.line(OcOrders.sku(mockMvc, "10"), 2, 10), OcOrders.line(OcOrders.sku(mockMvc, "7"), 1, 7));
        String saved = mockMvc.perform(signedIn(BASE + "saveContract.json").param("orderDomainStr", "[" + order + "]"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString();
        String billcode = JsonPath.read(saved, "$.dataObj.contractBillcode");
        mockMvc.perform(signedIn(BASE + "getContractByCode.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.contractMoney").value(27)).andExpect(jsonPath("$.goodsNum").value(3));
        // Two goods rows come back, and the second row is the 2 x 10 line, at 20.
        mockMvc.perform(signedIn(BASE + "queryContractGoodsPage.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[1].contractGoodsMoney").value(20));
    }

    @Test
    void priceOtherThanTheSkusIsRefused() throws Exception {
        // The sku is priced at 10, but the line and contractInmoney send 9, so the order is
        // refused with the goods-information message.
        String order = OcOrders.order("9", OcOrders.line(OcOrders.sku(mockMvc, "10"), 1, 9));
        mockMvc.perform(signedIn(BASE + "saveContract.json").param("orderDomainStr", "[" + order + "]"))
                .andExpect(jsonPath("$.msg").value("商品信息异常1"));
    }

    @Test
    void ordersSentTogetherAreOneBatch() throws Exception {
        String order = OcOrders.order("10", OcOrders.line(OcOrders.sku(mockMvc, "10"), 1, 10));
        // The same order sent twice in one array makes two orders under a single batch code, each
        // with money 10.
        String saved = mockMvc.perform(signedIn(BASE + "saveContract.json").param("orderDomainStr", "[" + order + "," + order + "]"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString();
        String batch = JsonPath.read(saved, "$.dataObj.contractBbillcode");
        mockMvc.perform(signedIn(BASE + "queryContractPageC.json").param("contractBbillcode", batch))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[0].contractMoney").value(10));
    }

    @Test
    void orderOfCartLinesRemovesThemFromTheCart() throws Exception {
        // The cart line holds two of a sku priced at 10, so the order made from it is 20.
        String id = cartLine(OcOrders.sku(mockMvc, "10"));
        String saved = mockMvc.perform(signedIn(BASE + "saveContract.json")
                        .param("orderDomainStr", "[{\"packageList\":[{\"shoppingGoodsIdList\":[" + id + "]}]}]"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString();
        // The cast fixes the generic result of JsonPath.read to String for param.
        mockMvc.perform(signedIn(BASE + "getContractByCode.json").param("contractBillcode", (String) JsonPath.read(saved, "$.dataObj.contractBillcode")))
                .andExpect(jsonPath("$.contractMoney").value(20));
        // After ordering, the cart line can no longer be read.
        mockMvc.perform(signedIn("/web/oc/shopping/getShoppingGoods.json").param("shoppingGoodsId", id)).andExpect(content().string(""));
    }

    /** The user's cart (lines of other tests included) is ordered whole, at the cart's money, and emptied. */
    @Test
    void cartIsOrderedAsOneContract() throws Exception {
        String skuCode = OcOrders.sku(mockMvc, "10");
        String id = cartLine(skuCode);
        String shoppingCode = read(mockMvc, "/web/oc/shopping/queryShoppingGoodsPage.json", "$.list[0].shoppingCode", "skuCode", skuCode);
        // The cart's money is read before ordering, because the cart may also hold lines left by
        // other tests.
        String cartMoney = read(mockMvc, "/web/oc/shopping/queryNewShoppingPage.json", "$.list[0].goodsMoney", "shoppingCode", shoppingCode);
        String saved = mockMvc.perform(signedIn("/web/oc/shopping/saveContractByOcShopping.json").param("shoppingCode", shoppingCode)
                        .param("memberBcode", "P0001")).andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString();
        // Here dataObj is the bill code itself, not an object as in saveContract. Both sides are
        // compared as doubles, so "20" and "20.0" count as equal.
        assertEquals(Double.parseDouble(cartMoney), Double.parseDouble(read(mockMvc, BASE + "getContractByCode.json", "$.contractMoney",
                "contractBillcode", JsonPath.read(saved, "$.dataObj"))));
        mockMvc.perform(signedIn("/web/oc/shopping/getShoppingGoods.json").param("shoppingGoodsId", id)).andExpect(content().string(""));
    }

    @Test
    void changedPriceIsKept() throws Exception {
        // The order starts at 27, and updateContractSubMoney sets it to 20 with a remark.
        String contractId = OcOrders.store(mockMvc, newCode("CBM"), "contractMoney", "27");
        mockMvc.perform(signedIn(BASE + "updateContractSubMoney.json").param("contractId", contractId).param("subMoney", "20")
                .param("remark", "discount")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getContract.json").param("contractId", contractId)).andExpect(jsonPath("$.contractMoney").value(20));
    }

    /** Each store order's fees follow the rate of its own store: only the store that has a rate gets one. */
    @Test
    void feesOfAStoreOrderFollowItsOwnStoresRate() throws Exception {
        String batch = newCode("CBB");
        String rated = newCode("UR");
        String plain = newCode("UP");
        // Only the rated store's user info carries userinfoTaun 0.8; the plain store has no user
        // info at all.
        stored("um.user.saveUserinfo", "userinfoCode", rated, "userinfoTaun", "0.8");
        // The plain store gets two orders and the rated store one, all of type 55 at 100 in the
        // same batch.
        for (String store : new String[] {plain, rated, plain}) {
            stored("oc.contract.saveContract", "contractBillcode", newCode("CBS"), "contractBbillcode", batch, "contractType", "55",
                    "memberCcode", store, "dataBmoney", "100");
        }
        // The filter keeps the rows whose fee is not 1, and the only one is the rated store's;
        // both plain rows have fee 1.
        mockMvc.perform(signedIn(BASE + "queryContractPageStorePlat.json").param("contractBbillcode", batch))
                .andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.list[?(@.fee != 1)].memberCcode").value(contains(rated)));
    }

    /** The store page of the signed-in merchant, which has no stores, holds its own orders and not another merchant's. */
    @Test
    void storePageOfAMerchantWithoutStoresHoldsOnlyItsOwnOrders() throws Exception {
        String batch = newCode("CBO");
        // P0001 is the signed-in merchant, and P0999 another merchant in the same batch.
        for (String merchant : new String[] {"P0001", "P0999"}) {
            stored("oc.contract.saveContract", "contractBillcode", newCode("CBS"), "contractBbillcode", batch, "memberCcode", merchant);
        }
        mockMvc.perform(signedIn(BASE + "queryStoreContractPage.json").param("contractBbillcode", batch))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].memberCcode").value("P0001"));
    }

    /** The Fubang pre-review of an order whose financial data holds only a mobile is refused as incomplete. */
    @Test
    void fubangPushOfIncompleteFinancialDataIsRefused() throws Exception {
        String billcode = newCode("CBF");
        // memberGname holds the financial data as JSON, naming fubang with only a mobile number.
        stored("oc.contract.saveContract", "contractBillcode", billcode, "memberGname",
                "{\"financial\":{\"financeOrg\":\"fubang\",\"mobile\":\"13800000000\"}}");
        // Called on the controller directly; the message is the order-data-incomplete text.
        assertEquals("订单数据不全!", contractCon.contractFubangPush(billcode).getMsg());
    }

    /** A laundry order update writes the order sent into the order named, and leaves no second order behind. */
    @Test
    void laundryOrderUpdateChangesTheOrderNamedAndLeavesNoOther() throws Exception {
        String billcode = newCode("CBL");
        String contractId = OcOrders.store(mockMvc, billcode, "memberBcode", "P0001", "contractType", "55");
        String remark = newCode("LR");
        // substring(1) drops the order's opening brace, so the remark becomes the first field of
        // the same object, as in {"contractRemark":"LR…","contractInmoney":20,…}.
        String order = "{\"contractRemark\":\"" + remark + "\"," + OcOrders.order("20", OcOrders.line(OcOrders.sku(mockMvc, "10"), 2, 10)).substring(1);
        // contractId and contractBillcode name the stored order that the sent order is written
        // into.
        mockMvc.perform(signedIn(BASE + "updateLaundryOrder.json").param("orderDomainStr", "[" + order + "]")
                .param("contractId", contractId).param("contractBillcode", billcode)).andExpect(jsonPath("$.success").value(true));
        // Exactly one order carries the new remark, and it has the named bill code and money 20 (2
        // x 10), so no second order was made.
        mockMvc.perform(signedIn("/web/oc/occontract/queryOcContractPage.json").param("contractRemark", remark))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].contractBillcode").value(billcode))
                .andExpect(jsonPath("$.list[0].contractMoney").value(20));
    }

    /** The seller confirms the money of an order whose goods list is not read back: the order goes on and the answer is success. */
    @Test
    void receivableOfAnOrderWithoutGoodsListIsConfirmed() throws Exception {
        String billcode = newCode("CBR");
        String buyer = newCode("UB");
        String employee = newCode("E");
        String company = newCode("C");
        String contractId = OcOrders.store(mockMvc, billcode, "memberBcode", buyer);
        // Links the buyer to an employee, then the employee to a company, then gives the company a
        // short name; this whole chain starts from the order's memberBcode.
        stored("ct.custrel.saveCustrel", "custrelCode", newCode("CR"), "userinfoCode", buyer, "employeeCode", employee);
        stored("org.orgDepart.saveDepartemp", "employeeCode", employee, "companyCode", company, "departCode", newCode("D"));
        stored("org.company.saveCompany", "companyCode", company, "companyShortname", "Acme");
        mockMvc.perform(signedIn(BASE + "confirmReceivable.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.success").value(true));
        // After confirmation, the order's dataState is 1.
        mockMvc.perform(signedIn(BASE + "getContract.json").param("contractId", contractId)).andExpect(jsonPath("$.dataState").value(1));
    }

    /** A JD order is found by its alternate (N) bill code. */
    @Test
    void jdOrderIsFoundByItsAlternateBillcode() throws Exception {
        String billcode = newCode("CBJ");
        String nbillcode = newCode("JDN");
        OcOrders.store(mockMvc, billcode, "contractNbillcode", nbillcode);
        // type names the field to search and orderNum holds its value.
        mockMvc.perform(signedIn(BASE + "getContractJd.json").param("type", "contractNbillcode").param("orderNum", nbillcode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].contractBillcode").value(billcode));
    }

    /** Saves the goods of the sku and puts two of the sku in the user's cart through the cart page; answers the line's id. */
    private String cartLine(String skuCode) throws Exception {
        // The goods code is read from the sku page, and the goods record is saved with class tree
        // C1 and one empty file entry for the goods and one for its sku.
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\""
                + read(mockMvc, "/web/rs/sku/querySkuPage.json", "$.list[0].goodsCode", "skuCode", skuCode)
                + "\",\"classtreeCode\":\"C1\",\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}"))
                .andExpect(jsonPath("$.success").value(true));
        // Two of the sku go into the cart, so a sku priced at 10 gives a line worth 20.
        mockMvc.perform(signedIn("/web/oc/shopping/addShoppingGoodsCode.json")
                .param("goodsBeanStr", "[{\"skuCode\":\"" + skuCode + "\",\"goodsNum\":2}]")).andExpect(jsonPath("$.success").value(true));
        // The sku is fresh, so the first cart row filtered by its code is the line just added.
        return read(mockMvc, "/web/oc/shopping/queryShoppingGoodsPage.json", "$.list[0].shoppingGoodsId", "skuCode", skuCode);
    }
}
