/*
 * Spring MVC controller mounted at /web/cp/recharge that serves recharge records as JSON. Create,
 * update, delete and paged-query endpoints stamp the request's tenant code where needed and hand
 * off to CpRechargeServiceRepository. blessingPointRecharge fills a recharge from the session
 * user, the looked-up user info and a channel found through queryChannel before saving it. The
 * review endpoints move dataState through 0→1 (submit), 1→2 (approve) or 1→-1 (reject), and 2→3
 * (execute), passing the expected old state to updateRechargeState. queryPayChannel merges channel
 * settings with the member's accounts from getVd, and getEnvMap gathers client environment values
 * that are sent along with approval and rejection.
 */
package com.altelio.laser.controller.cp.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.pay.bean.PayChannel;
import com.altelio.laser.controller.cp.bean.TmProappEnvReDomain;
import com.altelio.laser.controller.facade.cp.domain.CpRechargeDomain;
import com.altelio.laser.controller.facade.cp.domain.CpRechargeReDomain;
import com.altelio.laser.controller.facade.cp.repository.CpRechargeServiceRepository;
import com.altelio.laser.controller.facade.fm.domain.FmFileReDomainBean;
import com.altelio.laser.controller.facade.fm.repository.FileServiceRepository;
import com.altelio.laser.controller.facade.pte.domain.PtePtfchannelReDomain;
import com.altelio.laser.controller.facade.pte.repository.PtePtfchannelServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * Title:充值
 * </p>
 * <p>
 * Description:充值
 * </p>
 * 
 */
@Controller
@RequestMapping(value = "/web/cp/recharge", name = "充值")
public class RechargeCon extends SpringmvcController {
    /**
     * Prefix for every log key in this controller and for some error codes returned to the client.
     */
    private static String CODE = "cp.recharge.con";
    /**
     * Recharge repository that handles every save, update, delete, state change and page query.
     */
    @Autowired
    private CpRechargeServiceRepository cpRechargeServiceRepository;
    /**
     * Channel repository queried by both queryChannel helpers and by queryPayChannel, each time
     * with fchannelPmodeCode, tenantCode and fchannelDr criteria.
     */
    @Autowired
    private PtePtfchannelServiceRepository ptePtfchannelServiceRepository;
    /**
     * Used only by blessingPointRecharge to check that the user info exists and to copy its
     * company name.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;
    /**
     * Stores uploaded contract proofs for uploadRechargeFile.
     */
    @Autowired
    private FileServiceRepository fileServiceRepository;

    /**
     * Source of member account records; read only through getVd.
     */
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;

    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "recharge";
    }

    /**
     * 充值新增
     * 
     * @param request
     * @param cpRechargeDomain
     * @return
     */
    @RequestMapping(value = "saveRecharge.json", name = "充值新增")
    @ResponseBody
    public HtmlJsonReBean saveRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
        // A missing domain returns an error bean with ERRORCODE and the message "null" instead of
        // calling the repository.
        if (null == cpRechargeDomain) {
            this.logger.error(CODE + ".saveRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant comes from the request and replaces any tenantCode bound from the client, so
        // the record is saved under the caller's tenant.
        cpRechargeDomain.setTenantCode(this.getTenantCode(request));
        return cpRechargeServiceRepository.saveRecharge(cpRechargeDomain);
    }

    /**
     * 根据ID获取充值
     * 
     * @param rechargeId
     * @return
     */
    @RequestMapping(value = "getRecharge.json", name = "根据ID获取充值")
    @ResponseBody
    public CpRechargeReDomain getRecharge(Integer rechargeId) {
        // A missing id returns a null body rather than an error bean, unlike the delete and state
        // endpoints.
        if (StringUtils.isBlank(rechargeId)) {
            this.logger.error(CODE + ".getRecharge", "param is null");
            return null;
        }
        return cpRechargeServiceRepository.getRecharge(rechargeId);
    }

    /**
     * 充值修改
     * 
     * @param request
     * @param cpRechargeDomain
     * @return
     */
    @RequestMapping(value = "updateRecharge.json", name = "充值修改")
    @ResponseBody
    public HtmlJsonReBean updateRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            this.logger.error(CODE + ".updateRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant override as saveRecharge, so an update can't move a record to another tenant
        // through the bound field.
        cpRechargeDomain.setTenantCode(this.getTenantCode(request));
        return cpRechargeServiceRepository.updateRecharge(cpRechargeDomain);
    }

    /**
     * 根据ID删除充值
     * 
     * @param rechargeId
     * @return
     */
    @RequestMapping(value = "deleteRecharge.json", name = "根据ID删除充值")
    @ResponseBody
    public HtmlJsonReBean deleteRecharge(Integer rechargeId) {
        // Guard against a missing id, returning an ERRORCODE bean before the repository is called.
        if (StringUtils.isBlank(rechargeId)) {
            this.logger.error(CODE + ".deleteRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return cpRechargeServiceRepository.deleteRecharge(rechargeId);
    }

    /**
     * 充值分页查询
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRechargePage.json", name = "充值分页查询")
    @ResponseBody
    public SupQueryResult<CpRechargeReDomain> queryRechargePage(HttpServletRequest request) {
        // Request parameters become the query criteria; if assemMapParam yields null, the flags
        // are skipped and null is passed to the repository.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            // Turns on ordering and fuzzy matching for the repository query.
            param.put("order", true); // 有序的情况下打开
            // 模糊查询的 情况下打开
            param.put("fuzzy", true);
        }
        return cpRechargeServiceRepository.queryRechargePage(param);
    }

    /**
     * 充值状态更新
     * 
     * @param rechargeId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateRechargeState.json", name = "充值状态更新")
    @ResponseBody
    public HtmlJsonReBean updateRechargeState(String rechargeId, Integer dataState, Integer oldDataState) {
        // rechargeId arrives as a String here and is parsed with Integer.valueOf, so a non-numeric
        // value throws NumberFormatException instead of returning an error bean.
        if (StringUtils.isBlank(rechargeId)) {
            this.logger.error(CODE + ".updateRechargeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // No extra map is sent; dataState and oldDataState go to the repository as given.
        return cpRechargeServiceRepository.updateRechargeState(Integer.valueOf(rechargeId), dataState, oldDataState, null);
    }
    
    /**
     * 线下充值
     * @param request
     * @param cpRechargeDomain
     * @return
     */
    @RequestMapping(value = "blessingPointRecharge.json", name = "线下充值新增")
    @ResponseBody
    public HtmlJsonReBean blessingPointRecharge(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            this.logger.error(CODE + ".blessingPointRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Both the user info code and the channel code are required, so the channel branch further
        // down always runs.
        if(StringUtils.isBlank(cpRechargeDomain.getUserinfoCode())||StringUtils.isBlank(cpRechargeDomain.getFchannelCode())){
            this.logger.error(CODE + ".blessingPointRecharge", "UserinfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "UserinfoCode FchannelCode");
        }
        // The logged-in operator is needed because their code and name are stored on the recharge.
        UserSession userSession = getUserSession(request);
        if(null ==userSession){
        	this.logger.error(CODE + ".blessingPointRecharge", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession");
        }
        String userCode = userSession.getUserCode();
        String userName = userSession.getUserName();
        cpRechargeDomain.setUserCode(userCode);
        cpRechargeDomain.setUserName(userName);
        // The category is the first character of the user info code, e.g. "2A01" gives "2"; the
        // blank check above makes the string at least one character long.
        cpRechargeDomain.setRechargeCategory(cpRechargeDomain.getUserinfoCode().substring(0, 1));
        // This path always records type "01" and mode "1".
        cpRechargeDomain.setRechargeType("01");
        cpRechargeDomain.setRechargeMode("1");
        cpRechargeDomain.setTenantCode(this.getTenantCode(request));
        // The user info must exist in this tenant; its company name becomes userinfoName.
        UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByCode(cpRechargeDomain.getUserinfoCode(), this.getTenantCode(request));
        if(null == umUserinfoReDomainBean){
            this.logger.error(CODE + ".blessingPointRecharge", "umUserinfoReDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "umUserinfoReDomainBean");
        }
        cpRechargeDomain.setUserinfoName(umUserinfoReDomainBean.getUserinfoCompname());
        // Always true here because a blank channel code was already rejected.
        if(StringUtils.isNotBlank(cpRechargeDomain.getFchannelCode())){
 
        	// Inbound ("IN") channels for the request's oauth environment and tenant, keyed by
        	// channel code.
        	Map<String, PtePtfchannelReDomain> channelMap = queryChannel(getOauthEnvCode(request),this.getTenantCode(request),"IN");
        	// With no channels configured, the endpoint returns a null body and not an error bean.
        	if(null ==channelMap ||channelMap.isEmpty()){
        		return null;
        	}
            PtePtfchannelReDomain ptePtfchannelReDomain = channelMap.get(cpRechargeDomain.getFchannelCode());
            if(null ==ptePtfchannelReDomain ){
                // The result code here is the CODE-based string, not ERRORCODE.
                return new HtmlJsonReBean(CODE + ".blessingPointRecharge.ptePtfchannelReDomain", "数据为空");
            }
            try {
                // Copies the matching channel properties onto the recharge, then sets the classify
                // code from the channel type.
                BeanUtils.copyAllPropertys(cpRechargeDomain, ptePtfchannelReDomain);
                cpRechargeDomain.setFchannelClassifyCode(ptePtfchannelReDomain.getFchannelType());
            } catch (Exception e) {
                this.logger.error(CODE + ".blessingPointRecharge.e", e);
                return new HtmlJsonReBean(CODE + ".blessingPointRecharge.e", "数据为空");
            }
        }

        // Set after the property copy, so the environment code always wins over any value copied
        // from the channel.
        cpRechargeDomain.setFchannelPmodeCode(getOauthEnvCode(request));
        return cpRechargeServiceRepository.saveRecharge(cpRechargeDomain);
    }
    
    /**
     * 福点列表分页查询
     * 
     * @param request
     * @return
     */
	@RequestMapping(value = "queryBlessingPointPage.json", name = "福点列表分页查询")
    @ResponseBody
    public SupQueryResult<CpRechargeReDomain> queryBlessingPointPage(HttpServletRequest request) {
        // Runs the same repository query with the same flags as queryRechargePage.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true); // 有序的情况下打开
            // 模糊查询的 情况下打开
            param.put("fuzzy", true);
        }
        return cpRechargeServiceRepository.queryRechargePage(param);
    }
	
	 /**
     * 不同状态的福点列表分页查询
     * 
     * @param request
     * @return
     */
	@RequestMapping(value = "queryBlessingPointDataStatePage.json", name = "福点状态列表分页查询")
    @ResponseBody
    public SupQueryResult<CpRechargeReDomain> queryBlessingPointDataStatePage(HttpServletRequest request, Integer dataState) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
        	// dataState is added as a filter only when a criteria map exists; a missing dataState
        	// puts a null value under that key.
        	param.put("dataState", dataState);
            param.put("order", true); // 有序的情况下打开
            // 模糊查询的 情况下打开
            param.put("fuzzy", true);
        }
        return cpRechargeServiceRepository.queryRechargePage(param);
    }
	
	 /**
	  * 充值提交审核
	  * @param request
	  * @param rechargeId
	  * @return
	  */
	@RequestMapping(value = "submissionExamine.json", name = "充值提交审核")
    @ResponseBody
	public HtmlJsonReBean submissionExamine(HttpServletRequest request, Integer rechargeId) {
        // Guard against a missing id before the state change.
        if (StringUtils.isBlank(rechargeId)) {
            this.logger.error(CODE + ".submissionExamine", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Submit for review: moves the record from state 0 to state 1, with no extra map.
        return cpRechargeServiceRepository.updateRechargeState(rechargeId, 1, 0, null);
    }
	
	/**
	 * 福点充值审核成功
	 * @param request
	 * @param rechargeId
	 * @param memo
	 * @return
	 */
	@RequestMapping(value = "examineBlessingPointSuccess.json", name = "充值审核成功")
    @ResponseBody
	public HtmlJsonReBean examineBlessingPointSuccess(HttpServletRequest request, Integer rechargeId, String memo) {
        if (StringUtils.isBlank(rechargeId)) {
            this.logger.error(CODE + ".examineBlessingPoint", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session is not null-checked here, so a missing session throws before the state
        // change.
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        String userName = userSession.getUserName();
        // getEnvMap always builds a new map, so the HashMap fallback only protects against a
        // change in that method.
        Map<String, Object> map = getEnvMap(request);
        if (null == map) {
            map = new HashMap<String, Object>();
        }
        // The reviewer's code and name and the memo travel with the environment values to the
        // repository.
        map.put("rechargeUcode", userCode);
        map.put("rechargeUname", userName);
        map.put("memo",memo);
        // Approve: moves the record from state 1 to state 2.
        return cpRechargeServiceRepository.updateRechargeState(rechargeId, 2, 1, map);
    }
	
	/**
	 * 福点充值审核失败
	 * @param request
	 * @param rechargeId
	 * @param memo
	 * @return
	 */
	@RequestMapping(value = "examineBlessingPointFail.json", name = "福点充值审核失败")
    @ResponseBody
	public HtmlJsonReBean examineBlessingPointFail(HttpServletRequest request, Integer rechargeId, String memo) {
        // There is no rechargeId check here, unlike the approve endpoint, so a null id goes
        // straight to the repository.
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        String userName = userSession.getUserName();
        Map<String, Object> map = getEnvMap(request);
        if (null == map) {
            map = new HashMap<String, Object>();
        }
        map.put("rechargeUcode", userCode);
        map.put("rechargeUname", userName);
        map.put("memo",memo);
        // Reject: moves the record from state 1 to state -1, recording the reviewer and memo like
        // approval does.
        return cpRechargeServiceRepository.updateRechargeState(rechargeId, -1, 1, map);
    }
	
	 /**
	  * 福点充值执行
	  * @param request
	  * @param rechargeId
	  * @return
	  */
	@RequestMapping(value = "checkBlessingPoint.json", name = "福点充值执行")
    @ResponseBody
	public HtmlJsonReBean checkBlessingPoint(HttpServletRequest request, Integer rechargeId) {
        // Guard against a missing id before execution.
        if (StringUtils.isBlank(rechargeId)) {
            this.logger.error(CODE + ".checkBlessingPoint", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Execute: moves the record from state 2 to state 3, so only approved recharges move
        // forward.
        return cpRechargeServiceRepository.updateRechargeState(rechargeId, 3, 2, null);
    }
	
	/**
	 * 充值编辑
	 * @param request
	 * @param cpRechargeDomain
	 * @return
	 */
	@RequestMapping(value = "updateBlessingPoint.json", name = "充值编辑修改")
    @ResponseBody
	public HtmlJsonReBean updateBlessingPoint(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            this.logger.error(CODE + ".updateBlessingPoint", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        cpRechargeDomain.setTenantCode(this.getTenantCode(request));
        // Same tenant override and repository call as updateRecharge.
        return cpRechargeServiceRepository.updateRecharge(cpRechargeDomain);
    }

    /**
     * 上传合同凭证
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "uploadRechargeFile.json", name = "上传合同凭证")
    @ResponseBody
    public FmFileReDomainBean uploadRechargeFile(HttpServletRequest request, MultipartFile file, String fileSort) {
        // A request without a file returns a null body.
        if (null == file) {
            this.logger.error(CODE + ".uploadRechargeFile", "param is null");
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        // The file is stored under the request's tenant with the client-supplied sort; the last
        // argument is always null.
        return fileServiceRepository.saveFile(file, tenantCode, fileSort, null);
    }

    /**
     * Returns null, not an empty map, when no channel matches; when two channels share a code, the
     * later one in the list replaces the earlier.
     */
    public Map<String, PtePtfchannelReDomain> queryChannel(String fchannelPmodeCode, String tenantCode, String fchannelDr) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fchannelPmodeCode", fchannelPmodeCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        List<PtePtfchannelReDomain> list = ptePtfchannelServiceRepository.queryPtfchannelReList(map);
        if (null == list || list.isEmpty()) {
            return null;
        }
        Map<String, PtePtfchannelReDomain> channelmap = new HashMap<String, PtePtfchannelReDomain>();
        for (PtePtfchannelReDomain ptePtfchannelReDomain : list) {
            channelmap.put(ptePtfchannelReDomain.getFchannelCode(), ptePtfchannelReDomain);
        }
        return channelmap;
    }
    
    /**
     * 获取充值渠道
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryChannel.json", name = "获取充值渠道")
    @ResponseBody
    public List<PayChannel> queryChannel(HttpServletRequest request) {
        // Both an oauth environment code and a session are required; either one missing gives a
        // null body.
        String oauthEnvCode = getOauthEnvCode(request);
        if (StringUtils.isBlank(oauthEnvCode)) {
            this.logger.error(CODE + ".queryChannel.oauthEnvCode", "oauthEnvCode is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryChannel.userSession", "userSession is null");
            return null;
        }
        // The session's userPcode serves as the member code, and only inbound ("IN") channels are
        // listed.
        return queryPayChannel(userSession.getUserPcode(), oauthEnvCode, this.getTenantCode(request), "IN");
    }

    public Map<String, Object> getEnvMap(HttpServletRequest request) {
        Map<String, Object> envmap = new HashMap<String, Object>();
        String proappCode = getProappCode(request);
        String oauthEnvCode = getOauthEnvCode(request);
        // For the "app" environment, the User-Agent narrows wap_type to "ios" or "android"; any
        // other agent leaves it as "app".
        if ("app".equals(oauthEnvCode)) {
            String userAgent = request.getHeader("User-Agent");
            if (StringUtils.isNotBlank(userAgent)) {
                if (userAgent.contains("qj-ios")) {
                    oauthEnvCode = "ios";
                } else if (userAgent.contains("qj-android")) {
                    oauthEnvCode = "android";
                }
            }
        }
        envmap.put("client_ip", getClientIp(request));
        envmap.put("wap_type", oauthEnvCode);
        envmap.put("wap_name", proappCode);
        // The cache key is tenantCode-proappCode, e.g. "T1-shop"; the cached entry is JSON for
        // TmProappEnvReDomain.
        String tmProappEnvStr = SupDisUtil.getMap("TmProappEnv-tenant-ProappCode", this.getTenantCode(request) + "-" + proappCode);
        if (StringUtils.isNotBlank(tmProappEnvStr)) {
            TmProappEnvReDomain tmProappEnv = (TmProappEnvReDomain) JsonUtil.buildNormalBinder().getJsonToObject(tmProappEnvStr, TmProappEnvReDomain.class);
            // When the cached entry exists, it supplies wap_url, and a non-blank description
            // replaces proappCode as wap_name.
            envmap.put("wap_url", tmProappEnv.getProappEnvDomain());
            if (StringUtils.isNotBlank(tmProappEnv.getProappEnvDes())) {
                envmap.put("wap_name", tmProappEnv.getProappEnvDes());
            }
        }
        // openId is added only when a session exists.
        UserSession userSession = getUserSession(request);
        if (null != userSession) {
            envmap.put("openId", userSession.getOpenId());
        }
        return envmap;
    }

    public List<PayChannel> queryPayChannel(String memberCode, String fchannelPmodeCode, String tenantCode, String fchannelDr) {
        // Any blank argument returns null with no query.
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(fchannelPmodeCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(fchannelDr)) {
            return null;
        }
        // A member code starting with "2" selects account type "201"; any other first character
        // selects "101", e.g. "1005" gives "101".
        String type = memberCode.substring(0, 1);
        String faccountType = "101";
        if ("2".equals(type)) {
            faccountType = "201";
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fchannelPmodeCode", fchannelPmodeCode);
        map.put("tenantCode", tenantCode);
        map.put("fchannelDr", fchannelDr);
        // An empty channel list is logged with its criteria and returns null.
        List<PtePtfchannelReDomain> qlist = ptePtfchannelServiceRepository.queryPtfchannelReList(map);
        if (null == qlist || qlist.isEmpty()) {
            this.logger.error(CODE + ".getPayChannel.null", map.toString());
            return null;
        }
        // Accounts of the base type, keyed by account type; this map grows as other types are
        // merged in below.
        Map<String, VdFaccountInfo> account = getVd(memberCode, tenantCode, faccountType);
        List<PayChannel> channelList = new ArrayList<PayChannel>();
        for (PtePtfchannelReDomain ptePtfchannelReDomain : qlist) {
            // BANK channels carry only their own channel properties and are added without any
            // account lookup.
            if ("BANK".equals(ptePtfchannelReDomain.getDicActorCode())) {
                PayChannel payChannel = new PayChannel();
                try {
                    BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
                } catch (Exception e) {
                    this.logger.error(CODE + ".getPayChannel.e", e);
                }
                channelList.add(payChannel);
                continue;
            }
            // When a channel needs another account type, those accounts are fetched; the channel
            // is dropped if the member has none, otherwise they are merged for later channels too.
            if (!faccountType.equals(ptePtfchannelReDomain.getFchannelType())) {
                Map<String, VdFaccountInfo> naccount = getVd(memberCode, tenantCode, ptePtfchannelReDomain.getFchannelType());
                if (null == naccount || naccount.isEmpty()) {
                    continue;
                }
                account.putAll(naccount);
            }
            // Account properties are copied after the channel's, so fields with the same name take
            // the account's value; a channel of the base type without an account is still added.
            PayChannel payChannel = new PayChannel();
            try {
                BeanUtils.copyAllPropertys(payChannel, ptePtfchannelReDomain);
                VdFaccountInfo v = account.get(ptePtfchannelReDomain.getFchannelType());
                if (null != v) {
                    BeanUtils.copyAllPropertys(payChannel, v);
                }
            } catch (Exception e) {
                this.logger.error(CODE + ".getPayChannel.e1", e);
            }
            channelList.add(payChannel);
        }
        return channelList;
    }

    /**
     * Never returns null: no accounts give an empty map, and accounts with the same type keep the
     * last one in the list.
     */
    private Map<String, VdFaccountInfo> getVd(String memberCode, String tenantCode, String faccountType) {
        List<VdFaccountInfo> vdList = vdFaccountServiceRepository.queryOuterFaccount(memberCode, faccountType, tenantCode);
        Map<String, VdFaccountInfo> account = new HashMap<String, VdFaccountInfo>();
        if (null != vdList && !vdList.isEmpty()) {
            for (VdFaccountInfo v : vdList) {
                account.put(v.getFaccountType(), v);
            }
        }
        return account;
    }
}
