/*
 * Spring MVC controller for clue orders of one fixed contract type. It creates an order from
 * posted JSON by rebuilding it from session and user-info data, then records a deposit payment
 * line. It edits an order by replacing its goods and contractpro rows, updating it, advancing the
 * workflow and adding a payment line. It also records standalone payments, which advance the
 * workflow according to the stored state, and serves paged lookups of orders, audit records,
 * customer clues, goods, stores and collaborators. The only instance state is injected
 * repositories and constants, and tenant and session are read per request through inherited
 * helpers.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustclueServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPprocessReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractproReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageDomain;
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.repository.OcCflowPprocessServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractSubServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractproServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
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
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Description: 导购员线索订单</p>
 */
@Controller
@RequestMapping(value = "/web/oc/contractcule", name = "导购员线索订单")
public class ContractCuleCon extends ContractComCon {
    /** 日志编码前缀 */
    private static final String CODE = "oc.contractcule.con";
    /**
     * Repositories are injected by Spring and are the only instance state; the workflow engine
     * repository and the logger used below are inherited from ContractComCon.
     */
    @Autowired
    private OcServiceRepository ocServiceRepository;
    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    @Autowired
    private CtCustclueServiceRepository ctCustclueServiceRepository;
    @Autowired
    private OcCflowPprocessServiceRepository ocCflowPprocessServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    private OcContractproServiceRepository ocContractproServiceRepository;

    /**
     * Fixed context name returned to the base controller; every request through this class gets
     * the same value.
     */
    @Override
    protected String getContext() {
        return "contract";
    }

    /**
     * Contract type for this controller: saveRuleContract passes it to createOrderCule, and
     * updateRuleContract stamps it on the contract and on each re-saved goods line, so an edited
     * order keeps this type whatever the posted JSON held.
     */
    private static final String CONCUL = "50";

    /**
     * 新增(单商品)
     *
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveRuleContract.json", name = "增加线索订单服务")
    @ResponseBody
    public HtmlJsonReBean saveRuleContract(HttpServletRequest request, String orderDomainStr) {
        // createOrderCule takes the type as a parameter; this endpoint only fixes it to CONCUL.
        return createOrderCule(request, orderDomainStr, CONCUL);
    }

    /**
     * 新增线索订单
     * 传入ltlinfodomain（订单，订单明细（传入购买商品信息就行，SKU的其它信息不用传，会自动封装）
     *
     * @param request
     * @return HtmlJsonReBean
     */
    public HtmlJsonReBean createOrderCule(HttpServletRequest request, String orderDomainStr, String contractType) {
        // Both inputs must be non-blank, otherwise an error bean with message "null" is returned
        // before any session or service lookup.
        if (StringUtils.isBlank(orderDomainStr) || StringUtils.isBlank(contractType)) {
            logger.error("oc.contractcule.consaveRuleContract", "orderDomainStr or is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //获取登陆信息
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + "saveRuleContract", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息为空");
        }
        // The body must be a JSON array of orders; an empty result ends with the error bean below,
        // and only element 0 is used afterwards.
        List<OrderDomain> orderDomainLi = (List<OrderDomain>) JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
        // 判断数据
        if (ListUtil.isEmpty(orderDomainLi)) {
            logger.error(CODE + "createOrderCule", "ltLtinfoDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //获取传入的第一个订单，默认只有一个订单
        OrderDomain orderDo = orderDomainLi.get(0);
        // Only the goods of the first package are read; any later packages in the posted order are
        // dropped.
        List<OcContractGoodsDomain> ocContractGoodsDomainList = orderDo.getPackageList().get(0).getContractGoodsList();
        // A fresh OrderDomain is built instead of forwarding the parsed one, so only the fields
        // copied below reach the order service; user, supplier, channel and area codes come from
        // the session, not from the client.
        OrderDomain orderDomain = new OrderDomain();

        //传给engine的参数
        Map<String, Object> map = new HashMap<>();
        // Per-type settings for the tenant; when none exist, balance and payment mode stay unset
        // on the order and are absent from the response map.
        TypeBean typeBean = ocServiceRepository.getOcSetting(contractType, getTenantCode(request));
        if (null != typeBean) {
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());
            //传给engine的参数
            map.put("contractBlance", typeBean.getBlance());
            map.put("contractPmode", typeBean.getPmode());
        }
        //需要设置的数据
        orderDomain.setContractRemark(orderDo.getContractRemark());
        orderDomain.setFaccountName(orderDo.getFaccountName());
        orderDomain.setOcContractproDomainList(orderDo.getOcContractproDomainList());
        orderDomain.setContractType(contractType);
        // 供应商名称
        orderDomain.setGoodsSupplierName(orderDo.getGoodsSupplierName());
        //门店注册名称
        orderDomain.setMemberGname(orderDo.getMemberGname());
        //客户手机号
        orderDomain.setGoodsReceiptPhone(orderDo.getGoodsReceiptPhone());
        //客户名称
        orderDomain.setGoodsReceiptMem(orderDo.getGoodsReceiptMem());
        //客户地址
        orderDomain.setGoodsReceiptArrdess(orderDo.getGoodsReceiptArrdess());
        // 协同人code
        orderDomain.setEmployeeCode(orderDo.getEmployeeCode());
        //协同人name
        orderDomain.setEmployeeName(orderDo.getEmployeeName());
        //登录用户信息
        orderDomain.setUserCode(userSession.getUserCode());
        orderDomain.setUserName(userSession.getUserName());
        //摄单人的父ID设置为供应商
        orderDomain.setGoodsSupplierCode(userSession.getUserPcode());
        // 查询该用户信息，取出渠道
        UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(userSession.getUserPcode(), userSession.getTenantCode());
        // 渠道编码
        orderDomain.setMschannelCode(userinfoByCode.getMschannelCode());
        // 区域编码
        orderDomain.setAreaCode(userinfoByCode.getUserinfoGroup());
        // 门店编号
        orderDomain.setMemberGcode(orderDo.getMemberGcode());
        // 订单金额
        orderDomain.setContractMoney(orderDo.getContractMoney());
        // 需缴纳金额
        orderDomain.setContractInmoney(orderDo.getContractInmoney());
        // Rebuilds a single package holding fresh goods lines, matching the single-package shape
        // read above; the list is attached first and filled in the loop.
        List<PackageDomain> packageList = new ArrayList<>();
        orderDomain.setPackageList(packageList);
        PackageDomain packageDomain = new PackageDomain();
        packageList.add(packageDomain);
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        packageDomain.setContractGoodsList(contractGoodsList);
        //需要设置的数据
        for (OcContractGoodsDomain ocContractGoods : ocContractGoodsDomainList) {
            logger.error("ocContractGoods====---" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoods));
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            //应用编码
            ocContractGoodsDomain.setAppmanageIcode(getProappCode(request));
            logger.error("ocContractGoodsDomain====---" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain));
            // 合同商品缴纳金额
            ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoods.getContractGoodsInmoney());
            //  合同金额
            ocContractGoodsDomain.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney());
            // 合同价格
            ocContractGoodsDomain.setContractGoodsPrice(ocContractGoods.getContractGoodsPrice());
            // 商品数量
            ocContractGoodsDomain.setGoodsCamount(ocContractGoods.getGoodsCamount());
            ocContractGoodsDomain.setGoodsNum(ocContractGoods.getGoodsNum());
            ocContractGoodsDomain.setPricesetNprice(ocContractGoods.getPricesetNprice());
            //商品名称
            ocContractGoodsDomain.setGoodsName(ocContractGoods.getGoodsName());
            //订单类型
            ocContractGoodsDomain.setGoodsType(contractType);
            //原编码
            ocContractGoodsDomain.setGoodsNo(ocContractGoods.getGoodsNo());
            //渠道编码
            ocContractGoodsDomain.setMschannelCode(userinfoByCode.getMschannelCode());
            // 区域编码
            ocContractGoodsDomain.setAreaCode(userinfoByCode.getUserinfoGroup());
            //商品编码
            ocContractGoodsDomain.setGoodsCode(ocContractGoods.getGoodsCode());
            //sku编码
            ocContractGoodsDomain.setSkuCode(ocContractGoods.getSkuCode());
            ocContractGoodsDomain.setSkuName(ocContractGoods.getSkuName());
            //原sku编号
            ocContractGoodsDomain.setSkuNo(ocContractGoods.getSkuNo());
            //分类树编码
            ocContractGoodsDomain.setClasstreeCode(ocContractGoods.getClasstreeCode());
            //属性树编码
            ocContractGoodsDomain.setPntreeCode(ocContractGoods.getPntreeCode());
            ocContractGoodsDomain.setPntreeName(ocContractGoods.getPntreeName());
            //spu编码
            ocContractGoodsDomain.setSpuCode(ocContractGoods.getSpuCode());
            ocContractGoodsDomain.setGoodsCamount(ocContractGoods.getGoodsCamount());
            //租户
            ocContractGoodsDomain.setTenantCode(getTenantCode(request));
            //设置付方编码和名称,取当前登陆人的pcode
            ocContractGoodsDomain.setMemberBcode(userSession.getUserPcode());
            ocContractGoodsDomain.setMemberBname(userSession.getMerberCompname());
            contractGoodsList.add(ocContractGoodsDomain);
        }
        List<OrderDomain> orderDomainList = new ArrayList<>();
        orderDomainList.add(orderDomain);
        //传给engine的参数
        map.put("contractType", contractType);
        HtmlJsonReBean htmlJsonReBean = ocServiceRepository.createOcOrder(orderDomainList, contractType, userSession, getProappCode(request), getOauthEnvCode(request), null);
        //新增缴费
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            // The raw service data is stored under contractBillcode, then the response data is
            // replaced by the map, so the client sees the settings plus this nested result.
            map.put("contractBillcode", htmlJsonReBean.getDataObj());
            htmlJsonReBean.setDataObj(map);
            BigDecimal inmoney = orderDomain.getContractInmoney();
            String faccountName = orderDomain.getFaccountName();
            HashMap<String, Object> hashMap = (HashMap<String, Object>) htmlJsonReBean.getDataObj();
            // Reads back the original service result, which must be a HashMap holding the bill
            // code under the same key; for example, service data {contractBillcode: C001} leads to
            // a payment line for C001.
            HashMap<String, Object> contractBillcode = (HashMap<String, Object>) hashMap.get("contractBillcode");
            // Records the required deposit as a payment line, with the account name as payment
            // mode and no memo; its result is not checked, so the creation response is returned
            // even when that call rejects, for instance a null contractInmoney. addContractSub
            // also advances the workflow if the new order's state is 1 or 2.
            addContractSub(request, (String) contractBillcode.get("contractBillcode"), inmoney, faccountName, null);
            return htmlJsonReBean;
        }
        // 返回响应
        return htmlJsonReBean;
    }

    /**
     * 线索订单-获取某订单服务信息
     *
     * @param contractId
     * @return OcContractReDomain
     */
    @RequestMapping(value = "getRulContract.json", name = "获取线索订单服务信息")
    @ResponseBody
    public OcContractReDomain getRulContract(String contractId) {
        // A blank id returns null rather than an error bean; otherwise the lookup is delegated to
        // the shared base logic.
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contractcule.con.getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 线索订单-获取审核人信息
     *
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "getRulPprocess.json", name = "获取审核人信息")
    @ResponseBody
    public HtmlJsonReBean getRulPprocess(HttpServletRequest request) {
        // Parameters come from the request through assemMapBuyParam; contractBillcode and
        // tenantCode must both be present.
        Map<String, Object> param = assemMapBuyParam(request);
        // Failures return this bean with only a message set and no error code.
        HtmlJsonReBean bean = new HtmlJsonReBean();
        if (EmptyUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("contractBillcode")) || EmptyUtil.isEmpty(param.get("tenantCode"))) {
            logger.error("oc.contractcule.con.getRulPprocess", "param is null");
            bean.setMsg("参数校验失败");
            return bean;
        }
        // Restricts the query to one fixed flow node code, so only audit records at that node are
        // listed.
        param.put("cflowNodeCode","02104050");
        SupQueryResult<OcCflowPprocessReDomain> ocCflowPprocess = ocCflowPprocessServiceRepository.queryCflowPprocessPage(param);
        if (EmptyUtil.isEmpty(ocCflowPprocess) || ListUtil.isEmpty(ocCflowPprocess.getList())) {
            bean.setMsg("未查询到数据");
            return bean;
        }
        // Takes the last record returned as the latest audit; this relies on the order in which
        // the query returns rows.
        OcCflowPprocessReDomain pprocessReDomain = ocCflowPprocess.getList().get(ocCflowPprocess.getList().size()-1);
        // 查询最后一条审核记录的用户信息
        UmUserReDomainBean user = userServiceRepository.getUserByCode(pprocessReDomain.getUserCode(), pprocessReDomain.getTenantCode());
        // 判断是否不为空
        if (!EmptyUtil.isEmpty(user)){
            // The user's phone number is written into userName, so the caller receives the
            // auditor's phone in that field; when no user is found, the stored name is kept.
            pprocessReDomain.setUserName(user.getUserTel());
        }
        bean.setDataObj(pprocessReDomain);

        return bean;
    }

    @RequestMapping(value = "queryContractPageC.json", name = "线索订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
        // The request parameters gain order and fuzzy flags before being handed to the shared
        // paged query.
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE, "--------------------param is" + param.toString());
        return queryContractPageCom(request, null, param);
    }


    /**
     * 添加合同催缴款
     *
     * @param contractBillcode contractSubGmoney( 缴款金额)
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "addContractSub.json", name = "新增付款金额")
    @ResponseBody
    public HtmlJsonReBean addContractSub(HttpServletRequest request, String contractBillcode, BigDecimal contractSubGmoney, String contractSubPmode, String memo) {
        // Bill code and amount are required; payment mode and memo may be null and are copied as
        // given.
        if (StringUtils.isBlank(contractBillcode) || null == contractSubGmoney) {
            logger.error(CODE + ".addContractSub", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 根据线索订单编码查询线索订单信息
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", getTenantCode(request));
        // The order is fetched by bill code within the caller's tenant, so a code from another
        // tenant is reported as missing.
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "ocContractReDomain is null : " + map.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //获取登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "userSession: " + map.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登陆");
        }
        //获取登录用户的userPcode
        String userPcode = userSession.getUserPcode();
        //判断用户Pcode是否等于线索订单下的付款方
        if (!userPcode.equals(ocContractReDomain.getMemberBcode())) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "userPcode: " + userPcode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
        }
        // make fills amounts, parties and tenant; the mode it sets to "0" is then overwritten with
        // the caller's contractSubPmode, even when that is null.
        OcContractSubDomain ocContractSubDomain = make(request, contractSubGmoney, ocContractReDomain);
        if (null == ocContractSubDomain) {
            logger.error(CODE + ".addContractSub.ocContractSubDomain", "ocContractSubDomain is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ocContractSubDomain.setContractSubPmode(contractSubPmode);
        ocContractSubDomain.setMemo(memo);
        HtmlJsonReBean jsonReBean = ocContractSubServiceRepository.saveContractSub(ocContractSubDomain);
        // Workflow handling runs only after the payment is saved; map still holds contractBillcode
        // and tenantCode from the lookup and gains the operator's code and name.
        if (null != jsonReBean && jsonReBean.isSuccess()) {
            map.put("userCode", userSession.getUserCode());
            map.put("userName", userSession.getUserName());
            //根据线索订单的状态决定下一步的动作
            Integer dataState = ocContractReDomain.getDataState();
            //状态0：不推送工作流,直接返回
            if (dataState == 0) {
                return jsonReBean;
            }
            //状态1
            if (dataState == 1) {
                map.put("dataStatestr", "6");
            }
            //状态2
            if (dataState == 2) {
                map.put("dataStatestr", "5");
            }
            // The lookup keys are removed because bill code and tenant go as separate arguments;
            // the engine receives userCode, userName and, for states 1 and 2, dataStatestr.
            map.remove("tenantCode");
            map.remove("contractBillcode");
            ocContractEngineServiceRepository.sendContractNext(contractBillcode, getTenantCode(request), map);

        }
        return jsonReBean;
    }

    /**
     * Builds an unsaved payment line: gross and paid amounts both equal the given sum, business
     * party and customer are copied from the order, and the payer comes from the session. Returns
     * null when the order, request or session is missing; addContractSub then returns an error and
     * updateRuleContract skips the save.
     */
    private OcContractSubDomain make(HttpServletRequest request, BigDecimal contractSubGmoney, OcContractReDomain ocContractReDomain) {
        if (null == ocContractReDomain || null == request) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        OcContractSubDomain ocContractSubDomain = new OcContractSubDomain();
        ocContractSubDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
        ocContractSubDomain.setContractSubGmoney(contractSubGmoney);
        ocContractSubDomain.setContractSubPmode("0");
        ocContractSubDomain.setContractSubPmoney(contractSubGmoney);
        //业务主体信息
        ocContractSubDomain.setMemberCode(ocContractReDomain.getMemberCode());
        ocContractSubDomain.setMemberName(ocContractReDomain.getMemberName());
        //客户信息
        ocContractSubDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
        ocContractSubDomain.setMemberCname(ocContractReDomain.getMemberCname());
        //付方
        ocContractSubDomain.setMemberBcode(userSession.getUserPcode());
        ocContractSubDomain.setMemberBname(userSession.getMerberCompname());
        ocContractSubDomain.setTenantCode(getTenantCode(request));
        return ocContractSubDomain;
    }


    /**
     * 修改编辑订单
     *
     * @param contract
     * @param ContractBillCode
     * @param dataState
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateRuleContract.json", name = "修改线索订单服务")
    @ResponseBody
    public HtmlJsonReBean updateRuleContract(HttpServletRequest request, String contract, String ContractBillCode, String dataState) {
        // All three inputs are required; dataState is the caller's value and only picks the
        // workflow step, it is not read from the stored order.
        if (StringUtils.isBlank(contract) || StringUtils.isBlank(ContractBillCode) || StringUtils.isBlank(dataState)) {
            logger.error(CODE + ".updateRuleContract", "param is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        map.put("contractBillcode", ContractBillCode);
        // The order is found by bill code and tenant through a page query, and its first row is
        // taken as the order.
        SupQueryResult<OcContractReDomain> contractReDomainSu = ocContractServiceRepository.queryContractPage(map);
        if (null == contractReDomainSu || ListUtil.isEmpty(contractReDomainSu.getList())) {
            logger.error(CODE + ".updateRuleContract", "contractReDomainSu is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无此订单");
        }
        OcContractReDomain contractReDomain = contractReDomainSu.getList().get(0);
        UserSession userSession = this.getUserSession(request);
        // Same ownership rule as addContractSub: the session's parent code must equal the stored
        // memberBcode, and a missing session is rejected the same way.
        if (null == userSession || !userSession.getUserPcode().equals(contractReDomain.getMemberBcode())) {
            logger.error(CODE + ".updateRuleContract", "no owner of " + ContractBillCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
        }
        // Parsing happens after the ownership check, so a non-owner is rejected before the body is
        // examined.
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(contract, OcContractDomain.class);
        if (null == ocContractDomain) {
            logger.error(CODE + ".updateRuleContract", "ocContractDomain is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据类型错误");
        }
        //清除订单明细商品
        SupQueryResult<OcContractGoodsReDomain> contractGoodsReDomainSupQueryResult = ocContractServiceRepository.queryContractGoodsPage(map);
        if (null != contractGoodsReDomainSupQueryResult && ListUtil.isNotEmpty(contractGoodsReDomainSupQueryResult.getList())) {
            for (OcContractGoodsReDomain ocContractGoods : contractGoodsReDomainSupQueryResult.getList()) {
                ocContractServiceRepository.deleteContractGoods(ocContractGoods.getContractGoodsId());
            }
        }
        //重新添加传入的订单明细商品
        List<OcContractGoodsDomain> ocContractGoodsDomains = ListUtil.isEmpty(ocContractDomain.getPackageList()) ? null
                : ((OcPackageDomain) ocContractDomain.getPackageList().get(0)).getContractGoodsList();
        BigDecimal contractMoney = new BigDecimal("0");
        if (ListUtil.isEmpty(ocContractDomain.getPackageList()) || null == ocContractGoodsDomains) {
            ocContractDomain.setContractMoney(new BigDecimal(0));
        } else {
            // Each posted line is rebound to the stored bill code, the request tenant and the
            // fixed type before saving, whatever those fields held in the JSON.
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomains) {
                //绑定的订单信息
                ocContractGoodsDomain.setContractBillcode(contractReDomain.getContractBillcode());
                // 租户
                ocContractGoodsDomain.setTenantCode(getTenantCode(request));
                ocContractGoodsDomain.setGoodsType(CONCUL);
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                ocContractServiceRepository.saveContractGoods(ocContractGoodsDomain);
            }
        }
        //删除原有的contractpro数据
        Map<String, Object> proMap = new HashMap<>();
        proMap.put("tenantCode", getTenantCode(request));
        proMap.put("contractBillcode", contractReDomain.getContractBillcode());
        // Existing contractpro rows for the order are listed by tenant and bill code and deleted
        // by id; none are re-added in this method.
        SupQueryResult<OcContractproReDomain> ocContractproReDomainSupQuery = ocContractproServiceRepository.querycontractproPage(proMap);
        if (null != ocContractproReDomainSupQuery && ListUtil.isNotEmpty(ocContractproReDomainSupQuery.getList())) {
            for (OcContractproReDomain contractproReDomain : ocContractproReDomainSupQuery.getList()) {
                ocContractproServiceRepository.deletecontractpro(contractproReDomain.getContractproId());
            }
        }
        //修改订单信息，contractBillcode绑定订单详情，更改后的参数
        ocContractDomain.setContractBillcode(contractReDomain.getContractBillcode());
        ocContractDomain.setContractId(contractReDomain.getContractId());
        // 租户编码
        ocContractDomain.setTenantCode(getTenantCode(request));
        ocContractDomain.setContractType(CONCUL);
        HtmlJsonReBean htmlJsonReBean = ocContractServiceRepository.updateContract(ocContractDomain);
        // Success here means a non-null result whose error code is not the string "error", a
        // different test from the isSuccess check used elsewhere.
        if (null != htmlJsonReBean && !"error".equals(htmlJsonReBean.getErrorCode())) {
            // Workflow parameters are built from the request's query map; "1" maps to "6" and "2"
            // to "5" as in addContractSub, other values send no dataStatestr, and unlike
            // addContractSub a "0" still advances the workflow.
            Map<String, Object> paramMap = getQueryMapParams(request);
            // 获取操作人
            paramMap.put("userCode", userSession.getUserCode());
            paramMap.put("userName", userSession.getUserName());
            if (dataState.equals("1")) {
                paramMap.put("dataStatestr", "6");
            }
            else if (dataState.equals("2")) {
                paramMap.put("dataStatestr", "5");
            }
            //发送给工作流
            paramMap.remove("tenantCode");
            paramMap.remove("contractBillcode");
            HtmlJsonReBean nextJsonReBean = ocContractEngineServiceRepository.sendContractNext(ContractBillCode, getTenantCode(request), paramMap);
            if (null != nextJsonReBean && nextJsonReBean.isSuccess()) {
                //新增缴费明细（工作流已在上面推进，不再经addContractSub推进一次）
                BigDecimal inmoney = ocContractDomain.getContractInmoney();
                String faccountName = ocContractDomain.getFaccountName();
                OcContractSubDomain ocContractSubDomain = make(request, inmoney, contractReDomain);
                // A payment line is added only when the posted contractInmoney is non-null;
                // parties come from the order as fetched before the update, and the save result is
                // ignored in favour of the workflow response.
                if (null != inmoney && null != ocContractSubDomain) {
                    ocContractSubDomain.setContractSubPmode(faccountName);
                    ocContractSubServiceRepository.saveContractSub(ocContractSubDomain);
                }
                return nextJsonReBean;
            }
            // If the workflow step fails, no payment is recorded and the engine's result is
            // returned as is.
            return nextJsonReBean;
        }
        // Reached when the update returns null or the error code "error".
        logger.error(CODE + ".updateRuleContract", "htmlJsonReBean is null ");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改订单失败");
    }

    @RequestMapping(value = "queryContractCustcluePage.json", name = "查询客户线索分页列表")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCustcluePage(HttpServletRequest request, String custrelPhone) {
        // 获取用户session
        UserSession userSession = getUserSession(request);
        // A phone number and a session carrying tenant and parent code are required; otherwise an
        // empty result is returned.
        if (StringUtils.isBlank(custrelPhone) || EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode()) || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryCustcluePage", "UserSession param is null");
            return new SupQueryResult<CtCustclueReDomain>();
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Users whose quality is not exactly "store" see clues by memberPcode, and store users see
        // them by memberCode; both filters use the session's parent code.
        String userinfoQuality = userSession.getUserinfoQuality();

        if (!userinfoQuality.equals("store")) {
            param.put("memberPcode", userSession.getUserPcode());
        } else {
            param.put("memberCode", userSession.getUserPcode());
        }
        //客户电话
        param.put("custrelPhone", custrelPhone);
        return ctCustclueServiceRepository.queryCustcluePage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPage.json", name = "新增商品查询分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(HttpServletRequest request) {
        // The order, fuzzy and validFlag filters are added only when the assembler returns a map;
        // otherwise the map is passed through unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("validFlag", true); //1  上线商品
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * 导购员 - 查询店铺
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryStorePage.json", name = "导购员-查询门店列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryStorePage(HttpServletRequest request) {
        // 获取用户session
        UserSession userSession = getUserSession(request);
        // 查询参数
        Map<String, Object> param = new HashMap<>();
        param.put("order", true);
        param.put("fuzzy", true);
        // 判断参数是否为空
        if (EmptyUtil.isEmpty(userSession)) {
            logger.error(CODE + ".queryStorePage", "UserSession  is null");
            return new SupQueryResult<UmUserinfoReDomainBean>();
        }
        param.put("tenantCode", userSession.getTenantCode());
        // Any quality containing "store" lists user infos under the session's userinfoParentCode,
        // while other users list those under their own parent code; this is a substring test,
        // unlike the exact match in queryCustcluePage.
        if (userSession.getUserinfoQuality().contains("store")){
            // 查询上级
            param.put("userinfoParentCode", userSession.getUserinfoParentCode());
        } else {
            param.put("userinfoParentCode", userSession.getUserPcode());
        }
        // 调用接口
        return userServiceRepository.queryUserinfoPage(param);
    }

    /**
     * 导购员 - 查询协同人
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCollaborativePage.json", name = "导购员-查询协同人列表")
    @ResponseBody
    public SupQueryResult<UmUserReDomainBean> queryCollaborativePage(HttpServletRequest request) {
        // 获取用户session
        UserSession userSession = getUserSession(request);
        // 查询参数
        Map<String, Object> param = new HashMap<>();
        param.put("order", true);
        param.put("fuzzy", true);
        // 判断参数是否为空
        if (EmptyUtil.isEmpty(userSession)) {
            logger.error(CODE + ".queryStorePage", "UserSession  is null");
            return new SupQueryResult<UmUserReDomainBean>();
        }
        param.put("tenantCode", userSession.getTenantCode());
        // Same branching as queryStorePage, but the code goes into userPcode and user records are
        // queried instead of user infos.
        if (userSession.getUserinfoQuality().contains("store")){
            // 查询上级
            param.put("userPcode", userSession.getUserinfoParentCode());
        } else {
            param.put("userPcode", userSession.getUserPcode());
        }
        // 调用接口
        return userServiceRepository.queryUserPage(param);
    }

}
