/*
 * Serves HTTP JSON endpoints for recruitment attachment records under /web/rec/recruitFile,
 * checking input and delegating each call to RecRecruitFileServiceRepository. Save and update take
 * the record bound from request parameters and overwrite its tenant code from the request. Get,
 * delete and the state change take an id. The page query builds a parameter map with the inherited
 * assemMapParam and adds ordering and fuzzy-match flags.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitFileDomain;
import com.altelio.laser.controller.facade.rec.domain.RecRecruitFileReDomain;
import com.altelio.laser.controller.facade.rec.repository.RecRecruitFileServiceRepository;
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
@RequestMapping(value = "/web/rec/recruitFile", name = "招募附件服务")
public class RecruitFileCon extends SpringmvcController {
    /**
     * Log tag prefix; each handler appends its method name.
     */
    private static String CODE = "rec.recruitFile.con";

    @Autowired
    private RecRecruitFileServiceRepository recRecruitFileServiceRepository;

    /**
     * Supplies this controller's context name to the base controller.
     */
    @Override
    protected String getContext() {
        return "recruitFile";
    }

    
    @RequestMapping(value = "saveRecruitFile.json", name = "增加招募附件服务")
    @ResponseBody
    public HtmlJsonReBean saveRecruitFile(HttpServletRequest request, RecRecruitFileDomain recRecruitFileDomain) {
        // A missing bound object returns an error bean with the message "null" without calling the
        // repository.
        if (null == recRecruitFileDomain) {
            this.logger.error(this.CODE + ".saveRecruitFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code is taken from the request and replaces any client-sent value.
        recRecruitFileDomain.setTenantCode(getTenantCode(request));
        return recRecruitFileServiceRepository.saveRecruitFile(recRecruitFileDomain);
    }

    
    @RequestMapping(value = "getRecruitFile.json", name = "获取招募附件服务信息")
    @ResponseBody
    public RecRecruitFileReDomain getRecruitFile(Integer recruitFileId) {
        // For a blank id this returns null, leaving the response body empty, where the other
        // handlers return an error bean.
        if (StringUtils.isBlank(recruitFileId)) {
            this.logger.error(this.CODE + ".getRecruitFile", "param is null");
            return null;
        }
        return recRecruitFileServiceRepository.getRecruitFile(recruitFileId);
    }
    
    @RequestMapping(value = "updateRecruitFile.json", name = "更新招募附件服务")
    @ResponseBody
    public HtmlJsonReBean updateRecruitFile(HttpServletRequest request, RecRecruitFileDomain recRecruitFileDomain) {
        if (null == recRecruitFileDomain) {
            this.logger.error(this.CODE + ".updateRecruitFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        recRecruitFileDomain.setTenantCode(getTenantCode(request));
        return recRecruitFileServiceRepository.updateRecruitFile(recRecruitFileDomain);
    }
    
    @RequestMapping(value = "deleteRecruitFile.json", name = "删除招募附件服务")
    @ResponseBody
    public HtmlJsonReBean deleteRecruitFile(Integer recruitFileId) {
        if (StringUtils.isBlank(recruitFileId)) {
            this.logger.error(this.CODE + ".deleteRecruitFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return recRecruitFileServiceRepository.deleteRecruitFile(recruitFileId);
    }
    
    @RequestMapping(value = "queryRecruitFilePage.json", name = "查询招募附件服务分页列表")
    @ResponseBody
    public SupQueryResult<RecRecruitFileDomain> queryRecruitFilePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // The flags are added only when the helper built a map; a null map goes to the
            // repository as it is.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return recRecruitFileServiceRepository.queryRecruitFilePage(param);
    }

    @RequestMapping(value = "updateRecruitFileState.json", name = "更新招募附件服务状态")
    @ResponseBody
    public HtmlJsonReBean updateRecruitFileState(String recruitFileId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(recruitFileId)) {
            this.logger.error(this.CODE + ".updateRecruitFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
        // Integer.valueOf converts the string id and throws NumberFormatException if it is not
        // numeric. The state pair and a null fourth argument are forwarded unchanged.
        return recRecruitFileServiceRepository.updateRecruitFileState(Integer.valueOf(recruitFileId), dataState, oldDataState,null);
}
    
}
