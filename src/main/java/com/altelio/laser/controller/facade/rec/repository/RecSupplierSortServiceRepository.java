/*
 * Sends supplier-sort (客户分类) operations as remote requests. Each method builds a PostParamMap
 * keyed by a code under rec.supplierSort, fills it, and hands it to the inherited
 * htmlIBaseService, returning the reply as is. Objects, lists and maps are added through
 * putParamToJson, and scalar ids and codes through putParam. The calls are independent and share
 * no state here.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierSortDomain;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierSortReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 客户分类表外部接口 服务
 * @ClassName: RecSupplierSortServiceRepository
 * 分类
 **/
@Repository
public class RecSupplierSortServiceRepository extends SupperFacade {

	/**
	 * The domain object travels as a single parameter named recSupplierSortDomain.
	 * saveSupplierSort uses the same key under a different code, so only the code string tells the
	 * two requests apart.
	 */
	public HtmlJsonReBean updateSupplierSort(RecSupplierSortDomain recSupplierSortDomain){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.updateSupplierSort");
		pmap.putParamToJson("recSupplierSortDomain", recSupplierSortDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Only the numeric id is sent. The record is addressed by suppliersortId here, unlike
	 * deleteSupplierSortByCode, which sends tenant code and sort code instead.
	 */
	public HtmlJsonReBean deleteSupplierSort(Integer suppliersortId){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.deleteSupplierSort");
		pmap.putParam("suppliersortId", suppliersortId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The caller's map is sent whole under the key map. The reply is typed with
	 * RecSupplierSortReDomain as its element class.
	 */
	public SupQueryResult<RecSupplierSortReDomain> querySupplierSortPage(Map<String, Object> map){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.querySupplierSortPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecSupplierSortReDomain.class);
	}

	/**
	 * Looks up by tenant code and sort code together. The cast throws ClassCastException if the
	 * reply is some other type, and lets a null reply through.
	 */
	public RecSupplierSortReDomain getSupplierSortByCode(String tenantCode, String suppliersortCode){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.getSupplierSortByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("suppliersortCode", suppliersortCode);
		return (RecSupplierSortReDomain)htmlIBaseService.senReObject(pmap, RecSupplierSortReDomain.class);
	}

	public HtmlJsonReBean deleteSupplierSortByCode(String tenantCode, String suppliersortCode){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.deleteSupplierSortByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("suppliersortCode", suppliersortCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * One request carries the full list, so the batch gets a single reply.
	 */
	public HtmlJsonReBean saveSupplierSortBatch(List<RecSupplierSortDomain> recSupplierSortDomainList){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.saveSupplierSortBatch");
		pmap.putParamToJson("recSupplierSortDomainList", recSupplierSortDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends both the new dataState and the oldDataState, plus the extra map through
	 * putParamToJson. The code-based variant below sends the same values but picks the row by
	 * tenantCode and suppliersortCode.
	 */
	public HtmlJsonReBean updateSupplierSortState(Integer suppliersortId, Integer dataState, Integer oldDataState, Map<String, Object> map){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.updateSupplierSortState");
		pmap.putParam("suppliersortId", suppliersortId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSupplierSortStateByCode(String tenantCode, String suppliersortCode, Integer dataState, Integer oldDataState, Map<String, Object> map){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.updateSupplierSortStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("suppliersortCode", suppliersortCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public RecSupplierSortReDomain getSupplierSort(Integer suppliersortId){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.getSupplierSort");
		pmap.putParam("suppliersortId", suppliersortId);
		return (RecSupplierSortReDomain)htmlIBaseService.senReObject(pmap, RecSupplierSortReDomain.class);
	}

	public HtmlJsonReBean saveSupplierSort(RecSupplierSortDomain recSupplierSortDomain){
		PostParamMap pmap = new PostParamMap("rec.supplierSort.saveSupplierSort");
		pmap.putParamToJson("recSupplierSortDomain", recSupplierSortDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

}
