package com.altelio.laser.controller;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import javax.servlet.http.Cookie;

import org.springframework.test.web.servlet.MockMvc;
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

    /** A code that no other test uses: the prefix and eight random characters. */
    public static String newCode(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    /** The value at the JSON path of the signed-in answer to url, sent with these parameters (name, value, ...). */
    public static String read(MockMvc mockMvc, String url, String path, String... params) throws Exception {
        MockHttpServletRequestBuilder request = signedIn(url);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return String.valueOf((Object) JsonPath.read(mockMvc.perform(request).andReturn().getResponse().getContentAsString(), path));
    }
}
