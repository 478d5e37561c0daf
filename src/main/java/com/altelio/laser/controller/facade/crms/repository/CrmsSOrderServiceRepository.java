/*
 * Builds sales orders, saves them, and settles them against an office balance. It also forwards
 * plain order calls to a remote service. Each remote call wraps an api code and its parameters in
 * a PostParamMap and sends it through htmlIBaseService, which comes from SupperFacade. createOrder
 * and updateOrder run each incoming order through makeContractDomain, then makePackageDomain
 * (which prices each line via makeGoods), then calculateContract, and look up the balance record
 * with getCrmsURechargeReDomain. Only after a successful save do they call otherOperations, which
 * writes reduced sku stock and sends the negated converted total to that balance record. The
 * incoming order and goods objects are changed in place, so callers see the filled-in fields
 * afterwards.
 */
package com.altelio.laser.controller.facade.crms.repository;

import com.altelio.laser.controller.common.bean.DisChannel;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsSOrderDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsSOrderGoodsDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsSOrderGoodsReDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsSOrderReDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsURechargeDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsURechargeReDomain;
import com.altelio.laser.controller.facade.crms.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.crms.domain.OcContractGoodsGoodsDomain;
import com.altelio.laser.controller.facade.crms.domain.PackageDomain;
import com.altelio.laser.controller.facade.crms.enums.OrderStateEnums;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgUserBean;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoQuaReDomain;
import com.altelio.laser.controller.facade.um.repository.UmUserinfoQuaServiceRepository;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * A Spring-managed bean whose only mutable member is the lock used by createUUIDString. All
 * per-call state lives in local variables and in the domain objects passed in.
 */
@Repository
public class CrmsSOrderServiceRepository extends SupperFacade {

    /**
     * Prefix for the log keys and ApiException codes raised here, for example CODE +
     * ".otherOperations".
     */
    private static String CODE = "crms.CrmsSOrderServiceRepository";

    /**
     * Reads a sku by code for stock changes and writes the reduced supplies back in one batch.
     * makeGoodsAdd also uses it to find channel skus.
     */
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    /**
     * Used only by makeGoodsAdd, to load resource goods by goods code and tenant.
     */
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

    /**
     * Balance store. getURechargeByUserInfoCode finds the record from an office value, and
     * updateURecharge sends each signed change to it.
     */
    @Autowired
    private CrmsURechargeServiceRepository crmsURechargeServiceRepository;

    /**
     * Holds user qualification rows. A row with key depName and a non-blank value1 names the
     * office whose balance is used.
     */
    @Autowired
    private UmUserinfoQuaServiceRepository umUserinfoQuaServiceRepository;

    /**
     * Reads and writes single order goods lines while goods are returned.
     */
    @Autowired
    private CrmsSOrderGoodsServiceRepository crmsSOrderGoodsServiceRepository;

    /**
     * Sends the batch sold-out and shelve calls that follow a stock change.
     */
    @Autowired
    private RsResourceServiceRepository rsResourceServiceRepository;

    /**
     * 新增销售订单组[订单管理](公共)
     *
     * @param crmsSOrderDomainList
     * @return
     */
    public HtmlJsonReBean saveSOrderBatch(List<CrmsSOrderDomain> crmsSOrderDomainList) {
        // The whole list is serialized into one JSON parameter and sent as a single request.
        // createOrder uses this when it has prepared more than one order, and reads the saved
        // order code from the reply's dataObj.
        PostParamMap postParamMap = new PostParamMap("crms.send.sendSaveSOrderBatch");
        postParamMap.putParamToJson("crmsSOrderDomainList", crmsSOrderDomainList);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 根据id获取销售订单[订单管理](公共)
     *
     * @param sorderId id
     * @return
     */
    public CrmsSOrderReDomain getSOrder(Integer sorderId) {
        // The reply is mapped onto CrmsSOrderReDomain. updateSOrderState relies on this for the
        // tenant, buyer member and money of an order being closed.
        PostParamMap postParamMap = new PostParamMap("crms.sorder.getSOrder");
        postParamMap.putParam("sorderId", sorderId);
        return (CrmsSOrderReDomain) htmlIBaseService.senReObject(postParamMap, CrmsSOrderReDomain.class);
    }


    /**
     * 修改销售订单[订单管理](公共)
     *
     * @param crmsSOrderDomain
     * @return
     */
    public HtmlJsonReBean updateSOrder(CrmsSOrderDomain crmsSOrderDomain) {
        // updateOrder sends its first prepared order through here and, on success, treats the
        // reply's dataObj as the order code.
        PostParamMap postParamMap = new PostParamMap("crms.send.updateSOrder");
        postParamMap.putParamToJson("crmsSOrderDomain", crmsSOrderDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 修改销售出库日期[外部接口](公共)
     *
     * @param crmsSOrderDomain
     * @return
     */
    public HtmlJsonReBean updateSOrderDate(CrmsSOrderDomain crmsSOrderDomain) {
        // The whole domain is sent as JSON under the key crmsSOrderDomain, as in updateSOrder, but
        // to the date-update api code.
        PostParamMap postParamMap = new PostParamMap("crms.sorder.updateSOrderDate");
        postParamMap.putParamToJson("crmsSOrderDomain", crmsSOrderDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 根据id删除销售订单[订单管理](公共)
     *
     * @param sorderId id
     * @return
     */
    public HtmlJsonReBean deleteSOrder(Integer sorderId) {
        // Deletes by numeric id. deleteSOrderByCode is the variant keyed by tenant and order code.
        PostParamMap postParamMap = new PostParamMap("crms.sorder.deleteSOrder");
        postParamMap.putParam("sorderId", sorderId);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 销售订单分页列表[订单管理](公共)
     *
     * @param map map
     * @return
     */
    public SupQueryResult<CrmsSOrderReDomain> querySOrderPage(Map<String, Object> map) {
        // The filter map is sent whole as JSON, and the reply is turned into a paged
        // SupQueryResult of CrmsSOrderReDomain.
        PostParamMap postParamMap = new PostParamMap("crms.sorder.querySOrderPage");
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(postParamMap, CrmsSOrderReDomain.class);
    }

    /**
     * 新增销售订单[订单管理](公共)
     *
     * @param crmsSOrderDomain
     * @return
     */
    public HtmlJsonReBean saveSOrder(CrmsSOrderDomain crmsSOrderDomain) {
        // createOrder uses this for a single prepared order and exportOrder for each order in
        // turn. A successful reply carries the new order code in dataObj.
        PostParamMap postParamMap = new PostParamMap("crms.send.sendSaveSOrder");
        postParamMap.putParamToJson("crmsSOrderDomain", crmsSOrderDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 修改订单组
     *
     * @param contractDomainList
     * @param contractType
     * @param userSession
     * @param proappCode
     * @param oauthEnvCode
     * @param orgUserBean
     * @param contractProperty
     * @return
     */
    public HtmlJsonReBean updateOrder(List<CrmsSOrderDomain> contractDomainList, String contractType
            , UserSession userSession, String proappCode, String oauthEnvCode
            , OrgUserBean orgUserBean, String contractProperty) {
        // An empty list or a missing session is rejected before anything is built or sent. The
        // error bean carries the text null.
        if (ListUtil.isEmpty(contractDomainList) || null == userSession) {
            this.logger.error(CODE + ".updateOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // contractDomains collects the prepared orders in input order. shoppingGoodsIdList gathers
        // package shopping-goods ids, which otherOperations receives but does not act on.
        List<CrmsSOrderDomain> contractDomains = new ArrayList<>();
        List<Integer> shoppingGoodsIdList = new ArrayList<>();
        for (CrmsSOrderDomain orderDomain : contractDomainList) {
            CrmsSOrderDomain crmsSOrderDomain;
            try {
                // makeContractDomain fills in and returns the same object it was given, so
                // crmsSOrderDomain and orderDomain are one object from here on.
                crmsSOrderDomain = makeContractDomain(orderDomain, contractType, userSession, proappCode, orgUserBean);
                if (null == crmsSOrderDomain) {
                    this.logger.error(CODE + ".createOrder.contractDomain");
                    return new HtmlJsonReBean(CODE + ".saveContract.contractDomain");
                }
                // A non-blank contractProperty argument overrides the order's own value. If both
                // are blank, the property becomes "0".
                if (StringUtils.isNotBlank(contractProperty)) {
                    crmsSOrderDomain.setContractProperty(contractProperty);
                }
                if (StringUtils.isBlank(crmsSOrderDomain.getContractProperty())) {
                    crmsSOrderDomain.setContractProperty("0");
                }
                // Lines from every package are appended to one goods list on the order. The list
                // is created from the first package's lines while it is still empty. Any exception
                // while building ends the whole call with an error bean holding its message.
                for (PackageDomain packageDomain : orderDomain.getPackageList()) {
                    List<CrmsSOrderGoodsDomain> contractGoodsDomainList = makePackageDomain(packageDomain, crmsSOrderDomain);
                    if (ListUtil.isEmpty(crmsSOrderDomain.getCrmsSOrderGoodsDomainList())) {
                        crmsSOrderDomain.setCrmsSOrderGoodsDomainList(contractGoodsDomainList);
                    } else {
                        crmsSOrderDomain.getCrmsSOrderGoodsDomainList().addAll(contractGoodsDomainList);
                    }
                    if (null != shoppingGoodsIdList && null != packageDomain.getShoppingGoodsIdList()) {
                        shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
                    }
                }
            } catch (Exception e) {
                this.logger.error(CODE + ".updateOrder.ex", e);
                return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
            }
            //计算订单相关数据
            HtmlJsonReBean htmlJsonReBean = this.calculateContract(crmsSOrderDomain);
            // A failed calculation for any order stops the call before the balance is read or
            // anything is sent.
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            contractDomains.add(crmsSOrderDomain);
        }
        //保存ContractDomain
        HtmlJsonReBean htmlJsonReBean = null;
        //处理余额信息
        CrmsURechargeReDomain uRechargeReDomain = this.getCrmsURechargeReDomain(contractDomainList.get(0));

        // The balance is looked up from the first input order only, using its tenant and
        // memberBcode. When no record is found, an ApiException is thrown and nothing is sent.
        if (uRechargeReDomain != null) {
            BigDecimal userPriceSetCurrency = BigDecimal.ONE;
            if (contractDomainList.get(0).getPricesetCurrency() != null) {
                userPriceSetCurrency = new BigDecimal(contractDomainList.get(0).getPricesetCurrency());
            }
            // The order money is converted by dividing by pricesetCurrency to 8 places, rounding
            // away from zero: 700.00 with currency 7 gives 100.00000000. A zero currency makes
            // divide throw ArithmeticException.
            BigDecimal money = contractDomainList.get(0).getContractMoney().divide(userPriceSetCurrency, 8, BigDecimal.ROUND_UP);
            // If the balance covers the converted money, obillcode is NO, otherwise YES: with
            // balance 99 and money 100 the flag is YES. The order is sent either way. Because the
            // first input order and the first prepared order are the same object, the flag goes
            // out with the update.
            if (uRechargeReDomain.getRechargeSmoney().compareTo(money) >= 0) {

                contractDomainList.get(0).setContractObillcode("NO");
            } else {

                contractDomainList.get(0).setContractObillcode("YES");
            }
            Map<String, String> resultMap = new HashMap<>();
            String sOrderCode = "";
            // Only the first prepared order is sent for update, and only its stock and balance are
            // changed in otherOperations.
            htmlJsonReBean = updateSOrder(contractDomains.get(0));
            // On success, the reply's dataObj is taken as the order code. It is returned under
            // contractBbillcode and passed to otherOperations as the order code of the balance
            // change. It stays empty when dataObj is null.
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
                sOrderCode = htmlJsonReBean.getDataObj().toString();
                resultMap.put("contractBbillcode", sOrderCode);
            }
            //其他操作
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                // subList(0, 1) is a view of the list's first element, so stock and balance use
                // exactly that order's goods lines and money.
                otherOperations(contractDomains.subList(0, 1), shoppingGoodsIdList, sOrderCode, uRechargeReDomain);
            }
            // The reply's dataObj is replaced by the map, so callers find the code under
            // contractBbillcode rather than as the raw dataObj.
            htmlJsonReBean.setDataObj(resultMap);
            return htmlJsonReBean;
        } else {
            throw new ApiException(CODE + ".updateOrder.ex", "未查询到办事处额度信息！借货单生成失败！");
        }
    }

    /**
     * 导出订单组
     *
     * @param contractDomainList
     * @param contractType
     * @param userSession
     * @param proappCode
     * @return
     */
    public HtmlJsonReBean exportOrder(List<CrmsSOrderDomain> contractDomainList, String contractType, UserSession userSession, String proappCode) {
        // Same empty-list and session check as createOrder, logged under the createOrder key.
        if (ListUtil.isEmpty(contractDomainList) || null == userSession) {
            this.logger.error(CODE + ".createOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Lists of one or two orders are logged in full as JSON before processing. Larger lists
        // are not logged.
        if (contractDomainList.size() < 3) {
            this.logger.error(CODE + ".exportOrder params{contractDomainList}=====", JsonUtil.buildNormalBinder().toJson(contractDomainList));
        }
        // Each order is saved as soon as it is calculated, so a failure on a later order leaves
        // the earlier ones saved; a failed save is returned. Export neither checks nor deducts any
        // balance.
        for (CrmsSOrderDomain orderDomain : contractDomainList) {
            CrmsSOrderDomain crmsSOrderDomain;
            try {
                // No OrgUserBean is passed, so nothing from an org user is copied onto the order.
                // contractProperty comes only from the order itself and defaults to "0".
                crmsSOrderDomain = makeContractDomain(orderDomain, contractType, userSession, proappCode, null);
                if (null == crmsSOrderDomain) {
                    this.logger.error(CODE + ".createOrder.contractDomain");
                    return new HtmlJsonReBean(CODE + ".saveContract.contractDomain");
                }
                if (StringUtils.isBlank(crmsSOrderDomain.getContractProperty())) {
                    crmsSOrderDomain.setContractProperty("0");
                }
                // Lines of all packages are merged into one goods list as in createOrder, but
                // shopping-goods ids are not collected here.
                for (PackageDomain packageDomain : orderDomain.getPackageList()) {
                    List<CrmsSOrderGoodsDomain> contractGoodsDomainList = makePackageDomain(packageDomain, crmsSOrderDomain);
                    if (ListUtil.isEmpty(crmsSOrderDomain.getCrmsSOrderGoodsDomainList())) {
                        crmsSOrderDomain.setCrmsSOrderGoodsDomainList(contractGoodsDomainList);
                    } else {
                        crmsSOrderDomain.getCrmsSOrderGoodsDomainList().addAll(contractGoodsDomainList);
                    }
                }

            } catch (Exception e) {
                this.logger.error(CODE + ".createOrder.ex", e);
                return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
            }
            HtmlJsonReBean htmlJsonReBean = this.calculateContract(crmsSOrderDomain);
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            htmlJsonReBean = this.saveSOrder(crmsSOrderDomain);
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        // Reaching this point means every order was saved. The returned bean carries no order
        // codes.
        return new HtmlJsonReBean();
    }

    /**
     * 扣减库存
     *
     * @param crmsSOrderDomain
     */
    private void subGoodsStock(CrmsSOrderDomain crmsSOrderDomain) {
        // Deducts stock for each goods line of one order and checks each line against the current
        // supply. It throws on the first shortfall, before any sku update is sent.
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
        List<Integer> onShList = new ArrayList<>();
        // An order with no goods lines changes no stock. The log key names otherOperations.
        if (ListUtil.isEmpty(crmsSOrderDomain.getCrmsSOrderGoodsDomainList())) {
            this.logger.error(CODE + ".otherOperations", "crmsSOrderGoodsDomainList is null");
            return;
        }
        for (CrmsSOrderGoodsDomain crmsSOrderGoodsDomain : crmsSOrderDomain.getCrmsSOrderGoodsDomainList()) {
            // Lines from the warehouse with code hangzhou are skipped, and their sku supply is
            // left as it is.
            if ("hangzhou".equals(crmsSOrderGoodsDomain.getWarehouseCode())) {
                continue;
            }
            Map<String, Object> rsSkuReDomainMap = new HashMap<>();
            rsSkuReDomainMap.put("skuCode", crmsSOrderGoodsDomain.getSkuCode());
            rsSkuReDomainMap.put("tenantCode", crmsSOrderGoodsDomain.getTenantCode());
            // There is no map of skus already touched, so two lines of one sku each start from the
            // stored supply, and both entries go into the batch.
            RsSkuReDomain rsSkuReDomain = this.rsSkuServiceRepository.getSkuByCode(rsSkuReDomainMap);
            // intValue drops the fraction, so a shortfall smaller than one unit passes. Supply 2.0
            // and amount 2.5 give -0.5, whose intValue is 0.
            if (rsSkuReDomain.getGoodsSupplynum().subtract(crmsSOrderGoodsDomain.getGoodsCamount()).intValue() < 0) {
                throw new ApiException(CODE + ".otherOperations", "库存不足" + rsSkuReDomain.getSkuNo());
            }
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            rsSkuDomain.setSkuId(rsSkuReDomain.getSkuId());
            rsSkuDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().subtract(crmsSOrderGoodsDomain.getGoodsCamount()));
            rsSkuDomain.setDataOpbillstate(rsSkuReDomain.getDataOpbillstate());
            rsSkuDomainList.add(rsSkuDomain);
            onShList.add(rsSkuDomain.getSkuId());
        }
        // The batch update must return sysRecode success. Then skus whose dataOpbillstate is 1 are
        // sent as sold out, and every updated sku is sent to be shelved, in that order. A failure
        // in either later call throws after the stock update has already been sent.
        if (ListUtil.isNotEmpty(rsSkuDomainList)) {
            HtmlJsonReBean htmlJsonReBean = rsSkuServiceRepository.updateSkuList(rsSkuDomainList);
            if (!"success".equals(htmlJsonReBean.getSysRecode())) {
                throw new ApiException(CODE + ".otherOperations", "修改库存失败");
            }
            List<Integer> skuIdList = new ArrayList<>();
            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                if ("1".equals(String.valueOf(rsSkuDomain.getDataOpbillstate()))) {
                    skuIdList.add(rsSkuDomain.getSkuId());
                }
            }
            HtmlJsonReBean rebean = rsResourceServiceRepository.sendUpdateSoldOutBatchSku(skuIdList);
            if (null == rebean || "error".equals(rebean.getSysRecode())) {
                throw new ApiException(CODE + ".otherOperations", "商品下架失败");
            }
            rebean = rsResourceServiceRepository.sendUpdateShelveBatchSku(onShList);
            if (null == rebean || "error".equals(rebean.getSysRecode())) {
                throw new ApiException(CODE + ".otherOperations", "商品上架失败");
            }
        }
    }

    /**
     * 扣减办事处余额
     *
     * @param crmsSOrderDomain
     */
    private void handelBanShiChuSub(CrmsSOrderDomain crmsSOrderDomain) {
        // Sets obillcode by the same balance test as createOrder. It then sends this one order's
        // converted money, negated, as the balance change, tagged with the order's contract
        // billcode. It throws when no balance record is found.
        CrmsURechargeReDomain uRechargeReDomain = this.getCrmsURechargeReDomain(crmsSOrderDomain);
        if (uRechargeReDomain != null) {
            //判断余额
            BigDecimal userPriceSetCurrency = BigDecimal.ONE;
            if (crmsSOrderDomain.getPricesetCurrency() != null) {
                userPriceSetCurrency = new BigDecimal(crmsSOrderDomain.getPricesetCurrency());
            }
            // The money is converted twice with the same divisor and rounding, once for the YES/NO
            // test and once for the change sent, so both steps use the same value.
            BigDecimal money = crmsSOrderDomain.getContractMoney().divide(userPriceSetCurrency, 8, BigDecimal.ROUND_UP);
            if (uRechargeReDomain.getRechargeSmoney().compareTo(money) >= 0) {
                crmsSOrderDomain.setContractObillcode("NO");
            } else {
                crmsSOrderDomain.setContractObillcode("YES");
            }
            //减去办事处余额

            BigDecimal allmoney = BigDecimal.ZERO;
            BigDecimal priceSetCurrency = BigDecimal.ONE;
            if (crmsSOrderDomain.getPricesetCurrency() != null) {
                priceSetCurrency = new BigDecimal(crmsSOrderDomain.getPricesetCurrency());
            }
            allmoney = allmoney.add(crmsSOrderDomain.getContractMoney().divide(priceSetCurrency, 8,
                    BigDecimal.ROUND_UP));
            if (uRechargeReDomain != null) {
                CrmsURechargeDomain crmsURechargeDomain = new CrmsURechargeDomain();
                crmsURechargeDomain.setUrechargeId(uRechargeReDomain.getUrechargeId());
                // Deductions are sent negated, as in otherOperations: 250.00 at currency 1 goes
                // out as -250.00000000. Returns elsewhere send positive amounts.
                crmsURechargeDomain.setRechargeSmoney(allmoney.multiply(new BigDecimal(-1)));
                crmsURechargeDomain.setTenantCode(uRechargeReDomain.getTenantCode());
                crmsURechargeDomain.setOrderCode(crmsSOrderDomain.getContractBillcode());
                this.crmsURechargeServiceRepository.updateURecharge(crmsURechargeDomain);
            }
        } else {
            throw new ApiException(CODE + ".createOrder.ex", "未查询到办事处额度信息！借货单生成失败！");
        }
    }
    /**
     * 创建订单组
     *
     * @param contractDomainList -
     * @param contractType       -
     * @param userSession        -
     * @param proappCode         -
     * @param oauthEnvCode       -
     * @param orgUserBean        -
     * @param contractProperty   -
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean createOrder(List<CrmsSOrderDomain> contractDomainList, String contractType
            , UserSession userSession, String proappCode, String oauthEnvCode
            , OrgUserBean orgUserBean, String contractProperty) {
        // Rejects an empty list or a missing session before any order is touched.
        if (ListUtil.isEmpty(contractDomainList) || null == userSession) {
            this.logger.error(CODE + ".createOrder", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<CrmsSOrderDomain> contractDomains = new ArrayList<>();
        List<Integer> shoppingGoodsIdList = new ArrayList<>();
        for (CrmsSOrderDomain orderDomain : contractDomainList) {
            CrmsSOrderDomain crmsSOrderDomain;
            try {
                // Each input order is filled in place and gets its goods lines from its packages.
                // Any exception while building aborts the whole batch, and nothing is saved.
                crmsSOrderDomain = makeContractDomain(orderDomain, contractType, userSession, proappCode, orgUserBean);
                if (null == crmsSOrderDomain) {
                    this.logger.error(CODE + ".createOrder.contractDomain");
                    return new HtmlJsonReBean(CODE + ".saveContract.contractDomain");
                }
                // The argument wins over the order's own contractProperty. "0" is the fallback
                // when both are blank.
                if (StringUtils.isNotBlank(contractProperty)) {
                    crmsSOrderDomain.setContractProperty(contractProperty);
                }
                if (StringUtils.isBlank(crmsSOrderDomain.getContractProperty())) {
                    crmsSOrderDomain.setContractProperty("0");
                }
                for (PackageDomain packageDomain : orderDomain.getPackageList()) {
                    List<CrmsSOrderGoodsDomain> contractGoodsDomainList = makePackageDomain(packageDomain, crmsSOrderDomain);
                    if (ListUtil.isEmpty(crmsSOrderDomain.getCrmsSOrderGoodsDomainList())) {
                        crmsSOrderDomain.setCrmsSOrderGoodsDomainList(contractGoodsDomainList);
                    } else {
                        crmsSOrderDomain.getCrmsSOrderGoodsDomainList().addAll(contractGoodsDomainList);
                    }
                    // Shopping-goods ids from every package of every order are gathered for
                    // otherOperations.
                    if (null != shoppingGoodsIdList && null != packageDomain.getShoppingGoodsIdList()) {
                        shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
                    }
                }
            } catch (Exception e) {
                this.logger.error(CODE + ".createOrder.ex", e);
                return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
            }
            //计算订单相关数据
            HtmlJsonReBean htmlJsonReBean = this.calculateContract(crmsSOrderDomain);
            // Calculation runs for each order before any save, so all orders are totalled before
            // the balance is consulted.
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            contractDomains.add(crmsSOrderDomain);
        }
        //保存ContractDomain
        HtmlJsonReBean htmlJsonReBean = null;
        //处理余额信息
        CrmsURechargeReDomain uRechargeReDomain = this.getCrmsURechargeReDomain(contractDomainList.get(0));

        // Without a balance record the call throws, and no order is saved.
        if (uRechargeReDomain != null) {
            BigDecimal userPriceSetCurrency = BigDecimal.ONE;
            if (contractDomainList.get(0).getPricesetCurrency() != null) {
                userPriceSetCurrency = new BigDecimal(contractDomainList.get(0).getPricesetCurrency());
            }
            // Only the first order's converted money is compared with the balance, and only its
            // obillcode is set. The first prepared order is the same object, so the flag is saved
            // with it.
            BigDecimal money = contractDomainList.get(0).getContractMoney().divide(userPriceSetCurrency, 8, BigDecimal.ROUND_UP);
            if (uRechargeReDomain.getRechargeSmoney().compareTo(money) >= 0) {

                contractDomainList.get(0).setContractObillcode("NO");
            } else {

                contractDomainList.get(0).setContractObillcode("YES");
            }
            Map<String, String> resultMap = new HashMap<>();
            String sOrderCode = "";
            // Two or more prepared orders go out in one batch request, and a single one uses
            // saveSOrder. Either way, the reply's dataObj becomes the order code when it is
            // present.
            if (contractDomains.size() > 1) {
                htmlJsonReBean = saveSOrderBatch(contractDomains);
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
                    sOrderCode = htmlJsonReBean.getDataObj().toString();
                    resultMap.put("contractBbillcode", sOrderCode);
                }
            } else {
                htmlJsonReBean = saveSOrder(contractDomains.get(0));
                if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
                    sOrderCode = htmlJsonReBean.getDataObj().toString();
                    resultMap.put("contractBbillcode", sOrderCode);
                }
            }
            // Stock and balance are changed only after a successful save.
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                this.otherOperations(contractDomains, shoppingGoodsIdList, sOrderCode, uRechargeReDomain);
            }
            // The returned bean keeps the save's status, but its dataObj becomes the code map.
            htmlJsonReBean.setDataObj(resultMap);
            return htmlJsonReBean;
        } else {
            throw new ApiException(CODE + ".createOrder.ex", "未查询到办事处额度信息！借货单生成失败！");
        }
    }

    /**
     * Shared by create and update: this applies the stock changes for the orders given, then deducts
     * the sum of their converted money from one balance record.
     */
    private void otherOperations(List<CrmsSOrderDomain> contractDomains, List<Integer> shoppingGoodsIdList, String sOrderCode,
                                 CrmsURechargeReDomain uRechargeReDomain) {

        //购物车商品暂不处理
        if (shoppingGoodsIdList != null && shoppingGoodsIdList.size() > 0) {
        }

        // rsSkuDomainMap keys each pending update by skuId, so later lines of the same sku
        // subtract from the value already reduced. rsSkuDomainList keeps the skus in first-seen
        // order for the batch.
        List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
        List<Integer> onShList = new ArrayList<>();
        Map<Integer, RsSkuDomain> rsSkuDomainMap = new HashMap<>();
        for (CrmsSOrderDomain crmsSOrderDomain : contractDomains) {
            // If any order has no goods lines, the method returns at once. Neither stock nor the
            // balance is changed, even for orders already scanned.
            if (ListUtil.isEmpty(crmsSOrderDomain.getCrmsSOrderGoodsDomainList())) {
                this.logger.error(CODE + ".otherOperations", "crmsSOrderGoodsDomainList is null");
                return;
            }
            for (CrmsSOrderGoodsDomain crmsSOrderGoodsDomain : crmsSOrderDomain.getCrmsSOrderGoodsDomainList()) {
                // Goods lines whose warehouse code is hangzhou leave stock untouched, but their
                // money still counts in the balance change below.
                if ("hangzhou".equals(crmsSOrderGoodsDomain.getWarehouseCode())) {
                    continue;
                }
                Map<String, Object> rsSkuReDomainMap = new HashMap<>();
                rsSkuReDomainMap.put("skuCode", crmsSOrderGoodsDomain.getSkuCode());
                rsSkuReDomainMap.put("tenantCode", crmsSOrderGoodsDomain.getTenantCode());
                // No shortage check is made here, so a supply below zero is passed on as it is.
                // Example: sku A with supply 10 and two lines of 3 and 4 ends as one entry with
                // supply 3.
                RsSkuReDomain rsSkuReDomain = this.rsSkuServiceRepository.getSkuByCode(rsSkuReDomainMap);
                // a sku of an earlier line or order goes on from the supply already deducted
                RsSkuDomain rsSkuDomain = rsSkuDomainMap.get(rsSkuReDomain.getSkuId());
                if (null != rsSkuDomain) {
                    rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsSupplynum().subtract(crmsSOrderGoodsDomain.getGoodsCamount()));
                    continue;
                }
                rsSkuDomain = new RsSkuDomain();
                rsSkuDomain.setSkuId(rsSkuReDomain.getSkuId());
                rsSkuDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().subtract(crmsSOrderGoodsDomain.getGoodsCamount()));
                rsSkuDomain.setDataOpbillstate(rsSkuReDomain.getDataOpbillstate());
                rsSkuDomainList.add(rsSkuDomain);
                rsSkuDomainMap.put(rsSkuDomain.getSkuId(), rsSkuDomain);
                onShList.add(rsSkuDomain.getSkuId());
            }
        }
        if (ListUtil.isNotEmpty(rsSkuDomainList)) {
            // Stock must be written with sysRecode success before the sold-out and shelve calls. A
            // failure throws ApiException and stops before the balance change.
            HtmlJsonReBean htmlJsonReBean = rsSkuServiceRepository.updateSkuList(rsSkuDomainList);
            if (!"success".equals(htmlJsonReBean.getSysRecode())) {
                throw new ApiException(CODE + ".otherOperations", "修改库存失败");
            }
            // Only skus whose dataOpbillstate reads 1 go to the sold-out call. The shelve call
            // gets every updated sku, so one sku can be in both, sold out first and shelved after.
            List<Integer> skuIdList = new ArrayList<>();
            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                if ("1".equals(String.valueOf(rsSkuDomain.getDataOpbillstate()))) {
                    skuIdList.add(rsSkuDomain.getSkuId());
                }
            }
            // These two calls count as failed only on a null reply or sysRecode error. That is a
            // looser test than the exact success match used for the stock update.
            HtmlJsonReBean rebean = rsResourceServiceRepository.sendUpdateSoldOutBatchSku(skuIdList);
            if (null == rebean || "error".equals(rebean.getSysRecode())) {
                throw new ApiException(CODE + ".otherOperations", "商品下架失败");
            }
            rebean = rsResourceServiceRepository.sendUpdateShelveBatchSku(onShList);
            if (null == rebean || "error".equals(rebean.getSysRecode())) {
                throw new ApiException(CODE + ".otherOperations", "商品上架失败");
            }
        }
        //处理余额信息
        BigDecimal allmoney = BigDecimal.ZERO;
        // Each order's money is converted separately and rounded up to 8 places before summing.
        // Orders of 100 at currency 1 and 70 at currency 7 total 110.00000000, which is sent as
        // -110.00000000.
        for (CrmsSOrderDomain crmsSOrderDomain : contractDomains) {
            BigDecimal priceSetCurrency = BigDecimal.ONE;
            if (crmsSOrderDomain.getPricesetCurrency() != null) {
                priceSetCurrency = new BigDecimal(crmsSOrderDomain.getPricesetCurrency());
            }
            allmoney = allmoney.add(crmsSOrderDomain.getContractMoney().divide(priceSetCurrency, 8,
                    BigDecimal.ROUND_UP));
        }
        // uRechargeReDomain is the record the caller found from the first order, so the whole
        // total goes to that one record. It is tagged with sOrderCode, which may be empty.
        if (uRechargeReDomain != null) {
            CrmsURechargeDomain crmsURechargeDomain = new CrmsURechargeDomain();
            crmsURechargeDomain.setUrechargeId(uRechargeReDomain.getUrechargeId());
            crmsURechargeDomain.setRechargeSmoney(allmoney.multiply(new BigDecimal(-1)));
            crmsURechargeDomain.setTenantCode(uRechargeReDomain.getTenantCode());
            crmsURechargeDomain.setOrderCode(sOrderCode);
            this.crmsURechargeServiceRepository.updateURecharge(crmsURechargeDomain);
        }
    }

    /**
     * 获取办事处主营区域信息查询余额List
     *
     * @param contractDomain
     * @return
     */
    private CrmsURechargeReDomain getCrmsURechargeReDomain(CrmsSOrderDomain contractDomain) {
        // Queries qualification rows for the order's tenant and memberBcode with key depName. The
        // last returned row with that key and a non-blank value1 wins, and that value together
        // with the tenant selects the balance record. Returns null when no row qualifies.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("tenantCode", contractDomain.getTenantCode());
        queryMap.put("userinfoCode", contractDomain.getMemberBcode());
        queryMap.put("userinfoQuaKey", "depName");
        // A null or empty list of rows also leads to null.
        List<UmUserinfoQuaReDomain> userinfoQuaReDomains = umUserinfoQuaServiceRepository.queryUserinfoQuaPage(queryMap).getList();
        if (userinfoQuaReDomains != null && userinfoQuaReDomains.size() > 0) {
            UmUserinfoQuaReDomain uRecharge = null;
            for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : userinfoQuaReDomains) {
                if ("depName".equals(umUserinfoQuaReDomain.getUserinfoQuaKey()) && StringUtils.isNotBlank(umUserinfoQuaReDomain.getUserinfoQuaVaule1())) {
                    uRecharge = umUserinfoQuaReDomain;
                }
            }
            if (uRecharge == null) {
                return null;
            }
            return this.crmsURechargeServiceRepository.getURechargeByUserInfoCode(
                    contractDomain.getTenantCode(), uRecharge.getUserinfoQuaVaule1());
        } else {
            return null;
        }
    }

    /**
     * 计算销售订单相关数据
     *
     * @param contractDomain -
     */
    public HtmlJsonReBean calculateContract(CrmsSOrderDomain contractDomain) {
        // Totals are rebuilt from the goods lines on each call, not added to the order's earlier
        // values.
        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal goodsWeight = BigDecimal.ZERO;
        BigDecimal contractInmoney = BigDecimal.ZERO;
        BigDecimal contractMoney = BigDecimal.ZERO;
        BigDecimal dataBnum = BigDecimal.ZERO;
        BigDecimal dataBweight = BigDecimal.ZERO;
        BigDecimal pefMoney = BigDecimal.ZERO;
        String memberCode = "";
        boolean teflag = false;
        for (CrmsSOrderGoodsDomain crmsSOrderGoodsDomain : contractDomain.getCrmsSOrderGoodsDomainList()) {
            // Line prices are multiplied by the line's pricesetCurrency only while the order has
            // no contract billcode, then rounded half-up to 2 places: 10.123 at currency 7 becomes
            // 70.86.
            if (StringUtils.isBlank(contractDomain.getContractBillcode()) && crmsSOrderGoodsDomain.getPricesetCurrency() != null) {

                BigDecimal priceSetCurrency = new BigDecimal(crmsSOrderGoodsDomain.getPricesetCurrency());
                crmsSOrderGoodsDomain.setContractGoodsPrice(crmsSOrderGoodsDomain.getContractGoodsPrice().multiply(priceSetCurrency).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            // teflag turns true once any line's memberCode differs from the first non-blank one.
            // Member code and name are copied from each line in turn, so without the flag the last
            // line's values stay.
            if (StringUtils.isBlank(memberCode)) {
                memberCode = crmsSOrderGoodsDomain.getMemberCode();
            } else {
                if (!memberCode.equals(crmsSOrderGoodsDomain.getMemberCode())) {
                    teflag = true;
                }
            }
            contractDomain.setMemberCode(crmsSOrderGoodsDomain.getMemberCode());
            contractDomain.setMemberName(crmsSOrderGoodsDomain.getMemberName());

            if (null == crmsSOrderGoodsDomain.getGoodsNum()) {
                crmsSOrderGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            goodsNum = goodsNum.add(crmsSOrderGoodsDomain.getGoodsNum());
            if (null == crmsSOrderGoodsDomain.getGoodsWeight()) {
                crmsSOrderGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            goodsWeight = goodsWeight.add(crmsSOrderGoodsDomain.getGoodsWeight());
            if (null == crmsSOrderGoodsDomain.getContractGoodsPrice()) {
                crmsSOrderGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
            }
            // contractInmoney adds unit prices without quantity, while contractMoney adds price
            // times goodsNum rounded to 2 places. goodsPmoney is their difference. Lines of 5.00 x
            // 2 and 3.00 x 1 give inmoney 8.00, money 13.00 and pmoney -5.00.
            contractInmoney = contractInmoney.add(crmsSOrderGoodsDomain.getContractGoodsPrice());
            // Null logistics and pmoney fields on the order are zeroed so the sums after the loop
            // can add them. goodsPmoney is overwritten afterwards anyway.
            if (null == contractDomain.getGoodsLogmoney()) {
                contractDomain.setGoodsLogmoney(BigDecimal.ZERO);
            }
            if (null == contractDomain.getGoodsPmoney()) {
                contractDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            contractMoney = contractMoney.add(crmsSOrderGoodsDomain.getContractGoodsPrice().multiply(crmsSOrderGoodsDomain.getGoodsNum()).setScale(2, BigDecimal.ROUND_HALF_UP));
            if (null == contractDomain.getPricesetRefrice()) {
                contractDomain.setPricesetRefrice(BigDecimal.ZERO);
            }

            // The order-level refrice is taken once, however many goods lines the order has.
            pefMoney = contractDomain.getPricesetRefrice();


        }
        // A single-package order with no remark takes the package's remark.
        if (ListUtil.isNotEmpty(contractDomain.getPackageList()) && contractDomain.getPackageList().size() == 1 && StringUtils.isBlank(contractDomain.getContractRemark())) {
            contractDomain.setContractRemark(contractDomain.getPackageList().get(0).getPackageRemark());
        }
        dataBnum = goodsNum;
        dataBweight = goodsWeight;
        if (null == contractDomain.getContractPaymoney()) {
            contractDomain.setContractPaymoney(BigDecimal.ZERO);
        }

        // When the order has no goods lines, pefMoney stays zero, and the order's refrice is reset
        // to zero.
        contractDomain.setPricesetRefrice(pefMoney);
        contractDomain.setGoodsNum(goodsNum);
        contractDomain.setGoodsWeight(goodsWeight);
        contractDomain.setContractInmoney(contractInmoney);
        contractDomain.setGoodsMoney(contractMoney);
        // goodsMoney and contractMoney get the same total, and dataBnum and dataBweight mirror the
        // summed number and weight.
        contractDomain.setContractMoney(contractMoney);
        contractDomain.setDataBnum(dataBnum);
        contractDomain.setDataBweight(dataBweight);
        // For types "06" and "28", the refrice is left out of the data money. Every other type
        // includes it.
        if ("06".equals(contractDomain.getContractType()) || "28".equals(contractDomain.getContractType())) {
            // contractMoney 100, logmoney 5, refrice 3 and paymoney 0 give 105 in this branch and
            // 108 in the other.
            contractDomain.setDataBmoney(contractMoney.add(contractDomain.getGoodsLogmoney()).add(contractDomain.getContractPaymoney()));
        } else {
            contractDomain.setDataBmoney(contractMoney.add(contractDomain.getGoodsLogmoney()).add(pefMoney).add(contractDomain.getContractPaymoney()));
        }


        contractDomain.setGoodsPmoney(contractInmoney.subtract(contractMoney));
        // With mixed members, the order's member comes from the cached DisChannel for
        // channelCode-tenantCode. If the channel is blank or not cached, the tenant's
        // tmtenant-user-code entry is used for both code and name.
        if (teflag) {
            if (StringUtils.isNotBlank(contractDomain.getChannelCode())) {
                DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode", contractDomain.getChannelCode() + "-" + contractDomain.getTenantCode(), DisChannel.class);
                if (null != disChannel) {
                    contractDomain.setMemberCode(disChannel.getMemberCode());
                    contractDomain.setMemberName(disChannel.getMemberName());
                } else {
                    contractDomain.setMemberCode(SupDisUtil.getMap("tmtenant-user-code", contractDomain.getTenantCode()));
                    contractDomain.setMemberName(SupDisUtil.getMap("tmtenant-user-code", contractDomain.getTenantCode()));
                }
            } else {
                contractDomain.setMemberCode(SupDisUtil.getMap("tmtenant-user-code", contractDomain.getTenantCode()));
                contractDomain.setMemberName(SupDisUtil.getMap("tmtenant-user-code", contractDomain.getTenantCode()));
            }
        }
        // The bean always signals success, but callers still check it.
        return new HtmlJsonReBean();
    }

    /**
     * 转换贸易方案明细
     *
     * @param packageDomain    -
     * @param ocContractDomain -
     * @return List<CrmsSOrderGoodsDomain>
     */
    private List<CrmsSOrderGoodsDomain> makePackageDomain(PackageDomain packageDomain, CrmsSOrderDomain ocContractDomain) throws Exception {
        // A null package or order gives null rather than an empty list.
        if (null == packageDomain || null == ocContractDomain) {
            return null;
        }
        List<CrmsSOrderGoodsDomain> contractGoodsDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        // Each package item is changed in place. It gets a new code and has order and working
        // quantities copied from camount and cweight. It also gets a zero default refrice and,
        // when ginfoCode is blank, a ginfoCode from shoppingGoodsPm.
        for (OcContractGoodsDomain ocContractGoodsDomain : packageDomain.getContractGoodsList()) {
            ocContractGoodsDomain.setContractGoodsCode(createUUIDString());
            ocContractGoodsDomain.setGoodsOrdnum(ocContractGoodsDomain.getGoodsCamount());
            ocContractGoodsDomain.setGoodsOrdweight(ocContractGoodsDomain.getGoodsCweight());
            ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
            ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());
            if (null == ocContractGoodsDomain.getPricesetRefrice()) {
                ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            if (StringUtils.isBlank(ocContractGoodsDomain.getGinfoCode()) && StringUtils.isNotBlank(ocContractGoodsDomain.getShoppingGoodsPm())) {
                ocContractGoodsDomain.setGinfoCode(ocContractGoodsDomain.getShoppingGoodsPm());
            }
            ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());
            //最新商品价格
            this.makeGoods(ocContractGoodsDomain);
            // memberCcode and memberCname come from the first item that supplies one. Channel and
            // mschannel fields are overwritten by every item, so the last item's channel stays on
            // the order.
            if (StringUtils.isBlank(ocContractDomain.getMemberCcode())) {
                ocContractDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                ocContractDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
            }
            ocContractDomain.setChannelCode(ocContractGoodsDomain.getChannelCode());
            ocContractDomain.setChannelName(ocContractGoodsDomain.getChannelName());
            ocContractDomain.setMschannelCode(ocContractGoodsDomain.getMschannelCode());
            ocContractDomain.setMschannelName(ocContractGoodsDomain.getMschannelName());
            // An existing memberBname on the order is kept. An item's value fills it only when it
            // is empty, and a later item can fill it if this one's value was empty too.
            if(StringUtils.isEmpty(ocContractDomain.getMemberBname())){
                ocContractDomain.setMemberBname(ocContractGoodsDomain.getMemberBname());
            }
            contractGoodsList.add(ocContractGoodsDomain);
        }
        // Each prepared item is copied into a new order goods line marked goodsPro 2. A failed
        // copy is logged, and the partly filled line is still added.
        if (ListUtil.isNotEmpty(contractGoodsList)) {
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                CrmsSOrderGoodsDomain crmsSOrderGoodsDomain = new CrmsSOrderGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(crmsSOrderGoodsDomain, ocContractGoodsDomain);
                    crmsSOrderGoodsDomain.setGoodsPro("2");
                } catch (Exception e) {
                    this.logger.error(CODE + ".makePackageDomain.copyAllPropertys.e", e);
                }
                contractGoodsDomainList.add(crmsSOrderGoodsDomain);
            }
        }

        return contractGoodsDomainList;
    }

    /**
     * Per-instance lock object that serializes createUUIDString.
     */
    private Object UUIDLock = new Object();

    /**
     * Returns a random UUID with its hyphens removed, a 32-character hex string. Calls on this
     * instance are serialized through UUIDLock.
     */
    protected String createUUIDString() {
        // 去掉横线的随机UUID
        synchronized (UUIDLock) {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }

    /**
     * Builds a new contract goods line from the item's sub-goods list. For each sub-goods entry it
     * looks up the channel sku and its resource goods, skipping entries where either is missing.
     * It returns the line for the first entry that resolves, or null if none does or the list is
     * empty.
     */
    private OcContractGoodsDomain makeGoodsAdd(OcContractGoodsDomain ocContractGoodsDomain) {
        if (null == ocContractGoodsDomain || ListUtil.isEmpty(ocContractGoodsDomain.getOcContractGoodsGoodsList())) {
            return null;
        }
        for (OcContractGoodsGoodsDomain ocContractGoodsGoodsDomain : ocContractGoodsDomain.getOcContractGoodsGoodsList()) {
            OcContractGoodsDomain tcOcContractGoodsDomain = new OcContractGoodsDomain();
            RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getChannelSkuBySkuNo(ocContractGoodsGoodsDomain.getSkuNo()
                    , ocContractGoodsDomain.getMemberCode(), ocContractGoodsDomain.getMemberCcode(), ocContractGoodsDomain.getChannelCode(), ocContractGoodsDomain.getTenantCode());
            if (null == rsSkuReDomain) {
                this.logger.error(CODE + ".makeGoodsAdd.rsSkuReDomain.null", ocContractGoodsGoodsDomain.getSkuNo() + ocContractGoodsGoodsDomain.getChannelCode());
                continue;
            }
            RsResourceGoodsReDomain resourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCodeStr(
                    rsSkuReDomain.getGoodsCode(), rsSkuReDomain.getTenantCode());
            if (null == resourceGoodsReDomain) {
                this.logger.error(CODE + ".makeGoodsAdd.resourceGoodsByCodeStr.null"
                        , rsSkuReDomain.getGoodsCode() + rsSkuReDomain.getTenantCode());
                continue;
            }
            try {
                // Resource goods properties are copied first and sku properties second onto the
                // empty line. A copy failure is logged, and building continues.
                BeanUtils.copyAllPropertys(tcOcContractGoodsDomain, resourceGoodsReDomain);
                BeanUtils.copyAllPropertys(tcOcContractGoodsDomain, rsSkuReDomain);
            } catch (Exception e) {
                this.logger.error(CODE + ".makeGoodsAdd.copyAllPropertys.e", e);
            }
            // The line keeps the parent's buyer member and carries the parent's code as its old
            // code. It takes quantities, weights and prices from the sub-goods entry, and its type
            // is set to 3 both as a number and as a string.
            tcOcContractGoodsDomain.setMemberBcode(ocContractGoodsDomain.getMemberBcode());
            tcOcContractGoodsDomain.setMemberBname(ocContractGoodsDomain.getMemberBname());
            tcOcContractGoodsDomain.setContractGoodsType(3);
            tcOcContractGoodsDomain.setContractGoodsGtype("3");
            tcOcContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
            tcOcContractGoodsDomain.setGoodsMinnum(ocContractGoodsGoodsDomain.getGoodsMinnum());
            tcOcContractGoodsDomain.setGoodsHangnum(ocContractGoodsGoodsDomain.getGoodsHangnum());
            this.logger.error(CODE + ".makeGoodsAdd.ocContractGoodsGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsGoodsDomain));
            tcOcContractGoodsDomain.setGoodsAhnum(ocContractGoodsGoodsDomain.getGoodsAhnum());
            tcOcContractGoodsDomain.setGoodsNum(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setPricesetNprice(ocContractGoodsGoodsDomain.getPricesetNprice());
            tcOcContractGoodsDomain.setPricesetMakeprice(ocContractGoodsGoodsDomain.getPricesetMakeprice());
            tcOcContractGoodsDomain.setGoodsOrdnum(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setGoodsOrdweight(ocContractGoodsGoodsDomain.getGoodsWeight());
            tcOcContractGoodsDomain.setGoodsCamount(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setGoodsCweight(ocContractGoodsGoodsDomain.getGoodsWeight());
            if (null == tcOcContractGoodsDomain.getPricesetRefrice()) {
                tcOcContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            if (StringUtils.isBlank(tcOcContractGoodsDomain.getGinfoCode()) && StringUtils.isNotBlank(tcOcContractGoodsDomain.getShoppingGoodsPm())) {
                tcOcContractGoodsDomain.setGinfoCode(tcOcContractGoodsDomain.getShoppingGoodsPm());
            }
            tcOcContractGoodsDomain.setContractGoodsPefprice(tcOcContractGoodsDomain.getPricesetRefrice());
            //最新商品价格
            this.makeGoods(tcOcContractGoodsDomain);
            return tcOcContractGoodsDomain;
        }
        return null;
    }

    /**
     * 转换订单
     *
     * @param crmsSOrderDomain  -
     * @param contractType      -
     * @param userSession       -
     * @param proappCode        -
     * @param orgUserBean       -
     * @return CrmsSOrderDomain
     * @throws Exception 异常
     */
    public CrmsSOrderDomain makeContractDomain(CrmsSOrderDomain crmsSOrderDomain, String contractType
            , UserSession userSession, String proappCode, OrgUserBean orgUserBean) throws Exception {
        // A null session or order gives null, which the order-building callers turn into an error
        // bean.
        if (null == userSession || null == crmsSOrderDomain) {
            this.logger.error("CrmsSOrderServiceRepository.makeContractDomain", "UserSession is null");
            return null;
        }
        try {
            // When an org user is given, its properties are copied onto the order. A copy failure
            // returns null.
            if (null != orgUserBean) {
                BeanUtils.copyAllPropertys(crmsSOrderDomain, orgUserBean);
            }
        } catch (Exception e) {
            this.logger.error("CrmsSOrderServiceRepository.makeContractDomain.ex", e);
            return null;
        }
        // contractType falls back to the argument, and then to "00", only when the order has none.
        if (StringUtils.isBlank(crmsSOrderDomain.getContractType())) {
            if (StringUtils.isBlank(contractType)) {
                contractType = "00";
            }
            crmsSOrderDomain.setContractType(contractType);
        }
        // The session user's code and company name become the buyer member when the order has no
        // memberBcode. Tenant, app code and user are always set from the session and proappCode,
        // replacing whatever the order carried.
        if (StringUtils.isBlank(crmsSOrderDomain.getMemberBcode())) {
            crmsSOrderDomain.setMemberBcode(userSession.getUserPcode());
            crmsSOrderDomain.setMemberBname(userSession.getMerberCompname());
        }
        crmsSOrderDomain.setTenantCode(userSession.getTenantCode());
        crmsSOrderDomain.setAppmanageIcode(proappCode);
        crmsSOrderDomain.setUserCode(userSession.getUserCode());
        crmsSOrderDomain.setUserName(userSession.getUserName());
        // Each call draws a fresh random value for contractDelcode, so preparing an order again
        // changes it.
        String randomCode = RandomUtils.generateRandom(6, 2);
        crmsSOrderDomain.setContractDelcode(randomCode);
        // A blank channel name defaults to the buyer member's name.
        if (StringUtils.isBlank(crmsSOrderDomain.getChannelName())) {
            crmsSOrderDomain.setChannelName(crmsSOrderDomain.getMemberBname());
        }
        return crmsSOrderDomain;
    }

    /**
     * Derives line money from unit price and quantity. inmoney is nprice x goodsNum, and reference
     * money is refrice x goodsNum, stored in both pef fields. Line money equals inmoney, because
     * the discount is fixed at zero.
     */
    public void makeGoods(OcContractGoodsDomain contractGoodsDomain) {
        if (null == contractGoodsDomain) {
            return;
        }
        if (null == contractGoodsDomain.getGoodsNum()) {
            contractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        if (null == contractGoodsDomain.getPricesetNprice()) {
            contractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
        }
        BigDecimal inmoney = contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
        contractGoodsDomain.setContractGoodsInmoney(inmoney);

        if (null == contractGoodsDomain.getPricesetRefrice()) {
            contractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
        }
        BigDecimal refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
        contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
        contractGoodsDomain.setContractGoodsPefmoney(refmoney);
        BigDecimal discountAmount = BigDecimal.ZERO;
        BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
        // The unit price is recomputed as money / goodsNum, half-up to 2 places, but only for a
        // nonzero quantity. With goodsNum 0 the existing contractGoodsPrice stays. Example: nprice
        // 3.335 and goodsNum 3 give money 10.005 and price 3.34.
        if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0) {
            contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney
                    .divide(contractGoodsDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));
        }
        contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
        // The appraise and refund flags are reset to 0 on every call.
        contractGoodsDomain.setContractGoodsAppraise(0);
        contractGoodsDomain.setRefundFlag(0);

    }

    /**
     * 根据订单号查询销售订单
     *
     * @param tenantCode  -
     * @param sorderCode -
     * @return CrmsSOrderReDomain
     */
    public CrmsSOrderReDomain getSOrderByCode(String tenantCode, String sorderCode) {
        // Looks up an order by tenant and order code. returnOrderGoods uses it with the first
        // goods line's corderCode.
        PostParamMap postParamMap = new PostParamMap("crms.sorder.getSOrderByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("sorderCode", sorderCode);
        return (CrmsSOrderReDomain) htmlIBaseService.senReObject(postParamMap, CrmsSOrderReDomain.class);
    }

    /**
     * 修改订单状态码同步
     *
     * @param id             id
     * @param dataState      状态码
     * @param oldDataState   旧状态码
     * @param contractMemory 稳存数据
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateSOrderState(Integer id, Integer dataState, Integer oldDataState
            , Map<String, Object> contractMemory) {
        // dataState and oldDataState are sent along with the memory map as JSON. The
        // three-argument overload passes null for the map.
        PostParamMap postParamMap = new PostParamMap("crms.sorder.updateSOrderState");
        postParamMap.putParam("sorderId", id);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        postParamMap.putParamToJson("map", contractMemory);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 修改订单状态码
     *
     * @param id           id
     * @param dataState    状态码
     * @param oldDataState 旧状态码
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateSOrderState(Integer id, Integer dataState, Integer oldDataState) {

        // Only for AUDIT_FAILURE and ORDER_CLOSED is the order's money put back on the office
        // balance before the state call. A null dataState matches neither.
        if (OrderStateEnums.AUDIT_FAILURE.getCode().equals(dataState) || OrderStateEnums.ORDER_CLOSED.getCode().equals(dataState)
        ) {
            // The order is read again by id to get its tenant, buyer member and money.
            CrmsSOrderReDomain crmsSOrderReDomain = this.getSOrder(id);
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("tenantCode", crmsSOrderReDomain.getTenantCode());
            queryMap.put("userinfoCode", crmsSOrderReDomain.getMemberBcode());
            queryMap.put("userinfoQuaKey", "depName");
            List<UmUserinfoQuaReDomain> userinfoQuaReDomains = umUserinfoQuaServiceRepository.queryUserinfoQuaPage(queryMap).getList();
            if (userinfoQuaReDomains != null && userinfoQuaReDomains.size() > 0) {
                // The first depName row is used, with no check that its value1 is non-blank,
                // unlike getCrmsURechargeReDomain.
                UmUserinfoQuaReDomain uRecharge = userinfoQuaReDomains.get(0);
                CrmsURechargeReDomain crmsURechargeReDomain = this.crmsURechargeServiceRepository.getURechargeByUserInfoCode(crmsSOrderReDomain.getTenantCode(),
                        uRecharge.getUserinfoQuaVaule1());
                //还原办事处额度
                CrmsURechargeDomain crmsURechargeDomain = new CrmsURechargeDomain();
                // The restore sends the order's contractMoney unconverted, as rechargeAllmoney
                // rather than rechargeSmoney, which the other balance changes here use.
                crmsURechargeDomain.setUrechargeId(crmsURechargeReDomain.getUrechargeId());
                crmsURechargeDomain.setRechargeAllmoney(crmsSOrderReDomain.getContractMoney());
                crmsURechargeDomain.setOrderCode(crmsSOrderReDomain.getSorderCode());
                crmsURechargeDomain.setTenantCode(crmsURechargeReDomain.getTenantCode());
                this.crmsURechargeServiceRepository.updateURecharge(crmsURechargeDomain);

            }
        }


        // The state change is sent in every case, after any balance restore.
        return updateSOrderState(id, dataState, oldDataState, null);
    }

    /**
     * 根据订单号修改订单状态和同步状态
     *
     * @param tenantCode     -
     * @param sorderCode     -
     * @param dataState      -
     * @param oldDataState   -
     * @param contractMemory -
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean updateSOrderStateByCode(String tenantCode, String sorderCode, Integer dataState
            , Integer oldDataState, Map<String, Object> contractMemory) {
        // The same state update, keyed by tenant and order code instead of id. No balance is
        // restored here.
        PostParamMap postParamMap = new PostParamMap("crms.sorder.updateSOrderStateByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("sorderCode", sorderCode);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        postParamMap.putParamToJson("map", contractMemory);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 根据订单号删除订单
     *
     * @param tenantCode -
     * @param sorderCode -
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean deleteSOrderByCode(String tenantCode, String sorderCode) {
        // Deletes by tenant and order code. No stock or balance is touched here.
        PostParamMap postParamMap = new PostParamMap("crms.sorder.deleteSOrderByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("sorderCode", sorderCode);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 执行借货单退货操作
     * @param paramMap
     * @param orderGoodsDomainStr
     * @return
     */
    public HtmlJsonReBean returnOrderGoods(Map<String, Object> paramMap, String orderGoodsDomainStr) {
        //退回消耗额度总金额
        BigDecimal goodsMoneyTotal = BigDecimal.ZERO;
        // The goods lines to return arrive as a JSON array string. All of them are treated as
        // belonging to the order named by the first line's corderCode.
        List<CrmsSOrderGoodsDomain> orderGoodsDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(orderGoodsDomainStr,CrmsSOrderGoodsDomain.class);
        //判断是否退货完成标识
        Boolean resFlag = true;
        // String concatenation turns a missing tenantCode or type into the text null. A missing
        // type is therefore not blank and takes the non-1 path below.
        String tenantCode = paramMap.get("tenantCode") + "";
        String type = paramMap.get("type") + "";
        // An empty or unparsable list of lines throws before any lookup.
        if(ListUtil.isEmpty(orderGoodsDomainList)){
            throw new ApiException(CODE + ".returnOrderGoods", "参数异常！");
        }

        CrmsSOrderReDomain crmsSOrderReDomainOld = this.getSOrderByCode(tenantCode, orderGoodsDomainList.get(0).getCorderCode());
        // Type 1 only attaches the lines to the order and forwards them through the one-argument
        // returnOrderGoods. Every other type updates the lines here, may close the order and
        // credits the balance, and always returns or throws from inside this branch.
        if (StringUtils.isNotBlank(type)) {
            if (!"1".equals(type)) {
                // paramMap is reused as the goods query with corderCode and tenantCode set, so any
                // other keys the caller put in go along with the query.
                paramMap.put("corderCode", crmsSOrderReDomainOld.getSorderCode());
                paramMap.put("tenantCode", tenantCode);
                List<CrmsSOrderGoodsReDomain> crmsSOrderGoodsList = crmsSOrderGoodsServiceRepository.querySOrderGoodsPage(paramMap).getList();
                Map<String, Object> crmsMap = new HashMap<>();
                // crmsMap collects the codes of the order's lines whose returned, refunded and
                // sent amounts do not yet add up to goodsNum.
                for (CrmsSOrderGoodsReDomain crmsSOrderGoodsReDomain : crmsSOrderGoodsList) {
                    if (crmsSOrderGoodsReDomain.getGoodsAhnum() == null) {
                        crmsSOrderGoodsReDomain.setGoodsAhnum(BigDecimal.ZERO);
                    }
                    if (crmsSOrderGoodsReDomain.getContractGoodsRefnum() == null) {
                        crmsSOrderGoodsReDomain.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    if (crmsSOrderGoodsReDomain.getContractGoodsSendweight() == null) {
                        crmsSOrderGoodsReDomain.setContractGoodsSendweight(BigDecimal.ZERO);
                    }
                    if (crmsSOrderGoodsReDomain.getGoodsAhnum()
                            .add(crmsSOrderGoodsReDomain.getContractGoodsRefnum()
                                    .add(crmsSOrderGoodsReDomain.getContractGoodsSendweight()))
                            .compareTo(crmsSOrderGoodsReDomain.getGoodsNum()) != 0) {
                        crmsMap.put(crmsSOrderGoodsReDomain.getSorderGoodsCode(), crmsSOrderGoodsReDomain.getSorderGoodsCode());
                    }
                }
                Map<Object, BigDecimal> returnNumMap = new HashMap<>();
                // All requested quantities are checked before any line is written, so a rejected
                // request changes nothing. returnNumMap adds up repeated entries for one line id.
                // With goodsNum 10, returned 3, refunded 2 and sent 0, remaining is 5, so two
                // entries of 3 for that line fail on the second (6 > 5).
                for (CrmsSOrderGoodsDomain oGoodsDomain : orderGoodsDomainList) {
                    CrmsSOrderGoodsReDomain goodsReDomain = this.crmsSOrderGoodsServiceRepository.getSOrderGoods(oGoodsDomain.getSorderGoodsId());
                    if (null == goodsReDomain) {
                        return new HtmlJsonReBean(CODE + ".returnOrderGoods", "crmsSOrderGoodsReDomain is null");
                    }
                    BigDecimal returnNum = oGoodsDomain.getGoodsAhnum();
                    // A null or negative quantity is rejected, but zero is allowed.
                    if (null == returnNum || returnNum.compareTo(BigDecimal.ZERO) < 0) {
                        return new HtmlJsonReBean(CODE + ".returnOrderGoods", "goodsAhnum is invalid");
                    }
                    BigDecimal requestedNum = returnNum.add(returnNumMap.getOrDefault(oGoodsDomain.getSorderGoodsId(), BigDecimal.ZERO));
                    BigDecimal remainingNum = zeroIfNull(goodsReDomain.getGoodsNum())
                            .subtract(zeroIfNull(goodsReDomain.getGoodsAhnum()))
                            .subtract(zeroIfNull(goodsReDomain.getContractGoodsRefnum()))
                            .subtract(zeroIfNull(goodsReDomain.getContractGoodsSendweight()));
                    if (requestedNum.compareTo(remainingNum) > 0) {
                        return new HtmlJsonReBean(CODE + ".returnOrderGoods", "goodsAhnum exceeds remaining quantity");
                    }
                    returnNumMap.put(oGoodsDomain.getSorderGoodsId(), requestedNum);
                }
                // Each entry reads its line again, so a line listed twice is written twice.
                for (CrmsSOrderGoodsDomain oGoodsDomain : orderGoodsDomainList) {
                    BigDecimal goodsMoney = BigDecimal.ZERO;
                    CrmsSOrderGoodsReDomain ocContractGoodsReDomain = this.crmsSOrderGoodsServiceRepository.getSOrderGoods(oGoodsDomain.getSorderGoodsId());
                    if (null == ocContractGoodsReDomain) {
                        return new HtmlJsonReBean(CODE + ".returnOrderGoods", "crmsSOrderGoodsReDomain is null");
                    }
                    // Returned money is quantity times the stored unit price, divided by the
                    // line's currency and rounded up to 8 places: 2 at 15.00 with currency 7 gives
                    // 4.28571429.
                    goodsMoney = oGoodsDomain.getGoodsAhnum().multiply(ocContractGoodsReDomain.getContractGoodsPrice());
                    BigDecimal priceSetCurrency = BigDecimal.ONE;
                    if (ocContractGoodsReDomain.getPricesetCurrency() != null) {
                        priceSetCurrency = new BigDecimal(ocContractGoodsReDomain.getPricesetCurrency());
                    }
                    goodsMoney = goodsMoney.divide(priceSetCurrency, 8, BigDecimal.ROUND_UP);
                    goodsMoneyTotal = goodsMoneyTotal.add(goodsMoney);
                    logger.error("log >>> debug: returnOrderGoods params{goodsMoneyTotal}=====", goodsMoneyTotal + ",goodsMoney=" + goodsMoney);

                    if (null == ocContractGoodsReDomain.getGoodsAhnum()) {
                        ocContractGoodsReDomain.setGoodsAhnum(BigDecimal.ZERO);
                    }

                    if (null == ocContractGoodsReDomain.getContractGoodsRefnum()) {
                        ocContractGoodsReDomain.setContractGoodsRefnum(BigDecimal.ZERO);
                    }

                    if (null == ocContractGoodsReDomain.getContractGoodsSendweight()) {
                        ocContractGoodsReDomain.setContractGoodsSendweight(BigDecimal.ZERO);
                    }

                    // The returned quantity is added to the stored goodsAhnum and written back
                    // line by line. A line whose total with refunded and sent amounts now equals
                    // goodsNum is dropped from crmsMap; otherwise resFlag turns false. Example:
                    // goodsNum 10 with 6 already returned plus 4 now and others 0 gives 10, so the
                    // line is complete.
                    BigDecimal allGoodsAhnum = ocContractGoodsReDomain.getGoodsAhnum().add(oGoodsDomain.getGoodsAhnum());
                    ocContractGoodsReDomain.setGoodsAhnum(allGoodsAhnum);
                    this.crmsSOrderGoodsServiceRepository.updateSOrderGoods(ocContractGoodsReDomain);
                    if (allGoodsAhnum
                            .add(ocContractGoodsReDomain.getContractGoodsRefnum()
                                    .add(ocContractGoodsReDomain.getContractGoodsSendweight()))
                            .compareTo(ocContractGoodsReDomain.getGoodsNum()) != 0) {

                        resFlag = false;
                    } else {
                        crmsMap.remove(ocContractGoodsReDomain.getSorderGoodsCode());
                    }
                }
                this.logger.error("log >>> debug:handelOrderGoods params{goodsHandelMap}{借货单处理结束}=====", crmsMap);

                // The order moves to state 3 only when every submitted line is complete and no
                // other line of the order was left incomplete.
                if (resFlag && MapUtil.isEmpty(crmsMap)) {
                    updateSOrderState(crmsSOrderReDomainOld.getSorderId(), 3, null);
                }

                //处理额度信息
                if (crmsSOrderReDomainOld == null) {
                    return new HtmlJsonReBean();
                }
                // The office is found from the order's buyer member. If there is no row, or no row
                // with a non-blank value1, the call ends with success and no balance change.
                Map<String, Object> queryMap = new HashMap<>();
                queryMap.put("tenantCode", tenantCode);
                queryMap.put("userinfoCode", crmsSOrderReDomainOld.getMemberBcode());
                queryMap.put("userinfoQuaKey", "depName");
                List<UmUserinfoQuaReDomain> userinfoQuaReDomains = umUserinfoQuaServiceRepository.queryUserinfoQuaPage(queryMap).getList();
                if (ListUtil.isEmpty(userinfoQuaReDomains)) {
                    return new HtmlJsonReBean();
                }

                UmUserinfoQuaReDomain uRecharge = null;
                // The last row with a non-blank value1 wins, and the key is not checked again
                // here.
                for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : userinfoQuaReDomains) {
                    if (StringUtils.isNotBlank(umUserinfoQuaReDomain.getUserinfoQuaVaule1())) {
                        uRecharge = umUserinfoQuaReDomain;
                    }
                }
                if (uRecharge == null) {

                    return new HtmlJsonReBean();
                }
                CrmsURechargeReDomain crmsURechargeReDomain = this.crmsURechargeServiceRepository.getURechargeByUserInfoCode(tenantCode,
                        uRecharge.getUserinfoQuaVaule1());

                // The total is sent positive as rechargeSmoney, the opposite sign of the
                // deductions made when orders are created. A missing record throws after the lines
                // have already been updated.
                if (crmsURechargeReDomain != null) {
                    CrmsURechargeDomain crmsURechargeDomain = new CrmsURechargeDomain();
                    crmsURechargeDomain.setUrechargeId(crmsURechargeReDomain.getUrechargeId());
                    crmsURechargeDomain.setRechargeSmoney(goodsMoneyTotal);
                    crmsURechargeDomain.setOrderCode(crmsSOrderReDomainOld.getSorderCode());
                    crmsURechargeDomain.setTenantCode(tenantCode);
                    return crmsURechargeServiceRepository.updateURecharge(crmsURechargeDomain);
                } else {
                    throw new ApiException(CODE + ".returnOrderGoods.null", "未查询到办事处额度信息！");
                }
            }

            // Reached only when type is 1. The submitted lines replace the order's goods list and
            // go to the remote return call, whose reply is not checked.
            crmsSOrderReDomainOld.setCrmsSOrderGoodsDomainList(orderGoodsDomainList);
            //发送退货请求
            returnOrderGoods(crmsSOrderReDomainOld);
        }



        return new HtmlJsonReBean();
    }


    /**
     * Treats a missing amount as zero for the remaining-quantity check without changing the stored
     * line.
     */
    private static BigDecimal zeroIfNull(BigDecimal value) {
        return null == value ? BigDecimal.ZERO : value;
    }

    /**
     *@Description: 根据退货数量反还减少办事处额度  反还额度操作
     *@Param: crmsSOrderGoods
     *@param ocContractGoodsReDomain  退货时 oc反还处理之后的数据
     *@param type "SUB" 时 要减钱的  其他加钱
     *@Return: HtmlJsonReBean
     **/
    public HtmlJsonReBean banShiChuMoney(CrmsSOrderGoodsReDomain crmsSOrderGoods, OcContractGoodsReDomain ocContractGoodsReDomain, String type) {

        // Converts a returned quantity to balance money. goodsNum from the oc line is multiplied
        // by this line's price, then divided by its currency to 8 places, rounding up, and SUB
        // negates the result. Example: 4 at 12.50 with currency 5 gives 10.00000000, or
        // -10.00000000 for SUB.
        BigDecimal priceSetCurrency = BigDecimal.ONE;
        //计算钱
        BigDecimal goodsMoney = ocContractGoodsReDomain.getGoodsNum().multiply(crmsSOrderGoods.getContractGoodsPrice());
        if (crmsSOrderGoods.getPricesetCurrency() != null) {
            priceSetCurrency = new BigDecimal(crmsSOrderGoods.getPricesetCurrency());
        }
        goodsMoney = goodsMoney.divide(priceSetCurrency, 8, BigDecimal.ROUND_UP);
        // Any other type, including null, leaves the amount positive.
        if (type != null && "SUB".equals(type)) {
            goodsMoney = goodsMoney.multiply(new BigDecimal("-1"));
        }
        //查找办事处额度id
        Map<String, Object> queryMap = new HashMap<>();
        // The office lookup follows returnOrderGoods. No row, or no row with a non-blank value1,
        // returns success with no balance change, and a missing balance record throws.
        queryMap.put("tenantCode", crmsSOrderGoods.getTenantCode());
        queryMap.put("userinfoCode", crmsSOrderGoods.getMemberBcode());
        queryMap.put("userinfoQuaKey", "depName");
        List<UmUserinfoQuaReDomain> userinfoQuaReDomains = umUserinfoQuaServiceRepository.queryUserinfoQuaPage(queryMap).getList();
        if (ListUtil.isEmpty(userinfoQuaReDomains)) {
            return new HtmlJsonReBean();
        }

        UmUserinfoQuaReDomain uRecharge = null;
        for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : userinfoQuaReDomains) {
            if (StringUtils.isNotBlank(umUserinfoQuaReDomain.getUserinfoQuaVaule1())) {
                uRecharge = umUserinfoQuaReDomain;
            }
        }
        if (uRecharge == null) {

            return new HtmlJsonReBean();
        }
        CrmsURechargeReDomain crmsURechargeReDomain = this.crmsURechargeServiceRepository.getURechargeByUserInfoCode(crmsSOrderGoods.getTenantCode(),
                uRecharge.getUserinfoQuaVaule1());

        if (crmsURechargeReDomain != null) {
            CrmsURechargeDomain crmsURechargeDomain = new CrmsURechargeDomain();
            crmsURechargeDomain.setUrechargeId(crmsURechargeReDomain.getUrechargeId());
            crmsURechargeDomain.setRechargeSmoney(goodsMoney);
            // The change is tagged with the line's corderCode.
            crmsURechargeDomain.setOrderCode(crmsSOrderGoods.getCorderCode());
            crmsURechargeDomain.setTenantCode(crmsSOrderGoods.getTenantCode());
            return crmsURechargeServiceRepository.updateURecharge(crmsURechargeDomain);
        } else {
            throw new ApiException(CODE + ".returnOrderGoods.null", "未查询到办事处额度信息！");
        }
    }



    /**
     * 订单反还数量
     *
     * @param crmsSOrderReDomain -
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean returnOrderGoods(CrmsSOrderReDomain crmsSOrderReDomain) {
        // The order, with whatever goods list it carries, is wrapped in a map under
        // crmsSOrderReDomain and sent as JSON.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("crmsSOrderReDomain", crmsSOrderReDomain);
        PostParamMap postParamMap = new PostParamMap("crms.send.returnOrderGoods");
        postParamMap.putParamToJson("paramMap", paramMap);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * cancelCrmsSOrder
     *
     * @param paramMap paramMap
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean cancelCrmsSOrder(Map<String, Object> paramMap) {
        // The caller's map is sent whole as JSON, and nothing is checked or changed locally.
        PostParamMap postParamMap = new PostParamMap("crms.send.cancelCrmsSOrder");
        postParamMap.putParamToJson("paramMap", paramMap);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }


    /**
     * 判断订单是否有退货商品
     * @param sorderId sorderId
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean crmsSOrderCT(Integer sorderId) {
        // Only the order id is sent, and the answer about returned goods comes back in the reply
        // bean.
        PostParamMap postParamMap = new PostParamMap("crms.send.crmsSOrderCT");
        postParamMap.putParam("sorderId", sorderId);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

}
