package com.altelio.laser.controller.fc;

import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/fc/traintemEntry: a course's video taken off the shelf is closed in its viewers' records; with its last video
 * the course goes off sale and leaves its users' course lists.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CourseVideoShelfTest {

    private static final String VIDEO = "/web/fc/traintemEntry/";

    @Autowired
    private MockMvc mockMvc;

    /** A video of the course, on the shelf, with a viewer's record; answers its id. */
    private String video(String course) throws Exception {
        String name = newCode("V");
        mockMvc.perform(signedIn(VIDEO + "saveTraintemEntry.json").param("traintemEntryName", name).param("traintemEntryUrl", "http://v/1.mp4"))
                .andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, VIDEO + "queryTraintemEntryPage.json", "$.list[0].traintemEntryId", "traintemEntryName", name);
        mockMvc.perform(signedIn(VIDEO + "updateTraintemEntry.json").param("traintemEntryId", id).param("traintemNo", course)
                .param("traintemCode", course)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(VIDEO + "updateTraintemEntryState.json").param("traintemEntryId", id).param("dataState", "2")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/fc/trainuserEntry/saveTrainuserEntry.json")
                .param("traintemEntryCode", read(mockMvc, VIDEO + "getTraintemEntry.json", "$.traintemEntryCode", "traintemEntryId", id))
                .param("traintemOcode3", "1")).andExpect(jsonPath("$.success").value(true));
        return id;
    }

    private String viewed(String id) throws Exception {
        String code = read(mockMvc, VIDEO + "getTraintemEntry.json", "$.traintemEntryCode", "traintemEntryId", id);
        return read(mockMvc, "/web/fc/trainuserEntry/queryTrainuserEntryPage.json", "$.list[0].traintemOcode3", "traintemEntryCode", code);
    }

    @Test
    void courseGoesOffSaleWithItsLastVideo() throws Exception {
        String course = newCode("CO");
        mockMvc.perform(signedIn("/web/rs/resourceGoods/saveResourceGoods.json").param("paramStr", "{\"goodsCode\":\"" + course + "\",\"goodsNo\":\""
                + course + "\",\"pntreeCode\":\"PT-CO\",\"classtreeCode\":\"CT1\",\"rsGoodsFileDomainList\":[{}],"
                + "\"rsSkuDomainList\":[{\"rsGoodsFileDomainList\":[{}]}]}")).andExpect(jsonPath("$.success").value(true));
        String goods = read(mockMvc, "/web/rs/resourceGoods/queryResourceGoodsPage.json", "$.list[0].goodsId", "goodsCode", course);
        mockMvc.perform(signedIn("/web/rs/resourceGoods/updateAuditResourcePass.json").param("goodsIdStr", goods))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/fc/trainuser/saveTrainuser.json").param("memberPhone", course).param("memberBcode", "P0001")
                .param("trainuserMemo", "1")).andExpect(jsonPath("$.success").value(true));
        String[] videos = {video(course), video(course)};
        mockMvc.perform(signedIn(VIDEO + "updateTraintemEntryState.json").param("traintemEntryId", videos[0]).param("dataState", "3")
                .param("oldDataState", "2")).andExpect(jsonPath("$.success").value(true));
        assertEquals("0", viewed(videos[0]));
        assertEquals("1", viewed(videos[1]));
        mockMvc.perform(signedIn("/web/fc/trainuser/queryTrainuserPage.json").param("memberPhone", course)).andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(signedIn(VIDEO + "updateTraintemEntryState.json").param("traintemEntryId", videos[1]).param("dataState", "3")
                .param("oldDataState", "2")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/rs/resourceGoods/getResourceGoods.json").param("goodsId", goods))
                .andExpect(jsonPath("$.dataOpbillstate").value(0));
        mockMvc.perform(signedIn("/web/fc/trainuser/queryTrainuserPage.json").param("memberPhone", course)).andExpect(jsonPath("$.total").value(0));
    }
}
