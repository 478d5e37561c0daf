/*
 * Checks how saveDpriceConfList validates a JSON list of profit-share lines passed in "param", and
 * how deleteDpriceConfBatch parses and applies a list of ids. The refusals come in order: no
 * param, an empty array, then any line without a dpriceCode. A good list is saved and found by a
 * line's code. The batch test saves two lines, tries a delete that includes an id that cannot be
 * deleted, then deletes the two alone and confirms none remain.
 */
package com.altelio.laser.controller.pte;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/pte/dpriceConf (PteDpriceConfCon): a list of profit-share lines is saved only when each names its price
 * setting.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PteDpriceConfListTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void everyLineNeedsItsPriceCode() throws Exception {
        String url = "/web/pte/dpriceConf/saveDpriceConfList.json";
        // Without "param" the controller answers its own "param null" message.
        mockMvc.perform(signedIn(url)).andExpect(jsonPath("$.msg").value("param null"));
        // An empty array gets the list message, so an empty list counts as missing.
        mockMvc.perform(signedIn(url).param("param", "[]")).andExpect(jsonPath("$.msg").value("pteDpriceConfDomainList null"));
        // The second line has only a dpriceConfCode, and that one line refuses the whole list.
        mockMvc.perform(signedIn(url).param("param", "[{\"dpriceCode\":\"DP1\"},{\"dpriceConfCode\":\"C2\"}]"))
                .andExpect(jsonPath("$.msg").value("DpriceCode null"));
        mockMvc.perform(signedIn(url).param("param", "[{\"dpriceCode\":\"DP1\"},{\"dpriceCode\":\"DP2\"}]"))
                .andExpect(jsonPath("$.success").value(true));
        // DP2 is fixed, so a total of 1 holds only while no earlier DP2 line exists.
        mockMvc.perform(signedIn("/web/pte/dpriceConf/queryDpriceConfPage.json").param("dpriceCode", "DP2"))
                .andExpect(jsonPath("$.total").value(1));
    }

    /** A batch delete takes ids with spaces after the commas, and an id that it cannot delete fails the batch. */
    @Test
    void batchDeleteTakesSpacedIdsAndTellsAFailure() throws Exception {
        // Both lines share a code taken from System.nanoTime, so the page below returns just these
        // two.
        String code = "DPB" + System.nanoTime();
        mockMvc.perform(signedIn("/web/pte/dpriceConf/saveDpriceConfList.json").param("param",
                "[{\"dpriceCode\":\"" + code + "\"},{\"dpriceCode\":\"" + code + "\"}]")).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn("/web/pte/dpriceConf/queryDpriceConfPage.json").param("dpriceCode", code))
                .andReturn().getResponse().getContentAsString();
        // The two ids are joined with ", " so that the batch delete must cope with a space after
        // each comma.
        String ids = JsonPath.read(page, "$.list[0].dpriceConfId") + ", " + JsonPath.read(page, "$.list[1].dpriceConfId");
        String url = "/web/pte/dpriceConf/deleteDpriceConfBatch.json";
        // An id of 0 put in front makes the batch answer success false.
        mockMvc.perform(signedIn(url).param("pteDpriceConfIdList", "0," + ids)).andExpect(jsonPath("$.success").value(false));
        // The same two ids without the 0 are deleted, and the page below then counts none.
        mockMvc.perform(signedIn(url).param("pteDpriceConfIdList", ids)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn("/web/pte/dpriceConf/queryDpriceConfPage.json").param("dpriceCode", code))
                .andExpect(jsonPath("$.total").value(0));
    }
}
