/*
 * Integration test taking one company through its whole cycle on /web/uname/cmCompany with
 * MockMvc: save, page query, update, state change, get and delete. The id comes from the page
 * answer and is reused by each later request. The name Acme is fixed rather than freshly
 * generated, so the total of 1 holds only if no other Acme company is kept.
 */
package com.altelio.laser.controller.uname.controller;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class CmCompanyConTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void savedCompanyIsQueriedUpdatedStateChangedAndDeleted() throws Exception {
        // The save sends only companyName. tenantCode and dataState 0 are expected in the query
        // answer below, so the controller fills them in.
        mockMvc.perform(signedIn("/web/uname/cmCompany/saveCmCompany.json").param("companyName", "Acme"))
                .andExpect(jsonPath("$.success").value(true));
        // The answer body is kept as a string so the company id can be read from it after the JSON
        // path checks pass.
        String page = mockMvc.perform(signedIn("/web/uname/cmCompany/queryCmCompanyPage.json").param("companyName", "Acme"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andExpect(jsonPath("$.list[0].dataState").value(0))
                .andReturn().getResponse().getContentAsString();
        // JsonPath.read is cast to Integer, so companyId must come back as a JSON integer.
        // String.valueOf then turns it into a request parameter.
        String id = String.valueOf((Integer) JsonPath.read(page, "$.list[0].companyId"));

        mockMvc.perform(signedIn("/web/uname/cmCompany/updateCmCompany.json").param("companyId", id).param("companyName", "Acme Ltd"))
                .andExpect(jsonPath("$.success").value(true));
        // The update takes the id as companyId, but state change, get and delete take it in a
        // parameter named saveCmCompanyBatch.
        mockMvc.perform(signedIn("/web/uname/cmCompany/updateCmCompanyState.json")
                        .param("saveCmCompanyBatch", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // The name checked is the one set by the update, and dataState 1 is the one set just
        // above.
        mockMvc.perform(signedIn("/web/uname/cmCompany/getCmCompany.json").param("saveCmCompanyBatch", id))
                .andExpect(jsonPath("$.companyName").value("Acme Ltd"))
                .andExpect(jsonPath("$.dataState").value(1));

        mockMvc.perform(signedIn("/web/uname/cmCompany/deleteCmCompany.json").param("saveCmCompanyBatch", id))
                .andExpect(jsonPath("$.success").value(true));
        // The query uses the updated name, so a total of 0 shows the renamed record is gone, not
        // just the old name.
        mockMvc.perform(signedIn("/web/uname/cmCompany/queryCmCompanyPage.json").param("companyName", "Acme Ltd"))
                .andExpect(jsonPath("$.total").value(0));
    }
}
