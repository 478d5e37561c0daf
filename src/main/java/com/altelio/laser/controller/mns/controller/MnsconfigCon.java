/*
 * Provides the message-configuration JSON endpoints under /web/mns/mnsconfig: add, fetch, update,
 * delete, paged query and state change. Each handler rejects missing input with a logged error. In
 * that case it returns an ERRORCODE bean, or null for the fetch. Valid input is delegated to
 * MnsconfigServiceRepository, whose return value is sent back as the body. Save and update replace
 * the bean's tenant code with the one obtained from the request. Nothing but the injected
 * repository and the log prefix is shared, so handlers may be called in any order.
 */
package com.altelio.laser.controller.mns.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.mns.domain.MnsMnsconfigDomainBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnsconfigReDomainBean;
import com.altelio.laser.controller.facade.mns.repository.MnsconfigServiceRepository;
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
 * 消息配置管理 服务类
 * 
 *
 */
@Controller
@RequestMapping(value = "/web/mns/mnsconfig", name = "消息配置管理")
public class MnsconfigCon extends SpringmvcController {
    /**
     * Log prefix. Each handler adds its name, producing keys like mns.mnsconfig.con.getMnsconfig.
     */
    private static String CODE = "mns.mnsconfig.con";

    @Autowired
    private MnsconfigServiceRepository mnsconfigServiceRepository;

    /**
     * Gives SpringmvcController this controller's fixed context name.
     */
    @Override
    protected String getContext() {
        return "mnsconfig";
    }

    /**
     * 增加消息配置管理
     * 
     * @param request
     * @param mnsconfigDomainBean
     * @return
     */
    @RequestMapping(value = "saveMnsconfig.json", name = "增加消息配置管理")
    @ResponseBody
    public HtmlJsonReBean saveMnsconfig(HttpServletRequest request, MnsMnsconfigDomainBean mnsconfigDomainBean) {
        // If binding produced no bean, the handler returns ERRORCODE carrying the message null
        // before touching the repository.
        if (null == mnsconfigDomainBean) {
            logger.error(CODE + ".saveMnsconfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Because this runs after binding, a client-supplied tenantCode never reaches the
        // repository on save.
        mnsconfigDomainBean.setTenantCode(getTenantCode(request));
        return mnsconfigServiceRepository.saveMnsconfig(mnsconfigDomainBean);
    }

    /**
     * 获取消息配置管理信息
     * 
     * @param mnsconfigId
     * @return
     */
    @RequestMapping(value = "getMnsconfig.json", name = "获取消息配置管理信息")
    @ResponseBody
    public MnsMnsconfigReDomainBean getMnsconfig(Integer mnsconfigId) {
        // A blank id is logged and answered with null rather than an error bean.
        if (StringUtils.isBlank(mnsconfigId)) {
            logger.error(CODE + ".getMnsconfig", "param is null");
            return null;
        }
        return mnsconfigServiceRepository.getMnsconfig(mnsconfigId);
    }

    /**
     * 更新消息配置管理
     * 
     * @param request
     * @param mnsconfigDomainBean
     * @return
     */
    @RequestMapping(value = "updateMnsconfig.json", name = "更新消息配置管理")
    @ResponseBody
    public HtmlJsonReBean updateMnsconfig(HttpServletRequest request, MnsMnsconfigDomainBean mnsconfigDomainBean) {
        if (null == mnsconfigDomainBean) {
            logger.error(CODE + ".updateMnsconfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same request-derived tenant code as save, applied only after the null check passes.
        mnsconfigDomainBean.setTenantCode(getTenantCode(request));
        return mnsconfigServiceRepository.updateMnsconfig(mnsconfigDomainBean);
    }

    /**
     * 删除消息配置管理
     * 
     * @param mnsconfigId
     * @return
     */
    @RequestMapping(value = "deleteMnsconfig.json", name = "删除消息配置管理")
    @ResponseBody
    public HtmlJsonReBean deleteMnsconfig(Integer mnsconfigId) {
        // Blank ids get ERRORCODE. Others are deleted through the repository as given.
        if (StringUtils.isBlank(mnsconfigId)) {
            logger.error(CODE + ".deleteMnsconfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mnsconfigServiceRepository.deleteMnsconfig(mnsconfigId);
    }

    /**
     * 查询消息配置管理分页列表
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMnsconfigPage.json", name = "查询消息配置管理分页列表")
    @ResponseBody
    public SupQueryResult<MnsMnsconfigReDomainBean> queryMnsconfigPage(HttpServletRequest request) {
        // The request parameters become the query map, and the two flags are added only if tranMap
        // returns one.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);// 是否带排序
            param.put("fuzzy", true);// 是否模糊查询
        }
        // No tenant code is added here. The repository gets the converted parameters with order
        // and fuzzy set to true.
        return mnsconfigServiceRepository.queryMnsconfigPage(param);
    }

    /**
     * 更新消息配置管理状态
     * 
     * @param mnsconfigId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateMnsconfigState.json", name = "更新消息配置管理状态")
    @ResponseBody
    public HtmlJsonReBean updateMnsconfigState(String mnsconfigId, Integer dataState, Integer oldDataState) {
        // The id is String-typed in this handler, so the blank check runs on the raw text.
        if (StringUtils.isBlank(mnsconfigId)) {
            logger.error(CODE + ".updateMnsconfigState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf("3") gives 3, while "3x" throws NumberFormatException out of the
        // handler. dataState and oldDataState are forwarded as received, including null.
        return mnsconfigServiceRepository.updateMnsconfigState(Integer.valueOf(mnsconfigId), dataState, oldDataState);
    }

}
