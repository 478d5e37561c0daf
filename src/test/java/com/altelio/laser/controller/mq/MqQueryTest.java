/*
 * Checks that the /web/mq/query broker endpoints answer with JSON arrays, both the broker name
 * list and the queues of broker B1.
 */
package com.altelio.laser.controller.mq;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/mq/query (MqCon): the message broker's names, connections, queues and topics.
 */
@SpringBootTest
@AutoConfigureMockMvc
class MqQueryTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void brokerListsAreAnswered() throws Exception {
        mockMvc.perform(signedIn("/web/mq/query/queryAllBrokerName.json")).andExpect(jsonPath("$").isArray());
        // Only the answer's shape is checked, not what the array holds.
        mockMvc.perform(signedIn("/web/mq/query/queryQueues.json").param("brokerName", "B1")).andExpect(jsonPath("$").isArray());
    }
}
