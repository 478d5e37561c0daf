/*
 * Wraps the remote calls for auction enrollment records. Each method builds a PostParamMap named
 * by a dotted operation code, adds its arguments under fixed key names, and passes the map to the
 * htmlIBaseService inherited from SupperFacade. The send method sets the shape of the result:
 * sendReSupObject returns a paged SupQueryResult, senReObject returns one decoded record, and
 * sendMesReBean returns an HtmlJsonReBean for writes. The class keeps no fields of its own, so its
 * methods can be called in any order.
 */
package com.altelio.laser.controller.facade.eq.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionEnrollDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionEnrollReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 询价报价用户服务接口
 */
@Repository
public class EqAuctionEnrollServiceRepository extends SupperFacade {

    /**
     * 分页查询竞价报名
     */
    public SupQueryResult<EqAuctionEnrollReDomain> queryAuctionEnrollPage(Map<String, Object> map) {
        // The operation code is a plain string, so the compiler cannot check it, and a mistyped
        // code is not caught at compile time.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnroll.queryAuctionEnrollPage");
        // The filter map goes through putParamToJson under the key "map", while plain ids
        // elsewhere use putParam; the key name is part of what is sent.
        pmap.putParamToJson("map", map);
        // The class argument tells the service which type to build for each row of the returned
        // page.
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionEnrollReDomain.class);
    }

    /**
     * 保存竞价报名
     */
    public HtmlJsonReBean saveAuctionEnroll(EqAuctionEnrollReDomain eqAuctionEnrollReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnroll.saveAuctionEnroll");
        // Save takes the EqAuctionEnrollReDomain type while update takes EqAuctionEnrollDomain;
        // each is added as a single parameter through putParamToJson.
        pmap.putParamToJson("eqAuctionEnrollReDomain", eqAuctionEnrollReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞价报名
     */
    public EqAuctionEnrollReDomain getAuctionEnroll(Integer auctionEnrollId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnroll.getAuctionEnroll");
        // A single id goes through putParam, not as JSON; nothing here checks it for null before
        // it is sent.
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        return htmlIBaseService.senReObject(pmap, EqAuctionEnrollReDomain.class);
    }

    /**
     * 修改竞价报名
     */
    public HtmlJsonReBean updateAuctionEnroll(EqAuctionEnrollDomain eqAuctionEnrollDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnroll.updateAuctionEnroll");
        pmap.putParamToJson("eqAuctionEnrollDomain", eqAuctionEnrollDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除竞价报名
     */
    public HtmlJsonReBean deleteAuctionEnroll(Integer auctionEnrollId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnroll.deleteAuctionEnroll");
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码删除竞价报名
     */
    public HtmlJsonReBean deleteAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnroll.deleteAuctionEnrollByCode");
        // Deleting by code sends tenantCode together with auctionEnrollCode, the same pair that
        // getAuctionEnrollByCode sends.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionEnrollCode", auctionEnrollCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改竞价报名状态
     */
    public HtmlJsonReBean updateAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnroll.updateAuctionEnrollState");
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        // The target dataState and the oldDataState are sent as separate parameters, so the caller
        // supplies both the current state and the new one.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Any extra fields for the state change travel in map as JSON, after the plain parameters.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取竞价报名
     */
    public EqAuctionEnrollReDomain getAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("eq.eqAuctionEnroll.getAuctionEnrollByCode");
        // A code is looked up within one tenant, so both values are required to name the record.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionEnrollCode", auctionEnrollCode);
        return htmlIBaseService.senReObject(pmap, EqAuctionEnrollReDomain.class);
    }

}
