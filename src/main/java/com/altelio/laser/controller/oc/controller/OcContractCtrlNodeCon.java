/*
 * Exposes a second set of JSON endpoints, under /web/oc/ocContractCtrlNode, backed by the same
 * OcContractCtrlServiceRepository methods and OcContractCtrlDomain type as OcContractCtrlCon. Save
 * and update stamp the request's tenant code onto the bound domain. Get, delete and the state
 * update reject a blank id with a log under this class's CODE prefix. Paged queries force order
 * and fuzzy to true, and the state update converts a String id to Integer before delegating.
 */
package com.altelio.laser.controller.oc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractCtrlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractCtrlReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractCtrlServiceRepository;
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
* 类型名称:OcContractCtrlNodeCon   
* 类型描述:流程节点定义 服务层
*/
@Controller
@RequestMapping(value="/web/oc/ocContractCtrlNode", name="流程节点定义")
public class OcContractCtrlNodeCon extends SpringmvcController{
	/**
	 * Log-key prefix; a null update logs under
	 * "oc.ocContractCtrlNode.con.updateOcContractCtrlNode".
	 */
	private static String CODE="oc.ocContractCtrlNode.con";
	
    @Autowired
	private OcContractCtrlServiceRepository ocContractCtrlServiceRepository;

    /**
     * Gives "ocContractCtrlNode" as the context name to the inherited controller logic.
     */
    @Override
    protected String getContext(){
    	return "ocContractCtrlNode";
    }
    
	/**
	 * 增加流程节点定义
	 * 
	 * @param request
	 * @param ocContractCtrlNodeDomain
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="saveOcContractCtrlNode.json", name="增加流程节点定义")
    @ResponseBody
	public HtmlJsonReBean saveOcContractCtrlNode(HttpServletRequest request, OcContractCtrlDomain ocContractCtrlNodeDomain) {
        // A null domain returns an error bean with ERRORCODE and message "null" without calling
        // the repository.
        if(null == ocContractCtrlNodeDomain){
            this.logger.error(CODE+".saveOcContractCtrlNode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any tenant code bound from request parameters with the one the inherited
        // getTenantCode reads from the request, before saveContractCtrl is called.
        ocContractCtrlNodeDomain.setTenantCode(getTenantCode(request));
        return ocContractCtrlServiceRepository.saveContractCtrl(ocContractCtrlNodeDomain);
    }

	/**
	 * 获取流程节点定义信息
	 * 
	 * @param contractCtrlNodeId
	 * @return OcContractCtrlDomain
	 */
    @RequestMapping(value="getOcContractCtrlNode.json", name="获取流程节点定义信息")
    @ResponseBody
	public OcContractCtrlDomain getOcContractCtrlNode(Integer contractCtrlNodeId) {
        // A blank id returns null rather than an error bean, so the response carries no object.
        if (StringUtils.isBlank(contractCtrlNodeId)){
            this.logger.error(CODE+".getOcContractCtrlNode", "param is null");
            return null;
        }

        return ocContractCtrlServiceRepository.getContractCtrl(contractCtrlNodeId);
    }

	/**
	 * 更新流程节点定义
	 * 
	 * @param request
	 * @param ocContractCtrlNodeDomain
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="updateOcContractCtrlNode.json", name="更新流程节点定义")
    @ResponseBody
	public HtmlJsonReBean updateOcContractCtrlNode(HttpServletRequest request, OcContractCtrlDomain ocContractCtrlNodeDomain) {
        if(null == ocContractCtrlNodeDomain){
            this.logger.error(CODE+".updateOcContractCtrlNode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocContractCtrlNodeDomain.setTenantCode(getTenantCode(request));
        return ocContractCtrlServiceRepository.updateContractCtrl(ocContractCtrlNodeDomain);
    }

	/**
	 * 删除流程节点定义
	 * 
	 * @param contractCtrlNodeId
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="deleteOcContractCtrlNode.json", name="删除流程节点定义")
    @ResponseBody
	public HtmlJsonReBean deleteOcContractCtrlNode(Integer contractCtrlNodeId) {
        // Blank ids get the ERRORCODE bean and never reach deleteContractCtrl.
        if (StringUtils.isBlank(contractCtrlNodeId)){
            this.logger.error(CODE+".deleteOcContractCtrlNode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return ocContractCtrlServiceRepository.deleteContractCtrl(contractCtrlNodeId);
    }

	/**
	 * 查询流程节点定义分页列表
	 * 
	 * @param request
	 * @return SupQueryResult
	 */
    @RequestMapping(value="queryOcContractCtrlNodePage.json", name="查询流程节点定义分页列表")
    @ResponseBody
	public SupQueryResult<OcContractCtrlReDomain> queryOcContractCtrlNodePage(HttpServletRequest request) {
        // Built by the inherited assemMapParam; if it yields null, the flags are skipped and null
        // still goes to queryContractCtrlPage.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
	    	param.put("fuzzy",true);
        }
       return ocContractCtrlServiceRepository.queryContractCtrlPage(param);
    }
    
	/**
	 * 更新流程节点定义状态
	 * 
	 * @param contractCtrlNodeId
	 * @param dataState
	 * @param oldDataState
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="updateOcContractCtrlNodeState.json", name="更新流程节点定义状态")
    @ResponseBody
	public HtmlJsonReBean updateOcContractCtrlNodeState(String contractCtrlNodeId, Integer dataState, Integer oldDataState) {
        // The id is a String here, so the blank check is on text; "7" passes and becomes 7 in the
        // conversion below.
        if(StringUtils.isBlank(contractCtrlNodeId)){
            this.logger.error(CODE+".updateOcContractCtrlNodeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

       // Integer.valueOf throws NumberFormatException for non-numeric text such as "x1", which is
       // not caught here; dataState and oldDataState pass through unchecked.
       return ocContractCtrlServiceRepository.updateContractCtrlState(Integer.valueOf(contractCtrlNodeId),dataState, oldDataState);
    }

}
