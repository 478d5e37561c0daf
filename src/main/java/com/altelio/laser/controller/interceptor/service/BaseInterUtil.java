/*
 * Reads and writes the per-request identity values the interceptors use (token, tenant code, app
 * code, app env), spread across request headers, cookies whose names contain "saas-", the HTTP
 * session and response headers. Tenant and app code lookups check the header first, then the
 * cookie map, then the session. Token lookups check the header, then a cookie named by a group,
 * then the "tokenkey" request parameter. The group and the OAuth cookie config come from
 * SupDisUtil maps keyed "appCode-tenantCode", with "appCode-00000000" as the fallback. The cookie
 * map built by getSaaSCookies can be read once and passed down to the helpers.
 */
package com.altelio.laser.controller.interceptor.service;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.interceptor.bean.InterBean;
import com.altelio.laser.controller.interceptor.bean.OsOAuthConfigDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
* @Description: 拦截共用类
*/
public class BaseInterUtil {

    /**
     * 此处为客户标记
     */
    public static String TenantCode = "saas-tenantcode";
    /**
     * Used as the header name, the session attribute and the cookie-name prefix: token cookies are
     * named "saas-token-" plus a group, so getSaaSCookies still collects them.
     */
    public static String CookieToken = "saas-token";
    public static String ProappCode = "saas-proappcode";
    public static String ProappEnv = "saas-proappEnv";
    /**
     * Request parameter name used as the last fallback when no token cookie is found.
     */
    public static String ResparamTokenkey = "tokenkey";
    /**
     * Session attribute holding the UserSession, written by putSession and read by getSession.
     */
    public static String SESSION_KEY = "laser_usersession";
    public static String UP_URL = "laser_upurl";

    /**
     *  tokenCode放在response头和session中
     *
     * @param request
     * @param response
     * @param tokencode
     */
    public static void putTokenHeader(HttpServletRequest request, HttpServletResponse response, String tokencode) {
        // If either the request or the response is null, the method does nothing, without error.
        if (null == request || null == response) {
            return;
        }
        response.setHeader(CookieToken, tokencode);
        // getSession(true) creates a session when none exists, so publishing a token always leaves
        // the client with a session.
        HttpSession httpSession = request.getSession(true);
        if (null == httpSession) {
            return;
        }
        httpSession.setAttribute(CookieToken, tokencode);
        return;
    }

    /**
     *  TenantCode放在response头和session中
     *
     * @param request
     * @param response
     * @param tenantcode
     */
    public static void putTenantHeader(HttpServletRequest request, HttpServletResponse response, String tenantcode) {
        if (null == request || null == response) {
            return;
        }
        // Same pattern as putTokenHeader: the response header and the session attribute share the
        // TenantCode name, so getTenantCode can later find the value in the session.
        response.setHeader(TenantCode, tenantcode);
        HttpSession httpSession = request.getSession(true);
        if (null == httpSession) {
            return;
        }
        httpSession.setAttribute(TenantCode, tenantcode);
        return;
    }

    /**
     *  ProappCode
     *
     * @param request
     * @param response
     * @param code
     */
    public static void putProappHeader(HttpServletRequest request, HttpServletResponse response, String code) {
        if (null == request || null == response) {
            return;
        }
        // The session copy lets getProappCode fall back to it on later requests that send neither
        // the header nor the cookie.
        response.setHeader(ProappCode, code);
        HttpSession httpSession = request.getSession(true);
        if (null == httpSession) {
            return;
        }
        httpSession.setAttribute(ProappCode, code);
        return;
    }

    /**
     *  ProappEnv
     *
     * @param request
     * @param response
     * @param code
     */
    public static void putProappEnvHeader(HttpServletRequest request, HttpServletResponse response, String code) {
        if (null == request || null == response) {
            return;
        }
        // No getter for ProappEnv appears here; the value is only published to the response header
        // and the session.
        response.setHeader(ProappEnv, code);
        HttpSession httpSession = request.getSession(true);
        if (null == httpSession) {
            return;
        }
        httpSession.setAttribute(ProappEnv, code);
        return;
    }
    /**
     * 判断是否是json请求
     *
     * @param request
     * @return
     */
    public static Boolean isJsonRequest(HttpServletRequest request) {
        // A request counts as JSON/AJAX when its servlet path ends with ".json" or it carries any
        // non-blank X-Requested-With header. Unlike the other helpers, there is no null guard, so
        // a null request throws.
        String url = request.getServletPath();
        return url.endsWith(".json") || StringUtils.isNotBlank(request.getHeader("X-Requested-With"));
    }

    /**
     * URL，地址
     *
     * @param request
     * @return
     */
    public static String getUrl(HttpServletRequest request) {
        if (null == request) {
            return null;
        }
        String url = "";
        String queryString = request.getQueryString();
        // The query string is kept only if it has an "=" after its first character. For example,
        // "a=1" gives "/path?a=1", while "flag" or "=1" gives just "/path".
        if (StringUtils.isEmpty(queryString) || queryString.indexOf("=") <= 0) {
            url = request.getServletPath();
        } else {
            url = request.getServletPath() + "?" + queryString;
        }
        return url;
    }

    /**
     * 授权过生成 redurl
     *
     * @param request
     * @param url
     * @return
     */
    public static String getRedurl(HttpServletRequest request, String url) {

        if (null == request || StringUtils.isBlank(url)) {
            return null;
        }
        try {
            // The context path is prepended before encoding the whole string. For example, "/app"
            // plus "/login?x=1" becomes "%2Fapp%2Flogin%3Fx%3D1". Any encoding failure yields
            // null.
            String redurl = URLEncoder.encode(request.getContextPath() + url, "UTF-8");
            return redurl;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     *  获取Token的组标识
     *
     * @param request
     * @param cookies
     * @return
     */
    public static String getTokenGroup(HttpServletRequest request, Map<String, String> cookies) {
        if (null == request || null == cookies) {
            return null;
        }
        // A group can only be resolved when both the app code and the tenant code are found. If
        // either is blank, the result is null.
        String proappCodetoken = getProappCode(request, cookies);
        if (StringUtils.isBlank(proappCodetoken)) {
            return null;
        }
        String tenantCodetoken = getTenantCode(request, cookies);
        if (StringUtils.isBlank(tenantCodetoken)) {
            return null;
        }
        return getTokenGroup(proappCodetoken, tenantCodetoken);
    }

    /**
     *  获取Token的组标识
     *
     * @param proappkeyCode
     * @param tenantCode
     * @return
     */
    public static String getTokenGroup(String proappkeyCode, String tenantCode) {
        if (StringUtils.isBlank(proappkeyCode)) {
            return null;
        }
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // The tenant-specific entry is tried first. For app "A1" and tenant "T9" the key is
        // "A1-T9", and if that entry is blank the method retries with the default "A1-00000000".
        String restr = proappkeyCode + "-" + tenantCode;
        String group = SupDisUtil.getMap("osconfig_key", restr);
        if (StringUtils.isBlank(group)) {
            restr = proappkeyCode + "-" + "00000000";
            group = SupDisUtil.getMap("osconfig_key", restr);
        }
        return group;
    }

    /***
     * 获取token
     *
     * @param request
     * @return
     */
    public static String getToKen(HttpServletRequest request) {
        if (null == request) {
            return null;
        }
        // A token in the header wins; the cookie and the request parameter are consulted only when
        // the header is blank.
        String tokencode = request.getHeader(CookieToken);
        if (StringUtils.isBlank(tokencode)) {
            Map<String, String> cookies = getSaaSCookies(request);
            String group = getTokenGroup(request, cookies);
            tokencode = getToKen(request, group, cookies);
        }
        return tokencode;
    }

    /***
     * 获取token
     *
     * @param request
     * @param group
     * @return
     */
    public static String getToKen(HttpServletRequest request, String group) {
        if (null == request) {
            return null;
        }
        // Unlike the one-argument overload, this skips the header and uses the caller's group to
        // pick the cookie.
        Map<String, String> cookies = getSaaSCookies(request);
        return getToKen(request, group, cookies);
    }

    /**
     * 生成Token的cookie
     *
     * @param request
     * @param response
     * @param tokencode
     */
    public static void putTokenCookie(HttpServletRequest request, HttpServletResponse response, String tokencode) {
        if (null == response) {
            return;
        }
        // A null request yields null cookies and a null app code, so the method returns without
        // writing anything.
        Map<String, String> cookies = getSaaSCookies(request);
        String proappCodetoken = getProappCode(request, cookies);
        if (StringUtils.isBlank(proappCodetoken)) {
            return;
        }
        String tenantCodetoken = getTenantCode(request, cookies);
        if (StringUtils.isBlank(tenantCodetoken)) {
            return;
        }
        putTokenCookie(request, response, proappCodetoken, tokencode, tenantCodetoken);
    }

    /**
     * 生成Token的cookie
     *
     * @param request
     * @param response
     * @param proappCodetoken
     * @param tokencode
     * @param tenantCodetoken
     */
    public static void putTokenCookie(HttpServletRequest request, HttpServletResponse response, String proappCodetoken, String tokencode, String tenantCodetoken) {
        if (null == response) {
            return;
        }
        if (StringUtils.isBlank(proappCodetoken)) {
            return;
        }
        if (StringUtils.isBlank(tenantCodetoken)) {
            return;
        }
        OsOAuthConfigDomain osOAuthConfigReDomain = getOsOAuthConfigDomain(proappCodetoken, tenantCodetoken);
        // With no cookie domain configured for this app/tenant, no token cookie is ever written.
        if (null == osOAuthConfigReDomain || StringUtils.isBlank(osOAuthConfigReDomain.getOauthConfigCookie())) {
            return;
        }
        // A null token is treated as empty, which below turns the cookie into a deletion.
        if (null == tokencode) {
            tokencode = "";
        }
        Map<String, String> cookies = getSaaSCookies(request);
        String tokenKey = CookieToken + "-" + osOAuthConfigReDomain.getAppmanageGroup();
        String oldtokencode = "";
        // The current value is read from the incoming request's cookies. If it already equals the
        // new token, no Set-Cookie header is emitted.
        if (null != cookies && !cookies.isEmpty()) {
            oldtokencode = cookies.get(tokenKey);
            if (null == oldtokencode) {
                oldtokencode = "";
            }
        }
        if (tokencode.equals(oldtokencode)) {
            return;
        }
        // The name uses the config's appmanageGroup. getToKen reads the same cookie when it is
        // given that group value.
        Cookie _cookie = new Cookie(CookieToken + "-" + osOAuthConfigReDomain.getAppmanageGroup(), tokencode);
        _cookie.setDomain(osOAuthConfigReDomain.getOauthConfigCookie());
        // With no configured path, the cookie defaults to "/".
        if (StringUtils.isBlank(osOAuthConfigReDomain.getOauthConfigCookiep())) {
            osOAuthConfigReDomain.setOauthConfigCookiep("/");
        }
        _cookie.setPath(osOAuthConfigReDomain.getOauthConfigCookiep());
        _cookie.setHttpOnly(true);
        // The servlet maxAge is in seconds, so the 6000 default is 100 minutes.
        Integer expiry = osOAuthConfigReDomain.getOauthConfigTime();
        if (null == expiry) {
            expiry = 6000;
        }
        _cookie.setMaxAge(expiry);
        // A blank token forces maxAge 0, which tells the browser to delete the cookie.
        // putSession(null) relies on this to clear the token on logout.
        if (StringUtils.isBlank(tokencode)) {
            _cookie.setMaxAge(0);
        }
        response.addCookie(_cookie);
    }

    /**
     *    生成Token的cookie
     *
     * @param request
     * @param response
     * @param interBean
     */
    public static void putTokenCookie(HttpServletRequest request, HttpServletResponse response, InterBean interBean) {
        // Both codes must be present. A null token in the bean still proceeds and becomes a cookie
        // deletion.
        if (null == interBean || StringUtils.isBlank(interBean.getProappCode()) || StringUtils.isBlank(interBean.getTenantCode())) {
            return;
        }
        putTokenCookie(request, response, interBean.getProappCode(), interBean.getToken(), interBean.getTenantCode());
    }

    /**
     * 获取OsOAuthConfigDomain配置
     *
     * @param proappCodetoken
     * @param tenantCodetoken
     * @return
     */
    public static OsOAuthConfigDomain getOsOAuthConfigDomain(String proappCodetoken, String tenantCodetoken) {
        if (StringUtils.isBlank(proappCodetoken) || StringUtils.isBlank(tenantCodetoken)) {
            return null;
        }
        // Uses the same tenant-then-"00000000" fallback as getTokenGroup, but reads the
        // "OsOAuthConfig_Key" map. Callers treat a null result as no config.
        String restr = proappCodetoken + "-" + tenantCodetoken;
        String json = SupDisUtil.getMap("OsOAuthConfig_Key", restr);
        if (StringUtils.isBlank(json)) {
            restr = proappCodetoken + "-" + "00000000";
            json = SupDisUtil.getMap("OsOAuthConfig_Key", restr);
        }

        OsOAuthConfigDomain osOAuthConfigReDomain = (OsOAuthConfigDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OsOAuthConfigDomain.class);
        return osOAuthConfigReDomain;
    }

    /**
     * 获取token，cookie中没有时取请求参数
     *
     * @param request
     * @param group
     * @param cookies
     * @return
     */
    public static String getToKen(HttpServletRequest request, String group, Map<String, String> cookies) {
        // When the request carries no saas- cookies, only the request parameter can supply the
        // token.
        if (null == cookies) {
            return null == request ? null : request.getParameter(ResparamTokenkey);
        }

        // The cookie name is built the same way as in putTokenCookie: "saas-token-" plus the
        // group.
        String tokencode = cookies.get(CookieToken + "-" + group);
        if (StringUtils.isBlank(tokencode) && null != request) {
            tokencode = request.getParameter(ResparamTokenkey);
        }
        return tokencode;
    }

    /**
     * session中放入
     *
     * @param request
     * @param response
     * @param usersession
     */
    public static void putSession(HttpServletRequest request, HttpServletResponse response, UserSession usersession) {
        // getSession() creates a session if absent, so the null check only covers containers that
        // return null.
        if (null == request || null == request.getSession()) {
            return;
        }
        request.getSession().setAttribute(SESSION_KEY, usersession);
        // A non-null user also republishes its tenant code. A null user clears the session
        // attribute and expires the token cookie.
        if (null != usersession) {
            putTenantHeader(request, response, usersession.getTenantCode());
        } else {
            putTokenCookie(request, response, "");
        }
    }

    /**
     * session中拿取
     * @param request
     * @return
     */
    public static UserSession getSession(HttpServletRequest request) {
        // Even a plain read creates a session when none exists, because getSession() is called
        // without false.
        if (null == request || null == request.getSession()) {
            return null;
        }
        return (UserSession) request.getSession().getAttribute(SESSION_KEY);
    }

    /**
     * 获取service路径
     *
     * @param request
     * @param tenantCode
     * @return
     */
    public static String getRequestservice(HttpServletRequest request, String tenantCode) {
        // A blank tenant falls back to the default "00000000" scheme and server-name settings.
        if(StringUtils.isBlank(tenantCode)){
            tenantCode = "00000000";
        }
        String schemeStr = SupDisUtil.getMap("DdFalgSetting-key",tenantCode+"-scheme-scheme");
        String ddserverName = SupDisUtil.getMap("DdFalgSetting-key",tenantCode+"-serverName-serverName");
        String serverName = request.getServerName();
        // If the request host contains the configured server name, https is forced, overriding the
        // stored scheme.
        if (StringUtils.isNotBlank(ddserverName) && serverName.contains(ddserverName)){
            schemeStr = "https";
        }
        // When there is no scheme setting and no host match, the scheme is http.
        schemeStr = StringUtils.isBlank(schemeStr)?"http":schemeStr;
        String str = schemeStr + "://" + request.getServerName();
        if (request.getServerPort() != 80) {
            str += ":" + request.getServerPort();
        }
        return str;
    }

    /**
     * 获取TenantCode租户号
     *
     * @param request
     * @param cookies
     * @return
     */
    public static String getTenantCode(HttpServletRequest request, Map<String, String> cookies) {
        if (null == request) {
            return null;
        }
        // Precedence is header, then cookie, then session. A blank value at one level falls
        // through to the next.
        String tenantCode = request.getHeader(TenantCode);
        if (StringUtils.isBlank(tenantCode) && null != cookies) {
            tenantCode = cookies.get(TenantCode);
        }
        if (StringUtils.isNotBlank(tenantCode)) {
            return tenantCode;
        }
        // Reaching the session step creates a session if none exists, since getSession() is called
        // without false.
        HttpSession httpSession = request.getSession();
        if (null == httpSession) {
            return null;
        }
        tenantCode = (String) httpSession.getAttribute(TenantCode);
        return tenantCode;
    }

    /**
     * 获取TenantCode租户号
     *
     * @param request
     * @return
     */
    public static String getTenantCode(HttpServletRequest request) {
        if (null == request) {
            return null;
        }
        Map<String, String> cookies = getSaaSCookies(request);
        return getTenantCode(request, cookies);
    }

    /**
     * 获取应用编号
     *
     * @param request
     * @param cookies
     * @return
     */
    public static String getProappCode(HttpServletRequest request, Map<String, String> cookies) {
        if (null == request) {
            return null;
        }
        // Uses the same header, then cookie, then session precedence as getTenantCode.
        String proappCode = request.getHeader(ProappCode);
        if (StringUtils.isBlank(proappCode) && null != cookies) {
            proappCode = cookies.get(ProappCode);
        }
        if (StringUtils.isNotBlank(proappCode)) {
            return proappCode;
        }
        HttpSession httpSession = request.getSession();
        if (null == httpSession) {
            return null;
        }
        proappCode = (String) httpSession.getAttribute(ProappCode);
        return proappCode;
    }

    /**
     * 获取应用编号
     *
     * @param request
     * @return
     */
    public static String getProappCode(HttpServletRequest request) {
        if (null == request) {
            return null;
        }
        Map<String, String> cookies = getSaaSCookies(request);
        return getProappCode(request, cookies);
    }

    /**
     * 请求方IP，经代理时取第一个转发地址
     *
     * @param request
     * @return
     */
    public static String getIpAddress(HttpServletRequest request) {
        if (null == request) {
            return null;
        }
        String ip = request.getHeader("X-Forwarded-For");
        if (StringUtils.isNotBlank(ip) && !"unknown".equalsIgnoreCase(ip)) {
            // Only the first entry of a comma-separated chain is returned; for example, "client,
            // proxy1" gives "client". The value "unknown" is skipped as if the header were absent.
            return ip.split(",")[0].trim();
        }
        ip = request.getHeader("X-Real-IP");
        if (StringUtils.isNotBlank(ip) && !"unknown".equalsIgnoreCase(ip)) {
            return ip;
        }
        // With neither proxy header usable, the method uses the socket peer address.
        return request.getRemoteAddr();
    }

    /***
     * request中名称含saas-的cookie放入map
     *
     * @param request
     * @return
     */
    public static Map<String, String> getSaaSCookies(HttpServletRequest request) {
        if (null == request) {
            return null;
        }
        Cookie[] _cookies = request.getCookies();
        // The method returns null rather than an empty map when there are no cookies. Callers
        // check for null before reading.
        if (null == _cookies || _cookies.length == 0) {
            return null;
        }
        Map<String, String> map = new ConcurrentHashMap<String, String>();
        for (Cookie cookie : _cookies) {
            // The match uses contains rather than a prefix test, so any cookie whose name includes
            // "saas-" anywhere is collected.
            if (cookie.getName().contains("saas-")) {
                map.put(cookie.getName(), cookie.getValue());
            }
        }
        return map;
    }
}
