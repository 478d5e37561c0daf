/*
 * Drives the progress-template controller through MockMvc as the signed-in user. Templates and
 * their nodes are saved, then found again by paging or by code. Each test reads the generated id
 * back from a page, because later calls need that id. The delete rule is checked from both sides:
 * a goods record of a given pntreeCode is saved first, and a template of that type is then
 * refused, as is a template with an empty type.
 */
package com.altelio.laser.controller.ge;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ge/geGextemp (GeGextempCon): progress templates and their nodes. A template is deleted only where it names its
 * goods type (pntreeCode) and no goods of that type exist.
 */
@SpringBootTest
@AutoConfigureMockMvc
class GeGextempTest {

    /**
     * The trailing slash lets each test append an endpoint name straight onto the base.
     */
    private static final String BASE = "/web/ge/geGextemp/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * Saves a template, then pages by its code and expects exactly one hit before reading that
     * hit's id. Reusing a code that already has records would make the total check fail before any
     * id is read.
     */
    private String saved(String code, String pntreeCode) throws Exception {
        mockMvc.perform(signedIn(BASE + "saveGeGextemp.json").param("gextempCode", code).param("pntreeCode", pntreeCode))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(BASE + "queryGeGextempPage.json").param("gextempCode", code))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // JsonPath.read is generic, so the cast to Object makes String.valueOf take its Object
        // overload and not its char[] one. The id, which may come back as a number, is turned into
        // the text form that later request parameters need.
        return String.valueOf((Object) JsonPath.read(page, "$.list[0].gextempId"));
    }

    @Test
    void templateIsSavedPagedUpdatedAndDeleted() throws Exception {
        String id = saved("GX1", "PT-GX1");
        mockMvc.perform(signedIn(BASE + "updateGeGextemp.json").param("gextempId", id).param("gextempCode", "GX1B"))
                .andExpect(jsonPath("$.success").value(true));
        // The state change names both the new state (1) and the old one (0), and the get below
        // expects 1.
        mockMvc.perform(signedIn(BASE + "updateGeGextempState.json").param("gextempId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // pntreeCode is still PT-GX1 after the update, so an update that sends only gextempCode
        // leaves the type as saved.
        mockMvc.perform(signedIn(BASE + "getGeGextemp.json").param("gextempId", id))
                .andExpect(jsonPath("$.gextempCode").value("GX1B")).andExpect(jsonPath("$.pntreeCode").value("PT-GX1"))
                .andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteGeGextemp.json").param("gextempId", id)).andExpect(jsonPath("$.success").value(true));
        // Once the record is deleted, the get answers an empty body, just as it does for a missing
        // id.
        mockMvc.perform(signedIn(BASE + "getGeGextemp.json").param("gextempId", id)).andExpect(content().string(""));
    }

    @Test
    void templateWithoutATypeOrWithGoodsOfItsTypeIsKept() throws Exception {
        // The goods record is saved first so that goods of type PT-GXUSED exist when the delete
        // below is tried. paramStr carries the whole goods record as JSON text, with one empty
        // file entry and one SKU that holds its own empty file entry.
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"GD-GX\","
                        + "\"pntreeCode\":\"PT-GXUSED\",\"classtreeCode\":\"CT1\",\"rsGoodsFileDomainList\":[{}],"
                        + "\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}"))
                .andExpect(jsonPath("$.success").value(true));
        // The template shares the type PT-GXUSED with the goods saved above, so its delete is
        // refused with the controller's message.
        mockMvc.perform(signedIn(BASE + "deleteGeGextemp.json").param("gextempId", saved("GX4", "PT-GXUSED")))
                .andExpect(jsonPath("$.msg").value("进度已被项目关联，请勿删除！"));
        // A template saved with an empty pntreeCode is also kept. The answer is success false with
        // msg set to the text null, not a JSON null.
        mockMvc.perform(signedIn(BASE + "deleteGeGextemp.json").param("gextempId", saved("GX5", "")))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void nodesAreFoundByTheirTemplateAndByOneAnother() throws Exception {
        // This template is saved without a pntreeCode; only its code is needed to hang a node on
        // it.
        mockMvc.perform(signedIn(BASE + "saveGeGextemp.json").param("gextempCode", "GX2")).andExpect(jsonPath("$.success").value(true));
        // The node is tied to its template through gextempCode, not through the template's id.
        mockMvc.perform(signedIn(BASE + "saveGeGextempList.json").param("gextempCode", "GX2").param("gextempListCode", "GL2"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByGextempCode.json").param("gextempCode", "GX2"))
                .andExpect(jsonPath("$.list[*].gextempListCode", hasItem("GL2")));
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByGextempListCode.json").param("gextempListCode", "GL2"))
                .andExpect(jsonPath("$.list[*].gextempListCode", hasItem("GL2")));
        // An unknown node code answers an empty body, not an empty list.
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByGextempListCode.json").param("gextempListCode", "NO-SUCH"))
                .andExpect(content().string(""));
    }

    @Test
    void missingParametersGetTheControllersOwnAnswer() throws Exception {
        // The endpoints split into two kinds: gets and list queries with no parameter answer an
        // empty body, while the deletes answer msg set to the text null.
        mockMvc.perform(signedIn(BASE + "getGeGextemp.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "deleteGeGextemp.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "deleteGeGextempList.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByGextempCode.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByClasstreeCode.json")).andExpect(content().string(""));
    }
}
