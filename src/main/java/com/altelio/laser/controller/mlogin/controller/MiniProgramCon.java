/*
 * Exposes JSON endpoints under /web/ml/miniProgram that relay mini-program template operations to
 * the WeChat wxa API: listing drafts, adding a draft to the template library, listing templates
 * and deleting one. Each handler puts the caller's access token into the API URL, passes the URL
 * to one of two private POST helpers, and wraps the reply body in an HtmlJsonReBean. When the body
 * is blank it returns an error bean with a Chinese message instead. The helpers catch exceptions
 * and return an empty string, so a failed request and an empty reply both reach that error branch.
 */
package com.altelio.laser.controller.mlogin.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ml/miniProgram")
public class MiniProgramCon extends SpringmvcController {
    /**
     * Prefixes the log keys of the blank-reply branches, giving for example
     * "ml.miniProgram.con.getDraftList".
     */
    private static String CODE = "ml.miniProgram.con";

    @Override
    protected String getContext() {
        return "miniProgram";
    }


    /**
     * 模板草稿箱列表
     *
     * @param token
     */
    @RequestMapping(value = "getDraftList.json", name = "获取草稿列表")
    @ResponseBody
    public HtmlJsonReBean getDraftList(String token) {

        // A blank token is only logged; execution continues and the WeChat request is still sent.
        if (StringUtils.isBlank(token)) {

            logger.error("getDraftList", "getDraftList token is null");
        }

        //调用微信获取草稿箱接口
        String url = "https://api.weixin.qq.com/wxa/gettemplatedraftlist?access_token=" + token;
        String json = microMessengerGetInformationGetDraftList(url);
        if (StringUtils.isBlank(json)) {
            logger.error(CODE + ".getDraftList", "json is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取草稿箱列表失败");
        }
        return new HtmlJsonReBean(json);
    }

    /**
     * 将草稿添加到代码库
     *
     * @param token
     * @param draft_id
     */
    @RequestMapping(value = "addDraftToCodes.json", name = "将草稿添加到代码库")
    @ResponseBody
    public HtmlJsonReBean addDraftToCodes(String token, String draft_id) {

        // Either blank value is only logged, and the request is sent anyway.
        if (StringUtils.isBlank(token) || StringUtils.isBlank(draft_id)) {

            logger.error("addDraftToCodes", "addDraftToCodes param is null");
        }

        //调用微信将草稿添加到代码库接口
        String url = "https://api.weixin.qq.com/wxa/addtotemplate?access_token=" + token;
        // draft_id reaches WeChat under the key template_id, because this helper always posts the
        // value with that key.
        String json = microMessengerGetInformationAddDraftToCodes(url, draft_id);
        if (StringUtils.isBlank(json)) {
            logger.error(CODE + ".addDraftToCodes", "json is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "将草稿添加到代码库失败");
        }
        return new HtmlJsonReBean(json);
    }

    /**
     * 代码模板列表
     *
     * @param token
     */
    @RequestMapping(value = "getCodeList.json", name = "将草稿添加到代码库")
    @ResponseBody
    public HtmlJsonReBean getCodeList(String token) {

        if (StringUtils.isBlank(token)) {

            logger.error("getCodeList", "getCodeList param is null");
        }

        //调用微信获取代码模板列表接口
        String url = "https://api.weixin.qq.com/wxa/gettemplatelist?access_token=" + token;
        // Uses the helper that posts an empty map, since only the token in the URL is passed to
        // this endpoint.
        String json = microMessengerGetInformationGetDraftList(url);
        if (StringUtils.isBlank(json)) {
            logger.error(CODE + ".getCodeList", "json is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取代码列表失败");
        }
        return new HtmlJsonReBean(json);
    }

    /**
     * 删除指定模板
     *
     * @param token
     * @param template_id
     */
    @RequestMapping(value = "delCode.json", name = "删除指定代码模块")
    @ResponseBody
    public HtmlJsonReBean delCode(String token, String template_id) {

        if (StringUtils.isBlank(token) || StringUtils.isBlank(template_id)) {

            logger.error("delCode", "delCode param is null");
        }

        //调用微信删除代码模板接口
        String url = "https://api.weixin.qq.com/wxa/deletetemplate?access_token=" + token;
        // Uses the same helper as addDraftToCodes, so template_id is sent as the only body field.
        String json = microMessengerGetInformationAddDraftToCodes(url, template_id);
        if (StringUtils.isBlank(json)) {
            logger.error(CODE + ".delCode", "json is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "删除失败");
        }
        return new HtmlJsonReBean(json);
    }


    /**
     * 以空参数POST请求微信接口
     *
     * @param url
     * @return 响应内容，失败时为空串
     */
    private String microMessengerGetInformationGetDraftList(String url) {
        // The map stays empty, so no request fields are sent beyond the token in the URL.
        HashMap<String, Object> map = new HashMap<>();
        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is "" if doPostJson threw, which the callers' isBlank checks turn into an
        // error bean.
        return res;
    }

    /**
     * 携带template_id参数POST请求微信接口
     *
     * @param url
     * @param template_id
     * @return 响应内容，失败时为空串
     */
    private String microMessengerGetInformationAddDraftToCodes(String url, String template_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("template_id", template_id);
        String res = "";
        try {
            res = WebUtils.doPostJson(url, map, 10000, 10000, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }
}
