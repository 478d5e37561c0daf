/*
 * Takes one commission rate under /web/sh/shsettlRatecon through save, page query, update, state
 * change, get and delete, reading its id from the page answer. The id goes out as shsettlRateconId
 * to update and delete but as shsettlRatecontId to get and state change. A second save for the
 * same shsettlRateconOpcode is refused with the controller's message. The other test calls the
 * repository's level points lookup for a fresh member and checks on the page that no rate for that
 * member appeared.
 */
package com.altelio.laser.controller.sh;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.facade.sh.repository.ShShsettlRateconServiceRepository;
import com.jayway.jsonpath.JsonPath;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/sh/shsettlRatecon (ShsettlRateconCon). Its get and state change send shsettlRatecontId, as the platform names
 * the rate's id: save, page query, update, get, state change and delete, a second rate for the same goods
 * (shsettlRateconOpcode) refused, and the get's and delete's own checks; a member's level points looked up.
 */
@SpringBootTest
@AutoConfigureMockMvc
class ShsettlRateconTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * Called directly for the level points lookup.
     */
    @Autowired
    private ShShsettlRateconServiceRepository shShsettlRateconServiceRepository;

    @Test
    void rateIsSavedOncePerGoodsPagedAndUpdated() throws Exception {
        String base = "/web/sh/shsettlRatecon/";
        // Rate RC1 for goods OP1; the next save sends OP1 again without a code and is refused.
        mockMvc.perform(signedIn(base + "saveShsettlRatecon.json").param("shsettlRateconCode", "RC1").param("shsettlRateconOpcode", "OP1"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "saveShsettlRatecon.json").param("shsettlRateconOpcode", "OP1"))
                .andExpect(jsonPath("$.msg").value("该商品已存在!"));
        String page = mockMvc.perform(signedIn(base + "queryShsettlRateconPage.json").param("shsettlRateconCode", "RC1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // The cast to Object makes the call pick String.valueOf(Object) for the number JsonPath
        // reads.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].shsettlRateconId"));
        mockMvc.perform(signedIn(base + "updateShsettlRatecon.json").param("shsettlRateconId", id).param("shsettlRateconCode", "RC1"))
                .andExpect(jsonPath("$.success").value(true));
        // Moves the rate from state 0 to 1; the get below reads state 1.
        mockMvc.perform(signedIn(base + "updateShsettlRateconState.json").param("shsettlRatecontId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "getShsettlRatecon.json").param("shsettlRatecontId", id))
                .andExpect(jsonPath("$.shsettlRateconCode").value("RC1")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(base + "deleteShsettlRatecon.json").param("shsettlRateconId", id)).andExpect(jsonPath("$.success").value(true));
        // With no id, get answers an empty body and delete answers msg null.
        mockMvc.perform(signedIn(base + "getShsettlRatecon.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(base + "deleteShsettlRatecon.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    /** A member's level points are looked up, and no rate is saved by the lookup. */
    @Test
    void levelPointsLookupSavesNoRate() throws Exception {
        String member = newCode("M");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", member);
        map.put("tenantCode", "00000001");
        // The lookup's result is not checked; the test asks only that it leaves no rate behind.
        shShsettlRateconServiceRepository.getUlLevelUpointsByMember(map);
        // The filter is applied to the answer as well, so the check holds whether or not the page
        // query filters by memberCode.
        mockMvc.perform(signedIn("/web/sh/shsettlRatecon/queryShsettlRateconPage.json").param("memberCode", member))
                .andExpect(jsonPath("$.list[?(@.memberCode == '" + member + "')]").isEmpty());
    }
}
