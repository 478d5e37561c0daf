/*
 * Exposes JSON endpoints that create, read, update, delete, page through and change the state of
 * property option records, passing each call to the injected repository. Save, update and the
 * paged query take the tenant code from the request and set it on the outgoing domain object or
 * parameter map. Id-based endpoints reject blank ids and parse them with Integer.valueOf, so a
 * non-numeric id such as "abc" throws NumberFormatException. Rejected input yields an
 * HtmlJsonReBean carrying ERRORCODE and the message "null", except in the get endpoint, which
 * returns null.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesOptionDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesOptionReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsPropertiesServiceRepository;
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
@RequestMapping(value = "/web/rs/rsPropertiesOption", name = "商品属性选项")
public class RsPropertiesOptionCon extends SpringmvcController {

    /**
     * Prefix for log messages, joined with the method name, as in
     * "rs.rsPropertiesOption.con.saveRsPropertiesOption".
     */
    private static String CODE = "rs.rsPropertiesOption.con";

    @Autowired
    private RsPropertiesServiceRepository rsPropertiesServiceRepository;

    /**
     * Overrides the superclass hook with this controller's context name.
     */
    @Override
    protected String getContext() {
        return "rsPropertiesOption";
    }

    @RequestMapping(value = "saveRsPropertiesOption.json", name = "增加商品属性选项")
    @ResponseBody
    public HtmlJsonReBean saveRsPropertiesOption(HttpServletRequest request, RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        // Guards against a null bound domain before any field is set on it.
        if (null == rsPropertiesOptionDomain) {
            logger.error(CODE + ".saveRsPropertiesOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any tenant code bound from request parameters with the one derived from the
        // request, so the client cannot pick the tenant.
        rsPropertiesOptionDomain.setTenantCode(this.getTenantCode(request));
        return rsPropertiesServiceRepository.savePropertiesOption(rsPropertiesOptionDomain);
    }


    @RequestMapping(value = "getRsPropertiesOption.json", name = "获取商品属性选项信息")
    @ResponseBody
    public RsPropertiesOptionReDomain getRsPropertiesOption(String rsPropertiesOptionId) {
        // A blank or whitespace-only id returns a null body rather than an error bean.
        if (StringUtils.isBlank(rsPropertiesOptionId)) {
            logger.error(CODE + ".getRsPropertiesOption", "param is null");
            return null;
        }
        return rsPropertiesServiceRepository.getPropertiesOption(Integer.valueOf(rsPropertiesOptionId));
    }

    @RequestMapping(value = "updateRsPropertiesOption.json", name = "更新商品属性选项")
    @ResponseBody
    public HtmlJsonReBean updateRsPropertiesOption(HttpServletRequest request, RsPropertiesOptionDomain rsPropertiesOptionDomain) {
        // Same guard and tenant stamping as in save, applied before the update call.
        if (null == rsPropertiesOptionDomain) {
            logger.error(CODE + ".updateRsPropertiesOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsPropertiesOptionDomain.setTenantCode(this.getTenantCode(request));
        return rsPropertiesServiceRepository.updatePropertiesOption(rsPropertiesOptionDomain);
    }

    @RequestMapping(value = "deleteRsPropertiesOption.json", name = "删除商品属性选项")
    @ResponseBody
    public HtmlJsonReBean deleteRsPropertiesOption(String rsPropertiesOptionId) {
        // A blank id is rejected here; a non-blank but non-numeric id fails at Integer.valueOf
        // below.
        if (StringUtils.isBlank(rsPropertiesOptionId)) {
            logger.error(CODE + ".deleteRsPropertiesOption", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsPropertiesServiceRepository.deletePropertiesOption(Integer.valueOf(rsPropertiesOptionId));
    }

    @RequestMapping(value = "queryRsPropertiesOptionPage.json", name = "查询商品属性选项分页列表")
    @ResponseBody
    public SupQueryResult<RsPropertiesOptionReDomain> queryRsPropertiesOptionPage(HttpServletRequest request) {
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        // When the converted map is null, it reaches the repository as null, with no order, fuzzy
        // or tenant entries.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Written after conversion, so it overwrites any tenantCode parameter sent by the
            // client.
            param.put("tenantCode", this.getTenantCode(request));
        }
        return rsPropertiesServiceRepository.queryPropertiesOptionPage(param);
    }

    @RequestMapping(value = "updateRsPropertiesOptionState.json", name = "更新商品属性选项状态")
    @ResponseBody
    public HtmlJsonReBean updateRsPropertiesOptionState(String rsPropertiesOptionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(rsPropertiesOptionId)) {
            logger.error(CODE + ".updateRsPropertiesOptionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the id is checked; dataState and oldDataState may be null and are passed on as they
        // are.
        return rsPropertiesServiceRepository.updatePropertiesOptionState(Integer.valueOf(rsPropertiesOptionId), dataState, oldDataState);
    }
}
