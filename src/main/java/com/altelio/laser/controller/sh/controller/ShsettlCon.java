/*
 * Exposes JSON endpoints to save, fetch, update, delete, page through and change the state of
 * shsettl records, and to check whether a name is already taken. Each handler checks its input,
 * fills in request-derived values such as the tenant code or query flags, and hands the call to
 * the injected ShShsettlServiceRepository. A failed check returns an error HtmlJsonReBean, or null
 * on the get and duplicate-check paths, without calling the repository.
 */
package com.altelio.laser.controller.sh.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlReDomain;
import com.altelio.laser.controller.facade.sh.repository.ShShsettlServiceRepository;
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
@RequestMapping(value = "/web/sh/shsettl", name = "分销设置服务")
public class ShsettlCon extends SpringmvcController {
    /**
     * Prefix for log keys, so a save failure logs under "sh.shsettl.con.saveShsettl".
     */
    private static String CODE = "sh.shsettl.con";

    /**
     * Spring injects this repository; every endpoint that passes its checks delegates to it.
     */
    @Autowired
    private ShShsettlServiceRepository shShsettlServiceRepository;

    /**
     * Context name this controller reports to its SpringmvcController base.
     */
    @Override
    protected String getContext() {
        return "shsettl";
    }

    /**
     * 新建分销设置服务信息
     *
     * @param shShsettlDomain
     * @return
     */
    @RequestMapping(value = "saveShsettl.json", name = "增加分销设置服务")
    @ResponseBody
    public HtmlJsonReBean saveShsettl(HttpServletRequest request, ShShsettlDomain shShsettlDomain) {
        // Spring MVC binds request parameters into this object, so the null branch is a guard
        // only; it logs and returns ERRORCODE with message "null".
        if (null == shShsettlDomain) {
            this.logger.error(CODE + ".saveShsettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Set after binding, so the tenant code comes from the request via the base class and
        // replaces any tenantCode sent as a parameter.
        shShsettlDomain.setTenantCode(getTenantCode(request));
        //增加用户信息
        UserSession userSession = getUserSession(request);
        // Member code and name come from the session user, and only on save; update leaves these
        // fields as the request binds them.
        shShsettlDomain.setMemberCode(userSession.getUserPcode());
        shShsettlDomain.setMemberName(userSession.showUserName());
        return shShsettlServiceRepository.saveShsettl(shShsettlDomain);
    }

    /**
     * 获取分销设置服务信息
     *
     * @param shsettlId
     * @return
     */
    @RequestMapping(value = "getShsettl.json", name = "获取分销设置服务信息")
    @ResponseBody
    public ShShsettlReDomain getShsettl(Integer shsettlId) {
        // Blank ids per StringUtils.isBlank return null, so the client gets an empty body rather
        // than an error bean.
        if (StringUtils.isBlank(shsettlId)) {
            this.logger.error(CODE + ".getShsettl", "param is null");
            return null;
        }
        return shShsettlServiceRepository.getShsettl(shsettlId);
    }

    /**
     * 更新分销设置服务
     *
     * @param shShsettlDomain
     * @return
     */
    @RequestMapping(value = "updateShsettl.json", name = "更新分销设置服务")
    @ResponseBody
    public HtmlJsonReBean updateShsettl(HttpServletRequest request, ShShsettlDomain shShsettlDomain) {
        if (null == shShsettlDomain) {
            this.logger.error(CODE + ".updateShsettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant code is overwritten here as on save before the repository update.
        shShsettlDomain.setTenantCode(getTenantCode(request));
        return shShsettlServiceRepository.updateShsettl(shShsettlDomain);
    }

    /**
     * 删除分销设置服务信息
     *
     * @param shsettlId
     * @return
     */
    @RequestMapping(value = "deleteShsettl.json", name = "删除分销设置服务")
    @ResponseBody
    public HtmlJsonReBean deleteShsettl(Integer shsettlId) {
        // Same blank check as get, but the failure returns an error bean instead of null.
        if (StringUtils.isBlank(shsettlId)) {
            this.logger.error(CODE + ".deleteShsettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return shShsettlServiceRepository.deleteShsettl(shsettlId);
    }

    /**
     * 分页查询分销设置服务列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryShsettlPage.json", name = "查询分销设置服务分页列表")
    @ResponseBody
    public SupQueryResult<ShShsettlReDomain> queryShsettlPage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when a parameter map exists; a null map goes to
        // the repository unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return shShsettlServiceRepository.queryShsettlPage(param);
    }

    /**
     * 分销设置服务状态更新
     *
     * @param shsettlId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateShsettlState.json", name = "更新分销设置服务状态")
    @ResponseBody
    public HtmlJsonReBean updateShsettlState(String shsettlId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String and is parsed with Integer.valueOf, so a non-numeric value
        // such as "12a" throws NumberFormatException instead of returning the error bean.
        if (StringUtils.isBlank(shsettlId)) {
            this.logger.error(CODE + ".updateShsettlState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The fourth argument is passed as null on this path.
        return shShsettlServiceRepository.updateShsettlState(Integer.valueOf(shsettlId), dataState, oldDataState, null);
    }

    /**
     * 名称唯一重名校验
     *
     * @param request
     * @param shsettlName
     * @return
     */
    @RequestMapping(value = "duplicateCheck.json", name = "重名校验")
    @ResponseBody
    public SupQueryResult<ShShsettlReDomain> duplicateCheck(HttpServletRequest request, String shsettlName) {
        // Reuses the paging query with fuzzy off and an exact shsettlName filter, so only matching
        // rows count.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        // A blank name returns null, the same result as "no duplicate".
        if (StringUtils.isBlank(shsettlName)) {
            this.logger.error(CODE + ".duplicateCheck", "shsettlName is null");
            return null;
        }
        param.put("fuzzy", false);
        param.put("shsettlName", shsettlName);
        SupQueryResult<ShShsettlReDomain> list = shShsettlServiceRepository.queryShsettlPage(param);
        // A non-empty page is returned as is, and an empty one becomes null; a name "A" with one
        // stored match returns a one-row result, with no match null.
        if (list != null && list.getList().size() > 0) {
            return list;
        } else {
            return null;
        }
    }
}
