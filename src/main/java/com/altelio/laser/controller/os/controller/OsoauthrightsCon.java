/*
 * Provides JSON endpoints under /web/os/osoauthrights that save, fetch, update, delete, page and
 * set the state of OAuth rights records via the injected repository. Each handler guards its
 * input, logging under the CODE prefix and returning an ERRORCODE bean on bad input. The fetch
 * handler returns null instead. Valid calls are forwarded and the repository result is returned
 * directly. Save binds the request into the same bean type that fetch and paging return, while
 * update binds into OsOAuthRightsDomainBean. Both set the tenant code from the request first.
 */
package com.altelio.laser.controller.os.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.os.domain.OsOAuthRightsDomainBean;
import com.altelio.laser.controller.facade.os.domain.OsOAuthRightsReDomainBean;
import com.altelio.laser.controller.facade.os.repository.OsOAuthRightsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * Description: 外键信息 前端控制器
 */
@Controller
@RequestMapping(value = "/web/os/osoauthrights", name = "外键信息")
public class OsoauthrightsCon extends SpringmvcController {
  /**
   * Log prefix; handlers append their own name, as in "os.osoauthrights.con.getOsoauthrights".
   */
  private static String CODE = "os.osoauthrights.con";

  @Autowired
  private OsOAuthRightsServiceRepository osOAuthRightsServiceRepository;

  /**
   * Constant context name returned to the base controller.
   */
  @Override
  protected String getContext() {
    return "osoauthrights";
  }

  /**
   * 保存外键信息信息
   *
   * @param request
   * @param osoauthrightsDomain 外键信息Domain
   * @return HtmlJsonReBean
   */
  @RequestMapping(value = "saveOsoauthrights.json", name = "增加外键信息")
  @ResponseBody
  public HtmlJsonReBean saveOsoauthrights(HttpServletRequest request, OsOAuthRightsReDomainBean osoauthrightsDomain) {
    // If no bean is bound, the save ends with ERRORCODE and "null" and nothing is forwarded.
    if (null == osoauthrightsDomain) {
      this.logger.error(CODE + ".saveOsoauthrights", "param is null");
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
    // The tenant comes from the request, so the saved rights are tied to the current tenant.
    osoauthrightsDomain.setTenantCode(getTenantCode(request));
    return osOAuthRightsServiceRepository.saveOAuthRights(osoauthrightsDomain);
  }

  /**
   * 获取外键信息信息
   *
   * @param oauthRightsId
   */
  @RequestMapping(value = "getOsoauthrights.json", name = "获取外键信息信息")
  @ResponseBody
  public OsOAuthRightsReDomainBean getOsoauthrights(String oauthRightsId) {
    // A blank id returns null rather than an error bean.
    if (StringUtils.isBlank(oauthRightsId)) {
      this.logger.error(CODE + ".getOsoauthrights", "param is null");
      return null;
    }
    // The id must be numeric; "5" is parsed to 5, anything else raises NumberFormatException.
    return osOAuthRightsServiceRepository.getOAuthRights(Integer.valueOf(oauthRightsId));
  }

  /**
   * 更新外键信息
   *
   * @param request
   * @param osoauthrightsDomain 外键信息Domain
   * @return HtmlJsonReBean
   */
  @RequestMapping(value = "updateOsoauthrights.json", name = "更新外键信息")
  @ResponseBody
  public HtmlJsonReBean updateOsoauthrights(HttpServletRequest request, OsOAuthRightsDomainBean osoauthrightsDomain) {
    if (null == osoauthrightsDomain) {
      this.logger.error(CODE + ".updateOsoauthrights", "param is null");
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
    // As in save, the tenant code is set from the request before the update.
    osoauthrightsDomain.setTenantCode(getTenantCode(request));
    return osOAuthRightsServiceRepository.updateOAuthRights(osoauthrightsDomain);
  }

  /**
   * 删除外键信息
   *
   * @param oauthRightsId
   */
  @RequestMapping(value = "deleteOsoauthrights.json", name = "删除外键信息")
  @ResponseBody
  public HtmlJsonReBean deleteOsoauthrights(String oauthRightsId) {
    // Guarding blank first keeps Integer.valueOf from throwing on an empty id.
    if (StringUtils.isBlank(oauthRightsId)) {
      this.logger.error(CODE + ".deleteOsoauthrights", "param is null");
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
    return osOAuthRightsServiceRepository.deleteOAuthRights(Integer.valueOf(oauthRightsId));
  }


  /**
   * 查询外键信息分页列表
   *
   * @param request
   */
  @RequestMapping(value = "queryOsoauthrightsPage.json", name = "查询外键信息分页列表")
  @ResponseBody
  public SupQueryResult<OsOAuthRightsReDomainBean> queryOsoauthrightsPage(HttpServletRequest request) {
    // Sort and fuzzy flags are set true only on a non-null map; a null map is forwarded unchanged.
    Map<String, Object> param = assemMapParam(request);
    if(null != param) {
      param.put("order", true);
      param.put("fuzzy", true);
    }
    return osOAuthRightsServiceRepository.queryOAuthRightsPage(param);
  }

  /**
   * 更新外键信息状态
   *
   * @param oauthRightsId
   * @param dataState
   * @param oldDataState
   */
  @RequestMapping(value = "updateOsoauthrightsState.json", name = "更新外键信息状态")
  @ResponseBody
  public HtmlJsonReBean updateOsoauthrightsState(String oauthRightsId, Integer dataState, Integer oldDataState) {
    // Only the id is required; both state values pass through even if null.
    if (StringUtils.isBlank(oauthRightsId)) {
      this.logger.error(CODE + ".updateOsoauthrightsState", "param is null");
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
    return osOAuthRightsServiceRepository.updateOAuthRightsState(Integer.valueOf(oauthRightsId),dataState,oldDataState);
  }
}
