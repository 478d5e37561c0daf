/*
 * Spring MVC controller under "/web/cd/cardplist" that manages card-number and card-password
 * entries: create, update, delete and list them, move them through a request-and-audit cycle of
 * state fields, redeem them for gifts or account recharges, bulk-import them from JSON, and hand
 * out promotion coupons to a logged-in user. Request parameters become query maps through
 * inherited helpers, the tenant code is taken from the request, and the work is done by the
 * injected repositories. Stored passwords are decrypted with AESUtil before they are returned.
 * Per-tenant switches and values come from getDdFlag, which reads a distributed cache map, and the
 * RestTemplate carries calls to the community system.
 */
package com.altelio.laser.controller.cd.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cd.domain.CdCardpReDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardpUserDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardpUserReDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardplistDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardplistReDomain;
import com.altelio.laser.controller.facade.cd.domain.CdKalmanReDomain;
import com.altelio.laser.controller.facade.cd.repository.CdCardpServiceRepository;
import com.altelio.laser.controller.facade.cd.repository.CdCardpUserServiceRepository;
import com.altelio.laser.controller.facade.cd.repository.CdCardplistServiceRepository;
import com.altelio.laser.controller.facade.cp.domain.CpRechargeDomain;
import com.altelio.laser.controller.facade.cp.repository.CpRechargeServiceRepository;
import com.altelio.laser.controller.facade.gt.domain.GtGiftReDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserReDomain;
import com.altelio.laser.controller.facade.gt.repository.GtGiftServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftUserServiceRepository;
import com.altelio.laser.controller.facade.oc.alirisk.entity.AliyunRiskRequest;
import com.altelio.laser.controller.facade.oc.alirisk.entity.AliyunRiskResponse;
import com.altelio.laser.controller.facade.oc.alirisk.entity.ServiceEnum;
import com.altelio.laser.controller.facade.oc.alirisk.entity.process.AliyunRiskMarketParams;
import com.altelio.laser.controller.facade.oc.alirisk.service.AliyunRiskService;
import com.altelio.laser.controller.facade.oc.domain.OcContractReDomain;
import com.altelio.laser.controller.facade.oc.domain.OcRefundReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.oc.repository.OcRefundServiceRepository;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionDiscountReDomain;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionDiscountlistReDomain;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionRangelistDomain;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionReDomain;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponDomain;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponReDomain;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponsendDomain;
import com.altelio.laser.controller.facade.pm.domain.PmUserCouponsendReDomain;
import com.altelio.laser.controller.facade.pm.domain.SkuBean;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionDiscountServiceRepository;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionDiscountlistServiceRepository;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionServiceRepository;
import com.altelio.laser.controller.facade.pm.repository.PmPtaskServiceRepository;
import com.altelio.laser.controller.facade.pm.repository.PmUserCouponServiceRepository;
import com.altelio.laser.controller.facade.pm.repository.PmUserCouponsendServiceRepository;
import com.altelio.laser.controller.facade.pte.repository.PtePtfchannelServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsClearDomain;
import com.altelio.laser.controller.facade.upm.repository.UpmPointsRuleServiceRepository;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsClearServiceRepository;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsServiceRepository;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;
import com.altelio.laser.controller.facade.vd.repository.VdFaccountServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.AESUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.client.RestTemplate;

@Controller
@RequestMapping(value = "/web/cd/cardplist", name = "卡密列表服务")
public class CardplistCon extends SpringmvcController {
    /**
     * Prefix for every logger key in this class, so CODE + ".saveCardplist" logs under
     * "cd.cardplist.con.saveCardplist".
     */
    private static String CODE = "cd.cardplist.con";

    @Autowired
    private CdCardplistServiceRepository cdCardplistServiceRepository;
    @Autowired
    private GtGiftServiceRepository gtGiftServiceRepository;
    @Autowired
    private GtGiftUserServiceRepository gtGiftUserServiceRepository;
    @Autowired
    private CdCardpUserServiceRepository cdCardpUserServiceRepository;
    @Autowired
    private VdFaccountServiceRepository vdFaccountServiceRepository;
    @Autowired
    private CpRechargeServiceRepository cpRechargeServiceRepository;
    @Autowired
    private PtePtfchannelServiceRepository ptePtfchannelServiceRepository;
    @Autowired
    private CdCardpServiceRepository cdCardpServiceRepository;
    @Autowired
    private AliyunRiskService aliyunRiskService;
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    @Autowired
    private OcRefundServiceRepository ocRefundServiceRepository;

    /**
     * Has the same type as pmUserCouponsendServiceRepository further down, so both are filled by
     * type with the same kind of bean; only queryEffectivePmUserCouponSend reads this one, and the
     * other send-record queries use the second field.
     */
    @Autowired
    private PmUserCouponsendServiceRepository pmUserUsecouponServiceRepository;
    /**
     * Overrides the base controller's context hook with the fixed value "cardplist".
     */
    @Override
    protected String getContext()
    {
        return "cardplist";
    }
    /**
     * Field injection runs after construction, so Spring replaces the inline instance with the
     * container's RestTemplate bean; taggingThirdOrder and addCommunitySysMsg use it for their
     * POST calls to the community domain.
     */
    @Autowired
    private RestTemplate restTemplate=new RestTemplate();
    @Autowired
    private PmPromotionDiscountlistServiceRepository pmPromotionDiscountlistServiceRepository;
    @Autowired
    private UpmPointsRuleServiceRepository upmPointsRuleServiceRepository;
    @Autowired
    private UpmUpointsClearServiceRepository upmUpointsClearServiceRepository;
    @Autowired
    private UpmUpointsServiceRepository upmUpointsServiceRepository;
    @Autowired
    private PmPromotionDiscountServiceRepository pmPromotionDiscountServiceRepository;
    @Autowired
    private PmUserCouponServiceRepository pmUserCouponServiceRepository;
    @Autowired
    private PmPromotionServiceRepository pmPromotionServiceRepository;
    @Autowired
    private PmPtaskServiceRepository pmPtaskServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private PmUserCouponsendServiceRepository pmUserCouponsendServiceRepository;

    /**
     * 增加卡密列表
     *
     * @param request
     * @param cdCardplistDomain 对象
     * @return
     */
    @RequestMapping(value = "saveCardplist.json", name = "增加卡密列表服务")
    @ResponseBody
    public HtmlJsonReBean saveCardplist(HttpServletRequest request, CdCardplistDomain cdCardplistDomain) {
        // A null domain is logged and answered with an error bean; otherwise the tenant code from
        // the request overwrites any tenant the client sent, so the entry is saved under the
        // caller's tenant.
        if (null == cdCardplistDomain) {
            this.logger.error(CODE + ".saveCardplist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        cdCardplistDomain.setTenantCode(getTenantCode(request));
        return cdCardplistServiceRepository.saveCardplist(cdCardplistDomain);
    }

    /**
     * 获取卡密列表服务信息
     *
     * @param cardplistId 序号
     * @return 对象
     */
    @RequestMapping(value = "getCardplist.json", name = "获取卡密列表服务信息")
    @ResponseBody
    public CdCardplistReDomain getCardplist(Integer cardplistId) {
        // The blank check answers with null rather than an error bean; updateCardplistStateType
        // and updateCardlistCancelStateAndValidState also call this method to load the current row
        // before they change it.
        if (StringUtils.isBlank(cardplistId)) {
            this.logger.error(CODE + ".getCardplist", "param is null");
            return null;
        }
        return cdCardplistServiceRepository.getCardplist(cardplistId);
    }

    /**
     * 更新卡密列表服务
     *
     * @param request
     * @param cdCardplistDomain 对象
     * @return
     */
    @RequestMapping(value = "updateCardplist.json", name = "更新卡密列表服务")
    @ResponseBody
    public HtmlJsonReBean updateCardplist(HttpServletRequest request, CdCardplistDomain cdCardplistDomain) {
        if (null == cdCardplistDomain) {
            this.logger.error(CODE + ".updateCardplist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in saveCardplist, the request's tenant code replaces the client's value before the
        // repository update.
        cdCardplistDomain.setTenantCode(getTenantCode(request));
        return cdCardplistServiceRepository.updateCardplist(cdCardplistDomain);
    }

    /**
     * 更新卡密状态类型
     *
     * @param request
     * @param cdCardplistDomain 对象
     * @return
     */
    @RequestMapping(value = "updateCardplistStateType.json", name = "更新卡密状态类型")
    @ResponseBody
    public HtmlJsonReBean updateCardplistStateType(HttpServletRequest request, CdCardplistDomain cdCardplistDomain) {
        // Raises a cancel or validity request on one or more entries; queryCardplistPageByType1
        // and queryCardplistPageByType2 later list these requests and
        // updateCardlistCancelStateAndValidState resolves them.
        if (StringUtils.isBlank(cdCardplistDomain.getCardplistIdStr())) {
            this.logger.error(CODE + ".updateCardplistStateType", "cardplistIdStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        // cardplistIdStr is a comma-separated id list, so "12,15" loads and updates rows 12 and 15
        // one after another with the same changes; a string made only of commas splits into no
        // ids, and the method then returns null.
        String[] cardplistIdArray = cdCardplistDomain.getCardplistIdStr().split(",");
        if (null != cardplistIdArray && cardplistIdArray.length > 0) {
            for (String cId : cardplistIdArray) {
                CdCardplistDomain cdCardplistDomain1 = this.getCardplist(Integer.valueOf(cId));
                // Start and end are copied together when either is present, so a request that
                // carries only a start also writes a null end onto the row.
                if (null != cdCardplistDomain.getCardpStart() || null != cdCardplistDomain.getCardpEnd()){
                    cdCardplistDomain1.setCardpStart(cdCardplistDomain.getCardpStart());
                    cdCardplistDomain1.setCardpEnd(cdCardplistDomain.getCardpEnd());
                }
                // The requested dataState is set first and then replaced by the stateType branches
                // below; any stateType other than 1 or 2 keeps the client's dataState.
                cdCardplistDomain1.setDataState(cdCardplistDomain.getDataState());
                // stateType 1 marks a cancel request (cancelState 1, dataState 6); stateType 2
                // marks a validity request (validState 1, dataState 3).
                if(cdCardplistDomain.getStateType()==1){cdCardplistDomain1.setCancelState(1);cdCardplistDomain1.setDataState(6);}
                if(cdCardplistDomain.getStateType()==2){cdCardplistDomain1.setValidState(1);cdCardplistDomain1.setDataState(3);}
                cdCardplistDomain1.setStateType(cdCardplistDomain.getStateType());
                cdCardplistDomain1.setMemo(cdCardplistDomain.getMemo());
                cdCardplistDomain1.setTenantCode(getTenantCode(request));
                // Each id gets its own update, and only the bean from the last one is returned, so
                // failures on earlier ids do not show in the response.
                htmlJsonReBean = cdCardplistServiceRepository.updateCardplist(cdCardplistDomain1);
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 删除卡密列表服务
     *
     * @param cardplistId 序号
     * @return 公共响应参数
     */
    @RequestMapping(value = "deleteCardplist.json", name = "删除卡密列表服务")
    @ResponseBody
    public HtmlJsonReBean deleteCardplist(Integer cardplistId) {
        // Deletes by numeric id only; the method adds no tenant code.
        if (StringUtils.isBlank(cardplistId)) {
            this.logger.error(CODE + ".deleteCardplist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return cdCardplistServiceRepository.deleteCardplist(cardplistId);
    }

    /**
     * 查询卡密列表服务分页列表
     *
     * @param request
     * @return 分页对象
     */
    @RequestMapping(value = "queryCardplistPage.json", name = "查询卡密列表服务分页列表")
    @ResponseBody
    public SupQueryResult<CdCardplistReDomain> queryCardplistPage(HttpServletRequest request) {
        // Builds the query from the request plus member details, then asks the repository for
        // ordered, fuzzy matching.
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // A client-supplied promotionCode is also passed on under the appmanageIcode key, so the
        // repository can filter on that field.
        if(param.containsKey("promotionCode")){
            param.put("appmanageIcode",param.get("promotionCode"));
        }
        this.logger.error(CODE + ".queryCardplistPage.param", param.toString());
        SupQueryResult<CdCardplistReDomain> cdCardplistReDomainSupQueryResult = cdCardplistServiceRepository.queryCardplistPage(param);
        // When the page has rows, its list is replaced by one holding only the first row, which
        // gets its product name and a decrypted password; an empty page is returned unchanged.
        List<CdCardplistReDomain> list = cdCardplistReDomainSupQueryResult.getList();
        List<CdCardplistReDomain> data = new ArrayList<>();
        if(list.size()>0){
            CdCardplistReDomain cdCardplistReDomain1 = list.get(0);
            Map<String,Object> maps =new HashMap<>();
            maps.put("tenantCode",getTenantCode(request));
            maps.put("cardpCode",cdCardplistReDomain1.getCardpCode());
            // Loads the card product in the caller's tenant by the row's cardpCode and copies the
            // first match's name onto the row; with no match the name stays as the query returned
            // it.
            SupQueryResult<CdCardpReDomain> cdCardpReDomainSupQueryResult = cdCardpServiceRepository.queryCardpPage(maps);
            if(cdCardpReDomainSupQueryResult.getList().size()>0){
                CdCardpReDomain cdCardpReDomain = cdCardpReDomainSupQueryResult.getList().get(0);
                cdCardplistReDomain1.setCardpName(cdCardpReDomain.getCardpName());
            }

            // The stored password is decrypted with AESUtil, passing the row's cardpRtype as the
            // second argument, and the plain value replaces the stored one in the response.
            String decrypt = AESUtil.decrypt(cdCardplistReDomain1.getCardpPass(), cdCardplistReDomain1.getCardpRtype());
            cdCardplistReDomain1.setCardpPass(decrypt);
            data.add(cdCardplistReDomain1);
            cdCardplistReDomainSupQueryResult.setList(data);
        }
        // 结果中含解密后的卡密，只记录条数
        this.logger.error(CODE + ".queryCardplistPage.size", String.valueOf(cdCardplistReDomainSupQueryResult.getList().size()));
        return cdCardplistReDomainSupQueryResult;
    }

    /**
     * 查询卡密列表服务分页列表根据用户
     *
     * @param request
     * @return 分页对象
     */
    @RequestMapping(value = "queryCardplistMemberPage.json", name = "查询卡密列表服务分页列表根据用户")
    @ResponseBody
    public SupQueryResult<CdCardplistReDomain> queryCardplistMemberPage(HttpServletRequest request) {
        // Member-scoped list: each returned row gets two readable labels worked out from its
        // dataState and end date.
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // notDataState=0 is added to the query map for the repository to apply as a filter on
        // dataState 0.
        param.put("notDataState", 0);
        SupQueryResult<CdCardplistReDomain> cdCardplistReDomainSupQueryResult = cdCardplistServiceRepository.queryCardplistPage(param);
        List<CdCardplistReDomain> cdCardplistReDomainList = cdCardplistReDomainSupQueryResult.getList();
        // Rows are labelled against the current time, read again for each comparison. Example:
        // dataState 7 with an end date tomorrow gives validity "作废" and indate "未过期"; dataState 3
        // with an end date yesterday gives "作废" and "已过期".
        if(null != cdCardplistReDomainList && cdCardplistReDomainList.size() != 0){
            for(CdCardplistReDomain cdCardplistReDomain : cdCardplistReDomainList){
                // Validity is "作废" when the row is in dataState 7 (set by an approved cancel
                // review) or its end date has passed; indate below depends on the end date alone.
                if(cdCardplistReDomain.getDataState()==7 || cdCardplistReDomain.getCardpEnd().getTime() < new Date().getTime()){
                    cdCardplistReDomain.setValidity("作废");
                }else {
                    cdCardplistReDomain.setValidity("有效");
                }
                if(cdCardplistReDomain.getCardpEnd().getTime() < new Date().getTime()){
                    cdCardplistReDomain.setIndate("已过期");
                }else {
                    cdCardplistReDomain.setIndate("未过期");
                }
            }
        }
        return cdCardplistReDomainSupQueryResult;
    }

    /**
     * 查询卡密有效性审核分页列表
     *
     * @param request
     * @return 分页对象
     */
    @RequestMapping(value = "queryCardplistPageByType1.json", name = "查询卡密有效性审核分页列表")
    @ResponseBody
    public SupQueryResult<CdCardplistReDomain> queryCardplistPageByType1(HttpServletRequest request) {
        // Audit queue for cancel requests: only rows with stateType 1, as set by
        // updateCardplistStateType, are listed. It uses assemMapParam, not the member variant used
        // by the other list methods.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("stateType", 1);
        }
        return cdCardplistServiceRepository.queryCardplistPage(param);
    }

    /**
     * 订单查询购买卡券详情列表
     *
     * @param request
     * @return 卡密列表
     */
    @RequestMapping(value = "queryCardplistPageBuyDetails.json", name = "订单查询购买卡券详情列表")
    @ResponseBody
    public List<CdCardplistReDomain> queryCardplistPageBuy(HttpServletRequest request) {
        // Lists the cards behind a purchase: link rows are queried with the request's parameters,
        // then each link's card is loaded and its password decrypted.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        List<CdCardplistReDomain> cdCardplistReDomainList = new ArrayList<>();
        //查询卡密关联表
        SupQueryResult<CdCardpUserReDomain> cardpUserList = cdCardpUserServiceRepository.queryCardpUserPage(param);
        if(ListUtil.isNotEmpty(cardpUserList.getList())){
            // One repository lookup per link row, by the link's tenant and cardplistCode, so a
            // page of n links makes n extra calls.
            for (CdCardpUserReDomain cdCardpUserReDomain : cardpUserList.getList()) {
                //通过卡密关联表查询卡密
                CdCardplistReDomain cdCardplistReDomain = cdCardplistServiceRepository.getCardplistByCode(cdCardpUserReDomain.getTenantCode(),cdCardpUserReDomain.getCardplistCode());
                //解密
                String pass=AESUtil.decrypt(cdCardplistReDomain.getCardpPass(), cdCardplistReDomain.getCardpRtype());
                cdCardplistReDomain.setCardpPass(pass);
                cdCardplistReDomainList.add(cdCardplistReDomain);
            }
        }
        return cdCardplistReDomainList;
    }

    /**
     * 查询卡密有效期审核分页列表
     *
     * @param request
     * @return 分页对象
     */
    @RequestMapping(value = "queryCardplistPageByType2.json", name = "查询卡密有效期审核分页列表")
    @ResponseBody
    public SupQueryResult<CdCardplistReDomain> queryCardplistPageByType3(HttpServletRequest request) {
        // Audit queue for validity requests: only rows with stateType 2 are listed.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("stateType", 2);
        }
        return cdCardplistServiceRepository.queryCardplistPage(param);
    }

    /**
     * 卡密列表有效性有效期审核的通过、拒绝
     *
     * @param request
     * @return 公共响应参数
     */
    @RequestMapping(value = "updateCardlistCancelStateAndValidState.json", name = "卡密列表有效性有效期审核的通过、拒绝")
    @ResponseBody
    public HtmlJsonReBean updateCardlistCancelStateAndValidState(HttpServletRequest request, String cardplistId,Integer cancelState,Integer validState) {
        // Resolves audits raised by updateCardplistStateType. cardplistId must be one integer id;
        // unlike updateCardplistState, a comma list is not split here.
        if (StringUtils.isBlank(cardplistId)) {
            this.logger.error(CODE + ".updateCardplistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        // cancelState and validState may both arrive in one call and are applied in that order, so
        // validState's dataState wins when both map to one. Example: cancelState=2 alone gives
        // cancelState 2 and dataState 7.
        CdCardplistDomain cdCardplistDomain = getCardplist(Integer.valueOf(cardplistId));if(null != cancelState){
            cdCardplistDomain.setCancelState(cancelState);
            // Values other than 2 or 3 are stored in cancelState but leave dataState untouched;
            // validState 2 maps to dataState 4 and 3 to dataState 5.
            if(cancelState==2){cdCardplistDomain.setDataState(7);}//审核通过
            if(cancelState==3){cdCardplistDomain.setDataState(8);}//审核拒绝
        }if(null != validState){cdCardplistDomain.setValidState(validState);
            if(validState==2){cdCardplistDomain.setDataState(4);}
            if(validState==3){cdCardplistDomain.setDataState(5);}
        }
        // The reviewer is recorded from the session (userPcode and name) together with the current
        // time as the verify date.
        cdCardplistDomain.setUserCode(userSession.getUserPcode());
        cdCardplistDomain.setUserName(userSession.getUserName());
        cdCardplistDomain.setVerifyDate(new Date());
        return cdCardplistServiceRepository.updateCardplist(cdCardplistDomain);
    }

    /**
     * 更新卡密列表服务状态
     *
     * @return 公共响应参数对象
     */
    @RequestMapping(value = "updateCardplistState.json", name = "更新卡密列表服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCardplistState(String cardplistId, Integer dataState, Integer oldDataState) {
        // Bulk dataState change over a comma-separated id list; dataState and oldDataState are
        // passed unchanged to the repository for each id.
        if (StringUtils.isBlank(cardplistId)) {
            this.logger.error(CODE + ".updateCardplistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The per-id results are ignored, and a default-constructed bean is returned whatever
        // happened to each id.
        String[] cardplistIds = cardplistId.split(",");
        for (String id : cardplistIds) {
            cdCardplistServiceRepository.updateCardplistState(Integer.valueOf(id), dataState, oldDataState);
        }
        return new HtmlJsonReBean();
    }

    /**
     * 校验卡密
     *
     * @param request
     * @return 卡密对象
     */
    @RequestMapping(value = "checkCard.json", name = "校验卡密")
    @ResponseBody
    public CdCardplistReDomain checkCard(HttpServletRequest request, String cardpNumber, String cardpPass) {
        // Exact (non-fuzzy) match on number and password as submitted; the map carries no
        // tenantCode. Returns the first match, or null when the query result or its list is empty.
        Map<String, Object> map = new HashMap<>();
        map.put("fuzzy", false);
        //卡号
        map.put("cardpNumber", cardpNumber);
        //卡密
        map.put("cardpPass", cardpPass);
        SupQueryResult<CdCardplistReDomain> cdCardplistReDomain = cdCardplistServiceRepository.queryCardplistPage(map);
        List<CdCardplistReDomain> cdCardplistReDomainList = new ArrayList<>();
        if (null != cdCardplistReDomain) {
            cdCardplistReDomainList = cdCardplistReDomain.getList();
        }
        if (ListUtil.isEmpty(cdCardplistReDomainList)) {
            return null;
        }
        return cdCardplistReDomainList.get(0);
    }

    /**
     * 领取卡券
     *
     * @param request
     * @return 公共响应参数
     */
    @RequestMapping(value = "receiveCard.json", name = "领取卡券")
    @ResponseBody
    public HtmlJsonReBean receiveCard(HttpServletRequest request, String cardNumber, String cardPassword) {
        // Rejects only when both values are null; a single missing value still goes on to the
        // query and most likely finds no card.
        if (null == cardNumber && null == cardPassword) {
            this.logger.error(CODE + ".checkCard", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "卡号、卡密为空");
        }
        //通过用户提交数据查询到对用的卡密
        List<CdCardplistReDomain> cdCardplistReDomainArr = cdCardplistServiceRepository.queryCardplistPage(this.getQueryMapParam("cardpNumber,cardpPass", new Object[]{cardNumber, cardPassword})).getList();
        // Only the first matching card is used.
        if (null != cdCardplistReDomainArr && cdCardplistReDomainArr.size() != 0) {
            CdCardplistReDomain cdCardplistReDomain = cdCardplistReDomainArr.get(0);
            //判断卡密状态
            if (cdCardplistReDomain.getValidState() == 3) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此卡已过期");
            if (cdCardplistReDomain.getCancelState() == 2) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此卡已被作废");
            if (cdCardplistReDomain.getStateType() == 3) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "此卡已被领取");
            // The card's cardpOpcode is used as the gift code, and the gift is looked up in the
            // caller's tenant.
            String giftCode = cdCardplistReDomain.getCardpOpcode();
            GtGiftReDomain gtGiftReDomain = gtGiftServiceRepository.getGiftByCode(this.getTenantCode(request), giftCode);
            //保存用户礼品
            GtGiftUserDomain gtGiftUserDomain = this.makeGiftUser(request, gtGiftReDomain, cdCardplistReDomain);
            HtmlJsonReBean htmlJsonReBean = gtGiftUserServiceRepository.saveGiftUser(gtGiftUserDomain);
            //保存用户领取券绑卡关系
            CdCardpUserDomain cdCardpUserDomain = this.makeCardUser(request,cdCardplistReDomain);
            HtmlJsonReBean htmlJsonReBean1 = new HtmlJsonReBean();
            // The link row is saved and the card moved to stateType 3 (passing its current
            // stateType as the old value) only when the gift save returned a dataObj with a
            // non-empty string form.
            if (null != htmlJsonReBean.getDataObj().toString() && !"".equals(htmlJsonReBean.getDataObj().toString())){
                cdCardpUserServiceRepository.saveCardpUser(cdCardpUserDomain);
                //更改卡密信息，已领取
                htmlJsonReBean1 = cdCardplistServiceRepository.updateCardplistStateType(cdCardplistReDomain.getCardplistId(), 3, cdCardplistReDomain.getStateType());
            }
            // If the gift save gave no usable dataObj, this is a default bean and no link or state
            // change has been written.
            return htmlJsonReBean1;
        } else {
            this.logger.error(CODE + ".checkCard", "cdCardplistReDomainArr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "卡号或卡密不正确，或此卡不存在");
        }
    }
    //保存用户礼品
    public GtGiftUserDomain makeGiftUser(HttpServletRequest request, GtGiftReDomain gtGiftReDomain, CdCardplistReDomain cdCardplistReDomain) {
        // Builds the gift-user record for receiveCard. The session user is owner, receiver and
        // employee at once, while the creator fields come from the gift's member.
        UserSession userSession = this.getUserSession(request);
        GtGiftUserReDomain gtGiftUserDomain = new GtGiftUserReDomain();
        gtGiftUserDomain.setGiftCode(gtGiftReDomain.getGiftCode());
        gtGiftUserDomain.setGiftName(gtGiftReDomain.getGiftName());
        gtGiftUserDomain.setGiftUserType("1");
        gtGiftUserDomain.setGiftCtype(gtGiftReDomain.getGiftCtype());
        gtGiftUserDomain.setGiftChange(gtGiftReDomain.getGiftChange());
        gtGiftUserDomain.setGiftCnum(gtGiftReDomain.getGiftCnum());
        gtGiftUserDomain.setGiftUrl(gtGiftReDomain.getGiftUrl());
        gtGiftUserDomain.setMemberCode(userSession.getUserPcode());
        gtGiftUserDomain.setMemberName(userSession.getUserName());
        //礼品创建人
        gtGiftUserDomain.setMemberCcode(gtGiftReDomain.getMemberCode());
        gtGiftUserDomain.setMemberCname(gtGiftReDomain.getMemberName());
        gtGiftUserDomain.setGoodsOneweight(gtGiftReDomain.getGoodsOneweight());
        gtGiftUserDomain.setGiftUserWeight(gtGiftReDomain.getGoodsWeight());
        // One unit per card, valid over the card's start-to-end window, with validState and
        // dataState 0 and the gift's tenant rather than the request's.
        gtGiftUserDomain.setGiftUserNum(new BigDecimal(1));
        gtGiftUserDomain.setGiftUserStart(cdCardplistReDomain.getCardpStart());
        gtGiftUserDomain.setGiftUserEnd(cdCardplistReDomain.getCardpEnd());
        //领取人
        gtGiftUserDomain.setMemberBcode(userSession.getUserPcode());
        gtGiftUserDomain.setMemberBname(userSession.getUserName());
        gtGiftUserDomain.setEmployeeName(userSession.getUserName());
        gtGiftUserDomain.setEmployeeCode(userSession.getUserPcode());
        gtGiftUserDomain.setGiftUserPhone(userSession.getUserPhone());
        gtGiftUserDomain.setValidState(0);
        gtGiftUserDomain.setDataState(0);
        gtGiftUserDomain.setTenantCode(gtGiftReDomain.getTenantCode());
        return gtGiftUserDomain;
    }
    //保存用户领取卡密关联表
    public CdCardpUserDomain makeCardUser(HttpServletRequest request, CdCardplistReDomain cdCardplistReDomain) {
        // Builds the user-to-card link row used by receiveCard and cardreCharge; the tenant comes
        // from the card row, and userCode is filled from the session's userPcode, not getUserCode.
        CdCardpUserDomain cdCardpUserDomain = new CdCardpUserDomain();
        UserSession userSession = this.getUserSession(request);
        cdCardpUserDomain.setCardpCode(cdCardplistReDomain.getCardpCode());
        cdCardpUserDomain.setCardpName(cdCardplistReDomain.getCardpName());
        cdCardpUserDomain.setMemberCode(userSession.getUserPcode());
        cdCardpUserDomain.setMemberName(userSession.getUserName());
        cdCardpUserDomain.setCardpStart(cdCardplistReDomain.getCardpStart());
        cdCardpUserDomain.setCardpEnd(cdCardplistReDomain.getCardpEnd());
        cdCardpUserDomain.setUserCode(userSession.getUserPcode());
        cdCardpUserDomain.setUserName(userSession.getUserName());
        cdCardpUserDomain.setTenantCode(cdCardplistReDomain.getTenantCode());
        return cdCardpUserDomain;
    }
    /**
     * 查询卡号和密码列表服务分页列表
     *
     * @return 卡号和密码列表
     */
    @RequestMapping(value = "queryKalmanlistPage.json", name = "查询卡号和密码列表服务分页列表")
    @ResponseBody
    public List<CdKalmanReDomain> queryKalmanlistPage(HttpServletRequest request,String cardplistCodeStr) {
        // Blank input returns null rather than an empty list.
        if (StringUtils.isBlank(cardplistCodeStr)) return null;
        //通过卡密ID查询卡密
        List<CdKalmanReDomain> cdKalmanReDomainList = new ArrayList<>();
        if (StringUtils.isNotBlank(cardplistCodeStr)) {
            // Each comma-separated value is parsed with Integer.valueOf and looked up as a numeric
            // id, so the input must be ids. Example: "3,9" returns number-and-password pairs for
            // rows 3 and 9 in that order.
            String[] cardplistIdArray = cardplistCodeStr.split(",");
            if (null != cardplistIdArray && cardplistIdArray.length > 0) {
                for (String cardplistId : cardplistIdArray) {
                    // Each id is a separate repository call; the password is decrypted the same
                    // way as in queryCardplistPage.
                    CdCardplistReDomain cdCardplistReDomain = cdCardplistServiceRepository.getCardplist(Integer.valueOf(cardplistId));
                    CdKalmanReDomain cdKalmanReDomain = new CdKalmanReDomain();
                    cdKalmanReDomain.setCardpNumber(cdCardplistReDomain.getCardpNumber());
                    String pass=AESUtil.decrypt(cdCardplistReDomain.getCardpPass(), cdCardplistReDomain.getCardpRtype());
                    cdKalmanReDomain.setPassword(pass);
                    cdKalmanReDomainList.add(cdKalmanReDomain);
                }
            }
        }
        return cdKalmanReDomainList;
    }

    /**
     * 卡充值
     *
     * @param request
     * @return 对象
     */
    @RequestMapping(value = "cardreCharge.json", name = "卡充值")
    @ResponseBody
    public HtmlJsonReBean cardreCharge(HttpServletRequest request, String cardNumber, String cardPassword) {
        // Redeems a recharge card. It is found, linked to the user, marked used, then paid out,
        // and the mark is undone when the payout fails.
        if (null == cardNumber && null == cardPassword) {
            this.logger.error(CODE + ".cardreCharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "卡号、卡密为空");
        }
        Map<String, Object> param = new HashMap<>();
        param.put("cardpNumber", cardNumber);
        param.put("cardpPass", cardPassword);
        // Only cards with dataState 0 and cardpOptype "3" match, so a card already moved to
        // dataState 1 is reported as not found on a second try.
        param.put("dataState", 0);
        param.put("cardpOptype", "3");

        SupQueryResult<CdCardplistReDomain> cdCardplistReDomainSupQueryResult = cdCardplistServiceRepository.queryCardplistPage(param);
        if (ListUtil.isEmpty(cdCardplistReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".cardreCharge", "cdCardplistReDomainArr is null" + cardNumber);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "卡号或卡密不正确，或此卡不存在");
        }
        CdCardplistReDomain cdCardplistReDomain = cdCardplistReDomainSupQueryResult.getList().get(0);
        // The card product supplies the recharge amount (pricesetMakeprice) for
        // blessingPointRechargeBatch.
        CdCardpReDomain cardpByCode = cdCardpServiceRepository.getCardpByCode(cdCardplistReDomain.getTenantCode(), cdCardplistReDomain.getCardpCode());
        if (null == cardpByCode) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "卡号或卡密不正确，或此卡不存在!");
        }
        // The link row is written before the state change and is not removed by the rollback
        // below.
        CdCardpUserDomain cdCardpUserDomain = this.makeCardUser(request, cdCardplistReDomain);
        HtmlJsonReBean htmlJsonReBean = cdCardpUserServiceRepository.saveCardpUser(cdCardpUserDomain);
        // A null result counts as success here; only a non-null bean that reports failure stops
        // the redemption.
        if (null != htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "兑换失败");
        }
        // Moves the card from dataState 0 to 1 by code, passing 0 as the old state. The order
        // matters: the card is marked before the recharge, so the dataState 0 filter above does
        // not match it again while the recharge runs.
        HtmlJsonReBean htmlJsonReBean1 = cdCardplistServiceRepository.updateCardplistStateByCode(cdCardplistReDomain.getTenantCode(), cdCardplistReDomain.getCardplistCode(), 1, 0);
        if (null != htmlJsonReBean1 && !htmlJsonReBean1.isSuccess()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "兑换失败!");
        }
        // A null or failed recharge rolls the card back from 1 to 0, making it redeemable again;
        // the recharge bean is returned either way.
        HtmlJsonReBean rechargeReBean = this.blessingPointRechargeBatch(request, cdCardpUserDomain, cardpByCode);
        if (null == rechargeReBean || !rechargeReBean.isSuccess()) {
            cdCardplistServiceRepository.updateCardplistStateByCode(cdCardplistReDomain.getTenantCode(), cdCardplistReDomain.getCardplistCode(), 0, 1);
        }
        return rechargeReBean;
    }

    public HtmlJsonReBean blessingPointRechargeBatch(HttpServletRequest request, CdCardpUserDomain cdCardpUserDomain, CdCardpReDomain cardpByCode) {
        // Works out the member's outer account and builds a recharge for the product's price. The
        // first character of memberCode picks the account type, e.g. memberCode "U123" with fund
        // type "01" gives basic "U01".
        String tenantCode = this.getTenantCode(request);
        CpRechargeDomain cpRechargeDomain = new CpRechargeDomain();
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        cpRechargeDomain.setTenantCode(tenantCode);
        String userinfoCode = cdCardpUserDomain.getMemberCode();
        // fundType is set to "01" when the new domain has none.
        String type = userinfoCode.substring(0, 1);
        if (StringUtils.isBlank(cpRechargeDomain.getFundType())) {
            cpRechargeDomain.setFundType("01");
        }
        String fundType = cpRechargeDomain.getFundType();
        String basic = type + fundType;
        cpRechargeDomain.setUserinfoCode(userinfoCode);
        // Only the first account the query returns is used; none at all fails with "兑换失败", which
        // makes cardreCharge roll the card back.
        List<VdFaccountInfo> vdFaccountInfos = vdFaccountServiceRepository.queryOuterFaccount(userinfoCode, basic, tenantCode);
        if (ListUtil.isEmpty(vdFaccountInfos)) {
            this.logger.error(CODE + ".blessingPointRechargeBatchStr", "userinfoCode" + userinfoCode + "basic" + basic);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "兑换失败");
        }
        cpRechargeDomain.setUserinfoCode(userinfoCode);
        // The channel code is the fixed value "ctest", and the same outer account number fills
        // both faccountId and userbankNo.
        cpRechargeDomain.setFchannelCode("ctest");
        cpRechargeDomain.setRechargeMoney(cardpByCode.getPricesetMakeprice());
        cpRechargeDomain.setFaccountId(vdFaccountInfos.get(0).getFaccountOuterNo());
        cpRechargeDomain.setUserbankNo(vdFaccountInfos.get(0).getFaccountOuterNo());
        return this.blessingPointRechargeCom(request, cpRechargeDomain);
    }

    /**
     * Checks the recharge, adds operator and tenant details, and saves it; its bean is what
     * cardreCharge inspects for the rollback.
     */
    private HtmlJsonReBean blessingPointRechargeCom(HttpServletRequest request, CpRechargeDomain cpRechargeDomain) {
        if (null == cpRechargeDomain) {
            this.logger.error(CODE + ".blessingPointRecharge", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode()) || StringUtils.isBlank(cpRechargeDomain.getFchannelCode())) {
            this.logger.error(CODE + ".blessingPointRecharge", "UserinfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "UserinfoCode FchannelCode");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".blessingPointRecharge", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession");
        }
        // The operator is the session's userCode, unlike makeCardUser, which uses userPcode.
        String userCode = userSession.getUserCode();
        String userName = userSession.getUserName();
        cpRechargeDomain.setUserCode(userCode);
        // rechargeCategory repeats the first character of userinfoCode used for the account type;
        // rechargeType "01" and mode "1" are defaults applied only when blank.
        cpRechargeDomain.setRechargeCategory(cpRechargeDomain.getUserinfoCode().substring(0, 1));
        if (StringUtils.isBlank(cpRechargeDomain.getRechargeType())) {
            cpRechargeDomain.setRechargeType("01");
        }
        if (StringUtils.isBlank(cpRechargeDomain.getRechargeMode())) {
            cpRechargeDomain.setRechargeMode("1");
        }
        cpRechargeDomain.setUserName(userName);
        // Tenant and payment-mode code come from the request, not from the domain built by the
        // caller.
        cpRechargeDomain.setTenantCode(this.getTenantCode(request));
        cpRechargeDomain.setFchannelPmodeCode(this.getOauthEnvCode(request));
        return cpRechargeServiceRepository.saveRechargeOne(cpRechargeDomain);
    }

    /**
     * excel批量导入外部卷
     *
     * @param request
     * @param paramJsonList 参数集合
     * @return
     */
    @RequestMapping(value = "excelImportPromotion.json", name = "excel批量导入外部卷")
    @ResponseBody
    public HtmlJsonReBean excelImportRsGoodsClassBatch(HttpServletRequest request, String cardpCode, String paramJsonList) {
        // 参数中含卡密，只记录长度
        logger.error(this.CODE + ".excelImportRsGoodsClassBatch.paramJsonList", String.valueOf(null == paramJsonList ? 0 : paramJsonList.length()));

        // paramJsonList is a JSON array of objects with cardpNumber and cardpPass keys; every row
        // is saved under the given cardpCode and the caller's tenant.
        if (StringUtils.isEmpty(paramJsonList)) {
            this.logger.error(this.CODE + ".excelImportRsGoodsClassBatch", "paramJsonList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(this.CODE + ".excelImportRsGoodsClassBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);

        // The non-default binder reads each array element into a Map, so missing keys become null
        // number or password values.
        List<Map<String, Object>> paramMaps = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(paramJsonList, Map.class);
        Map<String, Object> map = null;
        List<Map<String, Object>> errorList = new ArrayList<>();
        // Rows are saved one by one and a failed row does not stop the loop; failures are
        // collected and returned to the caller.
        for (int i = 0; i < paramMaps.size(); i++) {
            map = paramMaps.get(i);
            map.put("tenantCode", tenantCode);

            logger.error(this.CODE + ".excelImportRsGoodsClassBatch.param", map.get("cardpNumber"));

            CdCardplistDomain cdCardplistDomain = new CdCardplistDomain();
            cdCardplistDomain.setTenantCode(getTenantCode(request));
            cdCardplistDomain.setCardpCode(cardpCode);
            cdCardplistDomain.setCardpNumber((String) map.get("cardpNumber"));
            cdCardplistDomain.setCardpPass((String) map.get("cardpPass"));
            cdCardplistDomain.setUserName(userSession.getUserName());
            cdCardplistDomain.setUserCode(userSession.getUserCode());

            // The password is passed to saveCardplist exactly as the JSON gave it, together with
            // the session user as creator.
            HtmlJsonReBean htmlJsonReBean = cdCardplistServiceRepository.saveCardplist(cdCardplistDomain);

            // A null dataObj or one whose string form is empty marks the row as failed; the row
            // map, now carrying tenantCode, goes into errorList.
            if (null == htmlJsonReBean.getDataObj() || StringUtils.isEmpty(String.valueOf(htmlJsonReBean.getDataObj()))) {
                logger.error(this.CODE + ".excelImportRsGoodsClassBatch.insertEntityAndVirtualClasstree.result", "");
                errorList.add(map);
            }
        }
        // After the import, the product's cardpCnum is reset to the size of the list a query for
        // every entry under this cardpCode returns.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("tenantCode", tenantCode);
        hashMap.put("cardpCode", cardpCode);
        //修改总数
        List<CdCardplistReDomain> list = cdCardplistServiceRepository.queryCardplistPage(hashMap).getList();
        if (list != null && list.size() > 0) {
            CdCardpReDomain cardpByCode = cdCardpServiceRepository.getCardpByCode(tenantCode, cardpCode);
            if (null != cardpByCode) {
                // Example: 40 earlier entries plus 10 saved now makes the query list hold 50, and
                // cardpCnum becomes 50. A missing product is only logged.
                cardpByCode.setCardpCnum(BigDecimal.valueOf(list.size()));
                cdCardpServiceRepository.updateCardp(cardpByCode);
            } else {
                logger.error("没有对应的外部券活动");
            }
        }
        logger.error(CODE + ".excelImportRsGoodsClassBatch.end", "=========同步结束！失败的有:" + errorList.size());
        // errorList is returned as the data object, so an empty list means every row saved.
        return new HtmlJsonReBean(errorList);
    }

    /**
     * 给用户分配卡密(测试接口)
     *
     * @param request
     * @return 对象
     */
    @RequestMapping(value = "distributionCard.json", name = "给用户分配卡密(测试接口)")
    @ResponseBody
    public HtmlJsonReBean distributionCardTemp(HttpServletRequest request, AliyunRiskMarketParams riskMarketParams) {
        // Hands a promotion discount to the session user. Order: parameter checks, login, phone
        // format, no active send record, optional risk scoring, promotion lookup, "upm" code
        // resolution, send, then extra steps for pbCode "104".
        Map<String, Object> map = this.assemMapParam(request);
        logger.info(CODE + ".distributionCardTemp.param:", map);
        if (!map.containsKey("discountCode") || StringUtils.isEmpty(String.valueOf(map.get("discountCode")))) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        if (!map.containsKey("promotionCode") || StringUtils.isEmpty(String.valueOf(map.get("promotionCode")))) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean("error", "用户未登录");
        }
        // The session phone must pass isMobile before anything else is queried.
        if (!isMobile(userSession.getUserPhone())) {
            logger.error(CODE + ".distributionCardTemp.手机号校验失败", userSession.getUserPhone());
            return new HtmlJsonReBean("error", "手机号校验失败");
        }

        String discountCode = String.valueOf(map.get("discountCode"));
        String promotionCode = String.valueOf(map.get("promotionCode"));
        String tenantCode = this.getTenantCode(request);
        // checkUserPm returns false when the user already has a send record with dataState 0 for
        // this promotion, which ends the request with "用户已参加".
        boolean isMemberfls = this.checkUserPm(promotionCode, tenantCode, userSession.getUserPcode());
        if (!isMemberfls) {
            logger.error(CODE + ".distributionCardTemp.用户已参加,活动code=" + promotionCode + ",用户信息:", JsonUtil.buildNormalBinder().toJson(userSession));
            return new HtmlJsonReBean("error", "用户已参加");
        }
        // Risk scoring runs only when the tenant flag equals "1" and the risk service's isVerify
        // returns 1; with the flag on but isVerify not 1, only the start and end lines are logged.
        boolean openFlag = checkRiskIdentificationFlag(tenantCode);
        if (openFlag) {
            logger.error(CODE + ".distributionCard.AliyunRiskResponse", userSession.getUserName() + "====start===" + System.currentTimeMillis());
            if (1 == aliyunRiskService.isVerify()) {
                // A non-null result names the first missing header or field and is returned as is.
                HtmlJsonReBean check = riskParamsCheck(request, riskMarketParams, userSession);
                if (check != null) {
                    return check;
                }
                // 风险识别
                AliyunRiskRequest riskRequest = new AliyunRiskRequest();
                // The request is sent as JSON under the COUPON_ABUSE service, with the parameters
                // riskParamsCheck filled in.
                riskRequest.setFormat("JSON");
                riskRequest.setServiceEnum(ServiceEnum.COUPON_ABUSE);
                riskRequest.setBaseAliyunRiskParams(riskMarketParams);
                try {
                    AliyunRiskResponse analysis = aliyunRiskService.analysis(riskRequest);
                    logger.info(CODE + ".distributionCard.风险识别响应: " + riskMarketParams.getMobile() + " - " + JSONObject.toJSONString(analysis, SerializerFeature.WriteMapNullValue));
                    // The response must have code 200 and a "score" entry in its data, or the
                    // request fails with a retry message.
                    if (analysis.getCode() != 200) {
                        logger.error(CODE + ".distributionCard.风险识别调用返回状态码" + analysis.getCode());
                        return new HtmlJsonReBean("error", "风险识别调用失败，请稍后再试");
                    } else {
                        if (analysis.getData() == null || analysis.getData().get("score") == null) {
                            logger.error(CODE + ".distributionCard.风险识别调用返回分数为空");
                            return new HtmlJsonReBean("error", "风险识别调用失败，请稍后再试");
                        } else {
                            // The score is parsed as BigDecimal and anything at or above the
                            // threshold is refused. Example: threshold 80 and score "80" give
                            // compareTo 0 and a refusal; "79.9" passes. A parse error lands in the
                            // catch below.
                            BigDecimal score = new BigDecimal(analysis.getData().get("score"));
                            // 分数达到设定阈值，风险识别不通过，不执行业务
                            if (score.compareTo(aliyunRiskService.threshold()) >= 0) {
                                logger.error(CODE + ".distributionCard.风险识别不通过，当前设置阈值[" + aliyunRiskService.threshold() + "] 风险识别分数[", analysis.getData().get("score") + "]");
                                return new HtmlJsonReBean("error", "购买或领取失败，请联系微信客服");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the call or in reading the score becomes the same generic
                    // failure, so no coupon is sent.
                    logger.error(CODE + ".distributionCard.风险识别调用发生未知异常", e.getMessage());
                    return new HtmlJsonReBean("error", "风险识别调用失败，请稍后再试");
                }
            }
            logger.error(CODE + ".distributionCard.AliyunRiskResponse", userSession.getUserName() + "====end===" + System.currentTimeMillis());
        }
        // The page query's first row supplies pbCode and the tenant for the "upm" lookup;
        // getPromotionByCode below is a second lookup used for the range list.
        Map pmMap = new HashMap<>();
        pmMap.put("tenantCode", this.getTenantCode(request));
        pmMap.put("promotionCode", promotionCode);
        SupQueryResult<PmPromotionReDomain> pmSupQueryResult = pmPromotionServiceRepository.queryPromotionPage(pmMap);
        if (null == pmSupQueryResult || ListUtil.isEmpty(pmSupQueryResult.getList())) {
            logger.error(CODE + ".distributionCard.queryPromotionPage", JSONObject.toJSONString(pmMap));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动异常");
        }
        // Only the first matching promotion is used.
        PmPromotionReDomain pmPromotionReDomain = pmSupQueryResult.getList().get(0);
        // 如果查询的是积分配置
        if ("upm".equals(discountCode)) {
            // 查询活动优惠表中的积分类型，获取到优惠码
            Map queryDisCodeMap = new HashMap<>();
            // For "upm" the discount code is replaced by the ppdCode of the first discType "6"
            // discount of this promotion; with none found the request fails with "活动异常".
            queryDisCodeMap.put("tenantCode", pmPromotionReDomain.getTenantCode());
            queryDisCodeMap.put("promotionCode", pmPromotionReDomain.getPromotionCode());
            queryDisCodeMap.put("discType", "6");
            SupQueryResult<PmPromotionDiscountReDomain> upmSupQueryResult = pmPromotionDiscountServiceRepository.queryPromotionDiscountPage(queryDisCodeMap);
            if (null == upmSupQueryResult || ListUtil.isEmpty(upmSupQueryResult.getList())) {
                logger.error(CODE + ".distributionCard.queryPromotionDiscountPage,查询积分配置为空：", JSONObject.toJSONString(queryDisCodeMap));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "活动异常");
            }
            discountCode = upmSupQueryResult.getList().get(0).getPpdCode();
        }
        logger.info(CODE + ".distributionCard.updateAmountByPmCodeAndDisCode.param:", tenantCode + "=:=" + promotionCode + "=:=" + discountCode + "=:=" + userSession.getUserPcode() + "=:=" + userSession.getCompanyShortname());
        // The promotion's range rows are turned into SkuBeans and sent along with the coupon.
        PmPromotionReDomain promotionByCode = pmPromotionServiceRepository.getPromotionByCode(tenantCode,
                promotionCode);
        List<PmPromotionRangelistDomain> pmPromotionRangeList = promotionByCode.getPmPromotionRangeList();
        List<SkuBean> skuBeanList=new ArrayList<>();
        if(null != pmPromotionRangeList && pmPromotionRangeList.size() != 0){
            for(PmPromotionRangelistDomain rangelistDomain : pmPromotionRangeList){
                SkuBean skuBean1 = new SkuBean();
                // A copy failure is logged and the bean is still added, so the list length always
                // equals the range list length.
                try {
                    BeanUtils.copyAllPropertys(skuBean1,rangelistDomain);
                } catch (Exception e) {
                    logger.error(CODE+".distributionCard..copyAllPropertys",e);
                }
                skuBeanList.add(skuBean1);
            }
        }
        // Sent for the session user's userPcode and company short name.
        HtmlJsonReBean htmlJsonReBean = pmPromotionServiceRepository.sendByPmCodeAndDisCode(tenantCode, promotionCode, discountCode, userSession.getUserPcode(), userSession.getCompanyShortname(),skuBeanList);
        // Failure is either a "false" string as dataObj or an unsuccessful bean; both give "领取失败"
        // and skip the pbCode "104" steps.
        if ("false".equals(htmlJsonReBean.getDataObj()) || !htmlJsonReBean.isSuccess()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "领取失败");
        }
        // Only promotions whose pbCode is "104" run the extra order and points steps after a
        // successful send.
        if ("104".equals(pmPromotionReDomain.getPbCode())){
            this.specialProcessXiaoding(tenantCode, userSession, promotionCode);

            this.sendOtherPoints(tenantCode,userSession,promotionByCode);
        }

        // The send's data object is replaced by "***" before it reaches the client.
        htmlJsonReBean.setDataObj("***");
        return htmlJsonReBean;
    }

    /**
     * For pbCode "104" promotions: removes the first send record with dataState -1 for this user
     * and promotion, then tags the user in the community system when checkEffectiveOrder finds no
     * paid order outnumbering its refunds.
     */
    private void specialProcessXiaoding(String tenantCode, UserSession userSession, String promotionCode) {
        Map mapStr = new HashMap();
        mapStr.put("promotionCode", promotionCode);
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("userCode", userSession.getUserPcode());
        // The -1 value is passed as given; only the first returned record is deleted.
        mapStr.put("dataState", -1);
        SupQueryResult<PmUserCouponsendReDomain> supQueryResult = pmUserCouponsendServiceRepository.queryuserCouponsendPage(mapStr);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            logger.info(CODE +".distributionCardTemp.PmUserCouponsendReDomain" + JsonUtil.buildNonDefaultBinder().toJson(supQueryResult.getList()));
            pmUserCouponsendServiceRepository.deleteuserCouponsend(supQueryResult.getList().get(0).getUserCouponsendId());
        }
        // The tagging result is ignored, so a failed tag call does not undo the send.
        boolean effectiveOrder = this.checkEffectiveOrder(userSession.getUserPcode(), tenantCode);
        if (!effectiveOrder) {
            this.taggingThirdOrder(tenantCode,userSession.getUserPhone());
        }
    }

    /**
     * True when the member's contractType "01" orders in dataState "5" outnumber the refund rows
     * found for their bill codes. Example: 3 orders and 1 refund give true; 2 orders and 2 refunds
     * give false; no orders give false.
     */
    private boolean checkEffectiveOrder(String memberBcode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberBcode", memberBcode);
        map.put("tenantCode", tenantCode);
        map.put("contractType", "01");
        map.put("dataState", "5");
        logger.info("查询用户支付成功的订单，入参:{}", JSON.toJSONString(map));
        SupQueryResult<OcContractReDomain> ocSupQueryResult = ocContractServiceRepository.queryContractPage(map);
        logger.info("查询用户支付成功的订单，出参:{}", JSON.toJSONString(ocSupQueryResult));
        if (null == ocSupQueryResult || CollectionUtils.isEmpty(ocSupQueryResult.getList())) {
            return false;
        }
        // Bill codes go into a set, so repeats are queried once, but the comparison below counts
        // order rows, not distinct codes.
        List<OcContractReDomain> ocList = ocSupQueryResult.getList();
        Set<String> memberCodeSet = new HashSet<>();
        for (OcContractReDomain cardList : ocList) {
            memberCodeSet.add(cardList.getContractBillcode());
        }
        Map queryRefundMap = new HashMap<>();
        queryRefundMap.put("tenantCode", tenantCode);
        // The refund query gets every bill code joined with commas in one contractBillcode value.
        queryRefundMap.put("contractBillcode", org.apache.commons.lang3.StringUtils.join(memberCodeSet.toArray(), ","));
        SupQueryResult<OcRefundReDomain> refoundList = ocRefundServiceRepository.queryRefundReDomainPage(queryRefundMap);
        // The equal case counts as no effective order.
        if (ocList.size() <= refoundList.getList().size()) {
            return false;
        } else {
            return true;
        }
    }
    //调用社区系统为没有私域订单的用户打标签
    private Boolean taggingThirdOrder(String tenantCode, String phone) {
        // POSTs the phone to the community system's order-tag path and returns the parsed answer.
        logger.info("distributionCardTemp==>领取积分==>没有私域订单==>方法获取bbs的公域名订单url");
        // The base URL is the tenant's "community"/"COMMUNITY_DOMAIN" setting; null or empty stops
        // here with false.
        String community_domain = getDdFlag(tenantCode, "community", "COMMUNITY_DOMAIN");
        if (null == community_domain || "".equals(community_domain)) {
            logger.error("community domain is null, system msg create fail.");
            return false;
        }
        // The phone is added as a query parameter; the POST has no body.
        String url = community_domain +"/admin/order/tag?phone=" + phone;
        logger.info("distributionCardTemp==>领取积分==>没有私域订单==>方法获取bbs的公域名订单url===request url " + url);
        String flag= (String)restTemplate.postForObject(url,null,String.class);
        logger.info("phone="+phone+"flag="+flag);
        // Boolean.parseBoolean gives true only for "true" in any case; any other reply, null
        // included, gives false.
        return Boolean.parseBoolean(flag);
    }
    /**
     * 小订&盲订赠送Q豆
     * @param tenantCode
     * @param userSession
     * @param promotionByCode
     */
    private void sendOtherPoints(String tenantCode, UserSession userSession, PmPromotionReDomain promotionByCode) {
        // Adds the configured extra points after a pbCode "104" promotion send, but only when the
        // user has an active "104" send record and a blind order whose count is greater than its
        // refunds.
        if(!"104".equals(promotionByCode.getPbCode())){
            return;
        }

        logger.info("小订&盲订赠送积分，判断是否有盲订开始=====================");
        // The send record is looked up with the session's tenant code, while the points are saved
        // under the tenantCode argument.
        PmUserCouponsendReDomain pmUserCouponsendReDomain = this.queryEffectivePmUserCouponSend(userSession.getTenantCode(), userSession.getUserPcode());
        if(null == pmUserCouponsendReDomain){
            return;
        }

        // Looks for contractType "00" orders in dataState 5; none found ends the method.
        Map paramMap=new HashMap();
        paramMap.put("memberBcode",userSession.getUserPcode());
        paramMap.put("tenantCode",userSession.getTenantCode());
        paramMap.put("dataState",5);
        paramMap.put("contractType","00");
        SupQueryResult<OcContractReDomain> ocSupQueryResult=ocContractServiceRepository.queryContractPage(paramMap);
        if(null==ocSupQueryResult||ListUtil.isEmpty(ocSupQueryResult.getList())){
            logger.info("小订&盲订赠送积分，用户无盲订订单=====================");
            return;
        }
        List<OcContractReDomain> ocList=ocSupQueryResult.getList();
        Set<String> memberCodeSet=new HashSet<>();
        for(OcContractReDomain cardList:ocList){
            memberCodeSet.add(cardList.getContractBillcode());
        }
        Map queryRefundMap = new HashMap();
        queryRefundMap.put("tenantCode", userSession.getTenantCode());
        queryRefundMap.put("contractBillcode", org.apache.commons.lang3.StringUtils.join(memberCodeSet.toArray(),","));

        SupQueryResult<OcRefundReDomain> supQueryResult = ocRefundServiceRepository.queryRefundReDomainPage(queryRefundMap);
        // Here, unlike checkEffectiveOrder, an empty or null refund result lets the grant go
        // ahead; only refunds at least equal to the order count stop it.
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList()) &&
                ocList.size() <= supQueryResult.getList().size()) {
            logger.info("小订&盲订赠送积分，用户无有效盲订订单=====================");
            //用户无有效盲订订单
            return;
        }
        // The points value is read from the tenant's
        // "smallOrderAndBlindOrderSendPointFlag"/"smallOrderAndBlindOrderSendPoint" setting.
        String pointNum = getDdFlag(tenantCode,"smallOrderAndBlindOrderSendPointFlag", "smallOrderAndBlindOrderSendPoint");
        // NumberUtils.isDigits accepts only unsigned digit strings, so "-5" or "2.5" ends the
        // method and only values of zero or more reach the grant.
        if(StringUtils.isBlank(pointNum)||!NumberUtils.isDigits(pointNum)) {
            logger.info("小订&盲订赠送积分，无有效盲订&小订积分配置=====================");
            return;
        }
        logger.info("小订&盲订赠送积分，额外添加积分=================="+pointNum);
        UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
        // The external code is the current millisecond count followed by userPcode; the opcode
        // ties the entry to the active send record.
        upmUpointsClearDomain.setUpointsListExcode(System.currentTimeMillis()+userSession.getUserPcode());
        upmUpointsClearDomain.setUpointsClearOpcode(pmUserCouponsendReDomain.getUserCouponsendCode());
        // A positive value uses direction "7"; "0" falls to direction "10" with an amount of 0.
        upmUpointsClearDomain.setUpointsClearDirection(Integer.parseInt(pointNum)>0?"7":"10");
        upmUpointsClearDomain.setUpointsClearNum(new BigDecimal(pointNum));
        upmUpointsClearDomain.setPointsRuleApi("manualAdjustmentUpm");
        upmUpointsClearDomain.setUpointsType("0");
        upmUpointsClearDomain.setUpointsListExname("积分调整");
        upmUpointsClearDomain.setTenantCode(tenantCode);
        upmUpointsClearDomain.setMemberCode(userSession.getUserPcode());
        upmUpointsClearDomain.setMemberName(userSession.getUserPhone());
        upmUpointsClearDomain.setLevelUserqua("buy");
        upmUpointsClearDomain.setUserCode(userSession.getUserCode());
        upmUpointsClearDomain.setUserName(userSession.getUserName());
        upmUpointsClearDomain.setUpointsClearRemark("小订&盲订送Q豆");
        // The save result is only logged; nothing is rolled back on failure.
        HtmlJsonReBean htmlJsonReBean = upmUpointsClearServiceRepository.saveUpointsClearBase(upmUpointsClearDomain);
        logger.info("小订&盲订赠送积分，额外添加积分结果",JSONObject.toJSONString(htmlJsonReBean));
        logger.info("小订&盲订赠送积分，判断是否有盲订结束");
        return;
    }

    /**
     * Returns the first send record with pbCode "104" and dataState "0" for the tenant and user,
     * or null; an empty result is logged at error level.
     */
    private PmUserCouponsendReDomain queryEffectivePmUserCouponSend(String tenantCode, String userPcode) {
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("userCode", userPcode);
        param.put("pbCode","104");
        param.put("dataState", "0");//生效中
        SupQueryResult<PmUserCouponsendReDomain> supQueryResult = pmUserUsecouponServiceRepository.queryuserCouponsendPage(param);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            this.logger.error("小订&盲订赠送积分，用户没有有效的参与记录：" + JSONObject.toJSONString(param));
            return null;
        }
        return  supQueryResult.getList().get(0);
    }

    /**
     * Posts a "points_08" template message carrying the point amount for the user's phone to the
     * community notice endpoint. The body is
     * {"list":[{"userPhone","templateCode","map":{"Point"}}]}, and a reply "code" other than 200
     * is logged as a warning.
     */
    private void addCommunitySysMsg(String tenantCode,UserSession userSession, BigDecimal points) {
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        HashMap<String, Object> msgMeta = new HashMap<>();
        msgMeta.put("userPhone",userSession.getUserPhone());
        msgMeta.put("templateCode","points_08");
        // Anonymous HashMap subclass with an instance initialiser, so the map is filled as it is
        // created.
        msgMeta.put("map",new HashMap<String,String>(){{
            put("Point",points.toString());
        }});
        list.add(msgMeta);
        params.put("list",list);
        String community_domain = getDdFlag(tenantCode,"community", "COMMUNITY_DOMAIN");
        if (null == community_domain || "".equals(community_domain)) {
            logger.error("community domain is null, system msg create fail.");
        }
        // The URL is the community domain followed by the notice-template path.
        String url = community_domain + "/admin/lbNoticeSysTemplate/getNoticeSysTemplateVO";
        logger.info("request url " + url + " , param " + JsonUtil.buildNormalBinder().toJson(params));
        //发送POST请求
        Map resp = restTemplate.postForObject(url,params,Map.class);
        logger.info(userSession.getUserPhone()+" - 创建系统消息响应："+ JsonUtil.buildNonDefaultBinder().toJson(resp));
        // The reply's "code" is read as an Integer and compared with 200.
        Integer respCode = (Integer)resp.get("code");
        if(respCode != 200 ) {
            logger.warn("create point sys msg unknown result, userPhone " + userSession.getUserPhone() + ", resp "+ JsonUtil.buildNonDefaultBinder().toJson(resp));

        } else {
            logger.info("create point sys msg success, userPhone " + userSession.getUserPhone());
        }
    }

    /**
     * 校验大陆11位手机号码：号段前缀+8位数字
     * @param mobile
     * @return
     */
    public static boolean isMobile(String mobile) {
        // Pattern: "1", then one allowed two-digit prefix, then exactly 8 digits. Example:
        // "13812345678" matches as 1, "38", "12345678"; "14412345678" fails because after 4 only
        // 5–9 are allowed. CASE_INSENSITIVE has no effect on digits.
        String regex = "^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$";//验证手机号
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }
    /**
     * 风险识别请求参数检查
     * */
    private HtmlJsonReBean riskParamsCheck(HttpServletRequest request, AliyunRiskMarketParams params, UserSession userSession) {
        {
            // 打印日志用
            HashMap<Object, Object> paramLogMap = new HashMap<>();
            // Logs the raw inputs first, then checks each field in a fixed order and returns an
            // error bean for the first missing one; null means every field is present and the
            // caller goes on to scoring.
            paramLogMap.put("User-Agent", request.getHeader("User-Agent"));
            paramLogMap.put("Referer", request.getHeader("Referer"));
            paramLogMap.put("ip", request.getHeader("X-Forwarded-For"));
            paramLogMap.put("operateTime", params.getOperateTime());
            paramLogMap.put("operateSource", params.getOperateSource());
            paramLogMap.put("appVersion", params.getAppVersion());
            paramLogMap.put("deviceType", params.getDeviceType());
            paramLogMap.put("nickName", params.getNickName());
            paramLogMap.put("mobile", userSession.getUserPhone());
            logger.info("风险识别请求参数： {}", JSONObject.toJSONString(paramLogMap, SerializerFeature.WriteMapNullValue));
        }
        // User-Agent, Referer and X-Forwarded-For come from request headers and are written into
        // params as they go; X-Forwarded-For is passed on whole, not split.
        String userAgent = request.getHeader("User-Agent");
        if (userAgent == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "[User-Agent] 校验错误");
        }
        params.setUserAgent(userAgent);
        String referer = request.getHeader("Referer");
        if (referer == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "[Referer] 校验错误");
        }
        params.setRefer(referer);
        String ip = request.getHeader("X-Forwarded-For");
        if (ip == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "[ip] 校验错误");
        }
        params.setIp(ip);
        if (params.getOperateTime() == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "[操作时间] 校验错误");
        }
        if (params.getOperateSource() == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "[操作来源] 校验出错");
        }
        if (params.getAppVersion() == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "[版本信息] 校验出错");
        }
        if (params.getDeviceType() == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "[设备类型] 校验出错");
        }
        if (params.getNickName() == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "[用户昵称] 校验出错");
        }
        // The mobile number always comes from the session and overwrites any value the client
        // bound into params.
        if (userSession.getUserPhone() == null) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "[手机号] 校验出错");
        }
        params.setMobile(userSession.getUserPhone());
        {
            // 打印日志用
            logger.info("风险识别请求参数 final： {}", JSONObject.toJSONString(params, SerializerFeature.WriteMapNullValue));
        }
        // Reached only when every check passed.
        return null;
    }

    /**
     * Returns the first discount-list row for the tenant, discount and promotion, or null when
     * none is found.
     */
    private PmPromotionDiscountlistReDomain getPmDisDomain(String discountCode, String tenantCode, String promotionCode) {
        Map map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("discountCode", discountCode);
        map.put("promotionCode", promotionCode);
        SupQueryResult<PmPromotionDiscountlistReDomain> supQueryResult = this.pmPromotionDiscountlistServiceRepository.queryPromotionDiscountlistPage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            this.logger.error(CODE + ".getPmDisDomain.map", map.toString());
            return null;
        }
        return supQueryResult.getList().get(0);
    }

    /**
     * Credits the amount of the first discType "6" discount of a promotion to the user as
     * direction "7" points; no discount or a zero amount returns false.
     */
    private boolean updateInt(String userinfoCode, String tenantCode, String promotionCode, PmPromotionReDomain pmPromotionReDomain) {
        Map upmListMap = new HashMap<>();
        upmListMap.put("tenantCode", tenantCode);
        upmListMap.put("promotionCode", promotionCode);
        upmListMap.put("discType", "6");
        SupQueryResult<PmPromotionDiscountReDomain> discountReDomainSupQueryResult = pmPromotionDiscountServiceRepository.queryPromotionDiscountPage(upmListMap);
        if (null == discountReDomainSupQueryResult || ListUtil.isEmpty(discountReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".updateInt.discountReDomainSupQueryResult.null", upmListMap);
            return false;
        }
        // Example: discAmount 20 saves a 20-point entry named after the passed-in promotion with
        // "积分" appended.
        BigDecimal discAmount = discountReDomainSupQueryResult.getList().get(0).getDiscAmount();
        if (discAmount.compareTo(new BigDecimal(0)) == 0) {
            this.logger.error(CODE + ".updateInt.discountReDomainSupQueryResult.discAmount", discAmount);
            return false;
        }
        UpmUpointsClearDomain upmUpointsClearDomain = new UpmUpointsClearDomain();
        upmUpointsClearDomain.setUpointsClearDirection("7");
        upmUpointsClearDomain.setUpointsClearNum(discAmount);
        upmUpointsClearDomain.setPointsRuleApi("activrUpm");
        upmUpointsClearDomain.setUpointsType("0");
        upmUpointsClearDomain.setUpointsListExcode(String.valueOf(System.currentTimeMillis()) + userinfoCode);
        // The result of this lookup is not used; the name comes from the pmPromotionReDomain
        // argument.
        pmPromotionServiceRepository.getPromotionByCode(tenantCode, promotionCode);
        upmUpointsClearDomain.setUpointsListExname(pmPromotionReDomain.getPromotionName() + "积分");
        upmUpointsClearDomain.setTenantCode(tenantCode);
        upmUpointsClearDomain.setMemberCode(userinfoCode);
        upmUpointsClearDomain.setMemberMcode(promotionCode);
        // true is returned once the save is called; its result is not inspected.
        upmUpointsClearServiceRepository.saveUpointsClearBase(upmUpointsClearDomain);
        return true;
    }

    /**
     * Creates a discType 9 coupon for a user who has none for the promotion yet, using the
     * discount list for the amount and the card product with code discountCode for the validity
     * window.
     */
    private boolean saveUserPmCou(String promotionCode, String userinfoCode, String tenantCode, String discountCode, UserSession userSession) {
        Map map = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        map.put("memberCode", userinfoCode);
        SupQueryResult<PmUserCouponReDomain> supQueryResult = pmUserCouponServiceRepository.queryUserCouponPage(map);
        // An existing coupon for this member and promotion ends the method with false, so each
        // member gets at most one through this path.
        if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
            this.logger.error(CODE + ".saveUserPmCou.supQueryResult.null", map.toString());
            return false;
        }
        Map pmMap = new HashMap<>();
        pmMap.put("tenantCode", tenantCode);
        pmMap.put("promotionCode", promotionCode);
        SupQueryResult<PmPromotionReDomain> pmSupQueryResult = pmPromotionServiceRepository.queryPromotionPage(pmMap);
        if (null == pmSupQueryResult || ListUtil.isEmpty(pmSupQueryResult.getList())) {
            this.logger.error(CODE + ".saveUserPmCou.supQueryResult.pmSupQueryResult", pmMap.toString());
            return false;
        }
        PmPromotionReDomain pmPromotionReDomain = pmSupQueryResult.getList().get(0);
        UmUserinfoReDomainBean userinfoByCode = userServiceRepository.getUserinfoByCode(userinfoCode, tenantCode);
        String userinfoPhone = "";
        if (null != userinfoByCode) {
            userinfoPhone = userinfoByCode.getUserinfoPhone();
        }
        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
        pmUserCouponDomain.setTenantCode(tenantCode);
        pmUserCouponDomain.setPbCode(pmPromotionReDomain.getPbCode());
        pmUserCouponDomain.setPromotionCode(promotionCode);
        // pbCode must be numeric, because Integer.valueOf parses it into promotionDis.
        pmUserCouponDomain.setPromotionDis(Integer.valueOf(pmPromotionReDomain.getPbCode()));
        pmUserCouponDomain.setPromotionName(pmPromotionReDomain.getPromotionName());
        pmUserCouponDomain.setMemberCode(userinfoCode);
        pmUserCouponDomain.setMemberName(userSession.getUserName());
        pmUserCouponDomain.setPbLogo(pmPromotionReDomain.getPromotionUrl());
        pmUserCouponDomain.setDiscType(9);
        PmPromotionDiscountlistReDomain pmPromotionDiscountlistReDomain = this.queryDis(tenantCode, promotionCode, discountCode);
        if (null == pmPromotionDiscountlistReDomain) {
            this.logger.error(CODE + ".saveUserPmCou.pmPromotionDiscountlistReDomain", promotionCode + "===========" + discountCode);
            return false;
        }
        pmUserCouponDomain.setCouponAmount(pmPromotionDiscountlistReDomain.getDiscountAmount1());
        pmUserCouponDomain.setDiscName(pmPromotionDiscountlistReDomain.getPpdlOpname());
        pmUserCouponDomain.setUsercouponOcode(pmPromotionDiscountlistReDomain.getDiscountCode());
        // discountCode is also used as a card product code; its start and end become the coupon's
        // validity window.
        CdCardpReDomain cardpByCode = cdCardpServiceRepository.getCardpByCode(tenantCode, discountCode);
        if (null == cardpByCode) {
            this.logger.error(CODE + ".saveUserPmCou.cardpByCode", discountCode);
            return false;
        }
        pmUserCouponDomain.setDiscBegintime(cardpByCode.getCardpStart());
        pmUserCouponDomain.setDiscEndtime(cardpByCode.getCardpEnd());
        pmUserCouponDomain.setUserMname(userSession.getUserNickname());
        pmUserCouponDomain.setMemberBcode(userSession.getUserPcode());
        this.logger.error(CODE + ".saveUserPmCou.saveUserPm", JsonUtil.buildNonNullBinder().toJson(pmUserCouponDomain));
        HtmlJsonReBean htmlJsonReBean = pmUserCouponServiceRepository.saveUserCoupon(pmUserCouponDomain);
        // Success means the save returned a non-blank data object.
        if (null == htmlJsonReBean || null == htmlJsonReBean.getDataObj() || StringUtils.isBlank(String.valueOf(htmlJsonReBean.getDataObj()))) {
            return false;
        }
        return true;
    }

    /**
     * Same query as getPmDisDomain with parameters in a different order; returns the first row or
     * null.
     */
    private PmPromotionDiscountlistReDomain queryDis(String tenantCode, String promotionCode, String discountCode) {
        Map map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("discountCode", discountCode);
        SupQueryResult<PmPromotionDiscountlistReDomain> supQueryResult = pmPromotionDiscountlistServiceRepository.queryPromotionDiscountlistPage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            this.logger.error(CODE + ".queryDis.supQueryResult.null", map.toString());
            return null;
        }
        return supQueryResult.getList().get(0);
    }

    /**
     * true means the user may still take part: no send record with dataState 0 exists for this
     * promotion and user.
     */
    private boolean checkUserPm(String promotionCode, String tenantCode, String userinfoCode) {
        Map map = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        map.put("userCode", userinfoCode);
        map.put("dataState", 0);
        SupQueryResult<PmUserCouponsendReDomain> supQueryResult = pmUserCouponsendServiceRepository.queryuserCouponsendPage(map);
        // An empty or null result counts as not yet joined.
        if (null == supQueryResult || !ListUtil.isNotEmpty(supQueryResult.getList())) {
            return true;
        } else {
            this.logger.error(CODE + ".saveUserPmCouUpm.supQueryResult.null", map.toString());
            return false;
        }
    }

    /**
     * Writes a "upm" send record (discType 6, origin "0") only when the user has no active one for
     * this promotion; otherwise it only logs.
     */
    private void saveUserPmCouUpm(String promotionCode, String userinfoCode, String tenantCode, String discountCode, UserSession userSession, PmPromotionReDomain pmPromotionReDomain) {
        Map map = new HashMap<>();
        map.put("promotionCode", promotionCode);
        map.put("tenantCode", tenantCode);
        map.put("userCode", userinfoCode);
        map.put("dataState", "0");
        SupQueryResult<PmUserCouponsendReDomain> supQueryResult = pmUserCouponsendServiceRepository.queryuserCouponsendPage(map);
        // The check and the insert are separate calls, so two concurrent calls can both see no
        // record.
        if (null == supQueryResult || !ListUtil.isNotEmpty(supQueryResult.getList())) {
            PmUserCouponsendDomain pmUserCouponDomain = new PmUserCouponsendDomain();
            pmUserCouponDomain.setTenantCode(tenantCode);
            pmUserCouponDomain.setPbCode(pmPromotionReDomain.getPbCode());
            pmUserCouponDomain.setPromotionCode(promotionCode);
            pmUserCouponDomain.setPromotionDis(Integer.valueOf(pmPromotionReDomain.getPbCode()));
            pmUserCouponDomain.setPromotionName(pmPromotionReDomain.getPromotionName());
            pmUserCouponDomain.setUserCode(userinfoCode);
            pmUserCouponDomain.setUserName(userSession.getUserName());
            pmUserCouponDomain.setPbLogo(pmPromotionReDomain.getPromotionUrl());
            pmUserCouponDomain.setUsercouponOrgin("0");
            pmUserCouponDomain.setUsercouponCode("upm");
            pmUserCouponDomain.setDiscType(6);
            this.logger.error(CODE + ".saveUserPmCouUpm.saveUserPm", JsonUtil.buildNonNullBinder().toJson(pmUserCouponDomain) + "=:=" + map);
            pmUserCouponsendServiceRepository.saveuserCouponsend(pmUserCouponDomain);
            return;
        } else {
            this.logger.error(CODE + ".saveUserPmCouUpm.supQueryResult.null", map.toString());
            return;
        }
    }

    // 根据配置判断风险识别是否启用
    private boolean checkRiskIdentificationFlag(String tenantCode) {
        // Risk scoring is on only when the tenant's value is exactly "1"; a missing or other value
        // turns it off.
        String ddFlag = this.getDdFlag(tenantCode, "riskIdentificationFlag", "riskIdentification");
        if(!StringUtils.isEmpty(ddFlag) && ddFlag.equals("1")) {
            return true;
        }
        return false;
    }

    // 根据配置判断小订 & 盲订送Q豆是否启用
    private Map<String,Object> checkSmallOrderAndBlindorderSendPoint(String tenantCode) {
        // Returns status "-1" by default, or status "200" with the integer points when the
        // configured value is a whole number above zero. Example: "30" gives {status "200", points
        // 30}; "-5" gives status "-1".
        String pointNum = this.getDdFlag(tenantCode, "smallOrderAndBlindOrderSendPointFlag", "smallOrderAndBlindOrderSendPoint");
        Map<String,Object> map = new HashMap<>();
        map.put("status","-1");
        // The isEmpty check runs before isInteger, whose pattern also matches the empty string.
        if(!StringUtils.isEmpty(pointNum) && isInteger(pointNum) && Integer.parseInt(pointNum) > 0) {
            map.put("status","200");
            map.put("points",Integer.parseInt(pointNum));
        }
        return map;
    }
    /**
     * Optional sign followed by any number of digits, so "+12" and "-3" match, and so do "" and a
     * lone "+".
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }
    /**
     * 获取平台参数配置
     * @param tenantCode 租户id
     * @param flagSettingType 配置类型
     * @param flagSettingCode 配置编码
     * @return String
     */
    private String getDdFlag(String tenantCode, String flagSettingType, String flagSettingCode) {
        // Blank arguments are logged and return null without a cache read.
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
            logger.error("获取配置=======", "tenantCode:" + tenantCode + "-flagSettingType:" + flagSettingType + "-flagSettingCode:" + flagSettingCode);
            return null;
        }
        //租户Code-配置类型-编码
        String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        //获取配置
        String value = SupDisUtil.getMap("DdFalgSetting-key", field);
        // The field is "tenant-type-code" read from the "DdFalgSetting-key" cache map, e.g.
        // "T1-community-COMMUNITY_DOMAIN"; a blank value is logged but still returned, so callers
        // handle null or empty themselves.
        if (StringUtils.isBlank(value)) {
            logger.error("获取配置=======", "tenantCode:" + tenantCode + "-flagSettingType:" + flagSettingType + "-flagSettingCode:" + flagSettingCode);
        }
        // Callers here compare with "1", parse digits or build URLs from this value.
        return value;
    }
}
