/*
 * Drives the work-order controller through MockMvc, after putting shipped-goods lines straight
 * into the back end with HtmlIBaseService. A work order saved with a line's code as workorderUrl
 * reads back holding that line's number instead, and is then fetched, updated, moved from state 0
 * to 1 and deleted. A code with no line is refused on save and update. The new and customer-side
 * endpoints are checked for the fields they fill and the queries that find them.
 */
package com.altelio.laser.controller.wo;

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
 * Work orders (WoWorkorderCon): a work order is opened on a shipped goods line (sendgoodsGlist), which is put in the
 * back end first through its own route, and takes that line's number as its url.
 */
@SpringBootTest
@AutoConfigureMockMvc
class WorkorderTest {

    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private HtmlIBaseService htmlIBaseService;

    /**
     * Saves one sendgoodsGlist row for tenant 00000001 by putting its map under
     * sgSendgoodsGlistDomain and sending it to the route sg.sendgoodsGlist.saveSendgoodsGlist; the
     * answer is not inspected, so a failed save shows only as a failing work-order check later.
     */
    private void goodsLine(String code, String no) {
        Map<String, Object> line = new HashMap<String, Object>();
        line.put("sendgoodsGlistCode", code);
        line.put("sendgoodsGlistNo", no);
        line.put("tenantCode", "00000001");
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoodsGlist.saveSendgoodsGlist");
        pmap.putParamToJson("sgSendgoodsGlistDomain", line);
        htmlIBaseService.sendMesReBean(pmap);
    }

    @Test
    void aWorkOrderOnAGoodsLineIsKept() throws Exception {
        goodsLine("GL-1", "NO-1");
        // workorderUrl carries the line code GL-1, yet the query below expects NO-1, so saving
        // swaps the code for the line's number.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/saveWoWorkorder.json").param("workorderUrl", "GL-1").param("workorderCode", "WO-KEPT"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/wo/woWorkorder/queryWoWorkorderPage.json").param("workorderCode", "WO-KEPT"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].workorderUrl").value("NO-1"))
                .andReturn().getResponse().getContentAsString();
        // Casting to Object makes String.valueOf take its Object overload, turning the id,
        // whatever JSON type it has, into request text.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].workorderId"));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/getWoWorkorder.json").param("workorderId", id))
                .andExpect(jsonPath("$.workorderCode").value("WO-KEPT"));
        // Update sends GL-1 again, since an update naming a code with no line is refused, as the
        // next test shows.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/updateWoWorkorder.json").param("workorderId", id).param("workorderUrl", "GL-1")
                .param("workorderCode", "WO-KEPT")).andExpect(jsonPath("$.success").value(true));
        // The state change names both the new state 1 and the old state 0, and the get below
        // confirms dataState is 1.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/updateWoWorkorderState.json").param("workorderId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/getWoWorkorder.json").param("workorderId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/deleteWoWorkorder.json").param("workorderId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/getWoWorkorder.json").param("workorderId", id)).andExpect(content().string(""));
    }

    @Test
    void aWorkOrderWithoutItsGoodsLineIsRefused() throws Exception {
        // GL-NONE was never saved through goodsLine, so no line is found and msg reports
        // sgSendgoodsGlistReDomain as null.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/saveWoWorkorder.json").param("workorderUrl", "GL-NONE"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("sgSendgoodsGlistReDomain is null"));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/updateWoWorkorder.json").param("workorderId", "1").param("workorderUrl", "GL-NONE"))
                .andExpect(jsonPath("$.msg").value("sgSendgoodsGlistReDomain is null"));
    }

    @Test
    void theNewAndCustomerSidesKeepTheirOwnFields() throws Exception {
        // The new-order save needs no goods line, and the C page query finds memberBcode P0001 on
        // it, a value this test never sends.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/saveNewWoWorkorder.json").param("workorderCode", "WO-NEW"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/queryWoWorkorderPageC.json").param("workorderCode", "WO-NEW"))
                .andExpect(jsonPath("$.list[0].memberBcode").value("P0001"));
        goodsLine("GL-C", "NO-C");
        // Like the plain save, the customer-side save takes a goods line code, so GL-C is saved
        // first.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/saveWoWorkorderC.json").param("workorderUrl", "GL-C").param("workorderCode", "WO-C"))
                .andExpect(jsonPath("$.success").value(true));
        // queryRecord is asked with the line code GL-C as workorderUrl, not NO-C, and still finds
        // exactly the order WO-C.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/queryRecord.json").param("workorderUrl", "GL-C").param("workorderCode", "WO-C"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].workorderCode").value("WO-C"));
    }
}
