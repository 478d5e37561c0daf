/*
 * Serves refund goods records under /web/oc/ocrefundgoods, checking each request lightly and
 * delegating to OcRefundServiceRepository. Saves and updates take a form-bound
 * OcRefundGoodsDomain, set the request's tenant code on it and pass it on. Reads, deletes and
 * state changes work by id. The page query turns request parameters into a map with ordering and
 * fuzzy matching switched on. Rejected input is logged under a CODE-based tag and answered with an
 * ERRORCODE bean, or with null for the read.
 */
package com.altelio.laser.controller.oc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcRefundGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundGoodsReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcRefundServiceRepository;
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
 * oc_refund_goods
 * OcrefundgoodsCon
 *
 */
@Controller
@RequestMapping(value = "/web/oc/ocrefundgoods", name = "退款")
public class OcrefundgoodsCon extends SpringmvcController {
    /**
     * Log tag prefix; CODE + ".getOcRefundGoods" yields "oc.ocrefundgoods.con.getOcRefundGoods".
     */
    private static String CODE = "oc.ocrefundgoods.con";

    @Autowired
    private OcRefundServiceRepository ocRefundServiceRepository;

    @Override
    protected String getContext() {
        return "ocrefundgoods";
    }

    @RequestMapping(value = "saveOcRefundGoods.json", name = "增加退款")
    @ResponseBody
    public HtmlJsonReBean saveOcRefundGoods(HttpServletRequest request, OcRefundGoodsDomain ocrefundgoodsDomain) {
        // The null check must come before setTenantCode, which would otherwise be called on a
        // missing object.
        if (null == ocrefundgoodsDomain) {
            this.logger.error(CODE + ".saveOcRefundGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocrefundgoodsDomain.setTenantCode(getTenantCode(request));
        return this.ocRefundServiceRepository.saveRefundGoods(ocrefundgoodsDomain);
    }

    @RequestMapping(value = "getOcRefundGoods.json", name = "获取退款信息")
    @ResponseBody
    public OcRefundGoodsReDomain getOcRefundGoods(Integer refundGoodsId) {
        // Returns null rather than an error bean, because the response type is the record itself.
        if (StringUtils.isBlank(refundGoodsId)) {
            this.logger.error(CODE + ".getOcRefundGoods", "param is null");
            return null;
        }
        return this.ocRefundServiceRepository.getRefundGoods(refundGoodsId);
    }

    @RequestMapping(value = "updateOcRefundGoods.json", name = "更新退款")
    @ResponseBody
    public HtmlJsonReBean updateOcRefundGoods(HttpServletRequest request, OcRefundGoodsDomain ocrefundgoodsDomain) {
        if (null == ocrefundgoodsDomain) {
            this.logger.error(CODE + ".updateOcRefundGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is set from the request on update too, so the repository receives the
        // request's tenant.
        ocrefundgoodsDomain.setTenantCode(getTenantCode(request));
        return this.ocRefundServiceRepository.updateRefundGoods(ocrefundgoodsDomain);
    }

    @RequestMapping(value = "deleteOcRefundGoods.json", name = "删除退款")
    @ResponseBody
    public HtmlJsonReBean deleteOcRefundGoods(Integer refundGoodsId) {
        if (StringUtils.isBlank(refundGoodsId)) {
            this.logger.error(CODE + ".deleteOcRefundGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.ocRefundServiceRepository.deleteRefundGoods(refundGoodsId);
    }

    @RequestMapping(value = "queryOcRefundGoodsPage.json", name = "查询退款分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundGoodsReDomain> queryOcRefundGoodsPage(HttpServletRequest request) {
        // When assemMapParam returns null the flags are skipped and null is passed on; otherwise
        // both flags are set to true.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ocRefundServiceRepository.queryRefundGoodsPage(param);
    }

    @RequestMapping(value = "updateOcRefundGoodsState.json", name = "更新退款状态")
    @ResponseBody
    public HtmlJsonReBean updateOcRefundGoodsState(String refundGoodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(refundGoodsId)) {
            this.logger.error(CODE + ".updateOcRefundGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id is parsed only once it is known to be non-blank, and a non-numeric value throws
        // NumberFormatException. dataState and oldDataState are forwarded unchecked, so either may
        // be null.
        return this.ocRefundServiceRepository.updateRefundGoodsState(Integer.valueOf(Integer.parseInt(refundGoodsId)), dataState, oldDataState);
    }

}
