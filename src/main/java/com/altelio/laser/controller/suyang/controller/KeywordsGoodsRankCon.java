/*
 * Exposes JSON endpoints under /web/suyang/KeywordsGoodsRank that check their input and pass it to
 * KeywordsGoodsRankServiceRepository to save, get, update, delete, page-query and change state.
 * When input is missing, a guarded handler logs a key built from CODE plus its own name. It then
 * answers with an ERRORCODE bean whose message is "null", or with null for the get. The controller
 * holds only the static CODE and the injected repository, so handlers can be called in any order.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsGoodsRankDomain;
import com.altelio.laser.controller.facade.suyang.domain.KeywordsGoodsRankReDomain;
import com.altelio.laser.controller.facade.suyang.repository.KeywordsGoodsRankServiceRepository;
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
 * 流量商品关键词设置 控制器
 */
@Controller
@RequestMapping(value = "/web/suyang/KeywordsGoodsRank", name = "流量商品关键词设置")
public class KeywordsGoodsRankCon extends SpringmvcController {
    /**
     * Log key prefix; for example, the delete guard logs under
     * suyang.KeywordsGoodsRank.con.deleteKeywordsGoodsRank.
     */
    private static String CODE = "suyang.KeywordsGoodsRank.con";

    /**
     * Spring injects this repository, and each handler whose guard passes returns the repository's
     * result unchanged.
     */
    @Autowired
    private KeywordsGoodsRankServiceRepository keywordsGoodsRankServiceRepository;

    @Override
    protected String getContext() {
        return "KeywordsGoodsRank";
    }

    @RequestMapping(value = "saveKeywordsGoodsRank.json", name = "增加流量商品关键词设置")
    @ResponseBody
    public HtmlJsonReBean saveKeywordsGoodsRank(HttpServletRequest request, KeywordsGoodsRankDomain KeywordsGoodsRankDomain) {
        // Spring binds request parameters into this domain object, and only a null object is
        // rejected here, so field checks are left to the repository.
        if (null == KeywordsGoodsRankDomain) {
            this.logger.error(CODE + ".saveKeywordsGoodsRank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return keywordsGoodsRankServiceRepository.saveKeywordsGoodsRank(KeywordsGoodsRankDomain);
    }

    @RequestMapping(value = "getKeywordsGoodsRank.json", name = "获取流量商品关键词设置信息")
    @ResponseBody
    public KeywordsGoodsRankReDomain getKeywordsGoodsRank(Integer keywordsGoodsRankId) {
        // When StringUtils.isBlank reports the id blank, the call ends with null, so the caller
        // gets an empty response body rather than an error bean.
        if (StringUtils.isBlank(keywordsGoodsRankId)) {
            this.logger.error(CODE + ".getKeywordsGoodsRank", "param is null");
            return null;
        }
        return keywordsGoodsRankServiceRepository.getKeywordsGoodsRank(keywordsGoodsRankId);
    }

    @RequestMapping(value = "updateKeywordsGoodsRank.json", name = "更新流量商品关键词设置")
    @ResponseBody
    public HtmlJsonReBean updateKeywordsGoodsRank(HttpServletRequest request, KeywordsGoodsRankDomain KeywordsGoodsRankDomain) {
        if (null == KeywordsGoodsRankDomain) {
            this.logger.error(CODE + ".updateKeywordsGoodsRank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return keywordsGoodsRankServiceRepository.updateKeywordsGoodsRank(KeywordsGoodsRankDomain);
    }

    @RequestMapping(value = "deleteKeywordsGoodsRank.json", name = "删除流量商品关键词设置")
    @ResponseBody
    public HtmlJsonReBean deleteKeywordsGoodsRank(Integer keywordsGoodsRankId) {
        if (StringUtils.isBlank(keywordsGoodsRankId)) {
            this.logger.error(CODE + ".deleteKeywordsGoodsRank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return keywordsGoodsRankServiceRepository.deleteKeywordsGoodsRank(keywordsGoodsRankId);
    }

    @RequestMapping(value = "queryKeywordsGoodsRankPage.json", name = "查询流量商品关键词设置分页列表")
    @ResponseBody
    public SupQueryResult<KeywordsGoodsRankReDomain> queryKeywordsGoodsRankPage(HttpServletRequest request) {
        // assemMapParam builds the parameter map from the request. The fuzzy flag is added only
        // when the map exists, and a null map is still passed to the repository.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
    		param.put("fuzzy", true);
    	}
        return keywordsGoodsRankServiceRepository.queryKeywordsGoodsRankPage(param);
    }

    @RequestMapping(value = "updateKeywordsGoodsRankState.json", name = "更新流量商品关键词设置状态")
    @ResponseBody
    public HtmlJsonReBean updateKeywordsGoodsRankState(String keywordsGoodsRankId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(keywordsGoodsRankId)) {
            this.logger.error(CODE + ".updateKeywordsGoodsRankState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is parsed here: "12" becomes 12, while "12a" throws
        // NumberFormatException. dataState and oldDataState pass through as given, and the fourth
        // argument is always null.
        return keywordsGoodsRankServiceRepository.updateKeywordsGoodsRankState(Integer.valueOf(keywordsGoodsRankId), dataState, oldDataState, null);
    }

}
