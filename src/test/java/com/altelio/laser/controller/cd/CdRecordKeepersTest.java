/*
 * Hands the card list controller to RecordKeeper with its route, its record name, its id field
 * name twice and its code field, so the shared check covers its record path.
 */
package com.altelio.laser.controller.cd;

import com.altelio.laser.controller.RecordKeeper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The /web/cd controllers that keep one kind of record each: CardplistCon.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CdRecordKeepersTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void cardplist() throws Exception {
        new RecordKeeper(mockMvc, "/web/cd/cardplist", "Cardplist").check("cardplistId", "cardplistId", "cardplistCode");
    }
}
