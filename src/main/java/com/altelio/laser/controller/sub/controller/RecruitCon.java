/*
 * Handles recruitment records over JSON: save from a JSON string, fetch with attached enrollments,
 * files and other items, update, delete, a paged list enriched with per-recruitment enrollment
 * counts, state change, and two tenant-level count queries. Four repositories are injected; the
 * main recruitment repository drives each endpoint, and the enrollment, file and other
 * repositories are consulted only to fill in related data. Lookups of related rows are keyed by a
 * map of tenantCode and recruitCode, so a recruitment's code must be set before its children can
 * be found. Validation failures are logged under CODE and answered with an ERRORCODE bean, or null
 * for the single fetch.
 */
package com.altelio.laser.controller.sub.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitDomain;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitEnrollDomain;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitFileDomain;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitOtherDomain;
import com.altelio.laser.controller.facade.sub.domain.RecRecruitReDomain;
import com.altelio.laser.controller.facade.sub.repository.RecRecruitEnrollServiceRepository;
import com.altelio.laser.controller.facade.sub.repository.RecRecruitFileServiceRepository;
import com.altelio.laser.controller.facade.sub.repository.RecRecruitOtherServiceRepository;
import com.altelio.laser.controller.facade.sub.repository.RecRecruitServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sub/pool", name = "招募服务")
public class RecruitCon extends SpringmvcController {
	/**
	 * Log-key prefix; handlers append their own name, e.g. sub.subpool.con.saveRecruit.
	 */
	private static String CODE = "sub.subpool.con";

	/**
	 * Main repository for recruitment records; every endpoint here calls it.
	 */
	@Autowired
	private RecRecruitServiceRepository recRecruitServiceRepository;

	/**
	 * Enrollment repository, used to attach enrollments to a fetched recruitment and to count them
	 * in the paged list.
	 */
	@Autowired
	private RecRecruitEnrollServiceRepository recRecruitEnrollServiceRepository;

	/**
	 * Supplies the "other" items attached to a recruitment in getRecruit.
	 */
	@Autowired
	private RecRecruitOtherServiceRepository recRecruitOtherServiceRepository;

	/**
	 * Supplies the file items attached to a recruitment in getRecruit.
	 */
	@Autowired
	private RecRecruitFileServiceRepository recRecruitFileServiceRepository;

	/**
	 * Context name supplied to the SpringmvcController base class.
	 */
	@Override
	protected String getContext() {
		return "recruit";
	}

	/**
	 * Unlike update, save takes the whole recruitment as one JSON string in paramStr rather than
	 * binding form fields.
	 */
	@RequestMapping(value = "saveRecruit.json", name = "增加招募服务")
	@ResponseBody
	public HtmlJsonReBean saveRecruit(HttpServletRequest request, String paramStr) {
		if (null == paramStr) {
			this.logger.error(CODE + ".saveRecruit", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Parses paramStr into a RecRecruitReDomain with the library's normal binder; the cast is
		// needed because getJsonToObject returns a general type.
		RecRecruitReDomain recRecruitReDomain = (RecRecruitReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RecRecruitReDomain.class);
		// The tenant always comes from the request, replacing any tenantCode inside the JSON.
		recRecruitReDomain.setTenantCode(this.getTenantCode(request));
		// When a user session exists, its user name and user pcode are recorded as memberBname and
		// memberBcode; without a session those fields keep whatever the JSON held.
		UserSession userSession=getUserSession(request);
		if(null!=userSession){
			recRecruitReDomain.setMemberBname(userSession.getUserName());
			recRecruitReDomain.setMemberBcode(userSession.getUserPcode());
		}
		return recRecruitServiceRepository.saveRecruit(recRecruitReDomain);
	}

	/**
	 * Loads the recruitment, then fills its three child lists, so the response carries the record
	 * and its enrollments, files and other items together.
	 */
	@RequestMapping(value = "getRecruit.json", name = "获取招募服务信息")
	@ResponseBody
	public RecRecruitReDomain getRecruit(HttpServletRequest request, Integer recruitId) {
		if (StringUtils.isBlank(recruitId)) {
			this.logger.error(CODE + ".getRecruit", "param is null");
			return null;
		}
		RecRecruitReDomain recRecruitReDomain= recRecruitServiceRepository.getRecruit(recruitId);
		// One map of tenantCode plus the loaded recruitment's recruitCode serves as the filter for
		// all three child queries.
		Map<String, Object>Map=new HashMap();
		Map.put("tenantCode",getTenantCode(request));
		Map.put("recruitCode",recRecruitReDomain.getRecruitCode());
		// Only the list part of each paged result is kept and set on the recruitment.
		List<RecRecruitEnrollDomain>  recRecruitEnrollDomainList=recRecruitEnrollServiceRepository.queryRecruitEnrollPage(Map).getList();
		recRecruitReDomain.setRecRecruitEnrollList(recRecruitEnrollDomainList);
		List<RecRecruitFileDomain>  recRecruitFileDomainList=recRecruitFileServiceRepository.queryRecruitFilePage(Map).getList();
		recRecruitReDomain.setRecRecruitFileDomainList(recRecruitFileDomainList);
		List<RecRecruitOtherDomain>  recRecruitOtherReDomainList=recRecruitOtherServiceRepository.queryRecruitOtherPage(Map).getList();
		recRecruitReDomain.setRecRecruitOtherDomainList(recRecruitOtherReDomainList);
		return recRecruitReDomain;
	}

	/**
	 * Update binds form fields directly into RecRecruitDomain, stamps the tenant from the request,
	 * then delegates.
	 */
	@RequestMapping(value = "updateRecruit.json", name = "更新招募服务")
	@ResponseBody
	public HtmlJsonReBean updateRecruit(HttpServletRequest request, RecRecruitDomain recRecruitDomain) {
		if (null == recRecruitDomain) {
			this.logger.error(CODE + ".updateRecruit", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		recRecruitDomain.setTenantCode(this.getTenantCode(request));
		return recRecruitServiceRepository.updateRecruit(recRecruitDomain);
	}

	/**
	 * Deletes by id alone; no tenant code or child records are passed to the repository.
	 */
	@RequestMapping(value = "deleteRecruit.json", name = "删除招募服务")
	@ResponseBody
	public HtmlJsonReBean deleteRecruit(Integer recruitId) {
		if (StringUtils.isBlank(recruitId)) {
			this.logger.error(CODE + ".deleteRecruit", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return recRecruitServiceRepository.deleteRecruit(recruitId);
	}

	/**
	 * Returns a page of recruitments, newest first by GMT_CREATE, each carrying its enrollment
	 * count and the number of enrollments whose state is 1.
	 */
	@RequestMapping(value = "queryRecruitPage.json", name = "查询招募服务分页列表")
	@ResponseBody
	public SupQueryResult<RecRecruitReDomain> queryRecruitPage(HttpServletRequest request) {
		// Builds the query map from the request; the following lines read individual parameters
		// only to log them.
		Map<String, Object> param = this.assemMapParam(request);
		String map=param.toString();
		request.getParameter("dataState");
		String recruitCode=request.getParameter("recruitCode");
		String recruitName=request.getParameter("recruitName");
		String memberBname=request.getParameter("memberBname");
		String recruitSdate=request.getParameter("recruitSdate");
		String recruitEdate=request.getParameter("recruitEdate");
		String recruitSdateQstart=request.getParameter("recruitSdateQstart");
		String recruitEdateQend=request.getParameter("recruitEdateQend");

		logger.info("map---------------------------------------" +
				map.toString());
		logger.info("recruitCode---------------------------------------" +
				recruitCode+"\n" +
				"recruitName---------------------------------------" + recruitName+"\n" +
				"memberBname---------------------------------------" + memberBname+"\n" +
				"recruitSdate---------------------------------------" + recruitSdate+"\n" +
				"recruitEdate---------------------------------------" + recruitEdate+"\n" +
				"recruitSdate---------------------------------------" + recruitSdate+"\n" +
				"recruitSdateQstart---------------------------------------" + recruitSdateQstart+"\n" +
				"recruitEdateQend---------------------------------------" +recruitEdateQend+"\n");
		// Exact matching (fuzzy=false) and an explicit orderStr of GMT_CREATE desc set the list
		// order.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", false);

			param.put("orderStr", "GMT_CREATE desc");
		}
		SupQueryResult<RecRecruitReDomain> supQueryResult= recRecruitServiceRepository.queryRecruitPage(param);
		// 为每个招募统计报名数量和审核通过数量
		List<RecRecruitReDomain>list=supQueryResult.getList();
		// For each recruitment on the page, one enrollment query is issued with tenantCode and
		// recruitCode and fuzzy=false, so a page of 10 costs 10 extra queries.
		for (int i=0;i<list.size();i++) {
			Map<String, Object> mapParm=new HashMap<String, Object>();
			mapParm.put("fuzzy",false);
			mapParm.put("tenantCode",list.get(i).getTenantCode());
			mapParm.put("recruitCode",list.get(i).getRecruitCode());
			List<RecRecruitEnrollDomain> enrollList =recRecruitEnrollServiceRepository.queryRecruitEnrollPage(mapParm).getList();
			// The enrollment count is the size of the returned list; for enrollment states 1,
			// null, 1 and 0 it is 4.
			list.get(i).setRecruitEnrollCount(enrollList.size());
			logger.error("controller----------------------------报名数量count-----------------------" +list.get(i).getRecruitEnrollCount());
			System.out.println("controller----------------------------报名数量count-----------------------" +list.get(i).getRecruitEnrollCount());
			// Counts enrollments whose state is exactly 1; nulls are skipped by the null check, so
			// the example above gives 2.
			int count=0;
			for(RecRecruitEnrollDomain rr:enrollList){
				if(null!=rr.getRecruitEnrollQstate() && rr.getRecruitEnrollQstate()==1){

					count++;
				}
			}

			// The count of state-1 enrollments is stored through setRecruitEnrollQstate on the
			// recruitment.
			list.get(i).setRecruitEnrollQstate(count);
			logger.error("controller----------------------------审核通过count-----------------------" +count);
			System.out.println("controller----------------------------审核通过count-----------------------" +count);
		}

		// The same list object, now enriched, is set back on the result and returned.
		supQueryResult.setList(list);
		return supQueryResult;
	}

	/**
	 * The id comes in as a String; after the blank check, Integer.valueOf turns it into an Integer
	 * and throws NumberFormatException for non-numeric input.
	 */
	@RequestMapping(value = "updateRecruitState.json", name = "更新招募服务状态")
	@ResponseBody
	public HtmlJsonReBean updateRecruitState(String recruitId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(recruitId)) {
			this.logger.error(CODE + ".updateRecruitState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return recRecruitServiceRepository.updateRecruitState(Integer.valueOf(recruitId),
				dataState, oldDataState,null);
	}

	/**
	 * 根据审核状态来统计数量
	 */
	@RequestMapping(value = "queryCountByState.json", name = "招募列表的统计数据")
	@ResponseBody
	public HtmlJsonReBean queryCountByState(HttpServletRequest request) {
		// The tenant is derived from the request; a blank tenant ends the call with an error bean
		// before any count is run.
		String tenantCode = this.getTenantCode(request);
		logger.error("queryCountByState----------------------------devuser-----------------------" +tenantCode);
		System.out.println("tenantCode----------------------------devuser-----------------------" +tenantCode);
		String recruitType = request.getParameter("recruitType");
		if (StringUtils.isBlank(tenantCode)) {
			this.logger.error(CODE + ".queryCountByState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The state passed to the repository is fixed at 0 here rather than taken from the
		// request.
		int recruitState=0;
		System.out.println("recruitType----------------------------devuser-----------------------" +recruitType);
		return recRecruitServiceRepository.queryCountByState(tenantCode, recruitState);
	}

	/**
	 * Works like queryCountByState, but also passes the request's recruitType to the repository's
	 * queryCountByState1.
	 */
	@RequestMapping(value = "queryCountByState1.json", name = "招募列表的统计数据1")
	@ResponseBody
	public HtmlJsonReBean queryCountByState1(HttpServletRequest request) {
		String tenantCode = this.getTenantCode(request);
		logger.error("queryCountByState1----------------------------devuser-----------------------" +tenantCode);
		System.out.println("tenantCode----------------------------devuser-----------------------" +tenantCode);
		String recruitType = request.getParameter("recruitType");
		if (StringUtils.isBlank(tenantCode)) {
			this.logger.error(CODE + ".queryCountByState1", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As in queryCountByState, the state is fixed at 0; recruitType is passed on as sent and
		// may be null.
		int recruitState=0;
		System.out.println("recruitType----------------------------devuser-----------------------" +recruitType);
		return recRecruitServiceRepository.queryCountByState1(tenantCode, recruitState,recruitType);
	}


}
