package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/albedo (TestCon), which answers the parameter albedo, and /web/oc/outMessage (DataOutMessageCon), the CRM
 * SMS codes, whose routes data.outMessage.checkMessage and sendMessage the stand-in does not serve: the controller
 * reads the "test" flag and the call answers nothing.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AlbedoAndOutMessageTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void albedoAnswersItsParameter() throws Exception {
        mockMvc.perform(signedIn("/web/oc/albedo/test.json").param("albedo", "white")).andExpect(jsonPath("$.dataObj").value("white"));
        mockMvc.perform(signedIn("/web/oc/albedo/test.json")).andExpect(jsonPath("$.dataObj").value(""));
    }

    @Test
    void smsCodesAreCheckedAndSentForTheTestUserOrTheSignedInUser() throws Exception {
        mockMvc.perform(signedIn("/web/oc/outMessage/checkMessage.json").param("test", "true"))
                .andExpect(status().isOk()).andExpect(content().string(""));
        mockMvc.perform(signedIn("/web/oc/outMessage/sendMessage.json").param("test", "false"))
                .andExpect(status().isOk()).andExpect(content().string(""));
    }
}
