/*
 * Spring repository for the promotion service. Each method wraps one pm.pmPromotion route: it
 * creates a PostParamMap with that route, puts its arguments under keys equal to the parameter
 * names, and sends the map through the htmlIBaseService inherited from SupperFacade. Domain
 * objects, lists and maps go in through putParamToJson, while strings and integers go in through
 * putParam. The send method follows the return type: senReList for lists, senReObject for single
 * domains, sendReSupObject for paged SupQueryResult results and sendMesReBean for HtmlJsonReBean
 * outcomes. No method here touches any field other than htmlIBaseService, so the calls need no set
 * order.
 */
package com.altelio.laser.controller.facade.pm.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.PmPromotionCalcDomain;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionDomain;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionInDomain;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionReDomain;
import com.altelio.laser.controller.facade.pm.domain.SkuBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 促销服务接口
 */
@Repository
public class PmPromotionServiceRepository extends SupperFacade {

    /**
     * queryPromotionPmBySku
     * @param skuBean skuBean
     * @return 结果
     */
    public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
        // Sends one SkuBean, whose SKU, class-tree, brand, pntree and member codes are the same
        // keys that range rows carry, and reads the reply as a list of PmPromotionInDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.queryPromotionPmBySku");
        pmap.putParamToJson("skuBean", skuBean);
        return htmlIBaseService.senReList(pmap, PmPromotionInDomain.class);
    }

    /**
     * savePromotion
     * @param pmPromotionDomain pmPromotionDomain
     * @return 结果
     */
    public HtmlJsonReBean savePromotion(PmPromotionDomain pmPromotionDomain) {
        // savePromotion and updatePromotion send the same key, pmPromotionDomain, and differ only
        // in the route string, so that string alone decides between save and update.
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.savePromotion");
        pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updatePromotion
     * @param pmPromotionDomain pmPromotionDomain
     * @return 结果
     */
    public HtmlJsonReBean updatePromotion(PmPromotionDomain pmPromotionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.updatePromotion");
        pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * calcPromotionByOrder
     * @param promotionCalcList promotionCalcList
     * @param contractBillCode contractBillCode
     * @param tenantCode tenantCode
     * @param userCode userCode
     * @param oauthEnvCode oauthEnvCode
     * @return 结果
     */
    public HtmlJsonReBean calcPromotionByOrder(List<PmPromotionCalcDomain> promotionCalcList, String contractBillCode,
                                               String tenantCode, String userCode, String oauthEnvCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.calcPromotionByOrder");
        // The calc list goes through putParamToJson, while the bill, tenant, user and environment
        // codes go in as plain params; the keys are literals and must match what the route
        // expects.
        pmap.putParamToJson("promotionCalcList", promotionCalcList);
        pmap.putParam("contractBillCode", contractBillCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userCode", userCode);
        pmap.putParam("oauthEnvCode", oauthEnvCode);
        // Returns an HtmlJsonReBean rather than a domain, like the other write and state-change
        // calls in this class.
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getPromotion
     * @param promotionId promotionId
     * @return 结果
     */
    public PmPromotionReDomain getPromotion(Integer promotionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.getPromotion");
        // Looks up by numeric id, whereas getPromotionByCode looks up by tenant plus promotion
        // code; both return PmPromotionReDomain.
        pmap.putParam("promotionId", promotionId);
        return htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * deletePromotion
     * @param promotionId promotionId
     * @return 结果
     */
    public HtmlJsonReBean deletePromotion(Integer promotionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.deletePromotion");
        // Sends only the id, with no tenant key, unlike the code-based calls.
        pmap.putParam("promotionId", promotionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryPromotionPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.queryPromotionPage");
        // The whole filter map goes in under the key map, and each page row is typed as
        // PmPromotionReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * updatePromotionState
     * @param promotionId promotionId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.updatePromotionState");
        // Passes both the target dataState and oldDataState, so the route receives the state the
        // caller expects to move from as well as the new one.
        pmap.putParam("promotionId", promotionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * checkPromotionListByGoodsCode
     * @param tenantCode 租户ID
     * @param goodsCode 商品代码
     * @param userCode 操作员代码
     * @param oauthEnvCode WAP(手机),WEB(PC)
     * @return 结果
     */
    public SupQueryResult<PmPromotionReDomain> checkPromotionListByGoodsCode(String tenantCode, String goodsCode, String userCode, String oauthEnvCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.checkPromotionListByGoodsCode");
        // oauthEnvCode is documented as WAP for mobile or WEB for PC; this method passes it on
        // without checking.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("goodsCode", goodsCode);
        pmap.putParam("userCode", userCode);
        pmap.putParam("oauthEnvCode", oauthEnvCode);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * promotionByFinishOrder
     * @param contractBillCode contractBillCode
     * @param tenantCode 租户ID
     * @param userCode 操作员代码
     * @return 结果
     */
    public HtmlJsonReBean promotionByFinishOrder(String contractBillCode, String tenantCode, String userCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.promotionByFinishOrder");
        // Takes the bill code, tenant and user, but unlike calcPromotionByOrder it sends no
        // oauthEnvCode and no calc list.
        pmap.putParam("contractBillCode", contractBillCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userCode", userCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getPromotionByCode
     * @param tenantCode 租户ID
     * @param promotionCode 营销Code
     * @return 结果
     */
    public PmPromotionReDomain getPromotionByCode(String tenantCode, String promotionCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.getPromotionByCode");
        // Identifies the promotion by tenantCode and promotionCode together rather than by id.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("promotionCode", promotionCode);
        return htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
    }

    /**
     * sendByPmCodeAndDisCode
     * @param tenantCode 租户ID
     * @param promotionCode 营销Code
     * @param discountCode discountCode
     * @param userPcode userPcode
     * @param companyShortname 公司简称
     * @param skuBeanList skuBeanList
     * @return 结果
     */
    public HtmlJsonReBean sendByPmCodeAndDisCode(String tenantCode, String promotionCode, String discountCode, String userPcode, String companyShortname, List<SkuBean> skuBeanList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.pmPromotion.sendByPmCodeAndDisCode");
        // Five scalar codes go through putParam and only skuBeanList goes through putParamToJson,
        // following the split used across this class.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("promotionCode", promotionCode);
        pmap.putParam("discountCode", discountCode);
        pmap.putParam("userPcode", userPcode);
        pmap.putParam("companyShortname", companyShortname);
        pmap.putParamToJson("skuBeanList", skuBeanList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
