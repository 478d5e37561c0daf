/*
 * Exposes JSON endpoints under /web/um/footprint for recording and managing the items a user has
 * visited, delegating storage to UmFootprintServiceRepository. Saving first queries the user's
 * existing footprints for the same type and opcode in the request's tenant. It skips the insert
 * when the last one found is recent, and otherwise stamps session identity and tenant onto the new
 * record. Update likewise overwrites identity fields from the UserSession, while get, delete by id
 * and state changes act on the id alone. The user list pins results to the session user, while the
 * platform list uses the request filters as given.
 */
package com.altelio.laser.controller.um.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.um.domain.UmFootprintDomain;
import com.altelio.laser.controller.facade.um.domain.UmFootprintReDomain;
import com.altelio.laser.controller.facade.um.repository.UmFootprintServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户足迹信息 服务 controller
 */
@Controller
@RequestMapping(value = "/web/um/footprint", name = "用户足迹信息")
public class FootprintCon extends SpringmvcController {

    /**
     * Log tag prefix; methods append their own suffix, such as .saveFootprint.
     */
    private static String CODE = "um.footprint.con";

    @Autowired
    private UmFootprintServiceRepository umFootprintServiceRepository;

    @Override
    protected String getContext() {
        return "footprint";
    }

    /**
     * 增加用户足迹信息
     *
     */
    @RequestMapping(value = "saveFootprint.json", name = "增加用户足迹信息")
    @ResponseBody
    public HtmlJsonReBean saveFootprint(HttpServletRequest request, UmFootprintDomain umFootprintDomain) {
        if (null == umFootprintDomain) {
            logger.error(CODE + ".saveFootprint", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveFootprint", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Lookup filter for an earlier footprint of the same target by the same user (session
        // Pcode) in this tenant; it carries no order or fuzzy flags.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("footprintType", umFootprintDomain.getFootprintType());
        param.put("footprintOpcode", umFootprintDomain.getFootprintOpcode());
        param.put("userinfoCode", userSession.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<UmFootprintReDomain> FootprintList=umFootprintServiceRepository.queryFootprintPage(param);
        List<UmFootprintReDomain> umFootprintList = FootprintList.getList();
        // Starts at 0, so when no earlier footprint exists the elapsed time below equals the full
        // current epoch time, far above the window, and the save proceeds.
        Long establish = 0L;
        // Each iteration overwrites establish, so only the last row of the returned list counts,
        // in whatever order the repository returns the rows.
        for (UmFootprintReDomain umFootprintReDomain : umFootprintList) {
            establish=umFootprintReDomain.getGmtCreate().getTime();
        }
        // Worked example: a footprint created 3,600,000 ms (one hour) ago gives a difference of
        // 3,600,000, which is at most 86,400,000, so nothing is saved; one created 90,000,000 ms
        // ago exceeds the window and a new footprint is stored.
        Long current=System.currentTimeMillis();
        // a footprint created within the last 24 hours is not recorded again
        if(current-establish <= 86400000L) {
            // A duplicate inside the window is reported with the success code, not ERRORCODE.
            return new HtmlJsonReBean("success","足迹已存在");
        }
        // Identity fields are set only after the duplicate check, and all come from the session:
        // userCode, userinfoCode from the Pcode, and userName from the member company name.
        umFootprintDomain.setUserCode(userSession.getUserCode());
        umFootprintDomain.setUserinfoCode(userSession.getUserPcode());
        umFootprintDomain.setUserName(userSession.getMerberCompname());
        umFootprintDomain.setTenantCode(getTenantCode(request));
        return umFootprintServiceRepository.saveFootprint(umFootprintDomain);
    }

    /**
     * 获取用户足迹信息信息
     *
     */
    @RequestMapping(value = "getFootprint.json", name = "获取用户足迹信息信息")
    @ResponseBody
    public UmFootprintReDomain getFootprint(Integer footprintId) {
        // When StringUtils.isBlank judges the id blank, null is returned instead of an error bean.
        if (StringUtils.isBlank(footprintId)) {
            logger.error(CODE + ".getFootprint", "param is null");
            return null;
        }
        return umFootprintServiceRepository.getFootprint(footprintId);
    }

    /**
     * 更新用户足迹信息
     *
     */
    @RequestMapping(value = "updateFootprint.json", name = "更新用户足迹信息")
    @ResponseBody
    public HtmlJsonReBean updateFootprint(HttpServletRequest request, UmFootprintDomain umFootprintDomain) {
        if (null == umFootprintDomain) {
            logger.error(CODE + ".updateFootprint", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateFootprint", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The submitted identity and tenant fields are replaced from the session and request
        // before the update is sent.
        umFootprintDomain.setUserCode(userSession.getUserCode());
        umFootprintDomain.setUserinfoCode(userSession.getUserPcode());
        umFootprintDomain.setUserName(userSession.getMerberCompname());
        umFootprintDomain.setTenantCode(getTenantCode(request));
        return umFootprintServiceRepository.updateFootprint(umFootprintDomain);
    }

    /**
     * 删除用户足迹信息
     *
     */
    @RequestMapping(value = "deleteFootprint.json", name = "删除用户足迹信息")
    @ResponseBody
    public HtmlJsonReBean deleteFootprint(Integer footprintId) {
        if (StringUtils.isBlank(footprintId)) {
            logger.error(CODE + ".deleteFootprint", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Deletes by id with no session or ownership lookup.
        return umFootprintServiceRepository.deleteFootprint(footprintId);
    }

    /**
     * 通过CODE删除用户足迹信息
     *
     */
    @RequestMapping(value = "deleteFootprintByCode.json", name = "通过CODE删除用户足迹信息")
    @ResponseBody
    public HtmlJsonReBean deleteFootprintByCode(HttpServletRequest request, String footprintCode) {
        if (StringUtils.isBlank(footprintCode)) {
            logger.error(CODE + ".deleteFootprintByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Scoped only by the request's tenant code and the footprint code.
        return umFootprintServiceRepository.deleteFootprintByCode(getTenantCode(request), footprintCode);
    }

    /**
     * 用户查询用户足迹信息分页列表
     *
     */
    @RequestMapping(value = "queryFootprintPage.json", name = "用户查询用户足迹信息分页列表")
    @ResponseBody
    public SupQueryResult<UmFootprintReDomain> queryFootprintPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryFootprintPage", "UserSession is null");
            return null;
        }
        // Map.put replaces any client-sent userinfoCode with the session Pcode; a null map from
        // assemMapParam is passed on as null.
        if (null != param) {
            param.put("userinfoCode", userSession.getUserPcode());
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return umFootprintServiceRepository.queryFootprintPage(param);
    }

    /**
     * 查询用户足迹信息分页列表
     *
     */
    @RequestMapping(value = "queryFootprintPagePlat.json", name = "查询用户足迹信息分页列表")
    @ResponseBody
    public SupQueryResult<UmFootprintReDomain> queryFootprintPagePlat(HttpServletRequest request) {
        // No session is read here, so results are filtered only by the request parameters plus the
        // order and fuzzy flags.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return umFootprintServiceRepository.queryFootprintPage(param);
    }

    /**
     * 更新用户足迹信息状态
     *
     */
    @RequestMapping(value = "updateFootprintState.json", name = "更新用户足迹信息状态")
    @ResponseBody
    public HtmlJsonReBean updateFootprintState(String footprintId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(footprintId)) {
            logger.error(CODE + ".updateFootprintState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A non-numeric id that passes the blank check makes Integer.valueOf throw
        // NumberFormatException; both states are forwarded as given.
        return umFootprintServiceRepository.updateFootprintState(Integer.valueOf(footprintId), dataState, oldDataState);
    }

}
