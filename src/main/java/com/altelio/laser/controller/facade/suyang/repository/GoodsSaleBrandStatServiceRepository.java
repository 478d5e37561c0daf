/*
 * Wraps the remote operations for one sales statistics settings record: save, fetch by id, update,
 * delete, paged query and state change. Each method opens a new PostParamMap whose name is the
 * route "suyang.goodsSaleBrandStat.<method>". It adds its arguments, with objects and maps through
 * putParamToJson and ids and states through putParam, and sends the map with the htmlIBaseService
 * inherited from SupperFacade. The reply comes back as an HtmlJsonReBean, a typed record or a
 * SupQueryResult page. No fields are declared, so nothing carries over from one call to the next.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleBrandStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsSaleBrandStatReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 品牌销售统计设置服务接口
 */
@Repository
public class GoodsSaleBrandStatServiceRepository extends SupperFacade {

    /**
     * 增加品牌销售统计设置
     * @param goodsSaleBrandStatDomain 品牌销售统计设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGoodsSaleBrandStat(GoodsSaleBrandStatDomain goodsSaleBrandStatDomain) {
        // The whole domain object is attached under "goodsSaleBrandStatDomain". Since the route
        // and the key are plain strings, renaming either one here also changes what the remote
        // side is asked to read.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleBrandStat.saveGoodsSaleBrandStat");
        pmap.putParamToJson("goodsSaleBrandStatDomain", goodsSaleBrandStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取品牌销售统计设置信息
     * @param goodsSaleBrandStatId 主键id
     * @return 品牌销售统计设置
     */
    public GoodsSaleBrandStatReDomain getGoodsSaleBrandStat(Integer goodsSaleBrandStatId) {
        // senReObject receives GoodsSaleBrandStatReDomain.class with the request, and the cast
        // narrows its Object result. A null reply is returned as null, and a reply of another type
        // fails with ClassCastException.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleBrandStat.getGoodsSaleBrandStat");
        pmap.putParam("goodsSaleBrandStatId", goodsSaleBrandStatId);
        return (GoodsSaleBrandStatReDomain) htmlIBaseService.senReObject(pmap, GoodsSaleBrandStatReDomain.class);
    }

    /**
     * 更新品牌销售统计设置
     * @param goodsSaleBrandStatDomain 品牌销售统计设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsSaleBrandStat(GoodsSaleBrandStatDomain goodsSaleBrandStatDomain) {
        // The parameter is built exactly as in saveGoodsSaleBrandStat, so in the sent map the
        // route string is the only difference from a save.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleBrandStat.updateGoodsSaleBrandStat");
        pmap.putParamToJson("goodsSaleBrandStatDomain", goodsSaleBrandStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除品牌销售统计设置
     * @param goodsSaleBrandStatId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGoodsSaleBrandStat(Integer goodsSaleBrandStatId) {
        // The id is the sole parameter, placed with putParam, and the result is the sender's
        // HtmlJsonReBean, returned unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleBrandStat.deleteGoodsSaleBrandStat");
        pmap.putParam("goodsSaleBrandStatId", goodsSaleBrandStatId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询品牌销售统计设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GoodsSaleBrandStatReDomain> queryGoodsSaleBrandStatPage(Map<String, Object> map) {
        // The filter map is forwarded untouched as one nested value under "map", and the page and
        // filter keys in it are up to the caller. sendReSupObject is given the element class for
        // the returned page.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleBrandStat.queryGoodsSaleBrandStatPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GoodsSaleBrandStatReDomain.class);
    }

    /**
     * 更新品牌销售统计设置状态
     * @param goodsSaleBrandStatId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGoodsSaleBrandStatState(Integer goodsSaleBrandStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // This puts three scalar parameters (the id, the new state and the old state), then nests
        // the caller's map under "map". Every key here is a literal string that the request
        // carries.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.goodsSaleBrandStat.updateGoodsSaleBrandStatState");
        pmap.putParam("goodsSaleBrandStatId", goodsSaleBrandStatId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
