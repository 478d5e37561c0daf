/*
 * Serves store-side statistics for customer clues. Each handler builds a parameter map from the
 * request with assemMapParam, adds fuzzy=true when the map exists, and passes it to the matching
 * query inherited from CtCustClueStatisticsCon. The handlers differ only in the inherited query
 * they call: the statistics page, yearly deal counts, yearly deal rates, clue sources or
 * decoration types. No session is read here, so any tenant or member filtering has to come from
 * the request parameters or the inherited methods.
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
 * @describe:   门店端的统计
 */
@Controller
@RequestMapping(value = "/web/ct/custclueShStatistics", name = "客户线索统计门店客户端")
public class CustclueShStatisticsCon extends CtCustClueStatisticsCon {
    private static final String CODE = "ct.custclueShStatistics.con";
    /**
     * 获取客户线索统计信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCustclueStatisticsSh.json", name = "查询客户线索统计数据")
    @ResponseBody
    public List<CtCustclueStatistics> queryCustclueStatisticsLa(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // A null map is passed on unchanged. Only fuzzy is added, not the order flag used by the
        // clue page endpoints.
        if (null != param) {
            param.put("fuzzy", true);
        }
        return queryCustclueStatisticsPage(param);
    }
    /**
     * 
     * 查询客户线索成交量
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCtctutclueByYear.json", name = "查询客户线索成交量")
    @ResponseBody
    public List<CtCustclueMonth> queryCtctutclueByYearSh(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Same preparation as the statistics page; any year selection has to come from the request
        // parameters.
        if (null != param) {
            param.put("fuzzy", true);
        }
        return queryCtctutclueByYear(param);
    }

    /**
     * 
     * 根据年份查询客户线索成交率
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCtctutclueByYearStatistics.json", name = "查询客户线索成交率")
    @ResponseBody
    public List<CtCustclueMonth> queryCtctutclueByYearStatisticsSh(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The rate query receives the same map as the deal-count query, so the two can be compared
        // for the same filters.
        if (null != param) {
            param.put("fuzzy", true);
        }
        return queryCtctutclueByYearStatistics(param);
    }
    
    /**
     * 
     * 查询客户线索来源
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCtcustSource.json", name = "查询客户线索来源")
    @ResponseBody
    public  List<CtCustclueStatistics> queryCtcustSourceSh(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The source breakdown gets only the fuzzy flag on top of the client's parameters.
        if (null != param) {
            param.put("fuzzy", true);
        }
        return queryCtcustSource(param);
    }
    /**
     * 
     * 查询客户线索装修类型
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCtcustHouseType.json", name = "查询客户线索装修类型")
    @ResponseBody
    public  List<CtCustclueStatistics> queryCtcustHouseTypeSh(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The decoration-type breakdown is prepared in the same way as the source breakdown.
        if (null != param) {
            param.put("fuzzy", true);
        }
        return queryCtcustHouseType(param);
    }
}
