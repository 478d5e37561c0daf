package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crp.repository.CrpUrechargeServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.oc.domain.SkuDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.enumc.ContractSettlType;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.reb.repository.RebUpointsServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsServiceRepository;
import com.altelio.laser.controller.facade.ur.domain.UrOrderUserDomain;
import com.altelio.laser.controller.facade.ur.repository.UrUserrightsServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcServiceRepository extends OcContractEngineServiceRepository {
    @Autowired
    private UpmUpointsServiceRepository upmUpointsServiceRepository;
    @Autowired
    private CrpUrechargeServiceRepository crpUrechargeServiceRepository;
    @Autowired
    private RebUpointsServiceRepository rebUpointsServiceRepository;
    @Autowired
    private UrUserrightsServiceRepository urUserrightsServiceRepository;
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;
    private static String CODE = "oc.OcServiceRepository";


    /**
     * 组包裹
     *
     * @param packageList
     * @param ocContractDomain
     * @param shoppingGoodsIdList
     * @param giftSkuIdList
     * @param oauthEnvCode
     * @throws Exception
     */
    public List<OcPackageDomain> makePackageDomainList(List<PackageDomain> packageList, OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList, List<SkuDomain> giftSkuIdList, String oauthEnvCode, PmCheckBean pmCheckBean) throws Exception {
        // An empty package list is rejected so that packageDomainList.get(0) below always has an
        // element.
        if (ListUtil.isEmpty(packageList)) {
            throw new Exception("包裹信息为空");
        }
        List<OcPackageDomain> packageDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> allGoodsList = new ArrayList<OcContractGoodsDomain>();
        // 循环包裹
        for (PackageDomain packageDomain : packageList) {
            // 生成包裹
            OcPackageDomain ocPackageDomain = makePackageDomain(packageDomain, ocContractDomain, giftSkuIdList, oauthEnvCode, pmCheckBean, allGoodsList);
            packageDomainList.add(ocPackageDomain);
            // 记录购物车中成功购买的商品
            if (null != shoppingGoodsIdList && null != packageDomain.getShoppingGoodsIdList()) {
                shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
            }
        }
        // With no member code on the contract, the first package's member code and name are taken
        // as the contract's.
        if (StringUtils.isBlank(ocContractDomain.getMemberMcode())) {
            ocContractDomain.setMemberMcode(packageDomainList.get(0).getMemberMcode());
            ocContractDomain.setMemberMname(packageDomainList.get(0).getMemberMname());
        }
        BigDecimal contractInMoney = ocContractDomain.getContractInmoney();
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        //==========处理积分===============
        Map<String, BigDecimal> smap = getListToMap(ocContractDomain.getOcContractSettlList(), ocContractDomain, null);

        if (null != smap && null != smap.get(ContractSettlType.INT.getCode())) {
            //处理积分，
            BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
            // A points settlement must be positive; zero or negative is treated as bad data.
            if (null == intmoney || intmoney.compareTo(BigDecimal.ZERO) <= 0) {
                throw new Exception("积分数据异常;");
            }
            //商品折算积分金额*数量之和须与积分结算金额一致
            BigDecimal goodsintmoney = BigDecimal.ZERO;
            for (OcContractGoodsDomain ocContractGoodsDomain : allGoodsList) {
                // A missing points price is written back as zero on the goods domain itself, so
                // later steps, including the rights SKU list, see zero rather than null.
                if (null == ocContractGoodsDomain.getPricesetRefrice()) {
                    ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                goodsintmoney = goodsintmoney.add(ocContractGoodsDomain.getPricesetRefrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
            }
            // The goods-side check applies only when some goods carry a points price; if every
            // price is zero or missing, the sum is zero and only the service check below is
            // enforced. For example, two goods at 5 points with quantity 3 sum to 30 and must
            // equal the points settlement exactly.
            if (goodsintmoney.compareTo(BigDecimal.ZERO) > 0 && goodsintmoney.compareTo(intmoney) != 0) {
                throw new Exception("积分数据异常1;");
            }
            //积分抵扣 可抵扣
            HtmlJsonReBean htmlJsonReBean = upmUpointsServiceRepository.deductible(contractInMoney, ocContractDomain.getTenantCode(), ocContractDomain.getMemberBcode(), "0", ocContractDomain.getMemberMcode());
            // If the points service returns no data, no deduction is applied and goodsPmoney stays
            // zero.
            if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj()) {
                Map<String, Object> upmMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
                BigDecimal disamount = null;
                if (null != upmMap.get("disamount")) {
                    disamount = new BigDecimal(String.valueOf(upmMap.get("disamount")));
                }
                if (null != intmoney && null != disamount) {
                    // The points service must report exactly the settled points amount; compareTo
                    // ignores scale, so 10 and 10.00 match.
                    if (disamount.compareTo(intmoney) != 0) {
                        throw new Exception("积分不一致[" + disamount + "][" + intmoney + "];");
                    }
                    TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(), ocContractDomain.getTenantCode());
                    // When the order-type setting requires it, the enterprise account must hold at
                    // least the deducted points amount; a missing balance counts as insufficient.
                    if (checkGVd(typeBean)) {
                        VdFaccountInfo vd = this.getVd(ocContractDomain.getMemberGcode(), ocContractDomain.getTenantCode());
                        if (null == vd) {
                            throw new Exception("企业账户信息有误！");
                        }
                        BigDecimal faccountAmount = vd.getFaccountAmount();
                        if (faccountAmount == null || faccountAmount.compareTo(disamount) < 0) {
                            throw new Exception("所在企业账户余额不足，请联系企业管理员！");
                        }
                    }
                    // Points deduction starts goodsPmoney as a negative amount; the rebate and
                    // credit steps below subtract further, so this assignment must stay ahead of
                    // them.
                    goodsPmoney = BigDecimal.ZERO.subtract(disamount);
                }
            }
        }

        // Rebate, credit and rights each run only after points, and each adjusts the running
        // goodsPmoney.
        if (null != smap && null != smap.get(ContractSettlType.REB.getCode())) {
            //处理返利，
            HtmlJsonReBean htmlJsonReBean = rebUpointsServiceRepository.deductible(contractInMoney, ocContractDomain.getTenantCode(), ocContractDomain.getMemberBcode(), "1");
            if (null == htmlJsonReBean || null == htmlJsonReBean.getDataObj()) {
                logger.error(CODE + ".deductibleCrp.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                throw new Exception("返利操作失败");
            }
            Map<String, Object> upmMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
            if (MapUtil.isEmpty(upmMap) || null == upmMap.get("disamount")) {
                logger.error(CODE + ".deductibleCrp.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                throw new Exception("返利操作失败");
            }
            BigDecimal disamount = new BigDecimal(String.valueOf(upmMap.get("disamount")));
            BigDecimal intmoney = smap.get(ContractSettlType.REB.getCode());
            if (null == intmoney || null == disamount) {
                logger.error(CODE + ".deductibleCrp.intmoney", intmoney + "---" + disamount);
                throw new Exception("返利操作失败");
            }
            // The rebate service must return exactly the settled rebate amount, otherwise the
            // order is rejected.
            if (disamount.compareTo(intmoney) != 0) {
                throw new Exception("返利不一致[" + disamount + "][" + intmoney + "];");
            }
            goodsPmoney = goodsPmoney.subtract(disamount);
        }

        if (null != smap && null != smap.get(ContractSettlType.CRP.getCode())) {
            //处理信用，
            contractInMoney = contractInMoney.add(goodsPmoney);
            HtmlJsonReBean htmlJsonReBean = crpUrechargeServiceRepository.deductibleCrp(contractInMoney, ocContractDomain.getTenantCode(), ocContractDomain.getMemberBcode());
            if (null == htmlJsonReBean || null == htmlJsonReBean.getDataObj()) {
                logger.error(CODE + ".deductibleCrp.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                throw new Exception("信用支付操作失败");
            }
            Map<String, Object> upmMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(htmlJsonReBean.getDataObj().toString(), String.class, Object.class);
            if (MapUtil.isEmpty(upmMap) || null == upmMap.get("disamount")) {
                logger.error(CODE + ".deductibleCrp.htmlJsonReBean", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                throw new Exception("信用支付操作失败");
            }
            BigDecimal disamount = new BigDecimal(String.valueOf(upmMap.get("disamount")));
            BigDecimal intmoney = smap.get(ContractSettlType.CRP.getCode());
            if (null == intmoney || null == disamount) {
                logger.error(CODE + ".deductibleCrp.intmoney", intmoney + "---" + disamount);
                throw new Exception("信用支付操作失败");
            }
            // The credit service must confirm exactly the settled credit amount.
            if (disamount.compareTo(intmoney) != 0) {
                throw new Exception("信用不一致[" + disamount + "][" + intmoney + "];");
            }
            goodsPmoney = goodsPmoney.subtract(disamount);
        }

        if (null != smap && null != smap.get(ContractSettlType.UR.getCode())) {
            //处理权益，调用权益计算。
            BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
            if (null != urMoney) {
                // Rights money is added, not subtracted, unlike points, rebate and credit, so it
                // raises goodsPmoney before calculate.
                goodsPmoney = goodsPmoney.add(urMoney);
                UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
                urOrderUserDomain.setTenantCode(ocContractDomain.getTenantCode());
                urOrderUserDomain.setUserCode(ocContractDomain.getMemberBcode());
                urOrderUserDomain.setDiscountPrice(urMoney);
                List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
                RsSkuDomain rsSkuDomain = null;
                for (int i = 0; i < allGoodsList.size(); i++) {
                    OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(i);
                    rsSkuDomain = new RsSkuDomain();
                    rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
                    rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
                    rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
                    rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
                    rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                    rsSkuList.add(rsSkuDomain);
                }
                HtmlJsonReBean htmlJsonReBean = urUserrightsServiceRepository.commitOrder(urOrderUserDomain, rsSkuList);
                // Only a "error" system code rejects the order; a null result or any other code
                // lets it go on.
                if (null != htmlJsonReBean && null != htmlJsonReBean.getSysRecode()) {
                    String sysRecode = htmlJsonReBean.getSysRecode();
                    if (null != sysRecode && "error".equals(sysRecode)) {
                        throw new Exception("权益计算不一致;");
                    }
                }
            }
        }
        // goodsPmoney, the net of all settlement adjustments, is spread over every good collected
        // from all packages.
        calculate(allGoodsList, goodsPmoney, oauthEnvCode);
        return packageDomainList;
    }

    /**
     * Returns null when either code is blank, and callers must treat null as no account.
     */
    private VdFaccountInfo getVd(String memberCode, String tenantCode) {
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".getVd", "memberCode:" + memberCode + "-----" + "tenantCode:" + tenantCode);
            return null;
        }
        // A member code starting with "2" selects account type "201", any other first character
        // selects "101".
        String type = memberCode.substring(0, 1);
        String faccountType = "101";
        if ("2".equals(type)) {
            faccountType = "201";
        }
        List<VdFaccountInfo> vdList = vdFaccountServiceRepository.queryOuterFaccount(memberCode, faccountType, tenantCode);
        // Accounts are keyed by type, so if several share the requested type the last one listed
        // wins.
        Map<String, VdFaccountInfo> account = new HashMap<>();
        if (null != vdList && !vdList.isEmpty()) {
            for (VdFaccountInfo v : vdList) {
                account.put(v.getFaccountType(), v);
            }
        }
        return account.get(faccountType);
    }

    private Object UUIDLock = new Object(); //线程锁

    /**
     * UUIDs are generated under a per-instance lock; the result is 32 hex characters with the
     * dashes removed.
     */
    protected String createUUIDString() {
        synchronized (UUIDLock) {
            String id = UUID.randomUUID().toString().replace("-", "");
            return id;
        }
    }
}
