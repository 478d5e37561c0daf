package com.altelio.laser.controller.facade.oc.repository;
import com.altelio.laser.controller.facade.es.repository.SearchengineServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.oc.domain.SkuDomain;
import com.altelio.laser.controller.facade.oc.enumc.ContractType;
import com.altelio.laser.controller.facade.org.domain.OrgDepartempReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgDepartServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.pm.domain.PmCheckBean;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionInDomain;
import com.altelio.laser.controller.facade.pm.domain.SkuBean;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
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
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    PmPromotionServiceRepository pmPromotionServiceRepository;
    /**员工数据*/
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
    /**部门数据*/
    @Autowired
    private OrgDepartServiceRepository orgDepartServiceRepository;
    @Autowired
    private SearchengineServiceRepository searchengineServiceRepository;

    private static String CODE = "oc.OcServiceRepository";

    /**
     * 生成包裹数据
     */
    private OcPackageDomain makePackageDomain( PackageDomain packageDomain, OcContractDomain ocContractDomain,
                                               List<SkuDomain> giftSkuIdList, String oauthEnvCode,
                                               PmCheckBean pmCheckBean, List<OcContractGoodsDomain> allGoodsList) throws Exception {
        if(null == allGoodsList || null == pmCheckBean || null==packageDomain||null==ocContractDomain){
            return null;
        }
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            BeanUtils.copyAllPropertys(ocPackageDomain,packageDomain);
        }catch (Exception e){
            this.logger.error(CODE+".makePackageDomain.ex",e);
            return null;
        }
        ocPackageDomain.setPackageCode(createUUIDString());
        if(ListUtil.isEmpty(packageDomain.getContractGoodsList())) {
            //按商品code下单
            List<OcContractGoodsDomain> goodsList = makeContractGoodsDomainList(ocPackageDomain.getPackageCode(), packageDomain.getShoppingGoodsIdList(),
                    packageDomain.getSkuIdList(), ocContractDomain, giftSkuIdList);
            ocPackageDomain.setContractGoodsList(goodsList);
            if(StringUtils.isBlank(ocContractDomain.getMemberMcode())) {
                ocPackageDomain.setMemberMcode(goodsList.get(0).getMemberMcode());
                ocPackageDomain.setMemberMname(goodsList.get(0).getMemberMname());
            }else {
                ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
                ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
            }
            if(ListUtil.isNotEmpty(goodsList)&& StringUtils.isBlank(ocContractDomain.getMemberCcode())) {
                ocPackageDomain.setMemberCcode(goodsList.get(0).getMemberCcode());
                ocPackageDomain.setMemberBname(goodsList.get(0).getMemberCname());
                ocContractDomain.setMemberCcode(goodsList.get(0).getMemberCcode());
                ocContractDomain.setMemberBname(goodsList.get(0).getMemberCname());
            }else if(StringUtils.isNotBlank(ocContractDomain.getMemberCcode())){
                ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                ocPackageDomain.setMemberBname(ocContractDomain.getMemberCname());
            }
            allGoodsList.addAll(goodsList);
        }else{
            //按商品详情下单
            ocPackageDomain.setContractGoodsList(packageDomain.getContractGoodsList());
            List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
            Map<String, Object> skumap= new HashMap<>();
            for(OcContractGoodsDomain ocContractGoodsDomain :ocPackageDomain.getContractGoodsList()){
                ocContractGoodsDomain.setGoodsSpec3(null);
                ocContractGoodsDomain.setGoodsSpec4(null);
                ocContractGoodsDomain.setGoodsSpec5(null);
                ocContractGoodsDomain.setGoodsProperty(null);
                if(null!=ocContractGoodsDomain.getGoodsCamount()&&ocContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)<=0){
                    this.logger.error(CODE + ".makePackageDomain.getGoodsCamount", "小于零 ");
                    throw new Exception("商品小于零");
                }
                if(null!=ocContractGoodsDomain.getGoodsCamount()&&!isIntegerValue(ocContractGoodsDomain.getGoodsCamount())) {
                    //特殊租户允许小数数量
                    if(!ocContractDomain.getTenantCode().equals("2019103100000001")) {
                        this.logger.error(CODE + ".makePackageDomain.getGoodsCamount", "数量不能为小数 ");
                        throw new Exception("数量不能为小数");
                    }
                }

                RsSkuReDomain rsSkuReDomain = null;
                if("1".equals(ocContractGoodsDomain.getContractGoodsGtype())|| StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {//支持 无skucode
                    //特殊处理 按渠道sku查询，价格置零
                    ocContractGoodsDomain.setContractGoodsGtype("1");
                    ocContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                    ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                    rsSkuReDomain = rsSkuServiceRepository.getChannelSkuBySkuNo(ocContractGoodsDomain.getSkuNo()
                            , ocContractGoodsDomain.getMemberCode(), ocContractGoodsDomain.getMemberCcode()
                            , ocContractGoodsDomain.getChannelCode(), ocContractGoodsDomain.getTenantCode());
                    if(null!=rsSkuReDomain) {
                        BigDecimal goodsCamount = ocContractGoodsDomain.getGoodsCamount();
                        BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSkuReDomain);
                        ocContractGoodsDomain.setGoodsCamount(goodsCamount);//数量从packageDomain
                    }else {
                        this.logger.error(CODE + ".makePackageDomain.test", ocContractGoodsDomain.getSkuNo()+"="+ocContractGoodsDomain.getMemberCode()
                        +"="+ocContractGoodsDomain.getMemberCcode()+"="+ocContractGoodsDomain.getChannelCode());
                    }
                    //特殊处理
                    ocContractGoodsDomain.setContractGoodsGtype("1");
                    ocContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                    ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                }else {
                     rsSkuReDomain = searchengineServiceRepository.findByCodeReSku(ocContractGoodsDomain.getTenantCode()+ocContractGoodsDomain.getSkuCode(), "sku", ocContractGoodsDomain.getTenantCode());
                    if(null== rsSkuReDomain) {
                        skumap.put("skuCode", ocContractGoodsDomain.getSkuCode());
                        skumap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                        rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(skumap);

                        if (null == rsSkuReDomain) {
                            this.logger.error(CODE + ".makePackageDomain.skuCode", "商品不存在  " + ocContractGoodsDomain.getSkuCode());
                            throw new Exception("商品不存在");
                        }
                    }
                }

                    if(null!=rsSkuReDomain){

                        if(1!=rsSkuReDomain.getDataOpbillstate()){
                            this.logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
                            throw new Exception("商品已下架！");
                        }

                        BigDecimal goodsSunum = null;
                        BigDecimal goodsCamount = null;
                        if("2020050600004084".equals(rsSkuReDomain.getTenantCode())
                                &&"hangzhou".equals(ocContractGoodsDomain.getWarehouseCode())){
                             goodsSunum = rsSkuReDomain.getGoodsSupplynum();
                             goodsCamount = ocContractGoodsDomain.getGoodsCamount();
                            if (null == rsSkuReDomain.getGoodsSupplynum()||rsSkuReDomain.getGoodsSupplynum().intValue()<0
                                    ||rsSkuReDomain.getGoodsSupplynum().subtract(ocContractGoodsDomain.getGoodsCamount()).intValue()<0) {
                                //特殊处理
                                rsSkuReDomain.setGoodsSupplynum(new BigDecimal("100"));
                                ocContractGoodsDomain.setGoodsCamount(new BigDecimal("50"));
                                this.logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "hangzhou is num");

                            }
                        }

                        //解析赠品关系
                        makeGiftRel(ocContractDomain.getContractType(), ocContractDomain, rsSkuReDomain, ocContractGoodsDomain);

                        if("2020050600004084".equals(rsSkuReDomain.getTenantCode())
                                &&"hangzhou".equals(ocContractGoodsDomain.getWarehouseCode())){
                            //还原库存和数量
                            rsSkuReDomain.setGoodsSupplynum(goodsSunum);
                            ocContractGoodsDomain.setGoodsCamount(goodsCamount);
                        }

                        if("2020050600004084".equals(ocContractDomain.getTenantCode())&&("31".equals(ocContractDomain.getContractType())||"34".equals(ocContractDomain.getContractType()))){
                            // 取下单员工所在部门名称作为品牌名
                            List<OrgEmployeeReDomain> empList=orgEmployeeServiceRepository.queryEmployeePage(getQueryMapParam("tenantCode,userCode", ocContractDomain.getTenantCode(),ocContractDomain.getUserCode())).getList();
                            if(ListUtil.isNotEmpty(empList)){
                                OrgEmployeeReDomain orgEmployeeReDomain=empList.get(0);
                                List<OrgDepartempReDomain> tempList=orgDepartServiceRepository.queryDepartempPage(getQueryMapParam("tenantCode,employeeCode", orgEmployeeReDomain.getTenantCode(),orgEmployeeReDomain.getEmployeeCode())).getList();
                                if(ListUtil.isNotEmpty(tempList)){
                                    OrgDepartempReDomain orgDepartempReDomain=tempList.get(0);
                                    ocContractGoodsDomain.setBrandName(orgDepartempReDomain.getDepartName());
                                }
                                logger.error("tempList+++"+JsonUtil.buildNormalBinder().toJson(tempList));
                            }
                            logger.error("empList+++"+JsonUtil.buildNormalBinder().toJson(empList));
                        }

                        if(StringUtils.isBlank(ocContractDomain.getChannelCode())) {
                            ocContractDomain.setChannelCode("");
                        }
                        if(StringUtils.isBlank(rsSkuReDomain.getChannelCode())) {
                            rsSkuReDomain.setChannelCode("");
                        }

                        //商品和订单的渠道范围校验
                        if(0!= BigDecimal.ZERO.compareTo(ocContractGoodsDomain.getPricesetNprice())||!"1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                            if (!rsSkuReDomain.getTenantCode().equals("2020072700000001") ) {
                                if (!ocContractDomain.getChannelCode().equals(rsSkuReDomain.getChannelCode())&&!rsSkuReDomain.getTenantCode().equals("2019103100000001")
                                        &&!rsSkuReDomain.getTenantCode().equals("2021011200000001")&&!rsSkuReDomain.getTenantCode().equals("2020082700000075")
                                        &&!rsSkuReDomain.getTenantCode().equals("2020060600000001")&&!rsSkuReDomain.getTenantCode().equals("2021020200000001")
                                        &&!ocContractDomain.getContractType().equals("31")&&!ocContractDomain.getContractType().equals("34")
                                        ) {
                                    this.logger.error(CODE + ".makePackageDomain.ocContractDomain", "channelCode is null" + ocContractDomain.getChannelCode() + "||" + rsSkuReDomain.getChannelCode());
                                    throw new Exception("商品范围异常");
                                }
                            }
                        }
                        //赋值
                        ocContractGoodsDomain.setMemberCode(rsSkuReDomain.getMemberCode());
                        ocContractGoodsDomain.setMemberName(rsSkuReDomain.getMemberName());

                        ocContractGoodsDomain.setMemberMcode(rsSkuReDomain.getMemberMcode());
                        ocContractGoodsDomain.setMemberMname(rsSkuReDomain.getMemberMname());

                        ocContractGoodsDomain.setMemberCcode(rsSkuReDomain.getMemberCcode());
                        ocContractGoodsDomain.setMemberCname(rsSkuReDomain.getMemberCname());
                        ocContractGoodsDomain.setChannelCode(rsSkuReDomain.getChannelCode());
                        ocContractGoodsDomain.setChannelName(rsSkuReDomain.getChannelName());
                        ocContractGoodsDomain.setMschannelCode(rsSkuReDomain.getMschannelCode());
                        ocContractGoodsDomain.setMschannelName(rsSkuReDomain.getMschannelName());
                        if(null==rsSkuReDomain.getPricesetRefrice()){
                            //价格没初始化
                            rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                        }
                        if(null==ocContractGoodsDomain.getPricesetRefrice()){
                            //价格没初始化
                            ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                        }
                        if(ocContractGoodsDomain.getPricesetRefrice().compareTo(rsSkuReDomain.getPricesetRefrice())!=0){
                            this.logger.error(CODE + ".makePackageDomain.getPricesetRefrice",ocContractGoodsDomain.getPricesetRefrice()+"="+rsSkuReDomain.getPricesetRefrice());
                            throw new Exception("商品信息异常");
                        }
                        ocContractGoodsDomain.setPricesetOldNprice(rsSkuReDomain.getPricesetNprice());
                        ocContractGoodsDomain.setPricesetOldRefrice(rsSkuReDomain.getPricesetRefrice());
                        ocContractGoodsDomain.setMemberMcode(rsSkuReDomain.getMemberMcode());
                    }
                    //生成商品数据
                    ocContractGoodsDomain.setContractGoodsCode(createUUIDString());
                    ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
                    //下单数量
                    ocContractGoodsDomain.setGoodsOrdnum(ocContractGoodsDomain.getGoodsCamount());
                    ocContractGoodsDomain.setGoodsOrdweight(ocContractGoodsDomain.getGoodsCweight());
                    //发货数量
                    ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                    ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());
                    if(StringUtils.isBlank(ocContractGoodsDomain.getGinfoCode())&&StringUtils.isNotBlank(ocContractGoodsDomain.getShoppingGoodsPm())) {
                        ocContractGoodsDomain.setGinfoCode(ocContractGoodsDomain.getShoppingGoodsPm());
                    }
                    ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());
                    //特殊处理
                    if(ocContractGoodsDomain.getTenantCode().equals("2019103100000001")) {
                        ocContractGoodsDomain.setPricesetOldNprice(ocContractGoodsDomain.getPricesetNprice());
                    }
                    makeGoods(ocContractGoodsDomain, ocContractDomain);
                    if("0".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                        //校验会员价和企业价
                        SkuBean skuBean = new SkuBean();
                        skuBean.setTenantCode(ocContractDomain.getTenantCode());
                        skuBean.setPmCheckBean(pmCheckBean);
                        skuBean.setSkuCode(ocContractGoodsDomain.getSkuCode());
                        skuBean.setSkuNo(ocContractGoodsDomain.getSkuNo());
                        skuBean.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
                        skuBean.setBrandCode(ocContractGoodsDomain.getBrandCode());
                        skuBean.setPntreeCode(ocContractGoodsDomain.getPntreeCode());
                        skuBean.setMemberCode(ocContractGoodsDomain.getMemberCode());
                        List<PmPromotionInDomain> pmPromotionInDomains = pmPromotionServiceRepository.queryPromotionPmBySku(skuBean);
                        boolean tjCheck = true;
                        if(ListUtil.isNotEmpty(pmPromotionInDomains)
                                && pmPromotionInDomains.get(0).getPbCode().equals("0022")
                        ){
                            //0022 会员升级（按级差）不校验价格
                            tjCheck = false;
                        }
                        if(tjCheck && "0".equals(ocContractGoodsDomain.getContractGoodsGtype())&&ocContractGoodsDomain.getPricesetNprice().compareTo(rsSkuReDomain.getPricesetNprice()) != 0){
                            this.logger.error(CODE + ".makePackageDomain.getPricesetNprice",ocContractGoodsDomain.getPricesetNprice()+"="+rsSkuReDomain.getPricesetNprice());
                            throw new Exception("商品信息异常");
                        }
                    }
                    //处理特殊的逻辑 有些数据不是同个供应商的
                    if(StringUtils.isBlank(ocContractDomain.getMemberMcode())){
                        ocPackageDomain.setMemberMcode(ocContractGoodsDomain.getMemberMcode());
                        ocPackageDomain.setMemberMname(ocContractGoodsDomain.getMemberMname());
                    }else {
                        ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
                        ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
                    }
                    if(StringUtils.isBlank(ocContractDomain.getMemberCcode())){
                        ocContractDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                        ocContractDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
                        ocPackageDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                        ocPackageDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
                    }else{
                        ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                        ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
                    }
                    ocContractDomain.setChannelCode(ocContractGoodsDomain.getChannelCode());
                    ocContractDomain.setChannelName(ocContractGoodsDomain.getChannelName());
                    ocContractDomain.setMschannelCode(ocContractGoodsDomain.getMschannelCode());
                    ocContractDomain.setMschannelName(ocContractGoodsDomain.getMschannelName());
                    if(StringUtils.isEmpty(ocContractDomain.getMemberBname())) {
                        ocContractDomain.setMemberBname(ocContractGoodsDomain.getMemberBname());
                    }

                    if(StringUtils.isBlank(ocContractDomain.getGoodsClass())){
                        ocContractDomain.setGoodsClass(ocContractGoodsDomain.getGoodsClass());
                    }
                    makeGoodsAdd(ocContractGoodsDomain,contractGoodsList);

            }
            if (ListUtil.isNotEmpty(contractGoodsList)){
                ocPackageDomain.getContractGoodsList().addAll(contractGoodsList);
            }
            allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
        }
        return  ocPackageDomain;
    }

    private void makeGiftRel(String contractType, OcContractDomain ocContractDomain, RsSkuReDomain rsSkuReDomain, OcContractGoodsDomain ocContractGoodsDomain) throws Exception {
        if(StringUtils.isBlank(contractType)) return;
        if(ContractType.GIFTEX.getCode().equals(contractType)
                && null!=ocContractGoodsDomain
                && null!=rsSkuReDomain
                && !StringUtils.isBlank(rsSkuReDomain.getTenantCode())
                && !StringUtils.isBlank(rsSkuReDomain.getSkuCode())
                && !StringUtils.isBlank(ocContractGoodsDomain.getGoodsContract())) {
            //读取赠品关系
            makeSkuByGt(rsSkuReDomain,null,ocContractGoodsDomain.getGoodsContract(),contractType);
        }else {
            return;
        }
    }
}
