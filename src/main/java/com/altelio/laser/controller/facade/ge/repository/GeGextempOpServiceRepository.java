/*
 * Spring repository with one method that builds a request named ge.gextempOp.queryGextempOpPage,
 * attaches the caller's filter map under key map, and passes it to the inherited htmlIBaseService,
 * which returns a SupQueryResult of GeGextempOpReDomain.
 */
package com.altelio.laser.controller.facade.ge.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.ge.domain.GeGextempOpReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 进度模板操作服务接口
 */
@Repository
public class GeGextempOpServiceRepository extends SupperFacade {

    /**
     * 分页查询进度模板操作
     */
    public SupQueryResult<GeGextempOpReDomain> queryGextempOpPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("ge.gextempOp.queryGextempOpPage");
        // Whatever keys the caller put in the map are sent as given; none are added here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, GeGextempOpReDomain.class);
    }
}
