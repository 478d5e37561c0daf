/*
 * A Spring repository that forwards channel and channel-detail operations to a remote service
 * through the htmlIBaseService inherited from SupperFacade. Each method builds a PostParamMap
 * keyed by an operation name, adds arguments, and sends it. Single ids and states go through
 * putParam, while beans and query maps go through putParamToJson. Replies come back in one of
 * three forms: an HtmlJsonReBean status from sendMesReBean, a typed object from senReObject, or a
 * paged SupQueryResult from sendReSupObject. The class declares no fields of its own, so each call
 * is independent and no call order is required.
 */
package com.altelio.laser.controller.facade.mc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mc.domain.McChannelDomainBean;
import com.altelio.laser.controller.facade.mc.domain.McChannelListDomainBean;
import com.altelio.laser.controller.facade.mc.domain.McChannelListReDomainBean;
import com.altelio.laser.controller.facade.mc.domain.McChannelReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 管道服务接口
 */
@Repository
public class ChannelServiceRepository extends SupperFacade {

    /**
     * 保存管道
     */
    public HtmlJsonReBean saveMcChannel(McChannelDomainBean mcChannelDomainBean) {
        // The operation name and parameter key are plain strings passed through unchanged. A typo
        // in either compiles but fails only when the call runs.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.saveMcChannel");
        // The whole bean goes through putParamToJson, not putParam, so it is added as one
        // JSON-converted value under a single key.
        pmap.putParamToJson("mcChannelDomainBean", mcChannelDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取管道
     */
    public McChannelReDomainBean getMcChannel(Integer channelId) {
        // A lookup by id sends only the Integer id. The reply is converted into
        // McChannelReDomainBean by passing that class to senReObject.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.getMcChannel");
        pmap.putParam("channelId", channelId);
        return htmlIBaseService.senReObject(pmap, McChannelReDomainBean.class);
    }

    /**
     * 修改管道
     */
    public HtmlJsonReBean updateMcChannel(McChannelDomainBean mcChannelDomainBean) {
        // Uses the same parameter key as saveMcChannel. Only the operation name tells the two
        // requests apart.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.updateMcChannel");
        pmap.putParamToJson("mcChannelDomainBean", mcChannelDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除管道
     */
    public HtmlJsonReBean deleteChannelById(Integer channelId) {
        // The Java method is named deleteChannelById, but the operation it sends is named
        // deleteMcChannel. Searching for one name will not find the other.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.deleteMcChannel");
        pmap.putParam("channelId", channelId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询管道
     */
    public SupQueryResult<McChannelReDomainBean> queryMcChannelPage(Map<String, Object> map) {
        // The filter map is sent as one JSON value. sendReSupObject returns a SupQueryResult whose
        // rows are typed as McChannelReDomainBean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.queryMcChannelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, McChannelReDomainBean.class);
    }

    /**
     * 修改管道状态
     */
    public HtmlJsonReBean updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) {
        // The new state and the old state travel as separate parameters next to the id. This
        // method does not compare them; any use of oldDataState happens on the receiving side.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.updateMcChannelState");
        pmap.putParam("channelId", channelId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存管道明细
     */
    public HtmlJsonReBean saveMcChannelList(McChannelListDomainBean mcChannelListDomainBean) {
        // Channel-detail saves use their own operation name and parameter key, separate from the
        // channel-level ones above.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.saveMcChannelList");
        pmap.putParamToJson("mcChannelListDomainBean", mcChannelListDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取管道明细
     */
    public McChannelListReDomainBean getMcChannelList(Integer channelListId) {
        // The detail id goes under the key channelListId, not channelId. Reusing the channel key
        // would send the value under the wrong name.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.getMcChannelList");
        pmap.putParam("channelListId", channelListId);
        return htmlIBaseService.senReObject(pmap, McChannelListReDomainBean.class);
    }

    /**
     * 修改管道明细
     */
    public HtmlJsonReBean updateMcChannelList(McChannelListDomainBean mcChannelListDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.updateMcChannelList");
        pmap.putParamToJson("mcChannelListDomainBean", mcChannelListDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除管道明细
     */
    public HtmlJsonReBean deleteChannelListById(Integer channelListId) {
        // As with channels, the method name deleteChannelListById differs from the operation name
        // deleteMcChannelList.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.deleteMcChannelList");
        pmap.putParam("channelListId", channelListId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改管道明细状态
     */
    public HtmlJsonReBean updateChannelListState(Integer channelListId, Integer dataState, Integer oldDataState) {
        // This mirrors updateChannelState for details: id, new state and old state are each added
        // with putParam.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.updateMcChannelListState");
        pmap.putParam("channelListId", channelListId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询管道明细
     */
    public SupQueryResult<McChannelListReDomainBean> queryMcChannelListPage(Map<String, Object> map) {
        // Paged detail queries decode rows as McChannelListReDomainBean inside the returned
        // SupQueryResult.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.queryMcChannelListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, McChannelListReDomainBean.class);
    }

    /**
     * 加载管道信息到缓存
     */
    public HtmlJsonReBean queryLoadChannelInit() {
        // Sends the operation name with no parameters. The returned HtmlJsonReBean is the only
        // result the caller gets back.
        PostParamMap<String, Object> pmap = new PostParamMap<>("mc.channel.queryLoadChannelInit");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
