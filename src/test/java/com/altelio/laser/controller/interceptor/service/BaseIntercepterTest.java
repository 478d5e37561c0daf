/*
 * Checks the request interceptor through one company-page URL. A signed-in request reaches the
 * controller and gets a numeric total. A request with no token, or with a token the store does not
 * hold, gets errorCode nologin. A signed-in request to a URL the rules withhold gets noper, and a
 * bare POST without a user agent gets noresource.
 */
package com.altelio.laser.controller.interceptor.service;

import static com.altelio.laser.controller.WebRequests.anonymous;
import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Each test sends a single request and checks only the errorCode or total field of the answer.
 */
@SpringBootTest
@AutoConfigureMockMvc
class BaseIntercepterTest {

    /**
     * All cases but the withheld-URL one hit this page, so only the request itself differs between
     * them.
     */
    private static final String PAGE = "/web/uname/cmCompany/queryCmCompanyPage.json";

    @Autowired
    private MockMvc mockMvc;

    @Test
    void seededTokenReachesTheControllerWithThatUsersTenant() throws Exception {
        mockMvc.perform(signedIn(PAGE)).andExpect(jsonPath("$.total").isNumber());
    }

    @Test
    void requestWithoutTokenIsAnsweredNologin() throws Exception {
        mockMvc.perform(anonymous(PAGE)).andExpect(jsonPath("$.errorCode").value("nologin"));
    }

    @Test
    void unknownTokenIsAnsweredNologin() throws Exception {
        // The cookie has the name the interceptor reads, but its value is one the token store does
        // not hold.
        mockMvc.perform(anonymous(PAGE).cookie(new javax.servlet.http.Cookie("saas-token-laser", "no-such-token")))
                .andExpect(jsonPath("$.errorCode").value("nologin"));
    }

    @Test
    void urlThatTheRulesKeepFromTheUserIsAnsweredNoper() throws Exception {
        // The user is signed in, so the noper answer comes from the URL rules and not from a
        // missing login.
        mockMvc.perform(signedIn("/web/up/role/deleteRole.json")).andExpect(jsonPath("$.errorCode").value("noper"));
    }

    @Test
    void requestWithoutUserAgentIsAnsweredNoresource() throws Exception {
        // A bare POST sets no user agent; servletPath is set so the request resolves to PAGE as
        // the other tests' requests do.
        mockMvc.perform(MockMvcRequestBuilders.post(PAGE).servletPath(PAGE)).andExpect(jsonPath("$.errorCode").value("noresource"));
    }
}
