/*
 * Wraps the remote tenant-product operations. Each method builds a fresh PostParamMap named by the
 * route "tm.proapp." plus its own method name, adds its arguments, and sends the map through the
 * inherited htmlIBaseService. Products, product environments, product configs and product menus
 * each get save, update, get, delete, paged query and state-change calls. There are also three
 * cache-loading calls with no arguments and one menu publish call. Ids and states go in through
 * putParam, while domain objects and query maps go through putParamToJson. The class keeps no
 * fields of its own, so it imposes no order of calls.
 */
package com.altelio.laser.controller.facade.tm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tm.domain.TmProappConfigDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappConfigReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappEnvDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappEnvReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappMenuDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappMenuReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 租户产品服务接口
 */
@Repository
public class TmProappServiceRepository extends SupperFacade {

    /**
     * 根据物理id获取租户产品
     * @param proappId 物理id
     * @return 结果
     */
    public TmProappReDomain getProapp(Integer proappId) {
        // The route string, not the Java method name, is what the request carries. Renaming the
        // method leaves the request unchanged, but editing this string changes which remote
        // operation is called.
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.getProapp");
        // The id is added as a plain parameter under the key "proappId"; this method makes no null
        // check before sending.
        pmap.putParam("proappId", proappId);
        // senReObject is given the target class to build the result. The cast fixes the static
        // type and throws ClassCastException if the returned object is of any other class.
        return (TmProappReDomain) htmlIBaseService.senReObject(pmap, TmProappReDomain.class);
    }

    /**
     * 修改租户产品
     * @param tmProappDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateProapp(TmProappDomain tmProappDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.updateProapp");
        // The whole domain object is added through putParamToJson under the key "tmProappDomain",
        // unlike the scalar ids, which use putParam.
        pmap.putParamToJson("tmProappDomain", tmProappDomain);
        // The HtmlJsonReBean from sendMesReBean is returned unchanged; this method does not
        // inspect it, so callers read the outcome from it.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存租户产品
     * @param tmProappDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveProapp(TmProappDomain tmProappDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.saveProapp");
        // Save uses the same key and the same bean type as updateProapp; only the route tells the
        // two requests apart.
        pmap.putParamToJson("tmProappDomain", tmProappDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改产品环境
     * @param tmProappEnvDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateProappEnv(TmProappEnvDomain tmProappEnvDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.updateProappEnv");
        // The environment bean goes under its own key, "tmProappEnvDomain", not the product key.
        pmap.putParamToJson("tmProappEnvDomain", tmProappEnvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存产品环境
     * @param tmProappEnvDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveProappEnv(TmProappEnvDomain tmProappEnvDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.saveProappEnv");
        // The request has the same shape as updateProappEnv, with only the route changed to the
        // save operation.
        pmap.putParamToJson("tmProappEnvDomain", tmProappEnvDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取产品环境
     * @param proappEnvId 物理id
     * @return 结果
     */
    public TmProappEnvReDomain getProappEnv(Integer proappEnvId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.getProappEnv");
        pmap.putParam("proappEnvId", proappEnvId);
        // This follows the getProapp pattern with the environment id key, and the cast is to
        // TmProappEnvReDomain.
        return (TmProappEnvReDomain) htmlIBaseService.senReObject(pmap, TmProappEnvReDomain.class);
    }

    /**
     * 删除租户产品
     * @param proappId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteProapp(Integer proappId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.deleteProapp");
        // Delete sends the same "proappId" key as getProapp, so a single id value can be used for
        // both calls.
        pmap.putParam("proappId", proappId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询租户产品
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<TmProappReDomain> queryProappPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.queryProappPage");
        // The caller's filter and paging map is sent whole under the key "map"; this method adds
        // no defaults of its own.
        pmap.putParamToJson("map", map);
        // sendReSupObject receives the element class, so the returned SupQueryResult holds
        // TmProappReDomain items.
        return htmlIBaseService.sendReSupObject(pmap, TmProappReDomain.class);
    }

    /**
     * 分页查询产品环境
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<TmProappEnvReDomain> queryProappEnvPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.queryProappEnvPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmProappEnvReDomain.class);
    }

    /**
     * 根据物理id修改租户产品状态
     * @param proappId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateProappState(Integer proappId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.updateProappState");
        // The three values go in as separate parameters, and the caller supplies the current state
        // next to the new one. For example, proappId 7, dataState 1 and oldDataState 0 send
        // exactly those three values under these keys.
        pmap.putParam("proappId", proappId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除产品环境
     * @param proappEnvId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteProappEnv(Integer proappEnvId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.deleteProappEnv");
        // Environment deletion is keyed by "proappEnvId", the same key getProappEnv uses.
        pmap.putParam("proappEnvId", proappEnvId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id修改产品环境状态
     * @param proappEnvId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateProappEnvState(Integer proappEnvId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.updateProappEnvState");
        // This has the same three-parameter shape as updateProappState, but the id key is
        // "proappEnvId".
        pmap.putParam("proappEnvId", proappEnvId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存产品配置
     * @param tmProappConfigDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveProappConfig(TmProappConfigDomain tmProappConfigDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.saveProappConfig");
        // The config bean is added as JSON under "tmProappConfigDomain"; updateProappConfig reuses
        // this key, and only the route differs.
        pmap.putParamToJson("tmProappConfigDomain", tmProappConfigDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询产品配置
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<TmProappConfigReDomain> queryProappConfigPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.queryProappConfigPage");
        // The paged query for configs also sends its filters under the shared key "map", like the
        // product and environment queries.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmProappConfigReDomain.class);
    }

    /**
     * 修改产品配置
     * @param tmProappConfigDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateProappConfig(TmProappConfigDomain tmProappConfigDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.updateProappConfig");
        pmap.putParamToJson("tmProappConfigDomain", tmProappConfigDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取产品配置
     * @param proappConfigId 物理id
     * @return 结果
     */
    public TmProappConfigReDomain getProappConfig(Integer proappConfigId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.getProappConfig");
        pmap.putParam("proappConfigId", proappConfigId);
        // The cast matches the class handed to senReObject, TmProappConfigReDomain.
        return (TmProappConfigReDomain) htmlIBaseService.senReObject(pmap, TmProappConfigReDomain.class);
    }

    /**
     * 删除产品配置
     * @param proappConfigId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteProappConfig(Integer proappConfigId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.deleteProappConfig");
        // A delete by config id returns the raw HtmlJsonReBean with no local check.
        pmap.putParam("proappConfigId", proappConfigId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id修改产品配置状态
     * @param proappConfigId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateProappConfigState(Integer proappConfigId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.updateProappConfigState");
        // The state change for configs sends the id, the new state and the old state, the same
        // shape as for products and environments.
        pmap.putParam("proappConfigId", proappConfigId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存产品菜单
     * @param tmProappMenuDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveProappMenu(TmProappMenuDomain tmProappMenuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.saveProappMenu");
        // The menu bean goes under "tmProappMenuDomain", the key updateProappMenu also uses.
        pmap.putParamToJson("tmProappMenuDomain", tmProappMenuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取产品菜单
     * @param proappMenuId 物理id
     * @return 结果
     */
    public TmProappMenuReDomain getProappMenu(Integer proappMenuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.getProappMenu");
        pmap.putParam("proappMenuId", proappMenuId);
        // A menu lookup by id is cast to TmProappMenuReDomain, matching the class passed in.
        return (TmProappMenuReDomain) htmlIBaseService.senReObject(pmap, TmProappMenuReDomain.class);
    }

    /**
     * 修改产品菜单
     * @param tmProappMenuDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateProappMenu(TmProappMenuDomain tmProappMenuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.updateProappMenu");
        pmap.putParamToJson("tmProappMenuDomain", tmProappMenuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除产品菜单
     * @param proappMenuId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteProappMenu(Integer proappMenuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.deleteProappMenu");
        // The menu id key "proappMenuId" is shared by get, delete, state change and the publish
        // call below.
        pmap.putParam("proappMenuId", proappMenuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询产品菜单
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<TmProappMenuReDomain> queryProappMenuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.queryProappMenuPage");
        // The result items are typed as TmProappMenuReDomain through the class argument.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmProappMenuReDomain.class);
    }

    /**
     * 根据物理id修改产品菜单状态
     * @param proappMenuId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 结果
     */
    public HtmlJsonReBean updateProappMenuState(Integer proappMenuId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.updateProappMenuState");
        // The menu state change sends the same three values as the other state calls, keyed by
        // "proappMenuId".
        pmap.putParam("proappMenuId", proappMenuId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 加载租户产品渠道
     * @return 结果
     */
    public HtmlJsonReBean queryProappEnvLoadCache() {
        // Only the route is set and no parameters are added, so the request carries nothing beyond
        // the operation name.
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.queryProappEnvLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 加载租户产品菜单
     * @return 结果
     */
    public HtmlJsonReBean queryProappMenuLoadCache() {
        // This is an argument-less request, like queryProappEnvLoadCache, for the menu route.
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.queryProappMenuLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 加载租户产品层级菜单
     * @return 结果
     */
    public HtmlJsonReBean queryProappMenuTreeLoadCache() {
        // This is also argument-less; it differs from queryProappMenuLoadCache only in its route
        // string.
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.queryProappMenuTreeLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发布租户产品静态化
     * @param proappMenuId 物理id
     * @return 结果
     */
    public HtmlJsonReBean updateTmProappMenuRel(Integer proappMenuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.proapp.updateTmProappMenuRel");
        // The publish call sends just the menu id under "proappMenuId"; the route alone separates
        // it from getProappMenu and deleteProappMenu.
        pmap.putParam("proappMenuId", proappMenuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
