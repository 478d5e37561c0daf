/*
 * Spring MVC controller that serves JSON endpoints for franchise nodes under /web/fc/franchiNode,
 * passing each call on to FcFranchiNodeServiceRepository. Saving a node first finds the franchise
 * that owns it for the caller's tenant through FcFranchiServiceRepository, and creates that
 * franchise when the tenant has none yet. Save, update and the main page query set the tenant code
 * from the request. The wap and PC page queries and the lookups by id send no tenant code.
 */
package com.altelio.laser.controller.fc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcFranchiDomain;
import com.altelio.laser.controller.facade.fc.domain.FcFranchiNodeDomain;
import com.altelio.laser.controller.facade.fc.domain.FcFranchiNodeReDomain;
import com.altelio.laser.controller.facade.fc.domain.FcFranchiReDomain;
import com.altelio.laser.controller.facade.fc.repository.FcFranchiNodeServiceRepository;
import com.altelio.laser.controller.facade.fc.repository.FcFranchiServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/fc/franchiNode", name = "加盟节点服务")
public class FranchiNodeCon extends SpringmvcController{
	/**
	 * Used as the prefix of every log tag, followed by a dot and the method name.
	 */
	private static String CODE = "fc.franchiNode.con";

	@Autowired
	private FcFranchiNodeServiceRepository fcFranchiNodeServiceRepository;
	@Autowired
	private FcFranchiServiceRepository fcFranchiServiceRepository;
	
    @Override
    protected String getContext() {
        return "franchiNode";
    }
    
	@RequestMapping(value = "saveFranchiNode.json", name = "增加加盟节点服务")
    @ResponseBody
    public HtmlJsonReBean saveFranchiNode(HttpServletRequest request, FcFranchiNodeDomain fcFranchiNodeDomain) {
		if (null == fcFranchiNodeDomain) {
			logger.error(CODE + ".saveFranchiNode", "fcFranchiNodeDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "加盟步骤为空");
		}
		
		// The only filter is the tenant code, so this query returns the tenant's franchises. The
		// node is attached to one of them.
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<FcFranchiReDomain> fcFranchiReDomainList = fcFranchiServiceRepository.queryFranchiPage(map);
		List<FcFranchiReDomain> fcFranchiReDomainArr = new ArrayList<>();
		fcFranchiReDomainArr = fcFranchiReDomainList.getList();
		// When the tenant has no franchise, one is created with only the tenant code set. The code
		// of the new franchise is read from the dataObj of the returned bean as a string.
		if(null == fcFranchiReDomainArr || 0 == fcFranchiReDomainArr.size()){
			FcFranchiDomain fcFranchiDomain = new FcFranchiDomain();
			fcFranchiDomain.setTenantCode(getTenantCode(request));
			HtmlJsonReBean htmlJsonReBean= fcFranchiServiceRepository.saveFranchi(fcFranchiDomain);
			String franchiCode = htmlJsonReBean.getDataObj().toString();
			fcFranchiNodeDomain.setFranchiCode(franchiCode);
		}
		// Runs only when the list had entries, so exactly one of these two branches supplies the
		// franchise code. If the tenant has several franchises, the node goes to the first one the
		// page query returns.
		if(null != fcFranchiReDomainArr && 0 < fcFranchiReDomainArr.size()){
			fcFranchiNodeDomain.setFranchiCode(fcFranchiReDomainArr.get(0).getFranchiCode());
		}
		
		// Overwrites any tenant code posted by the client, so the node is stored under the
		// caller's tenant.
		fcFranchiNodeDomain.setTenantCode(getTenantCode(request));
		
		return fcFranchiNodeServiceRepository.saveFranchiNode(fcFranchiNodeDomain);
    }

	@RequestMapping(value = "getFranchiNode.json", name = "获取加盟节点服务信息")
    @ResponseBody
    public FcFranchiNodeReDomain getFranchiNode(Integer franchiNodeId) {
		// A blank id gives a null body rather than an error bean, unlike update and delete.
		if (StringUtils.isBlank(franchiNodeId)) {
			logger.error(CODE + ".getFranchiNode", "param is null");
			return null;
		}
		return fcFranchiNodeServiceRepository.getFranchiNode(franchiNodeId);
    }

	@RequestMapping(value = "updateFranchiNode.json", name = "更新加盟节点服务")
    @ResponseBody
    public HtmlJsonReBean updateFranchiNode(HttpServletRequest request, FcFranchiNodeDomain fcFranchiNodeDomain) {
		if (null == fcFranchiNodeDomain) {
			logger.error(CODE + ".updateFranchiNode", "fcFranchiNodeDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As in save, the tenant code from the request replaces any posted value before the
		// repository update.
		fcFranchiNodeDomain.setTenantCode(getTenantCode(request));
		return fcFranchiNodeServiceRepository.updateFranchiNode(fcFranchiNodeDomain);
    }

	@RequestMapping(value = "deleteFranchiNode.json", name = "删除加盟节点服务")
    @ResponseBody
    public HtmlJsonReBean deleteFranchiNode(Integer franchiNodeId) {
		if (StringUtils.isBlank(franchiNodeId)) {
			logger.error(CODE + ".deleteFranchiNode", "franchiNodeId is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return fcFranchiNodeServiceRepository.deleteFranchiNode(franchiNodeId);
    }
 
	@RequestMapping(value = "queryFranchiNodePage.json", name = "查询加盟节点服务分页列表")
	@ResponseBody
	public SupQueryResult<FcFranchiNodeReDomain> queryFranchiNodePage(HttpServletRequest request) { 
		// The flags below are added only when the request produced a map. They ask the repository
		// to sort by FRANCHI_NODE_SORT ascending and to use fuzzy matching.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("orderStr", "FRANCHI_NODE_SORT asc");
		}
		// Limits the page to the caller's tenant. The wap and PC variants leave this out.
		param.put("tenantCode", getTenantCode(request));
		return fcFranchiNodeServiceRepository.queryFranchiNodePage(param);
	}

	@RequestMapping(value = "updateFranchiNodeState.json", name = "更新加盟节点服务状态")
    @ResponseBody
    public HtmlJsonReBean updateFranchiNodeState(String franchiNodeId,Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(franchiNodeId)) {
			logger.error(CODE + ".updateFranchiNodeState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id arrives as a string and is parsed with Integer.valueOf, so a non-numeric value
		// throws NumberFormatException. The new and old states are passed on unchanged.
		return fcFranchiNodeServiceRepository.updateFranchiNodeState(Integer.valueOf(franchiNodeId), dataState, oldDataState);
    } 

	@RequestMapping(value = "queryFranchiNodePageTowap.json", name = "wap端查询加盟节点服务分页列表")
	@ResponseBody
	public SupQueryResult<FcFranchiNodeReDomain> queryFranchiNodePageTowap(HttpServletRequest request) { 
		// Same flags as the main page query, but with no sort string and no tenant code, so the
		// repository's own ordering and scope apply.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return fcFranchiNodeServiceRepository.queryFranchiNodePage(param);
	}

	@RequestMapping(value = "getFranchiNodeTowap.json", name = "wap端获取加盟节点服务信息")
    @ResponseBody
    public FcFranchiNodeReDomain getFranchiNodeTowap(Integer franchiNodeId) {
		// Same lookup as getFranchiNode, and it logs under the same getFranchiNode tag.
		if (StringUtils.isBlank(franchiNodeId)) {
			logger.error(CODE + ".getFranchiNode", "param is null");
			return null;
		}
		return fcFranchiNodeServiceRepository.getFranchiNode(franchiNodeId);
    }
   
	@RequestMapping(value = "queryFranchiNodePageToPC.json", name = "PC端查询加盟节点服务分页列表")
	@ResponseBody
	public SupQueryResult<FcFranchiNodeReDomain> queryFranchiNodePageToPC(HttpServletRequest request) { 
		// Builds the same parameters as the wap query, so the PC and wap lists differ only by
		// endpoint path.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return fcFranchiNodeServiceRepository.queryFranchiNodePage(param);
	}

	@RequestMapping(value = "getFranchiNodeToPC.json", name = "PC端获取加盟节点服务信息")
    @ResponseBody
    public FcFranchiNodeReDomain getFranchiNodeToPC(Integer franchiNodeId) {
		// Same lookup as getFranchiNode, with the same null result for a blank id.
		if (StringUtils.isBlank(franchiNodeId)) {
			logger.error(CODE + ".getFranchiNode", "param is null");
			return null;
		}
		return fcFranchiNodeServiceRepository.getFranchiNode(franchiNodeId);
    }
}
