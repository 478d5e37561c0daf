/*
 * Forwards search-engine operations to a remote service: each method builds a PostParamMap named
 * by an "es.searchengine" operation, attaches its arguments under fixed keys, and sends it through
 * the htmlIBaseService inherited from SupperFacade. store and refresh return the generic
 * HtmlJsonReBean, while find, search and findByCodeReSku pass a response class and cast the result
 * to it. The class declares no fields of its own.
 */
package com.altelio.laser.controller.facade.es.repository;

import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.es.domain.ReturnBean;
import com.altelio.laser.controller.facade.es.domain.SearchDomain;
import com.altelio.laser.controller.facade.es.domain.SearchParamDomain;
import com.altelio.laser.controller.facade.es.domain.SkuSearchRespDomain;
import com.altelio.laser.controller.facade.es.domain.StoreDomain;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * Title: SearchengineServiceRepository
 * </p>
 * <p>
 * Description: 搜索引擎
 * </p>
 *
 */
@Repository
public class SearchengineServiceRepository extends SupperFacade {

    /**
     * 存储商品数据
     * @param storeDomain
     * @return
     */
    public HtmlJsonReBean store(StoreDomain storeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("es.searchengine.store");
        // Unlike find, search and refresh, the domain is added with putParam rather than
        // putParamToJson.
        pmap.putParam("storeDomain", storeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 以spu或sku进行搜索
     * @param searchDomain
     * @return
     */
    public ReturnBean find(SearchDomain searchDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("es.searchengine.find");
        pmap.putParamToJson("searchDomain", searchDomain);
        // senReObject receives ReturnBean.class and its Object result is cast back, so a reply of
        // another type throws ClassCastException here.
        ReturnBean result = (ReturnBean)htmlIBaseService.senReObject(pmap,ReturnBean.class);
        return result;
    }

    /**
     * 以spu或sku进行搜索 ,并包含查询条件map属性值
     * @param searchDomain
     * @return
     */
    public SkuSearchRespDomain search(SearchParamDomain searchDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("es.searchengine.search");
        // Same pattern as find, but the argument goes under the key searchParamDomain and the
        // reply is read as SkuSearchRespDomain.
        pmap.putParamToJson("searchParamDomain", searchDomain);
        return (SkuSearchRespDomain) htmlIBaseService.senReObject(pmap,SkuSearchRespDomain.class);
    }

    /**
     * 刷新商品搜索信息
     * @param searchDomain
     * @return
     */
    public HtmlJsonReBean refresh(SearchDomain searchDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("es.searchengine.refresh");
        // Sends the SearchDomain under the same key as find, but expects the generic
        // HtmlJsonReBean instead of a typed result.
        pmap.putParamToJson("searchDomain", searchDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按编码从搜索引擎取sku
     * @param id 编码（租户+sku编码）
     * @param type 类型
     * @param tenantCode 租户
     * @return sku
     */
    public RsSkuReDomain findByCodeReSku(String id, String type, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("es.searchengine.findByCodeReSku");
        // All three arguments go as separate plain parameters, and none is checked for null before
        // sending.
        pmap.putParam("id", id);
        pmap.putParam("type", type);
        pmap.putParam("tenantCode", tenantCode);
        return (RsSkuReDomain) htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }
}
