/*
 * Exposes JSON endpoints under /web/rs/laundryGoods that create, read, update, delete, list,
 * re-state and re-price laundry goods, mostly by handing the request data to the goods repository.
 * The single and batch save paths first query store rules by tenant, SKU and region codes and copy
 * the first rule's price onto the goods, so the rule lookup always runs before the goods save. The
 * list endpoints turn request parameters into a filter map, add ordering and fuzzy-match flags
 * and, for merchant views, narrow results to the caller's merchant code or the stores under it.
 * Write paths overwrite the tenant code with the one taken from the request.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsLaundryGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsLaundryGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsStoreRuleReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsLaundryGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsStoreRuleServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UmUserinfoQuaServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 洗衣商品控制器
 *
 */
@Controller
@RequestMapping(value = "/web/rs/laundryGoods", name = "洗衣商品")
public class LaundryGoodsCon extends SpringmvcController {

    /**
     * Prefix for log tags: for example, appending ".saveLaundryGoods" gives
     * "rs.laundryGoods.con.saveLaundryGoods".
     */
    private static String CODE = "rs.laundryGoods.con";

    /**
     * Persists, loads, prices, re-states and pages the goods records themselves.
     */
    @Autowired
    private RsLaundryGoodsServiceRepository rsLaundryGoodsServiceRepository;
    /**
     * Resolves user info for a member code and pages the stores that sit under a merchant.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;
    /**
     * Supplies the qualification list attached to each member in the goods-and-store listing.
     */
    @Autowired
    private UmUserinfoQuaServiceRepository umUserinfoQuaServiceRepository;
    /**
     * Source of the sale price copied onto goods when they are saved.
     */
    @Autowired
    private RsStoreRuleServiceRepository rsStoreRuleServiceRepository;

    /**
     * Supplies this controller's context name to the base controller.
     */
    @Override
    protected String getContext() {
        return "laundryGoods";
    }

    /**
     * Saves one goods record after pricing it from the store rules. The rule filter uses tenant,
     * SKU and city, and adds area only when the area code is not blank, so a blank area leaves
     * area out of the filter entirely.
     */
    @RequestMapping(value = "saveLaundryGoods.json", name = "增加洗衣商品")
    @ResponseBody
    public HtmlJsonReBean saveLaundryGoods(HttpServletRequest request, RsLaundryGoodsDomain rsLaundryGoodsDomain) {
        if (null == rsLaundryGoodsDomain) {
            this.logger.error(CODE + ".saveLaundryGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Set before the map is built, because the rule query reads the tenant back from the
        // domain object.
        rsLaundryGoodsDomain.setTenantCode(getTenantCode(request));
        //设置商品售价
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", rsLaundryGoodsDomain.getTenantCode());
        map.put("skuCode", rsLaundryGoodsDomain.getSkuCode());
        map.put("cityCode", rsLaundryGoodsDomain.getCityCode());
        if (StringUtils.isNotBlank(rsLaundryGoodsDomain.getAreaCode())) {
            map.put("areaCode", rsLaundryGoodsDomain.getAreaCode());
        }
        SupQueryResult<RsStoreRuleReDomain> rsStoreRuleReDomainSupQueryResult = rsStoreRuleServiceRepository.queryStoreRulePage(map);
        // Only the first returned rule is used, so when several rules match, the repository's
        // result order decides the price.
        if (ListUtil.isNotEmpty(rsStoreRuleReDomainSupQueryResult.getList())) {
            RsStoreRuleReDomain rsStoreRuleReDomain = rsStoreRuleReDomainSupQueryResult.getList().get(0);
            rsLaundryGoodsDomain.setPricesetNprice(rsStoreRuleReDomain.getPricesetNprice());
        } else {
            rsLaundryGoodsDomain.setPricesetNprice(new BigDecimal("99999"));//未找到门店规则时使用默认价格
        }
        // The repository's result bean goes back to the caller unchanged.
        return this.rsLaundryGoodsServiceRepository.saveLaundryGoods(rsLaundryGoodsDomain);
    }

    /**
     * Takes param as a JSON array of goods and prices and saves each element separately, so one
     * failure does not stop the rest. The reply wraps the goods that failed; an empty list means
     * every item saved. For example, with three goods where only the second throws, the reply
     * holds just the second.
     */
    @RequestMapping(value = "batchSaveLaundryGoods.json", name = "批量增加洗衣商品")
    @ResponseBody
    public HtmlJsonReBean batchSaveLaundryGoods(HttpServletRequest request, String param) {
        if (StringUtils.isBlank(param)) {
            this.logger.error(CODE + ".batchSaveLaundryGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<RsLaundryGoodsDomain> errList = new ArrayList<>();
        String tenantCode = getTenantCode(request);
        List<RsLaundryGoodsDomain> RsLaundryGoodsDomainList = (List<RsLaundryGoodsDomain>) JsonUtil.buildNormalBinder().getJsonToList(param, RsLaundryGoodsDomain.class);
        if (ListUtil.isNotEmpty(RsLaundryGoodsDomainList)) {
            for (RsLaundryGoodsDomain RsLaundryGoodsDomainStr : RsLaundryGoodsDomainList) {
                Map<String, Object> map = new HashMap<>();
                RsLaundryGoodsDomainStr.setTenantCode(tenantCode);
                //设置商品售价
                map.put("tenantCode", RsLaundryGoodsDomainStr.getTenantCode());
                map.put("skuCode", RsLaundryGoodsDomainStr.getSkuCode());
                // Unlike the single save, this filter is keyed on province with an optional city,
                // not on city with an optional area.
                map.put("provinceCode", RsLaundryGoodsDomainStr.getProvinceCode());
                if (StringUtils.isNotBlank(RsLaundryGoodsDomainStr.getCityCode())) {
                    map.put("cityCode", RsLaundryGoodsDomainStr.getCityCode());
                }
                SupQueryResult<RsStoreRuleReDomain> rsStoreRuleReDomainSupQueryResult = rsStoreRuleServiceRepository.queryStoreRulePage(map);
                if (ListUtil.isNotEmpty(rsStoreRuleReDomainSupQueryResult.getList())) {
                    RsStoreRuleReDomain rsStoreRuleReDomain = rsStoreRuleReDomainSupQueryResult.getList().get(0);
                    RsLaundryGoodsDomainStr.setPricesetNprice(rsStoreRuleReDomain.getPricesetNprice());
                } else {
                    RsLaundryGoodsDomainStr.setPricesetNprice(new BigDecimal("99999"));//未找到门店规则时使用默认价格
                }
                // An item counts as failed when the save throws or returns a bean whose data
                // object is null; either way the loop moves on to the next item.
                try {
                    HtmlJsonReBean htmlJsonReBean = this.rsLaundryGoodsServiceRepository.saveLaundryGoods(RsLaundryGoodsDomainStr);
                    if (null == htmlJsonReBean.getDataObj()) {
                        errList.add(RsLaundryGoodsDomainStr);
                    }
                } catch (Exception e) {
                    errList.add(RsLaundryGoodsDomainStr);
                }

            }
        }
        return new HtmlJsonReBean(errList);
    }

    /**
     * Returns the goods domain directly, or null when no id is supplied, instead of an error bean.
     */
    @RequestMapping(value = "getLaundryGoods.json", name = "获取洗衣商品信息")
    @ResponseBody
    public RsLaundryGoodsReDomain getLaundryGoods(Integer laundryId) {
        if (StringUtils.isBlank(laundryId)) {
            this.logger.error(CODE + ".getLaundryGoods", "param is null");
            return null;
        }
        return this.rsLaundryGoodsServiceRepository.getLaundryGoods(laundryId);
    }

    /**
     * Overwrites the tenant from the request, so the stored tenant follows the caller's context
     * rather than whatever the body carries.
     */
    @RequestMapping(value = "updateLaundryGoods.json", name = "更新洗衣商品")
    @ResponseBody
    public HtmlJsonReBean updateLaundryGoods(HttpServletRequest request, RsLaundryGoodsDomain rsLaundryGoodsDomain) {
        if (null == rsLaundryGoodsDomain) {
            this.logger.error(CODE + ".updateLaundryGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsLaundryGoodsDomain.setTenantCode(getTenantCode(request));
        return this.rsLaundryGoodsServiceRepository.updateLaundryGoods(rsLaundryGoodsDomain);
    }

    @RequestMapping(value = "deleteLaundryGoods.json", name = "删除洗衣商品")
    @ResponseBody
    public HtmlJsonReBean deleteLaundryGoods(Integer laundryId) {
        if (StringUtils.isBlank(laundryId)) {
            this.logger.error(CODE + ".deleteLaundryGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsLaundryGoodsServiceRepository.deleteLaundryGoods(laundryId);
    }

    /**
     * Request parameters become the filter map; the order and fuzzy flags are added only when a
     * map was built.
     */
    @RequestMapping(value = "queryLaundryGoodsPage.json", name = "查询洗衣商品分页列表")
    @ResponseBody
    public SupQueryResult<RsLaundryGoodsReDomain> queryLaundryGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.rsLaundryGoodsServiceRepository.queryLaundryGoodsPage(param);
    }
    /**
     * Runs the same page query as above, then attaches each row's member details to that row. The
     * member is looked up by the row's own member and tenant codes, and the qualifications are
     * fetched with the request's tenant.
     */
    @RequestMapping(value = "queryLaundryGoodsStorePage.json", name = "查询洗衣商品和门店列表")
    @ResponseBody
    public SupQueryResult<RsLaundryGoodsReDomain> queryLaundryGoodsStorePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // One map is reused for every row; both keys are overwritten on each pass, so no value
        // carries over from the previous row.
        Map<String,Object> map=new HashMap<>();
        SupQueryResult<RsLaundryGoodsReDomain> rsLaundryGoodsReDomainSupQueryResult = this.rsLaundryGoodsServiceRepository.queryLaundryGoodsPage(param);
        if (ListUtil.isNotEmpty(rsLaundryGoodsReDomainSupQueryResult.getList())){
            // Each row costs one user lookup and one qualification query, so the work grows with
            // the page size.
            for (RsLaundryGoodsDomain rsLaundryGoodsDomainStr : rsLaundryGoodsReDomainSupQueryResult.getList()) {
                UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByCode(rsLaundryGoodsDomainStr.getMemberCode(), rsLaundryGoodsDomainStr.getTenantCode());
                map.put("userinfoCode",umUserinfoReDomainBean.getUserinfoCode());
                map.put("tenantCode",getTenantCode(request));
                umUserinfoReDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaServiceRepository.queryUserinfoQuaPage(map).getList());
                rsLaundryGoodsDomainStr.setUmUserinfoReDomainBean(umUserinfoReDomainBean);
            }
        }
        return rsLaundryGoodsReDomainSupQueryResult;
    }

    /**
     * laundryId arrives as text and is parsed with Integer.valueOf, so a non-numeric value throws
     * NumberFormatException. The two state values are passed through untouched, and the last
     * argument is null.
     */
    @RequestMapping(value = "updateLaundryGoodsState.json", name = "更新洗衣商品状态")
    @ResponseBody
    public HtmlJsonReBean updateLaundryGoodsState(String laundryId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(laundryId)) {
            this.logger.error(CODE + ".updateLaundryGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsLaundryGoodsServiceRepository.updateLaundryGoodsState(Integer.valueOf(laundryId), dataState, oldDataState, null);
    }


    /**
     * 更新商品的价格
     *
     * @param skuCode         商品定义编码
     * @param provinceCode    省行政编码
     * @param cityCode        城市行政编码
     * @param areaCode        区县行政编码
     * @param subMoney        地区价格
     * @param remark          备注
     * @param request
     * @return
     */
    @RequestMapping(value = "updateLaundryGoodsPrice.json", name = "更新洗衣商品的价格")
    @ResponseBody
    public HtmlJsonReBean updateLaundryGoodsPrice(HttpServletRequest request, String skuCode, String provinceCode, String cityCode, String areaCode, String subMoney,String memberCode,String remark) {
        // Only skuCode and subMoney are required. The region codes, memberCode and remark may be
        // blank and are forwarded as given, together with the tenant taken from the request.
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(subMoney)) {
            this.logger.error(CODE + ".updateLaundryGoodsPrice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsLaundryGoodsServiceRepository.updateLaundryGoodsPrice(skuCode, getTenantCode(request), provinceCode, cityCode, areaCode, subMoney,memberCode,remark, null);
    }

    /**
     * 门店查询自己的洗衣商品分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryLaundryGoodsPageByMemberCodeBuy.json", name = "门店查询自己洗衣商品分页列表")
    @ResponseBody
    public SupQueryResult<RsLaundryGoodsReDomain> queryLaundryGoodsPageByMemberCodeBuy(HttpServletRequest request) {
        // Lists goods owned by the merchant or any of its stores. It first pages users of quality
        // "store" whose parent is the merchant, then builds a comma list that starts with the
        // merchant code. For example, merchant M1 with stores S1 and S2 gives "M1,S1,S2", which is
        // sent as memberCodeStr. When no stores are found, the result is empty rather than the
        // merchant's own goods.
        Map<String, Object> param = assemMapParam(request);
        //获取商户的编码
        String memberCcode = getMerchantCode(request);
        // Without a merchant code the endpoint returns null rather than an empty result.
        if (StringUtils.isBlank(memberCcode)) {
            this.logger.error(CODE + ".queryLaundryGoodsPageByMemberCode", "param is null");
            return null;
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "store");//门店类型
            param.put("userinfoParentCode", memberCcode);//当前商户下的所有门店
            param.put("tenantCode", getTenantCode(request));
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //拼接商户编码及其下门店的编码集合
        StringBuffer sb = new StringBuffer();
        sb.append(memberCcode);
        // The same map serves both queries: the store filters and any paging keys from the request
        // stay in it when the goods query runs.
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = this.userServiceRepository.queryUserinfoPage(param);
        if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            for (UmUserinfoReDomainBean UmUserReDomainBeanStr : umUserinfoReDomainBeanSupQueryResult.getList()) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                    //会员编码
                    sb.append(UmUserReDomainBeanStr.getUserinfoCode());
                } else {
                    return new SupQueryResult<>();
                }
            }
            param.put("memberCodeStr", sb.toString());
            return rsLaundryGoodsServiceRepository.queryLaundryGoodsPage(param);
        } else {
            return new SupQueryResult<>();
        }
    }


    /**
     * 门店查询自己的洗衣商品分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryLaundryGoodsPageByMemberCode.json", name = "门店查询自己洗衣商品分页列表")
    @ResponseBody
    public SupQueryResult<RsLaundryGoodsReDomain> queryLaundryGoodsPageByMemberCode(HttpServletRequest request) {
        // Filters goods directly by the caller's merchant code with no store lookup, so only
        // records under that exact member code are returned.
        Map<String, Object> param = assemMapParam(request);
        //获取商户的编码
        String memberCode = getMerchantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            this.logger.error(CODE + ".queryLaundryGoodsPageByMemberCode", "param is null");
            return null;
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "store");//门店类型
            param.put("memberCode", memberCode);
            param.put("tenantCode", getTenantCode(request));
            return rsLaundryGoodsServiceRepository.queryLaundryGoodsPage(param);
        } else {
            return new SupQueryResult<>();
        }
    }

    /**
     * 商品批量上下架
     *
     * @param goodsIdStr
     * @return
     */
    @RequestMapping(value = "updateBatchLaundryGoodsState.json", name = "洗衣商品批量上下架")
    @ResponseBody
    public HtmlJsonReBean updateBatchLaundryGoodsState(String goodsIdStr, Integer dataState, Integer oldDataState) {
        // goodsIdStr is a comma-separated id list. For example, "3,7,12" updates ids 3, 7 and 12
        // in that order. The result of each update is ignored, and a default bean is returned once
        // the loop ends. All ids are parsed before any update runs, so one bad id stops the batch
        // before anything changes.
        if (StringUtils.isBlank(goodsIdStr)) {
            this.logger.error(CODE + ".updateBatchLaundryGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            rsLaundryGoodsServiceRepository.updateLaundryGoodsState(goodsId, dataState, oldDataState, null);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Splits on commas and parses each piece with Integer.parseInt. Spaces or empty pieces, as in
     * "3, 7" or "3,,7", throw NumberFormatException. String.split drops trailing empty strings, so
     * "3,7," still yields [3, 7].
     */
    private List<Integer> getGoodsIdList(String goodsIdStr) {
        String[] idStr = goodsIdStr.split(",");
        List<Integer> goodsIdList = new ArrayList<>();
        for (String id : idStr) {
            goodsIdList.add(Integer.parseInt(id));
        }
        return goodsIdList;
    }


}
