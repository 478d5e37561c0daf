/*
 * Returns a page of overseas warehouse on-hand stock rows as maps and hides the ERP on-hand
 * quantity from users without a specific role. The stock page is fetched first. The logged-in
 * user's role code string from the session is then used to query role records. Only if one of them
 * carries the role name for viewing the overseas warehouse ERP actual stock does the erpOnHandQty
 * value remain in each row. A separate test endpoint returns a fixed prefix with the current time.
 */
package com.altelio.laser.controller.crms.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.crms.repository.CrmsUSAWarehouseOnHandRepository;
import com.altelio.laser.controller.facade.up.domain.UpRoleReDomainBean;
import com.altelio.laser.controller.facade.up.repository.RoleServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/crms/usaWarehouseOnHand", name = "usaWarehouseOnHand")
public class USAWarehouseOnHandCon extends SpringmvcController {
    private static final String CODE = "crms.usaWarehouseOnHand.con";

    @Autowired
    private CrmsUSAWarehouseOnHandRepository crmsUSAWarehouseOnHandRepository;
    @Autowired
    private RoleServiceRepository roleServiceRepository;

    @Override
    protected String getContext() {
        return "usaWarehouseOnHand";
    }

    @RequestMapping(value = "test01.json", name = "test01")
    @ResponseBody
    public String test01() {
        // Returns "test01" followed by the current date-time as formatted by
        // DateUtil.parseDateTime.
        return "test01" + DateUtil.parseDateTime(new Date());
    }

    @RequestMapping(value = "getUSAWarehouseOnHand.json", name = "getUSAWarehouseOnHand")
    @ResponseBody
    public SupQueryResult<Map<String, Object>> getUSAWarehouseOnHandList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        logger.error(CODE + " getUSAWarehouseOnHandList() 进入 param：", param);
        //获取mdb库存列表
        SupQueryResult<Map<String, Object>> pageResult = crmsUSAWarehouseOnHandRepository.queryUSAWarehouseOnHand(param);
        logger.error(CODE + " getUSAWarehouseOnHandList() 退出 返回前端的json：", pageResult);
        //查询角色是否包含（海外仓) ，包含的才能查询实际库存
        //获取登录信息
        UserSession userSession1 = getUserSession(request);
        String userRoleStr = userSession1.getRoleCode();
        //根据角色查询角色信息
        Map<String, Object> roleMap = new HashMap<>();
        roleMap.put("fuzzy", true);
        // The session's role code string is passed as roleCodeStr with fuzzy matching, so every
        // role record the repository matches against it is returned.
        roleMap.put("roleCodeStr", userRoleStr);
        List<UpRoleReDomainBean> roleList = roleServiceRepository.queryUpRoleInfo(roleMap);
        boolean showErpQty = false;
        if (roleList != null && roleList.size() > 0) {
            for (UpRoleReDomainBean role : roleList) {
                // Roles are matched by exact role name, not by code, and the loop stops at the
                // first match.
                if ("海外仓ERP实际库存查看".equals(role.getRoleName())) {
                    showErpQty = true;
                    break;
                }
            }
        }

        //不是海外仓角色就不显示erp实际库存
        if(!showErpQty){
            // Hidden quantities are set to null rather than removed, so each row still carries the
            // erpOnHandQty key.
            List<Map<String, Object>> list = pageResult.getList();
            for (Map<String, Object> innerMap : list) {
                innerMap.put("erpOnHandQty",null);
            }
        }
        return pageResult;
    }


}
