/*
 * Drives the /web/tm product and scene controllers through MockMvc as the signed-in user. Five
 * tests each hand one record kind to RecordKeeper.check, giving it a base path and a record name.
 * The other tests cover three cases: a product environment saved for tenant 00000001 must show on
 * the platform page; get and delete are sent without an id for every kind; and a saved menu is
 * published by the id read back from its page.
 */
package com.altelio.laser.controller.tm;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/tm controllers that keep one kind of record each: ProappCon (products, their environments, settings and menus),
 * TmsceneCon; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class TmRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void tmscene() throws Exception {
        // Tmscene has a base path of its own. The four Proapp kinds below share /web/tm/Proapp and
        // are told apart only by the record name passed second.
        new RecordKeeper(mockMvc, "/web/tm/Tmscene", "Tmscene").check("tmsceneId", "tmsceneId", "tmsceneCode");
    }

    @Test
    void proapp() throws Exception {
        new RecordKeeper(mockMvc, "/web/tm/Proapp", "Proapp").check("proappId", "proappId", "proappCode");
    }

    @Test
    void proappEnv() throws Exception {
        new RecordKeeper(mockMvc, "/web/tm/Proapp", "ProappEnv").check("proappEnvId", "proappEnvId", "proappEnvCode");
    }

    @Test
    void proappConfig() throws Exception {
        new RecordKeeper(mockMvc, "/web/tm/Proapp", "ProappConfig").check("proappConfigId", "proappConfigId", "proappConfigCode");
    }

    @Test
    void proappMenu() throws Exception {
        new RecordKeeper(mockMvc, "/web/tm/Proapp", "ProappMenu").check("proappMenuId", "proappMenuId", "proappMenuCode");
    }

    @Test
    void theTenantsProductEnvironmentsArePagedForThePlatform() throws Exception {
        // The environment is saved under tenant 00000001. The platform page is then asked with no
        // filter and must list PE-PT among its rows.
        mockMvc.perform(signedIn("/web/tm/Proapp/saveProappEnv.json").param("proappEnvCode", "PE-PT").param("tenantCode", "00000001"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/tm/Proapp/queryProappEnvPageByPTJS.json")).andExpect(jsonPath("$.list[*].proappEnvCode", hasItem("PE-PT")));
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each pattern is filled once with get and once with delete. That makes ten requests, two
        // for each of the five record kinds.
        for (String url : new String[] {
                "/web/tm/Tmscene/%sTmscene.json",
                "/web/tm/Proapp/%sProapp.json",
                "/web/tm/Proapp/%sProappEnv.json",
                "/web/tm/Proapp/%sProappConfig.json",
                "/web/tm/Proapp/%sProappMenu.json"}) {
            // A get without the id answers an empty body, while a delete without it answers
            // success false. These are two different ways of answering a missing id.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }

    @Test
    void aMenuKeptIsPublished() throws Exception {
        // The menu code is new, so the page filtered by it should hold this menu as its first row.
        String code = newCode("PM");
        mockMvc.perform(signedIn("/web/tm/Proapp/saveProappMenu.json").param("proappMenuCode", code)).andExpect(jsonPath("$.success").value(true));
        // read is given the page, the JSON path of the first row's id and the code to filter by.
        // The id it returns is then sent to the publish call.
        String id = read(mockMvc, "/web/tm/Proapp/queryProappMenuPage.json", "$.list[0].proappMenuId", "proappMenuCode", code);
        // updateTmProappMenuRel succeeds for the saved menu's id. It must fail for 999999, an id
        // the test expects no menu to have.
        mockMvc.perform(signedIn("/web/tm/Proapp/updateTmProappMenuRel.json").param("proappMenuId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/tm/Proapp/updateTmProappMenuRel.json").param("proappMenuId", "999999")).andExpect(jsonPath("$.success").value(false));
    }
}
