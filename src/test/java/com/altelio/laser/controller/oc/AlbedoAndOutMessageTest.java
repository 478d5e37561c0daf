/*
 * Drives two /web/oc controllers as the signed-in user. The albedo test sends the parameter and
 * expects it back in dataObj. The SMS test sends a code to a random phone, reads the code the
 * platform kept for that phone through data.outMessage.queryOutMessage, then checks a wrong code
 * and the right one.
 */
package com.altelio.laser.controller.oc;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.jayway.jsonpath.JsonPath;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/oc/albedo (TestCon), which answers the parameter albedo, and /web/oc/outMessage (DataOutMessageCon), the CRM
 * SMS codes: the platform keeps a code sent for a phone and checks a code given against it.
 */
@SpringBootTest
@AutoConfigureMockMvc
class AlbedoAndOutMessageTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void albedoAnswersItsParameter() throws Exception {
        mockMvc.perform(signedIn("/web/oc/albedo/test.json").param("albedo", "white")).andExpect(jsonPath("$.dataObj").value("white"));
        // Without the parameter, dataObj is the empty string rather than missing.
        mockMvc.perform(signedIn("/web/oc/albedo/test.json")).andExpect(jsonPath("$.dataObj").value(""));
    }

    @Test
    void smsCodeSentToAPhoneIsCheckedForThatPhone() throws Exception {
        // nextInt(10000000, 99999999) always gives eight digits, so the phone has 11 digits; for
        // example 138 + 12345678 gives 13812345678. A fresh number makes an earlier code for the
        // same phone unlikely.
        String phone = "138" + ThreadLocalRandom.current().nextInt(10000000, 99999999);
        mockMvc.perform(signedIn("/web/oc/outMessage/sendMessage.json").param("phone", phone)).andExpect(jsonPath("$.success").value(true));
        String kept = RecordKeeper.platform("data.outMessage.queryOutMessage", "map", "{\"phone\":\"" + phone + "\"}");
        // The first kept record is read as the code just sent.
        String code = JsonPath.read(kept, "$[0].code");
        // Appending 0 yields a code that differs from the kept one, so this check must fail.
        mockMvc.perform(signedIn("/web/oc/outMessage/checkMessage.json").param("phone", phone).param("code", code + "0"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/oc/outMessage/checkMessage.json").param("phone", phone).param("code", code))
                .andExpect(jsonPath("$.success").value(true));
    }
}
