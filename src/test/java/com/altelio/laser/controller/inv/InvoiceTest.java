package com.altelio.laser.controller.inv;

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
 * /web/inv: the invoice titles of the signed-in member (UserinvCon) and the invoicing records (InvlistCon).
 */
@SpringBootTest
@AutoConfigureMockMvc
class InvoiceTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void anInvoiceTitleIsKeptForTheSignedInMemberAndItsDeleteOnlyMarksIt() throws Exception {
        String code = newCode("T");
        mockMvc.perform(signedIn("/web/inv/userinv/saveUserinv.json").param("userinvCode", code).param("userinvType", "1"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/inv/userinv/queryUserinvPage.json").param("userinvCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"))
                .andExpect(jsonPath("$.list[0].userCode").value("U0001"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].userinvId"));
        mockMvc.perform(signedIn("/web/inv/userinv/updateUserinv.json").param("userinvId", id).param("userinvName", "Acme Ltd"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/userinv/getUserinv.json").param("userinvId", id))
                .andExpect(jsonPath("$.userinvCode").value(code)).andExpect(jsonPath("$.userinvName").value("Acme Ltd"));
        mockMvc.perform(signedIn("/web/inv/userinv/updateUserinvState.json").param("userinvId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/userinv/deleteUserinv.json").param("userinvId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/userinv/getUserinv.json").param("userinvId", id)).andExpect(jsonPath("$.dataState").value(-1));
    }

    @Test
    void anotherMembersInvoiceTitleIsNeitherShownNorChanged() throws Exception {
        String code = newCode("T");
        mockMvc.perform(signedIn("/web/inv/userinv/saveUserinvForUser.json").param("userinvCode", code)
                .param("memberCode", "P-OTHER").param("userCode", "U-OTHER")).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/inv/userinv/queryUserinvPageByUserinfoCode.json").param("userinfoCode", "U-OTHER")
                .param("userinvCode", code)).andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].userinvId"));
        mockMvc.perform(signedIn("/web/inv/userinv/getUserinv.json").param("userinvId", id)).andExpect(content().string(""));
        mockMvc.perform(signedIn("/web/inv/userinv/updateUserinv.json").param("userinvId", id).param("userinvName", "X"))
                .andExpect(jsonPath("$.msg").value("未查询到该发票信息"));
        mockMvc.perform(signedIn("/web/inv/userinv/deleteUserinv.json").param("userinvId", id))
                .andExpect(jsonPath("$.msg").value("未查询到该发票信息"));
        mockMvc.perform(signedIn("/web/inv/userinv/updateUserinvForAt.json").param("userinvId", id).param("userinvName", "X"))
                .andExpect(jsonPath("$.msg").value("未查询到该发票信息"));
        mockMvc.perform(signedIn("/web/inv/userinv/deleteUserinvForAt.json").param("userinvId", id))
                .andExpect(jsonPath("$.msg").value("未查询到该发票信息"));
        mockMvc.perform(signedIn("/web/inv/userinv/queryUserinvPageByUserinfoCode.json")).andExpect(content().string(""));
    }

    @Test
    void anInvoicingRecordSavesItsNewTitleAndIsShownWithIt() throws Exception {
        String opcode = newCode("T");
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json").param("paramStr", "{\"invlistOpamt\":100,\"invlistOpcode\":\"" + opcode
                + "\",\"invlistOptype\":\"OcContract\",\"invUserinvDomain\":{\"userinvName\":\"Acme Ltd\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/inv/invlist/queryInvlistPageOrd.json").param("invlistOpcode", opcode))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"))
                .andExpect(jsonPath("$.list[0].invUserinvDomain.userinvName").value("Acme Ltd"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].invlistId"));
        mockMvc.perform(signedIn("/web/inv/invlist/updateInvlist.json").param("invlistId", id).param("invlistName", "Q4"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/invlist/updateInvlistState.json").param("invlistId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/invlist/getInvlistOrd.json").param("invlistId", id))
                .andExpect(jsonPath("$.invlistName").value("Q4")).andExpect(jsonPath("$.dataState").value(1))
                .andExpect(jsonPath("$.invUserinvDomain.userinvName").value("Acme Ltd"));
        mockMvc.perform(signedIn("/web/inv/invlist/deleteInvlist.json").param("invlistId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/invlist/queryInvlistPageOrd.json").param("invlistOpcode", opcode)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void anInvoicingRecordNeedsAnAmountAndTheOrderItInvoices() throws Exception {
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json").param("paramStr", "{\"invlistOpamt\":0,\"invlistOpcode\":\"OC1\"}"))
                .andExpect(jsonPath("$.msg").value("参数错误"));
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json").param("paramStr", "{\"invlistOpamt\":10}"))
                .andExpect(jsonPath("$.msg").value("参数错误"));
    }

    /** The tax number update sets the fields sent, and the state, on the invoice flow named. */
    @Test
    void taxNumberUpdateSetsTheInvoiceFlowsState() throws Exception {
        String opcode = newCode("IV");
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json").param("paramStr", "{\"invlistOpamt\":10,\"invlistOpcode\":\"" + opcode
                + "\",\"invUserinvDomain\":{\"userinvName\":\"Acme Ltd\"}}")).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/inv/invlist/queryInvlistPageOrd.json").param("invlistOpcode", opcode))
                .andReturn().getResponse().getContentAsString();
        String code = JsonPath.read(page, "$.list[0].invlistCode");
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].invlistId"));
        mockMvc.perform(signedIn("/web/inv/invlist/updateInvlistRatecode.json").param("invlistCode", code).param("dataState", "2"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/invlist/getInvlistOrd.json").param("invlistId", id)).andExpect(jsonPath("$.dataState").value(2));
        mockMvc.perform(signedIn("/web/inv/invlist/updateInvlistRatecode.json").param("invlistCode", "NO-SUCH").param("dataState", "2"))
                .andExpect(jsonPath("$.success").value(false));
    }
}
