/*
 * Exposes JSON endpoints under /web/cms/doclistBusiness that create, fetch, update, delete, list
 * and change the state of document records by delegating to CmsDoclistServiceRepository.
 * CmsTginfoMenuServiceRepository is used in two places. saveDoclist uses it to reject a menu code
 * with no match for the caller's tenant, and queryDoclistPage uses it to copy each row's menu name
 * into the returned page. Save and update put the tenant code from the request onto the bean
 * before delegating. The state value 2 is shared by updateReleaseDoclist, disableDoclistState and
 * queryDoclistPageByTginfoMenuCode.
 */
package com.altelio.laser.controller.cms.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsDoclistDomainBean;
import com.altelio.laser.controller.facade.cms.domain.CmsDoclistReDomainBean;
import com.altelio.laser.controller.facade.cms.domain.CmsTginfoMenuReDomain;
import com.altelio.laser.controller.facade.cms.repository.CmsDoclistServiceRepository;
import com.altelio.laser.controller.facade.cms.repository.CmsTginfoMenuServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 文档服务:对外服务类
 *
 */
@Controller
@RequestMapping(value = "/web/cms/doclistBusiness", name = "文档服务")
public class DoclistBusCon extends SpringmvcController {

    /**
     * Prefix for the label passed to logger.error in each guard below; each method appends its own
     * suffix.
     */
    private static String CODE = "cms.doclist.con";

    @Autowired
    private CmsDoclistServiceRepository cmsDoclistServiceRepository;

    @Autowired
    private CmsTginfoMenuServiceRepository cmsTginfoMenuServiceRepository;

    @Override
    protected String getContext() {
        return "doclist";
    }

    @RequestMapping(value = "saveDoclist.json", name = "增加文档服务")
    @ResponseBody
    public HtmlJsonReBean saveDoclist(HttpServletRequest request, CmsDoclistDomainBean cmsDoclistDomainBean) {
        // A null bean gets an error bean with the message "null" and never reaches the repository.
        if (null == cmsDoclistDomainBean) {
            logger.error(CODE + ".saveDoclist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The menu check runs only when a menu code is supplied; an empty code skips it. The
        // lookup is scoped by tenant, so a code that exists only under another tenant is rejected.
        if(!StringUtils.isEmpty(cmsDoclistDomainBean.getTginfoMenuCode())){
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("menuOpcode", cmsDoclistDomainBean.getTginfoMenuCode());
            param.put("tenantCode", getTenantCode(request));
            SupQueryResult<CmsTginfoMenuReDomain> result = cmsTginfoMenuServiceRepository.queryTginfoMenuPage(param);
            // A null or empty result list stops the save with the menu-not-found error, so
            // saveDoclist is not called for an unmatched menu code.
            if (null == result.getList() || result.getList().size() == 0) {
                logger.error(CODE + ".saveAdvertise", "栏目不存在！");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "栏目不存在！");
            }
        }
        // Set after validation and unconditionally, so it replaces any tenant code bound from the
        // request parameters.
        cmsDoclistDomainBean.setTenantCode(getTenantCode(request));
        return cmsDoclistServiceRepository.saveDoclist(cmsDoclistDomainBean);
    }

    @RequestMapping(value = "getDoclist.json", name = "获取文档服务信息")
    @ResponseBody
    public CmsDoclistReDomainBean getDoclist(Integer doclistId) {
        // A missing id returns null rather than an HtmlJsonReBean, unlike the other guards in this
        // class.
        if (StringUtils.isBlank(doclistId)) {
            logger.error(CODE + ".getDoclist", "param is null");
            return null;
        }
        return cmsDoclistServiceRepository.getDoclist(doclistId);
    }

    @RequestMapping(value = "updateDoclist.json", name = "更新文档服务")
    @ResponseBody
    public HtmlJsonReBean updateDoclist(HttpServletRequest request, CmsDoclistDomainBean cmsDoclistDomainBean) {
        if (null == cmsDoclistDomainBean) {
            logger.error(CODE + ".updateDoclist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike saveDoclist, no menu lookup is made here, so an update's menu code reaches the
        // repository unchecked.
        cmsDoclistDomainBean.setTenantCode(getTenantCode(request));
        return cmsDoclistServiceRepository.updateDoclist(cmsDoclistDomainBean);
    }

    @RequestMapping(value = "deleteDoclist.json", name = "删除文档服务")
    @ResponseBody
    public HtmlJsonReBean deleteDoclist(Integer doclistId) {
        if (StringUtils.isBlank(doclistId)) {
            logger.error(CODE + ".deleteDoclist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return cmsDoclistServiceRepository.deleteDoclist(doclistId);
    }

    @RequestMapping(value = "queryDoclistPage.json", name = "查询文档服务分页列表")
    @ResponseBody
    public SupQueryResult<CmsDoclistReDomainBean> queryDoclistPage(HttpServletRequest request) {
        // When assemMapParam returns a map, sorting by DOCLIST_ORDER ascending, ordering and fuzzy
        // matching are added. A null map goes to the repository without them.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("orderStr", "DOCLIST_ORDER ASC");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<CmsDoclistReDomainBean> result = cmsDoclistServiceRepository.queryDoclistPage(param);
        // Enrichment makes one menu query per row. A page of 10 documents therefore costs 11
        // repository calls: the page query plus 10 lookups.
        if (null != result.getList() && result.getList().size() > 0) {
            String tenantCode = getTenantCode(request);
            for (CmsDoclistReDomainBean cmsDoclistReDomainBean : result.getList()) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("tenantCode", tenantCode);
                map.put("menuOpcode", cmsDoclistReDomainBean.getTginfoMenuCode());
                List<CmsTginfoMenuReDomain> menuList =  cmsTginfoMenuServiceRepository.queryTginfoMenuPage(map).getList();
                // Starts as an empty bean, so a row with no matching menu is checked against it
                // and is left unnamed if that bean's name is null. When several menus match, only
                // the first one's name is copied.
                CmsTginfoMenuReDomain menu = new CmsTginfoMenuReDomain();
                if(menuList.size()>0){
                     menu = menuList.get(0);
                }
                if(null != menu && null != menu.getTginfoMenuName()){
                    cmsDoclistReDomainBean.setTginfoMenuName(menu.getTginfoMenuName());
                }
            }
        }
        return result;
    }

    @RequestMapping(value = "updateDoclistState.json", name = "更新文档服务状态")
    @ResponseBody
    public HtmlJsonReBean updateDoclistState(String doclistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(doclistId)) {
            logger.error(CODE + ".updateDoclistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only blankness is checked. A non-numeric id passes the check and makes Integer.valueOf
        // throw NumberFormatException. The new and old states are passed on as given.
        return cmsDoclistServiceRepository.updateDoclistState(Integer.valueOf(doclistId), dataState, oldDataState);
    }

    @RequestMapping(value = "updateReleaseDoclist.json", name = "发布文档服务")
    @ResponseBody
    public HtmlJsonReBean updateReleaseDoclist(HttpServletRequest request, String doclistId) {
        if (StringUtils.isBlank(doclistId)) {
            logger.error(CODE + ".updateDoclistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The releasing user's code comes from the request's user info. It is passed with state 2,
        // the value queryDoclistPageByTginfoMenuCode filters on.
        String userCode = getUserInfo(request).getUserCode();
        return cmsDoclistServiceRepository.updateReleaseDoclist(Integer.valueOf(doclistId), userCode, 2);
    }


    @RequestMapping(value = "disableDoclistState.json", name = "停用文档服务状态")
    @ResponseBody
    public HtmlJsonReBean disableDoclistState(String doclistId) {
        if (StringUtils.isBlank(doclistId)) {
            logger.error(CODE + ".disableTginfoState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes 0 as the new state and 2 as the old state, in the argument order of
        // updateDoclistState(doclistId, dataState, oldDataState).
        return cmsDoclistServiceRepository.updateDoclistState(Integer.valueOf(doclistId), 0, 2);
    }

    @RequestMapping(value = "queryDoclistPageByTginfoMenuCode.json", name = "根据menuCode查询所有已发布的文章")
    @ResponseBody
    public SupQueryResult<CmsDoclistReDomainBean> queryDoclistPageByTginfoMenuCode(HttpServletRequest request) {
        // Restricts the page to state 2, the value updateReleaseDoclist passes. Unlike
        // queryDoclistPage, rows come back without menu names, and any menu filter comes only from
        // the request map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("dataState", 2);
        }
        return cmsDoclistServiceRepository.queryDoclistPage(param);
    }

}
