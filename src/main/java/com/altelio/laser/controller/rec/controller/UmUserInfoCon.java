/*
 * Serves JSON endpoints for user-info records. Its list queries share one pattern: request
 * parameters are collected with assemMapParam, fixed ordering and filter keys are added, and the
 * map goes to UmUserInfoRepository. The FZ list variant also flags each returned row through a
 * per-row query to UserServiceRepository. Save deserialises a JSON string and stamps it with the
 * tenant and the session user before passing it on.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.UmUserInfoReDomain;
import com.altelio.laser.controller.facade.rec.repository.UmUserInfoQuaRepository;
import com.altelio.laser.controller.facade.rec.repository.UmUserInfoRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoblakReDomain;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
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
 * className:UmUserInfoCon
 * Description:umUserInfo
 **/
@Controller
@RequestMapping(value = "/web/rec/umUserInfo", name = "入库供应商管理列表")
public class UmUserInfoCon extends SpringmvcController {
    /**
     * Prefix for the log keys written by this controller's methods.
     */
    private static String CODE = "rec.umUserInfo.con";

    @Autowired
    private UmUserInfoRepository umUserInfoRepository;
    @Autowired
    private UmUserInfoQuaRepository umUserInfoQuaRepository;
    /**
     * Used by queryUmUserInfoByTypePageFZ to look up userinfoblak records for each listed row.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;

    @Override
    protected String getContext() {
        return "recruit";
    }

    @RequestMapping(value = "queryUmUserInfoPage.json", name = "供应商分页查询")
    @ResponseBody
    public SupQueryResult<UmUserInfoReDomain> queryUmUserInfoPage(HttpServletRequest request) {
        // Lists records newest first by GMT_CREATE, with exact matching (fuzzy false).
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("orderStr", "GMT_CREATE desc");
        }
        SupQueryResult<UmUserInfoReDomain> supQueryResult = umUserInfoRepository.queryUmUserInfoPage(param);
        return supQueryResult;
    }

    @RequestMapping(value = "queryUmUserInfoByTypePage.json", name = "供应商分页查询")
    @ResponseBody
    public SupQueryResult<UmUserInfoReDomain> queryUmUserInfoByTypePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Fixes userinfoQuality to "opbus" and turns on fuzzy matching. The tenant code is
            // then set from the request, replacing any tenantCode parameter.
            param.put("userinfoQuality", "opbus");
            param.put("orderStr", "GMT_CREATE desc");
        }
        param.put("tenantCode", getTenantCode(request));
        logger.error("rec.queryUmUserInfoByTypePage", param.toString());
        SupQueryResult<UmUserInfoReDomain> supQueryResult = umUserInfoRepository.queryUmUserInfoByTypePage(param);
        return supQueryResult;
    }

    @RequestMapping(value = "queryUmUserInfoByTypePageFZ.json", name = "恒远企业列表查询停用及认证状态")
    @ResponseBody
    public SupQueryResult<UmUserInfoReDomain> queryUmUserInfoByTypePageFZ(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("orderStr", "GMT_CREATE desc");
            // Passes DATA_STATE as colName0 with the value list "0,-1" as colValue0, on top of
            // fuzzy matching and newest-first order.
            param.put("colName0", "DATA_STATE");
            param.put("colValue0", "0,-1");
        }
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<UmUserInfoReDomain> supQueryResult = umUserInfoRepository.queryUmUserInfoByTypePage(param);
        if (supQueryResult != null) {
            //黑名单
            if (ListUtil.isNotEmpty(supQueryResult.getList())) {
                // Makes one extra repository call per row, so a page of 20 rows costs 21 queries
                // in all.
                for (UmUserInfoReDomain umUserInfoReDomain : supQueryResult.getList()) {
                    Map<String, Object> map = new HashMap<>();
                    // The lookup matches the row's own tenant and userinfo codes, with dataState
                    // 0.
                    map.put("tenantCode", umUserInfoReDomain.getTenantCode());
                    map.put("dataState", 0);
                    map.put("userinfoCode", umUserInfoReDomain.getUserinfoCode());
                    SupQueryResult<UmUserinfoblakReDomain> userinfoblakPage = userServiceRepository.queryUserinfoblakPage(map);
                    // lakState is "是" when the lookup returns any record. It is "否" when the
                    // result is null or its list is empty.
                    if (userinfoblakPage != null && ListUtil.isNotEmpty(userinfoblakPage.getList())) {
                        umUserInfoReDomain.setLakState("是");
                    } else {
                        umUserInfoReDomain.setLakState("否");
                    }
                }
            }
        }
        return supQueryResult;
    }

    @RequestMapping(value = "getUmUserInfo.json", name = "获取供应商信息")
    @ResponseBody
    public UmUserInfoReDomain getUmUserInfo(HttpServletRequest request, Integer userinfoId) {
        // A blank id logs and returns null instead of an error bean.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".getUmUserInfo", "param is null");
            return null;
        }
        UmUserInfoReDomain umUserInfoReDomain = umUserInfoRepository.getUmUserInfo(userinfoId);
        return umUserInfoReDomain;
    }

    @RequestMapping(value = "saveUmUserInfo.json", name = "入库供应商管理列表")
    @ResponseBody
    public HtmlJsonReBean saveUmUserInfo(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".saveUmUserInfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // paramStr must hold a JSON object for UmUserInfoReDomain. Only null is rejected before
        // the JSON is parsed.
        UmUserInfoReDomain umUserInfoReDomain = (UmUserInfoReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserInfoReDomain.class);
        // The tenant code always comes from the request, overriding any value in the JSON.
        umUserInfoReDomain.setTenantCode(getTenantCode(request));
        UserSession userSession = getUserSession(request);
        // The employee name and code are set only when a session exists. Without one, the values
        // parsed from the JSON are kept.
        if (null != userSession) {
            umUserInfoReDomain.setEmployeeName(userSession.getUserName());
            umUserInfoReDomain.setEmployeeCode(userSession.getUserCode());
        }
        return umUserInfoRepository.saveUmUserInfo(umUserInfoReDomain);
    }
}
