/*
 * Wraps four flag-setting operations as calls on the inherited htmlIBaseService: a paged query,
 * save, delete and update. Each method builds a PostParamMap named after its operation, adds one
 * argument and returns the service's answer. The query returns a SupQueryResult of
 * DdFalgSettingReDomain, and the other three return an HtmlJsonReBean. Save and update take a
 * DdFalgSettingDomain from the at package, which is also the type that the returned domain
 * extends.
 */
package com.altelio.laser.controller.facade.dd.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.at.domain.DdFalgSettingDomain;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 标志设置服务接口
 */
@Repository
public class DdFalgSettingServiceRepository extends SupperFacade {

    /**
     * 分页查询标志设置
     */
    public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.queryFalgSettingPage");
        pmap.putParamToJson("map", map);
        // The class argument fixes the element type of the returned page.
        return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
    }

    /**
     * 保存标志设置
     */
    public HtmlJsonReBean saveFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.saveFalgSetting");
        pmap.putParamToJson("ddFalgSettingDomain", ddFalgSettingDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除标志设置
     */
    public HtmlJsonReBean deleteFalgSetting(Integer flagSettingId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.deleteFalgSetting");
        // The single Integer id goes in with putParam, while the methods that carry a domain
        // object use putParamToJson.
        pmap.putParam("flagSettingId", flagSettingId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改标志设置
     */
    public HtmlJsonReBean updateFalgSetting(DdFalgSettingDomain ddFalgSettingDomain) {
        // Builds the same request shape as saveFalgSetting, and only the operation name tells the
        // two apart.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("dd.falgSetting.updateFalgSetting");
        pmap.putParamToJson("ddFalgSettingDomain", ddFalgSettingDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
