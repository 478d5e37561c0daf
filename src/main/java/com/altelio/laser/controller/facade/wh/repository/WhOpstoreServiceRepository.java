/*
 * Forwards stock in/out record operations to a remote service. Each method builds a PostParamMap
 * named by an operation code such as "wh.opstore.saveOpstore", adds its arguments under fixed
 * keys, and hands the map to the inherited htmlIBaseService. Whole domain objects and query maps
 * go in through putParamToJson, while single ids and states go in through putParam. Write and
 * delete calls return an HtmlJsonReBean, getOpstore returns one WhOpstoreReDomain, and the two
 * page queries return a SupQueryResult of WhOpstoreReDomain or WhOpstoreSkuReDomain. The class
 * declares no fields, so nothing here imposes an order on the calls.
 */
package com.altelio.laser.controller.facade.wh.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreDomain;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreReDomain;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreSkuReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 库存出入库记录服务接口
 */
@Repository
public class WhOpstoreServiceRepository extends SupperFacade {

    /**
     * 保存库存出入库记录（saveOpstore）
     * @param whOpstoreDomain whOpstoreDomain
     * @return 结果
     */
    public HtmlJsonReBean saveOpstore(WhOpstoreDomain whOpstoreDomain) {
        // The operation code and the parameter key are sent exactly as written, so renaming either
        // one changes the request.
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.opstore.saveOpstore");
        pmap.putParamToJson("whOpstoreDomain", whOpstoreDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新库存出入库记录（updateOpstore）
     * @param whOpstoreDomain whOpstoreDomain
     * @return 结果
     */
    public HtmlJsonReBean updateOpstore(WhOpstoreDomain whOpstoreDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.opstore.updateOpstore");
        pmap.putParamToJson("whOpstoreDomain", whOpstoreDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取库存出入库记录（getOpstore）
     * @param opstoreId opstoreId
     * @return 结果
     */
    public WhOpstoreReDomain getOpstore(Integer opstoreId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.opstore.getOpstore");
        pmap.putParam("opstoreId", opstoreId);
        // A non-null result of another class throws ClassCastException at this cast, while null
        // passes through it unchanged.
        return (WhOpstoreReDomain) htmlIBaseService.senReObject(pmap, WhOpstoreReDomain.class);
    }

    /**
     * 删除库存出入库记录（deleteOpstore）
     * @param opstoreId opstoreId
     * @return 结果
     */
    public HtmlJsonReBean deleteOpstore(Integer opstoreId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.opstore.deleteOpstore");
        pmap.putParam("opstoreId", opstoreId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询库存出入库记录（queryOpstorePage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WhOpstoreReDomain> queryOpstorePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.opstore.queryOpstorePage");
        pmap.putParamToJson("map", map);
        // WhOpstoreReDomain.class is passed alongside the map and matches the declared row type of
        // the returned SupQueryResult; keep the two in step when changing either one.
        return htmlIBaseService.sendReSupObject(pmap, WhOpstoreReDomain.class);
    }

    /**
     * 查询库存出入库记录（queryOpstoreSkuPage）
     * @param map map
     * @return 结果
     */
    public SupQueryResult<WhOpstoreSkuReDomain> queryOpstoreSkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.opstore.queryOpstoreSkuPage");
        pmap.putParamToJson("map", map);
        // This call is the same as queryOpstorePage except for the operation code and the
        // WhOpstoreSkuReDomain row type.
        return htmlIBaseService.sendReSupObject(pmap, WhOpstoreSkuReDomain.class);
    }

    /**
     * 更新库存出入库记录（updateOpstoreState）
     * @param opstoreId opstoreId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateOpstoreState(Integer opstoreId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("wh.opstore.updateOpstoreState");
        // dataState and oldDataState are both Integer and sit side by side, so swapping them at a
        // call site compiles without any warning. The map goes in through putParamToJson beside
        // them.
        pmap.putParam("opstoreId", opstoreId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
