package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.oc.domain.OcContractproReDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 订单项目服务接口
 */
@SuppressWarnings("unchecked")
@Repository
public class OcContractproServiceRepository extends SupperFacade {

    /**
     * 查询订单项目
     * @param tenantCode
     * @param contractBillcode
     */
    public List<OcContractproReDomain> querycontractproByOrderCode(String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.ocContractpro.querycontractproByOrderCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        return htmlIBaseService.senReList(pmap, OcContractproReDomain.class);
    }
}
