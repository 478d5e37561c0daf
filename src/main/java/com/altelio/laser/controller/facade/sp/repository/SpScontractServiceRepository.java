/*
 * Gives the controller layer one method per remote operation on contracts, contract goods and
 * contract files. Every method follows the same three steps: build a PostParamMap named by an
 * operation code of the form sp.scontract.<method name>, add its arguments, and pass the map to
 * the inherited htmlIBaseService. Scalars such as ids, tenant codes and states go in through
 * putParam, while domain objects, lists and filter maps go in through putParamToJson. The send
 * method chosen fixes the result shape: a typed domain object for lookups, an HtmlJsonReBean for
 * writes, or a SupQueryResult for paged queries. The class declares no fields of its own, so its
 * methods share no state and need no call order.
 */
package com.altelio.laser.controller.facade.sp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sp.domain.SpScontractDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileReDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractGoodsDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractGoodsReDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring registers this class as a bean so it can be injected; htmlIBaseService is not declared
 * here and comes from SupperFacade.
 */
@Repository
public class SpScontractServiceRepository extends SupperFacade {
	//查询合同信息表单个信息
	// sp.scontract.getScontract
	public SpScontractReDomain getScontract(Integer scontractId){
		// The operation code repeats the method name after the sp.scontract prefix, the pattern
		// every method here follows, so a new method should keep the two in step.
		PostParamMap pmap =new PostParamMap("sp.scontract.getScontract");
		pmap.putParam("scontractId", scontractId);
		// senReObject is given the class to type its result as, so the caller gets a
		// SpScontractReDomain back rather than a generic bean.
		return htmlIBaseService.senReObject(pmap, SpScontractReDomain.class);
	}
	//保存合同信息表
	// sp.scontract.saveScontract
	public HtmlJsonReBean saveScontract(SpScontractDomain sPScontractDomain){
		PostParamMap pmap =new PostParamMap("sp.scontract.saveScontract");
		// The whole domain object goes under one key through putParamToJson instead of field by
		// field, and the key is sent exactly as written, capital P included.
		pmap.putParamToJson("sPScontractDomain", sPScontractDomain);
		// Writes return an HtmlJsonReBean and nothing here checks it, so the caller must read the
		// outcome from that bean.
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//批量保存合同信息表
	// sp.scontract.saveScontractBatch
	public HtmlJsonReBean saveScontractBatch(List sPScontractDomainList){
		PostParamMap pmap =new PostParamMap("sp.scontract.saveScontractBatch");
		// The raw list is sent as one JSON value, and its element type is not checked here, so
		// this method accepts a list of anything.
		pmap.putParamToJson("sPScontractDomainList", sPScontractDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//查询合同商品信息表单个信息
	// sp.scontract.getScontractGoodsByCode
	public SpScontractGoodsReDomain getScontractGoodsByCode(String tenantCode,String scontractGoodsCode){
		PostParamMap pmap =new PostParamMap("sp.scontract.getScontractGoodsByCode");
		// Lookups by code send the tenant code alongside the business code, as every ByCode method
		// in this class does; the id-based variants send the id without a tenant code.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("scontractGoodsCode", scontractGoodsCode);
		return htmlIBaseService.senReObject(pmap, SpScontractGoodsReDomain.class);
	}
	//删除合同文件表
	// sp.scontract.deleteScontractFile
	public HtmlJsonReBean deleteScontractFile(Integer scontractFileId){
		PostParamMap pmap =new PostParamMap("sp.scontract.deleteScontractFile");
		// No null check happens here, so a null id reaches putParam as it is.
		pmap.putParam("scontractFileId", scontractFileId);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//修改合同商品信息表
	// sp.scontract.updateScontractGoods
	public HtmlJsonReBean updateScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain){
		PostParamMap pmap =new PostParamMap("sp.scontract.updateScontractGoods");
		// Goods keys start with a lower-case sp, unlike the contract and file keys, so copy the
		// spelling exactly when adding goods calls.
		pmap.putParamToJson("spScontractGoodsDomain", spScontractGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//删除合同文件表
	// sp.scontract.deleteScontractFileByCode
	public HtmlJsonReBean deleteScontractFileByCode(String tenantCode,String scontractFileCode){
		PostParamMap pmap =new PostParamMap("sp.scontract.deleteScontractFileByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("scontractFileCode", scontractFileCode);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//修改合同信息表状态
	// sp.scontract.updateScontractState
	public HtmlJsonReBean updateScontractState(Integer scontractId,Integer dataState,Integer oldDataState,Map map){
		// For example, updateScontractState(5, 1, 0, m) builds operation
		// sp.scontract.updateScontractState with scontractId 5, dataState 1, oldDataState 0 and m
		// serialized under the key map.
		PostParamMap pmap =new PostParamMap("sp.scontract.updateScontractState");
		pmap.putParam("scontractId", scontractId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// Unlike the three integers, the extra map is serialized through putParamToJson, so nested
		// values in it travel as JSON.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//修改合同信息表
	// sp.scontract.updateScontract
	public HtmlJsonReBean updateScontract(SpScontractDomain sPScontractDomain){
		PostParamMap pmap =new PostParamMap("sp.scontract.updateScontract");
		// Save and update send the same key for the same domain type; only the operation code
		// tells them apart.
		pmap.putParamToJson("sPScontractDomain", sPScontractDomain);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//修改合同信息表状态
	// sp.scontract.updateScontractStateByCode
	public HtmlJsonReBean updateScontractStateByCode(String tenantCode,String scontractCode,Integer dataState,Integer oldDataState,Map map){
		// The ByCode form swaps the id for the tenant and contract codes but keeps the state pair
		// and the map in the same order as the id form.
		PostParamMap pmap =new PostParamMap("sp.scontract.updateScontractStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("scontractCode", scontractCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//删除合同信息表
	// sp.scontract.deleteScontract
	public HtmlJsonReBean deleteScontract(Integer scontractId){
		PostParamMap pmap =new PostParamMap("sp.scontract.deleteScontract");
		pmap.putParam("scontractId", scontractId);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//查询合同信息表分页列表
	// sp.scontract.queryScontractPage
	public SupQueryResult queryScontractPage(Map map){
		// The caller's filter map is the only parameter; nothing here adds defaults, so any page
		// settings must already be in the map.
		PostParamMap pmap =new PostParamMap("sp.scontract.queryScontractPage");
		pmap.putParamToJson("map", map);
		// sendReSupObject takes the domain class for this query's result, here
		// SpScontractReDomain, and returns it wrapped in a SupQueryResult.
		return htmlIBaseService.sendReSupObject(pmap, SpScontractReDomain.class);
	}
	//保存合同文件表
	// sp.scontract.saveScontractFile
	public HtmlJsonReBean saveScontractFile(SpScontractFileDomain sPScontractFileDomain){
		// Files use the same single-object pattern as contracts, with the key
		// sPScontractFileDomain.
		PostParamMap pmap =new PostParamMap("sp.scontract.saveScontractFile");
		pmap.putParamToJson("sPScontractFileDomain", sPScontractFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//修改合同文件状态
	// sp.scontract.updateScontractFileState
	public HtmlJsonReBean updateScontractFileState(Integer scontractFileId,Integer dataState,Integer oldDataState,Map map){
		PostParamMap pmap =new PostParamMap("sp.scontract.updateScontractFileState");
		// The file state change sends the same four values as the contract version, keyed by
		// scontractFileId instead of scontractId.
		pmap.putParam("scontractFileId", scontractFileId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//删除合同
	// sp.scontract.deleteScontractByCode
	public HtmlJsonReBean deleteScontractByCode(String tenantCode,String scontractCode){
		PostParamMap pmap =new PostParamMap("sp.scontract.deleteScontractByCode");
		// Deleting by code needs both the tenant code and the contract code; neither is checked
		// for null before sending.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("scontractCode", scontractCode);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//修改合同文件表
	// sp.scontract.updateScontractFile
	public HtmlJsonReBean updateScontractFile(SpScontractFileDomain sPScontractFileDomain){
		PostParamMap pmap =new PostParamMap("sp.scontract.updateScontractFile");
		// The update sends the same key as saveScontractFile, so the two differ only in their
		// operation code.
		pmap.putParamToJson("sPScontractFileDomain", sPScontractFileDomain);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//查询合同文件表分页列表
	// sp.scontract.queryScontractFilePage
	public SupQueryResult queryScontractFilePage(Map map){
		PostParamMap pmap =new PostParamMap("sp.scontract.queryScontractFilePage");
		pmap.putParamToJson("map", map);
		// The file page query types its result with SpScontractFileReDomain, so the SupQueryResult
		// holds file domains rather than contract domains.
		return htmlIBaseService.sendReSupObject(pmap, SpScontractFileReDomain.class);
	}
	//查询合同文件表单个信息
	// sp.scontract.getScontractFileByCode
	public SpScontractFileReDomain getScontractFileByCode(String tenantCode,String scontractFileCode){
		// The tenant code is added before the file code; both are plain parameters, not JSON.
		PostParamMap pmap =new PostParamMap("sp.scontract.getScontractFileByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("scontractFileCode", scontractFileCode);
		return htmlIBaseService.senReObject(pmap, SpScontractFileReDomain.class);
	}
	//查询合同文件表单个信息
	// sp.scontract.getScontractFile
	public SpScontractFileReDomain getScontractFile(Integer scontractFileId){
		PostParamMap pmap =new PostParamMap("sp.scontract.getScontractFile");
		pmap.putParam("scontractFileId", scontractFileId);
		// The id lookup and the code lookup for files both return SpScontractFileReDomain, so
		// callers can switch between them without changing types.
		return htmlIBaseService.senReObject(pmap, SpScontractFileReDomain.class);
	}
	//保存合同商品信息表
	// sp.scontract.saveScontractGoods
	public HtmlJsonReBean saveScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain){
		PostParamMap pmap =new PostParamMap("sp.scontract.saveScontractGoods");
		// Goods are saved one object at a time under spScontractGoodsDomain;
		// saveScontractGoodsBatch below sends a list instead.
		pmap.putParamToJson("spScontractGoodsDomain", spScontractGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//批量保存合同商品信息表
	// sp.scontract.saveScontractGoodsBatch
	public HtmlJsonReBean saveScontractGoodsBatch(List spScontractGoodsDomainList){
		// The list key gains a List suffix over the single-save key, matching the other two batch
		// methods.
		PostParamMap pmap =new PostParamMap("sp.scontract.saveScontractGoodsBatch");
		pmap.putParamToJson("spScontractGoodsDomainList", spScontractGoodsDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//修改合同商品信息表状态
	// sp.scontract.updateScontractGoodsState
	public HtmlJsonReBean updateScontractGoodsState(Integer scontractGoodsId,Integer dataState,Integer oldDataState,Map map){
		PostParamMap pmap =new PostParamMap("sp.scontract.updateScontractGoodsState");
		// Goods state changes follow the same id, new state, old state and map order as the
		// contract and file versions.
		pmap.putParam("scontractGoodsId", scontractGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//查询合同商品信息表单个信息
	// sp.scontract.getScontractGoods
	public SpScontractGoodsReDomain getScontractGoods(Integer scontractGoodsId){
		PostParamMap pmap =new PostParamMap("sp.scontract.getScontractGoods");
		// Goods lookups by id return SpScontractGoodsReDomain, the same type as
		// getScontractGoodsByCode.
		pmap.putParam("scontractGoodsId", scontractGoodsId);
		return htmlIBaseService.senReObject(pmap, SpScontractGoodsReDomain.class);
	}
	//查询合同信息表单个信息
	// sp.scontract.getScontractByCode
	public SpScontractReDomain getScontractByCode(String tenantCode,String scontractCode){
		PostParamMap pmap =new PostParamMap("sp.scontract.getScontractByCode");
		// The contract is fetched by tenant and contract code, the code-based counterpart of
		// getScontract.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("scontractCode", scontractCode);
		return htmlIBaseService.senReObject(pmap, SpScontractReDomain.class);
	}
	//批量保存合同文件表
	// sp.scontract.saveScontractFileBatch
	public HtmlJsonReBean saveScontractFileBatch(List sPScontractFileDomainList){
		PostParamMap pmap =new PostParamMap("sp.scontract.saveScontractFileBatch");
		// The file batch keeps the capital-P spelling of the single file key and adds List to it.
		pmap.putParamToJson("sPScontractFileDomainList", sPScontractFileDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//删除合同商品信息表
	// sp.scontract.deleteScontractGoods
	public HtmlJsonReBean deleteScontractGoods(Integer scontractGoodsId){
		PostParamMap pmap =new PostParamMap("sp.scontract.deleteScontractGoods");
		// This deletes one goods row by id; deleteScontractGoodsByCode below does the same by
		// tenant and goods code.
		pmap.putParam("scontractGoodsId", scontractGoodsId);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//查询合同商品信息表分页列表
	// sp.scontract.queryScontractGoodsPage
	public SupQueryResult queryScontractGoodsPage(Map map){
		PostParamMap pmap =new PostParamMap("sp.scontract.queryScontractGoodsPage");
		pmap.putParamToJson("map", map);
		// The goods page query types its result with SpScontractGoodsReDomain inside the
		// SupQueryResult.
		return htmlIBaseService.sendReSupObject(pmap, SpScontractGoodsReDomain.class);
	}
	//删除合同商品信息表
	// sp.scontract.deleteScontractGoodsByCode
	public HtmlJsonReBean deleteScontractGoodsByCode(String tenantCode,String scontractGoodsCode){
		PostParamMap pmap =new PostParamMap("sp.scontract.deleteScontractGoodsByCode");
		// The tenant code and goods code go in as plain parameters before sending.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("scontractGoodsCode", scontractGoodsCode);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//修改合同文件状态
	// sp.scontract.updateScontractFileStateByCode
	public HtmlJsonReBean updateScontractFileStateByCode(String tenantCode,String scontractFileCode,Integer dataState,Integer oldDataState,Map map){
		PostParamMap pmap =new PostParamMap("sp.scontract.updateScontractFileStateByCode");
		// The code form of the file state change sends five entries: tenant code, file code, the
		// two states and the JSON map.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("scontractFileCode", scontractFileCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
		}
	//修改合同商品信息表状态
	// sp.scontract.updateScontractGoodsStateByCode
	public HtmlJsonReBean updateScontractGoodsStateByCode(String tenantCode,String scontractGoodsCode,Integer dataState,Integer oldDataState,Map map){
		PostParamMap pmap =new PostParamMap("sp.scontract.updateScontractGoodsStateByCode");
		// The goods version mirrors the file version, with scontractGoodsCode in place of
		// scontractFileCode.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("scontractGoodsCode", scontractGoodsCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
		}
}
