/*
 * Sends document requests: save, fetch, update, delete, state change, release, a paged query and
 * four counter updates that take a map. Every method builds a PostParamMap for one route string,
 * adds its arguments and passes it to the htmlIBaseService that SupperFacade provides, returning
 * what that call returns. Domain objects and criteria maps go in through putParamToJson, while
 * ids, states and the user code go in through putParam. Only getDoclist returns a domain object,
 * via senReObject and a cast. queryDoclistPage returns a typed page, and every other method
 * returns an HtmlJsonReBean from sendMesReBean.
 */
package com.altelio.laser.controller.facade.cms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsDoclistDomainBean;
import com.altelio.laser.controller.facade.cms.domain.CmsDoclistReDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 文档服务接口
 */
@Repository
public class CmsDoclistServiceRepository extends SupperFacade {

    /**
     * 保存文档信息
     * @param cmsDoclistDomainBean 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) {
        // Save and update send the same key and the same domain type, so one built object can be
        // passed to either. Only the route string tells the two calls apart.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.saveDoclist");
        pmap.putParamToJson("cmsDoclistDomainBean", cmsDoclistDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取文档信息
     * @param doclistId 物理id
     * @return 信息
     */
    public CmsDoclistReDomainBean getDoclist(Integer doclistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.getDoclist");
        pmap.putParam("doclistId", doclistId);
        // senReObject is given the target class, but the result is still cast. A returned object
        // of any other type throws ClassCastException here.
        return (CmsDoclistReDomainBean) htmlIBaseService.senReObject(pmap, CmsDoclistReDomainBean.class);
    }

    /**
     * 修改文档信息
     * @param cmsDoclistDomainBean 信息
     * @return 是否成功
     */
    public HtmlJsonReBean updateDoclist(CmsDoclistDomainBean cmsDoclistDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.updateDoclist");
        pmap.putParamToJson("cmsDoclistDomainBean", cmsDoclistDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除文档信息
     * @param doclistId 物理id
     * @return 是否成功
     */
    public HtmlJsonReBean deleteDoclist(Integer doclistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.deleteDoclist");
        // Only the id is sent, and this method does no check of its own on it.
        pmap.putParam("doclistId", doclistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询文档信息
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<CmsDoclistReDomainBean> queryDoclistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.queryDoclistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsDoclistReDomainBean.class);
    }

    /**
     * 根据物理id修改文档状态
     * @param doclistId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 是否成功
     */
    public HtmlJsonReBean updateDoclistState(Integer doclistId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.updateDoclistState");
        // The target state and the previous state both go out with the id; this method compares
        // neither value.
        pmap.putParam("doclistId", doclistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发布文档
     * @param doclistId 物理id
     * @param userCode 代码
     * @param dataState 修改后状态
     * @return 是否成功
     */
    public HtmlJsonReBean updateReleaseDoclist(Integer doclistId, String userCode, Integer dataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.updateReleaseDoclist");
        // Release sends a user code along with the id and the target state. updateDoclistState
        // sends the previous state instead.
        pmap.putParam("doclistId", doclistId);
        pmap.putParam("userCode", userCode);
        pmap.putParam("dataState", dataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据代码更新浏览量
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean updateBrowseByCode(Map<String, Object> map) {
        // The four counter methods differ only in their route string. Each one passes the caller's
        // whole map through putParamToJson under the key map, so the caller decides which entries
        // the map holds.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.updateBrowseByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据代码更新访问量
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean updateDoclistNumByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.updateDoclistNumByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据代码更新收藏量
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean updateCollectionNumberByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.updateCollectionNumberByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据代码更新分享量
     * @param map 参数
     * @return 是否成功
     */
    public HtmlJsonReBean updateSharerByCode(Map<String, Object> map) {
        // Like the other counter updates, it reads no entry of the map in this method and returns
        // the reply bean as it is.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.doclist.updateSharerByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
