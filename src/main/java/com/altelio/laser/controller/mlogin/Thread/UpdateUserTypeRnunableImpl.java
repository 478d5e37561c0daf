/*
 * Moves a user's qualification marker to a new type and copies that type onto the user's employee
 * record, as a task that can run on another thread. run either reloads the user by code and tenant
 * or uses a user object handed in. It changes that user only when its first certificate number is
 * "2", saves it, then looks up the first employee row for the user and saves the same type there.
 * The two constructors supply these two starting points.
 */
package com.altelio.laser.controller.mlogin.Thread;

import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserTypeRnunableImpl implements Runnable {
    /**
     * Read only by run when type is "0"; together with tenantCode it selects the user to reload.
     */
    private String userinfoCode;
    private String tenantCode;
    private String type;
    private UserServiceRepository userServiceRepository;
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
    /**
     * With the first constructor and a type other than "0" this stays null, so run changes
     * nothing.
     */
    private UmUserinfoReDomainBean userinfoByCode;

    public UpdateUserTypeRnunableImpl(String userinfoCode, String tenantCode, String type, UserServiceRepository userServiceRepository, OrgEmployeeServiceRepository orgEmployeeServiceRepository) {
        this.userinfoCode = userinfoCode;
        this.tenantCode = tenantCode;
        this.type = type;
        this.userServiceRepository = userServiceRepository;
        this.orgEmployeeServiceRepository = orgEmployeeServiceRepository;
    }

    public UpdateUserTypeRnunableImpl(String type, UserServiceRepository userServiceRepository, OrgEmployeeServiceRepository orgEmployeeServiceRepository, UmUserinfoReDomainBean userinfoByCode) {
        this.type = type;
        this.userServiceRepository = userServiceRepository;
        this.orgEmployeeServiceRepository = orgEmployeeServiceRepository;
        this.userinfoByCode = userinfoByCode;
    }

    @Override
    public void run() {
        // For type "0" the stored user is read fresh before the check; for any other type the
        // object given to the constructor is used as it is.
        if ("0".equals(type)) {
            //重新获取最新user信息
            userinfoByCode = userServiceRepository.getUserinfoByCode(userinfoCode, tenantCode);
        }

        //获取到用户信息，并判断资质类型是不是2
        if (null != userinfoByCode && "2".equals(userinfoByCode.getUserinfoCert1No())) {
            // The type replaces the "2" marker, so a repeat run on the same user finds no "2" and
            // does nothing, unless type itself is "2".
            userinfoByCode.setUserinfoCert1No(type);
            userServiceRepository.updateUserinfo(userinfoByCode);
            //修改员工信息中的类型
            Map<String, Object> orgMap = new HashMap<>(5);
            orgMap.put("page", "1");
            orgMap.put("rows", "1");
            orgMap.put("userinfoCode", userinfoByCode.getUserinfoCode());
            orgMap.put("order", true);
            orgMap.put("fuzzy", false);
            // Page 1 with 1 row means at most the first matching employee for this user code is
            // updated.
            SupQueryResult<OrgEmployeeReDomain> queryResult = orgEmployeeServiceRepository.queryEmployeePage(orgMap);
            if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                OrgEmployeeReDomain employeeReDomain = queryResult.getList().get(0);
                //修改员工类型
                employeeReDomain.setEmployeeType(type);
                orgEmployeeServiceRepository.updateEmployee(employeeReDomain);
            }
        }
    }
}
