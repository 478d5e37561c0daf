/*
 * Client-side wrapper over a remote account service. Each method builds a PostParamMap named by an
 * operation string and adds its arguments. It then passes the map to htmlIBaseService, a field
 * inherited from SupperFacade, along with the class expected in the reply. Page queries take a
 * free-form criteria map and return a SupQueryResult, the update returns an HtmlJsonReBean, and
 * the number lookup returns a single object. The class declares no fields of its own, so its
 * methods can be called in any order.
 */
package com.altelio.laser.controller.facade.vd.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterDomain;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterReDomain;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterSubsetReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 外部账户服务接口
 */
@Repository
public class VdFaccountOuterServiceRepository extends SupperFacade {

    /**
     * getVdFaccountOuters
     */
    public SupQueryResult<VdFaccountOuterReDomain> getVdFaccountOuters(Map<String, Object> map) {
        // The operation string here is queryListedDepositByPage, not a name matching this method,
        // so a rename on either side must keep the two paired.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryListedDepositByPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterReDomain.class);
    }

    /**
     * 分页查询外部账户
     */
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map) {
        // Rows come back typed as VdFaccountInfo rather than one of the outer-account domain
        // classes used by the other queries here.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountInfo.class);
    }

    /**
     * 分页查询外部账户子账户
     */
    public SupQueryResult<VdFaccountOuterSubsetReDomain> queryFaccountOuterSubsetPage(Map<String, Object> map) {
        // The criteria map goes in under the key "map", and each row is read as
        // VdFaccountOuterSubsetReDomain, which carries the amount and timestamps.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterSubsetPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterSubsetReDomain.class);
    }

    /**
     * 查询外部账户（queryFaccountOuterPageNew）
     */
    public SupQueryResult<VdFaccountOuterDomain> queryFaccountOuterPageNew(Map<String, Object> map) {
        // Unlike getVdFaccountOuters, rows here are typed as VdFaccountOuterDomain, not
        // VdFaccountOuterReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.queryFaccountOuterPageNew");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, VdFaccountOuterDomain.class);
    }

    /**
     * 修改外部账户
     */
    public HtmlJsonReBean updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.updateFaccountOuter");
        // The whole domain object goes through putParamToJson under a single key, while the lookup
        // below adds plain string values with putParam.
        pmap.putParamToJson("vdFaccountOuterDomain", vdFaccountOuterDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取外部账户（getFaccountOuterByNo）
     */
    public VdFaccountOuterReDomain getFaccountOuterByNo(String faccountOuterNo, String tenantCode) {
        // Both the number and the tenant code are sent, so the same number under another tenant is
        // a separate lookup; senReObject yields one object, not a page.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("vd.faccountOuter.getFaccountOuterByNo");
        pmap.putParam("faccountOuterNo", faccountOuterNo);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, VdFaccountOuterReDomain.class);
    }

}
