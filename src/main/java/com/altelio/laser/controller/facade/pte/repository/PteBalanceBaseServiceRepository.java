/*
 * Sends settlement setting requests through the htmlIBaseService that SupperFacade provides. Each
 * method names a dotted service string, puts its single argument into a PostParamMap through
 * putParamToJson and returns the HtmlJsonReBean reply unchanged.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceop;
import com.altelio.laser.controller.facade.pte.domain.PteBalanceopDomain;

import org.springframework.stereotype.Repository;

/**
 * 结算设置服务接口
 */
@Repository
public class PteBalanceBaseServiceRepository extends SupperFacade {

    /**
     * 发送结算设置
     * @param pteBalanceopDomain
     */
    public HtmlJsonReBean sendSaveBalanceop(PteBalanceopDomain pteBalanceopDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceBase.sendSaveBalanceop");
        pmap.putParamToJson("pteBalanceopDomain", pteBalanceopDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 发送结算设置
     * @param pteBalanceop
     */
    public HtmlJsonReBean sendBalanceopToBalanceamt(PteBalanceop pteBalanceop) {
        // Takes a PteBalanceop, not the PteBalanceopDomain of the save call, and sends it under
        // the key pteBalanceop with its own service string.
        PostParamMap<String, Object> pmap = new PostParamMap<>("pte.pteBalanceBase.sendBalanceopToBalanceamt");
        pmap.putParamToJson("pteBalanceop", pteBalanceop);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
