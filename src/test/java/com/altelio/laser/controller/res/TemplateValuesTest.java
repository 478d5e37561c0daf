/*
 * Checks the batch save of template values, which takes the template code as a request parameter
 * and the values as a JSON array in the body. The saved rows are counted through the back-end
 * route res.template.queryTemplateValuesPage, reached with RecordKeeper.platform, whose JSON
 * answer is parsed with fastjson for its total.
 */
package com.altelio.laser.controller.res;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/res/template: the values of a template are saved in one batch, given as a JSON list in the body (the
 * template record path is in ResRecordKeepersTest).
 */
@SpringBootTest
@AutoConfigureMockMvc
class TemplateValuesTest {

    private static final String URL = "/web/res/template/saveBatchTemplateValues.json";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void valuesAreSavedInOneBatchForATemplate() throws Exception {
        String batch = "V" + UUID.randomUUID();
        // Both values share one random code, so a count of 2 can only come from this batch. The
        // second value omits templateCode and is still counted, so the parameter covers it.
        mockMvc.perform(signedIn(URL).param("templateCode", "T1").contentType(MediaType.APPLICATION_JSON)
                        .content("[{\"templateValuesCode\":\"" + batch + "\",\"templateCode\":\"T1\"},{\"templateValuesCode\":\"" + batch + "\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        assertEquals(2, JSON.parseObject(platform("res.template.queryTemplateValuesPage", "map", "{\"templateValuesCode\":\"" + batch + "\"}")).getIntValue("total"));
    }

    @Test
    void templateCodeAndValuesAreRequired() throws Exception {
        // Either half alone is refused: first a code with no body, then a body with no
        // templateCode parameter.
        mockMvc.perform(signedIn(URL).param("templateCode", "T1")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(URL).contentType(MediaType.APPLICATION_JSON).content("[{\"templateValuesCode\":\"V\"}]"))
                .andExpect(jsonPath("$.success").value(false));
    }
}
