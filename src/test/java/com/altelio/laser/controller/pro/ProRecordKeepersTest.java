/*
 * Runs the shared RecordKeeper round for the proinfo endpoint, and checks what its get and delete
 * routes answer when no id is sent.
 */
package com.altelio.laser.controller.pro;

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
 * The /web/pro controllers that keep one kind of record each: ProinfoCon; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ProRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void proinfo() throws Exception {
        new RecordKeeper(mockMvc, "/web/pro/proinfo", "Proinfo").check("proinfoId", "proinfoId", "proinfoCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each URL carries %s for the verb, so String.format gives
        // /web/pro/proinfo/getProinfo.json and /web/pro/proinfo/deleteProinfo.json.
        for (String url : new String[] {
                "/web/pro/proinfo/%sProinfo.json"}) {
            // A get without an id must return an empty body, while a delete without one must
            // answer success false.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
