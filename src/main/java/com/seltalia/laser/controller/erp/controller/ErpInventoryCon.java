/*
 * Spring MVC controller under /web/erp/erpInventory that serves inventory records as JSON: save,
 * fetch by id, update, delete, paged query, state change, and a pull of inventory rows from the
 * ERP. Each endpoint first checks its input; on a bad argument it logs with the CODE prefix and
 * returns an error bean or null. Otherwise it hands the call to the injected
 * ErpInventoryServiceRepository and returns that result as is. No per-request state is kept on the
 * controller; the only shared member is the repository.
 */
package com.seltalia.laser.controller.erp.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.erp.util.ErpOperatorUtils;
import com.altelio.laser.controller.facade.erp.domain.ErpInventoryDomain;
import com.altelio.laser.controller.facade.erp.domain.ErpInventoryReDomain;
import com.altelio.laser.controller.facade.erp.repository.ErpInventoryServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * Title:erpInventoryCon
 * </p>
 * <p>
 * Description: erp即时库存管理控制器
 * </p>
 *
 */
@Controller
@RequestMapping(value = "/web/erp/erpInventory", name = "erp即时库存管理")
public class ErpInventoryCon extends SpringmvcController{
	/**
	 * Prefix for log keys; each guard appends the method name, giving for example
	 * "erp.inventory.con.saveErpInventory".
	 */
	private static String CODE = "erp.inventory.con";

	
	/**
	 * Spring injects this repository; every endpoint that passes its guard ends in one call on it.
	 */
	@Autowired
	private ErpInventoryServiceRepository erpInventoryServiceRepository;
	
	@Override
	protected String getContext() {
		// Context name handed back to the inherited SpringmvcController hook.
		return "erpInventory";
	}
	
	/**
	 * 增加erp即时库存管理配置器
	 * 
	 * @param erpInventoryDomain
	 * @return
	 */
	@RequestMapping(value = "saveErpInventory.json", name = "增加erp即时库存管理配置器")
	@ResponseBody
	public HtmlJsonReBean saveErpInventory(HttpServletRequest request, ErpInventoryDomain erpInventoryDomain) {
		// A missing domain skips the repository and yields an error bean carrying ERRORCODE and
		// the message "null".
		if (null == erpInventoryDomain) {
			this.logger.error(CODE + ".saveErpInventory", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}		
		return erpInventoryServiceRepository.saveErpInventory(erpInventoryDomain);
	}

	/**
	 * 获取erp即时库存指定信息
	 * 
	 * @return
	 */
	@RequestMapping(value = "getErpInventory.json", name = "获取erp即时库存指定信息")
	@ResponseBody
	public ErpInventoryReDomain getErpInventory(Integer fInventoryId) {
		// This guard returns null, an empty response body, rather than the error bean the write
		// endpoints send back.
		if(StringUtils.isBlank(fInventoryId)){
			this.logger.error(CODE + ".getErpInventory", "param is null");
			return null;
		}
		return erpInventoryServiceRepository.getErpInventory(fInventoryId);
	}

	/**
	 * 更新erp即时库存管理配置器
	 * 
	 * @param erpInventoryDomain
	 * @return
	 */
	@RequestMapping(value = "updateErpInventory.json", name = "更新erp即时库存管理配置器")
	@ResponseBody
	public HtmlJsonReBean updateErpInventory(HttpServletRequest request, ErpInventoryDomain erpInventoryDomain) {
		if (null == erpInventoryDomain) {
			this.logger.error(CODE + ".updateErpInventory", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpInventoryServiceRepository.updateErpInventory(erpInventoryDomain);
	}

	/**
	 * 删除erp即时库存管理配置器
	 * 
	 * @return
	 */
	@RequestMapping(value = "deleteErpInventory.json", name = "删除erp即时库存管理配置器")
	@ResponseBody
	public HtmlJsonReBean deleteErpInventory(Integer fInventoryId) {
		// Same guard as the fetch endpoint, but the failure is reported as an ERRORCODE bean, not
		// null.
		if (StringUtils.isBlank(fInventoryId)) {
			this.logger.error(CODE + ".deleteErpInventory", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpInventoryServiceRepository.deleteErpInventory(fInventoryId);
	}

	/**
	 * 查询erp即时库存管理配置器分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryErpInventoryPage.json", name = "查询erp即时库存管理配置器分页列表")
	@ResponseBody
	public SupQueryResult<ErpInventoryReDomain> queryErpInventoryPage(HttpServletRequest request) {
		// Request parameters become the query map; paging and filter keys come from the client.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// The order and fuzzy flags are forced to true on every query and overwrite any client
			// value; a null map goes to the repository unchanged.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return erpInventoryServiceRepository.queryErpInventoryPage(param);
	}

	/**
	 * 更新erp即时库存管理配置器状态
	 * 
	 * @return
	 */
	@RequestMapping(value = "updateErpInventoryState.json", name = "更新erp即时库存管理配置器状态")
	@ResponseBody
	public HtmlJsonReBean updateErpInventoryState(String fInventoryId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(fInventoryId)) {
			this.logger.error(CODE + ".updateErpInventoryState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The id arrives as a String and must be numeric: Integer.valueOf("12") gives 12, while
		// "12a" throws NumberFormatException, which this method does not catch. The fourth
		// argument is always null.
		return erpInventoryServiceRepository.updateErpInventoryState(Integer.valueOf(fInventoryId), dataState, oldDataState, null);
	}
	
	
	/**
	 * 从金蝶ERP同步即时库存信息到平台
	 * 
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value = "synchronizeInventory.json", name = "从金蝶ERP同步即时库存信息到平台")
	@ResponseBody
    public HtmlJsonReBean synchronizeInventory(HttpServletRequest request){
	    // If the ERP returns null or an empty list, this default bean is the response, with no
	    // error code set.
	    HtmlJsonReBean synchHtmlJsonReBean = new HtmlJsonReBean();
	    try{
	        List<ErpInventoryDomain> synchronizeList = ErpOperatorUtils.synchronizeErpInventory();
	        if(null != synchronizeList && synchronizeList.size()>0){
	            // The repository's batch result replaces the default bean only when at least one
	            // row came back.
	            synchHtmlJsonReBean = this.erpInventoryServiceRepository.saveErpInventoryBatch(synchronizeList);
	        }
		} catch (Exception e) {
		    this.logger.error("同步金蝶ERP即时库存信息在controller发生错误："+e.getMessage());
		    
		    // On any exception only the error code is set; the exception text goes to the log and
		    // not to the response.
		    synchHtmlJsonReBean.setErrorCode(HtmlJsonReBean.ERRORCODE);
		}
	    return synchHtmlJsonReBean;
    }
	
	
}
