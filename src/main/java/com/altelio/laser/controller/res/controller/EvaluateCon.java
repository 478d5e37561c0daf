/*
 * Serves JSON web endpoints under /web/res/evaluate for order evaluations at three levels: per
 * goods, per shop and per scope detail. Most handlers check the request parameter, stamp the
 * tenant code onto the domain object and hand it to ResEvaluateServiceRepository. Saves also stamp
 * the logged-in member taken from the session. Goods page queries pass through
 * resEvaluateGoodsList, which adds the author's avatar from UserServiceRepository, seller replies
 * from ResEvaluateReplyServiceRepository and an image list to each row. Blank ids and null domain
 * objects get an error bean or a null body without any repository call.
 */
package com.altelio.laser.controller.res.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateGoodsDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateGoodsReDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateReplyReDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateScopeDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateScopeReDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateShopDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateShopReDomain;
import com.altelio.laser.controller.facade.res.repository.ResEvaluateReplyServiceRepository;
import com.altelio.laser.controller.facade.res.repository.ResEvaluateServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 订单评价
 *
 */
@Controller
@RequestMapping(value = "/web/res/evaluate", name = "订单评价")
public class EvaluateCon extends SpringmvcController {
    /**
     * Prefix for log keys; each method appends its own name, e.g.
     * res.evaluate.con.saveEvaluateGoods.
     */
    private static String CODE = "res.evaluate.con";
	/**
	 * Receives every save, read, update, delete, state change and page query for goods, shop and
	 * scope evaluations.
	 */
	@Autowired
    private ResEvaluateServiceRepository resEvaluateServiceRepository;
    /**
     * Used only to read seller replies for goods evaluations, by evaluation code and tenant.
     */
    @Autowired
    private ResEvaluateReplyServiceRepository resEvaluateReplyServiceRepository;
    /**
     * Used only in resEvaluateGoodsList to find each author's avatar URL.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;

    /**
     * Supplies the fixed context name "evaluate" that the base controller asks for.
     */
    @Override
    protected String getContext() {
        return "evaluate";
    }

    /**
     * 增加订单商品评价
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveEvaluateGoods.json", name = "增加订单商品评价")
    @ResponseBody
    public HtmlJsonReBean saveEvaluateGoods(HttpServletRequest request, String paramStr) {
        // paramStr must be a JSON array of goods evaluations; a blank value is rejected before the
        // session is read.
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".saveEvaluateGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Saving needs a logged-in user, whose code and display name are written into each
        // evaluation.
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        String tenantCode = getTenantCode(request);
        String msg = null;
        // The whole array is parsed first and each element is then sent on its own, so one failure
        // does not stop the rest and this method does not roll back earlier saves.
        List<ResEvaluateGoodsDomain> evaluateGoodsDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, ResEvaluateGoodsDomain.class);
        for (ResEvaluateGoodsDomain resEvaluateGoodsDomain: evaluateGoodsDomainList) {
            // Tenant and member fields come from the request and session and overwrite whatever
            // the JSON held. Every new goods evaluation starts as shown.
            resEvaluateGoodsDomain.setTenantCode(tenantCode);
            resEvaluateGoodsDomain.setMemberBcode(userSession.getUserPcode());
            resEvaluateGoodsDomain.setMemberBname(userSession.showUserName());
            resEvaluateGoodsDomain.setEvaluateGoodsShow(true);
            HtmlJsonReBean hrb = resEvaluateServiceRepository.sendEvaluateGoods(resEvaluateGoodsDomain);
            if(!hrb.isSuccess()){
                // Failure messages are joined with a trailing comma: failures "A" then "B" give
                // "A,B,". A batch with no failure leaves msg null.
                msg = (msg == null ? "" : msg) + hrb.getMsg() + ",";
            }
        }
        // The reply carries "ok" only when no item failed; an empty array also yields "ok".
        if(msg == null){
            msg = "ok";
        }
        return new HtmlJsonReBean(msg);
    }

    /**
     * 根据订单商品评价id获取订单商品评价信息
     *
     * @param evaluateGoodsId
     * @return
     */
    @RequestMapping(value = "getEvaluateGoods.json", name = "获取订单商品评价信息")
    @ResponseBody
    public ResEvaluateGoodsReDomain getEvaluateGoods(HttpServletRequest request, String evaluateGoodsId) {
        // A blank id gives a null response body. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtils.isBlank(evaluateGoodsId)) {
            logger.error(CODE + ".getEvaluateGoods", "param is null");
            return null;
        }
        ResEvaluateGoodsReDomain goodsRe = resEvaluateServiceRepository.getEvaluateGoods(Integer.valueOf(evaluateGoodsId));
        //卖家回复
        Map<String, Object> param = new HashMap<>();
        // Replies are looked up by the evaluation's code, not its numeric id, within the caller's
        // tenant.
        param.put("evaluateGoodsCode", goodsRe.getEvaluateGoodsCode());
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<ResEvaluateReplyReDomain> replyRe = resEvaluateReplyServiceRepository.queryEvaluateReplyPage(param);
        List<ResEvaluateReplyReDomain> replyReList = replyRe.getList();
        // shopReply is replaced only when the reply page returned a list; otherwise it keeps the
        // value from the repository.
        if(replyReList != null){
            goodsRe.setShopReply(replyReList);
        }

        return goodsRe;
    }

    /**
     * 更新订单商品评价
     *
     * @param resEvaluateGoodsDomain
     * @return
     */
    @RequestMapping(value = "updateEvaluateGoods.json", name = "更新订单商品评价")
    @ResponseBody
    public HtmlJsonReBean updateEvaluateGoods(HttpServletRequest request, ResEvaluateGoodsDomain resEvaluateGoodsDomain) {
        if (null == resEvaluateGoodsDomain) {
            logger.error(CODE + ".updateEvaluateGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request and replaces any bound value.
        resEvaluateGoodsDomain.setTenantCode(getTenantCode(request));
        return resEvaluateServiceRepository.updateEvaluateGoods(resEvaluateGoodsDomain);
    }

    /**
     * 删除订单商品评价
     *
     * @param evaluateGoodsId
     * @return
     */
    @RequestMapping(value = "deleteEvaluateGoods.json", name = "删除订单商品评价")
    @ResponseBody
    public HtmlJsonReBean deleteEvaluateGoods(String evaluateGoodsId) {
        if (StringUtils.isBlank(evaluateGoodsId)) {
            logger.error(CODE + ".deleteEvaluateGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Delete goes straight to the repository by numeric id.
        return resEvaluateServiceRepository.deleteEvaluateGoods(Integer.valueOf(evaluateGoodsId));
    }

    /**
     * 查询订单商品评价分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryEvaluateGoodsPage.json", name = "查询订单商品评价分页列表")
    @ResponseBody
    public SupQueryResult<ResEvaluateGoodsReDomain> queryEvaluateGoodsPage(HttpServletRequest request) {
        // assemMapParam builds the filter from request parameters. The order and fuzzy flags are
        // added only when it returned a map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<ResEvaluateGoodsReDomain> result = resEvaluateServiceRepository.queryEvaluateGoodsPage(param);
        // Each row on the page is then enriched by resEvaluateGoodsList before the page is
        // returned.
        return resEvaluateGoodsList(request,result);
    }

    /**
     * 查询显示的订单商品评价分页列表
     *
     * @return
     */
    @RequestMapping(value = "queryEvaluateGoodsPagetrue.json", name = "查询显示订单商品评价分页列表")
    @ResponseBody
    public SupQueryResult<ResEvaluateGoodsReDomain> queryEvaluateGoodsPagetrue(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Limits the page to evaluations flagged as shown. saveEvaluateGoods sets that flag to
        // true on every new item, and updateGoodsShow changes it.
        param.put("evaluateGoodsShow", true);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<ResEvaluateGoodsReDomain> result = resEvaluateServiceRepository.queryEvaluateGoodsPage(param);
        return resEvaluateGoodsList(request,result);
    }

    /**
     * Decorates a page of goods evaluations in place and returns the same result object. For each
     * row it fetches the author by memberBcode for the avatar URL, queries seller replies by
     * evaluation code and tenant, and splits the comma-separated image string. Each row costs two
     * repository calls, so a page of 20 rows makes 40.
     */
    public SupQueryResult<ResEvaluateGoodsReDomain> resEvaluateGoodsList(HttpServletRequest request, SupQueryResult<ResEvaluateGoodsReDomain> result){
        List<ResEvaluateGoodsReDomain> list = result.getList();
        // An empty list skips all lookups; the list itself is dereferenced, so result.getList()
        // has to be non-null.
        if (!list.isEmpty()) {
            for (ResEvaluateGoodsReDomain resEvaluateGoodsReDomain : list) {
                UmUserReDomainBean user = userServiceRepository.getUserByCode(resEvaluateGoodsReDomain.getMemberBcode());
                // A user that is not found leaves userImgurl unset rather than failing the page.
                if (user != null){
                    String userImgurl = user.getUserImgurl();
                    resEvaluateGoodsReDomain.setUserImgurl(userImgurl);
                }

                //卖家回复
                Map<String, Object> map = new HashMap<>();
                map.put("evaluateGoodsCode", resEvaluateGoodsReDomain.getEvaluateGoodsCode());
                map.put("tenantCode", getTenantCode(request));
                SupQueryResult<ResEvaluateReplyReDomain> replyRe = resEvaluateReplyServiceRepository.queryEvaluateReplyPage(map);
                // Same reply lookup as getEvaluateGoods; a null list leaves shopReply untouched.
                List<ResEvaluateReplyReDomain> replyReList = replyRe.getList();
                if(replyReList != null){
                    resEvaluateGoodsReDomain.setShopReply(replyReList);
                }

                //图片集合
                String evaluateGoodsImgs = resEvaluateGoodsReDomain.getEvaluateGoodsImgs();
                if (evaluateGoodsImgs != null){
                    // E.g. "a.jpg,b.jpg" gives [a.jpg, b.jpg]. An empty string gives one empty
                    // entry, and a null string leaves the list unset. Arrays.asList returns a
                    // fixed-size list.
                    String[] imgs = evaluateGoodsImgs.split(",");
                    resEvaluateGoodsReDomain.setEvaluateGoodsImgsList(Arrays.asList(imgs));
                }
            }
        }
        return result;
    }

    /**
     * 更新订单商品评价状态
     *
     * @param evaluateGoodsId
     * @param dataState
     * @return
     */
    @RequestMapping(value = "updateEvaluateGoodsState.json", name = "更新订单商品评价状态")
    @ResponseBody
    public HtmlJsonReBean updateEvaluateGoodsState(String evaluateGoodsId, Integer dataState, Integer oldDataState) {
        // Only the id is checked; dataState and oldDataState are passed on as given, even when
        // null.
        if (StringUtils.isBlank(evaluateGoodsId)) {
            logger.error(CODE + ".updateEvaluateGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return resEvaluateServiceRepository.updateEvaluateGoodsState(Integer.valueOf(evaluateGoodsId), dataState, oldDataState);
    }

    /**
     * 更新商品评价显示状态
     *
     * @param evaluateGoodsId
     * @param show
     * @return
     */
    @RequestMapping(value = "updateGoodsShow.json", name = "更新商品评价显示状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsShow(String evaluateGoodsId, Boolean show) {
        // Both the id and the show flag are required here.
        if (StringUtils.isBlank(evaluateGoodsId) || null==show) {
            logger.error(CODE + ".updateGoodsShow", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return resEvaluateServiceRepository.updateGoodsShow(Integer.valueOf(evaluateGoodsId), show);
    }

    /**
     * 检查店铺/商品是否已评价
     *
     * @param orderCode
     * @param bgcode
     * @param type shop/goods
     * @return
     */
    @RequestMapping(value = "checkCanEvaluate.json", name = "检查店铺/商品是否已评价")
    @ResponseBody
    public HtmlJsonReBean checkCanEvaluate(String orderCode,String bgcode,String type) {
        // All three parameters must be non-blank.
        if (StringUtils.hasBlank(orderCode, bgcode, type)) {
            logger.error(CODE + ".checkCanEvaluate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // type passes when it occurs as text within "shop,goods", so "shop" and "goods" pass and
        // "order" fails.
        if(!("shop,goods").contains(type)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数有误");
        }
        return resEvaluateServiceRepository.checkCanEvaluate(orderCode, bgcode, type);
    }

    /**
     * 增加订单店铺评价
     *
     * @param resEvaluateShopDomain
     * @return
     */
    @RequestMapping(value = "saveEvaluateShop.json", name = "增加订单店铺评价")
    @ResponseBody
    public HtmlJsonReBean saveEvaluateShop(HttpServletRequest request, ResEvaluateShopDomain resEvaluateShopDomain, String paramStr) {
        // The shop evaluation is bound from request fields, while paramStr separately carries the
        // JSON array of scope details.
        if (null == resEvaluateShopDomain) {
            logger.error(CODE + ".saveEvaluateShop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As with goods evaluations, saving requires a session, and member, tenant and shown flag
        // are set from the server side.
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        resEvaluateShopDomain.setTenantCode(getTenantCode(request));
        resEvaluateShopDomain.setMemberBcode(userSession.getUserPcode());
        resEvaluateShopDomain.setMemberBname(userSession.showUserName());
        resEvaluateShopDomain.setEvaluateShopShow(true);
        //评价详情数组
        List<ResEvaluateScopeDomain> scopeDomainList = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, List.class);
        resEvaluateShopDomain.setEvaluateScopeList(scopeDomainList);
        return resEvaluateServiceRepository.saveEvaluateShop(resEvaluateShopDomain);
    }

    /**
     * 根据订单评价店铺id获取订单评价店铺信息
     *
     * @param evaluateShopId
     * @return
     */
    @RequestMapping(value = "getEvaluateShop.json", name = "获取订单评价店铺信息")
    @ResponseBody
    public ResEvaluateShopReDomain getEvaluateShop(String evaluateShopId) {
        // A blank id gives a null body instead of an error bean.
        if (StringUtils.isBlank(evaluateShopId)) {
            logger.error(CODE + ".getEvaluateShop", "param is null");
            return null;
        }
        return resEvaluateServiceRepository.getEvaluateShop(Integer.valueOf(evaluateShopId));
    }

    /**
     * 更新订单评价店铺
     *
     * @param resEvaluateShopDomain
     * @return
     */
    @RequestMapping(value = "updateEvaluateShop.json", name = "更新订单店铺评价")
    @ResponseBody
    public HtmlJsonReBean updateEvaluateShop(HttpServletRequest request, ResEvaluateShopDomain resEvaluateShopDomain) {
        if (null == resEvaluateShopDomain) {
            logger.error(CODE + ".updateEvaluateShop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is taken from the request and replaces any bound value.
        resEvaluateShopDomain.setTenantCode(getTenantCode(request));
        return resEvaluateServiceRepository.updateEvaluateShop(resEvaluateShopDomain);
    }

    /**
     * 删除订单评价店铺
     *
     * @param evaluateShopId
     * @return
     */
    @RequestMapping(value = "deleteEvaluateShop.json", name = "删除订单店铺评价")
    @ResponseBody
    public HtmlJsonReBean deleteEvaluateShop(String evaluateShopId) {
        if (StringUtils.isBlank(evaluateShopId)) {
            logger.error(CODE + ".deleteEvaluateShop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Delete goes straight to the repository by numeric id.
        return resEvaluateServiceRepository.deleteEvaluateShop(Integer.valueOf(evaluateShopId));
    }

    /**
     * 查询订单店铺评价分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryEvaluateShopPage.json", name = "查询订单店铺评价分页列表")
    @ResponseBody
    public SupQueryResult<ResEvaluateShopReDomain> queryEvaluateShopPage(HttpServletRequest request) {
        // Same filter building as the goods page, but the rows are returned without decoration.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return resEvaluateServiceRepository.queryEvaluateShopPage(param);
    }

    /**
     * 更新订单评价店铺状态
     *
     * @param evaluateShopId
     * @param dataState
     * @return
     */
    @RequestMapping(value = "updateEvaluateShopState.json", name = "更新订单评价店铺状态")
    @ResponseBody
    public HtmlJsonReBean updateEvaluateShopState(String evaluateShopId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(evaluateShopId)) {
            logger.error(CODE + ".updateEvaluateShopState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the id is checked; both state values are passed on as given.
        return resEvaluateServiceRepository.updateEvaluateShopState(Integer.valueOf(evaluateShopId), dataState, oldDataState);
    }

    /**
     * 更新订单评价店铺是否显示
     *
     * @param evaluateShopId
     * @param show
     * @return
     */
    @RequestMapping(value = "updateShopShow.json", name = "更新订单店铺评价是否显示")
    @ResponseBody
    public HtmlJsonReBean updateShopShow(String evaluateShopId, Boolean show) {
        // Unlike updateGoodsShow, a null show is not rejected here and reaches the repository.
        if (StringUtils.isBlank(evaluateShopId)) {
            logger.error(CODE + ".updateShopShow", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return resEvaluateServiceRepository.updateShopShow(Integer.valueOf(evaluateShopId), show);
    }

    /**
     * 根据订单获取店铺评价（按店铺拆分订单前提下使用）
     *
     * @param contractBillcode
     * @return
     */
    @RequestMapping(value = "getEvaluateShopByOrderCode.json", name = "根据订单获取店铺评价（按店铺拆分订单前提下使用）")
    @ResponseBody
    public ResEvaluateShopReDomain getEvaluateShopByOrderCode(String contractBillcode) {
        // Looks up by the order bill code rather than by id; a blank code gives a null body.
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error(CODE + ".getEvaluateShopByOrderCode", "param is null");
            return null;
        }
        return resEvaluateServiceRepository.getEvaluateShopByOrderCode(contractBillcode);
    }

    /**
     * 增加订单评价详细
     *
     * @param resEvaluateScopeDomain
     * @return
     */
    @RequestMapping(value = "saveEvaluateScope.json", name = "增加订单评价详细")
    @ResponseBody
    public HtmlJsonReBean saveEvaluateScope(HttpServletRequest request,ResEvaluateScopeDomain resEvaluateScopeDomain) {
        if (null == resEvaluateScopeDomain) {
            logger.error(CODE + ".saveEvaluateScope", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is taken from the request and replaces any bound value.
        resEvaluateScopeDomain.setTenantCode(getTenantCode(request));
        return resEvaluateServiceRepository.saveEvaluateScope(resEvaluateScopeDomain);
    }

    /**
     * 根据订单评价详细id获取订单评价详细信息
     *
     * @param evaluateScopeId
     * @return
     */
    @RequestMapping(value = "getEvaluateScope.json", name = "获取订单评价详细信息")
    @ResponseBody
    public ResEvaluateScopeReDomain getEvaluateScope(String evaluateScopeId) {
        // A blank id gives a null body. A non-numeric id throws NumberFormatException.
        if (StringUtils.isBlank(evaluateScopeId)) {
            logger.error(CODE + ".getEvaluateScope", "param is null");
            return null;
        }
        return resEvaluateServiceRepository.getEvaluateScope(Integer.valueOf(evaluateScopeId));
    }

    /**
     * 更新订单评价详细
     *
     * @param resEvaluateScopeDomain
     * @return
     */
    @RequestMapping(value = "updateEvaluateScope.json", name = "更新订单评价详细")
    @ResponseBody
    public HtmlJsonReBean updateEvaluateScope(HttpServletRequest request, ResEvaluateScopeDomain resEvaluateScopeDomain) {
        if (null == resEvaluateScopeDomain) {
            logger.error(CODE + ".updateEvaluateScope", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        resEvaluateScopeDomain.setTenantCode(getTenantCode(request));
        // The tenant code is stamped before the update is passed on.
        return resEvaluateServiceRepository.updateEvaluateScope(resEvaluateScopeDomain);
    }

    /**
     * 删除订单评价详细
     *
     * @param evaluateScopeId
     * @return
     */
    @RequestMapping(value = "deleteEvaluateScope.json", name = "删除订单评价详细")
    @ResponseBody
    public HtmlJsonReBean deleteEvaluateScope(String evaluateScopeId) {
        if (StringUtils.isBlank(evaluateScopeId)) {
            logger.error(CODE + ".deleteEvaluateScope", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Delete goes straight to the repository by numeric id.
        return resEvaluateServiceRepository.deleteEvaluateScope(Integer.valueOf(evaluateScopeId));
    }

    /**
     * 查询订单评价详细分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryEvaluateScopePage.json", name = "查询订单评价详细分页列表")
    @ResponseBody
    public SupQueryResult<ResEvaluateScopeReDomain> queryEvaluateScopePage(HttpServletRequest request) {
        // Scope rows are queried with the same order and fuzzy flags and returned as the
        // repository gives them.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return resEvaluateServiceRepository.queryEvaluateScopePage(param);
    }

    /**
     * 更新订单评价详细状态
     *
     * @param evaluateScopeId
     * @param dataState
     * @return
     */
    @RequestMapping(value = "updateEvaluateScopeState.json", name = "更新订单评价详细状态")
    @ResponseBody
    public HtmlJsonReBean updateEvaluateScopeState(String evaluateScopeId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(evaluateScopeId)) {
            logger.error(CODE + ".updateEvaluateScopeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the id is checked; both state values are passed on as given.
        return resEvaluateServiceRepository.updateEvaluateScopeState(Integer.valueOf(evaluateScopeId), dataState, oldDataState);
    }

    /**
     * 买家端查买家评论列表
     */
    @RequestMapping(value = "queryEvaluateGoodsPageByUser.json", name = "买家端评论列表")
    @ResponseBody
    public SupQueryResult<ResEvaluateGoodsReDomain> queryEvaluateGoodsPageByUser(HttpServletRequest request) {
        // Unlike the other page queries, the map is used without a null check and the flags are
        // always set.
        Map<String, Object> param = assemMapParam(request);
        // Adds a memberBcode filter from the user code of getUserInfo. The rows are returned
        // without the avatar, reply and image decoration.
        param.put("memberBcode",getUserInfo(request).getUserCode());
        param.put("order", true);
        param.put("fuzzy", true);
        return resEvaluateServiceRepository.queryEvaluateGoodsPage(param);
    }

    /**
     * 卖家端查评论列表
     */
    @RequestMapping(value = "queryEvaluateGoodsPageByMem.json", name = "卖家端评论列表")
    @ResponseBody
    public SupQueryResult<ResEvaluateGoodsReDomain> queryEvaluateGoodsPageByMem(HttpServletRequest request) {
        // The seller-side filter map comes from assemMapMemberParam. Its rows are likewise not
        // passed through resEvaluateGoodsList.
        Map<String, Object> param = assemMapMemberParam(request);
        param.put("order", true);
        param.put("fuzzy", true);
        return resEvaluateServiceRepository.queryEvaluateGoodsPage(param);
    }

    
}
