/*
 * Spring repository bean exposing one paged query for evaluation replies: it nests the caller's
 * filter map under the key "map" with putParamToJson, sends it through htmlIBaseService inherited
 * from SupperFacade, and returns a SupQueryResult of ResEvaluateReplyReDomain.
 */
package com.altelio.laser.controller.facade.res.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.res.domain.ResEvaluateReplyReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 评价回复服务接口
 */
@Repository
public class ResEvaluateReplyServiceRepository extends SupperFacade {

    /**
     * 分页查询评价回复
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<ResEvaluateReplyReDomain> queryEvaluateReplyPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("res.evaluateReply.queryEvaluateReplyPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ResEvaluateReplyReDomain.class);
    }
}
