/*
 * Exposes work-order endpoints under /web/wo/woWorkorder. They check the request-bound
 * WoWorkorderDomain, fill in tenant or user data, and pass it to WoWorkorderServiceRepository for
 * save, update, delete, state change, lookup and paged queries. saveWoWorkorder, saveWoWorkorderC
 * and updateWoWorkorder first read the incoming workorderUrl as a sendgoods glist code, look that
 * record up for the request's tenant through SgSendgoodsGlistServiceRepository, and copy
 * properties between the two objects before persisting. A failed check returns an HtmlJsonReBean
 * with ERRORCODE (null for the single-record getter) without calling a repository. Each query
 * endpoint builds a parameter map from the request, adds order and fuzzy flags, and calls
 * queryWorkorderPage.
 */
package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGlistReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsGlistServiceRepository;
import com.altelio.laser.controller.facade.wo.domain.WoWorkorderDomain;
import com.altelio.laser.controller.facade.wo.domain.WoWorkorderReDomain;
import com.altelio.laser.controller.facade.wo.repository.WoWorkorderServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/wo/woWorkorder", name = "工单服务")
public class WoWorkorderCon extends SpringmvcController {
    /**
     * Prefix for the log keys written by every error branch below, e.g.
     * wo.woWorkorder.con.saveWoWorkorder.
     */
    private static String CODE = "wo.woWorkorder.con";

    @Autowired
    private WoWorkorderServiceRepository woWorkorderServiceRepository;

    @Autowired
    private SgSendgoodsGlistServiceRepository sgSendgoodsGlistServiceRepository;

    @Override
    protected String getContext() {
        // Context name this controller hands to the SpringmvcController base class through the
        // getContext override.
        return "woWorkorder";
    }

    @RequestMapping(value = "saveWoWorkorder.json", name = "增加工单服务")
    @ResponseBody
    public HtmlJsonReBean saveWoWorkorder(HttpServletRequest request, WoWorkorderDomain woWorkorderDomain) {
        // A null binding ends the call with ERRORCODE and the message "null" before any tenant or
        // repository work.
        if (null == woWorkorderDomain) {
            logger.error(CODE + ".saveWoWorkorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The client sends the sendgoods glist code in the workorderUrl field; it is captured here
        // so the lookup and the log lines keep the value the client sent.
        String sendgoodsGlistCode = woWorkorderDomain.getWorkorderUrl();

        // The tenant from the request is set on the domain before the lookup, so the glist lookup
        // and the saved work order use the same tenant.
        String tenantCode = getTenantCode(request);
        woWorkorderDomain.setTenantCode(tenantCode);

        SgSendgoodsGlistReDomain sgSendgoodsGlistReDomain = sgSendgoodsGlistServiceRepository.getSendgoodsGlistByCode(tenantCode,sendgoodsGlistCode);
        // No glist record for this tenant and code means nothing is saved; the error bean carries
        // the message "sgSendgoodsGlistReDomain is null".
        if (null == sgSendgoodsGlistReDomain) {
            logger.error(CODE + ".updateWoWorkorder.sgSendgoodsGlistReDomain", sendgoodsGlistCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsGlistReDomain is null");
        }
        // Properties are copied between the work order and the found glist record; if the copy
        // throws, the code is logged and the save still runs with the domain as it stands.
        try {
            BeanUtils.copyAllPropertys(woWorkorderDomain, sgSendgoodsGlistReDomain);
        } catch (Exception e) {
            logger.error(CODE + ".updateWoWorkorder.e", sendgoodsGlistCode);
        }
        // workorderUrl is set to the glist record's sendgoodsGlistNo after the copy, so the stored
        // work order refers to the glist by that number rather than by the code the client sent.
        woWorkorderDomain.setWorkorderUrl(sgSendgoodsGlistReDomain.getSendgoodsGlistNo());
        return woWorkorderServiceRepository.saveWorkorder(woWorkorderDomain);
    }


    @RequestMapping(value = "saveNewWoWorkorder.json", name = "增加工单服务")
    @ResponseBody
    public HtmlJsonReBean saveNewWoWorkorder(HttpServletRequest request, WoWorkorderDomain woWorkorderDomain) {
        if (null == woWorkorderDomain) {
            logger.error(CODE + ".saveNewWoWorkorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Saves without any glist lookup; a missing session ends the call with ERRORCODE before
        // anything is stamped, so each work order saved here carries a member and a tenant.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveContract", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Member code, display name and tenant all come from UserSession; here the tenant is the
        // session's, not getTenantCode(request) as in the other save endpoints.
        woWorkorderDomain.setMemberBcode(userSession.getUserPcode());
        woWorkorderDomain.setMemberBname(userSession.showUserName());
        woWorkorderDomain.setTenantCode(userSession.getTenantCode());
        return woWorkorderServiceRepository.saveWorkorder(woWorkorderDomain);
    }


    @RequestMapping(value = "saveWoWorkorderC.json", name = "增加工单服务C")
    @ResponseBody
    public HtmlJsonReBean saveWoWorkorderC(HttpServletRequest request, WoWorkorderDomain woWorkorderDomain) {
        if (null == woWorkorderDomain) {
            logger.error(CODE + ".saveWoWorkorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String sendgoodsGlistCode = woWorkorderDomain.getWorkorderUrl();

        String tenantCode = getTenantCode(request);
        woWorkorderDomain.setTenantCode(tenantCode);

        SgSendgoodsGlistReDomain sgSendgoodsGlistReDomain = sgSendgoodsGlistServiceRepository.getSendgoodsGlistByCode(tenantCode,sendgoodsGlistCode);
        if (null == sgSendgoodsGlistReDomain) {
            logger.error(CODE + ".updateWoWorkorder.sgSendgoodsGlistReDomain", sendgoodsGlistCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsGlistReDomain is null");
        }
        try {
            BeanUtils.copyAllPropertys(woWorkorderDomain, sgSendgoodsGlistReDomain);
        } catch (Exception e) {
            logger.error(CODE + ".updateWoWorkorder.e", sendgoodsGlistCode);
        }
        // Same lookup-and-copy flow as saveWoWorkorder, but workorderUrl is not replaced by the
        // glist number, so it is saved with whatever value it has after the copy.
        return woWorkorderServiceRepository.saveWorkorder(woWorkorderDomain);
    }

    @RequestMapping(value = "getWoWorkorder.json", name = "获取工单服务信息")
    @ResponseBody
    public WoWorkorderReDomain getWoWorkorder(Integer workorderId) {
        // StringUtils.isBlank is applied to the Integer id; when it reports blank, callers get
        // null instead of an HtmlJsonReBean.
        if (StringUtils.isBlank(workorderId)) {
            logger.error(CODE + ".getWoWorkorder", "param is null");
            return null;
        }
        return woWorkorderServiceRepository.getWorkorder(workorderId);
    }

    @RequestMapping(value = "updateWoWorkorder.json", name = "更新工单服务")
    @ResponseBody
    public HtmlJsonReBean updateWoWorkorder(HttpServletRequest request, WoWorkorderDomain woWorkorderDomain) {
        if (null == woWorkorderDomain) {
            logger.error(CODE + ".updateWoWorkorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String sendgoodsGlistCode = woWorkorderDomain.getWorkorderUrl();

        String tenantCode = getTenantCode(request);
        woWorkorderDomain.setTenantCode(tenantCode);
        SgSendgoodsGlistReDomain sgSendgoodsGlistReDomain = sgSendgoodsGlistServiceRepository.getSendgoodsGlistByCode(tenantCode,sendgoodsGlistCode);
        if (null == sgSendgoodsGlistReDomain) {
            logger.error(CODE + ".updateWoWorkorder.sgSendgoodsGlistReDomain", sendgoodsGlistCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsGlistReDomain is null");
        }
        try {
            BeanUtils.copyAllPropertys(woWorkorderDomain, sgSendgoodsGlistReDomain);
        } catch (Exception e) {
            logger.error(CODE + ".updateWoWorkorder.e", sendgoodsGlistCode);
        }
        // Same lookup and copy as the save endpoints, but the result goes to updateWorkorder, and
        // workorderUrl keeps whatever value it has after the copy.
        return woWorkorderServiceRepository.updateWorkorder(woWorkorderDomain);
    }

    @RequestMapping(value = "deleteWoWorkorder.json", name = "删除工单服务")
    @ResponseBody
    public HtmlJsonReBean deleteWoWorkorder(Integer workorderId) {
        // Same id guard as getWoWorkorder, but the blank case returns an ERRORCODE bean instead of
        // null.
        if (StringUtils.isBlank(workorderId)) {
            logger.error(CODE + ".deleteWoWorkorder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return woWorkorderServiceRepository.deleteWorkorder(workorderId);
    }

    @RequestMapping(value = "queryRecord.json", name = "查询工单记录")
    @ResponseBody
    public SupQueryResult<WoWorkorderReDomain> queryRecord(HttpServletRequest request,String workorderUrl) {
        // assemMapParam builds the filter map from request parameters; if it returns null, no
        // flags or workorderUrl filter are added and null is passed to queryWorkorderPage.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // workorderUrl comes from its own request argument and replaces any workorderUrl key
            // already in the map, a null argument included.
            param.put("workorderUrl", workorderUrl);
        }
        return woWorkorderServiceRepository.queryWorkorderPage(param);
    }

    @RequestMapping(value = "queryWoWorkorderPage.json", name = "查询工单服务分页列表")
    @ResponseBody
    public SupQueryResult<WoWorkorderReDomain> queryWoWorkorderPage(HttpServletRequest request) {
        // Same map-plus-flags pattern as queryRecord without the workorderUrl filter;
        // queryWoWorkorderPageC below has the same body.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return woWorkorderServiceRepository.queryWorkorderPage(param);
    }

    @RequestMapping(value = "queryWoWorkorderPageC.json", name = "查询工单服务分页列表C")
    @ResponseBody
    public SupQueryResult<WoWorkorderReDomain> queryWoWorkorderPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return woWorkorderServiceRepository.queryWorkorderPage(param);
    }

    @RequestMapping(value = "queryWoWorkorderPageBuy.json", name = "查询工单服务分页列表C端")
    @ResponseBody
    public SupQueryResult<WoWorkorderReDomain> queryWoWorkorderPageBuy(HttpServletRequest request) {
        // Differs from the other page queries only in building the map with assemMapBuyParam
        // instead of assemMapParam.
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return woWorkorderServiceRepository.queryWorkorderPage(param);
    }

    @RequestMapping(value = "updateWoWorkorderState.json", name = "更新工单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateWoWorkorderState(String workorderId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String; a value that passes this blank check but is not numeric
        // makes Integer.valueOf below throw NumberFormatException.
        if (StringUtils.isBlank(workorderId)) {
            logger.error(CODE + ".updateWoWorkorderState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are passed through unchecked, with null as the last argument.
        return woWorkorderServiceRepository.updateWorkorderState(Integer.valueOf(workorderId), dataState, oldDataState,
                null);
    }
}
