/*
 * Exposes one JSON endpoint that fetches category data from the WeChat open API with a
 * caller-supplied access token and saves it through the category repository. getCanDoCclass reads
 * tenant and category parameters from the request and resolves the current user through
 * getUserInfo. It then calls the API through microMessengerGetInformation and copies the parsed
 * response into an AiCclassDomain before saving. Each failed check returns an error HtmlJsonReBean
 * at once, so nothing is saved unless every check passes.
 */
package com.altelio.laser.controller.mlogin.controller;

import com.altelio.laser.controller.core.auth.UserInfo;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ai.domain.AiCclassDomain;
import com.altelio.laser.controller.facade.ai.domain.AiChannelSendReDomain;
import com.altelio.laser.controller.facade.ai.repository.AiCclassServiceRepository;
import com.altelio.laser.controller.interceptor.service.BaseInterUtil;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/miniprogram/cclass")
public class CclassCon extends SpringmvcController {

    @Autowired
    private AiCclassServiceRepository aiCclassServiceRepository;

    /**
     * Prefix for log keys, giving for example "miniprogram.cclass.con.getCanDoCclass".
     */
    private static String CODE = "miniprogram.cclass.con";

    @Override
    protected String getContext() {
        return "cclass";
    }


    /**
     * Checks run in a fixed order: scene parameters, then cclassType, then cclassUrl, then token.
     * The first check that fails decides the error message returned.
     */
    @RequestMapping(value = "getCanDoCclass.json", name = "获取可设置的所有类目")
    @ResponseBody
    public HtmlJsonReBean getCanDoCclass(HttpServletRequest request, String token) {
        AiCclassDomain aiCclassDomain = new AiCclassDomain();

        Map<String, Object> sceneParam = assemdataTenantParam(request);
        if (null == sceneParam) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户数据错误!");
        }
        // When the scene gives no dataTenant, the request's own tenant code is used unless it
        // equals "00000000", in which case tenantCode stays blank.
        String tenantCode  = (String) sceneParam.get("dataTenant");
        if (StringUtils.isBlank(tenantCode) && !getTenantCode(request).equals("00000000")) {
            tenantCode = getTenantCode(request);
        }

        String cclassType  = (String) sceneParam.get("cclassType");
        if (StringUtils.isBlank(cclassType)) {
            this.logger.error("getCanDoCclass", "getCanDoCclass cclassType is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"cclassType is null");
        }
        String cclassUrl  = (String) sceneParam.get("cclassUrl");
        if (StringUtils.isBlank(cclassUrl)) {
            this.logger.error("getCanDoCclass", "getCanDoCclass cclassUrl is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"cclassUrl is null");
        }
        aiCclassDomain.setCclassType(cclassType);

        String userInfoCode = null;
        String userName = null;
        // Each getUserInfo call rebuilds a fresh UserInfo from the session. With no session, both
        // values stay null and are stored as null on the domain.
        if (null != getUserInfo(request)) {
            userInfoCode = getUserInfo(request).getUserInfoCode();
            userName = getUserInfo(request).getUserName();
        }

        if (StringUtils.isBlank(token) ) {
            this.logger.error("getCanDoCclass", "getCanDoCclass param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"token is null");
        }

        // The token is URL-encoded so characters such as '+' or '/' survive in the query string.
        String url= "https://api.weixin.qq.com/cgi-bin/wxopen/getallcategories?access_token=" + encodeQueryParam(token);
        String json = microMessengerGetInformation(url);
        if (StringUtils.isBlank(json)) {
            this.logger.error(CODE + ".getCanDoCclass", "json is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取可设置的所有类目失败json");
        }else {
            aiCclassDomain.setTenantCode(tenantCode);
            aiCclassDomain.setMemberCode(userInfoCode);
            aiCclassDomain.setMemberName(userName);
            JsonUtil.buildNormalBinder();
            Map<String, String> map = JsonUtil.getJsonToMap(json);
            // An empty or unparseable response map counts as failure, the same as a blank body.
            if (map != null && map.size() > 0) {
                String errcode = map.get("errcode");
                // errcode must be exactly the string "0". A response without errcode gives null,
                // fails this test, and returns an error whose message is null.
                if (!"0".equals(errcode)) {
                    this.logger.error(CODE + ".getCanDoCclass", "errcode =============" + errcode);
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, errcode);
                }
                aiCclassDomain.setCclassName(map.get("name"));
                // level and sensitive_type must be numeric strings. A response with level "2" and
                // sensitive_type "0" sets level 2 and sens 0, while a missing or non-numeric value
                // makes parseInt throw NumberFormatException out of the handler.
                aiCclassDomain.setCclassLevel(Integer.parseInt(map.get("level")));
                aiCclassDomain.setCclassSens(Integer.parseInt(map.get("sensitive_type")));

                // The repository's returned list becomes the success payload.
                List<AiChannelSendReDomain> list = aiCclassServiceRepository.saveAiCclass(aiCclassDomain);
                return new HtmlJsonReBean(list);
            } else {
                this.logger.error(CODE + ".getCanDoCclass", "map is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取可设置的所有类目失败map");
            }
        }
    }



    /**
     * Percent-encodes a query value as UTF-8, so "a+b/c" becomes "a%2Bb%2Fc". A null value stays
     * null, which string concatenation turns into the text "null". Java guarantees UTF-8 support,
     * so the catch only rethrows unchecked.
     */
    private static String encodeQueryParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Posts an empty JSON object to url. Any exception is printed and swallowed, leaving res as
     * "", which the caller treats as a blank response.
     */
    private String microMessengerGetInformation(String url) {
        HashMap map = new HashMap();
        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }



    /**
     * Copies session fields into a new UserInfo and returns null when BaseInterUtil finds no
     * session. UserInfoCode is filled from the session's user pcode, not from its user code.
     */
    public UserInfo getUserInfo(HttpServletRequest request) {
        UserSession userSession = BaseInterUtil.getSession(request);
        if (null == userSession) {
            return null;
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setTicketTokenid(userSession.getTicketTokenid());
        userInfo.setMerberCompname(userSession.getMerberCompname());
        userInfo.setUserCode(userSession.getUserCode());
        userInfo.setUserId(userSession.getUserId());
        userInfo.setUserImgurl(userSession.getUserImgurl());
        userInfo.setUserMsg(userSession.getUserMsg());
        userInfo.setUserName(userSession.getUserName());
        userInfo.setUserNickname(userSession.getUserNickname());
        userInfo.setUserRelname(userSession.getUserRelname());
        userInfo.setUserType(userSession.getUserType());
        userInfo.setCompanyCode(userSession.getCompanyCode());
        userInfo.setEmpType(userSession.getEmpType());
        userInfo.setEmpTypecode(userSession.getEmpTypecode());
        userInfo.setUserInfoCode(userSession.getUserPcode());
        userInfo.setUserPhone(userSession.getUserPhone());
        userInfo.setUserinfoQuality(userSession.getUserinfoQuality());
        userInfo.setUserinfoType(userSession.getUserinfoType());
        return userInfo;
    }

}
