package com.altelio.laser.controller.ms;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ms/member (MemberSettleInController): each endpoint sends the request's parameters, with the tenant, as the
 * map of a jindie.tongshangyun.* route (the TongShangYun member and payment service) and hands back its answer. Of
 * these routes the platform stand-in serves only queryBankCard (a query) and getBankCardBin (a get of card BIN records,
 * which nothing here keeps); the others are answered with the stand-in's error, which the controller passes on.
 */
@SpringBootTest
@AutoConfigureMockMvc
class MemberSettleInControllerTest {

    private static final String BASE = "/web/ms/member/";

    @Autowired
    private MockMvc mockMvc;

    private static void bankCard(String memberCode, String cardNo) {
        JSONObject card = new JSONObject();
        card.put("memberCode", memberCode);
        card.put("cardNo", cardNo);
        card.put("tenantCode", "00000001");
        platform("jindie.tongshangyun.saveBankCard", "bankCard", card.toJSONString());
    }

    @Test
    void bankCardsAreQueriedByTheRequestsParameters() throws Exception {
        String member = "MS" + UUID.randomUUID().toString().substring(0, 8);
        bankCard(member, "6222000011112222");
        bankCard(member + "X", "6222000033334444");
        mockMvc.perform(signedIn(BASE + "queryBankCard.json").param("memberCode", member))
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].cardNo").value("6222000011112222"));
    }

    @Test
    void theServicesAnswerIsHandedBack() throws Exception {
        mockMvc.perform(signedIn(BASE + "setRealName.json").param("name", "Zhang San").param("identityNo", "110101199001010011"))
                .andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.dataObj", containsString("\"realNameState\":1")));
    }

    /** A card applied for and bound is listed for its member until it is unbound; the real name is kept on the member. */
    @Test
    void boundCardIsListedUntilUnbound() throws Exception {
        String member = "MS" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn(BASE + "setRealName.json").param("bizUserId", member).param("name", "Zhang San"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "applyBindBankCard.json").param("bizUserId", member).param("cardNo", "6222000055556666"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "bindBankCard.json").param("bizUserId", member).param("cardNo", "6222000055556666"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryBankCard.json").param("bizUserId", member))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].cardNo").value("6222000055556666"));
        mockMvc.perform(signedIn(BASE + "sendUnBankCard.json").param("bizUserId", member).param("cardNo", "6222000055556666"))
                .andExpect(content().string("1"));
        mockMvc.perform(signedIn(BASE + "queryBankCard.json").param("bizUserId", member)).andExpect(jsonPath("$.length()").value(0));
    }
}
