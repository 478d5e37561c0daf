/*
 * Integration tests for the /web/up opPermission controller with MockMvc. One test runs
 * RecordKeeper.check on the controller's base path, entity name and field names. The other sends
 * delete and state-update requests without an id and expects success false from both.
 */
package com.altelio.laser.controller.up;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/up controllers that keep one kind of record each: OpPermissionCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UpRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void opPermission() throws Exception {
        // The id name opPermissionId is passed twice, and opPermissionCode is the third field
        // handed to check.
        new RecordKeeper(mockMvc, "/web/up/opPermission", "OpPermission").check("opPermissionId", "opPermissionId", "opPermissionCode");
    }

    @Test
    void recordsWithoutIdAreNotChanged() throws Exception {
        // Both requests carry no parameters, and only the success flag is asserted.
        mockMvc.perform(signedIn("/web/up/opPermission/deleteOpPermission.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/up/opPermission/updateOpPermissionState.json")).andExpect(jsonPath("$.success").value(false));
    }
}
