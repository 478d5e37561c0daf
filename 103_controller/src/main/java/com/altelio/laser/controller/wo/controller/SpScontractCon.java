package com.altelio.laser.controller.wo.controller;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.SkuDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.org.domain.OrgUserBean;
import com.altelio.laser.controller.facade.org.repository.OrgCompanyServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.sp.domain.SpScontractDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractGoodsDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.altelio.laser.controller.facade.sp.repository.SpScontractServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserBaseServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.RandomUtils;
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
@RequestMapping(value = "/web/sp/scontract", name = "销售合同")
public class SpScontractCon extends SpringmvcController {
    private static String CODE = "sp.scontract.con";

    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private SpScontractServiceRepository spScontractServiceRepository;
    @Autowired
    private OrgCompanyServiceRepository orgCompanyServiceRepository;

    @Autowired
    private CtCustrelServiceRepository ctCustrelServiceRepository;

    @Autowired
    private UserBaseServiceRepository userBaseServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;


    @Override
    protected String getContext() {
        return "scontract";
    }

    @RequestMapping(value = "saveScontract.json", name = "增加销售合同")
    @ResponseBody
    public HtmlJsonReBean saveScontract(HttpServletRequest request, SpScontractDomain spScontractDomain) {
        if (null == spScontractDomain) {
            logger.error(CODE + ".saveScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.saveScontract(spScontractDomain);
    }

    @RequestMapping(value = "getScontract.json", name = "获取销售合同信息")
    @ResponseBody
    public SpScontractReDomain getScontract(Integer scontractId) {
        if (StringUtils.isBlank(scontractId)) {
            logger.error(CODE + ".getScontract", "param is null");
            return null;
        }
        return spScontractServiceRepository.getScontract(scontractId);
    }

    @RequestMapping(value = "updateScontract.json", name = "更新销售合同")
    @ResponseBody
    public HtmlJsonReBean updateScontract(HttpServletRequest request, SpScontractDomain spScontractDomain) {
        if (null == spScontractDomain) {
            logger.error(CODE + ".updateScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.updateScontract(spScontractDomain);
    }

    @RequestMapping(value = "deleteScontract.json", name = "删除销售合同")
    @ResponseBody
    public HtmlJsonReBean deleteScontract(Integer scontractId) {
        if (StringUtils.isBlank(scontractId)) {
            logger.error(CODE + ".deleteScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.deleteScontract(scontractId);
    }



    @RequestMapping(value = "saveScontractStr.json", name = "增加销售合同接口")
    @ResponseBody
    public HtmlJsonReBean saveScontract(HttpServletRequest request,String scontractDomainStr, String memberBcode) {
        HtmlJsonReBean htmlJsonReBeanStr = getSpScontractDomains(request,scontractDomainStr,memberBcode);
        if(null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()){
            List<SpScontractDomain> scontractDomains = (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
            for(SpScontractDomain scontractStr:scontractDomains){
                HtmlJsonReBean htmlJsonReBean = spScontractServiceRepository.saveScontract(scontractStr);
                return htmlJsonReBean;
            }
        }else{
            return htmlJsonReBeanStr;
        }
        return null;
    }

    private void makeChannelStr(List<SpScontractDomain> spScontractDomainList,HttpServletRequest request) {
        if (ListUtil.isEmpty(spScontractDomainList)  || null == request){
            return;
        }
        for(SpScontractDomain orderDomain : spScontractDomainList){
            orderDomain.setChannelCode(getNowChannel(request));
            orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(),request));
        }
    }

    private OrgUserBean getOrgUserBeanStr(String memberBcode, String userCode,String companyCode, String tenantCode){
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode) ){
            return null;
        }
        OrgUserBean orgUserBean = orgCompanyServiceRepository.getEmpByUserCode(userCode,companyCode,tenantCode);
        if(null == orgUserBean){
            orgUserBean = new OrgUserBean();
        }
        orgUserBean.setMemberBcode(memberBcode);
        if (StringUtils.isNotBlank(memberBcode)) {
            orgUserBean.setMemberBcode(memberBcode);
            SupQueryResult<CtCustrelReDomain> qcust = ctCustrelServiceRepository.queryCustrelPage(getQueryMapParam("userinfoCode,tenantCode",new Object[]{memberBcode,tenantCode}));
            if (null != qcust && ListUtil.isNotEmpty(qcust.getList())) {
                orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
                orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
            }
        }
        return orgUserBean;
    }


    public SpScontractDomain makeScontractDomain(SpScontractDomain orderDomain,String contractType,UserSession userSession,String proappCode,OrgUserBean orgUserBean ) throws Exception {
        if (null == userSession || null == orderDomain ) {
            logger.error("makeScontractDomain", "UserSession is null");
            return null;
        }
        SpScontractDomain contractDomain =new SpScontractDomain();
        try{
            BeanUtils.copyAllPropertys(contractDomain, orderDomain);
            if (null != orgUserBean) {
                BeanUtils.copyAllPropertys(contractDomain, orgUserBean);
            }
        }catch (Exception e){
            logger.error("makeScontractDomain.ex",e);
            return null;
        }
        if (StringUtils.isBlank(contractDomain.getMemberBcode())) {
            contractDomain.setMemberBcode(userSession.getUserPcode());
            contractDomain.setMemberBname(userSession.getMerberCompname());
        }
        contractDomain.setTenantCode(userSession.getTenantCode());
        contractDomain.setAppmanageIcode(proappCode);
        contractDomain.setContractUserurl(userSession.getUserImgurl());
        contractDomain.setUserCode(userSession.getUserCode());
        contractDomain.setUserName(userSession.getUserName());
        String randomCode = RandomUtils.generateRandom(6,2);
        contractDomain.setContractDelcode(randomCode);
        return contractDomain;
    }

    public List<SpScontractDomain> createScontract(List<SpScontractDomain> orderDomainList,String contractType,UserSession userSession,String proappCode,String oauthEnvCode,OrgUserBean orgUserBean, String contractProperty) {
        if (ListUtil.isEmpty(orderDomainList) || null == userSession) {
            logger.error(CODE + ".createScontract", "param is null");
            return null;
        }
        List<SpScontractDomain> orderDomains = new ArrayList<>();
        String order = userSession.getTenantCode() ;
        for(SpScontractDomain orderDomain : orderDomainList){
            try {
                //生成销售合同数据
                SpScontractDomain contractDomain = makeScontractDomain(orderDomain,contractType, userSession, proappCode,orgUserBean);
                if(null != contractDomain){
                    if(StringUtils.isBlank(contractProperty)){
                        contractProperty ="0";
                    }
                    contractDomain.setContractProperty(contractProperty);
                }else {
                    logger.error(CODE + ".createScontract");
                    return null;
                }
                SpScontractDomain spScontractDomain =makeSpScontractGoodsDomainList(contractDomain,orderDomain.getGiftSkuIdList());
                orderDomains.add(spScontractDomain);
            }catch (Exception e){
                logger.error(CODE+".createScontract.ex",e);
            }
        }
        return orderDomains;
    }

    public SpScontractDomain makeSpScontractGoodsDomainList(SpScontractDomain spScontractDomain, List<SkuDomain> giftSkuIdList) {
        List<SpScontractGoodsDomain> spScontractGoodsDomainList =new ArrayList<>();
        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal goodsWeight = BigDecimal.ZERO;
        BigDecimal contractInmoney = BigDecimal.ZERO;
        BigDecimal contractMoney = BigDecimal.ZERO;
        BigDecimal dataBnum = BigDecimal.ZERO;
        BigDecimal dataBweight = BigDecimal.ZERO;
        BigDecimal dataBmoney = BigDecimal.ZERO;
        BigDecimal goodsLogmoney = BigDecimal.ZERO;

        BigDecimal pefMoney = BigDecimal.ZERO;
        BigDecimal pacgeMoney = BigDecimal.ZERO;
        BigDecimal sum =BigDecimal.ZERO;
        //添加商品信息
        logger.error(CODE + ".makeSpScontractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(giftSkuIdList));
        if(ListUtil.isNotEmpty(giftSkuIdList)){
            for (SkuDomain skuDomain : giftSkuIdList) {
                SpScontractGoodsDomain spScontractGoodsDomain = new SpScontractGoodsDomain();
                //获取 sku定义信息
                RsSkuReDomain rsSkuReDomain = null;
                if (null != skuDomain.getSkuId()) {
                    rsSkuReDomain = rsSkuServiceRepository.getSku(skuDomain.getSkuId());
                }else if (StringUtils.isNotBlank(skuDomain.getSkuCode())){
                    Map<String, Object> map = new HashMap<>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", spScontractDomain.getTenantCode());
                    rsSkuReDomain = rsSkuServiceRepository.getSkuByCode(map);
                }
                if (null == rsSkuReDomain) {
                    logger.error(CODE + ".makeSpScontractGoodsDomainList.skuCode", "商品不存在  "+skuDomain.getSkuCode());
                    return null;
                }
                if (1 != rsSkuReDomain.getDataOpbillstate().intValue() || null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().longValue() <= 0L) {
                    logger.error(CODE + ".makeSpScontractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                    return null;
                }

                //获取 资源商品信息 用于赋值
                Map<String, Object> map = new HashMap<>();
                map.put("goodsCode", rsSkuReDomain.getGoodsCode());
                map.put("tenantCode", rsSkuReDomain.getTenantCode());
                RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
                if (null == rsResourceGoodsReDomain) {
                    logger.error(CODE + ".makeSpScontractGoodsDomainList", "商品不存在  "+skuDomain.toString());
                    return null;
                }
                if (StringUtils.isBlank(spScontractDomain.getMemberCode())){
                    spScontractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                    spScontractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                }
                try{
                    BeanUtils.copyAllPropertys(spScontractGoodsDomain, rsResourceGoodsReDomain);
                    BeanUtils.copyAllPropertys(spScontractGoodsDomain, rsSkuReDomain);
                }catch (Exception e){
                    logger.error(CODE + ".makeSpScontractGoodsDomainList", "商品不存在  "+skuDomain.getSkuId());
                    return null;
                }
                spScontractGoodsDomain.setContractGoodsPrice(skuDomain.getGoodsPinprice());
                spScontractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                spScontractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                spScontractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                spScontractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
                spScontractGoodsDomain.setMemberBcode(spScontractDomain.getMemberBcode());
                spScontractGoodsDomain.setMemberBname(spScontractDomain.getMemberBname());
                spScontractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
                spScontractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
                spScontractGoodsDomain.setGoodsSpec5(skuDomain.getSkuId().toString());
                spScontractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO :skuDomain.getGoodsWeght() );
                spScontractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                spScontractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
                if(null == spScontractGoodsDomain.getContractGoodsPrice()){
                    spScontractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
                }
                if(null == spScontractGoodsDomain.getGoodsNum()){
                    spScontractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                }
                sum = sum.add(spScontractGoodsDomain.getContractGoodsPrice().multiply(spScontractGoodsDomain.getGoodsNum()));
                goodsNum =goodsNum.add(spScontractGoodsDomain.getGoodsNum());
                if(null == spScontractGoodsDomain.getGoodsCweight()){
                    spScontractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
                }
                goodsWeight =goodsWeight.add(spScontractGoodsDomain.getGoodsCweight());
                if(null == spScontractGoodsDomain.getPricesetRefrice()){
                    spScontractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                pefMoney =pefMoney.add(spScontractGoodsDomain.getPricesetRefrice());
                if(null == spScontractGoodsDomain.getPricesetNprice()){
                    spScontractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                }
                dataBmoney =dataBmoney.add(spScontractGoodsDomain.getPricesetNprice().multiply(spScontractGoodsDomain.getGoodsNum()));
                spScontractGoodsDomainList.add(spScontractGoodsDomain);
            }
        }
        spScontractDomain.setPricesetRefrice(pefMoney);
        spScontractDomain.setGoodsNum(goodsNum);
        spScontractDomain.setGoodsWeight(goodsWeight);
        spScontractDomain.setDataBweight(goodsWeight);
        spScontractDomain.setContractInmoney(contractInmoney);
        spScontractDomain.setContractMoney(contractMoney.add(goodsLogmoney));
        spScontractDomain.setDataBnum(dataBnum);
        spScontractDomain.setDataBmoney(dataBmoney);
        spScontractDomain.setGoodsLogmoney(goodsLogmoney);
        spScontractDomain.setGoodsPmoney(sum);
        spScontractDomain.setSpScontractGoodsDomainList(spScontractGoodsDomainList);
        return spScontractDomain;
    }

    @RequestMapping(value = "queryScontractPage.json", name = "查询销售合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryScontractPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractPage(param);
    }

    @RequestMapping(value = "updateScontractState.json", name = "更新销售合同状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractState(String scontractId, Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(scontractId)) {
            logger.error(CODE + ".updateScontractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.updateScontractState(Integer.valueOf(scontractId), dataState, oldDataState,null);
    }


}
