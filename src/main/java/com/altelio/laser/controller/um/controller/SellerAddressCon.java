/*
 * Exposes JSON endpoints under /web/um/address for a seller's addresses, including setting and
 * reading a default address, delegating to UmAddressServiceRepository. Unlike the collect and
 * footprint controllers, save and update store the session's Pcode in userCode and set no
 * userinfoCode. The default-address and per-member list calls also key on that Pcode plus the
 * request's tenant code. Get, delete, paged query and state changes take their ids or filters from
 * the request without reading the session. Rejected input is logged under CODE and answered with
 * an ERRORCODE bean or null.
 */
package com.altelio.laser.controller.um.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.um.domain.UmAddressDomain;
import com.altelio.laser.controller.facade.um.domain.UmAddressReDomain;
import com.altelio.laser.controller.facade.um.repository.UmAddressServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 卖家地址信息 服务 controller
 */
@Controller
@RequestMapping(value = "/web/um/address", name = "卖家地址信息")
public class SellerAddressCon extends SpringmvcController {

    /**
     * Log tag prefix; the suffixes use the mapped path names, such as
     * um.address.con.saveSellerAddress, rather than the Java method names.
     */
    private static String CODE = "um.address.con";

    @Autowired
    private UmAddressServiceRepository umAddressServiceRepository;

    @Override
    protected String getContext() {
        // Context name supplied to the SpringmvcController base.
        return "address";
    }

    /**
     * 增加卖家地址信息
     *
     */
    @RequestMapping(value = "saveSellerAddress.json", name = "增加卖家地址信息")
    @ResponseBody
    public HtmlJsonReBean saveAddress(HttpServletRequest request, UmAddressDomain umAddressDomain) {
        if (null == umAddressDomain) {
            logger.error(CODE + ".saveSellerAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A session is required so the owner fields can be stamped; without it nothing is saved.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveSellerAddress", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The member Pcode, not getUserCode, becomes the address's userCode; getDefAddress and
        // queryAddressBymerberCode look addresses up by the same Pcode, so these must stay in
        // step.
        umAddressDomain.setUserCode(userSession.getUserPcode());
        umAddressDomain.setUserName(userSession.getMerberCompname());
        umAddressDomain.setTenantCode(getTenantCode(request));
        return umAddressServiceRepository.saveAddress(umAddressDomain);
    }

    /**
     * 获取卖家地址信息信息
     *
     */
    @RequestMapping(value = "getSellerAddress.json", name = "获取卖家地址信息信息")
    @ResponseBody
    public UmAddressReDomain getAddress(Integer addressId) {
        // When StringUtils.isBlank judges the id blank, null is returned rather than an error
        // bean.
        if (StringUtils.isBlank(addressId)) {
            logger.error(CODE + ".getSellerAddress", "param is null");
            return null;
        }
        return umAddressServiceRepository.getAddress(addressId);
    }

    /**
     * 更新卖家地址信息
     *
     */
    @RequestMapping(value = "updateSellerAddress.json", name = "更新卖家地址信息")
    @ResponseBody
    public HtmlJsonReBean updateAddress(HttpServletRequest request, UmAddressDomain umAddressDomain) {
        if (null == umAddressDomain) {
            logger.error(CODE + ".updateSellerAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateSellerAddress", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same stamping as save, overwriting any userCode, userName or tenant code sent in the
        // form.
        umAddressDomain.setUserCode(userSession.getUserPcode());
        umAddressDomain.setUserName(userSession.getMerberCompname());
        umAddressDomain.setTenantCode(getTenantCode(request));
        return umAddressServiceRepository.updateAddress(umAddressDomain);
    }

    /**
     * 删除卖家地址信息
     *
     */
    @RequestMapping(value = "deleteSellerAddress.json", name = "删除卖家地址信息")
    @ResponseBody
    public HtmlJsonReBean deleteAddress(Integer addressId) {
        if (StringUtils.isBlank(addressId)) {
            logger.error(CODE + ".deleteSellerAddress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Deletes by id with no session or ownership lookup.
        return umAddressServiceRepository.deleteAddress(addressId);
    }

    /**
     * 查询卖家地址信息分页列表
     *
     */
    @RequestMapping(value = "querySellerAddressPage.json", name = "查询卖家地址信息分页列表")
    @ResponseBody
    public SupQueryResult<UmAddressReDomain> queryAddressPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // No session filter is added, so only the request parameters plus the order and fuzzy
        // flags reach the repository; a null map is passed on as null.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return umAddressServiceRepository.queryAddressPage(param);
    }

    /**
     * 更新卖家地址信息状态
     * 
     */
    @RequestMapping(value = "updateSellerAddressState.json", name = "更新卖家地址信息状态")
    @ResponseBody
    public HtmlJsonReBean updateAddressState(String addressId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(addressId)) {
            logger.error(CODE + ".updateSellerAddressState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A non-numeric id that passes the blank check makes Integer.valueOf throw
        // NumberFormatException; the two states are forwarded as given.
        return umAddressServiceRepository.updateAddressState(Integer.valueOf(addressId), dataState, oldDataState);
    }

    /**
     * 更新卖家默认地址
     * 
     */
    @RequestMapping(value = "updateSellerAddressDefault.json", name = "更新卖家默认地址")
    @ResponseBody
    public HtmlJsonReBean updateAddressDefault(HttpServletRequest request, String addressCode) {
        if (StringUtils.isBlank(addressCode)) {
            logger.error(CODE + ".updateSellerAddressDefault", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateSellerAddressDefault", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The repository receives the session Pcode, the chosen address code and the tenant code,
        // in that argument order.
        return umAddressServiceRepository.updateAddressDefault(userSession.getUserPcode(), addressCode, getTenantCode(request));
    }

    /**
     * 获取卖家默认地址信息
     * 
     */
    @RequestMapping(value = "getDefSellerAddress.json", name = "获取卖家默认地址信息")
    @ResponseBody
    public UmAddressReDomain getDefAddress(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // A missing session yields null rather than an error bean, matching the domain return
        // type.
        if (null == userSession) {
            logger.error(CODE + ".getDefSellerAddress", "UserSession is null");
            return null;
        }
        return umAddressServiceRepository.getDefAddressBymerberCode(userSession.getUserPcode(), getTenantCode(request));
    }

    /**
     * 获取卖家地址列表
     * 
     */
    @RequestMapping(value = "querySellerAddressBymerberCode.json", name = "获取卖家地址列表")
    @ResponseBody
    public List<UmAddressReDomain> queryAddressBymerberCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".querySellerAddressBymerberCode", "UserSession is null");
            return null;
        }
        // Returns the addresses the repository finds for the session Pcode in this tenant, as a
        // plain list with no paging parameters.
        return umAddressServiceRepository.queryAddressBymerberCode(userSession.getUserPcode(), getTenantCode(request));
    }

}
