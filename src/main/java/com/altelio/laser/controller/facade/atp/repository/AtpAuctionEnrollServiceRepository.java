/*
 * Wraps remote calls for auction enrollment records. Every method builds a PostParamMap named
 * after a service route, adds its arguments and hands the map to the inherited htmlIBaseService.
 * Object, list and map arguments are added with putParamToJson, while ids, states and strings are
 * added with putParam. The service call picks the return shape: sendMesReBean yields an
 * HtmlJsonReBean, senReObject a single typed object, and sendReSupObject a SupQueryResult page.
 * Several routes differ from their Java method names, so the route string must be checked when
 * tracing a call to its handler.
 */
package com.altelio.laser.controller.facade.atp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 竞价报名服务接口
 */
@Repository
public class AtpAuctionEnrollServiceRepository extends SupperFacade {

    /**
     * 保存竞价报名
     */
    public HtmlJsonReBean saveatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) {
        // The route passed to the constructor selects the remote handler; renaming this method
        // leaves the route unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.saveatAuctionEnroll");
        // The whole domain object goes as one JSON parameter, so every populated field is sent
        // together.
        pmap.putParamToJson("atAuctionEnrollDomain", atAuctionEnrollDomain);
        // Returns the service's HtmlJsonReBean rather than the saved AtAuctionEnrollReDomain.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取竞价报名
     */
    public AtAuctionEnrollReDomain getatAuctionEnroll(Integer auctionEnrollId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.getatAuctionEnroll");
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        // senReObject maps the reply onto AtAuctionEnrollReDomain, which adds timestamps and data
        // state to the enrollment fields.
        return htmlIBaseService.senReObject(pmap, AtAuctionEnrollReDomain.class);
    }

    /**
     * 修改竞价报名
     */
    public HtmlJsonReBean updateatAuctionEnroll(AtAuctionEnrollDomain atAuctionEnrollDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.updateatAuctionEnroll");
        pmap.putParamToJson("atAuctionEnrollDomain", atAuctionEnrollDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除竞价报名
     */
    public HtmlJsonReBean deleteatAuctionEnroll(Integer auctionEnrollId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.deleteatAuctionEnroll");
        // Deletion is keyed only by the numeric id; no tenant code is sent, unlike the by-code
        // lookup further down.
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询竞价报名
     */
    public SupQueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.queryatAuctionEnrollPage");
        // Paging and filter criteria travel inside the map, which is sent whole as one JSON
        // parameter named map.
        pmap.putParamToJson("map", map);
        // sendReSupObject wraps the rows in a SupQueryResult page typed to
        // AtAuctionEnrollReDomain.
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionEnrollReDomain.class);
    }

    /**
     * 修改竞价报名状态
     */
    public HtmlJsonReBean updateatAuctionEnrollState(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.updateatAuctionEnrollState");
        // The id, the new dataState and the oldDataState are sent as separate scalar parameters,
        // and the extra map follows as JSON. The remote side receives both state values in one
        // request.
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 查询竞价报名（queryatAuctionEnrollPageNew）
     */
    public SupQueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPageNew(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.queryatAuctionEnrollPageNew");
        // Same parameter shape as queryatAuctionEnrollPage, but sent to the separate
        // queryatAuctionEnrollPageNew route.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, AtAuctionEnrollReDomain.class);
    }

    /**
     * 批量保存竞价报名
     */
    public HtmlJsonReBean saveatAuctionEnrollBatch(List<AtAuctionEnrollDomain> atAuctionEnrollDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.saveatAuctionEnrollBatch");
        // The list goes as one JSON parameter, so the whole batch is sent in a single request and
        // answered with one HtmlJsonReBean.
        pmap.putParamToJson("atAuctionEnrollDomainList", atAuctionEnrollDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改竞价报名（updateAuctionEnrollAuditQstateNew）
     */
    public HtmlJsonReBean updateAuctionEnrollAuditQstateNew(Integer auctionEnrollId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The route ends in updateAuctionEnrollAuditQstate, without the New suffix of this
        // method's name. The parameters mirror updateatAuctionEnrollState: id, dataState,
        // oldDataState and a JSON map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.updateAuctionEnrollAuditQstate");
        pmap.putParam("auctionEnrollId", auctionEnrollId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendUpdateAuctionEnrollAuditByTransLoad
     */
    public HtmlJsonReBean sendUpdateAuctionEnrollAuditByTransLoad(String auctionEnrollfileId, String auctionAuremark, String auctionDtId, String phone, String userName, String userCode, String tenantCode) {
        // The route is sendUpdateAuctionEnrollAudit, not the ByTransLoad name of this method. All
        // seven arguments, auctionDtId included, are sent as String parameters in the order
        // listed.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.sendUpdateAuctionEnrollAudit");
        pmap.putParam("auctionEnrollfileId", auctionEnrollfileId);
        pmap.putParam("auctionAuremark", auctionAuremark);
        pmap.putParam("auctionDtId", auctionDtId);
        pmap.putParam("phone", phone);
        pmap.putParam("userName", userName);
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改竞价报名（updateAuctionEnrollAuditByReturn）
     */
    public HtmlJsonReBean updateAuctionEnrollAuditByReturn(String auctionDtId, String phone, String userName, String userCode, String tenantCode, String memo) {
        // The route carries an AddMemo suffix that the method name lacks. The memo argument is the
        // only parameter here not shared with the audit call above.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.updateAuctionEnrollAuditByReturnAddMemo");
        pmap.putParam("auctionDtId", auctionDtId);
        pmap.putParam("phone", phone);
        pmap.putParam("userName", userName);
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("memo", memo);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取竞价报名
     */
    public AtAuctionEnrollReDomain getatAuctionEnrollByCode(String tenantCode, String auctionEnrollCode) {
        // Looks up one enrollment by tenantCode plus auctionEnrollCode instead of the numeric id
        // used by getatAuctionEnroll.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("at.atAuctionEnroll.getatAuctionEnrollByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionEnrollCode", auctionEnrollCode);
        return htmlIBaseService.senReObject(pmap, AtAuctionEnrollReDomain.class);
    }

}
