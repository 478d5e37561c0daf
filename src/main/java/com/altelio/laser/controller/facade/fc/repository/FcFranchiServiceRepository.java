/*
 * Sends franchise data to a remote service in two ways: saving one FcFranchiDomain, and querying a
 * page of FcFranchiReDomain. Both methods build a PostParamMap named by a fc.franchi code, add
 * their argument with putParamToJson, and make one call on the inherited htmlIBaseService.
 */
package com.altelio.laser.controller.facade.fc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcFranchiDomain;
import com.altelio.laser.controller.facade.fc.domain.FcFranchiReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 加盟服务接口
 */
@Repository
public class FcFranchiServiceRepository extends SupperFacade {

    /**
     * 保存加盟信息
     * @param fcFranchiDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveFranchi(FcFranchiDomain fcFranchiDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.franchi.saveFranchi");
        pmap.putParamToJson("fcFranchiDomain", fcFranchiDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询加盟信息
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<FcFranchiReDomain> queryFranchiPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fc.franchi.queryFranchiPage");
        // The caller's map is sent as it is, so paging and filter keys must already be in it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, FcFranchiReDomain.class);
    }
}
