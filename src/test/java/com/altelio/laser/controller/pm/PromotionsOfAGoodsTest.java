package com.altelio.laser.controller.pm;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The promotions of a goods (/web/pm/promotion queryPromotionListByGoodsCode): those whose range list
 * (pmPromotionRangeList) names one of the goods' skus.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PromotionsOfAGoodsTest {

    @Autowired
    private MockMvc mockMvc;

    /** Saves a promotion of this name whose range is the sku. */
    private void promotion(String name, String skuCode) throws Exception {
        mockMvc.perform(signedIn("/web/pm/promotion/savePromotion.json").param("paramStr", "{\"promotionName\":\"" + name
                + "\",\"pmPromotionRangeList\":[{\"skuCode\":\"" + skuCode + "\"}]}")).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void aGoodsHasThePromotionsThatRangeOverItsSkus() throws Exception {
        String goodsCode = newCode("G");
        String skuCode = newCode("SKU");
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuCode", skuCode).param("goodsCode", goodsCode))
                .andExpect(jsonPath("$.success").value(true));
        String name = newCode("PM");
        promotion(name, skuCode);
        promotion(newCode("PM"), newCode("SKU"));
        mockMvc.perform(signedIn("/web/pm/promotion/queryPromotionListByGoodsCode.json").param("goodsCode", goodsCode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].promotionName").value(name));
        mockMvc.perform(signedIn("/web/pm/promotion/queryPromotionListByGoodsCode.json").param("goodsCode", newCode("G")))
                .andExpect(jsonPath("$.total").value(0));
    }
}
