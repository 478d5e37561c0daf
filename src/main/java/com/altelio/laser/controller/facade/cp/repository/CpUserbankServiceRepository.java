/*
 * Spring-registered facade for user bank account records. Each method packs its arguments into a
 * PostParamMap named by a dotted route string and passes it to the htmlIBaseService inherited from
 * SupperFacade, then returns that call's result unchanged. The class declares no fields, so calls
 * share no state here and need no order. The route string and the parameter keys alone tell the
 * six operations apart.
 */
package com.altelio.laser.controller.facade.cp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cp.domain.CpUserbankDomain;
import com.altelio.laser.controller.facade.cp.domain.CpUserbankReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 用户银行账户服务接口
 */
@Repository
public class CpUserbankServiceRepository extends SupperFacade {

    /**
     * 保存用户银行账户
     */
    public HtmlJsonReBean saveUserbank(CpUserbankDomain cpUserbankDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.userbank.saveUserbank");
        // Whole domain objects go through putParamToJson, while the methods that take an id use
        // putParam; updateUserbank reuses this same cpUserbankDomain key.
        pmap.putParamToJson("cpUserbankDomain", cpUserbankDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取用户银行账户
     */
    public CpUserbankReDomain getUserbank(Integer userbankId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.userbank.getUserbank");
        pmap.putParam("userbankId", userbankId);
        // The class token tells senReObject what type to return, so this method yields the record
        // itself rather than an HtmlJsonReBean.
        return htmlIBaseService.senReObject(pmap, CpUserbankReDomain.class);
    }

    /**
     * 修改用户银行账户
     */
    public HtmlJsonReBean updateUserbank(CpUserbankDomain cpUserbankDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.userbank.updateUserbank");
        pmap.putParamToJson("cpUserbankDomain", cpUserbankDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除用户银行账户
     */
    public HtmlJsonReBean deleteUserbank(Integer userbankId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.userbank.deleteUserbank");
        pmap.putParam("userbankId", userbankId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询用户银行账户
     */
    public SupQueryResult<CpUserbankReDomain> queryUserbankPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.userbank.queryUserbankPage");
        // The caller's whole map travels under the one key map rather than as separate parameters;
        // results come back as CpUserbankReDomain rows inside a SupQueryResult.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CpUserbankReDomain.class);
    }

    /**
     * 修改用户银行账户状态
     */
    public HtmlJsonReBean updateUserbankState(Integer userbankId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cp.userbank.updateUserbankState");
        pmap.putParam("userbankId", userbankId);
        pmap.putParam("dataState", dataState);
        // oldDataState is sent as its own key next to dataState and the id.
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
