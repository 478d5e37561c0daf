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
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import java.util.Date;
import javax.servlet.http.HttpServletResponse;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionFileDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemDomain;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.sc.domain.ScShopdeReDomain;
import com.altelio.laser.controller.facade.um.domain.UmGroupListReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsReDomain;
import java.text.ParseException;
import java.util.Arrays;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionPriceReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctiondtReDomain;
import com.altelio.laser.controller.facade.at.domain.AuctionGinfoBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import constant.AuctionAreaEnum;
import com.altelio.laser.controller.common.enumc.MemQua;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.atp.domain.DdFalgSettingReDomain;

/**
 * 总体说明：atp_拍卖(AT) 控制层
 * <p>
 * 即 atAuction 相关 控制层
 *
 */
/**
 * Auction request handlers for notices, pre-announcements, audits and queries.
 */
/**
 * <pre>
 * 描述：竞拍信息 控制器服务
 * </pre>
 */
/**
 * 
 * <pre>
 * 描述：竞拍网站接口
 * </pre>
 */
@Controller
@RequestMapping(value = "/web/atp/auction", name = "规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {

    /**
     * Prefix for this controller's log tags. Handlers append their own name, as in CODE +
     * ".deleteAuction", so that tag reads atp.auction.con.deleteAuction.
     */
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

    /**
     * Saves one auction. dataCollation runs first and fills owner, tenant, app and package data.
     * It returns "error" only for a null domain or a missing session, and in that case nothing is
     * saved and a parameter error bean comes back.
     */
    @RequestMapping(value = "saveAuction.json", name = "增加规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean saveAuction(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        // Elapsed milliseconds are logged twice: the collation time, then the save time after
        // start is reset, so the two figures do not overlap.
        long start = System.currentTimeMillis();
        // 数据整理
        String flag = this.dataCollation(request,atAuctionDomain);
        logger.error("atAuctionDomain=====",atAuctionDomain.toString());
        logger.error(CODE + ".saveAuction.json" + ".dataCollation耗时：",System.currentTimeMillis() - start);
        start = System.currentTimeMillis() ;
        // The check comes after the timing log, so a failed collation still logs its duration
        // before the error bean is returned.
        if("error".equals(flag)){
        	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
        			"参数错误");
        }
        // The repository's bean is returned as is, so its code and message decide what the caller
        // receives.
        HtmlJsonReBean htmlJsonReBean = atpAuctionServiceRepository.saveatAuction(atAuctionDomain);
        logger.error(CODE + ".saveAuction.json" + ".saveatAuction耗时：",System.currentTimeMillis() - start);
        return htmlJsonReBean;
    }

    /**
     * Saves several single-package auctions in one call. Each package in auctionGinfoReDomainList
     * gets its own copy of the submitted auction holding only that package, so a request with
     * three packages yields three auctions. All copies are collated before the one batch save.
     */
    @RequestMapping(value = "saveAuctionBatch.json", name = "批量增加单品竞拍")
    @ResponseBody
    public HtmlJsonReBean saveAuctionBatch(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        logger.error(CODE + ".saveAuctionBatch.json =====" + "批量增加单品竞拍" + "=====");
        long start = System.currentTimeMillis();
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = atAuctionDomain.getAuctionGinfoReDomainList();
        // An empty or missing package list is refused before any copy is made.
        if(ListUtil.isEmpty(atAuctionGinfoReDomainList)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "资源为空");
        }
        List<AtAuctionDomain> atAuctionDomainList = new ArrayList<>();
        // A fresh one-element list is made for each package, so no two copies share a package
        // list.
        for(AtAuctionGinfoReDomain auctionGinfoReDomain:atAuctionGinfoReDomainList){
            List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainListS=new ArrayList<>();
            atAuctionGinfoReDomainListS.add(auctionGinfoReDomain);
            AtAuctionDomain auctionDomain=new AtAuctionDomain();
            try {
                // copyAllPropertys writes into its first argument from its second. The new auction
                // therefore takes every field of the request, including the full package list,
                // which the next line replaces.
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
        // start is not reset after the collation log here, so this figure covers collation and
        // save together.
        logger.error(CODE + ".saveAuctionBatch.json" + ".saveatAuction耗时：",System.currentTimeMillis() - start);
        return htmlJsonReBean;
    }
    /**
     * Same flow as saveAuction, except that the auction arrives as one JSON string in
     * atAuctionDomainStr instead of bound form fields.
     */
    @RequestMapping(value = "saveAuctionByJson.json", name = "增加规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean saveAuctionByJson(HttpServletRequest request, String atAuctionDomainStr) {
        // Only a blank string is refused here. Text that is not valid auction JSON is left to the
        // binder.
        if (StringUtils.isBlank(atAuctionDomainStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,
                    "param is null");
        }
        AtAuctionDomain atAuctionDomain = (AtAuctionDomain) JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomainStr,
                AtAuctionDomain.class);
     // 数据整理
        String flag = this.dataCollation(request,atAuctionDomain);
        // The parsed object goes through the same collation as a form-bound one. Blank owner codes
        // are filled from the session, and tenant and app codes always come from the request.
        if("error".equals(flag)){
        	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atpAuctionServiceRepository.saveatAuction(atAuctionDomain);
    }
    /**
     * Returns the auction with the given id, or null for a missing id. Only a null id leads to the
     * null response, since the text of an Integer is never blank.
     */
    @RequestMapping(value = "getAuction.json", name = "获取规则、公告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuction(Integer auctionId) {
        if (null == auctionId || StringUtils.isBlank(auctionId.toString())) {
            logger.error(CODE + ".getAuction", "auctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuction(auctionId);
    }
    /**
     * Updates an auction after the same collation as a save. The collated domain is logged as JSON
     * before the update call.
     */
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
            // Each id must resolve to an auction. For ids "4,9" with states 0 and 3, the request
            // fails on 9 and auction 4 is left untouched.
            if (atAuctionReDomain.getDataState()!=1&&atAuctionReDomain.getDataState()!=0){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选取只能为新增的信息");
            }
        }
        for (String list : auctionIdList) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(list));
            // Each auction is read again, and the state just read is passed as the old state
            // together with the new state 3.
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
        // The code must match an auction of this tenant, because its dataState is read directly.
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
        // order is put outside the null check above, so this handler relies on assemMapParam
        // returning a map.
        param.put("order", true);
        String auctionType = (String) param.get("auctionType");
        // Only auctionType "01" gets an explicit sort, by end date newest first. Other types keep
        // the repository's default order.
        if ("01".equals(auctionType)){
            param.put("orderStr", "AUCTION_EDATE DESC");
        }
        logger.error("------竞价公告列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
        HashMap<String,Object> um_param = new HashMap<>();
        if (null!=param.get("theMemberType")&&StringUtils.isNoneBlank(param.get("theMemberType").toString())){
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------竞价公告列表：theMemberType:" + opdatascsType);
            if (opdatascsType.equals("at_auction_mem")) {
                // tenantCode and colValue0 are read with toString, so both must be in the request
                // whenever theMemberType is "at_auction_mem".
                um_param.put("tenantCode", param.get("tenantCode").toString());
                um_param.put("order", true);
                um_param.put("fuzzy", true);
                // Only authorisation rows in dataState 1 take part in the filter.
                um_param.put("dataState", 1);
                um_param.put("colName0", "member_Code");
                um_param.put("colValue0",param.get("colValue0").toString());
                umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
            }
        }
        logger.error("------竞价公告列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
        // With no member lookup, or one that finds nothing, memberCCoders stays empty and no
        // memberCodeStr is added.
        if (null!=umMemoauthReDomainSupQueryResult){
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)){
                logger.error("-----竞价公告列表--------umMemoauthReDomainList.size："+umMemoauthReDomainList.size());
                for(UmMemoauthReDomain umMemoauthReDomain:umMemoauthReDomainList){
                    // Quoting here turns two members M1 and M2 into 'M1' and 'M2' before they are
                    // joined.
                    memberCCoders.add("'"+umMemoauthReDomain.getMemberCode()+"'");
                }
            }
        }
        String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
        if(StringUtils.isNoneBlank(memberCodeStr)){
            param.put("memberCodeStr",memberCodeStr);
        }
        logger.error("------竞价公告列表-------memberCodeStr："+memberCodeStr);
        // The repository's page is returned unchanged.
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
        // The result's list is read directly, so the repository must return a page object.
        List<AtAuctionReDomain> list = atAuctionReDomainSupQueryResult.getList();
        if (ListUtil.isNotEmpty(list)){
            for(AtAuctionReDomain atAuctionReDomain:list){
                Integer auctionId = atAuctionReDomain.getAuctionId();
                // Each row costs two lookups. getatAuction supplies the attached copy, and
                // getatAuctionById supplies the code used for the package query.
                AtAuctionReDomain atAuctionReDomain1 = atpAuctionServiceRepository.getatAuction(auctionId);
                atAuctionReDomain.setAtAuctionReDomainNew(atAuctionReDomain1);
                AtAuctionReDomain auctionReDomain = atpAuctionServiceRepository.getatAuctionById( auctionId );
                // One unknown id fails the whole page with an Exception that names the id.
                if(null == auctionReDomain){
                    throw new Exception("场次ID="+auctionId+" 出错！！！");
                }
                // The same param map is reused for the package query, so the request's list
                // filters, sort and memberCodeStr reach the package query too. auctionCode is
                // overwritten on every row, so each query uses the current auction's code.
                param.remove("auctionId");
                param.put("auctionCode", auctionReDomain.getAuctionCode());
                SupQueryResult <AtAuctionGinfoReDomain> result = atpAuctionServiceRepository.queryatAuctionGinfoPage( param );
                // Packages are set only when some are found. Otherwise the row keeps whatever list
                // the page query returned.
                if(ListUtil.isNotEmpty( result.getList() ) ){
                    atAuctionReDomain.setAuctionGinfoReDomainList( result.getList() );
                }
            }
        }

        return atAuctionReDomainSupQueryResult;
    }

    //查询规则、公告信息-自己看自己
    @RequestMapping(value = "queryAuctionPageForAt.json", name = "查询规则、公告信息分页列表-自己看自己")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        param.put("order", true);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        param.put("memberCode",userSession.getUserPcode());
        SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
        return atAuctionReDomainSupQueryResult;
    }


    //更新规则、公告信息状态
    @RequestMapping(value = "updateAuctionState.json", name = "更新规则、公告信息状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionState(String auctionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // auctionId must be numeric, or Integer.valueOf throws NumberFormatException.
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), dataState, oldDataState, null);
    }

    //查询分组信息
    @RequestMapping(value = "queryAuctionMemPage.json", name = "查询分组信息")
    @ResponseBody
    public SupQueryResult<AtAuctionMemReDomain> queryAuctionMemPage(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return atpAuctionServiceRepository.queryatAuctionMemPage(param);
    }


    //重新发布
    @RequestMapping(value = "updateAcutionRelease.json", name = "重新发布")
    @ResponseBody
    public HtmlJsonReBean updateAcutionRelease(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }


    //只查询预告信息列表
    @RequestMapping(value = "queryAuctionPageNotice.json", name = "只查询预告信息列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageNotice(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType", "00");
            param.put("dataState", "0");
        }
        // The session is required even when the request names a member, so calls without a session
        // get null.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        if (StringUtils.isBlank((String) param.get("memberCode"))) {
            param.put("memberCode",userSession.getUserPcode());
        }
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }


    @RequestMapping(value = "deleteAuctions.json", name = "删除公告信息")
    @ResponseBody
    public HtmlJsonReBean deleteAuctions(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdStr : auctions) {
            atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            atpAuctionServiceRepository.deleteatAuction(Integer.valueOf(auctionIdStr));
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateAuctionTermination.json", name = "撤销--公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTermination(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdStr : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            // This is stricter than deleteAuctionRevoke, which also accepts state 1.
            if (atAuctionReDomain.getDataState() != 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增状态才能撤销");
            }
        }
        for (String auctionIdStr : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionIdStr), 3, atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateAuctionTerminationForAt.json", name = "终止-公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTerminationForAt(String auctionStr) {
        if (StringUtils.isBlank(auctionStr)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<AtAuctionReDomain> atAuctionReDomains = new ArrayList<>();
        String[] auctions = auctionStr.split(",");
        for (String auctionIdStr : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            Date date = new Date();
            // An auction whose start time is still in the future stops the whole request. With
            // auctionSdate at 10:00 and the clock at 09:59 the request fails. At exactly 10:00 it
            // passes, because equal times are not greater. auctionSdate must be non-null.
            if (atAuctionReDomain.getAuctionSdate().getTime() > date.getTime()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在公告开始的时候才能终止！");
            }
            atAuctionReDomains.add(atAuctionReDomain);
        }
        for (AtAuctionReDomain atAuctionReDomain : atAuctionReDomains) {
            atpAuctionServiceRepository.updateatAuctionState(atAuctionReDomain.getAuctionId(), 2, atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "saveAuctionGinfo.json", name = "保存包裹信息")
    @ResponseBody
    public HtmlJsonReBean saveAuctionGinfo(HttpServletRequest request,String paramStr) {
        // Only null is refused. A blank string goes on to the JSON binder.
        if (null == paramStr) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        AtAuctionGoodsDomain atAuctionGoodsDomain=null;
        List<AtAuctionGoodsDomain> atAuctionGoodsList =null;
        Map<String, Object> map = null;
        List<AtAuctionGinfoDomain>atAuctionGinfoDomains= (List) JsonUtil.buildNormalBinder().getJsonToList(paramStr,AtAuctionGinfoDomain.class);
        for (AtAuctionGinfoDomain atAuctionGinfoDomain:atAuctionGinfoDomains){
            // Owner code and name come from the session and the tenant from the request, so any
            // such values in the JSON are overwritten.
            atAuctionGinfoDomain.setMemberCode(userSession.getUserPcode());
            atAuctionGinfoDomain.setMemberName( userSession.getUserName());
            atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
            // atAuctionGoodsJson must be present on every package, since it is split without a
            // check.
            String[] skuCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
            // A new list per package keeps one package's goods out of the next.
            atAuctionGoodsList = new ArrayList<>();
            for (String skuCodeItem:skuCode){
                atAuctionGoodsDomain = new AtAuctionGoodsDomain();
                try {
                    // Package fields are copied into the goods first, so member, tenant and other
                    // shared fields carry over. The SKU copy below then overwrites any field the
                    // SKU also has.
                    BeanUtils.copyAllPropertys(atAuctionGoodsDomain,atAuctionGinfoDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".saveatAuctionGinfoBatch", e);
                }
                Map<String, Object> maps = new HashMap<>();
                maps.put("goodsCode", skuCodeItem);
                maps.put("tenantCode",atAuctionGinfoDomain.getTenantCode());
                maps.put("unwantedRelatedData","unwantedRelatedData");
                RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(maps);
                // A code with no resource goods, or whose goods has no SKU, is dropped. The
                // package may therefore end up with fewer goods than codes, or with none.
                if (null!=resourceGoods){
                    map = new HashMap<>();
                    map.put("goodsCode",resourceGoods.getGoodsCode());
                    map.put("tenantCode",atAuctionGinfoDomain.getTenantCode());
                    RsSkuDomain rsSkuDomain = rsSkuServiceRepository.getSkuDomainByCode(map);
                    if(null != rsSkuDomain){
                        try {
                            BeanUtils.copyAllPropertys(atAuctionGoodsDomain,rsSkuDomain);
                            atAuctionGoodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
                            atAuctionGoodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
                            atAuctionGoodsDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsSupplyweight());
                            // The goods spec is the SKU's name, while the weight comes from the
                            // SKU's supply weight.
                            atAuctionGoodsDomain.setGoodsSpec(rsSkuDomain.getSkuName());
                            atAuctionGoodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
                            atAuctionGoodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
                        } catch (Exception e) {
                            logger.error(CODE + ".saveatAuctionGinfoBatch", e);
                        }
                        atAuctionGoodsList.add(atAuctionGoodsDomain);
                    }
                }
            }
            // When no goods were found, calculation returns early and the package keeps the price
            // and weight fields it arrived with.
            calculation(atAuctionGinfoDomain,atAuctionGoodsList);
            // ginfofalg is false here, while dataCollation and re-publishing set it to true.
            atAuctionGinfoDomain.setGinfofalg(false);
            atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
        }
        return atpAuctionServiceRepository.saveatAuctionGinfoBatch(atAuctionGinfoDomains);
    }
    @RequestMapping(value = "getAuctionGinfo.json", name = "获取包裹信息")
    @ResponseBody
    public AtAuctionGinfoReDomain getAuctionGinfo(HttpServletRequest request,String auctionGinfCode) {
        if (StringUtils.isBlank(auctionGinfCode)) {
            logger.error(CODE + ".getAuctionGinfo", "auctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuctionGinfoByCode(getTenantCode(request), auctionGinfCode);
    }
    //查看竞价详情--公告页面
    @RequestMapping(value = "queryAuctionGinfo.json", name = "查看竞价详情--公告页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfo(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfo", "auctionId is null");
            return null;
        }
        // The auctionCode and tenantCode set here override any values the request carried.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("auctionCode",auctionCode);
            param.put("tenantCode",getTenantCode(request));
            param.put("order", true);
            param.put("orderStr", "GOODS_SORT ASC");
        }
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = getAtAuctionGinfoReDomainSupQueryResult(param);
        return atAuctionGinfoReDomainSupQueryResult;
    }

    /**
     * Shared by the notice page and its Excel export. It loads the package page, counts the
     * auction's enrollments, and rewrites each package for display.
     */
    private SupQueryResult<AtAuctionGinfoReDomain> getAtAuctionGinfoReDomainSupQueryResult(Map<String, Object> param) {
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
        logger.error("atAuctionGinfoReDomainSupQueryResult+++"+JsonUtil.buildNormalBinder().toJson(atAuctionGinfoReDomainSupQueryResult));
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode",param.get("auctionCode"));
        map.put("tenantCode",param.get("tenantCode"));
        // Only enrollments in which both auctionEnrollQstate and auctionEnrollDstate are 1 are
        // counted.
        map.put("auctionEnrollQstate", 1);
        map.put("auctionEnrollDstate", 1);
        Integer enrollSum = 0;
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map);
        logger.error("atAuctionEnrollReDomainSupQueryResult+++"+JsonUtil.buildNormalBinder().toJson(atAuctionEnrollReDomainSupQueryResult));
        if (null!=atAuctionEnrollReDomainSupQueryResult&&null!=atAuctionEnrollReDomainSupQueryResult.getList()){
            // The count is the size of the returned list, so it covers only the enrollment rows
            // this query returns.
            enrollSum = atAuctionEnrollReDomainSupQueryResult.getList().size();
        }
        // The package list is iterated without a null check, so the repository must return a page
        // with a list.
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain:atAuctionGinfoReDomainSupQueryResult.getList()){
            atAuctionGinfoReDomain.setEnrollSum(enrollSum);
            //状态不为2时,用星号隐藏投标人名称
            if (atAuctionGinfoReDomain.getDataState() != 2) {
                StringBuffer auctionGinfoMemname = new StringBuffer();
                String auctionGinfoMemname1 = atAuctionGinfoReDomain.getAuctionGinfoMemname();
                int length = 0;
                if(StringUtils.isNotBlank(auctionGinfoMemname1)){
                    length = auctionGinfoMemname1.length();
                }
                // The loop runs length + 1 times. A 4-character name becomes 5 stars and a blank
                // name becomes one star, so the mask never shows the true length.
                for (int i = 0; i <=length; i++) {
                        auctionGinfoMemname.append("*");
                }
                atAuctionGinfoReDomain.setAuctionGinfoMemname(auctionGinfoMemname.toString());
            }
        }
        return atAuctionGinfoReDomainSupQueryResult;
    }
    //导出查看竞价详情--公告页面
    @RequestMapping(value = "queryAuctionGinfoExport.json", name = "导出查看竞价详情--公告页面")
    @ResponseBody
    public HtmlJsonReBean queryAuctionGinfoExport(HttpServletRequest request, String auctionCode, HttpServletResponse response) {
        return queryAuctionGinfoExport(request, response, auctionCode);
    }

    /**
     * Writes the notice's packages as an .xls file straight to the response. Rows come from the
     * same helper as the notice page, so winner names are masked and enroll counts set before
     * export. Each row then gets its auction's title, seller, code and dates.
     */
    public HtmlJsonReBean queryAuctionGinfoExport(HttpServletRequest request, HttpServletResponse response, String auctionCode) {
        // 建立一个Excel
        HSSFWorkbook wb = new HSSFWorkbook();
        // 建立一个工作表
        HSSFSheet sheet = wb.createSheet("资源列表");
        // The default row height is in twentieths of a point, so 512 gives 25.6 points. Column
        // width 25 is measured in characters.
        sheet.setDefaultRowHeight((short) 512);
        sheet.setDefaultColumnWidth(25);
        // 创建第一个行
        HSSFRow row = sheet.createRow(0);

        //创建单元格样式
        HSSFCellStyle style = wb.createCellStyle();
        // One font and one style are shared by every cell that is given a style.
        HSSFFont font = wb.createFont();
        font.setFontName("宋体");
        font.setFontHeightInPoints((short) 14);
        style.setFont(font);

        HSSFCell cell = row.createCell(0);
        cell.setCellValue("公告标题");
        cell.setCellStyle(style);
        cell = row.createCell(1);
        cell.setCellValue("竞价时间");
        cell.setCellStyle(style);
        cell = row.createCell(2);
        cell.setCellValue("包裹名称");
        cell.setCellStyle(style);
        cell = row.createCell(3);
        cell.setCellValue("包裹编号");
        cell.setCellStyle(style);
        cell = row.createCell(4);
        cell.setCellValue("包裹均价");
        cell.setCellStyle(style);
        cell = row.createCell(5);
        cell.setCellValue("包裹重量");
        cell.setCellStyle(style);
        cell = row.createCell(6);
        cell.setCellValue("竞价结果");
        cell.setCellStyle(style);
        cell = row.createCell(7);
        cell.setCellValue("中标公司");
        cell.setCellStyle(style);
        cell = row.createCell(8);
        cell.setCellValue("成交单价");
        cell.setCellStyle(style);
        cell = row.createCell(9);
        cell.setCellValue("成交金额");
        //卖家、场次号、报名截止时间三列
        cell = row.createCell(15);
        cell.setCellValue("卖家");
        cell = row.createCell(16);
        cell.setCellValue("场次号");
        cell = row.createCell(17);
        cell.setCellValue("报名截止时间");
        cell.setCellStyle(style);
        //查数据
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);//模糊检索
        }
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = getAtAuctionGinfoReDomainSupQueryResult(param);
        if (ListUtil.isNotEmpty(atAuctionGinfoReDomainSupQueryResult.getList())) {
            for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()) {
                // Each package triggers one auction lookup by its own tenant and auction code, so
                // a page of 50 packages makes 50 lookups.
                AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository
                        .getatAuctionByCode(atAuctionGinfoReDomain.getTenantCode(), atAuctionGinfoReDomain.getAuctionCode());
                atAuctionGinfoReDomain.setAtAuctionReDomain(atAuctionReDomain);
            }
        }
        if (null == atAuctionGinfoReDomainSupQueryResult) {
            return null;
        }
        // i counts data rows. Row 0 holds the headers, so the first package lands in row 1.
        int i = 0;
        String vdType = "";
        //定义一个样式,日期格式
        HSSFCellStyle hssfCellStyleDate = wb.createCellStyle();
        HSSFDataFormat df = wb.createDataFormat();
        hssfCellStyleDate.setDataFormat(df.getFormat("yyyy-MM-dd HH:mm:ss"));
        hssfCellStyleDate.setFont(font);
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()) {
            AtAuctionReDomain atAuctionReDomainStr = atAuctionGinfoReDomain.getAtAuctionReDomain();
            i++;
            row = sheet.createRow((int) i);
            HSSFCell cell10 = row.createCell(0);
            HSSFCell cell11 = row.createCell(1);
            HSSFCell cell12 = row.createCell(2);
            HSSFCell cell13 = row.createCell(3);
            HSSFCell cell14 = row.createCell(4);
            HSSFCell cell15 = row.createCell(5);
            HSSFCell cell16 = row.createCell(6);
            HSSFCell cell17 = row.createCell(7);
            HSSFCell cell18 = row.createCell(8);
            HSSFCell cell19 = row.createCell(9);
            //卖家、场次号、报名截止时间
            HSSFCell cell25 = row.createCell(15);
            HSSFCell cell26 = row.createCell(16);
            HSSFCell cell27 = row.createCell(17);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // When the auction lookup found nothing, the five auction columns are written as empty
            // strings so the row still lines up.
            if (atAuctionReDomainStr != null) {
                cell25.setCellValue(atAuctionReDomainStr.getMemberName());
                cell10.setCellValue(atAuctionReDomainStr.getAuctionName());
                cell26.setCellValue(atAuctionReDomainStr.getAuctionCode());
                // The bidding time column shows auctionSdate, and the enrollment deadline column
                // shows auctionAdate.
                Date gmtCreate = atAuctionReDomainStr.getAuctionSdate();
                Date gmtCreate1 = atAuctionReDomainStr.getAuctionAdate();
                if (gmtCreate == null) {
                    cell11.setCellValue("");
                } else {
                    cell11.setCellValue(sdf.format(gmtCreate));
                }
                if (gmtCreate1 == null) {
                    cell27.setCellValue("");
                } else {
                    cell27.setCellValue(sdf.format(gmtCreate1));
                }
            } else {
                cell25.setCellValue("");
                cell10.setCellValue("");
                cell26.setCellValue("");
                cell11.setCellValue("");
                cell27.setCellValue("");
            }

            cell12.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoName());
            cell13.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoCode());
            // Null prices and weights are replaced with zero on the package objects themselves, so
            // the sheet shows "0" rather than an empty cell.
            if (atAuctionGinfoReDomain.getPricesetNprice() == null) {
                atAuctionGinfoReDomain.setPricesetNprice(BigDecimal.ZERO);
            }
            cell14.setCellValue(atAuctionGinfoReDomain.getPricesetNprice().toString());
            if (atAuctionGinfoReDomain.getGoodsOneweight() == null) {
                atAuctionGinfoReDomain.setGoodsOneweight(BigDecimal.ZERO);
            }
            cell15.setCellValue(atAuctionGinfoReDomain.getGoodsOneweight().toString());
            // For any package not in dataState 2, the winning company column shows the masked name
            // from the helper.
            cell17.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMemname());
            String ginfoName = "";

            if (atAuctionGinfoReDomain.getAuctionGinfoPrice() == null) {
                atAuctionGinfoReDomain.setAuctionGinfoPrice(BigDecimal.ZERO);
            }
            cell18.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoPrice().toString());

            if (atAuctionGinfoReDomain.getAuctionGinfoMoney() == null) {
                atAuctionGinfoReDomain.setAuctionGinfoMoney(BigDecimal.ZERO);
            }
            cell19.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMoney().toString());
            cell10.setCellStyle(style);
            cell11.setCellStyle(style);
            cell12.setCellStyle(style);
            cell13.setCellStyle(style);
            cell14.setCellStyle(style);
            cell15.setCellStyle(style);
            cell16.setCellStyle(style);
            cell17.setCellStyle(style);
            cell18.setCellStyle(style);
            cell19.setCellStyle(style);
            cell25.setCellStyle(style);
            cell26.setCellStyle(style);
            cell27.setCellStyle(style);
        }

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = simpleDateFormat.format(new Date());
            String filename = "导出结果(" + dateStr + ").xls";
            // The .xls content type and the attachment header make the browser download the file.
            // The filename carries today's date in yyyy-MM-dd form.
            response.setHeader("Content-Type", "application/vnd.ms-excel;charset=UTF-8");
            response.setHeader("Content-Disposition", "attachment;filename=" + filename);
            OutputStream out = response.getOutputStream();
            // The workbook is written and the stream closed inside the try. An IOException is
            // logged, and the method still returns its "操作成功" bean.
            wb.write(out);
            out.close();
        } catch (IOException e) {
            logger.error(CODE + ".queryAuctionGinfoExport.json", e);

        }

        return new HtmlJsonReBean("操作成功");
    }

    /**
     * 修改全场保证金范围
     *
     * @param atAuctionDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionDtRange.json", name = "修改全场保证金范围")
    @ResponseBody
    public HtmlJsonReBean updateAuctionDtRange(AtAuctionDomain atAuctionDomain) {
        if (null == atAuctionDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        return atpAuctionServiceRepository.updateatAuction(atAuctionDomain);
    }

    /**
     * 修改包裹保证金范围
     *
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateAuctionGinfoDtRange.json", name = "修改包裹保证金范围")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGinfoDtRange(String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        List<AtAuctionGinfoDomain> atAuctionGinfoDomains = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(paramStr, AtAuctionGinfoDomain.class);
        // An empty list updates nothing and still returns the default bean.
        if (ListUtil.isNotEmpty(atAuctionGinfoDomains)) {
            for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomains) {
                atpAuctionServiceRepository.updateatAuctionGinfo(atAuctionGinfoDomain);
            }
        }
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "updateAcutionReleases.json", name = "重新发布--公告")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleases(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        //进行查询
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository
                .getatAuction(Integer.valueOf(auctionId));
        // 仅状态为 3、2、0 的公告可重新发布
        if (atAuctionReDomain.getDataState() == 3 || atAuctionReDomain.getDataState() == 2 || atAuctionReDomain.getDataState() == 0) {
            //拷贝对象
            AtAuctionReDomain auctionReDomain = new AtAuctionReDomain();
            try {
                // Only non-null fields are copied, and copyAllPropertysNotNull writes into its
                // first argument.
                BeanUtils.copyAllPropertysNotNull(auctionReDomain, atAuctionReDomain);
                auctionReDomain.setAuctionId(null);
                auctionReDomain.setAuctionCode(null);
                auctionReDomain.setAuctionAudit(null);
                auctionReDomain.setDataState(0);
            } catch (Exception e) {
                logger.error(CODE + "updateAcutionReleases", e);
            }
            logger.error(CODE + ".updateAcutionReleases.json:atAuctionReDomain=", JsonUtil.buildNormalBinder().toJson(atAuctionReDomain));
            //整理公告子集
            List<AtAuctionFileDomain> atAuctionFileDomainList = atAuctionReDomain.getAtAuctionFileDomainList();
            if (ListUtil.isNotEmpty(atAuctionFileDomainList)) {
                for (AtAuctionFileDomain atAuctionFileDomain1 : atAuctionFileDomainList) {
                    atAuctionFileDomain1.setAuctionFileId(null);
                    atAuctionFileDomain1.setAuctionFileCode(null);
                }
            }
            auctionReDomain.setAtAuctionFileDomainList(atAuctionFileDomainList);//公告子集-文件
            //整理公告成员子集
            List<AtAuctionMemDomain> atAuctionMemDomains = new ArrayList<AtAuctionMemDomain>();
            // The member list is iterated without a check, so the stored auction must carry one,
            // even an empty one.
            for (AtAuctionMemDomain atAuctionMemDomain : atAuctionReDomain.getAtAuctionMemDomainList()) {
                atAuctionMemDomain.setAuctionMemCode(null);
                atAuctionMemDomain.setAuctionMemId(null);
                atAuctionMemDomains.add(atAuctionMemDomain);
            }
            auctionReDomain.setAtAuctionMemDomainList(atAuctionMemDomains);//公告子集-买家集合
            //整理公告成员包裹子集
            List<AtAuctionGinfoReDomain> auctionGinfoReDomainLists = new ArrayList<AtAuctionGinfoReDomain>();
            List<AtAuctionGinfoReDomain> auctionGinfoReDomainList = atAuctionReDomain.getAuctionGinfoReDomainList();
            if (ListUtil.isNotEmpty(auctionGinfoReDomainList)) {
                for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : auctionGinfoReDomainList) {
                    List<AtAuctionGoodsDomain> atAuctionGoodsDomains = new ArrayList<AtAuctionGoodsDomain>();
                    for (AtAuctionGoodsDomain atAuctionGoodsReDomain : atAuctionGinfoReDomain.getAtAuctionGoodsDomain()) {
                        String goodsCode = atAuctionGoodsReDomain.getGoodsCode();
                        String tenantCode = atAuctionGoodsReDomain.getTenantCode();
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("goodsCode", goodsCode);
                        maps.put("tenantCode", tenantCode);
                        maps.put("unwantedRelatedData", "unwantedRelatedData");
                        // dataState 2 is part of the resource goods filter, so goods are kept only
                        // when a resource record matching that state exists.
                        maps.put("dataState", 2);
                        //通过商品code在商品表获取资源列表然后判断
                        RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(maps);
                        if (null != resourceGoods && StringUtils.isBlank(resourceGoods.getGinfoCode())) { //只有没有包裹的单品才需要重新发布
                            atAuctionGoodsReDomain.setAuctionGoodsId(null);
                            atAuctionGoodsReDomain.setAuctionGoodsCode(null);
                            atAuctionGoodsDomains.add(atAuctionGoodsReDomain);
                        }
                    }
                    // Winner, deal price and amount are cleared so the new package starts with no
                    // result from the old auction.
                    atAuctionGinfoReDomain.setDataState(0);//重新发布状态重置为 0
                    atAuctionGinfoReDomain.setAuctionGinfoId(null);
                    atAuctionGinfoReDomain.setAuctionGinfoCode(null);
                    atAuctionGinfoReDomain.setAuctionGinfoMoney(null);        //成交总额
                    atAuctionGinfoReDomain.setAuctionGinfoMem(null);          //中标公司
                    atAuctionGinfoReDomain.setAuctionGinfoMemname(null);      //中标公司名称
                    atAuctionGinfoReDomain.setAuctionGinfoPrice(null);        //成交时单价
                    atAuctionGinfoReDomain.setGinfofalg(true);
                    atAuctionGinfoReDomain.setAtAuctionGoodsDomain(atAuctionGoodsDomains);
                    // Packages left with no goods are dropped. A package of three goods, two of
                    // whose resource records already have a ginfoCode, keeps one goods. A package
                    // where all three have one is left out.
                    if (atAuctionGoodsDomains.size() != 0) {
                        auctionGinfoReDomainLists.add(atAuctionGinfoReDomain);//公告子集--包裹子集
                    }
                }
            }
            auctionReDomain.setAuctionGinfoReDomainList(auctionGinfoReDomainLists);
            // The save's result is not passed back. The handler answers "success" whether or not a
            // copy was saved.
            atpAuctionServiceRepository.saveatAuction(auctionReDomain);//保存公告
        }
        return new HtmlJsonReBean("success");
    }

    /**
     * 增加单品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveAuctionItems.json", name = "增加单品")
    @ResponseBody
    public HtmlJsonReBean saveAuctionItems(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        if (null == atAuctionDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "竞价信息为空");
        }
        if (StringUtils.isEmpty(atAuctionDomain.getAuctionGinfoStr())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "竞价商品信息为空");
        }
        // The domain and the session are checked here. These are the only two cases in which
        // dataCollation returns "error", so its flag is not read in the loop below.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        List<AtAuctionDomain> atAuctionDomains = dataCollationWithItem(atAuctionDomain);
        logger.error("atAuctionDomain===", atAuctionDomain);
        logger.error("atAuctionDomains===", atAuctionDomains.toString());
        // An empty auctionGinfoStr list produces no auctions and a parameter error.
        if (ListUtil.isEmpty(atAuctionDomains)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数整理异常");
        }
        //参数整理及校验
        for (AtAuctionDomain auctionDomain : atAuctionDomains) {
            dataCollation(request, auctionDomain);
            // Scope is set after collation, so the packages dataCollation built took the scope the
            // request carried, not "1". saveAuctionItemsForPaas sets it before collation instead.
            auctionDomain.setAuctionruleScope("1");//标识为单品
        }
        logger.error("atAuctionDomains===", JsonUtil.buildNormalBinder().toJson(atAuctionDomains));
        return atpAuctionServiceRepository.saveatAuctionBatch(atAuctionDomains);
    }

    /**
     * 更新单品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "updateAuctionItems.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateAuctionItems(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        List<AtAuctionDomain> atAuctionDomains = dataCollationWithItem(atAuctionDomain);
        if (ListUtil.isEmpty(atAuctionDomains)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数整理异常");
        }
        String flag = dataCollation(request, atAuctionDomains.get(0));
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atpAuctionServiceRepository.updateatAuction(atAuctionDomains.get(0));

    }

    /**
     * 查询公告及子集
     *
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "getAuctionItems.json", name = "获取单品")
    @ResponseBody
    public AtAuctionReDomain getAuctionItems(Integer auctionId) {
        if (null == auctionId || org.apache.commons.lang3.StringUtils.isBlank(auctionId.toString())) {
            logger.error(CODE + ".getAuctionItems", "auctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuction(auctionId);
    }

    /**
     * 删除单品
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "deleteAuctionsItems.json", name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionsItems(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdStr : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            if(atAuctionReDomain.getDataState() != 2){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
            }
            atpAuctionServiceRepository.deleteatAuction(Integer.valueOf(auctionIdStr));
        }
        return new HtmlJsonReBean();
    }

    /**
     * 重新发布单品
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "updateAcutionReleasesItems.json", name = "重新发布-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleasesItems(String auctionId){
        if(StringUtils.isBlank(auctionId)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }

    /**
     * 重新上架单品
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "updateAcutionUp.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionUp(String auctionId){
        if(StringUtils.isBlank(auctionId)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionId));
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), 1, atAuctionReDomain.getDataState(), null);
    }

    /**
     * 重新上架单品
     * @param auctionGinfoId
     * @return
     */
    @RequestMapping(value = "updateAcutionGinfoUp.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionGinfoUp(String auctionGinfoId){
        if(StringUtils.isBlank(auctionGinfoId)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = atpAuctionServiceRepository.getatAuctionGinfo(Integer.valueOf(auctionGinfoId));
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(atAuctionGinfoReDomain.getTenantCode(), atAuctionGinfoReDomain.getAuctionCode());
        return atpAuctionServiceRepository.updateatAuctionState(atAuctionReDomain.getAuctionId(), 1, atAuctionReDomain.getDataState(), null);
    }

    @RequestMapping(value = "queryAuctionGinfoItems.json", name = "查看竞价详情--单品页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoItems(HttpServletRequest request, String auctionCode){
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfoItems", "auctionId is null");
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",getTenantCode(request));
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(map);
        return atAuctionGinfoReDomainSupQueryResult;
    }

    /**
     * 只查询单品信息列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionPageItems.json", name = "只查询单品信息列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageItems(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionType","02");
        param.put("auctionruleScope","1");

        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    @RequestMapping(value = "queryAuctionGinfoPageItems.json", name = "只查询单品信息列表")
    @ResponseBody
    public List<AtAuctionGinfoReDomain>  queryAuctionGinfoPageItems(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        getTenantCode(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionType","02");
        param.put("auctionruleScope","1");
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = new ArrayList<>();
        // One map is reused. Both keys are overwritten for each auction, so no earlier code
        // reaches the next query.
        Map<String,Object> map = new HashMap<>();
        List<AtAuctionReDomain> list = atpAuctionServiceRepository.queryatAuctionPage(param).getList();
        for(AtAuctionReDomain atAuctionReDomain : list){
            map.put("auctionCode",atAuctionReDomain.getAuctionCode());
            map.put("tenantCode",atAuctionReDomain.getTenantCode());
            // This map carries only the code and tenant, so the request's filters do not reach the
            // package query.
            List<AtAuctionGinfoReDomain> auctionGinfoReDomains = atpAuctionServiceRepository.queryatAuctionGinfoPage(map).getList();
            atAuctionGinfoReDomains.addAll(auctionGinfoReDomains);
        }
        return atAuctionGinfoReDomains;
    }

    @RequestMapping(value = "queryAuctionGinfoPageItemsNew.json", name = "查询单品信息列表(分页)")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsNew(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String tenantCode = getTenantCode(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionruleScope","1");
            param.put("tenantCode",tenantCode);
        }
        SupQueryResult<AtAuctionGinfoReDomain> auctionGinfoPageResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
        List<AtAuctionGinfoReDomain> auctionGinfoPageList = auctionGinfoPageResult.getList();
        // Enrichment runs only when the total is above zero.
        if (auctionGinfoPageResult.getTotal() > 0){
            for (AtAuctionGinfoReDomain auctionGinfoReDomain : auctionGinfoPageList ) {
                AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode,auctionGinfoReDomain.getAuctionCode());
                if (null != atAuctionReDomain){
                    auctionGinfoReDomain.setAuctionAudit(atAuctionReDomain.getAuctionAudit());
                    auctionGinfoReDomain.setAtAuctionReDomain(atAuctionReDomain);
                }
                HashMap<String, Object> parMap = new HashMap<>();
                // Every package needs at least one goods record, because index 0 is read directly.
                parMap.put("goodsCode",auctionGinfoReDomain.getAtAuctionGoodsDomain().get(0).getGoodsCode());
                parMap.put("tenantCode",tenantCode);
                List<RsSkuReDomain> skuReDomains = rsSkuServiceRepository.querySkuPage(parMap).getList();
                if (ListUtil.isNotEmpty(skuReDomains)){
                    auctionGinfoReDomain.setSkuList(skuReDomains);
                }
            }
        }
        return auctionGinfoPageResult;
    }

    /**
     * 参与单品购买报名
     * @param request
     * @param auctionGinfoCode
     * @return
     */
    @RequestMapping(value = "saveAuctionEnrollItem.json", name = "参与单品购买报名")
    @ResponseBody
    public HtmlJsonReBean saveAuctionEnrollItem(HttpServletRequest request, String auctionGinfoCode){
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return new HtmlJsonReBean("error", "session is null");
        }
        String memberBcode = userSession.getUserPcode();
        String tenantCode = userSession.getTenantCode();
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = atpAuctionServiceRepository.getatAuctionGinfoByCode(tenantCode,auctionGinfoCode);
        AtAuctionEnrollDomain atAuctionEnrollDomain = new AtAuctionEnrollDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(atAuctionEnrollDomain, atAuctionGinfoReDomain);
        }catch (Exception e){}
        atAuctionEnrollDomain.setAuctionEnrollType("2");
        atAuctionEnrollDomain.setMemberBcode(memberBcode);
        atAuctionEnrollDomain.setMemberBname(userSession.getMerberCompname());
        return atpAuctionEnrollServiceRepository.saveatAuctionEnroll(atAuctionEnrollDomain);
    }

    /**
     * 更新单品
     *
     * @param atAuctionGinfoDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionGinfoItems.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGinfoItems(AtAuctionGinfoDomain atAuctionGinfoDomain) {
        if (null == atAuctionGinfoDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数有误");
        }
        // Deletion comes first. The new package and its goods are saved only at the end.
        atpAuctionServiceRepository.deleteatAuctionGinfo(atAuctionGinfoDomain.getAuctionGinfoId());
        AtAuctionGoodsDomain atAuctionGoodsDomain = null;
        List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
        Map<String, Object> map = null;
        String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
        atAuctionGoodsList = new ArrayList<>();
        for (String goodsCodeItem : goodsCode) {
            atAuctionGoodsDomain = new AtAuctionGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
            } catch (Exception e) {
                logger.error(CODE + ".saveAuction:2", e);
            }
            map = new HashMap<>();
            map.put("goodsCode", goodsCodeItem);
            map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
            map.put("unwantedRelatedData", "unwantedRelatedData");
            // Resource goods fields are copied over the package fields. The goods is added whether
            // or not a resource record was found, unlike saveAuctionGinfo, which drops such codes.
            RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
            try {
                BeanUtils.copyAllPropertys(atAuctionGoodsDomain, resourceGoods);
            } catch (Exception e) {
                logger.error(CODE + ".saveAuction:3", e);
            }
            atAuctionGoodsList.add(atAuctionGoodsDomain);
        }
        calculation(atAuctionGinfoDomain,atAuctionGoodsList);
        atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
        List<AtAuctionGinfoDomain> atAuctionGinfoDomainList = new ArrayList<>();
        atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
        return atpAuctionServiceRepository.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
    }

    /**
     * 删除单品
     * @param auctionGinfoId
     * @return
     */
    @RequestMapping(value = "deleteAuctionGinfoItems.json", name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionGinfoItems(String auctionGinfoId) {
        // Deletes packages by comma-separated id, with no state check.
        if (StringUtils.isBlank(auctionGinfoId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionGinfoId.split(",");
        for (String auctionGinfoIdStr : auctions) {
            atpAuctionServiceRepository.deleteatAuctionGinfo(Integer.valueOf(auctionGinfoIdStr));
        }
        return new HtmlJsonReBean();
    }

    /**
     * 查询公告信息的信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionPagePC.json", name = "查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPagePC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType","01");
            param.put("auctionAudit","1");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return null;
        }
        String memberCode = userSession.getUserPcode();
        SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
        Map<String,Object> maps = null;
        //定义memberMap 和 memStr
        Map<String, Object> memMap = new HashMap<>();
        //返回值，新建对象
        List<AtAuctionReDomain> atAuctionReDomains = new ArrayList<>();
        for(AtAuctionReDomain atAuctionReDomain : atAuctionReDomainSupQueryResult.getList()){
            List<String> memStr = new ArrayList<>();
            maps = new HashMap<>();
            maps.put("auctionCode",atAuctionReDomain.getAuctionCode());
            maps.put("tenantCode",getTenantCode(request));
            List<AtAuctionMemReDomain> list = atpAuctionServiceRepository.queryatAuctionMemPage(maps).getList();
            // An auction with no member rows makes the whole response null, not just that row.
            if(ListUtil.isEmpty(list)){
                return null;
            }
            // falg becomes true when any row names a specific group. For rows "all" and "G1",
            // memStr is [G1], and the auction is kept only if the member appears among G1's users.
            Boolean falg = false;
            for(AtAuctionMemReDomain atAuctionMemReDomain : list){
                if(!"all".equals(atAuctionMemReDomain.getAuctionMemOpcode())) {
                    memStr.add(atAuctionMemReDomain.getAuctionMemOpcode());
                    falg = true;
                }
            }
            if(falg){
                //执行到这里表示是指定组，不是全部
                memMap.put("memStr",memStr);
                memMap.put("tenantCode",getTenantCode(request));
                memMap.put("group", "GROUP BY USERINFO_CODE");
                List<UmGroupListReDomain> list1 = umGroupServiceRepository.queryGroupListPage(memMap).getList();
                // An empty group result likewise returns null for the whole list.
                if(ListUtil.isEmpty(list1)){
                    return null;
                }
                for (UmGroupListReDomain umGroupListReDomain : list1){
                    // Each group user's userinfoCode must be non-null, because equals is called on
                    // it.
                    if(umGroupListReDomain.getUserinfoCode().equals(memberCode)){
                        falg = false;
                    }
                }
            }
            if(!falg){
                atAuctionReDomains.add(atAuctionReDomain);
            }
        }
        // setList replaces only the list. The total is not touched here.
        atAuctionReDomainSupQueryResult.setList(atAuctionReDomains);
        return atAuctionReDomainSupQueryResult;
    }

    /**
     * 查询预公告信息的信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionPageNoticePc.json", name = "查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageNoticePc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType","00");
            param.put("auctionAudit","1");
        }
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    /**
     * 获取公告信息
     *
     * @param auctionId
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "getAuctionPC.json", name = "获取公告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionPC(Integer auctionId) throws Exception {
        if (null == auctionId || StringUtils.isBlank(auctionId.toString())) {
            logger.error(CODE + ".getAuctionPC", "auctionId is null");
            return null;
        }
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(auctionId);
        if (atAuctionReDomain == null) {
            return null;
        }
        return atAuctionReDomain;
    }

    @RequestMapping(value = "getAuctionNotice.json", name = "获取公告详细信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionNotice(Integer auctionId) throws Exception {
        logger.error("auctionId",auctionId);
        if (null == auctionId || StringUtils.isBlank(auctionId.toString())) {
            logger.error(CODE + ".getAuctionNotice", "auctionId is null");
            return null;
        }
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(auctionId);
        if (null == atAuctionReDomain) {
            return null;
        }
        String memberCcode = atAuctionReDomain.getMemberCcode();
        Map<String,Object> map = new HashMap<>();
        map.put("memberCode",memberCcode);
        map.put("tenantCode",atAuctionReDomain.getTenantCode());
        // The shop query result is read directly, so the repository must return a page object.
        SupQueryResult<ScShopdeReDomain> scShopdeReDomainSupQueryResult = scShopdeServiceRepository.queryShopdePage(map);
        if(ListUtil.isNotEmpty(scShopdeReDomainSupQueryResult.getList())){
            List<ScShopdeReDomain> list = scShopdeReDomainSupQueryResult.getList();
            ScShopdeReDomain scShopdeReDomain = list.get(0);
            atAuctionReDomain.setShopdepId(scShopdeReDomain.getShopdeId());
        }
        logger.error("atAuctionReDomain=============",atAuctionReDomain);
        if (atAuctionReDomain == null) {
            return null;
        }
        return atAuctionReDomain;
    }

    @RequestMapping(value = "getAtAuctionGinfoListByAuctionId.json", name = "获取场次包裹信息")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> getAtAuctionGinfoListByAuctionId(HttpServletRequest request) throws Exception {
        Map<String, Object> param = assemMapParam(request);
        logger.info("=========getAtAuctionGinfoListByAuctionId=========="+ JsonUtil.buildNormalBinder().toJson(param));
        if (null == param){
            throw new Exception("参数不能为空");
        }
        // The auctionId parameter must be present and numeric. A missing value throws
        // NullPointerException and a non-numeric one throws NumberFormatException, before any
        // lookup is made.
        Integer auctionId = Integer.parseInt(param.get("auctionId").toString());
        AtAuctionReDomain auctionReDomain = atpAuctionServiceRepository.getatAuctionById(auctionId);
        if (null == auctionReDomain){
            throw new Exception("场次ID="+auctionId+" 出错！！！");
        }
        // The goods-info page is filtered by auctionCode, not by id, so the id is swapped for the
        // code of the auction that was found.
        param.remove("auctionId");
        param.put("auctionCode",auctionReDomain.getAuctionCode());
        SupQueryResult<AtAuctionGinfoReDomain> result = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
        return result;
    }

    /**
     * Returns null when no auction matches the id, so callers must check for null before using the
     * result.
     */
    private AtAuctionReDomain getAtAuctionReDomain(Integer auctionId) throws ParseException {
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(auctionId);
        logger.info("atAuctionReDomain+++"+JsonUtil.buildNormalBinder().toJson(atAuctionReDomain));
        if (null == atAuctionReDomain){
            this.logger.error(CODE + ".getAuctionPC",auctionId);
            return null;
        }
        String date="";
        Date auctionEdate1=null;
        // The text is rewritten on every pass, so only the last goods item decides delayedDate.
        // With an empty goods list it stays "".
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionReDomain.getAuctionGinfoReDomainList()){
            atAuctionReDomain.setDelayedFlag(false);
            atAuctionReDomain.setDelayedFlag(true);
            auctionEdate1=atAuctionGinfoReDomain.getAuctionEdate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String auctionginfoEdate = sdf.format(atAuctionGinfoReDomain.getAuctionEdate());
            String auctionEdate = sdf.format(atAuctionReDomain.getAuctionEdate());
            // The gap is the goods item's end time minus the auction's end time. For example, an
            // auction ending at 10:00:00 and an item ending at 10:07:30 give 450000 ms, shown as
            // "7分钟30秒".
            long longMS = sdf.parse(auctionginfoEdate).getTime() - sdf.parse(auctionEdate).getTime();
            // Taking the remainder by one hour drops whole hours, so a gap of 1 h 5 min shows as
            // "5分钟0秒". A negative gap gives negative minutes and seconds.
            long minutes = (longMS % (1000 * 60*60)) / (1000 * 60);
            long seconds = (longMS % (1000 * 60)) / 1000;
            date=minutes+"分钟"+ seconds+"秒";
        }
        atAuctionReDomain.setDelayedDate(date);
        return atAuctionReDomain;
    }

    @RequestMapping(value = "getAuctionNoticePc.json", name = "获取预告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionNoticePc(Integer auctionId) {
        if (null == auctionId || StringUtils.isBlank(auctionId.toString())){
            this.logger.error(CODE + ".getAuctionNoticePc","auctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuction(auctionId);
    }
    /*-----------------PC    START-------------------*/

    @RequestMapping(value = "queryAuctionPC.json", name = "查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPC(HttpServletRequest request, String classtreeCodeStr) {
        Map<String, Object> param = assemMapParam(request);
        // param is used before the null check further down, so this handler relies on
        // assemMapParam returning a map.
        param.remove("classtreeCodeStr");
        // classtreeCodeStr is a JSON array of category codes. It is removed from param first so
        // the raw string is not sent as a filter on the auction query.
        List<String> classtreeCode=JsonUtil.buildNormalBinder().getJsonToList(classtreeCodeStr,String.class);
        List<String>auctionCodeStr=new ArrayList<>();
        // Auctions are limited to those whose goods fall in the given categories, by collecting
        // the auction codes of the matching goods.
        if (ListUtil.isNotEmpty(classtreeCode)){
            Map<String,Object> map=new HashMap<>();
            map.put("order",true);
            map.put("fuzzy", true);
            map.put("classtreeCodeStr",classtreeCode);
            List<AtAuctionGoodsReDomain>list=atpAuctionServiceRepository.queryatAuctionGoodsPage(map).getList();
            // When no goods match the categories, the result is null rather than an empty page.
            if (ListUtil.isEmpty(list)){
                return null;
            }
            // A code is added once per matching goods, so an auction with three goods in the
            // categories appears three times in auctionCodeStr.
            for (AtAuctionGoodsReDomain atAuctionGoodsReDomain :list){
                auctionCodeStr.add(atAuctionGoodsReDomain.getAuctionCode());
            }
        }
        if (null != param) {
            if (param.containsKey("auctionKey")){
                logger.error("auctionKey为"+param.get("auctionKey"));
            }
            param.put("order", true);
            param.put("fuzzy", true);
            // "01" marks notices here; the pre-announcement list below uses "00". Only records
            // with audit state "1" and data state 0, 1 or 2 are listed.
            param.put("auctionType", "01");
            param.put("auctionAudit", "1");
            // Rows with DATA_STATE 1 come first, then the rest by state. Within each group rows
            // are ordered by end date, newest first, then by id descending.
            param.put("orderStr","( CASE WHEN DATA_STATE = 1 THEN 1 ELSE 2 END ),\n" +
                    "\tDATA_STATE ASC,\n" +
                    "\tAUCTION_EDATE DESC,\n" +
                    "\tAUCTION_ID DESC");
            param.put("dataStateStr","0,1,2");
        }
        // auctionCodeStr is added only when categories matched something, so without categories
        // the list is not narrowed by code.
        if (ListUtil.isNotEmpty(auctionCodeStr)){
            param.put("auctionCodeStr",auctionCodeStr);
        }
        SupQueryResult<AtAuctionReDomain> queryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
        // Member types are looked up one auction at a time. A failure is only logged, and the page
        // is still returned, with the rows handled before the failure already filled in.
        try {
            if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                for (AtAuctionReDomain atAuctionReDomain : queryResult.getList()) {
                    //判断当前场次的类型
                    Map<String,Object> paramM=new HashMap<>();
                    paramM.put("tenantCode",atAuctionReDomain.getTenantCode());
                    paramM.put("auctionCode",atAuctionReDomain.getAuctionCode());
                    SupQueryResult<AtAuctionMemReDomain>memReDomainSupQueryResult=atpAuctionServiceRepository.queryatAuctionMemPage(paramM);
                    if (memReDomainSupQueryResult!=null&&ListUtil.isNotEmpty(memReDomainSupQueryResult.getList())){
                        // Only the first member record's type is copied onto the auction.
                        atAuctionReDomain.setAtAuctionMemStr(memReDomainSupQueryResult.getList().get(0).getAuctionMemType());
                    }
                }
            }
        }catch (Exception e){
            this.logger.error(CODE + ".queryAuctionPageComForPcAt", e);
        }
        return queryResult;
    }
    @RequestMapping(value = "queryAuctionNoticePC.json", name = "查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionNoticePC(HttpServletRequest request, String classtreeCodeStr) {
        Map<String, Object> param = assemMapParam(request);
        param.remove("classtreeCodeStr");
        List<String> classtreeCode=JsonUtil.buildNormalBinder().getJsonToList(classtreeCodeStr,String.class);
        List<String>auctionCodeStr=new ArrayList<>();
        if (ListUtil.isNotEmpty(classtreeCode)){
            Map<String,Object> map=new HashMap<>();
            map.put("order",true);
            map.put("fuzzy", true);
            // These two values are set again, unconditionally, further down, so the query uses the
            // same audit and state filters with or without categories.
            param.put("auctionAudit", "1");
            param.put("dataStateStr","0,1,2");
            map.put("classtreeCodeStr",classtreeCode);
            List<AtAuctionGoodsReDomain>list=atpAuctionServiceRepository.queryatAuctionGoodsPage(map).getList();
            if (ListUtil.isEmpty(list)){
                return null;
            }
            for (AtAuctionGoodsReDomain atAuctionGoodsReDomain :list){
                auctionCodeStr.add(atAuctionGoodsReDomain.getAuctionCode());
            }
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // The pre-announcement list has no custom order string, so the repository's default
            // ordering applies.
            param.put("auctionType", "00");
            param.put("auctionAudit", "1");
            param.put("dataStateStr","0,1,2");
        }
        if (ListUtil.isNotEmpty(auctionCodeStr)){
            param.put("auctionCodeStr",auctionCodeStr);
        }
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    @RequestMapping(value = "updateAuctionAuditPaas.json", name = "平台审核--公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionAuditPaas(HttpServletRequest request, String auctionId, Integer auctionAudit,Integer oldauctionAudit,String auctionAuremark) {
        if (StringUtils.isBlank(auctionId)) {
            this.logger.error(CODE + ".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateAuctionState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // The auditor's code and name come from the session, so an update is only made when a user
        // is logged in.
        Map<String, Object> map = new HashMap<>();
        map.put("auctionAuremark", auctionAuremark);
        map.put("userCode", userSession.getUserPcode());
        map.put("userName", userSession.getUserName());
        return atpAuctionServiceRepository.updateAuctionAuctionAudit(Integer.valueOf(auctionId), auctionAudit,oldauctionAudit,map);
    }

    @RequestMapping(value = "updateAuctionAuditPaasBatch.json", name = "平台批量审核--公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionAuditPaasBatch(HttpServletRequest request, String auctionIds, Integer auctionAudit,Integer oldauctionAudit,String auctionAuremark) {
        if (StringUtils.isBlank(auctionIds)) {
            this.logger.error(CODE + ".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateAuctionState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("auctionAuremark", auctionAuremark);
        map.put("userCode", userSession.getUserPcode());
        map.put("userName", userSession.getUserName());

        // A comma-separated list is updated one id at a time, and only the last call's result is
        // returned. A non-numeric id throws partway through, and ids already updated stay updated.
        String[] split=auctionIds.split(",");
        // A trailing comma, as in "5,", splits to a single element. The whole string "5," then
        // reaches Integer.valueOf below and throws NumberFormatException.
        if (null!=split&&split.length>1){
            HtmlJsonReBean htmlJsonReBean=null;
            for (String auctionId:split){
                htmlJsonReBean= atpAuctionServiceRepository.updateAuctionAuctionAudit(Integer.valueOf(auctionId), auctionAudit,oldauctionAudit,map);
            }
            return htmlJsonReBean;
        }
        // A single id without commas ends up here. It must parse as an integer.
        return atpAuctionServiceRepository.updateAuctionAuctionAudit(Integer.valueOf(auctionIds), auctionAudit,oldauctionAudit,map);

    }
    /**
     * 分页查询
     */
    @RequestMapping(value = "queryAuctionPagePaas.json", name = "查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPagePaas(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // The type defaults to notices ("01") only when the caller did not send one, so
            // pre-announcements can also be listed here.
            if (param.get("auctionType")==null){
                param.put("auctionType", "01");
            }
        }
        // dataStateStr is added outside the null check, so param must be non-null here.
        param.put("dataStateStr","0,1,2");
        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        List<String> memberCCoders = new ArrayList<>();
        logger.error("------竞价公告审核列表-------param内容："+JsonUtil.buildNormalBinder().toJson(param));

        HashMap<String, Object> um_param = new HashMap();
        if (null != param.get("theMemberType") && StringUtils.isNoneBlank(param.get("theMemberType").toString()))
        {
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------竞价公告审核列表：theMemberType:"+opdatascsType);
            // Member filtering applies only when theMemberType is "at_auction_mem". In that case
            // tenantCode must be in the request, or toString throws.
            if (opdatascsType.equals("at_auction_mem"))
            {
                um_param.put("tenantCode",param.get("tenantCode").toString());
                // colValue0 is read from a map rebuilt from the raw request parameters, not from
                // param.
                Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
                um_param.put("order", true);
                um_param.put("fuzzy", true);
                // Only member authorisation records with dataState 1 are used to build the filter.
                um_param.put("dataState", 1);
                // The first extra column condition matches on member_Code, with its value taken
                // from the request's colValue0 when one is given.
                um_param.put("colName0","member_Code");
                if (null != myParam.get("colValue0")){
                    um_param.put("colValue0", myParam.get("colValue0").toString());
                }
                umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
            }
        }
        logger.error("------竞价公告审核列表-------um_param："+JsonUtil.buildNormalBinder().toJson(um_param));
        if (null != umMemoauthReDomainSupQueryResult) {
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
                logger.error("-----竞价公告审核列表--------umMemoauthReDomainList.size："+umMemoauthReDomainList.size());
                for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                    // Each code is wrapped in single quotes and the codes are joined with commas,
                    // giving for example 'M1','M2'. The repository receives them as one ready-made
                    // list string.
                    memberCCoders.add("'"+umMemoauthReDomain.getMemberCode()+"'");
                }
            }
        }
        String memberCodeStr= ObjectUtils.listToString(memberCCoders, ",");
        // When no member codes were found, memberCodeStr is left out and the auction list is not
        // filtered by member.
        if (StringUtils.isNoneBlank(memberCodeStr)){
            param.put("memberCodeStr", memberCodeStr);
        }
        logger.error("------竞价公告审核列表-------memberCodeStr："+memberCodeStr);
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    @RequestMapping(value = "queryAuctionGinfoPaas.json", name = "查看竞价详情--公告页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoPaas(HttpServletRequest request,String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            this.logger.error(CODE + ".queryAuctionGinfoPaas", "auctionId is null");
            return null;
        }
        Map<String,Object> map=new HashMap<>();
        map.put("auctionCode",auctionCode);
        // The tenant comes from the request, not from a parameter, so only goods info of the
        // caller's tenant is returned.
        map.put("tenantCode",getTenantCode(request));
        SupQueryResult<AtAuctionGinfoReDomain>atAuctionGinfoReDomainSupQueryResult= atpAuctionServiceRepository.queryatAuctionGinfoPage(map);
        return atAuctionGinfoReDomainSupQueryResult;
    }

    @RequestMapping(value = "updateAuctionTrailerAudit.json", name = "平台审核--预告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTrailerAudit(HttpServletRequest request, String auctionId, Integer auctionAudit,Integer oldauctionAudit,String auctionAuremark){
        if (StringUtils.isBlank(auctionId)) {
            this.logger.error(CODE + ".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateAuctionState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("auctionAuremark", auctionAuremark);
        map.put("userCode", userSession.getUserPcode());
        map.put("userName", userSession.getUserName());
        return atpAuctionServiceRepository.updateAuctionAuctionAudit(Integer.valueOf(auctionId), auctionAudit,oldauctionAudit,map);
    }

    @RequestMapping(value = "queryAuctionPageTrailer.json", name = "查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageTrailer(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Unlike the notice list, no dataStateStr filter is added here, so records in every
            // data state can appear.
            param.put("auctionType", "00");
        }
        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        List<String> memberCCoders = new ArrayList<>();
        logger.error("------竞价预告审核列表-------param内容："+JsonUtil.buildNormalBinder().toJson(param));

        HashMap<String, Object> um_param = new HashMap();
        if (null != param.get("theMemberType") && StringUtils.isNoneBlank(param.get("theMemberType").toString()))
        {
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------竞价预告审核列表：theMemberType:"+opdatascsType);
            if (opdatascsType.equals("at_auction_mem"))
            {
                um_param.put("tenantCode",param.get("tenantCode").toString());
                Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
                um_param.put("order", true);
                um_param.put("fuzzy", true);
                um_param.put("dataState", 1);
                um_param.put("colName0","member_Code");
                if (null != myParam.get("colValue0")){
                    um_param.put("colValue0", myParam.get("colValue0").toString());
                }
                umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
            }
        }
        logger.error("------竞价预告审核列表-------um_param："+JsonUtil.buildNormalBinder().toJson(um_param));
        if (null != umMemoauthReDomainSupQueryResult) {
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
                logger.error("-----竞价预告审核列表--------umMemoauthReDomainList.size："+umMemoauthReDomainList.size());
                for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                    memberCCoders.add("'"+umMemoauthReDomain.getMemberCode()+"'");
                }
            }
        }
        String memberCodeStr= ObjectUtils.listToString(memberCCoders, ",");
        // Same rule as the notice list: a member filter is added only when some member codes were
        // collected.
        if (StringUtils.isNotBlank(memberCodeStr)){
            param.put("memberCodeStr", memberCodeStr);
        }
        return atpAuctionServiceRepository.queryatAuctionPage(param);

    }

	@RequestMapping(value = "queryAuctionPageTrailerAtp.json", name = "查询采购预告信息分页列表")
	@ResponseBody
	public SupQueryResult<AtAuctionReDomain> queryAuctionPageTrailerAtp(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("auctionType", "11");
		}
		SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
		List<String> memberCCoders = new ArrayList<>();
		logger.error("------竞价预告审核列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
		HashMap<String, Object> um_param = new HashMap<>();
		// param is used here without a null check, even though the block above guards it, so a
		// null from assemMapParam throws at this point.
		if (null != param.get("theMemberType") && StringUtils.isNoneBlank(param.get("theMemberType").toString())) {
			String opdatascsType = param.get("theMemberType").toString();
			System.out.println("------------竞价预告审核列表：theMemberType:" + opdatascsType);
			// The member lookup runs only for the "at_auction_mem" type. For any other type
			// memberCodeStr stays empty and the auction query is not narrowed by member.
			if (opdatascsType.equals("at_auction_mem")) {
				// tenantCode must be present in the request when this type is sent, or toString
				// throws.
				um_param.put("tenantCode", param.get("tenantCode").toString());
				Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
				um_param.put("order", true);
				um_param.put("fuzzy", true);
				um_param.put("dataState", 1);
				um_param.put("colName0", "member_Code");
				if (null != myParam.get("colValue0"))
					um_param.put("colValue0", myParam.get("colValue0").toString());
				// 查询会员
				umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
			}
		}
		logger.error("------竞价预告审核列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
		if (null != umMemoauthReDomainSupQueryResult) {
			List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
			if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
				logger.error("-----竞价预告审核列表--------umMemoauthReDomainList.size：" + umMemoauthReDomainList.size());
				for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
					// Each member code is quoted before joining, so memberCodeStr reads as
					// 'M1','M2' and can be placed inside an SQL IN list.
					memberCCoders.add(quoteCode(umMemoauthReDomain.getMemberCode()));
				}
			}
		}

		String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
		// When no members match, memberCodeStr is left out entirely, so the search is not
		// restricted by member.
		if (StringUtils.isNotBlank(memberCodeStr))
			param.put("memberCodeStr", memberCodeStr);//会员编码

		return this.atpAuctionServiceRepository.queryatAuctionPage(param);
	}

	@RequestMapping(value = "updateAuctionItemAudit.json", name = "平台审核--单品")
	@ResponseBody
	public HtmlJsonReBean updateAuctionItemAudit(HttpServletRequest request, String auctionId, Integer auctionAudit, Integer oldauctionAudit, String auctionAuremark) {
		if (StringUtils.isBlank(auctionId)) {
			logger.error(CODE + ".updateAuctionState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".updateAuctionState", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionAuremark", auctionAuremark);
		map.put("userCode", userSession.getUserPcode());
		map.put("userName", userSession.getUserName());
		// auctionId must be numeric, because a non-numeric value makes Integer.valueOf throw
		// NumberFormatException. The old audit state is passed on together with the new one.
		return this.atpAuctionServiceRepository.updateAuctionAuctionAudit(Integer.valueOf(auctionId), auctionAudit, oldauctionAudit,map);
	}

	@RequestMapping(value = "queryAuctionPageItem.json", name = "查询单品分页列表")
	@ResponseBody
	public SupQueryResult<AtAuctionReDomain> queryAuctionPageItem(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String memberCodeStr = null;
		// Only columns 0 to 4 are checked. A colNameN equal to "memberCode" makes colValueN the
		// code list. When several slots match, the last one wins.
		for (int i = 0; i < 5; i++) {
			if (null != param.get("colName" + i) && "memberCode".equals(param.get("colName" + i).toString()))
				memberCodeStr = param.get("colValue" + i).toString();
		}
		if (StringUtils.isNotBlank(memberCodeStr))
			param.put("memberCodeStr", toQuotedList(memberCodeStr));//会员编码
		// These values are set after the request map is assembled, so they override any
		// auctionType or auctionruleScope sent by the client.
		param.put("auctionType", "02");
		param.put("auctionruleScope", "1");
		return this.atpAuctionServiceRepository.queryatAuctionPage(param);


	}

	private static String quoteCode(String code) {
		// Backslashes are doubled before single quotes are doubled, so a code such as a\'b becomes
		// 'a\\''b' and each quote stays literal inside a SQL string. A null code becomes the
		// literal 'null' through String.valueOf.
		String value = String.valueOf(code).replace("\\", "\\\\").replace("'", "''");
		return "'" + value + "'";
	}

	/**
	 * Splits a comma-separated code list and returns every item wrapped by quoteCode. Items that
	 * already have surrounding single quotes are stripped first, so "'A1', B2" gives 'A1','B2' and
	 * nothing is quoted twice.
	 */
	private static String toQuotedList(String codes) {
		List<String> quoted = new ArrayList<>();
		for (String code : codes.split(",")) {
			String value = code.trim();
			// The length check of two means a lone "'" is quoted as it is and never reduced to an
			// empty code.
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1);
			}
			quoted.add(quoteCode(value));
		}
		return ObjectUtils.listToString(quoted, ",");
	}




	/**
	 * 公共数据整理
	 *
	 * @param request
	 * @param atAuctionDomain
	 */
	private String dataCollation(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
		if (null == atAuctionDomain) {
			logger.error(CODE + ".saveAuction", "atAuctionDomain is null");
			return "error";
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".saveAuction", "userSession is null");
			return "error";
		}
		// Owner defaults run in order. A blank memberCcode takes the session's code and company
		// name, and then a blank memberCode takes memberCcode and memberCname. With both blank,
		// both end up as the session user.
		if (StringUtils.isBlank(atAuctionDomain.getMemberCcode())) {
			atAuctionDomain.setMemberCcode(userSession.getUserPcode());
			atAuctionDomain.setMemberCname(userSession.getMerberCompname());
		}
		if (StringUtils.isBlank(atAuctionDomain.getMemberCode())) {
			atAuctionDomain.setMemberCode(atAuctionDomain.getMemberCcode());
			atAuctionDomain.setMemberName(atAuctionDomain.getMemberCname());
		}
		// 文件信息赋值
		if (StringUtils.isNotBlank(atAuctionDomain.getAtAuctionFileStr())) {
			AtAuctionFileDomain atAuctionFileDomain = JsonUtil.buildNormalBinder().getJsonToObject(atAuctionDomain.getAtAuctionFileStr(), AtAuctionFileDomain.class);
			atAuctionDomain.setAtAuctionFileDomain(atAuctionFileDomain);
		}
		//会员
		if (StringUtils.isNotBlank(atAuctionDomain.getAtAuctionMemStr())) {
			List<AtAuctionMemDomain> atAuctionMemDomain = JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAtAuctionMemStr(), AtAuctionMemDomain.class);
			atAuctionDomain.setAtAuctionMemDomainList(atAuctionMemDomain);
		}
		// A non-blank auctionGinfoStr replaces any package list already bound on the domain.
		if (StringUtils.isNotBlank(atAuctionDomain.getAuctionGinfoStr())) {
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainListStr = JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAuctionGinfoStr(), AtAuctionGinfoReDomain.class);
			atAuctionDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomainListStr);
		}
		AtAuctionGoodsDomain atAuctionGoodsDomain = null;
		List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
		// 批次信息赋值
		Map<String, Object> map = null;
		// With no packages, goodsWeight and the package list are left untouched, and only the
		// tenant and app codes are set below.
		if (ListUtil.isNotEmpty(atAuctionDomain.getAuctionGinfoReDomainList())) {// 判断是否有批次集合
			BigDecimal goodsWeight = new BigDecimal(0);//总重量
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = new ArrayList<>();
			for (AtAuctionGinfoReDomain atAuctionGinfoDomain : atAuctionDomain.getAuctionGinfoReDomainList()) {
				// An existing batch is reloaded and its stored values are copied onto it for
				// non-null fields. The stored record's goods list provides goodsNum, so a missing
				// record leads to a NullPointerException.
				if (null != atAuctionGinfoDomain.getAuctionGinfoId()) {// 判断批次id（存在则更新，不存在则新增）
					AtAuctionGinfoReDomain atAuctionGinfoReDomain = atpAuctionServiceRepository.getatAuctionGinfo(atAuctionGinfoDomain.getAuctionGinfoId());
					try {
						BeanUtils.copyAllPropertysNotNull(atAuctionGinfoDomain, atAuctionGinfoReDomain);
					} catch (Exception e) {
						logger.error(CODE + ".saveAuction:1", e);
					}
					// Existing packages take owner codes, delay rules, rule type and contact phone
					// from the auction, but not its scope or dates.
					atAuctionGinfoDomain.setMemberCode(atAuctionDomain.getMemberCode());
					atAuctionGinfoDomain.setMemberName(atAuctionDomain.getMemberName());
					atAuctionGinfoDomain.setMemberCcode(atAuctionDomain.getMemberCcode());
					atAuctionGinfoDomain.setMemberCname(atAuctionDomain.getMemberCname());
					atAuctionGinfoDomain.setAuctionruleDelaysum(atAuctionDomain.getAuctionruleDelaysum());//最大延时次数
					atAuctionGinfoDomain.setAuctionruleDelayflag(atAuctionDomain.getAuctionruleDelayflag());//最后时间延迟
					atAuctionGinfoDomain.setAuctionruleDelay(atAuctionDomain.getAuctionruleDelay());//时间延迟
					atAuctionGinfoDomain.setAuctionruleType(atAuctionDomain.getAuctionruleType());
					atAuctionGinfoDomain.setMemberContactPhone(atAuctionDomain.getMemberContactPhone());
					atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGinfoReDomain.getAtAuctionGoodsDomain().size()));
				} else {// 不存在则新增
					// A new list is created for each new batch. goodsNum below is taken from this
					// list, which stays empty when the goods came in with the batch instead of
					// being built from the JSON.
					atAuctionGoodsList = new ArrayList<>();
					// When goods objects arrived with the package, only warehouse, property and
					// remark fields are filled from resource goods. Otherwise the goods are built
					// from the SKU codes in atAuctionGoodsJson.
					if (ListUtil.isNotEmpty(atAuctionGinfoDomain.getAtAuctionGoodsDomain())) {// 判断是否有货品集合
						// 按商品编码补充仓库等信息
						for (AtAuctionGoodsDomain goodsDomain : atAuctionGinfoDomain.getAtAuctionGoodsDomain()) {
							Map<String, Object> maps = new HashMap<>();
							maps.put("goodsCode", goodsDomain.getGoodsCode());
							maps.put("tenantCode", goodsDomain.getTenantCode());
							maps.put("unwantedRelatedData", "unwantedRelatedData");
							RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(maps);
							// A goods code that does not resolve to resource goods throws a
							// NullPointerException, because no null check is made here.
							goodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
							goodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
							goodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
							goodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
						}
					} else {
						// 货品信息赋值
						String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
						for (String str : goodsCode) {
							atAuctionGoodsDomain = new AtAuctionGoodsDomain();
							// The package's tenant is set from the request before the copy, so
							// every goods built from it carries that tenant.
							atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
							try {
								// The batch fields are copied into a fresh goods object first, and
								// the SKU values are layered on top, so the SKU values take
								// precedence.
								BeanUtils.copyAllPropertysNotNull(atAuctionGoodsDomain, atAuctionGinfoDomain);
							} catch (Exception e) {
								logger.error(CODE + ".saveAuction:2", e);
							}
							map = new HashMap<>();
							map.put("skuCode", str);
							map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
							RsSkuDomain rsSkuDomain = rsSkuServiceRepository.getSkuDomainByCode(map);
							logger.error(CODE + "dataCollation.getSkuDomainByCode()", JsonUtil.buildNormalBinder().toJson(rsSkuDomain));
							// A code whose SKU or resource goods is missing is skipped, so the
							// package can end up with fewer goods than codes.
							if (null != rsSkuDomain) {
								Map<String, Object> maps = new HashMap<>();
								maps.put("goodsCode", rsSkuDomain.getGoodsCode());
								maps.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
								maps.put("unwantedRelatedData", "unwantedRelatedData");
								RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(maps);
								if (null != resourceGoods) {
									logger.error(CODE + "dataCollation.getResourceGoodsByCode()", JsonUtil.buildNormalBinder().toJson(resourceGoods));
									try {
										BeanUtils.copyAllPropertysNotNull(atAuctionGoodsDomain, rsSkuDomain);
										atAuctionGoodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
										atAuctionGoodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
										atAuctionGoodsDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsSupplyweight());
										atAuctionGoodsDomain.setGoodsSpec(rsSkuDomain.getSkuName());
										atAuctionGoodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
										atAuctionGoodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
										// Each goods carries the request's app code as its
										// appmanageIcode.
										atAuctionGoodsDomain.setAppmanageIcode(getProappCode(request));
									} catch (Exception e) {
										logger.error(CODE + ".saveatAuctionGinfoBatch", e);
									}
									atAuctionGoodsList.add(atAuctionGoodsDomain);
								}
							}
						}
						logger.error(CODE + "dataCollation.atAuctionGoodsList.size()", atAuctionGoodsList.size());
						atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);

					}
					// The weight is reset to zero before calculation() adds up the goods. This way
					// a weight sent by the client does not get counted twice.
					atAuctionGinfoDomain.setGoodsSupplyweight(new BigDecimal(0));
					calculation(atAuctionGinfoDomain, atAuctionGinfoDomain.getAtAuctionGoodsDomain());//统计批次数据
					atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGinfoDomain.getAtAuctionGoodsDomain());
					atAuctionGinfoDomain.setAuctionruleDelaysum(atAuctionDomain.getAuctionruleDelaysum());//最大延时次数
					atAuctionGinfoDomain.setAuctionruleDelayflag(atAuctionDomain.getAuctionruleDelayflag());//最后时间延迟
					atAuctionGinfoDomain.setAuctionruleDelay(atAuctionDomain.getAuctionruleDelay());//时间延迟
					// The package start time comes from auctionSgdate, while the end time comes
					// from auctionEdate.
					atAuctionGinfoDomain.setAuctionSdate(atAuctionDomain.getAuctionSgdate());//批次开始时间
					atAuctionGinfoDomain.setAuctionEdate(atAuctionDomain.getAuctionEdate());//批次结束时间
					atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGoodsList.size()));
					atAuctionGinfoDomain.setMemberCode(atAuctionDomain.getMemberCode());
					atAuctionGinfoDomain.setMemberName(atAuctionDomain.getMemberName());
					atAuctionGinfoDomain.setMemberCcode(atAuctionDomain.getMemberCcode());
					atAuctionGinfoDomain.setMemberCname(atAuctionDomain.getMemberCname());
					atAuctionGinfoDomain.setAuctionruleType(atAuctionDomain.getAuctionruleType());
					// Scope is copied from the auction as it stands at this point in the call.
					atAuctionGinfoDomain.setAuctionruleScope(atAuctionDomain.getAuctionruleScope());
					atAuctionGinfoDomain.setMemberContactPhone(atAuctionDomain.getMemberContactPhone());

					logger.error("dataCollation:001", atAuctionGinfoDomain.getGoodsSupplyweight());
				}
				// New and existing batches both add to the total weight.
				goodsWeight = goodsWeight.add(atAuctionGinfoDomain.getGoodsSupplyweight());
				// goodsNum is finally set from the batch's actual goods list, which replaces the
				// values set above for both branches.
				atAuctionGinfoDomain.setGoodsNum(new BigDecimal(atAuctionGinfoDomain.getAtAuctionGoodsDomain().size()));
				atAuctionGinfoDomain.setGinfofalg(true);
				// Every package, new or existing, gets ginfofalg true and the request's app code.
				atAuctionGinfoDomain.setAppmanageIcode(getProappCode(request));
				atAuctionGinfoReDomainList.add(atAuctionGinfoDomain);
			}
			atAuctionDomain.setGoodsWeight(goodsWeight);
			atAuctionDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomainList);
		}
		// The tenant and app codes always come from the request, whatever the client sent.
		atAuctionDomain.setTenantCode(getTenantCode(request));
		atAuctionDomain.setAppmanageIcode(getProappCode(request));
		return "success";
	}

	/**
	 * 一个个项目生成对象
	 *
	 * @param atAuctionDomain
	 */
	private List<AtAuctionDomain> dataCollationWithItem(AtAuctionDomain atAuctionDomain) {
		AtAuctionGinfoReDomain[] auctionGinfoReDomains = JsonUtil.buildNormalBinder().getJsonToArray(atAuctionDomain.getAuctionGinfoStr(), AtAuctionGinfoReDomain.class);
		List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainslist = JsonUtil.buildNormalBinder().getJsonToList(atAuctionDomain.getAuctionGinfoStr(), AtAuctionGinfoReDomain.class);
		List<AtAuctionDomain> atAuctionDomains = new ArrayList<>();
		logger.error("atAuctionGinfoReDomainslist+++" + JsonUtil.buildNormalBinder().toJson(atAuctionGinfoReDomainslist));
		// auctionGinfoStr must hold a JSON list. Each element is serialised again to become its
		// copy's own auctionGinfoStr.
		for (AtAuctionGinfoReDomain auctionGinfoReDomain : atAuctionGinfoReDomainslist) {
			logger.error("auctionGinfoReDomain++" + JsonUtil.buildNormalBinder().toJson(auctionGinfoReDomain));
			String auctionGinfoJson = JsonUtil.buildNormalBinder().toJson(auctionGinfoReDomain);
			AtAuctionDomain auctionDomain = new AtAuctionDomain();
			try {
				// A failed copy is logged, and the auction is still added with whatever fields it
				// has.
				BeanUtils.copyAllPropertys(auctionDomain, atAuctionDomain);
			} catch (Exception e) {
				logger.error(CODE + ".dataCollationWithItem", e);
			}
			auctionDomain.setAuctionGcode(auctionGinfoReDomain.getGoodsNo());
			// The mschannel fields are reused to hold the goods name and warehouse name.
			auctionDomain.setMschannelCode(auctionGinfoReDomain.getGoodsName());//记录商品名称
			auctionDomain.setMschannelName(auctionGinfoReDomain.getWarehouseName());//记录仓库名称
			// Wraps the single batch JSON in brackets, so the string is still parsed as a
			// one-element list. With one batch {…} it becomes [{…}].
			auctionDomain.setAuctionGinfoStr(Arrays.asList(auctionGinfoJson).toString());
			auctionDomain.setAuctionruleReply(auctionGinfoReDomain.getAuctionruleReply());
			auctionDomain.setAuctionruleReplynum(auctionGinfoReDomain.getAuctionruleReplynum());
			atAuctionDomains.add(auctionDomain);
		}
		return atAuctionDomains;
	}

    /**
     * Sets a package's average unit price, total weight, total value and weight unit from its
     * goods. Goods of weight 2 at price 100 and weight 3 at price 110 give value 530, weight 5 and
     * an average of 106.000.
     */
    private void calculation(AtAuctionGinfoDomain atAuctionGinfoDomain, List<AtAuctionGoodsDomain> atAuctionGoodsList) {
        // An empty or null list returns at once and leaves all four package fields as they were.
        if (ListUtil.isEmpty(atAuctionGoodsList)) {
            logger.error("calculation", "param is null");
            return;
        }
        BigDecimal goodsnpirce = new BigDecimal(0);
        BigDecimal goodsweight = new BigDecimal(0);
        BigDecimal goodsprice = new BigDecimal(0);
        String partsnameWeightunit = null;
        for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGoodsList) {
            // Every goods needs a non-null supply weight and price, because both are used in the
            // multiply.
            goodsprice = goodsprice.add(atAuctionGoodsDomain.getGoodsSupplyweight().multiply(
                    atAuctionGoodsDomain.getPricesetNprice()));
            goodsweight = goodsweight.add(atAuctionGoodsDomain.getGoodsSupplyweight());
            // The weight unit is taken from the last goods in the list.
            partsnameWeightunit = atAuctionGoodsDomain.getPartsnameWeightunit();
        }
        // The average is rounded up to three decimals, so a value of 1 over weight 3 gives 0.334.
        // A total weight of zero makes divide throw ArithmeticException.
        goodsnpirce = goodsnpirce.add(goodsprice.divide(goodsweight, 3,
                BigDecimal.ROUND_UP)).setScale(3, BigDecimal.ROUND_UP);
        atAuctionGinfoDomain.setPricesetNprice(goodsnpirce);
        atAuctionGinfoDomain.setGoodsSupplyweight(goodsweight);
        atAuctionGinfoDomain.setPricesetPrefprice(goodsprice);
        atAuctionGinfoDomain.setPartsnameWeightunit(partsnameWeightunit);
        logger.error("dataCollation:000", atAuctionGinfoDomain.getGoodsSupplyweight());
    }

    @RequestMapping(value = "saveAuctionForPaas.json", name = "增加规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean saveAuctionForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        String flag = dataCollation(request, atAuctionDomain);
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atpAuctionServiceRepository.saveatAuction(atAuctionDomain);
    }

    @RequestMapping(value = "getAuctionForPaas.json", name = "获取规则、公告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionForPaas(Integer auctionId) {
        if (null == auctionId) {
            logger.error(CODE + ".getAuctionForPaas", "auctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuction(auctionId);
    }

    @RequestMapping(value = "updateAuctionForPaas.json", name = "更新规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean updateAuctionForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        String flag = dataCollation(request, atAuctionDomain);
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atpAuctionServiceRepository.updateatAuction(atAuctionDomain);
    }

    @RequestMapping(value = "deleteAuctionForPaas.json", name = "删除规则、公告信息")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer
                    .valueOf(auctionIdItem));
            if (atAuctionReDomain.getDataState().intValue() != 2) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
            }
            atpAuctionServiceRepository.deleteatAuction(Integer.valueOf(auctionIdItem));
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "deleteAuctionRevokeForPaas.json", name = "撤销")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionRevokeForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer
                    .valueOf(auctionIdItem));
            if (atAuctionReDomain.getDataState().intValue() != 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选取只能为新增和已发布的信息");
            }
        }
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer
                    .valueOf(auctionIdItem));
            atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionIdItem), 3,
                    atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "queryAuctionPageForPaas.json", name = "查询规则、公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageForPaas(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<AtAuctionReDomain> queryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
        SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = new SupQueryResult();
        List<AtAuctionReDomain> list = new ArrayList<>();
        String goodsName = (String) param.get("goodsName");
        logger.error(CODE + ".goodsName=====" + goodsName);
        if (param.get("childFlag") != null && queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            for (AtAuctionReDomain atAuctionReDomain : queryResult.getList()) {
                Map<String, Object> paramG = new HashMap<>();
                paramG.put("auctionCode", atAuctionReDomain.getAuctionCode());
                paramG.put("tenantCode", atAuctionReDomain.getTenantCode());
                paramG.put("goodsName", goodsName);
                SupQueryResult<AtAuctionGinfoReDomain> result = atpAuctionServiceRepository
                        .queryatAuctionGinfoPage(paramG);
                logger.error(CODE + ".result.getList().size()=====" + result.getList().size());
                if (result != null && ListUtil.isNotEmpty(result.getList())) {
                    atAuctionReDomain.setAuctionGinfoReDomainList(result.getList());
                    list.add(atAuctionReDomain);
                }
            }
        }
        atAuctionReDomainSupQueryResult.setList(list);
        // Total and record count are the number of rows kept from this page, not the database
        // total, so the pager covers at most one page.
        atAuctionReDomainSupQueryResult.setTotal(list.size());
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(list.size());
        atAuctionReDomainSupQueryResult.setPageTools(pageTools);
        return atAuctionReDomainSupQueryResult;
    }

    @RequestMapping(value = "updateAuctionStateForPaas.json", name = "更新规则、公告信息状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionStateForPaas(String auctionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), dataState,
                oldDataState, null);
    }

    @RequestMapping(value = "updateAcutionReleaseForPaas.json", name = "重新发布")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleaseForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }

    @RequestMapping(value = "queryAuctionPageNoticeForPaas.json", name = "只查询预告信息列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageNoticeForPaas(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType", "00");
        }
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    @RequestMapping(value = "deleteAuctionsForPaas.json", name = "删除公告信息")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionsForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer
                    .valueOf(auctionIdItem));
            if (atAuctionReDomain.getDataState().intValue() != 2) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
            }
            atpAuctionServiceRepository.deleteatAuction(Integer.valueOf(auctionIdItem));
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateAuctionTerminationForPaas.json", name = "撤销--公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTerminationForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer
                    .valueOf(auctionIdItem));
            if (atAuctionReDomain.getDataState().intValue() != 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发布，新增状态才能撤销");
            }
        }
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer
                    .valueOf(auctionIdItem));
            atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionIdItem), 3,
                    atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateAuctionTerminationForAtPaas.json", name = "终止-公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTerminationForAtPaas(String auctionStr) {
        if (StringUtils.isBlank(auctionStr)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<AtAuctionReDomain> atAuctionReDomains = new ArrayList<>();
        String[] auctions = auctionStr.split(",");
        for (String auctionIdItem : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer
                    .valueOf(auctionIdItem));
            Date date = new Date();
            if (atAuctionReDomain.getAuctionSdate().getTime() > date.getTime()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在公告开始的时候才能终止！");
            }
            atAuctionReDomains.add(atAuctionReDomain);
        }
        for (AtAuctionReDomain atAuctionReDomain : atAuctionReDomains) {
            atpAuctionServiceRepository.updateatAuctionState(atAuctionReDomain.getAuctionId(), 2,
                    atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "saveAuctionGinfoForPaas.json", name = "保存包裹信息")
    @ResponseBody
    public HtmlJsonReBean saveAuctionGinfoForPaas(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        AtAuctionGoodsDomain atAuctionGoodsDomain = null;
        List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
        Map<String, Object> map = null;
        List<AtAuctionGinfoDomain> atAuctionGinfoDomainList = (List<AtAuctionGinfoDomain>) JsonUtil
                .buildNormalBinder().getJsonToList(paramStr, AtAuctionGinfoDomain.class);
        for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomainList) {
            atAuctionGinfoDomain.setMemberCode(userSession.getUserPcode());
            atAuctionGinfoDomain.setMemberName(userSession.getUserName());
            atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
            String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
            atAuctionGoodsList = new ArrayList<>();
            for (String goodsCodeItem : goodsCode) {
                atAuctionGoodsDomain = new AtAuctionGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".saveatAuctionGinfoBatch", e);
                }
                map = new HashMap<>();
                map.put("goodsCode", goodsCodeItem);
                map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
                map.put("unwantedRelatedData", "unwantedRelatedData");
                RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository
                        .getResourceGoodsByCode(map);
                try {
                    BeanUtils.copyAllPropertys(atAuctionGoodsDomain, resourceGoods);
                } catch (Exception e) {
                    logger.error(CODE + ".saveatAuctionGinfoBatch", e);
                }
                atAuctionGoodsList.add(atAuctionGoodsDomain);
            }
            calculation(atAuctionGinfoDomain, atAuctionGoodsList);
            atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
        }
        return atpAuctionServiceRepository.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
    }

    @RequestMapping(value = "getAuctionGinfoForPaasForPaas.json", name = "获取包裹信息")
    @ResponseBody
    public AtAuctionGinfoReDomain getAuctionGinfoForPaas(HttpServletRequest request, String auctionGinfCode) {
        if (StringUtils.isBlank(auctionGinfCode)) {
            logger.error(CODE + ".getAuctionGinfoForPaasForPaas", "auctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuctionGinfoByCode(getTenantCode(request), auctionGinfCode);
    }

    @RequestMapping(value = "queryAuctionGinfoForPaas.json", name = "查看竞价详情--公告页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoForPaas(HttpServletRequest request,
                                                                           String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfoForPaas", "auctionId is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository
                .queryatAuctionGinfoPage(map);
        return atAuctionGinfoReDomainSupQueryResult;
    }

    @RequestMapping(value = "updateAcutionReleasesForPaas.json", name = "重新发布--公告")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleasesForPaas(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }

    @RequestMapping(value = "saveAuctionItemsForPaas.json", name = "增加单品")
    @ResponseBody
    public HtmlJsonReBean saveAuctionItemsForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
        atAuctionDomain.setAuctionruleScope("1");
        String flag = dataCollation(request, atAuctionDomain);
        if ("error".equals(flag)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        return atpAuctionServiceRepository.saveatAuction(atAuctionDomain);
    }

	/**
	 * 更新单品（ paas）
	 * @param request
	 * @param atAuctionDomain
	 * @return
	 */
	@RequestMapping(value = "updateAuctionItemsForPaas.json", name = "更新单品")
	@ResponseBody
	public HtmlJsonReBean updateAuctionItemsForPaas(HttpServletRequest request, AtAuctionDomain atAuctionDomain) {
		String flag = dataCollation(request, atAuctionDomain);
		if ("error".equals(flag)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		return atpAuctionServiceRepository.updateatAuction(atAuctionDomain);
	}
	
	
	/**
	 * 获取单品（paas）
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "getAuctionItemsForPaas.json", name = "获取单品")
	@ResponseBody
	public AtAuctionReDomain getAuctionItemsForPaas(Integer auctionId) {
		if (null == auctionId || StringUtils.isBlank(auctionId.toString())) {
			this.logger.error(CODE + ".getAuctionItemsForPaas", "auctionId is null");
			return null;
		}
		return atpAuctionServiceRepository.getatAuction(auctionId);
	}
	
	/**
	 * 删除单品（paas）
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "deleteAuctionsItemsForPaas.json", name = "删除单品")
	@ResponseBody
	public HtmlJsonReBean deleteAuctionsItemsForPaas(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			this.logger.error(CODE + ".deleteAuction", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String[] auctions=auctionId.split(",");
		for (String str:auctions) {
			AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(str));
			if (atAuctionReDomain.getDataState() != 2) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
			}
			atpAuctionServiceRepository.deleteatAuction(Integer.valueOf(str));
		}
		
		
		return new HtmlJsonReBean();
	}
	
	
	/**
	 * 重新发布单品
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "updateAcutionReleasesItemsForPaas.json", name = "重新发布-单品")
	@ResponseBody
	public HtmlJsonReBean updateAcutionReleasesItemsForPaas(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"auctionId is null");
		} 
		return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId),0,2,null);
	}
	
	
	
	/**
	 * 重新上架-单品
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "updateAcutionUpForPaas.json", name = "重新上架-单品")
	@ResponseBody
	public HtmlJsonReBean updateAcutionUpForPaas(String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"auctionId is null");
		}
		AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionId));
		return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId),1, atAuctionReDomain.getDataState(),null);
	}
	
	
	/**
	 * 查询竞价单品详情（paas）
	 * @param request
	 * @param auctionCode
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoItemsForPaas.json", name = "查看竞价详情--单品页面")
	@ResponseBody
	public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoItemsForPaas(HttpServletRequest request, String auctionCode) {
		if (StringUtils.isBlank(auctionCode)) {
			this.logger.error(CODE + ".queryAuctionGinfoItemsForPaas", "auctionId is null");
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("auctionCode", auctionCode);
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(map);
		return atAuctionGinfoReDomainSupQueryResult;
	}
	
	
	/**
	 * 只查询单品信息列表（paas）
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoPageItemsForPaas.json", name = "只查询单品信息列表")
	@ResponseBody
	public List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForPaas(HttpServletRequest request) {
			return queryAuctionGinfoPageItemsCom(request);
	}



	/**
	 * Returns every package of every auction on the requested single-item page as one list.
	 * auctionType "02" and auctionruleScope "1" override the request.
	 */
	private List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsCom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("auctionType","02");
		param.put("auctionruleScope","1");

		List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains =new ArrayList<>();
		Map<String,Object> map=new HashMap<>();
		List<AtAuctionReDomain> list = atpAuctionServiceRepository.queryatAuctionPage(param).getList();
		for (AtAuctionReDomain atAuctionReDomain:list){
			map.put("auctionCode",atAuctionReDomain.getAuctionCode());
			map.put("tenantCode",atAuctionReDomain.getTenantCode());
			List<AtAuctionGinfoReDomain> auctionGinfoReDomains = atpAuctionServiceRepository.queryatAuctionGinfoPage(map).getList();
			atAuctionGinfoReDomains.addAll(auctionGinfoReDomains);
		}
		return  atAuctionGinfoReDomains;
	}
	
	
	/**
	 * 更新单品（paas）
	 * @param atAuctionGinfoDomain
	 * @return
	 */
	@RequestMapping(value = "updateAuctionGinfoItemsForPaas.json", name = "更新单品")
	@ResponseBody
	public HtmlJsonReBean updateAuctionGinfoItemsForPaas(AtAuctionGinfoDomain atAuctionGinfoDomain) {
		if (null == atAuctionGinfoDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数有误");
		}
		/**
		 * 先删除原来的商品，在存入
		 */
		atpAuctionServiceRepository.deleteatAuctionGinfo(atAuctionGinfoDomain.getAuctionGinfoId());
		AtAuctionGoodsDomain atAuctionGoodsDomain = null;
		List<AtAuctionGoodsDomain> atAuctionGoodsList =null;
		Map<String,Object> map =null;
		String[] goodsCode=atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
		atAuctionGoodsList =new ArrayList<>();
		for (String str:goodsCode) {
			atAuctionGoodsDomain = new AtAuctionGoodsDomain();
			// 基本信息
			try {
				BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
			} catch (Exception e) {
				logger.error(CODE + ".saveAuction:2", e);
			}
			 map =new HashMap<>();
			map.put("goodsCode",str);
			map.put("tenantCode",atAuctionGinfoDomain.getTenantCode());
			map.put("unwantedRelatedData","unwantedRelatedData");
			RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
			try {
				BeanUtils.copyAllPropertys(atAuctionGoodsDomain, resourceGoods);
			} catch (Exception e) {
				logger.error(CODE + ".saveAuction:3", e);
			}
			atAuctionGoodsList.add(atAuctionGoodsDomain);
		}
		calculation(atAuctionGinfoDomain,atAuctionGoodsList);
		atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
		List<AtAuctionGinfoDomain> atAuctionGinfoDomainList=new ArrayList<>();
		atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
		return atpAuctionServiceRepository.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
	}
	
	@RequestMapping(value = "deleteAuctionGinfoItemsForPaas.json", name = "删除单品")
	@ResponseBody
	public HtmlJsonReBean deleteAuctionGinfoItemsForPaas(String auctionGinfoId) {
		if (StringUtils.isBlank(auctionGinfoId)) {
			logger.error(CODE + ".deleteAuction", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String[] auctions=auctionGinfoId.split(",");
		for (String str:auctions) {
			atpAuctionServiceRepository.deleteatAuctionGinfo(Integer.valueOf(str));	
		}
		return new HtmlJsonReBean();
	}
	
	
	/**
	 * 只查询当前场次信息(paas)
	 * @param request
	 * @param auctionId
	 * @return
	 */
	@RequestMapping(value = "getAuctionById.json", name = "只查询当前场次信息")
	@ResponseBody
	public AtAuctionReDomain getAuctionById(HttpServletRequest request, String auctionId) {
		if (StringUtils.isBlank(auctionId)) {
			this.logger.error(CODE + ".getAuctionById", "auctionId is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		Map<String,Object> map=new HashMap<>();
		map.put("memberBcode",userSession.getUserPcode());
		map.put("tenantCode",getTenantCode(request));
		// The auction must exist, since its code is read in the loop below.
		AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionById(Integer.valueOf(auctionId));
		// All of the member's enrollments in the tenant are fetched, not only those for this
		// auction, and matched by code below. A member with no enrollments at all gets null, but a
		// member whose enrollments are all for other auctions still gets the auction.
		SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map);
		if (ListUtil.isEmpty(atAuctionEnrollReDomainSupQueryResult.getList())){
			return null;
		}
		for(AtAuctionEnrollReDomain atAuctionEnrollReDomain :atAuctionEnrollReDomainSupQueryResult.getList()){
			if(atAuctionEnrollReDomain.getAuctionCode().equals(atAuctionReDomain.getAuctionCode())) {
				if(atAuctionEnrollReDomain.getDataState()==0 || atAuctionEnrollReDomain.getDataState() == 2){
					return null;
				} 
			}
		}
		// The session member's code is stored on the returned auction.
		atAuctionReDomain.setUserSessionCode(userSession.getUserPcode());
		return atAuctionReDomain;
	}
	  
	
	/**
	 * 只查询当前场次信息
	 * @param request
	 * @param auctionCode
	 * @return
	 */
	@RequestMapping(value = "getAuctionByCode.json", name = "只查询当前场次信息")
	@ResponseBody
	public AtAuctionReDomain getAuctionByCode(HttpServletRequest request, String auctionCode) {
		if (StringUtils.isBlank(auctionCode)) {
			this.logger.error(CODE + ".getAuctionByCode", "auctionCode is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		Map<String, Object> map = new HashMap<>();
		map.put("memberBcode", userSession.getUserPcode());
		map.put("tenantCode", getTenantCode(request));
		map.put("auctionCode", auctionCode);
		map.put("auctionEnrollType", "1");
		AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(getTenantCode(request),
				auctionCode);
		map.put("dataStateNot", "2");
		SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atpAuctionEnrollServiceRepository
				.queryatAuctionEnrollPage(map);
		if (ListUtil.isEmpty(atAuctionEnrollReDomainSupQueryResult.getList())){
			return null;
		}
		// Only the first enrollment row is checked.
		AtAuctionEnrollReDomain atAuctionEnrollReDomain = atAuctionEnrollReDomainSupQueryResult.getList().get(0);
			if (atAuctionEnrollReDomain.getDataState() == 2) { 
				return null;
			}
			atAuctionReDomain.setUserSessionCode(userSession.getUserPcode()); 
		atAuctionReDomain.setAuctionRemark(null);
		return atAuctionReDomain;
	}
	
	
	/**
	 * 单查询当前场次下的包裹信息
	 * @param request
	 * @param auctionCode
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGinfoByCode.json", name = "只查询当前场次下的包裹信息")
	@ResponseBody
	public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoByCode(HttpServletRequest request, String auctionCode) {
		if (StringUtils.isBlank(auctionCode)) {
			this.logger.error(CODE + ".queryAuctionGinfoByCode", "auctionCode is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		String memberCode = userSession.getUserPcode();
		String tenantCode = getTenantCode(request);
		Map<String, Object> param = assemMapParam(request);
		if(null != param) {
			param.put("auctionCode", auctionCode);
			param.put("memberBcode", memberCode);
			param.put("tenantCode", tenantCode);
		}
		long time1=System.currentTimeMillis();
		SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryAuctionGinfoByCodePageNew(param);
		long time2=System.currentTimeMillis();
		this.logger.error(CODE, "queryAuctionGinfoByCodePageNew--当前程序耗时："+(time2-time1)+"ms---参数："+JsonUtil.buildNonNullBinder().toJson(param));
		return atAuctionGinfoReDomainSupQueryResult;
	}
	
	
	
	/**
	 * 单查询当前包裹下的商品信息
	 * @param request
	 * @param auctionGinfoCode
	 * @return
	 */
	@RequestMapping(value = "queryAuctionGoodsByCode.json", name = "单查询当前包裹下的商品信息")
	@ResponseBody
	public SupQueryResult<AtAuctionGoodsReDomain> queryAuctionGoodsByCode(HttpServletRequest request, String auctionGinfoCode) {
		if (StringUtils.isBlank(auctionGinfoCode)) {
			this.logger.error(CODE + ".queryAuctionGoodsByCode", "auctionGinfoCode is null");
			return null;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("auctionGinfoCode", auctionGinfoCode);
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<AtAuctionGoodsReDomain> atAuctionGoodsReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGoodsPage(map);
		return atAuctionGoodsReDomainSupQueryResult;
	}
	 
	
	@RequestMapping(value = "getMyPrice.json", name = "获取我的最新出价信息")
	@ResponseBody
	public HtmlJsonReBean getMyPrice(HttpServletRequest request, String auctionGinfoCode) {
		if (StringUtils.isBlank(auctionGinfoCode)) {
			this.logger.error(CODE + ".getMyPrice", "auctionGinfoCode is null");
			return null;
		}		
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".getMyPrice", "userSession is null");
			return null;
		}
		Map<String, BigDecimal> parma = new HashMap<>();
		Map<String,Object> map = new HashMap<>();
		Map<String, List<AtAuctionPriceReDomain>> ginfoCodeVsPriceListMap =new HashMap<>();
		List<AtAuctionPriceReDomain> priceListBelongCode=null;
		String auctionGinfoCodesStr=auctionGinfoCode;
		// A code listed twice maps to one key, and the second pass replaces the first list with an
		// identical one.
		String[] ginfoCodeArray=auctionGinfoCode.split(",");
		map.put("auctionGinfoCodesStr", auctionGinfoCodesStr);
		map.put("tenantCode", getTenantCode(request));
		map.put("memberBcode",userSession.getUserPcode());
		map.put("order", true);
		// One query fetches the member's bids for all the codes at once. The raw comma-separated
		// string is passed as auctionGinfoCodesStr.
		SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult = atpAuctionPriceServiceRepository.queryatAuctionPricePage(map);
		List<AtAuctionPriceReDomain> atAuctionPriceReDomainlist = atAuctionPriceReDomainSupQueryResult.getList();
		// 按包裹编码分组出价记录
		for (String ginfoCode : ginfoCodeArray) {
			 priceListBelongCode = new ArrayList<>();
			ginfoCodeVsPriceListMap.put(ginfoCode, priceListBelongCode);
			for (AtAuctionPriceReDomain auctionPriceReDomain : atAuctionPriceReDomainlist) {
				if(ginfoCode.equals(auctionPriceReDomain.getAuctionGinfoCode())) {
					priceListBelongCode.add(auctionPriceReDomain);
				}
			}
		}
		// Each code maps to the amount of its newest bid by gmtCreate, or to null when it has
		// none.
		parma = getMypriceGroupByGinfoCode(ginfoCodeVsPriceListMap);
		
		return new HtmlJsonReBean(parma);
	}

    @RequestMapping(value = "queryAuctionGinfoBean.json", name = "查询刷新信息")
    @ResponseBody
    public List<AuctionGinfoBean> queryAuctionGinfoBean(HttpServletRequest request, String auctionGinfoStr) {

        if (StringUtils.isBlank(auctionGinfoStr)) {
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            return null;
        }
        String memberCode = userSession.getUserPcode();

        String tenantCode = this.getTenantCode(request);
        String[] auctionGinfos = auctionGinfoStr.split(",");

        Map<String, Object> map = new HashMap<>();
        // The codes go in as an array, and the second map passed to the repository is empty.
        map.put("auctionginfoCodeStr", auctionGinfos);
        map.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<>();
        map.put("memberBcode", memberCode);
        map.put("tenantCode", tenantCode);

        List<AuctionGinfoBean> auctionGinfoBeans = atpAuctionServiceRepository.queryAuctionGinfoBean(map, param);
        if (ListUtil.isEmpty(auctionGinfoBeans)) {
            return null;
        }
        for (AuctionGinfoBean auctionGinfoBean : auctionGinfoBeans) {
            String auctionGinfoMem = auctionGinfoBean.getAuctionGinfoMem();

            // Packages without a leading member are returned unchanged, dataState included.
            if (StringUtils.isBlank(auctionGinfoMem)) {
                continue;
            }
            if (auctionGinfoMem.equals(memberCode)) {
                auctionGinfoBean.setFlag(true);
            } else {
                auctionGinfoBean.setFlag(false);
            }

            // For rule type "0" the current price fields are hidden from every caller.
            // auctionruleType must be non-null.
            if (auctionGinfoBean.getAuctionruleType().equals("0")) {
                auctionGinfoBean.setAtauctionprice(null);
                auctionGinfoBean.setAuctionGinfoPrice(null);
                auctionGinfoBean.setAuctionGinfoMoney(null);
            }
            // dataState is compared as the string "2". endFlag then records whether the session
            // member won the finished package.
            if (auctionGinfoBean.getDataState().equals("2")) {
                if (memberCode.equals(auctionGinfoBean.getAuctionGinfoMem())) {
                    auctionGinfoBean.setEndFlag(true);
                } else {
                    auctionGinfoBean.setEndFlag(false);
                }
            }
            // Winner code, name and state are cleared last, so only the flags computed above
            // reveal the outcome.
            auctionGinfoBean.setAuctionGinfoMem(null);
            auctionGinfoBean.setAuctionGinfoMemname(null);
            auctionGinfoBean.setDataState(null);
        }

        return auctionGinfoBeans;
    }

    @RequestMapping(value = "queryMyAuction.json", name = "查询我的竞拍")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryMyAuction(HttpServletRequest request) {

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryMyAuction.json", "userSession is null");
            return null;
        }
        String memberBcode = userSession.getUserPcode();

        String tenantCode = this.getTenantCode(request);

        Map<String, Object> map = new HashMap<>();
        map.put("memberBcode", memberBcode);
        map.put("tenantCode", tenantCode);

        List<AtAuctionEnrollReDomain> list = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map).getList();

        if (ListUtil.isEmpty(list)) {
            this.logger.error(CODE + ".queryMyAuction.json", map);
            return null;
        }
        List<String> auctionStrs = new ArrayList<>();
        for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : list) {
            // A member enrolled twice in one auction adds its code twice.
            auctionStrs.add(atAuctionEnrollReDomain.getAuctionCode());
        }

        Map<String, Object> auctionMap = new HashMap<>();

        auctionMap.put("auctionCodeStr", auctionStrs);
        auctionMap.put("tenantCode", tenantCode);
        auctionMap.put("order", true);

        return atpAuctionServiceRepository.queryatAuctionPage(auctionMap);
    }

    @RequestMapping(value = "getMyAuctionInfo.json", name = "我的竞拍详情")
    @ResponseBody
    public AtAuctionReDomain getMyAuctionInfo(HttpServletRequest request, String auctionCode, Integer auctionEnrollDtType) {

        if (StringUtils.isBlank(auctionCode)) {
            this.logger.error(CODE + ".getMyAuctionInfo.json", "auctionCode is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".getMyAuctionInfo.json", "userSession is null");
            return null;
        }
        String memberBcode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCodeNew(tenantCode, auctionCode);
        this.logger.error(CODE + ".getMyAuctionInfo.json",
            "atAuctionReDomain=" + JsonUtil.buildNonNullBinder().toJson(atAuctionReDomain));
        if (atAuctionReDomain == null) {
            return null;
        }

        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("auctionCode", auctionCode);
        mapStr.put("memberBcode", memberBcode);
        mapStr.put("fuzzy", true);
        // Enrollments in dataState 2 are excluded.
        mapStr.put("dataStateNot", "2");
        this.logger.error(CODE + ".getMyAuctionInfo.json", "mapStr=" + JsonUtil.buildNonNullBinder().toJson(mapStr));
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult =
            atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(mapStr);
        boolean flag = false;
        this.logger.error(CODE + ".getMyAuctionInfo.json",
            "atAuctionEnrollResult=" + JsonUtil.buildNonNullBinder().toJson(atAuctionEnrollResult.getList()));
        if (ListUtil.isNotEmpty(atAuctionEnrollResult.getList())) {
            AtAuctionEnrollReDomain atAuctionEnrollReDomain = atAuctionEnrollResult.getList().get(0);
            atAuctionReDomain.setAtauctionDate(atAuctionEnrollReDomain.getAtauctionDate());
            // flag is set when the first enrollment is in state 0 and its dstate is not -1. Each
            // package's dataState is then hidden in the response.
            if (atAuctionEnrollReDomain.getDataState() == 0 && atAuctionEnrollReDomain.getAuctionEnrollDstate() != -1) {
                flag = true;
            }
        }

        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("auctionCode", auctionCode);
            param.put("memberBcode", memberBcode);
            param.put("tenantCode", tenantCode);

        }
        this.logger.error(CODE + ".getMyAuctionInfo.json",
            "atAuctionEnrollResult1=" + JsonUtil.buildNonNullBinder().toJson(param));
        SupQueryResult<AtAuctionGinfoReDomain> auctionGinfoPageResult =
            atpAuctionServiceRepository.queryAuctionGinfoByCodePageNew(param);
        this.logger.error(CODE + ".getMyAuctionInfo.json",
            "atAuctionEnrollResult2=" + JsonUtil.buildNonNullBinder().toJson(param));
        if (null == auctionGinfoPageResult) {
            return null;
        }
        SupPageTools pageTools = auctionGinfoPageResult.getPageTools();

        // total is the record count of the package query, even though packages without deposit
        // records are left out of the list below.
        atAuctionReDomain.setTotal(pageTools.getRecordCount());

        List<AtAuctionGinfoReDomain> list = auctionGinfoPageResult.getList();
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = new ArrayList<>();
        Map<String, Object> map = null;
        this.logger.error(CODE + ".getMyAuctionInfo.json", "list1=" + JsonUtil.buildNonNullBinder().toJson(list));
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : list) {
            String auctionGinfoCode = atAuctionGinfoReDomain.getAuctionGinfoCode();

            map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("memberBcode", memberBcode);
            // With auctionEnrollDtType 1, the deposit query is limited to records whose remark is
            // this package's code.
            if (null != auctionEnrollDtType && auctionEnrollDtType == 1) {
                map.put("auctionDtRemark", auctionGinfoCode);
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE DESC");

            // For auction type "09", deposits are matched by type, otherwise by the package's
            // auction code.
            if (atAuctionReDomain.getAuctionType().equals("09")) {
                map.put("auctionType", "09");
            } else {
                map.put("auctionCode", atAuctionGinfoReDomain.getAuctionCode());
            }
            List<AtAuctiondtReDomain> atAuctiondtReDomains =
                atpAuctiondtServiceRepository.queryAuctiondtPage(map).getList();
            this.logger.error(CODE + ".getMyAuctionInfo.json",
                "atAuctiondtReDomains1===" + JsonUtil.buildNonNullBinder().toJson(atAuctiondtReDomains));
            this.logger.error(CODE + ".getMyAuctionInfo.json", "map===" + JsonUtil.buildNonNullBinder().toJson(map));
            if (ListUtil.isEmpty(atAuctiondtReDomains)) {

                // No deposit record gives dtDateState -1, and the deal price and amount are
                // hidden.
                atAuctionGinfoReDomain.setDtDateState(-1);
                atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
            } else {

                // The newest deposit record decides. State 0 gives 0 and hides prices, state 2
                // gives 2, and any other state gives 1.
                if (atAuctiondtReDomains.get(0).getDataState() == 0) {
                    atAuctionGinfoReDomain.setDtDateState(0);
                    atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
                    atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
                } else if (atAuctiondtReDomains.get(0).getDataState() == 2) {
                    atAuctionGinfoReDomain.setDtDateState(2);
                } else {
                    atAuctionGinfoReDomain.setDtDateState(1);
                }
            }

            // For a package in state 2, winFlag shows whether the member won, and auctionGinfoMem
            // must then be set.
            if (atAuctionGinfoReDomain.getDataState() == 2) {
                if (atAuctionGinfoReDomain.getAuctionGinfoMem().equals(memberBcode)) {
                    atAuctionGinfoReDomain.setWinFlag(true);
                } else {
                    atAuctionGinfoReDomain.setWinFlag(false);
                }
            }
            // Rule type "0" hides the deal price and amount while the package is in state 1.
            if (atAuctionGinfoReDomain.getAuctionruleType().equals("0")
                && atAuctionGinfoReDomain.getDataState() == 1) {

                atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
            }
            if (flag) {
                atAuctionGinfoReDomain.setDataState(null);
            }
            // The package is added before myPrice is set below. The list holds the same object, so
            // myPrice still shows in the response.
            if (ListUtil.isNotEmpty(atAuctiondtReDomains)) {
                atAuctionGinfoReDomains.add(atAuctionGinfoReDomain);
            }

            Map<String, Object> maps = new HashMap<>();
            maps.put("auctionGinfoCode", atAuctionGinfoReDomain.getAuctionGinfoCode());
            maps.put("tenantCode", tenantCode);
            maps.put("memberBcode", memberBcode);
            maps.put("order", true);
            SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult =
                atpAuctionPriceServiceRepository.queryatAuctionPricePage(maps);
            List<AtAuctionPriceReDomain> atAuctionPriceReDomains = atAuctionPriceReDomainSupQueryResult.getList();
            // When the member has no bids, myPrice is null.
            if (ListUtil.isEmpty(atAuctionPriceReDomains)) {
                atAuctionGinfoReDomain.setMyPrice(null);
                continue;
            }
            AtAuctionPriceReDomain atAuctionPriceReDomain = atAuctionPriceReDomains.get(0);
            // myPrice is the first returned bid's amount plus the package's base price, so a base
            // of 100 and a bid amount of 5 give 105. Both values must be non-null.
            atAuctionGinfoReDomain
                .setMyPrice(atAuctionPriceReDomain.getAuctionPriceAmount().add(atAuctionGinfoReDomain.getPricesetNprice()));

        }
        atAuctionReDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomains);

        return atAuctionReDomain;
    }

    /**
     * 
     * <pre>
     * 描述：pc 首页查询单品信息列表
     * </pre>
     */
    @RequestMapping(value = "queryAuctionGinfoPageItemsForPcAt.json", name = "pc首页查询单品信息列表")
    @ResponseBody
    public List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForPcAt(HttpServletRequest request) {

        return this.queryAuctionGinfoPageItemsCom(request);

    }

    /**
     *
     * <pre>
     * 描述：pc 首页查询单品信息分页列表
     * </pre>
     */
    @RequestMapping(value = "queryAuctionGinfoPageItemsForAtPc.json", name = "pc首页查询单品信息列表")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForAtPc(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionType", "02");//竞拍类型
        param.put("auctionruleScope", "1");//竞拍价格范围

        SupQueryResult<AtAuctionGinfoReDomain> tcPactPageObject = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
        return tcPactPageObject;
    }



    /**
     * 
     * <pre>
     * 描述：竞拍信息列表详情
     * </pre>
     */
    @RequestMapping(value = "queryAuctionGinfoDetails.json", name = "竞价信息列表详情")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoDetails(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = null;
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = new ArrayList<>();
        SupQueryResult<AtAuctionGoodsReDomain> atAuctionGoodsReDomainSupQueryResult =
            atpAuctionServiceRepository.queryatAuctionGoodsPage(param);
        // With no matching goods, the result stays null and null is returned.
        if (ListUtil.isNotEmpty(atAuctionGoodsReDomainSupQueryResult.getList())) {
            Map<String, Object> paramStr = new HashMap<>();
            Map<String, AtAuctionGinfoReDomain> listedGinfoMap = new HashMap<>();
            for (AtAuctionGoodsReDomain atAuctionGoodsReDomain : atAuctionGoodsReDomainSupQueryResult.getList()) {
                // 合同关联商品编码
                String goodsNo = atAuctionGoodsReDomain.getGoodsNo();

                // paramStr is reused, and both keys are overwritten for each goods.
                paramStr.put("tenantCode", this.getTenantCode(request));
                paramStr.put("auctionGinfoCode", atAuctionGoodsReDomain.getAuctionGinfoCode());
                atAuctionGinfoReDomainSupQueryResult =
                    atpAuctionServiceRepository.queryatAuctionGinfoPage(paramStr);
                if (ListUtil.isNotEmpty(atAuctionGinfoReDomainSupQueryResult.getList())) {
                    Map<String, Object> paramStr1 = new HashMap<>();
                    // 按商品编码查询单品关联的合同商品
                    for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()) {
                        // a package of several goods is listed once, with the contract goods of each of its goods
                        AtAuctionGinfoReDomain listed = listedGinfoMap.putIfAbsent(atAuctionGinfoReDomain.getAuctionGinfoCode(), atAuctionGinfoReDomain);
                        paramStr1.put("tenantCode", this.getTenantCode(request));
                        paramStr1.put("goodsNo", goodsNo);
                        SupQueryResult<OcContractGoodsReDomain> ocContractGoodsReDomainSupQueryResult =
                            ocContractServiceRepository.queryContractGoodsPage(paramStr1);
                        if (ListUtil.isNotEmpty(ocContractGoodsReDomainSupQueryResult.getList())) {
                            // When a package comes up again for another goods, the new contract
                            // goods are appended to its list. A package holding goods N1 and N2
                            // ends with the contracts for N1 followed by those for N2.
                            if (null != listed && ListUtil.isNotEmpty(listed.getOcContractGoodsReDomainList())) {
                                listed.getOcContractGoodsReDomainList().addAll(ocContractGoodsReDomainSupQueryResult.getList());
                            } else {
                                (null == listed ? atAuctionGinfoReDomain : listed)
                                    .setOcContractGoodsReDomainList(ocContractGoodsReDomainSupQueryResult.getList());
                            }
                        }
                        if (null == listed) {
                            atAuctionGinfoReDomainList.add(atAuctionGinfoReDomain);
                        }
                    }
                }
            }
            // The returned object is the page from the last package query, with its rows and list
            // replaced by the collected packages. If none were collected, that last page is
            // returned unchanged.
            if (ListUtil.isNotEmpty(atAuctionGinfoReDomainList)) {
                atAuctionGinfoReDomainSupQueryResult.setRows(atAuctionGinfoReDomainList);
                atAuctionGinfoReDomainSupQueryResult.setList(atAuctionGinfoReDomainList);
            }
        }
        return atAuctionGinfoReDomainSupQueryResult;
    }

    @RequestMapping(value = "getAuctionGinfoPageItemsForPcAt.json", name = "单品信息详情")
    @ResponseBody
    public AtAuctionGinfoReDomain getAuctionGinfoPageItemsForPcAt(HttpServletRequest request, String atauctionGinfoId) {
        if (StringUtils.isBlank(atauctionGinfoId)) {
            this.logger.error(CODE + "getAuctionGinfoPageItemsForPcAt", "atauctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuctionGinfo(Integer.valueOf(atauctionGinfoId));
    }

    /**
     * 
     * <pre>
     * 描述：pc 首页公告信息分页列表
     * </pre>
     */
    @RequestMapping(value = "queryAuctionPageComForPcAt.json", name = "pc首页查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageComForPcAt(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);

        // queryResult stays null when assemMapParam returns null, and that null is returned.
        SupQueryResult<AtAuctionReDomain> queryResult = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType", "01"); // 公告信息
            param.put("auctionAudit", "1"); // 审核通过
            param.put("orderStr", "( CASE WHEN DATA_STATE = 1 THEN 1 ELSE 2 END ),\n" + "\tDATA_STATE ASC,\n"
                + "\tAUCTION_EDATE DESC,\n" + "\tAUCTION_ID DESC");
            param.put("dataStateStr", "0,1,2");

            // Both area checks run. A matching areaFlag sets memberCodeStr to that area's member
            // codes, and an unknown flag leaves the list unfiltered.
            if (null != param.get("areaFlag")
                && param.get("areaFlag").toString().equals(AuctionAreaEnum.VECHILE_STEEL_AREA.getKey())) {
                param.put("memberCodeStr", AuctionAreaEnum.VECHILE_STEEL_AREA.getMemberCodeArray());
            }
            if (null != param.get("areaFlag")
                && param.get("areaFlag").toString().equals(AuctionAreaEnum.BX_STEEL_AREA.getKey())) {
                param.put("memberCodeStr", AuctionAreaEnum.BX_STEEL_AREA.getMemberCodeArray());
            }
            queryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
            // A failure while tagging is logged, and the page is still returned.
            try {
                if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                    for (AtAuctionReDomain atAuctionReDomain : queryResult.getList()) {
                        Map<String, Object> paramM = new HashMap<>();
                        paramM.put("tenantCode", atAuctionReDomain.getTenantCode());
                        paramM.put("auctionCode", atAuctionReDomain.getAuctionCode());
                        SupQueryResult<AtAuctionMemReDomain> memReDomainSupQueryResult =
                            atpAuctionServiceRepository.queryatAuctionMemPage(paramM);
                        if (memReDomainSupQueryResult != null && ListUtil.isNotEmpty(memReDomainSupQueryResult.getList())) {
                            atAuctionReDomain
                                .setAtAuctionMemStr(memReDomainSupQueryResult.getList().get(0).getAuctionMemType());
                        }
                    }
                }
            } catch (Exception e) {
                logger.error(CODE + ".queryAuctionPageComForPcAt", e);
            }
        }
        return queryResult;
    }

    @RequestMapping(value = "queryAuctionPageComForPcAtp.json", name = "pc首页查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageComForPcAtp(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<AtAuctionReDomain> result = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // 竞价类型
            param.put("auctionType", "10");
            // 竞价审核状态 已审核
            param.put("auctionAudit", "1");
            // 根据竞价状态优先排序，把竞价中的优先排在上面，其次按竞价结束时间倒序排列，最后按公告编号进行排序
            param.put("orderStr", "( CASE WHEN DATA_STATE = 1 THEN 1 ELSE 2 END ),\n" +
                    "	DATA_STATE ASC,\n" +
                    "	AUCTION_EDATE DESC,\n" +
                    "	AUCTION_ID DESC");
            // 查询指定状态格式的数据 0 待发布，1 竞价中  2 已结束
            param.put("dataStateStr", "0,1,2");
            // areaFlag narrows the listing to the member codes of one steel area. The two keys are
            // checked independently, so a later match overwrites memberCodeStr.
            if (null != param.get("areaFlag") && param.get("areaFlag").toString().equals(AuctionAreaEnum.VECHILE_STEEL_AREA.getKey())) {
                param.put("memberCodeStr", AuctionAreaEnum.VECHILE_STEEL_AREA.getMemberCodeArray());
            }
            if (null != param.get("areaFlag") && param.get("areaFlag").toString().equals(AuctionAreaEnum.BX_STEEL_AREA.getKey())) {
                param.put("memberCodeStr", AuctionAreaEnum.BX_STEEL_AREA.getMemberCodeArray());
            }
            result = atpAuctionServiceRepository.queryatAuctionPage(param);
            // Each listed auction costs one extra member query. A failure here is only logged, so
            // the page is still returned, though some rows may lack their member type.
            try {
                if (result != null && ListUtil.isNotEmpty(result.getList())) {
                    for (AtAuctionReDomain atAuctionReDomain : result.getList()) {
                        Map<String, Object> paramM = new HashMap<>();
                        paramM.put("tenantCode",atAuctionReDomain.getTenantCode());
                        paramM.put("auctionCode",atAuctionReDomain.getAuctionCode());
                        SupQueryResult<AtAuctionMemReDomain> memReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionMemPage(paramM);
                        if(memReDomainSupQueryResult != null && ListUtil.isNotEmpty(memReDomainSupQueryResult.getList())){
                            // Only the first member row's type is copied. Auctions with no member
                            // rows keep whatever value the service returned.
                            atAuctionReDomain.setAtAuctionMemStr(memReDomainSupQueryResult.getList().get(0).getAuctionMemType());
                        }
                    }
                }
            } catch (Exception e) {
                this.logger.error(CODE+".queryAuctionPageComForPcAt", e);
            }
        }
        return result;
    }

    // 查询竞价预告信息
    @RequestMapping(value = "queryAuctionPageTrailerForPcAtp.json", name = "pc首页查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageTrailerForPcAtp(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //预告类型 11
            param.put("auctionType", "11");
            //竞价审核状态 已审核
            param.put("auctionAudit", "1");
            // 查询指定状态格式的数据 0 待发布，1 竞价中  2 已结束
            param.put("dataStateStr", "0,1,2");
        }
        // When assemMapParam returns null, the query is sent with a null map and none of the fixed
        // filters.
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    // 查询竞价预告信息
    @RequestMapping(value = "queryAuctionPageTrailerForPcAt.json", name = "pc首页查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageTrailerForPcAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //拍卖 00
            param.put("auctionType", "00");
            //竞价审核状态 已审核
            param.put("auctionAudit", "1");
            // 查询指定状态格式的数据 0 待发布，1 竞价中  2 已结束
            param.put("dataStateStr", "0,1,2");
        }
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    @RequestMapping(value = "queryAuctionGinfoWin.json", name = "查询成交动态")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoWin(HttpServletRequest request) {
        Map<String, Object> params = assemMapParam(request);// 构建参数
        // Two separate maps are built from the same request on purpose: params carries the setting
        // lookup code and must not leak "flagSettingCode" into the deal query built from param.
        Map<String, Object> param = assemMapParam(request);// 构建参数
        // 根据配置的时间范围限定查询的起止日期
        params.put("flagSettingCode", "dateTime");
        // Only the first row of the "dateTime" setting is used; its two properties become the
        // start and end date filters. If no row exists, the query runs with no date range.
        // settingPage is dereferenced without a null check, so the repository must return a result
        // object.
        SupQueryResult<DdFalgSettingReDomain> settingPage = atpAuctionServiceRepository.queryFalgSettingPage(params);
        List<DdFalgSettingReDomain> ddFalgSettingReDomainList = settingPage.getList();
        if (ListUtil.isNotEmpty(ddFalgSettingReDomainList)) {
            DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainList.get(0);
            String flagSettingPro = ddFalgSettingReDomain.getFlagSettingPro();
            String flagSettingPro1 = ddFalgSettingReDomain.getFlagSettingPro1();
            param.put("startDate", flagSettingPro);
            param.put("endDate", flagSettingPro1);
        }

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //拍卖：00 认购:01
            param.put("auctionType", "01");
        }
        // dataState 2 and usage "homepage" are put outside the null check.
        param.put("dataState", 2);
        param.put("usage", "homepage");
        return atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
    }

    @RequestMapping(value = "querySysDate.json", name = "获取服务器时间")
    @ResponseBody
    public HtmlJsonReBean querySysDate() {
        HtmlJsonReBean sysDate = atpAuctionServiceRepository.getSysDate();
        // dataObj must be a String, since it is cast directly.
        String dataObj = (String) sysDate.getDataObj();
        // A blank server time yields a null body rather than an error bean.
        if (StringUtils.isBlank(dataObj)) {
            this.logger.error(CODE + "querySysDate", "dataObj====" + dataObj);
            return null;
        }
        Date parse = new Date();
        try {
            // On a parse failure the exception is swallowed and the current local time is returned
            // instead of the server value. The result is epoch milliseconds.
            parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataObj);
        } catch (Exception e) {
        }
        return new HtmlJsonReBean(parse.getTime());
    }


    // 查看公告--点击出价进入出价详情页面

    @RequestMapping(value = "queryAuctionBuyBid.json", name = "查看公告--出价详情页面")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionBuyBid(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
            param.put("order", true);
        }
        // 只查询状态为 1、2 的数据
        param.put("dataStateStr", "1,2");
        //竞价审核状态 已审核
        param.put("auctionAudit", "1");
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }


    @RequestMapping(value = "queryAuctionGinfoSignByCode.json", name = "查询单品场次包裹信息")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoSignByCode(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            this.logger.error(CODE + ".queryAuctionGinfoSignByCode", "auctionCode is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        // 根据用户编码和竞价编码 查询竞价商品包裹信息
        String memberCode = userSession.getUserPcode();
        this.logger.error(CODE + ".queryAuctionGinfoByCode只查询当前场次下的包裹信息", "userSession:" + JsonUtil.buildNormalBinder().toJson(userSession));
        this.logger.error(CODE + ".queryAuctionGinfoByCode只查询当前场次下的包裹信息", "memberCode:" + memberCode);
        // The results are limited to packages tied to the session's member code, and the last
        // argument is passed as "2". The list is iterated without a null check, so the repository
        // must return a result with a list.
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryAuctionGinfoByCodeNew(auctionCode, getTenantCode(request), memberCode,"2");
        // One map is reused for every package; both keys are overwritten on each pass, so no stale
        // code carries over.
        Map<String, Object> map = new HashMap<>();
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()
        ) {
            map.put("auctionGinfoCode", atAuctionGinfoReDomain.getAuctionGinfoCode());
            map.put("tenantCode", atAuctionGinfoReDomain.getTenantCode());
            List<AtAuctionGoodsReDomain> list = atpAuctionServiceRepository.queryatAuctionGoodsPage(map).getList();
            atAuctionGinfoReDomain.setAtAuctionGoodsReDomainList(list);
            // 主动隐藏竞买人信息
            atAuctionGinfoReDomain.setAuctionGinfoMem(null);
            atAuctionGinfoReDomain.setAuctionGinfoMemname(null);
        }
        return atAuctionGinfoReDomainSupQueryResult;
    }

    /**
     * Standalone check of the enrollment condition used in getMyAuctionInfo. It needs no Spring
     * context.
     */
    public static void main(String[] args) {
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = new AtAuctionEnrollReDomain();
        atAuctionEnrollReDomain.setDataState(0);
        atAuctionEnrollReDomain.setAuctionEnrollDstate(0);
        // Prints only when dataState is 0 and the enroll state is not -1; with the values set
        // above it always prints.
        if (atAuctionEnrollReDomain.getDataState().intValue() == 0 && atAuctionEnrollReDomain.getAuctionEnrollDstate().intValue() != -1) {
            System.out.println("=========");
        }
    }

    /**
     * 获取每个包裹中用户最后一次出价的金额
     */
    private Map<String, BigDecimal> getMypriceGroupByGinfoCode(Map<String, List<AtAuctionPriceReDomain>> ginfoCodeVsPriceListMap) {
        Map<String, BigDecimal> ginfoCodeVsMoney = new HashMap<>();
        // A null amount is stored when a package has an empty bid list, so callers must treat a
        // present key with a null value as "no bid".
        if (!ginfoCodeVsPriceListMap.isEmpty()) {
            for (Map.Entry<String, List<AtAuctionPriceReDomain>> entry : ginfoCodeVsPriceListMap.entrySet()) {
                // 包裹编码
                String ginfoCode = entry.getKey();
                // 出价记录
                List<AtAuctionPriceReDomain> auctionPriceReDomainList = entry.getValue();
                // 用户最后一次出价记录
                AtAuctionPriceReDomain auctionPriceReDomain = getMaxOneByBubbleSort(auctionPriceReDomainList);
                BigDecimal money = null;
                if (null != auctionPriceReDomain) {
                    money = auctionPriceReDomain.getAuctionPriceAmount();
                }
                ginfoCodeVsMoney.put(ginfoCode, money);
            }
        }
        return ginfoCodeVsMoney;
    }

    /**
     * 采用冒泡排序方法，获取最新的一条数据
     */
    private AtAuctionPriceReDomain getMaxOneByBubbleSort(List<AtAuctionPriceReDomain> auctionPriceReDomainsList) {
        AtAuctionPriceReDomain atAuctionPriceReDomain = null;
        if (CollectionUtils.isNotEmpty(auctionPriceReDomainsList)) {
            // 冒泡排序
            for (int i = 0; i < auctionPriceReDomainsList.size() - 1; i++) {
                for (int j = 1; j < auctionPriceReDomainsList.size() - i; j++) {
                    // Ascending by gmtCreate, so after the passes the newest bid sits at the last
                    // index. Ties keep their order, so with equal timestamps the later list entry
                    // wins. Every element needs a non-null gmtCreate, and the caller's list is
                    // reordered in place.
                    if (auctionPriceReDomainsList.get(j - 1).getGmtCreate().compareTo(auctionPriceReDomainsList.get(j).getGmtCreate()) > 0) {
                        AtAuctionPriceReDomain temp = auctionPriceReDomainsList.get(j - 1);
                        auctionPriceReDomainsList.set(j - 1, auctionPriceReDomainsList.get(j));
                        auctionPriceReDomainsList.set(j, temp);
                    }
                }
            }

            // With one element the outer loop never runs and index 0 is returned. For three bids
            // created at t3, t1, t2 the list becomes t1, t2, t3 and the t3 bid is returned.
            int maxOneIndex = auctionPriceReDomainsList.size() - 1;
            atAuctionPriceReDomain = auctionPriceReDomainsList.get(maxOneIndex);
        }
        return atAuctionPriceReDomain;
    }

    /**
     * @param list      需要转换的集合
     * @param seperator 分隔符
     * @return 转换后的字符串
     */
    private String listToString(List<String> list, String seperator) {
        StringBuilder stringBuffer = new StringBuilder();
        // An empty list yields an empty string; ["a","b"] with "," yields "a,b".
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                // 最后一个元素后面不添加分隔符
                stringBuffer.append(list.get(i));
            } else {
                stringBuffer.append(list.get(i));
                stringBuffer.append(seperator);
            }
        }
        return stringBuffer.toString();
    }

    private Map<String, Object> getMapParamFromOpdatascsType(HttpServletRequest request, String opdatascsType) {
        // Request parameters are copied, then opdatascsType, the shared request fields and the
        // tenant code are layered on top. Tenant code is written last, so a request value cannot
        // override it.
        Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
        if (null == resultMap) {
            resultMap = new HashMap();
        }
        resultMap.put("opdatascsType", opdatascsType);
        setMap(resultMap, request);
        resultMap.put("tenantCode", getTenantCode(request));
        return resultMap;
    }

    @RequestMapping(value = "queryAuctionGinfoOutPage.json", name = "查询竞价商品导出信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoOutPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        // As with queryAuctionBuyBid, these puts dereference param even when it is null.
        param.put("tenantCode", getTenantCode(request));
        param.put("order", true);
        param.put("orderStr", "AUCTION_CODE DESC");
        UserSession userSession = getUserSession(request);

        if (null == userSession) {
            return null;
        }
        //获取用户类型
        String userinfoQuality = userSession.getUserinfoQuality();
        //判断是否为平台用户；如果是，做特殊处理
        boolean checkMemqua = com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoQuality) ? false : userinfoQuality.indexOf(MemQua.PLAT.getCode()) >= 0;
        // Non-platform users are limited to their own userPcode as memberCode.
        if (!checkMemqua) {
            param.put("memberCode", userSession.getUserPcode());
        } else {
            //根据当前用户所属对象
            // 1、在um_memoauth查询用户code（memberCCoder）为当前x用户所属对象的y用户code
            // 2、根据拼接y的对象code,用at_auction_mem 中的member_code，在ginfo的里面查询要导出的
            SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
            List<String> memberCCoders = new ArrayList<>();
            //在竞拍导出信息，要根据当前用户的所属对象进行过滤
            logger.error("------竞价商品导出信息分页列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
            /*
             * 查看当前用户在所属为意向的竞买人列表里面是否为竞买人
             */
            HashMap<String, Object> um_param = new HashMap<>();
            // Only theMemberType "at_auction_mem" triggers the memoauth lookup. Any other value
            // leaves memberCodeStr unset, so a platform user then sees every member's rows.
            if (null != param.get("theMemberType") && StringUtils.isNoneBlank(param.get("theMemberType").toString())) {
                //如果所属对象为意向的竞买人,那么，查询所有
                String opdatascsType = param.get("theMemberType").toString();
                System.out.println("------------竞价商品导出信息分页列表：theMemberType:" + opdatascsType);
                if (opdatascsType.equals("at_auction_mem")) {
                    um_param.put("tenantCode", param.get("tenantCode").toString());
                    Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
                    um_param.put("order", true);
                    um_param.put("fuzzy", true);
                    um_param.put("dataState", 1);
                    um_param.put("colName0", "member_Code");
                    if (null != myParam.get("colValue0")) {
                        um_param.put("colValue0", myParam.get("colValue0").toString());
                    }
                    umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
                }

            }
            logger.error("------竞价商品导出信息分页列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
            if (null != umMemoauthReDomainSupQueryResult) {
                List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
                if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
                    logger.error("-----竞价商品导出信息分页列表--------umMemoauthReDomainList.size：" + umMemoauthReDomainList.size());
                    for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                        // Codes are wrapped in single quotes, so memberCodeStr is a ready SQL IN
                        // list, e.g. 'M1','M2'.
                        memberCCoders.add("'" + umMemoauthReDomain.getMemberCode() + "'");
                    }
                }
            }
            String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
            if (StringUtils.isNoneBlank(memberCodeStr)) {
                param.put("memberCodeStr", memberCodeStr);
            }
            logger.error("------竞价商品导出信息分页列表-------memberCodeStr：" + memberCodeStr);
        }
        logger.error("竞价商品导出信息分页列表param内容++++++++++++" + JsonUtil.buildNormalBinder().toJson(param));
        // The result's list is iterated directly, so the repository must return a page with a
        // list.
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = atAuctionGinfoReDomainSupQueryResult.getList();
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainList) {
            // Money is hidden for packages whose data state is 0 or -1, so amounts are shown only
            // in other states. A null dataState would throw here.
            if(atAuctionGinfoReDomain.getDataState().toString().equals("0") || atAuctionGinfoReDomain.getDataState().toString().equals("-1")){
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
            }
        }
        return atAuctionGinfoReDomainSupQueryResult;
    }


    @RequestMapping(value = "auctionGinfoOutExportForAt.json", name = "导出竞价商品信息展示")
    @ResponseBody
    public HtmlJsonReBean auctionGinfoOutExportForAt(HttpServletRequest request, HttpServletResponse response) {
        logger.error("======竞价商品导出信息EXECEL信息======");
        return auctionGinfoExport(request, response);
    }

    /**
     * Writes the packages of the filtered query to the response as an .xls sheet named 竞价商品列表. It
     * applies the same member filtering as queryAuctionGinfoOutPage and hides money by state.
     */
    public HtmlJsonReBean auctionGinfoExport(HttpServletRequest request, HttpServletResponse response){
        //创建工作簿
        HSSFWorkbook wb =new HSSFWorkbook();
        //创建工作表并命名
        HSSFSheet sheet=wb.createSheet("竞价商品列表");

        //init  excel format ，初始化高宽等参数
        sheet.setDefaultRowHeight((short)512);
        sheet.setDefaultColumnWidth(25);

        //创建第一行，为列命名
        HSSFRow row=sheet.createRow((int)0);
        HSSFCellStyle style=wb.createCellStyle();
        // 创建字体
        HSSFFont font = wb.createFont();
        font.setFontName("宋体");
        //设置字体大小
        font.setFontHeightInPoints((short) 14);
        //将字体合并到样式中
        style.setFont(font);

        //创建每一列
       HSSFCell cell=row.createCell((int)0);
       cell.setCellValue("场次号");
       cell.setCellStyle(style);
        cell=row.createCell((int)1);
        cell.setCellValue("商品名称");
        cell.setCellStyle(style);
        cell=row.createCell((int)2);
        cell.setCellValue("卖家");
        cell.setCellStyle(style);
        cell=row.createCell((int)3);
        cell.setCellValue("买家");
        cell.setCellStyle(style);
        cell=row.createCell((int)4);
        cell.setCellValue("竞价开始时间");
        cell.setCellStyle(style);
        cell=row.createCell((int)5);
        cell.setCellValue("底价");
        cell.setCellStyle(style);
        cell=row.createCell((int)6);
        cell.setCellValue("成交价");
        cell.setCellStyle(style);
        cell=row.createCell((int)7);
        cell.setCellValue("重量");
        cell.setCellStyle(style);
        cell=row.createCell((int)8);
        cell.setCellValue("成交金额");
        cell.setCellStyle(style);
        cell=row.createCell((int)9);
        cell.setCellValue("商品状态");
        cell.setCellStyle(style);
        //初始化参数信息
        Map<String, Object> param = assemMapParam(request);
        // The null check covers only the fuzzy flag. The puts that follow still assume param is
        // non-null.
        if (null != param) {
            param.put("fuzzy", true);
        }

        param.put("tenantCode", getTenantCode(request));
        param.put("order", true);
        // The order flag together with orderStr makes rows come out newest auction code first. Row
        // i+1 follows the i-th element of the returned list.
        param.put("orderStr", "AUCTION_CODE DESC");

        //取到session中的会员信息，角色，会员要判断是属于哪个会员的
        UserSession userSession = getUserSession(request);

        logger.error("竞价商品导出信息EXECEL列表userSession内容======"+ JsonUtil.buildNormalBinder().toJson(userSession));
        // The session is logged before it is checked. With no session the export stops before any
        // query and returns null, leaving the response body empty.
        if(null == userSession){
            return null;
        }

        String userinfoQuality = userSession.getUserinfoQuality();
        // A user counts as platform only when its quality string contains the PLAT code as a
        // substring. A blank quality string is never platform, so that user's export is limited to
        // its own member code.
        boolean checkMemqua = com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoQuality)? false :userinfoQuality.indexOf(MemQua.PLAT.getCode())>=0;
        if(!checkMemqua){
            param.put("memberCode", userSession.getUserPcode());
        } else {
            SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
           List<String> memberCCoders = new ArrayList<>();

            logger.error("------竞价商品导出信息EXECEL列表-------param内容："+JsonUtil.buildNormalBinder().toJson(param));

            HashMap<String,Object> um_param = new HashMap<>();
            // Only platform users reach this branch. A member filter is built only when
            // theMemberType is "at_auction_mem". Otherwise the auth query result stays null and no
            // memberCodeStr is added, so the goods query runs without any member restriction.
            if( null != param.get("theMemberType") && StringUtils.isNoneBlank(param.get("theMemberType").toString())){
                String opdatascsType = param.get("theMemberType").toString();
                System.out.println("------------竞价商品导出信息EXECEL列表：theMemberType:" + opdatascsType);

                //取到会员组关于会员绑定关系信息列表
                //1、注册会员分类：  所属分类的会员组编码(typeGroupCode) :  竞价会员
                if(opdatascsType.equals("at_auction_mem")){
                    um_param.put("tenantCode",param.get("tenantCode").toString());
                    Map<String, Object> myParam= getMapParamFromOpdatascsType(request,opdatascsType);
                    um_param.put("order", true);
                    um_param.put("fuzzy", true);
                    um_param.put("dataState", 1);
                    //只取出会员编码的查询条件
                    um_param.put("colName0", "member_Code");
                    if(null != myParam.get("colValue0")){
                        um_param.put("colValue0", myParam.get("colValue0").toString());
                    }


                    umMemoauthReDomainSupQueryResult =  umMemoauthServiceRepository.queryMemoauthPage(um_param);
                }
            }

            logger.error("------竞价商品导出信息EXECEL列表-------um_param："+JsonUtil.buildNormalBinder().toJson(um_param));


            if(null != umMemoauthReDomainSupQueryResult){
                List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
                if(CollectionUtils.isNotEmpty(umMemoauthReDomainList)){
                    logger.error("-----竞价商品导出信息EXECEL列表--------umMemoauthReDomainList.size："+umMemoauthReDomainList.size());

                    for (UmMemoauthReDomain umMemoauthReDomain:umMemoauthReDomainList){
                        // Each member code is wrapped in single quotes, so the joined string has
                        // the form 'A','B' and is meant to be used as a quoted list by the goods
                        // query.
                        memberCCoders.add("'"+umMemoauthReDomain.getMemberCode()+"'");
                    }

                }
            }
            String memberCodeStr = ObjectUtils.listToString(memberCCoders,",");
            // memberCodeStr is set only when at least one code was found. An empty auth result
            // therefore drops the member filter rather than matching nothing.
            if(StringUtils.isNoneBlank(memberCodeStr)){
                param.put("memberCodeStr",memberCodeStr);
            }
            logger.error("------竞价商品导出信息EXECEL列表-------memberCodeStr："+memberCodeStr);
        }
        //得到商品列表
        logger.error("竞价商品导出信息EXECEL列表param内容++++++++++++"+JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);


        // A null goods result ends the export with null and writes nothing to the response. A
        // non-null result with an empty list still produces a sheet holding only the header row.
        if(null == atAuctionGinfoReDomainSupQueryResult){
            return null;
        }
        //集合拼装 将后数据库中的数据循环导出到行中
        int i = 0;

        // This date style is configured but never applied to any cell. Start times are written as
        // preformatted text through sdf instead.
        HSSFCellStyle hssfCellStyleDate= wb.createCellStyle();
        // 此处设置数据格式
        HSSFDataFormat df = wb.createDataFormat();
        // 此处设置日期格式
        hssfCellStyleDate.setDataFormat(df.getFormat("yyyy-MM-dd HH:mm:ss"));
        hssfCellStyleDate.setFont(font);

        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()){
            // Row 0 holds the headers, so data rows start at 1.
            i++;
            row=sheet.createRow((int)i);
            HSSFCell cell10=row.createCell((int)0);
            HSSFCell cell11=row.createCell((int)1);
            HSSFCell cell12=row.createCell((int)2);
            HSSFCell cell13=row.createCell((int)3);
            HSSFCell cell14=row.createCell((int)4);
            HSSFCell cell15=row.createCell((int)5);
            HSSFCell cell16=row.createCell((int)6);
            HSSFCell cell17=row.createCell((int)7);
            HSSFCell cell18=row.createCell((int)8);
            HSSFCell cell19=row.createCell((int)9);
            // Rows with dataState 1 have their buyer, deal price and deal amount nulled before any
            // cell is filled, so those columns come out empty for that state even when the data
            // holds values.
            if (atAuctionGinfoReDomain.getDataState()==1) {
                atAuctionGinfoReDomain.setAuctionGinfoPrice(null); //状态为1时清空成交价
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null); //状态为1时清空成交金额
                atAuctionGinfoReDomain.setAuctionGinfoMemname(null);  //状态为1时清空买家
            }

            cell10.setCellValue(atAuctionGinfoReDomain.getAuctionCode());
            cell11.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoName());
            cell12.setCellValue(atAuctionGinfoReDomain.getMemberName());
            cell13.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMemname());

            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            cell14.setCellValue(atAuctionGinfoReDomain.getAuctionSdate()==null?"":sdf.format(atAuctionGinfoReDomain.getAuctionSdate()));
            cell15.setCellValue(atAuctionGinfoReDomain.getPricesetNprice()==null?"":atAuctionGinfoReDomain.getPricesetNprice().toString());
            cell16.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoPrice()==null?"":atAuctionGinfoReDomain.getAuctionGinfoPrice().toString());
            // Weight is built by concatenating the supply weight and the unit with no separator.
            // For example, a weight of 12.5 with unit "t" gives "12.5t". The supply weight is
            // dereferenced with no null check, unlike the price and date columns.
            cell17.setCellValue(atAuctionGinfoReDomain.getGoodsSupplyweight().toString()+atAuctionGinfoReDomain.getPartsnameWeightunit());
            cell18.setCellValue(atAuctionGinfoReDomain.getAuctionGinfoMoney()==null?"":atAuctionGinfoReDomain.getAuctionGinfoMoney().toString());

            String ginfoName = "";
            // The status text covers only states 0, 2 and -1. Any other dataState, including 1,
            // leaves the status cell as an empty string. States 0 and -1 also overwrite the deal
            // amount cell with an empty string after it was set above.
            if (atAuctionGinfoReDomain.getDataState()== 0){
                ginfoName = "待开始";
                cell18.setCellValue("");//待开始时清空成交金额
            }else if(atAuctionGinfoReDomain.getDataState()== 2){
                ginfoName = "成交";
            }else if(atAuctionGinfoReDomain.getDataState()== -1){
                ginfoName = "未成交";
                cell18.setCellValue("");//流拍时清空成交金额
            }
            cell19.setCellValue(ginfoName);
            cell10.setCellStyle(style);
            cell11.setCellStyle(style);
            cell12.setCellStyle(style);
            cell13.setCellStyle(style);
            cell14.setCellStyle(style);
            cell15.setCellStyle(style);
            cell16.setCellStyle(style);
            cell17.setCellStyle(style);
            cell18.setCellStyle(style);
            cell19.setCellStyle(style);
        }


        //输出Excel文件
        try{
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = simpleDateFormat.format(new Date());
            String filename = "导出结果("+ dateStr +").xls";

            response.setHeader("Content-Type",
                    "application/vnd.ms-excel;charset=UTF-8");
            // The filename is put into the header as raw text, with no encoding for its non-ASCII
            // characters. For example, a run on 2024-03-05 gives "导出结果(2024-03-05).xls".
            response.setHeader("Content-Disposition", "attachment;filename="+filename);
            OutputStream out = response.getOutputStream();
            wb.write(out);
            out.close();
        }catch (IOException e){


            // An IOException is only logged. The method still returns the success bean after the
            // response has already been streamed.
            logger.error(CODE + ".auctionGinfoExportForAt.json", e);
        }

        // The workbook bytes have already been written to the response, so this bean is not the
        // file content.
        return new HtmlJsonReBean("操作成功");
    }


    @RequestMapping(value = "getMyPriceNew.json", name = "获取我的最最最新出价信息")
    @ResponseBody
    public HtmlJsonReBean getMyPriceNew(HttpServletRequest request, String auctionGinfoCode) {
        // A blank code list, or the missing session below, returns null instead of an error bean.
        if (StringUtils.isBlank(auctionGinfoCode)) {
            logger.error(CODE + ".getMyPrice", "auctionGinfoCode is null");
            return null;
        }
        //根据上下文取的当前登录人
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getMyPrice", "userSession is null");
            return null;
        }
        Map<String,Object> map =new HashMap<String,Object>();

        //key 商品编码，value 每个商品编码对应的商品出价集合
        Map<String,List<AtAuctionPriceReDomain>> ginfoCodeVsPriceListMap=new HashMap<>();

        // auctionGinfoCode is a comma-separated list of goods codes. The same raw string is passed
        // to the price query as auctionGinfoCodesStr.
        String [] ginfoCodeArray=auctionGinfoCode.split(",");
        String auctionGinfoCodesStr = auctionGinfoCode;
        map.put("auctionGinfoCodesStr",auctionGinfoCodesStr);
        map.put("tenantCode", getTenantCode(request));
        // Only bids placed by the current user's member code are fetched.
        map.put("memberBcode", userSession.getUserPcode());
        map.put("order", true);
        SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult = atpAuctionPriceServiceRepository.queryatAuctionPricePage(map);
        // The query result is dereferenced without a null check.
        List<AtAuctionPriceReDomain> atAuctionPriceReDomainlist = atAuctionPriceReDomainSupQueryResult.getList();
        // Every requested code gets a list entry, even if it has no bids, so the current-price map
        // covers every requested code.
        for(String ginfoCode:ginfoCodeArray){
            List<AtAuctionPriceReDomain> priceListBelongCode=new ArrayList<>();
            ginfoCodeVsPriceListMap.put(ginfoCode,priceListBelongCode);
            // This nested scan costs codes × bids. A bid whose code was not requested is ignored.
            for (AtAuctionPriceReDomain auctionPriceReDomain:atAuctionPriceReDomainlist) {
                if(ginfoCode.equals(auctionPriceReDomain.getAuctionGinfoCode())){
                    priceListBelongCode.add(auctionPriceReDomain);
                }
            }

        }
        Map<String,Object> parma =new HashMap<String,Object>();
        //当前出价
        Map<String, BigDecimal>  parmaCurrent=getMypriceGroupByGinfoCode(ginfoCodeVsPriceListMap);
        parma.put("currentPrice",parmaCurrent);
        //上一次出价
        if(ListUtil.isNotEmpty(atAuctionPriceReDomainlist)){
            // The auction code is taken from the first bid only, on the assumption that all
            // requested goods belong to that one auction. The last-price lookup is skipped
            // entirely when the user has no bids.
            String auctionCode = atAuctionPriceReDomainlist.get(0).getAuctionCode();
            String tenantCode =getTenantCode(request);
            AtAuctionReDomain atAuction=atpAuctionServiceRepository.getatAuctionByCodeNew(tenantCode, auctionCode);
            // lastPrice is filled only for auction rule types "0" and "4". Otherwise the response
            // carries only currentPrice. A null rule type would throw here.
            if(atAuction!=null
                    &&(atAuction.getAuctionruleType().equals("0")
                    ||atAuction.getAuctionruleType().equals("4"))
            ){
                Map<String, BigDecimal>  parmaLast=new HashMap<String, BigDecimal>();
                for(String ginfoCode:ginfoCodeArray){
                Map<String,Object> mapPrice =new HashMap<String,Object>();
                mapPrice.put("auctionGinfoCode", ginfoCode);
                mapPrice.put("tenantCode", getTenantCode(request));
                mapPrice.put("memberBcode", userSession.getUserPcode());
                mapPrice.put("order", true);
                // Bids are sorted newest first, so index 0 is the current bid and index 1 is the
                // previous one.
                mapPrice.put("orderStr", "GMT_CREATE DESC");
                SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult1 =atpAuctionPriceServiceRepository.queryatAuctionPricePage(mapPrice);
                List<AtAuctionPriceReDomain> atAuctionPriceReDomainlist1 = atAuctionPriceReDomainSupQueryResult1.getList();
                //出价不足两条时上一次出价为空
                BigDecimal lastMoney=null;
                // With fewer than two bids, the code still appears in the map with a null value.
                // The size check already implies the list is non-empty.
                if(ListUtil.isNotEmpty(atAuctionPriceReDomainlist1)&&atAuctionPriceReDomainlist1.size()>=2){
                     AtAuctionPriceReDomain atAuctionPriceReDomain  = atAuctionPriceReDomainlist1.get(1);
                     lastMoney=atAuctionPriceReDomain.getAuctionPriceAmount();
                }
                // Each code triggers one repository query, so the number of calls grows with the
                // number of requested codes.
                parmaLast.put(ginfoCode,lastMoney);
              }
              parma.put("lastPrice",parmaLast);
            }

        }
        return new HtmlJsonReBean(parma);
    }
}
