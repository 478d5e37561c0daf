/*
 * Maps JSON endpoints under /web/eq/auctionFile onto EqAuctionFileServiceRepository for saving,
 * reading, updating, deleting, paging and changing the state of auction file records. Each handler
 * except the paged query checks its argument first. A null domain or blank id is logged with the
 * CODE prefix and answered with an error bean, or with null for the fetch, and the repository is
 * not called. Save and update first put the request's tenant code on the domain.
 */
package com.altelio.laser.controller.eq.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionFileDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionFileReDomain;
import com.altelio.laser.controller.facade.eq.repository.EqAuctionFileServiceRepository;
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
 * 询价需求附件 Controller
 *
 */
@Controller
@RequestMapping(value = "/web/eq/auctionFile", name = "询价需求附件")
public class AuctionFileCon extends SpringmvcController {

	/**
	 * Static prefix for error log keys; "eq.auctionFile.con" plus ".deleteAuctionFile" names the
	 * delete failure.
	 */
	private static String CODE = "eq.auctionFile.con";

    @Autowired
	private EqAuctionFileServiceRepository eqAuctionFileServiceRepository;

    @Override
	protected String getContext() {
		// Context name supplied to the SpringmvcController base class through this override.
		return "auctionFile";
	}

	 	/**
     * 增加询价需求附件
     *
     * @param eqAuctionFileDomain
     * @return
     */
    @RequestMapping(value = "saveAuctionFile.json", name = "增加询价需求附件")
    @ResponseBody
    public HtmlJsonReBean saveAuctionFile(HttpServletRequest request, EqAuctionFileDomain eqAuctionFileDomain) {
        // Guards against a null domain so the setTenantCode call below cannot throw; the
        // repository is skipped.
        if (null == eqAuctionFileDomain) {
            logger.error(CODE + ".saveAuctionFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		eqAuctionFileDomain.setTenantCode(getTenantCode(request));
        return eqAuctionFileServiceRepository.saveAuctionFile(eqAuctionFileDomain);
    }

    /**
     * 通过询价需求附件ID查询询价需求附件
     *
     * @param auctionFileId
     * @return
     */
    @RequestMapping(value = "getAuctionFile.json", name = "获取询价需求附件信息")
    @ResponseBody
    public EqAuctionFileReDomain getAuctionFile(Integer auctionFileId) {
        // A blank id returns null directly instead of an error bean.
        if (StringUtils.isBlank(auctionFileId)) {
            logger.error(CODE + ".getAuctionFile", "param is null");
            return null;
        }
        return eqAuctionFileServiceRepository.getAuctionFile(auctionFileId);
    }

    /**
     * 更新询价需求附件
     *
     * @param eqAuctionFileDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionFile.json", name = "更新询价需求附件")
    @ResponseBody
    public HtmlJsonReBean updateAuctionFile(HttpServletRequest request, EqAuctionFileDomain eqAuctionFileDomain) {
        if (null == eqAuctionFileDomain) {
            logger.error(CODE + ".updateAuctionFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		// Update gets the same tenant stamping as save, so both writes carry the tenant resolved
		// from the current request.
		eqAuctionFileDomain.setTenantCode(getTenantCode(request));
        return eqAuctionFileServiceRepository.updateAuctionFile(eqAuctionFileDomain);
    }

    /**
     * 删除询价需求附件
     *
     * @param auctionFileId
     * @return
     */
    @RequestMapping(value = "deleteAuctionFile.json", name = "删除询价需求附件")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionFile(Integer auctionFileId) {
        // Same blank-id guard as the fetch, but failure here is reported with an ERRORCODE bean.
        if (StringUtils.isBlank(auctionFileId)) {
            logger.error(CODE + ".deleteAuctionFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return eqAuctionFileServiceRepository.deleteAuctionFile(auctionFileId);
    }

    /**
     * 查询询价需求附件分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionFilePage.json", name = "查询询价需求附件分页列表")
    @ResponseBody
    public SupQueryResult<EqAuctionFileDomain> queryAuctionFilePage(HttpServletRequest request) {
        // Request parameters become the query map. When the map is non-null, order and fuzzy are
        // set to true, replacing any values the client sent under those keys.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return eqAuctionFileServiceRepository.queryAuctionFilePage(param);
    }

   	/**
     * 更新询价需求附件状态
     *
     * @param auctionFileId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateAuctionFileState.json", name = "更新询价需求附件状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionFileState(String auctionFileId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String in this handler, so blankness is checked before conversion to
        // Integer.
        if (StringUtils.isBlank(auctionFileId)) {
            logger.error(CODE + ".updateAuctionFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf("7") gives 7, while text like "7a" throws NumberFormatException. The
        // trailing repository argument is passed as null.
        return eqAuctionFileServiceRepository.updateAuctionFileState(Integer.valueOf(auctionFileId), dataState, oldDataState, null);
    }

}
