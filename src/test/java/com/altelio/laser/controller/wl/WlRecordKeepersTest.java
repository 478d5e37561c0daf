/*
 * Runs the shared RecordKeeper check over the three single-record controllers under /web/wl,
 * giving each its base path, endpoint name and field names, and checks that deleting an Exporg
 * without an id fails with msg "null".
 */
package com.altelio.laser.controller.wl;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/wl controllers that keep one kind of record each: ExporgCon, ExpressCon, ExptimeCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class WlRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void exporg() throws Exception {
        new RecordKeeper(mockMvc, "/web/wl/exporg", "Exporg").check("exporgId", "exporgId", "exporgCode");
    }

    @Test
    void express() throws Exception {
        new RecordKeeper(mockMvc, "/web/wl/express", "Express").check("expressId", "expressId", "expressCode");
    }

    @Test
    void exptime() throws Exception {
        // Exptime's batch endpoints are checked separately in WlBatchesTest.
        new RecordKeeper(mockMvc, "/web/wl/exptime", "Exptime").check("exptimeId", "exptimeId", "exptimeCode");
    }

    @Test
    void aDeleteWithoutTheIdIsRefused() throws Exception {
        // Only the exporg controller is probed for a missing id in this class; the other two get
        // only the RecordKeeper check.
        mockMvc.perform(signedIn("/web/wl/exporg/deleteExporg.json")).andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }
}
