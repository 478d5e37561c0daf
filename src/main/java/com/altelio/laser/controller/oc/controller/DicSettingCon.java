/*
 * Exposes JSON endpoints under /web/oc/DicSetting that check request input and pass it to
 * OcDicSettingServiceRepository, returning its result unchanged. Save and update first set the
 * tenant code taken from the request. Get, delete and the state update reject a blank id with a
 * log entry under the CODE prefix. Paged queries build their parameter map with the inherited
 * assemMapParam and force order and fuzzy to true, and a separate endpoint asks the repository to
 * load the dictionary into its cache.
 */
package com.altelio.laser.controller.oc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcDicSettingDomain;
import com.altelio.laser.controller.facade.oc.domain.OcDicSettingReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcDicSettingServiceRepository;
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
* 类型名称:DicSettingCon   
* 类型描述:订单引擎字典 服务层
*/
@Controller
@RequestMapping(value="/web/oc/DicSetting", name="订单引擎字典")
public class DicSettingCon extends SpringmvcController{
	/**
	 * Log-key prefix; for example, a blank id in delete logs under
	 * "oc.DicSetting.con.deleteDicSetting".
	 */
	private static String CODE="oc.DicSetting.con";
	
    @Autowired
	private OcDicSettingServiceRepository ocDicSettingServiceRepository;

    /**
     * Gives "DicSetting" as the context name to the inherited controller logic.
     */
    @Override
    protected String getContext(){
    	return "DicSetting";
    }
    
	/**
	 * 增加订单引擎字典
	 * 
	 * @param request
	 * @param ocDicSettingDomain
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="saveDicSetting.json", name="增加订单引擎字典")
    @ResponseBody
	public HtmlJsonReBean saveDicSetting(HttpServletRequest request, OcDicSettingDomain ocDicSettingDomain) {
        // A null domain yields an error bean with ERRORCODE and message "null", and the repository
        // is not called.
        if(null == ocDicSettingDomain){
            this.logger.error(CODE+".saveDicSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code bound from request parameters with the one the inherited
        // getTenantCode derives from the request.
        ocDicSettingDomain.setTenantCode(getTenantCode(request));
        return ocDicSettingServiceRepository.saveDicSetting(ocDicSettingDomain);
    }

	/**
	 * 获取订单引擎字典信息
	 * 
	 * @param dicSettingId
	 * @return OcDicSettingReDomain
	 */
    @RequestMapping(value="getDicSetting.json", name="获取订单引擎字典信息")
    @ResponseBody
	public OcDicSettingReDomain getDicSetting(Integer dicSettingId) {
        // Unlike the other id checks, this one returns null instead of an error bean, so the
        // response carries no object.
        if (StringUtils.isBlank(dicSettingId)){
            this.logger.error(CODE+".getDicSetting", "param is null");
            return null;
        }

        return ocDicSettingServiceRepository.getDicSetting(dicSettingId);
    }

	/**
	 * 更新订单引擎字典
	 * 
	 * @param request
	 * @param ocDicSettingDomain
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="updateDicSetting.json", name="更新订单引擎字典")
    @ResponseBody
	public HtmlJsonReBean updateDicSetting(HttpServletRequest request, OcDicSettingDomain ocDicSettingDomain) {
        if(null == ocDicSettingDomain){
            this.logger.error(CODE+".updateDicSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocDicSettingDomain.setTenantCode(getTenantCode(request));
        return ocDicSettingServiceRepository.updateDicSetting(ocDicSettingDomain);
    }

	/**
	 * 删除订单引擎字典
	 * 
	 * @param dicSettingId
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="deleteDicSetting.json", name="删除订单引擎字典")
    @ResponseBody
	public HtmlJsonReBean deleteDicSetting(Integer dicSettingId) {
        // Blank ids get the ERRORCODE bean and never reach the repository delete.
        if (StringUtils.isBlank(dicSettingId)){
            this.logger.error(CODE+".deleteDicSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return ocDicSettingServiceRepository.deleteDicSetting(dicSettingId);
    }

	/**
	 * 查询订单引擎字典分页列表
	 * 
	 * @param request
	 * @return SupQueryResult
	 */
    @RequestMapping(value="queryDicSettingPage.json", name="查询订单引擎字典分页列表")
    @ResponseBody
	public SupQueryResult<OcDicSettingReDomain> queryDicSettingPage(HttpServletRequest request) {
        // If assemMapParam yields null, the flags are skipped and null is still forwarded to the
        // repository; otherwise order and fuzzy replace any same-named request parameters.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
	    	param.put("fuzzy",true);
        }
       return ocDicSettingServiceRepository.queryDicSettingPage(param);
    }
    
	/**
	 * 更新订单引擎字典状态
	 * 
	 * @param dicSettingId
	 * @param dataState
	 * @param oldDataState
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value="updateDicSettingState.json", name="更新订单引擎字典状态")
    @ResponseBody
	public HtmlJsonReBean updateDicSettingState(Integer dicSettingId, Integer dataState, Integer oldDataState) {
        // Only the id must be non-blank; dataState and oldDataState go through unchecked.
        if(StringUtils.isBlank(dicSettingId)){
            this.logger.error(CODE+".updateDicSettingState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

       return ocDicSettingServiceRepository.updateDicSettingState(dicSettingId, dataState, oldDataState);
    }
    /**
     * 加载订单引擎字典到缓存
     * @return HtmlJsonReBean
     */
    @RequestMapping(value="queryDicSettingCache.json", name="更新订单引擎字典状态")
    @ResponseBody
	public HtmlJsonReBean queryDicSettingCache() {
    	// No request parameters are read; the repository decides what is loaded and reports it in
    	// the returned bean.
    	return ocDicSettingServiceRepository.queryDicSettingCache();
    }
}
