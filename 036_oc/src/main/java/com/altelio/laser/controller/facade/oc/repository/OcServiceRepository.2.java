package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcInfoBean;
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.org.domain.OrgUserBean;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionInDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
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

@Repository
public class OcServiceRepository extends OcContractEngineServiceRepository {
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;


    private static String CODE = "oc.OcServiceRepository";


    /**
     * 促销政策处理后的商品信息
     * @param pmContractGoodsDomainList
     * @return
     */
    public OcInfoBean checkPricePm(List<OcContractGoodsDomain> pmContractGoodsDomainList,PmCheckBean pmCheckBean) {
        PostParamMap<String,Object> pmap=new PostParamMap("pm.PmPromotion.checkPricePm");
        pmap.putParamToJson("pmContractGoodsDomainList",pmContractGoodsDomainList);
        pmap.putParamToJson("pmCheckBean",pmCheckBean);
        return (OcInfoBean) htmlIBaseService.senReObject(pmap,OcInfoBean.class);
    }

    /**
     * 订单检测到商品信息，商品属性等信息
     *
     * @param contractGoodsList
     * @param userSession
     * @return
     */
    private String checkShowShoppingDomainList(List<OcContractGoodsDomain> contractGoodsList, UserSession userSession, String channelCode,String tenantCode,PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(contractGoodsList)) return "";
        for(OcContractGoodsDomain ocContractGoodsDomain:contractGoodsList){

            //当前商品价格
            BigDecimal pricesetNprice= ocContractGoodsDomain.getPricesetNprice();
            BigDecimal pricesetRefrice= ocContractGoodsDomain.getPricesetRefrice();

            //以前的商品价格
            ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
            ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());


            // Completes the swap; after the promotion call the submitted price is read back from
            // getPricesetOldNprice.
            ocContractGoodsDomain.setPricesetOldNprice(pricesetNprice);
            ocContractGoodsDomain.setPricesetOldRefrice(pricesetRefrice);
        }
        //获取促销政策处理后的信息
        OcInfoBean pmInfoBean =checkPricePm(contractGoodsList, pmCheckBean);

        // A null result passes this check, but the next statement then reads its goods list, so a
        // null response ends in a NullPointerException.
        if(null!=pmInfoBean&&!"success".equals(pmInfoBean.getFlag())){
            return pmInfoBean.getMsg();
        }

        //促销政策处理后的商品信息
        contractGoodsList=pmInfoBean.getPmContractGoodsDomainList();

        //判断会员价，获得货品会员价,前台传送过来的商品列表信息
        List<Map<String, Object>> objmapList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(contractGoodsList), Map.class);

        List<Map<String, Object>> list = rsResourceGoodsServiceRepository.getShoppGoodMemPriceReBean(objmapList, userSession, channelCode,tenantCode);
        Map<String,OcContractGoodsDomain> ocmap =new HashMap<>();
        if(!ListUtil.isEmpty(list)){
            List<OcContractGoodsDomain> rsShoppingDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(list), OcContractGoodsDomain.class);
            if(ListUtil.isNotEmpty(rsShoppingDomainList)){
                for(OcContractGoodsDomain ocShoppingGoodsDomain:rsShoppingDomainList){
                    if(StringUtils.isBlank(ocShoppingGoodsDomain.getContractGoodsGtype())){
                        ocShoppingGoodsDomain.setContractGoodsGtype("0");
                    }
                    // Lookup key is skuCode plus "-" plus gtype, e.g. "SKU1-0"; a blank gtype was
                    // first set to "0" so it matches the normalised goods below. Duplicate keys
                    // keep the last entry.
                    ocmap.put(ocShoppingGoodsDomain.getSkuCode()+"-"+ocShoppingGoodsDomain.getContractGoodsGtype(),ocShoppingGoodsDomain);

                }
            }

        }
        for(OcContractGoodsDomain ocContractGoodsDomain:contractGoodsList){
            if(StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())){
                ocContractGoodsDomain.setContractGoodsGtype("0");
            }
            //组合商品和组合外商品的价格处理逻辑
            if(!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
                ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());
                continue;
            }

            // A hit means a member price exists for this SKU; the submitted price must then equal
            // that member price.
            OcContractGoodsDomain ocContractGoodsDomain1=ocmap.get(ocContractGoodsDomain.getSkuCode()+"-"+ocContractGoodsDomain.getContractGoodsGtype());
            if(null!=ocContractGoodsDomain1){
                //检查促销是否是特价
                boolean tjCheck=true;
                if(StringUtils.isNotBlank(ocContractGoodsDomain.getGinfoCode())){
                    String cacheKey=ocContractGoodsDomain.getGinfoCode()+"-"+tenantCode;
                    PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain)SupDisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
                    // A cached promotion with pbCode "0022" where the submitted price equals
                    // contractGoodsPrice skips the price comparison. getPbCode is called without a
                    // null check.
                    if(null!=pmPromotionInDomain&&pmPromotionInDomain.getPbCode().equals("0022")
                    &&ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getContractGoodsPrice())==0){
                        tjCheck=false;
                    }
                }
                // compareTo ignores scale, so 10.0 and 10.00 count as equal; only a real value
                // difference fails the order.
                if(tjCheck&&ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain1.getPricesetNprice())!=0){
                    logger.error(CODE+".checkShowShoppingDomainList.getPricesetNprice",ocContractGoodsDomain.getSkuCode()+"="+ocContractGoodsDomain.getPricesetOldNprice()+"=="+ocContractGoodsDomain1.getPricesetNprice());
                    return "商品信息异常";
                }
            }else{
                // With no member price, a submitted price of zero is accepted without comparison;
                // a non-zero one must equal the price the promotion service returned.
                if(0!=BigDecimal.ZERO.compareTo(ocContractGoodsDomain.getPricesetOldNprice())){
                    //检查促销是否是特价
                    boolean tjCheck=true;
                    if(StringUtils.isNotBlank(ocContractGoodsDomain.getGinfoCode())){
                        String cacheKey=ocContractGoodsDomain.getGinfoCode()+"-"+tenantCode;
                        PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain)SupDisUtil.getMapJson("pm-promotion",cacheKey,PmPromotionInDomain.class);
                        if(null!=pmPromotionInDomain&&pmPromotionInDomain.getPbCode().equals("0022")
                        &&ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getContractGoodsPrice())==0){
                            tjCheck=false;
                        }
                    }
                    if(tjCheck&&ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getPricesetNprice())!=0){
                        logger.error(CODE+".checkShowShoppingDomainList.getPricesetNprice1",ocContractGoodsDomain.getSkuCode()+"="+ocContractGoodsDomain.getPricesetOldNprice()+"=="+ocContractGoodsDomain.getPricesetNprice());
                        return "商品信息异常1";
                    }
                }
            }
            // Whatever passed, the submitted price is written back as the live price.
            ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
            ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());
        }
        return "";
    }

/*
 * 订单转换业务
 *
 */
public  HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,String proappCode,String oauthEnvCode,String contractProperty){
    return createOcOrder( orderDomainList,  contractType,  userSession,proappCode, oauthEnvCode, null, contractProperty);
}
    /**
     * 外部 订单转换业务
     *
     * @param orderDomainList
     * @param contractType
     * @param userSession
     * @return
     */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,String proappCode,String oauthEnvCode,OrgUserBean orgUserBean,String contractProperty) {
        return createOcOrder(orderDomainList,contractType, userSession, proappCode,oauthEnvCode,orgUserBean,contractProperty,null);
    }

    /**
     * 批量
     * 外部 订单转换业务
     *
     * @param orderDomainList
     * @param contractType
     * @param userSession
     * @return
     */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession,String proappCode,String oauthEnvCode,OrgUserBean orgUserBean,String contractProperty,PmCheckBean pmCheckBean) {
        // An empty order list or missing session returns an error before any work is done.
        if (ListUtil.isEmpty(orderDomainList) || null == userSession)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        long start = System.currentTimeMillis();
        List<OcContractDomain> ocContractDomainList =new ArrayList<>();
        List<Integer> shoppingGoodsIdList=new ArrayList<>();
        String tenantCode=userSession.getTenantCode();
        for (OrderDomain orderDomain : orderDomainList) {
            OcContractDomain contractDomain;
            try {
                contractDomain = makeContractDomain(orderDomain, contractType, userSession,proappCode,orgUserBean);

                //生成订单错误，请留意
                if(null==contractDomain){
                    logger.error(CODE+".createOcOrder.contractDomain");
                    return new HtmlJsonReBean(CODE+".saveContract.contractDomain");
                }

                if (StringUtils.isNotBlank(contractProperty)) {
                    contractDomain.setContractProperty(contractProperty);
                }
                if (StringUtils.isBlank(contractDomain.getContractProperty())) {
                    contractDomain.setContractProperty("0");
                }
                // pmCheckBean is built once from the first order and then reused, so later orders
                // only overwrite contract pay mode, channel code and freight on the same object.
                if(null==pmCheckBean){
                    pmCheckBean=getPmCheckBean(contractDomain.getPmChannelCode(),proappCode,tenantCode,contractDomain.getMemberBcode(),contractDomain.getMemberBname(),contractDomain.getUserName(),contractDomain.getContractPmode());
                }else{
                    pmCheckBean.setContractPmode(contractDomain.getContractPmode());
                    if(StringUtils.isNotBlank(orderDomain.getPmChannelCode())){
                        pmCheckBean.setChannelCode(orderDomain.getPmChannelCode());
                    }
                }
                // The freight is set per order, so after the loop the bean carries the last
                // order's value when it is passed to checkBtachPm.
                pmCheckBean.setLogisMoney(contractDomain.getGoodsLogmoney());
                //订单处理
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain,shoppingGoodsIdList,orderDomain.getGiftSkuIdList(),oauthEnvCode,pmCheckBean));
                // Price checks run over orderDomain.getPackageList() after makePackageDomainList
                // has used that same input; any error message stops the whole batch.
                for(PackageDomain packageDomain:orderDomain.getPackageList()){
                    if(ListUtil.isNotEmpty(packageDomain.getContractGoodsList())){
                        //判断商品信息
                        String pricemsg =checkShowShoppingDomainList(packageDomain.getContractGoodsList(), userSession, contractDomain.getChannelCode(),tenantCode,pmCheckBean);
                        if(StringUtils.isNotBlank(pricemsg)){
                            return new HtmlJsonReBean(CODE+".saveContract.pricemsg",pricemsg);
                        }
                    }
                }

            } catch (Exception e) {
                logger.error(CODE + ".createOcOrder.ex", e);
                return new HtmlJsonReBean(CODE + ".saveContract.ex",e.getMessage());
            }

            String msg = checkOrder(contractDomain);
            if (StringUtils.isNotBlank(msg)) {
                return new HtmlJsonReBean(CODE+".saveContract.checkOrder",msg);
            }

            // Only orders whose calculation succeeds are collected; the first failure is returned
            // as it is and nothing is sent.
            HtmlJsonReBean htmlJsonReBean = calculateContract(contractDomain);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                // A contract with no company falls back to the company of the logged-in user.
                if (StringUtils.isBlank(contractDomain.getCompanyCode())) {
                    contractDomain.setCompanyCode(userSession.getCompanyCode());
                    contractDomain.setCompanyShortname(userSession.getCompanyShortname());
                }
                ocContractDomainList.add(contractDomain);
            } else {
                return htmlJsonReBean;
            }
        }

        // The promotion check runs across all collected contracts together, after every single
        // order has passed.
        try {
            checkBtachPm(ocContractDomainList,pmCheckBean);
        }catch (Exception e){
            return new HtmlJsonReBean(CODE + ".saveContract.checkBtachPm",e.getMessage());
        }

        String msg = checkSaleminnumAndSalequota(ocContractDomainList,userSession);
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean(CODE+".saveContract.checkSaleminnumAndSalequota",msg);
        }
        HtmlJsonReBean htmlJsonReBean =null;
        Map<String,String> result=new HashMap<>();
        // Several contracts go in one batch call and the result key is contractBbillcode; a single
        // contract goes alone with the key contractBillcode. The list is never empty here, since
        // the input was not empty and each order either was added or returned early.
        if(ocContractDomainList.size()>1) {
            htmlJsonReBean = sendBatchContractByDel(ocContractDomainList, shoppingGoodsIdList);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()&&null!=htmlJsonReBean.getDataObj()) {
                result.put("contractBbillcode", htmlJsonReBean.getDataObj().toString());
            }
        }else{
            htmlJsonReBean = sendContractByDel(ocContractDomainList.get(0), shoppingGoodsIdList);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()&&null!=htmlJsonReBean.getDataObj()) {
                result.put("contractBillcode", htmlJsonReBean.getDataObj().toString());
            }
        }
        long end = System.currentTimeMillis();
        logger.info("=====createOcOrder=====", end - start);
        // The result map replaces the returned data object; it stays empty when sending failed. A
        // null htmlJsonReBean would throw here.
        htmlJsonReBean.setDataObj(result);
        return htmlJsonReBean;
    }

    @SuppressWarnings("rawtypes")
    public void sendOrderBigData(List<OcContractDomain> ocContractDomainList, String tenantCode){
        // Null or empty input, or a tenant flag other than the exact string "true", sends nothing.
        if(null==ocContractDomainList||ocContractDomainList.size()==0)return;
        String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "bigdata-bigdataflag");
        if (StringUtils.isBlank(bigdataFlag) || !"true".equals(bigdataFlag)) {
            return;
        }
        for(OcContractDomain ocContractDomain:ocContractDomainList){
            // The package and settlement lists are cleared on the caller's objects, not on copies,
            // so those contracts lose that data after this call.
            ocContractDomain.setPackageList(null);
            ocContractDomain.setOcContractSettlList(null);
            // The message wraps the contract JSON as {"paasLabel":"orderPayment","message":{...}}
            // and is sent asynchronously to topic paas_business, one message per contract.
            String value="{\"paasLabel\":\"orderPayment\",\"message\":"+ JsonUtil.buildNormalBinder().toJson(ocContractDomain)+"}";
            PostParamMap<String,Object> pmap=new PostParamMap("kafka.adapter.sendProducerInfo");
            pmap.putParam("topic", "paas_business");
            pmap.putParam("value", value);
            htmlIBaseService.sendMesReBeanInAsync(pmap);
        }
    }



    /**
     * Sends all contracts and the shopping goods ids in one request, so the service gets the whole
     * batch together.
     */
    public HtmlJsonReBean sendBatchContractByDel(List<OcContractDomain> ocContractDomainList,List<Integer> shoppingGoodsIdList){

        PostParamMap<String,Object> pmap=new PostParamMap("oc.shopping.sendBatchContractByDel");
        pmap.putParamToJson("ocContractDomainList",ocContractDomainList);
        pmap.putParamToJson("shoppingGoodsIdList",shoppingGoodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
