/*
 * Spring MVC controller serving JSON endpoints under /web/rec/channelSendBak for the backup table
 * of user-information push records: create, fetch, update, delete, paged query and state change.
 * Each handler runs the same guard-then-delegate pattern. It rejects missing input with a log
 * entry keyed by CODE plus the method name, and otherwise forwards to the injected
 * RecChannelSendBakServiceRepository and returns its answer as the body. Save and update first
 * overwrite the tenant code with the one read from the request; the other handlers forward only
 * ids or a parameter map.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendBakDomain;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendBakReDomain;
import com.altelio.laser.controller.facade.rec.repository.RecChannelSendBakServiceRepository;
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
 * 用户信息推送流水_BAK服务Con
 */
@Controller
@RequestMapping(value = "/web/rec/channelSendBak", name = "用户信息推送流水_BAK服务")
public class ChannelSendBakCon extends SpringmvcController {
    /**
     * Prefix for log keys, e.g. "rec.channelSendBak.con.getChannelSendBak".
     */
    private static String CODE = "rec.channelSendBak.con";

    @Autowired
    private RecChannelSendBakServiceRepository recChannelSendBakServiceRepository;

    /**
     * Reports this controller's context name to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "channelSendBak";
    }

    /**
     * 新增用户信息推送流水_BAK服务
     * @param recChannelSendBakDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveChannelSendBak.json", name = "增加用户信息推送流水_BAK服务")
    @ResponseBody
    public HtmlJsonReBean saveChannelSendBak(HttpServletRequest request, RecChannelSendBakDomain recChannelSendBakDomain){
        // A null domain short-circuits to an error bean with ERRORCODE and message "null", so the
        // repository is not reached.
        if(null==recChannelSendBakDomain) {
			this.logger.error(CODE + ".saveChannelSendBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant code is taken from the request and replaces any client-supplied value before the
        // record is saved.
        recChannelSendBakDomain.setTenantCode(getTenantCode(request));
        return recChannelSendBakServiceRepository.saveChannelSendBak(recChannelSendBakDomain);
    }

    /**
     * 获取用户信息推送流水_BAK服务信息
     * @param channelsendBakId
     * @return RecChannelSendBakReDomain
     */
    @RequestMapping(value = "getChannelSendBak.json", name = "获取用户信息推送流水_BAK服务信息")
    @ResponseBody
	public RecChannelSendBakReDomain getChannelSendBak(Integer channelsendBakId){
        // A failed id check returns null as the body, whereas delete and state change return an
        // error bean.
        if(StringUtils.isBlank(channelsendBakId)) {
			this.logger.error(CODE + ".getChannelSendBak", "param is null");
            return null;
        }
        return recChannelSendBakServiceRepository.getChannelSendBak(channelsendBakId);
    }

    /**
     * 更新用户信息推送流水_BAK服务
     * @param recChannelSendBakDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateChannelSendBak.json", name = "更新用户信息推送流水_BAK服务")
    @ResponseBody
    public HtmlJsonReBean updateChannelSendBak(HttpServletRequest request, RecChannelSendBakDomain recChannelSendBakDomain){
        if(null==recChannelSendBakDomain) {
			this.logger.error(CODE + ".updateChannelSendBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Update stamps the request's tenant too, so a client cannot reassign the record's tenant
        // through bound parameters.
        recChannelSendBakDomain.setTenantCode(getTenantCode(request));
        return recChannelSendBakServiceRepository.updateChannelSendBak(recChannelSendBakDomain);
    }

    /**
     * 删除用户信息推送流水_BAK服务
     * @param channelsendBakId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteChannelSendBak.json", name = "删除用户信息推送流水_BAK服务")
    @ResponseBody
    public HtmlJsonReBean deleteChannelSendBak(Integer channelsendBakId){
        // On a failed id check the error bean is returned and no delete is issued.
        if(StringUtils.isBlank(channelsendBakId)) {
			this.logger.error(CODE + ".deleteChannelSendBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return recChannelSendBakServiceRepository.deleteChannelSendBak(channelsendBakId);
    }

    /**
     * 查询用户信息推送流水_BAK服务分页列表
     * @param request
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryChannelSendBakPage.json", name = "查询用户信息推送流水_BAK服务分页列表")
    @ResponseBody
    public SupQueryResult<RecChannelSendBakReDomain> queryChannelSendBakPage(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request) ;
		if (param != null) {
			// The flags are added only when the request produced a map; a null map goes to the
			// repository unchanged.
			param.put("order", true);
			param.put("fuzzy", true);
		}
        return recChannelSendBakServiceRepository.queryChannelSendBakPage(param);
    }

    /**
     * 更新用户信息推送流水_BAK服务状态
     * @param channelsendBakId
     * @param dataState 新状态
     * @param oldDataState 老状态
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateChannelSendBakState.json", name = "更新用户信息推送流水_BAK服务状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelSendBakState(String channelsendBakId,Integer dataState, Integer oldDataState) {
		// The id is a String in this handler, so it is checked as text before conversion.
		if (StringUtils.isBlank(channelsendBakId)) {
			this.logger.error(CODE + ".updateChannelSendBakState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf throws NumberFormatException for text like "x1"; both state values go
		// through unchecked, and the fourth argument is always null.
		return recChannelSendBakServiceRepository.updateChannelSendBakState(Integer.valueOf(channelsendBakId),dataState,oldDataState,null);
	}
}
