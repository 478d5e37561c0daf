/*
 * Spring repository exposing three promotion-engine calls. Each builds a PostParamMap named for a
 * pm.pmPromotionEngine route and adds its list and PmCheckBean arguments through putParamToJson,
 * under keys equal to the Java parameter names. It then sends the map through the htmlIBaseService
 * inherited from SupperFacade. The send method follows the result shape: senReObject for the
 * single PmInfoBean of checkPm, and senReList for the two list results.
 */
package com.altelio.laser.controller.facade.pm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.pm.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.pm.domain.PmContractGoodsDomain;
import com.altelio.laser.controller.facade.pm.domain.PmInfoBean;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponReDomain;
import com.altelio.laser.controller.facade.pm.domain.ocshop.OcShoppingDomain;
import java.util.List;
import org.springframework.stereotype.Repository;

/**
 * 促销引擎服务接口
 */
@Repository
public class PmPromotionEngineServiceRepository extends SupperFacade {

    /**
     * checkPm
     * @param pmList pmList
     * @param settlDomainList settlDomainList
     * @param pmCheckBean pmCheckBean
     * @return 结果
     */
    public PmInfoBean checkPm(List<PmContractGoodsDomain> pmList, List<OcContractSettlDomain> settlDomainList, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotionEngine.checkPm");
        // The keys pmList, settlDomainList and pmCheckBean are string literals, so renaming the
        // Java parameters does not rename them.
        pmap.putParamToJson("pmList", pmList);
        pmap.putParamToJson("settlDomainList", settlDomainList);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return htmlIBaseService.senReObject(pmap, PmInfoBean.class);
    }

    /**
     * checkPromotionForShoppingList
     * @param list list
     * @param pmCheckBean pmCheckBean
     * @return 结果
     */
    public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> list, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotionEngine.checkPromotionForShoppingList");
        pmap.putParamToJson("list", list);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        // The response is typed as OcShoppingDomain, the same type as the input list, so a cart
        // goes out and comes back in one shape.
        return htmlIBaseService.senReList(pmap, OcShoppingDomain.class);
    }

    /**
     * queryUserCon
     * @param pmContractGoodsDomainList pmContractGoodsDomainList
     * @param pmCheckBean pmCheckBean
     * @return 结果
     */
    public List<PmUserCouponReDomain> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotionEngine.queryUserCon");
        pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        // Rows come back as PmUserCouponReDomain, so each coupon also has the create, modify, memo
        // and state fields that subclass adds.
        return htmlIBaseService.senReList(pmap, PmUserCouponReDomain.class);
    }
}
