/*
 * Checks that two controllers that pass the caller's token to an outside service answer with their
 * own failure message when that service gives no usable result, each called with the token t.
 */
package com.altelio.laser.controller.ml;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ml/miniProgram (MiniProgramCon) and /web/ml/codeMgr (CodeMgrCon) pass the caller's token on to
 * api.weixin.qq.com, which is not reached from here: each answers its own failure.
 */
@SpringBootTest
@AutoConfigureMockMvc
class MlWeChatTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void draftListFailsWithoutWeChat() throws Exception {
        // success is false and msg is the controller's own text for a failed draft list, not an
        // error passed through from the service.
        mockMvc.perform(signedIn("/web/ml/miniProgram/getDraftList.json").param("token", "t"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("获取草稿箱列表失败"));
    }

    @Test
    void uploadedCodeListFailsWithoutWeChat() throws Exception {
        // The same holds for the uploaded code list, with that endpoint's own failure text.
        mockMvc.perform(signedIn("/web/ml/codeMgr/getUploadedCodeList.json").param("token", "t"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("获取已经上传的代码列表失败"));
    }
}
