/*
 * Handles goods category analysis settings through JSON endpoints mounted at
 * /web/suyang/GoodsType. The six handlers cover create, read, update, delete, a paged listing and
 * a state change. Each validates one input and short-circuits with a logged error if it is absent;
 * otherwise it returns whatever GoodsTypeServiceRepository produces. The controller keeps no
 * per-request state of its own.
 */
package com.altelio.laser.controller.suyang.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.suyang.domain.GoodsTypeDomain;
import com.altelio.laser.controller.facade.suyang.domain.GoodsTypeReDomain;
import com.altelio.laser.controller.facade.suyang.repository.GoodsTypeServiceRepository;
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
@RequestMapping(value = "/web/suyang/GoodsType", name = "商品类目分析设置")
public class GoodsTypeCon extends SpringmvcController {
    /**
     * Shared by every handler as the start of its log key, for example
     * "suyang.GoodsType.con.deleteGoodsType".
     */
    private static String CODE = "suyang.GoodsType.con";

    @Autowired
    private GoodsTypeServiceRepository goodsTypeServiceRepository;

    @Override
    protected String getContext() {
        return "GoodsType";
    }


    /**
     * Class and method mappings join, so this answers at /web/suyang/GoodsType/saveGoodsType.json,
     * with GoodsTypeDomain bound from the request fields.
     */
    @RequestMapping(value = "saveGoodsType.json", name = "增加商品类目分析设置")
    @ResponseBody
    public HtmlJsonReBean saveGoodsType(HttpServletRequest request, GoodsTypeDomain GoodsTypeDomain) {
        if (null == GoodsTypeDomain) {
            logger.error(CODE + ".saveGoodsType", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsTypeServiceRepository.saveGoodsType(GoodsTypeDomain);
    }

    @RequestMapping(value = "getGoodsType.json", name = "获取商品类目分析设置信息")
    @ResponseBody
    public GoodsTypeReDomain getGoodsType(Integer goodsTypeId) {
        // When the id is reported blank the method returns null, whereas delete returns an error
        // bean for the same case.
        if (StringUtils.isBlank(goodsTypeId)) {
            logger.error(CODE + ".getGoodsType", "param is null");
            return null;
        }
        return goodsTypeServiceRepository.getGoodsType(goodsTypeId);
    }

    @RequestMapping(value = "updateGoodsType.json", name = "更新商品类目分析设置")
    @ResponseBody
    public HtmlJsonReBean updateGoodsType(HttpServletRequest request, GoodsTypeDomain GoodsTypeDomain) {
        // Same guard as save: a null domain stops here with ERRORCODE and "null", so the
        // repository update never sees it.
        if (null == GoodsTypeDomain) {
            logger.error(CODE + ".updateGoodsType", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsTypeServiceRepository.updateGoodsType(GoodsTypeDomain);
    }

    @RequestMapping(value = "deleteGoodsType.json", name = "删除商品类目分析设置")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsType(Integer goodsTypeId) {
        if (StringUtils.isBlank(goodsTypeId)) {
            logger.error(CODE + ".deleteGoodsType", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return goodsTypeServiceRepository.deleteGoodsType(goodsTypeId);
    }

    @RequestMapping(value = "queryGoodsTypePage.json", name = "查询商品类目分析设置分页列表")
    @ResponseBody
    public SupQueryResult<GoodsTypeReDomain> queryGoodsTypePage(HttpServletRequest request) {
        // assemMapParam from the base controller turns the request into the filter map; "fuzzy" is
        // then set to true on it before paging.
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("fuzzy", true);
        }
        return goodsTypeServiceRepository.queryGoodsTypePage(param);
    }


    @RequestMapping(value = "updateGoodsTypeState.json", name = "更新商品类目分析设置状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsTypeState(String goodsTypeId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsTypeId)) {
            logger.error(CODE + ".updateGoodsTypeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf raises NumberFormatException on non-numeric text, so "7" becomes 7 but
        // "seven" fails here; the null fourth argument is passed through to the repository.
        return goodsTypeServiceRepository.updateGoodsTypeState(Integer.valueOf(goodsTypeId), dataState,oldDataState,null);
    }
}
