/*
 * Exposes JSON endpoints under /web/inv/userinv for invoice profile records. Users can create,
 * read, update, delete and page them, and operators get listing, review and detail views. Most
 * handlers take the UserSession from the request, stamp tenant, member and user codes onto the
 * domain object or query map, and hand off to InvUserinvServiceRepository. getUserinv also serves
 * as an ownership guard: the update and delete handlers call it first and stop when it returns
 * null, so they cannot change a record whose member code differs from the session user's pcode.
 * The listing endpoints filter on userinvType "1" for user views and "2" for the operator list and
 * the checkVATowap lookup.
 */
package com.altelio.laser.controller.inv.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.inv.domain.InvInvlistReDomain;
import com.altelio.laser.controller.facade.inv.domain.InvUserinvDomain;
import com.altelio.laser.controller.facade.inv.domain.InvUserinvReDomain;
import com.altelio.laser.controller.facade.inv.repository.InvInvlistServiceRepository;
import com.altelio.laser.controller.facade.inv.repository.InvUserinvServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 发票用户信息服务
 */
@Controller
@RequestMapping(value = "/web/inv/userinv", name = "发票")
public class UserinvCon extends SpringmvcController  {
	/**
	 * Log prefix, joined to the handler name in each error message, e.g.
	 * "inv.userinv.con.getUserinv".
	 */
	private static String CODE = "inv.userinv.con";

    /**
     * Performs the storage calls for invoice profile records; the handlers here only validate
     * input and fill in identity fields before calling it.
     */
    @Autowired
    private InvUserinvServiceRepository invUserinvServiceRepository;
    /**
     * Used only by getMyUserinvPageForAt, to fetch the invoice list entry whose number and amount
     * are copied onto the returned profile.
     */
    @Autowired
    private InvInvlistServiceRepository invInvlistServiceRepository;

    /**
     * Context name supplied to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "userinv";
    }

    /**
     * Identity fields in the submitted body are overwritten from the session, so a caller cannot
     * save a record under another member; member name and user name both take the session user
     * name.
     */
    @RequestMapping(value = "saveUserinv.json", name = "增加发票")
    @ResponseBody
    public HtmlJsonReBean saveUserinv(HttpServletRequest request, InvUserinvDomain userinvDomain){
        if (null == userinvDomain) {
            this.logger.error(this.CODE + ".saveUserinv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        userinvDomain.setMemberCode(userSession.getUserPcode());
        userinvDomain.setMemberName(userSession.getUserName());
        userinvDomain.setUserCode(userSession.getUserCode());
        userinvDomain.setUserName(userSession.getUserName());
        userinvDomain.setTenantCode(this.getTenantCode(request));

        return invUserinvServiceRepository.saveUserinv(userinvDomain);
    }

    /**
     * Unlike saveUserinv, this keeps whatever member and user codes the request supplied and only
     * sets the tenant code, so the caller decides whose record is created.
     */
    @RequestMapping(value = "saveUserinvForUser.json", name = "增加发票")
    @ResponseBody
    public HtmlJsonReBean saveUserinvForUser(HttpServletRequest request, InvUserinvDomain userinvDomain){
        if (null == userinvDomain) {
            this.logger.error(this.CODE + ".saveUserinv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        getUserSession(request);
        userinvDomain.setTenantCode(this.getTenantCode(request));
        return invUserinvServiceRepository.saveUserinv(userinvDomain);
    }

    /**
     * Returns the record only when it exists and belongs to the session user's member pcode. A
     * blank id, no session, a missing record or another owner each logs an error and yields null,
     * which the update and delete endpoints read as "not found".
     */
    @RequestMapping(value = "getUserinv.json", name = "获取发票信息")
    @ResponseBody
    public InvUserinvReDomain getUserinv(HttpServletRequest request, Integer userinvId){
        if (StringUtils.isBlank(userinvId)) {
            this.logger.error(this.CODE + ".getUserinv", "param is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            this.logger.error(this.CODE + ".getUserinv", "未登陆");
            return null;
        }
        String userPcode = userSession.getUserPcode();
        InvUserinvReDomain inv = invUserinvServiceRepository.getUserinv(userinvId);
        // Calling equals on the session value means a record with a null member code counts as not
        // owned.
        if(null == inv || !userPcode.equals(inv.getMemberCode())){
            this.logger.error(this.CODE + ".getUserinv", "未查询到该发票信息");
            return null;
        }
        return inv;
    }

    /**
     * Checks ownership through getUserinv before writing, then overwrites tenant and identity
     * fields from the session, so an update cannot move a record to another member.
     */
    @RequestMapping(value = "updateUserinv.json", name = "更新发票")
    @ResponseBody
    public HtmlJsonReBean updateUserinv(HttpServletRequest request, InvUserinvDomain userinvDomain){
        if (null == userinvDomain) {
            this.logger.error(this.CODE + ".updateUserinv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            this.logger.error(this.CODE + ".updateUserinv", "session is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
        }
        // The id comes from the submitted body. getUserinv repeats the session lookup and returns
        // null for a blank id, so a body without userinvId stops here.
        if(null == getUserinv(request, userinvDomain.getUserinvId())){
            this.logger.error(this.CODE + ".updateUserinv", "未查询到该发票信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到该发票信息");
        }
        userinvDomain.setTenantCode(this.getTenantCode(request));
        userinvDomain.setMemberCode(userSession.getUserPcode());
        userinvDomain.setMemberName(userSession.getUserName());
        userinvDomain.setUserCode(userSession.getUserCode());
        userinvDomain.setUserName(userSession.getUserName());
        return invUserinvServiceRepository.updateUserinv(userinvDomain);
    }

    /**
     * Does not remove the row. It sets the data state to -1 with no old state and no extra map,
     * and queryUserinvPagecom filters such records out through notDataState.
     */
    @RequestMapping(value = "deleteUserinv.json", name = "删除发票")
    @ResponseBody
    public HtmlJsonReBean deleteUserinv(HttpServletRequest request, Integer userinvId){
        if (StringUtils.isBlank(userinvId)) {
            this.logger.error(this.CODE + ".deleteUserinv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            this.logger.error(this.CODE + ".deleteUserinv", "未登陆");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
        }
        userSession.getUserPcode();
        if(null == getUserinv(request, userinvId)){
            this.logger.error(this.CODE + ".deleteUserinv", "未查询到该发票信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到该发票信息");
        }
        return invUserinvServiceRepository.updateUserinvState(userinvId,-1,null,null);
    }

    /**
     * Lists the session user's type-1 records, with the order and fuzzy flags added to the
     * request's own filter parameters.
     */
    @RequestMapping(value = "queryUserinvPage.json", name = "查询发票分页列表")
    @ResponseBody
    public SupQueryResult<InvUserinvReDomain> queryUserinvPage(HttpServletRequest request){
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Sorting DATA_STATE descending puts higher state values first, e.g. state 2 before 1
        // before 0.
        param.put("orderStr", "DATA_STATE desc");
        UserSession userSession = getUserSession(request);
        // Put after the request map is built, so a userCode sent by the client is replaced by the
        // session's.
        param.put("userCode",userSession.getUserCode());
        param.put("userinvType", "1");
        return invUserinvServiceRepository.queryUserinvPage(param);
    }

    /**
     * Both userinfoCode mappings share queryUserinvPagecom; the user code comes from the
     * userinfoCode parameter rather than from the session.
     */
    @RequestMapping(value = "queryUserinvPageByUserinfoCode.json", name = "查询发票分页列表")
    @ResponseBody
    public SupQueryResult<InvUserinvReDomain> queryUserinvPage(HttpServletRequest request, String userinfoCode){

        return queryUserinvPagecom( request,  userinfoCode);
    }

    /**
     * Same query as queryUserinvPageByUserinfoCode.json under a separate path.
     */
    @RequestMapping(value = "queryUserinvPageByUserinfoCodePlat.json", name = "查询发票分页列表")
    @ResponseBody
    public SupQueryResult<InvUserinvReDomain> queryUserinvPageByUserinfoCodePlat(HttpServletRequest request, String userinfoCode){

        return queryUserinvPagecom( request,  userinfoCode);
    }

    /**
     * Returns null for a blank userinfoCode. Unlike queryUserinvPage, the caller may choose
     * userinvType (default "1"), and records in data state -1, the value deleteUserinv writes, are
     * excluded.
     */
    private SupQueryResult<InvUserinvReDomain> queryUserinvPagecom(HttpServletRequest request, String userinfoCode){
        if(StringUtils.isBlank(userinfoCode))return null;
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("orderStr", "DATA_STATE desc");
        if(null == param.get("userinvType")){
            param.put("userinvType", "1");
        }
        param.put("userCode",userinfoCode);
        param.put("notDataState",-1);
        return invUserinvServiceRepository.queryUserinvPage(param);
    }

    /**
     * Changes the state of a record by id without a session or ownership check, forwarding
     * oldDataState together with the new state. Integer.valueOf throws NumberFormatException for a
     * non-numeric id.
     */
    @RequestMapping(value = "updateUserinvState.json", name = "更新发票状态")
    @ResponseBody
    public HtmlJsonReBean updateUserinvState(String userinvId, Integer dataState, Integer oldDataState){
        if (StringUtils.isBlank(userinvId)) {
            this.logger.error(this.CODE + ".updateUserinvState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return invUserinvServiceRepository.updateUserinvState(Integer.valueOf(userinvId), dataState, oldDataState,null);
    }

    /**
     * Operator list of type-2 records. The userCode and userName filters are removed from the
     * request map so results are not limited to one user, and no data-state filter is added here.
     */
    @RequestMapping(value = "queryUserinvPageToYY.json", name = "运营端发票资质分页列表")
    @ResponseBody
    public SupQueryResult<InvUserinvReDomain> queryUserinvPageToYY(HttpServletRequest request){
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.remove("userCode");
        param.remove("userName");
        param.put("userinvType", "2");
        return invUserinvServiceRepository.queryUserinvPage(param);
    }

    /**
     * Same state change as updateUserinvState, but the full request parameter map is forwarded as
     * the fourth argument, so extra review fields sent with the request reach the repository.
     */
    @RequestMapping(value = "checkUserinvToYY.json", name = "运营端审核发票资质")
    @ResponseBody
    public HtmlJsonReBean checkUserinvToYY(String userinvId, Integer dataState, Integer oldDataState,HttpServletRequest request){
        if (StringUtils.isBlank(userinvId)) {
            this.logger.error(this.CODE + ".checkUserinvToYY", "userinvId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = this.assemMapParam(request);
        return invUserinvServiceRepository.updateUserinvState(Integer.valueOf(userinvId), dataState, oldDataState,param);
    }

    /**
     * Operator detail view: returns the record by id without the ownership check that getUserinv
     * applies.
     */
    @RequestMapping(value = "getUserinvToYY.json", name = "运营端增票资质查看详情")
    @ResponseBody
    public InvUserinvReDomain getUserinvToYY(Integer userinvId){
        if (StringUtils.isBlank(userinvId)) {
            this.logger.error(this.CODE + ".getUserinvToYY", "userinvId is null");
            return null;
        }
        return invUserinvServiceRepository.getUserinv(userinvId);
    }
    
    /**
     * Finds the session member's type-2 record in priority order: approved (state 1), then pending
     * (0), then rejected (2). It returns the first row of the first query that comes back
     * non-empty; with order set, which row is first depends on the repository's ordering.
     */
    @RequestMapping(value = "checkVATowap.json", name = "校验增票资质")
    @ResponseBody
    public InvUserinvReDomain checkVATowap(HttpServletRequest request){
        UserSession userSession = getUserSession(request);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", this.getTenantCode(request));
        param.put("memberCode", userSession.getUserPcode());
        param.put("userinvType", "2");
        param.put("order", true);
        // This empty default is returned when all three queries find nothing, so callers get an
        // empty object rather than null.
        InvUserinvReDomain invUserinvReDomain = new InvUserinvReDomain();
        
        //查询已通过的增票资质
        param.put("dataState", 1);
        // The same map is reused for each query, and only dataState is overwritten between them.
        // Example: with no state-1 row and one state-0 row, the second query returns that row and
        // the rejected query never runs.
        SupQueryResult<InvUserinvReDomain> result = invUserinvServiceRepository.queryUserinvPage(param);
        List<InvUserinvReDomain> invUserinvReDomainArr1 = result.getList();
        //已通过->待审核->已拒绝
        
        if(null != invUserinvReDomainArr1 && invUserinvReDomainArr1.size() > 0){//已通过
            invUserinvReDomain = invUserinvReDomainArr1.get(0);
            return invUserinvReDomain;
        }else{
          //查询待审核的增票资质
            param.put("dataState", 0);
            result = invUserinvServiceRepository.queryUserinvPage(param);
            List<InvUserinvReDomain> invUserinvReDomainArr0 = result.getList();
            if(null != invUserinvReDomainArr0 && invUserinvReDomainArr0.size() > 0){
                invUserinvReDomain = invUserinvReDomainArr0.get(0);
                return invUserinvReDomain;
            }else{
              //查询已拒绝的增票资质
                param.put("dataState", 2);
                result = invUserinvServiceRepository.queryUserinvPage(param);
                List<InvUserinvReDomain> invUserinvReDomainArr2 = result.getList();
                if(null != invUserinvReDomainArr2 && invUserinvReDomainArr2.size() > 0){
                    invUserinvReDomain = invUserinvReDomainArr2.get(0);
                    return invUserinvReDomain;
                }else{
                    return invUserinvReDomain;
                }
            }
        }
    }

    /**
     *  @param request 获取登录信息
     *  @param userinvDomain 增加发票相关字段
     *  @return  HtmlJsonReBean
     * */
    @RequestMapping(value = "saveUserinvForAt.json", name = "增加发票--竞价")
    @ResponseBody
    public HtmlJsonReBean saveUserinvForAt(HttpServletRequest request, InvUserinvDomain userinvDomain){
        // A missing session yields null rather than an error bean. Otherwise tenant and identity
        // fields are taken from the session, as in saveUserinv.
        if (null == userinvDomain) {
            this.logger.error(this.CODE + ".saveUserinv", "invUserinvDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession){
            this.logger.error( this.CODE + ".saveUserinv", "userSession is null");
            return null;
        }
        userinvDomain.setMemberCode(userSession.getUserPcode());
        userinvDomain.setMemberName(userSession.getUserName());
        userinvDomain.setUserCode(userSession.getUserCode());
        userinvDomain.setUserName(userSession.getUserName());
        userinvDomain.setTenantCode(this.getTenantCode(request));

        return invUserinvServiceRepository.saveUserinv(userinvDomain);
    }

    /**
     *  @param userinvId 待删除发票的ID
     *  @return  HtmlJsonReBean
     * */
    @RequestMapping(value = "deleteUserinvForAt.json", name = "删除发票--竞价")
    @ResponseBody
    public HtmlJsonReBean deleteUserinvForAt(HttpServletRequest request, Integer userinvId){
        // Ownership is checked through getUserinv, which also returns null without a session.
        // Unlike deleteUserinv, this calls the repository's deleteUserinv instead of setting state
        // -1.
        if (StringUtils.isBlank(userinvId)) {
            this.logger.error(this.CODE + ".deleteUserinv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if(null == getUserinv(request, userinvId)){
            this.logger.error(this.CODE + ".deleteUserinv", "未查询到该发票信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到该发票信息");
        }
        return invUserinvServiceRepository.deleteUserinv(userinvId);
    }

    /**
     *  @param invUserinvDomain 须更新发票相关信息
     *  @return  HtmlJsonReBean
     * */
    @RequestMapping(value = "updateUserinvForAt.json", name = "更新发票--竞价")
    @ResponseBody
    public HtmlJsonReBean updateUserinvForAt(HttpServletRequest request, InvUserinvDomain invUserinvDomain){
        // Same checks and session overwrites as updateUserinv, applied to the bidding-flow
        // endpoint.
        if (null == invUserinvDomain) {
            this.logger.error(this.CODE + ".updateUserinv", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            this.logger.error(this.CODE + ".updateUserinv", "session is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登陆");
        }
        if(null == getUserinv(request, invUserinvDomain.getUserinvId())){
            this.logger.error(this.CODE + ".updateUserinv", "未查询到该发票信息");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到该发票信息");
        }
        invUserinvDomain.setTenantCode(this.getTenantCode(request));
        invUserinvDomain.setMemberCode(userSession.getUserPcode());
        invUserinvDomain.setMemberName(userSession.getUserName());
        invUserinvDomain.setUserCode(userSession.getUserCode());
        invUserinvDomain.setUserName(userSession.getUserName());
        return invUserinvServiceRepository.updateUserinv(invUserinvDomain);
    }

    /**
     *  @param request 获取会员信息
     *  @return  SupQueryResult<InvUserinvReDomain>
     * */
    @RequestMapping(value = "queryMyUserinvPageForAt.json", name = "查询我的发票")
    @ResponseBody
    public SupQueryResult<InvUserinvReDomain> queryMyUserinvPageForAt(HttpServletRequest request){
        // The memberCode and tenantCode from the session and request replace any sent by the
        // client. Unlike the other user lists, no userinvType, data-state, order or fuzzy setting
        // is added.
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return null;
        }
        param.put("memberCode", userSession.getUserPcode());
        param.put("tenantCode", this.getTenantCode(request));
        return invUserinvServiceRepository.queryUserinvPage(param);
    }
    /**
     *  @param request 获取会员信息
     *  @return  SupQueryResult<InvUserinvReDomain>
     * */
    @RequestMapping(value = "queryUserinvPageByByMemberCode.json", name = "查询我的开票信息")
    @ResponseBody
    public SupQueryResult<InvUserinvReDomain> queryMyUserinvPageByByMemberCode(HttpServletRequest request){

        // Filters only on the session's member pcode; the tenant code is left as the request map
        // built it.
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return null;
        }
        param.put("memberCode", userSession.getUserPcode());
        return invUserinvServiceRepository.queryUserinvPage(param);
    }
    /**
     *  @param request 获取会员信息
     *  @return  InvUserinvReDomain
     * */
    @RequestMapping(value = "getMyUserinvPageForAt.json", name = "查询我的发票")
    @ResponseBody
    public InvUserinvReDomain getMyUserinvPageForAt(HttpServletRequest request){
        // Looks up a profile and an invoice list entry by the userinvCode and invlistCode request
        // parameters. It returns null unless the profile belongs to the session member and the
        // list entry exists.
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return null;
        }
        String tenantCode = null;
        String userinvCode = null;
        String invlistCode = null ;
        if (null != param){
            tenantCode = this.getTenantCode(request);
            userinvCode = (String) param.get("userinvCode");
            invlistCode = (String) param.get("invlistCode");
            InvUserinvReDomain userinv = invUserinvServiceRepository.getUserinvByCode(tenantCode,userinvCode);
            if (null == userinv || !userSession.getUserPcode().equals(userinv.getMemberCode())){
                return null;
            }
            InvInvlistReDomain invlist = invInvlistServiceRepository.getInvlistByCode(tenantCode,invlistCode);
            if (null == invlist){
                return null;
            }
            // The image-url fields carry display values here: the list entry's opcode goes into
            // userinvImgurl and its amount, as text, into userinvImgurl1. This method does not
            // write the object back.
            userinv.setUserinvImgurl(invlist.getInvlistOpcode());  //发票流水号
            if (null != invlist.getInvlistOpamt()){
                userinv.setUserinvImgurl1(invlist.getInvlistOpamt()+"");  //发票付款金额
            }
            // Sort 1 maps to 企业 and 2 to 个人; any other number leaves the prefix empty, and a
            // non-numeric sort makes Integer.valueOf throw NumberFormatException.
            String userSort = ""; //发票抬头类型
            if (null != userinv.getUserinvSort()){
                Integer sort = Integer.valueOf(userinv.getUserinvSort());
                switch (sort){
                    case 1:
                        userSort = "企业";
                        break;
                    case 2:
                        userSort = "个人";
                        break;
                }
            }
            // The type code becomes a label, e.g. sort 1 with type "1" gives 企业普票(电子) and sort 2
            // with type "2" gives 个人专票(纸质); any other type becomes 未知发票 without the prefix.
            if ("1".equals(userinv.getUserinvType())){
                userinv.setUserinvType(userSort+"普票(电子)");  //发票类型
            }else if ("2".equals(userinv.getUserinvType())){
                userinv.setUserinvType(userSort+"专票(纸质)");  //发票类型
            }else {
                userinv.setUserinvType("未知发票");  //发票类型
            }
            // The recipient shown for the invoice is the profile name, copied only when present so
            // an existing member value is not blanked.
            if (null != userinv.getUserinvName()){
                userinv.setUserinvMember(userinv.getUserinvName());  //订单发票的收件人
            }
            // Masking happens before the log line, so only the masked number is logged and
            // returned.
            userinv.setUserinvUphone(mobileEncrypt(userinv.getUserinvUphone()));//手机号脱敏
            logger.info("========================手机号脱敏"+userinv.getUserinvUphone()+"============================");
            return userinv;
        }
        return null;
    }

    /**
     * 手机号脱敏
     * @param mobile
     * @return
     */
    public static String mobileEncrypt(String mobile) {
        // Only an 11-character value is masked, e.g. 13812345678 becomes 138****5678. Other
        // lengths come back unchanged, and so does an 11-character value that is not all digits,
        // because the pattern does not match.
        if (StringUtils.isEmpty(mobile) || (mobile.length() != 11)) {
            return mobile;
        }
        return mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
    }

}
