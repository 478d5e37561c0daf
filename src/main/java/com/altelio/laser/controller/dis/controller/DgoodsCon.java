/*
 * Serves Spring MVC JSON endpoints for dgoods records and their scope list rows, along with backup
 * rows, uplist data, SKU checks, Excel export and an image zip export. Most endpoints check one
 * parameter, take a tenant code from the session or the request, and hand off to a shared private
 * helper such as fetchDgoodsByChannel, saveDgoodsMain, saveDgoodsScoListMain or
 * queryDgoScoLisMain. Batch scope saves parse a JSON array and resolve each entry's channel
 * through makeSpoc. They fetch the dgoods record once per channel code, copy its code and member
 * fields onto each entry, and save the list in one repository call. The sale save and sale delete
 * endpoints share a per-user repeat-click flag in the cache. Either can run its work on a one-shot
 * background thread and answer before that work ends.
 */
package com.altelio.laser.controller.dis.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.dis.controller.orderexceltemplate.ExcelExportTemplate;
import com.altelio.laser.controller.facade.dis.domain.DisChannelReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsScopelistDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsScopelistReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsScopelistbakDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsScopelistbakReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsuplistFileReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsuplistReDomain;
import com.altelio.laser.controller.facade.dis.repository.DisChannelServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisDgoodsScopelistbakServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisDgoodsServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisDgoodsuplistServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmGroupListReDomain;
import com.altelio.laser.controller.facade.um.repository.UmGroupServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.ImageUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 渠道定义控制类
 * 
 */
@Controller
@RequestMapping(value = "/web/dis/dgoods", name = "渠道定义")
public class DgoodsCon extends SpringmvnNewController {

    /**
     * Prefix for every log tag written by this class, followed by a suffix such as ".saveDgoods".
     */
    private static String CODE = "dis.dgoods.con";

    /**
     * Main repository for dgoods records, their scope list rows, batch saves and deletes; most
     * endpoints end in a call here.
     */
    @Autowired
    private DisDgoodsServiceRepository disDgoodsServiceRepository;

    /**
     * Backup scope rows; the delete paths query and remove these together with the live scope
     * rows.
     */
    @Autowired
    private DisDgoodsScopelistbakServiceRepository disDgoodsScopelistbakServiceRepository;

    @Autowired
    private DisChannelServiceRepository disChannelServiceRepository;

    /**
     * Saves and queries the uplist and uplist file records used by makeDgoodsConfRel and
     * makeQueryDgoodsConfRel.
     */
    @Autowired
    private DisDgoodsuplistServiceRepository disDgoodsuplistServiceRepository;

    /**
     * Supplies the group member list that saveDgoodsScopeListGroup repeats its save for.
     */
    @Autowired
    private UmGroupServiceRepository umGroupServiceRepository;

    /**
     * SKU lookups: by SKU number when checking skuNo scope entries, and by id when collecting
     * shelf state.
     */
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    /**
     * Receives the two batch SKU shelf messages sent from saveDgoodsScoListByskyId.
     */
    @Autowired
    private RsResourceServiceRepository rsResourceServiceRepository;

    /**
     * Cache key prefix for the repeat-click flag, with the user's pcode appended. The sale save
     * and the sale delete endpoints both use it, so while the flag is set either one blocks the
     * other for the same user.
     */
    public static final String USER_LIMIT_AVEDGOODSSCOPELIST = "user_limit_aveDgoodsScopeList";

    /**
     * Context name handed back to the base controller.
     */
    @Override
    protected String getContext() {
        return "dgoods";
    }

    @RequestMapping(value = "deleteDgoodsScopeListSale.json", name = "删除销售渠道商品范围定义明细")
    @ResponseBody
    public HtmlJsonReBean deleteDgoodsScopeListSale(HttpServletRequest request, final String paramStr) {
        // Only null is refused here; an empty or malformed JSON string passes and is handled on
        // the worker thread, where any outcome goes only to the log.
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        final UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean("error", "未登录");
        }
        // The first call sets the flag with expiry argument 5 and goes on; a call that finds the
        // flag still present gets 请求频繁 and nothing is queued.
        if (verifyRepeatedClicks(USER_LIMIT_AVEDGOODSSCOPELIST + userSession.getUserPcode(), 5)) {
            logger.error(CODE + ".saveContract." + USER_LIMIT_AVEDGOODSSCOPELIST + " ");
            return new HtmlJsonReBean("error", "请求频繁");
        }
        // The tenant code is read on the request thread, so the worker receives a plain string and
        // does not touch the request.
        final String tenantCode = getTenantCode(request);
        // A new single-thread executor is made per call. Calling shutdown right after execute
        // still lets the queued task run to its end, after which the thread stops, so no pool
        // outlives the call.
        final ExecutorService threadPool = Executors.newSingleThreadExecutor();
        threadPool.execute(new Runnable() {
            public void run() {
                deleteDgoodsScoListMainPlus(tenantCode, paramStr);
            }
        });
        threadPool.shutdown();
        // Success is reported as soon as the task is queued; how the deletion turned out shows up
        // only in the log.
        HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
        htmlJsonReBean.setMsg("操作成功,异步导入中！");
        return htmlJsonReBean;
    }

    /**
     * The getDgoodsByChannelId, Sale, Store, FromZx and ZxBySer variants all take the session
     * tenant and defer to fetchDgoodsByChannel. Null means a blank channel code or no matching
     * record.
     */
    @RequestMapping(value = "getDgoodsByChannelId.json", name = "根据渠道获取渠道定义信息")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChannelId(HttpServletRequest request, String channelCode) {
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChannelId", "param is null");
            return null;
        }
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }

    @RequestMapping(value = "getDgoodsByChannelIdSale.json", name = "根据销售渠道获取渠道定义信息")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChannelIdSale(HttpServletRequest request, String channelCode) {
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChannelId", "param is null");
            return null;
        }
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }

    @RequestMapping(value = "getDgoodsByChannelIdStore.json", name = "根据门店渠道获取渠道定义信息")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChannelIdStore(HttpServletRequest request, String channelCode) {
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChannelId", "param is null");
            return null;
        }
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }

    /**
     * 平台代发 渠道范围定义 明细
     */
    @RequestMapping(value = "queryDgoScolisByCodeFromRepRel.json", name = "获取渠道商品范围定义明细-平台代发")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryDgoScolisByCodeFromRepRel(HttpServletRequest request) {
        // Member and tenant come from request parameters here, while queryDgoScolisByCode takes
        // them from the session.
        String memberCode = request.getParameter("memberCode");
        String tenantCode = request.getParameter("tenantCode");
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryDgoScolisByCode", "参数缺失");
            return null;
        }
        // Three chained lookups, each keeping only the first row: the member's channel, then that
        // channel's dgoods record, then every scope row of that dgoods code. Any empty step
        // returns null, never an empty list.
        SupQueryResult<DisChannelReDomain> supQueryResult = disChannelServiceRepository.queryChannelPage(getQueryMapParam("memberCcode,tenantCode",
                        new Object[] {memberCode, tenantCode }));
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无渠道");
            return null;
        }
        DisChannelReDomain disChannelReDomain = supQueryResult.getList().get(0);
        SupQueryResult<DisDgoodsReDomain> supQueryResult1 = disDgoodsServiceRepository.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode",
                        new Object[] { disChannelReDomain.getChannelCode(), tenantCode }));
        if (null == supQueryResult1 || ListUtil.isEmpty(supQueryResult1.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无商品发布设置");
            return null;
        }
        DisDgoodsReDomain disDgoodsReDomain = supQueryResult1.getList().get(0);
        SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult2 = disDgoodsServiceRepository.queryDgoodsScopelistPage(getQueryMapParam("dgoodsCode,tenantCode",
                        new Object[] { disDgoodsReDomain.getDgoodsCode(), tenantCode }));
        if (null == supQueryResult2 || ListUtil.isEmpty(supQueryResult2.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "渠道商品范围未定义");
            return null;
        }
        return supQueryResult2.getList();
    }

    /**
     * 渠道范围定义 明细
     */
    @RequestMapping(value = "queryDgoScolisByCode.json", name = "获取渠道商品范围定义明细-运营中台发布")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryDgoScolisByCode(HttpServletRequest request) {
        // Same three-step chain as queryDgoScolisByCodeFromRepRel, but member and tenant come from
        // the logged-in session.
        String memberCode = this.getMerchantCode(request);
        String tenantCode = this.getTenantCode(request);
        if (StringUtils.isBlank(memberCode) || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryDgoScolisByCode", "参数缺失");
            return null;
        }
        SupQueryResult<DisChannelReDomain> supQueryResult = disChannelServiceRepository.queryChannelPage(getQueryMapParam("memberCcode,tenantCode",
                        new Object[] {memberCode, tenantCode }));
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无渠道");
            return null;
        }
        DisChannelReDomain disChannelReDomain = supQueryResult.getList().get(0);
        SupQueryResult<DisDgoodsReDomain> supQueryResult1 = disDgoodsServiceRepository.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode",
                        new Object[] { disChannelReDomain.getChannelCode(), tenantCode }));
        if (null == supQueryResult1 || ListUtil.isEmpty(supQueryResult1.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无商品发布设置");
            return null;
        }
        DisDgoodsReDomain disDgoodsReDomain = supQueryResult1.getList().get(0);
        SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult2 = disDgoodsServiceRepository.queryDgoodsScopelistPage(getQueryMapParam("dgoodsCode,tenantCode",
                        new Object[] { disDgoodsReDomain.getDgoodsCode(), tenantCode }));
        if (null == supQueryResult2 || ListUtil.isEmpty(supQueryResult2.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "渠道商品范围未定义");
            return null;
        }
        return supQueryResult2.getList();
    }
    @RequestMapping(value = "getDgoodsByChaIdBySer.json", name = "根据渠道获取渠道定义信息 - 技术中台")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChaIdBySer(HttpServletRequest request, String channelCode) {
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChaIdBySer", "param is null");
            return null;
        }
        // A tenantCode request parameter, when present, takes the place of the session tenant. An
        // empty string still counts as present, because only null falls back.
        String tenantCode = (request.getParameter("tenantCode") == null ? getTenantCode(request) : request.getParameter("tenantCode"));
        return fetchDgoodsByChannel(tenantCode, channelCode);
    }

    @RequestMapping(value = "getByChannelIdFromZx.json", name = "根据渠道获取渠道定义信息-直销")
    @ResponseBody
    public DisDgoodsReDomain getDgoodsByChannelIdFromZx(HttpServletRequest request, String channelCode) {
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getDgoodsByChannelId", "param is null");
            return null;
        }
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }

    @RequestMapping(value = "getByChaIdFromZxBySer.json", name = "根据渠道获取渠道定义信息-直销 - 技术中台")
    @ResponseBody
    public DisDgoodsReDomain getByChaIdFromZxBySer(HttpServletRequest request, String channelCode) {
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".getByChaIdFromZxBySer", "param is null");
            return null;
        }
        return fetchDgoodsByChannel(getTenantCode(request), channelCode);
    }
    /**
     * Returns the first dgoods row for the tenant and channel pair, or null when the channel is
     * blank or nothing matches.
     */
    private DisDgoodsReDomain fetchDgoodsByChannel(String tenantCode, String channelCode) {
        if (StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".fetchDgoodsByChannel", "param is null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("channelCode", channelCode);
        SupQueryResult<DisDgoodsReDomain> supQueryResult = this.disDgoodsServiceRepository.queryDgoodsPage(map);
        if (null == supQueryResult || null == supQueryResult.getList() || 0 >= supQueryResult.getList().size()) {
            return null;
        }
        return supQueryResult.getList().get(0);
    }

    /**
     * The save endpoints differ only in path. Each passes the session tenant to saveDgoodsMain,
     * except saveDgoodsBySer, which prefers a tenant carried in the posted domain.
     */
    @RequestMapping(value = "saveDgoods.json", name = "增加渠道定义")
    @ResponseBody
    public HtmlJsonReBean saveDgoods(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }

    @RequestMapping(value = "saveDgoodsSale.json", name = "增加销售渠道定义")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsSale(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }

    @RequestMapping(value = "saveDgoodsStore.json", name = "增加门店渠道定义")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsStore(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }
    @RequestMapping(value = "saveDgoodsBySer.json", name = "增加渠道定义 - 技术中台")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsBySer(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A tenant code in the posted domain wins over the session tenant; only null falls back to
        // the session.
        String tenantCode = (disDgoodsDomain.getTenantCode() == null ? getTenantCode(request) : disDgoodsDomain.getTenantCode());
        return saveDgoodsMain(tenantCode, disDgoodsDomain);
    }

    @RequestMapping(value = "saveDgoodsFromZx.json", name = "增加渠道定义")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsFromZx(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }

    @RequestMapping(value = "saveDgoodsFromZxBySer.json", name = "增加渠道定义 - 直销 - 技术中台")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsFromZxBySer(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoodsFromZxBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsMain(getTenantCode(request), disDgoodsDomain);
    }

    /**
     * Works as an upsert. A present dgoodsId sends the domain as posted to updateDgoods. Otherwise
     * a new record is built from the channel it names and saved.
     */
    private HtmlJsonReBean saveDgoodsMain(String tenantCode, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Any non-null id whose text form is non-blank takes the update path. That path fills no
        // tenant, channel or member fields.
        if (null != disDgoodsDomain.getDgoodsId() && StringUtils.isNotBlank(String.valueOf(disDgoodsDomain.getDgoodsId()))) {
            return disDgoodsServiceRepository.updateDgoods(disDgoodsDomain);
        } else {
            // For a new record the channel is read by channelId. An existing dgoods row for that
            // channel code is treated as a repeated click and refused, so this path never adds a
            // second record for the same channel. The check uses the channel's own tenant code,
            // while the saved record gets the tenantCode argument.
            DisChannelReDomain disChannelReDomain = this.disChannelServiceRepository.getChannel(disDgoodsDomain.getChannelId());
            SupQueryResult<DisDgoodsReDomain> supQueryResult = disDgoodsServiceRepository
                .queryDgoodsPage(getQueryMapParam("channelCode,tenantCode",
                    new Object[] { disChannelReDomain.getChannelCode(), disChannelReDomain.getTenantCode() }));
            if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                logger.error(CODE + ".saveDgoods", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作已成功， 请勿频繁点击！");
            }
            // Channel and member fields are copied from the channel row, replacing any values the
            // client sent; the tenant comes from the caller.
            disDgoodsDomain.setChannelCode(disChannelReDomain.getChannelCode());
            disDgoodsDomain.setChannelSort(disChannelReDomain.getChannelSort());
            disDgoodsDomain.setMemberCode(disChannelReDomain.getMemberCode());
            disDgoodsDomain.setMemberName(disChannelReDomain.getMemberName());
            disDgoodsDomain.setMemberMcode(disChannelReDomain.getMemberMcode());
            disDgoodsDomain.setMemberMname(disChannelReDomain.getMemberMname());
            disDgoodsDomain.setTenantCode(tenantCode);
            return disDgoodsServiceRepository.saveDgoods(disDgoodsDomain);
        }
    }

    @RequestMapping(value = "saveDgoodsConfRel.json", name = "增加渠道范围定义-(图片,价格,显示信息)")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsConfRel(HttpServletRequest request, String paramStr) {
        return makeDgoodsConfRel(request, paramStr);
    }
    /**
     * Shared by saveDgoodsConfRel, saveDgoodsConfRelStr and saveDgoodsConfRelToDistributor.
     * paramStr is one JSON object that holds the scope list and both uplist lists.
     */
    public HtmlJsonReBean makeDgoodsConfRel(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".saveDgoodsConfRel.", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        DisDgoodsDomain disDgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, DisDgoodsDomain.class);
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".saveDgoodsConfRel.", "转换失败！" + paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "转换失败");
        }
        List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains = disDgoodsDomain.getDisDgoodsScopelistDomainList();
        // The scope list may be empty but not null, while both uplist lists need at least one
        // element.
        if (null == disDgoodsScopelistDomains || ListUtil.isEmpty(disDgoodsDomain.getDisDgoodsuplistDomainList())
            || ListUtil.isEmpty(disDgoodsDomain.getDisDgoodsuplistFileDomainList())) {
            logger.error(CODE + ".saveDgoodsConfRel.", "参数不完整！" + paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不完整");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", disDgoodsDomain.getChannelCode());
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<DisDgoodsReDomain> supQueryResult = this.disDgoodsServiceRepository.queryDgoodsPage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".saveDgoodsConfRel.", "无此对应数据！" + paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无此对应数据");
        }
        DisDgoodsReDomain disDgoodsReDomain = supQueryResult.getList().get(0);
        // The sync flag is set to "1" and written before any child rows are saved, so it stays set
        // even if a later batch save fails.
        disDgoodsReDomain.setDgoodsSync("1");
        this.disDgoodsServiceRepository.updateDgoods(disDgoodsReDomain);
        // makeSpoc runs before tenantCode is overwritten, so its channel lookup uses the tenant
        // code sent in the JSON.
        for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : disDgoodsScopelistDomains) {
            makeSpoc(disDgoodsScopelistDomain);
            disDgoodsScopelistDomain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
            disDgoodsScopelistDomain.setTenantCode(getTenantCode(request));
            disDgoodsScopelistDomain.setMemberCode(disDgoodsReDomain.getMemberCode());
            disDgoodsScopelistDomain.setMemberName(disDgoodsReDomain.getMemberName());
            disDgoodsScopelistDomain.setMemberMcode(disDgoodsReDomain.getMemberMcode());
            disDgoodsScopelistDomain.setMemberMname(disDgoodsReDomain.getMemberMname());
        }
        // Both uplist batches are saved exactly as parsed, with no tenant or dgoods fields filled
        // here, and their results are not checked. The returned bean is the result of the scope
        // batch save alone.
        disDgoodsuplistServiceRepository.saveDgoodsuplistBatch(disDgoodsDomain.getDisDgoodsuplistDomainList());
        disDgoodsuplistServiceRepository.saveDgoodsuplistFileBatch(disDgoodsDomain.getDisDgoodsuplistFileDomainList());
        return disDgoodsServiceRepository.saveDgoodsScopelistBatch(disDgoodsScopelistDomains);
    }

    @RequestMapping(value = "queryDgoodsConfRel.json", name = "查询渠道范围定义-(图片,价格,显示信息)")
    @ResponseBody
    public DisDgoodsReDomain queryDgoodsConfRel(HttpServletRequest request, String channelCode, String skuNo) {
        return makeQueryDgoodsConfRel(request, channelCode, skuNo);
    }
    /**
     * Shared by the four conf-rel query endpoints. Returns the channel's dgoods record, with its
     * uplist rows, uplist file rows and the scope rows for one SKU number attached.
     */
    public DisDgoodsReDomain makeQueryDgoodsConfRel(HttpServletRequest request, String channelCode,
                                                    String skuNo) {
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(skuNo)) {
            logger.error(CODE + ".queryDgoodsConfRel", "必要参数缺失！");
            return null;
        }
        // One map is reused throughout. The first three queries see tenant, channel and skuNo;
        // dgoodsCode and the skuNo type and value pair are then added for the scope query only.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        map.put("channelCode", channelCode);
        map.put("skuNo", skuNo);
        SupQueryResult<DisDgoodsReDomain> supQueryResult = disDgoodsServiceRepository.queryDgoodsPage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryDgoodsConfRel", "未获取到值！");
            return null;
        }
        DisDgoodsReDomain disDgoodsReDomain = supQueryResult.getList().get(0);
        if (null == disDgoodsReDomain) {
            logger.error(CODE + ".queryDgoodsConfRel", "商品设置为空！");
            return null;
        }
        // Each child list is set only when non-empty, so a missing list leaves that field of the
        // record untouched.
        SupQueryResult<DisDgoodsuplistReDomain> supDgoodssupList = this.disDgoodsuplistServiceRepository.queryDgoodsuplistPage(map);
        if (null != supDgoodssupList && ListUtil.isNotEmpty(supDgoodssupList.getList())) {
            disDgoodsReDomain.setDisDgoodsuplistReDomains(supDgoodssupList.getList());
        }
        SupQueryResult<DisDgoodsuplistFileReDomain> sqr = this.disDgoodsuplistServiceRepository.queryDgoodsuplistFilePage(map);
        if (null != sqr && ListUtil.isNotEmpty(sqr.getList())) {
            disDgoodsReDomain.setDisDgoodsuplistFileReDomains(sqr.getList());
        }
        map.put("dgoodsCode", disDgoodsReDomain.getDgoodsCode());
        map.put("dgoodsScopelistType", "skuNo");
        map.put("dgoodsScopelistValue", skuNo);
        SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult1 = this.disDgoodsServiceRepository.queryDgoodsScopelistPage(map);
        if (null != supQueryResult1 && ListUtil.isNotEmpty(supQueryResult1.getList())) {
            disDgoodsReDomain.setDisDgoodsScopelistReDomains(supQueryResult1.getList());
        }
        return disDgoodsReDomain;
    }

    @RequestMapping(value = "saveDgoodsScopeList.json", name = "增加渠道商品范围定义明细")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeList(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsScoListMain(getTenantCode(request), paramStr);
    }

    @RequestMapping(value = "saveDgoodsScopeListGroup.json", name = "增加渠道商品范围定义明细")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeListGroup(HttpServletRequest request, String paramStr, String groupCode) {
        if (null == paramStr || StringUtils.isBlank(groupCode)) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        map.put("groupCode", groupCode);
        // Each group member supplies a channel code and name, memberScode and memberSname. These
        // overwrite every parsed entry before one save per member.
        SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult = umGroupServiceRepository.queryGroupListPage(map);
        if(ListUtil.isEmpty(umGroupListReDomainSupQueryResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<DisDgoodsScopelistDomain>list= JsonUtil.buildNormalBinder().getJsonToList(paramStr, DisDgoodsScopelistDomain.class);

        if (ListUtil.isEmpty(list)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The same parsed entry objects are rewritten for each member. With members M1 and M2, the
        // second pass sets channel code M2 on the entries and saves them again. The loop stops at
        // the first failed save, and nothing is undone for members already saved.
        for (UmGroupListReDomain umGroupListReDomain : umGroupListReDomainSupQueryResult.getList()){
            for (DisDgoodsScopelistDomain disDgoodsScopelistDomain : list){
                disDgoodsScopelistDomain.setChannelCode(umGroupListReDomain.getMemberScode());
                disDgoodsScopelistDomain.setChannelName(umGroupListReDomain.getMemberSname());
            }
            HtmlJsonReBean groupReBean = saveDgoodsScoListGroup(list, getTenantCode(request));
            if (!groupReBean.isSuccess()) {
                return groupReBean;
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * Fills each entry from its channel's dgoods record, fetched once per channel code and cached
     * in dmap, then saves the whole list in one call. Unlike saveDgoodsScoListMain it has no
     * duplicate check and no SKU check.
     */
    private HtmlJsonReBean saveDgoodsScoListGroup(List<DisDgoodsScopelistDomain> list, String tenantCode) {
        Map<String, DisDgoodsReDomain> dmap = new HashMap<String, DisDgoodsReDomain>();
        SupQueryResult<DisDgoodsReDomain> supQueryResult = null;
        DisDgoodsReDomain disDgoodsReDomain = null;
        for (DisDgoodsScopelistDomain domain : list) {

            makeSpoc(domain);

            disDgoodsReDomain = dmap.get(domain.getChannelCode());

            // There are three cases. A blank dgoodsCode with a cached channel copies the cached
            // code. An uncached channel is queried and cached. A non-blank code with a cached
            // channel keeps the cached record. In every case the lines after the branch overwrite
            // dgoodsCode with the record's code, so a client-sent code never survives.
            if (StringUtils.isBlank(domain.getDgoodsCode()) && null != disDgoodsReDomain) {
                domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
            } else if (null == dmap.get(domain.getChannelCode())) {
                supQueryResult = disDgoodsServiceRepository.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode",
                                new Object[] { domain.getChannelCode(), tenantCode }));

                // A channel with no dgoods record ends the whole batch with an empty message
                // before anything is saved.
                if (ListUtil.isEmpty(supQueryResult.getList())) {
                    logger.error(CODE + ".saveDgoodsScoListGroup", "param is null"+"channelCode" + domain.getChannelCode() +"tenantCode" + domain.getTenantCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
                }
                disDgoodsReDomain = supQueryResult.getList().get(0);
                dmap.put(domain.getChannelCode(), disDgoodsReDomain);
            }
            domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
            domain.setTenantCode(tenantCode);
            domain.setMemberCode(disDgoodsReDomain.getMemberCode());
            domain.setMemberName(disDgoodsReDomain.getMemberName());
            domain.setMemberMcode(disDgoodsReDomain.getMemberMcode());
            domain.setMemberMname(disDgoodsReDomain.getMemberMname());
        }
        return disDgoodsServiceRepository.saveDgoodsScopelistBatch(list);
    }
    //前置校验
    public boolean verifyRepeatedClicks(String key, int m) {
        String checkFlag = SupDisUtil.getRemot(key);
        if (StringUtils.isBlank(checkFlag)) {
            SupDisUtil.set(key, "true", m);
            return false;
        } else {
            return true;
        }
    }

    @RequestMapping(value = "saveDgoodsScopeListSale.json", name = "增加销售渠道商品范围定义明细")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeListSale(HttpServletRequest request, final String paramStr,String synchronization) {
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        final UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return new HtmlJsonReBean("error", "未登录");
        }
        if (verifyRepeatedClicks(USER_LIMIT_AVEDGOODSSCOPELIST + userSession.getUserPcode(), 5)) {
            logger.error(CODE + ".saveContract." + USER_LIMIT_AVEDGOODSSCOPELIST + " ");
            return new HtmlJsonReBean("error", "请求频繁");
        }
        // synchronization equal to "true", in any case, runs the save on the request thread and
        // returns its real result. Anything else, including an absent value, queues the save on a
        // one-shot thread and reports success at once, dropping the save's result.
        if (Boolean.valueOf(synchronization)){
          return   saveDgoodsScoListMain(getTenantCode(request), paramStr);
        }else{
            final String tenantCode = getTenantCode(request);
            final ExecutorService threadPool = Executors.newSingleThreadExecutor();
            threadPool.execute(new Runnable() {
                public void run() {
                    saveDgoodsScoListMain(tenantCode, paramStr);
                }
            });
            threadPool.shutdown();
            HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
            htmlJsonReBean.setMsg("操作成功,异步导入中！");
            return htmlJsonReBean;
        }
    }

    @RequestMapping(value = "saveDgoodsScopeListStore.json", name = "增加门店渠道商品范围定义明细")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeListStore(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsScoListMain(getTenantCode(request), paramStr);
    }
    @RequestMapping(value = "saveDgoodsScopeListBySer.json", name = "增加渠道商品范围定义明细 - 技术中台")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeListBySer(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save saveDgoodsScopeListBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A tenantCode request parameter, when present, replaces the session tenant.
        String tenantCode = (request.getParameter("tenantCode") == null ? getTenantCode(request) : request.getParameter("tenantCode"));
        return saveDgoodsScoListMain(tenantCode, paramStr);
    }

    @RequestMapping(value = "saveDgoScoListFromZx.json", name = "增加渠道商品范围定义明细-直销")
    @ResponseBody
    public HtmlJsonReBean saveDgoScoListFromZx(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsScoListMain(getTenantCode(request), paramStr);
    }

    @RequestMapping(value = "saveDgoScoListFromZxBySer.json", name = "增加渠道商品范围定义明细-直销-技术中台")
    @ResponseBody
    public HtmlJsonReBean saveDgoScoListFromZxBySer(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save saveDgoScoListFromZxBySer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveDgoodsScoListMain(getTenantCode(request), paramStr);
    }

    /**
     * Fills channel code, sort and type from the first channel whose name matches the entry,
     * searching with channelSort "2" and the entry's own tenant code. It does nothing when the
     * entry is null, already has a channel code, or has a blank name, and leaves the entry
     * unchanged when no channel matches.
     */
    private void makeSpoc(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
        if (null == disDgoodsScopelistDomain) {
            return;
        }
        if (StringUtils.isNotBlank(disDgoodsScopelistDomain.getChannelCode())) {
            return;
        }
        if (StringUtils.isBlank(disDgoodsScopelistDomain.getChannelName())) {
            return;
        }
        SupQueryResult<DisChannelReDomain> qclist = this.disChannelServiceRepository.queryChannelPage(getQueryMapParam("channelSort,channelName,tenantCode",
                        new Object[]{"2", disDgoodsScopelistDomain.getChannelName(), disDgoodsScopelistDomain.getTenantCode()}));
        if (null == qclist || ListUtil.isEmpty(qclist.getList())) {
            return;
        }
        disDgoodsScopelistDomain.setChannelCode(qclist.getList().get(0).getChannelCode());
        disDgoodsScopelistDomain.setChannelSort(qclist.getList().get(0).getChannelSort());
        disDgoodsScopelistDomain.setChannelType(qclist.getList().get(0).getChannelType());
    }

    /**
     * Same channel-by-name lookup as makeSpoc, applied to a backup scope domain.
     */
    private void makeSpocPlus(DisDgoodsScopelistbakDomain disDgoodsScopelistDomain) {
        if (null == disDgoodsScopelistDomain) {
            return;
        }
        if (StringUtils.isNotBlank(disDgoodsScopelistDomain.getChannelCode())) {
            return;
        }
        if (StringUtils.isBlank(disDgoodsScopelistDomain.getChannelName())) {
            return;
        }
        SupQueryResult<DisChannelReDomain> qclist = this.disChannelServiceRepository.queryChannelPage(getQueryMapParam("channelSort,channelName,tenantCode",
                        new Object[]{"2", disDgoodsScopelistDomain.getChannelName(), disDgoodsScopelistDomain.getTenantCode()}));
        if (null == qclist || ListUtil.isEmpty(qclist.getList())) {
            return;
        }
        disDgoodsScopelistDomain.setChannelCode(qclist.getList().get(0).getChannelCode());
        disDgoodsScopelistDomain.setChannelSort(qclist.getList().get(0).getChannelSort());
        disDgoodsScopelistDomain.setChannelType(qclist.getList().get(0).getChannelType());
    }
    /**
     * Resolves entries the same way as saveDgoodsScoListGroup, but also sends shelf messages for
     * the SKUs named by dgoodsScopelistValueno before the batch save. It has no duplicate or
     * SKU-number check.
     */
    private HtmlJsonReBean saveDgoodsScoListByskyId(String tenantCode, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<DisDgoodsScopelistDomain> list = JsonUtil.buildNormalBinder()
                .getJsonToList(paramStr, DisDgoodsScopelistDomain.class);
        if (ListUtil.isEmpty(list)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, DisDgoodsReDomain> dmap = new HashMap<>();
        SupQueryResult<DisDgoodsReDomain> supQueryResult = null;
        DisDgoodsReDomain disDgoodsReDomain = null;
        List<Integer> idShelList=new ArrayList<>();
        List<Integer> idList=new ArrayList<>();
        for (DisDgoodsScopelistDomain domain : list) {

            makeSpoc(domain);

            disDgoodsReDomain = dmap.get(domain.getChannelCode());

            if (StringUtils.isBlank(domain.getDgoodsCode()) && null != disDgoodsReDomain) {
                domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
            } else if (null == dmap.get(domain.getChannelCode())) {
                supQueryResult = disDgoodsServiceRepository.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode",
                                new Object[] { domain.getChannelCode(), tenantCode}));
                if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                    logger.error(CODE + ".saveDgoodsScoListMain",
                            "param is null" + "channelCode" + domain.getChannelCode() + "tenantCode"
                                    + domain.getTenantCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
                }
                disDgoodsReDomain = supQueryResult.getList().get(0);
                if (null == disDgoodsReDomain) {
                    logger.error(CODE + ".saveDgoodsScoListMain", tenantCode + "=:=" + JsonUtil.buildNormalBinder().toJson(domain));
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无发布设置数据");
                }
                dmap.put(domain.getChannelCode(), disDgoodsReDomain);
            }
            domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
            domain.setTenantCode(tenantCode);
            domain.setMemberCode(disDgoodsReDomain.getMemberCode());
            domain.setMemberName(disDgoodsReDomain.getMemberName());
            domain.setMemberMcode(disDgoodsReDomain.getMemberMcode());
            domain.setMemberMname(disDgoodsReDomain.getMemberMname());
            // dgoodsScopelistValueno must hold a numeric SKU id, since Integer.parseInt throws on
            // anything else and ends the request. Every SKU found goes into idList, and those
            // whose dataOpbillstate reads "1" also go into idShelList.
            if (StringUtils.isNotBlank(domain.getDgoodsScopelistValueno())){
                RsSkuReDomain rsSkuReDomain = rsSkuServiceRepository.getSku(Integer.parseInt(domain.getDgoodsScopelistValueno()));
                if (null !=rsSkuReDomain){
                    if ("1".equals(String.valueOf(rsSkuReDomain.getDataOpbillstate()))){
                        idShelList.add(rsSkuReDomain.getSkuId());
                    }
                    idList.add(rsSkuReDomain.getSkuId());
                }
            }
        }
        // Both messages are sent before the scope rows are saved, even when the lists are empty.
        rsResourceServiceRepository.sendUpdateSoldOutBatchSku(idShelList);//下架上下架消息
        rsResourceServiceRepository.sendUpdateShelveBatchSku(idList);//批量上下架
        return disDgoodsServiceRepository.saveDgoodsScopelistBatch(list);
    }

    /**
     * Main import path. It parses a JSON array of scope entries, refuses more than 20000, and
     * gives each entry its channel's dgoods record. It then filters duplicates and unknown SKU
     * numbers, and saves the rest in one batch only when no entry was rejected.
     */
    private HtmlJsonReBean saveDgoodsScoListMain(String tenantCode, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<DisDgoodsScopelistDomain> list = JsonUtil.buildNormalBinder()
                .getJsonToList(paramStr, DisDgoodsScopelistDomain.class);
        if (ListUtil.isEmpty(list)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "list is null");
        }
        // The size limit is checked before any lookup, so an oversized import costs only the
        // parse.
        if (list.size() > 20000) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "最多导入20000条数据");
        }
        Map<String, DisDgoodsReDomain> dmap = new HashMap<String, DisDgoodsReDomain>();
        Map<String,String> scopelistMap = new HashMap<>();
        SupQueryResult<DisDgoodsReDomain> supQueryResult = null;
        DisDgoodsReDomain disDgoodsReDomain = null;
        // map and skuMap are built once with the tenant; their other keys are replaced on each
        // pass of the loop.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        Map<String, Object> skuMap = new HashMap<String, Object>();
        skuMap.put("tenantCode", tenantCode);
        List<DisDgoodsScopelistDomain> savelist = new ArrayList<DisDgoodsScopelistDomain>();
        List<String> errorValue = new ArrayList<>();
        int error = 0;
        for (DisDgoodsScopelistDomain domain : list) {
            makeSpoc(domain);

            disDgoodsReDomain = dmap.get(domain.getChannelCode());
            if (StringUtils.isBlank(domain.getDgoodsCode()) && null != disDgoodsReDomain) {
                domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
            } else if (null == dmap.get(domain.getChannelCode())) {
                supQueryResult = disDgoodsServiceRepository.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode",
                    new Object[] { domain.getChannelCode(), tenantCode }));
                if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                    logger.error(CODE + ".saveDgoodsScoListMain",
                            "param is null" + "channelCode" + domain.getChannelCode() + "tenantCode"
                                    + domain.getTenantCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
                }
                disDgoodsReDomain = supQueryResult.getList().get(0);
                if (null == disDgoodsReDomain) {
                    logger.error(CODE + ".saveDgoodsScoListMain", tenantCode + "=:=" + JsonUtil.buildNormalBinder().toJson(domain));
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无发布设置数据");
                }
                dmap.put(domain.getChannelCode(), disDgoodsReDomain);
            }
            domain.setDgoodsCode(disDgoodsReDomain.getDgoodsCode());
            domain.setTenantCode(tenantCode);
            domain.setMemberCode(disDgoodsReDomain.getMemberCode());
            domain.setMemberName(disDgoodsReDomain.getMemberName());
            domain.setMemberMcode(disDgoodsReDomain.getMemberMcode());
            domain.setMemberMname(disDgoodsReDomain.getMemberMname());

            // The duplicate check has two parts: a live row with the same dgoodsCode, type and
            // value, or an earlier accepted entry of this batch. Batch entries are tracked in
            // scopelistMap under the joined key; code DG1, type skuNo and value A100 give the key
            // DG1skuNoA100.
            map.put("dgoodsCode", domain.getDgoodsCode());
            map.put("dgoodsScopelistValue", domain.getDgoodsScopelistValue());
            map.put("dgoodsScopelistType", domain.getDgoodsScopelistType());
            SupQueryResult<DisDgoodsScopelistReDomain> queryResult = disDgoodsServiceRepository.queryDgoodsScopelistPage(map);
            String s = scopelistMap.get(domain.getDgoodsCode() + domain.getDgoodsScopelistType() + domain.getDgoodsScopelistValue());
            if ((null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) || StringUtils.isNotBlank(s)) {
                errorValue.add(domain.getDgoodsScopelistValue());
                continue;
            }
            // Only skuNo entries are checked against SKUs. The first SKU with that number supplies
            // goodsName as Valuen and skuName as Des, and a missing SKU rejects the entry.
            if ("skuNo".equals(domain.getDgoodsScopelistType())) {
                skuMap.put("skuNo", domain.getDgoodsScopelistValue());
                SupQueryResult<RsSkuReDomain> skuPage = this.rsSkuServiceRepository.querySkuPage(skuMap);
                if (skuPage == null || ListUtil.isEmpty(skuPage.getList())) {
                    errorValue.add(domain.getDgoodsScopelistValue());
                    continue;
                }
                domain.setDgoodsScopelistValuen(skuPage.getList().get(0).getGoodsName());
                domain.setDgoodsScopelistDes(skuPage.getList().get(0).getSkuName());
            }
            // Only accepted entries are recorded, so a repeat of a value rejected for a missing
            // SKU is checked again against the store and the SKU list.
            scopelistMap.put(domain.getDgoodsCode() + domain.getDgoodsScopelistType() + domain.getDgoodsScopelistValue(), domain.getDgoodsScopelistValue());
            savelist.add(domain);
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        // Any rejected value fails the whole import and nothing is saved. The values are joined
        // with commas and the trailing comma is cut, so rejected A100 and B200 give "A100,B200" as
        // the bean's third argument.
        if (error > 0 || ListUtil.isNotEmpty(errorValue)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < errorValue.size(); i++) {
                builder.append(errorValue.get(i));
                builder.append(",");
            }
            String substring = builder.substring(0, builder.length() - 1);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "以下商品编码已存在或者商品编号错误：", substring);
        }
        if (ListUtil.isNotEmpty(savelist)) {
            htmlJsonReBean = disDgoodsServiceRepository.saveDgoodsScopelistBatch(savelist);
        }
        return htmlJsonReBean;
    }

    /**
     * Runs on the worker thread started by deleteDgoodsScopeListSale. For each posted entry it
     * removes the live scope rows with dataState 0 and the matching backup rows. Failures are only
     * logged, since no caller is waiting.
     */
    private void deleteDgoodsScoListMainPlus(String tenantCode, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return ;
        }
        List<DisDgoodsScopelistbakDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, DisDgoodsScopelistbakDomain.class);
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // Over 20000 entries is logged, but processing continues.
        if (list.size() > 20000) {
            logger.error(CODE + ".deleteDgoodsScoListMainPlus.list.size", "最多导入2万条");
        }
        DisDgoodsReDomain disDgoodsReDomain = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        // Ids are gathered into sets first, so a row matched by several entries is deleted once;
        // all deletes run only after every lookup is done.
        Set<Integer> disIdSet = new HashSet<Integer>();
        Set<Integer> disBakIdSet = new HashSet<Integer>();
        Set<Integer> errDisSet = new HashSet<Integer>();
        Set<Integer> errBakDisSet = new HashSet<Integer>();

        for (DisDgoodsScopelistbakDomain domain : list) {
            map.put("dgoodsCode", domain.getDgoodsCode());
            map.put("dgoodsScopelistValue", domain.getDgoodsScopelistValue());
            map.put("dgoodsScopelistType", domain.getDgoodsScopelistType());
            map.put("dataState", 0);
            SupQueryResult<DisDgoodsScopelistReDomain> queryDgoodsScopelistPage = disDgoodsServiceRepository.queryDgoodsScopelistPage(map);
            if (queryDgoodsScopelistPage != null && ListUtil.isNotEmpty(queryDgoodsScopelistPage.getList())) {
                for (DisDgoodsScopelistReDomain disDgoodsScopelistReDomain : queryDgoodsScopelistPage.getList()) {
                    disIdSet.add(disDgoodsScopelistReDomain.getDgoodsScopelistId());
                }
            }
            // dgoodsType "insert" is added to the scope filters for the backup query.
            map.put("dgoodsType", "insert");
            SupQueryResult<DisDgoodsScopelistbakReDomain> queryResult = disDgoodsScopelistbakServiceRepository.queryDgoodsScopelistbakPage(map);
            if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
                for (DisDgoodsScopelistbakReDomain disDgoodsScopelistbakReDomain : queryResult.getList()){
                    disBakIdSet.add(disDgoodsScopelistbakReDomain.getDgoodsScopelistbakId());
                }
            }
        }
        if (disIdSet.size() != 0){
            // 遍历删除渠道商品范围明细
            for (Integer dgoodsScopelistId : disIdSet) {
                // Each id is deleted separately; a failed delete is recorded and the loop goes on
                // to the next id.
                HtmlJsonReBean jsonReBean = disDgoodsServiceRepository.deleteDgoodsScopelist(dgoodsScopelistId);
                if (!jsonReBean.isSuccess()){
                    errDisSet.add(dgoodsScopelistId);
                }
            }
        }
        if (errDisSet.size() != 0 ){
            logger.error(CODE + ".deleteDgoodsScoListMainPlus.errDisSet", JsonUtil.buildNormalBinder().toJson(errDisSet));
        }
        if (disBakIdSet.size() != 0){
            // 遍历集合 删除备份数据
            for (Integer dgoodsScopelistbakId : disBakIdSet) {
                HtmlJsonReBean jsonReBean = disDgoodsScopelistbakServiceRepository.deleteDgoodsScopelistbak(dgoodsScopelistbakId);
                if (!jsonReBean.isSuccess()){
                    errBakDisSet.add(dgoodsScopelistbakId);
                }
            }
        }
        if (errBakDisSet.size() != 0 ){
            logger.error(CODE + ".deleteDgoodsScoListMainPlus.errBakDisSet", JsonUtil.buildNormalBinder().toJson(errBakDisSet));
        }

    }
    /**
     * The queryBy endpoints check the code and call queryDgoScoLisMain; only the BySer variant
     * lets a tenantCode parameter replace the session tenant.
     */
    @RequestMapping(value = "queryByDgoodsCode.json", name = "获取渠道商品范围定义明细")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryDgoodsScopelistByDgoCode(HttpServletRequest request, String dgoodsCode) {
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryByDgoodsCode", "param is null");
            return null;
        }
        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }

    @RequestMapping(value = "queryByDgoodsCodeBySer.json", name = "获取渠道商品范围定义明细 - 技术中台")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryByDgoodsCodeBySer(HttpServletRequest request, String dgoodsCode) {
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryByDgoodsCodeBySer", "param is null");
            return null;
        }
        String tenantCode = (request.getParameter("tenantCode") == null ? getTenantCode(request) : request.getParameter("tenantCode"));
        return queryDgoScoLisMain(tenantCode, dgoodsCode);
    }

    @RequestMapping(value = "queryByDgCodeFromZx.json", name = "获取渠道商品范围定义明细-直销")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryDgoScolisByDgCodeFromZx(HttpServletRequest request, String dgoodsCode) {
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryDgoodsScopelistByDgoCode", "param is null");
            return null;
        }
        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }

    @RequestMapping(value = "queryByDgCodeFromSale.json", name = "获取渠道商品范围定义明细-销售")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryByDgCodeFromSale(HttpServletRequest request, String dgoodsCode) {
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryDgoodsScopelistByDgoCode", "param is null");
            return null;
        }
        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }

    @RequestMapping(value = "queryByDgCodeFromStore.json", name = "获取渠道商品范围定义明细-门店")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryByDgCodeFromStore(HttpServletRequest request, String dgoodsCode) {
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryDgoodsScopelistByDgoCode", "param is null");
            return null;
        }
        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }

    @RequestMapping(value = "queryByDgCodeFromZxBySer.json", name = "获取渠道商品范围定义明细-直销 - 技术中台")
    @ResponseBody
    public List<DisDgoodsScopelistReDomain> queryByDgCodeFromZxBySer(HttpServletRequest request, String dgoodsCode) {
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryByDgCodeFromZxBySer", "param is null");
            return null;
        }
        return queryDgoScoLisMain(getTenantCode(request), dgoodsCode);
    }
    /**
     * Returns every scope row of the dgoods code in the tenant, or null for a blank code or no
     * rows, never an empty list.
     */
    private List<DisDgoodsScopelistReDomain> queryDgoScoLisMain(String tenantCode, String dgoodsCode) {
        if (StringUtils.isBlank(dgoodsCode)) {
            logger.error(CODE + ".queryDgoodsScopelistByDgoCode", "param is null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dgoodsCode", dgoodsCode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult = this.disDgoodsServiceRepository.queryDgoodsScopelistPage(map);
        if (null == supQueryResult || null == supQueryResult.getList() || 0 >= supQueryResult.getList().size()) {
            return null;
        }
        return supQueryResult.getList();
    }

    @RequestMapping(value = "getDgoods.json", name = "获取渠道定义信息")
    @ResponseBody
    public DisDgoodsReDomain getDgoods(Integer dgoodsId) {
        if (StringUtils.isBlank(dgoodsId)) {
            logger.error(CODE + ".getDgoods", "param is null");
            return null;
        }
        return this.disDgoodsServiceRepository.getDgoods(dgoodsId);
    }

    @RequestMapping(value = "updateDgoods.json", name = "更新渠道定义")
    @ResponseBody
    public HtmlJsonReBean updateDgoods(HttpServletRequest request, DisDgoodsDomain disDgoodsDomain) {
        if (null == disDgoodsDomain) {
            logger.error(CODE + ".updateDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session tenant is forced onto the domain before the update, replacing any posted
        // value.
        disDgoodsDomain.setTenantCode(getTenantCode(request));
        return this.disDgoodsServiceRepository.updateDgoods(disDgoodsDomain);
    }

    @RequestMapping(value = "deleteDgoods.json", name = "删除渠道定义")
    @ResponseBody
    public HtmlJsonReBean deleteDgoods(Integer dgoodsId) {
        if (StringUtils.isBlank(dgoodsId)) {
            logger.error(CODE + ".deleteDgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.disDgoodsServiceRepository.deleteDgoods(dgoodsId);
    }

    /**
     * Request parameters with ordering and fuzzy matching switched on.
     */
    @RequestMapping(value = "queryDgoodsPage.json", name = "查询渠道定义分页列表")
    @ResponseBody
    public SupQueryResult<DisDgoodsReDomain> queryDgoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.disDgoodsServiceRepository.queryDgoodsPage(param);
    }

    @RequestMapping(value = "updateDgoodsState.json", name = "更新渠道定义状态")
    @ResponseBody
    public HtmlJsonReBean updateDgoodsState(String dgoodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(dgoodsId)) {
            logger.error(CODE + ".updateDgoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.disDgoodsServiceRepository.updateDgoodsState(Integer.valueOf(dgoodsId), dataState, oldDataState);
    }

    @RequestMapping(value = "deleteDgoodsScopelistByScopeCode.json", name = "删除渠道定义")
    @ResponseBody
    public HtmlJsonReBean deleteDgoodsScopelistByScopeCode(HttpServletRequest request, String dgoodsScopeCode) {
        if (StringUtils.isBlank(dgoodsScopeCode)) {
            logger.error(CODE + ".deleteDgoodsScopelistByScopeCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Removes scope rows by scope code within the session tenant.
        return this.disDgoodsServiceRepository.deleteDgoodsScopelistByScopeCode(getTenantCode(request),
            dgoodsScopeCode);
    }

    @RequestMapping(value = "getDgoodsScopelist.json", name = "获取渠道定义详情信息")
    @ResponseBody
    public DisDgoodsScopelistReDomain getDgoodsScopelist(Integer dgoodsScopelistId) {
        if (StringUtils.isBlank(dgoodsScopelistId)) {
            logger.error(CODE + ".getDgoods", "param is null");
            return null;
        }
        return this.disDgoodsServiceRepository.getDgoodsScopelist(dgoodsScopelistId);
    }

    @RequestMapping(value = "updateDgoodsScopelist.json", name = "更新渠道定义详情")
    @ResponseBody
    public HtmlJsonReBean updateDgoodsScopelist(HttpServletRequest request, DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
        if (null == disDgoodsScopelistDomain) {
            logger.error(CODE + ".updateDgoodsScopelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session tenant is forced onto the scope row before the update.
        disDgoodsScopelistDomain.setTenantCode(getTenantCode(request));
        return this.disDgoodsServiceRepository.updateDgoodsScopelist(disDgoodsScopelistDomain);
    }

    @RequestMapping(value = "deleteDgoodsScopelist.json", name = "删除渠道定义详情")
    @ResponseBody
    public HtmlJsonReBean deleteDgoodsScopelist(Integer dgoodsScopelistId) {
        if (StringUtils.isBlank(dgoodsScopelistId)) {
            logger.error(CODE + ".deleteDgoodsScopelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Backup rows go first. The live row is read to get its scope code and tenant, active
        // backups with that exact code (fuzzy off) are deleted one at a time, and then the live
        // row is deleted. An id with no row skips straight to the final delete, and the results of
        // the backup deletes are not checked.
        DisDgoodsScopelistReDomain dgoodsScopelist = this.disDgoodsServiceRepository.getDgoodsScopelist(dgoodsScopelistId);
        if (dgoodsScopelist != null){
            Map<String,Object> param = new HashMap<>();
            param.put("dgoodsScopelistCode",dgoodsScopelist.getDgoodsScopelistCode());
            param.put("tenantCode",dgoodsScopelist.getTenantCode());
            param.put("dataState", 0);
            param.put("fuzzy", false);
            param.put("order", true);
            logger.error(CODE + ".deleteDgoodsScopelist.param", JsonUtil.buildNormalBinder().toJson(param));

            SupQueryResult<DisDgoodsScopelistbakReDomain> supQueryResult = disDgoodsScopelistbakServiceRepository.queryDgoodsScopelistbakPage(param);

            if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())){
                for (DisDgoodsScopelistbakReDomain disDgoodsScopelistbakReDomain : supQueryResult.getList()) {
                    disDgoodsScopelistbakServiceRepository.deleteDgoodsScopelistbak(disDgoodsScopelistbakReDomain.getDgoodsScopelistbakId());
                }
            }

        }
        return this.disDgoodsServiceRepository.deleteDgoodsScopelist(dgoodsScopelistId);
    }

    @RequestMapping(value = "deleteBatchDgoodsScopelist.json", name = "删除渠道定义详情")
    @ResponseBody
    public HtmlJsonReBean deleteBatchDgoodsScopelist(String dgoodsScopelistIdList) {
        if (StringUtils.isBlank(dgoodsScopelistIdList)) {
            logger.error(CODE + ".dgoodsScopelistIdList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike deleteDgoodsScopelist, each live row is deleted first, and its backups only if
        // that delete succeeded. The bean returned is the one for the last id; results of earlier
        // ids are not merged into it.
        HtmlJsonReBean htmlJsonReBean = null;
        List<Integer> dpriceConfIdList = getDpriceConfIdList(dgoodsScopelistIdList);
        for (Integer dgoodsScopelistId : dpriceConfIdList) {
            DisDgoodsScopelistReDomain dgoodsScopelist = this.disDgoodsServiceRepository.getDgoodsScopelist(dgoodsScopelistId);
            htmlJsonReBean = this.disDgoodsServiceRepository.deleteDgoodsScopelist(dgoodsScopelistId);
            if (htmlJsonReBean.isSuccess() && dgoodsScopelist != null){
                Map<String,Object> param = new HashMap<>();
                param.put("dgoodsScopelistCode",dgoodsScopelist.getDgoodsScopelistCode());
                param.put("tenantCode",dgoodsScopelist.getTenantCode());
                param.put("dataState", 0);
                param.put("fuzzy", false);
                param.put("order", true);
                logger.error(CODE + ".deleteDgoodsScopelist.param", JsonUtil.buildNormalBinder().toJson(param));

                SupQueryResult<DisDgoodsScopelistbakReDomain> supQueryResult = disDgoodsScopelistbakServiceRepository.queryDgoodsScopelistbakPage(param);

                if (supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())){
                    for (DisDgoodsScopelistbakReDomain disDgoodsScopelistbakReDomain : supQueryResult.getList()) {
                        disDgoodsScopelistbakServiceRepository.deleteDgoodsScopelistbak(disDgoodsScopelistbakReDomain.getDgoodsScopelistbakId());
                    }
                }
            }
        }
        return htmlJsonReBean;
    }

    /**
     * Splits on commas and parses each part, so "3,5" gives [3, 5]. "3, 5" throws
     * NumberFormatException because of the space, and so does an empty middle part as in "3,,5".
     */
    protected List<Integer> getDpriceConfIdList(String goodsIdStr) {
        String[] idStr = goodsIdStr.split(",");
        List<Integer> getDpriceConfIdList = new ArrayList<Integer>();
        for (String id : idStr) {
            getDpriceConfIdList.add(Integer.parseInt(id));
        }
        return getDpriceConfIdList;
    }

    @RequestMapping(value = "queryDgoodsScopelistPage.json", name = "查询渠道详情定义详情分页列表")
    @ResponseBody
    public SupQueryResult<DisDgoodsScopelistReDomain> queryDgoodsScopelistPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // exportFlag must be the string "true", in any case, to export. The export goes through
        // exportComExcel with the channel-code Excel header, the session user code and a fixed
        // file name, and the endpoint returns null whether it succeeds or fails.
        String exportFlag = null == param.get("exportFlag") ? "false" : (String) param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String userCode = (this.getUserSession(request)).getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("headMap", ExcelExportTemplate.covertChannelCodeExcelParam());
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", "渠道商品信息");
            try {
                param.put("dataState", 0);
                exportComExcel(request, param, infoMap, "dis.dgoods.queryDgoodsScopelistPage", null);
                return null;
            } catch (Exception e) {
                logger.error(CODE + ".queryDgoodsScopelistPage.json", "导出异常！", e);
                return null;
            }
        }
        // Both the export and the page query are limited to rows with dataState 0.
        param.put("dataState", 0);
        return this.disDgoodsServiceRepository.queryDgoodsScopelistPage(param);
    }

    @RequestMapping(value = "deleteAllDgoodsScopelist.json", name = "清空渠道价格定义商品列表")
    @ResponseBody
    public HtmlJsonReBean deleteAllDgoodsScopelist(String dgoodsCode,String dgoodsScopelistType){
        Map<String,Object> param = new HashMap<>();
        param.put("dgoodsCode",dgoodsCode);
        param.put("dgoodsScopelistType",dgoodsScopelistType);
        // Clears every scope row for one dgoods code and type. The repository's dataObj is read as
        // a number: null, blank or 0 gives an error bean.
        HtmlJsonReBean htmlJsonReBean = this.disDgoodsServiceRepository.deleteDgoodsScopelistAll(param);
        if (htmlJsonReBean.getDataObj() == null || StringUtils.isBlank(htmlJsonReBean.getDataObj().toString()) || Integer.valueOf(htmlJsonReBean.getDataObj().toString()) == 0){
            return new HtmlJsonReBean("error","删除失败");
        }
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "queryExportImageZip.json", name = "压缩图片")
    @ResponseBody
    public HtmlJsonReBean queryExportImageZip(HttpServletRequest request) {
        // Builds a map from SKU id to that SKU's downloaded images and passes it with the request
        // parameters to exportFileZip.
        Map<String, Object> param = assemMapParam(request);
        String memberCode = (String) param.get("memberCode");
        String tenantCode = (String) param.get("tenantCode");
        // Pages are 100 rows at offset pn*100, and paging continues while a page comes back full.
        // 250 rows are fetched as 100, 100 and 50, and the loop stops after the third page; an
        // empty response ends it too.
        Integer ps =100;
        Integer pn = 0;
        Map<String, Object> map = new HashMap<>();
        Map<Object,List<String>> imgMap = new HashMap<>();
        List<String> imageList = null;
        boolean hasMore = true;
        while (hasMore) {
            map.put("limit", ps);
            map.put("offset", pn * ps);
            String str = disDgoodsServiceRepository.queryExportImageZip(map, memberCode, tenantCode);
            hasMore = false;
            if (!StringUtils.isEmpty(str)) {
                List<Map<String,Object>> mapList = (List) JsonUtil.buildNormalBinder().getJsonToList(str,Map.class);
                hasMore = null != mapList && mapList.size() >= ps;
                for(Map<String,Object> m : mapList){
                    // Each row carries a skus JSON array and a comma-separated picture list. Every
                    // SKU in the row gets a fresh list, and the row's pictures are downloaded
                    // again for each SKU.
                    String skus = (String)m.get("skus");
                    List<Map<String,String>> maps = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(skus, Map.class);
                    for(Map<String,String> stringObjectMap : maps){
                        imageList = new ArrayList<>();
                        String sku_id = stringObjectMap.get("sku_id");
                        String picture = (String)m.get("picture");
                        if(picture != null && !"".equals(picture)){
                            String[] split = picture.split(",");
                            for(int i=0;i<split.length;i++){
                                byte[] imageFromNetByUrl = ImageUtils.getImageFromNetByUrl(split[i]);
                                if (null != imageFromNetByUrl) {
                                    // Bytes are kept as ISO-8859-1 text, which maps each byte to
                                    // exactly one character, so they can be turned back into the
                                    // same bytes. A null download is skipped.
                                    imageList.add(new String(imageFromNetByUrl, StandardCharsets.ISO_8859_1));
                                }
                            }
                        }
                        // A sku_id that appears again in a later row replaces the earlier list.
                        imgMap.put(sku_id,imageList);
                    }
                }
                pn = pn + 1;
            }
        }
        Map<String, Object> fileMap = new HashMap<>();
        fileMap.put("fileType", ".zip");
        fileMap.put("fileName","图片压缩");
        try {
            logger.error(CODE+".queryExportImageZip==========",JsonUtil.buildNormalBinder().toJson(imgMap)+"=:="+JsonUtil.buildNormalBinder().toJson(param)+"=:="+JsonUtil.buildNormalBinder().toJson(fileMap));
            exportFileZip(request, imgMap, param, fileMap);
        } catch (Exception e) {
            logger.error(CODE + ".exportFileZip", e);
            return new HtmlJsonReBean("error");
        }
        return new HtmlJsonReBean("success");
    }

    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter,
                                                      String excelTemplate) {
        // Turns an export page JSON into row maps. The list is round-tripped into
        // DisDgoodsScopelistReDomain for typed fields, then each row goes back to a map with
        // dataState turned into text. Returns null for an empty page.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<DisDgoodsScopelistReDomain> disDgoodsScopelistReDomainList =JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),DisDgoodsScopelistReDomain.class);
        if (ListUtil.isEmpty(disDgoodsScopelistReDomainList)) {
            return null;
        } else {
            List<Map<String, Object>> mapList = new ArrayList<>();
            for (DisDgoodsScopelistReDomain dis : disDgoodsScopelistReDomainList) {
                Map<String,Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(dis), String.class, Object.class);
                Map<String,Object> stringObjectMap = coverOrderStateStr(objectToMap);
                objectToMap.putAll(stringObjectMap);
                mapList.add(objectToMap);
            }
            return mapList;
        }
    }

    protected Map<String, Object> coverOrderStateStr(Map<String, Object> map) {
        // Relabels dataState in place: 0 becomes 启用, -1 becomes 停用, and anything else becomes 未知:
        // plus the raw value. A missing value takes the 8888 default and ends up as "未知:null", and
        // non-numeric text throws NumberFormatException.
        Integer dataState = (null == map.get("dataState") ? 8888 : Integer.valueOf(map
                .get("dataState").toString()));
        switch (dataState) {
            case 0:
                map.put("dataState", "启用");
                break;
            case -1:
                map.put("dataState", "停用");
                break;
            default:
                map.put("dataState", "未知:" + map.get("dataState"));
                break;
        }
        return map;
    }
    @RequestMapping(value = "queryDgoodLoadCache.json", name = "查询渠道详情定义详情分页列表")
    @ResponseBody
    public HtmlJsonReBean queryDgoodLoadCache() {
        // Passes cache loading straight to the repository and returns its bean.
        return this.disDgoodsServiceRepository.queryDgoodLoadCache();
    }
    @RequestMapping(value = "saveDgoodsConfRelStr.json", name = "增加渠道范围定义-(平台端图片,价格,显示信息)")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsConfRelStr(HttpServletRequest request, String paramStr) {
        // The Str and ToDistributor endpoints below add nothing of their own; each calls
        // makeDgoodsConfRel or makeQueryDgoodsConfRel with its arguments unchanged.
        return makeDgoodsConfRel(request, paramStr);
    }
    @RequestMapping(value = "saveDgoodsConfRelToDistributor.json", name = "增加渠道范围定义-(分销商端图片,价格,显示信息)")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsConfRelToDistributor(HttpServletRequest request, String paramStr) {
        return makeDgoodsConfRel(request, paramStr);
    }
    @RequestMapping(value = "queryDgoodsConfRelToDistributor.json", name = "查询渠道范围定义-(分销商端图片,价格,显示信息)")
    @ResponseBody
    public DisDgoodsReDomain queryDgoodsConfRelToDistributor(HttpServletRequest request, String channelCode, String skuNo) {
        return makeQueryDgoodsConfRel(request, channelCode, skuNo);
    }
    @RequestMapping(value = "queryDgoodsConfRelToDistributorStr.json", name = "查询渠道范围定义-(平台端图片,价格,显示信息)")
    @ResponseBody
    public DisDgoodsReDomain queryDgoodsConfRelToDistributorStr(HttpServletRequest request, String channelCode, String skuNo) {
        return makeQueryDgoodsConfRel(request, channelCode, skuNo);
    }
    @RequestMapping(value = "saveDgoodsScopeListSaleByskuId.json", name = "增加销售渠道商品范围定义明细(执行上下架)")
    @ResponseBody
    public HtmlJsonReBean saveDgoodsScopeListSaleByskuId(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".save MschannelConfig", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Runs saveDgoodsScoListByskyId on the request thread, with no repeat-click check and no
        // size limit.
        return saveDgoodsScoListByskyId(getTenantCode(request), paramStr);
    }

}
