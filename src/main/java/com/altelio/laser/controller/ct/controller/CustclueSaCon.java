/*
 * Serves the JSON endpoints for the small-area salesperson side of customer leads. Each handler
 * first checks the session or the required request values, then adds fixed query flags (order,
 * fuzzy) or tenant and user codes from the session, and hands the work to the inherited
 * CustclueCon methods. Lead and lead-tracking records arrive as JSON strings. They are bound to
 * domain objects and stamped with the request's tenant code before they are saved or updated. The
 * dispatch endpoint keeps its own loop: it checks each lead's existence, area and the target
 * member's charge area, reassigns passing leads one by one, and returns the ids that could not be
 * dispatched.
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
import com.altelio.laser.controller.facade.um.domain.UmUconfigReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UmUconfigServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 小区业务员 控制层
 */
@Controller
@RequestMapping(value = "/web/ct/custclueSa", name = "客户线索小区业务员端")
public class CustclueSaCon extends CustclueCon {

    /**
     * Used here only by payoutToEmpSa, to load each lead by its id before the area check.
     */
    @Autowired
    private CtCustclueServiceRepository ctCustclueServiceRepository;

    /**
     * Prefix for log keys; each error log appends the method name, e.g.
     * "ct.custclueSa.con.saveCustclue".
     */
    private static final String CODE = "ct.custclueSa.con";


    // 线索跟踪流水类型：小区业务员
    private static final String SA_MTYPE = "4";

    /**
     * Used only by payoutToEmpSa, to ask whether the target member is in charge of a lead's area.
     */
    @Autowired
    private UmUconfigServiceRepository umUconfigServiceRepository;

    /**
     * 增加客户线索
     *
     * @param request
     * @param ctCustclueStr
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "saveCustclue.json", name = "增加客户线索")
    public HtmlJsonReBean saveCustclueSa(HttpServletRequest request, String ctCustclueStr) {
        // Both a session and a non-blank JSON string are needed; otherwise nothing is parsed and
        // an error bean with message "null" is returned.
        UserSession userSession = super.getUserSession(request);
        if (!EmptyUtil.isEmpty(userSession) && !StringUtils.isBlank(ctCustclueStr)) {
            // The tenant code set next comes from the request, so it replaces any tenant code the
            // JSON carried.
            CtCustclueDomain ctCustclueDomain = (CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
            ctCustclueDomain.setTenantCode(super.getTenantCode(request));

            // Unlike update, save passes the session to the parent, which receives the current
            // user along with the lead.
            return super.saveCustclue(userSession, ctCustclueDomain);
        } else {
            this.logger.error(CODE + ".saveCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    }

    /**
     * 获取客户线索信息
     *
     * @param custclueId
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "getCustclue.json", name = "获取客户线索信息")
    public CtCustclueReDomain getCustclueSa(Integer custclueId) {
        // An absent id ends the call with a null body rather than the error bean the other
        // endpoints return.
        if (StringUtils.isBlank(custclueId)) {
            this.logger.error(CODE + ".getCustclue", "param is null");
            return null;
        }
        return super.getCustclue(custclueId);
    }

    /**
     * 更新客户线索
     *
     * @param request
     * @param ctCustclueStr
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "updateCustclue.json", name = "更新客户线索")
    public HtmlJsonReBean updateCustclueSa(HttpServletRequest request, String ctCustclueStr) {
        // Only the JSON string is checked here; no session is read before the update is delegated.
        if (StringUtils.isBlank(ctCustclueStr)) {
            this.logger.error(CODE + ".updateCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CtCustclueDomain ctCustclueDomain = (CtCustclueDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
        ctCustclueDomain.setTenantCode(super.getTenantCode(request));
        // The request itself goes to the inherited update along with the bound lead.
        return super.updateCustclue(ctCustclueDomain, request);
    }

    /**
     * 删除客户线索
     *
     * @param custclueId
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "deleteCustclue.json", name = "删除客户线索")
    public HtmlJsonReBean deleteCustclueSa(Integer custclueId) {
        // An absent id is rejected before the inherited delete is reached.
        if (StringUtils.isBlank(custclueId)) {
            this.logger.error(CODE + ".deleteCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return super.deleteCustclue(custclueId);
    }



    /**
     * 查询 线索分页列表
     *
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryCustcluePage.json", name = "查询线索分页列表")
    public SupQueryResult<CtCustclueReDomain> queryCustcluePageSa(HttpServletRequest request) {
        // The session is required, but nothing from it is added to the query; filtering comes from
        // the request parameters alone.
        UserSession userSession = super.getUserSession(request);
        if (EmptyUtil.isEmpty(userSession)) {
            this.logger.error(CODE + ".queryCustcluePage", "session  is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = super.assemMapParam(request);
        // If assemMapParam gives null, the flags are skipped and null is passed on to the parent
        // query unchanged.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return super.queryCustcluePage(param);
    }

    /**
     * 更新客户线索状态
     *
     * @param custclueId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "updateCustclueState.json", name = "更新客户线索状态")
    public HtmlJsonReBean updateCustclueStateSa(String custclueId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(custclueId)) {
            this.logger.error(CODE + ".updateCustclueState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return super.updateCustclueState(custclueId, dataState, oldDataState);
    }


    /**
     * 查询大区小区列表
     *
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryMschannelPage.json", name = "查询大区小区分页列表")
    public SupQueryResult<MscMschannelReDomain> queryMschannelPageSa(HttpServletRequest request) {
        UserSession userSession = super.getUserSession(request);
        // The session's userPcode is required because it becomes memberMcode, which limits the
        // channel list to the current user's own channels.
        if (null == super.getUserSession(request) || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryMschannelPage", "UserSession or userPcode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Session values are put after the request values, so they override any tenantCode or
            // memberMcode sent by the client.
            param.put("tenantCode", userSession.getTenantCode());
            param.put("memberMcode", userSession.getUserPcode());
        }
        return super.queryMschannelPage(param);
    }


    /************************************  线索 流水 *******************************/

    /**
     * 增加线索跟踪流水
     *
     * @param request
     * @param ctCustcluelistStr
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "saveCustcluelist.json", name = "增加线索跟踪流水")
    public HtmlJsonReBean saveCustcluelistSa(HttpServletRequest request, String ctCustcluelistStr) {
        UserSession userSession = super.getUserSession(request);
        if (!EmptyUtil.isEmpty(userSession) && !StringUtils.isBlank(ctCustcluelistStr)) {
            CtCustcluelistDomain ctCustcluelistDomain = (CtCustcluelistDomain) JsonUtil.buildNormalBinder().getJsonToObject(ctCustcluelistStr, CtCustcluelistDomain.class);
            ctCustcluelistDomain.setTenantCode(super.getTenantCode(request));
            // Every tracking entry saved through this endpoint is marked with the salesperson type
            // "4", whatever the JSON said.
            ctCustcluelistDomain.setCustcluelistMtype(SA_MTYPE);

            return super.saveCustcluelist(userSession, ctCustcluelistDomain);
        } else {
            this.logger.error(CODE + ".saveCustcluelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    }

    /**
     * 查询 线索跟踪流水分页列表
     *
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryCustcluelistPage.json", name = "查询线索跟踪流水分页列表")
    public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPageSa(HttpServletRequest request) {
        UserSession userSession = super.getUserSession(request);
        // The tenant code is only checked here; unlike the user queries below, it is not copied
        // into the parameters.
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
            this.logger.error(CODE + ".queryCustcluelistPage", "tenantCode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return super.queryCustcluelistPage(param);
    }


    /**
     * 查询经销商分页列表
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryUserPage.json", name = "查询经销商分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserPageSa(HttpServletRequest request) {
        UserSession userSession = super.getUserSession(request);
        if (null == super.getUserSession(request) || StringUtils.isBlank(userSession.getTenantCode())) {
            this.logger.error(CODE + ".queryUserPage", "UserSession or tenantCode is null");
            return new SupQueryResult<UmUserinfoReDomainBean>();
        }
        Map<String, Object> param = super.assemMapParam(request);
        // An empty parameter map is rejected; the logged text reuses the session message.
        if (MapUtil.isEmpty(param)) {
            this.logger.error(CODE + ".queryUserPage", "UserSession or tenantCode is null");
            return new SupQueryResult<UmUserinfoReDomainBean>();
        }

        param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", userSession.getTenantCode());
        // Narrows the user list to records whose userinfoQuality is "dealer"; the tenant comes
        // from the session.
        param.put("userinfoQuality","dealer");
        return queryUserInfoMschannelPage(param);
    }

    /**
     * 派发线索给经销商，返回无法派发的线索id
     *
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "payoutToEmp.json", name = "派发给经销商")
    public HtmlJsonReBean payoutToEmpSa(HttpServletRequest request) {
        // custclueIds (comma-separated), memberPcode and memberPname must all be present before
        // any lead is touched.
        Map<String, Object> parma = super.assemMapParam(request);
        if (MapUtil.isEmpty(parma) || EmptyUtil.isEmpty(parma.get("custclueIds"))
                || EmptyUtil.isEmpty(parma.get("memberPcode")) || EmptyUtil.isEmpty(parma.get("memberPname"))) {
            this.logger.error(CODE + ".payoutToEmpSa", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        ArrayList<Integer> result = new ArrayList<>();
        // For example "12,15" gives two ids. A non-numeric entry makes Integer.parseInt throw and
        // stops the whole request, including leads after it.
        String custclueIds[] = parma.get("custclueIds").toString().split(",");
        CtCustclueReDomain custclue = null;
        for (int i = 0; i < custclueIds.length; i++) {
            // A lead that cannot be loaded is recorded by its raw id and skipped.
            custclue = ctCustclueServiceRepository.getCustclue(Integer.parseInt(custclueIds[i]));
            if (EmptyUtil.isEmpty(custclue)) {
                result.add(Integer.parseInt(custclueIds[i]));
                continue;
            }
            // Without an area code the charge-area check below cannot be made, so the lead counts
            // as not dispatchable.
            if(StringUtils.isEmpty(custclue.getAreaCode())){
                result.add(custclue.getCustclueId());
                continue;
            }

            // Looks up the charge-area configuration of the target member for this lead's tenant
            // and area; no rows means the member does not cover that area.
            SupQueryResult<UmUconfigReDomain> myChargeArea = umUconfigServiceRepository.isMyChargeArea(String.valueOf(parma.get("memberPcode")), custclue.getTenantCode(), custclue.getAreaCode());
            if (EmptyUtil.isEmpty(myChargeArea) || ListUtil.isEmpty(myChargeArea.getList())) {
                result.add(custclue.getCustclueId());
                continue;
            }

            // Reassigns the lead to the target member and clears the earlier member and user codes
            // and names, so it no longer points at the previous assignee; dataState becomes 3.
            custclue.setMemberPcode(String.valueOf(parma.get("memberPcode")));
            custclue.setMemberPname(String.valueOf(parma.get("memberPname")));
            custclue.setMemberUname(null);
            custclue.setMemberUcode(null);
            custclue.setMemberCode(null);
            custclue.setMemberName(null);
            custclue.setDataState(3);
            // Each lead is distributed on its own, so the leads that succeed stay distributed even
            // if later ones fail; htmlJsonReBean keeps only the latest response.
            htmlJsonReBean = super.doDistributionRegion(custclue);
            if (htmlJsonReBean != null && htmlJsonReBean.isSuccess()) {
                continue;
            }
            result.add(custclue.getCustclueId());
        }
        // One failed id is enough to make the whole response an error listing those ids, even when
        // other leads were dispatched.
        if (ListUtil.isNotEmpty(result)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "地区不匹配,无法派发给当前客户", result);
        }
        // When every id was dispatched, this is the response of the last doDistributionRegion
        // call.
        return htmlJsonReBean;
    }

    /**
     * 查询店长分页列表
     *
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryUserInfoParentPage.json", name = "查询店长分页列表")
    public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoParentPage(HttpServletRequest request) {
        UserSession userSession = super.getUserSession(request);
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
            this.logger.error(CODE + ".queryUserInfoParentPage", "UserSession or tenantCode is null");
            return new SupQueryResult<UmUserinfoReDomainBean>();
        }
        Map<String, Object> param = super.assemMapParam(request);
        // memberPcode is required because it becomes userinfoParentCode, which lists the users
        // whose parent is that member.
        if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("memberPcode"))) {
            this.logger.error(CODE + ".queryUserInfoParentPage", "queryParmam or memberPcode is null");
            return new SupQueryResult<UmUserinfoReDomainBean>();
        }
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", userSession.getTenantCode());
        param.put("userinfoParentCode",param.get("memberPcode"));

        return super.queryUserInfoParentPage(param);
    }

    /**
     * 查询员工分页列表
     *
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryUserPageByChannel.json", name = "查询员工分页列表")
    public SupQueryResult<UmUserReDomainBean> queryUserPage(HttpServletRequest request) {
        UserSession userSession = super.getUserSession(request);
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode())) {
            this.logger.error(CODE + ".queryUserPage", "UserSession or tenantCode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = super.assemMapParam(request);
        // A given memberCode is joined with the session's userPcode, e.g. "M01" and "P09" give
        // "M01,P09"; without it only the session's userPcode is used.
        if (EmptyUtil.isEmpty(param.get("memberCode"))) {
            param.put("userPcode", userSession.getUserPcode());
        } else {
            param.put("userPcode", param.get("memberCode") + "," + userSession.getUserPcode());
        }
        param.put("order", true);
        param.put("fuzzy", true);
        // The tenant code from the session replaces any tenantCode sent in the request.
        param.put("tenantCode", userSession.getTenantCode());
        return super.queryUserPage(param);
    }


}
