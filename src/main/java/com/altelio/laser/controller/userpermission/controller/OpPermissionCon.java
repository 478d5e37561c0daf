/*
 * Serves JSON endpoints under /web/up/opPermission that create, read, update, delete, change the
 * state of and page through permission records via the injected OpPermissionServiceRepository. The
 * write paths (single save, update, batch save and the permission-assignment update) stamp each
 * bean with the application code from getProappCode(request) and set opPermissionState and
 * opPermissionType to 1 before delegating, so any values the client sent for those fields are
 * overwritten. The query paths build a parameter map from the request, switch on "order" and
 * "fuzzy", and every page query ends in queryUpOpPermissionList. Handlers that take an id reject
 * blank ids before converting them with Integer.valueOf.
 */
package com.altelio.laser.controller.userpermission.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.up.domain.UpOpPermissionDomainBean;
import com.altelio.laser.controller.facade.up.domain.UpOpPermissionReDomainBean;
import com.altelio.laser.controller.facade.up.repository.OpPermissionServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/up/opPermission",name = "产品权限管理")
public class OpPermissionCon extends SpringmvcController{
    /**
     * Logging prefix; each handler appends ".methodName" to it.
     */
    private static String CODE = "up.opPermission.con";

    @Autowired
    private OpPermissionServiceRepository opPermissionServiceRepository;

    @Override
    protected String getContext() {
        return "opPermission";
    }


    /**
     * 增加产品权限管理
     * @param request
     * @param upOpPermissionDomainBean
     * @return
     */
    @RequestMapping(value = "saveOpPermission.json",name = "增加产品权限管理")
    @ResponseBody
    public HtmlJsonReBean saveOpPermission(HttpServletRequest request,UpOpPermissionDomainBean upOpPermissionDomainBean) {
        if (null == upOpPermissionDomainBean) {
            logger.error(CODE+".saveOpPermission", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // These three assignments run after the null check and overwrite whatever the request
        // bound, so a saved record carries the caller's application code with state 1 and type 1.
        upOpPermissionDomainBean.setAppmanageIcode(getProappCode(request));
        upOpPermissionDomainBean.setOpPermissionState(1);
        upOpPermissionDomainBean.setOpPermissionType(1);
        return opPermissionServiceRepository.saveOpPermission(upOpPermissionDomainBean);
    }

    /**
     * 获取产品权限管理信息
     * @param opPermissionId
     * @return
     */
    @RequestMapping(value = "getOpPermission.json",name = "获取产品权限管理信息")
    @ResponseBody
    public UpOpPermissionReDomainBean getOpPermission(String opPermissionId) {
        // A blank id returns a null body rather than an error bean.
        if (StringUtils.isBlank(opPermissionId)) {
            logger.error(CODE+".getOpPermission", "param is null");
        return null;
    }
        // A non-numeric id makes Integer.valueOf throw NumberFormatException before the repository
        // is reached.
        return opPermissionServiceRepository.getOpPermission(Integer.valueOf(opPermissionId));
    }
    
    /**
     * 更新产品权限管理
     * @param request
     * @param upOpPermissionDomainBean
     * @return
     */
	@RequestMapping(value = "updateOpPermission.json",name = "更新产品权限管理")
	@ResponseBody
    public HtmlJsonReBean updateOpPermission(HttpServletRequest request,UpOpPermissionDomainBean upOpPermissionDomainBean) {
        if (null == upOpPermissionDomainBean) {
            logger.error(CODE+".updateOpPermission", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Applies the same stamping as saveOpPermission, so an update cannot move the application
        // code, state or type away from the request's code and 1.
        upOpPermissionDomainBean.setAppmanageIcode(getProappCode(request));
        upOpPermissionDomainBean.setOpPermissionState(1);
        upOpPermissionDomainBean.setOpPermissionType(1);
        return opPermissionServiceRepository.updateOpPermission(upOpPermissionDomainBean);
    }
    
    @RequestMapping(value = "deleteOpPermission.json",name = "删除产品权限管理")
    @ResponseBody
    public HtmlJsonReBean deleteOpPermission(String opPermissionId){
		if (StringUtils.isBlank(opPermissionId)) {
			logger.error(CODE+".deleteOpPermission", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return opPermissionServiceRepository.deleteOpPermission(Integer.valueOf(opPermissionId));
	}
    
	/**
	  * 查询产品权限管理分页列表
	 * @param request
	 * @return
	 */
    @RequestMapping(value = "queryOpPermissionPage.json",name = "查询产品权限管理分页列表")
    @ResponseBody
    public SupQueryResult<UpOpPermissionReDomainBean> queryOpPermissionPage(HttpServletRequest request){

        // Builds the map from the raw request parameters and adds the order and fuzzy flags; a
        // null map skips the flags and is passed on as null.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return opPermissionServiceRepository.queryUpOpPermissionList(param);
    }
    /***
     * 平台查询用户产品权限管理分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOpPermissionPageByRoleCode.json",name = "平台查询用户产品权限管理分页列表")
    @ResponseBody
    public SupQueryResult<UpOpPermissionReDomainBean> queryOpPermissionPageByRoleCode(HttpServletRequest request, String opPermissionCode){
        // Works like queryOpPermissionPage, except that the bound opPermissionCode argument is put
        // into the map. It replaces any request parameter of that name and is put even when it is
        // null.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("opPermissionCode", opPermissionCode);
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return opPermissionServiceRepository.queryUpOpPermissionList(param);
    }

    /**
     * 更新产品权限管理状态
     * @param opPermissionId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateOpPermissionState.json",name = "更新产品权限管理状态")
    @ResponseBody
	public HtmlJsonReBean updateOpPermissionState(String opPermissionId, Integer dataState, Integer oldDataState) {
		// Only the id is validated; dataState and oldDataState go to the repository unchecked and
		// may be null.
		if (StringUtils.isBlank(opPermissionId)) {
			logger.error(CODE+".updateOpPermissionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return opPermissionServiceRepository.updateOpPermissionState(Integer.valueOf(opPermissionId), dataState, oldDataState);
	}

	/***
     * 根据租户查询产品权限管理分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOpPermissionByTenantCode.json",name = "根据产品权限管理分页列表")
    @ResponseBody
    public SupQueryResult<UpOpPermissionReDomainBean> queryOpPermissionByTenantCode(HttpServletRequest request){

        // Builds the map with the inherited assemMapParam instead of HtmlUtil.tranMap, then
        // applies the same order and fuzzy flags and the same repository query as the other page
        // handlers.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return opPermissionServiceRepository.queryUpOpPermissionList(param);
    }

    /***
     * 批量增加产品权限管理
     * @param request
     * @return
     */
    @RequestMapping(value = "saveOpPermissionBatch.json",name = "批量增加产品权限管理")
    @ResponseBody
    public HtmlJsonReBean saveOpPermissionBatch(HttpServletRequest request,String paramStr) {
        // Parses paramStr as a JSON array of UpOpPermissionDomainBean. A null parse result is
        // rejected, but an empty list passes the check and reaches the repository with nothing
        // stamped.
        List<UpOpPermissionDomainBean> list = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, UpOpPermissionDomainBean.class);
        if (null == list) {
            logger.error(CODE+".saveOpPermissionBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Each element gets type 1, state 1 and the application code; getProappCode(request) is
        // called once per element.
        for (UpOpPermissionDomainBean upOpPermissionDomainBean:list){
            upOpPermissionDomainBean.setOpPermissionType(1);
            upOpPermissionDomainBean.setOpPermissionState(1);
            upOpPermissionDomainBean.setAppmanageIcode(getProappCode(request));
        }
        return opPermissionServiceRepository.saveOpPermission(list);
    }

    /***
     * 更新权限分配
     * @param request
     * @return
     */
    @RequestMapping(value = "updateUserPermission.json",name = "更新权限分配")
    @ResponseBody
    public HtmlJsonReBean updateUserPermission(HttpServletRequest request,String paramStr) {
        // Uses the same parsing and null check as saveOpPermissionBatch, but the stamped list goes
        // to updateUserPermission instead of saveOpPermission.
        List<UpOpPermissionDomainBean> list = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, UpOpPermissionDomainBean.class);
        if (null == list) {
            logger.error(CODE+".updateUserPermission", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (UpOpPermissionDomainBean upOpPermissionDomainBean:list){
            upOpPermissionDomainBean.setOpPermissionType(1);
            upOpPermissionDomainBean.setOpPermissionState(1);
            upOpPermissionDomainBean.setAppmanageIcode(getProappCode(request));
        }
        return opPermissionServiceRepository.updateUserPermission(list);
    }
}
