/*
 * Exposes JSON endpoints under /web/os/osoauthconfig that create, read, update, delete, page and
 * change the state of OAuth configuration records through the injected repository. Each handler
 * checks its input first. On failure it logs under the CODE prefix and returns an ERRORCODE bean,
 * or null in the read handler. Otherwise it returns the repository's result unchanged. Save and
 * update set the tenant code from the current request before forwarding. The only state is the
 * repository field and the log prefix, shared by every call, so the endpoints need no call order.
 */
package com.altelio.laser.controller.os.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.os.domain.OsOAuthConfigDomain;
import com.altelio.laser.controller.facade.os.domain.OsOAuthConfigReDomain;
import com.altelio.laser.controller.facade.os.repository.OsOAuthConfigServiceRepository;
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
 *
 * Description: 用户登录信息 前端控制器
 */
@Controller
@RequestMapping(value = "/web/os/osoauthconfig", name = "用户登录信息")
public class OsoauthconfigCon extends SpringmvcController {
    /**
     * Log prefix; each handler appends its own name, giving for example
     * "os.osoauthconfig.con.saveOsoauthconfig".
     */
    private static String CODE = "os.osoauthconfig.con";

    @Autowired
    private OsOAuthConfigServiceRepository osOAuthConfigServiceRepository;

    /**
     * Context name handed to the base controller; it is a constant, not derived from the request.
     */
    @Override
    protected String getContext() {
        return "osoauthconfig";
    }

    /**
     * 保存用户登录信息信息
     *
     * @param request
     * @param osoauthconfigDomain 用户登录信息Domain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveOsoauthconfig.json", name = "增加用户登录信息")
    @ResponseBody
    public HtmlJsonReBean saveOsoauthconfig(HttpServletRequest request, OsOAuthConfigDomain osoauthconfigDomain) {
        // A null domain is answered with ERRORCODE and the message "null", and the repository is
        // not called.
        if (null == osoauthconfigDomain) {
            this.logger.error(CODE + ".saveOsoauthconfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant comes from the request rather than from the submitted fields, so the record
        // is stored under the current request's tenant.
        osoauthconfigDomain.setTenantCode(getTenantCode(request));
        return osOAuthConfigServiceRepository.saveOAuthConfig(osoauthconfigDomain);
    }

    /**
     * 获取用户登录信息信息
     *
     * @param oauthConfigId
     */
    @RequestMapping(value = "getOsoauthconfig.json", name = "获取用户登录信息")
    @ResponseBody
    public OsOAuthConfigReDomain getOsoauthconfig(String oauthConfigId) {
        // A blank id makes this handler return null instead of an error bean, unlike the other
        // handlers here.
        if (StringUtils.isBlank(oauthConfigId)) {
            this.logger.error(CODE + ".getOsoauthconfig", "param is null");
            return null;
        }
        // Integer.valueOf turns "12" into 12 but throws NumberFormatException for text such as
        // "abc", which leaves the handler uncaught.
        return osOAuthConfigServiceRepository.getOAuthConfig(Integer.valueOf(oauthConfigId));
    }

    /**
     * 更新用户登录信息信息
     *
     * @param request
     * @param osoauthconfigDomain 用户登录信息Domain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateOsoauthconfig.json", name = "更新用户登录信息")
    @ResponseBody
    public HtmlJsonReBean updateOsoauthconfig(HttpServletRequest request, OsOAuthConfigDomain osoauthconfigDomain) {
        if (null == osoauthconfigDomain) {
            this.logger.error(CODE + ".updateOsoauthconfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the tenant code is taken from the request before the update is forwarded.
        osoauthconfigDomain.setTenantCode(getTenantCode(request));
        return osOAuthConfigServiceRepository.updateOAuthConfig(osoauthconfigDomain);
    }

    /**
     * 删除用户登录信息信息
     *
     * @param oauthConfigId
     */
    @RequestMapping(value = "deleteOsoauthconfig.json", name = "删除用户登录信息")
    @ResponseBody
    public HtmlJsonReBean deleteOsoauthconfig(String oauthConfigId) {
        // The blank check comes before parsing, so an empty id yields an ERRORCODE bean, not a
        // NumberFormatException.
        if (StringUtils.isBlank(oauthConfigId)) {
            this.logger.error(CODE + ".deleteOsoauthconfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return osOAuthConfigServiceRepository.deleteOAuthConfig(Integer.valueOf(oauthConfigId));
    }

    /**
     * 查询用户登录信息分页列表
     *
     * @param request
     */
    @RequestMapping(value = "queryOsoauthconfigPage.json", name = "查询用户登录信息分页列表")
    @ResponseBody
    public SupQueryResult<OsOAuthConfigReDomain> queryOsoauthconfigPage(HttpServletRequest request) {
        // When assemMapParam yields a map, order and fuzzy are added as true on top of the request
        // values; a null map goes to the repository unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return osOAuthConfigServiceRepository.queryOAuthConfigPage(param);
    }

    /**
     * 更新用户登录信息状态
     *
     * @param oauthConfigId
     * @param dataState
     * @param oldDataState
     */
    @RequestMapping(value = "updateOsoauthconfigState.json", name = "更新用户登录信息状态")
    @ResponseBody
    public HtmlJsonReBean updateOsoauthconfigState(String oauthConfigId, Integer dataState, Integer oldDataState) {
        // Only the id is validated; dataState and oldDataState may be null and are forwarded as
        // received.
        if (StringUtils.isBlank(oauthConfigId)) {
            this.logger.error(CODE + ".updateOsoauthconfigState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return osOAuthConfigServiceRepository.updateOAuthConfigListState(Integer.valueOf(oauthConfigId), dataState, oldDataState);
    }
}
