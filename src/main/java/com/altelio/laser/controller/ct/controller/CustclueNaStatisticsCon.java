/*
 * Gives the headquarters salesperson view of customer clue statistics: request parameters are
 * gathered with the inherited assemMapParam, marked for fuzzy matching, and passed to the
 * inherited queryCustclueStatisticsPage.
 */
package com.altelio.laser.controller.ct.controller;

import com.altelio.laser.controller.facade.ct.domain.CtCustclueStatistics;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ct/custclueNaStatistics", name = "客户线索统计总部业务员端")
public class CustclueNaStatisticsCon extends CtCustClueStatisticsCon{

    /**
     * 日志代码前缀.
     */
    private static final String CODE = "ct.custclueNaStatistics.con";

    /**
     * No session check is made here; a null parameter map is passed on without the fuzzy flag.
     */
    @RequestMapping(value = "queryCustclueStatisticsNa.json", name = "查询客户线索统计数据")
    @ResponseBody
    public List<CtCustclueStatistics> queryCustclueStatisticsLa(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            //模糊搜索要加fuzzy=true
            param.put("fuzzy", true);
        }
        return queryCustclueStatisticsPage(param);
    }
}
