/*
 * Sends requests to save a column content title and to page through titles. Each method names a
 * route in a PostParamMap, adds its argument through putParamToJson and passes it to the
 * htmlIBaseService that SupperFacade provides. Both calls use CmsConttitleReDomain, once for the
 * object being saved and once for each entry of the page.
 */
package com.altelio.laser.controller.facade.cms.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsConttitleReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 栏目内容标题服务接口
 */
@Repository
public class CmsConttitleServiceRepository extends SupperFacade {

    /**
     * 保存栏目内容标题
     * @param cmsConttitleDomain 信息
     * @return 是否成功
     */
    public HtmlJsonReBean saveConttitle(CmsConttitleReDomain cmsConttitleDomain) {
        // The key cmsConttitleDomain is a string literal separate from the parameter's Java type,
        // so renaming the class or the parameter leaves the key unchanged.
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.conttitle.saveConttitle");
        pmap.putParamToJson("cmsConttitleDomain", cmsConttitleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询栏目内容标题
     * @param map 参数
     * @return 查询结果
     */
    public SupQueryResult<CmsConttitleReDomain> queryConttitlePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cms.conttitle.queryConttitlePage");
        // The caller's criteria map goes in whole under the key map; this method reads none of its
        // entries.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CmsConttitleReDomain.class);
    }
}
