/*
 * Wraps remote operations on auction enrollments and their attached files, with one method per
 * service route. Each method builds a PostParamMap named by a route string. It adds ids, tenant
 * codes and states with putParam, and adds domain objects, lists or filter maps with
 * putParamToJson. It then sends the map through the inherited htmlIBaseService. Writes and state
 * changes return the HtmlJsonReBean from sendMesReBean, single lookups cast the result of
 * senReObject to the requested class, and paged queries return the SupQueryResult from
 * sendReSupObject. The class declares no fields of its own, so it keeps no state between calls.
 */
package com.altelio.laser.controller.facade.ats.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionEnrollDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionEnrollReDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionEnrollfileDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctionEnrollfileReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AtsAuctionEnrollServiceRepository extends SupperFacade {

    /**
     * 审核方法
     *
     * @param auctionEnrollId
     * @param dataState       
     * @param oldDataState      
     * @param param
     * @return
     */
    public HtmlJsonReBean updateAuctionEnrollAuditQstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> param) {
        // This uses the same route and the same keys as updateatAuctionEnrollState and
        // updateAuctionEnrollAuditDstate, so all three build an identical request. When tracing
        // behaviour, follow the route string rather than the method name.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateatAuctionEnrollState");
        map.putParam("auctionEnrollId", auctionEnrollId);
        map.putParam("dataState", dataState);
        map.putParam("oldDataState", oldDataState);
        // All extra values travel as one entry under the key "map". A null param is handed to
        // putParamToJson as it is.
        map.putParamToJson("map", param);
        return htmlIBaseService.sendMesReBean(map);
    }
    public HtmlJsonReBean updateAuctionEnrollAuditQstateNew(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> param) {
        // Unlike the method above, this one targets the updateAuctionEnrollAuditQstate route, so
        // the same four arguments reach a different service operation.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateAuctionEnrollAuditQstate");
        map.putParam("auctionEnrollId", auctionEnrollId);
        map.putParam("dataState", dataState);
        map.putParam("oldDataState", oldDataState);
        map.putParamToJson("map", param);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     * 审核终态
     *
     * @param auctionEnrollId
     * @param dataState
     * @param oldDataState
     * @param param
     * @return
     */

    public HtmlJsonReBean updateAuctionEnrollAuditDstate(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> param) {
        // This is built exactly like updateAuctionEnrollAuditQstate. The caller's dataState value
        // is the only thing that makes this request a different transition.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateatAuctionEnrollState");
        map.putParam("auctionEnrollId", auctionEnrollId);
        map.putParam("dataState", dataState);
        map.putParam("oldDataState", oldDataState);
        map.putParamToJson("map", param);
        return htmlIBaseService.sendMesReBean(map);
    }


    /**
     *    请求：批量添加
     *    描述：批量添加
     *    @param atAuctionEnrollfileDomainList
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveatAuctionEnrollfileBatch(List<AtAuctionEnrollfileDomain> atAuctionEnrollfileDomainList ){
        // The whole list goes as a single putParamToJson entry, so one request carries every file
        // record. An empty or null list is still sent, because nothing here checks it.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.saveatAuctionEnrollfileBatch");
        map.putParamToJson("atAuctionEnrollfileDomainList", atAuctionEnrollfileDomainList);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     *    请求：修改
     *    描述：修改
     *    @param atAuctionEnrollfileDomain
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain ){
        // The complete file object is sent under a key that matches the parameter name. Renaming
        // the key changes what the request carries.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateatAuctionEnrollfile");
        map.putParamToJson("atAuctionEnrollfileDomain", atAuctionEnrollfileDomain);
        return htmlIBaseService.sendMesReBean(map);
    }
    /**
     *    请求：根据fileId获取对象
     *    描述：根据fileId获取对象
     *    @param auctionEnrollfileId
     *    @return AtAuctionEnrollfileReDomain
     */
    public AtAuctionEnrollfileReDomain getatAuctionEnrollfile(Integer auctionEnrollfileId ){
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.getatAuctionEnrollfile");
        map.putParam("auctionEnrollfileId", auctionEnrollfileId);
        // senReObject gets the target class and its result is cast. A null result casts to null,
        // and a result of any other type throws ClassCastException at this line.
        return (AtAuctionEnrollfileReDomain) htmlIBaseService.senReObject(map,AtAuctionEnrollfileReDomain.class);
    }
    /**
     *    请求：获取列表数据
     *    描述：根据条件参数获取列表数据
     *    @param map
     *    @return SupQueryResult<AtAuctionEnrollfileReDomain>
     */
    public SupQueryResult<AtAuctionEnrollfileReDomain> queryatAuctionEnrollfilePage(Map<String, Object> map ) {
        // This variable is named map1 because the parameter already uses map. The filter map is
        // sent under the key "map", and the element class given to sendReSupObject types the rows
        // of the paged result.
        PostParamMap map1 = new PostParamMap("ats.atAuctionEnroll.queryatAuctionEnrollfilePage");
        map1.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(map1,AtAuctionEnrollfileReDomain.class);
    }
    /**
     *    请求：根据auctionEnrollfileCode获取对象
     *    描述：根据auctionEnrollfileCode获取对象
     *    @param tenantCode
     *    @param auctionEnrollfileCode
     *    @return AtAuctionEnrollfileReDomain
     */
    public AtAuctionEnrollfileReDomain getatAuctionEnrollfileByCode(String tenantCode,String auctionEnrollfileCode){
        // A lookup by code needs both tenantCode and the file code, while getatAuctionEnrollfile
        // uses only the numeric id.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.getatAuctionEnrollfileByCode");
        map.putParam("tenantCode", tenantCode);
        map.putParam("auctionEnrollfileCode", auctionEnrollfileCode);
        return (AtAuctionEnrollfileReDomain)  htmlIBaseService.senReObject(map,AtAuctionEnrollfileReDomain.class);
    }
    /**
     *    请求：删除
     *    描述：根据fileId删除一条信息
     *    @param auctionEnrollfileId
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteatAuctionEnrollfile(Integer auctionEnrollfileId){
        // Neither the id nor the result is checked here, so a null id reaches putParam unchanged.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.deleteatAuctionEnrollfile");
        map.putParam("auctionEnrollfileId", auctionEnrollfileId);
        return htmlIBaseService.sendMesReBean(map);
    }
    /**
     *    请求：状态修改
     *    描述：根据auctionEnrollfileId修改状态，可带修改人信息
     *    @param auctionEnrollfileId
     *    @param dataState
     *    @param oldDataState
     *    @param param
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateatAuctionEnrollfileState(Integer auctionEnrollfileId, Integer dataState, Integer oldDataState, Map<String, Object> param ){
        // This sends the new dataState, the caller's oldDataState and the extra values under
        // "map". The id-based state methods in this class share this shape, and the ByCode
        // variants replace the id with tenantCode plus a code.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateatAuctionEnrollfileState");
        map.putParam("auctionEnrollfileId", auctionEnrollfileId);
        map.putParam("dataState", dataState);
        map.putParam("oldDataState", oldDataState);
        map.putParamToJson("map", param);
        return htmlIBaseService.sendMesReBean(map);
    }
    /**
     *    请求：删除
     *    描述：根据code删除一条信息
     *    @param tenantCode
     *    @param auctionEnrollfileCode
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteatAuctionEnrollfileByCode(String tenantCode,String auctionEnrollfileCode){
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.deleteatAuctionEnrollfileByCode");
        map.putParam("tenantCode", tenantCode);
        map.putParam("auctionEnrollfileCode", auctionEnrollfileCode);
        return htmlIBaseService.sendMesReBean(map);
    }
    /**
     *    请求：状态修改
     *    描述：根据code修改状态，可带修改人信息
     *    @param tenantCode
     *    @param auctionEnrollfileCode
     *    @param dataState
     *    @param oldDataState
     *    @param param
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateatAuctionEnrollfileStateByCode(String tenantCode, String auctionEnrollfileCode, Integer dataState, Integer oldDataState, Map<String, Object> param ){
        // Five values go out here: tenant and file code identify the record, followed by the two
        // states and the extra map.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateatAuctionEnrollfileStateByCode");
        map.putParam("tenantCode", tenantCode);
        map.putParam("auctionEnrollfileCode", auctionEnrollfileCode);
        map.putParam("dataState", dataState);
        map.putParam("oldDataState", oldDataState);
        map.putParamToJson("map", param);
        return htmlIBaseService.sendMesReBean(map);
    }
    /**
     *    请求：状态修改
     *    描述：根据code修改状态，可带修改人信息
     *    @param tenantCode
     *    @param auctionEnrollCode
     *    @param dataState
     *    @param oldDataState
     *    @param param
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateatAuctionEnrollStateByCode(String tenantCode, String auctionEnrollCode, Integer dataState, Integer oldDataState, Map<String, Object> param ){
        // This has the same shape as the file variant above, but it is keyed by auctionEnrollCode
        // and sent to the enrollment route.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateatAuctionEnrollStateByCode");
        map.putParam("tenantCode", tenantCode);
        map.putParam("auctionEnrollCode", auctionEnrollCode);
        map.putParam("dataState", dataState);
        map.putParam("oldDataState", oldDataState);
        map.putParamToJson("map", param);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     *    请求：保存对象
     *    描述：保存对象
     *    @param atAuctionEnrollDomain
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain ){
        // Save, batch save and update each send their argument through putParamToJson, under a key
        // spelled like the parameter name.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.saveatAuctionEnroll");
        map.putParamToJson("atAuctionEnrollDomain", atAuctionEnrollDomain);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     *    请求：批量添加
     *    描述：批量添加
     *    @param atAuctionEnrollDomainList
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveatAuctionEnrollBatch(List<AtAuctionEnrollDomain> atAuctionEnrollDomainList){
        // As with the file batch, the list is sent in one request without checking whether it is
        // null or empty.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.saveatAuctionEnrollBatch");
        map.putParamToJson("atAuctionEnrollDomainList", atAuctionEnrollDomainList);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     *    请求：修改
     *    描述：修改
     *    @param atAuctionEnrollDomain
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain ){
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateatAuctionEnroll");
        map.putParamToJson("atAuctionEnrollDomain", atAuctionEnrollDomain);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     *    请求：状态修改
     *    描述：根据auctionEnrollId修改状态，可带修改人信息
     *    @param auctionEnrollId
     *    @param dataState
     *    @param oldDataState
     *    @param param
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateatAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> param ){
        // The two audit methods at the top of the class also use this route with the same keys.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateatAuctionEnrollState");
        map.putParam("auctionEnrollId", auctionEnrollId);
        map.putParam("dataState", dataState);
        map.putParam("oldDataState", oldDataState);
        map.putParamToJson("map", param);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     *    请求：删除
     *    描述：根据auctionEnrollId删除一条信息
     *    @param auctionEnrollId
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteatAuctionEnroll(Integer auctionEnrollId){
        // This deletes by numeric id. deleteatAuctionEnrollByCode is the variant that identifies
        // the record by tenantCode and code instead.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.deleteatAuctionEnroll");
        map.putParam("auctionEnrollId", auctionEnrollId);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     *    请求：根据auctionEnrollCode获取对象
     *    描述：根据auctionEnrollCode获取对象
     *    @param tenantCode
     *    @param auctionEnrollCode
     *    @return AtAuctionEnrollReDomain
     */
    public AtAuctionEnrollReDomain getatAuctionEnrollByCode(String tenantCode,String auctionEnrollCode){
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.getatAuctionEnrollByCode");
        map.putParam("tenantCode", tenantCode);
        map.putParam("auctionEnrollCode", auctionEnrollCode);
        // The cast follows the same rules as the file lookups: null passes through, and a
        // different returned type throws ClassCastException.
        return (AtAuctionEnrollReDomain)  htmlIBaseService.senReObject(map,AtAuctionEnrollReDomain.class);
    }

    /**
     *    请求：获取列表数据
     *    描述：根据条件参数获取列表数据
     *    @param map
     *    @return SupQueryResult<AtAuctionEnrollReDomain>
     */
    public SupQueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPage(Map<String, Object> map ) {
        // This mirrors queryatAuctionEnrollfilePage, with the enrollment route and
        // AtAuctionEnrollReDomain as the element class of the page.
        PostParamMap map1 = new PostParamMap("ats.atAuctionEnroll.queryatAuctionEnrollPage");
        map1.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(map1,AtAuctionEnrollReDomain.class);
    }

    /**
     *    请求：保存对象
     *    描述：保存对象
     *    @param atAuctionEnrollfileDomain
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean saveatAuctionEnrollfile(AtAuctionEnrollfileDomain atAuctionEnrollfileDomain ){
        // This is the single-record counterpart of saveatAuctionEnrollfileBatch and is sent to a
        // separate route.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.saveatAuctionEnrollfile");
        map.putParamToJson("atAuctionEnrollfileDomain", atAuctionEnrollfileDomain);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     *    请求：根据auctionEnrollId获取对象
     *    描述：根据auctionEnrollId获取对象
     *    @param auctionEnrollId
     *    @return AtAuctionEnrollReDomain
     */
    public AtAuctionEnrollReDomain getatAuctionEnroll(Integer auctionEnrollId ){
        // The numeric id alone identifies the enrollment here. No tenant code is sent, unlike
        // getatAuctionEnrollByCode.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.getatAuctionEnroll");
        map.putParam("auctionEnrollId", auctionEnrollId);
        return (AtAuctionEnrollReDomain) htmlIBaseService.senReObject(map,AtAuctionEnrollReDomain.class);
    }

    /**
     *    请求：删除
     *    描述：根据auctionEnrollCode删除一条信息
     *    @param tenantCode
     *    @param auctionEnrollCode
     *    @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteatAuctionEnrollByCode(String tenantCode,String auctionEnrollCode){
        // Both tenantCode and auctionEnrollCode go into the request, and the reply comes back as
        // an HtmlJsonReBean without any check here.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.deleteatAuctionEnrollByCode");
        map.putParam("tenantCode", tenantCode);
        map.putParam("auctionEnrollCode", auctionEnrollCode);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     * 发送报名审核请求，auctionEnrollfileId 作为 auctionEnrollId 传递
     * @param auctionEnrollfileId
     * @param auctionAuremark
     * @param auctionDtId
     * @param phone
     * @param userName
     * @param userCode
     * @param tenantCode
     * @return
     */
    public HtmlJsonReBean sendUpdateAuctionEnrollAuditByTransLoad(String auctionEnrollfileId, String auctionAuremark, String auctionDtId, String phone,String userName,String userCode,String tenantCode) {
        // The route name differs from the method name. Every argument here, ids included, is a
        // String, unlike the Integer ids used elsewhere in the class.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.sendUpdateAuctionEnrollAudit");
        // Only the key changes; the value is sent unconverted, as the String the caller gave.
        map.putParam("auctionEnrollId", auctionEnrollfileId);
        map.putParam("auctionAuremark", auctionAuremark);
        map.putParam("auctionDtId", auctionDtId);
        map.putParam("phone", phone);
        map.putParam("userName", userName);
        map.putParam("userCode", userCode);
        map.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(map);
    }

    /**
     * 退回报名审核，可带备注
     * @param auctionDtId
     * @param phone
     * @param userName
     * @param userCode
     * @param tenantCode
     * @param memo
     * @return
     */
    public HtmlJsonReBean updateAuctionEnrollAuditByReturn(String auctionDtId, String phone,String userName,String userCode,String tenantCode,String memo) {
        // The route ends in AddMemo while the method name does not. Like the other values, memo is
        // added without any null or empty check.
        PostParamMap map = new PostParamMap("ats.atAuctionEnroll.updateAuctionEnrollAuditByReturnAddMemo");
        map.putParam("auctionDtId", auctionDtId);
        map.putParam("phone", phone);
        map.putParam("userName", userName);
        map.putParam("userCode", userCode);
        map.putParam("tenantCode", tenantCode);
        map.putParam("memo",memo);
        return htmlIBaseService.sendMesReBean(map);
    }
}
