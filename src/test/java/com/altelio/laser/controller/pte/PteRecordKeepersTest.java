/*
 * Runs the shared RecordKeeper round for seven settlement endpoints, one test each, then checks
 * all seven get and delete routes without an id. Route bases and entity names don't always match
 * in case: the fee base is /web/pte/ptefee while its entity is PteFee.
 */
package com.altelio.laser.controller.pte;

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
 * The /web/pte controllers that keep one kind of record each: PteBalancelistCon, PteBalancelistGoodsCon, PteBalanceopCon, PteBalanceopGoodsCon, PteDpriceCon, PteDpriceConfCon, PteFeeCon; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PteRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void pteFee() throws Exception {
        new RecordKeeper(mockMvc, "/web/pte/ptefee", "PteFee").check("feeId", "feeId", "feeCode");
    }

    @Test
    void pteBalancelistGoods() throws Exception {
        // For several entities, the first name given to check carries a pte prefix that the second
        // lacks, as pteBalancelistGoodsId against balancelistGoodsId. feeId and balanceopGoodsId
        // are passed twice.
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

    @Test
    void pteBalanceop() throws Exception {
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
        // Each pattern matches one keeper above, and %s takes get or delete, giving for example
        // /web/pte/dprice/getDprice.json.
        for (String url : new String[] {
                "/web/pte/ptefee/%sPteFee.json",
                "/web/pte/balancelistGoods/%sBalancelistGoods.json",
                "/web/pte/balanceopGoods/%sBalanceopGoods.json",
                "/web/pte/dprice/%sDprice.json",
                "/web/pte/balanceop/%sBalanceop.json",
                "/web/pte/balancelist/%sBalancelist.json",
                "/web/pte/dpriceConf/%sDpriceConf.json"}) {
            // A get with no id answers with an empty body, and a delete with no id answers success
            // false.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
