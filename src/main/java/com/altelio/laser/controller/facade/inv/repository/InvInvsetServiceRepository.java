/*
 * Spring repository for invoice settings with no fields of its own. Each method builds a
 * PostParamMap named by an inv.invset operation string, adds its arguments and sends it through
 * the htmlIBaseService inherited from SupperFacade. Domain objects and maps go in with
 * putParamToJson, and ids and state values with putParam. Writes return the HtmlJsonReBean from
 * sendMesReBean, getInvset casts its single reply to InvInvsetReDomain, and queryInvsetPage
 * returns a SupQueryResult page of that type.
 */
package com.altelio.laser.controller.facade.inv.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inv.domain.InvInvsetDomain;
import com.altelio.laser.controller.facade.inv.domain.InvInvsetReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 开票设置服务接口
 */
@Repository
public class InvInvsetServiceRepository extends SupperFacade {

    /**
     * 保存开票设置（saveInvset）
     * @param invInvsetDomain invInvsetDomain
     * @return 结果
     */
    public HtmlJsonReBean saveInvset(InvInvsetDomain invInvsetDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invset.saveInvset");
        // The whole domain object goes under key invInvsetDomain. updateInvset sends the same key,
        // so the two calls differ only in their operation string.
        pmap.putParamToJson("invInvsetDomain", invInvsetDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取开票设置（getInvset）
     * @param invsetId invsetId
     * @return 结果
     */
    public InvInvsetReDomain getInvset(Integer invsetId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invset.getInvset");
        pmap.putParam("invsetId", invsetId);
        // The cast throws ClassCastException if the reply is of another type; a null reply passes
        // through as null.
        return (InvInvsetReDomain) htmlIBaseService.senReObject(pmap, InvInvsetReDomain.class);
    }

    /**
     * 更新开票设置（updateInvset）
     * @param invInvsetDomain invInvsetDomain
     * @return 结果
     */
    public HtmlJsonReBean updateInvset(InvInvsetDomain invInvsetDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invset.updateInvset");
        pmap.putParamToJson("invInvsetDomain", invInvsetDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除开票设置（deleteInvset）
     * @param invsetId invsetId
     * @return 结果
     */
    public HtmlJsonReBean deleteInvset(Integer invsetId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invset.deleteInvset");
        // Only the id is sent, with no state check on this side.
        pmap.putParam("invsetId", invsetId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询开票设置（queryInvsetPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<InvInvsetReDomain> queryInvsetPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invset.queryInvsetPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, InvInvsetReDomain.class);
    }

    /**
     * 更新开票设置（updateInvsetState）
     * @param invsetId invsetId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateInvsetState(Integer invsetId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invset.updateInvsetState");
        // The target dataState and the prior oldDataState travel as separate parameters next to
        // the id, and the extra map is added under key map.
        pmap.putParam("invsetId", invsetId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
