package com.altelio.laser.controller.pro;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Where a project of /web/pro/project stands (projectRelease) shows on its page: shelved (1), started (2).
 */
@SpringBootTest
@AutoConfigureMockMvc
class ProjectReleaseTest {

    private static final String BASE = "/web/pro/project/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void thePageShowsWhereAProjectStands() throws Exception {
        String code = newCode("PJ");
        mockMvc.perform(signedIn(BASE + "saveProject.json").param("paramStr", "{\"projectCode\":\"" + code + "\",\"projectName\":\"Kitchen\","
                + "\"proProjectFileDomainList\":[{}],\"proProjectSpecDomainList\":[{}],\"proProjectValueDomainList\":[{}]}"))
                .andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, BASE + "queryProjectPage.json", "$.list[0].projectId", "projectCode", code);
        mockMvc.perform(signedIn(BASE + "updateProjectShelfState.json").param("projectId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryProjectPage.json").param("projectCode", code)).andExpect(jsonPath("$.list[0].projectRelease").value(1));
        mockMvc.perform(signedIn(BASE + "updateProjectStartState.json").param("projectCode", code)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryProjectPage.json").param("projectCode", code)).andExpect(jsonPath("$.list[0].projectRelease").value(2));
        mockMvc.perform(signedIn(BASE + "updateProjectStartState.json").param("projectCode", newCode("PJ"))).andExpect(jsonPath("$.success").value(false));
    }
}
