/*
 * Fills in missing profile data for a user found by phone number, as a Runnable holding its
 * repositories, a user-info map and the user bean. run() works through three checks in order, each
 * within that user's tenant code: it sets a blank union id from the map's "userId" entry, fills a
 * blank employee name from "userName", and replaces a null or non-CJK company name with
 * "userName". Each step saves through its repository only when it changed something.
 */
package com.altelio.laser.controller.mlogin.thread;

import com.altelio.laser.controller.facade.org.domain.OrgEmployeeDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserRunnableImpl implements Runnable{

    private UserServiceRepository userServiceRepository;

    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;

    private Map<String, Object> userinfoMap;

    private UmUserReDomainBean userByUserPhone;

    public UpdateUserRunnableImpl(UserServiceRepository userServiceRepository, OrgEmployeeServiceRepository orgEmployeeServiceRepository,
                                  Map<String, Object> userinfoMap, UmUserReDomainBean userByUserPhone) {
        this.userServiceRepository = userServiceRepository;
        this.orgEmployeeServiceRepository = orgEmployeeServiceRepository;
        this.userinfoMap = userinfoMap;
        this.userByUserPhone = userByUserPhone;
    }

    @Override
    public void run() {
        String tenantCode = userByUserPhone.getTenantCode();
        // The passed-in bean is changed in place and saved; the map must then hold "userId", since
        // a missing key makes toString throw a NullPointerException.
        if (StringUtils.isBlank(userByUserPhone.getUserUnionid())) {
            userByUserPhone.setUserUnionid(userinfoMap.get("userId").toString());
            userServiceRepository.updateUser(userByUserPhone);
        }
        Map<String,Object> param = new HashMap<>();
        // Employees are matched on the user's Pcode, sent as userinfoCode, within the same tenant.
        param.put("userinfoCode", userByUserPhone.getUserPcode());
        param.put("tenantCode", tenantCode);
        SupQueryResult<OrgEmployeeReDomain> queryResult = orgEmployeeServiceRepository.queryEmployeePage(param);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
            // Only the first row returned is considered; any other matching employees are left
            // unchanged.
            OrgEmployeeReDomain orgEmployeeReDomain = queryResult.getList().get(0);
            if (StringUtils.isBlank(orgEmployeeReDomain.getEmployeeName())) {
                OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
                try {
                    // updateEmployee takes the domain type, so the row is copied over first; a
                    // copy failure is rethrown unchecked and skips the company-name step.
                    BeanUtils.copyAllPropertys(orgEmployeeDomain, orgEmployeeReDomain);
                    orgEmployeeDomain.setEmployeeName(userinfoMap.get("userName").toString());
                }catch (Exception e){
                    throw new RuntimeException(e);
                }
                orgEmployeeServiceRepository.updateEmployee(orgEmployeeDomain);
            }
        }
        String userPcode = userByUserPhone.getUserPcode();
        UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(userPcode, tenantCode);
        if (userinfoByCode != null){
            // A company name made only of CJK characters is kept; anything else, including an
            // empty string, is replaced by the user name. A null name is replaced as well.
            if (userinfoByCode.getUserinfoCompname() == null || !isChinese(userinfoByCode.getUserinfoCompname())){
                userinfoByCode.setUserinfoCompname(userinfoMap.get("userName").toString());
                userServiceRepository.updateUserinfo(userinfoByCode);
            }
        }
    }

    public static boolean isChinese(String text) {
        // Matches only when there is at least one character and every character lies in U+4E00 to
        // U+9FFF, so "公司" passes while "公司A" and "" fail.
        String regex = "^[\\u4e00-\\u9fff]+$";
        return text.matches(regex);
    }

}
