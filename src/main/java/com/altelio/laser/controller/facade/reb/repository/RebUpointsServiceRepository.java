/*
 * Sends a deduction request for a contract amount, scoped by tenant code, member code and type, to
 * a remote service and returns its HtmlJsonReBean reply.
 */
package com.altelio.laser.controller.facade.reb.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import java.math.BigDecimal;
import org.springframework.stereotype.Repository;

/**
 * 返利服务接口
 */
@Repository
public class RebUpointsServiceRepository extends SupperFacade {

    /**
     * deductible
     * @param contractInMoney contractInMoney
     * @param tenantCode 租户ID
     * @param memberBcode 门店代码
     * @param type type
     * @return 结果
     */
    public HtmlJsonReBean deductible(BigDecimal contractInMoney, String tenantCode, String memberBcode, String type) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("reb.rebUpoints.deductible");
        // No rounding, sign or null check happens here; the amount and the three codes are passed
        // on exactly as given.
        pmap.putParam("contractInMoney", contractInMoney);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("memberBcode", memberBcode);
        pmap.putParam("type", type);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
