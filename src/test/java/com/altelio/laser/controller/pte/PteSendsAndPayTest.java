/*
 * Tests the pay, settlement and send routes under /web/pte. order() saves a 12.5 contract for a
 * member and moves it from state 0 to the state asked for; pay() asks saveOrderToPay for a trade
 * on that bill and commit() asks paymentCommit for one through channel mockQj. A trade is made
 * only for the signed-in member's order in state 1 and is stored on the contract; other requests
 * get an empty body. Later tests check that a trade whose amount was changed is not reused, that
 * the commit form leads to the sample payment page, and that the sample notice is posted only to
 * localhost. The settlement and send routes are only checked to answer success or the expected
 * data.
 */
package com.altelio.laser.controller.pte;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.jayway.jsonpath.JsonPath;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * /web/pte: payment (PayCon: an order of the user in state 1 gets a trade; the channel is the tenant's seeded sample
 * pay channel, mockQj), the settlement base (BalanceBaseCon) and the sends
 * (PteChannelsendCon, PteChannelsendlistCon) and the settlement move, whose routes are no record verbs: the stand-in
 * refuses them, so these check that the controllers pass them on.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PteSendsAndPayTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void theUsersOrderAwaitingPaymentGetsATrade() throws Exception {
        // An order of P0001, the signed-in member, in state 1: the one case that gets a trade.
        String billcode = order("P0001", "1");
        // The trade carries the bill and the contract money, 12.5, and its seqno is kept to check
        // the contract.
        String seqno = JsonPath.read(mockMvc.perform(pay(billcode)).andExpect(jsonPath("$.contractBillcode").value(billcode))
                .andExpect(jsonPath("$.orderMoney").value(12.5)).andReturn().getResponse().getContentAsString(), "$.ptradeSeqno");
        // The contract must now hold the trade's seqno.
        mockMvc.perform(signedIn("/web/oc/occontract/queryOcContractPage.json").param("contractBillcode", billcode))
                .andExpect(jsonPath("$.list[0].ptradeSeqno").value(seqno));
    }

    @Test
    void noTradeWithoutABillNorForAnotherMembersOrAPaidOrder() throws Exception {
        // No bill, an unknown bill, another member's order and an order in state 2 each get an
        // empty body.
        mockMvc.perform(signedIn("/web/pte/pay/saveOrderToPay.json")).andExpect(content().string(""));
        mockMvc.perform(pay("NOSUCHBILL")).andExpect(content().string(""));
        mockMvc.perform(pay(order("P0002", "1"))).andExpect(content().string(""));
        mockMvc.perform(pay(order("P0001", "2"))).andExpect(content().string(""));
        // A commit with no channel list is refused the same way.
        mockMvc.perform(signedIn("/web/pte/pay/paymentCommit.json").param("ptradeSeqno", "PT1"))
                .andExpect(content().string(""));
    }

    @Test
    void settlementIsKeptAndTheSendsArePassedToTheirRoutes() throws Exception {
        // The save answers the settlement code in dataObj.
        mockMvc.perform(signedIn("/web/pte/balanceBase/sendSaveBalanceop.json").param("balanceopCode", "BO1"))
                .andExpect(jsonPath("$.dataObj").value("BO1"));
        // The saved settlement is stored under the session's tenant.
        mockMvc.perform(signedIn("/web/pte/balanceop/queryBalanceopPage.json").param("balanceopCode", "BO1"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
        // The move and both send routes are checked only for success.
        mockMvc.perform(signedIn("/web/pte/balanceBase/sendBalanceopToBalanceamt.json")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/pte/channelsend/autoSend.json")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/pte/channelsendlist/loadSendChannelsendlistProcess.json"))
                .andExpect(jsonPath("$.success").value(true));
    }

    /** A past trade of the order whose amount differs from the order's money, if only by a fraction, is not reused. */
    @Test
    void aTradeOfAnotherAmountIsNotReused() throws Exception {
        // The trade's stored orderAmount is set to 12 while the order stays at 12.5, and its
        // dataState to 3.
        String billcode = order("P0001", "1");
        String seqno = JsonPath.read(mockMvc.perform(pay(billcode)).andReturn().getResponse().getContentAsString(), "$.ptradeSeqno");
        RecordKeeper.platform("pte.ptePtrade.updatePtrade", "ptePtradeDomain", "{\"ptradeCode\":\"" + seqno
                + "\",\"tenantCode\":\"00000001\",\"dataState\":3,\"orderAmount\":12}");
        // Paying again must give a new seqno, because the old trade's amount no longer matches.
        mockMvc.perform(pay(billcode)).andExpect(jsonPath("$.ptradeSeqno").value(not(seqno)));
    }

    /**
     * Builds the signed-in trade request for one bill.
     */
    private MockHttpServletRequestBuilder pay(String billcode) {
        return signedIn("/web/pte/pay/saveOrderToPay.json").param("contractBillcode", billcode);
    }

    private String order(String memberBcode, String dataState) throws Exception {
        // The first 8 characters of a random UUID give each test its own bill.
        String billcode = "CBPAY" + UUID.randomUUID().toString().substring(0, 8);
        // Both money fields are 12.5, the amount the trade and the sample page must show.
        mockMvc.perform(signedIn("/web/oc/occontract/saveOcContract.json").param("contractBillcode", billcode)
                .param("memberBcode", memberBcode).param("dataBmoney", "12.5").param("contractMoney", "12.5")).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/oc/occontract/queryOcContractPage.json").param("contractBillcode", billcode))
                .andReturn().getResponse().getContentAsString();
        // Moves the contract from state 0 to the state asked for; the id comes from the page, read
        // as text through the Object cast.
        mockMvc.perform(signedIn("/web/oc/contract/updateContractState.json").param("dataState", dataState).param("oldDataState", "0")
                .param("contractId", String.valueOf((Object) JsonPath.read(page, "$.list[0].contractId"))))
                .andExpect(jsonPath("$.success").value(true));
        return billcode;
    }

    /**
     * The pay commit of a kept trade through the seeded sample channel answers the form of the program's own sample
     * payment page, which shows the trade and the channel's settings, in UTF-8 as the JSON answers; the order stays
     * unpaid, a second pay answers the same trade. A trade never kept is refused.
     */
    @Test
    void paymentCommitLeadsToTheSamplePaymentPage() throws Exception {
        // A fresh order in state 1 with its trade, so the commit below has a kept trade to use.
        String billcode = order("P0001", "1");
        String seqno = JsonPath.read(mockMvc.perform(pay(billcode)).andReturn().getResponse().getContentAsString(), "$.ptradeSeqno");
        // The commit answers JSON in UTF-8, names the mockQj route as the form's action and
        // carries the form HTML in htmlStr.
        String form = JsonPath.read(mockMvc.perform(commit(seqno)).andExpect(content().contentType("application/json;charset=UTF-8"))
                .andExpect(jsonPath("$.ptradeSeqno").value(seqno))
                .andExpect(jsonPath("$.actionUrl").value("/web/pte/pay/mockQj.json")).andReturn().getResponse().getContentAsString(), "$.htmlStr");
        MockHttpServletRequestBuilder post = signedIn("/web/pte/pay/mockQj.json");
        // Takes each input whose name is a word and whose value has no quotes; an input written
        // with its attributes in another order is not matched.
        Matcher input = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(form);
        while (input.find()) {
            // Each field of the form is sent as a parameter, as a browser would post it.
            post.param(input.group(1), input.group(2));
        }
        // The page must show the trade, the bill, the amount and the channel setting value, in
        // UTF-8.
        mockMvc.perform(post).andExpect(content().encoding("UTF-8")).andExpect(content().string(allOf(containsString("<!DOCTYPE html>"),
                containsString("<title>示例支付</title>"), containsString("value=\"" + seqno + "\""),
                containsString("value=\"" + billcode + "\""), containsString("value=\"12.5\""), containsString("value=\"2088000000000001\""))));
        // The order is still unpaid, so paying again answers the same trade.
        mockMvc.perform(pay(billcode)).andExpect(jsonPath("$.ptradeSeqno").value(seqno));
        // A seqno that was never stored gets an empty body.
        mockMvc.perform(commit("NOSUCHTRADE")).andExpect(content().string(""));
    }

    /** The sample payment's notice goes only to an address of this site, not to another host that the request names. */
    @Test
    void sampleNoticeIsPostedOnlyToThisSite() throws Exception {
        // A fresh trade, so the notice below names a real out_trade_no.
        String seqno = JsonPath.read(mockMvc.perform(pay(order("P0001", "1"))).andReturn().getResponse().getContentAsString(), "$.ptradeSeqno");
        // The server's handler thread adds paths while this thread reads them, so the list must
        // take writes from both.
        List<String> posted = new CopyOnWriteArrayList<String>();
        // Port 0 lets the system pick a free port.
        HttpServer named = HttpServer.create(new InetSocketAddress(0), 0);
        named.createContext("/", exchange -> {
            posted.add(exchange.getRequestURI().getPath());
            // Status 200 with length -1 sends no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        named.start();
        try {
            for (String host : new String[] {"127.0.0.1", "localhost"}) {
                mockMvc.perform(signedIn("/web/pte/pay/mockQjNotify.json").param("out_trade_no", seqno).param("trade_status", "TRADE_SUCCESS")
                        .param("trade_no", "1").param("notify_url", "http://" + host + ":" + named.getAddress().getPort() + "/" + host));
            }
        } finally {
            // stop(0) closes the server at once, even if a notice fails.
            named.stop(0);
        }
        // Only the notice that named localhost reached the server, and it did so once.
        assertEquals(Collections.singletonList("/localhost"), posted);
    }

    /**
     * Commit request for one seqno, with mockQj as the only channel.
     */
    private MockHttpServletRequestBuilder commit(String seqno) {
        return signedIn("/web/pte/pay/paymentCommit.json").param("ptradeSeqno", seqno).param("payCommitStr", "[{\"fchannelCode\":\"mockQj\"}]");
    }
}
