/*
 * Turns menu operations into remote service calls. Each method builds a PostParamMap named by an
 * up.menu service code, adds its argument and hands the map to the inherited htmlIBaseService,
 * returning whatever that call returns. Whole beans and query maps go in as JSON under a fixed
 * key; single ids go in as plain params. Writes return an HtmlJsonReBean, the id lookup returns an
 * UpMenuReDomainBean, and the page query returns a SupQueryResult of that type.
 */
package com.altelio.laser.controller.facade.up.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.up.domain.UpMenuDomainBean;
import com.altelio.laser.controller.facade.up.domain.UpMenuReDomainBean;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 产品目录服务接口
 */
@Repository
public class MenuServiceRepository extends SupperFacade {

    /**
     * 保存目录
     * @param upMenuDomainBean 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveMenu(UpMenuDomainBean upMenuDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.menu.saveMenu");
        // The bean is serialized to JSON under the key upMenuDomainBean, the same key that
        // updateMenu uses with its own service code.
        pmap.putParamToJson("upMenuDomainBean", upMenuDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改目录
     * @param upMenuDomainBean 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateMenu(UpMenuDomainBean upMenuDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.menu.updateMenu");
        pmap.putParamToJson("upMenuDomainBean", upMenuDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除目录
     * @param menuId 目录ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteMenu(Integer menuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.menu.deleteMenu");
        pmap.putParam("menuId", menuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取目录
     * @param menuId 目录ID
     * @return 查询结果
     */
    public UpMenuReDomainBean getMenu(Integer menuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.menu.getMenu");
        pmap.putParam("menuId", menuId);
        // The reply is converted to the extended type, so callers also get the audit dates, memo
        // and data state alongside the id, code and tenant code.
        return htmlIBaseService.senReObject(pmap, UpMenuReDomainBean.class);
    }

    /**
     * 分页查询目录
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UpMenuReDomainBean> queryUpMenuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("up.menu.queryMenuPage");
        // The whole filter map travels as a single JSON value under the key map, so paging and
        // filter entries are passed through unchanged.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UpMenuReDomainBean.class);
    }
}
