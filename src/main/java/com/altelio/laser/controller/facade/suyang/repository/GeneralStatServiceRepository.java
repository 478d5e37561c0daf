/*
 * Sends the remote calls for one settings record type: save, get by id, update, delete, paged
 * query and state change. Every method creates a new PostParamMap carrying a route string of the
 * form "suyang.generalStat.<method>", fills it with its arguments, and passes it to
 * htmlIBaseService from SupperFacade. Single records and pages come back as typed objects, and the
 * write operations return an HtmlJsonReBean. No instance fields are declared here, so concurrent
 * calls do not share any map.
 */
package com.altelio.laser.controller.facade.suyang.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GeneralStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GeneralStatReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 首页通用数据统计设置服务接口
 */
@Repository
public class GeneralStatServiceRepository extends SupperFacade {

    /**
     * 增加首页通用数据统计设置
     * @param generalStatDomain 首页通用数据统计设置
     * @return 保存是否成功
     */
    public HtmlJsonReBean saveGeneralStat(GeneralStatDomain generalStatDomain) {
        // Objects are added with putParamToJson and plain ids with putParam. This is the only
        // parameter, under the key "generalStatDomain", so a caller that changes the key or the
        // route string changes what the remote side receives.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.generalStat.saveGeneralStat");
        pmap.putParamToJson("generalStatDomain", generalStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取首页通用数据统计设置信息
     * @param generalStatId 主键id
     * @return 首页通用数据统计设置
     */
    public GeneralStatReDomain getGeneralStat(Integer generalStatId) {
        // The class literal passed to senReObject goes with the request, and the cast that follows
        // gives the typed result: a null reply stays null, and a reply of another type throws
        // ClassCastException.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.generalStat.getGeneralStat");
        pmap.putParam("generalStatId", generalStatId);
        return (GeneralStatReDomain) htmlIBaseService.senReObject(pmap, GeneralStatReDomain.class);
    }

    /**
     * 更新首页通用数据统计设置
     * @param generalStatDomain 首页通用数据统计设置
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGeneralStat(GeneralStatDomain generalStatDomain) {
        // The same key and the same putParamToJson form as saveGeneralStat are used here, so the
        // two requests differ only in their route string.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.generalStat.updateGeneralStat");
        pmap.putParamToJson("generalStatDomain", generalStatDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除首页通用数据统计设置
     * @param generalStatId 主键id
     * @return 删除是否成功
     */
    public HtmlJsonReBean deleteGeneralStat(Integer generalStatId) {
        // Only the primary key travels, added with putParam, the same as in getGeneralStat.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.generalStat.deleteGeneralStat");
        pmap.putParam("generalStatId", generalStatId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询首页通用数据统计设置分页列表
     * @param map 查询条件
     * @return 分页结果
     */
    public SupQueryResult<GeneralStatReDomain> queryGeneralStatPage(Map<String, Object> map) {
        // The query conditions are passed on unchanged as one value under "map". Any page number,
        // page size or filters must already be in the caller's map, because nothing is added here.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.generalStat.queryGeneralStatPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GeneralStatReDomain.class);
    }

    /**
     * 更新首页通用数据统计设置状态
     * @param generalStatId 主键id
     * @param dataState 修改后状态
     * @param oldDataState 原状态
     * @param map 参数
     * @return 更新是否成功
     */
    public HtmlJsonReBean updateGeneralStatState(Integer generalStatId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Both the new and the old state are sent beside the id as scalar parameters, and the
        // free-form map is nested under "map". Changing the order of these puts does not matter,
        // but the four key names do.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("suyang.generalStat.updateGeneralStatState");
        pmap.putParam("generalStatId", generalStatId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
