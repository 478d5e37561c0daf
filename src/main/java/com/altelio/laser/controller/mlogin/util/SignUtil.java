/*
 * Builds and checks request signatures. generateSign serializes an object to JSON with Jackson and
 * reads it back as a map. getStringBuilder joins the non-empty fields other than sign as sorted
 * key=value& pairs, and secretKey=... is appended. The UTF-8 bytes are then hashed by sha256/hash,
 * Base64-encoded and upper-cased, and checkSign recomputes this and compares. One ObjectMapper,
 * configured in the static block, serves every call.
 */
package com.altelio.laser.controller.mlogin.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import java.util.Base64;

/**
 * 验签及生成签名
 *
 */
public class SignUtil {

    private final static SupperLogUtil logger = new SupperLogUtil(SignUtil.class);

    private final static ObjectMapper objectMapper;

    /**
     * 不参与生成签名的字段
     */
    private final static String SKIP_FIELD = "sign";

    /**
     * 签名算法
     */
    private static final String ENC_SHA256 = "SHA-256";

    /**
     * 字符集
     */
    private static final String CHARSET_UTF8 = "UTF-8";

    /**
     * BASE64编码
     */
    private static final Base64.Encoder base64Encode = Base64.getEncoder();

    static {
        objectMapper = new ObjectMapper();
        // 找不到属性不再报错
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // null值不参与序列化
        objectMapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
        // No wrapper named after the class is added, so the map keys are the object's own property
        // names.
        objectMapper.configure(SerializationFeature.WRAP_ROOT_VALUE, false);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }



    /**
     * Null in gives null out; Jackson failures become the unchecked TspSignException.
     */
    private static String writeValueAsString(Object value) {
        if (value == null) {
            return null;
        }
        String result = null;
        try {
            result = objectMapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new TspSignException(e);
        }
        return result;
    }

    /**
     * 验签
     *
     * @param obj
     * @param secretKey
     * @param sign
     * @return
     * @throws TspSignException
     */
    public static boolean checkSign(Object obj, String secretKey, String sign)
            throws TspSignException {

        // 生成签名
        String generateSign = generateSign(obj, secretKey);
        // Exact string equality; because hash upper-cases the Base64 text, the given sign must be
        // in that same upper-case form.
        return generateSign.equals(sign);
    }

    /**
     * 生成签名
     *
     * @param obj
     * @param secretKey
     * @return
     * @throws TspSignException
     */
    public static String generateSign(Object obj, String secretKey)
            throws TspSignException {
        if (obj == null) {
            return null;
        }

        try {
            // The JSON round trip turns any bean or map into a key map of property names, with
            // null properties already dropped by NON_NULL.
            String json = writeValueAsString(obj);
            logger.debug("加签的字符串:{}", json);

            @SuppressWarnings("unchecked")
            Map<String, Object> map = objectMapper.readValue(json, Map.class);
            StringBuilder stb = getStringBuilder(map);
            // The secret follows the trailing & of the last pair: {"b":"2","a":" 1 ","sign":"x"}
            // with key K gives "a=1&b=2&secretKey=K"; if every field is skipped the string is just
            // "secretKey=K".
            stb.append("secretKey=").append(secretKey);

            String sign = sha256(stb.toString().getBytes(CHARSET_UTF8));
            return sign;
        } catch (Exception e) {
            logger.error("生成签名失败", e);
            throw new TspSignException("生成签名失败", e);
        }

    }

    private static StringBuilder getStringBuilder(Map<String, Object> map) {
        // 先排序
        String keyArray[] = map.keySet().toArray(new String[map.keySet().size()]);
        // Natural String order compares UTF-16 codes, so uppercase keys sort first: "B" comes
        // before "a".
        Arrays.sort(keyArray);

        StringBuilder stb = new StringBuilder();
        for (String k : keyArray) {
            // 去掉不需要加签的字段
            if (SKIP_FIELD.equalsIgnoreCase(k)) {
                continue;
            }
            // 去空值和空串
            if (map.get(k) == null) {
                continue;
            }
            // Values of any type are compared by their string form.
            if (StringUtils.isBlank(map.get(k).toString())) {
                continue;
            }
            // Values are trimmed; nested objects contribute their map toString form such as {x=1},
            // not JSON, and numbers their decimal text.
            stb.append(k).append("=").append(map.get(k).toString().trim()).append("&");
        }
        return stb;
    }

    /**
     * SHA256 散列 再做 BASE64 编码
     *
     * @param src
     * @return
     */
    public static String sha256(byte[] src) {
        return hash(src, ENC_SHA256);
    }

    /**
     * 散列 再做 BASE64 编码
     *
     * @param data
     * @return
     */
    public static String hash(byte[] data, String encName) {

        // A null or empty algorithm name falls back to SHA-256.
        if (encName == null || encName.equals("")) {
            encName = ENC_SHA256;
        }

        MessageDigest md = null;
        String strDes = null;
        try {
            md = MessageDigest.getInstance(encName);
            md.update(data);
            // A 32-byte SHA-256 digest encodes to 44 Base64 characters ending in one "=", which
            // are then upper-cased.
            strDes = base64Encode.encodeToString(md.digest()).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name yields null instead of an exception.
            return null;
        }

        return strDes;
    }
}
