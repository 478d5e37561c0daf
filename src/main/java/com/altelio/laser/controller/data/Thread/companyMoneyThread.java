/*
 * Looks up one amount for the session user as a Callable returning BigDecimal, so it can run
 * beside the count tasks. call checks its inputs, asks queryOuterFaccount for the accounts
 * matching the user's pcode, the code "201" and the tenant, and returns the amount of the first
 * account.
 */
package com.altelio.laser.controller.data.Thread;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Callable;

public class companyMoneyThread implements Callable<BigDecimal> {

    private UserSession      userSession;
    private String tenantCode;
    private VdFaccountServiceRepository vdFaccountServiceRepository;


    public companyMoneyThread(UserSession userSession, String tenantCode, VdFaccountServiceRepository vdFaccountServiceRepository) {
        this.userSession = userSession;
        this.tenantCode = tenantCode;
        this.vdFaccountServiceRepository = vdFaccountServiceRepository;
    }

    @Override
    public BigDecimal call() {
        // A null session or blank tenant code returns null before any repository call is made.
        if (null == userSession || StringUtils.isBlank(tenantCode)) {return null;}
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountServiceRepository.queryOuterFaccount(userSession.getUserPcode(), "201", tenantCode);
        if (null == vdFaccountInfos || vdFaccountInfos.isEmpty()) {return null;}
        // Only the first account in the list is read; any further matches are ignored.
        VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
        return vdFaccountInfo.getFaccountAmount();
    }


}
