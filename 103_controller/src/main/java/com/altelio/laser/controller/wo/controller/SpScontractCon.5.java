package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sp.domain.SpScontractDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.altelio.laser.controller.facade.sp.repository.SpScontractServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sp/scontract", name = "销售合同")
public class SpScontractCon extends SpringmvcController {
	
	@Autowired
	private SpScontractServiceRepository spScontractServiceRepository;
	
	@RequestMapping(value = "talkOverWithSell.json", name="销售更改洽谈状态")
	@ResponseBody
	public HtmlJsonReBean talkOverWithSell(HttpServletRequest request, String paramStr){
        Map<String,Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", false);
        }
		if(!param.containsKey("scontractId")) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "scontractId is null");

		}
        return spScontractServiceRepository.updateScontractState(Integer.parseInt(param.get("scontractId").toString()),Integer.parseInt(param.get("dataState").toString()),Integer.parseInt(param.get("oldDataState").toString()),null);
	}
	@RequestMapping(value = "contractList.json", name="展示销售合同列表")
	@ResponseBody
	public HtmlJsonReBean contractList(HttpServletRequest request, String paramStr){
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		
		return null;
	}
	@RequestMapping(value = "ImportBuyerContracts.json", name = "导入线下买家合同")
	@ResponseBody
	public HtmlJsonReBean saveScontractStrC(HttpServletRequest request, String scontractDomainStr) {
		if (StringUtils.isBlank(scontractDomainStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "params is null");
		}
		logger.error(scontractDomainStr);
		List<SpScontractDomain> spScontractDomainList= JsonUtil.buildNormalBinder().getJsonToList(scontractDomainStr, SpScontractDomain.class);
		String msg = "";
		int errCount = 0;
		HtmlJsonReBean htmlJsonReBean =null;
		for(SpScontractDomain spScontractDomain:spScontractDomainList) {

			spScontractDomain.setTenantCode(getTenantCode(request));
			String scontractCode = spScontractDomain.getScontractCode();
			Map<String, Object> map = new HashMap<>();
			String scontractNcode=spScontractDomain.getScontractNcode();
			String scontractObillcode=spScontractDomain.getScontractObillcode();
			map.put("scontractObillcode", spScontractDomain.getScontractObillcode());
			logger.error("scontractObillcode---------------------------------" + spScontractDomain.getScontractObillcode());
			map.put("tenantCode", this.getTenantCode(request));
			//查看客户提供的合同编号是否存在
			map.put("contractInvstate",0);
			List<SpScontractReDomain> SpScontractReDomain1 =spScontractServiceRepository.queryScontractPage(map).getList();
			if(ListUtil.isEmpty(SpScontractReDomain1)){
				msg=msg+scontractObillcode+"该合同不存在;";
				logger.error(scontractObillcode+"：11111111111合同不存在");
				errCount++;
				continue;
			}
			SpScontractReDomain SpScontractReDomain2=SpScontractReDomain1.get(0);
			//查看个人合同有无记录
			map.put("contractInvstate",1);
			map.put("memberBcode",spScontractDomain.getMemberBcode());
			List<SpScontractReDomain> SpScontractReDomain11 =spScontractServiceRepository.queryScontractPage(map).getList();
			if(ListUtil.isEmpty(SpScontractReDomain11)){
				SpScontractReDomain2.setScontractObillcode(spScontractDomain.getScontractObillcode());
				SpScontractReDomain2.setScontractNcode(spScontractDomain.getScontractNcode());
				SpScontractReDomain2.setGoodsMoney(spScontractDomain.getGoodsMoney());
				SpScontractReDomain2.setContractEffectivedate(spScontractDomain.getContractEffectivedate());
				SpScontractReDomain2.setContractDepositdate(spScontractDomain.getContractDepositdate());
				SpScontractReDomain2.setDataState(spScontractDomain.getDataState());
				SpScontractReDomain2.setMemberCname(spScontractDomain.getMemberCname());
				SpScontractReDomain2.setMemberCcode(spScontractDomain.getMemberCcode());
				SpScontractReDomain2.setMemberBcode(spScontractDomain.getMemberBcode());
				SpScontractReDomain2.setScontractBcode(spScontractDomain.getScontractBcode());
				SpScontractReDomain2.setContractInvstate(1);
				logger.error("个人合同不存在，新增"+scontractObillcode);
				SpScontractReDomain2.setScontractId(null);
				SpScontractReDomain2.setScontractCode(null);
				htmlJsonReBean=spScontractServiceRepository.saveScontract(SpScontractReDomain2);
				continue;
			}else {
				spScontractDomain.setScontractId(SpScontractReDomain11.get(0).getScontractId());
				if(!StringUtils.isNotBlank(SpScontractReDomain1.get(0).getScontractNcode())) {
					logger.error("msg", "外部合同编号为空"+spScontractDomain.getScontractObillcode());
					logger.error("msg","id"+spScontractDomain.getScontractObillcode());
				}else {

					if (SpScontractReDomain1.get(0).getScontractNcode().equals(scontractNcode)) {
						logger.error("外部合同校验通过：" + SpScontractReDomain1.get(0).getScontractNcode());
					}else {
						msg=msg+scontractObillcode+"外部合同编号不正确;";
						logger.error(spScontractDomain.getScontractObillcode()+"外部合同编号校验不通过");
						errCount++;
						continue;
					}
				}

			}
			htmlJsonReBean=spScontractServiceRepository.updateScontract(spScontractDomain);

		}
		if(errCount == 0) {
			return htmlJsonReBean;
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导入失败：" +errCount+ "条," + msg);
		}
	}

    
}
