/*
 * Spring MVC controller under /web/erp/erpSalAvailable that serves sales-available-quantity
 * records as JSON. It offers save, fetch, update, delete, paged query and state change, plus a
 * method that pulls those records from the ERP and batch-saves them. Each method checks its
 * argument, logs with the CODE prefix on failure, and otherwise delegates to the injected
 * ErpSalAvailableServiceRepository. The sync returns a default bean when the ERP yields nothing,
 * and an error-coded bean on any exception.
 */
package com.seltalia.laser.controller.erp.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.erp.util.ErpOperatorUtils;
import com.altelio.laser.controller.facade.erp.domain.ErpSalAvailableDomain;
import com.altelio.laser.controller.facade.erp.domain.ErpSalAvailableReDomain;
import com.altelio.laser.controller.facade.erp.repository.ErpSalAvailableServiceRepository;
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
 * Title:erpSalAvailableCon
 * </p>
 * <p>
 * Description: erp销售可发量管理控制器
 * </p>
 *
 */
@Controller
@RequestMapping(value = "/web/erp/erpSalAvailable", name = "erp销售可发量管理")
public class ErpSalAvailableCon extends SpringmvcController{
	/**
	 * Log key prefix; the guards append the method name to it.
	 */
	private static String CODE = "erp.erpSalAvailable.con";

	
	/**
	 * The single injected collaborator; all persistence and lookups go through it.
	 */
	@Autowired
	private ErpSalAvailableServiceRepository erpSalAvailableServiceRepository;
	
	@Override
	protected String getContext() {
		// Context name supplied to the inherited SpringmvcController hook.
		return "erpSalAvailable";
	}
	
	/**
	 * 增加erp销售可发量管理配置器
	 * 
	 * @param erpSalAvailableDomain
	 * @return
	 */
	@RequestMapping(value = "saveErpSalAvailable.json", name = "增加erp销售可发量管理配置器")
	@ResponseBody
	public HtmlJsonReBean saveErpSalAvailable(HttpServletRequest request, ErpSalAvailableDomain erpSalAvailableDomain) {
		// A null domain returns an ERRORCODE bean with the message "null" and never reaches the
		// repository.
		if (null == erpSalAvailableDomain) {
			this.logger.error(CODE + ".saveErpSalAvailable", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpSalAvailableServiceRepository.saveErpSalAvailable(erpSalAvailableDomain);
	}

	/**
	 * 获取erp销售可发量信息
	 * 
	 * @return
	 */
	@RequestMapping(value = "getErpSalAvailable.json", name = "获取erp销售可发量信息")
	@ResponseBody
	public ErpSalAvailableReDomain getErpSalAvailable(Integer fSalAvailableId) {
		// This fetch guard answers with a null body rather than an error bean.
		if(StringUtils.isBlank(fSalAvailableId)){
			this.logger.error(CODE + ".getErpSalAvailable", "param is null");
			return null;
		}
		return erpSalAvailableServiceRepository.getErpSalAvailable(fSalAvailableId);
	}

	/**
	 * 更新erp销售可发量管理配置器
	 * 
	 * @param erpSalAvailableDomain
	 * @return
	 */
	@RequestMapping(value = "updateErpSalAvailable.json", name = "更新erp销售可发量管理配置器")
	@ResponseBody
	public HtmlJsonReBean updateErpSalAvailable(HttpServletRequest request, ErpSalAvailableDomain erpSalAvailableDomain) {
		// Update applies the same null guard as save; no tenant code is set here.
		if (null == erpSalAvailableDomain) {
			this.logger.error(CODE + ".updateErpSalAvailable", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpSalAvailableServiceRepository.updateErpSalAvailable(erpSalAvailableDomain);
	}

	/**
	 * 删除erp销售可发量管理配置器
	 * 
	 * @return
	 */
	@RequestMapping(value = "deleteErpSalAvailable.json", name = "删除erp销售可发量管理配置器")
	@ResponseBody
	public HtmlJsonReBean deleteErpSalAvailable(Integer fSalAvailableId) {
		// A blank id yields an ERRORCODE bean, and no delete call is made.
		if (StringUtils.isBlank(fSalAvailableId)) {
			this.logger.error(CODE + ".deleteErpSalAvailable", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpSalAvailableServiceRepository.deleteErpSalAvailable(fSalAvailableId);
	}

	/**
	 * 查询erp销售可发量管理配置器分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryErpSalAvailablePage.json", name = "查询erp销售可发量管理配置器分页列表")
	@ResponseBody
	public SupQueryResult<ErpSalAvailableReDomain> queryErpSalAvailablePage(HttpServletRequest request) {
		// The query map comes from the request parameters; order and fuzzy are then forced to true
		// when the map is non-null.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return erpSalAvailableServiceRepository.queryErpSalAvailablePage(param);
	}

	/**
	 * 更新erp销售可发量管理配置器状态
	 * 
	 * @return
	 */
	@RequestMapping(value = "updateErpSalAvailableState.json", name = "更新erp销售可发量管理配置器状态")
	@ResponseBody
	public HtmlJsonReBean updateErpSalAvailableState(String fSalAvailableId, Integer dataState, Integer oldDataState) {
		// The id is taken as a String so it can be checked for blank before parsing.
		if (StringUtils.isBlank(fSalAvailableId)) {
			this.logger.error(CODE + ".updateErpSalAvailableState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}else{
			// Integer.valueOf requires a numeric id and throws NumberFormatException otherwise.
			// The last argument is always null.
			return erpSalAvailableServiceRepository.updateErpSalAvailableState(Integer.valueOf(fSalAvailableId), dataState, oldDataState, null);
		}
	}
    
	/**
	 * 从金蝶ERP同步销售库存可用量信息到平台
	 * 
	 * @return HtmlJsonReBean
	 */
    public HtmlJsonReBean synchronizeSalAvailable(HttpServletRequest request) {
        // This default bean is the result when the ERP list is null or empty; no error code is set
        // in that case.
        HtmlJsonReBean synchJsonReBean = new HtmlJsonReBean();

        try {
            // Fetching from the ERP happens inside the try, so its failures are caught below along
            // with save failures.
            List<ErpSalAvailableDomain> erpSalAvailableList = ErpOperatorUtils.synchronizeErpSalAvailable();

            if (null != erpSalAvailableList && erpSalAvailableList.size() > 0) {
                // The bean is replaced by the batch-save result only when at least one record was
                // fetched.
                synchJsonReBean = this.erpSalAvailableServiceRepository.saveErpSalAvailableBatch(erpSalAvailableList);
            }
        } catch (Exception e) {
            this.logger.error("同步金蝶ERP销售库存可用量contrller发生错误：" + e.getMessage());
            // Only the error code is set on failure; the exception message is logged and not
            // returned.
            synchJsonReBean.setErrorCode(HtmlJsonReBean.ERRORCODE);
        }
        // The result is the default bean, the batch-save result, or the error-coded bean,
        // depending on which path ran.
        return synchJsonReBean;
    }
	
	
}
