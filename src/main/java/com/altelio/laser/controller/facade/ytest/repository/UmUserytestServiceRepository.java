/*
 * Each public method turns a call on user test records into one request. It builds a PostParamMap
 * from a dotted operation string, adds its arguments under fixed keys and passes the map to
 * htmlIBaseService, which is inherited from SupperFacade. Scalar arguments go in through putParam,
 * while domain objects, lists and maps go in through putParamToJson. The return type decides which
 * service method runs: sendMesReBean for HtmlJsonReBean, senReObject for one record, and
 * sendReSupObject for a page. The methods keep no state between calls.
 */
package com.altelio.laser.controller.facade.ytest.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ytest.domain.UmUserytestDomain;
import com.altelio.laser.controller.facade.ytest.domain.UmUserytestReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UmUserytestServiceRepository extends SupperFacade {

    /**
     * 根据会员id删除检测表
     * 
     */
    public HtmlJsonReBean deleteUserytest(Integer userId) {
        // The dotted string passed to the constructor names the operation the map is for, and each
        // method here passes one that ends in its own method name.
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.deleteUserytest");
        pmap.putParam("userId", userId);
        // The HtmlJsonReBean from sendMesReBean is returned as is, with no check or conversion
        // here.
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据会员id获取检测表
     * 
     */
    public UmUserytestReDomain getUserytest(Integer userId) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.getUserytest");
        pmap.putParam("userId", userId);
        // senReObject is given the target class, and its result is cast to UmUserytestReDomain, so
        // a result of another type would throw ClassCastException.
        return (UmUserytestReDomain) htmlIBaseService.senReObject(pmap, UmUserytestReDomain.class);
    }
    /**
     * 修改检测表
     * 
     */
    public HtmlJsonReBean updateUserytest(UmUserytestDomain umUserytestDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.updateUserytest");
        // The whole domain object goes in under the single key umUserytestDomain, not field by
        // field.
        pmap.putParamToJson("umUserytestDomain", umUserytestDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 保存检测表
     * 
     */
    public HtmlJsonReBean saveUserytest(UmUserytestDomain umUserytestDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.saveUserytest");
        pmap.putParamToJson("umUserytestDomain", umUserytestDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据会员code更新检测状态
     * 
     */
    public HtmlJsonReBean updateUserytestStateByCode(String tenantCode, String userCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.updateUserytestStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userCode", userCode);
        // dataState and oldDataState are sent as separate keys next to the extra map, and this
        // method does not compare them itself.
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 批量保存检测表
     * 
     */
    public HtmlJsonReBean saveUserytestBatch(List<UmUserytestDomain> umUserytestDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.saveUserytestBatch");
        // The list goes in whole under one key, so an empty or null list is sent as given without
        // any check here.
        pmap.putParamToJson("umUserytestDomainList", umUserytestDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 检测表服务 - 分页查询检测表接口
     * 
     */
    public SupQueryResult<UmUserytestReDomain> queryUserytestPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.queryUserytestPage");
        pmap.putParamToJson("map", map);
        // Because sendReSupObject is given the element class, the page comes back typed as
        // SupQueryResult<UmUserytestReDomain> with no cast, unlike getUserytest.
        return htmlIBaseService.sendReSupObject(pmap, UmUserytestReDomain.class);
    }
    /**
     * 根据会员code检索检测表
     * 
     */
    public UmUserytestReDomain getUserytestByCode(String tenantCode, String userCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.getUserytestByCode");
        // The code-based methods send tenantCode and userCode together, while the id-based ones
        // send only userId.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userCode", userCode);
        return (UmUserytestReDomain) htmlIBaseService.senReObject(pmap, UmUserytestReDomain.class);
    }
    /**
     * 根据会员code删除检测表
     * 
     */
    public HtmlJsonReBean deleteUserytestByCode(String tenantCode, String userCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.deleteUserytestByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("userCode", userCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 根据会员id更新检测状态
     * 
     */
    public HtmlJsonReBean updateUserytestState(Integer userId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("ytest.UmUserytest.updateUserytestState");
        // This sends the same keys as updateUserytestStateByCode, except that userId takes the
        // place of tenantCode and userCode.
        pmap.putParam("userId", userId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
