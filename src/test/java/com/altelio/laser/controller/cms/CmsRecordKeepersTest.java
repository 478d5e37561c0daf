/*
 * Runs the same RecordKeeper check on the two document controllers with identical record and field
 * names, so the only difference between the two tests is the base URL each path is served under.
 */
package com.altelio.laser.controller.cms;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/cms controllers that keep one kind of record each: DoclistBusCon, DoclistCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CmsRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void doclist() throws Exception {
        new RecordKeeper(mockMvc, "/web/cms/doclistBusiness", "Doclist").check("doclistId", "doclistId", "doclistCode");
    }

    @Test
    void doclistConDoclist() throws Exception {
        // Uses the same arguments as the business path, so any change to one controller's field
        // names that the other lacks fails only one of the two tests.
        new RecordKeeper(mockMvc, "/web/cms/doclist", "Doclist").check("doclistId", "doclistId", "doclistCode");
    }
}
