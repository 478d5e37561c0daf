/*
 * Manages regular purchase lists and their goods through JSON endpoints under /web/oc/regular,
 * delegating each call to OcRegularServiceRepository. Record-level reads, updates, deletes and
 * state changes follow the same check-then-delegate pattern as the other order controllers. The
 * goods-list query, the goods delete and save also read the UserSession from the request and use
 * its userPcode as the member code, so these calls act on the logged-in member instead of a
 * client-supplied code. Save additionally sets the tenant code from the request.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcRegularDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRegularGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRegularReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcRegularServiceRepository;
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
 * 常购清单表
 */
@Controller
@RequestMapping(value = "/web/oc/regular", name = "常购清单表")
public class RegularCon extends SpringmvcController {
    /**
     * Error-log key prefix; queryRegularGoodsPage also logs under this bare value.
     */
    private static String CODE = "oc.regular.con";

    @Autowired
    private OcRegularServiceRepository ocRegularServiceRepository;

    
    @Override
    protected String getContext() {
        return "regular";
    }
	/**
	 * 根据主键获取常购清单表信息
	 * @param regularId
	 */
	@RequestMapping(value = "getRegular.json", name = "获取常购清单表信息")
	@ResponseBody
	public OcRegularReDomain getRegular(Integer regularId) {
		// A blank id returns a null body, not an error bean.
		if (StringUtils.isBlank(regularId)) {
			this.logger.error(CODE + ".getRegular", "param is null");
			return null;
		}
		return ocRegularServiceRepository.getRegular(regularId);
	}
	/**
	 * 更新常购清单表信息
	 * @param request
	 * @param ocRegularDomain
	 */
	@RequestMapping(value = "updateRegular.json", name = "更新常购清单表")
	@ResponseBody
	public HtmlJsonReBean updateRegular(HttpServletRequest request, OcRegularDomain ocRegularDomain) {
		if (null == ocRegularDomain) {
			this.logger.error(CODE + ".updateRegular", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code from the request replaces any bound value before the update is
		// delegated.
		ocRegularDomain.setTenantCode(this.getTenantCode(request));
		return ocRegularServiceRepository.updateRegular(ocRegularDomain);
	}

	
	/**
	 * 根据主键删除常购清单表信息
	 * @param regularId
	 */
	@RequestMapping(value = "deleteRegular.json", name = "删除常购清单表")
	@ResponseBody
	public HtmlJsonReBean deleteRegular(Integer regularId) {
		if (StringUtils.isBlank(regularId)) {
			this.logger.error(CODE + ".deleteRegular", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocRegularServiceRepository.deleteRegular(regularId);
	}

	/**
	 * 分页查询常购清单表
	 * @param request
	 */
    @RequestMapping(value = "queryRegularPage.json", name = "查询常购清单表分页列表")
    @ResponseBody
    public SupQueryResult<OcRegularReDomain> queryRegularPage(HttpServletRequest request) {
        // Same filter as the goods page: request parameters plus order and fuzzy set to true; no
        // tenant or member code is added here.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRegularServiceRepository.queryRegularPage(param);
    }
    /**
     * 更新常购清单表状态
     * @param regularId
     * @param dataState
     * @param oldDataState
     */
    @RequestMapping(value = "updateRegularState.json", name = "更新常购清单表状态")
	@ResponseBody
	public HtmlJsonReBean updateRegularState(String regularId,Integer dataState,Integer oldDataState) {
		// The id arrives as a String, so the blank check happens before Integer.valueOf, which
		// throws NumberFormatException on a non-numeric value.
		if (StringUtils.isBlank(regularId)) {
			this.logger.error(CODE + ".updateRegularState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// This endpoint passes null as the fourth repository argument.
		return ocRegularServiceRepository.updateRegularState(Integer.valueOf(regularId),dataState,oldDataState,null);
	}
    /**
     * Pages the goods of the current member's list; the member code is taken from the session, not
     * from request parameters.
     */
    @RequestMapping(value = "queryRegularGoodsPage.json", name = "查询常购清单商品分页列表")
    @ResponseBody
    public SupQueryResult<OcRegularGoodsReDomain> queryRegularGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);//获取会话信息
        String userCode = userSession.getUserCode();
        String userinfoOcode = userSession.getUserinfoOcode();
        String userPcode = userSession.getUserPcode();
        // The three session codes are written at error level under the bare CODE key.
        logger.error(CODE, "userCode=" + userCode);
        logger.error(CODE, "UserinfoOcode=" + userinfoOcode);
        logger.error(CODE, "userPcode=" + userPcode);
        // userPcode, not userCode, is used as memberCode, and it overwrites any memberCode the
        // client sent.
        param.put("memberCode",userPcode);//登录用户的memberCode
        return ocRegularServiceRepository.queryRegularGoodsPage(param);
    }
	/**
	 * 通过登录名和商品id删除指定常购商品
	 * @param request
	 * @param skuCode
	 */
	@RequestMapping(value = "deleteRegularGoodsByMemberCodeAndSkuCode.json", name = "通过登录名和商品id删除指定常购商品")
	@ResponseBody
	public HtmlJsonReBean deleteRegularGoodsByMemberCodeAndSkuCode(HttpServletRequest request, String skuCode) {
		// Only the sku code comes from the client; the member half of the key is taken from the
		// session below.
		if (StringUtils.isBlank(skuCode)) {
			this.logger.error(CODE + ".deleteRegularGoodsByMemberCodeAndSkuCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		String userPcode = userSession.getUserPcode();
		return ocRegularServiceRepository.deleteRegularGoodsByMemberCodeAndSkuCode(userPcode,skuCode);
	}

	/**
	 * Save stamps both the tenant code and the member code, so neither can be set through the
	 * posted fields.
	 */
	@RequestMapping(value = "saveRegular.json", name = "增加常购清单表")
    @ResponseBody
    public HtmlJsonReBean saveRegular(HttpServletRequest request, OcRegularDomain ocRegularDomain) {
        if (null == ocRegularDomain) {
            this.logger.error(CODE + ".saveRegular", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocRegularDomain.setTenantCode(this.getTenantCode(request));
		UserSession userSession = getUserSession(request);
		String userPcode = userSession.getUserPcode();
		// Uses the same session userPcode that the goods query filters on and the goods delete
		// passes as the member code.
		ocRegularDomain.setMemberCode(userPcode);
        return ocRegularServiceRepository.saveRegular(ocRegularDomain);
    }
}
