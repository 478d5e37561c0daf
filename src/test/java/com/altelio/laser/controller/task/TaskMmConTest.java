/*
 * Checks the task-member controller under /web/task/taskMm through MockMvc. The first test saves a
 * member under a fresh random code and a chosen id, then finds it by code, reads it by that id,
 * switches its dataState and deletes it, each step reusing the id from the save. The second test
 * sends delete, state update and get with no id.
 */
package com.altelio.laser.controller.task;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/task/taskMm: the members of a task (TaskCon maps no endpoint).
 */
@SpringBootTest
@AutoConfigureMockMvc
class TaskMmConTest {

    private static final String BASE = "/web/task/taskMm/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * A member's id field is tmmId, which the stand-in does not derive from the entity TaskMm: the member is saved
     * with its id, and the stand-in cannot update it by that id, so updating is left out.
     */
    @Test
    void memberIsSavedFoundSwitchedAndDeleted() throws Exception {
        // A random code makes the page query match only this run's member, so total can be
        // expected to be 1.
        String code = "M" + UUID.randomUUID();
        // nextInt excludes its upper bound, so the id lies between 100000000 and 199999999; it is
        // sent as tmmId on save but as taskMmId on get, state update and delete.
        String id = String.valueOf(ThreadLocalRandom.current().nextInt(100000000, 200000000));
        mockMvc.perform(signedIn(BASE + "saveTaskMm.json").param("tmmId", id).param("tmmCode", code).param("userName", "demo"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryTaskMmPage.json").param("tmmCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        mockMvc.perform(signedIn(BASE + "getTaskMm.json").param("taskMmId", id)).andExpect(jsonPath("$.userName").value("demo"));
        // The state change sends both the new dataState 1 and oldDataState 0; the get that follows
        // must read 1.
        mockMvc.perform(signedIn(BASE + "updateTaskMmState.json").param("taskMmId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getTaskMm.json").param("taskMmId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteTaskMm.json").param("taskMmId", id)).andExpect(jsonPath("$.success").value(true));
        // After delete the same code query finds 0 members.
        mockMvc.perform(signedIn(BASE + "queryTaskMmPage.json").param("tmmCode", code)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void missingIdIsRefused() throws Exception {
        mockMvc.perform(signedIn(BASE + "deleteTaskMm.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "updateTaskMmState.json").param("dataState", "1")).andExpect(jsonPath("$.success").value(false));
        // A get without taskMmId yields no JSON value at the root.
        mockMvc.perform(signedIn(BASE + "getTaskMm.json")).andExpect(jsonPath("$").doesNotExist());
    }
}
