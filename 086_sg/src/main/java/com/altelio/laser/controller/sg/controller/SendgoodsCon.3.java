package com.altelio.laser.controller.sg.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsReDomain;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.wl.domain.WlExporgLogisticsNoVo;
import com.altelio.laser.controller.facade.wl.repository.WlExporgServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Controller for shipment (send-goods) orders.
 */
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
    private WlExporgServiceRepository wlExporgServiceRepository;

    private static final ExecutorService executor= Executors.newFixedThreadPool(3);

    /**
     * Saves a shipment order: validates the request, checks contract goods quantities,
     * builds the shipment records and saves them.
     */
    @RequestMapping(value = "saveSendgoodsByOder.json", name = "增加发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsByOder(HttpServletRequest request, String paramStr) {
        UserSession userSession = getUserSession(request);
        if(verifyRepeatedClicks("USER_SENDGOODS_CHECK" + userSession.getUserPcode(),3)){
            logger.error(CODE + ".saveContract.user_limit_contract ");
            return new HtmlJsonReBean("error","请求频繁");
        }
        if(StringUtils.isEmpty(paramStr)) {
            logger.error(CODE +".saveSendgoods","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"null");
        }

        SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        if(null == sgSendgoodsBean) {
            logger.error(CODE +".makeSgSendgoodsDomain","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"null");
        }
        String tenantCode = getTenantCode(request);
        // 如果为自动
        if("auto".equals(sgSendgoodsBean.getPackageMode())){
            List<WlExporgLogisticsNoVo> logisticsNoVos = wlExporgServiceRepository.logisticsNoAuto(sgSendgoodsBean.getPackageBillno(), tenantCode);
            if(ListUtil.isEmpty(logisticsNoVos)){
                return new HtmlJsonReBean("error","快递单号：" + sgSendgoodsBean.getPackageBillno() + " 物流公司智能识别失败,请手动选择");
            }
            sgSendgoodsBean.setPackageName(logisticsNoVos.get(0).getName());
            sgSendgoodsBean.setPackageMode(logisticsNoVos.get(0).getComCode());
        }
        sgSendgoodsBean.setTenantCode(tenantCode);
        if(ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())) {
            logger.error(CODE +".makeSgSendgoodsDomain.goodsList","goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"发货单商品不能为空");
        }
        SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
        Map<String,Object> map = new HashMap<>();
        map.put("contractBillcode",sgSendgoodsBean.getContractBillcode());
        map.put("tenantCode",sgSendgoodsBean.getTenantCode());
        OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
        if(null == contractReDomain) {
            logger.error(CODE +".makeSgSendgoodsDomain.contractReDomain","contractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"订单不存在");
        }
        try {
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(sgSendgoodsDomain,contractReDomain);
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain,sgSendgoodsBean);
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"拷贝异常");
        }
        if(StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())){
            sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
        }
        sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());
        if(ListUtil.isEmpty(contractReDomain.getGoodsList())) {
            logger.error(CODE +".makeSgSendgoodsDomain.goodsList","goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"订单商品不存在");
        }
        Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
        if(MapUtil.isEmpty(goodsMap)) {
            logger.error(CODE +".makeSgSendgoodsDomain.goodsMap","goodsMap is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"订单商品不存在");
        }
        List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
            Map<String,Object> queryParamMap = new HashMap<>();
            BigDecimal sendNum = BigDecimal.ZERO;
            queryParamMap.put("tenantCode",sgSendgoodsDomain.getTenantCode());
            queryParamMap.put("contractBillcode",sgSendgoodsDomain.getContractBillcode());
            queryParamMap.put("contractGoodsCode",sgSendgoodsGoodsBean.getContractGoodsCode());
            SupQueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(queryParamMap);
            if(sendgoodsGoodsPage != null && ListUtil.isNotEmpty(sendgoodsGoodsPage.getList())) {
                for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendgoodsGoodsPage.getList()) {
                    sendNum = sendNum.add(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                }
            }
            OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
            if(null == ocContractGoodsDomain) {
                logger.error(CODE +".makeSgSendgoodsDomain.ocContractGoodsDomain",sgSendgoodsGoodsBean.getContractGoodsCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"订单商品异常");
            }
            if(ocContractGoodsDomain.getContractGoodsSendnum() == null) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if(ocContractGoodsDomain.getContractGoodsRefnum() == null) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if(sendNum.compareTo(BigDecimal.ZERO) == 0) {
                sendNum = ocContractGoodsDomain.getContractGoodsSendnum();
            }
            BigDecimal goodsSurplusNum = ocContractGoodsDomain.getGoodsCamount().subtract(sendNum).subtract(ocContractGoodsDomain.getContractGoodsRefnum());
            if(goodsSurplusNum.compareTo(BigDecimal.ZERO) <= 0) {
                logger.error(CODE +".makeSgSendgoodsDomain.goodsNum",goodsSurplusNum);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,ocContractGoodsDomain.getGoodsName() +",商品已发完");
            }
            if(goodsSurplusNum.compareTo(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()) < 0) {
                logger.error(CODE +".makeSgSendgoodsDomain.goodsNum",goodsSurplusNum +"--"+ sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,ocContractGoodsDomain.getGoodsName() +",商品剩余数量不足");
            }
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            try {
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,contractReDomain);
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,ocContractGoodsDomain);
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain,sgSendgoodsGoodsBean);
            } catch (Exception e) {
                logger.error(CODE +".makeSgSendgoodsDomain.goodsList","fileList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE ,"发货单商品不能为空");
            }
            sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
            sum = sum.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()));
            sendgoodslist.add(sgSendgoodsGoodsDomain);
        }
        sgSendgoodsDomain.setGoodsMoney(sum);
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
        sgSendgoodsDomain.setTenantCode(tenantCode);
        sgSendgoodsDomain.setSendgoodsInvstate(0);
        sgSendgoodsDomain.setDataOpnextbillstate(0);
        sgSendgoodsDomain.setSendgoodsGetdate(new Date());
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.sendsaveSgSendgoods(sgSendgoodsDomain);
        if(htmlJsonReBean.isSuccess()){
            if ("00".equals(contractReDomain.getContractType())) {
                UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(contractReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null &&  "3".equals(userinfoByCode.getUserinfoCert1No())) {
                    upadateAmountEffectiveTime(request,contractReDomain,userinfoByCode);
                }
            }
            SgSendgoodsReDomain sgSendgoodsDomainNew=sgSendgoodsDomain;
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    sgSendgoodsServiceRepository.subscriptionlogisticsInfo(sgSendgoodsDomainNew.getPackageMode(),
                            sgSendgoodsDomainNew.getPackageBillno(),
                            sgSendgoodsDomainNew.getTenantCode(),
                            sgSendgoodsDomainNew.getGoodsReceiptPhone());
                }
            });
        }
        return htmlJsonReBean;
    }

}
