/*
 * Spring MVC controller serving the JSON endpoints under /web/ct/custclueReg for customer clues,
 * their follow-up records, channel lookups and customer relations. Most endpoints turn the request
 * into a parameter map with the inherited assemMapParam, add the order and fuzzy flags, and hand
 * it to a CustclueCon helper or to one of the two injected repositories. Several endpoints first
 * require a session and return an empty result without one. doDistribution loads each listed clue,
 * moves it to one channel, clears its member fields and saves each clue on its own.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustclueServiceRepository;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.msc.domain.MscMschannelReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 管理端线索跟进Controller
 */
@Controller
@RequestMapping(value = "/web/ct/custclueReg", name = "管理端大区")
public class CustclueRegionCon extends CustclueCon {

    /**
     * Serves the user-list and user-detail endpoints; the other endpoints go through the inherited
     * helpers instead.
     */
    @Autowired
    private CtCustrelServiceRepository ctCustrelServiceRepository;
    /**
     * Used only by doDistribution, to load each clue by numeric id before it is changed and saved.
     */
    @Autowired
    private CtCustclueServiceRepository ctCustclueServiceRepository;
    /**
     * Prefix for the log keys, joined with the method name, e.g.
     * "ct.custclue.con.region.saveCustclue".
     */
    private static final String CODE = "ct.custclue.con.region";
    /**
     * Written onto every follow-up record saved through saveCustcluelist in this controller,
     * replacing whatever type the submitted JSON held.
     */
    private static final String REG_MTYPE = "0";

    /**
     * 查询线索跟服务中线索
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustcluePage.json", name = "查询线索列表")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCustcluePage(HttpServletRequest request){
        getUserSession(request);
        Map<String,Object> param=assemMapParam(request);
        // assemMapParam may return null; the flags are then skipped and null goes on to the
        // inherited query.
        if (null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Logs the final map after the flags are added, so the logged values match what the query
        // receives.
        logger.error("param=====" + JsonUtil.buildNonDefaultBinder().toJson(param));
        // Overload resolution picks the inherited Map-taking queryCustcluePage, so this does not
        // call the request-taking endpoint again.
        return queryCustcluePage(param);
    }

    /***
     * 查询小区信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMschannelArea.json", name = "查询小区")
    @ResponseBody
    public SupQueryResult<MscMschannelReDomain> queryMschannelArea(HttpServletRequest request,String userInfoGroup) {
        UserSession userSession = getUserSession(request);
        // With no session, or a session whose user pcode is blank, an empty result is returned and
        // no query runs.
        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryMschannelArea", "UserSession is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // The request argument userInfoGroup goes in under mschannelPcode and the session
            // user's pcode under memberMcode, so the inherited query filters on both.
            param.put("mschannelPcode",userInfoGroup);
            param.put("memberMcode",userSession.getUserPcode());
        }
        return queryMschannelPage(param);
    }

    /***
     * 查询派发小区
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMschannelVillage.json", name = "查询派发小区")
    @ResponseBody
    public SupQueryResult<MscMschannelReDomain> queryMschannelVillage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // This guard only blocks callers without a user pcode; unlike queryMschannelArea, nothing
        // from the session is added to the filter.
        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryMschannelVillage", "UserSession is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryMschannelPage(param);
    }

    /**
     * 派发给小区
     * @param request
     * @return
     */
    @RequestMapping(value = "doDistribution.json", name = "派发给小区")
    @ResponseBody
    public HtmlJsonReBean doDistribution(HttpServletRequest request){

        Map<String, Object> parma = assemMapParam(request);
        // All three of custclueIds, mschannelCode and mschannelName must be present, or nothing is
        // changed.
        if (MapUtil.isEmpty(parma) || EmptyUtil.isEmpty(parma.get("custclueIds")) || EmptyUtil.isEmpty(parma.get("mschannelCode")) || EmptyUtil.isEmpty(parma.get("mschannelName"))) {
            logger.error(CODE + ".payOutCustclueList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean=null;
        String errorStr="";
        // The ids are split on commas, e.g. "12,15" gives ["12","15"]; an entry such as " 15" or
        // "abc" makes Integer.parseInt throw NumberFormatException.
        String[] custclueIds=parma.get("custclueIds").toString().split(",");
        CtCustclueReDomain custclue=null;
        for (int i =0;i<custclueIds.length;i++){
            custclue = ctCustclueServiceRepository.getCustclue(Integer.parseInt(custclueIds[i]));
            // A missing clue ends the whole request at once; clues earlier in the list have
            // already been saved and stay changed.
            if (EmptyUtil.isEmpty(custclue)) {
                logger.error(CODE + ".doDistributionRegion", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "custclue is null");
            }
            custclue.setMschannelCode(String.valueOf(parma.get("mschannelCode")));
            custclue.setMschannelName(String.valueOf(parma.get("mschannelName")));
            // The six member fields are set to null so the clue keeps no member assignment once it
            // moves to the new channel, and dataState is set to 2 before saving.
            custclue.setMemberPcode(null);
            custclue.setMemberPname(null);
            custclue.setMemberUname(null);
            custclue.setMemberUcode(null);
            custclue.setMemberCode(null);
            custclue.setMemberName(null);
            custclue.setDataState(2);

            // Each clue is saved separately; a failed or null result does not stop the loop, the
            // id is recorded and the next clue is tried.
            htmlJsonReBean= doDistributionRegion(custclue);
            if (htmlJsonReBean==null||!htmlJsonReBean.isSuccess()){
                // Builds a comma-separated list of failed ids, e.g. if 12 and 20 fail, errorStr
                // goes "" then "12" then "12,20".
                if(StringUtils.isNotBlank(errorStr)){
                    errorStr=errorStr+",";
                }
                errorStr=errorStr+custclueIds[i];
            }
        }
        if(StringUtils.isNotBlank(errorStr)){
            // When any save failed, the response is built from the failed-id string alone, so the
            // caller sees which ids did not go through.
            return new HtmlJsonReBean(errorStr);
        }
        // With no failures the last clue's save result is returned; a value such as "," splits to
        // an empty array, the loop never runs, and null is returned.
        return htmlJsonReBean;


    }

    /**
     * 根据线索编码获取线索
     * @param custclueId
     * @return
     */
    @RequestMapping(value = "getCustclue.json", name = "线索详情查询")
    @ResponseBody
    public CtCustclueReDomain getCustcluee(Integer custclueId){
        // Without an id the endpoint returns null and does no lookup.
        if (StringUtils.isBlank(custclueId)) {
            logger.error(CODE + ".getCustclue", "param is null");
            return null;
        }
        return getCustclue(custclueId);
    }

    /**
     * 编辑线索
     * @param request
     * @param ctCustclueStr json格式的客户线索对象
     * @return
     */
    @RequestMapping(value = "updateCustclue.json", name = "线索详情编辑")
    @ResponseBody
    public HtmlJsonReBean updateCustclueRc(HttpServletRequest request,String ctCustclueStr){
        if (StringUtils.isBlank(ctCustclueStr)){
            logger.error(CODE+".updateCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code set next comes from the request, so any tenant in the submitted JSON is
        // replaced before the update.
        CtCustclueDomain ctCustclueDomain= (CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr,CtCustclueDomain.class);
        ctCustclueDomain.setTenantCode(getTenantCode(request));
        // The request is passed on so the inherited updateCustclue can read its own session
        // details.
        return updateCustclue(ctCustclueDomain,request);
    }

    /**
     * 查询跟进记录
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustcluelistPage.json", name = "线索跟进查询")
    @ResponseBody
    public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPage(HttpServletRequest request){
        UserSession session = getUserSession(request);
        // Follow-up records are only listed when the session has a tenant code; otherwise an empty
        // page is returned.
        if (EmptyUtil.isEmpty(session) || StringUtils.isBlank(session.getTenantCode())) {
            logger.error(CODE + ".queryCustcluelistPage", "session or tenantCode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryCustcluelistPage(param);
    }

    /**
     * 新增线索跟进记录
     * @param request
     * @param ctCustcluelistStr
     * @return
     */
    @RequestMapping(value = "saveCustcluelist.json", name = "线索跟进记录新增")
    @ResponseBody
    public HtmlJsonReBean saveCustcluelist(HttpServletRequest request,String ctCustcluelistStr){
        UserSession userSession = getUserSession(request);
        // A save needs both a session and a JSON body; either missing gives an error bean with
        // "null".
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustcluelistStr)){
            logger.error(CODE+".saveCustcluelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CtCustcluelistDomain ctCustcluelistDomain = (CtCustcluelistDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustcluelistStr,CtCustcluelistDomain.class);
        ctCustcluelistDomain.setTenantCode(getTenantCode(request));
        // Sets the type after parsing, so the client cannot pick a different record type.
        ctCustcluelistDomain.setCustcluelistMtype(REG_MTYPE);
        return saveCustcluelist(userSession,ctCustcluelistDomain);
    }

    /**
     * 新增线索
     * @param request
     * @param ctCustclueStr
     * @return
     */
    @RequestMapping(value = "saveCustclue.json", name = "增加客户线索")
    @ResponseBody
    public HtmlJsonReBean saveCustclue(HttpServletRequest request,String ctCustclueStr) {
        UserSession userSession=getUserSession(request);
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustclueStr)) {
            logger.error(CODE+".saveCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CtCustclueDomain ctCustclueDomain=(CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr,CtCustclueDomain.class);
        // As in the update endpoint, the tenant comes from the request and not from the JSON; the
        // session goes to the inherited save with the domain.
        ctCustclueDomain.setTenantCode(getTenantCode(request));
        return saveCustclue(userSession,ctCustclueDomain);

    }

    /***
     * 查询用户列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserInfoPage.json", name = "查询用户列表")
    @ResponseBody
    public SupQueryResult<CtCustrelReDomain> queryCustrelPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // The check uses the session's tenant code, but the filter added below uses its user
        // pcode.
        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getTenantCode())) {
            logger.error(CODE + ".queryUserInfoPage", "tenantCode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // memberMcode limits the relation list to the logged-in user's pcode.
            param.put("memberMcode",userSession.getUserPcode());
        }
        return ctCustrelServiceRepository.queryCustrelPage(param);
    }

    /***
     * 查询用户列表详情
     * @param request
     * @return
     */
    @RequestMapping(value = "getUserInfo.json", name = "查询用户列表详情")
    @ResponseBody
    public CtCustrelReDomain getCustrelByCodeByThree(HttpServletRequest request,String custrelCode) {
        if (StringUtils.isBlank(custrelCode)) {
            logger.error(CODE + ".getCustrelByCodeByThree", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        // The relation is looked up by the request's tenant code together with custrelCode, so the
        // same code under another tenant is not returned.
        return ctCustrelServiceRepository.getCustrelByCode(tenantCode, custrelCode);
    }
}
