/*
 * Checks the buyer home page counts by reading them, saving one collected shop and one goods
 * footprint, reading them again, then deleting both. count fetches and parses the page afresh on
 * each call, so every assertion compares two live reads. Since only differences are compared, rows
 * left by other tests do not break it.
 */
package com.altelio.laser.controller.bi;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/bi/bindex: the buyer's home page counts the signed-in user's collected goods and shops and footprints.
 */
@SpringBootTest
@AutoConfigureMockMvc
class BindexTest {

    private static final String INDEX = "/web/bi/bindex/index.json";

    @Autowired
    private MockMvc mockMvc;

    private int count(String key) throws Exception {
        String body = mockMvc.perform(signedIn(INDEX)).andReturn().getResponse().getContentAsString();
        // The infoMap entries are taken as strings and parsed; the keys goods, shope and footprint
        // are used as the page sends them.
        return Integer.parseInt(JsonPath.read(body, "$.infoMap." + key));
    }

    @Test
    void homePageCountsTheUsersCollectionsAndFootprints() throws Exception {
        mockMvc.perform(signedIn(INDEX)).andExpect(jsonPath("$.userInfo.userCode").value("U0001"));
        int goods = count("goods");
        int shops = count("shope");
        int footprints = count("footprint");
        // nanoTime gives a code that no earlier run shares, so the delete by code removes only
        // this row.
        String shop = "SHOP" + System.nanoTime();
        // collectType 1 counts under shope and not goods: the asserts expect shops plus one and
        // goods unchanged.
        mockMvc.perform(signedIn("/web/um/collect/saveCollect.json").param("collectCode", shop).param("collectType", "1"))
                .andExpect(jsonPath("$.success").value(true));
        String footprint = "G" + System.nanoTime();
        // The footprint uses the same text as its code and its opcode, and that code is what the
        // delete later matches.
        mockMvc.perform(signedIn("/web/um/footprint/saveFootprint.json").param("footprintCode", footprint)
                .param("footprintType", "goods").param("footprintOpcode", footprint)).andExpect(jsonPath("$.success").value(true));
        assertEquals(shops + 1, count("shope"));
        assertEquals(goods, count("goods"));
        assertEquals(footprints + 1, count("footprint"));
        mockMvc.perform(signedIn("/web/um/footprint/deleteFootprintByCode.json").param("footprintCode", footprint))
                .andExpect(jsonPath("$.success").value(true));
        // Deleting the footprint brings its count back to the starting figure.
        assertEquals(footprints, count("footprint"));
        // The collection is removed last to leave no row behind, without a further count check.
        mockMvc.perform(signedIn("/web/um/collect/deleteCollectByCode.json").param("collectCode", shop))
                .andExpect(jsonPath("$.success").value(true));
    }
}
