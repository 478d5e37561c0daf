/*
 * Converts between JSON text and Java objects with three shared Jackson ObjectMappers configured
 * once in static blocks. One mapper reads and skips unknown properties; two write dates as text
 * rather than numeric timestamps, one dropping null fields and one keeping them. Each conversion
 * has a ThrowException form that logs and rethrows, and a plain form that wraps it, logs again and
 * returns null on any failure. Blank input to a reader gives null, and a null object to a writer
 * gives an empty string.
 */
package com.altelio.laser.controller.inf.controller.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON工具类
 */
public class JsonUtil {

    private JsonUtil() {
    }

    private static final Logger LOGGER = LoggerFactory.getLogger(JsonUtil.class);

    /**
     * Shared by every read method; configured before first use by the static block below.
     */
    private static ObjectMapper JSON_TO_OBJECT_MAPPER = new ObjectMapper();
    private static ObjectMapper OBJECT_TO_JSON_MAPPER;
    private static ObjectMapper OBJECT_TO_JSON_MAPPER_CONTAIN_NULL;

    static {
        // With this off, {"a":1,"x":2} read into a class that has only field a still succeeds and
        // x is dropped.
        JSON_TO_OBJECT_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    static {
        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL = new ObjectMapper();
        // Keeps null fields, so a null property is written as "name":null.
        OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
    }

    static {
        OBJECT_TO_JSON_MAPPER = new ObjectMapper();
        // Omits null fields, so an object with a=1 and b=null becomes {"a":1}.
        OBJECT_TO_JSON_MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        OBJECT_TO_JSON_MAPPER.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
    }


    /**
     * Returns null both for blank input and for a parse failure, so callers cannot tell them
     * apart.
     */
    public static <T> T json2Object(String json, Class<T> clazz) {
        try {
            return json2ObjectThrowException(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    public static <T> T json2Object(String json, TypeReference typeReference) {
        try {
            return json2ObjectThrowException(json, typeReference);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    public static <T> List<T> json2ObjectList(String json, Class<T> clazz) {
        try {
            return json2ObjectListThrowException(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * 对象转json
     * 字段值为null时不序列化
     */
    public static String object2Json(Object object) {
        // Defaults to the mapper that omits null fields.
        return object2Json(object, false);
    }

    /**
     * 对象转json
     *
     * @param containNull 是否序列化null值的字段
     */
    public static String object2Json(Object object, boolean containNull) {
        try {
            return object2JsonThrowException(object, containNull);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    /**
     * Returns a raw Map of whatever Jackson builds for a JSON object; a JSON array or other
     * non-object input fails and gives null.
     */
    public static Map json2Map(String json) {
        try {
            return json2MapThrowException(json);
        } catch (Exception e) {
            LOGGER.error("json error", e);
            return null;
        }
    }

    public static <T> T json2ObjectThrowException(String json, Class<T> clazz) throws Exception {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return JSON_TO_OBJECT_MAPPER.readValue(json, clazz);
        } catch (Exception e) {
            LOGGER.error("json2Object error, json: {}", json, e);
            throw e;
        }
    }

    public static <T> T json2ObjectThrowException(String json, TypeReference typeReference) throws Exception {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            // The cast is unchecked, so a T that does not match the type reference fails only
            // where the caller uses the result.
            return (T) JSON_TO_OBJECT_MAPPER.readValue(json, typeReference);
        } catch (Exception e) {
            LOGGER.error("json2Object error, json: {}", json, e);
            throw e;
        }
    }

    public static <T> List<T> json2ObjectListThrowException(String json, Class<T> clazz) throws IOException {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            // Builds a List-of-clazz type so each element becomes a clazz instance rather than a
            // generic map.
            return JSON_TO_OBJECT_MAPPER.readValue(json,
                    TypeFactory.defaultInstance().constructCollectionType(List.class, clazz));
        } catch (Exception e) {
            LOGGER.error("json2ObjectList error, json: {}", json, e);
            throw e;
        }

    }


    /**
     * 对象转json
     *
     * @param containNull 是否序列化null值的字段
     */
    public static String object2JsonThrowException(Object object, boolean containNull) throws Exception {
        if (object == null) {
            // An empty string, not null, is returned here, and the HTTP post wrappers send it as
            // the body.
            return "";
        }
        try {
            // containNull false selects the mapper that omits null fields; true selects the one
            // that keeps them.
            if (!containNull) {
                return OBJECT_TO_JSON_MAPPER.writeValueAsString(object);
            }
            return OBJECT_TO_JSON_MAPPER_CONTAIN_NULL.writeValueAsString(object);
        } catch (Exception e) {
            LOGGER.error("object2Json error", e);
            throw e;
        }
    }

    public static Map json2MapThrowException(String json) throws Exception {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            return JSON_TO_OBJECT_MAPPER.readValue(json, Map.class);
        } catch (Exception e) {
            LOGGER.error("json2Map error, json: {}", json, e);
            throw e;
        }
    }

}
