/*
 * Forwards banner save, single lookup and paged list requests through the htmlIBaseService
 * inherited from SupperFacade; each method builds one PostParamMap named for a cms.banner route,
 * adds its argument and returns the matching send call's result.
 */
package com.altelio.laser.controller.facade.cms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsBannerDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CmsBannerServiceRepository extends SupperFacade {

    //添加
    public HtmlJsonReBean saveBanner(CmsBannerDomain cmsBannerDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.banner.saveBanner");
        // The whole domain object goes in through putParamToJson, while getBanner adds its bare id
        // with putParam.
        pmap.putParamToJson("cmsBannerDomain", cmsBannerDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    //查询
    public CmsBannerDomain getBanner(Integer bannerId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.banner.getBanner");
        pmap.putParam("bannerId", bannerId);
        return (CmsBannerDomain) htmlIBaseService.senReObject(pmap, CmsBannerDomain.class);
    }

    //查询
    public SupQueryResult<CmsBannerDomain> queryBannerListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.banner.queryBannerListPage");
        // The caller's map is sent whole under the one key map, and the reply is read as a
        // SupQueryResult of CmsBannerDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsBannerDomain.class);
    }
}
