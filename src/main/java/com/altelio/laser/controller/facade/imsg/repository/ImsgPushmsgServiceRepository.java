/*
 * Spring repository for push messages with six calls, each building a PostParamMap on an
 * imsg.pushmsg route and sending it through the htmlIBaseService inherited from SupperFacade.
 * Save, update, delete and state change return an HtmlJsonReBean from sendMesReBean; getPushmsg
 * returns one ImsgPushmsgReDomain through senReObject, and queryPushmsgPage a SupQueryResult
 * through sendReSupObject. Save and update send a whole domain, while delete, state change and get
 * identify the message by pushmsgId alone.
 */
package com.altelio.laser.controller.facade.imsg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.imsg.domain.ImsgPushmsgDomain;
import com.altelio.laser.controller.facade.imsg.domain.ImsgPushmsgReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 推送消息服务接口
 */
@Repository
public class ImsgPushmsgServiceRepository extends SupperFacade {

    /**
     * 保存推送消息
     * @param imsgPushmsgDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean savePushmsg(ImsgPushmsgDomain imsgPushmsgDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.pushmsg.savePushmsg");
        // Save and update send the same key imsgPushmsgDomain with the same type, so only the
        // route string tells the two calls apart.
        pmap.putParamToJson("imsgPushmsgDomain", imsgPushmsgDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改推送消息
     * @param imsgPushmsgDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updatePushmsg(ImsgPushmsgDomain imsgPushmsgDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.pushmsg.updatePushmsg");
        pmap.putParamToJson("imsgPushmsgDomain", imsgPushmsgDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除推送消息
     * @param pushmsgId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deletePushmsg(Integer pushmsgId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.pushmsg.deletePushmsg");
        // Delete sends only the id, so no other field of the message is needed.
        pmap.putParam("pushmsgId", pushmsgId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id修改推送消息状态
     * @param pushmsgId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updatePushmsgState(Integer pushmsgId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.pushmsg.updatePushmsgState");
        // The old state goes out next to the new one, so the route receives both; for example
        // dataState 1 with oldDataState 0 asks to move a message whose state is 0 to 1.
        pmap.putParam("pushmsgId", pushmsgId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one message by id and returns it as ImsgPushmsgReDomain, the type with audit fields,
     * through senReObject rather than the sendMesReBean used by the writes.
     */
    public ImsgPushmsgReDomain getPushmsg(Integer pushmsgId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.pushmsg.getPushmsg");
        pmap.putParam("pushmsgId", pushmsgId);
        return htmlIBaseService.senReObject(pmap, ImsgPushmsgReDomain.class);
    }

    /**
     * Pages messages with the caller's whole filter map wrapped under map, the same way the other
     * paged queries here do, and returns ImsgPushmsgReDomain rows.
     */
    public SupQueryResult<ImsgPushmsgReDomain> queryPushmsgPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.pushmsg.queryPushmsgPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ImsgPushmsgReDomain.class);
    }
}
