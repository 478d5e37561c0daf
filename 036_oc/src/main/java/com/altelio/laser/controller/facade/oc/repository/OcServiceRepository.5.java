package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.facade.gt.domain.GtGiftRelReDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserReDomain;
import com.altelio.laser.controller.facade.gt.repository.GtGiftRelServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftUserServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsReDomain;
import com.altelio.laser.controller.facade.oc.enumc.ContractType;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.pm.domain.PmContractGoodsDomain;
import com.altelio.laser.controller.facade.pm.domain.PmInfoBean;
import com.altelio.laser.controller.facade.pm.domain.UserBean;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("ocServiceRepository")
public class OcServiceRepository extends OcContractEngineServiceRepository {
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private GtGiftRelServiceRepository gtGiftRelServiceRepository;
    @Autowired
    private GtGiftUserServiceRepository gtGiftUserServiceRepository;

    private static String CODE = "oc.OcServiceRepository";

    /**
     * 礼包处理SKU信息
     * @throws Exception
     */
    private void makeSkuByGt(RsSkuReDomain rsSkuReDomain, String giftCode, String giftUserCode, String contractType) throws Exception {
        // Only gift-exchange contracts are repriced, and only when the SKU carries both a tenant
        // code and a SKU code; for every other contract type the SKU is left unchanged and no gift
        // lookup is made.
        if (ContractType.GIFTEX.getCode().equals(contractType) && null != rsSkuReDomain
                && !StringUtils.isBlank(rsSkuReDomain.getTenantCode()) && !StringUtils.isBlank(rsSkuReDomain.getSkuCode())) {
            // An explicit gift code takes priority; the gift-user record is read only when no gift
            // code is given, and then it supplies the gift code for the relation query below.
            if (StringUtils.isBlank(giftCode) && StringUtils.isNotBlank(giftUserCode)) {
                GtGiftUserReDomain giftUserByCode = gtGiftUserServiceRepository.getGiftUserByCode(rsSkuReDomain.getTenantCode(), giftUserCode);
                if (null == giftUserByCode || StringUtils.isBlank(giftUserByCode.getGiftCode())) {
                    throw new Exception("礼包信息异常");
                }
                // A gift-user record passes only when its valid state is exactly 0 and the current
                // time falls within its start and end; either failure is reported as expired.
                if (0 != giftUserByCode.getValidState() || !checkGiftUser(giftUserByCode)) {
                    throw new Exception("礼包已过期");
                }
                giftCode = giftUserByCode.getGiftCode();
            }
            // The relation is looked up by gift, tenant and SKU together, so a SKU that does not
            // belong to this gift yields an empty page and fails the call.
            SupQueryResult<GtGiftRelReDomain> giftRel = gtGiftRelServiceRepository.queryGiftRelPage(getQueryMapParam("giftCode,tenantCode,skuCode", giftCode, rsSkuReDomain.getTenantCode(), rsSkuReDomain.getSkuCode()));
            if (null == giftRel || ListUtil.isEmpty(giftRel.getList())) {
                throw new Exception("商品信息异常");
            }
            // If several relations match, only the first one in the returned page sets the prices.
            GtGiftRelReDomain gtGiftRelReDomain = giftRel.getList().get(0);
            rsSkuReDomain.setPricesetNprice(gtGiftRelReDomain.getPricesetBaseprice());
            rsSkuReDomain.setPricesetMakeprice(gtGiftRelReDomain.getPricesetMakeprice());
            rsSkuReDomain.setPricesetBaseprice(gtGiftRelReDomain.getPricesetNprice());
        }

    }

    /**
     * A null start or end date leaves that side of the window open; both bounds are inclusive,
     * since only strictly earlier or strictly later times fail.
     */
    private boolean checkGiftUser(GtGiftUserReDomain giftUserByCode) {
        if (null == giftUserByCode) {
            return false;
        }
        long time = new Date().getTime();
        if (null != giftUserByCode.getGiftUserStart() && time < giftUserByCode.getGiftUserStart().getTime()) {
            return false;
        }
        if (null != giftUserByCode.getGiftUserEnd() && time > giftUserByCode.getGiftUserEnd().getTime()) {
            return false;
        }
        return true;
    }

    /**
     * Builds a map keyed by settlement balance, with the settlement op number as the value. When
     * two entries share a key, the later one wins. Returns null rather than an empty map when
     * there is no contract or no settlement list.
     */
    private Map<String, String> getListToMap(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain || ListUtil.isEmpty(ocContractDomain.getOcContractSettlList())) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
            map.put(ocContractSettlDomain.getContractSettlBlance(), ocContractSettlDomain.getContractSettlOpno());
        }
        return map;
    }

    /**
     * Reports whether the value has no nonzero fractional part, for example 2.00 is true and 2.50
     * is false. The value must not be null.
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        boolean ret;
        try {
            bd.toBigIntegerExact();
            ret = true;
        } catch (ArithmeticException ex) {
            ret = false;
        }
        return ret;
    }



    /**
     * Expands each nested goods entry into its own contract goods line and appends it to the given
     * list. Entries whose SKU or resource goods cannot be found are logged and skipped, so the
     * list may grow by fewer lines than there are entries.
     */
    private void makeGoodsAdd(OcContractGoodsDomain ocContractGoodsDomain, List<OcContractGoodsDomain> contractGoodsList) {
        if (null == ocContractGoodsDomain || null == contractGoodsList || ListUtil.isEmpty(ocContractGoodsDomain.getOcContractGoodsGoodsList())) {
            return;
        }
        for (OcContractGoodsGoodsDomain ocContractGoodsGoodsDomain : ocContractGoodsDomain.getOcContractGoodsGoodsList()) {
            OcContractGoodsDomain tcOcContractGoodsDomain = new OcContractGoodsDomain();
            RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getChannelSkuBySkuNo(
                    ocContractGoodsGoodsDomain.getSkuNo(), ocContractGoodsDomain.getMemberCode(), ocContractGoodsDomain.getMemberCcode(),
                    ocContractGoodsDomain.getChannelCode(), ocContractGoodsDomain.getTenantCode());
            if (null == rsSkuReDomain) {
                super.logger.error(CODE + ".makeGoodsAdd.rsSkuReDomain.null", ocContractGoodsGoodsDomain.getSkuNo() + ocContractGoodsGoodsDomain.getChannelCode());
                continue;
            }
            RsResourceGoodsReDomain resourceGoodsByCodeStr = rsResourceGoodsServiceRepository.getResourceGoodsByCodeStr(rsSkuReDomain.getGoodsCode(), rsSkuReDomain.getTenantCode());
            if (null == resourceGoodsByCodeStr) {
                super.logger.error(CODE + ".makeGoodsAdd.resourceGoodsByCodeStr.null", rsSkuReDomain.getGoodsCode() + rsSkuReDomain.getTenantCode());
                continue;
            }
            try {
                // Resource goods fields are copied first and SKU fields second, so where both
                // define a property the SKU value is kept. A failed copy is only logged, and the
                // line is still built from whatever was copied.
                BeanUtils.copyAllPropertys(tcOcContractGoodsDomain, resourceGoodsByCodeStr);
                BeanUtils.copyAllPropertys(tcOcContractGoodsDomain, rsSkuReDomain);
            } catch (Exception e) {
                super.logger.error(CODE + ".makeGoodsAdd.copyAllPropertys.e", e);
            }
            tcOcContractGoodsDomain.setMemberBcode(ocContractGoodsDomain.getMemberBcode());
            tcOcContractGoodsDomain.setMemberBname(ocContractGoodsDomain.getMemberBname());
            // Marks the line as an added sub-item and links it back to its parent through the
            // parent's contract goods code.
            tcOcContractGoodsDomain.setContractGoodsType(3);
            tcOcContractGoodsDomain.setContractGoodsGtype("3");
            tcOcContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
            tcOcContractGoodsDomain.setGoodsMinnum(ocContractGoodsGoodsDomain.getGoodsMinnum());
            tcOcContractGoodsDomain.setGoodsHangnum(ocContractGoodsGoodsDomain.getGoodsHangnum());
            tcOcContractGoodsDomain.setGoodsAhnum(ocContractGoodsGoodsDomain.getGoodsAhnum());
            tcOcContractGoodsDomain.setGoodsNum(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setPricesetNprice(ocContractGoodsGoodsDomain.getPricesetNprice());
            tcOcContractGoodsDomain.setPricesetMakeprice(ocContractGoodsGoodsDomain.getPricesetMakeprice());
            // The ordered and contracted quantity and weight both start out equal to the nested
            // entry's goods number and weight.
            tcOcContractGoodsDomain.setGoodsOrdnum(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setGoodsOrdweight(ocContractGoodsGoodsDomain.getGoodsWeight());
            tcOcContractGoodsDomain.setGoodsCamount(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setGoodsCweight(ocContractGoodsGoodsDomain.getGoodsWeight());
            // A missing reference price defaults to zero, so the Pefprice set below is never null.
            if (null == tcOcContractGoodsDomain.getPricesetRefrice()) {
                tcOcContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            if (StringUtils.isBlank(tcOcContractGoodsDomain.getGinfoCode()) && StringUtils.isNotBlank(tcOcContractGoodsDomain.getShoppingGoodsPm())) {
                tcOcContractGoodsDomain.setGinfoCode(tcOcContractGoodsDomain.getShoppingGoodsPm());
            }
            tcOcContractGoodsDomain.setContractGoodsPefprice(tcOcContractGoodsDomain.getPricesetRefrice());
            // makeGoods runs after every field is filled in, so that it sees the final quantities
            // and prices.
            makeGoods(tcOcContractGoodsDomain);
            contractGoodsList.add(tcOcContractGoodsDomain);
        }

    }

    /**
     * Copies promotion results onto the matching goods lines. Lines are matched on SKU code plus
     * bill code joined by "-", and lines with no match are left unchanged.
     */
    private void setPmoney(List<OcContractGoodsDomain> goodsList, PmInfoBean pmInfoBean) {
        if (ListUtil.isEmpty(goodsList) || null == pmInfoBean || ListUtil.isEmpty(pmInfoBean.getPmContractGoodsDomainList())) {
            super.logger.error(CODE + ".setPmoney.null");
            return;
        }
        Map<String, PmContractGoodsDomain> pmmap = new HashMap<>();
        for (PmContractGoodsDomain pmContractGoodsDomain : pmInfoBean.getPmContractGoodsDomainList()) {
            // If two promotion entries share a key, the later one wins.
            pmmap.put(pmContractGoodsDomain.getSkuCode() + "-" + pmContractGoodsDomain.getContractBillcode(), pmContractGoodsDomain);
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            PmContractGoodsDomain pmContractGoodsDomain = pmmap.get(ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());
            if (null == pmContractGoodsDomain) {
                continue;
            }
            ocContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsPrice());
            ocContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney());
            // The bill code is cleared after a match, so running this a second time on the same
            // list will not match these lines again.
            ocContractGoodsDomain.setContractBillcode(null);
            // An existing promotion goods list is replaced only when the promotion result carries
            // a non-empty one.
            if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())) {
                ocContractGoodsDomain.setOcContractPmGoodsDomainList(pmContractGoodsDomain.getOcContractPmGoodsDomainList());
            }
        }
    }

    /**
     * Spreads the discount goodsPmoney across the goods lines and lowers each line's money by its
     * share. Nothing is changed when the list is empty or the discount is null or zero.
     */
    private void calculate(List<OcContractGoodsDomain> goodsList, BigDecimal goodsPmoney, String oauthEnvCode) {
        if (ListUtil.isEmpty(goodsList)) {
            return;
        }
        BigDecimal sumgoodsPmoney = BigDecimal.ZERO;
        BigDecimal onegoodsPmoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal sumgoodsMoney = BigDecimal.ZERO;
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            goodsInmoney = ocContractGoodsDomain.getContractGoodsInmoney();
            if (null == goodsInmoney) {
                goodsInmoney = BigDecimal.ZERO;
            }
            goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
            if (null == goodsMoney) {
                goodsMoney = BigDecimal.ZERO;
            }
            sumgoodsMoney.add(goodsMoney);
            PmContractGoodsDomain pmContractGoodsDomain = new PmContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(pmContractGoodsDomain, ocContractGoodsDomain);
            } catch (Exception e) {
                continue;
            }
        }
        if (null != goodsPmoney && BigDecimal.ZERO.compareTo(goodsPmoney) != 0) {
            int len = goodsList.size();
            int i = 0;
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                i++;
                goodsInmoney = ocContractGoodsDomain.getContractGoodsInmoney();
                if (null == goodsInmoney) {
                    goodsInmoney = BigDecimal.ZERO;
                }
                goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                if (null == goodsMoney) {
                    goodsMoney = BigDecimal.ZERO;
                }
                if (sumgoodsMoney != BigDecimal.ZERO) {
                    onegoodsPmoney = goodsMoney.divide(sumgoodsMoney).multiply(goodsPmoney);
                }
                sumgoodsPmoney = sumgoodsPmoney.add(onegoodsPmoney);
                ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.subtract(onegoodsPmoney));
                // the last goods takes the remainder of the discount
                if (i == len) {
                    goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                    if (null == goodsMoney) {
                        goodsMoney = BigDecimal.ZERO;
                    }
                    ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.add(goodsPmoney.subtract(sumgoodsPmoney)));
                }
            }
        }

    }

    /**
     * Returns null when no buyer member code is given, so the member check inside can only ever be
     * true. The user bean takes its proapp code from the channel code, not from proappCode.
     */
    public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, String memberBcode, String memberBname, String userName, String contractPmode) {
        if (StringUtils.isBlank(memberBcode)) {
            return null;
        }
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(channelCode);
        pmCheckBean.setContractPmode(contractPmode);
        pmCheckBean.setProappCode(proappCode);
        pmCheckBean.setTenantCode(tenantCode);
        UserBean userBean = new UserBean();
        pmCheckBean.setUserBean(userBean);
        if (StringUtils.isNotBlank(memberBcode)) {
            userBean.setMemberCode(memberBcode);
            userBean.setMemberName(memberBname);
            userBean.setUserName(userName);
        }
        userBean.setProappCode(pmCheckBean.getChannelCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        return pmCheckBean;
    }

    /**
     * Fetches a single shopping goods record by id through the remote
     * "oc.shopping.getShoppingGoods" call.
     */
    public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.getShoppingGoods");
        pmap.putParam("shoppingGoodsId", shoppingGoodsId);
        return (OcShoppingGoodsReDomain) htmlIBaseService.senReObject(pmap, OcShoppingGoodsReDomain.class);
    }

}
