/*
 * Exercises the customer and customer-employee endpoints of /web/ct/custrel through MockMvc in a
 * full Spring Boot context. Each save is sent with no parameters and answers the new code in
 * dataObj, which the page query and the lookups by code then use. The saved records are expected
 * to carry user code U0001 and tenant 00000001 even though neither is sent.
 */
package com.altelio.laser.controller.ct;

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
 * page query and by its code, with that user; customer-employee relations likewise.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CustrelTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void aCustomerIsSavedForTheSignedInUserAndFoundByItsCode() throws Exception {
        // dataObj holds the generated customer code, which the queries below use as their only
        // filter.
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/ct/custrel/saveCustrel.json"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString(), "$.dataObj");
        mockMvc.perform(signedIn("/web/ct/custrel/queryCustrelPage.json").param("custrelCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].userCode").value("U0001"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        mockMvc.perform(signedIn("/web/ct/custrel/getCustrelByCode.json").param("custrelCode", code))
                .andExpect(jsonPath("$.custrelCode").value(code));
        // The ByThree lookup is checked only on userCode, which is expected to be U0001 as on the
        // page row.
        mockMvc.perform(signedIn("/web/ct/custrel/getCustrelByCodeByThree.json").param("custrelCode", code))
                .andExpect(jsonPath("$.userCode").value("U0001"));
        // Without custrelCode, the lookup answers an empty body.
        mockMvc.perform(signedIn("/web/ct/custrel/getCustrelByCode.json")).andExpect(content().string(""));
    }

    @Test
    void aCustomerEmployeeRelationIsSavedAndPaged() throws Exception {
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/ct/custrel/saveCustrelEmp.json"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString(), "$.dataObj");
        // Exactly one relation is expected for the new code, carrying tenant 00000001.
        mockMvc.perform(signedIn("/web/ct/custrel/queryCustrelEmpPage.json").param("custrelEmpCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        // A delete with no id is refused with the literal msg null.
        mockMvc.perform(signedIn("/web/ct/custrel/deleteCustrelEmp.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }
}
