/*
 * Hands the create, read, update, delete and paged-query work for send-goods records to the
 * inherited htmlIBaseService instead of doing it locally. Each public method builds a PostParamMap
 * named by a route string "fv.fvSendgoodsGoods." plus its own method name, adds its arguments, and
 * dispatches it. The send call used depends on the result type. Status results come back as
 * HtmlJsonReBean, single records as FvSendgoodsGoodsReDomain, and pages as SupQueryResult. The
 * methods share only the inherited service, so they need no call order.
 */
package com.altelio.laser.controller.facade.fv.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fv.domain.FvSendgoodsGoodsDomain;
import com.altelio.laser.controller.facade.fv.domain.FvSendgoodsGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 发送商品服务接口
 */
@Repository
public class FvSendgoodsGoodsServiceRepository extends SupperFacade {
    /**
     * 根据编码--状态修改发送商品信息
     * @param tenantCode 租户
     * @param sendgoodsGoodsCode 编码
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 返回值
     */
    public HtmlJsonReBean updatesendgoodsGoodsStateByCode(String tenantCode, String sendgoodsGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map ){
        // The route suffix equals this method's name, as in every method here, so renaming either
        // one alone breaks the match.
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.updatesendgoodsGoodsStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        pmap.putParam("dataState", dataState);
        // The target state and the expected current state are sent together, so the receiving
        // operation gets both values.
        pmap.putParam("oldDataState", oldDataState);
        // putParamToJson carries the whole map as one parameter under the key "map", while scalars
        // go through putParam.
        pmap.putParamToJson("map", map);
        // The HtmlJsonReBean from sendMesReBean is returned as is, with no extra handling here.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据唯一码获取发送商品信息
     * @param tenantCode 租户
     * @param sendgoodsGoodsCode 唯一码
     * @return 发送商品信息
     */
    public FvSendgoodsGoodsReDomain getsendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode ){
        // Here the lookup is by the unique code scoped by tenantCode, while getsendgoodsGoods uses
        // the physical id alone.
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.getsendgoodsGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        // senReObject is given the target class, but its result is still cast, so a result of
        // another type throws ClassCastException here.
        return (FvSendgoodsGoodsReDomain) htmlIBaseService.senReObject(pmap, FvSendgoodsGoodsReDomain.class);
    }

    /**
     * 保存发送商品信息
     * @param fvSendgoodsGoodsDomain 发送商品信息
     * @return 保存是否成功
     */
    public HtmlJsonReBean savesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.savesendgoodsGoods");
        // The whole domain object goes as one JSON parameter, and no field is checked before
        // sending.
        pmap.putParamToJson("fvSendgoodsGoodsDomain", fvSendgoodsGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除发送商品信息
     * @param sendgoodsGoodsId 物理id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deletesendgoodsGoods(Integer sendgoodsGoodsId){
        // Only the physical id is sent, with no tenantCode, unlike deletesendgoodsGoodsByCode.
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.deletesendgoodsGoods");
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询发送商品信息
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<FvSendgoodsGoodsReDomain> querysendgoodsGoodsPage(Map<String, Object> map ){
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.querysendgoodsGoodsPage");
        // Paging and filter criteria travel only inside this map, since there are no separate page
        // arguments.
        pmap.putParamToJson("map", map);
        // sendReSupObject is given FvSendgoodsGoodsReDomain so the page comes back typed, without
        // the cast the single-record getters use.
        return htmlIBaseService.sendReSupObject(pmap, FvSendgoodsGoodsReDomain.class);
    }

    /**
     * 根据唯一码--删除发送商品信息
     * @param tenantCode 租户
     * @param sendgoodsGoodsCode 唯一码
     * @return 删除是否成功
     */
    public HtmlJsonReBean deletesendgoodsGoodsByCode(String tenantCode, String sendgoodsGoodsCode){
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.deletesendgoodsGoodsByCode");
        // tenantCode is sent with the code so the delete is scoped to one tenant.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sendgoodsGoodsCode", sendgoodsGoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id--修改发送商品信息
     * @param sendgoodsGoodsId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 修改结果
     */
    public HtmlJsonReBean updatesendgoodsGoodsState(Integer sendgoodsGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map ){
        // This uses the same state pair and map as updatesendgoodsGoodsStateByCode, but it is
        // keyed by physical id and has no tenantCode.
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.updatesendgoodsGoodsState");
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改发送商品信息
     * @param fvSendgoodsGoodsDomain 发送商品信息
     * @return 修改是否成功
     */
    public HtmlJsonReBean updatesendgoodsGoods(FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain){
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.updatesendgoodsGoods");
        // This sends the same payload shape as savesendgoodsGoods, and only the route string tells
        // update from save.
        pmap.putParamToJson("fvSendgoodsGoodsDomain", fvSendgoodsGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取发送商品信息
     * @param sendgoodsGoodsId 物理id
     * @return 发送商品信息
     */
    public FvSendgoodsGoodsReDomain getsendgoodsGoods(Integer sendgoodsGoodsId){
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.getsendgoodsGoods");
        // This mirrors getsendgoodsGoodsByCode, but the physical id is the only key.
        pmap.putParam("sendgoodsGoodsId", sendgoodsGoodsId);
        return (FvSendgoodsGoodsReDomain) htmlIBaseService.senReObject(pmap, FvSendgoodsGoodsReDomain.class);
    }

    /**
     * 批量保存发送商品信息
     * @param fvSendgoodsGoodsDomainList 集合
     * @return 批量保存是否成功
     */
    public HtmlJsonReBean savesendgoodsGoodsBatch(List<FvSendgoodsGoodsDomain> fvSendgoodsGoodsDomainList){
        PostParamMap<String,Object> pmap = new PostParamMap<>("fv.fvSendgoodsGoods.savesendgoodsGoodsBatch");
        // The whole list is sent as one JSON parameter in a single dispatch, not one call per
        // element.
        pmap.putParamToJson("fvSendgoodsGoodsDomainList", fvSendgoodsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
