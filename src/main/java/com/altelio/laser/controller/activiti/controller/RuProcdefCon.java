/*
 * Spring MVC controller for running process instances and their tasks under /web/act/ruProcdef.
 * Each handler passes its work to ActRuProcdefServiceRepository. The paged query builds a map from
 * the request and adds the tenant code to it. The task-switch handler passes the tenant code as a
 * separate argument. The delegation and cancellation handlers read the acting user's name from the
 * session and pass it with their other arguments, so the repository can tell who made the change.
 */
package com.altelio.laser.controller.activiti.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.act.domain.PageData;
import com.altelio.laser.controller.facade.act.repository.ActRuProcdefServiceRepository;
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
 * Title: 正在运行的流程
 * Description: 正在运行的流程
 * </pre>
 *
 */
@Controller
@RequestMapping(value = "/web/act/ruProcdef", name = "正在运行的流程")
public class RuProcdefCon  extends SpringmvcController {

    /**
     * Log-key prefix, combined with each handler's name.
     */
    private static String CODE = "act.ruProcdef.con";

    @Autowired
    private ActRuProcdefServiceRepository actRuProcdefServiceRepository;

    /**
     * Returns "ruProcdef" as the context name for the base controller.
     */
    @Override
    protected String getContext() {
        return "ruProcdef";
    }

    /**
     * 分页查询正在运行的流程
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRuProcdef.json", name = "分页查询正在运行的流程")
    @ResponseBody
    public SupQueryResult<PageData> queryRuProcdef(HttpServletRequest request){
        // A null map from assemMapParam is logged and answered with a null body, so no query runs.
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            logger.error(CODE + ".queryRuProcdef", "map为空");
            return null;
        }

        // 获取当前租户编码
        String tenantCode = getTenantCode(request);
        // Put after the map is built, so this replaces any tenantCode the client sent with the
        // request's tenant.
        map.put("tenantCode",tenantCode);
        logger.error(CODE + ".queryRuProcdef","tenantCode : " + tenantCode);
        return actRuProcdefServiceRepository.queryRuProcdef(map);
    }

    /**
     * 委派
     * @param request
     * @param taskId
     * @param assign
     * @return
     */
    @RequestMapping(value = "delegate.json",name = "委派")
    @ResponseBody
    public HtmlJsonReBean delegate(HttpServletRequest request,String taskId,String assign) {
        // Both the task id and the assignee must be non-blank. If either is missing, the call
        // returns an error bean before the session is read.
        if (StringUtils.isBlank(taskId) || StringUtils.isBlank(assign)) {
            logger.error(CODE + ".delegate","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The current user's name comes from the session and is passed to the repository as the
        // third argument, after the task and the new assignee.
        UserSession userSession = this.getUserSession(request);
        return actRuProcdefServiceRepository.delegate(taskId,assign,userSession.getUserName());
    }

    /**
     * Switches a task between active and suspended. The status string is passed unchanged to the
     * repository, which interprets it.
     */
    @RequestMapping(value = "onoffTask.json",name = "激活or挂起任务")
    @ResponseBody
    public HtmlJsonReBean onoffTask(String taskId,String status,HttpServletRequest request) {
        if (StringUtils.isBlank(taskId) || StringUtils.isBlank(status)) {
            logger.error(CODE + ".onoffTask","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // 获取当前租户编码
        String tenantCode = getTenantCode(request);
        return actRuProcdefServiceRepository.onoffTask(taskId, status,tenantCode);
    }

    /**
     * 作废
     * @param request
     * @param reasonTxt
     * @param processId
     * @return
     */
    @RequestMapping(value = "deleteProcess.json",name = "作废")
    @ResponseBody
    public HtmlJsonReBean deleteProcess(HttpServletRequest request,String reasonTxt, String processId) {
        if (StringUtils.isBlank(reasonTxt) || StringUtils.isBlank(processId)) {
            logger.error(CODE + ".deleteProcess", "param is null");
        }
        // The session user's name is passed first, ahead of the reason text and the process id,
        // for the cancellation.
        UserSession userSession = this.getUserSession(request);
        return actRuProcdefServiceRepository.deleteProcess(userSession.getUserName(),reasonTxt,processId);
    }
}
