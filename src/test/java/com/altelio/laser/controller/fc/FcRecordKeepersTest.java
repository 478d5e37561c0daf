package com.altelio.laser.controller.fc;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/fc controllers that keep one kind of record each: FranchiNodeCon, TrainuserCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class FcRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void franchiNode() throws Exception {
        new RecordKeeper(mockMvc, "/web/fc/franchiNode", "FranchiNode").check("franchiNodeId", "franchiNodeId", "franchiNodeCode");
    }

    @Test
    void trainuser() throws Exception {
        new RecordKeeper(mockMvc, "/web/fc/trainuser", "Trainuser").check("trainuserId", "trainuserId", "trainuserCode");
    }
}
