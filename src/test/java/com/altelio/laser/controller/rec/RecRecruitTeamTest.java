/*
 * Exercises the recruit-team endpoints beyond plain record keeping. A hand-made team is saved from
 * a JSON string, found by its code, updated by id and read back. Each step depends on the one
 * before it, since the id comes from the page query. A second test calls several endpoints without
 * ids or parameters and checks the answer each controller gives.
 */
package com.altelio.laser.controller.rec;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The rules of /web/rec/recRecruitTeam (RecRecruitTeamCon) beyond its record keeping, and the id checks that the
 * generated /web/rec record keepers share.
 */
@SpringBootTest
@AutoConfigureMockMvc
class RecRecruitTeamTest {

    /**
     * Ends in a slash so that each endpoint name can be appended directly.
     */
    private static final String BASE = "/web/rec/recRecruitTeam/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * A team made by hand is of origin 1 and, made by a user, belongs to the user's member; the manual update merges
     * the given fields into the stored team and needs its id.
     */
    @Test
    void handMadeTeamsAreOfOriginOneAndOfTheUsersMember() throws Exception {
        // The random eight-character suffix keeps the code unique across runs, so the total of 1
        // below counts only this team.
        String code = "T" + UUID.randomUUID().toString().substring(0, 8);
        mockMvc.perform(signedIn(BASE + "saveRecRecruitTeamUserManual.json")
                .param("paramStr", "{\"recruitTeamCode\":\"" + code + "\",\"recruitTeamName\":\"Night shift\",\"memberCode\":\"P0009\"}"))
                .andExpect(jsonPath("$.success").value(true));
        // The save sent member code P0009, but the listing expects P0001, so the controller
        // replaced the given member.
        String page = mockMvc.perform(signedIn(BASE + "queryRecRecruitTeamPageByUser.json").param("recruitTeamCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].recruitTeamOrgin").value("1"))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"))
                .andExpect(jsonPath("$.list[0].memberName").value("Demo Company"))
                .andReturn().getResponse().getContentAsString();
        // The cast to Object selects String.valueOf(Object), turning the JSON number into text for
        // the next request.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].recruitTeamId"));
        // The id goes into paramStr as a bare JSON number, the way the listing returned it.
        mockMvc.perform(signedIn(BASE + "updateRecRecruitTeamManual.json").param("paramStr", "{\"recruitTeamId\":" + id + ",\"recruitTeamName\":\"Day shift\"}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getRecRecruitTeam.json").param("recruitTeamId", id))
                .andExpect(jsonPath("$.recruitTeamName").value("Day shift"))
                .andExpect(jsonPath("$.recruitTeamOrgin").value("1"));
        // The same update without recruitTeamId is refused with the controller's parameter-error
        // message.
        mockMvc.perform(signedIn(BASE + "updateRecRecruitTeamManual.json").param("paramStr", "{\"recruitTeamName\":\"Day shift\"}"))
                .andExpect(jsonPath("$.msg").value("参数错误"));
    }

    @Test
    void missingIdsAndParametersGetTheControllersAnswers() throws Exception {
        // Missing input here gives the literal text "null" as the message, not a JSON null.
        mockMvc.perform(signedIn(BASE + "saveRecRecruitTeamUserManual.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "updateRecRecruitTeamManual.json").param("paramStr", "")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(BASE + "deleteRecRecruitTeam.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/rec/channelSendApi/updateChannelSendApiState.json").param("dataState", "1"))
                .andExpect(jsonPath("$.msg").value("null"));
        // A get without an id answers with an empty body rather than a JSON object.
        mockMvc.perform(signedIn("/web/rec/recruitFile/getRecruitFile.json")).andExpect(content().string(""));
    }
}
