/*
 * Forwards group and group-employee operations to a remote service under routes prefixed
 * org.group. Each method builds a new PostParamMap, adds its arguments, and passes it to the
 * inherited htmlIBaseService. Write calls return HtmlJsonReBean from sendMesReBean, lookups decode
 * through senReObject, and page queries go through sendReSupObject. Groups are written as
 * OrgGroupDomain and read as OrgGroupReDomain, and group-employee entries follow the same split
 * with OrgGroupempDomain and OrgGroupempReDomain. The class declares no fields, so calls share no
 * state here.
 */
package com.altelio.laser.controller.facade.org.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgGroupDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupempDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupempReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 群组服务接口
 */
@Repository
public class OrgGroupServiceRepository extends SupperFacade {

    /**
     * 保存群组
     * @param orgGroupDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveGroup(OrgGroupDomain orgGroupDomain) {
        // The group is sent as JSON under orgGroupDomain. updateGroup uses the same key and
        // differs only in its route.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.saveGroup");
        pmap.putParamToJson("orgGroupDomain", orgGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改群组
     * @param orgGroupDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateGroup(OrgGroupDomain orgGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.updateGroup");
        pmap.putParamToJson("orgGroupDomain", orgGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改群组状态
     * @param groupId 群组ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updateGroupState(Integer groupId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.updateGroupState");
        // Sends the group id with the new and old states as three plain parameters. Neither state
        // is checked here.
        pmap.putParam("groupId", groupId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除群组
     * @param groupId 群组ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteGroup(Integer groupId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.deleteGroup");
        pmap.putParam("groupId", groupId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取群组
     * @param groupId 群组ID
     * @return 查询结果
     */
    public OrgGroupReDomain getGroup(Integer groupId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.getGroup");
        pmap.putParam("groupId", groupId);
        // Reads decode into OrgGroupReDomain, which adds creation and modification times, a memo
        // and dataState to the fields written by saveGroup.
        return htmlIBaseService.senReObject(pmap, OrgGroupReDomain.class);
    }

    /**
     * 根据code获取群组
     * @param tenantCode 租户代码
     * @param groupCode 群组代码
     * @return 查询结果
     */
    public OrgGroupReDomain getGroupByCode(String tenantCode, String groupCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.getGroupByCode");
        // Both the tenant code and the group code are sent, so a lookup needs both values.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("groupCode", groupCode);
        return htmlIBaseService.senReObject(pmap, OrgGroupReDomain.class);
    }

    /**
     * 分页查询群组
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<OrgGroupReDomain> queryGroupPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.queryGroupPage");
        // Filters travel as one JSON map, and results come back as a SupQueryResult of
        // OrgGroupReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgGroupReDomain.class);
    }

    /**
     * 批量保存群组员工
     * @param orgGroupempDomainList 列表
     * @return 处理结果
     */
    public HtmlJsonReBean saveGroupempBatch(List<OrgGroupempDomain> orgGroupempDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.saveGroupempBatch");
        // The whole list is sent in one request under orgGroupempDomainList. No element is checked
        // here, and an empty list is still sent.
        pmap.putParamToJson("orgGroupempDomainList", orgGroupempDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改群组员工
     * @param orgGroupempDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateGroupemp(OrgGroupempDomain orgGroupempDomain) {
        // Updates one group-employee entry as a whole object. This class has no batch update
        // counterpart.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.updateGroupemp");
        pmap.putParamToJson("orgGroupempDomain", orgGroupempDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据code删除群组员工
     * @param tenantCode 租户代码
     * @param groupempCode 群组员工代码
     * @return 处理结果
     */
    public HtmlJsonReBean deleteGroupempByCode(String tenantCode, String groupempCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.deleteGroupempByCode");
        // Removal is keyed by tenant code plus groupempCode, the code field on OrgGroupempDomain,
        // not by its groupempId.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("groupempCode", groupempCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询群组员工
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<OrgGroupempReDomain> queryGroupempPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.group.queryGroupempPage");
        pmap.putParamToJson("map", map);
        // Each page entry is decoded as OrgGroupempReDomain, which adds creation and modification
        // times, a memo and dataState to the entry fields.
        return htmlIBaseService.sendReSupObject(pmap, OrgGroupempReDomain.class);
    }
}
