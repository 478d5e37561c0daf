/*
 * Sends site menu requests to save a menu, fetch one by id and page through menus. Each method
 * names a route in a PostParamMap, adds its argument and passes it to the htmlIBaseService that
 * SupperFacade provides. Saving is declared with the base CmsTginfoMenuDomain. The fetch and the
 * page results use CmsTginfoMenuReDomain, which adds the operation code, timestamps, memo and
 * state.
 */
package com.altelio.laser.controller.facade.cms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsTginfoMenuDomain;
import com.altelio.laser.controller.facade.cms.domain.CmsTginfoMenuReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 站点菜单服务接口
 */
@Repository
public class CmsTginfoMenuServiceRepository extends SupperFacade {

    /**
     * 保存站点菜单
     * @param cmsTginfoMenuDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveTginfoMenu(CmsTginfoMenuDomain cmsTginfoMenuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.tginfoMenu.saveTginfoMenu");
        // The menu object goes in whole through putParamToJson under the key cmsTginfoMenuDomain.
        pmap.putParamToJson("cmsTginfoMenuDomain", cmsTginfoMenuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取站点菜单
     * @param tginfoMenuId 物理id
     * @return 信息
     */
    public CmsTginfoMenuReDomain getTginfoMenu(Integer tginfoMenuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.tginfoMenu.getTginfoMenu");
        pmap.putParam("tginfoMenuId", tginfoMenuId);
        // senReObject is given the target class, but its result is still cast. Any other returned
        // type throws ClassCastException here.
        return (CmsTginfoMenuReDomain) htmlIBaseService.senReObject(pmap, CmsTginfoMenuReDomain.class);
    }

    /**
     * 分页查询站点菜单
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<CmsTginfoMenuReDomain> queryTginfoMenuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.tginfoMenu.queryTginfoMenuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsTginfoMenuReDomain.class);
    }
}
