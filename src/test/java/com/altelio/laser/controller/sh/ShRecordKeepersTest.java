/*
 * Runs RecordKeeper's checks on three /web/sh controllers, each given its base path, record name,
 * id parameter, id field and code field. Further tests cover the settings name check, which finds
 * a saved name and answers an empty body otherwise, the answers of get and delete sent with no id,
 * and the commission flow pages, where the plain page lists a saved operation and the "my" page
 * lists only the signed-in member's.
 */
package com.altelio.laser.controller.sh;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/sh controllers that keep one kind of record each: ShsettlCon, ShsettlOplistCon, ShsettlUserCon; and a get or delete
 * without the id; the name check of ShsettlCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ShRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void shsettl() throws Exception {
        new RecordKeeper(mockMvc, "/web/sh/shsettl", "Shsettl").check("shsettlId", "shsettlId", "shsettlCode");
    }

    @Test
    void shsettlUser() throws Exception {
        new RecordKeeper(mockMvc, "/web/sh/shsettlUser", "ShsettlUser").check("shsettlUserId", "shsettlUserId", "shsettlUserCode");
    }

    @Test
    void shsettlOplist() throws Exception {
        new RecordKeeper(mockMvc, "/web/sh/shsettlOplist", "ShsettlOplist").check("shsettlOplistId", "shsettlOplistId", "shsettlOplistCode");
    }

    @Test
    void duplicateCheckFindsTheSettingOfThatName() throws Exception {
        String base = "/web/sh/shsettl/";
        // Dup is saved first so the check has a row to find; that row is deleted at the end by the
        // id the check returned.
        mockMvc.perform(signedIn(base + "saveShsettl.json").param("shsettlName", "Dup")).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(base + "duplicateCheck.json").param("shsettlName", "Dup"))
                .andExpect(jsonPath("$.list[0].shsettlName").value("Dup")).andReturn().getResponse().getContentAsString();
        // A name no setting has, and no name at all, both answer an empty body, not an empty list.
        mockMvc.perform(signedIn(base + "duplicateCheck.json").param("shsettlName", "Free")).andExpect(content().string(""));
        mockMvc.perform(signedIn(base + "duplicateCheck.json")).andExpect(content().string(""));
        // The cast to Object makes the call pick String.valueOf(Object) for the number JsonPath
        // reads, not the char[] overload.
        mockMvc.perform(signedIn(base + "deleteShsettl.json").param("shsettlId", String.valueOf((Object) JsonPath.read(page, "$.list[0].shsettlId"))))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each template takes the verb, get or delete, in front of the record name.
        for (String url : new String[] {
                "/web/sh/shsettl/%sShsettl.json",
                "/web/sh/shsettlUser/%sShsettlUser.json",
                "/web/sh/shsettlOplist/%sShsettlOplist.json"}) {
            // Without an id, get answers an empty body and delete answers success false.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }

    /** A commission operation kept brings its commission flow, which the flow pages list; "my" flows are the member's. */
    @Test
    void commissionOperationBringsItsFlow() throws Exception {
        // Time-based codes keep each run's rows apart; the two prefixes keep the codes distinct
        // even if both reads return the same time.
        String code = "SO" + System.nanoTime();
        String other = "SP" + System.nanoTime();
        // One operation belongs to member P0001, the other to M-OTHER.
        mockMvc.perform(signedIn("/web/sh/shsettlOplist/saveShsettlOplist.json").param("shsettlOplistCode", code).param("memberBcode", "P0001"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/sh/shsettlOplist/saveShsettlOplist.json").param("shsettlOplistCode", other).param("memberBcode", "M-OTHER"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/sh/shsettlOplist/queryShsettlListPage.json").param("shsettlOplistCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].shsettlOplistCode").value(code))
                .andExpect(jsonPath("$.list[0].memberBcode").value("P0001"));
        // The "my" page finds the P0001 operation, so P0001 is the member the signed-in requests
        // act for.
        mockMvc.perform(signedIn("/web/sh/shsettlOplist/myQueryShsettlListPage.json").param("shsettlOplistCode", code))
                .andExpect(jsonPath("$.total").value(1));
        // The operation of M-OTHER is left out of the "my" page, though the plain page would list
        // it.
        mockMvc.perform(signedIn("/web/sh/shsettlOplist/myQueryShsettlListPage.json").param("shsettlOplistCode", other))
                .andExpect(jsonPath("$.total").value(0));
    }
}
