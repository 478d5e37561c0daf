/*
 * Gives the controller layer remote calls for three related resources: specs, spec groups and spec
 * options. Each call goes through the htmlIBaseService inherited from SupperFacade. Every method
 * builds a PostParamMap from an operation key in the rs.spec group, adds ids and codes with
 * putParam and domain objects or maps with putParamToJson, and then picks a sender by return type.
 * Writes go through sendMesReBean, single lookups through senReObject, paged queries through
 * sendReSupObject, and getSpecGroupByPntree through senReList for a plain list. No state is held
 * between calls.
 */
package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsSpecDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecGroupDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecGroupReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 规格服务接口
 */
@Repository
public class RsSpecServiceRepository extends SupperFacade {

    /**
     * 保存规格
     * @param rsSpecDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveSpec(RsSpecDomain rsSpecDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.saveSpec");
        // Save and update for a spec share the payload key rsSpecDomain; only the operation key
        // differs.
        pmap.putParamToJson("rsSpecDomain", rsSpecDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改规格
     * @param rsSpecDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateSpec(RsSpecDomain rsSpecDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.updateSpec");
        pmap.putParamToJson("rsSpecDomain", rsSpecDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取规格
     * @param specId 物理id
     * @return 信息
     */
    public RsSpecReDomain getSpec(Integer specId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.getSpec");
        // Only the id is sent; the reply is mapped into RsSpecReDomain.
        pmap.putParam("specId", specId);
        return (RsSpecReDomain) htmlIBaseService.senReObject(pmap, RsSpecReDomain.class);
    }

    /**
     * 删除规格
     * @param specId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteSpec(Integer specId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.deleteSpec");
        // Deletion sends just the id, so the caller does not need the full spec object.
        pmap.putParam("specId", specId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询规格
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<RsSpecReDomain> querySpecPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.querySpecPage");
        // Filters and paging must come in as entries of map, since the method takes no other query
        // arguments.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecReDomain.class);
    }

    /**
     * 保存规格组
     * @param rsSpecGroupDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.saveSpecGroup");
        // Spec group writes use the key rsSpecGroupDomain, separate from the spec and option keys,
        // so each resource keeps its own payload name.
        pmap.putParamToJson("rsSpecGroupDomain", rsSpecGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取规格组
     * @param specGroupId 物理id
     * @return 信息
     */
    public RsSpecGroupReDomain getSpecGroup(Integer specGroupId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.getSpecGroup");
        // The lookup by id sends a plain Integer. The lookup by code that follows sends a map
        // instead, so the caller chooses which fields identify the group.
        pmap.putParam("specGroupId", specGroupId);
        return (RsSpecGroupReDomain) htmlIBaseService.senReObject(pmap, RsSpecGroupReDomain.class);
    }

    /**
     * 根据代码获取规格组
     * @param map 参数
     * @return 信息
     */
    public RsSpecGroupReDomain getSpecGroupByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.getSpecGroupByCode");
        // The whole map goes out as one parameter named map. Which codes it has to contain is
        // decided by the remote operation, not checked here.
        pmap.putParamToJson("map", map);
        return (RsSpecGroupReDomain) htmlIBaseService.senReObject(pmap, RsSpecGroupReDomain.class);
    }

    /**
     * 根据商品类型查询规格组
     * @param map 参数
     * @return 查询结果
     */
    public List<RsSpecGroupReDomain> getSpecGroupByPntree(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.getSpecGroupByPntree");
        pmap.putParamToJson("map", map);
        // This is the only method here that returns a List. It goes through senReList instead of
        // sendReSupObject, so the caller gets the matching groups without any paging wrapper.
        return htmlIBaseService.senReList(pmap, RsSpecGroupReDomain.class);
    }

    /**
     * 修改规格组
     * @param rsSpecGroupDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateSpecGroup(RsSpecGroupDomain rsSpecGroupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.updateSpecGroup");
        // Uses the same payload key as saveSpecGroup; only the operation key marks this as an
        // update.
        pmap.putParamToJson("rsSpecGroupDomain", rsSpecGroupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除规格组
     * @param specGroupId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteSpecGroup(Integer specGroupId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.deleteSpecGroup");
        // Only the group id is sent; this method does not touch specs or options that point at the
        // group.
        pmap.putParam("specGroupId", specGroupId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询规格组
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<RsSpecGroupReDomain> querySpecGroupPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.querySpecGroupPage");
        // Paged query for groups, taking the same map input shape as querySpecPage and
        // querySpecOptionPage.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecGroupReDomain.class);
    }

    /**
     * 保存规格选项
     * @param rsSpecOptionDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveSpecOption(RsSpecOptionDomain rsSpecOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.saveSpecOption");
        // Option writes send the whole RsSpecOptionDomain under the key rsSpecOptionDomain.
        pmap.putParamToJson("rsSpecOptionDomain", rsSpecOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取规格选项
     * @param specOptionId 物理id
     * @return 信息
     */
    public RsSpecOptionReDomain getSpecOption(Integer specOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.getSpecOption");
        // The id goes in as a plain value and the reply is mapped into RsSpecOptionReDomain.
        pmap.putParam("specOptionId", specOptionId);
        return (RsSpecOptionReDomain) htmlIBaseService.senReObject(pmap, RsSpecOptionReDomain.class);
    }

    /**
     * 修改规格选项
     * @param rsSpecOptionDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateSpecOption(RsSpecOptionDomain rsSpecOptionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.updateSpecOption");
        pmap.putParamToJson("rsSpecOptionDomain", rsSpecOptionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除规格选项
     * @param specOptionId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteSpecOption(Integer specOptionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.deleteSpecOption");
        // Only the option id is sent for deletion.
        pmap.putParam("specOptionId", specOptionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询规格选项
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<RsSpecOptionReDomain> querySpecOptionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.querySpecOptionPage");
        // Paging values have to be entries in map for option queries as well.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSpecOptionReDomain.class);
    }

    /**
     * 根据物理id修改规格选项状态
     * @param specOptionId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updateSpecOptionState(Integer specOptionId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.updateSpecOptionState");
        // The option id, new state and old state are all plain parameters; no comparison between
        // the two states happens here.
        pmap.putParam("specOptionId", specOptionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按商品类型校验规格名称
     * @param pntreeCode 代码
     * @param specOptionName 规格名称
     * @param tenantCode 租户
     * @return 信息
     */
    public RsSpecOptionReDomain checkSpecName(String pntreeCode, String specOptionName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.spec.checkSpecName");
        // The three values are sent as separate plain strings. The returned RsSpecOptionReDomain
        // is whatever the remote check reports for that name under that type code and tenant.
        pmap.putParam("pntreeCode", pntreeCode);
        pmap.putParam("specOptionName", specOptionName);
        pmap.putParam("tenantCode", tenantCode);
        return (RsSpecOptionReDomain) htmlIBaseService.senReObject(pmap, RsSpecOptionReDomain.class);
    }
}
