/*
 * Maps role operations onto remote service calls through the inherited htmlIBaseService, one call
 * per method, with no state kept between calls. Each method builds a PostParamMap named by a
 * service code and puts beans and query maps in as JSON under fixed keys, and ids and states in as
 * plain params. It then returns the converted reply: an HtmlJsonReBean for writes, an
 * UpRoleReDomainBean for the id lookup, a SupQueryResult for the page query, and a plain list for
 * role info.
 */
package com.altelio.laser.controller.facade.up.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.up.domain.UpRoleDomainBean;
import com.altelio.laser.controller.facade.up.domain.UpRoleReDomainBean;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 产品角色服务接口
 */
@Repository
public class RoleServiceRepository extends SupperFacade {

    /**
     * 保存角色
     * @param upRoleDomainBean 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveRole(UpRoleDomainBean upRoleDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.role.saveRole");
        pmap.putParamToJson("upRoleDomainBean", upRoleDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改角色
     * @param upRoleDomainBean 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateRole(UpRoleDomainBean upRoleDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.role.updateRole");
        pmap.putParamToJson("upRoleDomainBean", upRoleDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改角色状态
     * @param roleId 角色ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updateRoleState(Integer roleId, Integer dataState, Integer oldDataState) {
        // The id, the new state and the old state each travel as a separate plain param, matching
        // updateOpPermissionState.
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.role.updateRoleState");
        pmap.putParam("roleId", roleId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除角色
     * @param roleId 角色ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteRole(Integer roleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.role.deleteRole");
        pmap.putParam("roleId", roleId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取角色
     * @param roleId 角色ID
     * @return 查询结果
     */
    public UpRoleReDomainBean getRole(Integer roleId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.role.getRole");
        pmap.putParam("roleId", roleId);
        // The reply is converted to the extended bean, which adds the audit dates, memo and data
        // state.
        return htmlIBaseService.senReObject(pmap, UpRoleReDomainBean.class);
    }

    /**
     * 查询角色列表
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UpRoleReDomainBean> queryUpRoleList(Map<String, Object> map) {
        // Although the method name says list, it calls the page service code and returns a paged
        // SupQueryResult.
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.role.queryRolePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpRoleReDomainBean.class);
    }

    /**
     * 查询角色信息
     * @param map 查询参数
     * @return 查询结果
     */
    public List<UpRoleReDomainBean> queryUpRoleInfo(Map<String, Object> map) {
        // This is the only call here outside the up.role codes. It uses up.permis.queryUpRoleInfo
        // and gets back an unpaged List through senReList.
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.permis.queryUpRoleInfo");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReList(pmap, UpRoleReDomainBean.class);
    }
}
