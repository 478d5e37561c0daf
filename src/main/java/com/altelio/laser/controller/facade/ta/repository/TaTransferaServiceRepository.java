/*
 * Sends transfer operations to a backend through the htmlIBaseService inherited from SupperFacade,
 * on routes of the form ta.taTransfera.<operation>. Some methods address a transfer by numeric id
 * (getTransfera, updateTransferaState). Others address it by tenantCode plus transferaCode (the
 * ...ByCode methods and sendTransferaMsg). Detail rows have their own save and page-query calls.
 * Each method builds a fresh PostParamMap, adds scalars with putParam and whole objects or maps
 * with putParamToJson, then makes one send whose reply is returned as is.
 */
package com.altelio.laser.controller.facade.ta.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.at.domain.TaTransferaDomain;
import com.altelio.laser.controller.facade.at.domain.TaTransferaListDomain;
import com.altelio.laser.controller.facade.ta.domain.TaTransferaListReDomain;
import com.altelio.laser.controller.facade.ta.domain.TaTransferaReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 转账服务接口
 */
@Repository
public class TaTransferaServiceRepository extends SupperFacade {

    /**
     * 保存转账
     */
    public HtmlJsonReBean saveTransferaOne(TaTransferaDomain taTransferaDomain) {
        // saveTransferaOne and saveTransfera send the same object under the same key and differ
        // only in route. Which one a caller needs depends on what each route does on the receiving
        // side.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.saveTransferaOne");
        pmap.putParamToJson("taTransferaDomain", taTransferaDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendTransferaMsg（sendTransferaMsg）
     */
    public HtmlJsonReBean sendTransferaMsg(String transferaCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.sendTransferaMsg");
        // Note the parameter order: this method takes transferaCode first and tenantCode second,
        // the reverse of the ...ByCode methods. Callers passing two Strings must not swap them.
        pmap.putParam("transferaCode", transferaCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存转账
     */
    public HtmlJsonReBean saveTransfera(TaTransferaDomain taTransferaDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.saveTransfera");
        pmap.putParamToJson("taTransferaDomain", taTransferaDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码修改转账状态
     */
    public HtmlJsonReBean updateTransferaStateByCode(String tenantCode, String transferaCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.updateTransferaStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("transferaCode", transferaCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // Unlike updateTransferaState, this variant addresses the transfer by tenant and code, and
        // it also sends an extra map through putParamToJson.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 获取转账
     */
    public TaTransferaReDomain getTransfera(Integer transferaId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.getTransfera");
        pmap.putParam("transferaId", transferaId);
        // getTransfera reads by numeric id, while getTransferaByCode reads the same reply type by
        // tenant and code.
        return htmlIBaseService.senReObject(pmap, TaTransferaReDomain.class);
    }

    /**
     * 分页查询转账明细
     */
    public SupQueryResult<TaTransferaListReDomain> queryTransferaListPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.queryTransferaListPage");
        pmap.putParamToJson("map", map);
        // The rows of this page are TaTransferaListReDomain, the detail type with its own
        // dataState, not TaTransferaReDomain as in queryTransferaPage.
        return htmlIBaseService.sendReSupObject(pmap, TaTransferaListReDomain.class);
    }

    /**
     * 修改转账
     */
    public HtmlJsonReBean updateTransfera(TaTransferaDomain taTransferaDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.updateTransfera");
        pmap.putParamToJson("taTransferaDomain", taTransferaDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码删除转账
     */
    public HtmlJsonReBean deleteTransferaByCode(String tenantCode, String transferaCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.deleteTransferaByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("transferaCode", transferaCode);
        // Deletion here is by tenant and code only; this class offers no delete by numeric id.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询转账
     */
    public SupQueryResult<TaTransferaReDomain> queryTransferaPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.queryTransferaPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, TaTransferaReDomain.class);
    }

    /**
     * 修改转账状态
     */
    public HtmlJsonReBean updateTransferaState(Integer transferaId, Integer dataState, Integer oldDataState) {
        // This id-based state change sends no extra map, unlike updateTransferaStateByCode and the
        // suyang state updates.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.updateTransferaState");
        pmap.putParam("transferaId", transferaId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存转账明细
     */
    public HtmlJsonReBean saveTransferaList(TaTransferaListDomain taTransferaListDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.saveTransferaList");
        // A detail row goes in under its own key, "taTransferaListDomain", and on its own route;
        // saving it does not go through saveTransfera.
        pmap.putParamToJson("taTransferaListDomain", taTransferaListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据编码获取转账
     */
    public TaTransferaReDomain getTransferaByCode(String tenantCode, String transferaCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ta.taTransfera.getTransferaByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("transferaCode", transferaCode);
        // The lookup key is the pair of tenantCode and transferaCode, both sent as plain strings.
        return htmlIBaseService.senReObject(pmap, TaTransferaReDomain.class);
    }

}
