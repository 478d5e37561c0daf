/*
 * Serves the HTTP endpoints for transfer records: creating them from JSON or from an uploaded
 * spreadsheet, listing headers and recipient lines, moving records through state values, and
 * storing one rebate flag setting. Most creating endpoints read the logged-in UserSession and,
 * where required, verify the payment password through UserServiceRepository.queryCheckPaywd. They
 * then pass the JSON to one of four private builders (save, savePlat, savePlatCompany,
 * savePlatCompanyAdmin), which pick the payer's outer account, compare its balance with the header
 * amount, and resolve each recipient line to a user code and account number. The finished
 * TaTransferaDomain is stored with TaTransferaServiceRepository.saveTransfera or saveTransferaOne.
 * Query endpoints build paging parameters from the request and force filters such as the session's
 * Pcode; some replace account numbers with phones and fill in payer names, caching user info in
 * SupDisUtil.
 */
package com.altelio.laser.controller.ta.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.dd.domain.DdFalgSettingReDomain;
import com.altelio.laser.controller.facade.dd.repository.DdFalgSettingServiceRepository;
import com.altelio.laser.controller.facade.org.domain.OrgCompanyReDomain;
import com.altelio.laser.controller.facade.org.domain.OrgEmployeeReDomain;
import com.altelio.laser.controller.facade.org.repository.OrgCompanyServiceRepository;
import com.altelio.laser.controller.facade.org.repository.OrgEmployeeServiceRepository;
import com.altelio.laser.controller.facade.pte.repository.PtePtfchannelServiceRepository;
import com.altelio.laser.controller.facade.at.domain.TaTransferaDomain;
import com.altelio.laser.controller.facade.at.domain.TaTransferaListDomain;
import com.altelio.laser.controller.facade.ta.domain.TaTransferaListReDomain;
import com.altelio.laser.controller.facade.ta.domain.TaTransferaReDomain;
import com.altelio.laser.controller.facade.ta.repository.TaTransferaServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserReDomainBean;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterDomain;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterReDomain;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountOuterSubsetReDomain;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountOuterServiceRepository;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcNewController;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * Handlers are mapped under /web/ta/Transfera and return beans or query results as response
 * bodies. Failures are mostly reported as HtmlJsonReBean values rather than exceptions, except for
 * a few parse errors.
 */
@Controller
@RequestMapping(value = "/web/ta/Transfera", name = "转账服务")
public class TransferaCon extends SpringmvcNewController {
    /**
     * Prefix for log keys and for the error codes some handlers put into HtmlJsonReBean, for
     * example CODE + ".saveTransferaByPasswd.paywd".
     */
    private static String CODE = "ta.Transfera.con";

    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;
    @Autowired
    private TaTransferaServiceRepository taTransferaServiceRepository;
    @Autowired
    private PtePtfchannelServiceRepository ptePtfchannelServiceRepository;
    @Autowired
    private DdFalgSettingServiceRepository ddFalgSettingServiceRepository;
    @Autowired
    private OrgCompanyServiceRepository orgCompanyServiceRepository;
    @Autowired
    private OrgEmployeeServiceRepository orgEmployeeServiceRepository;
    /**
     * Outer account repository: used to page accounts by merchant, read account subsets, look an
     * account up by number and write back its effective time.
     */
    @Autowired
    private VdFaccountOuterServiceRepository vdFaccountOuterServiceRepository;
    /**
     * Key prefix for the repeated-submit guard in saveEmpTransferaReward. The caller's Pcode is
     * appended, so each user has an independent guard key.
     */
    public static final String USER_LIMIT_PARTENRFOCREATE="user_limit_partnerfoCreate";

    @Override
    protected String getContext() {
        return "Transfera";
    }

    /**
     * Checks a phone as a transfer target. The lookup is limited to the caller's tenant and parent
     * code. It succeeds only when exactly one user comes back and that user's cert1 number is not
     * "3". A missing session, an empty list, several matches and the "3" case all end in an error
     * bean.
     */
    @RequestMapping(value = "checkUserIsExist.json", name = "检验用户是否存在")
    @ResponseBody
    public HtmlJsonReBean checkUserIsExist(HttpServletRequest request, String accountCode) {
        if (StringUtils.isEmpty(accountCode)) {
            this.logger.error(CODE + ".checkUserIsExist", "param is null");
            return new HtmlJsonReBean("error", "paramStr is null");
        }
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            this.logger.error(CODE + ".checkUserIsExist.userSession", "userSession is null");
            return new HtmlJsonReBean("error", "未登录");
        }
        String tenantCode=userSession.getTenantCode();
        // userinfoParentCode comes from the session, so a phone registered only under another
        // parent is reported as not existing.
        Map<String,Object> userMap = new HashMap<String, Object>();
        userMap.put("userinfoPhone", accountCode);
        userMap.put("userinfoParentCode", userSession.getUserinfoParentCode());
        userMap.put("tenantCode", tenantCode);
        logger.error(CODE + ".checkUserIsExist.queryUserinfoPage.userMap", JsonUtil.buildNormalBinder().toJson(userMap));
        SupQueryResult<UmUserinfoReDomainBean> queryResult = userServiceRepository.queryUserinfoPage(userMap);
        if(queryResult==null||ListUtil.isEmpty(queryResult.getList())){
            return new HtmlJsonReBean("error", "用户不存在");
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean = queryResult.getList().get(0);
        // Several matches are refused rather than taking the first, so the phone must pick out
        // exactly one user. The full result is logged for diagnosis.
        if(queryResult.getList().size()>1||"3".equals(umUserinfoReDomainBean.getUserinfoCert1No())){
            logger.error(CODE + ".checkUserIsExist.queryResult", JsonUtil.buildNormalBinder().toJson(queryResult));
            return new HtmlJsonReBean("error", "用户不存在");
        }
       return new HtmlJsonReBean();
    }

    // 防重复提交：key 不存在时写入并返回 false，已存在返回 true
    public boolean verifyRepeatedClicks(String key,int second) {
        // Example: with second set to 1, the first call for key K finds no flag, stores "true"
        // under K with that second argument and returns false. A later call while K still holds a
        // value returns true, so the caller rejects it.
        String checkFlag = SupDisUtil.getRemot(key);
        if (StringUtils.isBlank(checkFlag)) {
            SupDisUtil.set(key, "true", second);
            return false;
        }
        return true;
    }

    /**
     * Transfers an amount from the caller's account to one colleague found by phone. Steps run in
     * this order: argument and session checks, repeated-submit guard, recipient lookup under the
     * caller's parent code, self-transfer check, caller's outer account and its first subset,
     * amount parsing and balance check, payment password, building and saving the record, then a
     * state update and a message. Any failing step returns before the later ones run.
     */
    @RequestMapping(value = "saveEmpTransferaReward.json", name = "同站点员工转账")
    @ResponseBody
    public HtmlJsonReBean saveEmpTransferaReward(HttpServletRequest request, String accountCode, String TransferMoney,String paywd) {
        if (StringUtils.isEmpty(accountCode)||StringUtils.isEmpty(TransferMoney)||StringUtils.isEmpty(paywd)) {
            this.logger.error(CODE + ".saveEmpTransferaReward", "param is null");
            return new HtmlJsonReBean("error", "paramStr is null");
        }
        this.logger.error(CODE + ".saveEmpTransferaReward.accountCode:"+accountCode+"TransferMoney:"+TransferMoney);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            this.logger.error(CODE + ".saveEmpTransferaReward.userSession", "userSession is null");
            return new HtmlJsonReBean("error", "未登录");
        }

        // The guard runs before any query. A repeated submit while the guard key still holds a
        // value gets "操作频繁" and performs no lookups.
        if (verifyRepeatedClicks(USER_LIMIT_PARTENRFOCREATE+userSession.getUserPcode(),1)){
            this.logger.error(CODE + ".saveEmpTransferaReward.user_limit_contract ");
            return new HtmlJsonReBean("error", "操作频繁");
        }
        String tenantCode=userSession.getTenantCode();
        Map<String,Object> userMap = new HashMap<String, Object>();
        userMap.put("userinfoPhone", accountCode);
        userMap.put("userinfoParentCode", userSession.getUserinfoParentCode());
        userMap.put("tenantCode", tenantCode);
        logger.error(CODE + "queryUserinfoPage.userMap", JsonUtil.buildNormalBinder().toJson(userMap));
        SupQueryResult<UmUserinfoReDomainBean> queryResult = userServiceRepository.queryUserinfoPage(userMap);
        if(queryResult==null||ListUtil.isEmpty(queryResult.getList())){
            return new HtmlJsonReBean("error", "用户不存在");
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean = queryResult.getList().get(0);
        // Same acceptance rule as checkUserIsExist, but reported as an account anomaly instead of
        // a missing user.
        if(queryResult.getList().size()>1||"3".equals(umUserinfoReDomainBean.getUserinfoCert1No())){
            logger.error(CODE + ".saveEmpTransferaReward.user.queryResult", JsonUtil.buildNormalBinder().toJson(queryResult));
            return new HtmlJsonReBean("error", "账户信息异常");
        }
        // Compares the caller's Pcode with the recipient's userinfoCode. Equal codes mean a
        // transfer to oneself and are refused.
        if(userSession.getUserPcode().equals(umUserinfoReDomainBean.getUserinfoCode())){
            return new HtmlJsonReBean("error", "不能给自己转账！");
        }
        // Finds the caller's own account, with merchantCode set to the caller's Pcode and fund
        // type "01". Only the first row is used, and the same map is reused for the subset query
        // below.
        Map<String,Object> vdMap = new HashMap<String, Object>();
        vdMap.put("tenantCode",tenantCode);
        vdMap.put("merchantCode",userSession.getUserPcode());
        vdMap.put("fundType","01");
        SupQueryResult<VdFaccountInfo> supQueryResult = vdFaccountOuterServiceRepository.queryFaccountOuterPage(vdMap);
        if(supQueryResult==null||ListUtil.isEmpty(supQueryResult.getList())){
            logger.error(CODE + ".saveEmpTransferaReward.queryFaccountOuterPage.queryResult", JsonUtil.buildNormalBinder().toJson(queryResult));
            return new HtmlJsonReBean("error", "账户信息异常");
        }
        VdFaccountInfo vdFaccountInfo = supQueryResult.getList().get(0);
        // The merchant filter is replaced by the account number just found, while tenant and fund
        // type stay. The subset query is therefore scoped to that single account.
        vdMap.remove("merchantCode");
        vdMap.put("faccountOuterNo",vdFaccountInfo.getFaccountOuterNo());

        SupQueryResult<VdFaccountOuterSubsetReDomain> queryFaccountOuterSubsetPage = vdFaccountOuterServiceRepository.queryFaccountOuterSubsetPage(vdMap);
        if(queryFaccountOuterSubsetPage==null||ListUtil.isEmpty(queryFaccountOuterSubsetPage.getList())){
            logger.error(CODE + ".saveEmpTransferaReward.queryFaccountOuterPage.queryResult", JsonUtil.buildNormalBinder().toJson(queryResult));
            return new HtmlJsonReBean("error", "账户信息异常");
        }
        // The spendable balance is taken from this first subset row, not from the outer account
        // row. Its account number also becomes the payer account of the record.
        VdFaccountOuterSubsetReDomain vdFaccountOuterSubsetReDomain = queryFaccountOuterSubsetPage.getList().get(0);
        BigDecimal money = null;
        // A non-numeric amount throws SupperApiException instead of returning an error bean.
        // "12.50" parses; "abc" and "1,000" do not.
        try {
             money= new BigDecimal(TransferMoney);
        }catch (Exception e){
            e.printStackTrace();
            throw new SupperApiException("转账金额请输入数字");
        }

        // Zero and negative amounts stop here: "0" and "-5" are refused, "0.01" continues.
        if (money.compareTo(BigDecimal.ZERO)<=0){
            return new HtmlJsonReBean("error", "转账金额必须大于0");
        }
        // Example: a subset balance of 100 refuses 100.01 and accepts 100. compareTo ignores
        // scale, so 100.00 against 100 compares equal.
        if (money.compareTo(vdFaccountOuterSubsetReDomain.getFaccountAmount())>0){
            return new HtmlJsonReBean("error", "转出优点不能大于账户余额");
        }
        //判断密码
        Map<String, Object> map = userServiceRepository.queryCheckPaywd(userSession.getUserCode(), getTenantCode(request), paywd, getProappCode(request));
        // The password check must return a map with a Boolean under "flag"; the value is cast and
        // unboxed. The same map supplies "transferaType" for the build and "message" for the
        // refusal text.
        if (null != map && (Boolean) map.get("flag")) {
            // Header of the record: payer account from the subset, the amount parsed again from
            // the same text, the payer Pcode, and the caller's phone as payer name, plus a remark
            // naming both phones.
            TaTransferaDomain taTransferas = new TaTransferaDomain();
            taTransferas.setFaccountId(vdFaccountOuterSubsetReDomain.getFaccountOuterNo());//转出账户
            taTransferas.setTransferaMoney(new BigDecimal(TransferMoney));//转账金额
            taTransferas.setUserinfoCode(userSession.getUserPcode());//转出用户
            taTransferas.setUserinfoName(userSession.getUserPhone());//转出用户手机号
            taTransferas.setTransferaName("转出："+userSession.getUserPhone()+"转到："+accountCode);//备注
            // The single recipient line carries the recipient's parent code and name as its
            // company, and the recipient code in both userinfoCode and transferaListUcode. Its
            // fund type is "04", while the builders below set the header fund type to "01".
            TaTransferaListDomain taTransferaListDomain = new TaTransferaListDomain();
            taTransferaListDomain.setCompanyCode(umUserinfoReDomainBean.getUserinfoParentCode());//转入公司编码
            taTransferaListDomain.setTransferaListMoney(money);//转入金额
            taTransferaListDomain.setPhone(accountCode);// 手机号
            taTransferaListDomain.setCompanyName(umUserinfoReDomainBean.getUserinfoParentName());// 公司名称
            taTransferaListDomain.setUserinfoCode(umUserinfoReDomainBean.getUserinfoCode());
            taTransferaListDomain.setFundType("04");
            taTransferaListDomain.setTransferaListRemark("优点转账");//备注

            taTransferaListDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
            taTransferaListDomain.setTransferaListUcode(umUserinfoReDomainBean.getUserinfoCode());
            // Arrays.asList yields a fixed-size list. The builders only iterate it and set fields
            // on the line, which such a list allows.
            taTransferas.setTaTransferaListDomainList(Arrays.asList(taTransferaListDomain));
            // Both builder calls receive the same JSON, the transfer type from the password-check
            // map, fund type "01" and mode "1". The bean kept in htmlJsonReBean is the one from
            // savePlatCompanyAdmin.
            HtmlJsonReBean htmlJsonReBean = savePlatCompany(request,JsonUtil.buildNormalBinder().toJson(taTransferas), (String) map.get("transferaType"), "01", "1", userSession.getUserinfoParentCode());
            htmlJsonReBean = savePlatCompanyAdmin(request, JsonUtil.buildNormalBinder().toJson(taTransferas), (String) map.get("transferaType"), "01", "1",null);
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                TaTransferaDomain taTransferaDomain = (TaTransferaDomain) htmlJsonReBean.getDataObj();
                htmlJsonReBean = taTransferaServiceRepository.saveTransfera(taTransferaDomain);
                // transferaCode stays null unless the save succeeded and returned a non-blank data
                // object. That object's text form is taken as the new record's code.
                String transferaCode = null;
                if (htmlJsonReBean.isSuccess() && htmlJsonReBean.getDataObj() != null && StringUtils.isNotBlank(htmlJsonReBean.getDataObj().toString())) {
                    transferaCode = htmlJsonReBean.getDataObj().toString();
                }
                Map<String, Object> taMap = new HashMap<>();
                taMap.put("memo", "优点转账");
                // The new record is updated with state arguments 3 and 0 and the memo "优点转账". The
                // message is sent only when that update reports success, and the last bean in this
                // chain is what the caller receives.
                htmlJsonReBean = taTransferaServiceRepository.updateTransferaStateByCode(tenantCode, transferaCode, 3, 0, taMap);
                if (htmlJsonReBean.isSuccess()) {
                    htmlJsonReBean = taTransferaServiceRepository.sendTransferaMsg(transferaCode, tenantCode);
                }
                return htmlJsonReBean;
            }
            return htmlJsonReBean;


        } else {
            // A null check result yields a fixed wrong-password text. Otherwise the check's own
            // "message" entry is returned.
            String msg = null == map ? "密码不正确" : (String) map.get("message");
            return new HtmlJsonReBean(CODE + ".saveTransferaByPasswd.paywd", msg);
        }
    }

    /**
     * Reward transfer. After the blank-password check, the session check and a successful password
     * check, save builds with type "07", fund type "01" and mode "0". The built domain is stored
     * through saveTransferaOne.
     */
    @RequestMapping(value = "saveTransferaReward.json", name = "打赏转账")
    @ResponseBody
    public HtmlJsonReBean saveTransferaReward(HttpServletRequest request, String paramStr,String paywd) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveTransferaReward", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Here a blank password is rejected before the session is read. saveTransferaByPasswd
        // checks the session first, so the two endpoints report these two problems in different
        // orders.
        if (StringUtils.isBlank(paywd)) {
            return new HtmlJsonReBean(CODE + ".saveTransferaReward.paywd","密码为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveTransferaReward.userSession", "userSession is null");
            return new HtmlJsonReBean(CODE + ".paymentCommit.userSession", "数据为空");
        }
        //判断密码
        Map<String, Object> map = userServiceRepository.queryCheckPaywd(userSession.getUserCode(), getTenantCode(request), paywd, getProappCode(request));
        if (null != map && (Boolean)map.get("flag")) {
            // save takes the payer from the JSON or, when that is blank, from the session. It also
            // requires a given payer to equal the caller.
            HtmlJsonReBean htmlJsonReBean = save(request, paramStr, "07","01","0");
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                TaTransferaDomain taTransferaDomain = (TaTransferaDomain) htmlJsonReBean.getDataObj();
                return taTransferaServiceRepository.saveTransferaOne(taTransferaDomain);
            }
            return htmlJsonReBean;
        } else {
            String msg = null == map ? "密码不正确" : (String)map.get("message");
            return new HtmlJsonReBean(CODE + ".saveTransferaByPasswd.paywd", msg);
        }
    }


    /**
     * One-step transfer: the same flow as saveTransferaReward, with type "04" and mode "1".
     */
    @RequestMapping(value = "saveTransferaOne.json", name = "一步转账")
    @ResponseBody
    public HtmlJsonReBean saveTransferaOne(HttpServletRequest request, String paramStr,String paywd) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveTransferaOne", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(paywd)) {
            return new HtmlJsonReBean(CODE + ".saveTransferaOne.paywd","密码为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveTransferaOne.userSession", "userSession is null");
            return new HtmlJsonReBean(CODE + ".paymentCommit.userSession", "数据为空");
        }
        //判断密码
        Map<String, Object> map = userServiceRepository.queryCheckPaywd(userSession.getUserCode(), getTenantCode(request), paywd, getProappCode(request));
        if (null != map && (Boolean)map.get("flag")) {
        // Built with type "04", which TransferaTypeMsg labels 转赠. A failed build bean is returned
        // as is, including the staff list that save attaches when recipients are outside the
        // payer's company.
        HtmlJsonReBean htmlJsonReBean = save(request, paramStr, "04","01","1");
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            TaTransferaDomain taTransferaDomain = (TaTransferaDomain) htmlJsonReBean.getDataObj();
            return taTransferaServiceRepository.saveTransferaOne(taTransferaDomain);
        }
        return htmlJsonReBean;
    } else {
        String msg = null == map ? "密码不正确" : (String)map.get("message");
        return new HtmlJsonReBean(CODE + ".saveTransferaByPasswd.paywd", msg);
    }
    }

    /**
     * Password-protected transfer: the same flow with type "05" and mode "0", stored through
     * saveTransferaOne.
     */
    @RequestMapping(value = "saveTransferaByPasswd.json", name = "增加转账服务，当前用户转给别人，需要输入密码")
    @ResponseBody
    public HtmlJsonReBean saveTransferaByPasswd(HttpServletRequest request, String paramStr,String paywd) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveTransferaByPasswd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveTransferaByPasswd.userSession", "userSession is null");
            return new HtmlJsonReBean(CODE + ".paymentCommit.userSession", "数据为空");
        }
        // In this endpoint the blank-password check comes after the session check.
        if (StringUtils.isBlank(paywd)) {
            return new HtmlJsonReBean(CODE + ".saveTransferaByPasswd.paywd","密码为空");
        }
        //判断密码
        Map<String, Object> map = userServiceRepository.queryCheckPaywd(userSession.getUserCode(), getTenantCode(request), paywd, getProappCode(request));
        if (null != map && (Boolean)map.get("flag")) {
            HtmlJsonReBean htmlJsonReBean = save(request, paramStr, "05","01","0");
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                TaTransferaDomain taTransferaDomain = (TaTransferaDomain) htmlJsonReBean.getDataObj();
                return taTransferaServiceRepository.saveTransferaOne(taTransferaDomain);
            }
            return htmlJsonReBean;
        } else {
            String msg = null == map ? "密码不正确" : (String)map.get("message");
            return new HtmlJsonReBean(CODE + ".saveTransferaByPasswd.paywd", msg);
        }
    }

    /**
     * Turns a type code into the label that saveTransfera puts in front of transfer names.
     * Example: "05" gives "批量发放" and "10" gives "分销转账". Any code not listed, such as "06", gives
     * null, so no prefix is added. The map is rebuilt on each call.
     */
    private String TransferaTypeMsg(String TypeKey){
        Map<String, Object> tmParam = new HashMap<>();
        tmParam.put("04", "转赠");
        tmParam.put("05", "批量发放");
        tmParam.put("07", "打赏");
        tmParam.put("09", "保险");
        tmParam.put("10", "分销转账");
        if(tmParam.containsKey(TypeKey)){
            return tmParam.get(TypeKey).toString();
        }
        return null;
    }

    /**
     * Batch transfer without a password. It defaults the type to "05", prefixes the name with the
     * type label, checks each line's own balance, and then branches on the payer's userinfoType.
     * Payers of type 2 go through company checks, either per line for one fixed platform phone or
     * against one company matched by the payer's name; all other payers go through savePlat. Lines
     * that fail are gathered in errorPhoneList and reported together.
     */
    @RequestMapping(value = "saveTransfera.json", name = "增加转账服务")
    @ResponseBody
    public HtmlJsonReBean saveTransfera(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveTransfera", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // transferaType comes from the request parameters, not from the JSON; when absent it is
        // "05".
        Map<String,Object> map = assemMapParam(request);
        if(map.get("transferaType")==null){
            map.put("transferaType", "05");
        }
        TaTransferaDomain taTransferas = (TaTransferaDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, TaTransferaDomain.class);
        if (null == taTransferas) {
            this.logger.error(CODE + ".saveTransfera", "taTransferaDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Example: type "05" with name "May" becomes "批量发放-May". For "04" the name is first
        // replaced by the payer code, so payer U1 gives "转赠-U1". An unlisted type leaves the name
        // unchanged.
        String typeMsg = map.get("transferaType").toString();
        String transferaType = TransferaTypeMsg(typeMsg);
        if(StringUtils.isNotBlank(transferaType)){
            if("04".equals(typeMsg)){
                taTransferas.setTransferaName(taTransferas.getUserinfoCode());
            }
            taTransferas.setTransferaName(transferaType+"-"+taTransferas.getTransferaName());
        }

        // A Set, so a repeated company/phone pair is reported once. The same set is later filled
        // by savePlatCompanyAdmin.
        Set<String> errorPhoneList = new HashSet<>();
        String errorMessage = null;
        //判断发放账号是否存在
        UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(taTransferas.getUserinfoCode(), taTransferas.getTenantCode());
        // The payer is looked up by the code and tenant sent in the JSON. A missing payer stops
        // the request before any balance check.
        if (userinfoByCode ==null ){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发放账号不存在");
        }

        // Each line is checked against the account whose merchant is that line's userinfoCode.
        // checkUserVdAccontAmount returns true for a shortfall or a zero amount, and such lines
        // are listed as "company下:phone".
        for (TaTransferaListDomain taTransferaListDomain : taTransferas.getTaTransferaListDomainList()) {
            if (checkUserVdAccontAmount(taTransferaListDomain, getTenantCode(request))){
                errorPhoneList.add(taTransferaListDomain.getCompanyName()+"下:"+taTransferaListDomain.getPhone());
            }
        }
        // One failing line rejects the whole batch before anything is built or saved. The failing
        // lines are serialised as JSON into the message.
        if(errorPhoneList.size()!=0){
            return new HtmlJsonReBean("error", "以下账号转账金额不足："+JsonUtil.buildNormalBinder().toJson(errorPhoneList));

        }
        // Only payers whose userinfoType is 2 take the company branch. An empty line list is
        // refused here, while the other branch leaves that check to savePlat.
        if(userinfoByCode.getUserinfoType()==2){
            List<TaTransferaListDomain> taTransferaListDomainList = taTransferas.getTaTransferaListDomainList();
            if(ListUtil.isEmpty(taTransferaListDomainList)){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发放用户不存在！");
            }
            int count =0 ;
            // 指定平台账号发放：按每条明细的公司校验员工
            if("10000000000".equals( userinfoByCode.getUserinfoPhone())){
                // errorMessage is appended to the final report, so each branch sets its own
                // wording before collecting failures.
                errorMessage = "存在转账员工信息异常！";
                 for (TaTransferaListDomain taTransferaListDomain : taTransferas.getTaTransferaListDomainList()) {
                     count++;
                     // A blank company name aborts the whole batch at once. The lookup failures
                     // below are instead collected and skipped.
                     if(StringUtils.isBlank(taTransferaListDomain.getCompanyName())){
                         return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"公司名称为空");
                     }
                     // Company codes are found by exact name, one query per line. An unknown name
                     // is recorded as "company-phone", and the line keeps whatever company code it
                     // had in the JSON.
                     String companyCode2 = getCompanyCode(taTransferaListDomain.getCompanyName(), getTenantCode(request));
                     if(StringUtils.isBlank(companyCode2)){
                         this.logger.error("公司异常："+companyCode2);
                        errorPhoneList.add(taTransferaListDomain.getCompanyName()+"-"+taTransferaListDomain.getPhone());
                         continue;
                     }
                     // Employee lookup by company code and phone with exact matching. Only a null
                     // page counts as a failure here, so an empty page lets the line continue.
                     Map<String,Object> orgMap = new HashMap<>();
                     orgMap.put("companyCode", companyCode2);
                     orgMap.put("employeePhone", taTransferaListDomain.getPhone());
                     orgMap.put("tenantCode", getTenantCode(request));
                     orgMap.put("fuzzy", false);
                     SupQueryResult<OrgEmployeeReDomain> employeePage = orgEmployeeServiceRepository.queryEmployeePage(orgMap);
                     if(employeePage==null){
                         this.logger.error("员工异常："+JsonUtil.buildNormalBinder().toJson(employeePage));
                         errorPhoneList.add(taTransferaListDomain.getCompanyName()+"-"+taTransferaListDomain.getPhone());
                         continue;
                     }
                     // The resolved code is written onto the line because savePlatCompanyAdmin
                     // reads each line's companyCode to scope its phone lookup.
                     taTransferaListDomain.setCompanyCode(companyCode2);
                 }
                // The lines are serialised again with their company codes and rebuilt by
                // savePlatCompanyAdmin. That builder adds its own failures to errorPhoneList
                // instead of stopping. A failed build bean is returned directly.
                HtmlJsonReBean htmlJsonReBean = savePlatCompanyAdmin(request, JsonUtil.buildNormalBinder().toJson(taTransferas), (String) map.get("transferaType"), "01", "1", errorPhoneList);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
                // Saving happens only when neither pass recorded a failure. Otherwise nothing is
                // saved and the method falls through to the combined error reply.
                if(errorPhoneList.size()==0){
                    TaTransferaDomain taTransferaDomain = (TaTransferaDomain) htmlJsonReBean.getDataObj();
                    return taTransferaServiceRepository.saveTransfera(taTransferaDomain);
                }
            }else {
                // Non-platform payers must match one company, found by exact match on the payer's
                // userinfoName; the first row supplies the code.
                errorMessage = "转账员工不存在于转账公司中！";
                  Map<String,Object> companyNamemap = new HashMap<>();
                  companyNamemap.put("tenantCode", getTenantCode(request));
                  companyNamemap.put("companyName", taTransferas.getUserinfoName());
                  companyNamemap.put("fuzzy", false);
                  OrgCompanyReDomain orgCompanyReDomain=null;
                  String companyCode = null;
                  SupQueryResult<OrgCompanyReDomain> supQueryResult = orgCompanyServiceRepository.queryCompanyPage(companyNamemap);
                  if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())) {
                      orgCompanyReDomain = supQueryResult.getList().get(0);
                      companyCode = orgCompanyReDomain.getCompanyCode();
                  }
                  if (StringUtils.isBlank(companyCode)) {
                      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"转账公司信息异常");
                  }
                  count =0 ;
                  // 明细中的员工公司须与发放公司一致
                  for (TaTransferaListDomain taTransferaListDomain : taTransferaListDomainList) {
                      count++;
                      // Each line's company name is resolved and compared with the payer's
                      // company. A different code, or none at all, puts the line in the error set,
                      // since equals against null is false.
                      String companyCode2 = getCompanyCode(taTransferaListDomain.getCompanyName(), getTenantCode(request));
                      if(!companyCode.equals(companyCode2)){
                          errorPhoneList.add(taTransferaListDomain.getCompanyName()+"下:"+taTransferaListDomain.getPhone());
                      }
                  }
                  // Any mismatch rejects the batch before building, listing the lines followed by
                  // errorMessage.
                  if(errorPhoneList.size()>0){
                      return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,JsonUtil.buildNormalBinder().toJson(errorPhoneList)+errorMessage);
                  }
                  // savePlatCompany restricts phone lookups to this company code, so a phone
                  // registered under another company is not matched.
                  HtmlJsonReBean htmlJsonReBean = savePlatCompany(request, JsonUtil.buildNormalBinder().toJson(taTransferas), (String) map.get("transferaType"), "01", "1", companyCode);
                  if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                      return htmlJsonReBean;
                  }
                  TaTransferaDomain taTransferaDomain = (TaTransferaDomain) htmlJsonReBean.getDataObj();
                  // A failed save is returned as is; a successful one falls through to the common
                  // reply below.
                  htmlJsonReBean = taTransferaServiceRepository.saveTransfera(taTransferaDomain);
                  if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                      return htmlJsonReBean;
                  }
            }
            // With no failures the reply is a new bare HtmlJsonReBean rather than the save result.
            // The saved data object is therefore not passed back from this branch.
            if(errorPhoneList.size()==0){
               return  new HtmlJsonReBean();
            }else {
                return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,JsonUtil.buildNormalBinder().toJson(errorPhoneList)+errorMessage);
            }
        }else {
            // Other payer types use savePlat, which matches phones across the tenant without a
            // company filter. The save result is returned directly.
            HtmlJsonReBean htmlJsonReBean = savePlat(request, JsonUtil.buildNormalBinder().toJson(taTransferas), (String)map.get("transferaType"), "01", "1");
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                TaTransferaDomain taTransferaDomain = (TaTransferaDomain) htmlJsonReBean.getDataObj();
                return taTransferaServiceRepository.saveTransfera(taTransferaDomain);
            }

            return htmlJsonReBean;

        }
    }
    //检查账户余额
    private Boolean checkUserVdAccontAmount(TaTransferaListDomain taTransferaListDomain,String tenantCode) {
        // Returns true when a line cannot be paid. The account is found through
        // queryFaccountOuterPage by the line's userinfoCode, and the first row's balance is
        // compared with the absolute amount. Examples: balance 50 and amount 80 give true; amount
        // -30 counts as 30, so balance 50 gives false; amount 0 gives true; no account, a null
        // amount or a null balance give false.
        SupQueryResult<VdFaccountInfo> result = queryFaccountOuterPage(taTransferaListDomain.getUserinfoCode(), tenantCode);
        if (result != null && !ListUtil.isEmpty(result.getList())) {
            VdFaccountInfo account = result.getList().get(0);
            BigDecimal balance = account.getFaccountAmount(); // 余额
            BigDecimal transferAmount = taTransferaListDomain.getTransferaListMoney(); // 转出金额
            this.logger.error(CODE + ".checkUserVdAccontAmount.taTransferaListDomain" , JsonUtil.buildNormalBinder().toJson(taTransferaListDomain));
            if (transferAmount==null){
                return  false;
            }
            if (transferAmount.compareTo(BigDecimal.ZERO)==0){
                return  true;
            }
            transferAmount = transferAmount.abs();
            if (balance==null){
                return  false;
            }
            this.logger.error(CODE + ".checkUserVdAccontAmount.transferAmount" , balance.subtract(transferAmount));
            // 余额小于转出金额时返回 true
            if(balance.subtract(transferAmount).compareTo(BigDecimal.ZERO)<0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Standalone run of the balance rule used in checkUserVdAccontAmount: 2 minus abs(-3) prints
     * -1, and the shortfall test prints true.
     */
    public static void main(String[] args) {
        BigDecimal balance = new BigDecimal("2");
        BigDecimal transferAmount = new BigDecimal("-3").abs();
        System.out.println(balance.subtract(transferAmount));
       Boolean flag = balance.subtract(transferAmount).compareTo(BigDecimal.ZERO)<0;
        System.out.println(flag);
    }


    /**
     * Pages outer accounts for one or more merchant codes separated by commas, with fuzzy
     * matching, fund type "01" and the org flag. merchantCode must be non-null because it is split
     * before the query.
     */
    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(String merchantCode,String tenantCode) {
        Map<String, Object> param = new HashMap<String, Object>();
        if (null != param) {
            param.put("page", 1);
            // rows equals the number of codes, so page 1 can hold one account per code; "A,B,C"
            // asks for 3 rows.
            param.put("rows", merchantCode.split(",").length);
            param.put("order", false);
            param.put("fuzzy", true);
            param.put("fundType","01");
            param.put("tenantCode", tenantCode);
            param.put("merchantCode", merchantCode);
            param.put("org", true);
        }
        // makeDefPage from the base class runs after page and rows are set, so it receives these
        // values.
        makeDefPage(param);
        this.logger.error(CODE + "queryFaccountOuterPage.param", JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<VdFaccountInfo> result = this.vdFaccountOuterServiceRepository.queryFaccountOuterPage(param);
        // A null or empty result is returned unchanged; callers do their own emptiness checks.
        if(result == null || ListUtil.isEmpty(result.getList())) {
            logger.error(CODE+"result is null");
            return result;
        }
        this.logger.error(CODE + ".queryFaccountOuterPage", result.getList().size());
        return result;
    }

    /**
     * Resolves a company name to its code by exact match within the tenant, taking the first row,
     * or null when nothing matches. saveTransfera uses it for line companies, save for the payer
     * company, and importExcelData for spreadsheet rows.
     */
    private String getCompanyCode(String companyName,String tenantCode) {
        Map<String,Object> companyNamemap = new HashMap<>();
        companyNamemap.put("tenantCode", tenantCode);
        companyNamemap.put("companyName", companyName);
        companyNamemap.put("fuzzy", false);
        SupQueryResult<OrgCompanyReDomain> supQueryResult = orgCompanyServiceRepository.queryCompanyPage(companyNamemap);
        if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())) {
            return supQueryResult.getList().get(0).getCompanyCode();
        }
        return null;
    }

    /**
     * Company-side creation without a password. The type comes from the request and defaults to
     * "05". The record is built by save with fund type "01" and mode "1" and stored through
     * saveTransfera rather than saveTransferaOne.
     */
    @RequestMapping(value = "saveTransferaCompany.json", name = "增加转账服务(公司端)")
    @ResponseBody
    public HtmlJsonReBean saveTransferaCompany(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveTransfera", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String,Object> map = assemMapParam(request);
        if(map.get("transferaType")==null){
            map.put("transferaType", "05");
        }
        HtmlJsonReBean htmlJsonReBean = save(request, paramStr, (String)map.get("transferaType"), "01", "1");
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            TaTransferaDomain taTransferaDomain = (TaTransferaDomain) htmlJsonReBean.getDataObj();
            this.logger.error(CODE + ".saveTransfera.taTransferaDomain", JsonUtil.buildNormalBinder().toJson(taTransferaDomain));
            return taTransferaServiceRepository.saveTransfera(taTransferaDomain);
        }
        return htmlJsonReBean;
    }

    /**
     * Builds a TaTransferaDomain from JSON for the caller and validates it. It picks the payer's
     * account, compares the header amount with the balance, and fills header fields from the
     * session and request. It then resolves each line to a recipient code under the payer's
     * company and attaches that recipient's account. It returns the domain as data on success, an
     * error bean on the first hard failure, or a bean whose data is the list of phones of staff
     * outside the payer's company.
     */
    private HtmlJsonReBean save(HttpServletRequest request, String paramStr,String transferaType,String fundType,String transferaMode) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveTransfera", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        TaTransferaDomain taTransferaDomain = (TaTransferaDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, TaTransferaDomain.class);
        if (null == taTransferaDomain) {
            this.logger.error(CODE + ".saveTransfera", "taTransferaDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 按用户编码首位确定账户类型
        String type = userSession.getUserPcode().substring(0,1);
        // Example: with fund type "01" the account type is "101", or "201" when the caller's Pcode
        // starts with "2". The same rule is applied later to each recipient's code.
        String faccountType = "1"+fundType;
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        VdFaccountInfo vdFaccountInfo = null;
        // A blank payer in the JSON means the caller pays. The caller's Pcode and company name are
        // filled in, and the payer account number is taken from the caller's first account.
        if(StringUtils.isBlank(taTransferaDomain.getUserinfoCode())){
            taTransferaDomain.setUserinfoCode(userSession.getUserPcode());
            taTransferaDomain.setUserinfoName(userSession.getMerberCompname());
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(userSession.getUserPcode(),faccountType,taTransferaDomain.getTenantCode());
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
            taTransferaDomain.setTransferaCategory(type);
            taTransferaDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
        }else{
            // 转出用户须为当前用户
            if(!userSession.getUserPcode().equals(taTransferaDomain.getUserinfoCode())){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"账户信息异常");
            }
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(taTransferaDomain.getUserinfoCode(),faccountType,taTransferaDomain.getTenantCode());
            // In this branch the faccountId sent in the JSON is kept; only the blank-payer branch
            // overwrites it with the account found.
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
        }


        //判断账户余额是否足够
        if(null==vdFaccountInfo.getFaccountAmount()){
            vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
        }
        if(null==taTransferaDomain.getTransferaMoney()){
            taTransferaDomain.setTransferaMoney(BigDecimal.ZERO);
        }
        // compareTo returns -1 only when the balance is smaller. Example: balance 30 accepts
        // amount 30 and refuses 30.01. Only the header total is compared; line amounts are not
        // summed here.
        if(vdFaccountInfo.getFaccountAmount().compareTo(taTransferaDomain.getTransferaMoney())==-1){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"余额不足");
        }
        List<TaTransferaListDomain> taTransferaListDomainList = taTransferaDomain.getTaTransferaListDomainList();
        // A null or empty line list is refused after the balance check. An empty batch with too
        // large an amount therefore reports 余额不足 first.
        if(null==taTransferaListDomainList||taTransferaListDomainList.size()==0){
            this.logger.error(CODE+".saveTransfera.taTransferaListDomainList","taTransferaListDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"转账派发人员不能为空");
        }
        // When neither the JSON nor the session supplied a payer name, it falls back to the
        // payer's compname from user info.
        if(StringUtils.isBlank(taTransferaDomain.getUserinfoName())){
            UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByCode(taTransferaDomain.getUserinfoCode(),taTransferaDomain.getTenantCode());
            if(null==umUserinfoReDomainBean){
                this.logger.error(CODE+".saveTransfera.userlist","userlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+taTransferaDomain.getUserinfoCode()+"为空");
            }
            taTransferaDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
        }
        // Category is reset from the first character of the payer code, replacing the value set in
        // the blank-payer branch.
        taTransferaDomain.setTransferaCategory(taTransferaDomain.getUserinfoCode().substring(0,1));
        // From here on the request's tenant replaces the JSON's. The account and user lookups
        // above were made with the tenant from the JSON.
        taTransferaDomain.setTenantCode(getTenantCode(request));
        taTransferaDomain.setUserCode(userSession.getUserCode());
        if(StringUtils.isBlank(taTransferaDomain.getUserName())){
            taTransferaDomain.setUserName(userSession.getUserName());
        }
        taTransferaDomain.setTransferaType(transferaType);
        // A blank mode defaults to "1"; every caller in this controller passes a non-blank mode.
        if(StringUtils.isBlank(transferaMode)){
            transferaMode = "1";
        }
        taTransferaDomain.setTransferaMode(transferaMode);
        taTransferaDomain.setFchannelPmodeCode(getOauthEnvCode(request));
        taTransferaDomain.setAppmanageIcode(getProappCode(request));
        taTransferaDomain.setFundType(fundType);
        // param1 is reused across lines. Each phone lookup overwrites all four keys, so no filter
        // carries over from one line to the next.
        Map<String,Object> param1 = new HashMap<String,Object>();
        List<String> errorPhone = new ArrayList<>();
        // The payer company is found from the first line's userinfoName, not from the header. If
        // that name does not resolve, the whole build stops.
        String userinfoName=taTransferaListDomainList.get(0).getUserinfoName();
        String companyCode=getCompanyCode(userinfoName,getTenantCode(request));
        if(StringUtils.isBlank(companyCode)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"转账公司信息异常");
        }
        for (TaTransferaListDomain taTransferaListDomain : taTransferaListDomainList) {
            String userinfoUse="";
            String phone =taTransferaListDomain.getPhone();
            userinfoUse = taTransferaListDomain.getTransferaListUcode();
            // A line with a phone and no user code is looked up by phone within that company.
            // Every other line, including one with neither, is looked up by its user code.
            if (StringUtils.isNotBlank(phone)&&StringUtils.isBlank(userinfoUse) ){
                param1.put("userPhone",phone);
                param1.put("tenantCode",taTransferaDomain.getTenantCode());
                param1.put("userinfoParentCode",companyCode);
                param1.put("fuzzy",false);
                SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult =  userServiceRepository.queryUserPage(param1);
                if(null==umUserReDomainBeanSupQueryResult||null==umUserReDomainBeanSupQueryResult.getList()||umUserReDomainBeanSupQueryResult.getList().isEmpty()){
                    this.logger.error(CODE+".saveTransfera.userlist","userlist is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+phone+"为空");
                }
                // The recipient's parent code must equal the header payer code. A mismatch records
                // the phone and skips the line, so that line gets no account fields.
                if(!taTransferaDomain.getUserinfoCode().equals(umUserReDomainBeanSupQueryResult.getList().get(0).getUserinfoParentCode())){
                    this.logger.error(CODE+".saveTransfera.userlist-员工不在该公司",phone);
                    errorPhone.add(phone);
                    continue;
                }
                List<UmUserReDomainBean> userlist = umUserReDomainBeanSupQueryResult.getList();
                UmUserReDomainBean umUserReDomainBean = userlist.get(0);
                userinfoUse = umUserReDomainBean.getUserPcode();
                taTransferaListDomain.setTransferaListUname(umUserReDomainBean.getUserPhone());
            }else {
                // Lines that already carry a user code get the same parent check through
                // getUserinfoByCode. An unknown code stops the build, with the code in the
                // message.
                UmUserinfoReDomainBean userinfoReDomainBean = userServiceRepository.getUserinfoByCode(userinfoUse, taTransferaDomain.getTenantCode());
                if(null==userinfoReDomainBean){
                    this.logger.error(CODE+".saveTransfera.userinfoReDomainBean",userinfoUse+","+taTransferaDomain.getTenantCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+userinfoUse+"为空1");
                }
                if(!taTransferaDomain.getUserinfoCode().equals(userinfoReDomainBean.getUserinfoParentCode())){
                    this.logger.error(CODE+".saveTransfera.userlist-员工不在该公司",phone);
                    errorPhone.add(phone);
                    continue;
                }
                taTransferaListDomain.setTransferaListUname(userinfoReDomainBean.getUserinfoPhone());
            }
            // Example: for fund type "01", a recipient code starting with "2" gives account type
            // "201" and any other first character gives "101". type and faccountType are reused
            // from the payer step.
            type = userinfoUse.substring(0,1);
            faccountType = "1"+fundType;
            if("2".equals(type)){
                faccountType = "2"+fundType;
            }
            taTransferaListDomain.setTransferaListUcode(userinfoUse);
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(userinfoUse,faccountType,taTransferaDomain.getTenantCode());
            // A recipient without an account of that type stops the whole build, unlike a
            // wrong-company recipient.
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
            // The line receives the recipient's category, account number and the account's own
            // fund type, which can differ from the header's fund type.
            taTransferaListDomain.setTransferaListCategory(type);
            taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfo.getFundType());
        }
        // Wrong-company staff are reported only after all lines have run, so one reply lists every
        // such phone.
        if(ListUtil.isNotEmpty(errorPhone)){
            HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
            htmlJsonReBean.setSysRecode("error");
            htmlJsonReBean.setErrorCode(HtmlJsonReBean.ERRORCODE);
            htmlJsonReBean.setMsg("员工不在该公司");
            htmlJsonReBean.setDataObj(errorPhone);
            return htmlJsonReBean;
        }

        // Success wraps the completed domain; callers cast getDataObj back to TaTransferaDomain.
        return new HtmlJsonReBean(taTransferaDomain);
    }

    /**
     * Same build as save, with three differences. A payer code sent in the JSON is used without
     * comparing it to the caller. Phones are matched across the tenant with no company filter.
     * Recipients are not checked against the payer's company, so every lookup failure stops the
     * build.
     */
    private HtmlJsonReBean savePlat(HttpServletRequest request, String paramStr,String transferaType,String fundType,String transferaMode) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveTransfera", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        TaTransferaDomain taTransferaDomain = (TaTransferaDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, TaTransferaDomain.class);
        if (null == taTransferaDomain) {
            this.logger.error(CODE + ".saveTransfera", "taTransferaDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 按用户编码首位确定账户类型
        String type = userSession.getUserPcode().substring(0,1);
        String faccountType = "1"+fundType;
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        VdFaccountInfo vdFaccountInfo = null;
        // Blank payer: the caller pays from its first account of the derived type, as in save.
        if(StringUtils.isBlank(taTransferaDomain.getUserinfoCode())){
            taTransferaDomain.setUserinfoCode(userSession.getUserPcode());
            taTransferaDomain.setUserinfoName(userSession.getMerberCompname());
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(userSession.getUserPcode(),faccountType,taTransferaDomain.getTenantCode());
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
            taTransferaDomain.setTransferaCategory(type);
            taTransferaDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
        }else{
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(taTransferaDomain.getUserinfoCode(),faccountType,taTransferaDomain.getTenantCode());
            // A payer given in the JSON keeps its JSON faccountId; only this account's balance is
            // used below.
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
        }


        //判断账户余额是否足够
        if(null==vdFaccountInfo.getFaccountAmount()){
            vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
        }
        if(null==taTransferaDomain.getTransferaMoney()){
            taTransferaDomain.setTransferaMoney(BigDecimal.ZERO);
        }
        if(vdFaccountInfo.getFaccountAmount().compareTo(taTransferaDomain.getTransferaMoney())==-1){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"余额不足");
        }
        List<TaTransferaListDomain> taTransferaListDomainList = taTransferaDomain.getTaTransferaListDomainList();
        if(null==taTransferaListDomainList||taTransferaListDomainList.size()==0){
            this.logger.error(CODE+".saveTransfera.taTransferaListDomainList","taTransferaListDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"转账派发人员不能为空");
        }
        if(StringUtils.isBlank(taTransferaDomain.getUserinfoName())){
            UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByCode(taTransferaDomain.getUserinfoCode(),taTransferaDomain.getTenantCode());
            if(null==umUserinfoReDomainBean){
                this.logger.error(CODE+".saveTransfera.userlist","userlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+taTransferaDomain.getUserinfoCode()+"为空");
            }
            taTransferaDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
        }
        // Header fields after the balance check are filled exactly as in save, with the request
        // tenant replacing the JSON tenant.
        taTransferaDomain.setTransferaCategory(taTransferaDomain.getUserinfoCode().substring(0,1));
        taTransferaDomain.setTenantCode(getTenantCode(request));
        taTransferaDomain.setUserCode(userSession.getUserCode());
        if(StringUtils.isBlank(taTransferaDomain.getUserName())){
            taTransferaDomain.setUserName(userSession.getUserName());
        }
        taTransferaDomain.setTransferaType(transferaType);
        if(StringUtils.isBlank(transferaMode)){
            transferaMode = "1";
        }
        taTransferaDomain.setTransferaMode(transferaMode);
        taTransferaDomain.setFchannelPmodeCode(getOauthEnvCode(request));
        taTransferaDomain.setAppmanageIcode(getProappCode(request));
        taTransferaDomain.setFundType(fundType);
        Map<String,Object> param1 = new HashMap<String,Object>();
        List<String> errorPhone = new ArrayList<>();
        for (TaTransferaListDomain taTransferaListDomain : taTransferaListDomainList) {
            String userinfoUse="";
            String phone =taTransferaListDomain.getPhone();
            userinfoUse = taTransferaListDomain.getTransferaListUcode();
            // Only userPhone and tenantCode go into param1, so the first user with that phone
            // anywhere in the tenant is taken.
            if (StringUtils.isNotBlank(phone)&&StringUtils.isBlank(userinfoUse) ){
                param1.put("userPhone",phone);
                param1.put("tenantCode",taTransferaDomain.getTenantCode());
                SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult =  userServiceRepository.queryUserPage(param1);
                if(null==umUserReDomainBeanSupQueryResult||null==umUserReDomainBeanSupQueryResult.getList()||umUserReDomainBeanSupQueryResult.getList().isEmpty()){
                    this.logger.error(CODE+".saveTransfera.userlist","userlist is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+phone+"为空");
                }
                List<UmUserReDomainBean> userlist = umUserReDomainBeanSupQueryResult.getList();
                UmUserReDomainBean umUserReDomainBean = userlist.get(0);
                userinfoUse = umUserReDomainBean.getUserPcode();
                taTransferaListDomain.setTransferaListUname(umUserReDomainBean.getUserPhone());
            }else {
                UmUserinfoReDomainBean userinfoReDomainBean = userServiceRepository.getUserinfoByCode(userinfoUse, taTransferaDomain.getTenantCode());
                if(null==userinfoReDomainBean){
                    this.logger.error(CODE+".saveTransfera.userinfoReDomainBean",userinfoUse+","+taTransferaDomain.getTenantCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+userinfoUse+"为空1");
                }
                taTransferaListDomain.setTransferaListUname(userinfoReDomainBean.getUserinfoPhone());
            }
            // Account type per recipient follows the same first-character rule as for the payer.
            type = userinfoUse.substring(0,1);
            faccountType = "1"+fundType;
            if("2".equals(type)){
                faccountType = "2"+fundType;
            }
            taTransferaListDomain.setTransferaListUcode(userinfoUse);
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(userinfoUse,faccountType,taTransferaDomain.getTenantCode());
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
            taTransferaListDomain.setTransferaListCategory(type);
            taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfo.getFundType());
        }

        return new HtmlJsonReBean(taTransferaDomain);
    }

    /**
     * Same build as savePlat, except that phone lookups are filtered by the given companyCode with
     * exact matching. Recipients given by user code are not checked against that company.
     */
    private HtmlJsonReBean savePlatCompany(HttpServletRequest request, String paramStr,String transferaType,
                                           String fundType,String transferaMode,String companyCode) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveTransfera", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        TaTransferaDomain taTransferaDomain = (TaTransferaDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, TaTransferaDomain.class);
        if (null == taTransferaDomain) {
            this.logger.error(CODE + ".saveTransfera", "taTransferaDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 按用户编码首位确定账户类型
        String type = userSession.getUserPcode().substring(0,1);
        String faccountType = "1"+fundType;
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        VdFaccountInfo vdFaccountInfo = null;
        if(StringUtils.isBlank(taTransferaDomain.getUserinfoCode())){
            taTransferaDomain.setUserinfoCode(userSession.getUserPcode());
            taTransferaDomain.setUserinfoName(userSession.getMerberCompname());
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(userSession.getUserPcode(),faccountType,taTransferaDomain.getTenantCode());
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
            taTransferaDomain.setTransferaCategory(type);
            taTransferaDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
        }else{
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(taTransferaDomain.getUserinfoCode(),faccountType,taTransferaDomain.getTenantCode());
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
        }


        //判断账户余额是否足够
        if(null==vdFaccountInfo.getFaccountAmount()){
            vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
        }
        if(null==taTransferaDomain.getTransferaMoney()){
            taTransferaDomain.setTransferaMoney(BigDecimal.ZERO);
        }
        if(vdFaccountInfo.getFaccountAmount().compareTo(taTransferaDomain.getTransferaMoney())==-1){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"余额不足");
        }
        List<TaTransferaListDomain> taTransferaListDomainList = taTransferaDomain.getTaTransferaListDomainList();
        if(null==taTransferaListDomainList||taTransferaListDomainList.size()==0){
            this.logger.error(CODE+".saveTransfera.taTransferaListDomainList","taTransferaListDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"转账派发人员不能为空");
        }
        if(StringUtils.isBlank(taTransferaDomain.getUserinfoName())){
            UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByCode(taTransferaDomain.getUserinfoCode(),taTransferaDomain.getTenantCode());
            if(null==umUserinfoReDomainBean){
                this.logger.error(CODE+".saveTransfera.userlist","userlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+taTransferaDomain.getUserinfoCode()+"为空");
            }
            taTransferaDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
        }
        taTransferaDomain.setTransferaCategory(taTransferaDomain.getUserinfoCode().substring(0,1));
        taTransferaDomain.setTenantCode(getTenantCode(request));
        taTransferaDomain.setUserCode(userSession.getUserCode());
        if(StringUtils.isBlank(taTransferaDomain.getUserName())){
            taTransferaDomain.setUserName(userSession.getUserName());
        }
        taTransferaDomain.setTransferaType(transferaType);
        if(StringUtils.isBlank(transferaMode)){
            transferaMode = "1";
        }
        taTransferaDomain.setTransferaMode(transferaMode);
        taTransferaDomain.setFchannelPmodeCode(getOauthEnvCode(request));
        taTransferaDomain.setAppmanageIcode(getProappCode(request));
        taTransferaDomain.setFundType(fundType);
        Map<String,Object> param1 = new HashMap<String,Object>();
        List<String> errorPhone = new ArrayList<>();
        for (TaTransferaListDomain taTransferaListDomain : taTransferaListDomainList) {
            String userinfoUse="";
            String phone =taTransferaListDomain.getPhone();
            userinfoUse = taTransferaListDomain.getTransferaListUcode();
            // companyCode comes either from the caller's parent code or from a company matched by
            // name; it filters only this phone branch.
            if (StringUtils.isNotBlank(phone)&&StringUtils.isBlank(userinfoUse) ){
                param1.put("userPhone",phone);
                param1.put("tenantCode",taTransferaDomain.getTenantCode());
                param1.put("userinfoParentCode",companyCode);
                param1.put("fuzzy",false);
                SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult =  userServiceRepository.queryUserPage(param1);
                if(null==umUserReDomainBeanSupQueryResult||null==umUserReDomainBeanSupQueryResult.getList()||umUserReDomainBeanSupQueryResult.getList().isEmpty()){
                    this.logger.error(CODE+".saveTransfera.userlist","userlist is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+phone+"为空");
                }
                List<UmUserReDomainBean> userlist = umUserReDomainBeanSupQueryResult.getList();
                UmUserReDomainBean umUserReDomainBean = userlist.get(0);
                userinfoUse = umUserReDomainBean.getUserPcode();
                taTransferaListDomain.setTransferaListUname(umUserReDomainBean.getUserPhone());
            }else {
                UmUserinfoReDomainBean userinfoReDomainBean = userServiceRepository.getUserinfoByCode(userinfoUse, taTransferaDomain.getTenantCode());
                if(null==userinfoReDomainBean){
                    this.logger.error(CODE+".saveTransfera.userinfoReDomainBean",userinfoUse+","+taTransferaDomain.getTenantCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+userinfoUse+"为空1");
                }
                taTransferaListDomain.setTransferaListUname(userinfoReDomainBean.getUserinfoPhone());
            }
            type = userinfoUse.substring(0,1);
            faccountType = "1"+fundType;
            if("2".equals(type)){
                faccountType = "2"+fundType;
            }
            taTransferaListDomain.setTransferaListUcode(userinfoUse);
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(userinfoUse,faccountType,taTransferaDomain.getTenantCode());
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
            taTransferaListDomain.setTransferaListCategory(type);
            taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfo.getFundType());
        }

        // Success with the domain; any failure before this point stops at the first problem.
        return new HtmlJsonReBean(taTransferaDomain);
    }
    /**
     * Same build as savePlat, except that each phone line is matched within its own companyCode.
     * Lookup failures are added to the caller's errorPhoneList and skipped instead of stopping the
     * build. A recipient without an account still stops it.
     */
    private HtmlJsonReBean savePlatCompanyAdmin(HttpServletRequest request, String paramStr,String transferaType,
                                           String fundType,String transferaMode,Set<String> errorPhoneList) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveTransfera", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        TaTransferaDomain taTransferaDomain = (TaTransferaDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, TaTransferaDomain.class);
        if (null == taTransferaDomain) {
            this.logger.error(CODE + ".saveTransfera", "taTransferaDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 按用户编码首位确定账户类型
        String type = userSession.getUserPcode().substring(0,1);
        String faccountType = "1"+fundType;
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        VdFaccountInfo vdFaccountInfo = null;
        if(StringUtils.isBlank(taTransferaDomain.getUserinfoCode())){
            taTransferaDomain.setUserinfoCode(userSession.getUserPcode());
            taTransferaDomain.setUserinfoName(userSession.getMerberCompname());
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(userSession.getUserPcode(),faccountType,taTransferaDomain.getTenantCode());
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
            taTransferaDomain.setTransferaCategory(type);
            taTransferaDomain.setFaccountId(vdFaccountInfo.getFaccountOuterNo());
        }else{
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(taTransferaDomain.getUserinfoCode(),faccountType,taTransferaDomain.getTenantCode());
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
        }


        //判断账户余额是否足够
        if(null==vdFaccountInfo.getFaccountAmount()){
            vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
        }
        if(null==taTransferaDomain.getTransferaMoney()){
            taTransferaDomain.setTransferaMoney(BigDecimal.ZERO);
        }
        if(vdFaccountInfo.getFaccountAmount().compareTo(taTransferaDomain.getTransferaMoney())==-1){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"余额不足");
        }
        List<TaTransferaListDomain> taTransferaListDomainList = taTransferaDomain.getTaTransferaListDomainList();
        if(null==taTransferaListDomainList||taTransferaListDomainList.size()==0){
            this.logger.error(CODE+".saveTransfera.taTransferaListDomainList","taTransferaListDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"转账派发人员不能为空");
        }
        if(StringUtils.isBlank(taTransferaDomain.getUserinfoName())){
            UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByCode(taTransferaDomain.getUserinfoCode(),taTransferaDomain.getTenantCode());
            if(null==umUserinfoReDomainBean){
                this.logger.error(CODE+".saveTransfera.userlist","userlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息"+taTransferaDomain.getUserinfoCode()+"为空");
            }
            taTransferaDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
        }
        taTransferaDomain.setTransferaCategory(taTransferaDomain.getUserinfoCode().substring(0,1));
        taTransferaDomain.setTenantCode(getTenantCode(request));
        taTransferaDomain.setUserCode(userSession.getUserCode());
        if(StringUtils.isBlank(taTransferaDomain.getUserName())){
            taTransferaDomain.setUserName(userSession.getUserName());
        }
        taTransferaDomain.setTransferaType(transferaType);
        if(StringUtils.isBlank(transferaMode)){
            transferaMode = "1";
        }
        taTransferaDomain.setTransferaMode(transferaMode);
        taTransferaDomain.setFchannelPmodeCode(getOauthEnvCode(request));
        taTransferaDomain.setAppmanageIcode(getProappCode(request));
        taTransferaDomain.setFundType(fundType);
        Map<String,Object> param1 = new HashMap<String,Object>();
        List<String> errorPhone = new ArrayList<>();
        for (TaTransferaListDomain taTransferaListDomain : taTransferaListDomainList) {
            String userinfoUse="";
            String phone =taTransferaListDomain.getPhone();
            userinfoUse = taTransferaListDomain.getTransferaListUcode();
            if (StringUtils.isNotBlank(phone)&&StringUtils.isBlank(userinfoUse) ){
                param1.put("userPhone",phone);
                param1.put("tenantCode",taTransferaDomain.getTenantCode());
                // A phone line without a company code is listed as "company-phone" and skipped,
                // since there is no company to scope the lookup.
                if(StringUtils.isBlank(taTransferaListDomain.getCompanyCode())){
                    errorPhoneList.add(taTransferaListDomain.getCompanyName()+"-"+phone);
                    continue;
                }
                param1.put("userinfoParentCode",taTransferaListDomain.getCompanyCode());
                param1.put("fuzzy",false);
                SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult =  userServiceRepository.queryUserPage(param1);
                // A phone unknown in that company is listed and skipped; the line keeps no
                // recipient fields.
                if(null==umUserReDomainBeanSupQueryResult||null==umUserReDomainBeanSupQueryResult.getList()||umUserReDomainBeanSupQueryResult.getList().isEmpty()){
                    this.logger.error(CODE+".saveTransfera.userlist","userlist is null");
                    errorPhoneList.add(taTransferaListDomain.getCompanyName()+"-"+phone);
                    continue;
                }
                List<UmUserReDomainBean> userlist = umUserReDomainBeanSupQueryResult.getList();
                UmUserReDomainBean umUserReDomainBean = userlist.get(0);
                userinfoUse = umUserReDomainBean.getUserPcode();
                taTransferaListDomain.setTransferaListUname(umUserReDomainBean.getUserPhone());
            }else {
                UmUserinfoReDomainBean userinfoReDomainBean = userServiceRepository.getUserinfoByCode(userinfoUse, taTransferaDomain.getTenantCode());
                // An unknown user code adds only the phone, without the company-name prefix used
                // in the other two cases.
                if(null==userinfoReDomainBean){
                    this.logger.error(CODE+".saveTransfera.userinfoReDomainBean",userinfoUse+","+taTransferaDomain.getTenantCode());
                    errorPhoneList.add(phone);
                    continue;
                }
                taTransferaListDomain.setTransferaListUname(userinfoReDomainBean.getUserinfoPhone());
            }
            type = userinfoUse.substring(0,1);
            faccountType = "1"+fundType;
            if("2".equals(type)){
                faccountType = "2"+fundType;
            }
            taTransferaListDomain.setTransferaListUcode(userinfoUse);
            //查询用户的资金账户信息是否存在
            List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(userinfoUse,faccountType,taTransferaDomain.getTenantCode());
            if(null==vdList||vdList.isEmpty()){
                this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
            }
            vdFaccountInfo = vdList.get(0);
            taTransferaListDomain.setTransferaListCategory(type);
            taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
            taTransferaListDomain.setTransferaListFtype(vdFaccountInfo.getFundType());
        }

        // The domain is returned as success even when lines were skipped. Callers must check
        // errorPhoneList before saving.
        return new HtmlJsonReBean(taTransferaDomain);
    }

    /**
     * Returns the header for a numeric id, or null when the id is missing.
     */
    @RequestMapping(value = "getTransfera.json", name = "获取转账服务信息")
    @ResponseBody
    public TaTransferaReDomain getTransfera(Integer transferaId) {
        if (StringUtils.isBlank(transferaId)) {
            this.logger.error(CODE + ".getTransfera", "param is null");
            return null;
        }
        return taTransferaServiceRepository.getTransfera(transferaId);
    }

    /**
     * Lists the lines of one transfer and sets each line's company name and code from its
     * recipient's parent. Lines whose recipient is not found keep their stored values. One user
     * lookup is made per line.
     */
    @RequestMapping(value = "getTransferaListByCode.json", name = "获取转账转入列表")
    @ResponseBody
    public SupQueryResult<TaTransferaListReDomain> getTransferaListByCode(HttpServletRequest request, String transferaCode) {
        Map<String,Object> param = assemMapParam(request);
        if (StringUtils.isBlank(transferaCode)) {
            this.logger.error(CODE + ".getTransfera", "param is null");
            return null;
        }
        param.put("transferaCode", transferaCode);
        SupQueryResult<TaTransferaListReDomain> supQueryResult = taTransferaServiceRepository.queryTransferaListPage(param);
        for (TaTransferaListReDomain taTransferaListReDomain : supQueryResult.getList()) {
            UmUserinfoReDomainBean userInfoByUserinfoCode = userServiceRepository.getUserInfoByUserinfoCode(taTransferaListReDomain.getTransferaListUcode(), getTenantCode(request));
           if (userInfoByUserinfoCode!=null){
               taTransferaListReDomain.setCompanyName(userInfoByUserinfoCode.getUserinfoParentName());
               taTransferaListReDomain.setCompanyCode(userInfoByUserinfoCode.getUserinfoParentCode());
           }
        }
        return supQueryResult;
    }

    /**
     * Lists lines by a payer code taken from the request, not from the session.
     */
    @RequestMapping(value = "getTransferaListByUserCode.json", name = "通过用户查询转出列表")
    @ResponseBody
    public SupQueryResult<TaTransferaListReDomain> getTransferaListByUserCode(HttpServletRequest request, String userinfoCode) {
        Map<String,Object> param = assemMapParam(request);
        if (StringUtils.isBlank(userinfoCode)) {
            this.logger.error(CODE + ".getTransfera", "param is null");
            return null;
        }
        param.put("userinfoCode", userinfoCode);
        SupQueryResult<TaTransferaListReDomain> supQueryResult = taTransferaServiceRepository.queryTransferaListPage(param);
        return supQueryResult;
    }

    /**
     * Lists lines received by the given user, filtering on transferaListUcode.
     */
    @RequestMapping(value = "queryTransferaListByUserCode.json", name = "通过用户获取转入明细列表")
    @ResponseBody
    public SupQueryResult<TaTransferaListReDomain> queryTransferaListByUserCode(HttpServletRequest request, String userinfoCode) {
        Map<String,Object> param = assemMapParam(request);
        if (StringUtils.isBlank(userinfoCode)) {
            this.logger.error(CODE + ".getTransfera", "param is null");
            return null;
        }
        param.put("transferaListUcode", userinfoCode);
        SupQueryResult<TaTransferaListReDomain> supQueryResult = taTransferaServiceRepository.queryTransferaListPage(param);
        return supQueryResult;
    }

    /**
     * Updates a transfer from JSON using the non-default binder. The tenant is taken from the
     * request, and a header without lines is refused before the update.
     */
    @RequestMapping(value = "updateTransfera.json", name = "更新转账服务")
    @ResponseBody
    public HtmlJsonReBean updateTransfera(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".updateProject", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateProject", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        TaTransferaDomain taTransferaDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, TaTransferaDomain.class);
        taTransferaDomain.setTenantCode(getTenantCode(request));
        List<TaTransferaListDomain> taTransferaListDomainList = taTransferaDomain.getTaTransferaListDomainList();
        if(null==taTransferaListDomainList||taTransferaListDomainList.size()==0){
            this.logger.error(CODE+".updateProject.fileList","fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"转账派发人员不能为空");
        }
        return taTransferaServiceRepository.updateTransfera(taTransferaDomain);
    }


    /**
     * Deletes by transfer code within the caller's tenant, taken from the request.
     */
    @RequestMapping(value = "deleteTransfera.json", name = "删除转账服务")
    @ResponseBody
    public HtmlJsonReBean deleteTransfera(HttpServletRequest request, String transferaCode) {
        if (StringUtils.isBlank(transferaCode)) {
            this.logger.error(CODE + ".deleteTransfera", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        return taTransferaServiceRepository.deleteTransferaByCode(tenantCode, transferaCode);
    }

    /**
     * Lists headers with ordering and fuzzy matching, limited to a fixed set of appmanageIcode
     * values. It then rewrites each row's faccountId into the phone of that account's merchant and
     * fills payer names through makeUserName.
     */
    @RequestMapping(value = "queryTransferaPage.json", name = "查询转账服务分页列表")
    @ResponseBody
    public SupQueryResult<TaTransferaReDomain> queryTransferaPage(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("appmanageIcode","002,022,001,006,034");
        SupQueryResult<TaTransferaReDomain> taTransferaReDomainSupQueryResult = taTransferaServiceRepository.queryTransferaPage(param);
        if (taTransferaReDomainSupQueryResult!=null&&ListUtil.isNotEmpty(taTransferaReDomainSupQueryResult.getList())){
            for (TaTransferaReDomain taTransferaReDomain : taTransferaReDomainSupQueryResult.getList()) {
                // Two lookups per row: the account by number, then its merchant's user info. After
                // this loop faccountId holds a phone for rows where both were found, and the
                // account number otherwise.
                VdFaccountOuterReDomain faccountOuterByNo = vdFaccountOuterServiceRepository.getFaccountOuterByNo(taTransferaReDomain.getFaccountId(), getTenantCode(request));
                if (faccountOuterByNo!=null){
                    UmUserinfoReDomainBean userInfoByUserinfoCode = userServiceRepository.getUserInfoByUserinfoCode(faccountOuterByNo.getMerchantCode(), getTenantCode(request));
                    if (userInfoByUserinfoCode!=null){
                        taTransferaReDomain.setFaccountId(userInfoByUserinfoCode.getUserinfoPhone());
                    }
                }
            }
        }

        return makeUserName(taTransferaReDomainSupQueryResult);
    }
    /**
     * Fills each row's userinfoName with the payer's compname. The cached JSON under userinfo_
     * plus the payer code is read first, with getUserinfoByCode as the fallback. Any value found
     * is written back with 60*60*24 = 86400 as the third argument, so each read renews the entry.
     * The result and its list must be non-null, since the list is iterated directly.
     */
    private SupQueryResult<TaTransferaReDomain> makeUserName(SupQueryResult<TaTransferaReDomain> taTransferaReDomainSupQueryResult) {
        for (TaTransferaReDomain taTransferaReDomain : taTransferaReDomainSupQueryResult.getList()) {
            if (StringUtils.isNotBlank(taTransferaReDomain.getUserinfoCode())){
                String remot = SupDisUtil.getRemot(userinfo + taTransferaReDomain.getUserinfoCode());
                UmUserinfoReDomainBean userinfoByCode =null;
                 if (StringUtils.isBlank(remot)){
                     userinfoByCode = userServiceRepository.getUserinfoByCode(taTransferaReDomain.getUserinfoCode(), taTransferaReDomain.getTenantCode());
                 }else {
                     userinfoByCode = JsonUtil.buildNormalBinder().getJsonToObject(remot, UmUserinfoReDomainBean.class);
                 }
                 if (userinfoByCode!=null){
                     taTransferaReDomain.setUserinfoName(userinfoByCode.getUserinfoCompname());
                     SupDisUtil.set(userinfo + taTransferaReDomain.getUserinfoCode(), JsonUtil.buildNormalBinder().toJson(userinfoByCode), 60*60*24);
                 }
            }
        }
        return taTransferaReDomainSupQueryResult;
    }
    /**
     * Cache key prefix for payer user info; payer U1 is stored under "userinfo_U1".
     */
    private static String userinfo="userinfo_";

    /**
     * Company-side list, limited to the caller's Pcode as payer when a session exists, with no
     * enrichment of the rows.
     */
    @RequestMapping(value = "queryTransferaPageGS.json", name = "查询转账服务分页列表-公司端")
    @ResponseBody
    public SupQueryResult<TaTransferaReDomain> queryTransferaPageGS(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        if (null != userSession) {
            param.put("userinfoCode", userSession.getUserPcode());
        }
        return taTransferaServiceRepository.queryTransferaPage(param);
    }

    /**
     * Review list filtered by dataState, which is put into the map even when null. Rows get the
     * same phone and payer-name enrichment as queryTransferaPage, but without the appmanageIcode
     * limit.
     */
    @RequestMapping(value = "queryTransferaPageRev.json", name = "查询转账服务审核分页列表")
    @ResponseBody
    public SupQueryResult<TaTransferaReDomain> queryTransferaPageRev(HttpServletRequest request, Integer dataState) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("dataState",dataState);
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<TaTransferaReDomain> taTransferaReDomainSupQueryResult = taTransferaServiceRepository.queryTransferaPage(param);
        if (taTransferaReDomainSupQueryResult!=null&&ListUtil.isNotEmpty(taTransferaReDomainSupQueryResult.getList())){
            for (TaTransferaReDomain taTransferaReDomain : taTransferaReDomainSupQueryResult.getList()) {
                VdFaccountOuterReDomain faccountOuterByNo = vdFaccountOuterServiceRepository.getFaccountOuterByNo(taTransferaReDomain.getFaccountId(), getTenantCode(request));
                if (faccountOuterByNo!=null){
                    UmUserinfoReDomainBean userInfoByUserinfoCode = userServiceRepository.getUserInfoByUserinfoCode(faccountOuterByNo.getMerchantCode(), getTenantCode(request));
                    if (userInfoByUserinfoCode!=null){
                        taTransferaReDomain.setFaccountId(userInfoByUserinfoCode.getUserinfoPhone());
                    }
                }
            }
        }

        return makeUserName(taTransferaReDomainSupQueryResult);
    }

    /**
     * Same query and enrichment as queryTransferaPageRev, under another path.
     */
    @RequestMapping(value = "queryTransferaPageRevA.json", name = "查询转账服务审核分页列表")
    @ResponseBody
    public SupQueryResult<TaTransferaReDomain> queryTransferaPageRevA(HttpServletRequest request, Integer dataState) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("dataState",dataState);
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<TaTransferaReDomain> taTransferaReDomainSupQueryResult = taTransferaServiceRepository.queryTransferaPage(param);
        if (taTransferaReDomainSupQueryResult!=null&&ListUtil.isNotEmpty(taTransferaReDomainSupQueryResult.getList())){
            for (TaTransferaReDomain taTransferaReDomain : taTransferaReDomainSupQueryResult.getList()) {
                VdFaccountOuterReDomain faccountOuterByNo = vdFaccountOuterServiceRepository.getFaccountOuterByNo(taTransferaReDomain.getFaccountId(), getTenantCode(request));
                if (faccountOuterByNo!=null){
                    UmUserinfoReDomainBean userInfoByUserinfoCode = userServiceRepository.getUserInfoByUserinfoCode(faccountOuterByNo.getMerchantCode(), getTenantCode(request));
                    if (userInfoByUserinfoCode!=null){
                        taTransferaReDomain.setFaccountId(userInfoByUserinfoCode.getUserinfoPhone());
                    }
                }
            }
        }

        return makeUserName(taTransferaReDomainSupQueryResult);
    }

    /**
     * Company-side review list: the dataState filter plus the caller's Pcode as payer, without
     * enrichment.
     */
    @RequestMapping(value = "queryTransferaPageRevGS.json", name = "查询转账服务审核分页列表-公司端")
    @ResponseBody
    public SupQueryResult<TaTransferaReDomain> queryTransferaPageRevGS(HttpServletRequest request,Integer dataState) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("dataState",dataState);
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        if (null != userSession) {
            param.put("userinfoCode", userSession.getUserPcode());
        }
        return taTransferaServiceRepository.queryTransferaPage(param);
    }

    /**
     * Same as queryTransferaPageRevGS, under another path.
     */
    @RequestMapping(value = "queryTransferaPageRevGSA.json", name = "查询转账服务审核分页列表-公司端")
    @ResponseBody
    public SupQueryResult<TaTransferaReDomain> queryTransferaPageRevGSA(HttpServletRequest request,Integer dataState) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("dataState",dataState);
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        if (null != userSession) {
            param.put("userinfoCode", userSession.getUserPcode());
        }
        return taTransferaServiceRepository.queryTransferaPage(param);
    }

    /**
     * Mapped to queryTransferaPageSuc.json; the payer code comes from the request parameter rather
     * than the session.
     */
    @RequestMapping(value = "queryTransferaPageSuc.json", name = "根据用户Code发放分页列表")
    @ResponseBody
    public SupQueryResult<TaTransferaReDomain> queryTransferaPageForC(HttpServletRequest request,String userinfoCode) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("userinfoCode",userinfoCode);
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return taTransferaServiceRepository.queryTransferaPage(param);
    }

    /**
     * Lists the caller's own transfers, filtered by the session's Pcode.
     */
    @RequestMapping(value = "queryTransferaPageByuserInfoCode.json", name = "根据用户Code发放分页列表")
    @ResponseBody
    public SupQueryResult<TaTransferaReDomain> queryTransferaPageByuserInfoCode(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateProject", "userSession is null");
        }
        String userPcode = userSession.getUserPcode();
        param.put("userinfoCode", userPcode);

        return taTransferaServiceRepository.queryTransferaPage(param);
    }

    /**
     * Changes state by numeric id. The id text goes through Integer.valueOf, so a non-numeric id
     * throws NumberFormatException. dataState and oldDataState are passed through as given.
     */
    @RequestMapping(value = "updateTransferaState.json", name = "更新转账服务状态")
    @ResponseBody
    public HtmlJsonReBean updateTransferaState(String transferaId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(transferaId)) {
            this.logger.error(CODE + ".updateTransferaState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return taTransferaServiceRepository.updateTransferaState(Integer.valueOf(transferaId), dataState, oldDataState);
    }

    /**
     * Submit for review passes state arguments 1 and 0. Across these endpoints the pairs are (1,0)
     * submit, (2,1) approve, (-1,1) reject, (3,2) execute and (3,0) gift claims. The second value
     * of approve and reject is the first value of submit, and the second value of execute is the
     * first value of approve.
     */
    @RequestMapping(value = "updateTransferaStateSub.json", name = "转账提交审核")
    @ResponseBody
    public HtmlJsonReBean updateTransferaStateSub(HttpServletRequest request, String transferaCode) {
        if (StringUtils.isBlank(transferaCode)) {
            this.logger.error(CODE + ".updateTransferaStateSub", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = taTransferaServiceRepository.updateTransferaStateByCode(getTenantCode(request), transferaCode, 1, 0, null);
        return htmlJsonReBean;
    }

    /**
     * Approval records the reviewer's user code, name and memo in the map passed along with the
     * state arguments.
     */
    @RequestMapping(value = "updateTransferaStateExam.json", name = "转账审核成功")
    @ResponseBody
    public HtmlJsonReBean updateTransferaStateExams(HttpServletRequest request, String transferaCode, String memo) {
        UserSession userSession = getUserSession(request);
        if (StringUtils.isBlank(transferaCode)) {
            this.logger.error(CODE + ".updateTransferaState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
       Map<String,Object> map = new HashMap<>();
        map.put("transferaUcode",userSession.getUserCode());
        map.put("transferaUname",userSession.getUserName());
        map.put("memo",memo);
        return taTransferaServiceRepository.updateTransferaStateByCode(getTenantCode(request), transferaCode, 2, 1, map);
    }
    /**
     * Finds a transfer by transferaOpcode with dataState 0 within the request's tenant. It applies
     * state arguments 3 and 0 to the first match and records the caller as the acting user.
     */
    @RequestMapping(value = "updateTransferaStateintegral.json", name = "积分领取（过期礼包）")
    @ResponseBody
    public HtmlJsonReBean updateTransferaStateintegral(HttpServletRequest request, String transferaOpcode) {
        UserSession userSession = getUserSession(request);
        if (StringUtils.isBlank(transferaOpcode)) {
            this.logger.error(CODE + ".updateTransferaState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> paramMap = assemMapParam(request);
        // Request parameters from assemMapParam are kept, so paging or extra filters sent by the
        // client also shape this lookup.
        paramMap.put("transferaOpcode", transferaOpcode);
        paramMap.put("tenantCode", getTenantCode(request));
        paramMap.put("dataState", 0);
        SupQueryResult<TaTransferaReDomain> taTransferaReDomainSupQueryResult = taTransferaServiceRepository.queryTransferaPage(paramMap);
        List<TaTransferaReDomain> list= taTransferaReDomainSupQueryResult.getList();
        if(null==taTransferaReDomainSupQueryResult||null==taTransferaReDomainSupQueryResult.getList()||taTransferaReDomainSupQueryResult.getList().isEmpty()){
            this.logger.error(CODE+".saveTransfera.gift","gift is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未找到对应过期礼包");
        }
        TaTransferaReDomain taTransferaReDomain = list.get(0);
        String transferaCode = taTransferaReDomain.getTransferaCode();
        Map<String,Object> map = new HashMap<>();
        map.put("transferaUcode",userSession.getUserCode());
        map.put("transferaUname",userSession.getUserName());
        return taTransferaServiceRepository.updateTransferaStateByCode(getTenantCode(request), transferaCode, 3, 0, map);
    }
    /**
     * Applies state arguments 3 and 0 to a given transfer code and records the caller. Unlike
     * updateTransferaStateintegral, no lookup by opcode is made.
     */
    @RequestMapping(value = "updateTransferaStateToGift.json", name = "领取礼物成功（过期）")
    @ResponseBody
    public HtmlJsonReBean updateTransferaStateToGift(HttpServletRequest request, String transferaCode) {
        UserSession userSession = getUserSession(request);
        if (StringUtils.isBlank(transferaCode)) {
            this.logger.error(CODE + ".updateTransferaState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String,Object> map = new HashMap<>();
        map.put("transferaUcode",userSession.getUserCode());
        map.put("transferaUname",userSession.getUserName());
        return taTransferaServiceRepository.updateTransferaStateByCode(getTenantCode(request), transferaCode, 3, 0, map);
    }
    /**
     * Rejection passes -1 and 1, with the reviewer and memo.
     */
    @RequestMapping(value = "updateTransferaStateExamf.json", name = "转账审核失败")
    @ResponseBody
    public HtmlJsonReBean updateTransferaStateExamf(HttpServletRequest request, String transferaCode, String memo) {
        if (StringUtils.isBlank(transferaCode)) {
            this.logger.error(CODE + ".updateTransferaStateExamf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        Map<String,Object> map = new HashMap<>();
        map.put("transferaUcode",userSession.getUserCode());
        map.put("transferaUname",userSession.getUserName());
        map.put("memo",memo);
        return taTransferaServiceRepository.updateTransferaStateByCode(getTenantCode(request), transferaCode, -1, 1, map);
    }

    /**
     * Executes an approved transfer. After a fixed pause it applies state arguments 3 and 2 and
     * sends the transfer message. On success it copies each line's effective time onto the
     * recipient's fund type "01" account.
     */
    @RequestMapping(value = "updateTransferaStateImp.json", name = "执行转账")
    @ResponseBody
    public HtmlJsonReBean updateTransferaStateImp(HttpServletRequest request, String transferaCode, String memo) {
        if (StringUtils.isBlank(transferaCode)) {
            this.logger.error(CODE + ".updateTransferaStateImp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Sleeps 5000 ms before the update, holding the request thread. An interruption is
        // rethrown as RuntimeException.
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
       String tenantCode = getTenantCode(request);
       Map<String,Object> map = new HashMap<>();
        map.put("memo",memo);
        HtmlJsonReBean list = taTransferaServiceRepository.updateTransferaStateByCode(tenantCode, transferaCode, 3, 2, map);
        // sendTransferaMsg runs right after the update, whatever its result; only the
        // effective-time copy below depends on success.
        taTransferaServiceRepository.sendTransferaMsg(transferaCode,tenantCode);
        if (list.isSuccess()){
            Map<String,Object> paramMap =new HashMap<>();
            paramMap.put("transferaCode",transferaCode);
            paramMap.put("tenantCode",getTenantCode(request) );
            SupQueryResult<TaTransferaListReDomain> supQueryResult = taTransferaServiceRepository.queryTransferaListPage(paramMap);
            if (supQueryResult!=null&&ListUtil.isNotEmpty(supQueryResult.getList())){
                for (TaTransferaListReDomain taTransferaListReDomain : supQueryResult.getList()) {
                    // Only lines whose effective time is set and not at epoch zero are copied.
                    if (taTransferaListReDomain.getAmountEffectiveTime()!=null&&taTransferaListReDomain.getAmountEffectiveTime().getTime()!=0){
                        UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(taTransferaListReDomain.getTransferaListUcode(), tenantCode);
                              if (userinfoByCode!=null){
                                  // For recipients whose cert1 number is not "3", the first
                                  // matching account receives the line's effective time with no
                                  // further condition.
                                  if (!"3".equals(userinfoByCode.getUserinfoCert1No())){
                                      Map<String, Object> vdMap = new HashMap<String, Object>();
                                      vdMap.put("merchantCode",taTransferaListReDomain.getTransferaListUcode());
                                      vdMap.put("fundType","01");
                                      vdMap.put("tenantCode",getTenantCode(request));
                                      SupQueryResult<VdFaccountOuterDomain> queryResult = vdFaccountOuterServiceRepository.queryFaccountOuterPageNew(vdMap);
                                      if (queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                                          VdFaccountOuterDomain vdFaccountOuterDomain =queryResult.getList().get(0);
                                          vdFaccountOuterDomain.setAmountEffectiveTime(taTransferaListReDomain.getAmountEffectiveTime());
                                          vdFaccountOuterServiceRepository.updateFaccountOuter(vdFaccountOuterDomain);
                                      }
                                  }else {
                                      // For recipients whose cert1 number is "3", the account is
                                      // looked up the same way, but its time is replaced only when
                                      // it already has one.
                                      Map<String, Object> vdMap = new HashMap<String, Object>();
                                      vdMap.put("merchantCode",taTransferaListReDomain.getTransferaListUcode());
                                      vdMap.put("fundType","01");
                                      vdMap.put("tenantCode",getTenantCode(request));
                                      SupQueryResult<VdFaccountOuterDomain> queryResult = vdFaccountOuterServiceRepository.queryFaccountOuterPageNew(vdMap);
                                      if (queryResult!=null&&ListUtil.isNotEmpty(queryResult.getList())){
                                          VdFaccountOuterDomain vdFaccountOuterDomain =queryResult.getList().get(0);
                                          if (vdFaccountOuterDomain.getAmountEffectiveTime()!=null&&StringUtils.isNotBlank(vdFaccountOuterDomain.getAmountEffectiveTime().toString())){
                                              vdFaccountOuterDomain.setAmountEffectiveTime(taTransferaListReDomain.getAmountEffectiveTime());
                                              vdFaccountOuterServiceRepository.updateFaccountOuter(vdFaccountOuterDomain);
                                          }
                                      }
                                  }
                              }
                    }
                }
            }
        }
        return list;
    }


    /**
     * Lines sent by the caller, filtered by the session's Pcode as payer.
     */
    @RequestMapping(value = "queryTransferaListOut.json", name = "通过当前登录用户转出列表")
    @ResponseBody
    public SupQueryResult<TaTransferaListReDomain> queryTransferaListOut(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryTransferaListOut", "userSession is null");
            return null;
        }
        param.put("userinfoCode", userSession.getUserPcode());
        return taTransferaServiceRepository.queryTransferaListPage(param);
    }

    /**
     * Lines received by the caller, filtered on transferaListUcode.
     */
    @RequestMapping(value = "queryTransferaListIn.json", name = "通过当前登录用户转入列表")
    @ResponseBody
    public SupQueryResult<TaTransferaListReDomain> queryTransferaListIn(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryTransferaListIn", "userSession is null");
            return null;
        }
        param.put("transferaListUcode", userSession.getUserPcode());
        return taTransferaServiceRepository.queryTransferaListPage(param);
    }
    /**
     * Reward lines sent by the caller: type forced to "07", with ordering on.
     */
    @RequestMapping(value = "queryTransferaListRewardOut.json", name = "通过用户获取打赏转出明细列表")
    @ResponseBody
    public SupQueryResult<TaTransferaListReDomain> queryTransferaListRewardOut(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryTransferaListRewardOut", "userSession is null");
            return null;
        }
        param.put("order", true);
        param.put("transferaType", "07");
        param.put("userinfoCode", userSession.getUserPcode());
        return taTransferaServiceRepository.queryTransferaListPage(param);
    }
    /**
     * Reward lines received by the caller. The type defaults to "07" when null or empty, so other
     * types must be requested explicitly.
     */
    @RequestMapping(value = "queryTransferaListRewardIn.json", name = "通过用户获取打赏转入明细列表")
    @ResponseBody
    public SupQueryResult<TaTransferaListReDomain> queryTransferaListRewardIn(HttpServletRequest request,String transferaType) {
        Map<String,Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryTransferaListRewardIn", "userSession is null");
            return null;
        }
        if(null==transferaType||"".equals(transferaType)){
            transferaType = "07";
        }
        param.put("transferaType", transferaType);
        param.put("transferaListUcode", userSession.getUserPcode());
        return taTransferaServiceRepository.queryTransferaListPage(param);
    }

    /**
     * Merchant view of the caller's own transfers, limited to mode "0"; saveTransferaReward,
     * saveTransferaByPasswd and saveTransferaOneBus all build with mode "0".
     */
    @RequestMapping(value = "queryTransferaBusPage.json", name = "商家查询转账服务分页列表")
    @ResponseBody
    public SupQueryResult<TaTransferaReDomain> queryTransferaBusPage(HttpServletRequest request) {
        Map<String,Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryTransferaListRewardIn", "userSession is null");
            return null;
        }
        if (null != param) {
            param.put("userinfoCode", userSession.getUserPcode());
            param.put("transferaMode", "0");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return taTransferaServiceRepository.queryTransferaPage(param);
    }
    /**
     * Merchant one-step transfer: like saveTransferaOne with type "04", but with mode "0", so the
     * record appears in queryTransferaBusPage.
     */
    @RequestMapping(value = "saveTransferaOneBus.json", name = "商家一步转账")
    @ResponseBody
    public HtmlJsonReBean saveTransferaOneBus(HttpServletRequest request, String paramStr,String paywd) {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveTransferaOneBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(paywd)) {
            return new HtmlJsonReBean(CODE + ".saveTransferaOneBus.paywd","密码为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveTransferaOneBus.userSession", "userSession is null");
            return new HtmlJsonReBean(CODE + ".paymentCommit.userSession", "数据为空");
        }
        //判断密码
        Map<String, Object> map = userServiceRepository.queryCheckPaywd(userSession.getUserCode(), getTenantCode(request), paywd, getProappCode(request));
        if (null != map && (Boolean)map.get("flag")) {
            HtmlJsonReBean htmlJsonReBean = save(request, paramStr, "04","01","0");
            if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
                TaTransferaDomain taTransferaDomain = (TaTransferaDomain) htmlJsonReBean.getDataObj();
                return taTransferaServiceRepository.saveTransferaOne(taTransferaDomain);
            }
            return htmlJsonReBean;
        } else {
            String msg = null == map ? "密码不正确" : (String)map.get("message");
            return new HtmlJsonReBean(CODE + ".saveTransferaByPasswd.paywd", msg);
        }
    }

    //返利设置
    @RequestMapping(value = "rebateSettings.json", name = "返利设置")
    @ResponseBody
    public HtmlJsonReBean rebateSettings(HttpServletRequest request, DdFalgSettingReDomain ddFalgSettingDomain) {

        // Saves or updates the single taTransferaProportion flag setting. Code, scope and type are
        // all forced to that name and dataState to 1; a missing id means insert and a present id
        // means update. Afterwards the flag info is written to the "DdFalgSetting-key" map under
        // "tenant-code-type", whatever the save returned; tenant T1 gives
        // "T1-taTransferaProportion-taTransferaProportion".
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".rebatesettings", "userSession is null");
            return null;
        }
        if (null == ddFalgSettingDomain) {
            this.logger.error(CODE + ".rebatesettings.userSession", "userSession is null");
            return new HtmlJsonReBean(CODE + ".rebatesettings.save", "数据为空");
        }
        ddFalgSettingDomain.setTenantCode(this.getTenantCode(request));
        ddFalgSettingDomain.setFlagSettingCode("taTransferaProportion");
        ddFalgSettingDomain.setFlagSettingScope("taTransferaProportion");
        ddFalgSettingDomain.setFlagSettingType("taTransferaProportion");
        ddFalgSettingDomain.setDataState(1);
        HtmlJsonReBean htmlJsonReBean ;
        if(null==ddFalgSettingDomain.getFlagSettingId()) {
            htmlJsonReBean = ddFalgSettingServiceRepository.saveFalgSetting(ddFalgSettingDomain);
        } else {
            htmlJsonReBean = ddFalgSettingServiceRepository.updateFalgSetting(ddFalgSettingDomain);
        }
        SupDisUtil.setMapVer("DdFalgSetting-key", ddFalgSettingDomain.getTenantCode() + "-" + ddFalgSettingDomain.getFlagSettingCode() + "-" + ddFalgSettingDomain.getFlagSettingType(), ddFalgSettingDomain.getFlagSettingInfo());
        return htmlJsonReBean;
    }

    //返利详情
    @RequestMapping(value = "detailsOfRebate.json", name = "返利详情")
    @ResponseBody
    public SupQueryResult<DdFalgSettingReDomain> detailsOfRebate(HttpServletRequest request) {

        // Lists flag settings whose code is exactly taTransferaProportion, ordered, with any other
        // filters taken from the request.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("flagSettingCode", "taTransferaProportion");
            param.put("order", true);
            param.put("fuzzy", false);
        }

        return ddFalgSettingServiceRepository.queryFalgSettingPage(param);
    }

    /**
     * This controller provides no export data.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String templateName, String sheetName, String fileName) {
        return null;
    }

    /**
     * Handles one spreadsheet row, given as a list of cells, for the saveTransfera template. It
     * validates the cells, resolves the company, employee, user and account, checks the payer's
     * balance, and saves one line under the transfer code passed as menuCode. It keeps a running
     * total in params; when params carries finishState true, the header's amount and name are
     * updated.
     */
    @Override
    protected HtmlJsonReBean importExcelData(String fileName, String excelTemplate, ArrayList<String> cells, Map<String, Object> params) {
        if(!"saveTransfera".equals(excelTemplate)) {
            return new HtmlJsonReBean(CODE+".importExcelData", "参数错误");
        }
        // Fewer than four cells are refused; cells beyond the fourth are ignored.
        if(cells.size()<4) {
            return new HtmlJsonReBean(CODE+".importExcelData.arrayList is error", "当前数据获取失败");
        }
        // 列顺序：接收账户、发放额度、发放名目、公司名称
        String phone = cells.get(0);
        if(StringUtils.isBlank(phone)) {
            return new HtmlJsonReBean(CODE+".importExcelData.phone is error", "接收账户为空");
        }

        String transferaListMoney = cells.get(1);
        if(StringUtils.isBlank(transferaListMoney)) {
            return new HtmlJsonReBean(CODE+".importExcelData.transferaListMoney is error", "发放额度为空");
        }
        String transferaListRemark = cells.get(2);
        if(StringUtils.isBlank(transferaListRemark)) {
            return new HtmlJsonReBean(CODE+".importExcelData.transferaListRemark is error", "发放名目为空");
        }
        String companyName = cells.get(3);
        if(StringUtils.isBlank(companyName)) {
            return new HtmlJsonReBean(CODE+".importExcelData.companyName is error", "公司名称为空");
        }
        // Payer code, payer name, tenant, fund type and transfer code come from params rather than
        // from the row.
        TaTransferaListDomain   taTransferaListDomain = new TaTransferaListDomain();
        String tenantCode = (String) params.get("tenantCode");
        String fundType = (String) params.get("fundType");
        String userinfoCode = (String) params.get("userinfoCode");
        String userinfoName = (String) params.get("userinfoName");
        String transferaCode = (String) params.get("menuCode");
        taTransferaListDomain.setTenantCode(tenantCode);
        taTransferaListDomain.setTransferaCode(transferaCode);
        taTransferaListDomain.setUserinfoCode(userinfoCode);
        taTransferaListDomain.setUserinfoName(userinfoName);
        // The amount text goes through new BigDecimal, so a non-numeric cell throws
        // NumberFormatException instead of returning an error bean.
        taTransferaListDomain.setTransferaListMoney(new BigDecimal(transferaListMoney));
        taTransferaListDomain.setCompanyName(companyName);
        // params doubles as a cache from company name to code. The first row for a company queries
        // it and stores the result, and later rows read it. A name that did not resolve stores
        // null, so it is queried again next time.
        String companyCode = (String)params.get(taTransferaListDomain.getCompanyName());
        if(StringUtils.isBlank(companyCode)){
            companyCode = getCompanyCode(taTransferaListDomain.getCompanyName(),tenantCode);
            params.put(taTransferaListDomain.getCompanyName(),companyCode);
            logger.info(CODE+".importExcelData.companyCode is null"+companyCode,taTransferaListDomain.getCompanyName());
        }
        if(StringUtils.isBlank(companyCode)){
            return new HtmlJsonReBean(CODE + ".importExcelData.checkUserVdAccontAmount is error", "未查询到公司信息");
        }
        Map<String,Object> orgMap = new HashMap<>();
        orgMap.put("companyCode", companyCode);
        orgMap.put("employeePhone", taTransferaListDomain.getPhone());
        orgMap.put("tenantCode", tenantCode);
        orgMap.put("fuzzy", false);
        SupQueryResult<OrgEmployeeReDomain> employeePage = orgEmployeeServiceRepository.queryEmployeePage(orgMap);
        if(employeePage==null){
            return new HtmlJsonReBean(CODE + ".importExcelData.checkUserVdAccontAmount is error", "未查询到员工信息");
        }
        taTransferaListDomain.setCompanyCode(companyCode);
        Map<String,Object> param1 = new HashMap<String,Object>();
        param1.put("userPhone",phone);
        param1.put("tenantCode",tenantCode);
        param1.put("userinfoParentCode",taTransferaListDomain.getCompanyCode());
        param1.put("fuzzy",false);
        // The recipient is matched by the row's phone within the resolved company. The first match
        // supplies the user code and the phone shown as the recipient name.
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult =  userServiceRepository.queryUserPage(param1);
        if(null==umUserReDomainBeanSupQueryResult||null==umUserReDomainBeanSupQueryResult.getList()||umUserReDomainBeanSupQueryResult.getList().isEmpty()){
            return new HtmlJsonReBean(CODE + ".importExcelData.checkUserVdAccontAmount is error", "未查询到用户信息");
        }
       List<UmUserReDomainBean> userlist = umUserReDomainBeanSupQueryResult.getList();
        UmUserReDomainBean umUserReDomainBean = userlist.get(0);
           String userCode = umUserReDomainBean.getUserPcode();
           taTransferaListDomain.setTransferaListUname(umUserReDomainBean.getUserPhone());

        // Account type follows the first character of the recipient code, as in the builders: a
        // code starting with "2" gives "2" plus the fund type, anything else gives "1" plus it.
        String type = userCode.substring(0,1);
        String faccountType = "1"+fundType;
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        taTransferaListDomain.setTransferaListUcode(userCode);
        //查询用户的资金账户信息是否存在
        List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(userCode,faccountType,tenantCode);
        if(null==vdList||vdList.isEmpty()){
            this.logger.error(CODE+".saveTransfera.FaccountOuterlist","FaccountOuterlist is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
        }
        VdFaccountInfo vdFaccountInfo = vdList.get(0);
        taTransferaListDomain.setTransferaListCategory(type);
        taTransferaListDomain.setTransferaListUno(vdFaccountInfo.getFaccountOuterNo());
        taTransferaListDomain.setTransferaListFtype(vdFaccountInfo.getFundType());

        // The line's userinfoCode is the payer from params, so this compares the payer's balance
        // with this row's amount alone, not with the running total.
        if (checkUserVdAccontAmount(taTransferaListDomain, tenantCode)){
            return new HtmlJsonReBean(CODE + ".importExcelData.checkUserVdAccontAmount is error", "用户账户余额不足");
        }

        // Each row is saved as its own line immediately.
        HtmlJsonReBean htmlJsonReBean = taTransferaServiceRepository.saveTransferaList(taTransferaListDomain);
        BigDecimal total = null;
        // 累计已导入金额
        if (htmlJsonReBean.isSuccess()) {
            // Example: a stored total of 100 and a row of 25 store 125. A failed save leaves the
            // stored total as it was.
            if (null!=params.get("transferaMoney")){
                total = new BigDecimal(String.valueOf(params.get("transferaMoney")));
            }else {
                total=BigDecimal.ZERO;
            }
            total = total.add(taTransferaListDomain.getTransferaListMoney());
            params.put("transferaMoney", total);
        }
        // When finishState is true, the header gets total as its amount and this row's remark as
        // its name; total is set only when this row saved.
        if (null!=params.get("finishState")&&Boolean.valueOf(String.valueOf(params.get("finishState")))){
            TaTransferaReDomain transferaByCode = taTransferaServiceRepository.getTransferaByCode(tenantCode, transferaCode);
            transferaByCode.setTransferaMoney(total);
            transferaByCode.setTransferaName(transferaListRemark);
            taTransferaServiceRepository.updateTransfera(transferaByCode);
        }
        return htmlJsonReBean;
    }

    /**
     * Creates a transfer header from JSON, checks the payer's balance and saves the header. It
     * then imports lines from the uploaded file with the saveTransfera template, passing the new
     * record's data object as menuCode so that importExcelData attaches each line to it.
     */
    @RequestMapping(value = "saveTransferaFileUpload.json", name = "增加转账服务")
    @ResponseBody
    public HtmlJsonReBean saveTransferaFileUpload(HttpServletRequest request, String paramStr, MultipartFile file) throws IOException {
        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveTransfera", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String,Object> map = assemMapParam(request);
        if(map.get("transferaType")==null){
            map.put("transferaType", "05");
        }
        TaTransferaDomain taTransferas = (TaTransferaDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, TaTransferaDomain.class);
        if (null == taTransferas) {
            this.logger.error(CODE + ".saveTransfera", "taTransferaDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Example: type "05" and name "May" give "转账- May". Type "04" replaces the name with the
        // payer code, and any other type keeps the name.
        String transferaType = map.get("transferaType").toString();
        if("05".equals(transferaType)){
            taTransferas.setTransferaName("转账- "+taTransferas.getTransferaName());
        }else if("04".equals(transferaType)){
            taTransferas.setTransferaName(taTransferas.getUserinfoCode());
        }
        UserSession userSession = getUserSession(request);
        // A blank payer means the caller pays; the tenant used for the account query below comes
        // from the session.
        if(StringUtils.isBlank(taTransferas.getUserinfoCode())){
             taTransferas.setUserinfoCode(userSession.getUserPcode());
        }
        String tenantCode = userSession.getTenantCode();
        //判断发放账号是否存在
        UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(taTransferas.getUserinfoCode(), taTransferas.getTenantCode());
        // The payer is looked up with the tenant from the JSON, while the account query uses the
        // session's tenant.
        if (userinfoByCode ==null ){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发放账号不存在");
        }
        taTransferas.setUserinfoName(userinfoByCode.getUserinfoCompname());
        // 按用户编码首位确定账户类型
        String type = taTransferas.getUserinfoCode().substring(0,1);
        // Fund type is fixed at "01", so the account type is "101", or "201" for a payer code
        // starting with "2".
        String fundType="01";
        String faccountType = "1"+fundType;
        if("2".equals(type)){
            faccountType = "2"+fundType;
        }
        //查询用户的资金账户信息是否存在
        List<VdFaccountInfo> vdList= vdFaccountServiceRepository.queryOuterFaccount(taTransferas.getUserinfoCode(),faccountType,userSession.getTenantCode());
        // Without an account the method falls through to 用户账户为空 and nothing is saved.
        if(null!=vdList&&!vdList.isEmpty()){
            VdFaccountInfo vdFaccountInfo = vdList.get(0);
            //判断账户余额是否足够
            if(null==vdFaccountInfo.getFaccountAmount()){
                vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
            }
            if(null==taTransferas.getTransferaMoney()){
                taTransferas.setTransferaMoney(BigDecimal.ZERO);
            }
            // Only the header amount from the JSON is checked here. Line amounts come later from
            // the file and are checked one by one by importExcelData.
            if(vdFaccountInfo.getFaccountAmount().compareTo(taTransferas.getTransferaMoney())==-1){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"余额不足");
            }
            taTransferas.setTransferaCategory(taTransferas.getUserinfoCode().substring(0,1));
            taTransferas.setTenantCode(userSession.getTenantCode());
            taTransferas.setUserCode(userSession.getUserCode());
            if(StringUtils.isBlank(taTransferas.getUserName())){
                taTransferas.setUserName(userSession.getUserName());
            }
            taTransferas.setTransferaType(transferaType);
            taTransferas.setTransferaMode("1");
            taTransferas.setFchannelPmodeCode(getOauthEnvCode(request));
            taTransferas.setAppmanageIcode(getProappCode(request));
            taTransferas.setFundType(fundType);
            // The header is saved before any line exists; its data object is taken as the code the
            // import attaches lines to.
            HtmlJsonReBean htmlJsonReBean = taTransferaServiceRepository.saveTransfera(taTransferas);
            if (htmlJsonReBean.isSuccess()){
                // importExcelData reads menuCode, tenantCode, fundType, userinfoCode and
                // userinfoName from its params under these same keys.
                Map<String,Object> infoMap = new HashMap<>();
                infoMap.put("menuCode",htmlJsonReBean.getDataObj());
                infoMap.put("fileName","转账");
                infoMap.put("tenantCode",tenantCode);
                infoMap.put("userCode",userSession.getUserCode());
                infoMap.put("fundType",fundType);
                infoMap.put("userinfoCode",taTransferas.getUserinfoCode());
                infoMap.put("userinfoName",taTransferas.getUserinfoName());
                // 导入文件中的转账明细
            exportComExcelImport(request,file,infoMap,"","saveTransfera");
            }
            return htmlJsonReBean;
        }
        this.logger.error(CODE + ".saveTransfera.FaccountOuterlist", "FaccountOuterlist is null");
        return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户为空");
    }
}
