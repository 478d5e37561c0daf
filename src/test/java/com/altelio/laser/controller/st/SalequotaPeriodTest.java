package com.altelio.laser.controller.st;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/** /web/st/stSalequota: a sku's quota holds from its start to its end only. */
@SpringBootTest
@AutoConfigureMockMvc
class SalequotaPeriodTest {

    private static final String QUOTA = "/web/st/stSalequota/";

    @Autowired
    private MockMvc mockMvc;

    private void quota(String sku, String start, String end) throws Exception {
        mockMvc.perform(signedIn(QUOTA + "saveStSalequota.json").param("stSalequotaDomainjson", "{\"salequotaCode\":\"" + newCode("SQP")
                + "\",\"salequotaSpro\":\"skuCode\",\"salequotaValue\":\"" + sku + "\",\"salequotaNuma\":1,\"salequotaName\":\"Pen\","
                + "\"salequotaStart\":\"" + start + "\",\"salequotaEnd\":\"" + end + "\"}")).andExpect(jsonPath("$.success").value(true));
    }

    private void order(String sku, boolean passes) throws Exception {
        mockMvc.perform(signedIn(QUOTA + "checkStSalequota.json").param("ocContractDomainJson",
                "{\"goodsList\":[{\"skuCode\":\"" + sku + "\",\"goodsCamount\":2}]}")).andExpect(jsonPath("$.success").value(passes));
    }

    @Test
    void aQuotaHoldsInItsPeriodOnly() throws Exception {
        String ended = newCode("SQE");
        String current = newCode("SQC");
        quota(ended, "2020-01-01 00:00:00", "2020-12-31 23:59:59");
        quota(current, "2020-01-01 00:00:00", "2099-12-31 23:59:59");
        order(ended, true);
        order(current, false);
        mockMvc.perform(signedIn(QUOTA + "getUserStSalequota.json"))
                .andExpect(jsonPath("$[?(@.salequotaValue == '" + current + "')]").exists())
                .andExpect(jsonPath("$[?(@.salequotaValue == '" + ended + "')]").doesNotExist());
    }
}
