/*
 * Exposes JSON endpoints for user lottery prize records by passing each request to the injected
 * ltLtuserServiceRepository and returning its result unchanged. Save and update first stamp the
 * caller's tenant code from the request onto the domain object. Get, delete and state update first
 * check the id. The paged query adds ordering and fuzzy-match flags to the request parameters. No
 * handler depends on another being called first.
 */
package com.altelio.laser.controller.lt.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.lt.domain.LtLtuserGoodsDomain;
import com.altelio.laser.controller.facade.lt.domain.LtLtuserGoodsReDomain;
import com.altelio.laser.controller.facade.lt.repository.LtLtuserServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcServiceRepository;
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
 * 用户抽奖奖品 服务控制器
 *
 */
@Controller
@RequestMapping(value = "/web/lt/ltuserGoods", name = "用户抽奖奖品服务")
public class LtuserGoodsCon extends SpringmvcController {
    /**
     * Prefix for log keys; for example, the save handler logs under
     * "lt.ltuserGoods.con.saveLtuserGoods".
     */
    private static String CODE = "lt.ltuserGoods.con";

    @Autowired
    private LtLtuserServiceRepository ltLtuserServiceRepository;
    @Autowired
    private OcServiceRepository ocServiceRepository;


    @Override
    protected String getContext() {
        return "ltuserGoods";
    }

    public LtuserGoodsCon() {
        super();
    }


    /**
     * 增加用户抽奖奖品服务
     *
     * @param request
     * @param ltLtuserGoodsDomain 用户抽奖奖品服务实体
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveLtuserGoods.json", name = "增加用户抽奖奖品服务")
    @ResponseBody
    public HtmlJsonReBean saveLtuserGoods(HttpServletRequest request, LtLtuserGoodsDomain ltLtuserGoodsDomain) {
        // A missing domain object returns an error bean with message "null", and the repository is
        // never called.
        if (null == ltLtuserGoodsDomain) {
            this.logger.error(CODE + ".saveLtuserGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is taken from the request, not from the submitted form, so the record is
        // saved under the caller's tenant whatever the client sent.
        ltLtuserGoodsDomain.setTenantCode(getTenantCode(request));
        return ltLtuserServiceRepository.saveLtuserGoods(ltLtuserGoodsDomain);
    }


    /**
     * 获取用户抽奖奖品服务信息
     *
     * @param ltuserGoodsId 主键ID
     * @return LtLtuserGoodsReDomain
     */
    @RequestMapping(value = "getLtuserGoods.json", name = "获取用户抽奖奖品服务信息")
    @ResponseBody
    public LtLtuserGoodsReDomain getLtuserGoods(Integer ltuserGoodsId) {
        // Unlike the other id checks, a failed check here returns null rather than an error bean,
        // so the client gets an empty body.
        if (StringUtils.isBlank(ltuserGoodsId)) {
            this.logger.error(CODE + ".getLtuserGoods", "param is null");
            return null;
        }
        return ltLtuserServiceRepository.getLtuserGoods(ltuserGoodsId);
    }


    /**
     * 更新用户抽奖奖品服务 所有字段
     *
     * @param ltLtuserGoodsDomain 用户抽奖奖品服务实体
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateLtuserGoods.json", name = "更新用户抽奖奖品服务")
    @ResponseBody
    public HtmlJsonReBean updateLtuserGoods(HttpServletRequest request, LtLtuserGoodsDomain ltLtuserGoodsDomain) {
        if (null == ltLtuserGoodsDomain) {
            this.logger.error(CODE + ".updateLtuserGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant code is set from the request before the repository update,
        // replacing any tenant value bound from the form.
        ltLtuserGoodsDomain.setTenantCode(getTenantCode(request));
        return ltLtuserServiceRepository.updateLtuserGoods(ltLtuserGoodsDomain);
    }


    /**
     * 删除用户抽奖奖品服务
     *
     * @param ltuserGoodsId 主键ID
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteLtuserGoods.json", name = "删除用户抽奖奖品服务")
    @ResponseBody
    public HtmlJsonReBean deleteLtuserGoods(Integer ltuserGoodsId) {
        // Only the id is checked; the tenant is not added here, so whether a delete is limited to
        // the caller's tenant is left to the repository.
        if (StringUtils.isBlank(ltuserGoodsId)) {
            this.logger.error(CODE + ".deleteLtuserGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ltLtuserServiceRepository.deleteLtuserGoods(ltuserGoodsId);
    }


    /**
     * 查询用户抽奖奖品服务分页列表
     *
     * @param request
     * @return SupQueryResult<LtLtuserGoodsReDomain>
     */
    @RequestMapping(value = "queryLtuserGoodsPage.json", name = "查询用户抽奖奖品服务分页列表")
    @ResponseBody
    public SupQueryResult<LtLtuserGoodsReDomain> queryLtuserGoodsPage(HttpServletRequest request) {
        // Request parameters become the query map; when it is null, the flags are skipped and null
        // is still passed to the repository.
        Map<String, Object> params = assemMapParam(request);
        if (null != params) {
            // Both flags are set to true on every call, so the client cannot turn ordering or
            // fuzzy matching off.
            params.put("order", true);
            params.put("fuzzy", true);
        }
        return ltLtuserServiceRepository.queryLtuserGoodsPage(params);
    }


    /**
     * 更新用户抽奖奖品服务 状态
     *
     * @param ltuserGoodsId    用户抽奖奖品服务ID
     * @param dataState 状态
     * @param oldDataState 旧状态
     * @return HtmlJsonReBean 统一返回值
     */
    @RequestMapping(value = "updateLtuserGoodsState.json", name = "更新用户抽奖奖品服务状态")
    @ResponseBody
    public HtmlJsonReBean updateLtuserGoodsState(String ltuserGoodsId, Integer dataState,Integer oldDataState) {
        // The id arrives as a String, unlike the other handlers, and is parsed only after this
        // check. A non-numeric value therefore makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(ltuserGoodsId)) {
            this.logger.error(CODE + ".updateLtuserGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are forwarded without checks, and the fourth argument is
        // always null.
        return ltLtuserServiceRepository.updateLtuserGoodsState(Integer.valueOf(ltuserGoodsId), dataState, oldDataState,null);
    }


}
