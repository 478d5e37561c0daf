/*
 * Prepares the payment of a contract order and lists the payment channels a member may use.
 * savePay loads the contract, checks that the member owns it and that it is still unpaid, then
 * reuses the contract's linked payment trade or creates one and writes its sequence number back
 * onto the contract before returning a PayInfo. queryChannel indexes the matching channels by
 * channel code, while getPayChannel keeps the bank channels plus the channels whose type matches
 * the member's account type, adding that account's data to them. The methods share only the
 * injected repositories and the inherited logger.
 */
package com.altelio.laser.controller.pay.facade;

import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.pte.domain.PtePtfchannelReDomain;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeDomain;
import com.altelio.laser.controller.facade.pte.domain.PtePtradeReDomain;
import com.altelio.laser.controller.facade.pte.repository.PtePtfchannelServiceRepository;
import com.altelio.laser.controller.facade.pte.repository.PtePtradeServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.pay.bean.PayChannel;
import com.altelio.laser.controller.pay.bean.PayInfo;
import com.altelio.laser.controller.pay.bean.PteConstants;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PayServiceRepository extends SupperFacade{
	/**
	 * Prefix of every log key written by this class, followed by method and case, e.g.
	 * ".savePay.null".
	 */
	public static final String SYS_CODE = "web.pay.PayServiceRepository";
	//支付渠道分类，PAY
	public static final String FCHANNELDR_PAY = "PAY";
	@Autowired
	private PtePtfchannelServiceRepository ptePtfchannelServiceRepository;
	@Autowired
	private PtePtradeServiceRepository ptePtradeServiceRepository;
	@Autowired
	private VdFaccountServiceRepository vdFaccountServiceRepository;
	@Autowired
	private OcContractServiceRepository ocContractServiceRepository;
	
	
	/**
	 * Returns null on blank input, on a contract that is missing or belongs to another member, or
	 * on a contract whose dataState is not 1; otherwise returns the trade sequence number to pay
	 * with.
	 */
	public PayInfo savePay(String memberBcode,String contractBillcode,String fchannelPmodeCode,String tenantCode){
		if(StringUtils.isBlank(memberBcode)||StringUtils.isBlank(contractBillcode)||StringUtils.isBlank(fchannelPmodeCode)||StringUtils.isBlank(tenantCode))
			return null;
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", tenantCode);
		
		OcContractReDomain ocContractReDomain=ocContractServiceRepository.getContractByCode(map);
		// The ownership check compares the contract's member with the caller's memberBcode, so a
		// valid bill code alone cannot start a payment.
		if(null==ocContractReDomain || !ocContractReDomain.getMemberBcode().equals(memberBcode)){
			logger.error(SYS_CODE+".savePay.null" , memberBcode+"="+map.toString());
			return null;
		}
		// Only state 1 may be paid; any other state is treated as already handled, which stops a
		// second payment.
		if(ocContractReDomain.getDataState().intValue()!=1){
			logger.error(SYS_CODE+".savePay.contract.dataState", "订单已处理，不能重复支付。状态="+ocContractReDomain.getDataState());
			return null;
		}
		String ptradeSeqno=ocContractReDomain.getPtradeSeqno();
		if(StringUtils.isNotBlank(ptradeSeqno)){
			// The query map still holds contractBillcode and tenantCode, so the trade lookup
			// receives all three keys.
			map.put("ptradeSeqno", ptradeSeqno);
			PtePtradeReDomain ptePtradeReDomain=ptePtradeServiceRepository.getPtradeByCode(map);
			// A sequence number that points to no trade is cleared, so a new trade is created
			// below.
			if(null==ptePtradeReDomain)
				ptradeSeqno="";
			else if(PteConstants.DATA_STATE_0 == ptePtradeReDomain.getDataState()
					||PteConstants.DATA_STATE_1 == ptePtradeReDomain.getDataState()
					||PteConstants.DATA_STATE_2 == ptePtradeReDomain.getDataState()){//已存在
				// A trade in states 0 to 2 is reused only for the same pay mode; for example, a
				// trade opened with one mode and a new request with another leads to a fresh
				// trade.
				if(!fchannelPmodeCode.equals(ptePtradeReDomain.getFchannelPmodeCode()))//与新的方式不一致，创建新对象
					ptradeSeqno="";
			}else{
				// A trade that is past states 0 to 2 is reused only if its order amount equals the
				// contract money; any difference, including a fractional one, creates a new trade.
				if(ocContractReDomain.getContractMoney().compareTo(ptePtradeReDomain.getOrderAmount())!=0)
					ptradeSeqno="";
			}
		}
		// Reached with a blank number on the first payment or whenever one of the checks above
		// discarded the old trade.
		if(StringUtils.isBlank(ptradeSeqno)){
			PtePtradeDomain ptePtradeDomain = new PtePtradeDomain();
			ptePtradeDomain.setOrderAmount(ocContractReDomain.getContractMoney());//支付金额
			ptePtradeDomain.setPtradeType("03");//交易类型--03
			ptePtradeDomain.setAcquireSeqno(contractBillcode);//请求交易系列编号
			ptePtradeDomain.setPartnerCode(ocContractReDomain.getMemberCode());//商户编号
			ptePtradeDomain.setBusinessOrderno(contractBillcode);//商户订单编号
			ptePtradeDomain.setPaymentMemo(contractBillcode);//支付备注信息描述--充值代付款备注
			ptePtradeDomain.setOpuserCode(ocContractReDomain.getMemberBcode());//支付会员编码--服务商id
			ptePtradeDomain.setOpuserName(ocContractReDomain.getMemberBname());//支付会员名称
			ptePtradeDomain.setPtradpdeCode("PAYMENT");//交易产品代码
			ptePtradeDomain.setTenantCode(tenantCode);//租户编码
			ptePtradeDomain.setMerchantCode(ocContractReDomain.getMemberCode());//商家编码，充值用这个字段，卖家id
			ptePtradeDomain.setFchannelPmodeCode(fchannelPmodeCode);//支付渠道方式--data_bcode
			ptePtradeDomain.setPaymentNotifyurl("oc.contractEngine.saveContracPay");//支付通知地址restful服务地址	
			// The returned sequence number identifies the newly saved trade and is stored on the
			// contract next.
			ptradeSeqno=ptePtradeServiceRepository.sendSavePtrade(ptePtradeDomain);

			Map<String,String> contractTradeMap = new HashMap<String, String>();
			contractTradeMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
			contractTradeMap.put("ptradeSeqno", ptradeSeqno);
			contractTradeMap.put("tenantCode", ocContractReDomain.getTenantCode());
			// Linking the trade to the contract lets the next call find it through getPtradeSeqno
			// and reuse it instead of creating another.
			ocContractServiceRepository.updateContractPtradeSeqno(contractTradeMap);
		}
		
		PayInfo payInfo=new PayInfo();
		payInfo.setPtradeSeqno(ptradeSeqno);
		payInfo.setContractBillcode(contractBillcode);
		payInfo.setFchannelPmodeCode(fchannelPmodeCode);
		payInfo.setMemberBcode(memberBcode);
		// The returned amount comes from dataBmoney, while the trade amount set above comes from
		// contractMoney.
		payInfo.setOrderMoney(ocContractReDomain.getDataBmoney());
		return payInfo;
	}
	
	/**
	 * Returns null when no channel matches; inputs are not checked for blanks, and when codes
	 * repeat, the later channel replaces the earlier one.
	 */
	public Map<String, PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode,String tenantCode,String fchannelDr){
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("fchannelPmodeCode", fchannelPmodeCode);
		map.put("tenantCode", tenantCode);
		map.put("fchannelDr", fchannelDr);
		List<PtePtfchannelReDomain> list=ptePtfchannelServiceRepository.queryPtfchannelReList(map);
		if(null==list||list.isEmpty())
			return null;
		Map<String, PtePtfchannelReDomain> channelmap=new HashMap<String, PtePtfchannelReDomain>();
		for (PtePtfchannelReDomain ptePtfchannelReDomain : list) {
			channelmap.put(ptePtfchannelReDomain.getFchannelCode(), ptePtfchannelReDomain);
		}
		return channelmap;
	}
	/**
	 * 获取可用支付通道
	 * @param memberCode 会员编码
	 * @param fchannelPmodeCode 支付方式
	 * @param tenantCode 租户编码
	 * @param fchannelDr 支付分类
	 * @return 
	 */
	public List<PayChannel> getPayChannel(String memberCode,String fchannelPmodeCode,String tenantCode,String fchannelDr){
		if(StringUtils.isBlank(memberCode)||StringUtils.isBlank(fchannelPmodeCode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(fchannelDr))
			return null;
		// The member code's first character picks the account type: "2001" gives "201", and any
		// other first character, as in "1001", keeps "101". The earlier blank check keeps
		// substring from failing on an empty code.
		String type=memberCode.substring(0, 1);
		String faccountType="101";
		if("2".equals(type)){
			faccountType="201";
		}
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("fchannelPmodeCode", fchannelPmodeCode);
		map.put("tenantCode", tenantCode);
		map.put("fchannelDr", fchannelDr);
		
		List<PtePtfchannelReDomain> qlist=ptePtfchannelServiceRepository.queryPtfchannelReList(map);
		if(null==qlist||qlist.isEmpty()){
			logger.error(SYS_CODE+".getPayChannel.null" , map.toString());
			return null;
		}

		List<VdFaccountInfo> vdList=vdFaccountServiceRepository.queryOuterFaccount(memberCode, faccountType, tenantCode);
		// Accounts are indexed by their type; a later account of the same type replaces an earlier
		// one.
		Map<String, VdFaccountInfo> account=new HashMap<String, VdFaccountInfo>();
		if(null!=vdList&&!vdList.isEmpty()){
			for (VdFaccountInfo v : vdList) {
				account.put(v.getFaccountType(), v);
			}
		}
		List<PayChannel> channelList=new ArrayList<PayChannel>();
		//查询外部账户，并返回和支付账户类型对应的支付通道
		for (PtePtfchannelReDomain ptePtfchannelReDomain : qlist) {
			// Bank channels are returned whatever the account type and carry only the channel's
			// own properties. A copy failure is logged, and the partly filled channel is still
			// added.
			if("BANK".equals(ptePtfchannelReDomain.getDicActorCode())){
				PayChannel payChannel=new PayChannel();
				try {
					BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
				} catch (Exception e) {
			    	this.logger.error(SYS_CODE+".getPayChannel.e", e);		
				} 
				channelList.add(payChannel);
				continue;
			}
			
			//判断是否存在和支付渠道对应的账户
			if(!faccountType.equals(ptePtfchannelReDomain.getFchannelType()))
				continue;
			// Only non-bank channels whose fchannelType equals the member's account type get here.
			PayChannel payChannel=new PayChannel();
			try {
				BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
				// The account is copied after the channel, so its values win for properties that
				// both objects share.
				VdFaccountInfo v = account.get(ptePtfchannelReDomain.getFchannelType());
				if(null!=v)
					BeanUtils.copyAllPropertys(payChannel, v);
				
			} catch (Exception e) {
		    	this.logger.error(SYS_CODE+".getPayChannel.e1", e);		
			} 
			channelList.add(payChannel);
		}
		// An empty list means channels exist but none fit the member, unlike the null returned for
		// blank input or no channels.
		return channelList;
	}

}
