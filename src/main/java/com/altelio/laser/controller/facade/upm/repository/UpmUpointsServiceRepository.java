/*
 * Forwards points requests in the upm area through the inherited htmlIBaseService. Each method
 * packs its arguments into a PostParamMap labelled with a route under upm.upmUpoints and returns
 * what the matching send call yields. The lookup by code and the two paged queries come back as
 * typed objects, while saving and the deductible call return an HtmlJsonReBean. The class holds no
 * fields, so each call stands alone.
 */
package com.altelio.laser.controller.facade.upm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsListReDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.math.BigDecimal;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 积分服务接口
 */
@Repository
public class UpmUpointsServiceRepository extends SupperFacade {

    /**
     * getUpointsUserCode
     * @param userCode 操作员代码
     * @param channelCode 分销渠道代码
     * @param tenantCode 租户ID
     * @param type type
     * @return 结果
     */
    public UpmUpointsReDomain getUpointsUserCode(String userCode, String channelCode, String tenantCode, String type) {
        // The route prefix here is upm.upmUpoints, not the upm.upointsOp prefix of the operations
        // repository, so the two classes address different route names.
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upmUpoints.getUpointsUserCode");
        // All four lookup values go in as separate plain parameters rather than as one JSON
        // object.
        pmap.putParam("userCode", userCode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("type", type);
        return htmlIBaseService.senReObject(pmap, UpmUpointsReDomain.class);
    }

    /**
     * queryUpointsListPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<UpmUpointsListReDomain> queryUpointsListPage(Map<String,Object> map) {
        // queryUpointsListPage and queryUpointsPage differ only in the route name and in the
        // element class the paged result is built from, UpmUpointsListReDomain versus
        // UpmUpointsReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upmUpoints.queryUpointsListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpmUpointsListReDomain.class);
    }

    /**
     * queryUpointsPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<UpmUpointsReDomain> queryUpointsPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upmUpoints.queryUpointsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpmUpointsReDomain.class);
    }

    /**
     * saveUpoints
     * @param upmUpointsDomain upmUpointsDomain
     * @return 结果
     */
    public HtmlJsonReBean saveUpoints(UpmUpointsDomain upmUpointsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upmUpoints.saveUpoints");
        pmap.putParamToJson("upmUpointsDomain", upmUpointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deductible
     * @param contractMoney 最终销售含税金额
     * @param tenantCode 租户ID
     * @param memberBcode 门店代码
     * @param type type
     * @param memberMcode 分销商代码
     * @return 结果
     */
    public HtmlJsonReBean deductible(BigDecimal contractMoney, String tenantCode, String memberBcode, String type, String memberMcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upmUpoints.deductible");
        // contractMoney stays a BigDecimal on this side, and no rounding or conversion happens
        // before putParam.
        pmap.putParam("contractMoney", contractMoney);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("memberBcode", memberBcode);
        // The Java parameter order puts type between memberBcode and memberMcode. Callers passing
        // the two codes positionally must keep that order, or the store and distributor codes
        // swap.
        pmap.putParam("type", type);
        pmap.putParam("memberMcode", memberMcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
