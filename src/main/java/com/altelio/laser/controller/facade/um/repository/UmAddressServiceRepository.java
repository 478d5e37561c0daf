/*
 * Forwards address operations to a remote service. Each method builds a PostParamMap named by a
 * route of the form um.address.<method>, adds its arguments, and hands the map to the inherited
 * htmlIBaseService. Domain objects and query maps go in through putParamToJson, while ids, codes
 * and states go in one by one through putParam. Writes return an HtmlJsonReBean, single lookups a
 * UmAddressReDomain, member lists a List and paged queries a SupQueryResult. The class keeps no
 * state of its own, so calls may come in any order.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.um.domain.UmAddressDomain;
import com.altelio.laser.controller.facade.um.domain.UmAddressReDomain;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 卖家地址服务接口
 */
@Repository
public class UmAddressServiceRepository extends SupperFacade {

    /**
     * 保存地址
     * @param umAddressDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveAddress(UmAddressDomain umAddressDomain) {
        // The route string picks the remote operation and must match the service side exactly. The
        // key umAddressDomain is also part of the request, and updateAddress sends the same key to
        // another route.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.saveAddress");
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改地址
     * @param umAddressDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateAddress(UmAddressDomain umAddressDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateAddress");
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改地址状态
     * @param addressId 地址ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updateAddressState(Integer addressId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateAddressState");
        // The target dataState and the oldDataState the caller expects the record to hold are sent
        // as separate keys. This method checks neither of them.
        pmap.putParam("addressId", addressId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 设置默认地址
     * @param memberCode 会员代码
     * @param addressCode 地址代码
     * @param tenantCode 租户代码
     * @return 处理结果
     */
    public HtmlJsonReBean updateAddressDefault(String memberCode, String addressCode, String tenantCode) {
        // Codes, not ids, name the member and the address here. Unlike the id-based methods, the
        // tenant code is sent with them.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.updateAddressDefault");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("addressCode", addressCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除地址
     * @param addressId 地址ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteAddress(Integer addressId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.deleteAddress");
        pmap.putParam("addressId", addressId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取地址
     * @param addressId 地址ID
     * @return 查询结果
     */
    public UmAddressReDomain getAddress(Integer addressId) {
        // The reply is read back as a UmAddressReDomain by passing that class to senReObject, not
        // as the generic HtmlJsonReBean the write methods return.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.getAddress");
        pmap.putParam("addressId", addressId);
        return htmlIBaseService.senReObject(pmap, UmAddressReDomain.class);
    }

    /**
     * 获取会员默认地址
     * @param memberCode 会员代码
     * @param tenantCode 租户代码
     * @return 查询结果
     */
    public UmAddressReDomain getDefAddressBymerberCode(String memberCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.getDefAddressBymerberCode");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmAddressReDomain.class);
    }

    /**
     * 查询会员的地址
     * @param memberCode 会员代码
     * @param tenantCode 租户代码
     * @return 查询结果
     */
    public List<UmAddressReDomain> queryAddressBymerberCode(String memberCode, String tenantCode) {
        // Sends the same two keys as getDefAddressBymerberCode to a different route, and senReList
        // gives a list instead of a single address.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryAddressBymerberCode");
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, UmAddressReDomain.class);
    }

    /**
     * 分页查询地址
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<UmAddressReDomain> queryAddressPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryAddressPage");
        // No keys are added here, so any filter or paging keys must already be in the caller's
        // map. sendReSupObject wraps the page in a SupQueryResult of UmAddressReDomain.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmAddressReDomain.class);
    }
}
