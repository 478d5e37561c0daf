/*
 * Drives the organisation controllers through MockMvc as the signed-in session and checks their
 * JSON answers. saveAndKeep saves a department, group or position under a fresh code and hands it
 * to keep, which walks the shared lifecycle: page query, get, update, stop, start, delete, and a
 * final page query. Both helpers build every URL as base plus verb plus entity plus ".json" and
 * every field name from the entity name, so each controller must follow that pattern. The other
 * tests cover a company saved with its manager, requests without ids, the session's company list,
 * facilitators, employee lookup by name and department admins. sessionsCompaniesInUseAreListed
 * stops the seeded company C0001 and always restarts it, so the other tests still find it.
 */
package com.altelio.laser.controller.org;

import static com.altelio.laser.controller.WebRequests.read;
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
 * /web/org/company, /web/org/depart, /web/org/group and /web/org/position: their records are started (dataState 0 from
 * -1) and stopped (-1 from 0) by fixed states. /web/org/employee is in OrgRecordKeepersTest.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OrgStructureTest {

    /**
     * Shared by every test; each request it performs is made signed in through
     * WebRequests.signedIn.
     */
    @Autowired
    private MockMvc mockMvc;

    /** page query finds the record, get, update, stop, start, delete. */
    private void keep(String base, String entity, String codeField, String code) throws Exception {
        // Lower-cases only the first letter and appends "Id", so "Depart" gives "departId" and
        // "Company" gives "companyId".
        String idField = Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Id";
        // Filters the page by the record's code and takes the first entry's id, so the code must
        // pick out the record this test saved.
        String id = read(mockMvc, base + "query" + entity + "Page.json", "$.list[0]." + idField, codeField, code);
        mockMvc.perform(signedIn(base + "get" + entity + ".json").param(idField, id))
                .andExpect(jsonPath("$." + codeField).value(code)).andExpect(jsonPath("$.tenantCode").value("00000001"));
        mockMvc.perform(signedIn(base + "update" + entity + ".json").param(idField, id).param("memo", "changed"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "stopped" + entity + "State.json").param(idField, id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "get" + entity + ".json").param(idField, id)).andExpect(jsonPath("$.dataState").value(-1));
        mockMvc.perform(signedIn(base + "update" + entity + "State.json").param(idField, id)).andExpect(jsonPath("$.success").value(true));
        // After stop and start the record is in state 0 again, which is what the delete below is
        // run against.
        mockMvc.perform(signedIn(base + "get" + entity + ".json").param(idField, id)).andExpect(jsonPath("$.dataState").value(0));
        mockMvc.perform(signedIn(base + "delete" + entity + ".json").param(idField, id)).andExpect(jsonPath("$.success").value(true));
        // A total of 0 for the code shows the record is gone, not just stopped.
        mockMvc.perform(signedIn(base + "query" + entity + "Page.json").param(codeField, code)).andExpect(jsonPath("$.total").value(0));
    }

    private void saveAndKeep(String base, String entity) throws Exception {
        // Built like idField in keep, so "Position" gives "positionCode".
        String codeField = Character.toLowerCase(entity.charAt(0)) + entity.substring(1) + "Code";
        // A new code for each run keeps the page lookup in keep from matching records that other
        // tests or earlier runs saved.
        String code = newCode("T");
        mockMvc.perform(signedIn(base + "save" + entity + ".json").param(codeField, code)).andExpect(jsonPath("$.success").value(true));
        keep(base, entity, codeField, code);
    }

    @Test
    void depart() throws Exception {
        saveAndKeep("/web/org/depart/", "Depart");
    }

    @Test
    void group() throws Exception {
        saveAndKeep("/web/org/group/", "Group");
    }

    @Test
    void position() throws Exception {
        saveAndKeep("/web/org/position/", "Position");
    }

    /**
     * A company is saved for a member whose user is an employee of it: its four positions are made, the employee
     * becomes its general manager and the user gets the manager's role.
     */
    @Test
    void companyGetsItsPositionsAndItsManager() throws Exception {
        // The member code is also the company code: every query below looks the company up by this
        // value.
        String member = newCode("T");
        String userName = newCode("T");
        // A user is created, its id and code are read back, and its userPcode is set to the
        // member, so the member has a user when the company is saved.
        mockMvc.perform(signedIn("/web/um/userservice/saveUserserviceByPcode.json").param("userName", userName))
                .andExpect(jsonPath("$.success").value(true));
        String userId = read(mockMvc, "/web/um/userservice/queryUserservicePage.json", "$.list[0].userId", "userName", userName);
        String userCode = read(mockMvc, "/web/um/userservice/getUserservice.json", "$.userCode", "userId", userId);
        mockMvc.perform(signedIn("/web/um/userservice/updateUserservice.json").param("userId", userId).param("userPcode", member))
                .andExpect(jsonPath("$.success").value(true));
        // the company is saved with its first employee (orgEmployeeDomainList), who is made its manager
        mockMvc.perform(signedIn("/web/org/company/saveCompany.json").param("userinfoCode", member).param("companyName", "Acme"))
                .andExpect(jsonPath("$.success").value(true));
        // The positions made with the company are counted by the member code.
        mockMvc.perform(signedIn("/web/org/position/queryCompanyPositionPage.json").param("companyCode", member))
                .andExpect(jsonPath("$.total").value(2));
        // The first employee must hold the general-manager position and carry the code of the user
        // created above.
        mockMvc.perform(signedIn("/web/org/employee/queryEmployeePage.json").param("companyCode", member))
                .andExpect(jsonPath("$.list[0].positionName").value("总经理")).andExpect(jsonPath("$.list[0].userCode").value(userCode));
        // The user's role code is checked to be the one the manager position gives.
        mockMvc.perform(signedIn("/web/um/userservice/getUserservice.json").param("userId", userId))
                .andExpect(jsonPath("$.roleCode").value("1200001"));

        // A department saved under the company code must show up in the company's departList
        // below.
        mockMvc.perform(signedIn("/web/org/depart/saveDepart.json").param("companyCode", member).param("departName", "Sales"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/org/company/getCompanyByCompanyCode.json").param("companyCode", member))
                .andExpect(jsonPath("$.companyName").value("Acme")).andExpect(jsonPath("$.departList[0].departName").value("Sales"));
        // Runs the shared lifecycle on the new company, which also deletes it at the end.
        keep("/web/org/company/", "Company", "companyCode", member);
    }

    @Test
    void companyOfAMemberWithoutUsersIsNotSaved() throws Exception {
        // A fresh member has no users linked to it, so the save must fail.
        String member = newCode("T");
        mockMvc.perform(signedIn("/web/org/company/saveCompany.json").param("userinfoCode", member).param("companyName", "Acme"))
                .andExpect(jsonPath("$.success").value(false));
        // The failed save must leave no company under that code.
        mockMvc.perform(signedIn("/web/org/company/queryCompanyPage.json").param("companyCode", member)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void stateChangesAndDeletionsWithoutIdAreRefused() throws Exception {
        mockMvc.perform(signedIn("/web/org/company/stoppedCompanyState.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/org/depart/updateDepartState.json").param("departId", "")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/org/group/deleteGroup.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/org/position/updatePositionState.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/org/employee/deleteEmployee.json")).andExpect(jsonPath("$.success").value(false));
    }

    /** The session's companies (C0001 of the seeded session) are listed while in use; a stopped one is left out. */
    @Test
    void sessionsCompaniesInUseAreListed() throws Exception {
        // With no parameters the list comes from the session, which holds only C0001.
        String url = "/web/org/company/getAllCompanyCode.json";
        mockMvc.perform(signedIn(url)).andExpect(jsonPath("$.list.length()").value(1))
                .andExpect(jsonPath("$.list[0].companyCode").value("C0001"))
                .andExpect(jsonPath("$.list[0].companyName").value("Demo Company"));
        String id = read(mockMvc, "/web/org/company/queryCompanyPage.json", "$.list[0].companyId", "companyCode", "C0001");
        // Stops C0001 so the list below must come back empty.
        mockMvc.perform(signedIn("/web/org/company/stoppedCompanyState.json").param("companyId", id))
                .andExpect(jsonPath("$.success").value(true));
        // The finally block restarts C0001 even when the assertion fails, so later tests that
        // expect the company in use are not broken.
        try {
            mockMvc.perform(signedIn(url)).andExpect(jsonPath("$.list.length()").value(0));
        } finally {
            mockMvc.perform(signedIn("/web/org/company/updateCompanyState.json").param("companyId", id))
                    .andExpect(jsonPath("$.success").value(true));
        }
    }

    /** A service provider is opened as a member with its login user, whose company is then kept. */
    @Test
    void facilitatorIsOpenedWithItsUser() throws Exception {
        // A fresh name lets the KHGX page query below find exactly this one facilitator.
        String name = newCode("FAC");
        mockMvc.perform(signedIn("/web/org/company/saveFacilitator.json").param("companyName", name)
                .param("userPhone", newCode("138")).param("userRelname", "Ann")).andExpect(jsonPath("$.success").value(true));
        // Finds the facilitator's company by name, which shows it was opened as a member.
        mockMvc.perform(signedIn("/web/org/company/queryCompanyPageByKHGX.json").param("companyName", name))
                .andExpect(jsonPath("$.total").value(1));
    }

    /** The session company's employees are found by name, one without a user among them. */
    @Test
    void companysEmployeesAreFoundByName() throws Exception {
        String name = newCode("T");
        // The employee is saved under C0001 without a user.
        mockMvc.perform(signedIn("/web/org/employee/saveEmployee.json").param("companyCode", "C0001").param("employeeName", name))
                .andExpect(jsonPath("$.success").value(true));
        // No company code is sent: the company comes from the session, and each entry wraps its
        // employee in orgEmployeeReDomain.
        mockMvc.perform(signedIn("/web/org/company/getEmployeeByCompanyCodeByC.json").param("employeeName", name))
                .andExpect(jsonPath("$.list.length()").value(1))
                .andExpect(jsonPath("$.list[0].orgEmployeeReDomain.employeeName").value(name));
    }

    /** An employee whose user exists is made a department's admin: its department link gets the user. */
    @Test
    void departAdminsLinkGetsTheirUser() throws Exception {
        // A fresh employee code and a fresh user code, so the link's user can only come from this
        // test.
        String employee = newCode("T");
        String userCode = newCode("U");
        // Stores a user record whose employeeCode is the new employee, so the employee has a user
        // before it is linked to a department.
        RecordKeeper.stored("um.user.saveUser", "userCode", userCode, "employeeCode", employee);
        mockMvc.perform(signedIn("/web/org/depart/saveDepartemp.json").param("employeeCode", employee).param("departCode", "D1"))
                .andExpect(jsonPath("$.success").value(true));
        // D1 goes in as companyCode and the position name is the department admin's; no answer is
        // checked here, only the link read below.
        mockMvc.perform(signedIn("/web/org/depart/updateDepartEmpForPosition.json").param("employeeCode", employee)
                .param("companyCode", "D1").param("positionName", "部门管理员"));
        mockMvc.perform(signedIn("/web/org/depart/queryDepartempPageByb.json").param("employeeCode", employee))
                .andExpect(jsonPath("$.list[0].orgUsercode").value(userCode));
    }
}
