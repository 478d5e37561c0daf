/*
 * Provides the JSON API for keyword word-cloud settings under /web/suyang/KeywordsCloud, with
 * endpoints to add, load, change, remove, list by page and update the state of a record. Each
 * endpoint is a guard plus a delegation. It validates the single value it depends on and logs and
 * returns early when that value is missing. Otherwise it forwards to
 * KeywordsCloudServiceRepository and returns its answer unchanged; nothing is kept between calls.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsCloudDomain;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsCloudReDomain;
import com.altelio.laser.controller.facade.suyang.repository.KeywordsCloudServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/suyang/KeywordsCloud", name = "流量-关键词-字符云设置")
public class KeywordsCloudCon extends SpringmvcController {
    /**
     * Combined with a handler name to form log keys such as
     * "suyang.KeywordsCloud.con.updateKeywordsCloud".
     */
    private static String CODE = "suyang.KeywordsCloud.con";

    @Autowired
    private KeywordsCloudServiceRepository keywordsCloudServiceRepository;

    @Override
    protected String getContext() {
        return "KeywordsCloud";
    }


    /**
     * Mapped to /web/suyang/KeywordsCloud/saveKeywordsCloud.json; Spring fills KeywordsCloudDomain
     * from matching request fields.
     */
    @RequestMapping(value = "saveKeywordsCloud.json", name = "增加流量-关键词-字符云设置")
    @ResponseBody
    public HtmlJsonReBean saveKeywordsCloud(HttpServletRequest request, KeywordsCloudDomain KeywordsCloudDomain) {
        if (null == KeywordsCloudDomain) {
            logger.error(CODE + ".saveKeywordsCloud", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return keywordsCloudServiceRepository.saveKeywordsCloud(KeywordsCloudDomain);
    }

    @RequestMapping(value = "getKeywordsCloud.json", name = "获取流量-关键词-字符云设置信息")
    @ResponseBody
    public KeywordsCloudReDomain getKeywordsCloud(Integer keywordsCloudId) {
        // Blank ids produce null rather than the ERRORCODE bean the write endpoints use to report
        // the same problem.
        if (StringUtils.isBlank(keywordsCloudId)) {
            logger.error(CODE + ".getKeywordsCloud", "param is null");
            return null;
        }
        return keywordsCloudServiceRepository.getKeywordsCloud(keywordsCloudId);
    }

    @RequestMapping(value = "updateKeywordsCloud.json", name = "更新流量-关键词-字符云设置")
    @ResponseBody
    public HtmlJsonReBean updateKeywordsCloud(HttpServletRequest request, KeywordsCloudDomain KeywordsCloudDomain) {
        // Same null guard as save, so the repository update only receives a bound domain object.
        if (null == KeywordsCloudDomain) {
            logger.error(CODE + ".updateKeywordsCloud", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return keywordsCloudServiceRepository.updateKeywordsCloud(KeywordsCloudDomain);
    }

    @RequestMapping(value = "deleteKeywordsCloud.json", name = "删除流量-关键词-字符云设置")
    @ResponseBody
    public HtmlJsonReBean deleteKeywordsCloud(Integer keywordsCloudId) {
        if (StringUtils.isBlank(keywordsCloudId)) {
            logger.error(CODE + ".deleteKeywordsCloud", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return keywordsCloudServiceRepository.deleteKeywordsCloud(keywordsCloudId);
    }

    @RequestMapping(value = "queryKeywordsCloudPage.json", name = "查询流量-关键词-字符云设置分页列表")
    @ResponseBody
    public SupQueryResult<KeywordsCloudReDomain> queryKeywordsCloudPage(HttpServletRequest request) {
        // Request parameters become the query map through the inherited assemMapParam; a non-null
        // map also gets fuzzy set to true, and a null map is forwarded untouched.
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("fuzzy", true);
        }
        return keywordsCloudServiceRepository.queryKeywordsCloudPage(param);
    }


    @RequestMapping(value = "updateKeywordsCloudState.json", name = "更新流量-关键词-字符云设置状态")
    @ResponseBody
    public HtmlJsonReBean updateKeywordsCloudState(String keywordsCloudId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(keywordsCloudId)) {
            logger.error(CODE + ".updateKeywordsCloudState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf turns "15" into 15 but throws NumberFormatException for text like "abc",
        // so such ids fail before the repository call; the old and new state values are forwarded
        // unchecked.
        return keywordsCloudServiceRepository.updateKeywordsCloudState(Integer.valueOf(keywordsCloudId), dataState,oldDataState,null);
    }
}
