/*
 * Returns a page of order-goods evaluations for the store side, enriched with each evaluation's
 * replies and image list. The query parameters come from the request, with order and fuzzy flags
 * and the session user's parent code added as memberCode. The evaluation repository is queried
 * first, then resEvaluateGoodsList runs one reply query per row and fills each row in place.
 */
package com.altelio.laser.controller.res.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateGoodsReDomain;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateReplyReDomain;
import com.altelio.laser.controller.facade.res.repository.ResEvaluateReplyServiceRepository;
import com.altelio.laser.controller.facade.res.repository.ResEvaluateServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 门店端服务
 *
 */
@Controller
@RequestMapping(value = "/web/res/evaluateForStore", name = "门店端服务")
public class EvaluateForStoreCon extends SpringmvcController {
    private static String CODE = "res.evaluateForStore.con";

    @Autowired
    private ResEvaluateReplyServiceRepository resEvaluateReplyServiceRepository;

    @Autowired
    private ResEvaluateServiceRepository resEvaluateServiceRepository;

    @Override
    protected String getContext() {
        // Context name returned to the base controller.
        return "evaluateForStore";
    }

    /**
     * 查询订单商品评价分页列表（门店服务）
     */
    @RequestMapping(value = "queryEvaluateGoodsForGoods.json", name = "查询订单商品评价分页列表（门店）")
    @ResponseBody
    public SupQueryResult<ResEvaluateGoodsReDomain> queryEvaluateGoodsForGoodsForUser(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            // The flags are set only when assemMapParam returned a map.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        final UserSession us = super.getUserSession(request);
        // Results are limited to the caller's own member code, taken from the session rather than
        // from request parameters.
        String memberCode = us.getUserPcode();
        param.put("memberCode", memberCode);
        SupQueryResult<ResEvaluateGoodsReDomain> re = resEvaluateServiceRepository.queryEvaluateGoodsPage(param);
        // The same page object is returned after its rows are enriched.
        return resEvaluateGoodsList(request, re);
    }

    /**
     * Mutates the rows of result in place and returns that same object, so callers and the
     * caller's reference see the filled-in replies and images.
     */
    public SupQueryResult<ResEvaluateGoodsReDomain> resEvaluateGoodsList(HttpServletRequest request, SupQueryResult<ResEvaluateGoodsReDomain> result) {
        List<ResEvaluateGoodsReDomain> list = result.getList();
        if (!list.isEmpty()) {
            for (ResEvaluateGoodsReDomain resEvaluateGoodsReDomain : list) {
                Map<String, Object> map = new HashMap<>();
                map.put("evaluateGoodsCode", resEvaluateGoodsReDomain.getEvaluateGoodsCode());
                // The reply lookup is scoped to the request's tenant as well as the evaluation
                // code.
                map.put("tenantCode", super.getTenantCode(request));
                SupQueryResult<ResEvaluateReplyReDomain> replyRe = resEvaluateReplyServiceRepository.queryEvaluateReplyPage(map);
                List<ResEvaluateReplyReDomain> replyReList = replyRe.getList();
                if (replyReList != null) {
                    // A row keeps its existing reply value when the reply query's list is null.
                    resEvaluateGoodsReDomain.setShopReply(replyReList);
                }
                String evaluateGoodsImgs = resEvaluateGoodsReDomain.getEvaluateGoodsImgs();
                if(evaluateGoodsImgs!=null){
                    // For example, "a.jpg,b.jpg" becomes a list of two entries, while an empty
                    // string yields a single empty entry.
                    String[] imgs = evaluateGoodsImgs.split(",");
                    resEvaluateGoodsReDomain.setEvaluateGoodsImgsList(Arrays.asList(imgs));
                }
            }
        }
        return result;
    }

}
