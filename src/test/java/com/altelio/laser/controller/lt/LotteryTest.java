/*
 * Exercises the lottery controllers through MockMvc as a signed-in user. One test runs a wheel
 * through its whole life on the info controller, and others cover the checks a draw passes before
 * it is recorded. Prizes get a RecordKeeper run, and the answers to missing parameters are
 * checked. Wheels are sent as JSON text in ltLtinfoDomainStr, and draws name the wheel by
 * ltinfoCode, so a draw test saves its wheel first.
 */
package com.altelio.laser.controller.lt;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/lt: the wheel settings (LtinfoCon, taken as JSON text), the user's draws (LtuserCon) and their prizes
 * (LtuserGoodsCon). A draw asks the platform whether the user may draw (lt.ltuser.checkUserAuthority, checkUserCount)
 * and, where it may, is paid for with the user's points or as an order of the wheel's money.
 */
@SpringBootTest
@AutoConfigureMockMvc
class LotteryTest {

    /**
     * Base paths of the wheel and draw controllers; each request appends its method name and
     * .json.
     */
    private static final String INFO = "/web/lt/ltinfo/";
    private static final String USER = "/web/lt/ltuser/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void wheelIsSavedForTheUserPagedEnabledDisabledAndDeleted() throws Exception {
        // LT1 is a fixed code, and the page query below expects it to match exactly one wheel.
        mockMvc.perform(signedIn(INFO + "saveLtinfo.json").param("ltLtinfoDomainStr", "{\"ltinfoCode\":\"LT1\",\"ltinfoName\":\"wheel\"}"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(INFO + "queryLtinfoPage.json").param("ltinfoCode", "LT1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].ltinfoId"));
        // The JSON sent had no user or member code, yet the wheel carries the signed-in ones,
        // U0001 and P0001.
        mockMvc.perform(signedIn(INFO + "getLtinfoByCode.json").param("ltinfoCode", "LT1"))
                .andExpect(jsonPath("$.userCode").value("U0001")).andExpect(jsonPath("$.memberCode").value("P0001"));
        // The update JSON names the wheel by its numeric id and sends only the new name.
        mockMvc.perform(signedIn(INFO + "updateLtinfo.json").param("ltLtinfoDomainStr", "{\"ltinfoId\":" + id + ",\"ltinfoName\":\"big wheel\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // Disabling sets dataState 4, and the name from the update is read back alongside it.
        mockMvc.perform(signedIn(INFO + "disableLtinfo.json").param("ltinfoId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(INFO + "getLtinfo.json").param("ltinfoId", id))
                .andExpect(jsonPath("$.ltinfoName").value("big wheel")).andExpect(jsonPath("$.dataState").value(4));
        mockMvc.perform(signedIn(INFO + "enableLtinfo.json").param("ltinfoId", id)).andExpect(jsonPath("$.success").value(true));
        // updateLtinfoState sends the new state with oldDataState, here 1 after 0, and getLtinfo
        // then reads 1.
        mockMvc.perform(signedIn(INFO + "updateLtinfoState.json").param("ltinfoId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(INFO + "getLtinfo.json").param("ltinfoId", id)).andExpect(jsonPath("$.dataState").value(1));
        // Delete removes the wheel outright: getLtinfo afterwards answers an empty body.
        mockMvc.perform(signedIn(INFO + "deleteLtinfo.json").param("ltinfoId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(INFO + "getLtinfo.json").param("ltinfoId", id)).andExpect(content().string(""));
    }

    @Test
    void drawNeedsAKnownWheelAndTheUsersRight() throws Exception {
        // With ltinfoUser 1 the wheel is for named users, and the signed-in user is refused below.
        mockMvc.perform(signedIn(INFO + "saveLtinfo.json").param("ltLtinfoDomainStr", "{\"ltinfoCode\":\"LT2\",\"ltinfoUser\":1}"))
                .andExpect(jsonPath("$.success").value(true));
        // Without ltinfoCode, or with an unknown one, the draw answers the message null.
        mockMvc.perform(signedIn(USER + "saveLtuser.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(USER + "saveLtuser.json").param("ltinfoCode", "NO-SUCH")).andExpect(jsonPath("$.msg").value("null"));
        // The known wheel refuses the draw with 不在指定用户范围 (not in the specified user range).
        mockMvc.perform(signedIn(USER + "saveLtuser.json").param("ltinfoCode", "LT2"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("不在指定用户范围"));
        // getLtuserInfo answers the wheel by code even for a user who may not draw, and an empty
        // body for an unknown code.
        mockMvc.perform(signedIn(USER + "getLtuserInfo.json").param("ltinfoCode", "LT2")).andExpect(jsonPath("$.ltinfoCode").value("LT2"));
        mockMvc.perform(signedIn(USER + "getLtuserInfo.json").param("ltinfoCode", "NO-SUCH")).andExpect(content().string(""));
        // The refused draw left no draw record, so the page of LT2's draws is empty.
        mockMvc.perform(signedIn(USER + "queryLtuserPage.json").param("ltinfoCode", "LT2")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void prize() throws Exception {
        new RecordKeeper(mockMvc, "/web/lt/ltuserGoods", "LtuserGoods").check("ltuserGoodsId", "ltuserGoodsId", "ltuserGoodsCode");
    }

    @Test
    void missingParametersGetTheControllersOwnAnswer() throws Exception {
        // No parameters are sent: saves answer the message null, enable, delete and state changes
        // answer success false, and reads answer an empty body.
        mockMvc.perform(signedIn(INFO + "saveLtinfo.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(INFO + "enableLtinfo.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(INFO + "getLtinfoByCode.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(USER + "getLtuser.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(USER + "deleteLtuser.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(USER + "updateLtuserState.json")).andExpect(jsonPath("$.success").value(false));
    }

    /**
     * A wheel for all users (its prize kept as a sku of the wheel's code) lets a user draw as many times as it allows; a
     * wheel for named users keeps others out.
     */
    @Test
    void drawIsRefusedOnlyByTheWheelsRules() throws Exception {
        // System.nanoTime makes the wheel code differ from run to run, so this wheel starts with
        // no draws from earlier runs.
        String open = "LTO" + System.nanoTime();
        // ltinfoUser 0 opens the wheel to all users, ltuserNum 1 allows one draw each, and
        // ltinfoMoney is 5.
        mockMvc.perform(signedIn(INFO + "saveLtinfo.json").param("ltLtinfoDomainStr", "{\"ltinfoCode\":\"" + open + "\",\"ltinfoUser\":0,\"ltuserNum\":1,\"ltinfoMoney\":5}"))
                .andExpect(jsonPath("$.success").value(true));
        // The prize is a sku whose number, code and goods code are all the wheel's code; this
        // save's answer is not checked.
        mockMvc.perform(signedIn("/web/rs/sku/saveSku.json").param("skuNo", open).param("skuCode", open).param("goodsCode", open)
                .param("dataOpbillstate", "1").param("pricesetNprice", "5").param("goodsSupplynum", "100"));
        // The first draw succeeds and uses the one draw ltuserNum allows.
        mockMvc.perform(signedIn(USER + "saveLtuser.json").param("ltinfoCode", open)).andExpect(jsonPath("$.success").value(true));
        // The second draw is refused with 抽奖次数已经用完 (the number of draws is used up).
        mockMvc.perform(signedIn(USER + "saveLtuser.json").param("ltinfoCode", open)).andExpect(jsonPath("$.msg").value("抽奖次数已经用完"));
        String limited = "LTL" + System.nanoTime();
        // A second fresh wheel with ltinfoUser 1 refuses the same user as not in its user range.
        mockMvc.perform(signedIn(INFO + "saveLtinfo.json").param("ltLtinfoDomainStr", "{\"ltinfoCode\":\"" + limited + "\",\"ltinfoUser\":1}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(USER + "saveLtuser.json").param("ltinfoCode", limited)).andExpect(jsonPath("$.msg").value("不在指定用户范围"));
    }
}
