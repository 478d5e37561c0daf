/*
 * Exposes HTTP JSON endpoints under /web/rec/recruitEnrollFile to save, fetch, update, delete,
 * page and change the state of enrollment attachment records through the injected
 * RecRecruitEnrollFileServiceRepository. Unlike the enrollment controller's save, both save and
 * update here receive a Spring-bound domain object rather than a JSON string. Each of them stamps
 * only the request's tenant code before delegating. Id-based handlers reject blank ids, the query
 * adds fixed ordering and fuzzy flags to the request-derived map, and the state change passes no
 * extra map to the repository.
 */
package com.altelio.laser.controller.sub.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitEnrollFileDomain;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitEnrollFileReDomain;
import com.altelio.laser.controller.facade.sub.repository.RecRecruitEnrollFileServiceRepository;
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
 *
 * 报名附件服务服务
 *
 */
@Controller
@RequestMapping(value = "/web/rec/recruitEnrollFile",name ="报名附件服务")
public class RecruitEnrollFileCon extends SpringmvcController {
    /**
     * Log prefix; each handler appends its method name to it.
     */
    private static String CODE = "rec.recruitEnrollFile.con";

    /**
     * Injected by Spring; the only collaborator, and the target of every persistence call made
     * here.
     */
    @Autowired
    private RecRecruitEnrollFileServiceRepository recRecruitEnrollFileServiceRepository;

    /**
     * Returns the context key this controller supplies to its SpringmvcController base.
     */
    @Override
    protected String getContext() {
        return "recruitEnrollFile";
    }

    /**
     * 保存报名附件服务
     *
     * @return
     */
    @RequestMapping(value = "saveRecruitEnrollFile.json", name = "增加报名附件服务")
    @ResponseBody
    public HtmlJsonReBean saveRecruitEnrollFile(HttpServletRequest request, RecRecruitEnrollFileDomain recruitEnrolementFile) {
        // A null object returns an ERRORCODE bean with the message "null" and never reaches the
        // repository.
        if (null == recruitEnrolementFile) {
            this.logger.error(CODE + ".saveRecruitEnrollFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null" );
        }
        // The tenant is overwritten from the request, so any tenantCode sent as a bound parameter
        // is replaced.
        recruitEnrolementFile.setTenantCode(getTenantCode(request));
        return recRecruitEnrollFileServiceRepository.saveRecruitEnrollFile(recruitEnrolementFile);
    }

    /**
     * 通过ID获取报名附件服务信息
     *
     * @param recruitEnrollFileId
     * @return
     */
    @RequestMapping(value = "getRecruitEnrollFile.json", name = "获取报名附件服务信息")
    @ResponseBody
    public RecRecruitEnrollFileReDomain getRecruitEnrollFile(Integer recruitEnrollFileId) {
        // A blank id yields null, not an error bean, so the client receives an empty body.
        if (StringUtils.isBlank(recruitEnrollFileId)) {
            this.logger.error(CODE + ".getRecruitEnrollFile", "param is null");
            return null;
        }
        RecRecruitEnrollFileReDomain reDomain = recRecruitEnrollFileServiceRepository.getRecruitEnrollFile(recruitEnrollFileId);
        return reDomain;
    }

    /**
     * 修改报名附件服务信息
     *
     * @param recruitEnrolementFile
     * @return
     */
    @RequestMapping(value = "updateRecruitEnrollFile.json", name = "更新报名附件服务")
    @ResponseBody
    public HtmlJsonReBean updateRecruitEnrollFile(HttpServletRequest request,  RecRecruitEnrollFileDomain recruitEnrolementFile) {
        if (null == recruitEnrolementFile) {
            this.logger.error(CODE + ".updateRecruitEnrollFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null" );
        }
        // Same tenant stamping as on save; every other field is whatever Spring bound from the
        // request.
        recruitEnrolementFile.setTenantCode(getTenantCode(request));
        return recRecruitEnrollFileServiceRepository.updateRecruitEnrollFile(recruitEnrolementFile);
    }

    /**
     * 删除报名附件服务
     *
     * @param recruitEnrollFileId
     * @return
     */
    @RequestMapping(value = "deleteRecruitEnrollFile.json", name = "删除报名附件服务")
    @ResponseBody
    public HtmlJsonReBean deleteRecruitEnrollFile(Integer recruitEnrollFileId) {
        // Same blank-id guard as the lookup, but here the failure is reported through an ERRORCODE
        // bean.
        if (StringUtils.isBlank(recruitEnrollFileId)) {
            this.logger.error(CODE + ".deleteRecruitEnrollFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null" );
        }
        return recRecruitEnrollFileServiceRepository.deleteRecruitEnrollFile(recruitEnrollFileId);
    }

    /**
     * 报名附件服务信息查询服务
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRecruitEnrollFilePage.json", name = "查询报名附件服务分页列表")
    @ResponseBody
    public SupQueryResult<RecRecruitEnrollFileReDomain> queryRecruitEnrollFilePage(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        // When the assembled map is null, the flags are skipped and null is forwarded to the
        // repository; unlike the enrollment query, no recruitType filter is added.
        if(null != paramMap){
            // 条件查询标记
            paramMap.put("order", true);
            // 公共查询标记
            paramMap.put("fuzzy", true);
        }
        return recRecruitEnrollFileServiceRepository.queryRecruitEnrollFilePage(paramMap);
    }

    /**
     * 修改报名附件服务状态
     *
     * @param recruitEnrollFileId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateRecruitEnrollFileState.json", name = "更新报名附件服务状态")
    @ResponseBody
    public HtmlJsonReBean updateRecruitEnrollFileState(String recruitEnrollFileId,Integer dataState,Integer oldDataState){
        if (StringUtils.isBlank(recruitEnrollFileId)) {
            this.logger.error(CODE + ".updateRecruitEnrollFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null" );
        }
        // A non-numeric id makes Integer.valueOf throw NumberFormatException; the fourth argument
        // is null, whereas the enrollment state change passes a memo map.
        return recRecruitEnrollFileServiceRepository.updateRecruitEnrollFileState(Integer.valueOf(recruitEnrollFileId), dataState,oldDataState,null);
    }

}
