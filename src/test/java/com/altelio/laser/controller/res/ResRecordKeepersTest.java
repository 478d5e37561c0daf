/*
 * Runs the shared RecordKeeper check against two /web/res controllers. Each is given its base
 * path, its record name and three field names. Both pass the id name twice and a code field third,
 * and each test builds its own RecordKeeper on the shared MockMvc.
 */
package com.altelio.laser.controller.res;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/res controllers that keep one kind of record each: EvaluateCon, TemplateCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ResRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void evaluateScope() throws Exception {
        new RecordKeeper(mockMvc, "/web/res/evaluate", "EvaluateScope").check("evaluateScopeId", "evaluateScopeId", "evaluateScopeCode");
    }

    @Test
    void template() throws Exception {
        new RecordKeeper(mockMvc, "/web/res/template", "Template").check("templateId", "templateId", "templateCode");
    }
}
