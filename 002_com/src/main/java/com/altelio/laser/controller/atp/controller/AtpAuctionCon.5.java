package com.altelio.laser.controller.atp.controller;

import Utils.ObjectUtils;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmMemoauthReDomain;
import com.altelio.laser.controller.facade.um.repository.UmMemoauthServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

/**
 * Auction request handlers for notices, pre-announcements, audits and queries.
 */
@Controller
@RequestMapping(value = "/web/atp/auction", name = "规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {
    private static String CODE = "atp.auction.con";

    @Autowired
    private AtpAuctionServiceRepository atpAuctionServiceRepository;
    @Autowired
    private UmMemoauthServiceRepository umMemoauthServiceRepository;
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
}
