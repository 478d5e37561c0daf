/*
 * Handles cash settlement records under /web/oc/ocsettl, mapping each endpoint onto one
 * OcSettlServiceRepository call. Form-bound saves and updates get the tenant code from the request
 * first. Get, delete and state updates take a settlement id and stop early with a log entry when
 * it is blank. The page query builds its filter map from the request and switches on ordering and
 * fuzzy matching before querying.
 */
package com.altelio.laser.controller.oc.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcSettlReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcSettlServiceRepository;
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
 * oc_settl
 * OcsettlCon
 *
 */
@Controller
@RequestMapping(value = "/web/oc/ocsettl", name = "现金结算")
public class OcsettlCon extends SpringmvcController {
    /**
     * Prefix for log tags such as "oc.ocsettl.con.saveOcSettl".
     */
    private static String CODE = "oc.ocsettl.con";

    @Autowired
    private OcSettlServiceRepository ocSettlServiceRepository;

    @Override
    protected String getContext() {
        return "ocsettl";
    }

    @RequestMapping(value = "saveOcSettl.json", name = "增加现金结算")
    @ResponseBody
    public HtmlJsonReBean saveOcSettl(HttpServletRequest request, OcSettlDomain ocsettlDomain) {
        // Checking for null first keeps setTenantCode from being called on a missing object; the
        // caller gets ERRORCODE with the text "null".
        if (null == ocsettlDomain) {
            this.logger.error(CODE + ".saveOcSettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocsettlDomain.setTenantCode(getTenantCode(request));
        return this.ocSettlServiceRepository.saveSettl(ocsettlDomain);
    }

    @RequestMapping(value = "getOcSettl.json", name = "获取现金结算信息")
    @ResponseBody
    public OcSettlReDomain getOcSettl(Integer settlId) {
        // A rejected id yields a null response body, not an error bean.
        if (StringUtils.isBlank(settlId)) {
            this.logger.error(CODE + ".getOcSettl", "param is null");
            return null;
        }
        return this.ocSettlServiceRepository.getSettl(settlId);
    }

    @RequestMapping(value = "updateOcSettl.json", name = "更新现金结算")
    @ResponseBody
    public HtmlJsonReBean updateOcSettl(HttpServletRequest request, OcSettlDomain ocsettlDomain) {
        if (null == ocsettlDomain) {
            this.logger.error(CODE + ".updateOcSettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Update sets the tenant from the request just as save does.
        ocsettlDomain.setTenantCode(getTenantCode(request));
        return this.ocSettlServiceRepository.updateSettl(ocsettlDomain);
    }

    @RequestMapping(value = "deleteOcSettl.json", name = "删除现金结算")
    @ResponseBody
    public HtmlJsonReBean deleteOcSettl(Integer settlId) {
        if (StringUtils.isBlank(settlId)) {
            this.logger.error(CODE + ".deleteOcSettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.ocSettlServiceRepository.deleteSettl(settlId);
    }

    @RequestMapping(value = "queryOcSettlPage.json", name = "查询现金结算分页列表")
    @ResponseBody
    public SupQueryResult<OcSettlReDomain> queryOcSettlPage(HttpServletRequest request) {
        // A null map skips the flags; a non-null one gets "order" and "fuzzy" set to true,
        // overwriting any request values under those keys.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.ocSettlServiceRepository.querySettlPage(param);
    }

    @RequestMapping(value = "updateOcSettlState.json", name = "更新现金结算状态")
    @ResponseBody
    public HtmlJsonReBean updateOcSettlState(String settlId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(settlId)) {
            this.logger.error(CODE + ".updateOcSettlState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A settlId such as "15" becomes 15 before the call. Since only blankness is checked, a
        // non-numeric value throws NumberFormatException here.
        return this.ocSettlServiceRepository.updateSettlState(Integer.valueOf(Integer.parseInt(settlId)), dataState, oldDataState);
    }

}
