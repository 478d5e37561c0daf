package com.altelio.laser.controller.wh;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/wh controller that keeps one kind of record: OpstoreCon. (WhOpstoreComCon, a base with no endpoint, has no
 * subclass in the program.)
 */
@SpringBootTest
@AutoConfigureMockMvc
class WhRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void opstore() throws Exception {
        new RecordKeeper(mockMvc, "/web/wh/opstore", "Opstore").check("opstoreId", "opstoreId", "opstoreCode");
    }

    @Test
    void aDeleteWithoutTheIdIsRefused() throws Exception {
        mockMvc.perform(signedIn("/web/wh/opstore/deleteOpstore.json")).andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }
}
