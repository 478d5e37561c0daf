/*
 * Re-links records found under the user codes that the user service returns for a phone number and
 * tenant to one target user code, on the taskExecutor thread pool. asyncTransferPublicUserData
 * checks its inputs and fetches the code string, then runs four passes in fixed order: contracts,
 * refunds, shopping orders and order goods. Each pass hands a fetch callback and an update
 * callback to PagedDataProcessor with a page size of 100. The fetch methods filter by the code
 * string and tenant, and the process methods overwrite memberBcode with the target code. Contracts
 * are saved with one batch call per page, the other records with one call per record.
 */
package com.altelio.laser.controller.mlogin.controller.task;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcShoppingReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcRefundServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcShoppingServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.mlogin.controller.task.utils.DataFetcher;
import com.altelio.laser.controller.mlogin.controller.task.utils.DataProcessor;
import com.altelio.laser.controller.mlogin.controller.task.utils.PagedDataProcessor;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class PublicLoginTaskService {
    /**
     * Prefix for every log message from this service, followed by the method and step name.
     */
    private static final String CODE = "mlogin.PublicLoginTaskService";

    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    @Autowired
    private OcRefundServiceRepository ocRefundServiceRepository;
    @Autowired
    private OcShoppingServiceRepository ocShoppingServiceRepository;
    /**
     * Drives each pass: it receives a page fetcher, a page handler, the page size and the logger.
     */
    @Autowired
    private PagedDataProcessor pagedDataProcessor;

    // 每次查询的页面大小
    private static final int PAGE_SIZE = 100;

    /**
     * 关联，公众号数据处理回正式数据
     */

    @Async("taskExecutor")
    public void asyncTransferPublicUserData(String userPhone, String userinfoCode, String tenantCode, SupperLogUtil logger) {
        // Start time in milliseconds, used for the duration written in the final log line.
        long st = System.currentTimeMillis();
        // The thread name ties the start and end log lines of one run together.
        logger.error(CODE + ".asyncTransferPublicUserData.异步任务开始：" + Thread.currentThread().getName());
        //1.校验参数
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(userinfoCode)) {
            logger.error(CODE + ".asyncTransferPublicUserData.param is null", userPhone + "-" + userinfoCode);
            return;
        }
        //2.查询所有的用户类型得用户数据
        Map<String, Object> umParam = new HashMap<>();
        umParam.put("userinfoPhone", userPhone);
        umParam.put("tenantCode", tenantCode);
        // The service returns the matching user codes in dataObj; the whole response is logged as
        // JSON when the call fails or the text is blank.
        HtmlJsonReBean htmlJsonReBean = userServiceRepository.queryAllUserPhone(umParam);
        if (!htmlJsonReBean.isSuccess() || StringUtils.isBlank(htmlJsonReBean.getDataObj().toString())) {
            logger.error(CODE + ".asyncTransferPublicUserData.queryAllUserPhone.Error", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
            return;
        }
        // Passed unchanged as the memberBcode filter of all four queries, so its format is
        // whatever the user service produced.
        String userinfoCodes = htmlJsonReBean.getDataObj().toString();
        logger.error(CODE + ".asyncTransferPublicUserData.userinfoCodes", userinfoCodes);
        if (StringUtils.isBlank(userinfoCodes)) {
            logger.error(CODE + ".asyncTransferPublicUserData.queryAllUserPhone.Error", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
            return;
        }
        //合同
        pagedDataProcessor.process(
                new DataFetcher<OcContractReDomain>() {
                    @Override
                    public SupQueryResult<OcContractReDomain> fetch(int pageNumber, int pageSize) {
                        // The fetcher's userinfoCode parameter receives the code string from the
                        // lookup, not the target code; only the process callbacks use the target
                        // code.
                        return fetchDataByPage(userinfoCodes, tenantCode, pageNumber, pageSize);
                    }
                },
                new DataProcessor<OcContractReDomain>() {
                    // The target code is captured from the method argument, so every pass writes
                    // the same single code.
                    @Override
                    public void process(List<OcContractReDomain> data) throws Exception {
                        // Any exception from the update calls leaves this callback and goes to
                        // PagedDataProcessor.
                        processData(data, userinfoCode);
                    }
                },
                PAGE_SIZE,
                logger
        );
        //工单
        pagedDataProcessor.process(
                new DataFetcher<OcRefundReDomain>() {
                    @Override
                    public SupQueryResult<OcRefundReDomain> fetch(int pageNumber, int pageSize) {
                        return fetchDataByOcRefundPage(userinfoCodes, tenantCode, pageNumber, pageSize);
                    }
                },
                new DataProcessor<OcRefundReDomain>() {
                    @Override
                    public void process(List<OcRefundReDomain> data) throws Exception {
                        processDataOcRefund(data, userinfoCode);
                    }
                },
                PAGE_SIZE,
                logger
        );
        //订单
        pagedDataProcessor.process(
                new DataFetcher<OcShoppingReDomain>() {
                    @Override
                    public SupQueryResult<OcShoppingReDomain> fetch(int pageNumber, int pageSize) {
                        // Order headers are handled before their goods lines; both passes go
                        // through the same shopping repository.
                        return fetchDataByOcShoppingPage(userinfoCodes, tenantCode, pageNumber, pageSize);
                    }
                },
                new DataProcessor<OcShoppingReDomain>() {
                    @Override
                    public void process(List<OcShoppingReDomain> data) throws Exception {
                        processDataOcShopping(data, userinfoCode);
                    }
                },
                PAGE_SIZE,
                logger
        );
        //明细
        pagedDataProcessor.process(
                new DataFetcher<OcShoppingGoodsReDomain>() {
                    @Override
                    public SupQueryResult<OcShoppingGoodsReDomain> fetch(int pageNumber, int pageSize) {
                        return fetchDataByOcShoppingGoodsPage(userinfoCodes, tenantCode, pageNumber, pageSize);
                    }
                },
                new DataProcessor<OcShoppingGoodsReDomain>() {
                    @Override
                    public void process(List<OcShoppingGoodsReDomain> data) throws Exception {
                        processDataOcShoppingGoods(data, userinfoCode);
                    }
                },
                PAGE_SIZE,
                logger
        );
        // Logs elapsed milliseconds from st; for example st = 1000 and a current time of 4500 logs
        // 3500.
        logger.error(CODE + ".asyncTransferPublicUserData.异步任务结束：" + Thread.currentThread().getName() +
                " 执行耗时：" + (System.currentTimeMillis() - st));
    }

    /*
     *查询合同数据
     */
    public SupQueryResult<OcContractReDomain> fetchDataByPage(String userinfoCode, String tenantCode, int pageNumber,
                                                              int pageSize) {
        // Page and rows are the paging values given by PagedDataProcessor; the app key is
        // "appmanageIcode" here and for refunds, but "proappCode" for shopping orders and goods.
        Map<String, Object> ocParam = new HashMap<>();
        ocParam.put("memberBcode", userinfoCode);
        ocParam.put("tenantCode", tenantCode);
        ocParam.put("appmanageIcode", "02333");
        ocParam.put("page", pageNumber);
        ocParam.put("rows", pageSize);
        return ocContractServiceRepository.queryContractPage(ocParam);
    }

    /**
     * 处理合同数据
     */
    private void processData(List<OcContractReDomain> ocContractReDomains, String userinfoCode)
            throws Exception {
        // An empty page sends no batch update.
        if (ListUtil.isEmpty(ocContractReDomains)) {
            return;
        }
        // Each entry carries only the contract bill code and tenant to locate the row plus the new
        // memberBcode; for a page of 3 contracts, one batch call carries 3 entries.
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (OcContractReDomain ocContractReDomain : ocContractReDomains) {
            Map<String, Object> item = new HashMap<>();
            item.put("contractBillcode", ocContractReDomain.getContractBillcode());
            item.put("tenantCode", ocContractReDomain.getTenantCode());
            item.put("memberBcode", userinfoCode);
            mapList.add(item);
        }
        if (mapList.size() != 0) {
            ocContractServiceRepository.updateContractBatch(mapList);
        }
    }

    /*
     *查询工单数据
     */
    public SupQueryResult<OcRefundReDomain> fetchDataByOcRefundPage(String userinfoCode, String tenantCode, int pageNumber, int pageSize) {
        Map<String, Object> ocParam = new HashMap<>();
        ocParam.put("memberBcode", userinfoCode);
        ocParam.put("tenantCode", tenantCode);
        ocParam.put("appmanageIcode", "02333");
        ocParam.put("page", pageNumber);
        ocParam.put("rows", pageSize);
        return ocRefundServiceRepository.queryRefundPage(ocParam);
    }

    /**
     * 处理工单数据
     */
    private void processDataOcRefund(List<OcRefundReDomain> ocRefundReDomains, String userinfoCode) throws Exception {
        if (ListUtil.isEmpty(ocRefundReDomains)) {
            return;
        }
        // Each refund object from the page is changed in place and saved with its own call, so a
        // 100-row page makes 100 update calls.
        for (OcRefundReDomain ocRefundReDomain : ocRefundReDomains) {
            ocRefundReDomain.setMemberBcode(userinfoCode);
            ocRefundServiceRepository.updateRefund(ocRefundReDomain);
        }
    }

    /*
     *查询订单数据
     */
    public SupQueryResult<OcShoppingReDomain> fetchDataByOcShoppingPage(String userinfoCode, String tenantCode, int pageNumber, int pageSize) {
        // Only the app key name differs from the contract and refund queries; the values and
        // paging are the same.
        Map<String, Object> ocParam = new HashMap<>();
        ocParam.put("memberBcode", userinfoCode);
        ocParam.put("tenantCode", tenantCode);
        ocParam.put("proappCode", "02333");
        ocParam.put("page", pageNumber);
        ocParam.put("rows", pageSize);
        return ocShoppingServiceRepository.queryShoppingPage(ocParam);
    }

    /**
     * 处理订单数据
     */
    private void processDataOcShopping(List<OcShoppingReDomain> ocShoppingReDomains, String userinfoCode) throws Exception {
        if (ListUtil.isEmpty(ocShoppingReDomains)) {
            return;
        }
        // Same per-record pattern as refunds: the fetched order object is given the target code
        // and written back whole.
        for (OcShoppingReDomain ocShoppingReDomain : ocShoppingReDomains) {
            ocShoppingReDomain.setMemberBcode(userinfoCode);
            ocShoppingServiceRepository.updateShopping(ocShoppingReDomain);
        }
    }

    /*
     *查询订单明细数据
     */
    public SupQueryResult<OcShoppingGoodsReDomain> fetchDataByOcShoppingGoodsPage(String userinfoCode, String tenantCode, int pageNumber, int pageSize) {
        Map<String, Object> ocParam = new HashMap<>();
        ocParam.put("memberBcode", userinfoCode);
        ocParam.put("tenantCode", tenantCode);
        ocParam.put("proappCode", "02333");
        ocParam.put("page", pageNumber);
        ocParam.put("rows", pageSize);
        return ocShoppingServiceRepository.queryShoppingGoodsPage(ocParam);
    }

    /**
     * 处理订单明细数据
     */
    private void processDataOcShoppingGoods(List<OcShoppingGoodsReDomain> ocShoppingGoodsReDomains, String userinfoCode) throws Exception {
        if (ListUtil.isEmpty(ocShoppingGoodsReDomains)) {
            return;
        }
        // Goods lines are re-linked one at a time through the shopping repository, like their
        // order headers.
        for (OcShoppingGoodsReDomain ocShoppingGoodsReDomain : ocShoppingGoodsReDomains) {
            ocShoppingGoodsReDomain.setMemberBcode(userinfoCode);
            ocShoppingServiceRepository.updateShoppingGoods(ocShoppingGoodsReDomain);
        }
    }
}
