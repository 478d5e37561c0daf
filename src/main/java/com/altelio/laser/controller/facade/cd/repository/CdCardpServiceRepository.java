package com.altelio.laser.controller.facade.cd.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cd.domain.CdCardpDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardpReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 卡密服务接口
 */
@Repository
public class CdCardpServiceRepository extends SupperFacade {

    /**
     * 新增卡密
     */
    public HtmlJsonReBean saveCardp(CdCardpDomain cdCardpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardp.saveCardp");
        pmap.putParamToJson("cdCardpDomain", cdCardpDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改卡密
     */
    public HtmlJsonReBean updateCardp(CdCardpDomain cdCardpDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardp.updateCardp");
        pmap.putParamToJson("cdCardpDomain", cdCardpDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按编码修改卡密状态
     */
    public HtmlJsonReBean updateCardpStateByCode(String tenantCode, String cardpCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardp.updateCardpStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cardpCode", cardpCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按ID取卡密
     */
    public CdCardpReDomain getCardp(Integer cardpId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardp.getCardp");
        pmap.putParam("cardpId", cardpId);
        return htmlIBaseService.senReObject(pmap, CdCardpReDomain.class);
    }

    /**
     * 按编码取卡密
     */
    public CdCardpReDomain getCardpByCode(String tenantCode, String cardpCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardp.getCardpByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("cardpCode", cardpCode);
        return htmlIBaseService.senReObject(pmap, CdCardpReDomain.class);
    }

    /**
     * 分页查询卡密
     */
    public SupQueryResult<CdCardpReDomain> queryCardpPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardp.queryCardpPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, CdCardpReDomain.class);
    }

    /**
     * 删除卡密
     */
    public HtmlJsonReBean deleteCardp(Integer cardpId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cd.cdcardp.deleteCardp");
        pmap.putParam("cardpId", cardpId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
