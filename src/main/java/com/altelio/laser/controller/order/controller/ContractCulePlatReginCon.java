/*
 * Spring MVC controller under /web/oc/contractCulePlatReginCon that answers JSON requests about
 * clue orders on the administrator side: fetch one order, page the order list, read the latest
 * review record, approve or reject an order, and record a payment amount. It relies on helpers
 * inherited from ContractComCon to turn the request into parameter maps, resolve tenant and
 * session, and run the shared contract queries. Approval and rejection differ only in the
 * dataStatestr value passed to the contract engine repository. The list endpoint rewrites
 * comparison column names through makeColName before querying. addContractSub loads the order and
 * compares the session's userPcode with the order's memberBcode before make builds the payment
 * sub-record that is saved.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcCflowPprocessReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubDomain;
import com.altelio.laser.controller.facade.oc.repository.OcCflowPprocessServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractSubServiceRepository;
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

@Controller
@RequestMapping(value = "/web/oc/contractCulePlatReginCon", name = "管理员端大区线索订单")
public class ContractCulePlatReginCon extends ContractComCon {
    /**
     * Prefix for log keys; methods append their own suffix, e.g.
     * "oc.contractCulePlatReginCon.con.getRulPprocess".
     */
    private static final String CODE = "oc.contractCulePlatReginCon.con";


    /**
     * Repositories for review-process records, payment sub-records and users; the contract
     * repository, engine repository and logger used below come from ContractComCon.
     */
    @Autowired
    private OcCflowPprocessServiceRepository ocCflowPprocessServiceRepository;
    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;
    @Autowired
    private UserServiceRepository           userServiceRepository;

    /**
     * Hands the fixed context name "contract" to the base controller.
     */
    @Override
    protected String getContext() {
        return "contract";
    }

    @RequestMapping(value = "getRulPprocess.json", name = "获取审核人信息")
    @ResponseBody
    public HtmlJsonReBean getRulPprocess(HttpServletRequest httpServletRequest) {
        Map<String, Object> param = assemMapBuyParam(httpServletRequest);
        HtmlJsonReBean reBean = new HtmlJsonReBean();
        // Both contractBillcode and tenantCode must be present; on failure the bean carries only
        // the message and no data object.
        if (EmptyUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("contractBillcode")) || EmptyUtil.isEmpty(param.get("tenantCode"))) {
            logger.error(CODE + ".getRulPprocess", "param is null");
            reBean.setMsg("参数校验失败");
            return reBean;
        }

        // Narrows the review-record query to the fixed flow node code "02104050".
        param.put("cflowNodeCode","02104050");
        SupQueryResult<OcCflowPprocessReDomain> result = ocCflowPprocessServiceRepository.queryCflowPprocessPage(param);
        if (EmptyUtil.isEmpty(result) || ListUtil.isEmpty(result.getList())) {
            reBean.setMsg("未查询到数据");
            return reBean;
        }
        // Takes the last record of the returned page; with three records the one at index 2 is
        // returned.
        OcCflowPprocessReDomain reDomain = result.getList().get(result.getList().size() - 1);
        // When the user is found, the record's userName field is filled with that user's phone
        // number; otherwise the stored value is kept.
        UmUserReDomainBean user = userServiceRepository.getUserByCode(reDomain.getUserCode(), reDomain.getTenantCode());
        if (!EmptyUtil.isEmpty(user)) {
            reDomain.setUserName(user.getUserTel());
        }
        reBean.setDataObj(reDomain);
        return reBean;
    }



    @RequestMapping(value = "getRulContractToFince.json", name = "获取线索订单服务信息")
    @ResponseBody
    public OcContractReDomain getRulContract(String contractId) {
        // A blank id returns a null body instead of an error bean.
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".getContract", "param is null");
            return null;
        }
        return getContractCom(contractId);
    }

    @RequestMapping(value = "queryContractPageToFince.json", name = "线索订单列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);

        // The order and fuzzy flags are added only when a parameter map was built.
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE,"-------------0-------param is"+param);
        // Column names are rewritten before the shared query runs so that it sees AREA_CODE
        // instead of USERINFO_GROUP.
        makeColName(param);
        logger.error(CODE,"--------------1------param is"+param);
        return queryContractPageCom(request,null, param);
    }

    /**
     * 将比较列 colName0 至 colName5 中的 USERINFO_GROUP 替换为 AREA_CODE
     */
    public void makeColName(Map<String, Object> param) {
        // Only the exact value "USERINFO_GROUP" is replaced; absent keys and other values stay as
        // they are, e.g. colName2 = "USERINFO_GROUP" becomes "AREA_CODE" while colName3 = "NAME"
        // is untouched.
        Object object = param.get("colName0");
        if (null != object && "USERINFO_GROUP".equals(object)) {
            param.put("colName0", "AREA_CODE");
        }
        object = param.get("colName1");
        if (null != object && "USERINFO_GROUP".equals(object)) {
            param.put("colName1", "AREA_CODE");
        }
        object = param.get("colName2");
        if (null != object && "USERINFO_GROUP".equals(object)) {
            param.put("colName2", "AREA_CODE");
        }
        object = param.get("colName3");
        if (null != object && "USERINFO_GROUP".equals(object)) {
            param.put("colName3", "AREA_CODE");
        }
        object = param.get("colName4");
        if (null != object && "USERINFO_GROUP".equals(object)) {
            param.put("colName4", "AREA_CODE");
        }
        object = param.get("colName5");
        if (null != object && "USERINFO_GROUP".equals(object)) {
            param.put("colName5", "AREA_CODE");
        }
    }


    @RequestMapping(value = "updateRulContractToSuccess.json", name = "审核成功")
    @ResponseBody
    public HtmlJsonReBean updateRulContractToSuccess(HttpServletRequest request,String contractBillcode) {
        // An empty bill code ends with the error code and the message "null".
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // Extra request parameters travel to the engine together with the operator's code and name
        // taken from the session.
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        //审核通过 状态值为 8
        map.put("dataStatestr", "8");
        // Tenant and bill code go to the engine as separate arguments, so they are dropped from
        // the extra map.
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }

    @RequestMapping(value = "updateCuleContractToFail.json", name = "审核失败")
    @ResponseBody
    public HtmlJsonReBean updateCuleContractToFail(HttpServletRequest request,String contractBillcode) {
        // Same check and flow as the approval endpoint; only the state value below differs.
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".updateCuleContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        //审核失败 状态值为 9
        map.put("dataStatestr", "9");
        // Removed here because they are passed to sendContractNext as separate arguments.
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }

    @RequestMapping(value = "addContractSub.json", name = "新增付款金额")
    @ResponseBody
    public HtmlJsonReBean addContractSub(HttpServletRequest request,String contractBillcode,BigDecimal contractSubGmoney,String contractSubPmode,String memo) {
        //合同编号  合同金额
        if (StringUtils.isBlank(contractBillcode) || null == contractSubGmoney) {
            // A missing bill code or amount ends with the error code and the message "null".
            logger.error(CODE + ".addContractSub", "param is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        //查询线索订单  不存在不能新增付款记录
        Map<String,Object> map = new HashMap<>();
        map.put("contractBillcode",contractBillcode);
        map.put("tenantCode",getTenantCode(request));
        // The order is looked up by bill code within the caller's tenant; no order means no
        // payment record can be added.
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "ocContractReDomain is null : "+map.toString());
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        //构建新增的参数
        UserSession userSession = getUserSession(request);
        // Without a session the call stops with a not-logged-in message before the ownership check
        // can read userPcode.
        if (null == userSession) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "userSession: "+map.toString());
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登陆");
        }

        String userPcode = userSession.getUserPcode();
        // Only proceeds when the session's userPcode equals the order's memberBcode; otherwise a
        // no-permission message is returned.
        if (!(userPcode.equals(ocContractReDomain.getMemberBcode())) ) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "userPcode: "+userPcode);
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
        }

        //新增
        OcContractSubDomain ocContractSubDomain = make(request,contractSubGmoney,ocContractReDomain);
        // make returns null when the request, order or session is missing.
        if (null == ocContractSubDomain) {
            logger.error(CODE + ".addContractSub.ocContractSubDomain", "ocContractSubDomain is null ");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Replaces the "0" payment mode set by make with the request value, even when that value
        // is null.
        ocContractSubDomain.setContractSubPmode(contractSubPmode);
        ocContractSubDomain.setMemo(memo);
        // The save result bean is returned to the client unchanged.
        return ocContractSubServiceRepository.saveContractSub(ocContractSubDomain);
    }


    /**
     * Builds an unsaved payment sub-record: bill code and member fields are copied from the order,
     * the B-side member comes from the session, and tenant from the request. The same amount fills
     * both gmoney and pmoney, so an amount of 500.00 yields 500.00 in each.
     */
    private OcContractSubDomain make(HttpServletRequest request, BigDecimal contractSubGmoney, OcContractReDomain ocContractReDomain) {
        if(null == ocContractReDomain || null == request){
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
        ocContractSubDomain.setMemberCode(ocContractReDomain.getMemberCode());
        ocContractSubDomain.setMemberName(ocContractReDomain.getMemberName());
            ocContractSubDomain.setMemberCcode(ocContractReDomain.getMemberCcode());
        ocContractSubDomain.setMemberCname(ocContractReDomain.getMemberCname());
        // This userPcode is the value addContractSub has already matched against the order's
        // memberBcode.
        ocContractSubDomain.setMemberBcode(userSession.getUserPcode());
        ocContractSubDomain.setMemberBname(userSession.getMerberCompname());
        ocContractSubDomain.setTenantCode(getTenantCode(request));
        return ocContractSubDomain;

    }
}
