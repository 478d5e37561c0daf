/*
 * Serves JSON endpoints for shsettlOplist records: save, get, update, delete, paged listing and
 * state change. It also serves two paged listings of shsettl list rows, one for the whole tenant
 * and one limited to the session user. Every handler validates its input, adds tenant or user
 * values taken from the request, then delegates to the injected ShShsettlOplistServiceRepository.
 * Both listing kinds share the same repository call and differ only in the filters put into the
 * parameter map.
 */
package com.altelio.laser.controller.sh.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlListReDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlOplistDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlOplistReDomain;
import com.altelio.laser.controller.facade.sh.repository.ShShsettlOplistServiceRepository;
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
@RequestMapping(value = "/web/sh/shsettlOplist", name = "分销分佣服务")
public class ShsettlOplistCon extends SpringmvcController {
    /**
     * Prefix for log keys, e.g. "sh.shsettlOplist.con.deleteShsettlOplist".
     */
    private static String CODE = "sh.shsettlOplist.con";

    /**
     * Injected repository that performs all persistence and queries for this controller.
     */
    @Autowired
    private ShShsettlOplistServiceRepository shShsettlOplistServiceRepository;

    /**
     * Context name this controller reports to its SpringmvcController base.
     */
    @Override
    protected String getContext() {
        return "shsettlOplist";
    }

    /**
     * 新建分销分佣服务信息
     *
     * @param shShsettlOplistDomain
     * @return
     */
    @RequestMapping(value = "saveShsettlOplist.json", name = "增加分销分佣服务")
    @ResponseBody
    public HtmlJsonReBean saveShsettlOplist(HttpServletRequest request, ShShsettlOplistDomain shShsettlOplistDomain) {
        // Guard for a null bound object; logs and returns ERRORCODE with message "null".
        if (null == shShsettlOplistDomain) {
            this.logger.error(CODE + ".saveShsettlOplist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the tenant code is set here; unlike the shsettl save, no member code or name is
        // filled from the session.
        shShsettlOplistDomain.setTenantCode(getTenantCode(request));

        return shShsettlOplistServiceRepository.saveShsettlOplist(shShsettlOplistDomain);
    }

    /**
     * 获取分销分佣服务信息
     *
     * @param shsettlOplistId
     * @return
     */
    @RequestMapping(value = "getShsettlOplist.json", name = "获取分销分佣服务信息")
    @ResponseBody
    public ShShsettlOplistReDomain getShsettlOplist(Integer shsettlOplistId) {
        // Blank ids per StringUtils.isBlank yield a null response body rather than an error bean.
        if (StringUtils.isBlank(shsettlOplistId)) {
            this.logger.error(CODE + ".getShsettlOplist", "param is null");
            return null;
        }
        return shShsettlOplistServiceRepository.getShsettlOplist(shsettlOplistId);
    }

    /**
     * 更新分销分佣服务
     *
     * @param shShsettlOplistDomain
     * @return
     */
    @RequestMapping(value = "updateShsettlOplist.json", name = "更新分销分佣服务")
    @ResponseBody
    public HtmlJsonReBean updateShsettlOplist(HttpServletRequest request, ShShsettlOplistDomain shShsettlOplistDomain) {
        if (null == shShsettlOplistDomain) {
            this.logger.error(CODE + ".updateShsettlOplist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant code replaces any value bound from the request before the update is sent.
        shShsettlOplistDomain.setTenantCode(getTenantCode(request));
        return shShsettlOplistServiceRepository.updateShsettlOplist(shShsettlOplistDomain);
    }

    /**
     * 删除分销分佣服务信息
     *
     * @param shsettlOplistId
     * @return
     */
    @RequestMapping(value = "deleteShsettlOplist.json", name = "删除分销分佣服务")
    @ResponseBody
    public HtmlJsonReBean deleteShsettlOplist(Integer shsettlOplistId) {
        // Blank id returns an error bean and the repository delete is not called.
        if (StringUtils.isBlank(shsettlOplistId)) {
            this.logger.error(CODE + ".deleteShsettlOplist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return shShsettlOplistServiceRepository.deleteShsettlOplist(shsettlOplistId);
    }

    /**
     * 分页查询分销分佣服务列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryShsettlOplistPage.json", name = "查询分销分佣服务分页列表")
    @ResponseBody
    public SupQueryResult<ShShsettlOplistReDomain> queryShsettlOplistPage(HttpServletRequest request) {
        // Paged listing of oplist records with order and fuzzy flags set when the map exists; a
        // null map is passed through.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return shShsettlOplistServiceRepository.queryShsettlOplistPage(param);
    }

    /**
     * 分销分佣服务状态更新
     *
     * @param shsettlOplistId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateShsettlOplistState.json", name = "更新分销分佣服务状态")
    @ResponseBody
    public HtmlJsonReBean updateShsettlOplistState(String shsettlOplistId, Integer dataState, Integer oldDataState) {
        // The String id is parsed with Integer.valueOf, so non-numeric input throws
        // NumberFormatException instead of reaching the error path.
        if (StringUtils.isBlank(shsettlOplistId)) {
            this.logger.error(CODE + ".updateShsettlOplistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The fourth argument is passed as null on this path.
        return shShsettlOplistServiceRepository.updateShsettlOplistState(Integer.valueOf(shsettlOplistId), dataState, oldDataState, null);
    }

    /**
     * 分佣流水分页查询
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryShsettlListPage.json", name = "分佣流水分页")
    @ResponseBody
    public SupQueryResult<ShShsettlListReDomain> queryShsettlListPage(HttpServletRequest request) {
        // Tenant-wide listing: order and fuzzy are on, and tenantCode is then always written into
        // the map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Put after the flag block, so the request's tenant code replaces any tenantCode the
        // client sent.
        param.put("tenantCode", getTenantCode(request));
        return shShsettlOplistServiceRepository.queryShsettlListPage(param);
    }

    /**
     * 当前用户的佣金流水分页查询
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "myQueryShsettlListPage.json", name = "我的佣金流水分页")
    @ResponseBody
    public SupQueryResult<ShShsettlListReDomain> myQueryShsettlListPage(HttpServletRequest request) {
        // Per-user listing uses fuzzy off, unlike the tenant-wide listing above.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
        }
        param.put("tenantCode", getTenantCode(request));
        // The session user's pcode is stored under memberBcode, so the same repository query
        // returns only rows matching that user, within the tenant set just above.
        UserSession userSession = getUserSession(request);
        param.put("memberBcode", userSession.getUserPcode());
        return shShsettlOplistServiceRepository.queryShsettlListPage(param);
    }
}
