/*
 * Maps JSON endpoints under /web/dis/channelPlist for creating, reading, updating, deleting,
 * paging and changing the state of channel parent-list records. Each handler first checks its one
 * key input. When that input is missing, it logs under the CODE prefix and returns an error bean
 * or null. Otherwise it forwards to the injected DisChannelPlistServiceRepository and returns that
 * result unchanged. Save and update stamp the tenant code obtained from the request onto the
 * domain before forwarding. Paging builds a parameter map from the request and adds ordering and
 * fuzzy-match flags.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisChannelPlistDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelPlistReDomain;
import com.altelio.laser.controller.facade.dis.repository.DisChannelPlistServiceRepository;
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
 * 全渠道父级信息信息
 * 
 *
 */
@Controller
@RequestMapping(value = "/web/dis/channelPlist", name = "全渠道父级信息")
public class ChannelPlistCon extends SpringmvcController {

    /**
     * Prefix for log entries; each handler appends its own method name, giving for example
     * "dis.channelPlist.con.saveChannelPlist".
     */
    private static String CODE = "dis.channelPlist.con";

    @Autowired
    private DisChannelPlistServiceRepository disChannelPlistServiceRepository;

    @Override
    protected String getContext() {
        return "channelPlist";
    }

    /**
     * 增加全渠道父级信息信息
     * 
     * @param disChannelPlistDomain
     * @return
     */
    @RequestMapping(value = "saveChannelPlist.json", name = "增加全渠道父级信息")
    @ResponseBody
    public HtmlJsonReBean saveChannelPlist(HttpServletRequest request, DisChannelPlistDomain disChannelPlistDomain) {
        if (null == disChannelPlistDomain) {
            logger.error(CODE + ".saveChannelPlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any tenantCode bound from the submitted form fields with the value
        // getTenantCode returns for this request, so the client cannot choose the tenant the
        // record is saved under.
        disChannelPlistDomain.setTenantCode(getTenantCode(request));
        return disChannelPlistServiceRepository.saveChannelPlist(disChannelPlistDomain);
    }

    /**
     * 获取全渠道父级信息
     * 
     * @param channelPlistId
     * @return
     */
    @RequestMapping(value = "getChannelPlist.json", name = "获取全渠道父级信息信息")
    @ResponseBody
    public DisChannelPlistReDomain getChannelPlist(Integer channelPlistId) {
        // Unlike the other handlers, a missing id here produces a null response body rather than
        // an error bean.
        if (StringUtils.isBlank(channelPlistId)) {
            logger.error(CODE + ".getChannelPlist", "param is null");
            return null;
        }
        return disChannelPlistServiceRepository.getChannelPlist(channelPlistId);
    }

    /**
     * 更新全渠道父级信息
     * 
     * @param disChannelPlistDomain
     * @return
     */
    @RequestMapping(value = "updateChannelPlist.json", name = "更新全渠道父级信息")
    @ResponseBody
    public HtmlJsonReBean updateChannelPlist(HttpServletRequest request, DisChannelPlistDomain disChannelPlistDomain) {
        if (null == disChannelPlistDomain) {
            logger.error(CODE + ".updateChannelPlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as in save, applied before the update is forwarded, so an update is
        // always sent with the request's tenant code.
        disChannelPlistDomain.setTenantCode(getTenantCode(request));
        return disChannelPlistServiceRepository.updateChannelPlist(disChannelPlistDomain);
    }

    /**
     * 删除全渠道父级信息
     * 
     * @param channelPlistId
     * @return
     */
    @RequestMapping(value = "deleteChannelPlist.json", name = "删除全渠道父级信息")
    @ResponseBody
    public HtmlJsonReBean deleteChannelPlist(Integer channelPlistId) {
        if (StringUtils.isBlank(channelPlistId)) {
            logger.error(CODE + ".deleteChannelPlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disChannelPlistServiceRepository.deleteChannelPlist(channelPlistId);
    }

    /**
     * 查询全渠道父级信息分页列表
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannelPlistPage.json", name = "查询全渠道父级信息分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelPlistReDomain> queryChannelPlistPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The order and fuzzy flags are added only when a map came back; a null map is passed to
        // the repository as it is.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return disChannelPlistServiceRepository.queryChannelPlistPage(param);
    }

    /**
     * 更新全渠道父级信息状态
     * 
     * @param channelPlistId
     * @param oldDataState
     * @param dataState
     * @return
     */
    @RequestMapping(value = "updateChannelPlistState.json", name = "更新全渠道父级信息状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelPlistState(String channelPlistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(channelPlistId)) {
            logger.error(CODE + ".updateChannelPlistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is converted here, so a non-numeric value such as "12a"
        // makes Integer.valueOf throw NumberFormatException instead of returning the error bean.
        // dataState and oldDataState are forwarded without checks, and the fourth argument is
        // always null.
        return disChannelPlistServiceRepository.updateChannelPlistState(Integer.valueOf(channelPlistId), dataState,
                oldDataState, null);
    }

}
