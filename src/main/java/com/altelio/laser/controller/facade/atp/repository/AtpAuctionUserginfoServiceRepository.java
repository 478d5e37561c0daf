/*
 * Wraps each user-followed-platter operation as a named remote request, with no state beyond the
 * inherited htmlIBaseService. Every method builds a PostParamMap keyed by an operation name under
 * the "at.atAuctionUserginfo." prefix and adds its arguments. Ids and state codes go in as plain
 * parameters, while maps and domain objects go in as JSON. Each method then hands the request to
 * htmlIBaseService and picks the send call by the reply shape: a SupQueryResult page for queries,
 * one ReDomain for a read, and an HtmlJsonReBean for writes.
 */
package com.altelio.laser.controller.facade.atp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionUserginfoDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionUserginfoReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 用户关注拼盘服务接口
 */
@Repository
public class AtpAuctionUserginfoServiceRepository extends SupperFacade {

    /**
     * 分页查询用户关注拼盘
     */
    public SupQueryResult<AtAuctionUserginfoReDomain> queryatAuctionUserginfoPage(Map<String, Object> map) {
        // The operation name is the string the remote side dispatches on, so renaming this method
        // does not change which service call runs.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionUserginfo.queryatAuctionUserginfoPage");
        // Filter and paging criteria travel as one JSON value under the key "map", not as separate
        // request parameters.
        pmap.putParamToJson("map", map);
        // The class argument tells sendReSupObject which type to build for each row of the
        // returned page.
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionUserginfoReDomain.class);
    }

    /**
     * 保存用户关注拼盘
     */
    public HtmlJsonReBean saveatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionUserginfo.saveatAuctionUserginfo");
        pmap.putParamToJson("atAuctionUserginfoDomain", atAuctionUserginfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取用户关注拼盘
     */
    public AtAuctionUserginfoReDomain getatAuctionUserginfo(Integer auctionUserginfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionUserginfo.getatAuctionUserginfo");
        // The id is passed as a plain parameter, unlike domain objects, which go through
        // putParamToJson.
        pmap.putParam("auctionUserginfoId", auctionUserginfoId);
        return htmlIBaseService.senReObject(pmap, AtAuctionUserginfoReDomain.class);
    }

    /**
     * 修改用户关注拼盘
     */
    public HtmlJsonReBean updateatAuctionUserginfo(AtAuctionUserginfoDomain atAuctionUserginfoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionUserginfo.updateatAuctionUserginfo");
        pmap.putParamToJson("atAuctionUserginfoDomain", atAuctionUserginfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除用户关注拼盘
     */
    public HtmlJsonReBean deleteatAuctionUserginfo(Integer auctionUserginfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionUserginfo.deleteatAuctionUserginfo");
        pmap.putParam("auctionUserginfoId", auctionUserginfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改用户关注拼盘状态
     */
    public HtmlJsonReBean updateatAuctionUserginfoState(Integer auctionUserginfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Sends the new state, the old state and an extra map together in one request.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionUserginfo.updateatAuctionUserginfoState");
        pmap.putParam("auctionUserginfoId", auctionUserginfoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map is JSON-encoded under "map", like the query criteria, while the three ids
        // and states stay plain parameters.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
