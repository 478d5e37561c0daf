/*
 * Tests the project controllers under /web/pro. saveProject takes the project as JSON in paramStr
 * and, through its answer messages, shows which parts it checks. The customer project goods are
 * saved, read back through getProjectCskuForC and deleted. releaseMovesStepByStep drives the
 * shelf, start and over routes from a table of expected outcomes and reads projectRelease after
 * each step. Its last step deletes the goods that the shelf published, found on the platform by
 * the project's code.
 */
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
 * /web/pro: projects (ProjectCon), whose save takes the project as JSON and needs its pictures, specs and properties,
 * and the customers' project goods (ProjectCskuCon), read through getProjectCskuForC.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ProjectTest {

    /**
     * Used only by releaseMovesStepByStep; the other tests spell out their URLs.
     */
    private static final String BASE = "/web/pro/project/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void projectIsSavedWithItsPartsAndRefusedWithoutThem() throws Exception {
        // With no paramStr the save is refused outright.
        mockMvc.perform(signedIn("/web/pro/project/saveProject.json")).andExpect(jsonPath("$.success").value(false));
        // With only a code, the message names the missing pictures, so pictures are checked first.
        mockMvc.perform(signedIn("/web/pro/project/saveProject.json").param("paramStr", "{\"projectCode\":\"PJ1\"}"))
                .andExpect(jsonPath("$.msg").value("项目图片不能为空"));
        // With pictures and specs but no property values, the message names the properties.
        mockMvc.perform(signedIn("/web/pro/project/saveProject.json").param("paramStr", "{\"projectCode\":\"PJ1\","
                        + "\"proProjectFileDomainList\":[{}],\"proProjectSpecDomainList\":[{}]}"))
                .andExpect(jsonPath("$.msg").value("项目属性不能为空"));
        // One empty object in each of the three lists is enough for the save to pass.
        mockMvc.perform(signedIn("/web/pro/project/saveProject.json").param("paramStr", "{\"projectCode\":\"PJ1\","
                        + "\"proProjectFileDomainList\":[{}],\"proProjectSpecDomainList\":[{}],\"proProjectValueDomainList\":[{}]}"))
                .andExpect(jsonPath("$.success").value(true));
        // PJ1 is a fixed code, so a total of 1 holds only while no other PJ1 project exists; the
        // delete at the end removes this one.
        String page = mockMvc.perform(signedIn("/web/pro/project/queryProjectPage.json").param("projectCode", "PJ1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // Cast to Object so String.valueOf turns the id into text whatever number type JsonPath
        // returns.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].projectId"));
        mockMvc.perform(signedIn("/web/pro/project/getProject.json").param("projectId", id))
                .andExpect(jsonPath("$.projectCode").value("PJ1"));
        mockMvc.perform(signedIn("/web/pro/project/deleteProject.json").param("projectId", id))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void customerProjectGoodsAreSavedAndReadBack() throws Exception {
        // A customer project goods record needs only its code to be saved.
        mockMvc.perform(signedIn("/web/pro/projectCsku/saveProjectCsku.json").param("projectCskuCode", "PC1"))
                .andExpect(jsonPath("$.success").value(true));
        // getProjectCskuForC answers a page, with total and list, and is read like one.
        String page = mockMvc.perform(signedIn("/web/pro/projectCsku/getProjectCskuForC.json").param("projectCskuCode", "PC1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].projectCskuId"));
        mockMvc.perform(signedIn("/web/pro/projectCsku/deleteProjectCsku.json").param("projectCskuId", id))
                .andExpect(jsonPath("$.success").value(true));
        // Total 0 after the delete shows that the record is gone.
        mockMvc.perform(signedIn("/web/pro/projectCsku/queryProjectCskuPage.json").param("projectCskuCode", "PC1"))
                .andExpect(jsonPath("$.total").value(0));
    }

    /**
     * Shelved, started and finished: each step sets the release from the one before, and only from it, so a step taken
     * again is refused and leaves the release; the page shows where the project stands.
     */
    @Test
    void releaseMovesStepByStep() throws Exception {
        // A fresh code, because the shelf step publishes goods under it and those are looked up by
        // it at the end.
        String code = newCode("PJ");
        mockMvc.perform(signedIn(BASE + "saveProject.json").param("paramStr", "{\"projectCode\":\"" + code + "\","
                        + "\"proProjectFileDomainList\":[{}],\"proProjectSpecDomainList\":[{}],\"proProjectValueDomainList\":[{}]}"))
                .andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, BASE + "queryProjectPage.json", "$.list[0].projectId", "projectCode", code);
        // Each row is route verb, expected success and the release expected afterwards. Trace:
        // Shelf gives 1; Shelf again is refused and stays 1; Over from 1 is refused; Start gives
        // 2; Start again is refused; Over gives 4; Over again and Start from 4 are refused, and 4
        // stays.
        String[][] steps = {{"Shelf", "true", "1"}, {"Shelf", "false", "1"}, {"Over", "false", "1"}, {"Start", "true", "2"},
                {"Start", "false", "2"}, {"Over", "true", "4"}, {"Over", "false", "4"}, {"Start", "false", "4"}};
        for (String[] step : steps) {
            // Both the id and the code are sent with every step.
            mockMvc.perform(signedIn(BASE + "updateProject" + step[0] + "State.json").param("projectId", id).param("projectCode", code))
                    .andExpect(jsonPath("$.success").value(Boolean.valueOf(step[1])));
            // The release is read after every step, refused ones included, which shows that a
            // refusal leaves it unchanged.
            mockMvc.perform(signedIn(BASE + "queryProjectPage.json").param("projectCode", code))
                    .andExpect(jsonPath("$.list[0].projectRelease").value(Integer.valueOf(step[2])));
        }
        // the goods that the shelf published are deleted again: other jobs read all the tenant's goods
        String goodsId = String.valueOf((Object) JsonPath.read(platform("rs.resourceGoods.queryResourceGoodsPage", "map",
                "{\"goodsCode\":\"" + code + "\"}"), "$.list[0].goodsId"));
        // The goods id comes from the platform's goods page filtered by the project's code, the
        // code the shelf step gave the goods.
        mockMvc.perform(signedIn("/web/rs/resourceGoods/deleteResourceGoods.json").param("goodsId", goodsId)).andExpect(jsonPath("$.success").value(true));
    }
}
