package com.altelio.laser.controller.rec;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/rec controllers that keep one kind of record each: ChannelSendListBakCon, ChannelSendListCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RecRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void channelSendListBak() throws Exception {
        new RecordKeeper(mockMvc, "/web/rec/channelSendListBak", "ChannelSendListBak").check("channelsendlistbakId", "channelsendlistbakId", "channelsendlistbakCode");
    }

    @Test
    void channelSendList() throws Exception {
        new RecordKeeper(mockMvc, "/web/rec/channelSendList", "ChannelSendList").check("channelsendlistId", "channelsendlistId", "channelsendlistCode");
    }
}
