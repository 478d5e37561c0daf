package com.altelio.laser.controller.ul;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.facade.ul.repository.UlLevelBaseServiceRepository;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.SpyBean;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/ul/ulLevelBase, /web/ul/ulLevelListconf and the rules of /web/ul/ulLevelRule; the record keeping of the
 * level rules, clearings and lists is in UlRecordKeepersTest.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UlLevelTest {

    @Autowired
    private MockMvc mockMvc;

    @SpyBean
    private UlLevelBaseServiceRepository ulLevelBaseServiceRepository;

    /** The platform's initialisation is no record route: what the controller sends is checked. */
    @Test
    void levelInitialisationIsSentForTheSignedInMember() throws Exception {
        mockMvc.perform(signedIn("/web/ul/ulLevelBase/saveUlLevelInitialization.json").param("levelUserqua", "buy"));
        verify(ulLevelBaseServiceRepository).saveUlLevelInitialization(argThat(map -> "P0001".equals(map.get("memberMcode"))
                && "Demo Company".equals(map.get("memberMname")) && "buy".equals(map.get("levelUserqua"))));
    }

    @Test
    void levelListCacheIsLoaded() throws Exception {
        mockMvc.perform(signedIn("/web/ul/ulLevelListconf/queryLevelListconfCache.json")).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void rulesAreMarkedJoinedWhereTheUserHasALevelListOfTheirEvent() throws Exception {
        String api = "api" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/saveUlLevelRule.json").param("levelRuleApi", api).param("levelCode", "L1"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/queryAddUlByUser.json").param("levelRuleApi", api))
                .andExpect(jsonPath("$.list[0].dataState").value(98));
        mockMvc.perform(signedIn("/web/ul/ulLevelUllist/saveUlLevelUllist.json").param("levelRuleApi", api).param("memberCode", "P0001"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/queryAddUlByUser.json").param("levelRuleApi", api))
                .andExpect(jsonPath("$.list[0].dataState").value(99));
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/getUlLevelRuleByLevelRuleApi.json").param("levelRuleApi", api).param("levelCode", "L1"))
                .andExpect(jsonPath("$.levelRuleApi").value(api));
        mockMvc.perform(signedIn("/web/ul/ulLevelRule/getUlLevelRuleByLevelRuleApi.json").param("levelRuleApi", api))
                .andExpect(content().string(""));
    }
}
