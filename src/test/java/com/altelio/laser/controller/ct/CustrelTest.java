/*
 * Checks the customer relation endpoints under /web/ct/custrel through MockMvc. Each save answers
 * its new code in dataObj. The tests then find the record by that code through the page query and
 * the by-code lookups, and check the fields the server fills from the signed-in user. The last
 * test saves an employee through the org endpoint and two customers sharing one phone. It checks
 * that filtering by userinfoCode returns only one of them, with its employee, department and
 * company, and that the by-employee lookup answers that employee.
 */
package com.altelio.laser.controller.ct;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The customer service of /web/ct/custrel (ctCustrelCon): a customer saved by the signed-in user is found by the
 * page query and by its code, with that user; customer-employee relations likewise. A customer keeps its member,
 * employee, department and company, and leads its member to its employee.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CustrelTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void aCustomerIsSavedForTheSignedInUserAndFoundByItsCode() throws Exception {
        // The save needs no parameters to succeed, and the code it answers is the only key the
        // later lookups use.
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/ct/custrel/saveCustrel.json"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString(), "$.dataObj");
        // No parameter carried userCode or tenantCode, so U0001 and the tenant must come from the
        // signed-in session.
        mockMvc.perform(signedIn("/web/ct/custrel/queryCustrelPage.json").param("custrelCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].userCode").value("U0001"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        mockMvc.perform(signedIn("/web/ct/custrel/getCustrelByCode.json").param("custrelCode", code))
                .andExpect(jsonPath("$.custrelCode").value(code));
        // The ByThree lookup must also answer the signed-in user's code for the same customer.
        mockMvc.perform(signedIn("/web/ct/custrel/getCustrelByCodeByThree.json").param("custrelCode", code))
                .andExpect(jsonPath("$.userCode").value("U0001"));
        // Without custrelCode the lookup answers an empty body.
        mockMvc.perform(signedIn("/web/ct/custrel/getCustrelByCode.json")).andExpect(content().string(""));
    }

    @Test
    void aCustomerEmployeeRelationIsSavedAndPaged() throws Exception {
        // The relation's code is read from dataObj and used to page the relation.
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/ct/custrel/saveCustrelEmp.json"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString(), "$.dataObj");
        mockMvc.perform(signedIn("/web/ct/custrel/queryCustrelEmpPage.json").param("custrelEmpCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        // A delete without a relation id is refused with the literal message null.
        mockMvc.perform(signedIn("/web/ct/custrel/deleteCustrelEmp.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void aCustomerKeepsItsMemberEmployeeDepartmentAndCompanyAndLeadsItsMemberToItsEmployee() throws Exception {
        // The employee and the phone are fresh codes, so the phone filter matches only the two
        // customers saved here.
        String employee = newCode("E");
        String phone = newCode("P");
        mockMvc.perform(signedIn("/web/org/employee/saveEmployee.json").param("employeeCode", employee).param("employeeName", "Eve"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/ct/custrel/saveCustrel.json").param("custrelName", "Acme").param("custrelPhone", phone)
                .param("userinfoCode", "P0001").param("userinfoCompname", "Demo Company").param("employeeCode", employee)
                .param("employeeName", "Eve").param("departCode", "D1").param("departName", "Sales").param("companyCode", "C1")
                .param("companyShortname", "Co")).andExpect(jsonPath("$.success").value(true));
        // The second customer shares the phone but has another userinfoCode, so the userinfoCode
        // filter below must leave only the first.
        mockMvc.perform(signedIn("/web/ct/custrel/saveCustrel.json").param("custrelName", "Other").param("custrelPhone", phone)
                .param("userinfoCode", "UI-OTHER")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/ct/custrel/queryCustrelPage.json").param("custrelPhone", phone).param("userinfoCode", "P0001"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].custrelName").value("Acme"))
                .andExpect(jsonPath("$.list[0].userinfoCompname").value("Demo Company"))
                .andExpect(jsonPath("$.list[0].employeeName").value("Eve"))
                .andExpect(jsonPath("$.list[0].departName").value("Sales"))
                .andExpect(jsonPath("$.list[0].companyShortname").value("Co"));
        // With no parameters, the lookup answers the employee of the customer saved above for
        // userinfoCode P0001.
        mockMvc.perform(signedIn("/web/ct/custrel/getCustrelByEmployee.json")).andExpect(jsonPath("$.employeeCode").value(employee));
    }
}
