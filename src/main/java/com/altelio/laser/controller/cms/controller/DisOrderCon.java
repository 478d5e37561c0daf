/*
 * Serves two JSON endpoints that look up an account balance and its detail for a channel. Each
 * handler gathers the request parameters, falls back to a fixed channel code when none is given,
 * takes the member code from the session and the tenant code from the request, then returns the
 * CmsDisOrderRepository result unchanged.
 */
package com.altelio.laser.controller.cms.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.repository.CmsDisOrderRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 余额配置信息
 */
@Controller
@RequestMapping(value = "/web/cms/disOrder", name = "账户余额配置")
public class DisOrderCon extends SpringmvcController {
    private static String CODE = "cms.disOrder.con";

    @Autowired
    private CmsDisOrderRepository cmsDisOrderRepository;

    @Override
    protected String getContext() {
        return "disOrder";
    }

    @RequestMapping(value = "queryBalance.json", name = "账户余额查询")
    @ResponseBody
    public HtmlJsonReBean queryBalance(HttpServletRequest request, String channelCode) {
        assemMapParam(request);
        // A null, empty or whitespace-only channelCode is replaced by the default, so the
        // repository never receives a blank channel.
        if (StringUtils.isBlank(channelCode)) {
            channelCode = "jdvop";
        }
        UserSession userSession = this.getUserSession(request);
        // Starts empty rather than null, so a request without a session still passes a non-null
        // member code.
        String memberCode = "";
        if (null != userSession) {
            memberCode = userSession.getUserPcode();
        }
        String tenantCode = this.getTenantCode(request);

        return cmsDisOrderRepository.queryBalance(channelCode, tenantCode, memberCode);
    }

    @RequestMapping(value = "queryBalanceDetail.json", name = "账户余额查询明细")
    @ResponseBody
    public HtmlJsonReBean queryBalanceDetail(HttpServletRequest request, String channelCode) {
        // Unlike queryBalance, the assembled map is kept and passed on, so the other request
        // parameters reach the detail query.
        Map<String, Object> param = assemMapParam(request);
        if (StringUtils.isBlank(channelCode)) {
            channelCode = "jdvop";
        }
        UserSession userSession = this.getUserSession(request);
        String memberCode = "";
        if (null != userSession) {
            memberCode = userSession.getUserPcode();
        }
        String tenantCode = this.getTenantCode(request);

        // Tenant comes before channel here but after it in queryBalance; keep each order matched
        // to its repository method.
        return cmsDisOrderRepository.queryBalanceDetail(tenantCode, channelCode, param, memberCode);
    }

}
