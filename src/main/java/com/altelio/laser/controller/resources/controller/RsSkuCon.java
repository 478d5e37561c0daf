/*
 * Exposes SKU operations as JSON endpoints under /web/rs/sku: create, read, update and delete,
 * state and file changes, paged list queries, goods-number duplicate checks, delisting and audit
 * approval. Each handler checks its request parameters, takes the tenant code from the request
 * where it needs one, and delegates to the SKU repository. Goods names, remarks and channels come
 * from the resource-goods repository, and package links come from the goods-relation repository.
 * Many endpoints differ only in their mapping and share a private helper, so querySkuMain,
 * checkGoodsNoMain, updateAuditSkuPassMain and the two comma-splitting helpers carry most of the
 * behaviour. Invalid input ends a call early with an error bean or null. The fields hold only the
 * injected repositories and a static log prefix, so no per-request state is kept between calls.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsOtherServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

	/**
	 * 商品SKU 服务 描述：商品SKU 服务
	 */
	@Controller
	@RequestMapping(value = "/web/rs/sku", name = "商品SKU")
	public class RsSkuCon extends SpringmvcController {
/**
 * Main SKU repository, used for SKU reads, saves, updates, deletes, state changes, file updates
 * and paged queries.
 */
@Autowired
private RsSkuServiceRepository rsSkuServiceRepository;
/**
 * Resource-goods repository, used here only through getResourceGoodsByCode, to load a goods record
 * by goods code and tenant for its name, remark or channel code.
 */
@Autowired
 private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
/**
 * Goods-relation repository, used to query, delete and save the links between a package SKU and
 * its member SKUs.
 */
@Autowired
 private RsGoodsOtherServiceRepository rsGoodsOtherServiceRepository;
	@Override
	protected String getContext() {
		return "sku";
	}
	/**
	 * Prefix for log keys; each log call appends the method name, so saveSku logs under
	 * "rs.sku.con.saveSku".
	 */
	private static String CODE="rs.sku.con";

	/**
	 * 增加商品SKU
	 * 
	 * @param request
	 *  @param rsSkuReDomain 对象
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "saveSku.json", name = "增加商品SKU")
	@ResponseBody
	public HtmlJsonReBean saveSku(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
	    // A null domain ends the call with an error bean carrying "null", before any tenant code
	    // is set.
	    if (null == rsSkuReDomain) {
            logger.error(CODE + ".saveSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
	    // The tenant always comes from the request and overwrites any tenantCode bound from the
	    // submitted form fields.
	    rsSkuReDomain.setTenantCode(getTenantCode(request));
		return rsSkuServiceRepository.saveSku(rsSkuReDomain);
	}

	/**
	 * 获取商品SKU信息
	 * 
	 * 
	 *  @param skuId
	 *            
	 * @return RsSkuReDomain
	 *            
	 */
	@RequestMapping(value = "getSku.json", name = "获取商品SKU信息")
	@ResponseBody
	public RsSkuReDomain getSku(String skuId) {
        // A blank id returns null rather than an error bean, and a non-numeric id makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".getSku", "param is null");
            return null;
        }
		return rsSkuServiceRepository.getSku(Integer.valueOf(skuId));
	}
	/**
	 * 获取商品SKU信息-虚拟
	 * 
	 * 
	 *  @param skuId
	 *            
	 * @return RsSkuReDomain
	 *            
	 */
	@RequestMapping(value = "getSkuFromXn.json", name = "获取商品SKU信息-虚拟")
	@ResponseBody
	public RsSkuReDomain getSkuFromXn(String skuId) {
        // Behaves exactly like getSku, including the null reply for a blank id; only the mapping
        // differs.
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".getSkuFromXn", "param is null");
            return null;
        }
		return rsSkuServiceRepository.getSku(Integer.valueOf(skuId));
	}
	/**
	 * 获取商品SKU信息-福点
	 * 
	 * 
	 *  @param skuId
	 *            
	 * @return RsSkuReDomain
	 *            
	 */
	@RequestMapping(value = "getSkuFromFd.json", name = "获取商品SKU信息-福点")
	@ResponseBody
	public RsSkuReDomain getSkuFromFd(String skuId) {
        // Behaves exactly like getSku, including the null reply for a blank id; only the mapping
        // differs.
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".getSkuFromFd", "param is null");
            return null;
        }
		return rsSkuServiceRepository.getSku(Integer.valueOf(skuId));
	}

	/**
	 * 根据Spec信息取商品SKU
	 * 
	 * 
	 * @param request
	 *  @param specStr
	 *            规格用'/'分割
	 * @param goodsCode
	 * @return RsSkuReDomain
	 */
	@RequestMapping(value = "getSkuBySpec.json", name = "根据Spec信息取商品SKU")
	@ResponseBody
	public RsSkuReDomain getSkuBySpec(HttpServletRequest request,String specStr,String goodsCode) {
        // The spec string and the goods code are both required; if either is blank, the reply is
        // null.
        if (StringUtils.isBlank(specStr)||StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".getSkuByName", "param is null");
            return null;
        }
        // Specs are split on '/', so "red/XL" becomes ["red", "XL"]; split drops trailing empty
        // parts, so "red/XL/" gives the same two values. The order is kept, and the list is passed
        // on with the goods code and tenant.
        List<String> specList=Arrays.asList(specStr.split("\\/"));
		return rsSkuServiceRepository.getSkuBySpec(specList,goodsCode,getTenantCode(request));
	}
	/**
	 * 编辑商品SKU
	 * 
	 * @param request
	 *  @param rsSkuReDomain 对象
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateSku.json", name = "编辑商品SKU")
	@ResponseBody
	public HtmlJsonReBean updateSku(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        // A null domain gives an error bean; otherwise the request tenant is set before the
        // update, as in saveSku.
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
		return rsSkuServiceRepository.updateSku(rsSkuReDomain);
	}
	/**
	 * 编辑商品SKU-套餐
	 * 
	 * @param goodsCode
	 * @param skuCode
	 * @param paramStr
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateSkuFromTc.json", name = "编辑商品SKU-套餐")
	@ResponseBody
	public HtmlJsonReBean updateSkuFromTc(HttpServletRequest request, String goodsCode,String skuCode,String paramStr) {
        // Only a null paramStr is rejected here; if the parsed list is null or empty, the call
        // falls through to the "参数为空" error at the end.
        if (null == paramStr) {
            logger.error(CODE + ".updateSkuFromTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // paramStr is a JSON array of member SKUs. Each entry carries a goods code, member, SKU
        // code and name, price, quantity and picture, and these are copied into the new relation
        // rows below.
        List<RsSkuDomain> list= JsonUtil.buildNormalBinder().getJsonToList(paramStr, RsSkuDomain.class);
        if (null != list && list.size()>0) {
        	//先删除关联关系
    		String tenantCode = getTenantCode(request);
    		// Relations of type "3" whose goodsSkuCode is the package SKU are the current member
    		// links. All of them are removed first, so the saved set replaces the old one instead
    		// of merging with it.
    		Map<String, Object> map = new HashMap<String, Object>();
    		map.put("tenantCode", tenantCode);
    		map.put("goodsSkuCode", skuCode);
    		map.put("goodsRelType", "3");
    		SupQueryResult<RsGoodsRelReDomain> supQueryResult = rsGoodsOtherServiceRepository.queryGoodsRelPage(map);
    		if (null!=supQueryResult&&null!=supQueryResult.getList()&&supQueryResult.getList().size()>0) {
    			HtmlJsonReBean htmlJsonReBeanTemp =null;
    			// Each relation is deleted by its id. Only the bean from the last deletion is
    			// kept, so the null check below tests that call alone.
    			for (RsGoodsRelReDomain rsGoodsRelReDomain : supQueryResult.getList()) {
    				htmlJsonReBeanTemp= rsGoodsOtherServiceRepository.deleteGoodsRel(rsGoodsRelReDomain.getGoodsRelId());
				}
    			// A null result from the last delete aborts with null, before any new relation is
    			// saved or any member SKU is updated.
    			if (null==htmlJsonReBeanTemp) {
    				logger.error(CODE + ".updateSkuFromTc", "关联关系删除失败");
                    return null;
				}
			}else {
				// Having no existing links is not an error: it is only logged, and the new links
				// are still saved.
				logger.error(CODE + ".updateSkuFromTc", "无对应信息");
			}
    		HtmlJsonReBean htmlJsonReBean = null;
    		RsGoodsRelDomain rsGoodsRelDomain = null;
            // For each member SKU, one relation row is built and saved, and then the member SKU
            // itself is updated. With two members, for example, this makes two relation saves
            // followed, in turn, by two updateSku calls. The result of saveGoodsRel is not
            // checked.
            for (RsSkuDomain rsSkuReDomain : list) {
            	rsGoodsRelDomain = new RsGoodsRelDomain();
            	//套餐关联新增
            	rsGoodsRelDomain.setGoodsSkuCode(skuCode);
            	rsGoodsRelDomain.setGoodsRelGcode(rsSkuReDomain.getGoodsCode());
            	rsGoodsRelDomain.setGoodsRelType("3");
            	rsGoodsRelDomain.setMemberCode(rsSkuReDomain.getMemberCode());
            	rsGoodsRelDomain.setMemberName(rsSkuReDomain.getMemberName());
            	rsGoodsRelDomain.setSkuCode(rsSkuReDomain.getSkuCode());
            	rsGoodsRelDomain.setSkuName(rsSkuReDomain.getSkuName());
            	rsGoodsRelDomain.setPricesetNprice(rsSkuReDomain.getPricesetNprice());
            	rsGoodsRelDomain.setGoodsNum(rsSkuReDomain.getGoodsNum());
            	rsGoodsRelDomain.setDataPic(rsSkuReDomain.getDataPic());
            	// The member SKU gets the request tenant before it is passed to updateSku below.
            	rsSkuReDomain.setTenantCode(tenantCode);
            	rsGoodsRelDomain.setTenantCode(tenantCode);
            	rsGoodsOtherServiceRepository.saveGoodsRel(rsGoodsRelDomain);
            	
            	//更新套餐内sku
            	htmlJsonReBean = rsSkuServiceRepository.updateSku(rsSkuReDomain);
            }
			// The reply is the bean from the last member's updateSku; the results for earlier
			// members are not returned.
			return htmlJsonReBean;
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
	}

	/**
	 * 删除商品SKU
	 * 
	 * 
	 *  @param skuId
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "deleteSku.json", name = "删除商品SKU")
	@ResponseBody
	public HtmlJsonReBean deleteSku(String skuId) {
        // A blank id gives an error bean, and a non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".deleteSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
		return rsSkuServiceRepository.deleteSku(Integer.valueOf(skuId));
	}

	/**
	 * 商品SKU列表(分页)
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuPage.json", name = "商品SKU列表(分页)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPage(HttpServletRequest request) {
		// The request parameters are assembled into a filter map, and querySkuMain adds ordering
		// and fuzzy matching before the paged query.
		Map<String, Object> param = assemMapParam(request);
		return querySkuMain(param);
	}
	/**
	 * 商品SKU列表(分页)-平台福点
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuPageFromPtFd.json", name = "商品SKU列表(分页)-平台福点")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPageFromPtFd(HttpServletRequest request) {
		// Same path as querySkuPage: the assembled parameters go through querySkuMain.
		Map<String, Object> param = assemMapParam(request);
		return querySkuMain(param);
	}
	/**
	 * 商品SKU列表(分页)-分销
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuPageFromSh.json", name = "商品SKU列表(分页)-分销")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPageFromSh(HttpServletRequest request) {
		// Same path as querySkuPage: the assembled parameters go through querySkuMain.
		Map<String, Object> param = assemMapParam(request);
		return querySkuMain(param);
	}
	/**
	 * 商品SKU列表(分页)-套餐关联sku列表
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuRelation.json", name = "商品SKU列表(分页)-套餐关联sku列表")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuRelation(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// The package SKU code is read from the assembled parameters; if it is blank, null is
		// returned without any query.
		String skuCode = (String) param.get("skuCode");
		if (StringUtils.isBlank(skuCode)) {
			return null;
		}
		String tenantCode = getTenantCode(request);
		// No goodsRelType is put into this query map, unlike the relation query in
		// updateSkuFromTc, which asks for type "3".
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("goodsSkuCode", skuCode);
		SupQueryResult<RsGoodsRelReDomain> supQueryResult = rsGoodsOtherServiceRepository.queryGoodsRelPage(map);
		if (null!=supQueryResult&&null!=supQueryResult.getList()&&supQueryResult.getList().size()>0) {
			Map<String, Object> mapTemp = new HashMap<String, Object>();
			mapTemp.put("tenantCode", tenantCode);
			List<RsSkuReDomain> list =new ArrayList<RsSkuReDomain>();
			// Caches goods code to goods name, so each distinct goods is fetched once. For
			// example, three member SKUs of the same goods cost a single goods lookup.
			Map<String, Object> goodsCodeMap = new HashMap<String, Object>();
			for (RsGoodsRelReDomain rsGoodsRelReDomain : supQueryResult.getList()) {
				mapTemp.put("skuCode", rsGoodsRelReDomain.getSkuCode());
				// mapTemp is reused, and only its skuCode entry changes between iterations. Links
				// whose SKU code does not resolve to a SKU are skipped.
				RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(mapTemp);
				if (null == rsSkuReDomain) {
					continue;
				}
				if (!goodsCodeMap.containsKey(rsSkuReDomain.getGoodsCode())) {
					RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode", new Object[] {rsSkuReDomain.getGoodsCode(),tenantCode}));
					// A missing goods record is cached as null, so that goods code is not looked
					// up again.
					goodsCodeMap.put(rsSkuReDomain.getGoodsCode(), null == rsResourceGoodsReDomain ? null : rsResourceGoodsReDomain.getGoodsName());
				}
				// For a cached null, String.valueOf gives the text "null" as the goods name.
				rsSkuReDomain.setGoodsName(String.valueOf(goodsCodeMap.get(rsSkuReDomain.getGoodsCode())));
				list.add(rsSkuReDomain);
			}
			// The result is built here, with the same list set as both list and rows; no paging
			// values are set on it.
			SupQueryResult<RsSkuReDomain> supQueryResult2 = new SupQueryResult<RsSkuReDomain>();
			supQueryResult2.setList(list);
			supQueryResult2.setRows(list);
			return supQueryResult2;
		}
		// When the SKU has no relations, the reply is null, not an empty result.
		return null;
	}

	
	
	/**
	 * 商品SKU列表(分页)-转盘
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromLt.json", name = "商品SKU列表(分页)-转盘")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromLt(HttpServletRequest request) {
		// Adds the filters dataOpbillstate 1 and dataState 2; querySkuMain then adds order and
		// fuzzy.
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("dataOpbillstate", 1);
			param.put("dataState", 2);
		}
		return querySkuMain(param);
	}

	/**
	 * 商品SKU列表(分页)-福点发布
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromFdRel.json", name = "商品SKU列表(分页)-福点发布")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromFdRel(HttpServletRequest request) {
		// Same path as querySkuPage: the assembled parameters go through querySkuMain.
		Map<String, Object> param = assemMapParam(request);
		return querySkuMain(param);
	}
	/**
	 * 商品SKU列表(分页)-虚拟发布
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromXnRel.json", name = "商品SKU列表(分页)-虚拟发布")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromXnRel(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return querySkuMain(param);
	}
	
	/**
	 * 商品SKU列表(分页)-虚拟
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromXn.json", name = "商品SKU列表(分页)-虚拟")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromXn(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return querySkuMain(param);
	}
	/**
	 * 商品SKU列表(分页)-福点
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromFd.json", name = "商品SKU列表(分页)-福点")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromFd(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return querySkuMain(param);
	}
	/**
	 * 商品SKU列表(分页)-发布商品页
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromReleGoo.json", name = "商品SKU列表(分页)-发布商品页")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromReleGoo(HttpServletRequest request) {
		// Sets order and fuzzy to true itself instead of calling querySkuMain, then runs the paged
		// query on the member-scoped map.
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsSkuServiceRepository.querySkuPage(param);
	}
	/**
	 * 商品SKU列表(分页)-平台代发
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromRepRel.json", name = "商品SKU列表(分页)-平台代发")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromRepRel(HttpServletRequest request) {
		// Same filters as querySkuFromReleGoo: the member-scoped map plus order and fuzzy set to
		// true.
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsSkuServiceRepository.querySkuPage(param);
	}
	
	/**
	 * 商品SKU列表(分页)-套餐编辑
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromTcEdit.json", name = "商品SKU列表(分页)-套餐编辑")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromTcEdit(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Adds goodsOrigin "0" to the member-scoped filter with ordering and fuzzy matching.
		param.put("goodsOrigin", "0");
		return rsSkuServiceRepository.querySkuPage(param);
	}
	/**
	 * 商品SKU列表(分页)-套餐商品
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromTc.json", name = "商品SKU列表(分页)-套餐商品")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromTc(HttpServletRequest request) {
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Same filter as querySkuFromTcEdit: member-scoped, with order, fuzzy and goodsOrigin "0".
		param.put("goodsOrigin", "0");
		return rsSkuServiceRepository.querySkuPage(param);
	}
	
	/**
	 * 商品SKU列表(分页)-权益
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromQy.json", name = "商品SKU列表(分页)-权益")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromQy(HttpServletRequest request) {
		// Uses the plain assembled parameters, with order and fuzzy set inline to true.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsSkuServiceRepository.querySkuPage(param);
	}
	/**
	 * 商品SKU列表(分页)-加盟
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromJm.json", name = "商品SKU列表(分页)-加盟")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromJm(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		return querySkuMain(param);
	}

	/**
	 * Shared tail of many list endpoints: it sets order and fuzzy to true on the map and runs the
	 * paged SKU query. A null map skips the two puts and is passed to the repository as is.
	 */
	private SupQueryResult<RsSkuReDomain> querySkuMain(Map<String, Object> param) {
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsSkuServiceRepository.querySkuPage(param);
	}
	
	/**
	 * 商品SKU列表(分页)-礼包
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuFromLb.json", name = "商品SKU列表(分页)-礼包")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromLb(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			// Unlike the other lists, fuzzy is false here, and only rows with dataOpbillstate 1
			// and dataState 2 are requested.
			param.put("fuzzy", false);
			param.put("dataOpbillstate", 1);
			param.put("dataState", 2);
		}
		return rsSkuServiceRepository.querySkuPage(param);
	}
	

	/**
	 * 校验SKU中货品编号是否存在
	 * 
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNo.json", name = "校验SKU中货品编号是否存在")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNo(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		// Every checkGoodsNo mapping passes the request tenant and the same three values to
		// checkGoodsNoMain, so they all answer alike.
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	/**
	 * 校验SKU中货品编号是否存在-福点发布
	 * 
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNoFromFdRel.json", name = "校验SKU中货品编号是否存在-福点发布")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromFdRel(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	/**
	 * 校验SKU中货品编号是否存在-虚拟发布
	 * 
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNoFromXnRel.json", name = "校验SKU中货品编号是否存在-虚拟发布")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromXnRel(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	/**
	 * 校验SKU中货品编号是否存在-虚拟编辑
	 * 
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNoFromXnEdit.json", name = "校验SKU中货品编号是否存在-虚拟编辑")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromXnEdit(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	/**
	 * 校验SKU中货品编号是否存在-虚拟
	 * 
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNoFromXn.json", name = "校验SKU中货品编号是否存在-虚拟")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromXn(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	/**
	 * 校验SKU中货品编号是否存在-福点编辑
	 * 
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNoFromFdEdit.json", name = "校验SKU中货品编号是否存在-福点编辑")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromFdEdit(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	/**
	 * 校验SKU中货品编号是否存在-福点
	 * 
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNoFromFd.json", name = "校验SKU中货品编号是否存在-福点")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromFd(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	/**
	 * 校验SKU中货品编号是否存在-套餐
	 * 
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNoFromTc.json", name = "校验SKU中货品编号是否存在-套餐")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromTc(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	
	/**
	 * 校验SKU中货品编号是否存在-套餐编辑
	 * 
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNoFromTcEdit.json", name = "校验SKU中货品编号是否存在-套餐编辑")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromTcEdit(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	/**
	 * 校验SKU中货品编号是否存在-平台代发
	 * @param request
	 * @param goodsNo
	 * @param goodsCode
	 * @param skuCode
	 *            
	 * @return
	 *            
	 */
	@RequestMapping(value = "checkGoodsNoFromRepRel.json", name = "校验SKU中货品编号是否存在-平台代发")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoFromRepRel(HttpServletRequest request, String goodsNo, String goodsCode, String skuCode) {
		return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode, skuCode);
	}
	
	/**
	 * Checks whether a goods number is free for the tenant. SKUs that already use the number are
	 * loaded and compared by their owning goods or SKU and by channel code. A clash is reported
	 * when another goods or SKU uses the number and both channel codes are blank or equal, with
	 * null read as "". Example: goods G1 on channel "c1" and an existing SKU of goods G2 with the
	 * same number on "c2" passes, but fails if that SKU is on "c1" or if both channels are blank.
	 */
	private HtmlJsonReBean checkGoodsNoMain(String tenantCode, String goodsNo, String goodsCode, String skuCode) {
		// A blank goods number is an error with its own message, not a pass.
		if (StringUtils.isBlank(goodsNo)) {
			logger.error(CODE + ".checkGoodsNo", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号为空");
		}
		Map<String, Object> param = getQueryMapParam("goodsNo,tenantCode", new Object[] { goodsNo, tenantCode });
		SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuServiceRepository.querySkuPage(param);
		// With no matching rows, the number is free, and the default bean at the end is returned.
		if (null != rsSkuList && null != rsSkuList.getRows() && !rsSkuList.getRows().isEmpty()) {
			boolean flag=false;
			// With a goods code, rows of that same goods are skipped, so editing a goods that
			// keeps its own number passes.
			if (StringUtils.isNotBlank(goodsCode)) {// 商品编码存在
				RsResourceGoodsReDomain  rsResourceGoodsReDomain =rsResourceGoodsServiceRepository.getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode", new Object[] { goodsCode, tenantCode }));
				for (RsSkuReDomain rsSkuReDomain : rsSkuList.getRows()) {
					if (!goodsCode.equals(rsSkuReDomain.getGoodsCode())) {
						String goodsChannel = rsResourceGoodsReDomain.getChannelCode()==null?"":rsResourceGoodsReDomain.getChannelCode();
						String skuChannel = rsSkuReDomain.getChannelCode()==null?"":rsSkuReDomain.getChannelCode();
						if (StringUtils.isBlank(goodsChannel)&&StringUtils.isBlank(skuChannel)) {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
						}
						if (goodsChannel.equals(skuChannel)) {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
						}
					}
				}
				flag =true;
			}
			// With a SKU code, the check runs again against that SKU's own channel and skips the
			// SKU itself. Both branches can run, and either one can report the clash.
			if (StringUtils.isNotBlank(skuCode)) {// sku编码存在
				RsSkuReDomain skuBean = rsSkuServiceRepository.getSkuByCode(getQueryMapParam("skuCode,tenantCode", new Object[] { skuCode, tenantCode }));
				for (RsSkuReDomain rsSkuReDomain : rsSkuList.getRows()) {
					if (!skuCode.equals(rsSkuReDomain.getSkuCode())) {
						String oldChannel = skuBean.getChannelCode()==null?"":skuBean.getChannelCode();
						String skuChannel = rsSkuReDomain.getChannelCode()==null?"":rsSkuReDomain.getChannelCode();
						if (StringUtils.isBlank(oldChannel)&&StringUtils.isBlank(skuChannel)) {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
						}
						if (oldChannel.equals(skuChannel)) {
							return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
						}
					}
				}
				flag =true;
			}
			// With neither code given, any existing row counts as a clash; this test reads
			// getList, while the branches above read getRows.
			if (!flag&&null!=rsSkuList&&(null !=rsSkuList.getList()&&rsSkuList.getList().size()>0)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
			}
		}
		// A bean built with no arguments is the success reply.
		return new HtmlJsonReBean();
	}

	/**
	 * 编辑商品SKU状态
	 * 
	 *  @param skuId
	 * @param dataState
	 * @param oldDataState
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateSkuState.json", name = "编辑商品SKU状态")
	@ResponseBody
	public HtmlJsonReBean updateSkuState(String skuId, Integer dataState,Integer oldDataState) {
		// skuId is required; dataState and oldDataState are passed through as given and may be
		// null.
		if (StringUtils.isBlank(skuId)) {
			logger.error(CODE + ".updateSkuState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsSkuServiceRepository.updateSkuState(Integer.valueOf(skuId), dataState,oldDataState);
	}

	/**
	 * 更新SKU文件(图片,视频)列表
	 * 
	 * @param request
	 *            
	 * @param skuCode
	 * @param fileList
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateSkuFile.json", name = "更新SKU文件(图片,视频)列表")
	@ResponseBody
	public HtmlJsonReBean updateSkuFile(HttpServletRequest request, String skuCode, String fileList) {
		// The SKU code and the file list are both required; if either is blank, the reply is an
		// error bean.
		if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(fileList)) {
			logger.error(CODE + ".updateSkuFile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// fileList is a JSON array of file records. Each record gets the request tenant before the
		// whole list is handed over with the SKU code.
		List<RsGoodsFileDomain> rsGoodsFileDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(fileList, RsGoodsFileDomain.class);
		for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
			rsGoodsFileDomain.setTenantCode(getTenantCode(request));
		}
		return rsSkuServiceRepository.updateSkuFile(skuCode, getTenantCode(request), rsGoodsFileDomainList);
	}

	/**
	 * 查询SKU列表
	 * 
	 * @param request
	 *            
	 * @param skuCodeStr
	 *            (逗号分隔)
	 * @return List<RsSkuReDomain>
	 */
	@RequestMapping(value = "querySkuBySkuCode.json", name = "查询SKU列表")
	@ResponseBody
	public List<RsSkuReDomain> querySkuBySkuCode(HttpServletRequest request, String skuCodeStr) {
		// The comma-separated codes are looked up one at a time, so a list of n codes makes n
		// repository calls.
		List<String> skuCodeList = getGoodsIdList(skuCodeStr);

		// A single map is reused for all lookups, and its skuCode entry is overwritten each time.
		Map<String, Object> skuParam = new HashMap<String, Object>();
		skuParam.put("tenantCode", getTenantCode(request));

		List<RsSkuReDomain> reDomains = new ArrayList<RsSkuReDomain>();
		for (String skuCode : skuCodeList) {
			skuParam.put("skuCode", skuCode);
			RsSkuReDomain skuReDomain = rsSkuServiceRepository.getSkuByCode(skuParam);
			if (null == skuReDomain) {
				continue;
			}
			reDomains.add(skuReDomain);
		}
		// Codes that resolve to no SKU are skipped; if none resolves, the reply is null rather
		// than an empty list.
		return reDomains.size() > 0 ? reDomains : null;
	}

	/**
	 * Splits on commas without trimming: "a,b" gives ["a", "b"], "a,,b" keeps an empty middle
	 * code, and split drops trailing empty parts.
	 */
	private List<String> getGoodsIdList(String skuCodeStr) {
		String[] codeStr = skuCodeStr.split(",");
		List<String> skuCodeList = new ArrayList<String>();
		for (String code : codeStr) {
			skuCodeList.add(code);
		}
		return skuCodeList;
	}

	/**
	 * 查询SKU分页列表-运营端频道管理
	 * 
	 * @param request
	 *            
	 * @return SupQueryResult<RsSkuReDomain>
	 *            
	 */
	@RequestMapping(value = "querySkuByMscCodeFromYy.json", name = "查询SKU分页列表-运营端频道管理")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuByMscCodeFromYy(HttpServletRequest request) {
		// Member-scoped parameters with order and fuzzy set to true, passed straight to the paged
		// query.
		Map<String, Object> param = assemMapMemberParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsSkuServiceRepository.querySkuPage(param);
	}
	/**
	 * sku-撤牌
	 * 
	 * @param skuIds
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateCannelSkuList.json", name = "sku-撤牌")
	@ResponseBody
	public HtmlJsonReBean updateCannelSkuList(String skuIds) {
		// The ids are parsed by getSkuIdList, and the whole list is delisted in one repository
		// call.
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateCannelSkuList", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsSkuServiceRepository.updateCannelSkuList(getSkuIdList(skuIds));
	}
	/**
	 * sku-撤牌-套餐
	 * 
	 * @param skuIds
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateCanSkuLisFromTc.json", name = "sku-撤牌-套餐")
	@ResponseBody
	public HtmlJsonReBean updateCanSkuLisFromTc(String skuIds) {
		// Same as updateCannelSkuList under a separate mapping.
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateCanSkuLisFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsSkuServiceRepository.updateCannelSkuList(getSkuIdList(skuIds));
	}
	/**
	 * sku-撤牌-虚拟
	 * 
	 * @param skuIds
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateCanSkuLisFromXn.json", name = "sku-撤牌-虚拟")
	@ResponseBody
	public HtmlJsonReBean updateCanSkuLisFromXn(String skuIds) {
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateCanSkuLisFromXn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsSkuServiceRepository.updateCannelSkuList(getSkuIdList(skuIds));
	}
	/**
	 * sku-撤牌-福点
	 * 
	 * @param skuIds
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateCanSkuLisFromFd.json", name = "sku-撤牌-福点")
	@ResponseBody
	public HtmlJsonReBean updateCanSkuLisFromFd(String skuIds) {
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateCanSkuLisFromFd", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsSkuServiceRepository.updateCannelSkuList(getSkuIdList(skuIds));
	}

	/**
	 * sku-挂牌审核通过
	 * 
	 * @param skuIds
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateAuditSkuPass.json", name = "sku-挂牌审核通过")
	@ResponseBody
	public HtmlJsonReBean updateAuditSkuPass(String skuIds) {
		// Audit approval shares updateAuditSkuPassMain with its three package, virtual and point
		// variants.
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateAuditSkuPass", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateAuditSkuPassMain(skuIds);
	}
	/**
	 * sku-挂牌审核通过-套餐
	 * 
	 * @param skuIds
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateAudSkuPassFromTc.json", name = "sku-挂牌审核通过-套餐")
	@ResponseBody
	public HtmlJsonReBean updateAudSkuPassFromTc(String skuIds) {
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateAudSkuPassFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateAuditSkuPassMain(skuIds);
	}
	/**
	 * sku-挂牌审核通过-虚拟
	 * 
	 * @param skuIds
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateAudSkuPassFromXn.json", name = "sku-挂牌审核通过-虚拟")
	@ResponseBody
	public HtmlJsonReBean updateAudSkuPassFromXn(String skuIds) {
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateAudSkuPassFromXn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateAuditSkuPassMain(skuIds);
	}
	/**
	 * sku-挂牌审核通过-福点
	 * 
	 * @param skuIds
	 *            
	 * @return HtmlJsonReBean
	 *            
	 */
	@RequestMapping(value = "updateAudSkuPassFromFd.json", name = "sku-挂牌审核通过-福点")
	@ResponseBody
	public HtmlJsonReBean updateAudSkuPassFromFd(String skuIds) {
		if (StringUtils.isBlank(skuIds)) {
			logger.error(CODE + ".updateAudSkuPassFromFd", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateAuditSkuPassMain(skuIds);
	}

	/**
	 * Loads each SKU by id, hands the loaded list to updateAhSkuList, and then calls
	 * updateAuditSkuPass with the ids. Because the SKUs are read first, the list reflects their
	 * state before the audit-pass call. The result of updateAhSkuList is not used, and the reply
	 * comes from updateAuditSkuPass. Example: "4,9" loads SKUs 4 and 9, then passes [4, 9] on.
	 */
	private HtmlJsonReBean updateAuditSkuPassMain(String skuIds) {
		List<Integer> skuIdList = getSkuIdList(skuIds);
		List<RsSkuDomain> skuList = new ArrayList<RsSkuDomain>();
		for (Integer skuId : skuIdList) {
			RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSku(skuId);
			skuList.add(rsSkuReDomain);
		}
		rsSkuServiceRepository.updateAhSkuList(skuList);
		// The id string is parsed a second time here, giving the same list as above.
		return rsSkuServiceRepository.updateAuditSkuPass(getSkuIdList(skuIds));
	}

	/**
	 * 商品SKU-店铺
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySkuFromSc.json", name = "商品SKU-店铺")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuFromSc(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// memberCode is required for the shop listing; if it is missing or blank, the reply is
		// null and no query runs.
		String memberCode = null == param.get("memberCode") ? null : String.valueOf(param.get("memberCode"));
		if (null == memberCode || StringUtils.isBlank(memberCode)) {
			logger.error(CODE + ".querySkuFromSc", "param is null");
			return null;
		}
		// Shop listings ask only for rows with dataOpbillstate 1 and dataState 2, then go through
		// querySkuMain.
		param.put("dataOpbillstate", 1);
		param.put("dataState", 2);
		return querySkuMain(param);
	}
	
	/**
	 * 商品SKU-礼包信息
	 * @param request
	 * @param skuCode
	 * @return
	 */
	@RequestMapping(value = "querySkuFromGiftInfo.json", name = "商品SKU-礼包信息")
	@ResponseBody
	public RsSkuReDomain querySkuFromGiftInfo(HttpServletRequest request,String skuCode) {
		// One map serves two lookups: tenant plus skuCode for the SKU, then tenant plus goodsCode
		// for its goods.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("tenantCode", getTenantCode(request));
		if (StringUtils.isBlank(skuCode)) {
			logger.error(CODE + ".querySkuFromGiftInfo", "param is null");
			return null;
		}
		param.put("skuCode", skuCode);
		RsSkuDomain rsSkuDomain =rsSkuServiceRepository.getSkuDomainByCode(param);
		if (null==rsSkuDomain) {
			logger.error(CODE + ".querySkuFromGiftInfo", "rsSkuReDomain is null");
			return null;
		}
		// skuCode is removed, so the goods lookup is keyed only by tenant and goods code.
		param.remove("skuCode");
		param.put("goodsCode", rsSkuDomain.getGoodsCode());
		RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(param);
		if (null!=rsResourceGoodsReDomain) {
			rsSkuDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
			// The goods remark is carried in the SKU's skuRemark field of the reply.
			rsSkuDomain.setSkuRemark(rsResourceGoodsReDomain.getGoodsRemark());
		}
		RsSkuReDomain rsSkuReDomain = new RsSkuReDomain();
		// The properties are copied onto the response type. If the copy throws, the error is
		// logged and the new object is still returned, possibly with fields unset.
		try {
			BeanUtils.copyAllPropertys(rsSkuReDomain, rsSkuDomain);
		} catch (Exception e) {
			logger.error(CODE + ".querySkuFromGiftInfo", "rsSkuReDomain is null");
		}
		return rsSkuReDomain;
	}

	/**
	 * Parses each comma-separated piece with parseInt: "3,7" gives [3, 7]. An empty or non-numeric
	 * piece, as in "3,,7" or "3, 7", throws NumberFormatException.
	 */
	private List<Integer> getSkuIdList(String skuIds) {
		String[] idStr = skuIds.split(",");
		List<Integer> skuIdList = new ArrayList<Integer>();
		for (String id : idStr) {
			skuIdList.add(Integer.parseInt(id));
		}
		return skuIdList;
	}

	/**
	 * 业务员查询商品SKU列表
	 * 
	 * @param request
	 * @param skuCodeStr
	 *            (sku编码,逗号分隔)
	 * @return
	 */
	@RequestMapping(value = "querySkuSalesman.json", name = "业务员查询商品SKU列表")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuSalesman(HttpServletRequest request, String skuCodeStr) {
		Map<String, Object> param = assemMapParam(request);
		if (StringUtils.isNotBlank(skuCodeStr)) {
			// The codes are stored as a list under skuCodeStr, so "s1,s2" becomes ["s1", "s2"],
			// alongside the other assembled filters.
			String[] codeStr = skuCodeStr.split("\\,");
			param.put("skuCodeStr", Arrays.asList(codeStr));
		}
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsSkuServiceRepository.querySkuPage(param);
	}
	
	/**
	 * 新建客户查询商品SKU列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySkuNew.json", name = "新建客户查询商品SKU列表")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuNew(HttpServletRequest request) {
		// Plain assembled parameters with order and fuzzy set to true, passed straight to the
		// paged query.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsSkuServiceRepository.querySkuPage(param);
	}
}
