/*
 * Serves single-item analysis settings over JSON under /web/suyang/GoodsSingle: save, fetch,
 * update, delete, paged query and state change. Each handler checks its one required input, logs a
 * keyed error and returns early when that input is missing. Otherwise it hands the input to the
 * injected GoodsSingleServiceRepository and returns that result unchanged as the response body.
 * Requests share nothing but the repository and the log prefix, so no call order is needed.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSingleDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSingleReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GoodsSingleServiceRepository;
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
@RequestMapping(value = "/web/suyang/GoodsSingle", name = "单品分析设置")
public class GoodsSingleCon extends SpringmvcController {
    /**
     * Log key prefix; each handler appends its own name, so a null save logs under
     * "suyang.GoodsSingle.con.saveGoodsSingle".
     */
    private static String CODE = "suyang.GoodsSingle.con";

    @Autowired
    private GoodsSingleServiceRepository goodsSingleServiceRepository;

    /**
     * Hook the SpringmvcController base class requires; this controller names its context
     * GoodsSingle.
     */
    @Override
    protected String getContext() {
        return "GoodsSingle";
    }


    @RequestMapping(value = "saveGoodsSingle.json", name = "增加单品分析设置")
    @ResponseBody
    public HtmlJsonReBean saveGoodsSingle(HttpServletRequest request, GoodsSingleDomain GoodsSingleDomain) {
        // On a null domain the caller gets an error bean carrying ERRORCODE and the text "null",
        // and the repository is never called.
        if (null == GoodsSingleDomain) {
            logger.error(CODE + ".saveGoodsSingle", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsSingleServiceRepository.saveGoodsSingle(GoodsSingleDomain);
    }

    @RequestMapping(value = "getGoodsSingle.json", name = "获取单品分析设置信息")
    @ResponseBody
    public GoodsSingleReDomain getGoodsSingle(Integer GoodsSingleId) {
        // A blank id yields null instead of an error bean, so callers of this endpoint must handle
        // an empty result.
        if (StringUtils.isBlank(GoodsSingleId)) {
            logger.error(CODE + ".getGoodsSingle", "param is null");
            return null;
        }
        return goodsSingleServiceRepository.getGoodsSingle(GoodsSingleId);
    }

    @RequestMapping(value = "updateGoodsSingle.json", name = "更新单品分析设置")
    @ResponseBody
    public HtmlJsonReBean updateGoodsSingle(HttpServletRequest request, GoodsSingleDomain GoodsSingleDomain) {
        if (null == GoodsSingleDomain) {
            logger.error(CODE + ".updateGoodsSingle", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsSingleServiceRepository.updateGoodsSingle(GoodsSingleDomain);
    }

    @RequestMapping(value = "deleteGoodsSingle.json", name = "删除单品分析设置")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsSingle(Integer GoodsSingleId) {
        if (StringUtils.isBlank(GoodsSingleId)) {
            logger.error(CODE + ".deleteGoodsSingle", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsSingleServiceRepository.deleteGoodsSingle(GoodsSingleId);
    }

    @RequestMapping(value = "queryGoodsSinglePage.json", name = "查询单品分析设置分页列表")
    @ResponseBody
    public SupQueryResult<GoodsSingleReDomain> queryGoodsSinglePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The fuzzy flag is set only when assemMapParam returned a map; a null map still goes to
        // the repository as is.
        if(null!=param){
            param.put("fuzzy", true);
        }
        return goodsSingleServiceRepository.queryGoodsSinglePage(param);
    }


    @RequestMapping(value = "updateGoodsSingleState.json", name = "更新单品分析设置状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsSingleState(String GoodsSingleId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(GoodsSingleId)) {
            logger.error(CODE + ".updateGoodsSingleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id came in as text, so Integer.valueOf converts it, and a non-numeric value such as
        // "12a" throws NumberFormatException before the repository is reached. dataState and
        // oldDataState pass through unchecked, and the fourth argument is null.
        return goodsSingleServiceRepository.updateGoodsSingleState(Integer.valueOf(GoodsSingleId), dataState,oldDataState,null);
    }
}
