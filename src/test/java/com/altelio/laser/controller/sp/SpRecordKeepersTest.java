/*
 * Checks SpScontractCon, which serves three record kinds from the one base path /web/sp/scontract.
 * Each kind is passed to RecordKeeper with its own entity name, and the file kind also goes
 * through updatingAsJson("paramStr") before its check. A final test sends get, delete and state
 * update without ids for all three kinds, plus the file update without its JSON.
 */
package com.altelio.laser.controller.sp;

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
 * /web/sp/scontract (SpScontractCon): the sales contracts, their goods and their files (whose update takes JSON text
 * in paramStr).
 */
@SpringBootTest
@AutoConfigureMockMvc
class SpRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void scontract() throws Exception {
        new RecordKeeper(mockMvc, "/web/sp/scontract", "Scontract").check("scontractId", "scontractId", "scontractCode");
    }

    @Test
    void scontractGoods() throws Exception {
        new RecordKeeper(mockMvc, "/web/sp/scontract", "ScontractGoods").check("scontractGoodsId", "scontractGoodsId", "scontractGoodsCode");
    }

    @Test
    void scontractFile() throws Exception {
        // Unlike the other two kinds, the file kind is configured with updatingAsJson("paramStr"),
        // and check is called on what that returns.
        new RecordKeeper(mockMvc, "/web/sp/scontract", "ScontractFile").updatingAsJson("paramStr")
                .check("scontractFileId", "scontractFileId", "scontractFileCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        for (String entity : new String[] {"Scontract", "ScontractGoods", "ScontractFile"}) {
            // The template has two %s: the verb before the entity and a suffix after it. For
            // Scontract the calls become getScontract.json, deleteScontract.json and
            // updateScontractState.json.
            String url = "/web/sp/scontract/%s" + entity + "%s.json";
            mockMvc.perform(signedIn(String.format(url, "get", ""))).andExpect(content().string(""));
            // msg is matched against the text "null", not a JSON null.
            mockMvc.perform(signedIn(String.format(url, "delete", ""))).andExpect(jsonPath("$.msg").value("null"));
            mockMvc.perform(signedIn(String.format(url, "update", "State"))).andExpect(jsonPath("$.msg").value("null"));
        }
        // updateScontractFile.json is sent with no paramStr, so the JSON-taking update is checked
        // for its own answer too.
        mockMvc.perform(signedIn("/web/sp/scontract/updateScontractFile.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
