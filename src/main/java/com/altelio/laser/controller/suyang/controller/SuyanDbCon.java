/*
 * Spring MVC controller that serves four JSON reads under /web/suyang/SuyanDb. Each handler
 * resolves the tenant code from the request through the inherited getTenantCode and passes it,
 * with the client's platform value, to the injected repository. The repository's result is
 * returned as the response body. The injected repository is the only shared state, and the
 * endpoints need no call order.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.facade.suyang.repository.SuyanDbServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <b>描述：</b><br>
 * 流量总览设置
 */
@Controller
@RequestMapping(value = "/web/suyang/SuyanDb", name = "流量总览设置")
public class SuyanDbCon extends SpringmvcController {
    private static String CODE = "suyang.SuyanDb.con";
    @Autowired
    private SuyanDbServiceRepository suyanDbServiceRepository;

    @Override
    protected String getContext() {
        // Overrides the base-class hook with the fixed context name "SuyanDb".
        return "SuyanDb";
    }

    /**
     * Spring binds request parameters by method parameter name, so clients must send "Keyword"
     * with a capital K for it to reach the query.
     */
    @RequestMapping(value = "commodities.json", name = "实时榜单")
    @ResponseBody
    public List<Map> saveGeneral(HttpServletRequest request, String platform, String Keyword) {

        // The tenant is taken from the request itself rather than from any client-supplied
        // parameter.
        return suyanDbServiceRepository.commodities(platform, Keyword, getTenantCode(request));

    }

    /**
     * Handles survey.json; generalId is bound from the request but never used, and only platform
     * and the tenant reach the repository.
     */
    @RequestMapping(value = "survey.json", name = "实时概况")
    @ResponseBody
    public Map<String, Object> survey(HttpServletRequest request, Integer generalId, String platform) {

        return suyanDbServiceRepository.survey(platform, getTenantCode(request));

    }

    @RequestMapping(value = "trading.json", name = "成交商品")
    @ResponseBody
    public Map<String, Object> trading(HttpServletRequest request, Integer generalId, String platform) {

        // Same pattern as survey: only platform and the request's tenant reach the repository.
        return suyanDbServiceRepository.trading(platform, getTenantCode(request));

    }

    @RequestMapping(value = "pageView.json", name = "页面流量")
    @ResponseBody
    public Map<String, Object> pageView(HttpServletRequest request, Integer generalId, String platform) {

        return suyanDbServiceRepository.pageView(platform, getTenantCode(request));

    }

}
