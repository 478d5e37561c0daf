/*
 * Serves the order (contract) web endpoints under /web/oc/contract: creating orders of several
 * contract types, reading, updating, deleting and listing them, moving them between states,
 * computing freight and store fees, and querying payment results. Most handlers check their
 * request parameters, add the tenant code taken from the request, and pass the work to the
 * injected repositories, returning an HtmlJsonReBean or a SupQueryResult. The sync endpoints first
 * check a shared cache key once. They then poll that key every 50 ms for up to 10 seconds and fall
 * back to the database. On success they may publish the contract to an asynchronous message route
 * when a per-tenant flag is set. updateLaundryOrder runs the create path to build a temporary
 * order, copies its content into the existing order, and then deletes the temporary one.
 */
package com.altelio.laser.controller.order.controller;

import com.alibaba.fastjson.JSONObject;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cm.domain.CmChannelClearReDomain;
import com.altelio.laser.controller.facade.cm.repository.CmChannelClearServiceRepository;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageDomain;
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.SkuDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageExpressDomain;
import com.altelio.laser.controller.facade.oc.enumc.ContractType;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractSubServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcShoppingServiceRepository;
import com.altelio.laser.controller.facade.org.domain.OrgCompanyReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgCompanyServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgDepartServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.pro.domain.ProProjectCskuDomain;
import com.altelio.laser.controller.facade.pro.repository.ProProjectCskuServiceRepository;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeInfoReDomain;
import com.altelio.laser.controller.facade.pte.repository.PtePtradeInfoServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsServiceRepository;
import com.altelio.laser.controller.facade.wl.repository.WlFreightTemServiceRepository;
import com.altelio.laser.controller.order.domain.FareBean;
import com.altelio.laser.controller.order.request.QueryBurPointCardRequest;
import com.altelio.laser.controller.order.util.Util;
import com.altelio.laser.controller.order.util.WebUtils;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "订单服务")
public class ContractCon extends SpringmvcController {
    /**
     * Prefix for every log key written by this controller, extended with the method name, such as
     * CODE + ".getContract".
     */
    private static String CODE = "oc.contract.con";

    @Override
    protected String getContext() {
        // Context name this controller reports to its base class.
        return "contract";
    }
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    /**
     * Receives every create request through createOrder, which calls createOcOrder on it.
     */
    @Autowired
    private OcShoppingServiceRepository ocShoppingServiceRepository;
    @Autowired
    private WlFreightTemServiceRepository wlFreightTemServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private UpmUpointsServiceRepository upmUpointsServiceRepository;
    /**
     * Used only by sendContractNext to move a contract to its next step; confirmReceive and
     * confirmReceivable depend on it.
     */
    @Autowired
    private OcContractEngineServiceRepository ocContractEngineServiceRepository;//订单支付流程处理接口
    @Autowired
    private ProProjectCskuServiceRepository proProjectCskuServiceRepository;//项目服务接口
    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;//订单sub服务
    @Autowired
    private CtCustrelServiceRepository ctCustrelServiceRepository;//客户关系服务
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;//组织-用户管服务
    @Autowired
    private OrgDepartServiceRepository orgDepartServiceRepository;
    @Autowired
    private OrgCompanyServiceRepository orgCompanyServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private CmChannelClearServiceRepository cmChannelClearServiceRepository;
    @Autowired
    private PtePtradeInfoServiceRepository ptePtradeInfoServiceRepository;
    /**
     * Used only by contractFubangPush, which hands it the request built from the contract's
     * financial data.
     */
    @Autowired
    private QueryFinancialProductsUtils queryFinancialProductsUtils;

    /**
     * 增加订单服务
     *
     * @param orderDomainStr json{@link com.altelio.laser.controller.facade.oc.domain.OrderDomain}
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "saveContract.json", name = "增加订单服务")
    @ResponseBody
    public HtmlJsonReBean saveContract(HttpServletRequest request, String orderDomainStr) {
        // Creates a regular order by passing the CON contract type code to the shared createOrder
        // path.
        HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr, ContractType.CON.getCode());
        return htmlJsonReBean;
    }

    /**
     * 增加洗衣订单服务
     *
     * @param orderDomainStr
     * @return {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "saveLaundryContract.json", name = "增加洗衣订单服务")
    @ResponseBody
    public HtmlJsonReBean saveLaundryContract(HttpServletRequest request, String orderDomainStr) {
        // The laundry flow uses the literal contract type "55", the same value
        // queryContractPageStorePlat filters on. updateLaundryOrder also calls this method to
        // build its temporary order.
        HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr, "55");
        return htmlJsonReBean;
    }
    /**
     * 增加洗衣订单服务
     *
     * @param orderDomainStr
     * @return {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "saveLaundryContractNew.json", name = "增加洗衣订单服务")
    @ResponseBody
    public HtmlJsonReBean saveLaundryContractNew(HttpServletRequest request, String orderDomainStr) {
        // Behaves exactly like saveLaundryContract: same createOrder call with type "55". Only the
        // mapped URL differs.
        HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr, "55");
        return htmlJsonReBean;
    }


    /**
     * 增加订单服务(简易)
     *
     * @param orderDomainStr json{@link com.altelio.laser.controller.facade.oc.domain.OrderDomain}
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "saveEaseContract.json", name = "增加订单服务(简易)")
    @ResponseBody
    public HtmlJsonReBean saveEaseContract(HttpServletRequest request, String orderDomainStr) {
        // The simple-order endpoint differs from saveContract only in passing the PROJECT contract
        // type code.
        HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr, ContractType.PROJECT.getCode());
        return htmlJsonReBean;
    }

    /**
     * 增加订单服务(礼包兑换)
     *
     * @param orderDomainStr json{@link com.altelio.laser.controller.facade.oc.domain.OrderDomain}
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "saveGiftContract.json", name = "增加订单服务(礼包兑换)")
    @ResponseBody
    public HtmlJsonReBean saveGiftContract(HttpServletRequest request, String orderDomainStr) {
        // This endpoint passes the GIFTEX type code, and saveGiftExchangeContract below passes
        // GIFT. Each endpoint's label sits in its own mapping name.
        HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr, ContractType.GIFTEX.getCode());
        return htmlJsonReBean;
    }

    /**
     * 增加订单服务(礼包购买)
     *
     * @param orderDomainStr json{@link com.altelio.laser.controller.facade.oc.domain.OrderDomain}
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "saveGiftExchangeContract.json", name = "增加订单服务(礼包购买)")
    @ResponseBody
    public HtmlJsonReBean saveGiftExchangeContract(HttpServletRequest request, String orderDomainStr) {
        // Passes the GIFT contract type code. Everything else goes through the same createOrder
        // path.
        HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr, ContractType.GIFT.getCode());
        return htmlJsonReBean;
    }

    /**
     * Shared create path for every save endpoint. It checks three things in order: the JSON string
     * is not blank, it parses to a non-empty list, and there is a logged-in session. Each failure
     * returns an error bean with message "null". It then stamps channel data onto each order and
     * hands the list to the shopping repository together with the contract type, session, proapp
     * code and oauth env code. The final argument is always null here.
     */
    private HtmlJsonReBean createOrder(HttpServletRequest request, String orderDomainStr, String contractType) {
        if (StringUtils.isBlank(orderDomainStr)) {
            logger.error(CODE + ".saveContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The string must be a JSON array of OrderDomain objects. For example, '[{...},{...}]'
        // yields two orders that are all created under the one contractType.
        List<OrderDomain> orderDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
        if (null == orderDomainList || orderDomainList.isEmpty()) {
            logger.error(CODE + ".saveContract", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session is checked after parsing, so a malformed body is rejected even when the
        // caller is logged in.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveContract", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //保存渠道
        makeChannel(orderDomainList, request);
        return ocShoppingServiceRepository.createOcOrder(orderDomainList, contractType, userSession, getProappCode(request), getOauthEnvCode(request), null);
    }

    /**
     * @param orderDomainList:
     * @param request:
     * @return: void
     * @Description: 保存订单渠道
     */
    private void makeChannel(List<OrderDomain> orderDomainList, HttpServletRequest request) {
        // Does nothing when there are no orders or no request, leaving the channel fields as the
        // client sent them.
        if (ListUtil.isEmpty(orderDomainList) || null == request) {
            return;
        }
        for (OrderDomain orderDomain : orderDomainList) {
            // The channel code is read from the request for each order, and the name is then
            // looked up from the code just set. The two setters must stay in this order.
            orderDomain.setChannelCode(getNowChannel(request));
            orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
        }
    }

    /**
     * 获取订单服务信息
     *
     * @param contractId 订单服务号
     * @return: {@link OcContractReDomain}
     */
    @RequestMapping(value = "getContract.json", name = "获取订单服务信息")
    @ResponseBody
    public OcContractReDomain getContract(String contractId) {
        // A blank id returns null rather than an error bean. A non-numeric id makes
        // Integer.valueOf throw NumberFormatException before the repository is reached.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContract", "param is null");
            return null;
        }
        return ocContractServiceRepository.getContract(Integer.valueOf(contractId));
    }

    /**
     * 更新订单服务
     *
     * @param ocContractDomain {@link OcContractDomain}
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "updateContract.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContract(HttpServletRequest request, OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            logger.error(CODE + ".updateContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request and overwrites whatever tenant the bound
        // domain carried.
        ocContractDomain.setTenantCode(getTenantCode(request));
        return ocContractServiceRepository.updateContract(ocContractDomain);
    }

    /**
     * 洗衣订单更新
     *
     * @param request
     * @param ocContractDomain
     * @param orderDomainStr
     * @return
     */
    @RequestMapping(value = "updateLaundryOrder.json", name = "洗衣订单更新")
    @ResponseBody
    public HtmlJsonReBean updateLaundryOrder(HttpServletRequest request, OcContractDomain ocContractDomain, String orderDomainStr) {
        // Updates an existing laundry order by first creating a throwaway order from
        // orderDomainStr through saveLaundryContract. The repository computes the order content
        // during that creation. That content is read back by bill code, copied into a fresh domain
        // carrying the original order's identity, and written with updateContract. The throwaway
        // order is then deleted.
        if (null == ocContractDomain) {
            logger.error(CODE + ".updateContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocContractDomain.setTenantCode(getTenantCode(request));
        // Any failure of the temporary create, or a result without data, is returned as is before
        // anything about the original order changes.
        HtmlJsonReBean htmlJsonReBean = saveLaundryContract(request, orderDomainStr);
        OcContractDomain contractDomainStr = new OcContractDomain();
        if (null == htmlJsonReBean ||
                !htmlJsonReBean.isSuccess() ||
                null == htmlJsonReBean.getDataObj()) {
            return htmlJsonReBean;
        }
        //新建的洗衣订单只用来算出订单内容：按单号读回，写入原订单后删去
        OcContractReDomain ocContractDomainStr = ocContractServiceRepository.getContractByCode(getQueryMapParam("contractBillcode,tenantCode",
                new Object[]{((Map) htmlJsonReBean.getDataObj()).get("contractBillcode"), ocContractDomain.getTenantCode()}));
        try {
            // Copies every property of the temporary order into the new domain. The identity
            // fields are overwritten right after, so only the content survives.
            BeanUtils.copyAllPropertys(contractDomainStr, ocContractDomainStr);
        } catch (Exception e) {
            // A failed copy returns an error bean whose message includes the temporary domain. The
            // temporary order is not deleted on this path.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常" + ocContractDomainStr);
        }
        // Bill code, collect code, id and currency type are restored from the original so that
        // updateContract targets the existing row and not the temporary one.
        contractDomainStr.setContractBillcode(ocContractDomain.getContractBillcode());
        contractDomainStr.setCollectCode(ocContractDomain.getCollectCode());
        contractDomainStr.setContractId(ocContractDomain.getContractId());
        contractDomainStr.setDdTypeCurrency(ocContractDomain.getDdTypeCurrency());
        // Clears the take code so the copied value from the temporary order is not written onto
        // the original.
        contractDomainStr.setTakeCode(null);
        // The update runs before the delete. The update's result is what the caller receives,
        // whatever the delete returns.
        HtmlJsonReBean updateReBean = ocContractServiceRepository.updateContract(contractDomainStr);
        // Removes the temporary order by the id it was read back with. Its own HtmlJsonReBean is
        // not inspected.
        ocContractServiceRepository.deleteContract(ocContractDomainStr.getContractId());
        return updateReBean;
    }

    /**
     * 删除订单服务
     *
     * @param contractId 订单服务号
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "deleteContract.json", name = "删除订单服务")
    @ResponseBody
    public HtmlJsonReBean deleteContract(String contractId) {
        // A blank id returns an error bean. A non-numeric id throws NumberFormatException from
        // Integer.valueOf.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".deleteContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractServiceRepository.deleteContract(Integer.valueOf(contractId));
    }

    /**
     * 买家查询订单商品分页列表
     *
     * @param request json{@link HttpServletRequest}
     * @return: {@link SupQueryResult<OcContractGoodsReDomain>}
     */
    @RequestMapping(value = "queryContractGoodsPage.json", name = "买家查询订单商品分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(HttpServletRequest request) {
        // Builds the query map with the buyer-side helper and, when a map comes back, asks for
        // ordered and fuzzy matching before the goods-page query.
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractServiceRepository.queryContractGoodsPage(param);
    }

    /**
     * 查询商家订单服务分页列表
     *
     * @param request json{@link HttpServletRequest}
     * @return: {@link SupQueryResult<OcContractReDomain>}
     */
    @RequestMapping(value = "queryContractPage.json", name = "查询商家订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPage(HttpServletRequest request) {
        // Same pattern as the buyer query, but the map comes from the member-side helper and the
        // result is contract rows rather than goods rows.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractServiceRepository.queryContractPageReDomain(param);
    }

    /**
     * 查询门店订单服务分页列表
     *
     * @param request json{@link HttpServletRequest}
     * @return: {@link SupQueryResult<OcContractReDomain>}
     */
    @RequestMapping(value = "queryStoreContractPage.json", name = "查询门店订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryStoreContractPage(HttpServletRequest request) {
        // Lists the contracts of the current merchant together with those of its stores. The same
        // param map first queries user info for store records whose parent code is the merchant
        // code. It then filters the contract query on either the collected member codes or the
        // merchant code alone, and each row gets its fee split.
        Map<String, Object> param = assemMapParam(request);
        String memberCcode = getMerchantCode(request);
        // Without a merchant code, the method returns null instead of an error bean.
        if (StringUtils.isBlank(memberCcode)) {
            logger.error(CODE + ".queryStoreContractPage", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // These three filters narrow the user-info query to store users under this merchant
            // and tenant. They stay in the map for the contract query too.
            param.put("userinfoQuality", "store");
            param.put("userinfoParentCode", memberCcode);
            param.put("tenantCode", tenantCode);
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Default fee rate. A row whose member has no userinfoTaun keeps rate 1, which puts the
        // whole amount into the service fee.
        BigDecimal fee = BigDecimal.ONE;
        // The list starts with the merchant's own code, so the merchant's own contracts appear
        // alongside its stores'.
        List arrayList = new ArrayList();
        arrayList.add(memberCcode);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userServiceRepository.queryUserinfoPage(param);
        // With stores found, the filter becomes a code list. For example, merchant M with stores
        // S1 and S2 gives memberCcodeStr [M, S1, S2]. With no stores, only memberCcode = M is
        // used.
        if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            for (UmUserinfoReDomainBean UmUserReDomainBeanStr : umUserinfoReDomainBeanSupQueryResult.getList()
            ) {
                arrayList.add(UmUserReDomainBeanStr.getUserinfoCode());
            }
            param.put("memberCcodeStr", arrayList);
        } else {
            param.put("memberCcode", memberCcode);
        }
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(param, fee);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * @param param:
     * @param fee:
     * @return: com.talvibex.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.oc.domain.OcContractReDomain>
     * @Description: 获取门店服务费
     */
    private SupQueryResult<OcContractReDomain> getOcContractReDomainSupQueryResult(Map<String, Object> param, BigDecimal fee) {
        // Runs the contract page query, then computes store and service fees for every returned
        // row. It makes one user lookup per row, keyed by the row's member code and tenant.
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractServiceRepository.queryContractPageReDomain(param);
        if (ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())) {
            // The starting rate is kept so that each row resets to it before its own lookup.
            // Without the reset, one row's rate would carry into the next row.
            BigDecimal defaultFee = fee;
            for (OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()
            ) {
                fee = defaultFee;
                UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(ocContractReDomain.getMemberCcode(), ocContractReDomain.getTenantCode());
                if (null != userinfoByCode) {
                    String userinfoTaun = userinfoByCode.getUserinfoTaun();
                    if (StringUtils.isNotBlank(userinfoTaun)) {
                        // userinfoTaun is parsed as a decimal rate. A non-numeric value throws
                        // NumberFormatException and aborts the whole page.
                        fee = new BigDecimal(userinfoTaun);
                    }
                }
                ocContractReDomain.setFee(fee);
                // compareTo is used rather than equals, so a rate of 1.00 also counts as 1. At
                // rate 1 the store fee is zero and the service fee is the full dataBmoney.
                if (fee.compareTo(BigDecimal.ONE) == 0) {
                    ocContractReDomain.setStoreFee(BigDecimal.ZERO);
                    ocContractReDomain.setServiceFee(ocContractReDomain.getDataBmoney());
                } else {
                    // The store fee is dataBmoney × (1 − rate) and the service fee is dataBmoney ×
                    // rate. For example, dataBmoney 200 at rate 0.2 gives a store fee of 160 and a
                    // service fee of 40. The two always add up to dataBmoney.
                    BigDecimal feeStr = BigDecimal.ONE.subtract(fee);
                    ocContractReDomain.setStoreFee(ocContractReDomain.getDataBmoney().multiply(feeStr));
                    ocContractReDomain.setServiceFee(ocContractReDomain.getDataBmoney().multiply(fee));
                }
            }
        }
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 查询平台门店服务订单服务分页列表
     *
     * @param request json{@link HttpServletRequest}
     * @return: {@link SupQueryResult<OcContractReDomain>}
     */
    @RequestMapping(value = "queryContractPageStorePlat.json", name = "平台查询门店订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageStorePlat(HttpServletRequest request) {
        // Platform-wide view of laundry-type ("55") contracts with the same fee split as the store
        // page, starting from the default rate 1.
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "55");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        BigDecimal fee = BigDecimal.ONE;
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(param, fee);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 查询平台订单服务分页列表
     *
     * @param request json{@link HttpServletRequest}
     * @return: {@link SupQueryResult<OcContractReDomain>}
     */
    @RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
        // Platform-wide contract page with ordered, fuzzy matching and no further filters beyond
        // what the request supplies.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractServiceRepository.queryContractPageReDomain(param);
    }
    /**
     * 买家查询订单服务分页列表
     *
     * @param request json{@link HttpServletRequest}
     * @param dataStateStr
     * @return: {@link SupQueryResult<OcContractReDomain>}
     */
    @RequestMapping(value = "queryContractPageC.json", name = "买家查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request,String dataStateStr) {
        // Buyer contract page with an optional list of states. The states arrive as one
        // comma-separated string.
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(StringUtils.isNotBlank(dataStateStr)){
            // Splits on commas only, without trimming. For example, "1,2,3" becomes ["1","2","3"],
            // while "1, 2" gives "1" and " 2". The list holds strings, not integers.
            String[] codeStr = dataStateStr.split("\\,");
            param.put("dataStateStr",Arrays.asList(codeStr));
        }
        return ocContractServiceRepository.queryContractPageReDomain(param);
    }

    /**
     * 更新订单服务状态
     *
     * @param contractId   订单服务号
     * @param dataState    数据状态
     * @param oldDataState 原数据状态
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "updateContractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateContractState(String contractId, Integer dataState, Integer oldDataState) {
        // Both the contract id and the target state are required. oldDataState may be null and is
        // forwarded as is.
        if (StringUtils.isBlank(contractId) || dataState == null) {
            logger.error(CODE + ".updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractServiceRepository.updateContractState(Integer.valueOf(contractId), dataState, oldDataState);
    }
    
    /**
     * 线下支付，修改订单状态
     *
     * @return: HtmlJsonReBean
     */
    @RequestMapping(value = "offlinePayContractState.json", name = "线下支付，修改订单状态")
    @ResponseBody
    public HtmlJsonReBean offlinePayContractState(Integer contractId) {
        // Calls the extended state update with 2 then 1. State 2 is the state checkContractPay
        // accepts as paid.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".offlinePayContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractServiceRepository.updateContractStateExtend(contractId, 2, 1);
    }

    /**
     * 取消订单
     *
     * @param contractId 订单服务号
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "cancelContractC.json", name = "取消订单  C端")
    @ResponseBody
    public HtmlJsonReBean cancelContractC(Integer contractId) {
        // Cancels by calling the extended state update with -1 then 1. -1 is also the value the
        // sync waiters treat as a failed order.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractServiceRepository.updateContractStateExtend(contractId, -1, 1);
    }

    /**
     * 获取订单详情
     *
     * @param request
     * @return: {@link com.altelio.laser.controller.facade.oc.domain.OcContractReDomain}
     */
    @RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCode(HttpServletRequest request) {
        // The lookup map comes entirely from the base-class helper, which builds it from the
        // request.
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        return ocContractServiceRepository.getContractByCode(param);
    }

    /**
     * 修改价格
     *
     * @param contractId 子订单编码
     * @param subMoney   订单改后价格
     * @param remark     操作备注
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "updateContractSubMoney.json", name = "修改价格")
    @ResponseBody
    public HtmlJsonReBean updateContractSubMoney(Integer contractId, String subMoney, String remark) {
        // Both the new amount and a remark are required. The amount stays a string and is
        // interpreted by the repository.
        if (contractId == null || StringUtils.hasBlank(subMoney, remark)) {
            logger.error(CODE + ".saveContracNext", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractServiceRepository.updateContractSubMoney(contractId, subMoney, remark);
    }

    /**
     * 同步等待订单状态
     *
     * @param contractBillcode 订单编号
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "syncContractState.json", name = "同步等待订单状态")
    @ResponseBody
    public HtmlJsonReBean syncContractState(HttpServletRequest request, String contractBillcode) {
        // Waits up to about 10 seconds for the contract to reach state 1. State -1 counts as
        // failure.
        return getContrant(request, contractBillcode, -1, 1);
    }


    /**
     * 批次号同步等待订单状态
     *
     * @param contractBbillcode 订单批次号
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "syncContractBatchState.json", name = "批次号同步等待订单状态")
    @ResponseBody
    public HtmlJsonReBean syncContractBatchState(HttpServletRequest request, String contractBbillcode) {
        // Waits on every contract in a batch, one after another, for state 1. Each getContrant
        // call can take about 10 seconds, so a batch of N contracts can hold the request for
        // roughly N × 10 seconds.
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);

        // Finds the batch members by batch bill code and tenant. A missing result or missing rows
        // returns an error.
        SupQueryResult<OcContractReDomain> qlist = ocContractServiceRepository.queryContractPage(map);
        if (null == qlist || null == qlist.getRows()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号数据为空");
        }
        Integer errDataState = -1;
        Integer newDataState = 1;
        // Starts true and only turns false when a contract's wait result reports no success. The
        // loop still visits every contract after a failure.
        boolean flag = true;
        HtmlJsonReBean htmlJsonReBean;
        for (OcContractReDomain OcContractReDomain1 : (List<OcContractReDomain>) (List) qlist.getRows()
        ) {
            htmlJsonReBean = getContrant(request, OcContractReDomain1.getContractBillcode(), errDataState, newDataState);
            if (null != htmlJsonReBean) {
                if (!htmlJsonReBean.isSuccess()) {
                    flag = false;
                }
            }
        }
        // The batch succeeds only if no individual wait reported failure. Individual results are
        // not returned.
        if (flag) {
            return new HtmlJsonReBean("ok");
        } else
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "失败");
    }


    /**
     * 同步等待订单支付状态
     *
     * @param contractBillcode 订单编号
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "syncContractPayState.json", name = "同步等待订单支付状态")
    @ResponseBody
    public HtmlJsonReBean syncContractPayState(HttpServletRequest request, String contractBillcode, String contractSubCode) {
        // With a sub-order code, waits for the sub-order to reach state 1. Otherwise it waits for
        // the main contract to reach state 2. Both use -1 as the failure state.
        if (StringUtils.isNotBlank(contractSubCode)) {
            return getContrantSub(request, contractBillcode, contractSubCode, -1, 1);
        }
        return getContrant(request, contractBillcode, -1, 2);
    }

    /**
     * 批次号同步等待订单支付状态
     *
     * @param contractBbillcode 订单批次号
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "syncContractBatchPayState.json", name = "批次号同步等待订单支付状态")
    @ResponseBody
    public HtmlJsonReBean syncContractBatchPayState(HttpServletRequest request, String contractBbillcode) {
        // Same batch flow as syncContractBatchState, but every contract must reach state 2 instead
        // of 1.
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("contractBbillcode", contractBbillcode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<OcContractReDomain> qlist = ocContractServiceRepository.queryContractPage(map);
        if (null == qlist || null == qlist.getRows()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号数据为空");
        }
        Integer errDataState = -1;
        Integer newDataState = 2;
        boolean flag = true;
        HtmlJsonReBean htmlJsonReBean;
        for (OcContractReDomain OcContractReDomain1 : (List<OcContractReDomain>) (List) qlist.getRows()
        ) {
            htmlJsonReBean = getContrant(request, OcContractReDomain1.getContractBillcode(), errDataState, newDataState);
            if (null != htmlJsonReBean) {
                if (!htmlJsonReBean.isSuccess()) {
                    flag = false;
                }
            }
        }
        if (flag) {
            return new HtmlJsonReBean("ok");
        } else
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "失败");
    }

    /**
     * 同步等待订单状态sub
     *
     * @param contractBillcode  订单编号
     * @param contractSubCode   子订单号
     * @param errDataState      订单状态异常
     * @param newDataState      正常状态
     * @return: {@link HtmlJsonReBean}
     */
    private HtmlJsonReBean getContrantSub(HttpServletRequest request, String contractBillcode, String contractSubCode, Integer errDataState, Integer newDataState) {
        // Waits for a sub-order's state to reach newDataState or errDataState. The state is read
        // from the cache key "ocContractSub-state-" + sub code + tenant. The data returned on
        // success is always built from the main contract found by contractBillcode, not from the
        // sub-order.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractSubCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
        }
        String tenantCode = getTenantCode(request);
        //开始等待时间
        long currentTime = System.currentTimeMillis();
        //超时时长,默认10秒
        long expireMillis = 10000;
        String DisKey = "ocContractSub-state-" + contractSubCode
                + tenantCode;
        Integer dataState = null;
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        // Fast path before any waiting. A cached failure, or a cached state at or above the
        // target, answers immediately. A null result means keep waiting.
        HtmlJsonReBean htmlJsonReBean = checkDataState(errDataState, newDataState, DisKey, map);
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }
        // The loop continues while the state is unknown or matches neither the target nor the
        // failure value. Inside the loop only exact matches end the wait.
        while (dataState == null || (dataState.intValue() != newDataState.intValue() && dataState.intValue() != errDataState.intValue())) {
            // After 10 seconds the database value of the sub-order decides the outcome once. Every
            // branch then leaves the loop, ending in the "-2" unchanged result unless a success or
            // failure was returned.
            if (System.currentTimeMillis() - currentTime > expireMillis) {
                OcContractSubReDomain ocContractSubReDomain = ocContractSubServiceRepository.getContractSubByCode(tenantCode, contractSubCode);
                if (ocContractSubReDomain == null) {
                    logger.error(CODE + ".syncContractState.con", "订单不存在" + contractSubCode);
                    break;
                }
                dataState = ocContractSubReDomain.getDataState();
                logger.debug(CODE + ".syncContractState.expire", "下单处理超时：" + contractBillcode + ",数据库状态：" + dataState);
                if (dataState != null && dataState.intValue() == newDataState.intValue()) {
                    OcContractReDomain contractReDomain = ocContractServiceRepository.getContractModelByCodes(map);
                    if (contractReDomain != null) {
                        //大数据平台PaaS平台支持
                        sendOrderBigData(contractReDomain);
                        return new HtmlJsonReBean(getContract(contractReDomain));
                    }
                    logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                } else if (dataState != null && dataState.intValue() == errDataState.intValue()) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                }
                break;
            }
            try {
                // Pauses 50 ms between cache reads, so a 10-second wait makes about 200 reads. An
                // interrupt is only logged and the loop goes on.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                logger.error(CODE + ".syncContractState.sleep.ex", e);
            }
            try {
                String str = SupDisUtil.getRemot(DisKey);
                if (StringUtils.isNotBlank(str)) {
                    // A non-numeric cached value throws NumberFormatException. The catch logs it
                    // and continues, skipping the state checks, while the timeout check still
                    // applies on the next pass.
                    dataState = Integer.valueOf(str);
                }
            } catch (NumberFormatException e) {
                logger.error(CODE, "缓存中未找到订单状态：" + contractBillcode);
                continue;
            }
            if (dataState != null && dataState.intValue() == newDataState.intValue()) {
                // The cache success path loads the contract with getContractByCode. The timeout
                // path above uses getContractModelByCodes. Both feed sendOrderBigData and the same
                // response map.
                OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
                if (contractReDomain != null) {
                    //大数据平台PaaS平台支持
                    sendOrderBigData(contractReDomain);
                    return new HtmlJsonReBean(getContract(contractReDomain));
                }
                logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                break;
            } else if (dataState != null && dataState.intValue() == errDataState.intValue()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
            }
        }
        // The code "-2" tells the caller the wait ended with no success and no failure seen. That
        // covers a timeout with an unchanged state or a missing record.
        return new HtmlJsonReBean("-2", "订单状态未变化", "no");
    }

    /**
     * 同步等待订单状态
     *
     * @param contractBillcode 订单编号
     * @param errDataState     订单状态异常
     * @param newDataState     目标正常状态
     * @return: {@link HtmlJsonReBean}
     */

    private HtmlJsonReBean getContrant(HttpServletRequest request, String contractBillcode, Integer errDataState, Integer newDataState) {
        // Waits for a contract's state by polling the cache key "ocContract-state-" + bill code +
        // tenant, with no separator. For example, bill code C100 in tenant T1 gives
        // "ocContract-state-C100T1". The flow matches getContrantSub, but the timeout fallback
        // reads the contract itself.
        if (StringUtils.isBlank(contractBillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单编号为空");
        }
        String tenantCode = getTenantCode(request);
        //开始等待时间
        long currentTime = System.currentTimeMillis();
        //超时时长,默认10秒
        long expireMillis = 10000;
        String DisKey = "ocContract-state-" + contractBillcode
                + tenantCode;
        Integer dataState = null;
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        // One immediate check decides already-settled contracts without sleeping. Only that check
        // accepts a state above the target. For example, a cached 3 while waiting for 2 returns at
        // once.
        HtmlJsonReBean htmlJsonReBean = checkDataState(errDataState, newDataState, DisKey, map);
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        }
        while (dataState == null || (dataState.intValue() != newDataState.intValue() && dataState.intValue() != errDataState.intValue())) {
            if (System.currentTimeMillis() - currentTime > expireMillis) {
                // On timeout the database record is read once. The loop then ends, either
                // returning on a matching state or falling through to "-2".
                OcContractReDomain contractReDomain = ocContractServiceRepository.getContractModelByCodes(map);
                if (contractReDomain == null) {
                    logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                    break;
                }
                dataState = contractReDomain.getDataState();
                logger.debug(CODE + ".syncContractState.expire", "下单处理超时：" + contractBillcode + ",数据库状态：" + dataState);
                if (dataState != null && dataState.intValue() == newDataState.intValue()) {
                    //大数据平台PaaS平台支持
                    sendOrderBigData(contractReDomain);
                    return new HtmlJsonReBean(getContract(contractReDomain));
                } else if (dataState != null && dataState.intValue() == errDataState.intValue()) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                }
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                logger.error(CODE + ".syncContractState.sleep.ex", e);
            }
            try {
                String str = SupDisUtil.getRemot(DisKey);
                if (StringUtils.isNotBlank(str)) {
                    dataState = Integer.valueOf(str);
                }
            } catch (NumberFormatException e) {
                logger.error(CODE, "缓存中未找到订单状态：" + contractBillcode);
                continue;
            }
            if (dataState != null && dataState.intValue() == newDataState.intValue()) {
                // A cache hit on the target state reloads the full contract so that
                // sendOrderBigData and the response use database data rather than the cache value.
                OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
                if (contractReDomain != null) {
                    //大数据平台PaaS平台支持
                    sendOrderBigData(contractReDomain);
                    return new HtmlJsonReBean(getContract(contractReDomain));
                }
                logger.error(CODE + ".syncContractState.con", "订单不存在" + contractBillcode);
                break;
            } else if (dataState != null && dataState.intValue() == errDataState.intValue()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
            }
        }
        return new HtmlJsonReBean("-2", "订单状态未变化", "no");
    }

    /**
     * Reduces a contract to the seven fields the sync endpoints return. The "contractPaygmoney"
     * key holds getContractPayamoney. A null contract yields null.
     */
    private Map<String, Object> getContract(OcContractReDomain contractReDomain) {
        if (null == contractReDomain) return null;
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractReDomain.getContractBillcode());
        map.put("contractBbillcode", contractReDomain.getContractBbillcode());
        map.put("contractType", contractReDomain.getContractType());
        map.put("contractBlance", contractReDomain.getContractBlance());
        map.put("contractPmode", contractReDomain.getContractPmode());
        map.put("contractPaygmoney", contractReDomain.getContractPayamoney());
        map.put("dataBmoney", contractReDomain.getDataBmoney());
        return map;
    }

    /**
     * Publishes a contract to the asynchronous message route, but only for tenants whose flag,
     * stored under field tenant + "-bigdata-bigdataflag" of map "DdFalgSetting-key", is exactly
     * the string "true". Any other value, including blank, skips sending.
     */
    public void sendOrderBigData(OcContractReDomain contractReDomain) {
        if (null == contractReDomain) {
            return;
        }
        //是否开启 大数据平台PaaS平台
        String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key", contractReDomain.getTenantCode() + "-bigdata-bigdataflag");
        if (StringUtils.isBlank(bigdataFlag) || !"true".equals(bigdataFlag)) {
            return;
        }
        //大数据平台支持
        contractReDomain.setPackageList(null);
        contractReDomain.setOcContractSettlList(null);
        // Wraps the contract JSON as {"paasLabel":"orderPayment","message":<contract>}. The
        // contract JSON is inserted raw, so it must itself be valid JSON.
        String value = "{\"paasLabel\":\"orderPayment\",\"message\":" + JsonUtil.buildNormalBinder().toJson(contractReDomain) + "}";
        // The message goes to topic "paas_business" through the named adapter route. The send is
        // asynchronous and its outcome is not checked here.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("kafka.adapter.sendProducerInfo");
        pmap.putParam("topic", "paas_business");
        pmap.putParam("value", value);
        htmlIBaseService.sendMesReBeanInAsync(pmap);
    }

    /**
     * Reads the cached state once. It returns a failure bean when the state equals errDataState,
     * and a success bean with contract data when the state is at or above newDataState. In every
     * other case, including no cached value, it returns null so the caller starts polling. No
     * catch surrounds Integer.valueOf here, so a non-numeric cache value throws to the caller.
     * This fast path does not call sendOrderBigData.
     */
    private HtmlJsonReBean checkDataState(Integer errDataState, Integer newDataState, String DisKey, Map<String, Object> map) {
        String str = SupDisUtil.getRemot(DisKey);
        Integer dataState = null;
        if (StringUtils.isNotBlank(str)) {
            dataState = Integer.valueOf(str);
        }
        if (dataState != null && dataState.intValue() == errDataState.intValue()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
        } else {
            if (dataState != null && dataState >= newDataState) {
                OcContractReDomain contractReDomain = ocContractServiceRepository.getContractModelByCodes(map);
                if (contractReDomain == null) {
                    logger.error(CODE + ".syncContractState.con", "订单不存在" + map.toString());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单处理失败");
                }
                return new HtmlJsonReBean(getContract(contractReDomain));
            }
        }
        return null;
    }

    /**
     * 用户确认订单是否支付成功
     *
     * @param request
     * @param contractBillcode
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "checkContractPay.json", name = "确定是否支出成功")
    @ResponseBody
    public HtmlJsonReBean checkContractPay(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".checkContractPay", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", tenantCode);
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        // Succeeds only when the stored state is exactly 2. Any other state, or no contract,
        // returns an error bean with message "null".
        if (null != ocContractReDomain && 2 == ocContractReDomain.getDataState()) {
            return new HtmlJsonReBean();
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    }

    /**
     * 修改已发货物流信息
     *
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "updateShippedPackageExpress.json", name = "修改已发货物流信息")
    @ResponseBody
    public HtmlJsonReBean updateShippedPackageExpress(HttpServletRequest request, Integer packageId, PackageExpressDomain packageExpress) {
        // Needs a package id plus a package bill number and express code in the bound express
        // data. Other fields are copied as given.
        if (packageExpress == null || StringUtils.hasBlank(packageExpress.getPackageBillno(), packageExpress.getExpressCode()) || packageId == null) {
            logger.error(CODE + ".updatePackageExpress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            // Copies every express field onto a new package domain. The id and tenant are set
            // after the copy so they override any values copied in.
            BeanUtils.copyAllPropertys(ocPackageDomain, packageExpress);
        } catch (Exception e) {
            logger.error(CODE + ".updateShippedPackageExpress.ex", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数处理异常");
        }
        ocPackageDomain.setPackageId(packageId);
        ocPackageDomain.setTenantCode(getTenantCode(request));
        return ocContractServiceRepository.updatePackage(ocPackageDomain);
    }

    /**
     * 买家确认签收
     *
     * @param request
     * @param contractBillcode
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "confirmReceive.json", name = "确认签收")
    @ResponseBody
    public HtmlJsonReBean confirmReceive(HttpServletRequest request, String contractBillcode, Integer packageId) {
        if (contractBillcode == null) {
            logger.error(CODE + ".confirmReceive", "param is null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode});
        OcContractReDomain contract = ocContractServiceRepository.getContractByCode(getContractMap);
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        if (ListUtil.isEmpty(contract.getPackageList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "包裹信息获取失败");
        }
        // Receipt is only accepted in state 3, after the contract has been found and has at least
        // one package.
        if (3 != contract.getDataState()){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态异常");
        }
        // The contract engine moves the contract to its next step. Only a successful engine result
        // counts as signed.
        HtmlJsonReBean contractResult = sendContractNext(request, contractBillcode);
        if (null != contractResult && contractResult.isSuccess()) {
            return new HtmlJsonReBean("操作成功");
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "签收失败");
    }

    /**
     * 卖家确认收款
     *
     * @param request
     * @param contractBillcode
     * @return: {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "confirmReceivable.json", name = "确认收款")
    @ResponseBody
    public HtmlJsonReBean confirmReceivable(HttpServletRequest request, String contractBillcode) {
        // Confirms payment by advancing the contract through the engine. It then records one
        // project-csku row per contract goods line, filled with the customer relation, employee,
        // department and company data.
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error(CODE + ".confirmReceive.contractBillcode", "param is null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> getContractMap = getQueryMapParam("contractBillcode,tenantCode",new Object[]{contractBillcode,tenantCode});
        OcContractReDomain contract = ocContractServiceRepository.getContractByCode(getContractMap);
        if (contract == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        // The engine step runs before the customer, session, department and company lookups. An
        // error returned by any of those later checks comes after the contract has already been
        // advanced.
        HtmlJsonReBean contractResult = sendContractNext(request, contractBillcode);
        if (null != contractResult && contractResult.isSuccess()) {
            List<OcContractGoodsDomain> ocContractGoodsDomainList = contract.getGoodsList();
            if (ocContractGoodsDomainList == null) {
                logger.error(CODE + ".confirmReceive.ocContractGoodsDomainList", "ocContractGoodsDomainList参数为空");
                // Goods missing from the contract become an empty list, so the batch save below
                // runs with no rows.
                ocContractGoodsDomainList = new ArrayList<>();
            }
            // The contract's memberBcode is used as the userinfoCode key for the customer relation
            // lookup.
            String userinfoCode = contract.getMemberBcode();
            //获取项目经理
            Map<String, Object> custrelMap = new HashMap<>();
            custrelMap.put("userinfoCode", userinfoCode);
            custrelMap.put("tenantCode", tenantCode);
            //查询项目经理
            List<CtCustrelReDomain> custrelList = ctCustrelServiceRepository.queryCustrelPage(custrelMap).getList();
            if (null == custrelList || custrelList.size() <= 0) {
                logger.error(CODE + ".confirmReceivable.custrelList", custrelMap.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "客户为空");
            }
            // Only the first customer relation is used, and it must have an employee assigned.
            CtCustrelReDomain ctCustrelReDomain = custrelList.get(0);
            if (StringUtils.isBlank(ctCustrelReDomain.getEmployeeCode())) {
                logger.error(CODE + ".confirmReceivable.employeeCode", custrelMap.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "客户未分配员工");
            }
            List<ProProjectCskuDomain> proProjectCskuDomainList = new ArrayList<>();
            //查看用户信息
            UserSession userSession = getUserSession(request);
            if (userSession == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession");
            }
            //查看部门信息
            String employeeCode = ctCustrelReDomain.getEmployeeCode();
            // The department query uses the request's own parameters plus the relation's employee
            // and company codes.
            Map<String, Object> depmap = assemMapParam(request);
            if (null != depmap) {
                depmap.put("employeeCode", employeeCode);
                depmap.put("companyCode",ctCustrelReDomain.getCompanyCode());
            }
            SupQueryResult<OrgDepartempReDomain> dep = orgDepartServiceRepository.queryDepartempPage(depmap);
            List<OrgDepartempReDomain> deplist = dep.getList();
            if (deplist.isEmpty()) {
                logger.error(CODE + ".confirmReceivable.deplist", depmap.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dep is empty");
            }
            // The first department record supplies both the department code and the company code.
            // The company code set on each row comes from here, not from the customer relation.
            OrgDepartempReDomain orgDepartempReDomain = deplist.get(0);

            String departCode = orgDepartempReDomain.getDepartCode();
            String companyCode = orgDepartempReDomain.getCompanyCode();
            if (companyCode == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "companyC is null");
            }
            //查公司信息
            OrgCompanyReDomain company = orgCompanyServiceRepository.getCompanyByCode(tenantCode, companyCode);
            if (company == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, CODE + "company is null");
            }
            String companyShortname = company.getCompanyShortname();
            if (companyShortname == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, CODE + "companyShortname is null");
            }
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList
            ) {
                ProProjectCskuDomain proProjectCskuDomain = new ProProjectCskuDomain();
                // Each goods line is copied in full. The fields set after the copy then replace
                // the copied ones. contractGoodsCode becomes projectCskuOpcode.
                try {
                    BeanUtils.copyAllPropertys(proProjectCskuDomain, ocContractGoodsDomain);
                    proProjectCskuDomain.setProjectCskuOpcode(ocContractGoodsDomain.getContractGoodsCode());
                    proProjectCskuDomain.setCustrelName(ctCustrelReDomain.getCustrelName());
                    proProjectCskuDomain.setCustrelCode(ctCustrelReDomain.getCustrelCode());
                    proProjectCskuDomain.setCompanyCode(companyCode);
                    proProjectCskuDomain.setMemberContactPhone(ctCustrelReDomain.getCustrelPhone());
                    proProjectCskuDomain.setEmployeeCode(ctCustrelReDomain.getEmployeeCode());
                    proProjectCskuDomain.setEmployeeName(ctCustrelReDomain.getEmployeeName());
                    proProjectCskuDomain.setDepartCode(departCode);
                    proProjectCskuDomain.setCompanyShortname(companyShortname);
                    proProjectCskuDomainList.add(proProjectCskuDomain);
                } catch (Exception e) {
                    // A failed copy drops only that goods line. The remaining lines are still
                    // saved.
                    logger.error(CODE + ".confirmReceivable.e", e);
                }
            }
            // The save result is not inspected. Reaching this line always returns "操作成功".
            proProjectCskuServiceRepository.saveProjectCskuBatch(proProjectCskuDomainList);
            return new HtmlJsonReBean("操作成功");
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "签收失败");


    }

    /**
     * 批量计算物流费用
     *
     * @param paramStr paramStr[{
     *                 areaCode: xx,所属区code
     *                 shoppingGoodsIdStr: xx,商品ID列表
     *                 skuIdStr: xx   SKU列表
     *                 }]
     * @return: {@link HtmlJsonReBean}
     */
    @ResponseBody
    @RequestMapping(value = "calculateFreightFareBatch.json", name = "批量计算物流费用")
    public HtmlJsonReBean calculateFreightFareBatch(HttpServletRequest request, String paramStr, String contractPumode) {
        // Sums freight over several entries. Each entry is priced with its shoppingGoodsIdStr when
        // that is present, or else its skuIdStr. For example, entry fares of 5 and 7.5 return
        // 12.5. The first failing entry's result is returned as is and the partial sum is
        // discarded.
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<FareBean> fareBeanList = (List) JsonUtil.buildNormalBinder().getJsonToList(paramStr, FareBean.class);
        if (ListUtil.isEmpty(fareBeanList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        String areaCode = null;
        String shoppingGoodsIdStr = null;
        String skuIdStr = null;
        BigDecimal fare = new BigDecimal(0);
        BigDecimal fare_temp = new BigDecimal(0);
        HtmlJsonReBean htmlJsonReBean = null;
        for (FareBean fareBean : fareBeanList
        ) {
            areaCode = fareBean.getAreaCode();
            if (StringUtils.isNotBlank(fareBean.getShoppingGoodsIdStr())) {
                shoppingGoodsIdStr = fareBean.getShoppingGoodsIdStr();
                skuIdStr = null;
            } else {
                shoppingGoodsIdStr = null;
                skuIdStr = fareBean.getSkuIdStr();
            }
            htmlJsonReBean = calculateFreightFare(request, shoppingGoodsIdStr, skuIdStr, areaCode, contractPumode);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                // A successful calculateFreightFare result always carries a BigDecimal as its
                // data, which is why this cast is made.
                fare_temp = (BigDecimal) htmlJsonReBean.getDataObj();
                fare = fare.add(fare_temp);
                continue;
            }
            logger.error(CODE + ".calculateFreightFareBatch", "param is null");
            return htmlJsonReBean;
        }
        return new HtmlJsonReBean(fare);
    }

    /**
     * 计算物流费用
     *
     * @param shoppingGoodsIdStr 商品编码
     * @param areaCode           所属区code
     * @return: {@link HtmlJsonReBean}
     */
    @ResponseBody
    @RequestMapping(value = "calculateFreightFare.json", name = "计算物流费用")
    public HtmlJsonReBean calculateFreightFare(HttpServletRequest request, String shoppingGoodsIdStr, String skuIdStr, String areaCode, String contractPumode) {
        // At least one of the two id strings is required. Goods ids take priority when both are
        // given.
        if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
            logger.error(CODE + ".calculateFreightFare", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<Integer> shoppingGoodsIdList = null;
        List<SkuDomain> skuIdList = null;
        if (StringUtils.isNotBlank(shoppingGoodsIdStr)) {
            shoppingGoodsIdList = (List) JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr, Integer.class);
        } else {
            skuIdList = (List) JsonUtil.buildNormalBinder().getJsonToList(skuIdStr, SkuDomain.class);
            // Only the SKU path rejects an empty parsed list. A goods-id string that parses to an
            // empty list is passed on.
            if (null == skuIdList || skuIdList.isEmpty()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
            }
        }
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        OcContractDomain ocContractDomain = new OcContractDomain();
        // Only the member code from the session is set on the contract. It lets the repository
        // build goods lines for the logged-in buyer before pricing freight for the area.
        ocContractDomain.setMemberBcode(userSession.getUserPcode());
        BigDecimal fare;
        try {
            fare = ocContractServiceRepository.getFreightFare(ocContractServiceRepository.makeContractGoodsDomainList(null, shoppingGoodsIdList, skuIdList, ocContractDomain, null), areaCode);
        } catch (Exception e) {
            logger.error(CODE + ".calculateFreightFare.ex", e);
            // Any exception from building the goods list or pricing freight is returned to the
            // caller as an error bean carrying the exception message.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
        logger.error(CODE + ".calculateFreightFare.json" + fare);
        return new HtmlJsonReBean(fare);
    }

    /**
     * @param request:
     * @param contractBillcode:
     * @return: com.altelio.laser.controller.core.bean.HtmlJsonReBean
     * @Description: 订单推送
     */
    private HtmlJsonReBean sendContractNext(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // Passes all remaining request parameters to the engine. tenantCode and contractBillcode
        // are removed because they travel as separate arguments.
        Map<String, Object> map = getQueryMapParams(request);
        //已经放入到 contractBillcode ，tenantCode 里面 去除相同字段
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }
    /**
     * @Description: 前端回调传递CA相关信息
     * @param request
     * @param CallbackURL 回调URL
     * @param contractBillcode 订单批量编码
     * @throws Exception
     * @return: com.altelio.laser.controller.core.bean.HtmlJsonReBean
     */
    @RequestMapping(value = "CaExistence.json", name = "CA存在时")
    @ResponseBody
    public HtmlJsonReBean CaExistence(HttpServletRequest request, String contractBillcode, String CallbackURL) throws Exception {
        // Blank callback or bill code values are only logged. The repository call still runs with
        // them.
        if (StringUtils.isBlank(CallbackURL)) {
            logger.error(CODE + ".CaExistence", "CallbackURL is===-===" + contractBillcode);
        }
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error(CODE + ".CaExistence", "contractBillcode is==-===" + contractBillcode);
        }
        UserSession userSession = getUserSession(request);
        // Requires a logged-in session. The user code and the request's tenant code go to the
        // repository with the callback.
        String userCode = userSession.getUserCode();
        String tenanrCode = getTenantCode(request);
        return ocContractServiceRepository.CaFollowupoperation(contractBillcode, userCode, CallbackURL,tenanrCode);
    }

    /**
     * @Description: 京东 获取订单运价
     */
    @RequestMapping(value = "JDgetOrderFreight.json", name = "JD订单运送费")
    @ResponseBody
    public String getOrderFreight(HttpServletRequest request, String sku, String area) {
        String tenantCode = getTenantCode(request);
        // Blank sku or area values are logged but still forwarded to the repository.
        if (StringUtils.isBlank(sku) || StringUtils.isBlank(area)) {
            logger.error(CODE + ".getOrderFreight.json", "参数不能为空！");
        }
        return ocContractServiceRepository.getOrderFreight(tenantCode, sku, area);
    }

    /**
     * @param :[request]
     * @return:com.talvibex.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.oc.domain.OcContractReDomain>
     * @Description: 查询京东特卖订单服务分页列表 - 平台
     */
    @RequestMapping(value = "queryContractPageJd.json", name = "查询京东特卖订单服务分页列表 - 平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByJd(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Fixes the contract type to "16", whatever the request sent. childFlag defaults to true
        // only when the request did not set it.
        param.put("contractType", "16");
        if (null == param.get("childFlag")) {
            param.put("childFlag", true);
        }
        return ocContractServiceRepository.queryContractPageReDomain(param);
    }

    /**
     * @param :[request]
     * @return:com.talvibex.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.oc.domain.OcContractReDomain>
     * @Description: 查询京东图书订单服务分页列表 - 平台
     */
    @RequestMapping(value = "queryContractPageJdBook.json", name = "查询京东图书订单服务分页列表 - 平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageJdBook(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Same as queryContractPageByJd, but with contract type "17".
        param.put("contractType", "17");
        if (null == param.get("childFlag")) {
            param.put("childFlag", true);
        }
        return ocContractServiceRepository.queryContractPageReDomain(param);
    }

    /**
     * @param :[request]
     * @return:com.talvibex.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.oc.domain.OcContractReDomain>
     * @Description: 京东特卖订单信息查询
     */
    @RequestMapping(value = "getContractJd.json", name = "京东特卖订单信息查询")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> getContractJd(HttpServletRequest request, String type, String orderNum) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            // Matching is exact (fuzzy false) because the lookup targets a single order number.
            param.put("fuzzy", false);
        }
        return getOcContractJd(param, type, orderNum);
    }

    /**
     * @param :[request]
     * @return:com.talvibex.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.oc.domain.OcContractReDomain>
     * @Description: 京东图书订单信息查询
     */
    @RequestMapping(value = "getContractJdBook.json", name = "京东图书订单信息查询")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> getContractBook(HttpServletRequest request, String type, String orderNum) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
        }
        return getOcContractJd(param, type, orderNum);
    }

    /**
     * @param :param
     * @param :type -类型
     * @param :orderNum-订单号
     * @Description: 获取京东订单信息
     */
    private SupQueryResult<OcContractReDomain> getOcContractJd(Map<String, Object> param, String type, String orderNum) {
        // Requires both type and orderNum, returning null otherwise. type selects the field that
        // receives orderNum: "contractBillcode" or "contractNbillcode". For example, type
        // "contractNbillcode" with orderNum "X1" adds contractNbillcode = X1. Any other type adds
        // no number filter, and the query runs on the request parameters alone.
        if (StringUtils.isBlank(type) || StringUtils.isBlank(orderNum)) {
            logger.error(CODE + ".getContractJd.json", "参数不能为空！");
            return null;
        }
        if (null == param.get("childFlag")) {
            param.put("childFlag", true);
        }
        if (type.equals("contractBillcode")) {
            param.put("contractBillcode", orderNum);
        }
        if (type.equals("contractNbillcode")) {
            param.put("contractNbillcode", orderNum);
        }
        return ocContractServiceRepository.queryContractPageReDomain(param);
    }

    /**
     * @param :[]
     * @return:java.lang.String
     * @Description: 京东余额
     */
    @RequestMapping(value = "getBalance.json", name = "京东余额")
    @ResponseBody
    public String getBalance() {
        // The balance query always passes the literal "4".
        return ocContractServiceRepository.getBalance("4");
    }

    /**
     * @param :[request]
     * @return:com.talvibex.laser.service.suppercore.transformer.SupQueryResult<java.util.Map<java.lang.String,java.lang.Object>>
     * @Description: 京东余额明细
     */
    @RequestMapping(value = "getBalanceDetail.json", name = "京东余额明细")
    @ResponseBody
    public SupQueryResult<Map<String, Object>> getBalanceDetail(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return ocContractServiceRepository.getBalanceDetail(param);
    }

    /**
     * 确认线下付款
     * @param request
     * @param contractBillcode 订单号
     * @param confirm
     * @return
     */
    @RequestMapping(value = "confirmOfflinePayment.json", name = "确认线下付款")
    @ResponseBody
    public HtmlJsonReBean confirmOfflinePayment(HttpServletRequest request, String contractBillcode, String confirm) {
        // Both the bill code and the confirm value are required. confirm is passed through as a
        // string, and the last argument is always null.
        if (StringUtils.isEmpty(contractBillcode)||StringUtils.isEmpty(confirm)) {
            logger.error(CODE + ".confirmOfflinePayment", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractServiceRepository.confirmOfflinePayment(contractBillcode,confirm,getTenantCode(request),null);
    }
    /**
     * 洗衣订单更新
     * @param request
     * @param map
     * @return
     */
    @RequestMapping(value = "updateContractInformationByContractBillcode.json", name = "洗衣完成更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateContractInformationByContractBillcode(HttpServletRequest request,@RequestParam  Map<String ,Object> map) {
        // Reads all request parameters as a map. Spring binds their values as strings, so the
        // casts below hold. Missing input returns null rather than an error bean.
        if (null == map || map.isEmpty()){
            logger.error(CODE + ".updateContractInformationByContractBillcode", "map is null");
            return null;
        }
        String contractBillcode = (String) map.get("contractBillcode");
        String dataState = (String) map.get("dataState");
        String oldDataState = (String) map.get("oldDataState");
        if (StringUtils.isBlank(contractBillcode)||
        StringUtils.isBlank(dataState)||
        StringUtils.isBlank(oldDataState)){
            logger.error(CODE + ".updateContractInformationByContractBillcode", "param is null");
            return null;
        }
        //生成六位取货码
        String takeCode = (int)((new SecureRandom().nextDouble()*9+1)*100000)+"";
        Map<String , Object> param = new HashMap<>();
        param.put("tenantCode",getTenantCode(request));
        param.put("contractBillcode",contractBillcode);
        param.put("dataState",dataState);
        param.put("oldDataState",oldDataState);
        param.put("takeCode",takeCode);
        return ocContractServiceRepository.updateContractInformationByContractBillcode(param);
    }
    /**
     * 修改直销门店可见
     * @param request
     * @param contractBillcode
     * @param display
     * @return
     */
    @RequestMapping(value = "updateByContractBillcodeDisplay.json", name = "门店确认订单代付款")
    @ResponseBody
    public HtmlJsonReBean updateByContractBillcodeDisplay(HttpServletRequest request,String contractBillcode,String display) {
        // Both the bill code and the display value are required. The display value is passed as a
        // string with the request's tenant.
        if (StringUtils.hasBlank(contractBillcode,display)) {
            logger.error(CODE + ".updateByContractBillcodeDisplay", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractServiceRepository.updateByContractBillcodeDisplay(contractBillcode,display,getTenantCode(request),null);
    }
    /**
     * @param : request
     * @param : contractIdStr-订单编码
     * @Description: 平台确认订单，门店结算
     */
    @RequestMapping(value = "updateByContractSettleAccounts.json", name = "平台确认订单门店结算")
    @ResponseBody
    public HtmlJsonReBean updateByContractSettleAccounts(HttpServletRequest request,String contractIdStr) {
        if (StringUtils.hasBlank(contractIdStr)) {
            logger.error(CODE + ".updateByContractSettleAccounts", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Settles the given contract ids with the literal flag "1". contractIdStr is passed as the
        // raw string.
        return ocContractServiceRepository.updateByContractSettleAccounts(contractIdStr, "1", getTenantCode(request), null);
    }

    /**
     * 查询支付结果
     *
     * @param request
     * @param merOrderId
     * @return
     */
    @RequestMapping(value = "queryPaymentResult.json", name = "查询支付结果")
    @ResponseBody
    public HtmlJsonReBean queryPaymentResult(HttpServletRequest request, @RequestParam(required = false) List<String> merOrderId) {
        // Resolves each merchant order id through two lookups, then queries the payment gateway.
        // The first lookup finds the trade info by businessOrder and reads its businessOrderno.
        // The second finds the channel clear record by that businessOrderno and reads its seqno.
        // Each gateway JSON response is added as a map to the result list. Ids with no trade info
        // or clear record are skipped. A blank businessOrderno or seqno returns null for the whole
        // request and drops the results gathered so far.
        if (ListUtil.isEmpty(merOrderId)) {
            logger.error("queryPaymentResult.merOrderId", "parm is null");
            return null;
        }
        // These maps are created once and reused for every id. Each pass overwrites the same keys,
        // so no value from a previous id remains in a field it also sets.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, String> json = new HashMap<>();
        String channelClearSeqno = null;
        String businessOrderno = null;
        String requestStr = null;
        List<Map<String, Object>> resultList = new ArrayList<>();
        Map<String, Object> map1 = null;
        for (String businessOrder : merOrderId
        ) {
            map.put("businessOrder", businessOrder);
            map.put("tenantCode", getTenantCode(request));
            SupQueryResult<PtePtradeInfoReDomain> ptePtradeInfoReDomainSupQueryResult = ptePtradeInfoServiceRepository.queryPtradeInfoPage(map);
            if (ListUtil.isNotEmpty(ptePtradeInfoReDomainSupQueryResult.getList())) {
                businessOrderno = ptePtradeInfoReDomainSupQueryResult.getList().get(0).getBusinessOrderno();
                if (StringUtils.isBlank(businessOrderno)) {
                    logger.error("queryPaymentResult.businessOrderno", "parm is null");
                    return null;
                }
                mapStr.put("businessOrderno", businessOrderno);
                mapStr.put("tenantCode", getTenantCode(request));
                SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomainSupQueryResult = cmChannelClearServiceRepository.querychannelClearPage(mapStr);
                if (ListUtil.isNotEmpty(cmChannelClearReDomainSupQueryResult.getList())) {
                    channelClearSeqno = cmChannelClearReDomainSupQueryResult.getList().get(0).getChannelClearSeqno();
                    if (StringUtils.isBlank(channelClearSeqno)) {
                        logger.error("queryPaymentResult.channelClearSeqno", "parm is null");
                        return null;
                    }
                    String privateKey="YOUR_PRIVATE_KEY";
                    json.put("msgSrc", "YOUR_MSG_SRC");
                    json.put("msgType", "query");
                    json.put("merOrderId", channelClearSeqno);
                    json.put("tid", "YOUR_TID");
                    json.put("mid", "YOUR_MID");
                    json.put("signType", "YUEDANDEFAULT");
                    // The second put replaces the first, so the request is signed with signType
                    // "SHA256".
                    json.put("signType", "SHA256");
                    json.put("requestTimestamp", Util.requestTimestamp());
                    // The sign is computed over all fields set so far and only then added as
                    // "sign". Any field added after this line would not be covered by it.
                    String sign = Util.makeSign(privateKey, json);
                    json.put("sign", sign);
                    String url="https://qr-test2.chinaums.com/netpay-route-server/api/";
                    try {
                        // On IOException only a log entry is written. requestStr keeps its earlier
                        // value, which is null on the first id, and the parse below runs on it.
                        requestStr = WebUtils.doPostMapByJson(url, json, 100000, 100000);
                    } catch (IOException e) {
                        logger.error(CODE + ".queryPaymentResults", "param is null");
                        e.printStackTrace();
                    }
                    map1 = (Map) JsonUtil.buildNormalBinder().getJsonToMap(requestStr, String.class, Object.class);
                    resultList.add(map1);
                }
            }
        }
        return new HtmlJsonReBean(resultList);
    }
    /**
     * 推送富邦面签申请：订单客户信息（memberGname）中的金融信息（financial）送富邦预审数据采集，非富邦的不推送
     *
     * @param contractBillcode 订单号
     * @return 推送结果
     */
    public HtmlJsonReBean contractFubangPush(String contractBillcode) {
        // Looks the contract up by bill code alone, with no tenant filter. memberGname must hold a
        // JSON object. Its "financial" member is parsed into the request, which is sent with the
        // contract's own tenant code.
        Map<String, Object> param = new HashMap<>();
        param.put("contractBillcode", contractBillcode);
        OcContractReDomain contract = ocContractServiceRepository.getContractByCode(param);
        if (null == contract || StringUtils.isBlank(contract.getMemberGname())) {
            logger.error(CODE + ".contractFubangPush", "contract or memberGname is null:" + contractBillcode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        String financial = JSONObject.parseObject(contract.getMemberGname()).getString("financial");
        if (StringUtils.isBlank(financial)) {
            // A contract with no financial data returns a success bean with an explanatory
            // message, not an error.
            return new HtmlJsonReBean("订单没有金融信息");
        }
        QueryBurPointCardRequest request = JSONObject.parseObject(financial, QueryBurPointCardRequest.class);
        // The bill code is written into two fields of the request: the contract bill code and the
        // card order number.
        request.setContractBillcode(contractBillcode);
        request.setIcard_order_no(contractBillcode);
        return queryFinancialProductsUtils.callFuBangBurPointCard(request, contract.getTenantCode());
    }

    /**
     * 推送订单进件信息到金融机构：这一版没有金融机构的进件接口，只记下未推送
     *
     * @param request          请求
     * @param contractBillcode 订单号
     * @return 未推送
     */
    public HtmlJsonReBean pushContractFinanceInvInfo(HttpServletRequest request, String contractBillcode) {
        // Always logs the bill code and returns an error bean. The request argument is not read.
        logger.error(CODE + ".pushContractFinanceInvInfo", "no finance institution interface, not pushed:" + contractBillcode);
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "金融机构进件推送未接入");
    }
}
