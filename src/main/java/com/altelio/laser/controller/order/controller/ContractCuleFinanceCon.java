/*
 * Spring MVC endpoints for the finance side's lead orders, sharing one base path. They create
 * orders from posted JSON, edit them, list them, record extra payment sub-records and move orders
 * through approval states. Create and edit both end by calling addContractSub, which saves a
 * payment sub-record for the order's inmoney. It then advances the order through
 * ocContractEngineServiceRepository.sendContractNext, using a state code chosen from the order's
 * data state. The approve and reject handlers advance the order first and re-read it afterwards,
 * so their follow-up updates to sub-records, paid amount and reviewer totals depend on the state
 * the engine has just written. The logger, session and parameter helpers, and the engine
 * repository are inherited from ContractComCon.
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
import com.altelio.laser.controller.facade.oc.domain.OcContractSubReDomain;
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

@Controller
@RequestMapping(value = "/web/oc/contractculefinanc", name = "财务线索订单")
public class ContractCuleFinanceCon extends ContractComCon {
    /**
     * Prefix for the log keys written by the handlers; getRulContract and queryContractPageC log
     * under the literal string instead.
     */
    private static final String CODE = "oc.contractculefinanc.con";
    @Autowired
    private OcServiceRepository ocServiceRepository;
    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;
    @Autowired
    private CtCustclueServiceRepository ctCustclueServiceRepository;
    @Autowired
    private OcCflowPprocessServiceRepository ocCflowPprocessServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private OcContractproServiceRepository ocContractproServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    /**
     * Supplies the context string that ContractComCon asks for; nothing in this class reads it.
     */
    @Override
    protected String getContext() {
        return "contract";
    }

    /**
     * Contract type used for orders created through saveRuleContract, and forced onto the order
     * and every goods line in updateRuleContract.
     */
    private static final String CONCUL = "50";

    /**
     * 渠道线索新增订单
     *
     * @param request
     * @param orderDomainStr
     * @return
     */
    @RequestMapping(value = "saveRuleContract.json", name = "增加订单服务")
    @ResponseBody
    public HtmlJsonReBean saveRuleContract(HttpServletRequest request, String orderDomainStr) {
        // The contract type is fixed to CONCUL here, so a client calling this endpoint cannot
        // choose the type.
        return createOrderCule(request, orderDomainStr, CONCUL);
    }

    /**
     * Builds a fresh order from the posted JSON rather than saving the posted object. Only the
     * first order in the list and the goods of its first package are read. Header fields are
     * copied, user, channel and area come from the session and user info, and each goods line is
     * rebuilt. After createOcOrder succeeds, the response data becomes a map of settings plus the
     * returned bill code, and a payment sub-record for the order's inmoney is added.
     */
    public HtmlJsonReBean createOrderCule(HttpServletRequest request, String orderDomainStr, String contractType) {
        // Both the JSON and the type are required; a blank value in either returns an error bean
        // with the message "null" before any lookup runs.
        if (StringUtils.isBlank(orderDomainStr) || StringUtils.isBlank(contractType)) {
            this.logger.error(CODE + "saveRuleContract", "orderDomainStr or is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + "saveRuleContract", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息为空");
        }
        // The JSON is expected to be an array; an empty or unparsable array ends here with an
        // error, before anything is written.
        List<OrderDomain> orderDomainLi = JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
        if (ListUtil.isEmpty(orderDomainLi)) {
            this.logger.error(CODE + "createOrderCule", "ltLtinfoDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OrderDomain orderDo = orderDomainLi.get(0);
        // Goods are taken only from package 0 of order 0; any further packages or orders in the
        // request are ignored.
        List<OcContractGoodsDomain> ocContractGoodsDomainList = orderDo.getPackageList().get(0).getContractGoodsList();
        OrderDomain orderDomain = new OrderDomain();
        Map<String, Object> map = new HashMap<>();
        // The per-tenant setting for this contract type supplies the balance and payment mode. The
        // same values go on the order and into the response map, so a missing setting leaves both
        // unset.
        TypeBean typeBean = ocServiceRepository.getOcSetting(contractType, getTenantCode(request));
        if (null != typeBean) {
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());
            map.put("contractBlance", typeBean.getBlance());
            map.put("contractPmode", typeBean.getPmode());
        }
        orderDomain.setContractRemark(orderDo.getContractRemark());
        orderDomain.setFaccountName(orderDo.getFaccountName());
        orderDomain.setOcContractproDomainList(orderDo.getOcContractproDomainList());
        orderDomain.setContractType(contractType);//订单进展类型
        orderDomain.setGoodsSupplierName(orderDo.getGoodsSupplierName());
        orderDomain.setMemberGname(orderDo.getMemberGname());
        orderDomain.setGoodsReceiptPhone(orderDo.getGoodsReceiptPhone());
        orderDomain.setGoodsReceiptMem(orderDo.getGoodsReceiptMem());
        orderDomain.setGoodsReceiptArrdess(orderDo.getGoodsReceiptArrdess());
        orderDomain.setEmployeeCode(orderDo.getEmployeeCode());
        orderDomain.setEmployeeName(orderDo.getEmployeeName());
        orderDomain.setUserCode(userSession.getUserCode());
        orderDomain.setUserName(userSession.getUserName());
        orderDomain.setMemberGcode(orderDo.getMemberGcode());
        // User info is looked up by the session's parent code, not the user code; its channel code
        // and group feed the order and every goods line.
        UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(userSession.getUserPcode(), userSession.getTenantCode());
        orderDomain.setMschannelCode(userinfoByCode.getMschannelCode());
        orderDomain.setAreaCode(userinfoByCode.getUserinfoGroup());
        orderDomain.setGoodsSupplierCode(userSession.getUserPcode());
        orderDomain.setContractMoney(orderDo.getContractMoney());
        orderDomain.setContractInmoney(orderDo.getContractInmoney());
        // The new order always carries exactly one package, and every rebuilt goods line is added
        // to it.
        List<PackageDomain> packageList = new ArrayList<>();
        orderDomain.setPackageList(packageList);
        PackageDomain packageDomain = new PackageDomain();
        packageList.add(packageDomain);
        List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
        packageDomain.setContractGoodsList(contractGoodsList);
        // Each posted goods line is copied into a new object field by field, so fields not listed
        // below, such as ids, never reach the created order.
        for (OcContractGoodsDomain ocContractGoods : ocContractGoodsDomainList) {
            this.logger.error("ocContractGoods====---" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoods));
            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            // Every goods line is stamped with the request's application code.
            ocContractGoodsDomain.setAppmanageIcode(this.getProappCode(request));
            this.logger.error("ocContractGoodsDomain====---" + JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsDomain));
            ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoods.getContractGoodsInmoney());
            ocContractGoodsDomain.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney());
            ocContractGoodsDomain.setContractGoodsPrice(ocContractGoods.getContractGoodsPrice());
            ocContractGoodsDomain.setGoodsCamount(ocContractGoods.getGoodsCamount());
            ocContractGoodsDomain.setGoodsNum(ocContractGoods.getGoodsNum());
            ocContractGoodsDomain.setPricesetNprice(ocContractGoods.getPricesetNprice());
            ocContractGoodsDomain.setGoodsName(ocContractGoods.getGoodsName());
            // A goods line's type is the contract type, so for saveRuleContract it is CONCUL.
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
            // The buyer side of each line is the session's parent code and company name, matching
            // the order's goodsSupplierCode.
            ocContractGoodsDomain.setMemberBcode(userSession.getUserPcode());
            ocContractGoodsDomain.setMemberBname(userSession.getMerberCompname());

            contractGoodsList.add(ocContractGoodsDomain);
        }
        List<OrderDomain> orderDomainList = new ArrayList<>();
        orderDomainList.add(orderDomain);
        map.put("contractType", contractType);
        this.logger.error("orderDomainList====---" + JsonUtil.buildNonDefaultBinder().toJson(orderDomainList));
        // Sends a single-element order list to the service together with the session, application
        // code and OAuth environment code; the final argument is passed as null.
        HtmlJsonReBean htmlJsonReBean = ocServiceRepository.createOcOrder(orderDomainList, contractType, userSession, this.getProappCode(request), this.getOauthEnvCode(request), null);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            // On success the raw result data is moved under contractBillcode, and the response
            // data becomes the map, which already holds contractBlance, contractPmode and
            // contractType.
            map.put("contractBillcode", htmlJsonReBean.getDataObj());
            htmlJsonReBean.setDataObj(map);
            //添加一条新增附加费金额
            BigDecimal inmoney = orderDomain.getContractInmoney();
            String faccountName = orderDomain.getFaccountName();
            // Reads back the map just stored. The code expects the inner contractBillcode entry,
            // which is the data createOcOrder returned, to be a map that itself holds the bill
            // code under that key.
            HashMap<String, Object> hashMap = (HashMap<String, Object>) htmlJsonReBean.getDataObj();
            HashMap<String, Object> contractBillcode = (HashMap<String, Object>) hashMap.get("contractBillcode");
            // faccountName is passed as the payment mode of the sub-record; the result of
            // addContractSub is not reflected in the response.
            addContractSub(request, (String) contractBillcode.get("contractBillcode"), inmoney, faccountName, null);
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "getRulContractToFince.json", name = "获取线索订单服务信息")
    @ResponseBody
    public OcContractReDomain getRulContract(String contractId) {
        // A blank id returns a null body without touching the base class lookup.
        if (StringUtils.isBlank(contractId)) {
            this.logger.error("oc.contractculefinanc.con" + ".getContract", "param is null");
            return null;
        }
        // Delegates to the shared lookup in ContractComCon.
        return this.getContractCom(contractId);
    }

    /**
     * 获取审核人
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getRulPprocess.json", name = "获取审核人信息")
    @ResponseBody
    public HtmlJsonReBean getRulPprocess(HttpServletRequest request) {
        // Request parameters are turned into a query map; both contractBillcode and tenantCode
        // must be present.
        Map<String, Object> param = assemMapBuyParam(request);
        HtmlJsonReBean bean = new HtmlJsonReBean();
        if (EmptyUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("contractBillcode")) || EmptyUtil.isEmpty(param.get("tenantCode"))) {
            this.logger.error(CODE + ".getRulPprocess", "param is null");
            // Failure here only sets a message on a new bean; no error code is set on it.
            bean.setMsg("参数校验失败");
            return bean;
        }
        // Restricts the flow-process query to one fixed flow node code.
        param.put("cflowNodeCode", "02104050");
        SupQueryResult<OcCflowPprocessReDomain> result = ocCflowPprocessServiceRepository.queryCflowPprocessPage(param);
        if (EmptyUtil.isEmpty(result) || ListUtil.isEmpty(result.getList())) {
            bean.setMsg("未查询到数据");
            return bean;
        }
        // Takes the last row of the returned page as the reviewer record.
        OcCflowPprocessReDomain pprocessReDomain = result.getList().get(result.getList().size() - 1);
        UmUserReDomainBean user = userServiceRepository.getUserByCode(pprocessReDomain.getUserCode(), pprocessReDomain.getTenantCode());
        if (!EmptyUtil.isEmpty(user)) {
            // The userName field is overwritten with the user's phone number. If the user is not
            // found, the stored name is left as is.
            pprocessReDomain.setUserName(user.getUserTel());
        }
        bean.setDataObj(pprocessReDomain);
        return bean;
    }

    /**
     * 查询线索订单列表
     *
     * @param request
     * @return SupQueryResult<OcContractReDomain>
     */
    @RequestMapping(value = "queryContractPageToFince.json", name = "线索订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
        // Sorting and fuzzy matching are switched on for the page query.
        Map<String, Object> param = this.assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        // The session must exist here; its user info type decides whether the query is widened to
        // child stores.
        String userinfoType = userSession.getUserinfoType();//用户类型 7 :门店
        if (EmptyUtil.isEmpty(userinfoType)) {
            this.logger.error("oc.contractculefinanc.con", "--------------------userinfoType is" + userinfoType);
            return new SupQueryResult<>();
        }
        //非门店人员，查询登录人的和下面所有门店的订单
        if (!userinfoType.equals("7")) {
            Map<String, Object> queryUserMap = new HashMap<>();
            queryUserMap.put("tenantCode", getTenantCode(request));
            queryUserMap.put("userinfoParentCode", userSession.getUserPcode());
            List<UmUserinfoReDomainBean> userinfoList = userServiceRepository.queryUserinfoList(queryUserMap);
            if (ListUtil.isEmpty(userinfoList)) {
                this.logger.error("oc.contractculefinanc.con", "--------------------userinfoList is" + userinfoList);
                return new SupQueryResult<>();
            }
            // Builds a comma list and trims the trailing comma. Example: parent "A" with children
            // "B" and "C" gives "A,B,C," and then "A,B,C".
            String memberBcode = userSession.getUserPcode() + ",";//初始化渠道账户编号
            for (UmUserinfoReDomainBean reDomainBean : userinfoList) {
                memberBcode += reDomainBean.getUserinfoCode() + ",";
            }
            param.put("memberBcode", memberBcode.substring(0, memberBcode.length() - 1));//把多余的符号去掉
        }
        this.logger.error("oc.contractculefinanc.con", "--------------------param is-cw" + param.toString());
        // For type "7" users no memberBcode filter is added here; the base class query runs with
        // the map as built.
        return this.queryContractPageCom(request, null, param);
    }

    /**
     * State string sent to the engine by the approve handler.
     */
    private static final String UPDATE_CULECONTRACT_SUCCESS = "8";

    @RequestMapping(value = "updateRulContractToSuccess.json", name = "审核成功")
    @ResponseBody
    public HtmlJsonReBean updateRulContractToSuccess(HttpServletRequest request, String contractBillcode) {
        // An empty bill code stops before the engine is called.
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        // The query parameters are forwarded to the engine. tenantCode and contractBillcode are
        // removed because the engine takes them as separate arguments.
        Map<String, Object> map = this.getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.put("dataStatestr", UPDATE_CULECONTRACT_SUCCESS);
        map.remove("tenantCode");
        map.remove("contractBillcode");
        // The order is advanced before anything else, so everything below sees the state the
        // engine has just written.
        HtmlJsonReBean jsonReBean = ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);//财务线索-审核通过
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("contractBillcode", contractBillcode);
        queryMap.put("tenantCode", getTenantCode(request));
        // The order is read without a data-state filter. dataState "0" is added to the map only
        // afterwards, so it filters the sub-record query alone.
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(queryMap);
        queryMap.put("dataState", "0");//只查询可用的订单
        //如果是定金支付的，将定金金额累加到订单支付金额
        if (null != ocContractReDomain && ocContractReDomain.getDataState() == 1) {
            SupQueryResult<OcContractSubReDomain> queryResult = ocContractSubServiceRepository.queryContractSubPage(queryMap);
            if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
                return jsonReBean;
            }
            for (OcContractSubReDomain contractSubReDomain : queryResult.getList()) {
                // Each sub-record in data state 0 is set to state 1, and its gmoney is added to
                // the order's paid amount. Example: paid amount null with subs of 100 and 50 gives
                // 100, then 150.
                ocContractSubServiceRepository.updateContractSubStateByCode(tenantCode, contractSubReDomain.getContractSubCode(), 1, 0, null);
                //修改实付金额
                BigDecimal contractPaygmoney = ocContractReDomain.getContractPaygmoney();
                if (contractPaygmoney == null) {
                    ocContractReDomain.setContractPaygmoney(contractSubReDomain.getContractSubGmoney());
                } else {
                    ocContractReDomain.setContractPaygmoney(ocContractReDomain.getContractPaygmoney().add(contractSubReDomain.getContractSubGmoney()));
                }
            }
            // The accumulated paid amount is saved once, after all sub-records are processed.
            ocContractServiceRepository.updateContract(ocContractReDomain);

            //审核人，签约金额 记录到用户信息
            Map<String, Object> proMap = new HashMap<>();
            proMap.put("tenantCode", getTenantCode(request));
            proMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
            // Contract property rows under the key "cooperative" hold the reviewer's user info
            // code in contractproValue and an amount in contractproValue1.
            proMap.put("contractproKey", "cooperative");
            //查询 pro表 数据
            SupQueryResult<OcContractproReDomain> ocContractproReDomainSupQuery = ocContractproServiceRepository.querycontractproPage(proMap);
            if (null == ocContractproReDomainSupQuery || ListUtil.isEmpty(ocContractproReDomainSupQuery.getList())) {
                return jsonReBean;
            }
            // Only the first matching row supplies the reviewer code.
            String value = ocContractproReDomainSupQuery.getList().get(0).getContractproValue();
            //同款用户审核人的数据
            proMap.remove("contractBillcode");
            proMap.put("contractproValue", value);

            //查询同款审核人的所有数据
            SupQueryResult<OcContractproReDomain> ocContractpr = ocContractproServiceRepository.querycontractproPage(proMap);
            BigDecimal userMoneys = new BigDecimal("0");
            if (null != ocContractpr && ListUtil.isNotEmpty(ocContractpr.getList())) {
                for (OcContractproReDomain ocContractproReDo : ocContractpr.getList()) {
                    String valueMoney = ocContractproReDo.getContractproValue1();
                    Map<String, Object> subMap = new HashMap<>();
                    subMap.put("tenantCode", getTenantCode(request));
                    subMap.put("contractBillcode", ocContractproReDo.getContractBillcode());
                    // A row counts only if its order is found under fullPayment false; rows whose
                    // order is not found add nothing.
                    subMap.put("fullPayment", false);
                    //查询订单
                    SupQueryResult<OcContractReDomain> supQueryResult = ocContractServiceRepository.queryContractPage(subMap);
                    if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                        // A blank amount counts as 0; a non-numeric amount makes the BigDecimal
                        // constructor throw. Example: counted rows holding "300", blank and "200"
                        // total 500.
                        if (StringUtils.isBlank(ocContractproReDo.getContractproValue1())) {
                            valueMoney = "0";
                        }
                        BigDecimal userMoney = new BigDecimal(valueMoney);//审核过的每一个同意下单的渠道商的订单总和
                        userMoneys = userMoneys.add(userMoney);//每个同款审核用户的订单总和
                    }
                }
            }
            // A blank reviewer code skips the update, even though the total has been computed.
            if (StringUtils.isNotBlank(value)) {
                //修改审核人用户信息-内容为的是签约金额
                UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserInfoByUserinfoCode(value, getTenantCode(request));//审核人用户信息
                if (null != umUserinfoReDomainBean) {
                    // The total is stored as a plain decimal string in userinfoCert2No and
                    // replaces any earlier value.
                    umUserinfoReDomainBean.setUserinfoCert2No(userMoneys.toString());
                    userServiceRepository.updateUserinfo(umUserinfoReDomainBean);
                }
            }
        }
        return jsonReBean;
    }

    /**
     * State string sent to the engine by the reject handler.
     */
    private static final String UPDATE_CULECONTRACT_FAIL = "9";

    @RequestMapping(value = "updateCuleContractToFail.json", name = "审核失败")
    @ResponseBody
    public HtmlJsonReBean updateCuleContractToFail(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".updateCuleContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> map = this.getQueryMapParams(request);
        UserSession userSession = this.getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        // The parameters are prepared as in the approve handler, with the reject state.
        map.put("dataStatestr", UPDATE_CULECONTRACT_FAIL);
        map.remove("tenantCode");
        map.remove("contractBillcode");
        HtmlJsonReBean htmlJsonReBean = ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
        // After the engine call, the same map is reused as a lookup: bill code and tenant are put
        // back, and dataState "0" is added.
        map.put("contractBillcode", contractBillcode);
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("contractBillcode", contractBillcode);
        queryMap.put("tenantCode", getTenantCode(request));
        queryMap.put("dataState", "0");//只查询可用的订单
        map.put("tenantCode", getTenantCode(request));
        map.put("dataState", "0");
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);//查询订单金额
        //修改订单子表中的当前状态
        if (null != ocContractReDomain && ocContractReDomain.getDataState() == 2) {
            SupQueryResult<OcContractSubReDomain> queryResult = ocContractSubServiceRepository.queryContractSubPage(queryMap);
            if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
                return htmlJsonReBean;
            }
            for (OcContractSubReDomain contractSubReDomain : queryResult.getList()) {
                ocContractSubServiceRepository.updateContractSubStateByCode(tenantCode, contractSubReDomain.getContractSubCode(), 2, 0, null);
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 给定单新增一条付款记录-----待审核 回调
     *
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "addContractSub.json", name = "新增付款金额")
    @ResponseBody
    public HtmlJsonReBean addContractSub(HttpServletRequest request, String contractBillcode, BigDecimal contractSubGmoney, String contractSubPmode, String memo) {
        // A missing amount, such as a null contractInmoney from create or edit, returns an error
        // without saving anything.
        if (StringUtils.isBlank(contractBillcode) || null == contractSubGmoney) {
            this.logger.error(CODE + ".addContractSub", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", this.getTenantCode(request));
        // The order must exist for the request's tenant; its data state later chooses the engine
        // step.
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        if (null == ocContractReDomain) {
            this.logger.error(CODE + ".addContractSub.ocContractReDomain", "ocContractReDomain is null : " + map.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".addContractSub.ocContractReDomain", "userSession: " + map.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登陆");
        }
        //上级编号
        String userPcode = userSession.getUserPcode();
        //判断上级编号是否一致
        if (!userPcode.equals(ocContractReDomain.getMemberBcode())) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", this.getTenantCode(request));
            paramMap.put("userinfoParentCode", userPcode);
            paramMap.put("userinfoCode", ocContractReDomain.getMemberBcode());
            paramMap.put("userinfoType", "7");
            paramMap.put("dataStateStr", "0,3");
            SupQueryResult<UmUserinfoReDomainBean> supQueryResult = userServiceRepository.queryUserinfoPage(paramMap);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                this.logger.error(CODE + ".addContractSub.ocContractReDomain", "userPcode: " + userPcode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
            }
        }
        //生成新增付款订单金额订单
        OcContractSubDomain ocContractSubDomain = make(request, contractSubGmoney, ocContractReDomain);
        if (null == ocContractSubDomain) {
            this.logger.error(CODE + ".addContractSub.ocContractSubDomain", "ocContractSubDomain is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The caller's payment mode replaces the "0" that make sets, so a null argument leaves the
        // mode null.
        ocContractSubDomain.setContractSubPmode(contractSubPmode);
        ocContractSubDomain.setMemo(memo);
        //保存该订单
        HtmlJsonReBean jsonReBean = ocContractSubServiceRepository.saveContractSub(ocContractSubDomain);
        // The engine is called only after the sub-record is saved. A failed save is returned
        // unchanged.
        if (null != jsonReBean && jsonReBean.isSuccess()) {
            // 发起 待审核 流程
            map.put("userCode", userSession.getUserCode());
            map.put("userName", userSession.getUserName());
            Integer dataState = ocContractReDomain.getDataState();
            {
                // Data state 0 stops after the save. 1 sends "6", 2 sends "5", and any other state
                // calls the engine without a dataStatestr.
                if (dataState == 0) {//未提交的订单不发起待审核
                    return jsonReBean;
                }
                if (dataState == 1) {
                    map.put("dataStatestr", "6");//定金订单
                }
                if (dataState == 2) {
                    map.put("dataStatestr", "5");//全款订单
                }
            }
            // The bill code and tenant go to the engine as separate arguments, so they are removed
            // from the parameter map.
            map.remove("tenantCode");
            map.remove("contractBillcode");
            // The engine's result is not checked; the response is always the save result.
            ocContractEngineServiceRepository.sendContractNext(contractBillcode, this.getTenantCode(request), map);
            return jsonReBean;
        } else {
            return jsonReBean;
        }

    }

    /**
     * 组装新增付款订单
     *
     * @param request
     * @param contractSubGmoney 新增付款金额
     * @param ocContractReDomain
     * @return
     */
    private OcContractSubDomain make(HttpServletRequest request, BigDecimal contractSubGmoney, OcContractReDomain ocContractReDomain) {
        // Returns null when the order, request or session is missing; addContractSub turns that
        // into an error response.
        if (null == ocContractReDomain) {
            return null;
        }
        if (null == request) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        OcContractSubDomain ocContractSubDomain = new OcContractSubDomain();
        ocContractSubDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
        ocContractSubDomain.setContractSubGmoney(contractSubGmoney);
        // The payment mode defaults to "0", and addContractSub overwrites it afterwards.
        ocContractSubDomain.setContractSubPmode("0");//支付方式
        // The same amount is used for both gmoney and pmoney.
        ocContractSubDomain.setContractSubPmoney(contractSubGmoney);
        ocContractSubDomain.setMemberCode(ocContractReDomain.getMemberCode());
        ocContractSubDomain.setMemberName(ocContractReDomain.getMemberName());
        ocContractSubDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
        ocContractSubDomain.setMemberCname(ocContractReDomain.getMemberCname());
        // The buyer is the session's parent code and company name, not the order's own
        // memberBcode.
        ocContractSubDomain.setMemberBcode(userSession.getUserPcode());
        ocContractSubDomain.setMemberBname(userSession.getMerberCompname());
        ocContractSubDomain.setTenantCode(getTenantCode(request));

        return ocContractSubDomain;
    }

    /**
     * 新增尾款订单----保存成功后--尾款确认成功回调
     *
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateCuleContractToSubPayToSuccess.json", name = "尾款确认成功")
    @ResponseBody
    public HtmlJsonReBean updateCuleContractToSubPay(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".updateCuleContractToSubPay", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The bill code is passed three times, with flag 2 for the success case; the refund
        // handler differs only by passing 1.
        return ocContractEngineServiceRepository.sendContracSubPay(contractBillcode, contractBillcode, this.getTenantCode(request), contractBillcode, 2);
    }

    /**
     * 新增尾款订单----保存成功后--尾款确认失败回调
     *
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateCuleContractToRefundSubPay.json", name = "尾款确认失败")
    @ResponseBody
    public HtmlJsonReBean updateCuleContractToRefundSubPay(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".updateCuleContractToSubPay", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The same call as the success handler, with flag 1.
        return ocContractEngineServiceRepository.sendContracSubPay(contractBillcode, contractBillcode, this.getTenantCode(request), contractBillcode, 1);
    }

    /**
     * 渠道修改线索订单
     *
     * @param request
     * @param contract
     * @param ContractBillCode
     * @param dataState        1 定金订单，2全款订单
     * @return
     */
    @RequestMapping(value = "updateRuleContract.json", name = "修改线索订单服务")
    @ResponseBody
    public HtmlJsonReBean updateRuleContract(HttpServletRequest request, String contract, String ContractBillCode, String dataState) {
        // The order JSON, bill code and data state are all required.
        if (StringUtils.isBlank(contract) || StringUtils.isBlank(ContractBillCode) || StringUtils.isBlank(dataState)) {
            logger.error(CODE + ".updateRuleContract", "param is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        map.put("contractBillcode", ContractBillCode);
        // The order is found through a page query on tenant and bill code, and its first row is
        // used.
        SupQueryResult<OcContractReDomain> contractReDomainSu = ocContractServiceRepository.queryContractPage(map);
        if (null == contractReDomainSu || ListUtil.isEmpty(contractReDomainSu.getList())) {
            logger.error(CODE + ".updateRuleContract", "contractReDomainSu is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无此订单");
        }
        OcContractReDomain contractReDomain = contractReDomainSu.getList().get(0);
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateRuleContract", "userSession is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登陆");
        }
        //上级编号
        String userPcode = userSession.getUserPcode();
        //判断上级编号是否一致
        if (!userPcode.equals(contractReDomain.getMemberBcode())) {
            Map<String, Object> ownerMap = new HashMap<>();
            ownerMap.put("tenantCode", this.getTenantCode(request));
            ownerMap.put("userinfoParentCode", userPcode);
            ownerMap.put("userinfoCode", contractReDomain.getMemberBcode());
            ownerMap.put("userinfoType", "7");
            ownerMap.put("dataStateStr", "0,3");
            SupQueryResult<UmUserinfoReDomainBean> ownerResult = userServiceRepository.queryUserinfoPage(ownerMap);
            if (null == ownerResult || ListUtil.isEmpty(ownerResult.getList())) {
                logger.error(CODE + ".updateRuleContract", "userPcode: " + userPcode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
            }
        }

        // The posted JSON is parsed only after the ownership check passes.
        OcContractDomain ocContractDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(contract, OcContractDomain.class);
        if (null == ocContractDomain) {
            logger.error(CODE + ".updateRuleContract", "ocContractDomain is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据类型错误");
        }
        // All existing goods rows of the order are deleted before the posted ones are saved, so
        // the posted package replaces the goods entirely.
        SupQueryResult<OcContractGoodsReDomain> contractGoodsReDomainSupQueryResult = ocContractServiceRepository.queryContractGoodsPage(map);//线索订单商品信息
        if (null != contractGoodsReDomainSupQueryResult && ListUtil.isNotEmpty(contractGoodsReDomainSupQueryResult.getList())) {
            for (OcContractGoodsReDomain ocContractGoods : contractGoodsReDomainSupQueryResult.getList()) {
                ocContractServiceRepository.deleteContractGoods(ocContractGoods.getContractGoodsId());
            }
        }
        // Goods come from package 0 when it exists and is non-null; otherwise the list is null and
        // the order money is set to 0.
        List<OcContractGoodsDomain> ocContractGoodsDomains = ListUtil.isEmpty(ocContractDomain.getPackageList()) || null == ocContractDomain.getPackageList().get(0) ? null : ocContractDomain.getPackageList().get(0).getContractGoodsList();
        BigDecimal contractMoney = new BigDecimal("0");
        if (ListUtil.isEmpty(ocContractDomain.getPackageList()) || null == ocContractGoodsDomains) {
            ocContractDomain.setContractMoney(new BigDecimal(0));
        } else {
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomains) {
                ocContractGoodsDomain.setContractBillcode(contractReDomain.getContractBillcode());
                ocContractGoodsDomain.setTenantCode(getTenantCode(request));
                ocContractGoodsDomain.setGoodsType(CONCUL);
                // The contract goods code is cleared so that each line is stored as a new row.
                ocContractGoodsDomain.setContractGoodsCode(null);//吧商品id清空重新存储
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                ocContractServiceRepository.saveContractGoods(ocContractGoodsDomain);
            }
        }
        //删除包裹可能存在的附加信息
        Map<String, Object> proMap = new HashMap<>();
        proMap.put("tenantCode", getTenantCode(request));
        proMap.put("contractBillcode", contractReDomain.getContractBillcode());
        SupQueryResult<OcContractproReDomain> ocContractproReDomainSupQuery = ocContractproServiceRepository.querycontractproPage(proMap);
        if (null != ocContractproReDomainSupQuery && ListUtil.isNotEmpty(ocContractproReDomainSupQuery.getList())) {
            for (OcContractproReDomain contractproReDomain : ocContractproReDomainSupQuery.getList()) {
                ocContractproServiceRepository.deletecontractpro(contractproReDomain.getContractproId());
            }
        }

        // The first package's money is reset to 0 before the update.
        if (ListUtil.isNotEmpty(ocContractDomain.getPackageList()) && null != ocContractDomain.getPackageList().get(0)) {
            ocContractDomain.getPackageList().get(0).setGoodsPacgemoney(new BigDecimal("0"));
        }
        // Id, bill code, tenant and type are taken from the stored order and CONCUL, not from the
        // posted JSON.
        ocContractDomain.setContractBillcode(contractReDomain.getContractBillcode());
        ocContractDomain.setContractId(contractReDomain.getContractId());
        ocContractDomain.setTenantCode(getTenantCode(request));
        ocContractDomain.setContractType(CONCUL);
        HtmlJsonReBean htmlJsonReBean = ocContractServiceRepository.updateContract(ocContractDomain);
        // The update counts as failed when the result is null or its error code is "error".
        if (null == htmlJsonReBean || "error".equals(htmlJsonReBean.getErrorCode())) {
            logger.error(CODE + ".updateRuleContract", "htmlJsonReBean is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改订单失败");
        }
        Map<String, Object> paramMap = this.getQueryMapParams(request);
        paramMap.put("userCode", userSession.getUserCode());
        paramMap.put("userName", userSession.getUserName());
        // The client's data state picks the step: "1" for a deposit order sends "6", "2" for a
        // full order sends "5", and any other value sends none.
        if (dataState.equals("1")) {//1 定金订单，2全款订单
            paramMap.put("dataStatestr", "6");
        } else if (dataState.equals("2")) {
            paramMap.put("dataStatestr", "5");
        }
        paramMap.remove("tenantCode");
        paramMap.remove("contractBillcode");
        HtmlJsonReBean nextJsonReBean = ocContractEngineServiceRepository.sendContractNext(ContractBillCode, getTenantCode(request), paramMap);
        if (null != nextJsonReBean && nextJsonReBean.isSuccess()) {
            //添加一条新增附加费金额
            BigDecimal inmoney = ocContractDomain.getContractInmoney();
            String faccountName = ocContractDomain.getFaccountName();
            // The sub-record for the posted inmoney is added only after the engine succeeds; its
            // result is not reflected in the response.
            this.addContractSub(request, ContractBillCode, inmoney, faccountName, null);
            return nextJsonReBean;
        } else {
            return nextJsonReBean;
        }
    }

    @RequestMapping(value = "queryContractCustcluePage.json", name = "查询客户线索分页列表")
    @ResponseBody
    public SupQueryResult<CtCustclueReDomain> queryCustcluePage(HttpServletRequest request, String custrelPhone) {
        UserSession userSession = this.getUserSession(request);
        // A blank phone, or a missing session, tenant or parent code, returns an empty page.
        if (StringUtils.isBlank(custrelPhone) || EmptyUtil.isEmpty(userSession) || StringUtils.isBlank(userSession.getTenantCode()) || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryCustcluePage", "UserSession param is null");
            return new SupQueryResult<>();
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Users of type "7" see only leads whose memberCode is their parent code; all others match
        // on memberPcode.
        if (!userSession.getUserinfoType().equals("7")) {
            param.put("memberPcode", userSession.getUserPcode());
        } else {
            param.put("memberCode", userSession.getUserPcode());
        }
        param.put("custrelPhone", custrelPhone);
        this.logger.error(CODE + ".queryContractCustcluePage", param);

        return ctCustclueServiceRepository.queryCustcluePage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPage.json", name = "新增商品查询分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Besides sorting and fuzzy matching, only goods flagged valid are queried.
            param.put("validFlag", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * 查询财务员下面所有门店数据
     *
     * @return
     */
    @RequestMapping(value = "queryStorePage.json", name = "财务员-查询门店列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryStorePage(HttpServletRequest request) {
        // The session check comes after the map is built, so a missing session still returns an
        // empty page.
        UserSession userSession = getUserSession(request);
        Map<String, Object> param = new HashMap<>();
        param.put("order", true);
        param.put("fuzzy", true);
        if (EmptyUtil.isEmpty(userSession)) {
            logger.error(CODE + ".queryStorePage", "UserSession  is null");
            return new SupQueryResult<>();
        }
        param.put("tenantCode", userSession.getTenantCode());
        // Store users list the stores under their own parent; others list the stores under their
        // parent code.
        if (userSession.getUserinfoQuality().contains("store")) {//如果是门店
            param.put("userinfoParentCode", userSession.getUserinfoParentCode());
        } else {
            param.put("userinfoParentCode", userSession.getUserPcode());
        }
        return userServiceRepository.queryUserinfoPage(param);
    }

    /**
     * 查询财务员下面所有同款员工
     *
     * @return
     */
    @RequestMapping(value = "queryCollaborativePage.json", name = "财务员-查询协同人列表")
    @ResponseBody
    public SupQueryResult<UmUserReDomainBean> queryCollaborativePage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        Map<String, Object> param = new HashMap<>();
        param.put("order", true);
        param.put("fuzzy", true);
        if (EmptyUtil.isEmpty(userSession)) {
            logger.error(CODE + ".queryStorePage", "UserSession  is null");
            return new SupQueryResult<>();
        }
        param.put("tenantCode", userSession.getTenantCode());
        // Same store rule as queryStorePage, applied to the user page through the userPcode key
        // instead.
        if (userSession.getUserinfoQuality().contains("store")) {//如果是门店
            param.put("userPcode", userSession.getUserinfoParentCode());
        } else {
            param.put("userPcode", userSession.getUserPcode());
        }
        return userServiceRepository.queryUserPage(param);
    }

}
