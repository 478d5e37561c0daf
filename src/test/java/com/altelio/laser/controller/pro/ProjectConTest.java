package com.altelio.laser.controller.pro;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/pro/project (ProjectCon): the project page shows where each project stands (shelved, started).
 */
@SpringBootTest
@AutoConfigureMockMvc
class ProjectConTest {

    private static final String BASE = "/web/pro/project/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void theProjectPageShowsWhereTheProjectStands() throws Exception {
        String code = newCode("PJ");
        mockMvc.perform(signedIn(BASE + "saveProject.json").param("paramStr", "{\"projectCode\":\"" + code + "\","
                        + "\"proProjectFileDomainList\":[{}],\"proProjectSpecDomainList\":[{}],\"proProjectValueDomainList\":[{}]}"))
                .andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, BASE + "queryProjectPage.json", "$.list[0].projectId", "projectCode", code);
        mockMvc.perform(signedIn(BASE + "updateProjectShelfState.json").param("projectId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryProjectPage.json").param("projectCode", code)).andExpect(jsonPath("$.list[0].projectRelease").value(1));
        mockMvc.perform(signedIn(BASE + "updateProjectStartState.json").param("projectCode", code)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryProjectPage.json").param("projectCode", code)).andExpect(jsonPath("$.list[0].projectRelease").value(2));
        // the goods that the shelf published are deleted again: other jobs read all the tenant's goods
        String goodsId = String.valueOf((Object) JsonPath.read(platform("rs.resourceGoods.queryResourceGoodsPage", "map",
                "{\"goodsCode\":\"" + code + "\"}"), "$.list[0].goodsId"));
        mockMvc.perform(signedIn("/web/rs/resourceGoods/deleteResourceGoods.json").param("goodsId", goodsId)).andExpect(jsonPath("$.success").value(true));
    }
}
