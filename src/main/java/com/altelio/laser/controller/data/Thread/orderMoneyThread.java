/*
 * Sums money for the session user as a Callable returning BigDecimal. call checks the session and
 * tenant, builds a filter map, asks getAllOcConSumMoneyByDataState for one aggregate and returns
 * its sumMoney, or null when there is no aggregate to read.
 */
package com.altelio.laser.controller.data.Thread;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.oc.domain.OcConsumeBigData;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class orderMoneyThread implements Callable<BigDecimal> {

    private UserSession      userSession;
    private String tenantCode;
    private OcContractServiceRepository ocContractServiceRepository;


    public orderMoneyThread(UserSession userSession, String tenantCode, OcContractServiceRepository ocContractServiceRepository) {
        this.userSession = userSession;
        this.tenantCode = tenantCode;
        this.ocContractServiceRepository = ocContractServiceRepository;
    }

    @Override
    public BigDecimal call() {
        // A null session or blank tenant code stops here with null, so the repository is never
        // called with an incomplete filter.
        if (null == userSession || StringUtils.isBlank(tenantCode)) {return null;}
        Map<String, Object> param = new HashMap<>();
        param.put("memberCode", userSession.getUserPcode());
        // Several contract types go in as one comma-separated string, "00,24,26", rather than as a
        // list.
        param.put("contractType", "00,24,26");
        param.put("tenantCode", tenantCode);
        param.put("dataState", 5);
        OcConsumeBigData ocConsumeBigData = ocContractServiceRepository.getAllOcConSumMoneyByDataState(param);
        // A null aggregate falls through to null instead of zero.
        if(null != ocConsumeBigData){
            return ocConsumeBigData.getSumMoney();
        }
        return null;
    }


}
