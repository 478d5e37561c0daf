/*
 * Serves the in-site message endpoints under /web/imsg/imsgstate, each delegating to
 * ImsgstateServiceRepository. Save and update stamp the tenant from the request before delegating.
 * Get, delete and state changes reject a blank id, and the paged query adds ordering and
 * fuzzy-match flags to the request's parameters.
 */
package com.altelio.laser.controller.imsg.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.imsg.domain.ImsgImsgstateDomainBean;
import com.altelio.laser.controller.facade.imsg.domain.ImsgImsgstateReDomainBean;
import com.altelio.laser.controller.facade.imsg.repository.ImsgstateServiceRepository;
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
 * 站内信服务类
 * 
 *
 */
@Controller
@RequestMapping(value = "/web/imsg/imsgstate", name = "站内信")
public class ImsgstateCon extends SpringmvcController {
    /**
     * Prefix for the log keys of this controller.
     */
    private static String CODE = "imsg.imsgstate.con";

    @Autowired
    private ImsgstateServiceRepository imsgstateServiceRepository;

    /**
     * Supplies this controller's context name to the base controller.
     */
    @Override
    protected String getContext() {
        return "imsgstate";
    }

    /**
     * 保存站内信
     * 
     * @param request
     * @param imsgImsgstateDomainBean
     * @return 保存结果
     */
    @RequestMapping(value = "saveImsgstate.json", name = "增加站内信")
    @ResponseBody
    public HtmlJsonReBean saveImsgstate(HttpServletRequest request, ImsgImsgstateDomainBean imsgImsgstateDomainBean) {
        // A null bean gets an error response with the text "null", and nothing is saved.
        if (null == imsgImsgstateDomainBean) {
            logger.error(CODE + ".saveImsgstate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Any tenant sent by the client is replaced with the request's tenant.
        imsgImsgstateDomainBean.setTenantCode(getTenantCode(request));
        return this.imsgstateServiceRepository.saveImsgstate(imsgImsgstateDomainBean);
    }

    /**
     * 获取站内信
     *
     * @param imsgstateId
     * @return
     */
    @RequestMapping(value = "getImsgstate.json", name = "获取站内信")
    @ResponseBody
    public ImsgImsgstateReDomainBean getImsgstate(Integer imsgstateId) {
        // A blank id returns null rather than an error bean, so callers cannot tell it apart from
        // a missing record.
        if (StringUtils.isBlank(imsgstateId)) {
            logger.error(CODE + ".getImsgstate", "param is null");
            return null;
        }
        return this.imsgstateServiceRepository.getImsgstate(imsgstateId);
    }

    /**
     * 更新站内信(bean所有内容更新)
     * 
     * @param request
     * @param imsgImsgstateDomainBean
     * @return 更新结果
     */
    @RequestMapping(value = "updateImsgstateModel.json", name = "更新站内信")
    @ResponseBody
    public HtmlJsonReBean updateImsgstateModel(HttpServletRequest request, ImsgImsgstateDomainBean imsgImsgstateDomainBean) {
        // Logs under the updateImsgstate key, not the method's own name.
        if (null == imsgImsgstateDomainBean) {
            logger.error(CODE + ".updateImsgstate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is forced from the request here too, and the whole bean is passed on for
        // update.
        imsgImsgstateDomainBean.setTenantCode(this.getTenantCode(request));
        return this.imsgstateServiceRepository.updateImsgstateModel(imsgImsgstateDomainBean);
    }

    /**
     * 删除站内信
     * 
     * @param imsgstateId
     * @return 删除结果
     */
    @RequestMapping(value = "deleteImsgstate.json", name = "删除站内信")
    @ResponseBody
    public HtmlJsonReBean deleteImsgstate(Integer imsgstateId) {
        // A blank id gets an error response and no delete is attempted.
        if (StringUtils.isBlank(imsgstateId)) {
            logger.error(CODE + ".deleteImsgstate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.imsgstateServiceRepository.deleteImsgstate(imsgstateId);
    }

    /**
     * 查询站内信分页列表
     * 
     * @param request
     * @return 分页列表
     */
    @RequestMapping(value = "queryImsgstatePage.json", name = "查询站内信分页列表")
    @ResponseBody
    public SupQueryResult<ImsgImsgstateReDomainBean> queryImsgstatePage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when a map was built; a null map is still
        // passed to the repository.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.imsgstateServiceRepository.queryImsgstatePage(param);
    }

    @RequestMapping(value = "updateImsgstateState.json", name = "更新站内信状态")
    @ResponseBody
    public HtmlJsonReBean updateImsgstateState(String imsgstateId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String; a blank value gets an error response.
        if (StringUtils.isBlank(imsgstateId)) {
            this.logger.error(CODE + ".updateImsgstateState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id. The new and old
        // states are passed to the repository unchanged.
        return this.imsgstateServiceRepository.updateImsgstateState(Integer.valueOf(imsgstateId), dataState, oldDataState);
    }
}
