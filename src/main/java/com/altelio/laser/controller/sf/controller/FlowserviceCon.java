/*
 * Serves service orchestration flow records under /web/sf/flowservice as JSON endpoints for save,
 * get, update, delete, paged query and state change. Every handler first rejects missing input
 * with a logged error result. Writes and list queries are then stamped with the tenant code the
 * base controller reads from the request, and the call is delegated to FlowServiceRepository,
 * whose answer is returned as is.
 */
package com.altelio.laser.controller.sf.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.sf.domain.SfFlowDomain;
import com.altelio.laser.controller.facade.sf.domain.SfFlowReDomain;
import com.altelio.laser.controller.facade.sf.repository.FlowServiceRepository;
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
 * Flow服务
 *
 */
@Controller
@RequestMapping(value = "/web/sf/flowservice", name = "服务编排管理")
public class FlowserviceCon extends SpringmvcController{
	
    /**
     * Log key prefix; handlers append their names, giving for example
     * sf.flowservice.con.deleteFlow.
     */
    private static String CODE = "sf.flowservice.con";
    
	/**
	 * Injected repository that performs every save, read, update, delete and query for this
	 * controller.
	 */
	@Autowired
	private FlowServiceRepository flowServiceRepository;

    /**
     * Supplies the context name the SpringmvcController base class asks for.
     */
    @Override
    protected String getContext() {
        return "flowservice";
    }
    /**
     * 保存Flow服务(增加服务编排管理)
     * 
     * @param request
     * @param sfFlowDomain
     * @return
     */
    @RequestMapping(value = "saveFlow.json", name = "增加服务编排管理")
    @ResponseBody
    public HtmlJsonReBean saveFlow(HttpServletRequest request, SfFlowDomain sfFlowDomain) {
        // A null domain object produces an error bean with the message null, and nothing is saved.
        if (null == sfFlowDomain) {
            logger.error(CODE + ".saveFlow", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Any tenantCode the client bound into the domain object is replaced by the one taken from
        // the request before saving.
        sfFlowDomain.setTenantCode(this.getTenantCode(request));
        return flowServiceRepository.saveFlow(sfFlowDomain);
    }

    /**
     * 获取Flow服务信息(获取服务编排管理信息)
     * 
     * @param flowId
     * @return
     */
    @RequestMapping(value = "getFlow.json", name = "获取服务编排管理信息")
    @ResponseBody
    public SfFlowReDomain getFlow(Integer flowId) {
       // A blank id returns null rather than an error bean, so callers see an empty body and no
       // error code.
       if(StringUtils.isBlank(flowId)){
           logger.error(CODE + ".getFlow", "param is null");
           return null;
        }
        return flowServiceRepository.getFlow(flowId);
    }


    /**
     * 更新Flow服务(更新服务编排管理)
     * 
     * @param request
     * @param sfFlowDomain
     * @return
     */
    @RequestMapping(value = "updateFlow.json", name = "更新服务编排管理")
    @ResponseBody
    public HtmlJsonReBean updateFlow(HttpServletRequest request, SfFlowDomain sfFlowDomain) {
        if (null == sfFlowDomain) {
            logger.error(CODE + ".updateFlow", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as saveFlow, done before the update is handed on.
        sfFlowDomain.setTenantCode(this.getTenantCode(request));
        return flowServiceRepository.updateFlow(sfFlowDomain);
    }
    
    /**
     * 删除Flow服务(删除服务编排管理)
     * 
     * @param flowId
     * @return
     */
    @RequestMapping(value = "deleteFlow.json", name = "删除服务编排管理")
    @ResponseBody
    public HtmlJsonReBean deleteFlow(Integer flowId) {
        // No request is available here, so the delete carries only the id and no tenant code.
        if (StringUtils.isBlank(flowId)) {
            logger.error(CODE + ".deleteFlow", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return flowServiceRepository.deleteFlow(flowId);
    }

    /**
     * 查询Flow服务分页列表(查询服务编排管理分页列表)
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryFlowPage.json", name = "查询服务编排管理分页列表")
    @ResponseBody
    public SupQueryResult<SfFlowReDomain> queryFlowPage(HttpServletRequest request) {
        //使用动态获取的请求参数作为查询条件
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // Sorting, fuzzy matching and the tenant code are written after the request parameters, so
        // a client value for any of these three keys is overwritten.
        if(param != null){
           //开启排序
           param.put("order", true);
           //开启模糊查询
           param.put("fuzzy", true);
           param.put("tenantCode", this.getTenantCode(request));
        } 
        // A null map from tranMap reaches the repository without any of the three added keys.
        return flowServiceRepository.queryFlowPage(param);
    }

    /**
     * Flow服务(服务编排管理的状态更新服务)
     * 
     * @param flowId 
     * @param dataState 要更新为的状态
     * @param oldDataState 老状态
     * @return
     */
    @RequestMapping(value = "updateFlowState.json", name = "更新服务编排管理状态")
    @ResponseBody
    public HtmlJsonReBean updateFlowState(String flowId, Integer dataState,Integer oldDataState) {
        if(StringUtils.isBlank(flowId)){
           logger.error(CODE + ".updateFlowState", "param is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // flowId is text and Integer.valueOf fails with NumberFormatException on non-numeric input
        // like x1; dataState and oldDataState are forwarded without checks, nulls included.
        return flowServiceRepository.updateFlowState(Integer.valueOf(flowId), dataState, oldDataState);
    }
}
