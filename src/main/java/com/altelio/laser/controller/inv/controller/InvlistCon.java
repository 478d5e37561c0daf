/*
 * Serves invoice-record endpoints under /web/inv/invlist: creation from an order or a delivery
 * note, batch creation from several contract bill codes, batch update of invoice details, state
 * changes, detail reads, paged lists for buyer, seller and platform views, Excel export, and
 * turning a record into a platform order. Creation resolves the source document through
 * OcContractServiceRepository or SgSendgoodsServiceRepository, copies its goods lines into
 * InvInvlistGoodsDomain items and saves through InvInvlistServiceRepository. Most reads fetch a
 * page and attach each row's user invoice profile with one getUserinvByCode call per row.
 * Ownership is judged by comparing the session's user Pcode with memberCode, memberBcode,
 * memberCcode or memberScode, depending on the endpoint. Export rows are built by makeExcelData
 * and queryUserInv, which flatten records, goods lines, order fields and profiles.
 */
package com.altelio.laser.controller.inv.controller;

import com.alibaba.fastjson.JSONArray;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inv.domain.InvInvlistDomain;
import com.altelio.laser.controller.facade.inv.domain.InvInvlistGoodsDomain;
import com.altelio.laser.controller.facade.inv.domain.InvInvlistGoodsReDomain;
import com.altelio.laser.controller.facade.inv.domain.InvInvlistReDomain;
import com.altelio.laser.controller.facade.inv.domain.InvInvsetReDomain;
import com.altelio.laser.controller.facade.inv.domain.InvUserinvDomain;
import com.altelio.laser.controller.facade.inv.domain.InvUserinvReDomain;
import com.altelio.laser.controller.facade.inv.repository.InvInvlistGoodsServiceRepository;
import com.altelio.laser.controller.facade.inv.repository.InvInvlistServiceRepository;
import com.altelio.laser.controller.facade.inv.repository.InvInvsetServiceRepository;
import com.altelio.laser.controller.facade.inv.repository.InvUserinvServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.inv.exceltemplate.ExcelExportTemplate;
import com.altelio.laser.controller.inv.util.ExcelUtil;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 开票流水信息接口
 *
 */
@Controller
@RequestMapping(value = "/web/inv/invlist", name = "开票流水")
public class InvlistCon extends SpringmvnNewController {

    /**
     * Log prefix joined with the method name in each error entry.
     */
    private static String CODE = "inv.invlist.con";

    @Autowired
    private InvInvlistServiceRepository invInvlistServiceRepository;
    @Autowired
    private InvUserinvServiceRepository invUserinvServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    @Autowired
    private InvInvsetServiceRepository invInvsetServiceRepository;
    @Autowired
    private SgSendgoodsServiceRepository sgSendgoodsServiceRepository;
    @Autowired
    private InvInvlistGoodsServiceRepository invInvlistGoodsServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;

    @Override
    protected String getContext() {
        return "invlist";
    }

    /**
     * 增加开票流水
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveInvlist.json", name = "增加开票流水")
    @ResponseBody
    public HtmlJsonReBean saveInvlist(HttpServletRequest request, String paramStr) {
        // Only a null string is rejected here. The JSON is then parsed into InvInvlistDomain, and
        // the checks below work on that object.
        if (null == paramStr) {
            logger.error(CODE + ".saveInvlist", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession us = getUserSession(request);
        InvInvlistDomain invInvlistDomain = (InvInvlistDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, InvInvlistDomain.class);
        BigDecimal invlistOpamt = invInvlistDomain.getInvlistOpamt();
        // The record needs a positive amount and a non-blank source code; an amount of 0 or a
        // missing code ends in the generic "参数错误" reply below. A delivery-note (SgSendgoods)
        // record keeps the amount the client sent, having only been checked as positive.
        if (null != invlistOpamt && invlistOpamt.compareTo(BigDecimal.ZERO) > 0 && !StringUtils.isBlank(invInvlistDomain.getInvlistOpcode())) {
            // 发货单以外按订单开票：校验买家，金额取订单金额
            if (!"SgSendgoods".equals(invInvlistDomain.getInvlistOptype())) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("tenantCode", getTenantCode(request));
                map.put("contractBillcode", invInvlistDomain.getInvlistOpcode());
                // The order is found by bill code within the request tenant, and the session
                // member must be its buyer (memberBcode).
                OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(map);
                if (null == contractByCode || !us.getUserPcode().equals(contractByCode.getMemberBcode())) {
                    logger.error(CODE + ".saveInvlist.contractByCode", "param is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误[" + invInvlistDomain.getInvlistOpcode() + "]");
                }
                invInvlistDomain.setInvlistOpamt(contractByCode.getDataBmoney());
            }
            // The JSON must carry a user invoice profile object; without one, the code check that
            // follows throws NullPointerException.
            InvUserinvDomain invUserinvDomain = invInvlistDomain.getInvUserinvDomain();
            String code = null;
            // 没有用户发票信息时先保存
            if (null == invUserinvDomain.getUserinvCode() || "".equals(invUserinvDomain.getUserinvCode())) {
                invUserinvDomain.setMemberCode(us.getUserPcode());
                invUserinvDomain.setMemberName(us.getUserName());
                invUserinvDomain.setUserCode(us.getUserCode());
                invUserinvDomain.setUserName(us.getUserName());
                invUserinvDomain.setTenantCode(getTenantCode(request));
                // A profile without a code is saved first, owned by the session user, and the new
                // code from the reply becomes the record's userinvCode. If the reply has no data,
                // the record keeps the userinvCode from the JSON. The reply itself is read without
                // a null check.
                HtmlJsonReBean htmlJsonReBean = invUserinvServiceRepository.saveUserinv(invUserinvDomain);
                if (null != htmlJsonReBean.getDataObj()) {
                    code = htmlJsonReBean.getDataObj().toString();
                    invInvlistDomain.setUserinvCode(code);
                }
            }
            // Owner fields always come from the session and overwrite any values in the JSON.
            invInvlistDomain.setMemberCode(us.getUserPcode());
            invInvlistDomain.setMemberName(us.getUserName());
            invInvlistDomain.setUserCode(us.getUserCode());
            invInvlistDomain.setUserName(us.getUserName());
            invInvlistDomain.setTenantCode(getTenantCode(request));
            // Runs after the tenant is set because the goods lookup uses the record's tenant code.
            // It also fills the seller code and name (memberScode, memberSname) from the source
            // document. A missing source, or one without goods, yields an empty goods list, and
            // the record is still saved.
            invInvlistDomain.setInvInvlistGoodsDomainList(getInvInvlistGoodsDomains(invInvlistDomain));
            return invInvlistServiceRepository.saveInvlist(invInvlistDomain);
        } else {
            logger.error(CODE + ".saveInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
    }

    /**
     * 增加开票流水
     * 用于合同模式
     * 单个开票或者多个开票
     *
     * @param paramStr
     * @param contractBillcodes
     * @return
     */
    @RequestMapping(value = "saveInvlistByOcCodes.json", name = "增加开票流水")
    @ResponseBody
    public HtmlJsonReBean saveInvlistByOcCodes(HttpServletRequest request, String contractBillcodes, String paramStr) {
        // Both the comma-separated bill codes and the JSON record are required, and the record
        // must name an existing user invoice profile by userinvCode.
        if (!StringUtils.isBlank(contractBillcodes) && !StringUtils.isBlank(paramStr)) {
            InvInvlistDomain invInvlistDomain = (InvInvlistDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, InvInvlistDomain.class);
            if (null == invInvlistDomain || StringUtils.isBlank(invInvlistDomain.getUserinvCode())) {
                logger.error(CODE + ".saveInvlistByOcCodes", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
            UserSession us = getUserSession(request);
            // The profile is looked up with the tenant code held by the session.
            InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(us.getTenantCode(), invInvlistDomain.getUserinvCode());
            if (null == invUserinvDomain) {
                logger.error(CODE + ".invUserinvDomain", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinvCode参数错误");
            }
            // Copies the profile's properties onto the record with BeanUtils.copyAllPropertys; a
            // copy failure is only logged.
            makeInvInvlistDomain(invInvlistDomain, invUserinvDomain);

            // These are set after the copy, so the user fields and the type come from the session
            // and this endpoint rather than from the profile.
            invInvlistDomain.setUserCode(us.getUserCode());
            invInvlistDomain.setUserName(us.getUserName());
            invInvlistDomain.setInvlistOptype("OcContract");
            // Codes are split on commas without trimming, so "A, B" looks up "A" and " B". A
            // string made only of commas splits into no codes, and the no-arg bean created below
            // is returned untouched.
            String[] split = contractBillcodes.split(",");
            OcContractReDomain contractByCode;
            // The lookup map is reused, and only contractBillcode changes on each pass.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", us.getTenantCode());
            // 买家Code
            String userinfcode = invUserinvDomain.getMemberCode();
            // Holds the reply of the latest step and is replaced on every pass, so the method
            // returns the result for the last code it reached.
            HtmlJsonReBean rrb = new HtmlJsonReBean();
            for (String code : split) {
                map.put("contractBillcode", code);
                contractByCode = ocContractServiceRepository.getContractByCode(map);
                // A code is accepted only when the order exists, its memberCcode is the session
                // member, its dataState is 4 and its contractInvstate is 0. The empty branch lets
                // the loop go on, and the first failing code ends the loop with an error that
                // names it.
                if (null != contractByCode && contractByCode.getMemberCcode().equals(us.getUserPcode()) && 4 == contractByCode.getDataState() && 0 == contractByCode.getContractInvstate()) {

                } else {
                    logger.error(CODE + ".saveInvlistByOcCodes.contractByCode", "param is null");
                    rrb = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误[" + code + "]");
                    break;
                }
                // 校验买家
                if (!userinfcode.equals(contractByCode.getMemberBcode())) {
                    // Every code in one call must have the profile's member as buyer, and a
                    // mismatch stops the loop here.
                    logger.error(CODE + ".saveInvlistByOcCodes.contractByCode", "param is null");
                    rrb = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误[" + code + "]");
                    break;
                }
                // The same record object is reused for every code. Amount, tenant, source code and
                // goods are overwritten on each pass, so one record is saved per code, with the
                // order's dataBmoney as its amount.
                invInvlistDomain.setInvlistOpamt(contractByCode.getDataBmoney());
                invInvlistDomain.setTenantCode(us.getTenantCode());
                invInvlistDomain.setInvlistOpcode(code);
                invInvlistDomain.setInvInvlistGoodsDomainList(makeInvInvlistGoods(contractByCode));
                rrb = invInvlistServiceRepository.saveInvlist(invInvlistDomain);
                // The loop stops at the first failed save and returns that reply; records saved
                // for earlier codes remain saved.
                if (null != rrb && rrb.isSuccess()) {

                } else {
                    break;
                }
            }
            return rrb;
        } else {
            logger.error(CODE + ".saveInvlistByOcCodes", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
    }

    /**
     * 增加开票流水（平台）
     * 用于合同模式
     * 单个开票或者多个开票
     *
     * @param paramStr
     * @param contractBillcodes
     * @return
     */
    @RequestMapping(value = "saveInvlistByOcCodesPlat.json", name = "增加开票流水（平台）")
    @ResponseBody
    public HtmlJsonReBean saveInvlistByOcCodesPlat(HttpServletRequest request, String contractBillcodes, String paramStr) {
        // Same flow as saveInvlistByOcCodes; only the order ownership test below differs.
        if (!StringUtils.isBlank(contractBillcodes) && !StringUtils.isBlank(paramStr)) {
            InvInvlistDomain invInvlistDomain = (InvInvlistDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, InvInvlistDomain.class);
            if (null == invInvlistDomain || StringUtils.isBlank(invInvlistDomain.getUserinvCode())) {
                logger.error(CODE + ".saveInvlistByOcCodes", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
            UserSession us = getUserSession(request);
            InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(us.getTenantCode(), invInvlistDomain.getUserinvCode());
            if (null == invUserinvDomain) {
                logger.error(CODE + ".invUserinvDomain", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinvCode参数错误");
            }
            makeInvInvlistDomain(invInvlistDomain, invUserinvDomain);

            invInvlistDomain.setUserCode(us.getUserCode());
            invInvlistDomain.setUserName(us.getUserName());
            invInvlistDomain.setInvlistOptype("OcContract");
            String[] split = contractBillcodes.split(",");
            OcContractReDomain contractByCode;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", us.getTenantCode());
            // 买家Code
            String userinfcode = invUserinvDomain.getMemberCode();
            HtmlJsonReBean rrb = new HtmlJsonReBean();
            for (String code : split) {
                map.put("contractBillcode", code);
                contractByCode = ocContractServiceRepository.getContractByCode(map);
                // Here the order's memberCode must be the session member, where the non-platform
                // endpoint checks memberCcode.
                if (null != contractByCode && contractByCode.getMemberCode().equals(us.getUserPcode()) && 4 == contractByCode.getDataState() && 0 == contractByCode.getContractInvstate()) {

                } else {
                    logger.error(CODE + ".saveInvlistByOcCodes.contractByCode", "param is null");
                    rrb = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误[" + code + "]");
                    break;
                }
                // 校验买家
                if (!userinfcode.equals(contractByCode.getMemberBcode())) {
                    logger.error(CODE + ".saveInvlistByOcCodes.contractByCode", "param is null");
                    rrb = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误[" + code + "]");
                    break;
                }
                invInvlistDomain.setInvlistOpamt(contractByCode.getDataBmoney());
                invInvlistDomain.setTenantCode(us.getTenantCode());
                invInvlistDomain.setInvlistOpcode(code);
                invInvlistDomain.setInvInvlistGoodsDomainList(makeInvInvlistGoods(contractByCode));
                rrb = invInvlistServiceRepository.saveInvlist(invInvlistDomain);
                if (null != rrb && rrb.isSuccess()) {

                } else {
                    break;
                }
            }
            return rrb;
        } else {
            logger.error(CODE + ".saveInvlistByOcCodes", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
    }

    /**
     * 按开票流水编号批量更新开票信息
     * Oc合同开票
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateInvlistBatchByCode.json", name = "增加开票流水（平台）")
    @ResponseBody
    public HtmlJsonReBean saveInvlistByCode(HttpServletRequest request, String paramStr, String userinvCode) {
        // paramStr is a JSON array of records, each of which only needs an invlistCode.
        // userinvCode names the one profile applied to all of them.
        if (!StringUtils.isBlank(paramStr) && !StringUtils.isBlank(userinvCode)) {
            List<InvInvlistDomain> invInvlistDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(paramStr, InvInvlistDomain.class);
            if (ListUtil.isEmpty(invInvlistDomainList)) {
                logger.error(CODE + ".saveInvlistByOcCodes", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
            UserSession us = getUserSession(request);
            InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(us.getTenantCode(), userinvCode);
            if (null == invUserinvDomain) {
                logger.error(CODE + ".invUserinvDomain", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinvCode参数错误");
            }
            String tenantCode = us.getTenantCode();
            List<InvInvlistDomain> invInvlistDomains = new ArrayList<>();
            // Any bad entry returns an error at once. Because the batch update runs after the
            // loop, nothing is updated unless every entry passes.
            for (InvInvlistDomain invInvlistDomain : invInvlistDomainList) {
                if (StringUtils.isBlank(invInvlistDomain.getInvlistCode())) {
                    logger.error(CODE + ".invUserinvDomain", "InvlistCode is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
                }
                InvInvlistReDomain invInvlistReDomain = invInvlistServiceRepository.getInvlistByCode(tenantCode, invInvlistDomain.getInvlistCode());
                // The stored record must exist, be in dataState 10 and belong to the session
                // member (memberCode).
                if (null == invInvlistReDomain || 10 != invInvlistReDomain.getDataState() || !us.getUserPcode().equals(invInvlistReDomain.getMemberCode())) {
                    logger.error(CODE + "", "InvlistCode is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数或状态错误");
                } else {

                    // The client object is replaced by a copy of the stored record, so only its
                    // invlistCode is taken from the request.
                    invInvlistDomain = makeInvInvlistDomain(invInvlistReDomain);
                }
                // The profile is then copied over the stored values, and the session tenant is set
                // last.
                makeInvInvlistDomain(invInvlistDomain, invUserinvDomain);
                invInvlistDomain.setTenantCode(tenantCode);
                invInvlistDomains.add(invInvlistDomain);
            }
            // Passes 0 and 10 along with the list; 10 is the state every entry was checked for
            // above.
            return invInvlistServiceRepository.updateInvlistBatch(invInvlistDomains,0,10);

        } else {
            logger.error(CODE + ".saveInvlistByOcCodes", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
    }

    /**
     * Copies a stored record into a new domain object. On a copy failure the error is logged and
     * the object is still returned.
     */
    private InvInvlistDomain makeInvInvlistDomain(InvInvlistReDomain invInvlistReDomain) {
        InvInvlistDomain invInvlistDomain = new InvInvlistDomain();
        try {
            BeanUtils.copyAllPropertys(invInvlistDomain, invInvlistReDomain);
        } catch (Exception e) {
            logger.error(CODE + ".sgSendgoodsGoodsReDomainList", "fileList is null");
        }
        return invInvlistDomain;
    }

    /**
     * Copies the profile's properties onto the given record in place. Failures are only logged,
     * and the record is left as it stands after the failed call.
     */
    private void makeInvInvlistDomain(InvInvlistDomain invInvlistDomain, InvUserinvDomain invUserinvDomain) {
        try {
            BeanUtils.copyAllPropertys(invInvlistDomain, invUserinvDomain);
        } catch (Exception e) {
            logger.error(CODE + ".sgSendgoodsGoodsReDomainList", "fileList is null");
        }
    }

    /**
     * 单个开票
     *
     * @param contractByCode
     * @return
     */
    private List<InvInvlistGoodsDomain> makeInvInvlistGoods(OcContractReDomain contractByCode) {
        // Returns an empty list when the order has no goods. Otherwise each goods line is copied
        // and tagged with the order's bill code, and a line whose copy throws is left out; an
        // order with 3 lines gives 3 items.
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<>();
        if (ListUtil.isEmpty(contractByCode.getGoodsList())) {
            return invInvlistGoodsDomainList;
        }
        for (OcContractGoodsDomain OoContractGoodsDomain : contractByCode.getGoodsList()) {
            InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(invInvlistGoodsDomain, OoContractGoodsDomain);
                invInvlistGoodsDomain.setInvlistOpcode(contractByCode.getContractBillcode());
                invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
            } catch (Exception e) {
                logger.error(CODE + ".OoContractGoodsDomainList", "fileList is null");
            }
        }
        return invInvlistGoodsDomainList;
    }

    /**
     * 增加发货单开票信息
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveSgSendgoodsInvlist.json", name = "增加发货单开票流水")
    @ResponseBody
    public HtmlJsonReBean saveSgSendgoodsInvlist(HttpServletRequest request, String paramStr) {
        // As in saveInvlist, only a null string is rejected before the JSON is parsed.
        if (null == paramStr) {
            logger.error(CODE + ".saveInvlist", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession us = getUserSession(request);
        InvInvlistDomain invInvlistDomain = (InvInvlistDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, InvInvlistDomain.class);
        // The type is forced to delivery note, whatever the JSON says.
        invInvlistDomain.setInvlistOptype("SgSendgoods");
        // The note is found by the record's source code within the request tenant, and it must
        // exist and have goods lines.
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsServiceRepository.getSendgoodsByCode(getTenantCode(request), invInvlistDomain.getInvlistOpcode());
        if (null == sgSendgoodsReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单不能为空");
        }
        if (ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
        }
        // Same profile handling as saveInvlist: a profile without a code is saved first, and its
        // new code is set on the record.
        InvUserinvDomain invUserinvDomain = invInvlistDomain.getInvUserinvDomain();
        String code = null;
        if (null == invUserinvDomain.getUserinvCode() || "".equals(invUserinvDomain.getUserinvCode())) {
            invUserinvDomain.setMemberCode(us.getUserPcode());
            invUserinvDomain.setMemberName(us.getUserName());
            invUserinvDomain.setUserCode(us.getUserCode());
            invUserinvDomain.setUserName(us.getUserName());
            invUserinvDomain.setTenantCode(getTenantCode(request));
            HtmlJsonReBean htmlJsonReBean = invUserinvServiceRepository.saveUserinv(invUserinvDomain);
            if (null != htmlJsonReBean.getDataObj()) {
                code = htmlJsonReBean.getDataObj().toString();
                invInvlistDomain.setUserinvCode(code);
            }
        }
        invInvlistDomain.setMemberCode(us.getUserPcode());
        invInvlistDomain.setMemberName(us.getUserName());
        invInvlistDomain.setUserCode(us.getUserCode());
        invInvlistDomain.setUserName(us.getUserName());
        invInvlistDomain.setTenantCode(getTenantCode(request));
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<>();
        for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList()) {
            InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(invInvlistGoodsDomain, sgSendgoodsGoodsReDomain);
                invInvlistGoodsDomain.setInvlistOpcode(invInvlistDomain.getInvlistOpcode());
                // Each goods line gets invlistCode set to the profile code saved above, which
                // stays null when the profile already had a code.
                invInvlistGoodsDomain.setInvlistCode(code);
                invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
            } catch (Exception e) {
                logger.error(CODE + ".sgSendgoodsGoodsReDomainList", "fileList is null");
            }
        }
        // Here the amount is neither checked nor replaced, and the seller fields are not filled
        // before the save.
        invInvlistDomain.setInvInvlistGoodsDomainList(invInvlistGoodsDomainList);
        HtmlJsonReBean htmlJsonReBean = invInvlistServiceRepository.saveInvlist(invInvlistDomain);
        return htmlJsonReBean;
    }

    /**
     * 通过发货id获取发货开票流水信息
     *
     * @param invlistId 发货流水id
     * @return
     */
    @RequestMapping(value = "getSgSendgoodsInvlist.json", name = "获取发货开票流水信息")
    @ResponseBody
    public InvInvlistReDomain getInvlist(Integer invlistId) {
        // A missing id returns null. The repository must return a record for the id, because the
        // following lines read it directly.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".getInvlist", "param is null");
            return null;
        }
        InvInvlistReDomain invInvlistReDomain = invInvlistServiceRepository.getInvlist(invlistId);
        InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        Map<String, Object> map = new HashMap<>();
        // Goods lines are queried by invlistCode, and the page's list is set as it is, even when
        // empty or null.
        map.put("invlistCode", invInvlistReDomain.getInvlistCode());
        List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList = invInvlistGoodsServiceRepository.queryInvlistGoodsPage(map).getList();
        invInvlistReDomain.setInvInvlistGoodsReDomainList(invInvlistGoodsReDomainList);
        return invInvlistReDomain;
    }

    /**
     * 更新开票流水信息
     *
     * @param invInvlistDomain 开票流水
     * @return
     */
    @RequestMapping(value = "updateInvlist.json", name = "更新开票流水")
    @ResponseBody
    public HtmlJsonReBean updateInvlist(HttpServletRequest request, InvInvlistDomain invInvlistDomain) {
        if (null == invInvlistDomain) {
            logger.error(CODE + ".updateInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The record is checked by id against the session member before the tenant is set and the
        // update is sent.
        if (!isOwnInvlist(request, invInvlistDomain.getInvlistId())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        invInvlistDomain.setTenantCode(getTenantCode(request));
        return invInvlistServiceRepository.updateInvlist(invInvlistDomain);
    }

    /**
     * 更新开票流水 开票税号
     *
     * @param invInvlistDomain 开票流水
     * @param dataState
     * @param gmtModified
     * @return
     */
    @RequestMapping(value = "updateInvlistRatecode.json", name = "更新开票开票税号")
    @ResponseBody
    public HtmlJsonReBean updateInvlistRatecode(HttpServletRequest request, InvInvlistDomain invInvlistDomain, String dataState, String gmtModified) {
        if (null == invInvlistDomain) {
            logger.error(CODE + ".updateInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is forced from the request; dataState and gmtModified go to the repository as
        // the strings received.
        invInvlistDomain.setTenantCode(getTenantCode(request));
        return invInvlistServiceRepository.updateInvlistRatecode(invInvlistDomain, dataState, gmtModified);

    }
    /**
     * 更新开票流水 开票税号
     *
     * @param invInvlistDomain 开票流水
     * @param dataState
     * @param gmtModified
     * @return
     */
    @RequestMapping(value = "updateInvlistRatecodeByScode.json", name = "更新开票开票税号")
    @ResponseBody
    public HtmlJsonReBean updateInvlistRatecodeByScode(HttpServletRequest request, InvInvlistDomain invInvlistDomain, String dataState, String gmtModified) {
        if (null == invInvlistDomain) {
            logger.error(CODE + ".updateInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Refusals in this method return the submitted record as the error message, serialized as
        // JSON with null fields left out.
        if (StringUtils.isBlank(invInvlistDomain.getInvlistCode())){
            logger.error(CODE + ".updateInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, JsonUtil.buildNonNullBinder().toJson(invInvlistDomain));
        }
        UserSession us = getUserSession(request);
        InvInvlistReDomain invInvlistReDomain = invInvlistServiceRepository.getInvlistByCode(getTenantCode(request),invInvlistDomain.getInvlistCode());
        // The stored record is found by code within the request tenant and must carry a seller
        // code.
        if (null == invInvlistReDomain || null == invInvlistReDomain.getMemberScode()) {
            logger.error(CODE + ".updateInvlist", "参数错误");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, JsonUtil.buildNonNullBinder().toJson(invInvlistDomain));
        }
        //判断供应商
        if (invInvlistReDomain.getMemberScode().equals(us.getUserPcode())) {

        } else {
            // Only the seller (memberScode) may change the rate code; any other member gets this
            // refusal.
            logger.error(CODE + ".updateInvlist", "参数错误");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, JsonUtil.buildNonNullBinder().toJson(invInvlistDomain));
        }
        invInvlistDomain.setTenantCode(getTenantCode(request));
        return invInvlistServiceRepository.updateInvlistRatecode(invInvlistDomain, dataState, gmtModified);

    }


    /**
     * 根据开票流水id删除开票流水信息
     *
     * @param invlistId
     * @return
     */
    @RequestMapping(value = "deleteInvlist.json", name = "删除开票流水")
    @ResponseBody
    public HtmlJsonReBean deleteInvlist(HttpServletRequest request, Integer invlistId) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".deleteInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Ownership is checked by id before the delete.
        if (!isOwnInvlist(request, invlistId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        return invInvlistServiceRepository.deleteInvlist(invlistId);
    }

    /**
     * 分页查询开票流水信息列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryInvlistPageOrd.json", name = "增值税普通发票审核")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPageOrd(HttpServletRequest request) {
        // Builds the filter from the request with ordering and fuzzy matching, removes any
        // userCode and userName entries so the list is not narrowed to one user, and limits it to
        // the request tenant.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.remove("userCode");
        param.remove("userName");
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistServiceRepository.queryInvlistPage(param);
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                // One profile lookup per row, keyed by the row's tenant and userinvCode.
                InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }

    /**
     * 更新开票流水 状态
     *
     * @param invlistId         开票流水id
     * @param dataState         状态
     * @param oldDataState      状态
     * @return
     */
    @RequestMapping(value = "updateInvlistState.json", name = "更新开票流水状态")
    @ResponseBody
    public HtmlJsonReBean updateInvlistState(String invlistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".updateInvlistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id is parsed from a String, so a non-numeric value throws NumberFormatException; the
        // fourth argument is passed as null.
        return invInvlistServiceRepository.updateInvlistState(Integer.valueOf(invlistId), dataState, oldDataState, null);

    }

    /**
     * 更新开票流水状态 审核普通的开票
     *
     * @param invlistId  开票流水id
     * @param dataState  开票流水状态
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateInvlistStateOrd.json", name = "审核普通的状态")
    @ResponseBody
    public HtmlJsonReBean updateInvlistStateOrd(String invlistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".updateInvlistStateOrd", "invlistId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same repository call as updateInvlistState.
        return invInvlistServiceRepository.updateInvlistState(Integer.valueOf(invlistId), dataState, oldDataState, null);
    }

    /**
     * 获取普通的开票流水
     * 通过开票流水id
     *
     * @param invlistId
     * @return
     */
    @RequestMapping(value = "getInvlistOrd.json", name = "查看普通发票的信息")
    @ResponseBody
    public InvInvlistReDomain getInvlistOrd(Integer invlistId) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".getInvlistOrd", "invlistId is null");
            return null;
        }
        // Same as getInvlist, except that goods lines are set only when the query returns some,
        // which leaves the record's own list in place otherwise.
        InvInvlistReDomain invInvlistReDomain = invInvlistServiceRepository.getInvlist(invlistId);
        InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        Map<String, Object> map = new HashMap<>();
        map.put("invlistCode", invInvlistReDomain.getInvlistCode());
        SupQueryResult<InvInvlistGoodsReDomain> invInvlistGoodsReDomainSupQueryResult = invInvlistGoodsServiceRepository.queryInvlistGoodsPage(map);
        if (ListUtil.isNotEmpty(invInvlistGoodsReDomainSupQueryResult.getList())) {
            invInvlistReDomain.setInvInvlistGoodsReDomainList(invInvlistGoodsReDomainSupQueryResult.getList());
        }
        return invInvlistReDomain;
    }

    /**
     * 分页查询开票流水信息列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryInvlistPageTowap.json", name = "wap端查看发票列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPageTowap(HttpServletRequest request, String dataStateStr) {
        // Lists the session member's records (memberCode); dataStateStr is added as a filter only
        // when it is non-blank.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession us = getUserSession(request);
        param.put("memberCode", us.getUserPcode());
        if (StringUtils.isNotBlank(dataStateStr)) {
            param.put("dataStateStr", dataStateStr);
        }
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistServiceRepository.queryInvlistPage(param);
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }


    /**
     * 分页查询未开票的合同信息列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPage.json", name = "查看未开票的订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        //查询的状态
        String dataStatestrs = null == param.get("dataStatestrs") ? null : String.valueOf(param.get("dataStatestrs"));
        if (StringUtils.isBlank(dataStatestrs)) {
            dataStatestrs = "2,3,4";
        }
        if (StringUtils.isNotBlank(dataStatestrs)) {
            param.put("dataStatestrs", dataStatestrs);
        }
        UserSession us = getUserSession(request);
        // Keeps only orders not yet invoiced (contractInvstate 0), bought by the session member in
        // this tenant and the current channel, and excludes contract type "08".
        param.put("contractInvstate", 0);
        param.put("memberBcode", us.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        param.put("notContractType", "08");
        param.put("channelCode", getNowChannel(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractServiceRepository.queryContractPageReDomain(param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 处理普通的String串 转成 Integer
     *
     * @param paramStr
     * @return
     */
    private List<Integer> getList(String paramStr) {
        // Parses a comma-separated list such as "1,2,3" into [1, 2, 3]. Values are not trimmed, so
        // "1, 2" throws NumberFormatException on " 2".
        String[] idStr = paramStr.split(",");
        List<Integer> retList = new ArrayList<Integer>();
        for (String id : idStr) {
            retList.add(Integer.valueOf(Integer.parseInt(id)));
        }
        return retList;
    }

    /**
     * 发票到订单
     *
     * @param request
     * @param invlistCode 开票流水编号
     * @return
     */
    @RequestMapping(value = "fcSaveOrder.json", name = "发票到订单")
    @ResponseBody
    public HtmlJsonReBean fcSaveOrder(HttpServletRequest request, String invlistCode) {
        // A blank code returns null instead of an error bean.
        if (StringUtils.isEmpty(invlistCode)) {
            logger.error(CODE + ".fcSaveOrder", "invlistCode is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".fcSaveOrder", "未登陆");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
        }
        String userPcode = userSession.getUserPcode();
        InvInvlistReDomain invInvlistReDomain = invInvlistServiceRepository.getInvlistByCode(getTenantCode(request), invlistCode);
        if (null == invInvlistReDomain) {
            logger.error(CODE + ".fcSaveOrder.invInvlistReDomain", "未查询到信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        // The record must belong to the session member (memberCode); otherwise the reply is the
        // same not-found message as for a missing record.
        if (!userPcode.equals(invInvlistReDomain.getMemberCode())) {
            logger.error(CODE + ".fcSaveOrder.invInvlistReDomain.memberCode", "未查询到信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        // The profile is attached first because saveOrder reads the address, receiver name and
        // area code from it.
        InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        HtmlJsonReBean htmlJsonReBean = saveOrder(request, invInvlistReDomain, invlistCode);
        return htmlJsonReBean;
    }

    /**
     * 发票单生成订单
     *
     * @param request
     * @param invInvlistReDomain
     * @return
     */
    private HtmlJsonReBean saveOrder(HttpServletRequest request, InvInvlistReDomain invInvlistReDomain, String code) {
        // Builds one order for an invoice record in the same shape as the investigation order: one
        // package with one goods line of quantity 1, priced from the invoice settings. A null
        // record gives an error bean.
        if (null == invInvlistReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> invSetMap = new HashMap<String, Object>();
        // Settings are queried with an empty filter, and only the first row is used. No rows means
        // null is returned and no order is made.
        List<InvInvsetReDomain> invInvsetReDomainList = invInvsetServiceRepository.queryInvsetPage(invSetMap).getList();
        if (null == invInvsetReDomainList || 0 == invInvsetReDomainList.size()) {
            logger.error(CODE + ".saveOrder", "invInvsetReDomainList is null");
            return null;
        }
        // The order amount comes from this setting's invsetOpamt, not from the record. Every
        // record therefore gets the same amount while the first setting row stays the same.
        InvInvsetReDomain invInvsetReDomain = invInvsetReDomainList.get(0);
        // The caller must have attached the profile, since address, receiver name and area code
        // are read from it directly.
        InvUserinvDomain invUserinvDomain = invInvlistReDomain.getInvUserinvDomain();
        OrderDomain orderDomain = new OrderDomain();
        String shoppingType = "11";
        Map<String, Object> map = new HashMap<String, Object>();
        TypeBean typeBean = ocContractServiceRepository.getOcSetting(shoppingType, invInvlistReDomain.getTenantCode());
        //获取余额和类型
        if (null != typeBean) {
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());
            map.put("contractBlance", typeBean.getBlance());
            map.put("contractPmode", typeBean.getPmode());
        }
        orderDomain.setAreaCode(invUserinvDomain.getAreaCode());
        orderDomain.setContractRemark(invInvlistReDomain.getInvlistMeno());
        orderDomain.setContractType(shoppingType);

        // This path uses subtype "03", while the investigation order uses "01".
        orderDomain.setContractTypepro("03");

        orderDomain.setGoodsReceiptArrdess(invUserinvDomain.getUserinvUadd());
        orderDomain.setGoodsReceiptMem(invUserinvDomain.getUserinvName());
        orderDomain.setGoodsReceiptPhone("");
        // The invoice record code is the external bill number and, below, also the goods and SKU
        // codes.
        orderDomain.setContractNbillcode(code);


        List<PackageDomain> packageList = new ArrayList<>();
        orderDomain.setPackageList(packageList);

        PackageDomain packageDomain = new PackageDomain();
        packageList.add(packageDomain);

        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        packageDomain.setContractGoodsList(contractGoodsList);

        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        contractGoodsList.add(ocContractGoodsDomain);

        ocContractGoodsDomain.setAppmanageIcode(getProappCode(request));
        // 设置订单总金额和应付金额
        ocContractGoodsDomain.setContractGoodsInmoney(invInvsetReDomain.getInvsetOpamt());
        ocContractGoodsDomain.setContractGoodsMoney(invInvsetReDomain.getInvsetOpamt());
        ocContractGoodsDomain.setContractGoodsPrice(invInvsetReDomain.getInvsetOpamt());
        // 数量为1
        ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
        ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));

        // The name is the member name, then the record name (or nothing when it is blank), then a
        // fixed suffix; for a member "M" with a blank name it is "M开票".
        ocContractGoodsDomain.setGoodsName((invInvlistReDomain.getMemberName()) + (StringUtils.isBlank(invInvlistReDomain.getInvlistName()) ? "" : invInvlistReDomain.getInvlistName()) + "开票");
        ocContractGoodsDomain.setGoodsNo(code);
        ocContractGoodsDomain.setGoodsCode(code);
        ocContractGoodsDomain.setSkuCode(code);
        ocContractGoodsDomain.setSkuNo(code);
        ocContractGoodsDomain.setSkuName((invInvlistReDomain.getMemberName()) + (StringUtils.isBlank(invInvlistReDomain.getInvlistName()) ? "" : invInvlistReDomain.getInvlistName()) + "开票");
        ocContractGoodsDomain.setMemberBcode(invInvlistReDomain.getMemberCode());
        ocContractGoodsDomain.setMemberBname(invInvlistReDomain.getMemberName());
        // The seller side is the tenant's member with the fixed platform label, as in the
        // investigation order.
        ocContractGoodsDomain.setMemberCode(getTeananMemberCode(request));
        ocContractGoodsDomain.setMemberName("平台");
        UserSession us = getUserSession(request);
        List<OrderDomain> orderDomainList = new ArrayList<>();
        orderDomainList.add(orderDomain);
        map.put("contractType", shoppingType);
        HtmlJsonReBean htmlJsonReBean = ocContractServiceRepository.createOcOrder(orderDomainList, shoppingType, us, getProappCode(request), getOauthEnvCode(request), null);
        // On success the data becomes the map with contractType, dataBmoney, the new
        // contractBillcode and, when settings were found, contractBlance and contractPmode. A
        // failed or null reply is returned as it is.
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            map.put("dataBmoney", invInvsetReDomain.getInvsetOpamt());
            map.put("contractBillcode", htmlJsonReBean.getDataObj());
            htmlJsonReBean.setDataObj(map);
            return htmlJsonReBean;
        } else {
            return htmlJsonReBean;
        }
    }

    /**
     * 分页查询发货信息列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySgSendgoodsInvlistPage.json", name = "查看未开票的发货单列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsGoodsPage(HttpServletRequest request) {
        // Delegates to getSgSendgoodsReDomainSupQueryResult, and the PC endpoint below does the
        // same.
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = getSgSendgoodsReDomainSupQueryResult(request);
        return sgSendgoodsReDomainSupQueryResult;
    }

    /**
     * 分页查询已经生成好的发货开票流水
     *
     * @param request HttpServlet
     * @return SupQueryResult<InvInvlistReDomain>
     */
    @RequestMapping(value = "querySendgoodsInvlistPage.json", name = "查询发货开票流水分页列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> querySgSendgoodsInvlistPage(HttpServletRequest request) {
        // Filters by the request tenant plus whatever the request map carries, with no member
        // filter; fetchInfo attaches each row's profile.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", getTenantCode(request));
        }
        return fetchInfo(param);
    }


    /**
     * 发货开票流水列表 发票审核页
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySendgoodsInvlistForAud.json", name = "发货开票流水列表-发票审核页")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> querySendgoodsInvlistForAud(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", getTenantCode(request));
            // These two entries matter only when the request sets exportFlag, because
            // queryInvlistCom then uses them as the Excel template and file name.
            param.put("excelTemplate", "invD");
            param.put("fileName", "发票列表");

        }
        // Without an explicit dataState, the list covers states 0, 1, 2 and 5.
        if (null == param.get("dataState")) {
            param.put("dataStateStr", "0,1,2,5");
        }
        return queryInvlistCom(request, param);
    }
    /**
     * 发货开票流水列表 发票审核页
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryInvlistByINT.json", name = "发货开票流水列表-发票审核页")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistByINT(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "invD");
            param.put("fileName", "发票列表");

        }
        UserSession us = getUserSession(request);
        // Narrowed to the session member as buyer (memberCode); no tenant filter is added here.
        param.put("memberCode", us.getUserPcode());

        return queryInvlistCom(request, param);
    }

    /**
     * 发货开票流水列表（开票方）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySendgoodsInvlistByScode.json", name = "发货开票流水列表（开票方）")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> querySendgoodsInvlistByScode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("tenantCode", getTenantCode(request));
        }
        UserSession us = getUserSession(request);
        // Narrowed to the session member as seller (memberScode).
        param.put("memberScode", us.getUserPcode());
        return queryInvlistCom(request, param);
    }

    /**
     * 公共查询抽离
     *
     * @param request
     * @param param
     * @return
     */
    private SupQueryResult<InvInvlistReDomain> queryInvlistCom(HttpServletRequest request, Map<String, Object> param) {
        //以下方法用于导出
        String exportFlag = (null != param && null != param.get("exportFlag")) ? ((String) param.get("exportFlag")) : "false";
        // exportFlag and excelTemplate must be Strings when present, or the casts throw.
        // Boolean.valueOf treats only "true", in any letter case, as true.
        String excelTemplate = (null != param && null != param.get("excelTemplate")) ? ((String) param.get("excelTemplate")) : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        String fileName = (String) param.get("fileName");
        // Export mode writes the file through exportComExcel and returns null whether it succeeds
        // or fails, so callers get no page. Otherwise the page comes from fetchInfo.
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "一般列表";
            }
            UserSession us = getUserSession(request);
            String userCode = null == us ? "" : us.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            // Header columns are set only for the "invD" template.
            if ("invD".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertMsHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            try {
                exportComExcel(request, param, infoMap, "inv.invlist.queryInvlistPage", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageComHy.exportExcel", "导出异常！", e);
                return null;
            }
            return null;
        } else {
            return fetchInfo(param);
        }
    }

    /**
     * 业务查询
     *
     * @param param
     * @return
     */
    private SupQueryResult<InvInvlistReDomain> fetchInfo(Map<String, Object> param) {
        // A null filter map gives null. Otherwise each row gets one profile lookup, keyed by the
        // row's tenant and userinvCode.
        if (null == param) {
            return null;
        }
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistServiceRepository.queryInvlistPage(param);
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
                logger.error("----------invInvlistReDomain----------", invInvlistReDomain);
            }
        }
        return invInvlistReDomainList;
    }

    /**
     * 获取发货单发票的信息
     *
     * @param invlistId
     * @return
     */
    @RequestMapping(value = "getSendgoodsInvlist.json", name = "查看发货单发票的信息")
    @ResponseBody
    public InvInvlistReDomain getSendgoodsInvlist(Integer invlistId) {
        // Like getInvlist but without goods lines. The record must exist, since it is read
        // directly.
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".getInvlistOrd", "invlistId is null");
            return null;
        }
        InvInvlistReDomain invInvlistReDomain = invInvlistServiceRepository.getInvlist(invlistId);
        InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
        invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
        return invInvlistReDomain;
    }

    /**
     * 更新开票流水状态 审核普通的开票
     *
     * @param invlistId  开票流水id
     * @param dataState  开票流水状态
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateSendgoodsInvlist.json", name = "审核发货普通的状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsInvlist(String invlistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".updateInvlistStateOrd", "invlistId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same state change call as updateInvlistState.
        return invInvlistServiceRepository.updateInvlistState(Integer.valueOf(invlistId), dataState, oldDataState, null);
    }


    /**
     * 分页查询发货信息列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPcSgSendgoodsInvlistPage.json", name = "查看Pc未开票的发货单列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> queryPcSendgoodsGoodsPage(HttpServletRequest request) {
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = getSgSendgoodsReDomainSupQueryResult(request);
        return sgSendgoodsReDomainSupQueryResult;
    }

    /**
     * 公共方法
     *
     * @param request
     * @return
     */
    private SupQueryResult<SgSendgoodsReDomain> getSgSendgoodsReDomainSupQueryResult(HttpServletRequest request) {
        // The filter comes from the base helper getMemberBcodeQueryMapParams and is limited to
        // notes not yet invoiced (contractInvstate 0).
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("contractInvstate", 0);
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsServiceRepository.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            // 发货单商品查询
            Map<String, Object> map = new HashMap<>();
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                map.put("tenantCode", getTenantCode(request));
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainSupQueryResult = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(map);
                List<SgSendgoodsGoodsReDomain> list = sgSendgoodsGoodsReDomainSupQueryResult.getList();
                sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(list);
            }
        } else {
            // An empty page only logs the filter and returns the empty result.
            logger.error(CODE + ".querySendgoodsGoodsPage", param.toString());
        }
        return sgSendgoodsReDomainSupQueryResult;
    }

    /**
     * 数据库获取组装到发票商品表里
     *
     * @param invInvlistDomain
     */
    private List<InvInvlistGoodsDomain> getInvInvlistGoodsDomains(InvInvlistDomain invInvlistDomain) {
        // Fills goods lines from the source document named by invlistOptype and invlistOpcode, and
        // copies the source's memberCcode and memberCname onto the record as seller. Only
        // "SgSendgoods" and "OcContract" are handled. Any other type, a missing source, or a
        // source without goods returns an empty list and leaves the seller unset.
        List<InvInvlistGoodsDomain> invInvlistGoodsDomainList = new ArrayList<>();
        if (null != invInvlistDomain.getInvlistOptype() && invInvlistDomain.getInvlistOptype().equals("SgSendgoods")) {
            SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsServiceRepository.getSendgoodsByCode(invInvlistDomain.getTenantCode(), invInvlistDomain.getInvlistOpcode());
            if (null == sgSendgoodsReDomain || ListUtil.isEmpty(sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList())) {
                logger.error(CODE + ".getInvInvlistGoodsDomains", "发货单不能为空");
                return invInvlistGoodsDomainList;
            }
            invInvlistDomain.setMemberScode(sgSendgoodsReDomain.getMemberCcode());
            invInvlistDomain.setMemberSname(sgSendgoodsReDomain.getMemberCname());
            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sgSendgoodsReDomain.getSgSendgoodsGoodsReDomainList()) {
                InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(invInvlistGoodsDomain, sgSendgoodsGoodsReDomain);
                    invInvlistGoodsDomain.setInvlistOpcode(invInvlistDomain.getInvlistOpcode());
                    invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".sgSendgoodsGoodsReDomainList", "fileList is null");
                }
            }
        }
        if (null != invInvlistDomain.getInvlistOptype() && invInvlistDomain.getInvlistOptype().equals("OcContract")) {
            Map<String, Object> map = new HashMap<>();
            map.put("contractBillcode", invInvlistDomain.getInvlistOpcode());
            map.put("tenantCode", invInvlistDomain.getTenantCode());
            // The order lookup uses the record's tenant code, which the caller must set first.
            OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
            if (null == contractReDomain || ListUtil.isEmpty(contractReDomain.getGoodsList())) {
                logger.error(CODE + ".getInvInvlistGoodsDomains", "定单不能为空");
                return invInvlistGoodsDomainList;
            }
            invInvlistDomain.setMemberScode(contractReDomain.getMemberCcode());
            invInvlistDomain.setMemberSname(contractReDomain.getMemberCname());
            for (OcContractGoodsDomain OoContractGoodsDomain : contractReDomain.getGoodsList()) {
                InvInvlistGoodsDomain invInvlistGoodsDomain = new InvInvlistGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(invInvlistGoodsDomain, OoContractGoodsDomain);
                    invInvlistGoodsDomain.setInvlistOpcode(invInvlistDomain.getInvlistOpcode());
                    invInvlistGoodsDomainList.add(invInvlistGoodsDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".OoContractGoodsDomainList", "fileList is null");
                }
            }
        }
        return invInvlistGoodsDomainList;
    }

    /**
     * 分页查询开票流水信息列表(竞拍)
     * 获取当前用户信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryInvlistPageForAt.json", name = "竞价发票列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPageForAt(HttpServletRequest request, String dataStateStr) {
        // Same query as queryInvlistPageTowap: the session member's records, optionally filtered
        // by dataStateStr, each with its profile.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession us = getUserSession(request);
        param.put("memberCode", us.getUserPcode());
        if (StringUtils.isNotBlank(dataStateStr)) {
            param.put("dataStateStr", dataStateStr);
        }

        SupQueryResult<InvInvlistReDomain> invInvlistReDomainList = invInvlistServiceRepository.queryInvlistPage(param);
        List<InvInvlistReDomain> invInvlistReDomainArr = invInvlistReDomainList.getList();
        if (null != invInvlistReDomainArr && invInvlistReDomainArr.size() > 0) {
            for (InvInvlistReDomain invInvlistReDomain : invInvlistReDomainArr) {
                InvUserinvDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                invInvlistReDomain.setInvUserinvDomain(invUserinvDomain);
            }
        }
        return invInvlistReDomainList;
    }

    /**
     * 根据开票流水id删除开票流水信息(竞拍)
     *
     * @param invlistId
     * @return
     */
    @RequestMapping(value = "deleteInvlistForAt.json", name = "删除开票流水")
    @ResponseBody
    public HtmlJsonReBean deleteInvlistForAt(HttpServletRequest request, Integer invlistId) {
        if (StringUtils.isBlank(invlistId)) {
            logger.error(CODE + ".deleteInvlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Ownership is checked by id, as in deleteInvlist.
        if (!isOwnInvlist(request, invlistId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到信息");
        }
        return invInvlistServiceRepository.deleteInvlist(invlistId);
    }

    /**
     * Turns the JSON of one result page into export rows, one per goods line of each record,
     * merged with the order's fields for contract records and the record's own fields. State and
     * type codes are then replaced by labels, so a record with 2 goods lines gives 2 rows that
     * share the record columns.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        List<InvInvlistGoodsReDomain> invInvlistGoodsReDomainList = null;
        List<Map<String, Object>> mapList = null;
        // The page is parsed, and its list is serialized and parsed again as InvInvlistReDomain so
        // each element is typed. An empty list returns null rather than an empty list.
        SupQueryResult queryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<InvInvlistReDomain> invlistReDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryResult.getList()), InvInvlistReDomain.class);
        if (ListUtil.isEmpty(invlistReDomainList)) {
            return null;
        }
        logger.error("======-----invlistReDomainList------===== is ", invlistReDomainList.get(0));
        mapList = new ArrayList<>();
        for (InvInvlistReDomain invInvlistReDomain : invlistReDomainList) {
            Map<String, Object> map = new HashMap<>();
            map.put("invlistCode", invInvlistReDomain.getInvlistCode());
            map.put("tenantCode", invInvlistReDomain.getTenantCode());
            // Goods lines are queried by invlistCode and tenant, and a record without goods adds
            // no rows.
            SupQueryResult<InvInvlistGoodsReDomain> result = invInvlistGoodsServiceRepository.queryInvlistGoodsPage(map);
            if (null != result && !ListUtil.isEmpty(result.getList())) {
                invInvlistGoodsReDomainList = result.getList();
                Map<String, Object> objectToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(invInvlistReDomain), String.class, Object.class);
                InvUserinvReDomain invUserinvDomain = invUserinvServiceRepository.getUserinvByCode(invInvlistReDomain.getTenantCode(), invInvlistReDomain.getUserinvCode());
                // A record whose profile cannot be found is skipped entirely.
                if (null == invUserinvDomain) {
                    continue;
                }
                Map<String, Object> invUserinvToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(invUserinvDomain), String.class, Object.class);
                Map<String, Object> ocMap = getOcMap(invInvlistReDomain);
                for (InvInvlistGoodsReDomain reDomain : invInvlistGoodsReDomainList) {
                    Map<String, Object> reDomainToMap = (Map) JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(reDomain), String.class, Object.class);
                    if (MapUtils.isEmpty(reDomainToMap)) {
                        continue;
                    }
                    // The merge order sets precedence: goods fields first, then order fields, then
                    // record fields. On a shared key such as dataState, the record's value wins.
                    if (MapUtils.isNotEmpty(ocMap)) {
                        reDomainToMap.putAll(ocMap);
                    }
                    if (MapUtils.isNotEmpty(objectToMap)) {
                        reDomainToMap.putAll(objectToMap);
                    }
                    // coverOrderState relabels the map in place and returns the same map, so the
                    // putAll that follows re-adds the same entries.
                    Map<String, Object> stringObjectMap = coverOrderState(reDomainToMap);
                    reDomainToMap.putAll(stringObjectMap);
                    mapList.add(reDomainToMap);
                }
            }
        }
        return mapList;
    }

    private Map<String, Object> getOcMap(InvInvlistDomain invInvlistDomain) {
        Map<String, Object> param = new HashMap<String, Object>();
        // Only contract records get order fields, serialized without default values; other types
        // give an empty map.
        if (null != invInvlistDomain.getInvlistOptype() && invInvlistDomain.getInvlistOptype().equals("OcContract")) {
            Map<String, Object> map = new HashMap<>();
            map.put("contractBillcode", invInvlistDomain.getInvlistOpcode());
            map.put("tenantCode", invInvlistDomain.getTenantCode());
            OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
            param = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(contractReDomain), String.class, Object.class);

        }
        return param;
    }

    /**
     * 转换发票状态
     *
     * @param map
     * @return Map
     */
    protected Map<String, Object> coverOrderState(Map<String, Object> map) {
        // A missing value becomes 8888, which falls to the default label; a missing dataState
        // gives "未知状态:null", and 4 gives the same label as 1. A non-numeric value throws
        // NumberFormatException.
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch (dataState) {
            case 0:
                map.put("dataState", "待审核");
                break;
            case 1:
                map.put("dataState", "审核通过");
                break;
            case 4:
                map.put("dataState", "审核通过");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
                break;
        }

        // Same pattern for userinvType: only 1, 2 and 3 have labels, and any other value becomes
        // "未知类型发票:" followed by the raw value.
        Integer userinvType = null == map.get("userinvType") ? 8888 : Integer.valueOf(map.get("userinvType").toString());
        switch (userinvType) {
            case 1:
                map.put("userinvType", "电子发票");
                break;
            case 2:
                map.put("userinvType", "专票");
                break;
            case 3:
                map.put("userinvType", "普通发票");
                break;
            default:
                map.put("userinvType", "未知类型发票:" + map.get("userinvType"));
                break;
        }
        // userinvSort has labels for 1 and 2 only, and other values keep their raw value after the
        // prefix.
        Integer userinvSort = null == map.get("userinvSort") ? 8888 : Integer.valueOf(map.get("userinvSort").toString());
        switch (userinvSort) {
            case 1:
                map.put("userinvSort", "企业");
                break;
            case 2:
                map.put("userinvSort", "个人");
                break;
            default:
                map.put("userinvSort", "未知类型:" + map.get("userinvSort"));
                break;

        }
        return map;
    }

    /**
     * Map表
     *
     * @param invInvlistGoodsReDomain
     * @return Map
     */
    protected Map<String, Object> covertMap(InvInvlistGoodsReDomain invInvlistGoodsReDomain) {
        // Flattens a goods line into a map. contractMoney is filled from the goods price, the same
        // value as contractGoodsPrice.
        Map<String, Object> invMap = new HashMap<>();
        invMap.put("invlistCode", invInvlistGoodsReDomain.getInvlistCode());
        invMap.put("goodsNo", invInvlistGoodsReDomain.getGoodsNo());
        invMap.put("invlistOpcode", invInvlistGoodsReDomain.getInvlistOpcode());
        invMap.put("goodsName", invInvlistGoodsReDomain.getGoodsName());
        invMap.put("contractGoodsPrice", invInvlistGoodsReDomain.getContractGoodsPrice());
        invMap.put("goodsCweight", invInvlistGoodsReDomain.getGoodsCweight());
        invMap.put("contractMoney", invInvlistGoodsReDomain.getContractGoodsPrice());
        invMap.put("goodsSpec", invInvlistGoodsReDomain.getGoodsSpec());
        invMap.put("goodsOneweight", invInvlistGoodsReDomain.getGoodsOneweight());
        invMap.put("memberName", invInvlistGoodsReDomain.getMemberName());
        invMap.put("dataState", invInvlistGoodsReDomain.getDataState());
        invMap.put("gmtModified", invInvlistGoodsReDomain.getGmtModified());
        return invMap;
    }

    /**
     * 发票数据导出
     */
    @ResponseBody
    @RequestMapping(value = "invExcel.json", name = "发票数据导出")
    public HtmlJsonReBean invExcel(HttpServletRequest request, HttpServletResponse response) {
        try {
            // The filter comes from the request with the request tenant added. queryUserInv
            // returns null when there is no session.
            Map<String, Object> param = assemMapParam(request);
            // 商户
            String tenantCode = getTenantCode(request);
            UserSession userSession = getUserSession(request);
            param.put("tenantCode", tenantCode);
            logger.info("开始查询发票列表信息=========================================================================");
            List<InvInvlistReDomain> invList = queryUserInv(param, userSession);
            logger.info("查询发票列表成功===================================================================================");
            logger.info("转换JSON格式=======================================================================================");
            // The list is serialized to a JSON string and parsed into a fastjson JSONArray, the
            // form ExcelUtil receives.
            JSONArray jsonArray = JSONArray.parseArray(JsonUtil.buildNonDefaultBinder().jsonObject(invList));
            logger.info("转换JSON格式成功====================================================================================");
            // A LinkedHashMap keeps the columns in insertion order; keys are record properties and
            // values are column headers.
            Map<String, String> headMap = new LinkedHashMap<>();
            headMap.put("memberName", "会员名称");
            headMap.put("userinvUeamil", "电子邮箱");
            headMap.put("gmtCreate", "申请开票时间");
            headMap.put("userinvType", "发票类型");
            headMap.put("userinvMember", "发票抬头");
            headMap.put("invlistRatecode", "税号");
            headMap.put("invlistAddr", "公司地址");
            headMap.put("invlistOcode2", "公司电话");
            headMap.put("invlistOcode1", "公司开户行");
            headMap.put("invlistBankno", "开户行账号");
            headMap.put("invlistOpcode", "订单编号");
            headMap.put("invlistOpamt", "订单金额");
            // The title carries the current time to the minute, as the twelve digits of
            // yyyyMMddHHmm.
            String title = "发票信息列表" + DateUtils.getDateString(new Date(), "yyyyMMddHHmm");
            // 输出Excel文件
            ExcelUtil.downloadExcelFile(title, headMap, jsonArray, response);
        } catch (Exception e) {
            // Any failure, including one in the query, answers with an error bean. On success the
            // no-arg bean is returned after the file has been written to the response.
            logger.error(CODE + ".exportOnlineActivies", e.getMessage());
            e.printStackTrace();
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导出异常");
        }
        return new HtmlJsonReBean();
    }

    /**
     * 分页查询开票流水信息列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryInvlistPage.json", name = "查询开票流水分页列表")
    @ResponseBody
    public SupQueryResult<InvInvlistReDomain> queryInvlistPage(HttpServletRequest request, String dataStateStr) {
        logger.info("进入发票分页查询==========================================================");
        // Lists contract records of the request tenant, then loads the tenant's users in one query
        // and keys them by userPcode, so each record's member phone is found without a lookup per
        // row.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("tenantCode", getTenantCode(request));
        param.put("invlistOptype", "OcContract");
        logger.info("查询发票信息=======================================================================================param", param);
        // 查询合同开票流水
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainSupQueryResult = invInvlistServiceRepository.queryInvlistPage(param);
        logger.info("查询会员信息表========================================================================================invInvlistReDomainSupQueryResult.size", invInvlistReDomainSupQueryResult.getTotal());
        Map<String, Object> userParam = new HashMap<>();
        userParam.put("tenantCode", getTenantCode(request));
        // 查询会员信息
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userServiceRepository.queryUserPage(userParam);
        logger.info("查询会员信息成功=========================================================");
        // Enrichment runs only when both pages have rows; otherwise the records are returned as
        // fetched.
        if (null != invInvlistReDomainSupQueryResult && null != umUserReDomainBeanSupQueryResult && ListUtil.isNotEmpty(invInvlistReDomainSupQueryResult.getList()) && ListUtil.isNotEmpty(umUserReDomainBeanSupQueryResult.getList())) {
            logger.info("开始封装数据===================================================================================");
            Map<String, UmUserReDomainBean> userMap = new HashMap<>();
            Iterator<UmUserReDomainBean> userIt = umUserReDomainBeanSupQueryResult.getList().listIterator();
            while (userIt.hasNext()) {
                UmUserReDomainBean next = userIt.next();
                userMap.put(next.getUserPcode(), next);
            }
            for (InvInvlistReDomain invlistReDomain : invInvlistReDomainSupQueryResult.getList()) {
                // A userinvSort of 1 or 2 gives a company or personal prefix, and anything else
                // gives none; userinvType "1" or "2" picks the invoice kind. Sort 1 with type "2"
                // gives "企业专票(纸质)", other types set invlistType to null, and a non-numeric sort
                // throws NumberFormatException.
                String userSort = "";
                if (null != invlistReDomain.getUserinvSort()) {
                    Integer sort = Integer.valueOf(invlistReDomain.getUserinvSort());
                    switch (sort) {
                        case 1:
                            userSort = "企业";
                            break;
                        case 2:
                            userSort = "个人";
                            break;
                    }
                }
                if ("1".equals(invlistReDomain.getUserinvType())) {
                    invlistReDomain.setInvlistType(userSort + "普票(电子)");
                } else if ("2".equals(invlistReDomain.getUserinvType())) {
                    invlistReDomain.setInvlistType(userSort + "专票(纸质)");
                } else {
                    invlistReDomain.setInvlistType(null);
                }
                // The member's phone, masked by mobileEncrypt, goes into invlistOcode2 only when
                // the member is among the loaded users.
                if (userMap.containsKey(invlistReDomain.getMemberCode())) {
                    invlistReDomain.setInvlistOcode2(mobileEncrypt(userMap.get(invlistReDomain.getMemberCode()).getUserPhone()));
                    logger.info("========================手机号脱敏" +invlistReDomain.getInvlistOcode2()+ "============================");
                }
            }
        }
        logger.info("查询成功=======================================================================================");


        return invInvlistReDomainSupQueryResult;
    }

    /**
     * 查询当前商户的发票信息
     *
     * @param param        查询参数
     * @param userSession  当前用户信息
     * @return
     */
    private List<InvInvlistReDomain> queryUserInv(Map<String, Object> param, UserSession userSession) {
        // Returns null without a session. The tenant is read from param before the fixed filters
        // are added, and param itself is changed for the caller.
        if (null == userSession) {
            return null;
        }
        Map<String, Object> userParam = new HashMap<>();
        // 用户发票查询条件
        userParam.put("tenantCode", param.get("tenantCode"));
        param.put("invlistOptype", "OcContract");
        param.put("fuzzy", true);
        param.put("order", true);

        logger.info("param参数==============================================", param);
        // 查询合同开票流水
        SupQueryResult<InvInvlistReDomain> invInvlistReDomainSupQueryResult = invInvlistServiceRepository.queryInvlistPage(param);
        logger.info("查询发票列表成功=======================================================================================");
        List<InvInvlistReDomain> invList = new ArrayList<>();
        if (null != invInvlistReDomainSupQueryResult) {
            invList = invInvlistReDomainSupQueryResult.getList();
            if (ListUtil.isNotEmpty(invList)) {
                // 获取用户发票列表
                logger.info("开始查询用户发票表=====================================================================");
                // All profiles of the tenant are loaded once and keyed by userinvCode, so each
                // record is filled without a lookup per row.
                SupQueryResult<InvUserinvReDomain> invUserinvReDomainSupQueryResult = invUserinvServiceRepository.queryUserinvPage(userParam);
                logger.info("查询用户发票表成功==================================================================");
                if (null != invUserinvReDomainSupQueryResult) {
                    List<InvUserinvReDomain> userList = invUserinvReDomainSupQueryResult.getList();
                    if (ListUtil.isNotEmpty(userList)) {
                        Iterator<InvUserinvReDomain> userIt = userList.listIterator();
                        Map<String, InvUserinvDomain> userMap = new HashMap<>();
                        while (userIt.hasNext()) {
                            InvUserinvReDomain next = userIt.next();
                            userMap.put(next.getUserinvCode(), next);
                        }
                        for (InvInvlistReDomain invlistReDomain : invList) {
                            if (userMap.containsKey(invlistReDomain.getUserinvCode())) {
                                // invlistOcode2 gets the profile's phone and invlistOcode1 its
                                // bank name. Records without a matching profile keep their own
                                // values.
                                invlistReDomain.setInvlistOcode2(userMap.get(invlistReDomain.getUserinvCode()).getUserinvPhone());
                                invlistReDomain.setInvlistOcode1(userMap.get(invlistReDomain.getUserinvCode()).getUserinvBankname());
                            }
                            // Same labelling as queryInvlistPage, but here the label replaces
                            // userinvType itself and unknown types become "未知发票".
                            String userSort = "";
                            if (null != invlistReDomain.getUserinvSort()) {
                                Integer sort = Integer.valueOf(invlistReDomain.getUserinvSort());
                                switch (sort) {
                                    case 1:
                                        userSort = "企业";
                                        break;
                                    case 2:
                                        userSort = "个人";
                                        break;
                                }
                            }
                            if ("1".equals(invlistReDomain.getUserinvType())) {
                                invlistReDomain.setUserinvType(userSort + "普票(电子)");
                            } else if ("2".equals(invlistReDomain.getUserinvType())) {
                                invlistReDomain.setUserinvType(userSort + "专票(纸质)");
                            } else {
                                invlistReDomain.setUserinvType("未知发票");
                            }
                        }
                    }
                }
            }

            // When the page's list is null, that null is what gets returned.
            return invList;
        } else {
            logger.error("未查询到发票信息");
            return invList;
        }
    }



    /**
     * Masks the middle four digits of an 11-digit number, so "12345678901" becomes "123****8901".
     * Null, empty strings, other lengths and 11-character values that are not all digits come back
     * unchanged.
     */
    public static String mobileEncrypt(String mobile) {
        if (StringUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 开票流水是否为当前会员的
     */
    private boolean isOwnInvlist(HttpServletRequest request, Integer invlistId) {
        // True only when the record exists and its memberCode equals the session user's Pcode. A
        // session must exist, since its Pcode is read directly.
        InvInvlistReDomain invInvlistReDomain = invInvlistServiceRepository.getInvlist(invlistId);
        if (null == invInvlistReDomain || !getUserSession(request).getUserPcode().equals(invInvlistReDomain.getMemberCode())) {
            logger.error(CODE + ".isOwnInvlist.invInvlistReDomain.memberCode", "未查询到信息");
            return false;
        }
        return true;
    }
}
