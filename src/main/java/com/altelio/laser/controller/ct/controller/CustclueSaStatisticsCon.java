/*
 * Serves lead statistics for the small-area salesperson side. Five of the six handlers copy the
 * request parameters, set the fuzzy flag and delegate to the inherited CtCustClueStatisticsCon
 * queries. queryCustclueLaInPlot does its own work. It finds the operation-data records for the
 * given opdataOpcode. For each record it queries the channel whose code is that record's
 * proappCode, within its tenant and with type "2", and collects the first match of each.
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
@RequestMapping(value = "/web/ct/custclueSaStatistics", name = "客户线索统计小区业务员端")
public class CustclueSaStatisticsCon extends CtCustClueStatisticsCon{

    /**
     * Prefix for log keys; handlers append their own method name.
     */
    private static final String CODE = "ct.custclueSaStatisticsCon.con";


    /**
     * Used only by queryCustclueLaInPlot, for the opdata lookup that starts the channel search.
     */
    @Autowired
    private UpOpdataServiceRepository upOpdataServiceRepository;
    /**
     * Used only by queryCustclueLaInPlot, to resolve each opdata record to a channel.
     */
    @Autowired
    private MscMschannelServiceRepository mscMschannelServiceRepository;

    /**
     * 小区业务员
     * 查询客户线索统计数据
     *
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryCustclueStatisticsSa.json", name = "查询客户线索统计数据")
    public List<CtCustclueStatistics> queryCustclueStatisticsLa(HttpServletRequest request) {
        // A null parameter map skips the flag and is handed to the parent query as null.
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        return  super.queryCustclueStatisticsPage(param);
    }

    /**
     * 查询当前登录用户所在小区
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryCustclueLaInPlot.json", name = "查询当前登录用户所在小区")
    public List<MscMschannelReDomain> queryCustclueLaInPlot(HttpServletRequest request) {
        Map<String, Object> param = super.assemMapParam(request);
        // Without opdataOpcode the endpoint returns null, not an empty list; the same happens when
        // the opdata query finds nothing.
        if (MapUtil.isEmpty(param) || EmptyUtil.isEmpty(param.get("opdataOpcode"))) {
            this.logger.error(CODE + ".queryCustclueLaInRegion", "param-opdataOpcode is null");
            return null;
        }
        param.put("fuzzy", true);
        SupQueryResult<UpOpdataReDomainBean> queryResult = upOpdataServiceRepository.queryOpdataPage(param);
        if (EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())) {
            this.logger.error(CODE + ".queryCustclueLaInRegion-queryOpdataPage",param);
            return null;
        }
        List<UpOpdataReDomainBean> list = queryResult.getList();
        List<MscMschannelReDomain> resultList = new ArrayList<>();
        Map<String, Object> queryParma = null;
        for (UpOpdataReDomainBean domainBean : list) {
            // A new map is built for each record, so keys from the previous lookup cannot carry
            // over.
            queryParma = new HashMap<>();
            queryParma.put("mschannelCode",domainBean.getProappCode());
            queryParma.put("tenantCode",domainBean.getTenantCode());
            queryParma.put("mschannelType","2");
            SupQueryResult<MscMschannelReDomain> domainSupQueryResult = mscMschannelServiceRepository.queryMschannelPage(queryParma);
            if (EmptyUtil.isEmpty(domainSupQueryResult) || ListUtil.isEmpty(domainSupQueryResult.getList())) {
                continue;
            }
            // Only the first channel of each lookup is kept, and records with no channel are
            // skipped; three opdata records with one unmatched give two entries.
            resultList.add(domainSupQueryResult.getList().get(0));
        }
        return resultList;
    }

    /**
     *  小区业务员
     * 查询客户线索成交量
     *
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryCtctutclueByYear.json", name = "查询客户线索成交量")
    public List<CtCustclueMonth> queryCtctutclueByYearSa(HttpServletRequest request) {
        // Adds only the fuzzy flag; all other filters come from the request.
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        return  super.queryCtctutclueByYear(param);
    }

    /**
     * 小区业务员
     * @param request
     * @return 线索成交率
     */
    @ResponseBody
    @RequestMapping(value = "queryCtctutclueByYearStatistics.json", name = "查询客户线索成交率")
    public List<CtCustclueMonth> queryCtctutclueByYearStatisticsSa(HttpServletRequest request) {
        // Same parameter handling as the volume query; the parent computes the yearly rate.
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        return super.queryCtctutclueByYearStatistics(param);
    }

    /**
     * 小区业务员
     * @param request
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "queryCtcustSource.json", name = "查询客户线索来源")
    public List<CtCustclueStatistics> queryCtcustSourceSa(HttpServletRequest request) {
        // A null parameter map is passed on unchanged to the source breakdown query.
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        return super.queryCtcustSource(param);
    }


    /**
     * 小区业务员
     * @param request
     * @return 装修类型
     */
    @ResponseBody
    @RequestMapping(value = "queryCtcustHouseType.json", name = "查询客户线索装修类型")
    public List<CtCustclueStatistics> queryCtcustHouseTypeSa(HttpServletRequest request) {
        // Adds fuzzy matching before delegating the decoration-type breakdown to the parent.
        Map<String, Object> param = super.assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        return  super.queryCtcustHouseType(param);
    }
}
