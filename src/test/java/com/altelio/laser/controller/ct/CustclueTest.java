package com.altelio.laser.controller.ct;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The customer leads of /web/ct, one controller per role on CustclueCon: the lead is saved as JSON text, the page
 * query returns it, get, update (JSON text), state change and delete where the role has them; then the rules of the
 * hand-out endpoints.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CustclueTest {

    @Autowired
    private MockMvc mockMvc;

    /** Saves a lead through base, finds it by its code with the page query and answers its id. */
    private String saveAndFind(String base) throws Exception {
        String code = JsonPath.read(mockMvc.perform(signedIn(base + "/saveCustclue.json").param("ctCustclueStr", "{}"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString(), "$.dataObj");
        String page = mockMvc.perform(signedIn(base + "/queryCustcluePage.json").param("custclueCode", code))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].custclueId"));
        mockMvc.perform(signedIn(base + "/getCustclue.json").param("custclueId", id))
                .andExpect(jsonPath("$.custclueId").value(Integer.valueOf(id)))
                .andExpect(jsonPath("$.tenantCode").value("00000001"));
        mockMvc.perform(signedIn(base + "/updateCustclue.json").param("ctCustclueStr", "{\"custclueId\":" + id + "}"))
                .andExpect(jsonPath("$.success").value(true));
        return id;
    }

    /** As saveAndFind, then the state change from 0 to 1 and the delete. */
    private void keeps(String base) throws Exception {
        String id = saveAndFind(base);
        mockMvc.perform(signedIn(base + "/updateCustclueState.json").param("custclueId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "/getCustclue.json").param("custclueId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(base + "/deleteCustclue.json").param("custclueId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "/getCustclue.json").param("custclueId", id)).andExpect(content().string(""));
    }

    @Test
    void customerSide() throws Exception {
        keeps("/web/ct/custclueCt");
    }

    @Test
    void dealerSide() throws Exception {
        keeps("/web/ct/custclueBk");
    }

    @Test
    void shopSide() throws Exception {
        keeps("/web/ct/custclueSh");
    }

    @Test
    void standardSalesman() throws Exception {
        keeps("/web/ct/custclueNa");
    }

    @Test
    void regionSalesman() throws Exception {
        keeps("/web/ct/custclueLa");
    }

    @Test
    void areaSalesman() throws Exception {
        keeps("/web/ct/custclueSa");
    }

    @Test
    void headquarters() throws Exception {
        saveAndFind("/web/ct/custcluePf");
    }

    @Test
    void regionManagement() throws Exception {
        saveAndFind("/web/ct/custclueReg");
    }

    @Test
    void villageManagement() throws Exception {
        saveAndFind("/web/ct/custclueVi");
    }

    @Test
    void aLeadWithoutItsTextOrAnIdIsRefused() throws Exception {
        mockMvc.perform(signedIn("/web/ct/custclueSh/saveCustclue.json").param("ctCustclueStr", ""))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/custclueSa/updateCustclue.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/custclueCt/deleteCustclue.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/custclueNa/getCustclue.json")).andExpect(content().string(""));
    }

    @Test
    void theDealerSideChangesTheStateOnlyFromAGivenOldState() throws Exception {
        mockMvc.perform(signedIn("/web/ct/custclueBk/updateCustclueState.json").param("custclueId", "1").param("dataState", "1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void theRegionHandsLeadsToAnAreaAndTheLeadTakesItsChannelAndState2() throws Exception {
        String id = saveAndFind("/web/ct/custclueReg");
        mockMvc.perform(signedIn("/web/ct/custclueReg/doDistribution.json").param("custclueIds", id).param("mschannelCode", "MS1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/custclueReg/doDistribution.json").param("custclueIds", id)
                .param("mschannelCode", "MS1").param("mschannelName", "Area one"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/ct/custclueReg/getCustclue.json").param("custclueId", id))
                .andExpect(jsonPath("$.mschannelCode").value("MS1"))
                .andExpect(jsonPath("$.mschannelName").value("Area one"))
                .andExpect(jsonPath("$.dataState").value(2));
        mockMvc.perform(signedIn("/web/ct/custclueReg/doDistribution.json").param("custclueIds", "999999")
                .param("mschannelCode", "MS1").param("mschannelName", "Area one"))
                .andExpect(jsonPath("$.msg").value("custclue is null"));
    }

    @Test
    void aDealerWithAreasGetsNoLeadOfAnotherArea() throws Exception {
        String dealer = newCode("DL");
        stored("um.uconfig.saveUconfig", "userCode", dealer, "areaCode", "AREA-OWN");
        String lead = JsonPath.read(mockMvc.perform(signedIn("/web/ct/custclueSa/saveCustclue.json").param("ctCustclueStr", "{\"areaCode\":\"AREA-OTHER\"}"))
                .andReturn().getResponse().getContentAsString(), "$.dataObj");
        String id = read(mockMvc, "/web/ct/custclueSa/queryCustcluePage.json", "$.list[0].custclueId", "custclueCode", lead);
        mockMvc.perform(signedIn("/web/ct/custclueSa/payoutToEmp.json").param("custclueIds", id).param("memberPcode", dealer).param("memberPname", "D"))
                .andExpect(jsonPath("$.msg").value("地区不匹配,无法派发给当前客户")).andExpect(jsonPath("$.dataObj[0]").value(Integer.valueOf(id)));
    }

    @Test
    @Disabled("needs stand-in: um.uconfig.queryUconfigPage for a user without kept areas")
    void aDealerWithoutAreasGetsTheLeadInState3() throws Exception {
        String dealer = newCode("DL");
        String lead = JsonPath.read(mockMvc.perform(signedIn("/web/ct/custclueSa/saveCustclue.json").param("ctCustclueStr", "{\"areaCode\":\"AREA-ANY\"}"))
                .andReturn().getResponse().getContentAsString(), "$.dataObj");
        String id = read(mockMvc, "/web/ct/custclueSa/queryCustcluePage.json", "$.list[0].custclueId", "custclueCode", lead);
        mockMvc.perform(signedIn("/web/ct/custclueSa/payoutToEmp.json").param("custclueIds", id).param("memberPcode", dealer).param("memberPname", "D"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/ct/custclueSa/getCustclue.json").param("custclueId", id))
                .andExpect(jsonPath("$.memberPcode").value(dealer)).andExpect(jsonPath("$.dataState").value(3));
    }
}
