/*
 * Spring repository that turns recharge-related calls into named remote service requests. Each
 * method builds a PostParamMap keyed by a dotted service name and adds its arguments under fixed
 * string keys. It then hands the map to the inherited htmlIBaseService and returns either the
 * generic response bean or a CrpUrechargeReDomain. The class declares no fields of its own, so
 * each call stands alone.
 */
package com.altelio.laser.controller.facade.crp.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crp.domain.CrpUrechargeReDomain;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 储值充值服务接口
 */
@Repository
public class CrpUrechargeServiceRepository extends SupperFacade {

    /**
     * deductibleCrp
     * @param contractInMoney contractInMoney
     * @param tenantCode 租户ID
     * @param memberBcode 门店代码
     * @return 结果
     */
    public HtmlJsonReBean deductibleCrp(BigDecimal contractInMoney, String tenantCode, String memberBcode) {
        // The key strings, not the Java parameter names, are what goes into the request. No
        // argument is checked here, so null values are passed on as they are.
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.crpUrecharge.deductibleCrp");
        pmap.putParam("contractInMoney", contractInMoney);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("memberBcode", memberBcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getCrpUrechargeByUserInfoCode
     * @param tenantCode 租户ID
     * @param memberBcode 门店代码
     * @return 结果
     */
    public CrpUrechargeReDomain getCrpUrechargeByUserInfoCode(String tenantCode, String memberBcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.crpUrecharge.getCrpUrechargeByUserInfoCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("memberBcode", memberBcode);
        return htmlIBaseService.senReObject(pmap, CrpUrechargeReDomain.class);
    }

    /**
     * changeAvailableQuota
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean changeAvailableQuota(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("crp.crpUrecharge.changeAvailableQuota");
        // The whole map travels as one entry named map through putParamToJson, instead of one
        // putParam entry per key as in the other two methods.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
