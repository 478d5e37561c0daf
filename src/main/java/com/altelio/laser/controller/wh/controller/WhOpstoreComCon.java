/*
 * Builds and saves opstore records and syncs SKUs into warehouse stock records for the request's
 * tenant, for subclasses in this controller layer. `make` groups SKU lines under goods records
 * when only SKU lines are sent, then writes quantity, weight and amount totals into the domain.
 * `saveOpstoreMain` must set the tenant before calling `make`, because `make` uses it to look up
 * goods. `synGoodsStore` loads SKUs, warehouses and existing store SKUs into one
 * `SynGoodsStoreDomain`. `compareGoodsStore` must then run before `buildGoodsStore`, which reads
 * the lists it fills, and every built record is saved one by one.
 */
package com.altelio.laser.controller.wh.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreDomain;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreGoodsDomain;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreReDomain;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreSkuDomain;
import com.altelio.laser.controller.facade.wh.domain.WhOpstoreSkuReDomain;
import com.altelio.laser.controller.facade.wh.domain.WhStoreGoodsDomain;
import com.altelio.laser.controller.facade.wh.domain.WhStoreSkuDomain;
import com.altelio.laser.controller.facade.wh.domain.WhStoreSkuReDomain;
import com.altelio.laser.controller.facade.wh.domain.WhWarehouseReDomain;
import com.altelio.laser.controller.facade.wh.repository.WhOpstoreServiceRepository;
import com.altelio.laser.controller.facade.wh.repository.WhStoreGoodsServiceRepository;
import com.altelio.laser.controller.facade.wh.repository.WhWarehouseServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.altelio.laser.controller.wh.controller.domain.SynGoodsStoreDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;

@Controller
public class WhOpstoreComCon extends SpringmvcController {

	/**
	 * Prefix for the log keys written by this class.
	 */
	private static String CODE = "wh.opstore.con";
	@Autowired
	private WhOpstoreServiceRepository whOpstoreServiceRepository;
	@Autowired
	private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
	@Autowired
	private RsSkuServiceRepository rsSkuServiceRepository;
	@Autowired
	private WhStoreGoodsServiceRepository whStoreGoodsServiceRepository;

	@Autowired
	private WhWarehouseServiceRepository whWarehouseServiceRepository;

	@Override
	protected String getContext() {
		return "opstore";
	}
	/**
	 * Works on the passed domain in place and returns null on success, or a short error text that
	 * `saveOpstoreMain` turns into an error bean.
	 */
	public String  make(WhOpstoreDomain whOpstoreDomain) {

		if(null==whOpstoreDomain){
			return "error";
		}
		// Nothing to total if neither SKU lines nor goods lines were sent.
		if(ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreSkuDomainList())&&ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())){
			return "error";
		}
		// Grouping runs only when SKU lines exist and no goods list was sent; if a goods list is
		// present it is used as sent, and the top-level SKU list is not read.
		if(ListUtil.isNotEmpty(whOpstoreDomain.getWhOpstoreSkuDomainList())&&ListUtil.isEmpty(whOpstoreDomain.getWhOpstoreGoodsDomainList())){
			//sku参计算
			Map<String, WhOpstoreGoodsDomain> goodsmap=new HashMap<String,WhOpstoreGoodsDomain>();
			// One query map is reused, so `goodsCode` is overwritten on each lookup and the error
			// text shows the tenant and the goods code that failed.
			Map<String, Object> map=new HashMap<>();
			map.put("tenantCode",whOpstoreDomain.getTenantCode());
			for (WhOpstoreSkuDomain   whOpstoreSkuDomain: whOpstoreDomain.getWhOpstoreSkuDomainList()) {
				// `goodsmap` caches goods by code, so SKUs with codes A, B, A cause two lookups
				// and goods A ends up holding two SKU lines.
				WhOpstoreGoodsDomain whOpstoreGoodsDomain= goodsmap.get(whOpstoreSkuDomain.getGoodsCode());
				if(null==whOpstoreGoodsDomain){
					map.put("goodsCode", whOpstoreSkuDomain.getGoodsCode());
					RsResourceGoodsReDomain  rsResourceGoodsReDomain=rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
					if(null==rsResourceGoodsReDomain){
						return "error:"+ map.toString();
					}
					whOpstoreGoodsDomain=new WhOpstoreGoodsDomain();
					try {
						// Goods fields come from the resource record; a copy failure stops the
						// whole calculation with "error1:".
						BeanUtils.copyAllPropertys(whOpstoreGoodsDomain, rsResourceGoodsReDomain);
					} catch (Exception e) {
						return "error1:"+map.toString();
					}
					goodsmap.put(whOpstoreSkuDomain.getGoodsCode(), whOpstoreGoodsDomain);
				}
				List<WhOpstoreSkuDomain> whOpstoreSkuDomainList= whOpstoreGoodsDomain.getWhOpstoreSkuDomainList();
				if(null==whOpstoreSkuDomainList){
					whOpstoreSkuDomainList=new ArrayList<WhOpstoreSkuDomain>();
					whOpstoreGoodsDomain.setWhOpstoreSkuDomainList(whOpstoreSkuDomainList);
				}
				whOpstoreSkuDomainList.add(whOpstoreSkuDomain);
			}
			if(MapUtil.isEmpty(goodsmap)){
				return "error3";
			}
			List<WhOpstoreGoodsDomain> whOpstoreGoodsDomainList=new ArrayList<>();
			// `HashMap` key order is used, so the rebuilt goods list need not follow the order of
			// the SKU lines.
			for (String goodsCode :goodsmap.keySet()) {
				whOpstoreGoodsDomainList.add(goodsmap.get(goodsCode));
			}

			// Replaces the goods list so the totals loop below and the save both see the grouped
			// goods.
			whOpstoreDomain.setWhOpstoreGoodsDomainList(whOpstoreGoodsDomainList);

		}

		//商品算总
		BigDecimal num=BigDecimal.ZERO;
		BigDecimal weight=BigDecimal.ZERO;
		BigDecimal amt=BigDecimal.ZERO;
		BigDecimal mainnum=BigDecimal.ZERO;
		BigDecimal mainweight=BigDecimal.ZERO;
		BigDecimal mainamt=BigDecimal.ZERO;
		// Per-goods counters reset on each pass while the main counters keep adding. Example: SKU1
		// has num 2, weight 1, price 5; SKU2 has num 3, weight 2, price 4. The goods gets num 5
		// and weight 3, and the header gets amount 2×5 + 3×4 = 22.
		for (WhOpstoreGoodsDomain  whOpstoreGoodsReDomain: whOpstoreDomain.getWhOpstoreGoodsDomainList()) {
			num=BigDecimal.ZERO;
			weight=BigDecimal.ZERO;
			amt=BigDecimal.ZERO;
			for (WhOpstoreSkuDomain whOpstoreSkuReDomain: whOpstoreGoodsReDomain.getWhOpstoreSkuDomainList()) {
				// Null number, weight and price are set to zero on the line itself, so the saved
				// lines carry zeros rather than nulls.
				if(null==whOpstoreSkuReDomain.getGoodsNum()){
					whOpstoreSkuReDomain.setGoodsNum(BigDecimal.ZERO);
				}
				if(null==whOpstoreSkuReDomain.getGoodsWeight()){
					whOpstoreSkuReDomain.setGoodsWeight(BigDecimal.ZERO);
				}
				if(null==whOpstoreSkuReDomain.getPricesetNprice()){
					whOpstoreSkuReDomain.setPricesetNprice(BigDecimal.ZERO);
				}
				num=num.add(whOpstoreSkuReDomain.getGoodsNum());
				weight=weight.add(whOpstoreSkuReDomain.getGoodsWeight());
				amt=amt.add(whOpstoreSkuReDomain.getPricesetNprice().multiply(whOpstoreSkuReDomain.getGoodsNum()));

			}
			// Goods records get quantity and weight only; the amount is summed into the header
			// alone.
			whOpstoreGoodsReDomain.setGoodsNum(num);
			whOpstoreGoodsReDomain.setGoodsWeight(weight);
			mainnum=mainnum.add(num);
			mainweight=mainweight.add(weight);
			mainamt=mainamt.add(amt);
		}
		whOpstoreDomain.setGoodsNum(mainnum);
		whOpstoreDomain.setGoodsWeight(mainweight);
		whOpstoreDomain.setGoodsAmt(mainamt);


		// Null means success to the caller.
		return null;
	}
	/**
	 * Fills member fields from the session and the tenant from the request before calculating;
	 * without the tenant the goods lookups in `make` would run unscoped.
	 */
	protected HtmlJsonReBean saveOpstoreMain( HttpServletRequest request,WhOpstoreDomain whOpstoreDomain) {
		if (null == whOpstoreDomain) {
			this.logger.error(CODE + ".saveOpstoreMain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession");
		}
		whOpstoreDomain.setMemberCode(userSession.getUserPcode());
		whOpstoreDomain.setMemberName(userSession.getMerberCompname());
		whOpstoreDomain.setTenantCode(getTenantCode(request));
		String str=make(whOpstoreDomain);//计算
		// Any non-blank text from `make` is an error and blocks the save.
		if(StringUtils.isNotBlank(str)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, str);
		}
		return whOpstoreServiceRepository.saveOpstore(whOpstoreDomain);
	}
	/**
	 * Parses the JSON into an opstore domain and then takes the same path as `saveOpstoreMain`,
	 * including the session check and totals.
	 */
	protected HtmlJsonReBean saveOpstoreStrMain( HttpServletRequest request,String whOpstoreDomainStr) {
		if (StringUtils.isBlank(whOpstoreDomainStr)) {
			this.logger.error(CODE + ".saveOpstoreStrMain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		WhOpstoreDomain whOpstoreDomain = (WhOpstoreDomain)JsonUtil.buildNormalBinder().getJsonToObject(whOpstoreDomainStr, WhOpstoreDomain.class);
		if (null == whOpstoreDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "whOpstoreDomain");
		}
		return saveOpstoreMain(request,whOpstoreDomain);
	}

	/**
	 * Unlike the save path, update only sets the tenant; it neither recomputes totals through
	 * `make` nor sets member fields.
	 */
	protected HtmlJsonReBean updateOpstoreStrMain(HttpServletRequest request, String whOpstoreDomainStr) {
		if (StringUtils.isBlank(whOpstoreDomainStr)) {
			this.logger.error(CODE + ".updateOpstoreStrMain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		WhOpstoreDomain whOpstoreDomain = (WhOpstoreDomain)JsonUtil.buildNormalBinder().getJsonToObject(whOpstoreDomainStr, WhOpstoreDomain.class);
		if (null == whOpstoreDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "whOpstoreDomain");
		}
		whOpstoreDomain.setTenantCode(getTenantCode(request));
		return whOpstoreServiceRepository.updateOpstore(whOpstoreDomain);
	}

	/**
	 * A missing id gives null rather than an error bean.
	 */
	protected WhOpstoreReDomain getOpstoreMain( Integer opstoreId) {
		if (StringUtils.isBlank(opstoreId)) {
			this.logger.error(CODE + ".getOpstoreMain", "param is null");
			return null;
		}
		return whOpstoreServiceRepository.getOpstore(opstoreId);
	}

	protected HtmlJsonReBean updateOpstoreMain( HttpServletRequest request,WhOpstoreDomain whOpstoreDomain) {
		if (null == whOpstoreDomain) {
			this.logger.error(CODE + ".updateOpstoreMain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		whOpstoreDomain.setTenantCode(getTenantCode(request));
		return whOpstoreServiceRepository.updateOpstore(whOpstoreDomain);
	}

	protected HtmlJsonReBean deleteOpstoreMain( Integer opstoreId) {
		if (StringUtils.isBlank(opstoreId)) {
			this.logger.error(CODE + ".deleteOpstoreMain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return whOpstoreServiceRepository.deleteOpstore(opstoreId);
	}

	/**
	 * A non-blank `storeGoodsBtype` in the request params wins over the argument. For example,
	 * request "2" with argument "1" queries "2"; with no request value the argument "1" is used.
	 */
	protected SupQueryResult<WhOpstoreReDomain> queryOpstorePageCom(HttpServletRequest request,String storeGoodsBtype) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			if(StringUtils.isNotBlank((String) param.get("storeGoodsBtype"))){
				storeGoodsBtype=param.get("storeGoodsBtype").toString();
			}
			if(StringUtils.isNotBlank(storeGoodsBtype)){
				param.put("storeGoodsBtype", storeGoodsBtype);
			}

		}
		return whOpstoreServiceRepository.queryOpstorePage(param);
	}
	/**
	 * Here a non-blank argument overwrites any request value, which is the reverse of
	 * `queryOpstorePageCom`.
	 */
	protected SupQueryResult<WhOpstoreReDomain> queryOpstorePageMain( HttpServletRequest request,String storeGoodsBtype) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			if(StringUtils.isNotBlank(storeGoodsBtype)){
				param.put("storeGoodsBtype", storeGoodsBtype);
			}
		}
		return whOpstoreServiceRepository.queryOpstorePage(param);
	}

	protected SupQueryResult<WhOpstoreSkuReDomain> queryOpstoreSkuPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return whOpstoreServiceRepository.queryOpstoreSkuPage(param);
	}

	/**
	 * The id is parsed with `Integer.valueOf`, so a non-numeric id throws `NumberFormatException`;
	 * the last argument to the repository is always null here.
	 */
	protected HtmlJsonReBean updateOpstoreStateMain(String opstoreId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(opstoreId)) {
			this.logger.error(CODE+".updateOpstoreStateMain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return whOpstoreServiceRepository.updateOpstoreState(Integer.valueOf(opstoreId), dataState, oldDataState, null);
	}

	/**
	 * Parses one SKU and saves it as stock in every warehouse of the tenant. It stops at the first
	 * warehouse that already holds that `skuNo`, so warehouses earlier in the list stay saved.
	 */
	protected HtmlJsonReBean saveOpstoreStrMainStr(HttpServletRequest request, String whStoreDomainStr) {
		if (StringUtils.isBlank(whStoreDomainStr)) {
			this.logger.error(CODE + ".saveOpstoreStrMainStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		RsSkuDomain skuDomain = (RsSkuDomain)JsonUtil.buildNormalBinder().getJsonToObject(whStoreDomainStr, RsSkuDomain.class);
		if (null == skuDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "skuDomain");
		}
		WhStoreSkuDomain whStoreSkuDomain = new WhStoreSkuDomain();
		WhStoreGoodsDomain whStoreGoodsDomain = new WhStoreGoodsDomain();
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", getTenantCode(request));
		// Only the returned page of warehouses is used, filtered by tenant alone.
		SupQueryResult<WhWarehouseReDomain> whWarehouseReDo = whWarehouseServiceRepository.queryWarehousePage(map);
		if (null == whWarehouseReDo || ListUtil.isEmpty(whWarehouseReDo.getList())) {
			this.logger.error(CODE + ".saveOpstoreStrMainStr", "whWarehouseReDo is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "仓库为空");
		}
		// A copy failure is only printed, and processing goes on with whatever fields were copied.
		try {
			BeanUtils.copyAllPropertys(whStoreSkuDomain, skuDomain);
			BeanUtils.copyAllPropertys(whStoreGoodsDomain, skuDomain);
			whStoreSkuDomain.setTenantCode(getTenantCode(request));
			whStoreGoodsDomain.setTenantCode(getTenantCode(request));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The map now holds the tenant plus `skuNo`, and the loop adds `warehouseCode`, so the
		// duplicate check is per SKU and warehouse.
		map.put("skuNo", skuDomain.getSkuNo());
		for (WhWarehouseReDomain warehouseReDomain : whWarehouseReDo.getList()) {
			// A new list is made per warehouse, but the same SKU and goods objects are reused with
			// only their warehouse fields changed before each save.
			List<WhStoreSkuDomain> skuList = new ArrayList<>();
			whStoreSkuDomain.setWarehouseCode(warehouseReDomain.getWarehouseCode());
			whStoreSkuDomain.setWarehouseName(warehouseReDomain.getWarehouseName());
			whStoreGoodsDomain.setWarehouseCode(warehouseReDomain.getWarehouseCode());
			whStoreGoodsDomain.setWarehouseName(warehouseReDomain.getWarehouseName());
			map.put("warehouseCode", warehouseReDomain.getWarehouseCode());
			map.put("warehouseCode", warehouseReDomain.getWarehouseCode());
			SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDoSup = whStoreGoodsServiceRepository.queryStoreSkuPage(map);
			if (null != whStoreSkuReDoSup && ListUtil.isNotEmpty(whStoreSkuReDoSup.getList())) {
				this.logger.error(CODE + ".saveOpstoreStrMainStr", "whStoreSkuReDoSup is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "下单bom重复，下单bom已入库" + warehouseReDomain.getWarehouseName());
			}
			skuList.add(whStoreSkuDomain);
			whStoreGoodsDomain.setWhStoreSkuDomainList(skuList);
			whStoreGoodsServiceRepository.saveGoodsToStoreGoods(whStoreGoodsDomain);
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 同步商品库存
	 */
	protected HtmlJsonReBean synGoodsStore(HttpServletRequest request) {
		// Logging uses the error level for progress messages as well.
		logger.error(CODE+"synGoodsStore.desc", "同步商品仓库开始");
		Map<String, Object> param = this.assemMapParam(request);
		logger.error(CODE+"synGoodsStore.param{} ==============",param);

		SynGoodsStoreDomain synGoodsStoreDomain = new SynGoodsStoreDomain();
		synGoodsStoreDomain.setTenantCode(getTenantCode(request));
		// Goods, warehouses and store SKUs are each filtered by the optional `skuNo` or
		// `warehouseCode` from the request params.
		synGoodsStoreDomain.setGoodsLIst(queryGoods(synGoodsStoreDomain, param));
		synGoodsStoreDomain.setWhWarehouseList(queryWhWareHouse(synGoodsStoreDomain, param));
		synGoodsStoreDomain.setWhWarehouseSkuList(queryWhWareHouseSku(synGoodsStoreDomain, param));
		// Syncing SKUs that are already stocked somewhere is on only when the value's text is
		// exactly "true".
		if(param.get("flgSyn") != null){
			synGoodsStoreDomain.setFlgSyn("true".equals(param.get("flgSyn").toString()));
		}
		logger.error(CODE+"synGoodsStore.synGoodsStoreDomain", "setSynGoodsList="+synGoodsStoreDomain.getGoodsLIst().size());
		compareGoodsStore(synGoodsStoreDomain);
		buildGoodsStore(synGoodsStoreDomain);
		for(WhStoreGoodsDomain whStoreGoodsDomain : synGoodsStoreDomain.getWhStoreGoodsDomainList()){
			whStoreGoodsServiceRepository.saveGoodsToStoreGoods(whStoreGoodsDomain);
		}
		logger.error(CODE+"synGoodsStore.desc.end", "size="+synGoodsStoreDomain.getWhStoreGoodsDomainList().size());
		return new HtmlJsonReBean();
	}

	/**
	 * SKUs found in no warehouse get a record in every warehouse. When `flgSyn` is set, SKUs
	 * already stocked get records only for the warehouses that lack them.
	 */
	private void buildGoodsStore(SynGoodsStoreDomain synGoodsStoreDomain) {
		List<WhStoreGoodsDomain> whStoreGoodsDomainList = new ArrayList<>();
		whStoreGoodsDomainList.addAll(buildGoodsStoreDomainList(synGoodsStoreDomain.getSynGoodsListNot(), synGoodsStoreDomain.getWhWarehouseList()));
		if(synGoodsStoreDomain.isFlgSyn()){
			whStoreGoodsDomainList.addAll(buildGoodsStoreIsSyn(synGoodsStoreDomain));
		}
		synGoodsStoreDomain.setWhStoreGoodsDomainList(whStoreGoodsDomainList);
	}

	/**
	 * Example: SKU S is stocked in W1, and the warehouses are W1 and W2, so one record (S, W2) is
	 * built.
	 */
	private List<WhStoreGoodsDomain> buildGoodsStoreIsSyn(SynGoodsStoreDomain synGoodsStoreDomain){
		List<WhStoreGoodsDomain> whStoreGoodsDomainList = new ArrayList<>();
		for (RsSkuReDomain rsSkuReDomain : synGoodsStoreDomain.getSynGoodsList()) {
			for (WhWarehouseReDomain whWarehouseReDomain : synGoodsStoreDomain.getWhWarehouseList()) {
				boolean flag = false;
				for(WhStoreSkuReDomain whStoreSkuReDomain : synGoodsStoreDomain.getWhWarehouseSkuList()){
					// A store SKU counts as a match only when both `skuNo` and `warehouseCode`
					// agree.
					if(rsSkuReDomain.getSkuNo().equals(whStoreSkuReDomain.getSkuNo()) && whWarehouseReDomain.getWarehouseCode().equals(whStoreSkuReDomain.getWarehouseCode())){
						flag = true;
						break;
					}
				}
				if(!flag){
					whStoreGoodsDomainList.add(buildGoodsStoreDomain(rsSkuReDomain, whWarehouseReDomain));
				}
			}
		}
		return whStoreGoodsDomainList;
	}

	/**
	 * Splits the goods by whether their `skuNo` appears in any store SKU, whatever the warehouse.
	 * The result decides which build path each SKU takes.
	 */
	private void compareGoodsStore(SynGoodsStoreDomain synGoodsStoreDomain){
		List<RsSkuReDomain> synGoodsList = new ArrayList<>();
		List<RsSkuReDomain> synGoodsListNot = new ArrayList<>();
		boolean flgSyn;
		for(RsSkuReDomain rsSkuReDomain : synGoodsStoreDomain.getGoodsLIst()){
			flgSyn=false;
			for(WhStoreSkuReDomain whStoreSkuReDomain : synGoodsStoreDomain.getWhWarehouseSkuList()){
				if(rsSkuReDomain.getSkuNo().equals(whStoreSkuReDomain.getSkuNo())){
					flgSyn=true;
					break;
				}
			}
			if(flgSyn){
				synGoodsList.add(rsSkuReDomain);
			}else {
				synGoodsListNot.add(rsSkuReDomain);
			}

		}
		synGoodsStoreDomain.setSynGoodsList(synGoodsList);
		synGoodsStoreDomain.setSynGoodsListNot(synGoodsListNot);
		logger.error(CODE+".compareGoodsStore.end", "synGoodsList="+synGoodsList.size()+",synGoodsListNot="+synGoodsListNot.size());
	}

	/**
	 * Warehouse-major order; 2 warehouses and 3 SKUs give 6 records.
	 */
	private List<WhStoreGoodsDomain> buildGoodsStoreDomainList(List<RsSkuReDomain> goodsList, List<WhWarehouseReDomain> whWarehouseList) {
		List<WhStoreGoodsDomain> whStoreGoodsDomainList = new ArrayList<>();
		for (WhWarehouseReDomain whWarehouseReDomain : whWarehouseList) {
			for (RsSkuReDomain rsSkuReDomain : goodsList) {
				whStoreGoodsDomainList.add(buildGoodsStoreDomain(rsSkuReDomain, whWarehouseReDomain));
			}
		}
		return whStoreGoodsDomainList;
	}

	/**
	 * Makes one goods record holding a single SKU line. The warehouse fields are set after the
	 * copy, so they replace any copied warehouse values.
	 */
	private WhStoreGoodsDomain buildGoodsStoreDomain(RsSkuReDomain rsSkuReDomain, WhWarehouseReDomain whWarehouseReDomain) {
		WhStoreSkuDomain whStoreSkuDomain = new WhStoreSkuDomain();
		WhStoreGoodsDomain whStoreGoodsDomain = new WhStoreGoodsDomain();
		List<WhStoreSkuDomain> whStoreSkuDomainList = new ArrayList<>();
		try {
			BeanUtils.copyAllPropertys(whStoreSkuDomain, rsSkuReDomain);
			BeanUtils.copyAllPropertys(whStoreGoodsDomain, rsSkuReDomain);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both the SKU line and the goods record carry the warehouse.
		whStoreSkuDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
		whStoreSkuDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
		whStoreGoodsDomain.setWarehouseCode(whWarehouseReDomain.getWarehouseCode());
		whStoreGoodsDomain.setWarehouseName(whWarehouseReDomain.getWarehouseName());
		whStoreSkuDomainList.add(whStoreSkuDomain);
		whStoreGoodsDomain.setWhStoreSkuDomainList(whStoreSkuDomainList);
		return whStoreGoodsDomain;
	}

	/**
	 * 查询商品
	 */
	private List<RsSkuReDomain> queryGoods(SynGoodsStoreDomain synGoodsStoreDomain, Map<String, Object> params) {
		// The `goodsOrigin` filter is fixed at "0"; `skuNo` is passed through from the request as
		// it is.
		Map<String, Object> map = new HashMap<>();
		map.put("goodsOrigin", "0");
		map.put("tenantCode", synGoodsStoreDomain.getTenantCode());
		map.put("skuNo", params.get("skuNo"));
		SupQueryResult<RsSkuReDomain> queryResult = rsSkuServiceRepository.querySkuPage(map);
		// An empty result becomes an empty list, so the later loops build and save nothing.
		if (null == queryResult || queryResult.getList().isEmpty()) {
			logger.error(CODE+"queryGoods.null", "源数据空异常");
			return new ArrayList<>();
		}
		logger.error(CODE+"queryGoods.num", "size="+queryResult.getList().size());
		return queryResult.getList();
	}

	private List<WhWarehouseReDomain> queryWhWareHouse(SynGoodsStoreDomain synGoodsStoreDomain, Map<String, Object> params) {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", synGoodsStoreDomain.getTenantCode());
		// `warehouseCode` from the request narrows the warehouses that records are built for.
		map.put("warehouseCode", params.get("warehouseCode"));
		SupQueryResult<WhWarehouseReDomain> queryResult = whWarehouseServiceRepository.queryWarehousePage(map);
		if (null == queryResult || queryResult.getList().isEmpty()) {
			logger.error(CODE+".queryWhWareHouse.null", "仓库空异常");
			return new ArrayList<>();
		}
		logger.error(CODE+"queryWhWareHouse.num", "size="+queryResult.getList().size());
		return queryResult.getList();
	}

	private List<WhStoreSkuReDomain> queryWhWareHouseSku(SynGoodsStoreDomain synGoodsStoreDomain, Map<String, Object> params) {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", synGoodsStoreDomain.getTenantCode());
		// Store SKUs are not filtered by warehouse here, so `compareGoodsStore` sees stock from
		// every warehouse of the tenant.
		map.put("skuNo", params.get("skuNo"));
		SupQueryResult<WhStoreSkuReDomain> queryResult = whStoreGoodsServiceRepository.queryStoreSkuPage(map);
		if (null == queryResult || queryResult.getList().isEmpty()) {
			logger.error(CODE+".queryWhWareHouseSku.null", "仓库商品空异常");
			return new ArrayList<>();
		}
		logger.error(CODE+"queryWhWareHouseSku.num", "size="+queryResult.getList().size());
		return queryResult.getList();
	}
}
