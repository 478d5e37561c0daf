package com.altelio.laser.controller;

import javax.servlet.http.Cookie;

import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Requests as a browser on localhost sends them (the servlet path is the whole path, as under the dispatcher
 * servlet), with or without the seeded user's token cookie.
 */
public final class WebRequests {

    public static final String SEEDED_TOKEN = "seed-token-0001";

    private WebRequests() {
    }

    public static MockHttpServletRequestBuilder anonymous(String url) {
        return MockMvcRequestBuilders.post(url).servletPath(url).header("User-Agent", "Mozilla/5.0");
    }

    public static MockHttpServletRequestBuilder signedIn(String url) {
        return anonymous(url).cookie(new Cookie("saas-token-laser", SEEDED_TOKEN));
    }
}
