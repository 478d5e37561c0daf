/*
 * Checks the regular-goods endpoints over MockMvc as the signed-in user: a save, a listing limited
 * by num, and a removal that needs a sku code.
 */
package com.altelio.laser.controller.regular;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/regular/regular (RegularCon): the user's regularly bought goods.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RegularTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void regularGoodsAreSavedAndRemovalNeedsTheSku() throws Exception {
        mockMvc.perform(signedIn("/web/regular/regular/saveRegularGoods.json").param("skuCode", "SKU-RG"))
                .andExpect(jsonPath("$.success").value(true));
        // No skuCode is sent, so the removal is refused and msg holds the text null.
        mockMvc.perform(signedIn("/web/regular/regular/deleteRegularByMemberCodeAndSkuCode.json"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("null"));
    }

    /** The user's regular goods are listed by the rule and removed by sku. */
    @Test
    void regularGoodsAreListedAndRemovedBySku() throws Exception {
        // nanoTime makes the sku unique, so the later list checks can only match this row.
        String sku = "SKU-RG" + System.nanoTime();
        mockMvc.perform(signedIn("/web/regular/regular/saveRegularGoods.json").param("skuCode", sku).param("memberCode", "U0001"))
                .andExpect(jsonPath("$.success").value(true));
        // With num 1 only one entry comes back, and the check expects it to be the sku just saved.
        mockMvc.perform(signedIn("/web/regular/regular/getRegularByRule.json").param("num", "1"))
                .andExpect(jsonPath("$[0].skuCode").value(sku));
        mockMvc.perform(signedIn("/web/regular/regular/deleteRegularByMemberCodeAndSkuCode.json").param("skuCode", sku))
                .andExpect(jsonPath("$.success").value(true));
        // num 100 widens the list so that the sku would be found if the removal had not taken it
        // out; the filter expression matches on skuCode.
        mockMvc.perform(signedIn("/web/regular/regular/getRegularByRule.json").param("num", "100"))
                .andExpect(jsonPath("$[?(@.skuCode == '" + sku + "')]").doesNotExist());
    }
}
