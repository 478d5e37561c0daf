/*
 * Tests the cms controllers for banners, site settings, channel balances and supply notices with
 * their review. Records are saved under random names and found again through their list endpoints,
 * which gives the id used by the get, update and review calls. Balances and their details are
 * seeded by platform calls through RecordKeeper.platform, not through a web endpoint, and the
 * review test reads the pushed messages back through the same route. The expectations cover
 * defaults taken from the signed-in member, requests with no id, and which review states notify
 * the publisher.
 */
package com.altelio.laser.controller.cms;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/cms: banners (BannerCon), the site settings (ConfigCon), the channel balances (DisOrderCon) and the supply and
 * demand notices with their review (SupplyCon).
 */
@SpringBootTest
@AutoConfigureMockMvc
class CmsContentTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void bannerIsSavedListedAndRead() throws Exception {
        // A random name makes the list filter match exactly one banner.
        String name = "B" + UUID.randomUUID();
        mockMvc.perform(signedIn("/web/cms/banner/saveBanner.json").param("bannerName", name).param("bannerUrl", "/sale"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/cms/banner/getBannerList.json").param("bannerName", name))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        // The Object cast picks String.valueOf(Object) for the id read from the page.
        mockMvc.perform(signedIn("/web/cms/banner/getBanner.json").param("bannerId", String.valueOf((Object) JsonPath.read(page, "$.list[0].bannerId"))))
                .andExpect(jsonPath("$.bannerUrl").value("/sale"));
        // Without a banner id the response has no JSON root.
        mockMvc.perform(signedIn("/web/cms/banner/getBanner.json")).andExpect(jsonPath("$").doesNotExist());
    }

    @Test
    void configIsSavedAndRead() throws Exception {
        // Saving a config returns its code in dataObj rather than an id.
        String code = JsonPath.read(mockMvc.perform(signedIn("/web/cms/config/saveConfig.json").param("configCustomerPhone", "4000000000"))
                .andExpect(jsonPath("$.success").value(true)).andReturn().getResponse().getContentAsString(), "$.dataObj");
        // Every non-digit is removed, and the digits left in the code are used as the config id.
        String id = code.replaceAll("\\D", "");
        mockMvc.perform(signedIn("/web/cms/config/getConfig.json").param("configId", id))
                .andExpect(jsonPath("$.configCustomerPhone").value("4000000000"));
        mockMvc.perform(signedIn("/web/cms/config/getConfig.json")).andExpect(jsonPath("$").doesNotExist());
    }

    @Test
    void balanceIsReadForTheSignedInMemberOnTheJdChannelByDefault() throws Exception {
        // Two balances on the jdvop channel are seeded, one for the signed-in member P0001 and one
        // for another member, so the query must pick the member as well as the channel.
        platform("cmc.disOrder.saveBalance", "balance", "{\"channelCode\":\"jdvop\",\"tenantCode\":\"00000001\",\"memberCode\":\"P0001\",\"balanceAmount\":12.5}");
        platform("cmc.disOrder.saveBalance", "balance", "{\"channelCode\":\"jdvop\",\"tenantCode\":\"00000001\",\"memberCode\":\"OTHER\",\"balanceAmount\":99}");
        // No channel is given, so jdvop is used, and only the signed-in member's 12.5 may appear,
        // never 99.
        mockMvc.perform(signedIn("/web/cms/disOrder/queryBalance.json"))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.dataObj").value(containsString("12.5")));
        // A channel with no seeded balance leaves dataObj out.
        mockMvc.perform(signedIn("/web/cms/disOrder/queryBalance.json").param("channelCode", "other"))
                .andExpect(jsonPath("$.dataObj").doesNotExist());
        platform("cmc.disOrder.saveBalanceDetail", "detail", "{\"channelCode\":\"jdvop\",\"tenantCode\":\"00000001\",\"memberCode\":\"P0001\",\"detailAmount\":7}");
        // An empty channel code falls back to jdvop just as a missing one does.
        mockMvc.perform(signedIn("/web/cms/disOrder/queryBalanceDetail.json").param("channelCode", ""))
                .andExpect(jsonPath("$.dataObj").value(containsString("\"detailAmount\":7")));
    }

    @Test
    void supplyNoticeIsSavedListedUpdatedAndRead() throws Exception {
        String name = "S" + UUID.randomUUID();
        mockMvc.perform(signedIn("/web/cms/supply/saveSupply.json").param("supplyName", name).param("supplyNum", "3"))
                .andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/cms/supply/getSupplyList.json").param("supplyName", name))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].supplyId"));
        // Only the description is sent, and the get below checks that the name is kept.
        mockMvc.perform(signedIn("/web/cms/supply/updateSupply.json").param("supplyId", id).param("supplyDesc", "fresh"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/cms/supply/getSupply.json").param("supplyId", id))
                .andExpect(jsonPath("$.supplyName").value(name))
                .andExpect(jsonPath("$.supplyDesc").value("fresh"));
        // The front-side application accepts state 1 for the notice just updated.
        mockMvc.perform(signedIn("/web/cms/supply/applyFront.json").param("supplyId", id).param("applyState", "1"))
                .andExpect(jsonPath("$.success").value(true));
    }

    @Test
    void reviewTellsThePublisherOfAPassOrARefusalOnly() throws Exception {
        String publisher = "P" + UUID.randomUUID();
        // No check here; the list query below shows whether the save worked.
        mockMvc.perform(signedIn("/web/cms/supply/saveSupply.json").param("supplyName", publisher).param("userPcode", publisher));
        String page = mockMvc.perform(signedIn("/web/cms/supply/getSupplyList.json").param("supplyName", publisher))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0].supplyId"));
        // Every review state from 1 to 3 is applied by the back-office review to the same notice.
        for (String state : new String[] {"1", "2", "3"}) {
            mockMvc.perform(signedIn("/web/cms/supply/applyBack.json").param("supplyId", id).param("applyState", state))
                    .andExpect(jsonPath("$.success").value(true));
        }
        // Messages are looked up by the publisher's random code, so only this notice's reviews are
        // counted.
        JSONObject pushed = JSON.parseObject(platform("imsg.pushmsg.queryPushmsgPage", "map", "{\"pushmsgAuserCode\":\"" + publisher + "\"}"));
        // Three reviews but two messages: one state sends nothing, and the two messages checked
        // below are a pass and a refusal.
        assertEquals(2, pushed.getIntValue("total"));
        String contents = pushed.getJSONArray("list").toJSONString();
        assertTrue(contents.contains("审核已被拒绝") && contents.contains("审核已经通过"), contents);
    }

    @Test
    void anApplicationSetsItsStateAndReasonOnTheSupplyNotice() throws Exception {
        String name = "S" + UUID.randomUUID();
        mockMvc.perform(signedIn("/web/cms/supply/saveSupply.json").param("supplyName", name)).andExpect(jsonPath("$.success").value(true));
        String id = String.valueOf((Object) JsonPath.read(mockMvc.perform(signedIn("/web/cms/supply/getSupplyList.json").param("supplyName", name))
                .andReturn().getResponse().getContentAsString(), "$.list[0].supplyId"));
        // State 2 is sent with a reason, and both are stored on the notice.
        mockMvc.perform(signedIn("/web/cms/supply/applyFront.json").param("supplyId", id).param("applyState", "2").param("applyDesc", "sold"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/cms/supply/getSupply.json").param("supplyId", id))
                .andExpect(jsonPath("$.applyState").value(2)).andExpect(jsonPath("$.applyDesc").value("sold"));
        // An id with no notice gives success false.
        mockMvc.perform(signedIn("/web/cms/supply/applyFront.json").param("supplyId", "999999").param("applyState", "2"))
                .andExpect(jsonPath("$.success").value(false));
    }
}
