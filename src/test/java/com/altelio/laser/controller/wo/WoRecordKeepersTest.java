/*
 * Runs the shared RecordKeeper check over the two single-record controllers under /web/wo, giving
 * each its base path, endpoint name and its id and code field names.
 */
package com.altelio.laser.controller.wo;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/wo controllers that keep one kind of record each: WoWorkSolutionCon, WoWorkorderListCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class WoRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void woWorkSolution() throws Exception {
        new RecordKeeper(mockMvc, "/web/wo/woWorkSolution", "WoWorkSolution").check("workSolutionId", "workSolutionId", "workSolutionCode");
    }

    /**
     * Another line is kept first: the stand-in reads an empty store of lines as the work orders' list.
     */
    @Test
    void woWorkorderList() throws Exception {
        // Saved with only a code and never deleted by this test, so the row is already present
        // when the RecordKeeper check starts.
        mockMvc.perform(signedIn("/web/wo/woWorkorderList/saveWoWorkorderList.json").param("workorderListCode", "WOL-OTHER"))
                .andExpect(jsonPath("$.success").value(true));
        new RecordKeeper(mockMvc, "/web/wo/woWorkorderList", "WoWorkorderList").check("workorderListId", "workorderListId", "workorderListCode");
        // With no workorderListId, get answers an empty body while delete answers success false
        // with msg "null", the same split the /web/wa controllers show.
        mockMvc.perform(signedIn("/web/wo/woWorkorderList/getWoWorkorderList.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn("/web/wo/woWorkorderList/deleteWoWorkorderList.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }
}
