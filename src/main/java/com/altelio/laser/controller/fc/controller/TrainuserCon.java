/*
 * Spring MVC controller that serves the JSON endpoints under /web/fc/trainuser for adding,
 * reading, updating, deleting, paging and changing the state of user training records. Each
 * handler does one guard check on its input and then hands the work to the injected
 * FcTrainuserServiceRepository, returning that result as the response body. Save and update first
 * stamp the tenant code taken from the request onto the domain. A failed guard logs under the CODE
 * prefix and returns an error bean, or null for the read endpoint.
 */
package com.altelio.laser.controller.fc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcTrainuserDomain;
import com.altelio.laser.controller.facade.fc.domain.FcTrainuserReDomain;
import com.altelio.laser.controller.facade.fc.repository.FcTrainuserServiceRepository;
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
 * 用户培训记录服务
 */
@Controller
@RequestMapping(value = "/web/fc/trainuser", name = "用户培训记录服务")
public class TrainuserCon extends SpringmvcController {

    /**
     * Prefix for log keys; each handler appends its own method name, for example
     * fc.trainuser.con.saveTrainuser.
     */
    private static String CODE = "fc.trainuser.con";

    /**
     * Backend facade that every endpoint delegates to.
     */
    @Autowired
    private FcTrainuserServiceRepository fcTrainuserServiceRepository;

    @Override
    protected String getContext() {
        // Context name handed to the SpringmvcController base class.
        return "trainuser";
    }


    /**
     * 增加用户培训记录服务
     *
     * @param request  请求值
     * @param fcTrainuserDomain 增加用户培训记录服务
     * @return
     */
    @RequestMapping(value = "saveTrainuser.json", name = "增加用户培训记录服务")
    @ResponseBody
    public HtmlJsonReBean saveTrainuser(HttpServletRequest request, FcTrainuserDomain fcTrainuserDomain) {
        if (null == fcTrainuserDomain) {
            logger.error(CODE + ".saveTrainuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code bound from request parameters with the one resolved from the
        // request, so the record is saved under that tenant.
        fcTrainuserDomain.setTenantCode(getTenantCode(request));
        return fcTrainuserServiceRepository.saveTrainuser(fcTrainuserDomain);
    }

    /**
     * 获取用户培训记录服务信息
     *
     * @param trainuserId 信息ID
     * @return
     */
    @RequestMapping(value = "getTrainuser.json", name = "获取用户培训记录服务信息")
    @ResponseBody
    public FcTrainuserReDomain getTrainuser(Integer trainuserId) {
        // Returns null rather than an error bean, so a missing id gives the caller an empty
        // response body.
        if (StringUtils.isBlank(trainuserId)) {
            logger.error(CODE + ".getTrainuser", "param is null");
            return null;
        }
        return fcTrainuserServiceRepository.getTrainuser(trainuserId);
    }

    /**
     * 更新用户培训记录服务
     *
     * @param request  请求值
     * @param fcTrainuserDomain 更新用户培训记录服务
     * @return
     */
    @RequestMapping(value = "updateTrainuser.json", name = "更新用户培训记录服务")
    @ResponseBody
    public HtmlJsonReBean updateTrainuser(HttpServletRequest request, FcTrainuserDomain fcTrainuserDomain) {
        if (null == fcTrainuserDomain) {
            logger.error(CODE + ".updateTrainuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Update stamps the tenant the same way as save, using the tenant resolved from the
        // request.
        fcTrainuserDomain.setTenantCode(getTenantCode(request));
        return fcTrainuserServiceRepository.updateTrainuser(fcTrainuserDomain);
    }

    /**
     * 删除用户培训记录服务
     *
     * @param trainuserId 信息ID
     * @return
     */
    @RequestMapping(value = "deleteTrainuser.json", name = "删除用户培训记录服务")
    @ResponseBody
    public HtmlJsonReBean deleteTrainuser(Integer trainuserId) {
        if (StringUtils.isBlank(trainuserId)) {
            logger.error(CODE + ".deleteTrainuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return fcTrainuserServiceRepository.deleteTrainuser(trainuserId);
    }

    /**
     * 查询用户培训记录服务分页列表
     *
     * @param request 请求值
     * @return
     */
    @RequestMapping(value = "queryTrainuserPage.json", name = "查询用户培训记录服务分页列表")
    @ResponseBody
    public SupQueryResult<FcTrainuserReDomain> queryTrainuserPage(HttpServletRequest request) {
        // The map built from the request can be null; a null map skips the flags below and is
        // passed to the repository as is.
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            // Map.put replaces request values with the same keys, so order, fuzzy and
            // trainuserMemo are fixed by the server whatever the client sent.
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("trainuserMemo","1");
        }
        return fcTrainuserServiceRepository.queryTrainuserPage(param);
    }

    /**
     * 更新用户培训记录服务状态
     *
     * @param trainuserId 信息ID
     * @param dataState      需要修改的状态
     * @param oldDataState   当前状态
     * @return
     */
    @RequestMapping(value = "updateTrainuserState.json", name = "更新用户培训记录服务状态")
    @ResponseBody
    public HtmlJsonReBean updateTrainuserState(String trainuserId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(trainuserId)) {
            logger.error(CODE + ".updateTrainuserState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is converted here; a non-numeric id makes Integer.valueOf
        // throw NumberFormatException. oldDataState is passed along with the new state, and the
        // fourth argument is null.
        return fcTrainuserServiceRepository.updateTrainuserState(Integer.valueOf(trainuserId), dataState, oldDataState,null);
    }
}
