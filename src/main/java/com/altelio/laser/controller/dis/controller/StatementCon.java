/*
 * Serves the statement web endpoints under /web/dis/statement. Plain create, read, update, delete,
 * state-change and paged queries pass straight to the statement repository, and saves and updates
 * stamp the caller's tenant code first. The reconciliation page query builds an OrderReportDomain
 * of "1"-string flags for each statement-contract row. It does this by chaining lookups: the dis
 * contract, then the matching oc contract, its property rows, its refunds and ERP flags.
 * makeExcelData repeats the same chain on export JSON to make flat string maps, and
 * queryOrderSummary runs one-row paged queries only to read their totals.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.dis.controller.orderexceltemplate.ExcelExportTemplate;
import com.altelio.laser.controller.facade.dis.domain.DisContractDomain;
import com.altelio.laser.controller.facade.dis.domain.DisContractReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisStatementContractReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisStatementDomain;
import com.altelio.laser.controller.facade.dis.domain.DisStatementReDomain;
import com.altelio.laser.controller.facade.dis.domain.OrderReportDomain;
import com.altelio.laser.controller.facade.dis.repository.DisContractServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisRefundServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisStatementServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractproDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractproReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractproServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcRefundServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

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
@RequestMapping(value = "/web/dis/statement", name = "对账服务")
public class StatementCon extends SpringmvnNewController{

    /**
     * Prefix for every log key here; callers append a dot and the method name, except the
     * reconciliation query, which appends its name with no dot.
     */
    private static String CODE = "dis.statement.con";
    
    /**
     * Handles persistence for the plain statement endpoints and both statement-contract page
     * queries.
     */
    @Autowired
    private DisStatementServiceRepository disStatementServiceRepository;
    
    /**
     * Resolves the dis contract for each statement row through getContractByNbCode, and supplies
     * the dis totals in the summary.
     */
    @Autowired
    private DisContractServiceRepository disContractServiceRepository;
    
    /**
     * Used for the per-row oc contract lookup, the summary order totals and the ERP flag lookup in
     * queryErp.
     */
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    
    /**
     * queryRefundReDomainPage drives the per-row refund flags, while queryRefundPage drives the
     * summary refund totals.
     */
    @Autowired
    OcRefundServiceRepository ocRefundServiceRepository;
    
    @Autowired
    DisRefundServiceRepository disRefundServiceRepository;
    
    /**
     * Supplies the key/value property rows of an oc contract; only the daySn key is read from
     * them.
     */
    @Autowired
    OcContractproServiceRepository ocContractproServiceRepository;
    
    @Override
    protected String getContext() {
        return "statement";
    }
    
    @RequestMapping(value = "saveStatement.json", name = "增加对账服务")
    @ResponseBody
    public HtmlJsonReBean saveStatement(HttpServletRequest request, DisStatementDomain disStatementDomain) {
        // Returns an error bean with message "null" rather than throwing, so the client always
        // gets a JSON body.
        if (null == disStatementDomain) {
            this.logger.error(CODE + ".saveStatement", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Set after binding, so any tenant code sent in the form is overwritten and the row is
        // saved under the caller's tenant.
        disStatementDomain.setTenantCode(getTenantCode(request));
        return disStatementServiceRepository.saveStatement(disStatementDomain);
    }
    
    @RequestMapping(value = "getStatement.json", name = "获取对账服务信息")
    @ResponseBody
    public DisStatementReDomain getStatement(Integer statementId) {
        // Unlike the other endpoints, a missing id yields a null body here rather than an error
        // bean.
        if (StringUtils.isBlank(statementId)) {
            this.logger.error(CODE + ".getStatement", "param is null");
            return null;
        }
        return disStatementServiceRepository.getStatement(statementId);
    }
    
    @RequestMapping(value = "updateStatement.json", name = "更新对账服务")
    @ResponseBody
    public HtmlJsonReBean updateStatement(HttpServletRequest request, DisStatementDomain disStatementDomain) {
        if (null == disStatementDomain) {
            this.logger.error(CODE + ".updateStatement", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in saveStatement, the request's tenant code replaces whatever the form supplied.
        disStatementDomain.setTenantCode(getTenantCode(request));
        return disStatementServiceRepository.updateStatement(disStatementDomain);
    }
    
    @RequestMapping(value = "deleteStatement.json", name = "删除对账服务")
    @ResponseBody
    public HtmlJsonReBean deleteStatement(Integer statementId) {
        // Without an id nothing is sent to the repository and an error bean comes back.
        if (StringUtils.isBlank(statementId)) {
            this.logger.error(CODE + ".deleteStatement", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disStatementServiceRepository.deleteStatement(statementId);
    }
    
    @RequestMapping(value = "queryStatementPage.json", name = "查询对账服务分页列表")
    @ResponseBody
    public SupQueryResult<DisStatementReDomain> queryStatementPage(HttpServletRequest request) {
        // Adds the ordering and fuzzy-matching flags to the request's query map before delegating.
        // The null test skips them if no map was built, and the null map is still passed on.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return disStatementServiceRepository.queryStatementPage(param);
    }
    
    @RequestMapping(value = "updateStatementState.json", name = "更新对账服务状态")
    @ResponseBody
    public HtmlJsonReBean updateStatementState(String statementId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String and is parsed with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException instead of returning the error bean. dataState and
        // oldDataState are passed on unchecked.
        if (StringUtils.isBlank(statementId)) {
            this.logger.error(CODE + ".updateStatementState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disStatementServiceRepository.updateStatementState(Integer.valueOf(statementId), dataState, oldDataState,
                null);
    }
    
    @RequestMapping(value = "queryStatementContractPage.json", name = "查询对账订单服务分页列表")
    @ResponseBody
    public SupQueryResult<DisStatementContractReDomain> queryStatementContractPage(HttpServletRequest request) {
        // Same flags as the statement page query; the rows come back without any OrderReportDomain
        // attached.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return disStatementServiceRepository.queryStatementContractPage(param);
    }
    
    @RequestMapping(value = "queryStatementContractReconciliationPage.json", name = "查询对账订单服务分页列表")
    @ResponseBody
    public SupQueryResult<DisStatementContractReDomain> queryStatementContractReconciliationPage(HttpServletRequest request) {
        //组装查询参数
        Map<String, Object> param = assemMapParam(request);
        // Writes the full query map to the log before the order and fuzzy flags are added.
        logger.error(CODE+"queryStatementContractReconciliationPage", JsonUtil.buildNonDefaultBinder().toJson(param));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //外卖订单查询
        SupQueryResult<DisStatementContractReDomain> disStatementContractReDomainSupQueryResult = disStatementServiceRepository.queryStatementContractPage(param);
         // Relies on the repository returning a result with a non-null list. Every row in the page
         // gets an OrderReportDomain attached, whichever branch below it ends in.
         for (DisStatementContractReDomain disStatementContractReDomain : disStatementContractReDomainSupQueryResult.getList()) {
             // Flags are set only as the string "1"; a flag never set keeps the domain's default
             // value.
             OrderReportDomain orderReportDomain=new OrderReportDomain();
             orderReportDomain.setChannelName(disStatementContractReDomain.getChannelName());
             orderReportDomain.setStatementCode(disStatementContractReDomain.getStatementCode());
             orderReportDomain.setStatementContractCode(disStatementContractReDomain.getStatementContractCode());
             orderReportDomain.setStatementCreate(disStatementContractReDomain.getStatementCreate());
             orderReportDomain.setMemberCname(disStatementContractReDomain.getMemberCname());
             //获取外卖报表信息
            DisContractDomain discontractDomain = disContractServiceRepository.getContractByNbCode(disStatementContractReDomain.getTenantCode(), disStatementContractReDomain.getStatementDiscode(),
                    disStatementContractReDomain.getChannelCode());
            //判断外卖信息If不存在 外卖订单数为0
            if(null != discontractDomain){
                // A found dis contract counts as one dis order. A missing one leaves every dis, oc
                // and refund flag unset and falls to the final else.
                orderReportDomain.setDisOrderNum("1");
               //外卖异常
                if(null!=discontractDomain&&0==discontractDomain.getContractSendstate()) {
                    orderReportDomain.setDisAbnormal("1");
                }
                
                //获取渠道外卖完成订单
                if("mt".equals(discontractDomain.getChannelCode())){
                    if(8==discontractDomain.getDataState()) {
                        orderReportDomain.setDisOrderCompleteState("1");
                    }
                    //外卖取消
                    if(9==discontractDomain.getDataState()) {
                        orderReportDomain.setDisOrderCancel("1");
                    }
                }
                if("be".equals(discontractDomain.getChannelCode())){
                    if(9==discontractDomain.getDataState()) {
                        orderReportDomain.setDisOrderCompleteState("1");
                    }
                   //外卖取消
                    if(10==discontractDomain.getDataState()) {
                        orderReportDomain.setDisOrderCancel("1");
                    }
                }
                if("jddj".equals(discontractDomain.getChannelCode())){
                    // jddj is matched on the string form of the state, not on getDataState like
                    // the other two channels.
                    if("33060".equals(discontractDomain.getDataStatestr())) {
                        orderReportDomain.setDisOrderCompleteState("1");
                    }
           //外卖取消
                    if("20020".equals(discontractDomain.getDataStatestr())) {
                        orderReportDomain.setDisOrderCancel("1");
                    }
                }
                //   获取中台订单信息
                OcContractReDomain ocContractReDomain = ocContractServiceRepository.getByNbCode(discontractDomain.getContractBillcode(),  discontractDomain.getChannelCode(), discontractDomain.getTenantCode());
                // With no matching oc contract, the row keeps only its dis flags and the loop
                // moves to the next row. The property, ERP and refund checks are skipped.
                if(null == ocContractReDomain) {
                    disStatementContractReDomain.setOrderReportDomain(orderReportDomain);
                    continue;
                }
              //判断中台是否为取消 更改订单bean中台取消标签为1
                if (null!= ocContractReDomain.getDataState() && -1 == ocContractReDomain.getDataState()) {
                    orderReportDomain.setOcOrderCancel("1");
                }
                // Property rows are looked up by tenant and the oc contract billcode, not by the
                // dis code.
                List<OcContractproReDomain> ocContractproDomainList = ocContractproServiceRepository.querycontractproByOrderCode(ocContractReDomain.getTenantCode(),ocContractReDomain.getContractBillcode());
                if(null!=ocContractproDomainList&&ListUtil.isNotEmpty(ocContractproDomainList)) {
                    for (OcContractproDomain ocContractproDomain : ocContractproDomainList) {
                        // Only the daySn value is copied; if several rows carry that key, the last
                        // one wins.
                        if("daySn".equals(ocContractproDomain.getContractproKey())) {
                            orderReportDomain.setDaySnNo(ocContractproDomain.getContractproValue());
                        }
                    }
                }
                
                // 中台订单
                orderReportDomain.setOcOrderNum("1"); 
                //中台订单完成
                if (4 == ocContractReDomain.getDataState()) {
                    // Data state 4 marks the oc order complete. Only complete orders are checked
                    // against ERP, through create, which looks up by the contract billcode.
                    orderReportDomain.setOcOrderCompleteState("1"); 
                    //查询订单是否已入ERP
                    if(create(ocContractReDomain)) {
                        orderReportDomain.setOrderErpCode("1");
                    }
                  
                }
                //查询中台退单 判断退单是部分退还是全退
                Map<String, Object> orderParmMap = new HashMap<String, Object>();
                // Refunds are searched by the oc contract's contractNbbillcode and tenant, and
                // restricted to contractState "4" and dataState "4", given here as strings.
                orderParmMap.put("contractNbbillcode", ocContractReDomain.getContractNbbillcode());
                orderParmMap.put("tenantCode", ocContractReDomain.getTenantCode());
                orderParmMap.put("contractState", "4");
                orderParmMap.put("dataState", "4");
                SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundServiceRepository.queryRefundReDomainPage(orderParmMap);
                // When at least one refund matches, only the first one in the list is checked
                // against ERP for the refund ERP flag.
                if(null!=ocRefundReDomainSupQueryResult&&!ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())) {
                   if(createOcRefund(ocRefundReDomainSupQueryResult.getList().get(0))) {
                       orderReportDomain.setRefundErpCode("1");
                   }  
                // The refund kind follows the oc order state, not the refund itself. A cancelled
                // order (-1) marks the refund whole on both the dis and oc sides; any other state
                // marks it partial. For example, a complete order in state 4 with one refund gets
                // both part flags.
                if (null!= ocContractReDomain.getDataState() && -1 == ocContractReDomain.getDataState()){
                    orderReportDomain.setDisRefundWholeState("1");
                    orderReportDomain.setOcRefunWholeState("1");
                } else {
                    orderReportDomain.setOcRefunPartState("1");
                    orderReportDomain.setDisRefundPartState("1");
                }
                // The report is attached here only when refunds exist; the else below attaches it
                // without refund flags.
                disStatementContractReDomain.setOrderReportDomain(orderReportDomain);
                }else {
                    disStatementContractReDomain.setOrderReportDomain(orderReportDomain);
            } }
        else { 
            // No dis contract was found, so the row carries just the five statement fields copied
            // at the top of the loop.
            disStatementContractReDomain.setOrderReportDomain(orderReportDomain);
          
                }
            }
        
        
        // 导出excel
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        // A missing exportFlag defaults to "false", and Boolean.valueOf accepts only "true",
        // ignoring case. So values such as "1" or "yes" return the page instead of exporting.
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
           // The export gets only the query map, the router code and infoMap. The flags built in
           // the loop above are not handed to it.
           UserSession userSession = getUserSession(request);
            String userCode = userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            // Column headers come from the template, and the file name is given in infoMap.
            infoMap.put("headMap", ExcelExportTemplate.covertStatementHeadExcelParam());
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", "订单核查报表信息");
            try {
                // Export failures are logged and swallowed, so the client still gets the null body
                // below.
                exportComExcel(request, param, infoMap, "dis.statement.queryStatementContractPage", null);
            } catch (Exception e) {
                this.logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
            }
            // The export path always answers with a null body, even when the page query succeeded.
            return null;
        
      
        }else {
            return disStatementContractReDomainSupQueryResult;

        }
    }
    
    @RequestMapping(value = "queryOrderSummary.json", name = "查询对账汇总")
    @ResponseBody
    public  Map<String, Object>  queryOrderSummary(HttpServletRequest request) {
        // The order and refund maps come from two separate calls. Their later edits are applied to
        // each map separately.
        Map<String, Object> orderParam = assemMapParam(request);
         Map<String, Object> refundParam = assemMapParam(request);
        //外卖查询参数
          String channelCode = String.valueOf(orderParam.get("channelCode"));
          // Forces a one-row page, because each query here is read only for getTotal.
          orderParam.put("endRow", 1);
          orderParam.put("page", 1);
          orderParam.put("startRow", 0);
          orderParam.put("rows", 1);
          orderParam.put("pageSize", 1);
          // The order queries drop the plain date range. The refund queries below take their range
          // from contractValidateQstart and contractValidateQend instead.
          orderParam.remove("startDate");
          orderParam.remove("endDate");
          //退单查询参数
          refundParam.put("startDate", orderParam.get("contractValidateQstart"));
          refundParam.put("endDate", orderParam.get("contractValidateQend"));
          refundParam.put("endRow", 1);
          refundParam.put("page", 1);
          refundParam.put("startRow", 0);
          refundParam.put("rows", 1);
          refundParam.put("pageSize", 1);
          Map<String, Object> returnMap = new HashMap<String,Object>();       
          SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractServiceRepository.queryContractPage(orderParam);
          // The oc and dis wholes are both counted with the same map, before any dataState is set.
          returnMap.put("orderWholeTotal", ocContractReDomainSupQueryResult.getTotal());
        SupQueryResult<DisContractReDomain> disContractReDomainSupQueryResult = disContractServiceRepository.queryContractPage(orderParam);
        returnMap.put("disOrderWholeTotal", disContractReDomainSupQueryResult.getTotal());
        // orderParam is reused, so each put overwrites the previous dataState: 4 counts completed
        // oc orders, then -1 counts cancelled ones.
        orderParam.put("dataState", 4);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult1 = ocContractServiceRepository.queryContractPage(orderParam);
        returnMap.put("orderCompleteTotal", ocContractReDomainSupQueryResult1.getTotal());
        orderParam.put("dataState", -1);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult2 = ocContractServiceRepository.queryContractPage(orderParam);
        returnMap.put("orderCancelTotal", ocContractReDomainSupQueryResult2.getTotal());
        // These dis complete codes match the per-row rules in the reconciliation query. For a
        // channel other than the three, dataState stays at -1 from the cancel query.
        if("mt".equals(channelCode)){
            orderParam.put("dataState", 8);
        }else if("be".equals(channelCode)) {
            orderParam.put("dataState", 9);
        }else if("jddj".equals(channelCode)) {
            orderParam.put("dataState", 33060);
        }
        SupQueryResult<DisContractReDomain> disContractReDomainSupQueryResult1 = disContractServiceRepository.queryContractPage(orderParam);
        // Result keys mix capitals, as in DisOrderCompleteTotal against disOrderCancelTotal, so
        // callers must use them exactly as written.
        returnMap.put("DisOrderCompleteTotal", disContractReDomainSupQueryResult1.getTotal());
        // These are the per-channel dis cancel codes, again matching the per-row rules.
        if("mt".equals(channelCode)){
            orderParam.put("dataState", 9);
        }else if("be".equals(channelCode)) {
            orderParam.put("dataState", 10);
        }else if("jddj".equals(channelCode)) {
            orderParam.put("dataState", 20020);
        }
        SupQueryResult<DisContractReDomain> disContractReDomainSupQueryResult2 = disContractServiceRepository.queryContractPage(orderParam);
        returnMap.put("disOrderCancelTotal", disContractReDomainSupQueryResult2.getTotal());
        // Refund counts are limited to refund dataState 4 for both queries below.
        refundParam.put("dataState", 4);
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundServiceRepository.queryRefundPage(refundParam);
        ocRefundReDomainSupQueryResult.getTotal();
        
        // A refundType with suffix 1 feeds OcRefundTotal and suffix 2 feeds OcRefundWholeTotal.
        // For an unknown channel no refundType is set, so both queries run with the same map.
        if("mt".equals(channelCode)){
            refundParam.put("refundType", "mt1");
        }else if("be".equals(channelCode)) {
            refundParam.put("refundType", "be1");
        }else if("jddj".equals(channelCode)) {
            refundParam.put("refundType", "jddj1");
        }
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult1 = ocRefundServiceRepository.queryRefundPage(refundParam);
        returnMap.put("OcRefundTotal", ocRefundReDomainSupQueryResult1.getTotal());
        if("mt".equals(channelCode)){
            refundParam.put("refundType", "mt2");
        }else if("be".equals(channelCode)) {
            refundParam.put("refundType", "be2");
        }else if("jddj".equals(channelCode)) {
            refundParam.put("refundType", "jddj2");
        }
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult2 = ocRefundServiceRepository.queryRefundPage(refundParam);
        returnMap.put("OcRefundWholeTotal", ocRefundReDomainSupQueryResult2.getTotal());
        return returnMap;
    }
    
    /**
     * Parses the export JSON as a SupQueryResult, then re-serialises its list and reads it back as
     * statement-contract rows. It then applies the same flag chain as the reconciliation query.
     * Each OrderReportDomain is turned into a string-to-string map through a JSON round trip. An
     * empty row list logs the JSON and returns null.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        //转换查询返回结果类型
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
         // 将返回结果list利用JsonUtil转换成对账订单domain列表
        List<DisStatementContractReDomain> disStatementContractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisStatementContractReDomain.class);
        if(ListUtil.isEmpty(disStatementContractReDomainList)) {
            this.logger.error(CODE + ".makeExcelData.json", json);
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        for (DisStatementContractReDomain disStatementContractReDomain : disStatementContractReDomainList) {
            OrderReportDomain orderReportDomain=new OrderReportDomain();
            // The map starts empty and is replaced by the converted report in whichever branch the
            // row ends in.
            Map<String, Object> map = new HashMap<String, Object>();
            orderReportDomain.setChannelName(disStatementContractReDomain.getChannelName());
            orderReportDomain.setStatementCode(disStatementContractReDomain.getStatementCode());
            orderReportDomain.setStatementContractCode(disStatementContractReDomain.getStatementContractCode());
            orderReportDomain.setStatementCreate(disStatementContractReDomain.getStatementCreate());
            orderReportDomain.setMemberCname(disStatementContractReDomain.getMemberCname());
            //获取外卖报表信息
            DisContractDomain discontractDomain = disContractServiceRepository.getContractByNbCode(disStatementContractReDomain.getTenantCode(), disStatementContractReDomain.getStatementDiscode(),
                    disStatementContractReDomain.getChannelCode());
            //判断外卖信息If不存在 外卖订单数为0
            if(null != discontractDomain){
                orderReportDomain.setDisOrderNum("1");
               //外卖异常
                if(null!=discontractDomain&&0==discontractDomain.getContractSendstate()) {
                    orderReportDomain.setDisAbnormal("1");
                }
                
                //获取渠道外卖完成订单
                if("mt".equals(discontractDomain.getChannelCode())){
                    if(8==discontractDomain.getDataState()) {
                        orderReportDomain.setDisOrderCompleteState("1");
                    }
                    //外卖取消
                    if(9==discontractDomain.getDataState()) {
                        orderReportDomain.setDisOrderCancel("1");
                    }
                }
                if("be".equals(discontractDomain.getChannelCode())){
                    if(9==discontractDomain.getDataState()) {
                        orderReportDomain.setDisOrderCompleteState("1");
                    }
                   //外卖取消
                    if(10==discontractDomain.getDataState()) {
                        orderReportDomain.setDisOrderCancel("1");
                    }
                }
                if("jddj".equals(discontractDomain.getChannelCode())){
                    if("33060".equals(discontractDomain.getDataStatestr())) {
                        orderReportDomain.setDisOrderCompleteState("1");
                    }
                    //外卖取消
                    if("20020".equals(discontractDomain.getDataStatestr())) {
                        orderReportDomain.setDisOrderCancel("1");
                    }
                }
                //   获取中台订单信息
                OcContractReDomain ocContractReDomain = ocContractServiceRepository.getByNbCode(discontractDomain.getContractBillcode(),  discontractDomain.getChannelCode(), discontractDomain.getTenantCode());
                if(null == ocContractReDomain) {
                    // With no oc contract, the row is exported with only its dis flags and the
                    // loop moves on.
                    map = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(orderReportDomain), String.class, String.class);
                    mapList.add(map);
                    continue;
                }
              //判断中台是否为取消 更改订单bean中台取消标签为1
                if (null!= ocContractReDomain.getDataState() && -1 == ocContractReDomain.getDataState()) {
                    orderReportDomain.setOcOrderCancel("1");
                }
                List<OcContractproReDomain> ocContractproDomainList = ocContractproServiceRepository.querycontractproByOrderCode(ocContractReDomain.getTenantCode(),ocContractReDomain.getContractBillcode());
                if(null!=ocContractproDomainList&&ListUtil.isNotEmpty(ocContractproDomainList)) {
                    for (OcContractproDomain ocContractproDomain : ocContractproDomainList) {
                        if("daySn".equals(ocContractproDomain.getContractproKey())) {
                            orderReportDomain.setDaySnNo(ocContractproDomain.getContractproValue());
                        }
                    }
                }
                
                // 中台订单
                orderReportDomain.setOcOrderNum("1"); 
                //中台订单完成
                if (4 == ocContractReDomain.getDataState()) {
                    orderReportDomain.setOcOrderCompleteState("1"); 
                    //查询订单是否已入ERP
                    if(create(ocContractReDomain)) {
                        orderReportDomain.setOrderErpCode("1");
                    }
                  
                }
                //查询中台退单 判断退单是部分退还是全退
                Map<String, Object> orderParmMap = new HashMap<String, Object>();
                orderParmMap.put("contractNbbillcode", ocContractReDomain.getContractNbbillcode());
                orderParmMap.put("tenantCode", ocContractReDomain.getTenantCode());
                orderParmMap.put("contractState", "4");
                orderParmMap.put("dataState", "4");
                SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundServiceRepository.queryRefundReDomainPage(orderParmMap);
                if(null!=ocRefundReDomainSupQueryResult&&!ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())) {
                   if(createOcRefund(ocRefundReDomainSupQueryResult.getList().get(0))) {
                       orderReportDomain.setRefundErpCode("1");
                   }  
                if (null!= ocContractReDomain.getDataState() && -1 == ocContractReDomain.getDataState()){
                    orderReportDomain.setDisRefundWholeState("1");
                    orderReportDomain.setOcRefunWholeState("1");
                } else {
                    orderReportDomain.setOcRefunPartState("1");
                    orderReportDomain.setDisRefundPartState("1");
                }
                // The refund branch adds its map here, after the whole or part flags are set.
                map = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(orderReportDomain), String.class, String.class);
                mapList.add(map);
                }else {
                    // Setting the report on the source row does not affect the output; only the
                    // converted map is added.
                    disStatementContractReDomain.setOrderReportDomain(orderReportDomain);
                    map = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(orderReportDomain), String.class, String.class);
                    mapList.add(map);
            } }else {
                // No dis contract was found, so only the five copied statement fields go into the
                // map.
                map = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(orderReportDomain), String.class, String.class);
                mapList.add(map);
            }
                
            }
        // Each input row adds exactly one map, in input order. So this log fires only when the
        // input list itself was empty.
        if(ListUtil.isEmpty(mapList)) {
            this.logger.error(CODE + ".makeExcelData.mapList", JsonUtil.buildNonDefaultBinder().toJson(mapList));
        }
    
        return mapList;
        
      
    }
    
    /**
     * Returns true when queryErp finds a non-empty flag map for the oc contract billcode. A blank
     * billcode yields a null map and so false. A null contract returns null rather than false.
     */
    protected Boolean create(OcContractReDomain ocContractReDomain) {
        if (null == ocContractReDomain) {
            return null;
        }
        String nostr = ocContractReDomain.getContractBillcode();
        logger.error(CODE + ".create.nostr", nostr);
        Map<String, Map<String, Object>> erpMap = queryErp(nostr);
        if (MapUtil.isEmpty(erpMap)) {
            return false;
        }
      return true;
       
    }
    
    /**
     * Same test as create, but keyed by the refund code. A null refund returns null, and a blank
     * code gives false.
     */
    private Boolean createOcRefund(OcRefundReDomain ocRefundReDomain) {
        if (null == ocRefundReDomain) {
            return null;
        }
        String nostr = ocRefundReDomain.getRefundCode();
        logger.error(CODE + ".createOcRefund.nostr", nostr);
        Map<String, Map<String, Object>> erpMap = queryErp(nostr);
        if (MapUtil.isEmpty(erpMap)) {
            return false;
        }
        return true;
    }

    /**
     * Joins refund codes with commas; for example, codes R1 and R2 give "R1,R2". The isNotBlank
     * test keeps a comma off the front, and an empty or null list gives null.
     */
    private String getListToString(List<OcRefundReDomain> list){
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        String noStr = "";
        for (OcRefundReDomain domain : list) {
            if (StringUtils.isNotBlank(noStr)) {
                noStr += ",";
            }
            noStr += domain.getRefundCode();
        }
        return noStr;
    }

    /**
     * A blank code returns null without calling the repository. Otherwise the code string is
     * passed as given to queryOrderErpFlag.
     */
    private Map<String, Map<String, Object>> queryErp(String nostr) {
        if (StringUtils.isBlank(nostr)) {
            return null;
        }
        return ocContractServiceRepository.queryOrderErpFlag(nostr);
    }
}
