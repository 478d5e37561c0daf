/*
 * Forwards member onboarding, identity checks, phone and bank-card binding, payment, refund and
 * balance requests to a remote service, with one method per service code. Each method builds a new
 * PostParamMap named by a fixed "jindie.tongshangyun.*" code, puts its arguments in under fixed
 * key names, and passes the map to the htmlIBaseService inherited from SupperFacade. The class
 * keeps no state of its own, so no call depends on an earlier one and any order works here. Most
 * methods return the HtmlJsonReBean from sendMesReBean. idcardCollect, queryBankCard and
 * sendUnBindBankCard call senReObject with Object.class and return that untyped result.
 */
package com.altelio.laser.controller.facade.jindie.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.auth.UmUser;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.jindie.domain.OcRefundDomain;
import com.altelio.laser.controller.facade.jindie.domain.UmUserinfoDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Registered as a Spring repository bean so callers can inject it; htmlIBaseService is not
 * declared here, so it comes from SupperFacade.
 */
@Repository
public class MemberSettleInRepository extends SupperFacade {

    /**
     * 会员入驻/创建会员接口
     *
     * @param umUser
     * @param umUserinfo
     * @return
     */
    public HtmlJsonReBean createMember(UmUser umUser, UmUserinfoDomain umUserinfo) {
        // The code string passed to the constructor selects the remote service, and the keys
        // "umUser" and "umUserinfo" are fixed strings, so renaming either changes the request that
        // is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.createMember");
        // The two user objects go in as separate parameters, not merged into one.
        pmap.putParamToJson("umUser", umUser);
        pmap.putParamToJson("umUserinfo", umUserinfo);
        // The result is returned without any check here, so callers must inspect the bean
        // themselves.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 用户实名认证接口
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean setRealName(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.setRealName");
        // The caller's map goes in whole under the single key "map" and its entries are not
        // checked here, so the caller must fill in every field the service needs.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 签署个人用户代收付协议
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean signContract(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.signContract");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 个人用户身份证正反面信息采集接口
     *
     * @param map
     * @return
     */
    public Object idcardCollect(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.idcardCollect");
        pmap.putParamToJson("map", map);
        // Passing Object.class means the caller gets whatever senReObject produces for that type
        // rather than an HtmlJsonReBean, and must cast or inspect it.
        return htmlIBaseService.senReObject(pmap, Object.class);
    }


    /**
     * 发送验证码
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean sendVerificationCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.sendVerificationCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 绑定手机
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean bindPhone(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.bindPhone");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 解绑手机
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean unbindPhone(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.unbindPhone");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 提交企业用户验证信息接口
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean setCompanyInfo(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.setCompanyInfo");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询卡BIN接口
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean getBankCardBin(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.getBankCardBin");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 申请绑定银行卡
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean applyBindBankCard(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.applyBindBankCard");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 绑定银行卡信息采集(确认绑定卡)
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean bindBankCard(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.bindBankCard");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询绑定的银行卡接口
     *
     * @param map
     * @return
     */
    public Object queryBankCard(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.queryBankCard");
        pmap.putParamToJson("map", map);
        // Like idcardCollect, this returns the untyped result of senReObject rather than an
        // HtmlJsonReBean.
        return htmlIBaseService.senReObject(pmap, Object.class);
    }

    /**
     * 发送解绑银行卡
     *
     * @param map
     * @param tenantCode
     * @return
     */
    public Object sendUnBindBankCard(Map<String, Object> map, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.sendUnBankCard");
        pmap.putParamToJson("map", map);
        // tenantCode goes in through putParam, not putParamToJson as the map does, so the string
        // is stored directly as its own parameter.
        pmap.putParam("tenantCode", tenantCode);
        // The result comes from senReObject with Object.class, so this method returns an untyped
        // Object.
        return htmlIBaseService.senReObject(pmap, Object.class);
    }

    /**
     * 异步通知接口
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean notification(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.notification");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发起代收接口
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean sendAgentCollectApply(Map<String, Object> map, OcContractDomain ocContractDomain, String tenantCode) {
        // sendAgentCollectApply, sendBatchAgentPay and sendPayBySMS all send the same three
        // parameters, map, ocContractDomain and tenantCode, and differ only in the service code.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.sendAgentCollectApply");
        pmap.putParamToJson("map", map);
        // The contract goes in under its own key next to the map, so the contract data is not
        // copied into the map here.
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发起代付接口
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean sendBatchAgentPay(Map<String, Object> map, OcContractDomain ocContractDomain, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.sendBatchAgentPay");
        pmap.putParamToJson("map", map);
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * 短信支付接口
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean sendPayBySMS(Map<String, Object> map, OcContractDomain ocContractDomain, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.sendPayBySMS");
        pmap.putParamToJson("map", map);
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 回调接口
     *
     * @param map
     * @param tenantCode
     * @return
     */
    public HtmlJsonReBean callOrderResultNotify(Map<String, Object> map, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.callOrderResultNotify");
        pmap.putParamToJson("map", map);
        // As in the other tenant-aware calls, tenantCode is added with putParam, not
        // putParamToJson.
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发起退款接口
     *
     * @param ocRefundDomain
     * @return
     */
    public HtmlJsonReBean sendRefund(OcRefundDomain ocRefundDomain) {
        // The refund request is the only one here with no map parameter; the whole request is the
        // refund domain under the key "ocRefundDomain".
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.sendRefund");
        pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 余额查询接口
     *
     * @param map
     * @return
     */
    public HtmlJsonReBean sendQueryBalance(Map<String, Object> map, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("jindie.tongshangyun.sendQueryBalance");
        pmap.putParamToJson("map", map);
        // The balance query needs both the map and the tenantCode; tenantCode goes in directly,
        // and the reply comes back as an HtmlJsonReBean.
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
