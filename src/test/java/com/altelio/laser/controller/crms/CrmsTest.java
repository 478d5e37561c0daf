/*
 * Tests the loan-quota, quota-flow, overseas-stock and customer-interface endpoints under
 * /web/crms. Records come either from these endpoints or from RecordKeeper.stored, which takes a
 * route and then alternating field names and values, and from platform, which takes a route and
 * one JSON row. Each test works on its own user, office, SKU or customer codes, fixed or fresh
 * from newCode, so the page queries filtered by them find only that test's records.
 */
package com.altelio.laser.controller.crms;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.nullValue;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/crms: loan quotas (URechargeCon) and their flow (URechargeListCon), the overseas warehouse stock (USA and EUR),
 * the PMS and ERP customer interfaces (CrmToPmsCon, UpdateCrmCustomerCon). Records that no endpoint of these
 * controllers saves are put in the back end through the route their repository reads.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CrmsTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void aQuotaPageShowsTheRemainingQuotaAsTheShareOfTheWhole() throws Exception {
        // The quota's whole is 200, and rechargeName1 gives it the share 0.5.
        stored("crms.urecharge.saveURecharge", "userinfoCode", "UC-RULE", "rechargeName1", "0.5", "rechargeAllmoney", "200");
        mockMvc.perform(signedIn("/web/crms/uRecharge/queryURechargePage.json").param("userinfoCode", "UC-RULE"))
                .andExpect(jsonPath("$.total").value(1));
        // The rule page works out the remaining quota as share × whole: 0.5 × 200 = 100.0.
        mockMvc.perform(signedIn("/web/crms/uRecharge/queryURechargePageRule.json").param("userinfoCode", "UC-RULE"))
                .andExpect(jsonPath("$.list[0].rechargeSmoney").value(100.0));
    }

    @Test
    void aNewQuotaStartsInFullAndIsReadUpdatedAndItsStateChangedAndSavingItAgainUpdatesIt() throws Exception {
        // With no crmsURechargeDomainStr the save fails with the message "null".
        mockMvc.perform(signedIn("/web/crms/uRecharge/saveURecharge.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/crms/uRecharge/saveURecharge.json").param("crmsURechargeDomainStr", "[{\"userinfoCode\":\"UC-NEW\",\"rechargeAllmoney\":100}]"))
                .andExpect(jsonPath("$.success").value(true));
        // The remaining rechargeSmoney equals the whole, 100, for a new quota.
        String page = mockMvc.perform(signedIn("/web/crms/uRecharge/queryURechargePage.json").param("userinfoCode", "UC-NEW"))
                .andExpect(jsonPath("$.list[0].rechargeAllmoney").value(100)).andExpect(jsonPath("$.list[0].rechargeSmoney").value(100))
                .andReturn().getResponse().getContentAsString();
        // The cast to Object selects String.valueOf(Object), turning the numeric id into text.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].urechargeId"));
        mockMvc.perform(signedIn("/web/crms/uRecharge/updateURecharge.json").param("urechargeId", id).param("rechargeAllmoney", "150"))
                .andExpect(jsonPath("$.success").value(true));
        // oldDataState 0 names the state the quota is expected to be in before it moves to 1.
        mockMvc.perform(signedIn("/web/crms/uRecharge/updateURechargeState.json").param("urechargeId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/crms/uRecharge/getURecharge.json").param("urechargeId", id))
                .andExpect(jsonPath("$.rechargeAllmoney").value(150)).andExpect(jsonPath("$.dataState").value(1));
        // A second save for the same userinfoCode updates that quota, so the total stays 1 and the
        // whole becomes 300.
        mockMvc.perform(signedIn("/web/crms/uRecharge/saveURecharge.json").param("crmsURechargeDomainStr", "[{\"userinfoCode\":\"UC-NEW\",\"rechargeAllmoney\":300}]"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/crms/uRecharge/queryURechargePage.json").param("userinfoCode", "UC-NEW"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].rechargeAllmoney").value(300));
        mockMvc.perform(signedIn("/web/crms/uRecharge/updateURechargeState.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void anOfficesQuotaIsCheckedAgainstTheMoney() throws Exception {
        // This endpoint spells the parameter userInfoCode; without money it answers with the
        // message "null".
        mockMvc.perform(signedIn("/web/crms/uRecharge/checkURecharge.json").param("userInfoCode", "UIQ-1"))
                .andExpect(jsonPath("$.msg").value("null"));
        // UIQ-NONE has no office entry, so the office is not found.
        mockMvc.perform(signedIn("/web/crms/uRecharge/checkURecharge.json").param("userInfoCode", "UIQ-NONE").param("money", "50"))
                .andExpect(jsonPath("$.msg").value("未查询到办事处！"));
        // The office of a user is the value kept under the key depName, so UIQ-1 belongs to
        // OFFICE-1 and UIQ-2 to OFFICE-2.
        stored("um.userinfoQua.saveUserinfoQua", "userinfoCode", "UIQ-1", "userinfoQuaKey", "depName", "userinfoQuaVaule1", "OFFICE-1");
        stored("um.userinfoQua.saveUserinfoQua", "userinfoCode", "UIQ-2", "userinfoQuaKey", "depName", "userinfoQuaVaule1", "OFFICE-2");
        // The quota is kept under the office code, with 100 remaining; OFFICE-2 gets none.
        stored("crms.urecharge.saveURecharge", "userinfoCode", "OFFICE-1", "rechargeSmoney", "100");
        // 50 is within 100, so the answer is the sufficient-quota text in dataObj.
        mockMvc.perform(signedIn("/web/crms/uRecharge/checkURecharge.json").param("userInfoCode", "UIQ-1").param("money", "50"))
                .andExpect(jsonPath("$.dataObj").value("额度充足！"));
        // 150 exceeds the office's 100, so it is refused.
        mockMvc.perform(signedIn("/web/crms/uRecharge/checkURecharge.json").param("userInfoCode", "UIQ-1").param("money", "150"))
                .andExpect(jsonPath("$.msg").value("当前商品额度已超过办事处可借用额度，请调整！"));
        // UIQ-2's office exists but has no quota, which gets its own message.
        mockMvc.perform(signedIn("/web/crms/uRecharge/checkURecharge.json").param("userInfoCode", "UIQ-2").param("money", "1"))
                .andExpect(jsonPath("$.msg").value("当前办事处无额度信息！"));
    }

    @Test
    void aQuotaFlowIsPaged() throws Exception {
        stored("crms.urechargelist.saveURechargeList", "userinfoCode", "UCL-1");
        // The stored flow record is found under tenant 00000001.
        mockMvc.perform(signedIn("/web/crms/uRechargeList/queryURechargeListPage.json").param("userinfoCode", "UCL-1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        // With no id the get answers with an empty body.
        mockMvc.perform(signedIn("/web/crms/uRechargeList/getURechargeList.json")).andExpect(content().string(""));
    }

    @Test
    void overseasStockHidesTheErpQuantityFromUsersWithoutTheWarehouseRole() throws Exception {
        String sku = newCode("SKU");
        // Both quantities are stored for the SKU, 3 on hand and 5 from the ERP.
        platform("crms.USAWarehouseOnHand.saveUSAWarehouseOnHand", "row", "{\"tenantCode\":\"00000001\",\"sku\":\"" + sku + "\",\"onHandQty\":3,\"erpOnHandQty\":5}");
        // The signed-in user is expected to lack the warehouse role, so erpOnHandQty comes back
        // null although 5 is stored.
        mockMvc.perform(signedIn("/web/crms/usaWarehouseOnHand/getUSAWarehouseOnHand.json").param("sku", sku))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].onHandQty").value(3))
                .andExpect(jsonPath("$.list[0].erpOnHandQty").value(nullValue()));
        // The EUR stock is kept apart from the USA stock, so the same SKU finds nothing there.
        mockMvc.perform(signedIn("/web/crms/eurWarehouseOnHand/getEURWarehouseOnHand.json").param("sku", sku)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn("/web/crms/usaWarehouseOnHand/test01.json")).andExpect(content().string(startsWith("test01")));
    }

    @Test
    void thePmsInterfacesKeepTheCustomerAndItsContactsAndAnswerTheRecordUnderData() throws Exception {
        String name = newCode("Acme");
        // The PMS answers put the record under data, and the new customer's code is read from the
        // field custmerCode, spelled as it stands.
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/crms/crmToPmscon/addCustmer").param("customerName", name))
                .andExpect(jsonPath("$.data.customerName").value(name)).andReturn().getResponse().getContentAsString(), "$.data.custmerCode");
        // The modify call, addressed by code, keeps the name and sets the phone.
        mockMvc.perform(signedIn("/web/crms/crmToPmscon/modifyCustmer").param("custmerCode", code).param("customerPhone", "110"))
                .andExpect(jsonPath("$.data.customerName").value(name)).andExpect(jsonPath("$.data.customerPhone").value("110"));
        String contact = JsonPath.read(mockMvc.perform(signedIn("/web/crms/crmToPmscon/addContacts").param("contactsName", name))
                .andReturn().getResponse().getContentAsString(), "$.data.contactsCode");
        // Contacts work the same way: a code comes back from the add call, and the modify call
        // keeps the name while setting the phone.
        mockMvc.perform(signedIn("/web/crms/crmToPmscon/modifyContacts").param("contactsCode", contact).param("contactsPhone", "120"))
                .andExpect(jsonPath("$.data.contactsName").value(name)).andExpect(jsonPath("$.data.contactsPhone").value("120"));
    }

    @Test
    void theErpCustomerInterfaceNeedsACustomerNameAndTheTenantsMemberCode() throws Exception {
        // With no customerName the answer carries status "-1" and the empty-parameter message
        // under data.
        mockMvc.perform(signedIn("/web/crms/updateCrmCustomerCon/getCrmProcessBack.json"))
                .andExpect(jsonPath("$.data.status").value("-1")).andExpect(jsonPath("$.data.message").value("参数为空"));
        // A customer with no kept process answers with data null.
        mockMvc.perform(signedIn("/web/crms/updateCrmCustomerCon/getCrmProcessBack.json").param("customerName", "Acme"))
                .andExpect(content().json("{\"data\":null}"));
        // the route's verb starts with a capital (GetCrmProcessBack): the process kept for the customer is read
        String customer = newCode("C");
        // The process is kept for a fresh customer name with status 1.
        stored("crmunverp.crmErpCustomer.saveCrmErpCustomer", "customerName", customer, "status", "1");
        mockMvc.perform(signedIn("/web/crms/updateCrmCustomerCon/getCrmProcessBack.json").param("customerName", customer))
                .andExpect(jsonPath("$.data.status").value("1"));
        // with the tenant's member code (seeded), the customer is sent on and answered as kept
        mockMvc.perform(signedIn("/web/crms/updateCrmCustomerCon/updateErpCustomerInfo.json").param("customerName", customer))
                .andExpect(jsonPath("$.data.status").value("1")).andExpect(jsonPath("$.data.message").value("success"));
    }

    /** A quota batch that updates one user's stored quota saves the new quotas of the others too. */
    @Test
    void aQuotaBatchUpdatesTheStoredQuotaAndSavesTheNewOnes() throws Exception {
        // UC-OLD has a stored quota of 10; UC-ADD has none.
        stored("crms.urecharge.saveURecharge", "userinfoCode", "UC-OLD", "rechargeAllmoney", "10");
        mockMvc.perform(signedIn("/web/crms/uRecharge/saveURecharge.json").param("crmsURechargeDomainStr",
                "[{\"userinfoCode\":\"UC-OLD\",\"rechargeAllmoney\":20},{\"userinfoCode\":\"UC-ADD\",\"rechargeAllmoney\":30}]"))
                .andExpect(jsonPath("$.success").value(true));
        // One row at 20 shows the stored quota was updated rather than duplicated.
        mockMvc.perform(signedIn("/web/crms/uRecharge/queryURechargePage.json").param("userinfoCode", "UC-OLD"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].rechargeAllmoney").value(20));
        // The new user's quota was saved in the same batch.
        mockMvc.perform(signedIn("/web/crms/uRecharge/queryURechargePage.json").param("userinfoCode", "UC-ADD"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].rechargeAllmoney").value(30));
    }
}
