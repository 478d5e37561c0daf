/*
 * Checks the menu trees that ProappCon answers, sending each request through MockMvc as the
 * signed-in user. One test asks by product codes and walks the returned JSON map, which is keyed
 * by product code. The other first stores a link from quality QX to product 002, then asks for the
 * tree by quality.
 */
package com.altelio.laser.controller.tm;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/tm/Proapp (ProappCon): the menu tree of each product asked for, built by AuthService from the seeded menus.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ProappMenuTreeTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void menuTreeOfEachProductAskedFor() throws Exception {
        // With no proappCode parameter, the answer is an empty body rather than an empty map.
        mockMvc.perform(signedIn("/web/tm/Proapp/queryMenuTreeByQualityByJS.json")).andExpect(content().string(""));
        // Codes are sent comma separated, and each code is a key of the answer. The unknown code
        // none is answered with an empty value. $['002'][0].children[1] is the second child of
        // product 002's first top menu.
        mockMvc.perform(signedIn("/web/tm/Proapp/queryMenuTreeByQualityByJS.json").param("proappCode", "002,none"))
                .andExpect(jsonPath("$['002'][0].menuCode").value("M01"))
                .andExpect(jsonPath("$['002'][0].children[1].menuCode").value("M0102"))
                .andExpect(jsonPath("$['002'][1].children[0].menuCode").value("M0201"))
                .andExpect(jsonPath("$.none").isEmpty());
    }

    /** A quality's menu tree is answered where the tenant keeps no buyer's products. */
    @Test
    void menuTreeOfAQualityWithoutBuyersProducts() throws Exception {
        // The quality-to-product link is stored before the request, because the tree below is
        // reached only through QX's link to 002.
        stored("um.qualityProapp.saveQualityProapp", "qualityCode", "QX", "proappCode", "002");
        mockMvc.perform(signedIn("/web/tm/Proapp/queryProappMenuTreeByQualityByCZY.json").param("qualityCode", "QX"))
                .andExpect(jsonPath("$['002'][0].menuCode").value("M01"));
    }
}
