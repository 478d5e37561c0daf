/*
 * Serves channel data-send API records as JSON endpoints under /web/tk/channelsendApi. Each
 * handler checks its input and then hands off to the injected TkChannelsendApiServiceRepository,
 * returning that repository's result as the response body. Save and update first stamp the tenant
 * code taken from the current request onto the bound domain object. Get, delete and state change
 * work by record id, and the page query forwards the request's parameter map with ordering and
 * fuzzy matching switched on. The handlers share no mutable state, so they can be called in any
 * order.
 */
package com.altelio.laser.controller.tk.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendApiDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendApiReDomain;
import com.altelio.laser.controller.facade.tk.repository.TkChannelsendApiServiceRepository;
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
@RequestMapping(value = "/web/tk/channelsendApi", name = "渠道数据发送API服务")
public class ChannelsendApiCon extends SpringmvcController {
    /**
     * Log prefix joined with the handler name. For example, a save without a domain object logs
     * under "tk.channelsendApi.con.saveChannelsendApi".
     */
    private static String CODE = "tk.channelsendApi.con";

    @Autowired
    private TkChannelsendApiServiceRepository tkChannelsendApiServiceRepository;

    /**
     * Gives the inherited SpringmvcController this controller's context name.
     */
    @Override
    protected String getContext() {
        return "channelsendApi";
    }

    @RequestMapping(value = "saveChannelsendApi.json", name = "增加渠道数据发送API服务")
    @ResponseBody
    public HtmlJsonReBean saveChannelsendApi(HttpServletRequest request, TkChannelsendApiDomain tkChannelsendApiDomain) {
        if (null == tkChannelsendApiDomain) {
            this.logger.error(CODE + ".saveChannelsendApi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any tenant code the client bound into the domain with the one derived from the
        // request, so the record is saved under the caller's tenant.
        tkChannelsendApiDomain.setTenantCode(getTenantCode(request));
        return tkChannelsendApiServiceRepository.saveChannelsendApi(tkChannelsendApiDomain);
    }

    @RequestMapping(value = "getChannelsendApi.json", name = "获取渠道数据发送API服务信息")
    @ResponseBody
    public TkChannelsendApiReDomain getChannelsendApi(Integer channelsendApiId) {
        // Unlike the other handlers, a blank id here yields null rather than an error bean.
        if (StringUtils.isBlank(channelsendApiId)) {
            this.logger.error(CODE + ".getChannelsendApi", "param is null");
            return null;
        }
        return tkChannelsendApiServiceRepository.getChannelsendApi(channelsendApiId);
    }

    @RequestMapping(value = "updateChannelsendApi.json", name = "更新渠道数据发送API服务")
    @ResponseBody
    public HtmlJsonReBean updateChannelsendApi(HttpServletRequest request, TkChannelsendApiDomain tkChannelsendApiDomain) {
        if (null == tkChannelsendApiDomain) {
            this.logger.error(CODE + ".updateChannelsendApi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is stamped the same way as on save, so a tenant code sent in the update's
        // fields is discarded.
        tkChannelsendApiDomain.setTenantCode(getTenantCode(request));
        return tkChannelsendApiServiceRepository.updateChannelsendApi(tkChannelsendApiDomain);
    }

    @RequestMapping(value = "deleteChannelsendApi.json", name = "删除渠道数据发送API服务")
    @ResponseBody
    public HtmlJsonReBean deleteChannelsendApi(Integer channelsendApiId) {
        if (StringUtils.isBlank(channelsendApiId)) {
            this.logger.error(CODE + ".deleteChannelsendApi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tkChannelsendApiServiceRepository.deleteChannelsendApi(channelsendApiId);
    }

    @RequestMapping(value = "queryChannelsendApiPage.json", name = "查询渠道数据发送API服务分页列表")
    @ResponseBody
    public SupQueryResult<TkChannelsendApiReDomain> queryChannelsendApiPage(HttpServletRequest request) {
        // If assemMapParam gives null, the flags are skipped and null reaches the repository as
        // is.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // The flags are set after the request map is built, so they override any request
            // parameters named "order" or "fuzzy".
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tkChannelsendApiServiceRepository.queryChannelsendApiPage(param);
    }

    @RequestMapping(value = "updateChannelsendApiState.json", name = "更新渠道数据发送API服务状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelsendApiState(String channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        if (StringUtils.isBlank(channelsendApiId)) {
            this.logger.error(CODE + ".updateChannelsendApiState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tkChannelsendApiServiceRepository.updateChannelsendApiState(Integer.valueOf(channelsendApiId), dataState,
                oldDataState, map);
    }

}
