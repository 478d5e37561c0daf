/*
 * Sends config save and lookup requests to cms.config routes through the inherited
 * htmlIBaseService, with one PostParamMap built per call.
 */
package com.altelio.laser.controller.facade.cms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsConfigDomain;

import org.springframework.stereotype.Repository;

@Repository
public class CmsConfigServiceRepository extends SupperFacade {

    //添加
    public HtmlJsonReBean saveConfig(CmsConfigDomain cmsConfigDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.config.saveConfig");
        pmap.putParamToJson("cmsConfigDomain", cmsConfigDomain);
        // The HtmlJsonReBean from sendMesReBean is returned as is, with no check of its content
        // here.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    //查询
    public CmsConfigDomain getConfig(Integer configId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.config.getConfig");
        pmap.putParam("configId", configId);
        // Unlike saveConfig, the id goes in through putParam, and the senReObject result is cast
        // to CmsConfigDomain.
        return (CmsConfigDomain) htmlIBaseService.senReObject(pmap, CmsConfigDomain.class);
    }
}
