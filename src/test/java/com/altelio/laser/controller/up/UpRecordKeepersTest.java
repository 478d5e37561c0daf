package com.altelio.laser.controller.up;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/up controllers that keep one kind of record each: OpPermissionCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class UpRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void opPermission() throws Exception {
        new RecordKeeper(mockMvc, "/web/up/opPermission", "OpPermission").check("opPermissionId", "opPermissionId", "opPermissionCode");
    }
}
