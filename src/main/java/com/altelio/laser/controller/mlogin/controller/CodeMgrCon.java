/*
 * Exposes four JSON endpoints that forward mini-program code management calls to the WeChat open
 * API: committing code from a template, listing pages, fetching the trial-version QR code, and
 * submitting for audit. Each handler appends the URL-encoded access token to a fixed endpoint URL.
 * It then passes the request fields to a matching private helper, which builds a map body and
 * posts it with WebUtils.doPostJson. The raw response string comes back wrapped in an
 * HtmlJsonReBean. A blank response, including the "" a helper returns after catching an exception,
 * becomes an error bean instead.
 */
package com.altelio.laser.controller.mlogin.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/ml/codeMgr")
public class CodeMgrCon extends SpringmvcController {

    /**
     * Prefix for log keys, giving for example "ml.codeMgr.con.uploadCode".
     */
    private static String CODE = "ml.codeMgr.con";

    @Override
    protected String getContext() {
        return "codeMgr";
    }

    @RequestMapping(value = "uploadCode.json", name = "上传代码")
    @ResponseBody
    public HtmlJsonReBean uploadCode(String token, String template_id) {
        if (StringUtils.isBlank(token) || StringUtils.isBlank(template_id)) {
            this.logger.error("uploadCode", "uploadCode param is null");
        }
        // ext_json, user_version and user_desc are fixed values here, so template_id is the only
        // body field taken from the caller.
        String url= "https://api.weixin.qq.com/wxa/commit?access_token=" + encodeQueryParam(token);
        String ext_json = "1111";
        String user_version = "0.0.0";
        String user_desc   = "测试数据";
        String json = microMessengerGetInformationUploadCode(url,template_id,ext_json,user_version,user_desc);
        if (StringUtils.isBlank(json)) {
            this.logger.error(CODE + ".uploadCode", "json is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "上传代码");
        }else {
            // The API's JSON text is passed through unparsed, and its errcode is not inspected in
            // this class.
            return new HtmlJsonReBean(json);
        }
    }

    @RequestMapping(value = "getUploadedCodeList.json", name = "获取已经上传的代码列表")
    @ResponseBody
    public HtmlJsonReBean getUploadedCodeList(String token) {
        if (StringUtils.isBlank(token) ) {
            this.logger.error("getUploadedCodeList", "getUploadedCodeList param is null");
        }
        String url= "https://api.weixin.qq.com/wxa/get_page?access_token="+encodeQueryParam(token);
        String json = microMessengerGetInformationGetUploadedCodeList(url);
        if (StringUtils.isBlank(json)) {
            this.logger.error(CODE + ".getUploadedCodeList", "json is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取已经上传的代码列表失败");
        }else {
            return new HtmlJsonReBean(json);
        }
    }

    @RequestMapping(value = "getExperienceCode.json", name = "获得体验版二维码")
    @ResponseBody
    public HtmlJsonReBean getExperienceCode(String token, String path) {
        if (StringUtils.isBlank(token) || StringUtils.isBlank(path)) {
            this.logger.error("getExperienceCode", "getExperienceCode param is null");
        }
        String url= "https://api.weixin.qq.com/wxa/get_qrcode?access_token=" + encodeQueryParam(token);
        String json = microMessengerGetInformationGetExperienceCode(url,path);
        if (StringUtils.isBlank(json)) {
            this.logger.error(CODE + ".getExperienceCode", "json is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获得体验版二维码失败");
        }else {
            return new HtmlJsonReBean(json);
        }
    }

    /**
     * item_list and preview_info are optional. When absent, they go into the body as null entries
     * alongside the three text fields.
     */
    @RequestMapping(value = "submitByCodeMgr.json", name = "提交审核")
    @ResponseBody
    public HtmlJsonReBean submitByCodeMgr(String token, @RequestParam(required = false) Object[] item_list, @RequestParam(required = false) Object[] preview_info, String version_desc, String feedback_info, String feedback_stuff) {
        if (StringUtils.isBlank(token) ) {
            this.logger.error("submitByCodeMgr", "submitByCodeMgr param is null");
        }
        String url= "https://api.weixin.qq.com/wxa/submit_audit?access_token=" + encodeQueryParam(token);
        String json = microMessengerGetInformationSubmitByCodeMgr(url,item_list,preview_info,version_desc,feedback_info,feedback_stuff);
        if (StringUtils.isBlank(json)) {
            this.logger.error(CODE + ".submitByCodeMgr", "json is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "提交审核失败");
        }else {
            return new HtmlJsonReBean(json);
        }
    }

    /**
     * Same UTF-8 query encoding as used for every token here. For example, "x y" becomes "x+y",
     * and a null token stays null.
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
     * Builds the audit body from five fields keyed by the API's parameter names and posts it.
     * Exceptions are printed and yield "", which submitByCodeMgr reports as failure.
     */
    private String microMessengerGetInformationSubmitByCodeMgr(String url,Object[] item_list,Object[] preview_info, String version_desc, String feedback_info, String feedback_stuff) {
        HashMap map = new HashMap();
        map.put("item_list",item_list);
        map.put("preview_info",preview_info);
        map.put("version_desc",version_desc);
        map.put("feedback_info",feedback_info);
        map.put("feedback_stuff",feedback_stuff);
        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * The page path is the only body field. An empty result makes getExperienceCode return its
     * error bean.
     */
    private String microMessengerGetInformationGetExperienceCode(String url, String path) {
        HashMap map = new HashMap();
        map.put("path", path);
        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Posts an empty body, so the token in the URL is the only input.
     */
    private String microMessengerGetInformationGetUploadedCodeList(String url) {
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
     * Body keys match the commit API's parameter names. Exceptions get the same
     * print-and-return-empty handling, so uploadCode sees a blank string.
     */
    private String microMessengerGetInformationUploadCode(String url,String template_id,String ext_json,String user_version,String user_desc ) {
        HashMap map = new HashMap();
        map.put("template_id",template_id);
        map.put("ext_json",ext_json);
        map.put("user_version",user_version);
        map.put("user_desc",user_desc);
        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }




}
