/*
 * Spring MVC controller exposing JSON endpoints under /web/rec/channelSendApiConf to add, read,
 * change, remove, page through and switch the state of API condition records. Every handler
 * validates its input first and, when the check fails, logs under a key built from CODE and the
 * method name. Otherwise it delegates directly to the injected
 * RecChannelSendApiConfServiceRepository and returns that repository result unchanged. Only the
 * save and update handlers copy the tenant code from the request into the domain before
 * delegating; the id-based handlers send just the id.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendApiConfDomain;
import com.altelio.laser.controller.facade.rec.domain.RecChannelSendApiConfReDomain;
import com.altelio.laser.controller.facade.rec.repository.RecChannelSendApiConfServiceRepository;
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
 * API条件服务Con
 */
@Controller
@RequestMapping(value = "/web/rec/channelSendApiConf", name = "API条件服务")
public class ChannelSendApiConfCon extends SpringmvcController {
    /**
     * The log key prefix, e.g. "rec.channelSendApiConf.con.deleteChannelSendApiConf" for the
     * delete handler.
     */
    private static String CODE = "rec.channelSendApiConf.con";

    @Autowired
    private RecChannelSendApiConfServiceRepository recChannelSendApiConfServiceRepository;

    /**
     * Gives the SpringmvcController base class this controller's context name.
     */
    @Override
    protected String getContext() {
        return "channelSendApiConf";
    }

    /**
     * 新增API条件服务
     * @param recChannelSendApiConfDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveChannelSendApiConf.json", name = "增加API条件服务")
    @ResponseBody
    public HtmlJsonReBean saveChannelSendApiConf(HttpServletRequest request, RecChannelSendApiConfDomain recChannelSendApiConfDomain){
        // On null input, an error bean with ERRORCODE and message "null" is returned without
        // touching the repository.
        if(null==recChannelSendApiConfDomain) {
			this.logger.error(CODE + ".saveChannelSendApiConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The request's tenant code replaces whatever tenantCode the client bound, so records are
        // saved under the caller's tenant.
        recChannelSendApiConfDomain.setTenantCode(getTenantCode(request));
        return recChannelSendApiConfServiceRepository.saveChannelSendApiConf(recChannelSendApiConfDomain);
    }

    /**
     * 获取API条件服务信息
     * @param channelsendApiconfId
     * @return RecChannelSendApiConfReDomain
     */
    @RequestMapping(value = "getChannelSendApiConf.json", name = "获取API条件服务信息")
    @ResponseBody
	public RecChannelSendApiConfReDomain getChannelSendApiConf(Integer channelsendApiconfId){
        // A failed check yields a null response body, not an error bean as in the delete and state
        // handlers.
        if(StringUtils.isBlank(channelsendApiconfId)) {
			this.logger.error(CODE + ".getChannelSendApiConf", "param is null");
            return null;
        }
        return recChannelSendApiConfServiceRepository.getChannelSendApiConf(channelsendApiconfId);
    }

    /**
     * 更新API条件服务
     * @param recChannelSendApiConfDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateChannelSendApiConf.json", name = "更新API条件服务")
    @ResponseBody
    public HtmlJsonReBean updateChannelSendApiConf(HttpServletRequest request, RecChannelSendApiConfDomain recChannelSendApiConfDomain){
        if(null==recChannelSendApiConfDomain) {
			this.logger.error(CODE + ".updateChannelSendApiConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is overwritten on update as well, so the client's parameters cannot change
        // which tenant the record belongs to.
        recChannelSendApiConfDomain.setTenantCode(getTenantCode(request));
        return recChannelSendApiConfServiceRepository.updateChannelSendApiConf(recChannelSendApiConfDomain);
    }

    /**
     * 删除API条件服务
     * @param channelsendApiconfId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteChannelSendApiConf.json", name = "删除API条件服务")
    @ResponseBody
    public HtmlJsonReBean deleteChannelSendApiConf(Integer channelsendApiconfId){
        // When the id check fails, the error bean is returned and nothing is deleted.
        if(StringUtils.isBlank(channelsendApiconfId)) {
			this.logger.error(CODE + ".deleteChannelSendApiConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return recChannelSendApiConfServiceRepository.deleteChannelSendApiConf(channelsendApiconfId);
    }

    /**
     * 查询API条件服务分页列表
     * @param request
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryChannelSendApiConfPage.json", name = "查询API条件服务分页列表")
    @ResponseBody
    public SupQueryResult<RecChannelSendApiConfReDomain> queryChannelSendApiConfPage(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request) ;
		if (param != null) {
			// "order" and "fuzzy" are set only on a non-null map; if assemMapParam returns null,
			// null reaches the repository.
			param.put("order", true);
			param.put("fuzzy", true);
		}
        return recChannelSendApiConfServiceRepository.queryChannelSendApiConfPage(param);
    }

    /**
     * 更新API条件服务状态
     * @param channelsendApiconfId
     * @param dataState 新状态
     * @param oldDataState 老状态
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateChannelSendApiConfState.json", name = "更新API条件服务状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelSendApiConfState(String channelsendApiconfId,Integer dataState, Integer oldDataState) {
		// The state handler takes the id as a String and checks it as text before converting it.
		if (StringUtils.isBlank(channelsendApiconfId)) {
			this.logger.error(CODE + ".updateChannelSendApiConfState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// A non-numeric id makes Integer.valueOf throw NumberFormatException; dataState and
		// oldDataState are passed on without checks, and the last argument is always null.
		return recChannelSendApiConfServiceRepository.updateChannelSendApiConfState(Integer.valueOf(channelsendApiconfId),dataState,oldDataState,null);
	}
}
