/*
 * Handles JSON requests under /web/eq/auctionGinfo by passing auction ginfo records to
 * EqAuctionGinfoServiceRepository for save, fetch, update, delete, paged query and state change.
 * Inputs are checked before any repository call. A null domain or blank id is logged as CODE plus
 * the method name and ends the request with an error bean, except for the fetch, which returns
 * null. Save and update carry the tenant code read from the request. Fields hold only the log
 * prefix and the injected repository.
 */
package com.altelio.laser.controller.eq.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionGinfoDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.eq.repository.EqAuctionGinfoServiceRepository;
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
 * 询价交付信息 Controller
 *
 */
@Controller
@RequestMapping(value = "/web/eq/auctionGinfo", name = "询价交付信息")
public class AuctionGinfoCon extends SpringmvcController {

	/**
	 * Not final, but only read here, to build log keys like "eq.auctionGinfo.con.getAuctionGinfo".
	 */
	private static String CODE = "eq.auctionGinfo.con";

    /**
     * Field injection by Spring supplies the one repository that every handler delegates to.
     */
    @Autowired
	private EqAuctionGinfoServiceRepository eqAuctionGinfoServiceRepository;

    @Override
	protected String getContext() {
		return "auctionGinfo";
	}

	 	/**
     * 增加询价交付信息
     *
     * @param eqAuctionGinfoDomain
     * @return
     */
    @RequestMapping(value = "saveAuctionGinfo.json", name = "增加询价交付信息")
    @ResponseBody
    public HtmlJsonReBean saveAuctionGinfo(HttpServletRequest request, EqAuctionGinfoDomain eqAuctionGinfoDomain) {
        // Rejects a null domain first; setting the tenant on it would otherwise throw
        // NullPointerException.
        if (null == eqAuctionGinfoDomain) {
            logger.error(CODE + ".saveAuctionGinfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		// The tenant code is resolved from the request and set on the domain just before the save
		// is delegated.
		eqAuctionGinfoDomain.setTenantCode(getTenantCode(request));
        return eqAuctionGinfoServiceRepository.saveAuctionGinfo(eqAuctionGinfoDomain);
    }

    /**
     * 通过询价交付信息ID查询询价交付信息
     *
     * @param auctionGinfoId
     * @return
     */
    @RequestMapping(value = "getAuctionGinfo.json", name = "获取询价交付信息信息")
    @ResponseBody
    public EqAuctionGinfoReDomain getAuctionGinfo(Integer auctionGinfoId) {
        // A blank id short-circuits to a null result; no error bean is built for this read.
        if (StringUtils.isBlank(auctionGinfoId)) {
            logger.error(CODE + ".getAuctionGinfo", "param is null");
            return null;
        }
        return eqAuctionGinfoServiceRepository.getAuctionGinfo(auctionGinfoId);
    }

    /**
     * 更新询价交付信息
     *
     * @param eqAuctionGinfoDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionGinfo.json", name = "更新询价交付信息")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGinfo(HttpServletRequest request, EqAuctionGinfoDomain eqAuctionGinfoDomain) {
        if (null == eqAuctionGinfoDomain) {
            logger.error(CODE + ".updateAuctionGinfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		eqAuctionGinfoDomain.setTenantCode(getTenantCode(request));
        // Returns the repository's bean unchanged, so its code and message reach the client as
        // they are.
        return eqAuctionGinfoServiceRepository.updateAuctionGinfo(eqAuctionGinfoDomain);
    }

    /**
     * 删除询价交付信息
     *
     * @param auctionGinfoId
     * @return
     */
    @RequestMapping(value = "deleteAuctionGinfo.json", name = "删除询价交付信息")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionGinfo(Integer auctionGinfoId) {
        // Delete is refused for a blank id, and the ERRORCODE bean carries the message "null".
        if (StringUtils.isBlank(auctionGinfoId)) {
            logger.error(CODE + ".deleteAuctionGinfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return eqAuctionGinfoServiceRepository.deleteAuctionGinfo(auctionGinfoId);
    }

    /**
     * 查询询价交付信息分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionGinfoPage.json", name = "查询询价交付信息分页列表")
    @ResponseBody
    public SupQueryResult<EqAuctionGinfoDomain> queryAuctionGinfoPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // A null map from assemMapParam skips the flag settings and still goes to the repository;
        // otherwise order and fuzzy are set to true.
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return eqAuctionGinfoServiceRepository.queryAuctionGinfoPage(param);
    }

   	/**
     * 更新询价交付信息状态
     *
     * @param auctionGinfoId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateAuctionGinfoState.json", name = "更新询价交付信息状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGinfoState(String auctionGinfoId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionGinfoId)) {
            logger.error(CODE + ".updateAuctionGinfoState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // For auctionGinfoId "15", Integer.valueOf yields 15, while non-numeric text throws
        // NumberFormatException. The last repository argument is always null.
        return eqAuctionGinfoServiceRepository.updateAuctionGinfoState(Integer.valueOf(auctionGinfoId), dataState, oldDataState, null);
    }

}
