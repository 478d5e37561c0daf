/*
 * Serves the JSON endpoints for product category (class tree) records: create, read, update,
 * delete, state change, and many list and tree queries. Every save endpoint goes through fetchSave
 * and every edit endpoint through fetchUpdate. Both overwrite the owner and tenant from the
 * session and request, then refuse a name already used in that tenant and member scope before
 * calling the repository. Most tree endpoints differ only in the tenant, member, type and trimming
 * arguments they pass to getClasstreeLastMain. That method loads a flat list in one query and
 * links it into nested childList trees through the recursive getChild, with roots marked by parent
 * code "-1". The other query endpoints build a parameter map from the request, add filter and flag
 * keys, and return the repository's paged result unchanged.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.gt.domain.GtGiftReDomain;
import com.altelio.laser.controller.facade.gt.repository.GtGiftServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsClasstreeReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsClasstreeServiceRepository;
import com.altelio.laser.controller.facade.tm.domain.TmTenantReDomain;
import com.altelio.laser.controller.facade.tm.repository.TmTenantServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * @Description: 商品分类 rs_classtree表Controller
 *
 */
@Controller
@RequestMapping(value = "/web/rs/classtree", name = "商品分类")
public class RsClassTreeCon extends SpringmvcController {
    /**
     * Returns the fixed context key "classtree" that the base controller asks subclasses for.
     */
    @Override
    protected String getContext() {
        return "classtree";
    }

    /**
     * Prefix for log keys; each method appends its own suffix, e.g.
     * "rs.classtree.con.saveClasstree".
     */
    private static String CODE = "rs.classtree.con";
    /**
     * Type value sent as the classtreeType filter by most platform tree and list endpoints; the
     * other constants below are passed the same way by their matching endpoints.
     */
    private static final String CLADDTREETYPE = "0"; //平台商品分类
    private static final String CLADDTREETYPE_CARD = "4"; //卡券
    private static final String CLADDTREETYPE_JD_BOOK = "5"; //京东图书
    private static final String CLADDTREETYPE_JD = "6"; //京东优选

    /**
     * Category repository behind every read and write in this controller.
     */
    @Autowired
    private RsClasstreeServiceRepository rsClasstreeServiceRepository;

    /**
     * Used only by queryClasstreePageByPlant, to turn the tenant code into the tenant's operating
     * member code.
     */
    @Autowired
    private TmTenantServiceRepository tmTenantServiceRepository;

    /**
     * Used only by deleteClasstreeFromGift, to check whether any gift still refers to a category
     * before it is deleted.
     */
    @Autowired
    private GtGiftServiceRepository gtGiftServiceRepository;

    /**
     *
     * saveClasstreeAllType:增加商品分类-全类型
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveClasstreeAllType.json", name = "增加商品分类-全类型")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeAllType(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // This endpoint and the two below are identical and set no classtreeType, so the type
        // comes from whatever the request binds into the domain object.
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * saveClasstreeCard:增加商品分类-卡券
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveClasstreeCard.json", name = "增加商品分类-卡券")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeCard(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     *
     * saveClasstree: 添加商品分类
     *
     * @param request
     * @param rsClasstreeReDomain
     *            商品分类信息
     * @return HtmlJsonReBean 返回类型
     */
    @RequestMapping(value = "saveClasstree.json", name = "增加商品分类")
    @ResponseBody
    public HtmlJsonReBean saveClasstree(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        return fetchSave(request, rsClasstreeReDomain);
    }


    /**
     * Shared by every save endpoint and by saveClasstreeFromGift. It fills in the owner fields,
     * then looks for an existing category with the same name, tenant and member. It saves only
     * when that query returns no rows. Example: member M in tenant T saves "Tea" and then tries
     * "Tea" again; the second call returns the "name already used" error. The same name under a
     * different memberCode is not found by the query, so that save goes ahead.
     */
    public HtmlJsonReBean fetchSave(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // A null bound object or a missing session both return ERRORCODE with the text "null", so
        // the two cases look the same to the caller.
        if (null == rsClasstreeReDomain) {
            this.logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveClasstree", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //平台用户
        if(checkMemquaPlat(request)){
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        }else{
            rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
            rsClasstreeReDomain.setMemberName(userSession.getUserName());
        }
        // The tenant is also overwritten, so the duplicate query below and the saved row share the
        // same tenant and member scope.
        rsClasstreeReDomain.setTenantCode(getTenantCode(request));
        Map<String, Object> param = new HashMap<>();
        param.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param.put("memberCode", rsClasstreeReDomain.getMemberCode());
        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeServiceRepository.queryClasstreePage(param);
        // A null or empty row list means the name is free. The repository's save result is
        // returned to the client unchanged.
        if (rsClasstreeReDomainSupQueryResult.getRows() == null || rsClasstreeReDomainSupQueryResult.getRows().size() <= 0) {
            return rsClasstreeServiceRepository.saveClasstree(rsClasstreeReDomain);
        } else {
            this.logger.error(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
        }
    }

    /**
     *
     * getClasstree: 获取商品分类信息
     *
     * @param classtreeId
     *            主键id
     * @return RsClasstreeReDomain 返回类型
     */
    @RequestMapping(value = "getClasstree.json", name = "获取商品分类信息")
    @ResponseBody
    public RsClasstreeReDomain getClasstree(String classtreeId) {
        // A blank id returns an empty body. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException rather than return an error bean.
        if (StringUtils.isBlank(classtreeId)) {
            this.logger.error(CODE + ".getClasstree", "param is null");
            return null;
        }
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeServiceRepository.getClasstree(Integer.valueOf(classtreeId));
        return rsClasstreeReDomain;
    }

    /**
     * updateClasstreeAllType:编辑商品分类-全类型
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateClasstreeAllType.json", name = "编辑商品分类-全类型")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeAllType(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // This endpoint, updateClasstreeCard, updateClasstree and updateClasstreeFromGift all
        // delegate unchanged to fetchUpdate.
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * updateClasstreeCard:编辑商品分类-卡券
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateClasstreeCard.json", name = "编辑商品分类-卡券")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeCard(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     *
     * updateClasstree: 编辑商品分类
     *
     * @param request
     * @param rsClasstreeReDomain
     *            商品分类信息
     * @return HtmlJsonReBean 返回类型
     */
    @RequestMapping(value = "updateClasstree.json", name = "编辑商品分类")
    @ResponseBody
    public HtmlJsonReBean updateClasstree(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        return fetchUpdate(request, rsClasstreeReDomain);
    }


    /**
     * Works like fetchSave, except that the duplicate-name check must allow a record to keep its
     * own name. It relies on the incoming classtreeId being set, because equals is called on it
     * for every matching row.
     */
    public HtmlJsonReBean fetchUpdate(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        if (null == rsClasstreeReDomain) {
            this.logger.error(CODE + ".updateClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateClasstree", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Owner and tenant are overwritten the same way as in fetchSave, so an edit cannot move a
        // record to another member or tenant through the request body.
        if(checkMemquaPlat(request)){
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        }else{
            rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
            rsClasstreeReDomain.setMemberName(userSession.getUserName());
        }
        rsClasstreeReDomain.setTenantCode(getTenantCode(request));

        Map<String, Object> param2 = new HashMap<>();
        param2.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param2.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param2.put("memberCode", rsClasstreeReDomain.getMemberCode());
        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeServiceRepository.queryClasstreePage(param2);
        // Any matching row with a different id blocks the update. Example: editing id 12 named
        // "Tea" when the query returns only row 12 passes; if it returns rows 12 and 15, the loop
        // rejects on row 15.
        if (rsClasstreeReDomainSupQueryResult.getRows() != null && rsClasstreeReDomainSupQueryResult.getRows().size() > 0) {
            for (RsClasstreeReDomain rsClasstree : rsClasstreeReDomainSupQueryResult.getList()) {
                if (!rsClasstreeReDomain.getClasstreeId().equals(rsClasstree.getClasstreeId())) {
                    this.logger.error(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
                }
            }
        }
        // Reached when nothing matched or every match was the record being edited.
        return rsClasstreeServiceRepository.updateClasstree(rsClasstreeReDomain);
    }

    /**
     * deleteClasstreeAllType:删除商品分类-全类型
     *
     * @param classtreeId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteClasstreeAllType.json", name = "删除商品分类-全类型")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeAllType(HttpServletRequest request, String classtreeId) {
        // The typed delete endpoints only pre-check the id. deleteClasstree repeats that check and
        // applies the ownership rules, so both entry points behave the same.
        if (StringUtils.isBlank(classtreeId)) {
            this.logger.error(CODE + ".deleteClasstreeAllType", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return deleteClasstree(request, classtreeId);
    }

    /**
     * deleteClasstreeCard:删除商品分类-卡券
     *
     * @param classtreeId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteClasstreeCard.json", name = "删除商品分类-卡券")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeCard(HttpServletRequest request, String classtreeId) {
        if (StringUtils.isBlank(classtreeId)) {
            this.logger.error(CODE + ".deleteClasstreeCard", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return deleteClasstree(request, classtreeId);
    }

    /**
     *
     * deleteClasstree: 删除商品分类
     *
     * @param classtreeId
     *            主键Id
     * @return HtmlJsonReBean 返回类型
     */
    @RequestMapping(value = "deleteClasstree.json", name = "删除商品分类")
    @ResponseBody
    public HtmlJsonReBean deleteClasstree(HttpServletRequest request, String classtreeId) {
        // Deletes only after an ownership check against the stored record, not the request body.
        if (StringUtils.isBlank(classtreeId)) {
            this.logger.error(CODE + ".deleteClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeServiceRepository.getClasstree(Integer.valueOf(classtreeId));
        // The record must exist and belong to the request's tenant. Non-platform users must also
        // own it by pcode, while platform users may delete any record in their tenant. Example: a
        // merchant with pcode M1 deleting a record whose memberCode is M2 gets "no permission".
        // Objects.equals treats two nulls as equal.
        if (null == userSession || null == rsClasstreeReDomain
                || !Objects.equals(getTenantCode(request), rsClasstreeReDomain.getTenantCode())
                || (!checkMemquaPlat(request) && !Objects.equals(userSession.getUserPcode(), rsClasstreeReDomain.getMemberCode()))) {
            this.logger.error(CODE + ".deleteClasstree", "no permission");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id is parsed a second time here; the earlier load already proved it numeric.
        return rsClasstreeServiceRepository.deleteClasstree(Integer.valueOf(classtreeId));
    }


    /**
     *
     * queryClasstreeByJdBook: 查询商品分类(京东图书分类)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeByJdBook.json", name = "京东图书商品分类-查询")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByJdBook(HttpServletRequest request) {
        // Tree of type CLADDTREETYPE_JD_BOOK for the whole tenant with no member filter. flag
        // false keeps only roots that have at least one third-level descendant.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_JD_BOOK, false);
    }

    /**
     *
     * queryClasstreeByJd: 查询商品分类(京东优选商品分类)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeByJd.json", name = "京东优选商品分类-查询")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByJd(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_JD, false);
    }

    /**
     *
     * queryClasstreePageByJdBook: 查询类目列表(京东图书分类)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreePageByJdBook.json", name = "京东图书商品分类列表")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageByJdBook(HttpServletRequest request) {
        // Same filter as queryClasstreeByJdBook, but flag true returns every root with its full
        // subtree, including roots with no children.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_JD_BOOK, true);
    }

    /**
     *
     * queryClasstreePageByJd: 查询类目列表(京东优选商品分类)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreePageByJd.json", name = "京东优选商品分类列表")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageByJd(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_JD, true);
    }

    /**
     *
     * queryClasstreeAllType: 查询类目列表(全类型)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeAllType.json", name = "平台商品分类列表-全类型")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeAllType(HttpServletRequest request) {
        // Scoped to the tenant-level member code, with no type filter, so categories of every type
        // that member owns come back as full trees.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), null, true);
    }

    /**
     *
     * queryClasstreePage: 查询类目列表(平台)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreePage.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePage(HttpServletRequest request) {
        // queryClasstreePage and queryClasstreeEquity pass the same arguments, so they return the
        // same data.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, true);
    }
    /**
     *
     * queryClasstreeEquity: 查询类目列表(权益)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeEquity.json", name = "商品分类列表(分页)-权益")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeEquity(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, true);
    }

    /**
     *
     * queryClasstreeCard: 查询类目列表(卡券)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeCard.json", name = "平台商品分类列表(分页)-卡券")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeCard(HttpServletRequest request) {
        // Card-type tree for the whole tenant across all members, untrimmed.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_CARD, true);
    }

    /**
     *
     * queryClasstreeSh: 查询分类(分销)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeSh.json", name = "平台商品分类列表(分页)-分销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeSh(HttpServletRequest request) {
        // No member and no type filter: every category in the tenant as full trees;
        // queryClasstreeByInv below does the same.
        return getClasstreeLastMain(getTenantCode(request), null, null, true);
    }


    /**
     *
     * queryClasstreeByInv: 商品分类-税率
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeByInv.json", name = "商品分类-税率")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByInv(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, null, true);
    }

    /**
     *
     * queryClasstreeFromSc: 查询分类(商城h5)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromSc.json", name = "平台商品分类列表-h5商城")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeFromSc(HttpServletRequest request) {
        // The map comes from the inherited assemMapMemberParam. The two flags are added only when
        // it is non-null, and the result is the repository's flat paged result, not a linked tree.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeServiceRepository.queryClasstreePage(param);
    }



    /**
     *
     * queryClasstreeFromFdRel: 查询分类(福点发布)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromFdRel.json", name = "平台商品分类列表(分页)-福点发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromFdRel(HttpServletRequest request) {
        // These platform-type endpoints with flag false all yield the trimmed tenant-wide tree
        // that queryClasstree returns.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false);
    }

    /**
     *
     * queryClasstreeFromXnRel: 查询分类(虚拟发布)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromXnRel.json", name = "平台商品分类列表(分页)-虚拟发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromXnRel(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false);
    }

    /**
     *
     * queryClatreeFromXnEdit: 查询分类(虚拟编辑)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClatreeFromXnEdit.json", name = "平台商品分类列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClatreeFromXnEdit(HttpServletRequest request) {
        // Any memberCode taken from the request is replaced by the tenant-level member code. The
        // three endpoints below repeat this exact map building.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeServiceRepository.queryClasstreePage(param);
    }

    /**
     *
     * queryClatreeFromFdEdit: 查询分类(福点编辑)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClatreeFromFdEdit.json", name = "平台商品分类列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClatreeFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeServiceRepository.queryClasstreePage(param);
    }

    /**
     *
     * queryClasstreeFromXn: 查询分类(虚拟)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromXn.json", name = "平台商品分类列表(分页)-虚拟")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeFromXn(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeServiceRepository.queryClasstreePage(param);
    }

    /**
     *
     * queryClasstreeFromFd: 查询分类(福点)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromFd.json", name = "平台商品分类列表(分页)-福点")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeFromFd(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeServiceRepository.queryClasstreePage(param);
    }

    /**
     *
     * queryClasstreeFromTcEdit: 查询分类(套餐编辑)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromTcEdit.json", name = "平台商品分类列表(分页)-套餐编辑")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromTcEdit(HttpServletRequest request) {
        // Like queryClasstree, but limited to the tenant-level member's own categories.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, false);
    }

    /**
     *
     * queryClasstree: 查询分类
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstree.json", name = "平台商品分类树")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstree(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false);
    }

    /**
     * queryClasstreeFromKq: 查询分类-卡券
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromKq.json", name = "平台商品分类树 - 卡券")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromKq(HttpServletRequest request) {
        // Card-type tree limited to the tenant-level member, trimmed to roots with third-level
        // descendants.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE_CARD, false);
    }

    /**
     *
     * queryClatreeFromFdRel: 查询分类-福点发布
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClatreeFromFdRel.json", name = "平台商品分类树-福点发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeFromFdRel(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false);
    }

    /**
     *
     * queryClatreeFromXnRel: 查询分类-虚拟发布
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClatreeFromXnRel.json", name = "平台商品分类树-虚拟发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeFromXnRel(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false);
    }

    /**
     *
     * queryClatreeNewFromXnRel: 查询分类-虚拟发布 - 按分类类型查询
     *
     * @param request
     * @param classtreeType
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClatreeNewFromXnRel.json", name = "新平台商品分类树-虚拟发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeNewFromXnRel(HttpServletRequest request, String classtreeType) {
        // Requires an explicit type. The result is the flat getList of one query, so childList is
        // not built by this controller.
        if (StringUtils.isBlank(classtreeType)) {
            this.logger.error(CODE + ".queryClatreeNewFromXnRel", "param is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("classtreeType", classtreeType);
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<RsClasstreeReDomain> supQueryResultAll = rsClasstreeServiceRepository.queryClasstreePage(param);
        return supQueryResultAll.getList();
    }

    /**
     *
     * queryClatreeFromRepRel: 查询分类-平台代发
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClatreeFromRepRel.json", name = "平台商品分类树-平台代发")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeFromRepRel(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false);
    }

    /**
     *
     * queryBusinessClasstree: 商家商品分类树
     *
     * @param request
     * @return 商家商品分类列表
     */
    @RequestMapping(value = "queryBusinessClasstree.json", name = "商家商品分类树")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusinessClasstree(HttpServletRequest request) {
        // Assumes a logged-in session, because getUserPcode is read straight from it. The tree is
        // limited to the caller's own categories.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false);
    }

    /**
     *
     * queryClasstreeFromTc: 查询分类-套餐
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromTc.json", name = "平台商品分类树-套餐")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromTc(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false);
    }

    /**
     *
     * queryClasstreeFromPtFd: 查询分类-平台福点
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromPtFd.json", name = "平台商品分类树-平台福点")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromPtFd(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false);
    }

    /**
     *
     * queryBusClatreeFromTc: 商家查询分类-套餐
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryBusClatreeFromTc.json", name = "商家商品分类树-套餐")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusClatreeFromTc(HttpServletRequest request) {
        // Same query as queryBusinessClasstree.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false);
    }

    /**
     *
     * queryBusinessPage: 查询商家商品分类列表
     *
     * @param request
     * @return 商家商品分类列表
     */
    @RequestMapping(value = "queryBusinessPage.json", name = "商家商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusinessPage(HttpServletRequest request) {
        // Passes no member code, so categories of every member in the tenant with type
        // CLADDTREETYPE are returned as full trees.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true);
    }

    /**
     *
     * queryClasstreePageByPlant: 查询商品分类列表 - 平台
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreePageByPlant.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreePageByPlant(HttpServletRequest request) {
        // Lists the categories owned by the tenant's operating user, found through the tenant
        // record.
        Map<String, Object> param = assemMapParam(request);
        String tenantCode = getTenantCode(request);
        // A blank tenant code, a missing tenant record or a blank tenantOpuser each return null
        // instead of an empty result.
        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        TmTenantReDomain tmTenantReDomain = tmTenantServiceRepository.getTenantByCode(map);
        if (null == tmTenantReDomain || StringUtils.isBlank(tmTenantReDomain.getTenantOpuser())) {
            return null;
        }
        // Overwrites any memberCode the request put in the map.
        param.put("memberCode", tmTenantReDomain.getTenantOpuser());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeServiceRepository.queryClasstreePage(param);
    }

    /**
     *
     * updatePntreeState: 修改状态
     *
     * @param classtreeId 主键Id
     * @param dataState
     * @param oldDataState
     * @return HtmlJsonReBean 返回类型
     */
    @RequestMapping(value = "updateClasstreeState.json", name = "编辑商品分类状态")
    @ResponseBody
    public HtmlJsonReBean updatePntreeState(String classtreeId, Integer dataState, Integer oldDataState) {
        // Passes both the new and the previous state to the repository; how they are applied is
        // left to it. A non-numeric id throws from Integer.valueOf.
        if (StringUtils.isBlank(classtreeId)) {
            this.logger.error(CODE + ".updateClasstreeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsClasstreeServiceRepository.updateClasstreeState(Integer.valueOf(classtreeId), dataState, oldDataState);
    }

    /**
     *
     * queryClasstreeList:(商品分类列表)
     *
     * @param request
     * @return SupQueryResult<RsClasstreeReDomain>
     */
    @RequestMapping(value = "queryClasstreeList.json", name = "商品分类列表")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeList(HttpServletRequest request) {
        // Wraps the full tenant-wide tree in a query result, setting rows and list to the same
        // list. When the tree is null or empty, an empty SupQueryResult is returned instead of
        // null.
        SupQueryResult<RsClasstreeReDomain> supQueryResult = new SupQueryResult<>();
        List<RsClasstreeReDomain> reList = getClasstreeLastMain(getTenantCode(request), null, null, true);
        if (ListUtil.isNotEmpty(reList)) {
            supQueryResult.setRows(reList);
            supQueryResult.setList(reList);
        }
        return supQueryResult;
    }

    /**
     *
     * queryClasstreeByClasstreeType: 商品分类类型(传什么类型就返回什么类型的商品分类)
     *
     * @param request
     * @param classtreeType
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeByClasstreeType.json", name = "根据类型查询商品分类")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByClasstreeType(HttpServletRequest request, String classtreeType) {
        // The caller chooses the type; a blank type returns null, otherwise the tenant's trees of
        // that type come back untrimmed.
        if (StringUtils.isBlank(classtreeType)) {
            this.logger.error(CODE + ".queryClasstreeByClasstreeType", "param is null");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), null, classtreeType, true);
    }

    /**
     *
     * queryClasstreePageFromGift: 礼包分类树
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreePageFromGift.json", name = "礼包分类")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageFromGift(HttpServletRequest request) {
        // Gift categories are scoped to the session user's pcode, so each user sees only their
        // own. A session is required because it is dereferenced directly.
        String classtreeType = "3"; //礼包分类
        UserSession userSession = getUserSession(request);
        return getClasstreeLastMain(getTenantCode(request), userSession.getUserPcode(), classtreeType, true);
    }

    /**
     *
     * saveClasstreeFromGift:增加礼包分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveClasstreeFromGift.json", name = "增加礼包分类")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeFromGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Forces the gift type before the shared save, so a client cannot store a gift category
        // under another type through this endpoint.
        rsClasstreeReDomain.setClasstreeType("3");
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     *
     * updateClasstreeFromGift:编辑礼包分类
     *
     * @param request
     * @param rsClasstreeReDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateClasstreeFromGift.json", name = "编辑礼包分类")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeFromGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Unlike the gift save, the edit does not force the type, so classtreeType is whatever the
        // request binds.
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     *
     * deleteClasstreeFromGift:删除礼包分类
     *
     * @param classtreeId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteClasstreeFromGift.json", name = "删除礼包分类")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeFromGift(String classtreeId) {
        // Deletes a gift category only when no gift in the same tenant refers to its
        // classtreeCode. Example: if gifts exist for code C in tenant T, the call returns
        // "礼包分类使用中" and the record stays.
        if (StringUtils.isBlank(classtreeId)) {
            this.logger.error(CODE + ".deleteClasstreeFromGift", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeServiceRepository.getClasstree(Integer.parseInt(classtreeId));
        if (null == rsClasstreeReDomain) {
            this.logger.error(CODE + ".deleteClasstreeFromGift", "无数据");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //判断礼包分类是否使用中
        Map<String, Object> param = new HashMap<>();
        param.put("classtreeCode", rsClasstreeReDomain.getClasstreeCode());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        SupQueryResult<GtGiftReDomain> supQueryResult = gtGiftServiceRepository.queryGiftPage(param);
        // A null result or null or empty gift list counts as "not in use".
        if (supQueryResult == null || supQueryResult.getList() == null || supQueryResult.getList().size() <= 0) {
            return rsClasstreeServiceRepository.deleteClasstree(Integer.valueOf(classtreeId));
        }
        this.logger.error(CODE + ".deleteClasstreeFromGift", "礼包分类使用中");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "礼包分类使用中");
    }


    /**
     *
     * queryClasstreeFromMsc: 查询分类
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromMsc.json", name = "所有分类树-频道列表")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromMsc(HttpServletRequest request) {
        // This endpoint and the next several pass no member and no type, so each returns the
        // trimmed tree of every category in the tenant.
        return getClasstreeLastMain(getTenantCode(request), null, null, false);
    }

    /**
     *
     * queryClasstreeFromDisGys: 查询分类-渠道供应商
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromDisGys.json", name = "所有分类树-渠道供应商")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisGys(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, null, false);
    }

    /**
     *
     * queryClaFromDisGysBySer: 查询分类 - 技术中台
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClaFromDisGysBySer.json", name = "所有分类树-渠道供应商 - 技术中台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClaFromDisGysBySer(HttpServletRequest request) {
        // Reads tenantCode from the raw request parameters instead of the request-derived tenant,
        // so the caller names the tenant. A missing or blank value returns null.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<>();
        }
        String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
        if (null == tenantCode || StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        return getClasstreeLastMain(tenantCode, null, null, false);
    }

    /**
     *
     * queryClasstreeFromDisZx: 查询分类-渠道直销
     *
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromDisZx.json", name = "所有分类树-渠道直销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisZx(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, null, false);
    }

    /**
     *
     * queryClaFromDisZxBySer: 查询分类 - 技术中台
     *
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClaFromDisZxBySer.json", name = "所有分类树-渠道直销 - 技术中台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClaFromDisZxBySer(HttpServletRequest request) {
        // Same parameter-driven tenant lookup as queryClaFromDisGysBySer.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<>();
        }
        String tenantCode = null == param.get("tenantCode") ? null : String.valueOf(param.get("tenantCode"));
        if (null == tenantCode || StringUtils.isBlank(tenantCode)) {
            this.logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        return getClasstreeLastMain(tenantCode, null, null, false);
    }

    /**
     *
     * queryClasstreeFromDisZxForCm: 查询分类-渠道直销
     *
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromDisZxForCm.json", name = "所有分类树-渠道直销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisZxForCm(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, null, false);
    }

    /**
     *
     * queryClasstreeFromQy: 查询分类-权益
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeFromQy.json", name = "所有分类树-权益")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromQy(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, null, false);
    }

    /**
     * 递归子节点。
     *
     * @param id 父分类编码
     * @param all 全部分类
     * @return 子分类列表, 无子分类时为null
     */
    public List<RsClasstreeReDomain> getChild(String id, List<RsClasstreeReDomain> all) {
        // Collects the direct children of the given parent code from the full list, then recurses
        // on each child. It sets childList on those objects in place. Each call scans the whole
        // list, so building a tree costs one full scan per node. Every row needs a non-null parent
        // code because equals is called on it. The parent codes must form a tree: a cycle would
        // recurse until the stack overflows.
        List<RsClasstreeReDomain> childList = new ArrayList<>();
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getClasstreeParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        for (RsClasstreeReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(getChild(rsClasstreeReDomain.getClasstreeCode(), all));//递归
        }
        // Leaves get null rather than an empty list, and callers test for null.
        if (childList.size() == 0) {
            return null;
        } else {
            return childList;
        }
    }

    /**
     *
     * 查询商品分类树的主要方法;
     * flag为true时返回全部根分类, 否则只返回含有三级分类的根分类
     */
    private List<RsClasstreeReDomain> getClasstreeLastMain(String tenantCode, String memberCode, String classtreeType, boolean flag) {
        // Central tree builder used by most query endpoints. flag true returns every root with its
        // full subtree; flag false returns only roots that have a child which itself has children.
        List<RsClasstreeReDomain> reDomainList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        param.put("fuzzy", true);
        // A blank member code or type leaves its key out, so that filter is not applied.
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(classtreeType)) {
            param.put("classtreeType", classtreeType);
        }
        // One query loads every matching row; all linking happens in memory afterwards.
        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = rsClasstreeServiceRepository.queryClasstreePage(param);
        if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList() && reDomainSupQueryResult.getList().size() > 0) {
            List<RsClasstreeReDomain> all = reDomainSupQueryResult.getList();
            List<RsClasstreeReDomain> rootClass = new ArrayList<>();
            for (RsClasstreeReDomain rsClasstreeReDomain : all) {
                // Roots are rows whose parent code is "-1". A row whose parent is not in the
                // result never gets attached, so it is missing from the returned tree.
                if (rsClasstreeReDomain.getClasstreeParentcode().equals("-1")) {
                    rootClass.add(rsClasstreeReDomain);
                }
            }
            for (RsClasstreeReDomain rsClasstreeReDomain : rootClass) {
                List<RsClasstreeReDomain> childList = getChild(rsClasstreeReDomain.getClasstreeCode(), all);
                // With flag true the root keeps its whole subtree, and roots without children stay
                // in rootClass with a null childList.
                if (flag) {
                    rsClasstreeReDomain.setChildList(childList);
                } else {
                    // With flag false, second-level children without their own children are
                    // dropped. Example: root A has child B (with child C) and leaf child D, so A
                    // is returned with childList [B]. Root E with only a leaf child, or with no
                    // children at all, is left out.
                    if (null != childList) {
                        List<RsClasstreeReDomain> childList1 = new ArrayList<>();
                        for (RsClasstreeReDomain rsClasstreeReDomain1 : childList) {
                            if (ListUtil.isNotEmpty(rsClasstreeReDomain1.getChildList())) {
                                childList1.add(rsClasstreeReDomain1);
                                // The root's childList is pointed at childList1 on the first
                                // match; later matches are added to that same list.
                                rsClasstreeReDomain.setChildList(childList1);
                            }
                        }
                        if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())) {
                            reDomainList.add(rsClasstreeReDomain);
                        }
                    }
                }
            }
            // reDomainList is filled only on the flag false path, so each mode returns its own
            // list.
            if (flag) {
                return rootClass;
            }
            return reDomainList;
        }
        // An empty or missing query result gives null, not an empty list; callers pass that
        // straight to the client.
        return null;
    }

    /**
     *
     * queryClaTreFirstFromUcc: 平台商品分类列表(一级)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClaTreFirstFromUcc.json", name = "平台商品分类列表(一级)-UCC")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClaTreFirstFromUcc(HttpServletRequest request) {
        // Adds root-only and classtreeLast "1" filters to the request map and forces the
        // tenant-level member code, then returns the paged result.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("classtreeParentcode", "-1");
            param.put("classtreeLast", "1");
        }
        return rsClasstreeServiceRepository.queryClasstreePage(param);
    }

    /**
     *
     * queryClaTreLastFromUcc: 平台商品分类(末级)
     *
     * @param request
     * @param classTreeCodeStr 逗号分隔的分类编码
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClaTreLastFromUcc.json", name = "平台商品分类(末级)-UCC")
    @ResponseBody
    public Map<String, Object> queryClaTreLastFromUcc(HttpServletRequest request, String classTreeCodeStr) {
        // Maps each requested category code to its grandchildren, which are the categories two
        // levels below it. A code whose record is missing, or which has no children, gets no key
        // at all. A code whose children have no grandchildren is mapped to an empty list. Example:
        // "A,B", where A has children A1 (children A11, A12) and A2 (none) and B does not exist,
        // gives {A: [A11, A12]}. Repeated codes overwrite the same key. classTreeCodeStr must be
        // non-null, because getDate splits it directly.
        Map<String, Object> rMap = new HashMap<>();
        List<RsClasstreeReDomain> reDomainList = null;
        //转字符串为数组
        List<String> classList = getDate(classTreeCodeStr);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("tenantCode", getTenantCode(request));
        for (String code : classList) {
            reDomainList = new ArrayList<>();
            // map1 is reused across loop turns. Removing the parent key first keeps the previous
            // turn's parent filter out of the code lookup.
            map1.remove("classtreeParentcode");
            map1.put("classtreeCode", code);
            RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeServiceRepository.getClasstreeByCode(map1);
            if (null == rsClasstreeReDomain) {
                continue;
            }
            // The code key is removed before the child queries; otherwise they would also be
            // limited to that single code.
            map1.remove("classtreeCode");
            map1.put("classtreeParentcode", rsClasstreeReDomain.getClasstreeCode());
            SupQueryResult<RsClasstreeReDomain> supQueryResult1 = rsClasstreeServiceRepository.queryClasstreePage(map1);
            if (null == supQueryResult1 || null == supQueryResult1.getList() || supQueryResult1.getList().size() <= 0) {
                continue;
            }
            for (RsClasstreeReDomain rsClasstreeReDomain1 : supQueryResult1.getList()) {
                // Overwritten for each child, so each query returns only that child's own
                // children.
                map1.put("classtreeParentcode", rsClasstreeReDomain1.getClasstreeCode());
                SupQueryResult<RsClasstreeReDomain> supQueryResult2 = rsClasstreeServiceRepository.queryClasstreePage(map1);
                if (null == supQueryResult2 || null == supQueryResult2.getList() || supQueryResult2.getList().size() <= 0) {
                    continue;
                }
                reDomainList.addAll(supQueryResult2.getList());
            }
            rMap.put(code, reDomainList);
        }
        return rMap;
    }

    /**
     * 查询类目列表(虚拟分类页)
     *
     * @param request
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeByGoodsClass.json", name = "平台商品分类列表-虚拟分类页")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByGoodsClass(HttpServletRequest request) {
        // Tenant-level member, all types, trimmed to roots with third-level descendants.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), null, false);
    }

    /**
     *
     * checkClasstreeName: 检查分类名称是否存在
     *
     * @param request
     * @param classtreeName   分类名称
     * @return RsClasstreeReDomain
     */
    @RequestMapping(value = "checkClasstreeName.json", name = "检查分类名称是否存在")
    @ResponseBody
    public RsClasstreeReDomain checkClasstreeName(HttpServletRequest request, String classtreeName) {
        // A blank name returns null. Otherwise the repository's match for this name in the
        // request's tenant is returned as is.
        if (StringUtils.isBlank(classtreeName)) {
            this.logger.error(CODE + ".checkClasstreeName", "参数为空！");
            return null;
        }
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeServiceRepository.checkClasstreeName(classtreeName, getTenantCode(request));
        return rsClasstreeReDomain;
    }

    /**
     *
     * queryClasstreePromotion:(所有分类树-营销)
     *
     * @param request
     * @return List<RsClasstreeReDomain>
     */
    @RequestMapping(value = "queryClasstreePromotion.json", name = "所有分类树-营销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePromotion(HttpServletRequest request) {
        return getClasstreeLastMain(getTenantCode(request), null, null, false);
    }

    /**
     * 转数组，逗号分隔
     *
     * @param skuCodeStr
     * @return 编码列表
     */
    private List<String> getDate(String skuCodeStr) {
        // Plain comma split with no trimming. "A, B" gives "A" and " B", with the space kept.
        // "A,,B" gives an empty middle code, and trailing empty segments are dropped by
        // String.split.
        String[] codeStr = skuCodeStr.split(",");
        List<String> rList = new ArrayList<>();
        for (String code : codeStr) {
            rList.add(code);
        }
        return rList;
    }

    /**
     * 新商家商品分类列表(分页)
     *
     * @param request
     * @param classtreeType
     * @return 商品分类列表
     */
    @RequestMapping(value = "queryBusinessNewPage.json", name = "新商家商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusinessNewPage(HttpServletRequest request, String classtreeType) {
        // Same result as queryClasstreeByClasstreeType: a blank type returns null, otherwise the
        // tenant's untrimmed trees of that type.
        if (StringUtils.isBlank(classtreeType)) {
            this.logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), null, classtreeType, true);
    }
}
