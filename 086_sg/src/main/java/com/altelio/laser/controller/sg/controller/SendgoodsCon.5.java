package com.altelio.laser.controller.sg.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsBean;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsGoodsReDomain;
import com.altelio.laser.controller.facade.sg.domain.SgSendgoodsImportData;
import com.altelio.laser.controller.facade.sg.repository.SgOcContractBaseServiceRepository;
import com.altelio.laser.controller.facade.sg.repository.SgSendgoodsServiceRepository;
import com.altelio.laser.controller.facade.wl.domain.WlExporgLogisticsNoVo;
import com.altelio.laser.controller.facade.wl.domain.WlExpressReDomain;
import com.altelio.laser.controller.facade.wl.repository.WlExporgServiceRepository;
import com.altelio.laser.controller.facade.wl.repository.WlExpressServiceRepository;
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
public class SendgoodsCon extends SpringmvnNewController {

    /**
     * Prefix for the log keys written by this controller.
     */
    private static String CODE = "sg.sendgoods.con";

    @Autowired
    private SgSendgoodsServiceRepository sgSendgoodsServiceRepository;

    @Autowired
    private SgOcContractBaseServiceRepository sgOcContractBaseServiceRepository;

    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    @Autowired
    private WlExpressServiceRepository wlExpressServiceRepository;

    @Autowired
    private WlExporgServiceRepository wlExporgServiceRepository;

    @RequestMapping(value = "saveSendgoodsByOderBatch.json", name = "批量发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsByOderBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsByOderBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        //操作用户信息
        UserSession userSession = getUserSession(request);
        //防止重复提交
        if (verifyRepeatedClicks("USER_SENDGOODS_CHECK" + userSession.getUserPcode(), 3)) {
            logger.error(CODE + ".saveContract.user_limit_contract ");
            return new HtmlJsonReBean("error", "请求频繁");
        }

        //解析
        List<SgSendgoodsImportData> importDataList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgSendgoodsImportData.class);
        if (ListUtil.isEmpty(importDataList)) {
            logger.error(CODE + ".saveSendgoodsByOderBatch.SgSendgoodsImportData", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        //合并相同的商品
        Map<String, SgSendgoodsImportData> goodsMap = new HashMap<>();
        //查出订单商品信息
        Map<String, OcContractGoodsReDomain> goodsContractMap = new HashMap<>();
        //以运单号为区分
        Map<String, List<SgSendgoodsImportData>> sgSendgoodsBeanListMap = new HashMap<>();
        //拼接 错误原因
        StringBuffer stringBuffer = new StringBuffer();
        // Every row is checked before anything is saved, and problems are collected into
        // stringBuffer so the caller sees all of them at once. The one exception is a failed
        // automatic carrier lookup, which returns at once and drops any errors already collected.
        for (SgSendgoodsImportData sgSendgoodsImportData : importDataList) {
            //如果是自动匹配物流公司
            if ("auto".equals(sgSendgoodsImportData.getPackageMode())) {
                List<WlExporgLogisticsNoVo> logisticsNoVos = wlExporgServiceRepository.logisticsNoAuto(sgSendgoodsImportData.getPackageBillno(), tenantCode);
                if (ListUtil.isEmpty(logisticsNoVos)) {
                    return new HtmlJsonReBean("error", "快递单号：" + sgSendgoodsImportData.getPackageBillno() + " 物流公司智能识别失败,请手动选择");
                }
                // When automatic matching returns several carriers, the first is used. Its comCode
                // replaces "auto" so the express lookup below runs against a real carrier code.
                sgSendgoodsImportData.setPackageName(logisticsNoVos.get(0).getName());
                sgSendgoodsImportData.setPackageMode(logisticsNoVos.get(0).getComCode());
            }
            //判断订单信息
            Map<String, Object> paramOrder = new HashMap<>();
            paramOrder.put("tenantCode", tenantCode);
            paramOrder.put("contractBillcode", sgSendgoodsImportData.getContractBillcode());
            OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(paramOrder);
            //付款后的数据才能进行发货
            if (contractByCode == null || (contractByCode.getDataState() != 2 && contractByCode.getDataState() != 8)) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.contractByCode", paramOrder);
                stringBuffer.append("【").append(sgSendgoodsImportData.getContractBillcode()).append("】订单异常，");
            }

            //判断物流公司是否存在
            Map<String, Object> wlParam = new HashMap<>();
            wlParam.put("dataState", 1);
            wlParam.put("tenantCode", tenantCode);
            wlParam.put("expressCode", sgSendgoodsImportData.getPackageMode());
            SupQueryResult<WlExpressReDomain> wlExpressPage = wlExpressServiceRepository.queryExpressPage(wlParam);
            if (wlExpressPage == null || ListUtil.isEmpty(wlExpressPage.getList())) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.wlExpressPage", wlParam);
                stringBuffer.append("【").append(sgSendgoodsImportData.getPackageName()).append("】不存在货未启用，");
            }

            //查订单商品
            Map<String, Object> param = new HashMap<>();
            param.put("tenantCode", tenantCode);
            param.put("contractBillcode", sgSendgoodsImportData.getContractBillcode());
            param.put("skuNo", sgSendgoodsImportData.getSkuNo());
            // Outside app code "001", the goods lookup is limited to the logged-in user's pcode as
            // memberCcode, so other members' orders come back empty and are reported as goods
            // errors.
            if(!"001".equals(getProappCode(request))){
                param.put("memberCcode", userSession.getUserPcode());
            }
            SupQueryResult<OcContractGoodsReDomain> contractGoodsPage = ocContractServiceRepository.queryContractGoodsPage(param);
            if (contractGoodsPage == null || ListUtil.isEmpty(contractGoodsPage.getList())) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.contractGoodsPage", param);
                stringBuffer.append("【").append(sgSendgoodsImportData.getContractBillcode()).append("】订单商品异常，");
            } else {
                OcContractGoodsReDomain contractGoodsReDomain = contractGoodsPage.getList().get(0);
                //商品合并
                if (goodsMap.containsKey(contractGoodsReDomain.getContractGoodsCode())) {
                    // Rows that hit the same contract goods are merged here. goodsMap receives a
                    // copy holding the running total, and the current row keeps its own amount.
                    // The per-waybill lists below still hold the original rows, so each row is
                    // saved with its own quantity while the remaining-quantity check uses the sum.
                    BigDecimal goodsNum = goodsMap.get(contractGoodsReDomain.getContractGoodsCode()).getSendgoodsGoodsCamount().add(sgSendgoodsImportData.getSendgoodsGoodsCamount());
                    //重新赋值
                    sgSendgoodsImportData.setContractGoodsCode(contractGoodsReDomain.getContractGoodsCode());
                    // A fresh copy is stored so that adding the total does not change the amount
                    // of a row already placed in a waybill list.
                    SgSendgoodsImportData sgSendgoodsImportDataValue = new SgSendgoodsImportData();
                    try {
                        com.talvibex.laser.service.tool.util.BeanUtils.copyAllPropertysNotNull(sgSendgoodsImportDataValue, sgSendgoodsImportData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sgSendgoodsImportDataValue.setSendgoodsGoodsCamount(goodsNum);
                    goodsMap.put(contractGoodsReDomain.getContractGoodsCode(), sgSendgoodsImportDataValue);
                } else {
                    //放到map中
                    sgSendgoodsImportData.setContractGoodsCode(contractGoodsReDomain.getContractGoodsCode());
                    // The first row for a contract goods is stored as-is. Only this branch records
                    // the order goods in goodsContractMap, so both maps end up with the same keys.
                    goodsMap.put(contractGoodsReDomain.getContractGoodsCode(), sgSendgoodsImportData);
                    //放到订单商品map中
                    //值进行赋值0
                    if (contractGoodsReDomain.getContractGoodsSendnum() == null) {
                        contractGoodsReDomain.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    goodsContractMap.put(contractGoodsReDomain.getContractGoodsCode(), contractGoodsReDomain);
                }
            }
            //以运单号分组
            List<SgSendgoodsImportData> sgSendgoodsImportDataList = new ArrayList<>();
            // Rows are grouped by waybill number, and one waybill may carry goods from only one
            // order. A row naming a different order is left out of the group and recorded as an
            // error, which blocks the whole import.
            if (sgSendgoodsBeanListMap.containsKey(sgSendgoodsImportData.getPackageBillno())) {
                sgSendgoodsImportDataList = sgSendgoodsBeanListMap.get(sgSendgoodsImportData.getPackageBillno());
                //根据运单号 判断订单是否相同
                if (!sgSendgoodsImportDataList.get(0).getContractBillcode().equals(sgSendgoodsImportData.getContractBillcode())) {
                    stringBuffer.append("多个不同的订单使用了同一个运单号【").append(sgSendgoodsImportData.getPackageBillno()).append("】，");
                } else {
                    sgSendgoodsImportDataList.add(sgSendgoodsImportData);
                }
                sgSendgoodsBeanListMap.put(sgSendgoodsImportData.getPackageBillno(), sgSendgoodsImportDataList);

            } else {
                sgSendgoodsImportDataList.add(sgSendgoodsImportData);
                sgSendgoodsBeanListMap.put(sgSendgoodsImportData.getPackageBillno(), sgSendgoodsImportDataList);
            }
        }
        //商品已发货量 判断
        for (String contractGoodsCode : goodsMap.keySet()) {
            SgSendgoodsImportData sgSendgoodsImportData = goodsMap.get(contractGoodsCode);
            OcContractGoodsReDomain contractGoodsReDomain = goodsContractMap.get(contractGoodsCode);
            //获取退货数
            if (contractGoodsReDomain.getContractGoodsSendnum() == null) {
                contractGoodsReDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }
            // The refund count defaults to zero because it is subtracted below and cannot be null.
            if (contractGoodsReDomain.getContractGoodsRefnum() == null) {
                contractGoodsReDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }

            //获取已发数
            BigDecimal sendNum = BigDecimal.ZERO;
            Map<String, Object> querySengoodsdParam = new HashMap<>();
            querySengoodsdParam.put("tenantCode", tenantCode);
            querySengoodsdParam.put("contractBillcode", contractGoodsReDomain.getContractBillcode());
            querySengoodsdParam.put("contractGoodsCode", contractGoodsReDomain.getContractGoodsCode());
            SupQueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsPage = sgSendgoodsServiceRepository.querySendgoodsGoodsPage(querySengoodsdParam);
            if (sendgoodsGoodsPage != null && ListUtil.isNotEmpty(sendgoodsGoodsPage.getList())) {
                for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : sendgoodsGoodsPage.getList()) {
                    sendNum = sendNum.add(sgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount());
                }
            }
            //计算剩余发货量
            BigDecimal goodsSurplusNum = contractGoodsReDomain.getGoodsCamount().subtract(sendNum).subtract(contractGoodsReDomain.getContractGoodsRefnum());
            // A goods line with nothing left is reported as fully shipped and skips the quantity
            // comparison.
            if (goodsSurplusNum.compareTo(BigDecimal.ZERO) <= 0) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.goodsNum", goodsSurplusNum);
                stringBuffer.append("订单【").append(contractGoodsReDomain.getContractBillcode()).append("】里的【").append(contractGoodsReDomain.getSkuNo()).append("】商品已发完，");
                continue;
            }
            //比较
            if (sgSendgoodsImportData.getSendgoodsGoodsCamount().compareTo(goodsSurplusNum) > 0) {
                logger.error(CODE + ".saveSendgoodsByOderBatch.compareTo", goodsMap.get(contractGoodsCode) + "===" + goodsSurplusNum);
                stringBuffer.append("订单【").append(contractGoodsReDomain.getContractBillcode()).append("】里的【").append(contractGoodsReDomain.getSkuNo()).append("】商品剩余数量不足，");
            }
        }
        //校验结束 返回异常信息
        if (StringUtils.isNotBlank(stringBuffer.toString())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, stringBuffer.toString());
        }
        //按运单号分组发货
        for (String packageBillno : sgSendgoodsBeanListMap.keySet()) {
            List<SgSendgoodsImportData> sgSendgoodsImportDataList = sgSendgoodsBeanListMap.get(packageBillno);
            SgSendgoodsImportData sgSendgoodsImportData = sgSendgoodsImportDataList.get(0);
            SgSendgoodsBean sgSendgoodsBean = new SgSendgoodsBean();
            sgSendgoodsBean.setContractBillcode(sgSendgoodsImportData.getContractBillcode());
            sgSendgoodsBean.setPackageBillno(sgSendgoodsImportData.getPackageBillno());
            sgSendgoodsBean.setPackageName(sgSendgoodsImportData.getPackageName());
            sgSendgoodsBean.setPackageMode(sgSendgoodsImportData.getPackageMode());
            List<SgSendgoodsGoodsBean> sgSendgoodsGoodsBeanList = new ArrayList<>();
            for (SgSendgoodsImportData sendgoodsImportData : sgSendgoodsImportDataList) {
                SgSendgoodsGoodsBean sgSendgoodsGoodsBean = new SgSendgoodsGoodsBean();
                sgSendgoodsGoodsBean.setContractBillcode(sendgoodsImportData.getContractBillcode());
                sgSendgoodsGoodsBean.setSendgoodsGoodsCamount(sendgoodsImportData.getSendgoodsGoodsCamount());
                sgSendgoodsGoodsBean.setContractGoodsCode(sendgoodsImportData.getContractGoodsCode());
                sgSendgoodsGoodsBeanList.add(sgSendgoodsGoodsBean);
            }
            sgSendgoodsBean.setSgSendgoodsGoodsBeanList(sgSendgoodsGoodsBeanList);
            String json = JsonUtil.buildNormalBinder().toJson(sgSendgoodsBean);
            logger.error(CODE + ".saveSendgoodsByOder", json);
            HtmlJsonReBean htmlJsonReBean = saveSendgoodsByOder(request, json, "Import");
            // The first failed group stops the loop and its result is returned. Groups submitted
            // before it have already been sent on.
            if (htmlJsonReBean == null || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }

        return new HtmlJsonReBean();
    }

    /**
     * Builds a shipment domain from the JSON and passes it to sendSaveSendgoods. The tenant is set
     * on the bean before the domain is built and again on the result. A failed or empty build
     * result is returned unchanged.
     */
    private HtmlJsonReBean saveSendGoods(HttpServletRequest request, String paramStr) {
        SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        String tenantCode = getTenantCode(request);
        sgSendgoodsBean.setTenantCode(tenantCode);
        HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
            return htmlJsonReBean;
        }
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
        sgSendgoodsDomain.setTenantCode(tenantCode);
        return sgSendgoodsServiceRepository.sendSaveSendgoods(sgSendgoodsDomain);
    }

    /**
     * Endpoint for saving a split shipment. Empty input is rejected before any parsing.
     */
    @RequestMapping(value = "saveSplitSendgoods.json", name = "增加发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSplitSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveSplitSendGoods(request, paramStr);
    }

    /**
     * Same steps as saveSendGoods, but the request goes to the contract-base repository.
     * Settlement entries are copied onto the domain only when the request carries at least one, so
     * an empty list leaves the domain's own value alone.
     */
    private HtmlJsonReBean saveSplitSendGoods(HttpServletRequest request, String paramStr) {
        SgSendgoodsBean sgSendgoodsBean = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        sgSendgoodsBean.setTenantCode(getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = makeSgSendgoodsDomain(sgSendgoodsBean);
        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
            return htmlJsonReBean;
        }
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        if (ListUtil.isNotEmpty(sgSendgoodsBean.getSgSendgoodsSettlDomainList())) {
            sgSendgoodsDomain.setSgSendgoodsSettlDomainList(sgSendgoodsBean.getSgSendgoodsSettlDomainList());
        }
        return sgOcContractBaseServiceRepository.sendSaveSplitSendgoods(sgSendgoodsDomain);
    }

    /**
     * Indexes order goods by contract goods code and returns null, not an empty map, for an empty
     * or null list. If codes repeat, the last entry wins.
     */
    private Map<String, OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(CODE + ".makeMap", "goodsList is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }

}
