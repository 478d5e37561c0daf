/*
 * Carries KeywordsRank records between HTTP and KeywordsRankServiceRepository through JSON
 * endpoints under /web/suyang/KeywordsRank that create, fetch one, update, delete, list a page and
 * switch data state. Every handler except the page query first rejects a null domain object or a
 * blank id and logs CODE plus the handler name. Only after that check does it call the repository,
 * whose answer it returns as is.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsRankDomain;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsRankReDomain;
import com.altelio.laser.controller.facade.suyang.repository.KeywordsRankServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 流量-关键词-搜索排行设置 控制器
 */
@Controller
@RequestMapping(value = "/web/suyang/KeywordsRank", name = "流量-关键词-搜索排行设置")
public class KeywordsRankCon extends SpringmvcController {
    /**
     * Static prefix that is joined with each handler's name to form its log key.
     */
    private static String CODE = "suyang.KeywordsRank.con";

    @Autowired
    private KeywordsRankServiceRepository keywordsRankServiceRepository;

    @Override
    protected String getContext() {
        // The SpringmvcController base receives the context name KeywordsRank from this override.
        return "KeywordsRank";
    }

    @RequestMapping(value = "saveKeywordsRank.json", name = "增加流量-关键词-搜索排行设置")
    @ResponseBody
    public HtmlJsonReBean saveKeywordsRank(HttpServletRequest request, KeywordsRankDomain KeywordsRankDomain) {
        // A null domain returns an ERRORCODE bean before the repository is touched, so
        // saveKeywordsRank is only ever called with an object.
        if (null == KeywordsRankDomain) {
            this.logger.error(CODE + ".saveKeywordsRank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return keywordsRankServiceRepository.saveKeywordsRank(KeywordsRankDomain);
    }

    @RequestMapping(value = "getKeywordsRank.json", name = "获取流量-关键词-搜索排行设置信息")
    @ResponseBody
    public KeywordsRankReDomain getKeywordsRank(Integer keywordsRankId) {
        if (StringUtils.isBlank(keywordsRankId)) {
            this.logger.error(CODE + ".getKeywordsRank", "param is null");
            return null;
        }
        return keywordsRankServiceRepository.getKeywordsRank(keywordsRankId);
    }

    @RequestMapping(value = "updateKeywordsRank.json", name = "更新流量-关键词-搜索排行设置")
    @ResponseBody
    public HtmlJsonReBean updateKeywordsRank(HttpServletRequest request, KeywordsRankDomain KeywordsRankDomain) {
        // Same guard as the save handler; an object that passes goes unchanged to
        // updateKeywordsRank.
        if (null == KeywordsRankDomain) {
            this.logger.error(CODE + ".updateKeywordsRank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return keywordsRankServiceRepository.updateKeywordsRank(KeywordsRankDomain);
    }

    @RequestMapping(value = "deleteKeywordsRank.json", name = "删除流量-关键词-搜索排行设置")
    @ResponseBody
    public HtmlJsonReBean deleteKeywordsRank(Integer keywordsRankId) {
        // Delete and get share the Integer id check, but delete answers a blank id with an error
        // bean instead of null.
        if (StringUtils.isBlank(keywordsRankId)) {
            this.logger.error(CODE + ".deleteKeywordsRank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return keywordsRankServiceRepository.deleteKeywordsRank(keywordsRankId);
    }

    @RequestMapping(value = "queryKeywordsRankPage.json", name = "查询流量-关键词-搜索排行设置分页列表")
    @ResponseBody
    public SupQueryResult<KeywordsRankReDomain> queryKeywordsRankPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
    		// On every non-null parameter map, fuzzy is set to true, replacing any fuzzy entry
    		// already in the map.
    		param.put("fuzzy", true);
    	}
        return keywordsRankServiceRepository.queryKeywordsRankPage(param);
    }

    @RequestMapping(value = "updateKeywordsRankState.json", name = "更新流量-关键词-搜索排行设置状态")
    @ResponseBody
    public HtmlJsonReBean updateKeywordsRankState(String keywordsRankId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(keywordsRankId)) {
            this.logger.error(CODE + ".updateKeywordsRankState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // keywordsRankId is a String here, unlike the Integer ids elsewhere, so Integer.valueOf
        // converts it. A value such as " 7" with a space passes the blank check but throws
        // NumberFormatException before reaching the repository.
        return keywordsRankServiceRepository.updateKeywordsRankState(Integer.valueOf(keywordsRankId), dataState, oldDataState, null);
    }

}
