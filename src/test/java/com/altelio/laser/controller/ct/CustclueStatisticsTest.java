/*
 * Exercises the lead statistics endpoints under /web/ct through MockMvc. Leads are first saved
 * through the shop's lead page under a dealer code from newCode. Each role's query is then asked
 * with that code as queryCode and memberCode as paramCode, and must count exactly those leads. A
 * code with no rows must answer an empty JSON array, while a query missing a required parameter
 * answers an empty body instead. The region and area lookups are checked against opdata and
 * channel rows written directly with stored.
 */
package com.altelio.laser.controller.ct;

import static com.altelio.laser.controller.RecordKeeper.stored;
import static com.altelio.laser.controller.WebRequests.newCode;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The lead statistics of /web/ct: the role controllers on CtCustClueStatisticsCon and the overall dealer one
 * (CtAllBkCustClueCon; the salesman's is in SalesmanLeadStatisticsTest). A row (CtCustclueStatistics, CtCustclueMonth)
 * answers its query codes and its count; the role queries count leads saved through the shop's lead page or answer
 * nothing without their codes, the overall one is checked on a code that has no rows. The lookups of the user's region
 * and area answer the channels of the user's data.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CustclueStatisticsTest {

    @Autowired
    private MockMvc mockMvc;

    private void answersNoRows(String url, String... params) throws Exception {
        // queryCode is fixed to NO-ROWS, a code no test stores leads under, so the endpoint must
        // answer an empty array rather than refuse.
        org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request = signedIn(url).param("queryCode", "NO-ROWS");
        // The extra params are read as name/value pairs two at a time, so callers must pass an
        // even number of strings.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        mockMvc.perform(request).andExpect(content().json("[]"));
    }

    /** Saves this many leads of a new dealer through the shop's lead page; answers the dealer. */
    private String leads(int count) throws Exception {
        // Every count in a test is asked under the code made here, so these saves are the rows the
        // assertions count.
        String dealer = newCode("DL");
        for (int i = 0; i < count; i++) {
            // Each lead carries only memberCode, the field the statistics queries filter on when
            // paramCode is memberCode.
            mockMvc.perform(signedIn("/web/ct/custclueSh/saveCustclue.json").param("ctCustclueStr", "{\"memberCode\":\"" + dealer + "\"}"))
                    .andExpect(jsonPath("$.success").value(true));
        }
        return dealer;
    }

    @Test
    void dealerAndHeadquartersStatistics() throws Exception {
        String dealer = leads(2);
        // The dealer and headquarters queries take the same parameters and must give the same
        // answers, so one loop checks both.
        for (String url : new String[] {"/web/ct/custclueBkStatistics/queryCustclueStatisticsBk.json",
                "/web/ct/custclueNaStatistics/queryCustclueStatisticsNa.json"}) {
            // Two leads saved under one dealer give one row whose custclueNum is 2.
            mockMvc.perform(signedIn(url).param("queryCode", dealer).param("queryName", "N").param("paramCode", "memberCode"))
                    .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].custclueNum").value(2));
            answersNoRows(url, "queryName", "N", "paramCode", "P");
        }
        // Without paramCode the dealer query answers an empty body, not an empty array, which
        // tells a refused query apart from one that found no rows.
        mockMvc.perform(signedIn("/web/ct/custclueBkStatistics/queryCustclueStatisticsBk.json").param("queryCode", "Q").param("queryName", "N"))
                .andExpect(content().string(""));
    }

    @Test
    void regionStatistics() throws Exception {
        String dealer = leads(1);
        // The lead was just saved, so it falls in the current year at the zero-based month index;
        // a lead saved in March lands at index 2.
        LocalDate today = LocalDate.now();
        // The year query always answers twelve rows, one for each month, even when most months
        // count nothing.
        mockMvc.perform(signedIn("/web/ct/custclueLaStatistics/queryCtctutclueByYear.json").param("queryCode", dealer)
                        .param("paramCode", "memberCode").param("queryYear", String.valueOf(today.getYear())))
                .andExpect(jsonPath("$.length()").value(12))
                .andExpect(jsonPath("$[" + (today.getMonthValue() - 1) + "].custclueNum").value(1));
        // With a code that has no leads the twelve months are still listed; the filter picks the
        // months with a non-zero count and must find none.
        mockMvc.perform(signedIn("/web/ct/custclueLaStatistics/queryCtctutclueByYear.json").param("queryCode", "NO-ROWS")
                        .param("paramCode", "P").param("queryYear", "2026"))
                .andExpect(jsonPath("$.length()").value(12)).andExpect(jsonPath("$[?(@.custclueNum != 0)]").isEmpty());
    }

    @Test
    void theRegionAndAreaOfAUserAreTheTopAndAreaChannelsOfItsData() throws Exception {
        // The user's opdata row points to channel MSC-REG through proappCode, and the channel has
        // parent -1 and type 2; under these values both the region and the area lookup answer it.
        stored("up.opdata.saveOpdata", "opdataOpcode", "U-REG", "proappCode", "MSC-REG");
        stored("msc.mschannel.saveMschannel", "mschannelCode", "MSC-REG", "mschannelPcode", "-1", "mschannelType", "2");
        mockMvc.perform(signedIn("/web/ct/custclueLaStatistics/queryCustclueLaInRegion.json").param("opdataOpcode", "U-REG"))
                .andExpect(jsonPath("$[0].mschannelCode").value("MSC-REG"));
        mockMvc.perform(signedIn("/web/ct/custclueSaStatistics/queryCustclueLaInPlot.json").param("opdataOpcode", "U-REG"))
                .andExpect(jsonPath("$[0].mschannelCode").value("MSC-REG"));
        // An unknown user and a missing opdataOpcode both answer an empty body rather than an
        // empty list.
        mockMvc.perform(signedIn("/web/ct/custclueSaStatistics/queryCustclueLaInPlot.json").param("opdataOpcode", "U-NONE"))
                .andExpect(content().string(""));
        mockMvc.perform(signedIn("/web/ct/custclueLaStatistics/queryCustclueLaInRegion.json")).andExpect(content().string(""));
    }

    @Test
    void allDealerStatisticsAreAskedForTheSignedInUsersRegion() throws Exception {
        answersNoRows("/web/ct/ctAllBkCustClueCon/queryCustclueStatisticsLa.json");
        // Before its opdata rows exist, the region lookup answers an empty body.
        mockMvc.perform(signedIn("/web/ct/ctAllBkCustClueCon/queryLareArea.json").param("opdataCode", "OD-BK")).andExpect(content().string(""));
        stored("up.opdata.saveOpdata", "opdataOpcode", "U0001", "opdataCode", "OD-BK");
        // Once the opdata row and its list row with appmanageIcode -1 exist, the lookup answers
        // their opdataOpocode as plain text.
        stored("up.opdata.saveOpdataList", "opdataCode", "OD-BK", "appmanageIcode", "-1", "opdataOpocode", "REG-BK");
        mockMvc.perform(signedIn("/web/ct/ctAllBkCustClueCon/queryLareArea.json").param("opdataCode", "OD-BK")).andExpect(content().string("REG-BK"));
    }

    @Test
    void aStatisticsQueryWithoutItsCodesAnswersNothing() throws Exception {
        // The shop's year statistics without queryYear answers an empty body.
        mockMvc.perform(signedIn("/web/ct/custclueShStatistics/queryCtctutclueByYearStatistics.json").param("queryCode", "Q").param("paramCode", "P"))
                .andExpect(content().string(""));
    }

    @Test
    void sourceAndHouseTypeStatisticsCountTheDealersLeads() throws Exception {
        // The three leads carry no source or house type, so each query groups them into a single
        // row counting 3.
        String dealer = leads(3);
        String base = "/web/ct/custclueShStatistics/";
        for (String url : new String[] {base + "queryCtcustSource.json", base + "queryCtcustHouseType.json",
                "/web/ct/custclueSaStatistics/queryCtcustHouseType.json"}) {
            mockMvc.perform(signedIn(url).param("queryCode", dealer).param("paramCode", "memberCode"))
                    .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].custclueNum").value(3));
            answersNoRows(url, "paramCode", "P");
        }
    }
}
