/*
 * Serves JSON endpoints under one URL prefix for contract orders, with most of the work delegated
 * to the ContractComCon base class and to injected service repositories. The list endpoint turns
 * request parameters into a map with assemMapParam, forces ordered fuzzy search, rewrites any
 * USERINFO_GROUP column filter to AREA_CODE, then calls queryContractPageCom. The two audit
 * endpoints build the same map from the session user and pass it to sendContractNext; they differ
 * only in the dataStatestr value. Adding a payment loads the contract by bill code and tenant,
 * requires the session user's Pcode to equal the contract's memberBcode, then builds the
 * sub-record with make and saves it.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPprocessReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubDomain;
import com.altelio.laser.controller.facade.oc.repository.OcCflowPprocessServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractSubServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 销售单
 */
@Controller
@RequestMapping(value = "/web/oc/contractCuleDealerReginCon", name = "业务员端大区线索订单")
public class ContractCuleDealerReginCon extends ContractComCon {
    /**
     * Every log key written by this controller starts with this prefix, usually followed by the
     * method name, so entries can be traced back to their endpoint.
     */
    private static final String CODE = "oc.contractCuleDealerReginCon.con";
    @Autowired
    private OcServiceRepository ocServiceRepository;


    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;
    @Autowired
    private OcCflowPprocessServiceRepository ocCflowPprocessServiceRepository;

    @Autowired
    private UserServiceRepository userServiceRepository;

    /**
     * 获取该页面的上下文
     *
     * @return
     */
    @Override
    protected String getContext() {
        // The base class asks for this hook; this controller always reports the fixed context
        // "contract".
        return "contract";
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
        // assemMapBuyParam builds the filter map from the request, and the map must hold both
        // contractBillcode and tenantCode. If either is missing, the reply is a bean that carries
        // only a message, with no error code set here.
        Map<String, Object> param = assemMapBuyParam(request);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        if (EmptyUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("contractBillcode")) || EmptyUtil.isEmpty(param.get("tenantCode"))) {
            logger.error(CODE + ".getRulPprocess", "param is null");
            htmlJsonReBean.setMsg("参数校验失败");
            return htmlJsonReBean;
        }
        //cflowNodeCode - 02104050
        param.put("cflowNodeCode", "02104050");
        // The cflowNodeCode set just above overwrites any value sent in the request, so the page
        // query is limited to process records of that one node.
        SupQueryResult<OcCflowPprocessReDomain> supQueryResult = ocCflowPprocessServiceRepository.queryCflowPprocessPage(param);
        // A null result and an empty list are handled the same way: the bean gets a message and no
        // data object.
        if (EmptyUtil.isEmpty(supQueryResult) || ListUtil.isEmpty(supQueryResult.getList())) {
            htmlJsonReBean.setMsg("未查询到数据");
            return htmlJsonReBean;
        }

        //取列表最后一条
        OcCflowPprocessReDomain ocCflowPprocessReDomain = supQueryResult.getList().get(supQueryResult.getList().size() - 1);
        //获取审核人电话
        UmUserReDomainBean umUserReDomainBean = userServiceRepository.getUserByCode(ocCflowPprocessReDomain.getUserCode(), ocCflowPprocessReDomain.getTenantCode());
        // The record used is the last one in the returned list (index 2 of three), so which
        // reviewer appears depends on the order the query returns. When the user lookup finds that
        // user, the user's telephone is written into the record's userName field; otherwise the
        // name from the query is kept.
        if (!EmptyUtil.isEmpty(umUserReDomainBean)) {
            ocCflowPprocessReDomain.setUserName(umUserReDomainBean.getUserTel());
        }
        // The whole process record is returned as the dataObj of an otherwise default bean.
        htmlJsonReBean.setDataObj(ocCflowPprocessReDomain);
        return htmlJsonReBean;
    }


    /**
     * 获取线索订单服务信息
     *
     * @param contractId
     * @return
     */
    @RequestMapping(value = "getRulContractToFince.json", name = "获取线索订单服务信息")
    @ResponseBody
    public OcContractReDomain getRulContract(String contractId) {
        // A blank id gives a null response body rather than an error bean; any other id is passed
        // to the shared getContractCom lookup.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    /**
     * 线索订单列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageToFince.json", name = "线索订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The order and fuzzy flags are added only when a map was built.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE, "-------------0-------param is" + param);
        // The rewrite must happen before queryContractPageCom so that the query sees AREA_CODE in
        // place of USERINFO_GROUP.
        makeColName(param);
        logger.error(CODE, "--------------1------param is" + param);
        return queryContractPageCom(request, null, param);
    }

    /**
     * 审核成功
     */
    @RequestMapping(value = "updateRulContractToSuccess.json", name = "审核成功")
    @ResponseBody
    public HtmlJsonReBean updateRulContractToSuccess(HttpServletRequest request, String contractBillcode) {
        // This matches updateCuleContractToFail except that dataStatestr is "8" here and "9"
        // there. The bill code is checked only for null or empty, so a value of whitespace passes.
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is taken from getTenantCode, not from the query map.
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.put("dataStatestr", "8");
        // The tenant and bill code go to sendContractNext as separate arguments, so both are
        // removed from the map. What remains is the user fields, dataStatestr and any other query
        // parameters.
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }

    /**
     * 审核失败
     */
    @RequestMapping(value = "updateCuleContractToFail.json", name = "审核失败")
    @ResponseBody
    public HtmlJsonReBean updateCuleContractToFail(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".updateCuleContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        // The value "9" is the only difference from the approval endpoint's map.
        map.put("dataStatestr", "9");
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }


    /**
     * 新增付款信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "addContractSub.json", name = "新增付款金额")
    @ResponseBody
    public HtmlJsonReBean addContractSub(HttpServletRequest request, String contractBillcode, BigDecimal contractSubGmoney, String contractSubPmode, String memo) {
        // Both the bill code and the amount are required. The memo and contractSubPmode may be
        // null and are copied exactly as given.
        if (StringUtils.isBlank(contractBillcode) || null == contractSubGmoney) {
            logger.error(CODE + ".addContractSub", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", getTenantCode(request));
        // The lookup map holds only the bill code and the caller's tenant. If no contract is
        // found, the call ends with an ERRORCODE bean before the session is checked.
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "ocContractReDomain is null : " + map.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //校验数据归属
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "userSession: " + map.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登陆");
        }
        String userPcode = userSession.getUserPcode();
        // This is the ownership rule: the session user's Pcode must equal the contract's
        // memberBcode, otherwise the reply is "无操作权限" and nothing is saved.
        if (!userPcode.equals(ocContractReDomain.getMemberBcode())) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "userPcode: " + userPcode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
        }
        // The contract and request are already non-null here, so make returns null only if
        // getUserSession gives no session on this second read.
        OcContractSubDomain ocContractSubDomain = make(request, contractSubGmoney, ocContractReDomain);
        if (null == ocContractSubDomain) {
            logger.error(CODE + ".addContractSub.ocContractSubDomain", "ocContractSubDomain is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // make sets the mode to "0"; this line replaces it with the request value, even when that
        // value is null.
        ocContractSubDomain.setContractSubPmode(contractSubPmode);
        ocContractSubDomain.setMemo(memo);
        return ocContractSubServiceRepository.saveContractSub(ocContractSubDomain);
    }

    /**
     * 拼装添加付款对象
     *
     * @param request
     * @param contractSubGmoney
     * @param ocContractReDomain
     * @return
     */
    private OcContractSubDomain make(HttpServletRequest request, BigDecimal contractSubGmoney, OcContractReDomain ocContractReDomain) {
        // Builds the payment sub-record, setting both the gross and the paid amount to the amount
        // given (500 gives Gmoney 500 and Pmoney 500). Member and customer fields are copied from
        // the contract, the B-side fields come from the session user, and the tenant comes from
        // the request. It returns null when the contract or request is null, or when there is no
        // session.
        if (null != ocContractReDomain && null != request) {
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                return null;
            }
            OcContractSubDomain ocContractSubDomain = new OcContractSubDomain();
            ocContractSubDomain.setContractBillcode(ocContractReDomain.getContractBillcode());
            ocContractSubDomain.setContractSubGmoney(contractSubGmoney);
            // This is a default only; addContractSub overwrites it after make returns.
            ocContractSubDomain.setContractSubPmode("0");
            ocContractSubDomain.setContractSubPmoney(contractSubGmoney);

            ocContractSubDomain.setMemberCode(ocContractReDomain.getMemberCode());
            ocContractSubDomain.setMemberName(ocContractReDomain.getMemberName());
            ocContractSubDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
            ocContractSubDomain.setMemberCname(ocContractReDomain.getMemberCname());

            // The B-side fields come from the session rather than the contract; addContractSub has
            // already checked that this Pcode equals the contract's memberBcode.
            ocContractSubDomain.setMemberBcode(userSession.getUserPcode());
            ocContractSubDomain.setMemberBname(userSession.getMerberCompname());
            ocContractSubDomain.setTenantCode(getTenantCode(request));
            return ocContractSubDomain;
        }
        return null;
    }

    /**
     * Checks the keys colName0 through colName5 and changes any USERINFO_GROUP value to AREA_CODE.
     * Other values, and keys from colName6 on, are left as they are. For example, {colName2:
     * USERINFO_GROUP} becomes {colName2: AREA_CODE}. The map must be non-null, because get is
     * called on it directly.
     */
    public void makeColName(Map<String, Object> param) {
        Object colObj = param.get("colName0");
        if (null != colObj && "USERINFO_GROUP".equals(colObj)) {
            param.put("colName0", "AREA_CODE");
        }
        colObj = param.get("colName1");
        if (null != colObj && "USERINFO_GROUP".equals(colObj)) {
            param.put("colName1", "AREA_CODE");
        }
        colObj = param.get("colName2");
        if (null != colObj && "USERINFO_GROUP".equals(colObj)) {
            param.put("colName2", "AREA_CODE");
        }
        colObj = param.get("colName3");
        if (null != colObj && "USERINFO_GROUP".equals(colObj)) {
            param.put("colName3", "AREA_CODE");
        }
        colObj = param.get("colName4");
        if (null != colObj && "USERINFO_GROUP".equals(colObj)) {
            param.put("colName4", "AREA_CODE");
        }
        colObj = param.get("colName5");
        if (null != colObj && "USERINFO_GROUP".equals(colObj)) {
            param.put("colName5", "AREA_CODE");
        }
    }

}
