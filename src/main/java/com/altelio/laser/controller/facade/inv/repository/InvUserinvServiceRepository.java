/*
 * Spring repository for invoice records that keeps no state. Every method builds a PostParamMap
 * named by an inv.userinv operation string, adds its arguments and hands it to the
 * htmlIBaseService inherited from SupperFacade. InvUserinvDomain objects and maps are added with
 * putParamToJson, and ids, codes and states with putParam. Reads come back as InvUserinvReDomain,
 * either cast from senReObject or paged in a SupQueryResult, and writes return an HtmlJsonReBean.
 */
package com.altelio.laser.controller.facade.inv.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inv.domain.InvUserinvDomain;
import com.altelio.laser.controller.facade.inv.domain.InvUserinvReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 发票服务接口
 */
@Repository
public class InvUserinvServiceRepository extends SupperFacade {

    /**
     * 保存发票（saveUserinv）
     * @param invUserinvDomain invUserinvDomain
     * @return 结果
     */
    public HtmlJsonReBean saveUserinv(InvUserinvDomain invUserinvDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.saveUserinv");
        // The domain object goes under key invUserinvDomain, the same key that updateUserinv uses.
        pmap.putParamToJson("invUserinvDomain", invUserinvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取发票（getUserinv）
     * @param userinvId userinvId
     * @return 结果
     */
    public InvUserinvReDomain getUserinv(Integer userinvId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.getUserinv");
        pmap.putParam("userinvId", userinvId);
        // The cast fails with ClassCastException if the reply is not an InvUserinvReDomain; a null
        // reply is returned as null.
        return (InvUserinvReDomain) htmlIBaseService.senReObject(pmap, InvUserinvReDomain.class);
    }

    /**
     * 更新发票（updateUserinv）
     * @param invUserinvDomain invUserinvDomain
     * @return 结果
     */
    public HtmlJsonReBean updateUserinv(InvUserinvDomain invUserinvDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.updateUserinv");
        pmap.putParamToJson("invUserinvDomain", invUserinvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新发票（updateUserinvState）
     * @param userinvId userinvId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateUserinvState(Integer userinvId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.updateUserinvState");
        // dataState and oldDataState are sent as separate parameters beside the id, and the map
        // goes in under key map.
        pmap.putParam("userinvId", userinvId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询发票（queryUserinvPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<InvUserinvReDomain> queryUserinvPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.queryUserinvPage");
        // Filters travel inside the single map parameter.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, InvUserinvReDomain.class);
    }

    /**
     * 删除发票（deleteUserinv）
     * @param userinvId userinvId
     * @return 结果
     */
    public HtmlJsonReBean deleteUserinv(Integer userinvId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.deleteUserinv");
        // Sends only the id; nothing here checks the record's state first.
        pmap.putParam("userinvId", userinvId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取发票（getUserinvByCode）
     * @param tenantCode tenantCode
     * @param userinvCode userinvCode
     * @return 结果
     */
    public InvUserinvReDomain getUserinvByCode(String tenantCode, String userinvCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.userinv.getUserinvByCode");
        // Both the tenant code and the record code are sent, and neither is checked for null here.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userinvCode", userinvCode);
        return (InvUserinvReDomain) htmlIBaseService.senReObject(pmap, InvUserinvReDomain.class);
    }
}
