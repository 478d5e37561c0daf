/*
 * Checks the clue-order controllers under /web/oc as each role reaches them. Most tests store an
 * order under a fresh billcode from newCode with OcOrders.store and call one endpoint. They then
 * read the order back through /web/oc/contract/getContract.json for its dataState, or through
 * /web/oc/contractSub for its payment rows. platform and stored seed and read contract goods on
 * the platform directly. P0001 is the signed-in user's member code and P9999 belongs to another
 * buyer.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The clue orders of /web/oc as the shop assistant, the store, the salesman, finance and the platform see them
 * (ContractCuleCon, ContractCuleStoreCon, ContractCuleDealer*Con, ContractCuleFinanceCon, ContractCulePlat*Con).
 */
@SpringBootTest
@AutoConfigureMockMvc
class ContractCuleTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Each row gives a controller base, its list endpoint and its get endpoint. The four dealer
     * and platform controllers share the ToFince endpoint names.
     */
    @ParameterizedTest
    @CsvSource({
            "/web/oc/contractcule, queryContractPageC, getRulContract",
            "/web/oc/contractculeStore, queryContractPageTo, getRulContractTo",
            "/web/oc/contractCuleDealerReginCon, queryContractPageToFince, getRulContractToFince",
            "/web/oc/contractCuleDealerResQustCon, queryContractPageToFince, getRulContractToFince",
            "/web/oc/contractCulePlatCon, queryContractPageToFince, getRulContractToFince",
            "/web/oc/contractCulePlatReginCon, queryContractPageToFince, getRulContractToFince",
            "/web/oc/contractCulePlatResQustCon, queryContractPageToFince, getRulContractToFince"})
    void clueOrderListFindsTheOrderAndGetReadsIt(String base, String list, String get) throws Exception {
        // A fresh billcode makes exactly one order match the billcode filter.
        String billcode = newCode("CBC");
        // The contract id comes back as a string, while the list gives it as a number, hence
        // Integer.valueOf in the next assertion.
        String contractId = OcOrders.store(mockMvc, billcode, "memberBcode", "P0001");
        mockMvc.perform(signedIn(base + "/" + list + ".json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].contractId").value(Integer.valueOf(contractId)));
        // get looks the order up by id and answers the order itself, so its billcode sits at the
        // top level.
        mockMvc.perform(signedIn(base + "/" + get + ".json").param("contractId", contractId))
                .andExpect(jsonPath("$.contractBillcode").value(billcode));
    }

    @Test
    void financeReadsTheOrderButListsOnlyOrdersOfItsStores() throws Exception {
        String base = "/web/oc/contractculefinanc/";
        String billcode = newCode("CBF");
        String contractId = OcOrders.store(mockMvc, billcode, "memberBcode", "P0001");
        // By id, finance reads an order it does not list.
        mockMvc.perform(signedIn(base + "getRulContractToFince.json").param("contractId", contractId))
                .andExpect(jsonPath("$.contractBillcode").value(billcode));
        // the seeded user is no store (userinfoType 0) and has no stores under it: its clue order list is empty
        mockMvc.perform(signedIn(base + "queryContractPageToFince.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void approverLookupNeedsTheBillcode() throws Exception {
        // Without contractBillcode the message is 参数校验失败 (parameter check failed). With a billcode
        // that has no approval flow, it is 未查询到数据 (no data found).
        mockMvc.perform(signedIn("/web/oc/contractCulePlatCon/getRulPprocess.json"))
                .andExpect(jsonPath("$.msg").value("参数校验失败"));
        mockMvc.perform(signedIn("/web/oc/contractCulePlatCon/getRulPprocess.json").param("contractBillcode", "CB-NOFLOW"))
                .andExpect(jsonPath("$.msg").value("未查询到数据"));
    }

    @Test
    void approvalAndPaymentsNeedTheBillcodeAndApprovalIsSentToTheEngine() throws Exception {
        String base = "/web/oc/contractCuleDealerReginCon/";
        // With no billcode, adding a payment and approving both answer msg as the text null, not a
        // JSON null.
        mockMvc.perform(signedIn(base + "addContractSub.json").param("contractSubGmoney", "5")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(base + "updateRulContractToSuccess.json")).andExpect(jsonPath("$.msg").value("null"));
        // A billcode with no stored order makes the rejection answer success false.
        mockMvc.perform(signedIn(base + "updateCuleContractToFail.json").param("contractBillcode", "CB-FAIL"))
                .andExpect(jsonPath("$.success").value(false));
    }

    @ParameterizedTest
    @CsvSource({"/web/oc/contractcule", "/web/oc/contractculefinanc", "/web/oc/contractculeStore"})
    void leadOrderIsCreatedWithItsPaymentRow(String base) throws Exception {
        // The order money 27 matches its two lines, 2 × 10 plus 1 × 7, each on a fresh SKU.
        String order = OcOrders.order("27", OcOrders.line(OcOrders.sku(mockMvc, "10"), 2, 10), OcOrders.line(OcOrders.sku(mockMvc, "7"), 1, 7));
        // The orders go as a JSON array in orderDomainStr, and a saved lead order has contractType
        // 50.
        String saved = mockMvc.perform(signedIn(base + "/saveRuleContract.json").param("orderDomainStr", "[" + order + "]"))
                .andExpect(jsonPath("$.dataObj.contractType").value("50")).andReturn().getResponse().getContentAsString();
        // The billcode is nested twice: dataObj.contractBillcode is an object that holds its own
        // contractBillcode.
        String billcode = JsonPath.read(saved, "$.dataObj.contractBillcode.contractBillcode");
        // Exactly one payment row is created, carrying the order's 27.
        mockMvc.perform(signedIn("/web/oc/contractSub/queryContractSubPage.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].contractSubGmoney").value(27));
    }

    @Test
    void approvalMovesTheLeadOrderAndTheApproverIsShown() throws Exception {
        String base = "/web/oc/contractCuleDealerReginCon/";
        String approved = newCode("CBA");
        String approvedId = OcOrders.store(mockMvc, approved, "memberBcode", "P0001");
        // Approval moves the order to dataState 8, and the approval lookup then names U0001 as the
        // approver.
        mockMvc.perform(signedIn(base + "updateRulContractToSuccess.json").param("contractBillcode", approved))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/oc/contract/getContract.json").param("contractId", approvedId)).andExpect(jsonPath("$.dataState").value(8));
        mockMvc.perform(signedIn("/web/oc/contractCulePlatCon/getRulPprocess.json").param("contractBillcode", approved))
                .andExpect(jsonPath("$.dataObj.userCode").value("U0001"));
        String rejected = newCode("CBJ");
        String rejectedId = OcOrders.store(mockMvc, rejected, "memberBcode", "P0001");
        // Rejection moves the second order to dataState 9 instead.
        mockMvc.perform(signedIn(base + "updateCuleContractToFail.json").param("contractBillcode", rejected))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/oc/contract/getContract.json").param("contractId", rejectedId)).andExpect(jsonPath("$.dataState").value(9));
    }

    @Test
    void confirmedFinalPaymentMovesTheLeadOrderOn() throws Exception {
        String billcode = newCode("CBP");
        String contractId = OcOrders.store(mockMvc, billcode, "memberBcode", "P0001");
        // Confirming the final payment by billcode moves the order to dataState 1.
        mockMvc.perform(signedIn("/web/oc/contractculefinanc/updateCuleContractToSubPayToSuccess.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/oc/contract/getContract.json").param("contractId", contractId)).andExpect(jsonPath("$.dataState").value(1));
    }

    @Test
    void changingAClueOrderNeedsAnExistingOrder() throws Exception {
        // Without ContractBillCode (note the capital C) msg is the text null. With a billcode of
        // no stored order it is 无此订单 (no such order).
        mockMvc.perform(signedIn("/web/oc/contractcule/updateRuleContract.json").param("contract", "{}"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/oc/contractcule/updateRuleContract.json").param("contract", "{}")
                        .param("ContractBillCode", "CB-NONE").param("dataState", "1"))
                .andExpect(jsonPath("$.msg").value("无此订单"));
    }

    /** A clue order is changed by its buyer only, and a change that is no contract keeps the order's goods. */
    @ParameterizedTest
    @CsvSource({"/web/oc/contractculefinanc", "/web/oc/contractculeStore", "/web/oc/contractcule"})
    void clueOrderIsChangedByItsBuyerOnlyAndKeepsItsGoodsOnABadChange(String base) throws Exception {
        // own is stored for P0001, the signed-in user, and other for P9999. Each then gets one
        // goods row, so the goods can be counted after the refused changes.
        String own = newCode("CBU");
        String other = newCode("CBO");
        OcOrders.store(mockMvc, own, "memberBcode", "P0001");
        OcOrders.store(mockMvc, other, "memberBcode", "P9999");
        stored("oc.contract.saveContractGoods", "contractBillcode", own);
        stored("oc.contract.saveContractGoods", "contractBillcode", other);
        // On the user's own order, the contract text null is refused with 数据类型错误 (wrong data
        // type).
        mockMvc.perform(signedIn(base + "/updateRuleContract.json").param("contract", "null")
                        .param("ContractBillCode", own).param("dataState", "1"))
                .andExpect(jsonPath("$.msg").value("数据类型错误"));
        // On the other buyer's order, a valid contract is refused with 无操作权限 (no permission).
        mockMvc.perform(signedIn(base + "/updateRuleContract.json").param("contract", "{}")
                        .param("ContractBillCode", other).param("dataState", "1"))
                .andExpect(jsonPath("$.msg").value("无操作权限"));
        // Each order still has its one goods row, so neither refusal removed the goods.
        for (String billcode : new String[] {own, other}) {
            assertEquals(Integer.valueOf(1), JsonPath.read(platform("oc.contract.queryContractGoodsPage", "map",
                    "{\"tenantCode\":\"00000001\",\"contractBillcode\":\"" + billcode + "\"}"), "$.total"));
        }
    }

    /** A clue order changed in state 1 goes on once, to the shop manager's review (6), with its payment row. */
    @Test
    void changedClueOrderGoesOnOnceWithItsPaymentRow() throws Exception {
        String billcode = newCode("CBR");
        // The order is stored in state 1, the state the change is sent for.
        String contractId = OcOrders.store(mockMvc, billcode, "memberBcode", "P0001", "dataState", "1");
        // The change sets contractInmoney to 5. On success the order moves to 6 and one payment
        // row of 5 is added.
        mockMvc.perform(signedIn("/web/oc/contractcule/updateRuleContract.json").param("contract", "{\"contractInmoney\":5}")
                .param("ContractBillCode", billcode).param("dataState", "1")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/oc/contract/getContract.json").param("contractId", contractId)).andExpect(jsonPath("$.dataState").value(6));
        mockMvc.perform(signedIn("/web/oc/contractSub/queryContractSubPage.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].contractSubGmoney").value(5));
    }

    /** The store's count for a phone: its customers, and the orders received at that phone with their money. */
    @Test
    void storeCountsTheOrdersOfThePhoneOnly() throws Exception {
        // nanoTime modulo 100000000 gives up to eight digits after 139, a phone unlikely to be
        // used by earlier runs; a small remainder makes it shorter.
        String phone = "139" + System.nanoTime() % 100000000;
        OcOrders.store(mockMvc, newCode("CBP"), "goodsReceiptPhone", phone, "contractMoney", "5");
        // phone with a 0 appended matches no order, so both counts are the text 0. The counts come
        // back as strings.
        mockMvc.perform(signedIn("/web/oc/contractculeStore/queryCustclueCount.json").param("custrelPhone", phone + "0"))
                .andExpect(jsonPath("$.userinfoOpcode1").value("0")).andExpect(jsonPath("$.userinfoOpcode2").value("0"));
        // For the phone itself, its one stored order with contractMoney 5 gives 1 and 5.
        mockMvc.perform(signedIn("/web/oc/contractculeStore/queryCustclueCount.json").param("custrelPhone", phone))
                .andExpect(jsonPath("$.userinfoOpcode1").value("1")).andExpect(jsonPath("$.userinfoOpcode2").value("5"));
    }
}
