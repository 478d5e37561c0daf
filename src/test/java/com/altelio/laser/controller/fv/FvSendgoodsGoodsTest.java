/*
 * Checks the web endpoints that keep the goods of a voucher: one test hands the base path and
 * record name to the shared RecordKeeper helper, and the other calls three endpoints with no id
 * and checks the controller's own answer to each.
 */
package com.altelio.laser.controller.fv;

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
 * /web/fv/fvSendgoodsGoods (FvSendgoodsGoodsCon), which keeps the goods of a voucher.
 */
@SpringBootTest
@AutoConfigureMockMvc
class FvSendgoodsGoodsTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void sendgoodsGoods() throws Exception {
        // The first argument is the endpoint base without a trailing slash and the second is the
        // record name used in the endpoint names. The three field names given to check are what
        // RecordKeeper works with.
        new RecordKeeper(mockMvc, "/web/fv/fvSendgoodsGoods", "FvSendgoodsGoods")
                .check("sendgoodsGoodsId", "sendgoodsGoodsId", "sendgoodsGoodsCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        String base = "/web/fv/fvSendgoodsGoods/";
        // A get with no id answers an empty body rather than an error. The delete and the state
        // change answer a JSON body with success false.
        mockMvc.perform(signedIn(base + "getFvSendgoodsGoods.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(base + "deleteFvSendgoodsGoods.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(base + "updateFvSendgoodsGoodsState.json")).andExpect(jsonPath("$.success").value(false));
    }
}
