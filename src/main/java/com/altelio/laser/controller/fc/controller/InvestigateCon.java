/*
 * Serves the investigation-service JSON endpoints under /web/fc/investigate, and hands the storage
 * of each record to FcInvestigateServiceRepository. Creating a record through saveInvestigate, or
 * updating one, also places an order through OcServiceRepository. The private saveOrder wraps the
 * code the repository returned into one order that holds one package with one goods line priced at
 * the investigation amount. When that order is created, the reply's data is replaced with a map
 * holding the billing settings, the amount and the new order's bill code. The PC variant saves
 * without an order, and tenant, session user and app codes come from helpers inherited from
 * SpringmvcController.
 */
package com.altelio.laser.controller.fc.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.fc.domain.FcInvestigateDomain;
import com.altelio.laser.controller.facade.fc.domain.FcInvestigateReDomain;
import com.altelio.laser.controller.facade.fc.repository.FcInvestigateServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.repository.OcServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 考察服务
 */
@Controller
@RequestMapping(value = "/web/fc/investigate", name = "考察服务")
public class InvestigateCon extends SpringmvcController {

    /**
     * Prefix for log entries, joined with the method name so each error line shows which endpoint
     * wrote it.
     */
    private static String CODE = "fc.investigate.con";

    @Autowired
    private FcInvestigateServiceRepository fcInvestigateServiceRepository;
    @Autowired
    private OcServiceRepository ocServiceRepository;


    @Override
    protected String getContext() {
        return "investigate";
    }

    /**
     * 增加考察服务
     *
     * @param request  请求值
     * @param fcInvestigateDomain 增加考察服务
     * @return
     */
    @RequestMapping(value = "saveInvestigate.json", name = "增加考察服务")
    @ResponseBody
    public HtmlJsonReBean saveInvestigate(HttpServletRequest request, FcInvestigateDomain fcInvestigateDomain) {
        // A missing bound object is answered with an error bean whose message is the text "null",
        // and nothing is saved.
        if (null == fcInvestigateDomain) {
            logger.error(CODE + ".saveInvestigate", "fcInvestigateDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        fcInvestigateDomain.setTenantCode(getTenantCode(request));
        UserSession userSession = getUserSession(request);
        fcInvestigateDomain.setTenantCode(getTenantCode(request));
        // The buyer fields come from the session user and overwrite whatever the form sent. The
        // member code and name are then set to the tenant's member and the fixed platform label,
        // which saveOrder copies onto the goods line as the seller.
        fcInvestigateDomain.setMemberBcode(userSession.getUserPcode());
        fcInvestigateDomain.setMemberBname(userSession.getUserName());
        fcInvestigateDomain.setMemberPhone(userSession.getUserPhone());
        fcInvestigateDomain.setMemberCode(getTeananMemberCode(request));
        fcInvestigateDomain.setMemberName("平台");
        HtmlJsonReBean htmlJsonReBean = fcInvestigateServiceRepository.saveInvestigate(fcInvestigateDomain);
        // No order is placed unless the save succeeded and returned data. A null reply becomes an
        // error bean, and a failed or empty reply is passed back unchanged.
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
            return null == htmlJsonReBean ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null") : htmlJsonReBean;
        }
        // The returned data, read as a string, is the saved record's code. saveOrder uses it as
        // the order's external bill number and as the goods and SKU codes.
        String code = htmlJsonReBean.getDataObj().toString();
        HtmlJsonReBean htmlJsonReBean1 = new HtmlJsonReBean();
        // An empty code skips the order and returns the bean built by the no-arg constructor.
        if(null != code && !"".equals(code)){
            htmlJsonReBean1 = saveOrder(request, fcInvestigateDomain,code);
        }
        return htmlJsonReBean1;
    }

    /**
     * 增加考察服务(供PC端使用)
     *
     * @param request  请求值
     * @param fcInvestigateDomain 增加考察服务
     * @return
     */
    @RequestMapping(value = "saveInvestigateToPC.json", name = "PC端增加考察服务")
    @ResponseBody
    public HtmlJsonReBean saveInvestigateToPC(HttpServletRequest request, FcInvestigateDomain fcInvestigateDomain) {
        if (null == fcInvestigateDomain) {
            logger.error(CODE + ".saveInvestigateToPC", "fcInvestigateDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the tenant is stamped here. Buyer and seller fields stay as bound from the request,
        // and no order is created.
        fcInvestigateDomain.setTenantCode(getTenantCode(request));
        return fcInvestigateServiceRepository.saveInvestigate(fcInvestigateDomain);
    }

    /**
     * 获取考察服务信息
     *
     * @param investigateId 信息ID
     * @return
     */
    @RequestMapping(value = "getInvestigate.json", name = "获取考察服务信息")
    @ResponseBody
    public FcInvestigateReDomain getInvestigate(Integer investigateId) {
        // A missing id yields null rather than an error bean, so the client receives an empty
        // body.
        if (StringUtils.isBlank(investigateId)) {
            logger.error(CODE + ".getInvestigate", "investigateId is null");
            return null;
        }
        return fcInvestigateServiceRepository.getInvestigate(investigateId);
    }

    /**
     * 更新考察服务
     *
     * @param request  请求值
     * @param fcInvestigateDomain 更新考察服务
     * @return
     */
    @RequestMapping(value = "updateInvestigate.json", name = "更新考察服务")
    @ResponseBody
    public HtmlJsonReBean updateInvestigate(HttpServletRequest request, FcInvestigateDomain fcInvestigateDomain) {
        if (null == fcInvestigateDomain) {
            logger.error(CODE + ".updateInvestigate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The record is updated first. An order is placed only when that reply is non-null and
        // successful; otherwise the reply is returned as it is.
        HtmlJsonReBean htmlJsonReBean = fcInvestigateServiceRepository.updateInvestigate(fcInvestigateDomain);
        if (null != htmlJsonReBean &&htmlJsonReBean .isSuccess()) {
            // The tenant is set after the update call, so it reaches saveOrder's settings lookup
            // but not the update itself.
            fcInvestigateDomain.setTenantCode(getTenantCode(request));
            // The update reply's data must be a String (the record code); any other type throws
            // ClassCastException here.
            htmlJsonReBean = saveOrder(request, fcInvestigateDomain,(String)htmlJsonReBean.getDataObj());
        }
        return htmlJsonReBean;
    }

    /**
     * Builds one order for an investigation record and submits it with createOcOrder. The map
     * collects what the front end needs: contractType always, contractBlance and contractPmode
     * only when settings exist, and dataBmoney and contractBillcode on success.
     */
    private HtmlJsonReBean  saveOrder(HttpServletRequest request, FcInvestigateDomain fcInvestigateDomain,String code) {
        if (null == fcInvestigateDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OrderDomain orderDomain = new OrderDomain();
        // The same type value drives the settings lookup, the order's contract type and the map
        // entry.
        String shoppingType="11";
        Map<String, Object> map = new HashMap<String, Object>();
        // Settings are looked up per tenant. When none exist, the balance and payment mode stay
        // unset on the order and are left out of the map.
        TypeBean typeBean=ocServiceRepository.getOcSetting(shoppingType,fcInvestigateDomain.getTenantCode());
        if(null!=typeBean){
            orderDomain.setContractBlance(typeBean.getBlance());      //计算类型
            orderDomain.setContractPmode(typeBean.getPmode());      //支付方式
            map.put("contractBlance", typeBean.getBlance());      //计算类型
            map.put("contractPmode", typeBean.getPmode());      //支付方式
        }
        orderDomain.setAreaCode(fcInvestigateDomain.getAreaCode());                //行政区域编码
        orderDomain.setContractRemark(fcInvestigateDomain.getInvestigateMemo());               //交易备注
        orderDomain.setContractType(shoppingType);               //交易类型
        orderDomain.setContractTypepro("01");      //交易子类型
        orderDomain.setGoodsReceiptArrdess(fcInvestigateDomain.getAddressDetail());    //收货人地址
        orderDomain.setGoodsReceiptMem(fcInvestigateDomain.getMemberBname());     //收货人
        orderDomain.setGoodsReceiptPhone("");    //收货人电话
        orderDomain.setContractNbillcode(code);    //外部单号
        // The nesting is order, then one package, then one goods line. Each list is attached
        // before it is filled, so adding to it fills the order.
        List<PackageDomain> packageList = new ArrayList<PackageDomain>();
        orderDomain.setPackageList(packageList);
        PackageDomain packageDomain = new PackageDomain();
        packageList.add(packageDomain);
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<OcContractGoodsDomain>();
        packageDomain.setContractGoodsList(contractGoodsList);
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        contractGoodsList.add(ocContractGoodsDomain);
        ocContractGoodsDomain.setAppmanageIcode(getProappCode(request));    //应用视图编码
        // All three money fields take the investigation amount and the quantity is 1. An amount of
        // 200 therefore gives an in price, line money and sale price of 200 each for one unit.
        ocContractGoodsDomain.setContractGoodsInmoney(fcInvestigateDomain.getInvestigateAamt());    //进货金额
        ocContractGoodsDomain.setContractGoodsMoney(fcInvestigateDomain.getInvestigateAamt());    //商品支付金额(到账金额)
        ocContractGoodsDomain.setContractGoodsPrice(fcInvestigateDomain.getInvestigateAamt());    //销售金额(代收)
        ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));
        ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));     //商品数量(购买数量)
        // The name joins the buyer name, the investigation name and a fixed suffix; a null part
        // appears as the text "null".
        ocContractGoodsDomain.setGoodsName( fcInvestigateDomain.getMemberBname()+fcInvestigateDomain.getInvestigateName()+"考察");    //商品名称
        ocContractGoodsDomain.setGoodsNo(code);    //商品货号
        ocContractGoodsDomain.setGoodsCode(code);    //商品编码
        ocContractGoodsDomain.setSkuCode(code);    //skuCode
        ocContractGoodsDomain.setSkuNo(code);    //sku货号
        ocContractGoodsDomain.setSkuName(fcInvestigateDomain.getMemberBname() + fcInvestigateDomain.getInvestigateName() + "考察");    //sku名称
        ocContractGoodsDomain.setMemberBcode(fcInvestigateDomain.getMemberBcode());    //商家编码
        ocContractGoodsDomain.setMemberBname(fcInvestigateDomain.getMemberBname());    //商家名称
        ocContractGoodsDomain.setMemberCode(fcInvestigateDomain.getMemberCode());    //平台
        ocContractGoodsDomain.setMemberName(fcInvestigateDomain.getMemberName());    //平台
        UserSession userSession = getUserSession(request);
        List<OrderDomain> orderDomainList = new ArrayList<OrderDomain>();
        orderDomainList.add(orderDomain);
        map.put("contractType", shoppingType);
        // The order list holds a single order, and the last argument is passed as null.
        HtmlJsonReBean htmlJsonReBean = ocServiceRepository.createOcOrder(orderDomainList, shoppingType, userSession, getProappCode(request), getOauthEnvCode(request), null);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            map.put("dataBmoney", fcInvestigateDomain.getInvestigateAamt());
            map.put("contractBillcode", htmlJsonReBean.getDataObj());
            // The order service's data, the new bill code, moves into the map, and the map becomes
            // the reply data.
            htmlJsonReBean.setDataObj(map);  // 前台存储订单号和系统参数
            return htmlJsonReBean;
        }
        // A failed reply, or null from the service, is returned unchanged.
        return htmlJsonReBean;
    }
    /**
     * 删除考察服务
     *
     * @param investigateId 信息ID
     * @return
     */
    @RequestMapping(value = "deleteInvestigate.json", name = "删除考察服务")
    @ResponseBody
    public HtmlJsonReBean deleteInvestigate(Integer investigateId) {
        // A missing id is refused before the repository is called.
        if (StringUtils.isBlank(investigateId)) {
            logger.error(CODE + ".deleteInvestigate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return fcInvestigateServiceRepository.deleteInvestigate(investigateId);
    }

    /**
     * 查询考察服务分页列表
     *
     * @param request 请求值
     * @return
     */
    @RequestMapping(value = "queryInvestigatePage.json", name = "查询考察服务分页列表")
    @ResponseBody
    public SupQueryResult<FcInvestigateReDomain> queryInvestigatePage(HttpServletRequest request) {
        // Adds ordering and fuzzy flags to the request's parameters, then limits the list to
        // records whose dataState is 1.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 1);
        return fcInvestigateServiceRepository.queryInvestigatePage(param);
    }

    /**
     * 更新考察服务状态
     *
     * @param investigateId 信息ID
     * @param dataState      需要修改的状态
     * @param oldDataState   当前状态
     * @return
     */
    @RequestMapping(value = "updateInvestigateState.json", name = "更新考察服务状态")
    @ResponseBody
    public HtmlJsonReBean updateInvestigateState(String investigateId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(investigateId)) {
            logger.error(CODE + ".updateInvestigateState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is parsed here, so a non-numeric value throws
        // NumberFormatException. dataState and oldDataState pass through without checks.
        return fcInvestigateServiceRepository.updateInvestigateState(Integer.valueOf(investigateId), dataState, oldDataState);
    }
}
