/*
 * Runs the shared RecordKeeper check once for each of eight /web/rec controllers. Each call passes
 * the controller's base path, a record name and three field names: the id field twice, then the
 * code field. Each test builds its own RecordKeeper from the injected MockMvc.
 */
package com.altelio.laser.controller.rec;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/rec controllers that keep one kind of record each: ChannelSendListBakCon, ChannelSendListCon,
 * ChannelSendApiCon, ChannelSendApiConfCon, ChannelSendBakCon, RecRecruitTeamCon, RecruitEnrollFileCon, RecruitFileCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RecRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void channelSendListBak() throws Exception {
        // The field names are passed as spelled, with lower-case inner words such as
        // channelsendlistbak, unlike the camel-case record name in the second argument.
        new RecordKeeper(mockMvc, "/web/rec/channelSendListBak", "ChannelSendListBak").check("channelsendlistbakId", "channelsendlistbakId", "channelsendlistbakCode");
    }

    @Test
    void channelSendList() throws Exception {
        new RecordKeeper(mockMvc, "/web/rec/channelSendList", "ChannelSendList").check("channelsendlistId", "channelsendlistId", "channelsendlistCode");
    }

    @Test
    void channelSendApi() throws Exception {
        // Here the Api part keeps its capital, so channelsendApiId differs in case from both
        // ChannelSendApi and the lower-case names above.
        new RecordKeeper(mockMvc, "/web/rec/channelSendApi", "ChannelSendApi").check("channelsendApiId", "channelsendApiId", "channelsendApiCode");
    }

    @Test
    void channelSendApiConf() throws Exception {
        // The conf field spells Apiconf with a lower-case c, although the record name is
        // ChannelSendApiConf.
        new RecordKeeper(mockMvc, "/web/rec/channelSendApiConf", "ChannelSendApiConf").check("channelsendApiconfId", "channelsendApiconfId", "channelsendApiconfCode");
    }

    @Test
    void channelSendBak() throws Exception {
        new RecordKeeper(mockMvc, "/web/rec/channelSendBak", "ChannelSendBak").check("channelsendBakId", "channelsendBakId", "channelsendBakCode");
    }

    @Test
    void recRecruitTeam() throws Exception {
        // The team's field names drop the record name's Rec prefix: recruitTeamId, not
        // recRecruitTeamId.
        new RecordKeeper(mockMvc, "/web/rec/recRecruitTeam", "RecRecruitTeam").check("recruitTeamId", "recruitTeamId", "recruitTeamCode");
    }

    @Test
    void recruitEnrollFile() throws Exception {
        // From here the field names follow the record name in plain camel case with a lower-case
        // first letter.
        new RecordKeeper(mockMvc, "/web/rec/recruitEnrollFile", "RecruitEnrollFile").check("recruitEnrollFileId", "recruitEnrollFileId", "recruitEnrollFileCode");
    }

    @Test
    void recruitFile() throws Exception {
        new RecordKeeper(mockMvc, "/web/rec/recruitFile", "RecruitFile").check("recruitFileId", "recruitFileId", "recruitFileCode");
    }
}
