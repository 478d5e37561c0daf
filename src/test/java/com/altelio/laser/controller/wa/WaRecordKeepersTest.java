/*
 * Checks the two record-keeping controllers under /web/wa by handing each one's base path and
 * endpoint name to the shared RecordKeeper. It then checks how their get and delete endpoints
 * answer a request that carries no id. All requests go through MockMvc against the full Spring
 * Boot context, with no server started.
 */
package com.altelio.laser.controller.wa;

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
 * The /web/wa controllers that keep one kind of record each: WaiteruserItCon, WaiteruserScCon; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class WaRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void waiteruserIt() throws Exception {
        // The second argument is the suffix the controller's endpoint names use, the same one the
        // missing-id test formats into its urls.
        new RecordKeeper(mockMvc, "/web/wa/waiteruserIt", "WaiteruserIt").check("waiteruserItId", "waiteruserItId", "waiteruserItCode");
    }

    @Test
    void waiteruserSc() throws Exception {
        new RecordKeeper(mockMvc, "/web/wa/waiteruserSc", "WaiteruserSc").check("waiteruserScId", "waiteruserScId", "waiteruserScCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each pattern takes the verb in front of the record name, so "get" gives
        // /web/wa/waiteruserIt/getWaiteruserIt.json.
        for (String url : new String[] {
                "/web/wa/waiteruserIt/%sWaiteruserIt.json",
                "/web/wa/waiteruserSc/%sWaiteruserSc.json"}) {
            // With no id, get answers an empty body while delete answers JSON whose success is
            // false, so the two endpoints fail in different shapes.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
