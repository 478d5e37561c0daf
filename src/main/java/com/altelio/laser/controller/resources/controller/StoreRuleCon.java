/*
 * Spring MVC controller that serves JSON endpoints under /web/rs/storeRule for store goods price
 * rules, passing each request on to RsStoreRuleServiceRepository. Each handler first checks its
 * parameters and returns an HtmlJsonReBean with ERRORCODE when they are missing. The save and
 * update handlers also stamp the tenant code from the request before calling the repository. The
 * bulk save parses a JSON array and skips any item that already has a matching rule. The price
 * update first looks up the stored rule, then confirms that laundry goods exist for that rule's
 * region and SKU, and only then changes the price.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsLaundryGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsStoreRuleDomain;
import com.altelio.laser.controller.facade.rs.domain.RsStoreRuleReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsLaundryGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsStoreRuleServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = { "/web/rs/storeRule" }, name = "门店商品价格设置")
public class StoreRuleCon extends SpringmvcController {
    // Prefix for log entries, with the method name appended so each message shows which handler
    // wrote it.
    private static String CODE = "rs.storeRule.con";

    @Autowired
    private RsStoreRuleServiceRepository rsStoreRuleServiceRepository;

    @Autowired
    private RsLaundryGoodsServiceRepository rsLaundryGoodsServiceRepository;

    // Supplies the fixed context name "storeRule" for this controller.
    protected String getContext() {
        return "storeRule";
    }

    /**
     * 增加门店商品价格设置
     * @param request
     * @param rsStoreRuleStr
     * @return
     */
    @RequestMapping(value = "saveStoreRule.json", name = "增加门店商品价格设置")
    @ResponseBody
    public HtmlJsonReBean saveStoreRule(HttpServletRequest request, String rsStoreRuleStr) {
        // A blank payload is rejected before any JSON parsing is tried.
        if (StringUtils.isBlank(rsStoreRuleStr)) {
            logger.error(CODE + ".saveStoreRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The payload must be a JSON array of rule objects; an empty result sends the raw input
        // back in the error message.
        List<RsStoreRuleDomain>  rsStoreRuleDomainlist= JsonUtil.buildNormalBinder().getJsonToList(rsStoreRuleStr,RsStoreRuleDomain.class);
        if(ListUtil.isEmpty(rsStoreRuleDomainlist)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "is null" + rsStoreRuleStr);
        }
        for (RsStoreRuleDomain rsStoreRuleDomain : rsStoreRuleDomainlist) {
            // The session is checked on each item, so a missing session returns an error, and
            // rules saved in earlier iterations stay saved.
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                logger.error(CODE + ".saveStoreRule", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            // The duplicate check filters on tenant, SKU and province, and adds city only when it
            // is non-blank, so a rule with no city is matched against a broader filter.
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", getTenantCode(request));
            map.put("skuCode", rsStoreRuleDomain.getSkuCode());
            map.put("provinceCode", rsStoreRuleDomain.getProvinceCode());
            if (StringUtils.isNotBlank(rsStoreRuleDomain.getCityCode())) {
                map.put("cityCode", rsStoreRuleDomain.getCityCode());
            }

            SupQueryResult<RsStoreRuleReDomain> rsStoreRuleReDomainSupQueryResult=rsStoreRuleServiceRepository.queryStoreRulePage(map);
            // When a matching rule already exists, the item is only logged and skipped; the caller
            // still receives the overall success response and is not told which items were
            // skipped.
            if(ListUtil.isNotEmpty(rsStoreRuleReDomainSupQueryResult.getList())){
                logger.error(CODE + ".saveStoreRuleStr", " is null" + map);
                continue;
            }

            // User and tenant fields are always overwritten from the session and request, whatever
            // the JSON held.
            rsStoreRuleDomain.setUserCode(userSession.getUserCode());
            rsStoreRuleDomain.setUserName(userSession.getUserName());
            rsStoreRuleDomain.setTenantCode(getTenantCode(request));
            HtmlJsonReBean saveRebean = rsStoreRuleServiceRepository.saveStoreRule(rsStoreRuleDomain);
            // The first failed save is returned at once, so later items are never tried and
            // earlier ones are not undone here.
            if (!saveRebean.isSuccess()) {
                return saveRebean;
            }
        }
        // Success is returned when every item was either saved or skipped, which includes the case
        // where all items were duplicates.
        HtmlJsonReBean htmljsonRebean = new HtmlJsonReBean("success");
        htmljsonRebean.setErrorCode("success");
        return htmljsonRebean;
    }

    /**
     * 获取门店商品价格设置信息
     * @param ruleId
     * @return
     */
    @RequestMapping(value = "getStoreRule.json", name = "获取门店商品价格设置信息")
    @ResponseBody
    public RsStoreRuleReDomain getStoreRule(Integer ruleId) {
        // A blank ruleId gets a null response body instead of an error bean.
        if (StringUtils.isBlank(ruleId)) {
            logger.error(CODE + ".getStoreRule", "param is null");
            return null;
        }
        return rsStoreRuleServiceRepository.getStoreRule(ruleId);
    }

    /**
     * 更新门店商品价格设置
     * @param rsStoreRuleDomain
     * @return
     */
    @RequestMapping(value = "updateStoreRule.json", name = "更新门店商品价格设置")
    @ResponseBody
    public HtmlJsonReBean updateStoreRule(HttpServletRequest request, RsStoreRuleDomain rsStoreRuleDomain) {
        if (null == rsStoreRuleDomain) {
            logger.error(CODE + ".updateStoreRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant from the request replaces any tenant code that came with the submitted form.
        rsStoreRuleDomain.setTenantCode(getTenantCode(request));
        return rsStoreRuleServiceRepository.updateStoreRule(rsStoreRuleDomain);
    }

    /**
     * 删除门店商品价格设置
     * @param ruleId
     * @return
     */
    @RequestMapping(value = "deleteStoreRule.json", name = "删除门店商品价格设置")
    @ResponseBody
    public HtmlJsonReBean deleteStoreRule(Integer ruleId) {
        if (StringUtils.isBlank(ruleId)) {
            logger.error(CODE + ".deleteStoreRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsStoreRuleServiceRepository.deleteStoreRule(ruleId);
    }

    /**
     * 查询门店商品价格设置分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryStoreRulePage.json", name = "查询门店商品价格设置分页列表")
    @ResponseBody
    public SupQueryResult<RsStoreRuleReDomain> queryStoreRulePage(HttpServletRequest request) {
        // The filter map is built from the request; the order and fuzzy flags are added only when
        // the map is non-null, and a null map is still passed on to the repository.
        Map<String, Object> param = assemMapParam(request);
        if(null!=param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsStoreRuleServiceRepository.queryStoreRulePage(param);
    }

    /**
     * 更新门店商品价格设置状态
     * @param ruleId
     * @return
     */
    @RequestMapping(value = "updateStoreRuleState.json", name = "更新门店商品价格设置状态")
    @ResponseBody
    public HtmlJsonReBean updateStoreRuleState(String ruleId, Integer dataState,Integer oldDataState) {
        // ruleId arrives as a String and is converted with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException. dataState and oldDataState are passed through without any
        // check.
        if (StringUtils.isBlank(ruleId)) {
            logger.error(CODE + ".updateStoreRuleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsStoreRuleServiceRepository.updateStoreRuleState(Integer.valueOf(ruleId), dataState,oldDataState,null);
    }

    /**
     * 更新门店商品价格设置
     * @param ruleId 加价方案ID
     * @param subMoney 門店自定義的加价方案
     * @return
     */
    @RequestMapping(value = "updateStoreRulePrice.json", name = "更新门店商品价格设置")
    @ResponseBody
    public HtmlJsonReBean updateStoreRulePrice(String ruleId,String subMoney) {
        // Both the rule id and the new amount are required; subMoney is passed on as a string and
        // never parsed here.
        if (StringUtils.isBlank(ruleId)||StringUtils.isBlank(subMoney)) {
            logger.error(CODE + ".updateStoreRulePrice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A non-numeric ruleId throws NumberFormatException from parseInt before any lookup is
        // made.
        RsStoreRuleReDomain storeRule=rsStoreRuleServiceRepository.getStoreRule(Integer.parseInt(ruleId));
        if(null==storeRule){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到区域商品");
        }
        // The goods lookup uses the stored rule's tenant, city, area and SKU, not values from the
        // request, so the price can only change where matching laundry goods exist.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", storeRule.getTenantCode());
        map.put("cityCode", storeRule.getCityCode());
        map.put("areaCode", storeRule.getAreaCode());
        map.put("skuCode", storeRule.getSkuCode());
        SupQueryResult<RsLaundryGoodsReDomain> rsLaundryGoodsReDomainSupQueryResult=rsLaundryGoodsServiceRepository.queryLaundryGoodsPage(map);
        // When no goods match, an error is returned and the price is left unchanged.
        if(ListUtil.isEmpty(rsLaundryGoodsReDomainSupQueryResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "给地区没有相应门店商品");
        }
        return rsStoreRuleServiceRepository.updateStoreRulePrice(Integer.valueOf(ruleId), subMoney,null);
    }

    // Prints a single empty line; request handling never calls it.
    public static void main(String[] args) {
        System.out.println();
    }
}
