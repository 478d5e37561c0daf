/*
 * Wraps the remote calls for the Ginfo records of an auction. Each call builds a PostParamMap
 * named eq.eqAuctionGinfo plus the method, adds its arguments, and sends it through the inherited
 * htmlIBaseService. Writes come back as an HtmlJsonReBean, getAuctionGinfo decodes one
 * EqAuctionGinfoReDomain, and the page query types its rows as EqAuctionGinfoDomain. The class
 * keeps no state between calls.
 */
package com.altelio.laser.controller.facade.eq.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionGinfoDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionGinfoReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 询价交付信息服务接口
 */
@Repository
public class EqAuctionGinfoServiceRepository extends SupperFacade {

    /**
     * 保存竞价拼盘
     */
    public HtmlJsonReBean saveAuctionGinfo(EqAuctionGinfoDomain eqAuctionGinfoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGinfo.saveAuctionGinfo");
        // The whole record goes in through putParamToJson under the key eqAuctionGinfoDomain, the
        // same key the update uses.
        pmap.putParamToJson("eqAuctionGinfoDomain", eqAuctionGinfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞价拼盘
     */
    public EqAuctionGinfoReDomain getAuctionGinfo(Integer auctionGinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGinfo.getAuctionGinfo");
        // The id key auctionGinfoId is shared by get, delete and the state update.
        pmap.putParam("auctionGinfoId", auctionGinfoId);
        return htmlIBaseService.senReObject(pmap, EqAuctionGinfoReDomain.class);
    }

    /**
     * 修改竞价拼盘
     */
    public HtmlJsonReBean updateAuctionGinfo(EqAuctionGinfoDomain eqAuctionGinfoDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGinfo.updateAuctionGinfo");
        pmap.putParamToJson("eqAuctionGinfoDomain", eqAuctionGinfoDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除竞价拼盘
     */
    public HtmlJsonReBean deleteAuctionGinfo(Integer auctionGinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGinfo.deleteAuctionGinfo");
        pmap.putParam("auctionGinfoId", auctionGinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询竞价拼盘
     */
    public SupQueryResult<EqAuctionGinfoDomain> queryAuctionGinfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGinfo.queryAuctionGinfoPage");
        pmap.putParamToJson("map", map);
        // Page rows are built as EqAuctionGinfoDomain, a different type from the single get
        // result.
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionGinfoDomain.class);
    }

    /**
     * 修改竞价拼盘状态
     */
    public HtmlJsonReBean updateAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionGinfo.updateAuctionGinfoState");
        pmap.putParam("auctionGinfoId", auctionGinfoId);
        // The new and old dataState values are sent as plain parameters, and the extra map is sent
        // as JSON under "map".
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
