/*
 * Offers JSON endpoints to save, get, update, delete, page through and change the state of
 * shsettlUser records. Each handler rejects null or blank input with a logged error, sets the
 * tenant code from the request on writes, and passes the call to the injected
 * ShShsettlUserServiceRepository. No rule beyond these input checks runs in this controller; all
 * results come straight from the repository.
 */
package com.altelio.laser.controller.sh.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlUserDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlUserReDomain;
import com.altelio.laser.controller.facade.sh.repository.ShShsettlUserServiceRepository;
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
@RequestMapping(value = "/web/sh/shsettlUser", name = "分销用户服务")
public class ShsettlUserCon extends SpringmvcController {
    /**
     * Prefix for log keys, e.g. "sh.shsettlUser.con.updateShsettlUser".
     */
    private static String CODE = "sh.shsettlUser.con";

    /**
     * Injected repository that handles all persistence and queries here.
     */
    @Autowired
    private ShShsettlUserServiceRepository shShsettlUserServiceRepository;

    /**
     * Context name this controller reports to its SpringmvcController base.
     */
    @Override
    protected String getContext() {
        return "shsettlUser";
    }

    /**
     * 新建分销用户服务信息
     *
     * @param shShsettlUserDomain
     * @return
     */
    @RequestMapping(value = "saveShsettlUser.json", name = "增加分销用户服务")
    @ResponseBody
    public HtmlJsonReBean saveShsettlUser(HttpServletRequest request, ShShsettlUserDomain shShsettlUserDomain) {
        // Guard for a null bound object; logs and returns ERRORCODE with message "null".
        if (null == shShsettlUserDomain) {
            this.logger.error(CODE + ".saveShsettlUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant code comes from the request via the base class and replaces any tenantCode bound
        // as a parameter.
        shShsettlUserDomain.setTenantCode(getTenantCode(request));

        return shShsettlUserServiceRepository.saveShsettlUser(shShsettlUserDomain);
    }

    /**
     * 获取分销用户服务信息
     *
     * @param shsettlUserId
     * @return
     */
    @RequestMapping(value = "getShsettlUser.json", name = "获取分销用户服务信息")
    @ResponseBody
    public ShShsettlUserReDomain getShsettlUser(Integer shsettlUserId) {
        // Blank ids per StringUtils.isBlank return null instead of an error bean.
        if (StringUtils.isBlank(shsettlUserId)) {
            this.logger.error(CODE + ".getShsettlUser", "param is null");
            return null;
        }
        return shShsettlUserServiceRepository.getShsettlUser(shsettlUserId);
    }

    /**
     * 更新分销用户服务
     *
     * @param shShsettlUserDomain
     * @return
     */
    @RequestMapping(value = "updateShsettlUser.json", name = "更新分销用户服务")
    @ResponseBody
    public HtmlJsonReBean updateShsettlUser(HttpServletRequest request, ShShsettlUserDomain shShsettlUserDomain) {
        if (null == shShsettlUserDomain) {
            this.logger.error(CODE + ".updateShsettlUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Same tenant overwrite as on save before the repository update.
        shShsettlUserDomain.setTenantCode(getTenantCode(request));
        return shShsettlUserServiceRepository.updateShsettlUser(shShsettlUserDomain);
    }

    /**
     * 删除分销用户服务信息
     *
     * @param shsettlUserId
     * @return
     */
    @RequestMapping(value = "deleteShsettlUser.json", name = "删除分销用户服务")
    @ResponseBody
    public HtmlJsonReBean deleteShsettlUser(Integer shsettlUserId) {
        // Blank id returns an error bean and skips the delete.
        if (StringUtils.isBlank(shsettlUserId)) {
            this.logger.error(CODE + ".deleteShsettlUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return shShsettlUserServiceRepository.deleteShsettlUser(shsettlUserId);
    }

    /**
     * 分页查询分销用户服务列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryShsettlUserPage.json", name = "查询分销用户服务分页列表")
    @ResponseBody
    public SupQueryResult<ShShsettlUserReDomain> queryShsettlUserPage(HttpServletRequest request) {
        // Order and fuzzy flags are added only when the parameter map exists; a null map is passed
        // through unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return shShsettlUserServiceRepository.queryShsettlUserPage(param);
    }

    /**
     * 分销用户服务状态更新
     *
     * @param shsettlUserId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateShsettlUserState.json", name = "更新分销用户服务状态")
    @ResponseBody
    public HtmlJsonReBean updateShsettlUserState(String shsettlUserId, Integer dataState, Integer oldDataState) {
        // The String id is parsed with Integer.valueOf after the blank check, so "7" becomes 7
        // while "x7" throws NumberFormatException.
        if (StringUtils.isBlank(shsettlUserId)) {
            this.logger.error(CODE + ".updateShsettlUserState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The fourth argument is passed as null on this path.
        return shShsettlUserServiceRepository.updateShsettlUserState(Integer.valueOf(shsettlUserId), dataState, oldDataState, null);
    }
}
