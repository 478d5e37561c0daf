/*
 * Serves JSON endpoints under /web/eq/auctionEnrollfile that save, fetch, update, delete, page
 * through and change the state of auction enroll-file records, each through one call to
 * EqAuctionEnrollfileServiceRepository. Every handler except the paged query checks its input
 * first. On a null domain or blank id it logs under the CODE prefix and returns without reaching
 * the repository. Save and update put the request's tenant code on the domain before delegating.
 * No per-request state is kept in fields.
 */
package com.altelio.laser.controller.eq.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionEnrollfileDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionEnrollfileReDomain;
import com.altelio.laser.controller.facade.eq.repository.EqAuctionEnrollfileServiceRepository;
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
 * 询价报名附件 Controller
 *
 */
@Controller
@RequestMapping(value = "/web/eq/auctionEnrollfile", name = "询价报名附件")
public class AuctionEnrollfileCon extends SpringmvcController {

	/**
	 * Log key prefix; each handler appends its own name, giving keys such as
	 * "eq.auctionEnrollfile.con.saveAuctionEnrollfile".
	 */
	private static String CODE = "eq.auctionEnrollfile.con";

    /**
     * Injected by Spring; all data work in this controller is delegated to this repository.
     */
    @Autowired
	private EqAuctionEnrollfileServiceRepository eqAuctionEnrollfileServiceRepository;

    @Override
	protected String getContext() {
		return "auctionEnrollfile";
	}

	 	/**
     * 增加询价报名附件
     *
     * @param eqAuctionEnrollfileDomain
     * @return
     */
    @RequestMapping(value = "saveAuctionEnrollfile.json", name = "增加询价报名附件")
    @ResponseBody
    public HtmlJsonReBean saveAuctionEnrollfile(HttpServletRequest request, EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) {
        // A null domain stops here, before the tenant setter would throw NullPointerException; the
        // caller receives an ERRORCODE bean whose message is the text "null".
        if (null == eqAuctionEnrollfileDomain) {
            logger.error(CODE + ".saveAuctionEnrollfile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		// The tenant code from getTenantCode(request) is set on the domain, so the saved record
		// carries the tenant of the current request.
		eqAuctionEnrollfileDomain.setTenantCode(getTenantCode(request));
        return eqAuctionEnrollfileServiceRepository.saveAuctionEnrollfile(eqAuctionEnrollfileDomain);
    }

    /**
     * 通过询价报名附件ID查询询价报名附件
     *
     * @param auctionEnrollfileId
     * @return
     */
    @RequestMapping(value = "getAuctionEnrollfile.json", name = "获取询价报名附件信息")
    @ResponseBody
    public EqAuctionEnrollfileReDomain getAuctionEnrollfile(Integer auctionEnrollfileId) {
        // On a blank id this handler returns a null body rather than an error bean, so an empty
        // response means no lookup was made.
        if (StringUtils.isBlank(auctionEnrollfileId)) {
            logger.error(CODE + ".getAuctionEnrollfile", "param is null");
            return null;
        }
        return eqAuctionEnrollfileServiceRepository.getAuctionEnrollfile(auctionEnrollfileId);
    }

    /**
     * 更新询价报名附件
     *
     * @param eqAuctionEnrollfileDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionEnrollfile.json", name = "更新询价报名附件")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollfile(HttpServletRequest request, EqAuctionEnrollfileDomain eqAuctionEnrollfileDomain) {
        if (null == eqAuctionEnrollfileDomain) {
            logger.error(CODE + ".updateAuctionEnrollfile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		eqAuctionEnrollfileDomain.setTenantCode(getTenantCode(request));
        return eqAuctionEnrollfileServiceRepository.updateAuctionEnrollfile(eqAuctionEnrollfileDomain);
    }

    /**
     * 删除询价报名附件
     *
     * @param auctionEnrollfileId
     * @return
     */
    @RequestMapping(value = "deleteAuctionEnrollfile.json", name = "删除询价报名附件")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionEnrollfile(Integer auctionEnrollfileId) {
        // Nothing is deleted when the id is blank; an ERRORCODE bean comes back instead.
        if (StringUtils.isBlank(auctionEnrollfileId)) {
            logger.error(CODE + ".deleteAuctionEnrollfile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return eqAuctionEnrollfileServiceRepository.deleteAuctionEnrollfile(auctionEnrollfileId);
    }

    /**
     * 查询询价报名附件分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionEnrollfilePage.json", name = "查询询价报名附件分页列表")
    @ResponseBody
    public SupQueryResult<EqAuctionEnrollfileDomain> queryAuctionEnrollfilePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The order and fuzzy flags are added only when the helper returns a map; a null map is
        // passed to the repository unchanged.
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return eqAuctionEnrollfileServiceRepository.queryAuctionEnrollfilePage(param);
    }

   	/**
     * 更新询价报名附件状态
     *
     * @param auctionEnrollfileId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateAuctionEnrollfileState.json", name = "更新询价报名附件状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollfileState(String auctionEnrollfileId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionEnrollfileId)) {
            logger.error(CODE + ".updateAuctionEnrollfileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The String id is converted here: "42" becomes 42, while non-numeric text such as "4x"
        // makes Integer.valueOf throw NumberFormatException. The fourth repository argument is
        // always null.
        return eqAuctionEnrollfileServiceRepository.updateAuctionEnrollfileState(Integer.valueOf(auctionEnrollfileId), dataState, oldDataState, null);
    }

}
