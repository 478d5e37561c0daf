/*
 * Serves channel data-send condition records as JSON endpoints under /web/tk/channelsendApiconf,
 * each delegating to the injected TkChannelsendApiconfServiceRepository. Every handler validates
 * its single key input, logs and returns an error bean (or null for get) when it is missing, and
 * otherwise returns whatever the repository produces. Save and update bind the domain from request
 * data and then overwrite its tenant code with the tenant of the current request. Listing builds a
 * parameter map from the request and adds ordering and fuzzy flags before querying a page. No
 * state is shared between calls beyond the injected repository.
 */
package com.altelio.laser.controller.tk.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendApiconfDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendApiconfReDomain;
import com.altelio.laser.controller.facade.tk.repository.TkChannelsendApiconfServiceRepository;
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
@RequestMapping(value = "/web/tk/channelsendApiconf", name = "渠道数据发送条件服务")
public class ChannelsendApiconfCon extends SpringmvcController {
    /**
     * Prefix for log entries, combined with the handler name, e.g.
     * "tk.channelsendApiconf.con.deleteChannelsendApiconf" when a delete has no id.
     */
    private static String CODE = "tk.channelsendApiconf.con";

    @Autowired
    private TkChannelsendApiconfServiceRepository tkChannelsendApiconfServiceRepository;

    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "channelsendApiconf";
    }

    @RequestMapping(value = "saveChannelsendApiconf.json", name = "增加渠道数据发送条件服务")
    @ResponseBody
    public HtmlJsonReBean saveChannelsendApiconf(HttpServletRequest request,
            TkChannelsendApiconfDomain tkChannelsendApiconfDomain) {
        if (null == tkChannelsendApiconfDomain) {
            this.logger.error(CODE + ".saveChannelsendApiconf", "param is null");
            // On a missing domain the repository is never called; the client gets ERRORCODE with
            // the text "null".
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code from the request replaces any value the client bound, so conditions are
        // stored under the caller's tenant.
        tkChannelsendApiconfDomain.setTenantCode(getTenantCode(request));
        return tkChannelsendApiconfServiceRepository.saveChannelsendApiconf(tkChannelsendApiconfDomain);
    }

    @RequestMapping(value = "getChannelsendApiconf.json", name = "获取渠道数据发送条件服务信息")
    @ResponseBody
    public TkChannelsendApiconfReDomain getChannelsendApiconf(Integer channelsendApiconfId) {
        // A blank id short-circuits to a null body instead of an error bean, which callers must
        // handle differently from the other endpoints.
        if (StringUtils.isBlank(channelsendApiconfId)) {
            this.logger.error(CODE + ".getChannelsendApiconf", "param is null");
            return null;
        }
        return tkChannelsendApiconfServiceRepository.getChannelsendApiconf(channelsendApiconfId);
    }

    @RequestMapping(value = "updateChannelsendApiconf.json", name = "更新渠道数据发送条件服务")
    @ResponseBody
    public HtmlJsonReBean updateChannelsendApiconf(HttpServletRequest request,
            TkChannelsendApiconfDomain tkChannelsendApiconfDomain) {
        if (null == tkChannelsendApiconfDomain) {
            this.logger.error(CODE + ".updateChannelsendApiconf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant is re-stamped from the request, discarding whatever tenant code arrived with the
        // update.
        tkChannelsendApiconfDomain.setTenantCode(getTenantCode(request));
        return tkChannelsendApiconfServiceRepository.updateChannelsendApiconf(tkChannelsendApiconfDomain);
    }

    @RequestMapping(value = "deleteChannelsendApiconf.json", name = "删除渠道数据发送条件服务")
    @ResponseBody
    public HtmlJsonReBean deleteChannelsendApiconf(Integer channelsendApiconfId) {
        if (StringUtils.isBlank(channelsendApiconfId)) {
            this.logger.error(CODE + ".deleteChannelsendApiconf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tkChannelsendApiconfServiceRepository.deleteChannelsendApiconf(channelsendApiconfId);
    }

    @RequestMapping(value = "queryChannelsendApiconfPage.json", name = "查询渠道数据发送条件服务分页列表")
    @ResponseBody
    public SupQueryResult<TkChannelsendApiconfReDomain> queryChannelsendApiconfPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // A null map from assemMapParam is passed on unchanged, with no flags added.
        if (null != param) {
            // Written after the map is built, so these flags win over request parameters named
            // "order" or "fuzzy".
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tkChannelsendApiconfServiceRepository.queryChannelsendApiconfPage(param);
    }

    @RequestMapping(value = "updateChannelsendApiconfState.json", name = "更新渠道数据发送条件服务状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelsendApiconfState(String channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        if (StringUtils.isBlank(channelsendApiconfId)) {
            this.logger.error(CODE + ".updateChannelsendApiconfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id is parsed by Integer.valueOf only after the blank check passes. A non-numeric
        // value such as "12a" throws NumberFormatException instead of returning an error bean.
        return tkChannelsendApiconfServiceRepository.updateChannelsendApiconfState(Integer.valueOf(channelsendApiconfId), dataState,
                oldDataState, map);
    }

}
