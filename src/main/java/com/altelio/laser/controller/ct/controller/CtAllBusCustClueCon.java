/*
 * Salesperson-side endpoint that limits customer-clue statistics to the group of the user named by
 * the session's userPcode. queryCustclueStatisticsLa calls makeLage, which looks that code up
 * through queryUserinfoPage within the request's tenant and returns the first record's
 * userinfoGroup. If no group is found, the endpoint returns null instead of querying without a
 * group filter. queryLareArea has no request mapping and is not called by the other methods. It
 * builds a comma-separated code list from the caller's opdata records, and its result keeps a
 * trailing comma.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueStatistics;
import com.altelio.laser.controller.facade.ct.repository.CtCustclueServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.up.domain.UpOpdataListDomain;
import com.altelio.laser.controller.facade.up.domain.UpOpdataReDomainBean;
import com.altelio.laser.controller.facade.up.repository.UpOpdataServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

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
 *
 * CtAllBusCustClueCon 类
 * 各个销售绑定的线索
 *
 */
@Controller
@RequestMapping(value = "/web/ct/ctAllBusCustClueCon", name = "业务员端线索控制表")
public class CtAllBusCustClueCon extends SpringmvcController {
    /**
     * Prefix for the log messages written by this controller.
     */
    private static final String CODE = "ct.ctAllBusCustClueCon.con";

    @Autowired
    private CtCustclueServiceRepository ctCustclueServiceRepository;

    @Autowired
    private UpOpdataServiceRepository upOpdataServiceRepository;

    @Autowired
    private UserServiceRepository userServiceRepository;

    @Override
    protected String getContext() {
        return "ctAllBusCustClueCon";
    }

    @RequestMapping(value = "queryCustclueStatisticsLa.json", name = "查询客户线索统计数据")
    @ResponseBody
    public List<CtCustclueStatistics> queryCustclueStatisticsLa(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            // The fuzzy flag travels to the repository together with the client's filters.
            param.put("fuzzy", true);
        }
        String userinfoGroup = makeLage(request);
        // Each failure inside makeLage returns null, and this check turns that into a null
        // response. A user without a resolvable group therefore never gets statistics for all
        // groups.
        if(StringUtils.isBlank(userinfoGroup)){
            logger.error(CODE+" userinfoGroup is null");
            return null;
        }
        // The group string from makeLage is passed through unchanged as the filter.
        param.put("userinfoGroup", userinfoGroup);

        return ctCustclueServiceRepository.queryAllCtcustStatistics(param);
    }

    /**
     * Collects, for each opdata record of the session user, one code from the matching list rows
     * and returns them deduplicated and comma-joined, or null when nothing is found.
     */
    public String queryLareArea(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        // 获取usercode
        UserSession session = getUserSession(request);
        String userCode = session.getUserCode();
        logger.error("userCodeStr===" + userCode);
        // The session user code selects the opdata records and is added to the request-derived
        // parameters.
        param.put("opdataOpcode", userCode);
        StringBuffer buffer = new StringBuffer();
        SupQueryResult<UpOpdataReDomainBean> supQueryResult = upOpdataServiceRepository.queryOpdataPage(param);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + " supQueryResult is null");
            return null;
        }
        for (UpOpdataReDomainBean upOpdataReDomainBean : supQueryResult.getList()) {
            Map<String, Object> map = new HashMap<String, Object>();
            // 对租户赋值
            map.put("tenantCode", super.getTenantCode(request));
            map.put("opdataCode", upOpdataReDomainBean.getOpdataCode());
            // The first lookup is filtered to appmanageIcode "-1". A hit contributes the first
            // row's opdataOpocode and skips the second lookup.
            map.put("appmanageIcode", "-1");
            SupQueryResult<UpOpdataListDomain> supQueryResult1 = upOpdataServiceRepository.queryOpdataListPage(map);
            if (null != supQueryResult1 && ListUtil.isNotEmpty(supQueryResult1.getList())) {
                buffer.append(supQueryResult1.getList().get(0).getOpdataOpocode() + ",");
                continue;
            }
            // Second lookup without the appmanageIcode filter. A hit contributes the first row's
            // appmanageIcode.
            map.remove("appmanageIcode");
            SupQueryResult<UpOpdataListDomain> supQueryRe = upOpdataServiceRepository.queryOpdataListPage(map);
            if (null != supQueryRe && ListUtil.isNotEmpty(supQueryRe.getList())) {
                buffer.append(supQueryRe.getList().get(0).getAppmanageIcode() + ",");
            }

        }
        if (null == buffer || buffer.length() == 0) {
            logger.error(CODE + " buffer is null");
            return null;
        }
        String buffAllStr = buffer.toString();

        // Example: "A,B,A," splits into ["A","B","A"], because String.split discards trailing
        // empty strings.
        String[] buffStr = buffAllStr.split(",");
        if (null == buffStr) {
            logger.error(CODE + " buffStr is null");
            return null;
        }

        // Deduplicates the codes. The resulting order is HashSet iteration order, not query order.
        Set<String> set = new HashSet<String>();
        for (String str : buffStr) {
            set.add(str);
        }
        StringBuffer stringBuffer = new StringBuffer();
        if (null == set) {
            logger.error(CODE + " set is null");
            return null;
        }
        for (String s : set) {
            stringBuffer.append(s + ",");
        }

        // Every code is followed by a comma, so the example above yields "A,B," or "B,A,".
        return stringBuffer.toString();
    }

    /**
     * Resolves the group of the user whose code is the session's userPcode. It returns null if
     * there is no session, the userPcode is blank, or no user record matches.
     */
    public String makeLage(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + " userSession is null");
            return null;
        }
        String userPcode = userSession.getUserPcode();
        if (StringUtils.isBlank(userPcode)) {
            logger.error(CODE + " userPcode is null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // The tenant code from the request limits the lookup to users of the caller's tenant.
        map.put("tenantCode",super.getTenantCode(request));
        map.put("userinfoCode", userPcode);
        SupQueryResult<UmUserinfoReDomainBean> userinfoList = userServiceRepository.queryUserinfoPage(map);
        if (null == userinfoList || ListUtil.isEmpty(userinfoList.getList())) {
            logger.error(CODE + " userinfoList is null");
            return null;
        }
        // The whole query result is logged as JSON before the group is extracted.
        logger.error(CODE+"userinfoList-----" + JsonUtil.buildNonDefaultBinder().toJson(userinfoList));
        // Only the first matching user record is used, even if several are returned.
        return userinfoList.getList().get(0).getUserinfoGroup();
    }

}
