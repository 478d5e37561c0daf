/*
 * Spring MVC controller for manual member points adjustments and points-operation records, scoped
 * to the tenant of each request. Two save paths build adjustment records and pass them to the
 * points-clear repository. Each record carries a direction code, an absolute amount, the rule API
 * "manualAdjustmentUpm" and the operator from the session. One path serves a single member; the
 * other takes a JSON batch keyed by phone and validates every row before writing any. A third save
 * path resolves employee phones inside the caller's company, creates a points account when none
 * exists, records an operation and returns the rows that failed. The other endpoints get, update,
 * delete, page through and change the state of operation records.
 */
package com.altelio.laser.controller.upm.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgCompanyReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgCompanyServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsClearDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsListDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsOpDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsOpReDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsReDomain;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsClearServiceRepository;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsOpServiceRepository;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 积分增减服务 服务控制器
 */
@Controller
@RequestMapping(value = "/web/" + "upm" + "/" + "upmupointsop", name = "积分增减服务")
public class UpmupointsopCon extends SpringmvcController {
    /**
     * Prefix for error-log keys; handlers join it with a method name, giving keys such as
     * "upm.upmupointsop.con.saveUpmupointsop".
     */
    private static String CODE = "upm.upmupointsop.con";

    @Autowired
    private OrgCompanyServiceRepository orgCompanyServiceRepository;

    @Autowired
    private UpmUpointsOpServiceRepository upmUpointsOpServiceRepository;

    /**
     * Receives the adjustment records built by both saveUpointsClearBase callers; the other
     * repositories serve company, employee, user and account lookups, account creation and
     * operation records.
     */
    @Autowired
    private UpmUpointsClearServiceRepository upmUpointsClearServiceRepository;
    @Autowired
    private UpmUpointsServiceRepository upmUpointsServiceRepository;
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;

    @Autowired
    private UserServiceRepository userServiceRepository;

    @Override
    protected String getContext() {
        return "upmupointsop";
    }

    /**
     * 增加积分增减服务
     *
     * @param upmupointsopDomain
     * @return
     */
    @RequestMapping(value = "saveUpmupointsop.json", name = "增加积分增减服务")
    @ResponseBody
    public HtmlJsonReBean saveUpmupointsop(HttpServletRequest request, UpmUpointsListDomain upmupointsopDomain) {
        // A missing domain is logged and answered with an error bean before any tenant or session
        // work is done.
        if (null == upmupointsopDomain) {
            this.logger.error(CODE + ".saveUpmupointsop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String tenantCode = this.getTenantCode(request);
        // Name and code are both required; a blank code gets the not-found message, though no user
        // lookup is made here.
        if (StringUtils.isBlank(upmupointsopDomain.getMemberName())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户名称为空");
        }
        if (StringUtils.isBlank(upmupointsopDomain.getMemberCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在");
        }
        // The session is needed because the operator code and name stored on the record come from
        // it.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }

        UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
        // The external code is the current millisecond count followed by the member code, e.g.
        // 1234567890123 and "M01" give "1234567890123M01".
        upmUpointsClearDomain.setUpointsListExcode(String.valueOf(System.currentTimeMillis()) + upmupointsopDomain.getMemberCode());
        // Traced: an amount of 30 keeps "7" and stores 30; -50 takes the branch below and stores
        // 50; 0 keeps "7" and stores 0, since this endpoint does not reject zero.
        String upointsClearDirection = "7";
        // 减少积分时方向改为10 并以流水编码作为操作编码
        if (upmupointsopDomain.getUpointsListNum().compareTo(new BigDecimal(0)) == -1) {
            upointsClearDirection = "10";
            upmUpointsClearDomain.setUpointsClearOpcode(upmUpointsClearDomain.getUpointsListExcode());
        }
        upmUpointsClearDomain.setUpointsClearDirection(upointsClearDirection);
        upmUpointsClearDomain.setUpointsClearNum(upmupointsopDomain.getUpointsListNum().abs());// 积分值方向与规则API
        upmUpointsClearDomain.setPointsRuleApi("manualAdjustmentUpm");
        upmUpointsClearDomain.setUpointsType("0");
        upmUpointsClearDomain.setUpointsListExname("积分调整");
        upmUpointsClearDomain.setTenantCode(tenantCode);
        upmUpointsClearDomain.setMemberCode(upmupointsopDomain.getMemberCode());// 使用者
        upmUpointsClearDomain.setMemberName(upmupointsopDomain.getMemberName());// 使用者
        upmUpointsClearDomain.setLevelUserqua("buy");//用户等级
        upmUpointsClearDomain.setUserCode(userSession.getUserCode());
        upmUpointsClearDomain.setUserName(userSession.getUserName());
        upmUpointsClearDomain.setUpointsClearRemark(upmupointsopDomain.getUpointsListRemark());
        // The repository's result is not inspected; once the call returns, the caller gets a
        // default HtmlJsonReBean.
        upmUpointsClearServiceRepository.saveUpointsClearBase(upmUpointsClearDomain);
        return new HtmlJsonReBean();
    }

    /**
     * 批量增加
     *
     * @param request
     * @param upmupointsopDomainStr
     * @return
     */
    @RequestMapping(value = "saveUpmupointsoplistBatch.json", name = "批量增加积分增减服务")
    @ResponseBody
    public HtmlJsonReBean saveUpmupointsoplistBatch(HttpServletRequest request, String upmupointsopDomainStr) {
        // Unlike the single save, this endpoint takes the whole batch as one JSON string and
        // identifies members by phone rather than by code.
        if (StringUtils.isBlank(upmupointsopDomainStr)) {
            this.logger.error(CODE + ".saveUpmupointsop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        // This request-derived map is reused for every phone lookup, with only the userinfoPhone
        // entry replaced on each pass.
        Map<String, Object> param = this.assemMapParam(request);
        // Collects one echo row per rejected input, carrying phone, amount, remark and the
        // rejection message in the opmark field.
        List<UpmUpointsListDomain> listDomainList = new ArrayList<>();

        // Accepted records wait here until every row has been checked, so nothing is written while
        // any row is still unverified.
        List<UpmUpointsClearDomain> upmUpointsClearDomainList = new ArrayList<>();
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = null;
        List<UpmUpointsListDomain> upmUpointsListDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(upmupointsopDomainStr, UpmUpointsListDomain.class);
        for (UpmUpointsListDomain upointsListDomain : upmUpointsListDomainList) {
            UpmUpointsListDomain upmUpointsListDomain = new UpmUpointsListDomain();
            // A zero amount is rejected before any lookup; negative and positive amounts both
            // continue.
            if (upointsListDomain.getUpointsListNum().compareTo(BigDecimal.ZERO) == 0) {
                upmUpointsListDomain.setUserinfoPhone(upointsListDomain.getUserinfoPhone());
                upmUpointsListDomain.setUpointsListNum(upointsListDomain.getUpointsListNum());
                upmUpointsListDomain.setUpointsListRemark(upointsListDomain.getUpointsListRemark());
                upmUpointsListDomain.setUpointsListOpmark(" 调整积分值必须为⾮零整数，增加积分请填写正整数，减少积分请填写负整数");
                listDomainList.add(upmUpointsListDomain);
                continue;
            }
            param.put("userinfoPhone", upointsListDomain.getUserinfoPhone());
            // Only the first user returned for the phone is used below, both for the state check
            // and for the record.
            umUserinfoReDomainBeanSupQueryResult = userServiceRepository.queryUserinfoPage(param);
            if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                upmUpointsListDomain.setUserinfoPhone(upointsListDomain.getUserinfoPhone());
                upmUpointsListDomain.setUpointsListNum(upointsListDomain.getUpointsListNum());
                upmUpointsListDomain.setUpointsListRemark(upointsListDomain.getUpointsListRemark());
                upmUpointsListDomain.setUpointsListOpmark("手机号不存在");
                listDomainList.add(upmUpointsListDomain);
                continue;
            } else if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList()) && umUserinfoReDomainBeanSupQueryResult.getList().get(0).getDataState() == -1) {
                upmUpointsListDomain.setUserinfoPhone(upointsListDomain.getUserinfoPhone());
                upmUpointsListDomain.setUpointsListNum(upointsListDomain.getUpointsListNum());
                upmUpointsListDomain.setUpointsListRemark(upointsListDomain.getUpointsListRemark());
                upmUpointsListDomain.setUpointsListOpmark("用户被禁用");
                listDomainList.add(upmUpointsListDomain);
                continue;
            } else {
                UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
                // The external code and member fields come from the looked-up user, not from the
                // submitted row: code is userinfoCode, name is userinfoCompname.
                upmUpointsClearDomain.setUpointsListExcode(String.valueOf(System.currentTimeMillis()) + umUserinfoReDomainBean.getUserinfoCode());
                String upointsClearDirection = "7";
                // 减少积分时方向改为10 并以流水编码作为操作编码
                if (upointsListDomain.getUpointsListNum().compareTo(new BigDecimal(0)) == -1) {
                    upointsClearDirection = "10";
                    upmUpointsClearDomain.setUpointsClearOpcode(upmUpointsClearDomain.getUpointsListExcode());
                }
                upmUpointsClearDomain.setUpointsClearDirection(upointsClearDirection);
                upmUpointsClearDomain.setUpointsClearNum(upointsListDomain.getUpointsListNum().abs());// 积分值方向与规则API
                upmUpointsClearDomain.setPointsRuleApi("manualAdjustmentUpm");
                upmUpointsClearDomain.setUpointsType("0");
                upmUpointsClearDomain.setUpointsListExname("积分调整");
                upmUpointsClearDomain.setTenantCode(this.getTenantCode(request));
                upmUpointsClearDomain.setMemberCode(umUserinfoReDomainBean.getUserinfoCode());// 使用者
                upmUpointsClearDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());// 使用者
                upmUpointsClearDomain.setLevelUserqua("buy");//用户等级
                upmUpointsClearDomain.setUserCode(userSession.getUserCode());
                upmUpointsClearDomain.setUserName(userSession.getUserName());
                upmUpointsClearDomain.setUpointsClearRemark(upointsListDomain.getUpointsListRemark());
                upmUpointsClearDomainList.add(upmUpointsClearDomain);
            }
        }
        // One rejected row returns the full rejection list and discards all accepted records, so a
        // batch of 10 with one unknown phone saves none.
        if (ListUtil.isNotEmpty(listDomainList)) {
            return new HtmlJsonReBean(listDomainList);
        }
        // Records are saved one by one in input order and each save result is ignored.
        for (UpmUpointsClearDomain upmUpointsClearDomain : upmUpointsClearDomainList) {
            upmUpointsClearServiceRepository.saveUpointsClearBase(upmUpointsClearDomain);
        }

        // Reached only when no row was rejected, so the bean wraps an empty list.
        return new HtmlJsonReBean(listDomainList);
    }


    /**
     * 获取积分增减服务信息
     *
     * @param upointsOpId
     * @return
     */
    @RequestMapping(value = "getUpmupointsop.json", name = "获取积分增减服务信息")
    @ResponseBody
    public UpmUpointsOpReDomain getUpmupointsop(Integer upointsOpId) {
        // A blank id is logged and answered with null rather than an error bean.
        if (StringUtils.isBlank(upointsOpId)) {
            this.logger.error(CODE + ".getUpmupointsop", "param is null");
            return null;
        }
        return upmUpointsOpServiceRepository.getUpointsOp(upointsOpId);
    }

    /**
     * 批量增加积分增减服务
     *
     * @param request
     * @param upmupointsopDomainStr
     * @return
     */
    @RequestMapping(value = "saveUpmupointsopList.json", name = "批量增加积分增减服务")
    @ResponseBody
    public HtmlJsonReBean saveUpmupointsop(HttpServletRequest request, String upmupointsopDomainStr) {
        if (StringUtils.isBlank(upmupointsopDomainStr)) {
            this.logger.error(CODE + ".saveUpmupointsop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON is read as a list of raw maps; each row is expected to hold employeePhone and
        // upointsOpNum entries.
        List<Map<String, Object>> list = (List) JsonUtil.buildNonEmptyBinder().getJsonToList(upmupointsopDomainStr, Map.class);

        UserSession userSession = this.getUserSession(request);
        // The session's Pcode is stored as the user code on each operation record.
        String userCode = userSession.getUserPcode();
        String companyCode = null;
        // The company code comes from the session when present; otherwise the first company the
        // paged query finds for the tenant and user is used, and an empty result ends the request
        // with an error.
        if (StringUtils.isNotBlank(userSession.getCompanyCode())) {
            companyCode = userSession.getCompanyCode();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", this.getTenantCode(request));
            map.put("userinfoCode", userSession.getUserPcode());
            SupQueryResult<OrgCompanyReDomain> supQueryResult = this.orgCompanyServiceRepository.queryCompanyPage(map);
            if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                companyCode = supQueryResult.getList().get(0).getCompanyCode();
            } else {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前登陆者公司为空");
            }
        }
        // The company name always comes from the session, even when the company code was found by
        // the lookup above.
        String companyName = userSession.getCompanyShortname();
        String tenantCode = this.getTenantCode(request);
        HtmlJsonReBean htmlJsonReBean = null;
        // These two domains are created once and reused for every row, each pass overwriting the
        // fields it sets before saving.
        UpmUpointsDomain upmUpointsDomain = new UpmUpointsDomain();
        UpmUpointsOpDomain upmupointsopDomains = new UpmUpointsOpDomain();
        String employeePhone = null;
        String upointsOpNum1 = null;
        List<OrgEmployeeDomain> orgEmployeeDomainListStr = new ArrayList<>();

        // Shared lookup map; all three keys are rewritten on each pass, so no value carries over
        // from an earlier row.
        Map<String, Object> mapStr = new HashMap<>();
        for (Map<String, Object> listStr : list) {
            OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
            // An empty phone or amount returns an error at once; rows before it have already been
            // saved and are not rolled back here.
            employeePhone = listStr.get("employeePhone").toString();
            if (StringUtils.isEmpty(employeePhone)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号为空");
            }
            upointsOpNum1 = listStr.get("upointsOpNum").toString();
            if (StringUtils.isEmpty(upointsOpNum1)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "积分为空");
            }
            mapStr.put("tenantCode", tenantCode);
            mapStr.put("employeePhone", employeePhone);
            mapStr.put("companyCode", companyCode);
            // The employee is searched by phone within the tenant and the resolved company, so a
            // phone registered under another company is not found.
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeServiceRepository.queryEmployeePage(mapStr);
            orgEmployeeDomain.setEmployeePhone(employeePhone);
            // An unknown phone is reported with only the phone set, since no user code exists for
            // it.
            if (ListUtil.isEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                continue;
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("tenantCode", tenantCode);
                map.put("memberCode", orgEmployeeReDomainSupQueryResult.getList().get(0).getUserinfoCode());
                // The member's points account is looked up by its user code; when none exists, one
                // is created before the operation is recorded.
                SupQueryResult<UpmUpointsReDomain> upmUpointsReDomainList = this.upmUpointsServiceRepository.queryUpointsPage(map);
                if (ListUtil.isEmpty(upmUpointsReDomainList.getList()) || upmUpointsReDomainList.getList().size() <= 0) {
                    upmUpointsDomain.setTenantCode(tenantCode);
                    upmUpointsDomain.setUpointsType("0");
                    upmUpointsDomain.setMemberCode(orgEmployeeReDomainSupQueryResult.getList().get(0).getUserinfoCode());
                    upmUpointsDomain.setMemberMcode(companyCode);
                    upmUpointsDomain.setMemberMname(companyName);
                    // A null result from account creation marks the row failed with its user code
                    // and skips the operation save; a non-null result continues to it.
                    HtmlJsonReBean htmlJsonReBean1 = this.upmUpointsServiceRepository.saveUpoints(upmUpointsDomain);
                    if (htmlJsonReBean1 == null) {
                        orgEmployeeDomain.setUserinfoCode(orgEmployeeReDomainSupQueryResult.getList().get(0).getUserinfoCode());
                        orgEmployeeDomainListStr.add(orgEmployeeDomain);
                        continue;
                    }
                }
                // The amount text is parsed as a BigDecimal, so text that is not a number throws
                // NumberFormatException and ends the request.
                BigDecimal upointsOpNum = new BigDecimal(upointsOpNum1);
                upmupointsopDomains.setUpointsOpNum(upointsOpNum);
                upmupointsopDomains.setTenantCode(tenantCode);
                upmupointsopDomains.setUpointsType("0");
                upmupointsopDomains.setUserCode(userCode);
                // Each operation gets a fresh code from sun(), stored in the goodsClass field.
                upmupointsopDomains.setGoodsClass(sun());
                upmupointsopDomains.setMemberCode(orgEmployeeReDomainSupQueryResult.getList().get(0).getUserinfoCode());
                upmupointsopDomains.setMemberName(orgEmployeeReDomainSupQueryResult.getList().get(0).getEmployeeName());
                upmupointsopDomains.setMemberMcode(companyCode);
                upmupointsopDomains.setMemberMname(companyName);
                htmlJsonReBean = this.upmUpointsOpServiceRepository.saveUpointsOp(upmupointsopDomains);
                // A null or unsuccessful save adds the employee, with phone and user code, to the
                // failure list; successful rows leave no trace in the response.
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    orgEmployeeDomain.setUserinfoCode(orgEmployeeReDomainSupQueryResult.getList().get(0).getUserinfoCode());
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                }
            }
        }
        // The response lists failed rows only; an empty list means every row was recorded.
        return new HtmlJsonReBean(orgEmployeeDomainListStr);
    }


    /**
     * 自动生成编码
     *
     * @return
     */
    public static String sun() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        formatter.format(currentTime);
        // 生成max-min之间的随机数
        int num = (int) (Math.random() * 999000000 + 10000000);
        // The code is the fixed four-digit prefix followed by num, e.g. num 123456789 gives
        // "2021123456789"; codes are random, not sequential.
        String m = "2021" + num;
        return m;
    }

    /**
     * 更新积分增减服务
     *
     * @param upmupointsopDomain
     * @param request
     * @return
     */
    @RequestMapping(value = "updateUpmupointsop.json", name = "更新积分增减服务")
    @ResponseBody
    public HtmlJsonReBean updateUpmupointsop(HttpServletRequest request, UpmUpointsOpDomain upmupointsopDomain) {
        if (null == upmupointsopDomain) {
            this.logger.error(CODE + ".updateUpmupointsop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, replacing any tenant value sent with the
        // domain.
        upmupointsopDomain.setTenantCode(this.getTenantCode(request));
        return upmUpointsOpServiceRepository.updateUpointsOp(upmupointsopDomain);
    }

    /**
     * 删除积分增减服务
     *
     * @param upointsOpId
     * @return
     */
    @RequestMapping(value = "deleteUpmupointsop.json", name = "删除积分增减服务")
    @ResponseBody
    public HtmlJsonReBean deleteUpmupointsop(Integer upointsOpId) {
        // Returns an error bean on a blank id, whereas the get endpoint returns null for the same
        // case.
        if (StringUtils.isBlank(upointsOpId)) {
            this.logger.error(CODE + ".deleteUpmupointsop", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return upmUpointsOpServiceRepository.deleteUpointsOp(upointsOpId);
    }

    /**
     * 查询积分增减服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUpmupointsopPage.json", name = "查询积分增减服务分页列表")
    @ResponseBody
    public SupQueryResult<UpmUpointsOpReDomain> queryUpmupointsopPage(HttpServletRequest request) {
        // When the request yields a map, ordering and fuzzy matching are switched on and results
        // are restricted to the caller's Pcode; a null map is passed to the query unchanged.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            UserSession userSession = this.getUserSession(request);
            param.put("userCode", userSession.getUserPcode());
        }
        Map<String, Object> map = new HashMap<>();
        // Each returned operation is enriched with the user info found for its member code; rows
        // with no match keep their list unset.
        SupQueryResult<UpmUpointsOpReDomain> upmUpointsOpReDomainSupQueryResult = this.upmUpointsOpServiceRepository.queryUpointsOpPage(param);
        if (ListUtil.isNotEmpty(upmUpointsOpReDomainSupQueryResult.getList())) {
            for (UpmUpointsOpReDomain upmUpointsOpReDomainList : upmUpointsOpReDomainSupQueryResult.getList()) {
                // The lookup map is reused across rows; tenant and userinfoCode are overwritten
                // per row, so one query runs per operation on the page.
                map.put("tenantCode", this.getTenantCode(request));
                map.put("userinfoCode", upmUpointsOpReDomainList.getMemberCode());
                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userServiceRepository.queryUserinfoPage(map);
                if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                    upmUpointsOpReDomainList.setUserinfoReDomainBeanList(umUserinfoReDomainBeanSupQueryResult.getList());
                }
            }
        }
        return upmUpointsOpReDomainSupQueryResult;
    }

    /**
     * 查询积分增减服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUpmupointsopPageByUser.json", name = "查询积分增减服务分页列表")
    @ResponseBody
    public SupQueryResult<UpmUpointsOpReDomain> queryUpmupointsopPageByUser(HttpServletRequest request) {
        // Same filtering and enrichment as queryUpmupointsopPage, served under a separate mapping.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            UserSession userSession = this.getUserSession(request);
            param.put("userCode", userSession.getUserPcode());
        }
        Map<String, Object> map = new HashMap<>();
        SupQueryResult<UpmUpointsOpReDomain> upmUpointsOpReDomainSupQueryResult = this.upmUpointsOpServiceRepository.queryUpointsOpPage(param);
        // Each row triggers its own user-info query, so a page of 20 operations makes 20 lookups.
        if (ListUtil.isNotEmpty(upmUpointsOpReDomainSupQueryResult.getList())) {
            for (UpmUpointsOpReDomain upmUpointsOpReDomainList : upmUpointsOpReDomainSupQueryResult.getList()) {
                map.put("tenantCode", this.getTenantCode(request));
                map.put("userinfoCode", upmUpointsOpReDomainList.getMemberCode());
                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userServiceRepository.queryUserinfoPage(map);
                if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                    upmUpointsOpReDomainList.setUserinfoReDomainBeanList(umUserinfoReDomainBeanSupQueryResult.getList());
                }
            }
        }
        return upmUpointsOpReDomainSupQueryResult;
    }

    /**
     * 更新积分增减服务状态
     *
     * @param upointsOpId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateUpmupointsopState.json", name = "更新积分增减服务状态")
    @ResponseBody
    public HtmlJsonReBean updateUpmupointsopState(String upointsOpId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(upointsOpId)) {
            this.logger.error(CODE + ".updateUpmupointsopState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Several ids may be sent at once, comma separated, e.g. "3,7" updates two records with
        // the same new and old state.
        String[] upointsOpIdArr = upointsOpId.split(",");
        List<HtmlJsonReBean> htmlJsonReBeanList = new ArrayList<>();
        for (String upointsOpIdArrIter : upointsOpIdArr) {
            // Each piece is parsed with Integer.valueOf, so an empty or non-numeric piece such as
            // in "3,,7" throws NumberFormatException; earlier ids in the string are already
            // updated by then.
            htmlJsonReBeanList.add(upmUpointsOpServiceRepository.updateUpointsOpState(Integer.valueOf(upointsOpIdArrIter), dataState, oldDataState));
        }
        // The result of every per-id update is returned in input order, wrapped in one bean,
        // without checking whether any failed.
        return new HtmlJsonReBean(htmlJsonReBeanList);
    }

}
