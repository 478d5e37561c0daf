/*
 * Serves the dealer-side customer clue statistics endpoints under /web/ct/custclueBkStatistics.
 * Each endpoint builds a parameter map from the request, sets the fuzzy flag when the map is not
 * null, and passes it to the matching query inherited from CtCustClueStatisticsCon. That query's
 * list is returned unchanged. None of the endpoints reads the session or adds a tenant or member
 * filter.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.facade.ct.domain.CtCustclueMonth;
import com.altelio.laser.controller.facade.ct.domain.CtCustclueStatistics;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Description:经销商端</p>
 */
@Controller
@RequestMapping(value = "/web/ct/custclueBkStatistics", name = "客户线索统计经销商客户端")
public class CustclueBkStatisticsCon extends CtCustClueStatisticsCon {

    /**
     * Prefix for the log key written by queryCustclueStatisticsLa.
     */
    private static final String CODE = "ct.custclueBkStatistics.con";

    /**
     * 查询客户线索统计数据
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustclueStatisticsBk.json", name = "查询客户线索统计数据")
    @ResponseBody
    public List<CtCustclueStatistics> queryCustclueStatisticsLa(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // If assemMapParam returns null, the null map is passed on without the fuzzy flag; every
        // endpoint here repeats this guard.
        if (null != param) {
            param.put("fuzzy", true);
        }
        // Logs the final map, fuzzy flag included, under a key ending in the mapped URL name
        // queryCustclueStatisticsBk rather than the method name.
        logger.error(CODE + ".queryCustclueStatisticsBk----", param);
        List<CtCustclueStatistics> ct = queryCustclueStatisticsPage(param);
        return ct;
    }

    /**
     * 查询客户线索根据年成交量
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCtctutclueByYear.json", name = "查询客户线索成交量")
    @ResponseBody
    public List<CtCustclueMonth> queryCtctutclueByYearBk(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        // Delegates to the inherited yearly deal-count query; only the fuzzy flag is added, no
        // order flag.
        List<CtCustclueMonth> ct = queryCtctutclueByYear(param);
        return ct;
    }

    /**
     * 查询客户线索根据年成交率
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCtctutclueByYearStatistics.json", name = "查询客户线索成交率")
    @ResponseBody
    public List<CtCustclueMonth> queryCtctutclueByYearStatisticsBk(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        // Same pattern as the count endpoint, but it calls the inherited yearly deal-rate query.
        List<CtCustclueMonth> ct = queryCtctutclueByYearStatistics(param);
        return ct;
    }

    /**
     * 查询客户线索根据来源分类列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCtcustSource.json", name = "查询客户线索来源")
    @ResponseBody
    public List<CtCustclueStatistics> queryCtcustSourceBk(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        // Passes the map to the inherited source-category query and returns its list as is.
        List<CtCustclueStatistics> ct = queryCtcustSource(param);
        return ct;
    }

    /**
     * 查询客户线索根据装修类型列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCtcustHouseType.json", name = "查询客户线索装修类型")
    @ResponseBody
    public List<CtCustclueStatistics> queryCtcustHouseTypeBk(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        // Passes the map to the inherited decoration-type query and returns its list as is.
        List<CtCustclueStatistics> ct = queryCtcustHouseType(param);
        return ct;
    }

}
