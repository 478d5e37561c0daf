/*
 * Forwards level initialization to a remote service. It packs the caller's map as JSON under the
 * route ul.levelBase.saveUlLevelInitialization and returns the service's reply bean.
 */
package com.altelio.laser.controller.facade.ul.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 等级基础服务接口
 */
@Repository
public class UlLevelBaseServiceRepository extends SupperFacade {

    /**
     * 等级权益初始化
     * @param map 查询参数
     * @return 处理结果
     */
    public HtmlJsonReBean saveUlLevelInitialization(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ul.levelBase.saveUlLevelInitialization");
        // The whole map goes over as one JSON parameter named map.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
