/*
 * Decides per request whether a caller may reach a resource, then redirects or writes a JSON error
 * when access is refused. filterPer is the entry point before the handler: mackeInterBean builds
 * an InterBean from the server name, context path, a User-Agent environment match, cookies and the
 * distributed cache, then checkPer asks AuthService for a verdict and filterAuthBean acts on it.
 * On success the auth and inter beans are stored through AuthThreadLocal, and filterEnd reads them
 * back, so end logging only happens after filterPer returned true for that request. Third-party
 * login handlers are created by class name and kept in a static map shared by all subclasses.
 */
package com.altelio.laser.controller.interceptor.service;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.service.HtmlIBaseService;
import com.altelio.laser.controller.core.auth.AuthBean;
import com.altelio.laser.controller.core.auth.AuthCheck;
import com.altelio.laser.controller.core.auth.AuthService;
import com.altelio.laser.controller.core.auth.PermissonList;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.intercepter.AbstractIntercepter;
import com.altelio.laser.controller.core.thirdauthlogin.ThirdpartauthServer;
import com.altelio.laser.controller.interceptor.bean.AuthThreadLocal;
import com.altelio.laser.controller.interceptor.bean.ExtendInterceptor;
import com.altelio.laser.controller.interceptor.bean.InterBean;
import com.altelio.laser.controller.interceptor.bean.LogLogDomainBean;
import com.altelio.laser.controller.interceptor.bean.LogLogHandler;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 权限校验
 * 
 */
public abstract class BaseIntercepter extends AbstractIntercepter {
	// 模块类

	private String sys_code = "BaseIntercepter";

	/**
	 * Used only by saveLogLog to queue log records.
	 */
	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Static, so every interceptor instance shares one handler per class name. Entries are added
	 * by getThirdAuthServer and are never removed in this class.
	 */
	private static final Map<String, Object> thirdAuthLoginMap = new ConcurrentHashMap<String, Object>();
	/**
	 * Used by checkPer, getUserSession and userProcessing.
	 */
	@Autowired
	public AuthService authService;

	/**
	 * Runs the customer interceptor named by the permission entry. A new instance is made by
	 * reflection on every call, and customerHandle gets the same request, response and beans. A
	 * load or cast failure is logged and swallowed, so the request still goes on.
	 */
	protected void extend(HttpServletRequest request, HttpServletResponse response, InterBean interBean,
			AuthBean authBean) {
		if (null == authBean || null == request || null == response) {
			return;
		}
		PermissonList permissonList = authBean.getPermissonList();
		if (null == permissonList) {
			return;
		}
		String className = permissonList.getCustomerInterceptor();
		if (StringUtils.isBlank(className)) {
			return;
		}
		// A dot after the first character is required, so a name like "Foo" or ".Foo" is skipped
		// without any log.
		if (className.indexOf(".") > 0) {
			try {
				Class<?> clazz = Class.forName(className);
				ExtendInterceptor extendInterceptor = (ExtendInterceptor) clazz.newInstance();
				if (null != extendInterceptor) {
					extendInterceptor.customerHandle(request, response, interBean, authBean);

					return;
				}
			} catch (Exception e) {
				this.logger.error("extend", "e", e);
			}
		}

	}

	/**
	 * The bean goes out as JSON under "logLogDomainBean" in a "log.log.saveLog" message sent
	 * asynchronously, so the request does not wait for the log to be stored.
	 */
	protected void saveLogLog(LogLogDomainBean logLogDomain) {
		// 入队了
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("log.log.saveLog");
		pmap.putParamToJson("logLogDomainBean", logLogDomain);
		htmlIBaseService.sendMesReBeanInAsync(pmap);
	}

	/**
	 * 获取当前业务服务host
	 * 
	 * @param request
	 * @param tenantCode
	 * @return
	 */
	protected String getRequestservice(HttpServletRequest request, String tenantCode) {
		return BaseInterUtil.getRequestservice(request, tenantCode);
	}

	/**
	 * A JSON request gets an HtmlJsonReBean(errCode, errMsg, uri) body. Any other request gets a
	 * small HTML page whose script opens the target in the top window. errMsg is only logged in
	 * that HTML mode.
	 */
	protected void sendRedirect(HttpServletRequest request, HttpServletResponse response, String errCode, String errMsg,
			String uri, String redirectURL, String tenantCode) {
		if (null == response) {
			return;
		}
		if (isJsonRequest(request)) {
			response.setContentType("text/json; charset=" + request.getCharacterEncoding());
			try {
				response.getWriter().print(
						JsonUtil.buildNormalBinder().toJson(new HtmlJsonReBean(errCode, errMsg, uri)));
			} catch (Exception e1) {
				this.logger.error("AbstractIntercepter.sendRedirect.json", errMsg, e1);
			}
		} else {
			// The try-with-resources closes the writer after flush, which ends the response body.
			try (PrintWriter out = response.getWriter()) {
				out.println("<html>");
				out.println("<script>");
				// A uri containing "http" is used as is. Otherwise the URL is service host +
				// contextPath + "/" + uri + "?redirectURL=" + redirectURL. With host H, context
				// "/app", uri "noresource" and redurl "x", the page opens
				// "H/app/noresource?redirectURL=x".
				if (StringUtils.isNotBlank(uri) && uri.indexOf("http") > -1) {
					out.println("window.open('" + uri + "','_top')");
				} else {
					out.println("window.open('"
							+ String.format("%s%s/%s?redirectURL=%s",
									getRequestservice(request, tenantCode), request.getContextPath(), uri, redirectURL)
							+ "','_top')");
				}
				out.println("</script>");
				out.println("</html>");
				out.flush();
			} catch (Exception e) {
				this.logger.error("AbstractIntercepter.sendRedirect.url", errMsg, e);
			}
		}

	}

	protected Boolean isJsonRequest(HttpServletRequest request) {
		return BaseInterUtil.isJsonRequest(request);
	}

	private void setHeaderOrigin(HttpServletResponse response) {

		if (null == response) {
			return;
		}
		// These header names are listed so that, under CORS, browser scripts on another origin may
		// read the values of those headers.
		response.addHeader("Access-Control-Expose-Headers",
				BaseInterUtil.ProappEnv + "," + BaseInterUtil.TenantCode + "," + BaseInterUtil.ProappCode + ","
						+ BaseInterUtil.CookieToken);

	}

	/**
	 * 主要用于frequestMapping.interceptors拦截器权限配置 前置拦截方法
	 * 
	 * @param request
	 * @param response
	 * @return return false is nopermission; 返回false时无权限了
	 */
	protected boolean filterPer(HttpServletRequest request, HttpServletResponse response) {
		// The order matters. The bean must exist before headers and the permission check. The
		// session is written before filterAuthBean may refuse. The thread-local is set last, so
		// filterEnd only sees requests that passed.
		logger.debug("test====",
				request.getHeader(BaseInterUtil.ProappCode) + "===" + request.getHeader(BaseInterUtil.TenantCode));
		// Set before any early return, so refused responses carry the header too.
		setHeaderOrigin(response);
		InterBean interBean = mackeInterBean(request);
		String url = getUrl(request);
		String redurl = getRedurl(request, url);
		// mackeInterBean returns null when the domain, environment or tenant rules fail. No tenant
		// is known yet, so the redirect gets a null tenantCode.
		if (null == interBean) {
			this.logger.error(sys_code + ".interBean", url + ":" + request.getMethod() + " interBean is null");
			sendRedirect(request, response, "noresource", "非法访问", "noresource", redurl, null);
			return false;
		}
		// A Msg marks a tenant or product conflict found in mackeInterBean, and its text becomes
		// the redirect message.
		if (StringUtils.isNotBlank(interBean.getMsg())) {
			this.logger.error(sys_code + ".interBean.Msg",
					url + ":" + request.getMethod() + " interBean Msg is " + interBean.getMsg());
			sendRedirect(request, response, "noresource", interBean.getMsg(), "noresource", redurl, null);
			return false;
		}
		putHeader(request, response, interBean);
		// checkPer returns null only for null inputs or a null AuthService verdict. In that case
		// nothing is written to the response here.
		AuthBean authBean = checkPer(request, interBean);
		if (null == authBean) {
			return false;
		}
		// The session may be null when the request had no token. putSession receives it as is.
		putSession(request, response, authBean.getUserSession());
		boolean flag = filterAuthBean(request, response, authBean, interBean);
		if (!flag) {
			return false;
		}
		extendInterceptor(request, response, interBean, authBean);
        LogStart(request, response, interBean, authBean);
		AuthThreadLocal.setAuthBean(request, authBean, interBean);
		return true;
	}

	/**
	 * Hook that subclasses can override to replace or skip the reflective extension.
	 */
	protected void extendInterceptor(HttpServletRequest request, HttpServletResponse response, InterBean interBean,
			AuthBean authBean) {
		extend(request, response, interBean, authBean);
	}

	/**
	 * 结束了
	 */
	protected void filterEnd(HttpServletRequest request, HttpServletResponse response) {
		LogStend(request, response);
	}

	/**
	 * Needs the beans that filterPer stored through AuthThreadLocal. A request that was refused,
	 * or never passed filterPer, returns at the null check.
	 */
	protected void LogStend(HttpServletRequest request, HttpServletResponse response) {
		if (null == request || null == response) {
			return;
		}
		InterBean interBean = AuthThreadLocal.getInterBean(request);
		AuthBean authBean = AuthThreadLocal.getAuthBean(request);
		if (null == interBean || null == authBean) {
			return;
		}
		PermissonList permissonList = authBean.getPermissonList();
		if (null == permissonList) {
			return;
		}
		// End logging is on only when permissionLogEnd is exactly 1. Null or any other value turns
		// it off.
		if (null == permissonList.getPermissionLogEnd() || 1 != permissonList.getPermissionLogEnd()) {
			return;
		}
		Map<String, Object> map = wrapperLogLogRequestParam(request);
		LogLogDomainBean logLogDomain = LogLogHandler.logControlEnd(map, interBean, authBean);
		saveLogLog(logLogDomain);
	}

	/**
	 * Start logging runs after the extension and before the handler. It is switched on only when
	 * permissionLogStart is exactly 1.
	 */
	protected void LogStart(HttpServletRequest request, HttpServletResponse response, InterBean interBean,
			AuthBean authBean) {
		if (null == request || null == response || null == interBean || null == authBean) {
			return;
		}
		PermissonList permissonList = authBean.getPermissonList();
		if (null == permissonList) {
			return;
		}
		if (null == permissonList.getPermissionLogStart() || 1 != permissonList.getPermissionLogStart()) {
			return;
		}
		Map<String, Object> map = wrapperLogLogRequestParam(request);
		LogLogDomainBean logLogDomain = LogLogHandler.logControlStart(map, interBean, authBean);
		saveLogLog(logLogDomain);
	}

	/**
	 * Copies the request parameters into a new map. The values stay String arrays, so "a=1&a=2"
	 * gives "a" -> ["1","2"]. The copy lets LogLogHandler get a map apart from the request's own
	 * map. An empty parameter set gives an empty map.
	 */
	private Map<String, Object> wrapperLogLogRequestParam(final HttpServletRequest request) {
		Map<String, Object> map = new HashMap<>();
		Map<String, String[]> requestParamtersMap = request.getParameterMap();
		if (MapUtil.isNotEmpty(requestParamtersMap)) {
			map.putAll(requestParamtersMap);
		}
		return map;
	}

	/**
	 * put响应头
	 * 
	 * @param request
	 * @param response
	 * @param interBean
	 */
	protected void putHeader(HttpServletRequest request, HttpServletResponse response, InterBean interBean) {
		// Writes the tenant, product and environment codes resolved by mackeInterBean into
		// response headers before the permission check.
		if (null == request || null == response || null == interBean) {
			return;
		}
		// 申明当前请求租户
		BaseInterUtil.putTenantHeader(request, response, interBean.getTenantCode());
		// 申明当前请求产品
		BaseInterUtil.putProappHeader(request, response, interBean.getProappCode());
		// 申明当前请求环境
		BaseInterUtil.putProappEnvHeader(request, response, interBean.getOauthEnvCode());
	}

	/**
	 * 写入当前oauth的cookie
	 * 
	 * @param request
	 * @param response
	 * @param interBean
	 */
	protected void putTokenCookie(HttpServletRequest request, HttpServletResponse response, InterBean interBean) {
		BaseInterUtil.putTokenCookie(request, response, interBean);
	}

	/**
	 * 获取当前uri
	 * 
	 * @param request
	 * @return
	 */
	protected String getUrl(HttpServletRequest request) {
		return BaseInterUtil.getUrl(request);
	}

	/**
	 * 获取是否有跳走关键字，有的话跳到自定义页面
	 * 
	 * @param request
	 * @param url
	 * @return
	 */
	protected String getRedurl(HttpServletRequest request, String url) {
		return BaseInterUtil.getRedurl(request, url);
	}

	/**
	 * Acts on authBean.getFlag(). anthFlag_nr gives "noresource", anthFlag_nl gives a login
	 * redirect, and anthFlag_np gives "noper". Any other flag returns true. Each refusal first
	 * stores redurl in the session under BaseInterUtil.UP_URL.
	 */
	protected boolean filterAuthBean(HttpServletRequest request, HttpServletResponse response, AuthBean authBean,
			InterBean interBean) {
		if (null == interBean || null == request || null == response) {
			return false;
		}
		String url = interBean.getUrl();
		String redurl = interBean.getRedurl();
		// filterPer returns before this point when the bean is null, so this branch is only hit by
		// other callers.
		if (null == authBean) {
			request.getSession().setAttribute(BaseInterUtil.UP_URL, redurl);
			this.logger.error(sys_code + ".preHandle", url + ":" + request.getMethod() + " authBean is null");
			sendRedirect(request, response, "noresource", "资源不存在", "noresource", redurl, interBean.getTenantCode());
			return false;
		} else if (AuthBean.anthFlag_nr == authBean.getFlag()) {
			request.getSession().setAttribute(BaseInterUtil.UP_URL, redurl);
			logger.debug(sys_code + ".preHandle", url + ":" + request.getMethod() + " is no resource");
			sendRedirect(request, response, "noresource", "资源不存在", "noresource", redurl, interBean.getTenantCode());
			return false;
		} else if (AuthBean.anthFlag_nl == authBean.getFlag()) { // 没登录
			request.getSession().setAttribute(BaseInterUtil.UP_URL, redurl);
			// Without a user session there is no login URL to use, so the caller is sent to the
			// generic "noresource" page with code "nologin".
			if (null == authBean.getUserSession()) {
				logger.debug(sys_code + ".preHandle", url + ":" + request.getMethod() + " is no userSession");
				sendRedirect(request, response, "nologin", "未登录", "noresource", redurl, interBean.getTenantCode());
				return false;
			}
			// A null login URL becomes "". The next check then fails, and the caller gets the
			// ordinary redirect with an empty uri.
			String loginUrl = authBean.getUserSession().getLoginUrl();
			if (null == loginUrl) {
				loginUrl = "";
			}
			// A loginUrl with no "/" and a dot after its first character, such as
			// "com.x.LoginHandler", is taken as a ThirdpartauthServer class name. A value like
			// "login/index" is treated as a page path.
			logger.debug(sys_code + ".preHandle", url + ":" + request.getMethod() + " is no login");
			// 根据登陆编码去获取第三方登录地址
			if (loginUrl.indexOf("/") < 0 && loginUrl.indexOf(".") > 0) {
				// 设置了第三方登录的编码、需要做去跳转授权的处理
				String thirdLoginUrl = getThirdLoginUrl(request, interBean.getTenantCode(), loginUrl);
				// When no handler or URL could be resolved, the redirect target is "". Any error
				// from sendRedirect is only logged.
				try {
					if (null == thirdLoginUrl) {
						thirdLoginUrl = "";
					}
					response.sendRedirect(thirdLoginUrl);
				} catch (Exception e) {
					this.logger.error(sys_code + ".preHandle",
							url + ":" + request.getMethod() + "--" + loginUrl + ":" + thirdLoginUrl
									+ " is no thirdLoginUrl");
				}
			} else {
				sendRedirect(request, response, "nologin", "请重新登录", loginUrl, redurl, interBean.getTenantCode());
			}
			// A caller who is not logged in is always refused here, whichever redirect was chosen.
			return false;
		} else if (AuthBean.anthFlag_np == authBean.getFlag()) {
			request.getSession().setAttribute(BaseInterUtil.UP_URL, redurl);
			logger.debug(sys_code + ".preHandle", url + ":" + request.getMethod() + " is no permisson");
			sendRedirect(request, response, "noper", "没有权限", "noper", redurl, interBean.getTenantCode());
			return false;
		}
		return true;
	}

	/**
	 * The callback handed to the handler is the service host + contextPath + servletPath of the
	 * current request. A blank tenant or login code gives null.
	 */
	private String getThirdLoginUrl(HttpServletRequest request, String tenantCode, String loginUrl) {
		if (null == request || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(loginUrl)) {
			return null;
		}
		ThirdpartauthServer thirdpartauthServer = getThirdAuthServer(loginUrl);
		if (null == thirdpartauthServer) {
			return null;
		}
		String thirdLoginUrl = thirdpartauthServer
				.getWeChartUrl(getRequestservice(request, tenantCode) + request.getContextPath()
						+ request.getServletPath(), thirdpartauthServer.getName(), tenantCode);

		return thirdLoginUrl;
	}

	/**
	 * The token is checked through checkOauth only when it is non-blank. The resulting session, or
	 * null, is put on the returned bean, replacing any session set by check.
	 */
	protected AuthBean checkPer(HttpServletRequest request, InterBean interBean) {
		if (null == request || null == interBean) {
			return null;
		}
		AuthCheck authCheck = new AuthCheck();
		authCheck.setTenantCode(interBean.getTenantCode());
		authCheck.setProappCode(interBean.getProappCode());
		authCheck.setToken(interBean.getToken());
		authCheck.setMethod(request.getMethod());
		authCheck.setUrl(request.getServletPath());
		authCheck.setContextPath(request.getContextPath());
		if (StringUtils.isNotBlank(interBean.getToken())) {
			UserSession userSession = authService.checkOauth(interBean.getToken(), interBean.getProappCode(),
					interBean.getTenantCode());
			authCheck.setUserSession(userSession);
		}
		AuthBean authBean = authService.check(authCheck);
		if (null != authBean) {
			authBean.setUserSession(authCheck.getUserSession());

		}
		return authBean;
	}

	/**
	 * 获取当前会话
	 * 
	 * @param interBean
	 * @return
	 */
	protected UserSession getUserSession(InterBean interBean) {
		if (null == interBean) {
			return null;
		}
		if (StringUtils.isNotBlank(interBean.getToken()) && StringUtils.isNotBlank(interBean.getTenantCode())) {
			return authService.checkOauth(interBean.getToken(), interBean.getProappCode(), interBean.getTenantCode());
		}
		return null;
	}

	/**
	 * 申明会话
	 * 
	 * @param userSession
	 */
	protected void putSession(HttpServletRequest request, HttpServletResponse response, UserSession userSession) {
		BaseInterUtil.putSession(request, response, userSession);
	}

	/**
	 * 获取会话
	 * 
	 * @param request
	 * @return
	 */
	protected UserSession getSession(HttpServletRequest request) {
		return BaseInterUtil.getSession(request);
	}

	/**
	 * Returns null when the request, domain, environment or tenant-for-product rule fails. Returns
	 * a bean with only Msg set on a cache conflict. Otherwise it fills group, token, host, IP, URL
	 * and redurl.
	 */
	protected InterBean mackeInterBean(HttpServletRequest request) {
		if (null == request) {
			this.logger.error(sys_code + ".mackeInterBean.request", "request is null");
			return null;
		}

		String domain = getDomain(request);
		// 域名不能为空
		if (StringUtils.isBlank(domain)) {
			this.logger.error(sys_code + ".mackeInterBean.domain", "domain is null");
			return null;
		}
		String contextPath = getContextPath(request);
		logger.info(sys_code, "domain:" + domain);
		// Removes every "/", so "/app" becomes "app" and "/a/b" becomes "ab". The cache keys below
		// use this form.
		if (null != contextPath && contextPath.indexOf("/") >= 0) {
			contextPath = contextPath.replace("/", "");
		}
		String envinfo = getEnvInfo(request);
		// 环境不能为空
		if (StringUtils.isBlank(envinfo)) {
			this.logger.error(sys_code + ".mackeInterBean.envinfo", "envinfo is null");
			return null;
		}
		// envinfo is "envCode|loginConf". For example "pc|com.x.Handler" gives env "pc" and login
		// class "com.x.Handler". "|" on its own splits to an empty array, so the length check
		// catches it.
		String[] envinfostr = envinfo.split("\\|");
		if (null == envinfostr || envinfostr.length < 1) {
			this.logger.error(sys_code + ".mackeInterBean.envinfostr", "envinfostr is null");
			return null;
		}
		String oauthEnvCode = envinfostr[0];
		// "|x" splits to ["", "x"], so a blank first part is rejected here.
		if (StringUtils.isBlank(oauthEnvCode)) {
			this.logger.error(sys_code + ".mackeInterBean.oauthEnvCode", "oauthEnvCode is null");
			return null;
		}
		String oauthEnvLoginconf = "";
		if (envinfostr.length > 1) {
			oauthEnvLoginconf = envinfostr[1];
		}

		Map<String, String> cookieMap = getSaaSCookies(request);
		// 获取cookie租户编码
		String tenantCode = getTenantCode(request, cookieMap);
		// 获取cookie产品编码
		String proappCode = getProappCode(request, cookieMap);
		// A product code sent without a tenant code is rejected outright.
		if (StringUtils.isBlank(tenantCode) && StringUtils.isNotBlank(proappCode)) {
			this.logger.error(sys_code + ".mackeInterBean.tenantCode", "tenantCode is null");
			return null;
		}
		String cacheProappCode = "";
		String cacheTenantCode = "";

		// 记录cache里的租户和产品信息
		String cacheProappTenantCode = "";
		// With no product from cookie or request, the lookup goes "TmProoapp-domain" by domain,
		// then "TmProappEnv-domain-code" by domain, then "TmProappEnv-tenant-code" by the request
		// tenant. The first two return "product,tenant". The third gives only the product, and the
		// tenant from the request is kept.
		InterBean interBean = new InterBean();
		interBean.setOauthEnvCode(oauthEnvCode);
		// 空就取cache里的了
		if (StringUtils.isBlank(proappCode)) {
			// 从domain中找
			cacheProappTenantCode = getCacheComTenantCode("TmProoapp-domain", domain, contextPath, oauthEnvCode);
			if (StringUtils.isNotBlank(cacheProappTenantCode)) {
				cacheProappCode = cacheProappTenantCode.split(",")[0];
				cacheTenantCode = cacheProappTenantCode.split(",")[1];
				// Fills the request tenant from the cache so the conflict check below passes.
				if (StringUtils.isBlank(tenantCode)) {
					tenantCode = cacheTenantCode;
				}

			} else {
				cacheProappTenantCode = getCacheComTenantCode("TmProappEnv-domain-code", domain, contextPath,
						oauthEnvCode);
				if (StringUtils.isNotBlank(cacheProappTenantCode)) {
					cacheProappCode = cacheProappTenantCode.split(",")[0];
					cacheTenantCode = cacheProappTenantCode.split(",")[1];
				} else if (StringUtils.isNotBlank(tenantCode)) {
					cacheProappTenantCode = getCacheComTenantCode("TmProappEnv-tenant-code", tenantCode, contextPath,
							oauthEnvCode);
					if (StringUtils.isNotBlank(cacheProappTenantCode)) {
						cacheProappCode = cacheProappTenantCode.split(",")[0];
						cacheTenantCode = tenantCode;

					}
				}
			}
			// 有cache租户，并且请求了租户 不一样就错误了
			if (StringUtils.isBlank(cacheTenantCode) && StringUtils.isBlank(tenantCode)) {
				// Neither the request nor the cache gave a tenant.
				interBean.setMsg("异常访问");
			} else if (StringUtils.isNotBlank(cacheTenantCode) && StringUtils.isNotBlank(tenantCode)
					&& !tenantCode.equals(cacheTenantCode)) {
				// The request names a tenant other than the one the domain maps to.
				this.logger.error(sys_code + ".cacheProappTenantCode",
						"异常访问1:" + tenantCode + "-" + cacheTenantCode + "-" + contextPath + "-" + oauthEnvCode);
				interBean.setMsg("异常访问1");
			} else {
				// If nothing was found in the cache but the request had a tenant, both codes are
				// set to "". makeGroup then skips, so no group and no cookie token are produced.
				interBean.setTenantCode(cacheTenantCode);
				interBean.setProappCode(cacheProappCode);
			}
		} else {
			// 存在
			// 有租户的情况下，从租户缓存里取值
			if (StringUtils.isNotBlank(tenantCode)) {
				// With both codes given, the tenant cache must name the same product. If the cache
				// has no entry, the bean gets neither code and no Msg.
				cacheProappTenantCode = getCacheComTenantCode("TmProappEnv-tenant-code", tenantCode, contextPath,
						oauthEnvCode);
				if (StringUtils.isNotBlank(cacheProappTenantCode)) {
					cacheProappCode = cacheProappTenantCode.split(",")[0];
					cacheTenantCode = tenantCode;
					if (!proappCode.equals(cacheProappCode)) {
						this.logger.error(sys_code + ".cacheProappTenantCode", "异常访问2:[" + proappCode + "##"
								+ cacheProappCode + "] " + tenantCode + "-" + contextPath + "-" + oauthEnvCode);
						interBean.setMsg("异常访问2");
					} else {
						interBean.setTenantCode(cacheTenantCode);
						interBean.setProappCode(cacheProappCode);
					}
				}
			} else {
				interBean.setTenantCode(tenantCode);
				interBean.setProappCode(proappCode);
			}
		}
		// Conflicts return early. filterPer turns the Msg into a "noresource" redirect.
		if (StringUtils.isNotBlank(interBean.getMsg())) {
			return interBean;
		}

		// 生成归属组
		makeGroup(interBean);

		// 生成令牌
		makeToken(interBean, request, cookieMap);
		// Runs after makeToken, so a third-party login is only tried when no cookie token was
		// found.
		thirdAuthlogin(interBean, request, oauthEnvLoginconf);
		// 当前uri
		interBean.setUrl(getUrl(request));
		// 如果有跳走关键字，跳到自定义页面
		interBean.setRedurl(getRedurl(request, interBean.getUrl()));
		return interBean;
	}

	/**
	 * Does nothing without a login config from the environment entry or when a token already
	 * exists. Otherwise the token may be set to null.
	 */
	private void thirdAuthlogin(InterBean interBean, HttpServletRequest request, String oauthEnvLoginconf) {
		if (null == interBean || null == request || StringUtils.isBlank(oauthEnvLoginconf)) {
			return;
		}
		if (StringUtils.isNotBlank(interBean.getToken())) {
			return;
		}
		String token = getTokenByThirdCode(request, oauthEnvLoginconf, interBean.getTenantCode());
		interBean.setToken(token);
	}

	/**
	 * Needs a group, which means both tenant and product were resolved. Hostname and IP are also
	 * only filled on this path.
	 */
	protected void makeToken(InterBean interBean, HttpServletRequest request, Map<String, String> cookieMap) {
		if (null == interBean || StringUtils.isBlank(interBean.getGroup()) || null == cookieMap) {
			return;
		}
		// 当前令牌
		interBean.setToken(BaseInterUtil.getToKen(request, interBean.getGroup(), cookieMap));
		// 请求域名
		interBean.setHostname(request.getRemoteHost());
		// 请求ip
		interBean.setIp(request.getRemoteAddr());
	}

	protected void makeGroup(InterBean interBean) {
		if (null == interBean || StringUtils.isBlank(interBean.getProappCode())
				|| StringUtils.isBlank(interBean.getTenantCode())) {
			return;
		}
		// 生成归属
		interBean.setGroup(BaseInterUtil.getTokenGroup(interBean.getProappCode(), interBean.getTenantCode()));
	}

	/**
	 * Each step returns null when it fails: the handler by class name, then the auth code read
	 * from the request, then the user info for that code. Only a full chain yields the token from
	 * userProcessing.
	 */
	protected String getTokenByThirdCode(HttpServletRequest request, String oauthEnvLoginconf, String tenantCode) {
		if (null == request || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		ThirdpartauthServer thirdpartauthServer = getThirdAuthServer(oauthEnvLoginconf);
		if (null == thirdpartauthServer) {
			return null;
		}
		String thirdCode = thirdpartauthServer.getauthcode(request);
		if (StringUtils.isBlank(thirdCode)) {
			return null;
		}
		UserSession user = thirdpartauthServer.getUserinfo(tenantCode, thirdCode);
		if (user == null) {
			return null;
		}
		String token = userProcessing(user);

		return token;
	}

	/**
	 * Looks in the shared map first and creates an instance only on a miss. The class needs a
	 * public no-argument constructor. A failure is logged and not cached, so it is retried on the
	 * next request.
	 */
	private ThirdpartauthServer getThirdAuthServer(String classpathName) {
		if (StringUtils.isBlank(classpathName)) {
			return null;
		}
		ThirdpartauthServer thirdpartauthServer = (ThirdpartauthServer) thirdAuthLoginMap.get(classpathName);
		if (null == thirdpartauthServer) {
			try {
				Class<?> clazz = Class.forName(classpathName);
				thirdpartauthServer = (ThirdpartauthServer) clazz.newInstance();
				if (null != thirdpartauthServer) {
					thirdAuthLoginMap.put(classpathName, thirdpartauthServer);
				} else {
					this.logger.error(sys_code + ".getThirdAuthServer.thirdpartauthServer",
							"thirdpartauthServer is null");
				}
			} catch (Exception e) {
				this.logger.error(sys_code + ".getThirdAuthServer.classpathName", classpathName + " is ex", e);
			}
		}
		return thirdpartauthServer;
	}

	/**
	 * registWeChart returns a username. When it is blank, the user's own name is used for
	 * loginWeChart instead. The login reply is JSON, and its "tokenkey" entry is the token. An
	 * unparseable reply gives null.
	 */
	private String userProcessing(UserSession user) {
		if (null == user) {
			return null;
		}
		String username = authService.registWeChart(user);
		String rs = "";
		if (StringUtils.isBlank(username)) {
			rs = authService.loginWeChart(user.getUserName(), user.getTenantCode());
		} else {
			rs = authService.loginWeChart(username, user.getTenantCode());
		}
		Map<String, String> map = JsonUtil.buildNonNullBinder().getJsonToMap(rs, String.class, String.class);
		if (null == map) {
			return null;
		}
		return map.get("tokenkey");
	}

	/**
	 * Keys are "domain-context-env", and each level tries the exact context first and then "*".
	 * Blank arguments give null.
	 */
	protected String getCacheComTenantCode(String key, String domain, String contextPath, String oauthEnvCode) {
		if (StringUtils.isBlankLoop(domain, contextPath, oauthEnvCode)) {
			return null;
		}
		String checkdomain = domain;
		String cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
		if (StringUtils.isBlank(cacheTenantCode)) {
			cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + "*" + "-" + oauthEnvCode);
		}
		// The domain is widened one label at a time. For "a.b.c.com" (4 parts) with context "app"
		// and env "pc", after "a.b.c.com-app-pc" and "a.b.c.com-*-pc" it tries "*.b.c.com", then
		// "*.c.com", then "*.com". A single-label name, or one with more than 4 parts, gets no
		// wildcard lookup.
		int len = checkdomain.split("\\.").length;
		if (StringUtils.isBlank(cacheTenantCode) && len > 1) {
			switch (len) {
			case 2:
				checkdomain = "*" + domain.substring(domain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + "*" + "-" + oauthEnvCode);
				}
				if (StringUtils.isNotBlank(cacheTenantCode)) {
					return cacheTenantCode;
				}
				break;
			case 3:
				// 一层级域名
				checkdomain = "*" + domain.substring(domain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + "*" + "-" + oauthEnvCode);
				}
				if (StringUtils.isNotBlank(cacheTenantCode)) {
					return cacheTenantCode;
				}
				// 二层级域名
				checkdomain = checkdomain.substring(2);
				checkdomain = "*" + checkdomain.substring(checkdomain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + "*" + "-" + oauthEnvCode);
				}
				break;
			case 4:
				// 一层级域名
				checkdomain = "*" + domain.substring(domain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + "*" + "-" + oauthEnvCode);
				}
				if (StringUtils.isNotBlank(cacheTenantCode)) {
					return cacheTenantCode;
				}
				// 二层级域名
				checkdomain = checkdomain.substring(2);
				checkdomain = "*" + checkdomain.substring(checkdomain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + "*" + "-" + oauthEnvCode);
				}
				if (StringUtils.isNotBlank(cacheTenantCode)) {
					return cacheTenantCode;
				}
				// 三层级域名
				checkdomain = checkdomain.substring(2);
				checkdomain = "*" + checkdomain.substring(checkdomain.indexOf("."));
				cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + contextPath + "-" + oauthEnvCode);
				if (StringUtils.isBlank(cacheTenantCode)) {
					cacheTenantCode = SupDisUtil.getMap(key, checkdomain + "-" + "*" + "-" + oauthEnvCode);
				}
				break;
			default:
				break;
			}
		}
		return cacheTenantCode;
	}

	/**
	 * 获取租户编码
	 * 
	 * @param request
	 * @param cookieMap
	 * @return
	 */
	protected String getTenantCode(HttpServletRequest request, Map<String, String> cookieMap) {
		return BaseInterUtil.getTenantCode(request, cookieMap);
	}

	/**
	 * 获取租户编码保留对外
	 * 
	 * @param request
	 * @return
	 */
	protected String getTenantCode(HttpServletRequest request) {
		return BaseInterUtil.getTenantCode(request);
	}

	/**
	 * 获取cookie产品编码
	 * 
	 * @param request
	 * @return
	 */
	protected String getProappCode(HttpServletRequest request, Map<String, String> cookieMap) {
		return BaseInterUtil.getProappCode(request, cookieMap);
	}

	/**
	 * 获取产品编码保留对外
	 * 
	 * @param request
	 * @return
	 */
	protected String getProappCode(HttpServletRequest request) {
		return BaseInterUtil.getProappCode(request);
	}

	/**
	 * 生成获取 获取用户选择的tenantCode、proAppCode
	 * 
	 * @param request
	 * @return
	 */
	protected Map<String, String> getSaaSCookies(HttpServletRequest request) {
		return BaseInterUtil.getSaaSCookies(request);
	}

	/**
	 * 获取上下文环境
	 * 
	 * @param request
	 * @return
	 */
	protected String getContextPath(HttpServletRequest request) {
		// The leading slash is kept here, and mackeInterBean strips it. The root context is "".
		if (null == request) {
			return null;
		}
		String contextPath = request.getContextPath();
		return contextPath;
	}

	/**
	 * 获取域名
	 * 
	 * @param request
	 * @return
	 */
	protected String getDomain(HttpServletRequest request) {
		if (null == request) {
			return null;
		}
		// The host name the request was sent to, without the port.
		String domain = request.getServerName();
		return domain;
	}

	/**
	 * 获取环境信息
	 * 
	 * @param request
	 * @return
	 */
	protected String getEnvInfo(HttpServletRequest request) {
		// Each key in "OsOAuthEnv-oauthEnvMat" is a comma-separated list of User-Agent fragments.
		// The value of the first key with a fragment found in the User-Agent is returned. When
		// several keys match, the winner depends on the map's iteration order.
		String envinfo = "";
		if (null == request) {
			return null;
		}
		String userAgent = request.getHeader("User-Agent");
		if (StringUtils.isBlank(userAgent)) {
			return null;
		}
		Map<String, String> map = SupDisUtil.getMapAll("OsOAuthEnv-oauthEnvMat");
		if (null == map || map.isEmpty()) {
			this.logger.error(sys_code + ".getEnvInfo.map", "map is null");
			return null;
		}
		String[] keys = null;
		for (String key : map.keySet()) {
			if (null == key) {
				continue;
			}
			keys = key.split(",");
			for (String keyPart : keys) {
				// A key like ",mobile" splits into "" and "mobile". The empty fragment is
				// contained in every User-Agent.
				if (userAgent.contains(keyPart)) {
					envinfo = map.get(key);
					return envinfo;
				}
			}
		}
		// No match returns "", which mackeInterBean treats as a missing environment.
		return envinfo;
	}
}
