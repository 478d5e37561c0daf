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
        mockMvc.perform(signedIn("/web/org/employee/saveEmployee.json").param("employeeCode", employee).param("positionCode", "P9")
                .param("positionName", "主管")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/org/employee/queryEmployeePage.json").param("employeeCode", employee))
                .andExpect(jsonPath("$.list[0].positionCode").value("P9")).andExpect(jsonPath("$.list[0].positionName").value("主管"));
        String url = "/web/org/employee/updateDepartempByCode.json";
        mockMvc.perform(signedIn(url).param("params", "{\"employeeCode\":\"" + employee + "\",\"orgdepartList\":[{\"departCode\":\"D1\"}]}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(url).param("params", "{\"employeeCode\":\"" + employee + "\",\"orgdepartList\":[{\"departCode\":\"D2\"},null]}"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/org/depart/queryDepartempPageByb.json").param("employeeCode", employee))
                .andExpect(jsonPath("$.list[0].departCode").value("D1"));
    }
}
