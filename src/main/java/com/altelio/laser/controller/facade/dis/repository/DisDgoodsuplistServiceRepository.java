/*
 * Sends channel goods listing requests: two paged queries, one for listing rows and one for
 * listing file rows, and two matching batch saves, each under a "dis.disDgoodsuplist." API code
 * through the inherited htmlIBaseService. The queries send their filter map as JSON under "map"
 * and read typed pages. The saves send a whole list as one JSON parameter and return the
 * HtmlJsonReBean status.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsuplistFileReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsuplistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道商品上架服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisDgoodsuplistServiceRepository extends SupperFacade {

    /**
     * 分页查询渠道商品上架
     * @param map
     */
    public SupQueryResult<DisDgoodsuplistReDomain> queryDgoodsuplistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoodsuplist.queryDgoodsuplistPage");
        pmap.putParamToJson("map", map);
        // Rows come back typed as DisDgoodsuplistReDomain, the same class the batch save takes as
        // list elements.
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsuplistReDomain.class);
    }

    /**
     * 分页查询渠道商品上架
     * @param map
     */
    public SupQueryResult<DisDgoodsuplistFileReDomain> queryDgoodsuplistFilePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoodsuplist.queryDgoodsuplistFilePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsuplistFileReDomain.class);
    }

    /**
     * 保存渠道商品上架
     * @param disDgoodsuplistDomainList
     */
    public HtmlJsonReBean saveDgoodsuplistBatch(List<DisDgoodsuplistReDomain> disDgoodsuplistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoodsuplist.saveDgoodsuplistBatch");
        // The literal key "disDgoodsuplistDomainList" is what the receiver sees, whatever the Java
        // parameter is called; the list is not checked for emptiness here.
        pmap.putParamToJson("disDgoodsuplistDomainList", disDgoodsuplistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存渠道商品上架
     * @param disDgoodsuplistFileDomainList
     */
    public HtmlJsonReBean saveDgoodsuplistFileBatch(List<DisDgoodsuplistFileReDomain> disDgoodsuplistFileDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDgoodsuplist.saveDgoodsuplistFileBatch");
        // Follows the same pattern as saveDgoodsuplistBatch, with file row elements and their own
        // key.
        pmap.putParamToJson("disDgoodsuplistFileDomainList", disDgoodsuplistFileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
