/*
 * Checks the goods-quota endpoints as the signed-in user. A quota is sent as JSON text, then
 * paged, updated, moved from state 0 to 1, read and deleted, with each step using the id read from
 * the page. The user and member codes are never sent in the requests, yet the page holds them, so
 * they come from the session. A second flow saves handed-out goods as a JSON array and reads them
 * back through three different pages.
 */
package com.altelio.laser.controller.gq;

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
 * /web/gq/Gquto (GqutoCon): goods quotas, saved for the signed-in user (U0001, member P0001), and the goods handed
 * out under them, which the operator pages as its own.
 */
@SpringBootTest
@AutoConfigureMockMvc
class GqutoTest {

    private static final String BASE = "/web/gq/Gquto/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void quotaIsSavedForTheUserPagedUpdatedAndDeleted() throws Exception {
        // The whole quota travels as JSON text in GqGqutoDomainStr; the other endpoints below take
        // plain parameters.
        mockMvc.perform(signedIn(BASE + "saveGquto.json").param("GqGqutoDomainStr", "{\"gqutoCode\":\"GQ1\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // userCode U0001 and memberCode P0001 are expected on the record although the save sent
        // only gqutoCode.
        String page = mockMvc.perform(signedIn(BASE + "queryGqutoPage.json").param("gqutoCode", "GQ1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].userCode").value("U0001"))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001")).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].gqutoId"));
        mockMvc.perform(signedIn(BASE + "updateGquto.json").param("gqutoId", id).param("userName", "quota keeper"))
                .andExpect(jsonPath("$.success").value(true));
        // oldDataState 0 is the state the record holds after the save, and dataState 1 is what the
        // get below expects.
        mockMvc.perform(signedIn(BASE + "updateGqutoState.json").param("gqutoId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getGquto.json").param("gqutoId", id))
                .andExpect(jsonPath("$.userName").value("quota keeper")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteGquto.json").param("gqutoId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, the get answers an empty body.
        mockMvc.perform(signedIn(BASE + "getGquto.json").param("gqutoId", id)).andExpect(content().string(""));
    }

    @Test
    void handedOutGoodsAreTheOperatorsAndTheSaveAnswersThoseNotSaved() throws Exception {
        // Goods are sent as a JSON array, here holding one record. A dataObj of length 0 is the
        // save's way of saying no entry was left unsaved.
        mockMvc.perform(signedIn(BASE + "saveGqutoGoods.json").param("gqGqutoGoodsDomainStr", "[{\"gqutoGoodsCode\":\"GG1\",\"skuNo\":\"SKU-GG1\"}]"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj.length()").value(0));
        // The user page filters to the signed-in operator, so the one hit carries userCode U0001.
        String page = mockMvc.perform(signedIn(BASE + "queryGqutoGoodsUserPage.json").param("gqutoGoodsCode", "GG1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].userCode").value("U0001"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].gqutoGoodsId"));
        // The plain page finds the same record with the skuNo sent in the save.
        mockMvc.perform(signedIn(BASE + "queryGqutoGoodsPage.json").param("gqutoGoodsCode", "GG1")).andExpect(jsonPath("$.list[0].skuNo").value("SKU-GG1"));
        mockMvc.perform(signedIn(BASE + "updateGqutoGoodsState.json").param("gqutoGoodsId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // The ForC page reports the record in state 1 after the state change above.
        mockMvc.perform(signedIn(BASE + "queryGqutoGoodsForCPage.json").param("gqutoGoodsCode", "GG1")).andExpect(jsonPath("$.list[0].dataState").value(1));
    }

    @Test
    void missingParametersGetTheControllersOwnAnswer() throws Exception {
        // Each save, delete and state change with no parameter answers msg set to the text null,
        // while the get answers an empty body.
        mockMvc.perform(signedIn(BASE + "saveGquto.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "saveGqutoGoods.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "getGquto.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "deleteGquto.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateGqutoGoodsState.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
