/*
 * Exposes JSON endpoints to save, fetch, update, delete, page through and change the state of
 * channel push detail records; every handler is a thin layer over
 * RecChannelSendListBakServiceRepository. Each handler first checks its one input and, on failure,
 * logs under CODE plus its own method name and returns an error bean (or null for the fetch).
 * Otherwise it passes the call to the repository and returns that result unchanged. Save and
 * update stamp the request's tenant onto the domain before delegating, and the paged query adds
 * ordering and fuzzy flags to the parameter map built from the request.
 */
package com.altelio.laser.controller.sub.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sub.domain.RecChannelSendListBakDomain;
import com.altelio.laser.controller.facade.sub.domain.RecChannelSendListBakReDomain;
import com.altelio.laser.controller.facade.sub.repository.RecChannelSendListBakServiceRepository;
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
 * 渠道信息推送流水明细2服务
 */
@Controller
@RequestMapping(value = "/web/rec/channelSendListBak", name = "渠道信息推送流水明细2服务")
public class ChannelSendListBakCon extends SpringmvcController {
    /**
     * Prefix for error-log keys; each handler appends its own name, giving for example
     * rec.channelSendListBak.con.saveChannelSendListBak.
     */
    private static String CODE = "rec.channelSendListBak.con";

    /**
     * Injected by Spring; every endpoint delegates its real work to this repository.
     */
    @Autowired
    private RecChannelSendListBakServiceRepository recChannelSendListBakServiceRepository;

    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "channelSendListBak";
    }

    /**
     * The domain is bound from the request parameters; a null domain yields an ERRORCODE bean with
     * message "null" and the repository is never called.
     */
    @RequestMapping(value = "saveChannelSendListBak.json", name = "增加渠道信息推送流水明细2服务")
    @ResponseBody
    public HtmlJsonReBean saveChannelSendListBak(HttpServletRequest request, RecChannelSendListBakDomain recChannelSendListBakDomain) {
        if (null == recChannelSendListBakDomain) {
            this.logger.error(CODE + ".saveChannelSendListBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenantCode bound from the request with the one the base class derives
        // from the request, so the record is saved under that tenant.
        recChannelSendListBakDomain.setTenantCode(this.getTenantCode(request));
        return recChannelSendListBakServiceRepository.saveChannelSendListBak(recChannelSendListBakDomain);
    }

    /**
     * Looks up one record by id; on a blank id this returns null rather than an HtmlJsonReBean, so
     * callers must handle an empty result.
     */
    @RequestMapping(value = "getChannelSendListBak.json", name = "获取渠道信息推送流水明细2服务信息")
    @ResponseBody
    public RecChannelSendListBakReDomain getChannelSendListBak(Integer channelsendlistbakId) {
        if (StringUtils.isBlank(channelsendlistbakId)) {
            this.logger.error(CODE + ".getChannelSendListBak", "param is null");
            return null;
        }
        return recChannelSendListBakServiceRepository.getChannelSendListBak(channelsendlistbakId);
    }

    /**
     * Same flow as save: reject a null domain, stamp the tenant from the request, then delegate
     * the update.
     */
    @RequestMapping(value = "updateChannelSendListBak.json", name = "更新渠道信息推送流水明细2服务")
    @ResponseBody
    public HtmlJsonReBean updateChannelSendListBak(HttpServletRequest request, RecChannelSendListBakDomain recChannelSendListBakDomain) {
        if (null == recChannelSendListBakDomain) {
            this.logger.error(CODE + ".updateChannelSendListBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        recChannelSendListBakDomain.setTenantCode(this.getTenantCode(request));
        return recChannelSendListBakServiceRepository.updateChannelSendListBak(recChannelSendListBakDomain);
    }

    /**
     * Deletes by id alone; unlike save and update, no tenant code is added to the call.
     */
    @RequestMapping(value = "deleteChannelSendListBak.json", name = "删除渠道信息推送流水明细2服务")
    @ResponseBody
    public HtmlJsonReBean deleteChannelSendListBak(Integer channelsendlistbakId) {
        if (StringUtils.isBlank(channelsendlistbakId)) {
            this.logger.error(CODE + ".deleteChannelSendListBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return recChannelSendListBakServiceRepository.deleteChannelSendListBak(channelsendlistbakId);
    }

    /**
     * Builds the query map from the request, and when that map is non-null sets order and fuzzy to
     * true before paging; a null map is passed to the repository as it is.
     */
    @RequestMapping(value = "queryChannelSendListBakPage.json", name = "查询渠道信息推送流水明细2服务分页列表")
    @ResponseBody
    public SupQueryResult<RecChannelSendListBakReDomain> queryChannelSendListBakPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return recChannelSendListBakServiceRepository.queryChannelSendListBakPage(param);
    }

    /**
     * The id arrives as a String and passes the blank check before conversion.
     */
    @RequestMapping(value = "updateChannelSendListBakState.json", name = "更新渠道信息推送流水明细2服务状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelSendListBakState(String channelsendlistbakId, Integer dataState,
                                                          Integer oldDataState) {
        if (StringUtils.isBlank(channelsendlistbakId)) {
            this.logger.error(CODE + ".updateChannelSendListBakState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric id such as "abc"; the
        // trailing null is the repository's fourth argument, left empty here.
        return recChannelSendListBakServiceRepository.updateChannelSendListBakState(Integer.valueOf(channelsendlistbakId),
                dataState, oldDataState,null);
    }
}
