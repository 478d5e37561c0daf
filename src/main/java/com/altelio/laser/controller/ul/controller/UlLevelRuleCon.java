/*
 * Spring MVC controller under /web/ul/ulLevelRule for growth level rules. The create, update, get,
 * delete and page endpoints check their input, stamp the tenant code where they write, and
 * delegate to UlLevelRuleServiceRepository. The state endpoints move a rule between data states 0
 * and 1, either by id or by tenant and rule code. One lookup returns the first rule that matches
 * an event API and a level code. queryAddUlByUser marks each rule in a page by whether the
 * logged-in member already has an entry for it in UlLevelUllistServiceRepository.
 */
package com.altelio.laser.controller.ul.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ul.domain.UlLevelRuleDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelRuleReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelUllistReDomain;
import com.altelio.laser.controller.facade.ul.repository.UlLevelRuleServiceRepository;
import com.altelio.laser.controller.facade.ul.repository.UlLevelUllistServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ul/ulLevelRule",name="等级规则")
public class UlLevelRuleCon extends SpringmvcController{
	
    /**
     * Prefix for logger keys, so each error line names this controller and the method.
     */
    private static String CODE = "ul.ulLevelRule.con";

    @Autowired
    private UlLevelRuleServiceRepository ulLevelRuleServiceRepository;
    /**
     * Used only by queryAddUlByUser, for the per-rule membership check.
     */
    @Autowired
    private UlLevelUllistServiceRepository ulLevelUllistServiceRepository;

    @Override
    protected String getContext() {
        return "ulLevelRule";
    }

    /**
     * 添加 等级规则
     * 
     * @param request
     * @param ulLevelRuleDomain
     *            等级规则Domain
     * @return 错误编码
     */
    @RequestMapping(value = "saveUlLevelRule.json", name = "增加等级规则")
    @ResponseBody
    public HtmlJsonReBean saveUlLevelRule(HttpServletRequest request, UlLevelRuleDomain ulLevelRuleDomain) {
        if (null == ulLevelRuleDomain) {
            logger.error(CODE + ".saveUlLevelRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant comes from the request and overwrites any client-bound tenantCode.
        ulLevelRuleDomain.setTenantCode(getTenantCode(request));
        return ulLevelRuleServiceRepository.saveUlLevelRule(ulLevelRuleDomain);
    }

    /**
     * 根据等级规则主键查询等级规则得到等级规则ReDomain
     * 
     * @param 对象主键等条件
     * @return 对象Domain
     */
    @RequestMapping(value = "getUlLevelRule.json", name = "获取等级规则信息")
    @ResponseBody
    public UlLevelRuleReDomain getUlLevelRule(Integer ulLevelRuleId) {
        // A blank id gives a null body, not an error bean.
        if (StringUtils.isBlank(ulLevelRuleId)) {
            logger.error(CODE + ".getUlLevelRule", "param is null");
            return null;
        }
        return ulLevelRuleServiceRepository.getUlLevelRule(ulLevelRuleId);
    }

    /**
     * 根据事件点API等级编码获取规则详情
     *
     * @param request
     * @param levelRuleApi
     * @param levelCode
     * @return
     */
    @RequestMapping(value = "getUlLevelRuleByLevelRuleApi.json",name = "获取等级规则信息根据事件点API")
    @ResponseBody
    public UlLevelRuleReDomain getUlLevelRuleByLevelRuleApi(HttpServletRequest request,String levelRuleApi,String levelCode) {
        // Both values are required; if either is blank the method returns null without querying.
        if (StringUtils.isBlank(levelRuleApi)||StringUtils.isBlank(levelCode)) {
            logger.error(CODE + ".getUlLevelRuleByLevelRuleApi", "param is null");
            return null;
        }
        // The explicit puts run after the request map is built, so they replace same-named client
        // keys. tenantCode in particular always comes from getTenantCode.
        Map<String, Object> param=assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("levelRuleApi",levelRuleApi);
            param.put("tenantCode",getTenantCode(request));
            param.put("levelCode",levelCode);
        }
        // If the request map is null, null is passed to the query.
        SupQueryResult<UlLevelRuleReDomain> supQueryResult = ulLevelRuleServiceRepository.queryUlLevelRulePage(param);
        // Only the first row is returned, so when several rules match, the repository's order
        // decides which one.
        if(null!=supQueryResult&&!supQueryResult.getList().isEmpty()){
            return supQueryResult.getList().get(0);
        }
        return null;
    }

    /**
     * 修改等级规则信息
     * 
     * @param request
     * @param ulLevelRuleDomain
     * @return 处理信息
     */
    @RequestMapping(value = "updateUlLevelRule.json", name = "更新等级规则")
    @ResponseBody
    public HtmlJsonReBean updateUlLevelRule(HttpServletRequest request, UlLevelRuleDomain ulLevelRuleDomain) {
        if (null == ulLevelRuleDomain) {
            logger.error(CODE + ".updateUlLevelRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant comes from the request and overwrites any client-bound tenantCode.
        ulLevelRuleDomain.setTenantCode(getTenantCode(request));
        return ulLevelRuleServiceRepository.updateUlLevelRule(ulLevelRuleDomain);
    }

    /**
     * 根据等级规则主键删除等级规则
     * 
     * @param ulLevelRuleId
     *            等级规则主键
     * @return 处理结果
     */
    @RequestMapping(value = "deleteUlLevelRule.json", name = "删除等级规则")
    @ResponseBody
    public HtmlJsonReBean deleteUlLevelRule(Integer ulLevelRuleId) {
        // A blank id returns the error bean without calling delete.
        if (StringUtils.isBlank(ulLevelRuleId)) {
            logger.error(CODE + ".deleteUlLevelRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ulLevelRuleServiceRepository.deleteUlLevelRule(ulLevelRuleId);
    }

    /**
     * 根据条件检索等级规则
     * 
     * @param 检索条件
     * @return 列表Domain
     */
    @RequestMapping(value = "queryUlLevelRulePage.json", name = "查询等级规则分页列表")
    @ResponseBody
    public SupQueryResult<UlLevelRuleReDomain> queryUlLevelRulePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // The order and fuzzy flags are forced on for every page query whose map exists.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ulLevelRuleServiceRepository.queryUlLevelRulePage(param);
    }

    /**
     * 启用等级规则
     * 
     * @param ulLevelRuleId
     * @return
     */
    @RequestMapping(value = "updateUlLevelRuleState.json", name = "启用等级规则")
    @ResponseBody
    public HtmlJsonReBean updateUlLevelRuleState(String ulLevelRuleId) {
        if (StringUtils.isBlank(ulLevelRuleId)) {
            logger.error(CODE + ".updateUlLevelRuleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same argument order as updateUlLevelClearState (id, new state, old state, null), so this
        // moves the rule from state 0 to 1. A non-numeric id throws NumberFormatException.
        return ulLevelRuleServiceRepository.updateUlLevelRuleState(Integer.valueOf(ulLevelRuleId), 1, 0, null);
    }

    /**
     * 启用等级规则
     *
     * @param ulLevelRuleCode
     * @return
     */
    @RequestMapping(value = "startUpdateUlLevelRuleState.json", name = "启用等级规则")
    @ResponseBody
    public HtmlJsonReBean startUpdateUlLevelRuleState(HttpServletRequest request,String ulLevelRuleCode) {
        if (StringUtils.isBlank(ulLevelRuleCode)) {
            logger.error(CODE + ".stateUpdateUlLevelRuleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same 0-to-1 move, but it finds the rule by code within the request's tenant instead of
        // by id.
        return ulLevelRuleServiceRepository.updateUlLevelRuleStateByCode(getTenantCode(request),ulLevelRuleCode, 1, 0, null);
    }

    /**
     * 停用等级规则
     *
     * @param ulLevelRuleCode
     * @return
     */
    @RequestMapping(value = "stopUpdateUlLevelRuleState.json", name = "停用等级规则")
    @ResponseBody
    public HtmlJsonReBean stateUpdateUlLevelRuleState(HttpServletRequest request,String ulLevelRuleCode) {
        if (StringUtils.isBlank(ulLevelRuleCode)) {
            logger.error(CODE + ".stateUpdateUlLevelRuleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The reversed states move a rule found by code from 1 to 0.
        return ulLevelRuleServiceRepository.updateUlLevelRuleStateByCode(getTenantCode(request),ulLevelRuleCode, 0, 1, null);
    }

    /**
     * 停用等级规则
     *
     * @param ulLevelRuleId
     * @return
     */
    @RequestMapping(value = "stoppedUlLevelRuleState.json", name = "停用等级规则")
    @ResponseBody
    public HtmlJsonReBean stoppedUlLevelRuleState(String ulLevelRuleId) {
        if (StringUtils.isBlank(ulLevelRuleId)) {
            logger.error(CODE + ".stoppedUlLevelRuleState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The reverse of updateUlLevelRuleState: moves the rule with this id from 1 to 0.
        return ulLevelRuleServiceRepository.updateUlLevelRuleState(Integer.valueOf(ulLevelRuleId), 0, 1, null);
    }

    /**
     * 加载成长值规则Cache
     *
     * @return
     */
    @RequestMapping(value = "queryulLevelRuleCache.json", name = "加载成长值规则Cache")
    @ResponseBody
    public HtmlJsonReBean queryulLevelRuleCache() {
        // Takes no parameters; it only forwards the repository's response.
        return ulLevelRuleServiceRepository.queryulLevelRuleCache();
    }

    /**
     * 加载可以参加的
     *
     * @return
     */
    @RequestMapping(value = "queryAddUlByUser.json", name = "查询用户可以参加的规则（已参和为参）")
    @ResponseBody
    public SupQueryResult<UlLevelRuleReDomain> queryAddUlByUser(HttpServletRequest request) {
        // Needs a logged-in user, because the member code drives the per-rule check below; without
        // a session the body is null.
        UserSession userSession=getUserSession(request);
        if(null==userSession){
            logger.error(CODE+".queryAddUlByUser.userSession","未登录");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // An empty or missing page returns null rather than an empty result, and the filters are
        // logged.
        SupQueryResult<UlLevelRuleReDomain> ulSupQueryResult=ulLevelRuleServiceRepository.queryUlLevelRulePage(param);
        if(null==ulSupQueryResult||ListUtil.isEmpty(ulSupQueryResult.getList())){
            logger.error(CODE+".queryAddUlByUser.ulSupQueryResult",param.toString());
            return null;
        }
        // Issues one list query per rule, so a page of N rules makes N+1 repository calls.
        // dataState on each returned rule is overwritten as a marker: 99 if the member has at
        // least one entry, 98 otherwise. For example, with three rules and entries only for the
        // first, the states are 99, 98, 98.
        for (UlLevelRuleReDomain ulLevelRuleReDomain:ulSupQueryResult.getList()) {
            Map map=new HashMap();
            map.put("levelRuleApi",ulLevelRuleReDomain.getLevelRuleApi());
            // The tenant comes from the rule row, not from the request.
            map.put("tenantCode",ulLevelRuleReDomain.getTenantCode());
            map.put("memberCode",userSession.getUserPcode());
            SupQueryResult<UlLevelUllistReDomain> supQueryResult=ulLevelUllistServiceRepository.queryUlLevelUllistPage(map);
            if(null!=supQueryResult&&!ListUtil.isEmpty(supQueryResult.getList())){
                ulLevelRuleReDomain.setDataState(99);
            }else{
                ulLevelRuleReDomain.setDataState(98);
            }
        }
        // Returns the same result object, with its rules changed in place.
        return ulSupQueryResult;
    }
}
