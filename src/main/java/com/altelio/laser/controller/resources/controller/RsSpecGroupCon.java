/*
 * Serves JSON endpoints under /web/rs/specGroup that create, read, update, delete and page product
 * specs and spec groups, passing each request on to the spec repository. Save and update calls
 * stamp the caller's tenant code, taken from the request, onto the bound domain object. Delete
 * calls add the caller's tenant to their dependency lookups. The many paged list endpoints share
 * two private helpers that add ordering and fuzzy-match flags to the request parameters. Before
 * deleting, the code looks for dependent records: spec options for a spec, and specs or a
 * product-type binding for a group. fetchSpecByClasstreeCode walks from a class tree node to its
 * spec group, then to that group's specs and each spec's options.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsClasstreeReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecGroupDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecGroupReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsClasstreeServiceRepository;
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
 * 商品规格
 */
@Controller
@ResponseBody
@RequestMapping(value = "/web/rs/specGroup", name = "商品规格")
public class RsSpecGroupCon extends SpringmvcController {

    /**
     * Prefix for log tags, joined with a method name; for example "rs.spec.con" + ".saveSpec"
     * gives "rs.spec.con.saveSpec".
     */
    private static String CODE = "rs.spec.con";

    /**
     * Source of every spec, spec group and spec option read or write in this controller.
     */
    @Autowired
    private RsSpecServiceRepository rsSpecServiceRepository;
    /**
     * Used only by fetchSpecByClasstreeCode, to resolve a class tree node from its code and the
     * tenant.
     */
    @Autowired
    private RsClasstreeServiceRepository rsClasstreeServiceRepository;

    /**
     * Overrides the SpringmvcController hook with the fixed context string "spec".
     */
    @Override
    protected String getContext() {
        return "spec";
    }

    /**
     * 增加商品规格
     *
     * @param request
     * @param rsSpecDomain
     * @return
     */
    @RequestMapping(value = "saveSpec.json", name = "增加商品规格")
    @ResponseBody
    public HtmlJsonReBean saveSpec(HttpServletRequest request, RsSpecDomain rsSpecDomain) {
        // A null bound object gets an error bean with ERRORCODE and the message "null", and the
        // repository is not called.
        if (null == rsSpecDomain) {
            logger.error(CODE + ".saveSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code the client sent, so the spec is saved under the tenant
        // resolved from the request.
        rsSpecDomain.setTenantCode(getTenantCode(request));
        return rsSpecServiceRepository.saveSpec(rsSpecDomain);
    }

    /**
     * 获取商品规格信息
     *
     * @param specId
     * @return
     */
    @RequestMapping(value = "getSpec.json", name = "获取商品规格信息")
    @ResponseBody
    public RsSpecReDomain getSpec(String specId) {
        // A blank id returns a null body rather than an error bean, unlike the save, update and
        // delete endpoints.
        if (StringUtils.isBlank(specId)) {
            logger.error(CODE + ".getSpec", "param is null");
            return null;
        }
        // Only blank input is caught above, so a non-numeric id such as "abc" throws
        // NumberFormatException from Integer.valueOf.
        return rsSpecServiceRepository.getSpec(Integer.valueOf(specId));
    }

    /**
     * 编辑商品规格
     *
     * @param request
     * @param rsSpecDomain
     * @return
     */
    @RequestMapping(value = "updateSpec.json", name = "编辑商品规格")
    @ResponseBody
    public HtmlJsonReBean updateSpec(HttpServletRequest request, RsSpecDomain rsSpecDomain) {
        if (null == rsSpecDomain) {
            logger.error(CODE + ".updateSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Uses the same tenant stamping as saveSpec, so an update is tied to the caller's tenant
        // and not to a client-supplied value.
        rsSpecDomain.setTenantCode(getTenantCode(request));
        return rsSpecServiceRepository.updateSpec(rsSpecDomain);
    }

    /**
     * 删除商品规格
     *
     * @param specId
     * @return
     */
    @RequestMapping(value = "deleteSpec.json", name = "删除商品规格")
    @ResponseBody
    public HtmlJsonReBean deleteSpec(HttpServletRequest request, String specId) {
        // The blank check must come before Integer.valueOf, which cannot parse an empty or blank
        // string.
        if (StringUtils.isBlank(specId)) {
            logger.error(CODE + ".deleteSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 判断是否有规格选项关联
        RsSpecReDomain specReDomain=rsSpecServiceRepository.getSpec(Integer.valueOf(specId));
        // The spec is loaded first because options are looked up by spec code, not by id. A spec
        // whose code is blank gets the generic "null" error.
        String specCode=specReDomain.getSpecCode();
        if (StringUtils.isBlank(specCode)) {
            logger.error(CODE + ".deleteSpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The option lookup is limited to this spec code within the caller's tenant.
        Map<String, Object> param = new HashMap<>();
        param.put("specCode", specCode);
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsSpecOptionReDomain> specOptionReDomainSupQueryResult = rsSpecServiceRepository
                .querySpecOptionPage(param);
        // A single option row is enough to refuse deletion with "商品规格使用中". The delete by id runs
        // only when the option list is null or empty.
        if (null != specOptionReDomainSupQueryResult.getList()
                && specOptionReDomainSupQueryResult.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格使用中");
        }
        return rsSpecServiceRepository.deleteSpec(Integer.valueOf(specId));
    }

    /**
     * 商品规格列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecPage.json", name = "商品规格列表(分页)")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecPage(HttpServletRequest request) {
        // Request parameters come from the base class's assemMapParam; querySpecMain then adds the
        // ordering and fuzzy flags.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * 商品规格列表-卡券
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromKq.json", name = "商品规格列表-卡券")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromKq(HttpServletRequest request) {
        // Runs the same path as querySpecPage. Only the URL and the mapping name differ, so each
        // calling page has its own endpoint.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * 商品规格列表(分页)-福点发布
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromFdRel.json", name = "商品规格列表(分页)-福点发布")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * 商品规格列表(分页)-虚拟发布
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromXnRel.json", name = "商品规格列表(分页)-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * 商品规格列表(分页)-虚拟编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromXnEdit.json", name = "商品规格列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * 商品规格列表(分页)-福点编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromFdEdit.json", name = "商品规格列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * 商品规格列表(分页)-套餐
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromTc.json", name = "商品规格列表(分页)-套餐")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromTc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * 商品规格列表(分页)-套餐编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromTcEdit.json", name = "商品规格列表(分页)-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * 商品规格列表(分页)-供应商编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromGysEdit.json", name = "商品规格列表(分页)-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromGysEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * 商品规格列表(分页)-平台代发
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpecFromRepRel.json", name = "商品规格列表(分页)-平台代发")
    @ResponseBody
    public SupQueryResult<RsSpecReDomain> querySpecFromRepRel(HttpServletRequest request) {
        // Same as querySpecPage; any change to spec paging belongs in querySpecMain so that all
        // these endpoints stay in step.
        Map<String, Object> param = assemMapParam(request);
        return querySpecMain(param);
    }

    /**
     * Sets "order" and "fuzzy" to true, overwriting any request values under those keys. A null
     * map skips this and is passed to the repository unchanged.
     */
    private SupQueryResult<RsSpecReDomain> querySpecMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsSpecServiceRepository.querySpecPage(param);
    }

    /**
     * 增加商品规格组
     *
     * @param request
     * @param rsSpecGroupDomain
     * @return
     */
    @RequestMapping(value = "saveSpecGroup.json", name = "增加商品规格组")
    @ResponseBody
    public HtmlJsonReBean saveSpecGroup(HttpServletRequest request, RsSpecGroupDomain rsSpecGroupDomain) {
        // A null group object gets the same "null" error bean as the spec endpoints.
        if (null == rsSpecGroupDomain) {
            logger.error(CODE + ".saveSpecGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Stamps the caller's tenant before saving, as for specs.
        rsSpecGroupDomain.setTenantCode(getTenantCode(request));
        return rsSpecServiceRepository.saveSpecGroup(rsSpecGroupDomain);
    }

    /**
     * 获取商品规格组信息
     *
     * @param specGroupId
     * @return
     */
    @RequestMapping(value = "getSepcGroup.json", name = "获取商品规格组信息")
    @ResponseBody
    public RsSpecGroupDomain getSepcGroup(String specGroupId) {
        // A blank id returns a null body. A non-numeric id throws NumberFormatException at the
        // parse below.
        if (StringUtils.isBlank(specGroupId)) {
            logger.error(CODE + ".getSepcGroup", "param is null");
            return null;
        }
        // The repository returns RsSpecGroupReDomain (see deleteSpecGroup), which can be assigned
        // to the declared RsSpecGroupDomain return type.
        return rsSpecServiceRepository.getSpecGroup(Integer.valueOf(specGroupId));
    }

    /**
     * 编辑商品规格组信息
     *
     * @param request
     * @param rsSpecGroupDomain
     * @return
     */
    @RequestMapping(value = "editSepcGroup.json", name = "编辑商品规格组")
    @ResponseBody
    public HtmlJsonReBean editSepcGroup(HttpServletRequest request, RsSpecGroupDomain rsSpecGroupDomain) {
        if (null == rsSpecGroupDomain) {
            logger.error(CODE + ".editSepcGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is overwritten from the request before updateSpecGroup is called.
        rsSpecGroupDomain.setTenantCode(getTenantCode(request));
        return rsSpecServiceRepository.updateSpecGroup(rsSpecGroupDomain);
    }

    /**
     * 删除商品规格组
     *
     * @param specGroupId
     * @return
     */
    @RequestMapping(value = "deleteSpecGroup.json", name = "删除商品规格组")
    @ResponseBody
    public HtmlJsonReBean deleteSpecGroup(HttpServletRequest request, String specGroupId) {
        // Checks for a blank id before Integer.valueOf parses it.
        if (StringUtils.isBlank(specGroupId)) {
            logger.error(CODE + ".deleteSpecGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 判断是否有规格关联
        RsSpecGroupReDomain specGroup = rsSpecServiceRepository.getSpecGroup(Integer.valueOf(specGroupId));
        // The group is loaded so that both its code (used to find its specs) and its pntreeCode
        // (its product-type binding) can be checked.
        String specGroupCode = specGroup.getSpecGroupCode();
        if (StringUtils.isBlank(specGroupCode)) {
            logger.error(CODE + ".deleteSpecGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The spec lookup is limited to this group code within the caller's tenant, and no order
        // or fuzzy flags are added.
        Map<String, Object> param = new HashMap<>();
        param.put("specGroupCode", specGroupCode);
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsSpecReDomain> specReDomainSupQueryResult = rsSpecServiceRepository
                .querySpecPage(param);
        // 判断商品分类是否关联 以及 商品规格是否在使用
        if (StringUtils.isNotBlank(specGroup.getPntreeCode())
                || (null != specReDomainSupQueryResult.getList() && specReDomainSupQueryResult
                .getList().size() > 0)) {
            // Deletion is blocked if the group is bound to a product type (non-blank pntreeCode)
            // or has at least one spec. For example, a pntreeCode of "" and an empty spec list let
            // the delete go ahead.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格使用中");
        }
        return rsSpecServiceRepository.deleteSpecGroup(Integer.valueOf(specGroupId));
    }

    /**
     * 检索规格组列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupQuery.json", name = "检索规格组列表")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupQuery(HttpServletRequest request) {
        // There is no method-level @ResponseBody, but the class-level one applies, so the page
        // result is still written as the response body.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-卡券
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryFromKq.json", name = "检索规格组列表-卡券")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupQueryFromKq(HttpServletRequest request) {
        // Same as listSpecGroupQuery apart from the URL and mapping name.
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-福点发布
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromFdRel.json", name = "检索规格组列表-福点发布")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-虚拟发布
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromXnRel.json", name = "检索规格组列表-虚拟发布")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-虚拟编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromXnEdit.json", name = "检索规格组列表-虚拟编辑")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-福点编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromFdEdit.json", name = "检索规格组列表-福点编辑")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-套餐
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromTc.json", name = "检索规格组列表-套餐")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromTc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-套餐编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupFromTcEdit.json", name = "检索规格组列表-套餐编辑")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroupFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-供应商编辑
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroFromGysEdit.json", name = "检索规格组列表-供应商编辑")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroFromGysEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return listSpecGroupMain(param);
    }

    /**
     * 检索规格组列表-平台代发
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroFromRepRel.json", name = "检索规格组列表-平台代发")
    public SupQueryResult<RsSpecGroupReDomain> listSpecGroFromRepRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // All the group list variants end here, so a change to listSpecGroupMain affects every one
        // of them.
        return listSpecGroupMain(param);
    }

    /**
     * Mirrors querySpecMain for spec groups: it sets "order" and "fuzzy" to true when the map is
     * non-null, then pages groups.
     */
    private SupQueryResult<RsSpecGroupReDomain> listSpecGroupMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsSpecServiceRepository.querySpecGroupPage(param);
    }

    /**
     * 商品分类中使用
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "listSpecGroupQueryFromPntree.json", name = "检索规格组列表 - 商品类型")
    public List<RsSpecGroupReDomain> listSpecGroupQueryFromPntree(HttpServletRequest request,String specGroupCode) {
        // Builds the map by hand with only the tenant, so request filters, paging values and the
        // order and fuzzy flags are not applied here.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = rsSpecServiceRepository.querySpecGroupPage(param);
        // No groups, or a null result, gives a null body rather than an empty list.
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                // Keeps groups not bound to any product type, plus the group whose code equals
                // specGroupCode, so the type being edited can still see its own group. For
                // example, with A (pntree ""), B (pntree "P1") and C (pntree "P2"), and
                // specGroupCode "C", the result is [A, C]. A null specGroupCode matches no code,
                // so only unbound groups remain.
                if (null == rsSpecGroupReDomain.getPntreeCode() || "".equals(rsSpecGroupReDomain.getPntreeCode())
                        || rsSpecGroupReDomain.getSpecGroupCode().equals(specGroupCode)) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }

    /**
     * 商品分类详情中使用
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySpeGroRelFromPntree.json", name = "检索规格组列表 - 已经关联商品类型的规格")
    public List<RsSpecGroupReDomain> querySpeGroTraFromPntree(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = rsSpecServiceRepository.querySpecGroupPage(param);
        // As in listSpecGroupQueryFromPntree, an empty or null page gives null rather than an
        // empty list.
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            List<RsSpecGroupReDomain> resultList = new ArrayList<>();
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult.getList()) {
                // The reverse of the filter above: only groups with a non-empty pntreeCode are
                // kept, so the result lists groups already bound to a product type.
                if (null != rsSpecGroupReDomain.getPntreeCode() && !"".equals(rsSpecGroupReDomain.getPntreeCode())) {
                    resultList.add(rsSpecGroupReDomain);
                }
            }
            return resultList;
        }
        return null;
    }

    /**
     * 根据分类code查询规格信息
     *
     * @param request
     * @param classtreeCode
     * @return
     */
    @RequestMapping(value = "querySpecByClasstreeCodeFromConsumer.json", name = "根据分类code查询规格信息-C端")
    @ResponseBody
    public HtmlJsonReBean querySpecByClasstreeCodeFromConsumer(HttpServletRequest request, String classtreeCode) {
        // The consumer-side URL shares the lookup with querySpecByClasstreeCode, and both return
        // the same structure.
        return fetchSpecByClasstreeCode(request,classtreeCode);
    }

    /**
     * 根据分类code查询规格信息
     *
     * @param request
     * @param classtreeCode
     * @return
     */
    @RequestMapping(value = "querySpecByClasstreeCode.json", name = "根据分类code查询规格信息")
    @ResponseBody
    public HtmlJsonReBean querySpecByClasstreeCode(HttpServletRequest request, String classtreeCode) {
        return fetchSpecByClasstreeCode(request,classtreeCode);
    }

    /**
     * 根据分类code查询规格信息
     * @param request
     * @param classtreeCode
     * @return
     */
    public HtmlJsonReBean fetchSpecByClasstreeCode(HttpServletRequest request, String classtreeCode) {
        // A blank class tree code returns the "null" error bean. The log tag names
        // querySpecByClasstreeCode for both calling endpoints.
        if (StringUtils.isBlank(classtreeCode)) {
            logger.error(CODE + ".querySpecByClasstreeCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取传入分类的信息 以及 pntreecode字段的值
        Map<String, Object> map = new HashMap<>();
        map.put("classtreeCode", classtreeCode);
        map.put("tenantCode", getTenantCode(request));
        // Looks up the node by code within the tenant. If nothing is found, the method returns
        // "无数据" without querying spec groups.
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeServiceRepository.getClasstreeByCode(map);
        if (null == rsClasstreeReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        // 根据商品分类pntreecode查询规格组信息
        Map<String, Object> pntreeParam = new HashMap<>();
        // The class tree node's pntreeCode is the link to spec groups, so groups are found through
        // the product type, not through the class tree code itself.
        pntreeParam.put("pntreeCode", rsClasstreeReDomain.getPntreeCode());
        pntreeParam.put("tenantCode", getTenantCode(request));
        List<RsSpecGroupReDomain> rsSpecGroupReDomains = rsSpecServiceRepository.getSpecGroupByPntree(pntreeParam);
        // Only the first returned group is filled with specs. Any further groups stay in the
        // response without a spec list from this method.
        if (null != rsSpecGroupReDomains && rsSpecGroupReDomains.size() > 0) {
            Map<String, Object> specParam = new HashMap<>();
            specParam.put("specGroupCode", rsSpecGroupReDomains.get(0).getSpecGroupCode());
            specParam.put("tenantCode", getTenantCode(request));
            // Fetches all specs of the first group, with no order or fuzzy flags, for the caller's
            // tenant.
            SupQueryResult<RsSpecReDomain> rsSpecReDomainSupQueryResult = rsSpecServiceRepository.querySpecPage(specParam);
            List<RsSpecDomain> specDomainList = new ArrayList<>();
            List<RsSpecOptionDomain> specOptionDomains = new ArrayList<>();
            // This enhanced for loop compiles because each RsSpecReDomain element can be assigned
            // to RsSpecDomain. The specs are changed in place through setSpecOptionList.
            for (RsSpecDomain specDomain : rsSpecReDomainSupQueryResult.getList()) {
                // 获取规格选项
                Map<String, Object> specOtParam = new HashMap<>();
                specOtParam.put("specCode", specDomain.getSpecCode());
                specOtParam.put("tenantCode", getTenantCode(request));
                SupQueryResult<RsSpecOptionReDomain> specOptionReDomainSupQueryResult = rsSpecServiceRepository
                        .querySpecOptionPage(specOtParam);
                // Emptiness is tested on getRows, while the options themselves are taken from
                // getList. A spec with no option rows is left out of specDomainList altogether.
                if (null != specOptionReDomainSupQueryResult && null != specOptionReDomainSupQueryResult.getRows()
                        && !specOptionReDomainSupQueryResult.getRows().isEmpty()) {
                    // A new list is built for every spec, so each spec keeps its own options and
                    // does not share the previous spec's list.
                    specOptionDomains = transformation(specOptionReDomainSupQueryResult.getList());
                    specDomain.setSpecOptionList(specOptionDomains);
                    specDomainList.add(specDomain);
                }
            }
            // Replaces the first group's spec list with the filtered specs; only specs that have
            // options appear.
            rsSpecGroupReDomains.get(0).setSpecList(specDomainList);
            // Wraps the whole group list, not only the first group, in a success bean.
            return new HtmlJsonReBean(rsSpecGroupReDomains);
        }

        // Reached when the pntreeCode matches no spec group, and returns the same "无数据" message as
        // a missing class tree node.
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
    }

    /**
     * Copies each element into a new list typed as the parent class. The same objects are kept and
     * nothing is converted; this compiles because RsSpecOptionReDomain can be assigned to
     * RsSpecOptionDomain. An empty input gives an empty list, and a null input throws
     * NullPointerException from the for loop.
     */
    public List<RsSpecOptionDomain> transformation(List<RsSpecOptionReDomain> list) {
        List<RsSpecOptionDomain> result = new ArrayList<>();
        for (RsSpecOptionDomain specOptionDomain : list) {
            result.add(specOptionDomain);
        }
        return result;
    }

}
