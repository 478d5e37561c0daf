/*
 * Asks a remote service for the outer accounts matching one member code, account type and tenant,
 * and returns them as a plain list of VdFaccountInfo. It declares no fields and uses the
 * htmlIBaseService it inherits from SupperFacade.
 */
package com.altelio.laser.controller.facade.vd.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import java.util.List;
import org.springframework.stereotype.Repository;

/**
 * 虚拟账户服务接口
 */
@Repository
public class VdFaccountServiceRepository extends SupperFacade {

    /**
     * queryOuterFaccount
     * @param memberCode 经营部代码
     * @param faccountType vd_faccount_outer表账户类型：101-个基本户；201-企业基本户；102-个人基本户冻结账户；202-企业基本户冻结账户；105-个人挂牌账户；205企业挂牌账户
     * @param tenantCode 租户ID
     * @return 结果
     */
    public List<VdFaccountInfo> queryOuterFaccount(String memberCode, String faccountType, String tenantCode) {
        // faccountType is sent as a String, so codes such as 101 travel as text, not as numbers.
        PostParamMap<String, Object> pmap = new PostParamMap<>("vd.vdFaccount.queryOuterFaccount");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("faccountType", faccountType);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, VdFaccountInfo.class);
    }
}
