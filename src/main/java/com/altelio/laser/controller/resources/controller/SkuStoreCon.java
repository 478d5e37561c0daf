/*
 * Exposes HTTP JSON endpoints under /web/rs/skuStore that pass single SKU store records and
 * queries to the injected RsSkuStoreServiceRepository for save, fetch, update, delete, paged query
 * and state change. Write handlers set the tenant code from the request on the bound domain
 * object, while id-based handlers first check the id for blank. When a parameter is missing, the
 * handler logs under the CODE prefix and returns an error bean built from ERRORCODE and "null";
 * the fetch returns null instead.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsSkuStoreDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuStoreReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSkuStoreServiceRepository;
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
@RequestMapping(value = "/web/rs/skuStore", name = "商品明细流水")
public class SkuStoreCon extends SpringmvcController {
    /**
     * Prefix for the error log keys; each handler appends a dot and its method name.
     */
    private static String CODE = "rs.skuStore.con";

    @Override
    protected String getContext() {
        // Context name reported to the SpringmvcController base class.
        return "skuStore";
    }

    @Autowired
    private RsSkuStoreServiceRepository rsSkuStoreServiceRepository;

    @RequestMapping(value = "saveSkuStore.json", name = "增加商品明细流水")
    @ResponseBody
    public HtmlJsonReBean saveSkuStore(HttpServletRequest request, RsSkuStoreDomain rsSkuStoreDomain) {
        if (null == rsSkuStoreDomain) {
            logger.error(CODE + ".saveSkuStore", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Any tenant code bound from the client is replaced by the one from the request before
        // saving.
        rsSkuStoreDomain.setTenantCode(this.getTenantCode(request));
        return rsSkuStoreServiceRepository.saveSkuStore(rsSkuStoreDomain);
    }


    @RequestMapping(value = "getSkuStore.json", name = "获取商品明细流水信息")
    @ResponseBody
    public RsSkuStoreReDomain getSkuStore(Integer skuStoreId) {
        // A blank id ends the call with a null response body, not an error bean.
        if (StringUtils.isBlank(skuStoreId)) {
            logger.error(CODE + ".getSkuStore", "param is null");
            return null;
        }
        return rsSkuStoreServiceRepository.getSkuStore(skuStoreId);
    }

    @RequestMapping(value = "updateSkuStore.json", name = "更新商品明细流水")
    @ResponseBody
    public HtmlJsonReBean updateSkuStore(HttpServletRequest request, RsSkuStoreDomain rsSkuStoreDomain) {
        if (null == rsSkuStoreDomain) {
            logger.error(CODE + ".updateSkuStore", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As with save, the tenant is set from the request so the update runs under the caller's
        // tenant.
        rsSkuStoreDomain.setTenantCode(this.getTenantCode(request));
        return rsSkuStoreServiceRepository.updateSkuStore(rsSkuStoreDomain);
    }

    @RequestMapping(value = "deleteSkuStore.json", name = "删除商品明细流水")
    @ResponseBody
    public HtmlJsonReBean deleteSkuStore(Integer skuStoreId) {
        if (StringUtils.isBlank(skuStoreId)) {
            logger.error(CODE + ".deleteSkuStore", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsSkuStoreServiceRepository.deleteSkuStore(skuStoreId);
    }

    @RequestMapping(value = "querySkuStorePage.json", name = "查询商品明细流水分页列表")
    @ResponseBody
    public SupQueryResult<RsSkuStoreReDomain> querySkuStorePage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when parameter assembly returns a map; a null
        // map still goes to the repository.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsSkuStoreServiceRepository.querySkuStorePage(param);
    }

    @RequestMapping(value = "updateSkuStoreState.json", name = "更新商品明细流水状态")
    @ResponseBody
    public HtmlJsonReBean updateSkuStoreState(String skuStoreId, Integer dataState, Integer oldDataState) {
        // The id is a string here and is parsed with Integer.valueOf below, so a non-numeric value
        // throws NumberFormatException after this check.
        if (StringUtils.isBlank(skuStoreId)) {
            logger.error(CODE + ".updateSkuStoreState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Both state values are forwarded as given, and the last repository argument is always
        // null.
        return rsSkuStoreServiceRepository.updateSkuStoreState(Integer.valueOf(skuStoreId), dataState, oldDataState, null);
    }

}
