/*
 * Serves a single JSON endpoint that pages user-info quality records. Request parameters are
 * gathered with assemMapParam, ordering by GMT_CREATE descending with exact matching is added, and
 * UmUserInfoQuaRepository's result is returned unchanged.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.facade.rec.domain.UmUserinfoQuaReDomain;
import com.altelio.laser.controller.facade.rec.repository.UmUserInfoQuaRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * className:UmUserInfoQuaCon
 * Description:umUserInfoQua
 **/
@Controller
@RequestMapping(value = "/web/rec/umUserInfoQua", name = "入库供应商管理列表")
public class UmUserInfoQuaCon extends SpringmvcController {
    /**
     * Prefix for log keys belonging to this controller.
     */
    private static String CODE = "rec.umUserInfoQua.con";

    @Autowired
    private UmUserInfoQuaRepository umUserInfoQuaRepository;

    @Override
    protected String getContext() {
        return "recruit";
    }

    @RequestMapping(value = "queryUmUserInfoQuaPage.json", name = "供应商分页查询")
    @ResponseBody
    public SupQueryResult<UmUserinfoQuaReDomain> queryUmUserInfoPage(HttpServletRequest request) {
        // Uses the same ordering as UmUserInfoCon.queryUmUserInfoPage, but through the quality
        // repository and with no post-processing of rows.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("orderStr", "GMT_CREATE desc");
        }
        return umUserInfoQuaRepository.queryUmUserInfoQuaPage(param);
    }

}
