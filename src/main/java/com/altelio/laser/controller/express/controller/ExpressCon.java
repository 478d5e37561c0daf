/*
 * Exposes JSON endpoints under /web/wl/express that save, fetch, update, delete, batch-delete,
 * change the state of and page through express records through the injected
 * WlExpressServiceRepository. Each handler validates its one key input, logs under CODE and
 * returns an error bean (or null for getExpress) when it is blank. String ids are parsed with
 * Integer.valueOf before delegating. Two paging endpoints share one repository query: the general
 * one builds its filter map from raw request parameters, and the merchant one uses assemMapParam
 * and adds a sort string.
 */
package com.altelio.laser.controller.express.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.wl.domain.WlExpressDomain;
import com.altelio.laser.controller.facade.wl.domain.WlExpressReDomain;
import com.altelio.laser.controller.facade.wl.repository.WlExpressServiceRepository;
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
 * 物流服务
 */
@Controller
@RequestMapping(value = "/web/wl/express", name = "\u7269\u6d41\u670d\u52a1")
public class ExpressCon extends SpringmvcController {

    /**
     * Log key prefix; handlers append ".methodName", e.g. "wl.express.con.saveExpress".
     */
    private static String CODE = "wl.express.con";

    @Autowired
    private WlExpressServiceRepository wlExpressServiceRepository;

    @Override
    protected String getContext() {

        return "express";
    }


    /**
     * 增加物流服务
     *
     * @param request
     * @param wlExpressDomain
     * @return
     */
    @RequestMapping(value = "saveExpress.json", name = "\u589e\u52a0\u7269\u6d41\u670d\u52a1")
    @ResponseBody
    public HtmlJsonReBean saveExpress(HttpServletRequest request, WlExpressDomain wlExpressDomain) {
        // Returns an ERRORCODE bean with message "null" rather than calling the repository with
        // nothing to save.
        if (null == wlExpressDomain) {
            this.logger.error(CODE + ".saveExpress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant code is taken from the request and overrides any bound value before the save.
        wlExpressDomain.setTenantCode(getTenantCode(request));
        return wlExpressServiceRepository.saveExpress(wlExpressDomain);
    }

    /**
     * 获取物流服务信息
     *
     * @param expressId
     * @return
     */
    @RequestMapping(value = "getExpress.json", name = "\u83b7\u53d6\u7269\u6d41\u670d\u52a1\u4fe1\u606f")
    @ResponseBody
    public WlExpressReDomain getExpress(String expressId) {
        // Blank input returns null, but non-blank non-numeric text such as "abc" makes
        // Integer.valueOf below throw NumberFormatException.
        if (StringUtils.isBlank(expressId)) {
            this.logger.error(CODE + ".getExpress", "param is null");
            return null;
        }
        return wlExpressServiceRepository.getExpress(Integer.valueOf(expressId));
    }


    /**
     * 更新物流服务
     *
     * @param request
     * @param wlExpressDomain
     * @return
     */
    @RequestMapping(value = "updateExpress.json", name = "\u66f4\u65b0\u7269\u6d41\u670d\u52a1")
    @ResponseBody
    public HtmlJsonReBean updateExpress(HttpServletRequest request, WlExpressDomain wlExpressDomain) {
        if (null == wlExpressDomain) {
            this.logger.error(CODE + ".updateExpress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as save, applied before the update is delegated.
        wlExpressDomain.setTenantCode(getTenantCode(request));
        return wlExpressServiceRepository.updateExpress(wlExpressDomain);
    }

    /**
     * 删除物流服务
     *
     * @param expressId
     * @return
     */
    @RequestMapping(value = "deleteExpress.json", name = "\u5220\u9664\u7269\u6d41\u670d\u52a1")
    @ResponseBody
    public HtmlJsonReBean deleteExpress(HttpServletRequest request, String expressId) {
        if (StringUtils.isBlank(expressId)) {
            this.logger.error(CODE + ".deleteExpress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The id is parsed here, so a non-numeric value throws rather than returning the error
        // bean.
        return wlExpressServiceRepository.deleteExpress(Integer.valueOf(expressId));
    }

        /**
         * 查询物流服务	
         *  
         * @param request
         * @return
         */
    @RequestMapping(value = "queryExpressPage.json", name = "\u67e5\u8be2\u7269\u6d41\u670d\u52a1\u5206\u9875\u5217\u8868")
    @ResponseBody
    public SupQueryResult<WlExpressReDomain> queryExpressPage(HttpServletRequest request) {
        // Builds the filter map straight from request.getParameterMap() through HtmlUtil.tranMap,
        // not through assemMapParam as the merchant query does.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return wlExpressServiceRepository.queryExpressPage(param);
    }

        /**
         * 更新物流服务状态
         *  
         * @param expressId
         * @param dataState
         * @param oldDataState
         * @return 
         */
    @RequestMapping(value = "updateExpressState.json", name = "\u66f4\u65b0\u7269\u6d41\u670d\u52a1\u72b6\u6001")
    @ResponseBody
    public HtmlJsonReBean updateExpressState(String expressId,Integer dataState,Integer oldDataState) {
        // Only the id is checked; dataState and oldDataState may be null and are passed on as
        // bound.
        if (StringUtils.isBlank(expressId) ) {
            this.logger.error(CODE + ".updateExpressState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return wlExpressServiceRepository.updateExpressState(Integer.valueOf(expressId),dataState,oldDataState);
    }

    /**
     * 批量删除物流服务
     */
    @RequestMapping(value = "deleteExpressBatch.json", name = "\u6279\u91cf\u5220\u9664\u7269\u6d41\u670d\u52a1")
    @ResponseBody
    public HtmlJsonReBean deleteExpressBatch(String expressIds) {
        if (StringUtils.isBlank(expressIds)) {
            this.logger.error(CODE + ".deleteExpress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Pieces are split on commas and not trimmed; blank pieces are skipped, so "3,,5," deletes
        // 3 then 5, while a piece like " 4" is non-blank and makes Integer.valueOf throw.
        String[] ids = expressIds.split(",");
        for (String id : ids) {
            if (StringUtils.isNotBlank(id)){
                // Each id gets its own repository delete, in list order.
                HtmlJsonReBean htmlJsonReBean = wlExpressServiceRepository.deleteExpress(Integer.valueOf(id));
                // The first null or unsuccessful result ends the loop and is returned. With
                // "1,2,3" and 2 failing, 1 stays deleted, 2's error is returned and 3 is never
                // tried.
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return null == htmlJsonReBean ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null") : htmlJsonReBean;
                }
            }
        }
        // A default bean is returned once every non-blank piece has been deleted; input such as
        // "," has no such pieces, so it also returns this bean with nothing deleted.
        return new HtmlJsonReBean();
    }

    //***********************************************商家端**********************************************

    /**
     * 商家查询物流服务
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryExpressPageForProp.json", name = "\u5546\u5bb6\u67e5\u8be2\u7269\u6d41\u670d\u52a1\u5206\u9875\u5217\u8868")
    @ResponseBody
    public SupQueryResult<WlExpressReDomain> queryExpressPageForProp(HttpServletRequest request) {
        // The merchant variant builds its map with assemMapParam. Alongside order and fuzzy, it
        // puts the sort text "DATA_STATE DESC" under orderStr.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("orderStr", "DATA_STATE DESC");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Calls the same repository query as queryExpressPage; only the parameter map differs.
        return wlExpressServiceRepository.queryExpressPage(param);
    }
}
