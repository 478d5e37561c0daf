/*
 * Drives the franchise inspection, training video and video-record controllers through signed-in
 * MockMvc requests and checks their JSON answers, including the effects one controller has on
 * another's records. The helpers chain together: video saves a video and finds its id with
 * firstId, and may bind it to a course and switch it on. code and viewed turn that id into the
 * video code and the viewer record's flag, and published creates a goods type and a course. Most
 * records get a fresh value from newCode or a random UUID, and each query filters on that value.
 */
package com.altelio.laser.controller.fc;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * /web/fc: franchise inspections (InvestigateCon), training videos (TraintemEntryCon) and the users' video records
 * (TrainuserEntryCon).
 */
@SpringBootTest
@AutoConfigureMockMvc
class TrainingTest {

    /**
     * Base URL of the training-video controller; every video endpoint name is appended to it.
     */
    private static final String VIDEO = "/web/fc/traintemEntry/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * Sends a signed-in page query filtered by one parameter, requires exactly one match and reads
     * the id field of that first row. The total-1 check makes sure the id belongs to the record
     * just saved under a fresh value.
     */
    private String firstId(String url, String param, String value, String idField) throws Exception {
        String page = mockMvc.perform(signedIn(url).param(param, value)).andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString();
        // The cast to Object makes String.valueOf(Object) the chosen overload for the generic
        // JsonPath.read, so a numeric id comes back as text for later request parameters.
        return String.valueOf((Object) JsonPath.read(page, "$.list[0]." + idField));
    }

    /**
     * Saves a video of the signed-in supplier through the video page, listed (state 2) or not; a video of a course is
     * bound to it and has a viewer's record. Answers its id.
     */
    private String video(boolean listed, String course) throws Exception {
        // The fresh name is what the page query below filters on to find this video's id.
        String name = newCode("V");
        mockMvc.perform(signedIn(VIDEO + "saveTraintemEntry.json").param("traintemEntryName", name).param("traintemEntryUrl", "http://v/1.mp4"))
                .andExpect(jsonPath("$.success").value(true));
        String id = firstId(VIDEO + "queryTraintemEntryPage.json", "traintemEntryName", name, "traintemEntryId");
        // For a course, the video is first updated with the course number and code, then a viewer
        // record is saved that points at the video code with traintemOcode3 set to 1; viewed later
        // reads that flag back.
        if (null != course) {
            mockMvc.perform(signedIn(VIDEO + "updateTraintemEntry.json").param("traintemEntryId", id).param("traintemNo", course)
                    .param("traintemCode", course)).andExpect(jsonPath("$.success").value(true));
            mockMvc.perform(signedIn("/web/fc/trainuserEntry/saveTrainuserEntry.json").param("traintemEntryCode", code(id))
                    .param("traintemOcode3", "1")).andExpect(jsonPath("$.success").value(true));
        }
        // Listing sends oldDataState 0, the state of a newly saved video, and moves it to state 2,
        // which these tests treat as listed.
        if (listed) {
            mockMvc.perform(signedIn(VIDEO + "updateTraintemEntryState.json").param("traintemEntryId", id).param("dataState", "2")
                    .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        }
        return id;
    }

    /**
     * Reads the video's code from its get answer by id, because the binding and viewer-record
     * requests take the code, not the id.
     */
    private String code(String video) throws Exception {
        return read(mockMvc, VIDEO + "getTraintemEntry.json", "$.traintemEntryCode", "traintemEntryId", video);
    }

    /** The inspections kept of that code, in any state, as the platform pages them. */
    private static String kept(String code) {
        // Builds the JSON map by plain concatenation; the callers pass codes made of a letter and
        // a UUID, which hold no quote or backslash that would need escaping.
        return platform("fc.investigate.queryInvestigatePage", "map", "{\"investigateCode\":\"" + code + "\"}");
    }

    @Test
    void inspectionFromThePcIsSavedFoundSwitchedAndDeleted() throws Exception {
        String base = "/web/fc/investigate/";
        String code = "I" + UUID.randomUUID();
        mockMvc.perform(signedIn(base + "saveInvestigateToPC.json").param("investigateCode", code).param("investigateName", "visit"))
                .andExpect(jsonPath("$.success").value(true));
        // the page lists the inspections in use (dataState 1) only: a new one is listed once switched on
        mockMvc.perform(signedIn(base + "queryInvestigatePage.json").param("investigateCode", code)).andExpect(jsonPath("$.total").value(0));
        // The id comes from the platform query because the web page does not list the new
        // inspection until it is switched on.
        String id = String.valueOf((Object) JsonPath.read(kept(code), "$.list[0].investigateId"));
        // The get finds the record before it is switched on and shows a tenant code that the save
        // request did not send, so the controller set it.
        mockMvc.perform(signedIn(base + "getInvestigate.json").param("investigateId", id))
                .andExpect(jsonPath("$.investigateName").value("visit"))
                .andExpect(jsonPath("$.tenantCode").value("00000001"));
        mockMvc.perform(signedIn(base + "updateInvestigateState.json").param("investigateId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "getInvestigate.json").param("investigateId", id)).andExpect(jsonPath("$.dataState").value(1));
        // Called only for its total-1 assertion: after the switch from 0 to 1, the page must list
        // the inspection. After the delete below, the same query drops back to 0.
        firstId(base + "queryInvestigatePage.json", "investigateCode", code, "investigateId");
        mockMvc.perform(signedIn(base + "deleteInvestigate.json").param("investigateId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "queryInvestigatePage.json").param("investigateCode", code)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void inspectionFromTheAppIsSavedForTheSignedInMemberThenOrdered() throws Exception {
        String code = "I" + UUID.randomUUID();
        // the inspection is kept, but its order is refused: its goods (sku code = the inspection code) are no SKU the platform holds
        mockMvc.perform(signedIn("/web/fc/investigate/saveInvestigate.json").param("investigateCode", code)
                        .param("investigateName", "visit").param("investigateAamt", "100"))
                .andExpect(jsonPath("$.success").value(false));
        // Read through the platform query because the web save answered failure; member number,
        // phone and name were never in the request, so these asserts check that the controller
        // filled them in on the kept record.
        String kept = kept(code);
        assertEquals("P0001", JsonPath.read(kept, "$.list[0].memberBcode"));
        assertEquals("13800000000", JsonPath.read(kept, "$.list[0].memberPhone"));
        assertEquals("平台", JsonPath.read(kept, "$.list[0].memberName"));
    }

    @Test
    void trainingVideoIsSavedForTheMemberFoundUpdatedSwitchedAndDeleted() throws Exception {
        String name = "V" + UUID.randomUUID();
        mockMvc.perform(signedIn(VIDEO + "saveTraintemEntry.json").param("traintemEntryName", name).param("traintemEntryUrl", "http://v/1.mp4"))
                .andExpect(jsonPath("$.success").value(true));
        String id = firstId(VIDEO + "queryTraintemEntryPage.json", "traintemEntryName", name, "traintemEntryId");
        // Besides the name that was sent, the get shows traintemEntryOcode1, memberBcode and
        // memberCname, which the save request did not carry, so the controller sets them on save.
        mockMvc.perform(signedIn(VIDEO + "getTraintemEntry.json").param("traintemEntryId", id))
                .andExpect(jsonPath("$.traintemEntryName").value(name))
                .andExpect(jsonPath("$.traintemEntryOcode1").value("6"))
                .andExpect(jsonPath("$.memberBcode").value("P0001"))
                .andExpect(jsonPath("$.memberCname").value("Demo Company"));
        // The update sends only the new URL; the later get expects that URL, with the state
        // switched from 0 to 1 in between.
        mockMvc.perform(signedIn(VIDEO + "updateTraintemEntry.json").param("traintemEntryId", id).param("traintemEntryUrl", "http://v/2.mp4"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(VIDEO + "updateTraintemEntryState.json").param("traintemEntryId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(VIDEO + "getTraintemEntry.json").param("traintemEntryId", id))
                .andExpect(jsonPath("$.traintemEntryUrl").value("http://v/2.mp4"))
                .andExpect(jsonPath("$.dataState").value(1));
        // After the delete, a page query on the same unique name finds nothing.
        mockMvc.perform(signedIn(VIDEO + "deleteTraintemEntry.json").param("traintemEntryId", id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(VIDEO + "queryTraintemEntryPage.json").param("traintemEntryName", name)).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void trainingVideoNeedsANameAndAnUploadedFile() throws Exception {
        // Each call leaves out one thing and expects the controller's exact message: no name gives
        // name:null, a name without a URL gives a different text, and a batch or state update
        // without its data answers null. Changing any of these texts breaks this test.
        mockMvc.perform(signedIn(VIDEO + "saveTraintemEntry.json").param("traintemEntryUrl", "http://v/1.mp4"))
                .andExpect(jsonPath("$.msg").value("name:null"));
        mockMvc.perform(signedIn(VIDEO + "saveTraintemEntry.json").param("traintemEntryName", "v"))
                .andExpect(jsonPath("$.msg").value("视频上传中..."));
        mockMvc.perform(signedIn(VIDEO + "saveTraintemEntryBatch.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn(VIDEO + "updateTraintemEntryState.json").param("dataState", "1")).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void videosSavedInABatchAreOfTheSecondType() throws Exception {
        String name = "B" + UUID.randomUUID();
        // Both entries share one name and the page below must find 2, so the batch accepts
        // duplicate names; the filters on type 2 and traintemEntryOcode1 6 show that batch saves
        // get those values although the JSON carried neither.
        mockMvc.perform(signedIn(VIDEO + "saveTraintemEntryBatch.json").param("fcTraintemEntryDomains",
                        "[{\"traintemEntryName\":\"" + name + "\"},{\"traintemEntryName\":\"" + name + "\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(VIDEO + "queryTraintemEntryPage.json").param("traintemEntryName", name).param("traintemEntryType", "2")
                        .param("traintemEntryOcode1", "6"))
                .andExpect(jsonPath("$.total").value(2));
    }

    @Test
    void userVideoRecordIsSavedFoundUpdatedSwitchedAndDeleted() throws Exception {
        String base = "/web/fc/trainuserEntry/";
        String code = "U" + UUID.randomUUID();
        mockMvc.perform(signedIn(base + "saveTrainuserEntry.json").param("trainuserEntryCode", code).param("goodsName", "course"))
                .andExpect(jsonPath("$.success").value(true));
        // This controller's get wraps the record in dataObj, unlike the video and inspection gets.
        String id = firstId(base + "queryTrainuserEntryPage.json", "trainuserEntryCode", code, "trainuserEntryId");
        mockMvc.perform(signedIn(base + "getTrainuserEntry.json").param("trainuserEntryId", id))
                .andExpect(jsonPath("$.dataObj.goodsName").value("course"))
                .andExpect(jsonPath("$.dataObj.tenantCode").value("00000001"));
        // The progress is sent as the text 50 and must read back as the number 50 after the state
        // switch.
        mockMvc.perform(signedIn(base + "updateTrainuserEntry.json").param("trainuserEntryId", id).param("traintemProgress", "50"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "updateTrainuserEntryState.json").param("trainuserEntryId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(base + "getTrainuserEntry.json").param("trainuserEntryId", id))
                .andExpect(jsonPath("$.dataObj.traintemProgress").value(50))
                .andExpect(jsonPath("$.dataObj.dataState").value(1));
        mockMvc.perform(signedIn(base + "deleteTrainuserEntry.json").param("trainuserEntryId", id)).andExpect(jsonPath("$.success").value(true));
        // After the delete, the get answers success false with its own message instead of an empty
        // body.
        mockMvc.perform(signedIn(base + "getTrainuserEntry.json").param("trainuserEntryId", id))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("trainuserEntry is null"));
        // Without an id, the delete answers the message null.
        mockMvc.perform(signedIn(base + "deleteTrainuserEntry.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void progressOfAVideoWatchedToItsEndFinishesItAndItIsTheMembersRecentVideo() throws Exception {
        String base = "/web/fc/trainuserEntry/";
        String trainuser = newCode("TU");
        // Saved with a fresh trainuserCode, so both the id lookup and the recent-video query below
        // see only this record.
        mockMvc.perform(signedIn(base + "saveTrainuserEntry.json").param("trainuserCode", trainuser).param("memberBcode", "P0001")
                .param("traintemOcode3", "1")).andExpect(jsonPath("$.success").value(true));
        String id = firstId(base + "queryTrainuserEntryPage.json", "trainuserCode", trainuser, "trainuserEntryId");
        // Start and end are both 5, and although dataState 0 is sent, the recent page then shows
        // state 2 with progress 30, so equal start and end marks the video finished.
        mockMvc.perform(signedIn(base + "updateVideoProgress.json").param("trainuserEntryId", id).param("traintemProgress", "30")
                .param("traintemEntryStart", "5").param("traintemEntryEnd", "5").param("dataState", "0")).andExpect(jsonPath("$.success").value(true));
        // The recent-video query answers a plain JSON array, so the paths start at $[0], not
        // $.list[0].
        mockMvc.perform(signedIn(base + "queryRecentVideoPage.json").param("trainuserCode", trainuser).param("recentNum", "1"))
                .andExpect(jsonPath("$[0].traintemProgress").value(30)).andExpect(jsonPath("$[0].dataState").value(2));
        // a progress sent without a state or its start and end is kept as in progress
        mockMvc.perform(signedIn(base + "updateVideoProgress.json").param("trainuserEntryId", id).param("traintemProgress", "40"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void aCourseIsBoundOnlyToTheSuppliersOwnListedFreeVideos() throws Exception {
        String url = VIDEO + "bindingCourseVideoBatch.json";
        // An unlisted video bound to no course. Binding it must be refused with the message for an
        // unlisted video, a code that matches no video gets a different message, and a request
        // with no list answers null.
        String video = code(video(false, null));
        mockMvc.perform(signedIn(url).param("fcTraintemDtos", "[{\"traintemNo\":\"C1\",\"traintemEntryCode\":\"" + video + "\"}]"))
                .andExpect(jsonPath("$.msg", containsString("未上架")));
        mockMvc.perform(signedIn(url).param("fcTraintemDtos", "[{\"traintemNo\":\"C1\",\"traintemEntryCode\":\"NONE\"}]"))
                .andExpect(jsonPath("$.msg", containsString("不属于此供应商")));
        mockMvc.perform(signedIn(url)).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void aListedFreeVideoIsBoundToTheCourseOfItsNumber() throws Exception {
        // The video is listed and the course published under a fresh number; binding by that
        // number must then show on the video's row as its traintemNo.
        String video = code(video(true, null));
        String course = newCode("CO");
        published(course).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(VIDEO + "bindingCourseVideoBatch.json")
                        .param("fcTraintemDtos", "[{\"traintemNo\":\"" + course + "\",\"traintemEntryCode\":\"" + video + "\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(VIDEO + "queryTraintemEntryPage.json").param("traintemEntryCode", video))
                .andExpect(jsonPath("$.list[0].traintemNo").value(course));
    }

    /** Publishes a course of that goods number, of a goods type of its own, through the course page; answers its answer. */
    private ResultActions published(String number) throws Exception {
        // A new goods type is made on each call, so when the same number is published twice, the
        // second publish can be refused only because of the number.
        String type = newCode("PT");
        mockMvc.perform(signedIn("/web/rs/pntree/savePntree.json").param("pntreeCode", type).param("pntreeName", type))
                .andExpect(jsonPath("$.success").value(true));
        // The answer is returned unchecked so that each caller decides whether success or a
        // refusal is expected.
        return mockMvc.perform(signedIn(VIDEO + "saveResourceGoods.json").param("paramStr", "{\"goodsNo\":\"" + number + "\",\"goodsName\":\"Course\","
                + "\"pntreeCode\":\"" + type + "\",\"classtreeCode\":\"CT1\",\"pricesetNprice\":1,\"dataOpbillstate\":0,\"rsGoodsFileDomainList\":[{}]}")
                .param("traintemEntrys", "[]"));
    }

    /** A course is published with its goods number, which a second course cannot take. */
    @Test
    void aCoursesGoodsNumberIsItsOwn() throws Exception {
        String number = newCode("CN");
        published(number).andExpect(jsonPath("$.success").value(true));
        published(number).andExpect(jsonPath("$.msg").value("货品编号已经存在"));
    }

    private String viewed(String id) throws Exception {
        // Finds the viewer record that video saved, through the video's code, and answers its
        // traintemOcode3 as text.
        return read(mockMvc, "/web/fc/trainuserEntry/queryTrainuserEntryPage.json", "$.list[0].traintemOcode3", "traintemEntryCode", code(id));
    }

    /**
     * A course's video taken off the shelf is closed in its viewers' records; with its last video the course goes off
     * sale and leaves its users' course lists.
     */
    @Test
    void courseGoesOffSaleWithItsLastVideo() throws Exception {
        String course = newCode("CO");
        // The course goods use the course code as both goodsCode and goodsNo and carry one SKU;
        // the audit below then passes them by their id.
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"" + course + "\",\"goodsNo\":\""
                + course + "\",\"pntreeCode\":\"PT-CO\",\"classtreeCode\":\"CT1\",\"rsGoodsFileDomainList\":[{}],"
                + "\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}")).andExpect(jsonPath("$.success").value(true));
        String goods = read(mockMvc, "/web/rs/resourceGoods/queryResourceGoodsPage.json", "$.list[0].goodsId", "goodsCode", course);
        mockMvc.perform(signedIn("/web/rs/resourceGoods/updateAuditResourcePass.json").param("goodsIdStr", goods))
                .andExpect(jsonPath("$.success").value(true));
        // The trainee is saved with the course code as its phone, so the page query by memberPhone
        // matches only this trainee; trainuserMemo 1 keeps the course in the trainee's list.
        mockMvc.perform(signedIn("/web/fc/trainuser/saveTrainuser.json").param("memberPhone", course).param("memberBcode", "P0001")
                .param("trainuserMemo", "1")).andExpect(jsonPath("$.success").value(true));
        // Two listed videos bound to the course, each with a viewer record flagged 1.
        String[] videos = {video(true, course), video(true, course)};
        // Taking the first video off (state 2 to 3) turns only its viewer flag to 0; the other
        // flag stays 1, and the trainee still has the course.
        mockMvc.perform(signedIn(VIDEO + "updateTraintemEntryState.json").param("traintemEntryId", videos[0]).param("dataState", "3")
                .param("oldDataState", "2")).andExpect(jsonPath("$.success").value(true));
        assertEquals("0", viewed(videos[0]));
        assertEquals("1", viewed(videos[1]));
        mockMvc.perform(signedIn("/web/fc/trainuser/queryTrainuserPage.json").param("memberPhone", course)).andExpect(jsonPath("$.total").value(1));
        // Taking off the last listed video sets the goods' dataOpbillstate to 0 and empties the
        // trainee's course list.
        mockMvc.perform(signedIn(VIDEO + "updateTraintemEntryState.json").param("traintemEntryId", videos[1]).param("dataState", "3")
                .param("oldDataState", "2")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/resourceGoods/getResourceGoods.json").param("goodsId", goods))
                .andExpect(jsonPath("$.dataOpbillstate").value(0));
        mockMvc.perform(signedIn("/web/fc/trainuser/queryTrainuserPage.json").param("memberPhone", course)).andExpect(jsonPath("$.total").value(0));
    }
}
