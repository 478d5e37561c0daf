/*
 * Offers two calls for channel goods scope backup rows: a paged query whose filter map is sent as
 * JSON under "map" and typed as DisDgoodsScopelistbakReDomain, and a delete by
 * dgoodsScopelistbakId that returns the HtmlJsonReBean status. Both go through the
 * htmlIBaseService inherited from SupperFacade.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsScopelistbakReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道商品范围备份服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisDgoodsScopelistbakServiceRepository extends SupperFacade {

    /**
     * 分页查询渠道商品范围备份
     * @param map
     */
    public SupQueryResult<DisDgoodsScopelistbakReDomain> queryDgoodsScopelistbakPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoodsScopelistbak.queryDgoodsScopelistbakPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsScopelistbakReDomain.class);
    }

    /**
     * 删除渠道商品范围备份
     * @param dgoodsScopelistbakId
     */
    public HtmlJsonReBean deleteDgoodsScopelistbak(Integer dgoodsScopelistbakId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoodsScopelistbak.deleteDgoodsScopelistbak");
        // Only the id is sent; this class has no save or update for these rows.
        pmap.putParam("dgoodsScopelistbakId", dgoodsScopelistbakId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
