/*
 * Provides JSON endpoints under /web/log/logservice for creating, reading, updating, deleting,
 * paging and changing the state of service log records held by LogServiceRepository. Both page
 * endpoints share one query path. It builds a parameter map from the request, asks for ordered
 * fuzzy matching, and then masks password values in the log messages of entries whose permission
 * code is one of four listed codes. Masking takes the text between the outermost braces of a
 * message, parses it as a JSON map, replaces non-blank password-type values with asterisks and
 * writes the re-serialised text back. The other handlers guard their input, log with a
 * CODE-prefixed key on failure and stamp the request's tenant code on writes.
 */
package com.altelio.laser.controller.log.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.log.domain.LogLogDomainBean;
import com.altelio.laser.controller.facade.log.domain.LogLogReDomainBean;
import com.altelio.laser.controller.facade.log.repository.LogServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户管理 控制器
 * 
 */
@Controller
@RequestMapping(value = "/web/log/logservice", name = "用户管理")
public class LogserviceCon extends SpringmvcController {
    /**
     * Prefix for logger error keys, for example log.logservice.con.deleteLogservice.
     */
    private static String CODE = "log.logservice.con";

    @Autowired
    private LogServiceRepository logServiceRepository;

    @Override
    protected String getContext() {
        return "logservice";
    }

    /**
     * 增加用户管理
     * 
     * @param request
     * @param logserviceDomainBean
     */
    @RequestMapping(value = "saveLogservice.json", name = "增加用户管理")
    @ResponseBody
    public HtmlJsonReBean saveLogservice(HttpServletRequest request, LogLogDomainBean logserviceDomainBean) {
        if (null == logserviceDomainBean) {
            this.logger.error(CODE + ".saveLogservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is taken from the request after binding, replacing any tenant value bound
        // from the form.
        logserviceDomainBean.setTenantCode(getTenantCode(request));
        return logServiceRepository.saveLog(logserviceDomainBean);
    }

    /**
     * 获取用户管理信息
     * 
     * @param logId
     */
    @RequestMapping(value = "getLogservice.json", name = "获取用户管理信息")
    @ResponseBody
    public LogLogReDomainBean getLogservice(Integer logId) {
        // A blank id yields null rather than an error bean.
        if (StringUtils.isBlank(logId)) {
            this.logger.error(CODE + ".getLogservice", "param is null");
            return null;
        }
        return logServiceRepository.getLog(logId);
    }

    /**
     * 更新用户管理
     * 
     * @param request
     * @param logserviceDomainBean
     */
    @RequestMapping(value = "updateLogservice.json", name = "更新用户管理")
    @ResponseBody
    public HtmlJsonReBean updateLogservice(HttpServletRequest request, LogLogDomainBean logserviceDomainBean) {
        if (null == logserviceDomainBean) {
            this.logger.error(CODE + ".updateLogservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logserviceDomainBean.setTenantCode(getTenantCode(request));
        return logServiceRepository.updateLog(logserviceDomainBean);
    }

    /**
     * 删除用户管理
     * 
     * @param logId
     */
    @RequestMapping(value = "deleteLogservice.json", name = "删除用户管理")
    @ResponseBody
    public HtmlJsonReBean deleteLogservice(Integer logId) {
        if (StringUtils.isBlank(logId)) {
            this.logger.error(CODE + ".deleteLogservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return logServiceRepository.deleteLog(logId);
    }

    /**
     * 查询用户管理分页列表
     * 
     * @param request
     */
    @RequestMapping(value = "queryLogservicePage.json", name = "查询用户管理分页列表")
    @ResponseBody
    public SupQueryResult<LogLogReDomainBean> queryLogservicePage(HttpServletRequest request) {
        return queryLogservicePageCom(request);
    }
    
    /**
     * Runs the same query and masking as queryLogservicePage; only the request mapping differs.
     */
    @RequestMapping(value = "queryLogservicePageForPlat.json", name = "查询用户管理分页列表给平台")
    @ResponseBody
    public SupQueryResult<LogLogReDomainBean> queryLogservicePageForPlat(HttpServletRequest request) {
        return queryLogservicePageCom(request);
    }
    
    /**
     * Shared by both page endpoints, so a change to the query flags or the masking here affects
     * both.
     */
    private SupQueryResult<LogLogReDomainBean> queryLogservicePageCom(HttpServletRequest request){
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<LogLogReDomainBean> result = logServiceRepository.queryLogPage(param);
        // Messages are rewritten in place on the returned beans; entries with other permission
        // codes keep their raw message.
        if(null !=result && ListUtil.isNotEmpty(result.getList())){
            for(LogLogReDomainBean logBean : result.getList()){
                // Only these four permission codes get masking; the comparison is exact and
                // case-sensitive, and a null code matches none of them.
                if("webml000L03".equals(logBean.getLogPermislistCode())||
                        "webum025L02".equals(logBean.getLogPermislistCode())||
                        "webum025L04".equals(logBean.getLogPermislistCode())||
                        "webum012L01".equals(logBean.getLogPermislistCode())
                                ){
                    String strMessage = logBean.getLogMessage();
                    logBean.setLogMessage(logMessageInfo(strMessage));
                }
            }
        }
        return result;
    }
    
    
    /**
     * 将日志消息中 JSON 部分的密码字段替换为 ******
     * 
     * @param message
     */
    public String logMessageInfo(String message){
        if (null == message) {
            return message;
        }
        // Uses the outermost braces, the first { and the last }, so nested or multiple JSON blocks
        // are treated as one body; for ab{x}cd, start is 2 and end is 4.
        int start = message.indexOf("{");
        int end = message.lastIndexOf("}");
        if (start < 0 || end <= start) {
            return message;
        }
        // str1 excludes the braces, for example "passwd":"x" for the message save {"passwd":"x"};
        // the first parse tries this bare text and the second retries with the braces restored.
        String str1 = message.substring(start + 1,end);
        Map<String, String> testmap = JsonUtil.getJsonToMap(str1);
        if (null == testmap) {
            testmap = JsonUtil.getJsonToMap("{" + str1 + "}");
        }
        // If neither form parses to a map, the message is returned unmasked.
        if (null == testmap) {
            return message;
        }
        // Only keys that are present with non-blank values are replaced, so an empty passwd stays
        // empty.
        if(StringUtils.isNotBlank(testmap.get("passwd"))){
            testmap.put("passwd", "******");
        }
        if(StringUtils.isNotBlank(testmap.get("checkPass"))){
            testmap.put("checkPass", "******");
        }
        if(StringUtils.isNotBlank(testmap.get("userPwsswd"))){
            testmap.put("userPwsswd", "******");
        }
        if(StringUtils.isNotBlank(testmap.get("password"))){
            testmap.put("password", "******");
        }
       // Serialising the map yields {...}; stripping the first and last characters gives a body
       // without braces to match str1, so the braces already in the message are kept.
       String json = JsonUtil.buildNormalBinder().toJson(testmap);
       json = json.substring(1,json.length()-1);
       // String.replace swaps every occurrence of str1 in the message, and the whole body is
       // replaced by re-serialised output, not just the password values.
       String returnData = message.replace(str1, json);
       return returnData;
    }

    /**
     * 更新用户管理状态
     * 
     * @param logId
     * @param dataState
     * @param oldDataState
     */
    @RequestMapping(value = "updateLogserviceState.json", name = "更新用户管理状态")
    @ResponseBody
    public HtmlJsonReBean updateLogserviceState(String logId, Integer dataState, Integer oldDataState) {
        // A non-numeric id such as x1 passes this check but makes Integer.valueOf throw
        // NumberFormatException below.
        if (StringUtils.isBlank(logId)) {
            this.logger.error(CODE + ".updateLogserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return logServiceRepository.updateLogState(Integer.valueOf(logId), dataState, oldDataState);
    }

}
