/*
 * Spring MVC endpoints under /web/cms/banner that save a banner, fetch one banner by id and return
 * a paged banner list, each handing off to the injected CmsBannerServiceRepository. Spring binds
 * request parameters into a CmsBannerDomain or an Integer id, and the list query turns the whole
 * request into a parameter map through the inherited assemMapParam. Every result goes back as a
 * JSON body through @ResponseBody.
 */
package com.altelio.laser.controller.cms.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsBannerDomain;
import com.altelio.laser.controller.facade.cms.repository.CmsBannerServiceRepository;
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
@RequestMapping(value = "/web/cms/banner", name = "banner服务")
public class BannerCon extends SpringmvcController {

    /**
     * Log key prefix, joined with the method name as in cms.banner.con.saveBanner.
     */
    private static String CODE = "cms.banner.con";

    @Autowired
    private CmsBannerServiceRepository cmsBannerServiceRepository;

    protected String getContext() {
        return "banner";
    }

    @RequestMapping(value = "saveBanner.json", name = "增加banner服务")
    @ResponseBody
     public HtmlJsonReBean saveBanner(HttpServletRequest request, CmsBannerDomain cmsBannerDomain) {
        // A missing domain returns an error bean with the literal text "null", so the repository
        // never receives a null argument.
        if (null == cmsBannerDomain) {
            logger.error(CODE + ".saveBanner", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return cmsBannerServiceRepository.saveBanner(cmsBannerDomain);
    }

    @RequestMapping(value = "getBanner.json", name = "获取banner信息")
    @ResponseBody
    public CmsBannerDomain getBanner(Integer bannerId) {
        logger.debug(".getBanner bannerId = ", bannerId);
        // For a blank id, logs an error and returns null without querying the repository.
        if (StringUtils.isBlank(bannerId)) {
            logger.error(CODE + ".getBanner", "param is null");
            return null;
        }
        return cmsBannerServiceRepository.getBanner(bannerId);
    }
    /**
     * 获取分页查询banner列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getBannerList.json", name = "获取banner列表信息")
    @ResponseBody
    public SupQueryResult<CmsBannerDomain> getBannerList(HttpServletRequest request) {
        // The request map goes to the paged query unchanged; SupplyCon's list endpoint adds a
        // fuzzy flag, but this one does not.
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<CmsBannerDomain> result = cmsBannerServiceRepository.queryBannerListPage(param);
        return result;
    }
}
