/*
 * Runs the shared RecordKeeper check against four /web/dis controllers through MockMvc in a full
 * Spring Boot context, then sends get and delete requests with no id to those four and to the
 * channel controller. For the contract, channelCode fills the code slot of check. For prices, the
 * update is sent as JSON text in paramStr, and the id parameter dpriceConfId is passed apart from
 * the id field dpriceId.
 */
package com.altelio.laser.controller.dis;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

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
        // The contract record has no code field, so channelCode is passed where the other keepers
        // pass a code.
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
        // updatingAsJson("paramStr") is applied before check, and the three names are passed as
        // they stand: dpriceConfId, dpriceId and dpriceCode.
        new RecordKeeper(mockMvc, "/web/dis/dprice", "Dprice").updatingAsJson("paramStr").check("dpriceConfId", "dpriceId", "dpriceCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each %s is filled first with get and then with delete, for example
        // /web/dis/dprice/getDprice.json.
        for (String url : new String[] {
                "/web/dis/contract/%sContract.json",
                "/web/dis/channelPlist/%sChannelPlist.json",
                "/web/dis/statement/%sStatement.json",
                "/web/dis/dprice/%sDprice.json",
                "/web/dis/channel/%sChannel.json"}) {
            // A get without its id answers an empty body, and a delete without it answers success
            // false.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
