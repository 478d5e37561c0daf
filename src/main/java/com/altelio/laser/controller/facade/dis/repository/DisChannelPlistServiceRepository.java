/*
 * Wraps the dis.disChannelPlist remote calls. Each method builds a PostParamMap named after its
 * call, adds its arguments and sends it through the inherited htmlIBaseService. Domain objects and
 * query maps are added with putParamToJson, while plain ids and states are added with putParam.
 * Save, update, delete and state change return the HtmlJsonReBean result. The single get returns a
 * DisChannelPlistReDomain, and the page query returns a SupQueryResult of that type.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisChannelPlistDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelPlistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 全渠道父级信息服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisChannelPlistServiceRepository extends SupperFacade {

    /**
     * 保存全渠道父级信息
     * @param disChannelPlistDomain
     */
    public HtmlJsonReBean saveChannelPlist(DisChannelPlistDomain disChannelPlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelPlist.saveChannelPlist");
        // The domain goes under the key disChannelPlistDomain, and updateChannelPlist uses the
        // same key under a different call name.
        pmap.putParamToJson("disChannelPlistDomain", disChannelPlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取全渠道父级信息
     * @param channelPlistId
     */
    public DisChannelPlistReDomain getChannelPlist(Integer channelPlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelPlist.getChannelPlist");
        pmap.putParam("channelPlistId", channelPlistId);
        // Passing DisChannelPlistReDomain.class gives senReObject the type this method returns, so
        // callers get a typed object instead of an HtmlJsonReBean.
        return htmlIBaseService.senReObject(pmap, DisChannelPlistReDomain.class);
    }

    /**
     * 更新全渠道父级信息
     * @param disChannelPlistDomain
     */
    public HtmlJsonReBean updateChannelPlist(DisChannelPlistDomain disChannelPlistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelPlist.updateChannelPlist");
        pmap.putParamToJson("disChannelPlistDomain", disChannelPlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除全渠道父级信息
     * @param channelPlistId
     */
    public HtmlJsonReBean deleteChannelPlist(Integer channelPlistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelPlist.deleteChannelPlist");
        // Only the id is sent, and nothing here checks that it is non-null before the request goes
        // out.
        pmap.putParam("channelPlistId", channelPlistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询全渠道父级信息
     * @param map
     */
    public SupQueryResult<DisChannelPlistReDomain> queryChannelPlistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelPlist.queryChannelPlistPage");
        // Whatever keys the caller put in map travel as the one parameter named map; this method
        // adds no keys of its own.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisChannelPlistReDomain.class);
    }

    /**
     * 更新全渠道父级信息状态
     * @param channelPlistId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    public HtmlJsonReBean updateChannelPlistState(Integer channelPlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disChannelPlist.updateChannelPlistState");
        // Four parameters go out under the keys channelPlistId, dataState, oldDataState and map.
        // The first three are added with putParam and map with putParamToJson, so the new and the
        // old state reach the call side by side.
        pmap.putParam("channelPlistId", channelPlistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
