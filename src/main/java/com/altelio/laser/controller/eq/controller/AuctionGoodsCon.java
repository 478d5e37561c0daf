/*
 * Routes JSON calls under /web/eq/auctionGoods to EqAuctionGoodsServiceRepository, covering save,
 * single fetch, update, delete, paged query and state change of auction goods records. Before
 * delegating, the handlers other than the paged query reject a null domain or blank id. They log
 * with the CODE prefix and return an error bean, or null for the fetch. Save and update assign the
 * tenant code derived from the request, and the paged query sets fixed flags on the parameter map.
 */
package com.altelio.laser.controller.eq.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionGoodsDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionGoodsReDomain;
import com.altelio.laser.controller.facade.eq.repository.EqAuctionGoodsServiceRepository;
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
 * 询价生产资源进度 Controller
 *
 */
@Controller
@RequestMapping(value = "/web/eq/auctionGoods", name = "询价生产资源进度")
public class AuctionGoodsCon extends SpringmvcController {

	/**
	 * Prefix for log keys; a failed state update logs as
	 * "eq.auctionGoods.con.updateAuctionGoodsState".
	 */
	private static String CODE = "eq.auctionGoods.con";

    @Autowired
	private EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;

    @Override
	protected String getContext() {
		return "auctionGoods";
	}

	 	/**
     * 增加询价生产资源进度
     *
     * @param eqAuctionGoodsDomain
     * @return
     */
    @RequestMapping(value = "saveAuctionGoods.json", name = "增加询价生产资源进度")
    @ResponseBody
    public HtmlJsonReBean saveAuctionGoods(HttpServletRequest request, EqAuctionGoodsDomain eqAuctionGoodsDomain) {
        // The null check comes before setTenantCode, which would otherwise throw
        // NullPointerException on a null domain.
        if (null == eqAuctionGoodsDomain) {
            logger.error(CODE + ".saveAuctionGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		eqAuctionGoodsDomain.setTenantCode(getTenantCode(request));
        // The repository's HtmlJsonReBean is returned as it is, so its result code reaches the
        // caller unchanged.
        return eqAuctionGoodsServiceRepository.saveAuctionGoods(eqAuctionGoodsDomain);
    }

    /**
     * 通过询价生产资源进度ID查询询价生产资源进度
     *
     * @param auctionGoodsId
     * @return
     */
    @RequestMapping(value = "getAuctionGoods.json", name = "获取询价生产资源进度信息")
    @ResponseBody
    public EqAuctionGoodsReDomain getAuctionGoods(Integer auctionGoodsId) {
        // Only this read answers a blank id with null; the other guarded handlers return an
        // ERRORCODE bean.
        if (StringUtils.isBlank(auctionGoodsId)) {
            logger.error(CODE + ".getAuctionGoods", "param is null");
            return null;
        }
        return eqAuctionGoodsServiceRepository.getAuctionGoods(auctionGoodsId);
    }

    /**
     * 更新询价生产资源进度
     *
     * @param eqAuctionGoodsDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionGoods.json", name = "更新询价生产资源进度")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGoods(HttpServletRequest request, EqAuctionGoodsDomain eqAuctionGoodsDomain) {
        // Update repeats save's guard and tenant stamping, keeping the tenant of stored records
        // tied to the request.
        if (null == eqAuctionGoodsDomain) {
            logger.error(CODE + ".updateAuctionGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		eqAuctionGoodsDomain.setTenantCode(getTenantCode(request));
        return eqAuctionGoodsServiceRepository.updateAuctionGoods(eqAuctionGoodsDomain);
    }

    /**
     * 删除询价生产资源进度
     *
     * @param auctionGoodsId
     * @return
     */
    @RequestMapping(value = "deleteAuctionGoods.json", name = "删除询价生产资源进度")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionGoods(Integer auctionGoodsId) {
        // A blank id never reaches deleteAuctionGoods in the repository.
        if (StringUtils.isBlank(auctionGoodsId)) {
            logger.error(CODE + ".deleteAuctionGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return eqAuctionGoodsServiceRepository.deleteAuctionGoods(auctionGoodsId);
    }

    /**
     * 查询询价生产资源进度分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionGoodsPage.json", name = "查询询价生产资源进度分页列表")
    @ResponseBody
    public SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage(HttpServletRequest request) {
        // The base class helper gathers the parameters. When it yields a map, order and fuzzy are
        // set to true, replacing any client values under those keys, and a null map goes through
        // without them.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(param);
    }

   	/**
     * 更新询价生产资源进度状态
     *
     * @param auctionGoodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateAuctionGoodsState.json", name = "更新询价生产资源进度状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGoodsState(String auctionGoodsId, Integer dataState, Integer oldDataState) {
        // This id is a String, unlike the Integer ids elsewhere, so it is checked for blankness
        // before parsing.
        if (StringUtils.isBlank(auctionGoodsId)) {
            logger.error(CODE + ".updateAuctionGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // "23" parses to 23, but non-numeric input such as "2b" makes Integer.valueOf throw
        // NumberFormatException. The final repository argument is null.
        return eqAuctionGoodsServiceRepository.updateAuctionGoodsState(Integer.valueOf(auctionGoodsId), dataState, oldDataState, null);
    }

}
