/*
 * Client-side calls to the contract service, covering contracts, contract goods, packages,
 * settlement rows, refunds, balances and messages. Each method builds a PostParamMap tagged with a
 * route name, fills it, and hands it to the htmlIBaseService inherited from OcServiceRepository.
 * Scalar arguments go in through putParam, while domain objects, lists and maps go in through
 * putParamToJson. The return type picks the send call: sendMesReBean yields an HtmlJsonReBean,
 * senReObject one decoded object, sendReSupObject a paged SupQueryResult, senReList a plain list,
 * and sendMesReJson raw text. The class declares no fields, so the calls share no state here and
 * can be made in any order.
 */
package com.altelio.laser.controller.facade.oc.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.oc.domain.OcConsumeBigData;
import com.altelio.laser.controller.facade.oc.domain.OcContractDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageDomain;
import com.altelio.laser.controller.facade.oc.domain.OcPackageReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Repository;

/**
 * Registered with Spring as a repository bean for injection into callers; since every call builds
 * its own PostParamMap, no request data is carried from one call to the next through this class.
 */
@Repository
public class OcContractServiceRepository extends OcServiceRepository {
    /**
     * 合同签署
     * omns.ucc.sign
     * @param contractBillcode 合同编码
     * @param     userCode 用户代码
     * @param     CallbackURL 回调地址
     * @param  tenantCode 租户代码
     * @return
     */
    public HtmlJsonReBean CaFollowupoperation(String contractBillcode, String userCode,
            String CallbackURL, String tenantCode) {
        // This is the only route in the class outside the oc.contract family, so the signing
        // request goes to a different service prefix than every other method here.
        PostParamMap<String, Object>  pmap = new PostParamMap<String, Object>("omns.ucc.sign");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("userCode",               userCode);
        // The callback address is sent under the key return_url, not under the parameter's own
        // name, so the receiving side has to read return_url; renaming this key changes the
        // contract with that service.
        pmap.putParam("return_url",           CallbackURL);
        pmap.putParam("tenantCode",         tenantCode);
        // The HtmlJsonReBean from sendMesReBean is returned unchanged, with no local check of
        // success or failure.
        return htmlIBaseService.sendMesReBean(pmap);}

    /**
     * 获取套餐信息
     * oc.contract.getPackage
     * @param packageId
     * @return
     */
    public OcPackageReDomain getPackage(Integer packageId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getPackage");
        pmap.putParam("packageId", packageId);
        // The class argument fixes the type the reply is decoded into; a null packageId is not
        // rejected here and goes to putParam as given.
        return htmlIBaseService.senReObject(pmap, OcPackageReDomain.class);
    }

    /**
     * Sends both the target dataState and the oldDataState the caller believes the contract has
     * now; nothing here compares them, so any guard on the transition is left to the service.
     * Example: contractId 12, dataState 2, oldDataState 1 go out as three separate parameters.
     */
    public HtmlJsonReBean updateContractState(Integer contractId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractState");
        pmap.putParam("contractId", contractId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same three parameters as updateContractState but a separate route, so moving a caller
     * between the two changes which service operation runs while the payload stays identical.
     */
    public HtmlJsonReBean updateContractStateExtend(Integer contractId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractStateExtend");
        pmap.putParam("contractId", contractId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateContract(OcContractDomain ocContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContract");
        // The whole domain object travels as one parameter named ocContractDomain, so every field
        // the update relies on must be set on the object before the call.
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by numeric id; delContractByCode further down selects by a criteria map instead.
     */
    public HtmlJsonReBean deleteContract(Integer contractId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.deleteContract");
        pmap.putParam("contractId", contractId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<OcContractReDomain> queryContractPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractPage");
        // Filter and paging keys are whatever the caller put in the map; the map is sent whole
        // under the key map and not inspected here.
        pmap.putParamToJson("map", map);
        // The reply is decoded as a SupQueryResult whose rows are OcContractReDomain objects.
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * Differs from queryContractPage only in the route; both send the map under the same key and
     * decode the same row type.
     */
    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractPageReDomain");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * Sends both contractBillcode and contractNbillcode together with memberCode, tenantCode and
     * type; none is checked here, so a caller may leave one empty only if the service accepts
     * that.
     */
    public HtmlJsonReBean getVopFreight(String contractBillcode, String contractNbillcode, String memberCode, String tenantCode, String type) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getVopFreight");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("contractNbillcode", contractNbillcode);
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("type", type);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The code looked up by is sent under the key contractBillcode on the route
     * getContractByNbCode, narrowed by channelCode and tenantCode.
     */
    public OcContractReDomain getByNbCode(String contractBillcode, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractByNbCode");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    /**
     * Returns one decoded object, not a page, so which contract comes back when the criteria match
     * several is decided by the service.
     */
    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    public HtmlJsonReBean delContractByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.delContractByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Every value, including whatever selects the contract, must be inside the map, since the map
     * is the only parameter sent.
     */
    public HtmlJsonReBean updateContractInformationByContractBillcode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractInformationByContractBillcode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContractGoods");
        // The goods object goes as a single parameter named ocContractGoodsDomain, the same key
        // updateContractGoods uses below.
        pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same target-state and expected-state pair as updateContractState, keyed here by
     * contractGoodsId instead of a contract id.
     */
    public HtmlJsonReBean updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractGoodsState");
        pmap.putParam("contractGoodsId", contractGoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractGoods");
        pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public OcContractGoodsReDomain getContractGoods(Integer contractGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractGoods");
        pmap.putParam("contractGoodsId", contractGoodsId);
        return htmlIBaseService.senReObject(pmap, OcContractGoodsReDomain.class);
    }

    public HtmlJsonReBean deleteContractGoods(Integer contractGoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.deleteContractGoods");
        pmap.putParam("contractGoodsId", contractGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Paged query over goods rows; criteria and paging come only from the map.
     */
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractGoodsReDomain.class);
    }

    /**
     * Single goods row chosen by criteria in the map, decoded as OcContractGoodsReDomain.
     */
    public OcContractGoodsReDomain getContractGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractGoodsByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractGoodsReDomain.class);
    }

    public HtmlJsonReBean delContractGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.delContractGoodsByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Package counterpart of updateContractState: packageId plus the new and expected dataState
     * values.
     */
    public HtmlJsonReBean updatePackageState(Integer packageId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updatePackageState");
        pmap.putParam("packageId", packageId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Paged package query; rows are decoded as OcPackageReDomain, the same type getPackage
     * returns.
     */
    public SupQueryResult<OcPackageReDomain> queryPackagePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryPackagePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcPackageReDomain.class);
    }

    public OcPackageReDomain getPackageByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getPackageByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcPackageReDomain.class);
    }

    public HtmlJsonReBean delPackageByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.delPackageByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Unlike updateContractState, the target state and the contract selector both have to be
     * placed inside the map, as no separate arguments are sent.
     */
    public HtmlJsonReBean updateContractStateByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractStateByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Takes tenantCode before contractBillcode, the reverse of updateContractStateToSuccess;
     * swapping two String arguments at a call site compiles fine but sends each value under the
     * other key.
     */
    public HtmlJsonReBean sendContractMsg(String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.sendContractMsg");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends only the route with no parameters, so what gets loaded is chosen entirely by the
     * service.
     */
    public HtmlJsonReBean loadContractMsg() {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.loadContractMsg");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Returns a paged result of contracts although named as a get; criteria come only from the
     * map.
     */
    public SupQueryResult<OcContractReDomain> getOcContractByGoods(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getOcContractByGoods");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * Same tenantCode-then-contractBillcode order as sendContractMsg.
     */
    public HtmlJsonReBean updateCashSettl(String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateCashSettl");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The reply is decoded straight into a String by senReObject, so callers get the raw value
     * with no HtmlJsonReBean status wrapper around it.
     */
    public String updateContractAndRefund(Integer contractId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractAndRefund");
        pmap.putParam("contractId", contractId);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    /**
     * Refund approval is keyed by refundCode, not by a contract id or billcode.
     */
    public HtmlJsonReBean updateRefundPass(String refundCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateRefundPass");
        pmap.putParam("refundCode", refundCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * modifyMoney is passed as a String, so a value such as 12.50 is neither parsed nor
     * range-checked here; remark is sent alongside it unchanged.
     */
    public HtmlJsonReBean updateContractSubMoney(Integer contractId, String modifyMoney,String remark) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractSubMoney");
        pmap.putParam("contractId", contractId);
        pmap.putParam("modifyMoney", modifyMoney);
        pmap.putParam("remark", remark);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Only the contract id is sent; the amount to approve is not passed here.
     */
    public HtmlJsonReBean updateContractMoneyPass(Integer contractId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractMoneyPass");
        pmap.putParam("contractId", contractId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**即时发货
     * @param map 参数列表
     * @return
     */ 
    public HtmlJsonReBean saveContractSendGoods(Map<String, Object> map) {
        // All delivery details travel inside the map under the key map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContractSendGoods");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Keyed by contractNbillcode rather than contractBillcode, with type sent as given.
     */
    public HtmlJsonReBean updateContractStateForGroupbuy(String contractNbillcode,String tenantCode,String type) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractStateForGroupbuy");
        pmap.putParam("contractNbillcode", contractNbillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("type", type);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Two public methods share this name. This one takes Integer states and uses the
     * updateExtContractPackage route, while the three-String overload below uses
     * updateContractBlance, so the argument types at the call site decide which route is called.
     */
    public HtmlJsonReBean updateExtContractPackage(String tenantCode, String contractBillcode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateExtContractPackage");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改余额支付的状态
     * @param tenantCode
     * @param contractBillcode
     * @param contractBlance
     * @return
     */
    public HtmlJsonReBean updateExtContractPackage(String tenantCode, String contractBillcode, String contractBlance) {
        // This overload is chosen when three Strings are passed and goes to the
        // updateContractBlance route, not to updateExtContractPackage.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractBlance");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        // The balance amount is sent as a String under the key contractBlance, spelled as in the
        // route name.
        pmap.putParam("contractBlance", contractBlance);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Takes contractBillcode before tenantCode, opposite to sendContractMsg and updateCashSettl.
     */
    public HtmlJsonReBean updateContractStateToSuccess(String contractBillcode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractStateToSuccess");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same ocPackageDomain key as savePackage and updatePackage, on a separate route.
     */
    public HtmlJsonReBean updatePackageUse (OcPackageDomain ocPackageDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updatePackageUse");
        pmap.putParamToJson("ocPackageDomain", ocPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Rows are decoded as plain Strings, so each row of the page is a single value, not a domain
     * object.
     */
    public SupQueryResult<String> getBuyerMemberCodes(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getBuyerMemberCodes");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, String.class);
    }


    public HtmlJsonReBean saveContract(OcContractDomain ocContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContract");
        // Single-contract save; saveBatchContract below sends a list under a different key.
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The whole list is one parameter in one request; this method does not split or skip anything,
     * so an empty list is still sent.
     */
    public HtmlJsonReBean saveBatchContract(List<OcContractDomain> ocContractDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveBatchContract");
        pmap.putParamToJson("ocContractDomainList", ocContractDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same payload key as saveContract but a separate route; this method does not change the
     * domain object itself.
     */
    public HtmlJsonReBean sendsaveContract(OcContractDomain ocContractDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.sendsaveContract");
        pmap.putParamToJson("ocContractDomain", ocContractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Batch form of sendsaveContract, sending the list under ocContractDomainList just like
     * saveBatchContract.
     */
    public HtmlJsonReBean sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.sendBatchSaveContract");
        pmap.putParamToJson("ocContractDomainList", ocContractDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Lookup by numeric id; getContractByCode and getContractOneByCode select by a criteria map
     * instead.
     */
    public OcContractReDomain getContract(Integer contractId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContract");
        pmap.putParam("contractId", contractId);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    public HtmlJsonReBean savePackage(OcPackageDomain ocPackageDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.savePackage");
        pmap.putParamToJson("ocPackageDomain", ocPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updatePackage(OcPackageDomain ocPackageDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updatePackage");
        pmap.putParamToJson("ocPackageDomain", ocPackageDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by packageId; delPackageByCode selects by criteria instead.
     */
    public HtmlJsonReBean deletePackage(Integer packageId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.deletePackage");
        pmap.putParam("packageId", packageId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Takes Map<String, String>, unlike the other map methods here, so only String values can be
     * put in the criteria.
     */
    public HtmlJsonReBean updateContractPtradeSeqno(Map<String, String> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractPtradeSeqno");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean saveContractSettlBatch(List<OcContractSettlDomain> ocContractSettlDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContractSettlBatch");
        // The whole settlement list is sent in one request under ocContractSettlDomainList.
        pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public List<OcContractSettlDomain> queryContractSettlByContractCode(String tenantCode, String contractBillcode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryContractSettlByContractCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("contractBillcode", contractBillcode);
        // senReList decodes the reply into a plain List of OcContractSettlDomain, with no paging
        // wrapper as the SupQueryResult methods have.
        return htmlIBaseService.senReList(pmap, OcContractSettlDomain.class);
    }

    public OcContractReDomain getContractModelByCodes(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractModelByCodes");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    /**查询京东运费
     * @param tenantCode 租户代码
     * @param sku 商品编号
     * @param area 区域代码
     * @return 运费
     */ 
    public String getOrderFreight(String tenantCode,String sku,String area) {
        // The route name differs from the method name, so searching for the method name will not
        // find the service operation.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.JDgetOrderFreight");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("sku", sku);
        pmap.putParam("area", area);
        // The freight comes back as a String, so any numeric use means parsing it at the caller.
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    /**
     * Only payType is sent; no tenant or member code is passed by this method.
     */
    public String getBalance(String payType) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getBalance");
        pmap.putParam("payType", payType);
        return htmlIBaseService.senReObject(pmap, String.class);
    }

    public SupQueryResult<Map<String,Object>> getBalanceDetail(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getBalanceDetail");
        pmap.putParamToJson("map", map);
        // Map.class cannot carry type arguments, so rows are decoded as raw Map and the raw
        // SupQueryResult is cast to SupQueryResult<Map<String, Object>>; the cast is unchecked and
        // not verified at runtime.
        return (SupQueryResult) htmlIBaseService.sendReSupObject(pmap, Map.class);
    }

    /**
     * This and the three methods after it each send three scalar values through putParam plus an
     * extra map through putParamToJson, all in one request.
     */
    public HtmlJsonReBean updateByContractBillcodeMistake(String contractBillcode,String mistake,String tenantCode,Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateByContractBillcodeMistake");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("mistake", mistake);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /** 修改订单结算标记
     * @param contractId 实例主键
     * @param settlement 标记
     * @param tenantCode 租户代码
     * @return
     */ 
    public HtmlJsonReBean updateByContractSettleAccounts(String contractId,String settlement,String tenantCode,Map<String, Object> map) {
        // contractId is a String here, while getContract, deleteContract and the other id-keyed
        // methods take Integer, so a caller holding an Integer must convert it first.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateByContractSettleAccounts");
        pmap.putParam("contractId", contractId);
        pmap.putParam("settlement", settlement);
        pmap.putParam("tenantCode", tenantCode);
        // The map is sent even though the method comment does not list it; any extra fields must
        // go in it.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same shape as the mistake update, with the value sent under the key display.
     */
    public HtmlJsonReBean updateByContractBillcodeDisplay(String contractBillcode,String display,String tenantCode,Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateByContractBillcodeDisplay");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("display", display);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The route is updateByContractBillcodeConfirm, following its neighbours' naming rather than
     * this method's name.
     */
    public HtmlJsonReBean confirmOfflinePayment(String contractBillcode,String confirm,String tenantCode,Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateByContractBillcodeConfirm");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("confirm", confirm);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Only billcode and tenant are sent as scalars; anything else to record must be put in the
     * map.
     */
    public HtmlJsonReBean updateByContractBillcodeReviewer(String contractBillcode,String tenantCode,Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateByContractBillcodeReviewer");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按场次号查询订单
     * @param contractNbillcode 场次号
     * @param tenantCode 租户
     * @return 订单列表
     */
    public SupQueryResult<OcContractReDomain> queryOcContractByContractNbillCode(String contractNbillcode, String tenantCode) {
        // Paged result built from two scalar keys rather than a criteria map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryOcContractByContractNbillCode");
        pmap.putParam("contractNbillcode", contractNbillcode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
    }

    /**
     * 下载合约
     * @param fileName 文件名
     * @return 文件内容
     */
    public ResponseEntity<byte[]> downLoadContract(String fileName) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.downLoadContract");
        pmap.putParam("fileName", fileName);
        // The file comes back as text through sendMesReJson, not as bytes; a null reply becomes an
        // empty body below.
        String content = htmlIBaseService.sendMesReJson(pmap);
        HttpHeaders headers = new HttpHeaders();
        // Octet-stream tells clients to treat the body as binary data to save rather than render.
        headers.setContentType(MediaType.APPLICATION_OCTET_STREAM);
        // Spring writes this as a form-data Content-Disposition with name attachment and filename
        // set to fileName.
        headers.setContentDispositionFormData("attachment", fileName);
        // Text is encoded as UTF-8, so byte length can exceed character length: ab gives 2 bytes
        // but é alone gives 2 as well. The status is 200 OK in every case, including a null reply
        // sent as a 0-byte body.
        return new ResponseEntity<byte[]>(null == content ? new byte[0] : content.getBytes(StandardCharsets.UTF_8), headers, HttpStatus.OK);
    }

    /**
     * 批量修改订单
     * @param list
     * @return
     */
    public HtmlJsonReBean updateContractBatch(List<Map<String, Object>> list) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractBatch");
        // All changed rows go as one list of maps in a single request, with no splitting here.
        pmap.putParamToJson("list", list);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按条件取一个订单
     * @param map
     * @return
     */
    public OcContractReDomain getContractOneByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getContractOneByCode");
        pmap.putParamToJson("map", map);
        // The explicit cast matches the decoded type already requested through
        // OcContractReDomain.class.
        return (OcContractReDomain) htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
    }

    /**
     * 修改订单的推广会员
     * @param contractBillcode
     * @param tenantCode
     * @param memberGcode
     * @param memberGname
     * @return
     */
    public HtmlJsonReBean updateContractByMemberGcode(String contractBillcode, String tenantCode, String memberGcode, String memberGname) {
        // The promoting member's code and name are sent as separate values, with no check here
        // that they belong together.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractByMemberGcode");
        pmap.putParam("contractBillcode", contractBillcode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("memberGcode", memberGcode);
        pmap.putParam("memberGname", memberGname);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按条件修改订单
     * @param map
     * @return
     */
    public HtmlJsonReBean updateContractSimple(Map<String, Object> map) {
        // Selector and new values both travel inside the map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.updateContractSimple");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 按状态汇总订单金额
     * @param map
     * @return
     */
    public OcConsumeBigData getAllOcConSumMoneyByDataState(Map<String, Object> map) {
        // One summary object comes back, not a page; the state filter has to be set in the map.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.getAllOcConSumMoneyByDataState");
        pmap.putParamToJson("map", map);
        return (OcConsumeBigData) htmlIBaseService.senReObject(pmap, OcConsumeBigData.class);
    }

    /**
     * 查询订单的ERP标志
     * @param contractBillcodes
     * @return
     */
    public Map<String, Map<String, Object>> queryOrderErpFlag(String contractBillcodes) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.queryOrderErpFlag");
        // All billcodes travel in one String parameter; how several are joined is settled between
        // caller and service.
        pmap.putParam("contractBillcodes", contractBillcodes);
        // Decoded with raw Map.class, so the nested Map<String, Map<String, Object>> type is
        // asserted only by an unchecked cast and the inner values are not checked until a caller
        // reads them.
        return (Map<String, Map<String, Object>>) htmlIBaseService.senReObject(pmap, Map.class);
    }
}
