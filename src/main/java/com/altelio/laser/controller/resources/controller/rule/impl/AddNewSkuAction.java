/*
 * Validates one SKU row of a resource update and returns its error text, where an empty builder
 * means the row passed. Price and spec checks run first and stop at the first failure; then a
 * non-blank SKU number is checked against existing SKUs for the request's tenant. SKU numbers
 * already seen are kept in sets, so later rows with the same number skip the query. The class is
 * registered as the Spring bean "update_resource_add".
 */
package com.altelio.laser.controller.resources.controller.rule.impl;

import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.resources.controller.rule.AbstractActionChain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 检验商品编码是否已存在
 */
@Component("update_resource_add")
public class AddNewSkuAction extends AbstractActionChain {
    private static String CODE = "rs.AddNewSkuAction.action";

    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    @Override
    public StringBuilder action(RsSkuDomain rsSkuDomain, HttpServletRequest request, Map<String, Set<String>> errorMapColl) {
        String tenantCode = getTenantCode(request);
        StringBuilder errorRow = new StringBuilder();

        // Any text returned by the price or spec check ends the row before the SKU lookup runs, so
        // a row reports only its first failing check.
        StringBuilder priceErr = checkPrice(rsSkuDomain, errorRow);
        if (priceErr.length() != 0) {
            return priceErr;
        }
        StringBuilder specErr = checkSpec(rsSkuDomain, errorRow,request);
        if (specErr.length() != 0) {
            return specErr;
        }

        String skuNo = rsSkuDomain.getSkuNo();
        // 货品编码非空且未处理过时，才检查是否已存在
        if (StringUtils.isNotBlank(skuNo) && !this.errorSkuNo.contains(skuNo)  && !this.repeatSkuNo.contains(skuNo)) {
            // The number is marked as seen before the query, so a repeat in a later row takes the
            // else branch even when this lookup finds nothing.
            this.repeatSkuNo.add(skuNo);
            SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuServiceRepository.querySkuPage(getQueryMapParam("skuNo,tenantCode", new Object[]{skuNo, tenantCode}));
            if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
                errorRow.append(", 货品编码【").append(skuNo).append("】已存在");
                // Recording the duplicate lets later rows with the same number fall into the else
                // branch.
                this.errorSkuNo.add(skuNo);
                return errorRow;
            }

            // This queries goods by goodsNo with goodsOldcode fixed at "-1". An empty result
            // returns the row with no error.
            Map<String, Object> map = new HashMap<>();
            map.put("goodsNo", rsSkuDomain.getGoodsNo());
            map.put("goodsOldcode", "-1");
            SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsServiceRepository.queryResourceGoodsPage(map);
            if (ListUtil.isEmpty(supQueryResult.getList())) {
                return errorRow;
            }
            RsResourceGoodsReDomain rsResourceGoodsReDomain = supQueryResult.getList().get(0);
            logger.error("=======================");
            logger.error("=======================", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));

            // These sets come from the caller's errorMapColl and are read without a null check, so
            // both keys must already be present.
            Set<String> errorSkuNo = errorMapColl.get("errorSkuNo");
            Set<String> repeatSkuNo = errorMapColl.get("repeatSkuNo");
            if (StringUtils.isNotBlank(skuNo) && !errorSkuNo.contains(skuNo)  && !repeatSkuNo.contains(skuNo)) {
                repeatSkuNo.add(skuNo);
                SupQueryResult<RsSkuReDomain> rsSkuList1 = rsSkuServiceRepository.querySkuPage(getQueryMapParam("skuNo,tenantCode", new Object[]{skuNo, tenantCode}));
                if (null != rsSkuList1 && ListUtil.isNotEmpty(rsSkuList1.getList())) {
                    errorRow.append(", 货品编码【").append(skuNo).append("】已存在");
                    errorSkuNo.add(skuNo);
                }
            }

        }else {
            // This branch is taken for a blank number and for a number seen in an earlier row.
            errorRow.append(", 货品编码为空或已存在");
        }

        return errorRow;
    }

    /**
     * Parses a comma list such as "3,4" into [3, 4]. A blank or non-numeric piece makes
     * Integer.parseInt throw NumberFormatException.
     */
    private List<Integer> getGoodsIdList(String goodsIdStr) {
        String[] idStr = goodsIdStr.split(",");
        List<Integer> goodsIdList = new ArrayList<>();
        for (String id : idStr) {
            goodsIdList.add(Integer.parseInt(id));
        }
        return goodsIdList;
    }

    /**
     * Always returns null.
     */
    protected String getContext() {
        return null;
    }
}
