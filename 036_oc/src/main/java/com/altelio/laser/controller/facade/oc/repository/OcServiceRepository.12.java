package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcNvrReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcServiceRepository extends OcContractEngineServiceRepository {
    private static String CODE = "oc.OcServiceRepository";

    /*
     * 商品库存
     * */
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    /*
     * 商品信息
     * */
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    /*
     * NVR
     * */
    @Autowired
    private OcNvrServiceRepository ocNvrServiceRepository;
    /*
     * 商品资源
     * */
    @Autowired
    private RsResourceServiceRepository rsResourceServiceRepository;

    /**
     * 处理订单商品标签
     */
    private void handelGoodsLabel(List<OcContractDomain> ocContractDomainList) {
        logger.error(CODE + ".handelGoodsLabel.desc ===订单商品标签处理====");
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
                for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                    if (StringUtils.isNotBlank(ocContractGoodsDomain.getClasstreeShopcode()) && StringUtils.isNotBlank(ocContractGoodsDomain.getClasstreeShopname())) {
                        String labelValue = ocContractGoodsDomain.getClasstreeShopname();
                        // Precondition: skuNo is at least 5 characters long; a shorter or null
                        // skuNo throws here. Only the 5-character prefix picks the label template.
                        String skuBom = ocContractGoodsDomain.getSkuNo().substring(0, 5);
                        if ("0250C".equals(skuBom)){
                            // This contains-check keeps the method idempotent. Running it again on
                            // the same goods must not prepend the template prefix a second time.
                            if (!labelValue.contains("标签模板名称:2902A04X-海外一次发货标签KIT-")){
                                // String.replace rewrites every occurrence of the marker. If the
                                // marker is missing, the label is left unchanged.
                                labelValue = labelValue.replace("标签模板名称:", "标签模板名称:2902A04X-海外一次发货标签KIT-");
                            }
                        }else{
                            if (!labelValue.contains("标签模板名称:2902C04L-海外一次发货标签-")){
                                labelValue = labelValue.replace("标签模板名称:", "标签模板名称:2902C04L-海外一次发货标签-");
                            }
                        }
                        ocContractGoodsDomain.setClasstreeShopname(labelValue);
                    }
                }
            }
        }
    }

    /**
     * 除了生成订单功能以外其余操作
     */
    public void otherOperations(List<OcContractDomain> ocContractDomainList) throws Exception {
        // 更改库存
        List<RsSkuDomain> skuList = new ArrayList<>();
        List<RsResourceGoodsDomain> rsResourceGoodsList = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();

        // Only contract types "31" and "34" adjust stock here. Other contract types fall through,
        // leave every list empty, and no remote update is sent.
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            if ("31".equals(ocContractDomain.getContractType()) || "34".equals(ocContractDomain.getContractType())) {
                for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()) {
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                        RsResourceGoodsDomain rsResourceGoods =  new RsResourceGoodsDomain();
                        // Returning at this point leaves the method having sent no stock or shelf
                        // update at all. Goods collected so far are discarded, because all updates
                        // are batched after the loops.
                        if (null == ocContractGoodsDomain) {
                            logger.error(CODE + ".otherOperations", "ocContractGoodsDomain is null");
                            return;
                        }
                        // Goods from the "hangzhou" warehouse are skipped. They add nothing to the
                        // stock, shelf or id lists.
                        if ("hangzhou".equals(ocContractGoodsDomain.getWarehouseCode())){
                            continue;
                        }
                        Map<String, Object> sendMap = new HashMap<>();
                        sendMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
                        sendMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                        // The SKU and goods lookups reuse one map, and clear() between them stops
                        // skuCode from leaking into the goods query. Both results are dereferenced
                        // below without a null check.
                        RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(sendMap);
                        sendMap.clear();
                        sendMap.put("goodsCode", ocContractGoodsDomain.getGoodsCode());
                        sendMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(sendMap);
                        // intValue() truncates toward zero, so a shortfall smaller than one unit
                        // passes. For example, 2.5 - 3 = -0.5, which truncates to 0 and is
                        // accepted.
                        if (rsSkuReDomain.getGoodsSupplynum().subtract(ocContractGoodsDomain.getGoodsCamount()).intValue() < 0) {
                            logger.error(CODE + ".makePackageDomain.otherOperations", "商品库存不足");
                            // 库存不足
                            throw new Exception("商品库存不足！");
                        }
                        RsSkuDomain rsSkuDomain = new RsSkuDomain();
                        rsSkuDomain.setSkuId(rsSkuReDomain.getSkuId());
                        // The new supply is computed from the snapshot read above. Two goods lines
                        // with the same skuCode each produce their own entry in the batch, and
                        // each entry is based on the same original supply.
                        rsSkuDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().subtract(ocContractGoodsDomain.getGoodsCamount()));
                        rsSkuDomain.setDataOpbillstate(rsSkuReDomain.getDataOpbillstate());
                        skuList.add(rsSkuDomain);

                        // A copy failure is only logged. The empty RsResourceGoodsDomain is still
                        // added, and its goodsId and state are then null.
                        try {
                            BeanUtils.copyAllPropertys(rsResourceGoods,rsResourceGoodsReDomain);
                        }catch (Exception e){
                            logger.error(CODE + ".makePackageDomain.otherOperations");
                        }
                        rsResourceGoodsList.add(rsResourceGoods);
                        // idList takes goodsId from the remote result, not from the copied bean.
                        // Every processed line ends up in idList, so it is a superset of
                        // idShelList.
                        idList.add(rsResourceGoodsReDomain.getGoodsId());
                    }
                }
            }
        }
        // Order matters here: stock is written first, then goods in state "1" are taken off the
        // shelf, then all touched goods are put back on. A failure at a later step does not undo
        // the stock already written.
        if (ListUtil.isNotEmpty(skuList)) {
            HtmlJsonReBean htmlJsonReBean = rsSkuServiceRepository.updateSkuList(skuList); //更改库存
            if (!"success".equals(htmlJsonReBean.getSysRecode())){
                logger.error(CODE + ".otherOperations", "修改库存失败");
                throw new Exception("修改库存失败！");
            }
            List<Integer> idShelList = new ArrayList<>();
            for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsList) {
                // String.valueOf makes the check work whether the state is a number or a string. A
                // null state becomes "null" and does not match.
                if ("1".equals(String.valueOf(rsResourceGoodsDomain.getDataOpbillstate()))) {
                    idShelList.add(rsResourceGoodsDomain.getGoodsId());
                }
            }
            //上下架商品
            HtmlJsonReBean htmlJson = rsResourceServiceRepository.sendUpdateSoldOutGoods(idShelList);  //商品下架
            // Only a null result or an explicit "error" code counts as failure. Any other code,
            // including a blank one, is treated as success.
            if (null == htmlJson || "error".equals(htmlJson.getSysRecode())){
                logger.error(CODE + ".otherOperations", "商品下架失败");
                throw new Exception("商品下架失败！");
            }
            htmlJson = rsResourceServiceRepository.sendUpdateShelveGoods(idList); //商品上架
            if (null == htmlJson || "error".equals(htmlJson.getSysRecode())){
                logger.error(CODE + ".otherOperations", "商品上架失败");
                throw new Exception("商品上架失败！");
            }
        }

    }

    /**
     * 根据合同信息处理商品价格
     */
    public void makeNvrPrice(OcContractGoodsDomain contractGoodsDomain) throws Exception {
        OcContractReDomain ocContractDomain = null;
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", contractGoodsDomain.getTenantCode());
        param.put("contractBillcode", contractGoodsDomain.getContractBillcode());
        PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractPage");
        pmap.putParamToJson("map", param);
        SupQueryResult<OcContractReDomain> ocContractDomainSup = htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
        if (null != ocContractDomainSup && !ListUtil.isEmpty(ocContractDomainSup.getList())) {
            ocContractDomain = ocContractDomainSup.getList().get(0);
        } else {
            throw new Exception("订单信息有误！");
        }
        // The branches below only act for this one tenant code, and the contract pay mode then
        // chooses between rate prices and plain prices.
        if (ocContractDomain!=null&&"2020050600004084".equals(contractGoodsDomain.getTenantCode())&&"2".equals(ocContractDomain.getContractPmode())) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("tenantCode", contractGoodsDomain.getTenantCode());
            paramMap.put("bomCode", ocContractDomain.getMemberMname());
            paramMap.put("bomCode1", contractGoodsDomain.getGoodsSpec());
            List<OcNvrReDomain> list = this.ocNvrServiceRepository.querynvrPage(paramMap).getList();
            if (ListUtil.isNotEmpty(list)) {
                OcNvrReDomain domain = list.get(0);
                // calculate starts at 1 and adds both optional rates. For example, 0.1 and 0.05
                // give 1.15. A non-numeric rate string throws NumberFormatException.
                BigDecimal calculate = BigDecimal.ONE;
                if (StringUtils.isNotBlank(domain.getOcBatchlistOp())) {
                    calculate = calculate.add(new BigDecimal(domain.getOcBatchlistOp()));
                }
                if (StringUtils.isNotBlank(domain.getOcBatchlistOp1())) {
                    calculate = calculate.add(new BigDecimal(domain.getOcBatchlistOp1()));
                }
            }
            // The rate-price step runs even when no NVR row was found, because it is outside the
            // list check.
            if ("bom".equals(contractGoodsDomain.getAreaCode())){
                makeGoodsRatePrices(contractGoodsDomain,ocContractDomain);
            }
        }else if (ocContractDomain!=null&&"2020050600004084".equals(contractGoodsDomain.getTenantCode())&&!"2".equals(ocContractDomain.getContractPmode())) {

            logger.error("contractGoodsDomain====+" + JsonUtil.buildNormalBinder().toJson(contractGoodsDomain));
            if ("bom".equals(contractGoodsDomain.getAreaCode())){
                makeGoodsPrices(contractGoodsDomain,ocContractDomain);
            }
        }

        // This check is independent of the pay-mode branches above. A type "00" contract of this
        // tenant gets domestic pricing after any bom pricing has already been applied.
        if (ocContractDomain!=null&&"2020050600004084".equals(contractGoodsDomain.getTenantCode())&&"00".equals(ocContractDomain.getContractType())) {
            domesticPrice(contractGoodsDomain,ocContractDomain);
        }
    }

    /**
     * 重新处理商品信息
     */
    public HtmlJsonReBean makeGoodsNum(OcContractGoodsDomain ocContractGoodsDomain, OcContractGoodsReDomain ocContractGoodsReDomain) {
        if ("hangzhou".equals(ocContractGoodsDomain.getWarehouseCode())){
            logger.error("warehouseCode"+ocContractGoodsDomain.getWarehouseCode());
            return null;
        }
        BigDecimal goodsNum = new BigDecimal("0");
        // This overwrites the "0" default, so a null goodsNum stays null and fails at intValue()
        // below.
        goodsNum= ocContractGoodsDomain.getGoodsNum();
        if (null != ocContractGoodsReDomain) {
            goodsNum = ocContractGoodsDomain.getGoodsNum().subtract(ocContractGoodsReDomain.getGoodsNum());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("skuCode", ocContractGoodsDomain.getSkuCode());
        map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
        RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(map);
        // If the lookup by skuCode finds nothing, the code retries by skuNo and channel. A second
        // miss makes the later getSkuId() call throw.
        if (rsSkuReDomain == null){
            Map<String, Object> mapNew = new HashMap<>();
            mapNew.put("skuNo", ocContractGoodsDomain.getSkuNo());
            mapNew.put("channelCode", ocContractGoodsDomain.getChannelCode());
            mapNew.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(mapNew);
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // A positive difference means more goods were ordered, so supply is reduced. intValue()
        // truncates, so a change of 0.4 goes to the else branch.
        if (goodsNum.intValue()>0){
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            rsSkuDomain.setSkuId(rsSkuReDomain.getSkuId());
            rsSkuDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().subtract(goodsNum));
            logger.error("rsSkuDomain.getGoodsSupplynum()"+rsSkuDomain.getGoodsSupplynum());

            htmlJsonReBean=UpdateSkuNumTo(rsSkuDomain);
            if (null !=htmlJsonReBean&&StringUtils.isNotBlank(htmlJsonReBean.getMsg())){
                return htmlJsonReBean;
            }
        }else {
            RsSkuDomain rsSkuDomain = new RsSkuDomain();
            rsSkuDomain.setSkuId(rsSkuReDomain.getSkuId());
            // A negative difference returns its absolute value to supply. For example, stored 5
            // and new 3 give -2, and supply rises by 2.
            rsSkuDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().add(goodsNum.abs()));
            // When the difference truncates to 0, the whole new goodsNum is added back instead.
            // For example, new 3 and stored 3 give 0, so supply rises by 3, not 0.
            if (goodsNum.intValue()==0){
                rsSkuDomain.setGoodsSupplynum(rsSkuReDomain.getGoodsSupplynum().add(ocContractGoodsDomain.getGoodsNum()));
            }
            logger.error("rsSkuDomain.getGoodsSupplynum()--"+rsSkuDomain.getGoodsSupplynum());
            htmlJsonReBean=UpdateSkuNumTo(rsSkuDomain);
            if (null !=htmlJsonReBean&&StringUtils.isNotBlank(htmlJsonReBean.getMsg())){
                return htmlJsonReBean;
            }
        }
        logger.error("over---");
        return null;
    }

    /**
     * 更新SKU库存
     */
    public HtmlJsonReBean UpdateSkuNumTo(RsSkuDomain rsSkuDomain){
        List<RsSkuDomain> list=new ArrayList<>();
        List<Integer> idList=new ArrayList<>();
        list.add(rsSkuDomain);
        idList.add(rsSkuDomain.getSkuId());
        if (ListUtil.isNotEmpty(list)) {
            HtmlJsonReBean htmlJsonReBean = rsSkuServiceRepository.updateSkuList(list); //更改库存
            if (!"success".equals(htmlJsonReBean.getSysRecode())){
                logger.error(CODE + "makeGoodsNum", "修改库存失败");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"修改库存失败");
            }
        }
        return null;
    }
}
