/*
 * Runs in the background to copy a company's new name into two sets of records: the supplier
 * accounts whose merchant code matches the company's userinfoCode, and the employees whose
 * companyCode matches it. The constructor captures the repositories and the company domain, and
 * start() runs run() on a new thread. Employees are processed in pages of 100 with a 3-second
 * pause between pages, and makePage turns the page and rows strings into the startRow/endRow
 * offsets put into the query map. Nothing is updated unless userinfoCode, tenantCode and
 * companyName are all non-blank.
 */
package com.altelio.laser.controller.org.controller.Thread;

import com.altelio.laser.controller.facade.org.domain.OrgCompanyDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterDomain;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterReDomain;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountOuterServiceRepository;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateCompanyNameThread  implements Runnable {
    /**
     * Map keys shared with makePage: page and rows are the inputs, startRow and endRow are the
     * computed offsets.
     */
    private static String ui_page = "page";
    private static String ui_rows = "rows";
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";
    private final OrgEmployeeServiceRepository orgEmployeeServiceRepository;
   
    protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());
    private final VdFaccountOuterServiceRepository vdFaccountOuterServiceRepository;
    private final OrgCompanyDomain orgCompanyDomain;
    
    public UpdateCompanyNameThread(OrgEmployeeServiceRepository orgEmployeeServiceRepository,
                                   VdFaccountOuterServiceRepository vdFaccountOuterServiceRepository,OrgCompanyDomain orgCompanyDomain) {
        this.orgEmployeeServiceRepository = orgEmployeeServiceRepository;
        this.vdFaccountOuterServiceRepository = vdFaccountOuterServiceRepository;
        this.orgCompanyDomain=orgCompanyDomain;
    }

    /**
     * Reads page and rows as Strings, so both must be String or absent when called; afterwards
     * both hold Integers.
     */
    public static void makePage(Map<String,Object> map){
        if(null==map||map.isEmpty())
            return ;
        String page=(String) map.get(ui_page);
        // With no page key the map is returned unchanged, without startRow or endRow.
        if(null==page)
            return ;
        if(StringUtils.isBlank(page))
            page="1";
        String rows=(String) map.get(ui_rows);
        // A blank or "0" rows value falls back to 10 per page.
        if(StringUtils.isBlank(rows)||"0".equals(rows))
            rows="10";

        // startRow = rows*(page-1) and endRow = rows*page, computed as long and narrowed to int;
        // for example, page "3" with rows "100" gives 200 and 300.
        map.put(dao_startRow, Long.valueOf((Long.valueOf(rows)*(Long.valueOf(page)-1))).intValue());
        map.put(dao_endRow, Long.valueOf((Long.valueOf(rows)*(Long.valueOf(page)))).intValue());

        // Replacing page and rows with Integers means a second call would fail the String cast, so
        // callers put fresh Strings back before each call.
        map.put(ui_rows, Long.valueOf(rows).intValue());
        map.put(ui_page, Long.valueOf(page).intValue());
    }

    @Override
    public void run() {
        // Logs the whole company domain as JSON at error level before any check.
        logger.error("UpdatePositionNameThread.getPositionType", JsonUtil.buildNormalBinder().toJson(orgCompanyDomain));
        if (StringUtils.isNotBlank(orgCompanyDomain.getUserinfoCode()) && StringUtils.isNotBlank(orgCompanyDomain.getTenantCode()) && StringUtils.isNotBlank(orgCompanyDomain.getCompanyName())) {
            String tenantCode = orgCompanyDomain.getTenantCode();

            // 更新供应商账户名称
            Map<String, Object> request = new HashMap<>();
            request.put("merchantCode", orgCompanyDomain.getUserinfoCode());
            request.put("tenantCode", tenantCode);
            // Looks up accounts by merchantCode (the company's userinfoCode) and tenantCode.
            SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQuery = vdFaccountOuterServiceRepository.queryFaccountOuterPage(request);
            if (vdFaccountInfoSupQuery != null && ListUtil.isNotEmpty(vdFaccountInfoSupQuery.getList())) {
                // One domain object is reused for every account: the merchant name and tenant stay
                // fixed, and only the id changes before each update.
                VdFaccountOuterDomain vdFaccountOuterDomain = new VdFaccountOuterDomain();
                vdFaccountOuterDomain.setMerchantName(orgCompanyDomain.getCompanyName());
                vdFaccountOuterDomain.setTenantCode(tenantCode);
                for (VdFaccountInfo vdFaccountInfo : vdFaccountInfoSupQuery.getList()) {
                    // Each listed account is fetched again by its outer number to get its id, and
                    // accounts that return null are skipped.
                    VdFaccountOuterReDomain faccountOuterByNo = vdFaccountOuterServiceRepository.getFaccountOuterByNo(vdFaccountInfo.getFaccountOuterNo(), tenantCode);
                    if (faccountOuterByNo != null) {
                        vdFaccountOuterDomain.setFaccountOuterId(faccountOuterByNo.getFaccountOuterId());
                        vdFaccountOuterServiceRepository.updateFaccountOuter(vdFaccountOuterDomain);
                    }

                }
            }

            // 通过公司编码分页更新员工的公司名称
            int i = 1;
            Map<String, Object> param = new HashMap<>();
            param.put("tenantCode", tenantCode);
            param.put("companyCode", orgCompanyDomain.getUserinfoCode());
            param.put("rows", "100");
            param.put("page", String.valueOf(i));
            makePage(param);
            while (true) {
                // The loop ends only when a page comes back null or with an empty list.
                SupQueryResult<OrgEmployeeReDomain> supQueryResult = orgEmployeeServiceRepository.queryEmployeePage(param);
                if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())) {
                    List<OrgEmployeeReDomain> list = supQueryResult.getList();
                    for (OrgEmployeeReDomain orgEmployeeReDomain : list) {
                        // The company name goes into the employee's companyShortname field, and
                        // each employee is saved one by one.
                        orgEmployeeReDomain.setCompanyShortname(orgCompanyDomain.getCompanyName());
                        orgEmployeeServiceRepository.updateEmployee(orgEmployeeReDomain);
                    }
                    i++;
                    // The next page number and rows go back in as Strings so that makePage can
                    // cast them again.
                    param.put("page",String.valueOf(i));
                    param.put("rows", "100");
                    makePage(param);
                    try {
                        // Waits 3 seconds between pages. An interruption prints its stack trace
                        // and the loop carries on.
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Each call starts a separate unnamed thread running run(), and returns at once.
     */
    public void start() {
        new Thread(this).start();
    }



}
