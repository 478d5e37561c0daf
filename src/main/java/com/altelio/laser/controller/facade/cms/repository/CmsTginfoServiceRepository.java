/*
 * Sends a request on the route cms.tginfo.loadcache with no parameters through the
 * htmlIBaseService that SupperFacade provides. It returns the HtmlJsonReBean reply unchanged.
 */
package com.altelio.laser.controller.facade.cms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import org.springframework.stereotype.Repository;

/**
 * 站点服务接口
 */
@Repository
public class CmsTginfoServiceRepository extends SupperFacade {

    /**
     * 加载站点缓存
     * @return 是否成功
     */
    public HtmlJsonReBean loadcache() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.tginfo.loadcache");
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
