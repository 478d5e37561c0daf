/*
 * Spring repository that turns each template and template-detail operation into one named request:
 * every method builds a PostParamMap whose name is ge.gextemp plus the method's own name, adds its
 * arguments under fixed keys, and hands it to the inherited htmlIBaseService. Page queries go
 * through sendReSupObject with the row class, single lookups through senReObject with a cast to
 * the result bean, and saves, updates, deletes and state changes go through sendMesReBean, which
 * returns an HtmlJsonReBean. Single values are added with putParam, while beans and filter maps go
 * through putParamToJson. The class declares no fields of its own.
 */
package com.altelio.laser.controller.facade.ge.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ge.domain.GeGextempDomain;
import com.altelio.laser.controller.facade.ge.domain.GeGextempListDomain;
import com.altelio.laser.controller.facade.ge.domain.GeGextempListReDomain;
import com.altelio.laser.controller.facade.ge.domain.GeGextempReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 进度模板服务接口
 */
@Repository
public class GeGextempServiceRepository extends SupperFacade {

    /**
     * 分页查询进度模板
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<GeGextempReDomain> queryGextempPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.queryGextempPage");
        // The filter map is sent as one value under key map; this method adds no keys to it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GeGextempReDomain.class);
    }

    /**
     * 根据物理id获取进度模板
     * @param gextempId 物理id
     * @return 结果
     */
    public GeGextempReDomain getGextemp(Integer gextempId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.getGextemp");
        pmap.putParam("gextempId", gextempId);
        // The cast is checked at run time, so a reply of another type would throw
        // ClassCastException here.
        return (GeGextempReDomain) htmlIBaseService.senReObject(pmap, GeGextempReDomain.class);
    }

    /**
     * 删除进度模板
     * @param gextempId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteGextemp(Integer gextempId) {
        // Deletion is by numeric id only; no tenant code is sent with it.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.deleteGextemp");
        pmap.putParam("gextempId", gextempId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id修改进度模板状态
     * @param gextempId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateGextempState(Integer gextempId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.updateGextempState");
        // New and old state travel together in one request; this method does not compare them or
        // check either for null.
        pmap.putParam("gextempId", gextempId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除进度模板明细
     * @param gextempListId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteGextempList(Integer gextempListId) {
        // Detail-row calls share the ge.gextemp prefix with the template calls, so only the method
        // part of the name tells them apart.
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.deleteGextempList");
        pmap.putParam("gextempListId", gextempListId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id修改进度模板明细状态
     * @param gextempListId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateGextempListState(Integer gextempListId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.updateGextempListState");
        // Same three-key pattern as updateGextempState, except that the id key is gextempListId.
        pmap.putParam("gextempListId", gextempListId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据代码获取进度模板
     * @param tenantCode 租户
     * @param gextempCode 代码
     * @return 结果
     */
    public GeGextempReDomain getGextempByCode(String tenantCode, String gextempCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.getGextempByCode");
        // Code lookups always send tenantCode with the code, each under a key matching its
        // parameter name.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("gextempCode", gextempCode);
        return (GeGextempReDomain) htmlIBaseService.senReObject(pmap, GeGextempReDomain.class);
    }

    /**
     * 保存进度模板
     * @param geGextempDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveGextemp(GeGextempDomain geGextempDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.saveGextemp");
        // The whole bean goes under key geGextempDomain; update uses the same key, so save and
        // update differ only by call name.
        pmap.putParamToJson("geGextempDomain", geGextempDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改进度模板
     * @param geGextempDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateGextemp(GeGextempDomain geGextempDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.updateGextemp");
        // Sent under the same key as saveGextemp; no separate id argument is passed, so which
        // record is meant comes only from the bean's contents.
        pmap.putParamToJson("geGextempDomain", geGextempDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存进度模板明细
     * @param geGextempListDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveGextempList(GeGextempListDomain geGextempListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.saveGextempList");
        // Detail rows go under key geGextempListDomain, shared with updateGextempList.
        pmap.putParamToJson("geGextempListDomain", geGextempListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改进度模板明细
     * @param geGextempListDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateGextempList(GeGextempListDomain geGextempListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.updateGextempList");
        pmap.putParamToJson("geGextempListDomain", geGextempListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询进度模板明细
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<GeGextempListReDomain> queryGextempListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.queryGextempListPage");
        // Same as queryGextempPage, but the reply rows are built as GeGextempListReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GeGextempListReDomain.class);
    }

    /**
     * 根据物理id获取进度模板明细
     * @param gextempListId 物理id
     * @return 结果
     */
    public GeGextempListReDomain getGextempList(Integer gextempListId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.getGextempList");
        pmap.putParam("gextempListId", gextempListId);
        // Cast to the detail result bean; as with getGextemp, a mismatched reply throws
        // ClassCastException.
        return (GeGextempListReDomain) htmlIBaseService.senReObject(pmap, GeGextempListReDomain.class);
    }

    /**
     * 根据代码获取进度模板明细
     * @param tenantCode 租户
     * @param gextempListCode 代码
     * @return 结果
     */
    public GeGextempListReDomain getGextempListByCode(String tenantCode, String gextempListCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextemp.getGextempListByCode");
        // Sends tenantCode with gextempListCode, the detail row's code, under keys matching the
        // parameter names.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("gextempListCode", gextempListCode);
        return (GeGextempListReDomain) htmlIBaseService.senReObject(pmap, GeGextempListReDomain.class);
    }
}
