/*
 * Imports monthly stock rows for customers from a JSON array and pages stored rows back for
 * display. On import, every value is trimmed, each row is checked for required fields and formats,
 * and customer names are resolved to customer codes with one batch lookup. Only if every row
 * passes does each row get its previous month's stock and its arrival count, which give the sales
 * figure, the sales-to-stock percentage, a state and an advice. The rows are then saved as one
 * batch, and rows already stored for the same month are deleted only after that save succeeds.
 */
package com.altelio.laser.controller.crms.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.crms.domain.CrmsSOrderReDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsStockSlaesGoodsDomain;
import com.altelio.laser.controller.facade.crms.domain.CrmsStockSlaesGoodsReDomain;
import com.altelio.laser.controller.facade.crms.repository.CrmsStockSlaesGoodsServiceRepository;
import com.altelio.laser.controller.facade.ct.domain.CtCustrelReDomain;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/***
 * @describe 进销存
 */
 @Controller
 @RequestMapping(value = "/web/crms/stock", name = "进销存")
 public class CrmsStockSlaesCon extends SpringmvnNewController {

     /**
      * Prefix put in front of every log message from this controller.
      */
     private static String CODE = "crms.stock.con";
     @Autowired
     private CtCustrelServiceRepository ctCustrelServiceRepository;
     @Autowired
    private CrmsStockSlaesGoodsServiceRepository crmsStockSlaesGoodsServiceRepository;

     @Override
     protected String getContext() {
         // Context name returned to the base controller.
         return "stock";
     }


     /**
      * 导入进销存商品
      *
      * @param request
      * @param stockDomainStr
      * @return
      */
     @RequestMapping(value = "exportStockSalesByExcel.json", name = "导入进销存")
     @ResponseBody
     public HtmlJsonReBean exportShoppingGoodsByExcel(HttpServletRequest request, String stockDomainStr) {
         // Blank input is rejected before any parsing, so JSONArray.json2array never sees an empty
         // string here.
         if (StringUtils.isBlank(stockDomainStr) || StringUtils.isBlank(stockDomainStr)) {
             return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数缺失！");
         }
         logger.error(CODE + ".exportShoppingGoodsByExcel params{导入进销存开始}=====:" + stockDomainStr);
         String tenantCode = getTenantCode(request);
         UserSession userSession = getUserSession(request);
         //对商品入参去空格
         JSONArray goodsArray = JSONArray.json2array(stockDomainStr);
         // Trimming has to happen before the checks, so a cell such as " 12 " passes the digit
         // check and is stored as "12".
         handelParams(goodsArray);
         // The returned map always holds both lists; successList is filled only when no row
         // failed.
         Map<String, Object> map = checkStockParams(goodsArray, tenantCode);
         logger.error(CODE + ".exportShoppingGoodsByExcel 11111导入进销存检验空结束！");
         List<JSONObject> successList = (List<JSONObject>) map.get("successList");
         List<JSONObject> errorList = (List<JSONObject>) map.get("errorList");
         // 错误信息，返回前台
         if (ListUtil.isNotEmpty(errorList)) {
             HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
             htmlJsonReBean.setDataObj(errorList);
             htmlJsonReBean.setSysRecode("error");
             htmlJsonReBean.setMsg("导入进销存数据异常！");
             return htmlJsonReBean;
         }
         logger.error(CODE + ".exportShoppingGoodsByExcel 2222导入进销存开始处理！");
         //校验成功后处理数据
         Map<String, Object> stockMap = this.buildStockSlaesDomain(successList, tenantCode, userSession);
         // stockSlaesGoodsList holds one built domain per valid row, in input order.
         List<CrmsStockSlaesGoodsDomain> stockSlaesGoodsList = (List<CrmsStockSlaesGoodsDomain>) stockMap.get("stockSlaesGoodsList");
         // haveStockId holds the ids of stored rows that share customer, code, model and month
         // with an incoming row, so they are replaced by the new rows.
         List<Integer> haveStockId = (List<Integer>) stockMap.get("haveStockId");
         logger.error(CODE + ".exportShoppingGoodsByExcel 3333导入进销存处理完毕！！！：" + JsonUtil.buildNormalBinder().toJson(stockSlaesGoodsList));
         // The new rows are saved before the old ones are deleted, so a re-imported month has the
         // new rows stored before the old ones go; if the batch save fails, the old rows are kept.
         HtmlJsonReBean htmlJsonReBean = crmsStockSlaesGoodsServiceRepository.savecrmsStockSlaesGoodsBatch(stockSlaesGoodsList);
         //删除已经存在的重新导入的数据
         if (htmlJsonReBean != null && htmlJsonReBean.isSuccess() && haveStockId.size() > 0) {
             for (Integer stockId : haveStockId) {
                 crmsStockSlaesGoodsServiceRepository.deletecrmsStockSlaesGoods(stockId);
             }
         }
         return htmlJsonReBean;
     }

    /**
     *   进销存页面展示
     *   show页
     *   memberName == null || memberName=""
     * @param request
     * @return
     */
     @RequestMapping(value = "getCrmsStockSaleGoodsListPage.json", name = "进销存展现")
     @ResponseBody
     public SupQueryResult<Map<String,Object>> getCrmsStockSaleGoodsListPage(HttpServletRequest request){
         Map<String, Object> param = this.assemMapParam(request);
         logger.error(CODE + " getCrmsStockSaleGoodsListPage() 进入 param：", param);
         // With no memberName the request returns null and no query runs, so the page never lists
         // rows across all customers.
         if (param.get("memberName") == null || "".equals(param.get("memberName"))){
             return null;
         }
         SupQueryResult<Map<String,Object>> pageResult = this.crmsStockSlaesGoodsServiceRepository.queryCrmsStockSaleGoodsListPage(param);
         logger.error(CODE + " getCrmsStockSaleGoodsListPage() 退出 返回前端的json：", JsonUtil.buildNonDefaultBinder().toJson(pageResult));
         return pageResult;
    }

     protected List<Map<String, Object>> makeExcelData(String json,String apiRouter,String excelTemplate ) {
         // The JSON is read as a SupQueryResult, and its list is converted again into
         // CrmsSOrderReDomain objects.
         SupQueryResult supQueryResult = (SupQueryResult)JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
          List<CrmsSOrderReDomain> crmsSOrderReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),CrmsSOrderReDomain.class);
          // Returns null when no orders parse from the list, and a new empty list otherwise.
          if(ListUtil.isEmpty(crmsSOrderReDomainList)){
              return null;
          }
         List<Map<String, Object>> mapList = new ArrayList<>();
         return mapList;
     }
     /**
     * 对Josn里面每个key去空格
     * @param goodsArray
     */
     private void handelParams(JSONArray goodsArray) {
        for (JSONObject jsonObjects : goodsArray) {
            // Each non-null value is replaced by its trimmed string form, so numbers also become
            // strings; null values are left as they are.
            for (Map.Entry set : jsonObjects.entrySet()) {
                if (set.getValue() != null) {
                    jsonObjects.put(set.getKey().toString(), set.getValue().toString().trim());
                }
            }
        }
    }

    /***
    *   验证导入进销存校验字段
    * @param goodsArray
    * @return
    */
     private Map<String, Object> checkStockParams(JSONArray goodsArray, String tenantCode) {
         logger.error(CODE + ".checkStockParams params{导入进销存校验参数开始}=====");
         Map<String, Object> result = new HashMap<>();
         List<JSONObject> errorList = new ArrayList<>();
         List<JSONObject> tempList = new ArrayList<>();
         List<JSONObject> successList = new ArrayList<>();
         List<String> customerNameList = new ArrayList<>();
         // The checks for one row all run, so its errorMsg joins every failure, e.g. a missing
         // code and a bad month give both messages in one string.
         for (JSONObject jsonObject : goodsArray) {
             StringBuilder errorInfo = new StringBuilder();
             // 客户名称
             if (jsonObject.getString("memberName") == null || "".equals(jsonObject.getString("memberName"))) {
                 errorInfo.append("客户名不能为空!");
             } else if (!customerNameList.contains(jsonObject.getString("memberName"))) {
                 customerNameList.add(jsonObject.getString("memberName"));
             }
             // 编码
             if (jsonObject.getString("goodsBom") == null || "".equals(jsonObject.getString("goodsBom"))) {
                 errorInfo.append("编码不能为空!");
             }
             // BOM型号
             if (jsonObject.getString("goodsModel") == null || "".equals(jsonObject.getString("goodsModel"))) {
                 errorInfo.append("BOM型号不能为空!");
             }
             // 月份
             if (jsonObject.getString("uploadMonth") == null || "".equals(jsonObject.getString("uploadMonth"))) {
                 errorInfo.append("月份不能为空!");
             } else if (!jsonObject.getString("uploadMonth").matches("\\d{4}-\\d{2}")) {
                 errorInfo.append("月份请输入‘2022-01’格式数据!");
             }
             // 当月库存
             if (jsonObject.getString("curryInventory") == null || "".equals(jsonObject.getString("curryInventory"))) {
                 errorInfo.append("当月库存不能为空!");
             } else if (!NumberUtils.isDigits(jsonObject.getString("curryInventory"))) {
                 errorInfo.append("当月库存必须为正整数!");
             }
             // 进销存校验异常
             if (errorInfo.toString().length() > 0) {
                 jsonObject.put("errorMsg", errorInfo.toString());
                 errorList.add(jsonObject);
             } else {
                 tempList.add(jsonObject);
             }
         }
         // 错误信息Str，返回前台
         if (errorList.size() > 0) {
             result.put("errorList", errorList);
             result.put("successList", successList);
             return result;
         }
         //查询客户列表
         SupQueryResult<CtCustrelReDomain> queryResult = this.queryExportCustomer(tempList, tenantCode);
         // 无客户时直接返回客户不存在的信息
         if (queryResult == null || queryResult.getList() == null || queryResult.getList().isEmpty()) {
             for (String customerName : customerNameList) {
                 JSONObject jsonObject = new JSONObject();
                 jsonObject.put("memberName", customerName);
                 jsonObject.put("errorMsg", "客户不存在");
                 errorList.add(jsonObject);
             }
             result.put("errorList", errorList);
             result.put("successList", successList);
             return result;
         }
         //校验客户是否存在
         for (JSONObject jsonObject : tempList) {
             String memberCode = "";
             String memberName = jsonObject.getString("memberName");
             // There is no break, so when several customers share the name, the last one in the
             // result gives the code.
             for (CtCustrelReDomain ctCustrelReDomain : queryResult.getList()) {
                 if (memberName.equals(ctCustrelReDomain.getCustrelName())) {
                     memberCode = ctCustrelReDomain.getUserinfoCode();
                 }
             }
             // A row counts as found only when a code was set; rows whose name matched no customer
             // go to errorList.
             if (!"".equals(memberCode)) {
                 // 存在的置换下客户编码 还给successList
                 jsonObject.put("memberCode", memberCode);
                 successList.add(jsonObject);
             } else {
                 // 不存在的返回
                 jsonObject.put("errorMsg", "客户不存在");
                 errorList.add(jsonObject);
             }
         }
         result.put("errorList", errorList);
         result.put("successList", successList);
         return result;
     }

    /**
     *校验Excel中的客户是否存在
     * @param successList
     * @return
     */
    private SupQueryResult<CtCustrelReDomain> queryExportCustomer(List<JSONObject> successList, String tenantCode) {
        // Names are collected without duplicates, e.g. rows for A, B and A send the list [A, B].
        List<String> customerNameList = new ArrayList<>();
        StringBuilder customerNameStr = new StringBuilder();
        // Returns null for an empty list, which the caller treats the same as no customers found.
        if (successList.isEmpty()) {
            return null;
        }
        for (JSONObject jsonObject : successList) {
            String memberName = jsonObject.getString("memberName");
            if (!customerNameList.contains(memberName)) {
                customerNameList.add(memberName);
                customerNameStr.append(memberName).append(",");
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("custrelNameList", customerNameList);
        params.put("tenantCode", tenantCode);
        logger.error(CODE + ".queryExportCustomer params{params}=====", JsonUtil.buildNormalBinder().toJson(params));
        // The lookup is limited to the tenant and matches the whole list of names in one call.
        return ctCustrelServiceRepository.queryCustrelPage(params);
    }

    /**
     *   拼接进销存运算将list中的对象
     * @param successList
     * @return
     */
    private Map<String, Object> buildStockSlaesDomain(List<JSONObject> successList, String tenantCode, UserSession userSession) {
        Map<String, Object> result = new HashMap<>();
        logger.error(CODE + ".buildStockSlaesDomain params{导入进销存封装参数开始}=====:" + JsonUtil.buildNormalBinder().toJson(successList));
        List<CrmsStockSlaesGoodsDomain> stockSlaesGoodsList = new ArrayList<>();
        List<Integer> haveStockId = new ArrayList<>();
        for (JSONObject jsonObject : successList) {
            // Each valid row makes one domain, so the output list has the same length and order as
            // successList.
            CrmsStockSlaesGoodsDomain crmsStockSlaes = new CrmsStockSlaesGoodsDomain();
            String memberCode = jsonObject.getString("memberCode");
            String memberName = jsonObject.getString("memberName");
            String goodsBom = jsonObject.getString("goodsBom");
            String goodsModel = jsonObject.getString("goodsModel");
            String uploadMonth = jsonObject.getString("uploadMonth");
            // The value is a trimmed digit string, read here as an Integer.
            Integer curryInventory = jsonObject.getInteger("curryInventory");
            //上月库存
            String lastMonth = this.getLastMonth(uploadMonth);
            // Stays 0 when no stored row exists for the previous month.
            Integer lastInventory = 0;
            Map selectMap = new HashMap();
            selectMap.put("fuzzy",true);
            selectMap.put("tenantCode",tenantCode);
            selectMap.put("memberName",memberName);
            selectMap.put("goodsBom",goodsBom);
            selectMap.put("goodsModel",goodsModel);
            // Both months go in one comma-joined value, e.g. "2022-03,2022-02", so one query
            // returns the current and the previous month.
            selectMap.put("uploadMonth",uploadMonth +","+lastMonth);
            SupQueryResult<CrmsStockSlaesGoodsReDomain> sq = crmsStockSlaesGoodsServiceRepository.querycrmsStockSlaesGoodsPage(selectMap);
            if (sq != null && sq.getList() != null && sq.getList().size()>0){
                for (CrmsStockSlaesGoodsReDomain cs : sq.getList()){
                    //获取上月库存
                    if (cs.getUploadMonth().equals(uploadMonth)){
                        haveStockId.add(cs.getStockId());
                    }else if (cs.getUploadMonth().equals(lastMonth)){
                        lastInventory = cs.getCurryInventory();
                    }
                }
            }
            //到港数量
            Integer aogNumber = 0;
            //调用PMP获得到港数量
            Map pmpMap = new HashMap();
            pmpMap.put("customerName",memberName);
            pmpMap.put("productType",goodsModel);
            // The arrival service takes the month without the dash, e.g. "2022-03" becomes
            // "202203".
            pmpMap.put("reachDate",uploadMonth.replace("-",""));
            logger.error(CODE+"调用PMP获得到港数量入参："+JsonUtil.buildNormalBinder().toJson(pmpMap));
            String resultString = crmsStockSlaesGoodsServiceRepository.getPmpArrivalPortNumber(pmpMap);
            logger.error(CODE+"调用PMP获得到港数量结果："+resultString);
            // An empty result, null, or the literal text "null" counts as zero arrivals.
            if (resultString != null && !"".equals(resultString) && !"null".equals(resultString)){
                aogNumber = Integer.parseInt(resultString);
            }else {
                aogNumber = 0;
            }
            //销 = 上月库存 + 到港数量 - 当月库存
            Integer salesNumber = lastInventory + aogNumber - curryInventory;
            //销库存比(当月库存为0时为空)
            Double salesRatInventory = null ;
            // Stays null when current stock is 0; with the numbers above it is 120 * 100.0 / 30 =
            // 400.0.
            if (curryInventory > 0){
                salesRatInventory = salesNumber * 100.0 / curryInventory;
            }
            String  inventoryState = "";
            String  inAdvices ="";
            //进销存状态
            if (aogNumber > 0){

                if (salesNumber == 0){
                    inventoryState = "净流入";
                    inAdvices = "评估补货";
                }else if (salesNumber > 0 ){
                    // The three checks compare sales with arrivals; exactly one matches, e.g.
                    // sales 120 against arrivals 50 gives outflow above inflow.
                    if (salesNumber > aogNumber){
                        inventoryState = "流出大于流入";
                        inAdvices = "评估补货";
                    }
                    if ( salesNumber < aogNumber){
                        inventoryState = "流入大于流出";
                        // The advice depends on the ratio, e.g. sales 20, arrivals 50 and stock 80
                        // give 25.0, so restocking is paused.
                        if (salesRatInventory == null || salesRatInventory >= 50){
                            inAdvices = "评估补货";
                        }else {
                            inAdvices = "暂停补货,呆滞/刚到货";
                        }
                    }
                    if (salesNumber.equals(aogNumber)){
                        inventoryState = "进销平衡";
                        inAdvices = "评估补货";
                    }
                }
            }else if (aogNumber == 0 ){

                // The later checks overwrite this state when sales are zero or positive, so the
                // sold-out state stays only when sales are negative.
                if (curryInventory == 0 ){
                    inventoryState = "售罄";
                    inAdvices = "马上补货";
                }
                if (salesNumber >  0 ){
                    inventoryState = "净流出";
                    inAdvices = "评估补货";
                }
                // With no arrivals, zero sales means last month's stock equals this month's.
                if (salesNumber == 0 ){
                    inventoryState = "近期无流水";
                    inAdvices = "确认客户需求/库存异常";
                }

            }
            //特殊状况
            if (salesRatInventory != null && salesRatInventory <0){
                inventoryState= "在库库存小于0,异常";
                inAdvices = "确认客户需求/库存异常";
            }
            // tenantCode, memberCode and the computed fields all come from this row; nothing is
            // shared between rows apart from the two lists.
            crmsStockSlaes.setTenantCode(tenantCode);
            crmsStockSlaes.setMemberCode(memberCode);
            crmsStockSlaes.setMemberName(memberName);
            crmsStockSlaes.setGoodsBom(goodsBom);
            crmsStockSlaes.setGoodsModel(goodsModel);
            crmsStockSlaes.setUploadMonth(uploadMonth);
            crmsStockSlaes.setLastInventory(lastInventory);
            crmsStockSlaes.setCurryInventory(curryInventory);
            crmsStockSlaes.setAogNumber(aogNumber);
            crmsStockSlaes.setSalesNumber(salesNumber);
            crmsStockSlaes.setSalesRatInventory(salesRatInventory);
            crmsStockSlaes.setInventoryState(inventoryState);
            crmsStockSlaes.setInAdvices(inAdvices);
            stockSlaesGoodsList.add(crmsStockSlaes);
        }
        result.put("stockSlaesGoodsList",stockSlaesGoodsList);
        result.put("haveStockId",haveStockId);
        return result;
    }

    //指定日期的前一个月
    private String getLastMonth(String curryMonth) {
        // SimpleDateFormat is created on each call, so no formatter instance is shared between
        // requests.
        DateFormat format = new SimpleDateFormat("yyyy-MM");
        Date time=null;
        try {
            Date currenDate = format.parse(curryMonth);

            Calendar cal = Calendar.getInstance();
            cal.setTime(currenDate);
            // Calendar takes care of the year change, e.g. "2022-01" becomes "2021-12".
            cal.add(Calendar.MONTH, -1);
            time = cal.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format.format(time);
    }

}
