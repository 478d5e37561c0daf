/*
 * Tests the document rules shared by the doclist and doclistBusiness controllers. The column
 * helper creates a menu column through a platform call, and documents are then saved into it or,
 * when no column code is sent, into none. The tests check that an unknown column is refused, that
 * a listed document carries its column's name, that disabling needs a published document, and that
 * a document appears under its column only once released. They also check that each counter update
 * needs a known document code.
 */
package com.altelio.laser.controller.cms;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The rules of /web/cms/doclist and /web/cms/doclistBusiness (their record path is in CmsRecordKeepersTest): a
 * document goes only into a column that exists and is listed with the column's name; disabling takes a published
 * document back to state 0.
 */
@SpringBootTest
@AutoConfigureMockMvc
class DoclistTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Saves a column for tenant 00000001 directly on the platform, so a document can point to it
     * by the column code.
     */
    private static void column(String code, String name) {
        platform("cms.tginfoMenu.saveTginfoMenu", "cmsTginfoMenuDomain", "{\"menuOpcode\":\"" + code + "\",\"tenantCode\":\"00000001\",\"tginfoMenuName\":\"" + name + "\"}");
    }

    @Test
    void documentGoesOnlyIntoAnExistingColumnAndIsListedWithItsName() throws Exception {
        String menu = "M" + UUID.randomUUID();
        // Before the column exists, both controllers refuse the save with the same message.
        for (String base : new String[] {"/web/cms/doclist/", "/web/cms/doclistBusiness/"}) {
            mockMvc.perform(signedIn(base + "saveDoclist.json").param("doclistTitle", "t").param("tginfoMenuCode", menu))
                    .andExpect(jsonPath("$.msg").value("栏目不存在！"));
        }
        column(menu, "News");
        String title = "D" + UUID.randomUUID();
        // The same save succeeds once the column has been created.
        mockMvc.perform(signedIn("/web/cms/doclist/saveDoclist.json").param("doclistTitle", title).param("tginfoMenuCode", menu))
                .andExpect(jsonPath("$.success").value(true));
        // The business controller lists the document saved through the other controller, with the
        // column's name joined in and the tenant filled in.
        mockMvc.perform(signedIn("/web/cms/doclistBusiness/queryDoclistPage.json").param("doclistTitle", title))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].tginfoMenuName").value("News"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
    }

    @Test
    void disablingTakesAPublishedDocumentBackToStateZero() throws Exception {
        String title = "D" + UUID.randomUUID();
        // No column code is sent, so the existence check does not apply and the save succeeds.
        mockMvc.perform(signedIn("/web/cms/doclist/saveDoclist.json").param("doclistTitle", title)).andExpect(jsonPath("$.success").value(true));
        String id = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn("/web/cms/doclist/queryDoclistPage.json").param("doclistTitle", title))
                .andReturn().getResponse().getContentAsString(), "$.list[0].doclistId"));
        // Disabling is refused while the document is still in state 0.
        mockMvc.perform(signedIn("/web/cms/doclist/disableDoclistState.json").param("doclistId", id)).andExpect(jsonPath("$.success").value(false));
        // The document is published by moving it from state 0 to 2, with its current state sent
        // alongside.
        mockMvc.perform(signedIn("/web/cms/doclist/updateDoclistState.json").param("doclistId", id).param("dataState", "2").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // Disabling now succeeds, and the get below shows the document back at state 0.
        mockMvc.perform(signedIn("/web/cms/doclist/disableDoclistState.json").param("doclistId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/cms/doclist/getDoclist.json").param("doclistId", id)).andExpect(jsonPath("$.dataState").value(0));
        // Without an id, disabling fails.
        mockMvc.perform(signedIn("/web/cms/doclist/disableDoclistState.json")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void aReleasedDocumentIsListedInItsColumnAndItsCountersAreSet() throws Exception {
        String menu = "M" + UUID.randomUUID();
        column(menu, "Notes");
        String title = "D" + UUID.randomUUID();
        // The document code returned in dataObj is used later by the counter endpoints.
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/cms/doclist/saveDoclist.json").param("doclistTitle", title).param("tginfoMenuCode", menu))
                .andReturn().getResponse().getContentAsString(), "$.dataObj");
        String id = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn("/web/cms/doclist/queryDoclistPage.json").param("doclistTitle", title))
                .andReturn().getResponse().getContentAsString(), "$.list[0].doclistId"));
        // Before release the column lists no documents.
        mockMvc.perform(signedIn("/web/cms/doclist/queryDoclistPageByTginfoMenuCode.json").param("tginfoMenuCode", menu)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn("/web/cms/doclistBusiness/updateReleaseDoclist.json").param("doclistId", id)).andExpect(jsonPath("$.success").value(true));
        // After release the document appears in its column with data state 2.
        mockMvc.perform(signedIn("/web/cms/doclist/queryDoclistPageByTginfoMenuCode.json").param("tginfoMenuCode", menu))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].dataState").value(2));
        // The four counters are checked with the same pattern, each with the parameter Number set
        // to 3.
        for (String counter : new String[] {"updateBrowseByCode", "updateDoclistNumByCode", "updateCollectionNumberByCode", "updateSharerByCode"}) {
            // A known code succeeds; the unknown code NONE fails on every counter.
            mockMvc.perform(signedIn("/web/cms/doclist/" + counter + ".json").param("doclistCode", code).param("Number", "3"))
                    .andExpect(jsonPath("$.success").value(true));
            mockMvc.perform(signedIn("/web/cms/doclist/" + counter + ".json").param("doclistCode", "NONE").param("Number", "3"))
                    .andExpect(jsonPath("$.success").value(false));
        }
    }
}
