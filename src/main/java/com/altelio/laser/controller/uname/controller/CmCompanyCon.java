/*
 * Exposes JSON endpoints under /web/uname/cmCompany that check their request parameters and pass
 * save, fetch, update, delete, paged-query and state-change calls to an injected
 * CmCompanyServiceRepository, returning its result unchanged. Save and update first stamp the
 * tenant code taken from the request onto the domain object. The paged query builds a parameter
 * map from the request and turns on ordering and fuzzy matching. A failed check logs under the
 * CODE prefix and returns an error bean, or null for the fetch, without calling the repository.
 */
package com.altelio.laser.controller.uname.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.uname.domain.CmCompanyDomain;
import com.altelio.laser.controller.facade.uname.domain.CmCompanyReDomain;
import com.altelio.laser.controller.facade.uname.repository.CmCompanyServiceRepository;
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
 * CmCompanyCon:公司cache
 */
@Controller
@RequestMapping(value = "/web/uname/cmCompany", name = "公司Cache")
public class CmCompanyCon extends SpringmvcController {
    /**
     * Log key prefix; each handler appends its own name, giving keys such as
     * "uname.cmCompany.con.saveCmCompany".
     */
    private static String CODE = "uname.cmCompany.con";

    @Autowired
    private CmCompanyServiceRepository cmCompanyServiceRepository;

    @Override
    protected String getContext() {
        // Context name that this controller reports to the SpringmvcController base class.
        return "cmCompany";
    }

    /**
     * saveCmCompany:增加公司cache
     * 
     * @param request
     * @param cmCompanyDomain
     * @return
     */

    @RequestMapping(value = "saveCmCompany.json", name = "增加公司Cache")
    @ResponseBody
    public HtmlJsonReBean saveCmCompany(HttpServletRequest request, CmCompanyDomain cmCompanyDomain) {
        // A null domain object is answered with an ERRORCODE bean carrying the message "null".
        if (null == cmCompanyDomain) {
            this.logger.error(CODE + ".saveCmCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is set from the request just before the save, so the stored record takes
        // the tenant resolved for this request rather than whatever the bound object held.
        cmCompanyDomain.setTenantCode(getTenantCode(request));
        return cmCompanyServiceRepository.saveCmCompany(cmCompanyDomain);
    }

    /**
     * getCmCompany:获取公司cache信息
     * 
     * @param saveCmCompanyBatch
     * @return
     */
    @RequestMapping(value = "getCmCompany.json", name = "获取公司Cache信息")
    @ResponseBody
    public CmCompanyReDomain getCmCompany(Integer saveCmCompanyBatch) {
        // The Integer id is checked with the tool library's isBlank; a blank id returns null
        // rather than an error bean, unlike the other handlers.
        if (StringUtils.isBlank(saveCmCompanyBatch)) {
            this.logger.error(CODE + ".getCmCompany", "param is null");
            return null;
        }
        return cmCompanyServiceRepository.getCmCompany(saveCmCompanyBatch);
    }

    /**
     * updateCmCompany:更新公司cache
     * 
     * @param request
     * @param cmCompanyDomain
     * @return
     */
    @RequestMapping(value = "updateCmCompany.json", name = "更新公司Cache")
    @ResponseBody
    public HtmlJsonReBean updateCmCompany(HttpServletRequest request, CmCompanyDomain cmCompanyDomain) {
        if (null == cmCompanyDomain) {
            this.logger.error(CODE + ".updateCmCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant code is set from the request before the update is passed on.
        cmCompanyDomain.setTenantCode(getTenantCode(request));
        return cmCompanyServiceRepository.updateCmCompany(cmCompanyDomain);
    }

    /**
     * deleteCmCompany:删除公司cache
     * 
     * @param saveCmCompanyBatch
     * @return
     */
    @RequestMapping(value = "deleteCmCompany.json", name = "删除公司Cache")
    @ResponseBody
    public HtmlJsonReBean deleteCmCompany(Integer saveCmCompanyBatch) {
        // A blank id returns an ERRORCODE bean, and nothing is deleted.
        if (StringUtils.isBlank(saveCmCompanyBatch)) {
            this.logger.error(CODE + ".deleteCmCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return cmCompanyServiceRepository.deleteCmCompany(saveCmCompanyBatch);
    }

    /**
     * queryCmCompanyPage:查询公司cache分页列表
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCmCompanyPage.json", name = "查询公司Cache分页列表")
    @ResponseBody
    public SupQueryResult<CmCompanyReDomain> queryCmCompanyPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // If assemMapParam yields null, no flags are added and the null map is still passed to the
        // repository.
        if (null != param) {
            // Both flags are set to true on every page query, so callers cannot switch ordering or
            // fuzzy matching off.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return cmCompanyServiceRepository.queryCmCompanyPage(param);
    }

    /**
     * updateCmCompanyState:更新公司Cache状态
     * 
     * @param saveCmCompanyBatch
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateCmCompanyState.json", name = "更新公司Cache状态")
    @ResponseBody
    public HtmlJsonReBean updateCmCompanyState(String saveCmCompanyBatch, Integer dataState, Integer oldDataState) {
        // The id arrives as text and is only checked for blank here, so non-numeric text such as
        // "abc" passes this check.
        if (StringUtils.isBlank(saveCmCompanyBatch)) {
            this.logger.error(CODE + ".updateCmCompanyState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for non-numeric text; the fourth repository
        // argument is always passed as null.
        return cmCompanyServiceRepository.updateCmCompanyState(Integer.valueOf(saveCmCompanyBatch), dataState, oldDataState, null);
    }

}
