package com.altelio.laser.controller.sg.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgReportData;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsPackageDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/*
* 发送商品服务
* */
@Controller
@RequestMapping(value="/web/sg/sendgoods",name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {
    private static String CODE = "sg.sendgoods.con";
    @Autowired
    private SgSendgoodsServiceRepository sgSendgoodsServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    @Autowired
    private OcContractEngineServiceRepository ocContractEngineServiceRepository;

    @RequestMapping(value = "saveSendgoodsPackageForSup.json", name = "商家增加发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsPackageForSup(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveSendgoodsPackageForSup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean  =   this.sendSaveSendgoodsPackage(request,paramStr);
        String tenantCode = this.getTenantCode(request);
        if( null != htmlJsonReBean && htmlJsonReBean.isSuccess() && "2020072700000001".equals(tenantCode) ){//仅该租户推进订单下一步
            sendContract(paramStr,tenantCode,request);
        }
        return htmlJsonReBean;
    }
    private void sendContract(String paramStr,String tenantCode,HttpServletRequest request){
        if( StringUtils.isBlank(paramStr) || StringUtils.isEmpty(tenantCode) ){
             return;
        }
        SgSendgoodsPackageDomain sgSendgoodsPackageDomain  = (SgSendgoodsPackageDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsPackageDomain.class);
        if( null == sgSendgoodsPackageDomain || StringUtils.isBlank(sgSendgoodsPackageDomain.getContractBillcode()) ){
              return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("contractBillcode",sgSendgoodsPackageDomain.getContractBillcode());
        map.put("dataState",2);
        SupQueryResult<SgSendgoodsReDomain> queryResult  = sgSendgoodsServiceRepository.querySendgoodsPage( map);
        if( null == queryResult ){
            return ;
        }
        if( ListUtil.isEmpty(queryResult.getList())){//如果存在已经下一步了。则跳过
            UserSession userSession = this.getUserSession(request);
            map.put("userCode",userSession.getUserCode());
            map.put("userName",userSession.getUserName());
            map.put("expressCode",sgSendgoodsPackageDomain.getExpressCode());
            map.put("expressName",sgSendgoodsPackageDomain.getExpressName());
            map.put("packageBillno",sgSendgoodsPackageDomain.getPackageBillno());
            ocContractEngineServiceRepository.sendContractNext(sgSendgoodsPackageDomain.getContractBillcode(),tenantCode,map);
        }
    }
    @RequestMapping(value="getContractByCodeSg.json", name = "获取订单详情（发货）")
    @ResponseBody

    public OcContractReDomain getContractByCodeSg(HttpServletRequest request,String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        Map<String, Object> param = super.getPageQueryMapParams(request);
        param.put("contractBillcode",contractBillcode);

        return ocContractServiceRepository.getContractByCode(param);
    }
    @RequestMapping(value = "saveSendgoodsSg.json", name = "增加发送商品服务（发货）")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsSg(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveSendgoodsSg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveSendGoods(request,paramStr);
    }

    /*
    * 用户获取审核商品服务信息
    * */
    @RequestMapping(value = "getAudiSendgoodsForMem.json", name = "用户获取审核商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getAudiSendgoodsForMem(Integer sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            this.logger.error(CODE + ".getAudiSendgoods", "param is null");
            return null;
        }
        return sgSendgoodsServiceRepository.getSendgoods(sendgoodsId);
    }
    /*
    * 用户审核发货商品
    * dataState 2
    * checkState 1
    * */
    @RequestMapping(value = "editSendgoodsStateForMem.json", name = "用户审核发货商品")
    @ResponseBody
    public HtmlJsonReBean editSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            this.logger.error(CODE + ".editSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2, 1, null);
    }
    /*
       * 用户拒绝发货商品
       * dataState 6
       * checkState 1
       * */
    @RequestMapping(value = "refuseSendgoodsStateForMem.json", name = "用户拒绝发货商品")
    @ResponseBody
    public HtmlJsonReBean refuseSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            this.logger.error(CODE + ".refuseSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsServiceRepository.updateSendgoodsState(Integer.valueOf(sendgoodsId), 6, 1, null);
    }
    @RequestMapping(value = "saveExSendgoodsGoods.json", name = "发货单换货服务")
    @ResponseBody
    public HtmlJsonReBean saveExSendgoodsGoods(HttpServletRequest request, String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            this.logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(sgGoodsDomainStr, SgSendgoodsGoodsDomain.class);
        if (ListUtil.isEmpty(sgSendgoodsGoodsDomainList)) {
            this.logger.error(CODE + ".saveExContractGoods.sgSendgoodsGoodsDomainList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            if (StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())) {//标注换货没有关联父级更新失败，。单个换货不予支持
                this.logger.error(CODE + ".saveExContractGoods.getSendgoodsGoodsOldcode", "getSendgoodsGoodsOldcode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有关联上父级");
            }
            sgSendgoodsGoodsDomain.setTenantCode(this.getTenantCode(request));
        }
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.saveExSendgoodsGoods(sgSendgoodsGoodsDomainList);
        return htmlJsonReBean;
    }
    @RequestMapping(value = "updateContractgoodsInfo.json", name = "回写订单池和订单的发货商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractgoodsInfo(HttpServletRequest request,String sgGoodsDomainStr) {
        if (StringUtils.isBlank(sgGoodsDomainStr)) {
            this.logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(sgGoodsDomainStr, SgSendgoodsDomain.class);
        if (sgSendgoodsDomain == null ) {
            this.logger.error(CODE + ".saveExContractGoods.sgSendgoodsDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.updateContractgoodsInfo(sgSendgoodsDomain);
        return htmlJsonReBean;
    }
    /*
    * 更新发货单打印次数
    * */
    @RequestMapping(value = "updateSendgoodsPrintNumByCode.json", name = "更新发货单打印次数-自动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        return sgSendgoodsServiceRepository.updateSendgoodsPrintNumByCode(param);
    }
    @RequestMapping(value = "updateSendgoodsPrintNumManualByCode.json", name = "更新发货单打印次数-手动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumManualByCode(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        return sgSendgoodsServiceRepository.updateSendgoodsPrintNumByCode(param);
    }
    /*
     * 订单统计
     */
    @RequestMapping(value = "queryDataCount.json", name = "统计oms订单，发货单，退货单数据统计及最新数据")
    @ResponseBody
    public HtmlJsonReBean queryDataCount(HttpServletRequest request,String achieveflag) {
        Map<String, Object> param = super.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        Map<String, Object> map = new HashMap<>();
        param.put("memberCcode",userSession.getUserPcode());
        param.put("dataState","0");
        String ocRefundCount = sgSendgoodsServiceRepository.queryOcRefundCount(param);
        map.put("ocRefund",ocRefundCount);
        param.put("dataState","2");
        String sgContractCount = sgSendgoodsServiceRepository.querySgContractCount(param);
        map.put("sgocctract_state_moneypay",sgContractCount);
        param.remove("memberCcode");
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState","9,-2");
        String sgSendgoodsPickCount = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
        map.put("sendgoods_picking_state",sgSendgoodsPickCount);
        param.put("dataState","10,11");
        param.put("contractPumode","0,2");
        String sgSendgoodsWaitingCount = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
        map.put("sendgoods_waiting_state",sgSendgoodsWaitingCount);
        param.put("dataState","3");
        String sgSendgoods = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
        map.put("sendgoods_peisong_state",sgSendgoods);
        achieveflag = null == param.get("achieveflag") ? "" : param.get("achieveflag").toString();
        if(StringUtils.isNotBlank(achieveflag)){
            param.put("dataState","7");
            param.remove("contractPumode");
            String sgSendgoodsComCount = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
            map.put("sendgoods_com",sgSendgoodsComCount);
        }
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState","10");
        param.put("contractPumode","1");
        String sgSendgoodsSelfDel = sgSendgoodsServiceRepository.querySgSendgoodsCount(param);
        map.put("sendgoods_selfDel",sgSendgoodsSelfDel);
        String excOrderflag = null == param.get("excOrderflag") ? "" : param.get("excOrderflag").toString();
        if(StringUtils.isNotBlank(excOrderflag)){
            param.put("contractSendstate","0");
            param.remove("memberCode");
            param.put("memberCcode",userSession.getUserPcode());
            param.remove("dataState");
            param.remove("contractPumode");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format= sdf.format(new Date());
            String startDate=format+" 00:00:00";
            String endDate=format+" 23:59:59";
            param.put("startDate",startDate);
            param.put("endDate",endDate);
            String sgSendgoodsComCount = sgSendgoodsServiceRepository.queryDisContractCount(param);
            map.put("dis_excContract",sgSendgoodsComCount);

        }
        return new HtmlJsonReBean("success","",map);
    }
    /*
    发货调度
     */
    @RequestMapping(value = "autoSend.json", name = "发货调度")
    @ResponseBody
    public HtmlJsonReBean autoSend() {
        return sgSendgoodsServiceRepository.autoSend();
    }
    @RequestMapping(value = "saveSendgoodsNext.json", name = "发货单下一步")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNext(HttpServletRequest request,String sendgoodsCode) {
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsServiceRepository.sendSendgoodsNext(sendgoodsCode,this.getTenantCode(request),param);
    }
    @RequestMapping(value = "saveSendgoodsNextStr.json", name = "发货单下一步1")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNextStr(HttpServletRequest request, String sendgoodsCode) {
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsServiceRepository.sendSendgoodsNext(sendgoodsCode,this.getTenantCode(request),param);
    }

    @RequestMapping(value = "updateSegoods.json", name = "订单支付")
    @ResponseBody
    public HtmlJsonReBean updateSegoods(HttpServletRequest request,SgSendgoodsDomain sgSendgoodsDomain) {
        logger.debug("controller1111111111"+sgSendgoodsDomain.toString());
        if (null == sgSendgoodsDomain) {
            this.logger.error(CODE + ".updateSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
        return this.sgSendgoodsServiceRepository.updateSendgoods(sgSendgoodsDomain);

    }


    /**
     * 获取发货单报表数据
     * @param request
     * @return
     */
    @RequestMapping(value = "queryReportData.json", name = "获取发货单报表数据")
    @ResponseBody
    public SupQueryResult queryReportData(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        int shelveOreder = 0;
        int failOreder = 0;
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsServiceRepository.querySendgoodsPage(param);
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
            shelveOreder = sgSendgoodsReDomainSupQueryResult.getList().size();
        }
        param.put("dataStateStr","0");
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult1 = sgSendgoodsServiceRepository.querySendgoodsPage(param);
        if(ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult1.getList())){
            failOreder = sgSendgoodsReDomainSupQueryResult1.getList().size();
        }

        SgReportData sgReportData = new SgReportData();
        sgReportData.setShelveOrder(shelveOreder);
        sgReportData.setFailOrder(failOreder);
        SupQueryResult supQueryResult = new SupQueryResult();
        List list = new ArrayList<>();
        list.add(sgReportData);
        supQueryResult.setList(list);
        return supQueryResult;
    }

}
