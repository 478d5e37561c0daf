package com.altelio.laser.controller.facade.rs.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsContractMtDomain;
import com.altelio.laser.controller.facade.rs.domain.RsContractMtReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 合同维保服务接口
 */
@Repository
public class RsContractMtServiceRepository extends SupperFacade {

    /**
     * saveContractMt
     * @param rsContractMtDomain rsContractMtDomain
     * @return 结果
     */
    public HtmlJsonReBean saveContractMt(RsContractMtDomain rsContractMtDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.saveContractMt");
        pmap.putParamToJson("rsContractMtDomain", rsContractMtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveContractMtBatch
     * @param rsContractMtDomainList rsContractMtDomainList
     * @return 结果
     */
    public HtmlJsonReBean saveContractMtBatch(List<RsContractMtDomain> rsContractMtDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.saveContractMtBatch");
        pmap.putParamToJson("rsContractMtDomainList", rsContractMtDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getContractMt
     * @param contractMtId contractMtId
     * @return 结果
     */
    public RsContractMtReDomain getContractMt(Integer contractMtId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.getContractMt");
        pmap.putParam("contractMtId", contractMtId);
        return (RsContractMtReDomain) htmlIBaseService.senReObject(pmap, RsContractMtReDomain.class);
    }

    /**
     * updateContractMt
     * @param rsContractMtDomain rsContractMtDomain
     * @return 结果
     */
    public HtmlJsonReBean updateContractMt(RsContractMtDomain rsContractMtDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.updateContractMt");
        pmap.putParamToJson("rsContractMtDomain", rsContractMtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteContractMt
     * @param contractMtId contractMtId
     * @return 结果
     */
    public HtmlJsonReBean deleteContractMt(Integer contractMtId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.deleteContractMt");
        pmap.putParam("contractMtId", contractMtId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryContractMtPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<RsContractMtReDomain> queryContractMtPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.queryContractMtPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsContractMtReDomain.class);
    }

    /**
     * updateContractMtState
     * @param contractMtId contractMtId
     * @param dataState dataState
     * @param oldDataState oldDataState
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean updateContractMtState(Integer contractMtId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.updateContractMtState");
        pmap.putParam("contractMtId", contractMtId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * actSubmitMt
     * @param rsContractMtDomainList rsContractMtDomainList
     * @return 结果
     */
    public HtmlJsonReBean actSubmitMt(List<RsContractMtDomain> rsContractMtDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.actSubmitMt");
        pmap.putParamToJson("rsContractMtDomainList", rsContractMtDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
