/*
 * Drives the supplier and supplier-qualification endpoints through MockMvc against the full Spring
 * context, with every request built by signedIn so the controllers see one signed-in user. The
 * supplier test saves a row over HTTP, finds it by its random code, reads its id out of the page
 * JSON and fetches it by that id. The qualification test writes rows straight through the
 * repository and then pages them over HTTP.
 */
package com.altelio.laser.controller.rec;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.facade.rec.domain.UmUserinfoQuaReDomain;
import com.altelio.laser.controller.facade.rec.repository.UmUserInfoQuaRepository;
import com.jayway.jsonpath.JsonPath;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/rec/umUserInfo (UmUserInfoCon) and /web/rec/umUserInfoQua (UmUserInfoQuaCon): the supplier list of the
 * library and the suppliers' qualifications.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UmUserInfoTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private UmUserInfoQuaRepository umUserInfoQuaRepository;

    /** The signed-in user is written down as the employee who entered the supplier. */
    @Test
    void supplierInfoIsSavedFoundAndRead() throws Exception {
        String base = "/web/rec/umUserInfo/";
        // A random 8-character suffix keeps the code unique, so the page query filtered by it can
        // expect a total of exactly 1 whatever rows other runs left behind.
        String code = "UI" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn(base + "saveUmUserInfo.json")
                .param("paramStr", "{\"userinfoCode\":\"" + code + "\",\"userinfoCompname\":\"Acme\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The employee and tenant fields are not in the saved JSON, so these checks show that the
        // save filled them in from the signed-in user.
        String page = mockMvc.perform(signedIn(base + "queryUmUserInfoPage.json").param("userinfoCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].employeeName").value("demo"))
                .andExpect(jsonPath("$.list[0].employeeCode").value("U0001"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andReturn().getResponse().getContentAsString();
        // The cast makes Java pick String.valueOf(Object), which turns a numeric id into its
        // decimal text for the next request parameter, instead of letting the generic return type
        // be inferred for another overload.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].userinfoId"));
        mockMvc.perform(signedIn(base + "getUmUserInfo.json").param("userinfoId", id))
                .andExpect(jsonPath("$.userinfoCompname").value("Acme"));
        // With no paramStr the save is refused with msg equal to the text null, and a get with no
        // id answers an empty body.
        mockMvc.perform(signedIn(base + "saveUmUserInfo.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(base + "getUmUserInfo.json")).andExpect(content().string(""));
    }

    @Test
    void qualificationsArePaged() throws Exception {
        String code = "UQ" + UUID.randomUUID().toString().substring(0, 8);
        UmUserinfoQuaReDomain qua = new UmUserinfoQuaReDomain();
        qua.setUserinfoCode(code);
        qua.setUserinfoQuaKey("serverTypes");
        qua.setUserinfoQuaVaule("install:1");
        qua.setTenantCode("00000001");
        umUserInfoQuaRepository.saveUmUserInfoQua(qua);
        // one more saved in a batch is kept as a qualification too
        umUserInfoQuaRepository.saveUmUserInfoQuaBatch(Collections.singletonList(qua));
        // Both saves above carry the same code, so the page for it totals 2.
        mockMvc.perform(signedIn("/web/rec/umUserInfoQua/queryUmUserInfoQuaPage.json").param("userinfoCode", code))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].userinfoQuaVaule").value("install:1"));
    }
}
