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
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.enumc.ContractType;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractFileReDomain;
import com.altelio.laser.controller.facade.sp.domain.SpScontractGoodsReDomain;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.facade.mns.domain.MnsMnslistDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import java.text.SimpleDateFormat;
import java.util.Random;

@Controller
@RequestMapping(value = "/web/sp/scontract", name = "销售合同")
public class SpScontractCon extends SpringmvcController {
    /**
     * Prefix for log keys, joined with a method suffix such as ".saveScontract" so every error
     * entry names the handler it came from.
     */
    private static String CODE = "sp.scontract.con";

    /**
     * Repositories injected by Spring: spScontractServiceRepository handles contracts, files and
     * goods lines, while those for employees, customer relations, users, resource goods, SKUs and
     * order contracts serve the lookups made below.
     */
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


    /**
     * Returns the fixed context name "scontract" that the SpringmvcController base class asks its
     * subclasses for.
     */
    @Override
    protected String getContext() {
        return "scontract";
    }

    /**
     * Saves one contract bound from request parameters. The tenant code is taken from the request
     * and overwrites any tenantCode the client sent, so the bean handed to the repository carries
     * the caller's tenant; a null domain yields an ERRORCODE bean with message "null" and never
     * reaches the repository.
     */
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

    /**
     * Loads a contract by id; when the id fails the isBlank check, null is returned instead of an
     * error bean, unlike the write endpoints below.
     */
    @RequestMapping(value = "getScontract.json", name = "获取销售合同信息")
    @ResponseBody
    public SpScontractReDomain getScontract(Integer scontractId) {
        if (StringUtils.isBlank(scontractId)) {
            logger.error(CODE + ".getScontract", "param is null");
            return null;
        }
        return spScontractServiceRepository.getScontract(scontractId);
    }

    /**
     * Updates a contract from bound parameters after forcing the caller's tenant code, the same
     * way saveScontract does for inserts.
     */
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

    /**
     * Deletes by id; a failed id check answers with an ERRORCODE bean so the client gets an
     * explicit failure rather than an empty body.
     */
    @RequestMapping(value = "deleteScontract.json", name = "删除销售合同")
    @ResponseBody
    public HtmlJsonReBean deleteScontract(Integer scontractId) {
        if (StringUtils.isBlank(scontractId)) {
            logger.error(CODE + ".deleteScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.deleteScontract(scontractId);
    }



    /**
     * Builds contracts from a JSON array through getSpScontractDomains and saves them. The loop
     * returns right after the first save, so only the first element is persisted; an empty built
     * list leads to null, and a failed build, or a success without a list, returns the bean from
     * getSpScontractDomains unchanged.
     */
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

    /**
     * Stamps each contract with the current request's channel code and the channel name looked up
     * for that code. The name lookup reads the code set one line earlier, so the two setters must
     * stay in this order. For contracts with goods, makeSpScontractGoodsDomainList later replaces
     * both values with the channel of the resource goods.
     */
    private void makeChannelStr(List<SpScontractDomain> spScontractDomainList,HttpServletRequest request) {
        if (ListUtil.isEmpty(spScontractDomainList)  || null == request){
            return;
        }
        for(SpScontractDomain orderDomain : spScontractDomainList){
            orderDomain.setChannelCode(getNowChannel(request));
            orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(),request));
        }
    }

    /**
     * Builds the buyer-side bean for a contract: the employee record of userCode in the given
     * company and tenant, or an empty bean when none exists. Returns null when userCode or
     * tenantCode is blank. When memberBcode is set, customer relations whose userinfoCode equals
     * it are queried within the tenant, and the first hit supplies custrelCode and memberBname;
     * with no hit those fields keep whatever the employee record held.
     */
    private OrgUserBean getOrgUserBeanStr(String memberBcode, String userCode,String companyCode, String tenantCode){
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode) ){
            return null;
        }
        OrgUserBean orgUserBean = orgCompanyServiceRepository.getEmpByUserCode(userCode,companyCode,tenantCode);
        if(null == orgUserBean){
            orgUserBean = new OrgUserBean();
        }
        // memberBcode is written unconditionally, so a blank argument clears any buyer code that
        // came with the employee record.
        orgUserBean.setMemberBcode(memberBcode);
        if (StringUtils.isNotBlank(memberBcode)) {
            orgUserBean.setMemberBcode(memberBcode);
            // Only the first customer relation returned is used when several share this
            // userinfoCode in the tenant.
            SupQueryResult<CtCustrelReDomain> qcust = ctCustrelServiceRepository.queryCustrelPage(getQueryMapParam("userinfoCode,tenantCode",new Object[]{memberBcode,tenantCode}));
            if (null != qcust && ListUtil.isNotEmpty(qcust.getList())) {
                orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
                orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
            }
        }
        return orgUserBean;
    }


    /**
     * Produces a fresh contract from a request contract, the caller's session and an optional
     * buyer bean. Properties are copied from orderDomain first and then from orgUserBean, so
     * buyer-bean values win where both define a field. Returns null when the session or input
     * contract is null, or when either copy throws.
     */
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
        // If neither the request nor the buyer bean supplied a buyer code, the session user
        // becomes the buyer, with the session's company name as buyer name.
        if (StringUtils.isBlank(contractDomain.getMemberBcode())) {
            contractDomain.setMemberBcode(userSession.getUserPcode());
            contractDomain.setMemberBname(userSession.getMerberCompname());
        }
        // Tenant, app code, user image and user identity always come from the session, overwriting
        // whatever the property copies above placed in those fields.
        contractDomain.setTenantCode(userSession.getTenantCode());
        contractDomain.setAppmanageIcode(proappCode);
        contractDomain.setContractUserurl(userSession.getUserImgurl());
        contractDomain.setUserCode(userSession.getUserCode());
        contractDomain.setUserName(userSession.getUserName());
        // A new random code from RandomUtils is stored as contractDelcode on every build, so two
        // builds of the same input differ in this field.
        String randomCode = RandomUtils.generateRandom(6,2);
        contractDomain.setContractDelcode(randomCode);
        return contractDomain;
    }

    /**
     * Turns each request contract into a contract ready for saving, with goods lines. A null from
     * makeScontractDomain aborts the whole batch with null, while a null from
     * makeSpScontractGoodsDomainList, such as for an unknown or unavailable SKU, only drops that
     * one contract; an exception is logged and also drops just that contract. Returns null for an
     * empty input or missing session, otherwise a list that may be shorter than the input.
     */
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
                    // A blank contractProperty becomes "0"; because the parameter itself is
                    // reassigned, the default carries over to every later contract in the same
                    // list.
                    if(StringUtils.isBlank(contractProperty)){
                        contractProperty ="0";
                    }
                    contractDomain.setContractProperty(contractProperty);
                }else {
                    logger.error(CODE + ".createScontract");
                    return null;
                }
                // Goods come from the request contract's giftSkuIdList; the returned object is the
                // same contractDomain, now carrying goods lines and totals, or null when any SKU
                // fails.
                SpScontractDomain spScontractDomain =makeSpScontractGoodsDomainList(contractDomain,orderDomain.getGiftSkuIdList());
                if(null != spScontractDomain){
                    orderDomains.add(spScontractDomain);
                }
            }catch (Exception e){
                logger.error(CODE+".createScontract.ex",e);
            }
        }
        return orderDomains;
    }

    /**
     * Resolves each requested SKU to its SKU and resource-goods records, builds one goods line per
     * SKU and rolls the lines up into contract totals. A SKU that cannot be found, whose
     * dataOpbillstate is not 1, whose goodsSupplynum is not positive, whose resource goods are
     * missing or whose properties fail to copy makes the whole method return null before any goods
     * list is attached. A null or empty list still returns the contract with an empty goods list
     * and zero totals.
     */
    public SpScontractDomain makeSpScontractGoodsDomainList(SpScontractDomain spScontractDomain, List<SkuDomain> giftSkuIdList) {
        List<SpScontractGoodsDomain> spScontractGoodsDomainList =new ArrayList<>();
        // Accumulators for the totals written after the loop; contractInmoney, contractMoney,
        // dataBnum and goodsLogmoney receive no additions, so those totals are written as zero and
        // contractMoney equals zero plus zero.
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
                // A SKU id takes precedence over a SKU code; the code lookup is limited to the
                // contract's tenant. With neither set, rsSkuReDomain stays null and the method
                // returns null just below.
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
                // Only SKUs whose dataOpbillstate is 1 and whose goodsSupplynum is present and
                // greater than zero are accepted into a contract.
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
                // The seller comes from the first goods processed while the contract has no
                // memberCode; once set, later goods do not change it.
                if (StringUtils.isBlank(spScontractDomain.getMemberCode())){
                    spScontractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                    spScontractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                }
                // Resource-goods properties are copied before SKU properties, so SKU values
                // override any field both records define.
                try{
                    BeanUtils.copyAllPropertys(spScontractGoodsDomain, rsResourceGoodsReDomain);
                    BeanUtils.copyAllPropertys(spScontractGoodsDomain, rsSkuReDomain);
                }catch (Exception e){
                    logger.error(CODE + ".makeSpScontractGoodsDomainList", "商品不存在  "+skuDomain.getSkuId());
                    return null;
                }
                // The line price is the goodsPinprice the client sent, not a price from the SKU
                // record; a missing price is set to zero further down before it enters the totals.
                spScontractGoodsDomain.setContractGoodsPrice(skuDomain.getGoodsPinprice());
                // Channel fields are reassigned for every goods line, so the contract ends up with
                // the channel of the last goods in the list.
                spScontractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                spScontractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                spScontractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                spScontractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
                spScontractGoodsDomain.setMemberBcode(spScontractDomain.getMemberBcode());
                spScontractGoodsDomain.setMemberBname(spScontractDomain.getMemberBname());
                spScontractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
                spScontractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
                // goodsSpec5 carries the resolved SKU id as text, whichever of id or code was used
                // to find it.
                spScontractGoodsDomain.setGoodsSpec5(rsSkuReDomain.getSkuId().toString());
                // goodsCweight defaults to zero when no weight was sent, while goodsWeight keeps
                // the raw value, which may stay null.
                spScontractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO :skuDomain.getGoodsWeght() );
                spScontractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                spScontractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
                if(null == spScontractGoodsDomain.getContractGoodsPrice()){
                    spScontractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
                }
                if(null == spScontractGoodsDomain.getGoodsNum()){
                    spScontractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                }
                // Worked totals: for lines of price 10 with number 3 and price 5 with number 2,
                // sum becomes 10*3 + 5*2 = 40 and goodsNum becomes 5. Nulls were replaced by zero
                // just above, so a line with no price or no number adds nothing to sum.
                sum = sum.add(spScontractGoodsDomain.getContractGoodsPrice().multiply(spScontractGoodsDomain.getGoodsNum()));
                goodsNum =goodsNum.add(spScontractGoodsDomain.getGoodsNum());
                if(null == spScontractGoodsDomain.getGoodsCweight()){
                    spScontractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
                }
                goodsWeight =goodsWeight.add(spScontractGoodsDomain.getGoodsCweight());
                if(null == spScontractGoodsDomain.getPricesetRefrice()){
                    spScontractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                // pricesetRefrice is summed per line without weighting, while pricesetNprice is
                // multiplied by the goods number before being added to dataBmoney; both come from
                // the copied SKU or goods properties, with null counted as zero.
                pefMoney =pefMoney.add(spScontractGoodsDomain.getPricesetRefrice());
                if(null == spScontractGoodsDomain.getPricesetNprice()){
                    spScontractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                }
                dataBmoney =dataBmoney.add(spScontractGoodsDomain.getPricesetNprice().multiply(spScontractGoodsDomain.getGoodsNum()));
                spScontractGoodsDomainList.add(spScontractGoodsDomain);
            }
        }
        // Totals are written even when no goods were given; the summed weight feeds both
        // goodsWeight and dataBweight, and goodsPmoney receives the price-times-number sum.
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

    /**
     * Pages contracts using the request's parameters with order and fuzzy flags added; when
     * assemMapParam yields null, the flags are skipped and null is passed on to the repository.
     */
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

    /**
     * Moves a contract from oldDataState to dataState. The id arrives as text and is parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException; the last repository
     * argument is passed as null.
     */
    @RequestMapping(value = "updateScontractState.json", name = "更新销售合同状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractState(String scontractId, Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(scontractId)) {
            logger.error(CODE + ".updateScontractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.updateScontractState(Integer.valueOf(scontractId), dataState, oldDataState,null);
    }


    /**
     * Saves an attachment record for a contract under the caller's tenant; a null domain yields an
     * ERRORCODE bean.
     */
    @RequestMapping(value = "saveScontractFile.json", name = "增加附件信息")
    @ResponseBody
    public HtmlJsonReBean saveScontractFile(HttpServletRequest request, SpScontractFileDomain spScontractFileDomain) {
        if (null == spScontractFileDomain) {
            this.logger.error(CODE + ".saveScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractFileDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.saveScontractFile(spScontractFileDomain);
    }

    /**
     * Returns null rather than an error bean when the attachment id check fails.
     */
    @RequestMapping(value = "getScontractFile.json", name = "获取附件信息信息")
    @ResponseBody
    public SpScontractFileReDomain getScontractFile(Integer scontractFileId) {
        if (StringUtils.isBlank(scontractFileId)) {
            this.logger.error(CODE + ".getScontractFile", "param is null");
            return null;
        }
        return spScontractServiceRepository.getScontractFile(scontractFileId);
    }

    /**
     * The attachment arrives as a JSON string in paramStr and is parsed with the non-default
     * binder before the tenant is forced; a blank string is rejected before any parsing.
     */
    @RequestMapping(value = "updateScontractFile.json", name = "更新附件信息")
    @ResponseBody
    public HtmlJsonReBean updateScontractFile(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(CODE + ".updateScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SpScontractFileDomain goodsClassDomain
                = (SpScontractFileDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, SpScontractFileDomain.class);
        goodsClassDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.updateScontractFile(goodsClassDomain);
    }

    /**
     * Deletes one attachment by id, answering with an ERRORCODE bean when the id check fails.
     */
    @RequestMapping(value = "deleteScontractFile.json", name = "删除附件信息")
    @ResponseBody
    public HtmlJsonReBean deleteScontractFile(Integer scontractFileId) {
        if (StringUtils.isBlank(scontractFileId)) {
            this.logger.error(CODE + ".deleteScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.deleteScontractFile(scontractFileId);
    }

    /**
     * Pages attachments with the request's parameters plus order and fuzzy flags.
     */
    @RequestMapping(value = "queryScontractFilePage.json", name = "查询附件信息分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractFileReDomain> queryScontractFilePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractFilePage(param);
    }

    /**
     * Same text-to-Integer id parsing and state transition as updateScontractState, applied to an
     * attachment record.
     */
    @RequestMapping(value = "updateScontractFileState.json", name = "更新附件信息状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractFileState(String scontractFileId, Integer dataState,
                                                   Integer oldDataState) {
        if (StringUtils.isBlank(scontractFileId)) {
            this.logger.error(CODE + ".updateScontractFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.updateScontractFileState(Integer.valueOf(scontractFileId), dataState,
                oldDataState, null);
    }

    /**
     * Adds a single goods line directly, without the SKU availability checks and contract totals
     * done in makeSpScontractGoodsDomainList.
     */
    @RequestMapping(value = "saveScontractGoods.json", name = "增加销售合同商品")
    @ResponseBody
    public HtmlJsonReBean saveScontractGoods(HttpServletRequest request, SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            this.logger.error(CODE + ".saveScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractGoodsDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.saveScontractGoods(spScontractGoodsDomain);
    }

    @RequestMapping(value = "getScontractGoods.json", name = "获取销售合同商品信息")
    @ResponseBody
    public SpScontractGoodsReDomain getScontractGoods(Integer scontractGoodsId) {
        if (StringUtils.isBlank(scontractGoodsId)) {
            this.logger.error(CODE + ".getScontractGoods", "param is null");
            return null;
        }
        return spScontractServiceRepository.getScontractGoods(scontractGoodsId);
    }

    /**
     * Updates one goods line under the caller's tenant; contract totals are not recomputed here.
     */
    @RequestMapping(value = "updateScontractGoods.json", name = "更新销售合同商品")
    @ResponseBody
    public HtmlJsonReBean updateScontractGoods(HttpServletRequest request,
                                               SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            this.logger.error(CODE + ".updateScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractGoodsDomain.setTenantCode(getTenantCode(request));
        return spScontractServiceRepository.updateScontractGoods(spScontractGoodsDomain);
    }

    @RequestMapping(value = "deleteScontractGoods.json", name = "删除销售合同商品")
    @ResponseBody
    public HtmlJsonReBean deleteScontractGoods(Integer scontractGoodsId) {
        if (StringUtils.isBlank(scontractGoodsId)) {
            this.logger.error(CODE + ".deleteScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.deleteScontractGoods(scontractGoodsId);
    }

    /**
     * Pages goods lines with the request's parameters plus order and fuzzy flags.
     */
    @RequestMapping(value = "queryScontractGoodsPage.json", name = "查询销售合同商品分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractGoodsPage(param);
    }

    /**
     * Same text-to-Integer id parsing and state transition as updateScontractState, applied to a
     * goods line.
     */
    @RequestMapping(value = "updateScontractGoodsState.json", name = "更新销售合同商品状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractGoodsState(String scontractGoodsId, Integer dataState,
                                                    Integer oldDataState) {
        if (StringUtils.isBlank(scontractGoodsId)) {
            this.logger.error(CODE + ".updateScontractGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractServiceRepository.updateScontractGoodsState(Integer.valueOf(scontractGoodsId), dataState,
                oldDataState, null);
    }

    /**
     * Buyer-side listing: parameters come from assemMapBuyParam instead of assemMapParam; the
     * flags and repository query are the same as in queryScontractPage.
     */
    @RequestMapping(value = "queryScontractPageC.json", name = "买家查询销售合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryScontractPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractPage(param);
    }

    /**
     * Uses assemMapParam exactly like queryScontractFilePage, so both endpoints return the same
     * page for the same parameters.
     */
    @RequestMapping(value = "queryScontractFilePageC.json", name = "C端查询附件信息分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractFileReDomain> queryScontractFilePageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractFilePage(param);
    }

    /**
     * Uses assemMapParam exactly like queryScontractGoodsPage, so both endpoints return the same
     * page for the same parameters.
     */
    @RequestMapping(value = "queryScontractGoodsPageC.json", name = "C端查询销售合同商品分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractServiceRepository.queryScontractGoodsPage(param);
    }

    /**
     * Pages order-side contracts from OcContractServiceRepository rather than sales contracts,
     * with the same order and fuzzy flags.
     */
    @RequestMapping(value = "queryContractPage.json", name = "合同查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractServiceRepository.queryContractPageReDomain(param);
    }


    /**
     * Same flow as the JSON saveScontract: only the first built contract is saved, an empty built
     * list gives null, and a failed build returns the bean from getSpScontractDomains.
     */
    @RequestMapping(value = "saveScontractStrC.json", name = "C端增加销售合同接口")
    @ResponseBody
    public HtmlJsonReBean saveScontractStrC(HttpServletRequest request, String scontractDomainStr, String memberBcode) {
        HtmlJsonReBean htmlJsonReBeanStr = getSpScontractDomains(request, scontractDomainStr, memberBcode);
        if (null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()) {
            List<SpScontractDomain> scontract = (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
            for (SpScontractDomain scontractStr : scontract) {
                HtmlJsonReBean htmlJsonReBean = spScontractServiceRepository.saveScontract(scontractStr);
                return htmlJsonReBean;
            }
        } else {
            return htmlJsonReBeanStr;
        }
        return null;
    }

    /**
     * Shared builder for the JSON endpoints: parses scontractDomainStr as a list of contracts,
     * requires a session, resolves the buyer bean only when memberBcode is set, stamps channels
     * and calls createScontract with ContractType.CON's code. On success the resulting list, which
     * may be null or shorter than the input, becomes the bean's data; a null string, an empty or
     * null list or a missing session yields an ERRORCODE bean.
     */
    private HtmlJsonReBean getSpScontractDomains(HttpServletRequest request, String scontractDomainStr, String memberBcode) {
        if (null == scontractDomainStr) {
            this.logger.error(CODE + ".saveScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<SpScontractDomain> orderDomainList =
                (List<SpScontractDomain>) JsonUtil.buildNormalBinder().getJsonToList(scontractDomainStr, SpScontractDomain.class);
        if (null != orderDomainList && !orderDomainList.isEmpty()) {
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                this.logger.error(CODE + ".saveScontract", "UserSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            OrgUserBean orgUserBean = null;
            if (StringUtils.isNotBlank(memberBcode)) {
                orgUserBean = getOrgUserBeanStr(memberBcode, userSession.getUserCode(), getCompanyCode(request), userSession.getTenantCode());
            }
            // Channels are stamped before createScontract copies these objects, so the built
            // contracts inherit them until goods processing replaces them.
            makeChannelStr(orderDomainList,request);
            List<SpScontractDomain> SpScontractDomainList = createScontract(orderDomainList, ContractType.CON.getCode(), userSession, getProappCode(request), getOauthEnvCode(request), orgUserBean, null);
            return new HtmlJsonReBean(SpScontractDomainList);
        } else {
            this.logger.error(CODE + ".saveScontract", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    }

    /**
     * Builds contracts like saveScontract, then sets dates from request parameters before saving
     * the first one. takeEffectTime 2 makes the effective date the current time plus takeInput1
     * units; effectiveTime 2 makes the expiry date the current time plus takeInput2 units and
     * writes a term label into scontractNbcode. Only the first contract is saved and its bean
     * returned.
     */
    @RequestMapping(value = "saveScontractStrNew1.json", name = "增加销售合同接口")
    @ResponseBody
    public HtmlJsonReBean saveScontractNew1(HttpServletRequest request, String scontractDomainStr, String memberBcode) {
        HtmlJsonReBean htmlJsonReBeanStr = getSpScontractDomains(request, scontractDomainStr, memberBcode);
        Map<String, Object> map = assemMapParam(request);
        logger.error("新增合同------------------------------------------------" + map);
        if (null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()) {
            List<SpScontractDomain> scontract = (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
            for (SpScontractDomain scontractStr : scontract) {
                //生效时间
                if (map.get("takeEffectTime") != null && !"".equals(map.get("takeEffectTime")) && Integer.valueOf(map.get("takeEffectTime").toString()) == 2) {
                    Integer DateType = Calendar.SECOND;
                    Integer DateNum = 0;
                    if (map.get("takeInput1") != null && !"".equals(map.get("takeInput1"))) {
                        DateNum = Integer.valueOf(map.get("takeInput1").toString());
                    }
                    Calendar cal = Calendar.getInstance();
                    if ("3".equals(map.get("takeRadio1").toString())) {
                        DateType = Calendar.MINUTE;
                    } else if ("6".equals(map.get("takeRadio1").toString())) {
                        DateType = Calendar.HOUR;
                    } else if ("9".equals(map.get("takeRadio1").toString())) {
                        DateType = Calendar.DATE;
                    }
                    cal.add(DateType, DateNum);
                    Date time = cal.getTime();
                    scontractStr.setContractEffectivedate(time);
                }
                //到期时间
                if (map.get("effectiveTime") != null && !"".equals(map.get("effectiveTime"))) {
                    if (Integer.valueOf(map.get("effectiveTime").toString()) == 2) {
                        Integer DateType = Calendar.SECOND;
                        Integer DateNum = 0;
                        if (map.get("takeInput2") != null && !"".equals(map.get("takeInput2"))) {
                            DateNum = Integer.valueOf(map.get("takeInput2").toString());
                        }
                        Calendar cal = Calendar.getInstance();
                        if ("3".equals(map.get("takeRadio2"))) {
                            DateType = Calendar.YEAR;
                        } else if ("6".equals(map.get("takeRadio2"))) {
                            DateType = Calendar.MONTH;
                        } else if ("9".equals(map.get("takeRadio2"))) {
                            DateType = Calendar.DATE;
                        }
                        cal.add(DateType, DateNum);
                        Date time = cal.getTime();
                        scontractStr.setContractDepositdate(time);
                    }
                    //合同期限
                    if (Integer.valueOf(map.get("effectiveTime").toString()) == 2) {
                        String dateType = "";
                        String dateNum = "";
                        if (map.get("takeInput2") != null && !"".equals(map.get("takeInput2"))) {
                            dateNum = map.get("takeInput2").toString();
                        }
                        if ("3".equals(map.get("takeRadio2"))) {
                            dateType = "年";
                        } else if ("6".equals(map.get("takeRadio2"))) {
                            dateType = "月";
                        } else if ("9".equals(map.get("takeRadio2"))) {
                            dateType = "日";
                        }
                        String time = dateNum + dateType;
                        scontractStr.setScontractNbcode(time);
                    }
                }
                HtmlJsonReBean htmlJsonReBean = spScontractServiceRepository.saveScontract(scontractStr);
                return htmlJsonReBean;
            }
        } else {
            return htmlJsonReBeanStr;
        }
        return null;
    }

    /**
     * Pages contracts, turning fuzzy matching off when memberGcode is exactly "0" or "1" so those
     * group codes are matched exactly; any other or missing memberGcode keeps fuzzy matching.
     * Returns null rather than an empty result when nothing matches, and writes each contract's
     * term in years into areaName.
     */
    @RequestMapping(value = "queryScontractPageNew.json", name = "查询销售合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryScontractPageNew(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param.get("memberGcode") && !("").equals(param.get("memberGcode"))) {
            if (!("0").equals(param.get("memberGcode")) && !("1").equals(param.get("memberGcode"))) {
                param.put("order", true);
                param.put("fuzzy", true);
            } else {
                param.put("order", true);
            }
        } else {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<SpScontractReDomain> result = spScontractServiceRepository.queryScontractPage(param);
        if (null == result || ListUtil.isEmpty(result.getList())) {
            logger.error("result=================>", result);
            return null;
        }
        // Years are the millisecond gap divided down to days and then by 365, formatted to one
        // decimal and stripped of a trailing ".0": a 730-day contract gives 2.0 and then "2", a
        // 548-day one gives about 1.501 and then "1.5". Contracts missing either date keep their
        // stored areaName.
        for (SpScontractReDomain spScontractReDomain : result.getList()) {
            if (null != spScontractReDomain.getContractDepositdate() && null != spScontractReDomain.getContractEffectivedate()) {
                Date endDate = spScontractReDomain.getContractDepositdate();
                Date startDate = spScontractReDomain.getContractEffectivedate();
                double times = endDate.getTime() - startDate.getTime();
                times = (times / 1000 / 60 / 60 / 24) / 365;
                logger.error("合同年份-----------------------------------" + times);
                DecimalFormat df = new DecimalFormat("#0.0");
                String years = df.format(times);
                if (years.endsWith(".0")) {
                    years = years.substring(0, years.length() - 2);
                }
                logger.error("合同年份-----------------------------------" + years);
                spScontractReDomain.setAreaName(years);
            }
        }
        return result;
    }

    /**
     * Edits a contract by saving a rebuilt copy and then removing the old one. Dates are derived
     * from request parameters as in saveScontractNew1, except that the expiry is counted from the
     * effective date when one is set. Old attachments are queried before the save; the old
     * contract named by sconId and those attachments are deleted only after the save succeeds, and
     * the new contract, found by the code the save returns, is then moved to state 1.
     */
    @RequestMapping(value = "updateScontractStr.json", name = "修改销售合同接口")
    @ResponseBody
    public HtmlJsonReBean updateScontractStr(HttpServletRequest request, String scontractDomainStr,String memberBcode) {
        HtmlJsonReBean htmlJsonReBeanStr=getSpScontractDomains(request,scontractDomainStr,memberBcode);
        Map<String, Object> map=assemMapParam(request);//收集低层参数
        logger.error("修改销售合同------------------------------------------------"+map);
        if(null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()){
        List<SpScontractDomain> scontract= (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
        for (SpScontractDomain scontractStr : scontract) {
           if( map.get("takeEffectTime")!=null && !"".equals(map.get("takeEffectTime")) && Integer.valueOf(map.get("takeEffectTime").toString())==2){
               // DateType holds a Calendar field number passed straight to cal.add; the radio
               // values "3", "6" and "9" choose the field, and the starting value applies when
               // none of them match.
               Integer DateType=13;
               Integer DateNum=0;
               if(map.get("takeInput1")!=null && !"".equals(map.get("takeInput1"))){
                  DateNum=Integer.valueOf(map.get("takeInput1").toString());
               }
               Calendar cal = Calendar.getInstance();
               if("3".equals(map.get("takeRadio1").toString())){
                   DateType=12;
               }else if("6".equals(map.get("takeRadio1").toString())){
                   DateType=10;
               }else if("9".equals(map.get("takeRadio1").toString())){
                   DateType=5;
               }
               cal.add(DateType,DateNum);
               Date time = cal.getTime();
               scontractStr.setContractEffectivedate(time);
           }
           if(map.get("effectiveTime")!=null && !"".equals(map.get("effectiveTime"))){
                if(Integer.valueOf(map.get("effectiveTime").toString())==2){
                    Integer DateType=13;
                    Integer DateNum=0;
                    if(map.get("takeInput2")!=null && !"".equals(map.get("takeInput2"))){
                        DateNum=Integer.valueOf(map.get("takeInput2").toString());
                    }
                    // Starting from the effective date, either computed above or sent by the
                    // client, keeps the expiry relative to the contract start; without an
                    // effective date the current time is used.
                    Calendar cal = Calendar.getInstance();
                    if(null != scontractStr.getContractEffectivedate()){
                        cal.setTime(scontractStr.getContractEffectivedate());
                    }
                    if("3".equals(map.get("takeRadio2"))){
                        DateType=1;
                    }else if("6".equals(map.get("takeRadio2"))){
                        DateType=2;
                    }else if("9".equals(map.get("takeRadio2"))){
                        DateType=5;
                    }
                    cal.add(DateType,DateNum);
                    Date time = cal.getTime();
                    scontractStr.setContractDepositdate(time);
                }
               if(Integer.valueOf(map.get("effectiveTime").toString())==2){
                   String dateType="";
                   String dateNum="";
                   if(map.get("takeInput2")!=null && !"".equals(map.get("takeInput2"))){
                       dateNum=map.get("takeInput2").toString();
                   }
                   if("3".equals(map.get("takeRadio2"))){
                       dateType="年";
                   }else if("6".equals(map.get("takeRadio2"))){
                       dateType="月";
                   }else if("9".equals(map.get("takeRadio2"))){
                       dateType="日";
                   }
                   String time=dateNum+dateType;
                   scontractStr.setScontractNbcode(time);
               }
           }
            //先查询之前的文件
            map.put("scontractCode",scontractStr.getScontractCode());
            List<SpScontractFileReDomain> SpScontractFile = spScontractServiceRepository.queryScontractFilePage(map).getList();
            // The rebuilt contract is saved with dataState 1 before anything old is removed, so a
            // failed save leaves the previous contract and its attachments in place.
            scontractStr.setDataState(1);
            HtmlJsonReBean htmlJsonReBean = spScontractServiceRepository.saveScontract(scontractStr);
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess() || null == htmlJsonReBean.getDataObj()) {
                // A failed bean is passed back unchanged; a null bean, or a success without data,
                // is turned into an ERRORCODE bean, because the returned code is needed to find
                // the new contract below.
                return null == htmlJsonReBean || htmlJsonReBean.isSuccess() ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null") : htmlJsonReBean;
            }
            //编辑时保存成功后再删除旧数据
            if (map.get("sconId")!=null && !"".equals(map.get("sconId"))){
                spScontractServiceRepository.deleteScontract(Integer.valueOf(map.get("sconId").toString()));
            }
            if(ListUtil.isNotEmpty(SpScontractFile)){
                for (SpScontractFileReDomain spScontractFile : SpScontractFile) {
                    logger.error("ScontractFileId=================>",spScontractFile.getScontractFileId());
                    //删除之前附件数据
                    spScontractServiceRepository.deleteScontractFile(spScontractFile.getScontractFileId());
                }
            }
            //保存后按返回的合同编码查询id值
            Map<String,Object> param = new HashMap<>();
            // The save's data object is taken as the new contract's code; the first matching
            // contract supplies the id for the move to state 1, passed with no expected old state.
            param.put("scontractCode",htmlJsonReBean.getDataObj().toString());

            if (null != param) {
                param.put("order",true);
                param.put("fuzzy",true);
            }
            SupQueryResult<SpScontractReDomain> spScontractReDomainSupQueryResult=spScontractServiceRepository.queryScontractPage(param);
            if (null != spScontractReDomainSupQueryResult && !ListUtil.isEmpty(spScontractReDomainSupQueryResult.getList())){
                Integer scontractId=spScontractReDomainSupQueryResult.getList().get(0).getScontractId();
                spScontractServiceRepository.updateScontractState(scontractId,1,null,null);

            }else {
                logger.error("result=================>",spScontractReDomainSupQueryResult);
            }
            return htmlJsonReBean;
        }
            return null;
        }else{
            return htmlJsonReBeanStr;
        }
    }

    /**
     * Pages contracts for the buyer view and decorates each row: areaName gets the term in years,
     * dataState is recomputed from the dates for member group "0", contractUserurl gets a
     * button-state code, and for member groups starting with "2" that code is replaced by one
     * based on attachments. Returns null when nothing matches.
     */
    @RequestMapping(value = "queryBuyerScontractPage.json", name = "查询销售合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryBuyerScontractPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
        }
        SupQueryResult<SpScontractReDomain> result=spScontractServiceRepository.queryScontractPage(param);

        if (null != result && !ListUtil.isEmpty(result.getList())){
            for (SpScontractReDomain spScontractReDomain : result.getList()) {
                //获取合同年份
                if (null != spScontractReDomain.getContractDepositdate() && null != spScontractReDomain.getContractEffectivedate()) {
                    Date endDate = spScontractReDomain.getContractDepositdate();
                    Date startDate = spScontractReDomain.getContractEffectivedate();
                    // 相差毫秒数
                    double times = ((endDate.getTime() - startDate.getTime()));
                    //毫秒数换算成年
                    times = times / (1000) / (60 * 60) / 24 / 365;
                    logger.error("合同年份-----------------------------------" + times);
                    DecimalFormat df = new DecimalFormat("#0.0");
                    String years=df.format(times);
                    if (years.endsWith(".0")) {
                        years=years.substring(0, years.length() - 2);
                    }
                    logger.error("合同年份-----------------------------------" + years);
                    spScontractReDomain.setAreaName(years);
                }

                // Only member group "0" contracts not in dataState 5 are recomputed; others keep
                // their state and get button 0. Before the start date: state 0, button 1. Within
                // the dates: stored state 2 stays, with button 4; otherwise memberCname is read as
                // a number, 0 giving state 4 with button 1 and any other value state 1 with button
                // 2. After the end date: a positive memberCname gives state 3 with button 3, zero
                // or less state 4 with button 1. A blank memberCname in those last cases keeps the
                // stored state with button 0.
                if (null != spScontractReDomain.getContractDepositdate() && null != spScontractReDomain.getContractEffectivedate()) {
                    long endDate = spScontractReDomain.getContractDepositdate().getTime();
                    long startDate = spScontractReDomain.getContractEffectivedate().getTime();
                    long nowDate = new Date().getTime();
                    //按合同起止时间计算数据状态和按钮状态
                    Integer buttonState=0;
                    Integer dataState=spScontractReDomain.getDataState();
                    if (!"0".equals(spScontractReDomain.getMemberGcode()) || dataState==5) {
                    } else {
                        if (startDate > nowDate) {
                            dataState = 0;
                            buttonState = 1;
                        } else if (nowDate >= startDate && nowDate <= endDate) {
                            if (dataState==2) {
                               dataState = 2;
                               buttonState = 4;
                            } else if (spScontractReDomain.getMemberCname() != null && !"".equals(spScontractReDomain.getMemberCname())) {
                                if (Double.valueOf(spScontractReDomain.getMemberCname()) == 0) {
                                    dataState = 4;
                                    buttonState = 1;
                                } else {
                                    dataState = 1;
                                    buttonState = 2;
                                }
                            }
                        } else if (spScontractReDomain.getMemberCname() != null && !"".equals(spScontractReDomain.getMemberCname())) {
                            if (Double.valueOf(spScontractReDomain.getMemberCname()) > 0) {
                                dataState = 3;
                                buttonState = 3;
                            } else {
                                dataState = 4;
                                buttonState = 1;
                            }
                        }
                    }
                    // The button state reaches the client in contractUserurl as text, replacing
                    // the stored value of that field for this response.
                    spScontractReDomain.setDataState(dataState);
                    spScontractReDomain.setContractUserurl(buttonState.toString());
                }
                //判断电子画面是否签章完成输出状态
                if (spScontractReDomain.getMemberGcode().startsWith("2")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("scontractCode",spScontractReDomain.getScontractCode());
                    params.put("dataState",1);
                    SupQueryResult<SpScontractFileReDomain> spScontractFileReDomainSupQueryResult=spScontractServiceRepository.queryScontractFilePage(params);
                    if (null != spScontractFileReDomainSupQueryResult && !ListUtil.isEmpty(spScontractFileReDomainSupQueryResult.getList())) {
                        spScontractReDomain.setContractUserurl("6");
                    }else{
                        spScontractReDomain.setContractUserurl("5");
                    }
                }
            }
            return result;
        }else {
            logger.error("result=================>",result);
            return null;
        }
    }

    /**
     * Changes only the expiry date: the stored contract is loaded by scontractId, its
     * contractDepositdate is replaced by the one sent, and the loaded record is written back, so
     * other fields in the request are not applied. The tenant code is set on the request object,
     * not on the record that is saved.
     */
    @RequestMapping(value = "updateScontractNew.json", name = "更新销售合同")
    @ResponseBody
    public HtmlJsonReBean updateScontractNew(HttpServletRequest request, SpScontractDomain spScontractDomain) {
        if (null == spScontractDomain) {
            logger.error(CODE + ".updateScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        spScontractDomain.setTenantCode(getTenantCode(request));
        SpScontractReDomain scontract = spScontractServiceRepository.getScontract(spScontractDomain.getScontractId());
        scontract.setContractDepositdate(spScontractDomain.getContractDepositdate());
        return spScontractServiceRepository.updateScontract(scontract);
    }

    /**
     * Updates a contract's attachment without the client sending its id: the attachments of the
     * parsed scontractCode are queried and the first one's id and code are copied onto the parsed
     * object before the update. The contract must have at least one attachment, since the first
     * list entry is read without a check.
     */
    @RequestMapping(value = "updateScontractFileNew.json", name = "更新附件信息")
    @ResponseBody
    public HtmlJsonReBean updateScontractFileNew(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".updateScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SpScontractFileDomain goodsClassDomain = (SpScontractFileDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, SpScontractFileDomain.class);
        goodsClassDomain.setTenantCode(getTenantCode(request));

        Map<String, Object> param = new HashMap<>();
        param.put("scontractCode",goodsClassDomain.getScontractCode());

        SupQueryResult<com.altelio.laser.controller.facade.sp.domain.SpScontractFileReDomain> result=spScontractServiceRepository.queryScontractFilePage(param);

        goodsClassDomain.setScontractFileId(result.getList().get(0).getScontractFileId());
        goodsClassDomain.setScontractFileCode(result.getList().get(0).getScontractFileCode());
        logger.error("ScontractFileId----------------------------------------"+result.getList().get(0).getScontractFileId());
        return spScontractServiceRepository.updateScontractFile(goodsClassDomain);
    }




    /**
     * Imports a buyer contract from the JSON payload, handling only the first built contract. If a
     * contract with the same scontractObillcode in contractInvstate 2 exists, only its memberCcode
     * and memberCname are updated from the import; otherwise the built contract is saved as a new
     * one with contractInvstate 1.
     */
    @RequestMapping(value = "saveBuyerScontractExcelStr.json", name = "导入买家合同表格")
    @ResponseBody
    public HtmlJsonReBean saveBuyerScontractExcel(HttpServletRequest request, String scontractDomainStr,String memberBcode) {

        HtmlJsonReBean htmlJsonReBeanStr=getSpScontractDomains(request,scontractDomainStr,memberBcode);
        if(null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()){
            List<SpScontractDomain> scontract= (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
            for (SpScontractDomain scontractStr : scontract) {
                Map<String, Object> param = new HashMap<>();
                param.put("scontractObillcode", scontractStr.getScontractObillcode());
                param.put("contractInvstate",2);
                SupQueryResult<SpScontractReDomain> result=spScontractServiceRepository.queryScontractPage(param);

                HtmlJsonReBean htmlJsonReBean=null;
                if (null != result && !ListUtil.isEmpty(result.getList())){
                    SpScontractReDomain spScontractReDomain=result.getList().get(0);
                    spScontractReDomain.setMemberCcode(scontractStr.getMemberCcode());
                    spScontractReDomain.setMemberCname(scontractStr.getMemberCname());
                    htmlJsonReBean = spScontractServiceRepository.updateScontract(spScontractReDomain);
                }else {
                    scontractStr.setContractInvstate(1);
                    htmlJsonReBean = spScontractServiceRepository.saveScontract(scontractStr);
                }
                return htmlJsonReBean;
            }
                return null;
        }else{
            return htmlJsonReBeanStr;
        }
    }


    /**
     * Returns SKU records for the goods lines matched by the request: each line's skuCode is
     * looked up with querySkuOnePage, and the first hit, with pricesetInsideprice set to the
     * line's pricesetNprice, is added to both the rows and the list of a new result. Lines without
     * a SKU hit are left out, and only rows and list of the new result are filled.
     */
    @RequestMapping(value = "queryScontractGoodsPageNew1.json", name = "查询销售合同商品分页列表（新）")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryScontractGoodsPageNew1(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
        }
        SupQueryResult<com.altelio.laser.controller.facade.sp.domain.SpScontractGoodsReDomain> result=spScontractServiceRepository.queryScontractGoodsPage(param);
        logger.error("合同商品1---------------------------------"+result.getList());
        SupQueryResult<com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain> rsSkuResult=new SupQueryResult<>();
        if (null != result && !ListUtil.isEmpty(result.getList())) {
            for (SpScontractGoodsReDomain spScontractGoodsReDomain : result.getList()) {
                Map<String, Object> map=new HashMap<>();
                map.put("skuCode",spScontractGoodsReDomain.getSkuCode());
                SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult=rsSkuServiceRepository.querySkuOnePage(map);
                logger.error("合同商品2---------------------------------"+rsSkuReDomainSupQueryResult.getRows());
                if (null != rsSkuReDomainSupQueryResult && !ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getRows())){
                    RsSkuReDomain rsSkuReDomain=rsSkuReDomainSupQueryResult.getRows().get(0);
                    rsSkuReDomain.setPricesetInsideprice(spScontractGoodsReDomain.getPricesetNprice());
                    rsSkuResult.getRows().add(rsSkuReDomain);
                    rsSkuResult.getList().add(rsSkuReDomain);
                }
            }
        }
        logger.error("合同商品3---------------------------------"+rsSkuResult.getRows());
        return rsSkuResult;
    }


    //读取json文件
    public String readJsonFile(String fileName) {
        // Reads the whole file as UTF-8 text one character at a time, regardless of the platform
        // charset; returns the text, an empty string for an empty file, or null after an
        // IOException, whose stack trace is printed rather than logged.
        String jsonStr = "";
        logger.error("fileName---------------------------------"+fileName);
        try {
            File jsonFile = new File(fileName);
            FileReader fileReader = new FileReader(jsonFile);

            Reader reader = new InputStreamReader(new FileInputStream(jsonFile),StandardCharsets.UTF_8);
            int ch = 0;
            StringBuffer sb = new StringBuffer();
            while ((ch = reader.read()) != -1) {
                sb.append((char) ch);
            }
            fileReader.close();
            reader.close();
            jsonStr = sb.toString();
            return jsonStr;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Reads a tenant's member-group sales settings from the distributed cache map
     * "DdFalgSetting-key" under the key tenantCode + "-sp-memberGcode", parsed as a JSON array of
     * maps. Each entry is read for MEMBER_GCODE and for CONTRACT_TYPEPRO, itself a JSON array of
     * salesperson phones; a null parse result is returned as is.
     */
    private List<Map<String, Object>> type1(String tenantCode){
        String memberGcode =SupDisUtil.getMap("DdFalgSetting-key",tenantCode+"-sp-memberGcode");
        List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(memberGcode,Map.class);
        logger.error("list------------------------------"+list);
        return list;
    }

    //按公司分配销售的设置（COMPANY_CODE）
    private List<Map<String, Object>> type2(){
        // Company-based settings are read from one fixed key rather than one built from the
        // tenant; entries are read for COMPANY_CODE, LPJCONTRACT_TYPEPRO and HCCONTRACT_TYPEPRO. A
        // null parse result becomes an empty list, so the caller's loop simply does nothing.
        List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(SupDisUtil.getMap("DdFalgSetting-key","00000000-sp-companyGcode"),Map.class);
        return null == list ? new ArrayList<Map<String, Object>>() : list;
    }

    //按区域分配销售的设置（AREA_CODE）
    private List<Map<String, Object>> type3(){
        // Area-based settings come from another fixed key, with entries read for AREA_CODE and the
        // same two phone fields; null also becomes an empty list.
        List<Map<String, Object>> list = (List) JsonUtil.buildNormalBinder().getJsonToList(SupDisUtil.getMap("DdFalgSetting-key","00000000-sp-areaGcode"),Map.class);
        return null == list ? new ArrayList<Map<String, Object>>() : list;
    }
      /*预约单分配销售*/
    @RequestMapping(value = "forwardQueryScontractPageNew.json", name = "预约单分配销售")
    @ResponseBody
    public HtmlJsonReBean forwardQueryScontractPageNew(HttpServletRequest request) {
    // Assigns a salesperson to the base contract found by scontractCode, for the requesting user
    // found by userinfoPhone, trying in order: the phone in contractTypepro, the member-group
    // settings, the company settings when that user's type is "2", then the area settings. A
    // successful assignment turns the loaded base contract into a new contractInvstate 2 row,
    // sends a notification to the salesperson and saves it. Every failure is returned as an
    // ERRORCODE bean with a message.
    boolean flag = true;
    Map<String, Object> param = assemMapParam(request);
    //客服是否分配销售进行校验
    Map<String, Object> check = assemMapParam(request);
    check.put("contractInvstate",2);
    long start2 =System.currentTimeMillis();
    SupQueryResult<SpScontractReDomain> checkResult = spScontractServiceRepository.queryScontractPage(check);
    if(!ListUtil.isEmpty(checkResult.getList())){
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"您已预约该合同");
    }
    // Both scontractCode and userinfoPhone must be present as keys, since toString is called on
    // their values; a blank value leads to the "param is null" error at the very end.
    if(!StringUtils.isBlank(param.get("scontractCode").toString())
      &&!StringUtils.isBlank(param.get("userinfoPhone").toString())
      ) {
     param.put("contractInvstate",0);
    //查询通过预约单号
    if (null != param) {
        param.put("order", true);
        param.put("fuzzy", false);
    }
   // The base contract is the contractInvstate 0 record with exactly this scontractCode; fuzzy is
   // off so a partial code cannot match a different contract.
   Map checkSp =new HashMap();
    checkSp.put("order", true);
    checkSp.put("fuzzy", false);
    checkSp.put("contractInvstate",0);
    checkSp.put("scontractCode",param.get("scontractCode"));
    SupQueryResult<SpScontractReDomain> supQueryResult = spScontractServiceRepository.queryScontractPage(checkSp);
    if (ListUtil.isEmpty(supQueryResult.getList())) {
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该合同号不存在");
    }

    //查询经纪人
    Map checkUserinfo =new HashMap();
    checkUserinfo.put("order", true);
    checkUserinfo.put("fuzzy", false);
    checkUserinfo.put("userinfoPhone", param.get("userinfoPhone"));
    // The requesting user is looked up by exact phone; their phone, company name, type, company
    // code, channel and corp are later copied onto the assigned contract.
    SupQueryResult<UmUserinfoReDomainBean> UserinfoResult = userServiceRepository.queryUserinfoPage(checkUserinfo);
    if (ListUtil.isEmpty(UserinfoResult.getList())) {
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户不存在");
    }
    SpScontractDomain spScontractDomain =supQueryResult.getList().get(0);
    UmUserinfoReDomainBean umUserinfoReDomainBean = UserinfoResult.getList().get(0);
    long start =System.currentTimeMillis();
    // An explicit salesperson phone in contractTypepro wins over all configured rules; an empty
    // value falls through to them, and a phone with no user ends the request with an error.
    if(param.containsKey("contractTypepro")){//选择销售
        if(null!=param.get("contractTypepro")&&!param.get("contractTypepro").equals("")){
            Map  salesmap =new HashMap();
            salesmap.put("userinfoPhone", param.get("contractTypepro").toString());
            salesmap.put("order", true);
            salesmap.put("fuzzy", false);
            SupQueryResult<UmUserinfoReDomainBean> Salesinfo = userServiceRepository.queryUserinfoPage(salesmap);
            if(ListUtil.isEmpty(Salesinfo.getList())){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"该销售手机号不存在");
            }

            // These steps turn the loaded base contract into a new assignment row: state 2, the
            // base code kept in dataStatestr, and a null id and code so saveScontract inserts
            // instead of overwriting the base contract. The other rules below repeat them.
            spScontractDomain.setContractInvstate(2);
            spScontractDomain.setDataStatestr(spScontractDomain.getScontractCode());
            spScontractDomain.setScontractId(null);
            spScontractDomain.setScontractCode(null);
            //销售姓名
            spScontractDomain.setContractType(Salesinfo.getList().get(0).getEmployeeName());
            //ID
            spScontractDomain.setGoodsSupplierCode(Salesinfo.getList().get(0).getUserinfoCode());
            spScontractDomain.setContractTypepro(param.get("contractTypepro").toString());
            //操做时间
            SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The assignment time is stored twice, as formatted text in goodsPmbillno and as a
            // Date in contractInvoicedate.
            Date date = new Date();
            date.setTime(System.currentTimeMillis());
            spScontractDomain.setGoodsPmbillno(sm.format(date));
            spScontractDomain.setContractInvoicedate(date);
            //客服信息
            spScontractDomain.setGoodsPbillno(umUserinfoReDomainBean.getUserinfoPhone());
            // Requesting-user details land in contract fields with other names: contractUserurl
            // gets the company name, contractBlance the user type as text, contractInvoice the
            // company code, and employeeCode, employeeName and mschannelName the channel code,
            // channel name and corp.
            spScontractDomain.setContractUserurl(umUserinfoReDomainBean.getUserinfoCompname());
            spScontractDomain.setContractBlance(umUserinfoReDomainBean.getUserinfoType().toString());
            spScontractDomain.setContractInvoice(umUserinfoReDomainBean.getCompanyCode());
            spScontractDomain.setEmployeeCode(umUserinfoReDomainBean.getUserinfoChannelcode());
            spScontractDomain.setEmployeeName(umUserinfoReDomainBean.getUserinfoChannelname());
            spScontractDomain.setMschannelName(umUserinfoReDomainBean.getUserinfoCorp());
            spScontractDomain.setMemberCode(Salesinfo.getList().get(0).getUserinfoCode());

            long start1 =System.currentTimeMillis();
            // The notification is a message-list record of business type "gtyuyue" for the
            // salesperson; its mnslistExp is a JSON object with sender "sys", a receiverList
            // holding the salesperson's code, a name and the whole contract as JSON, and an empty
            // paramMap. It is posted on the mns.ser.sendMnslist route before the save, so the
            // embedded contract carries no id or code yet.
            MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
            mnsMnslistDomainBean.setMnslistBustype("gtyuyue");
            mnsMnslistDomainBean.setMnslistBusname("预约单分配销售");
            mnsMnslistDomainBean.setMnschannelType(2);
            mnsMnslistDomainBean.setMemberCode(Salesinfo.getList().get(0).getUserinfoCode());
            mnsMnslistDomainBean.setDataTenant(spScontractDomain.getTenantCode());
            mnsMnslistDomainBean.setTenantCode(spScontractDomain.getTenantCode());
            Map<String, String> map0 = new HashMap<>();
            map0.put("imsgSuserCode", "sys");
            map0.put("imsgSuserName", "sys");

            List<Map<String, String>> receiverList = new ArrayList<>();
            Map<String, String> listReceiver = new HashMap<>();
            listReceiver.put("code", Salesinfo.getList().get(0).getUserinfoCode());
            listReceiver.put("name", spScontractDomain.getContractType());
            listReceiver.put("spScontract",JsonUtil.buildNonEmptyBinder().toJson(spScontractDomain));
            receiverList.add(listReceiver);
            String strMsg = JsonUtil.buildNonEmptyBinder().toJson(receiverList);
            map0.put("receiverList", strMsg);
            Map<String, String> paramMap = new HashMap<>();
            String paramsMsg = JsonUtil.buildNonEmptyBinder().toJson(paramMap);
            map0.put("paramMap", paramsMsg);
            String formMnslistExp = JsonUtil.buildNonEmptyBinder().toJson(map0);
            mnsMnslistDomainBean.setMnslistExp(formMnslistExp);
            PostParamMap<String, Object> pmap = new PostParamMap("mns.ser.sendMnslist");
            pmap.putParamToJson("mnsMnslistDomainBean", mnsMnslistDomainBean);
            htmlIBaseService.sendMesReBean(pmap);
            HtmlJsonReBean htmlJsonReBeanS = spScontractServiceRepository.saveScontract(spScontractDomain);
            return htmlJsonReBeanS;
        }
    }

      //根据销售分配用户
      long start3 =System.currentTimeMillis();
      // Member-group rule: the first settings entry whose MEMBER_GCODE equals the base contract's
      // memberGcode assigns a randomly chosen phone from that entry's CONTRACT_TYPEPRO array.
      List<Map<String, Object>> type1 = type1(this.getTenantCode(request));
      for(int i=0;i<type1(this.getTenantCode(request)).size();i++){
          String member_gcode = type1.get(i).get("MEMBER_GCODE").toString();
          //得到销售手机号数组
          Object[] json = JsonUtil.buildNormalBinder().getJsonToArray(type1.get(i).get("CONTRACT_TYPEPRO").toString(), Object.class);
          // 随机取一个下标，范围 [0, json.length)
          int ran = new Random().nextInt(json.length); //包左不包右
          if(member_gcode.equals(spScontractDomain.getMemberGcode())){
              //找到负责销售 并且 随机分配销售
              spScontractDomain.setContractInvstate(2);
              spScontractDomain.setDataStatestr(spScontractDomain.getScontractCode());
              spScontractDomain.setScontractId(null);
              spScontractDomain.setScontractCode(null);
              //查询销售信息
                Map map = new HashMap();
                map.put("order", true);
                map.put("fuzzy", false);
              // A blank chosen phone leaves the loop and hands over to the company and area rules
              // instead of failing the request.
              if(!StringUtils.isBlank(json[ran].toString())){
                  map.put("userinfoPhone", json[ran].toString());
                  SupQueryResult<UmUserinfoReDomainBean> UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                  if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                  }
                  //销售ID
                  spScontractDomain.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                  //销售领
                  spScontractDomain.setContractType(UserinfoRes.getList().get(0).getEmployeeName());
                  spScontractDomain.setContractTypepro(json[ran].toString());
                  //操做时间
                  SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                  Date date = new Date();
                  date.setTime(System.currentTimeMillis());
                  spScontractDomain.setGoodsPmbillno(sm.format(date));
                  spScontractDomain.setContractInvoicedate(date);
                  //客服信息
                  spScontractDomain.setGoodsPbillno(umUserinfoReDomainBean.getUserinfoPhone());
                  spScontractDomain.setContractUserurl(umUserinfoReDomainBean.getUserinfoCompname());
                  spScontractDomain.setContractBlance(umUserinfoReDomainBean.getUserinfoType().toString());
                  spScontractDomain.setContractInvoice(umUserinfoReDomainBean.getCompanyCode());
                  spScontractDomain.setEmployeeCode(umUserinfoReDomainBean.getUserinfoChannelcode());
                  spScontractDomain.setEmployeeName(umUserinfoReDomainBean.getUserinfoChannelname());
                  spScontractDomain.setMschannelName(umUserinfoReDomainBean.getUserinfoCorp());


                  long start4 =System.currentTimeMillis();
                  MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
                  mnsMnslistDomainBean.setMnslistBustype("gtyuyue");
                  mnsMnslistDomainBean.setMnslistBusname("预约单分配销售");
                  mnsMnslistDomainBean.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                  mnsMnslistDomainBean.setDataTenant(spScontractDomain.getTenantCode());
                  mnsMnslistDomainBean.setTenantCode(spScontractDomain.getTenantCode());
                  Map<String, String> map0 = new HashMap<>();
                  map0.put("imsgSuserCode", "sys");
                  map0.put("imsgSuserName", "sys");

                  List<Map<String, String>> receiverList = new ArrayList<>();
                  Map<String, String> listReceiver = new HashMap<>();
                  listReceiver.put("code", UserinfoRes.getList().get(0).getUserinfoCode());
                  // Here the receiver name is the contract's memberBname, whereas the
                  // explicit-phone branch uses the salesperson's name.
                  listReceiver.put("name", spScontractDomain.getMemberBname());
                  listReceiver.put("spScontract",JsonUtil.buildNonEmptyBinder().toJson(spScontractDomain));
                  receiverList.add(listReceiver);
                  String strMsg = JsonUtil.buildNonEmptyBinder().toJson(receiverList);
                  map0.put("receiverList", strMsg);
                  Map<String, String> paramMap = new HashMap<>();
                  String paramsMsg = JsonUtil.buildNonEmptyBinder().toJson(paramMap);
                  map0.put("paramMap", paramsMsg);
                  String formMnslistExp = JsonUtil.buildNonEmptyBinder().toJson(map0);
                  mnsMnslistDomainBean.setMnslistExp(formMnslistExp);
                  PostParamMap<String, Object> pmap = new PostParamMap("mns.ser.sendMnslist");
                  pmap.putParamToJson("mnsMnslistDomainBean", mnsMnslistDomainBean);
                  htmlIBaseService.sendMesReBean(pmap);
                  HtmlJsonReBean htmlJsonReBean1 = spScontractServiceRepository.saveScontract(spScontractDomain);
                  return htmlJsonReBean1;
              }else{
                  break;
              }
          }

      }
      long start4 =System.currentTimeMillis();
      //按照公司或区域分配：经纪人类型为2时按公司分配，否则按区域分配
      Map<String, Object> map = new HashMap<>();
      // Company rule, used only when the requesting user's type is "2": the first entry whose
      // COMPANY_CODE equals that user's company picks a phone by the base contract's fchannelCode,
      // "1" reading LPJCONTRACT_TYPEPRO and "2" reading HCCONTRACT_TYPEPRO; any other channel ends
      // with the no-match error. A blank configured phone breaks out to the area rule.
      if("2".equals(umUserinfoReDomainBean.getUserinfoType().toString())){
          map.put("companyCode", UserinfoResult.getList().get(0).getCompanyCode());
          List<Map<String, Object>> type2= type2();
          for(int i=0;i<type2.size();i++){
              if(type2.get(i).get("COMPANY_CODE").toString().equals(map.get("companyCode").toString())){
                  spScontractDomain.setContractInvstate(2);
                  spScontractDomain.setDataStatestr(spScontractDomain.getScontractCode());
                  spScontractDomain.setScontractId(null);
                  spScontractDomain.setScontractCode(null);
                  //查询销售信息
                  SupQueryResult<UmUserinfoReDomainBean> UserinfoRes = new SupQueryResult<>();

                  if(spScontractDomain.getFchannelCode().equals("1")){
                      map = new HashMap();
                      map.put("order", true);
                      map.put("fuzzy", false);
                      if(!StringUtils.isBlank(type2.get(i).get("LPJCONTRACT_TYPEPRO").toString())){
                          map.put("userinfoPhone", type2.get(i).get("LPJCONTRACT_TYPEPRO").toString());
                          UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                          if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                              return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                          }
                          //销售ID
                          spScontractDomain.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                          //销售领
                          spScontractDomain.setContractType(UserinfoRes.getList().get(0).getUserinfoCompname());
                          spScontractDomain.setContractTypepro(type2.get(i).get("LPJCONTRACT_TYPEPRO").toString());
                      }else{
                          break;
                      }
                  }else if(spScontractDomain.getFchannelCode().equals("2")){
                      map = new HashMap();
                      map.put("order", true);
                      map.put("fuzzy", false);
                      if(!StringUtils.isBlank(type2.get(i).get("HCCONTRACT_TYPEPRO").toString())){
                          map.put("userinfoPhone", type2.get(i).get("HCCONTRACT_TYPEPRO").toString());
                          UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                          if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                              return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                          }
                          //销售ID
                          spScontractDomain.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                          //销售领
                          spScontractDomain.setContractType(UserinfoRes.getList().get(0).getEmployeeName());
                          spScontractDomain.setContractTypepro(type2.get(i).get("HCCONTRACT_TYPEPRO").toString());
                          }else{
                          break;
                      }
                  }else{
                      spScontractDomain.setContractTypepro(type2.get(i).get("HCCONTRACT_TYPEPRO").toString());
                      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未能匹配到合适的销售");
                  }
                  //操做时间
                  SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                  Date date = new Date();
                  date.setTime(System.currentTimeMillis());
                  spScontractDomain.setGoodsPmbillno(sm.format(date));
                  spScontractDomain.setContractInvoicedate(date);
                  //客服信息
                  spScontractDomain.setGoodsPbillno(umUserinfoReDomainBean.getUserinfoPhone());
                  spScontractDomain.setContractUserurl(umUserinfoReDomainBean.getUserinfoCompname());
                  spScontractDomain.setContractBlance(umUserinfoReDomainBean.getUserinfoType().toString());
                  spScontractDomain.setContractInvoice(umUserinfoReDomainBean.getCompanyCode());
                  spScontractDomain.setEmployeeCode(umUserinfoReDomainBean.getUserinfoChannelcode());
                  spScontractDomain.setEmployeeName(umUserinfoReDomainBean.getUserinfoChannelname());
                  spScontractDomain.setMschannelName(umUserinfoReDomainBean.getUserinfoCorp());


                  long start5 =System.currentTimeMillis();
                  MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
                  mnsMnslistDomainBean.setMnslistBustype("gtyuyue");
                  mnsMnslistDomainBean.setMnslistBusname("预约单分配销售");
                  // UserinfoRes holds a result here only because one of the two channel branches
                  // ran; the third branch has already returned.
                  mnsMnslistDomainBean.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
                  mnsMnslistDomainBean.setDataTenant(spScontractDomain.getTenantCode());
                  mnsMnslistDomainBean.setTenantCode(spScontractDomain.getTenantCode());
                  Map<String,String> map0=new HashMap<>();
                  map0.put("imsgSuserCode","sys");
                  map0.put("imsgSuserName","sys");

                  List<Map<String,String>> receiverList = new ArrayList<>();
                  Map<String,String>  listReceiver = new HashMap<>();
                  listReceiver.put("code",UserinfoRes.getList().get(0).getUserinfoCode());
                  listReceiver.put("name", spScontractDomain.getMemberBname());
                  listReceiver.put("spScontract",JsonUtil.buildNonEmptyBinder().toJson(spScontractDomain));
                  receiverList.add(listReceiver);
                  String strMsg= JsonUtil.buildNonEmptyBinder().toJson(receiverList);
                  map0.put("receiverList",strMsg);
                  Map<String,String>  paramMap= new HashMap<>();
                  String paramsMsg= JsonUtil.buildNonEmptyBinder().toJson(paramMap);
                  map0.put("paramMap",paramsMsg);
                  String formMnslistExp= JsonUtil.buildNonEmptyBinder().toJson(map0);
                  mnsMnslistDomainBean.setMnslistExp(formMnslistExp);
                  PostParamMap<String, Object> pmap = new PostParamMap("mns.ser.sendMnslist");
                  pmap.putParamToJson("mnsMnslistDomainBean", mnsMnslistDomainBean);
                  htmlIBaseService.sendMesReBean(pmap);
                  HtmlJsonReBean htmlJsonReBean2 = spScontractServiceRepository.saveScontract(spScontractDomain);
                  return htmlJsonReBean2;

              }

          }

      }
      long start7 =System.currentTimeMillis();

      //得到经纪人地区
      Map<String, Object> map1 = new HashMap<>();
       // Area rule: the area comes from the request's areaCode when that key is present, otherwise
       // from the requesting user's areaCode; matching on AREA_CODE and choosing the phone by
       // fchannelCode work as in the company rule.
       if(param.containsKey("areaCode")){
           map1.put("areaCode", param.get("areaCode"));
       }else{
           map1.put("areaCode", umUserinfoReDomainBean.getAreaCode());
       }
       //根据地区分配销售
       List<Map<String, Object>> type3 = type3();
      for(int i=0;i<type3.size();i++){
          if(type3.get(i).get("AREA_CODE").toString().equals(map1.get("areaCode").toString())){

              spScontractDomain.setContractInvstate(2);
              spScontractDomain.setDataStatestr(spScontractDomain.getScontractCode());
              spScontractDomain.setScontractId(null);
              spScontractDomain.setScontractCode(null);
              //查询销售信息
              SupQueryResult<UmUserinfoReDomainBean> UserinfoRes = new SupQueryResult<>();
              if(spScontractDomain.getFchannelCode().equals("1")){
                  map = new HashMap();
                  map.put("order", true);
                  map.put("fuzzy", false);
                  if(!StringUtils.isBlank(type3.get(i).get("LPJCONTRACT_TYPEPRO").toString())){
                      map.put("userinfoPhone", type3.get(i).get("LPJCONTRACT_TYPEPRO").toString());
                      UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                      if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                      }
                      //销售
                      spScontractDomain.setContractType(UserinfoRes.getList().get(0).getEmployeeName());
                      spScontractDomain.setContractTypepro(type3.get(i).get("LPJCONTRACT_TYPEPRO").toString());
                  }else{
                      break;
                  }
              }else if(spScontractDomain.getFchannelCode().equals("2")){
                  map = new HashMap();
                  map.put("order", true);
                  map.put("fuzzy", false);
                  if(!StringUtils.isBlank(type3.get(i).get("HCCONTRACT_TYPEPRO").toString())){
                      map.put("userinfoPhone", type3.get(i).get("HCCONTRACT_TYPEPRO").toString());
                      UserinfoRes = userServiceRepository.queryUserinfoPage(map);
                      if (null == UserinfoRes || ListUtil.isEmpty(UserinfoRes.getList())) {
                          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该销售手机号不存在");
                      }
                      //销售
                      spScontractDomain.setContractType(UserinfoRes.getList().get(0).getEmployeeName());
                      spScontractDomain.setContractTypepro(type3.get(i).get("HCCONTRACT_TYPEPRO").toString());
                  }else{
                      break;
                  }
              }else{
                  spScontractDomain.setContractTypepro(type3.get(i).get("HCCONTRACT_TYPEPRO").toString());
                  return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未能匹配到合适的销售");
              }
              //操做时间
              SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
              Date date = new Date();
              date.setTime(System.currentTimeMillis());
              spScontractDomain.setGoodsPmbillno(sm.format(date));
              spScontractDomain.setContractInvoicedate(date);
              //客服信息
              spScontractDomain.setGoodsPbillno(umUserinfoReDomainBean.getUserinfoPhone());
              spScontractDomain.setContractUserurl(umUserinfoReDomainBean.getUserinfoCompname());
              spScontractDomain.setContractBlance(umUserinfoReDomainBean.getUserinfoType().toString());
              spScontractDomain.setContractInvoice(umUserinfoReDomainBean.getCompanyCode());
              spScontractDomain.setEmployeeCode(umUserinfoReDomainBean.getUserinfoChannelcode());
              spScontractDomain.setEmployeeName(umUserinfoReDomainBean.getUserinfoChannelname());
              spScontractDomain.setMschannelName(umUserinfoReDomainBean.getUserinfoCorp());

              long start8 =System.currentTimeMillis();
              MnsMnslistDomainBean mnsMnslistDomainBean = new MnsMnslistDomainBean();
              mnsMnslistDomainBean.setMnslistBustype("gtyuyue");
              mnsMnslistDomainBean.setMnslistBusname("预约单分配销售");
              mnsMnslistDomainBean.setMemberCode(UserinfoRes.getList().get(0).getUserinfoCode());
              mnsMnslistDomainBean.setDataTenant(spScontractDomain.getTenantCode());
              mnsMnslistDomainBean.setTenantCode(spScontractDomain.getTenantCode());
              Map<String, String> map0 = new HashMap<>();
              map0.put("imsgSuserCode", "sys");
              map0.put("imsgSuserName", "sys");

              List<Map<String, String>> receiverList = new ArrayList<>();
              Map<String, String> listReceiver = new HashMap<>();
              listReceiver.put("code", UserinfoRes.getList().get(0).getUserinfoCode());
              listReceiver.put("name", spScontractDomain.getMemberBname());
              listReceiver.put("spScontract",JsonUtil.buildNonEmptyBinder().toJson(spScontractDomain));
              receiverList.add(listReceiver);
              String strMsg = JsonUtil.buildNonEmptyBinder().toJson(receiverList);
              map0.put("receiverList", strMsg);
              Map<String, String> paramMap = new HashMap<>();
              String paramsMsg = JsonUtil.buildNonEmptyBinder().toJson(paramMap);
              map0.put("paramMap", paramsMsg);
              String formMnslistExp = JsonUtil.buildNonEmptyBinder().toJson(map0);
              mnsMnslistDomainBean.setMnslistExp(formMnslistExp);
              PostParamMap<String, Object> pmap = new PostParamMap("mns.ser.sendMnslist");
              pmap.putParamToJson("mnsMnslistDomainBean", mnsMnslistDomainBean);
              htmlIBaseService.sendMesReBean(pmap);
              HtmlJsonReBean htmlJsonReBean3 = spScontractServiceRepository.saveScontract(spScontractDomain);
              return htmlJsonReBean3;
          }
            }
                  // Reached when no rule produced an assignment, including when a blank configured
                  // phone broke out of the area loop.
                  return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未能匹配到合适的销售");
        } else{
            // Reached when scontractCode or userinfoPhone is blank.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
    }
	
	/**
	 * Moves a contract from oldDataState to dataState using values from the request map.
	 * scontractId must be present or an error bean is returned; dataState and oldDataState must
	 * also be present and numeric, since all three are parsed with Integer.parseInt.
	 */
	@RequestMapping(value = "talkOverWithSell.json", name="销售更改洽谈状态")
	@ResponseBody
	public HtmlJsonReBean talkOverWithSell(HttpServletRequest request, String paramStr){
        Map<String,Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", false);
        }
		if(!param.containsKey("scontractId")) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "scontractId is null");

		}
        return spScontractServiceRepository.updateScontractState(Integer.parseInt(param.get("scontractId").toString()),Integer.parseInt(param.get("dataState").toString()),Integer.parseInt(param.get("oldDataState").toString()),null);
	}
	@RequestMapping(value = "contractList.json", name="展示销售合同列表")
	@ResponseBody
	public HtmlJsonReBean contractList(HttpServletRequest request, String paramStr){
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		
		return null;
	}
	/**
	 * Imports offline buyer contracts from a JSON array, each matched by scontractObillcode within
	 * the caller's tenant. A row without a contractInvstate 0 base contract counts as an error. If
	 * the buyer has no contractInvstate 1 contract for it, the base contract is copied with the
	 * imported fields into a new personal contract; otherwise the personal contract is updated
	 * once the external code check passes.
	 */
	@RequestMapping(value = "ImportBuyerContracts.json", name = "导入线下买家合同")
	@ResponseBody
	public HtmlJsonReBean saveScontractStrC(HttpServletRequest request, String scontractDomainStr) {
		if (StringUtils.isBlank(scontractDomainStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "params is null");
		}
		logger.error(scontractDomainStr);
		List<SpScontractDomain> spScontractDomainList= JsonUtil.buildNormalBinder().getJsonToList(scontractDomainStr, SpScontractDomain.class);
		String msg = "";
		int errCount = 0;
		HtmlJsonReBean htmlJsonReBean =null;
		for(SpScontractDomain spScontractDomain:spScontractDomainList) {

			spScontractDomain.setTenantCode(getTenantCode(request));
			String scontractCode = spScontractDomain.getScontractCode();
			Map<String, Object> map = new HashMap<>();
			String scontractNcode=spScontractDomain.getScontractNcode();
			String scontractObillcode=spScontractDomain.getScontractObillcode();
			map.put("scontractObillcode", spScontractDomain.getScontractObillcode());
			logger.error("scontractObillcode---------------------------------" + spScontractDomain.getScontractObillcode());
			map.put("tenantCode", this.getTenantCode(request));
			//查看客户提供的合同编号是否存在
			map.put("contractInvstate",0);
			List<SpScontractReDomain> SpScontractReDomain1 =spScontractServiceRepository.queryScontractPage(map).getList();
			if(ListUtil.isEmpty(SpScontractReDomain1)){
				// Failure messages are concatenated: two missing bill codes A and B give
				// "A该合同不存在;B该合同不存在;" with errCount 2.
				msg=msg+scontractObillcode+"该合同不存在;";
				logger.error(scontractObillcode+"：11111111111合同不存在");
				errCount++;
				continue;
			}
			SpScontractReDomain SpScontractReDomain2=SpScontractReDomain1.get(0);
			//查看个人合同有无记录
			map.put("contractInvstate",1);
			map.put("memberBcode",spScontractDomain.getMemberBcode());
			List<SpScontractReDomain> SpScontractReDomain11 =spScontractServiceRepository.queryScontractPage(map).getList();
			if(ListUtil.isEmpty(SpScontractReDomain11)){
				// The new personal contract starts from the base contract and takes only these
				// imported fields; clearing id and code makes saveScontract insert a new row
				// rather than update the base.
				SpScontractReDomain2.setScontractObillcode(spScontractDomain.getScontractObillcode());
				SpScontractReDomain2.setScontractNcode(spScontractDomain.getScontractNcode());
				SpScontractReDomain2.setGoodsMoney(spScontractDomain.getGoodsMoney());
				SpScontractReDomain2.setContractEffectivedate(spScontractDomain.getContractEffectivedate());
				SpScontractReDomain2.setContractDepositdate(spScontractDomain.getContractDepositdate());
				SpScontractReDomain2.setDataState(spScontractDomain.getDataState());
				SpScontractReDomain2.setMemberCname(spScontractDomain.getMemberCname());
				SpScontractReDomain2.setMemberCcode(spScontractDomain.getMemberCcode());
				SpScontractReDomain2.setMemberBcode(spScontractDomain.getMemberBcode());
				SpScontractReDomain2.setScontractBcode(spScontractDomain.getScontractBcode());
				SpScontractReDomain2.setContractInvstate(1);
				logger.error("个人合同不存在，新增"+scontractObillcode);
				SpScontractReDomain2.setScontractId(null);
				SpScontractReDomain2.setScontractCode(null);
				htmlJsonReBean=spScontractServiceRepository.saveScontract(SpScontractReDomain2);
				continue;
			}else {
				// The imported object receives the existing personal contract's id, and the whole
				// imported object is later passed to updateScontract.
				spScontractDomain.setScontractId(SpScontractReDomain11.get(0).getScontractId());
				// The external code is checked only when the base contract has one: a blank base
				// code is logged and the update proceeds, while a differing imported
				// scontractNcode counts as an error and skips the row.
				if(!StringUtils.isNotBlank(SpScontractReDomain1.get(0).getScontractNcode())) {
					logger.error("msg", "外部合同编号为空"+spScontractDomain.getScontractObillcode());
					logger.error("msg","id"+spScontractDomain.getScontractObillcode());
				}else {

					if (SpScontractReDomain1.get(0).getScontractNcode().equals(scontractNcode)) {
						logger.error("外部合同校验通过：" + SpScontractReDomain1.get(0).getScontractNcode());
					}else {
						msg=msg+scontractObillcode+"外部合同编号不正确;";
						logger.error(spScontractDomain.getScontractObillcode()+"外部合同编号校验不通过");
						errCount++;
						continue;
					}
				}

			}
			htmlJsonReBean=spScontractServiceRepository.updateScontract(spScontractDomain);

		}
		// Rows that passed are already written even when others failed, since each save or update
		// runs inside the loop; with an empty array htmlJsonReBean stays null and null is
		// returned.
		if(errCount == 0) {
			return htmlJsonReBean;
		} else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "导入失败：" +errCount+ "条," + msg);
		}
	}
}
