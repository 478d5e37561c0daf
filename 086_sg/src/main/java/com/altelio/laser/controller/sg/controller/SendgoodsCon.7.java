package com.altelio.laser.controller.sg.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsLogDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsLogReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsPackageReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsLogServiceRepository;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
	private UserServiceRepository userServiceRepository;
	@Autowired
	private SgSendgoodsLogServiceRepository sgSendgoodsLogServiceRepository;

    /**
	 * 查询发送商品服务分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySendgoodsPage.json", name = "查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(HttpServletRequest request) throws Exception {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		if (param.get("contractBillcode") != null) {
			OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(param);
			//vph托管京东发送商品
			if(contractByCode!=null && "41".equals(contractByCode.getContractType()) && contractByCode.getDataState().intValue()>2){
				SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage = sgSendgoodsServiceRepository.querySendgoodsPage(param);
				if (querySendgoodsPage!=null && ListUtil.isNotEmpty(querySendgoodsPage.getList())) {
					for (SgSendgoodsReDomain sgSendgoodsReDomain : querySendgoodsPage.getList()) {
						param.put("contractBillcode",sgSendgoodsReDomain.getContractBillcode());
						OcContractReDomain vphcontractByCode = ocContractServiceRepository.getContractByCode(param);
						//vph托管京东发送商品
						if(vphcontractByCode !=null && "41".equals(vphcontractByCode.getContractType()) && vphcontractByCode.getDataState().intValue()>2){
							param.put("contractBillcode",sgSendgoodsReDomain.getContractBillcode());
							SupQueryResult<SgSendgoodsPackageReDomain> queryResult = sgSendgoodsServiceRepository.querySendgoodsPackagePage(param);
							if (queryResult!=null && ListUtil.isNotEmpty(queryResult.getList())) {
								for (SgSendgoodsPackageReDomain sendgoodsPackage : queryResult.getList()) {
									sgSendgoodsReDomain.setPackageBillno(sendgoodsPackage.getPackageBillno());
									sgSendgoodsReDomain.setPackageName(sendgoodsPackage.getExpressName());
								}
							}
						}
						
					}
					return querySendgoodsPage;
				}
			}
			//vop 订单,需要重新调用物流接口
			if (contractByCode !=null && "40".equals(contractByCode.getContractType()) && contractByCode.getDataState().intValue()>2) {
				logger.error(CODE+".querySendgoodsPage","order is vop");
				SupQueryResult<SgSendgoodsReDomain> sendgoodsPage = sgSendgoodsServiceRepository.querySendgoodsPage(param);
				if (!ListUtil.isEmpty(sendgoodsPage.getList())) {
					return sendgoodsPage;
				} else {
					// 调用接口查询
					HtmlJsonReBean jdvop = ocContractServiceRepository.getVopFreight(contractByCode.getContractBillcode(),contractByCode.getContractNbillcode(), contractByCode.getMemberCode(), contractByCode.getTenantCode(),"jdvop");
					if (!jdvop.isSuccess()) {
						throw new Exception(jdvop.getMsg());
					}
					if (jdvop.getDataObj() != null && StringUtils.isNotBlank(jdvop.getDataObj().toString())) {
						logger.error(CODE+".querySendgoodsPage","queryToJd.ok");
						List<SgSendgoodsLogDomain> jsonToList = (List<SgSendgoodsLogDomain>) JsonUtil.buildNormalBinder().getJsonToList(jdvop.getDataObj().toString(), SgSendgoodsLogDomain.class);
						if (ListUtil.isNotEmpty(jsonToList)) {
							logger.error(CODE+".querySendgoodsPage.jsonToList.size",jsonToList.size());
							List<SgSendgoodsDomain> sgSendgoodsDomainList = new ArrayList<>();
							Set<String> expressCodeSet = new HashSet<>();
							for (SgSendgoodsLogDomain sendgoodsLogDomain : jsonToList) {
								if (StringUtils.isBlank(sendgoodsLogDomain.getExpressCode()) || expressCodeSet.contains(sendgoodsLogDomain.getExpressCode())) {
									continue;
								}
								expressCodeSet.add(sendgoodsLogDomain.getExpressCode());
								SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
								com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain,contractByCode);
								sgSendgoodsDomain.setPackageName(sendgoodsLogDomain.getExpressName());
								sgSendgoodsDomain.setPackageBillno(sendgoodsLogDomain.getExpressCode());
								sgSendgoodsDomainList.add(sgSendgoodsDomain);
							}
							if (ListUtil.isNotEmpty(sgSendgoodsDomainList)) {
								sgSendgoodsServiceRepository.saveSendgoodsBatch(sgSendgoodsDomainList);
							}
						}
					}
				}	
			}
		}
		
		param.put("contractType", "00,26,40,41,50,60,12,24,08");
		logger.error(CODE+".querySendgoodsPage.param",JsonUtil.buildNormalBinder().toJson(param));
		SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage = sgSendgoodsServiceRepository.querySendgoodsPage(param);
		logger.error(CODE+".querySendgoodsPage.querySendgoodsPage",JsonUtil.buildNormalBinder().toJson(querySendgoodsPage));
		
		if (querySendgoodsPage!=null && ListUtil.isNotEmpty(querySendgoodsPage.getList())) {
			ArrayList<SgSendgoodsReDomain> sgSendgoodsReDomains = new ArrayList<SgSendgoodsReDomain>();
			for (SgSendgoodsReDomain sgSendgoodsReDomain : querySendgoodsPage.getList()) {
				//手机号
				UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), sgSendgoodsReDomain.getTenantCode());
				if (userinfoByCode!=null && StringUtils.isNotBlank(userinfoByCode.getUserinfoPhone())) {
					sgSendgoodsReDomain.setMemberBname(userinfoByCode.getUserinfoPhone());
				}
				//京东物流信息
				param.put("contractBillcode",sgSendgoodsReDomain.getContractBillcode());
				OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(param);
				if(contractByCode!=null && "41".equals(contractByCode.getContractType()) && contractByCode.getDataState().intValue()>2){
					SupQueryResult<SgSendgoodsPackageReDomain> queryResult = sgSendgoodsServiceRepository.querySendgoodsPackagePage(param);
					if (queryResult!=null && ListUtil.isNotEmpty(queryResult.getList())) {
						for (SgSendgoodsPackageReDomain sendgoodsPackage : queryResult.getList()) {
							sgSendgoodsReDomain.setPackageBillno(sendgoodsPackage.getPackageBillno());
							sgSendgoodsReDomain.setPackageName(sendgoodsPackage.getExpressName());
						}
					}
				}

				SupQueryResult<SgSendgoodsLogReDomain> queryLogPage = sgSendgoodsLogServiceRepository.querySendgoodsLogPage(getQueryMapParam("sendgoodsCode,order,orderStr,tenantCode", new Object[]{sgSendgoodsReDomain.getSendgoodsCode(),true,"SENDGOODS_LOG_ID desc",getTenantCode(request)}));
				if (ListUtil.isNotEmpty(queryLogPage.getList())) {
					sgSendgoodsReDomain.setSgSendgoodsLogReDomainList(queryLogPage.getList());
				}
				//处理查询
				if (param.get("sendgoodsId")!=null && param.get("sendgoodsId").equals(sgSendgoodsReDomain.getSendgoodsId().toString())) {
					sgSendgoodsReDomains.add(sgSendgoodsReDomain);
					querySendgoodsPage.setList(sgSendgoodsReDomains);
				}
			}
		}
		return querySendgoodsPage;
	}
    @RequestMapping(value = "querySendgoods.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error("param is +=-=+",param);
        return buildSendgoods(param);
    }

    private SupQueryResult<SgSendgoodsReDomain> buildSendgoods(Map<String, Object> map) {
        SupQueryResult<SgSendgoodsReDomain> sg =  sgSendgoodsServiceRepository.querySendgoodsPage(map);
        if (null ==sg || ListUtil.isEmpty(sg.getList())){
            logger.error(CODE+".querySendgoodsPage is null --- ",map);
        }
        Map<String,Object> sgMap = new HashMap<String, Object>();
        for (SgSendgoodsReDomain sgSendgoodsReDomain: sg.getList()) {
            sgMap.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
            SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(sgMap);
            if(null  == querySendgoodsGoodsPage || ListUtil.isEmpty(querySendgoodsGoodsPage.getList())){
                logger.error(CODE+".querySendgoodsGoodsPage is null =-=",sgMap);
            }
            sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
        }
        return sg;
    }

    @RequestMapping(value = "querySendgood.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgood(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error("param is +=-=+",param);
        return buildSendgoodsWrite(param);
    }
    @RequestMapping(value = "querySendgoodsWrite.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsWrite(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error("param is +=-=+",param);
        return buildSendgoodsWrite(param);
    }

    private SupQueryResult<SgSendgoodsReDomain> buildSendgoodsWrite(Map<String, Object> map) {
        SupQueryResult<SgSendgoodsReDomain> sg =  sgSendgoodsServiceRepository.querySendgoodsPage(map);
        if (null ==sg || ListUtil.isEmpty(sg.getList())){
            logger.error(CODE+".querySendgoodsPage is null --- ",map);
        }
        Map<String,Object> sgMap = new HashMap<String, Object>();
        for (SgSendgoodsReDomain sgSendgoodsReDomain: sg.getList()) {
            sgMap.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
            SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(sgMap);
            if(null  == querySendgoodsGoodsPage || ListUtil.isEmpty(querySendgoodsGoodsPage.getList())){
                logger.error(CODE+".querySendgoodsGoodsPage is null =-=",sgMap);
            }
            sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
        }
        return sg;
    }


	/**
	 *	用户查询发送商品服务
	 *  @param request
	 *  @return
	 */
	@RequestMapping(value = "querySendgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCode(HttpServletRequest request) {
		Map<String, Object> param = getMemberCodeQueryMapParams(request);
		if (null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return sgSendgoodsServiceRepository.querySendgoodsPage(param);
	}
	/**
	 *	用户查询发送商品服务
	 *  @param request
	 *  @return
	 */
	@RequestMapping(value = "querySendgoodsPageByMemberCodeForAudit.json", name = "用户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCodeForAudit(HttpServletRequest request) {
		Map<String, Object> param = getMemberCodeQueryMapParams(request);
		if (null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return sgSendgoodsServiceRepository.querySendgoodsPage(param);
	}
	/**
	 *	用户查询发送商品服务
	 *  @param request
	 *  @return
	 */
	@RequestMapping(value = "querySendgoodsgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsgoodsPageByMemberCode(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return sgSendgoodsServiceRepository.querySendgoodsGoodsPage(param);
	}
	/**
	 *	更新发送商品服务状态
	 *  @param sendgoodsId
	 *  @param dataState
	 *  @param oldDataState
	 *  @return
	 */
	@RequestMapping(value = "updateSendgoodsState.json", name = "更新发送商品服务状态")
	@ResponseBody
	public HtmlJsonReBean updateSendgoodsState(String sendgoodsId, Integer dataState,Integer oldDataState) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".updateSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), dataState, oldDataState,null);
	}
	/**
	 *	审核发送商品
	 *  @param sendgoodsId
	 *  @return
	 */
	@RequestMapping(value = "editSendgoodsState.json", name = "审核发送商品")
	@ResponseBody
	public HtmlJsonReBean editSendgoodsState(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".editSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), 02, 1,null);
	}
	/**
	 *	拒绝
	 *  @param sendgoodsId
	 *  @return
	 */
	@RequestMapping(value = "refuseSendgoodsState.json", name = "拒绝发送商品")
	@ResponseBody
	public HtmlJsonReBean refuseSendgoodsState(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".refuseSendgoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), 06, 1,null);
	}

	/**
	 * 订单取消审批
	 * @param sendgoodsId
	 * @return
	 */
	@RequestMapping(value = "auditSendGoodsCancel.json", name = "订单取消审批")
	@ResponseBody
	public HtmlJsonReBean auditSendGoodsCancel(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".auditSendGoodsCancel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.auditSendGoods(Integer.valueOf(sendgoodsId),1);
	}

	/**
	 * 订单退货审批
	 * @param sendgoodsId
	 * @return
	 */
	@RequestMapping(value = "auditSendGoodsReturn.json", name = "订单退货审批")
	@ResponseBody
	public HtmlJsonReBean auditSendGoodsReturn(String sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".auditSendGoodsReturn", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsServiceRepository.auditSendGoods(Integer.valueOf(sendgoodsId),2);
	}
	/**
	 *	查询发送商品服务
	 *  @param request
	 *  @return
	 */
	@RequestMapping(value = "querySendgoodsAudiPage.json", name = "审核查询发送商品服务分页列表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		Map<String, Object> map = HtmlUtil.buildPageMap(request);
		setMap(map, request);
		UserSession user = getUserSession(request);
		map.put("memberCode",user.getUserPcode());
		map.put("tenantCode", getTenantCode(request));
		
		if (null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return sgSendgoodsServiceRepository.querySendgoodsPage(param);
	}
	/**
	 *	审核获取发送商品服务信息
	 *  @param sendgoodsId
	 *  @return
	 */
	@RequestMapping(value = "getAudiSendgoods.json", name = "审核获取发送商品服务信息")
	@ResponseBody
	public SgSendgoodsReDomain getAudiSendgoods(Integer sendgoodsId) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getAudiSendgoods", "param is null");
			return null;
		}
		return sgSendgoodsServiceRepository.getSendgoods(sendgoodsId);
	}

	@RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
	@ResponseBody
	public OcContractReDomain getContractByCode(HttpServletRequest request,String contractBillcode){
		if (StringUtils.isBlank(contractBillcode)) {
			return null;
		}
		Map<String, Object> param = getPageQueryMapParams(request);
		param.put("contractBillcode",contractBillcode);
		return ocContractServiceRepository.getContractByCode(param);
	}

}
