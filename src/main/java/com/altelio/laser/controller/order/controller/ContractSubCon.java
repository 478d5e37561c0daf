/*
 * Spring MVC controller under /web/oc/contractSub that records multiple payments against a main
 * order contract and reports payment amounts and history. addContractSub loads the contract for
 * the caller's tenant and checks that the logged-in user's userPcode matches the contract's
 * memberBcode. It then builds a sub-payment with make, checks the amount with getHtmlJsonReBean,
 * saves it, and lets extracted write the balance payment type into the contract's memberGname
 * JSON. The update, delete, state and payment-data endpoints share one ownership test through
 * checkSubOwner and checkOrderOwner, which look up the owning contract before anything is changed
 * or returned. Each endpoint answers with JSON through @ResponseBody.
 */
package com.altelio.laser.controller.order.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSubReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractSubServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcShoppingServiceRepository;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeReDomain;
import com.altelio.laser.controller.facade.pte.repository.PtePtradeServiceRepository;
import com.altelio.laser.controller.order.domain.PaymentBean;
import com.altelio.laser.controller.order.domain.PaymentRecordBean;
import com.altelio.laser.controller.order.utils.CommonUtils;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 多次付款
 */
@Controller
@RequestMapping(value = "/web/oc/contractSub", name = "多次付款服务")
public class ContractSubCon extends SpringmvcController {
    /**
     * Prefix joined with a method name to form log keys, e.g. CODE + ".addContractSub".
     */
    private static String CODE = "oc.contractSub.con";

    /**
     * Reads main order contracts by billcode and tenant, and writes the memberGname update in
     * extracted.
     */
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    /**
     * Saves, reads, updates, deletes and pages sub-payment records; checkSubOwner also uses it to
     * find a record's contract.
     */
    @Autowired
    private OcContractSubServiceRepository ocContractSubServiceRepository;
    @Autowired
    private OcShoppingServiceRepository ocShoppingServiceRepository;
    /**
     * Pages trade records for getPaymentRecordData, filtered by a paymentMemo equal to the order
     * number.
     */
    @Autowired
    private PtePtradeServiceRepository ptePtradeServiceRepository;
    @Override
    protected String getContext() {
        return "contractSub";
    }

    /**
     * @Description: 新增付款金额
     * @param   contractBillcode: 主订单编号  contractSubGmoney ：付款金额  balancePayType:尾款支付方式（可为空，为空时默认为1即全款）
     * @return:
     */
    @RequestMapping(value = "addContractSub.json", name = "新增付款金额")
    @ResponseBody
    public HtmlJsonReBean addContractSub(HttpServletRequest request, String contractBillcode, BigDecimal contractSubGmoney) {
        logger.info("=================================   addContractSub  =======================================================");
        // Start time in nanoseconds; the elapsed value logged at the end is divided by 1,000,000
        // to give milliseconds.
        long start = System.nanoTime();
        // Both the order code and the amount are required; if either is missing, an error is
        // returned before any lookup.
        if (StringUtils.isBlank(contractBillcode) || null == contractSubGmoney) {
            logger.error(CODE + ".addContractSub", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The key is the order code plus the caller's tenant, so a code from another tenant finds
        // nothing. extracted reuses the same map to reload the contract.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractBillcode);
        map.put("tenantCode", getTenantCode(request));
        OcContractReDomain ocContractReDomain = ocContractServiceRepository.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "ocContractReDomain is null : " + map.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".addContractSub.ocContractReDomain", "userSession: " + map.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登陆");
        }
        // userPcode is the caller's identity for the owner check that follows.
        String userPcode = userSession.getUserPcode();

        // Only the contract's buyer may add a payment: the session's userPcode must equal the
        // contract's memberBcode.
        if (!userPcode.equals(ocContractReDomain.getMemberBcode())) {
            logger.error(CODE + ".addContractSub.ocContractReDomain", "userPcode: " + userPcode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
        }
        // make reads the session itself and returns null when it has none, so this check also
        // covers that case.
        OcContractSubDomain ocContractSubDomain = this.make(request, contractSubGmoney, ocContractReDomain);
        if(null == ocContractSubDomain){
            logger.error(CODE + ".addContractSub.ocContractSubDomain", "ocContractSubDomain is null ");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // balancePayType is read from the raw request, not bound as a method parameter. A blank
        // value is treated like "1" both by getHtmlJsonReBean and by extracted.
        String  balancePayType= request.getParameter("balancePayType");
        logger.info("===========balancePayType===",balancePayType);
        // The amount check runs after make but before saving, so a mismatched amount stores
        // nothing; a non-null bean is the error sent back.
        HtmlJsonReBean ERRORCODE = this.getHtmlJsonReBean(balancePayType, contractSubGmoney, ocContractReDomain);
        if (ERRORCODE!=null){
            return ERRORCODE;
        }

        // The save result is returned to the client unchanged; extracted only acts when it reports
        // success.
        HtmlJsonReBean result = ocContractSubServiceRepository.saveContractSub(ocContractSubDomain);

        extracted(contractBillcode, map, ocContractReDomain, balancePayType, result);
        long end = (System.nanoTime() - start) / 1000000;
        logger.info(" addContractSub接口花费时间 ： "+end+" ms");
        logger.info(" 返回结果 ： "+JSON.toJSONString(result));
        logger.info("==============================================================================================================");
        return result;
    }

    /**
     *@Description: 订单状态为5且保存成功时，将尾款支付方式 balancePayType（为空默认为1）写入主订单 memberGname
     */
    private void extracted(String contractBillcode, Map<String, Object> map, OcContractReDomain ocContractReDomain, String balancePayType, HtmlJsonReBean result) {
        // Acts only when the contract loaded before saving had dataState 5 and the save succeeded.
        if(ocContractReDomain.getDataState()==5&& result.isSuccess()){
            // Reloads the contract with the same code and tenant map to read its current
            // memberGname.
            OcContractReDomain contracts = ocContractServiceRepository.getContractOneByCode(map);
            String gname = contracts.getMemberGname();
           // memberGname holds a JSON object. When parsing yields null, a fresh object is used;
           // keys already stored are kept, and only balancePayType is set.
           JSONObject json= JSONObject.parseObject(gname);
            if (null == json){
                json = new JSONObject();
            }
            // A blank pay type defaults to "1", e.g. {"a":1} becomes {"a":1,"balancePayType":"1"}.
            if (StringUtils.isBlank(balancePayType)){
                balancePayType="1";
            }
           json.put("balancePayType",balancePayType);
            OcContractDomain ocContractDomain=new OcContractDomain();
            try {
                //update子订单生成时  添加尾款支付方式 memberGname.balancePayType
                ocContractDomain.setContractBillcode(contracts.getContractBillcode());
                ocContractDomain.setTenantCode(contracts.getTenantCode());
                ocContractDomain.setMemberGname(json.toJSONString());
                // Writes the merged JSON text as memberGname for this contract's code and tenant.
                HtmlJsonReBean htmlJsonReBean = ocContractServiceRepository.updateContractByMemberGcode(contracts.getContractBillcode(), contracts.getTenantCode(), null, json.toJSONString());
                logger.info("=================子订单生成时  添加尾款支付方式 memberGname.balancePayType"+contractBillcode,htmlJsonReBean.isSuccess());
            }catch (Exception e) {
                logger.info("=================子订单生成时  添加尾款支付方式 balancePayType失败"+contractBillcode);
                e.printStackTrace();
            }


        }
    }

    /**
     * Compares the requested amount with the amount still owed. It returns an error bean on a
     * mismatch and null on a match. compareTo ignores scale, so 70 and 70.00 match.
     */
    private HtmlJsonReBean getHtmlJsonReBean(String paymentType, BigDecimal contractSubGmoney, OcContractReDomain ocContractReDomain) {
        Integer dataState = ocContractReDomain.getDataState();
        // In state 1 the amount must equal contractEarnest minus contractPaygmoney, with a null
        // paygmoney counted as 0. For example, earnest 100 and paygmoney 30 accept only 70.
        if (1==dataState) {
            BigDecimal earnest = ocContractReDomain.getContractEarnest();
            BigDecimal gmoney = ocContractReDomain.getContractPaygmoney() == null ? new BigDecimal(0) : ocContractReDomain.getContractPaygmoney();
            if (earnest.subtract(gmoney).compareTo(contractSubGmoney) != 0) {
                logger.error("=============传入金额于计算金额不一致======");
                logger.error("=============计算规则=销售价-抵扣=====ContractEarnest:" + earnest + "=======ContractPaygmoney:" + gmoney);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "传入金额于计算金额不一致");
            }
        }else {
            BigDecimal bmoney = ocContractReDomain.getDataBmoney();
            BigDecimal paymoney = ocContractReDomain.getContractPaymoney() == null ? new BigDecimal(0) : ocContractReDomain.getContractPaymoney();
            BigDecimal paygmoney = ocContractReDomain.getContractPaygmoney() == null ? new BigDecimal(0) : ocContractReDomain.getContractPaygmoney();
            ocContractReDomain.getDataStatestr();
            // A blank type or "1" requires the amount to equal dataBmoney minus contractPaygmoney,
            // e.g. 500 - 100 = 400; contractPaymoney is not subtracted on this path.
            if (StringUtils.isBlank(paymentType) || (StringUtils.isNotBlank(paymentType) && "1".equals(paymentType))) {
                //支付类型为空 为默认支付 或 全款支付
                if (bmoney.subtract(paygmoney).compareTo(contractSubGmoney) != 0) {
                    logger.error("=============全款支付,传入金额于计算金额不一致======");
                    logger.error("=============计算规则=DATA_BMONEY - CONTRACT_PAYMONEY - CONTRACT_PAYGMONEY========+DATA_BMONEY:" + bmoney + "==CONTRACT_PAYGMONEY" + paygmoney + "=====传入金额:" + contractSubGmoney);
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "传入金额于计算金额不一致");
                }
            } else {
                //尾款支付
                if (bmoney.subtract(paymoney).subtract(paygmoney).compareTo(contractSubGmoney) != 0) {
                    logger.error("===========尾款支付==传入金额于计算金额不一致======");
                    logger.error("=============计算规则=DATA_BMONEY - CONTRACT_PAYMONEY - CONTRACT_PAYGMONEY========+DATA_BMONEY:" + bmoney + "===CONTRACT_PAYMONEY:" + paymoney + "==CONTRACT_PAYGMONEY" + paygmoney + "=====传入金额:" + contractSubGmoney);
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "传入金额于计算金额不一致");
                }
            }
        }
        return null;
    }

    /**
     * Builds the unsaved sub-payment. The gross and paid money are both the requested amount, and
     * the payment mode is "0". The member and C-side fields are copied from the contract, the
     * B-side code and name come from the session, and the tenant comes from the request. Returns
     * null when the contract, request or session is missing.
     */
    private OcContractSubDomain make(HttpServletRequest request, BigDecimal contractSubGmoney
            , OcContractReDomain ocContractReDomain) {
        if(null == ocContractReDomain || null == request){
            return null;
        }

        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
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

        ocContractSubDomain.setMemberBcode(userSession.getUserPcode());
        ocContractSubDomain.setMemberBname(userSession.getMerberCompname());

        ocContractSubDomain.setTenantCode(this.getTenantCode(request));
        return  ocContractSubDomain;
    }

	/**
	 *
	 * 功能描述:新增多次付款服务
	 *
	 * @param: ocContractSubDomain
	 * @return
	 */
    @RequestMapping(value = "saveContractSub.json",name="增加多次付款服务")
    @ResponseBody
    public HtmlJsonReBean saveContractSub(HttpServletRequest request, OcContractSubDomain ocContractSubDomain) {
    	if (null == ocContractSubDomain) {
    		this.logger.error(CODE+".saveContractSub", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
		// Only the tenant is set from the request; all other fields are saved as bound from the
		// request parameters.
		ocContractSubDomain.setTenantCode(this.getTenantCode(request));
        return ocContractSubServiceRepository.saveContractSub(ocContractSubDomain);
    }

	/**
	 *
	 * 功能描述:根据id获取信息
	 * @param: contractSubId
	 * @return
	 */
    @RequestMapping(value = "getContractSub.json",name="获取多次付款服务信息")
    @ResponseBody
    public OcContractSubReDomain  getContractSub(Integer contractSubId) {
        if (StringUtils.isBlank(contractSubId)) {
            this.logger.error(CODE+".getContractSub", "param is null");
            return null;
        }
        return ocContractSubServiceRepository.getContractSub(contractSubId);
    }

	/**
	 *
	 * 功能描述:更新多次付款服务
	 *
	 * @param: ocContractSubDomain
	 * @return
	 */
    @RequestMapping(value = "updateContractSub.json",name="更新多次付款服务")
    @ResponseBody
    public HtmlJsonReBean updateContractSub(HttpServletRequest request, OcContractSubDomain ocContractSubDomain) {
    	if (null == ocContractSubDomain) {
    		this.logger.error(CODE+".updateContractSub", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    	}
		// Ownership is judged by the stored record's contract, found by contractSubId, not by any
		// billcode in the submitted body. A null result means the caller may proceed.
		HtmlJsonReBean ownerError = checkSubOwner(request,ocContractSubDomain.getContractSubId());
		if (null != ownerError){
			return ownerError;
		}
		ocContractSubDomain.setTenantCode(this.getTenantCode(request));
        return ocContractSubServiceRepository.updateContractSub(ocContractSubDomain);
    }

	/**
	 *
	 * 功能描述:根据id删除
	 *
	 * @param: contractSubId
	 * @return
	 */
    @RequestMapping(value = "deleteContractSub.json",name="删除多次付款服务")
    @ResponseBody
    public HtmlJsonReBean deleteContractSub(HttpServletRequest request, Integer contractSubId) {
        if (StringUtils.isBlank(contractSubId)) {
            this.logger.error(CODE+".deleteContractSub", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		// Ownership is checked before the delete; the delete itself needs only the id.
		HtmlJsonReBean ownerError = checkSubOwner(request,contractSubId);
		if (null != ownerError){
			return ownerError;
		}
        return ocContractSubServiceRepository.deleteContractSub(contractSubId);
    }

	/**
	 *
	 * 功能描述:分页查询
	 *
	 * @param: request
	 * @return
	 */
	@RequestMapping(value = "queryContractSubPage.json",name="查询多次付款服务分页列表")
	@ResponseBody
    public SupQueryResult<OcContractSubReDomain> queryContractSubPage(HttpServletRequest request) {
        // Paging and filter values come from the request through assemMapParam. When it returns a
        // map, ordering and fuzzy matching are switched on; a null map is passed through as is.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
        	param.put("order", true);
			param.put("fuzzy",true);//开启模糊查询
		}
        return ocContractSubServiceRepository.queryContractSubPage(param);
    }

	/**
	 *
	 * 功能描述:更改状态
	 *
	 * @param: contractSubId
	 * @param:dataState
	 * @param: oldDataState
	 * @return
	 */
    @RequestMapping(value = "updateContractSubState.json", name = "更新多次付款服务状态")
    @ResponseBody
    public HtmlJsonReBean updateContractSubState(HttpServletRequest request, String contractSubId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractSubId)) {
            this.logger.error(CODE+".updateContractSubState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		// The id arrives as a string and is converted with Integer.valueOf, which throws
		// NumberFormatException on non-numeric text. The same conversion feeds the state update
		// below.
		HtmlJsonReBean ownerError = checkSubOwner(request,Integer.valueOf(contractSubId));
		if (null != ownerError){
			return ownerError;
		}
       // dataState and oldDataState go to the repository unchecked, with null as the fourth
       // argument.
       return ocContractSubServiceRepository.updateContractSubState(Integer.valueOf(contractSubId), dataState, oldDataState,null);
    }

	/**
	 * @Description: 获取分次支付金额限制(login-applet)
	 * @param: []
	 * @return: com.altelio.laser.controller.core.bean.HtmlJsonReBean
	 */
	@RequestMapping(value = "getPaymentLimit.json", name = "获取分次支付金额限制(login-applet)")
	@ResponseBody
	public HtmlJsonReBean getPaymentLimit() {
		// Reads a configured value through CommonUtils.getDdFlag; it is parsed as a JSON object
		// with tips and limit keys.
		String value = CommonUtils.getDdFlag("2020121500000001", "partial", "payment");
		logger.info(CODE + ".getPaymentLimit.json value:{}", value);
		if (StringUtils.isNotBlank(value)){
			try {
				JSONObject json = JSONObject.parseObject(value);
				if (null != json && !json.isEmpty()){
					//处理模板里的变量值
					String pattern = "\\$\\{(.*?)}";
					String tips = CommonUtils.strReplace(pattern,json.getString("tips"),json.getString("limit"));
					json.put("tips",tips);
					logger.info(CODE + ".getPaymentLimit.json return json:{}",json);
					return new HtmlJsonReBean(json);
				}
				logger.info(CODE + ".getPaymentLimit.json json is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取分次支付配置信息为空!!");
			}catch (Exception e){
				logger.error(CODE + ".getPaymentLimit.json convert json exception,json转换分次支付异常! error:{}",e);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取分次支付配置信息错误!");
			}
		}
		logger.info(CODE + ".getPaymentLimit.json value is null");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "获取分次支付配置信息为空!");
	}

	@RequestMapping(value = "getPaymentData.json", name = "获取分次支付数据(login-applet)")
	@ResponseBody
	public HtmlJsonReBean getPaymentData(HttpServletRequest request,String orderNo){
		logger.info(CODE + ".getPaymentData.json orderNo:{}",orderNo);
		if (StringUtils.isBlank(orderNo)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号入参为空!");
		}
		// checkOrderOwner rejects a caller with no session or a caller who does not own the order;
		// otherwise amounts are computed for the caller's tenant.
		HtmlJsonReBean ownerError = checkOrderOwner(request,orderNo);
		if (null != ownerError){
			return ownerError;
		}
		return getPaymentAmountData(orderNo,getTenantCode(request));
	}

	@RequestMapping(value = "getPaymentRecord.json", name = "获取分次支付记录(login-applet)")
	@ResponseBody
	public HtmlJsonReBean getPaymentRecord(HttpServletRequest request,String orderNo){
		logger.info(CODE + ".getPaymentRecord.json orderNo:{}",orderNo);
		if (StringUtils.isBlank(orderNo)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号入参为空!");
		}
		// The same ownership rule as getPaymentData applies before any trade records are read.
		HtmlJsonReBean ownerError = checkOrderOwner(request,orderNo);
		if (null != ownerError){
			return ownerError;
		}
		return getPaymentRecordData(orderNo,getTenantCode(request));
	}
	//订单不是当前用户的时返回错误
	private HtmlJsonReBean checkOrderOwner(HttpServletRequest request,String orderNo){
		UserSession userSession = this.getUserSession(request);
		if (null == userSession){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户未登陆");
		}
		Map<String,Object> ownerMap = new HashMap<>();
		ownerMap.put("contractBillcode",orderNo);
		ownerMap.put("tenantCode",getTenantCode(request));
		OcContractReDomain ownerContract = ocContractServiceRepository.getContractByCode(ownerMap);
		// When no contract is found for this code and tenant, null is returned and the caller
		// continues; getPaymentAmountData then reports the missing order itself.
		if (null != ownerContract && !userSession.getUserPcode().equals(ownerContract.getMemberBcode())){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无操作权限");
		}
		return null;
	}
	//付款记录所属的订单不是当前用户的时返回错误
	private HtmlJsonReBean checkSubOwner(HttpServletRequest request,Integer contractSubId){
		OcContractSubReDomain ownerSub = ocContractSubServiceRepository.getContractSub(contractSubId);
		// A missing sub-payment passes a null code to checkOrderOwner, so the outcome depends on
		// what getContractByCode returns for that key.
		return checkOrderOwner(request,null == ownerSub ? null : ownerSub.getContractBillcode());
	}
	//获取分次支付金额信息
	private HtmlJsonReBean getPaymentAmountData(String orderNo,String tenantCode){
		logger.info(CODE + ".getPaymentAmountData orderNo:{}",orderNo);
		if (StringUtils.isBlank(orderNo)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号入参为空!");
		}
		PaymentBean result = new PaymentBean();
		Map<String,Object> queryMap = new HashMap<>();
		queryMap.put("contractBillcode",orderNo);
		queryMap.put("tenantCode",tenantCode);
		logger.info(CODE + ".getPaymentAmountData 入参 queryMap:{}",queryMap);
		OcContractReDomain contract = ocContractServiceRepository.getContractByCode(queryMap);
		if (null == contract){
			logger.error(CODE + ".getPaymentAmountData 查询订单为空 contract is null!");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在!");
		}
		result.setContractBillcode(contract.getContractBillcode());
		try {
			// totalAmount is dataBmoney - contractEarnest - contractPaymoney, and waitAmount is
			// dataBmoney - contractPaygmoney - contractPaymoney. For example, bmoney 1000, earnest
			// 200, paymoney 0 and paygmoney 500 give a total of 800 and 500 waiting.
			BigDecimal totalAmount = contract.getDataBmoney().subtract(contract.getContractEarnest())
					.subtract(contract.getContractPaymoney());
			BigDecimal waitAmount = contract.getDataBmoney().subtract(contract.getContractPaygmoney())
					.subtract(contract.getContractPaymoney());
			// ROUND_CEILING rounds up to two places, e.g. 12.341 becomes 12.35.
			result.setWaitPayAmount(String.valueOf(waitAmount.setScale(2,BigDecimal.ROUND_CEILING)));
			result.setTotalAmount(String.valueOf(totalAmount.setScale(2,BigDecimal.ROUND_CEILING)));
			logger.info(CODE + ".getPaymentAmountData totalAmount:"+totalAmount+",waitAmount:"+waitAmount);
		}catch (Exception e){
			// A null money field throws in the subtraction and lands here; the error bean still
			// carries the result, with only the billcode set.
			logger.error(CODE + ".getPaymentAmountData 计算合计金额、待支付金额异常! error:{}",e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "计算待支付金额异常",result);
		}
		return new HtmlJsonReBean(result);
	}

	//获取支付记录，不含最后一条定金支付记录
	private HtmlJsonReBean getPaymentRecordData(String orderNo,String tenantCode){
		logger.info(CODE + ".getPaymentRecordData orderNo:{}",orderNo);
		if (StringUtils.isBlank(orderNo)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号入参为空!");
		}
		Map<String,Object> queryMap = new HashMap<>();
		// Queries trades whose paymentMemo is the order number, in state "5", in descending order.
		queryMap.put("order", true);//降序排序
		queryMap.put("paymentMemo",orderNo);
		queryMap.put("tenantCode",tenantCode);
		queryMap.put("dataState","5");
		logger.error(CODE + ".getPaymentRecordData 入参 降序排列 queryMap:{}",queryMap);
		SupQueryResult<PtePtradeReDomain> page = ptePtradeServiceRepository.queryPtradePage(queryMap);
		if (CollectionUtils.isEmpty(page.getList())){
			logger.error(CODE + ".getPaymentRecordData page is null;");
			return new HtmlJsonReBean(new ArrayList<>());
		}
		List<PtePtradeReDomain> result = page.getList();
		List<PaymentRecordBean> record = new ArrayList<>();
		// Drops the final record of the total, which the descending order puts last. With a total
		// of 4 and 4 rows returned, rows 0 to 2 are mapped. Math.min keeps the index inside the
		// returned page when the total exceeds its size; a total of 1 gives an empty list.
		if (page.getTotal()>1){
			for (int index=0;index<Math.min(page.getTotal()-1,result.size());index++){
				PtePtradeReDomain ptePtradeReDomain = result.get(index);
				PaymentRecordBean target = new PaymentRecordBean();
				// Each record keeps the channel mode code, the paid time as yyyy-MM-dd HH:mm:ss,
				// and the amount rounded up to two places. A null time or amount stays null.
				target.setPaymentMethod(ptePtradeReDomain.getFchannelPmodeCode());
				target.setPaymentDate(null!=ptePtradeReDomain.getGmtPaid()?
						DateUtil.getDateString(ptePtradeReDomain.getGmtPaid(),"yyyy-MM-dd HH:mm:ss"):null);
				target.setPaymentAmount(null!=ptePtradeReDomain.getOrderAmount()?
						String.valueOf(ptePtradeReDomain.getOrderAmount().setScale(2,BigDecimal.ROUND_CEILING)):null);
				record.add(target);
			}
			logger.info(CODE + ".getPaymentRecordData 出参 orderNo:"+orderNo+",record:"+JSONObject.toJSONString(record));
			return new HtmlJsonReBean(record);
		}
		logger.info(CODE + ".getPaymentRecordData 支付记录中只包含一条定金支付记录!");
		return new HtmlJsonReBean(new ArrayList<>());

	}



}
