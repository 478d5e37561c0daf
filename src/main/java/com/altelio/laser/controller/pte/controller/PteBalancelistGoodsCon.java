/*
 * Exposes the goods lines of settlement-flow records as JSON endpoints under
 * /web/pte/balancelistGoods, delegating each request to PteBalancelistGoodsServiceRepository and
 * returning its result unchanged. Handlers guard against a missing bean or a blank id before
 * delegating. The save and update handlers stamp the request's tenant code on the bean, and the
 * list query adds order and fuzzy flags to the request's filters.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalancelistGoodsDomain;
import com.altelio.laser.controller.facade.pte.domain.PteBalancelistGoodsReDomain;
import com.altelio.laser.controller.facade.pte.repository.PteBalancelistGoodsServiceRepository;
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
 * 结算流水商品
 */
@Controller
@RequestMapping(value = "/web/pte/balancelistGoods", name = "结算流水商品")
public class PteBalancelistGoodsCon extends SpringmvcController {
    /**
     * Log key prefix; each handler appends its own method name.
     */
    private static String CODE = "pte.balancelistGoods.con";

    /**
     * Service facade that performs every storage, lookup and paging call for this controller.
     */
    @Autowired
    private PteBalancelistGoodsServiceRepository pteBalancelistGoodsServiceRepository;

    @Override
    protected String getContext() {
        return "balancelistGoods";
    }


    /**
     * Replaces any tenant code bound from the request parameters with the request's tenant before
     * saving, so the line is stored under the caller's tenant.
     */
    @RequestMapping(value = "saveBalancelistGoods.json", name = "增加结算流水商品")
    @ResponseBody
    public HtmlJsonReBean saveBalancelistGoods(HttpServletRequest request,PteBalancelistGoodsDomain pteBalancelistGoodsDomain) {
        if (null == pteBalancelistGoodsDomain) {
            this.logger.error(CODE + ".saveBalancelistGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        pteBalancelistGoodsDomain.setTenantCode(this.getTenantCode(request));
        return pteBalancelistGoodsServiceRepository.saveBalancelistGoods(pteBalancelistGoodsDomain);
    }

    /**
     * A blank id returns null, which gives an empty body, rather than an error bean.
     */
    @RequestMapping(value = "getBalancelistGoods.json", name = "获取结算流水商品信息")
    @ResponseBody
    public PteBalancelistGoodsReDomain getBalancelistGoods(Integer pteBalancelistGoodsId) {
        if (StringUtils.isBlank(pteBalancelistGoodsId)) {
            this.logger.error(CODE + ".getBalancelistGoods", "param is null");
            return null;
        }
        return pteBalancelistGoodsServiceRepository.getBalancelistGoods(pteBalancelistGoodsId);
    }

    /**
     * Same null guard and tenant stamping as saveBalancelistGoods, applied before the update.
     */
    @RequestMapping(value = "updateBalancelistGoods.json", name = "更新结算流水商品")
    @ResponseBody
    public HtmlJsonReBean updateBalancelistGoods(HttpServletRequest request,PteBalancelistGoodsDomain pteBalancelistGoodsDomain) {
        if (null == pteBalancelistGoodsDomain) {
            this.logger.error(CODE + ".updateBalancelistGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        pteBalancelistGoodsDomain.setTenantCode(this.getTenantCode(request));
        return pteBalancelistGoodsServiceRepository.updateBalancelistGoods(pteBalancelistGoodsDomain);
    }

    /**
     * Deletes by numeric id after the blank check; no tenant code is attached here.
     */
    @RequestMapping(value = "deleteBalancelistGoods.json", name = "删除结算流水商品")
    @ResponseBody
    public HtmlJsonReBean deleteBalancelistGoods(Integer pteBalancelistGoodsId) {
        if (StringUtils.isBlank(pteBalancelistGoodsId)) {
            this.logger.error(CODE + ".deleteBalancelistGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteBalancelistGoodsServiceRepository.deleteBalancelistGoods(pteBalancelistGoodsId);
    }

    /**
     * Passes the request's filters through with order and fuzzy flags added. A null map from
     * assemMapParam is passed on to the repository unchanged.
     */
    @RequestMapping(value = "queryBalancelistGoodsPage.json", name = "查询结算流水商品分页列表")
    @ResponseBody
    public SupQueryResult<PteBalancelistGoodsReDomain> queryBalancelistGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        return pteBalancelistGoodsServiceRepository.queryBalancelistGoodsPage(param);
    }
    /**
     * The id arrives as text and is parsed with Integer.valueOf, which throws
     * NumberFormatException for non-numeric input. The new and old states are passed through as
     * sent.
     */
    @RequestMapping(value = "updateBalancelistGoodsState.json", name = "更新结算流水商品状态")
    @ResponseBody
    public HtmlJsonReBean updateBalancelistGoodsState(String pteBalancelistGoodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pteBalancelistGoodsId)) {
            this.logger.error(CODE + ".updateBalancelistGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return pteBalancelistGoodsServiceRepository.updateBalancelistGoodsState(Integer.valueOf(pteBalancelistGoodsId), dataState, oldDataState,null);
    }
}
