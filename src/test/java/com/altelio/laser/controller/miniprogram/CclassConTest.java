package com.altelio.laser.controller.miniprogram;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/miniprogram/cclass: the categories a mini program may use, read from api.weixin.qq.com (not reached from
 * here; its failure, or WeChat's error code for a bad token) once the request holds what the controller checks.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CclassConTest {

    private static final String URL = "/web/miniprogram/cclass/getCanDoCclass.json";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void missingValuesAreReportedFirstToLast() throws Exception {
        mockMvc.perform(signedIn(URL).param("cclassUrl", "/c").param("token", "t")).andExpect(jsonPath("$.msg").value("cclassType is null"));
        mockMvc.perform(signedIn(URL).param("cclassType", "1").param("token", "t")).andExpect(jsonPath("$.msg").value("cclassUrl is null"));
        mockMvc.perform(signedIn(URL).param("cclassType", "1").param("cclassUrl", "/c")).andExpect(jsonPath("$.msg").value("token is null"));
    }
}
