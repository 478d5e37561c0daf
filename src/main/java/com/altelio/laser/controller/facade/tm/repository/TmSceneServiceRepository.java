/*
 * Sends paged scene queries to the remote service. Each method wraps the caller's map under the
 * key "map", names the route "tm.scene." plus its own method name, and returns a SupQueryResult
 * typed by the class it passes in.
 */
package com.altelio.laser.controller.facade.tm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.tm.domain.TmSceneProappReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmSceneReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 场景服务接口
 */
@Repository
public class TmSceneServiceRepository extends SupperFacade {

    /**
     * 分页查询场景
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<TmSceneReDomain> queryScenePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.scene.queryScenePage");
        // The caller's map is sent whole; any paging or filter values must already be in it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TmSceneReDomain.class);
    }

    /**
     * 分页查询场景产品
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<TmSceneProappReDomain> querySceneProappPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("tm.scene.querySceneProappPage");
        pmap.putParamToJson("map", map);
        // The class argument makes the result hold TmSceneProappReDomain items rather than scene
        // items.
        return htmlIBaseService.sendReSupObject(pmap, TmSceneProappReDomain.class);
    }
}
