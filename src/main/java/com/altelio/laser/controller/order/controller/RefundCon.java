/*
 * Handles after-sales refund requests for orders, and gets its data from contract, refund,
 * account, user, file and setting repositories. Creating a refund looks up the order contract by
 * bill code and tenant, copies its fields into a new refund domain, builds refund goods lines
 * checked against each contract line's remaining quantity (makeRefundGoodsList with
 * contractGoodsMap), and then saves. State-change endpoints pass the raw request map to the refund
 * repository, and the two audit paths first check that the refund is still in data state 0. Paging
 * endpoints differ only in how they scope the query map. sendReFundOrderBigData pushes refund JSON
 * asynchronously only when a tenant-level flag is "true".
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cm.domain.CmChannelClearReDomain;
import com.altelio.laser.controller.facade.cm.repository.CmChannelClearServiceRepository;
import com.altelio.laser.controller.facade.at.domain.DdFalgSettingDomain;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.altelio.laser.controller.facade.dd.repository.DdFalgSettingServiceRepository;
import com.altelio.laser.controller.facade.fm.domain.FmFileReDomainBean;
import com.altelio.laser.controller.facade.fm.repository.FileServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundBean;
import com.altelio.laser.controller.facade.oc.domain.OcRefundDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundGoodsBean;
import com.altelio.laser.controller.facade.oc.domain.OcRefundGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundJdBean;
import com.altelio.laser.controller.facade.oc.domain.OcRefundReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcRefundServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvcController {
    /**
     * Prefix for every log key and for the error codes returned when an exception is caught, such
     * as "oc.refund.con.saveRefund.ex".
     */
    private static String CODE = "oc.refund.con";
    @Autowired
    private OcRefundServiceRepository ocRefundServiceRepository;
    @Autowired
    private DdFalgSettingServiceRepository ddFalgSettingServiceRepository;
    @Autowired
    private FileServiceRepository fileServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    /**
     * Used only to fill in the bank sequence number of platform and store refund pages.
     */
    @Autowired
    private CmChannelClearServiceRepository cmChannelClearServiceRepository;
    /**
     * Looked up during audits to find the member's outer account number, which is sent on as
     * "faccountName".
     */
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;
    /**
     * Used only to list the stores under a merchant for queryRefundStorePagePlat.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;


    @Override
    protected String getContext() {
        return "refund";
    }

    /* 退款服务 */
    @RequestMapping(value = "saveRefund.json", name = "增加退款服务")
    @ResponseBody
    public HtmlJsonReBean saveRefund(HttpServletRequest request, String params) {
        // A missing params string and a refund with no goods lines both get the same "参数为空" error
        // before any repository call is made.
        if (null == params) {
            this.logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OcRefundBean ocRefundBean = JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundBean.class);
        if (null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList()
                || ocRefundBean.getOcRefundGoodsBeanList().isEmpty()) {
            this.logger.error(CODE + ".saveRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OcRefundDomain ocRefundDomain = new OcRefundDomain();

        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocRefundBean.getContractBillcode());
        map.put("tenantCode", this.getTenantCode(request));
        // The contract is looked up in the caller's tenant, so a bill code from another tenant
        // does not match its contract.
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        // BigDecimal.compareTo returns 1 only when the refund is larger: a refund of 120.00 on a
        // 100.00 contract is rejected, while 100.00 on 100.00 gives 0 and goes through.
        if (ocRefundBean.getRefundMoney().compareTo(ocContractReDomain.getContractMoney()) == 1) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能大于订单金额");
        }
        try {
            // Starts the refund as a copy of the contract's properties. The setters below then
            // overwrite the refund-specific fields, so they must run after this copy.
            BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
        } catch (Exception e) {
            this.logger.error(CODE + ".ocContractDomain.ex", e);
            return new HtmlJsonReBean(CODE + ".ocContractDomain.ex", e.getMessage());
        }
        // Exceptions thrown by makeRefundGoodsList (unknown goods, too large a quantity) are
        // caught here and returned with their message under the code CODE + ".saveRefund.ex".
        try {
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            // The request's orderAmount value is stored through setDdTypeCurrency.
            ocRefundDomain.setDdTypeCurrency(ocRefundBean.getOrderAmount());
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setContractState(ocContractReDomain.getDataState());
            // The attachment list is taken from the request as it is, with no check against files
            // uploaded through uploadRefFile.
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            ocRefundDomain.setOcRefundGoodsDomainList(
                    makeRefundGoodsList(ocRefundBean.getOcRefundGoodsBeanList(), ocContractReDomain));

            // 退货收货人信息置空
            ocRefundDomain.setGoodsReceiptMem("");
            // The return-receipt contact fields always start out empty on a new refund, whatever
            // the contract copy put in them.
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            //取商品的供应商
            if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                // The supplier code and name come from the first goods line only. If lines from
                // different suppliers are refunded together, only the first one's supplier is
                // recorded.
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }
        } catch (Exception e) {
            logger.error(CODE + ".saveRefund.ex", e);
            return new HtmlJsonReBean(CODE + ".saveRefund.ex", e.getMessage());
        }
        // The big-data push happens before the save and does not depend on it, so a refund that
        // then fails to save may already have been published.
        sendReFundOrderBigData(ocRefundDomain);
        return ocRefundServiceRepository.saveRefund(ocRefundDomain);
    }

    /**
     * Follows the same flow as saveRefund, but the request type is OcRefundJdBean and no
     * refund-amount check is done against the contract money.
     */
    @RequestMapping(value = "jDsaveRefund.json", name = "京东售后申请")
    @ResponseBody
    public HtmlJsonReBean jDsaveRefund(HttpServletRequest request, String params) {
        if (null == params) {
            this.logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OcRefundJdBean ocRefundBean = JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundJdBean.class);
        if (null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList()
                || ocRefundBean.getOcRefundGoodsBeanList().isEmpty()) {
            this.logger.error(CODE + ".saveRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OcRefundDomain ocRefundDomain = new OcRefundDomain();

        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocRefundBean.getContractBillcode());
        map.put("tenantCode", this.getTenantCode(request));
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        try {
            // The request bean is copied first and the contract second, so any property name they
            // share ends up with the contract's value, until the explicit setters below overwrite
            // it.
            BeanUtils.copyAllPropertys(ocRefundDomain, ocRefundBean);
            BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
        } catch (Exception e) {
            this.logger.error(CODE + ".ocContractDomain.ex", e);
            return new HtmlJsonReBean(CODE + ".ocContractDomain.ex", e.getMessage());
        }
        try {
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setContractState(ocContractReDomain.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            ocRefundDomain.setOcRefundGoodsDomainList(
                    makeRefundGoodsList(ocRefundBean.getOcRefundGoodsBeanList(), ocContractReDomain));

            // 退货收货人信息置空
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            //取商品的供应商
            if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }
        } catch (Exception e) {
            logger.error(CODE + ".saveRefund.ex", e);
            return new HtmlJsonReBean(CODE + ".saveRefund.ex", e.getMessage());
        }
        sendReFundOrderBigData(ocRefundDomain);
        return ocRefundServiceRepository.saveRefund(ocRefundDomain);
    }


    /**
     * 根据CODE,获取售后服务信息
     */
    @RequestMapping(value = "jDgetRefundByCode.json", name = "根据CODE获取jD退款服务信息")
    @ResponseBody
    public OcRefundReDomain jDgetRefundByCode(HttpServletRequest request,String refundCode) {
        // A null code returns a null body rather than an error bean. An empty string is still
        // passed on to the repository.
        if (null == refundCode) {
            this.logger.error(CODE + ".getRefundByCode.refundCode", "param is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", this.getTenantCode(request));
        return ocRefundServiceRepository.getRefundByCode(map);
    }

    @RequestMapping(value = "queryjDRefundPage.json", name = "查询jD退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryjDRefundPage(HttpServletRequest request) {
        // Apart from this contract type value, the two JD page queries are the same: "16" here and
        // "17" in queryjDBooksRefundPage.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("contractType","16");
        return ocRefundServiceRepository.queryRefundReDomainPage(param);
    }

    @RequestMapping(value = "queryjDBooksRefundPage.json", name = "查询jD图书退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryjDBooksRefundPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("contractType","17");
        return ocRefundServiceRepository.queryRefundReDomainPage(param);
    }

    /**
     * Each requested line is turned into a refund goods domain copied from its matching contract
     * line. The loop stops at the first line that fails, so no partial list is returned for bad
     * input.
     */
    private List<OcRefundGoodsDomain> makeRefundGoodsList(List<OcRefundGoodsBean> ocRefundGoodsList,
                                                          OcContractDomain ocContractDomain) throws Exception {
        if (null == ocRefundGoodsList) {
            this.logger.error(CODE + ".makeRefundGoodsList.ocRefundGoodsList", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();
        // The map is keyed by contract goods code, and its quantities are null-safe, which the
        // subtraction at the quantity check depends on.
        Map<String, OcContractGoodsDomain> contractGoodsMap = contractGoodsMap(ocContractDomain.getGoodsList());
        for (OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            // Request lines match contract lines by contractGoodsCode. A code that is not on this
            // contract throws and aborts the whole refund.
            OcContractGoodsDomain ocContractGoods = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
            if (null == ocContractGoods) {
                throw new Exception("商品为空");
            }
            // The refundable amount is the bought quantity minus the quantity already refunded.
            // For example, 5 bought and 3 refunded leave 2, so asking for 3 throws "商品数量不足" and
            // asking for 2 passes.
            if (refundGoodsList.getGoodsCamount().compareTo(
                    ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum())) > 0) {
                throw new Exception("商品数量不足");
            }
            OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
            try {
                // If the copy fails, the method returns null instead of throwing, so the refund is
                // saved with a null goods list and without the supplier fields set by the caller.
                BeanUtils.copyAllPropertys(refundGoodsDomain, ocContractGoods);
            } catch (Exception e) {
                logger.error(CODE + ".refundGoodsList.ex", e);
                return null;
            }
            refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
            refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
            // The goods code is set to the contract goods code from the request, replacing
            // whatever goods code was copied from the contract line.
            refundGoodsDomain.setGoodsCode(refundGoodsList.getContractGoodsCode());
            refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
            refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
            // The unit price comes from the contract line's price, not from the request, so a
            // client cannot change the refunded price.
            refundGoodsDomain.setPricesetAsprice(ocContractGoods.getContractGoodsPrice());
            ocRefundGoodsDomainList.add(refundGoodsDomain);
        }
        return ocRefundGoodsDomainList;
    }

    /**
     * Builds a lookup of contract lines by contract goods code. If two lines share a code, the
     * later one wins.
     */
    public Map<String, OcContractGoodsDomain> contractGoodsMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            this.logger.error(CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<String, OcContractGoodsDomain>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // Turns null quantities into zero in place on the contract line objects. For example,
            // 5 bought with a null refunded count leaves 5 − 0 = 5 refundable.
            if (null == ocContractGoodsDomain.getContractGoodsRefnum()) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()) {
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }

    /**
     * 获取售后服务信息
     */
    @RequestMapping(value = "getRefund.json", name = "获取退款服务信息")
    @ResponseBody
    public OcRefundReDomain getRefund(Integer refundId) {
        // A null id is rejected and a null body is returned, with no error bean.
        if (StringUtils.isBlank(refundId)) {
            this.logger.error(CODE + ".getRefund", "param is null");
            return null;
        }
        return ocRefundServiceRepository.getRefund(refundId);
    }

    /**
     * 根据CODE,获取售后服务信息
     */
    @RequestMapping(value = "getRefundByCode.json", name = "根据CODE获取退款服务信息")
    @ResponseBody
    public OcRefundReDomain getRefundByCode(HttpServletRequest request,String refundCode) {
        if (null == refundCode) {
            this.logger.error(CODE + ".getRefundByCode.refundCode", "param is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", this.getTenantCode(request));
        return ocRefundServiceRepository.getRefundByCode(map);
    }

    /**
     * 修改售后服务
     */
    @RequestMapping(value = "updateRefund.json", name = "更新退款服务")
    @ResponseBody
    public HtmlJsonReBean updateRefund(HttpServletRequest request, OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            this.logger.error(CODE + ".updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant always comes from the request session, which replaces any tenant code the
        // client bound into the domain.
        ocRefundDomain.setTenantCode(this.getTenantCode(request));
        return ocRefundServiceRepository.updateRefund(ocRefundDomain);
    }

    /**
     * 根据ID删除售后服务
     */
    @RequestMapping(value = "deleteRefund.json", name = "删除退款服务")
    @ResponseBody
    public HtmlJsonReBean deleteRefund(Integer refundId) {
        // A null id gets an error bean instead of a repository call.
        if (StringUtils.isBlank(refundId)) {
            this.logger.error(CODE + ".deleteRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocRefundServiceRepository.deleteRefund(refundId);
    }

    /**
     * 商家查询售后服务
     */
    @RequestMapping(value = "queryRefundPage.json", name = "商家查询退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryRefundPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundServiceRepository.queryRefundReDomainPage(param);
    }

    /**
     * 供应商查询售后服务
     */
    @RequestMapping(value = "queryByMemberCcode.json", name = "供应商查询退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryByMemberCcode(HttpServletRequest request) {
        // Scope comes only from the session user's pcode, stored as memberCcode. No other request
        // parameters are used to build this query.
        Map<String, Object> param = new HashMap<String, Object>();
        UserSession userSession = getUserSession(request);
        param.put("memberCcode", userSession.getUserPcode());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundServiceRepository.queryRefundReDomainPage(param);
    }

    /**
     * 查询售后服务,买家中心使用
     */
    @RequestMapping(value = "queryRefundPageBuy.json", name = "买家查询退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryRefundPageBuy(HttpServletRequest request) {
        // Buyer scoping comes from assemMapBuyParam, while the merchant list uses
        // assemMapMemberParam and the platform list uses assemMapParam.
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundServiceRepository.queryRefundReDomainPage(param);
    }

    /**
     * 平台查询退款服务,并补充支付流水号
     */
    @RequestMapping(value = "queryRefundPagePlat.json", name = "平台查询退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryRefundPagePlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundServiceRepository.queryRefundReDomainPage(param);
        getRefundReDomainSupQueryResult(param, ocRefundReDomainSupQueryResult);
        return ocRefundReDomainSupQueryResult;
    }

    /**
     * Adds a bank sequence number to each refund row. For each row it reuses the caller's query
     * map with businessOrderno set to the row's contract bill code, and copies orderBankseq from
     * the first channel-clearing record found. It makes one channel-clearing query per row, and
     * the paging and filter keys already in the map go along with each one.
     */
    private void getRefundReDomainSupQueryResult(Map<String, Object> param, SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult) {
        if (ListUtil.isNotEmpty(ocRefundReDomainSupQueryResult.getList())) {
            for (OcRefundReDomain ocRefundReDomain : ocRefundReDomainSupQueryResult.getList()) {
                param.put("businessOrderno", ocRefundReDomain.getContractBillcode());
                SupQueryResult<CmChannelClearReDomain> cmChannelClearReDomain = cmChannelClearServiceRepository.querychannelClearPage(param);
                if (ListUtil.isNotEmpty(cmChannelClearReDomain.getList())) {
                    ocRefundReDomain.setOrderBankseq(cmChannelClearReDomain.getList().get(0).getOrderBankseq());
                }
            }
        }
    }

    /**
     * 门店查询退款服务,包含商户及其下属门店
     */
    @RequestMapping(value = "queryRefundStorePagePlat.json", name = "门店查询退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryRefundStorePagePlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The merchant code comes from the session. Without one, the method returns a null body
        // before any query is made.
        String memberCcode = getMerchantCode(request);
        if (StringUtils.isBlank(memberCcode)) {
            this.logger.error(CODE + ".queryRefundStorePagePlat", "param is null");
            return null;
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // These keys scope the user query to store-type users whose parent is this merchant,
            // in the caller's tenant.
            param.put("userinfoQuality", "store");
            param.put("userinfoParentCode", memberCcode);
            param.put("tenantCode", this.getTenantCode(request));
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The member-code list always starts with the merchant itself and then adds each store
        // found. For example, merchant M1 with stores S1 and S2 queries refunds for [M1, S1, S2].
        List<String> arrayList1 = new ArrayList<String>();
        arrayList1.add(memberCcode);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userServiceRepository.queryUserinfoPage(param);
        if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            for (UmUserinfoReDomainBean UmUserReDomainBeanStr : umUserinfoReDomainBeanSupQueryResult.getList()) {
                arrayList1.add(UmUserReDomainBeanStr.getUserinfoCode());
            }
            param.put("memberCcodeStr", arrayList1);
        } else {
            // With no stores, the query falls back to a single memberCcode match on the merchant.
            param.put("memberCcode", memberCcode);
        }
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundServiceRepository.queryRefundReDomainPage(param);
        getRefundReDomainSupQueryResult(param, ocRefundReDomainSupQueryResult);
        return ocRefundReDomainSupQueryResult;
    }

    @RequestMapping(value = "updateRefundState.json", name = "更新退款服务状态")
    @ResponseBody
    public HtmlJsonReBean updateRefundState(String refundId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(refundId)) {
            this.logger.error(CODE + ".updateRefundState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // refundId arrives as a string and is parsed here, so a non-numeric value raises
        // NumberFormatException instead of returning an error bean.
        return ocRefundServiceRepository.updateRefundState(Integer.valueOf(refundId), dataState, oldDataState);
    }

    /* 上传退换货文件 */
    @RequestMapping(value = "uploadRefFile.json", name = "上传退货文件")
    @ResponseBody
    public FmFileReDomainBean uploadRefFile(MultipartFile file, HttpServletRequest request) {
        if (null == file) {
            logger.error(CODE + ".uploadRefFile", "param is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        // Uploaded refund files are always stored under the file sort "FILE_02" in the caller's
        // tenant.
        String fileSort = "FILE_02";
        return fileServiceRepository.saveFile(file, tenantCode, fileSort);

    }

    /* 到货 */
    @RequestMapping(value = "arrGoods.json", name = "到货")
    @ResponseBody
    public HtmlJsonReBean arrGoods(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        // An empty or missing map returns a null body, not an error bean.
        if (null == map || map.isEmpty()) {
            logger.error(CODE + ".arrGoods", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            this.logger.error(CODE + ".arrGoods", "param is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        // The whole request map is passed on, so every submitted parameter reaches sendRefundRes
        // along with the refund code and tenant.
        return ocRefundServiceRepository.sendRefundRes(refundCode, tenantCode, map);
    }

    /* 平台审核退款服务 */
    @RequestMapping(value = "platformAuditRefund.json", name = "平台审核退款")
    @ResponseBody
    public HtmlJsonReBean platformAuditRefund(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error(CODE + ".platformAuditRefund", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        String memberCode = (String) map.get("memberCode");
        // The first character of memberCode picks the account type: a code starting with "2" uses
        // "201", and any other code uses "101".
        String type = memberCode.substring(0, 1);
        String faccountType = "101";
        if ("2".equals(type)) {
            faccountType = "201";
        }
        String tenantCode = this.getTenantCode(request);
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountServiceRepository.queryOuterFaccount(memberCode,
                faccountType, tenantCode);
        // If more than one account has fund type "01", the last one in the list sets faccountName.
        for (VdFaccountInfo vdFaccountInfo : vdFaccountInfos) {
            if ("01".equals(vdFaccountInfo.getFundType())) {
                map.put("faccountName", vdFaccountInfo.getFaccountOuterNo());
            }
        }
        // The refund code is checked only after the account lookup, so a missing code still costs
        // one account query before returning null.
        if (StringUtils.isBlank(refundCode)) {
            this.logger.error(CODE + ".platformAuditRefund", "param is null");
            return null;
        }
        return ocRefundServiceRepository.sendRefundRes(refundCode, tenantCode, map);
    }

    /* 发货（填写物流信息） */
    @RequestMapping(value = "sendGoods.json", name = "发货（填写物流信息）")
    @ResponseBody
    public HtmlJsonReBean sendGoods(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error(CODE + ".sendGoods", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            this.logger.error(CODE + ".sendGoods", "param is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        return ocRefundServiceRepository.sendRefundRes(refundCode, tenantCode, map);
    }

    @RequestMapping(value = "supplieraudit.json", name = "供应商审核通过")
    @ResponseBody
    public HtmlJsonReBean supplieraudit(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        // The supplier approval and the general approval endpoints share auditPlus and behave the
        // same.
        return auditPlus(request, map);
    }

    /* 审核通过 */
    @RequestMapping(value = "audit.json", name = "审核通过")
    @ResponseBody
    public HtmlJsonReBean audit(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        return auditPlus(request, map);
    }

    /**
     * Reads the stored refund, adds the member's outer account number to the map, and forwards to
     * sendRefundRes only while the refund is still in data state 0. Repeated approvals return
     * "已审核".
     */
    private HtmlJsonReBean auditPlus(HttpServletRequest request, Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error(CODE + ".audit", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            this.logger.error(CODE + ".audit", "param is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> codeMap = new HashMap<String, Object>();
        codeMap.put("refundCode", refundCode);
        codeMap.put("tenantCode", tenantCode);
        OcRefundReDomain refundReDomain = ocRefundServiceRepository.getRefundByCode(codeMap);
        String memberCode = (String) map.get("memberCode");
        String type = memberCode.substring(0, 1);
        String faccountType = "101";
        if ("2".equals(type)) {
            faccountType = "201";
        }
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountServiceRepository.queryOuterFaccount(memberCode,
                faccountType, tenantCode);
        for (VdFaccountInfo vdFaccountInfo : vdFaccountInfos) {
            if ("01".equals(vdFaccountInfo.getFundType())) {
                map.put("faccountName", vdFaccountInfo.getFaccountOuterNo());
            }
        }
        // A refund already past state 0 is re-published to big data but not processed again. The
        // stored refund's state decides this, not anything the client sends.
        if (0 == refundReDomain.getDataState()) {
            return ocRefundServiceRepository.sendRefundRes(refundCode, tenantCode, map);
        } else {
            sendReFundOrderBigData(refundReDomain);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已审核");
        }

    }

    /* 审核不通过 */
    @RequestMapping(value = "res.json", name = "审核不通过")
    @ResponseBody
    public HtmlJsonReBean res(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error(CODE + ".audit", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            this.logger.error(CODE + ".res", "param is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> codeMap = new HashMap<String, Object>();
        codeMap.put("refundCode", refundCode);
        codeMap.put("tenantCode", tenantCode);
        OcRefundReDomain refundReDomain = ocRefundServiceRepository.getRefundByCode(codeMap);
        // Rejection follows the same state-0 rule as auditPlus, but goes to updateRefundRes
        // instead of sendRefundRes and does no account lookup.
        if (0 == refundReDomain.getDataState()) {
            return ocRefundServiceRepository.updateRefundRes(refundCode, tenantCode, map);
        } else {
            sendReFundOrderBigData(refundReDomain);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已审核");
        }

    }

    /**
     * 获取退货理由
     */
    @RequestMapping(value = "queryRefCause.json", name = "获取退货理由")
    @ResponseBody
    public List<DdFalgSettingReDomain> queryRefCause(HttpServletRequest request) {
        // Delegates to the private overload, which filters the reason settings on the caller's
        // tenant.
        String tenantCode = this.getTenantCode(request);
        return queryRefCause(tenantCode);
    }

    /**
     * 增加退货理由
     */
    @RequestMapping(value = "saveFalgSetting.json", name = "增加退货理由")
    @ResponseBody
    public HtmlJsonReBean saveFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            this.logger.error(CODE + ".saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Scope and type are forced to "refundEx", which are the same values queryRefCause filters
        // on, so reasons saved here show up in that list.
        ddFalgSettingDomain.setFlagSettingScope("refundEx");
        ddFalgSettingDomain.setFlagSettingType("refundEx");
        ddFalgSettingDomain.setTenantCode(this.getTenantCode(request));
        return ddFalgSettingServiceRepository.saveFalgSetting(ddFalgSettingDomain);
    }

    @RequestMapping(value = "deleteFalgSetting.json", name = "删除退货理由")
    @ResponseBody
    public HtmlJsonReBean deleteFalgSetting(String flagSettingId) {
        if (StringUtils.isBlank(flagSettingId)) {
            this.logger.error(CODE + ".deleteFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id is parsed with Integer.valueOf, so a non-numeric id throws instead of returning
        // an error bean.
        return ddFalgSettingServiceRepository.deleteFalgSetting(Integer.valueOf(flagSettingId));
    }

    @RequestMapping(value = "updateFalgSetting.json", name = "修改退货理由")
    @ResponseBody
    public HtmlJsonReBean updateFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            this.logger.error(CODE + ".saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The same forced scope, type and tenant as saveFalgSetting keep an edited reason inside
        // the refund-reason list.
        ddFalgSettingDomain.setFlagSettingScope("refundEx");
        ddFalgSettingDomain.setFlagSettingType("refundEx");
        ddFalgSettingDomain.setTenantCode(this.getTenantCode(request));
        return ddFalgSettingServiceRepository.updateFalgSetting(ddFalgSettingDomain);
    }

    private List<DdFalgSettingReDomain> queryRefCause(String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("flagSettingScope", "refundEx");
        map.put("flagSettingType", "refundEx");
        map.put("tenantCode", tenantCode);
        SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingServiceRepository.queryFalgSettingPage(map);
        if (qlist == null) {
            return null;
        }
        // Returns only the rows of the paged result. A null page result becomes a null list.
        return qlist.getRows();

    }

    /**
     * Publishes a refund to the big-data topic if the tenant has it turned on. It is called after
     * a refund is built and when an audit or rejection hits an already-handled refund.
     */
    public void sendReFundOrderBigData(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            return;
        }
        // The flag is read from the distributed cache under the key tenantCode +
        // "-bigdata-bigdataflag". Only the exact string "true" allows the send, and any other
        // value or a missing value skips it.
        String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key", ocRefundDomain.getTenantCode() + "-bigdata-" + "bigdataflag");
        if(StringUtils.isBlank(bigdataFlag) || !"true".equals(bigdataFlag)){
            return;
        }
        // The payload wraps the serialized refund, for example
        // {"paasLabel":"refundOrder","message":{...refund fields...}}.
        String value="{\"paasLabel\":\"refundOrder\","+ "\"message\":"+JsonUtil.buildNormalBinder().toJson(ocRefundDomain)+"}";
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                "kafka.adapter.sendProducerInfo");
        pmap.putParam("topic", "paas_business");
        pmap.putParam("value", value);
        // The message is sent asynchronously through the base service, so the caller does not wait
        // for the adapter call to finish.
        this.htmlIBaseService.sendMesReBeanInAsync(pmap);
    }
}
