/*
 * Spring MVC JSON endpoints that move contracts to their next processing step, one at a time or in
 * batches, or set their state directly. Each handler reads the tenant code and the session user
 * from the request and builds a parameter map carrying userCode and userName. It then passes the
 * contract bill code and that map to sendContractNext on either the engine repository or the
 * contract repository. Batch handlers get their codes in one of three ways: by splitting a comma
 * list, by parsing a JSON array of maps, or by querying a page of contracts with a state filter.
 * The one-click shipping handlers check refunds or packages before advancing anything.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractEngineServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcRefundServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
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

@Controller
@RequestMapping(value = "/web/oc/contractEngine", name = "订单引擎服务")
public class ContractEngineCon extends SpringmvcController {
    /**
     * Prefix for every logger key, so each log entry names the handler that wrote it.
     */
    private static String CODE = "oc.contractEngine.con";
    /**
     * Engine used by the single-contract handlers and the JSON batch handler to advance one
     * contract.
     */
    @Autowired
    private OcContractEngineServiceRepository ocContractEngineServiceRepository;
    /**
     * Looks up contracts and packages and performs state changes. The comma-list and state-filter
     * batches advance through this repository, not the engine.
     */
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    /**
     * Queried only by sendContractNextBySg, to refuse shipping while a refund record exists for
     * the contract.
     */
    @Autowired
    private OcRefundServiceRepository ocRefundServiceRepository;
    /**
     * Context name given to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "contractEngine";
    }

    @RequestMapping(value = "sendContractNext.json", name = "订单下一步")
    @ResponseBody
    public HtmlJsonReBean sendContractNext(HttpServletRequest request, String contractBillcode) {
        // An empty bill code returns an error bean with the message "null" before any tenant or
        // session lookup is made.
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNext", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // All request parameters are forwarded as extra data. tenantCode and contractBillcode are
        // removed later because they are passed as separate arguments.
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        // Stamps the acting user onto the forwarded data so the engine can record who advanced the
        // contract.
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }

    @RequestMapping(value = "sendContractNextBuiMat.json", name = "订单下一步(全渠道建材)")
    @ResponseBody
    public HtmlJsonReBean sendContractNextBuiMat(HttpServletRequest request, String contractBillcode) {
        // This endpoint has its own URL but runs exactly the same steps as sendContractNext and
        // ends in the same engine call.
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNextBuiMat", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }

    @RequestMapping(value = "sendContractNextBySg.json", name = "订单下一步(一键发货)")
    @ResponseBody
    public HtmlJsonReBean sendContractNextBySg(HttpServletRequest request, String contractBillcode) {
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".sendContractNextBySg", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        //根据订单号和数据处于正在退款或审核中的不能推送发货
        Map<String, Object> queryRefundPageMap = new HashMap<String, Object>();
        queryRefundPageMap.put("contractBillcode", contractBillcode);
        queryRefundPageMap.put("tenantCode", tenantCode);
        queryRefundPageMap.put("dataState", "0");
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundServiceRepository.queryRefundPage(queryRefundPageMap);
        if (null != ocRefundReDomainSupQueryResult.getList() && ocRefundReDomainSupQueryResult.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前订单已发起退款退货申请，请审核后再选择发货");
        }
        // The parameter map is built only after the refund check passes, so a refused request
        // never reads the session.
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.remove("tenantCode");
        map.remove("contractBillcode");
        return ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
    }

    @RequestMapping(value = "sendContractNextBatchBySg.json", name = "订单下一步批量(一键发货)")
    @ResponseBody
    public HtmlJsonReBean sendContractNextBatchBySg(HttpServletRequest request, String contractBillcodeStr) {
        if (StringUtils.isEmpty(contractBillcodeStr)) {
            logger.error(CODE + ".sendContractNextBatchBySg", "contractBillcodeStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // contractBillcodeStr must be a JSON array of objects, for example
        // [{"contractBillcode":"C1"},{"contractBillcode":"C2"}]. Each object becomes the engine
        // data for its own contract.
        List<Map<String, Object>> paramMaps = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(contractBillcodeStr, Map.class);
        if(ListUtil.isEmpty(paramMaps)){
            logger.error(CODE + ".paramMaps", "paramMaps is null" + contractBillcodeStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramMaps");
        }
        // A single query map is reused for every entry. Both of its keys are overwritten on each
        // pass, so no filter from an earlier entry carries over.
        Map<String, Object> map = new HashMap<>();
        // Collects the entries that were skipped, either because they had no bill code or because
        // no package was found. This list is the whole response.
        List<Map<String, Object>> list = new ArrayList<>();
        UserSession userSession = getUserSession(request);
        String contractBillcode = "";
        for(Map<String, Object> paramMap:paramMaps){
            contractBillcode = String.valueOf(paramMap.get("contractBillcode"));
            if(StringUtils.isEmpty(contractBillcode)){
                list.add(paramMap);
                continue;
            }
            map.put("contractBillcode", contractBillcode);
            map.put("tenantCode", tenantCode);
            // Looks up the contract's packages. The first package's code and id are attached, so
            // with packages P1 and P2 only P1 is shipped.
            SupQueryResult<OcPackageReDomain> ocPackageReDomainSupQueryResult = ocContractServiceRepository.queryPackagePage(map);
            if (ListUtil.isEmpty(ocPackageReDomainSupQueryResult.getList())) {
                list.add(paramMap);
                continue;
            }
            paramMap.put("packageCode", ocPackageReDomainSupQueryResult.getList().get(0).getPackageCode());
            paramMap.put("packageId", ocPackageReDomainSupQueryResult.getList().get(0).getPackageId());
            paramMap.put("userCode", userSession.getUserCode());
            paramMap.put("userName", userSession.getUserName());
            paramMap.remove("tenantCode");
            paramMap.remove("contractBillcode");
            // The engine's result is discarded. A failure here is not added to the returned list;
            // the list reports only skipped entries.
            ocContractEngineServiceRepository.sendContractNext(contractBillcode, tenantCode, paramMap);
        }
        return new HtmlJsonReBean(list);
    }

    @RequestMapping(value = "sendBatchContractNext.json", name = "批量订单下一步")
    @ResponseBody
    public HtmlJsonReBean sendBatchContractNext(HttpServletRequest request, String contractBillcodes,String currentDataState) {
        // contractBillcodes is a comma-separated list such as "C1,C2".
        if (StringUtils.isEmpty(contractBillcodes)) {
            logger.error(CODE + ".sendBatchContractNext", "contractBillcodes is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = getQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.remove("tenantCode");
        map.remove("contractBillcode");
        // First pass: checks that every code exists and is in currentDataState before any contract
        // is advanced. For "C1,C2" with C2 unknown, the handler returns "订单号有误" and C1 stays
        // unchanged.
        for(String contractBillcode :getcodeStrList(contractBillcodes)){
            Map<String, Object> param = new HashMap<>();
            param.put("contractBillcode",contractBillcode);
            param.put("tenantCode",tenantCode);
            OcContractReDomain contractByCode = ocContractServiceRepository.getContractByCode(param);
            if (null == contractByCode) {
                logger.error(CODE + ".sendBatchContractNext.contractByCode", contractByCode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单号有误");
            }
            if(Integer.valueOf(currentDataState) != contractByCode.getDataState()){
                logger.error(CODE + ".sendBatchContractNext.dataState", contractByCode.getDataState());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
            }
        }
        // Second pass: reached only when every code passed validation. It advances each contract
        // through the contract repository, not the engine.
        for(String contractBillcode :getcodeStrList(contractBillcodes)){
            ocContractServiceRepository.sendContractNext(contractBillcode, tenantCode, map);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "sendDataStateBatchContractNext.json", name = "批量更改订单节点状态下一步")
    @ResponseBody
    public HtmlJsonReBean sendDataStateBatchContractNext(HttpServletRequest request, String contractBillcodeStr,String currentDataState) {
        // currentDataState is required because it is the filter that selects which contracts get
        // advanced.
        if (StringUtils.isEmpty(currentDataState)) {
            logger.error(CODE + ".sendDataStateBatchContractNext", "contractBillcodes is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // assemMapParam builds the query filter from the request. order and fuzzy are set on it
        // before the tenant and state filters are added.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        String tenantCode = getTenantCode(request);
        // Holds only the user fields. Unlike the single handlers, the raw request parameters are
        // not forwarded.
        Map<String, Object> map = new HashMap<>();
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.put("tenantCode", tenantCode);
        map.remove("tenantCode");
        map.remove("contractBillcode");
        param.put("tenantCode",tenantCode);
        param.put("dataState",currentDataState);
        // Every contract on the returned page is advanced, so the page size set by the request
        // limits how many move in one call.
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractServiceRepository.queryContractPage(param);
        // An empty page means nothing is in the given state; the handler returns "订单状态有误" and
        // changes nothing.
        if(ListUtil.isEmpty(ocContractReDomainSupQueryResult.getList())){
            logger.error(CODE + "sendDataStateBatchContractNext", currentDataState);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
        }
        for(OcContractReDomain ocContractReDomain:ocContractReDomainSupQueryResult.getList()){
            ocContractServiceRepository.sendContractNext(ocContractReDomain.getContractBillcode(), tenantCode, map);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Splits on commas without trimming, so "A, B" gives "A" and " B". String.split drops trailing
     * empty strings, so "A,B," gives two codes. The callers check for empty input before calling.
     */
    protected List<String> getcodeStrList(String codesStr) {
        String[] codeStr = codesStr.split(",");
        List<String> codeList = new ArrayList<String>();
        for (String code : codeStr) {
            codeList.add(code);
        }
        return codeList;
    }

    @RequestMapping(value = "sendDataStateBatch.json", name = "批量更改订单节点状态")
    @ResponseBody
    public HtmlJsonReBean sendDataStateBatch(HttpServletRequest request, String contractBillcodeStr,String dataState,String oldDataState,String type) {
        // Both the old state and the new state are required. The old state selects the contracts
        // and the new state is written to them.
        if (StringUtils.isEmpty(oldDataState) || StringUtils.isEmpty(dataState)) {
            logger.error(CODE + ".sendDataStateBatch", "contractBillcodes is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        UserSession userSession = getUserSession(request);
        map.put("userCode", userSession.getUserCode());
        map.put("userName", userSession.getUserName());
        map.remove("tenantCode");
        map.remove("contractBillcode");
        // The query combines the request filters with the tenant, the old state and the given bill
        // code text. Only contracts matching all of them are changed.
        param.put("tenantCode",tenantCode);
        param.put("dataState",oldDataState);
        param.put("contractBillcode",contractBillcodeStr);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractServiceRepository.queryContractPage(param);
        if(ListUtil.isEmpty(ocContractReDomainSupQueryResult.getList())){
            logger.error(CODE + "sendDataStateBatch", "oldDataState" +oldDataState +"dataState" +dataState);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态有误");
        }
        for(OcContractReDomain ocContractReDomain:ocContractReDomainSupQueryResult.getList()){
            // Writes the new state. The row's current state is passed alongside it, taken from the
            // query result rather than from the request.
            ocContractServiceRepository.updateContractStateExtend(ocContractReDomain.getContractId(),Integer.valueOf(dataState),ocContractReDomain.getDataState());
            // When type is given, goodsClass is also set to type. Each contract gets its own
            // single-item batch update right after its state change.
            if (StringUtils.isNotBlank(type)) {
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("contractBillcode", ocContractReDomain.getContractBillcode());
                map1.put("goodsClass", type);
                list.add(map1);
                ocContractServiceRepository.updateContractBatch(list);
            }
        }
        // Returns an empty success bean. The response does not report the individual update
        // results.
        return new HtmlJsonReBean();
    }
}
