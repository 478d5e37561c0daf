/*
 * Checks the pushed-message and site-letter endpoints as the signed-in user P0001. Pushed messages
 * are saved with a sender and an addressee code. The page and the plain get show only the messages
 * addressed to P0001, so one test goes through the service repository to reach the id of another
 * addressee's message. Marking a message read works only once. Site letters follow a save, page,
 * get, update, state change and delete round.
 */
package com.altelio.laser.controller.imsg;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.facade.imsg.repository.ImsgPushmsgServiceRepository;
import com.jayway.jsonpath.JsonPath;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/imsg: the pushed messages (ImsgPushmsgCon), which the signed-in user (P0001) pages, reads and marks read, and
 * the site letters (ImsgstateCon).
 */
@SpringBootTest
@AutoConfigureMockMvc
class ImsgTest {

    /**
     * PUSH and STATE both end in a slash, so an endpoint name is appended directly.
     */
    private static final String PUSH = "/web/imsg/imsgPushmsg/";
    private static final String STATE = "/web/imsg/imsgstate/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * The repository reaches a message that the signed-in user's page does not show.
     */
    @Autowired
    private ImsgPushmsgServiceRepository imsgPushmsgServiceRepository;

    @Test
    void pushedMessageIsPagedReadUpdatedAndDeleted() throws Exception {
        // pushmsgAuserCode is set to the signed-in user's code, P0001; otherwise the page below
        // would not list the message.
        mockMvc.perform(signedIn(PUSH + "saveImsgPushmsg.json").param("pushmsgCode", "PM1")
                .param("pushmsgSuserCode", "S1").param("pushmsgAuserCode", "P0001"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(PUSH + "queryImsgPushmsgPage.json").param("pushmsgCode", "PM1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].pushmsgId"));
        mockMvc.perform(signedIn(PUSH + "getImsgPushmsg.json").param("pushmsgId", id)).andExpect(jsonPath("$.pushmsgCode").value("PM1"));
        mockMvc.perform(signedIn(PUSH + "updateImsgPushmsg.json").param("pushmsgId", id).param("pushmsgSubject", "hello"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(PUSH + "updateImsgPushmsgState.json").param("pushmsgId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        // The information endpoint returns the subject written by the update and the state written
        // by the state change.
        mockMvc.perform(signedIn(PUSH + "getImsgPushmsgInformation.json").param("pushmsgId", id))
                .andExpect(jsonPath("$.pushmsgSubject").value("hello")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(PUSH + "deleteImsgPushmsg.json").param("pushmsgId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, paging by the same code finds no record, so total is 0.
        mockMvc.perform(signedIn(PUSH + "queryImsgPushmsgPage.json").param("pushmsgCode", "PM1")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void aMessageIsMarkedReadOnceAndOnlyItsSenderOrAddresseeReadsIt() throws Exception {
        mockMvc.perform(signedIn(PUSH + "saveImsgPushmsg.json").param("pushmsgCode", "PM2")
                .param("pushmsgSuserCode", "S2").param("pushmsgAuserCode", "P0001")).andExpect(jsonPath("$.success").value(true));
        // PM3 is addressed to another user. It is the message the signed-in user must not see
        // through the page or the plain get.
        mockMvc.perform(signedIn(PUSH + "saveImsgPushmsg.json").param("pushmsgCode", "PM3")
                .param("pushmsgSuserCode", "S3").param("pushmsgAuserCode", "OTHER")).andExpect(jsonPath("$.success").value(true));
        String mine = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn(PUSH + "queryImsgPushmsgPage.json").param("pushmsgCode", "PM2"))
                .andReturn().getResponse().getContentAsString(), "$.list[0].pushmsgId"));
        // The first mark succeeds. The second call on the same id is refused with success false
        // and the controller's message.
        mockMvc.perform(signedIn(PUSH + "updateMesToRead.json").param("pushmsgId", mine)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(PUSH + "updateMesToRead.json").param("pushmsgId", mine))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("该消息为用户已读消息"));
        // the page of the signed-in user holds only the messages addressed to it, and it reads no other one
        mockMvc.perform(signedIn(PUSH + "queryImsgPushmsgPage.json").param("pushmsgCode", "PM3")).andExpect(jsonPath("$.total").value(0));
        // The singleton map filters the repository page by code alone; the id comes from the first
        // element of that list.
        String others = String.valueOf(imsgPushmsgServiceRepository.queryPushmsgPage(Collections.<String, Object>singletonMap("pushmsgCode", "PM3"))
                .getList().get(0).getPushmsgId());
        // The information endpoint returns the other user's message, while the plain get of the
        // same id below answers an empty body.
        mockMvc.perform(signedIn(PUSH + "getImsgPushmsgInformation.json").param("pushmsgId", others)).andExpect(jsonPath("$.pushmsgCode").value("PM3"));
        mockMvc.perform(signedIn(PUSH + "getImsgPushmsg.json").param("pushmsgId", others)).andExpect(content().string(""));
    }

    @Test
    void siteLetterIsSavedPagedUpdatedChangedAndDeleted() throws Exception {
        mockMvc.perform(signedIn(STATE + "saveImsgstate.json").param("imsgstateCode", "IS1")).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(STATE + "queryImsgstatePage.json").param("imsgstateCode", "IS1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].imsgstateId"));
        mockMvc.perform(signedIn(STATE + "getImsgstate.json").param("imsgstateId", id)).andExpect(jsonPath("$.imsgstateCode").value("IS1"));
        // Site letters are changed through updateImsgstateModel, and the get below shows the new
        // code IS1B.
        mockMvc.perform(signedIn(STATE + "updateImsgstateModel.json").param("imsgstateId", id).param("imsgstateCode", "IS1B"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(STATE + "updateImsgstateState.json").param("imsgstateId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(STATE + "getImsgstate.json").param("imsgstateId", id))
                .andExpect(jsonPath("$.imsgstateCode").value("IS1B")).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(STATE + "deleteImsgstate.json").param("imsgstateId", id)).andExpect(jsonPath("$.success").value(true));
        // The page is filtered by the updated code IS1B, because the record no longer carries IS1.
        mockMvc.perform(signedIn(STATE + "queryImsgstatePage.json").param("imsgstateCode", "IS1B")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void missingIdGetsTheControllersOwnAnswer() throws Exception {
        mockMvc.perform(signedIn(PUSH + "getImsgPushmsg.json")).andExpect(content().string(""));
        // The mark-read endpoint answers msg set to the text param is null when the id is missing.
        // The deletes answer only success false.
        mockMvc.perform(signedIn(PUSH + "updateMesToRead.json")).andExpect(jsonPath("$.msg").value("param is null"));
        mockMvc.perform(signedIn(PUSH + "deleteImsgPushmsg.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn(STATE + "getImsgstate.json")).andExpect(content().string(""));
        mockMvc.perform(signedIn(STATE + "deleteImsgstate.json")).andExpect(jsonPath("$.success").value(false));
    }
}
