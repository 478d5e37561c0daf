/*
 * Fetches one total for the session user's tenant as a Callable returning Long. call builds a
 * query map from the stored tenant code and the user's pcode, runs queryEmployeePage once through
 * the repository and returns the total that result reports.
 */
package com.altelio.laser.controller.data.Thread;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class  employeeNumThread implements Callable<Long>{

    private UserSession      userSession;
    private String tenantCode;
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;

    public employeeNumThread(UserSession userSession, String tenantCode, OrgEmployeeServiceRepository orgEmployeeServiceRepository) {
        this.userSession = userSession;
        this.tenantCode = tenantCode;
        this.orgEmployeeServiceRepository = orgEmployeeServiceRepository;
    }

    @Override
    public Long call() {
        // Rows 0 to 0 are asked for and only the total is read, so the listed records do not
        // matter here.
        Map<String, Object> param = new HashMap<>();
        param.put("startRow", 0);
        param.put("endRow", 0);
        param.put("tenantCode", tenantCode);
        // The user's pcode goes in as companyCode, and employeePhoneNot is passed as the string
        // "true", not as a boolean.
        param.put("companyCode", userSession.getUserPcode());
        param.put("employeePhoneNot","true");
        SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeServiceRepository.queryEmployeePage(param);
        // A missing result gives null, not zero.
        if (null == orgEmployeeReDomainSupQueryResult) {return null;}
        return orgEmployeeReDomainSupQueryResult.getTotal();
    }


}
