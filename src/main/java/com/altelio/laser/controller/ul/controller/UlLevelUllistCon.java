/*
 * Spring MVC controller that serves JSON endpoints for a member's growth-value ledger entries and
 * the running growth-value total kept per member, plus direct create, read, update and delete
 * passthroughs to the repositories. The main write path is saveUlLevelUpoints: it resolves the
 * member by phone within the request's tenant and writes a ledger entry. It then adds the amount
 * to the existing total or creates a new total, and calls updateUserQua, which picks the matching
 * tier from the tenant's "buy" level rules and passes it to saveOrUpdateUmQua to store the
 * member's "sendUlMsgNum" qualification record. Read endpoints rebuild the tenant's level rule set
 * through getUlLevelCom, which requires a logged-in session, or getUlLevelComNoLogin, which takes
 * an explicit tenant, and map a total onto a tier name. Most endpoints scope by
 * getTenantCode(request); the phone or code lookup instead takes the tenant from the user it
 * finds.
 */
package com.altelio.laser.controller.ul.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ul.domain.ShShsettlUrateconReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelListReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelListconfReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelUllistDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelUllistReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelUpointsDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelUpointsReDomain;
import com.altelio.laser.controller.facade.ul.repository.UlLevelServiceRepository;
import com.altelio.laser.controller.facade.ul.repository.UlLevelUllistServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.rec.domain.UmUserinfoQuaDomain;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoQuaReDomain;
import com.altelio.laser.controller.facade.um.repository.UmUserinfoQuaServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ul/ulLevelUllist", name = "等级规则明细")
public class UlLevelUllistCon extends SpringmvcController {
    /**
     * Prefix for the keys passed to logger.error, so each log line names this controller and the
     * method that failed.
     */
    private static String CODE = "ul.ulLevelUllist.con";

    @Autowired
    private UserServiceRepository userServiceRepository;

    @Autowired
    private UlLevelUllistServiceRepository ulLevelUllistServiceRepository;

    @Autowired
    private UlLevelServiceRepository ul;

    @Autowired
    private UlLevelServiceRepository ulLevelServiceRepository;
    @Autowired
    private UmUserinfoQuaServiceRepository umUserinfoQuaServiceRepository;

    @Override
    protected String getContext() {
        // Context name handed to the SpringmvcController base class through this override.
        return "ulLevelUllist";
    }

    /**
     * Adds growth value to one member: it writes a ledger row, updates or creates the running
     * total, then refreshes the member's tier qualification. Any failure along the way returns an
     * error bean, and the early exits leave nothing half-written except where noted below.
     */
    @RequestMapping(value = "saveUlLevelUpoints.json", name = "增加用户成长值流水")
    @ResponseBody
    public HtmlJsonReBean saveUlLevelUpoints(HttpServletRequest request, UlLevelUpointsDomain ulLevelUpointsDomain) {
        // A missing bound domain is rejected before any lookup runs.
        if (null == ulLevelUpointsDomain) {
            logger.error(CODE + ".saveUlLevelUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> resultMap = new HashMap<>();
        // The member is located by phone, and the phone number is read from the raw "userOpenid"
        // request parameter rather than from the bound domain.
        resultMap.put("userPhone",request.getParameter("userOpenid"));
        resultMap.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userServiceRepository.queryUserPage(resultMap);

        UmUserReDomainBean umUserReDomainBean = new UmUserReDomainBean();
        UlLevelUllistDomain ulLevelUllistDomain = new UlLevelUllistDomain();
        // When no user matches the phone in this tenant, nothing is written and control falls
        // through to the generic parameter-error response at the end.
        if(umUserReDomainBeanSupQueryResult!= null && null != umUserReDomainBeanSupQueryResult.getList() && umUserReDomainBeanSupQueryResult.getList().size() > 0){


            umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);
            String memberCode = umUserReDomainBean.getUserPcode();
            String userName = umUserReDomainBean.getUserName();
            ulLevelUllistDomain.setMemberCode(memberCode);
            ulLevelUllistDomain.setMemberName(userName);
            ulLevelUllistDomain.setTenantCode(this.getTenantCode(request));
            // The caller's remark on the points request becomes the operation mark stored on the
            // ledger row.
            ulLevelUllistDomain.setLevelListOpmark(ulLevelUpointsDomain.getLevelUpointsRemark());
            BigDecimal bigDecimalJiFen = null;

            BigDecimal levelLnum = ulLevelUpointsDomain.getLevelLnum();
            // The amount is mandatory. It is checked after the user lookup, so a missing amount
            // for an unknown phone reports the parameter error instead.
            if(levelLnum == null){
                return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "成长值不能为空");
            }
            // The amount arrives as levelLnum and is copied into levelNum, and the rest of the
            // method reads it from levelNum.
            ulLevelUpointsDomain.setLevelNum(levelLnum);
            bigDecimalJiFen = ulLevelUpointsDomain.getLevelNum();
            logger.info("bigDecimalJiFen====="+bigDecimalJiFen);
            //保存用户成长值规则
            ulLevelUllistDomain.setLevelListNum(bigDecimalJiFen);
            // The ledger row is written with level type "1" and operation type "1". The new-total
            // branch below instead writes level type "0" on the total record.
            ulLevelUllistDomain.setLevelType("1");
            ulLevelUllistDomain.setLevelOpType("1");
            HtmlJsonReBean htmlJsonReBean = ulLevelUllistServiceRepository.saveUlLevelUllist(ulLevelUllistDomain);

                // The total is only touched when the ledger save returned a data object. Otherwise
                // the ledger row may exist, but the method still ends with the parameter-error
                // response.
                if(htmlJsonReBean.getDataObj()!=null) {
                    //保存或修改用户成长值
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("memberCode",memberCode);
                    map.put("tenantCode",this.getTenantCode(request));
                    SupQueryResult<UlLevelUpointsReDomain> ulLevelUpointsReDomainSupQueryResult = ulLevelUllistServiceRepository.queryUlLevelUpointsPage(map);
                    logger.info("ulLevelUpointsReDomainSupQueryResult====="+ulLevelUpointsReDomainSupQueryResult);
                    // The total is looked up by memberCode and tenantCode, and only the first
                    // returned row is adjusted.
                    if(ulLevelUpointsReDomainSupQueryResult.getList().size() > 0){
                        UlLevelUpointsReDomain ulLevelUpointsReDomain = ulLevelUpointsReDomainSupQueryResult.getList().get(0);
                        // Both values go through intValue, so any fraction is dropped before
                        // adding. For example, a stored 120 plus a request of 30.7 gives 120 + 30
                        // = 150.
                        int olds = ulLevelUpointsReDomain.getLevelNum().intValue();
                        int news = bigDecimalJiFen.intValue();
                        Integer res = olds + news;
                        BigDecimal jis = new BigDecimal(res);

                        ulLevelUpointsReDomain.setLevelNum(jis);
                        logger.info("---------111111-------------",ulLevelUpointsReDomain);
                        // The tier refresh uses the new sum and runs before the total itself is
                        // updated. Its returned map is discarded, and the endpoint's response
                        // comes from the update call on the next line.
                        updateUserQua(memberCode, this.getTenantCode(request), res, userName);
                        return ulLevelUllistServiceRepository.updateUlLevelUpoints(ulLevelUpointsReDomain);
                    }else{
                        // First growth value for this member in this tenant, so a new total record
                        // is built from the requested amount alone.
                        UlLevelUpointsDomain ulLevelUpointsDomain1 = new UlLevelUpointsDomain();
                        ulLevelUpointsDomain1.setLevelNum(bigDecimalJiFen);
                        ulLevelUpointsDomain1.setTenantCode(this.getTenantCode(request));
                        ulLevelUpointsDomain1.setMemberCode(memberCode);
                        ulLevelUpointsDomain1.setLevelType("0");//成长值
                        ulLevelUpointsDomain1.setMemberName(userName);
                        logger.info("---------22222222-------------",ulLevelUpointsDomain1);
                        // The new total's tier is recalculated from the truncated amount, and this
                        // runs before the total is saved.
                        updateUserQua(memberCode, this.getTenantCode(request), bigDecimalJiFen.intValue(), userName);

                        return ulLevelUllistServiceRepository.saveUlLevelUpoints(ulLevelUpointsDomain1);
                    }

                }
            }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
    }

    /**
     * Finds the first "buy" tier (levelType "0", levelSort "0") whose range contains ulNum and
     * records that tier for the member. It returns that tier's level and name, or null when the
     * tenant has no such tiers or none matches.
     */
    private Map<String, Object> updateUserQua(String userinfoCode, String tenantCode, Integer ulNum, String userName) {
        //查询用户等级规则
        Map ulListMap = new HashMap<String, Object>();
        ulListMap.put("tenantCode", tenantCode);
        ulListMap.put("levelType", "0");
        ulListMap.put("levelSort", "0");
        ulListMap.put("levelUserqua", "buy");
        SupQueryResult<UlLevelListReDomain> supQueryResult = ulLevelServiceRepository.queryUlLevelListPage(ulListMap);
        // With no tier rules, it logs the query map and returns null, so the member's
        // qualification is left as it was.
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error( CODE + ".updateUserQua.supQueryResult.null", ulListMap.toString());
            return null;
        }
        // The start is inclusive and the end is exclusive. With tiers 0–100 and 100–500, a value
        // of 100 fails the first test (100 - 100 = 0 is not > 0) and lands in the second tier.
        // Only the first match in list order is used.
        for (UlLevelListReDomain ulLevelListReDomain : supQueryResult.getList()) {
            //满足规则
            if ((ulNum - ulLevelListReDomain.getLevelListStart()) >= 0 && (ulLevelListReDomain.getLevelListEnd() - ulNum) > 0) {
                Map<String, Object> returnMap = new HashMap<>();
                returnMap.put("levelListLevel", ulLevelListReDomain.getLevelListLevel());
                returnMap.put("levelListName",ulLevelListReDomain.getLevelListName());
                // The qualification record is written before the map is returned, so callers that
                // ignore the map still get the side effect.
                this.saveOrUpdateUmQua(userinfoCode,tenantCode,userName,ulLevelListReDomain.getLevelListLevel());

                return returnMap;
            }
        }
        return null;
    }
    /**
     * Keeps one "sendUlMsgNum" qualification row per member and tenant in step with the computed
     * tier level. It inserts the row when none exists and overwrites the first existing row when
     * the level differs.
     */
    private void saveOrUpdateUmQua( String  userinfoCode,String tenantCode,String userName,Integer level){
        Map map = new HashMap<>();
        //查询成长值等级
        map.put("userinfoCode",userinfoCode);
        map.put("tenantCode",tenantCode);
        map.put("userinfoQuaKey","sendUlMsgNum");
        SupQueryResult<UmUserinfoQuaReDomain> supQueryResult = umUserinfoQuaServiceRepository.queryUserinfoQuaPage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {

            // New rows store the level both as the text value and as the numeric level, and set
            // the secondary value to "0". That secondary value is only set here, on insert.
            UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
            umUserinfoQuaDomain.setUserinfoCode(userinfoCode);
            umUserinfoQuaDomain.setTenantCode(tenantCode);
            umUserinfoQuaDomain.setUserinfoCompname(userName);
            umUserinfoQuaDomain.setUserinfoQuaKey("sendUlMsgNum");
            umUserinfoQuaDomain.setUserinfoQuaVaule(String.valueOf(level));
            umUserinfoQuaDomain.setUserinfoQuaVaule1("0");
            umUserinfoQuaDomain.setUserinfoQuaLevel(level);
            umUserinfoQuaServiceRepository.saveUserinfoQua(umUserinfoQuaDomain);
        } else {
            // Only the first existing row is read, even if the query returns several.
            UmUserinfoQuaReDomain umUserinfoQuaReDomain = supQueryResult.getList().get(0);
            // When the stored level equals the new one, the row is left untouched (the equals test
            // below also logs that case). Only a changed level reaches the update.
            if(level== umUserinfoQuaReDomain.getUserinfoQuaLevel()){
                return ;
            }

            if(umUserinfoQuaReDomain.getUserinfoQuaLevel().equals(level)){
                logger.error(CODE+"等级暂未升级",umUserinfoQuaReDomain.getUserinfoQuaLevel()+"==="+level);

                return;
            }

            // The text value and the numeric level are overwritten together so the two stay in
            // step. The secondary value keeps whatever it held before.
            umUserinfoQuaReDomain.setUserinfoQuaVaule(String.valueOf(level));
            umUserinfoQuaReDomain.setUserinfoQuaLevel(level);
            umUserinfoQuaServiceRepository.updateUserinfoQua(umUserinfoQuaReDomain);
        }
    }


    /**
     * Saves a distributor growth-value record without touching the ledger or the qualification
     * record. The record is always tagged "dis" and bound to the request's tenant.
     */
    @RequestMapping(value = "saveDisUlLevelUpoints.json", name = "增加分销商用户成长值")
    @ResponseBody
    public HtmlJsonReBean saveDisUlLevelUpoints(HttpServletRequest request, UlLevelUpointsDomain ulLevelUpointsDomain) {
        if (null == ulLevelUpointsDomain) {
            logger.error(CODE + ".saveUlLevelUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode=this.getTenantCode(request);
        ulLevelUpointsDomain.setLevelUserqua("dis");
        ulLevelUpointsDomain.setTenantCode(tenantCode);
        // When a code is supplied, it must name an existing "dis" record in this tenant. That
        // record's id is then carried into the save, so the save targets that row instead of
        // creating a separate one.
        if (StringUtils.isNotBlank(ulLevelUpointsDomain.getLevelUpointsCode())) {
            UlLevelUpointsReDomain ulLevelUpointsByCode = ulLevelUllistServiceRepository.getUlLevelUpointsByCode(tenantCode, ulLevelUpointsDomain.getLevelUpointsCode());
            // An unknown code, or a code that belongs to a non-"dis" record, is refused with the
            // parameter-error response before anything is saved.
            if (null == ulLevelUpointsByCode || !"dis".equals(ulLevelUpointsByCode.getLevelUserqua())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
            ulLevelUpointsDomain.setLevelUpointsId(ulLevelUpointsByCode.getLevelUpointsId());
        }
        return ulLevelUllistServiceRepository.saveUlLevelUpoints(ulLevelUpointsDomain);
    }
    /**
     * Returns one growth-value total by id. A missing id yields a null body instead of an error
     * bean.
     */
    @RequestMapping(value = "getUlLevelUpoints.json", name = "获取用户成长值信息")
    @ResponseBody
    public UlLevelUpointsReDomain getUlLevelUpoints(Integer ulLevelUpointsId) {
        if (StringUtils.isBlank(ulLevelUpointsId)) {
            logger.error(CODE + ".getUlLevelUpoints", "param is null");
            return null;
        }
        return ulLevelUllistServiceRepository.getUlLevelUpoints(ulLevelUpointsId);
    }

    @RequestMapping(value = "getUlLevelUpointsByQuality.json", name = "获取用户成长值信息通过资质")
    @ResponseBody
    public UlLevelUpointsReDomain getUlLevelUpointsByQuality(HttpServletRequest request, String levelUpointsCode) {
        return  this.getUlLevelUpointsCom(request,levelUpointsCode);
    }

    /**
     * Looks up a total by its code inside the request's tenant and returns the first match. It
     * returns null when the code is blank or nothing matches.
     */
    private UlLevelUpointsReDomain getUlLevelUpointsCom(HttpServletRequest request, String levelUpointsCode){
        if (StringUtils.isBlank(levelUpointsCode)) {
            logger.error(CODE + ".getUlLevelUpointsByQuality", "param is null");
            return null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("levelUpointsCode", levelUpointsCode);
        map.put("tenantCode",  this.getTenantCode(request));
        SupQueryResult<UlLevelUpointsReDomain> ulLevelUpointsReDomainSupQueryResult = ulLevelUllistServiceRepository.queryUlLevelUpointsPage(map);
        if(null != ulLevelUpointsReDomainSupQueryResult && ListUtil.isNotEmpty(ulLevelUpointsReDomainSupQueryResult.getList())){
            return ulLevelUpointsReDomainSupQueryResult.getList().get(0);
        }
        return null;
    }

    /**
     * The tenant is always overwritten with the request's tenant before the update, so any
     * tenantCode bound from request parameters is replaced.
     */
    @RequestMapping(value = "updateUlLevelUpoints.json", name = "更新用户成长值")
    @ResponseBody
    public HtmlJsonReBean updateUlLevelUpoints(HttpServletRequest request, UlLevelUpointsDomain ulLevelUpointsDomain) {
        if (null == ulLevelUpointsDomain) {
            logger.error(CODE + ".updateUlLevelUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ulLevelUpointsDomain.setTenantCode(this.getTenantCode(request));
        return ulLevelUllistServiceRepository.updateUlLevelUpoints(ulLevelUpointsDomain);
    }

    /**
     * Deletes by id alone. No tenant is added here, so any tenant check is left to the repository.
     */
    @RequestMapping(value = "deleteUlLevelUpoints.json", name = "删除用户成长值")
    @ResponseBody
    public HtmlJsonReBean deleteUlLevelUpoints(Integer ulLevelUpointsId) {
        if (StringUtils.isBlank(ulLevelUpointsId)) {
            logger.error(CODE + ".deleteUlLevelUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ulLevelUllistServiceRepository.deleteUlLevelUpoints(ulLevelUpointsId);
    }

    /**
     * Pages ledger rows in one of two modes. Without userOpenid, it uses the member-scoped
     * parameters built by assemMapMemberParam. With userOpenid, it treats the value as a phone
     * number, resolves the member, and attaches that user's details to each row.
     */
    @RequestMapping(value = "queryUlLevelUpointsPage.json", name = "查询用户成长值流水表分页")
    @ResponseBody
    public SupQueryResult<UlLevelUllistReDomain> queryUlLevelUpointsPage(HttpServletRequest request,String userOpenid) {
        logger.info("查询用户成长值分页列表========userOpenid===="+userOpenid);
        if(StringUtils.isEmpty(userOpenid)) {
            // Member-scoped mode sends only the "order" flag on top of the base parameters, with
            // no "fuzzy" flag, unlike the phone mode below.
            Map<String, Object> map = this.assemMapMemberParam(request);
            map.put("order", true);
            SupQueryResult<UlLevelUllistReDomain> ulLevelUllistReDomainSupQueryResult = ulLevelUllistServiceRepository.queryUlLevelUllistPage(map);
            return ulLevelUllistReDomainSupQueryResult;
        }else {
            String tenantCode = this.getTenantCode(request);
            Map<String,Object> param = new HashMap<>();
            param.put("userPhone",userOpenid);
            param.put("tenantCode",tenantCode);

            SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userServiceRepository.queryUserPage(param);
            logger.info("umUserReDomainBean========umUserReDomainBeanSupQueryResult===="+umUserReDomainBeanSupQueryResult.getList());
            // When the phone matches no user in this tenant, the method ends with a null body.
            if(null != umUserReDomainBeanSupQueryResult && null != umUserReDomainBeanSupQueryResult.getList() && umUserReDomainBeanSupQueryResult.getList().size() > 0){
                UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);
                logger.info("umUserReDomainBean========umUserReDomainBean===="+umUserReDomainBean);
                Map<String, Object> map = new HashMap<>();
                logger.info("umUserReDomainBean========getUserPcode===="+umUserReDomainBean.getUserPcode());
                map.put("memberCode",umUserReDomainBean.getUserPcode());
                map.put("tenantCode",tenantCode);
                if (null != map) {
                    map.put("order", true);
                    map.put("fuzzy", true);
                }
                // The ledger query is keyed by the resolved member's code, with both the order and
                // fuzzy flags set.
                SupQueryResult<UlLevelUllistReDomain> ulLevelUllistReDomainSupQueryResult = ulLevelUllistServiceRepository.queryUlLevelUllistPage(map);
                List<UlLevelUllistReDomain> list = ulLevelUllistReDomainSupQueryResult.getList();
                List<UlLevelUllistReDomain> data = new ArrayList<>();
                // Each row triggers its own user query by userPcode and tenant, so a page of n
                // rows costs n extra lookups. Rows with no matching user are kept, just without
                // user details.
                for(UlLevelUllistReDomain ulLevelUllistReDomain : list){
                        String memberCode = ulLevelUllistReDomain.getMemberCode();
                        Map<String,Object> params = new HashMap<>();
                        params.put("tenantCode",tenantCode);
                        params.put("userPcode",memberCode);
                        List<UmUserReDomainBean> umUserReDomainBeans = userServiceRepository.queryUserList(params);
                        if(umUserReDomainBeans.size() > 0){
                            UmUserReDomainBean umUserReDomainBean1 = umUserReDomainBeans.get(0);
                            ulLevelUllistReDomain.setUmUserReDomain(umUserReDomainBean1);
                        }
                        data.add(ulLevelUllistReDomain);
                }
                // The page keeps its metadata from the ledger query, and only its list is replaced
                // by the enriched rows.
                ulLevelUllistReDomainSupQueryResult.setList(data);

                return ulLevelUllistReDomainSupQueryResult;
            }
        }
        return null;
    }

    /**
     * Returns the growth-value total of either the member named in the request or the session
     * member, labelled with its tier name through getUlLevelUpointsReDomainSupQueryResult.
     */
    @RequestMapping(value = "queryUlLevelUpointsPageC.json", name = "查询当前用户成长值分页列表")
    @ResponseBody
    public SupQueryResult<UlLevelUpointsReDomain> queryUlLevelUpointsPageC( HttpServletRequest request,String userOpenid) {
        String userinfoCode = request.getParameter("memberCode");
        Map<String, Object> param = new HashMap<>();
        // A "memberCode" request parameter switches to the generic request parameters; otherwise,
        // the parameters are scoped to the logged-in member.
        if(StringUtils.isNotBlank(userinfoCode)){
            param = this.assemMapParam(request);
        }else{
             param = this.assemMapMemberParam(request);
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error(CODE + ".queryUlLevelUpointsPageC.param", param.toString());
        // The "buy" rule set is loaded through the session-checked helper. Without a session or a
        // matching rule, the endpoint returns a null body.
        UlLevelReDomain ulLevelReDomain = this.getUlLevelCom(request,"buy");
        logger.info("成长值规则总表=========================={}",ulLevelReDomain);
        if (null == ulLevelReDomain) {
            return null;
        }
        List<UlLevelListReDomain> ulLevelListReDomainList = ulLevelReDomain.getUlLevelListReDomainList();

        SupQueryResult<UlLevelUpointsReDomain> ulLevelUpointsReDomainSupQueryResult =  getUlLevelUpointsReDomainSupQueryResult(ulLevelListReDomainList, param);

        return ulLevelUpointsReDomainSupQueryResult;
    }

    /**
     * Builds the tenant's level rule header for one user group, for example "buy" or "dis", with
     * its tier rows attached. A logged-in session with a user code is required first.
     */
    private UlLevelReDomain getUlLevelCom(HttpServletRequest request,String levelUserqua){
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".saveUlLevel", "userSession is null");
            return null;
        }
        String tenantCode=this.getTenantCode(request);
        Map<String, Object> map=new HashMap<>();
        // Exact matching is requested, and the header query also filters on levelType "0" and
        // levelSort "0". Only the first header returned is used.
        map.put("fuzzy", false);
        map.put("tenantCode", tenantCode);
        map.put("levelType", "0");
        map.put("levelSort", "0");
        map.put("levelUserqua", levelUserqua);
        UlLevelReDomain ulLevelReDomain=null;
        SupQueryResult<UlLevelReDomain> ulLevelReDomainList=ulLevelServiceRepository.queryUlLevelPage(map);
        if(null != ulLevelReDomainList && ListUtil.isNotEmpty(ulLevelReDomainList.getList())){
            ulLevelReDomain=ulLevelReDomainList.getList().get(0);
        }
        if(null==ulLevelReDomain){
            return ulLevelReDomain;
        }
        // The same map is reused for the tier-row query. The header-only filters are dropped and
        // the header's levelCode is added, so the tenant, userqua and exact-match entries carry
        // over.
        map.remove("levelType");
        map.remove("levelSort");
        map.put("levelCode",ulLevelReDomain.getLevelCode());
        SupQueryResult<UlLevelListReDomain> ulLevelList= ulLevelServiceRepository.queryUlLevelListPage(map);
        // When the header has no tier rows, it is returned with whatever tier list it already
        // carried.
        if(null == ulLevelList || ListUtil.isEmpty(ulLevelList.getList())){
            return ulLevelReDomain;
        }
        List<UlLevelListReDomain> list=ulLevelList.getList();
        // Only distributor rules are enriched with extra data. Each tier gets its first
        // settlement-rate setting, looked up by type "ulLevelListCode" with the tier's code, plus
        // all of its tier config rows.
        if("dis".equals(levelUserqua)){
            Map<String, Object> urateconMap=null;
            for(UlLevelListReDomain ulLevelListReDomain:list){
                urateconMap=new HashMap<>();
                urateconMap.put("tenantCode", tenantCode);
                urateconMap.put("shsettlUrateconType", "ulLevelListCode");
                urateconMap.put("shsettlUrateconOpcode", ulLevelListReDomain.getLevelListCode());
                List<ShShsettlUrateconReDomain> domainList=ulLevelServiceRepository.queryShsettlUrateconPage(urateconMap).getList();
                if(null != domainList && ListUtil.isNotEmpty(domainList)){
                    ulLevelListReDomain.setShShsettlUrateconReDomain(domainList.get(0));
                }

                // The rate-specific keys are removed so the tenant entry in the same map can be
                // reused for the config query by levelListCode.
                urateconMap.remove("shsettlUrateconType");
                urateconMap.remove("shsettlUrateconOpcode");
                urateconMap.put("levelListCode",ulLevelListReDomain.getLevelListCode());
                List<UlLevelListconfReDomain> listconfdomainList=ulLevelServiceRepository.queryUlLevelListconfPage(urateconMap).getList();
                if(null != listconfdomainList && ListUtil.isNotEmpty(listconfdomainList)){
                    ulLevelListReDomain.setUlLevelListconfReDomainList(listconfdomainList);
                }
            }
        }
        // The queried tier rows, enriched in place for "dis", replace the header's list before it
        // is returned.
        ulLevelReDomain.setUlLevelListReDomainList(list);
        return ulLevelReDomain;
    }



    /**
     * Same steps as getUlLevelCom, but with no session check and with the tenant passed in. This
     * lets a lookup by phone or user code use the tenant of the matched user.
     */
    private UlLevelReDomain getUlLevelComNoLogin(String tenantCode,String levelUserqua){
        Map<String, Object> map=new HashMap<>();
        map.put("fuzzy", false);
        map.put("tenantCode", tenantCode);
        map.put("levelType", "0");
        map.put("levelSort", "0");
        map.put("levelUserqua", levelUserqua);
        UlLevelReDomain ulLevelReDomain=null;
        SupQueryResult<UlLevelReDomain> ulLevelReDomainList=ulLevelServiceRepository.queryUlLevelPage(map);
        if(null != ulLevelReDomainList && ListUtil.isNotEmpty(ulLevelReDomainList.getList())){
            ulLevelReDomain=ulLevelReDomainList.getList().get(0);
        }
        if(null==ulLevelReDomain){
            return ulLevelReDomain;
        }
        map.remove("levelType");
        map.remove("levelSort");
        map.put("levelCode",ulLevelReDomain.getLevelCode());
        SupQueryResult<UlLevelListReDomain> ulLevelList= ulLevelServiceRepository.queryUlLevelListPage(map);
        if(null == ulLevelList || ListUtil.isEmpty(ulLevelList.getList())){
            return ulLevelReDomain;
        }
        List<UlLevelListReDomain> list=ulLevelList.getList();
        if("dis".equals(levelUserqua)){
            Map<String, Object> urateconMap=null;
            for(UlLevelListReDomain ulLevelListReDomain:list){
                urateconMap=new HashMap<>();
                urateconMap.put("tenantCode", tenantCode);
                urateconMap.put("shsettlUrateconType", "ulLevelListCode");
                urateconMap.put("shsettlUrateconOpcode", ulLevelListReDomain.getLevelListCode());
                List<ShShsettlUrateconReDomain> domainList=ulLevelServiceRepository.queryShsettlUrateconPage(urateconMap).getList();
                if(null != domainList && ListUtil.isNotEmpty(domainList)){
                    ulLevelListReDomain.setShShsettlUrateconReDomain(domainList.get(0));
                }

                urateconMap.remove("shsettlUrateconType");
                urateconMap.remove("shsettlUrateconOpcode");
                urateconMap.put("levelListCode",ulLevelListReDomain.getLevelListCode());
                List<UlLevelListconfReDomain> listconfdomainList=ulLevelServiceRepository.queryUlLevelListconfPage(urateconMap).getList();
                if(null != listconfdomainList && ListUtil.isNotEmpty(listconfdomainList)){
                    ulLevelListReDomain.setUlLevelListconfReDomainList(listconfdomainList);
                }
            }
        }
        ulLevelReDomain.setUlLevelListReDomainList(list);
        return ulLevelReDomain;
    }



    /**
     * The id arrives as a string and is parsed with Integer.valueOf, so a non-numeric id raises
     * NumberFormatException instead of returning an error bean. The last repository argument is
     * passed as null.
     */
    @RequestMapping(value = "updateUlLevelUpointsState.json", name = "更新用户成长值状态")
    @ResponseBody
    public HtmlJsonReBean updateUlLevelUpointsState(String ulLevelUpointsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(ulLevelUpointsId)) {
            logger.error(CODE + ".updateUlLevelUpointsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ulLevelUllistServiceRepository.updateUlLevelUpointsState(Integer.valueOf(ulLevelUpointsId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "saveUlLevelUllist.json", name = "增加等级规则明细")
    @ResponseBody
    public HtmlJsonReBean saveUlLevelUllist(HttpServletRequest request, UlLevelUllistDomain ulLevelUllistDomain) {
        if (null == ulLevelUllistDomain) {
            logger.error(CODE + ".saveUlLevelUllist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ulLevelUllistDomain.setTenantCode(this.getTenantCode(request));
        return ulLevelUllistServiceRepository.saveUlLevelUllist(ulLevelUllistDomain);
    }

    @RequestMapping(value = "getUlLevelUllist.json", name = "获取等级规则明细信息")
    @ResponseBody
    public UlLevelUllistReDomain getUlLevelUllist(Integer ulLevelUllistId) {
        if (StringUtils.isBlank(ulLevelUllistId)) {
            logger.error(CODE + ".getUlLevelUllist", "param is null");
            return null;
        }
        return ulLevelUllistServiceRepository.getUlLevelUllist(ulLevelUllistId);
    }

    @RequestMapping(value = "updateUlLevelUllist.json", name = "更新等级规则明细")
    @ResponseBody
    public HtmlJsonReBean updateUlLevelUllist(HttpServletRequest request, UlLevelUllistDomain ulLevelUllistDomain) {
        if (null == ulLevelUllistDomain) {
            logger.error(CODE + ".updateUlLevelUllist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ulLevelUllistDomain.setTenantCode(this.getTenantCode(request));
        return ulLevelUllistServiceRepository.updateUlLevelUllist(ulLevelUllistDomain);
    }

    @RequestMapping(value = "deleteUlLevelUllist.json", name = "删除等级规则明细")
    @ResponseBody
    public HtmlJsonReBean deleteUlLevelUllist(Integer ulLevelUllistId) {
        if (StringUtils.isBlank(ulLevelUllistId)) {
            logger.error(CODE + ".deleteUlLevelUllist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ulLevelUllistServiceRepository.deleteUlLevelUllist(ulLevelUllistId);
    }

    @RequestMapping(value = "queryUlLevelUllistPage.json", name = "查询等级规则明细分页列表")
    @ResponseBody
    public SupQueryResult<UlLevelUllistReDomain> queryUlLevelUllistPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return ulLevelUllistServiceRepository.queryUlLevelUllistPage(param);
    }

    @RequestMapping(value = "updateUlLevelUllistState.json", name = "更新等级规则明细状态")
    @ResponseBody
    public HtmlJsonReBean updateUlLevelUllistState(String ulLevelUllistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(ulLevelUllistId)) {
            logger.error(CODE + ".updateUlLevelUllistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ulLevelUllistServiceRepository.updateUlLevelUllistState(Integer.valueOf(ulLevelUllistId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "queryLevelListconfCache.json", name = "加载等级规则明细Cache")
    @ResponseBody
    public HtmlJsonReBean queryLevelListconfCache() {
        return ulLevelUllistServiceRepository.queryLevelListconfCache();
    }

    @RequestMapping(value = "queryUlLevelUpointsPageBuy.json",name = "查询当前用户成长值列表")
    @ResponseBody
    public SupQueryResult<UlLevelUpointsReDomain> queryUlLevelUpointsPageBuy(HttpServletRequest request,String userOpenid){

        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.error( CODE + ".queryUlLevelUpointsPageBuy.param", param.toString());
        return ulLevelUllistServiceRepository.queryUlLevelUpointsPage(param);
    };

    @RequestMapping(value = "queryUlLevelUpointsByPhoneOrUserInfoCode.json", name = "查询当前用户成长值等级")
    @ResponseBody
    public HtmlJsonReBean queryUlLevelUpointsByPhoneOrUserInfoCode(HttpServletRequest request, String userPhone, String userInfoCode ){
        // At least one identifier is required. When both are given, both are added as filters, so
        // the user must match both.
        if(StringUtils.isEmpty(userPhone) && StringUtils.isEmpty(userInfoCode)){
            logger.error(CODE + ".queryUlLevelUpointsByPhone","userPhone or userInfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userPhone|userInfoCode不可为空");
        }
        Map<String, Object> mp = new HashMap<>();
        if(!StringUtils.isEmpty(userPhone)){
            mp.put("userPhone",userPhone);
        }
        if(!StringUtils.isEmpty(userInfoCode)){
            mp.put("userPcode",userInfoCode);
        }
        // The user query carries no tenant filter, and only the first user returned is used.
        List<UmUserReDomainBean> userList = userServiceRepository.queryUserPage(mp).getList();
        UmUserReDomainBean umUserDomainBean = ListUtil.isEmpty(userList) ? null : userList.get(0);

        if(null == umUserDomainBean){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, userPhone+"未在系统中匹配到!");
        }
        String tenantCode = umUserDomainBean.getTenantCode();
        // The "buy" rules are loaded for the matched user's tenant. If that tenant has no rule
        // header, the call returns an error bean.
        UlLevelReDomain ulLevelReDomain = this.getUlLevelComNoLogin(tenantCode,"buy");
        if (null == ulLevelReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "等级规则不存在");
        }
        logger.info("成长值规则总表=========================={}",ulLevelReDomain.getUlLevelListReDomainList());
        List<UlLevelListReDomain> ulLevelListReDomainList = ulLevelReDomain.getUlLevelListReDomainList();
        Map<String, Object> param = new HashMap<>();
        param.put("memberCode",umUserDomainBean.getUserPcode());
        param.put("tenantCode",tenantCode);
        param.put("order", true);
        param.put("fuzzy", true);
        logger.info("成长值规则总表==========================queryUlLevelUpointsPage.param", param);
        SupQueryResult<UlLevelUpointsReDomain> queryUlLevelUpointsPage = ulLevelUllistServiceRepository.queryUlLevelUpointsPage(param);
        logger.info("===============用户等级queryUlLevelUpointsPage========"+ JsonUtil.buildNormalBinder().toJson(queryUlLevelUpointsPage));
        Map<String, Object> result = new HashMap<>();
        // Defaults cover a user with no total yet: level 0, score 0, and the first tier's name, or
        // a fixed "unknown" label when there are no tiers.
        result.put("level",0);
        result.put("score",0);
        if(null != ulLevelListReDomainList && ulLevelListReDomainList.size() > 0){
            result.put("desc",ulLevelListReDomainList.get(0).getLevelListName());
        }else{
            result.put("desc", "未知");
        }

        if(null != queryUlLevelUpointsPage && null != queryUlLevelUpointsPage.getList() &&queryUlLevelUpointsPage.getList().size() > 0){
            UlLevelUpointsReDomain ulLevelUpointsReDomain = queryUlLevelUpointsPage.getList().get(0);
            int levelNum = ulLevelUpointsReDomain.getLevelNum().intValue();
            result.put("score",levelNum);
            // Both range ends are inclusive, and the first tier in list order wins. With tiers
            // 0–100 and 100–500, a score of 100 lands in the first tier, whereas updateUserQua
            // would place it in the second.
            for(UlLevelListReDomain level : ulLevelListReDomainList){
                Integer levelListStart = level.getLevelListStart();
                Integer levelListEnd = level.getLevelListEnd();
                if(levelListStart<=levelNum && levelNum<=levelListEnd) {
                    result.put("desc",level.getLevelListName());
                    // The numeric level is parsed from the tier's description text, so a
                    // non-numeric description throws NumberFormatException.
                    result.put("level", Integer.parseInt(level.getLevelListDes()));
                    break;
                }
            }

        }


        return new HtmlJsonReBean(result);
    };

    /**
     * Labels the first growth-value total with its tier name in the memo field and trims the page
     * to that single record. It requires a non-empty tier list, because tier 0 is read in both
     * branches.
     */
    private SupQueryResult<UlLevelUpointsReDomain> getUlLevelUpointsReDomainSupQueryResult(List<UlLevelListReDomain> ulLevelListReDomainList, Map<String, Object> param) {
        SupQueryResult<UlLevelUpointsReDomain> ulLevelUpointsReDomainSupQueryResult = ulLevelUllistServiceRepository.queryUlLevelUpointsPage(param);
        ArrayList<UlLevelUpointsReDomain> data = new ArrayList<>();
        if(ulLevelUpointsReDomainSupQueryResult.getList().size() > 0){
            UlLevelUpointsReDomain ulLevelUpointsReDomain = ulLevelUpointsReDomainSupQueryResult.getList().get(0);
            int levelNum = ulLevelUpointsReDomain.getLevelNum().intValue();
            // k counts leading tiers whose end is below the total, so it ends on the first tier
            // whose end is at least the total. With ends 100, 500 and 1000, a total of 600 gives k
            // = 2, and a total of 100 gives k = 0. This relies on the tiers being listed in
            // ascending order.
            int k = 0;
            for(int j=0;j<ulLevelListReDomainList.size();j++){
                if(ulLevelListReDomainList.get(j).getLevelListEnd().intValue() < levelNum){
                    k++;
                }else{
                    break;
                }
            }
            // A total above every tier's end would index past the list, so it is clamped to the
            // last tier. For example, a total of 2000 gives k = 3, which becomes 2.
            if(k >= ulLevelListReDomainList.size()){
                k = ulLevelListReDomainList.size() - 1;
            }

            ulLevelUpointsReDomain.setMemo(ulLevelListReDomainList.get(k).getLevelListName());
            data.add(ulLevelUpointsReDomain);
            ulLevelUpointsReDomainSupQueryResult.setList(data);
        }else {
            // With no stored total, a blank record labelled with the first tier's name is
            // returned, so callers always receive one entry.
            UlLevelUpointsReDomain ulLevelUpointsReDomain = new UlLevelUpointsReDomain();
            ulLevelUpointsReDomain.setMemo(ulLevelListReDomainList.get(0).getLevelListName());
            data.add(ulLevelUpointsReDomain);
            ulLevelUpointsReDomainSupQueryResult.setList(data);
        }
        return ulLevelUpointsReDomainSupQueryResult;
    }

}
