/*
 * Checks the recruit-company endpoints as the signed-in user through MockMvc: a save, a page query
 * by user name, a read by id and a delete. The steps must run in this order because the id comes
 * from the first row of the page query. The save sends its own company code and user code, and the
 * later checks show the controller replaced both.
 */
package com.altelio.laser.controller.qt;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.matchesPattern;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/qt/recruitCompany (QtRecruitCompanyCon): the company is kept under a code of its own and as the signed-in
 * user's.
 */
@SpringBootTest
@AutoConfigureMockMvc
class QtRecruitCompanyTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void companyGetsItsOwnCodeAndTheUser() throws Exception {
        // MINE and OTHER are sent only so the checks below can show that neither was kept.
        mockMvc.perform(signedIn("/web/qt/recruitCompany/saveRecruitCompany.json").param("recruitCompanyCode", "MINE")
                .param("userCode", "OTHER")).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/qt/recruitCompany/queryRecruitCompanyPage.json").param("userName", "demo"))
                .andExpect(jsonPath("$.list[0].userCode").value("U0001"))
                .andReturn().getResponse().getContentAsString();
        // The cast to Object makes String.valueOf use its Object overload, so the JSON number
        // becomes its decimal text.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].recruitCompanyId"));
        // matchesPattern with \d+ needs the whole code to be digits, so the code MINE sent above
        // cannot match.
        mockMvc.perform(signedIn("/web/qt/recruitCompany/getRecruitCompany.json").param("recruitCompanyId", id))
                .andExpect(jsonPath("$.recruitCompanyCode", matchesPattern("\\d+")));
        mockMvc.perform(signedIn("/web/qt/recruitCompany/deleteRecruitCompany.json").param("recruitCompanyId", id))
                .andExpect(jsonPath("$.success").value(true));
    }
}
