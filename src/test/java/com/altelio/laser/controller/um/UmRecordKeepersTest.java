/*
 * Integration tests for the /web/um record keepers, run through MockMvc against the full Spring
 * context. One test hands the userserviceinfo controller to RecordKeeper.check. The other sends
 * id-less delete and state-update requests and expects success false in each JSON answer.
 */
package com.altelio.laser.controller.um;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/um controllers that keep one kind of record each: UserserviceInfoCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UmRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void userinfoservice() throws Exception {
        // Both id arguments are the same name, userinfoId, unlike the ul keepers where they
        // differ.
        new RecordKeeper(mockMvc, "/web/um/userserviceinfo", "Userinfoservice").check("userinfoId", "userinfoId", "userinfoCode");
    }

    @Test
    void recordsWithoutIdAreNotChanged() throws Exception {
        mockMvc.perform(signedIn("/web/um/userserviceinfo/deleteUserinfoservice.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/um/userserviceinfo/updateUserinfoserviceState.json")).andExpect(jsonPath("$.success").value(false));
        // The address controller's full cycle is run by sellerAddress in UmUsersTest. Here only
        // its refusal of requests without an id is checked.
        mockMvc.perform(signedIn("/web/um/address/deleteSellerAddress.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/um/address/updateSellerAddressState.json")).andExpect(jsonPath("$.success").value(false));
    }
}
