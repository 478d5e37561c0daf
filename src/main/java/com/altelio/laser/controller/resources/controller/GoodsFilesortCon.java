/*
 * Spring MVC controller serving JSON endpoints that create, read, update, change the state of,
 * delete and list goods-image sort settings, each forwarded to RsGoodsFilesortServiceRepository.
 * Save and update overwrite the domain's tenant code with the one taken from the request. Delete
 * first loads the setting and refuses when resource goods for its pntreeCode exist in the tenant,
 * checked through RsResourceGoodsServiceRepository. The combined query lists the settings for a
 * pntreeCode and attaches to each one the goods files fetched through
 * RsGoodsOtherServiceRepository for a goodsCode.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFilesortDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFilesortReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsFilesortServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsOtherServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品图片分类设置流水服务
 */
@Controller
@RequestMapping(value = {"/web/rs/goodsFilesort"}, name = "商品图片分类设置流水服务")
public class GoodsFilesortCon extends SpringmvcController {
	// Prefix for log keys; each method appends its own name, e.g.
	// "rs.goodsFilesort.con.saveGoodsFilesort".
	private static String	CODE = "rs.goodsFilesort.con";
	@Autowired
	private RsGoodsFilesortServiceRepository rsGoodsFilesortServiceRepository;
	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
	@Autowired
	private RsGoodsOtherServiceRepository rsGoodsOtherServiceRepository;
	@Override
	protected String getContext() {
		return "goodsFilesort";
	}

	/**
	 * 增加商品图片分类设置流水服务
	 * @param request
	 * @param goodsFilesortDomain
	 * @return
	 */
	@RequestMapping(value = "saveGoodsFilesort.json", name = "增加商品图片分类设置流水服务")
	@ResponseBody
	public HtmlJsonReBean saveGoodsFilesort(HttpServletRequest request, RsGoodsFilesortDomain goodsFilesortDomain) {
		// A missing body yields an error bean with message "null" and nothing is saved.
		if (null == goodsFilesortDomain) {
			this.logger.error(CODE + ".saveGoodsFilesort", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Any tenant code sent by the client is replaced here, so the record is stored under the
		// caller's tenant.
		goodsFilesortDomain.setTenantCode(getTenantCode(request));
		return rsGoodsFilesortServiceRepository.saveGoodsFilesort(goodsFilesortDomain);
	}

	/**
	 * 通过ID获取商品图片分类设置流水服务信息
	 * @param goodsFilesortId
	 * @return
	 */
	@RequestMapping(value = "getGoodsFilesort.json", name = "获取商品图片分类设置流水服务信息")
	@ResponseBody
	public RsGoodsFilesortReDomain getGoodsFilesort(Integer goodsFilesortId) {
		// When the id check fails, the response body is null rather than an error bean.
		if (StringUtils.isBlank(goodsFilesortId)) {
			this.logger.error(CODE + ".getGoodsFilesort", "param is null");
			return null;
		}
		return rsGoodsFilesortServiceRepository.getGoodsFilesort(goodsFilesortId);
	}

	/**
	 * 更新商品图片分类设置流水服务
	 * @param request
	 * @param goodsFilesortDomain
	 * @return
	 */
	@RequestMapping(value = "updateGoodsFilesort.json", name = "更新商品图片分类设置流水服务")
	@ResponseBody
	public HtmlJsonReBean updateGoodsFilesort(HttpServletRequest request, RsGoodsFilesortDomain goodsFilesortDomain) {
		if (null == goodsFilesortDomain) {
			this.logger.error(CODE + ".updateGoodsFilesort", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		goodsFilesortDomain.setTenantCode(getTenantCode(request));
		return rsGoodsFilesortServiceRepository.updateGoodsFilesort(goodsFilesortDomain);
	}

	/**
	 * 删除商品图片分类设置流水服务
	 * @param goodsFilesortId
	 * @return
	 */
	@RequestMapping(value = "deleteGoodsFilesort.json", name = "删除商品图片分类设置流水服务")
	@ResponseBody
	public HtmlJsonReBean deleteGoodsFilesort(HttpServletRequest request,Integer goodsFilesortId) {
		// Deletion runs three steps in order: the id check, a lookup of the setting, then a usage
		// check. Only after all three pass does the delete itself run.
		if (StringUtils.isBlank(goodsFilesortId)) {
			this.logger.error(CODE + ".deleteGoodsFilesort", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}


		// The setting is loaded first because its pntreeCode is needed for the usage check; an
		// unknown id returns the "null" error.
		RsGoodsFilesortReDomain rsGoodsFilesortReDomain = rsGoodsFilesortServiceRepository.getGoodsFilesort(goodsFilesortId);
		if(null==rsGoodsFilesortReDomain){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> param = new HashMap<>();
		param.put("pntreeCode",rsGoodsFilesortReDomain.getPntreeCode());
		param.put("tenantCode", getTenantCode(request));
		// The pntreeCode and the caller's tenant filter the resource goods query. Any returned row
		// blocks the delete with "图片使用中" (image in use).
		SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
		if(null != rsResourceGoodsReDomainList.getList() && rsResourceGoodsReDomainList.getList().size() > 0){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "图片使用中");
		}
		return rsGoodsFilesortServiceRepository.deleteGoodsFilesort(goodsFilesortId);
	}

	/**
	 * 查询商品图片分类设置流水服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryGoodsFilesortPage.json", name = "查询商品图片分类设置流水服务分页列表")
	@ResponseBody
	public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortPage(HttpServletRequest request) {
		// assemMapParam builds the filter map from the request. The order and fuzzy flags are
		// added only when that map is non-null; a null map is passed on unchanged.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsGoodsFilesortServiceRepository.queryGoodsFilesortPage(param);
	}

	/**
	 * 更新商品图片分类设置流水服务状态
	 * @param goodsFilesortId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateGoodsFilesortState.json", name = "更新商品图片分类设置流水服务状态")
	@ResponseBody
	public HtmlJsonReBean updateGoodsFilesortState(String goodsFilesortId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String and is converted with Integer.valueOf, so a non-numeric value
		// throws NumberFormatException. dataState and oldDataState are forwarded exactly as
		// received.
		if (StringUtils.isBlank(goodsFilesortId)) {
			this.logger.error(CODE + ".updateGoodsFilesortState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsGoodsFilesortServiceRepository.updateGoodsFilesortState(Integer.valueOf(goodsFilesortId), dataState,oldDataState);
	}

	/**
	 * 根据商品类型获取商品图片分类设置流水服务信息
	 * @return
	 */
	@RequestMapping(value = "queryGoodsFilesortByPnTreeCode.json", name = "根据商品类型获取商品图片分类设置流水服务信息")
	@ResponseBody
	public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortByPnTreeCode(HttpServletRequest request,String pntreeCode) {
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".queryGoodsFilesortByPnTreeCode", "param is null");
			return null;
		}
		// Unlike the paged query, this map holds only pntreeCode and tenantCode, with no order or
		// fuzzy flags.
		Map<String, Object> param = new HashMap<>();
		param.put("pntreeCode",pntreeCode);
		param.put("tenantCode", getTenantCode(request));
		return rsGoodsFilesortServiceRepository.queryGoodsFilesortPage(param);
	}


	/**
	 * 根据商品类型获取商品图片分类设置以及所有附件
	 * @return
	 */
	@RequestMapping(value = "queryFilesortAndFileByPnTreeCodeAndGoodsCode.json", name = "根据商品类型获取商品图片分类设置以及所有附件")
	@ResponseBody
	public HtmlJsonReBean queryFilesortAndFileByPnTreeCodeAndGoodsCode(HttpServletRequest request, String pntreeCode,String goodsCode) {
		// A blank pntreeCode returns a null body rather than an error bean. goodsCode is not
		// checked and is passed on as given.
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".queryGoodsFilesortByPnTreeCode", "param is null");
			return null;
		}
		Map<String, Object> param = new HashMap<>();
		param.put("pntreeCode",pntreeCode);
		param.put("tenantCode", getTenantCode(request));
		SupQueryResult<RsGoodsFilesortReDomain> reDomainSupQueryResult =  rsGoodsFilesortServiceRepository.queryGoodsFilesortPage(param);
		// A null result, a null list and an empty list all produce the "无数据" (no data) error.
		if(null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList() || reDomainSupQueryResult.getList().size() <=0){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
		}

		Map<String, Object> fileParam = null;
		List<RsGoodsFilesortReDomain> rsGoodsFilesortReDomainList = new ArrayList<>();
		for (RsGoodsFilesortReDomain rsGoodsFilesortReDomain : reDomainSupQueryResult.getList()){
			// A new map is built for each setting so that no keys carry over between file queries.
			// Each query is filtered by goodsCode, the setting's sort value and name, and the
			// tenant.
			fileParam = new HashMap<>();
			fileParam.put("goodsCode",goodsCode);
			fileParam.put("goodsFileSort", rsGoodsFilesortReDomain.getGoodsFileSort());
			fileParam.put("goodsFilesortName", rsGoodsFilesortReDomain.getGoodsFilesortName());
			fileParam.put("tenantCode", getTenantCode(request));
			SupQueryResult<RsGoodsFileReDomain> rsGoodsFileReDomainSupQueryResult= rsGoodsOtherServiceRepository.queryGoodsFilePage(fileParam);
			// A setting with no files is still added, only without a file list. The output
			// therefore keeps one entry per setting, in query order. Example: three settings where
			// two have files give three entries, two of them carrying file lists.
			if(null == rsGoodsFileReDomainSupQueryResult || null == rsGoodsFileReDomainSupQueryResult.getList() || rsGoodsFileReDomainSupQueryResult.getList().size() <=0){
				rsGoodsFilesortReDomainList.add(rsGoodsFilesortReDomain);
				continue;
			}
			// The file list is set on the domain object returned by the query, which is then added
			// to the output.
			rsGoodsFilesortReDomain.setRsGoodsFileReDomainList(rsGoodsFileReDomainSupQueryResult.getList());
			rsGoodsFilesortReDomainList.add(rsGoodsFilesortReDomain);
		}

		// The assembled list is wrapped in a success bean.
		return new HtmlJsonReBean(rsGoodsFilesortReDomainList);
	}
}
