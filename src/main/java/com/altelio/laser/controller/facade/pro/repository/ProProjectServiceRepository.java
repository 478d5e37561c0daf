/*
 * Turns each project and project-file operation into one call on htmlIBaseService, the field
 * inherited from SupperFacade. Every method builds a PostParamMap named by a dotted key of the
 * form pro.proProject followed by the operation, adds its arguments under fixed keys, and returns
 * whatever the service call gives back. Domain objects and query maps go in through
 * putParamToJson, while plain ids, codes and state numbers go in through putParam. Three service
 * methods pick the result shape: sendMesReBean for commands returning an HtmlJsonReBean,
 * senReObject for a single ProProjectReDomain, and sendReSupObject for a paged SupQueryResult. The
 * class declares no fields of its own and adds no checks, so arguments are passed on exactly as
 * received.
 */
package com.altelio.laser.controller.facade.pro.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pro.domain.ProProjectDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectFileDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectFileReDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 项目服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class ProProjectServiceRepository extends SupperFacade {

    /**
     * 保存项目
     * @param proProjectDomain
     */
    public HtmlJsonReBean saveProject(ProProjectDomain proProjectDomain) {
        // Each method builds a fresh map, so parameters from one call never carry over into the
        // next.
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.saveProject");
        pmap.putParamToJson("proProjectDomain", proProjectDomain);
        // The HtmlJsonReBean from the service is returned as is; its content is not inspected
        // here.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取项目
     * @param projectId
     */
    public ProProjectReDomain getProject(Integer projectId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.getProject");
        pmap.putParam("projectId", projectId);
        // The class literal tells senReObject which type to build from the reply.
        return htmlIBaseService.senReObject(pmap, ProProjectReDomain.class);
    }

    /**
     * 更新项目
     * @param proProjectDomain
     */
    public HtmlJsonReBean updateProject(ProProjectDomain proProjectDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.updateProject");
        pmap.putParamToJson("proProjectDomain", proProjectDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除项目
     * @param projectId
     */
    public HtmlJsonReBean deleteProject(Integer projectId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.deleteProject");
        pmap.putParam("projectId", projectId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询项目
     * @param map
     */
    public SupQueryResult<ProProjectReDomain> queryProjectPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.queryProjectPage");
        pmap.putParamToJson("map", map);
        // sendReSupObject is given the element type, so the paged result is typed as
        // ProProjectReDomain.
        return htmlIBaseService.sendReSupObject(pmap, ProProjectReDomain.class);
    }

    /**
     * 更新项目状态
     * @param projectId
     * @param dataState
     * @param oldDataState
     */
    public HtmlJsonReBean updateProjectState(Integer projectId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.updateProjectState");
        // The id, the new state and the old state each go in under their own key, so the old value
        // travels alongside the new one.
        pmap.putParam("projectId", projectId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询项目
     * @param map
     */
    public SupQueryResult<ProProjectFileReDomain> queryProjectFilePage(Map<String, Object> map) {
        // Uses the file page key and ProProjectFileReDomain as the element type, so each row in
        // the result is a project file, not a project.
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.queryProjectFilePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ProProjectFileReDomain.class);
    }

    /**
     * 保存项目
     * @param proProjectFileDomain
     */
    public HtmlJsonReBean saveProjectFile(ProProjectFileDomain proProjectFileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.saveProjectFile");
        pmap.putParamToJson("proProjectFileDomain", proProjectFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取项目
     * @param projectId
     */
    public ProProjectReDomain getProjectReDomain(Integer projectId) {
        // Takes the same argument and returns the same type as getProject; only the operation key
        // differs.
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.getProjectReDomain");
        pmap.putParam("projectId", projectId);
        return htmlIBaseService.senReObject(pmap, ProProjectReDomain.class);
    }

    /**
     * 更新项目
     * @param tenantCode
     * @param projectCode
     * @param projectRelease
     * @param oldProjectRelease
     */
    public HtmlJsonReBean updateProjectReleaseByCode(String tenantCode, String projectCode, Integer projectRelease, Integer oldProjectRelease) {
        // Here the project is addressed by tenantCode plus projectCode instead of a numeric id,
        // and the new and old release values follow under their own keys.
        PostParamMap<String, Object> pmap = new PostParamMap<>("pro.proProject.updateProjectReleaseByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("projectCode", projectCode);
        pmap.putParam("projectRelease", projectRelease);
        pmap.putParam("oldProjectRelease", oldProjectRelease);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
