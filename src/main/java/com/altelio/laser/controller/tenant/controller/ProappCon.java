/*
 * Exposes JSON endpoints for tenant products and their environments, configurations and menus,
 * plus endpoints that assemble per-user and per-quality menu trees. Most CRUD endpoints check for
 * a null domain or blank id, then delegate to TmProappServiceRepository. The tree endpoints
 * combine four sources: quality-to-product mappings from UmQualityProappServiceRepository,
 * permissions from OpPermissionServiceRepository and UserServiceRepository, and menu trees built
 * by AuthService. Their results are returned as maps keyed by product code. queryMenuMap and
 * queryMenuInfoMap are shared by several endpoints and retry the mapping lookup under tenant
 * "00000000" when the caller's tenant has none. queryProappMenuTree, recursionMenu, order and
 * parseTree build and nest TmProappMenuReDomain lists in place.
 */
package com.altelio.laser.controller.tenant.controller;

import com.altelio.laser.controller.core.auth.AuthService;
import com.altelio.laser.controller.core.auth.MenuInfoBean;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.tm.domain.TmProappConfigDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappConfigReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappEnvDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappEnvReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappMenuDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappMenuReDomain;
import com.altelio.laser.controller.facade.tm.domain.TmProappReDomain;
import com.altelio.laser.controller.facade.tm.repository.TmProappServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmQualityProappReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UmQualityProappServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.up.domain.UpOpPermissionReDomainBean;
import com.altelio.laser.controller.facade.up.repository.MenuServiceRepository;
import com.altelio.laser.controller.facade.up.repository.OpPermissionServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 租户产品管理 接口
 *
 */
@Controller
@RequestMapping(value = "/web/tm/Proapp", name = "租户产品管理")
public class ProappCon extends SpringmvcController {

    /**
     * Prefix for the log entries written here. Each error log passes CODE plus "." plus a method
     * label, for example "tm.Proapp.con.saveProapp", followed by a short message.
     */
    private static String CODE = "tm.Proapp.con";

    //购买程序
    private static final String BUY_ROLE ="buy";

    /**
     * Spring injects these collaborators, and they are the only instance state, so concurrent
     * requests share nothing else in this controller. TmProappServiceRepository backs every
     * product, environment, configuration and menu read, write and page query here.
     */
    @Autowired
    private TmProappServiceRepository tmProappServiceRepository;
    @Autowired
    private UmQualityProappServiceRepository umQualityProappServiceRepository;
    @Autowired
    private AuthService authService;
    @Autowired
    private OpPermissionServiceRepository opPermissionServiceRepository;
    @Autowired
    private MenuServiceRepository menuServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;

    /**
     * Returns the fixed context string "Proapp"; no method in this class calls it.
     */
    protected String getContext() {
        return "Proapp";
    }
    /**
     * 增加租户产品管理
     *
     */
    @RequestMapping(value = "saveProapp.json", name = "增加租户产品管理")
    @ResponseBody
    public HtmlJsonReBean saveProapp(HttpServletRequest request, TmProappDomain tmProappDomain) {
        // A null domain never reaches the repository; the caller gets an ERRORCODE bean whose
        // message is the text "null". Every save and update endpoint below follows the same
        // pattern.
        if (null == tmProappDomain) {
            logger.error(CODE + ".saveProapp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from getTenantCode(request) and replaces any tenant code bound
        // from the submitted fields, so a new product is stored under the caller's tenant.
        tmProappDomain.setTenantCode(getTenantCode(request));
        return tmProappServiceRepository.saveProapp(tmProappDomain);
    }

    /**
     * 获取租户产品管理信息
     *
     */
    @RequestMapping(value = "getProapp.json", name = "获取租户产品管理信息")
    @ResponseBody
    public TmProappReDomain getProapp(String proappId) {
        // A blank id returns an empty (null) body. A non-blank id that is not an integer, such as
        // "12a", makes Integer.valueOf throw NumberFormatException instead of returning null.
        if (StringUtils.isBlank(proappId)) {
            logger.error(CODE + ".getProapp", "param is null");
            return null;
        }
        return tmProappServiceRepository.getProapp(Integer.valueOf(proappId));
    }

    /**
     * 更新租户产品管理
     *
     */
    @RequestMapping(value = "updateProapp.json", name = "更新租户产品管理")
    @ResponseBody
    public HtmlJsonReBean updateProapp(TmProappDomain tmProappDomain) {
        // Unlike saveProapp, no tenant code is set here; the bound domain goes to the repository
        // exactly as Spring filled it.
        if (null == tmProappDomain) {
            logger.error(CODE + ".updateProapp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappServiceRepository.updateProapp(tmProappDomain);
    }

    /**
     * 删除租户产品管理
     *
     */
    @RequestMapping(value = "deleteProapp.json", name = "删除租户产品管理")
    @ResponseBody
    public HtmlJsonReBean deleteProapp(String proappId) {
        // Same id rule as getProapp: blank gives an ERRORCODE bean, while non-numeric text throws
        // from Integer.valueOf.
        if (StringUtils.isBlank(proappId)) {
            logger.error(CODE + ".deleteProapp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappServiceRepository.deleteProapp(Integer.valueOf(proappId));
    }

    /**
     * 查询租户产品管理分页列表
     *
     */
    @RequestMapping(value = "queryProappPage.json", name = "查询租户产品管理分页列表")
    @ResponseBody
    public SupQueryResult<TmProappReDomain> queryProappPage(HttpServletRequest request) {
        // Filters come from assemMapParam(request); "order" and "fuzzy" are then forced to true.
        // Most paged queries in this class add the same pair of flags.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tmProappServiceRepository.queryProappPage(param);
    }
    /**
     * 平台管理角色查询租户产品管理分页列表
     *
     */
    @RequestMapping(value = "queryProappPageByJS.json", name = "平台管理角色查询租户产品管理分页列表")
    @ResponseBody
    public SupQueryResult<TmProappReDomain> queryProappPageByJS(HttpServletRequest request) {
        // Builds the filter map straight from the raw request parameter map through
        // HtmlUtil.tranMap rather than assemMapParam, then runs the same repository page query as
        // queryProappPage.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tmProappServiceRepository.queryProappPage(param);
    }
    /**
     * 平台管理角色查询租户已开通产品管理分页列表
     *
     */
    @RequestMapping(value = "queryProappEnvPageByPTJS.json", name = "平台管理角色查询租户已开通产品管理分页列表")
    @ResponseBody
    public SupQueryResult<TmProappEnvReDomain> queryProappEnvPageByPTJS(HttpServletRequest request) {
        // The map starts empty, so only the request's tenant code and the two flags reach the
        // query; any other request parameters do not filter this page. A null tenant code gives a
        // null response.
        Map<String, Object> param = new HashMap<String,Object>();
        String tenantCode = getTenantCode(request);
        if(null == tenantCode){
            logger.error(CODE + ".queryProappEnvPageByPTJS", "param is null");
            return null;
        }
        param.put("tenantCode", tenantCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tmProappServiceRepository.queryProappEnvPage(param);
    }

    /**
     * 更新租户产品管理状态
     *
     */
    @RequestMapping(value = "updateProappState.json", name = "更新租户产品管理状态")
    @ResponseBody
    public HtmlJsonReBean updateProappState(String proappId, Integer dataState, Integer oldDataState) {
        // Only the id is checked. dataState and oldDataState are passed on as bound Integers and
        // may be null when the request omits them.
        if (StringUtils.isBlank(proappId)) {
            logger.error(CODE + ".updateProappEnvState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappServiceRepository.updateProappState(Integer.valueOf(proappId), dataState, oldDataState);
    }


    /**
     * 增加租户产品环境管理
     *
     */
    @RequestMapping(value = "saveProappEnv.json", name = "增加租户产品环境管理")
    @ResponseBody
    public HtmlJsonReBean saveProappEnv(TmProappEnvDomain tmProappEnvDomain) {
        if (null == tmProappEnvDomain) {
            logger.error(CODE + ".saveProappEnv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The environment domain is saved as bound, with no tenant code set by this method.
        return tmProappServiceRepository.saveProappEnv(tmProappEnvDomain);
    }

    /**
     * 获取租户产品环境管理信息
     *
     */
    @RequestMapping(value = "getProappEnv.json", name = "获取租户产品环境管理信息")
    @ResponseBody
    public TmProappEnvReDomain getProappEnv(String proappEnvId) {
        if (StringUtils.isBlank(proappEnvId)) {
            logger.error(CODE + ".getProappEnv", "param is null");
            return null;
        }
        // Non-numeric ids throw from Integer.valueOf, just as in the product endpoints.
        return tmProappServiceRepository.getProappEnv(Integer.valueOf(proappEnvId));
    }

    /**
     * 更新租户管理产品环境
     *
     */
    @RequestMapping(value = "updateProappEnv.json", name = "更新租户管理产品环境")
    @ResponseBody
    public HtmlJsonReBean updateProappEnv(TmProappEnvDomain tmProappEnvDomain) {
        if (null == tmProappEnvDomain) {
            logger.error(CODE + ".updateProappEnv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappServiceRepository.updateProappEnv(tmProappEnvDomain);
    }

    /**
     * 删除租户管理产品环境
     *
     */
    @RequestMapping(value = "deleteProappEnv.json", name = "删除租户管理产品环境")
    @ResponseBody
    public HtmlJsonReBean deleteProappEnv(String proappEnvId) {
        if (StringUtils.isBlank(proappEnvId)) {
            logger.error(CODE + ".deleteProappEnv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id is parsed to Integer before deletion, so the blank check above is the only guard
        // against a missing id.
        return tmProappServiceRepository.deleteProappEnv(Integer.valueOf(proappEnvId));
    }

    /**
     * 查询租户产品环境管理分页列表
     *
     */
    @RequestMapping(value = "queryProappEnvPage.json", name = "查询租户产品环境管理分页列表")
    @ResponseBody
    public SupQueryResult<TmProappEnvReDomain> queryProappEnvPage(HttpServletRequest request, String tenantCode) {
        // Filters come from makeMapParam(request), not assemMapParam; the two flags are then set
        // to true.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tmProappServiceRepository.queryProappEnvPage(param);
    }

    /**
     * 更新租户产品环境管理状态
     *
     */
    @RequestMapping(value = "updateProappEnvState.json", name = "更新租户产品环境管理状态")
    @ResponseBody
    public HtmlJsonReBean updateProappEnvState(String proappEnvId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(proappEnvId)) {
            logger.error(CODE + ".updateProappEnvState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The new and old state values go to the repository unchanged, and this method compares
        // neither of them.
        return tmProappServiceRepository.updateProappEnvState(Integer.valueOf(proappEnvId), dataState, oldDataState);
    }
    /**
     * 增加租户产品配置管理
     *
     */
    @RequestMapping(value = "saveProappConfig.json", name = "增加租户产品配置管理")
    @ResponseBody
    public HtmlJsonReBean saveProappConfig(TmProappConfigDomain tmProappConfigDomain) {
        if (null == tmProappConfigDomain) {
            logger.error(CODE + ".saveProappConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Saves a configuration through the same repository call that saveProappConfigForPlat
        // uses.
        return tmProappServiceRepository.saveProappConfig(tmProappConfigDomain);
    }
    /**
     * 增加租户产品配置管理给平台(保存协议)
     *
     */
    @RequestMapping(value = "saveProappConfigForPlat.json", name = "增加租户产品配置管理给平台(保存协议)")
    @ResponseBody
    public HtmlJsonReBean saveProappConfigForPlat(TmProappConfigDomain tmProappConfigDomain) {
        if (null == tmProappConfigDomain) {
            logger.error(CODE + ".saveProappConfigForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Body and repository call are identical to saveProappConfig; only the URL and log label
        // differ.
        return tmProappServiceRepository.saveProappConfig(tmProappConfigDomain);
    }
    /**
     * 查询租户产品配置管理分页列表给平台(查询协议)
     *
     */
    @RequestMapping(value = "queryProappConfigPageForPlat.json", name = "查询租户产品配置管理分页列表给平台(查询协议)")
    @ResponseBody
    public SupQueryResult<TmProappConfigReDomain> queryProappConfigPageForPlat(HttpServletRequest request,String proappCode,String tenantCode) {
        // Sets "order" but not "fuzzy". The proappCode and tenantCode arguments replace any
        // same-named entries from makeMapParam. A missing argument puts a null value under its key
        // rather than leaving the key out.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("proappCode", proappCode);
            param.put("tenantCode", tenantCode);
        }
        return tmProappServiceRepository.queryProappConfigPage(param);
    }
    /**
     * 更新租户产品配置管理给平台(修改协议)
     *
     */
    @RequestMapping(value = "updateProappConfigForPlat.json", name = "更新租户产品配置管理给平台(修改协议)")
    @ResponseBody
    public HtmlJsonReBean updateProappConfigForPlat(TmProappConfigDomain tmProappConfigDomain) {
        if (null == tmProappConfigDomain) {
            logger.error(CODE + ".updateProappConfigForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Uses the same repository update as updateProappConfig.
        return tmProappServiceRepository.updateProappConfig(tmProappConfigDomain);
    }
    /**
     * 获取租户产品配置管理信息
     *
     */
    @RequestMapping(value = "getProappConfig.json", name = "获取租户产品配置管理信息")
    @ResponseBody
    public TmProappConfigReDomain getProappConfig(String proappConfigId) {
        if (StringUtils.isBlank(proappConfigId)) {
            logger.error(CODE + ".getProappConfig", "param is null");
            return null;
        }
        // The id is parsed with Integer.valueOf, so "7" fetches record 7 and "abc" throws.
        return tmProappServiceRepository.getProappConfig(Integer.valueOf(proappConfigId));
    }

    /**
     * 更新租户产品配置管理
     *
     */
    @RequestMapping(value = "updateProappConfig.json", name = "更新租户产品配置管理")
    @ResponseBody
    public HtmlJsonReBean updateProappConfig(TmProappConfigDomain tmProappConfigDomain) {
        if (null == tmProappConfigDomain) {
            logger.error(CODE + ".updateProappConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappServiceRepository.updateProappConfig(tmProappConfigDomain);
    }

    /**
     * 删除租户产品配置管理
     *
     */
    @RequestMapping(value = "deleteProappConfig.json", name = "删除租户产品配置管理")
    @ResponseBody
    public HtmlJsonReBean deleteProappConfig(String proappConfigId) {
        if (StringUtils.isBlank(proappConfigId)) {
            logger.error(CODE + ".deleteProappConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Deletion goes to the repository by numeric id after the blank check.
        return tmProappServiceRepository.deleteProappConfig(Integer.valueOf(proappConfigId));
    }

    /**
     * 查询租户产品配置管理分页列表
     *
     */
    @RequestMapping(value = "queryProappConfigPage.json", name = "查询租户产品配置管理分页列表")
    @ResponseBody
    public SupQueryResult<TmProappConfigReDomain> queryProappConfigPage(HttpServletRequest request) {
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The page query runs with order and fuzzy forced on, after makeMapParam builds the
        // filters.
        return tmProappServiceRepository.queryProappConfigPage(param);
    }

    /**
     * 更新租户产品配置管理状态
     *
     */
    @RequestMapping(value = "updateProappConfigState.json", name = "更新租户产品配置管理状态")
    @ResponseBody
    public HtmlJsonReBean updateProappConfigState(String proappConfigId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(proappConfigId)) {
            logger.error(CODE + ".updateProappConfigState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same state pattern as the product and environment state endpoints: the id is checked,
        // and both states pass through as given.
        return tmProappServiceRepository.updateProappConfigState(Integer.valueOf(proappConfigId), dataState, oldDataState);
    }

    /**
     * 增加租户产品目录管理
     *
     */
    @RequestMapping(value = "saveProappMenu.json", name = "增加租户产品目录管理")
    @ResponseBody
    public HtmlJsonReBean saveProappMenu(TmProappMenuDomain tmProappMenuDomain) {
        if (null == tmProappMenuDomain) {
            logger.error(CODE + ".saveProappMenu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The menu domain goes straight to the repository after the null check.
        return tmProappServiceRepository.saveProappMenu(tmProappMenuDomain);
    }

    /**
     * 获取租户产品目录管理信息
     *
     */
    @RequestMapping(value = "getProappMenu.json", name = "获取租户产品目录管理信息")
    @ResponseBody
    public TmProappMenuReDomain getProappMenu(String proappMenuId) {
        if (StringUtils.isBlank(proappMenuId)) {
            logger.error(CODE + ".getProappMenu", "param is null");
            return null;
        }
        // A blank id gives null. Otherwise the numeric id selects the menu entry.
        return tmProappServiceRepository.getProappMenu(Integer.valueOf(proappMenuId));
    }

    /**
     * 更新租户产品目录管理
     *
     */
    @RequestMapping(value = "updateProappMenu.json", name = "更新租户产品目录管理")
    @ResponseBody
    public HtmlJsonReBean updateProappMenu(TmProappMenuDomain tmProappMenuDomain) {
        if (null == tmProappMenuDomain) {
            logger.error(CODE + ".updateProappMenu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappServiceRepository.updateProappMenu(tmProappMenuDomain);
    }

    /**
     * 删除租户产品目录管理
     *
     */
    @RequestMapping(value = "deleteProappMenu.json", name = "删除租户产品目录管理")
    @ResponseBody
    public HtmlJsonReBean deleteProappMenu(String proappMenuId) {
        if (StringUtils.isBlank(proappMenuId)) {
            logger.error(CODE + ".deleteProappMenu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return tmProappServiceRepository.deleteProappMenu(Integer.valueOf(proappMenuId));
    }

    /**
     * 查询租户产品目录管理分页列表
     *
     */
    @RequestMapping(value = "queryProappMenuPage.json", name = "查询租户产品目录管理分页列表")
    @ResponseBody
    public SupQueryResult<TmProappMenuReDomain> queryProappMenuPage(HttpServletRequest request) {
        // The map from makeMapParam is used without a null check before the flags are added.
        Map<String, Object> param = makeMapParam(request);
        param.put("order", true);
        param.put("fuzzy", true);
        return tmProappServiceRepository.queryProappMenuPage(param);
    }
    /**
     * 查询租户产品目录管理树形
     *
     */
    @RequestMapping(value = "queryProappMenuTree.json", name = "查询租户产品目录管理树形")
    @ResponseBody
    public List<TmProappMenuReDomain> queryProappMenuTree(HttpServletRequest request) {
        // Reads raw request parameters. A null map is replaced with an empty one, so the
        // required-parameter check below yields a null response instead of failing on param.get.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<String,Object>();
        }
        String tenantCode = (String)param.get("tenantCode");
        String proappCode = (String)param.get("proappCode");
        // Both tenantCode and proappCode must be present and non-blank in the request; if either
        // is missing, no query runs.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(proappCode)){
            return null;
        }

        // The root query orders by PROAPP_MENU_ORDER ascending and keeps entries whose
        // proappMenuPcode is "-1". The code treats that value as the parent code of root menus,
        // and parseTree skips it the same way.
        param.put("order", true);
        param.put("orderStr", "PROAPP_MENU_ORDER asc");
        param.put("proappMenuPcode","-1");
        SupQueryResult<TmProappMenuReDomain> result = tmProappServiceRepository.queryProappMenuPage(param);
        List<TmProappMenuReDomain> list = result.getList(); //根目录菜单
        // recursionMenu attaches children to each root in place, issuing one repository query per
        // menu. Its return value is not used.
        recursionMenu(request, list);
        // dataState 1 gives enUsed true, and any other value gives false. The loop visits only the
        // entries of list itself, not the children attached by recursionMenu.
        for(TmProappMenuReDomain tmProappMenuReDomain:list){
            if(1== tmProappMenuReDomain.getDataState()){
                tmProappMenuReDomain.setEnUsed(true);//true 使用
            }else{
                tmProappMenuReDomain.setEnUsed(false);
            }
        }
        // Every entry in list has parent code "-1", so parseTree finds no parent for any of them
        // and returns them all in query order. The nesting below the roots comes from
        // recursionMenu.
        return parseTree(list);
    }
    //递归查找子菜单
    private List<TmProappMenuReDomain> recursionMenu(HttpServletRequest request, List<TmProappMenuReDomain> list) {
        // A null or empty list ends the recursion; leaves reach this case when their child query
        // returns nothing.
        if(null!=list&&list.size()>0){
            List<TmProappMenuReDomain> tmProappMenuReDomainTree=null; //子菜单
            for(TmProappMenuReDomain tmProappMenu:list){
                String proappMenuPcode=tmProappMenu.getProappMenuCode();
                // Child queries start from makeMapParam(request), not from the map built in
                // queryProappMenuTree, so the order, orderStr and "-1" entries set there are not
                // added here.
                Map<String, Object> param = makeMapParam(request);
                // This menu's own code becomes the parent-code filter, so the query returns its
                // direct children. For example, a root with code "A01" gets the entries whose
                // proappMenuPcode is "A01".
                param.put("proappMenuPcode",proappMenuPcode);
                SupQueryResult<TmProappMenuReDomain> result = tmProappServiceRepository.queryProappMenuPage(param);
                tmProappMenuReDomainTree = result.getList(); //子菜单
                tmProappMenu.setChildren(tmProappMenuReDomainTree);
                // The search is depth first, so the call depth equals the tree depth. Every
                // visited menu, including each leaf, costs one repository query.
                recursionMenu(request,tmProappMenuReDomainTree);
            }
        }
        // Always returns null; callers rely only on the children set on the passed entries.
        return null;
    }


    /**
     * 用户查询租户产品目录管理树形
     *
     */
    @RequestMapping(value = "queryProappMenuTreeByProappCode.json", name = "用户查询租户产品目录管理树形")
    @ResponseBody
    public Map<String,Object> queryProappMenuTreeByProappCode(HttpServletRequest request,String qualityCode,String userInfoCode) {
        // Both the quality code and the user code are required; either being blank gives a null
        // response.
        if (StringUtils.isBlank(qualityCode) || StringUtils.isBlank(userInfoCode)){
            logger.error(CODE + ".queryProappMenuTreeByProappCode", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        Map<String,Object> menuMap = new HashMap<String, Object>();
        //查询生产程序
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("qualityCode", qualityCode);
        map.put("tenantCode", tenantCode);
        // Looks up the quality-to-product mappings in the caller's tenant only. Unlike
        // queryMenuMap, there is no retry under another tenant code.
        List<UmQualityProappReDomain> qualityProappList = umQualityProappServiceRepository.queryQualityProappPage(map).getList();
        if (null == qualityProappList || qualityProappList.size()<=0) {
            logger.error(CODE + ".queryProappMenuTreeByProappCode", "param is null");
            return null;
        }
        //查询用户权限
        Map<String,String> userperMap = opPermissionServiceRepository.queryMuserPermission(tenantCode,"" ,userInfoCode);
        if(null == userperMap || userperMap.isEmpty()){
            logger.error(CODE + ".queryProappMenuTreeByProappCode", "param is null");
            return null;
        }
        // Only the first mapping's product code is used; any further mappings for the same quality
        // are ignored.
        String proappCode = qualityProappList.get(0).getProappCode();  //生产程序
        List<MenuInfoBean> menuInfoList = authService.getUserPerMenuTree(userperMap,proappCode,tenantCode);
        // The result map is keyed by product code, and each value is that product's MenuInfoBean
        // tree filtered by the user's permissions.
        menuMap.put(proappCode,menuInfoList);
        //查询购买程序
        Map<String, Object> buymap = new HashMap<String, Object>();
        // The product page query filters on proappCode "buy" (BUY_ROLE) in the caller's tenant.
        // Every product it returns gets its own tree built from the same permission map.
        buymap.put("proappCode", BUY_ROLE);
        buymap.put("tenantCode", tenantCode);
        List<TmProappReDomain> qualityList = tmProappServiceRepository.queryProappPage(buymap).getList();
        if(null != qualityList && qualityList.size()>0){
            for (TmProappReDomain tmProappReDomain : qualityList){
                List<MenuInfoBean> menuList = authService.getUserPerMenuTree(userperMap, tmProappReDomain.getProappCode(), tenantCode);
                // If a returned product code equals the production code above, this put replaces
                // the production entry.
                menuMap.put(tmProappReDomain.getProappCode(), menuList);
            }
        }
        return menuMap;
    }

    /**
     * 查询当前用户所拥有权限
     *
     */
    @RequestMapping(value = "queryMenuTreeByUserInfo.json", name = "查询当前用户所拥有权限")
    @ResponseBody
    public Map<String,Object> queryMenuTreeByUserInfo(HttpServletRequest request) {
         // Requires a session whose userPcode is non-blank; otherwise the response is null.
         UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryMenuTreeByUserInfo", "userSession或userInfo为空");
            return null;
        }
        String tenantCode = getTenantCode(request);
        // The session's user code selects the user record in the caller's tenant, and that record
        // must carry a role code.
        UmUserinfoReDomainBean userinfo = userServiceRepository.getUserinfoByCode(userSession.getUserPcode(), tenantCode);
        if (null == userinfo || StringUtils.isBlank(userinfo.getRoleCode())) {
            logger.error(CODE + ".queryMenuTreeByUserInfo", "该用户没有权限");
            return null;
        }
        //查询用户拥有的角色权限
        Map<String, Object> upopMap = new HashMap<String, Object>();
        // Lists the role's permission entries with opPermissionType and opPermissionState fixed to
        // 1, scoped by the role code and tenant.
        upopMap.put("opPermissionType",1);
        upopMap.put("opPermissionState", 1);
        upopMap.put("opPermissionCode", userinfo.getRoleCode());
        upopMap.put("tenantCode", tenantCode);
        SupQueryResult<UpOpPermissionReDomainBean> upopList = opPermissionServiceRepository.queryUpOpPermissionList(upopMap);
        //构建 权限戳与功能菜单Code之间的关系
        if (null != upopList && upopList.getList().size()>0) {
            Map<String, Map<String,String>> userperMap = new HashMap<String,Map<String,String>>();
            Map<String, String> umap = null;
            for (UpOpPermissionReDomainBean upOpPermissionReDomainBean:upopList.getList()){
                if(!userperMap.containsKey(upOpPermissionReDomainBean.getAppmanageIcode())){
                    umap = new HashMap<String, String>();
                    umap.put(upOpPermissionReDomainBean.getMenuCode(), upOpPermissionReDomainBean.getMenuCode());
                    userperMap.put(upOpPermissionReDomainBean.getAppmanageIcode(),umap);
                }else{
                    userperMap.get(upOpPermissionReDomainBean.getAppmanageIcode()).put(upOpPermissionReDomainBean.getMenuCode(), upOpPermissionReDomainBean.getMenuCode());
                }
            }
            //按应用构建各自的权限菜单树
            Map<String, Object> menuMap = new HashMap<String, Object>();
            List<MenuInfoBean> menuList;
            // Builds one tree per application from its menu-code set. Applications whose tree is
            // null or empty are left out, so the map can be empty rather than null.
            for (String key:userperMap.keySet()){
                menuList = authService.getUserInfoPerMenuTree(userperMap.get(key),key,tenantCode);
                if(null != menuList && menuList.size()>0){
                    menuMap.put(key, menuList);
                }
            }
            return menuMap;
        }else{
            // Reached when the permission query gives no result or an empty list.
            logger.error(CODE + ".queryMenuTreeByUserInfo", "该用户没有权限");
            return null;
        }
    }

    /**
     * 用户资质查询租户产品目录管理树形
     *
     */
    @RequestMapping(value = "queryProappMenuTreeByQualityByYH.json", name = "用户资质查询租户产品目录管理树形")
    @ResponseBody
    public Map<String,Object> queryProappMenuTreeByQualityByYH(HttpServletRequest request,String qualityCode) {
        // The client supplies the quality code directly; the shared queryMenuMap does the rest.
        if (StringUtils.isBlank(qualityCode)){
            logger.error(CODE + ".queryProappMenuTreeByQualityByYH", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return queryMenuMap(tenantCode,qualityCode);
    }

    /**
     * 角色查询租户产品目录管理树形
     *
     */
    @RequestMapping(value = "queryProappMenuTreeByQualityByJS.json", name = "角色查询租户产品目录管理树形")
    @ResponseBody
    public Map<String,Object> queryProappMenuTreeByQualityByJS(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // The session's user code is read without a null check on the session itself; only a blank
        // user code is handled.
        String userPcode = userSession.getUserPcode();
        if (StringUtils.isBlank(userPcode)){
            logger.error(CODE + ".queryProappMenuTreeByQualityByJS", "userPcode is null");
            return null;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        // Finds the user by session user code and tenant, then uses the first record returned.
        map.put("userinfoCode", userPcode);
        map.put("tenantCode",getTenantCode(request));
        List<UmUserinfoReDomainBean> userinfo = userServiceRepository.queryUserinfoPage(map).getList();
        if(null != userinfo && userinfo.size()>0){
            UmUserinfoReDomainBean umUserinfoReDomainBean = userinfo.get(0);
            if(null == umUserinfoReDomainBean){
                logger.error(CODE + ".queryProappMenuTreeByQualityByJS", "umUserinfoReDomainBean is null");
                return null;
            }
            // The user's own quality code, not a request parameter, selects the menus; a user
            // without a quality gets null.
            if (StringUtils.isBlank(umUserinfoReDomainBean.getUserinfoQuality())){
                logger.error(CODE + ".queryProappMenuTreeByQualityByJS", "param is null");
                return null;
            }
            String tenantCode = getTenantCode(request);
            // The tenant code is read again from the request and combined with the stored quality
            // code.
            return queryMenuMap(tenantCode, umUserinfoReDomainBean.getUserinfoQuality());
        }else{
            logger.error(CODE + ".queryProappMenuTreeByQualityByJS", "userPcode is null");
            return null;
        }
    }
    /**
     * 查询已开通产品名称
     *
     */
    @RequestMapping(value = "queryProappEnvPageByJS.json", name = "查询已开通产品名称")
    @ResponseBody
    public Map<String,String> queryProappEnvPageByJS(HttpServletRequest request) {
       // Delegates to structureProductInfoCommon, just as queryProappEnvPageByCZY does, so both
       // URLs give the same result.
       return structureProductInfoCommon(request);
    }
    /**
     * 构建已开通产品名称
     *
     */
    @RequestMapping(value = "queryProappEnvPageByCZY.json", name = "构建已开通产品名称")
    @ResponseBody
    public Map<String,String> queryProappEnvPageByCZY(HttpServletRequest request) {
       return  structureProductInfoCommon(request);
    }

    /**
     * 角色根据资质查询租户产品目录管理树形
     *
     */
    @RequestMapping(value = "queryMenuTreeByQualityByJS.json", name = "角色根据资质查询租户产品目录管理树形")
    @ResponseBody
    public Map<String,Object> queryMenuTreeByQualityByJS(HttpServletRequest request,String proappCode) {
        // proappCode is a comma-separated list. "A,B" yields keys A and B, and "A,B," also yields
        // only A and B because String.split drops trailing empty strings. A repeated code rewrites
        // the same key.
        if (StringUtils.isBlank(proappCode)){
            logger.error(CODE + ".queryProappMenuTreeByQualityByCZY", "param is null");
            return null;
        }
        String[] code = proappCode.split(",");
        Map<String,Object> menumap  = new HashMap<String, Object>();
        String tenantCode = getTenantCode(request);
        for (int i=0;i<code.length;i++){
            String c = code[i];
            // Uses getPerMenuTree, which takes no user permission map, unlike the
            // getUserPerMenuTree calls in queryProappMenuTreeByProappCode.
            List<MenuInfoBean> menuinfoList = authService.getPerMenuTree(c, tenantCode);
            menumap.put(c, menuinfoList);
        }
        return menumap;
    }
    /**
     * 操作员查询租户产品目录管理树形
     *
     */
    @RequestMapping(value = "queryProappMenuTreeByQualityByCZY.json", name = "操作员查询租户产品目录管理树形")
    @ResponseBody
    public Map<String,Object> queryProappMenuTreeByQualityByCZY(HttpServletRequest request,String qualityCode) {
        if (StringUtils.isBlank(qualityCode)){
            logger.error(CODE + ".queryProappMenuTreeByQualityByCZY", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        // Same path as queryProappMenuTreeByQualityByYH: a client-supplied quality code passed to
        // queryMenuMap.
        return queryMenuMap(tenantCode,qualityCode);
    }
    /**
     * Callers must pass a non-null qualityCode; every caller here checks for blank first. The code
     * "buy" (BUY_ROLE) returns only the bought products' menus through queryMenuInfoMap.
     */
    public Map<String,Object> queryMenuMap(String tenantCode,String qualityCode){
        if(qualityCode.equals(BUY_ROLE)){
            return queryMenuInfoMap(tenantCode);
        }
        Map<String,Object> map  = new HashMap<String, Object>();
        map.put("qualityCode",qualityCode);
        map.put("tenantCode",tenantCode);
        List<UmQualityProappReDomain> qualityProappList = umQualityProappServiceRepository.queryQualityProappPage(map).getList();
        //先在当前租户中查找,没有找到再到租户00000000中查找
        if (null == qualityProappList || qualityProappList.size() <= 0){
            // Only the mapping lookup switches to tenant "00000000". Menu trees below are still
            // built with the caller's tenantCode.
            map.put("tenantCode","00000000");
            qualityProappList = umQualityProappServiceRepository.queryQualityProappPage(map).getList();
        }
        //找到则取第一个生产程序
        if (null != qualityProappList && qualityProappList.size() > 0) {
            String proappCode = qualityProappList.get(0).getProappCode();
            // The result starts from the bought-product map, or an empty map when queryMenuInfoMap
            // returns null. The production product is put last, so it replaces a bought product
            // with the same code.
            Map<String,Object> menumap = queryMenuInfoMap(tenantCode);
            if (null == menumap) {
                menumap = new HashMap<String, Object>();
            }
            List<MenuInfoBean> menuinfoList = authService.getPerMenuTree(proappCode, tenantCode);
            menumap.put(proappCode, menuinfoList);
         return menumap;
       }else{
            // Null only when neither tenant has a mapping for the quality. Bought-product menus
            // are then not returned either.
            logger.error(CODE + ".queryMenuMap", "proappList is null");
             return null;
        }
    }
    /**
     * Collects menu trees for every product mapped to quality "buy", using the same fallback to
     * tenant "00000000" as queryMenuMap. It returns null when no mapping exists in either tenant.
     */
    public Map<String, Object> queryMenuInfoMap(String tenantCode){
        Map<String,Object> menumap = new HashMap<String, Object>();
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("qualityCode",BUY_ROLE);
        map.put("tenantCode", tenantCode);
        List<UmQualityProappReDomain> qualityProappList = umQualityProappServiceRepository.queryQualityProappPage(map).getList();
        if(null == qualityProappList || qualityProappList.size()<=0){
            map.put("tenantCode","00000000");
            qualityProappList = umQualityProappServiceRepository.queryQualityProappPage(map).getList();
        }

        if(null != qualityProappList && qualityProappList.size()>0){
            for(UmQualityProappReDomain umQualityProappReDomain:qualityProappList){
                // One tree per mapped product. A product listed twice keeps the tree from its last
                // mapping.
                List<MenuInfoBean> menuList = authService.getPerMenuTree(umQualityProappReDomain.getProappCode(), tenantCode);
                menumap.put(umQualityProappReDomain.getProappCode(),menuList);
            }
            return menumap;
        }else{
            logger.error(CODE + ".queryMenuInfoMap", "proappList is null");
            return null;
        }
    }
    /**
     * 根据已有权限查询买家产品目录管理树形
     *
     */
    @RequestMapping(value = "queryProappMenuTreeByBuyer.json", name = "根据已有权限查询买家产品目录管理树形")
    @ResponseBody
    public List<TmProappMenuReDomain> queryProappMenuTreeByBuyer(HttpServletRequest request) {
        // The map from assemMapParam is used without a null check. proappCode is fixed to "003",
        // replacing any value the client sent.
        Map<String, Object> param = assemMapParam(request);
        param.put("proappCode", "003");
        param.put("order", true);
        param.put("fuzzy", true);
        SupQueryResult<TmProappMenuReDomain> result = tmProappServiceRepository.queryProappMenuPage(param);
        List<TmProappMenuReDomain> list = result.getList();
        for(TmProappMenuReDomain tmProappMenuReDomain:list){
            // The enUsed flag follows the same rule as in queryProappMenuTree: dataState 1 means
            // used.
            if(1== tmProappMenuReDomain.getDataState()){
                tmProappMenuReDomain.setEnUsed(true);//true 使用
            }else{
                tmProappMenuReDomain.setEnUsed(false);
            }
        }
        // Sorting before parseTree keeps menu-order sequence in both the top-level list and each
        // children list, because parseTree appends entries in list order. Collections.sort is
        // stable, so entries with equal order keep their query order.
        order(list);
        return parseTree(list);
    }
    //排序
    private void order(List<TmProappMenuReDomain> menuList){
        Collections.sort(menuList, new Comparator<TmProappMenuReDomain>() {
            @Override
            public int compare(TmProappMenuReDomain menu1, TmProappMenuReDomain menu2) {
                final int order1 = menu1.getProappMenuOrder();
                final int order2 = menu2.getProappMenuOrder();
                // Integer.compare gives the sign without subtraction overflow. For example, orders
                // 1 and 3 give a negative value, so the menu with order 1 comes first.
                return Integer.compare(order1, order2);
            }
        });
    }
    //转化树
    private List<TmProappMenuReDomain> parseTree(List<TmProappMenuReDomain> list){
        // Nests a flat list in O(n²) comparisons. For example, [A(code a, parent -1), B(code b,
        // parent a)] returns [A], with B in A's children. An entry whose parent is absent from the
        // list stays top level.
        List<TmProappMenuReDomain> newList = new ArrayList<>();//大菜单数据
        for(TmProappMenuReDomain tmProappMenuReDomain : list){
            Boolean mark = false;
            for(TmProappMenuReDomain menuReDomain : list ){
                // Root entries skip every inner comparison, so mark stays false and each root
                // lands in newList.
                if("-1".equals(tmProappMenuReDomain.getProappMenuPcode())){
                    continue;
                }
                // The first entry whose code matches the parent code takes the child, and break
                // stops the search. If several entries share that code, only the first gets
                // children.
                if(tmProappMenuReDomain.getProappMenuPcode().equals(menuReDomain.getProappMenuCode())){
                    mark = true;
                    // Creates a children list only when none exists. Existing lists, such as those
                    // set by recursionMenu, are appended to rather than replaced.
                    if(menuReDomain.getChildren()==null){
                        menuReDomain.setChildren(new ArrayList<>());//子菜单
                    }
                    menuReDomain.getChildren().add(tmProappMenuReDomain);
                    break;
                }
            }
            // Unmatched entries become top level, including those whose parent lies outside this
            // result page.
            if(!mark){
                newList.add(tmProappMenuReDomain);
            }
        }
        return newList;
    }
    /**
     * 更新租户产品目录管理状态
     *
     */
    @RequestMapping(value = "updateProappMenuState.json", name = "更新租户产品目录管理状态")
    @ResponseBody
    public HtmlJsonReBean updateProappMenuState(String proappMenuId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(proappMenuId)) {
            logger.error(CODE + ".updateProappMenuState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes the menu id with the new and old states to the repository; only the id is
        // validated.
        return tmProappServiceRepository.updateProappMenuState(Integer.valueOf(proappMenuId), dataState, oldDataState);
    }

    /**
     * 根据租户id查询租户产品目录管理
     *
     */
    @RequestMapping(value = "queryProappMenuByTenantCode.json", name = "根据租户id查询租户产品目录管理")
    @ResponseBody
    public SupQueryResult<TmProappMenuReDomain> queryProappMenuByTenantCode(HttpServletRequest request) {
        // Filters come from assemMapParam, with order and fuzzy forced on when the map exists.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return tmProappServiceRepository.queryProappMenuPage(param);
    }
    /**
     * 查询所有产品资质
     *
     */
    @RequestMapping(value = "queryQualityProappPage.json", name = "查询所有产品资质")
    @ResponseBody
    public SupQueryResult<UmQualityProappReDomain> queryQualityProappPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Queries quality-to-product mappings rather than products, through the other repository.
        return umQualityProappServiceRepository.queryQualityProappPage(param);
    }
    /**
     * 加载租户产品渠道
     *
     */
    @RequestMapping(value = "queryProappEnvLoadCache.json", name = "加载租户产品渠道")
    @ResponseBody
    public HtmlJsonReBean queryProappEnvLoadCache() {
        // Returns the repository's result for reloading the environment cache unchanged.
        return tmProappServiceRepository.queryProappEnvLoadCache();
    }

    /**
     * 加载租户产品菜单
     *
     */
    @RequestMapping(value = "queryProappMenuLoadCache.json", name = "加载租户产品菜单")
    @ResponseBody
    public HtmlJsonReBean queryProappMenuLoadCache() {
        // Reloads the environment cache before the menu cache. The return value of the environment
        // call is discarded, so the response reflects only the menu load.
        tmProappServiceRepository.queryProappEnvLoadCache();
        return tmProappServiceRepository.queryProappMenuLoadCache();
    }
    /**
     * 加载租户产品层级菜单
     *
     */
    @RequestMapping(value = "queryProappMenuTreeLoadCache.json", name = "加载租户产品层级菜单")
    @ResponseBody
    public HtmlJsonReBean queryProappMenuTreeLoadCache() {
        // Returns the result of reloading the menu tree cache; no parameters are read.
        return tmProappServiceRepository.queryProappMenuTreeLoadCache();
    }

    /**
     * 查询租户产品管理列表--频道列表
     *
     */
    @RequestMapping(value = "queryProappFromMsc.json", name = "查询租户产品管理列表-频道列表")
    @ResponseBody
    public List<TmProappReDomain> queryProappFromMsc(String tenantCode) {
        // The tenant code comes from the request parameter, not from getTenantCode. The method
        // returns the product list, or null when the result or its list is null.
        Map<String,Object> param = new HashMap<>();
        param.put("order", true);
        param.put("tenantCode", tenantCode);
        SupQueryResult<TmProappReDomain> supQueryResult = tmProappServiceRepository.queryProappPage(param);
        if(null != supQueryResult && null != supQueryResult.getList()){
            return supQueryResult.getList();
        }else{
            return null;
        }
    }
    /**
     * 已开通产品管理列表-公司
     *
     */
    @RequestMapping(value = "queryProappEnvByCompany.json", name = "已开通产品管理列表-公司")
    @ResponseBody
    public SupQueryResult<TmProappEnvReDomain> queryProappEnvByCompany(HttpServletRequest request) {
        // Same query as queryProappEnvByMerchant; both delegate to queryProappEnvByCurrency.
        return queryProappEnvByCurrency(request);
    }
    /**
     * 已开通产品管理列表-商家
     *
     */
    @RequestMapping(value = "queryProappEnvByMerchant.json", name = "已开通产品管理列表-商家")
    @ResponseBody
    public SupQueryResult<TmProappEnvReDomain> queryProappEnvByMerchant(HttpServletRequest request) {
        return queryProappEnvByCurrency(request);
    }
    /**
     * 已开通产品管理列表-频道
     *
     */
    @RequestMapping(value = "queryProappEnvByMsc.json", name = "已开通产品管理列表-频道")
    @ResponseBody
    public SupQueryResult<TmProappEnvReDomain> queryProappEnvByMsc(String tenantCode) {
        // Unlike the company and merchant variants, the tenant comes from a request parameter and
        // no environment type filter is set.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", tenantCode);
        return tmProappServiceRepository.queryProappEnvPage(param);
    }
    /**
     * 发布租户产品静态化
     *
     */
    @RequestMapping(value = "updateTmProappMenuRel.json", name = "发布租户产品静态化")
    @ResponseBody
    public HtmlJsonReBean updateTmProappMenuRel(Integer proappMenuId){
        // proappMenuId is bound as an Integer and passed on without any check, so a missing
        // parameter reaches the repository as null.
        return tmProappServiceRepository.updateTmProappMenuRel(proappMenuId);
    }
    /**
     * Filters on proappEnvType "前台" and the caller's tenant. Other request parameters do not
     * affect the query.
     */
    private SupQueryResult<TmProappEnvReDomain> queryProappEnvByCurrency(HttpServletRequest request){
        Map<String, Object> param = new HashMap<String, Object>();
        String tenantCode = getTenantCode(request);
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("proappEnvType", "前台");
        param.put("tenantCode", tenantCode);
        return tmProappServiceRepository.queryProappEnvPage(param);
    }
    /**
     * Maps each environment's product code to its environment name. A later entry with the same
     * code replaces an earlier one, and an empty result gives null.
     */
    private Map<String,String> structureProductInfoCommon(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The query runs even when assemMapParam returned null, since only the flag step is
        // guarded.
        List<TmProappEnvReDomain> tmProappEnvList = tmProappServiceRepository.queryProappEnvPage(param).getList();
        if(null != tmProappEnvList && tmProappEnvList.size()>0){
            Map<String,String> proappEnvMap = new HashMap<String,String>();
            for(TmProappEnvReDomain tmProappEnvReDomain:tmProappEnvList){
                proappEnvMap.put(tmProappEnvReDomain.getProappCode(),tmProappEnvReDomain.getProappEnvName());
            }
            return proappEnvMap;
        }else{
            logger.error(CODE + ".queryProappMenuTreeByQualityByCZY", "param is null");
            return null;
        }
    }


}
