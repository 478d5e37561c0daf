/*
 * Integration tests for the /web/upm upmupointsclear controller with MockMvc. RecordKeeper.check
 * runs the controller's request sequence from its base path, entity name and field names. A second
 * test expects success false from a delete and a state update sent with no id.
 */
package com.altelio.laser.controller.upm;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/upm controllers that keep one kind of record each: UpmupointsclearCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UpmRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void upmupointsclear() throws Exception {
        // memberCode is the third field handed to check here, as for the ul clear and list
        // keepers.
        new RecordKeeper(mockMvc, "/web/upm/upmupointsclear", "Upmupointsclear").check("upointsClearId", "upointsClearId", "memberCode");
    }

    @Test
    void recordsWithoutIdAreNotChanged() throws Exception {
        // Neither request sends upointsClearId, and only the success flag is asserted.
        mockMvc.perform(signedIn("/web/upm/upmupointsclear/deleteUpmupointsclear.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/upm/upmupointsclear/updateUpmupointsclearState.json")).andExpect(jsonPath("$.success").value(false));
    }
}
