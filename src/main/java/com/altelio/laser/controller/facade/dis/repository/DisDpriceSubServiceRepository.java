/*
 * Runs a paged query for synchronized price rows through the inherited htmlIBaseService and
 * returns each row as a DisDpriceSubReDomain.
 */
package com.altelio.laser.controller.facade.dis.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.dis.domain.DisDpriceSubReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 同步价格服务接口
 */
@Repository
public class DisDpriceSubServiceRepository extends SupperFacade {

    /**
     * queryDpriceSubPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<DisDpriceSubReDomain> queryDpriceSubPage(Map<String,Object> map) {
        // The caller's whole filter map goes in as one parameter named map. The result element
        // type is fixed by the class argument given to sendReSupObject.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.disDpriceSub.queryDpriceSubPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDpriceSubReDomain.class);
    }
}
