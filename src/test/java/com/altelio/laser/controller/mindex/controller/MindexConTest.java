/*
 * Checks what the /web/mi/mindex endpoints answer for the signed-in user: the permission-filtered
 * top menu list, the full top menu list and the index page's user info.
 */
package com.altelio.laser.controller.mindex.controller;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class MindexConTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void signedInUserGetsOnlyTheMenusTheirPermissionsHold() throws Exception {
        // The filtered list holds one menu, M01, whose children are exactly M0101 and M0102 in
        // that order.
        mockMvc.perform(signedIn("/web/mi/mindex/getTopPerMenuList.json"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].menuCode").value("M01"))
                .andExpect(jsonPath("$[0].children[*].menuCode").value(org.hamcrest.Matchers.contains("M0101", "M0102")));
        // The full list holds both top menus; the second one's first child is M0201.
        mockMvc.perform(signedIn("/web/mi/mindex/getTopMenuList.json"))
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[1].children[0].menuCode").value("M0201"));
        // The index page reports the signed-in user's name and info code.
        mockMvc.perform(signedIn("/web/mi/mindex/index.json"))
                .andExpect(jsonPath("$.userInfo.userName").value("demo"))
                .andExpect(jsonPath("$.userInfo.userInfoCode").value("P0001"));
    }
}
