/*
 * Spring MVC endpoints under /web/cms/config that save a CmsConfigDomain bound from request
 * parameters and fetch one config by integer id. Each call goes straight to the injected
 * CmsConfigServiceRepository, and the result is returned as a JSON body. It follows the same
 * pattern as BannerCon but has no list endpoint.
 */
package com.altelio.laser.controller.cms.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsConfigDomain;
import com.altelio.laser.controller.facade.cms.repository.CmsConfigServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.tool.util.StringUtils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/cms/config", name = "config服务")
public class ConfigCon extends SpringmvcController {

    /**
     * Log key prefix, joined with the method name as in cms.config.con.saveConfig.
     */
    private static String CODE = "cms.config.con";

    @Autowired
    private CmsConfigServiceRepository cmsConfigServiceRepository;

    protected String getContext() {
        return "config";
    }

    @RequestMapping(value = "saveConfig.json", name = "增加config服务")
    @ResponseBody
     public HtmlJsonReBean saveConfig(HttpServletRequest request, CmsConfigDomain cmsConfigDomain) {
        // A missing domain returns an error bean carrying the text "null", so the repository never
        // sees a null argument.
        if (null == cmsConfigDomain) {
            logger.error(CODE + ".saveConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return cmsConfigServiceRepository.saveConfig(cmsConfigDomain);
    }

    @RequestMapping(value = "getConfig.json", name = "获取config信息")
    @ResponseBody
    public CmsConfigDomain getConfig(Integer configId) {
        logger.debug(".getConfig configId = ", configId);
        // For a blank id, logs an error and returns null instead of querying.
        if (StringUtils.isBlank(configId)) {
            logger.error(CODE + ".getConfig", "param is null");
            return null;
        }
        return cmsConfigServiceRepository.getConfig(configId);
    }
}
