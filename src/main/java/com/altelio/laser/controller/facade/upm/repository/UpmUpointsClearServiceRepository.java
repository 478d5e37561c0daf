/*
 * Forwards pending points settlement operations to a remote service. Each method names an upm
 * route in a new PostParamMap. It adds a whole domain or map through putParamToJson, or single
 * values through putParam, and sends the request through the htmlIBaseService inherited from
 * SupperFacade. Writes and the process start return an HtmlJsonReBean from sendMesReBean, and a
 * single lookup returns UpmUpointsClearReDomain from senReObject. The page query returns a
 * SupQueryResult from sendReSupObject.
 */
package com.altelio.laser.controller.facade.upm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsClearDomain;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsClearReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 待结算积分服务接口
 */
@Repository
public class UpmUpointsClearServiceRepository extends SupperFacade {

    /**
     * 保存待结算积分
     * @param upmUpointsClearDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClear.saveUpointsClear");
        pmap.putParamToJson("upmUpointsClearDomain", upmUpointsClearDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存待结算积分并结算
     * @param upmUpointsClearDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveUpointsClearBase(UpmUpointsClearDomain upmUpointsClearDomain) {
        // Unlike saveUpointsClear, this targets the upm.upointsClearBase route. It uses the same
        // trailing method name and parameter key, so only the route prefix tells the two calls
        // apart.
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClearBase.saveUpointsClear");
        pmap.putParamToJson("upmUpointsClearDomain", upmUpointsClearDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改待结算积分
     * @param upmUpointsClearDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateUpointsClear(UpmUpointsClearDomain upmUpointsClearDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClear.updateUpointsClear");
        // The key upmUpointsClearDomain matches both save methods, so one bean can be passed to
        // either save or update.
        pmap.putParamToJson("upmUpointsClearDomain", upmUpointsClearDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改待结算积分状态
     * @param upointsClearId 待结算积分ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updateUpointsClearState(Integer upointsClearId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClear.updateUpointsClearState");
        // The new and old states are sent as separate plain values, so the caller supplies the
        // record's current state along with the target one.
        pmap.putParam("upointsClearId", upointsClearId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除待结算积分
     * @param upointsClearId 待结算积分ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteUpointsClear(Integer upointsClearId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClear.deleteUpointsClear");
        // Only the id is sent, and nothing here checks that the record exists first.
        pmap.putParam("upointsClearId", upointsClearId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取待结算积分
     * @param upointsClearId 待结算积分ID
     * @return 查询结果
     */
    public UpmUpointsClearReDomain getUpointsClear(Integer upointsClearId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClear.getUpointsClear");
        pmap.putParam("upointsClearId", upointsClearId);
        // Passing UpmUpointsClearReDomain.class fixes the type that senReObject returns.
        return htmlIBaseService.senReObject(pmap, UpmUpointsClearReDomain.class);
    }

    /**
     * 分页查询待结算积分
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UpmUpointsClearReDomain> queryUpointsClearPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClear.queryUpointsClearPage");
        // All criteria ride inside the one map parameter under the key map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpmUpointsClearReDomain.class);
    }

    /**
     * 启动待结算积分处理
     * @return 处理结果
     */
    public HtmlJsonReBean loadUpointsClearProcess() {
        // Sends the route alone, with no parameters, and returns the service's HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClear.loadUpointsClearProcess");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
