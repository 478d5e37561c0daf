/*
 * Spring MVC controller under /web/ul/ulLevelClear for pending growth-value settlement records
 * (用户成长待结算). The create, update, get, delete and page endpoints check their input, stamp the
 * request's tenant code where they write, and delegate to UlLevelClearServiceRepository. Two event
 * endpoints build a record from the user session and constants instead of client data and submit
 * it through sendLevelClear; the growth-value one first reads the amount from the matching rule in
 * UlLevelRuleServiceRepository. Bad input gives an HtmlJsonReBean with ERRORCODE and message
 * "null", or a null body for the getter.
 */
package com.altelio.laser.controller.ul.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ul.domain.UlLevelClearDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelClearReDomain;
import com.altelio.laser.controller.facade.ul.domain.UlLevelRuleReDomain;
import com.altelio.laser.controller.facade.ul.repository.UlLevelClearServiceRepository;
import com.altelio.laser.controller.facade.ul.repository.UlLevelRuleServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/ul/ulLevelClear",name="用户成长待结算")
public class UlLevelClearCon extends SpringmvcController{
	
    /**
     * Prefix for logger keys, so each error line names this controller and the method, e.g.
     * "ul.ulLevelClear.con.saveUlLevelClear".
     */
    private static String CODE = "ul.ulLevelClear.con";

    @Autowired
    private UlLevelClearServiceRepository ulLevelClearServiceRepository;
    /**
     * Used only by saveUlLevelClearByGrowthValue, to look up the rule amount.
     */
    @Autowired
    private UlLevelRuleServiceRepository ulLevelRuleServiceRepository;

    @Override
    protected String getContext() {
        return "ulLevelClear";
    }

    /**
     * 添加 用户成长待结算
     * 
     * @param request
     * @param ulLevelClearDomain
     *            用户成长待结算Domain
     * @return 错误编码
     */
    @RequestMapping(value = "saveUlLevelClear.json", name = "增加用户成长待结算")
    @ResponseBody
    public HtmlJsonReBean saveUlLevelClear(HttpServletRequest request, UlLevelClearDomain ulLevelClearDomain) {
        // A null domain returns the error bean without calling the service.
        if (null == ulLevelClearDomain) {
            logger.error(CODE + ".saveUlLevelClear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant comes from the request and overwrites any tenantCode bound from client
        // parameters.
        ulLevelClearDomain.setTenantCode(getTenantCode(request));
        return ulLevelClearServiceRepository.saveUlLevelClear(ulLevelClearDomain);
    }


    /**
     * 分享等级成长值接口
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveUlLevelClearByShare.json", name = "增加待结算用户成长（分享）")
    @ResponseBody
    public HtmlJsonReBean saveUlLevelClearByShare(HttpServletRequest request) {
        // The share endpoint reads no client fields; the member, rule API and direction all come
        // from the session and constants.
        UserSession userSession=getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveUlLevelClearByShare", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike the growth-value endpoint, this record gets no levelClearNum and no levelUserqua.
        UlLevelClearDomain ulLevelClearDomain=new UlLevelClearDomain();
        //规则APICODE
        ulLevelClearDomain.setLevelRuleApi("Share");
        //经验值方向
        ulLevelClearDomain.setLevelClearDirection("0");
        //会员代码
        ulLevelClearDomain.setMemberCode(userSession.getUserPcode());
        //会员名称
        ulLevelClearDomain.setMemberName(userSession.getMerberCompname());
        //等级类型1POP，0主站
        ulLevelClearDomain.setLevelType("0");
        ulLevelClearDomain.setTenantCode(getTenantCode(request));
        // Both event endpoints use sendLevelClear, not saveUlLevelClear as the plain create
        // endpoint does.
        return ulLevelClearServiceRepository.sendLevelClear(ulLevelClearDomain);
    }


    /**
     * 产生新的成长值接口
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "saveUlLevelClearByGrowthValue.json", name = "扫码注册增加送成长值")
    @ResponseBody
    public HtmlJsonReBean saveUlLevelClearByGrowthValue(HttpServletRequest request) {
        // The request map is used only as filters for the rule query below, after two of its keys
        // are forced.
        Map<String, Object> param=assemMapParam(request);
        UserSession userSession=getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveUlLevelClearByGrowthValue", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UlLevelClearDomain ulLevelClearDomain=new UlLevelClearDomain();
        //经验值方向
        ulLevelClearDomain.setLevelClearDirection("0");
        //会员代码
        ulLevelClearDomain.setMemberCode(userSession.getUserPcode());
        //会员名称
        ulLevelClearDomain.setMemberName(userSession.getMerberCompname());
        //等级类型1POP，0主站
        ulLevelClearDomain.setLevelType("0");
        // levelUserqua "buy" is set only on this path.
        ulLevelClearDomain.setLevelUserqua("buy");
        //规则APICODE
        ulLevelClearDomain.setLevelRuleApi("UmUserinfo");
        // Starts at 0, so the record still carries an amount when no rule matches.
        ulLevelClearDomain.setLevelClearNum(new BigDecimal(0));
        ulLevelClearDomain.setTenantCode(getTenantCode(request));
        // These puts overwrite any client levelRuleApi or dataState, so the query looks for
        // "UmUserinfo" rules in state 1; other request parameters still act as filters.
        param.put("levelRuleApi","UmUserinfo");
        param.put("dataState",1);
        SupQueryResult<UlLevelRuleReDomain> ulLevelRuleReDomainSupQueryResult=ulLevelRuleServiceRepository.queryUlLevelRulePage(param);
        // Only the first row is used. If it has levelRuleNum 50, the record goes out with 50; if
        // the list is empty, it keeps 0.
        if(ListUtil.isNotEmpty(ulLevelRuleReDomainSupQueryResult.getList())){
            UlLevelRuleReDomain ulLevelRuleReDomain= ulLevelRuleReDomainSupQueryResult.getList().get(0);
            ulLevelClearDomain.setLevelClearNum(new BigDecimal(ulLevelRuleReDomain.getLevelRuleNum()));
        }
        return ulLevelClearServiceRepository.sendLevelClear(ulLevelClearDomain);
    }


    /**
     * 根据用户成长待结算主键查询用户成长待结算得到用户成长待结算ReDomain
     * 
     * @param 对象主键等条件
     * @return 对象Domain
     */
    @RequestMapping(value = "getUlLevelClear.json", name = "获取用户成长待结算信息")
    @ResponseBody
    public UlLevelClearReDomain getUlLevelClear(Integer ulLevelClearId) {
        // A blank id gives a null body rather than an error bean, so callers must treat an empty
        // response as the failure.
        if (StringUtils.isBlank(ulLevelClearId)) {
            logger.error(CODE + ".getUlLevelClear", "param is null");
            return null;
        }
        return ulLevelClearServiceRepository.getUlLevelClear(ulLevelClearId);
    }

    /**
     * 修改用户成长待结算信息
     * 
     * @param request
     * @param ulLevelClearDomain
     * @return 处理信息
     */
    @RequestMapping(value = "updateUlLevelClear.json", name = "更新用户成长待结算")
    @ResponseBody
    public HtmlJsonReBean updateUlLevelClear(HttpServletRequest request, UlLevelClearDomain ulLevelClearDomain) {
        if (null == ulLevelClearDomain) {
            logger.error(CODE + ".updateUlLevelClear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ulLevelClearDomain.setTenantCode(getTenantCode(request));
        return ulLevelClearServiceRepository.updateUlLevelClear(ulLevelClearDomain);
    }

    /**
     * 根据用户成长待结算主键删除用户成长待结算
     * 
     * @param ulLevelClearId
     *            用户成长待结算主键
     * @return 处理结果
     */
    @RequestMapping(value = "deleteUlLevelClear.json", name = "删除用户成长待结算")
    @ResponseBody
    public HtmlJsonReBean deleteUlLevelClear(Integer ulLevelClearId) {
        // A blank id returns the error bean without calling delete.
        if (StringUtils.isBlank(ulLevelClearId)) {
            logger.error(CODE + ".deleteUlLevelClear", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ulLevelClearServiceRepository.deleteUlLevelClear(ulLevelClearId);
    }

    /**
     * 根据条件检索用户成长待结算
     * 
     * @param 检索条件
     * @return 列表Domain
     */
    @RequestMapping(value = "queryUlLevelClearPage.json", name = "查询用户成长待结算分页列表")
    @ResponseBody
    public SupQueryResult<UlLevelClearReDomain> queryUlLevelClearPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // The order and fuzzy flags are forced on whenever the map exists; a null map is
            // passed on as null.
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ulLevelClearServiceRepository.queryUlLevelClearPage(param);
    }

    /**
     * 更新用户成长待结算状态
     * 
     * @param ulLevelClearId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateUlLevelClearState.json", name = "更新用户成长待结算状态")
    @ResponseBody
    public HtmlJsonReBean updateUlLevelClearState(String ulLevelClearId,Integer dataState,Integer oldDataState) {
        // The id arrives as a String and Integer.valueOf parses it, so a non-numeric value throws
        // NumberFormatException instead of returning the error bean. dataState and oldDataState
        // are forwarded unchecked, with null as the fourth argument.
        if (StringUtils.isBlank(ulLevelClearId)) {
            logger.error(CODE + ".updateUlLevelClearState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ulLevelClearServiceRepository.updateUlLevelClearState(Integer.valueOf(ulLevelClearId), dataState, oldDataState, null);
    }

    /**
     * 成长值结算启动
     *
     * @return 响应信息
     */
    @RequestMapping(value = "loadLevelClearProcess.json", name = "成长值结算启动")
    @ResponseBody
    public HtmlJsonReBean loadLevelClearProcess() {
        // Takes no parameters, tenant or session; it only forwards the repository's response.
        return ulLevelClearServiceRepository.loadLevelClearProcess();
    }
}
