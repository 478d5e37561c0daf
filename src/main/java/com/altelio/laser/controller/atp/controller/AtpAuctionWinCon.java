/*
 * Serves the JSON endpoints under /web/atp/auctionWin for auction-win records: commission lists,
 * create, read, update, delete and state changes, plus win and lose notices for one auction
 * session. The commission lists first query the tenant's sessions whose auctionruleBuydp is 0 and
 * join their codes into one comma string stored as "auctionCode". When theMemberType is
 * at_auction_mem they also add a quoted member-code list built from the member-authorization
 * query, then run the win page query. The type "10" variant also fills each row's brokerage. The
 * notice endpoints load the session by tenant and code, then either getHtmlJsonReBean (reads the
 * first win row, the packages and their goods, computes premiums and attaches contract bill codes)
 * or getHtmlJsonReLoseBean (only collects the goods). The controller keeps no state of its own
 * beyond the injected repositories.
 */
package com.altelio.laser.controller.atp.controller;

import Utils.ObjectUtils;

import com.altelio.laser.controller.common.enumc.MemQua;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionWinDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionWinReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctiondtReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionPriceServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionWinServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctiondtServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmMemoauthReDomain;
import com.altelio.laser.controller.facade.um.repository.UmMemoauthServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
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
 * 竞价中标结果 Controller
 */
@Controller
@RequestMapping(value = "/web/atp/auctionWin", name = "竞价中标结果")
public class AtpAuctionWinCon extends SpringmvcController {
    /**
     * Prefix for log keys; each method logs it joined with its own name, for example
     * "atp.auctionWin.con.saveAuctionWin".
     */
    private static String CODE = "atp.auctionWin.con";
    /**
     * Win-record service: every list endpoint ends in its queryatAuctionWinPage, and it also
     * serves save, get, update, delete, state changes and the contract and contract-goods queries
     * of the win notice.
     */
    @Autowired
    private AtpAuctionWinServiceRepository atpAuctionWinServiceRepository;
    /**
     * Session service: looks up one session by tenant and code, pages sessions by criteria such as
     * auctionruleBuydp, and pages a session's packages (ginfo) together with their goods.
     */
    @Autowired
    private AtpAuctionServiceRepository atpAuctionServiceRepository;
    @Autowired
    private AtpAuctionPriceServiceRepository atpAuctionPriceServiceRepository;
    /**
     * Member-authorization service, queried only when the request's theMemberType is
     * at_auction_mem, to build the memberCodeStr filter.
     */
    @Autowired
    private UmMemoauthServiceRepository umMemoauthServiceRepository;
    /**
     * Contract service used by the two brokerage helpers; the win notice reads contracts through
     * the win-record service instead.
     */
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    /**
     * Auction detail service read by getUserDepositAmount.
     */
    @Autowired
    private AtpAuctiondtServiceRepository atpAuctiondtServiceRepository;

    @Override
    protected String getContext() {
        return "auctionWin";
    }

    /**
     * Commission list for sessions of type "01": getAtAuctionWinReDomainSupQueryResultNew adds
     * only the zero-rule session codes and the tenant, with no member filter and no brokerage
     * calculation.
     */
    @RequestMapping(value = "queryAuctionWinCommission.json", name = "查询佣金收取 分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionWinReDomain> queryAuctionWinCommissionPage(HttpServletRequest request) {
        return getAtAuctionWinReDomainSupQueryResultNew(request);
    }

    /**
     * The request parameter auctionCode arrives here and is passed on as the auctionCodes
     * argument. It is therefore stored under the "auctionCodes" key, while the "auctionCode" key
     * is filled with the joined zero-rule session codes.
     */
    @RequestMapping(value = "queryAuctionWinCommissionForNew.json", name = "查询佣金收取 分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionWinReDomain> queryAuctionWinCommissionPageForNew(HttpServletRequest request,String auctionCode) {
        return getAtAuctionWinReDomainSupQueryResultNewForNew(request,auctionCode);
    }

    /**
     * Commission list whose session type comes from the request and defaults to "09"; unlike the
     * "10" variant it returns the win page as queried, without filling brokerage.
     */
    @RequestMapping(value = "queryAuctionWinCommissionNew.json", name = "查询佣金收取 分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionWinReDomain> queryAuctionWinCommission(HttpServletRequest request,String auctionCodes) {
        Map<String, Object> param = assemMapParam(request);
        /**
         * 查询买家佣金规则为0的竞价场次编码
         */
        HashMap<String, Object> parMap = new HashMap<>();
        // The same tenant code feeds the session query, the win query and, through param, the
        // member-authorization query, so all three stay within one tenant.
        String tenantCode=getTenantCode(request);
        parMap.put("tenantCode",tenantCode);
        parMap.put("auctionruleBuydp",0);
        // The session query gets the "09" type only when the request names no auctionType; when it
        // does name one, parMap carries no type at all, so zero-rule sessions of every type are
        // collected.
        if (param.get("auctionType")==null) {
            parMap.put("auctionType","09");
        }
        // Lists the tenant's sessions whose buyer commission rule auctionruleBuydp is 0.
        List<AtAuctionReDomain> auctionReDomains = atpAuctionServiceRepository.queryatAuctionPage(parMap).getList();
        // Joins the session codes with commas and no trailing separator: codes A1, A2, A3 give
        // "A1,A2,A3", and an empty list gives "".
        StringBuilder tempBuilder = new StringBuilder();
        if(ListUtil.isNotEmpty(auctionReDomains)){
            for (AtAuctionReDomain auctionReDomain : auctionReDomains) {
                logger.error("auctionReDomain",auctionReDomain.toString());
                // A blank builder marks the first code, which is appended without a leading comma.
                if (StringUtils.isBlank(tempBuilder.toString())){
                    tempBuilder.append(auctionReDomain.getAuctionCode());
                    continue;
                }
                tempBuilder.append(",").append(auctionReDomain.getAuctionCode());
            }
        }
        String auctionCode = tempBuilder.toString();
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy",true);
            // Overwrites any auctionCode the request carried with the joined zero-rule session
            // codes.
            param.put("auctionCode",auctionCode);
            param.put("tenantCode",tenantCode);
            param.put("auctionCodes",auctionCodes);
            // The win query gets the same "09" default, but keeps the request's own type when one
            // was sent.
            if (param.get("auctionType")==null){
                param.put("auctionType","09");
            }
        }

        // The member filter below runs only when theMemberType is "at_auction_mem"; otherwise this
        // result stays null and no memberCodeStr is added.
        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        List<String> memberCCoders = new ArrayList<String>();
        logger.error("------佣金收取列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
        HashMap<String, Object> um_param = new HashMap<>();
        // isNoneBlank with a single argument is true when theMemberType is present and not blank.
        if (null != param.get("theMemberType") && org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString())) {
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------佣金收取列表：theMemberType:" + opdatascsType);
            if (opdatascsType.equals("at_auction_mem")) {
                // Reads the tenant code put into param above; the member query is limited to
                // authorizations with dataState 1 and searches the member_Code column.
                um_param.put("tenantCode", param.get("tenantCode").toString());
                // Builds a second map from the raw request parameters; its colValue0, if present,
                // becomes the member_Code search value.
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
        logger.error("------佣金收取列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
        if (null != umMemoauthReDomainSupQueryResult) {
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
                logger.error("-----佣金收取列表--------umMemoauthReDomainList.size：" + umMemoauthReDomainList.size());
                for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                    // Each member code is wrapped in single quotes before joining, so members M1
                    // and M2 become the entries 'M1' and 'M2' of memberCodeStr.
                    memberCCoders.add("'" + umMemoauthReDomain.getMemberCode() + "'");
                }
            }
        }
        String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
        // The key is set only when at least one member matched; with no match the win query
        // receives no memberCodeStr key at all.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(memberCodeStr)) {
            param.put("memberCodeStr", memberCodeStr);
        }
        logger.error("佣金收取列表param==============",param);
        // Returns the win page as the service built it, with brokerage untouched.
        return atpAuctionWinServiceRepository.queryatAuctionWinPage(param);
    }

    private SupQueryResult<AtAuctionWinReDomain> getAtAuctionWinReDomainSupQueryResult(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("auctionType", "01");
            param.put("fuzzy",true);
        }
        SupQueryResult<AtAuctionWinReDomain> auctionWinPage = atpAuctionWinServiceRepository.queryatAuctionWinPage(param);
        //过滤买家佣金规则为0的场次数据
        if(ListUtil.isNotEmpty(auctionWinPage.getList())){
            List<AtAuctionWinReDomain> winPageList = auctionWinPage.getList();
            List<AtAuctionWinReDomain> winPageListNew = new ArrayList<>();
            SupPageTools pageTools = auctionWinPage.getPageTools();
            for (AtAuctionWinReDomain atAuctionWinReDomain : winPageList) {
                AtAuctionReDomain atAuctionReDomain =atpAuctionServiceRepository.getatAuctionByCode(atAuctionWinReDomain.getTenantCode(),atAuctionWinReDomain.getAuctionCode());
                if (atAuctionReDomain.getAuctionruleBuydp() == 0) {
                    pageTools.setRecordCount(pageTools.getRecordCount() - 1);
                    continue;
                }
                winPageListNew.add(atAuctionWinReDomain);
            }
            auctionWinPage.setRows(winPageListNew);
            auctionWinPage.setList(winPageListNew);
        }
        return auctionWinPage;
    }

    /**
     * Commission list for sessions of type "10" that also computes each row's buyer brokerage. The
     * type is fixed for both the session query and the win query, and auctionCodes is the caller's
     * request value.
     */
    private SupQueryResult<AtAuctionWinReDomain> getAtAuctionWinReDomainSupQueryResultNewForNew(HttpServletRequest request,String auctionCodes) {
        /**
         * 查询买家佣金规则为0的竞价场次编码
         */
        HashMap<String, Object> parMap = new HashMap<>();
        String tenantCode=getTenantCode(request);
        parMap.put("tenantCode",tenantCode);
        parMap.put("auctionruleBuydp",0);
        parMap.put("auctionType","10");
        List<AtAuctionReDomain> auctionReDomains = atpAuctionServiceRepository.queryatAuctionPage(parMap).getList();
        StringBuilder tempBuilder = new StringBuilder();
        if(ListUtil.isNotEmpty(auctionReDomains)){
            for (AtAuctionReDomain auctionReDomain : auctionReDomains) {
                logger.error("auctionReDomain",auctionReDomain.toString());
                if (StringUtils.isBlank(tempBuilder.toString())){
                    tempBuilder.append(auctionReDomain.getAuctionCode());
                    continue;
                }
                tempBuilder.append(",").append(auctionReDomain.getAuctionCode());
            }
        }
        String auctionCode = tempBuilder.toString();
        // The request map is assembled after the session query here, the reverse of the "09" list;
        // the two maps are independent, so the order has no effect on the result.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("auctionType", "10");
            param.put("fuzzy",true);
            param.put("auctionCode",auctionCode);
            param.put("tenantCode",tenantCode);
            param.put("auctionCodes",auctionCodes);
        }

        SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
        List<String> memberCCoders = new ArrayList<String>();
        logger.error("------佣金收取列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
        HashMap<String, Object> um_param = new HashMap<>();
        // Same optional member filter as the "09" list: only at_auction_mem triggers the
        // authorization lookup.
        if (null != param.get("theMemberType") && org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString())) {
            String opdatascsType = param.get("theMemberType").toString();
            System.out.println("------------佣金收取列表：theMemberType:" + opdatascsType);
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
        logger.error("------佣金收取列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
        if (null != umMemoauthReDomainSupQueryResult) {
            List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
            if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
                logger.error("-----佣金收取列表--------umMemoauthReDomainList.size：" + umMemoauthReDomainList.size());
                for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                    memberCCoders.add("'" + umMemoauthReDomain.getMemberCode() + "'");
                }
            }
        }
        String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
        if (org.apache.commons.lang3.StringUtils.isNotBlank(memberCodeStr)) {
            param.put("memberCodeStr", memberCodeStr);
        }
        logger.error("佣金收取列表param==============",param);
        // Brokerage is then set in place on the rows of this page before the same result object is
        // returned.
        SupQueryResult<AtAuctionWinReDomain> atAuctionWinReDomainSupQueryResult = atpAuctionWinServiceRepository.queryatAuctionWinPage(param);
        //商品单笔买家佣金
        for (AtAuctionWinReDomain atAuctionWinReDomain : atAuctionWinReDomainSupQueryResult.getList()) {
            // Each row costs one session lookup and one auction-detail query, plus one contract
            // query for rules 1 and 3, all keyed on the request's tenant code rather than the
            // row's.
            String auctionCode1 = atAuctionWinReDomain.getAuctionCode();
            String memberBcode = atAuctionWinReDomain.getMemberBcode();
            //获取竞价场次
            AtAuctionReDomain auctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode, auctionCode1);
            // Rows whose session is not found keep the brokerage the win service returned.
            if (null == auctionReDomain) {
                continue;
            }
            Integer auctionruleBuydp = auctionReDomain.getAuctionruleBuydp();
            BigDecimal userDepositAmount = getUserDepositAmount(auctionCode1, memberBcode, tenantCode, "1");
            // Chooses the brokerage by the session's auctionruleBuydp: 0 gives 0.00, 1 sums the
            // member's contract amounts, 2 copies the session's fixed auctionruleBuydpnum, and 3
            // multiplies that number by contract goods weight. Any other value leaves the row as
            // returned.
            if (auctionruleBuydp == 0) {
                atAuctionWinReDomain.setBrokerage(new BigDecimal("0.00"));
                continue;
            } else if (auctionruleBuydp == 1) {
                //合同金额累加
                BigDecimal auctionDtDpnum = getUserCommissionAmount(memberBcode, auctionCode1, tenantCode);
                // Rule 1 example: contracts of 1000.00 and 250.50 for this member and session give
                // a brokerage of 1250.50.
                atAuctionWinReDomain.setBrokerage(auctionDtDpnum);
                continue;
            } else if (auctionruleBuydp == 2) {
                //直接取场次的买家佣金金额
                atAuctionWinReDomain.setBrokerage(auctionReDomain.getAuctionruleBuydpnum());
                // Rule 2 charges the same fixed amount on every winning row of the session,
                // regardless of goods or contracts.
                continue;
            } else if (auctionruleBuydp == 3) {
                //通过会员查询订单合同商品重量计算佣金金额
                BigDecimal auctionDtDpnum = getUserCommissionAmountByGoodsNum(auctionReDomain.getAuctionruleBuydpnum(), memberBcode, auctionCode1, tenantCode);
                // Rule 3 example: auctionruleBuydpnum 5 with contract weights 10 and 2.5 gives
                // 5×10 + 5×2.5 = 62.5.
                atAuctionWinReDomain.setBrokerage(auctionDtDpnum);
            }
        }
        return atAuctionWinReDomainSupQueryResult;
    }

    /**
     * Finds the member's contracts for a session by matching the session code against
     * contractNbillcode, then sums rate times goods weight over them; no contracts gives 0.00.
     */
    private BigDecimal getUserCommissionAmountByGoodsNum(BigDecimal auctionruleBuydpnum, String memberBcode, String auctionCode, String tenantCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("contractNbillcode", auctionCode);
        param.put("memberBcode", memberBcode);
        param.put("tenantCode", tenantCode);
        //调合同列表服务
        List<OcContractReDomain> ocContractReDomains = ocContractServiceRepository.queryContractPageReDomain(param).getList();
        BigDecimal auctionDtDpnum=new BigDecimal("0.00");
        if (null != ocContractReDomains&&ocContractReDomains.size()>0){
            //累加金额
            for (OcContractReDomain ocContractReDomain : ocContractReDomains) {
                BigDecimal goodsSupplyweight = ocContractReDomain.getGoodsWeight();
                // Each contract adds auctionruleBuydpnum × goodsWeight, so the rate is applied per
                // unit of weight.
                auctionDtDpnum = auctionDtDpnum.add(auctionruleBuydpnum.multiply(goodsSupplyweight));
            }
        }
        return auctionDtDpnum;
    }

    /**
     * Same contract lookup as the weight-based helper, but sums contractAmoney instead; an empty
     * or null list yields 0.00.
     */
    private BigDecimal getUserCommissionAmount(String memberBcode, String auctionCode, String tenantCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("contractNbillcode", auctionCode);
        param.put("memberBcode", memberBcode);
        param.put("tenantCode", tenantCode);
        //调合同列表服务
        List<OcContractReDomain> ocContractReDomains = ocContractServiceRepository.queryContractPageReDomain(param).getList();
        BigDecimal auctionDtDpnum=new BigDecimal("0.00");
        if (null != ocContractReDomains&&ocContractReDomains.size()>0){
            //累加金额
            for (OcContractReDomain ocContractReDomain : ocContractReDomains) {
                auctionDtDpnum = auctionDtDpnum.add(ocContractReDomain.getContractAmoney());
            }
        }
        return auctionDtDpnum;
    }

    /**
     * Sums auctionruleDpnum over the member's detail rows of the given auctionDtType for one
     * session, starting from 0.00.
     */
    private BigDecimal getUserDepositAmount(String auctionCode, String memberBcode,String tenantCode,String auctionDtType) {
        Map<String, Object> param = new HashMap<>();
        param.put("auctionCode", auctionCode);
        param.put("memberBcode", memberBcode);
        param.put("auctionDtType", auctionDtType);
        param.put("tenantCode", tenantCode);
        SupQueryResult<AtAuctiondtReDomain> atResult = atpAuctiondtServiceRepository.queryAuctiondtPage(param);
        List<AtAuctiondtReDomain> atAuctiondtReDomains = atResult.getList();
        BigDecimal depositAmount=new BigDecimal("0.00");
        for (AtAuctiondtReDomain atAuctiondtReDomain : atAuctiondtReDomains) {
            // Rows with dataState 2 are left out of the sum.
            if (atAuctiondtReDomain.getDataState()!= 2){
                // The amount passes through longValue(), so if it carries a fraction, such as
                // 99.90, only 99 is added.
                depositAmount=depositAmount.add(new BigDecimal(atAuctiondtReDomain.getAuctionruleDpnum().longValue()));
            }
        }
        return depositAmount;
    }

    /**
     * Session type "01" list: adds the zero-rule session codes and the tenant, with no member
     * filter and no brokerage.
     */
    private SupQueryResult<AtAuctionWinReDomain> getAtAuctionWinReDomainSupQueryResultNew(HttpServletRequest request) {
        /**
         * 查询买家佣金规则为0的竞价场次编码
         */
        HashMap<String, Object> parMap = new HashMap<>();
        String tenantCode=getTenantCode(request);
        parMap.put("tenantCode",tenantCode);
        parMap.put("auctionruleBuydp",0);
        parMap.put("auctionType","01");
        List<AtAuctionReDomain> auctionReDomains = atpAuctionServiceRepository.queryatAuctionPage(parMap).getList();
        logger.error("auctionReDomains.size===========",auctionReDomains.size());
        StringBuilder tempBuilder = new StringBuilder();
        if(ListUtil.isNotEmpty(auctionReDomains)){
            for (AtAuctionReDomain auctionReDomain : auctionReDomains) {
                logger.error("auctionReDomain",auctionReDomain.toString());
                if (StringUtils.isBlank(tempBuilder.toString())){
                    tempBuilder.append(auctionReDomain.getAuctionCode());
                    continue;
                }
                tempBuilder.append(",").append(auctionReDomain.getAuctionCode());
            }
        }
        String auctionCode = tempBuilder.toString();
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("auctionType", "01");
            param.put("fuzzy",true);
            param.put("auctionCode",auctionCode);
            param.put("tenantCode",tenantCode);
        }
        logger.error("param==============",param);
        return atpAuctionWinServiceRepository.queryatAuctionWinPage(param);
    }

    /**
     * 保存 竞价中标结果
     *
     * @param atAuctionWinDomain
     * @return
     */
    @RequestMapping(value = "saveAuctionWin.json", name = "增加竞价中标结果")
    @ResponseBody
    public HtmlJsonReBean saveAuctionWin(HttpServletRequest request,AtAuctionWinDomain atAuctionWinDomain) {
        // A null domain yields an error bean with the message "null" and no service call.
        if (null == atAuctionWinDomain) {
            logger.error(CODE + ".saveAuctionWin", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Replaces any tenant code sent by the client with the request's tenant before saving.
        atAuctionWinDomain.setTenantCode(getTenantCode(request));
        return atpAuctionWinServiceRepository.saveatAuctionWin(atAuctionWinDomain);
    }

    /**
     * 根据id获取 竞价中标结果
     *
     * @param auctionWinId
     * @return
     */
    @RequestMapping(value = "getAuctionWin.json", name = "获取竞价中标结果信息")
    @ResponseBody
    public AtAuctionWinReDomain getAuctionWin(Integer auctionWinId) {
        // A blank id returns null rather than an error bean.
        if (StringUtils.isBlank(auctionWinId)) {
            logger.error(CODE + ".getAuctionWin", "param is null");
            return null;
        }
        return atpAuctionWinServiceRepository.getatAuctionWin(auctionWinId);
    }

    /**
     * 更新 竞价中标结果
     *
     * @param atAuctionWinDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionWin.json", name = "更新竞价中标结果")
    @ResponseBody
    public HtmlJsonReBean updateAuctionWin(HttpServletRequest request,AtAuctionWinDomain atAuctionWinDomain) {
        if (null == atAuctionWinDomain) {
            logger.error(CODE + ".updateAuctionWin", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //归档
        String memo = request.getParameter("memo");
        String auctionWinId = request.getParameter("auctionWinId");
        String auctionWinRemark = request.getParameter("auctionWinRemark");
        logger.error("memo:" + memo + " auctionWinId:" + auctionWinId + "auctionWinRemark:" + auctionWinRemark);
        // Archive fields are copied only when memo is exactly "已归档" and a remark is present;
        // otherwise the bound domain is updated as received.
        if(StringUtils.isNotBlank(memo) && memo.equals("已归档")
                && StringUtils.isNotBlank(auctionWinRemark) ){
            atAuctionWinDomain.setMemo(memo);
            // Parses the request's auctionWinId; a missing or non-numeric id throws
            // NumberFormatException here.
            atAuctionWinDomain.setAuctionWinId(new Integer(auctionWinId));
            atAuctionWinDomain.setAuctionWinRemark(auctionWinRemark);
        }
        // As in save, the tenant always comes from the request, not from the bound domain.
        atAuctionWinDomain.setTenantCode(getTenantCode(request));
        return atpAuctionWinServiceRepository.updateatAuctionWin(atAuctionWinDomain);
    }

    /**
     * 根据id删除 竞价中标结果
     *
     * @param auctionWinId
     * @return
     */
    @RequestMapping(value = "deleteAuctionWin.json", name = "删除竞价中标结果")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionWin(Integer auctionWinId) {
        // A blank id returns an error bean with the message "null" before any delete call.
        if (StringUtils.isBlank(auctionWinId)) {
            logger.error(CODE + ".deleteAuctionWin", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return atpAuctionWinServiceRepository.deleteatAuctionWin(auctionWinId);
    }

    /**
     * 根据条件查询 竞价中标结果 分页列表
     *
     * @param
     * @return
     */
    @RequestMapping(value = "queryAuctionWinPage.json", name = "查询竞价中标结果分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionWinReDomain> queryAuctionWinPage(HttpServletRequest request) {
        // Deal-confirmation list for sessions of type "10". The user session decides whether
        // results are limited to the caller's own member code.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("auctionType", "10");
            param.put("fuzzy", true);
        }

        // 当前登录用户信息
        UserSession userSession = this.getUserSession(request);
        // Without a logged-in user the endpoint returns null, not an error bean.
        if (null == userSession) {
            return null;
        }
        //判断是否为平台会员
        String userinfoQuality = userSession.getUserinfoQuality();
        // A user counts as a platform member when the platform quality code occurs anywhere in
        // userinfoQuality, a substring match; a blank quality means non-platform.
        boolean checkMemqua = StringUtils.isBlank(userinfoQuality) ? false : userinfoQuality.indexOf(MemQua.PLAT.getCode()) >= 0;
        // Non-platform users get memberCode set to their userPcode, so they see only their own
        // records, and theMemberType is not consulted.
        if (!checkMemqua) {
            //非平台会员
            param.put("memberCode", userSession.getUserPcode());
        } else {
            SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
            List<String> memberCCoders = new ArrayList<String>();
            logger.error("------成交确认书列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
            HashMap<String, Object> um_param = new HashMap<>();
            if (null != param.get("theMemberType") && org.apache.commons.lang3.StringUtils.isNoneBlank(param.get("theMemberType").toString())) {
                String opdatascsType = param.get("theMemberType").toString();
                System.out.println("------------成交确认书列表：theMemberType:" + opdatascsType);
                if (opdatascsType.equals("at_auction_mem")) {
                    // This list does not set tenantCode itself, so the member query needs the
                    // request map to already hold a tenantCode.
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
            logger.error("------成交确认书列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
            if (null != umMemoauthReDomainSupQueryResult) {
                List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
                if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
                    logger.error("-----成交确认书列表--------umMemoauthReDomainList.size：" + umMemoauthReDomainList.size());
                    for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                        memberCCoders.add("'" + umMemoauthReDomain.getMemberCode() + "'");
                    }
                }
            }
            String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
            // As in the commission lists, memberCodeStr is added only when some member matched.
            if (org.apache.commons.lang3.StringUtils.isNotBlank(memberCodeStr)) {
                param.put("memberCodeStr", memberCodeStr);
            }
        }
        logger.error("成交确认书列表param内容++++++++++++" + JsonUtil.buildNormalBinder().toJson(param));
        return atpAuctionWinServiceRepository.queryatAuctionWinPage(param);
    }

    /**
     * 更新 竞价中标结果状态
     *
     * @param auctionWinId
     * @param dataState（整数）
     * @param oldDataState（整数）
     * @return
     */
    @RequestMapping(value = "updateAuctionWinState.json", name = "更新竞价中标结果状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionWinState(String auctionWinId, Integer dataState, Integer oldDataState) {
        // Only the id is checked; dataState and oldDataState are passed through as given, and
        // Integer.valueOf throws NumberFormatException for a non-numeric id.
        if (StringUtils.isBlank(auctionWinId)) {
            logger.error(CODE + ".updateAuctionWinState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return atpAuctionWinServiceRepository.updateatAuctionWinState(Integer.valueOf(auctionWinId), dataState, oldDataState, null);
    }

    /**
     * 根据竞价编码获取 竞价中标结果（中标通知书）
     *
     * @param auctionCode
     * @return
     */
    @RequestMapping(value = "getAuctionWinByCode.json", name = "获取竞价中标结果通知书信息")
    @ResponseBody
    public HtmlJsonReBean getAuctionWinByCode(HttpServletRequest request, String auctionCode) {
        //验证用户登录
        UserSession userSession = this.getUserSession(request);
        // The login check comes first, so an anonymous call gets "session is null" even when
        // auctionCode is also missing.
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "session is null");
        }

        // A blank code returns null rather than an error bean.
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".getAuctionWin", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        //请求竞价信息
        //场次明细
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode, auctionCode);
        if (null == atAuctionReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "场次信息为空");
        }

        Map<String, Object> map = assemMapParam(request);
        map.put("auctionCode", auctionCode);
        // Setting memberBcode to the user's userPcode limits the win rows, and in
        // getHtmlJsonReBean the packages and contracts, to this buyer.
        map.put("memberBcode", userSession.getUserPcode());
        map.put("order", true);
        return getHtmlJsonReBean(request, auctionCode, tenantCode, atAuctionReDomain, map);
    }

    @RequestMapping(value = "getAuctionWinByCodePlatform.json", name = "平台获取竞价中标结果通知书信息")
    @ResponseBody
    public HtmlJsonReBean getAuctionWinByCodePlatform(HttpServletRequest request, String auctionCode) {
        // Platform variant: no login check and no memberBcode, so getHtmlJsonReBean reads the
        // first win row of the session and all of its packages.
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".getAuctionWin", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        //请求竞价信息
        //场次明细
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode, auctionCode);
        if (null == atAuctionReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "场次信息为空");
        }

        Map<String, Object> map = assemMapParam(request);
        map.put("auctionCode", auctionCode);

        map.put("order", true);

        return getHtmlJsonReBean(request, auctionCode, tenantCode, atAuctionReDomain, map);
    }

    /**
     * Builds the win notice step by step. If no win row, no package, no contract, or no contract
     * goods for some goods is found, it returns a bean holding the matching message instead of the
     * notice.
     */
    private HtmlJsonReBean getHtmlJsonReBean(HttpServletRequest request, String auctionCode, String tenantCode, AtAuctionReDomain atAuctionReDomain, Map<String, Object> map) {
        SupQueryResult<AtAuctionWinReDomain> atAuctionWinResult = atpAuctionWinServiceRepository.queryatAuctionWinPage(map);
        if (ListUtil.isEmpty(atAuctionWinResult.getList())) {
            return new HtmlJsonReBean("暂无中标信息");
        }
        // Only the first row returned by the win query is used as the notice.
        AtAuctionWinReDomain atAuctionWinReDomain = atAuctionWinResult.getList().get(0);
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = new ArrayList<AtAuctionGinfoReDomain>();
        //最终商品列表
        List<AtAuctionGoodsDomain> atAuctionGoodsDomainList = new ArrayList<AtAuctionGoodsDomain>();
        SupQueryResult<OcContractGoodsReDomain> ocContractGoodsResult = null;
        //根据场次编码和租户编码查询包裹信息
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", auctionCode);
        paramMap.put("tenantCode", tenantCode);
        //租户编码和买家用户编码查询 买方
        String memberBcode = (String) map.get("memberBcode");
        // Packages are limited to the buyer via auctionGinfoMem only when memberBcode is present,
        // which is the buyer endpoint's case.
        if (null != memberBcode) {
            paramMap.put("auctionGinfoMem", memberBcode);
        }
        //请求包裹价格服务
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(paramMap);
        //包裹详情
        List<AtAuctionGinfoReDomain> ginfoReDomains = atAuctionGinfoQueryResult.getList();
        // A session without packages, or without packages for this buyer, returns "包裹信息异常".
        if (ListUtil.isEmpty(ginfoReDomains)) {
            return new HtmlJsonReBean("包裹信息异常");
        }

        //请求合同列表信息
        map = new HashMap<>();
        // The caller's map was replaced on the line above; memberBcode was read from it earlier,
        // so that read must stay before the reassignment.
        map.put("contractNbillcode", auctionCode);
        map.put("tenantCode", getTenantCode(request));
        map.put("memberBcode", memberBcode);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = atpAuctionWinServiceRepository.queryContractPageReDomain(map);
        // Only the emptiness of the contract list is checked; its rows are not used further.
        if (ListUtil.isEmpty(ocContractReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean("订单信息异常");
        }
        // Package premium is the winning price minus the package base price: price 120 with base
        // 100 gives 20.
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : ginfoReDomains) {
            //溢价= 中标溢价-基础底价
            BigDecimal ownPremium = atAuctionGinfoReDomain.getAuctionGinfoPrice().subtract(atAuctionGinfoReDomain.getPricesetNprice());
            //根据商品明细计算商品溢价
            if (ListUtil.isNotEmpty(atAuctionGinfoReDomain.getAtAuctionGoodsDomain())) {
                for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGinfoReDomain.getAtAuctionGoodsDomain()) {
                    BigDecimal supplyweight = atAuctionGoodsDomain.getGoodsSupplyweight();
                    //溢价= 中标溢价-基础底价+商品基础溢价
                    BigDecimal finalPremium = ownPremium.add(atAuctionGoodsDomain.getPricesetNprice());
                    // Each goods' final premium adds its own base premium to the package premium:
                    // 20 + 5 = 25, and with a supply weight of 3 the sum premium below is 25 × 3 =
                    // 75.
                    atAuctionGoodsDomain.setFinalPremium(finalPremium);
                    atAuctionGoodsDomain.setSumPremium(finalPremium.multiply(supplyweight));
                    map = new HashMap<>();
                    map.put("auctionCode", auctionCode);
                    map.put("goodsCode", atAuctionGoodsDomain.getGoodsCode());
                    map.put("memberBcode", memberBcode);
                    map.put("tenantCode", getTenantCode(request));
                    logger.error("------平台获取竞价中标结果通知书信息-------param内容：" + JsonUtil.buildNormalBinder().toJson(map));
                    // One contract-goods query per goods; a goods with no contract goods aborts
                    // the whole notice, even after earlier goods were already filled.
                    ocContractGoodsResult = atpAuctionWinServiceRepository.queryContractGoodsPage(map);
                    if (ListUtil.isEmpty(ocContractGoodsResult.getList())) {
                        return new HtmlJsonReBean("订单商品信息异常");
                    }
                    // The first matching contract's bill code is stored on the goods, which are
                    // changed in place and collected into one flat list across all packages.
                    List<OcContractGoodsReDomain> ocContractGoodsReDomainList = ocContractGoodsResult.getList();
                    //将合同编号保存
                    atAuctionGoodsDomain.setGoodsContract(ocContractGoodsReDomainList.get(0).getContractBillcode());
                    atAuctionGoodsDomainList.add(atAuctionGoodsDomain);
                }
            }
        }
        atAuctionWinReDomain.setAtAuctionGinfoReDomainList(atAuctionGinfoReDomainList);
        // Contact, phone and warehouse come from the session loaded by the caller, not from the
        // win row.
        atAuctionWinReDomain.setMemberContact(atAuctionReDomain.getMemberContact());
        atAuctionWinReDomain.setMemberContactPhone(atAuctionReDomain.getMemberContactPhone());
        atAuctionWinReDomain.setWarehouseName(atAuctionReDomain.getWarehouseName());
        atAuctionWinReDomain.setWarehouseCode(atAuctionReDomain.getWarehouseCode());
        atAuctionWinReDomain.setAtAuctionGoodsDomainList(atAuctionGoodsDomainList);
        return new HtmlJsonReBean(atAuctionWinReDomain);
    }


    /**
     * 获取extend扩展的条件信息 如opdatascsType类型信息扩展到查询的对象信息中
     *
     * @return Map
     */
    private Map<String, Object> getMapParamFromOpdatascsType(HttpServletRequest request, String opdatascsType) {
        // Builds a fresh map from the raw request parameters, falling back to an empty map when
        // HtmlUtil.tranMap returns null.
        Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
        if (null == resultMap) {
            resultMap = new HashMap<>();
        }
        resultMap.put("opdatascsType", opdatascsType);
        setMap(resultMap, request);
        // Put after setMap, so the request's tenant code replaces any tenantCode from the
        // parameters or from setMap.
        resultMap.put("tenantCode", getTenantCode(request));
        return resultMap;
    }

    @RequestMapping(value = "getAuctionLoseByCodePlatform.json", name = "平台获取竞价流标通知书信息")
    @ResponseBody
    public HtmlJsonReBean getAuctionLoseByCodePlatform(HttpServletRequest request, String auctionCode) {
        // Platform lose notice: same checks as the platform win notice, with no login check and no
        // win query.
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".getAuctionWin", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        //请求竞价信息
        //场次明细
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode, auctionCode);
        if (null == atAuctionReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "场次信息为空");
        }

        // The request map is passed on so getHtmlJsonReLoseBean can read an optional
        // auctionGinfoCode from it.
        Map<String, Object> map = assemMapParam(request);
        map.put("auctionCode", auctionCode);

        map.put("order", true);

        return getHtmlJsonReLoseBean(request, auctionCode, tenantCode, atAuctionReDomain, map);
    }

    /**
     * Builds a notice from the session alone: a new win domain filled with session fields and the
     * goods of the matching packages, without premiums or contract codes.
     */
    private HtmlJsonReBean getHtmlJsonReLoseBean(HttpServletRequest request, String auctionCode, String tenantCode, AtAuctionReDomain atAuctionReDomain, Map<String, Object> map) {

        AtAuctionWinReDomain atAuctionWinReDomain = new AtAuctionWinReDomain();
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = new ArrayList<AtAuctionGinfoReDomain>();
        //最终商品列表
        List<AtAuctionGoodsDomain> atAuctionGoodsDomainList = new ArrayList<AtAuctionGoodsDomain>();
        //根据场次编码和租户编码查询包裹信息
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("auctionCode", auctionCode);
        paramMap.put("tenantCode", tenantCode);
        //按包裹编码筛选
        String auctionGinfoCode = (String) map.get("auctionGinfoCode");
        // When the request names a package code, only that package is read.
        if (null != auctionGinfoCode) {
            paramMap.put("auctionGinfoCode", auctionGinfoCode);
        }
        //请求包裹价格服务
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(paramMap);
        //包裹详情
        List<AtAuctionGinfoReDomain> ginfoReDomains = atAuctionGinfoQueryResult.getList();
        // No matching package returns "包裹信息异常".
        if (ListUtil.isEmpty(ginfoReDomains)) {
            return new HtmlJsonReBean("包裹信息异常");
        }
        // Goods are flattened across packages in the order the service returns them.
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : ginfoReDomains) {
            if (ListUtil.isNotEmpty(atAuctionGinfoReDomain.getAtAuctionGoodsDomain())) {
                for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGinfoReDomain.getAtAuctionGoodsDomain()) {
                    atAuctionGoodsDomainList.add(atAuctionGoodsDomain);
                }
            }
        }
        atAuctionWinReDomain.setAuctionCode(atAuctionReDomain.getAuctionCode());
        atAuctionWinReDomain.setAuctionName(atAuctionReDomain.getAuctionName());
        // The notice's creation time is taken from the session's end date, auctionEdate.
        atAuctionWinReDomain.setGmtCreate(atAuctionReDomain.getAuctionEdate());
        atAuctionWinReDomain.setMemberCode(atAuctionReDomain.getMemberCode());
        atAuctionWinReDomain.setMemberName(atAuctionReDomain.getMemberName());

        atAuctionWinReDomain.setMemberContact(atAuctionReDomain.getMemberContact());
        atAuctionWinReDomain.setMemberContactPhone(atAuctionReDomain.getMemberContactPhone());
        atAuctionWinReDomain.setWarehouseName(atAuctionReDomain.getWarehouseName());
        atAuctionWinReDomain.setWarehouseCode(atAuctionReDomain.getWarehouseCode());
        atAuctionWinReDomain.setAtAuctionGinfoReDomainList(atAuctionGinfoReDomainList);
        atAuctionWinReDomain.setAtAuctionGoodsDomainList(atAuctionGoodsDomainList);

        // The lose notice is wrapped in the same bean type as a found win notice, so callers read
        // both the same way.
        return new HtmlJsonReBean(atAuctionWinReDomain);
    }

}
