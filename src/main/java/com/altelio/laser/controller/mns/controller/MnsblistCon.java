/*
 * Handles the sent-message JSON endpoints under /web/mns/mnsblist: add, fetch, update, delete,
 * paged query and state change. Every handler validates its bound input and answers a missing
 * value with an ERRORCODE bean, or with null for the fetch. Valid calls go to
 * MnsblistServiceRepository, whose result becomes the response body. Save and update stamp the
 * request's tenant code on the bean, while the paged query takes the tenant code from the user
 * session. Apart from the injected repository and the log prefix, the class keeps no state.
 */
package com.altelio.laser.controller.mns.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.mns.domain.MnsMnsblistDomainBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnsblistReDomainBean;
import com.altelio.laser.controller.facade.mns.repository.MnsblistServiceRepository;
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
 * 已发送消息管理 服务类
 * 
 *
 */
@Controller
@RequestMapping(value = "/web/mns/mnsblist", name = "已发送消息管理")
public class MnsblistCon extends SpringmvcController {
    /**
     * Log prefix joined with each handler's name, as in mns.mnsblist.con.updateMnsblist.
     */
    private static String CODE = "mns.mnsblist.con";

    @Autowired
    private MnsblistServiceRepository mnsblistServiceRepository;

    @Override
    protected String getContext() {
        return "mnsblist";
    }

    /**
     * 增加已发送消息管理
     * 
     * @param request
     * @param mnsblistDomainBean
     * @return
     */
    @RequestMapping(value = "saveMnsblist.json", name = "增加已发送消息管理")
    @ResponseBody
    public HtmlJsonReBean saveMnsblist(HttpServletRequest request, MnsMnsblistDomainBean mnsblistDomainBean) {
        // A missing bean returns ERRORCODE with the literal message null and never reaches the
        // repository.
        if (null == mnsblistDomainBean) {
            logger.error(CODE + ".saveMnsblist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites whatever tenantCode was bound from the form with the value getTenantCode
        // derives from the request.
        mnsblistDomainBean.setTenantCode(getTenantCode(request));
        return mnsblistServiceRepository.saveMnsblist(mnsblistDomainBean);
    }

    /**
     * 获取已发送消息管理信息
     * 
     * @param mnsblistId
     * @return
     */
    @RequestMapping(value = "getMnsblist.json", name = "获取已发送消息管理信息")
    @ResponseBody
    public MnsMnsblistReDomainBean getMnsblist(Integer mnsblistId) {
        // With a blank id the fetch answers null instead of an error bean, so the caller receives
        // no error code.
        if (StringUtils.isBlank(mnsblistId)) {
            logger.error(CODE + ".getMnsblist", "param is null");
            return null;
        }
        return mnsblistServiceRepository.getMnsblist(mnsblistId);
    }

    /**
     * 更新已发送消息管理
     * 
     * @param request
     * @param mnsblistDomainBean
     * @return
     */
    @RequestMapping(value = "updateMnsblist.json", name = "更新已发送消息管理")
    @ResponseBody
    public HtmlJsonReBean updateMnsblist(HttpServletRequest request, MnsMnsblistDomainBean mnsblistDomainBean) {
        if (null == mnsblistDomainBean) {
            logger.error(CODE + ".updateMnsblist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        mnsblistDomainBean.setTenantCode(getTenantCode(request));
        return mnsblistServiceRepository.updateMnsblist(mnsblistDomainBean);
    }

    /**
     * 删除已发送消息管理
     * 
     * @param mnsblistId
     * @return
     */
    @RequestMapping(value = "deleteMnsblist.json", name = "删除已发送消息管理")
    @ResponseBody
    public HtmlJsonReBean deleteMnsblist(Integer mnsblistId) {
        // Blank ids are logged and rejected. A present Integer id is handed to the repository as
        // is.
        if (StringUtils.isBlank(mnsblistId)) {
            logger.error(CODE + ".deleteMnsblist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mnsblistServiceRepository.deleteMnsblist(mnsblistId);
    }

    /**
     * 查询已发送消息管理分页列表
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMnsblistPage.json", name = "查询已发送消息管理分页列表")
    @ResponseBody
    public SupQueryResult<MnsMnsblistReDomainBean> queryMnsblistPage(HttpServletRequest request) {
        // The order and fuzzy flags are set only when tranMap yields a map.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);// 是否带排序
            param.put("fuzzy", true);// 是否模糊查询
        }
        // Checked after the flags are added. Without a session the handler returns null and no
        // query is run.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        // Map.put replaces any tenantCode key that tranMap built from the request. The repository
        // therefore receives the session's tenant code rather than a client-sent one.
        param.put("tenantCode", userSession.getTenantCode());
        return mnsblistServiceRepository.queryMnsblistPage(param);
    }

    /**
     * 更新已发送消息管理状态
     * 
     * @param mnsblistId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateMnsblistState.json", name = "更新已发送消息管理状态")
    @ResponseBody
    public HtmlJsonReBean updateMnsblistState(String mnsblistId, Integer dataState, Integer oldDataState) {
        // Blank text is rejected before the String id is converted.
        if (StringUtils.isBlank(mnsblistId)) {
            logger.error(CODE + ".updateMnsblistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A numeric string like "8" becomes 8. Non-numeric text makes Integer.valueOf throw
        // NumberFormatException, which is not caught here.
        return mnsblistServiceRepository.updateMnsblistState(Integer.valueOf(mnsblistId), dataState, oldDataState);
    }

}
