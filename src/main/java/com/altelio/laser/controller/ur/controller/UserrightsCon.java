/*
 * Exposes JSON endpoints for maintaining user rights settings, the goods or class-tree entries
 * they cover and the objects they are set for, plus price-difference calculation and order commit
 * for a user. Each handler takes request parameters, sets the tenant code from the request where
 * it writes, and hands the work to UrUserrightsServiceRepository. Some handlers enrich the results
 * through the SKU, class-tree and flag-setting repositories. The two batch-save handlers replace
 * data in a fixed order: they delete the stored rows for the same rights code, then save the
 * submitted list. Bad input yields an error HtmlJsonReBean or null instead of an exception.
 */
package com.altelio.laser.controller.ur.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.altelio.laser.controller.facade.dd.repository.DdFalgSettingServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsClasstreeReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsClasstreeServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.ur.domain.UrOrderUserDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsGoodsDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsGoodsReDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsListDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsListReDomain;
import com.altelio.laser.controller.facade.ur.domain.UrUserrightsReDomain;
import com.altelio.laser.controller.facade.ur.repository.UrUserrightsServiceRepository;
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
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = {"/web/ur/userrights"}, name = "用户权益设置")
public class UserrightsCon extends SpringmvcController {
    // Prefix for log entries; each handler appends its own method name, giving for example
    // "ur.userrights.con.saveUserrights".
    private static String CODE = "ur.userrights.con";

    // Main repository for rights, their goods rows and their list entries; each of the other three
    // repositories is used by one handler only, for SKU, member-grade and class-tree lookups.
    @Autowired
    private UrUserrightsServiceRepository urUserrightsServiceRepository;

    @Autowired
    private DdFalgSettingServiceRepository ddFalgSettingServiceRepository;

    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    @Autowired
    private RsClasstreeServiceRepository rsClasstreeServiceRepository;

    @Override
    protected String getContext() {
        // Context name handed back to the SpringmvcController base class.
        return "userrights";
    }

    @RequestMapping(name = "增加用户权益设置", value = {"saveUserrights.json"})
    @ResponseBody
    public HtmlJsonReBean saveUserrights(HttpServletRequest request, UrUserrightsDomain urUserrightsDomain) {
        // A missing body is rejected before use; the tenant code is then taken from the request
        // and overwrites any value bound from the client, so the rights are saved under the
        // caller's tenant.
        if (null == urUserrightsDomain) {
            this.logger.error(CODE + ".saveUserrights", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        urUserrightsDomain.setTenantCode(getTenantCode(request));
        return this.urUserrightsServiceRepository.saveUserrights(urUserrightsDomain);
    }

    @RequestMapping(name = "更新用户权益设置", value = {"updateUserrights.json"})
    @ResponseBody
    public HtmlJsonReBean updateUserrights(HttpServletRequest request, UrUserrightsDomain urUserrightsDomain) {
        if (null == urUserrightsDomain) {
            this.logger.error(CODE + ".updateUserrights", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant overwrite as on save, so an update is always sent to the repository with the
        // caller's tenant code.
        urUserrightsDomain.setTenantCode(getTenantCode(request));
        return this.urUserrightsServiceRepository.updateUserrights(urUserrightsDomain);
    }

    @RequestMapping(name = "查询用户权益设置分页列表", value = {"queryUserrightsPage.json"})
    @ResponseBody
    public SupQueryResult<UrUserrightsReDomain> queryUserrightsPage(HttpServletRequest request) {
        // Forces ordered and fuzzy matching on top of whatever filters the request carried; if
        // assemMapParam returns null, the null map goes to the repository unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
        }
        SupQueryResult<UrUserrightsReDomain> urUserrightsReDomainSupQueryResult = this.urUserrightsServiceRepository.queryUserrightsPage(param);
        // Attaches each rights row's list entries by one extra query per row, so a page of 10
        // rights costs 10 further queries. ugMap is reused, but both of its keys are overwritten
        // on every pass, so no value leaks from one row to the next.
        if (ListUtil.isNotEmpty(urUserrightsReDomainSupQueryResult.getList())) {
            Map<String, Object> ugMap = new HashMap<>();
            for (UrUserrightsReDomain urUserrightsReDomain : urUserrightsReDomainSupQueryResult.getList()) {
                ugMap.put("userrightsCode", urUserrightsReDomain.getUserrightsCode());
                ugMap.put("tenantCode", urUserrightsReDomain.getTenantCode());
                SupQueryResult<UrUserrightsListReDomain> urUserrightsList = this.urUserrightsServiceRepository.queryUserrightsListPage(ugMap);
                // The page object itself is mutated and returned, so the paging data from the
                // first query is kept as is.
                urUserrightsReDomain.setUrUserrightsListReDomainList(urUserrightsList.getList());
            }
        }
        return urUserrightsReDomainSupQueryResult;
    }

    @RequestMapping(name = "启用用户权益设置", value = {"updateUserrightsState.json"})
    @ResponseBody
    public HtmlJsonReBean updateUserrightsState(String userrightsId) {
        if (StringUtils.isBlank(userrightsId)) {
            this.logger.error(CODE + ".updateUserrightsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Enabling passes 0 and then -1 to updateUserrightsState; stoppedUserrightsState passes
        // the same two values swapped, so the two endpoints mirror each other.
        return this.urUserrightsServiceRepository.updateUserrightsState(Integer.valueOf(userrightsId), Integer.valueOf(0), Integer.valueOf(-1));
    }

    @RequestMapping(name = "停用用户权益设置", value = {"stoppedUserrightsState.json"})
    @ResponseBody
    public HtmlJsonReBean stoppedUserrightsState(String userrightsId) {
        if (StringUtils.isBlank(userrightsId)) {
            this.logger.error(CODE + ".stoppedUserrightsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.urUserrightsServiceRepository.updateUserrightsState(Integer.valueOf(userrightsId), Integer.valueOf(-1), Integer.valueOf(0));
    }

    @RequestMapping(name = "查询用户权益对应商品分页列表", value = {"queryUserrightsGoodsPage.json"})
    @ResponseBody
    public List<RsSkuReDomain> queryUserrightsGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
        }
        SupQueryResult<UrUserrightsGoodsReDomain> userrightsGoodsList = this.urUserrightsServiceRepository.queryUserrightsGoodsPage(param);
        // Each goods row's opcode is looked up as a SKU code in the caller's tenant, one query per
        // row. If there are no goods rows the method returns null, not an empty list.
        if (null != userrightsGoodsList && userrightsGoodsList.getList().size() > 0) {
            List<RsSkuReDomain> rsSkuList = new ArrayList<>();
            for (UrUserrightsGoodsReDomain urUserrightsGoodsReDomain : userrightsGoodsList.getList()) {
                Map<String, Object> skuMap = new HashMap<>();
                skuMap.put("skuCode", urUserrightsGoodsReDomain.getUserrightsGoodsOpcode());
                skuMap.put("tenantCode", getTenantCode(request));
                SupQueryResult<RsSkuReDomain> skuList = this.rsSkuServiceRepository.querySkuPage(skuMap);
                if (null != skuList && skuList.getList().size() > 0) {
                    // Only the first SKU found is kept and opcodes with no SKU are skipped, so 3
                    // goods rows with one unknown code give a list of 2 SKUs.
                    rsSkuList.add(skuList.getList().get(0));
                }
            }
            return rsSkuList;
        }
        return null;
    }

    @RequestMapping(name = "查询用户权益对应商品分类分页列表", value = {"queryUserrightsClasstreePage.json"})
    @ResponseBody
    public List<RsClasstreeReDomain> queryUserrightsclasstreePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
        }
        SupQueryResult<UrUserrightsGoodsReDomain> userrightsGoodsList = this.urUserrightsServiceRepository.queryUserrightsGoodsPage(param);
        // Same resolution as queryUserrightsGoodsPage, but the opcode is read as a class-tree
        // code; the first matching class tree per row is kept, unmatched rows are skipped and no
        // goods rows give null.
        if (null != userrightsGoodsList && userrightsGoodsList.getList().size() > 0) {
            List<RsClasstreeReDomain> classtreeList = new ArrayList<>();
            for (UrUserrightsGoodsReDomain urUserrightsGoodsReDomain : userrightsGoodsList.getList()) {
                Map<String, Object> skuMap = new HashMap<>();
                skuMap.put("classtreeCode", urUserrightsGoodsReDomain.getUserrightsGoodsOpcode());
                skuMap.put("tenantCode", getTenantCode(request));
                SupQueryResult<RsClasstreeReDomain> RsClasstreeReDomainList = this.rsClasstreeServiceRepository.queryClasstreePage(skuMap);
                if (null != RsClasstreeReDomainList && RsClasstreeReDomainList.getList().size() > 0) {
                    classtreeList.add(RsClasstreeReDomainList.getList().get(0));
                }
            }
            return classtreeList;
        }
        return null;
    }

    @RequestMapping(name = "查询用户权益适用对象分页列表", value = {"queryUserrightsGoodsPageByMemberGrade.json"})
    @ResponseBody
    public SupQueryResult<UrUserrightsGoodsReDomain> queryUserrightsGoodsPageByMemberGrade(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
        }
        // Unlike the two goods queries above, returns the raw goods rows with no SKU or class-tree
        // lookup.
        return this.urUserrightsServiceRepository.queryUserrightsGoodsPage(param);
    }

    @RequestMapping(name = "查询会员等级", value = {"queryMemberGradeByQY.json"})
    @ResponseBody
    public List<DdFalgSettingReDomain> queryMemberGradeByQY(HttpServletRequest request) {
        // Member grades are flag settings of type memberGrade in scope memberScope, limited to the
        // caller's tenant.
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("flagSettingScope", "memberScope");
        map.put("flagSettingType", "memberGrade");
        map.put("tenantCode", tenantCode);
        SupQueryResult<DdFalgSettingReDomain> qlist = this.ddFalgSettingServiceRepository.queryFalgSettingPage(map);
        if (qlist == null) {
            return null;
        }
        // Returns getRows of the result, where the other handlers read getList; a null result
        // gives null.
        return qlist.getRows();
    }

    @RequestMapping(name = "批量添加用户权益对应商品", value = {"saveUserrightsGoodsBatch.json"})
    @ResponseBody
    public HtmlJsonReBean saveUserrightsGoodsBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(CODE + ".saveUserrightsGoodsBatch", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // The first element decides which stored rows are replaced: the rights code and goods type
        // used for the lookup below come from it alone, and the other elements' codes and types
        // are not compared with it.
        List<UrUserrightsGoodsDomain> userrightsGoodsList = (List) JsonUtil.buildNormalBinder().getJsonToList(paramStr, UrUserrightsGoodsDomain.class);
        UrUserrightsGoodsDomain userrightsGoodsDomain = userrightsGoodsList.get(0);
        Map<String, Object> ugMap = new HashMap<>();
        ugMap.put("userrightsCode", userrightsGoodsDomain.getUserrightsCode());
        ugMap.put("tenantCode", tenantCode);
        ugMap.put("userrightsGoodsType", userrightsGoodsDomain.getUserrightsGoodsType());
        // Every stored goods row with that rights code, goods type and tenant is deleted one by
        // one before anything is saved, so the submitted list fully replaces the old set for that
        // type.
        SupQueryResult<UrUserrightsGoodsReDomain> urUserrightsGoodsList = this.urUserrightsServiceRepository.queryUserrightsGoodsPage(ugMap);
        if (null != urUserrightsGoodsList && urUserrightsGoodsList.getList().size() > 0) {
            for (UrUserrightsGoodsReDomain userrightsGoods : urUserrightsGoodsList.getList()) {
                this.urUserrightsServiceRepository.deleteUserrightsGoods(userrightsGoods.getUserrightsGoodsId());
            }
        }
        // Tenant code is set on each element after the deletion, so every saved row belongs to the
        // caller's tenant whatever the JSON held.
        for (UrUserrightsGoodsDomain urUserrightsGoodsDomain : userrightsGoodsList) {
            urUserrightsGoodsDomain.setTenantCode(tenantCode);
        }
        return this.urUserrightsServiceRepository.saveUserrightsGoodsBatch(userrightsGoodsList);
    }

    @RequestMapping(name = "添加设置适用对象", value = {"saveUserrightsList.json"})
    @ResponseBody
    public HtmlJsonReBean saveUserrightsList(HttpServletRequest request, String params) {
        if (StringUtils.isBlank(params)) {
            this.logger.error(CODE + ".saveUserrightsList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<UrUserrightsListDomain> userrightsList = (List) JsonUtil.buildNormalBinder().getJsonToList(params, UrUserrightsListDomain.class);
        String tenantCode = getTenantCode(request);
        UrUserrightsListDomain rightsList = userrightsList.get(0);
        // The conflict check runs before any deletion: an entry with the same opname and opcode in
        // this tenant that belongs to another rights code, or to none, stops the whole save with
        // an error and leaves the stored data as it was.
        for (UrUserrightsListDomain checkItem : userrightsList) {
            Map<String, Object> ugMap1 = new HashMap<>();
            ugMap1.put("userrightsListOpname", checkItem.getUserrightsListOpname());
            ugMap1.put("tenantCode", tenantCode);
            ugMap1.put("userrightsListOpcode", checkItem.getUserrightsListOpcode());
            SupQueryResult<UrUserrightsListReDomain> urUserrightsList1 = this.urUserrightsServiceRepository.queryUserrightsListPage(ugMap1);
            if (ListUtil.isNotEmpty(urUserrightsList1.getList())) {
                for (UrUserrightsListReDomain existing : urUserrightsList1.getList()) {
                    // Example: opcode G1 already stored under rights R2 while saving for R1
                    // returns the error; G1 stored under R1 passes, since that entry is about to
                    // be replaced anyway.
                    if (null == existing.getUserrightsCode() || !existing.getUserrightsCode().equals(rightsList.getUserrightsCode())) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该会员等级已经设置");
                    }
                }
            }
        }
        // Replacement uses the first element's rights code: all of its stored list entries are
        // found here and deleted by list code and tenant below.
        Map<String, Object> ugMap = new HashMap<>();
        ugMap.put("userrightsCode", rightsList.getUserrightsCode());
        ugMap.put("tenantCode", tenantCode);
        SupQueryResult<UrUserrightsListReDomain> urUserrightsList = this.urUserrightsServiceRepository.queryUserrightsListPage(ugMap);
        if (null != urUserrightsList && urUserrightsList.getList().size() > 0) {
            for (UrUserrightsListReDomain userrightsList1 : urUserrightsList.getList()) {
                this.urUserrightsServiceRepository.deleteUserrightsListByCode(tenantCode, userrightsList1.getUserrightsListCode());
            }
        }
        for (UrUserrightsListDomain urUserrightsListDomain : userrightsList) {
            urUserrightsListDomain.setTenantCode(tenantCode);
        }
        // Saves the whole submitted list in one batch call after the old entries are gone; the
        // repository's result bean is returned as is.
        return this.urUserrightsServiceRepository.saveUserrightsListBatch(userrightsList);
    }

    @RequestMapping(name = "修改设置适用对象", value = {"updateUserrightsList.json"})
    @ResponseBody
    public HtmlJsonReBean updateUserrightsList(UrUserrightsListDomain urUserrightsListDomain) {
        // Unlike the save path, no tenant code is set and no duplicate check is made; the bound
        // domain is passed straight to the repository.
        if (null == urUserrightsListDomain) {
            this.logger.error(CODE + ".updateUserrightsList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.urUserrightsServiceRepository.updateUserrightsList(urUserrightsListDomain);
    }

    @RequestMapping(name = "查询设置适用对象", value = {"queryUserrightsListPage.json"})
    @ResponseBody
    public SupQueryResult<UrUserrightsListReDomain> queryUserrightsListPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Same ordered, fuzzy query flags as the other page queries, with no post-processing of
        // the result.
        if (null != param) {
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
        }
        return this.urUserrightsServiceRepository.queryUserrightsListPage(param);
    }

    @RequestMapping(name = "删除用户权益设置", value = {"deleteUserrights.json"})
    @ResponseBody
    public HtmlJsonReBean deleteUserrights(Integer userrightsId) {
        // The id is bound as an Integer and goes through the same blank check the string handlers
        // use before the delete is sent to the repository.
        if (StringUtils.isBlank(userrightsId)) {
            this.logger.error(CODE + ".deleteUserrights", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.urUserrightsServiceRepository.deleteUserrights(userrightsId);
    }

    @RequestMapping(name = "获取用户权益设置信息", value = {"getUserrights.json"})
    @ResponseBody
    public UrUserrightsReDomain getUserrights(Integer userrightsId) {
        // The response type is the domain itself, so a blank id gives null instead of an error
        // bean.
        if (StringUtils.isBlank(userrightsId)) {
            this.logger.error(CODE + ".getUserrights", "param is null");
            return null;
        }
        return this.urUserrightsServiceRepository.getUserrights(userrightsId);
    }

    @RequestMapping(name = "用户权益差价计算", value = {"getTotalDiscountPrice.json"})
    @ResponseBody
    public HtmlJsonReBean getTotalDiscountPrice(HttpServletRequest request, String rsSkuListStr) {
        if (StringUtils.isBlank(rsSkuListStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param rsSkuListStr is null");
        }
        // Prices for the logged-in user: the user code comes from the session's getUserPcode, not
        // from the request, and both it and the tenant code must be non-blank.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".getTotalDiscountPrice", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String userinfoCode = userSession.getUserPcode();
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".getTotalDiscountPrice", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The user and tenant are wrapped in a UrOrderUserDomain, which the repository uses
        // together with the parsed SKU list to compute the price.
        UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
        urOrderUserDomain.setUserCode(userinfoCode);
        urOrderUserDomain.setTenantCode(tenantCode);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // The JSON is parsed outside the try block, while any exception from the repository call
        // is turned into an error bean with the extra value 0, so the client still gets a response
        // body.
        List<RsSkuDomain> rsSkuList = (List) JsonUtil.buildNormalBinder().getJsonToList(rsSkuListStr, RsSkuDomain.class);
        try {
            htmlJsonReBean.setDataObj(this.urUserrightsServiceRepository.getTotalDiscountPrice(urOrderUserDomain, rsSkuList));
        } catch (Exception e) {
            htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error", Integer.valueOf(0));
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = {"getTotalDiscountPriceCrm.json"}, name = "crm用户权益差价计算")
    @ResponseBody
    public HtmlJsonReBean getTotalDiscountPriceCrm(HttpServletRequest request, String rsSkuListStr, String code) {
        if (StringUtils.isBlank(rsSkuListStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param rsSkuListStr is null");
        }
        // Variant of getTotalDiscountPrice that takes the user code from the code parameter
        // instead of a login session; code and tenant code must both be non-blank.
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(code) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".getTotalDiscountPriceCrm", "is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
        urOrderUserDomain.setUserCode(code);
        urOrderUserDomain.setTenantCode(tenantCode);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        List<RsSkuDomain> rsSkuList = (List) JsonUtil.buildNormalBinder().getJsonToList(rsSkuListStr, RsSkuDomain.class);
        try {
            // Same calculation and same error handling as getTotalDiscountPrice; only the source
            // of the user code differs.
            htmlJsonReBean.setDataObj(this.urUserrightsServiceRepository.getTotalDiscountPrice(urOrderUserDomain, rsSkuList));
        } catch (Exception e) {
            htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error", Integer.valueOf(0));
        }
        return htmlJsonReBean;
    }

    // Only POST is mapped here and the response is declared as application/json, unlike the other
    // handlers.
    @RequestMapping(name = "用户确认下单操作", value = {"commitOrder.json"}, produces = {"application/json"}, method = {RequestMethod.POST})
    @ResponseBody
    public HtmlJsonReBean commitOrder(HttpServletRequest request, String rsSkuListStr) {
        if (StringUtils.isBlank(rsSkuListStr)) {
            this.logger.error(CODE + ".commitOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param rsSkuListStr is null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".commitOrder", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // As in getTotalDiscountPrice, the ordering user comes from the session; each failed check
        // returns its own message naming what was missing.
        String userinfoCode = userSession.getUserPcode();
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".commitOrder", "userinfoCode or tenantCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode or tenantCode is null");
        }
        List<RsSkuDomain> rsSkuList = (List) JsonUtil.buildNormalBinder().getJsonToList(rsSkuListStr, RsSkuDomain.class);
        UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
        urOrderUserDomain.setUserCode(userinfoCode);
        urOrderUserDomain.setTenantCode(tenantCode);
        // On success the repository's own bean replaces this one; on an exception this empty bean
        // is returned with only the message set, and the exception is logged with its stack trace.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        try {
            htmlJsonReBean = this.urUserrightsServiceRepository.commitOrder(urOrderUserDomain, rsSkuList);
        } catch (Exception e) {
            htmlJsonReBean.setMsg(e.getMessage());
            this.logger.error(CODE + ".commitOrder", e.getMessage(), e);
        }
        return htmlJsonReBean;
    }
}
