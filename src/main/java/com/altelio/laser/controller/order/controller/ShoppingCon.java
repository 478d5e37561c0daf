package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelEmpReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.GoodsBean;
import com.altelio.laser.controller.facade.oc.domain.GoodsNumDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcShoppingServiceRepository;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsOtherServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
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
 * Uses logger, htmlIBaseService and the request helpers (getTenantCode, getMerchantCode,
 * getUserSession, assemMapParam and others). None of these are declared in this class, so they
 * come from SpringmvcController.
 */
@Controller
@RequestMapping(value = "/web/oc/shopping", name = "购物车服务")
public class ShoppingCon extends SpringmvcController {
    /**
     * Prefix for every log key in this class; each call appends ".methodName" or a variant, for
     * example "oc.shopping.con.saveShopping".
     */
    private static String CODE = "oc.shopping.con";

    // 购物车服务
    @Autowired
    private OcShoppingServiceRepository ocShoppingServiceRepository;
    /**
     * Used only by addShoppingGoodsBySpec, which resolves a SKU from a goods code plus a list of
     * spec values.
     */
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private PmPromotionServiceRepository pmPromotionServiceRepository;
    /**
     * Consulted by addShoppingGoodss and addShoppingGoodsForCh. Both require at least one
     * customer-relation employee record for the current user before anything is added to the cart.
     */
    @Autowired
    private CtCustrelServiceRepository ctCustrelServiceRepository;

    @Autowired
    private UpmUpointsServiceRepository upmUpointsServiceRepository;
    /**
     * Used by addShoppingGoodsBySpec to load the files attached to the resolved SKU.
     */
    @Autowired
    private RsGoodsOtherServiceRepository rsGoodsOtherServiceRepository;

    /**
     * Supplies the fixed context name that the base controller asks for.
     */
    @Override
    protected String getContext() {
        return "shopping";
    }

    /**
     * 
     * 增加购物车服务信息
     * 
     * @param ocShoppingDomain
     * @return
     */
    @RequestMapping(value = "saveShopping.json", name = "增加购物车服务")
    @ResponseBody
    public HtmlJsonReBean saveShopping(HttpServletRequest request, OcShoppingDomain ocShoppingDomain) {
        // A null domain gets an error bean with the text "null" rather than an exception.
        if (null == ocShoppingDomain) {
            logger.error(CODE + ".saveShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenantCode the client bound from request parameters, so the saved cart
        // always carries the tenant of the current request.
        ocShoppingDomain.setTenantCode(getTenantCode(request));
        return ocShoppingServiceRepository.saveShopping(ocShoppingDomain);
    }

    /**
     * 
     * 获取购物车服务信息
     * 
     * @param shoppingId
     * @return
     */
    @RequestMapping(value = "getShopping.json", name = "获取购物车服务信息")
    @ResponseBody
    public OcShoppingReDomain getShopping(String shoppingId) {
        // A blank id gives an empty (null) response body instead of an error bean.
        if (StringUtils.isBlank(shoppingId)) {
            logger.error(CODE + ".getShopping", "param is null");
            return null;
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id; nothing here catches
        // it.
        return ocShoppingServiceRepository.getShopping(Integer.valueOf(shoppingId));
    }

    /**
     * 
     * 更新购物车服务
     * 
     * @param ocShoppingDomain
     * @return
     */
    @RequestMapping(value = "updateShopping.json", name = "更新购物车服务")
    @ResponseBody
    public HtmlJsonReBean updateShopping(HttpServletRequest request, OcShoppingDomain ocShoppingDomain) {
        // Same guard-and-stamp sequence as saveShopping: the tenant code from the request replaces
        // any client value before the update is delegated.
        if (null == ocShoppingDomain) {
            logger.error(CODE + ".updateShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocShoppingDomain.setTenantCode(getTenantCode(request));
        return ocShoppingServiceRepository.updateShopping(ocShoppingDomain);
    }

    /**
     * 
     * 删除购物车服务
     * 
     * @param shoppingId
     * @return
     */
    @RequestMapping(value = "deleteShopping.json", name = "删除购物车服务")
    @ResponseBody
    public HtmlJsonReBean deleteShopping(String shoppingId) {
        if (StringUtils.isBlank(shoppingId)) {
            logger.error(CODE + ".deleteShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Accepts a comma-separated id list: "12,15" becomes ["12","15"] and each cart is deleted
        // in turn.
        String[] shoppingIdS = shoppingId.split(",");
        // split never returns null, but an input made only of commas, such as ",", yields an empty
        // array. That case falls through to the error bean below.
        if (null != shoppingIdS && shoppingIdS.length > 0) {
            HtmlJsonReBean htmlJsonReBean = null;
            for (int i = 0; i < shoppingIdS.length; i++) {
                // Each deletion is an independent repository call and the previous result is
                // overwritten. An earlier failure is therefore hidden if a later id succeeds, and
                // ids already deleted stay deleted if a later parse throws.
                htmlJsonReBean = ocShoppingServiceRepository.deleteShopping(Integer.valueOf(shoppingIdS[i]));
            }
            // Only the result of the last id's deletion reaches the caller.
            return htmlJsonReBean;
        }

        logger.error(CODE + ".deleteShopping1", "param is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }

    /**
     * 
     * 渠道购物车数量
     * 
     * @return
     */
    @RequestMapping(value = "wishLists.json", name = "渠道购物车数量")
    @ResponseBody
    public SupQueryResult<Integer> wishLists(HttpServletRequest request) {
        // Counts the member's cart goods lines. The answer is carried in the total field of an
        // otherwise empty SupQueryResult.
        SupQueryResult<Integer> number = new SupQueryResult<>();
        // Starts from the request's own parameters (paging and filters); an absent map is replaced
        // by an empty one.
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        // The channel filter is added only when the request has a current channel; without one the
        // count is not limited by channel.
        String channelCode = getNowChannel(request);
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        // The merchant code is used as the buyer key memberBcode; without it the endpoint returns
        // null instead of a zero count.
        String memberCode = getMerchantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryShoppingPage", "memberCode");
            return null;
        }
        String tenantCode = getTenantCode(request);
        param.put("memberBcode", memberCode);
        param.put("tenantCode", tenantCode);
        // param cannot be null at this point, so the order flag is always set.
        if (null != param) {
            param.put("order", true);
        }
        // Writes the full query map to the log at error level on every call.
        logger.error(CODE + ".wishLists.json=" + param);

        SupQueryResult<OcShoppingGoodsReDomain> ocShoppingGoodsReDomainSupQueryResult = ocShoppingServiceRepository
                .queryShoppingGoodsPage(param);
        // The count is the query's getTotal value, not the size of the returned page. A null
        // result or an empty list both fall through to a total of 0.
        if (null != ocShoppingGoodsReDomainSupQueryResult
                && !ListUtil.isEmpty(ocShoppingGoodsReDomainSupQueryResult.getList())) {
            number.setTotal(ocShoppingGoodsReDomainSupQueryResult.getTotal());
            return number;
        }
        // A zero total is set explicitly so callers receive 0 rather than an unset field.
        number.setTotal(0L);
        return number;
    }
    /**
     * 
     * 渠道购物车数量
     * 
     * @return
     */
    @RequestMapping(value = "shoppingList.json", name = "购物车数量")
    @ResponseBody
    public SupQueryResult<Integer> shoppingList(HttpServletRequest request) {
        // Same body as wishLists; only the logged key at the debug line differs. Changing the
        // count logic means changing both.
        SupQueryResult<Integer> number = new SupQueryResult<>();
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        String channelCode = getNowChannel(request);
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        String memberCode = getMerchantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryShoppingPage", "memberCode");
            return null;
        }
        String tenantCode = getTenantCode(request);
        param.put("memberBcode", memberCode);
        param.put("tenantCode", tenantCode);
        if (null != param) {
            param.put("order", true);
        }
        logger.error(CODE + ".shoppingList.json=" + param);

        SupQueryResult<OcShoppingGoodsReDomain> ocShoppingGoodsReDomainSupQueryResult = ocShoppingServiceRepository
                .queryShoppingGoodsPage(param);
        if (null != ocShoppingGoodsReDomainSupQueryResult
                && !ListUtil.isEmpty(ocShoppingGoodsReDomainSupQueryResult.getList())) {
            number.setTotal(ocShoppingGoodsReDomainSupQueryResult.getTotal());
            return number;
        }
        number.setTotal(0L);
        return number;
    }
    /**
     * 
     * 查询购物车服务分页列表
     * 
     * @return
     */
    @RequestMapping(value = "queryShoppingPage.json", name = "查询购物车服务分页列表")
    @ResponseBody
    public SupQueryResult<OcShoppingReDomain> queryShoppingPage(HttpServletRequest request) {
        // Delegates to the promotion-aware queryNewShoppingPage, so this endpoint and
        // queryNewShoppingPage.json return the same data.
        Map<String, Object> param = assemMapParam(request);
        return queryNewShoppingPage(request, param);

    }

    
    /**
     * Scopes the query to the member and tenant like queryNewShoppingPage, but calls the
     * repository's queryShoppingPage and returns rows without promotion checking. It returns null
     * for a blank member or an empty page.
     */
    private SupQueryResult<OcShoppingReDomain> queryShopping(HttpServletRequest request, Map<String, Object> param) {
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        String memberCode = getMerchantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryShoppingPage", "memberCode");
            return null;
        }
        String tenantCode = getTenantCode(request);
        param.put("memberBcode", memberCode);
        param.put("tenantCode", tenantCode);
        if (null != param) {
            param.put("order", true);
            // Unlike the count endpoints, list queries also set the fuzzy flag.
            param.put("fuzzy", true);
        }
        SupQueryResult<OcShoppingReDomain> ocShoppingReDomainSupQueryResult = ocShoppingServiceRepository
                .queryShoppingPage(param);
        if (null != ocShoppingReDomainSupQueryResult && !ListUtil.isEmpty(ocShoppingReDomainSupQueryResult.getList())) {
            return ocShoppingReDomainSupQueryResult;
        }
        return null;
    }

    /**
     * 
     * 更新购物车商品的营销信息
     * 
     * @param shoppingGoodsId
     * @param promotionCode
     * @return
     */
    @RequestMapping(value = "updateShoppingGoodsPmInfo.json", name = "更新购物车商品的营销信息")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsPmInfo(HttpServletRequest request, String shoppingGoodsId,
            String promotionCode) {
        // Both the line id and the promotion code are required; either blank yields an error
        // before any lookup.
        if (StringUtils.isBlank(shoppingGoodsId) || StringUtils.isBlank(promotionCode)) {
            logger.error(CODE + ".updateShoppingGoodsPmInfo", " param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
        }
        // Ownership is checked before the update. A foreign line and a missing line both get the
        // same "does not exist" reply, so callers cannot tell them apart.
        if (!isOwnShoppingGoods(getUserSession(request), Integer.valueOf(shoppingGoodsId))) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在");
        }
        return ocShoppingServiceRepository.updateShoppingGoodsPmInfo(Integer.valueOf(shoppingGoodsId), promotionCode);
    }

    /**
     * 
     * 更新购物车商品的选中状态
     * 
     * @param shoppingGoodsId
     * @param checkState
     * @return
     */
    @RequestMapping(value = "updateShoppingGoodsCheckState.json", name = "更新购物车商品的选中状态")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsCheckState(HttpServletRequest request, Integer shoppingGoodsId,
            String shoppingCode, Integer checkState) {
        // Forwards the merchant code with both ids and the state unchanged. This method makes no
        // session or ownership check and no null check, so any scoping is left to the repository
        // call.
        String memberCode = getMerchantCode(request);
        return ocShoppingServiceRepository.updateShoppingGoodsCheckState(memberCode, shoppingCode, shoppingGoodsId,
                checkState);
    }

    /**
     * 
     * 修改购物车数量
     * 
     * @param shoppingGoodsId
     * @param amount
     * @param goodWeight
     * @return
     */
    @RequestMapping(value = "updateShoppingGoodsNum.json", name = "修改购物车数量")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsNum(HttpServletRequest request, Integer shoppingGoodsId, BigDecimal amount,
            BigDecimal goodWeight) {
        // Requires a line id and at least one of amount or goodWeight; weight-only or amount-only
        // updates are both allowed.
        if (StringUtils.isBlank(shoppingGoodsId) || (null == amount && null == goodWeight)) {
            logger.error(CODE + ".updateShoppingGoodsNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The line is fetched here for the stock check, and fetched again inside
        // isOwnShoppingGoods for ownership.
        OcShoppingGoodsReDomain ocShoppingGoodsReDomain = ocShoppingServiceRepository.getShoppingGoods(shoppingGoodsId);
        if (null == ocShoppingGoodsReDomain || !isOwnShoppingGoods(getUserSession(request), shoppingGoodsId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在");
        }
        // Only a null goodsSupplynum is rejected here, with the stock-shortage message.
        if (null == ocShoppingGoodsReDomain.getGoodsSupplynum()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车商品库存不足");
        }

        // The result of the quantity update is discarded. The reply the caller gets is that of the
        // follow-up check-state call, made with an empty shopping code and checkState 0.
        ocShoppingServiceRepository.updateShoppingGoodsNum(shoppingGoodsId, amount, goodWeight);
        // 修改选中状态
        return updateShoppingGoodsCheckState(request, shoppingGoodsId, "", 0);
    }

    /**
     * 
     * 更新购物车服务状态
     * 
     * @param shoppingId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateShoppingState.json", name = "更新购物车服务状态")
    @ResponseBody
    public HtmlJsonReBean updateShoppingState(String shoppingId, Integer dataState, Integer oldDataState) {
        // dataState and oldDataState are passed through unchecked, so their meaning and validation
        // live in the repository.
        if (StringUtils.isBlank(shoppingId)) {
            logger.error(CODE + ".updateShoppingState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocShoppingServiceRepository.updateShoppingState(Integer.valueOf(shoppingId), dataState, oldDataState);
    }

    /**
     * 
     * 从购物车中下单
     * 
     * @param ocShoppingDomain
     * @return
     */
    @RequestMapping(value = "saveContractByOcShopping.json", name = "从购物车中下单")
    @ResponseBody
    public HtmlJsonReBean saveContractByOcShopping(HttpServletRequest request, OcShoppingDomain ocShoppingDomain,
            String contractTypepro) {
        // contractTypepro is forwarded as is; only the tenant code is set from the request before
        // the order is created from the cart.
        if (null == ocShoppingDomain) {
            logger.error(CODE + ".saveContractByOcShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocShoppingDomain.setTenantCode(getTenantCode(request));
        return ocShoppingServiceRepository.saveContractByOcShopping(ocShoppingDomain, contractTypepro);
    }

    /**
     * 
     * 增加购物车商品服务
     * 
     * @param ocShoppingGoodsDomain
     * @return
     */
    @RequestMapping(value = "insertShoppingGoods.json", name = "增加购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean insertShoppingGoods(HttpServletRequest request,
            OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        // Requires both a bound goods domain and a logged-in session; each missing piece yields a
        // separate logged error.
        if (null == ocShoppingGoodsDomain) {
            logger.error(CODE + ".insertShoppingGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".insertShoppingGoods", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The buyer fields come from the session, not the request. The name used here is the
        // session's company name, whereas saveShoppingDomain uses showUserName.
        ocShoppingGoodsDomain.setMemberBcode(userSession.getUserPcode());
        ocShoppingGoodsDomain.setMemberBname(userSession.getMerberCompname());
        ocShoppingGoodsDomain.setTenantCode(getTenantCode(request));
        return ocShoppingServiceRepository.insertShoppingGoods(ocShoppingGoodsDomain);
    }

    /**
     * 通过规格增加购物车SKU服务
     * 
     * @return
     */
    @RequestMapping(value = "addShoppingGoodsBySpec.json", name = "通过规格增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodsBySpec(HttpServletRequest request, String goodsCode, String specStr) {
        // goodsCode and a JSON spec list are both required, e.g. specStr = ["red","XL"] with
        // goodsCode "G1".
        if (StringUtils.isBlank(specStr) || StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".addShoppingGoodsBySpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        String tenantCode = getTenantCode(request);
        // Parses specStr as a JSON array of strings. A non-array string is handled by JsonUtil,
        // not here.
        List<String> spcList = JsonUtil.buildNormalBinder().getJsonToList(specStr, String.class);
        RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuBySpec(spcList, goodsCode, tenantCode);
        // No SKU matching the spec combination is reported to the user as out of stock.
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".addShoppingGoodsBySpec", specStr.toString() + "-" + goodsCode + "-" + tenantCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品库存不足");
        }
        // A logged-in user cannot select their own product: the SKU's memberCode is compared with
        // the session's userPcode. Anonymous requests skip this check.
        if (null != userSession && rsSkuReDomain.getMemberCode().equals(userSession.getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能购买自己商品");
        }
        // dataOpbillstate must be exactly 1; any other value is reported as a stock shortage with
        // a distinct log key.
        if (1 != rsSkuReDomain.getDataOpbillstate()) {
            logger.error(CODE + ".addShoppingGoodsBySpec1", specStr.toString() + "-" + goodsCode + "-" + tenantCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品库存不足1");
        }
        // Looks up the SKU's files by skuCode within the tenant.
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("skuCode", rsSkuReDomain.getSkuCode());
        pMap.put("tenantCode", tenantCode);
        SupQueryResult<RsGoodsFileReDomain> rsGoodsFileReDomainSupQueryResult = rsGoodsOtherServiceRepository
                .queryGoodsFilePage(pMap);
        // Files are attached only when the page has rows; otherwise the SKU keeps whatever file
        // list it already had.
        if (ListUtil.isNotEmpty(rsGoodsFileReDomainSupQueryResult.getList())) {
            rsSkuReDomain.setRsGoodsFileReDomainList(rsGoodsFileReDomainSupQueryResult.getList());
        }
        // Nothing is written to the cart in this method; the resolved SKU, with its files, is
        // returned inside a success bean.
        return new HtmlJsonReBean(rsSkuReDomain);
    }

    /**
     * Private overload used by the skuId-based add endpoints. A null skuId gets an error bean, but
     * a missing session returns a null body.
     */
    private HtmlJsonReBean saveShopping(HttpServletRequest request, Integer skuId, BigDecimal goodsNum,
            BigDecimal goodsWeght) {
        if (null == skuId) {
            logger.error(CODE + ".saveShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".makeOcShoppingDomain.UserSession", "UserSession is null");
            return null;
        }
        // The repository builds a full cart domain (packages with goods lines) from the session
        // and a bean that carries only skuId, quantity and weight.
        OcShoppingDomain ocShoppingDomain = ocShoppingServiceRepository.makeOcShoppingDomain(userSession,
                makeGoodsBean(skuId, null, goodsNum, goodsWeght, null, null, null));
        return saveShoppingDomain(request, ocShoppingDomain);
    }

    /**
     * Packs the seven add/checkout inputs into a GoodsBean. Callers fill either skuId or skuCode
     * and pass null for the fields they do not use.
     */
    private GoodsBean makeGoodsBean(Integer skuId, String skuCode, BigDecimal goodsNum, BigDecimal goodsWeght,
            String shoppingType, String contractNbillcode, String pricesetType) {
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setSkuId(skuId);
        goodsBean.setSkuCode(skuCode);
        goodsBean.setGoodsNum(goodsNum);
        goodsBean.setGoodsWeght(goodsWeght);
        goodsBean.setShoppingType(shoppingType);
        goodsBean.setContractNbillcode(contractNbillcode);
        goodsBean.setPricesetType(pricesetType);
        return goodsBean;
    }

    /**
     * Rejects a null domain or one with no packages. Such a domain comes back from
     * makeOcShoppingDomain when the goods cannot be offered, hence the off-shelf or out-of-stock
     * message.
     */
    private HtmlJsonReBean saveShoppingDomain(HttpServletRequest request, OcShoppingDomain ocShoppingDomain) {
        if (null == ocShoppingDomain || null == ocShoppingDomain.getPackageList()
                || ocShoppingDomain.getPackageList().isEmpty()) {
            logger.error(CODE + ".saveShopping", "ocShoppingDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品已下架或库存不足");
        }
        // Only the first goods line of the first package is saved; anything else the domain holds
        // is ignored. The first package must contain at least one line.
        OcShoppingGoodsDomain ocShoppingGoodsDomain = ocShoppingDomain.getPackageList().get(0).getShoppingGoodsList()
                .get(0);
        if (null == ocShoppingGoodsDomain) {
            logger.error(CODE + ".saveShopping", "ocShoppingGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session is read again here because this method is also reached from
        // saveShoppingSkuCode.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveShopping", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        // Stamps buyer, tenant and the domain's shopping type onto the line before insertion, so
        // client-side values cannot choose the owner.
        ocShoppingGoodsDomain.setMemberBcode(userSession.getUserPcode());
        ocShoppingGoodsDomain.setMemberBname(userSession.showUserName());
        ocShoppingGoodsDomain.setTenantCode(getTenantCode(request));
        ocShoppingGoodsDomain.setShoppingType(ocShoppingDomain.getShoppingType());
        // The insert happens before the optional Kafka message, so a failed send cannot undo the
        // cart line.
        HtmlJsonReBean htmlJsonReBean = ocShoppingServiceRepository.insertNewShoppingGoods(ocShoppingGoodsDomain, "No");
        // Reads a per-tenant switch from the distributed cache map; only the exact string "true"
        // turns publishing on.
        String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key",
                ocShoppingGoodsDomain.getTenantCode() + "-bigdata-bigdataflag");
        if (!StringUtils.isBlank(bigdataFlag) && "true".equals(bigdataFlag)) {
            // Any exception while publishing is logged and swallowed, so the caller still receives
            // the insert result.
            try {
                sendShoppingBigData(ocShoppingGoodsDomain);
            } catch (Exception e) {
                logger.error("sendBigData", "发送大数据失败");
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 增加购物车SKU服务
     * 
     * @return
     */
    @RequestMapping(value = "addShoppingGoodss.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodss(HttpServletRequest request, Integer skuId, BigDecimal goodsNum,
            BigDecimal goodsWeght) {
        // getUserInfo must return a user for this call to proceed. The user-info code and tenant
        // form the lookup for customer-relation employees.
        String userinfoCode = getUserInfo(request).getUserInfoCode();
        String tenantCode = getTenantCode(request);
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("userinfoCode", userinfoCode);
        pMap.put("tenantCode", tenantCode);
        // Takes the list from the first page of results. Adding is allowed only when at least one
        // record exists; otherwise the user is told the account is unassigned.
        List<CtCustrelEmpReDomain> ctCustrelEmpReDomainsList = ctCustrelServiceRepository.queryCustrelEmpPage(pMap)
                .getList();
        if (ListUtil.isNotEmpty(ctCustrelEmpReDomainsList)) {
            return saveShopping(request, skuId, goodsNum, goodsWeght);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未分配，请联系客服");

    }

    /**
     * 
     * 增加购物车SKU服务
     * 
     * @return
     */
    @RequestMapping(value = "addShoppingGoods.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoods(HttpServletRequest request, Integer skuId, BigDecimal goodsNum,
            BigDecimal goodsWeght) {

        // Same add path as addShoppingGoodss but without the customer-relation check.
        return saveShopping(request, skuId, goodsNum, goodsWeght);
    }

    /**
     * 
     * 增加购物车SKU服务
     * 
     * @return
     */
    @RequestMapping(value = "addShoppingGoodsForCh.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodsForCh(HttpServletRequest request, Integer skuId, BigDecimal goodsNum,
            BigDecimal goodsWeght) {
        // Identical to addShoppingGoodss: the same customer-relation check followed by the same
        // skuId-based save.
        String userinfoCode = getUserInfo(request).getUserInfoCode();
        String tenantCode = getTenantCode(request);
        Map<String, Object> pMap = new HashMap<>();
        pMap.put("userinfoCode", userinfoCode);
        pMap.put("tenantCode", tenantCode);
        List<CtCustrelEmpReDomain> ctCustrelEmpReDomainsList = ctCustrelServiceRepository.queryCustrelEmpPage(pMap)
                .getList();
        if (ListUtil.isNotEmpty(ctCustrelEmpReDomainsList)) {
            return saveShopping(request, skuId, goodsNum, goodsWeght);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未分配，请联系客服");

    }

    /**
     * Adds several SKUs given as a JSON array of GoodsBean, each identified by skuCode.
     */
    private HtmlJsonReBean saveShoppingSkuCode(HttpServletRequest request, String goodsBeanStr) {
        if (StringUtils.isBlank(goodsBeanStr)) {
            logger.error(CODE + ".saveShoppingSkuCode", "goodsBeanStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        // Each bean supplies skuCode, quantity, weight and shopping type; goodsContract is applied
        // separately below.
        List<GoodsBean> skuCodeList = JsonUtil.buildNormalBinder().getJsonToList(goodsBeanStr, GoodsBean.class);
        HtmlJsonReBean htmlJsonReBean = null;
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveShoppingSkuCode.UserSession", "UserSession is null");
            return null;
        }
        // Lines are saved one at a time in list order, and the loop stops at the first failure.
        // With three beans where the second fails, the first stays in the cart and the third is
        // never tried.
        for (GoodsBean goodsBean : skuCodeList) {
            OcShoppingDomain ocShoppingDomain = ocShoppingServiceRepository.makeOcShoppingDomain(userSession,
                    makeGoodsBean(null, goodsBean.getSkuCode(), goodsBean.getGoodsNum(), goodsBean.getGoodsWeght(),
                    goodsBean.getShoppingType(), null, null));
            // A domain without packages, or whose first package has no goods, means the SKU cannot
            // be offered, and the loop ends there.
            if (null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getPackageList())
                    || ListUtil.isEmpty(ocShoppingDomain.getPackageList().get(0).getShoppingGoodsList())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品库存不足");
            }
            // goodsContract is copied onto the built line only when the bean supplies a non-blank
            // value.
            if (StringUtils.isNotBlank(goodsBean.getGoodsContract())) {
                ocShoppingDomain.getPackageList().get(0).getShoppingGoodsList().get(0)
                        .setGoodsContract(goodsBean.getGoodsContract());
            }
            htmlJsonReBean = saveShoppingDomain(request, ocShoppingDomain);
            // A null reply (missing session) or an unsuccessful one stops the loop and is returned
            // as is.
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        // Returns the last successful reply; an empty input list leaves this null.
        return htmlJsonReBean;
    }

    /**
     * 
     * 通过SKUcode增加购物车SKU服务,可传类型
     * 
     * @param goodsBeanStr
     * @return
     */
    @RequestMapping(value = "addShoppingGoodsCode.json", name = "通过SKUcode增加购物车SKU服务,可传类型")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodsCode(HttpServletRequest request, String goodsBeanStr) {
        return saveShoppingSkuCode(request, goodsBeanStr);

    }

    /**
     * 
     * 获取购物车商品服务信息
     * 
     * @param shoppingGoodsId
     * @return
     */
    @RequestMapping(value = "getShoppingGoods.json", name = "获取购物车商品服务信息")
    @ResponseBody
    public OcShoppingGoodsReDomain getShoppingGoods(String shoppingGoodsId) {
        // Returns the line by id with no session or ownership check in this method; a blank id
        // gives a null body.
        if (StringUtils.isBlank(shoppingGoodsId)) {
            logger.error(CODE + ".getShoppingGoods", "param is null");
            return null;
        }
        return ocShoppingServiceRepository.getShoppingGoods(Integer.valueOf(shoppingGoodsId));
    }

    /**
     * 
     * 更新购物车商品服务
     * 
     * @param ocShoppingGoodsDomain
     * @return
     */
    @RequestMapping(value = "updateShoppingGoods.json", name = "更新购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoods(HttpServletRequest request,
            OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        // Ownership is checked against the id carried in the bound domain; a null id fails the
        // check and reads as "does not exist".
        if (null == ocShoppingGoodsDomain) {
            logger.error(CODE + ".updateShoppingGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (!isOwnShoppingGoods(getUserSession(request), ocShoppingGoodsDomain.getShoppingGoodsId())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在");
        }
        // The tenant is forced from the request after the ownership check and before the update.
        ocShoppingGoodsDomain.setTenantCode(getTenantCode(request));
        return ocShoppingServiceRepository.updateShoppingGoods(ocShoppingGoodsDomain);
    }

    /**
     * 
     * 删除购物车商品服务
     * 
     * @param shoppingGoodsId
     * @return
     */
    @RequestMapping(value = "deleteShoppingGoods.json", name = "删除购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean deleteShoppingGoods(HttpServletRequest request, String shoppingGoodsId) {
        if (StringUtils.isBlank(shoppingGoodsId)) {
            logger.error(CODE + ".deleteShoppingGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Takes a comma-separated id list, like deleteShopping.
        String[] shoppingGoodsIdS = shoppingGoodsId.split(",");
        if (null != shoppingGoodsIdS && shoppingGoodsIdS.length > 0) {
            for (String id : shoppingGoodsIdS) {
                if (!isOwnShoppingGoods(getUserSession(request), Integer.valueOf(id))) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在");
                }
            }
            HtmlJsonReBean htmlJsonReBean = null;
            for (int i = 0; i < shoppingGoodsIdS.length; i++) {
                // The publishing flag is read again for each id, so a change in the cache
                // mid-request affects only the remaining ids.
                String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key",
                        getTenantCode(request) + "-bigdata-bigdataflag");
                if (!StringUtils.isBlank(bigdataFlag) && "true".equals(bigdataFlag)) {
                    try {
                        // The line is fetched and published before it is deleted, so the message
                        // carries the line's data. An OcShoppingGoodsReDomain is assignable to
                        // OcShoppingGoodsDomain, which lets it go straight to sendShoppingBigData.
                        OcShoppingGoodsDomain ocShoppingGoodsDomain = ocShoppingServiceRepository
                                .getShoppingGoods(Integer.valueOf(shoppingGoodsIdS[i]));
                        sendShoppingBigData(ocShoppingGoodsDomain);
                    } catch (Exception e) {
                        logger.error("sendBigData", "发送大数据失败");
                    }
                }
                // Each deletion overwrites the previous reply, so only the last id's outcome is
                // returned.
                htmlJsonReBean = ocShoppingServiceRepository.deleteShoppingGoods(Integer.valueOf(shoppingGoodsIdS[i]));
            }
            return htmlJsonReBean;
        }
        logger.error(CODE + ".deleteShoppingGoods", "param is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }

    /**
     * 
     * 批量删除购物车商品服务
     * 
     * @param shoppingGoodsIdStr
     * @return
     */
    @RequestMapping(value = "deleteShoppingGoodsBatch.json", name = "批量删除购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean deleteShoppingGoodsBatch(HttpServletRequest request, String shoppingGoodsIdStr) {
        // Expects a JSON array of integer ids, e.g. "[3,8]".
        if (StringUtils.isBlank(shoppingGoodsIdStr)) {
            logger.error(CODE + ".deleteShoppingGoodsBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> shoppingGoodsIdList = JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr,
                Integer.class);
        // When parsing yields null, the ownership loop is skipped and the null list is handed to
        // the repository as is.
        if (null != shoppingGoodsIdList) {
            for (Integer shoppingGoodsId : shoppingGoodsIdList) {
                // Any id not owned by the session aborts the request before the single batch
                // delete runs.
                if (!isOwnShoppingGoods(getUserSession(request), shoppingGoodsId)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在");
                }
            }
        }

        // All ids are removed through one repository call.
        return ocShoppingServiceRepository.deleteShoppingGoodsBatch(shoppingGoodsIdList);

    }

    /**
     * Returns false for a missing session, a null id or a session without a user pcode. Otherwise
     * the line must exist and its memberBcode must equal the session's userPcode: pcode "M1"
     * against memberBcode "M1" gives true, while a missing line gives false.
     */
    private boolean isOwnShoppingGoods(UserSession userSession, Integer shoppingGoodsId) {
        if (null == userSession || null == shoppingGoodsId || null == userSession.getUserPcode()) {
            return false;
        }
        OcShoppingGoodsReDomain ocShoppingGoodsReDomain = ocShoppingServiceRepository.getShoppingGoods(shoppingGoodsId);
        return null != ocShoppingGoodsReDomain
                && userSession.getUserPcode().equals(ocShoppingGoodsReDomain.getMemberBcode());
    }

    // 通过kafka适配器异步发送购物车商品数据
    private void sendShoppingBigData(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        // Builds the message by string concatenation. The goods line is serialized as a JSON
        // object under "message", next to a fixed "paasLabel", rather than as a quoted string.
        String value = "{\"paasLabel\":\"orderPayment\",\"message\":"
                + JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain) + "}";
        // The request is addressed to the kafka.adapter.sendProducerInfo service with topic
        // paas_business.
        PostParamMap<String, Object> pmap = new PostParamMap<>("kafka.adapter.sendProducerInfo");
        pmap.putParam("topic", "paas_business");
        pmap.putParam("value", value);
        // The call goes through the inherited htmlIBaseService and its return value is not used.
        htmlIBaseService.sendMesReBeanInAsync(pmap);
    }

    /**
     * 
     * 批量修改购物车商品服务
     * 
     * @param goodsListStr
     * @return
     */
    @RequestMapping(value = "updateShoppingGoodsNumBatch.json", name = "批量修改")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsNumBatch(String goodsListStr) {
        // Expects a JSON array of GoodsNumDomain entries. No session or ownership check is made in
        // this method before the batch update.
        if (StringUtils.isBlank(goodsListStr)) {
            logger.error(CODE + ".updateShoppingGoodsNumBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<GoodsNumDomain> goodsList = JsonUtil.buildNormalBinder().getJsonToList(goodsListStr,
                GoodsNumDomain.class);

        return ocShoppingServiceRepository.updateShoppingGoodsNumBatch(goodsList);

    }

    /**
     * 
     * 查询购物车商品服务分页列表
     * 
     * @return
     */
    @RequestMapping(value = "queryShoppingGoodsPage.json", name = "查询购物车商品服务分页列表")
    @ResponseBody
    public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(HttpServletRequest request) {
        // Uses the same member, tenant, order and fuzzy scoping as the cart list. Unlike
        // queryNewShoppingPage, it returns the repository result as is, including an empty page.
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        String memberCode = getMerchantCode(request);
        // A missing merchant code gives a null body.
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryShoppingGoodsPage", "memberCode");
            return null;
        }
        param.put("memberBcode", memberCode);
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocShoppingServiceRepository.queryShoppingGoodsPage(param);
    }

    /**
     * 
     * 更新购物车商品服务状态
     * 
     * @param shoppingGoodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateShoppingGoodsState.json", name = "更新购物车商品服务状态")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsState(HttpServletRequest request, String shoppingGoodsId, Integer dataState, Integer oldDataState) {
        // Ownership is checked before the state change, as in updateShoppingGoodsPmInfo.
        if (StringUtils.isBlank(shoppingGoodsId)) {
            logger.error(CODE + ".updateShoppingGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (!isOwnShoppingGoods(getUserSession(request), Integer.valueOf(shoppingGoodsId))) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在");
        }
        return ocShoppingServiceRepository.updateShoppingGoodsState(Integer.valueOf(shoppingGoodsId), dataState,
                oldDataState);
    }

    /**
     * 
     * 购物车结算页面
     * 
     * @param shoppingGoodsIdStr
     * @return
     */
    @RequestMapping(value = "queryShoppingToContract.json", name = "购物车结算页面")
    @ResponseBody
    public List<OcShoppingReDomain> queryShoppingToContract(HttpServletRequest request, String shoppingGoodsIdStr) {
        // Expects a JSON array of cart line ids, e.g. "[3,8]", selected for checkout.
        if (StringUtils.isBlank(shoppingGoodsIdStr)) {
            logger.error(CODE + ".queryShoppingToContract", "param is null");
            return null;
        }
        List<Integer> shoppingGoodsIdList = JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr,
                Integer.class);
        // Loads the chosen lines grouped as cart domains, filtered with the request's OAuth
        // environment code.
        List<OcShoppingReDomain> ocShoppingReDomainList= ocShoppingServiceRepository.queryShoppingToContract(shoppingGoodsIdList, getOauthEnvCode(request));
        // The list is replaced by the repository's promotion-applied version. That version is
        // computed with the tenant member code and a PmCheckBean built from the current channel,
        // app, tenant and session.
        ocShoppingReDomainList = ocShoppingServiceRepository.makePm(ocShoppingReDomainList, getTeananMemberCode(request),getPmCheckBean(request));
        return ocShoppingReDomainList;
    }

    /**
     * 
     * 直接结算页面通过skuCode,传类型
     * 
     * @return
     */
    @RequestMapping(value = "queryToContractCode.json", name = "直接结算页面通过skuCode,传类型")
    @ResponseBody
    public List<OcShoppingReDomain> queryToContractCode(HttpServletRequest request, String skuCode,
            BigDecimal goodsNum, BigDecimal goodsWeght, String shoppingType, String contractNbillcode, String pricesetType) {
        // Buy-now by skuCode. shoppingType, contractNbillcode and pricesetType travel to the
        // repository through the GoodsBean.
        if (StringUtils.isBlank(skuCode)) {
            logger.error(CODE + ".queryToContractCode", "param is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".makeOcShoppingDomain.UserSession", "UserSession is null");
            return null;
        }
        // Nothing is stored in the cart; the domain is built in memory and then priced for
        // checkout.
        OcShoppingDomain ocShoppingDomain = ocShoppingServiceRepository.makeOcShoppingDomain(userSession,
                makeGoodsBean(null, skuCode, goodsNum, goodsWeght, shoppingType, contractNbillcode, pricesetType));

        return ocShoppingServiceRepository.queryToContractDomain(ocShoppingDomain, getTeananMemberCode(request), getPmCheckBean(request));
    }

    /**
     * 
     * 直接结算页面通过skuCodeList,传类型
     * 
     * @param goodsBeanStr
     * @return
     */
    @RequestMapping(value = "queryToContractCodeList.json", name = "直接结算页面通过skuCodeList,传类型")
    @ResponseBody
    public List<OcShoppingReDomain> queryToContractCodeList(HttpServletRequest request, String goodsBeanStr) {
        // Buy-now for several SKUs given as a JSON array of GoodsBean.
        if (StringUtils.isBlank(goodsBeanStr)) {
            logger.error(CODE + ".queryToContractCodeList", "param is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryToContractCodeList.UserSession", "UserSession is null");
            return null;
        }
        List<GoodsBean> skuCodeList = JsonUtil.buildNormalBinder().getJsonToList(goodsBeanStr, GoodsBean.class);
        // An unparsable or empty array gives a null body before any domain is built.
        if (ListUtil.isEmpty(skuCodeList)) {
            logger.error(CODE + ".queryToContractCodeList.skuCodeList", "skuCodeList is null");
            return null;
        }
        List<OcShoppingDomain> ocShoppingDomainList;
        try {
            // Any exception while building the domains is logged and turned into a null body; the
            // third argument is passed as null.
            ocShoppingDomainList = ocShoppingServiceRepository
                .makeOcShoppingDomainList(userSession, skuCodeList, null);
        } catch (Exception e) {
            logger.error(CODE + ".queryToContractCodeList.ex", e);
            return null;
        }

        // All domains are priced in one call with the same tenant member code and promotion
        // context.
        return ocShoppingServiceRepository.queryToContractDomainList(ocShoppingDomainList, getTeananMemberCode(request), getPmCheckBean(request));
    }

    /**
     * 
     * 直接结算页面.
     * 
     * @return
     */
    @RequestMapping(value = "queryToContract.json", name = "直接结算页面")
    @ResponseBody
    public List<OcShoppingReDomain> queryToContract(HttpServletRequest request, Integer skuId, BigDecimal goodsNum,
            BigDecimal goodsWeght) {
        // Buy-now by numeric skuId; a null id or a missing session gives a null body.
        if (null == skuId) {
            logger.error(CODE + ".queryToContract", "skuId is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".makeOcShoppingDomain.UserSession", "UserSession is null");
            return null;
        }
        OcShoppingDomain ocShoppingDomain = ocShoppingServiceRepository.makeOcShoppingDomain(userSession,
                makeGoodsBean(skuId, null, goodsNum, goodsWeght, null, null, null));

        return ocShoppingServiceRepository.queryToContractDomain(ocShoppingDomain, getTeananMemberCode(request),
                getPmCheckBean(request));

    }

    /**
     * 
     * 直接结算页面.支持活动
     * 
     * @return
     */
    @RequestMapping(value = "queryNewToContract.json", name = "直接结算页面")
    @ResponseBody
    public List<OcShoppingReDomain> queryNewToContract(HttpServletRequest request, Integer skuId,
            String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght) {
        // Same as queryToContract, except that it carries a chosen promotion (shoppingGoodsPm)
        // with the SKU.
        if (null == skuId) {
            logger.error(CODE + ".queryNewToContract", "skuId is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".makeOcShoppingDomain.UserSession", "UserSession is null");
            return null;
        }
        // The bean is built inline because makeGoodsBean has no parameter for shoppingGoodsPm.
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setGoodsNum(goodsNum);
        goodsBean.setGoodsWeght(goodsWeght);
        goodsBean.setSkuId(skuId);
        goodsBean.setShoppingGoodsPm(shoppingGoodsPm);
        OcShoppingDomain ocShoppingDomain = ocShoppingServiceRepository.makeOcShoppingDomain(userSession, goodsBean);

        return ocShoppingServiceRepository.queryToContractDomain(ocShoppingDomain, getTeananMemberCode(request),
                getPmCheckBean(request));

    }

    /**
     * 
     * 查询购物车新增添加类型分页列表
     * 
     * @return
     */
    @RequestMapping(value = "queryNewShoppingPage.json", name = "查询购物车服务分页列表")
    @ResponseBody
    public SupQueryResult<OcShoppingReDomain> queryNewShoppingPage(HttpServletRequest request) {
        // Calls the private overload, which adds member and tenant scoping and promotion checking.
        Map<String, Object> param = assemMapParam(request);
        return queryNewShoppingPage(request, param);
    }

    
    /**
     * Scopes the query to the merchant code and tenant and sets the order and fuzzy flags. The
     * result is null for a blank merchant code or an empty page.
     */
    private SupQueryResult<OcShoppingReDomain> queryNewShoppingPage(HttpServletRequest request, Map<String, Object> param) {
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        String memberCode = getMerchantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryShoppingPage", "memberCode");
            return null;
        }
        String tenantCode = getTenantCode(request);
        param.put("memberBcode", memberCode);
        param.put("tenantCode", tenantCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcShoppingReDomain> ocShoppingReDomainSupQueryResult = ocShoppingServiceRepository
                .queryNewShoppingPage(param);
        if (null != ocShoppingReDomainSupQueryResult && !ListUtil.isEmpty(ocShoppingReDomainSupQueryResult.getList())) {
            // Emptiness is tested on getList, while the rows that get rewritten are read from
            // getRows and written back with setRows.
            List<OcShoppingReDomain> ocShoppingReDomainList = ocShoppingReDomainSupQueryResult.getRows();
            // 获取购物车的可使用的活动类型
            PmCheckBean pmCheckBean = getPmCheckBean(request);
            // The promotion context is built once per request and applied to the whole page in a
            // single call.
            ocShoppingReDomainList = ocShoppingServiceRepository.checkPromotionForShoppingList(ocShoppingReDomainList,
                    pmCheckBean);
            ocShoppingReDomainSupQueryResult.setRows(ocShoppingReDomainList);
            return ocShoppingReDomainSupQueryResult;
        }
        // An empty page is returned as null rather than as an empty result.
        return null;
    }

    /**
     * 组成活动对象
     * 
     * @param request
     * @return
     */
    private PmCheckBean getPmCheckBean(HttpServletRequest request) {
        // Without a request there is no promotion context and callers receive null.
        if (null == request)
            return null;
        UserSession userSession = getUserSession(request);
        // Combines the current channel, the app code, the tenant and the session (which may be
        // null) into the promotion context used for pricing and checking.
        return ocShoppingServiceRepository.getPmCheckBean(getNowChannel(request), getProappCode(request),
                getTenantCode(request), userSession);
    }

    /**
     * 
     * 修改购物车数量
     * 
     * @param shoppingGoodsId
     * @param amount
     * @param goodWeight
     * @return
     */
    @RequestMapping(value = "updateNewShoppingGoodsNum.json", name = "修改购物车数量")
    @ResponseBody
    public HtmlJsonReBean updateNewShoppingGoodsNum(HttpServletRequest request, Integer shoppingGoodsId,
            BigDecimal amount, BigDecimal goodWeight) {
        // Same argument rules as updateShoppingGoodsNum: an id plus an amount or a weight.
        if (StringUtils.isBlank(shoppingGoodsId) || (null == amount && null == goodWeight)) {
            logger.error(CODE + ".updateNewShoppingGoodsNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike updateShoppingGoodsNum, this version does not check goodsSupplynum or reset the
        // check state; it returns the repository's own reply.
        if (!isOwnShoppingGoods(getUserSession(request), shoppingGoodsId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据不存在");
        }
        return ocShoppingServiceRepository.updateNewShoppingGoodsNum(shoppingGoodsId, amount, goodWeight);
    }

    /**
     * 
     * 增加购物车SKU服务
     * 
     * @return
     */
    @RequestMapping(value = "addNewShoppingGoods.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addNewShoppingGoods(HttpServletRequest request, Integer skuId, String shoppingGoodsPm,
            BigDecimal goodsNum, BigDecimal goodsWeght, String type) {
        // Thin endpoint over saveNewShopping; type is mandatory there.
        return saveNewShopping(request, skuId, shoppingGoodsPm, goodsNum, goodsWeght, type);
    }

    private HtmlJsonReBean saveNewShopping(HttpServletRequest request, Integer skuId, String shoppingGoodsPm,
            BigDecimal goodsNum, BigDecimal goodsWeght, String type) {
        // Unlike the older skuId path, a blank type is rejected too.
        if (null == skuId || StringUtils.isBlank(type)) {
            logger.error(CODE + ".saveShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        UserSession userSession = getUserSession(request);
        // A missing session returns a null body, not an error bean.
        if (null == userSession) {
            logger.error(CODE + ".makeOcShoppingDomain.UserSession", "UserSession is null");
            return null;
        }

        // The bean carries shoppingGoodsPm, which makeGoodsBean cannot set.
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setGoodsNum(goodsNum);
        goodsBean.setGoodsWeght(goodsWeght);
        goodsBean.setSkuId(skuId);
        goodsBean.setShoppingGoodsPm(shoppingGoodsPm);
        OcShoppingGoodsDomain ocShoppingGoodsDomain;
        // Any exception while building the line is logged and treated the same as a null line, so
        // the user sees the off-shelf or out-of-stock message.
        try {
            ocShoppingGoodsDomain = ocShoppingServiceRepository
                .createShoppingGoodsDomain(userSession, goodsBean, null, null);
        } catch (Exception e) {
            logger.error(CODE + ".saveNewShopping.ex", e);
            ocShoppingGoodsDomain = null;
        }
        if (null == ocShoppingGoodsDomain) {
            logger.error(CODE + ".saveShopping", "ocShoppingGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品已下架或库存不足");
        }
        // The single line is wrapped in a list so that it shares the batch insert used by the
        // skuCode path.
        List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<>();
        shoppingGoodsList.add(ocShoppingGoodsDomain);
        return newSaveShoppingDomain(request, shoppingGoodsList, type);
    }

    /**
     * 
     * 批量删除购物车商品服务
     * 
     * @param shoppingGoodsIdStr
     * @return
     */
    @RequestMapping(value = "deleteNewShoppingGoodsBatch.json", name = "批量删除购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean deleteNewShoppingGoodsBatch(HttpServletRequest request, String shoppingGoodsIdStr) {
        // Delegates unchanged, so the same JSON id format and the same ownership checks apply.
        return deleteShoppingGoodsBatch(request, shoppingGoodsIdStr);

    }

    /**
     * 
     * 更新购物车商品的选中状态
     * 
     * @param shoppingGoodsIdStr
     * @param checkState
     * @return
     */
    @RequestMapping(value = "updateNewShoppingGoodsCheckState.json", name = "更新购物车商品的选中状态")
    @ResponseBody
    public HtmlJsonReBean updateNewShoppingGoodsCheckState(HttpServletRequest request, String shoppingGoodsIdStr,
            String shoppingCode, Integer checkState) {
        // The id string is forwarded raw; its format is decided by the repository's list variant.
        String memberCode = getMerchantCode(request);
        // As with updateShoppingGoodsCheckState, no session or ownership check is made here; the
        // merchant code is passed along for the repository to use.
        return ocShoppingServiceRepository.updateShoppingGoodsListCheckState(memberCode, shoppingCode,
                shoppingGoodsIdStr, checkState);
    }

    /**
     * 
     * 通过SKUcode增加购物车SKU服务,可传类型
     * 
     * @param goodsBeanStr
     * @param type
     * @return
     */
    @RequestMapping(value = "addNewShoppingGoodsCode.json", name = "通过SKUcode增加购物车SKU服务,可传类型")
    @ResponseBody
    public HtmlJsonReBean addNewShoppingGoodsCode(HttpServletRequest request, String goodsBeanStr, String type) {
        // Thin endpoint over newSaveShoppingSkuCode; goodsBeanStr and type are both required
        // there.
        return newSaveShoppingSkuCode(request, goodsBeanStr, type);

    }

    private HtmlJsonReBean newSaveShoppingSkuCode(HttpServletRequest request, String goodsBeanStr, String type) {
        // Both the JSON goods list and the type are required before parsing.
        if (StringUtils.isBlank(goodsBeanStr) || StringUtils.isBlank(type)) {
            logger.error(CODE + ".saveShoppingSkuCode", "goodsBeanStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        List<GoodsBean> skuCodeList = JsonUtil.buildNormalBinder().getJsonToList(goodsBeanStr, GoodsBean.class);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveShoppingSkuCode.UserSession", "UserSession is null");
            return null;
        }
        List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<>();

        // Every line is built before anything is saved. If any SKU fails, the method returns an
        // error and nothing from this request is inserted, which differs from saveShoppingSkuCode.
        for (GoodsBean goodsBean : skuCodeList) {
            OcShoppingGoodsDomain ocShoppingGoodsDomain;
            try {
                ocShoppingGoodsDomain = ocShoppingServiceRepository
                    .createShoppingGoodsDomain(userSession, goodsBean, null, null);
            } catch (Exception e) {
                logger.error(CODE + ".newSaveShoppingSkuCode.ex", e);
                ocShoppingGoodsDomain = null;
            }
            // A null line, whether returned or produced by a caught exception, stops the whole
            // request.
            if (null == ocShoppingGoodsDomain) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品库存不足");
            }
            shoppingGoodsList.add(ocShoppingGoodsDomain);
        }
        // An empty parsed list reaches newSaveShoppingDomain, which rejects it.
        return newSaveShoppingDomain(request, shoppingGoodsList, type);
    }

    /**
     * Inserts all lines in one repository call with the given type; this path sends no Kafka
     * message.
     */
    private HtmlJsonReBean newSaveShoppingDomain(HttpServletRequest request,
            List<OcShoppingGoodsDomain> shoppingGoodsList, String type) {
        // An empty list gets the off-shelf or out-of-stock error instead of a call to the
        // repository.
        if (ListUtil.isEmpty(shoppingGoodsList)) {
            logger.error(CODE + ".newSaveShoppingDomain", "newSaveShoppingDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品已下架或库存不足");
        }
        HtmlJsonReBean htmlJsonReBean = ocShoppingServiceRepository.insertBatchShoppingGoods(shoppingGoodsList, type);

        return htmlJsonReBean;
    }
}
