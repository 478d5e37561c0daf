/*
 * Serves the headquarters management endpoints under /web/ct/custcluePf for customer clues, their
 * follow-up records, channel regions and areas, and customer relation users. Most handlers check
 * the session or input, add "order" and "fuzzy" flags (and sometimes session-derived filters) to
 * the map from assemMapParam, then call methods inherited from CustclueCon. doDistribution reads
 * clues through ctCustclueServiceRepository, and the customer relation queries go straight to
 * ctCustrelServiceRepository. MTYPE "-1" serves two roles: the parent channel code that marks
 * top-level regions, and the type that marks follow-up records written by headquarters.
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

@Controller
@RequestMapping(value = "/web/ct/custcluePf", name = "管理端总部")
public class CustcluePfCon extends CustclueCon {

    /**
     * Used only by the customer relation user list and detail endpoints.
     */
    @Autowired
    private CtCustrelServiceRepository ctCustrelServiceRepository;

    /**
     * Used only by doDistribution, to load each clue before it is reassigned.
     */
    @Autowired
    private CtCustclueServiceRepository ctCustclueServiceRepository;
    /**
     * 日志代码前缀.
     */
    private static final String CODE = "ct.custclue.con.pf";

    /**
     * One constant is shared by queryMschannelRegion as mschannelPcode and by saveCustcluelist as
     * custcluelistMtype, so changing it affects both.
     */
    private static final String MTYPE="-1";

    /**
     * 总部线索信息多条件查询列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustcluePage.json", name = "查询线索列表")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCustcluePage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        // Requires userPcode and userCode on the session even though this query does not filter by
        // them; on failure it returns null, not an empty result.
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isEmpty(userSession.getUserPcode()) || StringUtils.isEmpty(userSession.getUserCode())) {
            this.logger.error(CODE + ".queryCustcluePage", "UserSession is null");
            return null;
        }
        if (null != param) {
            //排序要加order
            param.put("order", true);
            //模糊搜索要加fuzzy=true
            param.put("fuzzy", true);
        }
        return queryCustcluePage(param);
    }

    /**
     * 总部线索信息多条件查询列表，按当前用户过滤
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustcluePageOrAdd.json", name = "查询线索列表")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCustcluePageAll(HttpServletRequest request) {
        // Same as queryCustcluePage except that the session's userPcode and userCode are added as
        // filters, which restricts the list to the current user's clues.
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isEmpty(userSession.getUserPcode()) || StringUtils.isEmpty(userSession.getUserCode())) {
            this.logger.error(CODE + ".queryCustcluePage", "UserSession is null");
            return null;
        }
        if (null != param) {
            //排序要加order
            param.put("order", true);
            //模糊搜索要加fuzzy=true
            param.put("fuzzy", true);
            // 按企业标识和用户代码过滤
            param.put("memberMcode", userSession.getUserPcode());
            // Both filters replace any memberMcode or userCode sent in the request, so a caller
            // cannot query another user's clues through these keys.
            param.put("userCode", userSession.getUserCode());
        }
        return queryCustcluePage(param);
    }

    /**
     * 总部分页查询大区列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMschannelRegion.json", name = "查询大区-查询派发大区")
    @ResponseBody
    public SupQueryResult<MscMschannelReDomain> queryMschannelRegion(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // Only parent code MTYPE is added as a filter, so the regions are not limited to the
        // session's tenant or member.
        if (EmptyUtil.isEmpty(getUserSession(request)) || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryMschannelRegion", "UserSession or userPcode is null");
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            //排序要加order
            param.put("order", true);
            //模糊搜索要加fuzzy=true
            param.put("fuzzy", true);
            // 查询大区：上级渠道代码为-1
            param.put("mschannelPcode", MTYPE);
        }
        return queryMschannelPage(param);
    }

    /**
     * 总部分页查询小区列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMschannelArea.json", name = "查询小区")
    @ResponseBody
    public SupQueryResult<MscMschannelReDomain> queryMschannelArea(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (EmptyUtil.isEmpty(getUserSession(request)) || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryMschannelArea", "UserSession or userPcode is null");
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            //排序要加order
            param.put("order", true);
            //模糊搜索要加fuzzy=true
            param.put("fuzzy", true);
            // Areas are limited to the session's tenant and member, and these values replace any
            // request values with the same keys.
            param.put("tenantCode", userSession.getTenantCode());
            param.put("memberMcode", userSession.getUserPcode());
        }
        return queryMschannelPage(param);
    }

    /**
     * 总部派单
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "doDistribution.json", name = "派发给大区")
    @ResponseBody
    public HtmlJsonReBean doDistribution(HttpServletRequest request) {
        // Expects custclueIds as a comma-separated list, plus userinfoGroup and userinfoOpcode2
        // naming the target of the distribution.
        Map<String, Object> parma = this.assemMapParam(request);
        if (MapUtil.isEmpty(parma) || EmptyUtil.isEmpty(parma.get("custclueIds")) || EmptyUtil.isEmpty(parma.get("userinfoGroup")) || EmptyUtil.isEmpty(parma.get("userinfoOpcode2"))) {
            this.logger.error(CODE + ".payOutCustclueList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        String errorStr = "";
        // For "12,15" this gives ["12","15"]; for "," split drops the trailing empty strings, the
        // loop never runs, and null is returned at the end.
        String custclueIdss[] = parma.get("custclueIds").toString().split(",");

        CtCustclueReDomain custclue = null;
        for (int i = 0; i < custclueIdss.length; i++) {
            // Each piece must be a plain integer such as "12"; Integer.parseInt throws
            // NumberFormatException on " 15" or "abc", and this method does not catch it.
            custclue = ctCustclueServiceRepository.getCustclue(Integer.parseInt(custclueIdss[i]));
            // A missing clue stops the whole batch at once, but clues earlier in the list have
            // already been sent through doDistributionRegion and stay distributed.
            if (EmptyUtil.isEmpty(custclue)) {
                this.logger.error(CODE + ".doDistributionRegion", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "custclue is null");
            }
            // Sets the new group and opcode2, then clears every channel and member field so the
            // clue carries no earlier assignment, and sets dataState to 1.
            custclue.setUserinfoGroup(String.valueOf(parma.get("userinfoGroup")));
            custclue.setUserinfoOpcode2(String.valueOf(parma.get("userinfoOpcode2")));
            custclue.setMschannelCode(null);
            custclue.setMschannelName(null);
            custclue.setMemberPcode(null);
            custclue.setMemberPname(null);
            custclue.setMemberUname(null);
            custclue.setMemberUcode(null);
            custclue.setMemberCode(null);
            custclue.setMemberName(null);
            custclue.setDataState(1);
            // doDistributionRegion is inherited; its bean decides whether this id counts as
            // failed.
            htmlJsonReBean = doDistributionRegion(custclue);
            // Failed ids are joined with commas: for ids "3,5,8" where 5 and 8 fail, errorStr
            // becomes "5,8"; the check on errorStr keeps a leading comma out.
            if (htmlJsonReBean == null || !htmlJsonReBean.isSuccess()) {
                if (StringUtils.isNotBlank(errorStr)) {
                    errorStr = errorStr + ",";
                }
                errorStr = errorStr + custclueIdss[i];
            }
        }
        // If any id failed, the caller gets a bean built from the failed id list instead of the
        // last call's bean.
        if (StringUtils.isNotBlank(errorStr)) {
            return new HtmlJsonReBean(errorStr);
        }
        // When no id failed, only the result of the last distributed clue is returned.
        return htmlJsonReBean;
    }

    /**
     * 查看总部线索信息到详情页
     *
     * @param custclueId
     * @return
     */
    @RequestMapping(value = "getCustclue.json", name = "线索详情查询")
    @ResponseBody
    public CtCustclueReDomain getCustcluee(Integer custclueId) {
        // A missing id returns null, matching the salesperson controller's getCustclueNa.
        if (StringUtils.isBlank(custclueId)) {
            this.logger.error(CODE + ".getCustclue", "param is null");
            return null;
        }
        return getCustclue(custclueId);
    }

    /**
     * 修改总部线索详情
     *
     * @param request
     * @param ctCustclueStr
     * @return
     */
    @RequestMapping(value = "updateCustclue.json", name = "线索详情编辑")
    @ResponseBody
    public HtmlJsonReBean updateCustcluePf(HttpServletRequest request, String ctCustclueStr) {
        if (StringUtils.isBlank(ctCustclueStr)) {
            this.logger.error(CODE + ".updateCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CtCustclueDomain ctCustclueDomain = JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
        // The request's tenant code replaces any tenantCode that was in the JSON before the
        // inherited update runs.
        ctCustclueDomain.setTenantCode(this.getTenantCode(request));
        return updateCustclue(ctCustclueDomain, request);
    }

    /**
     * 带条件分页查询线索跟进列表
     *
     * @return
     */
    @RequestMapping(value = "queryCustcluelistPage.json", name = "线索跟进查询")
    @ResponseBody
    public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPage(HttpServletRequest request) {
        UserSession usersession = getUserSession(request);
        // The session must have a tenantCode, but the query map is not limited to that tenant
        // here; on failure an empty result is returned.
        if (EmptyUtil.isEmpty(usersession) || StringUtils.isBlank(usersession.getTenantCode())) {
            this.logger.error(CODE + ".queryCustcluelistPage", "usersession or tenantCode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            //排序要加order
            param.put("order", true);
            //模糊搜索要加fuzzy=true
            param.put("fuzzy", true);
        }
        return queryCustcluelistPage(param);
    }

    /**
     * 总部详情-新增线索跟进记录
     *
     * @param request
     * @param ctCustcluelistStr
     * @return
     */
    @RequestMapping(value = "saveCustcluelist.json", name = "线索跟进记录新增")
    @ResponseBody
    public HtmlJsonReBean saveCustcluelist(HttpServletRequest request, String ctCustcluelistStr) {
        // Both the session and the JSON are required; the session is passed to the inherited save
        // together with the parsed record.
        UserSession session = getUserSession(request);
        if (StringUtils.isBlank(ctCustcluelistStr) || EmptyUtil.isEmpty(session)) {
            this.logger.error(CODE + ".saveCustcluelistBk", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CtCustcluelistDomain ctCustcluelistDomain = JsonUtil.buildNormalBinder().getJsonToObject(ctCustcluelistStr, CtCustcluelistDomain.class);
        ctCustcluelistDomain.setTenantCode(this.getTenantCode(request));
        // 总部-1
        ctCustcluelistDomain.setCustcluelistMtype(MTYPE);
        return saveCustcluelist(session, ctCustcluelistDomain);
    }

    /**
     * 添加客户线索信息
     *
     * @param request
     * @param ctCustclueStr
     * @return
     */
    @RequestMapping(value = "saveCustclue.json", name = "增加客户线索")
    @ResponseBody
    public HtmlJsonReBean saveCustclue(HttpServletRequest request, String ctCustclueStr) {
        UserSession userSession = getUserSession(request);
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustclueStr)) {
            this.logger.error(CODE + ".saveCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CtCustclueDomain ctCustclueDomain = JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
        // Same flow as the salesperson save: the request tenant replaces the JSON value before the
        // inherited saveCustclue runs with the session.
        ctCustclueDomain.setTenantCode(this.getTenantCode(request));
        return saveCustclue(userSession, ctCustclueDomain);
    }

    /**
     * 带条件分页查询用户列表
     *
     * @return
     */
    @RequestMapping(value = "queryUserInfoPage.json", name = "查询用户列表")
    @ResponseBody
    public SupQueryResult<CtCustrelReDomain> queryCustrelPage(HttpServletRequest request) {
        // The session's tenant code is required to be present, but it is not added to the query
        // map below.
        String tenantCode = getUserSession(request).getTenantCode();
        if (StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".queryCustcluelistPage", "tenantCode is null");
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            //排序要加order
            param.put("order", true);
            //模糊搜索要加fuzzy=true
            param.put("fuzzy", true);
        }
        // Calls the customer relation repository directly instead of an inherited method, with the
        // map as built above or null.
        return ctCustrelServiceRepository.queryCustrelPage(param);
    }

    /**
     * 根据代码查询用户详情
     *
     * @return
     */
    @RequestMapping(value = "getUserInfo.json", name = "查询用户列表详情")
    @ResponseBody
    public CtCustrelReDomain getCustrelByCodeByThree(HttpServletRequest request, String custrelCode) {
        if (StringUtils.isBlank(custrelCode)) {
            this.logger.error(CODE + ".getCustrelByCodeByThree", "param is null");
            return null;
        }
        // The tenant comes from the request rather than the session, and together with custrelCode
        // it selects the single record returned.
        String tenantCode = getTenantCode(request);
        return ctCustrelServiceRepository.getCustrelByCode(tenantCode, custrelCode);
    }
}
