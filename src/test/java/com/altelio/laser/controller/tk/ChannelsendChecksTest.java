/*
 * Loops over four /web/tk channel-send controllers, each given by its path segment and its
 * action-name form in CONTROLLERS. One test saves a record under a random code with tenantCode
 * 99999999 and pages it back to find tenantCode 00000001 instead. The other expects delete and
 * state update without an id to answer success false.
 */
package com.altelio.laser.controller.tk;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * What the /web/tk channel-send controllers add to the records that TkRecordKeepersTest drives: the tenant of the
 * request on save and update, and their refusal of a missing id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ChannelsendChecksTest {

    /**
     * Each pair is the lower-case path segment, which also prefixes the code field, and the
     * capitalised form used in the save, query, delete and update action names.
     */
    private static final String[][] CONTROLLERS = {{"channelsendApi", "ChannelsendApi"}, {"channelsendApiconf", "ChannelsendApiconf"},
        {"channelsend", "Channelsend"}, {"channelsendlist", "Channelsendlist"}};

    @Autowired
    private MockMvc mockMvc;

    @Test
    void recordsTakeTheTenantOfTheRequest() throws Exception {
        for (String[] controller : CONTROLLERS) {
            String base = "/web/tk/" + controller[0] + "/";
            String codeField = controller[0] + "Code";
            String code = "T" + UUID.randomUUID();
            // The tenantCode sent here is not the one stored; the page query below must report
            // 00000001.
            mockMvc.perform(signedIn(base + "save" + controller[1] + ".json").param(codeField, code).param("tenantCode", "99999999"))
                    .andExpect(jsonPath("$.success").value(true));
            mockMvc.perform(signedIn(base + "query" + controller[1] + "Page.json").param(codeField, code))
                    .andExpect(jsonPath("$.total").value(1))
                    .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        }
    }

    @Test
    void missingIdIsRefused() throws Exception {
        for (String[] controller : CONTROLLERS) {
            String base = "/web/tk/" + controller[0] + "/";
            mockMvc.perform(signedIn(base + "delete" + controller[1] + ".json")).andExpect(jsonPath("$.success").value(false));
            // The state update is sent a dataState but no id, so the id is what is absent.
            mockMvc.perform(signedIn(base + "update" + controller[1] + "State.json").param("dataState", "1"))
                    .andExpect(jsonPath("$.success").value(false));
        }
    }
}
