/*
 * Exercises the mc controllers through MockMvc as a signed-in user of tenant 00000001. Channels
 * and MQ servers each get a RecordKeeper run. Process nodes are read and changed by their own id.
 * The load queries return the kept channels and servers as text, and the answers given when no id
 * is sent are checked. Channels are saved under the signed-in tenant whatever tenantCode the
 * request sends.
 */
package com.altelio.laser.controller.mc;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.allOf;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/mc: the channels and their process nodes (McChannelCon, saved for the signed-in tenant), the MQ servers
 * (McmqserverCon) and the channel job load (ChannelCon), which with the cache loads reads the channels and MQ servers kept.
 */
@SpringBootTest
@AutoConfigureMockMvc
class McTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void channel() throws Exception {
        new RecordKeeper(mockMvc, "/web/mc/channel", "Channel").check("channelId", "channelId", "channelCode");
        // The tenantCode sent is ignored: the page shows the channel under the signed-in tenant,
        // 00000001.
        mockMvc.perform(signedIn("/web/mc/channel/saveChannel.json").param("channelCode", "CH1").param("tenantCode", "elsewhere"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/mc/channel/queryChannelPage.json").param("channelCode", "CH1"))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"));
    }

    /** A process node (channel list) is read and has its state changed by its own id, not a channel's. */
    @Test
    void channelListNodeIsReadAndChangesStateByItsId() throws Exception {
        String node = newCode("CL");
        mockMvc.perform(signedIn("/web/mc/channel/saveChannelList.json").param("channelListCode", node)).andExpect(jsonPath("$.success").value(true));
        // The id of the new node is read from the page query on its code.
        String id = read(mockMvc, "/web/mc/channel/queryChannelPageList.json", "$.list[0].channelListId", "channelListCode", node);
        // The node's id goes in the request parameter channeListlId, named so, for both the state
        // change and the single read.
        mockMvc.perform(signedIn("/web/mc/channel/updateChannelStateList.json").param("channeListlId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        // After the change the page shows the node with dataState 1.
        mockMvc.perform(signedIn("/web/mc/channel/queryChannelPageList.json").param("channelListCode", node))
                .andExpect(jsonPath("$.list[0].dataState").value(1));
        mockMvc.perform(signedIn("/web/mc/channel/getChannelList.json").param("channeListlId", id))
                .andExpect(jsonPath("$.channelListCode").value(node));
    }

    @Test
    void mqServer() throws Exception {
        new RecordKeeper(mockMvc, "/web/mc/mcmqserver", "Mcmqserver").check("mqserverId", "mqserverId", "mqserverCode");
    }

    /** The channels and MQ servers kept are what the platform loads into its cache and schedules. */
    @Test
    void channelsAndMqServersKeptAreLoaded() throws Exception {
        // Two channels and one MQ server are saved so the loads can be checked both for what they
        // hold and for what they leave out.
        String[] channels = {newCode("CH"), newCode("CH")};
        for (String channel : channels) {
            mockMvc.perform(signedIn("/web/mc/channel/saveChannel.json").param("channelCode", channel)).andExpect(jsonPath("$.success").value(true));
        }
        String server = newCode("MQ");
        mockMvc.perform(signedIn("/web/mc/mcmqserver/saveMcmqserver.json").param("mqserverCode", server))
                .andExpect(jsonPath("$.success").value(true));
        // Both channel loads answer dataObj as text that holds each channel code saved here and
        // not the server code.
        for (String url : new String[] {"/web/mc/channel/queryChannelLoadCache.json", "/web/mc/channel/queryChannelJobLoad.json"}) {
            mockMvc.perform(signedIn(url)).andExpect(jsonPath("$.dataObj", allOf(containsString(channels[0]), containsString(channels[1]),
                    not(containsString(server)))));
        }
        // The MQ server load is the reverse: it holds the server code and not a channel code.
        mockMvc.perform(signedIn("/web/mc/mcmqserver/queryMqserverLoadCache.json"))
                .andExpect(jsonPath("$.dataObj", allOf(containsString(server), not(containsString(channels[0])))));
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        for (String url : new String[] {"/web/mc/channel/%sChannel.json", "/web/mc/mcmqserver/%sMcmqserver.json"}) {
            // Without an id, get answers an empty body, and delete and the state change answer the
            // message null.
            mockMvc.perform(signedIn(String.format(url, "get"))).andExpect(content().string(""));
            mockMvc.perform(signedIn(String.format(url, "delete"))).andExpect(jsonPath("$.msg").value("null"));
            mockMvc.perform(signedIn(String.format(url, "update").replace(".json", "State.json"))).andExpect(jsonPath("$.msg").value("null"));
        }
        // Process nodes answer a missing id the same way.
        mockMvc.perform(signedIn("/web/mc/channel/getChannelList.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn("/web/mc/channel/deleteChannelList.json")).andExpect(jsonPath("$.msg").value("null"));
    }
}
