/*
 * Spring MVC controller for product brands that serves JSON endpoints to create, read, update,
 * delete and change the state of a brand, plus many list endpoints. Saving rejects a name already
 * held by a brand in the request's tenant. Deleting is refused while resource goods or brand
 * relations still reference the brand's code. Most list endpoints delegate to one of two private
 * queryBrandMain overloads: the map version adds order and fuzzy flags and returns the paged
 * result, and the request version adds only order and returns the bare list or null. The two
 * "BySer" endpoints read tenantCode from request parameters instead of getTenantCode.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.rs.domain.RsBrandDomain;
import com.altelio.laser.controller.facade.rs.domain.RsBrandReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsBrandRelationReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsBrandRelationServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsBrandServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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
 * 资源商品品牌Controller
 *
 */
@Controller
@RequestMapping(value = "/web/rs/brand", name = "商品品牌")
public class RsBrandCon extends SpringmvcController {
    /**
     * Prefix for the keys passed to logger.error, so each entry reads like
     * "rs.brand.con.saveBrand".
     */
    private static String CODE = "rs.brand.con";

    /**
     * Backs every brand operation here, including the name lookups and the paged queries used for
     * duplicate checks.
     */
    @Autowired
    private RsBrandServiceRepository rsBrandServiceRepository;
    /**
     * Used only by deleteBrand, to find resource goods that still carry the brand's code.
     */
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

    /**
     * Used only by deleteBrand, to find brand relation records that still carry the brand's code.
     */
    @Autowired
    private RsBrandRelationServiceRepository rsBrandRelationServiceRepository;

    @Override
    protected String getContext() {
        // Overrides the SpringmvcController hook with the fixed value "brand".
        return "brand";
    }


    /**
     * Checks the name against the tenant's existing brands first and saves only if no exact match
     * is found.
     */
    @RequestMapping(value = "saveBrand.json", name = "增加商品品牌")
    @ResponseBody
    public HtmlJsonReBean saveBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
        // A null domain is answered with an error bean whose message is the literal "null", and
        // nothing is saved.
        if (null == rsBrandDomain) {
            this.logger.error(CODE + ".saveBrand", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 重名判断
        List<String> checklist = new ArrayList<String>();
        // Only tenantCode is set, with no fuzzy flag, so the list holds the brands that
        // queryBrandPage returns for that tenant.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsBrandReDomain> result = rsBrandServiceRepository.queryBrandPage(param);
        List<RsBrandReDomain> list = result.getList();
        for (RsBrandReDomain rsBrandReDomain : list) {
            checklist.add(rsBrandReDomain.getBrandName());
        }
        // List.contains uses equals, so the match is exact and case-sensitive: with "Acme" stored,
        // "Acme" is rejected but "acme" is saved.
        if (checklist.contains(rsBrandDomain.getBrandName())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌重复");
        }
        // The tenant comes from the request, not the client, and overwrites any value bound into
        // the domain.
        rsBrandDomain.setTenantCode(getTenantCode(request));
        return rsBrandServiceRepository.saveBrand(rsBrandDomain);
    }

    @RequestMapping(value = "getBrand.json", name = "获取商品品牌信息")
    @ResponseBody
    public RsBrandDomain getBrand(String brandId) {
        // A blank id returns null instead of an error bean; a non-numeric id such as "abc" makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(brandId)) {
            this.logger.error(CODE + ".getBrand", "param is null");
            return null;
        }
        return rsBrandServiceRepository.getBrand(Integer.valueOf(brandId));
    }

    @RequestMapping(value = "updateBrand.json", name = "编辑商品品牌")
    @ResponseBody
    public HtmlJsonReBean updateBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
        // Unlike saveBrand, no duplicate-name check runs before the update.
        if (null == rsBrandDomain) {
            this.logger.error(CODE + ".updateBrand", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Sets the tenant from the request, as saveBrand does, so a client cannot send its own
        // tenant.
        rsBrandDomain.setTenantCode(getTenantCode(request));
        return rsBrandServiceRepository.updateBrand(rsBrandDomain);
    }

    @RequestMapping(value = "deleteBrand.json", name = "删除商品品牌")
    @ResponseBody
    public HtmlJsonReBean deleteBrand(HttpServletRequest request, String brandId) {
        // Takes the brand's code from the stored record and looks for users of that code before
        // deleting by id.
        if (StringUtils.isBlank(brandId)) {
            this.logger.error(CODE + ".deleteBrand", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //检查品牌是否使用
        RsBrandReDomain reDomain = rsBrandServiceRepository.getBrand(Integer.valueOf(brandId));
        String brandCode = reDomain.getBrandCode();
        // Usage can only be checked by brand code, so a brand without one is never deleted and
        // gets the "null" error.
        if (StringUtils.isBlank(brandCode)) {
            this.logger.error(CODE + ".deleteBrand", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // One map with brandCode, tenantCode and fuzzy=true serves both usage queries, so both are
        // searched with the same criteria.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("brandCode", brandCode);
        param.put("tenantCode", getTenantCode(request));
        param.put("fuzzy", Boolean.valueOf(true));

        // 获取品牌使用的资源列表
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);

        // 获取品牌使用的品牌配置列表
        SupQueryResult<RsBrandRelationReDomain> brandRelationReDomainSupQueryResult = rsBrandRelationServiceRepository.queryBrandRelationPage(param);
        // A non-empty list from either query blocks deletion with "brand in use"; a null list
        // counts as no usage.
        if ((null != rsResourceGoodsReDomainSupQueryResult.getList() && rsResourceGoodsReDomainSupQueryResult.getList().size() > 0) || (null != brandRelationReDomainSupQueryResult.getList() && brandRelationReDomainSupQueryResult.getList().size() > 0)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌使用中");
        }
        // Runs only when neither goods nor relations reference the brand.
        return rsBrandServiceRepository.deleteBrand(Integer.valueOf(brandId));
    }

    @RequestMapping(value = "queryBrandPage.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPage(HttpServletRequest request) {
        // This and each paged endpoint down to queryBrandFromGoodsClass build the map with
        // assemMapParam and call queryBrandMain(Map), so they return the same result for the same
        // parameters and differ only in path and name.
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandPageForCms.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForCms(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandPageForSh.json", name = "商品品牌列表(分页)-分销")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForSh(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandFromFdRel.json", name = "商品品牌列表(分页)-福点发布")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandFromXnRel.json", name = "商品品牌列表(分页)-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandFromFdEdit.json", name = "商品品牌列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandFromXnEdit.json", name = "商品品牌列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandFromTcEdit.json", name = "商品品牌列表(分页)-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandFromGysEdit.json", name = "商品品牌列表(分页)-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromGysEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandPageFromC.json", name = "商品品牌列表(分页)- C端")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageFromC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    @RequestMapping(value = "queryBrandFromGoodsClass.json", name = "商品品牌列表- 虚拟分类页")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromGoodsClass(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param);
    }

    private SupQueryResult<RsBrandReDomain> queryBrandMain(Map<String, Object> param) {
        // Skipped for a null map, which goes to the repository unchanged.
        if (null != param) {
            // Overwrites any client-sent order or fuzzy value with true; the request overload
            // below sets order only.
            param.put("order", Boolean.valueOf(true));
            param.put("fuzzy", Boolean.valueOf(true));
        }
        return rsBrandServiceRepository.queryBrandPage(param);
    }

    @RequestMapping(value = "updateBrandState.json", name = "编辑商品品牌状态")
    @ResponseBody
    public HtmlJsonReBean updateBrandState(String brandId, Integer dataState, Integer oldDataState) {
        // Checks only brandId; dataState and oldDataState are passed on as received, possibly
        // null.
        if (StringUtils.isBlank(brandId)) {
            this.logger.error(CODE + ".updateBrandState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsBrandServiceRepository.updateBrandState(Integer.valueOf(brandId), dataState, oldDataState);
    }

    @RequestMapping(value = "queryBrandFromMsc.json", name = "商品品牌列表-频道列表")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromMsc(HttpServletRequest request) {
        // Returns the bare list, or null, from the request overload, with order set but no fuzzy
        // flag.
        return queryBrandMain(request);
    }

    @RequestMapping(value = "queryBrandFromDisGys.json", name = "商品品牌列表-渠道供应商")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisGys(HttpServletRequest request) {
        return queryBrandMain(request);
    }

    @RequestMapping(value = "queryBrandFromDisGysBySer.json", name = "商品品牌列表-渠道供应商 - 技术中台")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisGysBySer(HttpServletRequest request) {
        // Builds the map from the raw request parameters with HtmlUtil.tranMap rather than
        // assemMapParam, so the tenant must come from the caller's tenantCode parameter.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        // Any non-null value is turned into text with String.valueOf before the blank check.
        String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
        // A missing or blank tenantCode returns null without querying.
        if (null == tenantCode || StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        // Sets order but not fuzzy, matching queryBrandMain(HttpServletRequest).
        param.put("order", Boolean.valueOf(true));
        SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandServiceRepository.queryBrandPage(param);
        // A null result or null list is logged and answered with null; an empty list is returned
        // as is.
        if (null != supQueryResult && null != supQueryResult.getList()) {
            return supQueryResult.getList();
        }
        this.logger.error(CODE + ".queryBrandFromDisGysBySer", "result is null");

        return null;
    }

    @RequestMapping(value = "queryBrandFromDisZx.json", name = "商品品牌列表-渠道直销")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisZx(HttpServletRequest request) {
        return queryBrandMain(request);
    }

    @RequestMapping(value = "queryBraFromDisZxBySer.json", name = "商品品牌列表-渠道直销 - 技术中台")
    @ResponseBody
    public List<RsBrandReDomain> queryBraFromDisZxBySer(HttpServletRequest request) {
        // Same flow as queryBrandFromDisGysBySer, including its log keys.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
        if (null == tenantCode || StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        param.put("order", Boolean.valueOf(true));
        SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandServiceRepository.queryBrandPage(param);
        if (null != supQueryResult && null != supQueryResult.getList()) {
            return supQueryResult.getList();
        }
        this.logger.error(CODE + ".queryBrandFromDisGysBySer", "result is null");
        return null;
    }

    //权益方法
    @RequestMapping(value = "queryBrandFromQy.json", name = "商品品牌列表-权益")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromQy(HttpServletRequest request) {
        // Same delegation as queryBrandFromMsc.
        return queryBrandMain(request);
    }

    //套餐商品
    @RequestMapping(value = "queryBrandFromTc.json", name = "商品品牌列表-套餐商品")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromTc(HttpServletRequest request) {
        // Same delegation as queryBrandFromMsc.
        return queryBrandMain(request);
    }

    @RequestMapping(value = "checkBrandName.json", name = "检查商品名称")
    @ResponseBody
    public RsBrandReDomain checkBrandName(HttpServletRequest request, String brandName) {
        // A blank name returns null without a lookup, the same as when no brand has that name.
        if (StringUtils.isBlank(brandName)) {
            this.logger.error(CODE + ".checkBrandName", "参数为空");
            return null;
        }
        // Exact-name lookup scoped to the request's tenant; it returns the matching brand record,
        // not a true/false flag.
        return rsBrandServiceRepository.getBrandByName(brandName, getTenantCode(request));
    }

    private List<RsBrandReDomain> queryBrandMain(HttpServletRequest request) {
        // The map from assemMapParam is used without a null check, unlike the map overload.
        Map<String, Object> param = assemMapParam(request);
        // Only order is added, so unlike queryBrandMain(Map) the query is not marked fuzzy.
        param.put("order", Boolean.valueOf(true));
        SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandServiceRepository.queryBrandPage(param);
        // Unwraps the paged result into a plain list, and returns null when the result or its list
        // is null.
        if (null != supQueryResult && null != supQueryResult.getList()) {
            return supQueryResult.getList();
        }
        return null;
    }
}
