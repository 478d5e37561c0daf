package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingpackgeDomain;
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.org.domain.OrgUserBean;
import com.altelio.laser.controller.facade.pm.domain.PmCalcBean;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.pm.domain.PmContractGoodsDomain;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponReDomain;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionEngineServiceRepository;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsServiceRepository;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Repository for shopping-cart promotion totals and order creation, built on the contract engine
 * repository it extends.
 */
@Repository
public class OcServiceRepository extends OcContractEngineServiceRepository {
    @Autowired
    private UpmUpointsServiceRepository upmUpointsServiceRepository;
    @Autowired
    private PmPromotionEngineServiceRepository pmPromotionEngineServiceRepository;
    private static String CODE = "oc.OcServiceRepository";

    //pm计算
    public List<OcShoppingReDomain> makePm(List<OcShoppingReDomain> ocShoppingReDomainList, String userOcode, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(ocShoppingReDomainList)) {
            return null;
        }
        // The promotion check may return a new list. Only the returned list is summed and
        // returned. An empty result falls back to the caller's list, so the cart is still priced
        // without promotions.
        List<OcShoppingReDomain> reOcShoppingReDomainList = checkPromotionForShoppingList(ocShoppingReDomainList, pmCheckBean);
        if (ListUtil.isEmpty(reOcShoppingReDomainList)) {
            reOcShoppingReDomainList = ocShoppingReDomainList;
        }
        TypeBean typeBean = null;
        for (OcShoppingReDomain ocShoppingReDomain : reOcShoppingReDomainList) {
            // Merge packages sharing a code before summing, so each goods line is counted once per
            // merged package. A null or empty package list comes back as null, and the goods sums
            // below are then skipped.
            ocShoppingReDomain.setShoppingpackageList(createPackgeSum(ocShoppingReDomain.getShoppingpackageList()));
            // Reset for every cart. It feeds both goodsMoney and the points deduction, so a cart
            // with no packages asks for a deduction on zero.
            BigDecimal contractMoney = BigDecimal.ZERO;
            String tenantCode = ocShoppingReDomain.getTenantCode();
            // Default the null totals to zero so the add() calls below cannot hit a null. Amount
            // and weight are added onto any value already present rather than replacing it, so
            // passing the same entry twice counts it twice.
            if (null == ocShoppingReDomain.getShoppingCamount()) {
                ocShoppingReDomain.setShoppingCamount(BigDecimal.ZERO);
            }
            if (null == ocShoppingReDomain.getShoppingCweight()) {
                ocShoppingReDomain.setShoppingCweight(BigDecimal.ZERO);
            }
            if (null == ocShoppingReDomain.getGoodsMoney()) {
                ocShoppingReDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            if (null == ocShoppingReDomain.getGoodsPmoney()) {
                ocShoppingReDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            // Settings are looked up per cart by shopping type and tenant, and they decide whether
            // points payment applies.
            typeBean = getOcSetting(ocShoppingReDomain.getShoppingType(), tenantCode);

            //算商品总金额合计商品数量
            List<OcShoppingGoodsDomain> goodslist = new ArrayList<OcShoppingGoodsDomain>();
            if (ListUtil.isNotEmpty(ocShoppingReDomain.getShoppingpackageList())) {
                for (OcShoppingpackgeDomain ocPackageDomain : ocShoppingReDomain.getShoppingpackageList()) {
                    // Goods from all merged packages are flattened into one list so one pass gives
                    // the cart totals.
                    goodslist.addAll(ocPackageDomain.getShoppingGoodsList());
                }

                for (OcShoppingGoodsDomain ocShoppingGoodsDomain : goodslist) {
                    if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                        ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                    }
                    if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
                        ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
                    }
                    if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
                        ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
                    }
                    // Money is price times amount per line, summed. For example, lines 12.50 x 2
                    // and 3 x 4 give 37.00. A null price or amount counts as zero.
                    contractMoney = contractMoney.add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount()));
                    ocShoppingReDomain.setShoppingCamount(ocShoppingReDomain.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
                    ocShoppingReDomain.setShoppingCweight(ocShoppingReDomain.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));
                }
                // Only set when packages exist. Otherwise goodsMoney keeps its earlier value, or
                // zero.
                ocShoppingReDomain.setGoodsMoney(contractMoney);
            }

            // Ask the points service how much of contractMoney can be paid with points. The "0"
            // argument is passed through unchanged.
            if (checkIntpay(typeBean)) {
                HtmlJsonReBean htmlJsonReBean = upmUpointsServiceRepository
                        .deductible(contractMoney, tenantCode, ocShoppingReDomain.getMemberBcode(), "0", ocShoppingReDomain.getMemberMcode());
                // The deduction result is stored only when a payload came back. Without one,
                // upmMap stays as it was.
                if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj()) {
                    Map<String, Object> upmMap = JsonUtil.buildNormalBinder()
                            .getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
                    ocShoppingReDomain.setUpmMap(upmMap);
                }
            }
        }
        return reOcShoppingReDomainList;
    }

    /**
     * Merges packages with the same shopping package code into the first one seen, keeping
     * first-seen order. Returns null for a null or empty list. Packages with a null code all merge
     * together, because HashMap takes a null key. The first package of each code is reused and
     * changed in place, not copied.
     */
    public List<OcShoppingpackgeDomain> createPackgeSum(List<OcShoppingpackgeDomain> oldShoppingpackageList) {
        if (ListUtil.isEmpty(oldShoppingpackageList)) {
            return null;
        }
        List<OcShoppingpackgeDomain> shoppingpackageList = new ArrayList<OcShoppingpackgeDomain>();
        Map<String, OcShoppingpackgeDomain> packgeMap = new HashMap<String, OcShoppingpackgeDomain>();
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : oldShoppingpackageList) {
            //冗余促销信息到商品
            if (null != ocShoppingpackgeDomain.getShoppingGoodsList()) {
                // Every goods line carries its own package's promotion code. This runs before
                // merging, so merged goods keep the code of the package they came from.
                for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                    ocShoppingGoodsDomain.setShoppingGoodsPm(ocShoppingpackgeDomain.getPromotionCode());
                }

            }
            // Zero the null sums so the additions into the first package below cannot fail.
            if (null == ocShoppingpackgeDomain.getDisMoney()) {
                ocShoppingpackgeDomain.setDisMoney(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsWeight()) {
                ocShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsNum()) {
                ocShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsMoney()) {
                ocShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getPricesetRefrice()) {
                ocShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsPmoney()) {
                ocShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            OcShoppingpackgeDomain oldOcShoppingpackgeDomain = packgeMap.get(ocShoppingpackgeDomain.getShoppingpackgeCode());
            if (null == oldOcShoppingpackgeDomain) {
                packgeMap.put(ocShoppingpackgeDomain.getShoppingpackgeCode(), ocShoppingpackgeDomain);

                //将促销信息组装为list，返回提示前端
                if (StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {
                    List<PmCalcBean> pmCalcBeanList = new ArrayList<PmCalcBean>();
                    PmCalcBean pmCalcBean = new PmCalcBean();
                    try {
                        // A failed property copy is ignored. The bean is still added with whatever
                        // fields were copied.
                        BeanUtils.copyAllPropertys(pmCalcBean, ocShoppingpackgeDomain);
                    } catch (Exception e) {
                    }
                    pmCalcBeanList.add(pmCalcBean);
                    ocShoppingpackgeDomain.setPmCalcBeanList(pmCalcBeanList);
                }

                shoppingpackageList.add(ocShoppingpackgeDomain);
                continue;
            }
            //已有此包
            if (StringUtils.isBlank(oldOcShoppingpackgeDomain.getDiscType())) {
                oldOcShoppingpackgeDomain.setDiscType(ocShoppingpackgeDomain.getDiscType());
            }
            if (StringUtils.isBlank(oldOcShoppingpackgeDomain.getDisMsg())) {
                oldOcShoppingpackgeDomain.setDisMsg(ocShoppingpackgeDomain.getDisMsg());
            }
            if (StringUtils.isBlank(oldOcShoppingpackgeDomain.getDisNextMsg())) {
                oldOcShoppingpackgeDomain.setDisNextMsg(ocShoppingpackgeDomain.getDisNextMsg());
            }
            // 优惠金额
            oldOcShoppingpackgeDomain.setDisMoney(oldOcShoppingpackgeDomain.getDisMoney().add(ocShoppingpackgeDomain.getDisMoney()));
            // 重量
            oldOcShoppingpackgeDomain.setGoodsWeight(oldOcShoppingpackgeDomain.getGoodsWeight().add(ocShoppingpackgeDomain.getGoodsWeight()));
            // 数量
            oldOcShoppingpackgeDomain.setGoodsNum(oldOcShoppingpackgeDomain.getGoodsNum().add(ocShoppingpackgeDomain.getGoodsNum()));
            //仓库名称
            oldOcShoppingpackgeDomain.setWarehouseName(ocShoppingpackgeDomain.getWarehouseName());
            //会员内码
            oldOcShoppingpackgeDomain.setMemberBcode(ocShoppingpackgeDomain.getMemberBcode());
            //会员名称
            oldOcShoppingpackgeDomain.setMemberBname(ocShoppingpackgeDomain.getMemberBname());
            //商品总金额
            oldOcShoppingpackgeDomain.setGoodsMoney(oldOcShoppingpackgeDomain.getGoodsMoney().add(ocShoppingpackgeDomain.getGoodsMoney()));
            //原售价总金额
            oldOcShoppingpackgeDomain.setPricesetRefrice(oldOcShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingpackgeDomain.getPricesetRefrice()));
            //商品优惠金额
            oldOcShoppingpackgeDomain.setGoodsPmoney(oldOcShoppingpackgeDomain.getGoodsPmoney().add(ocShoppingpackgeDomain.getGoodsPmoney()));
            //商品合并
            if (null == oldOcShoppingpackgeDomain.getShoppingGoodsList()) {
                // When the first package had no goods list, it takes the later package's list
                // object itself. Later merges then add into that shared list.
                oldOcShoppingpackgeDomain.setShoppingGoodsList(ocShoppingpackgeDomain.getShoppingGoodsList());
            } else {
                oldOcShoppingpackgeDomain.getShoppingGoodsList().addAll(ocShoppingpackgeDomain.getShoppingGoodsList());
            }
            //赠品合并
            if (null != ocShoppingpackgeDomain.getGiftList()) {
                if (null == oldOcShoppingpackgeDomain.getGiftList()) {
                    oldOcShoppingpackgeDomain.setGiftList(ocShoppingpackgeDomain.getGiftList());
                } else {
                    oldOcShoppingpackgeDomain.getGiftList().addAll(ocShoppingpackgeDomain.getGiftList());
                }
            }
            //计算的促销
            if (StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {
                List<PmCalcBean> pmCalcBeanList = oldOcShoppingpackgeDomain.getPmCalcBeanList();
                if (null == pmCalcBeanList) {
                    pmCalcBeanList = new ArrayList<PmCalcBean>();
                    oldOcShoppingpackgeDomain.setPmCalcBeanList(pmCalcBeanList);
                }
                PmCalcBean pmCalcBean = new PmCalcBean();
                try {
                    BeanUtils.copyAllPropertys(pmCalcBean, ocShoppingpackgeDomain);
                } catch (Exception e) {
                }
                pmCalcBeanList.add(pmCalcBean);
            }
        }

        return shoppingpackageList;
    }

    /**
     * Passes straight to the promotion engine.
     */
    public List<PmUserCouponReDomain> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
        return pmPromotionEngineServiceRepository.queryUserCon(pmContractGoodsDomainList, pmCheckBean);
    }

    /**
     * Copies one shopping record into a result domain and prices it through makePm. Returns null
     * on null input or if the copy throws.
     */
    public List<OcShoppingReDomain> queryToContractDomain(OcShoppingDomain ocShoppingDomain, String userOcode, PmCheckBean pmCheckBean) {
        if (null == ocShoppingDomain) {
            return null;
        }
        List<OcShoppingReDomain> list = new ArrayList<OcShoppingReDomain>();
        OcShoppingReDomain ocShoppingReDomain = new OcShoppingReDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingDomain);
        } catch (Exception e) {
            return null;
        }
        list.add(ocShoppingReDomain);
        list = makePm(list, userOcode, pmCheckBean);
        return list;
    }

    /**
     * Same as queryToContractDomain for many records. One failed copy makes the whole call return
     * null.
     */
    public List<OcShoppingReDomain> queryToContractDomainList(List<OcShoppingDomain> ocShoppingDomainList, String userOcode, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(ocShoppingDomainList)) {
            return null;
        }
        List<OcShoppingReDomain> list = new ArrayList<OcShoppingReDomain>();

        for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
            OcShoppingReDomain ocShoppingReDomain = new OcShoppingReDomain();
            try {
                BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingDomain);
            } catch (Exception e) {
                return null;
            }
            list.add(ocShoppingReDomain);
        }
        list = makePm(list, userOcode, pmCheckBean);
        return list;
    }

    //创建订单
    public HtmlJsonReBean createOcOrderRule(List<OrderDomain> orderDomainList, String contractType, UserSession userSession
            , String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty, String memberBcode) {
        if (!ListUtil.isEmpty(orderDomainList) && null != userSession) {
            List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
            List<Integer> shoppingGoodsIdList = new ArrayList<Integer>();
            String tenantCode = userSession.getTenantCode();
            // Overwritten by every order, so the last order's channel name is the one applied to
            // type 31 and 34 contracts below.
            String mschannelName="";
            PmCheckBean pmCheckBean = null;
            for (OrderDomain orderDomain : orderDomainList) {
                OcContractDomain contractDomain;
                mschannelName=orderDomain.getMschannelName();
                try {
                    //赋值
                    logger.error(CODE + ".orderDomain.orderDomain.getMschannelName==============",orderDomain.getMschannelName());
                    contractDomain = makeContractDomain(orderDomain, contractType, userSession, proappCode, orgUserBean);
                    logger.error(CODE + ".orderDomain.contractDomain.getMschannelName1==============",contractDomain.getMschannelName());
                    if (null == contractDomain) {
                        logger.error(CODE + ".createOcOrder.contractDomain");
                        return new HtmlJsonReBean(CODE + ".saveContract.contractDomain");
                    }

//                    合同自定义属性
                    if (StringUtils.isNotBlank(contractProperty)){
                        contractDomain.setContractProperty(contractProperty);
                    }
                    // Contract property defaults to "0" when neither the argument nor the built
                    // contract gives one.
                    if (StringUtils.isBlank(contractDomain.getContractProperty())) {
                        contractDomain.setContractProperty("0");
                    }

                    //促销
                    pmCheckBean = getPmCheckBean(orderDomainList.get(0).getPmChannelCode(), proappCode, tenantCode,
                            contractDomain.getMemberBcode(), contractDomain.getMemberBname(),
                            contractDomain.getUserName(), contractDomain.getContractPmode());
                    pmCheckBean.setLogisMoney(contractDomain.getGoodsLogmoney());
                    contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain,
                            shoppingGoodsIdList, orderDomain.getGiftSkuIdList(), oauthEnvCode, pmCheckBean));
                } catch (Exception e) {
                    logger.error(CODE + ".createOcOrder.ex", e);
                    return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
                }
                logger.error(CODE + ".orderDomain.contractDomain.getMschannelName2==============",contractDomain.getMschannelName());

                logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName2==============","发货时间:"+contractDomain.getContractPaydate());

                //校验订单
                String msg = checkOrder(contractDomain);
                logger.error(CODE + ".orderDomain.contractDomain.getMschannelName3==============",contractDomain.getMschannelName());
                logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName3==============","发货时间:"+contractDomain.getContractPaydate());
                if (StringUtils.isNotBlank(msg)) {
                    return new HtmlJsonReBean(CODE + ".saveContract.checkOrder", msg);
                }
                // Only contracts that calculate successfully are kept. A failed or null result
                // stops the whole request.
                HtmlJsonReBean htmlJsonReBean = calculateContract(contractDomain);
                logger.error(CODE + ".orderDomain.contractDomain.getMschannelName4==============",contractDomain.getMschannelName());
                logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName4==============","发货时间:"+contractDomain.getContractPaydate());
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                    if (StringUtils.isBlank(contractDomain.getAreaName())) {
                        contractDomain.setAreaName(contractDomain.getMemberMname());
                    }
                    //31、34类型合同沿用订单渠道名称
                    if ("31".equals(contractDomain.getContractType()) || "34".equals(contractDomain.getContractType())) {
                        contractDomain.setMschannelName(mschannelName);
                    }
                    logger.error(CODE + ".orderDomain.contractDomain.getMschannelName5==============",contractDomain.getMschannelName());
                    ocContractDomainList.add(contractDomain);
                    continue;
                }
                return htmlJsonReBean;
            }

            try {
                for (OcContractDomain ocContractDomain:ocContractDomainList){
                    if ("31".equals(ocContractDomain.getContractType()) || "34".equals(ocContractDomain.getContractType())) {
                        logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName1==============",ocContractDomain.getMschannelName());
                    }
                }
                // Promotions are checked across all contracts together, after each one has been
                // calculated on its own.
                checkBtachPm(ocContractDomainList, pmCheckBean);
            } catch (Exception e) {
                return new HtmlJsonReBean(CODE + ".saveContract.checkBtachPm", e.getMessage());
            }
            //校验限购
            String msg = checkSaleminnumAndSalequota(ocContractDomainList, userSession);
            if (StringUtils.isNotBlank(msg)) {
                return new HtmlJsonReBean(CODE + ".saveContract.checkSaleminnumAndSalequota", msg);
            }
            HtmlJsonReBean htmlJsonReBean = null;
            for (OcContractDomain ocContractDomain : ocContractDomainList) {
                //31、34类型合同沿用订单渠道名称
                if ("31".equals(ocContractDomain.getContractType()) || "34".equals(ocContractDomain.getContractType())) {
                    logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName2==============",ocContractDomain.getMschannelName());
                    logger.error(CODE + ".orderDomain.ocContractDomain.getMschannelName2==============","发货时间:"+ocContractDomain.getContractPaydate());
                    ocContractDomain.setMschannelName(mschannelName);
                }
            }
            handelGoodsLabel(ocContractDomainList);
            Map<String, String> result = new HashMap<String, String>();
            // Batch and single saves report under different keys: contractBbillcode versus
            // contractBillcode.
            if (ocContractDomainList.size() > 1) {
                htmlJsonReBean = sendBatchContractByDel(ocContractDomainList, shoppingGoodsIdList);
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
                    result.put("contractBbillcode", htmlJsonReBean.getDataObj().toString());
                }
            } else {
                htmlJsonReBean = sendContractByDel(ocContractDomainList.get(0), shoppingGoodsIdList);
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
                    result.put("contractBillcode", htmlJsonReBean.getDataObj().toString());
                }
            }
            try {
                // Failures here are only logged. The contracts are already sent, so the result
                // still reports the save.
                otherOperations(ocContractDomainList);
            } catch (Exception e) {
                logger.error(CODE + ".otherOperations", e);
            }
            // The response payload is replaced by the map of bill codes. The map is empty when the
            // save returned no data.
            htmlJsonReBean.setDataObj(result);
            return htmlJsonReBean;
        } else {
            logger.error(CODE + ".createOcOrder", "param is null");
            // Returned when the order list is empty or there is no session.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

    }

}
