/*
 * Exposes goods visit statistics settings at /web/suyang/GoodsVisitStat as JSON calls for saving,
 * reading, updating, deleting, paging and switching state. Control runs one way: Spring binds the
 * request into a domain object, id or parameter map, and the handler rejects a missing value with
 * a logged error. Otherwise GoodsVisitStatServiceRepository does the work and supplies the
 * response body. Every write endpoint answers with an HtmlJsonReBean, while get and the page query
 * return domain objects directly.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsVisitStatDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsVisitStatReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GoodsVisitStatServiceRepository;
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
@RequestMapping(value = "/web/suyang/GoodsVisitStat", name = "商品访问统计设置")
public class GoodsVisitStatCon extends SpringmvcController {
    /**
     * Log key prefix; a blank delete id logs under
     * "suyang.GoodsVisitStat.con.deleteGoodsVisitStat".
     */
    private static String CODE = "suyang.GoodsVisitStat.con";

    @Autowired
    private GoodsVisitStatServiceRepository goodsVisitStatServiceRepository;

    /**
     * Override of the base class hook that names this controller's context.
     */
    @Override
    protected String getContext() {
        return "GoodsVisitStat";
    }


    @RequestMapping(value = "saveGoodsVisitStat.json", name = "增加商品访问统计设置")
    @ResponseBody
    public HtmlJsonReBean saveGoodsVisitStat(HttpServletRequest request, GoodsVisitStatDomain GoodsVisitStatDomain) {
        // Rejects a null domain with an error bean of ERRORCODE and text "null" before any
        // repository call.
        if (null == GoodsVisitStatDomain) {
            logger.error(CODE + ".saveGoodsVisitStat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsVisitStatServiceRepository.saveGoodsVisitStat(GoodsVisitStatDomain);
    }

    @RequestMapping(value = "getGoodsVisitStat.json", name = "获取商品访问统计设置信息")
    @ResponseBody
    public GoodsVisitStatReDomain getGoodsVisitStat(Integer goodsVisitStatId) {
        // A blank id returns null, so the response holds no object rather than an error bean.
        if (StringUtils.isBlank(goodsVisitStatId)) {
            logger.error(CODE + ".getGoodsVisitStat", "param is null");
            return null;
        }
        return goodsVisitStatServiceRepository.getGoodsVisitStat(goodsVisitStatId);
    }

    @RequestMapping(value = "updateGoodsVisitStat.json", name = "更新商品访问统计设置")
    @ResponseBody
    public HtmlJsonReBean updateGoodsVisitStat(HttpServletRequest request, GoodsVisitStatDomain GoodsVisitStatDomain) {
        if (null == GoodsVisitStatDomain) {
            logger.error(CODE + ".updateGoodsVisitStat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsVisitStatServiceRepository.updateGoodsVisitStat(GoodsVisitStatDomain);
    }

    @RequestMapping(value = "deleteGoodsVisitStat.json", name = "删除商品访问统计设置")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsVisitStat(Integer goodsVisitStatId) {
        // Delete by id; a blank id returns the same ERRORCODE bean as save rather than null.
        if (StringUtils.isBlank(goodsVisitStatId)) {
            logger.error(CODE + ".deleteGoodsVisitStat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsVisitStatServiceRepository.deleteGoodsVisitStat(goodsVisitStatId);
    }

    @RequestMapping(value = "queryGoodsVisitStatPage.json", name = "查询商品访问统计设置分页列表")
    @ResponseBody
    public SupQueryResult<GoodsVisitStatReDomain> queryGoodsVisitStatPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Guards against assemMapParam returning null; only a real map gets fuzzy set to true, and
        // a null one reaches the repository unchanged.
        if(null!=param){
            param.put("fuzzy", true);
        }
        return goodsVisitStatServiceRepository.queryGoodsVisitStatPage(param);
    }


    @RequestMapping(value = "updateGoodsVisitStatState.json", name = "更新商品访问统计设置状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsVisitStatState(String goodsVisitStatId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsVisitStatId)) {
            logger.error(CODE + ".updateGoodsVisitStatState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The String id is parsed here, so "42" becomes 42 while a non-numeric id throws
        // NumberFormatException. dataState and oldDataState go through as given, possibly null,
        // and the last argument is always null.
        return goodsVisitStatServiceRepository.updateGoodsVisitStatState(Integer.valueOf(goodsVisitStatId), dataState,oldDataState,null);
    }
}
