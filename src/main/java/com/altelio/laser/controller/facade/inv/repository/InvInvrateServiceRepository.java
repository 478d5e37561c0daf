/*
 * Spring repository for invoice tax rates with three calls. Each builds a PostParamMap named by an
 * inv.invrate operation string and passes it to the htmlIBaseService inherited from SupperFacade.
 * The query returns a SupQueryResult of InvInvrateReDomain, and the two writes return an
 * HtmlJsonReBean.
 */
package com.altelio.laser.controller.facade.inv.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inv.domain.InvInvrateDomain;
import com.altelio.laser.controller.facade.inv.domain.InvInvrateReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;
import org.springframework.stereotype.Repository;

/**
 * 发票税率服务接口
 */
@Repository
public class InvInvrateServiceRepository extends SupperFacade {

    /**
     * 分页查询发票税率
     * @param map 参数
     * @return 结果
     */
    public SupQueryResult<InvInvrateReDomain> queryInvratePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invrate.queryInvratePage");
        // The filter map goes under the single key map.
        pmap.putParamToJson("map", map);
        // The class argument fixes the element type of the returned page.
        return htmlIBaseService.sendReSupObject(pmap, InvInvrateReDomain.class);
    }

    /**
     * 修改发票税率
     * @param invInvrateDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean updateInvrate(InvInvrateDomain invInvrateDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invrate.updateInvrate");
        // Uses the same key invInvrateDomain as saveInvrate; only the operation string differs
        // between the two.
        pmap.putParamToJson("invInvrateDomain", invInvrateDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 保存发票税率
     * @param invInvrateDomain 信息
     * @return 结果
     */
    public HtmlJsonReBean saveInvrate(InvInvrateDomain invInvrateDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("inv.invrate.saveInvrate");
        pmap.putParamToJson("invInvrateDomain", invInvrateDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
