/*
 * Client facade for evaluation templates, with save, get, update, delete, paged-query and
 * state-change calls on single templates, a batch save of template values, and a plain list query.
 * Each method builds a PostParamMap for one named remote service and calls htmlIBaseService,
 * inherited from SupperFacade. Domains, lists and filter maps go through putParamToJson; scalar
 * ids and codes go through putParam. Reads come back typed as ResTemplateReDomain: cast from
 * senReObject, wrapped in a SupQueryResult, or as a List.
 */
package com.altelio.laser.controller.facade.res.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.res.domain.ResTemplateDomain;
import com.altelio.laser.controller.facade.res.domain.ResTemplateReDomain;
import com.altelio.laser.controller.facade.res.domain.ResTemplateValuesDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 评价模板服务接口
 */
@Repository
public class ResTemplateServiceRepository extends SupperFacade {

    /**
     * 保存评价模板
     * @param resTemplateDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveTemplate(ResTemplateDomain resTemplateDomain) {
        // The template goes in under the key "resTemplateDomain", and the reply bean is returned
        // as received.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.template.saveTemplate");
        pmap.putParamToJson("resTemplateDomain", resTemplateDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取评价模板
     * @param templateId 物理id
     * @return 信息
     */
    public ResTemplateReDomain getTemplate(Integer templateId) {
        // The cast to ResTemplateReDomain throws ClassCastException if senReObject returns an
        // object of any other class.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.template.getTemplate");
        pmap.putParam("templateId", templateId);
        return (ResTemplateReDomain) htmlIBaseService.senReObject(pmap, ResTemplateReDomain.class);
    }

    /**
     * 修改评价模板
     * @param resTemplateDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateTemplate(ResTemplateDomain resTemplateDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.template.updateTemplate");
        pmap.putParamToJson("resTemplateDomain", resTemplateDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除评价模板
     * @param templateId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteTemplate(Integer templateId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.template.deleteTemplate");
        pmap.putParam("templateId", templateId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询评价模板
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<ResTemplateReDomain> queryTemplatePage(Map<String, Object> map) {
        // The filter map is nested under the single key "map"; the result is paged, unlike
        // queryUseTemplate.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.template.queryTemplatePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ResTemplateReDomain.class);
    }

    /**
     * 根据物理id修改评价模板状态
     * @param templateId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updateTemplateState(Integer templateId, Integer dataState, Integer oldDataState) {
        // Sends the new and previous states side by side without comparing them here.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.template.updateTemplateState");
        pmap.putParam("templateId", templateId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存评价模板值
     * @param resTemplateValuesDomainList 集合
     * @param templateCode 代码
     * @param memberCode 代码
     * @param tenantCode 租户
     * @return 是否成功
     */
    public HtmlJsonReBean saveBatchTemplateValues(List<ResTemplateValuesDomain> resTemplateValuesDomainList, String templateCode, String memberCode, String tenantCode) {
        // The remote service name is saveTemplateValuesBatch, with a different word order from
        // this method's name. The values list goes through putParamToJson while templateCode,
        // memberCode and tenantCode go as separate plain parameters, so the codes on the list
        // elements and these arguments travel independently.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.template.saveTemplateValuesBatch");
        pmap.putParamToJson("resTemplateValuesDomainList", resTemplateValuesDomainList);
        pmap.putParam("templateCode", templateCode);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询启用的评价模板
     * @param map 参数
     * @return 查询结果
     */
    public List<ResTemplateReDomain> queryUseTemplate(Map<String, Object> map) {
        // Uses the same "map" wrapping as the paged query, but senReList returns a plain List with
        // no paging wrapper.
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.template.queryUseTemplate");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReList(pmap, ResTemplateReDomain.class);
    }
}
