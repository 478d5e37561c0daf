/*
 * Runs the RecordKeeper round trip against four /web/dis controllers. Each is given its base path,
 * the entity name used in its URLs and three field names to check. The file then checks that gets
 * and deletes without an id get each controller's own answer, and that the order summary counts
 * orders by state.
 */
package com.altelio.laser.controller.dis;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/dis controllers that keep one kind of record each: ChannelPlistCon, DisContractCon (its record has no code of its
 * own, so its channelCode stands for one), DpriceCon, StatementCon; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class DisRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void disContract() throws Exception {
        new RecordKeeper(mockMvc, "/web/dis/contract", "Contract").check("contractId", "contractId", "channelCode");
    }

    @Test
    void channelPlist() throws Exception {
        new RecordKeeper(mockMvc, "/web/dis/channelPlist", "ChannelPlist").check("channelPlistId", "channelPlistId", "channelPlistCode");
    }

    @Test
    void statement() throws Exception {
        new RecordKeeper(mockMvc, "/web/dis/statement", "Statement").check("statementId", "statementId", "statementCode");
    }

    @Test
    void dprice() throws Exception {
        // Dprice updates go as JSON in paramStr, and its first check argument is dpriceConfId
        // rather than the record id, unlike the other three.
        new RecordKeeper(mockMvc, "/web/dis/dprice", "Dprice").updatingAsJson("paramStr").check("dpriceConfId", "dpriceId", "dpriceCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        for (String url : new String[] {
                "/web/dis/contract/%sContract.json",
                "/web/dis/channelPlist/%sChannelPlist.json",
                "/web/dis/statement/%sStatement.json",
                "/web/dis/dprice/%sDprice.json",
                "/web/dis/channel/%sChannel.json"}) {
            // A get without an id answers an empty body, while a delete without one answers
            // success false.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }

    /** The summary counts a channel's completed orders as completed and its cancelled orders as cancelled. */
    @Test
    void orderSummaryCountsCompletedAndCancelledChannelOrders() throws Exception {
        // A random channel bill code keeps the summary to these three orders.
        String batch = "N" + UUID.randomUUID();
        // Two orders in state 8 and one in state 9 give the expected 2 completed and 1 cancelled.
        for (String state : new String[] {"8", "8", "9"}) {
            mockMvc.perform(signedIn("/web/dis/contract/saveContract.json").param("channelCode", "mt").param("contractNbillcode", batch)
                    .param("dataState", state)).andExpect(jsonPath("$.success").value(true));
        }
        // The two totals are read under the keys exactly as the answer spells them, including the
        // capital D on the first.
        mockMvc.perform(signedIn("/web/dis/statement/queryOrderSummary.json").param("channelCode", "mt").param("contractNbillcode", batch))
                .andExpect(jsonPath("$.DisOrderCompleteTotal").value(2)).andExpect(jsonPath("$.disOrderCancelTotal").value(1));
    }
}
