/*
 * Checks the /web/ul level controllers through MockMvc as the signed-in user. Three tests each
 * pass a controller's base path and record name to RecordKeeper.check. One saves a platform user
 * under a new tenant and asks for that user's level. The last sends delete and state changes with
 * no id and expects each to fail.
 */
package com.altelio.laser.controller.ul;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/ul controllers that keep one kind of record each: UlLevelClearCon, UlLevelRuleCon, UlLevelUllistCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UlRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void ulLevelClear() throws Exception {
        // For this record, the id and code names given to check do not follow the record name;
        // they are levelClearId and memberCode.
        new RecordKeeper(mockMvc, "/web/ul/ulLevelClear", "UlLevelClear").check("ulLevelClearId", "levelClearId", "memberCode");
    }

    @Test
    void ulLevelRule() throws Exception {
        new RecordKeeper(mockMvc, "/web/ul/ulLevelRule", "UlLevelRule").check("ulLevelRuleId", "levelRuleId", "levelRuleCode");
    }

    @Test
    void ulLevelUllist() throws Exception {
        // Like UlLevelClear, this record's code field is memberCode, not a code named after the
        // record.
        new RecordKeeper(mockMvc, "/web/ul/ulLevelUllist", "UlLevelUllist").check("ulLevelUllistId", "levelUllistId", "memberCode");
    }

    /** The level of a user whose tenant has no level rule is answered as an error. */
    @Test
    void levelOfAUserWithoutALevelRuleIsAnError() throws Exception {
        // The user is saved straight on the platform with a new tenant code. The expected error
        // message holds only while that tenant has no level rule.
        String user = newCode("ULU");
        platform("um.user.saveUser", "umUserDomain", "{\"userPcode\":\"" + user + "\",\"tenantCode\":\"" + newCode("ULT") + "\"}");
        // The user is looked up by userInfoCode, which is given the same code that was saved as
        // userPcode.
        mockMvc.perform(signedIn("/web/ul/ulLevelUllist/queryUlLevelUpointsByPhoneOrUserInfoCode.json").param("userInfoCode", user))
                .andExpect(jsonPath("$.msg").value("等级规则不存在"));
    }

    @Test
    void recordsWithoutIdAreNotChanged() throws Exception {
        // None of the four calls sends an id. Each must answer success false rather than change a
        // row.
        mockMvc.perform(signedIn("/web/ul/ulLevelClear/deleteUlLevelClear.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/ul/ulLevelClear/updateUlLevelClearState.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/ul/ulLevelUllist/deleteUlLevelUllist.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/ul/ulLevelUllist/updateUlLevelUllistState.json")).andExpect(jsonPath("$.success").value(false));
    }
}
