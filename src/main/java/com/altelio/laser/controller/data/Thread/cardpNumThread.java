/*
 * Fetches one total for the session user's tenant as a Callable, so a caller can run it on another
 * thread and collect the Long. The constructor keeps the session, tenant code and repository. call
 * turns them into a query map, runs one paged query through queryCardpPage and returns the total
 * that result reports.
 */
package com.altelio.laser.controller.data.Thread;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.cd.domain.CdCardpReDomain;
import com.altelio.laser.controller.facade.cd.repository.CdCardpServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class  cardpNumThread implements Callable<Long>{

    private UserSession      userSession;
    private String tenantCode;
    private CdCardpServiceRepository cdCardpServiceRepository;

    public cardpNumThread(UserSession userSession, String tenantCode, CdCardpServiceRepository cdCardpServiceRepository) {
        this.userSession = userSession;
        this.tenantCode = tenantCode;
        this.cdCardpServiceRepository = cdCardpServiceRepository;
    }

    @Override
    public Long call() {
        // Rows 0 to 0 are requested and only the total is read, so the listed records themselves
        // are never used.
        Map<String, Object> param = new HashMap<>();
        param.put("startRow", 0);
        param.put("endRow", 0);
        param.put("tenantCode", tenantCode);
        param.put("cardpOpcode", userSession.getUserPcode());
        param.put("dataState", 0);
        SupQueryResult<CdCardpReDomain> cdCardpReDomainSupQueryResult = cdCardpServiceRepository.queryCardpPage(param);
        // A missing result yields null rather than zero, so callers must tell "no answer" apart
        // from a zero total.
        if (null == cdCardpReDomainSupQueryResult) {return null;}
        return cdCardpReDomainSupQueryResult.getTotal();
    }


}
