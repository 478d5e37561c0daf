package com.altelio.laser.controller.suyang;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/suyang/SuyanDb: the live figures are the signed-in tenant's; another tenant's records, which no route of this
 * tenant makes, are put into the stand-in.
 */
@SpringBootTest
@AutoConfigureMockMvc
class SuyanDbTenantTest {

    private static final String BASE = "/web/suyang/SuyanDb/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void figuresAreTheTenantsOwn() throws Exception {
        String word = "SYT" + System.nanoTime();
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", word + "A").param("skuName", "pen " + word))
                .andExpect(jsonPath("$.success").value(true));
        platform("rs.sku.saveSku", "record", "{\"tenantCode\":\"00000002\",\"skuCode\":\"" + word + "B\",\"skuName\":\"pen " + word + "\"}");
        mockMvc.perform(signedIn(BASE + "commodities.json").param("platform", "tb").param("Keyword", word))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].skuCode").value(word + "A"));
        String orders = read(mockMvc, BASE + "survey.json", "$.orderCount", "platform", "tb");
        String paid = read(mockMvc, BASE + "trading.json", "$.contractCount", "platform", "tb");
        platform("oc.contract.saveContract", "record", "{\"tenantCode\":\"00000002\",\"contractBillcode\":\"" + word + "\",\"dataState\":2}");
        assertEquals(orders, read(mockMvc, BASE + "survey.json", "$.orderCount", "platform", "tb"));
        assertEquals(paid, read(mockMvc, BASE + "trading.json", "$.contractCount", "platform", "tb"));
    }
}
