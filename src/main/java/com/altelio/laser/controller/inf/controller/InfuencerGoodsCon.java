/*
 * Spring MVC controller exposing JSON endpoints that create, list, update and delete room goods
 * records through InfInfuencerGoodsServiceRepository, checking them against SKU records read from
 * RsSkuServiceRepository. Creating from SKUs makes two passes: it first rejects codes already
 * stored for the tenant, then builds one record per SKU and saves them all in a single batch call.
 * The listing endpoints take the map built by the inherited assemMapParam, add order and fuzzy
 * flags and sometimes a goods type filter, and one of them attaches the matching SKU to each row.
 * A state change from 0 to 2 runs only after the stored SKU's state, the price ordering and the
 * stock have been checked.
 */
package com.altelio.laser.controller.inf.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inf.domain.InfInfuencerGoodsDomain;
import com.altelio.laser.controller.facade.inf.domain.InfInfuencerGoodsReDomain;
import com.altelio.laser.controller.facade.inf.repository.InfInfuencerGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.inf.controller.utils.LiveGoodsEnum;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.SupperApiException;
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

@Controller
@RequestMapping(value = "/web/inf/infuencerGoods", name = "直播房间商品")
public class InfuencerGoodsCon extends SpringmvcController {
    /**
     * Prefix for the log keys written by every endpoint in this controller.
     */
    private static String CODE = "inf.infuencerGoods.con";

    @Autowired
    private InfInfuencerGoodsServiceRepository infInfuencerGoodsServiceRepository;
    @Autowired
    protected RsSkuServiceRepository rsSkuServiceRepository;

    /**
     * Context name handed back to the inherited SpringmvcController.
     */
    @Override
    protected String getContext() {
        return "infuencerGoods";
    }

    /**
     * skuCodes is a comma-separated list of SKU codes. The method builds a record from each SKU
     * and saves the whole list in one batch only after every code has passed both passes, so a
     * failure in either pass saves nothing. The bound infInfuencerGoodsDomain argument plays no
     * part in the result.
     */
    @RequestMapping(value = "saveInfuencerGoodsJoinRsSku.json", name = "增加直播房间商品关联SKU")
    @ResponseBody
    public HtmlJsonReBean saveInfuencerGoodsJoinRsSku(HttpServletRequest request, InfInfuencerGoodsDomain infInfuencerGoodsDomain, String skuCodes) {
        if (StringUtils.isBlank(skuCodes)) {
            logger.error(CODE + ".saveInfuencerGoodsJoinRsSku.infInfuencerGoodsDomain", "is null");
            return new HtmlJsonReBean("error", "param is null");
        }
        // String.split drops trailing empty strings, so ",," gives an empty array and is caught
        // below, while "a," gives ["a"].
        String[] skuCodeArray = skuCodes.split(",");
        if (skuCodeArray.length == 0) {
            return new HtmlJsonReBean("error", "未选中商品");
        }
        String tenantCode = getTenantCode(request);
        // 获取选中商品信息
        RsSkuReDomain rsSkuReDomain;
        // Both maps are reused across loop iterations; each iteration overwrites the same keys, so
        // no value from an earlier code is left behind.
        Map<String, Object> rsParam = new HashMap<>();
        Map<String, Object> infParam = new HashMap<>();
        List<InfInfuencerGoodsDomain> infInfuencerGoodsDomains = new ArrayList<>();
        StringBuffer errorGoods = new StringBuffer();
        // The existence check matches on infuencerGoodsValue1 because the save loop below stores
        // the SKU code in that field. It looks only at stored records, so a code repeated within
        // skuCodes itself passes this check.
        for (String skuCode : skuCodeArray) {
            infParam.put("infuencerGoodsValue1", skuCode);
            infParam.put("tenantCode", tenantCode);
            SupQueryResult<InfInfuencerGoodsReDomain> queryInfuencerGoodsPage = infInfuencerGoodsServiceRepository.queryInfuencerGoodsPage(infParam);
            if (queryInfuencerGoodsPage != null && ListUtil.isNotEmpty(queryInfuencerGoodsPage.getList())) {
                // The separator is added only once a name is already present; names A then B give
                // "A,B".
                if (StringUtils.isNotBlank(errorGoods.toString())) {
                    errorGoods.append(",");
                }
                // Only the first matching record's name is reported for each code.
                errorGoods.append(queryInfuencerGoodsPage.getList().get(0).getInfuencerGoodsName());
            }
        }
        // A single existing code rejects the whole request, and the message lists every existing
        // name found.
        if (StringUtils.isNotBlank(errorGoods.toString())) {
            return new HtmlJsonReBean("error", "以下选中商品已存在：" + errorGoods.toString());
        }
        // Second pass: each code must resolve to a SKU of the same tenant before any record is
        // built.
        for (String skuCode : skuCodeArray) {
            rsParam.put("skuCode", skuCode);
            rsParam.put("tenantCode", tenantCode);
            rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(rsParam);
            // Returning here discards the records built for earlier codes, because the batch save
            // has not run yet.
            if (rsSkuReDomain == null) {
                logger.error(CODE + ".saveInfuencerGoodsJoinRsSku.rsSkuReDomain", "is null");
                return new HtmlJsonReBean("error", "选择商品不存在：" + skuCode);
            }
            // 封装信息
            InfInfuencerGoodsDomain infInfuencerGoods = new InfInfuencerGoodsDomain();
            // Field mapping from the SKU: goods code, SKU code in value1, goods name, SKU number
            // in value, goods number in value2, picture in url. The query and state endpoints
            // below rely on the SKU code being in value1.
            infInfuencerGoods.setInfuencerGoodsCode(rsSkuReDomain.getGoodsCode());
            infInfuencerGoods.setInfuencerGoodsValue1(rsSkuReDomain.getSkuCode());
            infInfuencerGoods.setInfuencerGoodsName(rsSkuReDomain.getGoodsName());
            infInfuencerGoods.setInfuencerGoodsValue(rsSkuReDomain.getSkuNo());
            infInfuencerGoods.setInfuencerGoodsValue2(rsSkuReDomain.getGoodsNo());
            infInfuencerGoods.setInfuencerGoodsUrl(rsSkuReDomain.getDataPic());
            // Link built as the LIVE_GOODS path plus the SKU code plus "&goodsType=" plus the
            // type, so SKU code S1 with type T gives the path followed by "S1&goodsType=T".
            infInfuencerGoods.setInfuencerGoodsUrl1(LiveGoodsEnum.LIVE_GOODS.getGoodsPath() + rsSkuReDomain.getSkuCode() + "&goodsType=" + LiveGoodsEnum.LIVE_GOODS.getType());
            infInfuencerGoods.setTenantCode(getTenantCode(request));
            infInfuencerGoods.setInfuencerGoodsType(LiveGoodsEnum.LIVE_GOODS.getType());
            infInfuencerGoodsDomains.add(infInfuencerGoods);
        }
        // The repository's batch result is returned to the caller unchanged.
        return infInfuencerGoodsServiceRepository.saveInfuencerGoodsBatch(infInfuencerGoodsDomains);
    }

    /**
     * Lists records of the LIVE_GOODS type and attaches the SKU found by each row's value1 and
     * tenant code. This makes one SKU lookup per row on the page.
     */
    @RequestMapping(value = "queryInfuencerGoodsJoinRsSkuPage.json", name = "查询直播房间商品分页列表")
    @ResponseBody
    public SupQueryResult<InfInfuencerGoodsReDomain> queryInfuencerGoodsJoinRsSkuPage(HttpServletRequest request) {
        // If assemMapParam yields null, the flags and the type filter are skipped and null goes
        // straight to the repository.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("infuencerGoodsType", LiveGoodsEnum.LIVE_GOODS.getType());
        }
        SupQueryResult<InfInfuencerGoodsReDomain> queryInfuencerGoodsPage = infInfuencerGoodsServiceRepository.queryInfuencerGoodsPage(param);
        // 补充商品信息
        if (queryInfuencerGoodsPage != null && ListUtil.isNotEmpty(queryInfuencerGoodsPage.getList())) {
            RsSkuReDomain rsSkuReDomain;
            for (InfInfuencerGoodsReDomain infInfuencerGoodsReDomain : queryInfuencerGoodsPage.getList()) {
                Map<String, Object> rsParam = new HashMap<>();
                rsParam.put("skuCode", infInfuencerGoodsReDomain.getInfuencerGoodsValue1());
                rsParam.put("tenantCode", infInfuencerGoodsReDomain.getTenantCode());
                rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(rsParam);
                // A missing SKU leaves that row's rsSkuReDomain unset instead of dropping the row
                // or failing the page.
                if (rsSkuReDomain == null) {
                    // 未查询到商品时跳过
                    continue;
                }
                infInfuencerGoodsReDomain.setRsSkuReDomain(rsSkuReDomain);
            }
        }
        return queryInfuencerGoodsPage;
    }

    /**
     * Same as the listing above, but filtered to the LIVE_GOODS_WX type and with no SKU lookup per
     * row.
     */
    @RequestMapping(value = "queryInfuencerGoodsListPage.json", name = "查询微信直播房间商品分页列表")
    @ResponseBody
    public SupQueryResult<InfInfuencerGoodsReDomain> queryInfuencerGoodsListPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("infuencerGoodsType", LiveGoodsEnum.LIVE_GOODS_WX.getType());
        }
        return infInfuencerGoodsServiceRepository.queryInfuencerGoodsPage(param);
    }

    @RequestMapping(value = "getByRsSkuJoinInfuencerGoods.json", name = "查询直播商品详情")
    @ResponseBody
    public HtmlJsonReBean getByRsSkuJoinInfuencerGoods(HttpServletRequest request, String skuCode) {
        // Unlike the save endpoints, a blank code here throws instead of returning an error bean.
        if (StringUtils.isBlank(skuCode)) {
            logger.error(CODE + ".getByInfuencerGoodsJoinRsSku.rsSkuReDomain", "is null");
            throw new SupperApiException("param is null");
        }
        Map<String, Object> infParam = new HashMap<>();
        infParam.put("infuencerGoodsValue1", skuCode);
        infParam.put("tenantCode", getTenantCode(request));
        SupQueryResult<InfInfuencerGoodsReDomain> queryInfuencerGoodsPage = infInfuencerGoodsServiceRepository.queryInfuencerGoodsPage(infParam);
        // Exactly one record must match the SKU code for the tenant; zero matches or more than one
        // both throw the same exception.
        if (queryInfuencerGoodsPage == null || ListUtil.isEmpty(queryInfuencerGoodsPage.getList()) || queryInfuencerGoodsPage.getList().size() != 1) {
            throw new SupperApiException("直播商品详情查询异常");
        }
        return new HtmlJsonReBean(queryInfuencerGoodsPage.getList().get(0));
    }

    /**
     * 增加直播商品信息
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveInfuencerGoods.json", name = "增加直播房间商品")
    @ResponseBody
    public HtmlJsonReBean saveInfuencerGoods(HttpServletRequest request, String paramStr) {
        // Only null is rejected here; an empty string still goes on to the JSON parser.
        if (null == paramStr) {
            logger.error(CODE + ".saveInfuencerGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        InfInfuencerGoodsDomain infInfuencerGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, InfInfuencerGoodsDomain.class);
        // The tenant code always comes from the request, replacing any value sent in paramStr.
        infInfuencerGoodsDomain.setTenantCode(getTenantCode(request));
        return infInfuencerGoodsServiceRepository.saveInfuencerGoods(infInfuencerGoodsDomain);
    }

    /**
     * 增加直播商品信息批量
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveInfuencerGoodsBatch.json", name = "增加直播房间商品批量")
    @ResponseBody
    public HtmlJsonReBean saveInfuencerGoodsBatch(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".saveInfuencerGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<InfInfuencerGoodsDomain> infInfuencerGoodsDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, InfInfuencerGoodsDomain.class);
        // Each parsed element gets the request's tenant code, replacing whatever the JSON carried.
        for (InfInfuencerGoodsDomain infInfuencerGoodsDomain : infInfuencerGoodsDomains) {
            infInfuencerGoodsDomain.setTenantCode(getTenantCode(request));
        }
        return infInfuencerGoodsServiceRepository.saveInfuencerGoodsBatch(infInfuencerGoodsDomains);
    }

    /**
     * 获得直播房间商品信息
     *
     * @param infuencerGoodsId
     * @return
     */
    @RequestMapping(value = "getInfuencerGoods.json", name = "获取直播房间商品信息")
    @ResponseBody
    public InfInfuencerGoodsReDomain getInfuencerGoods(Integer infuencerGoodsId) {
        // Unlike the other endpoints, a missing id returns null instead of an error bean.
        if (StringUtils.isBlank(infuencerGoodsId)) {
            logger.error(CODE + ".getInfuencerGoods", "param is null");
            return null;
        }
        return infInfuencerGoodsServiceRepository.getInfuencerGoods(infuencerGoodsId);
    }

    /**
     * 更新微信直播房间商品信息
     *
     * @return
     */
    @RequestMapping(value = "updateWxInfuencerGoods.json", name = "更新直播房间商品")
    @ResponseBody
    public HtmlJsonReBean updateWxInfuencerGoods(HttpServletRequest request, String infuencerGoodsId, String url) {
        // Both values are required. The id is parsed with Integer.valueOf, so a non-numeric id
        // throws NumberFormatException.
        if (StringUtils.isBlank(infuencerGoodsId) || StringUtils.isBlank(url)) {
            return new HtmlJsonReBean("error", "param is null");
        }
        InfInfuencerGoodsReDomain infuencerGoods = infInfuencerGoodsServiceRepository.getInfuencerGoods(Integer.valueOf(infuencerGoodsId));
        // Only a stored record whose type equals the literal "999" may be updated. A missing
        // record and a record of another type get the same error.
        if (infuencerGoods == null || !"999".equals(infuencerGoods.getInfuencerGoodsType())) {
            return new HtmlJsonReBean("error", "infuencerGoodsId Goods is not null");
        }
        // The url is written into infuencerGoodsValue, the field the SKU-based save fills with the
        // SKU number.
        infuencerGoods.setInfuencerGoodsValue(url);
        return infInfuencerGoodsServiceRepository.updateInfuencerGoods(infuencerGoods);
    }

    /**
     * 更新直播房间商品信息
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateInfuencerGoods.json", name = "更新直播房间商品")
    @ResponseBody
    public HtmlJsonReBean updateInfuencerGoods(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".updateInfuencerGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The stored record is loaded and only four fields are copied onto it below, so any other
        // fields in paramStr are ignored.
        InfInfuencerGoodsDomain infInfuencerGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, InfInfuencerGoodsDomain.class);
        InfInfuencerGoodsReDomain infuencerGoods = infInfuencerGoodsServiceRepository.getInfuencerGoods(infInfuencerGoodsDomain.getInfuencerGoodsId());
        if (infuencerGoods == null) {
            throw new SupperApiException("编辑商品不存在");
        }
        BigDecimal salePrice = infInfuencerGoodsDomain.getInfuencerGoodsPrice();
        BigDecimal settlePrice = infInfuencerGoodsDomain.getInfuencerGoodsPrice1();
        BigDecimal marketPrice = infInfuencerGoodsDomain.getInfuencerGoodsPrice2();
        BigDecimal activityStock = infInfuencerGoodsDomain.getInfuencerGoodsNum();
        // A sale price equal to zero is rejected with the same message as a missing value.
        if (salePrice == null || settlePrice == null || marketPrice == null || activityStock == null || infInfuencerGoodsDomain.getInfuencerGoodsPrice().compareTo(BigDecimal.ZERO) == 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播销售价、结算价、市场价或活动库存不能为空");
        }
        // Prices must keep settle ≤ sale ≤ market. For example, settle 8, sale 10 and market 12
        // pass, settle 11 fails here, and market 9 fails the next check.
        if (settlePrice.compareTo(salePrice) > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播结算价不能大于直播销售价");
        }
        if (salePrice.compareTo(marketPrice) > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播销售价不能大于直播市场价");
        }
        // Zero or negative stock throws rather than returning an error bean.
        if (activityStock.compareTo(BigDecimal.ZERO) <= 0) {
            throw new SupperApiException("活动库存不能为0");
        }
        // Only sale, settle and market price and activity stock are copied; all other stored
        // fields keep their current values.
        infuencerGoods.setInfuencerGoodsPrice(infInfuencerGoodsDomain.getInfuencerGoodsPrice());
        infuencerGoods.setInfuencerGoodsPrice1(infInfuencerGoodsDomain.getInfuencerGoodsPrice1());
        infuencerGoods.setInfuencerGoodsPrice2(infInfuencerGoodsDomain.getInfuencerGoodsPrice2());
        infuencerGoods.setInfuencerGoodsNum(infInfuencerGoodsDomain.getInfuencerGoodsNum());
        return infInfuencerGoodsServiceRepository.updateInfuencerGoods(infuencerGoods);
    }

    /**
     * 删除直播房间商品信息
     *
     * @param infuencerGoodsId
     * @return
     */
    @RequestMapping(value = "deleteInfuencerGoods.json", name = "删除直播房间商品")
    @ResponseBody
    public HtmlJsonReBean deleteInfuencerGoods(Integer infuencerGoodsId) {
        // The id is required; deletion itself is left to the repository.
        if (StringUtils.isBlank(infuencerGoodsId)) {
            logger.error(CODE + ".deleteInfuencerGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return infInfuencerGoodsServiceRepository.deleteInfuencerGoods(infuencerGoodsId);
    }

    /**
     * 查询直播房间商品分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryInfuencerGoodsPage.json", name = "查询直播房间商品分页列表")
    @ResponseBody
    public SupQueryResult<InfInfuencerGoodsReDomain> queryInfuencerGoodsPage(HttpServletRequest request) {
        // Unlike the two listings above, no goods type filter is added, so every type matching the
        // request parameters is returned.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return infInfuencerGoodsServiceRepository.queryInfuencerGoodsPage(param);
    }

    /**
     * 更新直播房间商品状态
     *
     * @param infuencerGoodsId
     * @return
     */
    @RequestMapping(value = "updateInfuencerGoodsState.json", name = "更新直播房间商品状态")
    @ResponseBody
    public HtmlJsonReBean updateInfuencerGoodsState(Integer infuencerGoodsId, Integer dataState, Integer oldDataState) {
        // Unlike the batch endpoint, any requested state is passed to the repository. Checks run
        // only for the move from 0 to 2.
        if (infuencerGoodsId == null || dataState == null || dataState == null) {
            logger.error(CODE + ".updateInfuencerGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        InfInfuencerGoodsReDomain infuencerGoods = infInfuencerGoodsServiceRepository.getInfuencerGoods(infuencerGoodsId);
        // A missing record is reported as an error bean rather than an exception.
        if (infuencerGoods == null) {
            logger.error(CODE + ".updateInfuencerGoodsState.infuencerGoods is null", infuencerGoodsId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播商品不存在");
        }
        // 判断上架需要确认主商品上架状态
        if (dataState == 2 && infuencerGoods.getDataState() == 0) {
            // Reached only when the stored state is 0 and the requested state is 2. The SKU is
            // looked up by the record's value1 and tenant code, and its own state must be 2 before
            // the record can move.
            Map<String, Object> rsParam = new HashMap<>();
            rsParam.put("skuCode", infuencerGoods.getInfuencerGoodsValue1());
            rsParam.put("tenantCode", infuencerGoods.getTenantCode());
            RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(rsParam);
            if (rsSkuReDomain == null) {
                logger.error(CODE + ".updateInfuencerGoodsState.rsSkuReDomain is null", JsonUtil.buildNormalBinder().toJson(infuencerGoods));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播商品不存在");
            }
            if (rsSkuReDomain.getDataState() != 2) {
                logger.error(CODE + ".updateInfuencerGoodsState.rsSkuReDomain.getDataState", rsSkuReDomain.getDataState());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "平台商品未上架");
            }
            BigDecimal salePrice = infuencerGoods.getInfuencerGoodsPrice();
            BigDecimal settlePrice = infuencerGoods.getInfuencerGoodsPrice1();
            BigDecimal marketPrice = infuencerGoods.getInfuencerGoodsPrice2();
            BigDecimal activityStock = infuencerGoods.getInfuencerGoodsNum();
            // Stock is compared with the SKU's supply count before the null checks below. A null
            // stock skips this comparison and is then caught by the next check.
            if (activityStock != null && activityStock.compareTo(rsSkuReDomain.getGoodsSupplynum()) > 0) {
                throw new SupperApiException("活动库存不能大于主商品库存");
            }
            if (salePrice == null || settlePrice == null || marketPrice == null || activityStock == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播销售价、结算价、市场价或活动库存不能为空");
            }
            if (settlePrice.compareTo(salePrice) > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播结算价不能大于直播销售价");
            }
            if (salePrice.compareTo(marketPrice) > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播销售价不能大于直播市场价");
            }
            // After the price ordering holds, stock must still be above zero; otherwise an
            // exception is thrown.
            if (activityStock.compareTo(BigDecimal.ZERO) <= 0) {
                throw new SupperApiException("活动库存不足");
            }
        }
        // The caller's oldDataState is forwarded unchanged, with null as the last argument.
        return infInfuencerGoodsServiceRepository.updateInfuencerGoodsState(infuencerGoodsId, dataState, oldDataState, null);
    }

    /**
     * 更新直播房间商品状态
     *
     * @param infuencerGoodsIds
     * @param dataState
     * @return
     */
    @RequestMapping(value = "batchUpdateInfuencerGoodsState.json", name = "批量更新直播房间商品状态")
    @ResponseBody
    public HtmlJsonReBean batchUpdateInfuencerGoodsState(String infuencerGoodsIds, Integer dataState) {
        // infuencerGoodsIds is a comma-separated list of numeric ids; a non-numeric entry throws
        // NumberFormatException at Integer.valueOf.
        if (StringUtils.isBlank(infuencerGoodsIds) || dataState == null) {
            logger.error(CODE + ".updateInfuencerGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        String[] idsArray = infuencerGoodsIds.split(",");
        // A value such as "," splits to an empty array and reaches this exception.
        if (idsArray == null || idsArray.length == 0) {
            throw new SupperApiException("无选中商品");
        }
        // Ids are handled in order and each update runs inside the loop, so an error returned for
        // a later id comes after earlier ids have already been updated.
        for (String id : idsArray) {
            InfInfuencerGoodsReDomain infuencerGoods = infInfuencerGoodsServiceRepository.getInfuencerGoods(Integer.valueOf(id));
            // A missing id ends the loop with an error bean; later ids are not processed.
            if (infuencerGoods == null) {
                logger.error(CODE + ".updateInfuencerGoodsState.infuencerGoods is null", id);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播商品不存在");
            }
            if (dataState == 2 && infuencerGoods.getDataState() == 0) {
                // 判断上架需要确认主商品上架状态
                Map<String, Object> rsParam = new HashMap<>();
                // Same gate as the single-record endpoint: the SKU must exist and be in state 2,
                // prices must keep settle ≤ sale ≤ market, and stock must be non-null and
                // positive. Unlike there, stock is not compared with the SKU supply.
                rsParam.put("skuCode", infuencerGoods.getInfuencerGoodsValue1());
                rsParam.put("tenantCode", infuencerGoods.getTenantCode());
                RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(rsParam);
                if (rsSkuReDomain == null) {
                    logger.error(CODE + ".updateInfuencerGoodsState.rsSkuReDomain is null", JsonUtil.buildNormalBinder().toJson(infuencerGoods));
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播商品不存在");
                }
                if (rsSkuReDomain.getDataState() != 2) {
                    logger.error(CODE + ".updateInfuencerGoodsState.rsSkuReDomain.getDataState", rsSkuReDomain.getDataState());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "平台商品未上架");
                }
                BigDecimal salePrice = infuencerGoods.getInfuencerGoodsPrice();
                BigDecimal settlePrice = infuencerGoods.getInfuencerGoodsPrice1();
                BigDecimal marketPrice = infuencerGoods.getInfuencerGoodsPrice2();
                BigDecimal activityStock = infuencerGoods.getInfuencerGoodsNum();
                if (salePrice == null || settlePrice == null || marketPrice == null || activityStock == null) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播销售价、结算价、市场价或活动库存不能为空");
                }
                if (settlePrice.compareTo(salePrice) > 0) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播结算价不能大于直播销售价");
                }
                if (salePrice.compareTo(marketPrice) > 0) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "直播销售价不能大于直播市场价");
                }
                if (activityStock.compareTo(BigDecimal.ZERO) <= 0) {
                    throw new SupperApiException("活动库存不足");
                }
                // The old state passed to the repository is the one just read from the stored
                // record, not a value sent by the client.
                infInfuencerGoodsServiceRepository.updateInfuencerGoodsState(Integer.valueOf(id), dataState, infuencerGoods.getDataState(), null);
            } else if (dataState == 0 && infuencerGoods.getDataState() == 2) {
                // Moving from 2 to 0 needs no checks. Any other pair of requested and stored
                // states leaves that record untouched, with no error.
                infInfuencerGoodsServiceRepository.updateInfuencerGoodsState(Integer.valueOf(id), dataState, infuencerGoods.getDataState(), null);
            }
        }
        // An empty bean is returned once every id has been handled.
        return new HtmlJsonReBean();
    }

    /**
     * 查询直播房间商品分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryInfuencerGoodsPageToDistributor.json", name = "查询直播房间商品分页列表(分销商)")
    @ResponseBody
    public SupQueryResult<InfInfuencerGoodsReDomain> queryInfuencerGoodsPageToDistributor(HttpServletRequest request) {
        // Same query as queryInfuencerGoodsPage: order and fuzzy flags only, with no type filter.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return infInfuencerGoodsServiceRepository.queryInfuencerGoodsPage(param);
    }

    /**
     * 删除直播房间商品信息
     * @param infuencerGoodsId
     * @return
     */
    @RequestMapping(value = "deleteInfuencerGoodsToDistributor.json", name = "删除直播房间商品(分销)")
    @ResponseBody
    public HtmlJsonReBean deleteInfuencerGoodsToDistributor(Integer infuencerGoodsId) {
        // Same check and repository call as deleteInfuencerGoods; only the log key differs.
        if (StringUtils.isBlank(infuencerGoodsId)) {
            logger.error(CODE + ".deleteInfuencerGoodsToDistributor", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return infInfuencerGoodsServiceRepository.deleteInfuencerGoods(infuencerGoodsId);
    }
}
