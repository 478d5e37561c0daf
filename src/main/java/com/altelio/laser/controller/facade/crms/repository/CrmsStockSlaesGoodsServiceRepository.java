/*
 * Gives remote access to spot-stock sales goods: each method builds a PostParamMap named after one
 * route, adds its arguments and returns what the inherited htmlIBaseService hands back. Most
 * routes start with "crms.stockSales.", and the set mirrors the other crms facades with save,
 * batch save, update, get, delete and state change by stockId or by tenant and stock code. Two
 * further calls return untyped rows for a goods listing and a single string for arrival port and
 * number. Nothing is held between calls.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsStockSlaesGoodsDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsStockSlaesGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * crms现货销售
 */
@Repository
public class CrmsStockSlaesGoodsServiceRepository extends SupperFacade{
    //分页查询
    public SupQueryResult<CrmsStockSlaesGoodsReDomain> querycrmsStockSlaesGoodsPage(Map<String, Object> map) {
        // The filter map is added through putParamToJson under "map", and the page comes back as
        // typed CrmsStockSlaesGoodsReDomain entries.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.querycrmsStockSlaesGoodsPage");
        pmap.putParamToJson("map", map);
        return   htmlIBaseService.sendReSupObject(pmap, CrmsStockSlaesGoodsReDomain.class);
    }

    // 修改
    public HtmlJsonReBean  updatecrmsStockSlaesGoods(CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.updatecrmsStockSlaesGoods");
        pmap.putParamToJson("crmsStockSlaesGoodsDomain", crmsStockSlaesGoodsDomain);
        return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据编码获取对象
    public CrmsStockSlaesGoodsReDomain getcrmsStockSlaesGoodsByCode(String tenantCode,String stockCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.getcrmsStockSlaesGoodsByCode");
        // Lookups by code send tenantCode and stockCode as separate plain parameters.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("stockCode", stockCode);
        return   (CrmsStockSlaesGoodsReDomain) htmlIBaseService.senReObject(pmap,CrmsStockSlaesGoodsReDomain.class);
    }

    // 修改状态
    public HtmlJsonReBean  updatecrmsStockSlaesGoodsState(Integer stockId,Integer dataState,Integer oldDataState,Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.updatecrmsStockSlaesGoodsState");
        // stockId identifies the record; dataState and oldDataState give the new and previous
        // state, and map carries any extra fields for the change.
        pmap.putParam("stockId", stockId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 删除ById
    public HtmlJsonReBean  deletecrmsStockSlaesGoods(Integer stockId) {
        // Deletion by id sends only stockId; no state or tenant is passed.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.deletecrmsStockSlaesGoods");
        pmap.putParam("stockId", stockId);
        return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 添加
    public HtmlJsonReBean  savecrmsStockSlaesGoods(CrmsStockSlaesGoodsDomain crmsStockSlaesGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.savecrmsStockSlaesGoods");
        pmap.putParamToJson("crmsStockSlaesGoodsDomain", crmsStockSlaesGoodsDomain);
        return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据编码删除
    public HtmlJsonReBean  deletecrmsStockSlaesGoodsByCode(String tenantCode,String stockCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.deletecrmsStockSlaesGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("stockCode", stockCode);
        return   htmlIBaseService.sendMesReBean(pmap);
    }

    // crmsStockSlaesGoods默认查询
    public CrmsStockSlaesGoodsReDomain getcrmsStockSlaesGoods(Integer stockId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.getcrmsStockSlaesGoods");
        pmap.putParam("stockId", stockId);
        return   (CrmsStockSlaesGoodsReDomain) htmlIBaseService.senReObject(pmap,CrmsStockSlaesGoodsReDomain.class);
    }

    // 批量添加crmsStockSlaesGoods
    public HtmlJsonReBean  savecrmsStockSlaesGoodsBatch(List<CrmsStockSlaesGoodsDomain> crmsStockSlaesGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.savecrmsStockSlaesGoodsBatch");
        // The list is sent whole in one request under "crmsStockSlaesGoodsDomainList"; nothing
        // here checks its size, so an empty list is still sent.
        pmap.putParamToJson("crmsStockSlaesGoodsDomainList", crmsStockSlaesGoodsDomainList);
        return   htmlIBaseService.sendMesReBean(pmap);
    }

    // 根据编码修改状态
    public HtmlJsonReBean  updatecrmsStockSlaesGoodsStateByCode(String tenantCode,String stockCode,Integer dataState,Integer oldDataState,Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.updatecrmsStockSlaesGoodsStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("stockCode", stockCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return   htmlIBaseService.sendMesReBean(pmap);
    }

    //分页查询crms现货销售商品
    public SupQueryResult<Map<String, Object>> queryCrmsStockSaleGoodsListPage(Map<String, Object> map) {
        // The Java method is named query... but calls the route "getCrmsStockSaleGoodsListPage";
        // search by the route string when tracing it. Rows come back as raw maps, so column names
        // are whatever the reply contains.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("crms.stockSales.getCrmsStockSaleGoodsListPage");
        pmap.putParamToJson("map", map);
        SupQueryResult<Map<String, Object>> supQueryResult = htmlIBaseService.sendReSupObject(pmap, Map.class);
        return supQueryResult;
    }

    //根据请求参数返回到港港口及编号
    public String getPmpArrivalPortNumber(Map<String, Object> map) {
        // This is the only route in the class whose name starts with "unvpmp." rather than
        // "crms."; it is still sent through the same htmlIBaseService.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("unvpmp.PmpDeliver.getArrivalPortNumber");
        pmap.putParamToJson("map", map);
        // The reply is read as a String through senReObject and cast, then returned without
        // parsing.
        return (String)htmlIBaseService.senReObject(pmap, String.class);
    }
}
