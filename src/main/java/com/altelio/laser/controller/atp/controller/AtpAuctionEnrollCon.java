/*
 * Serves JSON endpoints that create, audit and list member enrollments in auction sessions,
 * including the single-item bidding program. Member saves load the session by tenant and code, run
 * checkUserinfoTypePermis and permisAuction, test deadlines and session state, then take session
 * fields such as qualification info into the enrollment, with tenant, member and IP from the
 * request. Joining a single-item session needs a single-item enrollment (type "9", auction type
 * "19") in qualification state AUCTION_ENROLL_Q_STATE_1, found by queryAuctionEnroll. Approving
 * that enrollment checks the member's balance against a configured amount and freezes it through
 * handelTransAccount, createTransDomain and getVd.
 */
package com.altelio.laser.controller.atp.controller;

import Utils.CycleConExceptionUtil;
import Utils.ObjectUtils;

import com.altelio.laser.controller.at.controller.facade.domain.AccountTransDomain;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollfileDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionUserginfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionWinReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctiondtReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionEnrollServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionUserginfoServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionWinServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctiondtServiceRepository;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.altelio.laser.controller.facade.dd.repository.DdFalgSettingServiceRepository;
import com.altelio.laser.controller.facade.at.domain.TaTransferaDomain;
import com.altelio.laser.controller.facade.at.domain.TaTransferaListDomain;
import com.altelio.laser.controller.facade.ta.repository.TaTransferaServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmMemoauthReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UmMemoauthServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterReDomain;
import com.altelio.laser.controller.facade.at.domain.VdFaccountOuterSubsetDomain;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountOuterServiceRepository;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.interceptor.service.BaseInterUtil;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import constant.AuctionConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 竞价报名 Controller
 */
@Controller
@RequestMapping(value = "/web/atp/auctionEnroll", name = "竞价报名")
public class AtpAuctionEnrollCon extends SpringmvcController {

    /**
     * Prefix for every log key this controller writes, joined with a method name as in CODE +
     * ".saveAuctionEnroll".
     */
    private static String CODE = "atp.auctionEnroll.con";

    /**
     * Enrollment store: save, batch save, update, delete, state changes, both paged queries and
     * the deposit audit calls all go through this repository.
     */
    @Autowired
    private AtpAuctionEnrollServiceRepository atpAuctionEnrollServiceRepository;
    /**
     * Source of the auctiondt records matched by auction code, member and tenant; the check
     * endpoints treat their presence as a fee or deposit entry, and the failure audit moves them
     * from state 0 to 2.
     */
    @Autowired
    private AtpAuctiondtServiceRepository atpAuctiondtServiceRepository;
    /**
     * Loads sessions by tenant and code, plus their member restriction rows
     * (queryatAuctionMemPage) and goods packages (queryatAuctionGinfoPage,
     * queryAuctionGinfoByCodePageNew).
     */
    @Autowired
    private AtpAuctionServiceRepository atpAuctionServiceRepository;
    /**
     * Member goods lines of a session; their count is compared with the dt record count to derive
     * readyTopay, and each line's goods code drives a win lookup.
     */
    @Autowired
    private AtpAuctionUserginfoServiceRepository atpAuctionUserginfoServiceRepository;
    /**
     * Win records, looked up per goods code to switch winResult from "weizhongbiao" to
     * "zhongbiao".
     */
    @Autowired
    private AtpAuctionWinServiceRepository atpAuctionWinServiceRepository;
    /**
     * External accounts, looked up only by merchantCode in getVdFaccountOuter.
     */
    @Autowired
    private VdFaccountOuterServiceRepository vdFaccountOuterServiceRepository;
    /**
     * Memo-auth records whose member codes narrow the platform audit lists when theMemberType is
     * "at_auction_mem".
     */
    @Autowired
    private UmMemoauthServiceRepository umMemoauthServiceRepository;

    /**
     * Supplies the account list that getVd turns into a map keyed by account type.
     */
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;
    /**
     * User records, read for phone numbers and for the bidder details in
     * queryAuctionEnrollInformation.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;
    /**
     * Flag settings; getListedSetting reads the single-item deposit amount from here.
     */
    @Autowired
    private DdFalgSettingServiceRepository ddFalgSettingServiceRepository;
    /**
     * Transfer store: handelTransAccount saves one transfer here and then sends its message.
     */
    @Autowired
    private TaTransferaServiceRepository taTransferaServiceRepository;

    @Override
    protected String getContext() {
        // Context key "auctionEnroll" handed to the SpringmvcController base class.
        return "auctionEnroll";
    }

    /**
     * 增加竞价报名
     */
    @RequestMapping(value = "saveAuctionEnroll.json", name = "增加竞价报名")
    @ResponseBody
    public HtmlJsonReBean saveAuctionEnroll(HttpServletRequest request,AtAuctionEnrollDomain atAuctionEnrollDomain) {
        // Rejects a missing bound domain before any lookup, with HtmlJsonReBean.ERRORCODE; the
        // later failures in this method use the literal code "error" instead.
        if (null == atAuctionEnrollDomain) {
            logger.error(CODE + ".saveAuctionEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant, member code and company name come from the session, and the domain's own values
        // for these fields are overwritten further down, so a request without a session stops
        // here.
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return new HtmlJsonReBean("error","session is null");
        }
        String tenantCode = userSession.getTenantCode();
        String memberBcode = userSession.getUserPcode();
        String memberBname = userSession.getMerberCompname();
        String auctionCode = atAuctionEnrollDomain.getAuctionCode();
        // A blank auction code fails before the repository is asked.
        if(StringUtils.isEmpty(auctionCode)){
            return  new HtmlJsonReBean("error","auctionCode is null");
        }
        // The session found here supplies the deadlines, the seller code checked in
        // checkUserinfoTypePermis and the qualification info copied below; both permission checks
        // that follow answer with the same message, so the client cannot tell which one refused.
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode, auctionCode);
        if(null == atAuctionReDomain){
            return  new HtmlJsonReBean("error","auction is null");
        }
        // 场次关联的注册用户是否有此权限参与 是否有权限参与
        if(!this.checkUserinfoTypePermis(userSession, tenantCode, auctionCode, atAuctionReDomain)){
            return  new HtmlJsonReBean("error","抱歉,您暂无参加该场次权限！");
        }
        // 场次授权会员是否有权限参与 是否有权限参与
        if (!this.permisAuction (memberBcode,auctionCode,tenantCode) ){
            return  new HtmlJsonReBean("error","抱歉,您暂无参加该场次权限！");
        }
        //当前时间
        Date date = new Date();
        // auctionAgdate closes inspection enrollment (type "0") and auctionAdate closes bidding
        // enrollment (type "1"); compareTo greater than zero means strictly after, so a request at
        // the deadline's exact millisecond still passes, and any other enrollment type skips both
        // deadline checks.
        Date auctionADate = atAuctionReDomain.getAuctionAdate();
        Date auctionAGDate = atAuctionReDomain.getAuctionAgdate();
        //看货报名
        if ("0".equals(atAuctionEnrollDomain.getAuctionEnrollType())){
            //截止时间已到
            if (date.compareTo(auctionAGDate) > 0){
                return new HtmlJsonReBean("error","看货时间已截止");
            }
        }else if ("1".equals(atAuctionEnrollDomain.getAuctionEnrollType())){
            //竞拍时间已到
            if(date.compareTo(auctionADate) > 0){
                return new HtmlJsonReBean("error","竞价时间已截止");
            }
        }

        // Any exception from the property copy is ignored and the save goes ahead; the setters
        // after it run last, so tenant, member, name, qualification info and IP always hold the
        // values set here whatever the copy wrote.
        try {
            BeanUtils.copyAllPropertysNotNull(atAuctionEnrollDomain,atAuctionReDomain);
        } catch (Exception c) {
        }
        atAuctionEnrollDomain.setTenantCode(tenantCode);
        atAuctionEnrollDomain.setMemberBcode(memberBcode);
        atAuctionEnrollDomain.setMemberBname(memberBname);
        atAuctionEnrollDomain.setAuctionQutinfo(atAuctionReDomain.getAuctionQutinfo());
        // The client address is resolved by BaseInterUtil and stored on the enrollment before
        // saving.
        String ip = BaseInterUtil.getIpAddress(request);
        atAuctionEnrollDomain.setIp(ip);
        // The repository's result bean is returned unchanged to the client.
        return atpAuctionEnrollServiceRepository.saveatAuctionEnroll(atAuctionEnrollDomain);
    }
    /**
     * 单品竞拍:报名前check---
     * 场次关联的注册用户是否有此权限参与 是否有权限参与
     */
    private boolean checkUserinfoTypePermis(UserSession userSession, String tenantCode, String auctionCode, AtAuctionReDomain atAuctionReDomain) {
        // 获取当前场次拍卖账户类型
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the first restriction row's auctionMemType counts: "0" lets everyone through, any
        // other value must equal the session user's userinfo type, e.g. row type "2" refuses a
        // user of type "1"; with no rows the type test is skipped and only the seller test
        // remains.
        map.put("tenantCode", tenantCode);
        map.put("auctionCode", auctionCode);
        SupQueryResult<AtAuctionMemReDomain> atAuctionMemResult = atpAuctionServiceRepository.queryatAuctionMemPage(map);
        if (ListUtil.isNotEmpty(atAuctionMemResult.getList())) {
            String auctionMemType = atAuctionMemResult.getList().get(0).getAuctionMemType();
            //0不做限制
            if (!"0".equals(auctionMemType) && !auctionMemType.equals(userSession.getUserinfoType())) {
                return false;
            }
        }
        //卖家不出现在买家里
        if(userSession.getUserPcode().equals(atAuctionReDomain.getMemberCcode())){
            return false;
        }
        // Reached only when the type test passed and the user's code differs from the session's
        // memberCcode.
        return true;
    }

    /**
     * 获取竞价报名信息
     */
    @RequestMapping(value = "getAuctionEnroll.json", name = "获取竞价报名信息")
    @ResponseBody
    public AtAuctionEnrollReDomain getAuctionEnroll(Integer auctionEnrollfileId) {
        // A blank id is logged and answered with a null body rather than an error bean.
        if (StringUtils.isBlank(auctionEnrollfileId)) {
            logger.error(CODE + ".getAuctionEnroll", "param is null");
            return null;
        }
        // The id goes to getatAuctionEnroll, the lookup the audit endpoints also use after parsing
        // their string ids.
        return atpAuctionEnrollServiceRepository.getatAuctionEnroll(auctionEnrollfileId);
    }

    /**
     * 更新竞价报名
     */
    @RequestMapping(value = "updateAuctionEnroll.json", name = "更新竞价报名")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnroll(HttpServletRequest request, AtAuctionEnrollDomain atAuctionEnrollDomain) {
        if (null == atAuctionEnrollDomain) {
            logger.error(CODE + ".updateAuctionEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the tenant is forced from the request; every other field, data state included, is
        // taken from the client-bound domain and passed straight to the update.
        atAuctionEnrollDomain.setTenantCode(getTenantCode(request));
        return atpAuctionEnrollServiceRepository.updateatAuctionEnroll(atAuctionEnrollDomain);
    }

    /**
     * 更新竞价报名
     */
    @RequestMapping(value = "updateAuctionEnrollToSubmit.json", name = "更新竞价报名")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollToSubmit(HttpServletRequest request, String paramStr) {
        // paramStr must hold a JSON array of enrollment file records; blank text is refused before
        // parsing.
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".updateAuctionEnrollToSubmit", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<AtAuctionEnrollfileDomain> atAuctionEnrollfileDomainList = JsonUtil
                .buildNormalBinder().getJsonToList(paramStr, AtAuctionEnrollfileDomain.class);
        if(ListUtil.isEmpty(atAuctionEnrollfileDomainList)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "list is null");
        }

        // All file records are attached to the single enrollment named by the first element's
        // auctionEnrollCode; codes in later elements are not compared.
        AtAuctionEnrollDomain atAuctionEnrollDomain = atpAuctionEnrollServiceRepository.getatAuctionEnrollByCode(getTenantCode(request), atAuctionEnrollfileDomainList.get(0).getAuctionEnrollCode());
        if(null == atAuctionEnrollDomain){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "报名信息为空");
        }
        // A deposit state (Dstate) of 2 refuses resubmission; 2 is the value the deposit failure
        // audit writes into all three enrollment states.
        if(2 == atAuctionEnrollDomain.getAuctionEnrollDstate()){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保证金审核失败,暂无资格重新提交");
        }
        atAuctionEnrollDomain.setAtAuctionEnrollfileDomainList(atAuctionEnrollfileDomainList);
        // Resubmitting resets the qualification state and the data state to 0, attaches the new
        // file list and refreshes the IP before the update.
        atAuctionEnrollDomain.setAuctionEnrollQstate(0);
        atAuctionEnrollDomain.setDataState(0);
        String ip = BaseInterUtil.getIpAddress(request);
        atAuctionEnrollDomain.setIp(ip);
        return atpAuctionEnrollServiceRepository.updateatAuctionEnroll(atAuctionEnrollDomain);
    }

    /**
     * 删除竞价报名
     */
    @RequestMapping(value = "deleteAuctionEnroll.json", name = "删除竞价报名")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionEnroll(Integer auctionEnrollfileId) {
        // Single delete; the id must be present, and the repository bean is returned as is.
        if (StringUtils.isBlank(auctionEnrollfileId)) {
            logger.error(CODE + ".deleteAuctionEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return atpAuctionEnrollServiceRepository.deleteatAuctionEnroll(auctionEnrollfileId);
    }

    /**
     * 批量删除竞价报名
     */
    @RequestMapping(value = "deleteAuctionEnrollBath.json", name = "批量删除竞价报名")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionEnrollBath(String auctionEnrollfileIdStr) {
        if (StringUtils.isBlank(auctionEnrollfileIdStr)) {
            logger.error(CODE + ".deleteAuctionEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Ids are split on commas and deleted one by one; the per-id results are ignored and a
        // plain success bean is returned. A piece that is not a number, such as "x" in "5,x,7",
        // makes parseInt throw after 5 has already been deleted, and a space after a comma does
        // the same.
        List<String> list = Arrays.asList(auctionEnrollfileIdStr.split(","));
        for(String auctionEnrollfileId :list){
            atpAuctionEnrollServiceRepository.deleteatAuctionEnroll(Integer.parseInt(auctionEnrollfileId));
        }
        return new HtmlJsonReBean();
    }

    /**
     * 查询竞价报名分页列表
     */
    @RequestMapping(value = "queryAuctionEnrollPage.json", name = "查询竞价报名分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryAuctionEnrollPage(HttpServletRequest request) {
        // The request becomes the filter map; order and fuzzy are added only when a map came back,
        // and the repository receives whatever assemMapParam returned.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
    }

    /**
     * 更新竞价报名状态
     */
    @RequestMapping(value = "updateAuctionEnrollState.json", name = "更新竞价报名状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollState(String auctionEnrollfileId,Integer dataState,Integer oldDataState) {
        if(StringUtils.isBlank(auctionEnrollfileId)){
            logger.error(CODE + ".updateAuctionEnrollState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The string id is parsed with Integer.valueOf; the new state, the caller's old state and
        // no extra map go to the repository state update.
        return atpAuctionEnrollServiceRepository.updateatAuctionEnrollState(Integer.valueOf(auctionEnrollfileId),dataState,oldDataState,null);
    }

    /**
     * 查询竞价报名分页列表
     */
    @RequestMapping(value = "queryAuctionEnrollForAt.json", name = "看货报名分页列表-公告")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryAuctionEnrollForAt(HttpServletRequest request,String auctionCode) {
        // A missing code gives a null body rather than an empty page.
        if(null == auctionCode ){
            return null;
        }

        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // The code and auctionType "01" are set after the request values, so they override
        // anything the client sent under the same keys.
        param.put("auctionCode",auctionCode);
        param.put("auctionType", "01");

        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
    }
    /**
     * 查询竞价报名报名列表
     */
    @RequestMapping(value = "queryAuctionBiddingEnrollForAt.json", name = "竞价报名分页列表-公告")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryAuctionBiddingEnrollForAt(HttpServletRequest request,String auctionCode) {
        if(null == auctionCode ){
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionCode",auctionCode);
        param.put("auctionType", "01");
        // Same as the list above plus auctionEnrollType "1", which keeps only bidding enrollments.
        param.put("auctionEnrollType", "1");
        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
    }

    /**
     * 查询竞价报名报名列表
     */
    @RequestMapping(value = "queryatAuctionEnrollPageNew.json", name = "竞价报名分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryatAuctionEnrollPageNew(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE + ".queryatAuctionEnrollPageNew.json", param);

        // The page is fetched once and each row is then enriched with the member's account amounts
        // and phone number.
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPageNew(param);
        List<AtAuctionEnrollReDomain> list = atAuctionEnrollReDomainSupQueryResult.getList();
        if (ListUtil.isNotEmpty(list)) {
            for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : list) {
                String memberBcode = atAuctionEnrollReDomain.getMemberBcode();
                logger.error(CODE + ".queryatAuctionEnrollPageNew.json", "memberBcode=====" + memberBcode);
                // The session is read again on every row; the tenant always comes from the caller
                // while the member code comes from the row.
                UserSession userSession = getUserSession(request);
                String tenantCode = userSession.getTenantCode();
                UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(memberBcode, tenantCode);
                // getVdFaccountOuter picks the first external account for the member; a missing
                // account or missing amounts leave zero.
                VdFaccountOuterReDomain outer = this.getVdFaccountOuter(memberBcode);

                BigDecimal accountMoney = BigDecimal.ZERO;
                BigDecimal frozeMoney = BigDecimal.ZERO;
                if (outer != null && outer.getAvailableAmount() != null) {
                    accountMoney = outer.getAvailableAmount();
                }
                if (outer != null && outer.getFrozenAmount() != null) {
                    frozeMoney = outer.getFrozenAmount();
                }
                logger.error(CODE + ".queryatAuctionEnrollPageNew.json", "accountMoney=====" + accountMoney);
                logger.error(CODE + ".queryatAuctionEnrollPageNew.json", "frozeMoney=====" + frozeMoney);
                // The available amount goes into auctionEnrollDpnum and the frozen amount into
                // frozenMargin on the returned row only; nothing is saved back.
                atAuctionEnrollReDomain.setAuctionEnrollDpnum(accountMoney);
                atAuctionEnrollReDomain.setFrozenMargin(frozeMoney);
                atAuctionEnrollReDomain.setPhone(userinfoByCode.getUserinfoPhone());
            }
        }
        atAuctionEnrollReDomainSupQueryResult.setList(list);
        // The page info is replaced by a PageTools whose record count is the number of rows on
        // this page, e.g. 10 rows shown out of 45 matches report 10.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(list.size());
        atAuctionEnrollReDomainSupQueryResult.setPageTools(pageTools);
        return atAuctionEnrollReDomainSupQueryResult;
    }
    /**
     * 增加竞价报名
     */
    @RequestMapping(value = "saveAuctionEnrollByStr.json", name = "增加竞价报名")
    @ResponseBody
    public HtmlJsonReBean saveAuctionEnrollByStr(HttpServletRequest request,String paramStr) {
        // Same flow as saveAuctionEnroll, except the domain arrives as JSON text in paramStr, the
        // session and package states are tested, and data state 0 is forced.
        logger.info(CODE + ".saveAuctionEnroll","=================日志输出========="+paramStr);
        if(StringUtils.isBlank(paramStr)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        // The JSON is bound with the normal binder; a null result ends the request before the
        // session is read.
        AtAuctionEnrollDomain atAuctionEnrollDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, AtAuctionEnrollDomain.class);
        if (null == atAuctionEnrollDomain) {
            logger.error(CODE + ".saveAuctionEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return new HtmlJsonReBean("error","session is null");
        }
        String tenantCode = userSession.getTenantCode();
        String memberBcode = userSession.getUserPcode();
        String memberBname = userSession.getMerberCompname();
        String auctionCode = atAuctionEnrollDomain.getAuctionCode();
        // The client's auctionruleDptype is held here and written back after the property copy, so
        // the value sent by the client is the one saved.
        Integer ruleDpType=atAuctionEnrollDomain.getAuctionruleDptype();
        if(StringUtils.isEmpty(auctionCode)){
            return  new HtmlJsonReBean("error","auctionCode is null");
        }
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode, auctionCode);
        if(null == atAuctionReDomain){
            return  new HtmlJsonReBean("error","auction is null");
        }
        // 场次关联的注册用户是否有此权限参与 是否有权限参与
        if(!this.checkUserinfoTypePermis(userSession, tenantCode, auctionCode, atAuctionReDomain)){
            return  new HtmlJsonReBean("error","抱歉,您暂无参加该场次权限！");
        }
        // 场次授权会员是否有权限参与 是否有权限参与
        if (!this.permisAuction (memberBcode,auctionCode,tenantCode) ){
            return  new HtmlJsonReBean("error","抱歉,您暂无参加该场次权限！");
        }
        //当前时间
        Date date = new Date();
        Date auctionADate = atAuctionReDomain.getAuctionAdate();
        Date auctionAGDate = atAuctionReDomain.getAuctionAgdate();
        //看货报名
        if ("0".equals(atAuctionEnrollDomain.getAuctionEnrollType())){
            //截止时间已到
            if (date.compareTo(auctionAGDate) > 0){
                return new HtmlJsonReBean("error","看货时间已截止");
            }
        }else if ("1".equals(atAuctionEnrollDomain.getAuctionEnrollType())){
            //竞拍时间已到
            if(date.compareTo(auctionADate) > 0){
                return new HtmlJsonReBean("error","竞价时间已截止");
            }
        }

        //拍卖
        if ("01".equals(atAuctionReDomain.getAuctionType())
            && 2 == atAuctionReDomain.getDataState().intValue()){
            // For auction type "01" the session's own data state 2 is enough to refuse.
            return  new HtmlJsonReBean("error","竞价场次已结束！");
        }else if ("02".equals(atAuctionReDomain.getAuctionType())){
            //打包
            HashMap<String, Object> parMap = new HashMap<>();
            // For auction type "02" the session is closed only when both the session and its first
            // goods package have data state 2; types other than "01" and "02" skip the state test.
            parMap.put("auctionCode",auctionCode);
            parMap.put("tenantCode",tenantCode);
            parMap.put("fuzzy",true);
            // The package query uses fuzzy matching on the auction code and only element 0 is
            // read; an empty list refuses the enrollment.
            List<AtAuctionGinfoReDomain> ginfoReDomains = atpAuctionServiceRepository.queryatAuctionGinfoPage(parMap).getList();
            if (ListUtil.isEmpty(ginfoReDomains)){
                return new HtmlJsonReBean("error","包裹信息异常！");
            }
            Integer gInfoDataState = ginfoReDomains.get(0).getDataState();
            if (2 == atAuctionReDomain.getDataState().intValue() &&
                2 == gInfoDataState.intValue()){
                return new HtmlJsonReBean("error","竞价场次已结束！");
            }
        }
        try {
            // Both domains are serialised for the log inside the try, so a serialisation failure
            // also skips the copy; the catch logs the error and the save still runs.
            logger.info(CODE + ".saveAuctionEnroll","atAuctionEnrollDomai="+ JsonUtil.buildNonNullBinder().toJson(atAuctionEnrollDomain));
            logger.info(CODE + ".saveAuctionEnroll","atAuctionReDomai="+JsonUtil.buildNonNullBinder().toJson(atAuctionReDomain));
            BeanUtils.copyAllPropertysNotNull(atAuctionEnrollDomain,atAuctionReDomain);
        } catch (Exception c) {
            logger.error("格式转换或属性copy异常"+ CycleConExceptionUtil.getImplExceptionInfo(c));
            c.printStackTrace();
        }
        // As in saveAuctionEnroll, these values are set after the copy and win over it.
        atAuctionEnrollDomain.setTenantCode(tenantCode);
        atAuctionEnrollDomain.setMemberBcode(memberBcode);
        atAuctionEnrollDomain.setAuctionQutinfo(atAuctionReDomain.getAuctionQutinfo());
        atAuctionEnrollDomain.setMemberBname(memberBname);
        atAuctionEnrollDomain.setAuctionruleDptype(ruleDpType);
        // Data state 0 is forced here, while saveAuctionEnroll keeps whatever the client and the
        // copy left.
        atAuctionEnrollDomain.setDataState(0);
        String ip = BaseInterUtil.getIpAddress(request);
        atAuctionEnrollDomain.setIp(ip);
        return atpAuctionEnrollServiceRepository.saveatAuctionEnroll(atAuctionEnrollDomain);
    }

    /**
     * Tells the caller whether a single-item enrollment exists: the first row in qualification
     * state AUCTION_ENROLL_Q_STATE_0 or AUCTION_ENROLL_Q_STATE_1 is returned as data, otherwise an
     * "error" bean saying not enrolled.
     */
    @ResponseBody
    @RequestMapping(value = "checkAuctionEnrollSingleFlag.json", name = "校验我的单品报名状态")
    public HtmlJsonReBean canBuyOrAddShoppingCart(HttpServletRequest request) {
        logger.error(CODE,".checkAuctionEnrollSingleFlag =====校验我的单品报名状态======");
        //获取登陆用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryShopping.UserSession", "UserSession is null");
            // No session gives a null body instead of an error bean.
            return null;
        }
        // The two states are joined into one comma-separated string that queryAuctionEnroll passes
        // as auctionEnrollQstateStr.
        SupQueryResult<AtAuctionEnrollReDomain> queryResult = this.queryAuctionEnroll(request,AuctionConstants.AUCTION_ENROLL_Q_STATE_0 + "," + AuctionConstants.AUCTION_ENROLL_Q_STATE_1);

        if(queryResult != null && ! ListUtil.isEmpty(queryResult.getList())){
            return new HtmlJsonReBean(queryResult.getList().get(0));
        }
        return new HtmlJsonReBean("error","未报名");
    }


    /**
     * 单品竞价报名
     */
    @RequestMapping(value = "addAuctionEnrollSingle.json", name = "单品竞价报名")
    @ResponseBody
    public HtmlJsonReBean addAuctionEnrollSingle(HttpServletRequest request) {
        logger.error(CODE + ".addAuctionEnrollSingle", "=====单品竞价报名======");

        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return new HtmlJsonReBean("error","session is null");
        }
        String tenantCode = userSession.getTenantCode();
        String memberBcode = userSession.getUserPcode();
        String memberBname = userSession.getMerberCompname();

        // checkEnrollSingleFlag refuses when a single-item enrollment in either of the two states
        // already exists, which keeps one such enrollment per member and tenant; an enrollment in
        // any other state does not block a new one.
        HtmlJsonReBean checkBean = this.checkEnrollSingleFlag(request);
        if(! "success".equals(checkBean.getSysRecode())){
            return checkBean;
        }
        List<AtAuctionEnrollDomain> enrollDomainList = new ArrayList<>();
        // The single-item enrollment has no auction code; enrollment type "9" and auction type
        // "19" are the markers queryAuctionEnroll filters on, and AUCTION_STATE_0 is its starting
        // data state.
        AtAuctionEnrollDomain atAuctionEnrollDomain = new AtAuctionEnrollDomain();
        atAuctionEnrollDomain.setTenantCode(tenantCode);
        atAuctionEnrollDomain.setMemberBcode(memberBcode);
        atAuctionEnrollDomain.setMemberBname(memberBname);
        atAuctionEnrollDomain.setDataState(AuctionConstants.AUCTION_STATE_0);

        atAuctionEnrollDomain.setAuctionEnrollType("9");
        atAuctionEnrollDomain.setAuctionType("19");

        String ip = BaseInterUtil.getIpAddress(request);
        atAuctionEnrollDomain.setIp(ip);
        enrollDomainList.add(atAuctionEnrollDomain);
        // Saved through the batch call with a one-element list.
        return atpAuctionEnrollServiceRepository.saveatAuctionEnrollBatch(enrollDomainList);
    }

    /**
     * 加入我的单品
     */
    @RequestMapping(value = "saveAuctionEnrollSingle.json", name = "加入我的单品")
    @ResponseBody
    public HtmlJsonReBean saveAuctionEnrollSingle(HttpServletRequest request,String paramStr) {
        // Joins one single-item session; the checks below run in order and the first failure is
        // returned.
        logger.error(CODE + ".saveAuctionEnrollSingle","=================加入我的单品========="+paramStr);
        if(StringUtils.isBlank(paramStr)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        AtAuctionEnrollDomain atAuctionEnrollDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, AtAuctionEnrollDomain.class);
        if (null == atAuctionEnrollDomain) {
            logger.error(CODE + ".saveAuctionEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return new HtmlJsonReBean("error","session is null");
        }
        String tenantCode = userSession.getTenantCode();
        String memberBcode = userSession.getUserPcode();
        String memberBname = userSession.getMerberCompname();
        // Needs a single-item enrollment in qualification state AUCTION_ENROLL_Q_STATE_1, which
        // updateAuctionEnrollAuditQstateNew sets after freezing the deposit.
        if (! checkEnrollSingleFlagSuccess(request)){
            return new HtmlJsonReBean("error","请先报名或等待审批成功");
        }
        String auctionCode = atAuctionEnrollDomain.getAuctionCode();
        if(StringUtils.isEmpty(auctionCode)){
            return  new HtmlJsonReBean("error","auctionCode is null");
        }
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode, auctionCode);
        if(null == atAuctionReDomain){
            return  new HtmlJsonReBean("error","auction is null");
        }

        //校验单品是否已加入
        Map<String, Object> enrollMap = new HashMap<>();
        // Any existing enrollment of this member in this session, whatever its state, refuses a
        // second join.
        enrollMap.put("auctionCode",auctionCode);
        enrollMap.put("memberBcode",memberBcode);
        enrollMap.put("tenantCode",tenantCode);
        SupQueryResult<AtAuctionEnrollReDomain> enrollReDomainSupQueryResult =  atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(enrollMap);
        if(enrollReDomainSupQueryResult != null && ListUtil.isNotEmpty(enrollReDomainSupQueryResult.getList())){
            return  new HtmlJsonReBean("error","已加入单品竞拍！");
        }
        //校验注册用户
        if(!this.checkUserinfoTypePermis(userSession, tenantCode, auctionCode, atAuctionReDomain)){
            return  new HtmlJsonReBean("error","抱歉,您暂无参加该场次权限！");
        }
        // 场次授权会员
        if (!this.permisAuction (memberBcode,auctionCode,tenantCode) ){
            return  new HtmlJsonReBean("error","抱歉,您暂无参加该场次权限！");
        }
        //当前时间-竞价时间已到
        Date date = new Date();
        // Only the bidding deadline applies on this path; the inspection deadline is not read.
        Date auctionADate = atAuctionReDomain.getAuctionAdate();
        if(date.compareTo(auctionADate) > 0){
            return new HtmlJsonReBean("error","竞价时间已截止");
        }

        //拍卖已进行
        if (AuctionConstants.AUCTION_STATE_2.intValue() == atAuctionReDomain.getDataState().intValue()){
            // A session whose data state equals AUCTION_STATE_2 is refused regardless of auction
            // type.
            return  new HtmlJsonReBean("error","竞价场次已结束！");
        }
        /**
         * 打包
         */
        HashMap<String, Object> parMap = new HashMap<>();
        // The first goods package is tested separately, so either the session or the package being
        // in AUCTION_STATE_2 refuses the join, unlike saveAuctionEnrollByStr, which needs both.
        parMap.put("auctionCode",auctionCode);
        parMap.put("tenantCode",tenantCode);
        parMap.put("fuzzy",true);
        List<AtAuctionGinfoReDomain> ginfoReDomains = atpAuctionServiceRepository.queryatAuctionGinfoPage(parMap).getList();
        if (ListUtil.isEmpty(ginfoReDomains)){
            return new HtmlJsonReBean("error","包裹信息异常！");
        }
        Integer gInfoDataState = ginfoReDomains.get(0).getDataState();
        if (AuctionConstants.AUCTION_STATE_2.intValue() == gInfoDataState.intValue()){
            return new HtmlJsonReBean("error","竞价场次已结束！");
        }


        // Copy failures are logged and the save continues; the setters below run afterwards and
        // win over copied values.
        try {
            BeanUtils.copyAllPropertysNotNull(atAuctionEnrollDomain,atAuctionReDomain);
        } catch (Exception c) {
            logger.error("格式转换或属性copy异常"+ CycleConExceptionUtil.getImplExceptionInfo(c));
            c.printStackTrace();
        }
        atAuctionEnrollDomain.setTenantCode(tenantCode);
        atAuctionEnrollDomain.setMemberBcode(memberBcode);
        atAuctionEnrollDomain.setAuctionQutinfo(atAuctionReDomain.getAuctionQutinfo());
        atAuctionEnrollDomain.setMemberBname(memberBname);
        // The item join is recorded as a bidding enrollment (type "1") and takes the deposit rule
        // type from the session, not from the client.
        atAuctionEnrollDomain.setAuctionEnrollType("1");
        atAuctionEnrollDomain.setAuctionruleDptype(atAuctionReDomain.getAuctionruleDptype());
        // The session's rule number goes through longValue before becoming a BigDecimal; a null
        // number leaves the enrollment's own value.
        if (atAuctionReDomain.getAuctionruleDpnum() != null){
            atAuctionEnrollDomain.setAuctionEnrollDpnum(new BigDecimal(atAuctionReDomain.getAuctionruleDpnum().longValue()));
        }
        // The join is saved already carrying AUCTION_ENROLL_STATE_3, D_STATE_1 and Q_STATE_1,
        // instead of the 0 states the other save paths start from.
        atAuctionEnrollDomain.setDataState(AuctionConstants.AUCTION_ENROLL_STATE_3);
        atAuctionEnrollDomain.setAuctionEnrollDstate(AuctionConstants.AUCTION_ENROLL_D_STATE_1);
        atAuctionEnrollDomain.setAuctionEnrollQstate(AuctionConstants.AUCTION_ENROLL_Q_STATE_1);

        String ip = BaseInterUtil.getIpAddress(request);
        atAuctionEnrollDomain.setIp(ip);
        return atpAuctionEnrollServiceRepository.saveatAuctionEnroll(atAuctionEnrollDomain);
    }

    /**
     * Returns an "error" bean when a single-item enrollment in AUCTION_ENROLL_Q_STATE_0 or _1
     * exists and a plain bean otherwise; addAuctionEnrollSingle goes on only when the bean's
     * sysRecode is "success".
     */
    private HtmlJsonReBean checkEnrollSingleFlag(HttpServletRequest request){
        //获取当前审核状态的报名
        SupQueryResult<AtAuctionEnrollReDomain> enrollReDomainSupQueryResult = this.queryAuctionEnroll(request,AuctionConstants.AUCTION_ENROLL_Q_STATE_0 + "," + AuctionConstants.AUCTION_ENROLL_Q_STATE_1);

        if(enrollReDomainSupQueryResult != null && ListUtil.isNotEmpty(enrollReDomainSupQueryResult.getList()) ){
            return  new HtmlJsonReBean("error","单品竞拍已报名！");
        }
        return  new HtmlJsonReBean();
    }

    /**
     * True when at least one single-item enrollment is in AUCTION_ENROLL_Q_STATE_1; an enrollment
     * in AUCTION_ENROLL_Q_STATE_0 does not count here.
     */
    private boolean checkEnrollSingleFlagSuccess(HttpServletRequest request){
        logger.error(CODE + ".checkEnrollSingleFlagSuccess =====单品竞价报名.审批状态.校验=====");
        //获取当前审核状态的报名
        SupQueryResult<AtAuctionEnrollReDomain> enrollReDomainSupQueryResult = this.queryAuctionEnroll(request,AuctionConstants.AUCTION_ENROLL_Q_STATE_1 + "");

        if(enrollReDomainSupQueryResult != null && ! ListUtil.isEmpty(enrollReDomainSupQueryResult.getList())){
            return true;
        }
        logger.error(CODE + ".checkEnrollSingleFlagSuccess =====单品竞价报名.未审批通过");
        return false;
    }

    /**
     * Shared lookup for the caller's single-item enrollment: member and tenant from the session
     * plus the fixed markers auctionType "19" and auctionEnrollType "9". The session is read
     * without a null check, so every endpoint reaching this method must confirm a session first,
     * as each one here does.
     */
    private SupQueryResult<AtAuctionEnrollReDomain> queryAuctionEnroll(HttpServletRequest request,String auctionEnrollQstate) {
        UserSession userSession = getUserSession(request);

        String tenantCode = userSession.getTenantCode();
        String memberBcode = userSession.getUserPcode();

        Map<String, Object> enrollMap = new HashMap<>();
        enrollMap.put("memberBcode",memberBcode);
        enrollMap.put("tenantCode",tenantCode);
        enrollMap.put("auctionType","19");
        enrollMap.put("auctionEnrollType","9");
        // auctionEnrollQstateStr holds one state or several joined by commas.
        enrollMap.put("auctionEnrollQstateStr",auctionEnrollQstate);
        logger.error(CODE + ".checkEnrollSingleFlagSuccess =====单品竞价报名.查询=====",enrollMap);

        // Uses queryatAuctionEnrollPageNew, the query behind the admin list, not
        // queryatAuctionEnrollPage.
        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPageNew(enrollMap);
    }
    /**
     * 查询竞价报名分页列表
     */
    @RequestMapping(value = "queryAuctionEnrollForPaas.json", name = "看货报名分页列表-平台报名审核")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryAuctionEnrollForPaas(HttpServletRequest request,String auctionCode) {
        if(null == auctionCode ){
            return null;
        }

        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        param.put("auctionCode",auctionCode);
        param.put("auctionType", "01");
        // Pins auction type "01" and inspection enrollments (type "0") for the given session,
        // overriding request values.
        param.put("auctionEnrollType", "0");

        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
    }
    /**
     * 更新竞价报名状态
     */
    @RequestMapping(value = "updateAuctionEnrollAuditQstate.json", name = "审核资质")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollAuditQstate(HttpServletRequest request,String auctionEnrollfileId,Integer dataState,Integer oldDataState,String auctionAuremark) {
        if(StringUtils.isBlank(auctionEnrollfileId)){
            logger.error(CODE + ".updateAuctionEnrollState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The enrollment is loaded first only to learn its auction code.
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = atpAuctionEnrollServiceRepository.getatAuctionEnroll(Integer.valueOf(auctionEnrollfileId));
        if (null == atAuctionEnrollReDomain){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"报名信息为空");
        }
        //竞拍信息
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(getTenantCode(request),atAuctionEnrollReDomain.getAuctionCode());
        // A missing session, or one in data state 3, stops the audit before anything is written.
        if (null == atAuctionReDomain || 3 == atAuctionReDomain.getDataState().intValue()){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"公告信息或被撤销，终止审核请求！");
        }

        UserSession userSession = getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".updateAuctionState", "userSession is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
        }
        // The remark and the auditor's code and name travel in the extra map; the state change
        // itself is done by the repository's updateAuctionEnrollAuditQstateNew with the new and
        // old states.
        Map<String,Object> map = new HashMap<>();
        map.put("auctionAuremark",auctionAuremark);
        map.put("userCode",userSession.getUserPcode());
        map.put("userName",userSession.getUserName());
        return atpAuctionEnrollServiceRepository.updateAuctionEnrollAuditQstateNew(Integer.valueOf(auctionEnrollfileId),dataState,oldDataState,map);
    }

    /**
     * 单品拍卖报名审核
     */
    @RequestMapping(value = "updateAuctionEnrollAuditQstateNew.json", name = "单品竞拍报名审核")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollAuditQstateNew(HttpServletRequest request,String auctionEnrollfileId,Integer dataState,Integer oldDataState,String auctionAuremark) {
        // Audits a single-item enrollment; approval freezes money before the record changes, while
        // any other state only rewrites the record.
        if(StringUtils.isBlank(auctionEnrollfileId)){
            logger.error(CODE + ".updateAuctionEnrollAuditQstateNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".updateAuctionEnrollAuditQstateNew", "userSession is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
        }

        AtAuctionEnrollReDomain atAuctionEnrollReDomain = atpAuctionEnrollServiceRepository.getatAuctionEnroll(Integer.valueOf(auctionEnrollfileId));
        if (null == atAuctionEnrollReDomain){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"报名信息为空");
        }
        // Approval needs an external account, the deposit setting and an available balance at
        // least equal to the configured amount, then freezes that amount.
        if (AuctionConstants.AUCTION_ENROLL_STATE_1.intValue() == dataState.intValue()){
            //单品账户是否存在
            VdFaccountOuterReDomain outer = getVdFaccountOuter(atAuctionEnrollReDomain.getMemberBcode());
            if (outer == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "单品账户为空");
            }

            //单品保证金额度配置
            DdFalgSettingReDomain ddFalgSettingReDomain = this.getListedSetting();
            if (ddFalgSettingReDomain == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "单品保证金配置未设置");
            }

            //支持金额.账户可用余额
            BigDecimal accountMoneyLimit = BigDecimal.ZERO;
            BigDecimal accountMoney = BigDecimal.ZERO;
            // The setting text is parsed as a decimal; a blank setting leaves the amount at zero,
            // so every balance passes and zero is frozen, and text that is not a number makes the
            // BigDecimal constructor throw.
            if (StringUtils.isNotBlank(ddFalgSettingReDomain.getFlagSettingInfo())){
                accountMoneyLimit = new BigDecimal(ddFalgSettingReDomain.getFlagSettingInfo());
            }

            if (outer.getAvailableAmount() != null) {
                accountMoney = outer.getAvailableAmount();
            }
            // compareTo returns -1 only when the balance is below the amount: balance 500 against
            // 1000 refuses, 1000 against 1000 passes.
            if (accountMoney.compareTo(accountMoneyLimit) == -1){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"单品保证金账户余额不足,账户余额："+ accountMoney + ",待缴金额："+ accountMoneyLimit);
            }
            // The user record, found by the account's merchantCode and the request tenant, is
            // needed only for the phone on the transfer.
            UmUserinfoReDomainBean clientUser = userServiceRepository.getUserinfoByCode(outer.getMerchantCode(),getTenantCode(request));
            if (clientUser == null){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账号为空");
            }

            // Merchant, userinfo and operator fields all carry the enrolled member's code and
            // name, and the business code is the enrollment code, which createTransDomain puts
            // into the transfer name and opcode.
            AccountTransDomain accountTransDomain = new AccountTransDomain();
            accountTransDomain.setMerchantCode(atAuctionEnrollReDomain.getMemberBcode());
            accountTransDomain.setUserinfoCode(atAuctionEnrollReDomain.getMemberBcode());
            accountTransDomain.setUserinfoName(atAuctionEnrollReDomain.getMemberBname());
            accountTransDomain.setUserInfoPhone(clientUser.getUserinfoPhone());

            accountTransDomain.setTenantCode(atAuctionEnrollReDomain.getTenantCode());
            accountTransDomain.setUserCode(atAuctionEnrollReDomain.getMemberBcode());
            accountTransDomain.setUserName(atAuctionEnrollReDomain.getMemberBname());
            accountTransDomain.setTransMoney(accountMoneyLimit);
            // TRANS_TYPE_FROZEN selects the freeze branch of createTransDomain: the basic-type
            // account is the source and the frozen-type account is the list entry's counter
            // account.
            accountTransDomain.setTransType(AccountTransDomain.TRANS_TYPE_FROZEN);
            accountTransDomain.setBusinessCode(atAuctionEnrollReDomain.getAuctionEnrollCode());
            // A failed transfer returns its bean and leaves the enrollment untouched; the freeze
            // is sent before the update below, so a failing update leaves the money frozen.
            HtmlJsonReBean checkBean =  this.handelTransAccount(accountTransDomain);
            if(! "success".equals(checkBean.getSysRecode())){
                return checkBean;
            }
        }
        // Maps the new data state to the qualification state: AUCTION_ENROLL_STATE_1 gives
        // Q_STATE_1, STATE_2 gives Q_STATE_2, and any other value keeps the loaded qualification
        // state.
        if (AuctionConstants.AUCTION_ENROLL_STATE_1.intValue() == dataState.intValue()) {
            atAuctionEnrollReDomain.setAuctionEnrollQstate(AuctionConstants.AUCTION_ENROLL_Q_STATE_1);
        }else if (AuctionConstants.AUCTION_ENROLL_STATE_2.intValue() == dataState.intValue()){
            atAuctionEnrollReDomain.setAuctionEnrollQstate(AuctionConstants.AUCTION_ENROLL_Q_STATE_2);
        }
        atAuctionEnrollReDomain.setDataState(dataState);
        atAuctionEnrollReDomain.setUserCode(userSession.getUserPcode());
        atAuctionEnrollReDomain.setUserName(userSession.getUserName());
        atAuctionEnrollReDomain.setAuctionAuremark(auctionAuremark);
        // Auditor, remark and the current time are written with the new state in one update.
        atAuctionEnrollReDomain.setAuctionAudit(new Date());
        return atpAuctionEnrollServiceRepository.updateatAuctionEnroll(atAuctionEnrollReDomain);
    }


    /**
     * Approves a deposit: all inputs including auctionDtId and phone must be present, the
     * enrollment and its session are checked as in the other audits, then the repository's
     * sendUpdateAuctionEnrollAuditByTransLoad does the work; dataState and oldDataState are
     * required but not forwarded.
     */
    @RequestMapping(value = "updateAuctionEnrollAuditDstateByTrans.json", name = "审核保证金通过")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollAuditDstateByTrans(HttpServletRequest request, String auctionEnrollfileId, Integer dataState, Integer oldDataState,String auctionAuremark, String auctionDtId, String phone) {
        if (StringUtils.isEmpty(auctionEnrollfileId) || null == dataState || null == oldDataState || StringUtils.isEmpty(auctionDtId) || StringUtils.isEmpty(phone)) {
            return  new HtmlJsonReBean("error","param is null");
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = atpAuctionEnrollServiceRepository.getatAuctionEnroll(Integer.valueOf(auctionEnrollfileId));
        if (null == atAuctionEnrollReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "报名信息为空");
        }
        //竞拍信息
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(getTenantCode(request), atAuctionEnrollReDomain.getAuctionCode());
        if (null == atAuctionReDomain || 3 == atAuctionReDomain.getDataState().intValue()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公告信息或被撤销，终止审核请求！");
        }

        logger.error(CODE + ".updateAuctionEnrollAuditDstateByTrans.审核竞价保证金通过报名内容:", JsonUtil.buildNormalBinder().toJson(atAuctionEnrollReDomain));
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean("error", "session is null");
        }
        String userName = userSession.getUserName();
        String userCode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        HtmlJsonReBean htmlJsonReBean = atpAuctionEnrollServiceRepository.sendUpdateAuctionEnrollAuditByTransLoad(auctionEnrollfileId,auctionAuremark, auctionDtId, phone, userName,userCode, tenantCode);

        // The outcome is read from dataObj: null means failure, the exact balance message is
        // passed through, and any other value is reported as success.
        if(null == htmlJsonReBean.getDataObj()){
            return new HtmlJsonReBean("error","审核失败");
        }
        if("账户异常或可用余额不足".equals(htmlJsonReBean.getDataObj())){
            return new HtmlJsonReBean("error","账户异常或可用余额不足");
        }else{
            return new HtmlJsonReBean("操作成功");
        }
    }

    /**
     * 审核保证金通过-竞拍解冻保证金
     */
    @RequestMapping(value = "updateAuctionEnrollAuditByReturn.json", name = "审核保证金释放")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollAuditByReturn(HttpServletRequest request, String auctionDtId) {
        // Releases a deposit; the request must carry a memo parameter, since toString is called on
        // it directly.
        Map<String, Object> map = this.assemMapParam(request);
        String memo=map.get("memo").toString();
        return this.updateAuctionEnrollAuditByReturCom(request,auctionDtId,null,memo);
    }

    /**
     * Same as the release endpoint, but passes the text "returnFail" in the phone slot of the
     * shared method, which the repository receives as its phone argument.
     */
    @RequestMapping(value = "updateAuctionEnrollAuditByReturnFail.json", name = "审核保证金释放失败")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollAuditByReturnFail(HttpServletRequest request, String auctionDtId) {
        Map<String, Object> map = this.assemMapParam(request);
        String memo=map.get("memo").toString();
        return this.updateAuctionEnrollAuditByReturCom(request,auctionDtId,"returnFail",memo);
    }

    /**
     * Shared by both release endpoints: a blank dt id is refused, operator name and code come from
     * the session and the tenant from the request.
     */
    private HtmlJsonReBean updateAuctionEnrollAuditByReturCom(HttpServletRequest request,String auctionDtId, String phone, String memo) {
        if (StringUtils.isEmpty(auctionDtId) || StringUtils.isEmpty(auctionDtId)) {
            return  new HtmlJsonReBean("error","param is null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return new HtmlJsonReBean("error","session is null");
        }
        String userName = userSession.getUserName();
        String userCode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        return atpAuctionEnrollServiceRepository.updateAuctionEnrollAuditByReturn(auctionDtId,phone, userName,userCode, tenantCode, memo);
    }

    /**
     * 审核保证金拒绝
     */
    @RequestMapping(value = "updateAuctionEnrollAuditDstateFail.json", name = "审核保证金失败")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollAuditDstateFail(HttpServletRequest request,String auctionEnrollfileId,Integer dataState,Integer oldDataState,String auctionAuremark,String auctionDtId) {
        // auctionDtId is optional here; only the enrollment id and both states are required.
        if(StringUtils.isEmpty(auctionEnrollfileId) || null == dataState || null == oldDataState){
            return  new HtmlJsonReBean("error","param is null");
        }
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = atpAuctionEnrollServiceRepository.getatAuctionEnroll(Integer.valueOf(auctionEnrollfileId));
        if (null == atAuctionEnrollReDomain){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"报名信息为空");
        }

        //竞拍信息
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(getTenantCode(request),atAuctionEnrollReDomain.getAuctionCode());
        if (null == atAuctionReDomain || 3 == atAuctionReDomain.getDataState().intValue()){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"公告信息或被撤销，终止审核请求！");
        }

        UserSession userSession = getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".updateAuctionEnrollAuditDstateFail", "userSession is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
        }

        // Three outcomes follow: an auctionDtId equal to the literal text "auctionDtId" marks the
        // enrollment failed without touching dt records; a move from state 0 to 2 also fails its
        // dt records; any other input goes to sendUpdateAuctionEnrollAuditByTransLoad with no
        // phone.
        String userName = userSession.getUserName();
        String userCode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        //拍卖类
        if(StringUtils.isNotBlank(auctionDtId) && "auctionDtId".equals(auctionDtId)){
            //改状态:保证金报名审核：2
            atAuctionEnrollReDomain.setAuctionEnrollQstate(2);
            // All three enrollment states become 2 together, and a Dstate of 2 is what
            // updateAuctionEnrollToSubmit refuses on.
            atAuctionEnrollReDomain.setAuctionEnrollDstate(2);
            atAuctionEnrollReDomain.setDataState(2);
            atAuctionEnrollReDomain.setUserCode(userCode);
            atAuctionEnrollReDomain.setUserName(userName);
            return atpAuctionEnrollServiceRepository.updateatAuctionEnroll(atAuctionEnrollReDomain);
        }
        //打包类
        if(dataState.intValue() == 2 && oldDataState.intValue() == 0){
            // The map first filters dt records by the enrollment's auction, member and tenant,
            // then is reused for the state updates with those keys removed and the auditor added.
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("auctionCode",atAuctionEnrollReDomain.getAuctionCode());
            paramMap.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
            paramMap.put("tenantCode",atAuctionEnrollReDomain.getTenantCode());
            List<AtAuctiondtReDomain> atAuctiondtReDomains = atpAuctiondtServiceRepository.queryAuctiondtPage(paramMap).getList();
            // No dt records ends the request before the enrollment changes.
            if (ListUtil.isEmpty(atAuctiondtReDomains)){
                logger.error(CODE + ".updateAuctionEnrollAuditDstateFail", "atAuctiondtReDomains is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"atAuctiondtReDomains is null");
            }
            paramMap.remove("auctionCode");
            paramMap.remove("memberBcode");
            paramMap.remove("tenantCode");
            paramMap.put("userCode",userCode);
            paramMap.put("userName",userName);
            for (AtAuctiondtReDomain atAuctiondtReDomain : atAuctiondtReDomains) {
                // Only dt records in state 0 move to 2, with 0 passed as the expected old state;
                // records in other states stay as they are.
                if (atAuctiondtReDomain.getDataState().intValue() == 0){
                    atpAuctiondtServiceRepository.updateAuctiondtState(atAuctiondtReDomain.getAuctionDtId(),2,0,paramMap);
                }
            }
            //改状态:保证金报名审核：2
            atAuctionEnrollReDomain.setAuctionEnrollQstate(2);
            atAuctionEnrollReDomain.setAuctionEnrollDstate(2);
            atAuctionEnrollReDomain.setDataState(2);
            atAuctionEnrollReDomain.setUserCode(userCode);
            atAuctionEnrollReDomain.setUserName(userName);
            return atpAuctionEnrollServiceRepository.updateatAuctionEnroll(atAuctionEnrollReDomain);
        }

        return atpAuctionEnrollServiceRepository.sendUpdateAuctionEnrollAuditByTransLoad(auctionEnrollfileId,auctionAuremark, auctionDtId, null, userName,userCode, tenantCode);
    }

    /**
     * 审核竞价
     */
    @RequestMapping(value = "getAuctionEnrollForPaasAt.json", name = "竞价审核页面")
    @ResponseBody
    public AtAuctionEnrollReDomain getAuctionEnrollForPaasAt(String auctionEnrollId) {
        // A missing id gives a null body; a non-numeric id makes Integer.valueOf throw.
        if(null == auctionEnrollId ){
            return null;
        }

        AtAuctionEnrollReDomain atAuctionEnrollReDomain = atpAuctionEnrollServiceRepository.getatAuctionEnroll(Integer.valueOf(auctionEnrollId));

        Map<String,Object> map = new HashMap<>();
        // Attaches the dt records of types "0" and "1" that match the enrollment's auction,
        // member, tenant and enrollment code.
        map.put("auctionCode",atAuctionEnrollReDomain.getAuctionCode());
        map.put("memberBcode",atAuctionEnrollReDomain.getMemberBcode());
        map.put("tenantCode",atAuctionEnrollReDomain.getTenantCode());
        map.put("auctionDtType","0,1");
        map.put("auctionEnrollCode",atAuctionEnrollReDomain.getAuctionEnrollCode());

        atAuctionEnrollReDomain.setAtAuctiondtReDomainList(atpAuctiondtServiceRepository.queryAuctiondtPage(map).getList());

        return atAuctionEnrollReDomain;
    }
    /**
     *
     *查询竞价报名分页列表-此为公告给平台竞拍会员查询
     */
    @RequestMapping(value = "queryAuctionEnrollForAtPaas.json", name = "看货报名分页列表-公告给平台")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryAuctionEnrollForAtPaas(HttpServletRequest request,String auctionCode) {
        if(null == auctionCode ){
            return null;
        }

        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // Same filter as queryAuctionEnrollForAt: session code plus auction type "01", set after
        // the request values.
        param.put("auctionCode",auctionCode);
        param.put("auctionType", "01");

        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
    }
    /**
     * 是否报名且有服务费
     * @param request
     * @param auctionCode
     * @return
     */
    @RequestMapping(value = "checkEnrollAndDt.json", name = "检查是否报名")
    @ResponseBody
    public HtmlJsonReBean checkEnrollAndDt(HttpServletRequest request,String auctionCode){
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".updateAuctionState", "userSession is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
        }
        String tenantCode = userSession.getTenantCode();
        // One map filters both queries, so dt records count only for this member, session and
        // tenant.
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("auctionCode",auctionCode);
        map.put("memberBcode",userSession.getUserPcode());

        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map);
        SupQueryResult<AtAuctiondtReDomain> atAuctiondtResult = atpAuctiondtServiceRepository.queryAuctiondtPage(map);
        boolean checkEnroll = false;//用户是否报名
        boolean checkDt = false;//用户是否有服务费
        if(ListUtil.isNotEmpty( atAuctionEnrollResult.getList())){
            checkEnroll = true;
        }
        if(ListUtil.isNotEmpty( atAuctiondtResult.getList())){
            checkDt = true;
        }
        // The flags come back as one string, e.g. "checkEnroll:true,checkDt:false", not as
        // separate fields.
        return new HtmlJsonReBean("checkEnroll:"+ checkEnroll +","+"checkDt:"+ checkDt);
    }

    /**
     * 是否报名(单品)
     * @param request
     * @param auctionCode
     * @return
     */
    @RequestMapping(value = "checkEnrollAtSign.json", name = "检查是否报名(单品)")
    @ResponseBody
    public HtmlJsonReBean checkEnrollAtSign(HttpServletRequest request,String auctionCode){
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".updateAuctionState", "userSession is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userSession is null");
        }
        String tenantCode = userSession.getTenantCode();
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("auctionCode",auctionCode);
        map.put("memberBcode",userSession.getUserPcode());
        // Same enrollment lookup as checkEnrollAndDt with fuzzy set and no dt query.
        map.put("fuzzy",true);
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map);
        boolean checkEnroll = false;//用户是否报名
        logger.error(CODE + ".updateAuctionState.检查是否报名(单品)atAuctionEnrollResult：",atAuctionEnrollResult.getTotal()+","+map);
        if(ListUtil.isNotEmpty( atAuctionEnrollResult.getList())){
            checkEnroll = true;
        }
        // The answer text is "checkEnroll:true" or "checkEnroll:false".
        return new HtmlJsonReBean("checkEnroll:"+ checkEnroll);
    }

    /**
     * 是否报名且有服务费
     * @param request
     * @param auctionCode
     * @return
     */
    @RequestMapping(value = "getEnrollTypeAndDt.json", name = "获取用户报名check信息")
    @ResponseBody
    public AtAuctionEnrollReDomain checkEnrollTypeAndDt(HttpServletRequest request,String auctionCode,String auctionEnrollType){
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".updateAuctionState", "userSession is null");
            return  null;
        }
        String tenantCode = userSession.getTenantCode();
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("auctionCode",auctionCode);
        map.put("memberBcode",userSession.getUserPcode());
        map.put("auctionEnrollType",auctionEnrollType);
        // Starts from an empty domain with both flags false; when an enrollment matches, it is
        // replaced by the full record loaded by id, and the flags are set on whichever object is
        // returned.
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = new AtAuctionEnrollReDomain();
        atAuctionEnrollReDomain.setCheckDt(false);
        atAuctionEnrollReDomain.setCheckEnroll(false);
        // dataStateNot "2" applies only to the enrollment query; it is removed before the dt
        // query, so dt records count in any state.
        map.put("dataStateNot",2 +"");//非作废数据
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map);
        map.remove("dataStateNot");
        SupQueryResult<AtAuctiondtReDomain> atAuctiondtResult = atpAuctiondtServiceRepository.queryAuctiondtPage(map);
        if(ListUtil.isNotEmpty( atAuctionEnrollResult.getList())){
            // Only the first matching enrollment is loaded.
            atAuctionEnrollReDomain = atpAuctionEnrollServiceRepository.getatAuctionEnroll(atAuctionEnrollResult.getList().get(0).getAuctionEnrollId());
            atAuctionEnrollReDomain.setCheckEnroll(true);
        }
        if(ListUtil.isNotEmpty( atAuctiondtResult.getList())){
            atAuctionEnrollReDomain.setCheckDt(true);
        }
        return atAuctionEnrollReDomain;
    }

    /**
     * 是否报名且有服务费
     * @param request
     * @return
     */
    @RequestMapping(value = "getSingleEnrollTypeAndDt.json", name = "获取用户单品报名check信息")
    @ResponseBody
    public AtAuctionEnrollReDomain checkSingleEnrollTypeAndDt(HttpServletRequest request,String auctionEnrollType){
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".updateAuctionState", "userSession is null");
            return  null;
        }
        // Same as checkEnrollTypeAndDt without an auction code, so the first enrollment of the
        // given type across all sessions of the member is returned.
        String tenantCode = userSession.getTenantCode();
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("memberBcode",userSession.getUserPcode());
        map.put("auctionEnrollType",auctionEnrollType);
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = new AtAuctionEnrollReDomain();
        atAuctionEnrollReDomain.setCheckDt(false);
        atAuctionEnrollReDomain.setCheckEnroll(false);
        map.put("dataStateNot",2 +"");//非作废数据
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map);
        map.remove("dataStateNot");
        SupQueryResult<AtAuctiondtReDomain> atAuctiondtResult = atpAuctiondtServiceRepository.queryAuctiondtPage(map);
        if(ListUtil.isNotEmpty( atAuctionEnrollResult.getList())){
            atAuctionEnrollReDomain = atpAuctionEnrollServiceRepository.getatAuctionEnroll(atAuctionEnrollResult.getList().get(0).getAuctionEnrollId());
            atAuctionEnrollReDomain.setCheckEnroll(true);
        }
        if(ListUtil.isNotEmpty( atAuctiondtResult.getList())){
            atAuctionEnrollReDomain.setCheckDt(true);
        }
        return atAuctionEnrollReDomain;
    }
    /**
     * 查询竞价报名分页列表
     */
    @RequestMapping(value = "queryAuctionEnrollForPaasAt.json", name = "平台报名审核列表页面")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryAuctionEnrollForPaasAt(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // Auction type "01", bidding enrollment type "1" and the request tenant are set after the
        // request values and override them.
        param.put("auctionType", "01");
        param.put("auctionEnrollType", "1");
        param.put("tenantCode", getTenantCode(request));
        
        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        List<String> memberCodes = new ArrayList<String>();
        logger.error("queryAuctionEnrollForPaasAt.json竞价报名审核列表-------------param内容："+JsonUtil.buildNormalBinder().toJson(param));
        // When theMemberType is "at_auction_mem", memo-auth records in data state 1, filtered on
        // member_Code by colValue0 when getMapParamFromOpdatascsType supplies one, provide member
        // codes; any other non-blank value runs no memo-auth query.
        if(null!=param.get("theMemberType") && org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString())){
            HashMap<String, Object> um_param = new HashMap<String,Object>();
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------竞价报名审核列表：theMemberType:"+opdatascsType);
            if(opdatascsType.equals("at_auction_mem")){
                um_param.put("tenantCode", param.get("tenantCode").toString());
                Map<String, Object> myParam = this.getMapParamFromOpdatascsType(request, opdatascsType);
                logger.error("queryAuctionEnrollForPaasAt.json竞价报名审核列表-------------myParam内容："+JsonUtil.buildNormalBinder().toJson(myParam));
                um_param.put("order", true);
                um_param.put("fuzzy", true);
                um_param.put("dataState", 1);
                um_param.put("colName0", "member_Code");// 限制条件
                if(null!=myParam.get("colValue0")){
                    um_param.put("colValue0", myParam.get("colValue0").toString());// 限制内容
                }
                umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
            }
            logger.error("-------------竞价报名审核列表：um_param："+JsonUtil.buildNormalBinder().toJson(um_param));
        }
        if(null!=umMemoauthReDomainSupQueryResult){
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if(CollectionUtils.isNotEmpty(umMemoauthReDomainList)){
                logger.error("-------------竞价报名审核列表：umMemoauthReDomainList.size："+umMemoauthReDomainList.size());
                for(UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList){
                    // Each code is quoted and the list joined with commas, e.g. A1 and B2 become
                    // 'A1','B2'.
                    memberCodes.add("'"+umMemoauthReDomain.getMemberCode()+"'");
                }
            }
        }
        
        String memberCodeStr = ObjectUtils.listToString(memberCodes, ",");
        // With no codes collected memberCodeStr is not set, so the list is not narrowed by member.
        if(org.apache.commons.lang3.StringUtils.isNoneBlank(memberCodeStr)){
            param.put("memberCodeStr", memberCodeStr);
        }
        logger.error("-----------竞价报名审核列表memberCodeStr："+memberCodeStr);
        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
    }
    
    /**
     * 查询竞价报名分页列表
     */
    @RequestMapping(value = "queryAuctionEnrollForPaasAtp.json", name = "平台报名审核列表页面")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryAuctionEnrollForPaasAtp(HttpServletRequest request) {
        

        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Same as queryAuctionEnrollForPaasAt with auction type "10" instead of "01".
        param.put("auctionType", "10");
        param.put("auctionEnrollType", "1");
        param.put("tenantCode", getTenantCode(request));
        
        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        List<String> memberCodes = new ArrayList<String>();
        logger.error("queryAuctionEnrollForPaasAt.json采购报名审核列表-------------param内容："+JsonUtil.buildNormalBinder().toJson(param));
        if(null!=param.get("theMemberType") && org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString())){
            HashMap<String, Object> um_param = new HashMap<String,Object>();
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------采购报名审核列表：theMemberType:"+opdatascsType);
            // Same memo-auth narrowing and quoting as the "01" list.
            if(opdatascsType.equals("at_auction_mem")){
                um_param.put("tenantCode", param.get("tenantCode").toString());
                Map<String, Object> myParam = this.getMapParamFromOpdatascsType(request, opdatascsType);
                logger.error("queryAuctionEnrollForPaasAt.json采购报名审核列表-------------myParam内容："+JsonUtil.buildNormalBinder().toJson(myParam));
                um_param.put("order", true);
                um_param.put("fuzzy", true);
                um_param.put("dataState", 1);
                um_param.put("colName0", "member_Code");// 限制条件
                if(null!=myParam.get("colValue0")){
                    um_param.put("colValue0", myParam.get("colValue0").toString());// 限制内容
                }
                umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
            }
            logger.error("-------------采购报名审核列表：um_param："+JsonUtil.buildNormalBinder().toJson(um_param));
        }
        if(null!=umMemoauthReDomainSupQueryResult){
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if(CollectionUtils.isNotEmpty(umMemoauthReDomainList)){
                logger.error("-------------采购报名审核列表：umMemoauthReDomainList.size："+umMemoauthReDomainList.size());
                for(UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList){
                    memberCodes.add("'"+umMemoauthReDomain.getMemberCode()+"'");
                }
            }
        }
        
        String memberCodeStr = ObjectUtils.listToString(memberCodes, ",");
        if(org.apache.commons.lang3.StringUtils.isNoneBlank(memberCodeStr)){
            param.put("memberCodeStr", memberCodeStr);
        }
        logger.error("-----------采购报名审核列表memberCodeStr："+memberCodeStr);
        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
    }

    /**
     * 查询我的单品报名分页列表
     */
    @RequestMapping(value = "queryMyAuctionEnrollSingle.json", name = "我的单品竞价")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryMyAuctionEnrollSingle(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
        }

        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        // ginfoDataState and winResult are read from the request and applied after the query, in
        // memory; they also stay in the map sent to the repository.
        String ginfoDataState = (String) param.get("ginfoDataState");
        String winResult = (String) param.get("winResult");
        String tenantCode = getTenantCode(request);
        param.put("memberBcode", userSession.getUserPcode());
        param.put("tenantCode", tenantCode);
        param.put("bidding", "09");
        logger.error(CODE + ".queryMyAuctionEnrollSingle ======我的单品竞价=====",param);
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);

        // The map is cleared and refilled with member and tenant so it can serve as the per-row
        // package query, with auctionCode set on each pass.
        param.clear();
        param.put("memberBcode", userSession.getUserPcode());
        param.put("tenantCode", tenantCode);
        SupQueryResult<AtAuctionEnrollReDomain> enrollReDomainSupQueryResult = new SupQueryResult<>();
        List<AtAuctionEnrollReDomain> list = new ArrayList<>();
        if (null != atAuctionEnrollReDomainSupQueryResult && ListUtil.isNotEmpty(atAuctionEnrollReDomainSupQueryResult.getList())){
            for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : atAuctionEnrollReDomainSupQueryResult.getList()) {
                logger.error(CODE + ".queryMyAuctionEnrollSingle ======我的单品竞价222=====",atAuctionEnrollReDomain.getAuctionCode());

                AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode,atAuctionEnrollReDomain.getAuctionCode());
                logger.error(CODE + ".queryMyAuctionEnrollSingle ======我的单品竞价333=====",JsonUtil.buildNormalBinder().toJson(atAuctionReDomain));
                // The caller's code is stored on the session object and its remark is blanked
                // before it is attached to the row.
                atAuctionReDomain.setUserSessionCode(userSession.getUserPcode());
                logger.error(CODE + ".queryMyAuctionEnrollSingle ======我的单品竞价444=====",userSession.getUserPcode());
                //置空
                atAuctionReDomain.setAuctionRemark(null);
                atAuctionEnrollReDomain.setAtAuctionReDomain(atAuctionReDomain);
                param.put("auctionCode",atAuctionEnrollReDomain.getAuctionCode());
                SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryAuctionGinfoByCodePageNew(param);
                // Only the first package of each session is attached and tested.
                atAuctionEnrollReDomain.setAuctionGinfoReDomain(atAuctionGinfoReDomainSupQueryResult.getList().get(0));
                // With both filters blank every row is kept. Otherwise a row is added when its
                // package state equals ginfoDataState, and added again when the package state is
                // "2" or "-1" and winResult matches, so a row meeting both appears twice.
                if (StringUtils.isBlank(winResult) && StringUtils.isBlank(ginfoDataState)){
                    list.add(atAuctionEnrollReDomain);
                }else {
                    if (atAuctionGinfoReDomainSupQueryResult.getList().get(0).getDataState().toString().equals(ginfoDataState)){
                        list.add(atAuctionEnrollReDomain);
                    }
                    if ((atAuctionGinfoReDomainSupQueryResult.getList().get(0).getDataState().toString().equals("2") || atAuctionGinfoReDomainSupQueryResult.getList().get(0).getDataState().toString().equals("-1") )&& atAuctionEnrollReDomain.getWinResult().equals(winResult)){
                        list.add(atAuctionEnrollReDomain);
                    }
                }

            }enrollReDomainSupQueryResult.setList(list);
        }

        //总记录数
        PageTools pageTools = new PageTools();
        // The record count is the size of the filtered list; when the query found nothing, no list
        // is set and the count is 0.
        pageTools.setRecordCount(list.size());
        enrollReDomainSupQueryResult.setPageTools(pageTools);
        return enrollReDomainSupQueryResult;
    }

    /**
     * 查询我的列分页列表
     */
    @RequestMapping(value = "queryMyAuctionEnroll.json", name = "我的竞价")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryMyAuctionEnroll(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
        }
        
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        String tenantCode = getTenantCode(request);
        // A client auction type is kept, otherwise "01" is used; member, bidding enrollment type
        // "1" and tenant are always forced.
        String auctionType = (String)param.get("auctionType");
        if(StringUtils.isNotBlank(auctionType)){
            param.put("auctionType", auctionType);
        }else{
            // 拍卖列表加载
            param.put("auctionType", "01");
        }
        param.put("memberBcode", userSession.getUserPcode());
        param.put("auctionEnrollType", "1");
        param.put("tenantCode", tenantCode);
        // 审核未通过注册信息
        param.put("EnrollQstateNot", 2);
        // 保证金审核未通过注册信息
        param.put("EnrollDstateNot", 2);
        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
    }


    /**
     * Decorates each enrollment in the page: memo receives the session's data state, winResult
     * starts as "weizhongbiao" and becomes "zhongbiao" when any of the member's goods lines has a
     * win record, and readyTopay compares counts of dt records and goods lines. An empty page
     * gives null.
     */
    private SupQueryResult<AtAuctionEnrollReDomain> getAtAuctionEnrollReDomainSupQueryResult(Map<String, Object> param, String tenantCode) {
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
        if(ListUtil.isEmpty(atAuctionEnrollResult.getList())){
            return null;
        }

        for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : atAuctionEnrollResult.getList()) {
            Map<String, Object> mapp = new HashMap<>();
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(atAuctionEnrollReDomain.getTenantCode(),atAuctionEnrollReDomain.getAuctionCode());
            atAuctionEnrollReDomain.setMemo(atAuctionReDomain.getDataState().toString());
            String memberBcode = atAuctionEnrollReDomain.getMemberBcode();
            String auctionCode = atAuctionEnrollReDomain.getAuctionCode();
            mapp.put("memberBcode",memberBcode);
            mapp.put("auctionCode",auctionCode);
            mapp.put("tenantCode",tenantCode);
            mapp.put("auctionEnrollCode",atAuctionEnrollReDomain.getAuctionEnrollCode());
            SupQueryResult<AtAuctiondtReDomain> atAuctiondtResult = atpAuctiondtServiceRepository.queryAuctiondtPage(mapp);
            // dataState 1 and the enrollment code apply to the goods-line query, while the dt
            // query ran before dataState was added; both keys are removed before the win lookups,
            // which match member, auction, tenant and goods code.
            mapp.put("dataState",1);
            SupQueryResult<AtAuctionUserginfoReDomain> atAuctionUserginfoResult = atpAuctionUserginfoServiceRepository.queryatAuctionUserginfoPage(mapp);
            mapp.remove("auctionEnrollCode");
            mapp.remove("dataState");
            //确定是否有中标
            atAuctionEnrollReDomain.setWinResult("weizhongbiao");
            if(ListUtil.isNotEmpty(atAuctionUserginfoResult.getList())){
                for (AtAuctionUserginfoReDomain atAuctionUserginfo : atAuctionUserginfoResult.getList()) {
                    // The loop stops at the first goods line with a win.
                    mapp.put("auctionGinfoCode", atAuctionUserginfo.getAuctionGinfoCode());
                    SupQueryResult<AtAuctionWinReDomain> atAuctionWinResult = atpAuctionWinServiceRepository.queryatAuctionWinPage(mapp);
                    if(ListUtil.isNotEmpty(atAuctionWinResult.getList())){
                        atAuctionEnrollReDomain.setWinResult("zhongbiao");
                        break;
                    }
                }
            }
            //保证金提交状态:0:未提交 1:已给全款 2:提交一部分
            if(ListUtil.isEmpty(atAuctiondtResult.getList())){
                // E.g. 3 goods lines with 3 dt records give 1, 3 lines with 2 records give 2, and
                // no dt record gives 0 whatever the line count.
                atAuctionEnrollReDomain.setReadyTopay(0);
            }else if(atAuctionUserginfoResult.getList().size() == atAuctiondtResult.getList().size()){
                atAuctionEnrollReDomain.setReadyTopay(1);
            }else{
                atAuctionEnrollReDomain.setReadyTopay(2);
            }
        }
        return atAuctionEnrollResult;
    }

    /**
     * Returns the enrollment page for the map unchanged, or null when the map is null or the page
     * is empty; the win query by member and tenant only writes a log line when empty and does not
     * affect the result.
     */
    private SupQueryResult<AtAuctionEnrollReDomain> getAtAuctionEnrollReDomain(Map<String, Object> param ) {
        if(null == param){
            logger.error(CODE + ".getAtAuctionEnrollReDomain","查询用户报名信息-param:" + param);
            return null;
        }
        String memberBcode = (String)param.get("memberBcode");
        String tenantCode = (String) param.get("tenantCode");
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);

        List<AtAuctionEnrollReDomain> auctionEnrollResultList = atAuctionEnrollResult.getList();
        if(ListUtil.isEmpty(auctionEnrollResultList)){
            logger.error(CODE + ".getAtAuctionEnrollReDomain","查询用户报名信息异常" + param);
            return null;
        }
        // 中标信息
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("memberBcode",memberBcode);
        parMap.put("tenantCode",tenantCode);
        List<AtAuctionWinReDomain> winReDomains = atpAuctionWinServiceRepository.queryatAuctionWinPage(parMap).getList();
        if (ListUtil.isEmpty(winReDomains)){
            logger.error(CODE + ".getAtAuctionEnrollReDomain","查询用户中标信息" + parMap);
        }
        return atAuctionEnrollResult;
    }

    /**
     * 查询我的单品列分页列表
     */
    @RequestMapping(value = "queryMyAuctionEnrollItems.json", name = "我的单品竞价")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryMyAuctionEnrollItems(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        String tenantCode = getTenantCode(request);
        // 单品列表加载
        param.put("auctionType", "02");
        // Pins auction type "02" and enrollment type "2" for the caller, with the request tenant.
        param.put("memberBcode", userSession.getUserPcode());
        param.put("auctionEnrollType", "2");
        param.put("tenantCode", tenantCode);
        SupQueryResult<AtAuctionEnrollReDomain> enrollPageResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
        if (enrollPageResult.getTotal() > 0){
            // One map is reused and carries only auctionCode, overwritten per row; the first
            // package is attached when the package total is above zero.
            HashMap<String, Object> parMap = new HashMap<>();
            for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : enrollPageResult.getList()) {
                parMap.put("auctionCode",atAuctionEnrollReDomain.getAuctionCode());
                param.put("tenantCode",tenantCode);
                SupQueryResult<AtAuctionGinfoReDomain> ginfoPageResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(parMap);
                if (ginfoPageResult.getTotal() > 0){
                    AtAuctionGinfoReDomain auctionGinfoReDomain = ginfoPageResult.getList().get(0);
                    atAuctionEnrollReDomain.setAuctionGinfoReDomain(auctionGinfoReDomain);
                }
            }
        }
        return enrollPageResult;
    }

    /**
     * 查询我的竞价报名,是否交保证金
     * @param request
     * @param readyTopay 是否交保证金
     * @return
     */
    @RequestMapping(value = "queryMyAuctionEnrollReadToPay.json", name = "查询我的竞价报名交保状态")
    @ResponseBody
    public List<AtAuctionEnrollReDomain> queryMyAuctionEnrollReadToPay(HttpServletRequest request,String readyTopay) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        String tenantCode = getTenantCode(request);
        param.put("memberBcode", userSession.getUserPcode());
        param.put("tenantCode", tenantCode);
        List<AtAuctionEnrollReDomain> atAuctionEnrollReDomains = new ArrayList<>();
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
        // An empty page gives null rather than an empty list.
        if(ListUtil.isEmpty(atAuctionEnrollResult.getList())){
            return null;
        }
        for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : atAuctionEnrollResult.getList()) {
            Map<String, Object> mapp = new HashMap<>();
            String memberBcode = atAuctionEnrollReDomain.getMemberBcode();
            String auctionCode = atAuctionEnrollReDomain.getAuctionCode();
            mapp.put("memberBcode",memberBcode);
            mapp.put("auctionCode",auctionCode);
            mapp.put("tenantCode",tenantCode);
            SupQueryResult<AtAuctiondtReDomain> atAuctiondtResult = atpAuctiondtServiceRepository.queryAuctiondtPage(mapp);
            SupQueryResult<AtAuctionUserginfoReDomain> atAuctionUserginfoResult = atpAuctionUserginfoServiceRepository.queryatAuctionUserginfoPage(mapp);
            boolean flag = false;
            // readyTopay chooses which rows to drop: "0" drops rows with any dt record, "1" drops
            // rows whose dt count differs from the goods-line count, "2" drops rows with no dt
            // record or equal counts, and other values keep every row. E.g. 3 lines and 2 dt
            // records survive only "2". A null readyTopay makes the string switch throw.
            switch (readyTopay){
                case "0":
                    if (ListUtil.isNotEmpty(atAuctiondtResult.getList())){
                        flag = true;
                    }
                    break;
                case "1":
                   if(atAuctionUserginfoResult.getList().size() != atAuctiondtResult.getList().size()){
                       flag = true;
                   }
                    break;
                case "2":
                    if (ListUtil.isEmpty(atAuctiondtResult.getList())
                        || atAuctionUserginfoResult.getList().size() == atAuctiondtResult.getList().size() ){
                        flag = true;
                    }
                    break;
                default:
                    break;
            }
            if(flag){
                continue;
            }
            atAuctionEnrollReDomains.add(atAuctionEnrollReDomain);
        }
        return atAuctionEnrollReDomains;
    }
    /**
     * 查询我的单品拍卖列表
     */
    @RequestMapping(value = "queryAuctionEnrollItemByMem.json", name = "查询我的单品购买报名列表")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryAuctionEnrollItemByMem(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        String memberBcode = userSession.getUserPcode();
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Member comes from the session and enrollment type "2" is pinned; tenant is left to
        // whatever assemMapParam supplied.
        param.put("memberBcode", memberBcode);
        param.put("auctionEnrollType", "2");
        return atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
    }
    /***
     *
     * 该会员是否有权限参加竞价
     */
    private boolean permisAuction(String memberBcode,String auctionCode,String tenantCode) {
        // Grants access when the session has no member restriction rows. A row whose opcode is
        // "all" or whose type is not "0" grants at once; rows of type "0" with a group code
        // instead add that group's member list, read from the cached map "UmGroup-groupCode" under
        // "groupList-<group>-<tenant>".
        boolean flag = false;
        // 获取当前场次拍卖账户类型
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionCode", auctionCode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<AtAuctionMemReDomain> atAuctionMemResult = atpAuctionServiceRepository.queryatAuctionMemPage(map);
        if (ListUtil.isNotEmpty(atAuctionMemResult.getList())) {
            // 循环获取会员
            String memListStr = "";
            for (AtAuctionMemReDomain atAuctionMem : atAuctionMemResult.getList()) {
                String groupCode = atAuctionMem.getAuctionMemOpcode();
                //all：所有
                if (!"all".equals(groupCode) && "0".equals(atAuctionMem.getAuctionMemType())) {
                    // 分组
                    String listStr = SupDisUtil.getMap("UmGroup-groupCode", "groupList-" + groupCode + "-" + tenantCode);
                    // A comma is added before each new entry once text has been collected, even
                    // when the entry is blank, e.g. lists "A,B", blank and "C" give "A,B,,C".
                    if (StringUtils.isNotBlank(memListStr)) {
                        memListStr += ",";
                    }
                    if (StringUtils.isNotBlank(listStr)) {
                        memListStr += listStr;
                    }
                }else{
                    flag = true;
                    break;
                }
            }
            // Membership is an exact match after splitting: "A,B" admits A but not AB.
            if(Arrays.asList(memListStr.split(",")).contains(memberBcode)){
                    flag = true;
            }
            return flag;
        }

        flag = true;
        return flag;
    }


    /**
     * 查询开始竞价场次
     *
     * @return
     */
    @RequestMapping(value = "getauctionNum.json", name = "获取开始竞价的数据")
    @ResponseBody
    public HtmlJsonReBean getauctionNum(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getauctionNum.json", "userssion is null");
            return null;
        }
        //用户code
        String memberCode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        Map<String, Object> maps = new HashMap<>();
        maps.put("memberBcode", memberCode);
        maps.put("tenantCode", tenantCode);
        // Counts the caller's enrollments in data state "3"; the answer is the size of the
        // returned list, and 0 when it is empty.
        maps.put("dataState", "3");
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(maps);

        if (ListUtil.isEmpty(atAuctionEnrollReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean(0);
        }
        return new HtmlJsonReBean(atAuctionEnrollReDomainSupQueryResult.getList().size());
    }

    /**
     * For each user, picks account types by the first character of the user code: "101", "102" and
     * "103", or "201", "202" and "203" when it is "2", then sums subset amounts from getVd's map
     * into the user bean. An empty list gives null.
     */
    private SupQueryResult<UmUserinfoReDomainBean> changeUserInfoBasicResultCom(SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult,String ftype) {
        if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
            return null;
        }
        //获取会员
        String memberCode = null;
        String type = null;
        String basic = null;
        String frozen = null;
        String jifen= null;
        String tenantCode = null;
        //账户信息
        Map<String, VdFaccountInfo> vd = null;
        //账户关联信息
        List<VdFaccountOuterSubsetDomain> basics = null;
        List<VdFaccountOuterSubsetDomain> frozens = null;
        List<VdFaccountOuterSubsetDomain> jifens = null;
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeanSupQueryResult.getList()) {
            memberCode = umUserinfoReDomainBean.getUserinfoCode();
            type = memberCode.substring(0,1);
            basic="101";
            frozen="102";
            jifen="103";
            if("2".equals(type)){
                //商家
                basic="201";
                frozen="202";
                jifen="203";
            }
            tenantCode = umUserinfoReDomainBean.getTenantCode();
            //账户信息
            vd = this.getVd(memberCode, tenantCode,null);
            if (MapUtil.isNotEmpty(vd)){
                // A blank ftype sums the basic and frozen accounts; any other ftype sums only the
                // jifen account into vdjifenSum.
                if(StringUtils.isBlank(ftype)){
                    //基本账户、冻结账户不为空
                    if (null == vd.get(basic) || null == vd.get(frozen)) {
                        // A user lacking either account or either subset list is skipped and gets
                        // no sums or account map.
                        continue;
                    }
                    basics = vd.get(basic).getSubsetList();
                    frozens = vd.get(frozen).getSubsetList();
                    if (ListUtil.isEmpty(basics) || ListUtil.isEmpty(frozens)) {
                        continue;
                    }
                    // vdSum begins with basic subsets of fund type "01" that have an amount.
                    BigDecimal vdSum = new BigDecimal(0);
                    BigDecimal frozenSum= new BigDecimal(0);
                    //可用总额
                    for (VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : basics) {
                        if ("01".equals(vdFaccountOuterSubsetDomain.getFundType())
                            && null != vdFaccountOuterSubsetDomain.getFaccountAmount()) {
                            vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
                        }
                    }
                    //冻结的可用余额+可用的可用余额          冻结的冻结资金+可用的冻结资金
                    for (VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : frozens) {
                        // Frozen-account subsets of fund type "02" are added to both vdSum and
                        // frozenSum, e.g. basic "01" of 100 and frozen "02" of 30 give vdSum 130
                        // and frozenSum 30.
                        if ("02".equals(vdFaccountOuterSubsetDomain.getFundType())) {
                            if (null != vdFaccountOuterSubsetDomain.getFaccountAmount()) {
                                vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
                            }
                            if (null != vdFaccountOuterSubsetDomain.getFaccountAmount()) {
                                frozenSum = frozenSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
                            }
                        }
                    }
                    umUserinfoReDomainBean.setVdSum(vdSum);
                    umUserinfoReDomainBean.setVdFaccountInfoMap(vd);
                    umUserinfoReDomainBean.setVdFrozenSum(frozenSum);
                }else{
                    //积分账户
                    if (null == vd.get(jifen)) {
                        continue;
                    }
                    jifens = vd.get(jifen).getSubsetList();
                    if (ListUtil.isEmpty(jifens)) {
                        continue;
                    }
                    BigDecimal vdSum = new BigDecimal(0);
                    //可用总额
                    for (VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain : jifens) {
                        if ("01".equals(vdFaccountOuterSubsetDomain.getFundType())
                                && null != vdFaccountOuterSubsetDomain.getFaccountAmount()) {
                            vdSum = vdSum.add(vdFaccountOuterSubsetDomain.getFaccountAmount());
                        }
                    }
                    umUserinfoReDomainBean.setVdjifenSum(vdSum);
                    umUserinfoReDomainBean.setVdFaccountInfoMap(vd);
                }
            }

        }
        // The same result object is returned, with its beans updated in place.
        return umUserinfoReDomainBeanSupQueryResult;
    }



    /**
     * 竞价信息
     * 竞价结束页面获取用户竞拍信息
     * 获取认证信息
     * @return
     */
    @RequestMapping(value = "queryAuctionEnrollInformation.json", name = "竞价信息")
    @ResponseBody
    public SupQueryResult<AtAuctionEnrollReDomain> queryAuctionEnrollInformation(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String tenantCode = getTenantCode(request);

        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(param);
        if(ListUtil.isEmpty(atAuctionEnrollResult.getList())){
            return null;
        }

        // Each row gets its session, bidder, dt records and winResult; readyTopay is not set on
        // this path.
        for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : atAuctionEnrollResult.getList()) {
            Map<String, Object> mapp = new HashMap<>();
            Map<String, Object> paramStr = new HashMap<>();
            //竞拍信息
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(atAuctionEnrollReDomain.getTenantCode(),atAuctionEnrollReDomain.getAuctionCode());
            // A missing session leaves memo and the session object unset rather than failing.
            if (null != atAuctionReDomain){
                atAuctionEnrollReDomain.setMemo(atAuctionReDomain.getDataState().toString());
                atAuctionEnrollReDomain.setAtAuctionReDomain(atAuctionReDomain);
            }
            String memberBcode = atAuctionEnrollReDomain.getMemberBcode();
            String auctionCode = atAuctionEnrollReDomain.getAuctionCode();
            mapp.put("memberBcode",memberBcode);
            mapp.put("auctionCode",auctionCode);
            mapp.put("tenantCode",tenantCode);
            mapp.put("auctionEnrollCode",atAuctionEnrollReDomain.getAuctionEnrollCode());

            //竞拍人信息
            paramStr.put("userinfoCode",memberBcode);
            paramStr.put("tenantCode",tenantCode);
            // The bidder is found by userinfoCode and tenant and passed through
            // changeUserInfoBasicResultCom with a blank ftype, so the attached first user carries
            // available and frozen sums.
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userServiceRepository.queryUserinfoPage(paramStr);
            if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult1 = changeUserInfoBasicResultCom(umUserinfoReDomainBeanSupQueryResult,null);
                if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult1.getList())){
                    atAuctionEnrollReDomain.setUmUserinfoReDomainBean(umUserinfoReDomainBeanSupQueryResult1.getList().get(0));
                }
            }

            SupQueryResult<AtAuctiondtReDomain> atAuctiondtResult = atpAuctiondtServiceRepository.queryAuctiondtPage(mapp);
            if(ListUtil.isNotEmpty(atAuctiondtResult.getList())){
                atAuctionEnrollReDomain.setAtAuctiondtReDomainList(atAuctiondtResult.getList());
            }

            // Goods lines are matched with the enrollment code but no dataState filter; the code
            // is then removed so win lookups match member, auction, tenant and goods code.
            SupQueryResult<AtAuctionUserginfoReDomain> atAuctionUserginfoResult = atpAuctionUserginfoServiceRepository.queryatAuctionUserginfoPage(mapp);
            mapp.remove("auctionEnrollCode");
            //确定是否有中标
            atAuctionEnrollReDomain.setWinResult("weizhongbiao");
            if(ListUtil.isNotEmpty(atAuctionUserginfoResult.getList())){
                for (AtAuctionUserginfoReDomain atAuctionUserginfo : atAuctionUserginfoResult.getList()) {
                    mapp.put("auctionGinfoCode", atAuctionUserginfo.getAuctionGinfoCode());
                    SupQueryResult<AtAuctionWinReDomain> atAuctionWinResult = atpAuctionWinServiceRepository.queryatAuctionWinPage(mapp);
                    if(ListUtil.isNotEmpty(atAuctionWinResult.getList())){
                        atAuctionEnrollReDomain.setWinResult("zhongbiao");
                        break;
                    }
                }
            }

        }
        return atAuctionEnrollResult;
    }
    
    private Map<String, Object> getMapParamFromOpdatascsType(HttpServletRequest request, String opdatascsType) {
        // Builds a parameter map from the raw request parameters, tags it with opdatascsType, lets
        // the inherited setMap add entries, and sets the request tenant last so it overrides both.
        Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
        if (null == resultMap) {
            resultMap = new HashMap<String, Object>();
        }
        // 获得查询数据
        resultMap.put("opdatascsType", opdatascsType);
        this.setMap(resultMap, request);
        resultMap.put("tenantCode", getTenantCode(request));
        return resultMap;
    }
    /**
     * 流水转账
     *
     * @param accountTransDomain
     * @return
     */
    public HtmlJsonReBean handelTransAccount(AccountTransDomain accountTransDomain) {
        logger.error(CODE + ".handelTransAccount s=====转账=====",JsonUtil.buildNormalBinder().toJson(accountTransDomain));
        // Tenant, userinfo code and name, operator code and name, amount and type must all be
        // present; the merchant code is not tested here, though createTransDomain reads its first
        // character.
        if(StringUtils.isBlank(accountTransDomain.getTenantCode())
                || StringUtils.isBlank(accountTransDomain.getUserinfoCode() )
                || StringUtils.isBlank(accountTransDomain.getUserinfoName())
                || StringUtils.isBlank(accountTransDomain.getUserCode())
                || accountTransDomain.getTransMoney() == null
                || StringUtils.isBlank(accountTransDomain.getUserName())
                || StringUtils.isBlank(accountTransDomain.getTransType())
                ){
            logger.error(".handelTransAccount =====转账.参数缺失=====",JsonUtil.buildNormalBinder().toJson(accountTransDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "转账失败,参数异常");
        }

        //构造转账信息
        TaTransferaDomain taTransferaDomain = this.createTransDomain(accountTransDomain);
        if (taTransferaDomain == null){
            logger.error(CODE + ".handelTransAccount =====转账.创建转账对象失败=====",JsonUtil.buildNormalBinder().toJson(accountTransDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "转账失败");
        }
        //调接口转账
        HtmlJsonReBean transfera = taTransferaServiceRepository.saveTransferaOne(taTransferaDomain);
        // The saved transfer's dataObj is required; null stops before any message is sent.
        if (transfera.getDataObj() == null){
            logger.error(CODE + ".handelTransAccount =====转账.保存失败=====",JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "转账失败");
        }
        // The message is sent with dataObj as text and the tenant; its result is not checked, so
        // success follows once the save returned data.
        taTransferaServiceRepository.sendTransferaMsg(transfera.getDataObj().toString(),accountTransDomain.getTenantCode());
        logger.error(CODE + ".handelTransAccount e=====转账=====");
        return new HtmlJsonReBean();
    }


    /**
     * Builds a one-entry transfer between the member's basic-type and frozen-type accounts, the
     * direction set by the transfer type.
     */
    private TaTransferaDomain createTransDomain(AccountTransDomain accountTransDomain) {
        logger.error(CODE + ".createTransDomain s=====转账.创建转账=====");
        TaTransferaDomain taTransferaDomain = new TaTransferaDomain();
        List<TaTransferaListDomain> taTransferaListDomains = new ArrayList<TaTransferaListDomain>();
        TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();
        // Account types are "107" and "108", or "207" and "208" when the merchant code starts with
        // "2"; both must be in the getVd map or null is returned.
        String type = accountTransDomain.getMerchantCode().substring(0, 1);
        String basic = "107";
        String frozen = "108";
        if ("2".equals(type)) {
            //商家
            basic = "207";
            frozen = "208";
        }
        Map<String, VdFaccountInfo> vd = this.getVd(accountTransDomain.getMerchantCode(), accountTransDomain.getTenantCode(), null);
        VdFaccountInfo vdFaccountInfobasic = vd.get(basic);
        VdFaccountInfo vdFaccountInfofrozen = vd.get(frozen);
        if (null == vdFaccountInfobasic || null == vdFaccountInfofrozen) {
            logger.error(CODE + ".createTransDomain =====转账.创建转账.账户为空=====",JsonUtil.buildNormalBinder().toJson(accountTransDomain));
            return null;
        }

        //来源账户，账户流水
        VdFaccountInfo vdFaccountInfobasicOrfrozen = null;
        //转账小类
        String transferaType = null;
        String fundType = null;
        // Recharge and freeze both take the basic-type account as source and the frozen-type
        // account as counter account, differing in name prefix, transfer type and fund type;
        // withdraw takes the basic-type source with a fixed counter account number and
        // ACCOUNT_FUND_TYPE_07; unfreeze reverses freeze, taking the frozen-type account as source
        // and the basic-type one as counter.
        if (AccountTransDomain.TRANS_TYPE_FROZEN_RECHARGE.equals(accountTransDomain.getTransType()) ){
            vdFaccountInfobasicOrfrozen = vdFaccountInfobasic;
            //【单品保证金补款】： + businessCode
            taTransferaDomain.setTransferaName("【单品保证金补款】："+accountTransDomain.getBusinessCode());
            taTransferaListDomain.setTransferaListRemark("【单品保证金补款】："+accountTransDomain.getBusinessCode());
            transferaType = AuctionConstants.TRANS_TYPE_T20;
            taTransferaListDomain.setTransferaListUno(vdFaccountInfofrozen.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfofrozen.getFundType());
            fundType = AuctionConstants.ACCOUNT_FUND_TYPE_08;
        }else if (AccountTransDomain.TRANS_TYPE_FROZEN.equals(accountTransDomain.getTransType())){
            vdFaccountInfobasicOrfrozen = vdFaccountInfobasic;
            //【单品保证金冻结】： + businessCode
            taTransferaDomain.setTransferaName("【单品保证金冻结】："+accountTransDomain.getBusinessCode());
            taTransferaListDomain.setTransferaListRemark("【单品保证金冻结】："+accountTransDomain.getBusinessCode());
            transferaType = AuctionConstants.TRANS_TYPE_T21;
            taTransferaListDomain.setTransferaListUno(vdFaccountInfofrozen.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfofrozen.getFundType());
            fundType = AuctionConstants.ACCOUNT_FUND_TYPE_07;
        }else if (AccountTransDomain.TRANS_TYPE_WITH_DRAW.equals(accountTransDomain.getTransType())){
            vdFaccountInfobasicOrfrozen = vdFaccountInfobasic;
            //【单品保证金提现】： + businessCode
            taTransferaDomain.setTransferaName("【单品保证金提现】："+accountTransDomain.getBusinessCode());
            taTransferaListDomain.setTransferaListRemark("【单品保证金提现】："+accountTransDomain.getBusinessCode());
            transferaType = AuctionConstants.TRANS_TYPE_T23;
            taTransferaListDomain.setTransferaListUno("20010020052000021029052501205017");
            taTransferaListDomain.setTransferaListFtype(AuctionConstants.ACCOUNT_FUND_TYPE_07);
            fundType = AuctionConstants.ACCOUNT_FUND_TYPE_07;
        }else if (AccountTransDomain.TRANS_TYPE_FROZEN_RE.equals(accountTransDomain.getTransType())){
            vdFaccountInfobasicOrfrozen = vdFaccountInfofrozen;
            //【单品保证金解冻】： + businessCode
            taTransferaDomain.setTransferaName("【单品保证金解冻】："+accountTransDomain.getBusinessCode());
            taTransferaListDomain.setTransferaListRemark("【单品保证金解冻】："+accountTransDomain.getBusinessCode());
            transferaType = AuctionConstants.TRANS_TYPE_T22;
            taTransferaListDomain.setTransferaListUno(vdFaccountInfobasic.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfobasic.getFundType());
            fundType = AuctionConstants.ACCOUNT_FUND_TYPE_08;
        }else {
            logger.error(CODE + ".createTransDomain =====转账.创建转账.业务异常=====",JsonUtil.buildNormalBinder().toJson(accountTransDomain));
            return null;
        }


        // Header fields: opcode is the business code, channel "web", mode "1", fund type and
        // transfer type from the branch above, and source account the chosen account's outer
        // number.
        taTransferaDomain.setTransferaOpcode(accountTransDomain.getBusinessCode());
        //流程编号 web
        taTransferaDomain.setFchannelPmodeCode("web");
        taTransferaDomain.setTransferaMoney(accountTransDomain.getTransMoney());
        taTransferaDomain.setTenantCode(accountTransDomain.getTenantCode());
        //转账方式：在线
        taTransferaDomain.setTransferaMode("1");
        taTransferaDomain.setFundType(fundType);
        taTransferaDomain.setTransferaType(transferaType);
        // handelTransAccount has already refused a blank userinfo code, so substring takes a real
        // first character for the category.
        taTransferaDomain.setTransferaCategory(accountTransDomain.getUserinfoCode().substring(0, 1));
        taTransferaDomain.setUserinfoCode(accountTransDomain.getUserinfoCode());
        taTransferaDomain.setUserinfoName(accountTransDomain.getUserinfoName());
        //来源账户
        taTransferaDomain.setFaccountId(vdFaccountInfobasicOrfrozen.getFaccountOuterNo());
        //操作人
        taTransferaDomain.setUserCode(accountTransDomain.getUserCode());
        taTransferaDomain.setUserName(accountTransDomain.getUserName());
        //////////////////////////////////流转记录////////////////////////////////////////////////
        //操作人
        taTransferaDomain.setTransferaUcode(accountTransDomain.getUserCode());
        taTransferaDomain.setTransferaUname(accountTransDomain.getUserName());
        //调用接口参数
        taTransferaListDomain.setPhone(accountTransDomain.getUserInfoPhone());
        // The list entry repeats amount and operator and records the source account's number and
        // fund type, while the Uno and Ftype set in the branch name the counter account.
        taTransferaListDomain.setTransferaListMoney(accountTransDomain.getTransMoney());
        taTransferaListDomain.setTransferaListUcode(accountTransDomain.getUserCode());
        taTransferaListDomain.setTransferaListUname(accountTransDomain.getUserName());
        //账户
        taTransferaListDomain.setFaccountId(vdFaccountInfobasicOrfrozen.getFaccountOuterNo());
        taTransferaListDomain.setUserinfoCode(accountTransDomain.getUserinfoCode());
        taTransferaListDomain.setUserinfoName(accountTransDomain.getUserinfoName());
        taTransferaListDomain.setFundType(vdFaccountInfobasicOrfrozen.getFundType());
        // The entry's category is the merchant code's first character, while the header's comes
        // from the userinfo code; the freeze call in the audit endpoint sets both to the same
        // member code.
        taTransferaListDomain.setTransferaListCategory(type);
        taTransferaListDomains.add(taTransferaListDomain);
        taTransferaDomain.setTaTransferaListDomainList(taTransferaListDomains);

        logger.error(CODE + ".createTransDomain e=====转账.创建转账=====");
        return  taTransferaDomain;
    }

    /**
     * 参加单品拍卖:校验保证金额度配置情况、单品账户
     * @param userSession 参加用户
     * @return
     */
    public HtmlJsonReBean checkAccountFrozenMoney(UserSession userSession){
        //单品保证金额度配置
        DdFalgSettingReDomain setting = this.getListedSetting();
        // Checks only that the deposit setting and an external account exist for the session user;
        // no balance is compared.
        if (null == setting){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"单品系统设置不存在。请联系管理员！");
        }
        //单品账户
        VdFaccountOuterReDomain outer = getVdFaccountOuter(userSession.getUserPcode());
        if(null == outer){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"单品账号不存在");
        }
        return new HtmlJsonReBean();
    }

    /**查询单品账户
     *
     * @param userinfoCode
     * @return
     */
    public VdFaccountOuterReDomain getVdFaccountOuter(String userinfoCode){
        Map<String, Object> umParam = new HashMap<>();
        // The lookup uses merchantCode alone, with no tenant; only the result's list is tested,
        // the first account in it is used and null means none.
        umParam.put("merchantCode", userinfoCode);
        SupQueryResult<VdFaccountOuterReDomain> outers = vdFaccountOuterServiceRepository.getVdFaccountOuters(umParam);

        if (null != outers.getList() && outers.getList().size() > 0) {
            VdFaccountOuterReDomain outer = outers.getList().get(0);
            return outer;
        }

        return null;
    }

    /**
     * 单品保证金额度配置
     * @return
     */
    public DdFalgSettingReDomain getListedSetting(){
        Map<String, Object> param = new HashMap<>();
        // Setting code "auctionSingleForenAmount"; the audit endpoint parses its flagSettingInfo
        // as the amount to freeze, and null is returned when no setting matches.
        param.put("flagSettingCode", "auctionSingleForenAmount");
        SupQueryResult<DdFalgSettingReDomain> queryResult = ddFalgSettingServiceRepository.queryFalgSettingPage(param);
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())){
            return queryResult.getList().get(0);
        }
        return null;
    }

    /**
     * 会员所有标签及金额查询
     *
     * @param memberCode
     *            用户编码
     * @param tenantCode
     *            租户编码
     * @param faccountType
     *            账户类型
     * @return
     */
    public Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode,String faccountType) {
        // Every caller in this controller passes null for faccountType.
        List<VdFaccountInfo> vdList = vdFaccountServiceRepository.queryOuterFaccount(memberCode, faccountType,
                tenantCode);
        Map<String, VdFaccountInfo> account = new HashMap<>();
        if (null != vdList && !vdList.isEmpty()) {
            for (VdFaccountInfo v : vdList) {
                // Accounts are keyed by type, so a later account of the same type replaces an
                // earlier one; a null or empty list gives an empty map, never null.
                account.put(v.getFaccountType(), v);
            }
        }
        return account;
    }
}
