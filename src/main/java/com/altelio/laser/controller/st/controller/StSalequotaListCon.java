/*
 * Spring MVC endpoints for product quota usage records, all backed by
 * StSalequotaListServiceRepository, with the tenant code taken from the request by the inherited
 * getTenantCode. The main flow is saveRsSkuRestrictNum. It parses a JSON quota and either updates
 * an existing record by id, or, for a new one, looks up the tenant's SKUs matching salequotaValue,
 * saves one quota per SKU row and writes the returned quota code back onto that SKU through
 * RsSkuServiceRepository. It then reloads one quota by code and copies it into a RestrictVo. The
 * other endpoints pass parsed JSON or ids straight to the repository for save, get, update,
 * delete, paging and state changes.
 */
package com.altelio.laser.controller.st.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.st.domain.StSalequotaListDomain;
import com.altelio.laser.controller.facade.st.domain.StSalequotaListReDomain;
import com.altelio.laser.controller.facade.st.repository.StSalequotaListServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.altelio.laser.controller.st.controller.domain.RestrictVo;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品限额使用明细 Controller
 *
 */
@Controller
@RequestMapping(value = "/web/st/stSalequotaList", name = "商品限额使用明细")
public class StSalequotaListCon extends SpringmvcController {
    /**
     * Prefix for every log message written by this controller.
     */
    private static String CODE = "st.stSalequotaList.con";

    @Autowired
    private StSalequotaListServiceRepository stSalequotaListServiceRepository;

    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    @Override
    protected String getContext() {
        return "stSalequotaList";
    }

    /**
     * 增加商品数量购买限购
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveAndUpdateRsSkuRestrictNum.json", name = "增加商品数量购买限购")
    @ResponseBody
    public RestrictVo saveRsSkuRestrictNum(HttpServletRequest request, String paramStr) {
        // Blank input returns an empty body without touching either repository.
        if (StringUtils.isBlank(paramStr)) {
            return null;
        }
        String tenantCodeStr = getTenantCode(request);
        // Code used for the final reload; in the create branch it stays null if no save returns a
        // code, and the lookup is then made with a null code.
        String salequotaListCode = null;
        RestrictVo restrictVo = new RestrictVo();

        StSalequotaListDomain stSalequotaListDomain = (StSalequotaListDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, StSalequotaListDomain.class);
        // A present id selects the update path; the stored record supplies the quota code for the
        // final reload, and an unknown id returns null before any update is made.
        if(stSalequotaListDomain.getSalequotaListId() != null){ // 更新
            StSalequotaListReDomain reDomain  = stSalequotaListServiceRepository.getSalequotaList(stSalequotaListDomain.getSalequotaListId());
            if(reDomain == null){
                return null;
            }
            salequotaListCode = reDomain.getSalequotaListCode();
            /** 更新限购 **/
            stSalequotaListServiceRepository.updateSalequotaList(stSalequotaListDomain);
        }else{

            // In the create branch salequotaValue carries the SKU code to search for; the query
            // can return several SKU rows for the tenant, hence the loop below.
            Map<String, Object> rsMap = new HashMap<String, Object>();
            rsMap.put("skuCode", stSalequotaListDomain.getSalequotaValue());
            rsMap.put("tenantCode", tenantCodeStr);
            SupQueryResult<RsSkuReDomain> queryResult = rsSkuServiceRepository.querySkuPage(rsMap);
            logger.error(CODE + "======>saveRsSkuRestrictNum.queryResult", JsonUtil.buildNormalBinder().toJson(queryResult));
            if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                for (RsSkuReDomain rsSkuReDomain : queryResult.getList()) {
                    // The same domain object is reused for every row, so each field set here
                    // overwrites the previous row's values before the next save; for example SKU
                    // code "A100" on channel "C1" gives salequotaUpro "A100C1".
                    stSalequotaListDomain.setSalequotaUpro(rsSkuReDomain.getSkuCode() + rsSkuReDomain.getChannelCode());
                    stSalequotaListDomain.setSalequotaUproname(rsSkuReDomain.getMemberBname());
                    stSalequotaListDomain.setSalequotaUprovalue(rsSkuReDomain.getMemberBcode());
                    stSalequotaListDomain.setSalequotaSpro("skuNo");
                    stSalequotaListDomain.setSalequotaName(rsSkuReDomain.getSkuName());
                    stSalequotaListDomain.setSalequotaValue(rsSkuReDomain.getSkuCode());
                    stSalequotaListDomain.setTenantCode(tenantCodeStr);
                    // The save result's dataObj is read as the new quota code; a failed save or a
                    // blank code skips the SKU update for that row without an error.
                    HtmlJsonReBean htmlJsonReBean = stSalequotaListServiceRepository.saveSalequotaList(stSalequotaListDomain);
                    if (htmlJsonReBean.isSuccess()) {
                        if (htmlJsonReBean.getDataObj() != null && StringUtils.isNotBlank(htmlJsonReBean.getDataObj().toString())) {
                            // Only the first returned code is kept, so with two matching SKU rows
                            // the response describes the quota saved for the first row.
                            if(StringUtils.isBlank(salequotaListCode)){ // 取保存成功的一个即可!
                                salequotaListCode = htmlJsonReBean.getDataObj().toString();
                            }
                            // Links the SKU to its new quota: restrict type comes from the
                            // request's salequotaType and restrict code from the saved quota code.
                            rsSkuReDomain.setSkuRestrictType(stSalequotaListDomain.getSalequotaType());
                            rsSkuReDomain.setSkuRestrictCode(htmlJsonReBean.getDataObj().toString());
                            logger.error(CODE + "======>saveRsSkuRestrictNum.2");
                            HtmlJsonReBean jsonReBean = rsSkuServiceRepository.updateSku(rsSkuReDomain);
                            if (!jsonReBean.isSuccess()) {
                                // A failed SKU update ends the request with SupperApiException
                                // naming the channel and SKU code.
                                throw new SupperApiException("error", "存在更新SKU限购失败:"+rsSkuReDomain.getChannelName()+rsSkuReDomain.getSkuCode());
                            }
                        }
                    }
                }
            }
        }
        // Both branches reload by tenant and code, so the response reflects the stored record;
        // copyAllPropertys fills restrictVo from reDomain, and any exception it throws is rethrown
        // unchecked.
        StSalequotaListReDomain reDomain = stSalequotaListServiceRepository.getSalequotaListByCode(tenantCodeStr,salequotaListCode);
        try {
            BeanUtils.copyAllPropertys(restrictVo, reDomain);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return restrictVo;
    }


    /**
     * Only a null payload is rejected here; any tenant code in the JSON is replaced with the
     * request's tenant before saving.
     */
    @RequestMapping(value = "saveStSalequotaList.json", name = "增加商品限额使用明细")
    @ResponseBody
    public HtmlJsonReBean saveStSalequotaList(HttpServletRequest request, String stSalequotaListDomainjson) {
        if (null == stSalequotaListDomainjson) {
            logger.error(CODE + ".saveStSalequotaList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        StSalequotaListDomain stSalequotaListDomain = (StSalequotaListDomain) JsonUtil.buildNormalBinder().getJsonToObject(stSalequotaListDomainjson, StSalequotaListDomain.class);
        stSalequotaListDomain.setTenantCode(super.getTenantCode(request));
        return stSalequotaListServiceRepository.saveSalequotaList(stSalequotaListDomain);
    }

    @RequestMapping(value = "getStSalequotaList.json", name = "获取商品限额使用明细信息")
    @ResponseBody
    public StSalequotaListReDomain getStSalequotaList(Integer salequotaListId) {
        // A null id is rejected with a logged message before the repository is called.
        if (StringUtils.isBlank(salequotaListId)) {
            logger.error(CODE + ".getStSalequotaList", "param is null");
            return null;
        }
        return stSalequotaListServiceRepository.getSalequotaList(salequotaListId);
    }

    /**
     * Same flow as saveStSalequotaList but calls the repository's update; the tenant again comes
     * from the request.
     */
    @RequestMapping(value = "updateStSalequotaList.json", name = "更新商品限额使用明细")
    @ResponseBody
    public HtmlJsonReBean updateStSalequotaList(HttpServletRequest request, String stSalequotaListDomainjson) {
        if (null == stSalequotaListDomainjson) {
            logger.error(CODE + ".saveStSalequotaList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        StSalequotaListDomain stSalequotaListDomain = (StSalequotaListDomain) JsonUtil.buildNormalBinder().getJsonToObject(stSalequotaListDomainjson, StSalequotaListDomain.class);
        stSalequotaListDomain.setTenantCode(super.getTenantCode(request));
        return stSalequotaListServiceRepository.updateSalequotaList(stSalequotaListDomain);
    }

    @RequestMapping(value = "deleteStSalequotaList.json", name = "删除商品限额使用明细")
    @ResponseBody
    public HtmlJsonReBean deleteStSalequotaList(Integer salequotaListId) {
        // A null id returns an error bean instead of calling delete.
        if (StringUtils.isBlank(salequotaListId)) {
            logger.error(CODE + ".deleteStSalequotaList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return stSalequotaListServiceRepository.deleteSalequotaList(salequotaListId);
    }

    @RequestMapping(value = "queryStSalequotaListPage.json", name = "查询商品限额使用明细分页列表")
    @ResponseBody
    public SupQueryResult<StSalequotaListReDomain> queryStSalequotaListPage(HttpServletRequest request) {
        // assemMapParam builds the query map from request parameters; the ordering and fuzzy-match
        // flags are added only when a map is returned, and a null map is passed through unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);//排序
            param.put("fuzzy", true);// 模糊
        }
        return stSalequotaListServiceRepository.querySalequotaListPage(param);
    }

    @RequestMapping(value = "updateStSalequotaListState.json", name = "更新商品限额使用明细状态")
    @ResponseBody
    public HtmlJsonReBean updateStSalequotaListState(String salequotaListId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(salequotaListId)) {
            logger.error(CODE + ".updateStSalequotaListState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a string and is converted with Integer.valueOf, so a non-numeric id
        // throws NumberFormatException; both state values are passed as given, with null for the
        // last argument.
        return stSalequotaListServiceRepository.updateSalequotaListState(Integer.valueOf(salequotaListId), dataState, oldDataState, null);
    }
}
