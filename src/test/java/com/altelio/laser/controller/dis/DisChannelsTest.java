/*
 * Exercises the /web/dis controllers through signed-in MockMvc requests. Ids are read back out of
 * page queries with JsonPath and fed to get, update, state and delete calls. The channel helper
 * saves a channel with member code M- plus its code and returns its id, and the goods and price
 * tests expect that member code copied onto their rows. Where no /web route writes the data, as
 * with group members and image export settings, tests write it directly through
 * RecordKeeper.stored. The export test reads back the file the controller wrote through
 * RecordKeeper.platform.
 */
package com.altelio.laser.controller.dis;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/dis: channels (ChannelCon; every channel here has a name, which the update checks against the others), channel
 * goods (DgoodsCon), prices (DpriceCon), the goods dictionary (DictionaryCon), channel sends (ChannelsendCon) and the
 * api cache (ChannelApiCon).
 */
@SpringBootTest
@AutoConfigureMockMvc
class DisChannelsTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void channelGoodsAreKeptUnderTheirChannelAndASecondSaveForItIsRefused() throws Exception {
        // The helper gives this channel member code M-CHDG1, which the goods page is expected to
        // carry even though the goods save only passes channelId.
        String channelId = channel("CHDG1", "Name-Goods");
        mockMvc.perform(signedIn("/web/dis/dgoods/saveDgoods.json").param("channelId", channelId).param("dgoodsName", "G1"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/dis/dgoods/queryDgoodsPage.json").param("channelCode", "CHDG1"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberCode").value("M-CHDG1")).andReturn().getResponse().getContentAsString();
        // The cast to Object makes the generic read resolve to String.valueOf(Object), so a
        // numeric id becomes its text instead of being forced into another type.
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].dgoodsId"));
        mockMvc.perform(signedIn("/web/dis/dgoods/updateDgoods.json").param("dgoodsId", id).param("dgoodsPut", "1"))
                .andExpect(jsonPath("$.success").value(true));
        // The current state 0 goes as oldDataState alongside the new state 1.
        mockMvc.perform(signedIn("/web/dis/dgoods/updateDgoodsState.json").param("dgoodsId", id).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        // dgoodsPut is matched as the string "1" while dataState is matched as the number 1,
        // following how each is typed in the answer.
        mockMvc.perform(signedIn("/web/dis/dgoods/getDgoods.json").param("dgoodsId", id))
                .andExpect(jsonPath("$.dgoodsPut").value("1")).andExpect(jsonPath("$.dataState").value(1));
        // A second save for the same channelId is refused with success false and the controller's
        // fixed message, even with no goods name given.
        mockMvc.perform(signedIn("/web/dis/dgoods/saveDgoods.json").param("channelId", channelId))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("操作已成功， 请勿频繁点击！"));
        mockMvc.perform(signedIn("/web/dis/dgoods/deleteDgoods.json").param("dgoodsId", id)).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void dictionaryIsKeptAndAnEmptyPageAnswersNothing() throws Exception {
        // A dictionary entry is saved with nothing but its code.
        mockMvc.perform(signedIn("/web/dis/dictionary/saveDictionary.json").param("dictionaryCode", "DIC1"))
                .andExpect(jsonPath("$.success").value(true));
        // Total 1 relies on no other DIC1 entry being kept, which the delete at the end of this
        // test preserves.
        String page = mockMvc.perform(signedIn("/web/dis/dictionary/queryDictionaryPage.json").param("dictionaryCode", "DIC1"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].dictionaryId"));
        mockMvc.perform(signedIn("/web/dis/dictionary/getDictionary.json").param("dictionaryId", id))
                .andExpect(jsonPath("$.dictionaryCode").value("DIC1"));
        mockMvc.perform(signedIn("/web/dis/dictionary/deleteDictionary.json").param("dictionaryId", id))
                .andExpect(jsonPath("$.success").value(true));
        // Once the only match is deleted, the page query answers an empty body rather than a zero
        // total, unlike the channel page query in channelIsKept.
        mockMvc.perform(signedIn("/web/dis/dictionary/queryDictionaryPage.json").param("dictionaryCode", "DIC1"))
                .andExpect(content().string(""));
    }

    /**
     * A resend sends the channel order found by its bill code; by the channel's bill code, an order of another channel
     * bill code is not found (the resend with its goods: ChannelResendTest).
     */
    @Test
    void channelSendsArePagedAndAResendSendsTheOrderOfTheBillCode() throws Exception {
        // The order carries channel bill code N0, so the lookup by N1 below finds nothing on the
        // same channel.
        mockMvc.perform(signedIn("/web/dis/contract/saveContract.json").param("contractBillcode", "DCB-SEND").param("channelCode", "CHSEND")
                .param("contractNbillcode", "N0"))
                .andExpect(jsonPath("$.success").value(true));
        // A resend by the order's own bill code finds it and succeeds.
        mockMvc.perform(signedIn("/web/dis/channelsend/saveSendChannelsendBatch.json").param("contractBillcode", "DCB-SEND"))
                .andExpect(jsonPath("$.success").value(true));
        // The channel code matches but the channel bill code does not, so no order is found.
        mockMvc.perform(signedIn("/web/dis/channelsend/saveSendChannelsendBatchByChannel.json").param("contractNbillcode", "N1")
                .param("channelCode", "CHSEND")).andExpect(jsonPath("$.msg").value("订单对象为空"));
        // Unfiltered paging checks only that total is a number, since other tests add sends to the
        // same records.
        mockMvc.perform(signedIn("/web/dis/channelsend/queryChannelsendPage.json")).andExpect(jsonPath("$.total").isNumber());
        // With no bill code the controller answers its missing-parameter message before any
        // lookup.
        mockMvc.perform(signedIn("/web/dis/channelsend/saveSendChannelsendBatch.json"))
                .andExpect(jsonPath("$.msg").value("订单单据号为空"));
        // A bill code with no order gets the same not-found message as the unmatched channel bill
        // code above.
        mockMvc.perform(signedIn("/web/dis/channelsend/saveSendChannelsendBatch.json").param("contractBillcode", "NOBILL"))
                .andExpect(jsonPath("$.msg").value("订单对象为空"));
    }

    @Test
    void theRedirectUriIsOnTheTenantsDomainForItsVopChannel() throws Exception {
        // The expected URI below carries this save's channel code jdvop and its memberCcode value
        // MC-VOP as path segments.
        mockMvc.perform(signedIn("/web/dis/channel/saveChannel.json").param("channelCode", "jdvop").param("channelName", "JD VOP")
                .param("memberCcode", "MC-VOP")).andExpect(jsonPath("$.success").value(true));
        // No parameters are sent, so the controller finds the jdvop channel on its own and builds
        // the URI from it.
        mockMvc.perform(signedIn("/web/dis/channel/getRedirectUri.json"))
                .andExpect(jsonPath("$.dataObj").value("https://localhost/laserDis/http/get/dis/jdvop/MC-VOP/00000001"));
    }

    @Test
    void apiCacheLoadIsAnswered() throws Exception {
        // Only the success flag is checked, not the cache content.
        mockMvc.perform(signedIn("/web/dis/channelApi/queryLoadCache.json")).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void channelIsKeptAndANameTakenByAnotherChannelIsRefused() throws Exception {
        // Two channels are needed so that one can try to take the other's name.
        String first = channel("CHN1", "Name-One");
        String second = channel("CHN2", "Name-Two");
        mockMvc.perform(signedIn("/web/dis/channel/getChannel.json").param("channelId", first))
                .andExpect(jsonPath("$.channelName").value("Name-One"));
        // Renaming the second channel to the first one's name is refused with the controller's
        // fixed message.
        mockMvc.perform(signedIn("/web/dis/channel/updateChannel.json").param("channelId", second).param("channelName", "Name-One"))
                .andExpect(jsonPath("$.msg").value("渠道名称已存在， 请重新填写"));
        // Saving a channel under the name it already has passes, so the name check leaves out the
        // channel being updated.
        mockMvc.perform(signedIn("/web/dis/channel/updateChannel.json").param("channelId", first).param("channelName", "Name-One"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/dis/channel/updateChannelState.json").param("channelId", first).param("dataState", "1")
                .param("oldDataState", "0")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/dis/channel/deleteChannel.json").param("channelId", second))
                .andExpect(jsonPath("$.success").value(true));
        // After deletion, the code-filtered page answers total 0 rather than an empty body.
        mockMvc.perform(signedIn("/web/dis/channel/queryChannelPage.json").param("channelCode", "CHN2"))
                .andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void priceTakesItsChannelsMemberAndMayNotExceedTheMarketPrice() throws Exception {
        // The price names the channel only by code; the page below expects member M-CHDP taken
        // from this channel.
        channel("CHDP", "Name-Price");
        // The price goes as JSON in paramStr; dpricePrice 10 above dpriceMprice 5 is refused.
        mockMvc.perform(signedIn("/web/dis/dprice/saveDpriceAndConf.json")
                        .param("paramStr", "{\"channelCode\":\"CHDP\",\"dpriceCode\":\"DP9\",\"dpricePrice\":10,\"dpriceMprice\":5}"))
                .andExpect(jsonPath("$.msg").value("销售价规则大于市场价规则"));
        // With 5 and 10 swapped the same code DP9 passes, and total 1 below shows the refused
        // attempt kept nothing.
        mockMvc.perform(signedIn("/web/dis/dprice/saveDpriceAndConf.json")
                        .param("paramStr", "{\"channelCode\":\"CHDP\",\"dpriceCode\":\"DP9\",\"dpricePrice\":5,\"dpriceMprice\":10}"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/dis/dprice/queryDpricePage.json").param("dpriceCode", "DP9"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberCode").value("M-CHDP"));
    }

    @Test
    void aRepeatedScopeDeletionWithinSecondsIsRefused() throws Exception {
        String url = "/web/dis/dgoods/deleteDgoodsScopeListSale.json";
        // Without paramStr the msg field holds the text "null".
        mockMvc.perform(signedIn(url)).andExpect(jsonPath("$.msg").value("null"));
        // An empty list is accepted and the work is handed off, so the answer comes at once.
        mockMvc.perform(signedIn(url).param("paramStr", "[]")).andExpect(jsonPath("$.msg").value("操作成功,异步导入中！"));
        // The same call right after is refused as too frequent, which relies on both calls falling
        // within the controller's window.
        mockMvc.perform(signedIn(url).param("paramStr", "[]")).andExpect(jsonPath("$.msg").value("请求频繁"));
    }

    /**
     * Saves a channel with member code M- plus the code and returns the channelId of the first row
     * of the page filtered by that code, as text.
     */
    private String channel(String code, String name) throws Exception {
        mockMvc.perform(signedIn("/web/dis/channel/saveChannel.json").param("channelCode", code).param("channelName", name)
                .param("memberCode", "M-" + code)).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/dis/channel/queryChannelPage.json").param("channelCode", code))
                .andReturn().getResponse().getContentAsString();
        return String.valueOf((Object) JsonPath.read(page, "$.list[0].channelId"));
    }

    @Test
    void aResendIsLoggedWithTheOrderItSends() throws Exception {
        String bill = newCode("DCB");
        String channelCode = newCode("CH");
        // Fresh bill and channel codes mean the channel-filtered log below can hold only this
        // send.
        mockMvc.perform(signedIn("/web/dis/contract/saveContract.json").param("contractBillcode", bill).param("channelCode", channelCode))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/dis/channelsend/saveSendChannelsendBatch.json").param("contractBillcode", bill)).andExpect(jsonPath("$.success").value(true));
        // channelsendTxt is expected to contain the bill code, showing the logged text is the
        // order that was sent.
        mockMvc.perform(signedIn("/web/dis/channelsend/queryChannelsendPage.json").param("channelCode", channelCode))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.list[0].channelsendTxt", containsString(bill)));
    }

    @Test
    void sendingAndTheGoodsSyncOfAKeptChannelAreAcknowledged() throws Exception {
        String code = newCode("CH");
        // The fresh code doubles as the name, so the name check cannot clash with another channel.
        channel(code, code);
        // autoSend takes no parameters, and only its acknowledgement is checked.
        mockMvc.perform(signedIn("/web/dis/channelsend/autoSend.json")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/dis/channel/sendSaveDgoodsUpdate.json").param("channelCode", code)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/dis/channel/saveChannelEx.json").param("channelCode", code)).andExpect(jsonPath("$.success").value(true));
        // A channel code with no saved channel answers success false.
        mockMvc.perform(signedIn("/web/dis/channel/sendSaveDgoodsUpdate.json").param("channelCode", "NONE")).andExpect(jsonPath("$.success").value(false));
    }

    /** Each dealer channel listed carries its own goods, the second channel's as well as the first's. */
    @Test
    void dealerChannelsAreListedEachWithItsOwnGoods() throws Exception {
        String[] codes = {newCode("CHD"), newCode("CHD")};
        for (String code : codes) {
            // Each dealer channel is saved from a single JSON parameter rather than separate
            // fields.
            mockMvc.perform(signedIn("/web/dis/channel/saveDealerChannelNew.json")
                            .param("disChannelDomainJson", "{\"channelCode\":\"" + code + "\",\"channelName\":\"" + code + "\"}"))
                    .andExpect(jsonPath("$.success").value(true));
        }
        // Both codes go in one comma-separated channelCode, and total 2 shows the filter takes the
        // list.
        String page = mockMvc.perform(signedIn("/web/dis/channel/queryDealerChannelPageNew.json").param("channelCode", codes[0] + "," + codes[1]))
                .andExpect(jsonPath("$.total").value(2)).andReturn().getResponse().getContentAsString();
        // Each row's first goods entry must carry that row's own channel code, so goods attached
        // to the wrong channel would fail here.
        for (int i = 0; i < 2; i++) {
            assertEquals((Object) JsonPath.read(page, "$.list[" + i + "].channelCode"),
                    JsonPath.read(page, "$.list[" + i + "].disDgoodsDomainList[0].channelCode"));
        }
    }

    /** A VOP authorization that left no stored result answers a failure. */
    @Test
    void vopAuthorizationWithoutAStoredResultFails() throws Exception {
        // This is the same jdvop channel as the redirect test; no authorization result is stored
        // for it, so the call below fails.
        mockMvc.perform(signedIn("/web/dis/channel/saveChannel.json").param("channelCode", "jdvop").param("channelName", "JD VOP")
                .param("memberCcode", "MC-VOP")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/dis/channel/getUrlByJdvop.json"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value("操作失败"));
    }

    /** The goods scope saved for a group goes to the goods of each member channel of the group. */
    @Test
    void groupScopeIsSavedForEachMemberChannel() throws Exception {
        String group = newCode("GR");
        String[] codes = {newCode("CHG"), newCode("CHG")};
        for (String code : codes) {
            String channelId = channel(code, code);
            // Each member channel gets a goods row for the group scope to attach to.
            mockMvc.perform(signedIn("/web/dis/dgoods/saveDgoods.json").param("channelId", channelId)).andExpect(jsonPath("$.success").value(true));
            // The channel is made a member of the group by writing the group record directly.
            stored("um.umGroup.saveGroupList", "groupCode", group, "memberScode", code, "memberSname", code);
        }
        // A single skuNo scope entry is saved for the whole group.
        mockMvc.perform(signedIn("/web/dis/dgoods/saveDgoodsScopeListGroup.json").param("groupCode", group)
                        .param("paramStr", "[{\"dgoodsScopelistType\":\"skuNo\",\"dgoodsScopelistValue\":\"SKU-G\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        for (String code : codes) {
            // One scope entry on each member channel shows the save reached both channels, not
            // only the first.
            mockMvc.perform(signedIn("/web/dis/dgoods/queryDgoodsScopelistPage.json").param("channelCode", code))
                    .andExpect(jsonPath("$.total").value(1));
        }
    }

    @Test
    void aPriceOfAConfValueNotKeptIsNotUpdated() throws Exception {
        // A fresh conf value that no price holds answers success false.
        mockMvc.perform(signedIn("/web/dis/dprice/updateDpriceConfNew.json").param("dpriceConfValue", newCode("NONE")))
                .andExpect(jsonPath("$.success").value(false));
    }

    /**
     * The image zip holds each picture of a sku as the bytes downloaded, under the sku's folder; a picture that cannot be
     * downloaded is left out.
     */
    @Test
    void imageZipHoldsThePicturesAsDownloaded() throws Exception {
        // Bytes 0 to 255, each value once, so any reordering, loss or change of bytes in the zip
        // is caught.
        byte[] image = new byte[256];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) i;
        }
        // A temporary file serves as the picture, and its file URI is what the export downloads.
        File picture = File.createTempFile("dgoods", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), image);
        String member = newCode("MZ");
        // The picture field lists two URIs separated by a comma: the real file and the same URI
        // with .gone appended, which has no file behind it.
        stored("dis.disDgoods.saveExportImageZip", "memberCode", member, "picture", picture.toURI() + "," + picture.toURI() + ".gone",
                "skus", "[{\"sku_id\":\"" + member + "\"}]");
        mockMvc.perform(signedIn("/web/dis/dgoods/queryExportImageZip.json").param("memberCode", member))
                .andExpect(jsonPath("$.success").value(true));
        // Stored files are searched by the zip's file name, and the last match is taken as the one
        // this export wrote.
        JSONArray files = JSON.parseArray(platform("fm.file.queryFile", "map", "{\"fileName\":\"图片压缩\"}"));
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(files.getJSONObject(files.size() - 1).getBytes("fileContext")));
        ZipEntry entry = zip.getNextEntry();
        // The entry name is the sku_id folder followed by the picture's index 0.
        assertEquals(member + "/0", entry.getName());
        assertArrayEquals(image, zip.readAllBytes());
        // No second entry follows, so the unreadable URI was left out rather than stored empty.
        assertNull(zip.getNextEntry());
    }
}
