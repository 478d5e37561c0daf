/*
 * Serves contract goods lines under /web/oc/occontractgoods, forwarding each call to
 * OcContractServiceRepository after a null or blank check. Save and update both bind form fields
 * into an OcContractGoodsDomain and set the tenant code from the request on it. Get, delete and
 * state change take an id. The two page endpoints build a request map, set the "order" and "fuzzy"
 * flags and run the same repository query.
 */
package com.altelio.laser.controller.oc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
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
 *
 * oc_contract_goods
 * OccontractgoodsCon
 *
 */
@Controller
@RequestMapping(value = "/web/oc/occontractgoods", name = "订单")
public class OccontractgoodsCon extends SpringmvcController {
    /**
     * Log tag prefix; for example CODE + ".deleteOcContractGoods" yields
     * "oc.occontractgoods.con.deleteOcContractGoods".
     */
    private static String CODE = "oc.occontractgoods.con";

    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    /**
     * Context name that the base controller obtains through this override.
     */
    @Override
    protected String getContext() {
        return "occontractgoods";
    }

    @RequestMapping(value = "saveOcContractGoods.json", name = "增加订单")
    @ResponseBody
    public HtmlJsonReBean saveOcContractGoods(HttpServletRequest request, OcContractGoodsDomain occontractgoodsDomain) {
        // Refuses a missing binding with an ERRORCODE bean before setTenantCode could be called on
        // null.
        if (null == occontractgoodsDomain) {
            this.logger.error(CODE + ".saveOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        occontractgoodsDomain.setTenantCode(getTenantCode(request));
        return this.ocContractServiceRepository.saveContractGoods(occontractgoodsDomain);
    }

    @RequestMapping(value = "getOcContractGoods.json", name = "获取订单信息")
    @ResponseBody
    public OcContractGoodsReDomain getOcContractGoods(Integer contractGoodsId) {
        // A blank id is logged and answered with null instead of a goods record.
        if (StringUtils.isBlank(contractGoodsId)) {
            this.logger.error(CODE + ".getOcContractGoods", "param is null");
            return null;
        }
        return this.ocContractServiceRepository.getContractGoods(contractGoodsId);
    }

    @RequestMapping(value = "updateOcContractGoods.json", name = "更新订单")
    @ResponseBody
    public HtmlJsonReBean updateOcContractGoods(HttpServletRequest request, OcContractGoodsDomain occontractgoodsDomain) {
        // Update binds form fields like save, not a JSON string as the contract update does.
        if (null == occontractgoodsDomain) {
            this.logger.error(CODE + ".updateOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is taken from the request on update as well as on save.
        occontractgoodsDomain.setTenantCode(getTenantCode(request));
        return this.ocContractServiceRepository.updateContractGoods(occontractgoodsDomain);
    }

    @RequestMapping(value = "deleteOcContractGoods.json", name = "删除订单")
    @ResponseBody
    public HtmlJsonReBean deleteOcContractGoods(Integer contractGoodsId) {
        if (StringUtils.isBlank(contractGoodsId)) {
            this.logger.error(CODE + ".deleteOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.ocContractServiceRepository.deleteContractGoods(contractGoodsId);
    }

    @RequestMapping(value = "queryOcContractGoodsPage.json", name = "查询订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractGoodsPage(HttpServletRequest request) {
        // A null map skips the flags and reaches the repository as null; otherwise "order" and
        // "fuzzy" are set to true, overwriting any request values under those keys.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ocContractServiceRepository.queryContractGoodsPage(param);
    }

    @RequestMapping(value = "updateOcContractGoodsState.json", name = "更新订单状态")
    @ResponseBody
    public HtmlJsonReBean updateOcContractGoodsState(String contractGoodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractGoodsId)) {
            this.logger.error(CODE + ".updateOcContractGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The String id is parsed only after the blank check: "7" becomes 7, while a non-numeric
        // value throws NumberFormatException. dataState and oldDataState are forwarded unchecked.
        return this.ocContractServiceRepository.updateContractGoodsState(Integer.valueOf(Integer.parseInt(contractGoodsId)), dataState, oldDataState);
    }

    @RequestMapping(value = "queryOcContractGoodsPages.json", name = "查询订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractGoodsPages(HttpServletRequest request) {
        // Same map, flags and repository query as queryOcContractGoodsPage, reached through a
        // second URL.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ocContractServiceRepository.queryContractGoodsPage(param);
    }


}
