package com.altelio.laser.controller.sg.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crp.domain.CrpUrechargeReDomain;
import com.altelio.laser.controller.facade.crp.repository.CrpUrechargeServiceRepository;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelEmpReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgCflowPprocessReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgOccontractGoodsReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgOccontractServiceRepository;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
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
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController{
	private static String CODE = "sg.sendgoods.con";
	@Autowired
	private SgSendgoodsServiceRepository sgSendgoodsServiceRepository;
	@Autowired
	private UserServiceRepository userServiceRepository;
	@Autowired
	private CrpUrechargeServiceRepository crpUrechargeServiceRepository;
	@Autowired
	private SgOccontractServiceRepository sgOccontractServiceRepository;
	@Autowired
	private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
	@Autowired
	private CtCustrelServiceRepository ctCustrelServiceRepository;
	/**
     * 查询发送商品服务分页列表计算汇率
     *
     * @param request
     * @return
     */
	@RequestMapping(value = "querySendgoodsPageRule.json", name = "查询发送商品服务分页列表计算汇率")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageRule(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        List<OrgEmployeeReDomain> list = orgEmployeeServiceRepository.queryEmployeePage(getQueryMapParam("userCode,tenantCode", new Object[]{userSession.getUserCode(), userSession.getTenantCode()})).getList();
        if (ListUtil.isNotEmpty(list)){
            OrgEmployeeReDomain orgEmployeeReDomain = list.get(0);
            List<CtCustrelEmpReDomain> ctlist = ctCustrelServiceRepository.queryCustrelEmpPage(getQueryMapParam("employeeCode,tenantCode", new Object[]{orgEmployeeReDomain.getEmployeeCode(), userSession.getTenantCode()})).getList();
            if (ListUtil.isNotEmpty(ctlist)){
                StringBuilder builder = new StringBuilder();
                for (CtCustrelEmpReDomain ctCustrelEmpReDomain : ctlist){
                    builder.append(ctCustrelEmpReDomain.getUserinfoCode()+",");
                }
                String userinfoCode = builder.substring(0,builder.length()-1);
                param.remove("colValue0");
                param.remove("colName0");
                param.put("memberBcode",userinfoCode);
            }
        }

        String exportFlag = null != param && null != param.get("exportFlag")?(String)param.get("exportFlag"):"false";
        String excelTemplate = null != param && null != param.get("excelTemplate")?(String)param.get("excelTemplate"):"";
        Boolean flag = Boolean.valueOf(exportFlag).booleanValue();
        if(flag) {
            String fileName = param.get("fileName") + "";
            param.put("goodsFlag",true);
            if(StringUtils.isBlank(fileName)) {
                fileName =  "已录ERP列表" ;
            }
            String userCode=null==userSession?"":userSession.getUserCode();
            Map<String,Object> infoMap=new HashMap<String,Object>();
            infoMap.put("headMap",this.covertSgSendGoodsExcelParam());
            infoMap.put("userCode",userCode);
            infoMap.put("fileName",fileName);
            try {
                this.exportComExcel(request,param,infoMap,"sg.sendgoods.querySgSendgoodsPageReDomain",excelTemplate);
                return null;
            } catch (Exception e) {
                this.logger.error(CODE+".queryContractPageCom.exportExcel", "导出异常！", e);
                return null;
            }
        }
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsServiceRepository.querySendgoodsPage(param);

        if (ListUtil.isEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
            return new SupQueryResult<>();
        }
        List<SgSendgoodsReDomain> sgSendgoodsReDomains = sgSendgoodsReDomainSupQueryResult.getList();
        for (SgSendgoodsReDomain sg : sgSendgoodsReDomains){
            BigDecimal bigDecimal3;
            BigDecimal bigDecimal;
            BigDecimal bigDecimal2;
            if (StringUtils.isNotBlank(sg.getPricesetCurrency()) && sg.getContractMoney()!=null){
                bigDecimal = new BigDecimal(sg.getPricesetCurrency());
                bigDecimal2 = new BigDecimal(String.valueOf(sg.getContractMoney()));
                bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                sg.setContractMoney(bigDecimal3);
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
	}
	
	
	/**
     * 子订单 支付
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "paymentSgoccontract.json", name = "子订单支付")
    @ResponseBody
    public HtmlJsonReBean paymentSgoccontract(HttpServletRequest request,String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr,SgSendgoodsDomain.class);
        Map<String, Object> paramMap = new HashMap<>();

        CrpUrechargeReDomain crpUrecharge = crpUrechargeServiceRepository.getCrpUrechargeByUserInfoCode(getTenantCode(request), sgSendgoodsDomain.getMemberBcode());

        BigDecimal rechargeAllmoney = crpUrecharge.getRechargeAllmoney();
        BigDecimal rechargeSmoney = crpUrecharge.getRechargeSmoney();

        BigDecimal money = rechargeAllmoney.subtract(rechargeSmoney);
        // 如果还款金额大于信保额度
        if(money.compareTo(sgSendgoodsDomain.getContractMoney()) == -1){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "还款金额大于信保额度");
        }

        if(sgSendgoodsDomain.getContractMoney().compareTo(BigDecimal.ZERO) == -1){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "金额不能为负数");
        }

        if("1".equals(sgSendgoodsDomain.getContractBlance())){
            paramMap.put("quota",sgSendgoodsDomain.getContractMoney());
            paramMap.put("quotaType",4);
            paramMap.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
            paramMap.put("userInfoCode",sgSendgoodsDomain.getMemberBcode());
            paramMap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
            crpUrechargeServiceRepository.changeAvailableQuota(paramMap);
        }
        HtmlJsonReBean bean = new HtmlJsonReBean();
        return bean;
    }
	
    /**
     * 查询发送商品服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySendgoodsgoodsPageByMemberCodeStr.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsgoodsPageByMemberCodeStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        return sgSendgoodsServiceRepository.querySendgoodsGoodsPage(param);

    }
    /**
     * 查询商发货单商品分页列表
     *
     * @param request
     * @return
     */
	@RequestMapping(value = "querySgoccontractPage.json", name = "查询商发货单品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgOccontractGoodsReDomain> querySgoccontractPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgOccontractServiceRepository.queryOccontractGoodsPage(param);

	}
	/**
	 * 查询平台卖家分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryPlatformSellerPage.json", name = "平台卖家")
	@ResponseBody
	public SupQueryResult<SgOccontractGoodsReDomain> queryPlatformSellerPage(HttpServletRequest request) {
		Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return sgOccontractServiceRepository.queryOccontractGoodsPage(param);

	}
	/**
     * 子订单 支付
     * @param request
     * @param sendgoodsId
     * @return
     */
    @RequestMapping(value = "paySendgoods.json", name = "子订单付款")
    @ResponseBody
    public HtmlJsonReBean paySendgoods(HttpServletRequest request, Integer sendgoodsId) {
        Map<String, Object> param = assemMapParam(request);
        String contractMoney = param.get("contractMoney")+"";
        String packageFare = param.get("packageFare")+"";
        String contractNbbillcode = param.get("contractNbbillcode")+"";
        logger.error(CODE + ".paySendgoods.param:" + sendgoodsId, JsonUtil.buildNormalBinder().toJson(param));

        if(StringUtils.isBlank(contractMoney)){
            contractMoney = "0";
        }
        if(StringUtils.isBlank(packageFare)){
            packageFare = "0";
        }
        BigDecimal newPayMoney = BigDecimal.ZERO;
        BigDecimal payMoney ;
        SgSendgoodsReDomain sgSendgoodsDomain = sgSendgoodsServiceRepository.getSendgoods(sendgoodsId);
        if (null == sgSendgoodsDomain) {
            return new HtmlJsonReBean("error", "sgSendgoodsDomain is null");
        }
        payMoney = new BigDecimal(contractMoney).subtract(new BigDecimal(packageFare));
        BigDecimal xbMoney = BigDecimal.ZERO;
        if(BigDecimal.ZERO.compareTo(sgSendgoodsDomain.getContractPaymoney()) == 0){
            if("1".equals(sgSendgoodsDomain.getContractBlance())){
                xbMoney = sgSendgoodsDomain.getContractInmoney().subtract(new BigDecimal(contractMoney));
            }
            newPayMoney = new BigDecimal(contractMoney);
        }else{
            newPayMoney = new BigDecimal(contractMoney).subtract(sgSendgoodsDomain.getContractPaymoney().add(new BigDecimal(sgSendgoodsDomain.getPackageFare())));
            if("1".equals(sgSendgoodsDomain.getContractBlance())){
                BigDecimal newXbMoney = sgSendgoodsDomain.getContractInmoney().subtract(new BigDecimal(contractMoney));
                BigDecimal oldXbMoney = sgSendgoodsDomain.getContractInmoney().subtract(sgSendgoodsDomain.getContractPaymoney().add(new BigDecimal(sgSendgoodsDomain.getPackageFare())));
                xbMoney = newXbMoney.subtract(oldXbMoney);
            }
        }
        logger.error(CODE + ".paySendgoods.xbMoney:" + xbMoney, JsonUtil.buildNormalBinder().toJson(sgSendgoodsDomain));
        Map<String,Object> pmap = new HashMap<String,Object>();
        pmap.put("sendGoodsCode",sgSendgoodsDomain.getSendgoodsCode());
        pmap.put("tenantCode",sgSendgoodsDomain.getTenantCode());

        if(newPayMoney.compareTo(BigDecimal.ZERO)>0) {
            pmap.put("type",false);
            pmap.put("payMoney",newPayMoney);
        }else if (newPayMoney.compareTo(BigDecimal.ZERO)<0){
            pmap.put("type",true);
            pmap.put("payMoney",newPayMoney.multiply(new BigDecimal(-1)));
        }
        pmap.put("memberBcode",sgSendgoodsDomain.getMemberBcode());
        pmap.put("memberCode",sgSendgoodsDomain.getMemberCcode());
        if(newPayMoney.compareTo(BigDecimal.ZERO)!=0) {
            sgSendgoodsServiceRepository.paysgsendgoods(JsonUtil.buildNonDefaultBinder().toJson(pmap));
        }
        if(xbMoney.compareTo(BigDecimal.ZERO)!=0) {
            Map<String,Object> map = new HashMap<>();
            if(xbMoney.compareTo(BigDecimal.ZERO)>0) {
                map.put("quota", xbMoney);
                map.put("quotaType", 3);
            }else{
                map.put("quota", xbMoney.multiply(new BigDecimal(-1)));
                map.put("quotaType", 4);
            }
            map.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
            map.put("userInfoCode",sgSendgoodsDomain.getMemberBcode());
            map.put("tenantCode",sgSendgoodsDomain.getTenantCode());
            crpUrechargeServiceRepository.changeAvailableQuota(map);
        }
        sgSendgoodsDomain.setContractPaymoney(payMoney);
        sgSendgoodsDomain.setPackageFare(packageFare);
        sgSendgoodsDomain.setContractNbbillcode(contractNbbillcode);
        sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);
        HtmlJsonReBean hj = new HtmlJsonReBean();
        return hj;
    }
    /**
     *  更新状态
     *
     * @param request
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateCflowPprocessStateByCode.json", name = "更新发送服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCflowPprocessStateByCode(HttpServletRequest request,String sendgoodsCode,Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(sendgoodsCode)) {
            logger.error(CODE + ".updateCflowPprocessStateByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String,Object> pmap = new HashMap<String,Object>();
        pmap.put("sendgoodsCode",sendgoodsCode);
        pmap.put("tenantCode",getTenantCode(request));
        pmap.put("cflowNodeCode", "002031");
        SupQueryResult<SgCflowPprocessReDomain> sgCflowPprocessReDomainSupQueryResult= sgSendgoodsServiceRepository.queryCflowPprocessPage(pmap);
        if(ListUtil.isEmpty(sgCflowPprocessReDomainSupQueryResult.getList())){
            logger.error(CODE + ".updateCflowPprocessStateByCodePmap",pmap);
            return null;
        }
        SgCflowPprocessReDomain sgCflowPprocessReDomain = sgCflowPprocessReDomainSupQueryResult.getList().get(0);
		return sgSendgoodsServiceRepository.updateCflowPprocessStateByCode(getTenantCode(request), sgCflowPprocessReDomain.getCflowPprocessCode(), dataState, oldDataState, null);
	}
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate){
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
		List<SgSendgoodsReDomain> sgSendgoodsReDomainList=JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),SgSendgoodsReDomain.class);
		if(ListUtil.isEmpty(sgSendgoodsReDomainList)){
			return null;
		}
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		if(StringUtils.isBlank(excelTemplate)){
			for(SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList){
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain),String.class,Object.class);
				Map<String, Object> stringObjectMap = this.coverOrderState(objectToMap);
				List<SgSendgoodsGoodsDomain> goodsList = sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList();
				if (ListUtil.isNotEmpty(goodsList)){
					for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain:goodsList){
						Map<String, Object> objectDetailToMap = this.covertMap(sgSendgoodsGoodsDomain);
						objectDetailToMap.putAll(stringObjectMap);
						mapList.add(objectDetailToMap);
					}
				}else {
					mapList.add(stringObjectMap);
				}
			}
		}else if("SendgoodsExcep".equals(excelTemplate)){
			for(SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainList) {
				String toJson = JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain);
				Map<String,Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(toJson,String.class,Object.class);
				UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), sgSendgoodsReDomain.getTenantCode());
				if(StringUtils.isNotBlank(userinfoByCode.getUserinfoPhone()))jsonToMap.put("orderPhone",userinfoByCode.getUserinfoPhone());
				mapList.add(jsonToMap);
			}
		}

		return mapList;
	}
	protected Map<String, Object> covertMap(SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain){
        Map<String, Object> orderDetaiMap = new HashMap<String, Object>();
        orderDetaiMap.put("goodsProperty1",sgSendgoodsGoodsDomain.getGoodsProperty1());
        orderDetaiMap.put("mschannelCode",sgSendgoodsGoodsDomain.getMschannelCode());
        orderDetaiMap.put("skuNo",sgSendgoodsGoodsDomain.getSkuNo());
        orderDetaiMap.put("goodsName",sgSendgoodsGoodsDomain.getGoodsName());
        orderDetaiMap.put("pricesetNprice",sgSendgoodsGoodsDomain.getPricesetNprice());
        orderDetaiMap.put("contractGoodsPrice",sgSendgoodsGoodsDomain.getContractGoodsPrice());
        orderDetaiMap.put("goodsCamount", sgSendgoodsGoodsDomain.getGoodsCamount());
        orderDetaiMap.put("goodsNum",sgSendgoodsGoodsDomain.getGoodsNum());
        return orderDetaiMap;
    }
}
