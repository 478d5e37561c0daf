/*
 * Spring MVC controller under /web/act/actCommon that turns approval-workflow HTTP requests into
 * calls on ActCommonServiceRepository and returns each result as the response body. Every handler
 * first builds a parameter map with the inherited assemMapParam. Several handlers then add the
 * logged-in user's name, codes or tenant code before delegating. The history-task query is the one
 * handler with extra local logic. When no businessKey is sent, it builds a comma-separated list of
 * the user's department codes and their sub-departments from cached lookups. It also fetches role
 * names through three chained remote calls and adds both results to the query map.
 */
package com.altelio.laser.controller.activiti.controller;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserInfo;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.act.repository.ActCommonServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 审批流程
 */
@Controller
@RequestMapping(value = "/web/act/actCommon", name = "审批流程")
public class ActCommonCon extends SpringmvcController {
    /**
     * Prefix for this controller's log entries, joined with the handler name.
     */
    private static String CODE = "act.actCommon.con";

    @Autowired
    private ActCommonServiceRepository actCommonServiceRepository;

    protected String getContext() {
        return "actCommon1";
    }


    /**
     * 发布流程
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveDefinitionProcess.json", name = "查询任务")
    @ResponseBody
    public HtmlJsonReBean saveDefinitionProcess(HttpServletRequest request) {
        // When assemMapParam yields null, the handler returns null without calling the repository;
        // every handler in this controller repeats this check.
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        return actCommonServiceRepository.saveDefinitionProcess(map);
    }

    /**
     * 获取未完成的任务集合
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryTask.json", name = "查询任务")
    @ResponseBody
    public SupQueryResult<Map> queryTask(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        // Logs the whole request map as JSON before the query runs.
        logger.error(CODE + ".queryTask", JsonUtil.buildNormalBinder().toJson(map));
        return actCommonServiceRepository.queryTask(map);
    }

    //未传businessKey时，按当前登录用户补充相关部门编码和角色名称作为查询条件
    @RequestMapping(value = "queryHiTaskInst.json", name = "查询所有任务")
    @ResponseBody
    public SupQueryResult<Map> queryHiTaskInst(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        // Without a businessKey, the query is scoped to the current user: unknownCode receives the
        // department code list and queryRoleName may add roleName. With a businessKey, the map
        // goes to the repository as sent.
        Object obj = map.get("businessKey");
        if (obj == null) {
            UserSession us = getUserSession(request);
            map.put("unknownCode", buildDepartCodes(us));
            queryRoleName(us, map);
        }
        logger.error(CODE + ".queryHiTaskInst", JsonUtil.buildNormalBinder().toJson(map));
        return actCommonServiceRepository.queryHiTaskInst(map);
    }


    /**
     * 领取任务
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "claimTask.json", name = "领取任务")
    @ResponseBody
    public HtmlJsonReBean claimTask(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        // taskId is required; when it is absent, the handler returns null just as for a missing
        // map.
        if (null == map || map.get("taskId") == null) {
            return null;
        }
        String taskId = map.get("taskId").toString();
        // The claim is made for the logged-in user name and the request's tenant, not for any user
        // named in the parameters.
        return actCommonServiceRepository.claimTask(taskId, getUserInfo(request).getUserName(), getTenantCode(request));
    }

    /**
     * 任务审核
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveTask.json", name = "任务审核")
    @ResponseBody
    public HtmlJsonReBean saveTask(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        UserInfo userInfo = getUserInfo(request);
        // These three keys are always set from the logged-in user, so client values under the same
        // names are overwritten.
        map.put("assignee", userInfo.getUserName());
        map.put("auditUserCode", userInfo.getUserInfoCode());
        map.put("approverName", userInfo.getUserRelname());
        return actCommonServiceRepository.saveTask(map);
    }


    /**
     * 获取任务
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getTask.json", name = "查询任务详情")
    @ResponseBody
    public Map getTask(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        return actCommonServiceRepository.getTask(map);
    }

    /**
     * 流程作废
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "deleteProcess.json", name = "流程作废")
    @ResponseBody
    public HtmlJsonReBean deleteProcess(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        // String concatenation turns a missing reasonTxt or processId into the text "null" instead
        // of a null argument.
        return actCommonServiceRepository.deleteProcess(getUserInfo(request).getUserName()
                , map.get("reasonTxt") + "", map.get("processId") + "");
    }

    /**
     * 获取流程图片
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getPng.json", name = "获取图片预览")
    @ResponseBody
    public HtmlJsonReBean getPng(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        return actCommonServiceRepository.getPng(map);
    }

    /**
     * 获取流程集合
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getProcdefList.json", name = "获取流程集")
    @ResponseBody
    public List<Map> getProcdefList(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        return actCommonServiceRepository.getProcdefList(map);
    }


    /**
     * 获取已完成的审核信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getHiTaskDataByBK.json", name = "根据businessKey获取审批记录")
    @ResponseBody
    public List<Map<String, Object>> getHiTaskDataByBK(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        return actCommonServiceRepository.getHiTaskDataByBK(map);
    }

    /**
     * 用户相关的部门code及其下级部门code
     *
     * @param us
     * @return
     */
    private String buildDepartCodes(UserSession us) {
        // Looks up the user's department entries under the key userCode-userPcode-tenantCode. The
        // value is a comma-separated list of '|'-separated entries, and field index 3 of each
        // entry is taken as a department code, so every entry needs at least four fields. Each
        // department's sub-department codes are appended first, then the department itself.
        // Example: entry "a|b|c|D1" whose only sub-departments are D2 and D3 yields "D2,D3,D1". A
        // blank lookup yields "".
        StringBuffer codes = new StringBuffer();
        String map = SupDisUtil.getMap("OrgDepartEmp-orgUsercode", appendStr(us.getUserCode(), "-", us.getUserPcode(), "-", us.getTenantCode()));
        if (StringUtils.isNotBlank(map)) {
            String[] array = map.split(",");
            for (String str : array) {
                String[] emparray = str.split("\\|");
                build(codes, emparray[3], us);
                // The comma is always written before the department code, so when nothing precedes
                // it the result starts with a comma, e.g. ",D1" for a department without
                // sub-departments.
                codes.append("," + emparray[3]);
            }
        }
        return codes.toString();
    }

    /**
     * 将多个字符串加在一起
     *
     * @param str
     * @return
     */
    private String appendStr(String... str) {
        // StringBuffer appends a null part as the text "null", so a missing user or tenant code
        // still produces a lookup key.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length; i++) {
            sb.append(str[i]);
        }
        return sb.toString();
    }

    /**
     * 递归获取子部门code
     *
     * @param codes
     * @param code
     */
    private void build(StringBuffer codes, String code, UserSession us) {
        // Depth-first walk: each child listed for code in the user's tenant is appended, then its
        // own children right after it, before the next sibling. A comma is added only when the
        // buffer is already non-blank, so the first code in an empty buffer has no leading comma.
        String map = SupDisUtil.getMap("OrgDepart-departCode", appendStr(code, "-", us.getTenantCode()));
        if (StringUtils.isNotBlank(map)) {
            for (String str : map.split(",")) {
                if (StringUtils.isNotBlank(codes.toString())) {
                    codes.append(",");
                }
                codes.append(str);
                build(codes, str, us);
            }
        }

    }

    /**
     * 根据用户的岗位查询角色名称
     *
     * @param us
     * @param map
     */
    private void queryRoleName(UserSession us, Map<String, Object> map) {
        // Fills roleName through three remote calls sent with the inherited htmlIBaseService. The
        // user's employee rows give a position code, the position gives a role code, and a fuzzy
        // role query by that code gives role names. If the first reply is blank or has no rows,
        // map gets no roleName.
        Map<String, Object> param = new HashMap<String, Object>();
        PostParamMap<String, Object> pp = new PostParamMap<String, Object>("org.employee.queryEmployeePage");
        param.put("tenantCode", us.getTenantCode());
        param.put("userCode", us.getUserCode());
        pp.putParamToJson("map", param);
        String html = htmlIBaseService.sendMesReJson(pp);
        if (StringUtils.isNotBlank(html)) {
            JSONObject json = JSONObject.json2object(html);
            // The rows element is serialised back to JSON text so it can be re-parsed as a
            // JSONArray; only the first row's positionCode is used.
            String json2 = JsonUtil.buildNormalBinder().toJson(json.get("rows"));
            JSONArray roleCode = JSONArray.json2array(json2);
            if (null == roleCode || !roleCode.iterator().hasNext()) {
                return;
            }
            pp = new PostParamMap<String, Object>("org.position.getPositionByCode");
            //参数重置
            param.clear();
            pp.putParam("tenantCode", us.getTenantCode());
            pp.putParam("positionCode", roleCode.get(0).getString("positionCode"));
            html = htmlIBaseService.sendMesReJson(pp);
            // json3 supplies the roleCode for the role query that follows.
            JSONObject json3 = JSONObject.json2object(html);

            pp = new PostParamMap<String, Object>("up.permis.queryUpRoleInfo");
            //参数重置
            param.clear();
            param.put("tenantCode", us.getTenantCode());
            param.put("fuzzy", true);//模糊查询
            param.put("roleCode", json3.getString("roleCode"));
            pp.putParamToJson("map", param);
            html = htmlIBaseService.sendMesReJson(pp);
            JSONArray json4 = JSONArray.json2array(html);
            StringBuffer sb = new StringBuffer();
            // Joins every returned roleName with commas, e.g. roles A and B give "A,B".
            for (JSONObject j : json4) {
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(j.getString("roleName"));
            }
            map.put("roleName", sb.toString());
        }

    }

    /**
     * 订单审批取消Controller
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "contractCancel.json", name = "订单审批取消")
    @ResponseBody
    public HtmlJsonReBean contractCancel(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        map.put("businessKey", map.get("businessKey"));
        map.put("userName", getUserInfo(request).getUserName());
        // The cancellation reason is fixed text, not taken from the request. userName and
        // tenantCode come from the request's logged-in user and tenant.
        map.put("reasonTxt", "订单取消");
        map.put("tenantCode", getTenantCode(request));
        return actCommonServiceRepository.checkContract(map);
    }
    
    
    /**
     * 活动审批取消Controller
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "contractCancels.json", name = "活动审批取消")
    @ResponseBody
    public HtmlJsonReBean contractCancels(HttpServletRequest request) {
        Map<String, Object> map = assemMapParam(request);
        if (null == map) {
            return null;
        }
        // couponBatchCode 为 批次号
        if(null == map.get("couponBatchCode")) {
        	// A missing batch code returns an ERRORCODE bean instead of null, and the repository
        	// is not called.
        	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "couponBatchCode is null");
        }
        // The batch code is used as businessKey, replacing any businessKey sent by the client.
        map.put("businessKey", map.get("couponBatchCode"));
        map.put("userName", getUserInfo(request).getUserName());
        map.put("reasonTxt", "订单取消");
        map.put("tenantCode", getTenantCode(request));
        
        // Logs the completed map, including the user, tenant and fixed reason, before delegating.
        logger.info(CODE , ".contractCancels." + JsonUtil.buildNormalBinder().toJson(map));
 
        return actCommonServiceRepository.checkContracts(map);
    }
}
