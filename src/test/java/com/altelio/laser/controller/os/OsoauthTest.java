/*
 * Runs one save, query, get, update, state change and delete round against two endpoint families,
 * building each route from base and entity (for example /web/os/osoauthenv/saveOsoauthenv.json).
 * Each round saves under the fixed code OS1 and takes the id from the first row of the page query.
 * The total of 1 therefore holds only while no earlier OS1 record of that kind remains, which the
 * delete at the end of each round provides.
 */
package com.altelio.laser.controller.os;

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
 * /web/os/osoauthconfig and /web/os/osoauthenv (OsoauthconfigCon, OsoauthenvCon). Their records carry only id and
 * code, and the stand-in also names the code after the route's entity (oAuthEnvCode), so the record is read by its id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OsoauthTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void configAndEnvAreSavedReadChangedAndDeleted() throws Exception {
        keep("/web/os/osoauthconfig/", "Osoauthconfig", "oauthConfigId", "oauthConfigCode");
        keep("/web/os/osoauthenv/", "Osoauthenv", "oauthEnvId", "oauthEnvCode");
    }

    private void keep(String base, String entity, String idField, String codeField) throws Exception {
        mockMvc.perform(signedIn(base + "save" + entity + ".json").param(codeField, "OS1"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(base + "query" + entity + "Page.json").param(codeField, "OS1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // The cast to Object makes String.valueOf(Object) apply to the generic JsonPath.read
        // result, so a numeric id such as 42 becomes "42".
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0]." + idField));
        mockMvc.perform(signedIn(base + "get" + entity + ".json").param(idField, id))
                .andExpect(jsonPath("$." + idField).value(Integer.valueOf(id)));
        mockMvc.perform(signedIn(base + "update" + entity + ".json").param(idField, id).param(codeField, "OS1"))
                .andExpect(jsonPath("$.success").value(true));
        // dataState 1 is requested with oldDataState 0, the state a fresh record is expected to
        // have, and the next get must show 1.
        mockMvc.perform(signedIn(base + "update" + entity + "State.json").param(idField, id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "get" + entity + ".json").param(idField, id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(base + "delete" + entity + ".json").param(idField, id))
                .andExpect(jsonPath("$.success").value(true));
        // A get with no id at all must answer with an empty body.
        mockMvc.perform(signedIn(base + "get" + entity + ".json")).andExpect(content().string(""));
    }
}
