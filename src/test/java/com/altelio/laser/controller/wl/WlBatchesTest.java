/*
 * Tests the logistics endpoints that work on more than one record: saving delivery time slots in a
 * batch, listing and deleting them by member code, setting the advance time for the tenant, and
 * deleting express companies in a batch. Each test saves its own records, reads them back through
 * the page queries and checks that the bulk operation changed them. The express test reads the ids
 * from the page answer, because the deletes need ids.
 */
package com.altelio.laser.controller.wl;

import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/wl beyond one record: delivery time slots saved in a batch for the tenant, listed and deleted by shop
 * (ExptimeCon), express companies deleted in a batch (ExpressCon), and the checks of those endpoints.
 */
@SpringBootTest
@AutoConfigureMockMvc
class WlBatchesTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void timeSlotsSavedInABatchTakeTheTenantAndGoWithTheirShop() throws Exception {
        // The two entries are identical, and the total of 2 below shows the batch keeps both
        // rather than merging them.
        mockMvc.perform(signedIn("/web/wl/exptime/saveExptimeBatch.json")
                .param("paramStr", "[{\"exptimeCode\":\"ET-B\",\"memberCode\":\"M-ET\"},{\"exptimeCode\":\"ET-B\",\"memberCode\":\"M-ET\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // Neither entry sent a tenantCode, so the value checked on both rows was filled in by the
        // save.
        mockMvc.perform(signedIn("/web/wl/exptime/queryExptimePage.json").param("exptimeCode", "ET-B"))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].tenantCode").value("00000001"))
                .andExpect(jsonPath("$.list[1].tenantCode").value("00000001"));
        // getExpTimes answers a bare JSON array for the member, so its length is read at the root.
        mockMvc.perform(signedIn("/web/wl/exptime/getExpTimes.json").param("memberCode", "M-ET")).andExpect(jsonPath("$.length()").value(2));
        mockMvc.perform(signedIn("/web/wl/exptime/deleteExptimeByMemeberCode.json").param("memberCode", "M-ET"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wl/exptime/queryExptimePage.json").param("exptimeCode", "ET-B")).andExpect(jsonPath("$.total").value(0));
        // Each endpoint that is called without its parameter answers with the literal text "null"
        // as msg.
        mockMvc.perform(signedIn("/web/wl/exptime/saveExptimeBatch.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/wl/exptime/updateExptimeTime.json")).andExpect(jsonPath("$.msg").value("null"));
        mockMvc.perform(signedIn("/web/wl/exptime/deleteExptimeByMemeberCode.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    @Test
    void expressCompaniesAreDeletedInABatch() throws Exception {
        mockMvc.perform(signedIn("/web/wl/express/saveExpress.json").param("expressCode", "EXB").param("expressName", "One"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wl/express/saveExpress.json").param("expressCode", "EXB").param("expressName", "Two"))
                .andExpect(jsonPath("$.success").value(true));
        // The body is kept as a string so that both ids can be pulled out at once with JsonPath.
        String page = mockMvc.perform(signedIn("/web/wl/express/queryExpressPageForProp.json").param("expressCode", "EXB"))
                .andExpect(jsonPath("$.total").value(2)).andReturn().getResponse().getContentAsString();
        List<Object> ids = JsonPath.read(page, "$.list[*].expressId");
        // The batch delete takes ids as one comma-separated string.
        mockMvc.perform(signedIn("/web/wl/express/deleteExpressBatch.json").param("expressIds", ids.get(0) + "," + ids.get(1)))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wl/express/queryExpressPage.json").param("expressCode", "EXB"))
                .andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(signedIn("/web/wl/express/deleteExpressBatch.json")).andExpect(jsonPath("$.msg").value("null"));
    }

    /** A batch delete passes over an empty id and answers the failure of an express company that cannot be deleted. */
    @Test
    void expressBatchDeleteSkipsAnEmptyIdAndAnswersAFailedDelete() throws Exception {
        // System.nanoTime() makes the express code unique enough for the single-row lookup below.
        String code = "EXF" + System.nanoTime();
        mockMvc.perform(signedIn("/web/wl/express/saveExpress.json").param("expressCode", code)).andExpect(jsonPath("$.success").value(true));
        String id = read(mockMvc, "/web/wl/express/queryExpressPage.json", "$.list[0].expressId", "expressCode", code);
        // The leading comma puts an empty id first, and the call still succeeds and deletes the
        // real id.
        mockMvc.perform(signedIn("/web/wl/express/deleteExpressBatch.json").param("expressIds", "," + id))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wl/express/queryExpressPage.json").param("expressCode", code)).andExpect(jsonPath("$.total").value(0));
        // The id was already deleted, so deleting it again fails and the batch reports that
        // failure.
        mockMvc.perform(signedIn("/web/wl/express/deleteExpressBatch.json").param("expressIds", id))
                .andExpect(jsonPath("$.success").value(false));
    }

    /** The advance delivery time is set on every time slot of the tenant. */
    @Test
    void advanceTimeIsSetOnTheTenantsSlots() throws Exception {
        String code = "ET" + System.nanoTime();
        mockMvc.perform(signedIn("/web/wl/exptime/saveExptime.json").param("exptimeCode", code)).andExpect(jsonPath("$.success").value(true));
        // Only exptimeTime is sent, with no code or id, so the update covers the tenant's slots;
        // the slot just saved is then checked.
        mockMvc.perform(signedIn("/web/wl/exptime/updateExptimeTime.json").param("exptimeTime", "2")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/wl/exptime/queryExptimePage.json").param("exptimeCode", code))
                .andExpect(jsonPath("$.list[0].exptimeTime").value("2"));
    }
}
