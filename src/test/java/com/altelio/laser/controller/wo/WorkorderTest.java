/*
 * Tests the work-order endpoints on top of a real shipped goods line that the goodsLine helper
 * builds through the order, contract and shipment endpoints. The saves that take a workorderUrl
 * need it to name such a line, so each of those tests builds its line first. The main test then
 * walks the order through get, update, state change and delete. The other tests check the refusal
 * when the line is missing and the endpoints that work without it.
 */
package com.altelio.laser.controller.wo;

import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.oc.OcOrders;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Work orders (WoWorkorderCon): a work order is opened on a shipped goods line (sendgoodsGlist: a goods line of a
 * shipment of an order, both saved through the web) and takes that line's number as its url.
 */
@SpringBootTest
@AutoConfigureMockMvc
class WorkorderTest {

    @Autowired
    private MockMvc mockMvc;

    /** A goods line of a shipment of an order, both made through the web; answers its code. */
    private String goodsLine() throws Exception {
        // goodsLine chains four calls: it saves an order, reads its first contract goods code,
        // ships one unit of that goods in a new shipment, and reads that shipment's first goods
        // line code.
        String billcode = OcOrders.saved(mockMvc);
        String goods = read(mockMvc, "/web/oc/contract/queryContractGoodsPage.json", "$.list[0].contractGoodsCode", "contractBillcode", billcode);
        // The shipment save answers its code in dataObj, which is what the goods-line query below
        // is filtered by.
        String shipment = read(mockMvc, "/web/sg/sendgoods/saveSendgoods.json", "$.dataObj", "paramStr", "{\"contractBillcode\":\"" + billcode
                + "\",\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"" + goods + "\",\"sendgoodsGoodsCamount\":1}]}");
        return read(mockMvc, "/web/sg/sendgoods/querySendgoodsgoodsPageByMemberCode.json", "$.list[0].sendgoodsGoodsCode", "sendgoodsCode", shipment);
    }

    @Test
    void aWorkOrderOnAGoodsLineIsKept() throws Exception {
        String line = goodsLine();
        // The goods line code goes in as workorderUrl, because a save with an unknown line is
        // refused.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/saveWoWorkorder.json").param("workorderUrl", line).param("workorderCode", "WO-KEPT"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/wo/woWorkorder/queryWoWorkorderPage.json").param("workorderCode", "WO-KEPT"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].workorderUrl").value(line))
                .andReturn().getResponse().getContentAsString();
        // The cast to Object makes String.valueOf take its Object overload; without it,
        // JsonPath.read's generic result would be inferred as char[] and a numeric id would fail
        // at runtime.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].workorderId"));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/getWoWorkorder.json").param("workorderId", id))
                .andExpect(jsonPath("$.workorderCode").value("WO-KEPT"));
        // The update resends the same url and code, because the url is checked against a goods
        // line again here.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/updateWoWorkorder.json").param("workorderId", id).param("workorderUrl", line)
                .param("workorderCode", "WO-KEPT")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/updateWoWorkorderState.json").param("workorderId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/getWoWorkorder.json").param("workorderId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn("/web/wo/woWorkorder/deleteWoWorkorder.json").param("workorderId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, the get answers an empty body instead of a JSON object.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/getWoWorkorder.json").param("workorderId", id)).andExpect(content().string(""));
    }

    @Test
    void aWorkOrderWithoutItsGoodsLineIsRefused() throws Exception {
        // "GL-NONE" names no goods line, so the save is refused with the message about the missing
        // line.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/saveWoWorkorder.json").param("workorderUrl", "GL-NONE"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("sgSendgoodsGlistReDomain is null"));
        // The update is refused with the same message, so it checks the url as the save does.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/updateWoWorkorder.json").param("workorderId", "1").param("workorderUrl", "GL-NONE"))
                .andExpect(jsonPath("$.msg").value("sgSendgoodsGlistReDomain is null"));
    }

    @Test
    void theNewAndCustomerSidesKeepTheirOwnFields() throws Exception {
        // This save is sent without a workorderUrl and still succeeds, so it does not need a goods
        // line.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/saveNewWoWorkorder.json").param("workorderCode", "WO-NEW"))
                .andExpect(jsonPath("$.success").value(true));
        // memberBcode is a fixed value that the save fills in, since the request sent none.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/queryWoWorkorderPageC.json").param("workorderCode", "WO-NEW"))
                .andExpect(jsonPath("$.list[0].memberBcode").value("P0001"));
        // The customer-side save needs a real goods line, so a fresh order and shipment are built
        // here.
        String line = goodsLine();
        mockMvc.perform(signedIn("/web/wo/woWorkorder/saveWoWorkorderC.json").param("workorderUrl", line).param("workorderCode", "WO-C"))
                .andExpect(jsonPath("$.success").value(true));
        // A total of 1 shows the record query finds the customer-side order by its url and code
        // together.
        mockMvc.perform(signedIn("/web/wo/woWorkorder/queryRecord.json").param("workorderUrl", line).param("workorderCode", "WO-C"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].workorderCode").value("WO-C"));
    }
}
