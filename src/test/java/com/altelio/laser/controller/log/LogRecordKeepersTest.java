/*
 * Checks the three log controllers under /web/log through MockMvc as a signed-in user. Each
 * controller gets a shared RecordKeeper run. Service log messages are checked for masked
 * passwords, and each controller's answer is checked when no id is sent. The masking test saves
 * messages through saveLogservice and reads them back through the two page queries, so what it
 * asserts is the stored text as a query returns it.
 */
package com.altelio.laser.controller.log;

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
 * The /web/log controllers: LogRouterlogCon, LogerrorCon (its requests name the id logErrorId, the record
 * errorLogId), LogserviceCon, and the password masking of the operation log's page query (a message whose inner
 * text is no JSON object stays as it is).
 */
@SpringBootTest
@AutoConfigureMockMvc
class LogRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void routerlog() throws Exception {
        new RecordKeeper(mockMvc, "/web/log/logRouterlog", "LogRouterlog").check("routerlogId", "routerlogId", "routerlogCode");
    }

    @Test
    void logerror() throws Exception {
        new RecordKeeper(mockMvc, "/web/log/logerror", "Logerror").check("logErrorId", "errorLogId", "errorLogCode");
    }

    @Test
    void logservice() throws Exception {
        new RecordKeeper(mockMvc, "/web/log/logservice", "Logservice").check("logId", "logId", "logCode");
    }

    @Test
    void passwordsInTheMessagesOfLoginAndUserLogsAreMasked() throws Exception {
        String base = "/web/log/logservice/";
        // MASK1 and MASK2 carry the same message and differ only in logPermislistCode, so that
        // code alone decides whether the message is masked.
        mockMvc.perform(signedIn(base + "saveLogservice.json").param("logCode", "MASK1")
                .param("logPermislistCode", "webml000L03").param("logMessage", "login {{\"passwd\":\"secret\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "saveLogservice.json").param("logCode", "MASK2")
                .param("logPermislistCode", "other").param("logMessage", "login {{\"passwd\":\"secret\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        // Under the code webml000L03 the doubled braces collapse to one pair and the password
        // value becomes six asterisks: login {{"passwd":"secret"}} reads back as login
        // {"passwd":"******"}.
        mockMvc.perform(signedIn(base + "queryLogservicePageForPlat.json").param("logCode", "MASK1"))
                .andExpect(jsonPath("$.list[0].logMessage").value("login {\"passwd\":\"******\"}"));
        // Under any other code the message comes back exactly as saved, doubled braces and
        // password included.
        mockMvc.perform(signedIn(base + "queryLogservicePage.json").param("logCode", "MASK2"))
                .andExpect(jsonPath("$.list[0].logMessage").value("login {{\"passwd\":\"secret\"}}"));
        // A message with single braces under webml000L03 is masked as well, and its braces are
        // kept.
        mockMvc.perform(signedIn(base + "saveLogservice.json").param("logCode", "MASK3")
                .param("logPermislistCode", "webml000L03").param("logMessage", "login {\"passwd\":\"secret\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "queryLogservicePage.json").param("logCode", "MASK3"))
                .andExpect(jsonPath("$.list[0].logMessage").value("login {\"passwd\":\"******\"}"));
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each pattern gets get or delete in place of %s, for example
        // /web/log/logerror/getLogerror.json.
        for (String url : new String[] {
                "/web/log/logRouterlog/%sLogRouterlog.json",
                "/web/log/logerror/%sLogerror.json",
                "/web/log/logservice/%sLogservice.json"}) {
            // Without an id, get answers an empty body and delete answers success false.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
