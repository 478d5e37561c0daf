/*
 * Exposes settlement-flow records (结算流水) as JSON endpoints under /web/pte/balancelist, with each
 * handler turning request data into a call on PteBalancelistServiceRepository and returning its
 * result directly. The query handlers start from the map built by assemMapParam and add order and
 * fuzzy flags. Depending on the view (seller, platform or distributor), they then add fixed
 * filters and the session user's code. Two handlers also call UserServiceRepository to find users
 * by parent code, so that records of a user's direct downline are included. Write handlers stamp
 * the request's tenant code, and the state handlers pass fixed state pairs to the repository.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteBalancelistDomain;
import com.altelio.laser.controller.facade.pte.domain.PteBalancelistReDomain;
import com.altelio.laser.controller.facade.pte.repository.PteBalancelistServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *结算流水
 */
@Controller
@RequestMapping(value = "/web/pte/balancelist", name = "结算流水")
public class PteBalancelistCon extends SpringmvcController {
    /**
     * Prefix for log keys; each handler appends its own method name.
     */
    private static String CODE = "pte.balancelist.con";

    /**
     * Service facade that every handler delegates to for storing and paging settlement-flow
     * records.
     */
    @Autowired
    private PteBalancelistServiceRepository pteBalancelistServiceRepository;
    /**
     * Used only by the two downline-aware queries, to find users by parent code or by their own
     * code.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;

    /**
     * Supplies the context name that the SpringmvcController base asks for.
     */
    @Override
    protected String getContext() {
        return "balancelist";
    }


    /**
     * Rejects a missing bean with an error bean. Otherwise it overwrites any tenant code bound
     * from the client with the request's tenant before saving, so the record is stored under the
     * caller's tenant.
     */
    @RequestMapping(value = "saveBalancelist.json", name = "增加结算流水")
    @ResponseBody
    public HtmlJsonReBean saveBalancelist(HttpServletRequest request, PteBalancelistDomain pteBalancelistDomain) {
        if (null == pteBalancelistDomain) {
            this.logger.error(CODE + ".saveBalancelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        pteBalancelistDomain.setTenantCode(this.getTenantCode(request));
        return pteBalancelistServiceRepository.saveBalancelist(pteBalancelistDomain);
    }

    /**
     * Unlike most handlers, a blank id yields a null return (an empty body) rather than an error
     * bean.
     */
    @RequestMapping(value = "getBalancelist.json", name = "获取结算流水信息")
    @ResponseBody
    public PteBalancelistReDomain getBalancelist(Integer pteBalancelistId) {
        if (StringUtils.isBlank(pteBalancelistId)) {
            this.logger.error(CODE + ".getBalancelist", "param is null");
            return null;
        }


        return pteBalancelistServiceRepository.getBalancelist(pteBalancelistId);
    }

    /**
     * Same null guard and tenant stamping as saveBalancelist, applied before the update.
     */
    @RequestMapping(value = "updateBalancelist.json", name = "更新结算流水")
    @ResponseBody
    public HtmlJsonReBean updateBalancelist(HttpServletRequest request, PteBalancelistDomain pteBalancelistDomain) {
        if (null == pteBalancelistDomain) {
            this.logger.error(CODE + ".updateBalancelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        pteBalancelistDomain.setTenantCode(this.getTenantCode(request));
        return pteBalancelistServiceRepository.updateBalancelist(pteBalancelistDomain);
    }

    /**
     * Deletes by numeric id after the blank check; no tenant code is attached here.
     */
    @RequestMapping(value = "deleteBalancelist.json", name = "删除结算流水")
    @ResponseBody
    public HtmlJsonReBean deleteBalancelist(Integer pteBalancelistId) {
        if (StringUtils.isBlank(pteBalancelistId)) {
            this.logger.error(CODE + ".deleteBalancelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteBalancelistServiceRepository.deleteBalancelist(pteBalancelistId);
    }

    /**
     * General list: passes the request filters through with only the order and fuzzy flags added.
     * When assemMapParam returns null, that null is handed on to the repository.
     */
    @RequestMapping(value = "queryBalancelistPage.json", name = "查询结算流水分页列表")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        return pteBalancelistServiceRepository.queryBalancelistPage(param);
    }
    /**
     * Seller reconciliation view: restricts memberBcode to the session user's code and
     * dataStateStr to the fixed list 1,-1,2. It builds exactly the same filter as
     * queryBalancelistPageBymemberBcode.
     */
    @RequestMapping(value = "queryBalancelistPageByBcode.json", name = "查询结算对账（卖家）")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByBcode(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
            param.put("memberBcode", userSession.getUserPcode());
            param.put("dataStateStr", "1,-1,2");
        }
        return pteBalancelistServiceRepository.queryBalancelistPage(param);
    }
    /**
     * Seller summary view; its filter is identical to queryBalancelistPageByBcode, so any
     * difference between the two results lies outside this controller.
     */
    @RequestMapping(value = "queryBalancelistPageByMemberBcode.json", name = "查询结算汇总（卖家）")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageBymemberBcode(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
            param.put("memberBcode", userSession.getUserPcode());
            param.put("dataStateStr", "1,-1,2");
        }
        return pteBalancelistServiceRepository.queryBalancelistPage(param);
    }
    /**
     * Platform reconciliation view: uses the same state list 1,-1,2 as the seller views but sets
     * no member restriction.
     */
    @RequestMapping(value = "queryBalancelistPageByState.json", name = "查询结算对账（平台）")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByState(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
            param.put("dataStateStr", "1,-1,2");
        }
        return pteBalancelistServiceRepository.queryBalancelistPage(param);
    }
    /**
     * Distributor list for the logged-in user: fixes balanceType to shsettl and forces memberCode
     * to the session user's code, replacing any memberCode sent by the client.
     */
    @RequestMapping(value = "queryBalancelistPageByUser.json", name = "查询分销结算流水分页列表")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByUser(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
            param.put("balanceType", "shsettl");
            param.put("memberCode", userSession.getUserPcode());
        }
        return pteBalancelistServiceRepository.queryBalancelistPage(param);
    }
    /**
     * Platform distributor list that widens a comma-separated memberCode filter with each listed
     * user's direct children. For memberCode A,B, where A has children A1 and A2 and B has none,
     * the filter becomes A,B,A1,A2. Only one level of children is added, and the client's codes
     * stay first.
     */
    @RequestMapping(value = "queryBalancelistPageByPlat.json", name = "查询分销结算流水分页列表(平台)")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByPlat(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);

        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
            param.put("balanceType", "shsettl");
        }
        //平台 我是父级 我的下线 全部数据

        Object memberCode = param.get("memberCode");
        // Accumulates child codes, each followed by a comma. It stays empty when no child is
        // found, and then the filter is left as sent.
        String reStr = "";
        if (null != memberCode) {
            List<String> result = Arrays.asList(memberCode.toString().split(","));

            for (String code : result) {
                // Children are looked up by parent code within the request's tenant.
                Map<String, Object> uMap = new HashMap<>();
                uMap.put("userinfoParentCode", code);
                uMap.put("tenantCode", this.getTenantCode(request));
                uMap.put("fuzzy",Boolean.TRUE);
                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userServiceRepository.queryUserinfoList(uMap);
                if (ListUtil.isEmpty(umUserinfoReDomainBeans)) {
                    continue;
                }

                for (UmUserinfoReDomainBean umUserinfoReDomainBean : umUserinfoReDomainBeans) {

                    reStr += umUserinfoReDomainBean.getUserinfoCode() + ",";

                }

            }


        }
        if (StringUtils.isNotBlank(reStr)) {
            // Drops the trailing comma, so A1,A2, becomes A1,A2, before it is appended to the
            // original codes.
            reStr = reStr.substring(0, reStr.length() - 1);
            param.put("memberCode", memberCode.toString() + "," + reStr);
        }


        return pteBalancelistServiceRepository.queryBalancelistPage(param);
    }

    /**
     * Distributor view: shsettl records whose memberBcode is the session user's code, whatever
     * their memberCode.
     */
    @RequestMapping(value = "queryBalancelistPageByMemberCcode.json", name = "查询分销结算流水分页列表(分销商)")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByMemberCcode(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = this.getUserSession(request);

        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
            param.put("balanceType", "shsettl");
            param.put("memberBcode", userSession.getUserPcode());
        }

        return pteBalancelistServiceRepository.queryBalancelistPage(param);
    }
    /**
     * Lists shsettl records under the session user's memberBcode for that user and each of their
     * downline users, running one paged query per user and merging the results. With three users
     * and a page size of 10, up to 30 rows come back, and per-user totals of 4, 7 and 0 give a
     * total of 11.
     */
    @RequestMapping(value = "queryBalancelistPageByMemberCcodeOnlyMy.json", name = "查询分销结算流水分页列表(分销商)")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByMemberCcodeOnlyMy(HttpServletRequest request) {

        this.logger.error(CODE + ".queryBalancelistPageByMemberCcodeOnlyMy", "================================查询分销结算流水分页列表(分销商)================================");
        Map<String, Object> param = this.assemMapParam(request);
        this.logger.error(CODE + ".queryBalancelistPageByMemberCcodeOnlyMy", "================================param" + JsonUtil.buildNonEmptyBinder().toJson(param) + "================================");

        UserSession userSession = this.getUserSession(request);
        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        UserSession session = this.getUserSession(request);
        //登录用户信息
        UmUserinfoReDomainBean userInfoByUserinfoCode = userServiceRepository.getUserInfoByUserinfoCode(session.getUserPcode(), this.getTenantCode(request));
        //登录用户下线
        Map<String,Object> map=new HashMap();
        // Downline users are those whose parent code is the session user's code in this tenant.
        // The logged-in user is appended after them, so that user's own records are queried last.
        map.put("userinfoParentCode",session.getUserPcode());
        map.put("tenantCode",this.getTenantCode(request));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userServiceRepository.queryUserinfoPage(map);
        // Collects the rows of every per-user query, in user order.
        List<PteBalancelistReDomain> AllList=new ArrayList();
        List<UmUserinfoReDomainBean> userinfoList=new ArrayList();
        if (umUserinfoReDomainBeanSupQueryResult!=null&&umUserinfoReDomainBeanSupQueryResult.getList()!=null){
            //下线订单
            userinfoList = umUserinfoReDomainBeanSupQueryResult.getList();
        }
        //自己订单
        userinfoList.add(userInfoByUserinfoCode);
        //结算流水的分页信息与总数（各用户之和）
        SupQueryResult<PteBalancelistReDomain> pteBalancelistReDomainSupQueryResult = null;
        long total = 0;
        for (int i = 0; i < userinfoList.size(); i++) {
            // The same param map is reused and overwritten on each pass. Every query therefore
            // shares the client's paging and other filters and differs only in memberCode.
            param.put("memberCode", userinfoList.get(i).getUserinfoCode());
            param.put("balanceType", "shsettl");
            param.put("memberBcode", userSession.getUserPcode());
            pteBalancelistReDomainSupQueryResult = pteBalancelistServiceRepository.queryBalancelistPage(param);
            if (pteBalancelistReDomainSupQueryResult!=null){
                List<PteBalancelistReDomain> list = pteBalancelistReDomainSupQueryResult.getList();
                AllList.addAll(list);
                total += pteBalancelistReDomainSupQueryResult.getTotal();
            }
        }
        SupQueryResult<PteBalancelistReDomain> supQueryResult=new SupQueryResult<>();
        try {
            // Paging metadata and other properties are copied from the last per-user query's
            // result. If the copy throws, the stack trace is printed and the new result is still
            // filled in below.
            BeanUtils.copyAllPropertys(supQueryResult, pteBalancelistReDomainSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The summed total replaces the copied one, and the page tools' record count is set to it,
        // narrowed to int.
        supQueryResult.setTotal(total);
        if (null != supQueryResult.getPageTools()) {
            supQueryResult.getPageTools().setRecordCount((int) total);
        }
        // Both list and rows receive the merged list, so either field reads the combined records.
        supQueryResult.setList(AllList);
        supQueryResult.setRows(AllList);
        return supQueryResult;
    }

    /**
     * Lists merchants that have records by keeping the first record per memberCode, in the order
     * returned by one paged query. If the query finds 5 records in total, all on this page, across
     * 3 codes, the total becomes 3. If the total is 40 but the page holds 10, the total stays 40.
     * A null or empty result returns a new empty SupQueryResult.
     */
    @RequestMapping(value = "queryBalancelistPagebyMemberCode.json", name = "查询已抽佣商家")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPagebyMemberCode(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);

        if (null != param) {
            param.put("order", Boolean.TRUE);
            param.put("fuzzy", Boolean.TRUE);
        }
        // Remembers memberCodes already taken; a null code also counts as one code in the HashSet.
        Set<String> Set1 = new HashSet<>();
        SupQueryResult<PteBalancelistReDomain> supQueryResult1 = pteBalancelistServiceRepository.queryBalancelistPage(param);
        SupQueryResult<PteBalancelistReDomain> supQueryResult2 = new SupQueryResult<>();

        if (null !=supQueryResult1 && null !=supQueryResult1.getList() && supQueryResult1.getList().size()>0){
            List<PteBalancelistReDomain> list2 =  supQueryResult1.getList();
            for (PteBalancelistReDomain balancelist :list2) {
                String memberCode = balancelist.getMemberCode();
                if (!Set1.contains(memberCode)){
                    Set1.add(memberCode);
                    supQueryResult2.getList().add(balancelist);
                }
            }
            //本页即全部流水时，总数为去重后的商家数，否则为流水总数
            supQueryResult2.setTotal(supQueryResult1.getTotal()==list2.size()?supQueryResult2.getList().size():supQueryResult1.getTotal());
        }else {
            return new SupQueryResult<>();
        }
        return supQueryResult2;
    }

    /**
     * Changes the state of one record by id. The id arrives as text, and Integer.valueOf throws
     * NumberFormatException if it is not a whole number.
     */
    @RequestMapping(value = "updateBalancelistState.json", name = "更新结算流水状态")
    @ResponseBody
    public HtmlJsonReBean updateBalancelistState(String pteBalancelistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pteBalancelistId)) {
            this.logger.error(CODE + ".updateBalancelistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return pteBalancelistServiceRepository.updateBalancelistState(Integer.valueOf(pteBalancelistId), dataState, oldDataState,null);
    }
    /**
     * Applies the fixed state pair 2, 0 to each comma-separated code in order. It returns the
     * first null or unsuccessful result, and codes handled before that one are not reverted by
     * this loop. If every update succeeds, the last result is returned. A string of only commas
     * splits to no codes, so the freshly built HtmlJsonReBean is returned.
     */
    @RequestMapping(value = "updateBalancelistStateByStay.json", name = "更新结算流水状态（待确定）")
    @ResponseBody
    public HtmlJsonReBean updateBalancelistStateByStay(HttpServletRequest request, String pteBalancelistCodes) {
        if (StringUtils.isBlank(pteBalancelistCodes)) {
            this.logger.error(CODE + ".updateBalancelistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode=this.getTenantCode(request);
        String[] codes = pteBalancelistCodes.split(",");
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (String pteBalancelistCode : codes) {
            htmlJsonReBean= pteBalancelistServiceRepository.updateBalancelistStateByCode(tenantCode, pteBalancelistCode, 2, 0,null);
            if (null==htmlJsonReBean||!htmlJsonReBean.isSuccess()){
                return htmlJsonReBean;
            }
        }
        return htmlJsonReBean;
    }
    /**
     * Applies the fixed state pair -1, 2 to a single code within the request's tenant.
     */
    @RequestMapping(value = "updateBalancelistStateByCancel.json", name = "更新结算流水状态（取消）")
    @ResponseBody
    public HtmlJsonReBean updateBalancelistStateByCancel(HttpServletRequest request, String balancelistCode) {
        if (StringUtils.isBlank(balancelistCode)) {
            this.logger.error(CODE + ".updateBalancelistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode=this.getTenantCode(request);
        return pteBalancelistServiceRepository.updateBalancelistStateByCode(tenantCode, balancelistCode, -1, 2,null);
    }

    /**
     * Applies the fixed state pair 1, 2 to a single code within the request's tenant.
     */
    @RequestMapping(value = "updateBalancelistStateByAlready.json", name = "更新结算流水状态（已确定 已结算）")
    @ResponseBody
    public HtmlJsonReBean updateBalancelistStateByAlready(HttpServletRequest request, String balancelistCode) {
        if (StringUtils.isBlank(balancelistCode)) {
            this.logger.error(CODE + ".updateBalancelistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode=this.getTenantCode(request);
        return pteBalancelistServiceRepository.updateBalancelistStateByCode(tenantCode, balancelistCode, 1, 2,null);
    }
}
