/*
 * Exposes JSON endpoints under /web/oc/ocContractCtrl that check request input and pass it to
 * OcContractCtrlServiceRepository, returning its result unchanged. Save and update stamp the
 * request's tenant code onto the bound domain. Get, delete and the state update reject a blank id
 * with a log under the CODE prefix. The state update takes its id as a String and converts it to
 * Integer before delegating, and a further endpoint calls the repository's
 * loadContractCtrlProcess.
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
* 类型名称:OcContractCtrlCon   
* 类型描述:流程节点定义 服务层
*/
@Controller
@RequestMapping(value="/web/oc/ocContractCtrl", name="流程节点定义")
public class OcContractCtrlCon extends SpringmvcController{
	/**
	 * Log-key prefix; a null save logs under "oc.ocContractCtrl.con.saveOcContractCtrl".
	 */
	private static String CODE="oc.ocContractCtrl.con";
	
    @Autowired
	private OcContractCtrlServiceRepository ocContractCtrlServiceRepository;

    /**
     * Gives "ocContractCtrl" as the context name to the inherited controller logic.
     */
    @Override
    protected String getContext(){
    	return "ocContractCtrl";
    }
    
	/**
	 * 增加流程节点定义
	 * 
	 * @param request
	 * @param ocContractCtrlDomain
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="saveOcContractCtrl.json", name="增加流程节点定义")
    @ResponseBody
	public HtmlJsonReBean saveOcContractCtrl(HttpServletRequest request, OcContractCtrlDomain ocContractCtrlDomain) {
        // A null domain returns an error bean with ERRORCODE and message "null" without calling
        // the repository.
        if(null == ocContractCtrlDomain){
            this.logger.error(CODE+".saveOcContractCtrl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any tenant code bound from request parameters with the one the inherited
        // getTenantCode reads from the request.
        ocContractCtrlDomain.setTenantCode(getTenantCode(request));
        return ocContractCtrlServiceRepository.saveContractCtrl(ocContractCtrlDomain);
    }

	/**
	 * 获取流程节点定义信息
	 * 
	 * @param contractCtrlId
	 * @return OcContractCtrlReDomain
	 */
    @RequestMapping(value="getOcContractCtrl.json", name="获取流程节点定义信息")
    @ResponseBody
	public OcContractCtrlReDomain getOcContractCtrl(Integer contractCtrlId) {
        // A blank id returns null rather than an error bean, so the response carries no object.
        if (StringUtils.isBlank(contractCtrlId)){
            this.logger.error(CODE+".getOcContractCtrl", "param is null");
            return null;
        }

        return ocContractCtrlServiceRepository.getContractCtrl(contractCtrlId);
    }

	/**
	 * 更新流程节点定义
	 * 
	 * @param request
	 * @param ocContractCtrlDomain
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="updateOcContractCtrl.json", name="更新流程节点定义")
    @ResponseBody
	public HtmlJsonReBean updateOcContractCtrl(HttpServletRequest request, OcContractCtrlDomain ocContractCtrlDomain) {
        if(null == ocContractCtrlDomain){
            this.logger.error(CODE+".updateOcContractCtrl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocContractCtrlDomain.setTenantCode(getTenantCode(request));
        return ocContractCtrlServiceRepository.updateContractCtrl(ocContractCtrlDomain);
    }

	/**
	 * 删除流程节点定义
	 * 
	 * @param contractCtrlId
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="deleteOcContractCtrl.json", name="删除流程节点定义")
    @ResponseBody
	public HtmlJsonReBean deleteOcContractCtrl(Integer contractCtrlId) {
        // Blank ids get the ERRORCODE bean and never reach the repository delete.
        if (StringUtils.isBlank(contractCtrlId)){
            this.logger.error(CODE+".deleteOcContractCtrl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return ocContractCtrlServiceRepository.deleteContractCtrl(contractCtrlId);
    }

	/**
	 * 查询流程节点定义分页列表
	 * 
	 * @param request
	 * @return SupQueryResult
	 */
    @RequestMapping(value="queryOcContractCtrlPage.json", name="查询流程节点定义分页列表")
    @ResponseBody
	public SupQueryResult<OcContractCtrlReDomain> queryOcContractCtrlPage(HttpServletRequest request) {
        // Built by the inherited assemMapParam; when the map is non-null, order and fuzzy are
        // forced to true, replacing same-named request parameters.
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
	 * @param contractCtrlId
	 * @param dataState
	 * @param oldDataState
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="updateOcContractCtrlState.json", name="更新流程节点定义状态")
    @ResponseBody
	public HtmlJsonReBean updateOcContractCtrlState(String contractCtrlId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String, so the blank check here is on text; a value such as "12"
        // passes and becomes 12 below.
        if(StringUtils.isBlank(contractCtrlId)){
            this.logger.error(CODE+".updateOcContractCtrlState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

       // Integer.valueOf throws NumberFormatException for non-numeric text such as "abc", and
       // nothing here catches it; dataState and oldDataState are forwarded unchecked.
       return ocContractCtrlServiceRepository.updateContractCtrlState(Integer.valueOf(contractCtrlId),dataState, oldDataState);
    }
    
	/**
	 * 加载未执行订单指令
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="loadContractCtrlProcess.json", name="加载未执行订单指令")
    @ResponseBody
    public HtmlJsonReBean loadContractCtrlProcess(){
    	// Takes no input; the repository's bean is returned as is.
    	return ocContractCtrlServiceRepository.loadContractCtrlProcess();
    }
}
