/*
 * Exposes JSON endpoints under /web/wl/exporg that save, fetch, update, delete, change the state
 * of and page through exporg records, and look up express information. Each handler checks its one
 * required input first. If that input is missing, it logs under CODE and returns an error result;
 * otherwise it hands the work to the injected WlExporgServiceRepository. Save and update stamp the
 * tenant code from the request onto the domain before delegating. The controller holds no
 * per-request state; the repository field is the only thing its handlers share.
 */
package com.altelio.laser.controller.express.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wl.domain.WlExporgDomain;
import com.altelio.laser.controller.facade.wl.domain.WlExporgReDomain;
import com.altelio.laser.controller.facade.wl.repository.WlExporgServiceRepository;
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
 * 物流接口服务
 */
@Controller
@RequestMapping(value = "/web/wl/exporg", name = "\u7269\u6d41\u63a5\u53e3\u670d\u52a1")
public class ExporgCon extends SpringmvcController {

    /**
     * Prefix for log keys; each handler appends its own name, so a save failure logs under
     * "wl.exporg.con.saveExporg".
     */
    private static String CODE = "wl.exporg.con";

    @Autowired
    private WlExporgServiceRepository wlExporgServiceRepository;

    /**
     * Overrides the context hook of SpringmvcController with the fixed value "exporg".
     */
    @Override
    protected String getContext() {

        return "exporg";
    }


    /**
     * 增加物流接口服务
     *
     * @param request
     * @param wlExporgDomain
     * @return
     */
    @RequestMapping(value = "saveExporg.json", name = "\u589e\u52a0\u7269\u6d41\u63a5\u53e3\u670d\u52a1")
    @ResponseBody
    public HtmlJsonReBean saveExporg(HttpServletRequest request, WlExporgDomain wlExporgDomain) {
        // A null domain gets an ERRORCODE bean with message "null" instead of a repository call,
        // so the client still receives a result bean.
        if (null == wlExporgDomain) {
            this.logger.error(CODE + ".saveExporg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from the request and overwrites any value bound from request
        // parameters, so the save is filed under the caller's tenant.
        wlExporgDomain.setTenantCode(getTenantCode(request));
        return wlExporgServiceRepository.saveExporg(wlExporgDomain);
    }

    /**
     * 获取物流接口服务信息
     *
     * @param exporgId
     * @return
     */
    @RequestMapping(value = "getExporg.json", name = "\u83b7\u53d6\u7269\u6d41\u63a5\u53e3\u670d\u52a1\u4fe1\u606f")
    @ResponseBody
    public WlExporgReDomain getExporg(Integer exporgId) {
        // Unlike the other guards, this returns null rather than an error bean when the id is
        // missing, so the response body is empty instead of an error code.
        if (StringUtils.isBlank(exporgId)) {
            this.logger.error(CODE + ".getExporg", "param is null");
            return null;
        }
        return wlExporgServiceRepository.getExporg(exporgId);
    }


    /**
     * 更新物流接口服务
     *
     * @param request
     * @param wlExporgDomain
     * @return
     */
    @RequestMapping(value = "updateExporg.json", name = "\u66f4\u65b0\u7269\u6d41\u63a5\u53e3\u670d\u52a1")
    @ResponseBody
    public HtmlJsonReBean updateExporg(HttpServletRequest request, WlExporgDomain wlExporgDomain) {
        if (null == wlExporgDomain) {
            this.logger.error(CODE + ".updateExporg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Stamped before the update for the same reason as in save: the repository sees the
        // request's tenant, not a client-supplied one.
        wlExporgDomain.setTenantCode(getTenantCode(request));
        return wlExporgServiceRepository.updateExporg(wlExporgDomain);
    }

    /**
     * 删除物流接口服务
     *
     * @param exporgId
     * @return
     */
    @RequestMapping(value = "deleteExporg.json", name = "\u5220\u9664\u7269\u6d41\u63a5\u53e3\u670d\u52a1")
    @ResponseBody
    public HtmlJsonReBean deleteExporg(Integer exporgId) {
        // Delete needs only the id; no tenant code is passed to the repository here.
        if (StringUtils.isBlank(exporgId)) {
            this.logger.error(CODE + ".deleteExporg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return wlExporgServiceRepository.deleteExporg(exporgId);
    }

    /**
     * 查询物流信息
     *
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "queryExpressInfo.json", name = "\u67e5\u8be2\u7269\u6d41\u4fe1\u606f")
    @ResponseBody
    public HtmlJsonReBean queryExpressInfo(HttpServletRequest request , String expressType ,String expressNo) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Only the express type, express number and tenant code reach the repository, and neither
        // value is checked, so blanks are passed through as given.
        return wlExporgServiceRepository.queryExpInfo(expressType,expressNo,getTenantCode(request));
    }

        /**
         * 更新物流接口服务状态
         *  
         * @param exporgId
         * @param dataState
         * @param oldDataState
         * @return 
         */
    @RequestMapping(value = "updateExporgState.json", name = "\u66f4\u65b0\u7269\u6d41\u63a5\u53e3\u670d\u52a1\u72b6\u6001")
    @ResponseBody
    public HtmlJsonReBean updateExporgState(String exporgId,Integer dataState,Integer oldDataState) {
        // The id arrives as a String here, unlike getExporg and deleteExporg, and is parsed below;
        // non-numeric text makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(exporgId) ) {
            this.logger.error(CODE + ".updateExporgState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are forwarded as bound and are null when absent from the
        // request.
        return wlExporgServiceRepository.updateExporgState(Integer.valueOf(exporgId),dataState,oldDataState);
    }

        /**
         * 查询物流接口服务	
         *  
         * @param request
         * @return
         */
    @RequestMapping(value = "queryExporgPage.json", name = "\u67e5\u8be2\u7269\u6d41\u63a5\u53e3\u670d\u52a1\u5206\u9875\u5217\u8868")
    @ResponseBody
    public SupQueryResult<WlExporgReDomain> queryExporgPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // When the map exists, order and fuzzy are set to true, replacing any request parameters
        // of the same names, before the page query.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return wlExporgServiceRepository.queryExporgPage(param);
    }
}
