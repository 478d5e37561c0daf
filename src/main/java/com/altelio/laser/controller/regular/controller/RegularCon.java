/*
 * Spring MVC controller exposing three JSON endpoints for a user's regular-purchase goods list:
 * add an entry, fetch entries by a rule, and delete an entry by SKU. Each handler checks its
 * input, fills in identity from the request or session, and passes the work to
 * OcRegularGoodsServiceRepository, whose result goes back to the caller unchanged.
 */
package com.altelio.laser.controller.regular.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.regular.domain.OcRegularGoodsDomain;
import com.altelio.laser.controller.facade.regular.domain.OcRegularGoodsReDomain;
import com.altelio.laser.controller.facade.regular.repository.OcRegularGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 常购清单
 */
@Controller
@RequestMapping(value = "/web/regular/regular", name = "常购清单")
public class RegularCon extends SpringmvcController {
    /**
     * Prefix joined to the handler name in log messages, so each log line shows which endpoint
     * wrote it.
     */
    private static String CODE = "regular.regular.con";
    @Autowired
    private OcRegularGoodsServiceRepository  ocRegularGoodsServiceRepository;

    @Override
    protected String getContext() {
        return "regular";
    }

    /**
     * 新增常购清单
     */
    @RequestMapping(value = "saveRegularGoods.json", name = "增加常购清单")
    @ResponseBody
    public HtmlJsonReBean saveRegular(HttpServletRequest request, OcRegularGoodsDomain regularGoodsDomain){
        // Blank input is answered with an error bean whose message is "null", and the repository
        // is never called.
        if(null==regularGoodsDomain){
            logger.error(CODE+".saveRegularGoods", "param is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The tenant code comes from the request and replaces any tenantCode value bound from
        // client parameters.
        regularGoodsDomain.setTenantCode(getTenantCode(request));
        return ocRegularGoodsServiceRepository.saveregularGoods(regularGoodsDomain);
    }

    /**
     * 按照规则获取常购清单信息
     */
    @RequestMapping(value = "getRegularByRule.json", name = "按规则获取常购清单信息")
    @ResponseBody
    public List<OcRegularGoodsReDomain> getReguzlarByRule(HttpServletRequest request, @RequestParam(defaultValue = "ModifiedTime", required = false) String rule, @RequestParam(defaultValue = "10", required = false)Integer num){
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        logger.info(CODE + "userCode=", userCode);
        // Missing parameters fall back to the defaults, rule "ModifiedTime" and num 10. This
        // endpoint returns null instead of an error bean when a value is still blank.
        if(StringUtils.isBlank(rule)||StringUtils.isBlank(num)){
            logger.error(CODE+".getRegularByRule", "param is null");
            return  null;
        }
        // The user code comes from the session, not from a parameter, so the lookup only covers
        // the logged-in user's list.
        return ocRegularGoodsServiceRepository.getRegularByRule(userCode, rule, num);

    }

    /**
     * 通过会员编码和sku编码删除常购清单
     */
    @RequestMapping(value = "deleteRegularByMemberCodeAndSkuCode.json",name = "删除常购清单")
    @ResponseBody
    public HtmlJsonReBean deleteRegularByMemberCodeAndSkuCode(HttpServletRequest request, String skuCode){
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        // skuCode is bound from the request parameter of the same name.
        if(StringUtils.isBlank(skuCode)){
            logger.error(CODE+".deleteRegularByMemberCodeAndSkuCode", "param is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The session user code is used as the member code, so a caller can only delete from their
        // own list.
        return ocRegularGoodsServiceRepository.deleteRegularByMemberCodeAndSkuCode(userCode, skuCode);
    }


}
