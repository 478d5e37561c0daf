/*
 * Tests the quota controllers under /web/st through MockMvc: quotas under QUOTA and quota uses
 * under USE, each taking its record as JSON text in a named parameter. Quotas are saved, paged,
 * updated, switched and deleted by code, singly and in batches; a sku's restriction is read and
 * changed through saveAndUpdateRsSkuRestrictNum; orders are checked against the quotas in force
 * and the user's quotas are listed. Most tests make fresh codes with newCode or System.nanoTime so
 * their page queries and filters match only their own rows.
 */
package com.altelio.laser.controller.st;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/st: the goods quotas (StSalequotaCon) and their use (StSalequotaListCon), both taken as JSON text; a sku's
 * restriction is read back from its quota; an order is checked against the quotas kept for its skus (makeSalequota) and
 * the user's quotas are the tenant's in force (makeUserStSalequota).
 */
@SpringBootTest
@AutoConfigureMockMvc
class StSalequotaTest {

    private static final String QUOTA = "/web/st/stSalequota/";
    private static final String USE = "/web/st/stSalequotaList/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void quotaIsSavedForTheUserPagedUpdatedAndDeletedByCode() throws Exception {
        // userCode x is sent, yet the page shows P0001: the save puts the signed-in user's code in
        // its place.
        mockMvc.perform(signedIn(QUOTA + "saveStSalequota.json").param("stSalequotaDomainjson", "{\"salequotaCode\":\"SQ1\",\"userCode\":\"x\"}"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(QUOTA + "queryStSalequotaPage.json").param("salequotaCode", "SQ1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].userCode").value("P0001"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].salequotaId"));
        // Only salequotaValue changes; it is read back as the text 3.
        mockMvc.perform(signedIn(QUOTA + "updateStSalequota.json").param("stSalequotaDomainjson", "{\"salequotaId\":" + id + ",\"salequotaValue\":\"3\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(QUOTA + "updateStSalequotaState.json").param("salequotaId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(QUOTA + "getStSalequota.json").param("salequotaId", id))
                .andExpect(jsonPath("$.salequotaValue").value("3")).andExpect(jsonPath("$.dataState").value(1));
        // Deletion goes by code; the get by id afterwards answers an empty body.
        mockMvc.perform(signedIn(QUOTA + "deleteStSalequotaByCode.json").param("salequotaCode", "SQ1")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(QUOTA + "getStSalequota.json").param("salequotaId", id)).andExpect(content().string(""));
    }

    @Test
    void aSkusRestrictionIsReadBackFromItsQuotaWithItsAmountTypeAndPeriod() throws Exception {
        // Each row is a fresh code, an amount and an amount type; the second row checks that 0 and
        // type 0 come back as sent too.
        for (String[] quota : new String[][] {{newCode("SQR"), "5", "1"}, {newCode("SQR"), "0", "0"}}) {
            mockMvc.perform(signedIn(QUOTA + "saveStSalequota.json").param("stSalequotaDomainjson", "{\"salequotaCode\":\"" + quota[0]
                            + "\",\"salequotaNuma\":" + quota[1] + ",\"salequotaNumtype\":\"" + quota[2]
                            + "\",\"salequotaStart\":\"2026-01-01 00:00:00\",\"salequotaEnd\":\"2026-12-31 23:59:59\"}"))
                    .andExpect(jsonPath("$.success").value(true));
            // paramStr {} carries no change, so the answer is the restriction as kept in the quota
            // named by skuRestrictCode.
            mockMvc.perform(signedIn(QUOTA + "saveAndUpdateRsSkuRestrictNum.json").param("paramStr", "{}").param("skuRestrictCode", quota[0]))
                    .andExpect(jsonPath("$.salequotaNuma").value(Integer.valueOf(quota[1])))
                    .andExpect(jsonPath("$.salequotaNumtype").value(quota[2]))
                    .andExpect(jsonPath("$.salequotaStart").isNotEmpty())
                    .andExpect(jsonPath("$.salequotaEnd").isNotEmpty());
        }
    }

    /** A restriction sent with the sku of its quota changes that quota. */
    @Test
    void aSkusRestrictionIsChangedInItsQuota() throws Exception {
        String code = newCode("SQR");
        String sku = newCode("SQS");
        // salequotaValue holds the sku the quota is for, amount 5.
        mockMvc.perform(signedIn(QUOTA + "saveStSalequota.json").param("stSalequotaDomainjson", "{\"salequotaCode\":\"" + code
                + "\",\"salequotaValue\":\"" + sku + "\",\"salequotaNuma\":5}")).andExpect(jsonPath("$.success").value(true));
        // With the quota's sku in paramStr, the amount 5 becomes 7 and the answer shows 7.
        mockMvc.perform(signedIn(QUOTA + "saveAndUpdateRsSkuRestrictNum.json").param("skuRestrictCode", code)
                .param("paramStr", "{\"salequotaValue\":\"" + sku + "\",\"salequotaNuma\":7}")).andExpect(jsonPath("$.salequotaNuma").value(7));
        // Read again with no paramStr, the quota still holds 7, so the change was stored.
        mockMvc.perform(signedIn(QUOTA + "saveAndUpdateRsSkuRestrictNum.json").param("skuRestrictCode", code))
                .andExpect(jsonPath("$.salequotaNuma").value(7));
    }

    /** A quota use sent with its id is updated and read back. */
    @Test
    void aQuotaUseIsUpdatedByItsId() throws Exception {
        String sku = newCode("SQS");
        String listCode = newCode("SL");
        mockMvc.perform(signedIn(USE + "saveStSalequotaList.json").param("stSalequotaListDomainjson", "{\"salequotaListCode\":\"" + listCode + "\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The new use's id is read from the page query by its code.
        String id = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn(USE + "queryStSalequotaListPage.json").param("salequotaListCode", listCode))
                .andReturn().getResponse().getContentAsString(), "$.list[0].salequotaListId"));
        // paramStr with salequotaListId updates that use, and the answer carries the new
        // salequotaValue.
        mockMvc.perform(signedIn(USE + "saveAndUpdateRsSkuRestrictNum.json").param("paramStr", "{\"salequotaListId\":" + id + ",\"salequotaValue\":\"" + sku + "\"}"))
                .andExpect(jsonPath("$.salequotaValue").value(sku));
    }

    @Test
    void batchSaveAndBatchDeleteStopAtTheFirstFailure() throws Exception {
        mockMvc.perform(signedIn(QUOTA + "saveBatchStSalequota.json")
                .param("stSalequotaDomainjson", "[{\"salequotaCode\":\"SQB1\"},{\"salequotaCode\":\"SQB2\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // Both entries of the array were saved; SQB2 is found once.
        mockMvc.perform(signedIn(QUOTA + "queryStSalequotaPage.json").param("salequotaCode", "SQB2")).andExpect(jsonPath("$.total").value(1));
        // An empty array answers msg null.
        mockMvc.perform(signedIn(QUOTA + "saveBatchStSalequota.json").param("stSalequotaDomainjson", "[]"))
                .andExpect(jsonPath("$.msg").value("null"));
        // SQB1 goes, NO-SUCH fails, so SQB2 is kept
        mockMvc.perform(signedIn(QUOTA + "deleteBatchStSalequotaByCode.json").param("salequotaCodesStr", "SQB1,NO-SUCH,SQB2"))
                .andExpect(jsonPath("$.success").value(false));
        // SQB1 is gone though the call failed, so deletes already made are not undone.
        mockMvc.perform(signedIn(QUOTA + "queryStSalequotaPage.json").param("salequotaCode", "SQB1")).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn(QUOTA + "queryStSalequotaPage.json").param("salequotaCode", "SQB2")).andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void quotaUseIsSavedPagedReadUpdatedSwitchedAndDeleted() throws Exception {
        mockMvc.perform(signedIn(USE + "saveStSalequotaList.json").param("stSalequotaListDomainjson", "{\"salequotaListCode\":\"SL1\"}"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(USE + "queryStSalequotaListPage.json").param("salequotaListCode", "SL1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].salequotaListId"));
        // Only salequotaName is sent.
        mockMvc.perform(signedIn(USE + "updateStSalequotaList.json")
                .param("stSalequotaListDomainjson", "{\"salequotaListId\":" + id + ",\"salequotaName\":\"pen\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // Moves the use from state 0 to 1; the get below reads state 1.
        mockMvc.perform(signedIn(USE + "updateStSalequotaListState.json").param("salequotaListId", id)
                .param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(USE + "getStSalequotaList.json").param("salequotaListId", id))
                .andExpect(jsonPath("$.salequotaName").value("pen")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(USE + "deleteStSalequotaList.json").param("salequotaListId", id)).andExpect(jsonPath("$.success").value(true));
        // After delete, the get by id answers an empty body.
        mockMvc.perform(signedIn(USE + "getStSalequotaList.json").param("salequotaListId", id)).andExpect(content().string(""));
    }

    @Test
    void missingParametersGetTheControllersOwnAnswer() throws Exception {
        // Each call lacks its JSON or code parameter; all answer msg null except get, which
        // answers an empty body.
        mockMvc.perform(signedIn(QUOTA + "saveStSalequota.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(QUOTA + "checkStSalequota.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(QUOTA + "deleteStSalequotaByCode.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(QUOTA + "deleteBatchStSalequotaByCode.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(QUOTA + "getStSalequota.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(USE + "saveStSalequotaList.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(USE + "deleteStSalequotaList.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    /**
     * An order over a sku's quota is refused, one within it passes; the user's quotas are the tenant's valid ones; a body
     * that is not JSON is refused.
     */
    @Test
    void orderIsCheckedAgainstTheSkusQuota() throws Exception {
        String sku = "SQK" + System.nanoTime();
        // The quota is on skuCode, with the sku as its value and an amount of 1.
        mockMvc.perform(signedIn(QUOTA + "saveStSalequota.json").param("stSalequotaDomainjson", "{\"salequotaSpro\":\"skuCode\",\"salequotaValue\":\""
                + sku + "\",\"salequotaNuma\":1,\"salequotaName\":\"Pen\"}")).andExpect(jsonPath("$.success").value(true));
        // 2 ordered against a quota of 1 is refused; the next call's 1 passes.
        mockMvc.perform(signedIn(QUOTA + "checkStSalequota.json").param("ocContractDomainJson",
                "{\"goodsList\":[{\"skuCode\":\"" + sku + "\",\"goodsCamount\":2}]}")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(QUOTA + "checkStSalequota.json").param("ocContractDomainJson",
                "{\"goodsList\":[{\"skuCode\":\"" + sku + "\",\"goodsCamount\":1}]}")).andExpect(jsonPath("$.success").value(true));
        // The user's quotas come back as a bare array, filtered here for this sku.
        mockMvc.perform(signedIn(QUOTA + "getUserStSalequota.json")).andExpect(jsonPath("$[?(@.salequotaValue == '" + sku + "')]").exists());
        mockMvc.perform(signedIn(QUOTA + "checkStSalequota.json").param("ocContractDomainJson", "not json")).andExpect(jsonPath("$.success").value(false));
    }

    /** A quota holds from its start to its end: an order is not checked against one ended or not begun. */
    @Test
    void aQuotaHoldsInItsPeriodOnly() throws Exception {
        // The first period lies wholly in the past, the second wholly in the future.
        for (String[] period : new String[][] {{"2020-01-01 00:00:00", "2020-12-31 23:59:59"}, {"2098-01-01 00:00:00", "2099-12-31 23:59:59"}}) {
            String sku = newCode("SQP");
            mockMvc.perform(signedIn(QUOTA + "saveStSalequota.json").param("stSalequotaDomainjson", "{\"salequotaSpro\":\"skuCode\",\"salequotaValue\":\""
                    + sku + "\",\"salequotaNuma\":1,\"salequotaStart\":\"" + period[0] + "\",\"salequotaEnd\":\"" + period[1] + "\"}"))
                    .andExpect(jsonPath("$.success").value(true));
            // 2 against a quota of 1 passes, since the quota is not in force.
            mockMvc.perform(signedIn(QUOTA + "checkStSalequota.json").param("ocContractDomainJson",
                    "{\"goodsList\":[{\"skuCode\":\"" + sku + "\",\"goodsCamount\":2}]}")).andExpect(jsonPath("$.success").value(true));
            // The quota out of its period is also left out of the user's list.
            mockMvc.perform(signedIn(QUOTA + "getUserStSalequota.json")).andExpect(jsonPath("$[?(@.salequotaValue == '" + sku + "')]").doesNotExist());
        }
    }
}
