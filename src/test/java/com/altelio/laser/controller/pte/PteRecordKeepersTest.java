/*
 * Tests the pte controllers that each keep one kind of record, mostly by handing controller base,
 * entity name and three field names to RecordKeeper.check. Other tests cover date binding on the
 * profit-share price, balance lookups by a list of member codes, a distributor's settlements
 * counted through a downline, and the answers a get or delete gives without an id. Records are
 * saved with fresh codes from newCode, so lookups by code find only this run's rows.
 * onlyMySettlementsAreCountedBySettlements adds a downline member under P0001 and always deletes
 * it again.
 */
package com.altelio.laser.controller.pte;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/pte controllers that keep one kind of record each: PteBalancelistCon, PteBalancelistGoodsCon, PteBalanceopCon, PteBalanceopGoodsCon, PteDpriceCon, PteDpriceConfCon, PteFeeCon; and a get or delete without the id, the dates of a profit-share setting, the balances and pending balances by member, and a distributor's settlements.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PteRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void pteFee() throws Exception {
        // For PteFee the first two names passed to check are both feeId; the other controllers
        // pass a pte-prefixed first name and an unprefixed second one.
        new RecordKeeper(mockMvc, "/web/pte/ptefee", "PteFee").check("feeId", "feeId", "feeCode");
    }

    @Test
    void pteBalancelistGoods() throws Exception {
        new RecordKeeper(mockMvc, "/web/pte/balancelistGoods", "BalancelistGoods").check("pteBalancelistGoodsId", "balancelistGoodsId", "balancelistGoodsCode");
    }

    @Test
    void pteBalanceopGoods() throws Exception {
        new RecordKeeper(mockMvc, "/web/pte/balanceopGoods", "BalanceopGoods").check("balanceopGoodsId", "balanceopGoodsId", "balanceopGoodsCode");
    }

    @Test
    void pteDprice() throws Exception {
        new RecordKeeper(mockMvc, "/web/pte/dprice", "Dprice").check("pteDpriceId", "dpriceId", "dpriceCode");
    }

    /** Date fields bind with or without the time, and blank. */
    @Test
    void profitShareDatesBindInBothForms() throws Exception {
        String code = newCode("DP");
        // The start date has no time and the end date has one, so both forms must bind.
        mockMvc.perform(signedIn("/web/pte/dprice/saveDprice.json").param("dpriceCode", code)
                .param("dpriceSydate", "2024-01-01").param("dpriceEydate", "2024-01-31 10:00:00"))
                .andExpect(jsonPath("$.success").value(true));
        // Dates come back as epoch millis: the date-only value is midnight, and time() parses in
        // the JVM's default time zone.
        mockMvc.perform(signedIn("/web/pte/dprice/queryDpricePage.json").param("dpriceCode", code))
                .andExpect(jsonPath("$.list[0].dpriceSydate").value(time("2024-01-01 00:00:00")))
                .andExpect(jsonPath("$.list[0].dpriceEydate").value(time("2024-01-31 10:00:00")));
        // A blank start date must not stop the save.
        mockMvc.perform(signedIn("/web/pte/dprice/saveDprice.json").param("dpriceCode", newCode("DP")).param("dpriceSydate", ""))
                .andExpect(jsonPath("$.success").value(true));
    }

    /** Balances and pending balances of the members asked for (a list of member codes), one per member. */
    @Test
    void balancesByMemberCodeAreOnePerMember() throws Exception {
        // Two codes whose records are saved as first, first, second, so the first member has two
        // balances and the second one.
        String first = newCode("M");
        String second = newCode("M");
        for (String member : new String[] {first, first, second}) {
            mockMvc.perform(signedIn("/web/pte/balancelist/saveBalancelist.json").param("balancelistCode", newCode("BL"))
                    .param("memberCode", member)).andExpect(jsonPath("$.success").value(true));
        }
        // Three stored rows give two results and a total of 2, one per member, and the second
        // member is listed first.
        mockMvc.perform(signedIn("/web/pte/balancelist/queryBalancelistPagebyMemberCode.json").param("memberCode", first + "," + second))
                .andExpect(jsonPath("$.list.length()").value(2))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].memberCode").value(second));
        // The same two-and-one split is saved as pending balances.
        for (String member : new String[] {first, first, second}) {
            mockMvc.perform(signedIn("/web/pte/balanceop/saveBalanceop.json").param("balanceopCode", newCode("BO"))
                    .param("memberCode", member)).andExpect(jsonPath("$.success").value(true));
        }
        mockMvc.perform(signedIn("/web/pte/balanceop/queryBalanceopPagebyMemberCode.json").param("memberCode", first + "," + second))
                .andExpect(jsonPath("$.list.length()").value(2))
                .andExpect(jsonPath("$.total").value(2));
    }

    /** The distributor's own and downline settlements: the total counts the settlements, not the users. */
    @Test
    void onlyMySettlementsAreCountedBySettlements() throws Exception {
        String url = "/web/pte/balancelist/queryBalancelistPageByMemberCcodeOnlyMy.json";
        // Reads the current total before anything is added, because other tests may already have
        // left settlements for this member.
        long before = Long.parseLong(read(mockMvc, url, "$.total"));
        String downline = newCode("D");
        // The downline's parent is P0001, which makes its settlements count as this distributor's.
        mockMvc.perform(signedIn("/web/um/userserviceinfo/saveUserinfoservice.json").param("userinfoCode", downline)
                .param("userinfoParentCode", "P0001")).andExpect(jsonPath("$.success").value(true));
        try {
            // Three settlements for the single downline member.
            for (int i = 0; i < 3; i++) {
                mockMvc.perform(signedIn("/web/pte/balancelist/saveBalancelist.json").param("balancelistCode", newCode("BL"))
                        .param("memberCode", downline)).andExpect(jsonPath("$.success").value(true));
            }
            // The total must grow by 3, one per settlement and not one per user; the cast makes an
            // int that matches the JSON number.
            mockMvc.perform(signedIn(url)).andExpect(jsonPath("$.total").value((int) before + 3));
        } finally {
            // the downline is taken away again, so that other tests find the signed-in member without stores
            RecordKeeper.platform("um.user.deleteUserinfo", "userinfoCode", downline);
        }
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss text into epoch millis to compare with the JSON dates.
     */
    private static long time(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
    }

    @Test
    void pteBalanceop() throws Exception {
        // The settlement records kept through RecordKeeper, with the same name pattern as the
        // tests above.
        new RecordKeeper(mockMvc, "/web/pte/balanceop", "Balanceop").check("pteBalanceopId", "balanceopId", "balanceopCode");
    }

    @Test
    void pteBalancelist() throws Exception {
        new RecordKeeper(mockMvc, "/web/pte/balancelist", "Balancelist").check("pteBalancelistId", "balancelistId", "balancelistCode");
    }

    @Test
    void pteDpriceConf() throws Exception {
        new RecordKeeper(mockMvc, "/web/pte/dpriceConf", "DpriceConf").check("pteDpriceConfId", "dpriceConfId", "dpriceConfCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each URL holds %s for the verb and is filled in with get and delete.
        for (String url : new String[] {
                "/web/pte/ptefee/%sPteFee.json",
                "/web/pte/balancelistGoods/%sBalancelistGoods.json",
                "/web/pte/balanceopGoods/%sBalanceopGoods.json",
                "/web/pte/dprice/%sDprice.json",
                "/web/pte/balanceop/%sBalanceop.json",
                "/web/pte/balancelist/%sBalancelist.json",
                "/web/pte/dpriceConf/%sDpriceConf.json"}) {
            // A get without an id answers an empty body, not a JSON error.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            // A delete without an id answers success false.
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
