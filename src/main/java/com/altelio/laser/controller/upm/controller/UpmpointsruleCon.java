/*
 * Exposes JSON endpoints under /web/upm/upmpointsrule that create, read, update, delete, page and
 * switch the state of points rules, handing each request to UpmPointsRuleServiceRepository. Before
 * saving, the handlers take the tenant code from the request. On create they also set the member
 * code from the session user's pcode and force the upoints type to "0". The add-or-update endpoint
 * chooses insert or update depending on whether an id was sent. queryGrowthInfo pages the rules,
 * then asks UpmUpointsServiceRepository about each one for the current user and reports the answer
 * through dataState.
 */
package com.altelio.laser.controller.upm.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.upm.domain.UpmPointsRuleDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmPointsRuleReDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsListReDomain;
import com.altelio.laser.controller.facade.upm.repository.UpmPointsRuleServiceRepository;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 积分规则设置服务
 */
@Controller
@RequestMapping(value = "/web/upm/upmpointsrule", name = "积分规则设置服务")
public class UpmpointsruleCon extends SpringmvcController {

    /**
     * Prefix joined with the method name to build the key for most error logs in this controller.
     */
    private static String CODE = "upm.upmpointsrule.con";

    @Autowired
    private UpmPointsRuleServiceRepository upmPointsRuleServiceRepository;

    @Autowired
    private UpmUpointsServiceRepository upmUpointsServiceRepository;

    @Override
    protected String getContext() {
        return "upmpointsrule";
    }

    /**
     * 积分规则设置服务保存接口
     */
    @RequestMapping(value = "saveUpmpointsrule.json", name = "增加积分规则设置服务")
    @ResponseBody
    public HtmlJsonReBean saveUpmpointsrule(HttpServletRequest request, UpmPointsRuleDomain upmpointsruleDomain) {
        // A missing domain object gets an error bean with message "null", and the repository is
        // not called.
        if (null == upmpointsruleDomain) {
            this.logger.error(CODE + ".saveUpmpointsrule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A session is required because the member code is taken from the logged-in user; without
        // one, nothing is saved.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveUpmpointsrule", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant comes from the request, member from the session pcode, and the upoints type is
        // forced to "0". Any values the client sent for these three fields are overwritten.
        upmpointsruleDomain.setTenantCode(getTenantCode(request));
        upmpointsruleDomain.setMemberCode(userSession.getUserPcode());
        upmpointsruleDomain.setUpointsType("0");
        return upmPointsRuleServiceRepository.savePointsRule(upmpointsruleDomain);
    }

    /**
     * 积分规则设置新增或修改接口
     */
    @RequestMapping(value = "addorupdateUpmpointsrule.json", name = "积分规则设置新增或修改")
    @ResponseBody
    public HtmlJsonReBean addorupdateUpmpointsrule(HttpServletRequest request, UpmPointsRuleDomain upmpointsruleDomain) {
        if (null == upmpointsruleDomain) {
            this.logger.error(CODE + ".saveUpmpointsrule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The ratio is checked before insert or update is chosen, so both paths reject a rule that
        // has no ratio.
        if (null == upmpointsruleDomain.getPointsRuleRatio()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "积分不能为空");
        }
        // With no id, the request takes the same insert path as saveUpmpointsrule, and only this
        // path needs a session.
        if (null == upmpointsruleDomain.getPointsRuleId()) {
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                this.logger.error(CODE + ".saveUpmpointsrule", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            upmpointsruleDomain.setTenantCode(getTenantCode(request));
            upmpointsruleDomain.setMemberCode(userSession.getUserPcode());
            upmpointsruleDomain.setUpointsType("0");
            return upmPointsRuleServiceRepository.savePointsRule(upmpointsruleDomain);
        } else {
            // On update, the stored rule is loaded so its pointsRuleApi replaces whatever the
            // client sent. The client therefore cannot change that field through this endpoint.
            UpmPointsRuleReDomain upmPointsRuleReDomain = upmPointsRuleServiceRepository.getPointsRule(upmpointsruleDomain.getPointsRuleId());
            upmpointsruleDomain.setPointsRuleApi(upmPointsRuleReDomain.getPointsRuleApi());
            upmpointsruleDomain.setTenantCode(getTenantCode(request));
            // The update result is discarded, and the caller gets the result of
            // queryPointsRuleCache instead. On this path the member code and upoints type are left
            // as sent.
            upmPointsRuleServiceRepository.updatePointsRule(upmpointsruleDomain);
            return upmPointsRuleServiceRepository.queryPointsRuleCache();
        }
    }


    /**
     * 积分规则设置服务获取接口
     */
    @RequestMapping(value = "getUpmpointsrule.json", name = "获取积分规则设置服务信息")
    @ResponseBody
    public UpmPointsRuleReDomain getUpmpointsrule(Integer pointsRuleId) {
        // A blank id returns an empty (null) body rather than an error bean.
        if (StringUtils.isBlank(pointsRuleId)) {
            this.logger.error(CODE + ".getUpmpointsrule", "param is null");
            return null;
        }
        return upmPointsRuleServiceRepository.getPointsRule(pointsRuleId);
    }

    @RequestMapping(value = "getPointsrule.json", name = "根据CODE查询积分规则设置服务信息")
    @ResponseBody
    public UpmPointsRuleReDomain getPointsrule(HttpServletRequest request,String pointsRuleCode) {
        if (StringUtils.isBlank(pointsRuleCode)) {
            this.logger.error(CODE + ".getPointsrule", "param is null");
            return null;
        }
        // The lookup is scoped to the caller's tenant, so the same rule code in two tenants
        // resolves to different rules.
        String tenantCode = getTenantCode(request);
        return upmPointsRuleServiceRepository.getPointsRuleByCode(tenantCode,pointsRuleCode);
    }

    /**
     * 积分规则设置服务更新接口
     */
    @RequestMapping(value = "updateUpmpointsrule.json", name = "更新积分规则设置服务")
    @ResponseBody
    public HtmlJsonReBean updateUpmpointsrule(HttpServletRequest request, UpmPointsRuleDomain upmpointsruleDomain) {
        if (null == upmpointsruleDomain) {
            this.logger.error(CODE + ".updateUpmpointsrule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the tenant is stamped here, so member code and upoints type stay as the client sent
        // them.
        upmpointsruleDomain.setTenantCode(getTenantCode(request));
        return upmPointsRuleServiceRepository.updatePointsRule(upmpointsruleDomain);
    }

    /**
     * 积分规则设置服务删除接口
     */
    @RequestMapping(value = "deleteUpmpointsrule.json", name = "删除积分规则设置服务")
    @ResponseBody
    public HtmlJsonReBean deleteUpmpointsrule(Integer pointsRuleId) {
        if (StringUtils.isBlank(pointsRuleId)) {
            this.logger.error(CODE + ".deleteUpmpointsrule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return upmPointsRuleServiceRepository.deletePointsRule(pointsRuleId);
    }


    /**
     * Runs a page query filtered to the session user and returns only the first row. It returns
     * null when the page is empty.
     */
    @RequestMapping(value = "queryUpmpointsruleTPage.json", name = "查询积分规则设置服务分页列表版本2")
    @ResponseBody
    public UpmPointsRuleReDomain queryUpmpointsruleTPage(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        UserSession userSession;
        // The user filter goes in under the key "memberMcode", together with the order and fuzzy
        // flags. It is added only when the request produced a parameter map.
        if (null != param) {
            userSession = this.getUserSession(request);
            // Writes the user's pcode at error level, using the ERRORCODE constant as the log key.
            this.logger.error(HtmlJsonReBean.ERRORCODE,
                    new StringBuilder().append("-------查询积分规则设置服务分页列表版本2------").append(userSession.getUserPcode()).toString());
            param.put("memberMcode", userSession.getUserPcode());
            param.put("order", true);
            param.put("fuzzy", true);

        }
        SupQueryResult<UpmPointsRuleReDomain> upmPointsRuleSupQueryResult = this.upmPointsRuleServiceRepository.queryPointsRulePage(param);

        // An empty list gives a null response body, not an empty object.
        if (ListUtil.isEmpty(upmPointsRuleSupQueryResult.getList())) {
            return null;
        }
        return upmPointsRuleSupQueryResult.getList().get(0);
    }

    /**
     * 积分规则设置服务分页查询接口
     */
    @RequestMapping(value = "queryUpmpointsrulePage.json", name = "查询积分规则设置服务分页列表")
    @ResponseBody
    public SupQueryResult<UpmPointsRuleReDomain> queryUpmpointsrulePage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when a parameter map exists. The map goes to
        // the repository unchanged otherwise.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return upmPointsRuleServiceRepository.queryPointsRulePage(param);
    }

    /**
     * 修改状态接口
     */
    @RequestMapping(value = "updateUpmpointsruleState.json", name = "更新积分规则设置服务状态")
    @ResponseBody
    public HtmlJsonReBean updateUpmpointsruleState(String pointsRuleId) {
        if (StringUtils.isBlank(pointsRuleId)) {
            this.logger.error(CODE + ".updateUpmpointsruleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes state arguments 1 and 0. stoppedUpmpointsruleState passes the same two values in
        // reverse order. A non-numeric id makes Integer.valueOf throw NumberFormatException before
        // the repository is reached.
        return upmPointsRuleServiceRepository.updatePointsRuleState(Integer.valueOf(pointsRuleId), 1, 0);
    }


    /**
     * 修改状态接口
     */
    @RequestMapping(value = "stoppedUpmpointsruleState.json", name = "停用规则")
    @ResponseBody
    public HtmlJsonReBean stoppedUpmpointsruleState(String pointsRuleId) {
        if (StringUtils.isBlank(pointsRuleId)) {
            this.logger.error(CODE + ".stoppedUpmpointsruleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes 0 and 1, the reverse of updateUpmpointsruleState, to stop the rule.
        return upmPointsRuleServiceRepository.updatePointsRuleState(Integer.valueOf(pointsRuleId), 0, 1);
    }

    /**
     * Returns the same repository call that the update path of addorupdateUpmpointsrule returns.
     */
    @RequestMapping(value = "queryPointsRuleCache.json", name = "积分规则设置")
    @ResponseBody
    public HtmlJsonReBean queryPointsRuleCache() {
        return upmPointsRuleServiceRepository.queryPointsRuleCache();
    }

    @RequestMapping(value = "saveUpmpointsruleStr.json", name = "增加积分规则设置服务")
    @ResponseBody
    public HtmlJsonReBean saveUpmpointsruleStr(HttpServletRequest request, String upmpointsruleDomainStr) {
        if (StringUtils.isBlank(upmpointsruleDomainStr)) {
            this.logger.error(CODE + ".saveUpmpointsruleStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The rule arrives as a JSON string and is bound to UpmPointsRuleDomain with JsonUtil's
        // normal binder. A null result is rejected below.
        UpmPointsRuleDomain upmPointsRuleDomain = (UpmPointsRuleDomain) JsonUtil.buildNormalBinder().getJsonToObject(upmpointsruleDomainStr, UpmPointsRuleDomain.class);
        if(null == upmPointsRuleDomain){
            this.logger.error(CODE + ".saveUpmpointsruleStr", "upmPointsRuleDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveUpmpointsruleStr", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        upmPointsRuleDomain.setTenantCode(getTenantCode(request));
        upmPointsRuleDomain.setMemberCode(userSession.getUserPcode());
        // Unlike saveUpmpointsrule, this endpoint also records the session user's name as
        // memberMname.
        upmPointsRuleDomain.setMemberMname(userSession.getUserName());
        upmPointsRuleDomain.setUpointsType("0");
        return upmPointsRuleServiceRepository.savePointsRule(upmPointsRuleDomain);
    }

    @RequestMapping(value = "queryUpmpointsrulePageStr.json", name = "查询积分规则设置服务分页列表")
    @ResponseBody
    public SupQueryResult<UpmPointsRuleReDomain> queryUpmpointsrulePageStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // Narrows the page to the session user, the request's tenant and upoints type "0". Type
        // "0" is the value the save endpoints write.
        UserSession userSession = getUserSession(request);
        param.put("memberMcode", userSession.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        param.put("upointsType", "0");
        return upmPointsRuleServiceRepository.queryPointsRulePage(param);
    }


    @RequestMapping(value = "queryGrowthInfo.json", name = "查询积分规则设置服务分页列表")
    @ResponseBody
    public SupQueryResult<UpmPointsRuleReDomain> queryGrowthInfo(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        UserSession userSession = getUserSession(request);
        logger.error(CODE+".queryGrowthInfo.param", param.toString());
        // The rule page is built from the request's own parameters, with no user filter at this
        // stage.
        SupQueryResult<UpmPointsRuleReDomain> upmPointsRuleReDomainSupQueryResult = upmPointsRuleServiceRepository.queryPointsRulePage(param);
        if (null != upmPointsRuleReDomainSupQueryResult
                && !ListUtil.isEmpty(upmPointsRuleReDomainSupQueryResult.getList())) {
            // For each rule, the points list is queried by that rule's api, the rule's tenant and
            // the current user's pcode.
            for(UpmPointsRuleReDomain upmPointsRuleReDomain: upmPointsRuleReDomainSupQueryResult.getList()){
                String pointsRuleApi = upmPointsRuleReDomain.getPointsRuleApi();
                Map map = new HashMap();
                map.put("pointsRuleApi",pointsRuleApi);
                map.put("tenantCode", upmPointsRuleReDomain.getTenantCode());
                map.put("memberCode",userSession.getUserPcode());
                SupQueryResult<UpmUpointsListReDomain> supQueryResult =  upmUpointsServiceRepository.queryUpointsListPage(map);
                // No entries sets dataState to 99, one or more sets it to 98. For example, a user
                // with two points entries under a rule's api gets 98 for that rule. The stored
                // state is not shown in the response.
                if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
                    upmPointsRuleReDomain.setDataState(99);
                }else {
                    upmPointsRuleReDomain.setDataState(98);
                }
            }
            return upmPointsRuleReDomainSupQueryResult;
        }
        // A null or empty rule page returns a new empty SupQueryResult instead of null.
        logger.error(CODE+".queryGrowthInfo.null");
        return new SupQueryResult<UpmPointsRuleReDomain>();
    }
}
