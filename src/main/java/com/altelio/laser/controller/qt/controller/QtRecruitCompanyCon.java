/*
 * Serves the recruiting-company JSON endpoints under /web/qt/recruitCompany, checking each
 * request's input and handing the work to QtRecruitCompanyServiceRepository. Create, update and
 * state change return an HtmlJsonReBean, read returns the domain object, and the page query
 * returns a SupQueryResult. On create, the tenant code from the request and a fresh snowflake code
 * plus the session user's code and name are written onto the bound object before it is saved. A
 * missing object or id is logged under CODE and answered with an ERRORCODE bean, or with null for
 * the single-record read.
 */
package com.altelio.laser.controller.qt.controller;

import cn.hutool.core.util.IdUtil;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtRecruitCompanyDomain;
import com.altelio.laser.controller.facade.qt.domain.QtRecruitCompanyReDomain;
import com.altelio.laser.controller.facade.qt.repository.QtRecruitCompanyServiceRepository;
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
 * 招聘公司服务
 */
@Controller
@RequestMapping(value="/web/qt/recruitCompany",name="招聘公司服务")
public class QtRecruitCompanyCon extends SpringmvcController {
    /**
     * Prefix joined with the method name to form the key of every error log line in this
     * controller.
     */
    private static String CODE = "qt.recruitCompany.con";

    /**
     * Injected by Spring; every endpoint below delegates its data work to this repository.
     */
    @Autowired
    private QtRecruitCompanyServiceRepository qtRecruitCompanyServiceRepository;
    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "recruitCompany";
    }

    /**
    * 增加招聘公司服务
    *
    */
    @RequestMapping(value="saveRecruitCompany.json", name="增加招聘公司服务")
    @ResponseBody

    public HtmlJsonReBean saveRecruitCompany(HttpServletRequest request, QtRecruitCompanyDomain qtRecruitCompanyDomain) {
        // A missing bound object is answered with an ERRORCODE bean whose message is "null"
        // instead of reaching the repository.
        if (null == qtRecruitCompanyDomain) {
            this.logger.error(CODE + ".saveRecruitCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, overwriting any value the client posted.
        qtRecruitCompanyDomain.setTenantCode(getTenantCode(request));
        // Overwrites recruitCompanyCode, userCode and userName, so client-sent values for those
        // fields are never stored on create.
        makeParam(request,qtRecruitCompanyDomain);
        return qtRecruitCompanyServiceRepository.saverecruitCompany(qtRecruitCompanyDomain);
    }

    /**
     * If getUserSession returns null, the user-field calls below throw NullPointerException.
     */
    private void makeParam(HttpServletRequest request,QtRecruitCompanyDomain qtRecruitCompanyDomain){
        UserSession userSession=getUserSession(request);
        // A new code is generated on every save, so each saved company gets its own code.
        qtRecruitCompanyDomain.setRecruitCompanyCode(getSnowflakeId());
        qtRecruitCompanyDomain.setUserCode(userSession.getUserCode());
        qtRecruitCompanyDomain.setUserName(userSession.getUserName());
    }

    /**
     * Hutool's getSnowflake(1, 1) uses worker id 1 and datacenter id 1; the 64-bit id is returned
     * as its decimal string.
     */
    public synchronized String getSnowflakeId() {
    	return String.valueOf(IdUtil.getSnowflake(1, 1).nextId());
    }

    /**
    * 获取招聘公司服务信息
    *
    */
    @RequestMapping(value="getRecruitCompany.json", name="获取招聘公司服务信息")
    @ResponseBody

    public QtRecruitCompanyReDomain getRecruitCompany(Integer recruitCompanyId) {
        // Unlike the other endpoints, a missing id yields a null response body rather than an
        // error bean.
        if (StringUtils.isBlank(recruitCompanyId)) {
            this.logger.error(CODE + ".getRecruitCompany", "param is null");
            return null;
        }
        return qtRecruitCompanyServiceRepository.getrecruitCompany(recruitCompanyId);
    }

    /**
    * 更新招聘公司服务
    *
    */
    @RequestMapping(value="updateRecruitCompany.json", name="更新招聘公司服务")
    @ResponseBody

    public HtmlJsonReBean updateRecruitCompany(HttpServletRequest request, QtRecruitCompanyDomain qtRecruitCompanyDomain) {
        if (null == qtRecruitCompanyDomain) {
            this.logger.error(CODE + ".updateRecruitCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // makeParam is not called here, so the code and user fields keep whatever the client sent.
        qtRecruitCompanyDomain.setTenantCode(getTenantCode(request));
        return qtRecruitCompanyServiceRepository.updaterecruitCompany(qtRecruitCompanyDomain);
    }

    /**
    * 删除招聘公司服务
    *
    */
    @RequestMapping(value="deleteRecruitCompany.json", name="删除招聘公司服务")
    @ResponseBody

    public HtmlJsonReBean deleteRecruitCompany(Integer recruitCompanyId) {
        if (StringUtils.isBlank(recruitCompanyId)) {
            this.logger.error(CODE + ".deleteRecruitCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return qtRecruitCompanyServiceRepository.deleterecruitCompany(recruitCompanyId);
    }

    /**
    * 查询招聘公司服务分页列表
    *
    */
    @RequestMapping(value="queryRecruitCompanyPage.json", name="查询招聘公司服务分页列表")
    @ResponseBody

    public SupQueryResult<QtRecruitCompanyReDomain> queryRecruitCompanyPage(HttpServletRequest request) {
    	// The order and fuzzy flags are added only when a map was built; a null map goes to the
    	// repository unchanged.
    	Map<String, Object> param=assemMapParam(request);
    	if (null!=param){
		param.put("order", true);
		param.put("fuzzy", true);
	}
        return qtRecruitCompanyServiceRepository.queryrecruitCompanyPage(param);
    }

    /**
    * 更新招聘公司服务状态
    *
    */
    @RequestMapping(value="updateRecruitCompanyState.json", name="更新招聘公司服务状态")
    @ResponseBody

    public HtmlJsonReBean updateRecruitCompanyState(String recruitCompanyId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String here, unlike getRecruitCompany and deleteRecruitCompany,
        // which bind an Integer.
        if (StringUtils.isBlank(recruitCompanyId)) {
            this.logger.error(CODE + ".updateRecruitCompanyState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id; the trailing null is
        // passed as the repository's fourth argument.
        return qtRecruitCompanyServiceRepository.updaterecruitCompanyState(Integer.valueOf(recruitCompanyId), dataState, oldDataState, null);
    }
}
