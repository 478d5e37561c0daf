/*
 * Serves the store-side web endpoints for customer clues, their follow-up records, and the
 * channel, dealer, staff, customer and contract lookups around them. Most handlers follow the same
 * order: read the UserSession, reject blank required values with an error bean or an empty
 * SupQueryResult, build a map with assemMapParam, add order and fuzzy flags plus filters taken
 * from the session, then call an inherited CustclueCon method. Batch dispatch, the
 * advisor-customer query and the count endpoint use the injected repositories directly and combine
 * several lookups.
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
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ct/custclueSh", name = "客户线索门店端")
public class CustclueShCon extends CustclueCon {

    /**
     * Prefix for log keys, joined with the method name, for example
     * "ct.custclueSh.con.saveCustclue".
     */
    private static final String CODE = "ct.custclueSh.con";

    /**
     * Written as custcluelistMtype on every follow-up saved through saveCustcluelistSh, whatever
     * value the submitted JSON held.
     */
    private static final String SH_MTYPE = "3";

    /**
     * Repositories are called directly only by payOutCustclueList, queryUserInfoPageByUser and
     * queryCustcluePageNa; the other handlers go through inherited methods.
     */
    @Autowired
    private CtCustclueServiceRepository ctCustclueServiceRepository;
    @Autowired
    private CtCustrelServiceRepository ctCustrelServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    /**
     * 门店端保存客户线索
     *
     * @param request
     * @param ctCustclueStr
     * @return
     */
    @RequestMapping(value = "saveCustclue.json", name = "增加客户线索")
    @ResponseBody
    public HtmlJsonReBean saveCustclue(HttpServletRequest request, String ctCustclueStr) {
        UserSession userSession = getUserSession(request);
        // Both a session and a non-blank JSON body are required. If either is missing, the JSON is
        // never parsed and the caller gets ERRORCODE with the message "null".
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(ctCustclueStr)) {
            logger.error(CODE + ".saveCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CtCustclueDomain ctCustclueDomain = JsonUtil.buildNormalBinder()
            .getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
        // The tenant code is set after parsing, so any tenantCode inside the submitted JSON is
        // replaced by the request's tenant.
        ctCustclueDomain.setTenantCode(getTenantCode(request));
        // Hands off to the inherited overload that takes the session and the parsed domain.
        return saveCustclue(userSession, ctCustclueDomain);
    }

    /**
     * 获取客户线索信息
     *
     * @param custclueId
     * @return
     */
    @RequestMapping(value = "getCustclue.json", name = "获取客户线索信息")
    @ResponseBody
    public CtCustclueReDomain getCustclueSh(Integer custclueId) {
        // On a blank id this endpoint returns null instead of an error bean, so callers must
        // handle an empty response body.
        if (StringUtils.isBlank(custclueId)) {
            logger.error(CODE + ".getCustclue", "param is null");
            return null;
        }
        return getCustclue(custclueId);
    }

    /**
     * 更新客户线索
     *
     * @param request
     * @param ctCustclueStr
     * @return
     */

    @RequestMapping(value = "updateCustclue.json", name = "更新客户线索")
    @ResponseBody
    public HtmlJsonReBean updateCustclueSh(HttpServletRequest request, String ctCustclueStr) {

        // Only the JSON body is checked here; no session is read, and the request itself is passed
        // on to the inherited updateCustclue.
        if (StringUtils.isBlank(ctCustclueStr)) {
            logger.error(CODE + ".updateCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        CtCustclueDomain ctCustclueDomain =
            JsonUtil.buildNormalBinder().getJsonToObject(ctCustclueStr, CtCustclueDomain.class);
        ctCustclueDomain.setTenantCode(getTenantCode(request));
        // The tenant is set after parsing in the same way as in saveCustclue, then the request
        // goes to the inherited update.
        return updateCustclue(ctCustclueDomain, request);

    }

    /**
     * 删除客户线索
     *
     * @param custclueId
     * @return
     */
    @RequestMapping(value = "deleteCustclue.json", name = "删除客户线索")
    @ResponseBody
    public HtmlJsonReBean deleteCustclueSh(Integer custclueId) {
        if (StringUtils.isBlank(custclueId)) {
            logger.error(CODE + ".deleteCustclue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return deleteCustclue(custclueId);
    }

    /**
     * 查询客户线索分页
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustcluePage.json", name = "查询客户线索分页列表")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCustcluePage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // userPcode is required because it becomes the memberCode filter below.
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryCustcluePage", "userSession is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = assemMapParam(request);
        // Filters are added only when assemMapParam produced a map; a null map is passed to
        // queryCustcluePage as is.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Put last, so it overrides any memberCode the client sent and limits the page to the
            // session's member.
            param.put("memberCode", userSession.getUserPcode());
        }
        return queryCustcluePage(param);
    }

    /**
     * 更新客户线索状态
     */
    @Override
    @RequestMapping(value = "updateCustclueState.json", name = "更新客户线索状态")
    @ResponseBody
    public HtmlJsonReBean updateCustclueState(String custclueId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(custclueId)) {
            this.logger.error(CODE + ".updateCustclueState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The override adds only the blank-id guard; the state change itself is done by the parent
        // implementation.
        return super.updateCustclueState(custclueId, dataState, oldDataState);
    }

    /**
     * 查询大区小区分页
     *
     * @param request
     * @return
     */

    @RequestMapping(value = "queryMschannelPage.json", name = "查询大区小区分页列表")
    @ResponseBody
    public SupQueryResult<MscMschannelReDomain> queryMschannelPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // Both values are checked because they are copied into the map as tenantCode and
        // memberMcode.
        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getTenantCode())
            || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryMschannelPage", "UserSession is null");
            return new SupQueryResult<MscMschannelReDomain>();
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", userSession.getTenantCode());
            param.put("memberMcode", userSession.getUserPcode());
        }
        return queryMschannelPage(param);
    }

    /**
     * 根据大区小区或大区查询经销商分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserInfoMschannelPage.json", name = "查询经销商分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoMschannelPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getTenantCode())) {
            logger.error(CODE + ".queryUserInfoMschannelPage", "UserSession or tenantCode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = assemMapParam(request);
        // Unlike queryCustcluePage, an empty or null map ends the request here with an empty
        // result.
        if (MapUtil.isEmpty(param)) {
            logger.error(CODE + ".queryUserInfoMschannelPage", "UserSession or tenantCode is null");
            return new SupQueryResult<>();
        }
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", userSession.getTenantCode());
        // The value "dealer" is written after the client parameters, so it replaces any
        // userinfoQuality sent in the request.
        param.put("userinfoQuality", "dealer");
        return queryUserInfoMschannelPage(param);
    }

    /**
     * 查询经销商下店身分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserInfoParentPage.json", name = "查询店长分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserInfoParentPage(HttpServletRequest request) {
        String tenantCode = getUserSession(request).getTenantCode();
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryUserInfoParentPage", "UserSession or tenantCode is null");
            return new SupQueryResult<>();
        }
        UserSession userSession = getUserSession(request);
        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUserInfoParentPage", "UserSession or UserPcode is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = assemMapParam(request);
        // The client must supply memberPcode; without it an empty page is returned and nothing is
        // logged.
        if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("memberPcode"))) {
            return new SupQueryResult<>();
        }
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", tenantCode);
        // memberPcode is copied into userinfoParentCode and also stays in the map, so the
        // inherited query receives both keys.
        param.put("userinfoParentCode", param.get("memberPcode"));
        return queryUserInfoParentPage(param);
    }

    /**
     * 根据memberCode查询用户分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserPage.json", name = "查询员工分页列表")
    @ResponseBody
    public SupQueryResult<UmUserReDomainBean> queryUserPage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getTenantCode())) {
            logger.error(CODE + ".queryUserInfoPage", "tenantCode is null");
            return new SupQueryResult<UmUserReDomainBean>();
        }
        Map<String, Object> param = assemMapParam(request);
        // The client must supply memberCode. It is then copied to userPcode, so the staff list is
        // keyed by that member code.
        if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("memberCode"))) {
            logger.error(CODE + ".queryUserInfoPage", "mschannelCode is null");
            return new SupQueryResult<UmUserReDomainBean>();
        }
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", userSession.getTenantCode());
        param.put("userPcode", param.get("memberCode"));
        return queryUserPage(param);
    }

    /**
     * 增加线索追踪流水
     *
     * @param request
     * @param ctCustcluelistStr
     * @return
     */
    @RequestMapping(value = "saveCustcluelist.json", name = "增加线索跟踪流水")
    @ResponseBody
    public HtmlJsonReBean saveCustcluelistSh(HttpServletRequest request, String ctCustcluelistStr) {
        UserSession session = getUserSession(request);
        if (StringUtils.isBlank(ctCustcluelistStr) || EmptyUtil.isEmpty(session)) {
            logger.error(CODE + ".saveCustcluelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        CtCustcluelistDomain ctCustcluelistDomain =
            JsonUtil.buildNormalBinder().getJsonToObject(ctCustcluelistStr, CtCustcluelistDomain.class);
        // Tenant and type are written after parsing, so a tenantCode or custcluelistMtype in the
        // JSON never reaches the save.
        ctCustcluelistDomain.setTenantCode(getTenantCode(request));
        ctCustcluelistDomain.setCustcluelistMtype(SH_MTYPE);
        return saveCustcluelist(session, ctCustcluelistDomain);
    }

    /**
     * 查看跟进流水
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustcluelistPage.json", name = "查询线索跟踪流水分页列表")
    @ResponseBody
    public SupQueryResult<CtCustcluelistReDomain> queryCustcluelistPage(HttpServletRequest request) {
        // Only the tenant code is checked. No tenant filter is added to the map, so the page is
        // filtered only by what the request supplied.
        String tenantCode = getUserSession(request).getTenantCode();
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryCustcluelistPage", "tenantCode is null");
            return new SupQueryResult<CtCustcluelistReDomain>();
        }

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryCustcluelistPage(param);
    }

    /**
     * 查询原因，custrelPhone与custclueCode均不能为空
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCausePage.json", name = "查詢原因")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCausePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        // Only null is rejected here, so empty strings for custrelPhone or custclueCode still
        // reach the query.
        if (null == param.get("custrelPhone") || null == param.get("custclueCode")) {
            logger.error(CODE + ".queryCausePage", "custrelPhone or custclueCode is null");
            return new SupQueryResult<CtCustclueReDomain>();
        }
        // The cast assumes assemMapParam stores custclueCode as a String.
        String custclueCode = (String)param.get("custclueCode");
        param.remove("custclueCode");
        // The code is moved to the getCause key. For example, custclueCode=C01 leaves the map as
        // getCause=C01 plus custrelPhone, and the ordinary clue page query runs with that map.
        param.put("getCause", custclueCode);
        return queryCustcluePage(param);
    }

    /**
     * 批量派发
     *
     * @param request
     */
    @RequestMapping(value = "payOutCustclueList.json", name = "批量派发")
    @ResponseBody
    public HtmlJsonReBean payOutCustclueList(HttpServletRequest request) {
        Map<String, Object> parma = assemMapParam(request);
        // The clue ids, the target member code and the target member name must all be present
        // before any clue is touched.
        if (MapUtil.isEmpty(parma) || EmptyUtil.isEmpty(parma.get("custclueIds"))
            || EmptyUtil.isEmpty(parma.get("memberUcode")) || EmptyUtil.isEmpty(parma.get("memberUname"))) {
            logger.error(CODE + ".payOutCustclueList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        String errorStr = "";
        // Ids come as a comma-separated list: "12,15,20" gives three lookups. A part that is not a
        // plain integer, such as " 15" with a space, makes Integer.parseInt throw.
        String[] custclueIds = parma.get("custclueIds").toString().split(",");
        CtCustclueReDomain custclue = null;
        for (int i = 0; i < custclueIds.length; i++) {
            custclue = ctCustclueServiceRepository.getCustclue(Integer.parseInt(custclueIds[i]));
            // A missing clue ends the batch at once with "custclue is null". Clues earlier in the
            // list have already been dispatched by then.
            if (EmptyUtil.isEmpty(custclue)) {
                logger.error(CODE + ".doDistributionRegion", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "custclue is null");
            }
            // Each clue gets the target member's code and name and data state 5 before it is
            // passed to doDistributionRegion.
            custclue.setMemberUcode(String.valueOf(parma.get("memberUcode")));
            custclue.setMemberUname(String.valueOf(parma.get("memberUname")));
            custclue.setDataState(5);
            htmlJsonReBean = doDistributionRegion(custclue);
            // A failed or null result does not stop the loop; the id is only recorded. With ids
            // 12,15,20 where 15 and 20 fail, errorStr ends as "15,20".
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                if (StringUtils.isNotBlank(errorStr)) {
                    errorStr += ",";
                }
                errorStr += custclueIds[i];
            }
        }
        // When any id failed, the reply is a bean built from the failed-id string. Otherwise it is
        // the last dispatch's result, or null if the id list produced no iterations.
        if (StringUtils.isNotBlank(errorStr)) {
            return new HtmlJsonReBean(errorStr);
        }
        return htmlJsonReBean;
    }

    /**
     * 门店端顾问所有的客户
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserInfoPageByUser.json", name = "查询员工下用户列表")
    @ResponseBody
    public SupQueryResult<CtCustrelReDomain> queryUserInfoPageByUser(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == getUserSession(request) || StringUtils.isBlank(userSession.getTenantCode())) {
            logger.error(CODE + ".queryUserInfoPageByUser", "tenantCode is null");
            return new SupQueryResult<CtCustrelReDomain>();
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Runs two queries in order. First come the clues assigned to the session user
        // (memberUcode), then the customer relations whose phones appear in those clues.
        logger.error("userCode-" + userSession.getUserCode());

        param.put("memberUcode", userSession.getUserCode());

        SupQueryResult<CtCustclueReDomain> supQueryResult = ctCustclueServiceRepository.queryCustcluePage(param);

        StringBuffer buffer = new StringBuffer();
        if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (CtCustclueReDomain ctCustclueReDomain : supQueryResult.getList()) {
                // Phones are joined with a trailing comma each. Clues with phones 111 and 222 give
                // "111,222,", and no clues give "".
                buffer.append(ctCustclueReDomain.getCustrelPhone() + ",");
            }

        }
        // memberUcode is removed so it does not filter the relation query. The same paging and
        // order keys apply to both queries.
        param.remove("memberUcode");
        param.put("custrelPhone", buffer.toString());
        return ctCustrelServiceRepository.queryCustrelPage(param);
    }

    /**
     * Returns a CtCustclueReDomain used only as a carrier: userinfoOpcode holds the clue total,
     * userinfoOpcode1 the contract total, and userinfoOpcode2 the summed contract money, all as
     * strings.
     */
    @RequestMapping(value = "queryCustclueCount.json", name = "查询客户线索分页列表")
    @ResponseBody
    public CtCustclueReDomain queryCustcluePageNa(HttpServletRequest request, String custrelPhone) {
        UserSession userSession = getUserSession(request);
        // A session with a userPcode and a non-blank phone are required; otherwise the response
        // body is null.
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getUserPcode())
            || StringUtils.isBlank(custrelPhone)) {
            logger.error(CODE + ".queryCustclueCount", "session or userPcode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        CtCustclueReDomain ctCustclueReDomain = new CtCustclueReDomain();

        // The phone argument overrides any custrelPhone in the request parameters. Unlike the
        // other clue queries, fuzzy is not set here.
        param.put("custrelPhone", custrelPhone);
        SupQueryResult<CtCustclueReDomain> custclueReDomainSup = queryCustcluePage(param);
        // 查询线索总数
        if (null != custclueReDomainSup && !ListUtil.isEmpty(custclueReDomainSup.getList())) {
            // Uses the total reported by the query rather than the list size, so clues beyond the
            // current page are counted.
            ctCustclueReDomain.setUserinfoOpcode(String.valueOf(custclueReDomainSup.getTotal()));
        } else {
            ctCustclueReDomain.setUserinfoOpcode("0");
        }
        // 调合同
        Map<String, Object> map = new HashMap<String, Object>();
        // Contracts are matched on tenant and on goodsReceiptPhone equal to the clue phone.
        map.put("tenantCode", getTenantCode(request));
        map.put("goodsReceiptPhone", custrelPhone);
        ocContractServiceRepository.queryContractPageReDomain(map);
        SupQueryResult<OcContractReDomain> supQueryRes = ocContractServiceRepository.queryContractPage(map);
        logger.error("supQueryRes=====" + JsonUtil.buildNonDefaultBinder().toJson(supQueryRes));

        BigDecimal allMoney = new BigDecimal("0");

        // Money is summed only over the contracts in the returned list, while userinfoOpcode1
        // takes the reported total. For example, amounts 1000.50 and 200 give "1200.50".
        if (null != supQueryRes && !ListUtil.isEmpty(supQueryRes.getList())) {
            for (OcContractReDomain contractReDomain : supQueryRes.getList()) {
                allMoney = allMoney.add(contractReDomain.getContractMoney());
            }
            ctCustclueReDomain.setUserinfoOpcode1(String.valueOf(supQueryRes.getTotal()));
            ctCustclueReDomain.setUserinfoOpcode2(allMoney.toString());
        } else {
            // With no contracts, both the count and the money are reported as "0".
            ctCustclueReDomain.setUserinfoOpcode1("0");
            ctCustclueReDomain.setUserinfoOpcode2("0");
        }

        return ctCustclueReDomain;
    }

}
