/*
 * Serves a paged overseas-warehouse on-hand stock query and clears each row's ERP quantity unless
 * one of the current user's roles has a given role name, and also offers a test endpoint that
 * returns the server time as text.
 */
package com.altelio.laser.controller.crms.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.crms.repository.CrmsEURWarehouseOnHandRepository;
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
@RequestMapping(value = "/web/crms/eurWarehouseOnHand", name = "eurWarehouseOnHand")
public class EURWarehouseOnHandCon extends SpringmvcController {

    private static final String CODE = "crms.eurWarehouseOnHand.con";

    @Autowired
    private CrmsEURWarehouseOnHandRepository crmsEURWarehouseOnHandRepository;
    @Autowired
    private RoleServiceRepository roleServiceRepository;

    @Override
    protected String getContext() {
        return "eurWarehouseOnHand";
    }

    @RequestMapping(value = "test01.json", name = "test01")
    @ResponseBody
    public String test01(){
        // Returns the text "test01" followed by the current server time formatted by DateUtil.
        return "test01"+ DateUtil.parseDateTime(new Date());
    }

    /**
     * 海外仓实际库存查询页面展示
     * @param request
     * @return
     */
    @RequestMapping(value = "getEURWarehouseOnHand.json", name = "getEURWarehouseOnHand")
    @ResponseBody
    public SupQueryResult<Map<String, Object>> getEURWarehouseOnHandList(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        logger.error(CODE + " getEURWarehouseOnHandList() 进入 param：", param);

        // The query runs before the role check, so results are always fetched and only the ERP
        // column is hidden afterwards.
        SupQueryResult<Map<String, Object>> pageResult = this.crmsEURWarehouseOnHandRepository.queryEURWarehouseOnHand(param);
        logger.error(CODE + " getEURWarehouseOnHandList() 退出 返回前端的json：", pageResult);
        //判读是否含有ERP实际库存查询权限,若不含有，则将该值置为空

        UserSession userSession = this.getUserSession(request);
        String userRoleStr = userSession.getRoleCode();
        Map<String, Object> roleMap = new HashMap<>();
        roleMap.put("fuzzy", true);
        // The session's role code string is passed unchanged as a fuzzy role filter.
        roleMap.put("roleCodeStr", userRoleStr);

        List<UpRoleReDomainBean> roleList = roleServiceRepository.queryUpRoleInfo(roleMap);
        boolean showErpQty = false;
        if (roleList != null && roleList.size() > 0){
            for(UpRoleReDomainBean role:roleList){
                // Permission depends on an exact role name match, not on a role code.
                if("海外仓ERP实际库存查看".equals(role.getRoleName())){
                    showErpQty = true;
                    break;
                }
            }
        }
        if(!showErpQty){
            //当前角色无权查看海外仓实际库存
            List<Map<String, Object> >list = pageResult.getList();
            for(Map<String, Object> innerMap:list){
                // The key is kept with a null value, so each row still has the field but it shows
                // no quantity.
                innerMap.put("erpOnHandQty",null);
            }
        }
        return pageResult;
    }

}
