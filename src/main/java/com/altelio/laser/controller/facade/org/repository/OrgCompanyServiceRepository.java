/*
 * Forwards company operations to a remote service. Each method builds a new PostParamMap named by
 * a route string such as org.company.saveCompany, adds its arguments, and passes it to
 * htmlIBaseService, which it inherits from SupperFacade. Writes return the HtmlJsonReBean from
 * sendMesReBean, single lookups have senReObject decode into a given class, and the page query
 * uses sendReSupObject. The class declares no fields of its own, and Spring registers it as a
 * repository bean.
 */
package com.altelio.laser.controller.facade.org.repository;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.org.domain.OrgCompanyDomain;
import com.altelio.laser.controller.facade.org.domain.OrgCompanyReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgUserBean;

import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 机构服务接口
 */
@Repository
public class OrgCompanyServiceRepository extends SupperFacade {

    /**
     * 保存机构
     * @param orgCompanyDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean saveCompany(OrgCompanyDomain orgCompanyDomain) {
        // The route string chooses the remote operation. It is a plain string, so the compiler
        // does not check it against the service side.
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.saveCompany");
        // Whole domain objects go through putParamToJson under the key orgCompanyDomain, while IDs
        // and codes in the other methods use putParam.
        pmap.putParamToJson("orgCompanyDomain", orgCompanyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 修改机构
     * @param orgCompanyDomain 业务对象
     * @return 处理结果
     */
    public HtmlJsonReBean updateCompany(OrgCompanyDomain orgCompanyDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.updateCompany");
        pmap.putParamToJson("orgCompanyDomain", orgCompanyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID修改机构状态
     * @param companyId 机构ID
     * @param dataState 修改后状态
     * @param oldDataState 老状态
     * @return 处理结果
     */
    public HtmlJsonReBean updateCompanyState(Integer companyId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.updateCompanyState");
        // Three separate scalar parameters are sent. This method passes the new and old states as
        // given and compares neither.
        pmap.putParam("companyId", companyId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID删除机构
     * @param companyId 机构ID
     * @return 处理结果
     */
    public HtmlJsonReBean deleteCompany(Integer companyId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.deleteCompany");
        pmap.putParam("companyId", companyId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 根据ID获取机构
     * @param companyId 机构ID
     * @return 查询结果
     */
    public OrgCompanyReDomain getCompany(Integer companyId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.getCompany");
        pmap.putParam("companyId", companyId);
        // senReObject is given OrgCompanyReDomain.class as the target type, so the reply is read
        // into that class rather than the OrgCompanyDomain type that save and update take.
        return htmlIBaseService.senReObject(pmap, OrgCompanyReDomain.class);
    }

    /**
     * 根据code获取机构
     * @param tenantCode 租户代码
     * @param companyCode 机构代码
     * @return 查询结果
     */
    public OrgCompanyReDomain getCompanyByCode(String tenantCode, String companyCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.getCompanyByCode");
        // The lookup is scoped by tenant code and company code together, and both are sent as
        // plain parameters.
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("companyCode", companyCode);
        return htmlIBaseService.senReObject(pmap, OrgCompanyReDomain.class);
    }

    /**
     * 分页查询机构
     * @param map 查询参数
     * @return 分页查询结果
     */
    public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.queryCompanyPage");
        // The caller's filter map is sent as one JSON parameter named map. Its keys are neither
        // set nor checked here.
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgCompanyReDomain.class);
    }

    /**
     * 根据用户代码获取机构员工
     * @param userCode 用户代码
     * @param companyCode 机构代码
     * @param tenantCode 租户代码
     * @return 查询结果
     */
    public OrgUserBean getEmpByUserCode(String userCode, String companyCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.getEmpByUserCode");
        pmap.putParam("userCode", userCode);
        pmap.putParam("companyCode", companyCode);
        pmap.putParam("tenantCode", tenantCode);
        // The result is decoded into OrgUserBean, not an employee domain class, so the caller gets
        // back only its three string fields.
        return htmlIBaseService.senReObject(pmap, OrgUserBean.class);
    }
}
