package com.altelio.laser.controller;

import static com.altelio.laser.controller.WebRequests.signedIn;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.jayway.jsonpath.JsonPath;
import com.talvibex.laser.service.suppercore.core.ProxyMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import platform.PlatformStandIn;

import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Drives a controller that keeps one kind of record through the MVC stack, with the seeded user: save, then the page
 * query returns it, get, update, state change from 0 to 1, delete, and the page query no longer returns it.
 */
public final class RecordKeeper {

    private final MockMvc mockMvc;
    private final String base;
    private final String entity;
    private String updateJsonParam;
    private String[] savedWith = {};

    public RecordKeeper(MockMvc mockMvc, String base, String entity) {
        this.mockMvc = mockMvc;
        this.base = base;
        this.entity = entity;
    }

    /**
     * The update takes the record as JSON text in this one parameter.
     */
    public RecordKeeper updatingAsJson(String param) {
        this.updateJsonParam = param;
        return this;
    }

    /**
     * The record is saved with these parameters too (name, value, ...), as the page query lists only such records.
     */
    public RecordKeeper savedWith(String... params) {
        this.savedWith = params;
        return this;
    }

    /**
     * @param idParam the request parameter that get, delete and the state change take
     * @param idField the record's id field
     * @param codeField the record's code field, given on save and used to find it
     */
    public void check(String idParam, String idField, String codeField) throws Exception {
        String code = "T" + UUID.randomUUID().toString().substring(0, 8);
        MockHttpServletRequestBuilder save = signedIn(url("save", "")).param(codeField, code);
        for (int i = 0; i < savedWith.length; i += 2) {
            save.param(savedWith[i], savedWith[i + 1]);
        }
        mockMvc.perform(save).andExpect(jsonPath("$.success").value(true));
        String page = mockMvc.perform(signedIn(url("query", "Page")).param(codeField, code))
                .andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString();
        String id = String.valueOf((Object) JsonPath.read(page, "$.list[0]." + idField));
        mockMvc.perform(signedIn(url("get", "")).param(idParam, id)).andExpect(jsonPath("$." + codeField).value(code));
        MockHttpServletRequestBuilder update = null == updateJsonParam
                ? signedIn(url("update", "")).param(idField, id).param(codeField, code)
                : signedIn(url("update", "")).param(updateJsonParam, "{\"" + idField + "\":" + id + ",\"" + codeField + "\":\"" + code + "\"}");
        mockMvc.perform(update).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(url("update", "State")).param(idParam, id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(url("get", "")).param(idParam, id)).andExpect(jsonPath("$.dataState").value(1));
        mockMvc.perform(signedIn(url("delete", "")).param(idParam, id)).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(signedIn(url("query", "Page")).param(codeField, code)).andExpect(jsonPath("$.total").value(0));
    }

    /** Puts a record of the seeded tenant straight into the platform stand-in, through the save route given. */
    public static void stored(String route, String... pairs) {
        JSONObject record = new JSONObject();
        record.put("tenantCode", "00000001");
        for (int i = 0; i < pairs.length; i += 2) {
            record.put(pairs[i], pairs[i + 1]);
        }
        platform(route, "record", record.toJSONString());
    }

    /** Calls the platform stand-in directly, as another service of the platform would, and answers its JSON. */
    public static String platform(String route, String param, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", route);
        params.put(param, value);
        ProxyMessage message = new ProxyMessage();
        message.setAllParamMap(params);
        return PlatformStandIn.getInstance().invoke(message).getReJson();
    }

    private String url(String verb, String suffix) {
        return base + "/" + verb + entity + suffix + ".json";
    }
}
