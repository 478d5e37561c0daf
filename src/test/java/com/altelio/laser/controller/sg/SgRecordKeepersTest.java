/*
 * Drives the two /web/sg record controllers through MockMvc in a full Spring Boot context. Each of
 * the first two tests hands the shared mockMvc, a base path and an entity name to RecordKeeper and
 * lets its check run over the id and code field names. The last test sends each delete endpoint
 * with no id.
 */
package com.altelio.laser.controller.sg;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/sg controllers that keep one kind of record each: SendgoodsApiCon, SendgoodsCallCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SgRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void sendgoodsApi() throws Exception {
        // The id field name is given twice because check takes it in two of its argument
        // positions; here both are sendgoodsApiId.
        new RecordKeeper(mockMvc, "/web/sg/sendgoodsApi", "SendgoodsApi").check("sendgoodsApiId", "sendgoodsApiId", "sendgoodsApiCode");
    }

    @Test
    void sendgoodsCall() throws Exception {
        new RecordKeeper(mockMvc, "/web/sg/sendgoodsCall", "SendgoodsCall").check("sendgoodsCallId", "sendgoodsCallId", "sendgoodsCallCode");
    }

    @Test
    void aDeleteWithoutTheIdIsRefused() throws Exception {
        // Both deletes are sent with no parameters at all. Each must answer success false with msg
        // equal to the text "null". The jsonPath value matcher compares it as a string, so a JSON
        // null would not match.
        for (String url : new String[] {"/web/sg/sendgoodsApi/deleteSendgoodsApi.json", "/web/sg/sendgoodsCall/deleteSendgoodsCall.json"}) {
            mockMvc.perform(signedIn(url)).andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        }
    }
}
