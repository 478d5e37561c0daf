/*
 * Spring MVC controller exposing JSON endpoints under /web/ocs/ocstime to save, delete, update and
 * page-query service-time records, and to fetch a service state. Each handler stamps the caller's
 * tenant code from the request onto the body or parameter map before delegating to the injected
 * repository. Write handlers also add the user code. The repository's result is returned unchanged
 * as the response body.
 */
package com.altelio.laser.controller.ocs.controller;

import com.altelio.laser.controller.core.auth.UserInfo;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.ocs.domain.OcsOcsTimeDomain;
import com.altelio.laser.controller.facade.ocs.domain.OcsOcsTimeReDomain;
import com.altelio.laser.controller.facade.ocs.repository.OcsOcsTimeServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ocs/ocstime", name = "服务时间管理")
public class OcsTimeCon extends SpringmvcController {
    /**
     * Prefix for log entries, so a failure in save logs under "ocs.ocstime.con.saveServiceByRule".
     */
    private static String CODE = "ocs.ocstime.con";

    @Autowired
    private OcsOcsTimeServiceRepository ocsOcsTimeServiceRepository;

    /**
     * Supplies the context name the base controller asks for.
     */
    @Override
    protected String getContext() {

        return "ocstime";
    }

    @RequestMapping(value = "saveServiceByRule.json", name = "设置服务规则新")
    @ResponseBody
    public HtmlJsonReBean saveServiceByRule(HttpServletRequest request, @RequestBody OcsOcsTimeDomain ocsOcsTimeDomain) {
        // A null body returns an error bean without calling the repository.
        if (null == ocsOcsTimeDomain) {
            logger.error(CODE + ".saveServiceByRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        // Tenant and user come from the request and overwrite whatever the client sent in the
        // body.
        ocsOcsTimeDomain.setTenantCode(getTenantCode(request));
        UserInfo userInfo = this.getUserInfo(request);
        ocsOcsTimeDomain.setUserCode(userInfo.getUserCode());
        return ocsOcsTimeServiceRepository.saveServiceByRule(ocsOcsTimeDomain);
    }

    @RequestMapping(value = "deleteOcsOcsTimeByCode.json", name = "根据code删除服务时间")
    @ResponseBody
    public HtmlJsonReBean deleteOcsOcsTimeByCode(HttpServletRequest request, String ocstimeCode) {
        // A blank code returns an error bean before any delete is attempted.
        if (StringUtils.isBlank(ocstimeCode)) {
            logger.error(CODE + ".deleteOcsOcsTimeByCode", "ocstimeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocstimeCode is null");
        }
        // The tenant comes from the request rather than from a client parameter.
        String tenantCode = getTenantCode(request);
        return ocsOcsTimeServiceRepository.deleteOcsOcsTimeByCode(tenantCode, ocstimeCode);
    }

    @RequestMapping(value = "updateOcsTime.json", name = "更新服务规则")
    @ResponseBody
    public HtmlJsonReBean updateOcsTime(HttpServletRequest request, @RequestBody OcsOcsTimeDomain ocsOcsTimeDomain) {
        if (null == ocsOcsTimeDomain) {
            logger.error(CODE + ".updateOcsTime", "ocsOcsTimeDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocsOcsTimeDomain is null");
        }
        // As in saveServiceByRule, the server-side tenant and user replace any client-supplied
        // values.
        ocsOcsTimeDomain.setTenantCode(getTenantCode(request));
        ocsOcsTimeDomain.setUserCode(getUserInfo(request).getUserCode());
        return ocsOcsTimeServiceRepository.updateOcsTime(ocsOcsTimeDomain);
    }


    @RequestMapping(value = "getServiceStateNew.json", name = "获取服务状态")
    @ResponseBody
    public HtmlJsonReBean getServiceStateNew(HttpServletRequest request) {
        // Request parameters are copied first so the puts below replace any client parameters
        // named tenantCode or memberCode.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("tenantCode", getTenantCode(request));
        // memberCode is filled from getUserInfoCode, not the getUserCode used by the write
        // endpoints.
        param.put("memberCode", getUserInfo(request).getUserInfoCode());
        return ocsOcsTimeServiceRepository.getServiceStateNew(param);
    }


    @RequestMapping(value = "queryOcsOcsTimePage.json", name = "服务时间分页查询")
    @ResponseBody
    public SupQueryResult<OcsOcsTimeReDomain> queryOcsOcsTimePage(HttpServletRequest request) {
        // Only tenantCode is added here, so paging and filter keys pass straight through from the
        // request parameters.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<OcsOcsTimeReDomain> result = ocsOcsTimeServiceRepository.queryOcsOcsTimePage(param);
        return result;
    }

}
