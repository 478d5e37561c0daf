/*
 * Forwards create, read, update, delete, paged-query and state-change requests for goods-category
 * analysis settings to a backend, through the htmlIBaseService inherited from SupperFacade. Each
 * method builds a fresh PostParamMap named by a route string, adds its arguments under fixed keys
 * and makes one send call, then returns the result unchanged or cast. No state is kept between
 * calls, so the methods may be called in any order. Whole domain objects and condition maps go in
 * through putParamToJson, while single ids and states go in through putParam.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsTypeDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsTypeReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品类目分析设置服务接口
 */
@Repository
public class GoodsTypeServiceRepository extends SupperFacade {

    /**
     * 增加商品类目分析设置
     * @param goodsTypeDomain 商品类目分析设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGoodsType(GoodsTypeDomain goodsTypeDomain) {
        // The route string given to the constructor names the operation this message is for. The
        // key "goodsTypeDomain" is the name the argument travels under. Both are literal strings,
        // so renaming the Java parameter or method changes neither.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsType.saveGoodsType");
        pmap.putParamToJson("goodsTypeDomain", goodsTypeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取商品类目分析设置信息
     * @param goodsTypeId 主键id
     * @return 商品类目分析设置
     */
    public GoodsTypeReDomain getGoodsType(Integer goodsTypeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsType.getGoodsType");
        pmap.putParam("goodsTypeId", goodsTypeId);
        // senReObject is given the target class, and its result is then cast to GoodsTypeReDomain.
        // If it returns an object of another class, the cast throws ClassCastException here.
        return (GoodsTypeReDomain) htmlIBaseService.senReObject(pmap, GoodsTypeReDomain.class);
    }

    /**
     * 更新商品类目分析设置
     * @param goodsTypeDomain 商品类目分析设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsType(GoodsTypeDomain goodsTypeDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsType.updateGoodsType");
        pmap.putParamToJson("goodsTypeDomain", goodsTypeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除商品类目分析设置
     * @param goodsTypeId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGoodsType(Integer goodsTypeId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsType.deleteGoodsType");
        pmap.putParam("goodsTypeId", goodsTypeId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询商品类目分析设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GoodsTypeReDomain> queryGoodsTypePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsType.queryGoodsTypePage");
        pmap.putParamToJson("map", map);
        // The page comes back as a SupQueryResult of GoodsTypeReDomain, and sendReSupObject is
        // told the row class through its second argument.
        return htmlIBaseService.sendReSupObject(pmap, GoodsTypeReDomain.class);
    }

    /**
     * 更新商品类目分析设置状态
     * @param goodsTypeId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsTypeState(Integer goodsTypeId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsType.updateGoodsTypeState");
        pmap.putParam("goodsTypeId", goodsTypeId);
        pmap.putParam("dataState", dataState);
        // The prior state is sent alongside the new one. The extra map goes in through
        // putParamToJson, the same way queryGoodsTypePage sends its conditions.
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
