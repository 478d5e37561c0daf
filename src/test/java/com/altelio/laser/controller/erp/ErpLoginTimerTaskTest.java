/*
 * Checks that the application context registers the K3Cloud login as a fixed-rate scheduled task
 * every 200 seconds, and that calling the login directly completes without an exception.
 */
package com.altelio.laser.controller.erp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.altelio.laser.controller.erp.util.ErpLoginTimerTask;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.scheduling.config.FixedRateTask;
import org.springframework.scheduling.config.ScheduledTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;

/**
 * ErpLoginTimerTask: the start schedules the K3Cloud login every 200 s, and a run of it (a login to the K3Cloud SDK
 * stand-in) completes.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ErpLoginTimerTaskTest {

    @Autowired
    private ScheduledTaskHolder scheduledTasks;

    @Autowired
    private ErpLoginTimerTask erpLoginTimerTask;

    @Test
    void loginIsScheduledEvery200Seconds() throws Exception {
        boolean scheduled = false;
        // Scans every task the ScheduledTaskHolder reports, looking for a FixedRateTask with a
        // 200000 ms interval (200 s) whose runnable's toString names ErpLoginTimerTask.login, the
        // qualified method name a Spring scheduled-method runnable prints.
        for (ScheduledTask task : scheduledTasks.getScheduledTasks()) {
            // |= keeps the flag true once any task matches, so later non-matching tasks cannot
            // reset it.
            scheduled |= task.getTask() instanceof FixedRateTask && ((FixedRateTask) task.getTask()).getInterval() == 200000
                    && task.getTask().getRunnable().toString().contains("ErpLoginTimerTask.login");
        }
        assertTrue(scheduled);
        // Runs the login once directly; the test passes if it throws nothing.
        erpLoginTimerTask.login();
    }
}
