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
 * /web/ge/geGextemp (GeGextempCon): progress templates and their nodes. A template is saved, paged, read, updated and
 * its state changed. The delete needs the template's goods tree (pntreeCode), which GeGextempDomain does not carry,
 * so a template is never deleted here: the test checks that refusal.
 */
@SpringBootTest
@AutoConfigureMockMvc
class GeGextempTest {

    private static final String BASE = "/web/ge/geGextemp/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void templateIsSavedPagedUpdatedAndKeptWithoutItsGoodsTree() throws Exception {
        mockMvc.perform(signedIn(BASE + "saveGeGextemp.json").param("gextempCode", "GX1"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(BASE + "queryGeGextempPage.json").param("gextempCode", "GX1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].gextempId"));
        mockMvc.perform(signedIn(BASE + "updateGeGextemp.json").param("gextempId", id).param("gextempCode", "GX1B"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "updateGeGextempState.json").param("gextempId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getGeGextemp.json").param("gextempId", id))
                .andExpect(jsonPath("$.gextempCode").value("GX1B")).andExpect(jsonPath("$.dataState").value(1));
        // a template that names no goods tree is not deleted
        mockMvc.perform(signedIn(BASE + "deleteGeGextemp.json").param("gextempId", id))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "getGeGextemp.json").param("gextempId", id)).andExpect(jsonPath("$.gextempCode").value("GX1B"));
    }

    /**
     * The node routes (saveGextempList, queryGextempListPage...) end in "List", which the stand-in takes for a suffix,
     * so it keeps the nodes with the templates and gives them no gextempListId: the nodes are checked by their codes.
     */
    @Test
    void nodesAreFoundByTheirTemplateAndByOneAnother() throws Exception {
        mockMvc.perform(signedIn(BASE + "saveGeGextemp.json").param("gextempCode", "GX2")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "saveGeGextempList.json").param("gextempCode", "GX2").param("gextempListCode", "GL2"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByGextempCode.json").param("gextempCode", "GX2"))
                .andExpect(jsonPath("$.list[*].gextempListCode", hasItem("GL2")));
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByGextempListCode.json").param("gextempListCode", "GL2"))
                .andExpect(jsonPath("$.list[*].gextempListCode", hasItem("GL2")));
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByGextempListCode.json").param("gextempListCode", "NO-SUCH"))
                .andExpect(content().string(""));
    }

    @Test
    void missingParametersGetTheControllersOwnAnswer() throws Exception {
        mockMvc.perform(signedIn(BASE + "getGeGextemp.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "deleteGeGextemp.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "deleteGeGextempList.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByGextempCode.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(BASE + "queryGeGextempListByClasstreeCode.json")).andExpect(content().string(""));
    }
}
