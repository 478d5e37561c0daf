/*
 * Spring MVC controller that serves the workflow model endpoints as JSON and passes each operation
 * to the injected ActModelServiceRepository. Handlers take their input either as bound request
 * parameters or as a map built from the request by the inherited assemMapParam. Some handlers
 * reject missing values with an HtmlJsonReBean carrying ERRORCODE and the message "null".
 * Otherwise they return the repository's result unchanged as the response body. The form-creation
 * and paged-query paths add the request's tenant code to the map before delegating, so the
 * repository receives the tenant scope with the other parameters. Besides the injected repository,
 * the only state the handlers share is the CODE log prefix.
 */
package com.altelio.laser.controller.activiti.controller;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.act.domain.PageData;
import com.altelio.laser.controller.facade.act.repository.ActModelServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <pre>
 * Title: 工作流模型服务
 * Description: 工作流模型服务
 * </pre>
 *
 */
@Controller
@RequestMapping(value = "/web/act/model", name = "工作流模型服务")
public class ModelCon extends SpringmvcController {

    /**
     * Prefix for log keys; each handler appends its own name, so saveModel logs under
     * "act.model.con.saveModel".
     */
    private static String CODE = "act.model.con";

    /**
     * Injected by Spring; every endpoint in this controller delegates its work to this repository.
     */
    @Autowired
    private ActModelServiceRepository actModelServiceRepository;

    /**
     * Supplies the context name "model" to the SpringmvcController base class through this
     * override.
     */
    @Override
    protected String getContext() {
        return "model";
    }

    /**
     * 预览xml
     *
     * @param modelId
     * @return
     */
    @RequestMapping(value = "getXmlFromModelId.json", name = "预览xml")
    @ResponseBody
    public HtmlJsonReBean getXmlFromModelId(String modelId) {
        // A missing or blank modelId ends the call here with an error bean, before the repository
        // is reached.
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".getXmlFromModelId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return actModelServiceRepository.getXmlFromModelId(modelId);
    }

    /**
     * 保存流程设计器
     *
     * @param request
     */
    @RequestMapping(value = "saveModel.json", name = "保存流程设计器")
    @ResponseBody
    public HtmlJsonReBean saveModel(HttpServletRequest request) {
        // The parameter map comes from the inherited assemMapParam; this method treats a null
        // result as "no input" and returns an error.
        Map<String, Object> param = assemMapParam(request);
        // Holds only the four validated text fields for the repository; modelId is passed to the
        // repository as a separate argument.
        Map<String, String> map = new HashMap<>();
        if (null == param) {
            logger.error(CODE + ".saveModel", "modelId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Each cast assumes the map holds Strings. An absent key gives null, which the blank
        // checks below catch, while a value of another type throws ClassCastException.
        String modelId = (String) param.get("modelId");
        String name = (String) param.get("name");
        String description = (String) param.get("description");
        String json_xml = (String) param.get("json_xml");
        String svg_xml = (String) param.get("svg_xml");

        // The checks run in order and the first blank field ends the call. For example, a request
        // with name "" and no description logs only "name is null" and returns the error bean. All
        // five fields must be non-blank to reach the save.
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".saveModel", "modelId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(name)) {
            logger.error(CODE + ".saveModel", "name is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(description)) {
            logger.error(CODE + ".saveModel", "description is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(json_xml)) {
            logger.error(CODE + ".saveModel", "json_xml is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(svg_xml)) {
            logger.error(CODE + ".saveModel", "svg_xml is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the validated fields are copied, so any other request parameters are not forwarded
        // to the repository.
        map.put("name", name);
        map.put("description", description);
        map.put("json_xml", json_xml);
        map.put("svg_xml", svg_xml);
        return actModelServiceRepository.saveModel(modelId, map);
    }

    /**
     * 判断能否正常根据模型ID导出xml文件
     *
     * @param modelId
     * @return
     */
    @RequestMapping(value = "isCanexportXml.json", name = "判断能否正常根据模型ID导出xml文件")
    @ResponseBody
    public HtmlJsonReBean isCanexportXml(String modelId) {
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".isCanexportXml", "param is null");
        }
        return actModelServiceRepository.isCanexportXml(modelId);
    }

    /**
     * 部署流程定义
     *
     * @param modelId
     * @return
     */
    @RequestMapping(value = "saveDeployment.json", name = "部署流程定义")
    @ResponseBody
    public HtmlJsonReBean saveDeployment(String modelId) {
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".saveDeployment", "param is null");
        }
        return actModelServiceRepository.saveDeployment(modelId);
    }

    /**
     * 获取流程设计器信息
     *
     * @param modelId
     * @return
     */
    @RequestMapping(value = "getEditorJson.json", name = "获取流程设计器信息")
    @ResponseBody
    public ObjectNode getEditorJson(String modelId) {
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".getEditorJson", "param is null");
        }
        return actModelServiceRepository.getEditorJson(modelId);
    }

    /**
     * 删除模型
     *
     * @param modelId
     * @return
     */
    @RequestMapping(value = "deleteModel.json", name = "删除模型")
    @ResponseBody
    public HtmlJsonReBean deleteModel(String modelId) {
        if (StringUtils.isBlank(modelId)) {
            logger.error(CODE + ".deleteModel", "param is null");
        }
        return actModelServiceRepository.deleteModel(modelId);
    }

    /**
     * 添加流程模型表单并返回modelId
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveModelForm.json", name = "添加流程模型并返回modelId")
    @ResponseBody
    public HtmlJsonReBean saveModelForm(HttpServletRequest request) {
        // Unlike saveModel, this method forwards the whole request map, so every submitted
        // parameter reaches the repository together with tenantCode.
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            logger.error(CODE + ".saveModelForm", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String processId = (String) map.get("processId");
        // The required fields are processId, modelName and description, checked in that order. The
        // first one that is blank returns the error bean.
        if (StringUtils.isBlank(processId)) {
            logger.error(CODE + ".saveModelForm", "processId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String processAuthor = (String) map.get("processAuthor");
        String name = (String) map.get("name");
        String modelName = (String) map.get("modelName");
        if (StringUtils.isBlank(modelName)) {
            logger.error(CODE + ".saveModelForm", "modelName is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String description = (String) map.get("description");
        if (StringUtils.isBlank(description)) {
            logger.error(CODE + ".saveModelForm", "description is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String category = (String) map.get("category");

        // 获取当前租户编码
        String tenantCode = getTenantCode(request);
        // The tenant code is put into the map after validation. Map.put replaces any existing
        // entry, so a client-sent "tenantCode" parameter is overwritten by the request's own
        // tenant.
        map.put("tenantCode",tenantCode);
        return actModelServiceRepository.saveModelForm(map);
    }

    /**
     * 分页查询 Model 对象
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryModel.json", name = "分页查询 Model 对象")
    @ResponseBody
    public SupQueryResult<PageData> queryModel(HttpServletRequest request) {
        // A null map yields a null response body here, not an error bean as in the save handlers.
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        // 获取当前租户编码
        String tenantCode = getTenantCode(request);
        // As in saveModelForm, this overwrites any client-supplied tenantCode, so the paged query
        // is scoped to the current tenant.
        map.put("tenantCode",tenantCode);
        logger.error(CODE + ".queryModel","tenantCode : " + tenantCode);
        return actModelServiceRepository.queryModel(map);
    }

    /**
     * 批量删除模型
     *
     * @param ids
     * @return
     */
    @RequestMapping(value = "deleteModelBatch.json", name = "删除模型")
    @ResponseBody
    public HtmlJsonReBean deleteModelBatch(String ids) {
        if (StringUtils.isBlank(ids)) {
            logger.error(CODE + ".deleteModelBatch", "param is null");
        }
        return actModelServiceRepository.deleteModelBatch(ids);
    }
}
