/*
 * Serves JSON endpoints under /web/os/osoauthenv for the OAuth environment records, each a thin
 * wrapper over the injected repository. A request is validated, logged under the CODE prefix and
 * rejected with an ERRORCODE bean when invalid. The read handler returns null instead. Otherwise
 * the call is delegated and the repository's answer is returned as is. Save and update stamp the
 * tenant code taken from the request onto the domain before forwarding. No state changes between
 * calls, so handlers can run in any order.
 */
package com.altelio.laser.controller.os.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.os.domain.OsOAuthEnvDomain;
import com.altelio.laser.controller.facade.os.domain.OsOAuthEnvReDomain;
import com.altelio.laser.controller.facade.os.repository.OsOAuthEnvServiceRepository;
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
 * Description: 匹配信息 前端控制器
 */
@Controller
@RequestMapping(value = "/web/os/osoauthenv", name = "匹配信息")
public class OsoauthenvCon extends SpringmvcController {
  /**
   * Prefix for error logs, joined with the handler name, for example
   * "os.osoauthenv.con.deleteOsoauthenv".
   */
  private static String CODE = "os.osoauthenv.con";

  @Autowired
  private OsOAuthEnvServiceRepository osOAuthEnvServiceRepository;

  /**
   * Fixed context name supplied to the base controller.
   */
  @Override
  protected String getContext() {
    return "osoauthenv";
  }

  /**
   * 保存匹配信息信息
   *
   * @param request
   * @param osoauthenvDomain 匹配信息Domain
   * @return HtmlJsonReBean
   */
  @RequestMapping(value = "saveOsoauthenv.json", name = "增加匹配信息")
  @ResponseBody
  public HtmlJsonReBean saveOsoauthenv(HttpServletRequest request, OsOAuthEnvDomain osoauthenvDomain) {
    // Without a domain object the handler stops here with ERRORCODE and "null".
    if (null == osoauthenvDomain) {
      this.logger.error(CODE + ".saveOsoauthenv", "param is null");
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
    // The tenant is set from the request, so the stored record belongs to the caller's tenant,
    // whatever the form sent.
    osoauthenvDomain.setTenantCode(getTenantCode(request));
    return osOAuthEnvServiceRepository.saveOAuthEnv(osoauthenvDomain);
  }

  /**
   * 获取匹配信息信息
   *
   * @param oauthEnvId
   */
  @RequestMapping(value = "getOsoauthenv.json", name = "获取匹配信息信息")
  @ResponseBody
  public OsOAuthEnvReDomain getOsoauthenv(String oauthEnvId) {
    // For a blank id the response is null, not an error bean.
    if (StringUtils.isBlank(oauthEnvId)) {
      this.logger.error(CODE + ".getOsoauthenv", "param is null");
      return null;
    }
    // The string id is parsed before the lookup; "7" becomes 7, while non-numeric input throws
    // NumberFormatException.
    return osOAuthEnvServiceRepository.getOAuthEnv(Integer.valueOf(oauthEnvId));
  }

  /**
   * 更新匹配信息
   *
   * @param request
   * @param osoauthenvDomain 匹配信息Domain
   * @return HtmlJsonReBean
   */
  @RequestMapping(value = "updateOsoauthenv.json", name = "更新匹配信息")
  @ResponseBody
  public HtmlJsonReBean updateOsoauthenv(HttpServletRequest request, OsOAuthEnvDomain osoauthenvDomain) {
    if (null == osoauthenvDomain) {
      this.logger.error(CODE + ".updateOsoauthenv", "param is null");
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
    // The tenant code is refreshed from the request before updating.
    osoauthenvDomain.setTenantCode(getTenantCode(request));
    return osOAuthEnvServiceRepository.updateOAuthEnv(osoauthenvDomain);
  }

  /**
   * 删除匹配信息
   *
   * @param oauthEnvId
   */
  @RequestMapping(value = "deleteOsoauthenv.json", name = "删除匹配信息")
  @ResponseBody
  public HtmlJsonReBean deleteOsoauthenv(String oauthEnvId) {
    // Checked before Integer.valueOf so that a blank id gives an error bean rather than an
    // exception.
    if (StringUtils.isBlank(oauthEnvId)) {
      this.logger.error(CODE + ".deleteOsoauthenv", "param is null");
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
    return osOAuthEnvServiceRepository.deleteOAuthEnv(Integer.valueOf(oauthEnvId));
  }


  /**
   * 查询匹配信息分页列表
   *
   * @param request
   */
  @RequestMapping(value = "queryOsoauthenvPage.json", name = "查询匹配信息分页列表")
  @ResponseBody
  public SupQueryResult<OsOAuthEnvReDomain> queryOsoauthenvPage(HttpServletRequest request) {
    // The request map gains order=true and fuzzy=true only if assemMapParam returned one; a null
    // map is still passed to the repository.
    Map<String, Object> param = assemMapParam(request);
    if (null != param) {
      param.put("order", true);
      param.put("fuzzy", true);
    }
    return osOAuthEnvServiceRepository.queryOAuthEnvPage(param);
  }

  /**
   * 更新匹配信息状态
   *
   * @param oauthEnvId
   * @param dataState
   * @param oldDataState
   */
  @RequestMapping(value = "updateOsoauthenvState.json", name = "更新匹配信息状态")
  @ResponseBody
  public HtmlJsonReBean updateOsoauthenvState(String oauthEnvId, Integer dataState, Integer oldDataState) {
    // dataState and oldDataState are not checked here and reach the repository even when null.
    if (StringUtils.isBlank(oauthEnvId)) {
      this.logger.error(CODE + ".updateOsoauthenvState", "param is null");
      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
    }
    return osOAuthEnvServiceRepository.updateOAuthEnvState(Integer.valueOf(oauthEnvId), dataState, oldDataState);
  }
}
