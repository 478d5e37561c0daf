/*
 * Serves the JSON endpoints under /web/rs/resourceGoods that create, read, update, list, change
 * the state of and delete goods records and their SKUs. Each endpoint checks its request
 * parameters and, for writes, the user session, then hands off to the injected service
 * repositories. Most endpoints are thin wrappers around a few shared workers:
 * saveResourceGoodsMain (a flag picks the owner and goodsOrigin rules), updateResGooMain,
 * fetchUpdate, checkGoodsNoMain, querySKu and makeResourceGoodsRtag. List endpoints build a
 * parameter map from the request with the inherited assemMapMemberParam or assemMapParam, add
 * ordering and fuzzy flags, then fix per-endpoint filters such as goodsOrigin or dataState. Batch
 * endpoints take comma-separated ids, and importResourceGoodsBatch writes nothing unless every
 * imported row passes its lookups.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.repository.CmsTginfoServiceRepository;
import com.altelio.laser.controller.facade.dis.domain.DisChannelReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsReDomain;
import com.altelio.laser.controller.facade.dis.domain.DisDgoodsScopelistReDomain;
import com.altelio.laser.controller.facade.dis.repository.DisChannelServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisDgoodsServiceRepository;
import com.altelio.laser.controller.facade.inv.domain.InvInvrateDomain;
import com.altelio.laser.controller.facade.inv.domain.InvInvrateReDomain;
import com.altelio.laser.controller.facade.inv.repository.InvInvrateServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsBrandReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsClasstreeReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFilesortReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRtagReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPntreeReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsRtagReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecValueDomain;
import com.altelio.laser.controller.facade.rs.repository.RsBrandServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsClasstreeServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsFilesortServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsOtherServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsRtagServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsPntreeServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSpecServiceRepository;
import com.altelio.laser.controller.facade.sc.domain.ScShopdeReDomain;
import com.altelio.laser.controller.facade.sc.repository.ScShopdeServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.facade.wl.domain.WlFreightExpReDomain;
import com.altelio.laser.controller.facade.wl.repository.WlFreightTemServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.altelio.laser.controller.springmvc.bean.CmsTginfo;
import com.altelio.laser.controller.springmvc.bean.TmProappEnv;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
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

/**
 * Every handler value below is relative to this base path, so saveResourceGoods.json is served at
 * /web/rs/resourceGoods/saveResourceGoods.json.
 */
@Controller
@RequestMapping(value = "/web/rs/resourceGoods", name = "商品")
public class ResourceGoodsCon extends SpringmvcController {

    /**
     * Prefix for logger keys; each log call appends the method name, as in
     * "rs.resourceGoods.con.saveResourceGoods", so log lines can be traced back to a handler.
     */
    private static String CODE = "rs.resourceGoods.con";
    @Autowired
    private CmsTginfoServiceRepository cmsTginfoServiceRepository;

    /**
     * Used only by getChannel, which looks up a channel by the member code stored in memberCcode.
     */
    @Autowired
    private DisChannelServiceRepository disChannelServiceRepository;

    /**
     * Main repository for goods: save, update, state changes, audits, deletes and every paged
     * goods query in this class.
     */
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

    /**
     * Used by the batch import to turn a supplier company name into a user code.
     */
    @Autowired
    private UserServiceRepository userServiceRepository;

    /**
     * Supplies goods relations, for the reference check before delete, and goods files, for the
     * per-classification image lookup.
     */
    @Autowired
    private RsGoodsOtherServiceRepository goodsOtherServiceRepository;

    /**
     * Queried by getShopdeName to get the display name of the caller's shop.
     */
    @Autowired
    private ScShopdeServiceRepository scShopdeServiceRepository;

    /**
     * Supplies the file-sort definitions of a product tree; queryResourceGoodsByClassTreeCode
     * reads them to pick the images to show.
     */
    @Autowired
    private RsGoodsFilesortServiceRepository rsGoodsFilesortServiceRepository;

    /**
     * SKU queries and, during import, SKU saves for goods that already exist.
     */
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    /**
     * Resolves a pntreeCode to its record; its pntreeType becomes the goods' goodsType.
     */
    @Autowired
    private RsPntreeServiceRepository rsPntreeServiceRepository;

    /**
     * Channel goods-publishing settings and their scope lists, read by getDgoodsScopeList.
     */
    @Autowired
    private DisDgoodsServiceRepository disDgoodsServiceRepository;
    /**
     * Used by the import to find a classification by its last path segment.
     */
    @Autowired
    private RsClasstreeServiceRepository rsClasstreeServiceRepository;

    /**
     * Used by the import to resolve a brand name to a brand code.
     */
    @Autowired
    private RsBrandServiceRepository rsBrandServiceRepository;

    /**
     * Used by the import to resolve freight and express template names; the memo query value tells
     * the two kinds apart.
     */
    @Autowired
    private WlFreightTemServiceRepository wlFreightTemServiceRepository;

    /**
     * Used by the import to match each spec option name within a product tree.
     */
    @Autowired
    private RsSpecServiceRepository rsSpecServiceRepository;

    /**
     * Backs the stock lookup endpoint only.
     */
    @Autowired
    private RsGoodsRtagServiceRepository rsGoodsRtagServiceRepository;

    /**
     * Used before a delete to find contract goods that reference a goods code.
     */
    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;
    
    /**
     * Tax-rate records that the import creates or updates for each goods.
     */
    @Autowired
    private InvInvrateServiceRepository invInvrateServiceRepository;

    /**
     * Hook required by SpringmvcController; this controller's context name is "resourceGoods".
     */
    @Override
    protected String getContext() {
        return "resourceGoods";
    }

    /**
     * Plain save endpoint: the early checks mirror those in saveResourceGoodsMain, and the
     * "default" flag keeps any goodsOrigin sent in the JSON.
     */
    @RequestMapping(value = "saveResourceGoods.json", name = "增加商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // With flag "default" the switch below only fills goodsOrigin "0" when the JSON left it
        // empty.
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default");
    }

    /**
     * Shared save worker. It validates, parses the JSON, requires images, SKUs, a classification
     * and images on the first SKU, takes owner and tenant from the session, resolves goodsType,
     * applies the flag branch, attaches the request channel, saves, and can push the new goods
     * straight through audit and listing. Because it is public, callers can reach it with any
     * flag; a null flag makes the String switch throw NullPointerException.
     */
    public HtmlJsonReBean saveResourceGoodsMain(HttpServletRequest request, String paramStr, String goodsRemark, String flag) {
        // Repeats the wrapper checks because this public method can be called directly, without
        // going through an endpoint.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The client sends the whole goods graph (files, SKUs, SKU files) as one JSON string; it
        // is bound onto RsResourceGoodsDomain.
        RsResourceGoodsDomain rsResourceGoodsDomain =
                (RsResourceGoodsDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        // The remark arrives as a separate request parameter and replaces any goodsRemark in the
        // JSON.
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        // Goods-level images are required; an empty list is rejected before any repository call.
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        // At least one SKU is required; the later check reads element 0, so this order keeps that
        // read from hitting an empty list.
        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        // A classification code is required for the save; the code is not checked against any
        // table here.
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }

        // Only the first SKU must carry its own image list; any further SKUs are not checked for
        // images.
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList()
                || rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        // The client-sent owner is kept before it is overwritten, so the "replace" branch can
        // restore it after validating the supplier channel.
        String memberCode = rsResourceGoodsDomain.getMemberCode();
        String memberName = rsResourceGoodsDomain.getMemberName();
        // Owner and tenant are stamped from the session and request, so the JSON values are
        // ignored except on the "replace" path.
        rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberName(getShopdeName(userSession));
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        // goodsType precedence: a non-blank client value wins, else the product tree's pntreeType,
        // else "00". Example: client sends "" and the tree type is "X", so the result is "X";
        // client sends "Y", so the result is "Y" whatever the tree type.
        String type = null;
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsType())) {
            type = rsResourceGoodsDomain.getGoodsType();
        }
        // Fallback applied before the tree lookup, so a missing tree or a blank tree type leaves
        // "00".
        rsResourceGoodsDomain.setGoodsType("00");
        Map<String, Object> mapP = new HashMap<String, Object>();
        mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        mapP.put("tenantCode", getTenantCode(request));
        // Looks up the product tree within the caller's tenant; a null result leaves the fallback
        // in place.
        RsPntreeReDomain rsPntreeReDomain = rsPntreeServiceRepository.getPntreeByCode(mapP);
        if (null != rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
            rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
        }
        // Reapplying the client type last lets it override the tree type just set.
        if (StringUtils.isNotBlank(type)) {
            rsResourceGoodsDomain.setGoodsType(type);
        }
        // Each flag sets goodsOrigin and, for some flags, the memberCcode/memberCname pair or a
        // channel scope check; any value not listed falls through and leaves goodsOrigin as sent.
        switch (flag) {
        // The caller must own a channel, and the goods must satisfy that channel's scope list
        // before being saved with goodsOrigin "6".
        case "gys":
            // The channel is found by the session's user code placed in the memberCcode filter.
            DisChannelReDomain disChannelReDomain = getChannel(userSession.getUserPcode(), getTenantCode(request));
            if (null == disChannelReDomain) {
                logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
            }
            // Any failed scope rule rejects the save; see getDgoodsScopeList for how the rules are
            // matched.
            if (!getDgoodsScopeList(disChannelReDomain.getChannelCode(), getTenantCode(request), rsResourceGoodsDomain)) {
                logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
            }
            rsResourceGoodsDomain.setGoodsOrigin("6");
            break;
        // The session user is recorded as memberCcode/memberCname as well as the owner, and the
        // goods are marked with goodsOrigin "8".
        case "tc":
            rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
            rsResourceGoodsDomain.setGoodsOrigin("8");
            break;
        // Same owner copy as "tc" but with goodsOrigin "10".
        case "fd":
            rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
            rsResourceGoodsDomain.setGoodsOrigin("10");
            break;
        // No owner copy and no channel check; goodsOrigin is forced to "0".
        case "xn":
            rsResourceGoodsDomain.setGoodsOrigin("0");
            break;
        // The client names the supplier in memberCcode/memberCname; the channel and scope check
        // run against that supplier instead of the session user.
        case "replace":
            if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode()) || StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商代码或供应商名称为空");
            }
            DisChannelReDomain disCha = getChannel(rsResourceGoodsDomain.getMemberCcode(), getTenantCode(request));
            if (null == disCha) {
                logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
            }
            if (!getDgoodsScopeList(disCha.getChannelCode(), getTenantCode(request), rsResourceGoodsDomain)) {
                logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
            }
            // Restores the owner sent in the JSON, undoing the session stamp above; goodsOrigin
            // "6" matches the "gys" branch.
            rsResourceGoodsDomain.setMemberCode(memberCode);
            rsResourceGoodsDomain.setMemberName(memberName);
            rsResourceGoodsDomain.setGoodsOrigin("6");
            break;
        // A client-sent goodsOrigin is kept; only a null or empty one becomes "0".
        case "default":
            if (null == rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                rsResourceGoodsDomain.setGoodsOrigin("0");
            }
            break;
            // An unlisted flag leaves every field as set above, including any client goodsOrigin.
            default:
        }
        // Runs for every flag, so channel code and name come from the request; the channel found
        // in the "gys" and "replace" branches is used only for the scope check.
        makeChannel(rsResourceGoodsDomain, request);
        // The repository's bean is what the caller receives, including when the follow-up audit
        // below runs.
        HtmlJsonReBean htmlJsonReBean = rsResourceGoodsServiceRepository.saveResourceGoods(rsResourceGoodsDomain);
        // When dataOpbillstate is 1 and the save returned a goods code in dataObj, the new goods
        // is reloaded by that code to get its numeric id.
        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate().intValue() == 1
                && null != htmlJsonReBean.getDataObj()) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsCode", htmlJsonReBean.getDataObj());
            map.put("tenantCode", getTenantCode(request));
            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
            if (null != rsResourceGoodsReDomain) {
                // Calls the listing endpoint method directly with the id as a string; its result
                // is discarded, so the caller sees only the save outcome.
                updateAhAndAuditResourcePass(rsResourceGoodsReDomain.getGoodsId() + "");
            }
        }


        return htmlJsonReBean;
    }

    /**
     * Returns the first channel whose memberCcode equals the given code within the tenant, or null
     * when the page is empty; further matches are ignored.
     */
    private DisChannelReDomain getChannel(String memberCode, String tenantCode) {
        SupQueryResult<DisChannelReDomain> supQueryResult =
                disChannelServiceRepository.queryChannelPage(getQueryMapParam("memberCcode,tenantCode", new Object[] {memberCode, tenantCode}));
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无渠道");
            return null;
        }
        return supQueryResult.getList().get(0);
    }

    /**
     * Returns true only if the goods matches every rule type of the channel's first
     * goods-publishing setting. Rules become a map from a property name to its allowed values, and
     * each property is read from the goods by reflection. Example: scope rows (classtreeCode, C1),
     * (classtreeCode, C2), (brandCode, B1) give {classtreeCode: [C1, C2], brandCode: [B1]}; goods
     * with C2 and B1 pass, and goods with a null brandCode fail.
     */
    private boolean getDgoodsScopeList(String channelCode, String tenantCode, RsResourceGoodsDomain rsResourceGoodsDomain) {
        SupQueryResult<DisDgoodsReDomain> supQueryResult1 =
                disDgoodsServiceRepository.queryDgoodsPage(getQueryMapParam("channelCode,tenantCode", new Object[] {channelCode, tenantCode}));
        if (null == supQueryResult1 || ListUtil.isEmpty(supQueryResult1.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "无商品发布设置");
            return false;
        }
        // Only the first setting of the channel is used; others are ignored.
        DisDgoodsReDomain disDgoodsReDomain = supQueryResult1.getList().get(0);
        SupQueryResult<DisDgoodsScopelistReDomain> supQueryResult2 = disDgoodsServiceRepository
                .queryDgoodsScopelistPage(getQueryMapParam("dgoodsCode,tenantCode", new Object[] {disDgoodsReDomain.getDgoodsCode(), tenantCode}));
        if (null == supQueryResult2 || ListUtil.isEmpty(supQueryResult2.getList())) {
            logger.error(CODE + ".queryDgoScolisByCode", "渠道商品范围未定义");
            return false;
        }
        // A null or empty map counts as a failed check, so a channel with no scope rows never
        // allows a save.
        Map<String, List<String>> map = makeScopelist(supQueryResult2.getList());
        if (null != map && !map.isEmpty()) {
            for (String key : map.keySet()) {
                // Each scope type must be a property of RsResourceGoodsDomain holding a String,
                // because the value is cast to String.
                String objValue = (String) BeanUtils.forceGetProperty(rsResourceGoodsDomain, key);
                if (null == objValue) {
                    return false;
                }
                // Matching is exact String equality against the allowed values of that type.
                if (!map.get(key).contains(objValue)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Groups scope rows by type, keeping values in row order and keeping duplicates; returns null
     * for a null or empty input.
     */
    private Map<String, List<String>> makeScopelist(List<DisDgoodsScopelistReDomain> disDgoodsScopelistList) {
        if (ListUtil.isEmpty(disDgoodsScopelistList)) {
            return null;
        }
        List<String> list = null;
        Map<String, List<String>> map = new HashMap<>();
        for (DisDgoodsScopelistReDomain disDgoodsScopelist : disDgoodsScopelistList) {
            // The list fetched from the map is the same object stored in it, so adding to it
            // updates the map entry.
            list = map.get(disDgoodsScopelist.getDgoodsScopelistType());
            if (null == list) {
                list = new ArrayList<>();
                map.put(disDgoodsScopelist.getDgoodsScopelistType(), list);
            }
            list.add(disDgoodsScopelist.getDgoodsScopelistValue());
        }
        return map;
    }

    /**
     * Copies the request's channel onto the goods when getChannel(request) yields at least two
     * comma-separated parts. Example: "CH1,Main" sets code CH1 and name Main; "CH1" alone leaves
     * both fields unchanged, and extra parts are ignored.
     */
    private void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {
        if (null == rsResourceGoodsDomain || null == request) {
            return;
        }
        String channelInfo = getChannel(request);
        if (StringUtils.isNotBlank(channelInfo)) {
            String[] s = channelInfo.split(",");
            if (null != s && s.length > 1) {
                rsResourceGoodsDomain.setChannelCode(s[0]);
                rsResourceGoodsDomain.setChannelName(s[1]);
            }
        }
    }

    /**
     * Name shown as the goods owner: the first shop found for the session user in its tenant, or
     * the session's company name when no shop exists.
     */
    private String getShopdeName(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", userSession.getUserPcode());
        map.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<ScShopdeReDomain> qlist = scShopdeServiceRepository.queryShopdePage(map);
        // Rows, not list, decide the fallback, and the first row wins when several shops match.
        if (null == qlist || null == qlist.getRows() || qlist.getRows().isEmpty()) {
            return userSession.getMerberCompname();
        }
        return qlist.getRows().get(0).getShopdeName();
    }

    /**
     * Replaces each relation's target with the full goods record, looked up by goodsRelGcode in
     * the owning goods' tenant; it makes one repository call per relation, and a failed lookup
     * leaves a null goods on that relation.
     */
    private RsResourceGoodsReDomain fetchResGoods(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        if (null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
            // One map is reused for every lookup; only goodsCode changes between iterations.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()) {
                map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                RsResourceGoodsReDomain relGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
                rsGoodsRelDomain.setRsResourceGoods(relGoods);
                relDomainList.add(rsGoodsRelDomain);
            }
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
        }

        return rsResourceGoodsReDomain;
    }

    /**
     * Loads one goods by numeric id and fills its related goods; a blank id returns null, and a
     * non-numeric id makes Integer.valueOf throw NumberFormatException.
     */
    @RequestMapping(value = "getResourceGoods.json", name = "获取商品信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoods(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResourceGoods", "param is null");
            return null;
        }

        RsResourceGoodsReDomain reDomain = rsResourceGoodsServiceRepository.getResourceGoods(Integer.valueOf(goodsId));
        return fetchResGoods(reDomain);
    }


    /**
     * Same lookup and relation fill as getResourceGoods, exposed under a separate mapping.
     */
    @RequestMapping(value = "getResGoodsFromFdEdit.json", name = "获取商品信息-福点")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsFromFdEdit(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResourceGoods", "param is null");
            return null;
        }

        RsResourceGoodsReDomain reDomain = rsResourceGoodsServiceRepository.getResourceGoods(Integer.valueOf(goodsId));
        return fetchResGoods(reDomain);
    }

    /**
     * Same lookup and relation fill as getResourceGoods, exposed under a separate mapping.
     */
    @RequestMapping(value = "getResGoodsFromXnEdit.json", name = "获取商品信息-虚拟")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsFromXnEdit(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResourceGoods", "param is null");
            return null;
        }

        RsResourceGoodsReDomain reDomain = rsResourceGoodsServiceRepository.getResourceGoods(Integer.valueOf(goodsId));
        return fetchResGoods(reDomain);
    }


    /**
     * Same lookup and relation fill as getResourceGoods, exposed under a separate mapping.
     */
    @RequestMapping(value = "getResGoodsFromTcEdit.json", name = "获取商品信息-套餐编辑")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsFromTcEdit(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResGoodsFromTcEdit", "param is null");
            return null;
        }
        RsResourceGoodsReDomain reDomain = rsResourceGoodsServiceRepository.getResourceGoods(Integer.valueOf(goodsId));
        return fetchResGoods(reDomain);
    }


    /**
     * Same lookup and relation fill as getResourceGoods, exposed under a separate mapping.
     */
    @RequestMapping(value = "getResGoodsFromGysEdit.json", name = "获取商品信息-供应商编辑")
    @ResponseBody
    public RsResourceGoodsReDomain getResGoodsFromGysEdit(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }

        RsResourceGoodsReDomain reDomain = rsResourceGoodsServiceRepository.getResourceGoods(Integer.valueOf(goodsId));
        return fetchResGoods(reDomain);
    }

    /**
     * All five update endpoints check the same inputs and share updateResGooMain; they differ only
     * in URL.
     */
    @RequestMapping(value = "updateResourceGoods.json", name = "更新商品")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant is read from the request here and passed down, since the worker has no request of
        // its own.
        return updateResGooMain(userSession, getTenantCode(request), paramStr, goodsRemark);
    }

    /**
     * Same behaviour as updateResourceGoods under its own mapping.
     */
    @RequestMapping(value = "updateResGoodsGys.json", name = "更新商品-供应商")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsGys(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResGoodsGys", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResGoodsGys", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateResGooMain(userSession, getTenantCode(request), paramStr, goodsRemark);
    }

    /**
     * Same behaviour as updateResourceGoods under its own mapping.
     */
    @RequestMapping(value = "updateResGoodsFromFdEdit.json", name = "更新商品-福点编辑")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsFromFdEdit(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateResGooMain(userSession, getTenantCode(request), paramStr, goodsRemark);
    }

    /**
     * Same behaviour as updateResourceGoods under its own mapping.
     */
    @RequestMapping(value = "updateResGoodsFromXnEdit.json", name = "更新商品-虚拟编辑")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsFromXnEdit(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateResGooMain(userSession, getTenantCode(request), paramStr, goodsRemark);
    }

    /**
     * Same behaviour as updateResourceGoods under its own mapping.
     */
    @RequestMapping(value = "updateResGooFromTcEdit.json", name = "更新商品-套餐编辑")
    @ResponseBody
    public HtmlJsonReBean updateResGooFromTcEdit(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateResGooMain(userSession, getTenantCode(request), paramStr, goodsRemark);
    }

    /**
     * Update worker. It checks the same goods-level files, SKUs and classification as the save,
     * but not first-SKU images; it does no goodsType, flag, channel or goodsOrigin handling before
     * handing the domain to the repository.
     */
    private HtmlJsonReBean updateResGooMain(UserSession userSession, String tenantCode, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON must carry whatever identifies the goods to update; this method adds no id.
        RsResourceGoodsDomain rsResourceGoodsDomain =
                (RsResourceGoodsDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);

        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".updateResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件信息不能为空");
        }

        if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".updateResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }

        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".updateResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }

        // Owner, tenant and owner name are overwritten from the session, as on save, so a client
        // cannot change them through the JSON.
        rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        rsResourceGoodsDomain.setMemberName(getShopdeName(userSession));
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        return rsResourceGoodsServiceRepository.updateResourceGoods(rsResourceGoodsDomain);

    }

    /**
     * Single-id delete through the repository's deleteResourceGoods, unlike the batch "logical"
     * deletes that set dataState to -1.
     */
    @RequestMapping(value = "deleteResourceGoods.json", name = "删除商品")
    @ResponseBody
    public HtmlJsonReBean deleteResourceGoods(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".deleteResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.deleteResourceGoods(Integer.valueOf(goodsId));
    }

    /**
     * Member-scoped page of goods with goodsOrigin "0" and validFlag true; these fixed entries
     * replace any same-named entry in the request map.
     */
    @RequestMapping(value = "queryResourceGoodsPage.json", name = "查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        // order and fuzzy are flags the repository query reads; every list endpoint here sets
        // both, except queryPmSku, which sets only order.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page limited to goodsOrigin "10", the value the "fd" save branch writes; no
     * validFlag filter is added.
     */
    @RequestMapping(value = "queryResGoodsFromFdRel.json", name = "查询商品分页列表-福点发布")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromFdRel(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "10");
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }


    /**
     * Member-scoped page with goodsOrigin "0" and goodsType "07"; no validFlag filter is added.
     */
    @RequestMapping(value = "queryResGoodsFromXnRel.json", name = "查询商品分页列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnRel(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "07");
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page with no fixed filters beyond order and fuzzy.
     */
    @RequestMapping(value = "queryResGoodsFromXnEdit.json", name = "查询商品分页列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnEdit(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }


    /**
     * Member-scoped page with no fixed filters beyond order and fuzzy.
     */
    @RequestMapping(value = "queryResGoodsFromFdEdit.json", name = "查询商品分页列表-福点编辑")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromFdEdit(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Same filters as queryResourceGoodsPage: goodsOrigin "0" and validFlag true.
     */
    @RequestMapping(value = "queryResourceGoodsFromXn.json", name = "查询商品分页列表-虚拟")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromXn(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Same filters as queryResourceGoodsPage: goodsOrigin "0" and validFlag true.
     */
    @RequestMapping(value = "queryResourceGoodsLaundry.json", name = "查询洗衣商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsLaundry(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page of goodsOrigin "10" with validFlag true.
     */
    @RequestMapping(value = "queryResourceGoodsFromFd.json", name = "查询商品分页列表-福点")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromFd(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "10");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page of goodsOrigin "8", the value the "tc" save branch writes, with validFlag
     * true.
     */
    @RequestMapping(value = "queryResourceGoodsFromTc.json", name = "查询商品分页列表-套餐")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromTc(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }


    /**
     * Member-scoped page with no fixed filters beyond order and fuzzy.
     */
    @RequestMapping(value = "queryResGooFromTcEdit.json", name = "查询商品分页列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGooFromTcEdit(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Same filters as queryResourceGoodsPage: goodsOrigin "0" and validFlag true.
     */
    @RequestMapping(value = "queryResGoodsFromRepRel.json", name = "推荐商品-平台代发")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromRepRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }


    /**
     * Uses assemMapParam rather than assemMapMemberParam and adds no fixed filters.
     */
    @RequestMapping(value = "queryResourceGoodsPageByPlant.json", name = "平台查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageByPlant(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page with no fixed filters beyond order and fuzzy.
     */
    @RequestMapping(value = "queryResGoodsFromQy.json", name = "查询商品分页列表-权益")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromQy(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Turns a page of goods into a flat list of all their SKUs. Example: a page of two goods with
     * 3 and 1 SKUs returns 4 SKUs with total 4.
     */
    @RequestMapping(value = "queryResGoodsFromYy.json", name = "查询商品分页列表-运营端频道管理")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsFromYy(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Paging applies to goods, not SKUs, so one page can hold any number of SKUs.
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            // One map is reused for every SKU query; only goodsCode changes per goods.
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", getTenantCode(request));
            List<RsSkuReDomain> rsSkuReDomains = new ArrayList<>();
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : supQueryResult.getList()) {
                map.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
                // Each goods costs one SKU query; goods with no SKUs add nothing.
                SupQueryResult<RsSkuReDomain> supQueryResult1 = rsSkuServiceRepository.querySkuPage(map);
                if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
                    rsSkuReDomains.addAll(supQueryResult1.getList());
                }
            }
            // List and rows both point to the same SKU list, and total is the SKU count for this
            // page, not a count across all pages.
            SupQueryResult<RsSkuReDomain> reDomainSupQueryResult = new SupQueryResult<>();
            reDomainSupQueryResult.setList(rsSkuReDomains);
            reDomainSupQueryResult.setRows(rsSkuReDomains);
            reDomainSupQueryResult.setTotal(rsSkuReDomains.size());
            return reDomainSupQueryResult;
        }
        // With no goods on the page, null is returned rather than an empty result.
        return null;
    }

    /**
     * Passes the new and the expected old state straight to the repository, which decides whether
     * the change applies.
     */
    @RequestMapping(value = "updateResourceGoodsState.json", name = "更新商品状态")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsState(String goodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".updateResourceGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateResourceGoodsState(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    /**
     * Passes every parsed id in one batch call; see getGoodsIdList for the accepted id format.
     */
    @RequestMapping(value = "updateAuditResourcePass.json", name = "商品上架(审核后)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourcePass(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAuditResourcePass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateAuditResourcePass(getGoodsIdList(goodsIdStr));
    }

    /**
     * Batch counterpart of the pass endpoint; the same id parsing applies.
     */
    @RequestMapping(value = "updateAuditResourceNoPass.json", name = "商品上架(审核不通过)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceNoPass(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAuditResourceNoPass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateAuditResourceNoPass(getGoodsIdList(goodsIdStr));
    }

    /**
     * Returns the ERRORCODE bean (a delete confirmation prompt) as soon as one code appears as
     * goodsRelGcode in any relation of the tenant; otherwise returns a bean with no error code.
     */
    @RequestMapping(value = "checkGoodsRel.json", name = "检查是否存在关联商品")
    @ResponseBody
    public HtmlJsonReBean checkGoodsRel(HttpServletRequest request, String goodsCodeStr) {
        if (StringUtils.isBlank(goodsCodeStr)) {
            logger.error(CODE + ".checkGoodsRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Codes are not trimmed, so "A, B" checks "A" and " B".
        List<String> goodsCodeList = getGoodsCodeList(goodsCodeStr);
        for(String goodsCode : goodsCodeList){
            Map<String,Object> map = new HashMap<>();
            map.put("goodsRelGcode",goodsCode);
            map.put("tenantCode",getTenantCode(request));
            SupQueryResult<RsGoodsRelReDomain> goodsRelReDomainSupQueryResult = goodsOtherServiceRepository.queryGoodsRelPage(map);
            // Stops at the first referenced code, so later codes are not checked.
            if(null != goodsRelReDomainSupQueryResult && goodsRelReDomainSupQueryResult.getList().size() > 0){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"商品已被关联， 确认删除？");
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * Splits on commas without trimming; String.split drops trailing empty parts, so "A,B," gives
     * [A, B] while "A,,B" keeps an empty middle code.
     */
    private List<String> getGoodsCodeList(String goodsCodeStr) {
        String[] codeStr = goodsCodeStr.split(",");
        List<String> goodsCodeList = new ArrayList<>();
        for (String code : codeStr) {
            goodsCodeList.add(code);
        }
        return goodsCodeList;
    }

    /**
     * Batch call to updateCannelResourceList; the other listing-cancel endpoints below call the
     * same repository method with the same id parsing.
     */
    @RequestMapping(value = "updateCannelResourceList.json", name = "商品下架")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceList(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateCannelResourceList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

    /**
     * Same as updateCannelResourceList under its own mapping.
     */
    @RequestMapping(value = "updateCannelResListFromXn.json", name = "商品下架-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromXn(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateCannelResListFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

    /**
     * Same as updateCannelResourceList under its own mapping.
     */
    @RequestMapping(value = "updateCannelResListFromTc.json", name = "商品下架-套餐")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromTc(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateCannelResListFromTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

    /**
     * Same as updateCannelResourceList under its own mapping.
     */
    @RequestMapping(value = "updateCannelResListFromFd.json", name = "商品下架-福点")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromFd(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateCannelResListFromFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

    /**
     * Same as updateCannelResourceList under its own mapping.
     */
    @RequestMapping(value = "updatePlatformResourceList.json", name = "平台商品下架")
    @ResponseBody
    public HtmlJsonReBean updatePlatformResourceList(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateCannelResourceList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

    /**
     * Same as updateCannelResourceList; the URL ends in FromSjPag while the Java method name does
     * not.
     */
    @RequestMapping(value = "updateCannelResListFromSjPag.json", name = "商品下架-上架商品列表")
    @ResponseBody
    public HtmlJsonReBean updateCannelResListFromSj(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateCannelResListFromSjPag", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

    /**
     * Loads and runs updateAhResource for each id in order; only the last id's result is returned,
     * so an earlier failure is hidden when a later id succeeds.
     */
    @RequestMapping(value = "updateAhResource.json", name = "商品审核")
    @ResponseBody
    public HtmlJsonReBean updateAhResource(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhResource", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Stays null only if the id list is empty, which the blank check makes unlikely.
        HtmlJsonReBean htmlJsonReBean = null;
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            htmlJsonReBean = rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        return htmlJsonReBean;
    }

    /**
     * Two phases: every goods first goes through updateAhResource one by one, then all ids pass
     * audit in one batch call. Per-goods results are ignored, so the batch pass decides the
     * response; saveResourceGoodsMain also calls this method.
     */
    @RequestMapping(value = "updateAhAndAuditResourcePass.json", name = "商品上架(免审核)")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResourcePass(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResourcePass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        // Each goods is loaded fresh by id because updateAhResource takes the full domain, not an
        // id.
        for (Integer goodsId : goodsIdList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        // Runs after the loop so the batch pass sees goods already processed by updateAhResource.
        return rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
    }

    /**
     * Same two-phase audit and pass as updateAhAndAuditResourcePass under its own mapping.
     */
    @RequestMapping(value = "updateAhAndAuditResourcePassGys.json", name = "商品上架(免审核)-供应商")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResourcePassGys(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResourcePassGys", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        return rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
    }

    /**
     * Same two-phase audit and pass as updateAhAndAuditResourcePass under its own mapping.
     */
    @RequestMapping(value = "updateAhAndAuditResPassFromPla.json", name = "商品上架(免审核)-平台")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromPla(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResPassFromPla", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        return rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
    }

    /**
     * Same two-phase audit and pass as updateAhAndAuditResourcePass under its own mapping.
     */
    @RequestMapping(value = "updateAhAndAuditResPassFromXn.json", name = "商品上架(免审核)-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromXn(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResPassFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        return rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
    }

    /**
     * Same two-phase audit and pass as updateAhAndAuditResourcePass under its own mapping.
     */
    @RequestMapping(value = "updateAhAndAuditResPassFromTc.json", name = "商品上架(免审核)-套餐")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromTc(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResPassFromTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        return rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
    }

    /**
     * Same two-phase audit and pass; its log key still names updateAhAndAuditResourcePass.
     */
    @RequestMapping(value = "updateAhAndAuditResPassFromFd.json", name = "商品上架(免审核)-福点")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromFd(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResourcePass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        return rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
    }

    /**
     * Same two-phase audit and pass as updateAhAndAuditResourcePass under its own mapping.
     */
    @RequestMapping(value = "updateAhAndAuditResPassFromDsjPag.json", name = "商品上架(免审核)-待上架商品列表")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromDsjPag(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResPassFromDsjPag", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        return rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
    }

    /**
     * Marks each goods dataState -1, expecting old state 0, one call per id.
     */
    @RequestMapping(value = "batchDeleteResourceGoods.json", name = "删除商品(逻辑删除)")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoods(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            // The expected old state 0 lets the repository skip goods in any other state; per-id
            // results are discarded.
            rsResourceGoodsServiceRepository.updateResourceGoodsState(goodsId, -1, 0);
        }
        // The response has no error code whatever the individual updates returned.
        return new HtmlJsonReBean();
    }

    /**
     * Same state-based delete (-1 from 0) as batchDeleteResourceGoods.
     */
    @RequestMapping(value = "batchDeleteResGoodsFromXn.json", name = "删除商品(逻辑删除)-虚拟")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsFromXn(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResGoodsFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            rsResourceGoodsServiceRepository.updateResourceGoodsState(goodsId, -1, 0);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Deletes through deleteResourceGoods, but only when no id has contract goods; all ids are
     * checked before any delete, so one referenced goods blocks the whole batch.
     */
    @RequestMapping(value = "batchDeleteResGoods.json", name = "删除商品-虚拟")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoods(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        // One map is reused; goodsCode and tenantCode are overwritten for each goods.
        Map<String, Object> gmap = new HashMap<>();
        for (Integer goodsId : goodsIdList) {
            // Tenant comes from the stored goods, not the request.
            RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            gmap.put("goodsCode", resourceGoods.getGoodsCode());
            gmap.put("tenantCode", resourceGoods.getTenantCode());
            SupQueryResult<OcContractGoodsReDomain> ocContractGoodsReDomainSupQueryResult =
                    ocContractServiceRepository.queryContractGoodsPage(gmap);
            // Any contract line for the goods returns the error before the delete loop starts.
            if (ListUtil.isNotEmpty(ocContractGoodsReDomainSupQueryResult.getList())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品有下过订单的不能删除");
            }
        }
        // Reached only after every goods passed the contract check.
        for (Integer goodsId : goodsIdList) {
            rsResourceGoodsServiceRepository.deleteResourceGoods(goodsId);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Same state-based delete (-1 from 0) as batchDeleteResourceGoods.
     */
    @RequestMapping(value = "batchDeleteResGoodsFromTc.json", name = "删除商品(逻辑删除)-套餐")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsFromTc(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResGoodsFromTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            rsResourceGoodsServiceRepository.updateResourceGoodsState(goodsId, -1, 0);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Same state-based delete (-1 from 0) as batchDeleteResourceGoods.
     */
    @RequestMapping(value = "batchDeleteResGoodsFromFd.json", name = "删除商品(逻辑删除)-福点")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsFromFd(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResGoodsFromFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            rsResourceGoodsServiceRepository.updateResourceGoodsState(goodsId, -1, 0);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Goods numbers are checked per merchant: the merchant code read from the request is the
     * memberCode filter.
     */
    @RequestMapping(value = "checkGoodsNo.json", name = "校验商品编号是否存在")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNo(HttpServletRequest request, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    /**
     * Same check as checkGoodsNo under its own mapping.
     */
    @RequestMapping(value = "checkGoodsNoFromXnRel.json", name = "校验商品编号是否存在-虚拟发布")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromXnRel(HttpServletRequest request, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    /**
     * Same check as checkGoodsNo under its own mapping.
     */
    @RequestMapping(value = "checkGoodsNoFromXnEdit.json", name = "校验商品编号是否存在-虚拟编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromXnEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    /**
     * Same check as checkGoodsNo under its own mapping.
     */
    @RequestMapping(value = "checkGoodsNoFromFdRel.json", name = "校验商品编号是否存在-福点发布")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromFdRel(HttpServletRequest request, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    /**
     * Same check as checkGoodsNo under its own mapping.
     */
    @RequestMapping(value = "checkGoodsNoFromFdEdit.json", name = "校验商品编号是否存在-福点编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromFdEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    /**
     * Same check as checkGoodsNo under its own mapping.
     */
    @RequestMapping(value = "checkGoodsNoTcEdit.json", name = "校验商品编号是否存在-套餐编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoTcEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    /**
     * Same check as checkGoodsNo under its own mapping.
     */
    @RequestMapping(value = "checkGoodsNoGysEdit.json", name = "校验商品编号是否存在-供应商编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoGysEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNoGysEdit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    /**
     * Same check as checkGoodsNo under its own mapping.
     */
    @RequestMapping(value = "checkGoodsNoFromRepRel.json", name = "校验商品编号是否存在-平台代发")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromRepRel(HttpServletRequest request, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNoFromRepRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getMerchantCode(request), goodsNo, goodsCode);
    }

    /**
     * Decides whether goodsNo is free for this member. With no goodsCode (a new goods), any valid
     * match is a clash; with a goodsCode (an edit), only a match with a different code is.
     * Example: editing G1, matches [G1] pass, matches [G1, G2] fail.
     */
    private HtmlJsonReBean checkGoodsNoMain(String memberCode, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // validFlag true limits the check to valid records, so goods excluded by that flag do not
        // block the number.
        Map<String, Object> param = getQueryMapParam("goodsNo,memberCode,validFlag", new Object[] {goodsNo, memberCode, true});
        SupQueryResult<RsResourceGoodsReDomain> rsList = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
        // No matching rows means the number is free.
        if (null == rsList || null == rsList.getRows() || rsList.getRows().isEmpty()) {
            return new HtmlJsonReBean();
        }
        boolean flag = false;
        // Edit path: every returned row must belong to the goods being edited.
        if (StringUtils.isNotBlank(goodsCode)) {
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : rsList.getRows()) {
                if (!goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode())) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
                }
            }
            // All rows were the edited goods, so the check below is skipped.
            flag = true;
        }
        // New-goods path: any existing row is a clash.
        if (!flag && null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
            logger.error(CODE + ".checkGoodsNo", " exist goodsNo");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
        }
        return new HtmlJsonReBean();
    }

    /**
     * Parses comma-separated ids with Integer.parseInt and no trimming, so "1, 2" throws
     * NumberFormatException on " 2"; also used for SKU id lists.
     */
    private List<Integer> getGoodsIdList(String goodsIdStr) {
        String[] idStr = goodsIdStr.split(",");
        List<Integer> goodsIdList = new ArrayList<>();
        for (String id : idStr) {
            goodsIdList.add(Integer.parseInt(id));
        }
        return goodsIdList;
    }

    /**
     * The SKU is bound from request parameters; tenant is then forced from the request.
     */
    @RequestMapping(value = "updateSku.json", name = "编辑商品SKU")
    @ResponseBody
    public HtmlJsonReBean updateSku(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overrides any tenantCode the client sent.
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsServiceRepository.updateSku(rsSkuReDomain);
    }

    /**
     * Same as updateSku under its own mapping.
     */
    @RequestMapping(value = "updateSkuFromFd.json", name = "编辑商品SKU-福点商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromFd(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsServiceRepository.updateSku(rsSkuReDomain);
    }

    /**
     * Same as updateSku under its own mapping.
     */
    @RequestMapping(value = "updateSkuFromXn.json", name = "编辑商品SKU-虚拟商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromXn(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSkuFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsServiceRepository.updateSku(rsSkuReDomain);
    }

    /**
     * Lists a classification's goods, each with up to three images chosen from its product tree's
     * file sorts. Only sorts with a positive minimum count are read, in GOODS_FILE_NO order; the
     * first sort with files gives one image and later sorts top up to three. Example: sort A with
     * 5 files, then sort B with 4, gives A's first file plus B's first two.
     */
    @RequestMapping(value = "queryResourceGoodsByClassTreeCode.json", name = "根据分类查询商品信息")
    @ResponseBody
    public HtmlJsonReBean queryResourceGoodsByClassTreeCode(HttpServletRequest request, String classtreeCode) {
        if (StringUtils.isBlank(classtreeCode)) {
            logger.error(CODE + ".queryResourceGoodsByClassTreeCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("classtreeCode", classtreeCode);
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsServiceRepository.queryResourceGoodsPage(map);
        // No goods for the classification gives the ERRORCODE bean; goods present gives a list
        // that can still be empty.
        if (null != supQueryResult && null != supQueryResult.getRows() && !supQueryResult.getRows().isEmpty()) {
            List<RsResourceGoodsReDomain> resourceGoodsReDomainList = new ArrayList<>();
            // Iterates list while the check above used rows; both come from the same query result.
            for (RsResourceGoodsReDomain resourceGoodsReDomain : supQueryResult.getList()) {
                List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
                // File sorts are read per goods by its own pntreeCode, so goods of different trees
                // can get different sorts.
                Map<String, Object> filesortPama = new HashMap<>();
                filesortPama.put("order", true);
                filesortPama.put("orderStr", "GOODS_FILE_NO ASC");
                filesortPama.put("pntreeCode", resourceGoodsReDomain.getPntreeCode());
                filesortPama.put("tenantCode", getTenantCode(request));
                SupQueryResult<RsGoodsFilesortReDomain> reDomainSupQueryResult = rsGoodsFilesortServiceRepository.queryGoodsFilesortPage(filesortPama);
                if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getRows() && !reDomainSupQueryResult.getRows().isEmpty()) {
                    for (RsGoodsFilesortReDomain goodsFilesortReDomain : reDomainSupQueryResult.getList()) {
                        // Checked before each sort, so scanning stops once three images are held.
                        if (rsGoodsFileDomainList.size() > 2) {
                            break;
                        }
                        // Sorts with a zero minimum count are never read for images.
                        if (goodsFilesortReDomain.getGoodsFileMinnum() > 0) {
                            Map<String, Object> fileMap = new HashMap<>();
                            fileMap.put("goodsCode", resourceGoodsReDomain.getGoodsCode());
                            fileMap.put("goodsFileSort", goodsFilesortReDomain.getGoodsFileSort());
                            fileMap.put("goodsFilesortName", goodsFilesortReDomain.getGoodsFilesortName());
                            fileMap.put("tenantCode", getTenantCode(request));
                            SupQueryResult<RsGoodsFileReDomain> goodsFileReDomainSupQueryResult = goodsOtherServiceRepository.queryGoodsFilePage(fileMap);
                            if (null != goodsFileReDomainSupQueryResult && null != goodsFileReDomainSupQueryResult.getRows()
                                    && !goodsFileReDomainSupQueryResult.getRows().isEmpty()) {
                                // The first sort that has files gives only its first file.
                                if (rsGoodsFileDomainList.size() <= 0) {
                                    rsGoodsFileDomainList.add(goodsFileReDomainSupQueryResult.getList().get(0));
                                } else {
                                    // Later sorts add files until the list holds three.
                                    for (RsGoodsFileReDomain rsGoodsFileReDomain : goodsFileReDomainSupQueryResult.getList()) {
                                        if (rsGoodsFileDomainList.size() < 3) {
                                            rsGoodsFileDomainList.add(rsGoodsFileReDomain);
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Goods whose tree has no file sorts are dropped from the result.
                    resourceGoodsReDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
                    resourceGoodsReDomainList.add(resourceGoodsReDomain);
                }
            }
            // A list built with the list constructor, not the ERRORCODE one.
            return new HtmlJsonReBean(resourceGoodsReDomainList);
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
    }

    /**
     * Saves goods on behalf of a supplier named in the JSON; the "replace" flag requires
     * memberCcode and memberCname and checks that supplier's channel scope.
     */
    @RequestMapping(value = "saveResGoodsReplace.json", name = "平台代供应商发布商品")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsReplace(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsReplace", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsReplace", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The session is still required even though the saved owner comes from the JSON on this
        // path.
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "replace");
    }

    /**
     * Save path with the "gys" flag: the caller's own channel must exist and its scope must accept
     * the goods.
     */
    @RequestMapping(value = "saveResourceGoodsGys.json", name = "增加商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsGys(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsGys", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsGys", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return saveResourceGoodsMain(request, paramStr, goodsRemark, "gys");
    }

    /**
     * Member-scoped page of goodsOrigin "6", the value the "gys" and "replace" save branches
     * write.
     */
    @RequestMapping(value = "queryResourceGoodsGys.json", name = "供应商商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGys(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Same goodsOrigin "6" page, limited to dataState 0.
     */
    @RequestMapping(value = "queryResourceGoodsGysDtj.json", name = "供应商待提交商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDtj(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 0);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Same goodsOrigin "6" page, limited to dataState 1.
     */
    @RequestMapping(value = "queryResourceGoodsGysDsh.json", name = "供应商待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDsh(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 1);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Same goodsOrigin "6" page, limited to dataState 2.
     */
    @RequestMapping(value = "queryResourceGoodsGysYsh.json", name = "供应商已审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysYsh(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 2);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Same state-based delete (-1 from 0) as batchDeleteResourceGoods.
     */
    @RequestMapping(value = "batchDeleteResGoodsGys.json", name = "删除商品(逻辑删除)-供应商")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsGys(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResGoodsGys", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            rsResourceGoodsServiceRepository.updateResourceGoodsState(goodsId, -1, 0);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Member-scoped page whose member filter depends on dataState: a missing or blank dataState,
     * or dataState 1, drops memberCode; dataState 1 also forces goodsOrigin "6". Example:
     * dataState 2 keeps memberCode; no dataState drops it.
     */
    @RequestMapping(value = "queryResourceGoodsPt.json", name = "平台商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPt(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The null test short-circuits, so String.valueOf never sees null here.
        if (null == param.get("dataState") || StringUtils.isBlank(String.valueOf(param.get("dataState")))) {
            param.remove("memberCode");
        }
        // String.valueOf accepts either an Integer 1 or a String "1" from the request map; a null
        // becomes "null" and does not match.
        if (String.valueOf(param.get("dataState")).equals("1")) {
            param.remove("memberCode");
            param.put("goodsOrigin", "6");
        }

        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page of goodsOrigin "12"; no dataState handling.
     */
    @RequestMapping(value = "queryResourceGoodsPtByTenant.json", name = "平台查询渠道来源商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtByTenant(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "12");

        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPtPageDsh.json", name = "平台列表中待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtPageDsh(HttpServletRequest request) {

        return null;
    }

    /**
     * Uses assemMapParam, not the member variant, then fixes goodsOrigin "6" and dataState 1.
     */
    @RequestMapping(value = "queryResourceGoodsPtDsh.json", name = "平台待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsh(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 1);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page with dataState 0 and no goodsOrigin filter.
     */
    @RequestMapping(value = "queryResourceGoodsPtDsj.json", name = "平台待上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsj(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 0);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page with dataState 2.
     */
    @RequestMapping(value = "queryResourceGoodsPtYsj.json", name = "平台已上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtYsj(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 2);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page with dataState -1, the state the batch logical deletes write.
     */
    @RequestMapping(value = "queryResourceGoodsPtTy.json", name = "平台停用商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtTy(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", -1);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Member-scoped page with dataState 3.
     */
    @RequestMapping(value = "queryResourceGoodsPtGysXj.json", name = "平台供应商下架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtGysXj(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 3);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * The request is unused; every state endpoint below funnels into fetchUpdate with the same
     * three values.
     */
    @RequestMapping(value = "updateResourceGoodsStateGys.json", name = "更新商品状态-供应商")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGys(HttpServletRequest request, String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * Same as updateResourceGoodsStateGys.
     */
    @RequestMapping(value = "updateResourceGoodsStateGysDtj.json", name = "更新商品状态-供应商-待提交")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysDtj(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * Same as updateResourceGoodsStateGys.
     */
    @RequestMapping(value = "updateResourceGoodsStateGysYsh.json", name = "更新商品状态-供应商-已审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysYsh(HttpServletRequest request, String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * Same as updateResourceGoodsStateGys.
     */
    @RequestMapping(value = "updateResourceGoodsStatePt.json", name = "更新商品状态-平台")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePt(HttpServletRequest request, String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * Same as updateResourceGoodsStateGys.
     */
    @RequestMapping(value = "updateResourceGoodsStatePtDsh.json", name = "更新商品状态-平台-待审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsh(HttpServletRequest request, String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * Accepts one id or a comma list; a list runs fetchUpdate per id and stops at the first null
     * bean or sysRecode "error". Ids already handled keep their new state.
     */
    @RequestMapping(value = "updateResourceGoodsStatePtDsj.json", name = "更新商品状态-平台-待上架")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsj(String goodsIdStr, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateResourceGoodsStatePtDsj", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A single id skips getGoodsIdList, so it is parsed by fetchUpdate with Integer.valueOf
        // instead.
        if (goodsIdStr.contains(",")) {
            List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
            HtmlJsonReBean htmlJsonReBean = null;
            for (Integer goodsId : goodsIdList) {
                htmlJsonReBean = fetchUpdate(String.valueOf(goodsId), dataState, oldDataState);
                // Stops at the first failure and returns a generic error, so later ids in the list
                // are not attempted.
                if (null == htmlJsonReBean || htmlJsonReBean.getSysRecode().equals("error")) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
            }
            // On full success the bean of the last id is returned.
            return htmlJsonReBean;
        } else {
            return fetchUpdate(goodsIdStr, dataState, oldDataState);
        }
    }

    /**
     * Same as updateResourceGoodsStateGys.
     */
    @RequestMapping(value = "updateResourceGoodsStatePtYsj.json", name = "更新商品状态-平台-已上架")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtYsj(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * Same as updateResourceGoodsStateGys.
     */
    @RequestMapping(value = "updateResourceGoodsStatePtTy.json", name = "更新商品状态-平台-停用")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtTy(String goodsId, Integer dataState, Integer oldDataState) {
        return fetchUpdate(goodsId, dataState, oldDataState);
    }

    /**
     * Shared single-goods state change; the repository receives the parsed id with both states
     * unchanged.
     */
    public HtmlJsonReBean fetchUpdate(String goodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".updateResourceGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A non-numeric id throws NumberFormatException from Integer.valueOf.
        return rsResourceGoodsServiceRepository.updateResourceGoodsState(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    /**
     * Save path with the "tc" flag: the session user also becomes memberCcode, and goodsOrigin is
     * "8".
     */
    @RequestMapping(value = "saveResourceGoodsTc.json", name = "增加套餐商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsTc(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsTc", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return saveResourceGoodsMain(request, paramStr, goodsRemark, "tc");
    }

    /**
     * Save path with the "fd" flag: the session user also becomes memberCcode, and goodsOrigin is
     * "10".
     */
    @RequestMapping(value = "saveResGoodsFromFd.json", name = "增加套餐商品-福点")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsFromFd(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsFromFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsFromFd", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return saveResourceGoodsMain(request, paramStr, goodsRemark, "fd");
    }

    /**
     * SKU page filtered by the channel that tginfoCode resolves to; see querySKu.
     */
    @RequestMapping(value = "queryResGoodsByDis.json", name = "根据站点和租户code查询商品sku-福点")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsByDis(HttpServletRequest request, String tginfoCode) {
        return querySKu(request, tginfoCode);
    }

    /**
     * Finds a channel code, first from the cached tginfo record, then from the cached app
     * environment via the tginfo's proappCode, and filters SKUs by it when one is found. With no
     * tginfoCode, or nothing cached, the query runs without a channel filter.
     */
    private SupQueryResult<RsSkuReDomain> querySKu(HttpServletRequest request, String tginfoCode) {
        // 获取参数
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Empty starting values mean an unknown tginfo leaves both lookups unused.
        String channelCode = "";
        String proappCode = "";
        if (StringUtils.isNotBlank(tginfoCode)) {
            // Cache key joins tginfoCode and tenant with a dash, e.g. "T1-TN" for tginfo T1 in
            // tenant TN.
            CmsTginfo tginfo = (CmsTginfo) SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode + "-" + getTenantCode(request), CmsTginfo.class);
            if (null != tginfo) {
                channelCode = tginfo.getChannelCode();
                proappCode = tginfo.getProappCode();
            }
        }
        // The environment is consulted only when the tginfo gave no channel but did give a
        // proappCode; its key is tenant first, e.g. "TN-P1".
        if (StringUtils.isBlank(channelCode) && StringUtils.isNotBlank(proappCode)) {
            TmProappEnv tmProappEnv =
                    (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", getTenantCode(request) + "-" + proappCode, TmProappEnv.class);
            if (null != tmProappEnv) {
                channelCode = tmProappEnv.getChannelCode();
            }
        }
        // Without a channel code, no channelCode entry is added and any channelCode already in the
        // request map stays.
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        logger.error("====", param.toString());
        return rsSkuServiceRepository.querySkuPage(param);
    }

    /**
     * Same as queryResGoodsByDis.
     */
    @RequestMapping(value = "queryResGoodsByDisForBus.json", name = "根据站点和租户code查询商品sku-福点")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsByDisForBus(HttpServletRequest request, String tginfoCode) {
        return querySKu(request, tginfoCode);
    }

    /**
     * Same as queryResGoodsByDis.
     */
    @RequestMapping(value = "queryResGoodsForBusByDis.json", name = "根据站点和租户code查询商品sku-用于商家")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsForBusByDis(HttpServletRequest request, String tginfoCode) {
        return querySKu(request, tginfoCode);
    }


    /**
     * Save path with the "xn" flag: goodsOrigin is forced to "0" with no owner copy or channel
     * check.
     */
    @RequestMapping(value = "saveResGoodsFromXn.json", name = "增加套餐商品-虚拟")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsFromXn(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsFromXn", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return saveResourceGoodsMain(request, paramStr, goodsRemark, "xn");
    }

    /**
     * Uses assemMapParam and adds no fixed filters.
     */
    @RequestMapping(value = "queryResGoodsFromPtFd.json", name = "查询商品分页列表-平台福点")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFd(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * Same batch call to updateCannelResourceList as the other listing-cancel endpoints.
     */
    @RequestMapping(value = "updateResListFromPtFd.json", name = "商品下架-平台福点")
    @ResponseBody
    public HtmlJsonReBean updateResListFromPtFd(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateResListFromPtFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

    /**
     * skuIds are parsed with getGoodsIdList, so the same comma-list rules apply to SKU ids.
     */
    @RequestMapping(value = "updateCannelSkuList.json", name = "sku-撤牌")
    @ResponseBody
    public HtmlJsonReBean updateCannelSkuList(String skuIds) {
        if (StringUtils.isBlank(skuIds)) {
            logger.error(CODE + ".updateCannelSkuList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelSku(getGoodsIdList(skuIds));
    }

    /**
     * Same as updateCannelSkuList under its own mapping.
     */
    @RequestMapping(value = "updateCanSkuLisFromTc.json", name = "sku-撤牌-套餐")
    @ResponseBody
    public HtmlJsonReBean updateCanSkuLisFromTc(String skuIds) {
        if (StringUtils.isBlank(skuIds)) {
            logger.error(CODE + ".updateCanSkuLisFromTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelSku(getGoodsIdList(skuIds));
    }

    /**
     * Same as updateCannelSkuList under its own mapping.
     */
    @RequestMapping(value = "updateCanSkuLisFromXn.json", name = "sku-撤牌-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateCanSkuLisFromXn(String skuIds) {
        if (StringUtils.isBlank(skuIds)) {
            logger.error(CODE + ".updateCanSkuLisFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelSku(getGoodsIdList(skuIds));
    }

    /**
     * Same as updateCannelSkuList under its own mapping.
     */
    @RequestMapping(value = "updateCanSkuLisFromFd.json", name = "sku-撤牌-福点")
    @ResponseBody
    public HtmlJsonReBean updateCanSkuLisFromFd(String skuIds) {
        if (StringUtils.isBlank(skuIds)) {
            logger.error(CODE + ".updateCanSkuLisFromFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelSku(getGoodsIdList(skuIds));
    }
    /**
     * Batch SKU audit pass; SKU ids are parsed like goods ids.
     */
    @RequestMapping(value = "updateAuditSkuPass.json", name = "sku-挂牌审核通过")
    @ResponseBody
    public HtmlJsonReBean updateAuditSkuPass(String skuIds) {
        if (StringUtils.isBlank(skuIds)) {
            logger.error(CODE + ".updateAuditSkuPass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateAuditSkuPass(getGoodsIdList(skuIds));
    }
    /**
     * Same as updateAuditSkuPass under its own mapping.
     */
    @RequestMapping(value = "updateAudSkuPassFromTc.json", name = "sku-挂牌审核通过-套餐")
    @ResponseBody
    public HtmlJsonReBean updateAudSkuPassFromTc(String skuIds) {
        if (StringUtils.isBlank(skuIds)) {
            logger.error(CODE + ".updateAudSkuPassFromTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateAuditSkuPass(getGoodsIdList(skuIds));
    }
    /**
     * Same as updateAuditSkuPass under its own mapping.
     */
    @RequestMapping(value = "updateAudSkuPassFromXn.json", name = "sku-挂牌审核通过-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateAudSkuPassFromXn(String skuIds) {
        if (StringUtils.isBlank(skuIds)) {
            logger.error(CODE + ".updateAudSkuPassFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateAuditSkuPass(getGoodsIdList(skuIds));
    }
    /**
     * Same as updateAuditSkuPass under its own mapping.
     */
    @RequestMapping(value = "updateAudSkuPassFromFd.json", name = "sku-挂牌审核通过-福点")
    @ResponseBody
    public HtmlJsonReBean updateAudSkuPassFromFd(String skuIds) {
        if (StringUtils.isBlank(skuIds)) {
            logger.error(CODE + ".updateAudSkuPassFromFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateAuditSkuPass(getGoodsIdList(skuIds));
    }

    /**
     * Tagged goods page limited to goodsOrigin "16", with tags decoded by makeResourceGoodsRtag.
     */
    @RequestMapping(value = "queryRtagGoodsPageJdBook.json", name = "商品分页列表-JD图书")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPageJdBook(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "16");
        return makeResourceGoodsRtag(param);
    }

    /**
     * Tagged goods page limited to goodsOrigin "15".
     */
    @RequestMapping(value = "queryRtagGoodsPageJd.json", name = "商品分页列表-JD特卖")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPageJd(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "15");
        return makeResourceGoodsRtag(param);
    }

    /**
     * Member-scoped tagged page that follows the dataState rule of queryResourceGoodsPt, starting
     * from goodsOrigin "12".
     */
    @RequestMapping(value = "queryRtagGoodsPagePlat.json", name = "平台商品分页列表-带标签")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPagePlat(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Set first so that dataState 1 can replace it with "6" below.
        param.put("goodsOrigin", "12");
        if (null == param.get("dataState") || StringUtils.isBlank(String.valueOf(param.get("dataState")))) {
            param.remove("memberCode");
        }
        // Example: dataState 1 drops memberCode and yields goodsOrigin "6"; dataState 2 keeps
        // memberCode with goodsOrigin "12".
        if (String.valueOf(param.get("dataState")).equals("1")) {
            param.remove("memberCode");
            param.put("goodsOrigin", "6");
        }
        return makeResourceGoodsRtag(param);
    }

    /**
     * Tagged page fixed to dataOpbillstate 1 and dataState 2, with no member scope.
     */
    @RequestMapping(value = "queryRtagGoodsPage.json", name = "标签商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsRtagReDomain> queryRtagGoodsPage(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataOpbillstate", 1);
        param.put("dataState", 2);
        return makeResourceGoodsRtag(param);
    }

    /**
     * Decodes each row's rtag into tag objects in place and returns the same result object.
     */
    private SupQueryResult<RsResourceGoodsRtagReDomain> makeResourceGoodsRtag(Map<String, Object> param) {
        SupQueryResult<RsResourceGoodsRtagReDomain> supQueryResult = rsResourceGoodsServiceRepository.queryResourcesGoodsRtagPage(param);
        if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (RsResourceGoodsRtagReDomain rsResourceGoodsRtagReDomain : supQueryResult.getList()) {
                // rtag holds one or more JSON objects separated by commas, without enclosing
                // brackets.
                String str = rsResourceGoodsRtagReDomain.getRtag();
                if (StringUtils.isBlank(str)) {
                    continue;
                }
                // Wrapping in brackets makes a JSON array, e.g. {"a":1},{"a":2} becomes
                // [{"a":1},{"a":2}], giving two tags.
                str = "[" + str + "]";
                List<RsGoodsRtagReDomain> rsGoodsRtagReDomainList =
                        (List<RsGoodsRtagReDomain>) JsonUtil.buildNonDefaultBinder().getJsonToList(str, RsGoodsRtagReDomain.class);
                // A row whose tags fail to bind is logged and left without a tag list; the other
                // rows are still processed.
                if (ListUtil.isEmpty(rsGoodsRtagReDomainList)) {
                    logger.error(CODE + ".queryRtagGoodsPage", "标签对象转换失败！");
                    continue;
                }
                rsResourceGoodsRtagReDomain.setRsGoodsRtagReDomains(rsGoodsRtagReDomainList);
            }
        }
        return supQueryResult;
    }

    /**
     * Imports goods rows in two passes. Pass one checks every row against tenant data and collects
     * messages; pass two writes only when no row failed. Each row is one SKU, and rows sharing a
     * goodsNo become one goods with several SKUs.
     */
    @RequestMapping(value = "importResourceGoodsBatch.json", name = "批量导入商品")
    @ResponseBody
    public HtmlJsonReBean importResourceGoodsBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".importResourceGoodsBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".importResourceGoodsBatch", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // Each element is a flat row carrying goods fields plus one SKU's number, spec text,
        // prices and stock count.
        List<RsResourceGoodsDomain> rsResourceGoodsDomains = (List<RsResourceGoodsDomain>) JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, RsResourceGoodsDomain.class);
        // Messages from every failing row are collected so one response can list them all.
        StringBuilder error = new StringBuilder();
        // These lists make each unknown name or duplicate SKU number reported once, however many
        // rows repeat it.
        List<String> errorClasstreeName = new ArrayList<>();
        List<String> errorBrandName = new ArrayList<>();
        List<String> errorFgreightName = new ArrayList<>();
        List<String> errorSkuNo = new ArrayList<>();
        List<String> errorSpec = new ArrayList<>();
        List<String> errorMember = new ArrayList<>();
        // Cache of supplier company name to user code, so each name is queried at most once when
        // found.
        Map<String, String> memberCname = new HashMap<>();
        // Per goodsNo, the SKU numbers seen so far in this file, joined by commas.
        Map<String, String> goodsAndSkuNo = new HashMap<>();
        // Cache of pntreeCode to product-tree type, filled only when a non-blank type is found.
        Map<String, String> goodsMap = new HashMap<>();
        List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();
        // Running stock total per goodsNo across its rows, written onto the goods after it is
        // saved.
        Map<String, BigDecimal> goodsNoMap = new HashMap<>();
        BigDecimal goodsNums = BigDecimal.ZERO;
        for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
            boolean flag = true;
            String goodsNo = rsResourceGoodsDomain.getGoodsNo();
            String classtreeName = rsResourceGoodsDomain.getClasstreeName();
            String brandName = rsResourceGoodsDomain.getBrandName();
            String freightTemName = rsResourceGoodsDomain.getFreightTemName();
            String expressName = rsResourceGoodsDomain.getMemo();
            String spec = rsResourceGoodsDomain.getGoodsSpec();
            // Missing prices become zero here, so a row is never rejected for a missing price.
            BigDecimal nPrice = (null == rsResourceGoodsDomain.getPricesetNprice() ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetNprice());
            BigDecimal basePrice = (null == rsResourceGoodsDomain.getPricesetBaseprice() ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetBaseprice());
            BigDecimal makePrice =
                    (null == rsResourceGoodsDomain.getPricesetMakeprice() ? BigDecimal.ZERO : rsResourceGoodsDomain.getPricesetMakeprice());
            String skuNo = rsResourceGoodsDomain.getSkuNo();
            String memeberCname = rsResourceGoodsDomain.getMemberCname();
            rsResourceGoodsDomain.setPricesetNprice(nPrice);
            rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
            rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
            // Any blank required field aborts the whole import at once with no writes, since
            // writing only happens after the loop; the express template (memo) is optional.
            if (StringUtils.isBlank(goodsNo) || StringUtils.isBlank(classtreeName) || StringUtils.isBlank(skuNo)
                    || StringUtils.isBlank(brandName) || StringUtils.isBlank(freightTemName) || StringUtils.isBlank(memeberCname)
                    || StringUtils.isBlank(spec) || null == rsResourceGoodsDomain.getPricesetNprice()
                    || null == rsResourceGoodsDomain.getPricesetBaseprice() || null == rsResourceGoodsDomain.getPricesetMakeprice()
                    || StringUtils.isBlank(rsResourceGoodsDomain.getInvrateMeno())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在空值！ 请仔细检查");
            }
            // Adds this row's stock to its goodsNo total while the total is zero or above.
            // Example: rows with goodsNo N1 and goodsNum 5 and 3 give a total of 8.
            goodsNums = goodsNoMap.get(goodsNo) == null ? BigDecimal.ZERO : goodsNoMap.get(goodsNo);
            if (goodsNums.compareTo(BigDecimal.ZERO) == 0 || goodsNums.compareTo(BigDecimal.ZERO) == 1) {
                goodsNums = goodsNums.add(null == rsResourceGoodsDomain.getGoodsNum() ? BigDecimal.ZERO : rsResourceGoodsDomain.getGoodsNum());
                goodsNoMap.put(goodsNo, goodsNums);
            }
            // Imported goods get fixed values: dataOpbillstate 0, goodsOrigin "0", goodsType "00",
            // and the session user as owner.
            rsResourceGoodsDomain.setTenantCode(tenantCode);
            rsResourceGoodsDomain.setDataOpbillstate(0);
            rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberName(getShopdeName(userSession));
            rsResourceGoodsDomain.setGoodsOrigin("0");
            rsResourceGoodsDomain.setGoodsType("00");
            // goodsType from the row's own pntreeCode, cached by code; the classification step
            // below can replace it.
            if (!goodsMap.containsKey(rsResourceGoodsDomain.getPntreeCode())) {
                Map<String, Object> mapP = new HashMap<>();
                mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
                mapP.put("tenantCode", getTenantCode(request));
                RsPntreeReDomain rsPntreeReDomain = rsPntreeServiceRepository.getPntreeByCode(mapP);
                if (null != rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
                    rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
                    goodsMap.put(rsResourceGoodsDomain.getPntreeCode(), rsPntreeReDomain.getPntreeType());
                }
            } else {
                // Reuses the type cached for an earlier row with the same pntreeCode.
                rsResourceGoodsDomain.setGoodsType(goodsMap.get(rsResourceGoodsDomain.getPntreeCode()));
            }
            // Supplier company name is resolved to a user code within the tenant and stored as
            // memberCcode.
            if (memberCname.containsKey(memeberCname)) {
                rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
            } else {
                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans =
                        userServiceRepository.queryUserinfoList(getQueryMapParam("userinfoCompname,tenantCode", new Object[] {memeberCname, tenantCode}));
                // Only the first row with a given unknown name is flagged, but one failed row
                // already blocks the whole write, so later rows need no flag.
                if (null == umUserinfoReDomainBeans || ListUtil.isEmpty(umUserinfoReDomainBeans)) {
                    if (!errorMember.contains(memeberCname)) {
                        error.append("供应商： 【" + memeberCname + "】 不存在；\n");
                        errorMember.add(memeberCname);
                        flag = false;
                    }
                } else {
                    // The first user found for the company name is taken.
                    String memberCcode = umUserinfoReDomainBeans.get(0).getUserinfoCode();
                    rsResourceGoodsDomain.setMemberCcode(memberCcode);
                    memberCname.put(memeberCname, memberCcode);
                }
            }
            String pntreeCode = null;
            if (StringUtils.isNotBlank(classtreeName)) {
                // Only the last path segment is looked up: "Food/Fruit/Apple" searches for
                // "Apple", and the stored classtreeName becomes "Apple".
                String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
                RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeServiceRepository.checkClasstreeName(lastName, tenantCode);
                if (null == rsClasstreeReDomain) {

                    if (!errorClasstreeName.contains(classtreeName)) {
                        error.append("分类： 【" + classtreeName + "】 未维护；\n");
                        errorClasstreeName.add(classtreeName);
                        flag = false;
                    }
                } else {
                    // The stored name is cut to the last segment only after the lookup succeeds.
                    rsResourceGoodsDomain.setClasstreeName(lastName);
                    if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())) {
                        // The classification's own pntreeCode decides the product tree, and this
                        // replaces any pntreeCode sent in the row.
                        RsPntreeReDomain rsPntreeReDomain =
                                rsPntreeServiceRepository.getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode", new Object[] {rsClasstreeReDomain.getPntreeCode(), tenantCode}));
                        if (null != rsPntreeReDomain) {
                            pntreeCode = rsPntreeReDomain.getPntreeCode();
                            rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
                            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
                            rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                            // Tree type wins here over the earlier goodsType; a blank tree type
                            // falls back to "00".
                            rsResourceGoodsDomain.setGoodsType(StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType()) ? rsPntreeReDomain.getPntreeType() : "00");
                        } else {
                            logger.error(CODE + ".importResourceGoodsBatch", "pntreeCode 未在表中找到对应数据！！！！");
                            error.append(" 分类： 【" + classtreeName + "】 中，末级分类类型关联异常！；\n");
                            flag = false;
                        }
                    } else {
                        // A classification with no linked tree fails the row; pntreeCode stays
                        // null, so the spec step below is skipped.
                        error.append(" 分类： 【" + classtreeName + "】 中，末级分类未关联类型；\n");
                        flag = false;
                    }
                }
            }
            // An unknown brand fails the row; a known brand sets brandCode.
            if (StringUtils.isNotBlank(brandName)) {
                RsBrandReDomain rsBrandReDomain = rsBrandServiceRepository.getBrandByName(brandName, tenantCode);
                if (null == rsBrandReDomain) {
                    if (!errorBrandName.contains(brandName)) {
                        error.append(" 品牌： 【" + brandName + "】 不存在；\n");
                        errorBrandName.add(brandName);
                        flag = false;
                    }

                } else {
                    rsResourceGoodsDomain.setBrandCode(rsBrandReDomain.getBrandCode());
                }
            }
            // Freight templates are queried with memo 1, express templates with memo 0.
            if (StringUtils.isNotBlank(freightTemName)) {
                SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemServiceRepository
                        .queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode,memo", new Object[] {freightTemName, tenantCode, 1}));
                if (null != wlFreightExpReDomainSupQueryResult && !ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())) {
                    rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
                } else {
                    if (!errorFgreightName.contains(freightTemName)) {
                        error.append(" 物流模板： 【" + freightTemName + "】 不存在；\n");
                        errorFgreightName.add(freightTemName);
                        flag = false;
                    }
                }
            }
            // Runs after the freight lookup and writes the same freightTemCode field, so a found
            // express template replaces the freight template's code.
            if (StringUtils.isNotBlank(expressName)) {
                SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult = wlFreightTemServiceRepository
                        .queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode,memo", new Object[] {expressName, tenantCode, 0}));
                if (null != wlFreightExpReDomainSupQueryResult && !ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())) {
                    rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
                } else {
                    if (!errorFgreightName.contains(expressName)) {
                        error.append(" 快递模板不存在： 【" + expressName + "】 不存在；\n");
                        errorFgreightName.add(expressName);
                        flag = false;
                    }
                }
            }
            // Rejects a SKU number repeated under the same goodsNo within this file.
            if (StringUtils.isNotBlank(goodsNo)) {
                if (goodsAndSkuNo.containsKey(goodsNo)) {
                    String value = goodsAndSkuNo.get(goodsNo);
                    // Wrapping in commas makes the match exact: with "S1,S2" stored, ",S1,S2,"
                    // contains ",S2," but not ",S12,".
                    if (("," + value + ",").contains("," + skuNo + ",")) {
                        error.append(" 货品编号： 【" + skuNo + "】 重复；\n");
                        // Recording the number here stops the stored-data check below from also
                        // reporting it as already existing.
                        errorSkuNo.add(skuNo);
                        flag = false;
                    } else {
                        goodsAndSkuNo.put(goodsNo, value + "," + skuNo);
                    }
                } else {
                    goodsAndSkuNo.put(goodsNo, skuNo);
                }
            }
            // Rejects a SKU number already stored under the first existing goods with this goodsNo
            // in the tenant.
            if (StringUtils.isNotBlank(skuNo)) {
                SupQueryResult<RsResourceGoodsReDomain> supQueryResult =
                        rsResourceGoodsServiceRepository.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode", new Object[] {goodsNo, tenantCode}));
                if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                    String goodsCode = supQueryResult.getList().get(0).getGoodsCode();
                    SupQueryResult<RsSkuReDomain> rsSkuList =
                            rsSkuServiceRepository.querySkuPage(getQueryMapParam("goodsCode,skuNo,tenantCode", new Object[] {goodsCode, skuNo, tenantCode}));
                    // Reports each stored clash once per SKU number.
                    if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList()) && !errorSkuNo.contains(skuNo)) {
                        error.append(" 货品编号： 【" + skuNo + "】 已存在；\n");
                        errorSkuNo.add(skuNo);
                        flag = false;
                    }
                }
            }
            // Spec text is split on "/", and each option must exist in the resolved product tree.
            // Example: "Red/XL" needs both "Red" and "XL"; with no resolved tree the list stays
            // empty.
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
            if (StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)) {
                String[] str = spec.split("/");
                for (int i = 0; i < str.length; i++) {
                    RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
                    // Each match gives one spec value carrying its group code, spec code and
                    // option name.
                    RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecServiceRepository.checkSpecName(pntreeCode, str[i], tenantCode);
                    if (null != rsSpecOptionReDomain) {
                        rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
                        rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
                        rsSpecValueDomain.setTenantCode(tenantCode);
                        rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    } else {
                        if (!errorSpec.contains(str[i])) {
                            error.append(" 规格： 【" + str[i] + "】 不存在；\n");
                            errorSpec.add(str[i]);
                            flag = false;
                        }
                    }
                }
            }
            // The row is stamped even when it failed, but failed rows are never written.
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
            // Only rows with no failed lookups are queued for writing.
            if (flag) {
                inserResourceGoodsList.add(rsResourceGoodsDomain);
            }


        }
        // Query map for tax-rate records, reused across rows; every entry is overwritten before
        // each query.
        Map<String,Object> mapStr = new HashMap<>();

        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // One tax-rate object is shared by all new goods; its per-goods fields are reset before
        // each save.
        InvInvrateDomain invInvrateDomain = new InvInvrateDomain();
        String code = null;
        invInvrateDomain.setMemberCode(userSession.getUserPcode());
        invInvrateDomain.setMemberName(userSession.getUserName());
        invInvrateDomain.setUserCode(userSession.getUserCode());
        invInvrateDomain.setUserName(userSession.getUserName());
        invInvrateDomain.setTenantCode(getTenantCode(request));
        // All-or-nothing gate: a single failed row means nothing is written and the joined
        // messages are returned.
        if (rsResourceGoodsDomains.size() == inserResourceGoodsList.size()) {
            for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
                // Each row becomes exactly one SKU built from its own price, stock, weight and
                // owner fields.
                RsSkuDomain rsSkuDomain = new RsSkuDomain();
                rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsSpec());
                rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
                rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
                rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
                rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
                rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
                rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());
                rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
                rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
                rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
                rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());
                rsSkuDomain.setGoodsType(rsResourceGoodsDomain.getGoodsType());
                rsSkuDomain.setTenantCode(tenantCode);
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                // Rechecked for every row after earlier rows were saved, so a second row with the
                // same goodsNo finds the goods the first row created. Example: rows N1/S1 and
                // N1/S2 create goods N1 with S1, then add S2 as an extra SKU.
                SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsServiceRepository
                        .queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode", new Object[] {rsResourceGoodsDomain.getGoodsNo(), tenantCode}));
                // Existing goods: only a SKU is added, linked by the goods' spuCode and goodsCode.
                if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                    rsSkuDomain.setSpuCode(supQueryResult.getList().get(0).getSpuCode());
                    rsSkuDomain.setGoodsCode(supQueryResult.getList().get(0).getGoodsCode());
                    rsSkuDomain.setSpecList(rsResourceGoodsDomain.getRsSpecValueDomainList());
                    // The SKU gets this row's spec values; the goods record itself is not updated
                    // on this path.
                    htmlJsonReBean = rsSkuServiceRepository.saveSku(rsSkuDomain);
                    if (null != htmlJsonReBean.getDataObj()) {
                        mapStr.put("invrateOptype", "goodsCode");
                        mapStr.put("invrateOpcode", supQueryResult.getList().get(0).getGoodsCode());
                        mapStr.put("startRow", 0);
                        mapStr.put("rows", 1);
                        // Takes the first tax-rate record tied to this goods code and updates it
                        // with this row's name, memo and rate, so the last row of a goodsNo
                        // decides the stored rate.
                        SupQueryResult<InvInvrateReDomain> invInvrateReDomainSupQueryResult = invInvrateServiceRepository.queryInvratePage(mapStr);
                        if (ListUtil.isNotEmpty(invInvrateReDomainSupQueryResult.getList())) {
                            InvInvrateReDomain invInvrateReDomainStr =  invInvrateReDomainSupQueryResult.getList().get(0);
                            invInvrateReDomainStr.setInvrateOpname(rsResourceGoodsDomain.getGoodsName());
                            invInvrateReDomainStr.setInvrateMeno(rsResourceGoodsDomain.getInvrateMeno());
                            invInvrateReDomainStr.setInvrateOptype("goodsCode");
                            invInvrateReDomainStr.setInvrateOpcode(supQueryResult.getList().get(0).getGoodsCode());
                            // A missing rate is stored as zero.
                            invInvrateReDomainStr.setInvrateRate(rsResourceGoodsDomain.getInvrateRate() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getInvrateRate());
                            invInvrateServiceRepository.updateInvrate(invInvrateReDomainStr);
                        }
                    }
                } else {
                    // New goods: saved together with its single SKU and spec values.
                    htmlJsonReBean = rsResourceGoodsServiceRepository.saveResourceGoods(rsResourceGoodsDomain);
                    if (null != htmlJsonReBean.getDataObj()) {
                        // The saved goods' stock is then replaced by the total over all rows with
                        // its goodsNo, e.g. 8 in the 5 plus 3 example, not just this row's count.
                        if (goodsNoMap.containsKey(rsResourceGoodsDomain.getGoodsNo())) {
                            rsResourceGoodsDomain.setGoodsNum(goodsNoMap.get(rsResourceGoodsDomain.getGoodsNo()));

                            rsResourceGoodsServiceRepository.updateRsResourceGoodsBygoodsNo(rsResourceGoodsDomain.getGoodsNum(), rsResourceGoodsDomain.getGoodsNo(), rsResourceGoodsDomain.getTenantCode());
                        }
                        // The code returned by the save links the new tax-rate record to the
                        // goods.
                        code = htmlJsonReBean.getDataObj().toString();
                        invInvrateDomain.setInvrateOpname(rsResourceGoodsDomain.getGoodsName());
                        invInvrateDomain.setInvrateMeno(rsResourceGoodsDomain.getInvrateMeno());
                        invInvrateDomain.setInvrateOptype("goodsCode");
                        invInvrateDomain.setInvrateOpcode(code);
                        invInvrateDomain.setInvrateRate(rsResourceGoodsDomain.getInvrateRate() == null ? BigDecimal.ZERO : rsResourceGoodsDomain.getInvrateRate());
                        invInvrateServiceRepository.saveInvrate(invInvrateDomain);
                    }
                }
            }
            // Returns the bean of the last row written; results of earlier rows are not combined.
            return htmlJsonReBean;
        } else {
            // All collected messages, one per line, in the order the checks found them.
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error.toString());
        }
    }


    /**
     * Passes the tenant, SKU numbers and area to the tag repository's stock lookup.
     */
    @RequestMapping(value = "stock/getNewStockById.json", name = "jd商品是否有库存")
    @ResponseBody
    public HtmlJsonReBean stockGetNewStockById(HttpServletRequest request, String skuNums, String area) {
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(skuNums) || StringUtils.isBlank(area)) {
            logger.error(CODE + ".stockGetNewStockById", "参数不能为空！");
        }
        HtmlJsonReBean htmlJsonReBean = rsGoodsRtagServiceRepository.stockGetNewStockById(tenantCode, skuNums, area);
        // A null dataObj from the repository becomes an ERRORCODE bean; otherwise the repository
        // bean is returned as is.
        if (null == htmlJsonReBean.getDataObj()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }
        return htmlJsonReBean;
    }

    /**
     * The SKU is bound from request parameters, and tenant is forced from the request before the
     * stock and price update.
     */
    @RequestMapping(value = "updateSkuGoodsNumAndPrice.json", name = "修改库存跟价格（上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuGoodsNumAndPrice(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSkuGoodsNumAndPrice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsServiceRepository.updateSkuGoodsNumAndPrice(rsSkuReDomain);
    }

    /**
     * Same filters as queryResourceGoodsPage: goodsOrigin "0" and validFlag true.
     */
    @RequestMapping(value = "queryResGoodsSalesman.json", name = "业务员查询商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsSalesman(HttpServletRequest request) {
        // 获取参数
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * SKU page for a tginfo's channel, using the same resolution as querySKu through
     * getChannelCode.
     */
    @RequestMapping(value = "querySimpSkuForPm.json", name = "根据站点和租户code查询商品sku-用于营销")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryPmSku(HttpServletRequest request, String tginfoCode) {
        // 获取参数
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // Only ordering is requested; unlike querySKu, fuzzy matching is not set.
            param.put("order", true);
        }
        // With no channel found, the page is not narrowed by channel.
        String channelCode = getChannelCode(tginfoCode, getTenantCode(request));
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        return rsSkuServiceRepository.querySkuPage(param);
    }

    /**
     * Returns the channel code for a tginfo in a tenant, or "" when none is found. The tginfo
     * cache key is tginfoCode then tenant, e.g. "T1-TN"; the environment key is tenant then
     * proappCode, e.g. "TN-P1".
     */
    private String getChannelCode(String tginfoCode, String tenantCode) {
        String channelCode = "";
        String proappCode = "";
        if (StringUtils.isNotBlank(tginfoCode)) {
            CmsTginfo tginfo = (CmsTginfo) SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode + "-" + tenantCode, CmsTginfo.class);
            if (null != tginfo) {
                channelCode = tginfo.getChannelCode();
                proappCode = tginfo.getProappCode();
            }
        }
        // The environment is consulted only when the tginfo gave no channel but did give a
        // proappCode.
        if (StringUtils.isBlank(channelCode) && StringUtils.isNotBlank(proappCode)) {
            TmProappEnv tmProappEnv =
                    (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode",tenantCode + "-" + proappCode , TmProappEnv.class);
            if (null != tmProappEnv) {
                channelCode = tmProappEnv.getChannelCode();
            }
        }
        // An empty string, not null, signals that no channel was found; callers test it with
        // isNotBlank.
        return channelCode;
    }
}
