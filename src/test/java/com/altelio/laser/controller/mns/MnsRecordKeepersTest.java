/*
 * Runs four /web/mns record controllers through the shared RecordKeeper check, each with its URL
 * base, entity suffix, request id name, record id name and code name. It then calls get and delete
 * on each of the four without an id.
 */
package com.altelio.laser.controller.mns;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/mns controllers that keep one kind of record each: MnsacceptsettingCon, MnsblistCon, MnschannelCon, MnsconfigCon; and a get or delete without the id.
 */
@SpringBootTest
@AutoConfigureMockMvc
class MnsRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void mnsconfig() throws Exception {
        // In all four checks of this class the request id and the record id share one name.
        new RecordKeeper(mockMvc, "/web/mns/mnsconfig", "Mnsconfig").check("mnsconfigId", "mnsconfigId", "mnsconfigCode");
    }

    @Test
    void mnsblist() throws Exception {
        new RecordKeeper(mockMvc, "/web/mns/mnsblist", "Mnsblist").check("mnsblistId", "mnsblistId", "mnsblistCode");
    }

    @Test
    void mnschannel() throws Exception {
        new RecordKeeper(mockMvc, "/web/mns/mnschannel", "Mnschannel").check("mnschannelId", "mnschannelId", "mnschannelCode");
    }

    @Test
    void mnsacceptsetting() throws Exception {
        // The field names start with acceptSetting, not with the mnsacceptsetting of the path, so
        // the names follow the record rather than the URL.
        new RecordKeeper(mockMvc, "/web/mns/mnsacceptsetting", "Mnsacceptsetting").check("acceptSettingId", "acceptSettingId", "acceptSettingCode");
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        // Each %s is filled with the verb, get or delete, in front of the entity name.
        for (String url : new String[] {
                "/web/mns/mnsconfig/%sMnsconfig.json",
                "/web/mns/mnsblist/%sMnsblist.json",
                "/web/mns/mnschannel/%sMnschannel.json",
                "/web/mns/mnsacceptsetting/%sMnsacceptsetting.json"}) {
            // For each of the four, get answers an empty body and delete a JSON result with
            // success false.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.success").value(false));
        }
    }
}
