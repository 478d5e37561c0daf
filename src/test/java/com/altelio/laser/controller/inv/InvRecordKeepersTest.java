/*
 * Runs the shared RecordKeeper check against the invset controller and checks the controller's
 * answer to a delete sent without an id.
 */
package com.altelio.laser.controller.inv;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/inv controller that keeps one kind of record: InvsetCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class InvRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void invset() throws Exception {
        new RecordKeeper(mockMvc, "/web/inv/invset", "Invset").check("invsetId", "invsetId", "invsetCode");
    }

    @Test
    void aDeleteWithoutTheIdIsRefused() throws Exception {
        // A delete with no id answers success false with msg set to the text null.
        mockMvc.perform(signedIn("/web/inv/invset/deleteInvset.json")).andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }
}
