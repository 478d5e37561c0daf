/*
 * Serves HTTP JSON endpoints for enrollment attachment records under /web/rec/recruitEnrollFile.
 * Each endpoint checks its input and delegates to RecRecruitEnrollFileServiceRepository, returning
 * the result as the response body. Save and update bind the record from request parameters and
 * overwrite its tenant code from the request, while get and delete take only an id. The page query
 * adds ordering and fuzzy-match flags to the parameter map built by the inherited assemMapParam.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollFileDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitEnrollFileReDomain;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitEnrollFileServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rec/recruitEnrollFile", name = "报名附件服务")
public class RecruitEnrollFileCon extends SpringmvcController {
    /**
     * Log tag prefix; handlers append their method name to it.
     */
    private static String CODE = "rec.recruitEnrollFile.con";

    @Autowired
    private RecRecruitEnrollFileServiceRepository recRecruitEnrollFileServiceRepository;

    /**
     * Supplies this controller's context name to the base controller.
     */
    @Override
    protected String getContext() {
        return "recruitEnrollFile";
    }

    
    @RequestMapping(value = "saveRecruitEnrollFile.json", name = "增加报名附件服务")
    @ResponseBody
    public HtmlJsonReBean saveRecruitEnrollFile(HttpServletRequest request, RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) {
        // A missing bound object produces an error bean with the message "null", and no repository
        // call is made.
        if (null == recRecruitEnrollFileDomain) {
            this.logger.error(this.CODE + ".saveRecruitEnrollFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code from the request replaces any value the client bound.
        recRecruitEnrollFileDomain.setTenantCode(getTenantCode(request));
        return recRecruitEnrollFileServiceRepository.saveRecruitEnrollFile(recRecruitEnrollFileDomain);
    }

    
    @RequestMapping(value = "getRecruitEnrollFile.json", name = "获取报名附件服务信息")
    @ResponseBody
    public RecRecruitEnrollFileReDomain getRecruitEnrollFile(Integer recruitEnrollFileId) {
        // A blank id, as judged by the project's StringUtils.isBlank, gives a null body rather
        // than an error bean; delete below answers the same case with an error bean.
        if (StringUtils.isBlank(recruitEnrollFileId)) {
            this.logger.error(this.CODE + ".getRecruitEnrollFile", "param is null");
            return null;
        }
        return recRecruitEnrollFileServiceRepository.getRecruitEnrollFile(recruitEnrollFileId);
    }
    
    @RequestMapping(value = "updateRecruitEnrollFile.json", name = "更新报名附件服务")
    @ResponseBody
    public HtmlJsonReBean updateRecruitEnrollFile(HttpServletRequest request, RecRecruitEnrollFileDomain recRecruitEnrollFileDomain) {
        if (null == recRecruitEnrollFileDomain) {
            this.logger.error(this.CODE + ".updateRecruitEnrollFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Update sets the tenant code the same way as save and passes the bound object on as it
        // is, without loading the stored record.
        recRecruitEnrollFileDomain.setTenantCode(getTenantCode(request));
        return recRecruitEnrollFileServiceRepository.updateRecruitEnrollFile(recRecruitEnrollFileDomain);
    }
    
    @RequestMapping(value = "deleteRecruitEnrollFile.json", name = "删除报名附件服务")
    @ResponseBody
    public HtmlJsonReBean deleteRecruitEnrollFile(Integer recruitEnrollFileId) {
        if (StringUtils.isBlank(recruitEnrollFileId)) {
            this.logger.error(this.CODE + ".deleteRecruitEnrollFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return recRecruitEnrollFileServiceRepository.deleteRecruitEnrollFile(recruitEnrollFileId);
    }
    
    @RequestMapping(value = "queryRecruitEnrollFilePage.json", name = "查询报名附件服务分页列表")
    @ResponseBody
    public SupQueryResult<RecRecruitEnrollFileReDomain> queryRecruitEnrollFilePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The flags are set only when the helper returned a map; a null map is passed on to the
        // repository unchanged.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return recRecruitEnrollFileServiceRepository.queryRecruitEnrollFilePage(param);
    }

    @RequestMapping(value = "updateRecruitEnrollFileState.json", name = "更新报名附件服务状态")
    @ResponseBody
    public HtmlJsonReBean updateRecruitEnrollFileState(String recruitEnrollFileId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(recruitEnrollFileId)) {
            this.logger.error(this.CODE + ".updateRecruitEnrollFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
        // The string id is converted with Integer.valueOf, which throws NumberFormatException on
        // non-numeric input. The state values and a null fourth argument are forwarded unchanged.
        return recRecruitEnrollFileServiceRepository.updateRecruitEnrollFileState(Integer.valueOf(recruitEnrollFileId), dataState, oldDataState,null);
}
    
}
