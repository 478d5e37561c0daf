/*
 * Spring MVC controller serving JSON endpoints for store clue orders, scoped by the tenant and the
 * user company code taken from the session. Orders are created from a posted JSON order list, or
 * have their goods and vouchers replaced. Either path then calls addContractSub, which saves a
 * payment record against the contract and may move it on through the contract engine. Approval
 * endpoints send a fixed dataStatestr to sendContractNext, while the remaining endpoints are
 * read-only page queries that add order and fuzzy flags. ocContractServiceRepository and
 * ocContractEngineServiceRepository are inherited from ContractComCon.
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
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.repository.OcCflowPprocessServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractSubServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractproServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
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
 * 门店线索订单
 *
 */
@Controller
@RequestMapping(value = "/web/oc/contractculeStore", name = "门店线索订单")
public class ContractCuleStoreCon extends ContractComCon {


    /**
     * Prefix for every log key written here; method names are appended after it, sometimes with a
     * leading dot and sometimes without.
     */
    private static final String CODE = "oc.contractculeStore.con";

    /**
     * Supplies order-type settings and performs order creation in createOrderCule.
     */
    @Autowired
    private OcServiceRepository ocServiceRepository;
    /**
     * Persists payment sub-records built by make in addContractSub.
     */
    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;
    /**
     * Customer clue paging, used by both clue list endpoints.
     */
    @Autowired
    private CtCustclueServiceRepository ctCustclueServiceRepository;
    /**
     * Approval-process records read by getRulPprocess.
     */
    @Autowired
    private OcCflowPprocessServiceRepository ocCflowPprocessServiceRepository;
    /**
     * Resource goods paging for the goods picker endpoint.
     */
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    /**
     * User and company lookups: the reviewer's phone, the creator's channel and area, and store or
     * collaborator lists.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;
    /**
     * Contract voucher rows, which updateRuleContract deletes before it updates the contract.
     */
    @Autowired
    private OcContractproServiceRepository ocContractproServiceRepository;

    /**
     * Contract type code passed by saveRuleContract to createOrderCule, and forced onto updated
     * contracts and their goods lines in updateRuleContract.
     */
    private static final String CONCUL = "50";

    /**
     * Parent hook; ContractComCon receives "contract" as this controller's context value.
     */
    @Override
    protected String getContext() {
        return "contract";
    }


    /**
     * 获取线索订单信息
     *
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getRulContractTo.json", name = "获取线索订单服务信息")
    @ResponseBody
    public OcContractReDomain getRulContract(String contractId) {
        // A blank or null id returns null at once, with no query; otherwise the shared
        // getContractCom lookup from the parent builds the result.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 线索订单列表查询
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageTo.json", name = "线索订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
    	// assemMapBuyParam turns request parameters into the query map, and the order and fuzzy
    	// flags are added only when that map exists.
    	Map<String, Object> param = this.assemMapBuyParam(request);
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		logger.error(CODE, "--------------------param is"+param.toString());
        // Paging is delegated to the parent helper, with null as the second argument and the
        // enriched map carrying the filters.
        return queryContractPageCom(request, null, param);
    }

    /**
     * 获取审核人信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getRulPprocess.json", name = "获取审核人信息")
    @ResponseBody
    public HtmlJsonReBean getRulPprocess(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapBuyParam(request);
        HtmlJsonReBean bean = new HtmlJsonReBean();
        // Both contractBillcode and tenantCode must be present in the request map, otherwise a
        // bean carrying only a validation message is returned.
        if (!EmptyUtil.isEmpty(param) && !EmptyUtil.isEmpty(param.get("contractBillcode")) && !EmptyUtil.isEmpty(param.get("tenantCode"))) {
            // Restricts the process query to one fixed flow node code, so records from other nodes
            // of the same contract are not returned.
            param.put("cflowNodeCode", "02104050");
            SupQueryResult<OcCflowPprocessReDomain> result = ocCflowPprocessServiceRepository.queryCflowPprocessPage(param);
            if(!EmptyUtil.isEmpty(result)&&!ListUtil.isEmpty(result.getList())){
                // Uses the last record of the returned page, whatever order the repository gives,
                // as the reviewer entry.
                OcCflowPprocessReDomain pprocessReDomain = result.getList().get(result.getList().size()-1);
                // The reviewer is looked up by the user and tenant codes stored on the process
                // record rather than by the session.
                UmUserReDomainBean user = userServiceRepository.getUserByCode(pprocessReDomain.getUserCode(), pprocessReDomain.getTenantCode());
                if(!EmptyUtil.isEmpty(user)){
                    // The reviewer's telephone is written into the userName field, so clients read
                    // the phone from userName; if no user is found, the stored name is left
                    // unchanged.
                    pprocessReDomain.setUserName(user.getUserTel());
                }
                bean.setDataObj(pprocessReDomain);
                return bean;
            }else {
               // An empty or null result gives a bean with a message and no data object, not an
               // error code.
               bean.setMsg("未查询到数据");
               return bean;
            }
        } else {
            logger.error(CODE + ".getRulPprocess", "param is null");
            bean.setMsg("参数校验失败");
            return bean;
        }
    }

    /**
     * 线索订单审核成功
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updateRulContractToSuccess.json", name = "审核成功")
    @ResponseBody
    public HtmlJsonReBean updateRulContractToSuccess(HttpServletRequest request, String contractBillcode) {
        // Approval success for a contract: the request map plus the session user is sent to the
        // contract engine with dataStatestr "8".
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = this.getQueryMapParams(request);
        UserSession userSession = this.getUserSession(request);
        // Records who approved; a null session here would fail before reaching the engine.
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.put("dataStatestr", "8");
        // tenantCode and contractBillcode are dropped from the map, because both reach
        // sendContractNext as separate arguments, with tenantCode taken from getTenantCode.
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }

    /**
     * 线索订单审核失败
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updateCuleContractToFail.json", name = "审核失败")
    @ResponseBody
    public HtmlJsonReBean updateCuleContractToFail(HttpServletRequest request, String contractBillcode) {
        // Same flow as updateRulContractToSuccess, differing only in dataStatestr "9".
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".updateCuleContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = this.getQueryMapParams(request);
        UserSession userSession = this.getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.put("dataStatestr", "9");
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }


    /**
     * 新增付款金额
     *
     * @param request
     * @param contractBillcode
     * @param contractSubGmoney
     * @param contractSubPmode
     * @param memo
     * @return
     */
    @RequestMapping(value = "addContractSub.json", name = "新增付款金额")
    @ResponseBody
    public HtmlJsonReBean addContractSub(HttpServletRequest request, String contractBillcode, BigDecimal contractSubGmoney, String contractSubPmode, String memo) {
    	// Both the bill code and the amount are required, while pay mode and memo may be null.
    	if (StringUtils.isBlank(contractBillcode) || null == contractSubGmoney ) {
            logger.error(CODE + ".addContractSub", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", getTenantCode(request));
        // The contract is loaded by bill code within the caller's tenant, so a code from another
        // tenant finds nothing and returns an error.
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        if(null == ocContractReDomain) {
        	logger.error(CODE + ".addContractSub.ocContractReDomain", "ocContractReDomain is null : "+map.toString());
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession) {
        	logger.error(CODE + ".addContractSub.ocContractReDomain", "userSession: "+map.toString());
    		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登陆");
        }
        String userPcode = userSession.getUserPcode();
        // Only the company that owns the contract may add payments: the session userPcode must
        // equal the contract's memberBcode, so for example "A" against "B" returns 无操作权限.
        if(!userPcode.equals(ocContractReDomain.getMemberBcode())){
            logger.error(CODE + ".addContractSub.ocContractReDomain", "userPcode: "+userPcode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
        }else {
            // make rechecks the request, contract and session and returns null if any is missing,
            // which gives an error bean here.
            OcContractSubDomain ocContractSubDomain = make(request, contractSubGmoney, ocContractReDomain);
            if(null == ocContractSubDomain){
                logger.error(CODE + ".addContractSub.ocContractSubDomain", "ocContractSubDomain is null ");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }else {
                // Replaces the default pay mode "0" set in make with the caller's value, which may
                // be null.
                ocContractSubDomain.setContractSubPmode(contractSubPmode);//收款方式
                ocContractSubDomain.setMemo(memo);//备注
                HtmlJsonReBean jsonReBean = ocContractSubServiceRepository.saveContractSub(ocContractSubDomain);
                // The contract is only moved on after the payment record saves successfully; a
                // failed or null save result is returned unchanged.
                if(null!=jsonReBean && jsonReBean.isSuccess()){ //收款成功
                    map.put("userCode", userSession.getUserCode());
                    map.put("userName", userSession.getUserName());
                    // The contract's current state picks the next step: state 0 returns without
                    // calling the engine, 1 sends dataStatestr "6", 2 sends "5", and any other
                    // state sends with no dataStatestr.
                    Integer dataState = ocContractReDomain.getDataState();
                    if(dataState == 0){//0新增、1审核、2复核、3执行中、4已完成、5待财务复核、6待店长复核、7不通过
                        return jsonReBean;
                    }else if(dataState == 1){
                        map.put("dataStatestr", "6");
                    }else if (dataState == 2){
                        map.put("dataStatestr", "5");
                    }
                    // The same two keys as in the approval endpoints are removed, since the engine
                    // takes them as separate arguments.
                    map.remove("tenantCode");
                    map.remove("contractBillcode");
                    // The engine's response is not checked, and the caller always receives the
                    // payment save result.
                    ocContractEngineServiceRepository.sendContractNext(contractBillcode, getTenantCode(request), map);
                    return jsonReBean;
                }else { //收款失败
                    return jsonReBean;
                }

            }

        }

    }

    /**
     * Builds an unsaved payment record: the same amount goes into both the Gmoney and Pmoney
     * fields, member and customer codes are copied from the contract, and the company code and
     * name come from the session.
     */
    private OcContractSubDomain make(HttpServletRequest request, BigDecimal contractSubGmoney, OcContractReDomain ocContractReDomain) {
        if(null != ocContractReDomain && null != request){
            UserSession userSession = this.getUserSession(request);
            if(null != userSession){
                OcContractSubDomain ocContractSubDomain = new OcContractSubDomain();
                ocContractSubDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
                ocContractSubDomain.setContractSubGmoney(contractSubGmoney);
                ocContractSubDomain.setContractSubPmode("0");
                ocContractSubDomain.setContractSubPmoney(contractSubGmoney);

                ocContractSubDomain.setMemberCode(ocContractReDomain.getMemberCode());
                ocContractSubDomain.setMemberName(ocContractReDomain.getMemberName());

                ocContractSubDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
                ocContractSubDomain.setMemberCname(ocContractReDomain.getMemberCname());

                // The paying company is the session user's company, which addContractSub has
                // already checked against the contract's memberBcode.
                ocContractSubDomain.setMemberBcode(userSession.getUserPcode());
                ocContractSubDomain.setMemberBname(userSession.getMerberCompname());
                ocContractSubDomain.setTenantCode(getTenantCode(request));
                return ocContractSubDomain;
            }else {
                return null;
            }
        }else {
            return null;
        }
    }


    /**
     * 增加线索订单服务
     *
     * @param request
     * @param orderDomainStr
     * @return
     */
    @RequestMapping(value = "saveRuleContract.json", name = "增加线索订单服务")
    @ResponseBody
    public HtmlJsonReBean saveRuleContract(HttpServletRequest request,
                                           String orderDomainStr) {
        // Every order created through this endpoint uses the CONCUL contract type.
        return createOrderCule(request, orderDomainStr, CONCUL);
    }

    /**
     * Creates one order from the first entry of a JSON OrderDomain list, then records a payment of
     * its contractInmoney, using faccountName as the pay mode.
     */
    public HtmlJsonReBean createOrderCule(HttpServletRequest request, String orderDomainStr,
                                          String contractType) {

        if (StringUtils.isBlank(orderDomainStr) || StringUtils.isBlank(contractType)) {
            logger.error(CODE + "saveRuleContract", "orderDomainStr or is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + "saveRuleContract", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息为空");
        }
        // Parses the posted JSON into OrderDomain objects, and an empty or unparsable list gives
        // an error bean.
        List<OrderDomain> orderDomainLi = (List<OrderDomain>) JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr,
                OrderDomain.class);
        if (ListUtil.isEmpty(orderDomainLi)) {
            logger.error(CODE + "createOrderCule", "ltLtinfoDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Only the first order and the goods list of its first package are read; any further
        // orders or packages in the JSON are ignored.
        OrderDomain orderDo = orderDomainLi.get(0);
        List<OcContractGoodsDomain> ocContractGoodsDomainList = orderDo.getPackageList().get(0).getContractGoodsList();

        // A fresh OrderDomain is filled field by field, so any field of the posted order that is
        // not copied below never reaches createOcOrder.
        OrderDomain orderDomain = new OrderDomain();
        HashMap<String, Object> map = new HashMap<>();
        // Tenant settings for the contract type supply balance and pay mode for both the order and
        // the response map; with no settings, both stay unset.
        TypeBean typeBean = ocServiceRepository.getOcSetting(contractType, getTenantCode(request));
        if (null != typeBean) {
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());
            map.put("contractBlance", typeBean.getBlance());
            map.put("contractPmode", typeBean.getPmode());
        }
        orderDomain.setContractRemark(orderDo.getContractRemark());//备注
        orderDomain.setFaccountName(orderDo.getFaccountName());//付款方式
        orderDomain.setOcContractproDomainList(orderDo.getOcContractproDomainList());//图片
        orderDomain.setContractType(contractType); // 订单类型
        orderDomain.setGoodsSupplierName(orderDo.getGoodsSupplierName());//主播
        orderDomain.setMemberGname(orderDo.getMemberGname());//负责导购
        orderDomain.setGoodsReceiptPhone(orderDo.getGoodsReceiptPhone());
        orderDomain.setGoodsReceiptMem(orderDo.getGoodsReceiptMem());
        orderDomain.setGoodsReceiptArrdess(orderDo.getGoodsReceiptArrdess());
        //导购视频号
        orderDomain.setEmployeeCode(orderDo.getEmployeeCode());
        orderDomain.setEmployeeName(orderDo.getEmployeeName());
        // 添加会话登陆人
        orderDomain.setUserCode(userSession.getUserCode());
        orderDomain.setUserName(userSession.getUserName());
        // 添加会话供应商
        orderDomain.setGoodsSupplierCode(userSession.getUserPcode());
        // The creator's company record supplies the channel and area codes used on the order and
        // on every goods line.
        UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(userSession.getUserPcode(), userSession.getTenantCode());
        orderDomain.setMschannelCode(userinfoByCode.getMschannelCode());
        orderDomain.setAreaCode(userinfoByCode.getUserinfoGroup());
        // 会员信息
        orderDomain.setMemberGcode(orderDo.getMemberGcode());

        // 总金额
        orderDomain.setContractMoney(orderDo.getContractMoney());
        orderDomain.setContractInmoney(orderDo.getContractInmoney());

        // The order always carries exactly one package holding the rebuilt goods lines.
        List<PackageDomain> packageList = new ArrayList<>();
        orderDomain.setPackageList(packageList);
        PackageDomain packageDomain = new PackageDomain();
        packageList.add(packageDomain);
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        packageDomain.setContractGoodsList(contractGoodsList);
        // Each posted goods line is copied into a new domain, with goodsType forced to the
        // contract type and tenant and company taken from the request and session.
        for (OcContractGoodsDomain ocContractGoods : ocContractGoodsDomainList) {
            logger.error("ocContractGoods====---" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoods));
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            // The application code comes from the request, not from the posted goods.
            ocContractGoodsDomain.setAppmanageIcode(getProappCode(request));


            logger.error("ocContractGoodsDomain====---" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain));
            // 价格
            ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoods.getContractGoodsInmoney());
            ocContractGoodsDomain.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney());
            ocContractGoodsDomain.setContractGoodsPrice(ocContractGoods.getContractGoodsPrice());
            ocContractGoodsDomain.setGoodsCamount(ocContractGoods.getGoodsCamount());
            ocContractGoodsDomain.setGoodsNum(ocContractGoods.getGoodsNum());
            ocContractGoodsDomain.setPricesetNprice(ocContractGoods.getPricesetNprice());
            //商品信息
            ocContractGoodsDomain.setGoodsName(ocContractGoods.getGoodsName());
            ocContractGoodsDomain.setGoodsType(contractType);
            ocContractGoodsDomain.setGoodsNo(ocContractGoods.getGoodsNo());
            ocContractGoodsDomain.setMschannelCode(userinfoByCode.getMschannelCode());
            ocContractGoodsDomain.setAreaCode(userinfoByCode.getUserinfoGroup());
            ocContractGoodsDomain.setGoodsCode(ocContractGoods.getGoodsCode());

            ocContractGoodsDomain.setSkuCode(ocContractGoods.getSkuCode());
            ocContractGoodsDomain.setSkuName(ocContractGoods.getSkuName());
            ocContractGoodsDomain.setSkuNo(ocContractGoods.getSkuNo());
            ocContractGoodsDomain.setClasstreeCode(ocContractGoods.getClasstreeCode());
            ocContractGoodsDomain.setPntreeCode(ocContractGoods.getPntreeCode());
            ocContractGoodsDomain.setPntreeName(ocContractGoods.getPntreeName());
            ocContractGoodsDomain.setSpuCode(ocContractGoods.getSpuCode());
            ocContractGoodsDomain.setGoodsCamount(ocContractGoods.getGoodsCamount());

            ocContractGoodsDomain.setTenantCode(getTenantCode(request));
            ocContractGoodsDomain.setMemberBcode(userSession.getUserPcode());
            ocContractGoodsDomain.setMemberBname(userSession.getMerberCompname());
            contractGoodsList.add(ocContractGoodsDomain);
        }


        List<OrderDomain> orderDomainList = new ArrayList<>();
        orderDomainList.add(orderDomain);
        // This map becomes the response data on success, carrying balance, pay mode, contract type
        // and the created bill code.
        map.put("contractType", contractType);
        logger.error("orderDomainList====---" + JsonUtil.buildNonDefaultBinder().toJson(orderDomainList));
        // Arguments are the single-order list, the type, the session, application and environment
        // codes, and null for the last parameter.
        HtmlJsonReBean htmlJsonReBean = ocServiceRepository.createOcOrder(orderDomainList, contractType, userSession, getProappCode(request),
                getOauthEnvCode(request), null);

        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            // Whatever createOcOrder returned as data is nested under contractBillcode before the
            // map replaces it as the response data.
            map.put("contractBillcode", htmlJsonReBean.getDataObj());
            htmlJsonReBean.setDataObj(map);
            //从返回的嵌套数据中取出订单号
            BigDecimal inmoney = orderDomain.getContractInmoney();
            String faccountName = orderDomain.getFaccountName();
            // The nested value is read back as a map that itself holds contractBillcode: a
            // returned data object {contractBillcode: "X"} leads to addContractSub being called
            // with "X".
            HashMap<String, Object> hashMap = (HashMap<String, Object>) htmlJsonReBean.getDataObj();
            HashMap<String, Object> contractBillcode = (HashMap<String, Object>) hashMap.get("contractBillcode");
            // Records the initial payment from contractInmoney; its result is not checked, and a
            // null amount makes addContractSub return an error that is not surfaced.
            addContractSub(request, (String) contractBillcode.get("contractBillcode"), inmoney, faccountName, null);
            return htmlJsonReBean;
        } else {
            return htmlJsonReBean;
        }
    }

    /**
     * 修改线索订单
     *
     * @param request
     * @param contract 订单内容(json)
     * @param ContractBillCode 订单号
     * @param dataState 订单状态
     * @return
     */
    @RequestMapping(value = "updateRuleContract.json", name = "修改线索订单服务")
    @ResponseBody
    public HtmlJsonReBean updateRuleContract(HttpServletRequest request,String contract,
                                             String ContractBillCode, String dataState) {
        // Needs the contract JSON, the bill code and a caller-supplied state, and all three must
        // be non-blank.
        if (StringUtils.isBlank(contract) || StringUtils.isBlank(ContractBillCode) || StringUtils.isBlank(dataState)) {
            logger.error(CODE + ".updateRuleContract", "param is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        map.put("contractBillcode", ContractBillCode);
        // Looks the contract up by tenant and bill code and uses the first match.
        SupQueryResult<OcContractReDomain> contractReDomainSu = ocContractServiceRepository.queryContractPage(map);
        if (null == contractReDomainSu || ListUtil.isEmpty(contractReDomainSu.getList())) {
            logger.error(CODE + ".updateRuleContract", "contractReDomainSu is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无此订单");
        }

        OcContractReDomain contractReDomain = contractReDomainSu.getList().get(0);
        UserSession userSession = this.getUserSession(request);
        // Ownership is checked as in addContractSub, and both this check and the JSON parse happen
        // before anything is deleted, so a rejected call leaves stored data untouched.
        if (null == userSession || !userSession.getUserPcode().equals(contractReDomain.getMemberBcode())) {
            logger.error(CODE + ".updateRuleContract", "no owner of " + ContractBillCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
        }
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(contract, OcContractDomain.class);

        if (null == ocContractDomain) {
            logger.error(CODE + ".updateRuleContract", "ocContractDomain is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据类型错误");
        }
        // All existing goods lines of the contract are deleted one by one, and the posted lines
        // are saved as the replacement.
        SupQueryResult<OcContractGoodsReDomain> contractGoodsReDomainSupQueryResult = ocContractServiceRepository.queryContractGoodsPage(map);
        if (null != contractGoodsReDomainSupQueryResult && ListUtil.isNotEmpty(contractGoodsReDomainSupQueryResult.getList())) {
            for (OcContractGoodsReDomain ocContractGoods :
                    contractGoodsReDomainSupQueryResult.getList()) {
                ocContractServiceRepository.deleteContractGoods(ocContractGoods.getContractGoodsId());
            }

        }

        // The replacement goods come from the first package only, and no packages or a null goods
        // list means the contract money is set to zero.
        List<OcContractGoodsDomain> ocContractGoodsDomains = ListUtil.isEmpty(ocContractDomain.getPackageList()) ? null : ocContractDomain.getPackageList().get(0).getContractGoodsList();
        BigDecimal contractMoney = new BigDecimal("0");

        if (ListUtil.isEmpty(ocContractDomain.getPackageList()) || null == ocContractGoodsDomains) {
            ocContractDomain.setContractMoney(new BigDecimal(0));
        } else {

            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomains) {

                // Each new line is tied to the stored contract's bill code and tenant and forced
                // to the CONCUL goods type.
                ocContractGoodsDomain.setContractBillcode(contractReDomain.getContractBillcode());
                ocContractGoodsDomain.setTenantCode(getTenantCode(request));
                ocContractGoodsDomain.setGoodsType(CONCUL);
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                ocContractServiceRepository.saveContractGoods(ocContractGoodsDomain);
            }
        }
        //修改订单凭证
        Map<String, Object> proMap = new HashMap<>();
        proMap.put("tenantCode", getTenantCode(request));
        proMap.put("contractBillcode", contractReDomain.getContractBillcode());
        // All existing voucher rows of the contract are deleted before the contract itself is
        // updated.
        SupQueryResult<OcContractproReDomain> ocContractproReDomainSupQuery = ocContractproServiceRepository.querycontractproPage(proMap);
        if (null != ocContractproReDomainSupQuery && ListUtil.isNotEmpty(ocContractproReDomainSupQuery.getList())) {
            for (OcContractproReDomain contractproReDomain : ocContractproReDomainSupQuery.getList()) {
                ocContractproServiceRepository.deletecontractpro(contractproReDomain.getContractproId());
            }
        }

        // Identity and type are overwritten from the stored contract and tenant, so values for
        // these fields in the JSON are ignored.
        ocContractDomain.setContractBillcode(contractReDomain.getContractBillcode());
        ocContractDomain.setContractId(contractReDomain.getContractId());
        ocContractDomain.setTenantCode(getTenantCode(request));
        ocContractDomain.setContractType(CONCUL);
        HtmlJsonReBean htmlJsonReBean = ocContractServiceRepository.updateContract(ocContractDomain);
        // An update counts as failed only when the result is null or its error code is "error".
        if(null == htmlJsonReBean || "error".equals(htmlJsonReBean.getErrorCode())){
            logger.error(CODE + ".updateRuleContract", "htmlJsonReBean is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改订单失败");
        }
        Map<String, Object> paramMap = this.getQueryMapParams(request);
        paramMap.put("userCode", userSession.getUserCode());
        paramMap.put("userName", userSession.getUserName());
        // The caller-supplied dataState, not the stored state, picks the engine step: "1" sends
        // "6", "2" sends "5", and any other value sends no dataStatestr.
        if (dataState.equals("1")) {
            paramMap.put("dataStatestr", "6");
        } else if (dataState.equals("2")) {
            paramMap.put("dataStatestr", "5");
        }
        paramMap.remove("tenantCode");
        paramMap.remove("contractBillcode");
        //修改订单时，走审核流程
        HtmlJsonReBean nextJsonReBean = ocContractEngineServiceRepository.sendContractNext(ContractBillCode, getTenantCode(request), paramMap);
        // After the engine succeeds, a payment of the posted contractInmoney is recorded with
        // faccountName as its pay mode, and the engine result is returned.
        if(null != nextJsonReBean && nextJsonReBean.isSuccess()){
            BigDecimal inmoney = ocContractDomain.getContractInmoney();
            String faccountName = ocContractDomain.getFaccountName();
            addContractSub(request, ContractBillCode,  inmoney, faccountName, null);
            return nextJsonReBean;
        }else {
            return nextJsonReBean;
        }
    }

    /**
     * 查询客户线索列表
     *
     * @param request
     * @param custrelPhone
     * @return
     */
    @RequestMapping(value = "queryContractCustcluePage.json", name = "查询客户线索分页列表")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCustcluePage(HttpServletRequest request, String custrelPhone) {
        UserSession userSession = getUserSession(request);
        // A phone number plus a session with tenant and company codes are required, and failure
        // returns an empty result rather than an error.
        if (StringUtils.isBlank(custrelPhone) || EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode()) || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryCustcluePage", "UserSession param is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Clues are limited to those whose memberMcode is the session user's company.
            param.put("memberMcode", userSession.getUserPcode());
        }
        param.put("custrelPhone", custrelPhone);
        return ctCustclueServiceRepository.queryCustcluePage(param);
    }

    /**
     * 新增商品查询分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryResourceGoodsPage.json", name = "新增商品查询分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Only goods with validFlag true are listed.
            param.put("validFlag", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * 门店-查询门店列表
     *
     * @return
     */
    @RequestMapping(value = "queryStorePage.json", name = "门店-查询门店列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryStorePage(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        if (EmptyUtil.isEmpty(userSession)) {
            logger.error(CODE + ".queryStorePage", "UserSession  is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = new HashMap<>();
		param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", userSession.getTenantCode());
        //判断是供应商还是门店
        if (userSession.getUserinfoQuality().contains("store")) {
            //门店
            param.put("userinfoParentCode", userSession.getUserinfoParentCode());
        } else {
            //供应商
            param.put("userinfoParentCode", userSession.getUserPcode());
        }
        return userServiceRepository.queryUserinfoPage(param);
    }

    /**
     * 导购员-查询协同人列表
     *
     * @return
     */
    @RequestMapping(value = "queryCollaborativePage.json", name = "导购员-查询协同人列表")
    @ResponseBody
    public SupQueryResult<UmUserReDomainBean> queryCollaborativePage(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        if (EmptyUtil.isEmpty(userSession)) {
            logger.error(CODE + ".queryStorePage", "UserSession  is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = new HashMap<>();
        param.put("order", true);
        param.put("fuzzy", true);
        param.put("tenantCode", userSession.getTenantCode());

        //判断是供应商还是门店
        if (userSession.getUserinfoQuality().contains("store")) {
            //门店
            param.put("userPcode", userSession.getUserinfoParentCode());
        } else {
            //供应商
            param.put("userPcode", userSession.getUserPcode());
        }
        return userServiceRepository.queryUserPage(param);
    }


    /**
     * 查询客户线索列表条数
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustclueCount.json", name = "查询客户线索分页列表")
    @ResponseBody
    public CtCustclueReDomain queryCustcluePageNa(HttpServletRequest request, String custrelPhone) {
        // Returns counts through a CtCustclueReDomain: userinfoOpcode holds the clue total,
        // userinfoOpcode1 the contract total and userinfoOpcode2 the summed contract money, all as
        // strings.
        UserSession userSession = getUserSession(request);
        if (EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getUserPcode()) || StringUtils.isBlank(custrelPhone)) {
            logger.error(CODE + ".queryCustcluePageNa", "session or userPcode is null");
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }

        CtCustclueReDomain ctCustclueReDomain = new CtCustclueReDomain();
        param.put("custrelPhone", custrelPhone);
        SupQueryResult<CtCustclueReDomain> custclueReDomainSup = ctCustclueServiceRepository.queryCustcluePage(param);
        if (null != custclueReDomainSup && !ListUtil.isEmpty(custclueReDomainSup.getList())) {
            // Uses the result's total rather than the list size, so the count covers all pages of
            // matching clues.
            ctCustclueReDomain.setUserinfoOpcode(String.valueOf(custclueReDomainSup.getTotal()));
        } else {
            ctCustclueReDomain.setUserinfoOpcode("0");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        map.put("goodsReceiptPhone", custrelPhone);
        // Contracts are matched by receipt phone within the caller's tenant, not by company.
        SupQueryResult<OcContractReDomain> supQueryRes = ocContractServiceRepository.queryContractPage(map);
        logger.error("supQueryRes=====" + JsonUtil.buildNonDefaultBinder().toJson(supQueryRes));
        BigDecimal allMoney = new BigDecimal("0");
        if (null != supQueryRes && !ListUtil.isEmpty(supQueryRes.getList())) {

            // The money sum covers only the contracts in the returned list, while the count uses
            // the reported total.
            for (OcContractReDomain contractReDomain: supQueryRes.getList()) {
                allMoney = allMoney.add(contractReDomain.getContractMoney());
            }
            ctCustclueReDomain.setUserinfoOpcode1(String.valueOf(supQueryRes.getTotal()));
            ctCustclueReDomain.setUserinfoOpcode2(allMoney.toString());
        } else {
            ctCustclueReDomain.setUserinfoOpcode1("0");
            ctCustclueReDomain.setUserinfoOpcode2("0");
        }
        return ctCustclueReDomain;
    }

}
