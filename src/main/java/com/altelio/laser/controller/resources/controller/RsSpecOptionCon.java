/*
 * Serves JSON endpoints for spec options, the values listed under a spec inside a spec group.
 * Every read and write goes through RsSpecServiceRepository, and the tenant code comes from the
 * request. Saves and updates first look for options with the same tenant, group and name and
 * refuse a clash. Deletion is refused while the option's group carries a pntreeCode. The many
 * paged-query URLs share makeQueryParam and querySpecOptMain, while the pntreeCode lookups walk
 * group, then spec, then options, and getInfo attaches each spec's options through makeMap.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.rs.domain.RsSpecGroupReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSpecServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品规格选项控制类
 */
@Controller
@RequestMapping(value = "/web/rs/specOption", name = "商品规格选项")
public class RsSpecOptionCon extends SpringmvcController {
	/**
	 * Prefix for this controller's log keys; each method appends its own name, as in
	 * "rs.specOption.con.saveSpecOption".
	 */
	private static String CODE = "rs.specOption.con";

	@Override
	protected String getContext() {
		// Context name this controller reports to its base class.
		return "specOption";
	}

	@Autowired
	private RsSpecServiceRepository rsSpecServiceRepository;

	@RequestMapping(value = "saveSpecOption.json", name = "增加商品规格选项")
	@ResponseBody
	public HtmlJsonReBean saveSpecOption(HttpServletRequest request, RsSpecOptionDomain specOptionDomain) {
		if (null == specOptionDomain) {
			this.logger.error(CODE + ".saveSpecOption", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant is overwritten from the request before any check, so a tenantCode sent with
		// the form never reaches the save.
		specOptionDomain.setTenantCode(getTenantCode(request));
		// Only the group code is required for a new option; updateSpecOption also requires a spec
		// code.
		if (StringUtils.isBlank(specOptionDomain.getSpecGroupCode())) {
			this.logger.error(CODE + ".saveSpecOption", "specGroupCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不全");
		}
		// 判断规格值是否重名
		SupQueryResult<RsSpecOptionReDomain> result = this.rsSpecServiceRepository
				.querySpecOptionPage(getQueryMapParam("tenantCode,specGroupCode,specOptionName",
						new Object[] { getTenantCode(request), specOptionDomain.getSpecGroupCode(),
								specOptionDomain.getSpecOptionName() }));
		// The duplicate query filters by tenant, group code and option name, so any hit is a
		// same-named option in this group. Example: adding "红" to group G1 when G1 already holds
		// "红" returns the error naming "红"; the same name in group G2 is accepted.
		if (null != request && ListUtil.isNotEmpty(result.getList())) {
			this.logger.error(CODE + ".saveSpecOption", "规格值名称重复 is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
					"此规格组中， 规格选项 【 " + specOptionDomain.getSpecOptionName() + " 】已存在");
		}
		// Reached only after both checks pass; the repository's own result goes back to the caller
		// unchanged.
		return this.rsSpecServiceRepository.saveSpecOption(specOptionDomain);
	}

	@RequestMapping(value = "getSpecOption.json", name = "获取商品规格选项信息")
	@ResponseBody
	public RsSpecOptionReDomain getSpecOption(String specOptionId) {
		// A blank id answers with an empty body; a non-numeric id makes Integer.valueOf below
		// throw NumberFormatException.
		if (StringUtils.isBlank(specOptionId)) {
			this.logger.error(CODE + ".getSpecOption", "param is null");
			return null;
		}
		return this.rsSpecServiceRepository.getSpecOption(Integer.valueOf(specOptionId));
	}

	@RequestMapping(value = "updateSpecOption.json", name = "更新商品规格选项")
	@ResponseBody
	public HtmlJsonReBean updateSpecOption(HttpServletRequest request, RsSpecOptionDomain specOptionDomain) {
		if (null == specOptionDomain) {
			this.logger.error(CODE + ".updateSpecOption", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As in saveSpecOption, the request's tenant replaces any tenant sent with the form.
		specOptionDomain.setTenantCode(getTenantCode(request));
		// An update needs both the group code and the spec code.
		if (StringUtils.isBlank(specOptionDomain.getSpecGroupCode())
				|| StringUtils.isBlank(specOptionDomain.getSpecCode())) {
			this.logger.error(CODE + ".saveSpecOption", "specGroupCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不全");
		}
		// 判断规格值是否重名
		SupQueryResult<RsSpecOptionReDomain> result = this.rsSpecServiceRepository
				.querySpecOptionPage(getQueryMapParam("tenantCode,specGroupCode,specOptionName",
						new Object[] { getTenantCode(request), specOptionDomain.getSpecGroupCode(),
								specOptionDomain.getSpecOptionName() }));
		// A hit is a clash only when it is another record. Renaming option 5 to a name that only
		// option 5 holds passes; if option 7 in the same group already has that name, the update
		// is refused. Objects.equals treats a null incoming id as different from every stored id,
		// so an update without an id and with a taken name is refused.
		if (null != request && ListUtil.isNotEmpty(result.getList())) {
			for (RsSpecOptionReDomain rsSpecOptionReDomain : result.getList()) {
				if (!Objects.equals(specOptionDomain.getSpecOptionId(), rsSpecOptionReDomain.getSpecOptionId())) {
					this.logger.error(CODE + ".saveSpecOption", "规格值名称重复 is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
							"此规格组中， 规格选项 【 " + specOptionDomain.getSpecOptionName() + " 】已存在");
				}
			}
		}
		// Reached when no other option in the group carries the name.
		return this.rsSpecServiceRepository.updateSpecOption(specOptionDomain);
	}

	@RequestMapping(value = "deleteSpecOption.json", name = "删除商品规格选项")
	@ResponseBody
	public HtmlJsonReBean deleteSpecOption(HttpServletRequest request, String specOptionId) {
		if (StringUtils.isBlank(specOptionId)) {
			this.logger.error(CODE + ".deleteSpecOption", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 查询规格值下规格组
		RsSpecOptionReDomain specOptionReDomain = this.rsSpecServiceRepository
				.getSpecOption(Integer.valueOf(specOptionId));
		// The group code is read from the stored option, not from the request, so the usage check
		// below looks at the group the option actually belongs to.
		String specGroupCode = specOptionReDomain.getSpecGroupCode();
		if (StringUtils.isBlank(specGroupCode)) {
			this.logger.error(CODE + ".deleteSpecOption", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The group is looked up by its code within the caller's tenant.
		Map<String, Object> param = new HashMap<>();
		param.put("specGroupCode", specGroupCode);
		param.put("tenantCode", getTenantCode(request));
		// 查询规格组
		RsSpecGroupReDomain specGroupReDomain = this.rsSpecServiceRepository.getSpecGroupByCode(param);
		// 规格使用中，不可删除
		if (StringUtils.isNotBlank(specGroupReDomain.getPntreeCode())) {
			// A group with a non-blank pntreeCode counts as in use, so none of its options may be
			// deleted.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格使用中");
		}
		// The id text is parsed again for the delete call; both parses read the same string.
		return this.rsSpecServiceRepository.deleteSpecOption(Integer.valueOf(specOptionId));
	}

	@RequestMapping(value = "querySpecOptionPage.json", name = "查询商品规格选项分页列表")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptionPage(HttpServletRequest request) {
		// makeQueryParam builds the map from the request parameters and adds the session tenant;
		// querySpecOptMain then forces ordering and fuzzy matching.
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	@RequestMapping(value = "querySpecOptionFromKq.json", name = "查询商品规格选项分页列表-卡券")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptionFromKq(HttpServletRequest request) {
		// Same two steps as querySpecOptionPage; this and the following query endpoints differ
		// only in URL and mapping name.
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	@RequestMapping(value = "querySpecOptFromFdRel.json", name = "查询商品规格选项分页列表-福点发布")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromFdRel(HttpServletRequest request) {
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	@RequestMapping(value = "querySpecOptFromXnRel.json", name = "查询商品规格选项分页列表-虚拟发布")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromXnRel(HttpServletRequest request) {
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	@RequestMapping(value = "querySpecOptFromXnEdit.json", name = "查询商品规格选项分页列表-虚拟编辑")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromXnEdit(HttpServletRequest request) {
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	@RequestMapping(value = "querySpecOptFromFdEdit.json", name = "查询商品规格选项分页列表-福点编辑")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromFdEdit(HttpServletRequest request) {
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	@RequestMapping(value = "querySpecOptionFromTc.json", name = "查询商品规格选项分页列表-套餐")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptionFromTc(HttpServletRequest request) {
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	@RequestMapping(value = "querySpecOptFromTcEdit.json", name = "查询商品规格选项分页列表-套餐编辑")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromTcEdit(HttpServletRequest request) {
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	@RequestMapping(value = "querySpeOptFromGysEdit.json", name = "查询商品规格选项分页列表-供应商编辑")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpeOptFromGysEdit(HttpServletRequest request) {
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	@RequestMapping(value = "querySpecOptFromRepRel.json", name = "查询商品规格选项分页列表-平台代发")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> querySpecOptFromRepRel(HttpServletRequest request) {
		Map<String, Object> param = makeQueryParam(request);
		return querySpecOptMain(param);
	}

	/**
	 * Builds the query map from the request parameters; a null result from HtmlUtil.tranMap is
	 * replaced by an empty map so the tenant can still be added.
	 */
	private Map<String, Object> makeQueryParam(HttpServletRequest request) {
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if (null == param) {
			param = new HashMap<>();
		}
		// Written last, so a tenantCode parameter from the client is replaced by the session
		// tenant.
		param.put("tenantCode", getTenantCode(request));
		return param;
	}

	private SupQueryResult<RsSpecOptionReDomain> querySpecOptMain(Map<String, Object> param) {
		// makeQueryParam never hands over null, so on the query endpoints both flags are set every
		// time, whatever the client sent.
		if (null != param) {
			param.put("order", Boolean.valueOf(true));
			param.put("fuzzy", Boolean.valueOf(true));
		}
		return this.rsSpecServiceRepository.querySpecOptionPage(param);
	}

	@RequestMapping(value = "updateSpecOptionState.json", name = "更新商品规格选项状态")
	@ResponseBody
	public HtmlJsonReBean updateSpecOptionState(String specOptionId, Integer dataState, Integer oldDataState) {
		// The id text is required; dataState and oldDataState go to the repository as received,
		// and no tenant is applied on this path.
		if (StringUtils.isBlank(specOptionId)) {
			this.logger.error(CODE + ".updateSpecOptionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.rsSpecServiceRepository.updateSpecOptionState(Integer.valueOf(specOptionId), dataState,
				oldDataState);
	}

	@RequestMapping(value = "fetchSpeOptByPntCode.json", name = "根据类型code查询规格值")
	@ResponseBody
	public SupQueryResult<RsSpecOptionReDomain> fetchSpecOptionByPntreeCode(HttpServletRequest request,
			String pntreeCode) {
		// The lookup runs in three steps that feed each other through one map: group by
		// pntreeCode, spec by group code, options by spec code. Any empty step answers with null.
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".fetchSpecOptionByPntreeCode", "param is null");
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", getTenantCode(request));
		map.put("pntreeCode", pntreeCode);
		// The group query filters by tenant and pntreeCode.
		SupQueryResult<RsSpecGroupReDomain> supQueryResult = this.rsSpecServiceRepository.querySpecGroupPage(map);
		if (null == supQueryResult || null == supQueryResult.getList() || supQueryResult.getList().size() <= 0) {
			return null;
		}
		// When several groups share the pntreeCode, only the first is used.
		RsSpecGroupReDomain specGroupReDomain = supQueryResult.getList().get(0);
		// pntreeCode is removed so the spec query filters by tenant and group code alone.
		map.remove("pntreeCode");
		map.put("specGroupCode", specGroupReDomain.getSpecGroupCode());
		SupQueryResult<RsSpecReDomain> supQueryResult1 = this.rsSpecServiceRepository.querySpecPage(map);
		if (null == supQueryResult1 || null == supQueryResult1.getList() || supQueryResult1.getList().size() <= 0) {
			return null;
		}
		// Only the first spec's options are returned; the other specs of the group are not looked
		// at.
		RsSpecReDomain specReDomain = supQueryResult1.getList().get(0);
		// After this swap the option query filters by tenant and spec code.
		map.remove("specGroupCode");
		map.put("specCode", specReDomain.getSpecCode());
		SupQueryResult<RsSpecOptionReDomain> supQueryResult2 = this.rsSpecServiceRepository.querySpecOptionPage(map);
		return supQueryResult2;
	}

	@RequestMapping(value = "fetchSpeOptByPntCodeNomRel.json", name = "根据类型code查询规格信息-发布商品")
	@ResponseBody
	public List<RsSpecReDomain> fetchSpeOptByPntCodeNomRel(HttpServletRequest request, String pntreeCode) {
		// Each fetchSpeOptByPntCode* endpoint checks the code and then calls getInfo with the
		// session tenant, so they return the same data for the same input.
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".fetchSpeOptByPntCodeNomRel", "param is null");
			return null;
		}
		return getInfo(getTenantCode(request), pntreeCode);
	}

	@RequestMapping(value = "fetchSpeOptByPntCodeRepRel.json", name = "根据类型code查询规格信息-平台代供应商发布")
	@ResponseBody
	public List<RsSpecReDomain> fetchSpeOptByPntCodePlaRel(HttpServletRequest request, String pntreeCode) {
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".fetchSpeOptByPntCodePlaRel", "param is null");
			return null;
		}
		return getInfo(getTenantCode(request), pntreeCode);
	}

	@RequestMapping(value = "fetchSpeOptByPntCodeFromTc.json", name = "根据类型code查询规格信息-套餐商品")
	@ResponseBody
	public List<RsSpecReDomain> fetchSpeOptByPntCodeFromTc(HttpServletRequest request, String pntreeCode) {
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".fetchSpeOptByPntCodeFromTc", "param is null");
			return null;
		}
		return getInfo(getTenantCode(request), pntreeCode);
	}

	@RequestMapping(value = "fetchSpeOptByPntCodeFromXn.json", name = "根据类型code查询规格信息-虚拟商品")
	@ResponseBody
	public List<RsSpecReDomain> fetchSpeOptByPntCodeFromXn(HttpServletRequest request, String pntreeCode) {
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".fetchSpeOptByPntCodeFromXn", "param is null");
			return null;
		}
		return getInfo(getTenantCode(request), pntreeCode);
	}

	@RequestMapping(value = "fetchSpeOptByPntCodeFromFd.json", name = "根据类型code查询规格信息-福点商品")
	@ResponseBody
	public List<RsSpecReDomain> fetchSpeOptByPntCodeFromFd(HttpServletRequest request, String pntreeCode) {
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".fetchSpeOptByPntCodeFromFd", "param is null");
			return null;
		}
		return getInfo(getTenantCode(request), pntreeCode);
	}

	@RequestMapping(value = "fetchSpeOptByPntCodeFromGys.json", name = "根据类型code查询规格信息-供应商商品")
	@ResponseBody
	public List<RsSpecReDomain> fetchSpeOptByPntCodeFromGys(HttpServletRequest request, String pntreeCode) {
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".fetchSpeOptByPntCodeFromGys", "param is null");
			return null;
		}
		return getInfo(getTenantCode(request), pntreeCode);
	}

	@RequestMapping(value = "fetchSpeOptByPntCodeFromKq.json", name = "根据类型code查询规格信息-卡券")
	@ResponseBody
	public List<RsSpecReDomain> fetchSpeOptByPntCodeFromKq(HttpServletRequest request, String pntreeCode) {
		if (StringUtils.isBlank(pntreeCode)) {
			this.logger.error(CODE + ".fetchSpeOptByPntCodeFromKq", "param is null");
			return null;
		}
		return getInfo(getTenantCode(request), pntreeCode);
	}

	/**
	 * Returns the specs of the first group matching pntreeCode, each carrying its options, or null
	 * when the group, its specs or its options are missing.
	 */
	public List<RsSpecReDomain> getInfo(String tenantCode, String pntreeCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("pntreeCode", pntreeCode);
		SupQueryResult<RsSpecGroupReDomain> supQueryResult = this.rsSpecServiceRepository.querySpecGroupPage(map);
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			return null;
		}
		RsSpecGroupReDomain specGroupReDomain = supQueryResult.getList().get(0);
		// The same map is reused; after this swap it holds tenant and group code, which serves
		// both the spec query and the option query below.
		map.remove("pntreeCode");
		map.put("specGroupCode", specGroupReDomain.getSpecGroupCode());
		SupQueryResult<RsSpecReDomain> supQueryResult1 = this.rsSpecServiceRepository.querySpecPage(map);
		if (null == supQueryResult1 || ListUtil.isEmpty(supQueryResult1.getList())) {
			return null;
		}
		// Options are fetched for the whole group in one call rather than per spec, and split by
		// spec code afterwards.
		SupQueryResult<RsSpecOptionReDomain> specOption = this.rsSpecServiceRepository.querySpecOptionPage(map);

		if (null == specOption || ListUtil.isEmpty(specOption.getList())) {
			return null;
		}
		Map<String, Object> specMap = makeMap(specOption.getList());
		if (null == specMap) {
			this.logger.error(CODE + ".fetchSpeOptByPntCodeNomRel.specMap", "list数据转map出错");
			return null;
		}
		// Each spec receives the list stored under its spec code; a spec with no options keeps
		// whatever list it already had.
		for (RsSpecReDomain rsSpecReDomain : supQueryResult1.getList()) {
			if (specMap.containsKey(rsSpecReDomain.getSpecCode())) {
				rsSpecReDomain
						.setSpecOptionList((List<RsSpecOptionReDomain>) specMap.get(rsSpecReDomain.getSpecCode()));
			}
		}
		// The returned list is the query's own list, with option lists set on its elements.
		return supQueryResult1.getList();
	}

	/**
	 * Groups options by spec code, keeping their order inside each group. Example: A(s1), B(s2),
	 * C(s1) gives {s1: [A, C], s2: [B]}. A null spec code forms a key of its own, which HashMap
	 * allows.
	 */
	public Map<String, Object> makeMap(List<RsSpecOptionReDomain> list) {
		Map<String, Object> specMap = new HashMap<>();
		List<RsSpecOptionReDomain> rsSpecOptionReDomains = null;
		for (RsSpecOptionReDomain rsSpecOptionReDomain : list) {
			// The first option of a spec code starts a new list; later options with that code are
			// appended to it.
			if (!specMap.containsKey(rsSpecOptionReDomain.getSpecCode())) {
				rsSpecOptionReDomains = new ArrayList<>();
				rsSpecOptionReDomains.add(rsSpecOptionReDomain);
				specMap.put(rsSpecOptionReDomain.getSpecCode(), rsSpecOptionReDomains);
			} else {
				List<RsSpecOptionReDomain> specList = (List<RsSpecOptionReDomain>) specMap
						.get(rsSpecOptionReDomain.getSpecCode());
				specList.add(rsSpecOptionReDomain);
			}
		}
		return specMap;
	}
}
