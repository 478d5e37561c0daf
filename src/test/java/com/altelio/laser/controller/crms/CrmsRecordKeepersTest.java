/*
 * Runs the shared RecordKeeper check on the sorder controller and adds one refusal case, using the
 * same signed-in MockMvc setup as the other record tests.
 */
package com.altelio.laser.controller.crms;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/crms controller that keeps one kind of record: SorderCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CrmsRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void sorder() throws Exception {
        new RecordKeeper(mockMvc, "/web/crms/sorder", "Sorder").check("sorderId", "sorderId", "sorderCode");
    }

    @Test
    void aDeleteWithoutTheIdIsRefused() throws Exception {
        // A delete with no sorderId fails, and msg is the four-letter text null rather than a JSON
        // null, so the matcher compares against the string.
        mockMvc.perform(signedIn("/web/crms/sorder/deleteSorder.json")).andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }
}
