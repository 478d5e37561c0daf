/*
 * Base controller that gives request handlers the logged-in session and helpers built on it:
 * tenant, company, channel and environment lookups, and builders for query parameter maps. Most
 * helpers start from getUserSession and return null or false when there is no session. Channel and
 * promotion lookups read JSON from the SupDisUtil cache, using keys that combine a member or
 * promotion code with the tenant code. Every parameter-map builder goes through assemMapParam,
 * which copies the request parameters and adds tenantCode. The keyed variant returns null when the
 * value it adds is blank, so for a logged-out user it gives null rather than a map.
 */
package com.altelio.laser.controller.springmvc;

import com.altelio.laser.controller.common.service.HtmlIBaseService;
import com.altelio.laser.controller.core.auth.UserInfo;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.interceptor.service.BaseInterUtil;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.beans.PropertyEditorSupport;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

/**
 * 控制器基类：会话、租户和请求参数
 */
public class SpringmvcController {

    /**
     * Session attribute key shared by getCompanyCodeByNow and setCompanyCodeByNow; both must use
     * it for a chosen company to be read back.
     */
    private static final String NOW_COMPANY = "laser_nowcompany";

    /**
     * Built from getClass(), so log entries carry the runtime subclass, not this base class.
     */
    protected final SupperLogUtil logger = new SupperLogUtil(getClass());

    @Autowired
    protected HtmlIBaseService htmlIBaseService;

    /**
     * Returns null here; subclasses can override it because it is protected and not final.
     */
    protected String getContext() {
        return null;
    }

    /**
     * 日期参数：yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd，空为null
     */
    @InitBinder
    protected void initBinder(WebDataBinder binder) {
        // Applies to every Date parameter bound for this controller. parseDate tries the patterns
        // in order, so a value with a time part matches the first pattern and a bare day matches
        // the second.
        binder.registerCustomEditor(Date.class, new PropertyEditorSupport() {
            @Override
            public void setAsText(String text) {
                try {
                    setValue(StringUtils.isBlank(text) ? null : DateUtils.parseDate(text, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                } catch (ParseException e) {
                    // Spring turns an IllegalArgumentException from a property editor into a
                    // binding error for the field instead of a server failure.
                    throw new IllegalArgumentException(e);
                }
            }
        });
    }

    /**
     * 拦截器放入的登录会话
     */
    protected UserSession getUserSession(HttpServletRequest request) {
        return BaseInterUtil.getSession(request);
    }

    /**
     * 登录用户信息
     */
    protected UserInfo getUserInfo(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        try {
            // Copies the matching properties, then fills userInfoCode from userPcode by hand,
            // since the copy alone does not map between those two names.
            BeanUtils.copyAllPropertys(userInfo, userSession);
            userInfo.setUserInfoCode(userSession.getUserPcode());
        } catch (Exception e) {
            // A copy failure is logged and returns null, which callers cannot tell apart from
            // having no login.
            logger.error("SpringmvcController.getUserInfo", e);
            return null;
        }
        return userInfo;
    }

    /**
     * 租户号：会话中的，未登录时取请求头、cookie或session
     */
    protected String getTenantCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // The session's tenant code wins only when it is non-blank; a blank one falls through to
        // the request-based lookup.
        if (null != userSession && StringUtils.isNotBlank(userSession.getTenantCode())) {
            return userSession.getTenantCode();
        }
        return BaseInterUtil.getTenantCode(request);
    }

    protected String getProappCode(HttpServletRequest request) {
        return BaseInterUtil.getProappCode(request);
    }

    /**
     * 应用环境
     */
    protected String getOauthEnvCode(HttpServletRequest request) {
        if (null == request) {
            return null;
        }
        String oauthEnvCode = request.getHeader(BaseInterUtil.ProappEnv);
        // getSession(false) only reads an existing session and never creates one, so a request
        // without a session and without the header gives null.
        if (StringUtils.isBlank(oauthEnvCode) && null != request.getSession(false)) {
            oauthEnvCode = (String) request.getSession(false).getAttribute(BaseInterUtil.ProappEnv);
        }
        return oauthEnvCode;
    }

    /**
     * 当前用户的会员编号
     */
    protected String getMerchantCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession ? null : userSession.getUserPcode();
    }

    /**
     * 租户的平台会员编号
     */
    protected String getTeananMemberCode(HttpServletRequest request) {
        // Reads the cache map using the resolved tenant code as its key.
        return SupDisUtil.getMap("tmtenant-user-code", getTenantCode(request));
    }

    /**
     * 是否平台用户
     */
    protected boolean checkMemquaPlat(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // Exact match on "plat"; a missing session or any other quality gives false.
        return null != userSession && "plat".equals(userSession.getUserinfoQuality());
    }

    /**
     * 用户所属的公司代码，多个以逗号分开
     */
    protected String getCompanyCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession ? null : userSession.getCompanyCode();
    }

    /**
     * 当前公司：用户选定的，未选时为所属的第一个
     */
    protected String getCompanyCodeByNow(HttpServletRequest request, HttpServletResponse response) {
        // getSession() creates a session if none exists, unlike getOauthEnvCode.
        String companyCode = (String) request.getSession().getAttribute(NOW_COMPANY);
        if (StringUtils.isNotBlank(companyCode)) {
            return companyCode;
        }
        String companyCodes = getCompanyCode(request);
        // Falls back to the first entry of the comma list, so "C1,C2" gives "C1".
        return StringUtils.isBlank(companyCodes) ? null : companyCodes.split(",")[0];
    }

    /**
     * 选定当前公司，只能是用户所属的公司
     */
    protected Boolean setCompanyCodeByNow(HttpServletRequest request, HttpServletResponse response, String companyCode) {
        String companyCodes = getCompanyCode(request);
        // Membership is an exact string match against the split parts with no trimming, so a list
        // written as "A, B" does not contain "B".
        if (StringUtils.isBlank(companyCode) || StringUtils.isBlank(companyCodes)
                || !Arrays.asList(companyCodes.split(",")).contains(companyCode)) {
            return false;
        }
        // Kept in the HTTP session, so later getCompanyCodeByNow calls in the same session return
        // this code.
        request.getSession().setAttribute(NOW_COMPANY, companyCode);
        return true;
    }

    /**
     * 请求中的渠道
     */
    protected String getNowChannel(HttpServletRequest request) {
        return null == request ? null : request.getParameter("channelCode");
    }

    /**
     * 当前用户的渠道：渠道代码,渠道名称
     */
    protected String getChannel(HttpServletRequest request) {
        Map<String, Object> channel = getUserChannel(request);
        // Plain concatenation, so a missing key shows up as the text "null", as in "C01,null".
        return null == channel ? null : channel.get("channelCode") + "," + channel.get("channelName");
    }

    protected String getChannelCodeByUser(HttpServletRequest request) {
        Map<String, Object> channel = getUserChannel(request);
        return null == channel ? null : (String) channel.get("channelCode");
    }

    /**
     * 渠道名称：当前用户的渠道为该代码时
     */
    protected String getChannelName(String channelCode, HttpServletRequest request) {
        Map<String, Object> channel = getUserChannel(request);
        // Gives the name only when the argument equals the cached channelCode; otherwise null.
        return null == channel || null == channelCode || !channelCode.equals(channel.get("channelCode"))
                ? null : (String) channel.get("channelName");
    }

    /**
     * 用户会员编号对应的渠道缓存
     */
    private Map<String, Object> getUserChannel(HttpServletRequest request) {
        String memberCode = getMerchantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            return null;
        }
        // Tries the "-0" key first and then the "-2" key; member M1 in tenant T1 gives "M1-0-T1",
        // then "M1-2-T1". The tenant code is resolved separately for each key.
        String json = SupDisUtil.getMap("DisChannel-memberCode", memberCode + "-0" + "-" + getTenantCode(request));
        if (StringUtils.isBlank(json)) {
            json = SupDisUtil.getMap("DisChannel-memberCode", memberCode + "-2" + "-" + getTenantCode(request));
        }
        return JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
    }

    /**
     * 请求中推广信息（tginfoCode）的渠道
     */
    protected String getTginfoChannel(HttpServletRequest request) {
        String tginfoCode = null == request ? null : request.getParameter("tginfoCode");
        if (StringUtils.isBlank(tginfoCode)) {
            return null;
        }
        // Promotion cache key is tginfoCode + "-" + tenant code, for example "G9-T1".
        Map<String, Object> tginfo = JsonUtil.buildNormalBinder().getJsonToMap(
                SupDisUtil.getMap("cms_tginfo_cache", tginfoCode + "-" + getTenantCode(request)), String.class, Object.class);
        return null == tginfo ? null : (String) tginfo.get("channelCode");
    }

    protected String getClientIp(HttpServletRequest request) {
        return BaseInterUtil.getIpAddress(request);
    }

    /**
     * 请求参数放入map，加租户号
     */
    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        if (null == request) {
            return null;
        }
        Map<String, Object> map = HtmlUtil.tranMap(request.getParameterMap());
        // Put after the copy, so any tenantCode sent in the request is overwritten by the resolved
        // one.
        map.put("tenantCode", getTenantCode(request));
        return map;
    }

    /**
     * 请求参数（场景数据），未登录时为null
     */
    protected Map<String, Object> assemdataTenantParam(HttpServletRequest request) {
        // The session is only checked for presence; the map itself is the same as assemMapParam's.
        return null == getUserSession(request) ? null : assemMapParam(request);
    }

    /**
     * 查询条件加当前用户的会员编号，已有时不改
     */
    protected void setMap(Map<String, Object> map, HttpServletRequest request) {
        String memberCode = getMerchantCode(request);
        if (null != map && StringUtils.isNotBlank(memberCode)) {
            // putIfAbsent keeps a memberCode the caller already set.
            map.putIfAbsent("memberCode", memberCode);
        }
    }

    protected Map<String, Object> makeMapParam(HttpServletRequest request) {
        return assemMapParam(request);
    }

    protected Map<String, Object> getQueryMapParams(HttpServletRequest request) {
        return assemMapParam(request);
    }

    /**
     * 请求参数加当前用户的会员编号，未登录时为null
     */
    protected Map<String, Object> assemMapMemberParam(HttpServletRequest request) {
        // Unlike setMap, this overwrites any memberCode sent in the request.
        return assemMapParam(request, "memberCode", getMerchantCode(request));
    }

    protected Map<String, Object> getMemberCodeQueryMapParams(HttpServletRequest request) {
        return assemMapMemberParam(request);
    }

    /**
     * 请求参数加当前用户的买家会员编号，未登录时为null
     */
    protected Map<String, Object> assemMapBuyParam(HttpServletRequest request) {
        return assemMapParam(request, "memberBcode", getMerchantCode(request));
    }

    protected Map<String, Object> getMemberBcodeQueryMapParams(HttpServletRequest request) {
        return assemMapBuyParam(request);
    }

    /**
     * 请求参数加租户的平台会员编号
     */
    protected Map<String, Object> getPlatMemberCodeQueryMapParams(HttpServletRequest request) {
        return assemMapParam(request, "memberCode", getTeananMemberCode(request));
    }

    private Map<String, Object> assemMapParam(HttpServletRequest request, String key, String value) {
        // A blank value returns null before the request parameters are read; this is how the
        // member variants give null when logged out.
        if (StringUtils.isBlank(value)) {
            return null;
        }
        Map<String, Object> map = assemMapParam(request);
        if (null != map) {
            // Put after tenantCode is added, so it replaces a request parameter with the same
            // name.
            map.put(key, value);
        }
        return map;
    }

    /**
     * 名称以逗号分开，与值一一对应
     */
    protected Map<String, Object> getQueryMapParam(String keys, Object[] values) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (StringUtils.isBlank(keys) || null == values) {
            return map;
        }
        String[] names = keys.split(",");
        // Pairs names and values up to the shorter length and trims names: "a, b,c" with two
        // values gives {a=v0, b=v1}. A blank name list or null values gives an empty map.
        for (int i = 0; i < names.length && i < values.length; i++) {
            map.put(names[i].trim(), values[i]);
        }
        return map;
    }

    /**
     * 默认分页：第一页
     */
    protected void makeDefPage(Map<String, Object> map) {
        if (null == map) {
            return;
        }
        // putIfAbsent keeps page and rows already taken from the request, where they are whatever
        // type tranMap produced.
        map.putIfAbsent("page", 1);
        map.putIfAbsent("rows", 10);
    }
}
