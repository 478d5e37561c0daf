package com.altelio.laser.controller.atp.controller;

import Utils.ObjectUtils;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionEnrollServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionPriceServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionUserginfoServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctiondtServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.sc.repository.ScShopdeServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmMemoauthReDomain;
import com.altelio.laser.controller.facade.um.repository.UmGroupServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UmMemoauthServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/atp/auction", name = "规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {

    private static String CODE = "atp.auction.con";
    @Autowired
    private ScShopdeServiceRepository scShopdeServiceRepository;
    @Autowired
    private AtpAuctionServiceRepository atpAuctionServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    private AtpAuctionPriceServiceRepository atpAuctionPriceServiceRepository;
    @Autowired
    private AtpAuctionEnrollServiceRepository atpAuctionEnrollServiceRepository;
    @Autowired
    private AtpAuctionUserginfoServiceRepository atpAuctionUserginfoServiceRepository;
    @Autowired
    private AtpAuctiondtServiceRepository atpAuctiondtServiceRepository ;
    @Autowired
    private UmGroupServiceRepository umGroupServiceRepository;
    @Autowired
    private UmMemoauthServiceRepository umMemoauthServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    @Override
    protected String getContext() {
        return "auction";
    }

    @RequestMapping(value = "saveAuction.json", name = "增加规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean saveAuction(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        long start = System.currentTimeMillis();
        // 数据整理
        String flag = this.dataCollation(request,atAuctionDomain);
        logger.error("atAuctionDomain=====",atAuctionDomain.toString());
        logger.error(CODE + ".saveAuction.json" + ".dataCollation耗时：",System.currentTimeMillis() - start);
        start = System.currentTimeMillis() ;
        if("error".equals(flag)){
        	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
        			"参数错误");
        }
        HtmlJsonReBean htmlJsonReBean = atpAuctionServiceRepository.saveatAuction(atAuctionDomain);
        logger.error(CODE + ".saveAuction.json" + ".saveatAuction耗时：",System.currentTimeMillis() - start);
        return htmlJsonReBean;
    }

    @RequestMapping(value = "saveAuctionBatch.json", name = "批量增加单品竞拍")
    @ResponseBody
    public HtmlJsonReBean saveAuctionBatch(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        logger.error(CODE + ".saveAuctionBatch.json =====" + "批量增加单品竞拍" + "=====");
        long start = System.currentTimeMillis();
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = atAuctionDomain.getAuctionGinfoReDomainList();
        if(ListUtil.isEmpty(atAuctionGinfoReDomainList)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "资源为空");
        }
        List<AtAuctionDomain> atAuctionDomainList = new ArrayList<>();
        for(AtAuctionGinfoReDomain auctionGinfoReDomain:atAuctionGinfoReDomainList){
            List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainListS=new ArrayList<>();
            atAuctionGinfoReDomainListS.add(auctionGinfoReDomain);
            AtAuctionDomain auctionDomain=new AtAuctionDomain();
            try {
                BeanUtils.copyAllPropertys(auctionDomain, atAuctionDomain);
                auctionDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomainListS);
                atAuctionDomainList.add(auctionDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // 数据整理
        for(AtAuctionDomain auctionDomain:atAuctionDomainList){
            String flag = this.dataCollation(request,auctionDomain);
            if("error".equals(flag)){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
        }
        logger.error(CODE + ".saveAuctionBatch.json" + ".dataCollation耗时：",System.currentTimeMillis() - start);
        HtmlJsonReBean htmlJsonReBean = atpAuctionServiceRepository.saveatAuctionBatch(atAuctionDomainList);
        logger.error(CODE + ".saveAuctionBatch.json" + ".saveatAuction耗时：",System.currentTimeMillis() - start);
        return htmlJsonReBean;
    }
    @RequestMapping(value = "saveAuctionByJson.json", name = "增加规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean saveAuctionByJson(HttpServletRequest request, String atAuctionDomainStr) {
        if (StringUtils.isBlank(atAuctionDomainStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "param is null");
        }
        AtAuctionDomain atAuctionDomain = (AtAuctionDomain) JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomainStr,
                AtAuctionDomain.class);
     // 数据整理
        String flag = this.dataCollation(request,atAuctionDomain);
        if("error".equals(flag)){
        	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atpAuctionServiceRepository.saveatAuction(atAuctionDomain);
    }
    @RequestMapping(value = "getAuction.json", name = "获取规则、公告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuction(Integer auctionId) {
        if (null == auctionId || StringUtils.isBlank(auctionId.toString())) {
            logger.error(CODE + ".getAuction", "auctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuction(auctionId);
    }
    @RequestMapping(value = "updateAuction.json", name = "更新规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean updateAuction(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        // 数据整理
        String flag = this.dataCollation(request, atAuctionDomain) ;
        if("error".equals(flag)){
        	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        logger.error(CODE + ".updateAuction.json", JsonUtil.buildNormalBinder().toJson(atAuctionDomain));
        return atpAuctionServiceRepository.updateatAuction(atAuctionDomain);
    }
    @RequestMapping(value = "updateAuctionByJson.json", name = "更新规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean updateAuctionByJson(HttpServletRequest request, String atAuctionDomainStr) {
        if (StringUtils.isBlank(atAuctionDomainStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "param is null");
        }
        AtAuctionDomain atAuctionDomain = (AtAuctionDomain) JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomainStr,
                AtAuctionDomain.class);
        // 数据整理
        String flag = this.dataCollation(request,atAuctionDomain);
        if("error".equals(flag)){
        	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atpAuctionServiceRepository.updateatAuction(atAuctionDomain);
    }
    @RequestMapping(value = "deleteAuction.json", name = "删除规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean deleteAuction(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctionIdList = auctionId.split(",");
        for (String list : auctionIdList) {
            atpAuctionServiceRepository.getatAuction(Integer.valueOf(list));
            atpAuctionServiceRepository.deleteatAuction(Integer.valueOf(list));
        }
        return new HtmlJsonReBean();
    }
    @RequestMapping(value = "deleteAuctionRevoke.json", name = "撤销")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionRevoke(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctionIdList = auctionId.split(",");
        for (String list : auctionIdList) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(list));
            if (atAuctionReDomain.getDataState()!=1&&atAuctionReDomain.getDataState()!=0){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选取只能为新增的信息");
            }
        }
        for (String list : auctionIdList) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(list));
            atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(list),3,atAuctionReDomain.getDataState(),null);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "deleteAuctionByCode.json", name = "根据code删除规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean deleteAuction(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".deleteAuction", "auctionCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(this.getTenantCode(request),auctionCode);
        if (atAuctionReDomain.getDataState()!=2){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
        }
        return atpAuctionServiceRepository.deleteatAuctionByCode(this.getTenantCode(request),auctionCode);
    }

    @RequestMapping(value = "queryAuctionPage.json", name = "查询规则、公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPage(HttpServletRequest request) throws Exception {
        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        Map<String, Object> param = this.assemMapParam(request);
        List<String> memberCCoders = new ArrayList<>();
        if (null != param) {
            param.put("fuzzy", true);
        }
        param.put("order", true);
        String auctionType = (String) param.get("auctionType");
        if ("01".equals(auctionType)){
            param.put("orderStr", "AUCTION_EDATE DESC");
        }
        logger.error("------竞价公告列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
        HashMap<String,Object> um_param = new HashMap<>();
        if (null!=param.get("theMemberType")&&StringUtils.isNoneBlank(param.get("theMemberType").toString())){
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------竞价公告列表：theMemberType:" + opdatascsType);
            if (opdatascsType.equals("at_auction_mem")) {
                um_param.put("tenantCode", param.get("tenantCode").toString());
                um_param.put("order", true);
                um_param.put("fuzzy", true);
                um_param.put("dataState", 1);
                um_param.put("colName0", "member_Code");
                um_param.put("colValue0",param.get("colValue0").toString());
                umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
            }
        }
        logger.error("------竞价公告列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
        if (null!=umMemoauthReDomainSupQueryResult){
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)){
                logger.error("-----竞价公告列表--------umMemoauthReDomainList.size："+umMemoauthReDomainList.size());
                for(UmMemoauthReDomain umMemoauthReDomain:umMemoauthReDomainList){
                    memberCCoders.add("'"+umMemoauthReDomain.getMemberCode()+"'");
                }
            }
        }
        String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
        if(StringUtils.isNoneBlank(memberCodeStr)){
            param.put("memberCodeStr",memberCodeStr);
        }
        logger.error("------竞价公告列表-------memberCodeStr："+memberCodeStr);
        SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
        return atAuctionReDomainSupQueryResult;
    }
    @RequestMapping(value = "queryAuctionPageSingle.json", name = "查询规则、公告信息分页列表-单品")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageSingle(HttpServletRequest request) throws Exception {
        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        Map<String, Object> param = this.assemMapParam(request);
        List<String> memberCCoders = new ArrayList<>();
        if (null != param) {
            param.put("fuzzy", true);
        }
        param.put("order", true);
        String auctionType = (String) param.get("auctionType");
        if ("01".equals(auctionType)){
            param.put("orderStr", "AUCTION_EDATE DESC");
        }
        logger.error("------单品竞价公告列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
        HashMap<String,Object> um_param = new HashMap<>();
        if (null!=param.get("theMemberType")&&StringUtils.isNoneBlank(param.get("theMemberType").toString())){
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------单品竞价公告列表：theMemberType:" + opdatascsType);
            if (opdatascsType.equals("at_auction_mem")) {
                um_param.put("tenantCode", param.get("tenantCode").toString());
                um_param.put("order", true);
                um_param.put("fuzzy", true);
                um_param.put("dataState", 1);
                um_param.put("colName0", "member_Code");
                um_param.put("colValue0",param.get("colValue0").toString());
                umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
            }
        }
        logger.error("------单品竞价公告列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
        if (null!=umMemoauthReDomainSupQueryResult){
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)){
                logger.error("-----单品竞价公告列表--------umMemoauthReDomainList.size："+umMemoauthReDomainList.size());
                for(UmMemoauthReDomain umMemoauthReDomain:umMemoauthReDomainList){
                    memberCCoders.add("'"+umMemoauthReDomain.getMemberCode()+"'");
                }
            }
        }
        String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
        if(StringUtils.isNoneBlank(memberCodeStr)){
            param.put("memberCodeStr",memberCodeStr);
        }
        logger.error("------单品竞价公告列表-------memberCodeStr："+memberCodeStr);
        SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
        List<AtAuctionReDomain> list = atAuctionReDomainSupQueryResult.getList();
        if (ListUtil.isNotEmpty(list)){
            for(AtAuctionReDomain atAuctionReDomain:list){
                Integer auctionId = atAuctionReDomain.getAuctionId();
                AtAuctionReDomain atAuctionReDomain1 = atpAuctionServiceRepository.getatAuction(auctionId);
                atAuctionReDomain.setAtAuctionReDomainNew(atAuctionReDomain1);
                AtAuctionReDomain auctionReDomain = atpAuctionServiceRepository.getatAuctionById( auctionId );
                if(null == auctionReDomain){
                    throw new Exception("场次ID="+auctionId+" 出错！！！");
                }
                param.remove("auctionId");
                param.put("auctionCode", auctionReDomain.getAuctionCode());
                SupQueryResult <AtAuctionGinfoReDomain> result = atpAuctionServiceRepository.queryatAuctionGinfoPage( param );
                if(ListUtil.isNotEmpty( result.getList() ) ){
                    atAuctionReDomain.setAuctionGinfoReDomainList( result.getList() );
                }
            }
        }

        return atAuctionReDomainSupQueryResult;
    }
}
