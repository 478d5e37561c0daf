/*
 * Checks the employee controller. It runs the generic record cycle of RecordKeeper on the Employee
 * endpoints, then checks that a position is kept with an employee and that department links are
 * updated by employee code. It also checks that creating an employee with a user is refused while
 * the position does not exist and succeeds once the position is saved. Every employee code and
 * phone comes from newCode, so the filtered pages see only this test's records.
 */
package com.altelio.laser.controller.org;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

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
        new RecordKeeper(mockMvc, "/web/org/employee", "Employee").check("employeeId", "employeeId", "companyCode");
    }

    /** An employee keeps the position it is saved with; a department update refused for a gap in its list keeps the links. */
    @Test
    void employeeKeepsItsPositionAndItsDepartments() throws Exception {
        String employee = newCode("T");
        // The position code and name are sent with the employee and read back unchanged on the
        // page filtered by employee code.
        mockMvc.perform(signedIn("/web/org/employee/saveEmployee.json").param("employeeCode", employee).param("positionCode", "P9")
                .param("positionName", "主管")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/org/employee/queryEmployeePage.json").param("employeeCode", employee))
                .andExpect(jsonPath("$.list[0].positionCode").value("P9")).andExpect(jsonPath("$.list[0].positionName").value("主管"));
        String url = "/web/org/employee/updateDepartempByCode.json";
        // The first update links the employee to department D1.
        mockMvc.perform(signedIn(url).param("params", "{\"employeeCode\":\"" + employee + "\",\"orgdepartList\":[{\"departCode\":\"D1\"}]}"))
                .andExpect(jsonPath("$.success").value(true));
        // A null entry in orgdepartList makes the whole update fail, and the query below still
        // shows D1 first, so the refused update did not replace the links.
        mockMvc.perform(signedIn(url).param("params", "{\"employeeCode\":\"" + employee + "\",\"orgdepartList\":[{\"departCode\":\"D2\"},null]}"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/org/depart/queryDepartempPageByb.json").param("employeeCode", employee))
                .andExpect(jsonPath("$.list[0].departCode").value("D1"));
    }

    /** An employee and operator refused for a position that the position table lacks leave no user behind: the phone is added once the position is there. */
    @Test
    void employeeRefusedForAnUnknownPositionLeavesNoUserBehind() throws Exception {
        String phone = newCode("139");
        String position = newCode("POS");
        String url = "/web/org/employee/saveEmployeeByUser.json";
        // The position code is fresh, so it is not in the position table and the save is refused.
        mockMvc.perform(signedIn(url).param("employeePhone", phone).param("companyCode", "C0001").param("positionCode", position))
                .andExpect(jsonPath("$.success").value(false));
        // No employee carries the phone after the refusal.
        mockMvc.perform(signedIn("/web/org/employee/queryEmployeePage.json").param("employeePhone", phone)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn("/web/org/position/savePosition.json").param("companyCode", "C0001").param("positionCode", position)
                .param("roleCode", "R1")).andExpect(jsonPath("$.success").value(true));
        // Once the position is saved, the same request succeeds and exactly one employee has the
        // phone, so the refused attempt left nothing that blocks or duplicates it.
        mockMvc.perform(signedIn(url).param("employeePhone", phone).param("companyCode", "C0001").param("positionCode", position))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/org/employee/queryEmployeePage.json").param("employeePhone", phone)).andExpect(jsonPath("$.total").value(1));
    }
}
