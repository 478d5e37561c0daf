package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.bean.DisChannel;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.domain.WhGoodsBean;
import com.altelio.laser.controller.facade.oc.enumc.ContractSettlType;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.wl.repository.WlFreightTemServiceRepository;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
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

/**
 * 说明：订单内部服务
 *
 */
@Repository
public class OcServiceRepository extends OcContractEngineServiceRepository {
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    private WlFreightTemServiceRepository wlFreightTemServiceRepository;
    /**
     * 计算金额
     * @param ocContractDomain
     * @return
     */
    public HtmlJsonReBean calculateContract(OcContractDomain ocContractDomain){
        BigDecimal goodsNum = BigDecimal.ZERO;//商品数量
        BigDecimal goodsWeight = BigDecimal.ZERO;//商品重量
        BigDecimal contractInmoney = BigDecimal.ZERO;//商品售价
        BigDecimal contractMoney = BigDecimal.ZERO;//结算金额
        BigDecimal dataBnum= BigDecimal.ZERO;
        BigDecimal dataBweight = BigDecimal.ZERO;
        BigDecimal goodsLogmoney= BigDecimal.ZERO;
        BigDecimal pefMoney= BigDecimal.ZERO;//暂估金额
        BigDecimal pacgeMoney= BigDecimal.ZERO;//包材金额
        String memberCode="";
        boolean teflag=false;
        // getPackageList must not be null, since the loop runs before the emptiness check further
        // down. Null fields on each package are replaced with zero in place, so the packages
        // themselves are changed as well as summed.
        for (OcPackageDomain ocPackageDomain : ocContractDomain.getPackageList()){
            //1.父订单数据  商家编号，商家名称
            if(StringUtils.isBlank(memberCode)){
                memberCode=ocPackageDomain.getMemberCode();
            }else if(!memberCode.equals(ocPackageDomain.getMemberCode())){
                teflag=true;
            }
            // The contract's member code and name are overwritten on every pass, so after the loop
            // they hold the last package's values unless teflag replaces them below.
            ocContractDomain.setMemberCode(ocPackageDomain.getMemberCode());
            ocContractDomain.setMemberName(ocPackageDomain.getMemberName());
            //2.计算包裹的商品数量
            if(null==ocPackageDomain.getGoodsNum()){
                ocPackageDomain.setGoodsNum(BigDecimal.ZERO);
            }
            goodsNum = goodsNum.add(ocPackageDomain.getGoodsNum());
            //3.计算包裹的商品重量
            if(null==ocPackageDomain.getGoodsWeight()){
                ocPackageDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            goodsWeight = goodsWeight.add(ocPackageDomain.getGoodsWeight());

            //4. 包裹的商品售价（contract_inmoney）+订单的商品售价
            if(null==ocPackageDomain.getGoodsMoney()){
                ocPackageDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            if(null==ocPackageDomain.getPackageFare()){
                ocPackageDomain.setPackageFare(BigDecimal.ZERO.toString());
            }
            contractInmoney = contractInmoney.add(ocPackageDomain.getGoodsMoney());
            // The package fare is stored as a string, so it has to parse as a number for
            // BigDecimal or this line throws.
            goodsLogmoney=goodsLogmoney.add(new BigDecimal(ocPackageDomain.getPackageFare()));
            //5.包裹的结算金额（pmoney）+整个订单的结算金额
            if(null==ocPackageDomain.getGoodsPmoney()){
                ocPackageDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            contractMoney = contractMoney.add(ocPackageDomain.getGoodsPmoney());

            //6.暂估金额
            if(null==ocPackageDomain.getPricesetRefrice()){
                ocPackageDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            pefMoney=pefMoney.add(ocPackageDomain.getPricesetRefrice());
            //7.包材金额
            if(null==ocPackageDomain.getGoodsPacgemoney()){
                ocPackageDomain.setGoodsPacgemoney(BigDecimal.ZERO);
            }
            pacgeMoney=pacgeMoney.add(ocPackageDomain.getGoodsPacgemoney());
        }
        // The package remark is copied only when there is exactly one package and the contract has
        // no remark of its own.
        if(ListUtil.isNotEmpty(ocContractDomain.getPackageList())&&ocContractDomain.getPackageList().size()==1&&StringUtils.isBlank(ocContractDomain.getContractRemark())){
            ocContractDomain.setContractRemark(ocContractDomain.getPackageList().get(0).getPackageRemark());
        }
        dataBnum=goodsNum;
        dataBweight=goodsWeight;
        List<OcContractSettlDomain> ocContractSettlDomainList= ocContractDomain.getOcContractSettlList();
        if(null==ocContractSettlDomainList){
            ocContractSettlDomainList=new ArrayList<>();
        }
        //单据金额
        if(null==ocContractDomain.getContractPaymoney()){
            ocContractDomain.setContractPaymoney(BigDecimal.ZERO);
        }
        // The package-material total is added on top of any amount already paid. Calling this
        // method twice on the same contract adds that total a second time.
        ocContractDomain.setContractPaymoney(ocContractDomain.getContractPaymoney().add(pacgeMoney));
        ocContractDomain.setOcContractSettlList(ocContractSettlDomainList);

        //暂估金额
        ocContractDomain.setPricesetRefrice(pefMoney);
        //商品数量
        ocContractDomain.setGoodsNum(goodsNum);
        ocContractDomain.setGoodsWeight(goodsWeight);
        ocContractDomain.setContractInmoney(contractInmoney);
        ocContractDomain.setGoodsMoney(contractMoney);
        // With the free flag set, freight is zeroed before it goes into the contract money, the
        // document total and goodsLogmoney.
        if (ocContractDomain.isFreeFlag()) {
            goodsLogmoney=BigDecimal.ZERO;
        }
        ocContractDomain.setContractMoney(contractMoney.add(goodsLogmoney));
        ocContractDomain.setDataBnum(dataBnum);
        ocContractDomain.setDataBweight(dataBweight);
        // Contract types "06" and "28" leave the estimated amount out of the document total; every
        // other type adds it. Example: goods 100, freight 10, estimate 5, paid 2 gives 117
        // normally and 112 for these types.
        if(!"06".equals(ocContractDomain.getContractType()) && !"28".equals(ocContractDomain.getContractType())) {
            ocContractDomain.setDataBmoney(contractMoney.add(goodsLogmoney).add(pefMoney).add(ocContractDomain.getContractPaymoney()));
        }else {
            ocContractDomain.setDataBmoney(contractMoney.add(goodsLogmoney).add(ocContractDomain.getContractPaymoney()));
        }
        ocContractDomain.setGoodsLogmoney(goodsLogmoney);
        // goodsPmoney is set to the sale price minus the settlement amount. Example: sale price
        // 120 and settlement 100 give 20.
        ocContractDomain.setGoodsPmoney(contractInmoney.subtract(contractMoney));
        if(StringUtils.isNotBlank(ocContractDomain.getContractTypepro())&&ocContractDomain.getContractTypepro().equals("10")){
            ocContractDomain.setContractTypepro("0");
        }
        // The "10" marker is first cleared above and set again here only when the document total
        // is exactly zero and at least one settlement line is of the COP, INT or CRP kind, so a
        // rerun of this method reflects the current lines.
        if(BigDecimal.ZERO.compareTo(ocContractDomain.getDataBmoney())==0
                && ListUtil.isNotEmpty(ocContractSettlDomainList)){
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList){
                // getContractSettlBlance is called on each line without a null check, so every
                // settlement line must carry a code here.
                if(ocContractSettlDomain.getContractSettlBlance().equals(ContractSettlType.COP.getCode())
                        ||ocContractSettlDomain.getContractSettlBlance().equals(ContractSettlType.INT.getCode())
                        ||ocContractSettlDomain.getContractSettlBlance().equals(ContractSettlType.CRP.getCode())){
                    ocContractDomain.setContractTypepro("10");
                    break;
                }
            }
        }
        // teflag is set when packages carry different member codes. The contract then takes its
        // member from the channel cache keyed "channelCode-tenantCode", and falls back to the
        // tenant's user code for both code and name.
        if(teflag){
            if(StringUtils.isNotBlank(ocContractDomain.getChannelCode())){
                DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode",ocContractDomain.getChannelCode() + "-" + ocContractDomain.getTenantCode(),DisChannel.class);
                if(null!=disChannel){
                    ocContractDomain.setMemberCode(disChannel.getMemberCode());
                    ocContractDomain.setMemberName(disChannel.getMemberName());
                }else {
                    ocContractDomain.setMemberCode(SupDisUtil.getMap("tmtenant-user-code",ocContractDomain.getTenantCode()));
                    ocContractDomain.setMemberName(SupDisUtil.getMap("tmtenant-user-code",ocContractDomain.getTenantCode()));
                }
            }else {
                ocContractDomain.setMemberCode(SupDisUtil.getMap("tmtenant-user-code",ocContractDomain.getTenantCode()));
                ocContractDomain.setMemberName(SupDisUtil.getMap("tmtenant-user-code",ocContractDomain.getTenantCode()));
            }

        }

        // The returned bean carries no data; every result is written onto ocContractDomain.
        return new HtmlJsonReBean();

    }

    /**
     * 分组统计
     * @param ocContractSettlDomainList
     * @param ocContractDomain
     * @param smap
     * @return
     */
    private Map<String,BigDecimal>  getListToMap(List<OcContractSettlDomain> ocContractSettlDomainList,OcContractDomain ocContractDomain,Map<String,BigDecimal>  smap){
        // When the list is empty this returns null, not the smap passed in, so callers must handle
        // a null result.
        if(ListUtil.isEmpty(ocContractSettlDomainList)){
            return null;
        }
        Map<String,String> smapType=new HashMap<>();
        for (ContractSettlType contractSettlType :ContractSettlType.values()){
            smapType.put(contractSettlType.getCode(),contractSettlType.getType());
        }
        if(null==smap){
            smap=new HashMap<>();
        }
        for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
            // Codes that are not in ContractSettlType leave the type null. A missing amount counts
            // as zero.
            ocContractSettlDomain.setContractSettlType(smapType.get(ocContractSettlDomain.getContractSettlBlance()));
            if(null==ocContractSettlDomain.getContractSettlPmoney()){
                ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
            }
            // When several COP or PM lines are present, the last one's memo is the one kept as
            // goodsPmbillno.
            if((ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())
                    ||ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance()))
                    && null!=ocContractDomain){
                ocContractDomain.setGoodsPmbillno(ocContractSettlDomain.getContractSettlOpemo());
            }
            // Amounts are summed per settlement code. Example: two lines with the same code, 30
            // and 20, give 50.
            BigDecimal sum=smap.get(ocContractSettlDomain.getContractSettlBlance());
            if(null==sum){
                smap.put(ocContractSettlDomain.getContractSettlBlance(),ocContractSettlDomain.getContractSettlPmoney());
            }else {
                smap.put(ocContractSettlDomain.getContractSettlBlance(),sum.add(ocContractSettlDomain.getContractSettlPmoney()));
            }

        }
        return  smap;
    }




    /**
     * 计算包裹数据
     * @param ocContractDomain
     * @param ocPackageDomain
     */
    public void makePack(OcContractDomain ocContractDomain, OcPackageDomain ocPackageDomain) throws Exception{
        if(null==ocPackageDomain||null==ocContractDomain){
            return;
        }

        BigDecimal goodsMoney= BigDecimal.ZERO;//包裹的商品结算金额
        BigDecimal goodsInmoney= BigDecimal.ZERO;//包裹的商品售价
        BigDecimal goodsPef= BigDecimal.ZERO;//包裹的暂估金额
        BigDecimal packageGoodsWeight = BigDecimal.ZERO; //包裹的商品重量
        BigDecimal packageGoodsNum = BigDecimal.ZERO;  //包裹的商品数量
        BigDecimal  packagemoney = BigDecimal.ZERO;
        // getContractGoodsList must not be null. The supplier code and name on the package follow
        // the last goods line, while the member on the contract and the package is taken from the
        // first line that supplies one, and only while it is blank.
        for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
            //包材金额
            if(null==ocContractGoodsDomain.getContractGoodsBoxamt()){
                ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
            }
            packagemoney=packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
            //1.计算包裹的商品数量
            if(null==ocContractGoodsDomain.getGoodsNum()){
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
            //2.商品售价
            if(null==ocContractGoodsDomain.getContractGoodsInmoney()){
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            goodsInmoney= goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
            //3.包裹的商品结算金额
            if(null==ocContractGoodsDomain.getContractGoodsMoney()){
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            //4.包裹的暂估金额

            if(null==ocContractGoodsDomain.getContractGoodsPefinmoney()){
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            goodsPef= goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
            //5.计算包裹的商品重量
            if(null==ocContractGoodsDomain.getGoodsWeight()){
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
            //6，商户信息

            ocPackageDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
            ocPackageDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
            if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }
            if(StringUtils.isBlank(ocPackageDomain.getMemberCode())){
                ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
            }

        }

        //计算包裹的商品重量
        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        // 包裹的商品数量
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        //仓库信息
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
        //物流费用 计算
        BigDecimal freightFare = BigDecimal.ZERO;
        // A freight API configured in the settings takes priority. The template calculation is
        // used when there are no settings or when checkFreight allows it; otherwise the freight
        // stays zero.
        TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(),ocContractDomain.getTenantCode());
        if (null!=typeBean && StringUtils.isNotBlank(typeBean.getFreightapi())){
            //物流费用 计算
            freightFare = getFreightFareApi(typeBean.getFreightapi(),ocPackageDomain.getContractGoodsList(),ocContractDomain.getGoodsReceiptArrdess());
        }else if (null==typeBean  ||  checkFreight(typeBean)){
            //物流费用 计算
            freightFare = getFreightFare(ocPackageDomain.getContractGoodsList(), ocContractDomain.getAreaCode());
        }
        //包材金额
        ocPackageDomain.setGoodsPacgemoney(packagemoney);
        //物流费用
        if(null==freightFare){
            freightFare=BigDecimal.ZERO;
        }
        ocPackageDomain.setPackageFare(freightFare.toString());
        //商品售价
        ocPackageDomain.setGoodsMoney(goodsInmoney);
        //暂估金额
        ocPackageDomain.setPricesetRefrice(goodsPef);
        //商品结算金额
        ocPackageDomain.setGoodsPmoney(goodsMoney);
        // goodsInmoney on the package is given the settlement amount, not the sale price total,
        // which went to goodsMoney just above.
        ocPackageDomain.setGoodsInmoney(goodsMoney);


    }


    /**
     * 获得运费（根据订单商品对象的商品，省上上级，查询物流工作台上商品、省 的运费模板，然后计算运费）
     * @param ocContractGoodsDomainList 订单商品对象
     * @param areaCode 省的上级的编号
     * @return
     * @throws Exception
     */
    public BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList, String areaCode) throws Exception {
        // An empty goods list throws an exception, while a blank area gives zero freight without
        // any lookup.
        if(ListUtil.isEmpty(ocContractGoodsDomainList)){
            throw new Exception("商品列表为空");
        }
        if(StringUtils.isBlank(areaCode)){
            return BigDecimal.ZERO;
        }


        Map<String, Object> skuParamMap = new HashMap<String, Object>();
        Map<String, Object> expParamMap = new HashMap<String, Object>();
        Map<String, BigDecimal> quantityMap = new HashMap<String, BigDecimal>();
        Map<String, BigDecimal> weightMap = new HashMap<String, BigDecimal>();

        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
            //赠品不算运费
            if ("3".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
            	continue;
            }
            //根据skuCode获取运费模板编号
            skuParamMap.clear();
            skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())) {
                skuParamMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            }
            RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(skuParamMap);
            if(rsSkuReDomain == null){
            	// A SKU that cannot be found stops the whole calculation. A SKU that has no
            	// freight template is only skipped.
            	throw new Exception("商品sku信息有误" + skuParamMap.toString());
            }
            String freightExpCode = rsSkuReDomain.getFreightTemCode(); //运费模板表达式
            if(StringUtils.isBlank(freightExpCode)){
            	continue;
            }

            //根据表达式分类
            //数量
            BigDecimal cquantity = quantityMap.get(freightExpCode);
            if(cquantity == null){
            	cquantity = BigDecimal.ZERO;
            }
            if(null == ocContractGoodsDomain.getGoodsCamount()){
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
            quantityMap.put(freightExpCode, cquantity);
            
            //重量
            BigDecimal cweight = weightMap.get(freightExpCode);
            if(cweight == null){
            	cweight = BigDecimal.ZERO;
            }
            // Weight takes the first usable source: the line's own weight if it is positive,
            // otherwise quantity times unit weight, otherwise goodsWeight. Each result replaces
            // the weight gathered so far for the template instead of adding to it, so the
            // template's entry ends up with the last item's weight. Example: items of 2kg and then
            // 3kg under one template store 3, not 5.
            if (ocContractGoodsDomain.getGoodsCweight() != null && ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO) > 0){
                cweight = ocContractGoodsDomain.getGoodsCweight();
            }else if (ocContractGoodsDomain.getGoodsOneweight() != null) {
				cweight = ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight());
			}
            if(null == cweight || cweight.compareTo(BigDecimal.ZERO) == 0) {
            	if (ocContractGoodsDomain.getGoodsWeight() != null) {
                	cweight = cweight.add(ocContractGoodsDomain.getGoodsWeight());
                }
            }
            weightMap.put(freightExpCode, cweight);
        }
        
        BigDecimal freightFare = BigDecimal.ZERO;
        // The loop runs over the quantity map's keys, which are always the same as the weight
        // map's. A template whose fare comes back null adds nothing.
        for (Map.Entry<String, BigDecimal> entry : quantityMap.entrySet()) {
        	String freightExpCode = entry.getKey();
            
            //获取运费
            expParamMap.clear();
            expParamMap.put("freightExpCode", freightExpCode);
            expParamMap.put("areaCode", areaCode);
            expParamMap.put("quantity", entry.getValue());
            expParamMap.put("weight", weightMap.get(freightExpCode));
            BigDecimal fare = wlFreightTemServiceRepository.getFreightFare(expParamMap);
            if(fare != null){
            	freightFare = freightFare.add(fare);
            }
        }
        return freightFare;
    }



    /**
     * 通过运费接口获得运费
     * @param ocContractGoodsDomainList 订单商品对象
     * @return
     * @throws Exception
     */
    public BigDecimal getFreightFareApi(String apiCode,List<OcContractGoodsDomain> ocContractGoodsDomainList,String areaStr) throws Exception {
        if(ListUtil.isEmpty(ocContractGoodsDomainList)){
            throw new Exception("商品列表为空");
        }
        if(StringUtils.isBlank(areaStr)){
            return BigDecimal.ZERO;
        }
        List<WhGoodsBean> whGoodsBeanList = new ArrayList<>();
        String memberCode="", channelCode="", tenantCode="";
        for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList){
            // Member, channel and tenant for the API call come from the last non-gift line. The
            // quantity is truncated to an int.
            if ("3".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()){
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            memberCode = ocContractGoodsDomain.getMemberCcode();
            channelCode = ocContractGoodsDomain.getMschannelCode();
            tenantCode = ocContractGoodsDomain.getTenantCode();
            WhGoodsBean whGoodsBean = new WhGoodsBean();
            whGoodsBean.setSkuEocode(ocContractGoodsDomain.getSkuNo());
            whGoodsBean.setGoodsNum(ocContractGoodsDomain.getGoodsCamount().intValue());
            whGoodsBeanList.add(whGoodsBean);
        }
        HtmlJsonReBean htmlJsonReBean = sendChannelFare(whGoodsBeanList,apiCode, areaStr, memberCode, channelCode, tenantCode);
        // A failed or empty API reply gives zero freight. A successful reply that lacks
        // totalFreight throws, using the raw reply as the message.
        if ( null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
            String freightFareStr=htmlJsonReBean.getDataObj().toString();

            Map<String, Object> remap=(Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(freightFareStr, String.class, Object.class);
            if(null!=remap && null!=remap.get("totalFreight")){
                return new BigDecimal(remap.get("totalFreight").toString());
            }else {
                logger.error("OcServiceRepository.getFreightFareApi.e",apiCode+"="+areaStr+"="+ memberCode+"="+ channelCode+ "="+ tenantCode);
                throw new Exception(freightFareStr);
            }
        } else {
            logger.error("OcServiceRepository.getFreightFareApi",apiCode+"="+areaStr+"="+ memberCode+"="+ channelCode+ "="+ tenantCode);
            return BigDecimal.ZERO;
        }

    }


}
