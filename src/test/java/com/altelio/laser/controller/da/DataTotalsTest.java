/*
 * Exercises the /web/da controllers through MockMvc. RecordKeeper runs its shared check on the
 * order total and detail line endpoints, and platform writes goods rows directly. The other tests
 * save through the web endpoints, then check the page filters, the refusal of calls without ids,
 * the batch check-state update and the summed reports. Each test tags its rows with a UUID-based
 * batch or type, so its queries match only its own rows.
 */
package com.altelio.laser.controller.da;

import static com.altelio.laser.controller.RecordKeeper.platform;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.altelio.laser.controller.RecordKeeper;
import com.jayway.jsonpath.JsonPath;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/da: order totals (OrderTotalCon), their detail lines (OpsumlistCon) and the goods of the totals
 * (OrderTotalGoodsCon).
 */
@SpringBootTest
@AutoConfigureMockMvc
class DataTotalsTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void orderTotal() throws Exception {
        new RecordKeeper(mockMvc, "/web/da/orderTotal", "OrderTotal").check("DaOrderTotalId", "orderTotalId", "orderTotalCode");
    }

    @Test
    void opsumlist() throws Exception {
        new RecordKeeper(mockMvc, "/web/da/opsumlist", "Opsumlist").check("opsumlistId", "opsumListId", "opsumCode");
    }

    @Test
    void orderTotalGoodsPageFindsTheGoodsOfATotal() throws Exception {
        String code = "T" + UUID.randomUUID();
        // The goods row is written through the platform call with its domain as JSON, and a random
        // total code makes the page find exactly this row.
        platform("da.daordertotalgoods.saveOrderTotalGoods", "daOrderTotalGoodsDomain", "{\"orderTotalCode\":\"" + code + "\",\"goodsName\":\"pen\"}");
        mockMvc.perform(signedIn("/web/da/orderTotalGoods/queryOrderTotalGoodsPage.json").param("orderTotalCode", code))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].goodsName").value("pen"));
    }

    @Test
    void supplierAndCompanyPagesListOnlyTheSignedInMembersTotals() throws Exception {
        String batch = "B" + UUID.randomUUID();
        // The two totals swap P0001 and OTHER between memberCode and mschannelCode, so each owner
        // filter below must pick a different row.
        mockMvc.perform(signedIn("/web/da/orderTotal/saveOrderTotal.json").param("memberMname", batch).param("memberCode", "P0001")
                .param("mschannelCode", "OTHER")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/da/orderTotal/saveOrderTotal.json").param("memberMname", batch).param("memberCode", "OTHER")
                .param("mschannelCode", "P0001")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/da/orderTotal/queryOrderTotalPage.json").param("memberMname", batch))
                .andExpect(jsonPath("$.total").value(2));
        // Although the request asks for memberCode OTHER, the supplier page answers only the row
        // whose memberCode is P0001.
        mockMvc.perform(signedIn("/web/da/orderTotal/queryOrderTotalPageBySupplier.json").param("memberMname", batch)
                .param("memberCode", "OTHER"))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberCode").value("P0001"));
        // The company page answers only the row whose mschannelCode is P0001.
        mockMvc.perform(signedIn("/web/da/orderTotal/queryOrderTotalPageByCompany.json").param("memberMname", batch))
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[0].memberCode").value("OTHER"));
    }

    @Test
    void missingIdsAreRefused() throws Exception {
        // The check-state update with ids but no checkState is refused, as are the delete and the
        // state change without ids.
        mockMvc.perform(signedIn("/web/da/orderTotal/updateCheckState.json").param("orderTotalIds", "1"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/da/orderTotal/deleteOrderTotal.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/da/orderTotal/updateOrderTotalState.json").param("dataState", "1"))
                .andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/da/opsumlist/deleteOpsumlist.json")).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(signedIn("/web/da/opsumlist/updateOpsumlistState.json").param("dataState", "1"))
                .andExpect(jsonPath("$.success").value(false));
    }

    @Test
    void checkStateIsSetOnEachTotalListed() throws Exception {
        String batch = "B" + UUID.randomUUID();
        for (int i = 0; i < 2; i++) {
            mockMvc.perform(signedIn("/web/da/orderTotal/saveOrderTotal.json").param("memberMname", batch)).andExpect(jsonPath("$.success").value(true));
        }
        String page = mockMvc.perform(signedIn("/web/da/orderTotal/queryOrderTotalPage.json").param("memberMname", batch)).andReturn().getResponse().getContentAsString();
        // The ids are read as a list of raw JSON values, and both go into one comma-separated
        // update.
        List<Object> ids = JsonPath.read(page, "$.list[*].orderTotalId");
        mockMvc.perform(signedIn("/web/da/orderTotal/updateCheckState.json").param("orderTotalIds", ids.get(0) + "," + ids.get(1)).param("checkState", "1"))
                .andExpect(jsonPath("$.success").value(true));
        // Both totals of the batch must now carry checkState 1.
        mockMvc.perform(signedIn("/web/da/orderTotal/queryOrderTotalPage.json").param("memberMname", batch))
                .andExpect(jsonPath("$.list[0].checkState").value(1)).andExpect(jsonPath("$.list[1].checkState").value(1));
    }

    @Test
    void reportRowsAreTheDetailLinesSummedByTheirDimension() throws Exception {
        String type = "R" + UUID.randomUUID();
        // Dimension D1 sums 2 + 3 = 5 and D2 gives 4, so the first report entry is North with 5
        // and the second value is 4.
        for (String[] line : new String[][] {{"D1", "North", "2"}, {"D1", "North", "3"}, {"D2", "South", "4"}}) {
            mockMvc.perform(signedIn("/web/da/opsumlist/saveOpsumlist.json").param("opsumCode", type).param("opsetType", type)
                    .param("opsumDimcode", line[0]).param("opsumDimname", line[1]).param("opsumListNum", line[2]))
                    .andExpect(jsonPath("$.success").value(true));
        }
        mockMvc.perform(signedIn("/web/da/opsumlist/queryOpsumlistSumPageToList.json").param("opsetType", type))
                .andExpect(jsonPath("$.dataName[0]").value("North")).andExpect(jsonPath("$.dataValue[0]").value(5))
                .andExpect(jsonPath("$.dataValue[1]").value(4));
    }

    /** The report by day of a month and by day of the week sums the lines saved by their date, those of the period only. */
    @Test
    void reportByDayShowsTheLinesSummedOnTheirDays() throws Exception {
        String type = "R" + UUID.randomUUID();
        // Three lines fall in the period's month and one a month later, which must not count.
        for (String[] line : new String[][] {{"2026-03-02", "5"}, {"2026-03-04", "3"}, {"2026-03-04", "4"}, {"2026-04-02", "9"}}) {
            mockMvc.perform(signedIn("/web/da/opsumlist/saveOpsumlist.json").param("opsetType", type).param("opsumDimcode", "D1")
                    .param("opsumDate", line[0]).param("opsumListNum", line[1])).andExpect(jsonPath("$.success").value(true));
        }
        // Index 0 is the period's first day. Day 2 sums 5, day 3 has no line and shows 0, and day
        // 4 sums 3 + 4 = 7.
        mockMvc.perform(signedIn("/web/da/opsumlist/queryOpsumlistSumPageByDate.json").param("opsetType", type)
                        .param("startDate", "2026-03-01").param("endDate", "2026-03-05"))
                .andExpect(jsonPath("$.dataName[1]").value("2")).andExpect(jsonPath("$.dataValue[1]").value(5))
                .andExpect(jsonPath("$.dataValue[2]").value(0)).andExpect(jsonPath("$.dataValue[3]").value(7));
        // 2026-03-05 is a Thursday: the week shows Monday to Thursday
        mockMvc.perform(signedIn("/web/da/opsumlist/queryOpsumlistSumPageByWeeb.json").param("opsetType", type).param("endDate", "2026-03-05"))
                .andExpect(jsonPath("$.dataName[0]").value("2")).andExpect(jsonPath("$.dataValue[0]").value(5))
                .andExpect(jsonPath("$.dataName[2]").value("4")).andExpect(jsonPath("$.dataValue[2]").value(7));
    }

    /** A period across the end of a month has a day for each of its dates; a week ending on a Sunday has its seven days. */
    @Test
    void reportByDayCoversAPeriodAcrossTwoMonthsAndAWeekEndingOnSunday() throws Exception {
        String type = "R" + UUID.randomUUID();
        // Two lines sit on the last day of one month and the first of the next, and one sits a
        // month later, outside both periods.
        for (String[] line : new String[][] {{"2026-03-31", "5"}, {"2026-04-01", "3"}, {"2026-05-01", "9"}}) {
            mockMvc.perform(signedIn("/web/da/opsumlist/saveOpsumlist.json").param("opsetType", type).param("opsumDimcode", "D1")
                    .param("opsumDate", line[0]).param("opsumListNum", line[1])).andExpect(jsonPath("$.success").value(true));
        }
        // Four days from the 30th to the 2nd are listed, the next month's first day at index 2
        // named "1", with 5 on the 31st and 3 on the 1st.
        mockMvc.perform(signedIn("/web/da/opsumlist/queryOpsumlistSumPageByDate.json").param("opsetType", type)
                        .param("startDate", "2026-03-30").param("endDate", "2026-04-02"))
                .andExpect(jsonPath("$.dataName.length()").value(4)).andExpect(jsonPath("$.dataName[2]").value("1"))
                .andExpect(jsonPath("$.dataValue[1]").value(5)).andExpect(jsonPath("$.dataValue[2]").value(3));
        // 2026-04-05 is a Sunday
        mockMvc.perform(signedIn("/web/da/opsumlist/queryOpsumlistSumPageByWeeb.json").param("opsetType", type).param("endDate", "2026-04-05"))
                .andExpect(jsonPath("$.dataName.length()").value(7)).andExpect(jsonPath("$.dataName[0]").value("30"))
                .andExpect(jsonPath("$.dataValue[1]").value(5)).andExpect(jsonPath("$.dataValue[2]").value(3));
    }

    /** The pending counts are answered where the tenant keeps no opsumUpdateTime setting (then they are not cached). */
    @Test
    void pendingCountsAreAnsweredWithoutAnUpdateTimeSetting() throws Exception {
        // The three rows and the OcContract type come from seeded data, since this test saves
        // nothing.
        mockMvc.perform(signedIn("/web/da/opsumlist/queryOpsumListNextPageForBusiness.json").param("sumType", "next"))
                .andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.list[0].opsetType").value("OcContract"));
    }
}
