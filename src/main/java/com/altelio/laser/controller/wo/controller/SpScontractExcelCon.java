/*
 * Exports contract lists to Excel through two web endpoints, one for buyer contracts and one for
 * reservation contracts. Each endpoint builds a request parameter map, forces ordering and fuzzy
 * matching, and passes it to a helper. When the request's exportFlag is true, the helper sets up a
 * header list for the chosen template and hands off to the inherited exportComExcel with the query
 * route. The overridden makeExcelData hook turns the queried JSON into row maps. Each row map's
 * keys must match the dataName values of the header list built for the same template, so the two
 * must change together.
 */
package com.altelio.laser.controller.wo.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.ct.repository.CtCustrelServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgCompanyServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain;
import com.altelio.laser.controller.facade.sp.repository.SpScontractServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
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

/**
 * @ClassName: SpScontractExcelCon
 * @Description: 合同导出(导入)
 */
@Controller
@RequestMapping(value = "/web/sp/scontractExcel", name = "合同下载上传")
public class SpScontractExcelCon extends SpringmvnNewController {
    /**
     * Prefix for the log keys written by both export helpers; it is static and shared by every
     * instance.
     */
    private static String CODE = "sp.scontractExcel.con";
    /**
     * Service clients injected by Spring; none of the methods below read them.
     */
    @Autowired
    private SpScontractServiceRepository spScontractServiceRepository;
    @Autowired
    private OrgCompanyServiceRepository orgCompanyServiceRepository;
    @Autowired
    private CtCustrelServiceRepository ctCustrelServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    /**
     * Supplies the context name that the base controller asks subclasses for.
     */
    @Override
    protected String getContext() {
        return "scontract";
    }

    /*
     *     导出买家合同列表
     * @param: request
     * @return: com.talvibex.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain>
     */
    @RequestMapping(value = "queryBuyerScontractPageExcel.json", name = "导出买家合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryBuyerScontractPageExcel(HttpServletRequest request) {
        // A null map is passed on unchanged; the helper then treats it as exportFlag false and
        // exports nothing.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The fixed buyer-list file name is passed here, so the helper's blank-name fallback only
        // applies when other callers pass a blank name.
        return queryBuyerScontract(request, "买家合同列表", param);
    }

    /*******************************************************
     * Description : 导出买家合同列表
     * Param : [request, fileName, param]
     * Return : com.talvibex.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain>
     ********************************************************/
    protected SupQueryResult<SpScontractReDomain> queryBuyerScontract(HttpServletRequest request,
                                                                      String fileName, Map<String, Object> param) {
        // Both values are cast to String, so the request must carry them as strings; a missing key
        // gives "false" and "".
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        // Boolean.valueOf yields true only for "true" in any letter case, so "1", "yes" or "" all
        // skip the export.
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "买家合同列表";
            }

            // A request with no session still exports, with an empty user code.
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            //设置表头内容和字段参数
            Map<String, Object> infoMap = new HashMap<>();
            // Only the "retailerOut" template gets a header list here; any other template value
            // leaves headMap out of infoMap.
            if ("retailerOut".equals(excelTemplate)) {
                infoMap.put("headMap", covertBuyerScontractOutExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            // Logs the full parameter and info maps at error level before every export, with key
            // prefix CODE.
            logger.error(CODE + ".queryContractPageComes.1111", param + "=:=" + infoMap);
            try {
                //调用sp.scontract.queryScontractPage查询数据
                exportComExcel(request, param, infoMap, "sp.scontract.queryScontractPage", excelTemplate);
                // Each path returns null, so the JSON body is always empty and the export itself
                // is the only output.
                return null;
            } catch (Exception e) {
                // Any export failure is logged and swallowed, and the caller still gets null.
                logger.error(CODE + ".queryContractPageBuyer.exportExcel", "导出异常！", e);
                return null;
            }
        }
        return null;
    }

    /**
     * 导出模板表头
     */
    public List<Map<String, Object>> covertBuyerScontractOutExcelParam() {
        // Builds eight columns in display order; each entry pairs a header label (showName) with
        // the row-map key (dataName) that covertsMap fills.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        //第1列 合同订单号
        Map<String, Object> paramMap = new HashMap<>();
        // Column 1 reads scontractObillcode, filled from the getter of the same name.
        paramMap.put("showName", "合同编号(电商)");
        paramMap.put("dataName", "scontractObillcode");
        mapList.add(paramMap);
        //第2列 合同编号
        paramMap = new HashMap<>();
        paramMap.put("showName", "合同编号");
        paramMap.put("dataName", "scontractNcode");
        mapList.add(paramMap);
        //第3列 买家企业编码
        paramMap = new HashMap<>();
        paramMap.put("showName", "买家企业编码");
        // The key is channelCode, but covertsMap fills it from getMemberBcode.
        paramMap.put("dataName", "channelCode");
        mapList.add(paramMap);
        //第4列 买家企业名称
        paramMap = new HashMap<>();
        paramMap.put("showName", "买家企业名称");
        paramMap.put("dataName", "scontractBcode");
        mapList.add(paramMap);
        //第5列 项目金额
        paramMap = new HashMap<>();
        paramMap.put("showName", "项目金额");
        // The key is goodsMoney, but covertsMap fills it from getMemberCname.
        paramMap.put("dataName", "goodsMoney");
        mapList.add(paramMap);
        //第6列 签约时间
        paramMap = new HashMap<>();
        paramMap.put("showName", "签约时间");
        paramMap.put("dataName", "contractEffectivedate");
        mapList.add(paramMap);
        //第7列 合同失效时间
        paramMap = new HashMap<>();
        paramMap.put("showName", "合同失效时间");
        paramMap.put("dataName", "contractDepositdate");
        mapList.add(paramMap);
        //第8列 合同状态
        paramMap = new HashMap<>();
        paramMap.put("showName", "合同状态");
        // covertsMap writes a status label here, not the raw number.
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        return mapList;
    }

    /*
     * @Description 导出预约合同分页列表
     * @param: request
     * @return: com.talvibex.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain>
     */
    @RequestMapping(value = "queryOrderScontractPageExcel.json", name = "导出预约合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryOrderScontractPageExcel(HttpServletRequest request) {
        // Same parameter handling as the buyer endpoint: order and fuzzy are set only when a map
        // was assembled.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Passes the reservation-list file name; the export then needs excelTemplate "order" for
        // the headers and rows to be filled.
        return queryOrderScontract(request, "预约合同列表", param);
    }

    /*******************************************************
     * Description : 导出预约合同列表
     * Param : [request, fileName, param]
     * Return : com.talvibex.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.sp.domain.SpScontractReDomain>
     ********************************************************/
    protected SupQueryResult<SpScontractReDomain> queryOrderScontract(HttpServletRequest request,
                                                                      String fileName, Map<String, Object> param) {
        // Same string casts and defaults as the buyer helper: missing values become "false" and
        // "".
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        // Only a case-insensitive "true" starts the export; anything else falls through to return
        // null.
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            if (StringUtils.isBlank(fileName)) {
                fileName = "预约合同列表";
            }

            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            //设置表头内容和字段参数
            Map<String, Object> infoMap = new HashMap<>();
            // The header list is attached only for template "order", which makes the same choice
            // as makeExcelData's "order" branch.
            if ("order".equals(excelTemplate)) {
                infoMap.put("headMap", covertOrderScontractOutExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            logger.error(CODE + ".queryContractPageComes.1111", param + "=:=" + infoMap);
            try {
                //调用sp.scontract.queryScontractPage查询数据
                exportComExcel(request, param, infoMap, "sp.scontract.queryScontractPage", excelTemplate);
                return null;
            } catch (Exception e) {
                // The log key here is the same one the buyer helper uses, so log entries from the
                // two exports share a name.
                logger.error(CODE + ".queryContractPageBuyer.exportExcel", "导出异常！", e);
                return null;
            }
        }
        return null;
    }

    /*
     * @Description 导出模板表头
     * @return: java.util.List<java.util.Map<java.lang.String,java.lang.Object>>
     */
    public List<Map<String, Object>> covertOrderScontractOutExcelParam() {
        // Builds ten columns; each dataName is a key that covertOrderMap writes, though the values
        // come from differently named getters.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();

        //第1列 合同分类
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "合同分类");
        // covertOrderMap fills channelName from getMemberGname.
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        //第2列 合同名称
        paramMap = new HashMap<>();
        paramMap.put("showName", "合同名称");
        paramMap.put("dataName", "channelCode");
        mapList.add(paramMap);

        //第3列 预约企业名称
        paramMap = new HashMap<>();
        paramMap.put("showName", "预约企业名称");
        // covertOrderMap fills goodsName from getContractUserurl.
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        //第4列 企业编号
        paramMap = new HashMap<>();
        paramMap.put("showName", "企业编号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        //第5列 真实姓名
        paramMap = new HashMap<>();
        paramMap.put("showName", "真实姓名");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        //第6列 手机号
        paramMap = new HashMap<>();
        paramMap.put("showName", "手机号");
        // covertOrderMap fills refundMoney from getGoodsPbillno.
        paramMap.put("dataName", "refundMoney");
        mapList.add(paramMap);
        //第7列 销售员姓名
        paramMap = new HashMap<>();
        paramMap.put("showName", "销售员姓名");
        paramMap.put("dataName", "employeeName");
        mapList.add(paramMap);
        //第8列 销售员手机号
        paramMap = new HashMap<>();
        paramMap.put("showName", "销售员手机号");
        paramMap.put("dataName", "employeePhone");
        mapList.add(paramMap);
        //第9列 预约时间
        paramMap = new HashMap<>();
        paramMap.put("showName", "预约时间");
        // The key is spelled contractEffectivedata, matching covertOrderMap; renaming either one
        // alone would leave the column empty.
        paramMap.put("dataName", "contractEffectivedata");
        mapList.add(paramMap);
        //第10列 接洽状态
        paramMap = new HashMap<>();
        paramMap.put("showName", "接洽状态");
        paramMap.put("dataName", "dataState");
        // The status label comes from covertOrderMap's three-value switch.
        mapList.add(paramMap);
        return mapList;
    }

    /*
     *     导出数据转换
     * @param: json
     * @param: apiRouter
     * @param: excelTemplate
     * @return: java.util.List<java.util.Map<java.lang.String,java.lang.Object>>
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // Called by the base export flow with the query's JSON result and the template chosen for
        // the request.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        SupQueryResult supQueryResult;
        // Parses the whole result first, then converts its list to JSON and back so that each
        // element is bound as SpScontractReDomain rather than a generic map.
        supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<SpScontractReDomain> spScontractReDomainList = (List<SpScontractReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SpScontractReDomain.class);
        // An empty or missing list returns null rather than an empty list; any other template with
        // data returns an empty list instead.
        if (ListUtil.isEmpty(spScontractReDomainList)) {
            return null;
        }
        // The template string selects the converter and must match the one used for the header
        // list: "retailerOut" uses covertsMap, "order" uses covertOrderMap.
        if ("retailerOut".equals(excelTemplate)) {
            for (SpScontractReDomain sp : spScontractReDomainList) {
                // This check tests the whole list, which is already non-empty here, so every
                // element is converted.
                if (ListUtil.isNotEmpty(spScontractReDomainList)) {
                    Map<String, Object> objectDetailToMap = covertsMap(sp);
                    mapList.add(objectDetailToMap);
                }
            }
        } else if ("order".equals(excelTemplate)) {
            for (SpScontractReDomain sp : spScontractReDomainList) {
                if (ListUtil.isNotEmpty(spScontractReDomainList)) {
                    Map<String, Object> objectDetailToMap = covertOrderMap(sp);
                    mapList.add(objectDetailToMap);
                }
            }
        }
        // Rows keep the order of the query result.
        return mapList;

    }

    /**
     * 导出抬头="预约合同"
     *
     * @return List<Map < String, Object>> 列表
     * @Title: coverAdvanceContractExcelParam
     */
    public static List<Map<String, Object>> coverAdvanceContractExcelParam() {
        // Static, so it can be called without a controller instance; it builds seven columns whose
        // keys partly differ from the buyer header list above.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        //第1列 合同订单号
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "合同编号(电商)");
        paramMap.put("dataName", "scontractObillcode");
        mapList.add(paramMap);
        //第2列 买家企业编码
        paramMap = new HashMap<>();
        paramMap.put("showName", "买家企业编码");
        // The key is memberBcode, where the buyer header list uses channelCode for the same label.
        paramMap.put("dataName", "memberBcode");
        mapList.add(paramMap);
        //第3列 买家企业名称
        paramMap = new HashMap<>();
        paramMap.put("showName", "买家企业名称");
        paramMap.put("dataName", "scontractBcode");
        mapList.add(paramMap);
        //第4列 项目金额
        paramMap = new HashMap<>();
        paramMap.put("showName", "项目金额");
        // The key memberCname is shown under the project-amount label.
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);
        //第5列 签约时间
        paramMap = new HashMap<>();
        paramMap.put("showName", "签约时间");
        paramMap.put("dataName", "contractEffectivedate");
        mapList.add(paramMap);
        //第6列 合同失效时间
        paramMap = new HashMap<>();
        paramMap.put("showName", "合同失效时间");
        paramMap.put("dataName", "contractDepositdate");
        mapList.add(paramMap);
        //第7列 合同状态
        paramMap = new HashMap<>();
        paramMap.put("showName", "合同状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * @Title: covertsMap
     * @Description: 转换map
     */
    protected Map<String, Object> covertsMap(SpScontractReDomain sp) {
        // Keys here mirror the dataName values in covertBuyerScontractOutExcelParam; a key added
        // to one and not the other leaves that column blank or unused.
        Map<String, Object> orderDetaiMap = new HashMap<>();
        orderDetaiMap.put("scontractObillcode", sp.getScontractObillcode());
        orderDetaiMap.put("scontractNcode", sp.getScontractNcode());
        // The buyer code is stored under channelCode, the key the buyer header list expects.
        orderDetaiMap.put("channelCode", sp.getMemberBcode());
        orderDetaiMap.put("scontractBcode", sp.getScontractBcode());
        orderDetaiMap.put("goodsMoney", sp.getMemberCname());
        orderDetaiMap.put("contractEffectivedate", sp.getContractEffectivedate());
        orderDetaiMap.put("contractDepositdate", sp.getContractDepositdate());
        //合同状态
        switch (sp.getDataState()) {
            case 0:
                orderDetaiMap.put("dataState", "未开始");
                break;
            case 1:
                orderDetaiMap.put("dataState", "执行中");
                break;
            case 2:
                orderDetaiMap.put("dataState", "已暂停");
                break;
            case 3:
                orderDetaiMap.put("dataState", "已禁用");
                break;
            case 4:
                orderDetaiMap.put("dataState", "已完成");
                break;
            case 5:
                orderDetaiMap.put("dataState", "已关闭");
                break;
            // Any state outside 0 to 5 leaves dataState out of the row map.
            default:
                break;
        }
        return orderDetaiMap;
    }

    /**
     * 预约合同
     */
    protected Map<String, Object> covertOrderMap(SpScontractReDomain sp) {
        // Fills the ten keys the reservation header list expects, each from a getter whose name
        // differs from the key.
        Map<String, Object> orderDetaiMap = new HashMap<>();
        orderDetaiMap.put("channelName", sp.getMemberGname());
        orderDetaiMap.put("channelCode", sp.getScontractName());
        orderDetaiMap.put("goodsName", sp.getContractUserurl());
        orderDetaiMap.put("goodsNo", sp.getContractInvoice());
        orderDetaiMap.put("contractBillcode", sp.getMschannelName());
        orderDetaiMap.put("refundMoney", sp.getGoodsPbillno());
        // employeeName and employeePhone are filled from the contract type getters.
        orderDetaiMap.put("employeeName", sp.getContractType());
        orderDetaiMap.put("employeePhone", sp.getContractTypepro());
        orderDetaiMap.put("contractEffectivedata", sp.getGoodsPmbillno());
        //预约状态
        switch (sp.getDataState()) {
            case 0:
                orderDetaiMap.put("dataState", "未执行");
                break;
            case 1:
                orderDetaiMap.put("dataState", "执行中");
                break;
            case 2:
                orderDetaiMap.put("dataState", "已执行");
                break;
            // States 3 and above get no dataState key, so a buyer-contract state such as 4 shows
            // no label here.
            default:
                break;
        }
        return orderDetaiMap;
    }

}
