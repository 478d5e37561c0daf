/*
 * Serves the salesperson-side customer clue endpoints under /web/ct/custclueNa by checking each
 * request and then passing it to the methods inherited from CustclueCon. Save and update handlers
 * read a JSON string into a domain object and stamp it with the request's tenant code before
 * delegating. Query handlers build a parameter map from the request with assemMapParam and add the
 * "order" and "fuzzy" flags before querying. A failed check is logged under the CODE prefix and
 * returns an error bean, an empty SupQueryResult, or null, depending on the endpoint.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistReDomain;
import com.altelio.laser.controller.facade.msc.domain.MscMschannelReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 客户线索标准业务员端 Controller
 *
 */
@Controller
@RequestMapping(value = "/web/ct/custclueNa", name = "客户线索标准业务员端")
public class CustclueNaCon extends CustclueCon{

    /**
     * 日志代码前缀.
     */
    private static final String CODE = "ct.custclueNa.con";

    /**
     * 添加客户线索信息
     *
     * @param request
     * @param ctCustclueStr
     * @return
     */
    @RequestMapping(value = "saveCustclue.json", name = "增加客户线索")
    @ResponseBody
    public HtmlJsonReBean saveCustclueNa(HttpServletRequest request, String ctCustclueStr) {
        // The session is looked up first because the inherited saveCustclue needs it alongside the
        // domain object.
        UserSession userSession = getUserSession(request);
        // A missing session and a blank JSON string get the same ERRORCODE bean with message
        // "null", so the caller cannot tell the two apart.
        if(EmptyUtil.isEmpty(userSession)|| StringUtils.isBlank(ctCustclueStr)){
            this.logger.error(CODE + ".saveCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        CtCustclueDomain ctCustclueDomain = JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
        // The tenant code comes from the request and replaces any tenantCode that was in the JSON,
        // because the setter runs after parsing.
        ctCustclueDomain.setTenantCode(this.getTenantCode(request));
        return saveCustclue(userSession,ctCustclueDomain);
    }

    /**
     * 获取客户线索信息
     * @param custclueId
     * @return
     */
    @RequestMapping(value = "getCustclue.json", name = "获取客户线索信息")
    @ResponseBody
    public CtCustclueReDomain getCustclueNa(Integer custclueId){
        // On a missing id this endpoint returns null instead of an error bean, unlike the mutating
        // endpoints.
        if(StringUtils.isBlank(custclueId)){
            this.logger.error(CODE + ".getCustclue", "param is null");
            return null;
        }
        return getCustclue(custclueId);
    }

    /**
     * 修改客户线索信息
     * @param request
     * @param ctCustclueStr
     * @return
     */
    @RequestMapping(value = "updateCustclue.json", name = "更新客户线索")
    @ResponseBody
    public HtmlJsonReBean updateCustclueNa(HttpServletRequest request, String ctCustclueStr){
        // No session is needed here; the inherited updateCustclue gets the raw request and does
        // whatever session work it needs.
        if(StringUtils.isBlank(ctCustclueStr)){
            this.logger.error(CODE + ".updateCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        CtCustclueDomain ctCustclueDomain = JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
        ctCustclueDomain.setTenantCode(this.getTenantCode(request));
        return updateCustclue(ctCustclueDomain,request);
    }

    /**
     * 删除客户线索信息
     * @param custclueId
     * @return
     */
    @RequestMapping(value = "deleteCustclue.json", name = "删除客户线索")
    @ResponseBody
    public HtmlJsonReBean deleteCustclueNa(Integer custclueId){
        // The id is only checked for presence; whether the clue exists is left to the inherited
        // deleteCustclue.
        if(StringUtils.isBlank(custclueId)){
            this.logger.error(CODE + ".deleteCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return deleteCustclue(custclueId);
    }

    /**
     * 带条件分页查询客户线索列表
     * @return
     */
    @RequestMapping(value = "queryCustcluePage.json", name = "查询客户线索分页列表")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCustcluePageNa(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // Both the session and its userPcode are required, although userPcode is not put into the
        // query map; on failure the caller gets an empty result, not null.
        if(EmptyUtil.isEmpty(userSession)||StringUtils.isBlank(userSession.getUserPcode())){
            this.logger.error(CODE + ".queryCustcluePage", "session or userPcode is null");
            return new SupQueryResult<>();
        }
        // The flags are added only when assemMapParam returns a map; a null map is still passed on
        // to queryCustcluePage.
        Map<String, Object> param=this.assemMapParam(request);
        if(null!=param){
            //排序要加order
            param.put("order",true);
            //模糊搜索要加fuzzy=true
            param.put("fuzzy",true);
        }
        return queryCustcluePage(param);
    }

    /**
     * 更新客户线索状态
     * @param custclueId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateCustclueState.json", name = "更新客户线索状态")
    @ResponseBody
    public HtmlJsonReBean updateCustclueStateNa(String custclueId, Integer dataState, Integer oldDataState){
        // custclueId is a String here while the other endpoints take an Integer; all three values
        // must be present before the inherited state update runs.
        if(StringUtils.isBlank(custclueId) || StringUtils.isBlank(dataState) || StringUtils.isBlank(oldDataState)){
            this.logger.error(CODE + ".updateCustclueState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return updateCustclueState(custclueId,dataState,oldDataState);
    }

    /**
     * 添加线索跟踪流水信息
     * @param request
     * @param ctCustcluelistStr
     * @return
     */
    @RequestMapping(value = "saveCustcluelist.json", name = "增加线索跟踪流水")
    @ResponseBody
    public HtmlJsonReBean saveCustcluelistNa(HttpServletRequest request, String ctCustcluelistStr) {
        // Follows the same order as saveCustclueNa: check the session and JSON, parse, set the
        // tenant from the request, then delegate with the session.
        UserSession userSession = getUserSession(request);
        if(EmptyUtil.isEmpty(userSession)|| StringUtils.isBlank(ctCustcluelistStr)){
            this.logger.error(CODE + ".saveCustcluelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        CtCustcluelistDomain ctCustcluelistDomain = JsonUtil.buildNormalBinder().getJsonToObject(ctCustcluelistStr, CtCustcluelistDomain.class);
        ctCustcluelistDomain.setTenantCode(this.getTenantCode(request));
        return saveCustcluelist(userSession,ctCustcluelistDomain);
    }

    /**
     * 带条件分页查询线索跟踪流水列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustcluelistPage.json", name = "查询线索跟踪流水分页列表")
    @ResponseBody
    public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPageNa(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // This endpoint checks for the session's tenantCode, whereas queryCustcluePageNa checks
        // for userPcode.
        if(EmptyUtil.isEmpty(userSession)||StringUtils.isBlank(userSession.getTenantCode())){
            this.logger.error(CODE + ".queryCustcluelistPage", "session or tenantCode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param=this.assemMapParam(request);
        if(null!=param){
            //排序要加order
            param.put("order",true);
            //模糊搜索要加fuzzy=true
            param.put("fuzzy",true);
        }
        return queryCustcluelistPage(param);
    }

    /**
     * 获取大区小区列表信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMschannelPage.json", name = "查询大区小区分页列表")
    @ResponseBody
    public SupQueryResult<MscMschannelReDomain> queryMschannelPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // The session must have both tenantCode and userPcode, but only tenantCode is added to the
        // query below.
        if(null==getUserSession(request)||StringUtils.isBlank(userSession.getTenantCode())|| StringUtils.isBlank(userSession.getUserPcode())){
            this.logger.error(CODE + ".queryMschannelPage", "UserSession is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param=this.assemMapParam(request);
        if(null!=param){
            //排序要加order
            param.put("order",true);
            //模糊搜索要加fuzzy=true
            param.put("fuzzy",true);
            // Because this put runs after assemMapParam, the session tenant replaces any
            // tenantCode sent in the request, so the channel list stays within the caller's
            // tenant.
            param.put("tenantCode",userSession.getTenantCode());
        }
        return queryMschannelPage(param);
    }

    /**
     * Lists dealer users for the session's tenant; unlike the other queries, an empty parameter
     * map stops the request instead of being passed on.
     */
    @RequestMapping(value = "queryUserPage.json", name = "查询经销商分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserPageSa(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getTenantCode())) {
            this.logger.error(CODE + ".queryUserPage", "UserSession or tenantCode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = this.assemMapParam(request);
        // An empty or null map returns an empty result here, so the put calls below never run on a
        // null map.
        if (MapUtil.isEmpty(param)) {
            this.logger.error(CODE + ".queryUserPage", "UserSession or tenantCode is null");
            return new SupQueryResult<>();
        }
        //排序要加order
        param.put("order", true);
        //模糊搜索要加fuzzy=true
        param.put("fuzzy", true);
        // The tenant and the fixed "dealer" quality replace any values from the request, so only
        // dealer users of the session's tenant are listed.
        param.put("tenantCode", userSession.getTenantCode());
        param.put("userinfoQuality","dealer");
        return queryUserInfoMschannelPage(param);
    }
}
