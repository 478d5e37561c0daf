/*
 * Declares three JSON endpoints under /web/suyang/SuyanDb on a Spring MVC controller, and hands
 * the context name SuyanDb to its SpringmvcController base, which also supplies the logger.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.PathRankReDomain;
import com.altelio.laser.controller.facade.suyang.repository.PathRankServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 实时数据 控制器
 */
@Controller
@RequestMapping(value = "/web/suyang/SuyanDb", name = "实时数据")
public class ViewCon extends SpringmvcController {
    /**
     * Prefix for log keys; a handler appends its own suffix, giving for example
     * suyang.SuyanDb.con.getPathRank.
     */
    private static String CODE = "suyang.SuyanDb.con";

    @Autowired
    private PathRankServiceRepository pathRankServiceRepository;

    @Override
    protected String getContext() {
        // The SpringmvcController base receives this context name through the override.
        return "SuyanDb";
    }

    @RequestMapping(value = "pageView.json", name = "增加流量路径设置")
    @ResponseBody
    public HtmlJsonReBean pageView(HttpServletRequest request) {
    	return null;
    }

    @RequestMapping(value = "survey.json", name = "获取流量路径设置信息")
    @ResponseBody
    public PathRankReDomain survey(Integer pathRankId) {
        // When StringUtils.isBlank reports pathRankId blank, for example when the request has no
        // such parameter, the method logs under the getPathRank suffix before it returns.
        if (StringUtils.isBlank(pathRankId)) {
            this.logger.error(CODE + ".getPathRank", "param is null");
            return null;
        }
        return null;
    }

    @RequestMapping(value = "trading.json", name = "更新流量路径设置")
    @ResponseBody
    public HtmlJsonReBean trading(HttpServletRequest request) {
    	return null;
    }

}
