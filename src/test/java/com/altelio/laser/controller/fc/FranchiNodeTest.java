/*
 * Saves two franchise steps with random names and reads each back by name to see which franchise
 * code it was filed under. franchiOf ignores the save's answer and takes the code from the first
 * row of the page, so it relies on the unique name matching that step.
 */
package com.altelio.laser.controller.fc;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/fc/franchiNode (its record path is in FcRecordKeepersTest): every step is put in the tenant's one franchise,
 * which the first save creates.
 */
@SpringBootTest
@AutoConfigureMockMvc
class FranchiNodeTest {

    @Autowired
    private MockMvc mockMvc;

    private String franchiOf(String name) throws Exception {
        // franchiCode "MINE" is sent, yet the test expects the saved step to carry a different
        // code, the one belonging to the tenant's franchise.
        mockMvc.perform(signedIn("/web/fc/franchiNode/saveFranchiNode.json").param("franchiNodeName", name).param("franchiCode", "MINE"));
        String page = mockMvc.perform(signedIn("/web/fc/franchiNode/queryFranchiNodePage.json").param("franchiNodeName", name))
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(page, "$.list[0].franchiCode");
    }

    @Test
    void stepsShareTheTenantsFranchise() throws Exception {
        String first = franchiOf("S" + UUID.randomUUID());
        String second = franchiOf("S" + UUID.randomUUID());
        // The first code is present and is not "MINE", and the second equals the first: both steps
        // were filed under the same franchise, not one per save.
        assertNotNull(first);
        assertNotEquals("MINE", first);
        assertEquals(first, second);
    }
}
