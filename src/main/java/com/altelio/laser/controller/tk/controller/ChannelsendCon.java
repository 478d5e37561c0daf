/*
 * Serves channel data-send records over HTTP as JSON under /web/tk/channelsend, forwarding each
 * operation to the injected TkChannelsendServiceRepository. Requests flow from Spring binding into
 * a handler, through a presence check on the domain or id, and then to the repository, whose
 * result is the response. Creates and updates take the tenant code from the request rather than
 * from client fields. The page query adds ordering and fuzzy flags to the request's parameter map,
 * and the state change parses a string id before delegating.
 */
package com.altelio.laser.controller.tk.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendReDomain;
import com.altelio.laser.controller.facade.tk.repository.TkChannelsendServiceRepository;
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
@RequestMapping(value = "/web/tk/channelsend", name = "渠道数据发送服务")
public class ChannelsendCon extends SpringmvcController {
    /**
     * Log prefix; each handler appends its own name, e.g. "tk.channelsend.con.updateChannelsend".
     */
    private static String CODE = "tk.channelsend.con";

    @Autowired
    private TkChannelsendServiceRepository tkChannelsendServiceRepository;

    /**
     * Returns the context name the inherited SpringmvcController uses for this controller.
     */
    @Override
    protected String getContext() {
        return "channelsend";
    }

    @RequestMapping(value = "saveChannelsend.json", name = "增加渠道数据发送服务")
    @ResponseBody
    public HtmlJsonReBean saveChannelsend(HttpServletRequest request, TkChannelsendDomain tkChannelsendDomain) {
        if (null == tkChannelsendDomain) {
            this.logger.error(CODE + ".saveChannelsend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any bound tenant code with the request's tenant before saving.
        tkChannelsendDomain.setTenantCode(getTenantCode(request));
        return tkChannelsendServiceRepository.saveChannelsend(tkChannelsendDomain);
    }

    @RequestMapping(value = "getChannelsend.json", name = "获取渠道数据发送服务信息")
    @ResponseBody
    public TkChannelsendReDomain getChannelsend(Integer channelsendId) {
        // Blank id returns null, not an error bean as the delete and state handlers do.
        if (StringUtils.isBlank(channelsendId)) {
            this.logger.error(CODE + ".getChannelsend", "param is null");
            return null;
        }
        return tkChannelsendServiceRepository.getChannelsend(channelsendId);
    }

    @RequestMapping(value = "updateChannelsend.json", name = "更新渠道数据发送服务")
    @ResponseBody
    public HtmlJsonReBean updateChannelsend(HttpServletRequest request, TkChannelsendDomain tkChannelsendDomain) {
        if (null == tkChannelsendDomain) {
            this.logger.error(CODE + ".updateChannelsend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as on save; a tenant code sent with the update is replaced.
        tkChannelsendDomain.setTenantCode(getTenantCode(request));
        return tkChannelsendServiceRepository.updateChannelsend(tkChannelsendDomain);
    }

    @RequestMapping(value = "deleteChannelsend.json", name = "删除渠道数据发送服务")
    @ResponseBody
    public HtmlJsonReBean deleteChannelsend(Integer channelsendId) {
        if (StringUtils.isBlank(channelsendId)) {
            this.logger.error(CODE + ".deleteChannelsend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tkChannelsendServiceRepository.deleteChannelsend(channelsendId);
    }

    @RequestMapping(value = "queryChannelsendPage.json", name = "查询渠道数据发送服务分页列表")
    @ResponseBody
    public SupQueryResult<TkChannelsendReDomain> queryChannelsendPage(HttpServletRequest request) {
        // A null map from assemMapParam skips the flags and is still handed to the repository.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Set after request parameters are collected, so these values replace any "order" or
            // "fuzzy" parameters the client sent.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tkChannelsendServiceRepository.queryChannelsendPage(param);
    }

    @RequestMapping(value = "updateChannelsendState.json", name = "更新渠道数据发送服务状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelsendState(String channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        if (StringUtils.isBlank(channelsendId)) {
            this.logger.error(CODE + ".updateChannelsendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tkChannelsendServiceRepository.updateChannelsendState(Integer.valueOf(channelsendId), dataState,
                oldDataState, map);
    }

}
