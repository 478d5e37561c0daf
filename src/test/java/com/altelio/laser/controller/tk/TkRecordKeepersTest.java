/*
 * Runs the shared RecordKeeper check for each of the four /web/tk channel-send controllers, one
 * test per controller; the path segment starts lower-case while the entity name used in action
 * names starts upper-case.
 */
package com.altelio.laser.controller.tk;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/tk controllers that keep one kind of record each: ChannelsendApiCon, ChannelsendApiconfCon, ChannelsendCon, ChannelsendlistCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class TkRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void channelsendApi() throws Exception {
        // The names given to check are the path segment followed by Id, Id and Code, the same code
        // field that ChannelsendChecksTest builds from controller[0].
        new RecordKeeper(mockMvc, "/web/tk/channelsendApi", "ChannelsendApi").check("channelsendApiId", "channelsendApiId", "channelsendApiCode");
    }

    @Test
    void channelsendApiconf() throws Exception {
        new RecordKeeper(mockMvc, "/web/tk/channelsendApiconf", "ChannelsendApiconf").check("channelsendApiconfId", "channelsendApiconfId", "channelsendApiconfCode");
    }

    @Test
    void channelsend() throws Exception {
        new RecordKeeper(mockMvc, "/web/tk/channelsend", "Channelsend").check("channelsendId", "channelsendId", "channelsendCode");
    }

    @Test
    void channelsendlist() throws Exception {
        new RecordKeeper(mockMvc, "/web/tk/channelsendlist", "Channelsendlist").check("channelsendlistId", "channelsendlistId", "channelsendlistCode");
    }
}
