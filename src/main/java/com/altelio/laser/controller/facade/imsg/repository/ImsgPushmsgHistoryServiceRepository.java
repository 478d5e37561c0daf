/*
 * Spring repository with two push history calls on imsg.pushmsgHistory routes, both sent through
 * the htmlIBaseService inherited from SupperFacade: a paged query that wraps the caller's map
 * under map and returns ImsgPushmsgHistoryReDomain rows, and a save that wraps one entry and
 * returns an HtmlJsonReBean from sendMesReBean.
 */
package com.altelio.laser.controller.facade.imsg.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.imsg.domain.ImsgPushmsgHistoryReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import org.springframework.stereotype.Repository;

import java.util.Map;

/**
 * 消息推送历史服务接口
 */
@Repository
public class ImsgPushmsgHistoryServiceRepository extends SupperFacade {

    /**
     * 分页查询消息推送历史
     */
    public SupQueryResult<ImsgPushmsgHistoryReDomain> queryPushmsgHistoryPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.pushmsgHistory.queryPushmsgHistoryPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, ImsgPushmsgHistoryReDomain.class);
    }

    /**
     * 保存消息推送历史
     */
    public HtmlJsonReBean savePushmsgHistory(ImsgPushmsgHistoryReDomain imsgPushmsgHistoryReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("imsg.pushmsgHistory.savePushmsgHistory");
        // The key imsgPushmsgHistoryReDomain is the parameter name the save sends, so renaming the
        // Java argument leaves the request unchanged but changing this string does not.
        pmap.putParamToJson("imsgPushmsgHistoryReDomain", imsgPushmsgHistoryReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
