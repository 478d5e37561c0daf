/*
 * Spring MVC controller exposing two JSON endpoints for price-comparison auction review, both
 * delegating to the injected auction repository. One changes an auction's review state, passing
 * the new and old state values through; the other asks for review counts scoped to the caller's
 * tenant and user code. Each returns an error bean whose message is "null" when its required input
 * (the auction id or the tenant code) is blank, without calling the repository.
 */
package com.altelio.laser.controller.eq.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.repository.EqAuctionServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 比价需求控制层
 */
@Controller
@RequestMapping(value = "/web/eq/auctionCompare", name = "比价需求")
public class AuctionCompareCon extends SpringmvcController {
    /**
     * Used as a prefix on log keys so each entry names this controller and the method that wrote
     * it.
     */
    private static String CODE = "eq.auctionCompare.con";

    @Autowired
    private EqAuctionServiceRepository eqAuctionServiceRepository;

    @Override
    protected String getContext() {
        return "auction";
    }

    /**
     * 修改比价审核状态
     *
     * @param auctionId
     * @param dataOpbillstate
     * @param oldDataOpbillstate
     **/
    @RequestMapping(value = "updateAuctionCompareState.json", name = "修改比价审核状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionCompareState(String auctionId, Integer dataOpbillstate, Integer oldDataOpbillstate) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".updateAuctionCompareState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Any non-blank id that is not a valid integer makes Integer.valueOf throw
        // NumberFormatException before the repository is reached.
        return eqAuctionServiceRepository.updateAuctionCompareState(Integer.valueOf(auctionId), dataOpbillstate, oldDataOpbillstate, null);
    }

    /**
     * 比价单审核的统计数据
     *
     * @param request
     */
    @RequestMapping(value = "queryCountByState.json", name = "比价单审核的统计数据")
    @ResponseBody
    public HtmlJsonReBean queryCountByState(HttpServletRequest request) {
        // The tenant comes from the request through the base class, not from a request parameter.
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryCountByState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        // Fixed at 0, so this endpoint only ever requests counts for that single state value.
        int state = 0;
        return eqAuctionServiceRepository.queryCountByState(tenantCode, state, userSession.getUserCode());
    }

}
