/*
 * Wraps the remote calls for files attached to an auction enrollment, in the same pattern as the
 * enrollment calls. Each method builds a PostParamMap for a dotted operation code, adds its
 * arguments, and sends the map through the inherited htmlIBaseService. Writes return an
 * HtmlJsonReBean, the single get returns an EqAuctionEnrollfileReDomain, and the page query
 * returns rows typed as EqAuctionEnrollfileDomain. No state is kept between calls.
 */
package com.altelio.laser.controller.facade.eq.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionEnrollfileDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionEnrollfileReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 询价报名附件服务接口
 */
@Repository
public class EqAuctionEnrollfileServiceRepository extends SupperFacade {

    /**
     * 保存报名附件
     */
    public HtmlJsonReBean saveAuctionEnrollfile(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnrollfile.saveAuctionEnrollfile");
        // Save and update send the same type under the same key, so only the operation code tells
        // them apart.
        pmap.putParamToJson("eqAuctionEnrollfileDomain", eqAuctionEnrollfileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取报名附件
     */
    public EqAuctionEnrollfileReDomain getAuctionEnrollfile(Integer auctionEnrollfileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnrollfile.getAuctionEnrollfile");
        // Delete sends the id under this same key name, auctionEnrollfileId.
        pmap.putParam("auctionEnrollfileId", auctionEnrollfileId);
        return htmlIBaseService.senReObject(pmap, EqAuctionEnrollfileReDomain.class);
    }

    /**
     * 修改报名附件
     */
    public HtmlJsonReBean updateAuctionEnrollfile(EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnrollfile.updateAuctionEnrollfile");
        pmap.putParamToJson("eqAuctionEnrollfileDomain", eqAuctionEnrollfileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除报名附件
     */
    public HtmlJsonReBean deleteAuctionEnrollfile(Integer auctionEnrollfileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnrollfile.deleteAuctionEnrollfile");
        pmap.putParam("auctionEnrollfileId", auctionEnrollfileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询报名附件
     */
    public SupQueryResult<EqAuctionEnrollfileDomain> queryAuctionEnrollfilePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnrollfile.queryAuctionEnrollfilePage");
        pmap.putParamToJson("map", map);
        // Page rows are decoded as EqAuctionEnrollfileDomain, not as the
        // EqAuctionEnrollfileReDomain that the single get returns.
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionEnrollfileDomain.class);
    }

    /**
     * 修改报名附件状态
     */
    public HtmlJsonReBean updateAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnrollfile.updateAuctionEnrollfileState");
        pmap.putParam("auctionEnrollfileId", auctionEnrollfileId);
        // The new and previous dataState are sent as separate plain parameters, and the extra map
        // follows as JSON under "map"; this method passes nulls on unchanged.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
