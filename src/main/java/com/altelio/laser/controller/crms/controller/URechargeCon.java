/*
 * Exposes JSON endpoints under /web/crms/uRecharge for per-user borrowing quota records, scoped to
 * the tenant taken from the request. saveURecharge splits incoming records into updates of quotas
 * already stored and one batch insert of new ones. Single reads, updates, state changes and paging
 * go straight to the quota repository. checkURecharge first resolves the user's office through a
 * user qualification lookup, then compares that office's remaining quota with a requested amount.
 * queryURechargePageRule recomputes each row's remaining quota from a ratio string before
 * returning the page.
 */
package com.altelio.laser.controller.crms.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsURechargeDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsURechargeReDomain;
import com.altelio.laser.controller.facade.crms.repository.CrmsURechargeServiceRepository;
import com.altelio.laser.controller.facade.dd.repository.DdFalgSettingServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoQuaReDomain;
import com.altelio.laser.controller.facade.um.repository.UmUserinfoQuaServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/crms/uRecharge", name = "用户借货额度")
public class URechargeCon extends SpringmvcController {
    private static String CODE = "crms.uRecharge.con";

    @Autowired
    private CrmsURechargeServiceRepository crmsURechargeServiceRepository;
    @Autowired
    private UmUserinfoQuaServiceRepository umUserinfoQuaServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private DdFalgSettingServiceRepository ddFalgSettingServiceRepository;

    protected String getContext() {
        return "uRecharge";
    }


    @RequestMapping(value = "saveURecharge.json", name = "增加用户借货额度")
    @ResponseBody
    public HtmlJsonReBean saveURecharge(HttpServletRequest request, String crmsURechargeDomainStr) {
        // Expects a JSON array of quota records; a blank string is rejected before parsing with an
        // error bean whose message is the text "null".
        if (StringUtils.isBlank(crmsURechargeDomainStr)) {
            logger.error(CODE + ".saveURecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String code = getTenantCode(request);
        //转集合
        List<CrmsURechargeDomain> orderDomainList = (List<CrmsURechargeDomain>) JsonUtil.buildNormalBinder().getJsonToList(crmsURechargeDomainStr, CrmsURechargeDomain.class);
        List<CrmsURechargeDomain> saveList = new ArrayList<CrmsURechargeDomain>();
        HtmlJsonReBean reBean = new HtmlJsonReBean();
        for (CrmsURechargeDomain crmsURechargeDomain : orderDomainList) {
            crmsURechargeDomain.setTenantCode(code);
            // New records start with their remaining quota equal to the full quota, so a user
            // saved with a total of 1000 also has 1000 remaining.
            crmsURechargeDomain.setRechargeSmoney(crmsURechargeDomain.getRechargeAllmoney());
            //判断本地数据库是否有值
            CrmsURechargeReDomain uRechargeByUserInfoCode = crmsURechargeServiceRepository.getURechargeByUserInfoCode(code, crmsURechargeDomain.getUserinfoCode());
            if (null != uRechargeByUserInfoCode) {
                //更新
                uRechargeByUserInfoCode.setRechargeAllmoney(crmsURechargeDomain.getRechargeAllmoney());
                // Each update overwrites reBean, so after the loop it holds only the result of the
                // last update.
                reBean = crmsURechargeServiceRepository.updateURecharge(uRechargeByUserInfoCode);
                continue;
            }
            saveList.add(crmsURechargeDomain);
        }
        // When every parsed entry was an update, there is nothing to insert and the last update's
        // result is returned. An empty parsed list still reaches the batch save, with an empty
        // list. When entries are mixed, the response is the batch save result alone.
        if (saveList.isEmpty() && !orderDomainList.isEmpty()) {
            return reBean;
        }
        //批量保存
        return crmsURechargeServiceRepository.saveURechargeBatch(saveList);
    }

    @RequestMapping(value = "getURecharge.json", name = "获取用户借货额度信息")
    @ResponseBody
    public CrmsURechargeReDomain getURecharge(Integer urechargeId) {
        // A missing id returns null rather than an error bean.
        if (StringUtils.isBlank(urechargeId)) {
            logger.error(CODE + ".getURecharge", "param is null");
            return null;
        }
        return crmsURechargeServiceRepository.getURecharge(urechargeId);
    }

    @RequestMapping(value = "updateURecharge.json", name = "更新用户借货额度")
    @ResponseBody
    public HtmlJsonReBean updateURecharge(HttpServletRequest request, CrmsURechargeDomain crmsURechargeDomain) {
        if (null == crmsURechargeDomain) {
            logger.error(CODE + ".updateURecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant always comes from the request and overrides any tenant code bound from the
        // form fields.
        crmsURechargeDomain.setTenantCode(getTenantCode(request));
        return crmsURechargeServiceRepository.updateURecharge(crmsURechargeDomain);
    }

    @RequestMapping(value = "queryURechargePage.json", name = "查询用户借货额度分页列表")
    @ResponseBody
    public SupQueryResult<CrmsURechargeReDomain> queryURechargePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Adds the "order" and "fuzzy" flags to the request parameters for the repository query; a
        // null map from assemMapParam is passed on unchanged.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return crmsURechargeServiceRepository.queryURechargePage(param);
    }

    @RequestMapping(value = "updateURechargeState.json", name = "更新用户借货额度状态")
    @ResponseBody
    public HtmlJsonReBean updateURechargeState(String urechargeId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(urechargeId)) {
            logger.error(CODE + ".updateURechargeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The id arrives as a string so that blank input can be rejected here. A non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        return crmsURechargeServiceRepository.updateURechargeState(Integer.valueOf(urechargeId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "checkURecharge.json", name = "验证办事处额度是否充足/是否可以添加办事处额度")
    @ResponseBody
    public HtmlJsonReBean checkURecharge(HttpServletRequest request, String userInfoCode, BigDecimal money) {
        // Both the user code and the amount must be present; an empty user code still passes this
        // check.
        if (null == userInfoCode || money == null) {
            logger.error(CODE + ".checkURecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoCode", userInfoCode);
        // Looks up the user's qualification entries under the key "depName"; the first match's
        // value is used as the office code whose quota is checked.
        map.put("userinfoQuaKey", "depName");
        String userinfoQuaValue = "";
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = umUserinfoQuaServiceRepository.queryUserinfoQuaPage(map).getList();
        if (ListUtil.isNotEmpty(umUserinfoQuaReDomains)){
            userinfoQuaValue = umUserinfoQuaReDomains.get(0).getUserinfoQuaVaule1();
            //获取额度信息
            CrmsURechargeReDomain crmsURechargeReDomain = crmsURechargeServiceRepository.getURechargeByUserInfoCode(tenantCode, userinfoQuaValue);
            if (crmsURechargeReDomain != null && crmsURechargeReDomain.getRechargeSmoney() != null){
                //判断额度是否充足
                if (money != null){
                    // The remaining quota must be at least the requested amount. With 500
                    // remaining, a request of 500 passes and 500.01 fails.
                    if (crmsURechargeReDomain.getRechargeSmoney().compareTo(money) >= 0){
                        return new HtmlJsonReBean("额度充足！");
                    }else {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前商品额度已超过办事处可借用额度，请调整！");
                    }
                }
                return new HtmlJsonReBean();
            }else {
                // A missing quota record and a record with no remaining amount both produce this
                // error.
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前办事处无额度信息！");
            }
        }else {
            // With no "depName" qualification there is no office, so the check fails before any
            // quota lookup.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到办事处！");
        }
    }


    @RequestMapping(value = "queryURechargePageRule.json", name = "查询用户借货额度分页列表")
    @ResponseBody
    public SupQueryResult<CrmsURechargeReDomain> queryURechargePageRule(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Runs the same query as queryURechargePage, then rewrites each row's remaining amount in
        // place and returns the same result object.
        SupQueryResult<CrmsURechargeReDomain> ocRefundReDomainSupQueryResult = crmsURechargeServiceRepository.queryURechargePage(param);
        List<CrmsURechargeReDomain> crmsURechargeReDomains = ocRefundReDomainSupQueryResult.getList();
        for (CrmsURechargeReDomain oc : crmsURechargeReDomains) {
            // Rows with a blank rechargeName1 keep the remaining amount the repository returned.
            if (StringUtils.isNotBlank(oc.getRechargeName1())) {
                //剩余额度 = rechargeName1 * 总额度
                BigDecimal bigDecimal = new BigDecimal(oc.getRechargeName1());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getRechargeAllmoney()));
                // rechargeName1 is read as a decimal ratio: "0.8" with a total of 1000 sets the
                // remaining amount to 800. A value that is not a number makes the BigDecimal
                // constructor throw NumberFormatException.
                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                oc.setRechargeSmoney(bigDecimal3);
            }
        }
        return ocRefundReDomainSupQueryResult;
    }
}
