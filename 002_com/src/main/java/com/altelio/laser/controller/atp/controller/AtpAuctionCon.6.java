package com.altelio.laser.controller.atp.controller;

import Utils.ObjectUtils;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionFileDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmMemoauthReDomain;
import com.altelio.laser.controller.facade.um.repository.UmMemoauthServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <pre>
 * 描述：竞拍信息 控制器服务
 * </pre>
 */
@Controller
@RequestMapping(value = "/web/atp/auction", name = "规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {

	private static String CODE = "atp.auction.con";

	@Autowired
	private AtpAuctionServiceRepository atpAuctionServiceRepository;

	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

	@Autowired
	private RsSkuServiceRepository rsSkuServiceRepository;

	@Autowired
	private UmMemoauthServiceRepository umMemoauthServiceRepository;

	@RequestMapping(value = "queryAuctionPageTrailerAtp.json", name = "查询采购预告信息分页列表")
	@ResponseBody
	public SupQueryResult<AtAuctionReDomain> queryAuctionPageTrailerAtp(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("auctionType", "11");
		}
		SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
		List<String> memberCCoders = new ArrayList<>();
		logger.error("------竞价预告审核列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
		HashMap<String, Object> um_param = new HashMap<>();
		// param is used here without a null check, even though the block above guards it, so a
		// null from assemMapParam throws at this point.
		if (null != param.get("theMemberType") && StringUtils.isNoneBlank(param.get("theMemberType").toString())) {
			String opdatascsType = param.get("theMemberType").toString();
			System.out.println("------------竞价预告审核列表：theMemberType:" + opdatascsType);
			// The member lookup runs only for the "at_auction_mem" type. For any other type
			// memberCodeStr stays empty and the auction query is not narrowed by member.
			if (opdatascsType.equals("at_auction_mem")) {
				// tenantCode must be present in the request when this type is sent, or toString
				// throws.
				um_param.put("tenantCode", param.get("tenantCode").toString());
				Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
				um_param.put("order", true);
				um_param.put("fuzzy", true);
				um_param.put("dataState", 1);
				um_param.put("colName0", "member_Code");
				if (null != myParam.get("colValue0"))
					um_param.put("colValue0", myParam.get("colValue0").toString());
				// 查询会员
				umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
			}
		}
		logger.error("------竞价预告审核列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
		if (null != umMemoauthReDomainSupQueryResult) {
			List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
			if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
				logger.error("-----竞价预告审核列表--------umMemoauthReDomainList.size：" + umMemoauthReDomainList.size());
				for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
					// Each member code is quoted before joining, so memberCodeStr reads as
					// 'M1','M2' and can be placed inside an SQL IN list.
					memberCCoders.add(quoteCode(umMemoauthReDomain.getMemberCode()));
				}
			}
		}

		String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
		// When no members match, memberCodeStr is left out entirely, so the search is not
		// restricted by member.
		if (StringUtils.isNotBlank(memberCodeStr))
			param.put("memberCodeStr", memberCodeStr);//会员编码

		return this.atpAuctionServiceRepository.queryatAuctionPage(param);
	}

	@RequestMapping(value = "updateAuctionItemAudit.json", name = "平台审核--单品")
	@ResponseBody
	public HtmlJsonReBean updateAuctionItemAudit(HttpServletRequest request, String auctionId, Integer auctionAudit, Integer oldauctionAudit, String auctionAuremark) {
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".updateAuctionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updateAuctionState", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionAuremark", auctionAuremark);
		map.put("userCode", userSession.getUserPcode());
		map.put("userName", userSession.getUserName());
		// auctionId must be numeric, because a non-numeric value makes Integer.valueOf throw
		// NumberFormatException. The old audit state is passed on together with the new one.
		return this.atpAuctionServiceRepository.updateAuctionAuctionAudit(Integer.valueOf(auctionId), auctionAudit, oldauctionAudit,map);
	}

	@RequestMapping(value = "queryAuctionPageItem.json", name = "查询单品分页列表")
	@ResponseBody
	public SupQueryResult<AtAuctionReDomain> queryAuctionPageItem(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String memberCodeStr = null;
		// Only columns 0 to 4 are checked. The test is reversed: a colValueN equal to "memberCode"
		// makes colNameN the code list. When several slots match, the last one wins.
		for (int i = 0; i < 5; i++) {
			if (null != param.get("colValue" + i) && "memberCode".equals(param.get("colValue" + i).toString()))
				memberCodeStr = param.get("colName" + i).toString();
		}
		if (StringUtils.isNotBlank(memberCodeStr))
			param.put("memberCodeStr", toQuotedList(memberCodeStr));//会员编码
		// These values are set after the request map is assembled, so they override any
		// auctionType or auctionruleScope sent by the client.
		param.put("auctionType", "02");
		param.put("auctionruleScope", "1");
		return this.atpAuctionServiceRepository.queryatAuctionPage(param);


	}

	private static String quoteCode(String code) {
		// Backslashes are doubled before single quotes are doubled, so a code such as a\'b becomes
		// 'a\\''b' and each quote stays literal inside a SQL string. A null code becomes the
		// literal 'null' through String.valueOf.
		String value = String.valueOf(code).replace("\\", "\\\\").replace("'", "''");
		return "'" + value + "'";
	}

	/**
	 * Splits a comma-separated code list and returns every item wrapped by quoteCode. Items that
	 * already have surrounding single quotes are stripped first, so "'A1', B2" gives 'A1','B2' and
	 * nothing is quoted twice.
	 */
	private static String toQuotedList(String codes) {
		List<String> quoted = new ArrayList<>();
		for (String code : codes.split(",")) {
			String value = code.trim();
			// The length check of two means a lone "'" is quoted as it is and never reduced to an
			// empty code.
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1);
			}
			quoted.add(quoteCode(value));
		}
		return ObjectUtils.listToString(quoted, ",");
	}




	/**
	 * 公共数据整理
	 *
	 * @param request
	 * @param atAuctionDomain
	 */
	private String dataCollation(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
		if (null == atAuctionDomain) {
			logger.error(CODE + ".saveAuction", "atAuctionDomain is null");
			return "error";
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveAuction", "userSession is null");
			return "error";
		}
		if (StringUtils.isBlank(atAuctionDomain.getMemberCcode())) {
			atAuctionDomain.setMemberCcode(userSession.getUserPcode());
			atAuctionDomain.setMemberCname(userSession.getMerberCompname());
		}
		if (StringUtils.isBlank(atAuctionDomain.getMemberCode())) {
			atAuctionDomain.setMemberCode(atAuctionDomain.getMemberCcode());
			atAuctionDomain.setMemberName(atAuctionDomain.getMemberCname());
		}
		// 文件信息赋值
		if (StringUtils.isNotBlank(atAuctionDomain.getAtAuctionFileStr())) {
			AtAuctionFileDomain atAuctionFileDomain = JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomain.getAtAuctionFileStr(), AtAuctionFileDomain.class);
			atAuctionDomain.setAtAuctionFileDomain(atAuctionFileDomain);
		}
		//会员
		if (StringUtils.isNotBlank(atAuctionDomain.getAtAuctionMemStr())) {
			List<AtAuctionMemDomain> atAuctionMemDomain = JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAtAuctionMemStr(), AtAuctionMemDomain.class);
			atAuctionDomain.setAtAuctionMemDomainList(atAuctionMemDomain);
		}
		if (StringUtils.isNotBlank(atAuctionDomain.getAuctionGinfoStr())) {
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainListStr = JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAuctionGinfoStr(), AtAuctionGinfoReDomain.class);
			atAuctionDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomainListStr);
		}
		AtAuctionGoodsDomain atAuctionGoodsDomain = null;
		List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
		// 批次信息赋值
		Map<String, Object> map = null;
		if (ListUtil.isNotEmpty(atAuctionDomain.getAuctionGinfoReDomainList())) {// 判断是否有批次集合
			BigDecimal goodsWeight = new BigDecimal(0);//总重量
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = new ArrayList<>();
			for (AtAuctionGinfoReDomain atAuctionGinfoDomain : atAuctionDomain.getAuctionGinfoReDomainList()) {
				// An existing batch is reloaded and its stored values are copied onto it for
				// non-null fields. The stored record's goods list provides goodsNum, so a missing
				// record leads to a NullPointerException.
				if (null != atAuctionGinfoDomain.getAuctionGinfoId()) {// 判断批次id（存在则更新，不存在则新增）
					AtAuctionGinfoReDomain atAuctionGinfoReDomain = atpAuctionServiceRepository.getatAuctionGinfo(atAuctionGinfoDomain.getAuctionGinfoId());
					try {
						BeanUtils.copyAllPropertysNotNull(atAuctionGinfoDomain, atAuctionGinfoReDomain);
					} catch (Exception e) {
						logger.error(CODE + ".saveAuction:1", e);
					}
					atAuctionGinfoDomain.setMemberCode(atAuctionDomain.getMemberCode());
					atAuctionGinfoDomain.setMemberName(atAuctionDomain.getMemberName());
					atAuctionGinfoDomain.setMemberCcode(atAuctionDomain.getMemberCcode());
					atAuctionGinfoDomain.setMemberCname(atAuctionDomain.getMemberCname());
					atAuctionGinfoDomain.setAuctionruleDelaysum(atAuctionDomain.getAuctionruleDelaysum());//最大延时次数
					atAuctionGinfoDomain.setAuctionruleDelayflag(atAuctionDomain.getAuctionruleDelayflag());//最后时间延迟
					atAuctionGinfoDomain.setAuctionruleDelay(atAuctionDomain.getAuctionruleDelay());//时间延迟
					atAuctionGinfoDomain.setAuctionruleType(atAuctionDomain.getAuctionruleType());
					atAuctionGinfoDomain.setMemberContactPhone(atAuctionDomain.getMemberContactPhone());
					atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGinfoReDomain.getAtAuctionGoodsDomain().size()));
				} else {// 不存在则新增
					// A new list is created for each new batch. goodsNum below is taken from this
					// list, which stays empty when the goods came in with the batch instead of
					// being built from the JSON.
					atAuctionGoodsList = new ArrayList<>();
					if (ListUtil.isNotEmpty(atAuctionGinfoDomain.getAtAuctionGoodsDomain())) {// 判断是否有货品集合
						// 按商品编码补充仓库等信息
						for (AtAuctionGoodsDomain goodsDomain : atAuctionGinfoDomain.getAtAuctionGoodsDomain()) {
							Map<String, Object> maps = new HashMap<>();
							maps.put("goodsCode", goodsDomain.getGoodsCode());
							maps.put("tenantCode", goodsDomain.getTenantCode());
							maps.put("unwantedRelatedData", "unwantedRelatedData");
							RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(maps);
							// A goods code that does not resolve to resource goods throws a
							// NullPointerException, because no null check is made here.
							goodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
							goodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
							goodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
							goodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
						}
					} else {
						// 货品信息赋值
						String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
						for (String str : goodsCode) {
							atAuctionGoodsDomain = new AtAuctionGoodsDomain();
							atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
							try {
								// The batch fields are copied into a fresh goods object first, and
								// the SKU values are layered on top, so the SKU values take
								// precedence.
								BeanUtils.copyAllPropertysNotNull(atAuctionGoodsDomain, atAuctionGinfoDomain);
							} catch (Exception e) {
								logger.error(CODE + ".saveAuction:2", e);
							}
							map = new HashMap<>();
							map.put("skuCode", str);
							map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
							RsSkuDomain rsSkuDomain = rsSkuServiceRepository.getSkuDomainByCode(map);
							logger.error(CODE + "dataCollation.getSkuDomainByCode()", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
							if (null != rsSkuDomain) {
								Map<String, Object> maps = new HashMap<>();
								maps.put("goodsCode", rsSkuDomain.getGoodsCode());
								maps.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
								maps.put("unwantedRelatedData", "unwantedRelatedData");
								RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(maps);
								if (null != resourceGoods) {
									logger.error(CODE + "dataCollation.getResourceGoodsByCode()", JsonUtil.buildNormalBinder().toJson(resourceGoods));
									try {
										BeanUtils.copyAllPropertysNotNull(atAuctionGoodsDomain, rsSkuDomain);
										atAuctionGoodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
										atAuctionGoodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
										atAuctionGoodsDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsSupplyweight());
										atAuctionGoodsDomain.setGoodsSpec(rsSkuDomain.getSkuName());
										atAuctionGoodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
										atAuctionGoodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
										atAuctionGoodsDomain.setAppmanageIcode(getProappCode(request));
									} catch (Exception e) {
										logger.error(CODE + ".saveatAuctionGinfoBatch", e);
									}
									atAuctionGoodsList.add(atAuctionGoodsDomain);
								}
							}
						}
						logger.error(CODE + "dataCollation.atAuctionGoodsList.size()", atAuctionGoodsList.size());
						atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);

					}
					// The weight is reset to zero before calculation() adds up the goods. This way
					// a weight sent by the client does not get counted twice.
					atAuctionGinfoDomain.setGoodsSupplyweight(new BigDecimal(0));
					calculation(atAuctionGinfoDomain, atAuctionGinfoDomain.getAtAuctionGoodsDomain());//统计批次数据
					atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGinfoDomain.getAtAuctionGoodsDomain());
					atAuctionGinfoDomain.setAuctionruleDelaysum(atAuctionDomain.getAuctionruleDelaysum());//最大延时次数
					atAuctionGinfoDomain.setAuctionruleDelayflag(atAuctionDomain.getAuctionruleDelayflag());//最后时间延迟
					atAuctionGinfoDomain.setAuctionruleDelay(atAuctionDomain.getAuctionruleDelay());//时间延迟
					atAuctionGinfoDomain.setAuctionSdate(atAuctionDomain.getAuctionSgdate());//批次开始时间
					atAuctionGinfoDomain.setAuctionEdate(atAuctionDomain.getAuctionEdate());//批次结束时间
					atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGoodsList.size()));
					atAuctionGinfoDomain.setMemberCode(atAuctionDomain.getMemberCode());
					atAuctionGinfoDomain.setMemberName(atAuctionDomain.getMemberName());
					atAuctionGinfoDomain.setMemberCcode(atAuctionDomain.getMemberCcode());
					atAuctionGinfoDomain.setMemberCname(atAuctionDomain.getMemberCname());
					atAuctionGinfoDomain.setAuctionruleType(atAuctionDomain.getAuctionruleType());
					atAuctionGinfoDomain.setAuctionruleScope(atAuctionDomain.getAuctionruleScope());
					atAuctionGinfoDomain.setMemberContactPhone(atAuctionDomain.getMemberContactPhone());

					logger.error("dataCollation:001", atAuctionGinfoDomain.getGoodsSupplyweight());
					// Only new batches add to the total weight. The weight of existing batches is
					// not included in goodsWeight.
					goodsWeight = goodsWeight.add(atAuctionGinfoDomain.getGoodsSupplyweight());
				}
				// goodsNum is finally set from the batch's actual goods list, which replaces the
				// values set above for both branches.
				atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGinfoDomain.getAtAuctionGoodsDomain().size()));
				atAuctionGinfoDomain.setGinfofalg(true);
				atAuctionGinfoDomain.setAppmanageIcode(getProappCode(request));
				atAuctionGinfoReDomainList.add(atAuctionGinfoDomain);
			}
			atAuctionDomain.setGoodsWeight(goodsWeight);
			atAuctionDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomainList);
		}
		// The tenant and app codes always come from the request, whatever the client sent.
		atAuctionDomain.setTenantCode(getTenantCode(request));
		atAuctionDomain.setAppmanageIcode(getProappCode(request));
		return "success";
	}

	/**
	 * 一个个项目生成对象
	 *
	 * @param atAuctionDomain
	 */
	private List<AtAuctionDomain> dataCollationWithItem(AtAuctionDomain atAuctionDomain) {
		AtAuctionGinfoReDomain[] auctionGinfoReDomains = JsonUtil.buildNormalBinder().getJsonToArray(atAuctionDomain.getAuctionGinfoStr(), AtAuctionGinfoReDomain.class);
		List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainslist = JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAuctionGinfoStr(), AtAuctionGinfoReDomain.class);
		List<AtAuctionDomain> atAuctionDomains = new ArrayList<>();
		logger.error("atAuctionGinfoReDomainslist+++" + JsonUtil.buildNormalBinder().toJson(atAuctionGinfoReDomainslist));
		for (AtAuctionGinfoReDomain auctionGinfoReDomain : atAuctionGinfoReDomainslist) {
			logger.error("auctionGinfoReDomain++" + JsonUtil.buildNormalBinder().toJson(auctionGinfoReDomain));
			String auctionGinfoJson = JsonUtil.buildNormalBinder().toJson(auctionGinfoReDomain);
			AtAuctionDomain auctionDomain = new AtAuctionDomain();
			try {
				BeanUtils.copyAllPropertys(auctionDomain, atAuctionDomain);
			} catch (Exception e) {
				logger.error(CODE + ".dataCollationWithItem", e);
			}
			auctionDomain.setAuctionGcode(auctionGinfoReDomain.getGoodsNo());
			// The mschannel fields are reused to hold the goods name and warehouse name.
			auctionDomain.setMschannelCode(auctionGinfoReDomain.getGoodsName());//记录商品名称
			auctionDomain.setMschannelName(auctionGinfoReDomain.getWarehouseName());//记录仓库名称
			// Wraps the single batch JSON in brackets, so the string is still parsed as a
			// one-element list. With one batch {…} it becomes [{…}].
			auctionDomain.setAuctionGinfoStr(Arrays.asList(auctionGinfoJson).toString());
			auctionDomain.setAuctionruleReply(auctionGinfoReDomain.getAuctionruleReply());
			auctionDomain.setAuctionruleReplynum(auctionGinfoReDomain.getAuctionruleReplynum());
			atAuctionDomains.add(auctionDomain);
		}
		return atAuctionDomains;
	}

}
