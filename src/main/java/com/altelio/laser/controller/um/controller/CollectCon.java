/*
 * Exposes JSON endpoints under /web/um/collect that create, read, update, delete and list a user's
 * collected items, passing each request on to UmCollectServiceRepository. Write endpoints take the
 * caller's identity from the UserSession and stamp it, with the request's tenant code, onto the
 * domain object before it reaches the repository, so identity values sent by the client are
 * overwritten. The user-facing list and the existence check pin the query to the session's user,
 * while the platform list leaves the filters as sent. Rejected input is logged under the CODE
 * prefix and answered with an ERRORCODE bean, or with null where the return type is a domain or
 * result object.
 */
package com.altelio.laser.controller.um.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.um.domain.UmCollectDomain;
import com.altelio.laser.controller.facade.um.domain.UmCollectReDomain;
import com.altelio.laser.controller.facade.um.repository.UmCollectServiceRepository;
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
 * 用户收藏信息 服务 controller
 */
@Controller
@RequestMapping(value = "/web/um/collect", name = "用户收藏信息")
public class CollectCon extends SpringmvcController {

    /**
     * Prefix for log tags; each method appends its own suffix, giving tags such as
     * um.collect.con.saveCollect.
     */
    private static String CODE = "um.collect.con";

    @Autowired
    private UmCollectServiceRepository umCollectServiceRepository;

    @Override
    protected String getContext() {
        // Context name handed to the SpringmvcController base through this override.
        return "collect";
    }

    /**
     * 增加用户收藏信息
     *
     */
    @RequestMapping(value = "saveCollect.json", name = "增加用户收藏信息")
    @ResponseBody
    public HtmlJsonReBean saveCollect(HttpServletRequest request, UmCollectDomain umCollectDomain) {
        // The null and session checks both run before any field is stamped, so a rejected request
        // never reaches the repository.
        if (null == umCollectDomain) {
            logger.error(CODE + ".saveCollect", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveCollect", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Ownership fields come from the session, not the form: userCode from getUserCode,
        // userinfoCode from the session's Pcode, userName from the member company name; the Pcode
        // written here is what deleteCollect later compares against.
        umCollectDomain.setUserCode(userSession.getUserCode());
        umCollectDomain.setUserinfoCode(userSession.getUserPcode());
        umCollectDomain.setUserName(userSession.getMerberCompname());
        umCollectDomain.setTenantCode(getTenantCode(request));
        return umCollectServiceRepository.saveCollect(umCollectDomain);
    }

    /**
     * 获取用户收藏信息信息
     *
     */
    @RequestMapping(value = "getCollect.json", name = "获取用户收藏信息信息")
    @ResponseBody
    public UmCollectReDomain getCollect(Integer collectId) {
        // When StringUtils.isBlank judges the id blank, the endpoint returns null instead of an
        // error bean.
        if (StringUtils.isBlank(collectId)) {
            logger.error(CODE + ".getCollect", "param is null");
            return null;
        }
        return umCollectServiceRepository.getCollect(collectId);
    }

    /**
     * 更新用户收藏信息
     *
     */
    @RequestMapping(value = "updateCollect.json", name = "更新用户收藏信息")
    @ResponseBody
    public HtmlJsonReBean updateCollect(HttpServletRequest request, UmCollectDomain umCollectDomain) {
        if (null == umCollectDomain) {
            logger.error(CODE + ".updateCollect", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateCollect", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same stamping as saveCollect, so the submitted identity and tenant fields are replaced
        // before the repository sees them.
        umCollectDomain.setUserCode(userSession.getUserCode());
        umCollectDomain.setUserinfoCode(userSession.getUserPcode());
        umCollectDomain.setUserName(userSession.getMerberCompname());
        umCollectDomain.setTenantCode(getTenantCode(request));
        return umCollectServiceRepository.updateCollect(umCollectDomain);
    }

    /**
     * 删除用户收藏信息
     *
     */
    @RequestMapping(value = "deleteCollect.json", name = "删除用户收藏信息")
    @ResponseBody
    public HtmlJsonReBean deleteCollect(HttpServletRequest request, Integer collectId) {
        if (StringUtils.isBlank(collectId)) {
            logger.error(CODE + ".deleteCollect", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".deleteCollect", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The record is loaded first so its owner can be checked before anything is deleted.
        UmCollectReDomain umCollectReDomain = umCollectServiceRepository.getCollect(collectId);
        // A missing record, a session without a Pcode, or a Pcode that differs from the record's
        // userinfoCode all give the same error; for example, Pcode A against a record whose
        // userinfoCode is B returns ERRORCODE and nothing is deleted. Checking the Pcode for null
        // first keeps equals from being called on null.
        if (null == umCollectReDomain || null == userSession.getUserPcode()
                || !userSession.getUserPcode().equals(umCollectReDomain.getUserinfoCode())) {
            logger.error(CODE + ".deleteCollect", "collect not found");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return umCollectServiceRepository.deleteCollect(collectId);
    }

    /**
     * 通过CODE删除用户收藏信息
     *
     */
    @RequestMapping(value = "deleteCollectByCode.json", name = "通过CODE删除用户收藏信息")
    @ResponseBody
    public HtmlJsonReBean deleteCollectByCode(HttpServletRequest request, String collectCode) {
        if (StringUtils.isBlank(collectCode)) {
            logger.error(CODE + ".deleteCollectByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the request's tenant code and the collect code are passed to this delete; no
        // session is read.
        return umCollectServiceRepository.deleteCollectByCode(getTenantCode(request), collectCode);
    }

    /**
     * 用户查询用户收藏信息分页列表
     *
     */
    @RequestMapping(value = "queryCollectPage.json", name = "用户查询用户收藏信息分页列表")
    @ResponseBody
    public SupQueryResult<UmCollectReDomain> queryCollectPage(HttpServletRequest request) {
        // assemMapParam gathers the request parameters; the session check follows, so a request
        // without a session returns null.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryFootprintPage", "UserSession is null");
            return null;
        }
        // Map.put overwrites any userinfoCode the client sent, pinning the page to the session
        // user; if assemMapParam gives null, that null is passed to the repository unchanged.
        if (null != param) {
            param.put("userinfoCode", userSession.getUserPcode());
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return umCollectServiceRepository.queryCollectPage(param);
    }

    /**
     * 检测当前资源是否已收藏
     *
     */
    @RequestMapping(value = "checkCollectExit.json", name = "检测当前资源是否已收藏")
    @ResponseBody
    public HtmlJsonReBean checkCollectExit(HttpServletRequest request, String collectType, String collectOpcode) {
        // Reuses the paged query as an existence check filtered by the session user, collectType
        // and collectOpcode, without the order and fuzzy flags.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryFootprintPage", "UserSession is null");
            return null;
        }
        if (null != param) {
            param.put("userinfoCode", userSession.getUserPcode());
            param.put("collectType", collectType);
            param.put("collectOpcode", collectOpcode);
        }
        SupQueryResult<UmCollectReDomain> qlist = umCollectServiceRepository.queryCollectPage(param);
        // On a match, the first row's collectCode is returned as the success payload, which a
        // caller can pass to deleteCollectByCode; a null result, null list or empty list yields
        // the not-collected error.
        if (null != qlist && null != qlist.getList() && !qlist.getList().isEmpty()) {
            return new HtmlJsonReBean(qlist.getList().get(0).getCollectCode());
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未收藏");
    }

    /**
     * 平台查询用户收藏信息分页列表
     *
     */
    @RequestMapping(value = "queryCollectPagePlat.json", name = "平台查询用户收藏信息分页列表")
    @ResponseBody
    public SupQueryResult<UmCollectReDomain> queryCollectPagePlat(HttpServletRequest request) {
        // Platform variant: no session is read and no userinfoCode is added, so the filters are
        // exactly the request parameters plus the order and fuzzy flags.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return umCollectServiceRepository.queryCollectPage(param);
    }

    /**
     * 更新用户收藏信息状态
     * 
     */
    @RequestMapping(value = "updateCollectState.json", name = "更新用户收藏信息状态")
    @ResponseBody
    public HtmlJsonReBean updateCollectState(String collectId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(collectId)) {
            logger.error(CODE + ".updateCollectState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String, so a non-numeric value that passes the blank check makes
        // Integer.valueOf throw NumberFormatException; dataState and oldDataState are forwarded
        // unchecked and may be null.
        return umCollectServiceRepository.updateCollectState(Integer.valueOf(collectId), dataState, oldDataState);
    }
}
