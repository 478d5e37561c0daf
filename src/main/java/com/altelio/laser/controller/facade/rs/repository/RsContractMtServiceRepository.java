/*
 * Spring repository for contract maintenance records that forwards each operation as a
 * PostParamMap named rs.contractMt.<method> through the htmlIBaseService inherited from
 * SupperFacade. Besides single save, get, update, delete, paged query and state change, it has two
 * list operations, a batch save and actSubmitMt. Both list operations send the whole list as one
 * JSON parameter. The state change is the only method here that sends scalar parameters together
 * with a map, and no state is kept between calls.
 */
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
     * 保存合同维保
     * @param rsContractMtDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveContractMt(RsContractMtDomain rsContractMtDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.saveContractMt");
        pmap.putParamToJson("rsContractMtDomain", rsContractMtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 批量保存合同维保
     * @param rsContractMtDomainList 信息列表
     * @return 结果
     */
    public HtmlJsonReBean saveContractMtBatch(List<RsContractMtDomain> rsContractMtDomainList) {
        // The whole list goes out in one request under rsContractMtDomainList, not one request per
        // element. Nothing checks for an empty or null list before sending.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.saveContractMtBatch");
        pmap.putParamToJson("rsContractMtDomainList", rsContractMtDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据物理id获取合同维保
     * @param contractMtId 物理id
     * @return 结果
     */
    public RsContractMtReDomain getContractMt(Integer contractMtId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.getContractMt");
        pmap.putParam("contractMtId", contractMtId);
        // The cast expects an RsContractMtReDomain, and null passes through it unchanged.
        return (RsContractMtReDomain) htmlIBaseService.senReObject(pmap, RsContractMtReDomain.class);
    }

    /**
     * 修改合同维保
     * @param rsContractMtDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateContractMt(RsContractMtDomain rsContractMtDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.updateContractMt");
        pmap.putParamToJson("rsContractMtDomain", rsContractMtDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 删除合同维保
     * @param contractMtId 物理id
     * @return 结果
     */
    public HtmlJsonReBean deleteContractMt(Integer contractMtId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.deleteContractMt");
        pmap.putParam("contractMtId", contractMtId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 分页查询合同维保
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<RsContractMtReDomain> queryContractMtPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.queryContractMtPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsContractMtReDomain.class);
    }

    /**
     * 根据物理id修改合同维保状态
     * @param contractMtId 物理id
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @param map 参数
     * @return 结果
     */
    public HtmlJsonReBean updateContractMtState(Integer contractMtId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Takes the old state along with the new one. No check between the two happens here, and
        // the outcome comes back only in the returned HtmlJsonReBean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.updateContractMtState");
        pmap.putParam("contractMtId", contractMtId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        // The extra map goes through putParamToJson under the key "map", while the id and both
        // states stay plain parameters, so the request mixes both forms.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 提交合同维保
     * @param rsContractMtDomainList 信息列表
     * @return 结果
     */
    public HtmlJsonReBean actSubmitMt(List<RsContractMtDomain> rsContractMtDomainList) {
        // Uses the same key, rsContractMtDomainList, as the batch save; only the operation name
        // differs between the two requests.
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.contractMt.actSubmitMt");
        pmap.putParamToJson("rsContractMtDomainList", rsContractMtDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
