/*
 * Exposes the promotion endpoints under /web/pm/promotion and hands each request to the injected
 * PmPromotionServiceRepository, returning its result to the caller as JSON. The save, update and
 * order-calculation handlers parse the paramStr JSON into a domain object and require a user
 * session. The save and update handlers also stamp the parsed object with the tenant code and the
 * session's member fields before delegating. Most handlers check one parameter first and log under
 * the CODE prefix when it is missing. The repository is the only state they share.
 */
package com.altelio.laser.controller.promotion.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionCalcListDomain;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionDomain;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionReDomain;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pm/promotion", name = "营销服务")
public class PromotionCon extends SpringmvcController {

    /**
     * Prefix for the logger keys, so a failure in savePromotion is logged as
     * "pm.promotion.con.savePromotion".
     */
    private static String CODE = "pm.promotion.con";

    /**
     * Every handler delegates its real work to this repository. The controller only checks input
     * and fills in identity fields.
     */
    @Autowired
    private PmPromotionServiceRepository pmPromotionServiceRepository;

    @Override
    protected String getContext() {
        return "promotion";
    }

    /**
     * 增加营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "savePromotion.json", name = "增加营销服务")
    @ResponseBody
    public HtmlJsonReBean savePromotion(HttpServletRequest request, String paramStr) {
        // The parameter check runs before the session lookup, so a request with no payload fails
        // without touching the session. Either failure returns ERRORCODE with the message "null".
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".savePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        // The member code and name come only from the session, so a missing session stops the
        // request here instead of saving a promotion without an owner.
        if (null == userSession) {
            logger.error(CODE + ".savePromotion", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON is bound to PmPromotionDomain. The three setters below then overwrite any
        // tenant code, member code or member name the client sent, so those values always come
        // from the request and the session.
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(userSession.getUserPcode());
        promotionDomain.setMemberName(userSession.getUserName());
        return pmPromotionServiceRepository.savePromotion(promotionDomain);
    }

    /**
     * 获取营销服务信息
     *
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "getPromotion.json", name = "获取营销服务信息")
    @ResponseBody
    public PmPromotionReDomain getPromotion(Integer promotionId) {
        // On a failed check this handler returns null rather than an error bean, so the client
        // receives an empty body.
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".getPromotion", "param is null");
            return null;
        }
        return pmPromotionServiceRepository.getPromotion(promotionId);
    }

    /**
     * 更新营销服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updatePromotion.json", name = "更新营销服务")
    @ResponseBody
    public HtmlJsonReBean updatePromotion(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updatePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updatePromotion", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Parsing and identity stamping are the same as in savePromotion; only the repository call
        // differs.
        PmPromotionDomain promotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionDomain.class);
        promotionDomain.setTenantCode(getTenantCode(request));
        promotionDomain.setMemberCode(userSession.getUserPcode());
        promotionDomain.setMemberName(userSession.getUserName());
        return pmPromotionServiceRepository.updatePromotion(promotionDomain);
    }

    /**
     * 删除营销服务
     *
     * @param promotionId
     * @return
     */
    @RequestMapping(value = "deletePromotion.json", name = "删除营销服务")
    @ResponseBody
    public HtmlJsonReBean deletePromotion(Integer promotionId) {
        // Unlike getPromotion, a missing id here produces an ERRORCODE bean.
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".deletePromotion", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionServiceRepository.deletePromotion(promotionId);
    }

    /**
     * 查询营销服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPromotionPage.json", name = "查询营销服务分页列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(HttpServletRequest request) {
        // The map is built from the request parameters. The "order" and "fuzzy" flags are added
        // only when the map exists, and a null map is passed to the repository as is.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pmPromotionServiceRepository.queryPromotionPage(param);
    }

    /**
     * 更新营销服务状态
     *
     * @param promotionId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updatePromotionState.json", name = "更新营销服务状态")
    @ResponseBody
    public HtmlJsonReBean updatePromotionState(String promotionId, Integer dataState, Integer oldDataState) {
        // promotionId arrives as a String and is converted with Integer.valueOf after the blank
        // check. A non-numeric value such as "12a" throws NumberFormatException. dataState and
        // oldDataState go through without any check.
        if (StringUtils.isBlank(promotionId)) {
            logger.error(CODE + ".updatePromotionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pmPromotionServiceRepository.updatePromotionState(Integer.valueOf(promotionId), dataState, oldDataState);
    }

    /**
     * 获取营销信息列表
     *
     * @param request
     * @param goodsCode
     * @param userCode
     * @param terminalType
     * @return
     */
    @RequestMapping(value = "queryPromotionListByGoodsCode.json", name = "获取营销信息列表")
    @ResponseBody
    public SupQueryResult<PmPromotionReDomain> queryPromotionListByGoodsCode(HttpServletRequest request, String goodsCode, String userCode, Integer terminalType) {
        // A blank goodsCode is only logged and the lookup still runs. The repository receives the
        // tenant code and the OAuth environment code taken from the request.
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".queryPromotionListByGoodsCode", "param is null");
        }
        return pmPromotionServiceRepository.checkPromotionListByGoodsCode(getTenantCode(request), goodsCode, userCode, getOauthEnvCode(request));
    }

    /**
     * 下订单时计算营销数值
     *
     * @param request
     * @param paramStr
     * @param contractBillCode
     * @return
     */
    @RequestMapping(value = "calcPromotionByOrder.json", name = "下订单时计算营销数值")
    @ResponseBody
    public HtmlJsonReBean calcPromotionByOrder(HttpServletRequest request, String paramStr, String contractBillCode) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".calcPromotionByOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".calcPromotionByOrder", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON is a wrapper object, and only its promotionCalcList reaches the repository.
        // contractBillCode is passed unchecked, and the user is identified by the session's
        // getUserCode, whereas save and update use getUserPcode.
        PmPromotionCalcListDomain pmPromotionCalcDomain = (PmPromotionCalcListDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, PmPromotionCalcListDomain.class);
        return pmPromotionServiceRepository.calcPromotionByOrder(pmPromotionCalcDomain.getPromotionCalcList(), contractBillCode, getTenantCode(request), userSession.getUserCode(), getOauthEnvCode(request));
    }

    /**
     * 订单完成后的营销
     *
     * @param request
     * @param contractBillCode
     * @param userCode
     * @return
     */
    @RequestMapping(value = "promotionByFinishOrder.json", name = "订单完成后的营销")
    @ResponseBody
    public HtmlJsonReBean promotionByFinishOrder(HttpServletRequest request, String contractBillCode, String userCode) {
        // A blank userCode is only logged and the call still proceeds. The user code here comes
        // from a request parameter, not from a session, and contractBillCode is not checked.
        if (StringUtils.isBlank(userCode)) {
            logger.error(CODE + ".promotionByFinishOrder", "param is null");
        }
        return pmPromotionServiceRepository.promotionByFinishOrder(contractBillCode, getTenantCode(request), userCode);
    }

}
