/*
 * Exposes JSON endpoints for supplier sort records, each passing its request to
 * RecSupplierSortServiceRepository and returning that repository's result to the client. Save and
 * update first stamp the bound domain object with the request's tenant code and the session user's
 * code and company name. The paged query rebuilds the repository's flat result into a tree: only
 * entries without a parent code stay at the top level, and child entries are attached beneath the
 * top-level entries that ask for them.
 */
package com.altelio.laser.controller.rec.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierSortDomain;
import com.altelio.laser.controller.facade.rec.domain.RecSupplierSortReDomain;
import com.altelio.laser.controller.facade.rec.repository.RecSupplierSortServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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
 * className:SupplierSortCon
 * Description:recSupplierSort
 **/
@Controller
@RequestMapping(value = "/web/rec/supplierSort", name = "入库供应商分类服务")
public class SupplierSortCon extends SpringmvcController {
    /**
     * Prefix for the log keys written by this controller's methods.
     */
    private static String CODE = "rec.supplierSort.con";

    @Autowired
    private RecSupplierSortServiceRepository recSupplierSortServiceRepository;

    /**
     * Supplies the context string that the SpringmvcController base class asks for.
     */
    @Override
    protected String getContext() {
        return "supplierSort";
    }

    @RequestMapping(value = "saveSupplierSort.json", name = "增加入库供应商分类服务")
    @ResponseBody
    public HtmlJsonReBean saveSupplierSort(HttpServletRequest request, RecSupplierSortDomain recSupplierSortDomain) {
        if (null == recSupplierSortDomain) {
            logger.error(CODE + ".saveSupplierSort", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.error(CODE + ".saveSupplierLable.memo", recSupplierSortDomain.getNote());
        // The tenant, member code and member name are set after request binding, so they replace
        // any values the client sent for these fields.
        UserSession Session = getUserSession(request);
        recSupplierSortDomain.setTenantCode(getTenantCode(request));
        recSupplierSortDomain.setMemberCode(Session.getUserPcode());
        recSupplierSortDomain.setMemberName(Session.getMerberCompname());
        return recSupplierSortServiceRepository.saveSupplierSort(recSupplierSortDomain);
    }

    @RequestMapping(value = "getSupplierSort.json", name = "获取入库供应商分类服务信息")
    @ResponseBody
    public RecSupplierSortReDomain getSupplierSort(Integer suppliersortId) {
        // StringUtils.isBlank is given the Integer id; when it reports blank, the method logs and
        // returns null without calling the repository.
        if (StringUtils.isBlank(suppliersortId)) {
            logger.error(CODE + ".getSupplierSort", "param is null");
            return null;
        }
        return recSupplierSortServiceRepository.getSupplierSort(suppliersortId);
    }

    @RequestMapping(value = "updateSupplierSort.json", name = "更新入库供应商分类服务")
    @ResponseBody
    public HtmlJsonReBean updateSupplierSort(HttpServletRequest request, RecSupplierSortDomain recSupplierSortDomain) {
        // A null domain object yields an ERRORCODE bean. Otherwise it gets the same tenant and
        // member stamping as saveSupplierSort before the update call.
        if (null == recSupplierSortDomain) {
            logger.error(CODE + ".updateSupplierSort", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String memo = request.getParameter("memo");
        UserSession Session = getUserSession(request);
        recSupplierSortDomain.setTenantCode(getTenantCode(request));
        recSupplierSortDomain.setMemberCode(Session.getUserPcode());
        recSupplierSortDomain.setMemberName(Session.getMerberCompname());

        logger.error(CODE + ".updateSupplierSort.memo", recSupplierSortDomain.getNote());
        return recSupplierSortServiceRepository.updateSupplierSort(recSupplierSortDomain);
    }

    @RequestMapping(value = "deleteSupplierSort.json", name = "删除入库供应商分类服务")
    @ResponseBody
    public HtmlJsonReBean deleteSupplierSort(Integer suppliersortId) {
        // The same blank-id guard as getSupplierSort, but it returns an ERRORCODE bean instead of
        // null.
        if (StringUtils.isBlank(suppliersortId)) {
            logger.error(CODE + ".deleteSupplierSort", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return recSupplierSortServiceRepository.deleteSupplierSort(suppliersortId);
    }

    @RequestMapping(value = "querySupplierSortPage.json", name = "查询入库供应商分类服务分页列表")
    @ResponseBody
    public SupQueryResult<RecSupplierSortReDomain> querySupplierSortPage(HttpServletRequest request) {
        // Request parameters come from assemMapMemberParam. Ordering by SUPPLIER_SORT ascending
        // and fuzzy matching are added on top of them.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("orderStr", "SUPPLIER_SORT asc");
        }
        // Strips the request's paging keys, so the repository gets no page, rows, startRow or
        // endRow values from the client.
        param.remove("page");
        param.remove("rows");
        param.remove("startRow");
        param.remove("endRow");
        SupQueryResult<RecSupplierSortReDomain> sortReDomainSupQueryResult = recSupplierSortServiceRepository.querySupplierSortPage(param);
        // An empty result skips the tree rebuild and is returned as the repository produced it.
        if (ListUtil.isNotEmpty(sortReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".RecSupplierSortReDomain", "list:" + sortReDomainSupQueryResult.getList().size());
            // Starts from the repository's total and counts down once for each entry dropped
            // below. For example, a total of 10 with 4 entries that have a parent code ends at 6.
            long total = sortReDomainSupQueryResult.getTotal();
            List<RecSupplierSortReDomain> recSupplierSortReDomainList = new ArrayList<>();
            for (RecSupplierSortReDomain rec : sortReDomainSupQueryResult.getList()) {
                // An entry with a non-blank parent code is a child, so it is left out of the top
                // level.
                if (StringUtils.isNotBlank(rec.getSuppliersortPcode())) {
                    total--;
                    continue;
                }
                // Only top-level entries whose suppliersortLast equals 1 trigger a child lookup.
                // Children are fetched one level deep, and their own children are not queried.
                if (1 == rec.getSuppliersortLast()) {
                    HashMap<String, Object> map = new HashMap<>();
                    // Children are matched exactly (fuzzy false) on suppliersortPcode equal to the
                    // parent's code, in the same SUPPLIER_SORT order.
                    map.put("fuzzy", false);
                    map.put("order", true);
                    map.put("suppliersortPcode", rec.getSuppliersortCode());
                    map.put("orderStr", "SUPPLIER_SORT asc");
                    logger.error(CODE + ".RecSupplierSortReDomain", "map:" + map.toString());
                    List<RecSupplierSortReDomain> supplierSorts = null;
                    supplierSorts = recSupplierSortServiceRepository.querySupplierSortPage(map).getList();
                    logger.error(CODE + ".SortList", "list:" + supplierSorts.size());
                    // The child list is attached only when the lookup returned entries.
                    if (ListUtil.isNotEmpty(supplierSorts)) {
                        logger.error(CODE + ".SortList", "list:子结构开始------");
                        rec.setRecSupplierSortReDomainList(supplierSorts);
                    }
                }
                recSupplierSortReDomainList.add(rec);
            }
            // The filtered top-level list is written to both list and rows, so either field gives
            // the tree.
            sortReDomainSupQueryResult.setList(recSupplierSortReDomainList);
            sortReDomainSupQueryResult.setRows(recSupplierSortReDomainList);
            logger.error(CODE, "+++++++++++++++++++" + total);

            // The reduced total is written both to the result and to the page tools' record count,
            // which is converted to an int through its decimal string.
            sortReDomainSupQueryResult.setTotal(total);
            SupPageTools pageTools = sortReDomainSupQueryResult.getPageTools();
            pageTools.setRecordCount(Integer.parseInt(total + ""));
            sortReDomainSupQueryResult.setPageTools(pageTools);
        }
        return sortReDomainSupQueryResult;
    }

    @RequestMapping(value = "updateSupplierSortState.json", name = "更新入库供应商分类服务状态")
    @ResponseBody
    public HtmlJsonReBean updateSupplierSortState(String suppliersortId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(suppliersortId)) {
            logger.error(CODE + ".updateSupplierSortState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String, so a non-numeric value makes Integer.valueOf throw
        // NumberFormatException. The fourth argument is always passed as null.
        return recSupplierSortServiceRepository.updateSupplierSortState(Integer.valueOf(suppliersortId), dataState, oldDataState, null);
    }
}
