/*
 * Wraps WeChat, Baidu and Alipay mini-program authorization and publishing calls. Most methods put
 * their arguments into a PostParamMap named after a backend operation and send it through the
 * inherited htmlIBaseService, which returns an HtmlJsonReBean or a JSON string. Two methods skip
 * that layer and call WeChat over HTTP themselves: loginMiniCode posts to the unlimited
 * mini-program code endpoint and returns the image as Base64, and microMessengerGetToken posts to
 * the component token endpoint through WebUtils. The five-argument microMessengerGetticket chains
 * two calls: it gets an access token through microMessengerPageLogin, then asks for a ticket with
 * the three-argument overload.
 */
package com.altelio.laser.controller.mlogin.service.os;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.os.domain.WeChartOpenIDBean;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.springframework.stereotype.Repository;

/**
 * 微信授权登陆
 */
@Repository
public class OsOAuthThirdLogin extends SupperFacade {

    public HtmlJsonReBean microMessengerLogin(String appid, String secret, String code, String grant_type,
            String tenantCode) {
        // The string passed to PostParamMap selects the backend operation, and each putParam adds
        // a named argument for it; the backend alone talks to WeChat here.
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessenger");
        pmap.putParam("appid", appid);
        pmap.putParam("secret", secret);
        pmap.putParam("grant_type", grant_type);
        pmap.putParam("code", code);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    
    /**
     * Returns the raw JSON string from sendMesReJson rather than a bean, so callers parse the
     * reply themselves. map must be non-null because fchannelCode is read from it.
     */
    public String warrantyLogin(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("cmc.channelOauth.channelOauth");
		// The whole map travels as one JSON argument, and fchannelCode is also copied out as a
		// separate top-level parameter.
		pmap.putParamToJson("map", map);
		pmap.putParam("fchannelCode", map.get("fchannelCode"));
		return htmlIBaseService.sendMesReJson(pmap);
	}

    /**
     * Same request shape as microMessengerLogin, but the login code is sent under the key js_code
     * and the operation is microMessengerJscode.
     */
    public HtmlJsonReBean miniProgramLogin(String appid,String secret,String code,String grant_type,String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerJscode");
        pmap.putParam("appid", appid);
        pmap.putParam("secret", secret);
        pmap.putParam("grant_type", grant_type);
        pmap.putParam("js_code", code);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Builds the request body for getwxacodeunlimit and returns the image as a Base64 string, or
     * null when dataObj was never set (a JSON error reply or any exception).
     */
    public String loginMiniCode(String access_token,String scene,String page,Integer width,boolean auto_color,Map<String,Object> line_color,boolean isHyaline,String tenantCode){
        // Reads a per-tenant setting through getDdFlag with both type and code set to env_version;
        // for tenant T01 the cache field is T01-env_version-env_version.
        String env_version= getDdFlag( tenantCode, "env_version", "env_version");
        HashMap<String,Object> map=new HashMap<>();
        map.put("access_token",access_token);
        map.put("scene",scene);
        map.put("page",page);
        map.put("width",width);
        map.put("auto_color",auto_color);
        if(MapUtil.isNotEmpty(line_color)){
            // line_color is turned into a JSON string here, and the whole map is serialized again
            // in getwxacodeunlimit, so the colour goes out as a JSON string nested inside the
            // body.
            map.put("line_color",JsonUtil.buildNormalBinder().toJson(line_color));
        }
        map.put("is_hyaline",isHyaline);
        //获取版本信息，判断是开发、体验还是线上版本
        if(StringUtils.isNotBlank(env_version)){
            map.put("env_version",env_version);
        }
        // Runs on the calling thread with no timeouts set on the connection, so this call blocks
        // until WeChat answers or the connection fails.
        HtmlJsonReBean htmlJsonReBean = getwxacodeunlimit(map);
        // The cast assumes dataObj is a String or null, which holds because getwxacodeunlimit only
        // ever sets a Base64 string.
        return (String)htmlJsonReBean.getDataObj();
    }

    /**
     * Sends one request with the same keys loginMiniCode builds, minus line_color and env_version,
     * and discards the returned bean.
     */
    public static void main(String[] args){
        HashMap<String,Object> map=new HashMap<>();
        map.put("access_token","YOUR_ACCESS_TOKEN");
        map.put("scene","e1b0b66d3e02480495a802477eeceb05");
        map.put("page","pages/detail/main");
        map.put("width",120);
        map.put("auto_color",false);
        map.put("is_hyaline",false);
        getwxacodeunlimit(map);
    }

    /**
     * 生成小程序码，图片以Base64字符串放入dataObj，失败时dataObj为空
     */
    private static HtmlJsonReBean getwxacodeunlimit(Map<String, Object> map){
        ByteArrayOutputStream output = null;
        BufferedInputStream bis = null;
        HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
        try {
            Map<String,Object> requestMap=new HashMap<>();
            // Works on a copy so that removing access_token below leaves the caller's map
            // unchanged.
            requestMap.putAll(map);
            // access_token goes into the query string and is removed from the copy so it is not
            // repeated in the JSON body; if the key is absent, remove returns null and the URL
            // ends in the text null.
            String uri="https://api.weixin.qq.com/wxa/getwxacodeunlimit?access_token="+requestMap.remove("access_token");
            URL url=new URL(uri);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            // setDoOutput must be true before getOutputStream, or HttpURLConnection refuses to
            // write a request body.
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            // PrintWriter over a raw OutputStream encodes with the platform default charset.
            PrintWriter printWriter = new PrintWriter(httpURLConnection.getOutputStream());
            printWriter.write(JsonUtil.buildNormalBinder().toJson(requestMap));
            printWriter.flush();
            // For an HTTP error status getInputStream throws an IOException, which lands in the
            // catch block and leaves dataObj unset.
            bis = new BufferedInputStream(httpURLConnection.getInputStream());
            output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies the response in chunks of up to 1024 bytes until read returns -1 at end of
            // stream.
            for (int num = bis.read(buffer); num != -1; num = bis.read(buffer)) {
                output.write(buffer, 0, num);
            }
            output.flush();
            // A body starting with '{' is a JSON error reply from the endpoint, not an image, so
            // dataObj is left unset for it. Other response bytes are Base64-encoded.
            byte[] data = output.toByteArray();
            // An empty body passes this test, so dataObj is set to the encoding of zero bytes
            // rather than left null.
            if (data.length == 0 || data[0] != '{') {
                htmlJsonReBean.setDataObj(Base64.encodeBase64String(data));
            }
        } catch (Exception e) {
        }finally {
            // Both streams are closed in finally so they are released whether or not the request
            // succeeded; a failure while closing is swallowed so it cannot replace the return
            // value.
            try {
                if(null!=output){
                    output.close();
                }
                if(null!=bis){
                    bis.close();
                }
            } catch (IOException e) {
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 获取配置标记
     */
    protected static String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
        // 只要文本
        if (tenantCode.lastIndexOf("\"") > 0) {
            // Keeps the text between the first and last double quote. For the input "T01" with its
            // quotes, lastIndexOf is 4, so substring(1, 4) gives T01. A lone quote at index 0
            // fails the > 0 test and the value is kept as it is.
            tenantCode = tenantCode.substring(tenantCode.indexOf("\"") + 1, tenantCode.lastIndexOf("\""));
        }
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            return null;
        }
        // Field layout is tenant-type-code, looked up inside the single cache map
        // DdFalgSetting-key.
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return SupDisUtil.getMap("DdFalgSetting-key", field);
    }

	public HtmlJsonReBean getMiniCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("cmc.channelInfuencer.getCode");
		// channelCode is copied out of map as its own parameter while the full map also goes as
		// JSON, so map must be non-null.
		pmap.putParam("channelCode", map.get("channelCode"));
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * Three-argument overload: asks the backend for a ticket with an access token already in hand;
	 * the five-argument overload below ends by calling this one.
	 */
	public HtmlJsonReBean microMessengerGetticket(String access_token, String type, String tenantCode) {

		PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetticket");
		pmap.putParam("access_token", access_token);
        pmap.putParam("type", type);
        pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	public HtmlJsonReBean microMessengerGetticket(String appid, String type, String openid,String secret, String tenantCode){
	    // Blank appid or secret ends the call with null instead of a bean, so callers must handle
	    // both null and an unsuccessful bean.
	    if(StringUtils.isBlank(secret)||StringUtils.isBlank(appid)){
	        logger.error("microMessengerGetticket.openid","openid is null");
	        return null;
        }
        //①获取access_token
        HtmlJsonReBean htmlJsonReBean=microMessengerPageLogin(appid,secret,"client_credential",tenantCode);
        logger.info("microMessengerGetticket.weChartOpenIDBean", null == htmlJsonReBean ? "null" : String.valueOf(htmlJsonReBean.isSuccess()));
        if(null==htmlJsonReBean||!htmlJsonReBean.isSuccess()){
            logger.error("microMessengerGetticket.htmlJsonReBean","htmlJsonReBean is null");
            // A failed or null token reply is passed back unchanged, so the caller sees the
            // backend's own error rather than a new one.
            return htmlJsonReBean;
        }
        String json = (String)htmlJsonReBean.getDataObj();
        //②使用返回的access_token获取临时ticket
        WeChartOpenIDBean weChartOpenIDBean=(WeChartOpenIDBean)JsonUtil.buildNormalBinder().getJsonToObject(json, WeChartOpenIDBean.class);

        if (null == weChartOpenIDBean) {
            logger.error("microMessengerGetticket.weChartOpenIDBean2","weChartOpenIDBean is null");
            return null;
        }
        // Reuses the htmlJsonReBean variable, so the ticket reply replaces the token reply as the
        // result.
        htmlJsonReBean = microMessengerGetticket(weChartOpenIDBean.getAccess_token(),type,tenantCode);
        return htmlJsonReBean;
    }

    /**
     * Shares its operation with step one of the ticket flow; no user code is sent, only appid,
     * secret and grant_type.
     */
    public HtmlJsonReBean microMessengerPageLogin(String appid, String secret, String grant_type, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microPageMessenger");
        pmap.putParam("appid", appid);
        pmap.putParam("secret", secret);
        pmap.putParam("grant_type", grant_type);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

	/**
	 * Same layout as warrantyLogin but returns a bean and targets the channel token operation.
	 */
	public HtmlJsonReBean getToken(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap("cmc.channelToken.getToken");
		pmap.putParamToJson("map", map);
		pmap.putParam("fchannelCode", map.get("fchannelCode"));
		return htmlIBaseService.sendMesReBean(pmap);
	}

    /**
     * The type argument is sent as grant_type, and no secret is included in this refresh request.
     */
    public HtmlJsonReBean microMessengerRefresh(String appid, String refresh_token, String type, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerRefresh");
        pmap.putParam("appid", appid);
        pmap.putParam("grant_type", type);
        pmap.putParam("refresh_token", refresh_token);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean microMessengerGetAllGeneration(String access_token) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetAllGeneration");
        pmap.putParam("access_token", access_token);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean microMessengerGetAllModel(String access_token) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetAllModel");
        pmap.putParam("access_token", access_token);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * draft_id is passed through as given.
     */
    public HtmlJsonReBean microMessengerAddGeneration(String access_token, String draft_id) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerAddGeneration");
        pmap.putParam("access_token", access_token);
        pmap.putParam("draft_id", draft_id);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the same five fields as microMessengerUploadPro, inserted in a different order, under
     * a separate backend operation.
     */
    public HtmlJsonReBean microMessengerUpload(String access_token, String template_id, String ext_json,
            String user_version, String user_desc) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerUpload");
        pmap.putParam("access_token", access_token);
        pmap.putParam("template_id", template_id);
        pmap.putParam("ext_json", ext_json);
        pmap.putParam("user_version", user_version);
        pmap.putParam("user_desc", user_desc);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean microMessengerUploadedList(String access_token) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerUploadedList");
        pmap.putParam("access_token", access_token);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean microMessengerGetQRCode(String access_token, String path) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetQRCode");
        pmap.putParam("access_token", access_token);
        pmap.putParam("path", path);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Each argument is forwarded as a string, so any list or object fields must already be
     * serialized by the caller.
     */
    public HtmlJsonReBean microMessengerSubmitted(String access_token, String item_list, String preview_info,
            String version_desc, String feedback_info, String feedback_stuff) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerSubmitted");
        pmap.putParam("access_token", access_token);
        pmap.putParam("item_list", item_list);
        pmap.putParam("preview_info", preview_info);
        pmap.putParam("version_desc", version_desc);
        pmap.putParam("feedback_info", feedback_info);
        pmap.putParam("feedback_stuff", feedback_stuff);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean microMessengerPublish(String access_token) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerPublish");
        pmap.putParam("access_token", access_token);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean microMessengerGetList(String access_token, String category_type) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetList");
        pmap.putParam("access_token", access_token);
        pmap.putParam("category_type", category_type);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean microMessengerUploadPro(String access_token, String ext_json, String template_id,
            String user_desc, String user_version) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerUploadPro");
        pmap.putParam("access_token", access_token);
        pmap.putParam("ext_json", ext_json);
        pmap.putParam("template_id", template_id);
        pmap.putParam("user_desc", user_desc);
        pmap.putParam("user_version", user_version);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean microMessengerBaiDuCheck(String access_token, String content, String package_id,
            String remark) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerBaiDuCheck");
        pmap.putParam("access_token", access_token);
        pmap.putParam("content", content);
        pmap.putParam("package_id", package_id);
        pmap.putParam("remark", remark);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean microMessengerBaiDuPublish(String access_token, String package_id) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerBaiDuPublish");
        pmap.putParam("access_token", access_token);
        pmap.putParam("package_id", package_id);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * component_appid identifies the third-party platform whose token is passed in access_token.
     */
    public HtmlJsonReBean microMessengerGetMandateCode(String access_token, String component_appid) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetMandateCode");
        pmap.putParam("access_token", access_token);
        pmap.putParam("component_appid", component_appid);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Posts the component credentials straight to WeChat and returns the raw response text, or an
     * empty string when the call throws, since res starts as an empty string.
     */
    public String microMessengerGetToken(String component_appid, String component_appsecret,
            String component_verify_ticket) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("component_appid", component_appid);
        map.put("component_appsecret", component_appsecret);
        map.put("component_verify_ticket", component_verify_ticket);
        String url = "https://api.weixin.qq.com/cgi-bin/component/api_component_token";
        String res = "";
        try {
            // Both timeout arguments are 10000; the last argument is null.
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * baidu获取授权调用接口
     */
    public HtmlJsonReBean microMessengerGetBaiduToken(String client_id, String ticket) {
        // ticket and client_id are forwarded as received.
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetBaiduToken");
        pmap.putParam("ticket", ticket);
        pmap.putParam("client_id", client_id);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * baidu获取授权调用接口
     */
    public HtmlJsonReBean microMessengerGetBaiduMandateCode(String access_token) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetBaiduMandateCode");
        pmap.putParam("access_token", access_token);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * baidu获取授权调用接口
     */
    public HtmlJsonReBean microMessengerGetBaiduThirdPartyAuthorization(String client_id, String pre_auth_code,
            String edirect_uri) {
        // The redirect parameter is sent under the key edirect_uri exactly as spelled here, so the
        // backend must read that same key.
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetBaiduThirdPartyAuthorization");
        pmap.putParam("client_id", client_id);
        pmap.putParam("pre_auth_code", pre_auth_code);
        pmap.putParam("edirect_uri", edirect_uri);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * baidu获取授权调用接口
     */
    public HtmlJsonReBean microMessengerGetBaiduVoucherAndAuthorizationMessage(String access_token, String code,
            String grant_type) {
        // The code and grant_type pair is forwarded alongside the access token.
        PostParamMap<String, Object> pmap = new PostParamMap(
                "os.third.microMessengerGetBaiduVoucherAndAuthorizationMessage");
        pmap.putParam("access_token", access_token);
        pmap.putParam("code", code);
        pmap.putParam("grant_type", grant_type);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * baidu获取授权调用接口
     */
    public HtmlJsonReBean microMessengerRemarkBaiduToken(String access_token, String refresh_token,
            String grant_type) {
        // Sends the current access token together with the refresh token and grant type.
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerRemarkBaiduToken");
        pmap.putParam("access_token", access_token);
        pmap.putParam("refresh_token", refresh_token);
        pmap.putParam("grant_type", grant_type);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * baidu获取授权调用接口
     */
    public HtmlJsonReBean microMessengerGetBaiduBaseInformation(String access_token) {
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetBaiduBaseInformation");
        pmap.putParam("access_token", access_token);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * ali获取授权调用接口
     */
    public HtmlJsonReBean microMessengerGetALiToken(String app_id, String app_auth_code) {
        // app_auth_code comes from the Alipay authorization redirect and is exchanged by the
        // backend.
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetALiToken");
        pmap.putParam("app_id", app_id);
        pmap.putParam("app_auth_code", app_auth_code);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * ali获取授权调用接口
     */
    public HtmlJsonReBean microMessengerAppToAppAuth(String app_id, String redirect_uri) {
        // Only app_id and redirect_uri are sent; building any authorization URL happens in the
        // backend.
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerAppToAppAuth");
        pmap.putParam("app_id", app_id);
        pmap.putParam("redirect_uri", redirect_uri);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * ali获取授权调用接口
     */
    public HtmlJsonReBean microMessengerGetBaseInformation(String access_token) {
        // Takes only the access token; the backend reply is returned as received in the bean.
        PostParamMap<String, Object> pmap = new PostParamMap("os.third.microMessengerGetBaseInformation");
        pmap.putParam("access_token", access_token);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
