/*
 * Serves read-only JSON endpoints under /web/crms/uRechargeList for the ledger of user borrowing
 * quota movements. It fetches either one entry by id or a filtered page, and both calls are
 * delegated to the ledger repository.
 */
package com.altelio.laser.controller.crms.controller;

import com.altelio.laser.controller.facade.crms.domain.CrmsURechargeListReDomain;
import com.altelio.laser.controller.facade.crms.repository.CrmsURechargeListServiceRepository;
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
@RequestMapping(value = "/web/crms/uRechargeList", name = "用户借货额度流水")
public class URechargeListCon extends SpringmvcController {
    /**
     * Log prefix, joined with the method name as in "crms.uRechargeList.con.getURechargeList".
     */
    private static String CODE = "crms.uRechargeList.con";

    @Autowired
    private CrmsURechargeListServiceRepository crmsURechargeListServiceRepository;

    protected String getContext() {
        return "uRechargeList";
    }

    @RequestMapping(value = "getURechargeList.json", name = "获取用户借货额度流水信息")
    @ResponseBody
    public CrmsURechargeListReDomain getURechargeList(Integer urechargelistId) {
        // A missing id returns null rather than an error bean, so the caller receives no record.
        if (StringUtils.isBlank(urechargelistId)) {
            logger.error(CODE + ".getURechargeList", "param is null");
            return null;
        }
        return crmsURechargeListServiceRepository.getURechargeList(urechargelistId);
    }

    @RequestMapping(value = "queryURechargeListPage.json", name = "查询用户借货额度流水分页列表")
    @ResponseBody
    public SupQueryResult<CrmsURechargeListReDomain> queryURechargeListPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Adds the "order" and "fuzzy" flags to the request parameters before querying; a null
        // parameter map is passed to the repository unchanged.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return crmsURechargeListServiceRepository.queryURechargeListPage(param);
    }
}
