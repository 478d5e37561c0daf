/*
 * Runs the life cycle of customer leads against each role's controller path, and then checks the
 * rules of the hand-out endpoints. save posts the lead as JSON text in ctCustclueStr and reads its
 * new code from dataObj. saveAndFind pages by that code, takes the id, then checks get and update.
 * keeps goes on to the state change and the delete. Roles that are checked only up to update use
 * saveAndFind alone. Later tests check the refusal of calls without their text or id, the
 * own-leads filter of the list pages, and which leads a hand-out gives to a dealer by area.
 */
package com.altelio.laser.controller.ct;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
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
 * The customer leads of /web/ct, one controller per role on CustclueCon: the lead is saved as JSON text, the page
 * query returns it, get, update (JSON text), state change and delete where the role has them; then the rules of the
 * hand-out endpoints. A lead is saved as the signed-in user's (customer U0001, shop P0001, dealer P0001), since the
 * customer, shop and dealer sides list only their own leads.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CustclueTest {

    /**
     * The fragment has no braces, so it can be joined with further fields after a comma. Its
     * member codes are the signed-in user's, so the pages that list only the user's own leads
     * include the lead.
     */
    private static final String OWN = "\"memberUcode\":\"U0001\",\"memberCode\":\"P0001\",\"memberPcode\":\"P0001\"";

    @Autowired
    private MockMvc mockMvc;

    /** Saves a lead of these JSON fields through base and answers its code. */
    private String save(String base, String fields) throws Exception {
        // The fields are wrapped in braces to make one JSON object. The save must report success,
        // and its dataObj carries the new lead code.
        return JsonPath.read(mockMvc.perform(signedIn(base + "/saveCustclue.json").param("ctCustclueStr", "{" + fields + "}"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString(), "$.dataObj");
    }

    /** Saves a lead through base, finds it by its code with the page query and answers its id. */
    private String saveAndFind(String base) throws Exception {
        String code = save(base, OWN);
        // The lead code was just made by the save, so the page query must find exactly one row.
        String page = mockMvc.perform(signedIn(base + "/queryCustcluePage.json").param("custclueCode", code))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // The cast makes the compiler choose String.valueOf(Object). Without it, the generic
        // result of JsonPath.read could be inferred as char[] and fail at run time on the numeric
        // id.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].custclueId"));
        mockMvc.perform(signedIn(base + "/getCustclue.json").param("custclueId", id))
                .andExpect(jsonPath("$.custclueId").value(Integer.valueOf(id)))
                .andExpect(jsonPath("$.tenantCode").value("00000001"));
        // An update whose text carries only the id must still succeed.
        mockMvc.perform(signedIn(base + "/updateCustclue.json").param("ctCustclueStr", "{\"custclueId\":" + id + "}"))
                .andExpect(jsonPath("$.success").value(true));
        return id;
    }

    /** As saveAndFind, then the state change from 0 to 1 and the delete. */
    private void keeps(String base) throws Exception {
        String id = saveAndFind(base);
        // A saved lead starts in state 0, so oldDataState 0 lets the change to 1 through; without
        // an old state the change is refused.
        mockMvc.perform(signedIn(base + "/updateCustclueState.json").param("custclueId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "/getCustclue.json").param("custclueId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(base + "/deleteCustclue.json").param("custclueId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, get answers an empty body rather than a lead.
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
        // Each refusal answers success false with the literal text null as its message.
        mockMvc.perform(signedIn("/web/ct/custclueSh/saveCustclue.json").param("ctCustclueStr", ""))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/custclueSa/updateCustclue.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/custclueCt/deleteCustclue.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        // get without an id answers an empty body instead of a refusal object.
        mockMvc.perform(signedIn("/web/ct/custclueNa/getCustclue.json")).andExpect(content().string(""));
    }

    @Test
    void theDealerSideChangesTheStateOnlyFromAGivenOldState() throws Exception {
        // dataState alone is refused; the dealer side needs oldDataState as well.
        mockMvc.perform(signedIn("/web/ct/custclueBk/updateCustclueState.json").param("custclueId", "1").param("dataState", "1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void theRegionHandsLeadsToAnAreaAndTheLeadTakesItsChannelAndState2() throws Exception {
        String id = saveAndFind("/web/ct/custclueReg");
        // A hand-out without mschannelName is refused, even though the lead and the channel code
        // are given.
        mockMvc.perform(signedIn("/web/ct/custclueReg/doDistribution.json").param("custclueIds", id).param("mschannelCode", "MS1"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/ct/custclueReg/doDistribution.json").param("custclueIds", id)
                .param("mschannelCode", "MS1").param("mschannelName", "Area one"))
                .andExpect(jsonPath("$.success").value(true));
        // The handed lead takes the channel's code and name and moves to state 2.
        mockMvc.perform(signedIn("/web/ct/custclueReg/getCustclue.json").param("custclueId", id))
                .andExpect(jsonPath("$.mschannelCode").value("MS1"))
                .andExpect(jsonPath("$.mschannelName").value("Area one"))
                .andExpect(jsonPath("$.dataState").value(2));
        // An id with no lead answers the message "custclue is null"; only that message is checked.
        mockMvc.perform(signedIn("/web/ct/custclueReg/doDistribution.json").param("custclueIds", "999999")
                .param("mschannelCode", "MS1").param("mschannelName", "Area one"))
                .andExpect(jsonPath("$.msg").value("custclue is null"));
    }

    @Test
    void theCustomerShopAndDealerSidesAndTheHeadquartersOwnListShowOnlyTheSignedInUsersLeads() throws Exception {
        // Both leads share this phone, so filtering by it finds exactly these two, and the
        // own-leads rule must narrow the list to one.
        String phone = newCode("P");
        // memberMcode and userCode are set here as well, so the headquarters' own list also counts
        // this lead.
        String own = save("/web/ct/custclueCt", OWN + ",\"memberMcode\":\"P0001\",\"userCode\":\"U0001\",\"custrelPhone\":\"" + phone + "\"");
        save("/web/ct/custclueCt", "\"memberUcode\":\"U9\",\"memberCode\":\"P9\",\"memberPcode\":\"P9\",\"memberMcode\":\"P9\","
                + "\"userCode\":\"U9\",\"custrelPhone\":\"" + phone + "\"");
        // Headquarters lists its own leads through queryCustcluePageOrAdd, while the other sides
        // use queryCustcluePage.
        for (String page : new String[] {"custclueCt/queryCustcluePage", "custclueSh/queryCustcluePage", "custclueBk/queryCustcluePage",
                "custcluePf/queryCustcluePageOrAdd"}) {
            mockMvc.perform(signedIn("/web/ct/" + page + ".json").param("custrelPhone", phone))
                    .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].custclueCode").value(own));
        }
    }

    /** The seeded area config: dealer D0001 is in charge of area A0001 only. */
    @Test
    void theAreaSideAndTheVillageHandToADealerOnlyTheLeadsOfItsAreas() throws Exception {
        // The area side and the village side differ only in the name of the hand-out endpoint.
        for (String[] side : new String[][] {{"/web/ct/custclueSa", "payoutToEmp"}, {"/web/ct/custclueVi", "doDistribution"}}) {
            // One lead is saved in the seeded area A0001, and the other under a fresh area code
            // that no dealer is in charge of.
            String inArea = read(mockMvc, side[0] + "/queryCustcluePage.json", "$.list[0].custclueId",
                    "custclueCode", save(side[0], "\"areaCode\":\"A0001\""));
            String otherArea = read(mockMvc, side[0] + "/queryCustcluePage.json", "$.list[0].custclueId",
                    "custclueCode", save(side[0], "\"areaCode\":\"" + newCode("AR") + "\""));
            // Both ids go in one comma-separated call. The lead in A0001 is handed out, and the
            // other is refused: its id is the only entry of dataObj, and the refusal message is
            // answered.
            mockMvc.perform(signedIn(side[0] + "/" + side[1] + ".json").param("custclueIds", inArea + "," + otherArea)
                            .param("memberPcode", "D0001").param("memberPname", "Dealer"))
                    .andExpect(jsonPath("$.msg").value("地区不匹配,无法派发给当前客户"))
                    .andExpect(jsonPath("$.dataObj.length()").value(1))
                    .andExpect(jsonPath("$.dataObj[0]").value(Integer.valueOf(otherArea)));
            // The handed lead takes the dealer and state 3, while the refused one keeps no dealer
            // and state 0.
            mockMvc.perform(signedIn(side[0] + "/getCustclue.json").param("custclueId", inArea))
                    .andExpect(jsonPath("$.memberPcode").value("D0001")).andExpect(jsonPath("$.dataState").value(3));
            mockMvc.perform(signedIn(side[0] + "/getCustclue.json").param("custclueId", otherArea))
                    .andExpect(jsonPath("$.memberPcode").doesNotExist()).andExpect(jsonPath("$.dataState").value(0));
        }
    }

    @Test
    void aDealerInChargeOfNoAreaIsRefusedTheLead() throws Exception {
        String id = read(mockMvc, "/web/ct/custclueSa/queryCustcluePage.json", "$.list[0].custclueId",
                "custclueCode", save("/web/ct/custclueSa", "\"areaCode\":\"A0001\""));
        // A dealer code fresh from newCode is in charge of no area, so even a lead in A0001 is
        // refused and stays in state 0.
        mockMvc.perform(signedIn("/web/ct/custclueSa/payoutToEmp.json").param("custclueIds", id).param("memberPcode", newCode("DL"))
                .param("memberPname", "D")).andExpect(jsonPath("$.msg").value("地区不匹配,无法派发给当前客户"));
        mockMvc.perform(signedIn("/web/ct/custclueSa/getCustclue.json").param("custclueId", id)).andExpect(jsonPath("$.dataState").value(0));
    }
}
