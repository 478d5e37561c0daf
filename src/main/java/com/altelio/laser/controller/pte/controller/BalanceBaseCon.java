/*
 * Exposes two JSON endpoints under /web/pte/balanceBase. Each takes a balance object bound from
 * the request, sets its tenant code from the current request, hands it to the injected balance
 * repository, and returns that call's result as the response body.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceop;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopDomain;
import com.altelio.laser.controller.facade.pte.repository.PteBalanceBaseServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pte/balanceBase", name = "结算设置")
public class BalanceBaseCon extends SpringmvcController {
    private static String CODE = "pte.balanceBase.con";

    @Override
    protected String getContext() {
        return "balanceBase";
    }

    @Autowired
    private PteBalanceBaseServiceRepository pteBalanceBaseServiceRepository;

    @RequestMapping(value = "sendSaveBalanceop.json", name = "增加结算设置")
    @ResponseBody
    public HtmlJsonReBean saveBalanceBase(HttpServletRequest request, PteBalanceopDomain pte) {
        // Set after binding, so any tenantCode the client sent is overwritten with the request's
        // tenant.
        pte.setTenantCode(getTenantCode(request));
        return pteBalanceBaseServiceRepository.sendSaveBalanceop(pte);
    }

    /**
     * This overloads the Java name saveBalanceBase with a different parameter type; Spring routes
     * the two endpoints by URL, not by method name.
     */
    @RequestMapping(value = "sendBalanceopToBalanceamt.json", name = "增加结算设置")
    @ResponseBody
    public HtmlJsonReBean saveBalanceBase(HttpServletRequest request, PteBalanceop pte) {
        // Same tenant overwrite as the first endpoint, so both endpoints write under the caller's
        // tenant.
        pte.setTenantCode(getTenantCode(request));
        return pteBalanceBaseServiceRepository.sendBalanceopToBalanceamt(pte);
    }
}
