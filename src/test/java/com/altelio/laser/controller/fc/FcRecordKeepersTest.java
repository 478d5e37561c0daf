/*
 * Runs the franchise-node and trainee controllers through RecordKeeper, and checks how the
 * franchise-node, trainee and inspection controllers answer when the id is left out.
 */
package com.altelio.laser.controller.fc;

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
 * The /web/fc controllers that keep one kind of record each: FranchiNodeCon, TrainuserCon (and the ids that they and
 * InvestigateCon require).
 */
@SpringBootTest
@AutoConfigureMockMvc
class FcRecordKeepersTest {

    /**
     * Shared by every test here and handed to each RecordKeeper.
     */
    @Autowired
    private MockMvc mockMvc;

    @Test
    void franchiNode() throws Exception {
        new RecordKeeper(mockMvc, "/web/fc/franchiNode", "FranchiNode").check("franchiNodeId", "franchiNodeId", "franchiNodeCode");
    }

    @Test
    void trainuser() throws Exception {
        // the page lists the member's courses that stay chosen (trainuserMemo 1)
        new RecordKeeper(mockMvc, "/web/fc/trainuser", "Trainuser").savedWith("memberBcode", "P0001", "trainuserMemo", "1")
                .check("trainuserId", "trainuserId", "trainuserCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each pattern takes a verb before the entity name and an optional suffix after it; for
        // example, update with State gives /web/fc/franchiNode/updateFranchiNodeState.json.
        for (String entity : new String[] {"franchiNode/%sFranchiNode%s", "trainuser/%sTrainuser%s", "investigate/%sInvestigate%s"}) {
            String url = "/web/fc/" + entity + ".json";
            // With no id, the get answers an empty body, while the delete and the state update
            // answer a JSON message reading null.
            mockMvc.perform(signedIn(String.format(url, "get", ""))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete", ""))).andExpect(jsonPath("$.msg").value("null"));
            mockMvc.perform(signedIn(String.format(url, "update", "State"))).andExpect(jsonPath("$.msg").value("null"));
        }
    }
}
