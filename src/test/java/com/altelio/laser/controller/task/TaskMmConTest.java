package com.altelio.laser.controller.task;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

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

    /** A member's id and code are tmmId and tmmCode, the initials of TaskMm; get, update, state and delete find it. */
    @Test
    void memberIsSavedFoundUpdatedSwitchedAndDeleted() throws Exception {
        new RecordKeeper(mockMvc, "/web/task/taskMm", "TaskMm").check("taskMmId", "tmmId", "tmmCode");
    }

    @Test
    void missingIdIsRefused() throws Exception {
        mockMvc.perform(signedIn(BASE + "deleteTaskMm.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "updateTaskMmState.json").param("dataState", "1")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "getTaskMm.json")).andExpect(jsonPath("$").doesNotExist());
    }
}
