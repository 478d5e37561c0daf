/*
 * Fetches one total for the session user as a Callable returning Long. call builds a query map
 * from the tenant code and the user's pcode, passed as userinfoCode, runs queryTransferaPage once
 * and returns the total that result reports.
 */
package com.altelio.laser.controller.data.Thread;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.ta.domain.TaTransferaReDomain;
import com.altelio.laser.controller.facade.ta.repository.TaTransferaServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class  transferaNumThread implements Callable<Long>{

    private UserSession      userSession;
    private String tenantCode;
    private TaTransferaServiceRepository taTransferaServiceRepository;

    public transferaNumThread(UserSession userSession, String tenantCode, TaTransferaServiceRepository taTransferaServiceRepository) {
        this.userSession = userSession;
        this.tenantCode = tenantCode;
        this.taTransferaServiceRepository = taTransferaServiceRepository;
    }

    @Override
    public Long call() {
        // startRow and endRow are both 0; only the total is read from the result, so no rows are
        // needed.
        Map<String, Object> param = new HashMap<>();
        param.put("startRow", 0);
        param.put("endRow", 0);
        param.put("tenantCode", tenantCode);
        param.put("userinfoCode", userSession.getUserPcode());
        // dataState is passed as the Integer 1, like the gift-send count and unlike the cardp
        // count's 0.
        param.put("dataState", 1);
        SupQueryResult<TaTransferaReDomain> taTransferaReDomainSupQueryResult = taTransferaServiceRepository.queryTransferaPage(param);
        // A null result returns null, not zero, so callers must handle a missing total.
        if (null == taTransferaReDomainSupQueryResult) {return null;}
        return taTransferaReDomainSupQueryResult.getTotal();
    }


}
