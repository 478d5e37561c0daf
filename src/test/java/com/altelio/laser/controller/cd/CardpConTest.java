/*
 * Tests the card batch endpoints. Save and update take a whole batch as JSON text in paramStr,
 * while get, state and delete take single parameters. save posts one batch under a random name,
 * finds it again by that name and answers its id. Every caller adds cardpCnum because a batch
 * without it is refused. Further tests show the state chosen from the start and end times and that
 * a batch holding cards is kept on delete.
 */
package com.altelio.laser.controller.cd;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/cd/cardp: the external card batches, kept by their JSON text, with their own checks on save and delete.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CardpConTest {

    private static final String BASE = "/web/cd/cardp/";
    /**
     * One day is 86,400,000 milliseconds; the L suffix keeps the arithmetic in long.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Autowired
    private MockMvc mockMvc;

    /**
     * extra is placed right after the name inside the braces, so it must be empty or begin with a
     * comma.
     */
    private String save(String name, String extra) throws Exception {
        mockMvc.perform(signedIn(BASE + "saveCardp.json").param("paramStr", "{\"cardpName\":\"" + name + "\"" + extra + "}"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(BASE + "queryCardpPage.json").param("cardpName", name))
                .andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString();
        return String.valueOf((Object) JsonPath.read(page, "$.list[0].cardpId"));
    }

    @Test
    void cardBatchIsSavedFoundUpdatedSwitchedAndDeleted() throws Exception {
        String name = "C" + UUID.randomUUID();
        String id = save(name, ",\"cardpCnum\":0");
        // memberCode and tenantCode are not sent, so they come from the signed-in session.
        mockMvc.perform(signedIn(BASE + "getCardp.json").param("cardpId", id))
                .andExpect(jsonPath("$.cardpName").value(name))
                .andExpect(jsonPath("$.memberCode").value("P0001"))
                .andExpect(jsonPath("$.tenantCode").value("00000001"));
        // update finds the batch by cardpId, given as a JSON number inside paramStr.
        mockMvc.perform(signedIn(BASE + "updateCardp.json").param("paramStr", "{\"cardpId\":" + id + ",\"cardpRemark\":\"changed\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The state change is keyed by cardpCode, not by the id, so the code is read back first.
        String code = JsonPath.read(mockMvc.perform(signedIn(BASE + "getCardp.json").param("cardpId", id))
                .andReturn().getResponse().getContentAsString(), "$.cardpCode");
        mockMvc.perform(signedIn(BASE + "updateCardpState.json").param("cardpCode", code).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getCardp.json").param("cardpId", id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(BASE + "deleteCardp.json").param("cardpId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "queryCardpPage.json").param("cardpName", name)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void missingTextCardCountOrCodeIsRefused() throws Exception {
        // No paramStr, text without cardpCnum, and a state change without cardpCode each fail.
        mockMvc.perform(signedIn(BASE + "saveCardp.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "saveCardp.json").param("paramStr", "{\"cardpName\":\"no count\"}"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(BASE + "updateCardpState.json").param("dataState", "1"))
                .andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void stateFollowsTheValidityWindow() throws Exception {
        long now = System.currentTimeMillis();
        // ended runs from two days back to one day back and reads state 2; coming starts tomorrow
        // and reads 4; running spans now and reads 1.
        String ended = save("E" + UUID.randomUUID(), ",\"cardpCnum\":0,\"cardpStart\":" + (now - 2 * DAY) + ",\"cardpEnd\":" + (now - DAY));
        String coming = save("F" + UUID.randomUUID(), ",\"cardpCnum\":0,\"cardpStart\":" + (now + DAY) + ",\"cardpEnd\":" + (now + 2 * DAY));
        String running = save("R" + UUID.randomUUID(), ",\"cardpCnum\":0,\"cardpStart\":" + (now - DAY) + ",\"cardpEnd\":" + (now + DAY));
        mockMvc.perform(signedIn(BASE + "getCardp.json").param("cardpId", ended)).andExpect(jsonPath("$.dataState").value(2));
        mockMvc.perform(signedIn(BASE + "getCardp.json").param("cardpId", coming)).andExpect(jsonPath("$.dataState").value(4));
        mockMvc.perform(signedIn(BASE + "getCardp.json").param("cardpId", running)).andExpect(jsonPath("$.dataState").value(1));
    }

    @Test
    void batchWithCardsIsNotDeleted() throws Exception {
        // A batch with a count of 5 is refused on delete, and the get afterwards shows it is still
        // there with 5.
        String id = save("N" + UUID.randomUUID(), ",\"cardpCnum\":5");
        mockMvc.perform(signedIn(BASE + "deleteCardp.json").param("cardpId", id))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("当前卡密导入数量超过1张，不能删除"));
        mockMvc.perform(signedIn(BASE + "getCardp.json").param("cardpId", id)).andExpect(jsonPath("$.cardpCnum").value(5));
    }
}
