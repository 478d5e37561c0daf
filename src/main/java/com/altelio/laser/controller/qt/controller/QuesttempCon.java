/*
 * Exposes JSON endpoints under /web/qt/questtemp for templates and their list entries, with the
 * same guard, tenant and delegate pattern for single-record calls. Page queries add the order and
 * fuzzy flags to a map built from the request. saveQuest also takes one JSON string describing a
 * whole template and writes it in dependency order. The template is saved first to get its code.
 * Then, for each list entry, its questpro is saved to get a code, the entry is saved with both
 * codes, and the questpro's options are saved with the questpro code. The two injected
 * repositories hold no request state between calls.
 */
package com.altelio.laser.controller.qt.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuestproOptionDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuesttempDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuesttempListDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuesttempListReDomain;
import com.altelio.laser.controller.facade.qt.domain.QtQuesttempReDomain;
import com.altelio.laser.controller.facade.qt.repository.QtQuestproServiceRepository;
import com.altelio.laser.controller.facade.qt.repository.QtQuesttempServiceRepository;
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
@RequestMapping(value = "/web/qt/questtemp", name = "模板服务")
public class QuesttempCon extends SpringmvcController {
    /**
     * Log prefix, extended with the method name, for example "qt.questtemp.con.saveQuest".
     */
    private static String CODE = "qt.questtemp.con";

    @Autowired
    private QtQuesttempServiceRepository qtQuesttempServiceRepository;
    /**
     * Needed only by saveQuest, which writes questpro and option records alongside the template.
     */
    @Autowired
    private QtQuestproServiceRepository qtQuestproServiceRepository;
    @Override
    protected String getContext() {
        return "questtemp";
    }

    @RequestMapping(value = "saveQuesttemp.json", name = "增加模板服务")
    @ResponseBody
    public HtmlJsonReBean saveQuesttemp(HttpServletRequest request, QtQuesttempDomain qtQuesttempDomain) {
        if (null == qtQuesttempDomain) {
            this.logger.error(CODE + ".saveQuesttemp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from the request and is set before delegating, as in every
        // single-record write here.
        qtQuesttempDomain.setTenantCode(getTenantCode(request));
        return qtQuesttempServiceRepository.saveQuesttemp(qtQuesttempDomain);
    }

    @RequestMapping(value = "getQuesttemp.json", name = "获取模板服务信息")
    @ResponseBody
    public QtQuesttempReDomain getQuesttemp(Integer questtempId) {
        // On a failed id check the getter returns null rather than an error bean.
        if (StringUtils.isBlank(questtempId)) {
            this.logger.error(CODE + ".getQuesttemp", "param is null");
            return null;
        }
        return qtQuesttempServiceRepository.getQuesttemp(questtempId);
    }

    @RequestMapping(value = "updateQuesttemp.json", name = "更新模板服务")
    @ResponseBody
    public HtmlJsonReBean updateQuesttemp(HttpServletRequest request, QtQuesttempDomain qtQuesttempDomain) {
        if (null == qtQuesttempDomain) {
            this.logger.error(CODE + ".updateQuesttemp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        qtQuesttempDomain.setTenantCode(getTenantCode(request));
        return qtQuesttempServiceRepository.updateQuesttemp(qtQuesttempDomain);
    }

    @RequestMapping(value = "deleteQuesttemp.json", name = "删除模板服务")
    @ResponseBody
    public HtmlJsonReBean deleteQuesttemp(Integer questtempId) {
        if (StringUtils.isBlank(questtempId)) {
            this.logger.error(CODE + ".deleteQuesttemp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return qtQuesttempServiceRepository.deleteQuesttemp(questtempId);
    }

    @RequestMapping(value = "queryQuesttempPage.json", name = "查询模板服务分页列表")
    @ResponseBody
    public SupQueryResult<QtQuesttempReDomain> queryQuesttempPage(HttpServletRequest request) {
        // A null map from assemMapParam skips the flags and reaches the repository as null.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return qtQuesttempServiceRepository.queryQuesttempPage(param);
    }

    @RequestMapping(value = "updateQuesttempState.json", name = "更新模板服务状态")
    @ResponseBody
    public HtmlJsonReBean updateQuesttempState(String questtempId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(questtempId)) {
            this.logger.error(CODE + ".updateQuesttempState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The String id is converted after the blank check. A non-numeric value throws
        // NumberFormatException from Integer.valueOf.
        return qtQuesttempServiceRepository.updateQuesttempState(Integer.valueOf(questtempId), dataState, oldDataState);
    }

    @RequestMapping(value = "saveQuesttempList.json", name = "增加模板列表服务")
    @ResponseBody
    public HtmlJsonReBean saveQuesttempList(HttpServletRequest request, QtQuesttempListDomain qtQuesttempListDomain) {
        if (null == qtQuesttempListDomain) {
            this.logger.error(CODE + ".saveQuesttempList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // List entries saved through this endpoint carry the request's tenant code. Entries saved
        // via saveQuest do not get it set here.
        qtQuesttempListDomain.setTenantCode(getTenantCode(request));
        return qtQuesttempServiceRepository.saveQuesttempList(qtQuesttempListDomain);
    }

    @RequestMapping(value = "getQuesttempList.json", name = "获取模板列表服务信息")
    @ResponseBody
    public QtQuesttempListReDomain getQuesttempList(Integer questtempListId) {
        if (StringUtils.isBlank(questtempListId)) {
            this.logger.error(CODE + ".getQuesttempList", "param is null");
            return null;
        }
        return qtQuesttempServiceRepository.getQuesttempList(questtempListId);
    }

    @RequestMapping(value = "updateQuesttempList.json", name = "更新模板列表服务")
    @ResponseBody
    public HtmlJsonReBean updateQuesttempList(HttpServletRequest request, QtQuesttempListDomain qtQuesttempListDomain) {
        if (null == qtQuesttempListDomain) {
            this.logger.error(CODE + ".updateQuesttempList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        qtQuesttempListDomain.setTenantCode(getTenantCode(request));
        return qtQuesttempServiceRepository.updateQuesttempList(qtQuesttempListDomain);
    }

    @RequestMapping(value = "deleteQuesttempList.json", name = "删除模板列表服务")
    @ResponseBody
    public HtmlJsonReBean deleteQuesttempList(Integer questtempListId) {
        if (StringUtils.isBlank(questtempListId)) {
            this.logger.error(CODE + ".deleteQuesttempList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return qtQuesttempServiceRepository.deleteQuesttempList(questtempListId);
    }

    @RequestMapping(value = "queryQuesttempListPage.json", name = "查询模板列表服务分页列表")
    @ResponseBody
    public SupQueryResult<QtQuesttempListReDomain> queryQuesttempListPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Paged list-entry query, with order and fuzzy forced to true like the other page
        // endpoints.
        return qtQuesttempServiceRepository.queryQuesttempListPage(param);
    }

    @RequestMapping(value = "updateQuesttempListState.json", name = "更新模板列表服务状态")
    @ResponseBody
    public HtmlJsonReBean updateQuesttempListState(String questtempListId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(questtempListId)) {
            this.logger.error(CODE + ".updateQuesttempListState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are forwarded as given, without null checks.
        return qtQuesttempServiceRepository.updateQuesttempListState(Integer.valueOf(questtempListId), dataState, oldDataState);
    }

    @RequestMapping(value = "saveQuest.json", name = "保存模板服务")
    @ResponseBody
    public HtmlJsonReBean saveQuest(HttpServletRequest request, String paramStr) {
        // Only null is rejected. An empty or malformed string goes straight to the JSON binder.
        if (null == paramStr) {
            this.logger.error(CODE + ".saveQuest", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);

        // The whole tree is bound from this one JSON string: the template, its questtempList, each
        // entry's questpro and that questpro's option list.
        QtQuesttempDomain qtQuesttempDomain = (QtQuesttempDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, QtQuesttempDomain.class);
        // Only the template domain gets the request's tenant code in this method. List entries,
        // questpros and options keep whatever tenant value the JSON carried.
        qtQuesttempDomain.setTenantCode(tenantCode);
        HtmlJsonReBean tempReBean = qtQuesttempServiceRepository.saveQuesttemp(qtQuesttempDomain);
        // The data object of the template save result is read as the new template's code and is
        // stamped on every list entry below.
        String tempCode = (String) tempReBean.getDataObj();
        List<QtQuesttempListDomain> questtempList = qtQuesttempDomain.getQuesttempList();
        // A null or empty list saves the template alone. For example, one entry whose questpro has
        // two options makes five repository saves: template, questpro, entry and two options.
        if(null != questtempList && questtempList.size() > 0){
            for (QtQuesttempListDomain qtQuesttempListDomain:questtempList) {
                QtQuestproDomain qtQuestpro = qtQuesttempListDomain.getQtQuestpro();
                // The questpro must be saved before its list entry and options, because its
                // returned code is what links them.
                String proCode = (String) qtQuestproServiceRepository.saveQuestpro(qtQuestpro).getDataObj();
                qtQuesttempListDomain.setQuesttempCode(tempCode);
                qtQuesttempListDomain.setQuestproCode(proCode);
                qtQuesttempServiceRepository.saveQuesttempList(qtQuesttempListDomain);
                // A null or empty option list skips option saves for this questpro.
                if(null != qtQuestpro.getQuestproOptionList() && qtQuestpro.getQuestproOptionList().size() > 0){
                    List<QtQuestproOptionDomain> questproOptionList = qtQuestpro.getQuestproOptionList();
                    for (QtQuestproOptionDomain qtQuestproOptionDomain:questproOptionList) {
                        qtQuestproOptionDomain.setQuestproCode(proCode);
                        qtQuestproServiceRepository.saveQuestproOption(qtQuestproOptionDomain);
                    }
                }
            }
        }
        // Only the template save result is returned. Results of the questpro, entry and option
        // saves are not inspected, so their outcomes do not change the response.
        return tempReBean;
    }
}
