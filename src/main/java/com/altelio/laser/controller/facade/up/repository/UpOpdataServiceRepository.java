/*
 * Runs paged data-permission queries against a remote service. Each method builds a PostParamMap
 * named by a dotted route string and adds the caller's filter map. It then hands the request to
 * the htmlIBaseService inherited from SupperFacade, whose sendReSupObject returns a SupQueryResult
 * of the class passed in.
 */
package com.altelio.laser.controller.facade.up.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.up.domain.UpOpdataListDomain;
import com.altelio.laser.controller.facade.up.domain.UpOpdataReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 数据权限服务接口
 */
@Repository
public class UpOpdataServiceRepository extends SupperFacade {

    /**
     * 数据权限分页列表
     */
    public SupQueryResult<UpOpdataReDomainBean> queryOpdataPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opdata.queryOpdataPage");
        // The filter map goes in whole as one parameter under the key map, through putParamToJson
        // rather than putParam.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpOpdataReDomainBean.class);
    }

    /**
     * 数据权限明细分页列表
     */
    public SupQueryResult<UpOpdataListDomain> queryOpdataListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.opdata.queryOpdataListPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpOpdataListDomain.class);
    }

}
