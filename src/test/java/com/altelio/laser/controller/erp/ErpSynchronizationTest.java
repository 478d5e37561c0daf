/*
 * Seeds bills into K3Cloud through K3CloudApi.batchSave, triggers a controller synchronisation
 * over MockMvc, then queries the platform pages to see which bills arrived. stock builds one
 * inventory bill, and saveBills sends any number of bills of one form in a single batch. The
 * inventory test expects only one of three bills to be copied, the material test expects only
 * codes not yet on the platform to be added, and a last test checks the answer when ids are
 * missing.
 */
package com.altelio.laser.controller.erp;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.kingdee.bos.webapi.sdk.BatchSave;
import com.kingdee.bos.webapi.sdk.K3CloudApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/erp synchronisations from Kingdee K3Cloud (inventory and materials; ErpSalAvailableCon's
 * synchronizeSalAvailable is mapped to no URL): the bills are first saved in K3Cloud (the SDK stand-in) through its own
 * API, then the controller brings the ones that pass its filter onto the platform.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ErpSynchronizationTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Builds an STK_Inventory bill in which the material is a nested map holding FNumber; org sets
     * FStockOrgId, which the inventory test sets to 2 to get a bill left out.
     */
    private static Map<String, Object> stock(String material, String name, int org, int qty) {
        Map<String, Object> bill = new LinkedHashMap<String, Object>();
        Map<String, Object> ref = new LinkedHashMap<String, Object>();
        ref.put("FNumber", material);
        bill.put("FMaterialId", ref);
        bill.put("FModel", "DN50");
        bill.put("FMaterialName", name);
        bill.put("FStockName", "Main store");
        bill.put("FStockOrgId", org);
        bill.put("FQty", qty);
        return bill;
    }

    /**
     * Copies the bills into a list in argument order and sends them to K3Cloud as one batchSave of
     * formId.
     */
    private static void saveBills(String formId, Map<String, Object>... bills) throws Exception {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> bill : bills) {
            list.add(bill);
        }
        new K3CloudApi().batchSave(formId, new BatchSave<Map<String, Object>>(list));
    }

    @Test
    void inventoryOfPipePartsInOrganisationOneIsBroughtOver() throws Exception {
        // newCode gives each material a fresh code, so the page queries below, filtered by code,
        // see only this test's bills.
        String pipe = newCode("M");
        String otherOrg = newCode("M");
        String otherPart = newCode("M");
        // Three bills: the first material in organisation 1 with qty 40, the same material name in
        // organisation 2, and a different material name in organisation 1. Only the first is
        // expected on the platform, so both organisation and name decide what is brought over.
        saveBills("STK_Inventory", stock(pipe, "直通接头", 1, 40), stock(otherOrg, "直通接头", 2, 5), stock(otherPart, "螺栓", 1, 7));
        mockMvc.perform(signedIn("/web/erp/erpInventory/synchronizeInventory.json")).andExpect(jsonPath("$.success").value(true));
        // fQty comes back as the string "40" although the bill held the integer 40.
        mockMvc.perform(signedIn("/web/erp/erpInventory/queryErpInventoryPage.json").param("fMaterialCode", pipe))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].fMaterialName").value("直通接头"))
                .andExpect(jsonPath("$.list[0].fStockName").value("Main store"))
                .andExpect(jsonPath("$.list[0].fQty").value("40"));
        // Left out for its organisation.
        mockMvc.perform(signedIn("/web/erp/erpInventory/queryErpInventoryPage.json").param("fMaterialCode", otherOrg))
                .andExpect(jsonPath("$.total").value(0));
        // Left out for its material name.
        mockMvc.perform(signedIn("/web/erp/erpInventory/queryErpInventoryPage.json").param("fMaterialCode", otherPart))
                .andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void onlyMaterialsNotYetOnThePlatformAreSaved() throws Exception {
        String known = newCode("M");
        String fresh = newCode("M");
        // The known code is saved on the platform first under its own name, so the synchronisation
        // later finds it already present.
        mockMvc.perform(signedIn("/web/erp/erpMaterial/saveErpMaterial.json").param("materialCode", known).param("materialName", "old name"))
                .andExpect(jsonPath("$.success").value(true));
        // The K3Cloud bill for the known code carries a different FName; the platform record must
        // still read "old name" afterwards, showing the existing record is skipped rather than
        // overwritten.
        Map<String, Object> knownBill = new LinkedHashMap<String, Object>();
        knownBill.put("FNumber", known);
        knownBill.put("FName", "胶圈 A");
        knownBill.put("FUseOrgId", 1);
        Map<String, Object> freshBill = new LinkedHashMap<String, Object>();
        freshBill.put("FNumber", fresh);
        freshBill.put("FName", "胶圈 B");
        // FSpecification shows up on the platform as materialSpec, as checked below.
        freshBill.put("FSpecification", "DN80");
        freshBill.put("FUseOrgId", 1);
        saveBills("BD_MATERIAL", knownBill, freshBill);

        mockMvc.perform(signedIn("/web/erp/erpMaterial/synchErpMaterialInfo.json")).andExpect(jsonPath("$.success").value(true));
        // The new material also gets tenantCode 00000001, although the bill carries none.
        mockMvc.perform(signedIn("/web/erp/erpMaterial/queryErpMaterialPage.json").param("materialCode", fresh))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].materialName").value("胶圈 B"))
                .andExpect(jsonPath("$.list[0].materialSpec").value("DN80"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        mockMvc.perform(signedIn("/web/erp/erpMaterial/queryErpMaterialPage.json").param("materialCode", known))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].materialName").value("old name"));
    }

    @Test
    void missingIdsGetTheControllersAnswer() throws Exception {
        // Each request leaves out the id that delete or the state update needs; across three
        // controllers the answer's msg is the literal string "null".
        mockMvc.perform(signedIn("/web/erp/erpInventory/deleteErpInventory.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/erp/erpMaterial/updateErpMaterialState.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/erp/erpSalAvailable/deleteErpSalAvailable.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
