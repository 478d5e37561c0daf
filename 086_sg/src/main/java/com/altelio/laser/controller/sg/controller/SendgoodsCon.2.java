package com.altelio.laser.controller.sg.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.da.domain.DaOrderTotalReDomain;
import com.altelio.laser.controller.facade.da.repository.DaOrderTotalServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterDomain;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountOuterServiceRepository;
import com.altelio.laser.controller.facade.wl.domain.WlExporgLogisticsNoVo;
import com.altelio.laser.controller.facade.wl.repository.WlExporgServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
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
public class SendgoodsCon extends SpringmvnNewController{
    private static String CODE="sg.sendgoods.con";
    @Autowired
    private SgSendgoodsServiceRepository sgSendgoodsServiceRepository;

    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;

    @Autowired
    private DaOrderTotalServiceRepository daOrderTotalServiceRepository;
    @Autowired
    private VdFaccountOuterServiceRepository vdFaccountOuterServiceRepository;

    @Autowired
    private WlExporgServiceRepository wlExporgServiceRepository;

    private static final ExecutorService executor = Executors.newFixedThreadPool(3);


    private void upadateAmountEffectiveTime(HttpServletRequest request, OcContractReDomain contractReDomain,UmUserinfoReDomainBean userinfoCode){
        //先根据memberBcode查询该商户下是否存在合同
        Map<String, Object> map = new HashMap<>();
        map.put("memberBcode", contractReDomain.getMemberBcode());
        map.put("page",1);
        map.put("row",1);
        map.put("order",false);
        SupQueryResult<OcContractReDomain> result  = ocContractServiceRepository.queryContractPage(map);
        if(result == null || ListUtil.isEmpty(result.getList())){
            return;
        }
        Map<String, Object> vdMap = new HashMap<>();
        vdMap.put("merchantCode", contractReDomain.getMemberBcode());//商户编号
        vdMap.put("fundType", "01");//账户类型
        vdMap.put("tenantCode", getTenantCode(request));
        SupQueryResult<VdFaccountOuterDomain> queryResult = vdFaccountOuterServiceRepository.queryFaccountOuterPageNew(vdMap);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
            //取查到的第一条账户
            VdFaccountOuterDomain vdFaccountOuterDomain = queryResult.getList().get(0);
            if(vdFaccountOuterDomain.getAmountEffectiveTime()==null || StringUtils.isBlank(vdFaccountOuterDomain.getAmountEffectiveTime().toString())){  //生效时间为空
                String merchantCode = vdFaccountOuterDomain.getMerchantCode();
                //生效时间为当前时间加上userinfoCert2Url中的天数
                vdFaccountOuterDomain.setAmountEffectiveTime(getEndTime(System.currentTimeMillis(), userinfoCode.getUserinfoCert2Url()));

                //--生效
                userinfoCode.setVerificationState(1);
                userServiceRepository.updateUserinfo(userinfoCode);
                //更新资金账户
                HtmlJsonReBean htmlJsonReBean = vdFaccountOuterServiceRepository.updateFaccountOuter(vdFaccountOuterDomain);
                if (!htmlJsonReBean.isSuccess()){
                    logger.error(CODE + ".upadateAmountEffectiveTime.error", JsonUtil.buildNormalBinder().toJson(contractReDomain));
                }
            }
        }
    }

    public static void main(String[] args) {
        //打印12天后的结束时间
        getEndTime(System.currentTimeMillis(),"12");
        System.out.println(getEndTime(System.currentTimeMillis(),"12"));
    }

    public static Date getEndTime(long startTime, String endTime) {
        // 计算结束日期（endTime 天后）
        long endDateMicros = 24L * Integer.valueOf(endTime) * 3600 * 1000L;
        try {
            return new Date(startTime + endDateMicros);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    @RequestMapping(value = "appendExpress.json", name = "追加发货")
    @ResponseBody
    public HtmlJsonReBean appendExpress(HttpServletRequest request, String paramStr) {
        String FUNC_CODE = CODE + ".appendExpress ---->";
        logger.error(FUNC_CODE, "====> start");
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean("error", "paramStr 不能为空");
        }
        SgSendgoodsBean param = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        logger.error(FUNC_CODE + "param", param);
        if (param == null) {
            return new HtmlJsonReBean("error", "paramStr 不合法");
        }
        if (param.getPackageBillno() == null) {
            return new HtmlJsonReBean("error", "配送单号 packageBillno 不能为空");
        }
        if (param.getPackageName() == null) {
            return new HtmlJsonReBean("error", "包裹名称 packageName 不能为空");
        }
        if (param.getPackageMode() == null) {
            return new HtmlJsonReBean("error", "配送方式 packageMode 不能为空");
        }
        if (param.getContractBillcode() == null) {
            return new HtmlJsonReBean("error", "订单单据号 contractBillcode 不能为空");
        }
        if (param.getSgSendgoodsGoodsBeanList() == null || param.getSgSendgoodsGoodsBeanList().size() == 0) {
            return new HtmlJsonReBean("error", "请选择商品");
        }
        String tenantCode = getTenantCode(request);
        //auto 自动识别
        if ("auto".equals(param.getPackageMode())) {
            List<WlExporgLogisticsNoVo> logisticsNoVos = wlExporgServiceRepository.logisticsNoAuto(
                    param.getPackageBillno(), tenantCode);
            if (ListUtil.isEmpty(logisticsNoVos)) {
                return new HtmlJsonReBean("error", "快递单号："+ param.getPackageBillno()+ " 物流公司智能识别失败,请手动选择");
            }
            param.setPackageName(logisticsNoVos.get(0).getName());
            param.setPackageMode(logisticsNoVos.get(0).getComCode());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", param.getContractBillcode());
        map.put("tenantCode", tenantCode);
        OcContractReDomain contract = ocContractServiceRepository.getContractByCode(map);
        logger.error(FUNC_CODE + "contract", JsonUtil.buildNormalBinder().toJson(contract));
        if (contract == null) {
            logger.error(FUNC_CODE + "[error]", "订单不存在");
            return new HtmlJsonReBean("订单不存在");
        }
        SgSendgoodsDomain newSgSendgoods = new SgSendgoodsDomain();
        BeanUtils.copyProperties(contract, newSgSendgoods);
        newSgSendgoods.setTenantCode(tenantCode);
        newSgSendgoods.setPackageBillno(param.getPackageBillno());
        newSgSendgoods.setPackageName(param.getPackageName());
        newSgSendgoods.setPackageMode(param.getPackageMode());
        newSgSendgoods.setSendgoodsInvstate(0);
        newSgSendgoods.setDataOpnextbillstate(0);
        newSgSendgoods.setSendgoodsGetdate(new Date());
        newSgSendgoods.setSgSendgoodsGoodsDomainList(new ArrayList<>());
        newSgSendgoods.setGoodsNum(BigDecimal.valueOf(param.getSgSendgoodsGoodsBeanList().size()));

        for (SgSendgoodsGoodsBean source : param.getSgSendgoodsGoodsBeanList()) {
            SgSendgoodsGoodsDomain target = new SgSendgoodsGoodsDomain();
            BeanUtils.copyProperties(source, target);
            target.setSendgoodsGoodsCamount(BigDecimal.ZERO);
            BeanUtils.copyProperties(contract, target);
            String contractGoodsCode = source.getContractGoodsCode();
            logger.error(FUNC_CODE + "contractGoodsCode", contractGoodsCode);
            HashMap<String, Object> oParam = new HashMap<>();
            oParam.put("contractGoodsCode", contractGoodsCode);
            oParam.put("tenantCode", tenantCode);
            OcContractGoodsReDomain contractGoodsByCode = ocContractServiceRepository.getContractGoodsByCode(oParam);
            logger.error(FUNC_CODE + "contractGoodsByCode", contractGoodsByCode);
            if (contractGoodsByCode != null) {
                BeanUtils.copyProperties(contractGoodsByCode, target);
            } else {
                logger.error(FUNC_CODE + "[error]", "contractGoodsByCode is null");
            }
            target.setTenantCode(tenantCode);
            newSgSendgoods.getSgSendgoodsGoodsDomainList().add(target);
        }
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.saveSendgoods(newSgSendgoods);
        if (!htmlJsonReBean.isSuccess()) {
            logger.error(FUNC_CODE + "[error]", "saveSendgoods error");
            return htmlJsonReBean;
        }
        //重新查询订单
        HashMap<String, Object> oParam = new HashMap<>();
        oParam.put("contractBillcode", param.getContractBillcode());
        oParam.put("tenantCode", tenantCode);
        OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(oParam);
        //只有合同类型为00时才更新生效时间
        if ("00".equals(contractByCode.getContractType())){
            UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(contractByCode.getMemberBcode(),getTenantCode(request));
            if(userinfoByCode != null && "3".equals(userinfoByCode.getUserinfoCert1No())){
                upadateAmountEffectiveTime(request, contractByCode,userinfoByCode);
            }
        }
        SgSendgoodsDomain SgSendgoodsDomain1 = newSgSendgoods;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                sgSendgoodsServiceRepository.subscriptionlogisticsInfo(SgSendgoodsDomain1.getPackageMode(),
                        SgSendgoodsDomain1.getPackageBillno(), SgSendgoodsDomain1.getTenantCode(),
                        SgSendgoodsDomain1.getGoodsReceiptPhone());
            }
        });
        //将物流信息追加到订单汇总记录
        String contractGoodsCode = param.getSgSendgoodsGoodsBeanList().get(0).getContractGoodsCode();
        Map<String, Object> ocMap = new HashMap<>();
        ocMap.put("contractGoodsCode", contractGoodsCode);
        ocMap.put("tenantCode", tenantCode);
        OcContractGoodsReDomain contractGoodsByCode = ocContractServiceRepository.getContractGoodsByCode(ocMap);
        HashMap<String, Object> doParam = new HashMap<>();
        doParam.put("tenantCode",tenantCode);
        doParam.put("channelClearSeqno",contract.getContractBillcode());
        doParam.put("skuShowno",contractGoodsByCode.getSkuNo());
        SupQueryResult<DaOrderTotalReDomain> daOrderTotalReDomainSupQueryResult = daOrderTotalServiceRepository.queryOrderTotalPage(doParam);
        if (daOrderTotalReDomainSupQueryResult != null && daOrderTotalReDomainSupQueryResult.getTotal() != 0){
            for (DaOrderTotalReDomain daOrderTotal : daOrderTotalReDomainSupQueryResult.getList()) {
                DaOrderTotalReDomain updateDaOrderTotal = new DaOrderTotalReDomain();
                updateDaOrderTotal.setOrderTotalId(daOrderTotal.getOrderTotalId());
                updateDaOrderTotal.setOrderTotalCode(daOrderTotal.getOrderTotalCode());
                BeanUtils.copyProperties(daOrderTotal, updateDaOrderTotal);

                updateDaOrderTotal.setMemberMcode(connectOrSet(daOrderTotal.getMemberMcode(), param.getPackageMode(), "/"));
                updateDaOrderTotal.setMemberMname(connectOrSet(daOrderTotal.getMemberMname(), param.getPackageName(), "/"));
                updateDaOrderTotal.setOrderBankseq(connectOrSet(daOrderTotal.getOrderBankseq(), param.getPackageBillno(), "/"));
                updateDaOrderTotal.setTenantCode(tenantCode);
                htmlJsonReBean = daOrderTotalServiceRepository.updateOrderTotal(updateDaOrderTotal);
                if (!htmlJsonReBean.isSuccess()) {
                    logger.error(FUNC_CODE + "[error]", "updateOrderTotal error");
                    return htmlJsonReBean;
                }
            }
            return  htmlJsonReBean;
        }else {
            logger.error("[error]", "da_order_total 不存在");
            return  new HtmlJsonReBean("da_order_total 不存在");
        }
    }

    private String connectOrSet(String source, String newItem, String delimiter) {
        if (StringUtils.isBlank(source)) {
            return newItem;
        } else {
            return source + delimiter + newItem;
        }
    }
}
