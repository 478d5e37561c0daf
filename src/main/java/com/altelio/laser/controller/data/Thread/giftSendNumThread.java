/*
 * Fetches one total as a Callable returning Long: call puts the tenant code and the session user's
 * pcode, as companyCode, into a query map, runs queryGiftSendPage once and returns the total the
 * result reports.
 */
package com.altelio.laser.controller.data.Thread;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain;
import com.altelio.laser.controller.facade.gt.repository.GtGiftSendServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class  giftSendNumThread implements Callable<Long>{

    private UserSession      userSession;
    private String tenantCode;
    private GtGiftSendServiceRepository gtGiftSendServiceRepository;

    public giftSendNumThread(UserSession userSession, String tenantCode, GtGiftSendServiceRepository gtGiftSendServiceRepository) {
        this.userSession = userSession;
        this.tenantCode = tenantCode;
        this.gtGiftSendServiceRepository = gtGiftSendServiceRepository;
    }

    @Override
    public Long call() {
        // Both row bounds are 0 and only the result's total is read, not its rows.
        Map<String, Object> param = new HashMap<>();
        param.put("startRow", 0);
        param.put("endRow", 0);
        param.put("tenantCode", tenantCode);
        param.put("companyCode", userSession.getUserPcode());
        // dataState here is the Integer 1, while the cardp count passes 0; each task sends its own
        // filter values.
        param.put("dataState", 1);
        SupQueryResult<GtGiftSendReDomain> gtGiftSendReDomainSupQueryResult = gtGiftSendServiceRepository.queryGiftSendPage(param);
        // Null from the repository becomes a null total, which callers must handle.
        if (null == gtGiftSendReDomainSupQueryResult) {return null;}
        return gtGiftSendReDomainSupQueryResult.getTotal();
    }


}
