/*
 * Decides whether a request may reach a URL and builds per-tenant menu trees, reading JSON records
 * from the SupDisUtil cache and forwarding user and menu calls through HtmlIBaseService. check
 * finds a permission list for the URL by trying an exact method key, then an any-method key, then
 * wildcarded paths from matchRestfulURI. It then grades the caller against the list's sort, using
 * getResbean to map the permission to a menu. The session it grades comes in the AuthCheck, and
 * checkOauth can produce one from a token. getUserPerMenuTree fetches top-level menus with
 * navQuery and recurses through makeMenu to attach children, pruning by an optional code map.
 */
package com.altelio.laser.controller.common.authservice;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.service.HtmlIBaseService;
import com.altelio.laser.controller.core.auth.AuthBean;
import com.altelio.laser.controller.core.auth.AuthCheck;
import com.altelio.laser.controller.core.auth.AuthService;
import com.altelio.laser.controller.core.auth.MenuBean;
import com.altelio.laser.controller.core.auth.MenuInfoBean;
import com.altelio.laser.controller.core.auth.Permisson;
import com.altelio.laser.controller.core.auth.PermissonList;
import com.altelio.laser.controller.core.auth.ResBean;
import com.altelio.laser.controller.core.auth.UserSession;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.suppercore.supper.ObjectService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class AuthServiceImpl extends ObjectService implements AuthService {

    /**
     * Log tags are this prefix plus a step suffix, so each failure point in check can be told
     * apart in the logs.
     */
    private static final String sys_code = "AuthServiceImpl";
    /**
     * Injected by Spring; every remote call here (menu loading and the WeChat user calls) goes
     * through it, so the class must run as a Spring bean or those methods have no service to call.
     */
    @Autowired
    private HtmlIBaseService htmlIBaseService;

    /**
     * Returns null only for a null argument; otherwise returns an AuthBean whose flag is one of
     * ok, nr, nl or np.
     */
    public AuthBean check(AuthCheck authCheck) {
        if (null == authCheck) {
            logger.error(sys_code + ".check1", "authCheck is null");
            return null;
        }
        String rootperlistKey = authCheck.getUrl();
        // Lookup keys end in the fixed suffix 00000000; for GET on /api/user the first key tried
        // is /api/user-GET-00000000, then /api/user-*-00000000.
        String perlistKey = rootperlistKey + "-" + authCheck.getMethod() + "-" + "00000000";
        String perlistStr = SupDisUtil.getMap("UpPermissionList-permissionList", perlistKey);

        if(StringUtils.isBlank(perlistStr)){
            perlistKey = rootperlistKey;
            perlistKey = perlistKey + "-*-" + "00000000";
            perlistStr = SupDisUtil.getMap("UpPermissionList-permissionList", perlistKey);
        }

        // Wildcarded path variants are tried only when both exact keys miss, so an exact entry
        // wins over a pattern; perlistKey keeps the any-method key, so later log lines name that
        // key even when a wildcard entry matched.
        if(StringUtils.isBlank(perlistStr)) {

            perlistStr = matchRestfulURI(authCheck);
        }

        // The flag starts at ok and each failed step downgrades it; a downgrade does not stop
        // later steps, so the last assignment decides the result.
        AuthBean authBean = new AuthBean();
        authBean.setFlag(AuthBean.anthFlag_ok);
        if (StringUtils.isBlank(perlistStr)) {
            logger.error(sys_code + ".check2", perlistKey + ":perlistStr is null");
            authBean.setFlag(AuthBean.anthFlag_nr);
        } else {
            PermissonList permissonList = (PermissonList) JsonUtil.buildNormalBinder().getJsonToObject(perlistStr, PermissonList.class);
            if (null == permissonList) {
                authBean.setFlag(AuthBean.anthFlag_nr);
                logger.error(sys_code + ".check3", perlistKey + ":permissonList is null :" + perlistStr);
            } else {
                authBean.setPermissonList(permissonList);
                // The permission record is looked up by the list's permission code; a missing or
                // unparsable record sets nr but does not end the method.
                String perStr = SupDisUtil.getMap("UpPermission-permission", permissonList.getPermissionCode() + "-" + "00000000");
                Permisson permisson = null;
                UserSession userSession = authCheck.getUserSession();
                if (StringUtils.isBlank(perStr)) {
                    authBean.setFlag(AuthBean.anthFlag_nr);
                    logger.error(sys_code + ".check", perlistKey + ":perStr is null");
                } else {
                    permisson = (Permisson) JsonUtil.buildNormalBinder().getJsonToObject(perStr, Permisson.class);
                    if (null == permisson) {
                        authBean.setFlag(AuthBean.anthFlag_nr);
                        logger.error(sys_code + ".check4", perlistKey + ":permisson is null :" + perStr);
                    }
                }
                // A public list sets ok whatever the permission lookup set; a list of any other
                // unmatched sort keeps the flag as it stands, ok unless the permission lookup set
                // nr.
                if (PermissonList.sort_public.equals(permissonList.getPermissionListSort())) {
                    authBean.setFlag(AuthBean.anthFlag_ok);
                } else if (PermissonList.sort_user.equals(permissonList.getPermissionListSort()) || PermissonList.sort_login.equals(permissonList.getPermissionListSort())) {
                    // Login and user lists need the token, product-app code and tenant code, as
                    // checked by StringUtils.isBlankLoop, plus a session already attached to the
                    // AuthCheck; failing either gives nl.
                    if (StringUtils.isBlankLoop(new String[]{authCheck.getToken(), authCheck.getProappCode(), authCheck.getTenantCode()})) {
                        authBean.setFlag(AuthBean.anthFlag_nl);
                    } else {
                        if (null == userSession) {
                            authBean.setFlag(AuthBean.anthFlag_nl);
                        } else {
                            // A login list is satisfied by the session alone; only a user list
                            // goes on to the menu checks.
                            if (PermissonList.sort_user.equals(permissonList.getPermissionListSort())) {
                                // getResbean returns null when the permission record was missing
                                // or has no menu, so those cases end as nr here.
                                ResBean resBean = getResbean(permissonList, permisson);
                                authBean.setResBean(resBean);
                                if (null == authBean.getResBean() || StringUtils.isBlank(authBean.getResBean().getMenuCode())) {
                                    authBean.setFlag(AuthBean.anthFlag_nr);
                                    logger.error(sys_code + ".check.user.nr", perlistKey + ":getMenuCode is null");
                                } else {
                                    if (null != userSession && null != userSession.getMap()) {
                                        // The session map is keyed by menu code; a missing or
                                        // blank value means the user lacks this menu, giving np.
                                        if (StringUtils.isBlank(userSession.getMap().get(authBean.getResBean().getMenuCode()))) {
                                            authBean.setFlag(AuthBean.anthFlag_np);
                                            logger.error(sys_code + ".check.user.np", perlistKey + ":per is null");
                                        } else {//验证菜单
                                            // The menu must also be enabled for this product app
                                            // and tenant, checked under key
                                            // proappCode-menuCode-tenantCode; app A, menu M1 and
                                            // tenant T give A-M1-T.
                                            String menuCodeCache = SupDisUtil.getMap("TmProappMenu-menucode", authCheck.getProappCode() + "-" + authBean.getResBean().getMenuCode() + "-" + authCheck.getTenantCode());
                                            if (StringUtils.isBlank(menuCodeCache)) {
                                                authBean.setFlag(AuthBean.anthFlag_np);
                                                logger.error(sys_code + ".check.tmenu.np", perlistKey + ":per is null");
                                            }
                                        }
                                    } else {
                                        authBean.setFlag(AuthBean.anthFlag_np);
                                        logger.error(sys_code + ".check.user.npnull", perlistKey + ":map is null");
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        return authBean;
    }

    /**
     * Builds the ResBean for a user list, or returns null when either input is null, the
     * permission has no menu entry, or the menu JSON cannot be parsed.
     */
    private ResBean getResbean(PermissonList permissonList, Permisson permisson) {
        if (null == permissonList || null == permisson) {
            return null;
        }
        ResBean resBean = new ResBean();
        // The URL path takes the first non-blank of the list's, the permission's and the menu's
        // jspath.
        resBean.setUrlPath(permissonList.getPermissionListJspath());
        if (StringUtils.isBlank(resBean.getUrlPath())) {
            resBean.setUrlPath(permisson.getPermissionJspath());
        }
        // Any ResBean that is returned carries the menu's name, because this value is always
        // replaced before the non-null return.
        resBean.setMenuName(permisson.getPermissionName());
        String menuStr = SupDisUtil.getMap("UpMenu-permissionCode", permisson.getPermissionCode() + "-" + "00000000");
        if (StringUtils.isNotBlank(menuStr)) {
            MenuBean menuBean = null;
            menuBean = (MenuBean) JsonUtil.buildNormalBinder().getJsonToObject(menuStr, MenuBean.class);
            if (null != menuBean) {
                if (StringUtils.isBlank(resBean.getUrlPath())) {
                    resBean.setUrlPath(menuBean.getMenuJspath());
                }
                resBean.setMenuName(menuBean.getMenuName());
                resBean.setMenuCode(menuBean.getMenuCode());
            } else {
                logger.error(sys_code + ".check5", permisson.getPermissionCode() + ":menuStr is null ");
                return null;
            }



            // The parent menu is optional: when its record is missing or unparsable the parent
            // code and name stay unset and the ResBean is still returned.
            String menuParentCode=menuBean.getMenuParentCode();
            String parentmenuStr = SupDisUtil.getMap("UpMenu-menuCode-menuCode", menuParentCode + "-" + "00000000");
            if(StringUtils.isNotBlank(parentmenuStr)) {
                MenuBean parentmenuBean = null;
                parentmenuBean = (MenuBean) JsonUtil.buildNormalBinder().getJsonToObject(parentmenuStr, MenuBean.class);
                if (parentmenuBean != null) {
                    resBean.setMenuParentCode(parentmenuBean.getMenuCode());
                    resBean.setMenuParentName(parentmenuBean.getMenuName());
                }
            }
        }else{
			// No menu for the permission means no menu code to check against the session, so check
			// turns this into nr.
			return null;
		}
        return resBean;
    }

    /**
     * Replaces path segments with "*" from the end, one at a time, until a permission list entry is found.
     */
    private String matchRestfulURI(AuthCheck authCheck) {
        String perlistStr = null;
        // For /api/user/42 the split gives an empty first element and three segments; the working
        // copy /api/user/42/ gets a trailing slash so the last segment can be matched as /42/ like
        // the others.
        String[] urls = authCheck.getUrl().split("\\/");
        String url = authCheck.getUrl() + "/";
        // The loop stops before index 0, the empty piece before the leading slash; a path with no
        // segments skips the loop and returns null.
        for (int i = urls.length - 1; i > 0; i--) {
            String seg = "/" + urls[i] + "/";
            int pos = url.lastIndexOf(seg);
            url = url.substring(0, pos) + "/*/" + url.substring(pos + seg.length());
            String perlistTempKey = url.substring(0, url.length() - 1) + "-*-" + "00000000";
            perlistStr = SupDisUtil.getMap("UpPermissionList-permissionList", perlistTempKey);
            if (!StringUtils.isBlank(perlistStr)) {
                break;
            }
        }
        return perlistStr;
    }

    /**
     * Reads the top-level menus for a product app and tenant from the cache; makeMenuTree treats a
     * null result as no menus.
     */
    public List<MenuInfoBean> navQuery(String proappCode, String tenantCode) {
        List<MenuInfoBean> menuList = null;
        menuList = SupDisUtil.getListJson("TmProappMenuListOne--" + proappCode + "-" + tenantCode, MenuInfoBean.class);
        return menuList;
    }

    /**
     * Reads the child menus of one parent, keyed by the parent's product-app menu code (the value
     * makeMenuTree passes), the product app and the tenant.
     */
    public List<MenuInfoBean> makeMenu(String menuParentCode, String proappCode, String tenantCode) {
        List<MenuInfoBean> menuList = null;
        menuList = SupDisUtil.getListJson("TmProappMenuListChild--" + menuParentCode + "-" + proappCode + "-" + tenantCode, MenuInfoBean.class);
        return menuList;
    }

    /**
     * Fetches a menu's children from the remote api and writes them as JSON into cache map
     * cachechildKey under field appName-menuParentCode before returning them.
     */
    public List<MenuBean> loadModleMenu(String menuParentCode, String cachechildKey, String api) {
        logger.info(sys_code + ".loadModleMenu", "===加载" + api + ".start====");
        String field = ServletMain.getAppName() + "-" + menuParentCode;
        PostParamMap<String, Object> pmap =new PostParamMap<>(api);
        pmap.putParam("appmanageIcode", ServletMain.getAppName());
        pmap.putParam("menuParentCode", menuParentCode);
        List<MenuBean> menuList=(List<MenuBean>)htmlIBaseService.senReList(pmap, MenuBean.class);
        SupDisUtil.setMap(cachechildKey, field, JsonUtil.buildNormalBinder().toJson(menuList));
        logger.info(sys_code + ".loadModleMenu", "===加载" + api + ".end====");
        return menuList;
    }

    /**
     * Returns a session only when the token maps to a cached session whose tenant code equals
     * tenantCode; proappCode is not checked here.
     */
    public UserSession checkOauth(String token, String proappCode, String tenantCode) {
        if (StringUtils.isBlank(token) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        String sessionStr = SupDisUtil.getRemot("UserSession-token-" + token);
        if (StringUtils.isBlank(sessionStr)) {
            logger.error(sys_code + ".checkOauth", "session is null");
            return null;
        }
        UserSession userSession = (UserSession) JsonUtil.buildNormalBinder().getJsonToObject(sessionStr, UserSession.class);
        // The tenant comparison stops a token issued for one tenant from being accepted for
        // another.
        if (null == userSession || !tenantCode.equals(userSession.getTenantCode())) {
            logger.error(sys_code + ".checkOauth", "session is not of " + tenantCode);
            return null;
        }
        return userSession;
    }

    /**
     * Posts the whole session as JSON to the user service and returns its JSON reply unparsed; a
     * null session returns null without a call.
     */
    public String registWeChart(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.saveWeChartUser");
        pmap.putParamToJson("userSession", userSession);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * Both arguments are required; the reply JSON is returned as received.
     */
    public String loginWeChart(String userName, String tenantCode) {
        if (StringUtils.isBlank(userName) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        PostParamMap<String, Object> pmap = new PostParamMap<>("um.user.loginWeChart");
        pmap.putParam("userName", userName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReJson(pmap);
    }

    /**
     * A null map turns off pruning, so this returns the full tree.
     */
    public List<MenuInfoBean> getPerMenuTree(String proappCode, String tenantCode) {
        return getUserPerMenuTree(null, proappCode, tenantCode);
    }

    /**
     * appmanageIcode is passed on as the product-app code.
     */
    public List<MenuInfoBean> getUserInfoPerMenuTree(Map<String, String> map, String appmanageIcode, String tenantCode) {
        return getUserPerMenuTree(map, appmanageIcode, tenantCode);
    }

    /**
     * 菜单树，map不为null时只留map中有的菜单和有这样子菜单的上级
     */
    public List<MenuInfoBean> getUserPerMenuTree(Map<String, String> map, String proappCode, String tenantCode) {
        return makeMenuTree(navQuery(proappCode, tenantCode), map, proappCode, tenantCode);
    }

    /**
     * Depth-first: each menu's children are built before the menu itself is kept or dropped, and
     * setChildren runs even on menus that are later dropped.
     */
    private List<MenuInfoBean> makeMenuTree(List<MenuInfoBean> menuList, Map<String, String> map, String proappCode, String tenantCode) {
        List<MenuInfoBean> treeList = new ArrayList<MenuInfoBean>();
        if (null == menuList) {
            return treeList;
        }
        for (MenuInfoBean menuInfoBean : menuList) {
            // Children are loaded by getProappMenuCode while the map filter uses getMenuCode, so
            // cached menus need both codes set.
            List<MenuInfoBean> children = makeMenuTree(makeMenu(menuInfoBean.getProappMenuCode(), proappCode, tenantCode), map, proappCode, tenantCode);
            menuInfoBean.setChildren(children);
            // The map value must be non-blank; with map {M1: 1}, a parent P whose child M1 is kept
            // survives, while a sibling M2 with no kept children is dropped.
            if (null == map || StringUtils.isNotBlank(map.get(menuInfoBean.getMenuCode())) || !children.isEmpty()) {
                treeList.add(menuInfoBean);
            }
        }
        return treeList;
    }
}
