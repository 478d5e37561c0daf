/*
 * Serves JSON endpoints that build navigation menus and a member home summary for the tenant and
 * product-app codes read from each request. Menus come from AuthService in two forms: a public
 * tree from navQuery with children added through makeMenu, and a per-user tree from
 * getUserPerMenuTree for a session. getTopPerMenuListFPc prunes the per-user tree by the user's
 * quality values from UserServiceRepository. It then regroups leaf menus by application code
 * through getGroupRouter, makeGroupRouter and makeRe, which share maps filled in a first pass and
 * read in a second. indexMem collects a wallet amount and gift and coupon counts from three facade
 * repositories into one data map.
 */
package com.altelio.laser.controller.mindex.controller;

import com.altelio.laser.controller.core.auth.AuthService;
import com.altelio.laser.controller.core.auth.MenuInfoBean;
import com.altelio.laser.controller.core.auth.UserInfo;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserReDomain;
import com.altelio.laser.controller.facade.gt.repository.GtGiftUserServiceRepository;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponReDomain;
import com.altelio.laser.controller.facade.pm.repository.PmUserCouponServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoQuaReDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.mindex.bean.IndexBean;
import com.altelio.laser.controller.mindex.bean.MenuFPcBean;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring MVC controller whose only instance fields are injected services, so requests share no
 * per-call state through the controller itself.
 */
@Controller
@RequestMapping("/web/mi/mindex")
public class MindexCon extends SpringmvcController {
    /**
     * Every menu in this controller comes from here: navQuery and makeMenu for the public menu,
     * getUserPerMenuTree for a user's permitted menu.
     */
    @Autowired
    private AuthService authService;
    /**
     * Used only by getTopPerMenuListFPc, for the user's quality and sendPermission and for the
     * user's quality records.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;
    /**
     * Supplies the outer fund accounts whose first amount becomes the wallet figure in indexMem.
     */
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;
    /**
     * Queried twice in indexMem, once with the member's own filter and once for distributed gifts.
     */
    @Autowired
    private GtGiftUserServiceRepository gtGiftUserServiceRepository;
    @Autowired
    private PmUserCouponServiceRepository pmUserCouponServiceRepository;


    /**
     * Returns the fixed context name "mindex" to the SpringmvcController base.
     */
    @Override
    protected String getContext() {
        return "mindex";
    }


    /**
     * 获取顶级菜单列表
     *
     * @return
     */
    @RequestMapping("getTopMenuList.json")
    @ResponseBody

    public List<MenuInfoBean> getTopMenuList(HttpServletRequest request) {
        // Builds the public menu: getMenu gives the top entries, then each entry's children are
        // fetched by its proappMenuCode through makeMenu, so there is one AuthService call per top
        // entry. The entries are changed in place by setChildren, and a null or empty list is
        // returned unchanged.
        List<MenuInfoBean> menuList = getMenu(request);

        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);

        //子级菜单
        if (null != menuList && !menuList.isEmpty()) {
            List<MenuInfoBean> childList = null;
            for (MenuInfoBean menuBean : menuList) {
                childList = makeMenu(menuBean.getProappMenuCode(), proappCode, tenantCode);
                menuBean.setChildren(childList);
            }
        }
        return menuList;

    }

    /**
     * 获取顶级菜单列表
     *
     * @return
     */
    @RequestMapping("getTopPerMenuList.json")
    @ResponseBody

    public List<MenuInfoBean> getTopPerMenuList(HttpServletRequest request) {

        // A session with a non-blank ticket token gets the permission tree from getMenuPer. No
        // session, or a blank token, falls back to the public tree from getTopMenuList with its
        // children expanded.
        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);
        //子级菜单
        List<MenuInfoBean> menulist = null;
        UserSession userSession = getUserSession(request);
        if (null != userSession && !StringUtils.isBlank(userSession.getTicketTokenid())) {
            menulist = getMenuPer(request, tenantCode, proappCode);
        } else {
            menulist = getTopMenuList(request);
        }
        return menulist;

    }

    /**
     * 获取顶级菜单列表
     *
     * @return
     */
    @RequestMapping("getTopPerMenuListFPc.json")
    @ResponseBody

    public MenuFPcBean getTopPerMenuListFPc(HttpServletRequest request) {
        // Chooses the tree as getTopPerMenuList does, prunes it for logged-in users, may trim it
        // by the user's quality records, and returns it with a router map from getGroupRouter.
        // Both the list and the map are built from the same, already pruned, menulist.
        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);
        UserSession userSession = getUserSession(request);
        MenuFPcBean menuFPcBean = new MenuFPcBean();
        //子级菜单
        List<MenuInfoBean> menulist = null;
        if (null != userSession && !StringUtils.isBlank(userSession.getTicketTokenid())) {

            logger.error(".getTopPerMenuListFPc.session", "session:" + userSession.getUserPcode());
            logger.error(".getTopPerMenuListFPc.request", "request:" + request.getRequestURI());
            menulist = getMenuPer(request, tenantCode, proappCode);
            logger.error("menulist", JsonUtil.buildNormalBinder().toJson(menulist));
            // The lookup must return a user for the session's user code, because its quality and
            // sendPermission are read at once.
            UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(userSession.getUserPcode(), tenantCode);
            boolean platAdmin = "plat".equals(userinfoByCode.getUserinfoQuality());
            // For any quality other than "plat" with sendPermission 0, entries whose name equals
            // the fixed name compared here are removed, except when the quality is "opbus".
            // Removal is by index on the list returned by getMenuPer.
            if (!platAdmin && userinfoByCode.getSendPermission() == 0) {
                for (int i = 0; i < menulist.size(); i++) {
                    if(!"opbus".equals(userinfoByCode.getUserinfoQuality())){
                        if ("\u5546\u54c1\u7ba1\u7406".equals(menulist.get(i).getMenuName())) {
                            menulist.remove(i);
                        }
                    }

                }
            }
            // Users of quality "profess" also lose entries with the second fixed name, whatever
            // their sendPermission.
            if ("profess".equals(userinfoByCode.getUserinfoQuality())) {
                for (int i = 0; i < menulist.size(); i++) {
                    if ("\u6743\u9650\u7ba1\u7406".equals(menulist.get(i).getMenuName())) {
                        menulist.remove(i);
                    }
                }
            }

        } else {
            logger.error(".getTopPerMenuListFPc.null", "session is null");
            menulist = getTopMenuList(request);

        }
        //获取当前用户数据质量管理
        if (userSession != null) {
            UmUserinfoReDomainBean userinfoAndQuaByCode = userServiceRepository.getUserinfoAndQuaByCode(userSession.getUserPcode(), getTenantCode(request));

            if (userinfoAndQuaByCode.getUmUserinfoQuaDomainList() != null && userinfoAndQuaByCode.getUmUserinfoQuaDomainList().size() > 0) {
                List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList = userinfoAndQuaByCode.getUmUserinfoQuaDomainList();
                // Reversing in place makes the records be checked from last to first, and only the
                // first record whose value1 matches one of the two labels decides the result.
                // Example: for records [A, B] that both match, B decides.
                Collections.reverse(umUserinfoQuaDomainList);
                for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaDomainList) {
                    // A match on this label returns the menu and its router map exactly as the
                    // final lines would, skipping any trimming.
                    if ("\u5382\u5bb6".equals(umUserinfoQuaReDomain.getUserinfoQuaVaule1())) {
                        logger.error("---------", "========" + umUserinfoQuaReDomain.getUserinfoQuaId());

                        menuFPcBean.setMenuList(menulist);
                        menuFPcBean.setRouterMap(getGroupRouter(menulist));
                        return menuFPcBean;
                    } else if ("\u7ecf\u9500\u5546".equals(umUserinfoQuaReDomain.getUserinfoQuaVaule1())) {
                        for (MenuInfoBean menuInfoBean : menulist) {
                            if ("\u5546\u54c1\u7ba1\u7406".equals(menuInfoBean.getMenuName())) {
                                List<MenuInfoBean> children = menuInfoBean.getChildren();
                                List<MenuInfoBean> menu = new ArrayList<>();
                                for (MenuInfoBean child : children) {
                                    if ("FZRS1967".equals(child.getMenuCode()) || "FZRS1961".equals(child.getMenuCode()) || "FZRS1968".equals(child.getMenuCode())) {
                                        menu.add(child);
                                    }
                                }
                                menuInfoBean.setChildren(menu);
                            }
                        }
                        // Stops after the first matching record, so earlier records in the
                        // original order never apply.
                        break;
                    }
                }

            }
        }
        // Reached with no session, with an empty quality list, or when no record matched either
        // label.
        menuFPcBean.setMenuList(menulist);
        menuFPcBean.setRouterMap(getGroupRouter(menulist));
        return menuFPcBean;

    }

    /**
     * Builds two roots, 001 and 002, each with one goods leaf and one inv leaf one level deeper,
     * and prints getGroupRouter's result. It should yield "inv" mapped to copies of 001 (001001 to
     * 001001001) and 002 (002001 to 002002001), and "goods" mapped to copies of 001 (001002) and
     * 002 (002002). List order follows HashMap iteration over the leaf codes.
     */
    public static void main(String args[]) {
        List<MenuInfoBean> list = new ArrayList<MenuInfoBean>();
        MenuInfoBean menuInfoBean = new MenuInfoBean();
        list.add(menuInfoBean);
        menuInfoBean.setProappMenuCode("001");
        menuInfoBean.setProappMenuPcode("-1");
        List<MenuInfoBean> childlist = new ArrayList<MenuInfoBean>();
        menuInfoBean.setChildren(childlist);
        MenuInfoBean menuInfoBean2 = new MenuInfoBean();
        childlist.add(menuInfoBean2);
        menuInfoBean2.setProappMenuCode("001001");
        menuInfoBean2.setProappMenuPcode("001");
        List<MenuInfoBean> childlist1 = new ArrayList<MenuInfoBean>();
        menuInfoBean2.setChildren(childlist1);
        MenuInfoBean menuInfoBean4 = new MenuInfoBean();
        childlist1.add(menuInfoBean4);
        menuInfoBean4.setProappMenuCode("001001001");
        menuInfoBean4.setProappMenuPcode("001001");
        menuInfoBean4.setAppmanageIcode("inv");
        menuInfoBean4.setMenuCode("u002");

        MenuInfoBean menuInfoBean3 = new MenuInfoBean();
        childlist.add(menuInfoBean3);
        menuInfoBean3.setAppmanageIcode("goods");
        menuInfoBean3.setMenuCode("u001");
        menuInfoBean3.setProappMenuCode("001002");
        menuInfoBean3.setProappMenuPcode("001");


        MenuInfoBean menuInfoBean1 = new MenuInfoBean();
        list.add(menuInfoBean1);
        menuInfoBean1.setProappMenuCode("002");
        menuInfoBean1.setProappMenuPcode("-1");
        List<MenuInfoBean> childlist21 = new ArrayList<MenuInfoBean>();
        menuInfoBean1.setChildren(childlist21);
        MenuInfoBean menuInfoBean22 = new MenuInfoBean();
        childlist21.add(menuInfoBean22);
        menuInfoBean22.setProappMenuCode("002001");
        menuInfoBean22.setProappMenuPcode("002");
        List<MenuInfoBean> childlist22 = new ArrayList<MenuInfoBean>();
        menuInfoBean22.setChildren(childlist22);
        MenuInfoBean menuInfoBean41 = new MenuInfoBean();
        childlist22.add(menuInfoBean41);
        menuInfoBean41.setProappMenuCode("002002001");
        menuInfoBean41.setProappMenuPcode("002001");
        menuInfoBean41.setAppmanageIcode("inv");
        menuInfoBean41.setMenuCode("u022");

        MenuInfoBean menuInfoBean31 = new MenuInfoBean();
        childlist21.add(menuInfoBean31);
        menuInfoBean31.setAppmanageIcode("goods");
        menuInfoBean31.setMenuCode("u021");
        menuInfoBean31.setProappMenuCode("002002");
        menuInfoBean31.setProappMenuPcode("002");
        MindexCon mindexCon = new MindexCon();
        Map<String, List<MenuInfoBean>> map = mindexCon.getGroupRouter(list);
        System.out.println(map);

    }

    /**
     * makeGroupRouter walks the whole tree once. For each leaf, makeRe then rebuilds the leaf's
     * ancestor chain as copies, one copy per parent code and app code, so each app code maps to
     * root copies that hold only branches leading to that app's leaves. Returns null for an empty
     * list or when no node has both menuCode and appmanageIcode.
     */
    private Map<String, List<MenuInfoBean>> getGroupRouter(List<MenuInfoBean> menulist) {
        if (ListUtil.isEmpty(menulist)) {
            return null;
        }
        // partMap holds nodes usable as parents and menuMap holds leaves; both are keyed by
        // proappMenuCode, so a duplicate code replaces the earlier node.
        Map<String, MenuInfoBean> partMap = new HashMap<String, MenuInfoBean>();
        Map<String, MenuInfoBean> menuMap = new HashMap<String, MenuInfoBean>();
        //父及上级对照 key 本级编码 value 父及
        Map<String, String> partCodeMap = new HashMap<String, String>();
        for (MenuInfoBean menuInfoBean : menulist) {
            // The root's own code is passed down so every node under it records that root in
            // proappModelCode.
            makeGroupRouter(menuInfoBean, partCodeMap, partMap, menuMap, menuInfoBean.getProappMenuCode());
        }
        // menuMap cannot be null here; the isEmpty check covers a tree with no leaves.
        if (null == menuMap || menuMap.isEmpty()) {
            return null;
        }
        //这里拼父级，上上级
        Map<String, List<MenuInfoBean>> returnmenuMap = new HashMap<String, List<MenuInfoBean>>();
        // Caches parent copies by "parentCode-appIcode", for example "001001-inv". It is shared
        // across all leaves, so leaves of one app under the same parent join one copy.
        Map<String, MenuInfoBean> partListMap = new HashMap<String, MenuInfoBean>();
        for (String key : menuMap.keySet()) {
            MenuInfoBean menuInfoBean = menuMap.get(key);
            // Each leaf is copied, so the router map holds beans separate from menulist. Any
            // exception from copyAllPropertys is ignored.
            MenuInfoBean menuInfoBeanRouter = new MenuInfoBean();
            try {
                BeanUtils.copyAllPropertys(menuInfoBeanRouter, menuInfoBean);
            } catch (Exception e) {

            }
            // Read from the copy, so the grouping key is whatever the copy received.
            String appIcode = menuInfoBeanRouter.getAppmanageIcode();

            makeRe(returnmenuMap, partListMap, menuInfoBeanRouter, partCodeMap, partMap, appIcode);


        }

        return returnmenuMap;
    }

    /**
     * Links a node copy under a copy of its parent, then climbs with that parent copy until a
     * parent code is blank, "-1" or missing from partMap. A parent copy is added to returnmenuMap
     * under appIcode only when it is created and its own parent code is "-1", so each root appears
     * once per app code. A branch whose climb stops at a missing ancestor is attached to no root.
     */
    private void makeRe(Map<String, List<MenuInfoBean>> returnmenuMap, Map<String, MenuInfoBean> partListMap, MenuInfoBean menuInfoBeanRouterChild, Map<String, String> partCodeMap, Map<String, MenuInfoBean> partMap, String appIcode) {
        if (null == returnmenuMap || null == partListMap || null == partCodeMap || null == partMap || null == menuInfoBeanRouterChild) {
            return;
        }
        String proappMenuPcode = menuInfoBeanRouterChild.getProappMenuPcode();
        if (StringUtils.isBlank(proappMenuPcode)) {
            return;
        }
        if ("-1".equals(proappMenuPcode)) {
            return;
        }
        MenuInfoBean menuInfoBean = partMap.get(proappMenuPcode);
        if (null == menuInfoBean) {
            return;
        }
        //建立关系
        MenuInfoBean menuInfoBeanRouter = partListMap.get(proappMenuPcode + "-" + appIcode);
        List<MenuInfoBean> childList = null;
        if (null == menuInfoBeanRouter) {
            menuInfoBeanRouter = new MenuInfoBean();
            try {
                BeanUtils.copyAllPropertys(menuInfoBeanRouter, menuInfoBean);
            } catch (Exception e) {
            }
            partListMap.put(proappMenuPcode + "-" + appIcode, menuInfoBeanRouter);
            childList = new ArrayList<MenuInfoBean>();
            // The copy starts with an empty child list and no routechildren, so it holds only the
            // children makeRe attaches and none of the original subtree.
            menuInfoBeanRouter.setRoutechildren(null);
            menuInfoBeanRouter.setChildren(childList);
            // A parent whose own parent is "-1" is a root; its list under appIcode is created on
            // first use.
            if ("-1".equals(menuInfoBeanRouter.getProappMenuPcode())) {
                List<MenuInfoBean> plist = returnmenuMap.get(appIcode);
                if (null == plist) {
                    plist = new ArrayList<MenuInfoBean>();
                    returnmenuMap.put(appIcode, plist);
                }
                plist.add(menuInfoBeanRouter);
            }

        } else {
            // A reused copy normally has the list set when it was created; the null check still
            // gives it one if it lacks it.
            childList = menuInfoBeanRouter.getChildren();
            if (null == childList) {
                childList = new ArrayList<MenuInfoBean>();
                menuInfoBeanRouter.setChildren(childList);
            }
        }
        // When a second leaf shares a branch, the climb passes the same parent copy up again, and
        // this check stops it from being added twice to the grandparent copy.
        if (!childList.contains(menuInfoBeanRouterChild)) {
            childList.add(menuInfoBeanRouterChild);
        }
        // The recursion depth equals the number of ancestors climbed for this leaf.
        makeRe(returnmenuMap, partListMap, menuInfoBeanRouter, partCodeMap, partMap, appIcode);
    }


    /**
     * Depth-first walk that fills the three maps. A node with both menuCode and appmanageIcode
     * goes into menuMap as a leaf, and also into partMap if it has children or routechildren;
     * every other node goes into partMap. partCodeMap gets each node's parent code. Only children
     * are walked, not routechildren, and each visited node's proappModelCode is overwritten.
     */
    private void makeGroupRouter(MenuInfoBean menuInfoBean, Map<String, String> partCodeMap, Map<String, MenuInfoBean> partMap, Map<String, MenuInfoBean> menuMap, String proappMenuCode) {
        if (null == menuInfoBean || null == partMap || null == menuMap || null == partCodeMap) {
            return;
        }
        menuInfoBean.setProappModelCode(proappMenuCode);
        //appmanageIcode menuCode
        if (StringUtils.isNotBlank(menuInfoBean.getMenuCode()) && StringUtils.isNotBlank(menuInfoBean.getAppmanageIcode())) {
            partCodeMap.put(menuInfoBean.getProappMenuCode(), menuInfoBean.getProappMenuPcode());
            menuMap.put(menuInfoBean.getProappMenuCode(), menuInfoBean);
            if (ListUtil.isNotEmpty(menuInfoBean.getChildren()) || ListUtil.isNotEmpty(menuInfoBean.getRoutechildren())) {
                partMap.put(menuInfoBean.getProappMenuCode(), menuInfoBean);
            }
        } else {
            partMap.put(menuInfoBean.getProappMenuCode(), menuInfoBean);
            partCodeMap.put(menuInfoBean.getProappMenuCode(), menuInfoBean.getProappMenuPcode());
        }
        if (ListUtil.isNotEmpty(menuInfoBean.getChildren())) {
            for (MenuInfoBean menuInfoBean1 : menuInfoBean.getChildren()) {
                makeGroupRouter(menuInfoBean1, partCodeMap, partMap, menuMap, proappMenuCode);
            }
        }

    }

    /**
     * 本域查询菜单
     *
     * @param appPath
     * @param menuParentCode
     * @return
     */
    @RequestMapping("menuComQuery.json")
    @ResponseBody

    public List<MenuInfoBean> menuComQuery(HttpServletRequest request, String appPath, String menuParentCode) {

        // Returns the children of the first top entry whose menuJspath equals appPath or whose
        // proappMenuCode equals menuParentCode. Without a session, the children come fresh from
        // makeMenu over the public menu. With any session, even one with a blank ticket token,
        // they are the children already in the permission tree. No match, or both parameters
        // blank, gives null.
        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);
        UserSession userSession = getUserSession(request);
        List<MenuInfoBean> menulist = null;
        if (null == userSession) {
            List<MenuInfoBean> menuList = getMenu(request);
            if (null != menuList && !menuList.isEmpty()) {
                List<MenuInfoBean> childList = null;
                for (MenuInfoBean menuBean : menuList) {

                    if (StringUtils.isNotBlank(appPath) && appPath.equals(menuBean.getMenuJspath())) {
                        childList = makeMenu(menuBean.getProappMenuCode(), proappCode, tenantCode);
                        return childList;
                    }
                    if (StringUtils.isNotBlank(menuParentCode)) {
                        // Each top entry's proappMenuCode must be non-null, because it receives
                        // the equals call.
                        if (menuBean.getProappMenuCode().equals(menuParentCode)) {
                            childList = makeMenu(menuBean.getProappMenuCode(), proappCode, tenantCode);
                            return childList;
                        }
                    }

                }
            }


        } else {
            menulist = getMenuPer(request, tenantCode, proappCode);
        }
        if (null != menulist && !menulist.isEmpty()) {

            for (MenuInfoBean menuInfoBean : menulist) {

                if (StringUtils.isNotBlank(menuParentCode)) {

                    if (menuInfoBean.getProappMenuCode().equals(menuParentCode)) {

                        return menuInfoBean.getChildren();
                    }

                }
                if (StringUtils.isNotBlank(appPath) && appPath.equals(menuInfoBean.getMenuJspath())) {
                    return menuInfoBean.getChildren();
                }

            }
            return null;
        }
        return null;
    }

    /**
     * 平台用户菜单查询
     *
     * @param appPath
     * @param menuParentCode
     * @return
     */
    @RequestMapping("menuPerQuery.json")
    @ResponseBody

    public List<MenuInfoBean> menuPerQuery(HttpServletRequest request, String appPath, String menuParentCode) {

        // The same lookup as the session branch of menuComQuery, but always against the permission
        // tree. Without a session getMenuPer returns null, and so does this method.
        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);
        List<MenuInfoBean> menulist = null;
        menulist = getMenuPer(request, tenantCode, proappCode);
        if (null != menulist && !menulist.isEmpty()) {

            for (MenuInfoBean menuInfoBean : menulist) {

                if (StringUtils.isNotBlank(menuParentCode)) {

                    if (menuInfoBean.getProappMenuCode().equals(menuParentCode)) {
                        return menuInfoBean.getChildren();
                    }

                }
                if (StringUtils.isNotBlank(appPath) && appPath.equals(menuInfoBean.getMenuJspath())) {
                    return menuInfoBean.getChildren();
                }

            }
            return null;
        }
        return null;
    }

    /**
     * Public menu for the request's tenant and product app, used by getTopMenuList and by the
     * sessionless branch of menuComQuery.
     */
    private List<MenuInfoBean> getMenu(HttpServletRequest request) {
        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);

        /**
         * 非用户会话，系统默认
         */
        List<MenuInfoBean> menuList = navQuery(proappCode, tenantCode);
        return menuList;
    }

    /**
     * 门户首页
     *
     * @param request
     * @return
     */
    @RequestMapping("index.json")
    @ResponseBody

    public IndexBean index(HttpServletRequest request) {

        // 用户登陆后进入的默认首页
        IndexBean indexBean = new IndexBean();
        // Only the user info from getUserInfo is set; no other lookup is made.
        UserInfo userInfo = getUserInfo(request);
        indexBean.setUserInfo(userInfo);
        return indexBean;
    }
    /**
     * Requires a session with a non-empty user code, since substring(0, 1) throws on an empty one.
     * The dataMap keys myWalletEmp, staGift, couponList and vcompGift are each set only when their
     * query returns data.
     */
    @RequestMapping(value = "indexMem.json", name = "\u7528\u6237\u7aef\u4e2a\u4eba\u4e2d\u5fc3")
    @ResponseBody

    public IndexBean indexMem(HttpServletRequest request) {

        IndexBean indexBean = new IndexBean();
        UserInfo userInfo = getUserInfo(request);
        userInfo.setFlag(false);
        indexBean.setUserInfo(userInfo);
        indexBean.setFlag(false);
        Map<String, Object> dataMap = new HashMap<String, Object>();
        indexBean.setDataMap(dataMap);
        UserSession session = getUserSession(request);
        String merchantCode = session.getUserPcode();
        // The account type is the first character of the user code plus fund type "01", for
        // example "B1001" gives "B01". fundType starts blank, so the check always sets it to "01".
        String type = merchantCode.substring(0, 1);
        String fundType = "";
        if (StringUtils.isBlank(fundType)) {
            fundType = "01";
        }
        String faccountType = type + fundType;
        String tenantCode = getTenantCode(request);
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountServiceRepository.queryOuterFaccount(merchantCode, faccountType
                , tenantCode);
        if (ListUtil.isNotEmpty(vdFaccountInfos)) {
            // Only the first returned account's amount is used.
            VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);
            dataMap.put("myWalletEmp", vdFaccountInfo.getFaccountAmount());
        }

        //优惠礼券，优惠券
        Map<String, Object> param = assemMapParam(request);
        param.put("fuzzy", false);
        param.put("memberBcode", session.getUserPcode());
        param.put("tenantCode", tenantCode);
        param.put("dataState", 0);
        param.put("validState", 0);
        SupQueryResult<GtGiftUserReDomain> gtGiftUserReDomainQuey = gtGiftUserServiceRepository.queryGiftUserPage(param);
        if (null != gtGiftUserReDomainQuey && null != gtGiftUserReDomainQuey.getList()) {
            dataMap.put("staGift", gtGiftUserReDomainQuey.getList().size());
        }
        SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainQuery = pmUserCouponServiceRepository.queryUserCouponPage(param);
        if (null != pmUserCouponReDomainQuery && null != pmUserCouponReDomainQuery.getList()) {
            dataMap.put("couponList", pmUserCouponReDomainQuery.getList().size());
        }
        //领券中心
        Map<String, Object> params = assemMapParam(request);
        params.put("fuzzy", false);
        UserSession userSession = getUserSession(request);
        params.put("giftUserType", "2");//下发名单
        params.put("sendState", 1);//下发状态
        params.put("dataState", 0);
        params.put("memberBcode", userSession.getUserPcode());
        params.put("validState", 0);
        SupQueryResult<GtGiftUserReDomain> gtGiftUserrelReDomainList = gtGiftUserServiceRepository.queryGiftUserPage(params);
        if (null != gtGiftUserrelReDomainList && null != gtGiftUserrelReDomainList.getList()) {
            dataMap.put("vcompGift", gtGiftUserrelReDomainList.getList().size());
        }

        return indexBean;
    }

    /**
     * Returns null without a session. Otherwise it writes userinfoCode and userType into the map
     * from getMap, or into a new map when that is null, and asks getUserPerMenuTree for the tree.
     * For example, userType 2 is sent as the string "2".
     */
    private List<MenuInfoBean> getMenuPer(HttpServletRequest request, String tenantCode, String proappCode) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        Map<String, String> userperMap = userSession.getMap();
        if (null == userperMap) {
            userperMap = new HashMap<String, String>();
        }
        userperMap.put("userinfoCode", userSession.getUserPcode());
        userperMap.put("userType", String.valueOf(userSession.getUserType()));
        List<MenuInfoBean> menuList = authService.getUserPerMenuTree(userperMap, proappCode, tenantCode);
        return menuList;
    }


    /**
     * 获取用户菜单列表
     *
     * @return
     */
    @RequestMapping("listQuery.json")
    @ResponseBody

    public List<MenuInfoBean> listQuery(HttpServletRequest request) {

        // Flat top-level public menu; unlike getTopMenuList, children are not expanded through
        // makeMenu.
        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);
        return navQuery(proappCode, tenantCode);
    }

    /**
     * 用户组关联菜单查询
     *
     * @param menuParentCode (父菜单编码)
     * @return
     */
    @RequestMapping("menuQuery.json")
    @ResponseBody

    public List<MenuInfoBean> menuQuery(HttpServletRequest request, String menuParentCode) {

        String tenantCode = getTenantCode(request);
        String proappCode = getProappCode(request);
        // Children of menuParentCode from the public menu, with no session check; the code is
        // passed on as given.
        return makeMenu(menuParentCode, proappCode, tenantCode);
    }

    /**
     * Description: 获取授权应用信息，以及菜单信息
     *
     * @param proappCode
     * @param tenantCode
     * @return List<MenuInfoBean> 菜单列表
     */
    private List<MenuInfoBean> navQuery(String proappCode, String tenantCode) {
        // Single path to AuthService for the public top menu, used by getMenu and listQuery.
        return authService.navQuery(proappCode, tenantCode);
    }

    /**
     * Description:生成父级的子菜单信息
     *
     * @param menuParentCode
     * @param proappCode
     * @param tenantCode
     * @return List<MenuInfoBean>
     */
    private List<MenuInfoBean> makeMenu(String menuParentCode, String proappCode, String tenantCode) {
        // Single path to AuthService for a parent's child menus, used by getTopMenuList,
        // menuComQuery and menuQuery.
        return authService.makeMenu(menuParentCode, proappCode, tenantCode);
    }

    /**
     * 默认访问页面
     *
     * @return
     */
    @RequestMapping(value = "defaultAccess.json", name = "\u9ed8\u8ba4\u8bbf\u95ee")
    @ResponseBody

    public HtmlJsonReBean defaultAccess(HttpServletRequest httpRequest) {
        // Returns a new HtmlJsonReBean without reading the request or making any lookup.
        HtmlJsonReBean re = new HtmlJsonReBean();
        return re;
    }
}
