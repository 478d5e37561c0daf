/*
 * Drives the mindex menu endpoints through MockMvc as the signed-in user. One test compares the
 * permission-filtered top menu tree with the full tree and reads the index page's user info. The
 * other sets the member's quality and sendPermission through the platform, reads the PC menu list,
 * and restores the member afterwards.
 */
package com.altelio.laser.controller.mindex.controller;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The whole application context starts, so each request runs through the real controllers on a
 * mocked servlet layer without a server port.
 */
@SpringBootTest
@AutoConfigureMockMvc
class MindexConTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void signedInUserGetsOnlyTheMenusTheirPermissionsHold() throws Exception {
        // The permission list holds one top menu, M01. contains checks both the count and the
        // order of its children, M0101 then M0102.
        mockMvc.perform(signedIn("/web/mi/mindex/getTopPerMenuList.json"))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].menuCode").value("M01"))
                .andExpect(jsonPath("$[0].children[*].menuCode").value(org.hamcrest.Matchers.contains("M0101", "M0102")));
        // The unfiltered list has two top menus, and the first child of the second is M0201, which
        // the permission list leaves out.
        mockMvc.perform(signedIn("/web/mi/mindex/getTopMenuList.json"))
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[1].children[0].menuCode").value("M0201"));
        // The index answer carries the session's user, named demo with user info code P0001, the
        // member the next test changes.
        mockMvc.perform(signedIn("/web/mi/mindex/index.json"))
                .andExpect(jsonPath("$.userInfo.userName").value("demo"))
                .andExpect(jsonPath("$.userInfo.userInfoCode").value("P0001"));
    }

    /**
     * The pc menus read the signed-in member's user info (its quality and sendPermission) and the member with its
     * qualifications (um.user.getUserinfoAndQuaByCode).
     */
    @Test
    void pcMenusReadTheSignedInMembersQuality() throws Exception {
        // Before the request, member P0001 gets quality opbus and sendPermission 0, which the PC
        // menus read.
        platform("um.user.updateUserinfo", "domain", "{\"userinfoCode\":\"P0001\",\"userinfoQuality\":\"opbus\",\"sendPermission\":0}");
        // The finally block puts quality back to null and sendPermission back to 1, whether or not
        // the assertion passes, so later tests that read P0001 see it unchanged.
        try {
            mockMvc.perform(signedIn("/web/mi/mindex/getTopPerMenuListFPc.json"))
                    .andExpect(jsonPath("$.menuList[0].menuCode").value("M01"));
        } finally {
            platform("um.user.updateUserinfo", "domain", "{\"userinfoCode\":\"P0001\",\"userinfoQuality\":null,\"sendPermission\":1}");
        }
    }
}
