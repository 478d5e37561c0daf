/*
 * Runs in the background to copy a position's new name into the records assigned to that position,
 * choosing the record set by positionType. With "0" it pages through employees, with "1" through
 * queryDepartempPage results, and with "2" through queryGroupempPage results. Each uses the same
 * map filtered by tenantCode and positionCode. Every branch fetches 100 records per page, sets
 * positionName on each, saves them one at a time, sleeps 3 seconds and moves to the next page,
 * stopping when a page is null or empty. The constructor captures the position and repositories,
 * and start() runs run() on a new thread. A blank or any other positionType updates nothing.
 */
package com.altelio.laser.controller.org.controller.Thread;

import com.altelio.laser.controller.facade.org.domain.OrgDepartempReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgGroupempReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgPositionDomain;
import com.altelio.laser.controller.facade.org.repository.OrgDepartServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgGroupServiceRepository;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePositionNameThread implements Runnable {

    private static String ui_page = "page";
    private static String ui_rows = "rows";
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";

    /**
     * Supplies tenantCode and positionCode for the filter, positionType for the branch choice and
     * positionName as the value written.
     */
    private final OrgPositionDomain orgPositionDomain;
    private final OrgGroupServiceRepository orgGroupServiceRepository;
    private final OrgEmployeeServiceRepository orgEmployeeServiceRepository;
    private final OrgDepartServiceRepository orgDepartServiceRepository;


    protected final SupperLogUtil logger = new SupperLogUtil(this.getClass());

    public UpdatePositionNameThread(OrgPositionDomain orgPositionDomain,
                                    OrgGroupServiceRepository orgGroupServiceRepository,
                                    OrgEmployeeServiceRepository orgEmployeeServiceRepository,
                                    OrgDepartServiceRepository orgDepartServiceRepository) {
        this.orgPositionDomain = orgPositionDomain;
        this.orgGroupServiceRepository = orgGroupServiceRepository;
        this.orgEmployeeServiceRepository = orgEmployeeServiceRepository;
        this.orgDepartServiceRepository = orgDepartServiceRepository;
    }

    /**
     * Converts page and rows Strings into int startRow/endRow offsets; for example, page "2" with
     * rows "100" gives startRow 100 and endRow 200.
     */
    public static void makePage(Map<String,Object> map){
        if(null==map||map.isEmpty())
            return ;
        String page=(String) map.get(ui_page);
        // With no page key the map is left without offsets.
        if(null==page)
            return ;
        if(StringUtils.isBlank(page))
            page="1";
        String rows=(String) map.get(ui_rows);
        // A blank or "0" rows value becomes 10.
        if(StringUtils.isBlank(rows)||"0".equals(rows))
            rows="10";

        // The offsets are computed as long values, then narrowed to int.
        map.put(dao_startRow, Long.valueOf((Long.valueOf(rows)*(Long.valueOf(page)-1))).intValue());
        map.put(dao_endRow, Long.valueOf((Long.valueOf(rows)*(Long.valueOf(page)))).intValue());

        // page and rows become Integers here, so later calls need them reset to Strings first or
        // the casts above fail.
        map.put(ui_rows, Long.valueOf(rows).intValue());
        map.put(ui_page, Long.valueOf(page).intValue());
    }

    @Override
    public void run() {
        // Logs the position type at error level before the branch choice.
        logger.error("UpdatePositionNameThread.getPositionType", orgPositionDomain.getPositionType());
        if (StringUtils.isNotBlank(orgPositionDomain.getPositionType())) {
            int i = 1;
            // One map serves whichever branch runs, and its page entry advances as pages are
            // consumed.
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", orgPositionDomain.getTenantCode());
            map.put("positionCode", orgPositionDomain.getPositionCode());
            map.put("rows", "100");
            map.put("page", String.valueOf(i));
            // Prepares the first page: startRow 0, endRow 100.
            makePage(map);
            if ("0".equals(orgPositionDomain.getPositionType())) {
                while (true) {
                    // Employee branch, taken only for positionType "0".
                    SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeServiceRepository.queryEmployeePage(map);
                    if (orgEmployeeReDomainSupQueryResult != null && ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                        List<OrgEmployeeReDomain> orgEmployeeReDomainList = orgEmployeeReDomainSupQueryResult.getList();
                        for (OrgEmployeeReDomain orgEmployeeReDomain : orgEmployeeReDomainList) {
                            orgEmployeeReDomain.setPositionName(orgPositionDomain.getPositionName());
                            orgEmployeeServiceRepository.updateEmployee(orgEmployeeReDomain);
                        }
                        i++;
                        // Advances the page and resets rows as a String for the next makePage
                        // call.
                        map.put("page", String.valueOf(i));
                        map.put("rows", "100");
                        makePage(map);
                        try {
                            // Pauses 3 seconds between pages. An interruption is printed and
                            // ignored.
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }
            } else if ("1".equals(orgPositionDomain.getPositionType())) {
                while (true) {
                    // Branch for positionType "1", reading queryDepartempPage and saving through
                    // updateDepartemp.
                    SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult = orgDepartServiceRepository.queryDepartempPage(map);
                    if (orgDepartempReDomainSupQueryResult != null && ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())) {
                        List<OrgDepartempReDomain> orgDepartempReDomainList = orgDepartempReDomainSupQueryResult.getList();
                        for (OrgDepartempReDomain orgDepartempReDomain : orgDepartempReDomainList) {
                            orgDepartempReDomain.setPositionName(orgPositionDomain.getPositionName());
                            orgDepartServiceRepository.updateDepartemp(orgDepartempReDomain);
                        }
                        i++;
                        // Same page advance and String reset as the other branches.
                        map.put("page", String.valueOf(i));
                        map.put("rows", "100");
                        makePage(map);
                        try {
                            // Same 3-second pause, with interruptions printed and the loop
                            // continuing.
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }
            } else if ("2".equals(orgPositionDomain.getPositionType())) {
                while (true) {
                    // Branch for positionType "2", reading queryGroupempPage and saving through
                    // updateGroupemp.
                    SupQueryResult<OrgGroupempReDomain> orgGroupempReDomainSupQueryResult = orgGroupServiceRepository.queryGroupempPage(map);
                    if (orgGroupempReDomainSupQueryResult != null && ListUtil.isNotEmpty(orgGroupempReDomainSupQueryResult.getList())) {
                        // Logs the total record count from the result's page tools on every
                        // non-empty page.
                        logger.error("UpdatePositionNameThread.update.start", orgGroupempReDomainSupQueryResult.getPageTools().getRecordCount());
                        List<OrgGroupempReDomain> orgGroupempReDomainList = orgGroupempReDomainSupQueryResult.getList();
                        for (OrgGroupempReDomain orgGroupempReDomain : orgGroupempReDomainList) {
                            orgGroupempReDomain.setPositionName(orgPositionDomain.getPositionName());
                            orgGroupServiceRepository.updateGroupemp(orgGroupempReDomain);
                        }
                        i++;
                        // Moves to the next page, with rows reset as a String.
                        map.put("page", String.valueOf(i));
                        map.put("rows", "100");
                        makePage(map);
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Logs the final query map, including the page number that came back
                        // empty, before leaving the loop.
                        logger.error("UpdatePositionNameThread.update.end", JsonUtil.buildNormalBinder().toJson(map));
                        break;
                    }
                }

            }
        }
    }

    /**
     * Each call starts a separate unnamed thread running run(), and the caller does not wait for
     * it.
     */
    public void start() {
        new Thread(this).start();
    }

}
