/*
 * Spring MVC endpoints under /web/pro/project create, read, update, delete and page projects and
 * their attachments, and change project states. Each endpoint checks its required input, stamps
 * the tenant code from the request where needed, and delegates to the project service repository.
 * Publishing a project first looks up a resource goods record keyed by origin "4", the project
 * code and the project's tenant. If no record exists, make and makeChannel build one from the
 * project and its file, spec and value lists, and it is saved before the release state is updated.
 * Unpublishing deletes that goods record first, while the start and finish endpoints only update
 * the release state.
 */
package com.altelio.laser.controller.pro.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pro.domain.ProProjectDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectFileDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectFileReDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectReDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectSpecDomain;
import com.altelio.laser.controller.facade.pro.domain.ProProjectValueDomain;
import com.altelio.laser.controller.facade.pro.repository.ProProjectServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesValueDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecValueDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 项目前端控制器
 */
@Controller
@RequestMapping(value = "/web/pro/project", name = "项目")
public class ProjectCon extends SpringmvcController {

    /**
     * Prefix for the keys passed to every logger.error call in this class; each call appends its
     * own suffix to it.
     */
    private static String CODE = "pro.project.con";

    /**
     * Repository to which all project, attachment and release-state operations here are delegated.
     */
    @Autowired
    private ProProjectServiceRepository proProjectServiceRepository;
    /**
     * Used only by the publish and unpublish endpoints, to look up, create and remove the goods
     * record tied to a project.
     */
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

    /**
     * Returns the context name this controller reports to the inherited base class.
     */
    @Override
    protected String getContext() {
        return "project";
    }

    /**
     * 增加项目
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveProject.json", name = "增加项目")
    @ResponseBody
    public HtmlJsonReBean saveProject(HttpServletRequest request, String paramStr) {
        // Rejects a missing or empty JSON payload before any session lookup or parsing is done.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The session is only checked for presence; nothing from it is used later when saving.
        final UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        // Parses the raw JSON string into the project domain, including the nested file, spec and
        // value lists checked below.
        ProProjectDomain proProjectDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr,ProProjectDomain.class);
        // A project must carry at least one attachment, and the returned message says project
        // images cannot be empty; a null list and an empty list are rejected alike.
        if(null == proProjectDomain.getProProjectFileDomainList() || proProjectDomain.getProProjectFileDomainList().size() == 0){
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"项目图片不能为空");
        }
        // At least one spec entry is required, and the message says project spec information
        // cannot be empty.
        if(null == proProjectDomain.getProProjectSpecDomainList() || proProjectDomain.getProProjectSpecDomainList().size() == 0){
            logger.error(CODE + ".getProProjectSpecDomainList.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"项目规格信息不能为空");
        }
        // At least one property value is required, and the message says project properties cannot
        // be empty.
        if(null == proProjectDomain.getProProjectValueDomainList() ||  proProjectDomain.getProProjectValueDomainList().size() == 0){
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"项目属性不能为空");
        }
        // The tenant is always taken from the request, replacing any tenant code that came in the
        // JSON.
        proProjectDomain.setTenantCode(getTenantCode(request));
        return proProjectServiceRepository.saveProject(proProjectDomain);

    }

    /**
     * 获取项目信息
     *
     * @param projectId
     * @return
     */
    @RequestMapping(value = "getProject.json", name = "获取项目信息")
    @ResponseBody
    public ProProjectReDomain getProject(Integer projectId) {
        // A blank id gets a null response body here instead of an error bean.
        if (StringUtils.isBlank(projectId)) {
            logger.error(CODE + ".getProject", "param is null");
            return null;
        }
        return proProjectServiceRepository.getProject(projectId);
    }

    /**
     * 更新项目
     *
     * @param request
     * @param proProjectDomain
     * @return
     */
    @RequestMapping(value = "updateProject.json", name = "更新项目")
    @ResponseBody
    public HtmlJsonReBean updateProject(HttpServletRequest request, ProProjectDomain proProjectDomain) {
        // The domain is bound from request parameters; the null check runs before the tenant code
        // is stamped onto it.
        if (null == proProjectDomain) {
            logger.error(CODE + ".updateProject", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        proProjectDomain.setTenantCode(getTenantCode(request));
        return proProjectServiceRepository.updateProject(proProjectDomain);

    }

    /**
     * 删除项目
     *
     * @param projectId
     * @return
     */
    @RequestMapping(value = "deleteProject.json", name = "删除项目")
    @ResponseBody
    public HtmlJsonReBean deleteProject(Integer projectId) {
        // An id that fails the blank check returns an error bean with the message "null" and is
        // never sent to the repository.
        if (StringUtils.isBlank(projectId)) {
            logger.error(CODE + ".deleteProject", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return proProjectServiceRepository.deleteProject(projectId);
    }

    /**
     * 获取项目分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryProjectPage.json", name = "查询项目分页列表")
    @ResponseBody
    public SupQueryResult<ProProjectReDomain> queryProjectPage(HttpServletRequest request) {
        // Paging and filter values come from the request through the inherited helper. The order
        // and fuzzy flags are added only when a map was built, and a null map is passed on
        // unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return proProjectServiceRepository.queryProjectPage(param);
    }

    /**
     * 更新项目状态
     *
     * @param projectId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateProjectState.json", name = "更新项目状态")
    @ResponseBody
    public HtmlJsonReBean updateProjectState(String projectId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string so it can be blank-checked first; Integer.valueOf then throws
        // NumberFormatException for text such as "12a".
        if (StringUtils.isBlank(projectId)) {
            logger.error(CODE + ".updateProjectState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // dataState and oldDataState are forwarded exactly as received, with no null checks.
        return proProjectServiceRepository.updateProjectState(Integer.valueOf(projectId), dataState, oldDataState);
    }

    /**
     *
     * 项目附件分页查询
     * @param request
     * @return
     */
    @RequestMapping(value = "queryProjectFilePage.json",name = "项目附件分页查询")
    @ResponseBody
    public SupQueryResult<ProProjectFileReDomain> queryProjectFilePage(HttpServletRequest request,String projectCode){
        // Limits the attachment page to one project by its code; a null projectCode is still put
        // into the map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("projectCode", projectCode);
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return proProjectServiceRepository.queryProjectFilePage(param);
    }

    /**
     *
     * 项目附件保存
     * @param request
     * @param proProjectFileDomain
     * @return
     */
    @RequestMapping(value = "saveProjectFile.json",name = "项目附件新增")
    @ResponseBody
    public HtmlJsonReBean saveProjectFile(HttpServletRequest request,ProProjectFileDomain proProjectFileDomain){
        // Rejects a missing attachment domain before the tenant code is stamped onto it.
        if (null == proProjectFileDomain) {
            logger.error(CODE + ".saveProject", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        proProjectFileDomain.setTenantCode(getTenantCode(request));
        return proProjectServiceRepository.saveProjectFile(proProjectFileDomain);
    }

    /**
     * Sets the goods record's channel code and name from the request's channel string, split on
     * commas: "c1,Shop" gives code "c1" and name "Shop", and any further parts are ignored. A null
     * argument, a blank string or a string without a comma leaves the record unchanged.
     */
    private void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {
        if (null == rsResourceGoodsDomain || null == request) {
            return;
        }
        String channelInfo = getChannel(request);
        if (StringUtils.isNotBlank(channelInfo)) {
            String s[] = channelInfo.split(",");
            if (null != s && s.length > 1) {
                rsResourceGoodsDomain.setChannelCode(s[0]);
                rsResourceGoodsDomain.setChannelName(s[1]);
            }
        }
    }

    /**
     * 项目上架状态
     *
     * @param request
     * @param projectId
     * @return
     */
    @RequestMapping(value = "updateProjectShelfState.json", name = "项目上架")
    @ResponseBody
    public HtmlJsonReBean updateProjectShelfState(HttpServletRequest request, String projectId) {
        // Query map used to find the goods record already linked to this project.
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isBlank(projectId)) {
            logger.error(CODE + ".updateProjectShelfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
        }
        // Loads the project; its code and tenant drive the goods lookup, and make copies its
        // nested lists.
        ProProjectReDomain proProjectReDomain = proProjectServiceRepository.getProjectReDomain(Integer.valueOf(projectId));
        if (null == proProjectReDomain) {
            logger.error(CODE + ".updateProjectShelfState", "proProjectReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "proProjectReDomain");
        }
        // Goods records built from projects are matched by origin "4", the project code stored as
        // goodsNo, and the project's own tenant code.
        map.put("goodsOrigin", "4");
        map.put("goodsNo", proProjectReDomain.getProjectCode());
        map.put("tenantCode", proProjectReDomain.getTenantCode());
        SupQueryResult<RsResourceGoodsReDomain> rsList = rsResourceGoodsServiceRepository.queryResourceGoodsPage(map);
        // A goods record is built and saved only when the query returns no rows. An existing match
        // is left as it is, so repeated publishing reuses it.
        if (null == rsList || null == rsList.getRows() || rsList.getRows().isEmpty()) {
            RsResourceGoodsDomain rsResourceGoodsDomain = make(request, proProjectReDomain);
            List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
            goodsList.add(rsResourceGoodsDomain);
            // The batch save takes a list, so the single new record is wrapped in one.
            rsResourceGoodsServiceRepository.savePassResourceGoodsBatch(goodsList);
        }
        // The release state is updated by tenant and project code whether or not a goods record
        // was just created; the two state values passed are 1 and 0.
        return proProjectServiceRepository.updateProjectReleaseByCode(proProjectReDomain.getTenantCode(), proProjectReDomain.getProjectCode(), 1, 0);
    }

    /**
     * Builds a new goods record from a project, or returns null if either argument is null. Name,
     * code and category tree are copied directly, the minimum price becomes the base price and the
     * maximum price the make price, and channel fields are then added from the request.
     */
    private RsResourceGoodsDomain make(HttpServletRequest request, ProProjectReDomain proProjectReDomain) {
        if (null == proProjectReDomain || null == request) {
            return null;
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsName(proProjectReDomain.getProjectName());
        rsResourceGoodsDomain.setGoodsCode(proProjectReDomain.getProjectCode());
        rsResourceGoodsDomain.setClasstreeCode(proProjectReDomain.getClasstreeCode());
        rsResourceGoodsDomain.setClasstreeName(proProjectReDomain.getClasstreeName());
        rsResourceGoodsDomain.setPricesetBaseprice(proProjectReDomain.getProjectMinprice());
        rsResourceGoodsDomain.setPricesetMakeprice(proProjectReDomain.getProjectMaxprice());
        makeChannel(rsResourceGoodsDomain, request);

        // Each attachment is copied property by property into a goods file; a copy that throws is
        // logged, that item is skipped and the loop continues.
        List<RsGoodsFileDomain> rsGoodsFileList = new ArrayList<>();
        List<ProProjectFileDomain> proProjectFileDomainList = proProjectReDomain.getProProjectFileDomainList();
        if (!CollectionUtils.isEmpty(proProjectFileDomainList)) {
            for (ProProjectFileDomain proProjectFile : proProjectFileDomainList) {
                RsGoodsFileDomain rsGoodsFile = new RsGoodsFileDomain();
                try {
                    BeanUtils.copyAllPropertys(rsGoodsFile, proProjectFile);
                    rsGoodsFileList.add(rsGoodsFile);
                    // The list is attached inside the loop, so it is set only after at least one
                    // copy succeeds; with no files, the goods record's file list is never set.
                    rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileList);
                } catch (Exception e) {
                    this.logger.error(CODE + ".getPayChannel.e", e);
                }
            }
        }

        // Specs become spec values in the same way, with the same rule of skipping items whose
        // copy fails.
        List<RsSpecValueDomain> RsSpecValueList = new ArrayList<>();
        List<ProProjectSpecDomain> ProProjectDomainSpecList = proProjectReDomain.getProProjectSpecDomainList();
        if (!CollectionUtils.isEmpty(ProProjectDomainSpecList)) {
            for (ProProjectSpecDomain ProProjectSpec : ProProjectDomainSpecList) {
                RsSpecValueDomain RsSpecValue = new RsSpecValueDomain();
                try {
                    BeanUtils.copyAllPropertys(RsSpecValue, ProProjectSpec);
                    RsSpecValueList.add(RsSpecValue);
                    rsResourceGoodsDomain.setRsSpecValueDomainList(RsSpecValueList);
                } catch (Exception e) {
                    this.logger.error(CODE + ".getPayChannel.e", e);
                }
            }
        }

        // Property values follow the same pattern: copy each one, skip failures, and attach the
        // list once it has an entry.
        List<RsPropertiesValueDomain> RsPropertiesValueList = new ArrayList<>();
        List<ProProjectValueDomain> ProProjectValueList = proProjectReDomain.getProProjectValueDomainList();
        if (!CollectionUtils.isEmpty(ProProjectValueList)) {
            for (ProProjectValueDomain ProProjectValue : ProProjectValueList) {
                RsPropertiesValueDomain RsPropertiesValue = new RsPropertiesValueDomain();
                try {
                    BeanUtils.copyAllPropertys(RsPropertiesValue, ProProjectValue);
                    RsPropertiesValueList.add(RsPropertiesValue);
                    rsResourceGoodsDomain.setRsPropertiesValueDomainList(RsPropertiesValueList);
                } catch (Exception e) {
                    this.logger.error(CODE + ".getPayChannel.e", e);
                }
            }
        }
        return rsResourceGoodsDomain;
    }


    /**
     * 项目下架接口
     *
     * @param request
     * @param projectCode
     * @return
     */
    @RequestMapping(value = "updateProjectLowerState.json", name = "项目下架")
    @ResponseBody
    public HtmlJsonReBean updateProjectLowerState(HttpServletRequest request, String projectCode) {
        // Query map selecting the goods record that publishing created for this project.
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isBlank(projectCode)) {
            logger.error(CODE + ".updateProjectState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Here the tenant comes from the request, whereas publishing takes it from the stored
        // project.
        String tenantCode = getTenantCode(request);
        map.put("goodsOrigin", "4");
        map.put("goodsNo", projectCode);
        map.put("tenantCode", tenantCode);
        // The goods record is removed before the release state changes; the state values passed
        // are 0 and 1.
        rsResourceGoodsServiceRepository.delResourceGoodsByCode(map);
        return proProjectServiceRepository.updateProjectReleaseByCode(tenantCode, projectCode, 0, 1);
    }

    /**
     * C端查询项目分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryProjectPageByUserCodeForC.json", name = "C端查询项目分页列表")
    @ResponseBody
    public SupQueryResult<ProProjectReDomain> queryProjectPageByUserCodeForC(HttpServletRequest request, String userCode) {
        // Same paging as queryProjectPage, but filtered by custrelCode taken from the userCode
        // parameter, which may be null.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("custrelCode", userCode);
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return proProjectServiceRepository.queryProjectPage(param);
    }

    /**
     * 项目开始实施接口
     *
     * @param request
     * @param projectCode
     * @return
     */
    @RequestMapping(value = "updateProjectStartState.json", name = "项目开始实施")
    @ResponseBody
    public HtmlJsonReBean updateProjectStartState(HttpServletRequest request, String projectCode) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isBlank(projectCode)) {
            logger.error(CODE + ".updateProjectStartState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant from the request scopes the update; the state values passed are 2 and 1.
        String tenantCode = getTenantCode(request);
        map.put("tenantCode", tenantCode);
        return proProjectServiceRepository.updateProjectReleaseByCode(tenantCode, projectCode, 2, 1);
    }

    /**
     * 项目结束接口
     *
     * @param request
     * @param projectCode
     * @return
     */
    @RequestMapping(value = "updateProjectOverState.json", name = "项目完成")
    @ResponseBody
    public HtmlJsonReBean updateProjectOverState(HttpServletRequest request, String projectCode) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isBlank(projectCode)) {
            logger.error(CODE + ".updateProjectOverState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant from the request scopes the update; the state values passed are 4 and 2.
        String tenantCode = getTenantCode(request);
        map.put("tenantCode", tenantCode);
        return proProjectServiceRepository.updateProjectReleaseByCode(tenantCode, projectCode, 4, 2);
    }

    /**
     *
     * B端项目附件保存
     * @param request
     * @param proProjectFileDomain
     * @return
     */
    @RequestMapping(value = "saveProjectFileForB.json",name = "B端项目附件新增")
    @ResponseBody
    public HtmlJsonReBean saveProjectFileForB(HttpServletRequest request,ProProjectFileDomain proProjectFileDomain){
        // Handled the same way as saveProjectFile: the tenant is stamped from the request and the
        // same repository save is called.
        if (null == proProjectFileDomain) {
            logger.error(CODE + ".saveProject", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        proProjectFileDomain.setTenantCode(getTenantCode(request));
        return proProjectServiceRepository.saveProjectFile(proProjectFileDomain);
    }

}
