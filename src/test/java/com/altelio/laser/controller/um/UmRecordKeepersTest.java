package com.altelio.laser.controller.um;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/um controllers that keep one kind of record each: UserserviceInfoCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UmRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void userinfoservice() throws Exception {
        new RecordKeeper(mockMvc, "/web/um/userserviceinfo", "Userinfoservice").check("userinfoId", "userinfoId", "userinfoCode");
    }
}
