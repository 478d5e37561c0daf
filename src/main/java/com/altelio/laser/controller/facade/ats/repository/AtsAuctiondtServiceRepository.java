/*
 * Forwards operations on records of the ats.atAuctiondt routes to remote services, plus one
 * ats.atAuctionEnroll call, a user lookup and update on um routes, and outer-account calls on vd
 * routes. None of the methods applies local logic. Each method builds a PostParamMap named after
 * its target route and adds its arguments under fixed key strings. It then hands the map to the
 * inherited htmlIBaseService, which returns a HtmlJsonReBean message, one object converted to the
 * requested class, or a SupQueryResult page. The class holds no state of its own, so calls are
 * independent single requests with no required order.
 */
package com.altelio.laser.controller.facade.ats.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ats.domain.AtAuctiondtDomain;
import com.altelio.laser.controller.facade.ats.domain.AtAuctiondtReDomain;
import com.altelio.laser.controller.facade.dis.domain.UmUserinfo;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoDomainBean;
import com.altelio.laser.controller.facade.at.domain.VdFaccountOuterDtDomain;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterDtReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Spring registers this class as a repository bean; htmlIBaseService is not declared here, so
 * every method uses the one it inherits from SupperFacade.
 */
@Repository
public class AtsAuctiondtServiceRepository extends SupperFacade {

    /**
     * 商票计息!拍卖状态变更
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateAuctiondtCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // All four values, including the integer id and states, go through putParamToJson, whereas
        // updateAuctiondtState puts the same kinds of values with putParam; the key strings and
        // the way each value is put form what this route receives, so keep both unchanged when
        // renaming Java parameters.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.updateAuctiondtCommissState");
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        // The HtmlJsonReBean from sendMesReBean is passed back unchanged, with no check of its
        // content here.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same request shape as updateAuctiondtCommissState, but on the ForEPay route and with
     * ePaysToken as an extra key, also JSON-encoded.
     */
    public HtmlJsonReBean updateAuctiondtCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.updateAuctiondtCommissStateForEPay");
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("ePaysToken", ePaysToken);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商票-返还保证金
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateAuctiondtReturnCommissState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Differs from updateAuctiondtCommissState only in the route name; keys and encoding are
        // the same.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.updateAuctiondtReturnCommissState");
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 电票-返还保证金
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param ePaysToken
     * @param map
     * @return
     */
    public HtmlJsonReBean updateAuctiondtReturnCommissStateForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken, Map<String, Object> map) {
        // Relates to updateAuctiondtReturnCommissState as the ForEPay commission method relates to
        // its plain form: the same keys plus ePaysToken.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.updateAuctiondtReturnCommissStateForEPay");
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("ePaysToken", ePaysToken);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存委托单
     *
     * @param atAuctiondtDomain
     * @return
     */
    public HtmlJsonReBean saveAuctiondt(AtAuctiondtDomain atAuctiondtDomain) {
        // The whole domain object travels as one JSON value under a single key rather than field
        // by field.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.saveAuctiondt");
        pmap.putParamToJson("atAuctiondtDomain", atAuctiondtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取委托单
     *
     * @param auctionDtId
     * @return
     */
    public AtAuctiondtReDomain getAuctiondt(Integer auctionDtId) {
        // The id is added with putParam, and senReObject converts the reply into an
        // AtAuctiondtReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.getAuctiondt");
        pmap.putParam("auctionDtId", auctionDtId);
        return htmlIBaseService.senReObject(pmap, AtAuctiondtReDomain.class);
    }

    /**
     * 更新委托单状态
     *
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateAuctiondtState(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Here the id and both states use putParam and only map uses putParamToJson, so this route
        // gets these names encoded differently from the commission-state routes.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.updateAuctiondtState");
        pmap.putParam("auctionDtId", auctionDtId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询委托单分页
     *
     * @param map
     * @return
     */
    public SupQueryResult<AtAuctiondtReDomain> queryAuctiondtPage(Map<String, Object> map) {
        // The map is the only input, so whatever filter and page settings the route applies must
        // come from its entries; sendReSupObject types each returned row as AtAuctiondtReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.queryAuctiondtPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctiondtReDomain.class);
    }




    /**
     * 计算委托单个数
     *
     * @param map
     * @return
     */
    public int countAuctiondtNum(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.countAuctiondtNum");
        pmap.putParamToJson("map", map);
        // With int.class the result is unboxed to a primitive on return, so a null reply would
        // throw NullPointerException in this method rather than reach the caller.
        return htmlIBaseService.senReObject(pmap, int.class);
    }

    /**
     * 批量保存委托单
     *
     * @param atAuctiondtDomainList
     * @return
     */
    public HtmlJsonReBean saveAuctiondtBatch(List<AtAuctiondtDomain> atAuctiondtDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.saveAuctiondtBatch");
        // The list is sent as one JSON value, so the whole batch goes out in a single request.
        pmap.putParamToJson("atAuctiondtDomainList", atAuctiondtDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除委托单
     *
     * @param auctionDtId
     * @return
     */
    public HtmlJsonReBean deleteAuctiondt(Integer auctionDtId) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.deleteAuctiondt");
        // Deletes by numeric id; deleteAuctiondtByCode is the tenantCode-plus-code form on its own
        // route.
        pmap.putParam("auctionDtId", auctionDtId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 更新委托单
     *
     * @param atAuctiondtDomain
     * @return
     */
    public HtmlJsonReBean updateAuctiondt(AtAuctiondtDomain atAuctiondtDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.updateAuctiondt");
        // Same key and encoding as saveAuctiondt; only the route differs.
        pmap.putParamToJson("atAuctiondtDomain", atAuctiondtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取委托单
     *
     * @param tenantCode
     * @param auctionDtCode
     * @return
     */
    public AtAuctiondtReDomain getAuctiondtByCode(String tenantCode, String auctionDtCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.getAuctiondtByCode");
        // A record is identified here by the pair tenantCode and auctionDtCode, both sent as plain
        // params.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionDtCode", auctionDtCode);
        return htmlIBaseService.senReObject(pmap, AtAuctiondtReDomain.class);
    }

    /**
     * 根据编码删除委托单
     *
     * @param tenantCode
     * @param auctionDtCode
     * @return
     */
    public HtmlJsonReBean deleteAuctiondtByCode(String tenantCode, String auctionDtCode) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.deleteAuctiondtByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionDtCode", auctionDtCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码更新委托单状态
     *
     * @param tenantCode
     * @param auctionDtCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateAuctiondtStateByCode(String tenantCode, String auctionDtCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.updateAuctiondtStateByCode");
        // Code-based form of updateAuctiondtState with the same putParam and putParamToJson split,
        // where tenantCode and auctionDtCode take the place of the id.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionDtCode", auctionDtCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }



    /**
     * 竞拍报名-提前确认收回
     *
     * @param atAuctiondtDomain
     * @return
     */
    public HtmlJsonReBean updateAuctionEnrollAuditByWithDraw(AtAuctiondtReDomain atAuctiondtDomain) {
        // This targets the atAuctionEnroll route rather than atAuctiondt, and sends its
        // AtAuctiondtReDomain argument under the key atAuctiondt, not under the parameter's name.
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctionEnroll.updateAuctionEnrollAuditByWithDraw");
        pmap.putParamToJson("atAuctiondt", atAuctiondtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 商票-收回保证金
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param map
     * @return
     */
    public HtmlJsonReBean updateAuctiondtConfiscateDeposit(Integer auctionDtId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.updateAuctiondtConfiscateDeposit");
        // Same keys and putParamToJson encoding as updateAuctiondtCommissState; only the route
        // differs.
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 电票-收回保证金
     * @param auctionDtId
     * @param dataState
     * @param oldDataState
     * @param ePaysToken
     * @param map
     * @return
     */
    public HtmlJsonReBean updateAuctiondtConfiscateDepositForEPay(Integer auctionDtId, Integer dataState, Integer oldDataState, String ePaysToken, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap("ats.atAuctiondt.updateAuctiondtConfiscateDepositForEPay");
        // ePaysToken variant of updateAuctiondtConfiscateDeposit, with the same key set as the
        // other ForEPay methods.
        pmap.putParamToJson("auctionDtId", auctionDtId);
        pmap.putParamToJson("dataState", dataState);
        pmap.putParamToJson("oldDataState", oldDataState);
        pmap.putParamToJson("ePaysToken", ePaysToken);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取用户信息
     * @param userinfoCode
     * @param tenantCode
     * @return
     */
    public UmUserinfo getUserInfo(String userinfoCode, String tenantCode) {
        // Calls a um route and converts the reply to UmUserinfo; the arguments come in the order
        // userinfoCode then tenantCode, the reverse of the ByCode methods above.
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.getUserinfoByUserCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfo.class);
    }

    /**
     * 设置user自定义ocode
     * @param umUserinfoDomainBean
     * @return
     */
    public HtmlJsonReBean saveUserOCode(UmUserinfoDomainBean umUserinfoDomainBean){
        PostParamMap<String, Object> pmap = new PostParamMap("um.user.updateUserinfoByUserinfoCode");
        // The bean is turned into a JSON string here with JsonUtil's normal binder and then added
        // with putParam, instead of through putParamToJson as the ats methods do.
        pmap.putParam("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 新增自定义表数据
     * @param vdFaccountOuterDtDomain
     * @return
     */
    public HtmlJsonReBean saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain){
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.saveFaccountOuterDt");
        // Serialized the same way as in saveUserOCode, then sent to a vd route.
        pmap.putParam("vdFaccountOuterDtDomain", JsonUtil.buildNormalBinder().toJson(vdFaccountOuterDtDomain));
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据查询条件分页获取自定义表数据
     * @param map
     * @return
     */
    public SupQueryResult<VdFaccountOuterDtReDomain> getFaccountOuterDt(Map<String, Object> map) {
        // Despite the get prefix this returns a page, with each row typed as
        // VdFaccountOuterDtReDomain by sendReSupObject.
        PostParamMap<String, Object> pmap = new PostParamMap("vd.faccountOuter.queryFaccountOuterDtPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDtReDomain.class);
    }
}
