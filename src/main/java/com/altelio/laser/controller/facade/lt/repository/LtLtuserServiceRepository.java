/*
 * Serves two records under "lt.ltuser." routes. Ltuser goods records have save, get, update,
 * delete, page and state calls, and ltuser records have the same calls except save. Each method
 * fills a PostParamMap and hands it to the inherited htmlIBaseService. Two check calls take an
 * LtLtinfoReDomain, as returned by LtLtinfoServiceRepository, plus a user code, and turn the
 * Boolean reply into a primitive. A caller therefore loads the ltinfo record first and then runs
 * the checks. The class keeps no state between calls.
 */
package com.altelio.laser.controller.facade.lt.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.lt.domain.LtLtinfoReDomain;
import com.altelio.laser.controller.facade.lt.domain.LtLtuserDomain;
import com.altelio.laser.controller.facade.lt.domain.LtLtuserGoodsDomain;
import com.altelio.laser.controller.facade.lt.domain.LtLtuserGoodsReDomain;
import com.altelio.laser.controller.facade.lt.domain.LtLtuserReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 用户抽奖服务接口
 */
@Repository
public class LtLtuserServiceRepository extends SupperFacade {

    /**
     * 保存用户抽奖奖品
     */
    public HtmlJsonReBean saveLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.saveLtuserGoods");
        // Goods records are saved by sending the whole LtLtuserGoodsDomain through putParamToJson
        // under "ltLtuserGoodsDomain", and updateLtuserGoods reuses that key.
        pmap.putParamToJson("ltLtuserGoodsDomain", ltLtuserGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取用户抽奖奖品
     */
    public LtLtuserGoodsReDomain getLtuserGoods(Integer ltuserGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.getLtuserGoods");
        pmap.putParam("ltuserGoodsId", ltuserGoodsId);
        // The result of senReObject is returned directly, so a null reply reaches the caller
        // unchanged.
        return htmlIBaseService.senReObject(pmap, LtLtuserGoodsReDomain.class);
    }

    /**
     * 修改用户抽奖奖品
     */
    public HtmlJsonReBean updateLtuserGoods(LtLtuserGoodsDomain ltLtuserGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.updateLtuserGoods");
        pmap.putParamToJson("ltLtuserGoodsDomain", ltLtuserGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除用户抽奖奖品
     */
    public HtmlJsonReBean deleteLtuserGoods(Integer ltuserGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.deleteLtuserGoods");
        pmap.putParam("ltuserGoodsId", ltuserGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询用户抽奖奖品
     */
    public SupQueryResult<LtLtuserGoodsReDomain> queryLtuserGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.queryLtuserGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, LtLtuserGoodsReDomain.class);
    }

    /**
     * 修改用户抽奖奖品状态
     */
    public HtmlJsonReBean updateLtuserGoodsState(Integer ltuserGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.updateLtuserGoodsState");
        pmap.putParam("ltuserGoodsId", ltuserGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // As in the other state calls of this class, the map is added last and goes through
        // putParamToJson with no null check.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 校验用户是否可参加抽奖（限定用户）
     */
    public boolean checkUserAuthority(LtLtinfoReDomain ltLtinfoReDomain, String userinfoCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.checkUserAuthority");
        // The whole LtLtinfoReDomain is sent as JSON beside the plain userinfoCode. The caller
        // must therefore already hold the loaded ltinfo record, for example from getLtinfoByCode.
        pmap.putParamToJson("ltLtinfoReDomain", ltLtinfoReDomain);
        pmap.putParam("userinfoCode", userinfoCode);
        Boolean re = htmlIBaseService.senReObject(pmap, Boolean.class);
        // Unboxing a null Boolean throws NullPointerException, so the reply is checked first. Null
        // gives false, Boolean.FALSE gives false, and only Boolean.TRUE gives true. A missing
        // reply therefore looks the same to the caller as a failed check.
        return null != re && re;
    }

    /**
     * 校验用户抽奖次数
     */
    public boolean checkUserCount(LtLtinfoReDomain ltLtinfoReDomain, String userinfoCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.checkUserCount");
        // checkUserCount sends the same two values under its own route. Neither check calls the
        // other, so a caller that needs both must call each one.
        pmap.putParamToJson("ltLtinfoReDomain", ltLtinfoReDomain);
        pmap.putParam("userinfoCode", userinfoCode);
        Boolean re = htmlIBaseService.senReObject(pmap, Boolean.class);
        return null != re && re;
    }

    /**
     * 获取用户抽奖
     */
    public LtLtuserReDomain getLtuser(Integer ltuserId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.getLtuser");
        pmap.putParam("ltuserId", ltuserId);
        return htmlIBaseService.senReObject(pmap, LtLtuserReDomain.class);
    }

    /**
     * 修改用户抽奖
     */
    public HtmlJsonReBean updateLtuser(LtLtuserDomain ltLtuserDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.updateLtuser");
        // updateLtuser sends an LtLtuserDomain, while getLtuser returns the LtLtuserReDomain
        // subclass with its audit fields.
        pmap.putParamToJson("ltLtuserDomain", ltLtuserDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除用户抽奖
     */
    public HtmlJsonReBean deleteLtuser(Integer ltuserId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.deleteLtuser");
        pmap.putParam("ltuserId", ltuserId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询用户抽奖
     */
    public SupQueryResult<LtLtuserReDomain> queryLtuserPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.queryLtuserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, LtLtuserReDomain.class);
    }

    /**
     * 修改用户抽奖状态
     */
    public HtmlJsonReBean updateLtuserState(Integer ltuserId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("lt.ltuser.updateLtuserState");
        pmap.putParam("ltuserId", ltuserId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
