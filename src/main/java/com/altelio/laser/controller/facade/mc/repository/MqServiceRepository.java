/*
 * Turns Mq server record operations into request maps. Each method fills a fresh PostParamMap
 * named by an mc.mqserver operation code and passes it to the htmlIBaseService inherited from
 * SupperFacade. Beans and query maps are added with putParamToJson, and ids and states with
 * putParam. getMqserver and queryMcMqserverPage name the class the reply should become. The other
 * calls return the HtmlJsonReBean as received, and nothing is stored between calls.
 */
package com.altelio.laser.controller.facade.mc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mc.domain.McMqserverDomainBean;
import com.altelio.laser.controller.facade.mc.domain.McMqserverReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * Mq服务管理服务接口
 */
@Repository
public class MqServiceRepository extends SupperFacade {

    /**
     * 保存Mq服务管理信息
     */
    public HtmlJsonReBean saveMcMqserver(McMqserverDomainBean mcMqserverDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.mqserver.saveMcMqserver");
        // The bean is serialized as one value under the key mcMqserverDomainBean; the update call
        // reuses that key.
        pmap.putParamToJson("mcMqserverDomainBean", mcMqserverDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取Mq服务管理信息
     */
    public McMqserverReDomainBean getMqserver(Integer mqserverId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.mqserver.getMcMqserver");
        pmap.putParam("mqserverId", mqserverId);
        // senReObject returns an McMqserverReDomainBean built from the reply, so callers need no
        // cast.
        return htmlIBaseService.senReObject(pmap, McMqserverReDomainBean.class);
    }

    /**
     * 修改Mq服务管理信息
     */
    public HtmlJsonReBean updateMqserver(McMqserverDomainBean mcMqserverDomainBean) {
        // Apart from its operation code, this request has the same content as saveMcMqserver.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.mqserver.updateMcMqserver");
        pmap.putParamToJson("mcMqserverDomainBean", mcMqserverDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除Mq服务管理信息
     */
    public HtmlJsonReBean deleteMcMqserverById(Integer mqserverId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.mqserver.deleteMcMqserver");
        // Only the id travels with the delete request.
        pmap.putParam("mqserverId", mqserverId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询Mq服务管理信息
     */
    public SupQueryResult<McMqserverReDomainBean> queryMcMqserverPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.mqserver.queryMcMqserverPage");
        // The whole filter map is sent as a single JSON value under the key map.
        pmap.putParamToJson("map", map);
        // Rows in the returned SupQueryResult are typed by the class given here.
        return htmlIBaseService.sendReSupObject(pmap, McMqserverReDomainBean.class);
    }

    /**
     * 修改Mq服务管理信息状态
     */
    public HtmlJsonReBean updateMqserverState(Integer mqserverId, Integer dataState, Integer oldDataState) {
        // The target dataState and the caller's oldDataState are both sent, and neither is checked
        // against the other here.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.mqserver.updateMcMqserverState");
        pmap.putParam("mqserverId", mqserverId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 加载Mq服务管理信息到缓存
     */
    public HtmlJsonReBean queryLoadMqToInit() {
        // The request carries no parameters beyond its operation code.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.mqserver.queryLoadMqToInit");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
