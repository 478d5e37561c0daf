/*
 * Wraps each bank card operation as one remote call through the htmlIBaseService inherited from
 * SupperFacade. Each method builds a PostParamMap named by a cp.bankCard route, attaches its
 * arguments and sends it. Save, update, delete and state changes return an HtmlJsonReBean from
 * sendMesReBean. A single read is decoded into CpBankCardReDomain by senReObject, and a page read
 * into SupQueryResult by sendReSupObject.
 */
package com.altelio.laser.controller.facade.cp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cp.domain.CpBankCardDomain;
import com.altelio.laser.controller.facade.cp.domain.CpBankCardReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 银行卡信息服务接口
 */
@Repository
public class CpBankCardServiceRepository extends SupperFacade {

    /**
     * 保存银行卡信息
     */
    public HtmlJsonReBean savebankCard(CpBankCardDomain cpBankCardDomain) {
        // The route string selects the remote operation, so changing a single character calls a
        // different one.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.bankCard.savebankCard");
        // The whole bean is attached through putParamToJson, while plain IDs elsewhere go through
        // putParam.
        pmap.putParamToJson("cpBankCardDomain", cpBankCardDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取银行卡信息
     */
    public CpBankCardReDomain getbankCard(Integer bankCardId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.bankCard.getbankCard");
        pmap.putParam("bankCardId", bankCardId);
        // The class argument tells senReObject which type to build, so the result carries the
        // timestamps and state of CpBankCardReDomain.
        return htmlIBaseService.senReObject(pmap, CpBankCardReDomain.class);
    }

    /**
     * 修改银行卡信息
     */
    public HtmlJsonReBean updatebankCard(CpBankCardDomain cpBankCardDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.bankCard.updatebankCard");
        pmap.putParamToJson("cpBankCardDomain", cpBankCardDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除银行卡信息
     */
    public HtmlJsonReBean deletebankCard(Integer bankCardId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.bankCard.deletebankCard");
        pmap.putParam("bankCardId", bankCardId);
        // Returns whatever HtmlJsonReBean the remote call yields; no local check is made that the
        // ID was non-null or existed.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询银行卡信息
     */
    public SupQueryResult<CpBankCardReDomain> querybankCardPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.bankCard.querybankCardPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CpBankCardReDomain.class);
    }

    /**
     * 修改银行卡信息状态
     */
    public HtmlJsonReBean updatebankCardState(Integer bankCardId, Integer dataState, Integer oldDataState) {
        // Sends the new state together with the caller's expected previous state; the client
        // compares nothing itself, so a mismatched pair is sent as given.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.bankCard.updatebankCardState");
        pmap.putParam("bankCardId", bankCardId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // All three values are separate putParam entries, and renaming a key changes what the
        // remote side receives under that name.
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
