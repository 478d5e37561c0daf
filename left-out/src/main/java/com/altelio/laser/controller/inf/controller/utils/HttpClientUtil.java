/*
 * Sends HTTP and HTTPS requests through two shared Apache HttpClient instances that draw on one
 * pooled connection manager, and returns each response body as a UTF-8 string. The static
 * initializer builds the TLS socket factory, then reads pool limits from a classpath properties
 * file, then sizes the pool and builds both clients, so that order must hold. The post wrappers
 * turn a map or string into a JSON or form body and pass it to an invokePost overload; most of
 * these reach sendRequest, which picks the client by URL prefix, reads the body and releases the
 * connection, while the form path posts through a fresh default client in postFormData. The
 * wrappers log failures and return null, while invokePost and invokeGet rethrow. Paging keys in a
 * parameter map are rewritten, and flag settings are read from a keyed cache map.
 */
package com.altelio.laser.controller.inf.controller.utils;

import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpClientUtil.class);

    /**
     * Name of the cache map that getDdFalgSetting reads; its fields are built as
     * "tenant-type-code".
     */
    public static final String DdFalgSettingKey = "DdFalgSetting-key";
    /**
     * Tenant code substituted by getDdFalgSetting when the caller passes a blank one.
     */
    public static final String TENANT_CODE = "00000000";
    /**
     * http连接池
     */
    private static PoolingHttpClientConnectionManager httpClientConnectionManager
            = new PoolingHttpClientConnectionManager();
    /**
     * Both clients are built on the one pool above, so the total and per-route limits cover HTTP
     * and HTTPS traffic together.
     */
    private static CloseableHttpClient httpClient = null;
    private static CloseableHttpClient httpsClient = null;

    /**
     * http配置
     */
    private static HttpConfig httpConfig = null;
    /**
     * Built by initHttps from a TLS context with the JVM default key and trust managers and
     * default hostname verification; left null if that setup throws.
     */
    private static SSLConnectionSocketFactory sslsf = null;
    /**
     * Classpath resource read by loadConf; it must hold the integer keys max_total_connection and
     * max_per_route.
     */
    private static final String HTTP_CONF_FILE_NAME = "fenxiao-httpconf.properties";
    /**
     * Defaults that HttpConfig starts with, kept whenever the properties file is missing or cannot
     * be parsed.
     */
    private static final int MAX_TOTAL_CONNECTION = 800;
    private static final int MAX_PER_ROUTE = 150;
    private static String UTF_8 = "UTF-8";

    static {
        // 初始化https支持
        initHttps();
        // 读取httpConf
        loadConf();
        // 设置连接池最大并发连接数
        httpClientConnectionManager.setMaxTotal(httpConfig.getMaxTotalConnection());
        // 设置单路由最大并发数
        httpClientConnectionManager.setDefaultMaxPerRoute(httpConfig.getMaxPerRoute());

        // 初始化httpClient配置
        httpClient = HttpClients.custom()
                .setConnectionManager(httpClientConnectionManager).build();
        httpsClient = HttpClients.custom().setSSLSocketFactory(sslsf)
                .setConnectionManager(httpClientConnectionManager).build();

        LOGGER.info("HttpClient initialization");
    }

    /**
     * 加载http配置
     */
    private static void loadConf() {
        // The config object is created before any read, so every early return or caught exception
        // still leaves the defaults 800 and 150 in place for the static block to use.
        if (httpConfig == null) {
            httpConfig = new HttpConfig();
        }
        Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = HttpClientUtil.class.getClassLoader().getResourceAsStream(HTTP_CONF_FILE_NAME);
            // A missing file is only a warning; the pool then runs with the default limits.
            if (inputStream == null) {
                LOGGER.warn("httpConfig file={} does not exist", HTTP_CONF_FILE_NAME);
                return;
            }
            properties.load(inputStream);
            // A missing key hands null to parseInt, which throws NumberFormatException and is
            // caught below; for a file holding only max_per_route=50, both limits stay at 800 and
            // 150.
            int maxTotalConnection = Integer.parseInt(properties.getProperty("max_total_connection"));
            int maxPerRoute = Integer.parseInt(properties.getProperty("max_per_route"));
            LOGGER.info("max_total_connection={}, max_per_route={}", maxTotalConnection, maxPerRoute);
            // The setters run only after both values parse, so the limits are never half updated.
            httpConfig.setMaxTotalConnection(maxTotalConnection);
            httpConfig.setMaxPerRoute(maxPerRoute);
        } catch (IOException e) {
            LOGGER.warn("read httpConfig from file={} failed", HTTP_CONF_FILE_NAME, e);
        } catch (NumberFormatException e) {
            LOGGER.warn("read httpConfig from file={} failed", HTTP_CONF_FILE_NAME, e);
        } catch (Exception e) {
            LOGGER.warn("read httpConfig from file={} failed", HTTP_CONF_FILE_NAME, e);
        }
    }

    /**
     * 初始化https
     */
    private static void initHttps() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the JVM defaults.
            sslContext.init(null, null, new SecureRandom());
            sslsf = new SSLConnectionSocketFactory(sslContext, SSLConnectionSocketFactory.getDefaultHostnameVerifier());
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("初始化https支持失败", e);
        } catch (KeyManagementException e) {
            LOGGER.error("初始化https支持失败", e);
        }
    }

    /** 禁止实例化 */
    private HttpClientUtil() {
    }

    /**
     * Mutable holder for the two pool limits, read once by the static initializer after loadConf.
     */
    static class HttpConfig {
        private int maxTotalConnection = MAX_TOTAL_CONNECTION;
        private int maxPerRoute = MAX_PER_ROUTE;

        public int getMaxTotalConnection() {
            return maxTotalConnection;
        }

        public void setMaxTotalConnection(int maxTotalConnection) {
            this.maxTotalConnection = maxTotalConnection;
        }

        public int getMaxPerRoute() {
            return maxPerRoute;
        }

        public void setMaxPerRoute(int maxPerRoute) {
            this.maxPerRoute = maxPerRoute;
        }
    }

    /** Http请求媒体类型 */
    interface ContentType {
        String FORM_URLENCODED = "application/x-www-form-urlencoded";
        String JSON = "application/json; charset=utf-8";
    }

    /** http请求接收媒体类型 */
    interface AcceptType {
        String ACCEPT_JSON = "application/json";
        String ACCEPT_ANNY = "*/*";
    }

    /**
     * Rewrites page/rows into current/size in place. Without "page" it adds size 10 and current 1
     * and leaves any "rows" key untouched. With "page", rows defaults to 10 and is capped at 100:
     * page "3" with rows "250" becomes current 3, size 100, and both old keys are removed. A
     * non-numeric value throws NumberFormatException to the caller.
     */
    public static void checkPage(Map<String, Object> param) {

        if (null != param) {
            int page = 1;
            int rows = 10;
            if (null == param.get("page")) {
                param.put("size", rows);
                param.put("current", page);
            } else {
                if (null != param.get("rows")) {
                    rows = Integer.parseInt(String.valueOf(param.get("rows")));
                }
                page = Integer.parseInt(String.valueOf(param.get("page")));
                if (rows > 100) {
                    rows = 100;
                }
                //已经有页码了，删除设置的标签页码
                param.remove("rows");
                param.remove("page");
                // 添加页码参数
                param.put("size", rows);
                param.put("current", page);
            }

        } else {
            param = new HashMap<>();
            param.put("size", 1);
            param.put("current", 10);
        }
    }
    /**
     * Serializes the map without null fields and posts it as JSON; any exception, including a
     * failed serialization, is logged and gives null, so null means the call did not succeed.
     */
    public static String post(String url, Map<String, Object> param) {
        String responseStr = null;
        try {
            String body = JsonUtil.object2Json(param, false);
            LOGGER.info("HttpClient 请求参数, url:{}, body:{}", url, body);
            responseStr = invokePost(url, body, ContentType.JSON);
            LOGGER.info("HttpClient 响应结果, url:{}, responseStr:{}", url, responseStr);
        } catch (Exception e) {
            LOGGER.error("请求失败, url:{}, e:{} ",url,e);
        }
        return responseStr;
    }

    /**
     * Posts the string as a JSON body; a null body makes the entity constructor throw, which is
     * caught and returns null.
     */
    public static String post(String url, String body) {
        String responseStr = null;
        try {
            LOGGER.info("HttpClient 请求参数, url:{}, body:{}", url, body);
            responseStr = invokePost(url, body, ContentType.JSON);
            LOGGER.info("HttpClient 响应结果, url:{}, responseStr:{}", url, responseStr);
        } catch (Exception e) {
            LOGGER.error("请求失败, url:{}, e:{} ",url,e);
        }
        return responseStr;
    }

    /**
     * Sends the map as an application/x-www-form-urlencoded form via invokePost(String, Map) and
     * postFormData; the JSON form of the map is built only for the log line.
     */
    public static String postFrom(String url, Map<String, Object> param) {
        String responseStr = null;
        try {
            // 封装内容 application/x-www-form-urlencoded
            LOGGER.info("HttpClient 请求参数, url:{}, body:{}", url, JsonUtil.object2Json(param));
            responseStr = HttpClientUtil.invokePost(url, param);
            LOGGER.info("HttpClient 响应结果, url:{}, responseStr:{}", url, responseStr);
        } catch (Exception e) {
            LOGGER.error("请求失败, url:{}, e:{} ",url,e);
        }
        return responseStr;
    }
    /**
     * Takes the same path as post(String, Map): null fields dropped, JSON content type, failures
     * returned as null.
     */
    public static String postinv(String url, Map<String, Object> param) {
        String responseStr = null;
        try {
            String body = JsonUtil.object2Json(param,false);
            LOGGER.info("HttpClient 请求参数, url:{}, body:{}", url, body);
            responseStr = invokePost(url, body, ContentType.JSON);
            LOGGER.info("HttpClient 响应结果, url:{}, responseStr:{}", url, responseStr);
        } catch (Exception e) {
            LOGGER.error("请求失败, url:{}, e:{} ",url,e);
        }
        return responseStr;
    }
    /**
     * Passes the URL straight to HttpPost rather than splitting it; headers are added in map
     * order, and an empty or null params map sends no body at all.
     */
    public static String invokePost(String url, Map<String, String> headers, Map<String, String> params) throws Exception {
        HttpPost httpPost = new HttpPost(url);

        // 封装请求头
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> param : headers.entrySet()) {
                httpPost.addHeader(param.getKey(), param.getValue());
            }
        }
        // 封装请求参数
        if (params != null && params.size() > 0) {
            List<NameValuePair> pairs = new ArrayList<>();
            for (Map.Entry<String, String> param : params.entrySet()) {
                pairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
            }
            httpPost.setEntity(new UrlEncodedFormEntity(pairs, UTF_8));
        }
        return sendRequest(url, httpPost);
    }

    /**
     * The URL is split so its query string is carried over verbatim; a null body sends no entity,
     * and no Content-Type is set unless the headers map supplies one.
     */
    public static String invokePost(String url, Map<String, String> headers, String body) throws Exception {
        // 封装URL
        URIBuilder uriBuilder = new URIBuilder();
        valueForUriBuilder(url, uriBuilder);
        HttpPost httpPost = new HttpPost(uriBuilder.build());

        // 封装请求头
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> param : headers.entrySet()) {
                httpPost.addHeader(param.getKey(), param.getValue());
            }
        }
        // 封装请求参数
        if (body != null) {
            httpPost.setEntity(new StringEntity(body, Charset.forName(UTF_8)));
        }
        return sendRequest(url, httpPost);
    }

    private static void valueForUriBuilder(String url, URIBuilder uriBuilder) {
        Integer apartIndex = url.indexOf("?");
        if (apartIndex == -1) {
            uriBuilder.setPath(url);
        } else {
            uriBuilder.setPath(url.substring(0, apartIndex));
            uriBuilder.setCustomQuery(url.substring(apartIndex + 1, url.length()));
        }
    }

    /**
     * Content-Type is set only when non-null; body must be non-null because StringEntity rejects
     * null.
     */
    public static String invokePost(String url, String body, String contentType) throws Exception {
        URIBuilder uriBuilder = new URIBuilder();
        valueForUriBuilder(url, uriBuilder);
        HttpPost httpPost = new HttpPost(uriBuilder.build());
        if (contentType != null) {
            httpPost.setHeader("Content-Type", contentType);
        }
        httpPost.setEntity(new StringEntity(body, Charset.forName(UTF_8)));
        return sendRequest(url, httpPost);
    }

    /**
     * 表单请求
     *
     * @param url
     * @param body
     * @return
     * @throws Exception
     */
    public static String invokePost(String url, Map<String, Object> body) throws Exception {
        // Each value is turned into text with toString, so a null value throws
        // NullPointerException; an empty map posts an empty form.
        List<NameValuePair> formParams = new ArrayList<>();
        for (String key : body.keySet()) {
            formParams.add(new BasicNameValuePair(key, body.get(key).toString()));
        }
        return postFormData(url,formParams);


    }

    /**
     * post 表单数据提交
     * @param url
     * @param params
     */
    public static String postFormData(String url, List<NameValuePair> params) {
        // Each call opens and closes its own default client instead of using the shared pool.
        // IOException is printed and gives null, as does a response with no entity.
        try (CloseableHttpClient httpClient = HttpClients.createDefault()) {
            HttpPost httpPost = new HttpPost(url);
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            try (CloseableHttpResponse response = httpClient.execute(httpPost)) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    return EntityUtils.toString(entity, "UTF-8");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the flag of type "gst" and code "Authorization" for the tenant.
     */
    private static String getAuthorization(String tenantCode){
        return getDdFalgSetting(tenantCode, "gst" ,"Authorization");
    }

    /**
     * 执行httpget请求
     *
     * @param url
     * @return
     * @throws Exception
     */
    public static String invokeGet(String url) throws Exception {
        // The URL, including any query string, is passed to HttpGet as given.
        HttpGet httpGet = new HttpGet(url);
        return sendRequest(url, httpGet);
    }

    private static String sendRequest(String url, HttpRequestBase request) throws Exception {
        // 发送请求
        CloseableHttpClient CloseableHttpClient;
        if (url.startsWith("https")) {
            CloseableHttpClient = httpsClient;
        } else {
            CloseableHttpClient = httpClient;
        }
        CloseableHttpResponse response = null;
        HttpEntity entity = null;
        long st = System.currentTimeMillis();
        String responseStr = null;
        int status = 0;
        try {
            SslUtil.ignoreSsl();
            response = CloseableHttpClient.execute(request);
            entity = response.getEntity();
            status = response.getStatusLine().getStatusCode();
            if (entity != null) {
                responseStr = EntityUtils.toString(entity, UTF_8);
                // The response is closed only when an entity was read; releaseConnection in the
                // finally block returns the pooled connection on every path.
                response.close();
            } else {
                responseStr = "";
            }
        } catch (SocketTimeoutException e) {
            // Each I/O failure is logged with the request URI and elapsed milliseconds, then
            // rethrown unchanged to invokePost or invokeGet.
            LOGGER.error("HttpClient.sendRequest, url:{}, use_time:{} ms",
                    request.getURI(), System.currentTimeMillis() - st, e);
            throw e;
        } catch (ClientProtocolException e) {
            LOGGER.error("HttpClient.sendRequest, url:{}, use_time:{} ms",
                    request.getURI(), System.currentTimeMillis() - st, e);
            throw e;
        } catch (IOException e) {
            LOGGER.error("HttpClient.sendRequest, url:{}, use_time:{} ms",
                    request.getURI(), System.currentTimeMillis() - st, e);
            throw e;
        } finally {
            request.releaseConnection();

        }

        // Only reached when execute and the body read completed; status is the HTTP code of that
        // response.
        LOGGER.info("HttpClient Success, status:{}, url:{}, use_time:{} ms",
                status, request.getURI(), System.currentTimeMillis() - st);
        return responseStr;
    }

    /**
     * 配置请求的超时设置
     *
     * @param connTimeout
     * @param readTimeout
     * @return
     */
    private static RequestConfig buildRequestConfig(Integer connTimeout, Integer readTimeout) {
        // A null timeout leaves that setting at the library default; values are in milliseconds.
        RequestConfig.Builder customReqConf = RequestConfig.custom();
        if (connTimeout != null) {
            customReqConf.setConnectTimeout(connTimeout);
        }
        if (readTimeout != null) {
            customReqConf.setSocketTimeout(readTimeout);
        }
        return customReqConf.build();
    }

    public static String getDdFalgSetting(String tenantCode, String flagSettingType, String flagSettingCode) {
        // A blank type or code returns null without touching the cache.
        if (StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            tenantCode = TENANT_CODE;
        }
        // For tenant "T1", type "gst", code "Authorization" the field is "T1-gst-Authorization";
        // with a blank tenant it becomes "00000000-gst-Authorization".
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap(DdFalgSettingKey, field);

    }
}
