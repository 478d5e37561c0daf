/*
 * Exposes JSON endpoints under /web/task/taskMm that save, fetch, update, delete, page through and
 * change the state of task member records. Each handler first checks that its input is present
 * and, if not, logs under the "task.taskMm.con" prefix and returns an error bean or null.
 * Otherwise it hands the work to the injected service repository and returns that result
 * unchanged. Save and update first stamp the tenant code taken from the request.
 */
package com.altelio.laser.controller.task.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.task.domain.TkTaskMmDomain;
import com.altelio.laser.controller.facade.task.domain.TkTaskMmReDomain;
import com.altelio.laser.controller.facade.task.repository.TkTaskMmServiceRepository;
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
 * 任务成员 Con
 * 
 */
@Controller
@RequestMapping(value = "/web/task/taskMm", name = "任务成员")
public class TaskMmCon extends SpringmvcController {
    /**
     * Prefix for log keys; each handler appends its own name, giving for example
     * "task.taskMm.con.saveTaskMm".
     */
    private static String CODE = "task.taskMm.con";

    @Autowired
    private TkTaskMmServiceRepository tkTaskMmServiceRepository;

    @Override
    protected String getContext() {
        return "taskMm";
    }

    /**
     * 任务成员保存
     * 
     * @param request
     * @param tkTaskMmDomain
     * @return
     */
    @RequestMapping(value = "saveTaskMm.json", name = "增加任务成员")
    @ResponseBody
    public HtmlJsonReBean saveTaskMm(HttpServletRequest request, TkTaskMmDomain tkTaskMmDomain) {
        // A missing bean produces an error bean with the message "null" instead of an exception,
        // so the caller still receives a JSON reply.
        if (null == tkTaskMmDomain) {
            this.logger.error(CODE + ".saveTaskMm", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from the request and replaces any value bound into the bean, so
        // the record is saved under the caller's tenant.
        tkTaskMmDomain.setTenantCode(getTenantCode(request));
        return tkTaskMmServiceRepository.saveTaskMm(tkTaskMmDomain);
    }

    /**
     * 任务成员按主键查询
     * 
     * @param taskMmId
     * @return
     */
    @RequestMapping(value = "getTaskMm.json", name = "获取任务成员信息")
    @ResponseBody
    public TkTaskMmReDomain getTaskMm(Integer taskMmId) {
        // On a blank id this handler returns null rather than an error bean, so the caller gets an
        // empty body instead of an error code.
        if (StringUtils.isBlank(taskMmId)) {
            this.logger.error(CODE + ".getTaskMm", "param is null");
            return null;
        }
        return tkTaskMmServiceRepository.getTaskMm(taskMmId);
    }

    /**
     * 任务成员更新
     * 
     * @param request
     * @param tkTaskMmDomain
     * @return
     */
    @RequestMapping(value = "updateTaskMm.json", name = "更新任务成员")
    @ResponseBody
    public HtmlJsonReBean updateTaskMm(HttpServletRequest request, TkTaskMmDomain tkTaskMmDomain) {
        if (null == tkTaskMmDomain) {
            this.logger.error(CODE + ".updateTaskMm", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is stamped here just as in saveTaskMm, so an update cannot carry a tenant
        // code chosen by the client.
        tkTaskMmDomain.setTenantCode(getTenantCode(request));
        return tkTaskMmServiceRepository.updateTaskMm(tkTaskMmDomain);
    }

    /**
     * 任务成员删除
     * 
     * @param taskMmId
     * @return
     */
    @RequestMapping(value = "deleteTaskMm.json", name = "删除任务成员")
    @ResponseBody
    public HtmlJsonReBean deleteTaskMm(Integer taskMmId) {
        if (StringUtils.isBlank(taskMmId)) {
            this.logger.error(CODE + ".deleteTaskMm", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tkTaskMmServiceRepository.deleteTaskMm(taskMmId);
    }

    /**
     * 任务成员分页查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryTaskMmPage.json", name = "查询任务成员分页列表")
    @ResponseBody
    public SupQueryResult<TkTaskMmReDomain> queryTaskMmPage(HttpServletRequest request) {
        // If assemMapParam returns null, that null goes to the repository as is, without the two
        // flags below.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Both flags are written after the request parameters are collected, so they overwrite
            // any "order" or "fuzzy" values the client sent.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tkTaskMmServiceRepository.queryTaskMmPage(param);
    }

    /**
     * 按任务成员ID更新状态
     * 
     * @param taskMmId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateTaskMmState.json", name = "更新任务成员状态")
    @ResponseBody
    public HtmlJsonReBean updateTaskMmState(String taskMmId, Integer dataState, Integer oldDataState) {
        // Unlike the other handlers, the id arrives as a String. A value such as "12a" passes this
        // check but makes Integer.valueOf throw NumberFormatException. The two state values are
        // passed on unchecked.
        if (StringUtils.isBlank(taskMmId)) {
            this.logger.error(CODE + ".updateTaskMmState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tkTaskMmServiceRepository.updateTaskMmState(Integer.valueOf(taskMmId), dataState, oldDataState);
    }
}
