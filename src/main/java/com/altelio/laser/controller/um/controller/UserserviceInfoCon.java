/*
 * Serves JSON endpoints under /web/um/userserviceinfo that create, read, update, delete, page
 * through and change the state of user records, handing each request to the injected
 * UserServiceRepository and returning its result as the response body. The save and update
 * endpoints set the tenant code on the bound bean before delegating. The id-based endpoints reject
 * a blank id first, then parse it to an Integer. The two paging endpoints build a parameter map
 * from the request and add "order" and "fuzzy" flags to it. Calls share only the repository and a
 * constant log prefix.
 */
package com.altelio.laser.controller.um.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userserviceinfo", name = "用户会员")
public class UserserviceInfoCon extends SpringmvcController {
    /**
     * Prefix for log keys; the method name is appended, e.g.
     * "um.userserviceinfo.con.saveUserinfoservice".
     */
    private static String CODE = "um.userserviceinfo.con";

    @Autowired
    private UserServiceRepository userServiceRepository;

    @Override
    protected String getContext() {
        // Context name that the SpringmvcController base class receives through this override.
        return "userservice";
    }

    @RequestMapping(value = "saveUserinfoservice.json", name = "增加用户会员")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoservice(HttpServletRequest request, UmUserinfoDomainBean umUserinfoDomainBean) {
        // A null bean ends the request with an ERRORCODE bean whose message is "null", and the
        // repository is not called.
        if (null == umUserinfoDomainBean) {
            logger.error(CODE + ".saveUserinfoservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code comes from getTenantCode(request), not from whatever the submitted form
        // bound into the bean.
        umUserinfoDomainBean.setTenantCode(getTenantCode(request));
        return userServiceRepository.saveUserinfo(umUserinfoDomainBean);
    }

    @RequestMapping(value = "getUserinfoservice.json", name = "获取用户会员信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUserinfoservice(String userinfoId) {
        // Blank ids give a null response body. Ids that are not blank but not an integer, such as
        // " 12" or "abc", make Integer.valueOf throw NumberFormatException, and this method does
        // not catch it.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".getUserinfoservice", "param is null");
            return null;
        }
        return userServiceRepository.getUserinfo(Integer.valueOf(userinfoId));
    }

    @RequestMapping(value = "updateUserinfoservice.json", name = "更新用户会员")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoservice(HttpServletRequest request, UmUserinfoDomainBean userinfoserviceDomainBean) {
        if (null == userinfoserviceDomainBean) {
            logger.error(CODE + ".updateUserinfoservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is set the same way as in save, so an update carries the tenant code from
        // getTenantCode(request).
        userinfoserviceDomainBean.setTenantCode(getTenantCode(request));
        return userServiceRepository.updateUserinfo(userinfoserviceDomainBean);
    }

    @RequestMapping(value = "deleteUserinfoservice.json", name = "删除用户会员")
    @ResponseBody
    public HtmlJsonReBean deleteUserinfoservice(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".deleteUserinfoservice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return userServiceRepository.deleteUserinfo(Integer.valueOf(userinfoId));
    }

    @RequestMapping(value = "queryUserinfoservicePage.json", name = "查询用户会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoservicePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // The flags are added only when assemMapParam returns a map; a null map is passed to
            // the repository unchanged.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return userServiceRepository.queryUserinfoPage(param);
    }

    @RequestMapping(value = "queryUserinfoPageByMerchant.json", name = "根据Pcode查询商家")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByMerchant(HttpServletRequest request, String userPcode) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Puts userPcode under "userinfoCode", replacing any value with that key already taken
        // from the request.
        param.put("userinfoCode",userPcode);
        return userServiceRepository.queryUserinfoPage(param);
    }

    @RequestMapping(value = "updateUserinfoserviceState.json", name = "更新用户会员状态")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoserviceState(String userinfoId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".updateUserinfoserviceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Both state values go to the repository as bound and may be null when the request omits
        // them; only userinfoId is checked.
        return userServiceRepository.updateUserinfoState(Integer.valueOf(userinfoId), dataState, oldDataState);
    }


}
