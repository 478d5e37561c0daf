/*
 * Sends supplier (招聘方客户) operations as remote requests. Each public method builds a PostParamMap
 * named by a dotted code under rec.supplier and adds its arguments to it. It then passes the map
 * to the htmlIBaseService field inherited from SupperFacade and returns that service's reply
 * unchanged. Scalar ids, codes and state values are added with putParam, while domain objects,
 * lists and free-form maps go through putParamToJson. No state is kept between calls, and no
 * method depends on another having run first.
 */
package com.altelio.laser.controller.facade.rec.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierDomain;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 招聘方客户表外部接口 服务
 * @ClassName: RecSupplierServiceRepository
 * 招聘方客户表外部接口 服务
 **/
@Repository
public class RecSupplierServiceRepository extends SupperFacade {
	/**
	 * Sends the whole domain object as one parameter under the key recSupplierDomain. The key and
	 * the code string together make up the request, so changing either changes what is sent.
	 */
	public HtmlJsonReBean saveSupplier(RecSupplierDomain recSupplierDomain){
		PostParamMap pmap = new PostParamMap("rec.supplier.saveSupplier");
		pmap.putParamToJson("recSupplierDomain", recSupplierDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The reply is cast to RecSupplierReDomain. If senReObject returns some other type the cast
	 * throws ClassCastException, while a null reply passes through the cast as null.
	 */
	public RecSupplierReDomain getSupplier(Integer supplierId){
		PostParamMap pmap = new PostParamMap("rec.supplier.getSupplier");
		pmap.putParam("supplierId", supplierId);
		return (RecSupplierReDomain)htmlIBaseService.senReObject(pmap, RecSupplierReDomain.class);
	}

	public HtmlJsonReBean updateSupplier(RecSupplierDomain recSupplierDomain){
		PostParamMap pmap = new PostParamMap("rec.supplier.updateSupplier");
		pmap.putParamToJson("recSupplierDomain", recSupplierDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteSupplier(Integer supplierId){
		PostParamMap pmap = new PostParamMap("rec.supplier.deleteSupplier");
		pmap.putParam("supplierId", supplierId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The map holds whatever query keys the caller sets and is sent whole under the key map. The
	 * result comes back typed through sendReSupObject, with RecSupplierReDomain as the element
	 * class.
	 */
	public SupQueryResult<RecSupplierReDomain> querySupplierPage(Map<String, Object> map){
		PostParamMap pmap = new PostParamMap("rec.supplier.querySupplierPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RecSupplierReDomain.class);
	}

	/**
	 * Picks the row by tenant code plus supplier code instead of by id. The new state and the
	 * prior state are both sent, so the caller must supply each. The extra map goes through
	 * putParamToJson as a separate parameter.
	 */
	public HtmlJsonReBean updateSupplierStateByCode(String tenantCode, String supplierCode, Integer dataState, Integer oldDataState, Map<String, Object> map){
		PostParamMap pmap = new PostParamMap("rec.supplier.updateSupplierStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("supplierCode", supplierCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public RecSupplierReDomain getSupplierByCode(String tenantCode, String supplierCode){
		PostParamMap pmap = new PostParamMap("rec.supplier.getSupplierByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("supplierCode", supplierCode);
		return (RecSupplierReDomain)htmlIBaseService.senReObject(pmap, RecSupplierReDomain.class);
	}

	/**
	 * The whole list is sent in one request under recSupplierDomainList, so the batch gets a
	 * single reply rather than one per item.
	 */
	public HtmlJsonReBean saveSupplierBatch(List<RecSupplierDomain> recSupplierDomainList){
		PostParamMap pmap = new PostParamMap("rec.supplier.saveSupplierBatch");
		pmap.putParamToJson("recSupplierDomainList", recSupplierDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSupplierState(Integer supplierId, Integer dataState, Integer oldDataState, Map<String, Object> map){
		PostParamMap pmap = new PostParamMap("rec.supplier.updateSupplierState");
		pmap.putParam("supplierId", supplierId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteSupplierByCode(String tenantCode, String supplierCode){
		PostParamMap pmap = new PostParamMap("rec.supplier.deleteSupplierByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("supplierCode", supplierCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Works like updateSupplierState but for the supplierBlack value: the new and old values
	 * travel together with the extra map.
	 */
	public HtmlJsonReBean updateSupplierBlackState(Integer supplierId, Integer supplierBlack, Integer oldSupplierBlack, Map<String, Object> map){
		PostParamMap pmap = new PostParamMap("rec.supplier.updateSupplierBlackState");
		pmap.putParam("supplierId", supplierId);
		pmap.putParam("supplierBlack", supplierBlack);
		pmap.putParam("oldSupplierBlack", oldSupplierBlack);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Unlike the state updates, only the new label code is sent, with no prior value alongside it.
	 */
	public HtmlJsonReBean updateSupplierLable(Integer supplierId, String supplierlableCode, Map<String, Object> map){
		PostParamMap pmap = new PostParamMap("rec.supplier.updateSupplierLable");
		pmap.putParam("supplierId", supplierId);
		pmap.putParam("supplierlableCode", supplierlableCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSupplierSortState(Integer supplierId, String suppliersortCode, Map<String, Object> map){
		PostParamMap pmap = new PostParamMap("rec.supplier.updateSupplierSortState");
		pmap.putParam("supplierId", supplierId);
		pmap.putParam("suppliersortCode", suppliersortCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

}
