/*
 * Runs the shared RecordKeeper check for the three /web/sf controllers, each with its base path,
 * record name, id name and code field. It then sends each a get and a delete without an id. The
 * record names are shorter than the path segments; for example, sfmapping keeps Mapping records.
 */
package com.altelio.laser.controller.sf;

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
 * The /web/sf controllers that keep one kind of record each: DdserviceCon, FlowserviceCon, SfmappingCon; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SfRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void sfmapping() throws Exception {
        new RecordKeeper(mockMvc, "/web/sf/sfmapping", "Mapping").check("mappingId", "mappingId", "mappingCode");
    }

    @Test
    void flowservice() throws Exception {
        new RecordKeeper(mockMvc, "/web/sf/flowservice", "Flow").check("flowId", "flowId", "flowCode");
    }

    @Test
    void ddservice() throws Exception {
        new RecordKeeper(mockMvc, "/web/sf/ddservice", "Dd").check("ddId", "ddId", "ddCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // String.format fills %s with get and then delete, e.g. /web/sf/ddservice/getDd.json. The
        // get must answer an empty body and the delete success false.
        for (String url : new String[] {
                "/web/sf/sfmapping/%sMapping.json",
                "/web/sf/flowservice/%sFlow.json",
                "/web/sf/ddservice/%sDd.json"}) {
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
