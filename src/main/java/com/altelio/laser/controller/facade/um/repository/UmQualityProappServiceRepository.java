/*
 * Wraps a single remote paged query: the caller's map goes under the key map to the
 * um.qualityProapp.queryQualityProappPage route, and the inherited htmlIBaseService returns the
 * page as a SupQueryResult of UmQualityProappReDomain.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.um.domain.UmQualityProappReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 资质产品服务接口
 */
@Repository
public class UmQualityProappServiceRepository extends SupperFacade {

    /**
     * 分页查询资质产品
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<UmQualityProappReDomain> queryQualityProappPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.qualityProapp.queryQualityProappPage");
        // Nothing is added to the map here, so the caller must supply every filter and paging key.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmQualityProappReDomain.class);
    }
}
