/*
 * Exercises the Tmcm platform routes for products and tenants. A product saved through Tmcm is
 * found by code on the Proapp page route and its id is fed back to Tmcm's get, so the two
 * controllers must see the same product records. The tenant test saves the same product code
 * twice, first with and then without a tenantCode.
 */
package com.altelio.laser.controller.tm;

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
 * /web/tm/Tmcm (TmCmCon): the platform's view of tenants and their products; a tenant other than the platform that
 * registers again updates its record.
 */
@SpringBootTest
@AutoConfigureMockMvc
class TmCmTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void platformSavesAProductAndReadsItBack() throws Exception {
        mockMvc.perform(signedIn("/web/tm/Tmcm/saveProappForPlate.json").param("proappCode", "PA-PLATE"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/tm/Proapp/queryProappPage.json").param("proappCode", "PA-PLATE"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // The cast to Object makes String.valueOf take its object overload for whatever type
        // JsonPath returns for the id.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].proappId"));
        mockMvc.perform(signedIn("/web/tm/Tmcm/getProappForPlate.json").param("proappId", id))
                .andExpect(jsonPath("$.proappCode").value("PA-PLATE"));
        // A get without proappId answers with an empty body.
        mockMvc.perform(signedIn("/web/tm/Tmcm/getProappForPlate.json")).andExpect(content().string(""));
    }

    @Test
    void aTenantRegisteredTwiceIsUpdatedTheSecondTime() throws Exception {
        mockMvc.perform(signedIn("/web/tm/Tmcm/saveTenantForPlate.json").param("proappCode", "PA1").param("tenantCode", "00000001"))
                .andExpect(jsonPath("$.success").value(true));
        // The second save names no tenant, yet its dataObj is 00000001, the tenant code of the
        // first save and the tenant these signed-in requests carry in the other tests.
        mockMvc.perform(signedIn("/web/tm/Tmcm/saveTenantForPlate.json").param("proappCode", "PA1"))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.dataObj").value("00000001"));
    }
}
