/*
 * Spring MVC controller that serves JSON endpoints under /web/rec/channelSendApi to create, fetch,
 * update, delete, page and change the state of API configuration records. Each handler first
 * checks its argument. On a failed check it logs through the inherited logger under a
 * CODE-prefixed key and returns early; otherwise it hands the argument straight to the injected
 * RecChannelSendApiServiceRepository and returns that result as the response body. Save and update
 * stamp the tenant code taken from the request before forwarding, while get, delete and state
 * change pass only the id.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendApiDomain;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendApiReDomain;
import com.altelio.laser.controller.facade.rec.repository.RecChannelSendApiServiceRepository;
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
 * api配置服务Con
 */
@Controller
@RequestMapping(value = "/web/rec/channelSendApi", name = "API配置服务")
public class ChannelSendApiCon extends SpringmvcController {
    /**
     * The prefix is joined with a method name to form the log key, e.g. "rec.channelSendApi.con" +
     * ".saveChannelSendApi".
     */
    private static String CODE = "rec.channelSendApi.con";

    @Autowired
    private RecChannelSendApiServiceRepository recChannelSendApiServiceRepository;

    /**
     * Supplies this controller's context name to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "channelSendApi";
    }

    /**
     * 新增api配置服务
     * @param recChannelSendApiDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveChannelSendApi.json", name = "增加API配置服务")
    @ResponseBody
    public HtmlJsonReBean saveChannelSendApi(HttpServletRequest request, RecChannelSendApiDomain recChannelSendApiDomain){
        // A null domain is logged and answered with an error bean carrying ERRORCODE and the
        // message "null", and the repository is never called.
        if(null==recChannelSendApiDomain) {
			this.logger.error(CODE + ".saveChannelSendApi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, so any tenantCode bound from client
        // parameters is overwritten before saving.
        recChannelSendApiDomain.setTenantCode(getTenantCode(request));
        return recChannelSendApiServiceRepository.saveChannelSendApi(recChannelSendApiDomain);
    }

    /**
     * 获取api配置服务信息
     * @param channelsendApiId
     * @return RecChannelSendApiReDomain
     */
    @RequestMapping(value = "getChannelSendApi.json", name = "获取API配置服务信息")
    @ResponseBody
	public RecChannelSendApiReDomain getChannelSendApi(Integer channelsendApiId){
        // On a failed id check this handler returns a null body instead of an error bean, unlike
        // the delete and state handlers.
        if(StringUtils.isBlank(channelsendApiId)) {
			this.logger.error(CODE + ".getChannelSendApi", "param is null");
            return null;
        }
        return recChannelSendApiServiceRepository.getChannelSendApi(channelsendApiId);
    }

    /**
     * 更新api配置服务
     * @param recChannelSendApiDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateChannelSendApi.json", name = "更新API配置服务")
    @ResponseBody
    public HtmlJsonReBean updateChannelSendApi(HttpServletRequest request, RecChannelSendApiDomain recChannelSendApiDomain){
        if(null==recChannelSendApiDomain) {
			this.logger.error(CODE + ".updateChannelSendApi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is stamped again on update for the same reason as on save; a client cannot
        // move the record to another tenant through its parameters.
        recChannelSendApiDomain.setTenantCode(getTenantCode(request));
        return recChannelSendApiServiceRepository.updateChannelSendApi(recChannelSendApiDomain);
    }

    /**
     * 删除api配置服务
     * @param channelsendApiId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteChannelSendApi.json", name = "删除API配置服务")
    @ResponseBody
    public HtmlJsonReBean deleteChannelSendApi(Integer channelsendApiId){
        // A failed id check returns the shared error bean, and no delete request is sent.
        if(StringUtils.isBlank(channelsendApiId)) {
			this.logger.error(CODE + ".deleteChannelSendApi", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return recChannelSendApiServiceRepository.deleteChannelSendApi(channelsendApiId);
    }

    /**
     * 查询api配置服务分页列表
     * @param request
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryChannelSendApiPage.json", name = "查询API配置服务分页列表")
    @ResponseBody
    public SupQueryResult<RecChannelSendApiReDomain> queryChannelSendApiPage(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request) ;
		if (param != null) {
			// Both flags are added only when the request yields a map; a null map is passed to the
			// repository as is.
			param.put("order", true);
			param.put("fuzzy", true);
		}
        return recChannelSendApiServiceRepository.queryChannelSendApiPage(param);
    }

    /**
     * 更新api配置服务状态
     * @param channelsendApiId
     * @param dataState 新状态
     * @param oldDataState 老状态
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateChannelSendApiState.json", name = "更新API配置服务状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelSendApiState(String channelsendApiId,Integer dataState, Integer oldDataState) {
		// Here the id arrives as a String, so it is checked as text and then converted.
		if (StringUtils.isBlank(channelsendApiId)) {
			this.logger.error(CODE + ".updateChannelSendApiState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf throws NumberFormatException for non-numeric ids such as "abc". The two
		// state values are forwarded unchecked, and the fourth argument is always null.
		return recChannelSendApiServiceRepository.updateChannelSendApiState(Integer.valueOf(channelsendApiId),dataState,oldDataState,null);
	}
}
