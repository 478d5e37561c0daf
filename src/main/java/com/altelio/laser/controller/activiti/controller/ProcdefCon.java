/*
 * Spring MVC controller that serves the deployed process definitions under /web/act/procdef and
 * passes each operation to ActProcdefServiceRepository. The list query builds a parameter map from
 * the request, adds the current tenant code, and returns the repository's paged result. The XML
 * and PNG previews need both a deployment id and a file name, and the deletions need their id
 * argument. When an argument is blank, these return an error bean instead of calling the
 * repository; getPngNew instead returns a plain text message. The injected repository is the only
 * state the handlers share.
 */
package com.altelio.laser.controller.activiti.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.act.domain.PageData;
import com.altelio.laser.controller.facade.act.repository.ActProcdefServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <pre>
 * Title: 工作流流程管理服务
 * Description: 工作流流程管理服务
 * </pre>
 *
 */
@Controller
@RequestMapping(value = "/web/act/procdef", name = "工作流流程管理服务")
public class ProcdefCon  extends SpringmvcController {

    /**
     * Log-key prefix that handlers combine with their method name.
     */
    private static String CODE = "act.procdef.con";

    @Autowired
    private ActProcdefServiceRepository actProcdefServiceRepository;

    /**
     * Gives the base controller the context name "procdef".
     */
    @Override
    protected String getContext() {
        return "procdef";
    }

    /**
     * 分页查询流程列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryProcdef.json", name = "分页查询流程列表")
    @ResponseBody
    public SupQueryResult<PageData> queryProcdef(HttpServletRequest request) {
        // When the inherited assemMapParam yields null, the handler returns a null body without
        // querying.
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        // 获取当前租户编码
        String tenantCode = getTenantCode(request);
        // Map.put replaces any "tenantCode" the client sent, so the listing is limited to the
        // request's tenant.
        map.put("tenantCode",tenantCode);
        logger.error(CODE + ".queryProcdef","tenantCode : " + tenantCode);
        return actProcdefServiceRepository.queryProcdef(map);
    }

    /**
     * 预览xml
     *
     * @param deploymentId
     * @param fileName
     * @return
     */
    @RequestMapping(value = "getXml.json", name = "预览XML")
    @ResponseBody
    public HtmlJsonReBean getXml(String deploymentId, String fileName) {
        logger.error(CODE + "getXml", fileName);
        // Both values are required. For example, deploymentId "d1" with a blank fileName still
        // returns the error bean, and the repository is not called.
        if (StringUtils.isBlank(deploymentId) || StringUtils.isBlank(fileName)) {
            logger.error(CODE + ".getXml", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return actProcdefServiceRepository.getXml(deploymentId, fileName);
    }

    /**
     * 预览png
     *
     * @param deploymentId
     * @param fileName
     * @return
     */
    @RequestMapping(value = "getPng.json", name = "预览PNG")
    @ResponseBody
    public HtmlJsonReBean getPng(String deploymentId, String fileName) {
        logger.error(CODE + "getPng", fileName);
        // Uses the same rule as getXml: either argument blank ends the call with an error bean.
        if (StringUtils.isBlank(deploymentId) || StringUtils.isBlank(fileName)) {
            logger.error(CODE + ".getPng", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return actProcdefServiceRepository.getPng(deploymentId, fileName);
    }

    /**
     * 预览png
     *
     * @param deploymentId
     * @param fileName
     * @return
     */
    @RequestMapping(value = "getPngNew.json", name = "预览PNGNew")
    @ResponseBody
    public String getPngNew(String deploymentId, String fileName) {
        logger.error(CODE + ".getPngNew.json", fileName);
        if (StringUtils.isBlank(deploymentId) || StringUtils.isBlank(fileName)) {
            logger.error(CODE + ".getPngNew.json", "param is null");
            return "参数为空";
        }
        return actProcdefServiceRepository.getPngNew(deploymentId, fileName);
    }

    /**
     * 删除流程
     *
     * @param deploymentId
     * @return
     */
    @RequestMapping(value = "deleteProcdef.json", name = "删除流程")
    @ResponseBody
    public HtmlJsonReBean deleteProcdef(String deploymentId) {
        // A blank deploymentId returns an error bean whose message names the field, rather than
        // the bare "null" used elsewhere.
        if (StringUtils.isBlank(deploymentId)) {
            logger.error(CODE + ".deleteProcdef", "deploymentId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "deploymentId is null");
        }
        return actProcdefServiceRepository.deleteProcdef(deploymentId);
    }

    /**
     * 批量删除流程
     *
     * @param ids
     * @return
     */
    @RequestMapping(value = "deleteProcdefBatch.json", name = "批量删除流程")
    @ResponseBody
    public HtmlJsonReBean deleteProcdefBatch(String ids) {
        // The ids arrive as one String, and the repository receives it unsplit. A blank value is
        // rejected here with a message naming the field.
        if (StringUtils.isBlank(ids)) {
            logger.error(CODE + ".deleteProcdefBatch", "ids is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ids is null");
        }
        return actProcdefServiceRepository.deleteProcdefBatch(ids);
    }

}
