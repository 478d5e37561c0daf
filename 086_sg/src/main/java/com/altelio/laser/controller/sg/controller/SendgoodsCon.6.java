package com.altelio.laser.controller.sg.controller;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.facade.wl.domain.WlExporgLogisticsNoVo;
import com.altelio.laser.controller.facade.wl.repository.WlExporgServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

	private static String CODE = "sg.sendgoods.con";
	@Autowired
	private SgSendgoodsServiceRepository sgSendgoodsServiceRepository;

	@Autowired
	private OcContractServiceRepository ocContractServiceRepository;

	@Autowired
	private WlExporgServiceRepository wlExporgServiceRepository;

	private HtmlJsonReBean makeSgSendgoodsDomain(SgSendgoodsBean sgSendgoodsBean){
		if(null==sgSendgoodsBean){
			logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if(ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())){
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
		}
		SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
		Map<String,Object> map=new HashMap<>();
		map.put("contractBillcode",sgSendgoodsBean.getContractBillcode());
		map.put("tenantCode",sgSendgoodsBean.getTenantCode());
		OcContractReDomain contractReDomain=ocContractServiceRepository.getContractByCode(map);
		if(null==contractReDomain){
			logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
		}
		try {
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(sgSendgoodsDomain,contractReDomain);
			com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain,sgSendgoodsBean);
		} catch (Exception e) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
		}
		if(StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())){
			sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
		}
		sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());
		if(ListUtil.isEmpty(contractReDomain.getGoodsList())){
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		Map<String,OcContractGoodsDomain> goodsMap= makeMap(contractReDomain.getGoodsList());
		if(MapUtil.isEmpty(goodsMap)){
			logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
		}
		List<SgSendgoodsGoodsDomain> sendgoodslist=new ArrayList<>();
		BigDecimal sum= BigDecimal.ZERO;
		for(SgSendgoodsGoodsBean sgSendgoodsGoodsBean:sgSendgoodsBean.getSgSendgoodsGoodsBeanList()){
			SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=new SgSendgoodsGoodsDomain();
			OcContractGoodsDomain ocContractGoodsDomain=goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
			if(null==ocContractGoodsDomain){
				logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", "ocContractGoodsDomain is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
			}
			try {
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,contractReDomain);
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,ocContractGoodsDomain);
				com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,sgSendgoodsGoodsBean);
			} catch (Exception e) {
				logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
			}
			sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
			sum=sum.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()));
			sendgoodslist.add(sgSendgoodsGoodsDomain);
		}
		sgSendgoodsDomain.setGoodsMoney(sum);
		sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
		return new HtmlJsonReBean(sgSendgoodsDomain);
	}

	@RequestMapping(value = "getSendgoods.json", name = "获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getSendgoods", "param is null");
			return null;
		}
		return sgSendgoodsServiceRepository.getSendgoods(sendgoodsId);
	}

	/**
	 * 更新商品
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoods.json", name = "更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSendgoods(HttpServletRequest request,String paramStr){
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain=(SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		return sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
	}
	/**
	 * 更新商品
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsDate.json", name = "更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSendgoodsDate(HttpServletRequest request,String paramStr){
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain=(SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		if(ListUtil.isNotEmpty(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList())){
			BigDecimal sum=BigDecimal.ZERO;
			for(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:sgSendgoodsDomain.getSgSendgoodsGoodsDomainList()){
				sum=sum.add(sgSendgoodsGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsDomain.getGoodsNum()));
			}
			sgSendgoodsDomain.setDataBmoney(sum);
			sgSendgoodsDomain.setGoodsMoney(sum);
			sgSendgoodsDomain.setContractMoney(sum);
		}
		return sgSendgoodsServiceRepository.updateSendgoodsDate(sgSendgoodsDomain);
	}

	/**
	 * 更新商品
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsByMemberCode.json", name = "用户更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSendgoodsByMemberCode(HttpServletRequest request,String paramStr){
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain=(SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		sgSendgoodsDomain.setGoodsSupplierCode(sgSendgoodsDomain.getMemberCode());
		sgSendgoodsDomain.setGoodsSupplierName(sgSendgoodsDomain.getMemberName());
		return sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
	}

	/**
	 * 更新商品
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateSendgoodsByGoodsSupplierCode.json", name = "门店更新发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSendgoodsByGoodsSupplierCode(HttpServletRequest request,String paramStr,String userinfoCode,String userinfoName){
		if(StringUtils.isEmpty(paramStr)){
			logger.error(CODE + ".updateSendgoodsByGoodsSupplierCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		SgSendgoodsDomain sgSendgoodsDomain=(SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
		sgSendgoodsDomain.setTenantCode(getTenantCode(request));
		sgSendgoodsDomain.setGoodsSupplierCode(userinfoCode);
		sgSendgoodsDomain.setGoodsSupplierName(userinfoName);
		return sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
	}

	/**
	 * 删除商品
	 * @param sendgoodsId
	 * @return
	 */
	@RequestMapping(value = "deleteSendgoods.json", name = "删除发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  deleteSendgoods(Integer sendgoodsId){
		if(StringUtils.isBlank(sendgoodsId)){
			logger.error(CODE + ".deleteSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.deleteSendgoods(sendgoodsId);
	}

	//异步执行
	private static final ExecutorService executor =  Executors.newFixedThreadPool(3);
	@RequestMapping(value = "updateSgSendgoods.json", name = "删除发送商品服务")
	@ResponseBody
	public HtmlJsonReBean  updateSgSendgoods(HttpServletRequest request,String paramStr){
		if(StringUtils.isBlank(paramStr)){
			logger.error(CODE + ".updateSgSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		List<SgSendgoodsDomain> sgSendgoodsDomainList=(List)JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgSendgoodsDomain.class);
		if(ListUtil.isEmpty(sgSendgoodsDomainList)){
			logger.error(CODE + ".updateSgSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		for(SgSendgoodsDomain sgSendgoodsDomain:sgSendgoodsDomainList){
			if("auto".equals(sgSendgoodsDomain.getPackageMode())){
				List<WlExporgLogisticsNoVo> logisticsNoVos =wlExporgServiceRepository.logisticsNoAuto(sgSendgoodsDomain.getPackageBillno(),getTenantCode(request));
				if(ListUtil.isEmpty(logisticsNoVos)){
					return  new HtmlJsonReBean("error","快递单号："+sgSendgoodsDomain.getPackageBillno()+" 物流公司智能识别失败,请手动选择");
				}
				sgSendgoodsDomain.setPackageName(logisticsNoVos.get(0).getName());
				sgSendgoodsDomain.setPackageMode(logisticsNoVos.get(0).getComCode());
			}
			if(null!=sgSendgoodsDomain.getSendgoodsId()&&!StringUtils.isBlank(sgSendgoodsDomain.getPackageMode())&&!StringUtils.isBlank(sgSendgoodsDomain.getPackageName())&&!StringUtils.isBlank(sgSendgoodsDomain.getPackageBillno())){
				SgSendgoodsReDomain sendgoods = sgSendgoodsServiceRepository.getSendgoods(sgSendgoodsDomain.getSendgoodsId());
				sgSendgoodsDomain.setGoodsReceiptPhone(sendgoods.getGoodsReceiptPhone());
				sgSendgoodsDomain.setTenantCode(sendgoods.getTenantCode());
				logger.error(CODE + ".updateSgSendgoods.param",JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
				executor.execute(new Runnable() {
					@Override public void run() {
						sgSendgoodsServiceRepository.subscriptionlogisticsInfo(sgSendgoodsDomain.getPackageMode(),sgSendgoodsDomain.getPackageBillno(),
								sgSendgoodsDomain.getTenantCode(),sgSendgoodsDomain.getGoodsReceiptPhone());
					}
				});
			}else {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误!");
			}
		}
		return sgSendgoodsServiceRepository.updateSendgoodsBatch(sgSendgoodsDomainList);
	}


}
