/*
 * Spring MVC controller under /web/erp/erpMaterial that serves material records as JSON and runs
 * an incremental pull of materials from the ERP. The CRUD endpoints follow the same
 * guard-then-delegate pattern as the other ERP controllers; save and update also stamp the
 * caller's tenant code onto the domain. The sync first reads the materials already stored on the
 * platform with the request parameters. It then fetches the ERP materials and converts them with
 * those same parameters. Finally it batch-saves only the converted items whose materialCode is not
 * yet stored.
 */
package com.seltalia.laser.controller.erp.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.erp.entities.ErpMaterial;
import com.altelio.laser.controller.erp.util.ErpOperatorUtils;
import com.altelio.laser.controller.erp.util.ErpParamBuilderUtils;
import com.altelio.laser.controller.facade.erp.domain.ErpMaterialDomain;
import com.altelio.laser.controller.facade.erp.domain.ErpMaterialReDomain;
import com.altelio.laser.controller.facade.erp.repository.ErpMaterialServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * Title:erpMaterialCon
 * </p>
 * <p>
 * Description: erp物料管理配置器控制器
 * </p>
 *
 */
@Controller
@RequestMapping(value = "/web/erp/erpMaterial", name = "erp物料管理配置器")
public class ErpMaterialCon extends SpringmvcController{
	/**
	 * Prefix for log keys, joined with the method name in each guard.
	 */
	private static String CODE = "erp.erpMaterial.con";

	
	@Autowired
	private ErpMaterialServiceRepository erpMaterialServiceRepository;
	
	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

	@Override
	protected String getContext() {
		return "erpMaterial";
	}
	
	
	/**
	 * 从金蝶ERP同步物料信息到平台
	 * 
	 * @return HtmlJsonReBean
	 */
    @RequestMapping(value = "synchErpMaterialInfo.json", name = "从金蝶ERP同步物料信息到平台")
	@ResponseBody
	public HtmlJsonReBean synchErpMaterialInfo(HttpServletRequest request){
    	// Returned unchanged when the ERP list yields no new codes, so a sync with nothing to add
    	// reports no error.
    	HtmlJsonReBean saveHtmlJsonReBean = new HtmlJsonReBean();
		// Every failure in the sync, including repository or ERP exceptions, is caught below and
		// turned into an error bean.
		try{
			//请求参数，Map
			Map<String, Object> param = assemMapParam(request);	
			//1、平台系统先查找当前平台已经同步的物料列表
			List<ErpMaterialReDomain> materialList = this.erpMaterialServiceRepository.queryExistMaterialList(param);
			
			//2、从金蝶ERP中获取物料信息，List
			List<ErpMaterial> erpMatertialList = ErpOperatorUtils.queryErpMaterial();
			//3、从ERP返回的物料信息做先组装，与平台信息进行匹配
			if(null != erpMatertialList){
			    // The request map is passed to the converter too, so the lookup of existing
			    // materials and the new domains use the same parameters.
			    List<ErpMaterialDomain> convertMaterialList = ErpParamBuilderUtils.convertMaterialFromErp(erpMatertialList,param);
			    
			    // With no stored materials, the whole converted list is saved below without
			    // filtering.
			    if(null != materialList && materialList.size()>0){
			        //材料存在，已同步的列表
		    		List<String> materialCodeList = new ArrayList<String>();
					// The double cast through a raw List lets the loop read materialCode from the
					// stored records through ErpMaterialDomain's getter.
					for(ErpMaterialDomain existItem : (List<ErpMaterialDomain>) (List) materialList){
						// The codes are collected without duplicates; contains on an ArrayList is
						// a linear scan, so the cost grows with stored count times ERP count.
						if(!materialCodeList.contains(existItem.getMaterialCode())){
							materialCodeList.add(existItem.getMaterialCode());
						}
					}
					//从ERP获取的物料信息中找出没有同步的数据
					List<ErpMaterialDomain> materialNewAddList = new ArrayList<ErpMaterialDomain>();
					for(ErpMaterialDomain convertItem : convertMaterialList){
						// Filtering example: stored codes [A, B] and converted codes [A, C, D]
						// give a new list of [C, D]. A null code matches another stored null,
						// because ArrayList.contains accepts null.
						if(!materialCodeList.contains(convertItem.getMaterialCode())){
							materialNewAddList.add(convertItem);
						}
					}
					
					// When every ERP code is already stored, nothing is saved and the default bean
					// is returned.
					if(materialNewAddList.size()>0){
					    saveHtmlJsonReBean = this.erpMaterialServiceRepository.saveErpMaterialBatch(materialNewAddList);
					}
					
			    }else{
			        //平台物料信息为空， 无已经同步的物料信息
			        saveHtmlJsonReBean = this.erpMaterialServiceRepository.saveErpMaterialBatch(convertMaterialList);
			    }
			}else{
				//ERP没有获取到数据
				saveHtmlJsonReBean.setErrorCode(HtmlJsonReBean.ERRORCODE);
				// Only a null ERP result reaches this branch; an empty list takes the conversion
				// path and saves nothing or an empty batch.
				saveHtmlJsonReBean.setMsg("同步ERP物料没有获取到数据");
			}
			
		} catch (Exception exec) {
			this.logger.error("同步ERP物料数据发生错误:" + exec.getMessage());
			saveHtmlJsonReBean.setErrorCode(HtmlJsonReBean.ERRORCODE);
			// Unlike the inventory sync, the exception text is also put into the response message.
			saveHtmlJsonReBean.setMsg("同步ERP物料数据发生错误:"+exec.getMessage());
		}
		return saveHtmlJsonReBean;
	}	
	
	/**
	 * 增加erp物料管理配置器
	 * 
	 * @param erpMaterialDomain
	 * @return
	 */
	@RequestMapping(value = "saveErpMaterial.json", name = "增加erp物料管理配置器")
	@ResponseBody
	public HtmlJsonReBean saveErpMaterial(HttpServletRequest request, ErpMaterialDomain erpMaterialDomain) {
		if (null == erpMaterialDomain) {
			this.logger.error(CODE + ".saveErpMaterial", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The tenant code is read from the request and overwrites any value the client sent in the
		// domain.
		erpMaterialDomain.setTenantCode(getTenantCode(request));

		return erpMaterialServiceRepository.saveErpMaterial(erpMaterialDomain);
	}

	/**
	 * 获取erp物料管理配置器信息
	 * 
	 * @return
	 */
	@RequestMapping(value = "getErpMaterial.json", name = "获取erp物料管理配置器信息")
	@ResponseBody
	public ErpMaterialReDomain getErpMaterial(Integer erpMaterialId) {
		// A blank id gives a null body, not an error bean.
		if(StringUtils.isBlank(erpMaterialId)){
			this.logger.error(CODE + ".getErpMaterial", "param is null");
			return null;
		}
		return erpMaterialServiceRepository.getErpMaterial(erpMaterialId);
	}

	/**
	 * 更新erp物料管理配置器
	 * 
	 * @param erpMaterialDomain
	 * @return
	 */
	@RequestMapping(value = "updateErpMaterial.json", name = "更新erp物料管理配置器")
	@ResponseBody
	public HtmlJsonReBean updateErpMaterial(HttpServletRequest request, ErpMaterialDomain erpMaterialDomain) {
		if (null == erpMaterialDomain) {
			this.logger.error(CODE + ".updateErpMaterial", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// Updates are stamped with the request's tenant code, the same as saves.
		erpMaterialDomain.setTenantCode(getTenantCode(request));
		return erpMaterialServiceRepository.updateErpMaterial(erpMaterialDomain);
	}

	/**
	 * 删除erp物料管理配置器
	 * 
	 * @return
	 */
	@RequestMapping(value = "deleteErpMaterial.json", name = "删除erp物料管理配置器")
	@ResponseBody
	public HtmlJsonReBean deleteErpMaterial(Integer erpMaterialId) {
		// A blank id is reported as an ERRORCODE bean, and the delete is not attempted.
		if (StringUtils.isBlank(erpMaterialId)) {
			this.logger.error(CODE + ".deleteErpMaterial", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		return erpMaterialServiceRepository.deleteErpMaterial(erpMaterialId);
	}

	/**
	 * 查询erp物料管理配置器分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryErpMaterialPage.json", name = "查询erp物料管理配置器分页列表")
	@ResponseBody
	public SupQueryResult<ErpMaterialReDomain> queryErpMaterialPage(HttpServletRequest request) {
		// The order and fuzzy flags are forced to true whenever the parameter map exists.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return erpMaterialServiceRepository.queryErpMaterialPage(param);
	}

	/**
	 * 更新erp物料管理配置器状态
	 * 
	 * @return
	 */
	@RequestMapping(value = "updateErpMaterialState.json", name = "更新erp物料管理配置器状态")
	@ResponseBody
	public HtmlJsonReBean updateErpMaterialState(String erpMaterialId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(erpMaterialId)) {
			this.logger.error(CODE + ".updateErpMaterialState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		// The id must parse as an integer, or Integer.valueOf throws. This repository call takes
		// three arguments, with no trailing null.
		return erpMaterialServiceRepository.updateErpMaterialStatus(Integer.valueOf(erpMaterialId), dataState, oldDataState);
	}
}
