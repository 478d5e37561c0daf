/*
 * Serves the recruiting-post JSON endpoints under /web/qt/recruit and hands the work to
 * QtRecruitServiceRepository. The controller also reads the position-type setting for the caller's
 * tenant from the SupDisUtil cache map and lists posting cities. On create, makeParam fills the
 * member, channel, tenant and app codes from the session and request. On update, a record whose
 * dataState is -1 is then moved to state 0. The paged query with a jobTitle keyword runs three
 * searches that treat the keyword as job title, job label and company code. It collects the
 * recruit codes those searches return and runs one final query on that code list.
 */
package com.altelio.laser.controller.qt.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtRecruitDomain;
import com.altelio.laser.controller.facade.qt.domain.QtRecruitReDomain;
import com.altelio.laser.controller.facade.qt.repository.QtRecruitServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 招聘报表服务
 */
@Controller
@RequestMapping(value="/web/qt/recruit",name="招聘报表服务")
public class QtRecruitCon extends SpringmvcController {
    /**
     * Prefix joined with the method name to form the key of each log line written by this
     * controller.
     */
    private static String CODE = "qt.recruit.con";

    /**
     * Injected by Spring; all record operations below go through this repository.
     */
    @Autowired
    private QtRecruitServiceRepository qtRecruitServiceRepository;
    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "recruit";
    }

    /**
     * 查询职位类型
     *
     */
    @RequestMapping(value = "queryPositionTypeList.json", name = "查询职位类型")
    @ResponseBody
    public String queryPositionTypeList(HttpServletRequest request) {
        //取出键值对，为接口提供关键词
       return getDdFlag(getTenantCode(request),"PositionJson","PositionJson");
    }

    /**
     * Builds the field key tenant-type-code and reads it from the "DdFalgSetting-key" map; for
     * example tenant T01 gives "T01-PositionJson-PositionJson".
     */
    protected String getDdFlag(String tenantCode,String flagSettingType,String flagSettingCode){
        // Strips surrounding quotes: "\"T01\"" has its first quote at 0 and its last at 4, so
        // substring(1, 4) gives T01. A lone quote at index 0 is left as is. A null tenantCode
        // throws NullPointerException here, before the blank check.
        if (tenantCode.lastIndexOf("\"")>0){
            tenantCode=tenantCode.substring(tenantCode.indexOf("\"")+1,tenantCode.lastIndexOf("\""));
        }
        // Any blank part makes the lookup return null without touching the cache.
        if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
            return null;
        }
        String field=tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        return  SupDisUtil.getMap("DdFalgSetting-key",field);
    }

    /**
     * 查询发布招聘城市
     *
     */
    @RequestMapping(value="getQtRecruitCityList.json", name="查询发布招聘城市")
    @ResponseBody
    public HtmlJsonReBean getQtRecruitCityList(HttpServletRequest request,String CityType) {
        // When CityType is blank the map stays null, and the repository receives null instead of
        // an empty filter.
        Map<String, Object> paramMap = null;
        if (StringUtils.isNotBlank(CityType)) {
            paramMap = new HashMap<>();
            paramMap.put("CityType", CityType);
        }
        Map<String, Object> qtRecruitCityList = qtRecruitServiceRepository.getQtRecruitCityList(paramMap);
        // Only the "citys" entry of the returned map is sent back, so the repository must return a
        // non-null map.
        return new HtmlJsonReBean(qtRecruitCityList.get("citys"));
    }

    /**
     * 增加招聘报表服务
     *
     */
    @RequestMapping(value="saveRecruit.json", name="增加招聘报表服务")
    @ResponseBody

    public HtmlJsonReBean saveRecruit(HttpServletRequest request, QtRecruitDomain qtRecruitDomain) {
        if (null == qtRecruitDomain) {
            this.logger.error(CODE + ".saveRecruit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from the request, and makeParam then fills the member and channel
        // fields from the session.
        qtRecruitDomain.setTenantCode(getTenantCode(request));
        makeParam(request,qtRecruitDomain);
        return qtRecruitServiceRepository.saverecruit(qtRecruitDomain);
    }

    private void makeParam(HttpServletRequest request,QtRecruitDomain qtRecruitDomain){
        UserSession userSession=getUserSession(request);
        // memberBcode and memberCode both take the session's userPcode, and tginfoCode repeats the
        // tenant code.
        qtRecruitDomain.setMemberBcode(userSession.getUserPcode());
        qtRecruitDomain.setMemberBname(userSession.getUserName());
        qtRecruitDomain.setChannelCode(getChannelCodeByUser(request));
        qtRecruitDomain.setTginfoCode(getTenantCode(request));
        // getChannelCodeByUser is called a second time here to look up the channel name for the
        // same code.
        qtRecruitDomain.setChannelName(getChannelName(getChannelCodeByUser(request), request));
        qtRecruitDomain.setProappCode(getProappCode(request));
        qtRecruitDomain.setMemberCode(userSession.getUserPcode());
    }

    /**
    * 获取招聘报表服务信息
    *
    */
    @RequestMapping(value="getRecruit.json", name="获取招聘报表服务信息")
    @ResponseBody

    public QtRecruitReDomain getRecruit(Integer recruitId) {
        // A missing id yields a null response body, not an error bean.
        if (StringUtils.isBlank(recruitId)) {
            this.logger.error(CODE + ".getRecruit", "param is null");
            return null;
        }
        return qtRecruitServiceRepository.getrecruit(recruitId);
    }

    /**
    * 更新招聘报表服务
    *
    */
    @RequestMapping(value="updateRecruit.json", name="更新招聘报表服务")
    @ResponseBody

    public HtmlJsonReBean updateRecruit(HttpServletRequest request, QtRecruitDomain qtRecruitDomain) {
        if (null == qtRecruitDomain) {
            this.logger.error(CODE + ".updateRecruit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        qtRecruitDomain.setTenantCode(getTenantCode(request));
        // The bound object must carry recruitId, because the follow-up read and state change use
        // it.
        HtmlJsonReBean htmlJsonReBean = qtRecruitServiceRepository.updaterecruit(qtRecruitDomain);
        if(htmlJsonReBean.isSuccess()){
            // The record is read again only after a successful update, so its stored dataState can
            // be checked.
            QtRecruitReDomain getrecruit = qtRecruitServiceRepository.getrecruit(qtRecruitDomain.getRecruitId());
            // A record in state -1 is moved to 0 after an edit, and the state-change result
            // replaces the update result in the response.
            if(getrecruit.getDataState()==-1)
                return qtRecruitServiceRepository.updaterecruitState(qtRecruitDomain.getRecruitId(),0,-1,null);
        }
        return htmlJsonReBean;
    }

    /**
    * 删除招聘报表服务
    *
    */
    @RequestMapping(value="deleteRecruit.json", name="删除招聘报表服务")
    @ResponseBody

    public HtmlJsonReBean deleteRecruit(Integer recruitId) {
        // A missing id is logged and answered with an ERRORCODE bean.
        if (StringUtils.isBlank(recruitId)) {
            this.logger.error(CODE + ".deleteRecruit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return qtRecruitServiceRepository.deleterecruit(recruitId);
    }

    /**
    * 查询招聘报表服务分页列表
    *
    */
    @RequestMapping(value="queryRecruitPage.json", name="查询招聘报表服务分页列表")
    @ResponseBody

    public SupQueryResult<QtRecruitReDomain> queryRecruitPage(HttpServletRequest request) {
        Map<String, Object> param=assemMapParam(request);
        // The order and fuzzy flags apply to every query pass below.
        if (null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Collects comma-terminated recruit codes from all three passes. A code found by more than
        // one pass is appended again, e.g. "A,B,A,".
        StringBuffer recruitCodes=new StringBuffer();
        SupQueryResult<QtRecruitReDomain> queryResult=null;
        // The multi-pass search runs only when a non-blank jobTitle is supplied; otherwise a
        // single query is made.
        if (null!=param.get("jobTitle")&&StringUtils.isNotBlank(param.get("jobTitle").toString())){
            queryResult= qtRecruitServiceRepository.queryrecruitPage(param);
            if (queryResult!=null && ListUtil.isNotEmpty(queryResult.getList())) {
                for (QtRecruitReDomain qtRecruitReDomain : queryResult.getList()) {
                    if (StringUtils.isNotBlank(qtRecruitReDomain.getRecruitCode())) {
                        recruitCodes.append(qtRecruitReDomain.getRecruitCode()).append(",");
                    }
                }
            }
            logger.error(CODE+".queryRecruitPage.jobTitle.size",queryResult.getList().size());
            // jobTitle is removed so later passes do not filter on it; its value is reused first
            // as jobLabel, then as companyCode.
            String jobTitle = param.remove("jobTitle").toString();
            param.put("jobLabel",jobTitle);
            queryResult= qtRecruitServiceRepository.queryrecruitPage(param);
            for (QtRecruitReDomain qtRecruitReDomain : queryResult.getList()) {
                if (StringUtils.isNotBlank(qtRecruitReDomain.getRecruitCode())) {
                    recruitCodes.append(qtRecruitReDomain.getRecruitCode()).append(",");
                }
            }
            param.remove("jobLabel");
            logger.error(CODE+".queryRecruitPage.jobLabel.size",queryResult.getList().size());
            // The same keyword is now matched as a company code, with jobLabel already removed so
            // the filters do not combine.
            param.put("companyCode",jobTitle);
            queryResult= qtRecruitServiceRepository.queryrecruitPage(param);
            for (QtRecruitReDomain qtRecruitReDomain : queryResult.getList()) {
                if (StringUtils.isNotBlank(qtRecruitReDomain.getRecruitCode())) {
                    recruitCodes.append(qtRecruitReDomain.getRecruitCode()).append(",");
                }
            }
            param.remove("companyCode");
            logger.error(CODE+".queryRecruitPage.companyCode.size",queryResult.getList().size());
            // The final query filters on the collected codes. If no pass returned a code, the
            // result of the companyCode pass is returned as is.
            if(StringUtils.isNotBlank(recruitCodes.toString())){
                param.put("recruitCode",recruitCodes.toString());
                queryResult= qtRecruitServiceRepository.queryrecruitPage(param);
            }
        }else{
            // With no jobTitle filter, the query is a single pass on the assembled parameters.
            queryResult= qtRecruitServiceRepository.queryrecruitPage(param);
        }
        return queryResult;
    }

    /**
    * 更新招聘报表服务状态
    *
    */
    @RequestMapping(value="updateRecruitState.json", name="更新招聘报表服务状态")
    @ResponseBody

    public HtmlJsonReBean updateRecruitState(String recruitId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(recruitId)) {
            this.logger.error(CODE + ".updateRecruitState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and Integer.valueOf throws NumberFormatException for
        // non-numeric input.
        return qtRecruitServiceRepository.updaterecruitState(Integer.valueOf(recruitId), dataState, oldDataState, null);
    }
}
