/*
 * Spring MVC controller that serves JSON endpoints for cardp records and their cardplist entries:
 * create, update, delete, state changes, paged queries and an Excel export. Write handlers read
 * the caller's session and tenant from the request, copy member and tenant fields onto the domain
 * objects, and then delegate to the injected repositories. Several query handlers enrich each page
 * row with derived counts: purchased is the number of cardplist rows, unclaimed is cardpCnum minus
 * purchased, and unallocated is cardpCnum minus the summed discountAmount of matching promotion
 * discount entries. Pet-card handlers turn a cardp record into a resource goods item through make
 * and switch state codes between 0 and 1. Exports either run queryCardpNewPage on a pool thread,
 * or build an HSSF workbook in exportComExcels, write it to a temp file and the response, and
 * upload the bytes through saveExcel and saveFile.
 */
package com.altelio.laser.controller.cd.controller;

import com.altelio.laser.controller.cd.userexceltemplate.ExcelExportTemplate;
import com.altelio.laser.controller.common.bean.FmFileDomainBean;
import com.altelio.laser.controller.common.bean.FmFileReDomainBean;
import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.common.util.ExportExcelUtlis;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cd.domain.CdCardpDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardpReDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardplistDomain;
import com.altelio.laser.controller.facade.cd.domain.CdCardplistReDomain;
import com.altelio.laser.controller.facade.cd.repository.CdCardpServiceRepository;
import com.altelio.laser.controller.facade.cd.repository.CdCardplistServiceRepository;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionDiscountlistReDomain;
import com.altelio.laser.controller.facade.pm.domain.PmPromotionReDomain;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionDiscountlistServiceRepository;
import com.altelio.laser.controller.facade.pm.repository.PmPromotionServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecValueDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvnNewController;
import com.altelio.laser.controller.thread.ThreadPoolFactory;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.codec.Base64;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * logger, getUserSession, getTenantCode, assemMapParam, getChannel, htmlIBaseService and
 * exportExcelByDataNew are used here but not declared in this class, so they are members of
 * SpringmvnNewController. The only fields are injected repositories and the log prefix, so no
 * request data is held between calls.
 */
@Controller
@RequestMapping(value = "/web/cd/cardp", name = "卡密服务")
public class CardpCon extends SpringmvnNewController {

    /**
     * Prefix for log keys; each handler appends its own suffix, such as ".getCardp", to tell the
     * entries apart.
     */
    private static String CODE = "cd.cardp.con";

    @Autowired
    private CdCardpServiceRepository cdCardpServiceRepository;

    @Autowired
    private CdCardplistServiceRepository cdCardplistServiceRepository;

    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    
    @Autowired
    private PmPromotionServiceRepository pmPromotionServiceRepository;
 
    /**
     * This field serves the three row-enrichment queries and the export query; queryCardUseNum and
     * queryCardpPageByPromotion use the second field of the same type declared below.
     */
    @Autowired
    private PmPromotionDiscountlistServiceRepository pmPromotionDiscountlistServiceRepositoryl;


    /**
     * Supplies the context name "cardp" to the base controller through this override.
     */
    @Override
    protected String getContext() {
        return "cardp";
    }

    @Autowired
    private PmPromotionDiscountlistServiceRepository pmPromotionDiscountlistServiceRepository;

    /**
     * 增加卡密服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveCardp.json", name = "增加卡密服务")
    @ResponseBody
    public HtmlJsonReBean saveCardp(HttpServletRequest request, String paramStr) {
        // Checks run in a fixed order: the parameter string first, then the session, then the JSON
        // parse. Each failure returns an error bean whose message is "null" rather than throwing.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveGift", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveGift", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String userName = userSession.getUserName();
        String userCode = userSession.getUserCode();
        // The non-default binder maps only the fields present in the JSON; any field the client
        // omits stays unset on the domain object.
        CdCardpDomain cdCardpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, CdCardpDomain.class);
        /* 生效时间 */
        Date cardpStart = cdCardpDomain.getCardpStart();
        /* 结束时间 */
        Date cardpEnd = cdCardpDomain.getCardpEnd();
        // cardpCnum is the one required field here; the start and end dates are optional.
        if (null == cdCardpDomain.getCardpCnum()) {
            logger.error(CODE + ".saveCardp", "cardpCnum is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        // The member code comes from the session's userPcode, while userName and userCode are
        // copied separately onto the record.
        cdCardpDomain.setMemberCode(userSession.getUserPcode());
        cdCardpDomain.setMemberName(userSession.getUserName());
        cdCardpDomain.setTenantCode(getTenantCode(request));
        cdCardpDomain.setUserName(userName);
        cdCardpDomain.setUserCode(userCode);

        Integer state = null ;

        // dataState is computed only when both dates are present; otherwise any dataState sent in
        // the JSON is passed through unchanged.
        if (cardpStart != null && cardpEnd != null ) {
            state = getState(cardpStart, cardpEnd);
            cdCardpDomain.setDataState(state);
        }

        return cdCardpServiceRepository.saveCardp(cdCardpDomain);
    }

    /**
     * 返回页面状态
     * @param dayStart 生效时间
     * @param dayEnd 失效时间
     * @return 1，生效；2，失效；4，未生效
     */
    private Integer getState(Date dayStart ,Date dayEnd) {

        // Compares the current millisecond time with both dates. Example: start 10:00, end 18:00.
        // At 09:00 the result is 4; at 12:00 or exactly 18:00 it is 1, because both ends are
        // inclusive; at 18:01 it is 2.
        long now = System.currentTimeMillis();

        long startTime = dayStart.getTime();
        long endTime = dayEnd.getTime();

        if( now < startTime){
            return 4;
        }else if( startTime <= now && now <= endTime ){
            return 1;
        }else{
            return  2;
        }

    }

    /**
     * 更新卡密服务列表
     *
     * @param request                   request
     * @param cdCardplistDomainBeanStr cdCardplistDomainBeanStr
     * @return
     */
    @RequestMapping(value = "updateBatchCardplist.json", name = "更新卡密列表服务")
    @ResponseBody
    public HtmlJsonReBean updateBatchCardplist(HttpServletRequest request, String cdCardplistDomainBeanStr) {
        // Only null is rejected here, so an empty string reaches the JSON parse. The body is
        // parsed as a header CdCardpDomain whose cdCardplistDomainList carries the entries to
        // save.
        if (null == cdCardplistDomainBeanStr) {
            logger.error(CODE + ".updateCardplist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveGift", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        CdCardpDomain cdCardpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(cdCardplistDomainBeanStr, CdCardpDomain.class);
        // Member and tenant fields are set on the header first, because the loop below copies them
        // from the header into every entry.
        cdCardpDomain.setMemberCode(userSession.getUserPcode());
        cdCardpDomain.setMemberName(userSession.getUserName());
        cdCardpDomain.setTenantCode(getTenantCode(request));
        List<CdCardplistDomain> cdCardplistDomainList = cdCardpDomain.getCdCardplistDomainList();
        if (ListUtil.isNotEmpty(cdCardplistDomainList)) {
            // Each entry inherits the header's code, app code, batch, name, gift number and
            // tenant/member fields. An entry's own start and end dates are kept, and the header's
            // dates fill only the ones that are missing.
            for (CdCardplistDomain cdCardplistDomain : cdCardplistDomainList) {
                cdCardplistDomain.setCardpCode(cdCardpDomain.getCardpCode());//外部卡密编号
                cdCardplistDomain.setAppmanageIcode(cdCardpDomain.getAppmanageIcode());//应用编号
                cdCardplistDomain.setCardpBatch(cdCardpDomain.getCardpBatch());//记录第几批次导入
                cdCardplistDomain.setCardpEnd(cdCardplistDomain.getCardpEnd() == null ? cdCardpDomain.getCardpEnd() : cdCardplistDomain.getCardpEnd());//结束时间
                cdCardplistDomain.setCardpName(cdCardpDomain.getCardpName());//名称
                // The optype is forced to "3" and cardpChange to "0" on every entry, whatever the
                // JSON sent.
                cdCardplistDomain.setCardpOptype("3");//类型
                cdCardplistDomain.setCardpStart(cdCardplistDomain.getCardpStart() == null ? cdCardpDomain.getCardpStart() : cdCardplistDomain.getCardpStart());//开始时间
                cdCardplistDomain.setTenantCode(cdCardpDomain.getTenantCode());
                cdCardplistDomain.setMemberCode(cdCardpDomain.getMemberCode());
                cdCardplistDomain.setMemberName(cdCardpDomain.getMemberName());
                cdCardplistDomain.setGiftNo(cdCardpDomain.getGiftNo());
                //外部卡密转移状态
                cdCardplistDomain.setCardpChange("0");
            }
        }
        // When the list is null or empty, no save runs and the method returns null instead of a
        // bean.
        if (null != cdCardplistDomainList && cdCardplistDomainList.size() > 0) {
            htmlJsonReBean = cdCardplistServiceRepository.saveCardplistBatch(cdCardplistDomainList);
        }
        return htmlJsonReBean;
    }

    /**
     * 获取卡密服务信息
     *
     * @param cardpId
     * @return
     */
    @RequestMapping(value = "getCardp.json", name = "获取卡密服务信息")
    @ResponseBody
    public CdCardpReDomain getCardp(Integer cardpId) {
        // The id check guards the repository lookup; when it fails, the endpoint returns null
        // rather than an error bean.
        if (StringUtils.isBlank(cardpId)) {
            logger.error(CODE + ".getCardp", "param is null");
            return null;
        }
        return cdCardpServiceRepository.getCardp(cardpId);
    }

    /**
     * 更新卡密服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateCardp.json", name = "更新卡密服务")
    @ResponseBody
    public HtmlJsonReBean updateCardp(HttpServletRequest request, String paramStr) {
        // Unlike saveCardp, this handler reads no session and stamps no member fields; only the
        // tenant code is overwritten before the update.
        if (null == paramStr) {
            logger.error(CODE + ".updateCardp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        CdCardpDomain cdCardpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, CdCardpDomain.class);
        cdCardpDomain.setTenantCode(getTenantCode(request));
        /* 生效时间 */
        Date cardpStart = cdCardpDomain.getCardpStart();
        /* 结束时间 */
        Date cardpEnd = cdCardpDomain.getCardpEnd();
        Integer state = null ;
        // dataState is recomputed from the dates with the same getState rule used by saveCardp, so
        // editing the dates can move the record between states 1, 2 and 4.
        if (cardpStart != null && cardpEnd != null ) {
            state = getState(cardpStart, cardpEnd);
            cdCardpDomain.setDataState(state);
        }
        return cdCardpServiceRepository.updateCardp(cdCardpDomain);
    }

    /**
     * 删除卡密服务
     *
     * @param cardpId cardpId
     * @return
     */
    @RequestMapping(value = "deleteCardp.json", name = "删除卡密服务")
    @ResponseBody
    public HtmlJsonReBean deleteCardp(Integer cardpId) {
        if (StringUtils.isBlank(cardpId)) {
            logger.error(CODE + ".deleteCardp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The record is loaded first so that its stored cardpCnum, not a client value, decides
        // whether deletion is allowed.
        CdCardpReDomain domain = cdCardpServiceRepository.getCardp(cardpId);
        if(null==domain){
            logger.error(CODE + ".deleteCardp", "卡密 is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"卡密null");
        }
        BigDecimal cardpCnum = domain.getCardpCnum();
        // compareTo returning 1 means strictly greater than zero. A record with cardpCnum 0 is
        // deleted; one with 1 or more is refused.
        if(cardpCnum.compareTo(new BigDecimal(0)) == 1){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"当前卡密导入数量超过1张，不能删除");

        }
        return cdCardpServiceRepository.deleteCardp(cardpId);
    }

    /**
     * 查询外部券
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCardpPage.json", name = "查询外部券")
    @ResponseBody
    public SupQueryResult<CdCardpReDomain> queryCardpPage(HttpServletRequest request) {
        // A blank cardpName or dataState is removed from the map so that it does not reach the
        // repository as an empty filter; dataState is tested through String.valueOf because it may
        // arrive as a non-string.
        Map<String, Object> param = assemMapParam(request);

        String cardpName = (String)param.get("cardpName");
        if(StringUtils.isEmpty(cardpName)){
            param.remove("cardpName");
        }

        Object dataStateObj = (Object)param.get("dataState");
        if (dataStateObj == null || StringUtils.isEmpty(String.valueOf(dataStateObj))) {
            param.remove("dataState");
        }
        
        if (null != param) {
            // order and fuzzy are set on the page query, while the cardplist lookups below use
            // exact matching (fuzzy false).
            param.put("order", true);
            param.put("fuzzy", true);
        }
        
        SupQueryResult<CdCardpReDomain> cdCardpReDomainSupQueryResult = cdCardpServiceRepository.queryCardpPage(param);
        List<CdCardpReDomain> list = cdCardpReDomainSupQueryResult.getList();
        // An empty page returns a fresh SupQueryResult rather than the repository's result object.
        if (list.size() <= 0) {
            return new SupQueryResult<>();
        }
        // The two lookup maps are built once and reused for every row; cardpCode and discountCode
        // are overwritten on each pass, so the rows must be processed one at a time in this order.
        HashMap<String, Object> map = new HashMap<>();
        map.put("order", true);
        map.put("fuzzy", false);
        // stateType 3 is a filter passed to the cardplist query for every row.
        map.put("stateType", 3); // 外部卡密不要作废的
        
        HashMap<String, Object> hash = new HashMap<>();
        hash.put("tenantCode", getTenantCode(request));
        for (int i = 0; i < list.size(); i++) {
            String cardpCode = list.get(i).getCardpCode();
            map.put("cardpCode", cardpCode);
            // The purchased count is the size of the list returned for this code. Example:
            // cardpCnum 100 with 30 returned rows gives purchased 30 and unclaimed 70.
            int size = cdCardplistServiceRepository.queryCardplistPage(map).getList().size();
            list.get(i).setCardpPurchased(size);//外部券已领取数量
            list.get(i).setCardpUnclaimed(list.get(i).getCardpCnum().intValue() - size);//外部券未领取数量

            hash.put("discountCode", list.get(i).getCardpCode());
            //外部活动营销活动详情
            List<PmPromotionDiscountlistReDomain> list1 = pmPromotionDiscountlistServiceRepositoryl.queryPromotionDiscountlistPage(hash).getList();
            if (list1 != null && list1.size() > 0) {
                // Sums the discountAmount of every discount entry that references this code.
                // Example: amounts 20 and 15 against cardpCnum 100 give unallocated 65; with no
                // entries, unallocated equals cardpCnum.
                int k = 0;
                for (int j = 0; j < list1.size(); j++) {
                    //外部券已分配数量
                    k += list1.get(j).getDiscountAmount().intValue();
                }
                list.get(i).setCardpUnallocated(list.get(i).getCardpCnum().intValue() - k);//外部券未分配数量

            } else {
                list.get(i).setCardpUnallocated(list.get(i).getCardpCnum().intValue());//外部券未分配数量
            }
        }
        return cdCardpReDomainSupQueryResult;
    }

    /**
     * Same enrichment as queryCardpPage, but it takes a prepared map instead of a request, so it
     * can run off the request thread. The map must contain tenantCode, because that value is read
     * through toString.
     */
    public SupQueryResult<CdCardpReDomain> queryCardpNewPage( Map<String, Object> param) {

        String cardpName = (String) param.get("cardpName");
        if(StringUtils.isEmpty(cardpName)){
            param.remove("cardpName");
        }

        Object dataStateObj = param.get("dataState");
        if (dataStateObj == null || StringUtils.isEmpty(String.valueOf(dataStateObj))) {
            param.remove("dataState");
        }

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        SupQueryResult<CdCardpReDomain> cdCardpReDomainSupQueryResult = cdCardpServiceRepository.queryCardpPage(param);
        List<CdCardpReDomain> list = cdCardpReDomainSupQueryResult.getList();
        if (list.size() <= 0) {
            return new SupQueryResult<>();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("order", true);
        map.put("fuzzy", false);
        map.put("stateType", 3); // 外部卡密不要作废的

        HashMap<String, Object> hash = new HashMap<>();
        hash.put("tenantCode",param.get("tenantCode").toString());
        for (int i = 0; i < list.size(); i++) {
            String cardpCode = list.get(i).getCardpCode();
            map.put("cardpCode", cardpCode);
            int size = cdCardplistServiceRepository.queryCardplistPage(map).getList().size();
            list.get(i).setCardpPurchased(size);//外部券已领取数量
            list.get(i).setCardpUnclaimed(list.get(i).getCardpCnum().intValue() - size);//外部券未领取数量

            hash.put("discountCode", list.get(i).getCardpCode());
            //外部活动营销活动详情
            List<PmPromotionDiscountlistReDomain> list1 = pmPromotionDiscountlistServiceRepositoryl.queryPromotionDiscountlistPage(hash).getList();
            if (list1 != null && list1.size() > 0) {
                int k = 0;
                for (int j = 0; j < list1.size(); j++) {
                    //外部券已分配数量
                    k += list1.get(j).getDiscountAmount().intValue();
                }
                list.get(i).setCardpUnallocated(list.get(i).getCardpCnum().intValue() - k);//外部券未分配数量

            } else {
                list.get(i).setCardpUnallocated(list.get(i).getCardpCnum().intValue());//外部券未分配数量
            }
        }
        return cdCardpReDomainSupQueryResult;
    }


    /**
     * 查询外部券
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCardpExcludePage.json", name = "查询外部券")
    @ResponseBody
    public SupQueryResult<CdCardpReDomain> queryCardpExcludePage(HttpServletRequest request) {
        // Unlike queryCardpPage, blank cardpName or dataState values are not stripped from the map
        // here.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        SupQueryResult<CdCardpReDomain> cdCardpReDomainSupQueryResult = cdCardpServiceRepository.queryCardpPage(param);
        List<CdCardpReDomain> list = cdCardpReDomainSupQueryResult.getList();
        if (list.size() <= 0) {
            return new SupQueryResult<>();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("order", true);
        map.put("fuzzy", false);
        map.put("stateType", 3); // 外部卡密不要作废的

        HashMap<String, Object> hash = new HashMap<>();
        hash.put("tenantCode", getTenantCode(request));
        for (int i = 0; i < list.size(); i++) {
            String cardpCode = list.get(i).getCardpCode();
            map.put("cardpCode", cardpCode);
            int size = cdCardplistServiceRepository.queryCardplistPage(map).getList().size();
            list.get(i).setCardpPurchased(size);//外部券已领取数量
            list.get(i).setCardpUnclaimed(list.get(i).getCardpCnum().intValue() - size);//外部券未领取数量

            hash.put("discountCode", list.get(i).getCardpCode());
            //外部活动营销活动详情
            List<PmPromotionDiscountlistReDomain> list1 = pmPromotionDiscountlistServiceRepositoryl.queryPromotionDiscountlistPage(hash).getList();
            if (list1 != null && list1.size() > 0) {
                int k = 0;
                for (int j = 0; j < list1.size(); j++) {
                    //外部券已分配数量
                    k += list1.get(j).getDiscountAmount().intValue();
                }
                list.get(i).setCardpUnallocated(list.get(i).getCardpCnum().intValue() - k);//外部券未分配数量

            } else {
                list.get(i).setCardpUnallocated(list.get(i).getCardpCnum().intValue());//外部券未分配数量
            }
        }
        // After enrichment, rows with no unallocated quantity (0 or less) are removed from the
        // page list through the iterator. The result's total is not recomputed, so it still
        // reflects the repository count.
        for (Iterator<CdCardpReDomain> iterator = list.iterator(); iterator.hasNext();) {
            CdCardpReDomain next = iterator.next();
            if (next.getCardpUnallocated().intValue() <= 0) {
                iterator.remove();
            }
        }
        return cdCardpReDomainSupQueryResult;
    }

    @RequestMapping(value = "updateCardpState.json", name = "更新卡密服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCardpState(HttpServletRequest request, String cardpCode, Integer dataState, Integer oldDataState) {
        // The code is checked first, then the session; the record is looked up by tenant and code
        // rather than by id.
        if (StringUtils.isBlank(cardpCode)) {
            logger.error(CODE + ".updateCardpState", "cardpCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveGift", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        CdCardpReDomain cdCardpReDomain = cdCardpServiceRepository.getCardpByCode(getTenantCode(request), cardpCode);
        // The record is stamped with the caller as verifier and the current time before the update
        // is sent.
        cdCardpReDomain.setDataState(dataState);
        cdCardpReDomain.setUserCode(userSession.getUserPcode());
        cdCardpReDomain.setUserName(userSession.getUserName());
        cdCardpReDomain.setVerifyDate(new Date());

        HtmlJsonReBean htmlJsonReBean = cdCardpServiceRepository.updateCardp(cdCardpReDomain);
        // The cardplist entries under this code are updated only after the header update succeeds.
        // Both the new and the old state are passed, so the repository can match entries on the
        // old state.
        if (htmlJsonReBean.isSuccess()) {
            cdCardplistServiceRepository.updateCardplistStateByCardpCode(
                    getTenantCode(request), cardpCode, dataState, oldDataState);
        }
        return htmlJsonReBean;
    }

    /**
     * 添加储值卡
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "savePetCard.json", name = "添加储值卡")
    @ResponseBody
    public HtmlJsonReBean savePetCard(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".savePetCard", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".savePetCard", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        CdCardpDomain cdCardpDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, CdCardpDomain.class);
        // The entry list is mandatory, because the header count is derived from it.
        if (null == cdCardpDomain.getCdCardplistDomainList()) {
            logger.error(CODE + ".savePetCard", "cdCardplistDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        //卡密数量 件数
        int num = cdCardpDomain.getCdCardplistDomainList().size();

        cdCardpDomain.setCardpOptype("3");
        cdCardpDomain.setCardpCnum(BigDecimal.valueOf(num));
        //会员
        cdCardpDomain.setMemberCode(userSession.getUserPcode());
        cdCardpDomain.setMemberName(userSession.getUserName());
        cdCardpDomain.setTenantCode(getTenantCode(request));

        // The entries travel to the repository inside the header object, in its
        // cdCardplistDomainList.
        return cdCardpServiceRepository.saveCardp(cdCardpDomain);
    }

    /**
     * 查看储值卡列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPetCardPage.json", name = "查看储值卡列表")
    @ResponseBody
    public SupQueryResult<CdCardpReDomain> queryPetCardPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // 类型
        param.put("cardpOptype", "3");
        SupQueryResult<CdCardpReDomain> cdCardpReDomainList = cdCardpServiceRepository.queryCardpPage(param);
        if (ListUtil.isNotEmpty(cdCardpReDomainList.getList())) {

            for (CdCardpReDomain cdCardpReDomain : cdCardpReDomainList.getList()) {

                // Each row gets its own lookup map holding only cardpCode, and the stored
                // cardpCnum is replaced by the total the lookup reports. Example: a row stored
                // with 5 whose lookup total is 7 is returned with 7.
                Map<String, Object> paramStr = new HashMap<>();
                paramStr.put("cardpCode", cdCardpReDomain.getCardpCode());

                SupQueryResult<CdCardplistReDomain> cdCardplistReDomainArr = cdCardplistServiceRepository.queryCardplistPage(paramStr);
                cdCardpReDomain.setCardpCnum(new BigDecimal(cdCardplistReDomainArr.getTotal()));
            }
        }
        return cdCardpReDomainList;
    }

    /**
     * 储值卡上架
     *
     * @param request
     * @param cardpId
     * @return
     */
    @RequestMapping(value = "petCardUpShelf.json", name = "储值卡上架")
    @ResponseBody
    public HtmlJsonReBean petCardUpShelf(HttpServletRequest request, String cardpId) {
        // cardpId arrives as a string and is parsed with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException instead of returning an error bean.
        if (null == cardpId) {
            logger.error(CODE + ".petCardUpShelf", "cardpId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        //查询外部券
        CdCardpReDomain cdCardpReDomain = cdCardpServiceRepository.getCardp(Integer.valueOf(cardpId));
        if (null == cdCardpReDomain) {
            logger.error(CODE + ".petCardUpShelf", "cdCardpReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        // The record becomes one goods item, which is saved through the batch call as a list of
        // one.
        RsResourceGoodsDomain rsResourceGoodsDomain = make(request, cdCardpReDomain);
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        goodsList.add(rsResourceGoodsDomain);

        HtmlJsonReBean htmlJsonReBean1 = rsResourceGoodsServiceRepository.savePassResourceGoodsBatch(goodsList);

        String rs = htmlJsonReBean1.getErrorCode();
        // Any non-blank error code from the goods save aborts the handler before the state update,
        // so the cardp state changes only after the goods row was accepted.
        if (StringUtils.isNotBlank(rs)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"操作失败");
        }
        // Passes states 1 and 0 for this code; petCardDownShelf passes the same pair in reverse
        // order.
        return cdCardpServiceRepository.updateCardpStateByCode(
                getTenantCode(request), cdCardpReDomain.getCardpCode(), 1, 0);
    }

    /**
     * 储值卡下架
     *
     * @param request
     * @param cardpCode
     * @return
     */
    @RequestMapping(value = "petCardDownShelf.json", name = "储值卡下架")
    @ResponseBody
    public HtmlJsonReBean petCardDownShelf(HttpServletRequest request, String cardpCode) {
        if (StringUtils.isEmpty(cardpCode)) {
            logger.error(CODE + ".petCardDownShelf", "cardpCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The goods row is found by origin "14" and goodsNo equal to the cardp code, which are the
        // values make writes when the goods item is created.
        Map<String, Object> map = new HashMap<>();
        String tenantCode = getTenantCode(request);
        map.put("goodsOrigin", "14");
        map.put("goodsNo", cardpCode);
        map.put("tenantCode", tenantCode);

        List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = rsResourceGoodsServiceRepository.queryResourceGoodsPage(map).getList();

        Map<String, Object> params = new HashMap<>();

        // Only the first match is used. When nothing matches, the delete call receives an empty
        // map.
        if (null != rsResourceGoodsReDomainList && rsResourceGoodsReDomainList.size() != 0) {
            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsReDomainList.get(0);
            params.put("goodsOrigin", "14");
            params.put("goodsCode", rsResourceGoodsReDomain.getGoodsCode());
            params.put("tenantCode", tenantCode);
        }

        HtmlJsonReBean htmlJsonReBean1 = rsResourceGoodsServiceRepository.delResourceGoodsByCode(params);

        String errorCode = htmlJsonReBean1.getErrorCode();
        // The cardp state is changed only after the goods delete reports no error code.
        if (StringUtils.isNotBlank(errorCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"删除商品失败");
        }
        return cdCardpServiceRepository.updateCardpStateByCode(tenantCode, cardpCode, 0, 1);
    }

    /**
     * 获取储值卡信息
     *
     * @param cardpId
     * @return
     */
    @RequestMapping(value = "getPetCard.json", name = "获取储值卡信息")
    @ResponseBody
    public CdCardpReDomain getPetCard(Integer cardpId) {
        if (StringUtils.isBlank(cardpId)) {
            logger.error(CODE + ".getPetCard", "cardpId is null");
            return null;
        }
        CdCardpReDomain cdCardpReDomain = cdCardpServiceRepository.getCardp(cardpId);
        return cdCardpReDomain;
    }

    /**
     * 获取储值卡明细
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryPetCardList.json", name = "获取储值卡明细")
    @ResponseBody
    public SupQueryResult<CdCardplistReDomain> queryPetCardList(HttpServletRequest request, String cardpCode) {
        // The request's own paging and filter parameters are kept, and cardpCode and the tenant
        // are added on top of them.
        if (StringUtils.isEmpty(cardpCode)) {
            logger.error(CODE + ".queryPetCardList", "cardpCode is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("cardpCode", cardpCode);
        param.put("tenantCode", getTenantCode(request));
        return cdCardplistServiceRepository.queryCardplistPage(param);
    }

    /**
     * 储值卡停用
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "petCardStop.json", name = "储值卡停用")
    @ResponseBody
    public HtmlJsonReBean petCardStop(HttpServletRequest request, String cardplistCode) {
        if (StringUtils.isEmpty(cardplistCode)) {
            logger.error(CODE + ".petCardStop", "cardplistCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Passes states 1 and 0 for one cardplist code; petCardStart passes the same pair in
        // reverse order.
        return cdCardplistServiceRepository.updateCardplistStateByCode(getTenantCode(request), cardplistCode, 1, 0);
    }

    /**
     * 储值卡启用
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "petCardStart.json", name = "储值卡启用")
    @ResponseBody
    public HtmlJsonReBean petCardStart(HttpServletRequest request, String cardplistCode) {
        if (StringUtils.isEmpty(cardplistCode)) {
            logger.error(CODE + ".petCardStart", "cardplistCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return cdCardplistServiceRepository.updateCardplistStateByCode(getTenantCode(request),cardplistCode, 0, 1);
    }

    /**
     * 封装外部券到商品表
     *
     * @param request
     * @param cdCardpReDomain
     * @return
     */
    public RsResourceGoodsDomain make(HttpServletRequest request, CdCardpReDomain cdCardpReDomain) {
        // Returns null when either argument is null. Otherwise it builds a new goods domain from
        // the record's names, tree codes, prices and brand.
        if (null == cdCardpReDomain || null == request) {
            return null;
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        // 商品名称
        rsResourceGoodsDomain.setGoodsName(cdCardpReDomain.getCardpName());
        // 商品编号
        rsResourceGoodsDomain.setGoodsNo(cdCardpReDomain.getCardpCode());
        // 品牌树编号
        rsResourceGoodsDomain.setPntreeCode(cdCardpReDomain.getPntreeCode());
        // 品牌树名称
        rsResourceGoodsDomain.setPntreeName(cdCardpReDomain.getPntreeName());
        // 品类树编号
        rsResourceGoodsDomain.setClasstreeCode(cdCardpReDomain.getClasstreeCode());
        // 品类树名称
        rsResourceGoodsDomain.setClasstreeName(cdCardpReDomain.getClasstreeName());
        // 市场价
        rsResourceGoodsDomain.setPricesetNprice(cdCardpReDomain.getPricesetNprice());
        // 进价/采购价
        rsResourceGoodsDomain.setPricesetMakeprice(cdCardpReDomain.getPricesetMakeprice());
        // 品牌code
        rsResourceGoodsDomain.setBrandCode(cdCardpReDomain.getBrandCode());
        // 品牌NAME
        rsResourceGoodsDomain.setBrandName(cdCardpReDomain.getBrandName());
        // 用户信息
        UserSession userSession = getUserSession(request);
        rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberName(userSession.getUserName());
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));

        // 商品来源
        rsResourceGoodsDomain.setGoodsOrigin("14");
        // 商品类型
        rsResourceGoodsDomain.setGoodsType("12");
        // 1录入时展示
        rsResourceGoodsDomain.setPricesetMakeshow("1");

        // 商品单位（重量、件数、单位）
        rsResourceGoodsDomain.setPartsnameNumunit("张"); // 张
        rsResourceGoodsDomain.setGoodsWeight(new BigDecimal("1")); // 一张
        rsResourceGoodsDomain.setGoodsSupplyweight(new BigDecimal("1")); // 一张
        rsResourceGoodsDomain.setGoodsAhweight(new BigDecimal("1")); // 一张
        rsResourceGoodsDomain.setGoodsHangweight(new BigDecimal("1")); // 一张
        rsResourceGoodsDomain.setGoodsHangnum(new BigDecimal("1"));

        // 获取卡密数量
        SupQueryResult<CdCardplistReDomain> cdCardplistReDomainSupQueryResult = queryPetCardList(request, cdCardpReDomain.getCardpCode());
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal(cdCardplistReDomainSupQueryResult.getTotal()));
        rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal(cdCardplistReDomainSupQueryResult.getTotal()));
        // goodsSupplynum is first set to the total and then overwritten with 9999 on the next
        // lines; the later setter wins, so both goodsSupplynum and goodsAhnum end at 9999.
        rsResourceGoodsDomain.setGoodsAhnum(new BigDecimal("9999"));
        rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal("9999"));

        rsResourceGoodsDomain.setGoodsRemark(cdCardpReDomain.getCardpRemark());
        // The goods cost price (asprice) is taken from the record's inside price.
        rsResourceGoodsDomain.setPricesetAsprice(cdCardpReDomain.getPricesetInsideprice());//成本价

        // 添加渠道
        makeChannel(rsResourceGoodsDomain, request);

        // 添加文件
        List<RsGoodsFileDomain> rsGoodsFileList = new ArrayList<>();
        // Up to five image URLs become goods files of type "0", and each empty URL is skipped.
        // Example: only url1 and url3 set gives two files, in that order.
        if (!StringUtils.isEmpty(cdCardpReDomain.getCardpUrl1())) {
            RsGoodsFileDomain rsGoodsFile = new RsGoodsFileDomain();
            rsGoodsFile.setGoodsFileType("0");// 普通
            rsGoodsFile.setGoodsFileUrl(cdCardpReDomain.getCardpUrl1());
            rsGoodsFile.setTenantCode(cdCardpReDomain.getTenantCode());
            rsGoodsFileList.add(rsGoodsFile);
        }
        if (!StringUtils.isEmpty(cdCardpReDomain.getCardpUrl2())) {
            RsGoodsFileDomain rsGoodsFile = new RsGoodsFileDomain();
            rsGoodsFile.setGoodsFileType("0");// 普通
            rsGoodsFile.setGoodsFileUrl(cdCardpReDomain.getCardpUrl2());
            rsGoodsFile.setTenantCode(cdCardpReDomain.getTenantCode());
            rsGoodsFileList.add(rsGoodsFile);
        }
        if (!StringUtils.isEmpty(cdCardpReDomain.getCardpUrl3())) {
            RsGoodsFileDomain rsGoodsFile = new RsGoodsFileDomain();
            rsGoodsFile.setGoodsFileType("0");// 普通
            rsGoodsFile.setGoodsFileUrl(cdCardpReDomain.getCardpUrl3());
            rsGoodsFile.setTenantCode(cdCardpReDomain.getTenantCode());
            rsGoodsFileList.add(rsGoodsFile);
        }
        if (!StringUtils.isEmpty(cdCardpReDomain.getCardpUrl4())) {
            RsGoodsFileDomain rsGoodsFile = new RsGoodsFileDomain();
            rsGoodsFile.setGoodsFileType("0");// 普通
            rsGoodsFile.setGoodsFileUrl(cdCardpReDomain.getCardpUrl4());
            rsGoodsFile.setTenantCode(cdCardpReDomain.getTenantCode());
            rsGoodsFileList.add(rsGoodsFile);
        }
        if (!StringUtils.isEmpty(cdCardpReDomain.getCardpUrl5())) {
            RsGoodsFileDomain rsGoodsFile = new RsGoodsFileDomain();
            rsGoodsFile.setGoodsFileType("0");// 普通
            rsGoodsFile.setGoodsFileUrl(cdCardpReDomain.getCardpUrl5());
            rsGoodsFile.setTenantCode(cdCardpReDomain.getTenantCode());
            rsGoodsFileList.add(rsGoodsFile);
        }

        rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileList);

        // 规格属性
        RsSpecValueDomain rsSpecValue = new RsSpecValueDomain();
        List<RsSpecValueDomain> RsSpecValueList = new ArrayList<>();
        // spec系列编号
        rsSpecValue.setSpecCode("ee840b943ef6448084230297ca7bc920");
        // spec系列值名称
        rsSpecValue.setSpecName(cdCardpReDomain.getCardpUrl());
        // 普通属性编号
        rsSpecValue.setSpecGroupCode("3179b50cjruk633b80bee32lk49kcwq1");
        // 规格属性对应值id
        rsSpecValue.setSpecValueBillno(cdCardpReDomain.getCardpCode());
        // 是否展示
        rsSpecValue.setSpecValueFlag("1");
        // 属性值类型
        rsSpecValue.setSpecValueType("0");
        // The price label is the make price rounded half-up to two decimals plus "元". Example:
        // 12.345 becomes "12.35元". With no make price, no value is set.
        if (null != cdCardpReDomain.getPricesetMakeprice()) {
            rsSpecValue.setSpecValueValue(cdCardpReDomain.getPricesetMakeprice().setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        }
        rsSpecValue.setTenantCode(cdCardpReDomain.getTenantCode());
        RsSpecValueList.add(rsSpecValue);
        rsResourceGoodsDomain.setRsSpecValueDomainList(RsSpecValueList);

        return rsResourceGoodsDomain;
    }

    /**
     * 添加渠道
     *
     * @param rsResourceGoodsDomain
     * @param request
     */
    private void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {

        // getChannel yields a comma-separated string; at least two parts are needed. Example:
        // "C01,Online" sets code C01 and name Online; extra parts are ignored; a single part sets
        // nothing.
        if (null == rsResourceGoodsDomain || null == request) {
            return;
        }
        String channelInfo = getChannel(request);
        if (StringUtils.isNotBlank(channelInfo)) {
            String[] parts = channelInfo.split(",");
            if (null != parts && parts.length > 1) {
                rsResourceGoodsDomain.setChannelCode(parts[0]);
                rsResourceGoodsDomain.setChannelName(parts[1]);
            }
        }
    }
    
    /**
     * Request parameters and the session are read on the request thread and captured by the task,
     * which runs after this method returns. Nothing is written to the response here.
     */
    @RequestMapping(value = "queryCardpExcelPage.json", name = "外部券导出")
    @ResponseBody
    private void exportUpmupointPage(HttpServletRequest request, HttpServletResponse response) {

        Map<String, Object> param = assemMapParam(request);
        getTenantCode(request);
        UserSession userSession = getUserSession(request);
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        exService.execute(new Runnable() {
            public void run() {
                SupQueryResult<CdCardpReDomain> cdCardpReDomainSupQueryResult = queryCardpNewPage(param);
                List<Map<String,Object>> jsonToList =null;
                // With no rows, the list is left empty and the export call is skipped, so no file
                // is produced.
                if(null == cdCardpReDomainSupQueryResult || ListUtil.isEmpty(cdCardpReDomainSupQueryResult.getList())){
                    jsonToList = new ArrayList<>();
                }else{
                    List<CdCardpReDomain> cdList = cdCardpReDomainSupQueryResult.getList();
                    // A JSON round trip turns the enriched domains into maps with the same order,
                    // so index i in jsonToList matches index i in cdList.
                    jsonToList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(cdList), Map.class);
                    // 封装为excel对应的字段
                    for (int i=0;i<cdList.size();i++) {
                        CdCardpReDomain cdCardpReDomain = cdList.get(i);
                        Map<String,Object> jsonMap = jsonToList.get(i);
                        // The collected value is make price times purchased, kept as a BigDecimal.
                        // Example: 12.50 × 30 = 375.00. When either value is missing, the string
                        // "0" is stored.
                        if (cdCardpReDomain.getPricesetMakeprice() != null && cdCardpReDomain.getCardpPurchased() != null )
                            jsonMap.put("cardpCollectedPrice", cdCardpReDomain.getPricesetMakeprice().multiply(new BigDecimal( cdCardpReDomain.getCardpPurchased())));
                        else jsonMap.put("cardpCollectedPrice", "0");
                        // The total value is make price times cardpCnum. Example: 12.50 × 100 =
                        // 1250.00.
                        if (cdCardpReDomain.getPricesetMakeprice() != null && cdCardpReDomain.getCardpCnum() != null )
                            jsonMap.put("cardpPrice", cdCardpReDomain.getPricesetMakeprice().multiply(cdCardpReDomain.getCardpCnum()));
                        else jsonMap.put("cardpPrice", "0");
             
                        // The map must contain dataState, since it is read with toString and
                        // parsed as an integer. Codes 1 to 5 get labels, and any other code gets
                        // an empty label.
                        Integer dataState = Integer.parseInt(jsonMap.get("dataState").toString());
                        String stateStr = "";
                        switch (dataState) {
                            case 1:
                                stateStr = "已生效";
                                break;
                            case 2:
                                stateStr = "已过期";
                                break;
                            case 3:
                                stateStr = "已终止";
                                break;
                            case 4:
                                stateStr = "未生效";
                                break;
                            case 5:
                                stateStr = "审核拒绝";
                                break;
                            default:
                                break;
                        }
                        jsonMap.put("dataStateStr", stateStr);
                        
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String start = "";
                        String end = "";
                        // The two dates are joined as "start - end", and a missing side is left
                        // blank. Example: with only a start date the cell reads "start - ".
                        if(cdCardpReDomain.getCardpStart()!=null) start=sdf.format(cdCardpReDomain.getCardpStart());
                        if(cdCardpReDomain.getCardpEnd()!=null) end=sdf.format(cdCardpReDomain.getCardpEnd());
                        String cardpStart = start + " - "+ end;
                        jsonMap.put("cardpStart", cardpStart);
                    }
                   
                    // The file name carries a timestamp down to the minute. The sheet key "coupon"
                    // and the original param map are passed on to the base export.
                    String fileName = "营销中心-外部券列表-"+DateUtils.getDateString(new Date(), "yyyyMMddHHmm");
                    exportExcelByDataNew( userSession, fileName, "coupon", jsonToList, param);
                }
            }
        });

    }
    
    protected void queryContractPageComHy(HttpServletRequest request, String fileName, Map<String, Object> param, List<CdCardpReDomain> list,HttpServletResponse response) {
        logger.info("进入queryContractPageComHy===========");
        logger.info("进入queryContractPageComHy====a=======");
        String excelTemplate = "";
        logger.info("进入queryContractPageComHy====b=======");
        logger.info("进入queryContractPageComHy====c=======");
        logger.info("进入queryContractPageComHy====b=======");
        // The blank-name default is later replaced by the fixed name set with the header template
        // below, so the argument does not reach the file.
        if (StringUtils.isBlank(fileName)) {
            fileName = "积分列表";
        }
        UserSession userSession = getUserSession(request);
        logger.info("进入queryContractPageComHy====e=======");
        // A missing session yields an empty owner code instead of an exception.
        String userCode = null == userSession ? "" : userSession.getUserCode();
        Map<String, Object> infoMap = new HashMap<String, Object>();
        logger.info("进入queryContractPageComHy====f=======");
            // The column definitions come from covertOrderPointsExcel, and the template key is set
            // to "xs".
            infoMap.put("headMap", ExcelExportTemplate.covertOrderPointsExcel());
            excelTemplate = "xs";
            fileName = "积分列表";
        logger.info("进入queryContractPageComHy====g=======");
        infoMap.put("userCode", userCode);
        infoMap.put("fileName", fileName);

        // Any exception from the export is logged and swallowed, so the caller never sees a
        // failure.
        try {
        	logger.info("进入queryContractPageComHy====h=======");
            exportComExcels(request, param, infoMap,excelTemplate,list,response);
        } catch (Exception e) {
            logger.error(CODE + ".queryContractPageComHy.exportExcel", "导出异常！", e);
        }
    }
    
    /**
     * 导出Excel
     *
     * @param request
     * @param paramMap  查询条件
     * @param infoMap   表头
     * @param excelTemplate 模板区别
     */
	public void exportComExcels(HttpServletRequest request, Map<String, Object> paramMap,
                                Map<String, Object> infoMap, String excelTemplate, List<CdCardpReDomain> list,HttpServletResponse response) {
		logger.info("进入exportComExcels=====================");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        logger.info("进入exportComExcels===========a==========");

        long timeMillis = System.currentTimeMillis();
        // formatData is today's date as an eight-digit yyyyMMdd stamp, used as the file-name
        // prefix.
        String formatData = sdf.format(timeMillis);
        logger.info("进入exportComExcels=========b============");
        String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
        logger.info("进入exportComExcels=========c============");
        String endDate = null == infoMap.get("endDate") ? "" : (String) infoMap.get("endDate");
        logger.info("进入exportComExcels=========d============");
        String startDate = null == infoMap.get("startDate") ? "" : (String) infoMap.get("startDate");
        // The startDate-endDate prefix applies only when this condition holds; with the "xs" key
        // passed from queryContractPageComHy, the else branch adds the day stamp instead.
        if (StringUtils.isEmpty(excelTemplate) && excelTemplate.equals("lr")) {
            fileName = startDate + "-" + endDate + "-" + fileName;
            logger.info("进入exportComExcels====e=================");
        } else {
            fileName = formatData + "-" + fileName;
            logger.info("进入exportComExcels=======f==============");
        }
        logger.info("进入exportComExcels======11111111===============");
        List<String> excelHeader = new ArrayList<>();
        Object headMap = infoMap.get("headMap");
        // A missing headMap is only logged and processing continues.
        if (null == headMap) {
            logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
        }

        // The header definition goes through a JSON round trip into a list of maps; each map must
        // carry showName (the column title) and dataName (the data key).
        List<Map<String, Object>> headMapList = (List) JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(headMap), Map.class);

        if (ListUtil.isEmpty(headMapList)) {
            logger.error("SpringmvnNewController.exportComExcel.headMapList",
                    " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
        }
        logger.info("进入exportComExcels======2222222===============");
        // Column titles keep the order of headMapList, and that same order fixes the cell order of
        // every data row below.
        for (Map<String, Object> map : headMapList) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        logger.info("进入exportComExcels======333333333===============",excelHeader);
        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet(fileName);
        HSSFRow row = sheet.createRow((int) 0);
        // Row 0 holds the titles. A new bold 10-point font and cell style are created for each
        // header cell.
        for (short i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            HSSFCellStyle setBorder = workbook.createCellStyle();
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");
            font.setFontHeightInPoints((short) 10);
            font.setBold(true);//字体增粗
            setBorder.setFont(font);
            cell.setCellStyle(setBorder);
        }
        int index = 0;
        List<Object[]> dataList = new ArrayList<Object[]>();
        List<String> data = null;
        // Each data row takes, for every header, the value stored under that header's dataName. A
        // missing value or the literal "null" becomes an empty cell.
        List<Map<String, Object>> fromDataList = getAllFields(list);
        logger.info("进入exportComExcels======4444444444===============",fromDataList);
        for (Map<String, Object> map : fromDataList) {
            data = new ArrayList<String>();
            for (Map<String, Object> map1 : headMapList) {
                String beanName = map1.get("dataName").toString();
                String value = "";
                if (StringUtils.isNotBlank(beanName)) {
                    value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    if ("null".equals(value)) {
                        value = "";
                    }
                }
                data.add(value);
            }
            Object[] array = data.toArray(new String[data.size()]);
            dataList.add(array);
            logger.info("进入exportComExcels======5555555===============",dataList);
        }
        try {
            // Errors from filling the sheet are logged without the exception, and the method
            // continues to write the workbook.
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
        }
        logger.info("进入exportComExcels======666666===============");
        String fileType = "xls";
        // The temp file sits two directories above the web root's real path, in a temp folder,
        // named after the prefixed file name with the .xls extension.
        String tempPath = request.getSession().getServletContext().getRealPath("/") + "../../temp/" + fileName + "." + fileType;
        if (StringUtils.isBlank(tempPath)) {
            logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
        }
        OutputStream outputStream = null;

        try {
            // The workbook is written twice: first to the temp file, which is later re-read for
            // the upload, and then to the HTTP response.
            outputStream = new FileOutputStream(tempPath);
            workbook.write(outputStream);
            outputStream.flush();
            logger.info("success=====================la");
            response.setContentType("application/vnd.ms-excel");
            // The download name is fixed and URL-encoded as UTF-8. The Expose-Headers header lets
            // browser scripts on another origin read content-Disposition under CORS.
            response.setHeader("content-Disposition","attachment;filename=" + URLEncoder.encode("外部券列表.xls", "utf-8"));
            response.setHeader("Access-Control-Expose-Headers","content-Disposition");
            OutputStream outputStreams;
            outputStreams = response.getOutputStream();
            workbook.write(outputStreams);
            outputStreams.flush();
            outputStreams.close();
            logger.info("success==========D:\\1.xls -----===========la");
        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.close", e);
        } finally {
            // The temp-file stream is closed in finally whether or not writing succeeded, and any
            // close error is ignored.
            if (null != outputStream)
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
        }
        byte[] bytes = null;
        try {
            // The bytes are read back from the temp file rather than taken from the workbook, so
            // the upload holds what was written to disk.
            bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
            logger.info("success==========bytes-----===========la");
            saveExcel(bytes, fileName, null == infoMap.get("userCode") ? "" : (String) infoMap.get("userCode"), fileType, getTenantCode(request));
        } catch (Exception e1) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", "Exception");
        }
    }

    protected List<Map<String, Object>> makeExcelData(String headMapList, String list, String fromDataList) {
        return null;
    }
    

    private void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
        // The upload is skipped, with the arguments logged, when there are no bytes or when the
        // file name or tenant is blank.
        if (bytes == null || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", bytes.length + "-" + fileName + "-" + userCode + "-" + "-" + fileType + "-" + tenantCode);
            return;
        }
        // The domain bean carries the raw bytes, while the FileBean carries them Base64-encoded.
        // Its size is set to the fixed value 1, and saveExcel ignores the bean that saveFile
        // returns.
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);
        fmFileReDomainBean.setFileType("0");//文件类别
        fmFileReDomainBean.setFileContext(bytes);
        FileBean fileBean = new FileBean();
        // 元素文件
        fileBean.setBytes(Base64.encodeBase64(bytes));
        // 文件类型
        fileBean.setFileType(fileType);
        // 文件名称
        fileBean.setOriginalFilename(fileName);
        // 文件大小
        fileBean.setSize(1L);
        saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
    }

    /**
     * 保存文件
     *
     * @param fileBean             元素实体
     * @param FmFileDomainBeanBean 文件
     * @return
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean FmFileDomainBeanBean) {
        // Both beans are required; when either is null, the method logs and returns null.
        if (null == FmFileDomainBeanBean || null == fileBean) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
        try {
            FmFileReDomainBean fmFileReDomainBean = null;
            PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFile");
            // 0文件
            FmFileDomainBeanBean.setFileType("0");
            // 类型
            FmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            //租户
            FmFileDomainBeanBean.setTenantCode(tenantCode);
            // 子文件下的根目录
            FmFileDomainBeanBean.setRootPath(tenantCode + "/");
            // 元素文件list
            List<FileBean> fileBeanList = new ArrayList<>();
            fileBeanList.add(fileBean);
            pmap.putParamToJson("fmFileDomainBean", FmFileDomainBeanBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);
            // 文件服务器地址的配置键
            final String key = "filePath";
            String settingType = "0";
            // The save goes out as a "fm.file.saveFile" call carrying the domain bean and a
            // one-element FileBean list, both serialised to JSON.
            fmFileReDomainBean = htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
            // 先取租户配置，没有则取默认配置
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key",tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(httpPath)) {
                httpPath = SupDisUtil.getMap("DdFalgSetting-key",
                        "00000000" + "-" + settingType + "-" + key);
            }
            // 补齐路径
            String fileUrl = fmFileReDomainBean.getFileUrl();
            // The base path and the file URL are joined with the system file separator, unless the
            // URL already starts with a slash or backslash. Example: base "B" and "a/x.xls" give
            // "B/a/x.xls" on a system whose separator is "/".
            if (StringUtils.isNotBlank(fileUrl)) {
                String separator = System.getProperties().getProperty("file.separator");
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
            }
            // 不带http路径的文件目录
            fmFileReDomainBean.setRootPath(fileUrl);
            return fmFileReDomainBean;
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
            return null;
        }
    }
    
    /**
     * 获取bean所有的字段
     *
     * @param list
     * @return List<Map<String, Object>>
     */
    public List<Map<String, Object>> getAllFields(List<CdCardpReDomain> list) {
        // Each record becomes one map. The fields of its class and of every superclass are walked,
        // and only the names listed below are copied.
        List<Map<String, Object>> datamap = new ArrayList<>();
        for (CdCardpReDomain cdCardpReDomain : list) {
            Class clazz = cdCardpReDomain.getClass();
            List<Field> fieldList = new ArrayList<>();
            while (clazz != null) {
                fieldList.addAll(new ArrayList<Field>(Arrays.asList(clazz.getDeclaredFields())));
                clazz = clazz.getSuperclass();
            }
            Map<String, Object> maps = new HashMap<>();
            logger.info("fieldList.size()-----------",fieldList.size());

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (Field field : fieldList) {
                logger.info("field.getName()-----------",field.getName());
                if ("cardpName".equals(field.getName())) {
                    maps.put("cardpName", cdCardpReDomain.getCardpName());

                } else if ("pricesetMakeprice".equals(field.getName())) {
                    maps.put("pricesetMakeprice", cdCardpReDomain.getPricesetMakeprice());

                } else if ("cardpCnum".equals(field.getName())) {
                    maps.put("cardpCnum", cdCardpReDomain.getCardpCnum());
                    // Unlike the pool-thread export, this product uses intValue, so fractions are
                    // dropped before multiplying. Example: make price 12.50 and count 100 give
                    // 1200, not 1250.
                    if(cdCardpReDomain.getCardpCnum()!= null && cdCardpReDomain.getPricesetMakeprice()!=null) maps.put("cardpPrice", cdCardpReDomain.getPricesetMakeprice().intValue()*cdCardpReDomain.getCardpCnum().intValue());
                    else maps.put("cardpPrice",0);

                } else if ("cardpPurchased".equals(field.getName())) {
                    maps.put("cardpPurchased", cdCardpReDomain.getCardpPurchased());
                    
                    if(cdCardpReDomain.getCardpPurchased()!=null && cdCardpReDomain.getPricesetMakeprice()!=null) maps.put("cardpCollectedPrice", cdCardpReDomain.getCardpPurchased().intValue()*cdCardpReDomain.getPricesetMakeprice().intValue());
                    else maps.put("cardpCollectedPrice", 0);
                            
                } else if ("cardpStart".equals(field.getName())) {
                    // Expects the start, end and gmtCreate dates to be set, because each is
                    // formatted without a null check.
                    maps.put("cardpStart", simpleDateFormat.format(cdCardpReDomain.getCardpStart())+" - "+simpleDateFormat.format(cdCardpReDomain.getCardpEnd()));

                } else if ("userName".equals(field.getName())) {
                    maps.put("userName", cdCardpReDomain.getUserName());
                } else if ("gmtCreate".equals(field.getName())) {
                    maps.put("gmtCreate", simpleDateFormat.format(cdCardpReDomain.getGmtCreate()));

                } else if ("dataState".equals(field.getName())) {
                    
                    // Expects dataState to be set, because it is compared as an int. Only 1, 2 and
                    // 4 get labels; any other state leaves the key absent, which the export turns
                    // into an empty cell.
                    Integer dataState = cdCardpReDomain.getDataState();
                    if(dataState==1) maps.put("dataState", "已生效");
                    else if(dataState==2) maps.put("dataState", "已过期");
                    else if(dataState==4) maps.put("dataState", "未生效");
                } 
                    
                
            }
            datamap.add(maps);
            logger.info("datamap----------",datamap);
        }
        return datamap;
    }
    
    /**
     * 功能描述: 查询可发放外部券数量
     */
	@RequestMapping(value = "queryCardUseNum.json", name = "查询可发放外部券数量")
	@ResponseBody
	public int queryCardUseNum(HttpServletRequest request) {
		// Only the first record of the query result is used, so the request parameters are
		// expected to narrow the result to one code.
		Map<String, Object> map = assemMapParam(request);

		// 查询外部券信息
		SupQueryResult<CdCardpReDomain> cdCardpReDomainSupQueryResult = cdCardpServiceRepository.queryCardpPage(map);

		if (null == cdCardpReDomainSupQueryResult || ListUtil.isEmpty(cdCardpReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".queryCardUseNum.cdCardpReDomainSupQueryResult.null", map.toString());
			return 0;
		}
		CdCardpReDomain cdCardpReDomain = cdCardpReDomainSupQueryResult.getList().get(0);
		Map queryMap = new HashMap();
		queryMap.put("tenantCode", cdCardpReDomain.getTenantCode());
		queryMap.put("discountCode", cdCardpReDomain.getCardpCode());// 关联单据号

		// 查询已经关联的数量
		SupQueryResult<PmPromotionDiscountlistReDomain> supQueryResult = pmPromotionDiscountlistServiceRepository
				.queryPromotionDiscountlistPage(queryMap);

		// With no discount entries referencing the code, the whole cardpCnum is available.
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			logger.error(CODE + ".queryCardUseNum.supQueryResult.null", queryMap.toString());
			return cdCardpReDomainSupQueryResult.getList().get(0).getCardpCnum().intValue();
		}
		// 总共可用数量 - 已经发放的数量
		BigDecimal num = cdCardpReDomain.getCardpCnum();
		SupQueryResult<PmPromotionReDomain> pmSup = null;
		// Each entry's amount, truncated to an int, is subtracted, except entries that belong to
		// the promotionCode in the request. Example: cardpCnum 100 with entries A:20 and B:15,
		// editing B, gives 80.
		for (PmPromotionDiscountlistReDomain pmPromotionDiscountlistReDomain : supQueryResult.getList()) {
			//编辑时不扣减当前活动本身占用的数量
			if(null!=map.get("promotionCode")&&pmPromotionDiscountlistReDomain.getPromotionCode().equals(map.get("promotionCode").toString())) {
				continue;
			}
			num = num.subtract(new BigDecimal(pmPromotionDiscountlistReDomain.getDiscountAmount().intValue()));
		}
		logger.error(CODE + ".queryCardUseNum.num", num);
		return num.intValue();
	}
	
	   /**
     * 查询可用外部券
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryCardpPageByPromotion.json", name = "查询可用外部券")
    @ResponseBody
    public SupQueryResult<CdCardpReDomain> queryCardpPageByPromotion(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // promotionCode is captured before the blank filters are stripped, so it still drives the
        // exclusion logic after it is removed from the query map.
        String promotionCode = null != param.get("promotionCode") ? String.valueOf(param.get("promotionCode")) : "";
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryCardpPageByPromotion", "userSession is null");
            return null;
        }

        String cardpName = (String)param.get("cardpName");
        if(StringUtils.isEmpty(cardpName)){
            param.remove("cardpName");
        }

        Object dataStateObj = (Object)param.get("dataState");
        if (dataStateObj == null || StringUtils.isEmpty(String.valueOf(dataStateObj))) {
            param.remove("dataState");
        }
        if(StringUtils.isEmpty(promotionCode)){
            param.remove("promotionCode");
        }

        // page and rows default to 1 and 10 and are removed from the map, so they are not
        // forwarded to queryCardpPage; paging is applied here in memory after filtering.
        String page = "1";
        String rows = "10";
        if (param.containsKey("page")) {
            page = param.get("page").toString();
            param.remove("page");
        }
        if (param.containsKey("rows")) {
            rows = param.get("rows").toString();
            param.remove("rows");
        }

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<CdCardpReDomain> cdCardpReDomainSupQueryResult = cdCardpServiceRepository.queryCardpPage(param);
        logger.info("=====================外部券总数===================", cdCardpReDomainSupQueryResult.getTotal());
        List<CdCardpReDomain> list = cdCardpReDomainSupQueryResult.getList();

        if (list.size() <= 0) {
            return new SupQueryResult<>();
        }
        Map queryMap = new HashMap();
        queryMap.put("tenantCode", userSession.getTenantCode());
        // The discount lookup is filtered only by tenant, so every entry of the tenant is scanned
        // for each row.
        SupQueryResult<PmPromotionDiscountlistReDomain> supQueryResult = pmPromotionDiscountlistServiceRepository.queryPromotionDiscountlistPage(queryMap);
        List<PmPromotionDiscountlistReDomain> discountlistReDomainList = supQueryResult.getList();
        for (Iterator<CdCardpReDomain> iterator = list.iterator(); iterator.hasNext();){
            CdCardpReDomain next = iterator.next();
            BigDecimal num = next.getCardpCnum();
            //false表示该外部券已被移除，不再计算未分配数量
            boolean flag = true;
            for (PmPromotionDiscountlistReDomain dis :discountlistReDomainList){
                // A row already attached to the requested promotion is removed as soon as its
                // entry is reached. Entries for other promotions on the same code reduce the row's
                // remaining count instead.
                if (!StringUtils.isEmpty(promotionCode) && dis.getPromotionCode().equals(promotionCode) && next.getCardpCode().equals(dis.getDiscountCode())){
                    logger.error("===================移除已存在的数据====================",JsonUtil.buildNormalBinder().toJson(next));
                    iterator.remove();
                    flag = false;
                    break;
                }
                else if (next.getCardpCode().equals(dis.getDiscountCode()))
                    num =num.subtract(new BigDecimal(dis.getDiscountAmount().intValue()));
            }
            if (flag){
                //未分配数量小于1的移除出去
                if (num.compareTo(new BigDecimal(0)) != 1) {
                    logger.error("===================移除可分配数量小于1的====================", JsonUtil.buildNormalBinder().toJson(next));
                    iterator.remove();
                    continue;
                }
                next.setCardpUnallocated(num.intValue());
            }
        }

		logger.info("【开始手动分页=====================>】");
		// The total is the filtered row count. Example: 23 rows with page 3 and rows 10 give
		// indexes 20 to 23 (clamped), so 3 rows; page 4 starts at 30, which is beyond 23, so the
		// page is empty.
		int total = list.size();

		// 根据起止行号，用subList取出当前页的数据
		int fromIndex = (Integer.valueOf(page) - 1) * Integer.valueOf(rows);
		int toIndex = fromIndex + Integer.valueOf(rows);
		if (toIndex > total) {
			toIndex = total;
		}
		if (fromIndex <= total) {
			List<CdCardpReDomain> pageList = list.subList(fromIndex, toIndex);
			cdCardpReDomainSupQueryResult.setList(pageList);
		} else {
			cdCardpReDomainSupQueryResult.setList(new ArrayList<>());
		}
		// 设置分页结果中的 total，pageSize，startRow，recordCount
		cdCardpReDomainSupQueryResult.setTotal(total);

		// recordCount is set twice, and the second call leaves it at the filtered total rather
		// than the page size; startRow is one-based.
		cdCardpReDomainSupQueryResult.getPageTools().setPageSize(Integer.valueOf(rows));
		cdCardpReDomainSupQueryResult.getPageTools().setStartRow(fromIndex + 1);
		cdCardpReDomainSupQueryResult.getPageTools().setRecordCount(cdCardpReDomainSupQueryResult.getList().size());
		cdCardpReDomainSupQueryResult.getPageTools().setPageNo(Integer.valueOf(page));
		cdCardpReDomainSupQueryResult.getPageTools().setRecordCount(total);

		logger.info("【手动分页完成=====================>】");
		return cdCardpReDomainSupQueryResult;

	}
   
}
