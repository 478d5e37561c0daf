/*
 * Spring MVC controller exposing JSON endpoints under /web/fv/fvSendgoodsGoods to save, read,
 * update, delete, page through and change the state of sendgoods goods records. Each handler
 * checks its input and returns an error bean or null when it is missing. Otherwise it delegates to
 * the injected FvSendgoodsGoodsServiceRepository and returns that result unchanged. Save and
 * update stamp the request's tenant code before delegating, and the page query adds fixed ordering
 * and fuzzy flags to the parameter map built from the request.
 */
package com.altelio.laser.controller.fv.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fv.domain.FvSendgoodsGoodsDomain;
import com.altelio.laser.controller.facade.fv.domain.FvSendgoodsGoodsReDomain;
import com.altelio.laser.controller.facade.fv.repository.FvSendgoodsGoodsServiceRepository;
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
 * 凭证单商品
 * fvSendgoodsGoodsCon
 *
 */
@Controller
@RequestMapping(value = "/web/fv/fvSendgoodsGoods", name = "凭证单商品")
public class FvSendgoodsGoodsCon extends SpringmvcController {
    /**
     * Prefix for log messages; each handler appends its own method name so an error points to its
     * endpoint.
     */
    private static String CODE = "fv.fvSendgoodsGoods.con";

    @Autowired
    private FvSendgoodsGoodsServiceRepository fvSendgoodsGoodsServiceRepository;

    @Override
    protected String getContext() {
        return "fvSendgoodsGoods";
    }

    @RequestMapping(value = "saveFvSendgoodsGoods.json", name = "增加凭证单商品")
    @ResponseBody
    public HtmlJsonReBean saveFvSendgoodsGoods(HttpServletRequest request, FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) {
        // A null domain yields an error bean with message "null" and never reaches the repository.
        if (null == fvSendgoodsGoodsDomain) {
            logger.error(CODE + ".saveFvSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code bound from request parameters with the one the base
        // controller takes from the request, so the saved record carries the caller's tenant.
        fvSendgoodsGoodsDomain.setTenantCode(super.getTenantCode(request));
        return fvSendgoodsGoodsServiceRepository.savesendgoodsGoods(fvSendgoodsGoodsDomain);
    }

    @RequestMapping(value = "getFvSendgoodsGoods.json", name = "获取凭证单商品信息")
    @ResponseBody
    public FvSendgoodsGoodsReDomain getFvSendgoodsGoods(Integer sendgoodsGoodsId) {
        // For a blank id this read endpoint returns null rather than an error bean, unlike the
        // write endpoints.
        if (StringUtils.isBlank(sendgoodsGoodsId)) {
            logger.error(CODE + ".getFvSendgoodsGoods", "param is null");
            return null;
        }
        return fvSendgoodsGoodsServiceRepository.getsendgoodsGoods(sendgoodsGoodsId);
    }

    @RequestMapping(value = "updateFvSendgoodsGoods.json", name = "更新凭证单商品")
    @ResponseBody
    public HtmlJsonReBean updateFvSendgoodsGoods(HttpServletRequest request, FvSendgoodsGoodsDomain fvSendgoodsGoodsDomain) {
        if (null == fvSendgoodsGoodsDomain) {
            logger.error(CODE + ".updateFvSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as save, done before the update is delegated.
        fvSendgoodsGoodsDomain.setTenantCode(super.getTenantCode(request));
        return fvSendgoodsGoodsServiceRepository.updatesendgoodsGoods(fvSendgoodsGoodsDomain);
    }

    @RequestMapping(value = "deleteFvSendgoodsGoods.json", name = "删除凭证单商品")
    @ResponseBody
    public HtmlJsonReBean deleteFvSendgoodsGoods(Integer sendgoodsGoodsId) {
        // A blank id gives an error bean and no delete is attempted.
        if (StringUtils.isBlank(sendgoodsGoodsId)) {
            logger.error(CODE + ".deleteFvSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return fvSendgoodsGoodsServiceRepository.deletesendgoodsGoods(sendgoodsGoodsId);
    }

    @RequestMapping(value = "queryFvSendgoodsGoodsPage.json", name = "查询凭证单商品分页列表")
    @ResponseBody
    public SupQueryResult<FvSendgoodsGoodsReDomain> queryFvSendgoodsGoodsPage(HttpServletRequest request) {
        // The flags are added only when the map is non-null; a null map is still passed on to the
        // repository.
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return fvSendgoodsGoodsServiceRepository.querysendgoodsGoodsPage(param);
    }

    @RequestMapping(value = "updateFvSendgoodsGoodsState.json", name = "更新凭证单商品状态")
    @ResponseBody
    public HtmlJsonReBean updateFvSendgoodsGoodsState(String sendgoodsGoodsId, Integer dataState, Integer oldDataState) {
        // The id arrives here as a String, unlike the Integer ids of the other endpoints.
        if (StringUtils.isBlank(sendgoodsGoodsId)) {
            logger.error(CODE + ".updateFvSendgoodsGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for a non-blank id that is not a decimal
        // integer, such as "12a". dataState and oldDataState are passed through unchecked, and the
        // last argument is always null.
        return fvSendgoodsGoodsServiceRepository.updatesendgoodsGoodsState(Integer.valueOf(sendgoodsGoodsId), dataState, oldDataState, null);
    }

}
