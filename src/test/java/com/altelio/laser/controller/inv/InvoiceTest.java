/*
 * Drives the invoice controllers through MockMvc as a signed-in member, whose codes the responses
 * show as P0001 and U0001. Most tests save data through a request and read its id back from a page
 * query with JsonPath. They then update the record, change its state, read it and delete it, so
 * each later step depends on the id returned earlier. Records of another member are stored either
 * through a request that names that member or by sending the save message straight through
 * HtmlIBaseService. The tests then check that the signed-in member's reads, updates and deletes of
 * those records answer not-found. Invoicing records must name an order, which the order helper
 * saves first.
 */
package com.altelio.laser.controller.inv;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.service.HtmlIBaseService;
import com.jayway.jsonpath.JsonPath;

import java.util.HashMap;
import java.util.Map;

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

    /**
     * Sends a service message directly to the platform; the tests use it to store an invoicing
     * record under another member's code without going through the web controllers.
     */
    @Autowired
    private HtmlIBaseService htmlIBaseService;

    @Test
    void anInvoiceTitleIsKeptForTheSignedInMemberAndItsDeleteOnlyMarksIt() throws Exception {
        // The page query below filters on this code and expects it to match exactly one title.
        String code = newCode("T");
        // No member or user code is sent here; the page read below shows the controller filled
        // them in from the signed-in session.
        mockMvc.perform(signedIn("/web/inv/userinv/saveUserinv.json").param("userinvCode", code).param("userinvType", "1"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/inv/userinv/queryUserinvPage.json").param("userinvCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"))
                .andExpect(jsonPath("$.list[0].userCode").value("U0001"))
                .andReturn().getResponse().getContentAsString();
        // The cast makes JsonPath.read return Object, so String.valueOf(Object) is chosen and the
        // id becomes text whether the JSON holds it as a number or a string.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].userinvId"));
        mockMvc.perform(signedIn("/web/inv/userinv/updateUserinv.json").param("userinvId", id).param("userinvName", "Acme Ltd"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/userinv/getUserinv.json").param("userinvId", id))
                .andExpect(jsonPath("$.userinvCode").value(code)).andExpect(jsonPath("$.userinvName").value("Acme Ltd"));
        mockMvc.perform(signedIn("/web/inv/userinv/updateUserinvState.json").param("userinvId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // Deleting keeps the title readable: getUserinv afterwards still finds it, now with
        // dataState -1.
        mockMvc.perform(signedIn("/web/inv/userinv/deleteUserinv.json").param("userinvId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/userinv/getUserinv.json").param("userinvId", id)).andExpect(jsonPath("$.dataState").value(-1));
    }

    @Test
    void anotherMembersInvoiceTitleIsNeitherShownNorChanged() throws Exception {
        String code = newCode("T");
        // saveUserinvForUser stores the title under the member and user codes sent, here P-OTHER
        // and U-OTHER, not the signed-in ones.
        mockMvc.perform(signedIn("/web/inv/userinv/saveUserinvForUser.json").param("userinvCode", code)
                .param("memberCode", "P-OTHER").param("userCode", "U-OTHER")).andExpect(jsonPath("$.success").value(true));
        // Querying by userinfoCode still lists the other user's title, which is how the test
        // learns its id.
        String page = mockMvc.perform(signedIn("/web/inv/userinv/queryUserinvPageByUserinfoCode.json").param("userinfoCode", "U-OTHER")
                .param("userinvCode", code)).andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].userinvId"));
        // Reading that title by id as the signed-in member answers an empty body, so it is not
        // shown.
        mockMvc.perform(signedIn("/web/inv/userinv/getUserinv.json").param("userinvId", id)).andExpect(content().string(""));
        // Each change path, plain and ForAt, answers 未查询到该发票信息 (this invoice information was not
        // found).
        mockMvc.perform(signedIn("/web/inv/userinv/updateUserinv.json").param("userinvId", id).param("userinvName", "X"))
                .andExpect(jsonPath("$.msg").value("未查询到该发票信息"));
        mockMvc.perform(signedIn("/web/inv/userinv/deleteUserinv.json").param("userinvId", id))
                .andExpect(jsonPath("$.msg").value("未查询到该发票信息"));
        mockMvc.perform(signedIn("/web/inv/userinv/updateUserinvForAt.json").param("userinvId", id).param("userinvName", "X"))
                .andExpect(jsonPath("$.msg").value("未查询到该发票信息"));
        mockMvc.perform(signedIn("/web/inv/userinv/deleteUserinvForAt.json").param("userinvId", id))
                .andExpect(jsonPath("$.msg").value("未查询到该发票信息"));
        // Without userinfoCode the query answers an empty body.
        mockMvc.perform(signedIn("/web/inv/userinv/queryUserinvPageByUserinfoCode.json")).andExpect(content().string(""));
    }

    @Test
    void anInvoicingRecordSavesItsNewTitleAndIsShownWithIt() throws Exception {
        // The order belongs to the signed-in member P0001, so the record below may invoice it.
        String opcode = order("P0001");
        // paramStr carries the record as JSON text; the nested invUserinvDomain names a new title,
        // which is stored with the record and shows up under list[0].invUserinvDomain.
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
        // The state moves to 1 with oldDataState 0, and getInvlistOrd then reads 1 back.
        mockMvc.perform(signedIn("/web/inv/invlist/updateInvlistState.json").param("invlistId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // The update sent only invlistName, yet the title saved with the record is still read back
        // with it.
        mockMvc.perform(signedIn("/web/inv/invlist/getInvlistOrd.json").param("invlistId", id))
                .andExpect(jsonPath("$.invlistName").value("Q4")).andExpect(jsonPath("$.dataState").value(1))
                .andExpect(jsonPath("$.invUserinvDomain.userinvName").value("Acme Ltd"));
        mockMvc.perform(signedIn("/web/inv/invlist/deleteInvlist.json").param("invlistId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, the page query on the same order code finds no record (total 0).
        mockMvc.perform(signedIn("/web/inv/invlist/queryInvlistPageOrd.json").param("invlistOpcode", opcode)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void anInvoicingRecordNeedsAnAmountAndTheOrderItInvoices() throws Exception {
        // With no paramStr at all the save fails, and its message is the text null.
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        // An amount of 0 is refused with 参数错误 (parameter error), as is a record with no order code
        // below.
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json").param("paramStr", "{\"invlistOpamt\":0,\"invlistOpcode\":\"OC1\"}"))
                .andExpect(jsonPath("$.msg").value("参数错误"));
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json").param("paramStr", "{\"invlistOpamt\":10}"))
                .andExpect(jsonPath("$.msg").value("参数错误"));
        String other = order("P-OTHER");
        // An order of another member is refused, and the message appends that order's code in
        // square brackets.
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json").param("paramStr", "{\"invlistOpamt\":999,\"invlistOpcode\":\"" + other
                + "\",\"invlistOptype\":\"OcContract\",\"invUserinvDomain\":{\"userinvName\":\"Acme Ltd\"}}"))
                .andExpect(jsonPath("$.msg").value("参数错误[" + other + "]"));
        String own = order("P0001");
        // The amount sent is 999 but the page shows 12.5, the money of the order saved by order(),
        // so the stored amount follows the order, not the request.
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json").param("paramStr", "{\"invlistOpamt\":999,\"invlistOpcode\":\"" + own
                + "\",\"invlistOptype\":\"OcContract\",\"invUserinvDomain\":{\"userinvName\":\"Acme Ltd\"}}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/invlist/queryInvlistPageOrd.json").param("invlistOpcode", own))
                .andExpect(jsonPath("$.list[0].invlistOpamt").value(12.5));
    }

    @Test
    void anotherMembersInvoicingRecordIsNeitherChangedNorDeleted() throws Exception {
        String code = newCode("IL");
        // The record is built as a map with memberCode P-OTHER and stored without any check
        // against the signed-in member.
        Map<String, Object> invlist = new HashMap<String, Object>();
        invlist.put("invlistCode", code);
        invlist.put("invlistOpcode", newCode("OC"));
        invlist.put("memberCode", "P-OTHER");
        invlist.put("tenantCode", "00000001");
        invlist.put("dataState", 10);
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("inv.invlist.saveInvlist");
        // The map travels as JSON under invInvlistDomain in the inv.invlist.saveInvlist message.
        pmap.putParamToJson("invInvlistDomain", invlist);
        htmlIBaseService.sendMesReBean(pmap);
        // The page query by invlistCode still lists the other member's record, which gives its id.
        String id = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn("/web/inv/invlist/queryInvlistPageOrd.json")
                .param("invlistCode", code)).andReturn().getResponse().getContentAsString(), "$.list[0].invlistId"));
        String title = newCode("T");
        // A title of the signed-in member is saved first and named in the batch update through
        // userinvCode.
        mockMvc.perform(signedIn("/web/inv/userinv/saveUserinv.json").param("userinvCode", title)).andExpect(jsonPath("$.success").value(true));
        // Update, delete and deleteForAt answer 未查询到信息 (information not found) for the other
        // member's record.
        mockMvc.perform(signedIn("/web/inv/invlist/updateInvlist.json").param("invlistId", id).param("invlistName", "X"))
                .andExpect(jsonPath("$.msg").value("未查询到信息"));
        // The batch update by code answers 参数或状态错误 (parameter or state error) instead.
        mockMvc.perform(signedIn("/web/inv/invlist/updateInvlistBatchByCode.json").param("paramStr", "[{\"invlistCode\":\"" + code + "\"}]")
                .param("userinvCode", title)).andExpect(jsonPath("$.msg").value("参数或状态错误"));
        mockMvc.perform(signedIn("/web/inv/invlist/deleteInvlist.json").param("invlistId", id)).andExpect(jsonPath("$.msg").value("未查询到信息"));
        mockMvc.perform(signedIn("/web/inv/invlist/deleteInvlistForAt.json").param("invlistId", id))
                .andExpect(jsonPath("$.msg").value("未查询到信息"));
        // Read back, the record still belongs to P-OTHER and has neither the name X nor a title
        // code, so none of the calls changed it.
        mockMvc.perform(signedIn("/web/inv/invlist/getInvlistOrd.json").param("invlistId", id))
                .andExpect(jsonPath("$.memberCode").value("P-OTHER")).andExpect(jsonPath("$.invlistName").doesNotExist())
                .andExpect(jsonPath("$.userinvCode").doesNotExist());
    }

    /** The tax number update sets the fields sent, and the state, on the invoice flow named. */
    @Test
    void taxNumberUpdateSetsTheInvoiceFlowsState() throws Exception {
        String opcode = order("P0001");
        // This save sends no invlistOptype and still succeeds.
        mockMvc.perform(signedIn("/web/inv/invlist/saveInvlist.json").param("paramStr", "{\"invlistOpamt\":10,\"invlistOpcode\":\"" + opcode
                + "\",\"invUserinvDomain\":{\"userinvName\":\"Acme Ltd\"}}")).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/inv/invlist/queryInvlistPageOrd.json").param("invlistOpcode", opcode))
                .andReturn().getResponse().getContentAsString();
        // invlistCode is text in the page, so it is read as String without the cast used for ids.
        String code = JsonPath.read(page, "$.list[0].invlistCode");
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].invlistId"));
        // updateInvlistRatecode finds the record by invlistCode, not by id, and sets dataState 2,
        // which getInvlistOrd then reads back.
        mockMvc.perform(signedIn("/web/inv/invlist/updateInvlistRatecode.json").param("invlistCode", code).param("dataState", "2"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/inv/invlist/getInvlistOrd.json").param("invlistId", id)).andExpect(jsonPath("$.dataState").value(2));
        // An unknown code makes the call fail with success false.
        mockMvc.perform(signedIn("/web/inv/invlist/updateInvlistRatecode.json").param("invlistCode", "NO-SUCH").param("dataState", "2"))
                .andExpect(jsonPath("$.success").value(false));
    }

    /** Stores an order of 12.5 bought by this member and answers its bill code. */
    private String order(String memberBcode) throws Exception {
        // Tests pass P0001 for an order the signed-in member may invoice and P-OTHER for one it
        // may not.
        String billcode = newCode("OC");
        mockMvc.perform(signedIn("/web/oc/occontract/saveOcContract.json").param("contractBillcode", billcode)
                .param("memberBcode", memberBcode).param("dataBmoney", "12.5")).andExpect(jsonPath("$.success").value(true));
        return billcode;
    }
}
