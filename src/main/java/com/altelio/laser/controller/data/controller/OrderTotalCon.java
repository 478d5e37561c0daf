/*
 * Exposes HTTP JSON endpoints for order summary records: create, read, update, delete, check-state
 * changes, paged queries scoped by caller role, a dashboard of tenant metrics, and Excel export of
 * the paged data. Each paged endpoint builds a parameter map from the request, adds its own scope
 * flags or user codes, and hands it to queryOrderTotalPageCon. That method either returns the
 * repository page or, when the map carries an export flag, picks an Excel header template and
 * starts the export. makeExcelData turns the serialized page into spreadsheet rows, with
 * coverOrderState converting coded fields into display labels. The dashboard endpoint runs seven
 * metric tasks in parallel and merges their results.
 */
package com.altelio.laser.controller.data.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.data.Thread.cardpNumThread;
import com.altelio.laser.controller.data.Thread.companyMoneyThread;
import com.altelio.laser.controller.data.Thread.employeeNumThread;
import com.altelio.laser.controller.data.Thread.giftSendNumThread;
import com.altelio.laser.controller.data.Thread.orderMoneyThread;
import com.altelio.laser.controller.data.Thread.orderNumThread;
import com.altelio.laser.controller.data.Thread.transferaNumThread;
import com.altelio.laser.controller.data.orderexceltemplate.ExcelExportTemplate;
import com.altelio.laser.controller.facade.cd.repository.CdCardpServiceRepository;
import com.altelio.laser.controller.facade.da.domain.DaIndexDataInfo;
import com.altelio.laser.controller.facade.da.domain.DaOrderTotalDomain;
import com.altelio.laser.controller.facade.da.domain.DaOrderTotalReDomain;
import com.altelio.laser.controller.facade.da.repository.DaOrderTotalServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftSendServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.ta.repository.TaTransferaServiceRepository;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/da/orderTotal", name = "汇总数据")
public class OrderTotalCon extends SpringmvnNewController {
    /**
     * Prefix for every log key written by this controller, joined with the method name, for
     * example "da.orderTotal.con.saveOrderTotal".
     */
    private static String CODE = "da.orderTotal.con";
    /**
     * Spring injects these repositories. The order-total repository backs CRUD, check-state and
     * paging. The SKU repository adds product codes to export rows. The rest are passed only to
     * the dashboard metric tasks.
     */
    @Autowired
    private DaOrderTotalServiceRepository daOrderTotalServiceRepository;
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
    @Autowired
    private TaTransferaServiceRepository taTransferaServiceRepository;
    @Autowired
    private GtGiftSendServiceRepository gtGiftSendServiceRepository;
    @Autowired
    private CdCardpServiceRepository cdCardpServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    /**
     * Returns the fixed context name "orderTotal" for this controller.
     */
    protected String getContext() {
        return "orderTotal";
    }

    @RequestMapping(value = "saveOrderTotal.json", name = "增加汇总数据")
    @ResponseBody
    public HtmlJsonReBean saveOrderTotal(HttpServletRequest request, DaOrderTotalDomain daOrderTotalDomain) {
        // A null domain gets an error bean back and the repository is never called.
        if (null == daOrderTotalDomain) {
            this.logger.error(CODE + ".saveOrderTotal", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, so any tenant value bound from the
        // client's form fields is replaced before saving.
        daOrderTotalDomain.setTenantCode(getTenantCode(request));
        return this.daOrderTotalServiceRepository.saveOrderTotal(daOrderTotalDomain);
    }

    @RequestMapping(value = "getOrderTotal.json", name = "获取汇总数据信息")
    @ResponseBody
    public DaOrderTotalReDomain getOrderTotal(Integer DaOrderTotalId) {
        // When StringUtils.isBlank reports the ID as blank, the method logs the problem and
        // returns null instead of a record.
        if (StringUtils.isBlank(DaOrderTotalId)) {
            this.logger.error(CODE + ".getOrderTotal", "param is null");
            return null;
        }
        return this.daOrderTotalServiceRepository.getOrderTotal(DaOrderTotalId);
    }

    @RequestMapping(value = "updateOrderTotal.json", name = "更新汇总数据")
    @ResponseBody
    public HtmlJsonReBean updateOrderTotal(HttpServletRequest request, DaOrderTotalDomain daOrderTotalDomain) {
        if (null == daOrderTotalDomain) {
            this.logger.error(CODE + ".updateOrderTotal", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in save, the request's tenant code replaces whatever tenant the client sent, so an
        // update stays within the caller's tenant.
        daOrderTotalDomain.setTenantCode(getTenantCode(request));
        return this.daOrderTotalServiceRepository.updateOrderTotal(daOrderTotalDomain);
    }

    @RequestMapping(value = "updateCheckState.json", name = "修改审核状态")
    @ResponseBody
    public HtmlJsonReBean updateOrderTotal(HttpServletRequest request, String orderTotalIds, String checkState) {
        if (StringUtils.isBlank(orderTotalIds) || StringUtils.isBlank(checkState)) {
            this.logger.error(CODE + ".updateCheckState", orderTotalIds + "--" + checkState);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        String[] split = orderTotalIds.split(",");
        // A single map is shared by every repository call in the loop; only "orderTotalId" changes
        // on each pass, so tenant, state and check code are identical for the whole batch.
        Map<String, Object> param = new HashMap();
        param.put("tenantCode", tenantCode);
        param.put("checkState", Integer.valueOf(checkState));
        // Only state "1" gets a check code. It is the current time in milliseconds, taken once, so
        // all IDs in one request share the same code.
        if("1".equals(checkState)){
            param.put("checkCodeStr", String.valueOf(System.currentTimeMillis()));
        }
        // For input "5,7,9" this makes three updateCheckState calls, with IDs "5", "7" and "9".
        // Trailing empty segments are dropped by split, but an inner empty one, as in "5,,9", is
        // still sent as an empty ID.
        for (int i = 0; i < split.length; i++) {
            param.put("orderTotalId", split[i]);
            this.daOrderTotalServiceRepository.updateCheckState(param);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "deleteOrderTotal.json", name = "删除汇总数据")
    @ResponseBody
    public HtmlJsonReBean deleteOrderTotal(Integer DaOrderTotalId) {
        // Same blank check as getOrderTotal, but the failure returns an error bean rather than
        // null.
        if (StringUtils.isBlank(DaOrderTotalId)) {
            this.logger.error(CODE + ".deleteOrderTotal", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.daOrderTotalServiceRepository.deleteOrderTotal(DaOrderTotalId);
    }

    @RequestMapping(value = "queryOrderTotalPage.json", name = "查询汇总数据分页列表")
    @ResponseBody
    public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalPage(HttpServletRequest request) {
        // Platform-wide listing. Besides the ordering and fuzzy-match flags, it sets the "ptgys"
        // marker, which later picks header variant 0 for a supplier ("gys") export.
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("ptgys",true);
        }
        return queryOrderTotalPageCon(request,param);
    }
    @RequestMapping(value = "queryOrderTotalPageByCompany.json", name = "查询汇总数据分页列表")
    @ResponseBody
    public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalPageByCompany(HttpServletRequest request) {
        // Company-scoped listing. It filters by the session user's pcode under "mschannelCode" and
        // leaves out the "ptgys" marker, so a "gys" export here uses header variant 1.
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        UserSession userSession=this.getUserSession(request);
        if(null != userSession){
            // The scope key is added only when a session exists; without one the query runs with
            // just the flags from the request.
            param.put("mschannelCode",userSession.getUserPcode());
        }
        return queryOrderTotalPageCon(request,param);
    }

    @RequestMapping(value = "queryCompanyIndexData.json", name = "查询公司端首页大屏数据")
    @ResponseBody
    public DaIndexDataInfo queryIndexData(HttpServletRequest request) throws ExecutionException, InterruptedException {
        DaIndexDataInfo daIndexDataInfo = new DaIndexDataInfo();
        UserSession userSession=this.getUserSession(request);
        String tenantCode = getTenantCode(request);
        // A new cached pool is created on each call, so all seven tasks can run on their own
        // threads at the same time.
        ExecutorService executorService = Executors.newCachedThreadPool();
        Future<BigDecimal> submit2 = executorService.submit(new orderMoneyThread(userSession, tenantCode, ocContractServiceRepository));
        Future<BigDecimal> submit1 = executorService.submit(new companyMoneyThread(userSession, tenantCode, vdFaccountServiceRepository));
        Future<Long> submit3 = executorService.submit(new orderNumThread(userSession, tenantCode, daOrderTotalServiceRepository));
        Future<Long> submit4 = executorService.submit(new employeeNumThread(userSession, tenantCode, orgEmployeeServiceRepository));
        Future<Long> submit5 = executorService.submit(new transferaNumThread(userSession, tenantCode, taTransferaServiceRepository));
        Future<Long> submit6 = executorService.submit(new giftSendNumThread(userSession, tenantCode, gtGiftSendServiceRepository));
        Future<Long> submit7 = executorService.submit(new cardpNumThread(userSession, tenantCode, cdCardpServiceRepository));
        // shutdown stops new submissions but lets the seven queued tasks finish, so their threads
        // end once the work is done and the get calls below still return.
        executorService.shutdown();

        // Each get blocks until its task completes. The total wait is roughly that of the slowest
        // task, whatever order the gets come in. A task that throws surfaces here as an
        // ExecutionException and aborts the whole response.
        BigDecimal companyMoney = submit1.get();
        if(null != companyMoney){
            daIndexDataInfo.setCompanyMoney(companyMoney);
        }
        Long orderNum = submit3.get();
        if(null != orderNum){
            daIndexDataInfo.setOrderNum(orderNum);
        }

        Long employeeNum = submit4.get();
        if(null != employeeNum){
            daIndexDataInfo.setEmployeeNum(employeeNum);
        }

        Long transferaNum = submit5.get();
        if(null != transferaNum){
            daIndexDataInfo.setTransferaNum(transferaNum);
        }

        Long giftSendNum = submit6.get();
        if(null != giftSendNum){
            daIndexDataInfo.setGiftSendNum(giftSendNum);
        }

        Long cardpNum =submit7.get();
        if(null != cardpNum){
            daIndexDataInfo.setCardpNum(cardpNum);
        }

        // The order amount is read last even though it was submitted first; since all tasks run in
        // parallel, this changes nothing in the result.
        BigDecimal orderMoney = submit2.get();
        if(null != orderMoney){
            daIndexDataInfo.setOrderMoney(orderMoney);
        }

        return daIndexDataInfo;
    }


    @RequestMapping(value = "queryOrderTotalPageBySupplier.json", name = "查询汇总数据分页列表")
    @ResponseBody
    public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalPageBySupplier(HttpServletRequest request) {
        // Supplier-scoped listing. It filters by the session user's pcode under "memberCode" and
        // does not set "ptgys".
        Map<String, Object> param=assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        UserSession userSession=this.getUserSession(request);
        if(null != userSession){
            param.put("memberCode",userSession.getUserPcode());
        }
        return queryOrderTotalPageCon(request,param);
    }

    @RequestMapping(value = "queryOrderTotalCheckState.json", name = "查询待对账和对账失败月份")
    @ResponseBody
    public HtmlJsonReBean queryOrderTotalCheckState() {
        // Returns null, so the client receives an empty response body.
        return null;
    }

    /**
     * Shared back end of the three paged endpoints. A missing param map or a missing "exportFlag"
     * defaults to "false", so with a null map it goes straight to the repository query.
     */
    public SupQueryResult<DaOrderTotalReDomain> queryOrderTotalPageCon(HttpServletRequest request,Map<String,Object> param){
        String exportFlag=null!=param&&null!=param.get("exportFlag")?(String)param.get("exportFlag"):"false";
        String excelTemplate=null!=param&&null!=param.get("excelTemplate")?(String)param.get("excelTemplate"):"";
        // Boolean.valueOf is true only for "true" in any letter case; any other text, such as "1"
        // or "yes", gives a normal paged query.
        Boolean flag=Boolean.valueOf(exportFlag);
        if (flag){
            String fileName="";
            UserSession userSession=getUserSession(request);
            String userCode = null == userSession  ? "" : userSession.getUserCode();
            Map<String,Object> infoMap = new HashMap<>();
            // Chooses the header layout and file name from "excelTemplate". "gs" and "gsd" use
            // different headers but the same company-report file name. An unrecognized or empty
            // template adds no header map and leaves the file name empty.
            if (StringUtils.isNotBlank(excelTemplate)&&"gs".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertReportGsHeadExcelParam());
                fileName="企业客户对账报表";
            }else if ("gsd".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertReportGsdHeadExcelParam());
                fileName="企业客户对账报表";
            }else if ("gr".equals(excelTemplate)){
                infoMap.put("headMap", ExcelExportTemplate.covertReportGrHeadExcelParam());
                fileName="个人客户对账报表";
            }else if ("gys".equals(excelTemplate)){
                // "ptgys" is set only by queryOrderTotalPage. A platform export therefore gets
                // supplier header variant 0, and the company and supplier endpoints get variant 1.
                if(param.get("ptgys")!=null){
                    infoMap.put("headMap", ExcelExportTemplate.covertReportGysHeadExcelParam(0));
                }else{
                    infoMap.put("headMap", ExcelExportTemplate.covertReportGysHeadExcelParam(1));

                }
                fileName="供应商对账报表";
            }
            infoMap.put("userCode",userCode);
            infoMap.put("fileName",fileName);
            logger.error(CODE + ".queryOrderTotalPageCon.1111", param + "=:=" + infoMap);

            // The export is started under the repository route
            // "da.daordertotal.queryOrderTotalPage" and the chosen template. Any exception is
            // logged and swallowed, so the caller sees the same null result whether or not the
            // export worked.
            try {
                exportComExcel(request,param,infoMap,"da.daordertotal.queryOrderTotalPage",excelTemplate);
            }catch (Exception e){
                logger.error( CODE + ".queryOrderTotalPageCon.exportExcel", "导出异常！", e);
            }
            // Export requests return no page data; the result is null.
            return null;
        }
        SupQueryResult<DaOrderTotalReDomain> supQueryResult=daOrderTotalServiceRepository.queryOrderTotalPage(param);
        return supQueryResult;
    }

	@RequestMapping(value = "updateOrderTotalState.json", name = "更新汇总数据状态")
	@ResponseBody
	public HtmlJsonReBean updateOrderTotalState(String DaOrderTotalId, Integer dataState, Integer oldDataState) {
		// The ID arrives as a string and is parsed with Integer.valueOf, so a non-blank but
		// non-numeric value throws instead of returning an error bean. The fourth repository
		// argument is always null here.
		if (StringUtils.isBlank(DaOrderTotalId)) {
			this.logger.error(CODE + ".updateOrderTotalState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return this.daOrderTotalServiceRepository.updateOrderTotalState(Integer.valueOf(DaOrderTotalId), dataState,
				oldDataState, null);
	}

    /**
     * Builds spreadsheet rows from a JSON page. The JSON is read as a SupQueryResult, and its list
     * is serialized again and bound to DaOrderTotalReDomain. An empty list gives null, not an
     * empty list. A template other than "gs", "gsd", "gr" or "gys" gives an empty list.
     */
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<DaOrderTotalReDomain> daOrderTotalReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DaOrderTotalReDomain.class);
        if(ListUtil.isEmpty(daOrderTotalReDomainList)){
            return null;
        }
        // The three template branches build rows the same way: an empty base map, then every field
        // the non-default binder emits for the record, with coded values turned into labels by
        // coverOrderState. Null records are skipped.
        if(StringUtils.isNotBlank(excelTemplate)&&("gs".equals(excelTemplate)||"gsd".equals(excelTemplate))){

            for (DaOrderTotalReDomain daOrderTotalReDomain : daOrderTotalReDomainList) {
                if (null != daOrderTotalReDomain) {
                    Map<String, Object> objectDetailToMap = covertMap(daOrderTotalReDomain);
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(daOrderTotalReDomain), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                    objectDetailToMap.putAll(stringObjectMap);
                    // Looks up the SKU by the record's showno within the record's own tenant. The
                    // first hit supplies "skuSixNine" and "skuInteriorNo"; with no hit those two
                    // columns are simply absent from the row.
                    String skuShowno = daOrderTotalReDomain.getSkuShowno();
                    Map<String,Object> skuMap=new HashMap();
                    skuMap.put("skuNo",skuShowno);
                    skuMap.put("tenantCode", daOrderTotalReDomain.getTenantCode());
                    // This is one repository query per exported record, so a page of N records
                    // costs N extra SKU lookups.
                    SupQueryResult<RsSkuReDomain> queryResult = rsSkuServiceRepository.querySkuOnePage(skuMap);
                    if(queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
                        RsSkuReDomain rsSkuReDomain = queryResult.getList().get(0);
                        objectDetailToMap.put( "skuSixNine", rsSkuReDomain.getSkuSixNine());
                        objectDetailToMap.put("skuInteriorNo", rsSkuReDomain.getSkuInteriorNo());
                    }
                    mapList.add(objectDetailToMap);
                }
            }

        }else if("gr".equals(excelTemplate)){

            for (DaOrderTotalReDomain daOrderTotalReDomain : daOrderTotalReDomainList) {
                if (null != daOrderTotalReDomain) {
                    Map<String, Object> objectDetailToMap = covertMap(daOrderTotalReDomain);
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(daOrderTotalReDomain), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                    objectDetailToMap.putAll(stringObjectMap);
                    String skuShowno = daOrderTotalReDomain.getSkuShowno();
                    Map<String,Object> skuMap=new HashMap();
                    skuMap.put("skuNo",skuShowno);
                    skuMap.put("tenantCode", daOrderTotalReDomain.getTenantCode());
                    SupQueryResult<RsSkuReDomain> queryResult = rsSkuServiceRepository.querySkuOnePage(skuMap);
                    // Logs the whole page list once per row, at error level, in addition to the
                    // SKU query result.
                    logger.error("gys：" + JsonUtil.buildNormalBinder().toJson(daOrderTotalReDomainList));
                    logger.error("gys.queryResult：" + JsonUtil.buildNormalBinder().toJson(queryResult));
                    if(queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
                        RsSkuReDomain rsSkuReDomain = queryResult.getList().get(0);
                        objectDetailToMap.put( "skuSixNine", rsSkuReDomain.getSkuSixNine());
                        objectDetailToMap.put("skuInteriorNo", rsSkuReDomain.getSkuInteriorNo());
                    }
                    mapList.add(objectDetailToMap);
                }
            }

        }else if("gys".equals(excelTemplate)){
            // Supplier rows also replace "goodsProperty1" when the record's raw value is blank or
            // "0".
            for (DaOrderTotalReDomain daOrderTotalReDomain : daOrderTotalReDomainList) {
                if (null != daOrderTotalReDomain) {
                    Map<String, Object> objectDetailToMap = covertMap(daOrderTotalReDomain);
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(daOrderTotalReDomain), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverOrderState(objectToMap);
                    objectDetailToMap.putAll(stringObjectMap);

                    logger.error("gys：" + JsonUtil.buildNormalBinder().toJson(daOrderTotalReDomainList));
                    String skuShowno = daOrderTotalReDomain.getSkuShowno();
                    Map<String,Object> skuMap=new HashMap();
                    skuMap.put("skuNo",skuShowno);
                    skuMap.put("tenantCode", daOrderTotalReDomain.getTenantCode());
                    SupQueryResult<RsSkuReDomain> queryResult = rsSkuServiceRepository.querySkuOnePage(skuMap);
                    logger.error("gys.queryResult：" + JsonUtil.buildNormalBinder().toJson(queryResult));
                    if(queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
                        RsSkuReDomain rsSkuReDomain = queryResult.getList().get(0);
                        objectDetailToMap.put( "skuSixNine", rsSkuReDomain.getSkuSixNine());
                        objectDetailToMap.put("skuInteriorNo", rsSkuReDomain.getSkuInteriorNo());
                    }
                    mapList.add(objectDetailToMap);

                    // The check reads the domain's raw value, not the map. coverOrderState has
                    // already written "0%" for a raw "0", and this overwrites it with the tax-free
                    // label. A raw "13" stays "13%". The row was added to the list above, but the
                    // list holds the same map, so the change still appears in the output.
                    if(StringUtils.isBlank(daOrderTotalReDomain.getGoodsProperty1()) || "0".equals(daOrderTotalReDomain.getGoodsProperty1())){
                        objectDetailToMap.put("goodsProperty1","免税");
                    }
                }
            }
        }

        return mapList;
    }

    /**
     * Returns a new empty map, used as the base of each row. Every column therefore comes from the
     * merged record fields and the SKU lookup.
     */
    private Map<String, Object> covertMap(DaOrderTotalReDomain daOrderTotalReDomain) {
        Map<String, Object> daOrderTotalMap = new HashMap<>();
        return daOrderTotalMap;
    }

    /**
     * Replaces coded fields in the record map with display labels, changing the given map in place
     * and returning it. A missing code becomes a sentinel (8888, "8888" or 8000) that lands in the
     * default branch. The default branch writes an "unknown" label ending in the original value,
     * which is "null" when the key was absent.
     */
    private Map<String, Object> coverOrderState(Map<String, Object> map) {
        // The cast expects the JSON binder to have produced an Integer. For example, 2 becomes the
        // paid label and -1 the cancelled label.
        Integer dataOcstate = null == map.get("dataOcstate") ? 8888 : (Integer)map.get("dataOcstate");
        switch (dataOcstate){
            case 30:map.put("dataOcstate","未成团");break;
            case 1:map.put("dataOcstate","待付款");break;
            case 2:map.put("dataOcstate","已支付");break;
            case 3:map.put("dataOcstate","已发货");break;
            case 4:map.put("dataOcstate","已收货");break;
            case 5:map.put("dataOcstate","交易成功");break;
            case 8:map.put("dataOcstate","部分发货");break;
            case -1:map.put("dataOcstate","已取消");break;
            default:map.put("dataOcstate","未知状态:"+map.get("dataOcstate"));break;
        }
        // Type codes "00", "24", "26" and "40" all map to the same ordinary-order label. "08" and
        // "60" have their own labels.
        String orderTotalType = null == map.get("orderTotalType") ? "8888" : (String) map.get("orderTotalType");
        switch (orderTotalType){
            case "00":map.put("orderTotalType","普通订单");break;
            case "08":map.put("orderTotalType","礼包订单");break;
            case "24":map.put("orderTotalType","普通订单");break;
            case "26":map.put("orderTotalType","普通订单");break;
            case "40":map.put("orderTotalType","普通订单");break;
            case "60":map.put("orderTotalType","API实物订单");break;
            default:map.put("orderTotalType","未知类型:"+map.get("orderTotalType"));break;
        }
        // Invoice kind codes "1" to "4" map to four invoice labels; anything else becomes an
        // unknown-type label.
        String goodsProperty = null == map.get("goodsProperty") ? "8888" : (String) map.get("goodsProperty");
        switch (goodsProperty){
            case "1":map.put("goodsProperty","增值税专用发票");break;
            case "2":map.put("goodsProperty","增值税普通发票");break;
            case "3":map.put("goodsProperty","普通发票");break;
            case "4":map.put("goodsProperty","0税率发票");break;
            default:map.put("goodsProperty","未知类型:"+map.get("goodsProperty"));break;
        }
        // Check states follow the codes written by updateCheckState: 0, 1, 2 and -1 each get a
        // label. A missing value uses sentinel 8000 and gets the unknown label.
        Integer checkState = null == map.get("checkState") ? 8000 : (Integer)map.get("checkState");
        switch (checkState){
            case 0:map.put("checkState","待对账");break;
            case 1:map.put("checkState","对账中");break;
            case 2:map.put("checkState","对账成功");break;
            case -1:map.put("checkState","对账失败");break;
            default:map.put("checkState","未知对账状态:"+map.get("checkState"));break;
        }
        // A non-blank rate gets a percent sign appended, so "6" is exported as "6%". A blank or
        // missing rate is left as it is.
        String goodsProperty1 = null == map.get("goodsProperty1") ? null : (String) map.get("goodsProperty1");
        if(StringUtils.isNotBlank(goodsProperty1)){
            goodsProperty1=goodsProperty1+"%";
            map.put("goodsProperty1",goodsProperty1);
        }
        // 发票信息抬头
        Object invoiceSubject = map.get("invoiceSubject");
        // Only codes "0", "1" and "2" are replaced with names. Any other non-blank value stays as
        // the raw code, and a blank or missing value is not touched.
        if(invoiceSubject != null && StringUtils.isNotBlank(invoiceSubject.toString())){

            switch (invoiceSubject.toString()){
                case "0":map.put("invoiceSubject","优选");break;
                case "1":map.put("invoiceSubject","之光");break;
                case "2":map.put("invoiceSubject","产才易");break;
                default: break;
            }
        }
        return map;
    }
}
