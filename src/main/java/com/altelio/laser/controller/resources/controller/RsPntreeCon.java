/*
 * Serves JSON endpoints under /web/rs/pntree that create, read, edit, delete and list goods-type
 * records, passing each request on to RsPntreeServiceRepository and stamping the caller's tenant
 * code onto writes and tenant-scoped lookups. Saving first compares the name against the tenant's
 * existing types, and deleting is refused while any goods still reference the type's code. The
 * paged listing adds linked brand codes and a spec-group code to each row through
 * transformationStr, which shares one parameter map across all rows. fetchPntreePageByParam drops
 * types already referenced by GeGextemp records, using transformation to build a lookup of those
 * codes.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ge.domain.GeGextempReDomain;
import com.altelio.laser.controller.facade.ge.repository.GeGextempServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsBrandRelationReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPntreeDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPntreeReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecGroupReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsBrandRelationServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsPntreeServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSpecServiceRepository;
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
 * 商品类型中心
 */
@Controller
@RequestMapping(value = "/web/rs/pntree", name = "商品类型")
public class RsPntreeCon extends SpringmvcController {
    /**
     * Supplies the fixed context name "pntree" to the SpringmvcController base class through this
     * override.
     */
    @Override
    protected String getContext() {
        return "pntree";
    }

    /**
     * Prefix for log entries; each error call appends the method name, giving for example
     * "rs.pntree.con.savePntree".
     */
    private static String CODE = "rs.pntree.con";

    @Autowired
    private RsPntreeServiceRepository rsPntreeServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private GeGextempServiceRepository geGextempServiceRepository;
    @Autowired
    private RsBrandRelationServiceRepository rsBrandRelationServiceRepository;
    @Autowired
    private RsSpecServiceRepository rsSpecServiceRepository;

    /**
     * 增加商品类型
     *
     * @param rsPntreeDomain
     */
    @RequestMapping(value = "savePntree.json", name = "增加商品类型")
    @ResponseBody
    public HtmlJsonReBean savePntree(HttpServletRequest request, RsPntreeDomain rsPntreeDomain) {
        if (null == rsPntreeDomain) {
            this.logger.error(CODE + ".savePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Gathers the names of the types that queryPntreePage returns for this tenant, filtered
        // only by tenantCode, so the new name can be checked against them.
        List<String> checklist = new ArrayList<String>();
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsPntreeReDomain> result = rsPntreeServiceRepository.queryPntreePage(param);
        List<RsPntreeReDomain> list = result.getList();
        for (RsPntreeReDomain rsPntreeReDomain : list) {
            checklist.add(rsPntreeReDomain.getPntreeName());
        }

        // The match is an exact, case-sensitive string comparison through List.contains, so names
        // that differ only in case or spacing are both accepted.
        if (checklist.contains(rsPntreeDomain.getPntreeName())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品类型名称重复");
        }

        // 租户标志设置
        rsPntreeDomain.setTenantCode(getTenantCode(request));

        // The tenant code is stamped after the duplicate check, so whatever tenantCode the client
        // sent is overwritten by the request's tenant.
        return rsPntreeServiceRepository.savePntree(rsPntreeDomain);
    }

    /**
     * 获取商品类型信息
     *
     * @param pntreeId
     */
    @RequestMapping(value = "getPntree.json", name = "获取商品类型信息")
    @ResponseBody
    public RsPntreeReDomain getPntree(String pntreeId) {
        // A blank id yields a null response body rather than an error bean, and a non-numeric id
        // makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(pntreeId)) {
            this.logger.error(CODE + ".getPntree", "param is null");
            return null;
        }
        return rsPntreeServiceRepository.getPntree(Integer.valueOf(pntreeId));
    }

    /**
     * 编辑商品类型
     *
     * @param rsPntreeDomain
     */
    @RequestMapping(value = "updatePntree.json", name = "编辑商品类型")
    @ResponseBody
    public HtmlJsonReBean updatePntree(HttpServletRequest request, RsPntreeDomain rsPntreeDomain) {
        if (null == rsPntreeDomain) {
            this.logger.error(CODE + ".updatePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 租户标志设置
        rsPntreeDomain.setTenantCode(getTenantCode(request));

        // Unlike savePntree, no duplicate-name check is made before the update is passed on.
        return rsPntreeServiceRepository.updatePntree(rsPntreeDomain);
    }

    /**
     * 删除商品类型
     *
     * @param pntreeId
     */
    @RequestMapping(value = "deletePntree.json", name = "删除商品类型")
    @ResponseBody
    public HtmlJsonReBean deletePntree(HttpServletRequest request, String pntreeId) {
        if (StringUtils.isBlank(pntreeId)) {
            this.logger.error(CODE + ".deletePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取需要删除的商品类型
        RsPntreeReDomain pntreeReDomain = rsPntreeServiceRepository.getPntree(Integer.valueOf(pntreeId));
        // 商品类型编号
        String pntreeCode = pntreeReDomain.getPntreeCode();
        if (StringUtils.isBlank(pntreeCode)) {
            this.logger.error(CODE + ".deletePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 商品类型
        Map<String, Object> param = new HashMap<>();
        param.put("pntreeCode", pntreeCode);
        // 租户标志设置
        param.put("tenantCode", getTenantCode(request));
        // 查询关联商品
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
        // Any single goods row found for this code and tenant blocks the delete with the message
        // that the type is in use.
        if (null != rsResourceGoodsReDomainList.getList() && rsResourceGoodsReDomainList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品类型使用中");
        }
        return rsPntreeServiceRepository.deletePntree(Integer.valueOf(pntreeId));
    }

    /**
     * 商品类型树形列表(未分页)
     */
    @RequestMapping(value = "queryPntreeTree.json", name = "商品类型列表")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTree(HttpServletRequest request) {

        // The order and fuzzy flags are added only when assemMapParam returned a map; a null map
        // goes to the repository unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return rsPntreeServiceRepository.queryPntreeTree(param);
    }
    /**
     * 商品类型树形列表(未分页)
     */
    @RequestMapping(value = "queryPntreeTreeFromMsc.json", name = "商品类型列表-频道列表")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTreeFromMsc(HttpServletRequest request) {
        // This variant and queryPntreeTreeFromGift ignore request parameters entirely and send
        // only order and the tenant code, so no fuzzy flag or client filter reaches the query.
        Map<String, Object> param = new HashMap<>();
        param.put("order",true);
        param.put("tenantCode",getTenantCode(request));
        return rsPntreeServiceRepository.queryPntreeTree(param);
    }

    /**
     * 商品类型树形列表(未分页)
     */
    @RequestMapping(value = "queryPntreeTreeFromGift.json", name = "商品类型列表-礼包分类")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTreeFromGift(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<>();
        param.put("order",true);
        param.put("tenantCode",getTenantCode(request));
        return rsPntreeServiceRepository.queryPntreeTree(param);
    }

    /**
     * 商品类型列表(分页)
     */
    @RequestMapping(value = "queryPntreePage.json", name = "商品类型列表(分页)")
    @ResponseBody
    public SupQueryResult<RsPntreeReDomain> queryPntreePage(HttpServletRequest request) {
        SupQueryResult<RsPntreeReDomain> supQueryResult;
        // Builds the query from request parameters with order and fuzzy enabled, then enriches
        // each row of the page.
        Map<String, Object> param = assemMapParam(request);
        if (null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        supQueryResult = rsPntreeServiceRepository.queryPntreePage(param);
        // Enrichment runs only when the page has rows; an empty or missing page makes the method
        // return null rather than an empty result.
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            String tenantCode = getTenantCode(request);
            // This one map is reused for every row, and transformationStr writes pntreeCode and
            // fuzzy=true into it; because the brand lookup runs before the spec lookup, every
            // spec-group query also carries fuzzy=true.
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            List<RsPntreeReDomain> reList = new ArrayList<>();
            for (RsPntreeReDomain rsPntreeReDomain : supQueryResult.getList()) {
                //查询关联的品牌
                String brandCodeStr = transformationStr(map, rsPntreeReDomain.getPntreeCode(), true);
                rsPntreeReDomain.setBrandCodeStr(brandCodeStr);
                //查询关联的规格组
                String specGroupStr = transformationStr(map, rsPntreeReDomain.getPntreeCode(), false);
                rsPntreeReDomain.setSpecGroupCodeStr(specGroupStr);
                reList.add(rsPntreeReDomain);
            }
            // The enriched list is set as both list and rows, so either field a client reads holds
            // the same rows.
            supQueryResult.setList(reList);
            supQueryResult.setRows(reList);
            return supQueryResult;
        }

        return null;
    }

    /**
     * 获取商品类型子列表信息
     */
    @RequestMapping(value = "getChildByPntree.json", name = "获取类型子类列表")
    @ResponseBody
    public List<RsPntreeReDomain> getChildByPntree(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return rsPntreeServiceRepository.getChildByPntree(param);
    }

    /**
     * 编辑商品类型状态
     */
    @RequestMapping(value = "updatePntreeState.json", name = "编辑商品类型状态")
    @ResponseBody
    public HtmlJsonReBean updatePntreeState(String pntreeId, Integer dataState, Integer oldDataState) {
        // dataState and oldDataState are passed through unchecked and may be null when the client
        // omits them.
        if (StringUtils.isBlank(pntreeId)) {
            this.logger.error(CODE + ".updatePntreeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsPntreeServiceRepository.updatePntreeState(Integer.valueOf(pntreeId), dataState, oldDataState);
    }

    /**
     * 根据租户CODE查询商品类型
     *
     * @param tenantCode
     */
    @RequestMapping(value = "queryPntreePageByTenantCode.json", name = "根据租户CODE查询商品类型")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreePageByTenantCode(String tenantCode) {
        // Same filtering as queryPntreePageByTCodeAndPCode, with an empty pntreeCode as the code
        // to keep.
        return fetchPntreePageByParam(tenantCode, "");
    }

    /**
     * 根据租户CODE查询商品类型
     *
     * @param tenantCode
     */
    @RequestMapping(value = "queryPntreePageByTCodeAndPCode.json", name = "根据租户CODE查询商品类型-过滤已经关联的类型")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreePageByTCodeAndPCode(String tenantCode, String pntreeCode) {
        return fetchPntreePageByParam(tenantCode, pntreeCode);
    }

    /**
     * Lists a tenant's types, leaving out those already referenced by a GeGextemp record except
     * the one whose code equals pntreeCode, so the type currently in use stays selectable; the
     * same param map drives both queries. Example: types A, B and C, with B and C referenced and
     * pntreeCode C, give A and C.
     */
    public List<RsPntreeReDomain> fetchPntreePageByParam(String tenantCode, String pntreeCode) {
        // A blank tenant code returns null instead of an empty list.
        if (StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".fetchPntreePageByParam", "param is null");
            return null;
        }
        List<RsPntreeReDomain> resultList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        List<RsPntreeReDomain> pntreeReDomains = rsPntreeServiceRepository.queryPntreeTree(param);

        SupQueryResult<GeGextempReDomain> geGextempReDomainSupQueryResult = geGextempServiceRepository.queryGextempPage(param);
        // When no GeGextemp records exist, the full tree is returned unfiltered.
        if (null != geGextempReDomainSupQueryResult && null != geGextempReDomainSupQueryResult.getList() && geGextempReDomainSupQueryResult.getList().size() > 0) {
            Map<String, Object> beanMap = transformation(geGextempReDomainSupQueryResult.getList());
            for (RsPntreeReDomain rsPntreeReDomain : pntreeReDomains) {
                //过滤已经关联的
                if (!rsPntreeReDomain.getPntreeCode().equals(beanMap.get(rsPntreeReDomain.getPntreeCode()))
                        || rsPntreeReDomain.getPntreeCode().equals(pntreeCode)) {
                    resultList.add(rsPntreeReDomain);
                }
            }
            return resultList;
        }
        return pntreeReDomains;
    }

    /**
     * 根据租户CODE查询商品类型
     *
     * @param tenantCode
     */
    @RequestMapping(value = "queryPntreePageByTenantCodePicType.json", name = "根据租户CODE查询商品类型-商品图片分类页")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreePageByTenantCodePicType(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".queryPntreePageByTenantCodePicType", "param is null");
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        // Unlike fetchPntreePageByParam, no GeGextemp filtering is applied here, so every type for
        // the tenant is returned.
        List<RsPntreeReDomain> pntreeReDomains = rsPntreeServiceRepository.queryPntreeTree(param);
        return pntreeReDomains;
    }

    /**
     * Builds a lookup keyed by each GeGextemp record's type code with the same code as value;
     * repeated codes collapse to one entry.
     */
    public Map<String, Object> transformation(List<GeGextempReDomain> geGextempReDomains) {
        Map<String, Object> map = new HashMap<>();
        for (GeGextempReDomain geGextempReDomain : geGextempReDomains) {
            map.put(geGextempReDomain.getPntreeCode(), geGextempReDomain.getPntreeCode());
        }
        return map;
    }

    /**
     * For flag true, joins the brand codes of all brand relations with a trailing comma, such as
     * "B1,B2,"; for flag false, returns only the first spec group's code. A null pntreeCode
     * returns an empty string without any query.
     */
    private String transformationStr(Map<String, Object> map, String pntreeCode, boolean flag) {
        String result = "";
        if (null != pntreeCode) {
            // Writes into the caller's map, so the pntreeCode key is replaced for each row and
            // stays in the map after the call.
            map.put("pntreeCode", pntreeCode);
            if (flag) {
                map.put("fuzzy", true);
                SupQueryResult<RsBrandRelationReDomain> supQueryResult1 = rsBrandRelationServiceRepository.queryBrandRelationPage(map);
                if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
                    for (RsBrandRelationReDomain rsBrandRelationReDomain : supQueryResult1.getList()) {
                        result += rsBrandRelationReDomain.getBrandCode() + ",";
                    }
                }
            } else {
                SupQueryResult<RsSpecGroupReDomain> supQueryResult1 = rsSpecServiceRepository.querySpecGroupPage(map);
                if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
                    // Only the first returned spec group is used, even when the query returns
                    // several.
                    result = supQueryResult1.getList().get(0).getSpecGroupCode();
                }
            }
        }
        // When the query finds nothing, the result stays an empty string rather than null, so
        // setBrandCodeStr and setSpecGroupCodeStr receive an empty value.
        return result;
    }

}
