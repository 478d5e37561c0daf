/*
 * Forwards channel price definitions and their configuration records to a remote service, one
 * method per operation, through the htmlIBaseService inherited from SupperFacade. Each method
 * builds a PostParamMap named by a route string whose last segment matches the method name. It
 * adds its arguments under fixed string keys and sends the map with one of three calls chosen by
 * result shape: sendReSupObject for paged lists, senReObject for a single typed object,
 * sendMesReBean for an HtmlJsonReBean status reply. Domain objects, lists and query maps go in
 * through putParamToJson; plain ids, codes and states go in through putParam. The class declares
 * no fields, so no state is shared between calls on this side.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceConfDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceConfReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 渠道价格定义服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class DisDpriceServiceRepository extends SupperFacade {

    /**
     * 分页查询渠道价格定义
     * @param map
     */
    public SupQueryResult<DisDpriceConfReDomain> queryDpriceConfPage(Map<String, Object> map) {
        // The whole filter map goes in as one parameter named map. sendReSupObject is given
        // DisDpriceConfReDomain.class, so the returned page holds configuration rows rather than
        // price definitions.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.queryDpriceConfPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDpriceConfReDomain.class);
    }

    /**
     * 删除渠道价格定义
     * @param dpriceConfIdList
     */
    public HtmlJsonReBean deleteBatchDpriceConf(List<Integer> dpriceConfIdList) {
        // The id list is handed to putParamToJson as is; nothing here rejects a null or empty
        // list. Every id travels in one request, unlike deleteDpriceConf, which sends a single id.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.deleteBatchDpriceConf");
        pmap.putParamToJson("dpriceConfIdList", dpriceConfIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道价格定义
     * @param tenantCode
     * @param dpriceCode
     */
    public DisDpriceReDomain getDpriceByCode(String tenantCode, String dpriceCode) {
        // Looks a definition up by the tenantCode and dpriceCode pair instead of by id; neither
        // value is checked here. senReObject turns the reply into a DisDpriceReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.getDpriceByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dpriceCode", dpriceCode);
        return htmlIBaseService.senReObject(pmap, DisDpriceReDomain.class);
    }

    /**
     * 保存渠道价格定义
     * @param disDpriceDomain
     */
    public HtmlJsonReBean saveDprice(DisDpriceDomain disDpriceDomain) {
        // The whole domain object goes under the key disDpriceDomain. updateDprice uses that same
        // key, so only the route string tells a save from an update.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.saveDprice");
        pmap.putParamToJson("disDpriceDomain", disDpriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存渠道价格定义
     * @param disDpriceDomainList
     */
    public HtmlJsonReBean saveDpriceBatch(List<DisDpriceDomain> disDpriceDomainList) {
        // Batch form of saveDprice: the full list travels as one parameter in a single request
        // rather than one request per item.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.saveDpriceBatch");
        pmap.putParamToJson("disDpriceDomainList", disDpriceDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道价格定义
     * @param dpriceId
     */
    public DisDpriceReDomain getDprice(Integer dpriceId) {
        // Id-keyed counterpart of getDpriceByCode; both return DisDpriceReDomain and differ only
        // in route and keys.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.getDprice");
        pmap.putParam("dpriceId", dpriceId);
        return htmlIBaseService.senReObject(pmap, DisDpriceReDomain.class);
    }

    /**
     * 更新渠道价格定义
     * @param disDpriceDomain
     */
    public HtmlJsonReBean updateDprice(DisDpriceDomain disDpriceDomain) {
        // Sends the complete object, not only the changed fields, under the same key that
        // saveDprice uses.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.updateDprice");
        pmap.putParamToJson("disDpriceDomain", disDpriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道价格定义
     * @param dpriceId
     */
    public HtmlJsonReBean deleteDprice(Integer dpriceId) {
        // Removes one definition by id; the reply is the HtmlJsonReBean from sendMesReBean, with
        // no result type of its own.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.deleteDprice");
        pmap.putParam("dpriceId", dpriceId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询渠道价格定义
     * @param map
     */
    public SupQueryResult<DisDpriceReDomain> queryDpricePage(Map<String, Object> map) {
        // Same shape as queryDpriceConfPage, but the route and the element class DisDpriceReDomain
        // make it return price definitions instead of configuration rows.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.queryDpricePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDpriceReDomain.class);
    }

    /**
     * 更新渠道价格定义状态
     * @param dpriceId
     * @param dataState
     * @param oldDataState
     */
    public HtmlJsonReBean updateDpriceState(Integer dpriceId, Integer dataState, Integer oldDataState) {
        // Both the target dataState and the oldDataState supplied by the caller are sent side by
        // side under their own keys. This method does not compare them or check either for null.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.updateDpriceState");
        pmap.putParam("dpriceId", dpriceId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存渠道价格定义
     * @param disDpriceConfDomainList
     */
    public HtmlJsonReBean saveDpriceConfBatch(List<DisDpriceConfDomain> disDpriceConfDomainList) {
        // Sends the configuration list under disDpriceConfDomainList. saveDpriceToApprovalProcess
        // uses the identical key and argument type, so the route string is the only difference
        // between them.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.saveDpriceConfBatch");
        pmap.putParamToJson("disDpriceConfDomainList", disDpriceConfDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取渠道价格定义
     * @param dpriceConfId
     */
    public DisDpriceConfReDomain getDpriceConf(Integer dpriceConfId) {
        // Single configuration row by id, converted to DisDpriceConfReDomain by senReObject.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.getDpriceConf");
        pmap.putParam("dpriceConfId", dpriceConfId);
        return htmlIBaseService.senReObject(pmap, DisDpriceConfReDomain.class);
    }

    /**
     * 更新渠道价格定义
     * @param disDpriceConfDomain
     */
    public HtmlJsonReBean updateDpriceConf(DisDpriceConfDomain disDpriceConfDomain) {
        // Whole configuration object under disDpriceConfDomain, mirroring how updateDprice sends a
        // definition.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.updateDpriceConf");
        pmap.putParamToJson("disDpriceConfDomain", disDpriceConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道价格定义
     * @param dpriceConfId
     */
    public HtmlJsonReBean deleteDpriceConf(Integer dpriceConfId) {
        // Single-id delete; deleteBatchDpriceConf covers several ids in one request.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.deleteDpriceConf");
        pmap.putParam("dpriceConfId", dpriceConfId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 加载渠道价格定义缓存
     */
    public HtmlJsonReBean queryDpriceLoadCache() {
        // No parameters are added, so the request carries nothing but its route name.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.queryDpriceLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存渠道价格定义
     * @param disDpriceConfDomainList
     */
    public HtmlJsonReBean saveDpriceToApprovalProcess(List<DisDpriceConfDomain> disDpriceConfDomainList) {
        // Same argument and key as saveDpriceConfBatch; swapping the two route strings would send
        // the list to the other operation without any error here.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.saveDpriceToApprovalProcess");
        pmap.putParamToJson("disDpriceConfDomainList", disDpriceConfDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码更新渠道价格定义状态
     * @param tenantCode
     * @param dpriceCode
     * @param dataState
     * @param oldDataState
     */
    public HtmlJsonReBean updateDpriceStateByCode(String tenantCode, String dpriceCode, Integer dataState, Integer oldDataState) {
        // Code-keyed form of updateDpriceState: tenantCode and dpriceCode take the place of
        // dpriceId, while the two state values are passed just as before.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.updateDpriceStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dpriceCode", dpriceCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除渠道价格定义
     * @param tenantCode
     * @param dpriceCode
     */
    public HtmlJsonReBean deleteDpriceConfByPriceCode(String tenantCode, String dpriceCode) {
        // Removes configuration records by tenant and price code rather than by configuration id,
        // so the caller needs no ids.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDprice.deleteDpriceConfByPriceCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dpriceCode", dpriceCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
