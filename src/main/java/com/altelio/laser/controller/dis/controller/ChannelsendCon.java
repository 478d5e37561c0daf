/*
 * Spring MVC controller that serves JSON endpoints for channel-send records and their backup
 * copies. It handles lookup, update, delete, state change and paged queries, and it resends a
 * contract or refund to its channel. Each endpoint checks its parameters, takes the tenant code
 * from the request where needed, and hands the work to the injected repositories. The four
 * resend-by-channel handlers have identical bodies. In the contract branch, each order line that
 * has no SKU code is first resolved through getGoodsBean and saved through updateDisContractGoods,
 * and only then is saveSendChannelsendBatch called for the whole contract. The controller holds no
 * state of its own apart from the injected repositories and the log prefix.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dis.domain.DisChannelsendAndListDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelsendBakReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelsendDomain;
import com.altelio.laser.controller.facade.dis.domain.DisChannelsendReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisContractDomain;
import com.altelio.laser.controller.facade.dis.domain.DisContractGoodsReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisRefundReDomain;
import com.altelio.laser.controller.facade.dis.domain.GoodsBean;
import com.altelio.laser.controller.facade.dis.repository.DisChannelsendServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisContractServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisRefundServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 渠道信息推送流水管理
 **/
@Controller
@RequestMapping(value = "/web/dis/channelsend", name = "渠道信息推送流水")
public class ChannelsendCon extends SpringmvcController {

    /**
     * Prefix for log keys; each method appends its own name, so a blank id in getChannelsend is
     * logged under "dis.channelsend.con.getChannelsend".
     */
    private static String CODE = "dis.channelsend.con";

    /**
     * Repository for channel-send records and their backup copies; all the query, update, delete
     * and resend calls end here.
     */
    @Autowired
    private DisChannelsendServiceRepository disChannelsendServiceRepository;
    /**
     * Used to look up contracts by internal or external bill code, to list a contract's goods
     * lines, to resolve goods for a line and to save updated lines.
     */
    @Autowired
    private DisContractServiceRepository disContractServiceRepository;
    /**
     * Used only in the refund branch of the resend handlers, where a refund is fetched by its
     * code.
     */
    @Autowired
    private DisRefundServiceRepository disRefundServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    /**
     * Context name that this controller hands to the SpringmvcController base.
     */
    @Override
    protected String getContext() {
        return "channelsend";
    }


    /**
     * 获取渠道信息推送流水信息
     */
    @RequestMapping(value = "getChannelsend.json", name = "获取渠道信息推送流水信息")
    @ResponseBody
    public DisChannelsendReDomain getChannelsend(Integer channelsendId) {
        // A blank or absent id stops the request here: the method logs and returns a null body
        // without calling the repository.
        if (StringUtils.isBlank(channelsendId)) {
            logger.error(CODE + ".getChannelsend", "param is null");
            return null;
        }
        return disChannelsendServiceRepository.getChannelsend(channelsendId);
    }

    /**
     * 更新渠道信息推送流水
     */
    @RequestMapping(value = "updateChannelsend.json", name = "更新渠道信息推送流水")
    @ResponseBody
    public HtmlJsonReBean updateChannelsend(HttpServletRequest request, DisChannelsendDomain disChannelsendDomain) {
        if (null == disChannelsendDomain) {
            logger.error(CODE + ".updateChannelsend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overwrites any tenant code bound from the form with the caller's tenant, so the update
        // always runs under the request's tenant.
        disChannelsendDomain.setTenantCode(getTenantCode(request));
        return disChannelsendServiceRepository.updateChannelsend(disChannelsendDomain);
    }

    /**
     * 删除渠道信息推送流水
     */
    @RequestMapping(value = "deleteChannelsend.json", name = "删除渠道信息推送流水")
    @ResponseBody
    public HtmlJsonReBean deleteChannelsend(Integer channelsendId) {
        if (StringUtils.isBlank(channelsendId)) {
            logger.error(CODE + ".deleteChannelsend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disChannelsendServiceRepository.deleteChannelsend(channelsendId);
    }


    /**
     * 查询渠道信息推送流水分页列表
     */
    @RequestMapping(value = "queryChannelsendPage.json", name = "查询渠道信息推送流水分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelsendReDomain> queryChannelsendPage(HttpServletRequest request) {
        // Request parameters become the query filter; the null check only guards the flag
        // insertion, and a null map is still passed on to the repository.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // The order and fuzzy flags are always set to true for this list, whatever the client
            // sent under those names.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return disChannelsendServiceRepository.queryChannelsendPage(param);
    }

    /**
     * 更新渠道信息推送流水状态
     */
    @RequestMapping(value = "updateChannelsendState.json", name = "更新渠道信息推送流水状态")
    @ResponseBody
    public HtmlJsonReBean updateChannelsendState(String channelsendId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(channelsendId)) {
            logger.error(CODE + ".updateChannelsendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike the other id endpoints, the id arrives as a String and is parsed here, so a
        // non-numeric value such as "abc" throws NumberFormatException; the trailing null is
        // passed as the repository's fourth argument.
        return disChannelsendServiceRepository.updateChannelsendState(Integer.valueOf(channelsendId), dataState, oldDataState, null);
    }


    /**
     * 查询渠道信息推送流水_BAK分页列表
     */
    @RequestMapping(value = "queryChannelsendbakPage.json", name = "查询渠道信息推送流水_BAK分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelsendBakReDomain> queryChannelsendbakPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return disChannelsendServiceRepository.queryChannelsendBakPage(param);
    }

    /**
     * 获取渠道信息推送流水_BAK信息
     */
    @RequestMapping(value = "getChannelsendbak.json", name = "获取渠道信息推送流水_BAK信息")
    @ResponseBody
    public DisChannelsendBakReDomain getChannelsendbak(Integer channelsendBakId) {
        if (StringUtils.isBlank(channelsendBakId)) {
            logger.error(CODE + ".getChannelsendbak", "param is null");
            return null;
        }
        return disChannelsendServiceRepository.getChannelsendBak(channelsendBakId);
    }

    /**
     * 查询渠道信息推送流水_BAK分页列表
     */
    @RequestMapping(value = "queryChannelsendAndBakPage.json", name = "查询渠道信息推送流水_BAK分页列表")
    @ResponseBody
    public SupQueryResult<DisChannelsendAndListDomain> queryChannelsendAndBakPage(HttpServletRequest request, String sendType) {
        // sendType is required; when it is blank the method returns a null body and runs no query.
        if (StringUtils.isBlank(sendType)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // sendType only picks the source table, so it is removed before the map is used as a
        // filter.
        param.remove("sendType");
        // Only the exact value "bak" reads the backup records; any other non-blank value, for
        // example "live", reads the current records.
        if ("bak".equals(sendType)) {
            return disChannelsendServiceRepository.queryChannelsendBakNewPage(param);
        }
        return disChannelsendServiceRepository.queryChannelsendNewPage(param);
    }

    /**
     * 重新推送渠道数据
     */
    @RequestMapping(value = "saveSendChannelsendBatch.json", name = "重新推送渠道数据")
    @ResponseBody
    public HtmlJsonReBean saveSendChannelsendBatch(HttpServletRequest request, String contractBillcode) {
        // The resend needs the internal bill code; without it no lookup is made.
        if (StringUtils.isBlank(contractBillcode)) {
            return new HtmlJsonReBean("error", "订单单据号为空");
        }
        // The contract is found by tenant and internal bill code; if nothing matches, an error
        // bean is returned instead of resending.
        DisContractDomain contractDomain = disContractServiceRepository.getContractDomainByCode(getTenantCode(request), contractBillcode);
        if (null == contractDomain) {
            return new HtmlJsonReBean("error", "订单对象为空");
        }
        return disChannelsendServiceRepository.saveSendChannelsendBatch(contractDomain);
    }

    /**
     * 根据渠道订单重新推送渠道数据
     */
    @RequestMapping(value = "saveSendChannelsendBatchByChannel.json", name = "根据渠道订单重新推送渠道数据")
    @ResponseBody
    public HtmlJsonReBean saveSendChannelsendBatchByChannel(HttpServletRequest request, String contractNbillcode, String channelCode) {
        // Both the external bill code and the channel code are required, even when the refund
        // branch later uses neither of them; the same message is returned whichever one is
        // missing.
        if (StringUtils.isBlank(contractNbillcode) || StringUtils.isBlank(channelCode)) {
            return new HtmlJsonReBean("error", "订单单据号为空");
        }
        Map<String, Object> param = assemMapParam(request);
        // Any non-null variateFlag in the request, whatever its value, switches to resending a
        // refund instead of the contract.
        Object variateFlag = param.get("variateFlag");
        if (null != variateFlag) {
            Object refundCode = param.get("refundCode");
            if (null == refundCode) {
                logger.error(CODE + ".saveSendChannelsendBatchForPlat.refundCode", " refundCode is null!");
                // A missing refundCode returns a null body rather than an error bean.
                return null;
            }
            // The refund is looked up only by tenant and refundCode, and the refund itself is what
            // gets resent.
            DisRefundReDomain disRefundReDomain = disRefundServiceRepository.getRefundByCode(getTenantCode(request), refundCode.toString());
            if (null == disRefundReDomain) {
                return new HtmlJsonReBean("error", "退单对象为空");
            }
            return disChannelsendServiceRepository.saveSendChannelsendBatch(disRefundReDomain);
        } else {
            // The contract is found by tenant, external bill code and channel code.
            DisContractDomain contractDomain = disContractServiceRepository.getContractByNbCode(getTenantCode(request), contractNbillcode, channelCode);
            if (null == contractDomain) {
                return new HtmlJsonReBean("error", "订单对象为空");
            }
            // The goods query is filtered by the contract's internal bill code and tenant only.
            Map<String, Object> map = new HashMap<>();
            map.put("contractBillcode", contractDomain.getContractBillcode());
            map.put("tenantCode", contractDomain.getTenantCode());
            SupQueryResult<DisContractGoodsReDomain> disContractGoodsReDomainSupQueryResult = disContractServiceRepository.queryContractGoodsPage(map);
            List<DisContractGoodsReDomain> disContractGoodsReDomainList = disContractGoodsReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(disContractGoodsReDomainList)) {
                return new HtmlJsonReBean("error", "订单商品对象为空");
            }
            for (DisContractGoodsReDomain disContractGoodsReDomain : disContractGoodsReDomainList) {
                // Lines that already carry a SKU code are left as they are; only unresolved lines
                // go to the goods lookup.
                if (StringUtils.isNotBlank(disContractGoodsReDomain.getSkuCode())) {
                    continue;
                }
                // Goods are matched by the line's SKU number and member codes, the contract's
                // channel code and the line's tenant.
                GoodsBean goodsBean = disContractServiceRepository.getGoodsBean(disContractGoodsReDomain.getSkuNo(), disContractGoodsReDomain.getMemberCode(), disContractGoodsReDomain.getMemberCcode(), contractDomain.getChannelCode(), disContractGoodsReDomain.getTenantCode());
                // If no goods match, the line stays unchanged and is still part of the resend.
                if (null == goodsBean) {
                    continue;
                }
                updateDisContractGoods(goodsBean, disContractGoodsReDomain);
            }
            // The contract is resent even when no line was resolved, for example when every line
            // already had a SKU code.
            return disChannelsendServiceRepository.saveSendChannelsendBatch(contractDomain);
        }
    }

    /**
     * 根据渠道订单重新推送渠道数据-门店
     */
    @RequestMapping(value = "saveSendChannelsendBatchForStore.json", name = "根据渠道订单重新推送渠道数据-门店")
    @ResponseBody
    public HtmlJsonReBean saveSendChannelsendBatchForStore(HttpServletRequest request, String contractNbillcode, String channelCode) {
        // Same flow as saveSendChannelsendBatchByChannel: the refund branch is chosen by
        // variateFlag, and the contract branch backfills lines without a SKU code before
        // resending.
        if (StringUtils.isBlank(contractNbillcode) || StringUtils.isBlank(channelCode)) {
            return new HtmlJsonReBean("error", "订单单据号为空");
        }
        Map<String, Object> param = assemMapParam(request);
        Object variateFlag = param.get("variateFlag");
        if (null != variateFlag) {
            Object refundCode = param.get("refundCode");
            if (null == refundCode) {
                logger.error(CODE + ".saveSendChannelsendBatchForPlat.refundCode", " refundCode is null!");
                return null;
            }
            DisRefundReDomain disRefundReDomain = disRefundServiceRepository.getRefundByCode(getTenantCode(request), refundCode.toString());
            if (null == disRefundReDomain) {
                return new HtmlJsonReBean("error", "退单对象为空");
            }
            return disChannelsendServiceRepository.saveSendChannelsendBatch(disRefundReDomain);
        } else {
            DisContractDomain contractDomain = disContractServiceRepository.getContractByNbCode(getTenantCode(request), contractNbillcode, channelCode);
            if (null == contractDomain) {
                return new HtmlJsonReBean("error", "订单对象为空");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("contractBillcode", contractDomain.getContractBillcode());
            map.put("tenantCode", contractDomain.getTenantCode());
            SupQueryResult<DisContractGoodsReDomain> disContractGoodsReDomainSupQueryResult = disContractServiceRepository.queryContractGoodsPage(map);
            List<DisContractGoodsReDomain> disContractGoodsReDomainList = disContractGoodsReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(disContractGoodsReDomainList)) {
                return new HtmlJsonReBean("error", "订单商品对象为空");
            }
            for (DisContractGoodsReDomain disContractGoodsReDomain : disContractGoodsReDomainList) {
                if (StringUtils.isNotBlank(disContractGoodsReDomain.getSkuCode())) {
                    continue;
                }
                GoodsBean goodsBean = disContractServiceRepository.getGoodsBean(disContractGoodsReDomain.getSkuNo(), disContractGoodsReDomain.getMemberCode(), disContractGoodsReDomain.getMemberCcode(), contractDomain.getChannelCode(), disContractGoodsReDomain.getTenantCode());
                if (null == goodsBean) {
                    continue;
                }
                updateDisContractGoods(goodsBean, disContractGoodsReDomain);
            }
            return disChannelsendServiceRepository.saveSendChannelsendBatch(contractDomain);
        }
    }

    @RequestMapping(value = "saveSendChannelsendBatchForOmsStore.json", name = "根据渠道订单重新推送渠道数据-OMS-门店")
    @ResponseBody
    public HtmlJsonReBean saveSendChannelsendBatchForOmsStore(HttpServletRequest request, String contractNbillcode, String channelCode) {
        // Same body as saveSendChannelsendBatchByChannel; only the mapped URL and its name differ.
        if (StringUtils.isBlank(contractNbillcode) || StringUtils.isBlank(channelCode)) {
            return new HtmlJsonReBean("error", "订单单据号为空");
        }
        Map<String, Object> param = assemMapParam(request);
        Object variateFlag = param.get("variateFlag");
        if (null != variateFlag) {
            Object refundCode = param.get("refundCode");
            if (null == refundCode) {
                logger.error(CODE + ".saveSendChannelsendBatchForPlat.refundCode", " refundCode is null!");
                return null;
            }
            DisRefundReDomain disRefundReDomain = disRefundServiceRepository.getRefundByCode(getTenantCode(request), refundCode.toString());
            if (null == disRefundReDomain) {
                return new HtmlJsonReBean("error", "退单对象为空");
            }
            return disChannelsendServiceRepository.saveSendChannelsendBatch(disRefundReDomain);
        } else {
            DisContractDomain contractDomain = disContractServiceRepository.getContractByNbCode(getTenantCode(request), contractNbillcode, channelCode);
            if (null == contractDomain) {
                return new HtmlJsonReBean("error", "订单对象为空");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("contractBillcode", contractDomain.getContractBillcode());
            map.put("tenantCode", contractDomain.getTenantCode());
            SupQueryResult<DisContractGoodsReDomain> disContractGoodsReDomainSupQueryResult = disContractServiceRepository.queryContractGoodsPage(map);
            List<DisContractGoodsReDomain> disContractGoodsReDomainList = disContractGoodsReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(disContractGoodsReDomainList)) {
                return new HtmlJsonReBean("error", "订单商品对象为空");
            }
            for (DisContractGoodsReDomain disContractGoodsReDomain : disContractGoodsReDomainList) {
                if (StringUtils.isNotBlank(disContractGoodsReDomain.getSkuCode())) {
                    continue;
                }
                GoodsBean goodsBean = disContractServiceRepository.getGoodsBean(disContractGoodsReDomain.getSkuNo(), disContractGoodsReDomain.getMemberCode(), disContractGoodsReDomain.getMemberCcode(), contractDomain.getChannelCode(), disContractGoodsReDomain.getTenantCode());
                if (null == goodsBean) {
                    continue;
                }
                updateDisContractGoods(goodsBean, disContractGoodsReDomain);
            }
            return disChannelsendServiceRepository.saveSendChannelsendBatch(contractDomain);
        }
    }

    /**
     * 根据渠道订单重新推送渠道数据-中台
     */
    @RequestMapping(value = "saveSendChannelsendBatchForPlat.json", name = "根据渠道订单重新推送渠道数据-中台")
    @ResponseBody
    public HtmlJsonReBean saveSendChannelsendBatchForPlat(HttpServletRequest request, String contractNbillcode, String channelCode) {
        // Same body as the other resend-by-channel handlers, including the refund branch and the
        // SKU backfill over the contract's goods lines.
        if (StringUtils.isBlank(contractNbillcode) || StringUtils.isBlank(channelCode)) {
            return new HtmlJsonReBean("error", "订单单据号为空");
        }
        Map<String, Object> param = assemMapParam(request);
        Object variateFlag = param.get("variateFlag");
        if (null != variateFlag) {
            Object refundCode = param.get("refundCode");
            if (null == refundCode) {
                logger.error(CODE + ".saveSendChannelsendBatchForPlat.refundCode", " refundCode is null!");
                return null;
            }
            DisRefundReDomain disRefundReDomain = disRefundServiceRepository.getRefundByCode(getTenantCode(request), refundCode.toString());
            if (null == disRefundReDomain) {
                return new HtmlJsonReBean("error", "退单对象为空");
            }
            return disChannelsendServiceRepository.saveSendChannelsendBatch(disRefundReDomain);
        } else {
            DisContractDomain contractDomain = disContractServiceRepository.getContractByNbCode(getTenantCode(request), contractNbillcode, channelCode);
            if (null == contractDomain) {
                return new HtmlJsonReBean("error", "订单对象为空");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("contractBillcode", contractDomain.getContractBillcode());
            map.put("tenantCode", contractDomain.getTenantCode());
            SupQueryResult<DisContractGoodsReDomain> disContractGoodsReDomainSupQueryResult = disContractServiceRepository.queryContractGoodsPage(map);
            List<DisContractGoodsReDomain> disContractGoodsReDomainList = disContractGoodsReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(disContractGoodsReDomainList)) {
                return new HtmlJsonReBean("error", "订单商品对象为空");
            }
            for (DisContractGoodsReDomain disContractGoodsReDomain : disContractGoodsReDomainList) {
                if (StringUtils.isNotBlank(disContractGoodsReDomain.getSkuCode())) {
                    continue;
                }
                GoodsBean goodsBean = disContractServiceRepository.getGoodsBean(disContractGoodsReDomain.getSkuNo(), disContractGoodsReDomain.getMemberCode(), disContractGoodsReDomain.getMemberCcode(), contractDomain.getChannelCode(), disContractGoodsReDomain.getTenantCode());
                if (null == goodsBean) {
                    continue;
                }
                updateDisContractGoods(goodsBean, disContractGoodsReDomain);
            }
            return disChannelsendServiceRepository.saveSendChannelsendBatch(contractDomain);
        }
    }

    /**
     * Builds an unsaved channel-send record whose payload is the whole contract serialized to
     * JSON, with direction "add", type "DisContract", and the channel and tenant copied from the
     * contract.
     */
    public DisChannelsendDomain makeContractSend(DisContractDomain disContract) {
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disContract));
        disChannelsendDomain.setChannelCode(disContract.getChannelCode());
        disChannelsendDomain.setChannelsendDir("add");
        disChannelsendDomain.setChannelsendType("DisContract");
        disChannelsendDomain.setTenantCode(disContract.getTenantCode());
        return disChannelsendDomain;
    }


    /**
     * Refund counterpart of makeContractSend: the refund is serialized as the payload, with type
     * "DisRefund", direction "add", and channel and tenant copied from the refund.
     */
    public DisChannelsendDomain makeOcRefundSend(DisRefundReDomain disRefund) {
        DisChannelsendDomain disChannelsendDomain = new DisChannelsendDomain();
        disChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(disRefund));
        disChannelsendDomain.setChannelCode(disRefund.getChannelCode());
        disChannelsendDomain.setChannelsendDir("add");
        disChannelsendDomain.setChannelsendType("DisRefund");
        disChannelsendDomain.setTenantCode(disRefund.getTenantCode());
        return disChannelsendDomain;
    }

    public void updateDisContractGoods(GoodsBean goodsBean, DisContractGoodsReDomain disContractGoodsReDomain) {
        try {
            // The line's external SKU code, external goods code and price are captured before the
            // bean copies, so the line keeps its own values for these fields whatever the copies
            // set.
            String skuEocode = disContractGoodsReDomain.getSkuEocode();
            String goodsEocode = disContractGoodsReDomain.getGoodsEocode();
            BigDecimal pricesetNprice = disContractGoodsReDomain.getPricesetNprice();
            // The resource-goods properties are copied first and the SKU properties second, so
            // where both copies touch the same property, the SKU copy is applied last.
            BeanUtils.copyAllPropertys(disContractGoodsReDomain, goodsBean.getRsResourceGoods());
            BeanUtils.copyAllPropertys(disContractGoodsReDomain, goodsBean.getRsSku());
            // Count and weight are set from the line's own amount and weight fields after the
            // copies.
            disContractGoodsReDomain.setGoodsNum(disContractGoodsReDomain.getGoodsCamount());
            disContractGoodsReDomain.setGoodsWeight(disContractGoodsReDomain.getGoodsCweight());
            disContractGoodsReDomain.setSkuEocode(skuEocode);
            disContractGoodsReDomain.setGoodsEocode(goodsEocode);
            disContractGoodsReDomain.setPricesetNprice(pricesetNprice);
            disContractGoodsReDomain.setGoodsNum(disContractGoodsReDomain.getGoodsCamount());
            disContractGoodsReDomain.setGoodsWeight(disContractGoodsReDomain.getGoodsCweight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The save sits outside the try block, so the line is written even after a failed copy.
        disContractServiceRepository.updateContractGoods(disContractGoodsReDomain);
    }

    /**
     * 推送执行
     */
    @ResponseBody
    @RequestMapping(value = "autoSend.json", name = "推送执行")
    public HtmlJsonReBean autoSend() {
        // Starts the repository's automatic send with no tenant or other parameter from the
        // request.
        return disChannelsendServiceRepository.autoSend();
    }
}
