/*
 * Checks the salesman's lead statistics. Two leads saved by headquarters are handed to group
 * GRP0001, and the statistics query, asked with no parameters, must count both in one row. The
 * seeded member P0001 is then moved to a new group, and the same query must answer an empty array.
 * The finally block moves the member back, so the seeded group holds even when that check fails.
 */
package com.altelio.laser.controller.ct;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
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
 * The salesman's lead statistics (/web/ct/ctAllBusCustClueCon): the leads that headquarters (/web/ct/custcluePf)
 * handed to the signed-in member's group (the seeded member P0001's userinfoGroup GRP0001), counted by state; moved to
 * a group with no leads (through /web/um/userserviceinfo), the member is answered no rows.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SalesmanLeadStatisticsTest {

    private static final String HQ = "/web/ct/custcluePf/";

    @Autowired
    private MockMvc mockMvc;

    /** A lead saved by headquarters; answers its id. */
    private String lead() throws Exception {
        // The save's success flag is not checked; its dataObj carries the new lead code.
        String code = JsonPath.read(mockMvc.perform(signedIn(HQ + "saveCustclue.json").param("ctCustclueStr", "{\"custclueSource\":\"web\"}"))
                .andReturn().getResponse().getContentAsString(), "$.dataObj");
        // The lead is found by its code on the headquarters page, and its id is read from the
        // first row.
        return read(mockMvc, HQ + "queryCustcluePage.json", "$.list[0].custclueId", "custclueCode", code);
    }

    @Test
    void theLeadsHandedToTheMembersGroupAreCountedByState() throws Exception {
        String leads = lead() + "," + lead();
        // Without userinfoOpcode2 the hand-out answers the literal message null; the next call
        // adds it and succeeds.
        mockMvc.perform(signedIn(HQ + "doDistribution.json").param("custclueIds", leads).param("userinfoGroup", "GRP0001"))
                .andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(HQ + "doDistribution.json").param("custclueIds", leads).param("userinfoGroup", "GRP0001")
                .param("userinfoOpcode2", "U0001")).andExpect(jsonPath("$.success").value(true));
        // The two handed leads make a single row whose queryCode is 1 and whose count is 2.
        mockMvc.perform(signedIn("/web/ct/ctAllBusCustClueCon/queryCustclueStatisticsLa.json"))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].queryCode").value("1"))
                .andExpect(jsonPath("$[0].custclueNum").value(2));
        String member = "/web/um/userserviceinfo/updateUserinfoservice.json";
        // A group from newCode has no leads, so the member's statistics must come back empty.
        mockMvc.perform(signedIn(member).param("userinfoCode", "P0001").param("userinfoGroup", newCode("GRP")))
                .andExpect(jsonPath("$.success").value(true));
        // The try/finally puts P0001 back in GRP0001 even if the empty-array check throws.
        try {
            mockMvc.perform(signedIn("/web/ct/ctAllBusCustClueCon/queryCustclueStatisticsLa.json")).andExpect(content().json("[]"));
        } finally {
            mockMvc.perform(signedIn(member).param("userinfoCode", "P0001").param("userinfoGroup", "GRP0001"));
        }
    }
}
