/*
 * Handles PathRank settings under /web/suyang/PathRank by checking request input and delegating
 * each operation to PathRankServiceRepository. Save and update take a PathRankDomain that Spring
 * fills from request parameters, get, delete and state change take a single id, and the page query
 * turns the whole request into a map. Each of them returns whatever the repository produces once
 * its guard passes.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.PathRankDomain;
import com.altelio.laser.controller.facade.suyang.domain.PathRankReDomain;
import com.altelio.laser.controller.facade.suyang.repository.PathRankServiceRepository;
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
 * 流量路径设置 控制器
 */
@Controller
@RequestMapping(value = "/web/suyang/PathRank", name = "流量路径设置")
public class PathRankCon extends SpringmvcController {
    /**
     * Base for log keys such as suyang.PathRank.con.savePathRank.
     */
    private static String CODE = "suyang.PathRank.con";

    @Autowired
    private PathRankServiceRepository pathRankServiceRepository;

    @Override
    protected String getContext() {
        // Returns the PathRank context name to the SpringmvcController base.
        return "PathRank";
    }

    @RequestMapping(value = "savePathRank.json", name = "增加流量路径设置")
    @ResponseBody
    public HtmlJsonReBean savePathRank(HttpServletRequest request, PathRankDomain PathRankDomain) {
        // A null PathRankDomain short-circuits into an ERRORCODE bean carrying the message "null".
        if (null == PathRankDomain) {
            this.logger.error(CODE + ".savePathRank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pathRankServiceRepository.savePathRank(PathRankDomain);
    }

    @RequestMapping(value = "getPathRank.json", name = "获取流量路径设置信息")
    @ResponseBody
    public PathRankReDomain getPathRank(Integer pathRankId) {
        // A blank id ends the call with a null body; any other id is passed to getPathRank
        // unchanged.
        if (StringUtils.isBlank(pathRankId)) {
            this.logger.error(CODE + ".getPathRank", "param is null");
            return null;
        }
        return pathRankServiceRepository.getPathRank(pathRankId);
    }

    @RequestMapping(value = "updatePathRank.json", name = "更新流量路径设置")
    @ResponseBody
    public HtmlJsonReBean updatePathRank(HttpServletRequest request, PathRankDomain PathRankDomain) {
        if (null == PathRankDomain) {
            this.logger.error(CODE + ".updatePathRank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pathRankServiceRepository.updatePathRank(PathRankDomain);
    }

    @RequestMapping(value = "deletePathRank.json", name = "删除流量路径设置")
    @ResponseBody
    public HtmlJsonReBean deletePathRank(Integer pathRankId) {
        // Uses the same check as getPathRank, but the failure answer is an ERRORCODE bean, so a
        // blank id yields a bean rather than an empty body.
        if (StringUtils.isBlank(pathRankId)) {
            this.logger.error(CODE + ".deletePathRank", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pathRankServiceRepository.deletePathRank(pathRankId);
    }

    @RequestMapping(value = "queryPathRankPage.json", name = "查询流量路径设置分页列表")
    @ResponseBody
    public SupQueryResult<PathRankReDomain> queryPathRankPage(HttpServletRequest request) {
        // The map from assemMapParam gets fuzzy set to true before the repository query; if the
        // map is null, null itself is handed on.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
    		param.put("fuzzy", true);
    	}
        return pathRankServiceRepository.queryPathRankPage(param);
    }

    @RequestMapping(value = "updatePathRankState.json", name = "更新流量路径设置状态")
    @ResponseBody
    public HtmlJsonReBean updatePathRankState(String pathRankId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pathRankId)) {
            this.logger.error(CODE + ".updatePathRankState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the id is checked, so a null dataState or oldDataState reaches updatePathRankState
        // as null, and the trailing argument is always null. For example, id "5" with dataState 1
        // and oldDataState 0 calls updatePathRankState(5, 1, 0, null).
        return pathRankServiceRepository.updatePathRankState(Integer.valueOf(pathRankId), dataState, oldDataState, null);
    }

}
