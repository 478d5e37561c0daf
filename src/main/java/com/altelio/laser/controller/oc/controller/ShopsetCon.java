/*
 * Spring MVC controller serving JSON endpoints under /web/oc/shopset to create, read, update,
 * delete, page through, change the state of, and list by type the cart display settings. Each
 * handler checks its key input, logs and returns an error bean (or null) when that input is
 * missing, and otherwise hands the work to the injected OcShopsetServiceRepository. Save and
 * update stamp the caller's tenant code onto the domain before delegating. The list queries build
 * a parameter map from the request and add ordering and fuzzy-match flags.
 */
package com.altelio.laser.controller.oc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcShopsetDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShopsetReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcShopsetServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/*
 * ShopsetCon
 * 购物车显示服务接口
 *
 */
@Controller
@RequestMapping(value = "/web/oc/shopset", name = "购物车显示服务")
public class ShopsetCon extends SpringmvcController {
    /**
     * Prefix for log keys, combined with the method name, e.g. "oc.shopset.con.saveShopset".
     */
    private static String CODE = "oc.shopset.con";

    @Autowired
    private OcShopsetServiceRepository ocShopsetServiceRepository;

    /**
     * Gives the inherited controller base the fixed context name "shopset".
     */
    @Override
    protected String getContext() {
        return "shopset";
    }

    /**
     * 增加购物车显示服务
     *
     */
	@RequestMapping(value = "saveShopset.json", name = "增加购物车显示服务")
    @ResponseBody
    public HtmlJsonReBean saveShopset(HttpServletRequest request, OcShopsetDomain ocShopsetDomain) {
        if (null == ocShopsetDomain) {
            this.logger.error(CODE + ".saveShopset", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		// Overwrites any tenant code bound from request parameters with the one taken from the
		// request, so the saved record uses the request's tenant.
		ocShopsetDomain.setTenantCode(getTenantCode(request));
        return ocShopsetServiceRepository.saveshopset(ocShopsetDomain);
    }

    /**
     * 获取购物车显示服务信息
     *
     */
	@RequestMapping(value = "getShopset.json", name = "获取购物车显示服务信息")
	@ResponseBody
    public OcShopsetReDomain getShopset(Integer shopsetID) {
        // With no id, the endpoint returns null instead of calling the repository.
        if (StringUtils.isBlank(shopsetID)) {
            this.logger.error(CODE + ".getShopset", "param is null");
            return null;
        }
        return ocShopsetServiceRepository.getshopset(shopsetID);
    }

    /**
     * 更新购物车显示服务
     *
     */
	@RequestMapping(value = "updateShopset.json", name = "更新购物车显示服务")
    @ResponseBody
    public HtmlJsonReBean updateShopset(HttpServletRequest request, OcShopsetDomain ocShopsetDomain) {
        if (null == ocShopsetDomain) {
            this.logger.error(CODE + ".updateShopset", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		// As in save, the tenant comes from the request rather than from the bound form fields.
		ocShopsetDomain.setTenantCode(getTenantCode(request));
        return ocShopsetServiceRepository.updateshopset(ocShopsetDomain);
    }

    /**
     * 删除购物车显示服务
     *
     */
	@RequestMapping(value = "deleteShopset.json", name = "删除购物车显示服务")
    @ResponseBody
    public HtmlJsonReBean deleteShopset(Integer shopsetID) {
        // Without an id, nothing is deleted and an error bean with the text "null" is returned.
        if (StringUtils.isBlank(shopsetID)) {
            this.logger.error(CODE + ".deleteShopset", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocShopsetServiceRepository.deleteshopset(shopsetID);
    }

    /**
     * 查询购物车显示服务分页列表
     *
     */
	@RequestMapping(value = "queryShopsetPage.json", name = "查询购物车显示服务分页列表")
    @ResponseBody
    public SupQueryResult<OcShopsetReDomain> queryShopsetPage(HttpServletRequest request) {
        // Request parameters become the query map; when it is null, the flags are skipped and the
        // null map is still passed on.
        Map<String, Object> param = this.assemMapParam(request);
        if(null!=param){
            // Asks the repository for ordered results and fuzzy matching on the supplied fields.
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return ocShopsetServiceRepository.queryshopsetPage(param);
    }
    /**
     * 更新购物车显示服务状态
     *
     */
	@RequestMapping(value = "updateShopsetState.json", name = "更新购物车显示服务状态")
    @ResponseBody
    public HtmlJsonReBean updateShopsetState(String shopsetID, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The id arrives as a String and is only checked for blankness here.
        if (StringUtils.isBlank(shopsetID)) {
            this.logger.error(CODE + ".updateShopsetState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf turns the id into a number and throws NumberFormatException for
        // non-numeric text such as "abc".
        return ocShopsetServiceRepository.updateshopsetState(Integer.valueOf(shopsetID), dataState, oldDataState, map);
    }

    @ResponseBody
    @RequestMapping(value = {"queryShopsetByTypemap.json"}, name = "根据类型获取购物车服务显示")
    public List<OcShopsetReDomain> queryShopsetByTypemap(HttpServletRequest request, String shopsetType) {
        // Builds the same ordered, fuzzy query map as the paged query, but the result is a plain
        // list.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Restricts the query to the channel derived from the request.
        param.put("channelCode",getTginfoChannel(request));
        // Writes the full query map as JSON to the log under this method's key.
        logger.error(CODE+".queryShopsetByTypemap", JsonUtil.buildNonDefaultBinder().toJson(param));
        return ocShopsetServiceRepository.queryShopsetByTypemap(param);

    }
}
