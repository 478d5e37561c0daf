/*
 * Spring MVC JSON endpoints for creating, reading, updating, deleting and listing goods classes,
 * plus their configuration rows and the goods attached to a class. Each handler checks its request
 * parameters, fills member and tenant fields from the session or request, and hands the work to
 * one of three injected repositories, which are the only state the handlers share. Tree endpoints
 * fetch flat class lists and link them into parent/child structures in memory, where "-1" marks a
 * root's parent code. Updates through updateGoodsClassNew replace configuration rows only after
 * the class update reports success.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassconfDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsClassconfReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRtagReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsRtagReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsClassServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsClassconfServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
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

@Controller
@RequestMapping(value = "/web/rs/rsGoodsClass", name = "商品虚拟分类")
public class RsGoodsClassCon extends SpringmvcController {
	/**
	 * Joined with the method name to form the key passed to every logger.error call in this class.
	 */
	private static String CODE = "rs.rsGoodsClass.con";
	@Autowired
	private RsGoodsClassServiceRepository rsGoodsClassServiceRepository;
	@Autowired
	private RsGoodsClassconfServiceRepository rsGoodsClassconfServiceRepository;
	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;



	@Override
	protected String getContext() {
		return "rsGoodsClass";
	}

	@RequestMapping(value = "saveRsGoodsClass.json", name = "增加商品虚拟分类")
	@ResponseBody
	public HtmlJsonReBean saveRsGoodsClass(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
		if (null == goodsClassDomain) {
			this.logger.error(CODE + ".saveRsGoodsClass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The session is checked only after the body is known to be present, and both failures
		// return the same "null" error message.
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".saveRsGoodsClass", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		String goodsClassName = goodsClassDomain.getGoodsClassName();
		Map<String, Object> param = new HashMap<>();
		// The duplicate check is scoped by the session's member code, not by tenant, so two
		// members may each hold a class with the same name.
		param.put("goodsClassName", goodsClassName);
		param.put("memberCode", userSession.getUserPcode());
		SupQueryResult<RsGoodsClassReDomain> queryResult = rsGoodsClassServiceRepository.queryGoodsClassPage(param);
        if (null != queryResult.getRows() && queryResult.getRows().size() > 0) {
			this.logger.error(CODE + ".saveRsGoodsClass", "该虚拟分类名称已存在，无法添加");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该虚拟分类名称已存在，无法添加");
		}

		// Member and tenant fields are overwritten from the session and request after the
		// duplicate check, so any values the client sent for them are discarded.
		goodsClassDomain.setMemberCode(userSession.getUserPcode());
		goodsClassDomain.setMemberName(userSession.getUserName());
		goodsClassDomain.setTenantCode(getTenantCode(request));
		return rsGoodsClassServiceRepository.saveGoodsClass(goodsClassDomain);
	}

	@RequestMapping(value = "getRsGoodsClass.json", name = "获取商品虚拟分类信息")
	@ResponseBody
	public RsGoodsClassDomain getRsGoodsClass(String goodsClassId) {
		// The id arrives as text and is parsed with Integer.valueOf, so a non-numeric id throws
		// NumberFormatException instead of returning null.
		if (StringUtils.isBlank(goodsClassId)) {
			this.logger.error(CODE + ".getRsGoodsClass", "param is null");
			return null;
		}
		RsGoodsClassDomain rsGoodsClassDomain = rsGoodsClassServiceRepository
				.getGoodsClass(Integer.valueOf(goodsClassId));
		if (null == rsGoodsClassDomain) {
			this.logger.error(CODE + ".getRsGoodsClass", "参数ID未在数据库中找到记录！");
			return null;
		}

		// Looks for rows whose parent code is this class's code within the same tenant; any such
		// row sets hasChild to true, while a null or empty list sets it to false.
		Map<String, Object> param = new HashMap<>();
		param.put("goodsClassParentcode", rsGoodsClassDomain.getGoodsClassCode());
		param.put("tenantCode", rsGoodsClassDomain.getTenantCode());
		SupQueryResult<RsGoodsClassReDomain> result = rsGoodsClassServiceRepository.queryGoodsClassPage(param);
		List<RsGoodsClassReDomain> list = result.getList();
		if (null != list && !list.isEmpty()) {
			rsGoodsClassDomain.setHasChild(true);
		} else {
			rsGoodsClassDomain.setHasChild(false);
		}
		return rsGoodsClassDomain;
	}

	@RequestMapping(value = "updateRsGoodsClass.json", name = "更新商品虚拟分类")
	@ResponseBody
	public HtmlJsonReBean updateRsGoodsClass(HttpServletRequest request, RsGoodsClassDomain goodsClassDomain) {
		if (null == goodsClassDomain) {
			this.logger.error(CODE + ".updateRsGoodsClass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// Unlike the save path, the member code for this check comes from the submitted body
		// rather than the session.
		Map<String, Object> param = new HashMap<>();
		param.put("goodsClassName",goodsClassDomain.getGoodsClassName());
		param.put("memberCode",goodsClassDomain.getMemberCode());
		SupQueryResult<RsGoodsClassReDomain> queryResult = rsGoodsClassServiceRepository.queryGoodsClassPage(param);
		// A same-name row is rejected only when its id differs from the submitted id; for example,
		// renaming class 5 to a name held by class 7 fails, but keeping class 5's own name passes.
		// The submitted goodsClassId must be non-null whenever a match exists, because equals is
		// called on it.
		if(null != queryResult.getRows() && queryResult.getRows().size() >0) {
			for(RsGoodsClassReDomain goodsClassReDomain : queryResult.getList()) {
				if (!goodsClassDomain.getGoodsClassId().equals(goodsClassReDomain.getGoodsClassId())) {
					this.logger.error(CODE + ".updateRsGoodsClass", "该虚拟分类名称已存在，无法添加");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该虚拟分类名称已存在，无法添加");
				}
			}

		}

		// Only the tenant code is refreshed here; member fields are left as the client sent them.
		goodsClassDomain.setTenantCode(getTenantCode(request));
		return rsGoodsClassServiceRepository.updateGoodsClass(goodsClassDomain);
	}

	@RequestMapping(value = "deleteRsGoodsClass.json", name = "删除商品虚拟分类")
	@ResponseBody
	public HtmlJsonReBean deleteRsGoodsClass(String goodsClassId) {
		if (StringUtils.isBlank(goodsClassId)) {
			this.logger.error(CODE + ".deleteRsGoodsClass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsGoodsClassServiceRepository.deleteGoodsClass(Integer.valueOf(goodsClassId));
	}

	@RequestMapping(value = "queryRsGoodsClassPage.json", name = "查询商品虚拟分类分页列表")
	@ResponseBody
	public SupQueryResult<RsGoodsClassReDomain> queryRsGoodsClassPage(HttpServletRequest request) {
		// Filters come from assemMapMemberParam; when it returns a map, results are fuzzy-matched
		// and ordered by GOODS_CLASS_ORDER ascending, and when it returns null, null is passed to
		// the repository.
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("orderStr", "GOODS_CLASS_ORDER ASC");
		}
		return rsGoodsClassServiceRepository.queryGoodsClassPage(param);
	}

	@RequestMapping(value = "queryRsGoodsClassPageList.json", name = "查询商品虚拟分类分页列表-树形")
	@ResponseBody
	public List<RsGoodsClassReDomain> queryRsGoodsClassPageList(HttpServletRequest request) {
		// Builds the full tree for the request's tenant and merchant, keeping every root because
		// the flag is true.
		return getClasstreeLastMain(getTenantCode(request),getMerchantCode(request),null,true);
	}

	@RequestMapping(value = "updateRsGoodsClassState.json", name = "更新商品虚拟分类状态")
	@ResponseBody
	public HtmlJsonReBean updateRsGoodsClassState(String goodsClassId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(goodsClassId)) {
			this.logger.error(CODE + ".updateRsGoodsClassState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Both state values are passed through unchecked, and the id is parsed the same way as in
		// the other id-based handlers.
		return rsGoodsClassServiceRepository.updateGoodsClassState(Integer.valueOf(goodsClassId), dataState,
				oldDataState);
	}


	/**
	 * 获取三级虚拟分类树，只保留第三级中有实体分类的根分类
	 */
	@RequestMapping(value = "queryGoodsClassTree.json", name = "查询商品虚拟分类-过滤无实体分类的")
	@ResponseBody
	public SupQueryResult<RsGoodsClassReDomain> queryGoodsClassTree(HttpServletRequest request) {

		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		// The same map is reused for every level: goodsClassParentcode is overwritten before each
		// query, and each level's result list is fetched before the next overwrite.
		param.put("goodsClassParentcode", "-1");
		param.put("tenantcode", getTenantCode(request));
		List<RsGoodsClassReDomain> resultList = new ArrayList<>();
		SupQueryResult<RsGoodsClassReDomain> supQueryResult = rsGoodsClassServiceRepository
				.queryGoodsClassPage(param);

		// If no root classes come back, the method returns null instead of an empty result.
		if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
			for (RsGoodsClassReDomain rsGoodsClassReDomain : supQueryResult.getList()) {
				param.put("goodsClassParentcode", rsGoodsClassReDomain.getGoodsClassCode());
				SupQueryResult<RsGoodsClassReDomain> supQueryResult1 = rsGoodsClassServiceRepository
						.queryGoodsClassPage(param);
				if (null != supQueryResult1 && null != supQueryResult1.getList()
						&& supQueryResult1.getList().size() > 0) {
					for (RsGoodsClassReDomain rsGoodsClassReDomain1 : supQueryResult1.getList()) {
						param.put("goodsClassParentcode", rsGoodsClassReDomain1.getGoodsClassCode());
						SupQueryResult<RsGoodsClassReDomain> supQueryResult2 = rsGoodsClassServiceRepository
								.queryGoodsClassPage(param);
						if (null != supQueryResult2 && null != supQueryResult2.getList()
								&& supQueryResult2.getList().size() > 0) {
							// A root is kept only when at least one third-level class under it has
							// a non-blank classtreeCode. For root R with children A and B, if one
							// of A's children has a classtreeCode, then R is kept with childList
							// [A, B] and A gets its full unfiltered child list.
							List<RsGoodsClassReDomain> rsGoodsClassReDomains = new ArrayList<>();
							for (RsGoodsClassReDomain rsGoodsClassReDomain2 : supQueryResult2.getList()) {
								if (StringUtils.isNotBlank(rsGoodsClassReDomain2.getClasstreeCode())) {
									rsGoodsClassReDomains.add(rsGoodsClassReDomain2);
								}
							}
							if (rsGoodsClassReDomains.size() > 0) {
								rsGoodsClassReDomain.setChildList(supQueryResult1.getList());
								rsGoodsClassReDomain1.setChildList(supQueryResult2.getList());
								// Several second-level children can qualify the same root, so the
								// contains check keeps that root from being added twice.
								if (!resultList.contains(rsGoodsClassReDomain)) {
									resultList.add(rsGoodsClassReDomain);
								}
							}
						}
					}
				}
			}
			// Rows and list are both replaced with the filtered roots, so callers see only roots
			// that passed the third-level test.
			supQueryResult.setRows(resultList);
			supQueryResult.setList(resultList);
		} else {
			return null;
		}

		return supQueryResult;
	}


	@RequestMapping(value = "queryGoodsClassListNew.json", name = "查询商品虚拟分类分页列表-虚拟分类页")
	@ResponseBody
	public List<RsGoodsClassReDomain> queryGoodsClassListNew(HttpServletRequest request) {
		// Same tree as queryRsGoodsClassPageList, except no member filter is applied, so every
		// class of the tenant is included.
		return getClasstreeLastMain(getTenantCode(request), null, null,true);
	}


	@RequestMapping(value = "checkGoodsClassName.json", name = "虚拟分类名检查-虚拟分类页")
	@ResponseBody
	public HtmlJsonReBean checkGoodsClassName(HttpServletRequest request, String goodsClassName, String goodsClassCode) {
		if (StringUtils.isBlank(goodsClassName)) {
			this.logger.error(CODE + ".checkGoodsClassName", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Matches on name and tenant, so the check spans all members of the tenant, unlike the
		// member-scoped check in saveRsGoodsClass.
		SupQueryResult<RsGoodsClassReDomain> supQueryResult = rsGoodsClassServiceRepository.queryGoodsClassPage(
				getQueryMapParam("goodsClassName,tenantCode",
						new Object[]{goodsClassName, getTenantCode(request)}));
		//no class with this name
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			return new HtmlJsonReBean();
		} else {
			//is Self
			boolean flag = false;
			// When editing, goodsClassCode identifies the class being edited. The first match with
			// a different code returns an error at once, and only when every match is the class
			// itself does flag become true. For example, if the only class named "Shoes" is C1 and
			// C1 is being edited, the check passes; if C2 is also named "Shoes", it fails.
			if (StringUtils.isNotBlank(goodsClassCode)) {
				for (RsGoodsClassReDomain rsGoodsClassReDomain : supQueryResult.getList()) {
					if (goodsClassCode.equals(rsGoodsClassReDomain.getGoodsClassCode())) {
						flag = true;
						continue;
					} else {
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "虚拟分类名称已存在！请重新输入");
					}
				}
			}
			// When creating, no goodsClassCode is given, so flag stays false and any existing
			// match is reported as a duplicate.
			if (!flag && null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
				this.logger.error(CODE + ".checkGoodsClassName", " exist rtagName");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "虚拟分类名称已存在！请重新输入");
			} else {
				return new HtmlJsonReBean();
			}
		}
	}

	@RequestMapping(value = "saveGoodsClassNew.json", name = "增加商品虚拟分类-虚拟分类页")
	@ResponseBody
	public HtmlJsonReBean saveGoodsClassNew(HttpServletRequest request, String paramStr) {
		if (null == paramStr) {
			this.logger.error(CODE + ".saveGoodsClassNew", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The body arrives as a JSON string in paramStr, and a conversion that yields null is
		// reported as a parameter conversion error.
		RsGoodsClassDomain goodsClassDomain = (RsGoodsClassDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr,
				RsGoodsClassDomain.class);
		if (null == goodsClassDomain) {
			this.logger.error(CODE + ".saveGoodsClassNew", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数转换异常");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".saveGoodsClassNew", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		goodsClassDomain.setMemberCode(userSession.getUserPcode());
		goodsClassDomain.setMemberName(userSession.getUserName());
		goodsClassDomain.setTenantCode(getTenantCode(request));
		// Copies the configuration list filled from JSON into the second list property before the
		// save call, so it travels with the class to the repository.
		goodsClassDomain.setRsGoodsClassconfDomainList(goodsClassDomain.getRsGoodsClassconfDomains());
		// No duplicate-name check runs here, unlike saveRsGoodsClass; the name check is a separate
		// endpoint (checkGoodsClassName).
		HtmlJsonReBean htmlJsonReBean = rsGoodsClassServiceRepository.saveGoodsClass(goodsClassDomain);
		return htmlJsonReBean;
	}

	@RequestMapping(value = "updateGoodsClassNew.json", name = "修改商品虚拟分类-虚拟分类页")
	@ResponseBody
	public HtmlJsonReBean updateGoodsClassNew(HttpServletRequest request, String paramStr) {
		if (null == paramStr) {
			this.logger.error(CODE + ".updateGoodsClassNew", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RsGoodsClassDomain goodsClassDomain = (RsGoodsClassDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr,
				RsGoodsClassDomain.class);
		if (null == goodsClassDomain) {
			this.logger.error(CODE + ".updateGoodsClassNew", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数转换异常");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".updateGoodsClassNew", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		goodsClassDomain.setMemberCode(userSession.getUserPcode());
		goodsClassDomain.setMemberName(userSession.getUserName());
		goodsClassDomain.setTenantCode(getTenantCode(request));

		// The class row is updated first, and configuration rows are touched only after it reports
		// "success".
		HtmlJsonReBean htmlJsonReBean = rsGoodsClassServiceRepository.updateGoodsClass(goodsClassDomain);
		// An empty or absent configuration list leaves the existing configuration rows as they
		// are; a non-empty list replaces them all, deleting by tenant and class code and then
		// saving in one batch.
		if (htmlJsonReBean.getSysRecode().equals("success") && ListUtil.isNotEmpty(goodsClassDomain.getRsGoodsClassconfDomains())) {
			//已经更新主表了，删除从表，添加子表记录
			rsGoodsClassconfServiceRepository.deleteByGoodsClassCode(getTenantCode(request), goodsClassDomain.getGoodsClassCode());
			List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList = goodsClassDomain.getRsGoodsClassconfDomains();
			for (RsGoodsClassconfDomain rsGoodsClassconfDomain : rsGoodsClassconfDomainList) {
				// Each configuration row is stamped with the request tenant, the class code and
				// the session member; its member name comes from getMerberCompname, not from
				// getUserName as on the class itself.
				rsGoodsClassconfDomain.setTenantCode(getTenantCode(request));
				rsGoodsClassconfDomain.setGoodsClassCode(goodsClassDomain.getGoodsClassCode());
				rsGoodsClassconfDomain.setMemberCode(userSession.getUserPcode());
				rsGoodsClassconfDomain.setMemberName(userSession.getMerberCompname());
			}
			rsGoodsClassconfServiceRepository.saveGoodsClassconfBatch(rsGoodsClassconfDomainList);
		}
		return htmlJsonReBean;
	}

	@RequestMapping(value = "queryResourceGoods.json", name = "查看商品-虚拟分类页")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsRtagReDomain> queryResourceGoods(HttpServletRequest request, String goodsClassCode) {
		if (StringUtils.isBlank(goodsClassCode)) {
			this.logger.error(CODE + ".queryResourceGoods", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		//先查子表信息
		SupQueryResult<RsGoodsClassconfReDomain> rsGoodsClassconfQueryResult = rsGoodsClassconfServiceRepository.queryGoodsClassconfPage(
				getQueryMapParam("goodsClassCode,tenantCode",
						new Object[]{goodsClassCode, tenantCode}));
		// Goods are looked up only if the class has at least one configuration row; otherwise the
		// method returns null.
		if (null == rsGoodsClassconfQueryResult || ListUtil.isEmpty(rsGoodsClassconfQueryResult.getList())) {
			this.logger.error(CODE + ".queryResourceGoods", "无数据");
			return null;
		} else {
			//根据虚拟分类code查询商品信息
			SupQueryResult<RsResourceGoodsRtagReDomain> resGoodsRtagSup = rsResourceGoodsServiceRepository.queryResourcesGoodsRtagByGoodsClass(goodsClassCode, tenantCode);
			if (null != resGoodsRtagSup && ListUtil.isNotEmpty(resGoodsRtagSup.getList())) {
				for (RsResourceGoodsRtagReDomain rsResourceGoodsRtagReDomain : resGoodsRtagSup.getList()) {
					String str = rsResourceGoodsRtagReDomain.getRtag();
					if (StringUtils.isBlank(str)) {
						continue;
					}
					// The stored rtag text is wrapped in brackets so it parses as a JSON array;
					// for example, two comma-joined objects become a two-element list. Rows with a
					// blank rtag, or text that parses to nothing, keep their tag list unset.
					str = "[" + str + "]";
					List<RsGoodsRtagReDomain> rsGoodsRtagReDomainList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(str, RsGoodsRtagReDomain.class);
					if (ListUtil.isEmpty(rsGoodsRtagReDomainList)) {
						this.logger.error(CODE + ".queryResourceGoods", "标签对象转换失败！");
						continue;
					}
					rsResourceGoodsRtagReDomain.setRsGoodsRtagReDomains(rsGoodsRtagReDomainList);
				}
			}
			return resGoodsRtagSup;
		}
	}

	@RequestMapping(value = "goodsClassRel.json", name = "虚拟分类发布")
	@ResponseBody
	public HtmlJsonReBean goodsClassRel(HttpServletRequest request) {
		// Delegates a tenant-wide state update with fixed arguments; no class id is involved, so
		// this applies to the tenant's classes as a group.
		return rsGoodsClassServiceRepository.updateStateList(getTenantCode(request), 1, 0, "0");
	}

	@RequestMapping(value = "deleteGoodsClassNew.json", name = "删除商品虚拟分类-虚拟分类页")
	@ResponseBody
	public HtmlJsonReBean deleteGoodsClassNew(String goodsClassId) {
		if (StringUtils.isBlank(goodsClassId)) {
			this.logger.error(CODE + ".deleteGoodsClassNew", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Behaves the same as deleteRsGoodsClass.
		return rsGoodsClassServiceRepository.deleteGoodsClass(Integer.valueOf(goodsClassId));
	}

	@RequestMapping(value = "getRsGoodsClassNew.json", name = "获取商品虚拟分类信息-虚拟分类页")
	@ResponseBody
	public RsGoodsClassReDomain getRsGoodsClassNew(String goodsClassId) {
		if (StringUtils.isBlank(goodsClassId)) {
			this.logger.error(CODE + ".getRsGoodsClassNew", "param is null");
			return null;
		}
		RsGoodsClassReDomain rsGoodsClassReDomain = rsGoodsClassServiceRepository
				.getGoodsClass(Integer.valueOf(goodsClassId));
		if (null == rsGoodsClassReDomain) {
			this.logger.error(CODE + ".getRsGoodsClassNew", "参数ID未在数据库中找到记录！");
			return null;
		}
		// Attaches the class's configuration rows, matched by class code and tenant, each copied
		// into a new list; if none exist, the loaded object is returned without that field set.
		SupQueryResult<RsGoodsClassconfReDomain> resultGoodsClassconf = rsGoodsClassconfServiceRepository.queryGoodsClassconfPage(
				getQueryMapParam("goodsClassCode,tenantCode", new Object[]{rsGoodsClassReDomain.getGoodsClassCode(), rsGoodsClassReDomain.getTenantCode()}));
		if (null != resultGoodsClassconf && ListUtil.isNotEmpty(resultGoodsClassconf.getList())) {
			List<RsGoodsClassconfDomain> rsGoodsClassconfDomains = new ArrayList<>();
			for (RsGoodsClassconfDomain rsGoodsClassconfDomain : resultGoodsClassconf.getList()) {
				rsGoodsClassconfDomains.add(rsGoodsClassconfDomain);
			}
			rsGoodsClassReDomain.setRsGoodsClassconfDomains(rsGoodsClassconfDomains);
		}

		return rsGoodsClassReDomain;
	}


	//无限级树，递归添加子对象
	public List<RsGoodsClassReDomain> getChild(String id, List<RsGoodsClassReDomain> all) {
		List<RsGoodsClassReDomain> childList = new ArrayList<>();

		for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
			if (rsClasstreeReDomain.getGoodsClassParentcode().equals(id)) {
				childList.add(rsClasstreeReDomain);
			}
		}

		// Children stay in the order of all, so the ascending GOODS_CLASS_ORDER from the query
		// carries through to every level.
		for (RsGoodsClassReDomain rsClasstreeReDomain : childList) {
			rsClasstreeReDomain.setChildList(getChild(rsClasstreeReDomain.getGoodsClassCode(), all));
		}
		if (childList.size() == 0) {
			return null;
		}
		return childList;

	}

	private List<RsGoodsClassReDomain> getClasstreeLastMain(String tenantCode, String memberCode, String goodsClassType, boolean flag) {
		// Only used when flag is false, to collect the roots that pass the second-level filter.
		List<RsGoodsClassReDomain> reDomainList = new ArrayList<RsGoodsClassReDomain>();
		Map<String, Object> param = new HashMap<>();
		param.put("tenantCode", tenantCode);
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("orderStr", "GOODS_CLASS_ORDER ASC");
		if (StringUtils.isNotBlank(memberCode)) {
			param.put("memberCode", memberCode);
		}
		if (StringUtils.isNotBlank(goodsClassType)) {
			param.put("goodsClassType", goodsClassType);
		}
		// One query loads every matching class; the tree is then assembled in memory by getChild,
		// which sets childList on the same objects held in all.
		SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = rsGoodsClassServiceRepository
				.queryGoodsClassPage(param);
		if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList() && reDomainSupQueryResult.getList().size() > 0) {
			List<RsGoodsClassReDomain> all = reDomainSupQueryResult.getList();
			List<RsGoodsClassReDomain> rootClass = new ArrayList<RsGoodsClassReDomain>();
			for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
				if (rsClasstreeReDomain.getGoodsClassParentcode().equals("-1")) {
					rootClass.add(rsClasstreeReDomain);
				}
			}
			for (RsGoodsClassReDomain rsGoodsClassReDomain : rootClass) {
				//获取该子节点下所有的子节点
				List<RsGoodsClassReDomain> childList = getChild(rsGoodsClassReDomain.getGoodsClassCode(), all);
				// With flag true, each root keeps its full subtree, which may be null. Both calls
				// in this class pass true, along with a null goodsClassType.
				if (flag) {
					rsGoodsClassReDomain.setChildList(childList);
				} else {
					// With flag false, a root keeps only the second-level children that have
					// children of their own, and is returned only if at least one remains. For
					// example, root R with children A (which has child X) and leaf B becomes R
					// with childList [A], while a root whose children are all leaves is dropped.
					if (null != childList) {
						List<RsGoodsClassReDomain> childList1 = new ArrayList<>();
						for (RsGoodsClassReDomain rsClasstreeReDomain : childList) {
							if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())) {
								childList1.add(rsClasstreeReDomain);
								rsGoodsClassReDomain.setChildList(childList1);
							}
						}
						if (ListUtil.isNotEmpty(rsGoodsClassReDomain.getChildList())) {
							reDomainList.add(rsGoodsClassReDomain);
						}
					}
				}
			}
			if (flag) {
				return rootClass;
			} else {
				return reDomainList;
			}
		}
		// An empty or null query result returns null instead of an empty list.
		return null;
	}


}
