/*
 * Forwards order-total operations to a back-end service and returns its reply. Each method builds
 * a PostParamMap named by a job string, adds its arguments and hands the map to the inherited
 * htmlIBaseService. Plain values such as codes, ids and states go in with putParam; domain
 * objects, lists, maps and the dates go in with putParamToJson. The reply comes back in one of
 * three shapes: an HtmlJsonReBean from sendMesReBean for writes, one DaOrderTotalReDomain from
 * senReObject, or a SupQueryResult page from sendReSupObject. The methods share no state and can
 * be called in any order.
 */
package com.altelio.laser.controller.facade.da.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.da.domain.DaOrderTotal;
import com.altelio.laser.controller.facade.da.domain.DaOrderTotalDomain;
import com.altelio.laser.controller.facade.da.domain.DaOrderTotalReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.da.domain.OcRefundDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DaOrderTotalServiceRepository extends SupperFacade
{
  /**
   * The three strings are sent as plain parameters. The receiving job sees each key exactly as it
   * is written here, so editing a key string changes what that job gets.
   */
  public HtmlJsonReBean updateOrderTotalOpCodeByCode(String tenantCode,String orderTotalCode,String insuranceOpcode3)
  {
    String job = "da.daordertotal.updateOrderTotalOpCodeByCode";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("tenantCode", tenantCode);
    pmap.putParam(" orderTotalCode", orderTotalCode);
    pmap.putParam(" insuranceOpcode3", insuranceOpcode3);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }
  /**
   * The whole list becomes one JSON parameter. Nothing here checks for a null or empty list, so
   * either one is passed on as it is.
   */
  public HtmlJsonReBean saveOrderTotalReBatch(List<DaOrderTotal> daOrderTotalList){
    String job = "da.daordertotal.saveOrderTotalReBatch";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("daOrderTotalList", daOrderTotalList);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }
  /**
   * Sends the whole refund domain as one JSON parameter; no order-total fields are set here.
   */
  public HtmlJsonReBean saveOrderTotalWithRefund(OcRefundDomain ocRefundDomain)
  {
    String job = "da.daordertotal.saveOrderTotalWithRefund";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * The caller's map is the entire payload, under the key "map". Several methods in this class use
   * that same key, so the job string alone tells the receiver how to read it.
   */
  public HtmlJsonReBean updateOrderTotalDataOcstate(Map<String,Object> map)
  {
    String job = "da.daordertotal.updateOrderTotalDataOcstate";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("map", map);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Same shape as updateOrderTotalDataOcstate: only the job string differs.
   */
  public HtmlJsonReBean updateOrderTotalDataBynbbillcode(Map<String,Object> map)
  {
    String job = "da.daordertotal.updateOrderTotalDataBynbbillcode";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("map", map);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Tenant, code and the new and old data states go as plain parameters, and the map carries any
   * further fields as JSON. For example, (t1, c1, 2, 1, map) sends dataState 2 next to
   * oldDataState 1.
   */
  public HtmlJsonReBean updateOrderTotalStateByCode(String tenantCode,String orderTotalCode,Integer dataState,Integer oldDataState,Map<String, Object> map)
  {
    String job = "da.daordertotal.updateOrderTotalStateByCode";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("tenantCode", tenantCode);
    pmap.putParam("orderTotalCode", orderTotalCode);
    pmap.putParam("dataState", dataState);
    pmap.putParam("oldDataState", oldDataState);
    pmap.putParamToJson("map", map);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Despite its name, the argument is a Map. It is serialized whole under the key
   * "ocContractDomainList".
   */
  public HtmlJsonReBean saveOrderTotalWithReport(Map<String, Object> ocContractDomainList) {
    String job = "da.daordertotal.saveOrderTotalWithReport";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("ocContractDomainList", ocContractDomainList);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * The Date goes through putParamToJson, so it is sent in serialized form, while the opcode and
   * the two state integers are put as plain values.
   */
  public HtmlJsonReBean updateOcStateByOpCode(String tenantCode,Date orderTotalDate1,String insuranceOpcode,Integer dataOcstate,Integer oldDataOcstate)
  {
    String job = "da.daordertotal.updateCoOcStateByOpCode";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("tenantCode", tenantCode);
    pmap.putParamToJson(" orderTotalDate1", orderTotalDate1);
    pmap.putParam(" insuranceOpcode", insuranceOpcode);
    pmap.putParam(" dataOcstate", dataOcstate);
    pmap.putParam(" oldDataOcstate", oldDataOcstate);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Same parameters and encoding as updateOcStateByOpCode, sent under a different job string.
   */
  public HtmlJsonReBean updateReOcStateByOpCode(String tenantCode,Date orderTotalDate1,String insuranceOpcode,Integer dataOcstate,Integer oldDataOcstate)
  {
    String job = "da.daordertotal.updateReOcStateByOpCode";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("tenantCode", tenantCode);
    pmap.putParamToJson(" orderTotalDate1", orderTotalDate1);
    pmap.putParam(" insuranceOpcode", insuranceOpcode);
    pmap.putParam(" dataOcstate", dataOcstate);
    pmap.putParam(" oldDataOcstate", oldDataOcstate);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Sends the contract domain as a single JSON parameter.
   */
  public HtmlJsonReBean saveOrderTotalWithContract(OcContractDomain ocContractDomain)
  {
    String job = "da.daordertotal.saveOrderTotalWithContract";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("ocContractDomain", ocContractDomain);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Map-only update, using the same "map" key convention as the other map-based methods.
   */
  public HtmlJsonReBean updateOrderTotalCyy(Map<String,Object> map)
  {
    String job = "da.daordertotal.updateOrderTotalCyy";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("map", map);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }
  /**
   * The check-state fields travel inside the caller's map, since no other parameter is added.
   */
  public HtmlJsonReBean updateCheckState(Map<String,Object> map)
  {
    String job = "da.daordertotal.updateCheckState";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("map", map);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * The element class is passed to sendReSupObject so the reply can be built as
   * DaOrderTotalReDomain rows. The cast to the generic SupQueryResult is unchecked, so a different
   * reply type fails only where an element is used.
   */
  public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalPage(Map<String, Object> map){
    String job = "da.daordertotal.queryOrderTotalPage";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("map", map);
    return (SupQueryResult<DaOrderTotalReDomain>)this.htmlIBaseService.sendReSupObject(pmap, DaOrderTotalReDomain.class);
  }

  /**
   * Returns one record by tenant and code. The class argument tells senReObject what type to
   * build, and the cast must match it.
   */
  public DaOrderTotalReDomain getOrderTotalByCode(String tenantCode,String orderTotalCode){
    String job = "da.daordertotal.getOrderTotalByCode";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("tenantCode", tenantCode);
    pmap.putParam("orderTotalCode", orderTotalCode);
    return (DaOrderTotalReDomain)this.htmlIBaseService.senReObject(pmap,DaOrderTotalReDomain.class);
  }

  /**
   * Same request and reply shape as queryOrderTotalPage, with only the job string changed.
   */
  public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalReDomainPage(Map<String, Object> map){
    String job = "da.daordertotal.queryOrderTotalReDomainPage";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("map", map);
    return (SupQueryResult<DaOrderTotalReDomain>)this.htmlIBaseService.sendReSupObject(pmap, DaOrderTotalReDomain.class);
  }

  /**
   * The id-based counterpart of updateOrderTotalStateByCode: orderTotalId replaces the tenant and
   * code pair.
   */
  public HtmlJsonReBean updateOrderTotalState(Integer orderTotalId,Integer dataState,Integer oldDataState,Map<String, Object> map){
    String job = "da.daordertotal.updateOrderTotalState";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("orderTotalId", orderTotalId);
    pmap.putParam("dataState", dataState);
    pmap.putParam("oldDataState", oldDataState);
    pmap.putParamToJson("map", map);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Unlike saveOrderTotalReBatch, which takes DaOrderTotal, this takes DaOrderTotalDomain elements
   * under its own key.
   */
  public HtmlJsonReBean saveOrderTotalBatch(List<DaOrderTotalDomain> daOrderTotalDomainList){
    String job = "da.daordertotal.saveOrderTotalBatch";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("daOrderTotalDomainList", daOrderTotalDomainList);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Only the tenant and code are sent. No record is fetched first.
   */
  public HtmlJsonReBean deleteOrderTotalByCode(String tenantCode,String orderTotalCode){
    String job = "da.daordertotal.deleteOrderTotalByCode";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("tenantCode", tenantCode);
    pmap.putParam("orderTotalCode", orderTotalCode);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Same inputs and reply type as getOrderTotalByCode, sent to a different job.
   */
  public DaOrderTotalReDomain getOrderTotalReDomainByCode(String tenantCode,String orderTotalCode){
    String job = "da.daordertotal.getOrderTotalReDomainByCode";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("tenantCode", tenantCode);
    pmap.putParam("orderTotalCode", orderTotalCode);
    return (DaOrderTotalReDomain)this.htmlIBaseService.senReObject(pmap,DaOrderTotalReDomain.class);
  }

  /**
   * Sends the domain as JSON, and the result comes back as an HtmlJsonReBean rather than a domain
   * object.
   */
  public HtmlJsonReBean saveOrderTotal(DaOrderTotalDomain daOrderTotalDomain){
    String job = "da.daordertotal.saveOrderTotal";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("daOrderTotalDomain", daOrderTotalDomain);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * Deletes by numeric id. getOrderTotal and updateOrderTotalState identify records the same way.
   */
  public HtmlJsonReBean deleteOrderTotal(Integer orderTotalId){
    String job = "da.daordertotal.deleteOrderTotal";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("orderTotalId", orderTotalId);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }

  /**
   * The aggregate comes back in a DaOrderTotalReDomain, with the filter criteria taken from the
   * caller's map.
   */
  public DaOrderTotalReDomain getAmountSum(Map<String, Object> map){
    String job = "da.daordertotal.getAmountSum";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("map", map);
    return (DaOrderTotalReDomain)this.htmlIBaseService.senReObject(pmap,DaOrderTotalReDomain.class);
  }
  /**
   * Same request and reply shape as getAmountSum, under its own job string.
   */
  public DaOrderTotalReDomain getOrderSum(Map<String, Object> map){
    String job = "da.daordertotal.getOrderSum";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("map", map);
    return (DaOrderTotalReDomain)this.htmlIBaseService.senReObject(pmap,DaOrderTotalReDomain.class);
  }
  /**
   * Fetches one record by id through senReObject.
   */
  public DaOrderTotalReDomain getOrderTotal(Integer orderTotalId){
    String job = "da.daordertotal.getOrderTotal";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParam("orderTotalId", orderTotalId);
    return (DaOrderTotalReDomain)this.htmlIBaseService.senReObject(pmap,DaOrderTotalReDomain.class);
  }

  /**
   * Sends the full domain as JSON under the same key that saveOrderTotal uses. The job string is
   * what tells an update from a save.
   */
  public HtmlJsonReBean updateOrderTotal(DaOrderTotalDomain daOrderTotalDomain)
  {
    String job = "da.daordertotal.updateOrderTotal";
    PostParamMap<String, Object> pmap = new PostParamMap(job);
    pmap.putParamToJson("daOrderTotalDomain", daOrderTotalDomain);
    return (HtmlJsonReBean)this.htmlIBaseService.sendMesReBean(pmap);
  }
}
