/*
 * Turns each in-site message operation into a PostParamMap named by a dotted route string, fills
 * it with the call's arguments and hands it to the htmlIBaseService field inherited from
 * SupperFacade, returning whatever that service gives back. No state is kept between calls, so the
 * six methods are independent and can be called in any order; the class is marked as a Spring
 * repository bean.
 */
package com.altelio.laser.controller.facade.imsg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.imsg.domain.ImsgImsgstateDomainBean;
import com.altelio.laser.controller.facade.imsg.domain.ImsgImsgstateReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 站内信服务接口
 */
@Repository
public class ImsgstateServiceRepository extends SupperFacade {

    /**
     * 保存站内信
     */
    public HtmlJsonReBean saveImsgstate(ImsgImsgstateDomainBean imsgImsgstateDomainBean) {
        // The route string picks the remote operation; save, update, delete and the state change
        // all return an HtmlJsonReBean from sendMesReBean, while get and page use other send calls
        // that take a target class.
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.imsgstate.saveImsgstate");
        // Bean and map arguments go through putParamToJson and plain Integer ids and states
        // through putParam, a split every method in this class keeps.
        pmap.putParamToJson("imsgImsgstateDomainBean", imsgImsgstateDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取站内信
     */
    public ImsgImsgstateReDomainBean getImsgstate(Integer imsgstateId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.imsgstate.getImsgstate");
        pmap.putParam("imsgstateId", imsgstateId);
        // The class argument names the type the reply is handed back as.
        return htmlIBaseService.senReObject(pmap, ImsgImsgstateReDomainBean.class);
    }

    /**
     * 修改站内信
     */
    public HtmlJsonReBean updateImsgstateModel(ImsgImsgstateDomainBean imsgImsgstateDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.imsgstate.updateImsgstate");
        pmap.putParamToJson("imsgImsgstateDomainBean", imsgImsgstateDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除站内信
     */
    public HtmlJsonReBean deleteImsgstate(Integer imsgstateId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.imsgstate.deleteImsgstate");
        pmap.putParam("imsgstateId", imsgstateId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询站内信
     */
    public SupQueryResult<ImsgImsgstateReDomainBean> queryImsgstatePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.imsgstate.queryImsgstatePage");
        pmap.putParamToJson("map", map);
        // Returns a SupQueryResult typed to the Re bean; the filter and paging keys are whatever
        // the caller put in map.
        return htmlIBaseService.sendReSupObject(pmap, ImsgImsgstateReDomainBean.class);
    }

    /**
     * 修改站内信状态
     */
    public HtmlJsonReBean updateImsgstateState(Integer imsgstateId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.imsgstate.updateImsgstateState");
        pmap.putParam("imsgstateId", imsgstateId);
        pmap.putParam("dataState", dataState);
        // New and old state are both sent in one request; they are positional Integers, so
        // swapping the arguments swaps the values under the two keys.
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
