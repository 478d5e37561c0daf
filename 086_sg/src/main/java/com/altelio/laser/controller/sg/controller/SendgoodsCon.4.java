package com.altelio.laser.controller.sg.controller;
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
    /**
     * One fixed pool of three threads is shared by every request to this controller, so extra
     * subscription tasks queue instead of starting new threads.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * 新建发货单（订单）
     */
    public HtmlJsonReBean saveSendgoodsByOder(HttpServletRequest request, String paramStr, String type) {
        logger.error(CODE + ".saveSendgoodsByOder", type);
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unparseable JSON that yields null is reported the same way as an empty parameter.
        SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        if (null == sgSendgoodsBean) {
            logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        sgSendgoodsBean.setTenantCode(tenantCode);
        if (ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
        }
        SgSendgoodsReDomain sgSendgoodsDomain = new SgSendgoodsReDomain();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", sgSendgoodsBean.getContractBillcode());
        map.put("tenantCode", sgSendgoodsBean.getTenantCode());
        OcContractReDomain contractReDomain = ocContractServiceRepository.getContractByCode(map);
        if (null == contractReDomain) {
            logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        try {
            // Contract fields are copied first and the request's non-null fields second, so values
            // sent by the caller win over the contract's.
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
            com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsDomain, sgSendgoodsBean);
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
        }
        // Only a non-blank warehouse name replaces the copied one; an empty string from the caller
        // keeps the contract's value.
        if (StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())) {
            sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
        }
        sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());
        if (ListUtil.isEmpty(contractReDomain.getGoodsList())) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
        }
        // Contract goods keyed by contract goods code; a requested code that is not on this
        // contract is refused inside the loop.
        Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
        if (MapUtil.isEmpty(goodsMap)) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
        }
        List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        // Any failing line returns at once, so nothing is saved unless every requested line passes
        // its checks.
        for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
            Map<String, Object> queryParamMap = new HashMap<>();
            BigDecimal sendNum = BigDecimal.ZERO;
            queryParamMap.put("tenantCode", sgSendgoodsDomain.getTenantCode());
            queryParamMap.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
            queryParamMap.put("contractGoodsCode", sgSendgoodsGoodsBean.getContractGoodsCode());
            SupQueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(queryParamMap);
            if (sendgoodsGoodsPage != null && ListUtil.isNotEmpty(sendgoodsGoodsPage.getList())) {
                for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendgoodsGoodsPage.getList()) {
                    sendNum = sendNum.add(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                }
            }
            OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
            if (null == ocContractGoodsDomain) {
                logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", sgSendgoodsGoodsBean.getContractGoodsCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
            }
            // Missing send and refund counts are written back as zero on the contract goods object
            // so the subtraction below never meets null.
            if (ocContractGoodsDomain.getContractGoodsSendnum() == null) {
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            if (ocContractGoodsDomain.getContractGoodsRefnum() == null) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            // Rows already saved for this line decide the shipped amount; the contract line's own
            // send count is used only when those rows sum to zero, so the two sources are never
            // added together.
            if (sendNum.compareTo(BigDecimal.ZERO) == 0) {
                sendNum = ocContractGoodsDomain.getContractGoodsSendnum();
            }
            // Remaining = ordered - shipped - refunded. Example: ordered 10, shipped 4, refunded 1
            // gives 5; asking for 6 fails below, asking for 5 passes and leaves nothing for the
            // next request.
            BigDecimal goodsSurplusNum = ocContractGoodsDomain.getGoodsCamount().subtract(sendNum).subtract(ocContractGoodsDomain.getContractGoodsRefnum());
            // Zero or negative remaining means this line is fully shipped or over-refunded, so the
            // request is refused before the requested amount is looked at.
            if (goodsSurplusNum.compareTo(BigDecimal.ZERO) <= 0) {
                logger.error(CODE + ".makeSgSendgoodsDomain.goodsNum", goodsSurplusNum);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, ocContractGoodsDomain.getGoodsName() + ",商品已发完");
            }
            // Rejects a request larger than what is left; an amount exactly equal to the remainder
            // is allowed.
            if (goodsSurplusNum.compareTo(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()) < 0) {
                logger.error(CODE + ".makeSgSendgoodsDomain.goodsNum", goodsSurplusNum + "--" + sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, ocContractGoodsDomain.getGoodsName() + ",商品剩余数量不足");
            }
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            try {
                // Copy order is contract, then contract line, then request line, so each later
                // source overrides the earlier one for any field it has set.
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, contractReDomain);
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
                com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsGoodsDomain, sgSendgoodsGoodsBean);
            } catch (Exception e) {
                logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
            }
            sgSendgoodsGoodsDomain.setGoodsNum(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
            // Money is the contract unit price times the requested amount, summed over all lines;
            // for example 2 lines of 3 x 10.00 and 1 x 5.50 give 35.50.
            sum = sum.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount()));
            sendgoodslist.add(sgSendgoodsGoodsDomain);
        }
        sgSendgoodsDomain.setGoodsMoney(sum);
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);
        // Tenant is set again after the bean copies so the request's tenant always replaces
        // whatever the contract carried.
        sgSendgoodsDomain.setTenantCode(tenantCode);
        // A new shipment starts with both the invoice state and the next-bill state at 0.
        sgSendgoodsDomain.setSendgoodsInvstate(0);
        sgSendgoodsDomain.setDataOpnextbillstate(0);
        sgSendgoodsDomain.setSendgoodsGetdate(new Date());
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsServiceRepository.sendsaveSgSendgoods(sgSendgoodsDomain);
        if (htmlJsonReBean.isSuccess()) {
            // 合同类型为00且用户证件标识为3时，更新金额生效时间
            if ("00".equals(contractReDomain.getContractType())) {
                UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(contractReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null && "3".equals(userinfoByCode.getUserinfoCert1No())) {
                    upadateAmountEffectiveTime(request, contractReDomain, userinfoByCode);
                }
            }
            // Copied into a local variable so the anonymous task below can capture it.
            SgSendgoodsReDomain sgSendgoodsDomainNew = sgSendgoodsDomain;
            // Logistics subscription runs on the shared pool after the response is built; its
            // outcome does not change the returned result.
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    sgSendgoodsServiceRepository.subscriptionlogisticsInfo(sgSendgoodsDomainNew.getPackageMode(), sgSendgoodsDomainNew.getPackageBillno(), sgSendgoodsDomainNew.getTenantCode(), sgSendgoodsDomainNew.getGoodsReceiptPhone());
                }
            });
        }
        return htmlJsonReBean;
    }

}
