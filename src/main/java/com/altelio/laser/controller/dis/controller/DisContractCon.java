/*
 * Spring MVC JSON endpoints under /web/dis/contract handle channel orders: save, read, update,
 * delete, state change, lookup by bill code and several paged listings, all backed by
 * DisContractServiceRepository. Calls by id that read, delete or change state first load the order
 * and pass it through isOwnTenant, while save and update stamp the request's tenant code onto the
 * submitted domain. The paged listings either return a page or, when the request carries
 * exportFlag=true, hand the same filter map to exportComExcel and return null. makeExcelData, with
 * coverOrderState and covertMap, flattens orders and their goods lines into export rows and turns
 * per-channel numeric states into text.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.dis.controller.orderexceltemplate.ExcelExportTemplate;
import com.altelio.laser.controller.facade.dis.domain.DisContractDomain;
import com.altelio.laser.controller.facade.dis.domain.DisContractGoodsDomain;
import com.altelio.laser.controller.facade.dis.domain.DisContractReDomain;
import com.altelio.laser.controller.facade.dis.repository.DisContractServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/dis/contract", name = "渠道订单")
public class DisContractCon extends SpringmvnNewController {
    /**
     * Prefix for log keys. Each handler appends its own method name.
     */
    private static String CODE="dis.contract.con";

    @Autowired
    private DisContractServiceRepository disContractServiceRepository;

    @Override
    protected String getContext() {
        return "contract";
    }

    /**
     * Tenant guard. It returns false for a null contract (not found); otherwise it compares the
     * request's tenant code with the stored one using Objects.equals, so two null codes also count
     * as a match.
     */
    private boolean isOwnTenant(HttpServletRequest request, DisContractReDomain contract) {
        return null != contract && Objects.equals(getTenantCode(request), contract.getTenantCode());
    }

    @RequestMapping(value = "saveContract.json",  name = "增加渠道订单")
    @ResponseBody
    public HtmlJsonReBean saveContract(HttpServletRequest request,DisContractDomain disContractDomain) {
        if(null == disContractDomain){
            logger.error(CODE+".saveContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant comes from the request, never from the submitted form, so a client cannot
        // save into another tenant.
        disContractDomain.setTenantCode(getTenantCode(request));
        return disContractServiceRepository.saveContract(disContractDomain);
    }

    @RequestMapping(value = "getContract.json",  name = "获取渠道订单信息")
    @ResponseBody
    public DisContractReDomain getContract(HttpServletRequest request, Integer contractId) {
        if(StringUtils.isBlank(contractId)){
            logger.error(CODE+".getContract", "param is null");
            return null;
        }
        DisContractReDomain contract = disContractServiceRepository.getContract(contractId);
        // A contract from another tenant gets the same answer as a missing one: a null body.
        return isOwnTenant(request, contract) ? contract : null;
    }

    @RequestMapping(value = "updateContract.json",  name = "更新渠道订单")
    @ResponseBody
    public HtmlJsonReBean updateContract(HttpServletRequest request,DisContractDomain disContractDomain) {
        if(null == disContractDomain){
            logger.error(CODE+".updateContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as saveContract, so the update is issued under the caller's tenant.
        disContractDomain.setTenantCode(getTenantCode(request));
        return disContractServiceRepository.updateContract(disContractDomain);
    }

    @RequestMapping(value = "deleteContract.json",  name = "删除渠道订单")
    @ResponseBody
    public HtmlJsonReBean deleteContract(HttpServletRequest request, Integer contractId) {
        if(StringUtils.isBlank(contractId)){
            logger.error(CODE+".deleteContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Loads the contract first, so a foreign or missing id is refused with the same "null"
        // error as a blank id and nothing is deleted.
        if(!isOwnTenant(request, disContractServiceRepository.getContract(contractId))){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disContractServiceRepository.deleteContract(contractId);
    }

    @RequestMapping(value = "queryContractPage.json",  name = "查询渠道订单分页列表")
    @ResponseBody
    public SupQueryResult<DisContractReDomain> queryContractPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // The order and fuzzy flags are set only on a non-null map. The lines below then read the
        // map without a further check.
        if(null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        //判断是否需要导出
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        // Export branch: builds infoMap with the header map from ExcelExportTemplate, the
        // session's user code and a file name. It then answers null whether the export succeeds or
        // throws; a failure is only logged.
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode = userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", "渠道订单信息");
            try {
                //根据导入数据找到要调用的bean及方法
                exportComExcel(request, param, infoMap, "dis.contract.queryContrReactReDomainByPage", null);
                return null;
            } catch (Exception e) {
                logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                return null;
            }
        }
        // Without export, the same param map, including any exportFlag entry, goes to the page
        // query.
        return disContractServiceRepository.queryContractPage(param);
    }

    @RequestMapping(value = "queryContractPageForStore.json",  name = "查询渠道订单分页列表-门店")
    @ResponseBody
    public SupQueryResult<DisContractReDomain> queryContractPageForStore(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if(null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Store view: limits rows to the request's merchant code under the key memberCcode.
            param.put("memberCcode", getMerchantCode(request));
        }
        // contractSendstate "0" is added to every store query, including the export path.
        param.put("contractSendstate","0");
        //判断是否需要导出
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode = userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            infoMap.put("userCode", userCode);
            // The export path differs from queryContractPage only in this file name and in the
            // added memberCcode and contractSendstate filters.
            infoMap.put("fileName", "门店渠道订单异常信息");
            try {
                //根据导入数据找到要调用的bean及方法
                exportComExcel(request, param, infoMap, "dis.contract.queryContrReactReDomainByPage", null);
                return null;
            } catch (Exception e) {
                logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                return null;
            }
        }
        return disContractServiceRepository.queryContractPage(param);
    }

    @RequestMapping(value = "queryContractPageForOmsStore.json",  name = "查询渠道订单分页列表-OMS-门店")
    @ResponseBody
    public SupQueryResult<DisContractReDomain> queryContractPageForOmsStore(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if(null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("memberCcode", getMerchantCode(request));
        }
        param.put("contractSendstate","0");
        // Uses the same filters as queryContractPageForStore but has no export branch. exportFlag
        // is ignored here and a page is always returned.
        return disContractServiceRepository.queryContractPage(param);

    }

    @RequestMapping(value = "queryContractPageForPlat.json",  name = "查询渠道订单分页列表-中台")
    @ResponseBody
    public SupQueryResult<DisContractReDomain> queryContractPageForPlat(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if(null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Platform view: no merchant filter, only contractSendstate "0" on top of order and fuzzy.
        param.put("contractSendstate","0");
        //判断是否需要导出
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode = userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", "渠道订单异常信息");
            try {
                //根据导入数据找到要调用的bean及方法
                exportComExcel(request, param, infoMap, "dis.contract.queryContrReactReDomainByPage", null);
                return null;
            } catch (Exception e) {
                logger.error(CODE + ".excelExportGoods.exportExcel", "导出异常！", e);
                return null;
            }
        }
        return disContractServiceRepository.queryContractPage(param);
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // json is read as a raw SupQueryResult, whose generic type cannot carry the element class.
        // The list is then written back to JSON and read again as DisContractReDomain objects so
        // that each element has that type.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<DisContractReDomain> disContractReDomainList = (List<DisContractReDomain>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisContractReDomain.class);
        // No contracts gives a null result, not an empty list.
        if (ListUtil.isEmpty(disContractReDomainList)) {
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        //如果未匹配商品，单独列出来
        //商品明细单独一个map
        for (DisContractReDomain dis : disContractReDomainList) {
            List<DisContractGoodsDomain> goodsDomainList = dis.getGoodsDomainList();
            // flag marks that the contract fields have already been merged into a row of this
            // contract. It starts false again for every contract.
            boolean flag = false;
            if (ListUtil.isNotEmpty(goodsDomainList)) {
                for (DisContractGoodsDomain disContractGoodsDomain : goodsDomainList) {
                    Map<String, Object> objectDetailToMap = covertMap(disContractGoodsDomain);
                    if (!flag) {
                        Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(dis), String.class, Object.class);
                        Map<String, Object> coverMap = coverOrderState(objectToMap);
                        // putAll runs after the goods fields are set, so any key present in both
                        // maps takes the contract's value.
                        objectDetailToMap.putAll(coverMap);
                        flag = true;
                    }
                    mapList.add(objectDetailToMap);
                }
            } else {
                // A contract with no goods lines still produces one row, built from its own fields
                // and state text.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(dis), String.class, Object.class);
                Map<String, Object> coverMap = coverOrderState(objectToMap);
                mapList.add(coverMap);
            }
        }
        return mapList;
    }

    protected Map<String,Object> coverOrderState(Map<String,Object> map){
        logger.error(CODE + ".coverOrderState.map", map);
        // A missing deposit date falls back to gmtModified, while contractValidate is always
        // overwritten with gmtCreate.
        if(null == map.get("contractDepositdate")){
            map.put("contractDepositdate",map.get("gmtModified"));
        }
        map.put("contractValidate",map.get("gmtCreate"));
        //按渠道将状态码转换为文字
        Integer dataStatestr = null == map.get("dataStatestr") ? 8888 : Integer.valueOf(map.get("dataStatestr").toString());
        // The same number means different things per channel. For example, 8 becomes "订单已完成" for
        // "mt" but "骑士已取餐正在配送" for "be".
        if ("mt".equals(map.get("channelCode"))) {
            switch (dataStatestr) {
                case 1:
                    map.put("dataStatestr", "用户已提交订单");
                    break;
                case 2:
                    map.put("dataStatestr", "向商家推送订单");
                    break;
                case 4:
                    map.put("dataStatestr", "商家已确认");
                    break;
                case 8:
                    map.put("dataStatestr", "订单已完成");
                    break;
                case 9:
                    map.put("dataStatestr", "订单已取消");
                    break;
                default:
                    map.put("dataStatestr", "未知状态:" + map.get("dataStatestr"));
            }
        } else if ("be".equals(map.get("channelCode"))) {
            switch (dataStatestr) {
                case 1:
                    map.put("dataStatestr", "待确认");
                    break;
                case 5:
                    map.put("dataStatestr", "订单确认");
                    break;
                case 7:
                    map.put("dataStatestr", "\u00a0骑士已接单开始取餐\u00a0");
                    break;
                case 8:
                    map.put("dataStatestr", "骑士已取餐正在配送");
                    break;
                case 9:
                    map.put("dataStatestr", "订单完成");
                    break;
                case 10:
                    map.put("dataStatestr", "订单取消");
                    break;
                case 15:
                    map.put("dataStatestr", "订单已退款");
                    break;
                default:
                    map.put("dataStatestr", "未知状态:" + map.get("dataStatestr"));
            }
        } else if ("jddj".equals(map.get("channelCode"))) {
            switch (dataStatestr) {
                case 20010:
                    map.put("dataStatestr", "订单锁定");
                    break;
                case 20020:
                    map.put("dataStatestr", "订单用户取消");
                    break;
                case 20030:
                    map.put("dataStatestr", "用户取消申请");
                    break;
                case 20040:
                    map.put("dataStatestr", "超时未支付系统取消");
                    break;
                case 20050:
                    map.put("dataStatestr", "订单解锁");
                    break;
                case 31000:
                    map.put("dataStatestr", "等待用户付款");
                    break;
                case 31020:
                    map.put("dataStatestr", "用户已付款");
                    break;
                case 32000:
                    map.put("dataStatestr", "\u00a0新订单\u00a0");
                    break;
                case 33040:
                    map.put("dataStatestr", "订单开始配送");
                    break;
                case 33060:
                    map.put("dataStatestr", "订单妥投");
                    break;
                case 33080:
                    map.put("dataStatestr", "订单调整");
                    break;
                case 90000:
                    map.put("dataStatestr", "订单完成");
                    break;
                default:
                    map.put("dataStatestr", "未知状态:" + map.get("dataStatestr"));
            }

        } else {
            // For any other channel code no label lookup happens, and the text records both raw
            // values. For example, channel "x" with state 3 gives "未知渠道:x,状态:3". The state must
            // still parse as an integer at the earlier step.
            map.put("dataStatestr", "未知渠道:" + map.get("channelCode") + ",状态:" + map.get("dataStatestr"));
        }
        // The input map is changed in place and returned, so the caller's map and the result are
        // the same object.
        return map;
    }


    /**
     * Builds one export row for a goods line with only the listed fields. The SKU code itself is
     * not exported; instead skuCode holds "存在" or "不存在" depending on whether the line's SKU code
     * is blank.
     */
    protected Map<String, Object> covertMap(DisContractGoodsDomain disContractGoodsDomain) {
        Map<String, Object> orderDetaiMap = new HashMap<>();
        orderDetaiMap.put("skuNo", disContractGoodsDomain.getSkuNo());
        orderDetaiMap.put("skuName", disContractGoodsDomain.getSkuName());
        orderDetaiMap.put("goodsCamount", disContractGoodsDomain.getGoodsCamount());
        orderDetaiMap.put("contractGoodsInmoney", disContractGoodsDomain.getContractGoodsInmoney());
        orderDetaiMap.put("contractGoodsMoney", disContractGoodsDomain.getContractGoodsMoney());
        // The two checks are complements, so exactly one skuCode label is written for every line.
        if (StringUtils.isBlank(disContractGoodsDomain.getSkuCode())) {
            orderDetaiMap.put("skuCode", "不存在");
        }
        if (StringUtils.isNotBlank(disContractGoodsDomain.getSkuCode())) {
            orderDetaiMap.put("skuCode", "存在");
        }
        return orderDetaiMap;
    }

    @RequestMapping(value = "updateContractState.json",  name = "更新渠道订单状态")
    @ResponseBody
    public HtmlJsonReBean updateContractState(HttpServletRequest request, String contractId,Integer dataState,Integer oldDataState) {
        if(StringUtils.isBlank(contractId)){
            logger.error(CODE+".updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Ownership check before the state change. A foreign or missing contract is refused with
        // the same "null" error, and a non-numeric id throws NumberFormatException here.
        if(!isOwnTenant(request, disContractServiceRepository.getContract(Integer.valueOf(contractId)))){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return disContractServiceRepository.updateContractState(Integer.valueOf(contractId),dataState,oldDataState,null);
    }
    /**
     * 根据订单编号获取渠道订单信息
     * @param request
     * @param contractBillcode 订单编号
     * @return
     */
    @RequestMapping(value = "getContractDomainByCode.json",  name = "获取渠道订单信息")
    @ResponseBody
    public DisContractReDomain getContractDomainByCode(HttpServletRequest request, String contractBillcode) {
        if(StringUtils.isBlank(contractBillcode)){
            logger.error(CODE+".getContractDomainByCode", "param is null");
            return null;
        }
        // The tenant code goes to the repository as a lookup key together with the bill code,
        // rather than through an isOwnTenant check after the fetch.
        return disContractServiceRepository.getContractByCode(getTenantCode(request), contractBillcode);
    }
}
