/*
 * Spring MVC controller for training video entries and the course goods they are bound to, with
 * JSON endpoints to query, save, bind and change the state of both. Course save and update take
 * the goods JSON, check files, category and prices, and fill member fields from the session. They
 * then save through the goods repository, and only after that rebind the chosen videos to the
 * saved goods code, so a goods save can succeed while the binding step still reports failures.
 * Video state changes spread to user video records, user course selections and, when a course has
 * no on-sale video left, to taking the course off sale. Course list endpoints add each row's bound
 * videos with one extra query per row, and an Excel export builds an HSSF workbook, writes it to a
 * temp file, reads it back and sends it to a file-save service call.
 */
package com.altelio.laser.controller.fc.controller;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.common.bean.DisChannel;
import com.altelio.laser.controller.common.bean.FmFileDomainBean;
import com.altelio.laser.controller.common.bean.FmFileReDomainBean;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.util.ExportExcelUtlis;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.cms.domain.CmsConttitleReDomain;
import com.altelio.laser.controller.facade.cms.domain.CmsTginfoMenuReDomain;
import com.altelio.laser.controller.facade.cms.repository.CmsConttitleServiceRepository;
import com.altelio.laser.controller.facade.cms.repository.CmsTginfoMenuServiceRepository;
import com.altelio.laser.controller.facade.cms.repository.CmsTginfoServiceRepository;
import com.altelio.laser.controller.facade.fc.domain.FcTraintemEntryDomain;
import com.altelio.laser.controller.facade.fc.domain.FcTraintemEntryReDomain;
import com.altelio.laser.controller.facade.fc.repository.FcTraintemEntryServiceRepository;
import com.altelio.laser.controller.facade.fc.repository.FcTrainuserEntryServiceRepository;
import com.altelio.laser.controller.facade.fc.repository.FcTrainuserServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsPntreeReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecGroupDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecGroupReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecOptionReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecValueDomain;
import com.altelio.laser.controller.facade.rs.repository.RsPntreeServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSpecServiceRepository;
import com.altelio.laser.controller.facade.sc.domain.ScShopdeReDomain;
import com.altelio.laser.controller.facade.sc.repository.ScShopdeServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmUserinfoReDomainBean;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Whitelist;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/fc/traintemEntry", name = "培训条目服务")

public class TraintemEntryCon extends SpringmvcController {
    /**
     * Prefix for the log keys in this class, such as CODE + ".saveResourceGoods", so log lines can
     * be traced back to this controller.
     */
    private static String CODE = "fc.traintemEntry.con";
    @Autowired
    private ScShopdeServiceRepository scShopdeServiceRepository;
    @Autowired
    private FcTraintemEntryServiceRepository fcTraintemEntryServiceRepository;
    @Autowired
    private FcTrainuserEntryServiceRepository fcTrainuserEntryServiceRepository;
    @Autowired
    private FcTrainuserServiceRepository fcTrainuserServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private RsPntreeServiceRepository rsPntreeServiceRepository;
    @Autowired
    private RsSpecServiceRepository rsSpecServiceRepository;
    @Autowired
    private CmsTginfoServiceRepository cmsTginfoServiceRepository;
    @Autowired
    private CmsTginfoMenuServiceRepository cmsTginfoMenuServiceRepository;
    @Autowired
    private CmsConttitleServiceRepository cmsConttitleServiceRepository;

    protected String getContext() {
        return "traintemEntry";
    }

    /**
     * Clones a template navigation menu for the given tginfo code, then clones the content titles
     * of a second template menu under the new copy. The menu template is read by a fixed id with
     * no tenant filter. The title template is read by a fixed menu code, filtered by the request's
     * tenant.
     */
    @RequestMapping(value = "bindingCourseVideoByCode.json", name = "发布完课程绑定视频")
    @ResponseBody
    public HtmlJsonReBean bindingCourseVideoByCode(HttpServletRequest request, String tginfoCode) {
        String tenantCode = getTenantCode(request);
        //复制模板菜单
        Integer tgInfoMenuId = 39266;
        CmsTginfoMenuReDomain tginfoMenuRe = cmsTginfoMenuServiceRepository.getTginfoMenu(tgInfoMenuId);
        logger.error("-----------------", JsonUtil.buildNormalBinder().toJson(tginfoMenuRe));
        // Id and code are cleared so the saved record does not carry the template's identity. The
        // fields set below are overwritten, and every other field keeps the template's value.
        tginfoMenuRe.setTginfoMenuId(null);
        tginfoMenuRe.setTginfoMenuCode(null);
        tginfoMenuRe.setTginfoCode(tginfoCode);
        tginfoMenuRe.setTginfoMenuPcode("-1");
        tginfoMenuRe.setMenuOpcode("index4");
        tginfoMenuRe.setTginfoMenuName("培训");
        tginfoMenuRe.setDataState(2);
        tginfoMenuRe.setTginfoMenuOrder(4);
        tginfoMenuRe.setTginfoMenuRemark("icon-peixun");
        tginfoMenuRe.setMenuJspath("${tenantCode}/${proappCode}/index4");
        tginfoMenuRe.setGmtCreate(new Date());
        logger.error("-----------------", JsonUtil.buildNormalBinder().toJson(tginfoMenuRe));

        HtmlJsonReBean htmlJsonReBean = cmsTginfoMenuServiceRepository.saveTginfoMenu(tginfoMenuRe);
        // The save result's data object is taken as the new menu's code. The copied titles below
        // point to it, so this save has to run before the title loop.
        String tginfoMenuCode = htmlJsonReBean.getDataObj().toString();
        //copy绑定视频条目三级菜单
        String tginfoMenuCodeRe = "547049829326204928";
        HashMap<String, Object> param = new HashMap<>();
        param.put("order", true);
        param.put("orderStr", "CONTTITLE_ORDER");
        param.put("tginfoMenuCode", tginfoMenuCodeRe);
        param.put("tenantCode", tenantCode);
        // Reads the template menu's titles ordered by CONTTITLE_ORDER within the request tenant.
        // Only the rows this paged query returns are copied.
        List<CmsConttitleReDomain> cmsConList = cmsConttitleServiceRepository.queryConttitlePage(param).getList();
        // Each title loses its id and code and is pointed at the new menu, so each saveConttitle
        // call stores a new copy and leaves the template row as it was.
        for (CmsConttitleReDomain domain : cmsConList) {
            domain.setConttitleId(null);
            domain.setTginfoMenuCode(tginfoMenuCode);
            domain.setConttitleCode(null);
            cmsConttitleServiceRepository.saveConttitle(domain);

        }
        return new HtmlJsonReBean("success");
    }


    /**
     * Supplier-side course list. It starts from the member-scoped request params, forces the
     * course filters, and gives each returned goods row the video entries whose traintemNo equals
     * its goodsNo.
     */
    @RequestMapping(value = "queryCourseGoodsPageForUser.json", name = "查询课程分页列表(供应商)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForUser(HttpServletRequest request) {
        // 获取会员编码
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        // Both flags arrive as request strings. Boolean.valueOf gives true only for "true" in any
        // letter case, so "TRUE" turns fuzzy matching on, while "yes" or a missing value leaves it
        // off.
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        String NotvalidFlag = null != param && null != param.get("NotvalidFlag") ? (String) param.get("NotvalidFlag") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        Boolean notFlagStr = Boolean.valueOf(NotvalidFlag);
        if (null != param) {
            param.put("order", true);
            if (flagStr) {
                param.put("fuzzy", true);
            }
        }
        // goodsOrigin "6", goodsType "32" and validFlag are put after the flags are read, so they
        // replace any request values under the same keys. NotvalidFlag set to true removes
        // validFlag again, and the query then runs without that filter.
        param.put("goodsOrigin", "6");
        param.put("goodsType", "32");
        param.put("validFlag", true);
        if (notFlagStr) {
            param.remove("validFlag");
        }
        // 京东VOP供应商只按会员编码查询
        UserSession userSession = getUserSession(request);
        // When the session user name or company name equals the fixed supplier literal, the origin
        // filter is dropped and memberCode becomes the session user pcode. That supplier's list is
        // then scoped only by member code.
        if ("京东VOP".equals(userSession.getUserName()) || "京东VOP".equals(userSession.getMerberCompname())) {
            param.remove("goodsOrigin");
            param.put("memberCode", userSession.getUserPcode());
        }
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
        // For each goods row on the page, one extra video query runs, keyed by its goodsNo and the
        // request tenant. The setter is called only when that query returns videos.
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : supQueryResult.getList()) {
                String goodsNo = rsResourceGoodsReDomain.getGoodsNo();
                Map<String, Object> map = new HashMap<>();
                map.put("traintemNo", goodsNo);
                map.put("tenantCode", getTenantCode(request));
                SupQueryResult<FcTraintemEntryReDomain> videoResult = fcTraintemEntryServiceRepository.queryTraintemEntryPage(map);
                if (ListUtil.isNotEmpty(videoResult.getList())) {
                    rsResourceGoodsReDomain.setFcTraintemEntryReDomainList(videoResult.getList());

                }
            }
        }
        return supQueryResult;
    }

    /**
     * Operator-side paged video list, built from the assembled request params with ordering and
     * fuzzy matching switched on.
     */
    @RequestMapping(value = "queryTraintemEntryPage.json", name = "查询(运营端)-供应商审核视频分页")
    @ResponseBody
    public SupQueryResult<FcTraintemEntryReDomain> queryTraintemEntryPage(HttpServletRequest request) {
        // 组装查询参数
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Under proapp code "001" the list is narrowed to entries whose traintemEntryOcode1 is
        // "6". That is the value the save endpoints below store for entries created under any
        // other proapp code; entries created under "001" get "0".
        if ("001".equals(getProappCode(request))) {
            param.put("traintemEntryOcode1", "6");

        }
        return fcTraintemEntryServiceRepository.queryTraintemEntryPage(param);
    }

    /**
     * Same parameter handling as the list above, but sent to the by-number query and without the
     * proapp filter.
     */
    @RequestMapping(value = "queryTraintemEntryPageByGoodsNo.json", name = "查询(运营端)-供应商审核视频分页")
    @ResponseBody
    public SupQueryResult<FcTraintemEntryReDomain> queryTraintemEntryPageByGoodsNo(HttpServletRequest request) {
        // 组装查询参数
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return fcTraintemEntryServiceRepository.queryTraintemEntryPageByNo(param);
    }

    /**
     * Lists the caller's own videos. memberCcode is set to the session user pcode, which is the
     * same value makeParam stores in memberCcode when a video is saved.
     */
    @RequestMapping(value = "queryRsTraintemEntryPage.json", name = "查询视频分页（memberCcode）")
    @ResponseBody
    public SupQueryResult<FcTraintemEntryReDomain> queryRsTraintemEntryPage(HttpServletRequest request) {
        // 获取人员编码
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        UserSession userSession = getUserSession(request);
        if (userSession != null) {
            param.put("memberCcode", userSession.getUserPcode());
            param.put("tenantCode", getTenantCode(request));
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return fcTraintemEntryServiceRepository.queryTraintemEntryPage(param);
    }


    /**
     * @description 更新商品(课程)绑定视频信息
     */
    @RequestMapping(value = "updateCourseGoodsPass.json", name = "更新商品--")
    @ResponseBody
    public HtmlJsonReBean updateCourseGoodsPass(HttpServletRequest request, String paramStr, String goodsRemark, String traintemEntrys) {
        // Updates a course and rebinds its videos, passing the request's tenant code for the goods
        // record.
        return updateResGooMain(request, getTenantCode(request), paramStr, goodsRemark, traintemEntrys);
    }

    /**
     * Steps run in this order: check input and session, normalise SKU prices and quantities, check
     * files, category and prices, confirm each selected video is on sale (dataState 2), and send
     * the goods update. Only after a successful update are the course's old bindings deleted and
     * the selected videos bound again. Any early return leaves both goods and bindings untouched.
     * A binding failure after the update is reported, but the goods update is not undone here.
     */
    private HtmlJsonReBean updateResGooMain(HttpServletRequest request, String tenantCode, String paramStr, String goodsRemark, String traintemEntrys) {
        // 参数校验
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A payload that parses to null, or that has no SKU list, is rejected in the else branch
        // below, because all of the normalisation works on that list.
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);

        // sku
        if (null != rsResourceGoodsDomain && !ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            // Base prices are copied from the ask prices, and the goods minimum quantity is pushed
            // down to every SKU. Each SKU's supply number and supply weight are then seeded from
            // its own goods number and weight.
            rsResourceGoodsDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetAsprice());
            List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsDomain.getRsSkuDomainList();
            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                rsSkuDomain.setGoodsMinnum(rsResourceGoodsDomain.getGoodsMinnum());
                rsSkuDomain.setPricesetBaseprice(rsSkuDomain.getPricesetAsprice());
            }
            // sku
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
                rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
            }
        } else {
            logger.error(CODE + ".updateResourceGoods", "rsResourceGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 文件信息
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            // Update requires at least one goods file and, next, a category code, each failing
            // with its own message.
            logger.error(CODE + ".updateResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".updateResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        // 销售价不能大于市场价
        if (null != rsResourceGoodsDomain.getPricesetMakeprice() && rsResourceGoodsDomain.getPricesetNprice().compareTo(rsResourceGoodsDomain.getPricesetMakeprice()) > 0) {
            logger.error(CODE + ".updateResourceGoods.goodsPricesetNprice", rsResourceGoodsDomain.getPricesetNprice() + "--" + rsResourceGoodsDomain.getPricesetMakeprice());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品销售价不能大于市场价");
        }

        // Each SKU is first checked against its own market price, then has all four prices
        // overwritten with the goods-level prices. After this loop every SKU carries the goods
        // prices, and its base price equals the goods ask price set above.
        for (RsSkuDomain rsSku : rsResourceGoodsDomain.getRsSkuDomainList()) {
            if (null != rsSku.getPricesetMakeprice() && rsSku.getPricesetNprice().compareTo(rsSku.getPricesetMakeprice()) > 0) {
                logger.error(CODE + ".updateResourceGoods.skuPricesetNprice", rsSku.getPricesetNprice() + "--" + rsSku.getPricesetMakeprice());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "规格销售价不能大于市场价");
            }
            rsSku.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
            rsSku.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
            rsSku.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
            rsSku.setPricesetAsprice(rsResourceGoodsDomain.getPricesetAsprice());
        }
        // The selected videos are read again by code to get their current state. Any entry not in
        // dataState 2 is collected, and the whole update is refused with the list of codes as JSON
        // under code -1.
        List<FcTraintemEntryDomain> fcTraintemEntryDomainList = JSON.parseArray(traintemEntrys, FcTraintemEntryDomain.class);
        List<String> errorListVideo = new ArrayList<>();
        for (FcTraintemEntryDomain fcTraintemEntryDomain : fcTraintemEntryDomainList) {
            //再去查询一遍商品视频
            FcTraintemEntryReDomain traintemEntryByCode = fcTraintemEntryServiceRepository.getTraintemEntryByCode(getTenantCode(request), fcTraintemEntryDomain.getTraintemEntryCode());
            if (traintemEntryByCode.getDataState() != 2) {
                errorListVideo.add("视频：" + traintemEntryByCode.getTraintemEntryCode() + "未上架");
            }
        }

        if (ListUtil.isNotEmpty(errorListVideo)) {
            return new HtmlJsonReBean("-1", JsonUtil.buildNonNullBinder().toJson(errorListVideo));
        }

        // Member code and name come from the session; for the name, the first shop record found
        // for that member is preferred. The remark goes through the jsoup cleaner before it is
        // stored.
        rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberName(getShopdeName(userSession));
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        rsResourceGoodsDomain.setGoodsRemark(cleanRemark(goodsRemark));
        logger.error("skuList:" + JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain.getRsSkuDomainList()));
        // A failed goods update is returned as it is, before any binding is touched.
        HtmlJsonReBean htmlJsonReBean = rsResourceGoodsServiceRepository.sendUpdateResourceGoods(rsResourceGoodsDomain);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        //更新成功后重新绑定视频
        String goodsCode = rsResourceGoodsDomain.getGoodsCode();

        String goodsNo = rsResourceGoodsDomain.getGoodsNo();
        // Existing bindings for this course number are removed before the new ones are written.
        // The video list is parsed again from the same JSON, so these objects are new instances,
        // not the ones checked above.
        fcTraintemEntryServiceRepository.deleteBindingCourseByNo(goodsNo);
        logger.error("-----------------------------",htmlJsonReBean.toString());
        List<FcTraintemEntryDomain> fcTraintemEntryDomains = JSON.parseArray(traintemEntrys, FcTraintemEntryDomain.class);
        // Each selected video is tied to the updated course's code, number and name within the
        // request tenant.
        for (FcTraintemEntryDomain fcTraintemEntryDomain : fcTraintemEntryDomains) {
            fcTraintemEntryDomain.setTraintemCode(goodsCode);
            fcTraintemEntryDomain.setTraintemNo(goodsNo);
            fcTraintemEntryDomain.setTraintemName(rsResourceGoodsDomain.getGoodsName());
            fcTraintemEntryDomain.setTenantCode(getTenantCode(request));

        }
        // A non-empty result map from the batch bind marks videos that could not be bound. It is
        // returned with code -1 and the same map as data, while the goods update has already been
        // saved.
        Map<String, Object> resultMap = fcTraintemEntryServiceRepository.bindingCourseVideoBatch(fcTraintemEntryDomains);
        //有视频绑定失败时返回提示
        if (!resultMap.isEmpty()) {
            return new HtmlJsonReBean("-1", "已选视频已下架，请上架后重新保存", resultMap);
        }
        return htmlJsonReBean;
    }

    /**
     * Cleans rich text with jsoup's relaxed tag list plus a style attribute allowed on every
     * element. It uses an empty base URI and turns pretty printing off, so the output keeps the
     * input's layout; null passes through as null.
     */
    private static String cleanRemark(String remark) {
        if (null == remark) {
            return null;
        }
        return Jsoup.clean(remark, "", Whitelist.relaxed().addAttributes(":all", "style"), new Document.OutputSettings().prettyPrint(false));
    }

    /**
     * Resolves the display name of the session member: the first shop row found for that member
     * and tenant, or the session company name when the query gives no rows. A null session gives
     * null.
     */
    private String getShopdeName(UserSession userSession) {
        if (null == userSession) {
            return null;
        }
        // 查询名称
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", userSession.getUserPcode());
        map.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<ScShopdeReDomain> qlist = scShopdeServiceRepository.queryShopdePage(map);
        if (null != qlist && null != qlist.getRows() && !qlist.getRows().isEmpty()) {
            return qlist.getRows().get(0).getShopdeName();
        }
        return userSession.getMerberCompname();
    }
    /**
     * Platform review list. It forces goodsOrigin to "6,0,2", dataState to 1 and goodsType to
     * "32", replacing anything the request sent, then adds each row's videos the same way the
     * supplier list does.
     */
    @RequestMapping(value = "queryCourseGoodsPtDsh.json", name = "平台待审核课程分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsh(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            if (flagStr) {
                param.put("fuzzy", true);
            }
        }
        param.put("goodsOrigin","6,0,2");
        param.put("dataState",1);
        param.put("goodsType","32");
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : supQueryResult.getList()) {
                String goodsNo = rsResourceGoodsReDomain.getGoodsNo();
                Map<String, Object> map = new HashMap<>();
                map.put("traintemNo", goodsNo);
                map.put("tenantCode", getTenantCode(request));
                SupQueryResult<FcTraintemEntryReDomain> videoResult = fcTraintemEntryServiceRepository.queryTraintemEntryPage(map);
                if (ListUtil.isNotEmpty(videoResult.getList())) {
                    rsResourceGoodsReDomain.setFcTraintemEntryReDomainList(videoResult.getList());

                }
            }
        }
        return supQueryResult;
    }


    /**
     * Platform course list. When dataOpbillstate is present, the dataState filter from the request
     * is dropped; otherwise dataState is limited to "0,2,3". Order and goodsType "32" are always
     * applied, and fuzzy matching follows exportFuzzy.
     */
    @RequestMapping(value = "queryCourseGoodsFromPtFd.json", name = "查询课程分页运营端-平台查询")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFd(HttpServletRequest request) {
        // 组装查询参数
        Map<String, Object> param = assemMapParam(request);
        if (param.get("dataOpbillstate") != null) {
            //按上架状态查询时不限制dataState
            param.remove("dataState");
        } else {
            param.put("dataState", "0,2,3");
        }
        Map<String, Object> map=new HashMap<>();
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";

        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            param.put("goodsType", "32");
            if (flagStr) {
                param.put("fuzzy", true);
            }
        }

        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : supQueryResult.getList()) {
                String goodsNo = rsResourceGoodsReDomain.getGoodsNo();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("traintemNo", goodsNo);
                map1.put("tenantCode", getTenantCode(request));
                SupQueryResult<FcTraintemEntryReDomain> videoResult = fcTraintemEntryServiceRepository.queryTraintemEntryPage(map1);
                if (ListUtil.isNotEmpty(videoResult.getList())) {
                    rsResourceGoodsReDomain.setFcTraintemEntryReDomainList(videoResult.getList());

                }
            }
        }
        return supQueryResult;
    }
    /**
     * Exact-match variant. Unlike the list above, fuzzy is never set here, whatever exportFuzzy
     * holds. Ordering and goodsType "32" are forced, and each row's videos are added.
     */
    @RequestMapping(value = "queryResCourseArFromPtFd.json", name = "查询课程分页列表(精准)-平台福点")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsArFromPtFd(HttpServletRequest request) {
        // 组装查询参数
        Map<String, Object> param = assemMapParam(request);
        Map<String, Object> map=new HashMap<>();
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";

        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        if (null != param) {
            param.put("order", true);
            param.put("goodsType", "32");
        }
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : supQueryResult.getList()) {
                String goodsNo = rsResourceGoodsReDomain.getGoodsNo();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("traintemNo", goodsNo);
                map1.put("tenantCode", getTenantCode(request));
                SupQueryResult<FcTraintemEntryReDomain> videoResult = fcTraintemEntryServiceRepository.queryTraintemEntryPage(map1);
                if (ListUtil.isNotEmpty(videoResult.getList())) {
                    rsResourceGoodsReDomain.setFcTraintemEntryReDomainList(videoResult.getList());

                }
            }
        }
        return supQueryResult;
    }
    /**
     * @description 查询课程
     */
    @RequestMapping(value = "queryCourseGoodsPage.json", name = "分页查询课程商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePaltForStoreYsj(HttpServletRequest request) {
        // 组装查询参数
        Map<String, Object> param = assemMapParam(request);
        // goodsOrigin is set to "32" here, then queryResourceGoods applies its order, fuzzy and
        // validFlag rules.
        param.put("goodsOrigin", "32");
        return queryResourceGoods(param);
    }

    /**
     * @description 查询课程
     */
    @RequestMapping(value = "queryCourseGoodsPagePalt.json", name = "查询课程分页列表-中台商品")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPagePalt(HttpServletRequest request) {
        // 获取会员编码
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        Map<String, Object> map=new HashMap<>();
        // Mid-platform list: member-scoped params from getPlatMemberCodeQueryMapParams, origin "0"
        // and type "32", then the shared queryResourceGoods rules and the per-row video lookup.
        param.put("goodsOrigin", "0");
        param.put("goodsType", "32");

        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = queryResourceGoods(param);
        if (ListUtil.isNotEmpty(supQueryResult.getList())) {
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : supQueryResult.getList()) {
                String goodsNo = rsResourceGoodsReDomain.getGoodsNo();
                Map<String, Object> map1 = new HashMap<>();
                map1.put("traintemNo", goodsNo);
                map1.put("tenantCode", getTenantCode(request));
                SupQueryResult<FcTraintemEntryReDomain> videoResult = fcTraintemEntryServiceRepository.queryTraintemEntryPage(map1);
                if (ListUtil.isNotEmpty(videoResult.getList())) {
                    rsResourceGoodsReDomain.setFcTraintemEntryReDomainList(videoResult.getList());

                }
            }
        }
        return supQueryResult;
    }


    /**
     * @description 根据查询规则查询商品基础分页信息
     */
    private SupQueryResult<RsResourceGoodsReDomain> queryResourceGoods(Map<String, Object> param) {
        // Shared filter rules: order is always on, fuzzy follows exportFuzzy, and validFlag is set
        // unless NotvalidFlag is "true" in any case. A null map gets none of these keys and is
        // passed on as it is.
        String exportFuzzy = null != param && null != param.get("exportFuzzy") ? (String) param.get("exportFuzzy") : "false";
        String NotvalidFlag = null != param && null != param.get("NotvalidFlag") ? (String) param.get("NotvalidFlag") : "false";
        Boolean flagStr = Boolean.valueOf(exportFuzzy);
        Boolean notFlagStr = Boolean.valueOf(NotvalidFlag);
        if (null != param) {
            param.put("order", true);
            if (flagStr) {
                param.put("fuzzy", true);
            }
            param.put("validFlag", true);
            if (notFlagStr) {
                param.remove("validFlag");
            }
        }
        logger.error("param", JsonUtil.buildNormalBinder().toJson(param));
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    /**
     * @description 发布课程
     */
    @RequestMapping(value = "saveResourceGoodsForUser.json", name = "发布课程(供应商-用户)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForUser(HttpServletRequest request, String paramStr, String goodsRemark, String traintemEntrys) {
        // 参数校验
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // session
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // 用户端
        return saveResourceGoodsMain(request, paramStr, "gys", TYPE_USER, traintemEntrys, goodsRemark);
    }

    /**
     * Operator entry for publishing a course. After the same blank-payload and session checks as
     * the supplier entry, it calls saveResourceGoodsMain with flag "default" and type TYPE_PLAT;
     * the supplier entry passes "gys" and TYPE_USER. These two arguments decide the member fields,
     * the default goodsOrigin, and whether dataOpbillstate is forced to 0.
     */
    @RequestMapping(value = "saveResourceGoods.json", name = "发布课程(运营端)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark, String traintemEntrys) {
        // 参数校验
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // session
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // 运营端
        return saveResourceGoodsMain(request, paramStr, "default", TYPE_PLAT, traintemEntrys, goodsRemark);
    }

    // 平台端保存
    private static String TYPE_PLAT = "plat";
    // 商家端保存
    private static String TYPE_BUS = "bus";
    // 用户端
    private static String TYPE_USER = "user";


    /**
     * @descrption 保存商品信息【供应商保存的商品只能保存待审核，运营端可直接保存至上架】
     */
    public HtmlJsonReBean saveResourceGoodsMain(HttpServletRequest request, String paramStr, String flag, String type, String traintemEntrys, String goodsRemark) {
        //过滤alert脚本内容(防xss)
        logger.error(CODE + ".saveResourceGoodsMain", "goodsRemark" + goodsRemark);

        // A non-blank remark has every case-insensitive match of the alert pattern replaced with a
        // space, then goes through cleanRemark. A blank remark is stored unchanged.
        if (StringUtils.isNotBlank(goodsRemark)) {

            Pattern scriptPattern = Pattern.compile("alert(.*?)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);
            goodsRemark = scriptPattern.matcher(goodsRemark).replaceAll(" ");
            goodsRemark = cleanRemark(goodsRemark);
        }
        logger.error(CODE + ".saveResourceGoodsMain1", "goodsRemark" + goodsRemark);
        // session
        UserSession userSession = getUserSession(request);
        logger.error(CODE + ".saveResourceGoodsMain:保存商品当前登录者的session信息：", JsonUtil.buildNormalBinder().toJson(userSession));
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Unlike the update path, any SKUs in the payload are later replaced by the single SKU
        // that makeSku builds.
        RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        // A supplied goodsNo must be new in this tenant. If the single-page SKU query finds any
        // SKU with that number, the save is refused with the duplicate-number message.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())) {
            // 查询sku

            Map<String, Object> param = getQueryMapParam("goodsNo,tenantCode", new Object[]{rsResourceGoodsDomain.getGoodsNo(), getTenantCode(request)});
            SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuServiceRepository.querySkuOnePage(param);
            if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())) {
                logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
            }
        }
        // 文件信息
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            // Images and a category are required, and the sale price may not exceed the market
            // price when one is given, the same rule as in the update path.
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        // 销售价不能大于市场价
        if (null != rsResourceGoodsDomain.getPricesetMakeprice() && rsResourceGoodsDomain.getPricesetNprice().compareTo(rsResourceGoodsDomain.getPricesetMakeprice()) > 0) {
            logger.error(CODE + ".saveResourceGoods.goodsPricesetNprice", rsResourceGoodsDomain.getPricesetNprice() + "--"
                    + rsResourceGoodsDomain.getPricesetMakeprice());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品销售价不能大于市场价");
        }

        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        // The category tree is consulted only when the payload names no goodsType. The type
        // defaults to "32", and a missing pntreeCode is read from the distributed setting key, for
        // example "T1-default-pntreeCode" for tenant T1. The tree node found for that code
        // supplies pntreeName and, if its type is non-blank, overrides goodsType. A missing
        // setting or node stops the save.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsType())) {
            rsResourceGoodsDomain.setGoodsType("32");

            if (StringUtils.isBlank(rsResourceGoodsDomain.getPntreeCode())) {
                String pntreeCode = SupDisUtil.getRemotMap("DdFalgSetting-key",
                        getTenantCode(request) + "-default-" + "pntreeCode");
                if (StringUtils.isBlank(pntreeCode)) {
                    logger.error(CODE + ".saveResourceGoods.pntreeCode is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "类型配置异常");
                }
                rsResourceGoodsDomain.setPntreeCode(pntreeCode);
            }
            Map<String, Object> mapP = new HashMap<String, Object>();
            mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
            mapP.put("tenantCode", getTenantCode(request));
            RsPntreeReDomain rsPntreeReDomain = rsPntreeServiceRepository.getPntreeByCode(mapP);
            if (null == rsPntreeReDomain) {
                logger.error(CODE + ".saveResourceGoods.rsPntreeReDomain", mapP.toString());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类信息异常");
            }
            rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
            if (StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
                rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
            }
        }

        // Member fields depend on the caller type. With a blank type, the code branches on
        // checkMemquaPlat: when it holds, the goods belong to the tenant member code with its
        // company name looked up, and Mcode is the session's parent when one is present, else the
        // session user. Otherwise all four fields come from the session.
        if (StringUtils.isBlank(type)) {
            if (checkMemquaPlat(request)) {
                String code = getTeananMemberCode(request);
                logger.error(CODE + ".saveResourceGoods.code" + code);
                rsResourceGoodsDomain.setMemberCode(code);
                UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByCode(code, getTenantCode(request));
                logger.error(CODE + ".saveResourceGoods.umUserinfoReDomainBean" + JsonUtil.buildNonDefaultBinder().toJson(umUserinfoReDomainBean));
                rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());

                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
                } else {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
                }
            } else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }

        } else if (TYPE_PLAT.equals(type)) {
            // Operator saves assign the goods to the tenant member code, with the company name
            // taken from its user info. Mcode and Mname keep the logged-in user.
            String code = getTeananMemberCode(request);
            // 平台会员编码
            rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
            UmUserinfoReDomainBean umUserinfoReDomainBean = userServiceRepository.getUserinfoByCode(code, getTenantCode(request));
            rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());

            // 预留登录者编码
            rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
            // 预留登录者名称
            rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
        } else if (TYPE_BUS.equals(type)) {
            // 会员编码
            rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
            // 名称
            rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            // TYPE_BUS and TYPE_USER apply the same rule: member code and name come from the
            // session, and Mcode comes from the session's parent code when it is non-blank,
            // falling back to the user itself.
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }


        } else if (TYPE_USER.equals(type)) {
            // 不存在父级节点时置为自己本身
            // 会员编码
            rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
            // 名称
            rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        }
        // 承载平台
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
            // A blank carrying-platform code defaults to the member code and name set above, so
            // the Ccode fields are filled on every save path.
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        // Default origin by flag. "gys" has no break: after defaulting origin to "6" it falls into
        // the "default" case, whose own check then finds the origin already set and leaves it.
        // "default" on its own gives "0", and any other flag leaves goodsOrigin as sent.
        switch (flag) {
            case "gys":
                logger.error(CODE, "1.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
                if (null == rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                    rsResourceGoodsDomain.setGoodsOrigin("6");
                }
                logger.error(CODE, "2.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
            case "default":
                // 来源
                if (null == rsResourceGoodsDomain.getGoodsOrigin() || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                    rsResourceGoodsDomain.setGoodsOrigin("0");
                }
                break;
            default:
                break;
        }
        //已选视频须已上架且未绑定，否则提示刷新页面
        List<FcTraintemEntryDomain> fcTraintemEntryDomains = JSON.parseArray(traintemEntrys, FcTraintemEntryDomain.class);
        // Before anything is saved, each selected video is read again. It must be on sale
        // (dataState 2) and have a blank traintemNo, that is, not yet bound to a course. The first
        // video failing either test aborts the save with code -1.
        for (FcTraintemEntryDomain fcTraintemEntryDomain : fcTraintemEntryDomains) {
            //再去查询一遍商品视频
            FcTraintemEntryReDomain traintemEntryByCode = fcTraintemEntryServiceRepository.getTraintemEntryByCode(getTenantCode(request), fcTraintemEntryDomain.getTraintemEntryCode());
            if (!((traintemEntryByCode.getDataState()==2)&&(!StringUtils.isNotBlank(traintemEntryByCode.getTraintemNo())))){
                return new HtmlJsonReBean("-1","存在视频未上架或已绑定,请刷新页面！");
            }
        }
        // makeSku replaces the payload's SKUs with one generated SKU, and makeSpec attaches the
        // default spec value. A spec failure aborts before the goods are saved and returns CODE
        // plus ".makeSpec." as the result code.
        makeSku(rsResourceGoodsDomain);
        // 商品规格自动生成
        boolean isSuccess = makeSpec(request,rsResourceGoodsDomain);
        if (!isSuccess) {
            return new HtmlJsonReBean(CODE + ".makeSpec.", "规格自动生成异常");
        }
        // 渠道信息
        makeChannel(rsResourceGoodsDomain, request);
        // 用户保存商品, 默认保存
        if (type.equals(TYPE_USER)) {
            // Supplier saves always store dataOpbillstate 0, so only non-user types can reach the
            // direct on-sale branch below.
            rsResourceGoodsDomain.setDataOpbillstate(0);
        }
        //dataOpbillstate为1时直接保存至上架，否则只保存
        HtmlJsonReBean htmlJsonReBean = null;
        // dataOpbillstate 1 saves through the batch pass call with a one-element list; any other
        // value, including null, uses the plain save. If the chosen call fails, its result is
        // returned before any video is bound.
        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);

            htmlJsonReBean = rsResourceGoodsServiceRepository.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
        } else {
            htmlJsonReBean = rsResourceGoodsServiceRepository.sendSaveResourceGoods(rsResourceGoodsDomain);
        }
        logger.error("controllerrsResourceGoodsDomain+++", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        logger.error("-----------------------------", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));

        // The two save calls report the new goods code differently. After the plain save it is the
        // result's data object; after the batch pass save it is looked up by goodsNo with
        // goodsCodeOld "-1" in this tenant and taken from the first row.
        String goodsCode = "";
        if (null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsNo", rsResourceGoodsDomain.getGoodsNo());
            map.put("goodsCodeOld","-1");
            map.put("tenantCode", getTenantCode(request));
            SupQueryResult<RsResourceGoodsReDomain> resultByNo = rsResourceGoodsServiceRepository.queryResourceGoodsPage(map);
            logger.error("------------------->resultByNo",JsonUtil.buildNormalBinder().toJson(resultByNo));
            RsResourceGoodsReDomain rsByGoodsNo = resultByNo.getList().get(0);
            goodsCode = rsByGoodsNo.getGoodsCode();
        } else {
            goodsCode = (String) htmlJsonReBean.getDataObj();
        }
        // Each selected video is stamped with the new course's code, number and name and the
        // request tenant before the batch bind. A non-empty result map is returned with code -1,
        // while the goods stay saved.
        for (FcTraintemEntryDomain fcTraintemEntryDomain : fcTraintemEntryDomains) {
            fcTraintemEntryDomain.setTraintemCode(goodsCode);
            fcTraintemEntryDomain.setTraintemNo(rsResourceGoodsDomain.getGoodsNo());
            fcTraintemEntryDomain.setTraintemName(rsResourceGoodsDomain.getGoodsName());
            fcTraintemEntryDomain.setTenantCode(getTenantCode(request));

        }
        Map<String, Object> resultMap = fcTraintemEntryServiceRepository.bindingCourseVideoBatch(fcTraintemEntryDomains);
        //有视频绑定失败时返回提示
        if (!resultMap.isEmpty()) {
            return new HtmlJsonReBean("-1", "已选视频已下架，请上架后重新保存", resultMap);
        }
        return htmlJsonReBean;
    }

    /**
     * 商品-培训执行规格
     */
    private boolean makeSpec(HttpServletRequest request,RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Makes sure the member has a spec named "常规" with a matching option, and attaches one
        // spec value of that name to the goods. It first looks the spec up by tenant, name and
        // member. If none is found, it reuses the member's first spec group or creates one named
        // after the user, then creates the spec in that group. A failed group or option save
        // returns false.
        String videoSpec = "常规";
        String tenantCode = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        SupQueryResult<RsSpecReDomain> querySpecPage = rsSpecServiceRepository
                .querySpecPage(getQueryMapParam("tenantCode,specName," + "memberCode", new Object[]{tenantCode, videoSpec, userSession.getUserPcode()}));
        RsSpecReDomain rsSpecDomain = new RsSpecReDomain();
        String specCode ;
        String specGroupCode = "" ;
        // With no existing spec, the group code comes from the member's first spec group, or from
        // the data object of a newly saved group when the member has none.
        if (ListUtil.isEmpty(querySpecPage.getList())) {
            SupQueryResult<RsSpecGroupReDomain> specGroupPage = rsSpecServiceRepository
                    .querySpecGroupPage(getQueryMapParam("tenantCode,memberCode", new Object[]{tenantCode, userSession.getUserPcode()}));

            // 执行组为空则创建
            if (ListUtil.isEmpty(specGroupPage.getList())) {
                RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
                rsSpecGroupDomain.setTenantCode(tenantCode);
                rsSpecGroupDomain.setMemberCode(userSession.getUserPcode());
                rsSpecGroupDomain.setMemberName(userSession.getUserName());
                rsSpecGroupDomain.setSpecGroupName(userSession.getUserName());
                HtmlJsonReBean htmlJsonReBean = rsSpecServiceRepository.saveSpecGroup(rsSpecGroupDomain);

                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    logger.error(CODE + ".saveSpecByUser.saveSpecGroup", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                    return false;
                }
                specGroupCode = htmlJsonReBean.getDataObj().toString();
            } else {
                specGroupCode = specGroupPage.getList().get(0).getSpecGroupCode();
            }

            rsSpecDomain.setSpecGroupCode(specGroupCode);

            // specDomain
            rsSpecDomain.setTenantCode(tenantCode);

            // The new spec is stored with specDefault "0", the group chosen above and the session
            // member. The code in the save result's data object is then used for the option and
            // the value below.
            rsSpecDomain.setSpecDefault("0");

            rsSpecDomain.setMemberCode(userSession.getUserPcode());
            rsSpecDomain.setMemberName(userSession.getUserName());
            HtmlJsonReBean htmlJsonReBean = rsSpecServiceRepository.saveSpec(rsSpecDomain);
            specCode = htmlJsonReBean.getDataObj().toString();

        } else {
            // An existing spec supplies both the spec code and the group code from the first
            // matching row.
            specCode = querySpecPage.getList().get(0).getSpecCode();
            specGroupCode = querySpecPage.getList().get(0).getSpecGroupCode();
        }


        // 查询多属性列表
        RsSpecOptionDomain specOptionDomain = new RsSpecOptionDomain();

        // The option is looked up by tenant, name, spec code and member, and created only when
        // none matches, so repeated saves reuse one option.
        SupQueryResult<RsSpecOptionReDomain> specOptionPage = rsSpecServiceRepository
                .querySpecOptionPage(getQueryMapParam("tenantCode,specOptionName,specCode" + ",memberCode", new Object[]{tenantCode, videoSpec, specCode, userSession.getUserPcode()}));

        if (ListUtil.isEmpty(specOptionPage.getList())) {
            // 组装规格属性
            specOptionDomain.setSpecCode(specCode);
            specOptionDomain.setSpecOptionName(videoSpec);
            specOptionDomain.setTenantCode(tenantCode);
            specOptionDomain.setSpecGroupCode(specGroupCode);
            specOptionDomain.setMemberCode(userSession.getUserPcode());
            specOptionDomain.setMemberName(userSession.getUserName());
            HtmlJsonReBean htmlJsonReBean = rsSpecServiceRepository.saveSpecOption(specOptionDomain);
            if (!htmlJsonReBean.isSuccess()) {
                return false;
            }
        }

        // The goods get a one-element spec value list pointing at that spec and group with the
        // value "常规". It replaces any spec values from the payload.
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        rsSpecValueDomain.setSpecGroupCode(specGroupCode);
        rsSpecValueDomain.setSpecCode(specCode);
        rsSpecValueDomain.setTenantCode(tenantCode);
        rsSpecValueDomain.setSpecValueValue(videoSpec);
        List<RsSpecValueDomain> rsSpecValueDomains = new ArrayList<>();
        rsSpecValueDomains.add(rsSpecValueDomain);
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomains);

        logger.error("specCode--------specGroupCode-------",specCode+"======"+specGroupCode);
        return true;
    }

    /**
     * Replaces the goods' SKU list with one SKU named "常规". Its number is the goodsNo, its prices
     * are copied from the goods, it shares the goods' images, and its weight is zero. The goods
     * number copied first is then overwritten by a fixed stock of 9999, and the supply number is
     * set to 10000.
     */
    private void makeSku(RsResourceGoodsDomain rsResourceGoodsDomain) {
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        String skuName = "常规";
        rsSkuDomain.setSkuName(skuName);
        rsSkuDomain.setGoodsWeight(BigDecimal.ZERO);
        rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
        rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getGoodsNo());
        rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
        rsSkuDomain.setPricesetAsprice(rsResourceGoodsDomain.getPricesetAsprice());
        rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
        rsSkuDomain.setRsGoodsFileDomainList(rsResourceGoodsDomain.getRsGoodsFileDomainList());
        //库存（默认9999）
        rsSkuDomain.setGoodsNum(BigDecimal.valueOf(9999));
        rsSkuDomain.setGoodsSupplynum(BigDecimal.valueOf(10000));
        List<RsSkuDomain> rsSkuDomains = new ArrayList<>();
        rsSkuDomains.add(rsSkuDomain);
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomains);
    }

    /**
     * @description 根据供应商会员编码（或预留会员编码）查询渠道并设置到商品
     */
    protected void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {
        // Fills channelCode and channelName from the distributed cache; a null goods or request, a
        // blank member code, or no match leaves them untouched. Lookups run in order and stop at
        // the first hit: member plus the request's goodsClass, then the member code with suffix 0
        // and then 2, then the same two for memberMcode. For member M1, class C7 and tenant T1 the
        // keys are "M1-C7-6-T1", then "M1-0-T1", then "M1-2-T1".
        if (null == rsResourceGoodsDomain || null == request) {
            return;
        }
        String memberCode = rsResourceGoodsDomain.getMemberCode();
        if (StringUtils.isBlank(memberCode)) {// 不存在供应商会员编码，直接返回
            return;
        }
        String tenantCode = getTenantCode(request);
        // goodsClass is read from the request parameters, not from the goods object, so the first
        // lookup runs only when the client sends it.
        Map<String, Object> param = assemMapParam(request);
        String goodsClass = (String) param.get("goodsClass");
        DisChannel disChannel = null;
        if (StringUtils.isNotBlank(goodsClass)) {
            // 一层: 供应商会员编码+商品分类+来源
            disChannel= SupDisUtil.getMapJson("GoodsClasscode-tenantCode", memberCode + "-" + goodsClass + "-6" + "-" + tenantCode, DisChannel.class);
        }
        if (null == disChannel) {
            // 二层：按供应商会员编码查询
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0" + "-" + tenantCode, DisChannel.class);
            if (null == disChannel) {
                disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2" + "-" + tenantCode, DisChannel.class);
            }
        }
        String memberMcode = rsResourceGoodsDomain.getMemberMcode();
        // The memberMcode fallback runs only when that code is non-blank and differs from
        // memberCode, so a member whose Mcode is itself is not looked up twice.
        if (null == disChannel && !memberCode.equals(memberMcode) && StringUtils.isNotBlank(memberMcode)) { // 供应商会员编码和预留会员编码不同时，按预留会员编码查询
            disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberMcode + "-0" + "-" + tenantCode, DisChannel.class);
            if (null == disChannel) {
                disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberMcode + "-2" + "-" + tenantCode, DisChannel.class);
            }
        }

        if (null == disChannel) { // 渠道不存在，不设置
            return;
        }
        rsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
    }

    /**
     * @descrption 新增培训视频服务
     */
    @RequestMapping(value = "saveTraintemEntry.json", name = "增加培训视频服务")
    @ResponseBody
    public HtmlJsonReBean saveTraintemEntry(HttpServletRequest request, FcTraintemEntryReDomain fcTraintemEntryDomain) {
        // Saves a single video through the batch call. A name and an upload URL are required, and
        // an empty URL gets the upload-in-progress message.
        if (null == fcTraintemEntryDomain) {
            logger.error(CODE + ".saveTraintemEntry", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isEmpty(fcTraintemEntryDomain.getTraintemEntryName())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "name:null");
        }
        if (StringUtils.isEmpty(fcTraintemEntryDomain.getTraintemEntryUrl())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "视频上传中...");
        }
        String proappCode = getProappCode(request);
        // Under proapp "001" the entry is stored with traintemEntryOcode1 "0" and dataState 2 at
        // once. Other proapp codes store "6" and keep whatever dataState the request carried.
        if (proappCode.equals("001")) {
            fcTraintemEntryDomain.setTraintemEntryOcode1("0");
            fcTraintemEntryDomain.setDataState(2);
        } else {
            fcTraintemEntryDomain.setTraintemEntryOcode1("6");
        }
        fcTraintemEntryDomain.setTenantCode(getTenantCode(request));
        // makeParam stamps the owner fields from the session, including memberCcode. The own-video
        // list and the batch binding's ownership check both compare that field with the session
        // user pcode.
        this.makeParam(request, fcTraintemEntryDomain);
        List<FcTraintemEntryReDomain> fcTraintemEntryDomainList = new ArrayList<>();
        fcTraintemEntryDomainList.add(fcTraintemEntryDomain);
        return fcTraintemEntryServiceRepository.saveTraintemEntryReBatch(fcTraintemEntryDomainList);
    }

    /**
     * @descrption 批量新增培训视频服务
     */
    @RequestMapping(value = "saveTraintemEntryBatch.json", name = "批量增加培训视频服务")
    @ResponseBody
    public HtmlJsonReBean saveTraintemEntryBatch(HttpServletRequest request, String fcTraintemEntryDomains) {
        // Batch variant: parses a JSON array and applies the same proapp rule to each entry. It
        // sets traintemEntryType "2" on each, stamps tenant and owner, and saves all entries in
        // one call. Unlike the single save, name and URL are not checked.
        if (StringUtils.isEmpty(fcTraintemEntryDomains)) {
            logger.error(CODE + ".saveTraintemEntryBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<FcTraintemEntryReDomain> fcTraintemEntryDomainList = JSON.parseArray(fcTraintemEntryDomains, FcTraintemEntryReDomain.class);

        // 初始化参数
        String proappCode = getProappCode(request);
        for (FcTraintemEntryReDomain fcTraintemEntryDomain : fcTraintemEntryDomainList) {

            if ("001".equals(proappCode)) {
                fcTraintemEntryDomain.setTraintemEntryOcode1("0");
                fcTraintemEntryDomain.setDataState(2);
            } else {
                fcTraintemEntryDomain.setTraintemEntryOcode1("6");
            }
            fcTraintemEntryDomain.setTraintemEntryType("2");
            fcTraintemEntryDomain.setTenantCode(getTenantCode(request));
            this.makeParam(request, fcTraintemEntryDomain);

        }
        return fcTraintemEntryServiceRepository.saveTraintemEntryReBatch(fcTraintemEntryDomainList);
    }


    /**
     * @descrption 批量课程绑定视频服务excel
     */
    @RequestMapping(value = "bindingCourseVideoBatch.json", name = "批量绑定视频服务-excel")
    @ResponseBody
    public HtmlJsonReBean bindingCourseVideoBatch(HttpServletRequest request, String fcTraintemDtos) {
        // Binds videos to courses from imported rows. Each row needs a course number and a video
        // code. The video must belong to the caller by memberCcode, be on sale and not yet bound;
        // the course must exist in this tenant, not be on sale, and belong to the caller. A row
        // failing any test adds a message to errorList and is skipped; the remaining rows are
        // bound in one batch at the end.
        if (StringUtils.isEmpty(fcTraintemDtos)) {
            logger.error(CODE + ".bindingCourseVideoBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        List<FcTraintemEntryDomain> fcTraintemEntryDomains = JSON.parseArray(fcTraintemDtos, FcTraintemEntryDomain.class);

        UserSession userSession = getUserSession(request);
        Map<String, Object> map = new HashMap<>();
        List<String> errorList = new ArrayList<>();
        // goodsCodeTemp holds the number of the last course found on sale, and later rows naming
        // that same number are skipped without another message. Only the most recent such number
        // is kept, so rows for an earlier on-sale course are checked again.
        String goodsCodeTemp = "";
        List<FcTraintemEntryDomain> bindingList = new ArrayList<>();
        for (FcTraintemEntryDomain fcTraintemEntryDomain : fcTraintemEntryDomains) {
            //课程编号和视频编码不能为空
            if (!StringUtils.isEmpty(fcTraintemEntryDomain.getTraintemNo()) && !StringUtils.isEmpty(fcTraintemEntryDomain.getTraintemEntryCode())) {
                //与已上架的课程相同时跳过
                if (StringUtils.isNotBlank(goodsCodeTemp)) {
                    if (fcTraintemEntryDomain.getTraintemNo().equals(goodsCodeTemp)) {
                        continue;
                    }
                }
                // The video is fetched by code in the request tenant. Only a video that is found
                // and whose memberCcode equals the session user pcode goes on to the state and
                // binding checks; anything else is reported as not belonging to this supplier.
                FcTraintemEntryReDomain traintemEntryByCode = fcTraintemEntryServiceRepository.getTraintemEntryByCode(getTenantCode(request), fcTraintemEntryDomain.getTraintemEntryCode());
                //过滤出登录者自己的视频，如果查询到了再做判断
                if (traintemEntryByCode != null && traintemEntryByCode.getMemberCcode().equals(userSession.getUserPcode())) {
                    // The video must be on sale (dataState 2) and have a blank traintemNo. Either
                    // failure skips the row with its own message.
                    if (traintemEntryByCode.getDataState() != 2) {
                        errorList.add("视频:" + traintemEntryByCode.getTraintemEntryCode() + "未上架");
                        continue;
                    }
				//已绑定的视频不能重复绑定
				   if (StringUtils.isNotBlank(traintemEntryByCode.getTraintemNo())) {
					   errorList.add("视频:" + traintemEntryByCode.getTraintemEntryCode() + "已绑定");
						continue;
				   }

                    String traintemNo = fcTraintemEntryDomain.getTraintemNo();
                    // The query map is created once and reused. All three keys are overwritten on
                    // each row, so no value carries over from the previous row.
                    map.put("goodsNo", traintemNo);
                    map.put("goodsCodeOld", "-1");
                    map.put("tenantCode", getTenantCode(request));
                    SupQueryResult<RsResourceGoodsReDomain> resultByNo = rsResourceGoodsServiceRepository.queryResourceGoodsPage(map);
                    logger.error("------------------->resultByNo", JsonUtil.buildNormalBinder().toJson(resultByNo));

                    // The course is looked up by goodsNo with goodsCodeOld "-1", and the first row
                    // returned is used.
                    if (null == resultByNo || ListUtil.isEmpty(resultByNo.getList())) {
                        errorList.add("课程:" + traintemNo + "不存在");
                        continue;
                    }
                    RsResourceGoodsReDomain rsByGoodsNo = resultByNo.getList().get(0);

                    //课程已上架时不处理
                    if (rsByGoodsNo.getDataOpbillstate() == 1) {
                        // Example: rows A with video1 and A with video2, where course A is on
                        // sale, give one message for video1's row and skip video2's row silently.
                        errorList.add("课程:" + traintemNo + "正处于上架状态");
                        goodsCodeTemp = traintemNo;
                        logger.error(CODE + ".getResourceGoodsByCode:", traintemNo);
                        continue;
                    }

                    // Course ownership compares the goods' memberCcode with the session user
                    // pcode.
                    if (!userSession.getUserPcode().equals(rsByGoodsNo.getMemberCcode())) {
                        errorList.add("课程:" + traintemNo + "不属于此供应商");
                        continue;
                    }

                    // Old bindings are deleted for each accepted row, but new bindings are written
                    // only after the loop. Several rows for the same course in one request
                    // therefore all end up bound together, rather than each one replacing the
                    // last.
                    fcTraintemEntryServiceRepository.deleteBindingCourseByNo(traintemNo);

                    fcTraintemEntryDomain.setTraintemCode(rsByGoodsNo.getGoodsCode());
                    fcTraintemEntryDomain.setTraintemNo(rsByGoodsNo.getGoodsNo());
                    fcTraintemEntryDomain.setTraintemName(rsByGoodsNo.getGoodsName());
                    fcTraintemEntryDomain.setTenantCode(getTenantCode(request));
                    bindingList.add(fcTraintemEntryDomain);
                } else {
                    errorList.add("视频:" + fcTraintemEntryDomain.getTraintemEntryCode() + "不属于此供应商");
                }
            } else {
                errorList.add(fcTraintemEntryDomain.getTraintemEntryCode() + ":null");
            }

        }

        // Failures reported by the batch bind are only logged; the response reflects only the
        // checks made in the loop.
        Map<String, Object> resultMap = fcTraintemEntryServiceRepository.bindingCourseVideoBatch(bindingList);

        //绑定失败的数据只记录日志

        if (resultMap != null && !resultMap.isEmpty()) {
            logger.error(CODE + "bindingCourseVideoBatch.errorMap", JsonUtil.buildNormalBinder().toJson(resultMap));

        }
        // If any row failed, the response has code -1 with the message list as JSON text and as
        // data, even though the valid rows were bound above. With no failures, the empty list is
        // the data.
        if (ListUtil.isNotEmpty(errorList)) {
            return new HtmlJsonReBean("-1", JsonUtil.buildNormalBinder().toJson(errorList), errorList);
        }
        return new HtmlJsonReBean(errorList);
    }


    /**
     * @descrption 获取培训条目服务信息
     */
    @RequestMapping(value = "getTraintemEntry.json", name = "获取培训条目服务信息")
    @ResponseBody
    public FcTraintemEntryReDomain getTraintemEntry(Integer traintemEntryId) {
        // Returns the entry for the id, or null with a log line when no id is given.
        if (StringUtils.isBlank(traintemEntryId)) {
            logger.error(CODE + ".getTraintemEntry", "param is null");
            return null;
        }
        return fcTraintemEntryServiceRepository.getTraintemEntry(traintemEntryId);
    }

    /**
     * @descrption 更新培训条目服务
     */
    @RequestMapping(value = "updateTraintemEntry.json", name = "更新培训条目服务")
    @ResponseBody
    public HtmlJsonReBean updateTraintemEntry(HttpServletRequest request, FcTraintemEntryDomain fcTraintemEntryDomain) {
        if (null == fcTraintemEntryDomain) {
            logger.error(CODE + ".updateTraintemEntry", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // An empty secondary URL is turned into null before the update, and the tenant is taken
        // from the request.
        if (StringUtils.isEmpty(fcTraintemEntryDomain.getTraintemEntryUrl1())) {
            fcTraintemEntryDomain.setTraintemEntryUrl1(null);
        }
        fcTraintemEntryDomain.setTenantCode(getTenantCode(request));
        return fcTraintemEntryServiceRepository.updateTraintemEntry(fcTraintemEntryDomain);
    }

    /**
     * @descrption 删除培训条目服务
     */
    @RequestMapping(value = "deleteTraintemEntry.json", name = "删除培训条目服务")
    @ResponseBody
    public HtmlJsonReBean deleteTraintemEntry(Integer traintemEntryId) {
        // Deletes by id; a missing id gives an error result without calling the repository.
        if (StringUtils.isBlank(traintemEntryId)) {
            logger.error(CODE + ".deleteTraintemEntry", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return fcTraintemEntryServiceRepository.deleteTraintemEntry(traintemEntryId);
    }

    /**
     * @descrption 更新培训条目服务状态
     */
    @RequestMapping(value = "updateTraintemEntryState.json", name = "更新培训条目服务状态")
    @ResponseBody
    public HtmlJsonReBean updateTraintemEntryState(HttpServletRequest request, String traintemEntryId, Integer dataState, Integer oldDataState, String memo) {
        // Changes a video's dataState and carries the change on to related records. States 3 and
        // -1 pass the memo only under proapp "001". For state 2, the related updates run before
        // the state update; for state 3, they run only after it succeeds, on a freshly read entry.
        // A failed state update is therefore returned after the state-2 updates have already run.
        if (StringUtils.isBlank(traintemEntryId)) {
            logger.error(CODE + ".updateTraintemEntryState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        if (dataState == 3 || dataState == -1) {
            if (getProappCode(request).equals("001") && StringUtils.isNotBlank(memo)) {
                map.put("memo", memo);
            }
        }
        if (dataState == 2) {
            //视频上架：已绑定课程的视频更新推广信息中的视频状态
            FcTraintemEntryReDomain traintemEntry = fcTraintemEntryServiceRepository.getTraintemEntry(Integer.valueOf(traintemEntryId));
            logger.error("-------->00---》dataState2;", JsonUtil.buildNormalBinder().toJson(traintemEntry));
            // Only entries bound to a course (non-blank traintemNo), or whose investigateAreaCode
            // is "1", update user videos: closeUserVideo is called with traintemOcode3 "1". A
            // failure there is only logged.
            if (StringUtils.isNotBlank(traintemEntry.getTraintemNo()) || "1".equals(traintemEntry.getInvestigateAreaCode())) {
                Map<String, Object> closeMap = new HashMap<>();
                closeMap.put("traintemEntryCode", traintemEntry.getTraintemEntryCode());
                closeMap.put("traintemOcode3", "1");
                HtmlJsonReBean htmlJsonReBean1 = fcTrainuserEntryServiceRepository.closeUserVideo(closeMap);
                if (!htmlJsonReBean1.isSuccess()) {
                    logger.error(CODE + ".closeUserVideo.error", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean1));
                }
                // 统计同一课程下的有效视频，没有有效视频时更新用户选课信息
                if (StringUtils.isNotBlank(traintemEntry.getTraintemCode())) {
                    // When the entry has a course code, the course's on-sale video count is
                    // fetched before the state update below. A data object equal to the string "0"
                    // triggers updateUserCourseSelect, keyed by the course number under
                    // memberPhone with trainuserMemo "1".
                    Map<String, Object> containsMap = new HashMap<>();
                    containsMap.put("traintemCode", traintemEntry.getTraintemCode());
                    containsMap.put("onSale", "true");
                    HtmlJsonReBean htmlJsonReBean2 = fcTraintemEntryServiceRepository.containsCourseCount(containsMap);
                    logger.error("containsCourseCount------By2----->", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean2));
                    if (htmlJsonReBean2.getDataObj() != null && htmlJsonReBean2.getDataObj().equals("0")) {
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("memberPhone", traintemEntry.getTraintemNo());
                        map1.put("trainuserMemo", "1");
                        HtmlJsonReBean htmlJsonReBean = fcTrainuserServiceRepository.updateUserCourseSelect(map1);
                        if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                            logger.error(CODE + "updateUserCourseSelect.fault", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                        }
                    }
                }
            }
        }

        // Sends both the new and the old state, plus the memo map, which is empty unless the memo
        // was added above.
        HtmlJsonReBean htmlJsonReBean = fcTraintemEntryServiceRepository.updateTraintemEntryState(Integer.valueOf(traintemEntryId), dataState, oldDataState, map);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }

        // After a successful change to 3, the entry is read again. If it has no traintemNo and its
        // investigateAreaCode is not "1", or if it has no course code, the result is returned at
        // once. Otherwise user videos are updated with traintemOcode3 "0" first.
        if (dataState == 3) {
            //视频下架：关闭推广信息中的视频
            FcTraintemEntryReDomain traintemEntry = fcTraintemEntryServiceRepository.getTraintemEntry(Integer.valueOf(traintemEntryId));
            logger.error("-------->00---》dataState3;", JsonUtil.buildNormalBinder().toJson(traintemEntry));
            if (traintemEntry.getTraintemNo() != null || "1".equals(traintemEntry.getInvestigateAreaCode())) {
                Map<String, Object> closeMap = new HashMap<>();
                closeMap.put("traintemEntryCode", traintemEntry.getTraintemEntryCode());
                closeMap.put("traintemOcode3", "0");
                HtmlJsonReBean htmlJsonReBean1 = fcTrainuserEntryServiceRepository.closeUserVideo(closeMap);
                logger.error("closeUserVideo---------->", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean1));
            } else {
                return htmlJsonReBean;
            }
            if (null == traintemEntry.getTraintemCode()) {
                return htmlJsonReBean;
            }
            Map<String, Object> containsMap = new HashMap<>();
            containsMap.put("traintemCode", traintemEntry.getTraintemCode());
            containsMap.put("onSale", "true");
            HtmlJsonReBean htmlJsonReBean2 = fcTraintemEntryServiceRepository.containsCourseCount(containsMap);
            logger.error("containsCourseCount------By3----->", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean2));

            //课程下没有有效绑定视频时下架课程
            if (htmlJsonReBean2.getDataObj() != null && htmlJsonReBean2.getDataObj().equals("0")) {
                //下架课程
                logger.error("=========>无有效绑定视频，下架课程");
                // When the course has no on-sale videos left (count "0"), the course is fetched by
                // code and taken off sale by its id. On success, the user course selections keyed
                // by its goods number get trainuserMemo "0", and that update's result becomes the
                // response. A failed sold-out call is returned, and the selection update does not
                // run.
                Map<String, Object> rsMap = new HashMap<>();
                rsMap.put("goodsCode", traintemEntry.getTraintemCode());
                RsResourceGoodsReDomain resourceGoodsByCode = rsResourceGoodsServiceRepository.getResourceGoodsByCode(rsMap);
                logger.error("=========>rsResourceGoodsBycode", JsonUtil.buildNormalBinder().toJson(resourceGoodsByCode));
                List<Integer> goodsIds = new ArrayList<>();
                goodsIds.add(resourceGoodsByCode.getGoodsId());
                htmlJsonReBean = rsResourceGoodsServiceRepository.sendUpdateSoldOutGoods(goodsIds);
                logger.error("=========>下架课程", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
                if (!htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
                // 更新用户选课信息
                Map<String, Object> map1 = new HashMap<>();
                map1.put("memberPhone", resourceGoodsByCode.getGoodsNo());
                map1.put("trainuserMemo", "0");
                return fcTrainuserServiceRepository.updateUserCourseSelect(map1);
            }
        }
        return htmlJsonReBean;

    }

    /**
     * Copies the session user into every owner field: Bcode, code and Ccode all get the user
     * pcode, Bname gets the user name, and name and Cname get the company name.
     */
    private void makeParam(HttpServletRequest request, FcTraintemEntryDomain fcTraintemEntryDomain) {

        UserSession userSession = getUserSession(request);
        fcTraintemEntryDomain.setMemberBcode(userSession.getUserPcode());
        fcTraintemEntryDomain.setMemberBname(userSession.getUserName());
        fcTraintemEntryDomain.setMemberName(userSession.getMerberCompname());
        fcTraintemEntryDomain.setMemberCode(userSession.getUserPcode());
        fcTraintemEntryDomain.setMemberCcode(userSession.getUserPcode());
        fcTraintemEntryDomain.setMemberCname(userSession.getMerberCompname());
    }

    /**
     * Builds an .xls file from rows of maps. infoMap must hold userCode and a headMap list whose
     * entries give showName for the header and dataName for the key read from each row; paramMap
     * supplies tenantCode. The workbook is written to a temp file, read back as bytes and stored
     * by saveExcel. Each failure is logged and ends the method, which returns nothing.
     */
    public void exportExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {

        logger.info("=======================传入的数量===================" + fromDataList.size());
        logger.error("paramMap-_=+is", paramMap);
        // An empty paramMap or infoMap, a missing userCode, a null headMap or an empty header list
        // each stop the export before any workbook is built.
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        if (null == infoMap.get("userCode")) {
            logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return;
        }

        String userCode = (String) infoMap.get("userCode");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timeMillis = System.currentTimeMillis();
        // Sheet and file name are the current date as yyyyMMdd, a hyphen, then the given fileName;
        // fileName "courses" gives eight date digits followed by "-courses". A missing fileName
        // leaves just the date and the hyphen.
        String formatData = sdf.format(timeMillis);
        String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
        fileName = formatData + "-" + fileName;
        // 导出字段
        ArrayList<String> excelHeader = new ArrayList<String>();
        Object headMap = infoMap.get("headMap");
        if (null == headMap) {
            logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
            return;
        }
        // headMap may arrive as any object JSON can serialise. Converting it to JSON and back
        // turns it into a list of maps, so showName and dataName can be read the same way for
        // every entry.
        List<Map<String, Object>> headMapList = (List<Map<String, Object>>) (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);
        if (ListUtil.isEmpty(headMapList)) {
            logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
            return;
        }
        for (Map<String, Object> map : headMapList) {
            // Header order follows the headMap order, and every data row below uses the same
            // order, so values line up under their columns.
            String showName = map.get("showName").toString();

            excelHeader.add(showName);
        }
        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet(fileName);
        // 在sheet里创建一行
        HSSFRow row = sheet.createRow(0);
        // 设置表头
        for (short i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            // A new style and font are created for each header cell: bold, 10 points, with the
            // named font.
            HSSFCellStyle setBorder = workbook.createCellStyle();
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10);// 设置字体大小
            font.setBold(true);
            setBorder.setFont(font);
            cell.setCellStyle(setBorder);
        }

        // 设置数据
        List<Object[]> dataList = new ArrayList<Object[]>();

        ArrayList<String> data = null;
        // Each row becomes a String array in header order. A missing key, a null value or a value
        // whose text is "null" becomes an empty string, and a blank dataName gives an empty cell.
        // The gmtModified key is formatted like the others and is only logged in addition.
        for (Map<String, Object> map : fromDataList) {
            data = new ArrayList<String>();

            for (Map<String, Object> map1 : headMapList) {
                String beanName = map1.get("dataName").toString();
                String value = "";
                if (StringUtils.isNotBlank(beanName)) {
                    if ("gmtModified".equals(beanName)) {
                        Object date = map.get(beanName);
                        logger.info("时间:" + date);
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    } else {
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    }
                    if ("null".equals(value)) {
                        value = "";
                    }
                }
                data.add(value);
            }
            Object[] array = data.toArray(new String[data.size()]);
            dataList.add(array);
            logger.info("================================数量==================================" + dataList.size());
        }

        try {
            // ExportExcelUtlis fills the data rows under the header row using the date pattern
            // yyyy-MM-dd HH:mm:ss. An exception there aborts the export.
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
            return;
        }
        // 写入临时文件后保存
        String fileType = "xls";
        // The temp file goes into a temp folder two directories above the web app's real root
        // path, named after the sheet with the .xls extension.
        String tempPath = request.getSession().getServletContext().getRealPath("/") + "../../temp/" + fileName + "." + fileType;
        if (StringUtils.isBlank(tempPath)) {
            logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
            return;
        }
        // The stream is closed in finally whether or not the write succeeds. A close failure is
        // ignored, while a write failure ends the export.
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();
        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.close", e);
            return;
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        byte[] bytes = null;
        try {
            // The file is read back from disk as bytes, and those bytes are what saveExcel sends
            // on.
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", "Exception");
            return;
        }
        saveExcel(bytes, fileName, userCode, fileType, tenantCode);

    }

    /**
     * Wraps the workbook bytes for the file service; null or empty bytes, a blank name or a blank
     * tenant are logged and nothing is sent. The record carries the raw bytes and the owner, and
     * the FileBean carries the Base64 form with the xls type. The file is stored under sort
     * FILE_11, and the record saveFile returns is not used here.
     */
    public void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {

        if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", (bytes == null ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "-" + "-" + fileType + "-" + tenantCode);
            return;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        fmFileReDomainBean.setFileType("0");
        fmFileReDomainBean.setFileContext(bytes);

        FileBean fileBean = new FileBean();
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        fileBean.setSize(1l);
        // 文件存储路径
        saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
    }

    /**
     * Sends the file record and one FileBean to the fm.file.saveFile call, then turns the returned
     * URL into a full one. The record is forced to file type "0", a blank sort falls back to
     * FILE_02, and the root path becomes the tenant followed by a slash. Any exception returns
     * null.
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
        if (null == FmFileDomainBeanBean || null == fileBean) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            PostParamMap<String, Object> pmap = new PostParamMap("fm.file.saveFile");
            FmFileDomainBeanBean.setFileType("0");
            FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");

            List<FileBean> fileBeanList = new ArrayList<FileBean>();
            fileBeanList.add(fileBean);

            pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);
            //需要处理返回路径
            String key = "filePath";
            String settingType = "0";

            fmFileReDomainBean = htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
            // The URL prefix comes from the distributed setting keyed by tenant, "0" and filePath.
            // When the tenant has no entry, it falls back to a shared default entry.
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(httpPath)) {// 租户未配置时取默认配置
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
            }
            // 拼接处理返回路径
            String fileUrl = fmFileReDomainBean.getFileUrl();
            if (StringUtils.isNotBlank(fileUrl)) {
                // The separator is the JVM's file.separator, unless the returned URL already
                // starts with a slash or backslash. On a system using "/", prefix P and URL
                // "a/b.xls" give "P/a/b.xls", and URL "/a/b.xls" also gives "P/a/b.xls" with no
                // extra separator.
                String separator = System.getProperties().getProperty("file.separator");
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
            }
            // rootPath is overwritten with the returned relative URL, replacing the tenant path
            // set before the call.
            fmFileReDomainBean.setRootPath(fileUrl);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
            return null;
        }
        return fmFileReDomainBean;
    }

}
