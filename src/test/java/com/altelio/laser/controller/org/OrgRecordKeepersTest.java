/*
 * Runs the shared RecordKeeper round against /web/org/employee for the Employee entity, with
 * MockMvc driving the whole Spring Boot application in-process.
 */
package com.altelio.laser.controller.org;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/org controllers that keep one kind of record each: orgEmployeeCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OrgRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void employee() throws Exception {
        // employeeId fills both first places and companyCode comes last, where the other keepers
        // here mostly pass their own entity's code field.
        new RecordKeeper(mockMvc, "/web/org/employee", "Employee").check("employeeId", "employeeId", "companyCode");
    }
}
