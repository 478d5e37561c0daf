/*
 * Tests the card rules of the cardplist controller: looking a card up by number and password, the
 * refusals when receiving a card, and voiding. The card helper saves a card with a random number,
 * the password "secret" and the three state fields given, and returns the number. Each test then
 * works on the cards it made itself. The lookup, receive and void endpoints are called in turn,
 * and the JSON or empty body they return is checked.
 */
package com.altelio.laser.controller.cd;

import static com.altelio.laser.controller.WebRequests.read;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * /web/cd/cardplist: a card is found by its number and password, and is not received when it has expired, was voided
 * or was received already (the record path is in CdRecordKeepersTest).
 */
@SpringBootTest
@AutoConfigureMockMvc
class CardplistCardsTest {

    /**
     * All card endpoints are appended to this prefix.
     */
    private static final String BASE = "/web/cd/cardplist/";

    @Autowired
    private MockMvc mockMvc;

    /**
     * The arguments are the valid, cancel and type states in that order; a random number keeps
     * each card unique, so lookups by number find only this card.
     */
    private String card(String validState, String cancelState, String stateType) throws Exception {
        String number = "N" + UUID.randomUUID();
        mockMvc.perform(signedIn(BASE + "saveCardplist.json").param("cardpNumber", number).param("cardpPass", "secret")
                        .param("validState", validState).param("cancelState", cancelState).param("stateType", stateType))
                .andExpect(jsonPath("$.success").value(true));
        return number;
    }

    @Test
    void cardIsFoundByItsNumberAndPassword() throws Exception {
        // 1, 1, 1 is the combination used here for an ordinary, usable card.
        String number = card("1", "1", "1");
        // The tenant code is not sent when the card is saved, so the expected value comes from the
        // signed-in context.
        mockMvc.perform(signedIn(BASE + "checkCard.json").param("cardpNumber", number).param("cardpPass", "secret"))
                .andExpect(jsonPath("$.cardpNumber").value(number))
                .andExpect(jsonPath("$.tenantCode").value("00000001"));
        // A wrong password returns an empty body instead of an error message.
        mockMvc.perform(signedIn(BASE + "checkCard.json").param("cardpNumber", number).param("cardpPass", "wrong"))
                .andExpect(content().string(""));
    }

    @Test
    void cardIsNotReceivedWhenUnknownExpiredVoidedOrTaken() throws Exception {
        // Without a number and password the receive call stops at its first check.
        mockMvc.perform(signedIn(BASE + "receiveCard.json")).andExpect(jsonPath("$.msg").value("卡号、卡密为空"));
        // Unknown numbers and wrong passwords share one refusal message.
        mockMvc.perform(signedIn(BASE + "receiveCard.json").param("cardNumber", "none").param("cardPassword", "secret"))
                .andExpect(jsonPath("$.msg").value("卡号或卡密不正确，或此卡不存在"));
        // Each of the next three cards changes one state away from 1, valid state 3, cancel state
        // 2 and type state 3 in turn, and each draws its own refusal message.
        mockMvc.perform(signedIn(BASE + "receiveCard.json").param("cardNumber", card("3", "1", "1")).param("cardPassword", "secret"))
                .andExpect(jsonPath("$.msg").value("此卡已过期"));
        mockMvc.perform(signedIn(BASE + "receiveCard.json").param("cardNumber", card("1", "2", "1")).param("cardPassword", "secret"))
                .andExpect(jsonPath("$.msg").value("此卡已被作废"));
        mockMvc.perform(signedIn(BASE + "receiveCard.json").param("cardNumber", card("1", "1", "3")).param("cardPassword", "secret"))
                .andExpect(jsonPath("$.msg").value("此卡已被领取"));
    }

    /** Voiding a card sets its state 6 whatever data state the request carries. */
    @Test
    void voidedCardTakesState6() throws Exception {
        String number = card("1", "1", "1");
        // The card's id is read from the page query filtered by its number.
        String id = read(mockMvc, BASE + "queryCardplistPage.json", "$.list[0].cardplistId", "cardpNumber", number);
        // The request carries type state 1, yet the card ends with data state 6 and its cancel
        // state is left at 1.
        mockMvc.perform(signedIn(BASE + "updateCardplistStateType.json").param("cardplistIdStr", id).param("stateType", "1"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(BASE + "getCardplist.json").param("cardplistId", id))
                .andExpect(jsonPath("$.dataState").value(6)).andExpect(jsonPath("$.cancelState").value(1));
    }
}
