/*
 * Forwards supply save, update, lookup, paged list and apply-save requests as PostParamMap
 * messages on cms.supply routes through the htmlIBaseService inherited from SupperFacade. Writes
 * return the HtmlJsonReBean from sendMesReBean, while lookups return either a cast single object
 * or a SupQueryResult page.
 */
package com.altelio.laser.controller.facade.cms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsSupplyApplyDomain;
import com.altelio.laser.controller.facade.cms.domain.CmsSupplyDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CmsSupplyServiceRepository extends SupperFacade {

    //添加
    public HtmlJsonReBean saveSupply(CmsSupplyDomain cmsSupplyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.supply.saveSupply");
        pmap.putParamToJson("cmsSupplyDomain", cmsSupplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    //修改
    public HtmlJsonReBean updateSupply(CmsSupplyDomain cmsSupplyDomain) {
        // Update sends under the same key cmsSupplyDomain as saveSupply; only the route name
        // cms.supply.updateSupply tells the two requests apart.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.supply.updateSupply");
        pmap.putParamToJson("cmsSupplyDomain", cmsSupplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    //查询
    public CmsSupplyDomain getSupply(Integer supplyId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.supply.getSupply");
        pmap.putParam("supplyId", supplyId);
        return (CmsSupplyDomain) htmlIBaseService.senReObject(pmap, CmsSupplyDomain.class);
    }

    /**
     * This overload of saveSupply is picked by argument type: passing a CmsSupplyApplyDomain goes
     * to the cms.supply.saveApplySupply route, not cms.supply.saveSupply.
     */
    public HtmlJsonReBean saveSupply(CmsSupplyApplyDomain cmsSupplyApplyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.supply.saveApplySupply");
        pmap.putParamToJson("cmsSupplyApplyDomain", cmsSupplyApplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<CmsSupplyDomain> querySupplyListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.supply.querySupplyListPage");
        // The caller's map travels whole under the key map, and the reply is read as a page of
        // CmsSupplyDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsSupplyDomain.class);
    }
}
