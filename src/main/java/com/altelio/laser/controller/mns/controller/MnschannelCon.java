/*
 * Exposes the message-channel JSON endpoints under /web/mns/mnschannel for adding, fetching,
 * updating, deleting, paging and changing the state of channels. A request's parameters are bound
 * to a bean or an id, which the handler checks. A missing value is logged and refused. Otherwise
 * the handler passes the value to MnschannelServiceRepository and returns its answer as the body.
 * Writes carry the tenant code read from the request. The injected repository and the log prefix
 * are the only shared state.
 */
package com.altelio.laser.controller.mns.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.mns.domain.MnsMnschannelDomainBean;
import com.altelio.laser.controller.facade.mns.domain.MnsMnschannelReDomainBean;
import com.altelio.laser.controller.facade.mns.repository.MnschannelServiceRepository;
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
 * 消息通道管理 服务类
 * 
 *
 */
@Controller
@RequestMapping(value = "/web/mns/mnschannel", name = "消息通道管理")
public class MnschannelCon extends SpringmvcController {
    /**
     * Log prefix. Handlers append their method name, e.g. mns.mnschannel.con.saveMnschannel.
     */
    private static String CODE = "mns.mnschannel.con";

    @Autowired
    private MnschannelServiceRepository mnschannelServiceRepository;

    /**
     * Returns the constant context name expected by SpringmvcController.
     */
    @Override
    protected String getContext() {
        return "mnschannel";
    }

    /**
     * 增加消息通道管理
     * 
     * @param request
     * @param mnschannelDomainBean
     * @return
     */
    @RequestMapping(value = "saveMnschannel.json", name = "增加消息通道管理")
    @ResponseBody
    public HtmlJsonReBean saveMnschannel(HttpServletRequest request, MnsMnschannelDomainBean mnschannelDomainBean) {
        // Without a bound bean the handler answers ERRORCODE with the text null and skips the
        // repository.
        if (null == mnschannelDomainBean) {
            logger.error(CODE + ".saveMnschannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Set after binding, so any tenantCode sent by the client is replaced by the
        // request-derived value before saving.
        mnschannelDomainBean.setTenantCode(getTenantCode(request));
        return mnschannelServiceRepository.saveMnschannel(mnschannelDomainBean);
    }

    /**
     * 获取消息通道管理信息
     * 
     * @param mnschannelId
     * @return
     */
    @RequestMapping(value = "getMnschannel.json", name = "获取消息通道管理信息")
    @ResponseBody
    public MnsMnschannelReDomainBean getMnschannel(Integer mnschannelId) {
        // A blank id yields a null reply here, not an ERRORCODE bean as the other handlers return.
        if (StringUtils.isBlank(mnschannelId)) {
            logger.error(CODE + ".getMnschannel", "param is null");
            return null;
        }
        return mnschannelServiceRepository.getMnschannel(mnschannelId);
    }

    /**
     * 更新消息通道管理
     * 
     * @param request
     * @param mnschannelDomainBean
     * @return
     */
    @RequestMapping(value = "updateMnschannel.json", name = "更新消息通道管理")
    @ResponseBody
    public HtmlJsonReBean updateMnschannel(HttpServletRequest request, MnsMnschannelDomainBean mnschannelDomainBean) {
        if (null == mnschannelDomainBean) {
            logger.error(CODE + ".updateMnschannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Update gets the same tenant stamping as save, after the null check.
        mnschannelDomainBean.setTenantCode(getTenantCode(request));
        return mnschannelServiceRepository.updateMnschannel(mnschannelDomainBean);
    }

    /**
     * 删除消息通道管理
     * 
     * @param mnschannelId
     * @return
     */
    @RequestMapping(value = "deleteMnschannel.json", name = "删除消息通道管理")
    @ResponseBody
    public HtmlJsonReBean deleteMnschannel(Integer mnschannelId) {
        // Only a non-blank id reaches deleteMnschannel.
        if (StringUtils.isBlank(mnschannelId)) {
            logger.error(CODE + ".deleteMnschannel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mnschannelServiceRepository.deleteMnschannel(mnschannelId);
    }

    /**
     * 查询消息通道管理分页列表
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMnschannelPage.json", name = "查询消息通道管理分页列表")
    @ResponseBody
    public SupQueryResult<MnsMnschannelReDomainBean> queryMnschannelPage(HttpServletRequest request) {
        // Converts the request parameter map with HtmlUtil.tranMap. When that yields null, the
        // flags are skipped and null is passed to the repository.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);// 是否带排序
            param.put("fuzzy", true);// 是否模糊查询
        }
        // The repository receives the parameters plus order=true and fuzzy=true, with no tenant
        // code added in this handler.
        return mnschannelServiceRepository.queryMnschannelPage(param);
    }

    /**
     * 更新消息通道管理状态
     * 
     * @param mnschannelId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateMnschannelState.json", name = "更新消息通道管理状态")
    @ResponseBody
    public HtmlJsonReBean updateMnschannelState(String mnschannelId, Integer dataState, Integer oldDataState) {
        // The String id is checked for blankness first, since conversion below would fail on empty
        // text.
        if (StringUtils.isBlank(mnschannelId)) {
            logger.error(CODE + ".updateMnschannelState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // "20" becomes 20. Text such as "abc" throws NumberFormatException from Integer.valueOf.
        // Both state values are forwarded unchecked.
        return mnschannelServiceRepository.updateMnschannelState(Integer.valueOf(mnschannelId), dataState, oldDataState);
    }

}
