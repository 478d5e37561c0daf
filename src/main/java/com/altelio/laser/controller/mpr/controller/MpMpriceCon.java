/*
 * Exposes JSON endpoints under /web/mpr/mpMprice for three linked record kinds: price settings,
 * their member-scope rows and their configuration detail rows. Each handler checks its input,
 * writes the caller's tenant code onto objects it saves or updates, and hands off to
 * MpMpriceServiceRepository. Page queries take a parameter map from the request through
 * assemMapParam, add "order" and a "fuzzy" flag, and pass the map on. Two endpoints combine
 * several queries. One turns a member row's value into a group code and pages that group's users.
 * The other attaches the first config row and first member row to each price record in a page.
 * Beyond the injected repositories and the CODE log prefix, handlers keep no state between calls,
 * so no call order is needed.
 */
package com.altelio.laser.controller.mpr.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceConfDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceConfReDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceMemDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceMemReDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceReDomain;
import com.altelio.laser.controller.facade.mpr.domain.MpMpriceStairReDomain;
import com.altelio.laser.controller.facade.mpr.repository.MpMpriceServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmGroupListReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UmGroupServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
  * 用户价格设置 服务
  */
@Controller
@RequestMapping(value = "/web/mpr/mpMprice", name = "用户价格设置")
public class MpMpriceCon extends SpringmvcController {

    /**
     * Prefix for error log keys. Handlers append a method suffix, so CODE + ".saveMpMprice" logs
     * as "mpr.mpMprice.con.saveMpMprice".
     */
    private static String CODE = "mpr.mpMprice.con";

    /**
     * Repository behind every price, member and config operation in this controller, including the
     * cache-load endpoint.
     */
    @Autowired
    private MpMpriceServiceRepository mpMpriceServiceRepository;
    /**
     * Used only by queryUserinfoPageByGroupCode, to page users whose codes appear in the
     * comma-joined userinfoCode parameter.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;
    /**
     * Used only by queryUserinfoPageByGroupCode, to list the membership rows of one group within a
     * tenant.
     */
    @Autowired
    private UmGroupServiceRepository umGroupServiceRepository;


    /**
     * Overrides the inherited context name, returning "mpMprice".
     */
    @Override
    protected String getContext() {
        return "mpMprice";
    }


    /**
     * 根据对象新增用户价格设置
     *
     * @param mpMpriceDomain
     * @return
     */
    @RequestMapping(value = "saveMpMprice.json", name = "增加用户价格设置")
    @ResponseBody
    public HtmlJsonReBean saveMpMprice(HttpServletRequest request, MpMpriceDomain mpMpriceDomain) {
        // On a null domain the handler returns an error bean whose message is the literal text
        // "null", and the repository is not called.
        if (null == mpMpriceDomain) {
            this.logger.error(CODE + ".saveMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is read from the request after binding, so any tenantCode the client
        // submitted is overwritten and the record is saved under the caller's tenant.
        mpMpriceDomain.setTenantCode(getTenantCode(request));
        return mpMpriceServiceRepository.saveMpMprice(mpMpriceDomain);
    }

    /**
     * 根据ID获取信息获取用户价格设置
     *
     * @param mpMpriceId
     * @return
     */
    @RequestMapping(value = "getMpMprice.json", name = "获取用户价格设置信息")
    @ResponseBody
    public MpMpriceReDomain getMpMprice(Integer mpMpriceId) {
        // When the id fails the isBlank check, the handler logs and returns null, so the client
        // gets an empty body rather than an HtmlJsonReBean error as the save and delete handlers
        // give.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".getMpMprice", "param is null");
            return null;
        }
        return mpMpriceServiceRepository.getMpMprice(mpMpriceId);
    }

    /**
     * 用户价格设置修改 是根据对象中的ID
     *
     * @param mpMpriceDomain
     * @return
     */
    @RequestMapping(value = "updateMpMprice.json", name = "更新用户价格设置")
    @ResponseBody
    public HtmlJsonReBean updateMpMprice(HttpServletRequest request, String mpMpriceDomain) {
        // Unlike saveMpMprice, the domain arrives as one JSON string parameter, not as bound form
        // fields; this check only catches a missing parameter.
        if (null == mpMpriceDomain) {
            this.logger.error(CODE + ".updateMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON binder parses the string into MpMpriceDomain, and the result is cast because
        // getJsonToObject returns a general type.
        MpMpriceDomain mpMpriceDomain1 = (MpMpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomain, MpMpriceDomain.class);
        // The tenant is set after parsing, so a tenantCode inside the JSON payload is replaced by
        // the request's tenant before the update.
        mpMpriceDomain1.setTenantCode(getTenantCode(request));
        return mpMpriceServiceRepository.updateMpMprice(mpMpriceDomain1);
    }

    /**
     * 更新用户价格设置-T
     *
     */
    @RequestMapping(value = "updateTMpMprice.json", name = "更新用户价格设置-T")
    @ResponseBody
    public HtmlJsonReBean updateTMpMprice(HttpServletRequest request, String mpMpriceDomain) {
        // Same steps and same repository call as updateMpMprice: null check, JSON parse, tenant
        // overwrite, then updateMpMprice.
        if (null == mpMpriceDomain) {
            this.logger.error(CODE + ".updateMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        MpMpriceDomain mpMpriceDomain1 = (MpMpriceDomain) JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomain, MpMpriceDomain.class);
        mpMpriceDomain1.setTenantCode(getTenantCode(request));
        return mpMpriceServiceRepository.updateMpMprice(mpMpriceDomain1);
    }

    /**
     * 根据ID获取删除用户价格设置
     *
     * @param mpMpriceId
     * @return
     */
    @RequestMapping(value = "deleteMpMprice.json", name = "删除用户价格设置")
    @ResponseBody
    public HtmlJsonReBean deleteMpMprice(Integer mpMpriceId) {
        // A blank id returns an error bean here, while the get handlers return null for the same
        // input.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".deleteMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mpMpriceServiceRepository.deleteMpMprice(mpMpriceId);
    }
    /**
     * 根据ID 删除用户价格设置-T
     *
     */
    @RequestMapping(value = "deleteTMpMprice.json", name = "删除用户价格设置-T")
    @ResponseBody
    public HtmlJsonReBean deleteTMpMprice(Integer mpMpriceId) {
        // Same as deleteMpMprice, including its log key suffix and its repository call.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".deleteMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mpMpriceServiceRepository.deleteMpMprice(mpMpriceId);
    }

    /**
     * 查询用户价格设置分页列表-T
     *
     */
    @RequestMapping(value = "queryMpMpriceStairPage.json", name = "查询用户价格设置分页列表-T")
    @ResponseBody
    public SupQueryResult<MpMpriceStairReDomain> queryMpMpriceStairPage(HttpServletRequest request) {
        // assemMapParam may return null; the flags are added only to a real map, and a null map is
        // passed to the repository unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // Sets "fuzzy" to false, unlike queryMpMpricePage, which sets it to true for the same
            // kind of listing.
            param.put("fuzzy",false);
        }
        return mpMpriceServiceRepository.queryMpMpriceStairPage(param);

    }

    /**
     * 查询用户价格设置分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMpMpricePage.json", name = "查询用户价格设置分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // Both keys are set after assemMapParam, so they replace any "order" or "fuzzy" values
            // taken from the request.
            param.put("fuzzy",true);

        }
        return mpMpriceServiceRepository.queryMpMpricePage(param);
    }

    /**
     * 根据ID和修改之前的状态和修改之后的状态更新用户价格设置状态
     *
     * @param mpMpriceId
     * @return
     */
    @RequestMapping(value = "updateMpMpriceState.json", name = "更新用户价格设置状态")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceState(String mpMpriceId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String and is parsed by Integer.valueOf below, so a non-numeric id
        // such as "a1" throws NumberFormatException instead of returning an error bean.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".updateMpMpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes the new and previous states straight through, with null as the fourth argument.
        return mpMpriceServiceRepository.updateMpMpriceState(Integer.valueOf(mpMpriceId), dataState, oldDataState,null);
    }




    /**
     * 根据对象新增用户价格设置商品设置用户范围
     *
     * @param mpMpriceMemDomain
     * @return
     */
    @RequestMapping(value = "saveMpMpriceMem.json", name = "增加用户价格设置商品设置用户范围")
    @ResponseBody
    public HtmlJsonReBean saveMpMpriceMem(HttpServletRequest request,MpMpriceMemDomain mpMpriceMemDomain) {
        // Member rows are bound from form fields; only a null object is rejected here, and field
        // contents go unchecked.
        if (null == mpMpriceMemDomain) {
            this.logger.error(CODE + ".saveMpMpriceMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The caller's tenant replaces any submitted tenantCode before the member row is saved.
        mpMpriceMemDomain.setTenantCode(getTenantCode(request));
        return mpMpriceServiceRepository.saveMpMpriceMem(mpMpriceMemDomain);
    }

    /**
     * 根据ID获取信息获取用户价格设置商品设置用户范围
     *
     * @param mpMpriceMemId
     * @return
     */
    @RequestMapping(value = "getMpMpriceMem.json", name = "获取用户价格设置商品设置用户范围信息")
    @ResponseBody
    public MpMpriceMemReDomain getMpMpriceMem(Integer mpMpriceMemId) {
        // As with getMpMprice, failing the isBlank check gives a null body, not an error bean.
        if (StringUtils.isBlank(mpMpriceMemId)) {
            this.logger.error(CODE + ".getMpMpriceMem", "param is null");
            return null;
        }
        return mpMpriceServiceRepository.getMpMpriceMem(mpMpriceMemId);
    }

    /**
     * 用户价格设置商品设置用户范围修改 是根据对象中的ID
     *
     * @param mpMpriceMemDomain
     * @return
     */
    @RequestMapping(value = "updateMpMpriceMem.json", name = "更新用户价格设置商品设置用户范围")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceMem(HttpServletRequest request,MpMpriceMemDomain mpMpriceMemDomain) {
        if (null == mpMpriceMemDomain) {
            this.logger.error(CODE + ".updateMpMpriceMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The update also forces the tenant from the request, so a member row cannot be moved to
        // another tenant through this endpoint.
        mpMpriceMemDomain.setTenantCode(getTenantCode(request));
        return mpMpriceServiceRepository.updateMpMpriceMem(mpMpriceMemDomain);
    }

    /**
     * 根据ID获取删除用户价格设置商品设置用户范围
     *
     * @param mpMpriceMemId
     * @return
     */
    @RequestMapping(value = "deleteMpMpriceMem.json", name = "删除用户价格设置商品设置用户范围")
    @ResponseBody
    public HtmlJsonReBean deleteMpMpriceMem(Integer mpMpriceMemId) {
        if (StringUtils.isBlank(mpMpriceMemId)) {
            this.logger.error(CODE + ".deleteMpMpriceMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mpMpriceServiceRepository.deleteMpMpriceMem(mpMpriceMemId);
    }

    /**
     * 查询用户价格设置商品设置用户范围分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMpMpriceMemPage.json", name = "查询用户价格设置商品设置用户范围分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceMemReDomain> queryMpMpriceMemPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // Member pages use fuzzy matching; queryMpMpriceMemGroupCodePage reuses this
            // repository query with the same flags.
            param.put("fuzzy",true);

        }
        return mpMpriceServiceRepository.queryMpMpriceMemPage(param);
    }

    /**
     * 根据ID和修改之前的状态和修改之后的状态更新用户价格设置商品设置用户范围状态
     *
     * @param mpMpriceMemId
     * @return
     */
    @RequestMapping(value = "updateMpMpriceMemState.json", name = "更新用户价格设置商品设置用户范围状态")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceMemState(String mpMpriceMemId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(mpMpriceMemId)) {
            this.logger.error(CODE + ".updateMpMpriceMemState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A non-numeric mpMpriceMemId string throws NumberFormatException during parsing.
        return mpMpriceServiceRepository.updateMpMpriceMemState(Integer.valueOf(mpMpriceMemId), dataState, oldDataState,null);
    }




    /**
     * 根据对象新增用户价格设置商品设置明细
     *
     * @param mpMpriceConfDomain
     * @return
     */
    @RequestMapping(value = "saveMpMpriceConf.json", name = "增加用户价格设置商品设置明细")
    @ResponseBody
    public HtmlJsonReBean saveMpMpriceConf(HttpServletRequest request,MpMpriceConfDomain mpMpriceConfDomain) {
        if (null == mpMpriceConfDomain) {
            this.logger.error(CODE + ".saveMpMpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The caller's tenant replaces any submitted tenantCode on the config row before saving.
        mpMpriceConfDomain.setTenantCode(getTenantCode(request));
        return mpMpriceServiceRepository.saveMpMpriceConf(mpMpriceConfDomain);
    }

    /**
     * 根据ID获取信息获取用户价格设置商品设置明细
     *
     * @param mpMpriceConfId
     * @return
     */
    @RequestMapping(value = "getMpMpriceConf.json", name = "获取用户价格设置商品设置明细信息")
    @ResponseBody
    public MpMpriceConfReDomain getMpMpriceConf(Integer mpMpriceConfId) {
        // A blank config id yields a null response body.
        if (StringUtils.isBlank(mpMpriceConfId)) {
            this.logger.error(CODE + ".getMpMpriceConf", "param is null");
            return null;
        }
        return mpMpriceServiceRepository.getMpMpriceConf(mpMpriceConfId);
    }

    /**
     * 用户价格设置商品设置明细修改 是根据对象中的ID
     *
     * @param mpMpriceConfDomain
     * @return
     */
    @RequestMapping(value = "updateMpMpriceConf.json", name = "更新用户价格设置商品设置明细")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceConf(HttpServletRequest request,MpMpriceConfDomain mpMpriceConfDomain) {
        if (null == mpMpriceConfDomain) {
            this.logger.error(CODE + ".updateMpMpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant is forced from the request before the config update is delegated.
        mpMpriceConfDomain.setTenantCode(getTenantCode(request));
        return mpMpriceServiceRepository.updateMpMpriceConf(mpMpriceConfDomain);
    }

    /**
     * 根据ID获取删除用户价格设置商品设置明细
     *
     * @param mpMpriceConfId
     * @return
     */
    @RequestMapping(value = "deleteMpMpriceConf.json", name = "删除用户价格设置商品设置明细")
    @ResponseBody
    public HtmlJsonReBean deleteMpMpriceConf(Integer mpMpriceConfId) {
        if (StringUtils.isBlank(mpMpriceConfId)) {
            this.logger.error(CODE + ".deleteMpMpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mpMpriceServiceRepository.deleteMpMpriceConf(mpMpriceConfId);
    }

    /**
     * 查询用户价格设置商品设置明细分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMpMpriceConfPage.json", name = "查询用户价格设置商品设置明细分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceConfReDomain> queryMpMpriceConfPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // Fuzzy matching is on here; queryTMpMpriceConfPage calls the same repository method
            // with it off.
            param.put("fuzzy",true);
        }
        return mpMpriceServiceRepository.queryMpMpriceConfPage(param);
    }

    /**
     * 查询用户价格设置商品设置明细分页列表-T
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryTMpMpriceConfPage.json", name = "查询用户价格设置商品设置明细分页列表-T")
    @ResponseBody
    public SupQueryResult<MpMpriceConfReDomain> queryTMpMpriceConfPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // Same repository query as queryMpMpriceConfPage, differing only in "fuzzy" being
            // false.
            param.put("fuzzy",false);

        }
        return mpMpriceServiceRepository.queryMpMpriceConfPage(param);
    }

    /**
     * 根据ID和修改之前的状态和修改之后的状态更新用户价格设置商品设置明细状态
     *
     * @param mpMpriceConfId
     * @return
     */
    @RequestMapping(value = "updateMpMpriceConfState.json", name = "更新用户价格设置商品设置明细状态")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceConfState(String mpMpriceConfId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(mpMpriceConfId)) {
            this.logger.error(CODE + ".updateMpMpriceConfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The string id is parsed with Integer.valueOf, so non-numeric input throws before the
        // repository is reached.
        return mpMpriceServiceRepository.updateMpMpriceConfState(Integer.valueOf(mpMpriceConfId), dataState, oldDataState,null);
    }



    /**
     * Takes no request parameters or tenant and delegates straight to the repository's
     * queryMpriceLoadCache, returning its bean as is.
     */
    @RequestMapping(value = "queryApiparamAllotLoadCache.json", name = "ApiparamAllot加载CACHE")
    @ResponseBody
    public HtmlJsonReBean queryApiparamAllotLoadCache() {
        return mpMpriceServiceRepository.queryMpriceLoadCache();
    }


    /**
     * 查询用户分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMpMpriceMemGroupCodePage.json", name = "查询用户分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryMpMpriceMemGroupCodePage(HttpServletRequest request) {
        // The request map feeds only the member-row query; the user lookup further down builds its
        // own map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy",true);
        }
        String tenantCode=getTenantCode(request);
        // Stays null when no member rows match, so the client then receives a null body rather
        // than an empty page.
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = null;
        // Only the first member row of this page is used, and its getMpriceMemValue is treated as
        // a group code; later rows are ignored.
        SupQueryResult<MpMpriceMemReDomain> mpMpriceMemReDomainSupQueryResult=mpMpriceServiceRepository.queryMpMpriceMemPage(param);
        if(ListUtil.isNotEmpty(mpMpriceMemReDomainSupQueryResult.getList())){
            // The tenant comes from the request, not from the member row, so the group lookup is
            // scoped to the caller's tenant.
            umUserinfoReDomainBeanSupQueryResult=queryUserinfoPageByGroupCode(tenantCode,mpMpriceMemReDomainSupQueryResult.getList().get(0).getMpriceMemValue());
        }

        return umUserinfoReDomainBeanSupQueryResult;
    }

    /**
     * Public but not request-mapped; it resolves a group to its users in two steps, first the
     * group's membership rows and then a user page filtered by their codes.
     */
    public  SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByGroupCode(String tenantCode,String groupCode){
        // The same map serves both queries, so the user query receives groupCode and tenantCode as
        // well as the userinfoCode added later.
        Map<String, Object> param = new HashMap<>();
        param.put("groupCode",groupCode);
        param.put("tenantCode",tenantCode);
        SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult=umGroupServiceRepository.queryGroupListPage(param);
        List<UmGroupListReDomain>  umGroupList=umGroupListReDomainSupQueryResult.getList();
        // A group with no rows returns null. This also keeps the substring below from running on
        // an empty buffer, where length-1 would be -1 and throw StringIndexOutOfBoundsException.
        if(ListUtil.isEmpty(umGroupList)){
            return null;
        }
        StringBuffer infoCodeStr=new StringBuffer( );
        for(UmGroupListReDomain umGroup:umGroupList){
            // Each code is followed by a comma, so the buffer always ends with one extra
            // separator.
            infoCodeStr.append(umGroup.getUserinfoCode()+",");
        }
        // Drops the trailing comma, e.g. rows U1 and U2 build "U1,U2," and this yields "U1,U2".
        String infoCode=infoCodeStr.substring(0,infoCodeStr.length()-1);
        // The joined code list is added to the map that already holds groupCode and tenantCode,
        // and that map goes to queryUserinfoPage.
        param.put("userinfoCode",infoCode);
        return  userServiceRepository.queryUserinfoPage(param);
    }

    @RequestMapping(value = "queryMpMpricePages.json", name = "查询用户价格设置分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceReDomain> queryMpMpricePages(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<MpMpriceReDomain> mpMpriceReDomainSupQueryResult = mpMpriceServiceRepository.queryMpMpricePage(param);
        // An empty page returns null rather than the empty result object, so callers must handle a
        // null body.
        if (ListUtil.isEmpty(mpMpriceReDomainSupQueryResult.getList())) {
            return null;
        }

        for (MpMpriceReDomain mpMpriceReDomain : mpMpriceReDomainSupQueryResult.getList()) {

            // Fresh lists are made for each record, so no two records share a list instance.
            List<MpMpriceConfDomain> confList = new ArrayList<>( );
            List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>( );

            // Looks up config rows by this record's tenant code and price code, one repository
            // call per record, so a page of N records makes 2N extra queries.
            SupQueryResult<MpMpriceConfReDomain> mpMpriceConfReDomainSupQueryResult = mpMpriceServiceRepository.queryMpMpriceConfPage(getQueryMapParam("tenantCode,mpriceCode", new Object[]{mpMpriceReDomain.getTenantCode( ), mpMpriceReDomain.getMpriceCode( )}));
            if (ListUtil.isNotEmpty(mpMpriceConfReDomainSupQueryResult.getList( ))) {
                // Only the first config row is attached, so the list holds at most one element;
                // with no match the record's config list is left unset.
                confList.add(mpMpriceConfReDomainSupQueryResult.getList( ).get(0));
                mpMpriceReDomain.setMpMpriceConfDomainList(confList);
            }

            SupQueryResult<MpMpriceMemReDomain> mpMpriceMemReDomainSupQueryResult = mpMpriceServiceRepository.queryMpMpriceMemPage(getQueryMapParam("tenantCode,mpriceCode", new Object[]{mpMpriceReDomain.getTenantCode( ), mpMpriceReDomain.getMpriceCode( )}));
            if (ListUtil.isNotEmpty(mpMpriceMemReDomainSupQueryResult.getList( ))) {
                // As with config, only the first member row is kept; a record with no member rows
                // keeps its member list unset.
                mpMpriceMemDomainList.add(mpMpriceMemReDomainSupQueryResult.getList( ).get(0));

                mpMpriceReDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
            }
        }
        // Returns the same page object whose records were enriched in place.
        return mpMpriceReDomainSupQueryResult;
    }

    /**
     *  批量启用
     */
    @RequestMapping(value = "updateMpMpriceStates.json", name = "批量启用")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceStates(String mpMpriceIdstr) {
        // Rejects a blank id string before splitting; the log key reuses the single-record suffix.
        if (StringUtils.isBlank(mpMpriceIdstr)) {
            this.logger.error(CODE + ".updateMpMpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Ids are comma-separated, e.g. "3,7" updates records 3 and 7. A value with spaces, such
        // as "3, 7", makes Integer.valueOf throw on " 7" after record 3 is already updated.
        String[] paramStrs = mpMpriceIdstr.split(",");
        for (String paramStr : paramStrs) {
            // Each id is set to state 2 with null as the previous state; the repository's return
            // values are discarded.
            mpMpriceServiceRepository.updateMpMpriceState(Integer.valueOf(paramStr), 2, null,null);
        }
        // Returns a default bean once the loop finishes, whatever each per-id update returned.
        return new HtmlJsonReBean();
    }

}
