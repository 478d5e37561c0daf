/*
 * Exposes member settle-in operations as JSON endpoints: real-name setup, contract signing, ID
 * card collection, phone and bank card binding, and company info. Each handler builds a parameter
 * map from the HTTP request with the inherited assemMapParam. It hands that map to the matching
 * MemberSettleInRepository method and returns that method's result as the response body. The
 * controller keeps no state besides the injected repository, so any required order of calls, such
 * as applying before binding a card, is left to the repository.
 */
package com.altelio.laser.controller.jindie;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.jindie.repository.MemberSettleInRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Endpoints resolve under /web/ms/member; for example /web/ms/member/bindPhone.json reaches
 * bindPhone below.
 */
@Controller
@RequestMapping(value = "/web/ms/member", name = "用户创建")
public class MemberSettleInController extends SpringmvcController {

    /**
     * The single collaborator for every endpoint; Spring injects it, so a controller built by hand
     * without injection has a null field and each handler throws on its first call.
     */
    @Autowired
    private MemberSettleInRepository memberSettleInRepositry;

    /**
     * No handler here checks parameters before delegating, so whatever the assembled map holds is
     * exactly what the repository receives.
     */
    @RequestMapping(value = "setRealName.json", name = "")
    @ResponseBody
    public HtmlJsonReBean setRealName(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.setRealName(paramMap);
    }

    @RequestMapping(value = "signContract.json", name = "")
    @ResponseBody
    public HtmlJsonReBean signContract(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.signContract(paramMap);
    }

    @RequestMapping(value = "idcardCollect.json", name = "")
    @ResponseBody
    public Object idcardCollect(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.idcardCollect(paramMap);
    }

    @RequestMapping(value = "sendVerificationCode.json", name = "")
    @ResponseBody
    public HtmlJsonReBean sendVerificationCode(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.sendVerificationCode(paramMap);
    }

    @RequestMapping(value = "bindPhone.json", name = "")
    @ResponseBody
    public HtmlJsonReBean bindPhone(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.bindPhone(paramMap);
    }

    @RequestMapping(value = "unbindPhone.json", name = "")
    @ResponseBody
    public HtmlJsonReBean unbindPhone(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.unbindPhone(paramMap);
    }

    @RequestMapping(value = "setCompanyInfo.json", name = "")
    @ResponseBody
    public HtmlJsonReBean setCompanyInfo(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.setCompanyInfo(paramMap);
    }

    @RequestMapping(value = "getBankCardBin.json", name = "")
    @ResponseBody
    public HtmlJsonReBean getBankCardBin(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.getBankCardBin(paramMap);
    }

    @RequestMapping(value = "applyBindBankCard.json", name = "")
    @ResponseBody
    public HtmlJsonReBean applyBindBankCard(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.applyBindBankCard(paramMap);
    }

    @RequestMapping(value = "bindBankCard.json", name = "")
    @ResponseBody
    public HtmlJsonReBean bindBankCard(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.bindBankCard(paramMap);
    }

    @RequestMapping(value = "queryBankCard.json", name = "")
    @ResponseBody
    public Object queryBankCard(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.queryBankCard(paramMap);
    }

    /**
     * The one handler with an extra argument: it also passes the tenant code from the inherited
     * getTenantCode, and the URL name sendUnBankCard maps to the repository method
     * sendUnBindBankCard.
     */
    @RequestMapping(value = "sendUnBankCard.json", name = "")
    @ResponseBody
    public Object sendUnBankCard(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        return memberSettleInRepositry.sendUnBindBankCard(paramMap, getTenantCode(request));
    }

    /**
     * Returns null for the base-class hook, so any use SpringmvcController makes of the context
     * value gets null from this controller.
     */
    @Override
    protected String getContext() {
        return null;
    }
}
