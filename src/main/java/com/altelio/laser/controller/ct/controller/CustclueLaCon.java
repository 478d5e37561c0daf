/*
 * Exposes HTTP endpoints under /web/ct/custclueLa for region-level salespeople working on customer
 * clues and their follow-up records. Each handler checks the session or the required input, builds
 * a domain object from a JSON string or a parameter map from the request (via the inherited
 * assemMapParam), stamps the tenant code or query flags, and hands off to the matching inherited
 * CustclueCon method. The exception is payoutToSAreaLa, which loads each listed clue through the
 * repository, moves it to a new channel, clears its member fields and passes it to
 * doDistributionRegion one at a time. It collects the IDs that fail as it goes.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueReDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistDomain;
import com.altelio.laser.controller.facade.ct.domain.CtCustcluelistReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustclueServiceRepository;
import com.altelio.laser.controller.facade.msc.domain.MscMschannelReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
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

@Controller
@RequestMapping(value = "/web/ct/custclueLa", name = "客户线索大区业务员端")
public class CustclueLaCon extends CustclueCon {

    /**
     * Used directly only by payoutToSAreaLa, to load each clue by ID before it is reassigned.
     */
    @Autowired
    private CtCustclueServiceRepository ctCustclueServiceRepository;

    /**
     * Prefix for log keys; each handler appends its own method name, e.g.
     * "ct.custclueLa.con.saveCustclue".
     */
    private static final String CODE = "ct.custclueLa.con";

    private static final String LA_MTYPE = "4";//大区

    /**
     * 新建择客户线索信息
     */
    @RequestMapping(value = "saveCustclue.json", name = "增加客户线索")
    @ResponseBody
    public HtmlJsonReBean saveCustclueLa(HttpServletRequest request, String ctCustclueStr) {
        UserSession userSession = getUserSession(request);
        // With no session or a blank body, nothing is parsed and the client gets an error bean
        // whose message is the text "null".
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustclueStr)) {
            this.logger.error(CODE + ".saveCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The tenant code is set from the request after binding, so it overrides any tenantCode in
        // the client's JSON.
        CtCustclueDomain ctCustclueDomain = (CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
        ctCustclueDomain.setTenantCode(getTenantCode(request));
        // The session is passed on so the inherited save can use the caller's identity.
        return saveCustclue(userSession, ctCustclueDomain);
    }

    /**
     * 通过主键查询客户线索信息
     */
    @RequestMapping(value = "getCustclue.json", name = "获取客户线索信息")
    @ResponseBody
    public CtCustclueReDomain getCustclueLa(Integer custclueId) {
        // On a missing ID this handler returns null instead of an error bean, so the response body
        // is empty.
        if (StringUtils.isBlank(custclueId)) {
            this.logger.error(CODE + ".getCustclue", "param is null");
            return null;
        }
        return getCustclue(custclueId);
    }

    /**
     * 通过主键修改客户线索信息
     */
    @RequestMapping(value = "updateCustclue.json", name = "更新客户线索")
    @ResponseBody
    public HtmlJsonReBean updateCustclueLa(HttpServletRequest request, String ctCustclueStr) {
        // Unlike save, update does not check the session here; the request itself is passed on to
        // the inherited updateCustclue.
        if (StringUtils.isBlank(ctCustclueStr)) {
            this.logger.error(CODE + ".updateCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        CtCustclueDomain ctCustclueDomain = (CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
        ctCustclueDomain.setTenantCode(getTenantCode(request));
        return updateCustclue(ctCustclueDomain, request);
    }

    /**
     * 通过主键删除客户线索信息
     */
    @RequestMapping(value = "deleteCustclue.json", name = "删除客户线索")
    @ResponseBody
    public HtmlJsonReBean deleteCustclueLa(Integer custclueId) {
        if (StringUtils.isBlank(custclueId)) {
            this.logger.error(CODE + ".deleteCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return deleteCustclue(custclueId);
    }

    /**
     * 查询客户线索信息数据列表
     */
    @RequestMapping(value = "queryCustcluePage.json", name = "查询客户线索分页列表")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCustcluePageLa(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);

        // The list needs the caller's userPcode; without it the client gets an empty result
        // instead of an error bean.
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryCustcluePage", "session or userPcode is null");
            return new SupQueryResult<CtCustclueReDomain>();
        }
        Map<String, Object> param = assemMapParam(request);// 对组装参数进行封装

        // 封装查询条件
        if (null != param) {
            // Sets the ordering and fuzzy-match flags that the paged query reads from the same map
            // as the filters.
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return queryCustcluePage(param);
    }

    /**
     * 更新客户线索系统状态
     */
    @RequestMapping(value = "updateCustclueState.json", name = "更新客户线索状态")
    @ResponseBody
    public HtmlJsonReBean updateCustclueStateLa(String custclueId, Integer dataState, Integer oldDataState) {
        // Here the clue ID arrives as a String while the other handlers take an Integer; dataState
        // and oldDataState go through unchecked.
        if (StringUtils.isBlank(custclueId)) {
            this.logger.error(CODE + ".updateCustclueState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateCustclueState(custclueId, dataState, oldDataState);
    }

    /**
     * 查询大区小区分页列表
     */
    @RequestMapping(value = "queryMschannelPage.json", name = "查询大区小区分页列表")
    @ResponseBody
    public SupQueryResult<MscMschannelReDomain> queryMschannelPageLa(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);

        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryMschannelPage", "UserSession or userPcode is null");
            return new SupQueryResult<MscMschannelReDomain>();
        }
        Map<String, Object> param = assemMapParam(request);// 对组装参数进行封装
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // The tenant code comes from the session, overriding any tenantCode request parameter.
            param.put("tenantCode", userSession.getTenantCode());//租户号
        }
        return queryMschannelPage(param);
    }

    /**
     * 保存跟踪流水
     */
    @RequestMapping(value = "saveCustcluelist.json", name = "增加线索跟踪流水")
    @ResponseBody
    public HtmlJsonReBean saveCustcluelistLa(HttpServletRequest request, String ctCustcluelistStr) {
        UserSession userSession = getUserSession(request);
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustcluelistStr)) {
            this.logger.error(CODE + ".saveCustcluelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CtCustcluelistDomain ctCustcluelistDomain = (CtCustcluelistDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustcluelistStr, CtCustcluelistDomain.class);
        ctCustcluelistDomain.setTenantCode(getTenantCode(request));
        // Every follow-up record saved through this endpoint gets type LA_MTYPE, whatever the JSON
        // held.
        ctCustcluelistDomain.setCustcluelistMtype(LA_MTYPE);
        return saveCustcluelist(userSession, ctCustcluelistDomain);
    }

    /**
     * 查询线索跟踪流水分页列表
     */
    @RequestMapping(value = "queryCustcluelistPage.json", name = "查询线索跟踪流水分页列表")
    @ResponseBody
    public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPageLa(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // This list checks tenantCode rather than userPcode, and the tenant is not added to the
        // query map.
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
            this.logger.error(CODE + ".queryCustcluelistPage", "session or tenantCode is null");
            return new SupQueryResult<CtCustcluelistReDomain>();
        }
        Map<String, Object> param = assemMapParam(request);// 对组装参数进行封装
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryCustcluelistPage(param);
    }

    /**
     * 线索派发至小区(修改所属小区)
     *
     */
    @RequestMapping(value = "payoutToSArea.json", name = "派发小区")
    @ResponseBody
    public HtmlJsonReBean payoutToSAreaLa(HttpServletRequest request) {
        Map<String, Object> parma = assemMapParam(request);// 对组装参数进行封装
        // All three of custclueIds, mschannelCode and mschannelName must be present; otherwise
        // control falls through to the error at the end.
        if (!MapUtil.isEmpty(parma) && !EmptyUtil.isEmpty(parma.get("custclueIds")) &&
                !EmptyUtil.isEmpty(parma.get("mschannelCode")) && !EmptyUtil.isEmpty(parma.get("mschannelName"))) {
            HtmlJsonReBean htmlJsonReBean = null;
            // Collects the failing IDs, e.g. "12,18" after clues 12 and 18 fail.
            String errorStr = "";//用于失败客户线索ID拼接，用逗号做分割
            // For example, "12,15" splits into ["12","15"]. Each part goes through
            // Integer.parseInt, so a non-numeric or space-padded part such as " 15" throws
            // NumberFormatException out of the handler.
            String[] custclueIds = parma.get("custclueIds").toString().split(",");//客户线索ID
            CtCustclueReDomain custclue = null;
            for (int i = 0; i < custclueIds.length; i++) {
                custclue = ctCustclueServiceRepository.getCustclue(Integer.parseInt(custclueIds[i]));
                // A missing clue stops the whole loop with an error, but clues earlier in the list
                // have already been redistributed and stay that way.
                if (EmptyUtil.isEmpty(custclue)) {
                    logger.error(CODE + ".doDistributionRegion", "param is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "custclue is null");
                }
                custclue.setMschannelCode(String.valueOf(parma.get("mschannelCode")));
                custclue.setMschannelName(String.valueOf(parma.get("mschannelName")));
                // Clearing all member fields removes any earlier member assignment, so the clue
                // carries only the new channel.
                custclue.setMemberPcode(null);
                custclue.setMemberPname(null);
                custclue.setMemberUname(null);
                custclue.setMemberUcode(null);
                custclue.setMemberCode(null);
                custclue.setMemberName(null);
                // The data state is set to 2 before the clue is handed to doDistributionRegion.
                custclue.setDataState(2);
                htmlJsonReBean = doDistributionRegion(custclue);
                // A null or unsuccessful result only records the ID; the loop goes on with the
                // remaining clues.
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    if (StringUtils.isNotBlank(errorStr)) {
                        errorStr += ",";
                    }
                    errorStr += custclueIds[i];
                }
            }
            // If any ID failed, the response is built from the joined ID string. Otherwise the
            // result of the last clue is returned, which is never null here because the split
            // yields at least one element.
            if (StringUtils.isNotBlank(errorStr)) {
                return new HtmlJsonReBean(errorStr);
            }
            return htmlJsonReBean;
        }
        logger.error(CODE + ".payoutToSAreaLa", "param is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }

    /**
     * 查询经销商分页列表
     *
     */
    @RequestMapping(value = "queryUserPage.json", name = "查询经销商分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserPageSa(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);

        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getTenantCode())) {
            this.logger.error(CODE + ".queryUserPage", "UserSession or tenantCode is null");
            return new SupQueryResult<UmUserinfoReDomainBean>();
        }
        Map<String, Object> param = assemMapParam(request);// 对组装参数进行封装
        // An empty parameter map gives an empty result, logged with the same message as the
        // session check.
        if (MapUtil.isEmpty(param)) {
            this.logger.error(CODE + ".queryUserPage", "UserSession or tenantCode is null");
            return new SupQueryResult<UmUserinfoReDomainBean>();
        }
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", userSession.getTenantCode());
        // Limits the user query to entries whose userinfoQuality is "dealer".
        param.put("userinfoQuality", "dealer");
        return queryUserInfoMschannelPage(param);

    }

    /**
     * 查询上级为memberPcode的用户分页列表
     *
     */
    @RequestMapping(value = "queryUserInfoParentPage.json", name = "查询店长分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoParentPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
            this.logger.error(CODE + ".queryUserInfoParentPage", "UserSession or tenantCode is null");
            return new SupQueryResult<UmUserinfoReDomainBean>();
        }
        Map<String, Object> queryParmam = assemMapParam(request);// 对组装参数进行封装
        // Without memberPcode there is no parent to filter on, so an empty result is returned.
        if (MapUtil.isEmpty(queryParmam) || EmptyUtil.isEmpty(queryParmam.get("memberPcode"))) {
            this.logger.error(CODE + ".queryUserInfoParentPage", "queryParmam or memberPcode is null");
            return new SupQueryResult<UmUserinfoReDomainBean>();
        }
        queryParmam.put("order", true);
        queryParmam.put("fuzzy", true);
        queryParmam.put("tenantCode", userSession.getTenantCode());
        // memberPcode is copied into userinfoParentCode, the key the parent-page query filters on;
        // memberPcode also stays in the map.
        queryParmam.put("userinfoParentCode", queryParmam.get("memberPcode"));
        return queryUserInfoParentPage(queryParmam);
    }

}
