/*
 * Serves channel data-send detail records as JSON endpoints under /web/tk/channelsendlist, with
 * all persistence delegated to the injected TkChannelsendlistServiceRepository. Each handler
 * rejects a missing domain or id with a logged error and an error bean, except get, which returns
 * null. Save and update attach the request's tenant code to the domain before delegating. The page
 * query enriches the request parameter map with ordering and fuzzy flags. The state change
 * converts its string id to an Integer first. The handlers keep no shared state and need no call
 * order.
 */
package com.altelio.laser.controller.tk.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendlistDomain;
import com.altelio.laser.controller.facade.tk.domain.TkChannelsendlistReDomain;
import com.altelio.laser.controller.facade.tk.repository.TkChannelsendlistServiceRepository;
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
@RequestMapping(value = "/web/tk/channelsendlist", name = "渠道数据发送明细服务")
public class ChannelsendlistCon extends SpringmvcController {
    /**
     * Combined with each handler name to form the log key, e.g.
     * "tk.channelsendlist.con.saveChannelsendlist".
     */
    private static String CODE = "tk.channelsendlist.con";

    @Autowired
    private TkChannelsendlistServiceRepository tkChannelsendlistServiceRepository;

    /**
     * Context name supplied to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "channelsendlist";
    }

    @RequestMapping(value = "saveChannelsendlist.json", name = "增加渠道数据发送明细服务")
    @ResponseBody
    public HtmlJsonReBean saveChannelsendlist(HttpServletRequest request,
            TkChannelsendlistDomain tkChannelsendlistDomain) {
        if (null == tkChannelsendlistDomain) {
            this.logger.error(CODE + ".saveChannelsendlist", "param is null");
            // Returns ERRORCODE with the text "null" without touching the repository.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The request's tenant code replaces any value bound from client input, so detail rows are
        // saved under the caller's tenant.
        tkChannelsendlistDomain.setTenantCode(getTenantCode(request));
        return tkChannelsendlistServiceRepository.saveChannelsendlist(tkChannelsendlistDomain);
    }

    @RequestMapping(value = "getChannelsendlist.json", name = "获取渠道数据发送明细服务信息")
    @ResponseBody
    public TkChannelsendlistReDomain getChannelsendlist(Integer channelsendlistId) {
        // A blank id gives a null body rather than an error bean, unlike delete and the state
        // change.
        if (StringUtils.isBlank(channelsendlistId)) {
            this.logger.error(CODE + ".getChannelsendlist", "param is null");
            return null;
        }
        return tkChannelsendlistServiceRepository.getChannelsendlist(channelsendlistId);
    }

    @RequestMapping(value = "updateChannelsendlist.json", name = "更新渠道数据发送明细服务")
    @ResponseBody
    public HtmlJsonReBean updateChannelsendlist(HttpServletRequest request,
            TkChannelsendlistDomain tkChannelsendlistDomain) {
        if (null == tkChannelsendlistDomain) {
            this.logger.error(CODE + ".updateChannelsendlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Re-stamps the tenant from the request, dropping any tenant code the update carried.
        tkChannelsendlistDomain.setTenantCode(getTenantCode(request));
        return tkChannelsendlistServiceRepository.updateChannelsendlist(tkChannelsendlistDomain);
    }

    @RequestMapping(value = "deleteChannelsendlist.json", name = "删除渠道数据发送明细服务")
    @ResponseBody
    public HtmlJsonReBean deleteChannelsendlist(Integer channelsendlistId) {
        if (StringUtils.isBlank(channelsendlistId)) {
            this.logger.error(CODE + ".deleteChannelsendlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tkChannelsendlistServiceRepository.deleteChannelsendlist(channelsendlistId);
    }

    @RequestMapping(value = "queryChannelsendlistPage.json", name = "查询渠道数据发送明细服务分页列表")
    @ResponseBody
    public SupQueryResult<TkChannelsendlistReDomain> queryChannelsendlistPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // When assemMapParam gives null, no flags are added and the repository receives null.
        if (null != param) {
            // These flags are put after the request map is assembled and so override same-named
            // request parameters.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tkChannelsendlistServiceRepository.queryChannelsendlistPage(param);
    }

    @RequestMapping(value = "updateChannelsendlistState.json", name = "更新渠道数据发送明细服务状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelsendlistState(String channelsendlistId, Integer dataState,
            Integer oldDataState, Map<String, Object> map) {
        // The id stays a String until this check passes. Integer.valueOf then parses it, so "7"
        // becomes 7 while non-numeric text throws NumberFormatException instead of producing an
        // error bean.
        if (StringUtils.isBlank(channelsendlistId)) {
            this.logger.error(CODE + ".updateChannelsendlistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tkChannelsendlistServiceRepository.updateChannelsendlistState(
                Integer.valueOf(channelsendlistId), dataState, oldDataState, map);
    }

}
