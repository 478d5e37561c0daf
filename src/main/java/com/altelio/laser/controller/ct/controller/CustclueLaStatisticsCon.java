/*
 * Serves customer-clue statistics for region-level salespeople under /web/ct/custclueLaStatistics.
 * Most handlers take the request parameters, switch on fuzzy matching and delegate to the matching
 * inherited CtCustClueStatisticsCon query. queryCustclueLaInRegion works differently: it first
 * finds opdata rows for the given opdataOpcode, then looks up one top-level channel per row. It
 * gathers those channels into a list.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.facade.ct.domain.CtCustclueMonth;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueStatistics;
import com.altelio.laser.controller.facade.msc.domain.MscMschannelReDomain;
import com.altelio.laser.controller.facade.msc.repository.MscMschannelServiceRepository;
import com.altelio.laser.controller.facade.up.domain.UpOpdataReDomainBean;
import com.altelio.laser.controller.facade.up.repository.UpOpdataServiceRepository;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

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
@RequestMapping(value = "/web/ct/custclueLaStatistics", name = "客户线索统计大区业务员端")
public class CustclueLaStatisticsCon extends CtCustClueStatisticsCon {

    private final static String CODE = "ct.custclueLaStatistics.con";

    /**
     * Both repositories are used only by queryCustclueLaInRegion.
     */
    @Autowired
    private UpOpdataServiceRepository upOpdataServiceRepository;
    @Autowired
    private MscMschannelServiceRepository mscMschannelServiceRepository;

    /**
     * 查询客户线索统计数据
     */
    @RequestMapping(value = "queryCustclueStatisticsLa.json", name = "查询客户线索统计数据")
    @ResponseBody
    public List<CtCustclueStatistics> queryCustclueStatisticsLa(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        // 封装查询条件，开启模糊查询
        if (null != param) {
            // If assemMapParam yields null, the flag is skipped and null goes to the inherited
            // statistics query.
            param.put("fuzzy", true);
        }
        return queryCustclueStatisticsPage(param);
    }

    /**
     * 查询当前用户所在的大区
     */
    @RequestMapping(value = "queryCustclueLaInRegion.json", name = "查询当前登录用户所在大区")
    @ResponseBody
    public List<MscMschannelReDomain> queryCustclueLaInRegion(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The region lookup needs opdataOpcode; when it is missing, or no opdata rows match, the
        // handler returns null rather than an empty list.
        if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("opdataOpcode"))) {
            logger.error(CODE + ".queryCustclueLaInRegion", "param-opdataOpcode is null");
            return null;
        }
        param.put("fuzzy", true);
        SupQueryResult<UpOpdataReDomainBean> queryResult = upOpdataServiceRepository.queryOpdataPage(param);
        if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
            logger.error(CODE + ".queryCustclueLaInRegion-queryOpdataPage", param);
            return null;
        }
        List<UpOpdataReDomainBean> list = queryResult.getList();
        List<MscMschannelReDomain> resultList = new ArrayList<>();
        Map<String, Object> queryParma = null;
        for (UpOpdataReDomainBean domainBean : list) {
            queryParma = new HashMap<>();
            // Each opdata row's proappCode is used as the channel code, together with the row's
            // tenant code.
            queryParma.put("mschannelCode", domainBean.getProappCode());
            queryParma.put("tenantCode", domainBean.getTenantCode());
            // Restricts the lookup to channels whose parent code is "-1".
            queryParma.put("mschannelPcode", "-1");
            // This makes one channel query per opdata row. Only the first match is kept and rows
            // with no match are skipped, so three opdata rows may yield fewer than three channels,
            // or none.
            SupQueryResult<MscMschannelReDomain> domainSupQueryResult = mscMschannelServiceRepository.queryMschannelPage(queryParma);
            if (!EmptyUtil.isEmpty(domainSupQueryResult) && !ListUtil.isEmpty(domainSupQueryResult.getList())) {
                resultList.add(domainSupQueryResult.getList().get(0));
            }
        }
        return resultList;
    }

    /**
     * 查询客户线索成交量统计
     *
     */
    @RequestMapping(value = "queryCtctutclueByYear.json", name = "查询客户线索成交量")
    @ResponseBody
    public List<CtCustclueMonth> queryCtctutclueByYearLa(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        // 封装查询条件，开启模糊查询
        if (null != param) {
            // Same pattern as the other statistics handlers: fuzzy matching on, then the inherited
            // yearly volume query.
            param.put("fuzzy", true);
        }
        return queryCtctutclueByYear(param);
    }

    /**
     * 查询客户线索成交率
     *
     */
    @RequestMapping(value = "queryCtctutclueByYearStatistics.json", name = "查询客户线索成交率")
    @ResponseBody
    public List<CtCustclueMonth> queryCtctutclueByYearStatisticsLa(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        // 封装查询条件，开启模糊查询
        if (null != param) {
            // The null map case behaves as above; the inherited rate query gets null.
            param.put("fuzzy", true);
        }
        return queryCtctutclueByYearStatistics(param);
    }

    /**
     * 查询客户线索来源
     *
     */
    @RequestMapping(value = "queryCtcustSource.json", name = "查询客户线索来源")
    @ResponseBody
    public List<CtCustclueStatistics> queryCtcustSourceLa(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);

        // 封装查询条件，开启模糊查询
        if(null != param){
            // Enables fuzzy matching before delegating to the inherited clue-source statistics.
            param.put("fuzzy", true);
        }
        return queryCtcustSource(param);
    }

    /**
     * 查询客户线索装修类型
     *
     */
    @RequestMapping(value = "queryCtcustHouseType.json", name = "查询客户线索装修类型")
    @ResponseBody
    public List<CtCustclueStatistics> queryCtcustHouseTypeLa(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);

        // 封装查询条件，开启模糊查询
        if(null != param){
            // Enables fuzzy matching before delegating to the inherited house-type statistics; a
            // null map is passed through unchanged.
            param.put("fuzzy", true);
        }
        return queryCtcustHouseType(param);
    }
}
