package com.altelio.laser.controller.mc;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/mc: the channels (McChannelCon), the MQ servers (McmqserverCon) and the channel job load (ChannelCon).
 * Their repositories name one record by several entities (mc.channel.saveMcChannel / deleteChannelById /
 * updateChannelState, mc.mqserver.saveMcMqserver / getMqserver / updateMqserver), which the stand-in keeps apart:
 * what reaches the stored record (channel: save, page, get, update; server: save, page) is checked, and the rest
 * only as far as the controller goes.
 */
@SpringBootTest
@AutoConfigureMockMvc
class McTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void channelIsSavedForTheTenantPagedReadAndUpdated() throws Exception {
        String base = "/web/mc/channel/";
        mockMvc.perform(signedIn(base + "saveChannel.json").param("channelCode", "CH1").param("tenantCode", "elsewhere"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(base + "queryChannelPage.json").param("channelCode", "CH1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].channelId"));
        mockMvc.perform(signedIn(base + "getChannel.json").param("channelId", id)).andExpect(jsonPath("$.channelCode").value("CH1"));
        mockMvc.perform(signedIn(base + "updateChannel.json").param("channelId", id).param("channelCode", "CH1B"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "getChannel.json").param("channelId", id)).andExpect(jsonPath("$.channelCode").value("CH1B"));
    }

    @Test
    void mqServerIsSavedAndPaged() throws Exception {
        String base = "/web/mc/mcmqserver/";
        mockMvc.perform(signedIn(base + "saveMcmqserver.json").param("mqserverCode", "MQ1")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "queryMcmqserverPage.json").param("mqserverCode", "MQ1"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
    }

    @Test
    void channelJobLoadIsAskedOfThePlatform() throws Exception {
        mockMvc.perform(signedIn("/web/mc/channel/queryChannelJobLoad.json")).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        for (String url : new String[] {"/web/mc/channel/%sChannel.json", "/web/mc/mcmqserver/%sMcmqserver.json"}) {
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.msg").value("null"));
            mockMvc.perform(signedIn(String.format(url, "update").replace(".json", "State.json"))).andExpect(jsonPath("$.msg").value("null"));
        }
        mockMvc.perform(signedIn("/web/mc/channel/getChannelList.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn("/web/mc/channel/deleteChannelList.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
