/*
 * Spring MVC controller for sales-quota (商品限额) records under /web/st/stSalequota, where each
 * endpoint returns its result as a JSON response body. Most endpoints parse a JSON string into
 * StSalequotaDomain, stamp it with the request's tenant code and, for saves, the session user,
 * then hand it to StSalequotaServiceRepository and return that repository's result unchanged.
 * saveAndUpdateRsSkuRestrictNum also works through RsSkuServiceRepository: it reads a quota,
 * updates one found by salequotaValue, or creates one quota per SKU sharing a skuNo and writes
 * each new quota code back onto its SKU. The batch save and batch delete endpoints stop at the
 * first failure and return that result. The only state shared between requests is the two injected
 * repositories.
 */
package com.altelio.laser.controller.st.controller;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.st.domain.StSalequotaDomain;
import com.altelio.laser.controller.facade.st.domain.StSalequotaReDomain;
import com.altelio.laser.controller.facade.st.repository.StSalequotaServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.altelio.laser.controller.st.controller.domain.RestrictVo;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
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
 * 商品限额 接口<br/>
 * 商品限额：增删改查等功能接口<br/>
 */
@Controller
@RequestMapping(value = "/web/st/stSalequota", name = "商品限额")
public class StSalequotaCon extends SpringmvcController {

    /**
     * Prefix for log keys, e.g. CODE + ".checkStSalequota" gives
     * "st.stSalequota.con.checkStSalequota".
     */
    private static String CODE = "st.stSalequota.con";

    @Autowired
    private StSalequotaServiceRepository stSalequotaServiceRepository;

    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    /**
     * Supplies the context name that the SpringmvcController base class asks its subclasses for.
     */
    @Override
    protected String getContext() {
        return "stSalequota";
    }
    /**
     * Has three modes. With a quota code and no usable paramStr it reads that quota. If paramStr's
     * salequotaValue matches an existing quota, it merges and updates that quota. Otherwise it
     * treats salequotaValue as a SKU code and creates a quota for every SKU sharing that SKU's
     * skuNo. In each mode the result is returned as a RestrictVo.
     */
    @RequestMapping(value = "saveAndUpdateRsSkuRestrictNum.json", name = "增加商品数量购买限购")
    @ResponseBody
    public RestrictVo saveAndUpdateRsSkuRestrictNum(HttpServletRequest request, String paramStr,String skuRestrictCode) {

        // Neither input given: the response body is null rather than an error.
        if (StringUtils.isBlank(skuRestrictCode) && StringUtils.isBlank(paramStr)){
            return null;
        }
        if (StringUtils.isBlank(paramStr) && StringUtils.isBlank(skuRestrictCode)) {
            throw new SupperApiException ( "paramStr is null" );
        }
        // Read-only case, e.g. skuRestrictCode "Q1" with paramStr "{}" or blank. The ||
        // short-circuits, so JSON is parsed only when paramStr is non-blank.
        if (StringUtils.isNotBlank(skuRestrictCode) && (StringUtils.isBlank(paramStr) || MapUtil.isEmpty(JSON.parseObject(paramStr, Map.class)))){
            RestrictVo restrictVo = new RestrictVo();
            StSalequotaReDomain salequotaByCode = stSalequotaServiceRepository.getSalequotaByCode(getTenantCode(request), skuRestrictCode);
            try {
                // Any failure while copying the quota into restrictVo is rethrown unchecked, so
                // the endpoint declares no checked exceptions.
                BeanUtils.copyAllPropertys(restrictVo,salequotaByCode);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return restrictVo;
        }
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".saveAndUpdateRsSkuRestrictNum.paramStr", "param is null");
            throw new SupperApiException ( "paramStr is null" );
        }
        String tenantCode = getTenantCode(request);
        RestrictVo restrictVo = new RestrictVo();
        // paramStr is parsed twice: once here into the domain, and again below as a raw Map, only
        // to count its keys.
        StSalequotaDomain stSalequotaDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, StSalequotaDomain.class);
        Map<String, Object> paramStMap = new HashMap<>();
        paramStMap.put("salequotaValue", stSalequotaDomain.getSalequotaValue());
        paramStMap.put("tenantCode", tenantCode);
        // fuzzy is false here, while queryStSalequotaPage sets it to true.
        paramStMap.put("fuzzy", false);
        SupQueryResult<StSalequotaReDomain> result = stSalequotaServiceRepository.querySalequotaPage(paramStMap);
        Map map = JSON.parseObject(paramStr, Map.class);
        // A body with exactly one key, e.g. {"salequotaValue":"SKU1"}, only looks up. When no
        // quota matches it returns null instead of creating quotas for the SKU.
        if (MapUtil.isNotEmpty(map) && map.size() == 1 && (result == null || ListUtil.isEmpty(result.getList())) ){
            return null;
        }
        if(result != null && ListUtil.isNotEmpty(result.getList())){
            // Only the first matching row is used. Non-null fields from the request overwrite it,
            // and restrictVo is filled from the merged record before updateSalequota is called.
            StSalequotaReDomain stSalequotaReDomain = result.getList().get(0);
            try {
                BeanUtils.copyAllPropertysNotNull(stSalequotaReDomain,stSalequotaDomain);
                BeanUtils.copyAllPropertys(restrictVo,stSalequotaReDomain);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            logger.error(CODE + ".saveAndUpdateRsSkuRestrictNum.stSalequotaReDomain", JsonUtil.buildNormalBinder().toJson(stSalequotaReDomain));
            stSalequotaServiceRepository.updateSalequota(stSalequotaReDomain);
            return restrictVo;
        }
        // No quota exists yet, so salequotaValue is treated as a SKU code and resolved within the
        // tenant.
        Map<String, Object> rsParam = new HashMap<>();
        rsParam.put("skuCode",stSalequotaDomain.getSalequotaValue());
        rsParam.put("tenantCode", tenantCode);
        RsSkuReDomain reDomain = rsSkuServiceRepository.getSkuByCode(rsParam);
        // An unknown SKU code ends the request with an exception, and nothing is saved.
        if (reDomain == null){
            throw new SupperApiException ( "reDomain is null" );
        }
        Map<String,Object> rsMap = new HashMap<>();
        rsMap.put("skuNo",reDomain.getSkuNo());
        rsMap.put("tenantCode",tenantCode);
        // Gathers every SKU with the same skuNo. For example, skuNo "N1" covering SKUs A, B and C
        // leads to three saved quotas, each linked back to its SKU.
        SupQueryResult<RsSkuReDomain> queryResult = rsSkuServiceRepository.querySkuPage(rsMap);
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())){
            // The same stSalequotaDomain is reused on each pass. Name and value are reassigned to
            // the current SKU before every save, so no SKU inherits the previous one's values.
            for (RsSkuReDomain rsSkuReDomain : queryResult.getList()) {
                UserSession userSession = this.getUserSession(request);
                stSalequotaDomain.setUserCode(userSession.getUserPcode());
                stSalequotaDomain.setUserName(userSession.getMerberCompname());
                stSalequotaDomain.setTenantCode(getTenantCode(request));
                stSalequotaDomain.setSalequotaSpro("skuCode");
                stSalequotaDomain.setSalequotaName(rsSkuReDomain.getSkuName());
                stSalequotaDomain.setSalequotaValue(rsSkuReDomain.getSkuCode());
                logger.error(CODE + ".saveAndUpdateRsSkuRestrictNum.saveSalequota", JsonUtil.buildNormalBinder().toJson(stSalequotaDomain));
                HtmlJsonReBean htmlJsonReBean = stSalequotaServiceRepository.saveSalequota(stSalequotaDomain);
                // A successful save's dataObj, as a string, is taken as the new quota code. When
                // it is missing or blank, this SKU is left unlinked.
                if (htmlJsonReBean.isSuccess() && htmlJsonReBean.getDataObj() != null ){
                    if (StringUtils.isNotBlank(htmlJsonReBean.getDataObj().toString())) {
                        String salequotaCode = htmlJsonReBean.getDataObj().toString();
                        // The SKU stores the quota code and the quota type, tying it to the
                        // restriction.
                        rsSkuReDomain.setSkuRestrictCode(salequotaCode);
                        rsSkuReDomain.setSkuRestrictType(stSalequotaDomain.getSalequotaType());
                        HtmlJsonReBean jsonReBean = rsSkuServiceRepository.updateSku(rsSkuReDomain);
                        //更新商品信息是否成功
                        if (jsonReBean.isSuccess()){
                            // restrictVo is refilled after each SKU that links successfully. After
                            // the loop it holds the last successfully linked quota, or stays
                            // unfilled if none linked.
                            StSalequotaReDomain salequotaByCode = stSalequotaServiceRepository.getSalequotaByCode(tenantCode, salequotaCode);
                            try {
                                BeanUtils.copyAllPropertys(restrictVo,salequotaByCode);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }

                }
            }
            return restrictVo;
        }else{
            // No SKU page came back for the skuNo, so the request fails with an exception.
            logger.error(CODE + ".saveStSalequota.getBySkuCode", "queryResult is null");
            throw new SupperApiException ( "getBySkuCode is null" );
        }
    }
    @RequestMapping(value = "checkStSalequota.json", name = "检查商品限额")
    @ResponseBody
    public HtmlJsonReBean checkStSalequota(HttpServletRequest request, String ocContractDomainJson) {
        // Only null is rejected; an empty string is passed through to makeSalequota.
        if (null == ocContractDomainJson) {
            logger.error(CODE + ".checkStSalequota", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        // The contract JSON and the session user go to the repository, and its bean is returned as
        // is.
        return stSalequotaServiceRepository.makeSalequota(ocContractDomainJson, userSession);
    }

    @RequestMapping(value = "getUserStSalequota.json", name = "获取用户商品限额")
    @ResponseBody
    public List<StSalequotaDomain> getUserStSalequota(HttpServletRequest request) {
        // Quotas are resolved from the session user plus the current channel and tenant taken from
        // the request.
        UserSession userSession = this.getUserSession(request);
        return stSalequotaServiceRepository.makeUserStSalequota(userSession, this.getNowChannel(request), this.getTenantCode(request));
    }

    /**
     * 商品限额 保存
     *
     * @param request
     * @param stSalequotaDomainjson
     * @return
     */
    @RequestMapping(value = "saveStSalequota.json", name = "增加商品限额")
    @ResponseBody
    public HtmlJsonReBean saveStSalequota(HttpServletRequest request, String stSalequotaDomainjson) {

        // Only a missing parameter is rejected; any non-null string goes to the JSON parser.
        if (null == stSalequotaDomainjson) {
            logger.error(CODE + ".saveStSalequota", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        StSalequotaDomain stSalequotaDomain = JsonUtil.buildNormalBinder().getJsonToObject(stSalequotaDomainjson, StSalequotaDomain.class);
        UserSession userSession = this.getUserSession(request);
        // User code and name come from the session and override any values in the JSON.
        stSalequotaDomain.setUserCode(userSession.getUserPcode());
        stSalequotaDomain.setUserName(userSession.getMerberCompname());
        stSalequotaDomain.setTenantCode(getTenantCode(request));
        return stSalequotaServiceRepository.saveSalequota(stSalequotaDomain);
    }

    /**
     * 商品限额 批量保存
     *
     * @param request
     * @param stSalequotaDomainjson
     * @return
     */
    @RequestMapping(value = "saveBatchStSalequota.json", name = "批量增加商品限额")
    @ResponseBody
    public HtmlJsonReBean saveBatchStSalequota(HttpServletRequest request, String stSalequotaDomainjson) {
        if (null == stSalequotaDomainjson) {
            logger.error(CODE + ".saveStSalequota", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<StSalequotaDomain> stSalequotaDomainList = (List<StSalequotaDomain>) JsonUtil.buildNormalBinder().getJsonToList(stSalequotaDomainjson, StSalequotaDomain.class);
        // An empty or unparsed list returns an error bean without calling the repository.
        if (ListUtil.isEmpty(stSalequotaDomainList)) {
            logger.error(CODE + ".saveStSaleminnum.stSalequotaDomainList", JsonUtil.buildNormalBinder().toJson(stSalequotaDomainList));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = getTenantCode(request);
        UserSession userSession = this.getUserSession(request);
        // Each item is saved in order, and the loop stops at the first null or failed result.
        // Earlier saves stay in place, and the caller gets either the failing bean or the last
        // successful one.
        for (StSalequotaDomain stSalequotaDomain : stSalequotaDomainList) {
            stSalequotaDomain.setTenantCode(tenantCode);
            stSalequotaDomain.setUserCode(userSession.getUserPcode());
            stSalequotaDomain.setUserName(userSession.getMerberCompname());
            htmlJsonReBean = stSalequotaServiceRepository.saveSalequota(stSalequotaDomain);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                continue;
            } else {
                break;
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 商品限额 获取
     *
     * @param salequotaId 主键ID
     * @return
     */
    @RequestMapping(value = "getStSalequota.json", name = "获取商品限额信息")
    @ResponseBody
    public StSalequotaReDomain getStSalequota(Integer salequotaId) {
        // A missing id returns a null body instead of an error bean.
        if (StringUtils.isBlank(salequotaId)) {
            logger.error(CODE + ".getStSalequota", "param is null");
            return null;
        }
        return stSalequotaServiceRepository.getSalequota(salequotaId);
    }

    /**
     * 商品限额 更新
     *
     * @param request
     * @param stSalequotaDomainjson
     * @return
     */
    @RequestMapping(value = "updateStSalequota.json", name = "更新商品限额")
    @ResponseBody
    public HtmlJsonReBean updateStSalequota(HttpServletRequest request, String stSalequotaDomainjson) {

        if (null == stSalequotaDomainjson) {
            logger.error(CODE + ".saveStSalequota", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Only the tenant code is stamped here. Unlike the save endpoints, user code and name are
        // left as sent.
        StSalequotaDomain stSalequotaDomain = JsonUtil.buildNormalBinder().getJsonToObject(stSalequotaDomainjson, StSalequotaDomain.class);
        stSalequotaDomain.setTenantCode(getTenantCode(request));
        return stSalequotaServiceRepository.updateSalequota(stSalequotaDomain);
    }

    /**
     * 商品限额 删除
     *
     * @param salequotaId 主键ID
     * @return
     */
    @RequestMapping(value = "deleteStSalequota.json", name = "删除商品限额")
    @ResponseBody
    public HtmlJsonReBean deleteStSalequota(Integer salequotaId) {
        // A missing id gives an error bean, and the repository is not called.
        if (StringUtils.isBlank(salequotaId)) {
            logger.error(CODE + ".deleteStSalequota", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return stSalequotaServiceRepository.deleteSalequota(salequotaId);
    }

    /**
     * 商品限额 删除
     *
     * @param request
     * @param salequotaCode 限额编码
     * @return
     */
    @RequestMapping(value = "deleteStSalequotaByCode.json", name = "删除商品限额")
    @ResponseBody
    public HtmlJsonReBean deleteStSalequotaByCode(HttpServletRequest request, String salequotaCode) {
        if (StringUtils.isBlank(salequotaCode)) {
            logger.error(CODE + ".deleteStSalequota", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Deletion by code is scoped to the request's tenant.
        return stSalequotaServiceRepository.deleteSalequotaByCode(getTenantCode(request), salequotaCode);
    }

    /**
     * 商品限额 批量删除
     *
     * @param request
     * @param salequotaCodesStr 逗号分隔的限额编码
     * @return
     */
    @RequestMapping(value = "deleteBatchStSalequotaByCode.json", name = "批量删除商品限额")
    @ResponseBody
    public HtmlJsonReBean deleteBatchStSalequotaByCode(HttpServletRequest request, String salequotaCodesStr) {
        if (StringUtils.isBlank(salequotaCodesStr)) {
            logger.error(CODE + ".deleteStSalequota", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Codes are split on commas. For example, "A,B,C" makes three delete calls, "A,,B" passes
        // an empty middle code, and trailing empty pieces such as in "A,B," are dropped by
        // String.split.
        String[] codeStr = salequotaCodesStr.split(",");
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = getTenantCode(request);
        for (String code : codeStr) {
            // The loop stops at the first null or failed delete. Codes already deleted stay
            // deleted, and the last bean is returned.
            htmlJsonReBean = stSalequotaServiceRepository.deleteSalequotaByCode(tenantCode, code);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                continue;
            } else {
                break;
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 商品限额 分页查询
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryStSalequotaPage.json", name = "查询商品限额分页列表")
    @ResponseBody
    public SupQueryResult<StSalequotaReDomain> queryStSalequotaPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // order and fuzzy are set to true only when assemMapParam returns a map; a null map
        // reaches the repository unchanged.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return stSalequotaServiceRepository.querySalequotaPage(param);
    }

    /**
     * 商品限额 修改状态
     *
     * @param salequotaId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateStSalequotaState.json", name = "更新商品限额状态")
    @ResponseBody
    public HtmlJsonReBean updateStSalequotaState(String salequotaId, Integer dataState, Integer oldDataState) {
        // Blank ids are rejected here. A non-numeric id passes this check but makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(salequotaId)) {
            logger.error(CODE + ".updateStSalequotaState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id is converted to Integer for the repository, and the fourth argument is always
        // passed as null.
        return stSalequotaServiceRepository.updateSalequotaState(Integer.valueOf(salequotaId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "getUserStSalequotaToInvalid.json", name = "获取失效用户商品限额")
    @ResponseBody
    public List<StSalequotaDomain> getUserStSalequotaToInvalid(HttpServletRequest request) {
        // Same inputs as getUserStSalequota, but delegates to makeUserStSalequotaToInvalid.
        UserSession userSession = this.getUserSession(request);
        return stSalequotaServiceRepository.makeUserStSalequotaToInvalid(userSession, this.getNowChannel(request), this.getTenantCode(request));
    }

}
