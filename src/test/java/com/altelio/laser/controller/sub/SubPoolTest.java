/*
 * Drives the recruitment pool controller through MockMvc as a signed-in member. One test publishes
 * a recruitment, enrolls to it through the enrollment route, reads it back through the page and
 * the single view, changes its name and state, and deletes it. Other tests check the answers to
 * missing parameters, the counts by state, and the subscription-pool and scheduler routes. The
 * tests share only the application's store, so each keys its rows by a random code or type and
 * expects counts of its own rows alone.
 */
package com.altelio.laser.controller.sub;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/sub/pool: the recruitments (RecruitCon).
 */
@SpringBootTest
@AutoConfigureMockMvc
class SubPoolTest {

    /**
     * Ends with a slash, so each route name is appended to it directly.
     */
    private static final String BASE = "/web/sub/pool/";

    @Autowired
    private MockMvc mockMvc;

    /** The publisher is the signed-in member; the page counts each recruitment's enrollments and approved ones. */
    @Test
    void recruitmentIsPublishedCountedChangedAndRemoved() throws Exception {
        // "RC" plus the first eight characters of a random UUID, e.g. "RC1f3a9c2e", so the page
        // query by this code matches only this run's recruitment and total 1 holds even if earlier
        // runs left rows behind.
        String code = "RC" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn(BASE + "saveRecruit.json").param("paramStr", "{\"recruitCode\":\"" + code + "\",\"recruitName\":\"Welders\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The enrollment goes through another controller's route, keyed by the same recruitCode;
        // it is what makes recruitEnrollCount 1 on the page, while recruitEnrollQstate stays 0
        // because nothing approves it.
        mockMvc.perform(signedIn("/web/rec/recruitEnroll/saveDemandEnroll.json")
                .param("paramStr", "{\"recruitCode\":\"" + code + "\",\"memberBcode\":\"P0002\"}"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(BASE + "queryRecruitPage.json").param("recruitCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberBcode").value("P0001"))
                .andExpect(jsonPath("$.list[0].recruitEnrollCount").value(1))
                .andExpect(jsonPath("$.list[0].recruitEnrollQstate").value(0))
                .andReturn().getResponse().getContentAsString();
        // JsonPath.read is generic, so the cast to Object makes String.valueOf bind to its Object
        // overload rather than the char[] one; a numeric id such as 42 becomes "42".
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].recruitId"));
        mockMvc.perform(signedIn(BASE + "getRecruit.json").param("recruitId", id))
                .andExpect(jsonPath("$.recruitName").value("Welders"))
                .andExpect(jsonPath("$.recRecruitEnrollList[0].recruitCode").value(code));
        mockMvc.perform(signedIn(BASE + "updateRecruit.json").param("recruitId", id).param("recruitName", "Fitters"))
                .andExpect(jsonPath("$.success").value(true));
        // The state change carries oldDataState 0 alongside dataState 1, and the following read
        // expects both the new name and dataState 1.
        mockMvc.perform(signedIn(BASE + "updateRecruitState.json").param("recruitId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getRecruit.json").param("recruitId", id))
                .andExpect(jsonPath("$.recruitName").value("Fitters")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteRecruit.json").param("recruitId", id)).andExpect(jsonPath("$.success").value(true));
        // Querying the same code after the delete gives total 0, which shows the row is gone and
        // not only hidden from the single view.
        mockMvc.perform(signedIn(BASE + "queryRecruitPage.json").param("recruitCode", code)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void missingParametersGetTheControllersAnswers() throws Exception {
        // These routes answer msg "null" when their parameters are absent, while the single view
        // answers with an empty body.
        mockMvc.perform(signedIn(BASE + "saveRecruit.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateRecruitState.json").param("dataState", "1")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "deleteRecruit.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "getRecruit.json")).andExpect(content().string(""));
    }

    /** The counts are of the tenant's recruitments in state 0, of the type asked for. */
    @Test
    void countsAreOfTheTenantsNewRecruitments() throws Exception {
        // A random type, so queryCountByState1 for it can only count the one recruitment saved
        // below.
        String type = "T" + UUID.randomUUID().toString().substring(0, 8);
        // queryCountByState takes no type, so it counts every state-0 recruitment of the tenant;
        // reading it before the save makes the check relative, e.g. "7" before means "8" is
        // expected after, whatever rows already exist.
        int before = Integer.parseInt(JsonPath.read(mockMvc.perform(signedIn(BASE + "queryCountByState.json"))
                .andReturn().getResponse().getContentAsString(), "$.dataObj"));
        mockMvc.perform(signedIn(BASE + "saveRecruit.json").param("paramStr", "{\"recruitType\":\"" + type + "\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryCountByState1.json").param("recruitType", type)).andExpect(jsonPath("$.dataObj").value("1"));
        mockMvc.perform(signedIn(BASE + "queryCountByState.json")).andExpect(jsonPath("$.dataObj").value(String.valueOf(before + 1)));
    }

    /**
     * The pool answers the platform's count of subscriptions switched, unchanged (none is kept here); the scheduler runs
     * and its controller answers no body.
     */
    @Test
    void subscriptionPoolIsSwitchedAndItsSchedulerRun() throws Exception {
        // The pool route answers a bare "0", not a JSON object.
        mockMvc.perform(signedIn(BASE + "querySubPool.json")).andExpect(content().string("0"));
        mockMvc.perform(signedIn(BASE + "scheduler.json")).andExpect(content().string(""));
    }
}
