package com.altelio.laser.controller.wh;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/wh controller that keeps one kind of record: OpstoreCon (on WhOpstoreComCon).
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
}
