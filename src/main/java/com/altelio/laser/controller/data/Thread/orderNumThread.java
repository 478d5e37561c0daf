/*
 * Fetches an order figure for the session user as a Callable returning Long: call filters by the
 * user's pcode as mschannelCode, the tenant and a set of states, asks getOrderSum for one
 * aggregate and returns its orderTotalId as a long.
 */
package com.altelio.laser.controller.data.Thread;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.da.domain.DaOrderTotalReDomain;
import com.altelio.laser.controller.facade.da.repository.DaOrderTotalServiceRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class  orderNumThread implements Callable<Long>{

    private UserSession      userSession;
    private String tenantCode;
    private DaOrderTotalServiceRepository daOrderTotalServiceRepository;

    public orderNumThread(UserSession userSession, String tenantCode, DaOrderTotalServiceRepository daOrderTotalServiceRepository) {
        this.userSession = userSession;
        this.tenantCode = tenantCode;
        this.daOrderTotalServiceRepository = daOrderTotalServiceRepository;
    }

    @Override
    public Long call() {
        Map<String, Object> param = new HashMap<>();
        // The states go in as one comma-separated string, "2,3,4,5", not as a list.
        param.put("dataOcstateStr", "2,3,4,5");
        param.put("mschannelCode", userSession.getUserPcode());
        param.put("tenantCode", tenantCode);
        DaOrderTotalReDomain daOrderTotalReDomain = daOrderTotalServiceRepository.getOrderSum(param);
        // No aggregate yields null rather than zero.
        if(null ==daOrderTotalReDomain){return null;}
        // orderTotalId is converted with longValue() to fit the Long return type.
        return daOrderTotalReDomain.getOrderTotalId().longValue();
    }


}
