/*
 * Gives the web layer one method per remote user-management operation, and each method is built
 * the same way. It creates a PostParamMap tagged with an operation code under um.user, adds the
 * arguments, and hands the map to the htmlIBaseService inherited from SupperFacade. Scalars are
 * added through putParam and maps or beans through putParamToJson. The dispatch call chooses the
 * result shape: sendReSupObject for paged results, senReList for lists, senReObject for a single
 * bean or map, and sendMesReBean for writes that return a HtmlJsonReBean. No method keeps state or
 * checks its arguments.
 */
package com.altelio.laser.controller.facade.um.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.um.domain.UmUserDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoblakReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户服务接口
 */
@Repository
public class UserServiceRepository extends SupperFacade {

    /**
     * queryUserinfoPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String,Object> map) {
        // The whole filter map goes under the single key map, so the paging and filter keys are
        // whatever the caller put in it; the reply is decoded as a paged result of return beans.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserinfoPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * getUserinfoByCode
     * @param userPcode userPcode
     * @param tenantCode 租户ID
     * @return 结果
     */
    public UmUserinfoReDomainBean getUserinfoByCode(String userPcode, String tenantCode) {
        // The argument is sent under the key userinfoCode even though the parameter is named
        // userPcode, with tenantCode added as a second key.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserinfoByCode");
        pmap.putParam("userinfoCode", userPcode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * getUserinfoAndQuaByCode
     * @param userPcode userPcode
     * @param tenantCode 租户ID
     * @return 结果
     */
    public UmUserinfoReDomainBean getUserinfoAndQuaByCode(String userPcode, String tenantCode) {
        // Sends the same two keys as getUserinfoByCode under a separate operation code. Both
        // methods decode into UmUserinfoReDomainBean, and its umUserinfoQuaDomainList field is
        // where a qualification list would land.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserinfoAndQuaByCode");
        pmap.putParam("userinfoCode", userPcode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * queryUserPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * queryUserList
     * @param map map
     * @return 结果
     */
    public List<UmUserReDomainBean> queryUserList(Map<String,Object> map) {
        // Unlike queryUserPage, the reply is decoded with senReList into a plain list, with no
        // paging wrapper.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReList(pmap, UmUserReDomainBean.class);
    }

    /**
     * queryUserinfoList
     * @param map map
     * @return 结果
     */
    public List<UmUserinfoReDomainBean> queryUserinfoList(Map<String,Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserinfoList");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReList(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * updateUserinfo
     * @param umUserinfoDomainBean umUserinfoDomainBean
     * @return 结果
     */
    public HtmlJsonReBean updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        // Accepts the parent bean type, so a UmUserinfoReDomainBean fetched by one of the get
        // methods here can be passed straight back.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendOpenUserinfo
     * @param umUserDomainBean umUserDomainBean
     * @return 结果
     */
    public HtmlJsonReBean sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
        // Takes a user bean, not a user-information bean, under the key umUserDomainBean, and
        // returns only the message bean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.sendOpenUserinfo");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getUserinfo
     * @param userinfoId userinfoId
     * @return 结果
     */
    public UmUserinfoReDomainBean getUserinfo(Integer userinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * deleteUserinfo
     * @param userinfoId userinfoId
     * @return 结果
     */
    public HtmlJsonReBean deleteUserinfo(Integer userinfoId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.deleteUserinfo");
        pmap.putParam("userinfoId", userinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateUserinfoState
     * @param userinfoId userinfoId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState) {
        // Sends the target state and the previous state under separate keys. updateUserState uses
        // the same three-key pattern, with userId in place of userinfoId, so the argument order
        // matters in both methods.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUserinfoState");
        pmap.putParam("userinfoId", userinfoId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveUserinfo
     * @param umUserinfoDomainBean umUserinfoDomainBean
     * @return 结果
     */
    public HtmlJsonReBean saveUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.saveUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveUmuserAll
     * @param umUserDomainBean umUserDomainBean
     * @return 结果
     */
    public HtmlJsonReBean saveUmuserAll(UmUserDomainBean umUserDomainBean) {
        // The method is named saveUmuserAll, but the operation code it sends is
        // um.user.saveUserExtend, so look for that code on the receiving side.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.saveUserExtend");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getUser
     * @param userId userId
     * @return 结果
     */
    public UmUserReDomainBean getUser(Integer userId) {
        // A single lookup by numeric userId, decoded into a user return bean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUser");
        pmap.putParam("userId", userId);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * updateUser
     * @param umUserDomainBean umUserDomainBean
     * @return 结果
     */
    public HtmlJsonReBean updateUser(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUser");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * deleteUser
     * @param userId userId
     * @return 结果
     */
    public HtmlJsonReBean deleteUser(Integer userId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.deleteUser");
        pmap.putParam("userId", userId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * updateUserState
     * @param userId userId
     * @param dataState 状态
     * @param oldDataState oldDataState
     * @return 结果
     */
    public HtmlJsonReBean updateUserState(Integer userId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUserState");
        pmap.putParam("userId", userId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * saveUser
     * @param umUserDomainBean umUserDomainBean
     * @return 结果
     */
    public HtmlJsonReBean saveUser(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.saveUser");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryUmuserCheck
     * @param userName 操作员名称
     * @param oldPassword oldPassword
     * @param userPhone userPhone
     * @param tenantCode 租户ID
     * @param type type
     * @return 结果
     */
    public Map<String, Object> queryUmuserCheck(String userName, String oldPassword, String userPhone, String tenantCode, String type) {
        // All five arguments are sent as separate scalar keys, the old password included. The
        // reply is decoded against the raw Map class and cast unchecked to Map<String, Object>, so
        // the value types inside depend on what the decoder produces.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUmuserCheck");
        pmap.putParam("userName", userName);
        pmap.putParam("oldPassword", oldPassword);
        pmap.putParam("userPhone", userPhone);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("type", type);
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
    }

    /**
     * updateUserPwsswd
     * @param userId userId
     * @param newPassword newPassword
     * @return 结果
     */
    public HtmlJsonReBean updateUserPwsswd(Integer userId, String newPassword) {
        // Identifies the account only by userId and sends the new password under the key
        // newPassword.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.updateUserPwsswd");
        pmap.putParam("userId", userId);
        pmap.putParam("newPassword", newPassword);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * queryAllUserPhone
     * @param map map
     * @return 结果
     */
    public HtmlJsonReBean queryAllUserPhone(Map<String,Object> map) {
        // Although named as a query, it dispatches through sendMesReBean, so the caller gets a
        // HtmlJsonReBean rather than a typed list.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryAllUserPhone");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * getUserByCode
     * @param userCode 操作员代码
     * @return 结果
     */
    public UmUserReDomainBean getUserByCode(String userCode) {
        // Sends only userCode. The two-argument overload at the end of the class uses the same
        // operation code and adds tenantCode, so the overload a caller picks decides whether a
        // tenant key is sent.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserByCode");
        pmap.putParam("userCode", userCode);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * getUserByName
     * @param userName 操作员名称
     * @param tenantCode 租户ID
     * @return 结果
     */
    public UmUserReDomainBean getUserByName(String userName, String tenantCode) {
        // Pairs userName with tenantCode, the same two-key shape as getUserinfoByCode, but decodes
        // into a user bean.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserByName");
        pmap.putParam("userName", userName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }

    /**
     * getUserInfoByUserinfoCode
     * @param userinfoCode 供应商代码
     * @param tenantCode 租户ID
     * @return 结果
     */
    public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode, String tenantCode) {
        // Same keys as getUserinfoByCode, but sent under its own operation code.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserInfoByUserinfoCode");
        pmap.putParam("userinfoCode", userinfoCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * queryUserinfoblakPage
     * @param map map
     * @return 结果
     */
    public SupQueryResult<UmUserinfoblakReDomain> queryUserinfoblakPage(Map<String,Object> map) {
        // A paged query like queryUserinfoPage, but the rows are decoded into
        // UmUserinfoblakReDomain.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryUserinfoblakPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, UmUserinfoblakReDomain.class);
    }

    /**
     * queryCheckPaywd
     * @param userCode 操作员代码
     * @param tenantCode 租户ID
     * @param paywd paywd
     * @param proappCode 产品代码
     * @return 结果
     */
    public Map<String, Object> queryCheckPaywd(String userCode, String tenantCode, String paywd, String proappCode) {
        // Sends the pay password under the key paywd together with userCode, tenantCode and
        // proappCode. As in queryUmuserCheck, the reply is a raw Map cast to Map<String, Object>.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.queryCheckPaywd");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("paywd", paywd);
        pmap.putParam("proappCode", proappCode);
        return (Map<String, Object>) htmlIBaseService.senReObject(pmap, Map.class);
    }

    /**
     * getUserinfoByUserCode
     * @param userCode 操作员代码
     * @return 结果
     */
    public UmUserinfoReDomainBean getUserinfoByUserCode(String userCode) {
        // Looks up user information from an operator code alone, with no tenant key, unlike the
        // other user-information lookups in this class.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserinfoByUserCode");
        pmap.putParam("userCode", userCode);
        return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
    }

    /**
     * getUserByCode
     * @param userCode userCode
     * @param tenantCode 租户ID
     * @return 结果
     */
    public UmUserReDomainBean getUserByCode(String userCode, String tenantCode) {
        // Overload of the one-argument getUserByCode that sends the same operation code and
        // userCode key and adds tenantCode.
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.getUserByCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
    }
}
