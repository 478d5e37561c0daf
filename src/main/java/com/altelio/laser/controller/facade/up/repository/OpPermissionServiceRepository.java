/*
 * Wraps the remote permission operations under the up.opPermission code prefix. Each method builds
 * a PostParamMap, adds scalar keys with putParam or objects with putParamToJson, and dispatches
 * through the inherited htmlIBaseService. Writes return a HtmlJsonReBean from sendMesReBean,
 * single reads decode with senReObject, and the paged query uses sendReSupObject. No state is kept
 * between calls.
 */
package com.altelio.laser.controller.facade.up.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.up.domain.UpOpPermissionDomainBean;
import com.altelio.laser.controller.facade.up.domain.UpOpPermissionReDomainBean;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 产品权限服务接口
 */
@Repository
public class OpPermissionServiceRepository extends SupperFacade {

    /**
     * 保存权限
     * @param upOpPermissionDomainBean 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveOpPermission(UpOpPermissionDomainBean upOpPermissionDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opPermission.saveOpPermission");
        pmap.putParamToJson("upOpPermissionDomainBean", upOpPermissionDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存权限
     * @param upOpPermissionDomainBeanList 列表
     * @return 处理结果
     */
    public HtmlJsonReBean saveOpPermission(List<UpOpPermissionDomainBean> upOpPermissionDomainBeanList) {
        // This overload of saveOpPermission takes a list and sends a different operation code,
        // saveOpPermissionBatch, under a different key. Java picks the overload by the argument's
        // compile-time type, so that type decides which remote operation runs.
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opPermission.saveOpPermissionBatch");
        pmap.putParamToJson("upOpPermissionDomainBeanList", upOpPermissionDomainBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改权限
     * @param upOpPermissionDomainBean 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateOpPermission(UpOpPermissionDomainBean upOpPermissionDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opPermission.updateOpPermission");
        pmap.putParamToJson("upOpPermissionDomainBean", upOpPermissionDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改权限状态
     * @param opPermissionId 权限ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updateOpPermissionState(Integer opPermissionId, Integer dataState, Integer oldDataState) {
        // dataState is the target and oldDataState the prior value; swapping the two arguments
        // sends each value under the other's key.
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opPermission.updateOpPermissionState");
        pmap.putParam("opPermissionId", opPermissionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新权限分配
     * @param upOpPermissionDomainBeanList 列表
     * @return 处理结果
     */
    public HtmlJsonReBean updateUserPermission(List<UpOpPermissionDomainBean> upOpPermissionDomainBeanList) {
        // Uses the same list key as the batch save but the updateUserPermission operation code, so
        // the same list can be sent to either operation.
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opPermission.updateUserPermission");
        pmap.putParamToJson("upOpPermissionDomainBeanList", upOpPermissionDomainBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除权限
     * @param opPermissionId 权限ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteOpPermission(Integer opPermissionId) {
        // Deletes by numeric id only and returns just the message bean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opPermission.deleteOpPermission");
        pmap.putParam("opPermissionId", opPermissionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取权限
     * @param opPermissionId 权限ID
     * @return 查询结果
     */
    public UpOpPermissionReDomainBean getOpPermission(Integer opPermissionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opPermission.getOpPermission");
        pmap.putParam("opPermissionId", opPermissionId);
        return htmlIBaseService.senReObject(pmap, UpOpPermissionReDomainBean.class);
    }

    /**
     * 查询权限列表
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UpOpPermissionReDomainBean> queryUpOpPermissionList(Map<String, Object> map) {
        // Named as a list query, but it sends the queryOpPermissionPage code and decodes a paged
        // SupQueryResult, so callers get a page wrapper rather than a bare list.
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opPermission.queryOpPermissionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpOpPermissionReDomainBean.class);
    }

    /**
     * 查询用户的权限
     * @param tenantCode 租户代码
     * @param appmanageIcode 应用代码
     * @param userinfoCode 用户信息代码
     * @return 查询结果
     */
    public Map<String, String> queryMuserPermission(String tenantCode, String appmanageIcode, String userinfoCode) {
        // Three scalar keys identify tenant, application and user. The reply is decoded against
        // the raw Map class and returned as Map<String, String>, so nothing at this point checks
        // that the values are Strings.
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opPermission.queryMuserPermission");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("appmanageIcode", appmanageIcode);
        pmap.putParam("userinfoCode", userinfoCode);
        return htmlIBaseService.senReObject(pmap, Map.class);
    }
}
