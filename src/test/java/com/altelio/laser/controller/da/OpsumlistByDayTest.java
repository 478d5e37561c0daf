package com.altelio.laser.controller.da;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/da/opsumlist: the report by day of a month and by day of the week (queryOpsumlistSumPageByDate, ...ByWeeb) sums
 * the detail lines saved by their date.
 */
@SpringBootTest
@AutoConfigureMockMvc
class OpsumlistByDayTest {

    private static final String BASE = "/web/da/opsumlist/";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void reportByDayShowsTheLinesSummedOnTheirDays() throws Exception {
        String type = "R" + UUID.randomUUID();
        for (String[] line : new String[][] {{"2026-03-02", "5"}, {"2026-03-04", "3"}, {"2026-03-04", "4"}}) {
            mockMvc.perform(signedIn(BASE + "saveOpsumlist.json").param("opsetType", type).param("opsumDimcode", "D1")
                    .param("opsumDate", line[0]).param("opsumListNum", line[1])).andExpect(jsonPath("$.success").value(true));
        }
        mockMvc.perform(signedIn(BASE + "queryOpsumlistSumPageByDate.json").param("opsetType", type)
                        .param("startDate", "2026-03-01").param("endDate", "2026-03-05"))
                .andExpect(jsonPath("$.dataName[1]").value("2")).andExpect(jsonPath("$.dataValue[1]").value(5))
                .andExpect(jsonPath("$.dataValue[2]").value(0)).andExpect(jsonPath("$.dataValue[3]").value(7));
        // 2026-03-05 is a Thursday: the week shows Monday to Thursday
        mockMvc.perform(signedIn(BASE + "queryOpsumlistSumPageByWeeb.json").param("opsetType", type).param("endDate", "2026-03-05"))
                .andExpect(jsonPath("$.dataName[0]").value("2")).andExpect(jsonPath("$.dataValue[0]").value(5))
                .andExpect(jsonPath("$.dataName[2]").value("4")).andExpect(jsonPath("$.dataValue[2]").value(7));
    }
}
