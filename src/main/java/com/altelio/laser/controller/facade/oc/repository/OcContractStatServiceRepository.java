/*
 * Fetches contract statistics: each method puts the caller's criteria map into a PostParamMap
 * through putParamToJson and sends it through the htmlIBaseService inherited from SupperFacade.
 * The two stat calls decode rows with getForList, and the count call decodes one Integer.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.oc.domain.OcContractStat;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OcContractStatServiceRepository extends SupperFacade{

    public List<OcContractStat> statContract(Map<String, Object> map){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.statContract");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, OcContractStat.class);
    }

    public List<OcContractStat> statContractGoodsInfo(Map<String, Object> map){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.statContractGoodsInfo");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.getForList(pmap, OcContractStat.class);
    }
    /**
     * Sends the criteria map on the countPurchaseGeContractNum route, the same way the stat calls
     * do.
     */
    public int countPurchaseGeContractNum(Map<String, Object> map){
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.countPurchaseGeContractNum");
        pmap.putParamToJson("map", map);
        // The Integer reply is auto-unboxed into the int return value, so it must be non-null or a
        // NullPointerException is thrown.
        return htmlIBaseService.senReObject(pmap, Integer.class);
    }
}
