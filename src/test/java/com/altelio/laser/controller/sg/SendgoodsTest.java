/*
 * Tests the shipment controller under /web/sg/sendgoods with MockMvc, while orders, goods lines,
 * totals rows and shipments are written and read directly in the back end through HtmlIBaseService
 * routes and the facade repositories. order writes an order with goods line CG1; shipment builds
 * the paramStr JSON naming that line; shipmentId reads one shipment's id back by a field. The main
 * test adds a totals row for the order, appends a shipment and checks that its package number is
 * joined to the row, then takes the shipment through get, update, state change, audit and delete.
 * The other tests cover a saved shipment's worth, payment, the data records, the input checks and
 * the next-step engine.
 */
package com.altelio.laser.controller.sg;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.service.HtmlIBaseService;
import com.altelio.laser.controller.facade.da.repository.DaOrderTotalServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.jayway.jsonpath.JsonPath;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Shipping (SendgoodsCon): a shipment added to an order (appendExpress) is stored with its package, which is joined to
 * the order's totals row; the shipment is then read, updated, audited (only from state 1) and deleted; the shipment
 * data records; a shipment saved for an order is worth its goods at the order's prices; the checks of the save paths.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SendgoodsTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Sends route calls straight to the back end, past the web controllers; used here to seed
     * orders and shipments and to read shipments.
     */
    @Autowired
    private HtmlIBaseService htmlIBaseService;

    /**
     * Reads the order and its goods line back as the order facade sees them.
     */
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    /**
     * Reads the order totals row to see what appendExpress wrote into it.
     */
    @Autowired
    private DaOrderTotalServiceRepository daOrderTotalServiceRepository;

    /**
     * Puts an order and its goods line in the back end through the routes that the order facade reads.
     */
    private void order(String contractBillcode) {
        // Tenant 00000001 is the one the signed-in requests read shipments in, as getSendgoods
        // shows below.
        Map<String, Object> contract = new HashMap<String, Object>();
        contract.put("contractBillcode", contractBillcode);
        contract.put("tenantCode", "00000001");
        contract.put("contractType", "01");
        contract.put("memberBcode", "P0001");
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContract");
        pmap.putParamToJson("ocContractDomain", contract);
        htmlIBaseService.sendMesReBean(pmap);
        Map<String, Object> goods = new HashMap<String, Object>();
        // The line code is fixed at CG1, the code shipment() puts in its goods list.
        goods.put("contractGoodsCode", "CG1");
        goods.put("contractBillcode", contractBillcode);
        goods.put("tenantCode", "00000001");
        goods.put("skuNo", "SKU1");
        pmap = new PostParamMap<String, Object>("oc.contract.saveContractGoods");
        pmap.putParamToJson("ocContractGoodsDomain", goods);
        htmlIBaseService.sendMesReBean(pmap);
    }

    private static String shipment(String contractBillcode) {
        // Used by the input checks, which are refused before any package number is stored.
        return shipment(contractBillcode, "SF100");
    }

    private static String shipment(String contractBillcode, String packageBillno) {
        // The goods line is sent by code only, with no amount.
        return "{\"packageBillno\":\"" + packageBillno + "\",\"packageName\":\"SF\",\"packageMode\":\"manual\",\"contractBillcode\":\""
                + contractBillcode + "\",\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"CG1\"}]}";
    }

    /**
     * The id of the one shipment whose field holds the value, read from the back end (the page endpoints read the
     * route sg.sendgoods.querySgSendgoodsPageReDomain, which the stand-in does not take for the shipments).
     */
    private String shipmentId(String field, String value) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(field, value);
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.querySendgoodsPage");
        pmap.putParamToJson("map", map);
        SupQueryResult<SgSendgoodsReDomain> shipments = htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
        // Exactly one match is required, so the value must be unique; the main test makes its
        // package number unique with a random suffix.
        assertEquals(1, shipments.getList().size());
        return String.valueOf(shipments.getList().get(0).getSendgoodsId());
    }

    @Test
    void aShipmentAddedToAnOrderJoinsTheOrderTotalsAndIsReadUpdatedAuditedAndDeleted() throws Exception {
        order("CB-SG1");
        Map<String, Object> byCode = new HashMap<String, Object>();
        byCode.put("contractBillcode", "CB-SG1");
        byCode.put("contractGoodsCode", "CG1");
        byCode.put("tenantCode", "00000001");
        // Both reads take the same map of order code, line code and tenant.
        OcContractReDomain contract = ocContractServiceRepository.getContractByCode(byCode);
        OcContractGoodsReDomain goods = ocContractServiceRepository.getContractGoodsByCode(byCode);
        // Eight characters of a random UUID give this run's totals code and package number, so
        // they match no rows left by other runs.
        String suffix = UUID.randomUUID().toString().substring(0, 8);
        Map<String, Object> total = new HashMap<String, Object>();
        total.put("tenantCode", "00000001");
        total.put("orderTotalCode", "OT-" + suffix);
        // The totals row is tied to the order through channelClearSeqno, set to the order code,
        // and to the goods through skuShowno, set to the line's sku.
        total.put("channelClearSeqno", contract.getContractBillcode());
        total.put("skuShowno", goods.getSkuNo());
        // orderBankseq starts as SF0 so the append can be seen: afterwards it reads SF0/ followed
        // by the new package number.
        total.put("orderBankseq", "SF0");
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("da.daordertotal.saveOrderTotal");
        pmap.putParamToJson("daOrderTotalDomain", total);
        htmlIBaseService.sendMesReBean(pmap);

        String packageBillno = "SF-" + suffix;
        mockMvc.perform(signedIn("/web/sg/sendgoods/appendExpress.json").param("paramStr", shipment("CB-SG1", packageBillno)))
                .andExpect(jsonPath("$.success").value(true));
        // The field is dropped from the query map because its stored value has changed, and the
        // row is found by the other fields.
        total.remove("orderBankseq");
        assertEquals("SF0/" + packageBillno, daOrderTotalServiceRepository.queryOrderTotalPage(total).getList().get(0).getOrderBankseq());

        String id = shipmentId("packageBillno", packageBillno);
        // Filtered by package number, the page lists this shipment first; its id is compared as an
        // Integer because the JSON holds it as a number.
        mockMvc.perform(signedIn("/web/sg/sendgoods/querySendgoodsPage.json").param("packageBillno", packageBillno))
                .andExpect(jsonPath("$.list[0].sendgoodsId").value(Integer.valueOf(id)));
        mockMvc.perform(signedIn("/web/sg/sendgoods/getSendgoods.json").param("sendgoodsId", id))
                .andExpect(jsonPath("$.packageBillno").value(packageBillno))
                .andExpect(jsonPath("$.tenantCode").value("00000001"));
        // Only packageName is sent; the later get shows the new name kept.
        mockMvc.perform(signedIn("/web/sg/sendgoods/updateSendgoods.json").param("paramStr", "{\"sendgoodsId\":" + id + ",\"packageName\":\"EMS\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // A new shipment is in state 0, and the audit refuses it there.
        mockMvc.perform(signedIn("/web/sg/sendgoods/editSendgoodsState.json").param("sendgoodsId", id))
                .andExpect(jsonPath("$.success").value(false));
        // The change names the state expected now (0) and the one to set (1); after it the audit
        // passes.
        mockMvc.perform(signedIn("/web/sg/sendgoods/updateSendgoodsState.json").param("sendgoodsId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/sg/sendgoods/editSendgoodsState.json").param("sendgoodsId", id))
                .andExpect(jsonPath("$.success").value(true));
        // The audit moved the shipment from 1 to 2, and the earlier update is still in place.
        mockMvc.perform(signedIn("/web/sg/sendgoods/getSendgoods.json").param("sendgoodsId", id))
                .andExpect(jsonPath("$.packageName").value("EMS")).andExpect(jsonPath("$.dataState").value(2));
        mockMvc.perform(signedIn("/web/sg/sendgoods/deleteSendgoods.json").param("sendgoodsId", id)).andExpect(jsonPath("$.success").value(true));
        // Once deleted, the shipment's get answers an empty body rather than an error.
        mockMvc.perform(signedIn("/web/sg/sendgoods/getSendgoods.json").param("sendgoodsId", id)).andExpect(content().string(""));
    }

    @Test
    void aShipmentSavedForAnOrderIsWorthItsGoodsAtTheOrderPrice() throws Exception {
        // The order and its goods line are saved in one call, the line priced at 10.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContract");
        pmap.put("ocContractDomain", "{\"contractBillcode\":\"CB-SAVE\",\"tenantCode\":\"00000001\",\"goodsList\":[{\"contractGoodsCode\":\"CG-S\",\"contractGoodsPrice\":10}]}");
        htmlIBaseService.sendMesReBean(pmap);
        // dataObj of the save answer is the new shipment's code, used to look up its id.
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/sg/sendgoods/saveSendgoods.json").param("paramStr",
                "{\"contractBillcode\":\"CB-SAVE\",\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"CG-S\",\"sendgoodsGoodsCamount\":2}]}"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString(), "$.dataObj");
        // 2 units at the order's price of 10 give goodsMoney 20; the shipment itself sends no
        // price.
        mockMvc.perform(signedIn("/web/sg/sendgoods/getSendgoods.json").param("sendgoodsId", shipmentId("sendgoodsCode", code)))
                .andExpect(jsonPath("$.contractBillcode").value("CB-SAVE")).andExpect(jsonPath("$.goodsMoney").value(20));
    }

    /** A payment of a shipment sent without the order money takes it as 0. */
    @Test
    void aShipmentIsPaidWithoutTheOrderMoney() throws Exception {
        // A fresh code lets shipmentId find exactly one shipment.
        String code = newCode("SGP");
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sg.sendgoods.saveSendgoods");
        pmap.put("sgSendgoodsDomain", "{\"sendgoodsCode\":\"" + code + "\",\"tenantCode\":\"00000001\",\"contractPaymoney\":0}");
        htmlIBaseService.sendMesReBean(pmap);
        // The pay call sends only the shipment id and a fare of 0.
        mockMvc.perform(signedIn("/web/sg/sendgoods/paySendgoods.json").param("sendgoodsId", shipmentId("sendgoodsCode", code)).param("packageFare", "0"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void sendgoodsData() throws Exception {
        // SendgoodsData records are kept by routes under the same /web/sg/sendgoods base.
        new RecordKeeper(mockMvc, "/web/sg/sendgoods", "SendgoodsData").check("sendgoodsDataId", "sendgoodsDataId", "sendgoodsDataCode");
    }

    @Test
    void aShipmentNeedsItsPackageAndItsGoods() throws Exception {
        // With no paramStr the answer names the missing parameter.
        mockMvc.perform(signedIn("/web/sg/sendgoods/appendExpress.json")).andExpect(jsonPath("$.msg").value("paramStr 不能为空"));
        // A package name alone fails on the missing package number, which is checked before the
        // goods.
        mockMvc.perform(signedIn("/web/sg/sendgoods/appendExpress.json").param("paramStr", "{\"packageName\":\"SF\"}"))
                .andExpect(jsonPath("$.msg").value("配送单号 packageBillno 不能为空"));
        // The full shipment with its goods list emptied fails only on the goods check.
        mockMvc.perform(signedIn("/web/sg/sendgoods/appendExpress.json").param("paramStr", shipment("CB-SG1").replace("[{\"contractGoodsCode\":\"CG1\"}]", "[]")))
                .andExpect(jsonPath("$.msg").value("请选择商品"));
        // Without paramStr this save answers success false with msg holding the text null.
        mockMvc.perform(signedIn("/web/sg/sendgoods/saveSendgoods.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("null"));
        // With an order code but no goods list the save refuses for the missing goods.
        mockMvc.perform(signedIn("/web/sg/sendgoods/saveSendgoods.json").param("paramStr", "{\"contractBillcode\":\"CB-SG1\"}"))
                .andExpect(jsonPath("$.msg").value("发货单商品不能为空"));
    }

    /** The send-goods engine takes a kept shipment to its next step; the dispatcher run is acknowledged. */
    @Test
    void shipmentGoesToItsNextStep() throws Exception {
        String bill = newCode("CBN");
        String goods = newCode("CG");
        // This order is made through the order web endpoint, its goods line passed as indexed form
        // fields.
        mockMvc.perform(signedIn("/web/oc/occontract/saveOcContract.json").param("contractBillcode", bill)
                .param("goodsList[0].contractGoodsCode", goods).param("goodsList[0].contractGoodsPrice", "10")).andExpect(jsonPath("$.success").value(true));
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/sg/sendgoods/saveSendgoods.json").param("paramStr", "{\"contractBillcode\":\""
                + bill + "\",\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"" + goods + "\",\"sendgoodsGoodsCamount\":1}]}"))
                .andReturn().getResponse().getContentAsString(), "$.dataObj");
        // The next step takes the shipment by its code, not its id.
        mockMvc.perform(signedIn("/web/sg/sendgoods/saveSendgoodsNext.json").param("sendgoodsCode", code))
                .andExpect(jsonPath("$.success").value(true));
        // After the step the shipment reads state 1.
        mockMvc.perform(signedIn("/web/sg/sendgoods/querySendgoodsPage.json").param("sendgoodsCode", code))
                .andExpect(jsonPath("$.list[0].dataState").value(1));
        // A code no shipment has answers success false.
        mockMvc.perform(signedIn("/web/sg/sendgoods/saveSendgoodsNext.json").param("sendgoodsCode", "NO-SUCH"))
                .andExpect(jsonPath("$.success").value(false));
        // The dispatcher run takes no parameters; only its success flag is checked.
        mockMvc.perform(signedIn("/web/sg/sendgoods/autoSend.json")).andExpect(jsonPath("$.success").value(true));
    }
}
